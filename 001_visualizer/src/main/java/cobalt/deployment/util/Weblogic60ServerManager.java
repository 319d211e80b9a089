package cobalt.deployment.util;

import cobalt.deployment.descriptor.dist.BasicDescriptorIF;
import cobalt.deployment.descriptor.dist.Weblogic60ApplicationDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60EjbBundleDescriptor;
import cobalt.deployment.ui.DeployedComponentTreeNode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

/**
 * Used to deploy EJBCompoents on WebLogic 6.0 Server.
 */
public class Weblogic60ServerManager extends ServerManager{

	static final String serverImg = "Server16.gif";
	static final String earImg    = "J2ee-Ear16.gif";

	static final String compImg    = "WL-Component16.gif";
  
	public Weblogic60ServerManager() {
	}

	public String[] preProcessDeploy(BasicDescriptorIF bdd, int typeOfObject) {
		String[] cmds = getReplacedCommands("EjbDeployStep");
		String ejbFileLoc = null, compList ="";

		/* 
		 * $1$ is the location of the deployable file,
		 * $2$ is the filename excluding the extension and
		 * $3$ is the list of -component arguments.
		 */
		switch (typeOfObject ) {
			// Types 0 and 1 deploy the first EJB bundle's file, type 4 and every other type the
			// descriptor's own file.
			case CommonUtil.EJB_JAR_11:
			case CommonUtil.EJB_JAR_20:
				ejbFileLoc = ((Weblogic60EjbBundleDescriptor) ((Weblogic60ApplicationDescriptor) bdd).getEjbBundles().elementAt(0)).getDeployableFileName();
				break;
      case CommonUtil.EAR:
      default:
				ejbFileLoc = bdd.getDeployableFileName();
				break;
		}

		// append the file: for url stuff
		String ejbPlaceToDeploy = CommonUtil.getFileNameWithoutExtension(ejbFileLoc);
		String inner = "file:///"+ejbFileLoc.replace('\\','/');

		compList = getComponentList(bdd,typeOfObject);

		for (int i=0; i<cmds.length; i++) {
			cmds[i] = CommonUtil.replace(cmds[i], "$1$", ejbFileLoc);
			cmds[i] = CommonUtil.replace(cmds[i], "$2$", ejbPlaceToDeploy);
			cmds[i] = CommonUtil.replace(cmds[i], "$3$", compList);
		}
		return cmds;
	}
	/**
	 * Runs the deploy commands, stopping at the first failing command after the first one.
	 */
	public int deploy(String[] deployCmds) {

		int exitCode=0;
		for (int i=0; i<deployCmds.length; i++) {
			exitCode = runProcess(deployCmds[i]);
			// The first command's exit code never stops the run, but with a single command it is
			// still what gets returned; an empty array returns 0.
			if (i!=0 && (exitCode!=0) ) return exitCode;
		}

		return exitCode;

	}

	/**
	 * Returns the various steps to be followed for Undeployment.
	 */
	public String[] preProcessUndeploy
		(BasicDescriptorIF desc, int undeployType) {

		String name;
		String[] cmds = getReplacedCommands("EjbUndeployStep");

		name = CommonUtil.getFileNameWithoutExtension(desc.getDeployableFileName());
		for (int i=0; i<cmds.length; i++) {
			cmds[i] = CommonUtil.replace(cmds[i], "$1$", name);
		}
		return cmds;
	}

	/**
	 * Undeploy a DeployedComponent from the server.
	 */
	public String[] preProcessUndeploy(DeployedComponentTreeNode node) {
		String deploySettings = EnvironmentManager.getServerPropertyValue(serverName, "Deployment Target");
		String[] cmds = getReplacedCommands("EjbUndeployStep");

		String name ="";

		DeployedComponentTreeNode parent = (DeployedComponentTreeNode) node.getParent();
		// When the parent cannot be undeployed, the node goes on its own; otherwise the whole
		// parent is removed along with it.
		if (!parent.isUndeployable()) {
			name = node.getName();
		} else {
			name = parent.getName();
		}

		for (int i=0; i<cmds.length; i++) {
			cmds[i] = CommonUtil.replace(cmds[i], "$1$", name);
		}
		return cmds;
	}

	public int undeploy(String[] cmds) {
		// Undeploying uses the same exit-code rules as deploying.
		return deploy(cmds);
	}


	/**
	 * Returns the various steps to be followed for Refreshing Deployed Components.
	 */
	public String[] preProcessGetDeployed(BasicDescriptorIF desc, int deployType) {
		return getReplacedCommands("EjbGetListStep");
	}

