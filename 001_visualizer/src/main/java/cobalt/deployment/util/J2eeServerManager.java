/*
 * Runs external commands to deploy, undeploy and list applications on a server. The preProcess
 * methods get each step's commands from ServerManager and put the deployable file name, or the
 * selected node's name, in place of every "$1$". deploy and undeploy run the commands in order,
 * and getDeployed turns the output of a listing command into a tree of deployed applications.
 */
package cobalt.deployment.util;

import cobalt.deployment.descriptor.dist.BasicDescriptorIF;
import cobalt.deployment.ui.DeployedComponentTreeNode;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class J2eeServerManager extends ServerManager{
    public boolean DEBUG = true;
    static final String serverImg = "Server16.gif";
    static final String earImg = "J2ee-Ear16.gif";

    public void info(String msg){
        if ( DEBUG )
            System.out.println(new StringBuffer().append(getClass().toString()).append("> ").append(msg).toString());
    }

    public J2eeServerManager() {
	}

    public String[] preProcessDeploy (BasicDescriptorIF bas,
            int p_index){

        return (processDeplString("EjbDeployStep", bas.getDeployableFileName()));
    }

	public int deploy(String[] cmds){
		int res = 0;
		// Stops at the first command with a nonzero result and returns it; an empty list returns
		// 0.
		for(int i=0; i<cmds.length; i++){
			res = runProcess(cmds[i]);
			if (res != 0) return res;
		}
		return res;
	}

    public String[] preProcessUndeploy (BasicDescriptorIF bas,
            int p_index){
        // Every "$1$" in each command becomes the descriptor's deployable file name.
        String[] undeployCmds = getReplacedCommands("EjbUndeployStep");
        for (int i = 0; i < undeployCmds.length; i++) {
            undeployCmds[i] = CommonUtil.replace(undeployCmds[i], "$1$", bas.getDeployableFileName());
        }
        return undeployCmds;
    }

	public String[] preProcessUndeploy(DeployedComponentTreeNode mNode){
	    return (processDeplString("EjbUndeployStep", mNode.getName()));
	}
	public int undeploy(String[] cmds){
		return deploy(cmds);
	}

    public String[] preProcessGetDeployed(BasicDescriptorIF bas,
        int p_index){
        return (processDeplString("EjbGetListStep", bas.getDeployableFileName()));
    }

	public DeployedComponentTreeNode getDeployed(String[] cmds){
 		DeployedComponentTreeNode root = null;
		Process p = null;
 		BufferedReader bufIn = null;
        String readLine = null;
 		try{
            // Only the first command is run, and only its standard output is read.
            p = Runtime.getRuntime().exec(cmds[0]);
 			bufIn = new BufferedReader(new InputStreamReader(p.getInputStream()));
	 		// The root is named by the server's "Server Name" setting.
	 		root = new DeployedComponentTreeNode(EnvironmentManager.getServerPropertyValue(serverName, "Server Name"), serverImg);
	 		// skip output up to the header line of the deployed list
	 		while ( (readLine = bufIn.readLine()) != null && !readLine.startsWith("The following apps are deployed"));
	 		// Each remaining line, trimmed, becomes a child node; if the header line never appears
	 		// the first loop reads all output and the root has no children.
	 		while ( ( readLine = bufIn.readLine() ) != null){
	 			root.add(new DeployedComponentTreeNode(readLine.trim(), earImg, true));
	 		}
	 	} catch(Exception e){
 			e.printStackTrace();
 			// On any failure a root named "Empty Node" is returned, so callers get a node rather
 			// than null.
 			root = new DeployedComponentTreeNode("Empty Node");
 		} finally {
            if ( bufIn != null ) try{bufIn.close();}catch(Exception ex){}
            // The process is destroyed once its output has been read or the read has failed.
            if ( p != null ) p.destroy();
 		}
        return root;
 	}

    /**
     * The array from getReplacedCommands is changed in place before being returned.
     */
    private String[] processDeplString(String p_key, String p_str){
        String[] cmds = getReplacedCommands(p_key);

        for (int i = 0; i < cmds.length; i++) {
            cmds[i] = CommonUtil.replace(cmds[i], "$1$", p_str);
        }
        return cmds;
    }
}
