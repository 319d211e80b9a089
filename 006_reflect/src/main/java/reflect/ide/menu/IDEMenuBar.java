/*
 * Builds a Swing menu bar from the "reflect.config.menu" resource bundle. The "menubar" key lists
 * top-level menu keys, and each of those keys lists its item names, separated by whitespace, with
 * "|" marking a separator. For each name, keys with the suffixes Label, Image, Menu, Accel,
 * Mnemonic and Action supply its text, icon, submenu, keystroke, mnemonic and action command.
 * Created items and menus are kept in tables, so actions registered later can be wired to items
 * that already exist. The actionCommands table belongs to the caller and is updated in place.
 */
package reflect.ide.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

/*
 * This class is solely responsible forGUI menu display.
 * * It is passed a HashTable of action commands and a
 * * HashTable of menu items that are controlled by
 * * developer (as opposed to menu items that are created
 * * by this class). All items created by this class
 * * are inserted into a HashTable accessible by the
 * * class that instantiates this one.
 * *
 * * resource key suffixes:
 * *      Label, Image, Menu, Accel, Mnemonic, Action
 */

public class IDEMenuBar extends JMenuBar {
	private final String LABEL_SUFFIX = "Label";
	private final String IMAGE_SUFFIX = "Image";
	private final String MENU_SUFFIX = "Menu";
	private final String ACTION_SUFFIX = "Action";
	private final String ACCEL_SUFFIX = "Accel";
	private final String MNEMONIC_SUFFIX = "Mnemonic";

	private Hashtable actionCommands = null;
	private Hashtable specialMenuItems = null;
	private Hashtable menuItems = null;
	private Hashtable mainMenus = null;
	/**
	 * Loaded once for the class; if the bundle cannot be found the whole process exits, because no
	 * menu could be built.
	 */
	private static ResourceBundle resources;

	static {
		try {
			resources = ResourceBundle.getBundle("reflect.config.menu", Locale.getDefault());
		} catch (MissingResourceException e) {
			System.out.println("menu.properties file not found.");
			System.exit(1);
		}
	}

	public IDEMenuBar(Hashtable actionCommands, Hashtable specialMenuItems) {
		this.actionCommands = actionCommands;
		this.specialMenuItems = specialMenuItems;
		menuItems = new Hashtable();
		mainMenus = new Hashtable();
		JMenu menu = null;
		String[] items = null;
		int i;
		// When the "menubar" key is missing, the bar is left with no menus.
		String menuList = getResourceString("menubar");

		if (menuList != null) {
			String[] menuNames = tokenizer(menuList);
			for (i=0; i<menuNames.length; i++) {
				// get mapped menu item names
				items = tokenizer(getResourceString(menuNames[i]));
				menu = createMenu(menuNames[i], items);
				if (menu != null)
					add(menu);
			}
		}
	}

	// Returns the hashtable of menu items that can be
	// modified by the developer.
	//
	public Hashtable getMenuItems() {
		return menuItems;
	}

	// Returns the hashtable of main menus
	//
	public Hashtable getMainMenus() {
		return mainMenus;
	}

	/**
	 * Replaces any action stored under actId. If an item with that name exists, its earlier
	 * ActionEventDelegator listeners are removed before a new one is added, so a click fires only
	 * the latest action. A null action is ignored.
	 */
	public void registerAction(String actId, Action action) {
		if (action != null) {
			if (actionCommands.get(actId) != null) {
				actionCommands.remove(actId);
			}
			actionCommands.put(actId, action);

			JMenuItem item;
			if ((item = (JMenuItem) menuItems.get(actId)) != null) {
				ActionListener[] listeners = item.getActionListeners();
				for (int i = 0; i < listeners.length; i++) {
					// Only delegators are removed; listeners attached by other code stay on the
					// item.
					if (listeners[i] instanceof ActionEventDelegator)
						item.removeActionListener(listeners[i]);
				}
				item.addActionListener(new ActionEventDelegator(action));
			}
		}
	}

	/**
	 * Item names are resolved through createMenuItem, which can call back here for nested
	 * submenus, so submenus are also recorded in mainMenus.
	 */
	private JMenu createMenu(String key, String[] items) {
		JMenu menu = null;
		int i;

		menu = new JMenu(getResourceString(key + LABEL_SUFFIX));

		for (i=0; i<items.length; i++) {
			if (items[i].equals("|"))
				menu.addSeparator();
			else
				menu.add(createMenuItem(items[i]));
		}
		// get mapped image name
		String imageName = getResourceString(key + IMAGE_SUFFIX);
		if (imageName != null) {
			menu.setHorizontalTextPosition(SwingConstants.RIGHT);
			menu.setIcon(new ImageIcon(imageName));
		}
		// The first menu built under a key is the one kept; a later menu with the same key is
		// added to the bar but not recorded.
		if (!mainMenus.containsKey(key))
			mainMenus.put(key, menu);
		return menu;
	}

