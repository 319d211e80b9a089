/*
 * A Swing panel for editing one servlet method. A combo box of eight fixed strings sits above a
 * name field and a tall body area, with Next method and Done buttons below. The panel listens to
 * its own combo and buttons through one actionPerformed. Picking a combo entry copies that entry's
 * text into both the name field and the body area. main shows the panel alone in a frame.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ServletMethodTFUI extends JPanel implements ActionListener {
	JPanel textGroupPane;
	JComboBox methodCombo;
	JTextField nameField;
	JScrollPane nameFieldPane;
	JTextArea methodBody;
	JScrollPane methodBodyPane;
	JTextArea paraField;
	JScrollPane paraFieldPane;
	JTextArea returnField;
	JScrollPane returnFieldPane;
	JTextArea resultField;
	JScrollPane resultFieldPane;
	JPanel btnPane;
	JButton nextBtn;
	JButton doneBtn;
	
	public ServletMethodTFUI() {
		setLayout(new BorderLayout());
		textGroupPane = new JPanel();
		textGroupPane.setLayout(new BoxLayout(textGroupPane, BoxLayout.Y_AXIS));
		textGroupPane.setBorder(BorderFactory.createTitledBorder("서블릿 메소드를 바꿉니다"));
		
		// Each item is a String, and actionPerformed depends on that when it casts the selected
		// item.
		Vector vec = new Vector();
		vec.add("value 1");
		vec.add("value 2");
		vec.add("value 3");
		vec.add("value 4");
		vec.add("value 5");
		vec.add("value 6");
		vec.add("value 7");
		vec.add("value 8");
		
		methodCombo = new JComboBox(vec);
		// The listener is registered after the combo exists, and the combo selects its first item
		// while it is built. That selection fires no event here, so the name field and body area
		// start empty until the user picks an entry.
		methodCombo.addActionListener(this);
				
		nameField = new JTextField();
		nameFieldPane = new JScrollPane(nameField);
		nameFieldPane.setPreferredSize(new Dimension(200, 60));
		nameFieldPane.setBorder(BorderFactory.createTitledBorder("메소드 이름 : "));		

		methodBody = new JTextArea();
		methodBodyPane = new JScrollPane(methodBody);
		// In the vertical BoxLayout, the preferred heights of 60 and 500 make the body area take
		// most of the column.
		methodBodyPane.setPreferredSize(new Dimension(200, 500));
		methodBodyPane.setBorder(BorderFactory.createTitledBorder("메소드 구현 : "));				
		
		paraField = new JTextArea();
		paraFieldPane = new JScrollPane(paraField);
		paraFieldPane.setBorder(BorderFactory.createTitledBorder("패러미터 : "));
		
		returnField = new JTextArea();
		returnFieldPane = new JScrollPane(returnField);
		returnFieldPane.setBorder(BorderFactory.createTitledBorder("리턴 변수 : "));
		
		resultField = new JTextArea();
		resultFieldPane = new JScrollPane(resultField);
		resultFieldPane.setBorder(BorderFactory.createTitledBorder("변환 결과 : "));		
	   
		textGroupPane.add(methodCombo);
		textGroupPane.add(nameFieldPane);
		textGroupPane.add(Box.createRigidArea(new Dimension (0,5)));
		textGroupPane.add(methodBodyPane);
				
		btnPane = new JPanel();
		nextBtn = new JButton("Next method");
		doneBtn  = new JButton("Done");

		nextBtn.addActionListener(this);
		doneBtn.addActionListener(this);
		
		btnPane.add(nextBtn);
		btnPane.add(doneBtn);

		add(textGroupPane, BorderLayout.CENTER);
		add(btnPane, BorderLayout.SOUTH);
		setSize(100,50);
  }
  
	/**
	 * Events are told apart by comparing the event source with the stored component references.
	 * Only a combo selection changes any state.
	 */
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == nextBtn)
			;
		else if (event.getSource() == methodCombo) {
			// Selecting "value 3" sets both nameField and methodBody to "value 3". This replaces
			// any text the user had typed into either one.
			String str = (String) methodCombo.getSelectedItem();
			nameField.setText(str);
			methodBody.setText(str);
		}
  }

  public static void main(String[] args) {
	JFrame jf = new JFrame();
	
    ServletMethodTFUI tf = new ServletMethodTFUI();
    jf.getContentPane().add(tf);
    
    // The frame is shown first, and pack() then resizes it to the preferred sizes of its children.
    jf.setVisible(true);
    jf.pack();
  }
}
