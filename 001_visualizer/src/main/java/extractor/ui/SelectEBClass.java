/*
 * Builds the entity bean step. On the left is a list of candidate class names. On the right are
 * text fields for the selected class's bean, home, remote and value object names, above a finder
 * method list with an Add button. Selecting a class fills the fields from its name, and Add opens
 * a FinderUI bound to this panel and the results panel. execute replaces the contents of the
 * caller's vector with four field values and the finder list component, then returns that same
 * vector.
 */
package extractor.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import ui.ExtractResultsPanel;

public class SelectEBClass extends JPanel implements ListSelectionListener,ActionListener {

    private JPanel panel,leftPanel,rightPanel,rightMergePanel;
    private DefaultListModel listModel;
    private JList list;

    private JPanel pList;
    private JPanel labelPanel;
    private JPanel textfieldPanel;
    private JPanel finderPanel;
    private JPanel buttonPanel;
    private JLabel jlabels[];
    private JTextField metaInfos[];
    private JButton addButton;
    private JScrollPane scrollPane;

    private Vector entity = new Vector();
    private FinderUI finderUI = null;
    private ExtractResultsPanel ejbName = null;
    
    /**
     * Keeps a reference to the caller's vector, so execute's clear and adds are seen by whoever
     * passed it in.
     */
    public SelectEBClass(Vector entity,ExtractResultsPanel ejbName) {

	super();

    this.entity = entity;
    this.ejbName = ejbName;

	entity.size();

	setLayout(new BorderLayout());

	setBorder(BorderFactory.createEmptyBorder(20,20,20,20));

	panel = new JPanel(new GridLayout(0,2,40,10));
	panel.setPreferredSize(new Dimension(700,400));

	listModel = new DefaultListModel();

	for (Enumeration e = entity.elements();e.hasMoreElements(); ) {
	    listModel.addElement(e.nextElement());
	}

	leftPanel = new JPanel(new BorderLayout());
	pList = new JPanel(new BorderLayout());
	makeLeftUI();

	rightPanel = new JPanel(new BorderLayout());
	makeRightUI();

    makeFinderPanel();
    rightMergePanel = new JPanel(new BorderLayout());
    rightMergePanel.add(rightPanel,BorderLayout.NORTH);
    rightMergePanel.add(finderPanel,BorderLayout.CENTER);

	
	panel.add(leftPanel);
	
    panel.add(rightMergePanel);

	add(panel,BorderLayout.CENTER);


    }

    private void makeLeftUI() {

	list = new JList(listModel);
	list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	// Row 0 is selected before this panel listens, so the fields for the first class are filled in
	// makeRightUI, not in valueChanged.
	list.setSelectedIndex(0);
	list.addListSelectionListener(this);


	pList.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
	pList.add(list,BorderLayout.CENTER);


	leftPanel.add(pList,BorderLayout.CENTER);
	leftPanel.setBorder(BorderFactory.createTitledBorder(
			"Select classes : "));

    }

    private void makeRightUI() {

	labelPanel = new JPanel(new GridLayout(0,1,0,10));
	labelPanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

	jlabels = new JLabel[5];
	jlabels[0] = new JLabel("Selected class :  ");
	jlabels[1] = new JLabel("Bean :  ");
	jlabels[2] = new JLabel("Home Interface :  ");
	jlabels[3] = new JLabel("Remote Interface :  ");
	jlabels[4] = new JLabel("Value Object Name :  ");

	labelPanel.add(jlabels[0]);
	labelPanel.add(jlabels[1]);
	labelPanel.add(jlabels[2]);
	labelPanel.add(jlabels[3]);
	labelPanel.add(jlabels[4]);

	textfieldPanel = new JPanel(new GridLayout(0,1,0,10));
	textfieldPanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));

	metaInfos = new JTextField[5];
	metaInfos[0] = new JTextField(10);
	metaInfos[1] = new JTextField(10);
	metaInfos[2] = new JTextField(10);
	metaInfos[3] = new JTextField(10);
	metaInfos[4] = new JTextField(10);

	// Mirrors valueChanged for row 0; with an empty vector all five fields stay blank.
	if (!entity.isEmpty()) {
	    String str = (String)entity.get(0);
	    metaInfos[0].setText(str);
	    metaInfos[1].setText(str+"Bean");
	    metaInfos[2].setText(str+"Home");
	    // Remote interface reuses the bare class name: class Order gives Bean OrderBean, Home
	    // OrderHome and Remote Order.
	    metaInfos[3].setText(str);
	    metaInfos[4].setText(str+"Data bData");
	}

	textfieldPanel.add(metaInfos[0]);
	textfieldPanel.add(metaInfos[1]);
	textfieldPanel.add(metaInfos[2]);
	textfieldPanel.add(metaInfos[3]);
	textfieldPanel.add(metaInfos[4]);

	rightPanel.add(labelPanel,BorderLayout.WEST);
	rightPanel.add(textfieldPanel,BorderLayout.CENTER);

	rightPanel.setBorder(BorderFactory.createTitledBorder(
			"entity bean Meta Info : "));

    }

    public void makeFinderPanel(){

        finderPanel = new JPanel(new BorderLayout());
        finderPanel.setBorder(BorderFactory.createTitledBorder(
                "Finder methods : "));

        addButton = new JButton("Add");
        addButton.addActionListener(this);

        buttonPanel = new JPanel();
        buttonPanel.add(addButton);



        // A local model, separate from the class list's field, so the finder list starts empty.
        DefaultListModel listModel = new DefaultListModel();

        finderList = new JList(listModel);
        finderList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        finderList.setSelectedIndex(0);
        // This panel also hears finder list selections; valueChanged reads only the class list, so
        // a finder selection rewrites the fields from the currently selected class.
        finderList.addListSelectionListener(this);

        JScrollPane scrollPane = new JScrollPane(finderList);

        finderPanel.add(scrollPane,BorderLayout.CENTER);
        finderPanel.add(buttonPanel,BorderLayout.SOUTH);


    }

    public void actionPerformed(ActionEvent e) {
        
        System.out.println("I'm an addButton.");
        // Each press builds a new FinderUI with a fresh owner frame and replaces the previous
        // reference.
        finderUI = new FinderUI(new JFrame(),ejbName,this);

       }
    

    public void valueChanged(ListSelectionEvent e) {

	if (!e.getValueIsAdjusting()) {

	    // With no selection only the class field is cleared; the derived fields keep their last
	    // values.
	    if (list.getSelectedIndex() == -1) {

			metaInfos[0].setText("");

	    }else{

            String name = list.getSelectedValue().toString();

            metaInfos[0].setText(name);
            metaInfos[1].setText(name+"Bean");
            metaInfos[2].setText(name+"Home");
            metaInfos[3].setText(name);
            metaInfos[4].setText(name+"Data bData");
	    }

	}

    }

    /**
     * Package-visible so FinderDialogCloseAdapter can dispose it.
     */
    JDialog finderD = new JDialog();
    JList finderList;
    
    /**
     * Result order is bean, home, remote, value object, then the finder JList itself; the
     * selected-class field is not included.
     */
    public Vector execute(){
        entity.clear();
        entity.addElement(metaInfos[1].getText());
        entity.addElement(metaInfos[2].getText());
        entity.addElement(metaInfos[3].getText());
        entity.addElement(metaInfos[4].getText());
        entity.addElement(finderList);
        return entity;
    }


}
