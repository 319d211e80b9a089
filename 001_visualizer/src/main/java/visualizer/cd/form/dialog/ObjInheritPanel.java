/*
 * Builds the form a dialog uses to edit an inheritance's name, stereotype, visibility and
 * documentation text, and copies values between that object and the form. The constructor lays out
 * the controls. The nested BodyPanel creates the input widgets and stores them straight into this
 * panel's fields. The constructor then fills them from the object and wires the buttons to
 * actionPerformed. On Ok the form is written back, the model's updateViews is called and the
 * owning dialog's windowClosing runs; Cancel runs windowClosing without writing anything.
 */
package visualizer.cd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import visualizer.cd.data.object.ObjInheritanceT;

/**
 * Panel for editing an inheritance
 */
class ObjInheritPanel extends DefaultDialogPanel
    implements ActionListener {
    /**
     * Dialog this class is built within
     */
    protected ObjInheritDialog inheritDialog;

    /**
     * Inheritance to edit
     */
    protected ObjInheritanceT inheritance;

    /**
     * TextField for name
     */
    protected JTextField nameField;

    /**
     * TextField for stereotype
     */
    protected JTextField stereotypeField;

    /**
     * comboBox for visibility
     */
    protected JComboBox visibilityField;

    /**
     * Document
     */
    protected JTextArea documentTextArea;

    /**
     * Named buttons
     */
    protected JButton applyButton, cancelButton, okButton;

    /**
     * Instantiate
     */
    public ObjInheritPanel(ObjInheritDialog inheritDialog,
			   ObjInheritanceT inheritance) {
	super();
	this.inheritDialog = inheritDialog;
	this.inheritance = inheritance;
	// initializeControls must run before registerListeners, since the Ok and Cancel buttons it
	// listens to are created there.
	initializeControls();
	registerListeners();
    }

    /**
     * Initial controls
     */
    protected void initializeControls() {
	this.setLayout(new BorderLayout());
	this.setBorder(new EmptyBorder(10, 10, 10, 10));

	JPanel buttonPanel = new JPanel();
	// X_AXIS keeps Ok and Cancel on one row, with a 10-pixel rigid gap between them.
	buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
	okButton = new JButton("Ok");
	cancelButton = new JButton("Cancel");
	buttonPanel.add(okButton);
	buttonPanel.add(Box.createRigidArea(new Dimension(10, 1)));
	buttonPanel.add(cancelButton);

	// BodyPanel's constructor assigns nameField, stereotypeField, visibilityField and
	// documentTextArea on this panel, so it must be built before setValues reads them, or
	// setValues would hit null fields.
	BodyPanel bodypanel = new BodyPanel(this);
	this.add(bodypanel, BorderLayout.CENTER);
	this.add(buttonPanel, BorderLayout.SOUTH);
	setValues();
	nameField.requestFocus();
    }

    /**
     * Register listeners
     */
    protected void registerListeners() {
	okButton.addActionListener(this);
	cancelButton.addActionListener(this);
    }

    /**
     * Set values in the controls
     */
    protected void setValues() {
	inheritDialog.setTitle("Edit Inheritance : " + inheritance.name);
	nameField.setText(inheritance.name);
	stereotypeField.setText(inheritance.stereotype);
	// The combo lists only public, protected, private and implementation; a visibility string
	// outside these leaves the current selection (public after construction), so Ok would then
	// store "public".
	visibilityField.setSelectedItem(inheritance.visibility);
	documentTextArea.setText(inheritance.document);
    }

    /**
     * Get values from the controls
     */
    protected void getValues() {
	inheritDialog.setTitle("Edit Inheritance + " + inheritance.name);
	inheritance.name = nameField.getText();
	inheritance.stereotype = stereotypeField.getText();
	// The cast holds because BodyPanel adds only String items to the combo.
	inheritance.visibility = (String) visibilityField.getSelectedItem();
	inheritance.document = documentTextArea.getText();
    }

    /**
     * Handle action Events
     */
    public void actionPerformed(ActionEvent evt) {
	// Ok writes the form back before calling updateViews so the views see the edited values, and
	// only then closes the dialog.
	if(evt.getSource() == okButton) {
	    getValues();
	    inheritance.model.updateViews();
	    inheritDialog.windowClosing(null);
	}
	if(evt.getSource() == applyButton) {
	    getValues();
	    inheritance.model.startObserver = null;
	    inheritance.model.updateViews();
	}
	// Cancel closes without calling getValues, so anything typed into the form is dropped and the
	// inheritance keeps its old values.
	if(evt.getSource() == cancelButton)
	    inheritDialog.windowClosing(null);
    }
    
    /**
     * Body holding the name, stereotype, visibility and documentation fields
     */
    static class BodyPanel extends JPanel {
	/**
	 * Contructor
	 */
	public BodyPanel(ObjInheritPanel inheritPanel) {
	    setLayout(new BorderLayout());
	    setBorder(new EmptyBorder(0, 0, 10, 0));
	    JPanel row1 = new JPanel();
	    JPanel row1a = new JPanel();
	    JPanel row1b = new JPanel();
	    JPanel row2 = new JPanel(new BorderLayout());
	    row1.setLayout(new BoxLayout(row1, BoxLayout.X_AXIS));
	    row1a.setLayout(new BoxLayout(row1a, BoxLayout.X_AXIS));
	    row1b.setLayout(new BoxLayout(row1b, BoxLayout.X_AXIS));
	    // Wrapping each field in a left-aligned FlowLayout panel keeps it at its preferred width
	    // (20 columns here) instead of letting the horizontal BoxLayout stretch it across the row.
	    JPanel dummyPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	    inheritPanel.nameField = new JTextField(20);
	    dummyPanel.add(inheritPanel.nameField);
	    row1.add(new JLabel("Name : "));
	    row1.add(dummyPanel);
	    
	    JPanel dummyPanel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	    inheritPanel.stereotypeField = new JTextField(10);
	    dummyPanel1.add(inheritPanel.stereotypeField);
	    row1a.add(new JLabel("Stereo Type : "));
	    row1a.add(dummyPanel1);

	    JPanel dummyPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	    inheritPanel.visibilityField = new JComboBox();
		// lets initialize the visibility choices
		inheritPanel.visibilityField.addItem("public");
		inheritPanel.visibilityField.addItem("protected");
		inheritPanel.visibilityField.addItem("private");
		inheritPanel.visibilityField.addItem("implementation");
	    dummyPanel2.add(inheritPanel.visibilityField);
	    row1b.add(new JLabel("Visibility : "));
	    row1b.add(dummyPanel2);

	    // row2 holds only the label; the text area itself goes in the CENTER of BodyPanel so it
	    // takes all leftover height, while the rows in NORTH keep their preferred heights.
	    row2.add(new JLabel("Documentation :"), BorderLayout.WEST);
	    inheritPanel.documentTextArea = new JTextArea();
	    JPanel temp = new JPanel();

	    temp.setLayout(new BoxLayout(temp, BoxLayout.Y_AXIS));
	    temp.add(row1);
	    temp.add(row1a);
	    temp.add(row1b);
	    temp.add(Box.createVerticalStrut(10));
	    // temp stacks the three field rows, a 10-pixel gap and the documentation label from top to
	    // bottom.
	    temp.add(row2);
	    add(temp, BorderLayout.NORTH);
	    add(new JScrollPane(inheritPanel.documentTextArea), BorderLayout.CENTER);
	}
    }
}
