/*
 * Disposes the owning SelectEBClass panel's finder dialog when that dialog's window is closed.
 */
package extractor.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class FinderDialogCloseAdapter extends WindowAdapter{
    private final SelectEBClass owner;
    FinderDialogCloseAdapter(SelectEBClass sebc){
        owner = sebc;
    }
    public void windowClosing(WindowEvent e){
        owner.finderD.dispose();
    }
}
