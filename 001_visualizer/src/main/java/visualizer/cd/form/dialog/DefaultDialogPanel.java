package visualizer.cd.form.dialog;

import java.awt.Insets;

import javax.swing.JPanel;

/**
 * 
 * "Dialog"창에 대한 모양을 기본값으로 생성하는 클래스.
 * 
 *
 */
public class DefaultDialogPanel extends JPanel {

    /**
     * Always 10 pixels on every side whatever border is set, with a new Insets on each call.
     */
    public Insets getInsets() {
        return new Insets(10, 10, 10, 10);
    }

    public DefaultDialogPanel() {
    }
}
