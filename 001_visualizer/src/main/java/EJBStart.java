import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 * Modal dialog that asks for one expected word before the EJB work starts. The text field, its
 * option pane and the window are wired to EJBStartEnterListener, EJBStartInputListener and
 * EJBStartWindowAdapter; the dialog hides itself once the word is typed (in any case) and
 * getInput then returns it, or null when the dialog was cancelled or closed.
 */
class EJBStart extends JDialog {

    private String typedText = null;
    private final String expectedInput;
    private final JOptionPane optionPane;

    EJBStart(Frame owner, String expectedInput) {
        super(owner, "EJB Start", true);
        this.expectedInput = expectedInput.toUpperCase();

        JTextField textField = new JTextField(10);
        Object[] array = {"Please enter " + this.expectedInput + ".", textField};
        Object[] options = {"Enter", "Cancel"};
        optionPane = new JOptionPane(array, JOptionPane.QUESTION_MESSAGE,
                JOptionPane.YES_NO_OPTION, null, options, options[0]);
        setContentPane(optionPane);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

        addWindowListener(new EJBStartWindowAdapter(this));
        textField.addActionListener(new EJBStartEnterListener(this));
        optionPane.addPropertyChangeListener(new EJBStartInputListener(this, textField));
        pack();
        setLocationRelativeTo(owner);
    }

    static JOptionPane getOptionPane(EJBStart dialog) {
        return dialog.optionPane;
    }

    static void setInput(EJBStart dialog, String input) {
        dialog.typedText = input;
    }

    static String getInput(EJBStart dialog) {
        return dialog.typedText;
    }

    static String getExpectedInput(EJBStart dialog) {
        return dialog.expectedInput;
    }
}
