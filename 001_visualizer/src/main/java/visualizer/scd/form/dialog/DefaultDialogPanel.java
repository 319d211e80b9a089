/*
 * Panel that reports a fixed 10-pixel inset on every side.
 */
package visualizer.scd.form.dialog;

import java.awt.Insets;

import javax.swing.JPanel;

public class DefaultDialogPanel extends JPanel {
    public Insets getInsets() {
        return new Insets(10, 10, 10, 10);
    }
}
