/*
 * Builds a menu of four diagram commands. On selection it creates the matching diagram view on the
 * shared desktop and calls selectedPanel on it. CD, SCD and SRD first check the program tree held
 * by mainPanel.explore: a null root, or a root with no children, shows a warning and returns
 * before any diagram is built. SFD skips that check. Each selection replaces the field for its
 * diagram kind with a new instance, so only the latest view of each kind stays referenced here.
 */
package ui;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;

public class DiagramMenu extends JMenu {

	MainPanel mainPanel;

	JDesktopPane pnlDesk;

	JInternalFrame interFrameInventory;


	// constructor
	public DiagramMenu(){

	}

	public DiagramMenu(MainPanel mainPanel, JDesktopPane pnlDesk, String text) {
		super(text);
		setFont(new Font("SansSerif", Font.PLAIN, 11));
		this.mainPanel = mainPanel;
		this.pnlDesk = pnlDesk;
		drawMenuItems();
	}

	/**
	 * Items are created in CD, SCD, SRD, SFD order but added in SRD, SCD, CD, SFD order, so the
	 * add calls set the menu order. The action commands, not the positions, decide which diagram
	 * is drawn.
	 */
	private void drawMenuItems() {
		MenuActionListener listener = new MenuActionListener();

        JMenuItem menuItemCD = new JMenuItem("Draw the Component Diagram");
        menuItemCD.setFont(new Font("SansSerif", Font.PLAIN, 11));
        menuItemCD.setActionCommand("CD");

        JMenuItem menuItemSCD = new JMenuItem("Draw the System Class Diagram");
        menuItemSCD.setFont(new Font("SansSerif", Font.PLAIN, 11));
        menuItemSCD.setActionCommand("SCD");

        JMenuItem menuItemSRD = new JMenuItem("Draw the System Resource Diagram");
        menuItemSRD.setFont(new Font("SansSerif", Font.PLAIN, 11));
        menuItemSRD.setActionCommand("SRD");

        JMenuItem menuItemSFD = new JMenuItem("Draw the Servlet Flow Diagram");
        menuItemSFD.setFont(new Font("SansSerif", Font.PLAIN, 11));
        menuItemSFD.setActionCommand("SFD");

	    menuItemCD.addActionListener(listener);
	    menuItemSCD.addActionListener(listener);
	    menuItemSRD.addActionListener(listener);
	    menuItemSFD.addActionListener(listener);

	  	this.add(menuItemSRD);
	  	this.add(menuItemSCD);
        this.add(menuItemCD);
	  	this.add(menuItemSFD);
	}




	/**
	 * Each holds the most recent diagram of its kind and is null until its menu item is first
	 * chosen.
	 */
	SystemDiagram systemDiagram;
	ComponentDiagram componentDiagram;
	SRDiagram srDiagram;
	SFDiagram sfDiagram;

    public class MenuActionListener implements ActionListener {
	    public void actionPerformed(ActionEvent ev) {
	    	if (ev.getActionCommand().equals("CD")) {
				DefaultMutableTreeNode root = mainPanel.explore.getRoot();
				// The same guard is repeated for SCD and SRD. A root that exists but has no
				// children is treated the same as no root.
				if (root == null) {
					JOptionPane.showMessageDialog(mainPanel, "Please register programs.", "Warning", JOptionPane.ERROR_MESSAGE);				
					return;
				} else {
					int childCount = root.getChildCount();
					if (childCount == 0) {
						JOptionPane.showMessageDialog(mainPanel, "Please register programs.", "Warning", JOptionPane.ERROR_MESSAGE);
						return;								
					}
				}

		    	componentDiagram = new ComponentDiagram(mainPanel, pnlDesk, null);

   				 // The view is created on pnlDesk, the same desktop passed to this menu, and
   				 // selectedPanel is called only after construction returns.
   				 componentDiagram.selectedPanel();

	    	} else if (ev.getActionCommand().equals("Control")) { 
                    		    	} else if(ev.getActionCommand().equals("SCD"))
            {	    		
				DefaultMutableTreeNode root = mainPanel.explore.getRoot();
				if (root == null) {
					JOptionPane.showMessageDialog(mainPanel, "Please register programs.", "Warning", JOptionPane.ERROR_MESSAGE);				
					return;
				} else {
					int childCount = root.getChildCount();
					if (childCount == 0) {
						JOptionPane.showMessageDialog(mainPanel, "Please register programs.", "Warning", JOptionPane.ERROR_MESSAGE);
						return;								
					}
				}
            	systemDiagram = new SystemDiagram(mainPanel, pnlDesk,false);

   				 systemDiagram.selectedPanel();	    		
            }else if(ev.getActionCommand().equals("SRD"))
            {	    		
				DefaultMutableTreeNode root = mainPanel.explore.getRoot();
				if (root == null) {
					JOptionPane.showMessageDialog(mainPanel, "Please register programs.", "Warning", JOptionPane.ERROR_MESSAGE);				
					return;
				} else {
					int childCount = root.getChildCount();
					if (childCount == 0) {
						JOptionPane.showMessageDialog(mainPanel, "Please register programs.", "Warning", JOptionPane.ERROR_MESSAGE);
						return;								
					}
				}
            	srDiagram = new SRDiagram(mainPanel, pnlDesk, false);

   				srDiagram.selectedPanel();	    				    		
            } else if(ev.getActionCommand().equals("SFD")) {
            	// The flow diagram is built without the program-tree check, and null is passed for
            	// both of the extra arguments.
            	sfDiagram = new SFDiagram(mainPanel, pnlDesk, null, null);
   				sfDiagram.selectedPanel();	    		
            }
	    }
    }

}
