import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EJBStartEnterListener implements ActionListener {

    private final EJBStart owner;

    EJBStartEnterListener(EJBStart EJBStartInputDialog) {
        this.owner = EJBStartInputDialog;
    }

    public void actionPerformed(ActionEvent e) {
        EJBStart.getOptionPane(owner).setValue("Enter");
    }
}
