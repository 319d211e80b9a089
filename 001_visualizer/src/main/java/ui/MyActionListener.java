/*
 * An ActionListener type that MyActionAdapterForToolbar holds as its single listener.
 */
package ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MyActionListener implements ActionListener {
    
    public void actionPerformed( ActionEvent e) {
    }
    
}
