/*
 * Dialog that shows text in a bold Courier text area, scrollable in the center of its content
 * pane, and places itself with the inherited setRelativeLocation.
 */
package visualizer.scd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ObjSourceDialog extends DefaultDialog {
    JTextArea textArea = new JTextArea();

    public ObjSourceDialog(Frame parent) {
        super(parent);
        textArea.setFont(new Font("Courier", Font.BOLD, 13));
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add("Center", new JScrollPane(textArea));
        setRelativeLocation();
    }

    /**
     * Replaces the whole content; the area stays editable, as a JTextArea is by default.
     */
    public void setText(String text) {
        textArea.setText(text);
    }
}
