/*
 * A panel for editing a servlet's package information. On the left is a package-name field, a
 * combo that feeds a list of packages to delete, a text area of packages to add and a class-name
 * field. On the right is a list of result entries. Two DefaultListModel fields hold the state:
 * listModel backs the delete list and resultListModel backs the result list. Pressing Enter in the
 * package field passes its text to addPkgCode, which keeps the package name at index 0.
 * addImportPkgCode writes entries from index 1 onward.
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
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ServletPkgTFUI extends JPanel implements ActionListener, ListSelectionListener {
	private JPanel textFieldPane;

	private JPanel deletePane;
	
	private JScrollPane deleteFieldPane;
	private JComboBox deleteCombo;
	private JList deleteList;
		
	private JScrollPane addFieldPane;
	private JTextArea addField;
	
	private JPanel pkgFieldPane;
	private JTextField pkgField;
	
	private JScrollPane resultFieldPane;
	private JList resultList;
	
	private JPanel classNameFieldPane;
	private JTextField classNameField;
	
	private JButton okBtn;
	private JPanel okBtnPane;
	
	/**
	 * This model backs deleteList. Its entries stay distinct because actionPerformed adds a value
	 * only after a contains check.
	 */
	private DefaultListModel listModel = new DefaultListModel();
	/**
	 * This model backs resultList. Index 0 holds the package name, and later indexes hold entries
	 * written by addImportPkgCode.
	 */
	private DefaultListModel resultListModel = new DefaultListModel();
		
	public ServletPkgTFUI() {
		setLayout(new BorderLayout());
		// addComponents must run first because it creates textFieldPane and resultFieldPane, which
		// the next two add calls place.
		addComponents();
		add(textFieldPane, BorderLayout.CENTER);
		add(resultFieldPane, BorderLayout.EAST);
		setVisible(true);
	}

	private void addComponents() {
	
		textFieldPane = new JPanel();
		textFieldPane.setLayout(new BoxLayout(textFieldPane, BoxLayout.Y_AXIS));		
		textFieldPane.setBorder(BorderFactory.createTitledBorder("서블릿의 패키지정보를 바꿉니다"));				

		pkgField = new JTextField();
		// Pressing Enter in this field fires an ActionEvent. actionPerformed then hands the
		// field's text to addPkgCode.
		pkgField.addActionListener(this);
		pkgFieldPane = new JPanel(new BorderLayout());
		pkgFieldPane.add(pkgField);
		pkgFieldPane.setPreferredSize(new Dimension(200, 60));		
		pkgFieldPane.setBorder(BorderFactory.createTitledBorder("클래스 패키지 이름 : "));

		Vector vec = new Vector();
		vec.add("value 1");
		vec.add("value 2");
		vec.add("value 3");
		vec.add("value 4");
		vec.add("value 5");
		vec.add("value 6");
		vec.add("value 7");
		vec.add("value 8");

		deleteCombo = new JComboBox(vec);
		// An event fires on every selection, including picking the same entry again. The contains
		// check in actionPerformed handles that repeat.
		deleteCombo.addActionListener(this);
				
		deleteList = new JList(listModel);
		deleteList.addListSelectionListener(this);

		deletePane = new JPanel(new BorderLayout(0,10));
		
		deleteFieldPane = new JScrollPane(deleteList);
		deleteFieldPane.setPreferredSize(new Dimension(200, 250));

		deletePane.add(deleteCombo, BorderLayout.NORTH);
		deletePane.add(deleteFieldPane, BorderLayout.CENTER);
		deletePane.setBorder(BorderFactory.createTitledBorder("패키지 삭제 : "));
			  
		addField = new JTextArea();
		addFieldPane = new JScrollPane(addField);
		addFieldPane.setPreferredSize(new Dimension(200, 250));
		addFieldPane.setBorder(BorderFactory.createTitledBorder("패키지 추가 : "));

		resultList = new JList(resultListModel);
		resultFieldPane = new JScrollPane(resultList);
		resultFieldPane.setPreferredSize(new Dimension(200, 500));
		resultFieldPane.setBorder(BorderFactory.createTitledBorder("패키지 변환 결과 : "));
		
		classNameField = new JTextField();
		classNameField.addActionListener(this);
		classNameFieldPane = new JPanel(new BorderLayout());
		classNameFieldPane.add(classNameField);
		classNameFieldPane.setPreferredSize(new Dimension(200, 60));		
		classNameFieldPane.setBorder(BorderFactory.createTitledBorder("클래스 이름 : "));

		okBtnPane = new JPanel();
		okBtn = new JButton("OK");

		okBtn.addActionListener(this);
		
		okBtnPane.add(okBtn);		

		textFieldPane.add(pkgFieldPane);
		textFieldPane.add(Box.createRigidArea(new Dimension (0,5)));
		textFieldPane.add(deletePane);
		textFieldPane.add(Box.createRigidArea(new Dimension (0,5)));
		textFieldPane.add(addFieldPane);
		textFieldPane.add(Box.createRigidArea(new Dimension (0,5)));
		textFieldPane.add(classNameFieldPane);
	}

	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == deleteCombo) {
			System.out.println("Hi, deleteCombo");
			String str = (String) deleteCombo.getSelectedItem();
			
			// Choosing "value 2" twice adds it only once. A new value is appended and selected, so
			// after two distinct picks the size is 2 and index 1 is selected.
			if (!listModel.contains(str)) {
				listModel.addElement(str);
				deleteList.setSelectedIndex(listModel.size() - 1);
			} 
		}
		
		if(event.getSource() == pkgField) {
			addPkgCode(pkgField.getText());
		}			
	}

	public void valueChanged(ListSelectionEvent event) {
		
	}
	
	private void addPkgCode(String pkgStr) {
		// 아직 없는 패키지면 첫 항목에 설정하거나 추가
		if (!resultListModel.contains(pkgStr)) {
			// If the text is not in the list yet, it overwrites index 0 when the list is
			// non-empty, or is inserted at 0 when the list is empty. For example, ["a.b"] becomes
			// ["c.d"] when "c.d" is entered, and entering "c.d" again changes nothing. Empty text
			// is treated like any other string.
			if (resultListModel.size() > 0)
				resultListModel.setElementAt(pkgStr, 0);
			else 
				resultListModel.add(0, pkgStr);
		} 	
	}

	// 임포트 패키지 코드 추가. 아직 없는 값만 두 번째 항목부터 설정하거나 추가
	private void addImportPkgCode(ListModel model) {
		String str = "";
		
		// Element i of the source model maps to result index i+1. For example, with result ["p"]
		// and model ["x","y"], step 0 finds size 1 not greater than 1 and inserts x at index 1.
		// Step 1 finds size 2 not greater than 2 and inserts y at index 2, giving ["p","x","y"].
		for (int i=0; i < model.getSize(); i++) {
			str = (String) model.getElementAt(i);
			
			// A value already anywhere in the result list is skipped, and the slot at i+1 keeps
			// its old content.
			if (resultListModel.contains(str) == false) {
				if (resultListModel.size() > i+1)
					resultListModel.setElementAt(str, i+1);
				else {
					resultListModel.add(i+1, str);
				}
			}
		}
	}

	public static void main(String[] args) {
		JFrame jf = new JFrame();

		ServletPkgTFUI tf = new ServletPkgTFUI();
		jf.getContentPane().add(tf);

		jf.setVisible(true);
		jf.pack();
	}
}
