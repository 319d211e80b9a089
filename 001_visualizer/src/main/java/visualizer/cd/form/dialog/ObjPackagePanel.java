/*
 * Supplies the body of the package dialog: a name field and a documentation area, with Ok and
 * Cancel buttons below. BodyPanel creates the two input widgets on this panel, setValues then
 * copies the package's name and documentation into them, and Ok copies them back through
 * getValues, refreshes the model's views and closes the dialog; Cancel closes it without writing
 * anything.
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

import visualizer.cd.data.object.ObjPackageT;

class ObjPackagePanel extends DefaultDialogPanel implements ActionListener {
  protected ObjPackageDialog packageDialog;
  
  protected ObjPackageT objPackage;
  
  protected JTextField nameField;
  protected JTextArea documentTextArea;
  
  protected JButton applyButton, cancelButton, okButton;
  
  //constructor
  
  public ObjPackagePanel(ObjPackageDialog packageDialog, ObjPackageT objPackage) {
    this.packageDialog = packageDialog;
    this.objPackage = objPackage;
    
    // initializeControls creates the buttons that registerListeners subscribes to, so these two
    // calls cannot be swapped.
    initializeControls();
    registerListeners();
  }
  
  //methods
  
  protected void initializeControls() {
    setLayout(new BorderLayout());
    setBorder(new EmptyBorder(10,10,10,10)); //top,left,bottom,right
    
    //buttons
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
    okButton = new JButton("Ok");
    cancelButton = new JButton("Cancel");
    panel.add(okButton);
    panel.add(Box.createRigidArea(new Dimension(10,1)));
    panel.add(cancelButton);
    
    add(new BodyPanel(this), BorderLayout.CENTER);
    add(panel, BorderLayout.SOUTH);
    
    // setValues must follow the BodyPanel construction above, which is where nameField and
    // documentTextArea are created.
    setValues();
    nameField.requestFocus();
  }
  
  protected void registerListeners() {
    okButton.addActionListener(this);
    cancelButton.addActionListener(this);
  }
  
  protected void setValues() {
    packageDialog.setTitle("Edit Package : "+objPackage.name);
    nameField.setText(objPackage.name);
    documentTextArea.setText(objPackage.document);
  }
  
  protected void getValues() {
    packageDialog.setTitle("Edit Package : "+objPackage.name);
    objPackage.name  = nameField.getText();
    objPackage.document = documentTextArea.getText();
  }
  
  public void actionPerformed(ActionEvent event) {
    // Ok writes the fields into the package before updateViews so the views show the new values,
    // then closes the dialog, which also removes it from the open-dialog lists.
    if(event.getSource() == okButton) {
      getValues();
      objPackage.model.updateViews();
      packageDialog.windowClosing(null);
    }
    
    if(event.getSource() == applyButton) {
      getValues();
      objPackage.model.startObserver = null;
      objPackage.model.updateViews();
    }
    
    if(event.getSource() == cancelButton)
      packageDialog.windowClosing(null);
  }
  
  /** The body panel with the name field and the documentation area */
  static class BodyPanel extends JPanel {
    /**
     * Gets the name field and documentation area this panel creates; their contents are filled in
     * later by setValues.
     */
    private final ObjPackagePanel owner;
    
    //constructor
    
    public BodyPanel(ObjPackagePanel owner) {
      this.owner = owner;
      
      setLayout(new BorderLayout());
      setBorder(new EmptyBorder(0,0,10,0));
      
      JPanel panel = new JPanel();
      JPanel panel7 = new JPanel(new BorderLayout());
      
      panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
      
      JPanel panel8 = new JPanel(new FlowLayout(FlowLayout.LEFT));
      owner.nameField = new JTextField(20);
      panel8.add(owner.nameField);
      panel.add(new JLabel("Name : "));
      panel.add(panel8);
      
      //the documentation panel
      panel7.add(new JLabel("Documentation :"),BorderLayout.WEST);
      owner.documentTextArea = new JTextArea();
      
      JPanel panel9 = new JPanel();
      panel9.setLayout(new BoxLayout(panel9, BoxLayout.Y_AXIS));
      panel9.add(panel);
      panel9.add(Box.createVerticalStrut(10));
      panel9.add(panel7);
      
      add(panel9, BorderLayout.NORTH);
      // The documentation area takes the centre so it grows with the dialog, while the name row
      // stays at the top.
      add(new JScrollPane(owner.documentTextArea), BorderLayout.CENTER);
    }
  }
}
