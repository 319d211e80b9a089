/*
 * A panel that shows converted Java class text in a scrolling area, with a Compile button beneath
 * it. It keeps the JDialog passed to its constructor in jd. Clicking Compile only prints a line to
 * standard output.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** 변환된 서블릿 클래스 표시 UI */
public class ServletResultUI extends JPanel implements ActionListener {
	JTextArea classField;
	JScrollPane classFieldPane;
	JButton okBtn;
	JButton compileBtn;
	JPanel btnPane;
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
		
		add(classFieldPane, BorderLayout.CENTER);
		add(btnPane, BorderLayout.SOUTH);
		setSize(100, 50);
	}
  
  public void actionPerformed(ActionEvent event) {
    // Only the compile button is matched here, so it is the only source that produces any output.
    if(event.getSource() == compileBtn)
      System.out.println("I'm a compile button.");
  }
}
