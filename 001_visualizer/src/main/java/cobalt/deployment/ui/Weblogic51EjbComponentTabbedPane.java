/*
 * Shows one enterprise bean descriptor in tabs at the bottom: the first hosts a panel that matches
 * the bean kind, the second edits references, and a third shows generated DBMS XML. setDescriptor
 * drives the flow. It removes the third tab, passes the descriptor to the reference panel, re-adds
 * the XML tab only for an entity bean, and then installs the matching bean panel. The XML text is
 * regenerated from the entity's DBMS settings whenever the tab at index 2 is selected.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Weblogic51EjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51EntityEjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51StatefulEjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51StatelessEjbDescriptor;
import cobalt.deployment.descriptor.xml.ElementNode;
import cobalt.deployment.util.Weblogic51XmlUtil;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Weblogic51EjbComponentTabbedPane extends JTabbedPane {
	boolean DEBUG = true;
	void info(String s) {
		if(DEBUG) {
			System.out.println(this.getClass().getName() + "> " + s);
		}
	}

	/**
	 * Each kind's panel is created on first need and then reused for later descriptors of the same
	 * kind.
	 */
	Weblogic51StatelessEjbComponentPanel stlEjbPanel = null;
	Weblogic51StatefulEjbComponentPanel stfEjbPanel = null;
	Weblogic51EntityEjbComponentPanel entityEjbPanel = null;
	Weblogic51ReferenceConfigPanel refPanel = new Weblogic51ReferenceConfigPanel();
	Weblogic51EjbDescriptor descriptor;

	JScrollPane ejbPane = new JScrollPane();

	JTextArea xmlCMPViewer = new JTextArea();
	JScrollPane xmlCMPViewerScrollPane = new JScrollPane();
	JPanel xmlCMPPanel = new JPanel();

	public Weblogic51EjbComponentTabbedPane() {
		this(null);
	}

	public Weblogic51EjbComponentTabbedPane(Weblogic51EjbDescriptor descriptor) {
		super();

		this.descriptor = descriptor;
		jbInit();
	}
	void jbInit() {
		this.setTabPlacement(SwingConstants.BOTTOM);
		this.addChangeListener(
			new ChangeListener(){
				public void stateChanged(ChangeEvent e) {
					Weblogic51EjbComponentTabbedPane.this.this_stateChanged(e);
				}
			}
		);
		this.setPreferredSize(new Dimension(390, 350));

		xmlCMPViewer.setEditable(false);
		xmlCMPViewer.setForeground(Color.blue);
		xmlCMPViewer.setEditable(false);
		// With the 390 by 350 preferred size set above, this gives 375 by 335.
		xmlCMPViewerScrollPane.setPreferredSize(new Dimension((int)this.getPreferredSize().getWidth() - 15, (int)this.getPreferredSize().getHeight() - 15));
		
		xmlCMPViewerScrollPane.setPreferredSize(new Dimension((int)this.getPreferredSize().getWidth() - 15, (int)this.getPreferredSize().getHeight() - 15));
		
		this.add(ejbPane, "EJB");
		
		JScrollPane refScrollPane = new JScrollPane();
		refScrollPane.getViewport().add(refPanel);
		this.add(refScrollPane, "References");
		
		// Added at construction even with no descriptor; setDescriptor removes it and re-adds it
		// only for entity beans.
		this.add(xmlCMPPanel, "DBMS XML");
		xmlCMPPanel.add(xmlCMPViewerScrollPane, null);
		xmlCMPViewerScrollPane.getViewport().setView(xmlCMPViewer);
	}
	void addEjbPanel() {		
		// The order of checks picks the panel; a descriptor of none of the three kinds leaves the
		// first tab's view and title unchanged.
		if(descriptor instanceof Weblogic51StatelessEjbDescriptor) {
			if(stlEjbPanel == null)
				stlEjbPanel = new Weblogic51StatelessEjbComponentPanel();
			stlEjbPanel.setDescriptor((Weblogic51StatelessEjbDescriptor)descriptor);
			ejbPane.getViewport().setView(stlEjbPanel);
			setTitleAt(0, "Stateless");
		}
		else if(descriptor instanceof Weblogic51EntityEjbDescriptor) {
			if(entityEjbPanel == null)
				entityEjbPanel = new Weblogic51EntityEjbComponentPanel();
			entityEjbPanel.setDescriptor((Weblogic51EntityEjbDescriptor)descriptor);
			ejbPane.getViewport().setView(entityEjbPanel);
			setTitleAt(0, "Entity");
		}
		else if(descriptor instanceof Weblogic51StatefulEjbDescriptor) {
			if(stfEjbPanel == null)
				stfEjbPanel = new Weblogic51StatefulEjbComponentPanel();
			stfEjbPanel.setDescriptor((Weblogic51StatefulEjbDescriptor)descriptor);
			ejbPane.getViewport().setView(stfEjbPanel);
			setTitleAt(0, "Stateful");
		}		
	}
	void setDescriptorView() {
		addEjbPanel();
	}
	public void setDescriptor(Weblogic51EjbDescriptor newDescriptor) {
		this.descriptor = newDescriptor;

		// Index 2 is the DBMS XML tab when present; removing it first keeps the tab from being
		// added twice.
		if(this.getTabCount() > 2)
			this.removeTabAt(2);
		refPanel.setDescriptor(newDescriptor);
		
		if(descriptor instanceof Weblogic51EntityEjbDescriptor)
			this.addTab("DBMS XML", xmlCMPPanel);

		setDescriptorView();
		
	}
	void this_stateChanged(ChangeEvent e) {
		// Regenerates the text each time the tab at index 2 is shown.
		if(this.getSelectedIndex() == 2) setXmlDocument();
	}
	void setXmlDocument() {
		ElementNode xmlCMPDocument;
		// Builds a fresh node from the entity descriptor's DBMS data on every call; nothing is
		// cached.
		xmlCMPDocument = Weblogic51XmlUtil.getNewWeblogicCMPNode(((Weblogic51EntityEjbDescriptor)descriptor).getDbms());

		xmlCMPViewer.setText(xmlCMPDocument.getXmlString());
	}

}
