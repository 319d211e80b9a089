/*
 * A toolbar action built from a caption and an icon that holds at most one MyActionListener, set
 * through addActionListener.
 */
package ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

public class MyActionAdapterForToolbar extends AbstractAction {
    
    MyActionListener listener = null;
    
    public MyActionAdapterForToolbar( String s, Icon i) {
        super( s, i);
    }
    
    public void addActionListener( MyActionListener l) {
        this.listener = l;
    }
    
    public void actionPerformed( ActionEvent e) {
    }
    
}
