package extractor.ui.servletUI;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Last wizard step. It shows the converted Java class text with a Compile button.
 */
public class ServletResultUI extends JPanel implements ActionListener{
	JTextArea classField;
	JScrollPane classFieldPane;
	JButton okBtn;
	JButton compileBtn;
	JPanel btnPane;
	
	/**
	 * The owner passed in by ServletMainTFUI, which is the wizard's parent dialog, not the wizard
	 * itself.
	 */
	JDialog jd;
	
	public ServletResultUI(JDialog jd) {
		this.jd = jd;
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createTitledBorder("변환된 자바 클래스 : "));
		
		classField = new JTextArea();
		classFieldPane = new JScrollPane(classField);
		
		btnPane = new JPanel();
		okBtn = new JButton("Next Servlet");
		okBtn.addActionListener(this);
		compileBtn = new JButton("Compile");
		compileBtn.addActionListener(this);
		btnPane.add(compileBtn);

		// The text area takes all spare space, and the button row stays at its preferred height
		// below it.
		add(classFieldPane, BorderLayout.CENTER);
		add(btnPane, BorderLayout.SOUTH);
		
		setSize(100, 50);
	}

	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == compileBtn) {
			System.out.println("I'm a compile button.");
		}

	}

}
