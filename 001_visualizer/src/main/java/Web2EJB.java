/*
 * Starts the desktop program. It loads a skin from the gtkrc path, installs the Skin Look and Feel
 * and opens MainPanel sized to the full screen, and the JVM exits when that window is closed.
 */
import com.l2fprod.gui.plaf.skin.SkinLookAndFeel;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.UIManager;

import ui.MainPanel;

public class Web2EJB {
    public static void main(final String[] args) {
        try {
            SkinLookAndFeel.setSkin(SkinLookAndFeel.loadSkin("com/aquathemepack/gtk/gtkrc"));
            UIManager.setLookAndFeel("com.l2fprod.gui.plaf.skin.SkinLookAndFeel");
            Dimension dms = Toolkit.getDefaultToolkit().getScreenSize();
            MainPanel mainPanel = new MainPanel();
            mainPanel.setBounds(0,0,dms.width,dms.height);
            mainPanel.setLocation(0,0);
            mainPanel.setVisible(true);
            mainPanel.setEnabled(true);
            mainPanel.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                }
            });
        } catch (Exception e) {
            // Any failure during setup is printed and main returns.
            e.printStackTrace();
        }
    } 
 }
