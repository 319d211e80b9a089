package extractor.ui.clusteringUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Panel with a table of candidates and a cluster tree. Rows whose last column is checked are added
 * as child nodes under the selected tree node.
 */
public class ClusterTree extends JPanel implements ActionListener {



   private boolean DEBUG = true;   

   private JButton moveRightBtn;
   private JButton moveLeftBtn;
   private JButton newBtn;

   private JTree tree;
   
   private DefaultTreeModel treeModel;
   private JScrollPane tableScroll;
   private JTable table; 
   private DefaultMutableTreeNode root;

   MyTableModel myTableModel; 

   JDialog f=null;
   
   /**
    * vecData holds one Vector per row and vecColumn the column names. The first column of each row
    * is the name used for tree nodes.
    */
   public ClusterTree(JDialog frame, Vector vecData, Vector vecColumn) {

	  this.f=frame;
	  setLayout (new BorderLayout() );                  //border layout로 설정

      setBorder(new EmptyBorder(10, 10, 10, 10));     //테두리 설정

      JPanel pnlTop = new JPanel(new BorderLayout());       //panel를 생성하여 BorderLayout방식으로 배치
      pnlTop.setBorder(new LineBorder(new Color(249,249,249)));    //테두리 눈에 띄지 않을 정도로 흐리게 표시
      
      JPanel pnlCenterRight = new JPanel(new BorderLayout() );    //panel를 생성하여 BorderLayout방식으로 배치하고 변수에 저장
     
      pnlCenterRight.setBorder(new EmptyBorder (10, 10, 10, 10));   //테두리 설정
      pnlTop.add(pnlCenterRight,BorderLayout.CENTER);          //pnlCenterRight panel을 pnlTop의 center에 붙임
    
      GridPanel pnlTable = new GridPanel (13, 19, 0, 0);     //GridPanel을 생성하여 변수에 저장
      myTableModel=new MyTableModel(this,vecData, vecColumn);
      table=new JTable(myTableModel); 
      tableScroll=new JScrollPane(table);
      tableScroll.setPreferredSize(new Dimension(500,300));    
      pnlTable.add(0,0,13,8,tableScroll);	//pnlTable에 산출된 속성
      
      
      // Button icons are loaded from the classpath.
      ImageIcon iconRight = new ImageIcon(ClassLoader.getSystemResource("images/lower.gif"));    //right imageicon 생성
	  ImageIcon iconLeft = new ImageIcon(ClassLoader.getSystemResource("images/upper.gif"));    //left imageicon 생성
	  ImageIcon newicon=new ImageIcon(ClassLoader.getSystemResource("images/class.gif"));
	  moveRightBtn = new JButton(iconRight);        //>버튼 생성
      moveLeftBtn = new JButton(iconLeft);           //<버튼 생성      
      newBtn=new JButton("New Cluster",newicon);      //new 버튼 생성
      
      pnlTable.add(3,9,1,1,newBtn);           //new버튼을 GridPanel평면상에 배치 
      pnlTable.add(5,9,1,1,moveRightBtn);           //>버튼을 GridPanel평면상에 배치    
      pnlTable.add(7,9,1,1,moveLeftBtn);           //<버튼을 GridPanel평면상에 배치
      
      moveRightBtn.addActionListener(this);        //>버튼 ActionListener 등록
      moveLeftBtn.addActionListener(this);        //<버튼 ActionListener 등록
      newBtn.addActionListener(this);

      //jtree 생성 
      this.root=new DefaultMutableTreeNode("Cluster");
      this.treeModel=new DefaultTreeModel(root);      
      tree=new JTree(treeModel);
      DefaultTreeCellRenderer renderer=new DefaultTreeCellRenderer();
      // The leaf icon is loaded by file path, so it is resolved against the working directory, not
      // the classpath.
      renderer.setLeafIcon(new ImageIcon("images/class.gif"));
      tree.setCellRenderer(renderer);
     
      JComponent treeScroll=new JScrollPane(tree);
      treeScroll.setPreferredSize(new Dimension(500,300));
      pnlTable.add(0,11,13,8,treeScroll);     //cluster tree를 pnlTable에 붙임

      pnlCenterRight.add(pnlTable,BorderLayout.CENTER);	//pnlTable을 pnlCenterRight의 center에 붙임
    
      add(pnlTop,BorderLayout.CENTER);         //pnlTop를 center에 붙임

  }

 

