/*
 * Edits the name and documentation text of one ObjPackageT inside an ObjPackageDialog.
 * Construction builds the form, with the nested BodyPanel creating the two input components and
 * storing them on this panel. It then fills them from the package and makes this panel the
 * listener of its buttons. Ok copies the inputs back onto the package, asks its model to refresh
 * its views and closes the dialog. Cancel closes without copying, so anything typed into the
 * fields is dropped.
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

import visualizer.scd.data.object.ObjPackageT;

class ObjPackagePanel extends DefaultDialogPanel implements ActionListener {
    protected ObjPackageDialog packageDialog;
    /**
     * Package being edited; getValues changes its fields in place, so whoever holds this object
     * sees the new values as soon as Ok is pressed.
     */
    protected ObjPackageT objPackage;
    /**
     * Assigned by BodyPanel during initializeControls, so this and documentTextArea are null until
     * that constructor has run.
     */
    protected JTextField nameField;
    protected JTextArea documentTextArea;
    protected JButton applyButton, cancelButton, okButton;

    public ObjPackagePanel(ObjPackageDialog packageDialog, ObjPackageT objPackage) {
        this.packageDialog = packageDialog;
        this.objPackage = objPackage;
        // initializeControls must run first: registerListeners dereferences the buttons it creates
        // and would throw a NullPointerException otherwise.
        initializeControls();
        registerListeners();
    }

    protected void initializeControls() {
        setLayout(new BorderLayout());
        setBorder(new EmptyBorder(10, 10, 10, 10));
        JPanel panelButtons = new JPanel();
        panelButtons.setLayout(new BoxLayout(panelButtons, BoxLayout.X_AXIS));
        okButton = new JButton("Ok");
        cancelButton = new JButton("Cancel");
        panelButtons.add(okButton);
        panelButtons.add(Box.createRigidArea(new Dimension(10, 1)));
        panelButtons.add(cancelButton);
        // BodyPanel is built before setValues because its constructor is what assigns nameField
        // and documentTextArea; calling setValues earlier would dereference null fields.
        add(new BodyPanel(this), BorderLayout.CENTER);
        add(panelButtons, BorderLayout.SOUTH);
        setValues();
        nameField.requestFocus();
    }

    protected void registerListeners() {
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
    }

    /**
     * Loads the package into the form: the name goes into both the dialog title and the name
     * field, the documentation into the text area.
     */
    protected void setValues() {
        packageDialog.setTitle("Edit Package : " + objPackage.name);
        nameField.setText(objPackage.name);
        documentTextArea.setText(objPackage.document);
    }

    /**
     * Writes the field contents straight onto the package without any checks, so an empty name
     * field leaves the package with an empty name.
     */
    protected void getValues() {
        packageDialog.setTitle("Edit Package : " + objPackage.name);
        objPackage.name = nameField.getText();
        objPackage.document = documentTextArea.getText();
    }

    public void actionPerformed(ActionEvent event) {
        // Buttons are told apart by comparing the event source by reference; each if is tested
        // independently.
        if (event.getSource() == okButton) {
            getValues();
            // The model is refreshed only after the values are stored, so the views read the new
            // name and documentation.
            objPackage.model.updateViews();
            packageDialog.windowClosing(null);
        }
        if (event.getSource() == applyButton) {
            getValues();
            // Clearing startObserver before the refresh means no observer skips this update;
            // DocumentPanel.update, for instance, returns early only when startObserver is that
            // panel.
            objPackage.model.startObserver = null;
            objPackage.model.updateViews();
        }
        // Cancel closes without calling getValues, so the package keeps its earlier values.
        if (event.getSource() == cancelButton) {
            packageDialog.windowClosing(null);
        }
    }

    /**
     * Static nested class that takes the outer panel explicitly and creates the name field and
     * documentation area on it, so the outer panel owns those components once construction ends.
     */
    static class BodyPanel extends JPanel {
        private final ObjPackagePanel outer;

        public BodyPanel(ObjPackagePanel opp) {
            outer = opp;
            setLayout(new BorderLayout());
            setBorder(new EmptyBorder(0, 0, 10, 0));
            JPanel panelName = new JPanel(),
                    panelDocument = new JPanel(new BorderLayout());
            panelName.setLayout(new BoxLayout(panelName, BoxLayout.X_AXIS));
            JPanel panelNameTextField = new JPanel(new FlowLayout(FlowLayout.LEFT));
            outer.nameField = new JTextField(20);
            panelNameTextField.add(outer.nameField);
            panelName.add(new JLabel("Name : "));
            panelName.add(panelNameTextField);
            panelDocument.add(new JLabel("Documentation :"), BorderLayout.WEST);
            outer.documentTextArea = new JTextArea();
            JPanel p = new JPanel();
            p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
            p.add(panelName);
            p.add(Box.createVerticalStrut(10));
            p.add(panelDocument);
            // The name row and the label stack at the top, while the scrolled text area sits in
            // the center and takes all remaining space when the dialog is resized.
            add(p, BorderLayout.NORTH);
            add(new JScrollPane(outer.documentTextArea), BorderLayout.CENTER);
        }
    }
}