	/**
	 * Gets the list of Deployed components from the server.
	 */
	public DeployedComponentTreeNode getDeployed(String[] cmds) {

		DeployedComponentTreeNode deployedNode = null;
		Process proc = null;
		BufferedReader br = null;

		try {
			// Only the first listing command is run; any others are ignored.
			proc = Runtime.getRuntime().exec(cmds[0]);
			br = new BufferedReader(new InputStreamReader(proc.getInputStream()));

			String str = null;

			// Create a new DeployedComponentNode for the deployment Application
			deployedNode = new DeployedComponentTreeNode(EnvironmentManager.getServerPropertyValue(serverName,"Server Name"),serverImg);

			// Show Commands
			while ( (str=br.readLine()) != null ) {
				// if Deployed One doesnot have JNDI entries then clear the tree and add dummy node
				if (str.startsWith("JNDI naming exception")) {
					// This drops every node already added, so the caller sees only the
					// placeholder.
					deployedNode = new DeployedComponentTreeNode("Empty Node");
					break;
				}

				// These lines are the connection banner, the count line, and the console and
				// internal management apps, which never become nodes.
				if (str.startsWith("Connecting to") 
					|| str.endsWith("deployments.") 
					|| (str.startsWith("console ")) 
					|| (str.startsWith("wl_management_internal1 "))
					|| (str.startsWith("wl_management_internal2 "))
					)
					continue;

				deployedNode.add(getDeployedComponents(str));
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while running or reading yields the same placeholder as an empty server.
			deployedNode = new DeployedComponentTreeNode("Empty Node");
		} finally {
			try {
				if (br != null)
					br.close();
			} catch (Exception e) {}
			if (proc != null)
				proc.destroy();
		}
		return deployedNode;
	}

	DeployedComponentTreeNode getDeployedComponents(String str) {
		DeployedComponentTreeNode deployedNode = null;
		String ejbName, compList;
		// The component name is the text before the first space, so every line must contain a
		// space.
		ejbName  = str.substring(0,str.indexOf(" "));
		// 12 is the length of "components: ", so the list starts right after that label.
		compList = str.substring(str.indexOf("components: ")+12);

		// A list equal to the name itself means a lone EJB jar; otherwise the name is a bundle and
		// each comma-separated entry becomes a child node.
		if (ejbName.equals(compList)) {
			// Deployed EJBJar
			deployedNode = new DeployedComponentTreeNode(ejbName,compImg, true);
		} else {
			// Deployed EjbBundle
			deployedNode = new DeployedComponentTreeNode(ejbName,earImg, true);
			// Add components
			StringTokenizer st = new StringTokenizer(compList,",",false);
			while (st.hasMoreTokens()) {
				deployedNode.add(new DeployedComponentTreeNode(st.nextToken(),compImg, true));
			}
		}
		return deployedNode;
	}

	String getFormattedData(String s1) {
		return s1.trim().substring(0,s1.trim().indexOf(" "));
	}

	/**
	 * Constructs a List of -components steps depending on type of deployment.
	 */
	String getComponentList(BasicDescriptorIF desc, int typeOfObject) {

		/*
		 * For type 0 only the deployable file itself is the component,
		 * otherwise add all Components in the string
		 */
		String compList = "";
		String deploySettings = EnvironmentManager.getServerPropertyValue(serverName, "Deployment Target");
		switch (typeOfObject) {
			case CommonUtil.EJB_JAR_11:
				// For type 0 the list has no leading space, e.g. "-component app:target"; the
				// default branch yields " -component A:t -component B:t", or "" when there are no
				// components.
				compList = "-component "+CommonUtil.getFileNameWithoutExtension(desc.getDeployableFileName())+":"+deploySettings;
				break;
			default:
				Object[] compDescs = desc.getComponents();
				for (int i=0; i < compDescs.length; i++) {
					compList += " -component "+(String) compDescs[i]+":"+deploySettings;
				}
		}	
		return compList;
	}

	boolean isDeployed(String cmd, String deployedComp) {
		Process proc = null;
		BufferedReader br = null;
		boolean compFound = false;

		try {
			proc = Runtime.getRuntime().exec(cmd);
			br = new BufferedReader(new InputStreamReader(proc.getInputStream()));
			String str = null;

			// Show Commands
			while ( (str=br.readLine()) != null ) {
				// if no JNDI entries is found then stop reading
				if (str.startsWith("JNDI naming exception")) {
					break;
				}
			
				// skip if invalid data
				if (str.startsWith("Connecting to") || str.endsWith("deployments.")) {
					continue;
				}
				// compare the first word of the line with the component name
				if (getFormattedData(str).equals(deployedComp)) {
					// A match is kept, and reading continues to the end of the output.
					compFound = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (br != null)
					br.close();
			} catch (Exception e) {}
			if (proc != null)
				proc.destroy();
		}
		return compFound;
	}

}
