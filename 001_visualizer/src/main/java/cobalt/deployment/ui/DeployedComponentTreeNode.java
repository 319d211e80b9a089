/*
 * A tree node for a deployed component, holding a display name, an icon loaded from the classpath
 * under /images/, free-form string attributes and an undeployable flag. The shorter constructors
 * fill in "leaf.gif" and false.
 */
package cobalt.deployment.ui;

import java.util.Properties;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 *<li> Tree node for a deployed component.
 *<li> Holds a name, an icon loaded from /images/, string attributes
 * and whether the component can be undeployed.
 */
public class DeployedComponentTreeNode extends DefaultMutableTreeNode{
  String name;
  Icon icon;
  /**
   * Created in the constructor, so setAttribute and getAttribute work on every node.
   */
  Properties attrs;
  public DeployedComponentTreeNode(String name) {
	this(name, "leaf.gif");
  }
  public DeployedComponentTreeNode(String name, String imageFile) {
	this(name, imageFile, false);
  }
  public DeployedComponentTreeNode(String name, String imageFile, boolean isUndeployable) {
	this.name = name;
	setIcon(imageFile);
	attrs = new Properties();
	undeployable = isUndeployable;
  }
  
  public String getName(){
	return name;
  }

  public void setAttribute(String attrName, String value){
	attrs.setProperty(attrName, value);
  }

  public String getAttribute(String attrName){
	// Returns null for an attribute name that was never set.
	return attrs.getProperty(attrName);
  }

  public Icon getIcon(){
	return icon;
  }
  
  public void setIcon(String name){
	// The image file must be on the classpath under /images/; the icon is loaded when the node is
	// constructed.
	icon = new ImageIcon(getClass().getResource("/images/" + name));
  }

  public boolean isUndeployable(){
	return undeployable;
  }
  public void setUndeployable(boolean undeployable){
	this.undeployable = undeployable;
  }
  boolean undeployable = false;
}
