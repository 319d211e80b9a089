package parser.ServletParser.library;

import java.awt.BorderLayout;
import javax.swing.JDialog;
import javax.swing.JProgressBar;

/**
 * Small window showing how far the parser has got: a progress bar with the current file name
 * painted on it.
 */
public class ProgressDlg extends JDialog
{
    private JProgressBar bar = new JProgressBar();

    public ProgressDlg()
    {
        bar.setStringPainted(true);
        getContentPane().add(bar, BorderLayout.CENTER);
        setSize(500, 70);
        setLocationRelativeTo(null);
    }

    public void setMinimum(int n) { bar.setMinimum(n); }

    public void setMaximum(int n) { bar.setMaximum(n); }

    public void setValue(int n) { bar.setValue(n); }

    public void setString(String s) { bar.setString(s); }
}
