/*
 * A modal dialog that lists the given items as leaves under one root and lets the user pick some
 * of them. All selects every leaf and Clear drops the selection. Next collects the text of the
 * selected nodes and opens ClassMainUI with them, or warns when nothing is picked. Cancel and
 * Finish both close the dialog.
 */
package extractor.ui.clusteringUI;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class ClassSelectUI extends JDialog implements ActionListener {

	JPanel centerPn;
	JPanel treePn;
	JTree listTree;
	JPanel btnPn;
	JButton allBtn;
	JButton clearBtn;

	JPanel bottomPn;
	JButton nextBtn;
	JButton cancelBtn;
	JButton finishBtn;

	Vector treeItems;
	Vector selected;

	JFrame frame;

	/**
	 * The true argument makes the dialog modal over the frame. Panels are built before setVisible,
	 * which blocks until the dialog closes.
	 */
	public ClassSelectUI(JFrame frame, Vector treeItems) {
		super(frame, true);		

		this.frame = frame;
		this.treeItems = treeItems;

		setTitle("클래스를 선택하세요.");
		
		makeCenterPanel();
		makeBottomPanel();

		// The cast relies on a JDialog content pane using BorderLayout by default; it widens the
		// vertical gap between centre and bottom to 30.
		BorderLayout bl = (BorderLayout) this.getContentPane().getLayout();
		bl.setVgap(30);
		getContentPane().add(centerPn, BorderLayout.CENTER);
		getContentPane().add(bottomPn, BorderLayout.SOUTH);

		setSize(600,500);
		setLocation(200,100);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		setVisible(true);

	}

	private void makeCenterPanel() {
		
		centerPn = new JPanel(new BorderLayout());
		centerPn.setBorder(BorderFactory.createTitledBorder("The List of Classes : "));
		treePn = new JPanel(new BorderLayout());
		treePn.setBorder(new EmptyBorder(10,10,10,10));
		makeTree(treeItems);
		treePn.add(listTree, BorderLayout.CENTER);

		btnPn = new JPanel();
		allBtn = new JButton("All");
		clearBtn = new JButton("Clear");

		allBtn.addActionListener(this);
		clearBtn.addActionListener(this);

		btnPn.add(allBtn);
		btnPn.add(clearBtn);

		centerPn.add(treePn, BorderLayout.CENTER);
		centerPn.add(btnPn, BorderLayout.SOUTH);
	}
	
	/**
	 * Each item becomes a leaf directly under the root, in list order, and is shown through its
	 * toString.
	 */
	private void makeTree(Vector items){
		DefaultMutableTreeNode top = new DefaultMutableTreeNode("Target Classes");
        DefaultMutableTreeNode category = null;
		
		for(int i=0; i<items.size(); i++){
			top.add(new DefaultMutableTreeNode(items.get(i)));
		}
		 
		listTree = new JTree(top);
		
		listTree.getSelectionModel().setSelectionMode(TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
		renderer.setLeafIcon(new ImageIcon("images/class.gif"));

		listTree.setCellRenderer(renderer);

	}

	private void makeBottomPanel() {
		bottomPn = new JPanel(new FlowLayout(FlowLayout.CENTER,50,0));

		nextBtn = new JButton("Next");
		cancelBtn = new JButton("Cancel");
		finishBtn = new JButton("Finish");

		nextBtn.addActionListener(this);
		cancelBtn.addActionListener(this);
		finishBtn.addActionListener(this);

		bottomPn.add(nextBtn);
		bottomPn.add(cancelBtn);
		bottomPn.add(finishBtn);
	}

	/**
	 * Rebuilds the selected field on every call and returns that same vector. Each entry is the
	 * toString of the last node in a selected path. With nothing selected, getSelectionPaths gives
	 * null and the result is empty.
	 */
	public Vector getSelectedNodes(){
		TreePath[] treePaths = listTree.getSelectionPaths();
		
		selected = new Vector();
		if(treePaths != null){
			for(int i=0; i<treePaths.length; i++){
				System.out.println(treePaths[i].getLastPathComponent().toString());
				selected.addElement(treePaths[i].getLastPathComponent().toString());
			}
		}
		return selected;
	}
	
	public void actionPerformed(ActionEvent e){
		Object obj = e.getSource();

		if(obj == nextBtn){
			System.out.println("I'm next button.");
			// The check below reads the field that getSelectedNodes just replaced, so it always
			// sees the current selection.
			this.getSelectedNodes();
			if(selected.size()>0)
				new ClassMainUI(this, selected);
			else
				JOptionPane.showMessageDialog(null, "선택된 클래스가 없습니다.", "warning message", JOptionPane.WARNING_MESSAGE);
		}
		else if(obj == allBtn){
			System.out.println("I'm all button.");
			// Expanding the root first makes every leaf a visible row. The interval from row 1 to
			// the row count then covers all of them but not the root at row 0.
			listTree.expandRow(0);
			listTree.setSelectionInterval(1, listTree.getRowCount());
		}
		else if(obj == clearBtn){
			System.out.println("I'm cancel button.");
			listTree.clearSelection();
		}
		else if(obj == cancelBtn){
			dispose();
		}
		else if(obj == finishBtn){
			dispose();
		}
	}
}
