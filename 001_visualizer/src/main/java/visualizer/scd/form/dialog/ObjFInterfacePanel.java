/*
 * Edits a class object's name and documentation in a framework interface dialog. BodyPanel creates
 * the fields, setValues fills them from the object, and actionPerformed copies them back through
 * getValues. Ok and the apply branch both clear the model's startObserver and refresh its views.
 * Ok and Cancel close the dialog through its windowClosing, which also drops it from the dialog's
 * static lists.
 */
package visualizer.scd.form.dialog;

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

import visualizer.scd.data.object.ObjClassT;

class ObjFInterfacePanel  extends DefaultDialogPanel implements ActionListener {
    protected ObjFInterfaceDialog fInterfaceDialog;
    protected ObjClassT      objClass;
    protected JTextField  nameField;
    protected JTextArea   documentTextArea;
    protected JButton applyButton, cancelButton,okButton;
    public ObjFInterfacePanel(ObjFInterfaceDialog _fInterfaceDialog, ObjClassT _objClass) {
        fInterfaceDialog = _fInterfaceDialog;
        objClass     = _objClass;
        initializeControls();
        registerListeners();
    }
    /**
     * BodyPanel must run before setValues, since it assigns nameField and documentTextArea, which
     * setValues fills.
     */
    protected void initializeControls() {
        setLayout(new BorderLayout());
        setBorder(new EmptyBorder(10, 10, 10, 10));
        JPanel bottomPanel = new JPanel();
        bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.X_AXIS));
        okButton = new JButton("Ok");
        cancelButton = new JButton("Cancel");
        bottomPanel.add(okButton);
        bottomPanel.add(Box.createRigidArea(new Dimension(10, 1)));
        bottomPanel.add(cancelButton);
        add(new BodyPanel(this), BorderLayout.CENTER);
        add(bottomPanel, BorderLayout.SOUTH);
        setValues();
        nameField.requestFocus();
    }
    protected void registerListeners() {
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
    }
    protected void setValues() {
        fInterfaceDialog.setTitle("Edit Framework Interface : " + objClass.name);
        nameField.setText(objClass.name);
        documentTextArea.setText(objClass.document);
    }
    /**
     * The title is built from the name the object held before the text field is copied onto it.
     */
    protected void getValues() {
        fInterfaceDialog.setTitle("Edit Framework Interface : " + objClass.name);
        objClass.name     = nameField.getText();
        objClass.document = documentTextArea.getText();
    }
    /**
     * Each branch compares the event source with one button, so an event runs only the matching
     * branch.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == okButton) {
            getValues();
            // Clears the model's startObserver before the views are redrawn with the new name.
            objClass.model.startObserver=null;
            objClass.model.updateViews();
            // Calling windowClosing instead of dispose also removes this dialog and its object
            // from the open lists, so contains returns false for the object afterwards.
            fInterfaceDialog.windowClosing(null);
        }
        if (e.getSource() == applyButton) {
            getValues();
            objClass.model.startObserver=null;
            objClass.model.updateViews();
        }
        if (e.getSource() == cancelButton) {
            fInterfaceDialog.windowClosing(null);
        }
    }
    /**
     * Static nested panel that builds the name row and the documentation area and stores both
     * controls in the owner's fields.
     */
    static class BodyPanel extends JPanel {
        private final ObjFInterfacePanel owner;
        public BodyPanel(ObjFInterfacePanel _owner) {
            owner = _owner;
            setLayout(new BorderLayout());
            setBorder(new EmptyBorder(0, 0, 10, 0));
            JPanel namePanel        = new JPanel();
            JPanel documentLabelPanel       = new JPanel(new BorderLayout());
            namePanel.setLayout(new BoxLayout(namePanel, BoxLayout.X_AXIS));
            JPanel nameFieldPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            owner.nameField = new JTextField(20);
            nameFieldPanel.add(owner.nameField);
            namePanel.add(new JLabel("Name : "));
            namePanel.add(nameFieldPanel);
            documentLabelPanel.add(new JLabel("Documentation :"), BorderLayout.WEST);
            owner.documentTextArea = new JTextArea();
            JPanel topLabelPanel = new JPanel();
            topLabelPanel.setLayout(new BoxLayout(topLabelPanel, BoxLayout.Y_AXIS));
            topLabelPanel.add(namePanel);
            topLabelPanel.add(Box.createVerticalStrut(10));
            topLabelPanel.add(documentLabelPanel);
            add(topLabelPanel, BorderLayout.NORTH);
            // The scroll pane in CENTER gives the documentation area the remaining height and lets
            // long text scroll.
            add(new JScrollPane(owner.documentTextArea), BorderLayout.CENTER);
        }
    }
}
