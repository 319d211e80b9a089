/*
 * Shows a modal dialog whose tree lists the caller's servlet names as leaves under one root, and
 * lets the user select several of them. Next gathers the labels of the selected rows into
 * selected. If there is at least one, it opens ServletMainTFUI with them; otherwise it shows a
 * warning. All selects every servlet row and Clear drops the selection, while Cancel, Finish and
 * closing the window all dispose the dialog. The constructor builds the centre panel before the
 * bottom one and ends by showing the dialog.
 */
package extractor.ui.servletUI;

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

public class ServletSelectUI extends JDialog implements ActionListener {
	// center pane
	JPanel centerPn;		// wrap around treePn and btnPn
	JPanel treePn;	// include listTree
	JTree listTree = null;
	JPanel btnPn;	// include allBtn and clearBtn
	JButton allBtn, clearBtn;
	
	// bottom pane
	JPanel bottomPn;	// include nextBtn, cancelBtn, finishBtn
	JButton nextBtn, cancelBtn, finishBtn;
	
	/**
	 * Servlet names from the caller, each becoming one tree leaf in the order makeTree reads them.
	 */
	Vector treeItems;
	/**
	 * Labels of the rows chosen at the last Next; getSelectedNodes rebuilds it, and it is then
	 * handed to ServletMainTFUI.
	 */
	Vector selected;
	JFrame frame;
	
	public ServletSelectUI(JFrame f, Vector treeItems) {
		super(f, true);
		
		this.frame = f;
		this.treeItems = treeItems;
		
		setTitle("서블릿을 선택하세요.");
		
		makeCenterPanel();
		makeBottomPanel();
		
		((BorderLayout)getContentPane().getLayout()).setVgap(30);
		getContentPane().add(centerPn, BorderLayout.CENTER);
		getContentPane().add(bottomPn, BorderLayout.SOUTH);
		
		setSize(600, 500);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		// The dialog is modal, so this call blocks until Cancel, Finish or the window's close
		// disposes it; the constructor returns only then.
		setVisible(true);
	} // ServletSelectUI
	
	private void makeCenterPanel() {
		centerPn = new JPanel(new BorderLayout());
		centerPn.setBorder(BorderFactory.createTitledBorder("The List of Servlets : "));
		
		// tree panel
		treePn = new JPanel(new BorderLayout());
		treePn.setBorder(new EmptyBorder(10, 10, 10, 10));
		// makeTree must run before the add below, because listTree stays null until makeTree
		// assigns it.
		makeTree(treeItems);
		treePn.add(listTree, BorderLayout.CENTER);
		
		btnPn = new JPanel();
		allBtn = new JButton("All");
		clearBtn = new JButton("Clear");
		allBtn.addActionListener(this);
		clearBtn.addActionListener(this);
		btnPn.add(allBtn);
		btnPn.add(clearBtn);
		
		// wrap treePn and btnPn
		centerPn.add(treePn, BorderLayout.CENTER);
		centerPn.add(btnPn, BorderLayout.SOUTH);
	} // makeCenterPanel
	
	private void makeTree(Vector items) {
		DefaultMutableTreeNode root;
		
		root = new DefaultMutableTreeNode("Target Servlets");
		DefaultMutableTreeNode e = null;

		for(int i=0 ; i < items.size() ; i++) {
			e = new DefaultMutableTreeNode(items.get(i));
			root.add(e);
		}
					
		listTree = new JTree(root);
		// Discontiguous selection lets the user pick any set of servlets, not only a run of
		// adjacent rows.
		listTree.getSelectionModel().setSelectionMode(
			TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION);
		
		DefaultTreeCellRenderer tcr = new DefaultTreeCellRenderer();
		// The relative path is resolved against the process's working directory.
		tcr.setLeafIcon(new ImageIcon("images/class.gif"));
		listTree.setCellRenderer(tcr);	
	} // makeTree
	
	private void makeBottomPanel() {
		bottomPn = new JPanel(new FlowLayout(FlowLayout.CENTER, 50, 0));
		
		nextBtn = new JButton("Next");
		cancelBtn = new JButton("Cancel");
		finishBtn = new JButton("Finish");
		nextBtn.addActionListener(this);
		cancelBtn.addActionListener(this);
		finishBtn.addActionListener(this);
		
		bottomPn.add(nextBtn);
		bottomPn.add(cancelBtn);
		bottomPn.add(finishBtn);
	} // makeBottomPanel
	
	public Vector getSelectedNodes() {
		// getSelectionPaths returns null rather than an empty array when nothing is selected,
		// hence the check. Each selected row adds its label, so selecting the root adds its label
		// too.
		TreePath[] paths = listTree.getSelectionPaths();
		TreePath path;
		selected = new Vector();
		if (paths != null) {
			for (int i=0; i < paths.length; i++) {
				path = paths[i];
			
				//	error check
				System.out.println(path.getLastPathComponent().toString());

				selected.addElement(path.getLastPathComponent().toString());
			}
		}
		return selected;
	} // getSelectedNodes
	
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		if (obj == nextBtn) {
			// error check
			System.out.println("I'm next button.");
			
			// Called for its side effect: it replaces selected, which the size test below reads.
			getSelectedNodes();
			
			if (selected.size() > 0) {		// selected item exists
				new ServletMainTFUI(this, selected);
			} else {
				JOptionPane.showMessageDialog(null, "선택된 서블릿이 없습니다.", "warning message", 
					JOptionPane.WARNING_MESSAGE);
			}
		} else if (obj == allBtn) {
			// error check
			System.out.println("I'm all button.");
			// Row 0 is the root. Expanding it first makes every servlet a visible row, and
			// starting the interval at 1 leaves the root unselected.
			listTree.expandRow(0);
			listTree.setSelectionInterval(1, listTree.getRowCount());
		} else if (obj == clearBtn) {
			// error check
			System.out.println("I'm cancel button.");
			listTree.clearSelection();
		} else if (obj == cancelBtn) {
			dispose();
		} else if (obj == finishBtn) {
			dispose();
		}
	} // actionPerformed
}
