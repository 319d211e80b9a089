/*
 * Builds a menu with two items, CICS Server and Option, separated by a line, all in 11-point
 * SansSerif. No listeners are attached here, so choosing an item does nothing from this class.
 */
package ui;

import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class ConfigurationMenu extends JMenu {
	JFrame frame;
	
	public ConfigurationMenu() { }
	
	public ConfigurationMenu(JFrame pFrame, String pTitle) {
		super(pTitle);
		setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
		frame = pFrame;
		drawMenuItems();
	}
	
	private void drawMenuItems() {
		// deployment information	
		JMenuItem deploy = new JMenuItem("CICS Server");		
		deploy.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
		
		// option			
		JMenuItem option = new JMenuItem("Option");		
		option.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));	
		
		add(deploy);
		addSeparator();    // 구분선 넣기
		add(option);
	}
}
