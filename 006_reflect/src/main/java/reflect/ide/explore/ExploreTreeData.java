/*
 * Tree node that carries a closed icon, an expanded icon and a user object, with accessors
 * returning the icon for each state.
 */
package reflect.ide.explore;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

/** Object stored in the different nodes of the trees  */

public class ExploreTreeData extends DefaultMutableTreeNode {
	Icon closedIcon;
	Icon expandedIcon;
	/**
	 * Declares its own field and overrides the accessors, so the user object inherited from
	 * DefaultMutableTreeNode is left unset.
	 */
	Object userObject = null;
	
	/**
	 * With one icon, the node shows the same icon whether closed or expanded.
	 */
	public ExploreTreeData(Icon closedIcon, Object o) {
		this.closedIcon = closedIcon;
		this.expandedIcon = closedIcon;
		this.userObject = o;
	}
	
	public ExploreTreeData(Icon closedIcon, Icon expandedIcon, Object o) {
		this.closedIcon = closedIcon;
		this.expandedIcon = expandedIcon;
		this.userObject = o;
	}
	
	public Icon getClosedIcon() {
		return closedIcon;
	}
	
	public Icon getExpandedIcon() {
		return expandedIcon;
	}
	
	public void setUserObject(Object o) {
		userObject = o;
	}
	
	public Object getUserObject() {
		return userObject;
	}
	
	/**
	 * Uses the user object's text as the node label; a null user object makes this throw a
	 * NullPointerException.
	 */
	public String toString() {
		return userObject.toString();
	}
}
// EOF
