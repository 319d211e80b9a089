/*
 * Creates one IDEMenuBar over a fresh action table and the caller's special items, then forwards
 * action registration, action lookup and item access to it. createMenuBar returns that same bar on
 * every call, not this object.
 */
package reflect.ide.menu;

import java.util.Hashtable;

import javax.swing.Action;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/*
 * This class maintains a hashtable of all action
 * * commands registered by developers, and communicates
 * * the hashtable to the MenuBar class.
 */

public class MenuMaker extends JMenuBar {
	private IDEMenuBar menuBar = null;
	private Hashtable actionCommands = null;
	private Hashtable specialMenuItems = null;

	public MenuMaker(Hashtable specialMenuItems) {
		actionCommands = new Hashtable();
		this.specialMenuItems = specialMenuItems;
		menuBar = new IDEMenuBar(actionCommands, specialMenuItems);
	}

	public void registerAction(String actId, Action action) {
		menuBar.registerAction(actId, action);
	}

	public Action getAction(String name) {
		return menuBar.getAction(name);
	}

	public JMenuBar createMenuBar() {
		return menuBar;
	}

	public Hashtable getMenuItems() {
		return menuBar.getMenuItems();
	}

	/**
	 * Searches the item table first, then the menu table, and returns null when neither holds a
	 * JMenuItem for the key.
	 */
	public JMenuItem getMenuItem(String key) {

		Object obj = menuBar.getMenuItems().get(key);

		if (obj != null) {
			if (obj instanceof JMenuItem) {
				return (JMenuItem)obj;
			}
		}
		obj = menuBar.getMainMenus().get(key);
		if (obj != null) {
			if (obj instanceof JMenuItem) {
				return (JMenuItem)obj;
			}
		}
		return null;
	}
}
// EOF
