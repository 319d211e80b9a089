/*
 * Drives deployment of an EJB bundle to an application server by filling configured command
 * templates and running them as external processes. preProcessDeploy fills the deploy template and
 * writes the descriptor file the commands refer to, and deploy then runs the commands in order.
 * The undeploy pair does the same with the undeploy template, keyed either by a bundle descriptor
 * or by a tree node taken from the deployed list. getDeployed runs the list command and parses its
 * output into a tree. serverName and the templates come from ServerManager and EnvironmentManager.
 */
package cobalt.deployment.util;

import cobalt.deployment.descriptor.dist.BasicDescriptorIF;
import cobalt.deployment.descriptor.dist.Jeus30ApplicationDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30EjbBundleDescriptor;
import cobalt.deployment.ui.DeployedComponentTreeNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.tree.DefaultMutableTreeNode;

public class Jeus30ServerManager extends ServerManager
{
    public boolean DEBUG = true;
    static final String NL = "\r\n";
    /**
     * Prefixes that mark module lines and bean lines in the list command's output.
     */
    static final String modulePrefix = "module:";
    static final String ejbPrefix = "ejb:";
    static final String nodeImg = "Jeus-Node16.gif";
    static final String ejbEngineImg = "Jeus-EjbEngine16.gif";
    static final String webEngineImg = "Jeus-ServletEngine16.gif";
    static final String ejbModuleImg = "Jeus-EjbModule16.gif";
    static final String webModuleImg = "Jeus-ContexModulet16.gif";
    static final String ejbImg = "Bean16.gif";
    static final String webImg = "WebApp16.gif";

    public void info(String str)
    {
	if (DEBUG)
	    System.out.println(getClass().toString() + "> " + str);
    }

    public String[] preProcessDeploy(BasicDescriptorIF bdi, int type)
    {
        // Only the first EJB bundle is used, and bdi must be a Jeus30ApplicationDescriptor or the
        // cast throws.
        String[] cmds = getReplacedCommands("EjbDeployStep");
	CommonUtil.mkdir(EnvironmentManager.getServerPropertyValue(
	    serverName, "Working Temp Dir"));

	Jeus30EjbBundleDescriptor ejbBundle =
	    (Jeus30EjbBundleDescriptor)((Jeus30ApplicationDescriptor)bdi).
	    getEjbBundles().elementAt(0);
	String targetJar = ejbBundle.getDeployableFileName();
	// $1$ receives the bundle's file name, and $2$ a descriptor file name built from that name
	// without its extension.
	String ddPath = "jeus-ejb-dd_" + CommonUtil.getFileNameWithoutExtension(ejbBundle.getDeployableFileName()) + ".xml";
        for(int i=0; i<cmds.length; i++) {
            cmds[i] = CommonUtil.replace(cmds[i], "$1$", targetJar);
            cmds[i] = CommonUtil.replace(cmds[i], "$2$", ddPath);
        }

	// The descriptor is written under the same relative name that was substituted into the
	// commands, before any of them runs.
	ejbBundle.writeDD(ddPath);

        return cmds;
    }

    public int deploy(String[] cmds)
    {
	int ret = 0;
	String wTempDir = EnvironmentManager.getServerPropertyValue(
	    serverName, "Working Temp Dir");
	int s = cmds[0].lastIndexOf(" ");
	String beanName = cmds[0].substring(s+1);
        for(int i=0; i<cmds.length; i++){
	    // The working temp dir is created again before every step; the loop stops at the first
	    // non-zero result of runProcess and returns it, so 0 means every step returned 0.
	    CommonUtil.mkdir(wTempDir);
	    ret = runProcess(cmds[i]);
	    if(ret != 0) break;
        }
	return ret;
    }

    ////////////////////////////////////////////////////

    public String[] preProcessUndeploy(BasicDescriptorIF bdi, int step)
    {
        String[] cmds = getReplacedCommands("EjbUndeployStep");

	Jeus30EjbBundleDescriptor ejbBundle =
	    (Jeus30EjbBundleDescriptor)((Jeus30ApplicationDescriptor)bdi).
	    getEjbBundles().elementAt(0);
	// The undeploy commands get the bundle file name without its extension as $1$.
	String targetJar = CommonUtil.getFileNameWithoutExtension(ejbBundle.getDeployableFileName());
        for(int i=0; i<cmds.length; i++)
            cmds[i] = CommonUtil.replace(cmds[i], "$1$", targetJar);

        return cmds;
    }

