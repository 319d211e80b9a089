/*
 * A tabbed pane that is the base for server-specific deployment configuration; subclasses build
 * tree content, hold a descriptor and produce an XML document. The factory
 * getProperDeploymentConfig reads the class name from the server's "ConfigClass" property and
 * creates it by reflection, then passes it the application descriptor.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ApplicationDescriptor;
import cobalt.deployment.descriptor.ModuleInfoHandle;
import cobalt.deployment.descriptor.dist.BasicDescriptorIF;
import cobalt.deployment.descriptor.xml.ElementNode;
import cobalt.deployment.util.EnvironmentManager;

import javax.swing.JTabbedPane;

/*
 * DeploymentConfig is the base for server specific deployment configuration.
 * The concrete class is read from the selected server's "ConfigClass" property
 * and created by reflection; DefaultDeploymentConfig is used when that fails.
 */
public abstract class DeploymentConfig extends JTabbedPane{

    /**
     * When true, info prints trace lines prefixed by the runtime class name.
     */
    boolean DEBUG = true;
    void info(String msg){
        if (DEBUG)
            System.out.println(getClass().getName() + "> " + msg);
    }

  /**
   * Set by subclasses and returned by getDescriptor.
   */
  BasicDescriptorIF descriptor;
  public abstract void setApplicationDescriptor(ApplicationDescriptor ad);

  public static DeploymentConfig getCurrentDeploymentConfig(ApplicationDescriptor ad){
    // Uses whichever server EnvironmentManager reports as selected.
    return getProperDeploymentConfig(EnvironmentManager.getSelectedServer(), ad);
  }

  public static DeploymentConfig getProperDeploymentConfig(String currentConfig, ApplicationDescriptor ad){
    DeploymentConfig dep = null;
    try{
	String className = EnvironmentManager.getServerPropertyValue(currentConfig, "ConfigClass");
	// The named class needs a public no-argument constructor and must extend DeploymentConfig.
	dep =
	  (DeploymentConfig)Class.forName(className).newInstance();
			} catch (Exception e){
				System.out.println("SERVER NAME putting error : "+currentConfig);
				e.printStackTrace();
				// Any failure, such as a missing property, an unknown class or a wrong type, falls
				// back to DefaultDeploymentConfig.
				dep = new DefaultDeploymentConfig();
			}
	// Runs on the created instance and on the fallback alike.
	dep.setApplicationDescriptor(ad);
	return dep;
  }
  public abstract void buildTreeContent(MainTreeModel tree, ModuleInfoHandle ebh);
  public abstract void removeTreeContent(MainTreeModel tree, ModuleInfoHandle ebh);

  public BasicDescriptorIF getDescriptor(){
	return this.descriptor;
  }
  
  public abstract void setDescriptor(BasicDescriptorIF desc);

  public abstract ElementNode getXmlDocument();
}
