/*
 * Edits a servlet's package line, imports and class name, and produces them as a list. The package
 * and class name fields start from the parsed servlet. The combo lists the imports read from the
 * servlet's source file, and picking one puts it in the delete list. getResultPkgs rebuilds
 * resultListModel: slot 0 holds the package, then come the imports not marked for deletion, then
 * the lines typed in the add area. The class builder reads that list together with getClassName.
 */
package extractor.ui.servletUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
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

import parser.ServletParser.library.ClassInfoNode;

public class ServletPkgTFUI extends JPanel implements ActionListener, ListSelectionListener{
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
	 * listModel holds the imports marked for deletion, each only once; resultListModel holds the
	 * result, with the package at index 0 and the imports after it.
	 */
	private DefaultListModel listModel = new DefaultListModel();
	private DefaultListModel resultListModel = new DefaultListModel();
	private ClassInfoNode servlet;
	
	public ServletPkgTFUI(ClassInfoNode servlet) {
		this.servlet = servlet;
		setLayout(new BorderLayout());
		addComponents();
		
		add(textFieldPane,BorderLayout.CENTER);
		add(resultFieldPane,BorderLayout.EAST);
			
		setVisible(true);
	}
	private void addComponents() {
		textFieldPane = new JPanel();
		textFieldPane.setLayout(new BoxLayout(textFieldPane, BoxLayout.Y_AXIS));
		textFieldPane.setBorder(BorderFactory.createTitledBorder("서블릿의 패키지정보를 바꿉니다"));
		
		pkgField = new JTextField(servlet.packageName());
		pkgField.addActionListener(this);
		pkgFieldPane = new JPanel(new BorderLayout());
		pkgFieldPane.add(pkgField);
		pkgFieldPane.setPreferredSize(new Dimension(200, 60));
		pkgFieldPane.setBorder(BorderFactory.createTitledBorder("클래스 패키지 이름 : "));
		
		// The source file is read once, here, so the combo's entries are fixed at construction.
		Vector vec = getImportedPkgs();
		deleteCombo = new JComboBox(vec);
		deleteCombo.addActionListener(this);
		deleteList = new JList(listModel);
		deleteList.addListSelectionListener(this);
		deletePane = new JPanel(new BorderLayout(0, 10));
		deleteFieldPane = new JScrollPane(deleteList);
		deleteFieldPane.setPreferredSize(new Dimension(200,250));
		deletePane.add(deleteCombo, BorderLayout.NORTH);
		deletePane.add(deleteFieldPane, BorderLayout.CENTER);
		deletePane.setBorder(BorderFactory.createTitledBorder("패키지 삭제 : "));
		
		
		addField = new JTextArea();
		addFieldPane = new JScrollPane(addField);
		addFieldPane.setPreferredSize(new Dimension(200,250));
		addFieldPane.setBorder(BorderFactory.createTitledBorder("패키지 추가 : "));
		
		resultList = new JList(resultListModel);
		resultFieldPane = new JScrollPane(resultList);
		resultFieldPane.setPreferredSize(new Dimension(200, 500));
		resultFieldPane.setBorder(BorderFactory.createTitledBorder("패키지 변환 결과 : "));
		
		classNameField = new JTextField(servlet.className());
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
		textFieldPane.add(Box.createRigidArea(new Dimension(0,5)));
		textFieldPane.add(deletePane);
		textFieldPane.add(Box.createRigidArea(new Dimension(0,5)));
		textFieldPane.add(addFieldPane);
		textFieldPane.add(Box.createRigidArea(new Dimension(0,5)));
		textFieldPane.add(classNameFieldPane);
	}
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == deleteCombo) {
			System.out.println("Hi, deleteCombo");
			String name = (String)deleteCombo.getSelectedItem();
			// Picking an import that is already marked leaves the list unchanged; a new one is
			// appended and selected.
			if(!listModel.contains(name)) {
				listModel.addElement(name);
				deleteList.setSelectedIndex(listModel.size() - 1);
			}
		}
		
		if(e.getSource() == pkgField) {
			// Enter in the package field writes the typed text into slot 0 at once.
			addPkgCode(pkgField.getText());			
		}
	}	
	public void valueChanged(ListSelectionEvent e) {
	}
	
	/**
	 * The packages the servlet's source file imports, as written after "import".
	 */
	private Vector getImportedPkgs() {
		Vector pkgs = new Vector();
		try {
			BufferedReader in = new BufferedReader(new FileReader(servlet.fileName()));
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				// Only whole lines that start with "import " and end with ";" count: "import
				// java.io.File;" gives "java.io.File", "import static a.B.c;" gives "static
				// a.B.c", and a line with a trailing comment is skipped.
				if (line.startsWith("import ") && line.endsWith(";"))
					pkgs.add(line.substring(7, line.length() - 1).trim());
			}
			in.close();
		} catch (IOException ioe) {
			// On a read failure the error is printed and the imports read so far are returned, so
			// the combo may be empty.
			System.err.println(ioe);
		}
		return pkgs;
	}
	
	/**
	 * The result lines: the package typed above at index 0, then the imported packages the user
	 * kept (those not chosen for deletion) and those typed to add, one a line.
	 */
	public ListModel getResultPkgs() {
		// Writing the package first makes sure slot 0 exists, even when the field is empty, before
		// addImportPkgCode clears the slots after it.
		addPkgCode(pkgField.getText().trim());
		DefaultListModel kept = new DefaultListModel();
		for (int i = 0; i < deleteCombo.getItemCount(); i++) {
			if (!listModel.contains(deleteCombo.getItemAt(i)))
				kept.addElement(deleteCombo.getItemAt(i));
		}
		// With imports java.io.* and javax.servlet.*, javax.servlet.* marked, package "a.b" and
		// add text "java.util.*\n\n", the result is ["a.b", "java.io.*", "java.util.*"]; blank
		// lines are dropped.
		String[] added = addField.getText().split("\n");
		for (int i = 0; i < added.length; i++) {
			if (added[i].trim().length() > 0)
				kept.addElement(added[i].trim());
		}
		addImportPkgCode(kept);
		return resultListModel;
	}
	
	public String getClassName() {
		return classNameField.getText().trim();
	}
	
	// the package line always occupies the first result entry
	private void addPkgCode(String str) {
		// A text already in the list leaves it unchanged; otherwise the text replaces slot 0, or
		// becomes slot 0 when the list is empty.
		if(!resultListModel.contains(str)) {
			if(resultListModel.size() > 0)
				resultListModel.setElementAt(str, 0);
			else
				resultListModel.add(0, str);
		}
	}
	/**
	 * The import slots from 1 on are replaced by the model entries, in order, each written once.
	 * With ["p"] and a model of ["x","y"], the result is ["p","x","y"].
	 * Slot 0 must already be filled.
	 */
	private void addImportPkgCode(ListModel model) {
		String str = "";
		if(resultListModel.size() > 1)
			resultListModel.removeRange(1, resultListModel.size() - 1);
		// An import equal to the package text is skipped too: ["p"] with ["p","x"] gives
		// ["p","x"].
		for(int i=0; i < model.getSize(); i++) {
			str = (String)model.getElementAt(i);
			// Entries already present are skipped, so each line appears once.
			if(!resultListModel.contains(str)){
				resultListModel.addElement(str);
			}
		}
	}
	
	/**
	 * Shows the panel alone in a frame; the imports come from Servlet.java, resolved against the
	 * working directory.
	 */
	public static void main(String[] args) {
		JFrame jf = new JFrame();
		ClassInfoNode servlet = new ClassInfoNode("Servlet");
		servlet.setFileName("Servlet.java");
		ServletPkgTFUI tfui = new ServletPkgTFUI(servlet);
		jf.getContentPane().add(tfui);
		jf.setVisible(true);
		jf.pack();
	}
}
