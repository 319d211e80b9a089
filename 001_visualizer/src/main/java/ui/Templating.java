/*
 * Opens a resizable, closable, maximizable internal window titled Templating inside the desktop
 * pane passed in, with an empty panel as its content. The JFrame this class extends gets a title
 * but is never shown in this code; only the internal frame appears. The main panel and database
 * connection are kept in fields.
 */
package ui;

import Database.DBConnection;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

public class Templating extends JFrame implements ActionListener {
    MainPanel mainPanel;
    JDesktopPane pnlDesk;
    JInternalFrame interFrameTemplating;
    DBConnection dbCon;

    EditorPanel editorPanel = new EditorPanel();

    JPanel pnlTemplating = new JPanel();

    public Templating(MainPanel mainPanel, JDesktopPane pnlDesk, DBConnection dbCon) {
      super("Templating");

      this.mainPanel = mainPanel;
      this.pnlDesk = pnlDesk;
      this.dbCon = dbCon;

      // Errors raised while building the window, such as a veto of maximizing, are printed, and
      // the object is still created.
      try { init_Templating(); }
      catch (Exception e) { e.printStackTrace(); }
    }

    public void init_Templating() throws Exception {
      interFrameTemplating = new JInternalFrame("Templating", true, true, true, true);
      interFrameTemplating.setBackground(Color.lightGray);
      interFrameTemplating.getContentPane().setLayout(new BorderLayout());
      interFrameTemplating.setBorder(new CompoundBorder(new EtchedBorder(), new LineBorder(new Color(100, 0, 200), 2)));
      // The frame is added to the desktop pane before setMaximum(true) so that maximizing has a
      // parent whose size it can take.
      pnlDesk.add(interFrameTemplating);
      interFrameTemplating.getContentPane().add(pnlTemplating, BorderLayout.CENTER);
      interFrameTemplating.setMaximum(true);
      interFrameTemplating.setVisible(true);
    }
    
    public void actionPerformed(ActionEvent ae) {
        String s = ae.getActionCommand();

        if(s == "") {
        }
    }
}
