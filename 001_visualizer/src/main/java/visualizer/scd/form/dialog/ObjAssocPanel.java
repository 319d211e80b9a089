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

import visualizer.scd.data.object.ObjAssociationT;

/**
 * The GUI panel with input controls for modifying  association information.
 */
public class ObjAssocPanel extends DefaultDialogPanel implements ActionListener {
    /**
     * The dialog is kept so this panel can retitle it and close it through windowClosing when a
     * button is pressed.
     */
    protected ObjAssocDialog assocDialog;
    /**
     * The association is edited in place. Only getValues writes to it, and only the OK button
     * calls getValues, so Cancel leaves it unchanged.
     */
    protected ObjAssociationT association;
    
    // Input controls.
    protected JTextField nameField;
    protected JTextField stereotypeField;
    protected JTextField role1Field;
    protected JTextField role2Field;
    protected JComboBox role1MultiField;
    protected JComboBox role2MultiField;
    protected JComboBox role1VisibilityField;
    protected JComboBox role2VisibilityField;
    protected JTextArea documentTextArea;
    protected JButton cancelButton;
    protected JButton okButton;
    
    /** 
     * The constructor creates the GUI contents based on the passed arguments.
     * @param assocDialog
     * @param association
     */
    public ObjAssocPanel(ObjAssocDialog assocDialog, ObjAssociationT association) {
        // Both references must be set before initializeControls runs, because it reads the
        // association and retitles the dialog.
        this.assocDialog = assocDialog;
        this.association = association;
        
        // Initialize the GUI user interface.
        initializeControls();
        
        // Add the listeners.
        registerListeners();
    }
    
