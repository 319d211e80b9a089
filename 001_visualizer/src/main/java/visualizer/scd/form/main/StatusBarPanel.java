/*
 * Builds a status bar that holds one label, which starts with a help hint and is kept in
 * messageBar so its text can be changed later.
 */
package visualizer.scd.form.main;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class StatusBarPanel extends JPanel {
    protected JLabel messageBar;

    public StatusBarPanel() {
        initializeControls();
    }

    public void initializeControls() {
        // A one-by-one grid stretches the label across the whole panel, and the compound border
        // draws a lowered bevel with one pixel of padding inside it.
        setLayout(new GridLayout(1, 1));
        setBorder(new EmptyBorder(1, 1, 1, 1));
        messageBar = new JLabel("For Help, press F1");
        messageBar.setBorder(new CompoundBorder(new BevelBorder(BevelBorder.LOWERED), new EmptyBorder(1, 1, 1, 1)));
        add(messageBar);
    }
}
