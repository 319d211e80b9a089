/*
 * Builds the session bean step: a list of class names and four fields showing the selected class
 * and its bean, home and remote names. Each selection fills the fields and records them as one
 * "|"-joined string in resultSession, skipping exact repeats. execute returns that accumulated
 * vector, so it holds every class selected while the panel was open, not only the last one.
 */
package extractor.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SelectSBClass extends JPanel implements ListSelectionListener{

    private JPanel panel,leftPanel,rightPanel;
    private DefaultListModel listModel;
    private JList list;

    private JPanel pList;
    private JPanel labelPanel;
    private JPanel textfieldPanel;
    private JLabel jlabels[];
    private JTextField metaInfos[];


    /**
     * Owned by this panel and returned as-is by execute, so later selections keep adding to a
     * vector the caller may already hold.
     */
    private Vector resultSession = new Vector();

    /**
     * The vector is only read to fill the list and is not kept. The fields start with row 0.
     */
    public SelectSBClass(Vector session) {

	super();

	setLayout(new BorderLayout());

	setBorder(BorderFactory.createEmptyBorder(20,20,20,20));

	panel = new JPanel(new GridLayout(0,2,40,10));
	panel.setPreferredSize(new Dimension(700,300));

	listModel = new DefaultListModel();

	for (Enumeration e = session.elements();e.hasMoreElements(); ) {
	    listModel.addElement(e.nextElement());
	}


	leftPanel = new JPanel(new BorderLayout());
	pList = new JPanel(new BorderLayout());
	// makeLeftUI adds the left column and makeRightUI adds the right one plus the outer panel, so
	// this order puts the list on the left.
	makeLeftUI();

	rightPanel = new JPanel(new BorderLayout());
	makeRightUI();
	// Row 0 is selected before the listener exists; its class is recorded here.
	valueChanged(new ListSelectionEvent(list, 0, 0, false));
    }

    private void makeLeftUI() {

	list = new JList(listModel);
	list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	list.setSelectedIndex(0);
	list.addListSelectionListener(this);


	pList.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
	pList.add(list,BorderLayout.CENTER);

	leftPanel.add(pList,BorderLayout.CENTER);
	leftPanel.setBorder(BorderFactory.createTitledBorder(
			"Select classes : "));

	panel.add(leftPanel);

    }


    private void makeRightUI() {

	labelPanel = new JPanel(new GridLayout(0,1,0,50));
	labelPanel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

	jlabels = new JLabel[4];
	jlabels[0] = new JLabel("Selected class:  ");
	jlabels[1] = new JLabel("Bean:  ");
	jlabels[2] = new JLabel("Home Interface:  ");
	jlabels[3] = new JLabel("Remote Interface:  ");

	labelPanel.add(jlabels[0]);
	labelPanel.add(jlabels[1]);
	labelPanel.add(jlabels[2]);
	labelPanel.add(jlabels[3]);


	textfieldPanel = new JPanel(new GridLayout(0,1,0,50));
	textfieldPanel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));

	metaInfos = new JTextField[4];
	metaInfos[0] = new JTextField(20);
	metaInfos[1] = new JTextField(20);
	metaInfos[2] = new JTextField(20);
	metaInfos[3] = new JTextField(20);

	textfieldPanel.add(metaInfos[0]);
	textfieldPanel.add(metaInfos[1]);
	textfieldPanel.add(metaInfos[2]);
	textfieldPanel.add(metaInfos[3]);

	rightPanel.add(labelPanel,BorderLayout.WEST);
	rightPanel.add(textfieldPanel,BorderLayout.CENTER);

	rightPanel.setBorder(BorderFactory.createTitledBorder(
			"Session bean Meta Info : "));

	panel.add(rightPanel);

	add(panel,BorderLayout.CENTER);

    }



    public void valueChanged(ListSelectionEvent e) {

	if (!e.getValueIsAdjusting()) {

	    // Clearing the selection blanks only the class field and records nothing.
	    if (list.getSelectedIndex() == -1) {

		metaInfos[0].setText("");

	    }else{

            String name = list.getSelectedValue().toString();

            metaInfos[0].setText(name);
            metaInfos[1].setText(name+"Bean");
            metaInfos[2].setText(name+"Home");
            metaInfos[3].setText(name);

            // Built from the fields just set; class Cart gives "Cart|CartBean|CartHome|Cart".
            String beanInfo = metaInfos[0].getText()+"|"+metaInfos[1].getText()+
                                     "|"+metaInfos[2].getText()+"|"+metaInfos[3].getText();

            // Reselecting a class adds nothing since its string is identical; another class is
            // appended, so the vector grows in first-selected order.
            if (!resultSession.contains(beanInfo))
                resultSession.addElement(beanInfo);

	    }

	}

    }

    /**
     * Empty only when the list is empty, because the constructor records row 0 whenever a class
     * exists.
     */
    public Vector execute(){
        return resultSession;
    }

}