    /** 
     * Initialize the GUI controls.
     */
    protected void initializeControls() {
        // Set the Border layout.
        setLayout(new BorderLayout());
        // Leaves a 10-pixel margin on all four sides.
        setBorder(new EmptyBorder(10, 10, 10, 10));
        
        // Create the OK/Cancel button panel.
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        okButton = new JButton("Ok");
        cancelButton = new JButton("Cancel");
        buttonPanel.add(okButton);
        // Fixed 10-pixel gap between the two buttons.
        buttonPanel.add(Box.createRigidArea(new Dimension(10, 1)));
        buttonPanel.add(cancelButton);
        
        // BodyPanel creates every input control and stores it in this panel's fields. It must be
        // built before setValues, which would otherwise find those fields null.
        add(new BodyPanel(this), BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
        
        setValues();
        nameField.requestFocus();
    }
    
    /** 
     * Register for the action events on UI controls.
     */
    protected void registerListeners() {
        okButton.addActionListener(this);
        cancelButton.addActionListener(this);
    }
    
    /** 
     * Set the fields with the association data.
     */
    protected void setValues() {
        // Copies the association into the controls. For a name of "owns" the title reads "Edit
        // association : owns".
        nameField.setText(association.name);
        stereotypeField.setText(association.stereotype);
        role1Field.setText(association.role1.role);
        role2Field.setText(association.role2.role);
        // The cardinality boxes are editable, so a stored value outside the four listed choices
        // still shows as text.
        role1MultiField.setSelectedItem(association.role1.multiplicity);
        role2MultiField.setSelectedItem(association.role2.multiplicity);
        // The visibility boxes are not editable. A non-null value not among their four choices
        // leaves the current selection, the first item added, "public".
        role1VisibilityField.setSelectedItem(association.role1.visibility);
        role2VisibilityField.setSelectedItem(association.role2.visibility);
        documentTextArea.setText(association.document);
        assocDialog.setTitle("Edit association : " + association.name);
    }
    
    /** 
     * Store the field values into the association data.
     */
    public void getValues() {
        // Mirrors setValues field for field. The title is refreshed so it shows the possibly
        // changed name.
        association.name = nameField.getText();
        association.stereotype = stereotypeField.getText();
        association.role1.role = role1Field.getText();
        association.role2.role = role2Field.getText();
        // Entries typed into an editable combo box come back as a String, so the cast also holds
        // for custom cardinalities.
        association.role1.multiplicity = (String)role1MultiField.getSelectedItem();
        association.role2.multiplicity = (String)role2MultiField.getSelectedItem();
        association.role1.visibility = (String)role1VisibilityField.getSelectedItem();
        association.role2.visibility = (String)role2VisibilityField.getSelectedItem();
        association.document = documentTextArea.getText();
        assocDialog.setTitle("Edit association : " + association.name);
    }
    
    /**
     * The class defines the contents of the Body panel in the dialog.
     */
    static class BodyPanel extends JPanel {
        /**
         * This nested class reaches the controls only through this owner. The owner's control
         * fields stay null until this constructor assigns them.
         */
        private final ObjAssocPanel owner;
        
        /**
         * Constructor creates the components of UI for the panel.
         */
        public BodyPanel(ObjAssocPanel owner) {
            this.owner = owner;
            setLayout(new BorderLayout());
            setBorder(new EmptyBorder(0, 0, 10, 0));
            
            // Create the panel for arranging name field.
            JPanel namePanel = new JPanel();
            
            // Create the panel for arranging the fields.
            JPanel stereotypePanel = new JPanel();
            
            // Create the panel for arranging role data.
            JPanel rolePanel = new JPanel();
            
            // Create the panel for arranging cardinality data.
            JPanel cardinalityPanel = new JPanel();
            
            // Create the panel for arranging the visibility data.
            JPanel visibilityPanel = new JPanel();
            
            // Create the panel for arranging the documentaion data.
            JPanel documentationPanel = new JPanel(new BorderLayout());
            
            // Set the X_AXIS layout for all the panels.
            namePanel.setLayout(new BoxLayout(namePanel, BoxLayout.X_AXIS));
            stereotypePanel.setLayout(new BoxLayout(stereotypePanel, BoxLayout.X_AXIS));
            rolePanel.setLayout(new BoxLayout(rolePanel, BoxLayout.X_AXIS));
            cardinalityPanel.setLayout(new BoxLayout(cardinalityPanel, BoxLayout.X_AXIS));
            visibilityPanel.setLayout(new BoxLayout(visibilityPanel, BoxLayout.X_AXIS));
            
            // Create the panel for arranging the name data.
            JPanel whichNamePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            whichNamePanel.add(owner.nameField = new JTextField(20));
            namePanel.add(new JLabel("Name : "));
            namePanel.add(whichNamePanel);
            
            // Create the panel for arranging the stereotype fields.
            JPanel whichStereotypePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            whichStereotypePanel.add(owner.stereotypeField = new JTextField(10));
            stereotypePanel.add(new JLabel("Stereo Type : "));
            stereotypePanel.add(whichStereotypePanel);
            
            // Create the panel for arranging role fields.
            JPanel whichRole1Panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            whichRole1Panel.add(owner.role1Field = new JTextField(10));
            JPanel whichRole2Panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            whichRole2Panel.add(owner.role2Field = new JTextField(10));
            rolePanel.add(new JLabel("Role A : "));
            rolePanel.add(whichRole1Panel);
            rolePanel.add(new JLabel("Role B : "));
            rolePanel.add(whichRole2Panel);
            
            // Create the panel for arranging cardinality fields.
            JPanel whichRole1MultiPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            // Editable, so cardinalities other than these four can be typed in.
            owner.role1MultiField = new JComboBox();
            owner.role1MultiField.setEditable(true);
            owner.role1MultiField.addItem("1");
            owner.role1MultiField.addItem("0,1");
            owner.role1MultiField.addItem("0+");
            owner.role1MultiField.addItem("1+");
            whichRole1MultiPanel.add(owner.role1MultiField);
            
            JPanel whichRole2MultiPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            owner.role2MultiField = new JComboBox();
            owner.role2MultiField.setEditable(true);
            owner.role2MultiField.addItem("1");
            owner.role2MultiField.addItem("0,1");
            owner.role2MultiField.addItem("0+");
            owner.role2MultiField.addItem("1+");
            whichRole2MultiPanel.add(owner.role2MultiField);
            
            cardinalityPanel.add(new JLabel("Cardinality A : "));
            cardinalityPanel.add(whichRole1MultiPanel);
            cardinalityPanel.add(new JLabel("Cardinality B : "));
            cardinalityPanel.add(whichRole2MultiPanel);
            
            // Create the panels for arranging visibility fields.
            JPanel whichRole1VisibilityPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            // Not editable, so only these four visibilities can be picked.
            owner.role1VisibilityField = new JComboBox();
            owner.role1VisibilityField.addItem("public");
            owner.role1VisibilityField.addItem("protected");
            owner.role1VisibilityField.addItem("private");
            owner.role1VisibilityField.addItem("implementation");
            
            whichRole1VisibilityPanel.add(owner.role1VisibilityField);
            
            JPanel whichRole2VisibilityPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            owner.role2VisibilityField = new JComboBox();
            owner.role2VisibilityField.addItem("public");
            owner.role2VisibilityField.addItem("protected");
            owner.role2VisibilityField.addItem("private");
            owner.role2VisibilityField.addItem("implementation");
            
            whichRole2VisibilityPanel.add(owner.role2VisibilityField);
            
            visibilityPanel.add(new JLabel("Visibility A : "));
            visibilityPanel.add(whichRole1VisibilityPanel);
            visibilityPanel.add(new JLabel("Visibility B : "));
            visibilityPanel.add(whichRole2VisibilityPanel);
            
            // Create the panel for arranging the documentation fields.
            documentationPanel.add(new JLabel("Documentation :"), BorderLayout.WEST);
            owner.documentTextArea = new JTextArea();
            
            // Construct the actual panel out of the constructed individual panel.
            JPanel topPanel = new JPanel();
            topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));
            topPanel.add(namePanel);
            topPanel.add(stereotypePanel);
            topPanel.add(rolePanel);
            topPanel.add(cardinalityPanel);
            topPanel.add(visibilityPanel);
            topPanel.add(Box.createVerticalStrut(10));
            topPanel.add(documentationPanel);
            
            // The labelled rows sit at the top at their preferred height. The scroll pane in the
            // centre takes any extra space when the dialog grows.
            add(topPanel, BorderLayout.NORTH);
            JScrollPane scrollPane = new JScrollPane(owner.documentTextArea);
            add(scrollPane, BorderLayout.CENTER);
        }
        
    }
    
    /**
     * Listens for button press action events.
     */
    public void actionPerformed(ActionEvent ae) {
        // The two checks are separate, but an event has one source, so at most one branch runs.
        if(ae.getSource() == okButton) {
            // Values are stored and startObserver cleared before updateViews, so the refresh sees
            // the edited data.
            getValues();
            association.model.startObserver = null;
            association.model.updateViews();
            // Both buttons close through windowClosing with no window event passed.
            assocDialog.windowClosing(null);
        }
        if(ae.getSource() == cancelButton) {
            assocDialog.windowClosing(null);
        }
    }
}
