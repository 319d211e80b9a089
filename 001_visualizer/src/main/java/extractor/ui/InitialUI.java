/*
 * Panel that lists classes read from the t_classx table as a one-level tree and, on execute, sorts
 * the user's selection into entity and session groups. jbInit queries every class name and every
 * class whose clss_prnt is HttpServlet, drops the latter and shows the rest as leaves under a
 * fixed root. execute gathers the last component of each selected path and calls getEntityValues,
 * which reads sql_id values from the insert, delete, update and select query tables. A selected
 * class named by any insert, delete or update row goes to entity. Otherwise, one named by a select
 * row goes to session, and the rest are dropped.
 */
package extractor.ui;

import Database.DBConnection;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

import ui.ExtractResultsPanel;

public class InitialUI extends JPanel {
   BorderLayout borderLayout1 = new BorderLayout();


   JPanel jPanel1 = new JPanel();
   JTree jTree1 = null;
   JButton jButton1 = new JButton();
   JButton jButton2 = new JButton();
   JLabel jLabel1 = new JLabel();
   JLabel jLabel2 = new JLabel();

   /**
    * A single connection object serves every statement in jbInit and getEntityValues.
    */
   DBConnection db = new DBConnection();

   /**
    * Both stay null until execute runs with something selected, and each such run replaces them
    * with new Vectors.
    */
   Vector entity = null;
   Vector session = null;


   ExtractResultsPanel ejbName = null;

