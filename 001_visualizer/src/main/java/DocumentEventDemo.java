/*
 * Builds a small Swing window with a one-line text field, an editable text area, a read-only
 * display area and a Clear button, laid out by a GridBagLayout. Pressing Enter in the field puts
 * its text in place of the text area's current selection. Clear empties the display area and
 * returns focus to the field. main only constructs the frame, which shows itself.
 */
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class DocumentEventDemo extends JFrame
               implements ActionListener {
    /**
     * The text components are fields so that both listeners can reach them after the constructor
     * returns.
     */
    JTextField textField;
    JTextArea textArea;
    JTextArea displayArea;

    public DocumentEventDemo() {
        //... Create the components.
        JButton button = new JButton("Clear");
        // The frame itself handles the button through its own actionPerformed.
        button.addActionListener(this);

        //... Create the text components up here.
        textField = new JTextField(20);
        // A JTextField fires an action event when Enter is pressed, and that event triggers the
        // selection replacement.
        textField.addActionListener(new MyTextActionListener());
        
        textArea = new JTextArea();
        JComponent textAreaPane = new JScrollPane(textArea);
        textAreaPane.setPreferredSize(new Dimension(200, 75));

        displayArea = new JTextArea();
        displayArea.setEditable(false);
        JComponent displayPane = new JScrollPane(displayArea);
        displayPane.setPreferredSize(new Dimension(200, 75));

        //... Layout the components in a panel.
        JPanel panel2 = new JPanel();

        GridBagLayout gridbag = new GridBagLayout();
        // One constraints object is reused for every component; setConstraints stores a copy, but
        // any field that is not reset carries over to the next component.
        GridBagConstraints c = new GridBagConstraints();
        panel2.setLayout(gridbag);

        c.gridx = 0; c.gridy = 0;
        c.weightx = 1.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        gridbag.setConstraints(textField, c);
        panel2.add(textField);

        c.gridx = 0; c.gridy = 1;
        c.weightx = 0.0;
        c.gridheight = 2;
        c.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(textAreaPane, c);
        panel2.add(textAreaPane);

        // gridheight and fill are not reset here, so the display pane keeps the values 2 and BOTH
        // from the text area and spans rows 0 and 1 of the second column.
        c.gridx = 1; c.gridy = 0;
        c.weightx = 1.0;
        c.weighty = 1.0;
        gridbag.setConstraints(displayPane, c);
        panel2.add(displayPane);

        // The button sits in row 2 under the display pane, with gridheight back to 1 and only
        // horizontal fill.
        c.gridx = 1; c.gridy = 2;
        c.weightx = 0.0;
        c.gridheight = 1;
        c.weighty = 0.0;
        c.fill = GridBagConstraints.HORIZONTAL;
        gridbag.setConstraints(button, c);
        panel2.add(button);

        setContentPane(panel2);
        pack();
        setVisible(true);
    }

    // Replaces the selected text of the text area with the text field's contents.
    class MyTextActionListener implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // With no selection, start and end both equal the caret position, so the field's text
            // is inserted there. With "abcdef" and "cd" selected (2 to 4), a field holding "X"
            // gives "abXef".
            int selStart = textArea.getSelectionStart();
            int selEnd = textArea.getSelectionEnd();

	    System.out.println("selStart = " + selStart) ;
	    System.out.println("selEnd = " + selEnd) ;

	    textArea.replaceRange(textField.getText(), selStart, selEnd );
	    // Selecting everything afterwards means the next Enter replaces the whole content of the
	    // text area.
	    textArea.selectAll();
        }
    }

    /** Clears the display area. */
    public void actionPerformed(ActionEvent e) {
        // Only the display area is cleared; the text field and the text area keep their content.
        displayArea.setText("");
        textField.requestFocus();
    }

    public static void main(String[] args) {
         new DocumentEventDemo();
    }
}
