/*
 * Sets the owning dialog's option-pane value to "Enter", which EJBStartInputListener treats as
 * submitting the typed text.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EJBStartEnterListener implements ActionListener {

    private final EJBStart owner;

    EJBStartEnterListener(EJBStart dialog) {
        this.owner = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        EJBStart.getOptionPane(owner).setValue("Enter");
    }
}
