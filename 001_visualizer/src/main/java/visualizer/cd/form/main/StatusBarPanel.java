/*
 * Shows one label with a fixed help hint along the bottom of the window, framed by a lowered bevel
 * around a 1-pixel empty margin.
 */
package visualizer.cd.form.main;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class StatusBarPanel extends JPanel
{
    protected JLabel messageBar;

    public StatusBarPanel()
    {
        super();
        initializeControls();
    }

    public void initializeControls()
    {
        // A 1 by 1 grid stretches the single label across the whole panel.
        setLayout(new GridLayout(1, 1));
        setBorder(new EmptyBorder(1, 1, 1, 1));

        messageBar = new JLabel("For Help, press F1");
        messageBar.setBorder(new CompoundBorder(new BevelBorder(BevelBorder.LOWERED),
            new EmptyBorder(1, 1, 1, 1)));
        add(messageBar);
    }
}
