package ui;

import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class HelpMenu extends JMenu {
	
	/**
	 * Relative path, so it resolves against the working directory at run time.
	 */
	public ImageIcon
	ICON_HELPABOUT = new ImageIcon("image/general/About16.gif");
	
	//=========================================
	// 1. Constructor
	//=========================================
	public HelpMenu() {
	}
	//=========================================
	// 2. Constructor - parameter
	//=========================================
	public HelpMenu(String s) {
		super(s);
		
		setFont(new Font("SansSerif," , Font.PLAIN , 11));
		drawMenuItems();
	}
	//=========================================
	// 3. init JMenuItem
	//=========================================
	private void drawMenuItems() {				
		// No action listener is attached here, so choosing this item does nothing from this class.
		JMenuItem insHelpAbout = new JMenuItem("About..."); 

		insHelpAbout.setIcon(ICON_HELPABOUT);
		insHelpAbout.setFont(new Font("SansSerif," , Font.PLAIN , 11));
		
		add(insHelpAbout);
	}
}
