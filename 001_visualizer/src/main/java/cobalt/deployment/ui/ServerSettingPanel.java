/*
 * Wraps an OptionPanel with Change and Reset buttons: Change calls EnvironmentManager.save and
 * Reset calls reset on the OptionPanel. setHandle and setSelectable pass straight through to the
 * OptionPanel.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ModuleInfoHandle;
import cobalt.deployment.util.EnvironmentManager;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ServerSettingPanel extends JPanel {

    OptionPanel op = new OptionPanel();
    JButton changeBtn = new JButton();
    JButton resetBtn = new JButton();
    GridBagLayout layout = new GridBagLayout();
    /**
     * One constraints object serves all three components; this works because
     * GridBagLayout.setConstraints stores a copy.
     */
    GridBagConstraints c = new GridBagConstraints();

    public ServerSettingPanel() {
        try  {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.setSize(350,450);
        this.setLayout(layout);
        // The OptionPanel spans both columns of row 0. Change takes the left cell of row 1,
        // anchored west, and Reset the right cell, anchored east.
        c.gridwidth = 2;
        layout.setConstraints(op,c);
        changeBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)     {
                changeBtn_actionPerformed(e);
            }
        });
        resetBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)     {
                resetBtn_actionPerformed(e);
            }
        });
        resetBtn.setPreferredSize(new Dimension(80, 29));
        changeBtn.setPreferredSize(new Dimension(80, 29));
        this.add(op);
        c.gridy = 1;
        c.gridwidth = 1;
        c.anchor = c.WEST;
        changeBtn.setText("Change");
        layout.setConstraints(changeBtn,c);
        this.add(changeBtn);
        resetBtn.setText("Reset");
        c.gridx = 1;
        c.anchor = c.EAST;
        layout.setConstraints(resetBtn,c);
        this.add(resetBtn);
    }

    public void setHandle(ModuleInfoHandle mih) {
        op.setHandle(mih);
    }

    public void setSelectable(boolean b) {
        op.setSelectable(b);
    }

    void changeBtn_actionPerformed(ActionEvent e) {
        // Saving goes through the static EnvironmentManager with no arguments, not through the
        // OptionPanel or the handle given to setHandle.
        EnvironmentManager.save();
    }

    void resetBtn_actionPerformed(ActionEvent e) {
        op.reset();
    }
}
