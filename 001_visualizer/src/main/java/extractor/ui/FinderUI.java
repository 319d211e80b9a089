/*
 * Modal dialog where the user types finder method signatures and collects them in a Vector. On OK
 * the dialog pushes that Vector into the caller's finder list. ADD turns the name, return type and
 * parameter fields into one signature line and refreshes the on-screen list. OK hands the same
 * Vector to selectEB and closes the dialog. execute later passes that Vector and the primary-key
 * field to a HomeExtractor, so it relies on the fields that jbInit built.
 */
package extractor.ui;

import extractor.classToEjb.HomeExtractor;
import extractor.classToEjb.classToEntity.EntityBeanExtractor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import ui.ExtractResultsPanel;

public class FinderUI extends JDialog implements ListSelectionListener, ActionListener {
   JLabel jLabel1 = new JLabel();
   JTextField jTextField1 = new JTextField();
   JLabel jLabel2 = new JLabel();
   JTextField jTextField2 = new JTextField();
   JLabel jLabel3 = new JLabel();
   JTextField jTextField3 = new JTextField();
   JLabel jLabel4 = new JLabel();
   JTextField jTextField4 = new JTextField();
   JList jList1 = new JList();

   Border border1;
   JButton jButton1 = new JButton();
   JButton jButton2 = new JButton();
   JButton jButton3 = new JButton();

   /**
    * Holds the signatures added with ADD, in click order. The same object is shown in list, handed
    * to selectEB on OK and passed to makeFinderMethods in execute.
    */
   Vector v = new Vector();

   ExtractResultsPanel ejbName = null;
   JPanel textfieldPanel;
   JPanel rightPanel;
   JScrollPane listScrollPane; 
   JPanel buttonP;

   JList list;
   JButton addButton, okButton;
   JTextField metaInfos[];
   SelectEBClass selectEB;
   
   public FinderUI(JFrame callerFrame, ExtractResultsPanel eName, SelectEBClass se) 
   {   
     // The final true makes the dialog modal, so callerFrame takes no input while it is open.
     super(callerFrame,"Finder Method",true);
     ejbName = eName;
     selectEB = se;
     try 
     {
       jbInit();
     }catch(Exception e) 
     {
       e.printStackTrace();
     }
  }
  private void jbInit() throws Exception 
  {
    
    getContentPane().setLayout(new BorderLayout());    

    // Must be created before makeInputFields, which adds the four text fields to it. Reversing the
    // order would add them to a null panel.
    textfieldPanel = new JPanel(new GridLayout(0,1,0,10 ));
    textfieldPanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));      

    // All three builders must run before the content-pane adds below, which would otherwise
    // receive null components.
    makeInputFields();     // rightPanel
    makeList();            // listScrollPane 
    makeButton();          // buttonP
    
    getContentPane().add( rightPanel  , BorderLayout.NORTH );
    getContentPane().add( listScrollPane , BorderLayout.CENTER);
    getContentPane().add( buttonP , BorderLayout.SOUTH );

    addWindowListener(new WindowAdapter(){
           public void windowClosing(WindowEvent e)
           {
             dispose();
           }
    });

    setSize(500,500);
    // Because the dialog is modal, this call blocks until OK or the close box disposes it. The
    // constructor therefore returns only after the user is done.
    setVisible(true);
  }
void b_actionPerformed(ActionEvent e)
{
}
public void valueChanged(ListSelectionEvent e)
{
}

   void jButton1_actionPerformed(ActionEvent e) 
   {
      String li = "public "+jTextField2.getText()+" "+jTextField1.getText()+"(" + jTextField3.getText() +")" ;
      v.addElement(li);
      jList1.setListData(v);

   }
   public void execute()
   {
      // dicName is taken from EntityBeanExtractor's static field, so the home extractor uses
      // whatever that field holds when execute runs.
      HomeExtractor homeextractor = new HomeExtractor();
      // Index 3 is the fourth field, the one labelled as the primary key in makeInputFields.
      String primaryKey = metaInfos[3].getText();
      homeextractor.dicName = EntityBeanExtractor.dicName;
      homeextractor.makeFinderMethods(primaryKey,v);
      Vector resultExtractorEJB =  new Vector();
      resultExtractorEJB = ExpectedUI.sess;
   }   
   /**
    * Returns ExpectedUI's static sess, not anything built by this dialog.
    */
   public Vector getSession() {
      return ExpectedUI.sess;

   }
   private void makeInputFields()
   { 
      JPanel labelPanel;

      // Labels and fields sit in two single-column grids with the same gap, so row i of each lines
      // up: 0 is the name, 1 the return type, 2 the parameters and 3 the primary key.
      labelPanel = new JPanel( new GridLayout(0,1,0,10) );
      labelPanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10) );

      JLabel metaInfoLabels[]; 


      metaInfoLabels = new JLabel[4];
      metaInfoLabels[0] = new JLabel("finder method name :  ");
      metaInfoLabels[1] = new JLabel("return type :  ");
      metaInfoLabels[2] = new JLabel("parameters :  ");
      metaInfoLabels[3] = new JLabel("primary key :  ");

      labelPanel.add(metaInfoLabels[0]);
      labelPanel.add(metaInfoLabels[1]);
      labelPanel.add(metaInfoLabels[2]);
      labelPanel.add(metaInfoLabels[3]);


      metaInfos = new JTextField[4];
      metaInfos[0] = new JTextField(10);
      metaInfos[1] = new JTextField(10);
      metaInfos[2] = new JTextField(10);
      metaInfos[3] = new JTextField(10);



      textfieldPanel.add(metaInfos[0]);
      textfieldPanel.add(metaInfos[1]);
      textfieldPanel.add(metaInfos[2]);
      textfieldPanel.add(metaInfos[3]);

      rightPanel = new JPanel(new BorderLayout());
      rightPanel.add(labelPanel, BorderLayout.WEST);
      rightPanel.add(textfieldPanel, BorderLayout.CENTER);    
      rightPanel.setBorder(BorderFactory.createTitledBorder("Finder method : "));
   }
   
   private void makeList()
   {
      DefaultListModel listModel = new DefaultListModel();

      list = new JList(listModel);
      list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      list.setSelectedIndex(0);
      list.addListSelectionListener(this); //클릭이벤트 처리함 

      listScrollPane = new JScrollPane(list);

   }
    private void makeButton()
    {     
    
      buttonP = new JPanel( new FlowLayout());

      addButton = new JButton("ADD");
      okButton  = new JButton("OK");    

      addButton.addActionListener(this);
      okButton.addActionListener(this); 
    
      buttonP.add(addButton);
      buttonP.add( okButton   );
     
    }
    public void actionPerformed(ActionEvent e) 
    {
      // Both buttons share this listener, so the event source picks the branch.
      if(e.getSource() == addButton){
         System.out.println("I'm an addBtn");
         // For example, name findByName, return type Collection and parameters String name give
         // public Collection findByName(String name).
         String li = "public "+metaInfos[1].getText()+" "+metaInfos[0].getText()+"(" + metaInfos[2].getText() +")" ;
         v.addElement(li);
         list.setListData(v);
      } 
      else if (e.getSource() == okButton)
     
      { System.out.println("I'm an okBtn");
        // Gives the collected signatures to the caller's finder list before closing. With no ADD
        // clicks the list receives an empty Vector.
        selectEB.finderList.setListData(v);
        dispose();
      }

    }


}
