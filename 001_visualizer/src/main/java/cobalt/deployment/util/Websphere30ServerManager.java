/*
 * Deploys, undeploys and lists EJBs on a WebSphere 3.0 server by pairing each operation's
 * preProcess method with a run method. The preProcess step reads the command list for a named
 * step, writes XML command files into the server's "Working Temp Dir" and returns the commands.
 * The run step executes them through runProcess in order, stops at the first nonzero exit, then
 * deletes the files and the directory. Listing also parses a result file into a
 * node/server/container/EJB tree, and the tree-node undeploy path writes the jar-file and
 * home-name attributes of its EJB leaves back out.
 */
package cobalt.deployment.util;

import cobalt.deployment.descriptor.dist.BasicDescriptorIF;
import cobalt.deployment.descriptor.dist.Websphere30ApplicationDescriptor;
import cobalt.deployment.descriptor.dist.Websphere30EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Websphere30EjbDescriptor;
import cobalt.deployment.ui.DeployedComponentTreeNode;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Websphere30ServerManager extends ServerManager {
  /**
   * When true, info prints each message to standard output, prefixed with the runtime class name.
   */
  public boolean DEBUG = true;
  public void info(String msg) {
    if (DEBUG) System.out.println(getClass().toString() + "> " + msg);
  }

  /**
   * CRLF line ending used for every XML file this class writes and for the rewritten results file.
   */
  static final String NL = "\r\n";

  /**
   * Icon file names for tree nodes; getNodeFromFile uses nodeImg, serverImg, ejbContainerImg and
   * ejbImg.
   */
  static final String nodeImg        = "WAS-Node16.gif";
  static final String serverImg      = "Server16.gif";
  static final String ejbContainerImg   = "WAS-EJBContainer16.gif";
  static final String srvletContainerImg   = "WAS-ServletContainer16.gif";
  static final String ejbImg         = "Bean16.gif";
  static final String webImg         = "WebApp16.gif";

  /**
   * Requires dd to be a Websphere30ApplicationDescriptor with at least one EJB bundle, and uses
   * only the first bundle of its getEjbBundles vector.
   */
  public String[] preProcessDeploy(BasicDescriptorIF dd, int formatID) { 
    String[] stubfiles;
    stubfiles = getReplacedCommands("EjbDeployStep");  // replace $1$ and $2$ with the deployable file name
    String tempDir = EnvironmentManager.getServerPropertyValue(serverName,"Working Temp Dir");
    tempDir += CommonUtil.getDirSep();
    CommonUtil.mkdir(tempDir);
    Websphere30ApplicationDescriptor appDD = (Websphere30ApplicationDescriptor)dd;
    Websphere30EjbBundleDescriptor ejbDD = (Websphere30EjbBundleDescriptor)appDD.getEjbBundles().elementAt(0);
    String ejbFileName = ejbDD.getDeployableFileName();
    for (int i=0; i<stubfiles.length; i++) {
      // Each command is updated in place in the array getReplacedCommands returned, and both
      // placeholders get the same value: for a bundle file named app.jar, a command containing $1$
      // and $2$ gets app.jar in both places.
      stubfiles[i] = CommonUtil.replace(stubfiles[i], "$1$", ejbFileName);
      stubfiles[i] = CommonUtil.replace(stubfiles[i], "$2$", ejbFileName);
    }
    // Writes the bundle descriptor plus one command file per action, and each command file lists
    // every EJB of the bundle; deploy later deletes exactly these five file names.
    ejbDD.writeDD(tempDir + "CobaltEjbDeploy.xml"); 
    writeCommandXml(tempDir + "stopCobaltEjb.xml", "stop", ejbDD);
    writeCommandXml(tempDir + "deleteCobaltEjb.xml", "delete", ejbDD);
    writeCommandXml(tempDir + "createCobaltEjb.xml", "create", ejbDD);
    writeCommandXml(tempDir + "startCobaltEjb.xml", "start", ejbDD);
    return stubfiles;
  }

  /**
   * Returns 0 when stubfiles is empty or every command succeeds, otherwise the exit value of the
   * first failing command, and the commands after it are not run.
   */
  public int deploy(String[] stubfiles) {
    int exitval = 0;
    String tempDir = EnvironmentManager.getServerPropertyValue(serverName,"Working Temp Dir");
    tempDir += CommonUtil.getDirSep();
    String physicalStubTempDir = EnvironmentManager.getServerPropertyValue(serverName,"JetAce Temp Dir");
    for (int i=0; i<stubfiles.length; i++) { 
      // The stub directory is created again before each command but removed only once, after the
      // loop.
      CommonUtil.mkdir(physicalStubTempDir);  
      exitval = runProcess(stubfiles[i]);
      if (exitval != 0) break;
    }
    // Cleanup runs whether the loop finished or broke, so a failed deploy still removes the stub
    // directory, the five files from preProcessDeploy and the working directory.
    CommonUtil.rmdir(physicalStubTempDir);
    CommonUtil.removeFile(tempDir + "CobaltEjbDeploy.xml");
    CommonUtil.removeFile(tempDir + "stopCobaltEjb.xml");
    CommonUtil.removeFile(tempDir + "deleteCobaltEjb.xml");
    CommonUtil.removeFile(tempDir + "createCobaltEjb.xml");
    CommonUtil.removeFile(tempDir + "startCobaltEjb.xml");
    CommonUtil.rmdir(tempDir);
    return exitval;
  }

  /**
   * Writes only the stop and delete files, the two that undeploy removes; like preProcessDeploy it
   * requires a Websphere30ApplicationDescriptor and uses only its first EJB bundle.
   */
  public String[] preProcessUndeploy(BasicDescriptorIF dd, int formatID) { 
    String[] origStubfiles;
    origStubfiles = getReplacedCommands("EjbUndeployStep");  
    String tempDir = EnvironmentManager.getServerPropertyValue(serverName,"Working Temp Dir");
    tempDir += CommonUtil.getDirSep();
    CommonUtil.mkdir(tempDir);
    Websphere30ApplicationDescriptor appDD = (Websphere30ApplicationDescriptor)dd;
    Websphere30EjbBundleDescriptor ejbDD = (Websphere30EjbBundleDescriptor)appDD.getEjbBundles().elementAt(0);
    writeCommandXml(tempDir + "stopCobaltEjb.xml", "stop", ejbDD);
    writeCommandXml(tempDir + "deleteCobaltEjb.xml", "delete", ejbDD);
    return origStubfiles;
  }

  /**
   * Variant for an EJB picked from the listing tree: the command files name that single EJB
   * through the node's name and its jar-file and home-name attributes, as getNodeFromFile set
   * them.
   */
  public String[] preProcessUndeploy(DeployedComponentTreeNode node) { 
    String[] origStubfiles;
    origStubfiles = getReplacedCommands("EjbUndeployStep");  
    String tempDir = EnvironmentManager.getServerPropertyValue(serverName,"Working Temp Dir");
    tempDir += CommonUtil.getDirSep();
    CommonUtil.mkdir(tempDir);
    writeCommandXml(tempDir + "stopCobaltEjb.xml", "stop", node);
    writeCommandXml(tempDir + "deleteCobaltEjb.xml", "delete", node);
    return origStubfiles;
  }


  /**
   * Runs the undeploy commands and removes the generated command files
   */ 
  public int undeploy(String[] stubfiles) {
    int exitval = 0;
    String tempDir = EnvironmentManager.getServerPropertyValue(serverName,"Working Temp Dir");
    tempDir += CommonUtil.getDirSep();
    // Same stop-at-first-failure rule as deploy; both files are deleted even after a failure.
    for (int i=0; i<stubfiles.length; i++) { 
      exitval = runProcess(stubfiles[i]);
      if (exitval != 0) break;
    }
    CommonUtil.removeFile(tempDir + "stopCobaltEjb.xml");
    CommonUtil.removeFile(tempDir + "deleteCobaltEjb.xml");
    CommonUtil.rmdir(tempDir);
    return exitval;
  }

  /**
   * Writes a single request file for an export of the configured EJB container; getDeployed
   * deletes it afterwards.
   */
  public String[] preProcessGetDeployed(BasicDescriptorIF dd, int formatID) {
    String[] origStubfiles = getReplacedCommands("EjbGetListStep");
    String tempDir = EnvironmentManager.getServerPropertyValue(serverName,"Working Temp Dir");
    tempDir += CommonUtil.getDirSep();
    CommonUtil.mkdir(tempDir);
    writeGetListXml(tempDir + "getListCobaltEjb.xml");
    return origStubfiles;
  }

  // if the get list fails, an empty node is built
  public DeployedComponentTreeNode getDeployed(String[] stubfiles){
    int exitval = 0;
    DeployedComponentTreeNode node=null;
    String tempDir = EnvironmentManager.getServerPropertyValue(serverName,"Working Temp Dir");
    tempDir += CommonUtil.getDirSep();
    for (int i=0; i<stubfiles.length; i++) {
      exitval = runProcess(stubfiles[i]);
      if (exitval != 0) {
        node = new DeployedComponentTreeNode("Empty Node");
        break;
      }
    }
    // Parsing happens only when every command exited 0, which includes an empty stubfiles array;
    // resultListCobaltEjb.xml is read here but never written by this class.
    if (exitval == 0) {
      node = getNodeFromFile(tempDir + "resultListCobaltEjb.xml");
    }
    // Removal is attempted on both the success and the failure path.
    CommonUtil.removeFile(tempDir + "resultListCobaltEjb.xml");
    CommonUtil.removeFile(tempDir + "getListCobaltEjb.xml");
    CommonUtil.rmdir(tempDir); 
    return node;
  }

  // the DOCTYPE line is stripped from the results file before it is parsed
  private DeployedComponentTreeNode getNodeFromFile(String resultsFile) {
    DefaultMutableTreeNode serverNode = null;
    DefaultMutableTreeNode containerNode = null;
    DeployedComponentTreeNode ejbNode = null;
    DeployedComponentTreeNode nodeNode = null;
    Document doc = null;
    NodeList nodes = null;
    // jarFile and homeName are reset per ejb, so an ejb lacking jar-file or home-name gets "".
    String ejbName = "default ejb";
    String jarFile = "";
    String homeName = "";
 
    preprocessFile(resultsFile);
    // The path is turned into a file URI so XmlUtil.getDocument receives it as a system ID.
    String sysIDStr = new java.io.File(resultsFile).toURI().toString();
    doc = XmlUtil.getDocument(sysIDStr);
    // Only the first container element is read, and only its direct children are examined.
    Node elem1 = doc.getElementsByTagName("container").item(0);
    nodes = elem1.getChildNodes() ;

    // Tree labels come from server properties, not from the file, so they match the names sent in
    // writeGetListXml's request.
    nodeNode = new DeployedComponentTreeNode(EnvironmentManager.getServerPropertyValue(serverName,"Node Name"), nodeImg); 
    serverNode = new DeployedComponentTreeNode(EnvironmentManager.getServerPropertyValue(serverName,"Server Name"), serverImg);
    nodeNode.add(serverNode);
    containerNode = new DeployedComponentTreeNode(EnvironmentManager.getServerPropertyValue(serverName,"EJB Container Name"), ejbContainerImg);    
    serverNode.add(containerNode);

    for (int i=0; i<nodes.getLength(); i++) {
      Node n =  nodes.item(i) ;
      if (!(n instanceof Element)) continue;
      if (n.getNodeName().equalsIgnoreCase("ejb")) {    
        // Each ejb element is expected to carry a name attribute; it overwrites ejbName before
        // every use, so the initial "default ejb" never reaches a tree node.
        ejbName = n.getAttributes().getNamedItem("name").getNodeValue();
        jarFile = "";
        homeName = "";
        NodeList children = n.getChildNodes();
        for (int j=0; j<children.getLength(); j++) {
          Node c = children.item(j);
          if (!(c instanceof Element)) continue;
          if (c.getNodeName().equalsIgnoreCase("jar-file"))
            jarFile = c.getFirstChild().getNodeValue();
          if (c.getNodeName().equalsIgnoreCase("home-name"))
            homeName = c.getFirstChild().getNodeValue();
        }
        ejbNode = new DeployedComponentTreeNode(ejbName, ejbImg, true);
        // These attributes are what the tree-node writeCommandXml reads back when this EJB is
        // later undeployed.
        ejbNode.setAttribute("jar-file", jarFile);
        ejbNode.setAttribute("home-name", homeName);
        containerNode.add(ejbNode); 
      }
    }
    return nodeNode;
  }

  /**
   * Rewrites the file in place through a sibling file named with a trailing ~. Each line
   * containing "<!DOCTYPE" is dropped so the parser has no DOCTYPE reference to resolve, and the
   * other lines are copied with CRLF endings. The original is then deleted and the copy renamed
   * over it. Any exception is printed and swallowed, and parsing then proceeds on whatever file
   * exists.
   */
  private void preprocessFile(String resultsFile) {
    try {
      BufferedReader origFile = new BufferedReader(new FileReader(resultsFile));
      BufferedWriter newFile = new BufferedWriter(new FileWriter(resultsFile + "~"));
      String line = null;
      while ((line=origFile.readLine()) != null) {
        if (line.indexOf("<!DOCTYPE") > -1) continue; // skip the DOCTYPE line
        newFile.write(line + NL);
      }
      newFile.close();
      origFile.close();
      new File(resultsFile).delete();
      new File(resultsFile + "~").renameTo(new File(resultsFile));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Writes the xml file that requests an export of the EJB container
   */
  private void writeGetListXml(String filename) {
    try {
      BufferedWriter out = new BufferedWriter(new FileWriter(filename));
      out.write("<?xml version=\"1.0\"?>" + NL);
      // The $server_root$ and $dsep$ tokens are written literally; nothing in this class
      // substitutes them.
      out.write("<!DOCTYPE websphere-sa-config SYSTEM \"$server_root$$dsep$bin$dsep$xmlconfig.dtd\" >" + NL);
      out.write(NL);
      out.write("<websphere-sa-config>" + NL);
      // Node and server use action "locate" and only the container uses "export", so the request
      // covers that one container.
      out.write("  <node name=\"" + EnvironmentManager.getServerPropertyValue(serverName,"Node Name") + "\" action=\"locate\">" + NL);
      out.write("    <application-server name=\"" + EnvironmentManager.getServerPropertyValue(serverName,"Server Name") + "\" action=\"locate\">" + NL);
      out.write("      <container name=\"" + EnvironmentManager.getServerPropertyValue(serverName,"EJB Container Name") + "\" action=\"export\">" + NL);
      out.write("      </container>" + NL);
      out.write("    </application-server>" + NL);
      out.write("  </node>" + NL);
      out.write("</websphere-sa-config>" + NL);
      out.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Writes a request for one EJB from a listing-tree node; each enclosing level uses action
   * "update" and the ejb element carries cmd, such as "stop" or "delete".
   */
  private void writeCommandXml(String filename, String cmd, DeployedComponentTreeNode node) {
    try {
      BufferedWriter out = new BufferedWriter(new FileWriter(filename));
      out.write("<?xml version=\"1.0\"?>" + NL);
      out.write("<!DOCTYPE websphere-sa-config SYSTEM \"$server_root$$dsep$bin$dsep$xmlconfig.dtd\" >" + NL);
      out.write(NL);
      out.write("<websphere-sa-config>" + NL);
      out.write("  <node name=\"" + EnvironmentManager.getServerPropertyValue(serverName,"Node Name") + "\" action=\"update\">" + NL);
      out.write("    <application-server name=\"" + EnvironmentManager.getServerPropertyValue(serverName,"Server Name") + "\" action=\"update\">" + NL);
      out.write("      <container name=\"" + EnvironmentManager.getServerPropertyValue(serverName,"EJB Container Name") + "\" action=\"update\">" + NL);
      out.write("        <ejb name=\"" + node.getName() + "\" action=\"" + cmd + "\">" + NL);
      out.write("          <jar-file>" + node.getAttribute("jar-file") + "</jar-file>" + NL);
      out.write("          <home-name>" + node.getAttribute("home-name") + "</home-name>" + NL);
      out.write("        </ejb>" + NL);
      out.write("      </container>" + NL);
      out.write("    </application-server>" + NL);
      out.write("  </node>" + NL); 
      out.write("</websphere-sa-config>" + NL);
      out.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Writes one ejb element per descriptor in dd.getEjbs(), all sharing the bundle's deployable
   * file name as jar-file; an empty vector yields a container with no ejb entries.
   */
  private void writeCommandXml(String filename, String cmd, Websphere30EjbBundleDescriptor dd) {
    try {
      Vector v = dd.getEjbs();
      BufferedWriter out = new BufferedWriter(new FileWriter(filename));
      out.write("<?xml version=\"1.0\"?>" + NL);
      out.write("<!DOCTYPE websphere-sa-config SYSTEM \"$server_root$$dsep$bin$dsep$xmlconfig.dtd\" >" + NL);
      out.write(NL);
      out.write("<websphere-sa-config>" + NL);
      out.write("  <node name=\"" + EnvironmentManager.getServerPropertyValue(serverName,"Node Name") + "\" action=\"update\">" + NL);
      out.write("    <application-server name=\"" + EnvironmentManager.getServerPropertyValue(serverName,"Server Name") + "\" action=\"update\">" + NL);
      out.write("      <container name=\"" + EnvironmentManager.getServerPropertyValue(serverName,"EJB Container Name") + "\" action=\"update\">" + NL);
      for (int i=0; i<v.size(); i++) {
        Websphere30EjbDescriptor ejbDD = (Websphere30EjbDescriptor)v.elementAt(i);
        out.write("        <ejb name=\"" + ejbDD.getEjbName() + "\" action=\"" + cmd + "\">" + NL);
        out.write("          <jar-file>" + dd.getDeployableFileName()  + "</jar-file>" + NL);
        // Dots in the JNDI name become slashes, so a.b.CartHome is written as a/b/CartHome.
        out.write("          <home-name>" + ejbDD.getJndiName().replace('.','/') + "</home-name>" + NL);
        out.write("        </ejb>" + NL);
      }
      out.write("      </container>" + NL);
      out.write("    </application-server>" + NL);
      out.write("  </node>" + NL); 
      out.write("</websphere-sa-config>" + NL);
      out.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

}
