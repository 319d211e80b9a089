import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class EJBStartWindowAdapter extends WindowAdapter {
    private final EJBStart owner;
    EJBStartWindowAdapter(EJBStart myOwner) {
        owner = myOwner;
    }
    public void windowClosing(WindowEvent we) {
        /*
         * Instead of directly closing the window,
         * we're going to change the JOptionPane's
         * value property.
         */
        EJBStart.getOptionPane(owner).setValue(new Integer(-1));
    }
}
