/*
 * A modal dialog opened over a parent dialog with the chosen class names. It first shows a
 * ClusterTree built from one row per name. Pressing OK swaps that tree for a
 * ClassClusteringResultUI over the same names, while Cancel or closing the window disposes it. The
 * constructor ends with setVisible(true), which blocks on a modal dialog until it closes, so all
 * setup must come before that call.
 */
package extractor.ui.clusteringUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class ClassMainUI extends JDialog implements ActionListener{
	
	private JPanel btnPane;
	private JButton okBtn, nextServletBtn, finishBtn;
	private int currentPane;
	private JDialog jd;
	Vector selected = new Vector();
	Dimension dim;
	ClusterTree clusterTree;
	
	public ClassMainUI(JDialog jd, Vector selected){
		// The third argument makes the dialog modal over the given dialog. A null owner is
		// allowed, and the location step below checks for it.
		super(jd, "클러스터링 화면입니다.", true);
		
		this.jd = jd;
		this.selected = selected;
		
		// The screen size is kept so the dialog can be sized to two-thirds of it later.
		dim = Toolkit.getDefaultToolkit().getScreenSize();
		
		// initialize buttons
		this.btnPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 50, 0));
		this.okBtn = new JButton("OK");
		okBtn.addActionListener(this);
		this.nextServletBtn = new JButton("Next Servlet");
		nextServletBtn.setEnabled(false);
		nextServletBtn.addActionListener(this);
		
		this.finishBtn = new JButton("Cancel");
		finishBtn.setEnabled(true);
		finishBtn.addActionListener(this);
		
		// Only OK and Cancel are placed in the button row.
		btnPane.add(okBtn);
		btnPane.add(finishBtn);
		
		// set location 
		if(jd != null)
			setLocation(jd.getLocation().x + 200, jd.getLocation().y + 100);
		getContentPane().setLayout(new BorderLayout(30, 10));
		
		Object[] column = {"", "# of method", "# of variable", "# of message"};
		Object rowData [][] = 
		{
			{"class 1", new Double(3.4), new Double(5.0), new Double(5.0), new Double(2.3), new Double(3.7)},
			{"class 2", new Double(8.2), new Double(15.0), new Double(5.1), new Double(12.0), new Double(9.2)},
			{"class 3", new Double(3.0), new Double(5.9), new Double(9.0), new Double(12.1), new Double(13.0)},
			{"class 4", new Double(3.4), new Double(5.0), new Double(5.0), new Double(2.3), new Double(3.7)},
			{"class 5", new Double(8.2), new Double(15.0), new Double(5.1), new Double(12.0), new Double(9.2)},
			{"class 6", new Double(3.0), new Double(5.9), new Double(9.0), new Double(12.1), new Double(13.0)},
			{"class 7", new Double(3.4), new Double(5.0), new Double(5.0), new Double(2.3), new Double(3.7)},
			{"class 8", new Double(8.2), new Double(15.0), new Double(5.1), new Double(12.0), new Double(9.2)},
			{"class 9", new Double(3.0), new Double(5.9), new Double(9.0), new Double(12.1), new Double(13.0)},
			{"class 10", new Double(3.4), new Double(5.0), new Double(5.0), new Double(2.3), new Double(3.7)},
			{"class 11", new Double(8.2), new Double(15.0), new Double(5.1), new Double(12.0), new Double(9.2)},
			{"class 12", new Double(3.0), new Double(5.9), new Double(9.0), new Double(12.1), new Double(13.0)},
			{"class 13", new Double(3.4), new Double(5.0), new Double(5.0), new Double(2.3), new Double(3.7)},
			{"class 14", new Double(8.2), new Double(15.0), new Double(5.1), new Double(12.0), new Double(9.2)},
			{"class 15", new Double(3.0), new Double(5.9), new Double(9.0), new Double(12.1), new Double(13.0)},
			{"class 16", new Double(3.4), new Double(5.0), new Double(5.0), new Double(2.3), new Double(3.7)},
			{"class 17", new Double(8.2), new Double(15.0), new Double(5.1), new Double(12.0), new Double(9.2)},
			{"class 18", new Double(3.0), new Double(5.9), new Double(9.0), new Double(12.1), new Double(13.0)},
			{"class 19", new Double(3.4), new Double(5.0), new Double(5.0), new Double(2.3), new Double(3.7)},
			{"class 20", new Double(8.2), new Double(15.0), new Double(5.1), new Double(12.0), new Double(9.2)},
			{"class 21", new Double(3.0), new Double(5.9), new Double(9.0), new Double(12.1), new Double(13.0)},
			{"class 22", new Double(3.4), new Double(5.0), new Double(5.0), new Double(2.3), new Double(3.7)},
			{"class 23", new Double(8.2), new Double(15.0), new Double(5.1), new Double(12.0), new Double(9.2)},
			{"class 24", new Double(3.0), new Double(5.9), new Double(9.0), new Double(12.1), new Double(13.0)}
		};
		
		// data and columnNames are passed to ClusterTree together, so each row must have as many
		// cells as there are column names.
		Vector data = new Vector();
		Vector columnNames = new Vector();
		// One row per chosen class; the last column marks it for the cluster tree.
		for(int i=0; i<selected.size(); i++){
			Vector row = new Vector();
			row.add(selected.get(i));
			// Each row holds the name twice, followed by the Boolean flag, which gives three cells
			// to match the three column names.
			row.add(selected.get(i));
			row.add(new Boolean(false));
			data.add(row);
		}
		columnNames.add("col1");
		columnNames.add("col2");
		columnNames.add("col3");
		
		// The dialog passes itself as the tree component's owner.
		clusterTree = new ClusterTree(this, data, columnNames);
		
		currentPane = 0;
		
		// Add to the main Content pane of this dialog
		getContentPane().add(clusterTree, BorderLayout.CENTER);
		getContentPane().add(btnPane, BorderLayout.SOUTH);
		
		// set size 
		setSize(((int) dim.getWidth() * 2) / 3, ((int) dim.getHeight() * 2) / 3);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		// Because the dialog is modal, this call does not return until the dialog is disposed.
		setVisible(true);
	
	}

	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		
		if(obj == okBtn){
			addClassClusteringResultUI();
		} else if(obj == finishBtn){
			dispose(); // 현재 창을 닫는다.
		} 
	}
	
	/**
	 * JDialog.remove forwards to the content pane, which frees the CENTER slot for the results
	 * panel. validate then lays out the new child. Each OK press builds a fresh results panel with
	 * an empty tree.
	 */
	private void addClassClusteringResultUI(){
		remove(clusterTree);
		getContentPane().add(new ClassClusteringResultUI(selected), BorderLayout.CENTER);
		getContentPane().validate();
	}
}
