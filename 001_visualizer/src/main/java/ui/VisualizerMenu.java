/*
 * Builds a menu of four reverse-engineering commands and routes each one, through a single
 * listener keyed on action command strings, to a diagram window on the desktop pane. The resource,
 * class and component commands first require the explorer tree's root to exist and have at least
 * one child, and show a warning otherwise. The servlet flow command instead requires a selected
 * method node. The component command also extracts a component model and prints it to standard
 * output before drawing it, and each command replaces the diagram held in its matching field.
 */
package ui;

import extractor.classToEjb.Extractor;
import extractor.component.Comp;
import extractor.component.CompModel;
import extractor.component.CompRelation;
import extractor.component.InsideClass;
import extractor.component.InsideClassRelation;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

public class VisualizerMenu extends JMenu {
	/**
	 * Supplies the explorer tree that each command checks, and serves as the parent of the warning
	 * dialogs.
	 */
	MainPanel mainPanel;
	/**
	 * Desktop pane handed to every diagram constructor.
	 */
	JDesktopPane pnlDesk;
	JInternalFrame interFrameInventory;

	SystemDiagram systemDiagram;
	ComponentDiagram componentDiagram;
	SRDiagram srDiagram;
	SFDiagram sfDiagram;
	/**
	 * Last model extracted by the component command, replaced on each run.
	 */
	private CompModel compModel = null;


	/**
	 * Leaves mainPanel and pnlDesk null and adds no items.
	 */
	public VisualizerMenu() {}

	// constructor
	public VisualizerMenu(MainPanel mainPanel, 
						  JDesktopPane pnlDesk, 
						  String strMenuName) {
		super(strMenuName);
		setFont(new Font("SansSerif", Font.PLAIN, 11));
		this.mainPanel = mainPanel;
		this.pnlDesk = pnlDesk;
		drawMenuItems();
	}

     
	// sub-menu
	private void drawMenuItems() {

		// One listener serves all four items and tells them apart only by the action command
		// strings set below, so each string must match a branch in actionPerformed.
		MenuActionListener menuActionListener = new MenuActionListener();

		JMenuItem jmiSystemResource, jmiServletFlow,
			      jmiSystemClass, jmiComponent;

		jmiSystemResource = new JMenuItem("Reverse the System Resource Diagram");
		jmiSystemResource.setFont(new Font("SansSerif", Font.PLAIN, 11));
		jmiSystemResource.setActionCommand("SRD");

		jmiServletFlow = new JMenuItem("Reverse the Servlet Flow Diagram");
		jmiServletFlow.setFont(new Font("SansSerif", Font.PLAIN, 11));
		jmiServletFlow.setActionCommand("SFD");
		
		jmiSystemClass = new JMenuItem("Reverse the System Class Diagram");
		jmiSystemClass.setFont(new Font("SansSerif", Font.PLAIN, 11));
		jmiSystemClass.setActionCommand("SCD");

		jmiComponent = new JMenuItem("View the Component Diagram");
		jmiComponent.setFont(new Font("SansSerif", Font.PLAIN, 11));
		jmiComponent.setActionCommand("CD");
		
		jmiSystemResource.addActionListener(menuActionListener);
		jmiServletFlow.addActionListener(menuActionListener);
		jmiSystemClass.addActionListener(menuActionListener);
		jmiComponent.addActionListener(menuActionListener);
		
		this.add(jmiSystemResource);
		this.add(jmiServletFlow);
		this.add(jmiSystemClass);
		this.add(jmiComponent);
	 
	}


