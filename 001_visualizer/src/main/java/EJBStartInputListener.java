import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

class EJBStartInputListener implements PropertyChangeListener {

    /** Used to get the input. */
    private final JTextField textField;

    /** The dialog that this is a listener for. */
    private final EJBStart owner;

    /**
     * Set the dialog whose value property should
     * be changed by a particular event.
     */
    EJBStartInputListener(EJBStart gui, JTextField textField) {
        owner = gui;
        this.textField = textField;
    }

    /**
     * Respond to any changes in the PropertyChange event
     * that this instance of PropertyListener is registered for.
     */
    public void propertyChange(PropertyChangeEvent e) {
        String property = e.getPropertyName();

        // Only react to value changes of this dialog's
        // option pane while the dialog is visible...
        if (owner.isVisible() &&
                (e.getSource() ==
                EJBStart.getOptionPane(owner)) &&
                (property.equals(JOptionPane.VALUE_PROPERTY) ||
                property.equals(JOptionPane.INPUT_VALUE_PROPERTY))) {

            Object value = EJBStart.getOptionPane(
                    owner).getValue();
            if (value == JOptionPane.UNINITIALIZED_VALUE) {
                //ignore reset
                return;
            }

            // Reset the JOptionPane's value.
            EJBStart.getOptionPane(owner).setValue(
                    JOptionPane.UNINITIALIZED_VALUE);

            // Check the user's input.
            if (value.equals("Enter")) {
                EJBStart.setInput(
                        owner, textField.getText());
                if (EJBStart.getInput(owner).toUpperCase()
                        .equals(
                            EJBStart.getExpectedInput(owner)))
                {
                    owner.setVisible(false);
                } else {
                    // text was invalid
                    textField.selectAll();
                    JOptionPane.showMessageDialog(owner,
                        "Sorry, \"" + EJBStart.getInput(owner)
                        + "\" " +
                                                "isn't a valid response.\n" +
                        "Please enter "
                        + EJBStart.getExpectedInput(owner)
                        + ".",
                        "Try again",
                        JOptionPane.ERROR_MESSAGE);
                    EJBStart.setInput(owner, null);
                }
            } else { // user closed dialog or clicked cancel
                EJBStart.setInput(owner, null);
                owner.setVisible(false);
            }
        }
    }
}
