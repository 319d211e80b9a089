/*
 * Adds a child node, named by the text typed in the field, to the given JTree when OK is pressed.
 * The node goes under the selected node, or under the root when nothing is selected, and is
 * skipped if that parent already has a child with the same text.
 */
package extractor.ui.clusteringUI;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class InputNode  extends JPanel implements ActionListener{


   JTextField field;
   JLabel label;
   JButton okBtn;
   JTree tree;
   private DefaultTreeModel treeModel;

   public InputNode(JTree tree) {

      this.tree=tree;      
      // The cast throws ClassCastException if the tree uses a model other than DefaultTreeModel.
      treeModel=(DefaultTreeModel)this.tree.getModel();
      label=new JLabel("Cluster Name : ");
      field=new JTextField();
      label.setLabelFor(field);      
      field.setPreferredSize(new Dimension(100,30));
      okBtn=new JButton("OK");
      okBtn.addActionListener(this);
      add(label);
      add(field);
      add(okBtn);
      this.setVisible(true);
   }

   public void actionPerformed(ActionEvent e) {

      if(e.getSource()==okBtn){      


      DefaultMutableTreeNode newN=null;

      newN=new DefaultMutableTreeNode(field.getText());      //입력한 이름으로 새 노드 생성

      DefaultMutableTreeNode parentNode=null;        
        
      TreePath path=tree.getSelectionPath();

      boolean add1=false;
          
      if(path==null){      
        parentNode=(DefaultMutableTreeNode)tree.getModel().getRoot();
      }
      else
      {             
        parentNode=(DefaultMutableTreeNode)path.getLastPathComponent();
      }           
      
      if(parentNode.getChildCount()>0){        
   
        // Each child's toString is compared with the typed text, so sibling names stay unique;
        // empty text is still a valid name.
        for(int n=0;n<parentNode.getChildCount();n++){
          if(parentNode.getChildAt(n).toString().equals(field.getText())){
            add1=true;
            break;
          }  
        }    

        if ( add1==false){
          // An index equal to the child count appends the node last, and going through the model
          // notifies the tree view.
          treeModel.insertNodeInto(newN,parentNode,parentNode.getChildCount());
        }

      }else if(parentNode.getChildCount()==0){
        treeModel.insertNodeInto(newN,parentNode,parentNode.getChildCount());
      }
      tree.expandRow(0);           //루트를 펼침
      // This expands the parent so its new child becomes visible.
      tree.expandPath(path);          //새로 추가되는 요소를 펼침  

    }

   }

}
