/*
 * Builds the form that edits one attribute: name, stereotype, type, visibility, initial value and
 * documentation. The constructor runs initializeControls and then registerListeners; the nested
 * BodyPanel creates the input controls, stores them in the owner's fields and fills them from the
 * attribute. On OK, actionPerformed copies the field values back into the attribute, resolves or
 * creates the chosen type in the model, refreshes the model's views, notifies the dialog's
 * listeners and closes the dialog. Cancel closes the dialog without writing anything.
 */
package visualizer.scd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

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

import visualizer.scd.data.object.ObjAttributeT;
import visualizer.scd.data.object.ObjTypeT;

/**
 * The GUI panel with input controls for modifying attribute information.
 */
public class ObjAttribPanel extends DefaultDialogPanel implements ActionListener {
    protected ObjAttribDialog attribDialog;
    protected ObjAttributeT attribute;

    // Input controls.
    protected JTextField nameField;
    protected JTextField stereotypeField;
    /**
     * Editable, so the user can enter a type name that is not yet in the model's type list.
     */
    protected JComboBox typeField;
    /**
     * Not editable: the user can pick only one of the four visibility strings added in BodyPanel.
     */
    protected JComboBox visibilityField;
    protected JTextField initValueField;
    protected JTextArea documentTextArea;
    protected JButton okButton;
    protected JButton cancelButton;
    
    /** 
     * The constructor creates the GUI contents based on the passed arguments.
     * @param attribDialog
     * @param attribute
     */
    public ObjAttribPanel(ObjAttribDialog attribDialog, ObjAttributeT attribute) {
        this.attribDialog = attribDialog;
        this.attribute = attribute;
        
        // Initialize the GUI user interface.
        initializeControls();
        
        // Add the listeners.
        registerListeners();
    }
    
