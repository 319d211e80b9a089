/*
 * Shared dialog that shows any panel above an OK button. setPanel swaps the center panel, removing
 * the previous one, and OK disposes the window. A single instance is created when the class loads
 * and is returned by getInstance.
 */
package cobalt.deployment.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class CommonOkDlg extends JDialog {
    JPanel panel;
    JButton okBtn = new JButton();
    JPanel btnPanel = new JPanel();
     public CommonOkDlg() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void setTitle(String title) {
        super.setTitle(title);
    }

    /**
     * Replaces any earlier panel so at most one sits in the center; the caller still sizes and
     * shows the dialog.
     */
    public void setPanel(JPanel panel_) {
        if ( panel != null ) remove(panel);
        panel = panel_;
        getContentPane().add(panel, BorderLayout.CENTER);
    }
    private void jbInit() throws Exception  {
        btnPanel.setPreferredSize(new Dimension(100, 35));
        btnPanel.setMinimumSize(new Dimension(100, 35));
        okBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                okBtn_actionPerformed(e);
            }
        });
        okBtn.setText("OK");
        okBtn.setMargin(new Insets(0, 14, 0, 14));
        getContentPane().add(btnPanel, BorderLayout.SOUTH);
        btnPanel.add(okBtn, null);
    }

    /**
     * dispose releases the window's resources but keeps the object, so the shared instance can be
     * shown again.
     */
    void okBtn_actionPerformed(ActionEvent e) {
        this.dispose();
    }

    public static CommonOkDlg getInstance() {
        return instanceDlg;
    }
    static CommonOkDlg instanceDlg = new CommonOkDlg();
}
