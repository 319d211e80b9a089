package ui;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;

/**
 * Non-modal dialog with a percentage progress bar along the bottom edge.
 */
public class ProgressBar extends JDialog {

    JTextField txtSource = new JTextField();
    JPanel pnlBody = new JPanel();
    JProgressBar jpb = new JProgressBar();

    public ProgressBar() {
        // The owner is a new JFrame that is never shown.
        super(new JFrame(), "ProgressBar");

        // Sets the basic layout.
        getContentPane().setLayout(new BorderLayout());

        // Colors of the progress bar, then the body and the bar itself
        UIManager.put("ProgressBar.selectionBackground", Color.black);
        UIManager.put("ProgressBar.selectionForeground", Color.white);
        UIManager.put("ProgressBar.foreground", new Color(8, 32, 128));
        jpb.updateUI();
        pnlBody.setLayout(new BorderLayout());
        pnlBody.setBorder(new EtchedBorder());
        pnlBody.add(txtSource, BorderLayout.NORTH);
        getContentPane().add(pnlBody, BorderLayout.CENTER);
        // Shows the percentage text on the bar.
        jpb.setStringPainted(true);
        getContentPane().add(jpb, BorderLayout.SOUTH);

        // Setting of the whole dialog
        setResizable(false);
        setSize(300, 200);
        setLocation(getX() + 350, getY() + 250);
        // The dialog is non-modal, so the constructor returns as soon as it is shown.
        setVisible(true);
    }

    /**
     * <code>setMinimum</code> uses JProgressBar.setMinimum method
     * Sets the minimal value of ProgressBar.
     */
    public void setMinimum(int aValue) {
        jpb.setMinimum(aValue);
    }

    /**
     * <code>setMaximum</code> uses JProgressBar.setMaximum method
     * Sets the maximum value of ProgressBar.
     */
    public void setMaximum(int aValue) {
        jpb.setMaximum(aValue);
    }

    /**
     * <code>getValue</code> uses JProgressBar.getValue method
     * get the value of the ProgressBar, the value is from minimum to maximum.
     */
    public int getValue() {
        return jpb.getValue();
    }

    /**
     * <code>setValue</code> uses JProgressBar.setValue method
     * sets the value of the ProgressBar, the value is from minimum to maximum.
     */
    public void setValue(int aValue) {
        jpb.setValue(aValue);
    }

    /**
     * <code>setText</code> sets the text of the current filename.
     */
    public void setText(String aValue) {
        txtSource.setText("");
        txtSource.setText(aValue);
    }

    public JProgressBar getProgressBar() {
        return jpb;
    }
}
