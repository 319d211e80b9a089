/*
 * Builds a "DD Viewing" internal frame inside the given desktop pane and shows it maximized. The
 * frame holds a titled panel containing an empty text area that scrolls. The constructor stores
 * the owning panel and desktop, then calls init_DDViewing. Any exception raised there is printed
 * instead of propagated, so construction completes even if the frame was only partly set up.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class DDViewing extends JFrame implements ActionListener { 

  // member variables
  MainPanel mainPanel;

  /**
   * Desktop that receives the internal frame. It must be non-null before construction, because
   * init_DDViewing adds the frame to it.
   */
  JDesktopPane pnlDesk;

  JInternalFrame interFrameDDViewing;

  JPanel pnlDDViewing = new JPanel();


  // constructor
  public DDViewing(MainPanel mainPanel, JDesktopPane pnlDesk) {
    super("DD Viewing");
    this.mainPanel = mainPanel;
    this.pnlDesk = pnlDesk;

    // initiate DD Viewing
    try {
      init_DDViewing();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }



  public void init_DDViewing() throws Exception {

    // initiate Internal Frame
    interFrameDDViewing = new JInternalFrame("DD Viewing", true, true, true, true);
    interFrameDDViewing.setBackground(Color.lightGray);
    interFrameDDViewing.getContentPane().setLayout(new BorderLayout());
    interFrameDDViewing.setBorder(new CompoundBorder(new EtchedBorder(), new LineBorder(new Color(100,0,200),2)));
    // The frame joins the desktop before its content is built; it is laid out once it is made
    // visible below.
    pnlDesk.add(interFrameDDViewing);

    // initiate Title Border
    TitledBorder title = new TitledBorder(BorderFactory.createEtchedBorder(), "DD Viewing");
    title.setTitleFont(new java.awt.Font("SansSerif", Font.BOLD, 12));
    pnlDDViewing.setBorder(title);


    // initiate Layout
    pnlDDViewing.setLayout(new BorderLayout());
    JTextArea t = new JTextArea();
    pnlDDViewing.add(new JScrollPane(t));


    // Add panel
    interFrameDDViewing.getContentPane().add(pnlDDViewing, BorderLayout.CENTER);

    // set style
    interFrameDDViewing.setMaximum(true);
    // setMaximum above can throw PropertyVetoException, which is why init_DDViewing declares
    // throws Exception and the constructor catches it.
    interFrameDDViewing.setVisible(true);
  }


  public void actionPerformed(ActionEvent e) {
    if(e.getActionCommand()==""){
    }
  }
}
