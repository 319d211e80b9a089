package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ApplicationDescriptor;
import cobalt.deployment.descriptor.ModuleInfoHandle;
import cobalt.deployment.descriptor.dist.BasicDescriptorIF;
import cobalt.deployment.descriptor.xml.ElementNode;

/*<li> DeploymentConfig implements for default J2EE server.
<li> It have empty body.
 */
public class DefaultDeploymentConfig extends DeploymentConfig{

  public DefaultDeploymentConfig(){
	this(null);
  }
  public DefaultDeploymentConfig(BasicDescriptorIF descriptor){
	// Stores the descriptor given; setDescriptor below leaves it unchanged.
	this.descriptor = descriptor;
  }

  public void setApplicationDescriptor(ApplicationDescriptor ad){
	// Ignores ad and keeps the descriptor given to the constructor; the factory gives none, so
	// getDescriptor returns null after it runs.
  }

  public void buildTreeContent(MainTreeModel parent, ModuleInfoHandle ebh){
  }

  public void setDescriptor(BasicDescriptorIF bdes){
  }

public ElementNode getXmlDocument(){
	// Produces no XML; callers get null.
	return null;
  }
  public void removeTreeContent(MainTreeModel parent, ModuleInfoHandle ebh){
  }

}
