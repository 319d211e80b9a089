/*
 * Builds the body of a module dialog: a name field and a scrollable documentation area above Ok
 * and Cancel buttons. The nested BodyPanel creates both text widgets and stores them in this
 * panel's fields, so initializeControls must add it before setValues fills them from the module.
 * Ok copies the widgets back into the module with getValues, asks the module's model to update its
 * views, then closes the dialog; Cancel closes without writing anything.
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

import visualizer.scd.data.object.ObjModuleT;

class ObjModulePanel extends DefaultDialogPanel implements ActionListener {
    protected ObjModuleDialog moduleDialog;

    protected ObjModuleT module;

    protected JTextField nameField;

    protected JTextArea documentTextArea;

    protected JButton applyButton;

    protected JButton cancelButton;

    protected JButton okButton;

    public ObjModulePanel(ObjModuleDialog d, ObjModuleT obj) {
        moduleDialog = d;
        module = obj;
        initializeControls();
        registerListeners();
    }

    protected void initializeControls() {
        setLayout(new BorderLayout());
        setBorder(new EmptyBorder(10, 10, 10, 10));
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        okButton = new JButton("Ok");
        cancelButton = new JButton("Cancel");
        buttonPanel.add(okButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 1)));
        buttonPanel.add(cancelButton);

        // Constructing BodyPanel assigns nameField and documentTextArea; setValues and
        // requestFocus below would dereference null fields if this line moved after them.
        add(new BodyPanel(this), BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);

        setValues();
        nameField.requestFocus();
    }

    protected void registerListeners() {
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
    }

    /**
     * Loads the module's name and document into the widgets and puts the current name in the
     * dialog title.
     */
    protected void setValues() {
        moduleDialog.setTitle("Edit Module : " + module.name);
        nameField.setText(module.name);
        documentTextArea.setText(module.document);
    }

    /**
     * Writes the text of both widgets back into the module object itself, so every holder of that
     * module sees the new name and document.
     */
    protected void getValues() {
        moduleDialog.setTitle("Edit Module : " + module.name);
        module.name = nameField.getText();
        module.document = documentTextArea.getText();
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == okButton) {
            // Values are written before updateViews so the refreshed views show the edited name
            // and document; the dialog is closed last, which also removes it from the open-dialog
            // registry.
            getValues();
            module.model.updateViews();
            moduleDialog.windowClosing(null);
        }
        if (e.getSource() == applyButton) {
            getValues();
            // This branch keeps the dialog open: it writes the fields, clears the model's
            // startObserver, then refreshes the views.
            module.model.startObserver = null;
            module.model.updateViews();
        }
        if (e.getSource() == cancelButton) {
            moduleDialog.windowClosing(null);
        }
    }

    /**
     * Lays out a Name row above a Documentation label, with the documentation area filling the
     * centre inside a scroll pane; it keeps no state of its own.
     */
    static class BodyPanel extends JPanel {
        private final ObjModulePanel owner;
        public BodyPanel(final ObjModulePanel owner) {
            JPanel nameLabelPanel;
            JPanel docLabelPanel;

            this.owner = owner;
            setLayout(new BorderLayout());
            setBorder(new EmptyBorder(0, 0, 10, 0));

            nameLabelPanel = new JPanel();
            docLabelPanel = new JPanel(new BorderLayout());

            nameLabelPanel.setLayout(new BoxLayout(nameLabelPanel,
                    BoxLayout.X_AXIS));
            JPanel namePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            owner.nameField = new JTextField(20);
            namePanel.add(owner.nameField);
            nameLabelPanel.add(new JLabel("Name : "));
            nameLabelPanel.add(namePanel);

            docLabelPanel.add(new JLabel("Documentation :"), BorderLayout.WEST);

            owner.documentTextArea = new JTextArea();

            JPanel labelsPanel = new JPanel();
            labelsPanel.setLayout(new BoxLayout(labelsPanel, BoxLayout.Y_AXIS));
            labelsPanel.add(nameLabelPanel);
            labelsPanel.add(Box.createVerticalStrut(10));
            labelsPanel.add(docLabelPanel);

            add(labelsPanel, BorderLayout.NORTH);
            add(new JScrollPane(owner.documentTextArea), BorderLayout.CENTER);
        }
    }

}