	//Inner class for the menu item listener
	public class MenuActionListener implements ActionListener {
		public void actionPerformed(ActionEvent evt) {
    
			// A missing root and a root without children get the same warning, since either means
			// no programs are registered in the explorer.
			if (evt.getActionCommand().equals("CD")) {
				
				DefaultMutableTreeNode defTmNode = mainPanel.explore.getRoot();

				if(defTmNode==null) {
					JOptionPane.showMessageDialog(mainPanel, "Please register programs.", "Warning", JOptionPane.ERROR_MESSAGE);
				}
				else {
					if((defTmNode.getChildCount()) == 0) {
						JOptionPane.showMessageDialog(mainPanel, "Please register programs.", "Warning", JOptionPane.ERROR_MESSAGE);
					}
					else {
						// A new Extractor is created for each request, and its model is printed to
						// the console before the diagram window is built from it.
						compModel = new Extractor().getCompModel();
						outputComponentModel(compModel);
						componentDiagram = new ComponentDiagram(mainPanel, pnlDesk, compModel);
						componentDiagram.selectedPanel();
					}
				}
			}

			else if (evt.getActionCommand().equals("Control")) {
			}

			else if (evt.getActionCommand().equals("SCD")) {
				
				DefaultMutableTreeNode defTmNode = mainPanel.explore.getRoot();

				if(defTmNode==null) {
					JOptionPane.showMessageDialog(mainPanel, "Please register programs.", "Warning", JOptionPane.ERROR_MESSAGE);
				}
				else {
					if((defTmNode.getChildCount()) == 0) {
						JOptionPane.showMessageDialog(mainPanel, "Please register programs.", "Warning", JOptionPane.ERROR_MESSAGE);
					}
					else {
						systemDiagram = new SystemDiagram(mainPanel, pnlDesk, true);
						systemDiagram.selectedPanel();
					}
				}
			}

			else if (evt.getActionCommand().equals("SRD")) {

				DefaultMutableTreeNode defTmNode = mainPanel.explore.getRoot();

				if(defTmNode==null) {
					JOptionPane.showMessageDialog(mainPanel, "Please register programs.", "Warning", JOptionPane.ERROR_MESSAGE);
				}
				else {
					if((defTmNode.getChildCount()) == 0) {
						JOptionPane.showMessageDialog(mainPanel, "Please register programs.", "Warning", JOptionPane.ERROR_MESSAGE);
					}
					else {
						srDiagram = new SRDiagram(mainPanel, pnlDesk, true);
						srDiagram.selectedPanel();
					}
				}
			}

			else if (evt.getActionCommand().equals("SFD")) {
				// The method node selected in the explorer, under its class, as for "Generate SFD".
				TreePath treePath = mainPanel.explore.tree.getSelectionPath();
				// A method node is recognised only by its display text ending in ")", so any other
				// selected node is rejected with a warning.
				if (treePath == null || !treePath.getLastPathComponent().toString().endsWith(")")) {
					JOptionPane.showMessageDialog(mainPanel, "Please select a method in the explorer.", "Warning", JOptionPane.ERROR_MESSAGE);
				}
				else {
					DefaultMutableTreeNode node = (DefaultMutableTreeNode)treePath.getLastPathComponent();
					// The parent node's text is passed as the class and the selected node's text
					// as the method.
					sfDiagram = new SFDiagram(mainPanel, pnlDesk, node.getParent().toString(), node.toString());
					sfDiagram.selectedPanel();
				}
			}

		}
	}

	// Dumps the component model to the console
	public void outputComponentModel(CompModel compModel) {
		Vector compVector = compModel.getComps();
		Comp comp;
		int count = 0;

		for (Enumeration enum1 = compVector.elements(); enum1.hasMoreElements(); )  {
			comp = (Comp) enum1.nextElement();

			println("");
			println("*********** " + ++count + "번째 컴포넌트 *************");
			println("Component Name = " + comp.getCompName() );
			printAttributes(comp.getAttributes());
			printMethods(comp.getMethods());
			println("Component Type = " + comp.getCompType() );
			println("Home Interface Name = " + comp.getHomeName() );
			println("Remote Interface Name = " + comp.getRemoteName() );
			println("Primary Key Name = " + comp.getPkName() );
			printInsideClasses(comp.getInsideClasses());
			printInsideRelations(comp.getInsideRelations());
		}
		println("");
		println("*********** 컴포넌트 관계성 *************");
		printCompRelations(compModel.getCompRelations());
	}

	/**
	 * Each list helper prints its label, then every element followed by ", ", then ends the line.
	 * An empty vector prints only the label, and the last element keeps a trailing separator.
	 */
	private void printAttributes(Vector attributes) {
		String attribute;
		print("Component Attributes = ");
		for (Enumeration enum1 = attributes.elements(); enum1.hasMoreElements(); )  {
			attribute = (String) enum1.nextElement();
			print(attribute + ", ");
		}
		println("");
	}	
	
	private void printMethods(Vector methods) {
		String method;
		print("Component Methods = ");
		for (Enumeration enum1 = methods.elements(); enum1.hasMoreElements(); )  {
			method = (String) enum1.nextElement();
			print(method + ", ");
		}
		println("");
	}	
	
	private void printInsideClasses(Vector insideClasses) {
		InsideClass insideClass;
		print("Component's inside classes = ");
		for (Enumeration enum1 = insideClasses.elements(); enum1.hasMoreElements(); )  {
			insideClass = (InsideClass) enum1.nextElement();
			print(insideClass.getClassName() + ", " );
		}
		println("");
	}

	private void printInsideRelations(Vector insideRelations) {
		InsideClassRelation insideRelation;
		String relationType;
		
		// Each relation prints as type(start, end) on an indented line below the heading.
		println("Component's inside relations : ");
		print("   ");

		for (Enumeration enum1 = insideRelations.elements(); enum1.hasMoreElements(); )  {
			insideRelation = (InsideClassRelation) enum1.nextElement();
			relationType = insideRelation.getRelationType();
			print(relationType + "(" + insideRelation.getStartClass() + ", "+
							insideRelation.getEndClass() + "), ");
		}
		
		println("");
	}

	private void printCompRelations(Vector compRelations) {
		CompRelation compRelation;
		println("Component Relations : ");
		print("   ");
		
		for (Enumeration enum1 = compRelations.elements(); enum1.hasMoreElements(); )  {
			compRelation = (CompRelation) enum1.nextElement();
			// Each pair prints as caller-> callee on one shared indented line.
			print(compRelation.getCallerComp() + "-> " + compRelation.getCalleeComp() + ", " );
		}
		println("");
	}
	 
	/**
	 * print and println wrap System.out, so the whole dump goes to standard output.
	 */
	private void println(String str) {
		System.out.println(str);
	}

	private void print(String str) {
		System.out.print(str);
	}

}
