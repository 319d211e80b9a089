/*
 * Runs a modal wizard that turns selected servlets into class text, one servlet at a time. The
 * dialog holds a split pane in the center and the OK, Next Servlet and Finish buttons below it.
 * Each OK press swaps the split pane's right side for the next step's panel and adds one to
 * currentPane. The variable and method panels made along the way are kept in fields so the last
 * step can read what the user kept from them. Next Servlet builds a new split pane from the
 * selected vector and starts again at step 0, and Finish closes the dialog.
 */
package extractor.ui.servletUI;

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
import javax.swing.ListModel;

public class ServletMainTFUI extends JDialog implements ActionListener{
	private JPanel btnPane;
	private JButton okBtn;
	private JButton nextServletBtn;
	private JButton finishBtn;
	/**
	 * Counts the steps done on the shown servlet: 0 before the variable panel, 1 after it, 2 after
	 * the method panel and 3 once the result is shown. The switch has no case for 3, so OK does
	 * nothing more until Next Servlet sets this back to 0.
	 */
	private int currentPane;

	private JDialog jd;
	/**
	 * The vector given to the constructor; every new split pane is built from it, and the result
	 * step tests whether it is empty.
	 */
	Vector selected = new Vector();
	Dimension dim;
	ServletSplitPaneUI servletSplitPane;
	ServletVariableTFUI variableTFUI;
	ServletMethodTFUI methodTFUI;
	
	public ServletMainTFUI(JDialog jd, Vector selected) {
		super(jd, "서블릿을 클래스로 변환하는 화면입니다.", true);
		this.jd = jd;
		this.selected = selected;
		dim = Toolkit.getDefaultToolkit().getScreenSize();
		
		btnPane = new JPanel(new FlowLayout(FlowLayout.CENTER, 50,0));
		okBtn = new JButton("OK");
		okBtn.addActionListener(this);
		nextServletBtn = new JButton("Next Servlet");
		nextServletBtn.setEnabled(false);
		nextServletBtn.addActionListener(this);
		finishBtn = new JButton("Finish");
		finishBtn.setEnabled(false);
		finishBtn.addActionListener(this);
		btnPane.add(okBtn);
		btnPane.add(nextServletBtn);
		btnPane.add(finishBtn);
		
		if(jd != null) {
			// Places the dialog 300 pixels right of and 100 pixels below the owner's corner; with
			// no owner the location is left unset.
			setLocation(jd.getLocation().x + 300, jd.getLocation().y +100);
		}
		getContentPane().setLayout(new BorderLayout(30, 10));
		servletSplitPane = new ServletSplitPaneUI(selected);
		currentPane = 0;
		getContentPane().add(servletSplitPane, BorderLayout.CENTER);
		getContentPane().add(btnPane, BorderLayout.SOUTH);
		
		// The cast binds before the multiplication, so the size is two thirds of the screen in
		// whole pixels: a 1920 by 1080 screen gives 1280 by 720.
		setSize((int)dim.getWidth()*2/3, (int)dim.getHeight()*2/3);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});
		// The dialog is modal, so this call blocks and the constructor returns only after the
		// dialog is disposed.
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();
		if(obj == okBtn) {
			System.out.println("I'm an ok button.");
			switch(currentPane){
			case 0:
				// Step 0 shows the variable panel, and Next Servlet stays off while a servlet is
				// still in progress.
				addServletVariableTFUI();
				nextServletBtn.setEnabled(false);
				break;
			case 1:
				addServletMethodTFUI();
				nextServletBtn.setEnabled(false);
				break;
			case 2:
				addServletResultUI();
				// no servlets left: only Finish stays available
				if(selected.size() == 0) {
					okBtn.setEnabled(false);
					nextServletBtn.setEnabled(false);
					finishBtn.setEnabled(true);
					break;
				}
				// Otherwise Next Servlet is offered and OK stays on, though with currentPane now 3
				// OK has no effect.
				nextServletBtn.setEnabled(true);
				break;
			}
		}
		
		else if(obj == nextServletBtn) {
			System.out.println("I'm next servlet button.");
			if(selected.size()>0) {
				// The old split pane is removed first so it does not stay a child of the content
				// pane; validate then lays out the swap.
				getContentPane().remove(servletSplitPane);
				servletSplitPane = new ServletSplitPaneUI(selected);
				getContentPane().add(servletSplitPane, BorderLayout.CENTER);
				validate();
				currentPane = 0;
			}
		}
		
		else if(obj == finishBtn) {
			dispose();
		}
	}
	/**
	 * The class text made of what the user kept in the steps: the package line and imports of
	 * the first step (the right pane is that step's panel), then the variables and the methods.
	 */
	private String makeClassCode(ServletPkgTFUI pkgTFUI) {
		ListModel pkgs = pkgTFUI.getResultPkgs();
		String code = "";
		// Index 0 holds the package, and an empty one writes no package line: ["a.b","java.io.*"]
		// gives "package a.b;\n\nimport java.io.*;\n".
		if(((String)pkgs.getElementAt(0)).length() > 0)
			code += "package " + pkgs.getElementAt(0) + ";\n\n";
		for(int i = 1; i < pkgs.getSize(); i++)
			code += "import " + pkgs.getElementAt(i) + ";\n";
		code += "\npublic class " + pkgTFUI.getClassName() + " {\n";
		Vector variables = variableTFUI.getResultVariables();
		for(int i = 0; i < variables.size(); i++)
			code += "\t" + variables.get(i) + (((String)variables.get(i)).endsWith(";") ? "\n" : ";\n");
		Vector methods = methodTFUI.getResultMethods();
		for(int i = 0; i < methods.size(); i++)
			code += "\n" + methods.get(i);
		return code + "}\n";
	}
	private void addServletNameTFUI() {
		servletSplitPane.getRightPane().removeAll();
		servletSplitPane.getRightPane().add(new ServletNameTFUI(), BorderLayout.CENTER);
		servletSplitPane.getRightPane().validate();
		currentPane++;
	}
	/**
	 * Clearing before adding leaves one step panel on the right side; the panel is kept in
	 * variableTFUI for makeClassCode.
	 */
	private void addServletVariableTFUI() {
		servletSplitPane.getRightPane().removeAll();
		variableTFUI = new ServletVariableTFUI(servletSplitPane.getServlet());
		servletSplitPane.getRightPane().add(variableTFUI, BorderLayout.CENTER);
		servletSplitPane.getRightPane().validate();
		currentPane++;
	}
	private void addServletMethodTFUI() {
		servletSplitPane.getRightPane().removeAll();
		// methodTFUI is read by makeClassCode in the next step.
		methodTFUI = new ServletMethodTFUI(servletSplitPane.getServlet());
		servletSplitPane.getRightPane().add(methodTFUI, BorderLayout.CENTER);
		servletSplitPane.getRightPane().validate();
		currentPane++;
	}
	private void addServletResultUI() {
		servletSplitPane.getRightPane().removeAll();
		ServletResultUI resultUI = new ServletResultUI(this);
		// The right pane itself is cast, so at this point the split pane's right side must be a
		// ServletPkgTFUI; its class name names the result and heads the class text.
		ServletPkgTFUI pkgTFUI = (ServletPkgTFUI)servletSplitPane.getRightPane();
		resultUI.setClassCode(pkgTFUI.getClassName(), makeClassCode(pkgTFUI));
		servletSplitPane.getRightPane().add(resultUI, BorderLayout.CENTER);
		servletSplitPane.getRightPane().validate();
		currentPane++;
	}
}