    /** 
     * Initialize the GUI controls.
     */
    protected void initializeControls() {
        // Set the layout as BorderLayout.
        setLayout(new BorderLayout());
        
        // The title shows the attribute's name as it was when the dialog opened; actionPerformed
        // sets it again after an edit.
        attribDialog.setTitle("Edit Attribute : " + attribute.name);
        // Create the OK/Cancel button panel.
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        okButton = new JButton("Ok");
        cancelButton = new JButton("Cancel");
        buttonPanel.add(okButton);
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 1)));
        buttonPanel.add(cancelButton);
        
        // Pass the current panel as  the Body of the dialog.
        add(new BodyPanel(this), BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
    }
  
    /** 
     * Register for the action events on UI controls.
     */
    protected void registerListeners() {
        // Must run after initializeControls, which creates both buttons; the constructor keeps
        // that order.
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
    }
    
    /**
     * Listens for button press action events.
     */
    public void actionPerformed(ActionEvent ae) {
        if(ae.getSource() == okButton) {
            // Update is switched off while the attribute's fields and type are rewritten, and
            // switched back on before updateViews runs.
            attribute.model.setUpdate(false);
            attribute.name = nameField.getText();
            attribute.visibility = (String)visibilityField.getSelectedItem();
            attribute.stereotype = stereotypeField.getText();
            attribute.initValue = initValueField.getText();
            attribute.document = documentTextArea.getText();
            attribDialog.setTitle("Edit Attribute : " + attribute.name);
            
            
            // For an editable combo box this returns the typed text, even when it matches no list
            // entry.
            String str = (String)typeField.getSelectedItem();
            ObjTypeT type = attribute.model.findType(str);
            // An unknown name is added to the model and then looked up again. For example, typing
            // a new name that findType does not know adds it, and the second findType returns the
            // new type object, which the attribute then holds.
            if(type == null) {
                attribute.model.addType(str);
                type = attribute.model.findType(str);
            }
            attribute.type = type;
            attribute.model.setUpdate(true);
            // startObserver is cleared before updateViews is called.
            attribute.model.startObserver = null;
            attribute.model.updateViews();
            // Listeners get the OK event before windowClosing, so the dialog is still registered
            // while they run.
            attribDialog.actionDispatch(ae);
            attribDialog.windowClosing(null);
        }
        if(ae.getSource() == cancelButton) {
            // Cancel skips all writes, so the attribute keeps the values it had when the dialog
            // opened.
            attribDialog.windowClosing(null);
        }
    }

    /**
     * The class defines the contents of the Body panel in the dialog.
     */
    static class BodyPanel extends JPanel {
        /**
         * The owning panel, whose input-control fields this constructor assigns; the controls
         * exist only once this panel has been built.
         */
        private final ObjAttribPanel owner;

        /**
         * Constructor creates the components of UI for the panel.
         * @param owner the reference to the containing panel.
         */
        public BodyPanel(ObjAttribPanel owner) {
            this.owner = owner;
            setLayout(new BorderLayout());
            setBorder(new EmptyBorder(0, 0, 10, 0));
            
            // Create the name panel.
            JPanel namePanel = new JPanel();
            
            // Create the stereotype panel.
            JPanel stereotypePanel = new JPanel();
            
            // Create the visibility panel.
            JPanel visibilityPanel = new JPanel();
            
            // Create the documnetation panel.
            JPanel documentationPanel = new JPanel(new BorderLayout());
            
            namePanel.setLayout(new BoxLayout(namePanel, BoxLayout.X_AXIS));
            stereotypePanel.setLayout(new BoxLayout(stereotypePanel, BoxLayout.X_AXIS));
            visibilityPanel.setLayout(new BoxLayout(visibilityPanel, BoxLayout.X_AXIS));
            
            JPanel whichNamePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            owner.nameField = new JTextField(20);
            // Each control is filled from the attribute as it is created; unlike the association
            // panel, there is no separate setValues step.
            owner.nameField.setText(owner.attribute.name);
            whichNamePanel.add(owner.nameField);
            namePanel.add(new JLabel("Name : "));
            namePanel.add(whichNamePanel);
            
            JPanel whichStereotypePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            owner.stereotypeField = new JTextField(10);
            owner.stereotypeField.setText(owner.attribute.stereotype);
            whichStereotypePanel.add(owner.stereotypeField);
            
            JPanel whichTypePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            // Choices come from the names of the model's types, in the order the enumeration
            // returns them.
            Vector types = new Vector();
            Enumeration enumeration = owner.attribute.model.types.elements();
            while(enumeration.hasMoreElements()) {
                ObjTypeT type = (ObjTypeT)enumeration.nextElement();
                types.add(type.name);
            }
            owner.typeField = new JComboBox(types);
            whichTypePanel.add(owner.typeField);
            owner.typeField.setEditable(true);
            // Reads attribute.type.name, so the attribute must already have a type. Because the
            // combo box is editable, a name missing from the list is still shown as the selection.
            owner.typeField.setSelectedItem(owner.attribute.type.name);
            stereotypePanel.add(new JLabel("Stereo Type : "));
            stereotypePanel.add(whichStereotypePanel);
            stereotypePanel.add(new JLabel("Type : "));
            stereotypePanel.add(whichTypePanel);
            
            JPanel whichVisibilityPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            owner.visibilityField = new JComboBox();
            owner.visibilityField.addItem("public");
            owner.visibilityField.addItem("protected");
            owner.visibilityField.addItem("private");
            owner.visibilityField.addItem("implementation");
            // A non-editable JComboBox ignores a value that is not in its list, so an unknown
            // visibility leaves the first item, "public", selected.
            owner.visibilityField.setSelectedItem(owner.attribute.visibility);
            whichVisibilityPanel.add(owner.visibilityField);
            
            JPanel whichInitValuePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            owner.initValueField = new JTextField(10);
            owner.initValueField.setText(owner.attribute.initValue);
            whichInitValuePanel.add(owner.initValueField);
            
            visibilityPanel.add(new JLabel("Visibility : "));
            visibilityPanel.add(whichVisibilityPanel);
            visibilityPanel.add(new JLabel("Initial Value : "));
            visibilityPanel.add(whichInitValuePanel);
            
            documentationPanel.add(new JLabel("Documentation :"), BorderLayout.WEST);
            owner.documentTextArea = new JTextArea();
            owner.documentTextArea.setText(owner.attribute.document);
            
            // Stack the individual panels vertically at the top.
            JPanel topPanel = new JPanel();
            topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));
            topPanel.add(namePanel);
            // Stereotype and type share one row, and visibility and initial value share the next.
            topPanel.add(stereotypePanel);
            topPanel.add(visibilityPanel);
            topPanel.add(Box.createVerticalStrut(10));
            topPanel.add(documentationPanel);
            
            add(topPanel, BorderLayout.NORTH);
            
            // Add the documentation text area within a scroll pane.
            JScrollPane scrollPane = new JScrollPane(owner.documentTextArea);
            // The text area goes in the CENTER region, so it takes whatever space the rows above
            // leave free.
            add(scrollPane, BorderLayout.CENTER);
        }
    }    
}
