/*
 * Builds the form that ObjModuleDialog shows to edit a module's name and documentation text, and
 * copies values between the module and the form. The constructor lays out the controls. The nested
 * BodyPanel creates the text field and text area and stores them straight into this panel's
 * fields. The constructor then fills them from the module and wires the buttons to
 * actionPerformed. On Ok the form is written back and the model's updateViews is called. The
 * dialog's windowClosing then removes the dialog and module from ObjModuleDialog's open lists and
 * disposes it; Cancel does only that closing step.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import visualizer.cd.data.object.ObjModuleT;

/**
 * Panel for editing a module
 */
class ObjModulePanel extends DefaultDialogPanel
    implements ActionListener {
    /**
     * Dialog this class is built within
     */
    protected ObjModuleDialog moduleDialog;

    /**
     * Module to edit
     */
    protected ObjModuleT module;

    /**
     * TextField for name
     */
    protected JTextField nameField;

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
    public ObjModulePanel(ObjModuleDialog moduleDialog, ObjModuleT module) {
	super();
	this.moduleDialog = moduleDialog;
	this.module = module;
	// registerListeners must follow initializeControls, because okButton and cancelButton are null
	// until they are created there.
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
	buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
	okButton = new JButton("Ok");
	cancelButton = new JButton("Cancel");
	buttonPanel.add(okButton);
	buttonPanel.add(Box.createRigidArea(new Dimension(10, 1)));
	buttonPanel.add(cancelButton);

	// BodyPanel's constructor assigns nameField and documentTextArea on this panel, so it must run
	// before setValues, which reads both.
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
	moduleDialog.setTitle("Edit Module : " + module.name);
	nameField.setText(module.name);
	documentTextArea.setText(module.document);
    }

    /**
     * Get values from the controls
     */
    protected void getValues() {
	moduleDialog.setTitle("Edit Module : " + module.name);
	module.name = nameField.getText();
	module.document = documentTextArea.getText();
    }

    /**
     * Handle action Events
     */
    public void actionPerformed(ActionEvent evt) {
	if(evt.getSource() == okButton) {
	    // Writing the form back first means updateViews runs on the edited name and documentation.
	    // Closing last unregisters the module, so ObjModuleDialog.findDialog no longer returns
	    // this dialog.
	    getValues();
	    module.model.updateViews();
	    moduleDialog.windowClosing(null);
	}
	if(evt.getSource() == applyButton) {
	    getValues();
	    module.model.startObserver = null;
	    module.model.updateViews();
	}
	// Cancel skips getValues, so anything typed is dropped and the module keeps its old values.
	if(evt.getSource() == cancelButton)
	    moduleDialog.windowClosing(null);
    }
    
    /**
     * Body holding the name and documentation fields
     */
    static class BodyPanel extends JPanel {
	/**
	 * Contructor
	 */
	public BodyPanel(ObjModulePanel modulePanel) {
	    setLayout(new BorderLayout());
	    setBorder(new EmptyBorder(0, 0, 10, 0));
	    JPanel row1 = new JPanel();
	    JPanel row2 = new JPanel(new BorderLayout());
	    row1.setLayout(new BoxLayout(row1, BoxLayout.X_AXIS));
	    // The left-aligned FlowLayout wrapper keeps the 20-column field at its preferred width
	    // rather than letting the horizontal BoxLayout stretch it.
	    JPanel dummyPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	    modulePanel.nameField = new JTextField(20);
	    dummyPanel.add(modulePanel.nameField);
	    row1.add(new JLabel("Name : "));
	    row1.add(dummyPanel);
	    

	    row2.add(new JLabel("Documentation :"), BorderLayout.WEST);
	    modulePanel.documentTextArea = new JTextArea();
	    JPanel temp = new JPanel();

	    temp.setLayout(new BoxLayout(temp, BoxLayout.Y_AXIS));
	    temp.add(row1);
	    temp.add(Box.createVerticalStrut(10));
	    temp.add(row2);
	    add(temp, BorderLayout.NORTH);
	    // The scroll pane sits in BodyPanel's CENTER so the documentation area takes the remaining
	    // height, while the name row in NORTH keeps its preferred height.
	    add(new JScrollPane(modulePanel.documentTextArea), BorderLayout.CENTER);
	}
    }
}
