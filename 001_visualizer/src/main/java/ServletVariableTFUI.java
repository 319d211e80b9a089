/*
 * A panel for editing servlet variables. A combo of five fixed variable strings feeds a list of
 * variables to delete, which sits above a text area of variables to add. Choosing a combo entry
 * appends it to listModel once and selects it. ServletNameTFUI puts this panel in place of its own
 * contents when OK is pressed. main shows the panel alone in a frame.
 */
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

public class ServletVariableTFUI extends JPanel implements ActionListener {
	JPanel textGroupPane;
	JPanel deletePane;
	JComboBox deleteCombo;
	JList deleteList;
	JScrollPane deleteFieldPane;
	JTextArea addField;
	JScrollPane addFieldPane;
	JTextArea resultField;
	JScrollPane resultFieldPane;
	JButton okBtn;
	JPanel btnPane;

	/**
	 * This model backs deleteList, which is why it is created just before that list in the
	 * constructor.
	 */
	DefaultListModel listModel;

	public ServletVariableTFUI() {
		setLayout(new BorderLayout());
		textGroupPane = new JPanel();
		textGroupPane.setLayout(new BoxLayout(textGroupPane, BoxLayout.Y_AXIS));		
		textGroupPane.setBorder(BorderFactory.createTitledBorder("서블릿 변수를 바꿉니다"));

		deletePane = new JPanel(new BorderLayout(0,10));

		Vector vec = new Vector();
		vec.add("variable 1");
		vec.add("variable 2");
		vec.add("variable 3");
		vec.add("variable 4");
		vec.add("variable 5");

		deleteCombo = new JComboBox(vec);
		// The combo has already selected "variable 1" when this listener attaches, so that entry
		// is not added to the list until the user picks it.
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
		textGroupPane.add(Box.createRigidArea(new Dimension (0,5)));
		textGroupPane.add(addFieldPane);
		
		btnPane = new JPanel();
		okBtn = new JButton("OK");

		okBtn.addActionListener(this);
		
		btnPane.add(okBtn);
	
		add(textGroupPane, BorderLayout.CENTER);
		setSize(100,50);        
  }
  
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == deleteCombo) {
			System.out.println("Hi, deleteCombo");
			String str = (String) deleteCombo.getSelectedItem();
			
			// Picking "variable 2" twice adds it once. After picks of "variable 1" and then
			// "variable 3", the list has size 2 and index 1 is selected.
			if (!listModel.contains(str)) {
				listModel.addElement(str);
				deleteList.setSelectedIndex(listModel.size() - 1);
			} 
		}
  }

  public static void main(String[] args) {
	JFrame jf = new JFrame();

    ServletVariableTFUI tf = new ServletVariableTFUI();
    jf.getContentPane().add(tf);
    
    jf.setVisible(true);
    jf.pack();
  	}
}
