/*
 * A panel where the user picks a class from a combo box and gets suggested bean, home and
 * remote-interface names, with each pick recorded as a '|'-separated string. The constructor turns
 * the session Vector into combo items with a prompt first and builds the absolute layout. The
 * combo's action listener fills the three text fields and appends the record to v. execute later
 * merges the bean names held in the static lists of EMetaforUI and SEMetaforUI, hands them to the
 * results panel's setTreeNode, and shows a completion dialog.
 */
package extractor.ui;

import extractor.classToEjb.classToEntity.EMetaforUI;
import extractor.classToEjb.classToSession.SEMetaforUI;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ui.ExtractResultsPanel;

public class SeInputUI extends JPanel {
  JPanel contentPane;
  String[] patternExamples = null;
  JComboBox jComboBox1 = null;
  JTextField jTextField1 = new JTextField(20);
  JTextField jTextField2 = new JTextField(20);
  JTextField jTextField3 = new JTextField(20);
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JButton jButton1 = new JButton();
  JButton jButton2 = new JButton();
  ExtractResultsPanel ejbName = null;
  Vector v = new Vector();
  
  public SeInputUI(Vector session, ExtractResultsPanel ejbName) {
	// Slot 0 is the prompt and the following slots hold classes; the array has at least ten slots
	// and unused slots stay null. When session is empty, slot 0 is never filled and every item is null.
	String[] tmpString = new String[Math.max(10, session.size() + 1)];
	 for(int i=0; i< session.size();i++) {
		 // Example: session [Account, Order] gives ten slots (the prompt, Account, Order and seven
		 // nulls), while 12 classes give 13 slots.
		 tmpString[0] = "Select me !!!";
		 tmpString[i+1] = (String)session.get(i);
	 }
	 this.patternExamples = tmpString;  
	 this.ejbName =  ejbName;
	 jComboBox1 = new JComboBox(patternExamples);
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {
    // With a null layout, each component below is placed only by its setBounds rectangle.
    this.setLayout(null);
    
    
    jComboBox1.setBounds(new Rectangle(173, 75, 245, 33));
    jComboBox1.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        jComboBox1_actionPerformed(e);
      }
    });
    jTextField1.setBounds(new Rectangle(173, 147, 247, 35));
    jTextField2.setBounds(new Rectangle(190, 211, 228, 36));
    jTextField3.setBounds(new Rectangle(189, 274, 228, 36));
    jLabel1.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
    jLabel1.setToolTipText("");
    jLabel1.setText("Select a class :");
    jLabel1.setBounds(new Rectangle(60, 74, 109, 36));
    jLabel2.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
    jLabel2.setText("Bean name : ");
    jLabel2.setBounds(new Rectangle(70, 151, 101, 31));
    jLabel3.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
    jLabel3.setText("Home interface name : ");
    jLabel3.setBounds(new Rectangle(19, 220, 164, 27));
    jLabel4.setFont(new java.awt.Font("Dialog", Font.BOLD, 14));
    jLabel4.setText("Remote interface name : ");
    jLabel4.setBounds(new Rectangle(14, 273, 192, 40));
    jButton1.setText("OK");
    jButton1.setBounds(new Rectangle(127, 362, 88, 33));
    add(jTextField1, null);
    add(jTextField2, null);
    add(jTextField3, null);
    add(jComboBox1, null);
    add(jLabel4, null);
    add(jLabel3, null);
    add(jLabel1, null);
    add(jLabel2, null);
  }
 
    void jComboBox1_actionPerformed(ActionEvent e) {
    String tmp = null;
    int p;
    String selectedStatement;
    selectedStatement = (String)jComboBox1.getSelectedItem();
    // Example: selecting Account fills AccountBean, AccountHome and Account. A null slot gives
    // text such as "nullBean", because string concatenation prints null.
    jTextField1.setText(selectedStatement + "Bean");
    jTextField2.setText(selectedStatement + "Home");
    jTextField3.setText(selectedStatement);
    p = jComboBox1.getSelectedIndex();
    System.out.println("p = " + p);
    // record the selection as "class|bean|home|remote"
    tmp = (String)jComboBox1.getItemAt(p);
    tmp += "|" + jTextField1.getText() + "|" + jTextField2.getText() + "|" + jTextField3.getText();
    // Every selection change appends a record and nothing removes one, so picking the same class
    // twice leaves two identical entries.
    v.addElement(tmp);
  }
	  
  public void execute() {
	    System.out.println(v);
	    String tmp;
	    for(int i=0;i<v.size();i++) {
	    	tmp = (String)v.get(i);
	    }
	    System.out.println("EMetaforUI.beanName = " + EMetaforUI.beanName);
	    System.out.println("SEMetaforUI.beanName = " + SEMetaforUI.beanName);
	    System.out.println("SEMetaforUI.homeName = " + SEMetaforUI.homeName);
	    Vector ejbname = new Vector();
	    
	    // Entity-bean names come first, then session-bean names. Both come from static lists
	    // shared with those classes, so their contents at call time decide the tree.
	    for(int i=0;i<EMetaforUI.beanName.size();i++) {
	    	ejbname.add(EMetaforUI.beanName.get(i));
	    }
	   
	    for(int i=0;i<SEMetaforUI.beanName.size();i++) {
	    	ejbname.add(SEMetaforUI.beanName.get(i));
	    }
	    // ejbName must be non-null here, since it is set only from the constructor argument.
	    ejbName.setTreeNode(ejbname); 
	    
	    JOptionPane.showMessageDialog(this,"Session bean 추출을 완료합니다!", "Message",JOptionPane.INFORMATION_MESSAGE);
  }
}
