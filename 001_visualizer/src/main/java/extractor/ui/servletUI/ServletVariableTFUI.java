/*
 * Panel for editing a servlet's variables. A combo box lists the parsed class's fields, and
 * picking one copies it into a deletion list; a text area takes new variables one per line.
 * getResultVariables merges the two, returning every combo entry not in the deletion list followed
 * by each non-blank typed line. A deletion counts only if the combo listener has fired for it
 * before the result is read.
 */
package extractor.ui.servletUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import parser.ServletParser.library.AttributeInfoNode;
import parser.ServletParser.library.ClassInfoNode;

public class ServletVariableTFUI extends JPanel implements ActionListener {
	JPanel textGroupPane, deletePane;
	JComboBox deleteCombo;
	JList deleteList;
	JScrollPane deleteFieldPane;
	JTextArea addField;		//  variable textfield for adding
	JScrollPane addFieldPane;
	JTextArea resultField;		// variable textfield for target servlet
	JScrollPane resultFieldPane;
	
	JButton okBtn;
	JPanel btnPane;
	
	DefaultListModel listModel;
	
	public ServletVariableTFUI(ClassInfoNode servlet) {
		super();
		
		setLayout(new BorderLayout());
		
		textGroupPane = new JPanel();
		textGroupPane.setLayout(new BoxLayout(textGroupPane, BoxLayout.Y_AXIS));
		textGroupPane.setBorder(BorderFactory.createTitledBorder("서블릿 변수를 바꿉니다"));
		
		deletePane = new JPanel(new BorderLayout(0, 10));
		// The combo entries are the servlet's fields, as the parser writes them out.
		Vector extractedItems = new Vector();
		// Walks the attributes with getFirst and then getNext until null, adding each field's Java
		// text in that order.
		for (AttributeInfoNode a = servlet.getAttributes().getFirst(); a != null; a = servlet.getAttributes().getNext()) {
			extractedItems.add(a.getJavaString());
		}
		deleteCombo = new JComboBox(extractedItems);
		// The listener is added after the combo is filled, so the entry shown at first is not sent
		// to the deletion list; only a choice made by the user is.
		deleteCombo.addActionListener(this);
		
		listModel = new DefaultListModel();
		deleteList = new JList(listModel);
		deleteFieldPane = new JScrollPane(deleteList);
		deleteFieldPane.setPreferredSize(new Dimension(200, 250));		
		deleteFieldPane.setBorder(BorderFactory.createTitledBorder("삭제할 변수 : "));
		
		deletePane.add(deleteCombo, BorderLayout.NORTH);
		deletePane.add(deleteFieldPane, BorderLayout.CENTER);
		
		addField = new JTextArea();
		addFieldPane = new JScrollPane(addField);
		addFieldPane.setBorder(BorderFactory.createTitledBorder("추가할 변수 : "));
		addFieldPane.setPreferredSize(new Dimension(200, 250));
		
		resultField = new JTextArea();
		resultFieldPane = new JScrollPane(resultField);
		resultFieldPane.setBorder(BorderFactory.createTitledBorder("변환 결과 : "));
		
		textGroupPane.add(deletePane);
		textGroupPane.add(Box.createRigidArea(new Dimension(0, 5)));
		textGroupPane.add(addFieldPane);
		
		btnPane = new JPanel();
		okBtn = new JButton("OK");
		okBtn.addActionListener(this);
		btnPane.add(okBtn);
		
		add(textGroupPane, BorderLayout.CENTER);
		
		setSize(100, 50);
	}
	
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == deleteCombo) {
			System.out.println("Hi, deleteCombo");
			String selectedItem = (String)deleteCombo.getSelectedItem();
			// The contains check keeps each variable in the list at most once, even when the same
			// entry is picked again. The new entry is then selected so the latest choice is
			// highlighted.
			if (!listModel.contains(selectedItem)) {
				listModel.addElement(selectedItem);
				deleteList.setSelectedIndex(listModel.size() - 1 );							
			}
		} 
	}
	
	/**
	 * The variables the user kept (those not chosen for deletion) and those typed to add, one a
	 * line.
	 */
	public Vector getResultVariables() {
		Vector kept = new Vector();
		// The test compares with equals, so one deleted name removes every equal combo entry.
		for (int i = 0; i < deleteCombo.getItemCount(); i++) {
			if (!listModel.contains(deleteCombo.getItemAt(i)))
				kept.add(deleteCombo.getItemAt(i));
		}
		// For combo entries x, y, z with y in the deletion list, and typed lines " w", an empty
		// line and "v", the result is x, z, w, v: blank lines are dropped and each line is
		// trimmed.
		String[] added = addField.getText().split("\n");
		for (int i = 0; i < added.length; i++) {
			if (added[i].trim().length() > 0)
				kept.add(added[i].trim());
		}
		return kept;
	}
	
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		// Shows the panel alone in a frame for a node named Servlet; pack after setVisible sizes
		// the frame to the panel.
		ServletVariableTFUI tfUI = new ServletVariableTFUI(new ClassInfoNode("Servlet"));
		frame.getContentPane().add(tfUI);
		frame.setVisible(true);
		frame.pack();
	}	
}
