/*
 * Provides a Help menu with a single About item, which shows an information dialog using the same
 * icon as the item.
 */
package ui;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public class HelpMenu extends JMenu {
	
	/**
	 * Loaded from a path relative to the working directory. A missing file gives an icon with no
	 * image rather than an exception.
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
		
		setFont(new Font("SansSerif" , Font.PLAIN , 11));
		drawMenuItems();
	}
	//=========================================
	// 3. init JMenuItem
	//=========================================
	private void drawMenuItems() {				
		JMenuItem insHelpAbout = new JMenuItem("About..."); 

		insHelpAbout.setIcon(ICON_HELPABOUT);
		insHelpAbout.setFont(new Font("SansSerif" , Font.PLAIN , 11));
		insHelpAbout.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// A null parent makes the dialog centre on the screen instead of over a window.
				JOptionPane.showMessageDialog(null, "Servlet Reverser\nExample Institute", "About",
						JOptionPane.INFORMATION_MESSAGE, ICON_HELPABOUT);
			}
		});
		
		add(insHelpAbout);
	}
}