    public String[] preProcessUndeploy(DeployedComponentTreeNode dctn)
    {
        String[] cmds = getReplacedCommands("EjbUndeployStep");

        // Here $1$ is the tree node's name, which for a module node is the text parsed from a
        // module line in getDeployed.
        for(int i=0; i<cmds.length; i++)
            cmds[i] = CommonUtil.replace(cmds[i], "$1$", dctn.getName());

        return cmds;
    }

    public int undeploy(String[] cmds)
    {
	int ret = 0;
        // The loop stops at the first non-zero result and returns it.
        for(int i=0; i<cmds.length; i++){
	    ret = runProcess(cmds[i]);
	    if(ret != 0) break;
        }
	return ret;
    }

    ////////////////////////////////////////////////////

    public String[] preProcessGetDeployed(BasicDescriptorIF bdi, int step)
    {
        return getReplacedCommands("EjbGetListStep");
    }

    public DeployedComponentTreeNode getDeployed(String[] cmds)
    {
	Process proc = null;
	BufferedReader in = null;
	DeployedComponentTreeNode ejbEngine = null;
	DefaultMutableTreeNode ejbModule = null;
	DefaultMutableTreeNode ejb = null;

	try{
	    info("GEt List : " + cmds[0]);
	    // Only the first command runs, and its standard output is parsed line by line.
	    proc = Runtime.getRuntime().exec(cmds[0]);
	    in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
	    // Standard error is read on its own thread, so the child cannot block on a full error pipe
	    // while standard output is being read.
	    drain(proc.getErrorStream());

	    String line;
	    while((line = in.readLine()) != null){
		// The header line creates the top node with one child; module lines attach to that child,
		// and bean lines attach to the most recent module, so the header and a module line must
		// come first.
		if(line.startsWith("<deployed modules>")){
		    ejbEngine = new DeployedComponentTreeNode(
			EnvironmentManager.getServerPropertyValue(serverName, "Node Name"), nodeImg);
		    ejbModule = new DeployedComponentTreeNode(
			EnvironmentManager.getReplacedStmt(getServerName(), "EJB Engine Name"), ejbEngineImg);
		    ejbEngine.add(ejbModule);
		}else if (line.endsWith("deployments.")) {
		    // summary line, skipped
		}else if(line.startsWith(modulePrefix)){
		    ejb = new DeployedComponentTreeNode(getFormattedData(line,  modulePrefix),  ejbModuleImg,  true);
		    ejbModule.add(ejb);
		}else if(line.startsWith(ejbPrefix)){
		    DefaultMutableTreeNode tmp = new DeployedComponentTreeNode(getFormattedData(line,  ejbPrefix),  ejbImg,  true);
		    ejb.add(tmp);
		}
	    }
	    // Output is read to its end before waiting, so the process has already closed standard
	    // output.
	    proc.waitFor();
	    // With no header line, or after any exception, the caller gets an "Empty Node" placeholder
	    // instead of null.
	    if(ejbEngine == null)
		ejbEngine = new DeployedComponentTreeNode("Empty Node");
	}catch(Exception ex){
	    ex.printStackTrace();
	    ejbEngine = new DeployedComponentTreeNode("Empty Node");
	}finally{
	    if(in != null)
		try{in.close();}catch(Exception ex){}
	    if(proc != null){
		try{proc.getOutputStream().close();}catch(Exception ex){}
		try{proc.getErrorStream().close();}catch(Exception ex){}
	    }
	}
	return ejbEngine;
    }

    private static void drain(final InputStream is)
    {
	// A daemon thread reads and discards the stream until end of file and then closes it, so it
	// never keeps the JVM running.
	Thread t = new Thread() {
	    public void run() {
		byte[] buf = new byte[1024];
		try{
		    while(is.read(buf) != -1) {}
		}catch(IOException ex){
		}finally{
		    try{is.close();}catch(IOException ex){}
		}
	    }
	};
	t.setDaemon(true);
	t.start();
    }
    /**
     * Trims the line and returns the text after the prefix, for example "ejb:Cart" gives "Cart".
     */
    String getFormattedData(String line,  String prefix)
    {
	line = line.trim();
	line = line.trim().substring(line.trim().indexOf(prefix)+prefix.length());
	return line;
    }

}