   public InitialUI(ExtractResultsPanel eName) {


     ejbName = eName;
    try
    {
      jbInit();
    }  catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {


      Vector classNames = new Vector();
      Vector servletNames = new Vector();

      // Separate statements are needed because both queries run before either result set is read,
      // and re-executing one JDBC Statement closes its earlier ResultSet.
      Statement stmt = db.createStatement();
      Statement stmt1 = db.createStatement();
      System.out.println(stmt);
      try
      {

      ResultSet rs = stmt.executeQuery("select clss_name from t_classx");
      ResultSet rs1 = stmt1.executeQuery("select clss_name from t_classx where clss_prnt = 'HttpServlet'");

      while (rs.next())
      {
        String str = rs.getString("clss_name");
        System.out.println(str);
        classNames.addElement(str);
      }

      while (rs1.next())
      {
        String str = rs1.getString("clss_name");
        System.out.println(str);
        servletNames.addElement(str);
      }
      }
      finally
      {
        DBConnection.closeQuietly(stmt, stmt1);
      }

     // servlets are not offered as targets
     for(int i =0; i < servletNames.size(); i++)
     {
       // Vector.remove drops only the first equal entry, so a servlet name listed twice in
       // t_classx would stay once.
       classNames.remove(servletNames.get(i));
     }

     // The root label is itself selectable. execute passes it on like a class name, and
     // getEntityValues drops it unless a query row names a class with that exact text.
     DefaultMutableTreeNode root = new DefaultMutableTreeNode("Target classes");

      createNodes(root, classNames);
      jTree1 = new JTree(root);

      DefaultTreeSelectionModel dtsm = new DefaultTreeSelectionModel();
      dtsm.setSelectionMode(DefaultTreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);

      DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
      // The image path is resolved relative to the working directory.
      renderer.setLeafIcon (new ImageIcon("images/class.gif"));
      jTree1.setCellRenderer(renderer);

      this.setLayout(borderLayout1);
      this.addMouseListener(new InitialUI_this_mouseAdapter(this));
      // With a null layout, the setBounds rectangles below fix each component's position and size.
      jPanel1.setLayout(null);

      jTree1.setBounds(new Rectangle(57, 62, 337, 258));
      jTree1.addTreeSelectionListener(new InitialUI_jTree1_treeSelectionAdapter(this));
      jLabel1.setFont(new Font("Serif", Font.BOLD, 20));
      jLabel1.setToolTipText("");
      jLabel1.setText("Target Classes : ");
      jLabel1.setBounds(new Rectangle(57, 26, 234, 31));
      jLabel2.setFont(new Font("Serif", Font.PLAIN, 18));
      jLabel2.setText("Please select some classes!!");
      jLabel2.setBounds(new Rectangle(59, 335, 261, 27));
      this.add(jPanel1, BorderLayout.CENTER);
      jPanel1.add(jTree1, null);
      jPanel1.add(jLabel1, null);
      jPanel1.add(jLabel2, null);
   }
      private void createNodes (DefaultMutableTreeNode root, Vector classNames)
      {
        DefaultMutableTreeNode branch = null, leaf = null;

        for(int i=0 ; i< classNames.size() ; i++)
        {
          // Each name becomes a direct child of root, so the tree is a single level of leaves in
          // query order.
          root.add(new DefaultMutableTreeNode(classNames.get(i)) );
        }
      }

   void jTree1_mouseClicked(TreeSelectionEvent e)
   {
       System.out.println("");
   }
   void jTree1_valueChanged(TreeSelectionEvent e) {

    String selected = String.valueOf(jTree1.getLastSelectedPathComponent());

   }

   void this_mouseClicked(MouseEvent e) {
   }


 public void execute()
 {
   // Covers two cases: nothing is selected, or jbInit threw before the tree was built. Either way
   // it returns without touching entity or session.
   if(jTree1 == null || jTree1.getLastSelectedPathComponent() ==null)
   {
      return;
   }
   else
   {
      String selected = jTree1.getLastSelectedPathComponent().toString();
      Vector selectedClasses = new Vector();

      // Fresh Vectors on each run, so results never carry over from an earlier selection.
      entity = new Vector();
      session = new Vector();


     // getSelectionPaths returns every selected node, not only the last one, so several classes
     // are classified in one call.
     TreePath[] selectedPath=jTree1.getSelectionPaths();
   int i;
   for(i=0;i<selectedPath.length;i++)
   {
     selectedClasses.addElement(selectedPath[i].getLastPathComponent().toString());
   }


      getEntityValues(selectedClasses);


   }

 }

 public Vector getEntity()
 {
   return entity;
 }

 public Vector getSession()
 {
   return session;
 }



 // classes written by insert/delete/update become entities, classes only read by select become sessions
 private void getEntityValues(Vector selectedClasses)
 {
   System.out.println(selectedClasses);

   // Candidates may hold duplicates when a class has several rows, but only membership is tested
   // later.
   Vector entityCandidates = new Vector();
   Vector sessionCandidates = new Vector();


   // The later statements are declared before the try so the finally block can reach them even
   // when an earlier query fails.
   Statement stmt = db.createStatement();
   Statement deleteStmt = null;
   Statement updateStmt = null;
   Statement selectStmt = null;
   try
   {
   ResultSet rs = stmt.executeQuery("select sql_id from tq_insert");

     while (rs.next())
     {
       String str = rs.getString("sql_id");
       // For example, com.shop.Order.3 gives com.shop.Order after the first substring and Order
       // after the second. A value with no dot makes the first substring throw
       // StringIndexOutOfBoundsException, which the SQLException handler does not catch.
       System.out.println("str = " + str);
       // sql_id is package.class.count; the class is the token before the count.
       String className = str.substring(0, str.lastIndexOf("."));
       className = className.substring(className.lastIndexOf(".") + 1);
       entityCandidates.addElement(className);
     }

     deleteStmt = db.createStatement();
     ResultSet deleteRs = deleteStmt.executeQuery("select sql_id from tq_delete");

     while (deleteRs.next())
     {
       String str = deleteRs.getString("sql_id");
       System.out.println("strr = " + str);
       // sql_id is package.class.count; the class is the token before the count.
       String className = str.substring(0, str.lastIndexOf("."));
       className = className.substring(className.lastIndexOf(".") + 1);
       entityCandidates.addElement(className);
       System.out.println("Hey "+ entityCandidates);
     }
     updateStmt = db.createStatement();
     ResultSet updateRs = updateStmt.executeQuery("select sql_id from tq_update");
   
     while (updateRs.next())
     {
       String str = updateRs.getString("sql_id");
       System.out.println("strrr = " + str);
       // sql_id is package.class.count; the class is the token before the count.
       String className = str.substring(0, str.lastIndexOf("."));
       className = className.substring(className.lastIndexOf(".") + 1);
       entityCandidates.addElement(className);
       System.out.println(entityCandidates);
     }
      
     selectStmt = db.createStatement();
     ResultSet selectRs = selectStmt.executeQuery("select sql_id from tq_select");
   
     while (selectRs.next())
     {
       String str = selectRs.getString("sql_id");
       System.out.println("strrr = " + str);
       // sql_id is package.class.count; the class is the token before the count.
       String className = str.substring(0, str.lastIndexOf("."));
       className = className.substring(className.lastIndexOf(".") + 1);
       sessionCandidates.addElement(className);
       System.out.println("select = " + sessionCandidates);
     }

     for(int i=0; i<selectedClasses.size(); i++)
     {
        // Entity is tested first, so a class that is both written and read lands only in entity.
        if (entityCandidates.contains(selectedClasses.get(i)))
        {
          entity.addElement(selectedClasses.get(i));
          System.out.println(selectedClasses.get(i));
        }
        else if (sessionCandidates.contains(selectedClasses.get(i)))
        {
          session.addElement(selectedClasses.get(i));
          System.out.println(selectedClasses.get(i));
        }
     }

   }catch(SQLException e)
   {
     // A failing query ends classification early, and entity and session keep only what was added
     // before it.
     String sqlStr = e.getMessage();
    }
    finally
    {
      DBConnection.closeQuietly(stmt, deleteStmt, updateStmt, selectStmt);
    }
    System.out.println("entity = " + entity);
    System.out.println("session = " + session);
  }
}
/**
 * Forwards tree selection changes to jTree1_valueChanged on the panel.
 */
class InitialUI_jTree1_treeSelectionAdapter implements TreeSelectionListener
{
   InitialUI adaptee;

   InitialUI_jTree1_treeSelectionAdapter(InitialUI adaptee)
   {
    this.adaptee = adaptee;
  }
   public void valueChanged(TreeSelectionEvent e)
   {
    adaptee.jTree1_valueChanged(e);
  }
}

/**
 * Forwards mouse clicks on the panel to this_mouseClicked.
 */
class InitialUI_this_mouseAdapter extends MouseAdapter {
   InitialUI adaptee;

   InitialUI_this_mouseAdapter(InitialUI adaptee)
   {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) {
    adaptee.this_mouseClicked(e);
  }
}
