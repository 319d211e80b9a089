/*
 * Drives EJB deployment on a WebLogic 5.1 server by building commands from the server's numbered
 * property steps and running them as external processes. Deploy and undeploy fill $n$ placeholders
 * from the first EJB bundle's deployable jar, or from a tree node's name, and run the steps in
 * order through runProcess. The deployed list comes from the first "EjbGetListStep" command, whose
 * output lines become child nodes named by their first word; the same parsing tests a single name
 * in isDeployed.
 */
package cobalt.deployment.util;

import cobalt.deployment.descriptor.dist.BasicDescriptorIF;
import cobalt.deployment.descriptor.dist.Weblogic51ApplicationDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51EjbBundleDescriptor;
import cobalt.deployment.ui.DeployedComponentTreeNode;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class Weblogic51ServerManager extends ServerManager {

  // constructor
  public Weblogic51ServerManager() { }


  public String[] preProcessDeploy(BasicDescriptorIF bdif, int op) {
    String[] cmds = getReplacedCommands("EjbDeployStep");
    
    Weblogic51ApplicationDescriptor wlad = (Weblogic51ApplicationDescriptor)bdif;
    // Only the first EJB bundle is used; a descriptor of another class makes the cast throw.
    Weblogic51EjbBundleDescriptor wlds = (Weblogic51EjbBundleDescriptor) wlad.getEjbBundles().elementAt(0);

    String deployable_jar = wlds.getDeployableFileName();

    // StepName$1$ : jar path without extension

    // StepName$2$ : jar file name without extension
    String class_name = CommonUtil.getFileNameWithoutExtension(deployable_jar);

    // StepName$3$ : jar path with '\' replaced by '/'
    String replaced_class_name = deployable_jar.replace('\\', '/');

    // The $1$ value is the jar path cut at its last dot, so "C:\app\foo.jar" gives "C:\app\foo"
    // while $3$ gives "C:/app/foo.jar"; a name with no dot makes substring throw.
    String path = deployable_jar.substring(0, deployable_jar.lastIndexOf("."));

    for(int i=0; i<cmds.length; i++ ) {
      cmds[i] = CommonUtil.replace(cmds[i], "$1$", path);
      cmds[i] = CommonUtil.replace(cmds[i], "$2$", class_name);
      cmds[i] = CommonUtil.replace(cmds[i], "$3$", replaced_class_name);
    }


    return cmds;
  }


  public int deploy(String[] cmds) {

	  int rst = 0;								// result 0 : success

		for(int i=0; i<cmds.length; i++) {
      rst = runProcess(cmds[i]);

      // Any other nonzero result stops the sequence and is returned; if step 3 returns 1 and step
      // 4 returns 0, the method returns 0.
      if (i != 2) { // a failure of the third step does not stop the sequence
        if (rst != 0) break;
      } 
	  }

    return rst;
  }


  public String[] preProcessUndeploy(BasicDescriptorIF bdif, int op) {
    String[] cmds = getReplacedCommands("EjbUndeployStep");
    
    Weblogic51ApplicationDescriptor wlad = (Weblogic51ApplicationDescriptor)bdif;
    Weblogic51EjbBundleDescriptor wlds = (Weblogic51EjbBundleDescriptor) wlad.getEjbBundles().elementAt(0);

    String deployable_jar = wlds.getDeployableFileName();

    // StepName$1$ : deployment-name
    String deployment_name = CommonUtil.getFileNameWithoutExtension(deployable_jar);

    for(int i=0; i<cmds.length; i++ ) {
      cmds[i] = CommonUtil.replace(cmds[i], "$1$", deployment_name);
    }

    return cmds;
  }

  
  public String[] preProcessUndeploy(DeployedComponentTreeNode dctn) {
    String[] cmds = getReplacedCommands("EjbUndeployStep");
    
    // Matches the node names built by getDeployed, the first word of each listing line.
    String deployment_name = dctn.getName();

    for(int i=0; i<cmds.length; i++ ) {
      cmds[i] = CommonUtil.replace(cmds[i], "$1$", deployment_name);
    }

    return cmds;
  }



  /**
   * Undeploy steps follow the same rule, so a failing third undeploy step also does not stop the
   * rest.
   */
  public int undeploy(String[] cmds) { return deploy(cmds); }


  public String[] preProcessGetDeployed(BasicDescriptorIF bdif, int op) {
    // No placeholders are filled here, and getDeployed runs only the first command.
    return getReplacedCommands("EjbGetListStep");
  }


  public DeployedComponentTreeNode getDeployed(String cmds[]) {

    BufferedReader br = null;
    Process p = null;
    DeployedComponentTreeNode server = null;

    try {
      // An empty array throws here and the catch returns an "Empty Node" tree.
      p = Runtime.getRuntime().exec(cmds[0]);

      br = new BufferedReader(new InputStreamReader(p.getInputStream()));

      server = new DeployedComponentTreeNode(EnvironmentManager.getServerPropertyValue(serverName, "Server Name"),
                                             serverImg);

      // every line other than the connect and heading lines starts with a deployment name
      for(String s; (s=br.readLine()) != null; ) {

        if (s.startsWith("JNDI naming exception")) {
          // This replaces the server node and drops any children added before the message line.
          server = new DeployedComponentTreeNode("Empty Node");
          break;
        }
        if (s.startsWith("Connecting to") || s.endsWith("deployments.")) continue;

        server.add( new DeployedComponentTreeNode(getFormattedData(s), ejbImg, true ));
      }

    } catch(Exception e) {
      e.printStackTrace();
      // Reached when the listing command cannot be run or its output cannot be read.
      server = new DeployedComponentTreeNode("Empty Node");
    } finally {
      if (br != null) try { br.close(); } catch (Exception e) {}
      if (p != null) p.destroy();
	  }

    return server;
  }


  /**
   * Trims the line and keeps the text before the first space: "  beanA  ready" gives "beanA"; a
   * line without spaces is returned whole.
   */
  String getFormattedData(String s) {
    String t = s.trim();
    int sp = t.indexOf(" ");
    return sp < 0 ? t : t.substring(0, sp);
  }


  boolean isDeployed(String cmd, String dname) {

    BufferedReader br = null;
    Process p = null;
    boolean rst = false;

    try {
      p = Runtime.getRuntime().exec(cmd);

      br = new BufferedReader(new InputStreamReader(p.getInputStream()));

      // every line other than the connect and heading lines starts with a deployment name
      for(String s; (s=br.readLine()) != null; ) {
        if (s.startsWith("JNDI naming exception")) break;

        if (s.startsWith("Connecting to") || s.endsWith("deployments.")) continue;

        // Exact, case-sensitive match; reading continues after a hit, and a JNDI exception line
        // ends the scan keeping any earlier match.
        if (getFormattedData(s).equals(dname)) rst = true;
      }

    } catch(Exception e) {
      e.printStackTrace();
    } finally {
      if (br != null) try { br.close(); } catch (Exception e) {}
	  }

    return rst;

  }

  /**
   * Image names for the server root node and its deployment child nodes.
   */
  static final String serverImg = "Server16.gif";
  static final String ejbImg = "Bean16.gif";
}
