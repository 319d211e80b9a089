/*
 * Shows a frame for editing one extracted method: its name, its return type, and an ordered list
 * of "type name" parameter entries. The constructor fills the list from the MethodInfoNode and
 * wires inner listeners. These listeners reorder entries, open a small popup to add or replace an
 * entry, and rebuild the method on OK. OK hands the edited values to a new MethodExtractor and
 * rewrites the shared tree node's label with the generated heading. It then records a new
 * MethodInfoNode under that label in the shared table and tells the tree model the node changed.
 * Cancel only hides the frame.
 */
package extractor.ui.EXmethodUI;

import extractor.extractMethod.MethodExtractor;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import parser.ServletParser.library.MethodInfoNode;
import parser.ServletParser.library.ParameterInfo;

public class EXmethodUI extends JFrame implements ListSelectionListener{
     private JList list;
     private DefaultListModel listModel;

     private static final String moveupString = "Move Up";
     private static final String movedownString = "Move Down";
     private static final String setString = "Set Parameter";
     private JButton moveupButton;
     private JButton movedownButton;
     private JButton setButton;
     private JTextField methodField;
     private JTextField returnField;
    /**
     * Built fresh on each OK, so no extractor state carries from one OK to the next.
     */
    MethodExtractor me=null;

    /**
     * The popup and text field from the most recent Set Parameter click; the Add, Edit and Cancel
     * listeners act on whichever pair was made last.
     */
    JFrame editPara=null;
    JTextField jfPara =null;

    /**
     * The tree node that shows the method; OK writes the changed heading into it.
     */
    DefaultTreeModel treeModel;
    DefaultMutableTreeNode methodNode;
    /**
     * The method of each tree label; OK adds the changed method under its new label.
     */
    Hashtable methods;

