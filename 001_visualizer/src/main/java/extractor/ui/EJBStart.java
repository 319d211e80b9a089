/*
 * Asks, from the constructor and through a Back/Next/Cancel option dialog shown on the parent
 * frame, whether to start entity bean extraction; it only prints which button was pressed.
 */
package extractor.ui;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import ui.ExtractResultsPanel;

class EJBStart extends JDialog {
	ExtractResultsPanel ejbName = null;
    public EJBStart(Frame parent,ExtractResultsPanel ejbName) {
        super(parent, true);
		this.ejbName = ejbName;
        // The three labels map onto the YES, NO and CANCEL return values in order, so YES_OPTION
        // means Back. Closing the question returns CLOSED_OPTION and reaches the last branch.
        Object[] options = { "Back", "Next", "Cancel" };

        int result = JOptionPane.showOptionDialog(
            parent,
            "entity bean 추출을 시작할까요 ???",
            "entity bean extraction",
            JOptionPane.YES_NO_CANCEL_OPTION,
            JOptionPane.QUESTION_MESSAGE,
            null,     // don't use customized Icon
            options,  // the titles of our buttons
            options[2]); // default button index for cancellation

        if (result == JOptionPane.YES_OPTION) {
            System.out.println("I'm the Back button");
        } else if (result == JOptionPane.NO_OPTION) {
            System.out.println("I'm the Next button.");
        } else if (result == JOptionPane.CANCEL_OPTION) {
            System.out.println("I'm the Cancel button");
            dispose();
        } else {
            System.out.println("Please tell me what you want!");
        }
    }
}
