package visualizer.scd.form.dialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JDialog;

/**
 * Base of the editor's dialogs: listens to its own window events and is placed over the centre
 * of its owner.
 */
public class DefaultDialog extends JDialog implements WindowListener {

    public DefaultDialog(Frame parent) {
        super(parent);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(this);
    }

    /**
     * Sizes the dialog to its contents, at least 500 by 400, and centres it on its owner.
     */
    public void setRelativeLocation() {
        pack();
        setSize(Math.max(getWidth(), 500), Math.max(getHeight(), 400));
        Dimension size = getSize();
        if (getOwner() != null && getOwner().isShowing()) {
            Point p = getOwner().getLocationOnScreen();
            Dimension owner = getOwner().getSize();
            setLocation(p.x + (owner.width - size.width) / 2, p.y + (owner.height - size.height) / 2);
        } else {
            setLocationRelativeTo(null);
        }
    }

    public void windowOpened(WindowEvent e) {
    }

    public void windowClosing(WindowEvent e) {
        dispose();
    }

    public void windowClosed(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }
}
