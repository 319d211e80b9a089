/*
 * Edits an inheritance object's name, stereotype, visibility and documentation. BodyPanel creates
 * the controls in the owner's fields, setValues loads them from the object, and getValues copies
 * them back. actionPerformed handles the buttons: Ok writes back, refreshes the views and closes,
 * the apply branch also clears the model's startObserver before refreshing, and Cancel only closes
 * through the dialog's windowClosing.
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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import visualizer.scd.data.object.ObjInheritanceT;

class ObjInheritPanel  extends DefaultDialogPanel implements ActionListener {
    protected ObjInheritDialog inheritDialog;
    protected ObjInheritanceT  inheritance;
    protected JTextField nameField, stereotypeField;
    protected JComboBox  visibilityField;
    protected JTextArea  documentTextArea;
    protected JButton applyButton, cancelButton,okButton;
    public ObjInheritPanel(ObjInheritDialog _inheritDialog, ObjInheritanceT _inheritance) {
        inheritDialog = _inheritDialog;
        inheritance   = _inheritance;
        initializeControls();
        registerListeners();
    }
    /**
     * BodyPanel must be built before setValues because it assigns every field that setValues
     * writes into.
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
    /**
     * The combo box is not editable, so a visibility value outside its four items leaves the
     * current selection unchanged. For example, a null visibility keeps "public", the first item
     * added and selected by default.
     */
    protected void setValues() {
        inheritDialog.setTitle("Edit Inheritance : " + inheritance.name);
        nameField.setText(inheritance.name);
        stereotypeField.setText(inheritance.stereotype);
        visibilityField.setSelectedItem(inheritance.visibility);
        documentTextArea.setText(inheritance.document);
    }
    /**
     * The title is built from the name the object held before the copy. The cast is sound because
     * all four combo items are Strings.
     */
    protected void getValues() {
        inheritDialog.setTitle("Edit Inheritance + " + inheritance.name);
        inheritance.name        = nameField.getText();
        inheritance.stereotype  = stereotypeField.getText();
        inheritance.visibility  = (String)visibilityField.getSelectedItem();
        inheritance.document = documentTextArea.getText();
    }
    /**
     * Each branch compares the source with one button, so an event runs only the branch for the
     * button that fired it.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == okButton) {
            getValues();
            inheritance.model.updateViews();
            // windowClosing removes the dialog and inheritance from the open lists before
            // disposing, so contains returns false afterwards.
            inheritDialog.windowClosing(null);
        }
        if (e.getSource() == applyButton) {
            getValues();
            // Clears the model's startObserver before the views are refreshed.
            inheritance.model.startObserver=null;
            inheritance.model.updateViews();
        }
        if (e.getSource() == cancelButton) {
            inheritDialog.windowClosing(null);
        }
    }
    /**
     * Static nested panel that lays out the name, stereotype and visibility rows above the
     * documentation area, storing each control in the owner's fields.
     */
    static class BodyPanel extends JPanel {
        private final ObjInheritPanel owner;
        public BodyPanel(ObjInheritPanel _owner) {
            owner = _owner;
            setLayout(new BorderLayout());
            setBorder(new EmptyBorder(0, 0, 10, 0));
            JPanel namePanel        = new JPanel();
            JPanel stereotypePanel  = new JPanel();
            JPanel visibilityPanel  = new JPanel();
            JPanel documentLabelPanel       = new JPanel(new BorderLayout());
            namePanel.setLayout(new BoxLayout(namePanel, BoxLayout.X_AXIS));
            stereotypePanel.setLayout(new BoxLayout(stereotypePanel, BoxLayout.X_AXIS));
            visibilityPanel.setLayout(new BoxLayout(visibilityPanel, BoxLayout.X_AXIS));
            JPanel nameFieldPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            owner.nameField = new JTextField(20);
            nameFieldPanel.add(owner.nameField);
            namePanel.add(new JLabel("Name : "));
            namePanel.add(nameFieldPanel);
            JPanel stereotypeFieldPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            owner.stereotypeField = new JTextField(10);
            stereotypeFieldPanel.add(owner.stereotypeField);
            stereotypePanel.add(new JLabel("Stereo Type : "));
            stereotypePanel.add(stereotypeFieldPanel);
            JPanel visibilityFieldPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            // These four strings are the only visibility values getValues can write back to the
            // inheritance.
            owner.visibilityField =  new JComboBox();
            owner.visibilityField.addItem("public");
            owner.visibilityField.addItem("protected");
            owner.visibilityField.addItem("private");
            owner.visibilityField.addItem("implementation");
            visibilityFieldPanel.add(owner.visibilityField);
            visibilityPanel.add(new JLabel("Visibility : "));
            visibilityPanel.add(visibilityFieldPanel);
            documentLabelPanel.add(new JLabel("Documentation :"), BorderLayout.WEST);
            owner.documentTextArea = new JTextArea();
            JPanel topLabelPanel = new JPanel();
            topLabelPanel.setLayout(new BoxLayout(topLabelPanel, BoxLayout.Y_AXIS));
            topLabelPanel.add(namePanel);
            topLabelPanel.add(stereotypePanel);
            topLabelPanel.add(visibilityPanel);
            topLabelPanel.add(Box.createVerticalStrut(10));
            topLabelPanel.add(documentLabelPanel);
            add(topLabelPanel, BorderLayout.NORTH);
            // The scroll pane in CENTER gives the documentation area the remaining height and lets
            // long text scroll.
            add(new JScrollPane(owner.documentTextArea), BorderLayout.CENTER);
        }
    }
}