     /**
      * Stores the tree model, node and table that OK later updates. It copies each parameter into
      * the list as "type name", walking the parameter collection with getFirst/getNext until it
      * yields null. It then lays out the name box, the parameter list with its buttons, the return
      * box and the OK/Cancel row.
      */
     public EXmethodUI (MethodInfoNode method, DefaultTreeModel treeModel, DefaultMutableTreeNode methodNode, Hashtable methods){

          super("Extract Method");
          listModel = new DefaultListModel();
          this.treeModel = treeModel;
          this.methodNode = methodNode;
          this.methods = methods;
          for (ParameterInfo p = method.getParameters().getFirst(); p != null; p = method.getParameters().getNext())
              listModel.addElement(p.getType() + " " + p.getName());

          TitledBorder jBorder = new TitledBorder(
			        BorderFactory.createEtchedBorder(),
			        "Method Name");
	  jBorder.setTitleFont(new Font("SansSerif",Font.BOLD,13));
	  methodField = new JTextField(method.getName(), 30);				//built method name box
	  JPanel jp = new JPanel();
	  jp.add(methodField);
	  jp.setBorder(jBorder);

          list = new JList(listModel);
          list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
          // Row 0 is selected before this frame registers as listener, so valueChanged does not
          // run for it and Move Down starts enabled.
          list.setSelectedIndex(0);
          list.addListSelectionListener(this);

          JScrollPane listScrollPane = new JScrollPane(list);

          moveupButton = new JButton(moveupString);
          moveupButton.setActionCommand(moveupString);
          moveupButton.addActionListener(new MoveUpListener());

          movedownButton = new JButton(movedownString);
          movedownButton.setActionCommand(movedownString);
          movedownButton.addActionListener(new MoveDownListener());

          setButton = new JButton(setString);
          setButton.setActionCommand(setString);
          setButton.addActionListener(new SetNameListener());

          JLabel label = new JLabel();

          String name = listModel.isEmpty() ? "" : listModel.getElementAt(list.getSelectedIndex()).toString();

          Container pane1 = new JPanel();
          pane1.setLayout(new GridLayout(5,1,10,7));
          pane1.add(label);
          pane1.add(moveupButton);
          pane1.add(movedownButton);
          pane1.add(setButton);
 
 
         JPanel rightPanel = new JPanel(new BorderLayout());
	 rightPanel.add(listScrollPane, BorderLayout.CENTER);
	 rightPanel.add(pane1, BorderLayout.EAST);
         TitledBorder jBorder2 = new TitledBorder(
			        BorderFactory.createEtchedBorder(),
			        "Parameters");
	  jBorder2.setTitleFont(new Font("SansSerif",Font.BOLD,13));
	  rightPanel.setBorder(jBorder2);

	  TitledBorder jBorder3 = new TitledBorder(
			        BorderFactory.createEtchedBorder(),
			        "Return Value");
	  jBorder3.setTitleFont(new Font("SansSerif",Font.BOLD,13));
	  returnField = new JTextField(method.getType(), 30);				//build return value
	  JPanel jp3 = new JPanel();
	  jp3.add(returnField);
	  jp3.setBorder(jBorder3);

	  final JButton okButton = new JButton("OK");
	  final JButton cancelButton = new JButton("Cancel");

   	  okButton.addActionListener(new OKListener());
	  cancelButton.addActionListener(new CancelListener());

	  Container panel2 = new JPanel();
	  panel2.add(okButton);
	  panel2.add(cancelButton);

	  Container panel1 = new JPanel();
	  panel1.setLayout(new BorderLayout());

	  panel1.add(jp, BorderLayout.NORTH);
	  panel1.add(rightPanel, BorderLayout.CENTER);

   	  Container pane = getContentPane();
	  pane.setLayout(new BorderLayout());

	  pane.add(panel1,BorderLayout.NORTH);
	  pane.add(jp3, BorderLayout.CENTER);
	  pane.add(panel2, BorderLayout.SOUTH);
      }
    /**
     * Swaps the selected entry with the one above by removing it, reinserting it one slot earlier
     * and reselecting it, so repeated clicks keep moving the same entry. Example: with [int a,
     * String b, long c] and row 2 selected, the list becomes [int a, long c, String b] with row 1
     * selected. Row 0 or no selection leaves the list unchanged.
     */
    class MoveUpListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
          int index = list.getSelectedIndex();
	  if (index == 0 || index == -1) { //no selected element or first elem selected
          }else{
            String para = (String)listModel.getElementAt(index);
            listModel.removeElementAt(index);
	    listModel.insertElementAt(para, index - 1);
	    list.setSelectedIndex(index - 1);
	  }
      }
    }
    /**
     * Mirror of MoveUpListener one slot down; the last row or no selection does nothing, and on an
     * empty list both tests meet at -1.
     */
    class MoveDownListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        int index = list.getSelectedIndex();
        if (index == listModel.getSize() - 1 || index == -1) {
        }else{
          String para = (String)listModel.getElementAt(index);
          listModel.removeElementAt(index);
	  listModel.insertElementAt(para, index + 1);
	  list.setSelectedIndex(index + 1);
        }
      }
    }

   //END MoveDownListener

    class OKListener implements ActionListener {
      /**
       * Collects the entries in list order, so the move buttons decide parameter order, and pushes
       * the rebuilt method to the tree and table; the frame stays open.
       */
      public void actionPerformed(ActionEvent e) {
         Enumeration m = listModel.elements();
         // At least 10 slots; numb counts the filled ones and is passed along with the array, and
         // the remaining slots stay null.
         String [] para = new String[Math.max(10, listModel.getSize())];
         int numb = 0;

         me = new MethodExtractor();

         String mName = methodField.getText();
         me.setMethodName(mName);

         while (m.hasMoreElements()) {
	        para[numb] = (String)m.nextElement();
	        numb ++;
           }
           me.setPara(para,numb);

         String returnV = returnField.getText();
         me.setReturnValue(returnV);
         // the tree shows the class the method came from, then the changed heading
         String label = methodNode.toString();
         // Example: label "Class.method()" keeps "Class." and gets the makeMethod heading
         // appended; a label with no dot gives indexOf -1, so nothing is kept but the heading.
         methodNode.setUserObject(label.substring(0, label.indexOf('.') + 1) + me.makeMethod());
         // under that heading the bean's row and this frame find the method as changed
         MethodInfoNode changed = new MethodInfoNode(mName);
         changed.setType(returnV);
         // Each entry is split at its last space: "java.util.List items" gives type
         // "java.util.List" and name "items"; an entry with no space gets an empty type and the
         // whole text as name.
         for (int i = 0; i < numb; i++)
             changed.getParameters().insert(new ParameterInfo(para[i].substring(0, Math.max(0, para[i].lastIndexOf(' '))),
                     para[i].substring(para[i].lastIndexOf(' ') + 1)));
         methods.put(methodNode.getUserObject(), changed);
         // Without this the tree keeps painting the old label, because setUserObject on the node
         // fires no model event.
         treeModel.nodeChanged(methodNode);
      }
    }

    class CancelListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
	// Only hides the frame; the tree node and table keep whatever an earlier OK wrote.
	EXmethodUI.this.setVisible(false);
      }
    }

   /**
    * Opens a new small frame on each click, with a text field prefilled from the selected entry
    * and Add, Edit and Cancel buttons; editPara and jfPara hold them for those buttons' listeners.
    */
   class SetNameListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
         int index = list.getSelectedIndex();

         editPara = new JFrame();
         // like this frame, it must take input while the wizard is modal
         editPara.setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
         Container editPanel = new JPanel();
         jfPara = new JTextField(20);
         Container buttonPanel = new JPanel();

         final JButton addButton = new JButton("Add");
         final JButton editButton = new JButton("Edit");
	 final JButton cancelButton = new JButton("Cancel");

          jfPara.setText((String)list.getSelectedValue());

          editPanel.add(jfPara, BorderLayout.NORTH);
          addButton.addActionListener(new addBListener());
          editButton.addActionListener(new editBListener());
	  cancelButton.addActionListener(new cancelBListener());

	  buttonPanel.add(addButton);
	  buttonPanel.add(editButton);
	  buttonPanel.add(cancelButton);

          editPara.getContentPane().setLayout(new BorderLayout());
	  editPara.getContentPane().add(editPanel, BorderLayout.NORTH);
	  editPara.getContentPane().add(buttonPanel, BorderLayout.CENTER);
          editPara.pack();
          editPara.setVisible(true);

      }
    }

    class addBListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        // Appends the typed text as a new last entry whether or not a row is selected.
        listModel.addElement(jfPara.getText());
        editPara.dispose();
      }
    }

    class editBListener implements ActionListener {
       public void actionPerformed(ActionEvent e) {
         // The index is read when Edit is pressed, so if the selection moved while the popup was
         // open, the newly selected row is the one replaced.
         int index = list.getSelectedIndex();
         if (index != -1) {
           listModel.setElementAt(jfPara.getText(),index);
         }
         editPara.dispose();
        }
    }

    class cancelBListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
	editPara.dispose();
      }
    }

    /**
     * Only Move Down follows the selection and is disabled when nothing is selected; Move Up stays
     * enabled and relies on its own -1 check.
     */
    public void valueChanged(ListSelectionEvent e) {

       	if (!e.getValueIsAdjusting()) {
            if (list.getSelectedIndex() == -1) {
		movedownButton.setEnabled(false);		
           }else{

	    movedownButton.setEnabled(true);
	    String name = list.getSelectedValue().toString();
           }
	}
     }
     /**
      * Runs the frame alone with a sample node labelled "Class.method()" and an empty table;
      * closing the window ends the JVM.
      */
     public static void main(String[] args) {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode("Class.method()");
		final EXmethodUI f = new EXmethodUI(new MethodInfoNode("method"), new DefaultTreeModel(node), node, new Hashtable());
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				System.exit(0);
			}
		});
		f.pack();
		f.setVisible(true);
     }
}
