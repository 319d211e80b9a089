/*
 * Server manager that builds command lists for the deploy, undeploy and list steps from the step
 * keys, but executes none of them. deploy and undeploy report -1 and getDeployed yields no tree,
 * so callers get the prepared commands and a failure result.
 */
package cobalt.deployment.util;

import cobalt.deployment.descriptor.dist.BasicDescriptorIF;
import cobalt.deployment.ui.DeployedComponentTreeNode;

public class DefaultServerManager extends ServerManager{
    public DefaultServerManager() {
	}

    public String[] preProcessDeploy (BasicDescriptorIF bas,
            int p_index){
        // The descriptor and index are not used; only the step key selects the commands.
        return getReplacedCommands("EjbDeployStep");
    }

	public int deploy(String[] cmds){
		// Always -1, whatever the commands.
		return -1;
	}

    public String[] preProcessUndeploy (BasicDescriptorIF bas,
            int p_index){
        return getReplacedCommands("EjbUndeployStep");
    }

	public String[] preProcessUndeploy(DeployedComponentTreeNode mNode){
	    return getReplacedCommands("EjbUndeployStep");
	}
	public int undeploy(String[] cmds){
		return -1;
	}

    public String[] preProcessGetDeployed(BasicDescriptorIF bas,
        int p_index){
        return getReplacedCommands("EjbGetListStep");
    }

	public DeployedComponentTreeNode getDeployed(String[] cmds){
	    // Always null, so callers must handle a missing tree.
	    return null;
	}

}