   public void actionPerformed(ActionEvent e) {
   
      Vector vec=new Vector();
      
      if(e.getSource()==moveRightBtn){
        
        int count1=myTableModel.getRowCount();
        int count2=myTableModel.getColumnCount();
         
        for(int i=0;i<count1;i++){

           // The last column must hold Booleans, since the value is unboxed here.
           boolean a=(boolean)myTableModel.getValueAt(i,count2-1);
           
           if(a){
              // Row vectors are read straight from the model, in table order.
              Vector vec1=(Vector)myTableModel.rowVec.get(i); //선택된 row의 벡터를 얻어옴
              Object str=vec1.get(0);
              vec.add(str);       //tree에 줄 할당명 벡터를 구성함

           }

        }

        for(int i=0;i<vec.size();i++){     //tree에 추가     
           // The first column must hold Strings, or this cast fails.
           String newS=(String)vec.get(i);          
           DefaultMutableTreeNode newNode=new DefaultMutableTreeNode(newS);     //새로 생성될 노드를 생성한다.      
           DefaultMutableTreeNode parentNode=null;        
           
           boolean add=false;           //새로 만들 node의 중복성여부 검사를 위한 변수 
          
           // The selection is read on every pass, but nothing in the loop changes it, so every
           // item goes under the same parent. With no selection, the root is the parent.
           TreePath path=tree.getSelectionPath();    //tree에서 선택한 path얻기
          
           if(path==null){
              
             parentNode=this.root;

           }

           else
           {             
             parentNode=(DefaultMutableTreeNode)path.getLastPathComponent();
           }           

           // Names are matched by toString. A child with the same name as newS means the item is
           // skipped, so pressing the button twice adds nothing new.
           if(parentNode.getChildCount()>0){        //상위 node가 leaf 가 아닐때
              for(int n=0;n<parentNode.getChildCount();n++){ 

                if(parentNode.getChildAt(n).toString().equals(newS)){
                  add=true;break;
                }

              }

              if(add==false){          
                 // The insert position is the parent's child count, so the node goes last.
                 treeModel.insertNodeInto(newNode,parentNode,parentNode.getChildCount());    //중복되지 않으면 기존 talf의 하위에 node 추가하도록 함
              }
   
            }else if(parentNode.getChildCount()==0){
             treeModel.insertNodeInto(newNode,parentNode,parentNode.getChildCount());      //새로운 노드를 삽입			      
            }  

          // Row 0 is the root, so top-level clusters stay visible. The selected node is then
          // expanded to show the new children.
          tree.expandRow(0);           //루트를 펼침
          tree.expandPath(path);          //새로 추가되는 요소를 펼침          

        }

      }else if(e.getSource()==moveLeftBtn){       //선택 노드 삭제 
         // All selected nodes are removed. The root has no parent and is never removed.
         TreePath[] paths=tree.getSelectionPaths();
         
         if(paths!=null){          

            for(int n=0;n<paths.length;n++){
               DefaultMutableTreeNode tn=(DefaultMutableTreeNode)paths[n].getLastPathComponent();
               MutableTreeNode mn=(MutableTreeNode)tn.getParent();      

                 if(mn!=null){
                   // Removal goes through the model so the JTree is told about the change.
                   treeModel.removeNodeFromParent(tn);
                 }

            }

         }

      }else if(e.getSource()==newBtn){            //분류항 신규등록

         // The dialog is modal and owned by f, so setVisible blocks until it closes. InputNode
         // adds the node to the tree directly.
         JDialog nf=new JDialog(f,"Input the new cluster name",true);
         nf.setSize(new Dimension(350,100));
         InputNode inputP=new InputNode(tree);
         nf.getContentPane().add(inputP);
         nf.setLocation(300,200);
         nf.setVisible(true);

      }
   
   }

 

   static class MyTableModel extends AbstractTableModel {       //table의 내용을 구성하기 위한 MyTableModel 
     
      Vector rowVec;
      Vector colVec;
      private final ClusterTree owner;
    
      /**
       * The caller's vectors are kept, not copied, so check-box edits write into vecData itself.
       */
      public MyTableModel(ClusterTree owner,Vector vecData, Vector vecColumn)   //vecData를 행으로, vecColumn을 열 이름으로 사용한다

      {
         this.owner = owner;
         rowVec = new Vector();
         colVec= new Vector();

         rowVec=vecData;
         colVec=vecColumn;

      }

      public int getColumnCount() { 

        return colVec.size(); 

      } 
      public String getColumnName(int col) {

        return (String)colVec.get(col); 

      } 
      public int getRowCount() { 

        return rowVec.size(); 

      } 

      public Object getValueAt(int row, int col) {

        return ((Vector)rowVec.get(row)).get(col);

      } 
      /**
       * Column types come from row 0, which makes the Boolean last column render as check boxes.
       * The table needs at least one row.
       */
      public Class getColumnClass(int c)    { 

        return getValueAt(0, c).getClass(); 

      }

      /**
       * Only the last column, the selection flag, can be edited.
       */
      public boolean isCellEditable(int row, int col) {

        if(col==colVec.size()-1){
          return true;

        }

        else

          return false;    

      }

      public void setValueAt(Object value, int row, int col) { 

         ((Vector)rowVec.get(row)).set(col, value);

      } 

 }

}