	/**
	 * When name+"Menu" is configured, the result is a JMenu submenu returned directly, and it is
	 * not stored in menuItems.
	 */
	private JMenuItem createMenuItem(String name) {
		String subMenuItems = getResourceString(name + MENU_SUFFIX);
		if (subMenuItems != null) {
			return createMenu(name, tokenizer(subMenuItems));
		}
		JMenuItem menuItem = null;
		Object mObj = null;
		// Special items supplied by the caller are reused and relabelled. A special value that is
		// not a JMenuItem gets a fresh item, but mObj stays non-null, so no action command is set
		// for it.
		if ((mObj = specialMenuItems.get(name)) != null) {
			if (mObj instanceof JMenuItem) {
				menuItem = (JMenuItem) mObj;
				menuItem.setText(getResourceString(name + LABEL_SUFFIX));
			} else {
				menuItem = new JMenuItem(getResourceString(name + LABEL_SUFFIX));
			}
		} else {
			menuItem = new JMenuItem(getResourceString(name + LABEL_SUFFIX));
		}
		// get mapped image name
		String imageName = getResourceString(name + IMAGE_SUFFIX);
		if (imageName != null) {
			menuItem.setHorizontalTextPosition(SwingConstants.RIGHT);
			menuItem.setIcon(new ImageIcon(imageName));
		}
		// get mapped accelerator
		String accel = getResourceString(name + ACCEL_SUFFIX);
		if (accel != null) {
			try {
				int activators = 0;

				// Modifiers must appear in the order CTRL, SHIFT, ALT, each followed by one
				// separator character. For example, "CTRL+SHIFT+S" becomes "SHIFT+S", then "S",
				// giving VK_S with the Ctrl and Shift masks.
				if (accel.startsWith("CTRL")) {
					activators += InputEvent.CTRL_MASK;
					accel = accel.substring(5);
				}
				if (accel.startsWith("SHIFT")) {
					activators += InputEvent.SHIFT_MASK;
					accel = accel.substring(6);
				}
				if (accel.startsWith("ALT")) {
					activators += InputEvent.ALT_MASK;
					accel = accel.substring(4);
				}

				// The key code is read by reflection from the KeyEvent field "VK_" plus the
				// remaining text. The class is loaded on first use and cached. An unknown key name
				// throws, is caught, and leaves the item without an accelerator.
				menuItem.setAccelerator(
						KeyStroke.getKeyStroke(
							(keyEventClass == null ? keyEventClass = loadClass("java.awt.event.KeyEvent") : keyEventClass).getField("VK_" + accel).getInt(null),
							activators));
			} catch (Exception e) {
			}
		}
		// get mapped mnemonic
		String mnemonic = getResourceString(name + MNEMONIC_SUFFIX);
		// Only the first character of the value is used.
		if (mnemonic != null && mnemonic.length() > 0) {
			char[] m = mnemonic.toCharArray();
			menuItem.setMnemonic(m[0]);
		}
		// get mapped action command
		// If not mapped, action command = menu item name
		if (mObj == null) {
			// Applies only to items this class created; special items keep their own command and
			// enabled state.
			String actionCommand = getResourceString(name + ACTION_SUFFIX);
			if (actionCommand == null)
				actionCommand = name;
			menuItem.setActionCommand(actionCommand);
			// menu item enabled
			menuItem.setEnabled(true);
		}
		// Stored by name, so a name used twice leaves only the later item in the table.
		menuItems.put(name, menuItem);
		return menuItem;
	}

	public Action getAction(String name) {
		return (Action) actionCommands.get(name);
	}

	/**
	 * A missing key gives null, and every caller treats null as "not configured".
	 */
	private String getResourceString(String name) {
		String s;
		try {
			s = resources.getString(name);
		} catch (MissingResourceException e) {
			s = null;
		}
		return s;
	}

	/**
	 * Splits on whitespace; null input gives null, and blank input gives an empty array.
	 */
	private String[] tokenizer(String input) {
		String[] strArray = null;
		if (input != null) {
			StringTokenizer strTokenizer = new StringTokenizer(input);
			strArray = new String[strTokenizer.countTokens()];
			int i = 0;

			while (strTokenizer.hasMoreTokens())
				strArray[i++] = strTokenizer.nextToken();
		}
		return strArray;
	}

	protected PropertyChangeListener createActionChangeListener(AbstractButton b) {
		return new ActionChangedListener(b);
	}

	/**
	 * Copies an Action's name changes onto a menu-item button and its enabled changes onto any
	 * button.
	 */
	public class ActionChangedListener implements PropertyChangeListener {
		AbstractButton button;

		public ActionChangedListener(AbstractButton b) {
			button = b;
		}

		public void propertyChange(PropertyChangeEvent e) {
			String propertyName = e.getPropertyName();
			if (e.getPropertyName().equals(Action.NAME) && (button instanceof JMenuItem)) {
				String text = (String) e.getNewValue();
				button.setText(text);
			} else if (propertyName.equals("enabled")) {
				Boolean enabledState = (Boolean) e.getNewValue();
				button.setEnabled(enabledState.booleanValue());
			}
		}
	}

	/**
	 * Forwards clicks to a single Action; registerAction relies on this type to find and remove
	 * old delegators.
	 */
	public class ActionEventDelegator implements ActionListener {
		protected Action action;

		public ActionEventDelegator(Action action) {
			this.action = action;
		}

		public void actionPerformed(ActionEvent e) {
			action.actionPerformed(e);
		}
	}

	static Class keyEventClass;

	/**
	 * A missing class is rethrown as NoClassDefFoundError rather than as a checked exception.
	 */
	static Class loadClass (String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError (e.getMessage());
		}
	}

}
// EOF
