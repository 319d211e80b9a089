/*
 * Opens a maximized internal frame titled Compile Result on the given desktop, holding a
 * scrollable text area inside a titled panel. The constructor stores the main panel and the
 * desktop, then builds the frame at once. Any exception during building is printed, and the object
 * is still returned. The outer JFrame only carries the title; this code does not show it.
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

public class CompilingResult extends JFrame implements ActionListener {
  
  MainPanel mainPanel;
  JDesktopPane pnlDesk;
  
  JInternalFrame interFrameCompilingResult;
  JPanel pnlCompilingResult = new JPanel();
  
  public CompilingResult(MainPanel pMainPanel, JDesktopPane pDesk) {
    
    super("Compile Result");
    
    mainPanel = pMainPanel;
    pnlDesk = pDesk;
    
    try {
      init_CompilingResult();
    } catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * setMaximum throws PropertyVetoException if a listener vetoes maximizing, which is why this
   * method declares Exception.
   */
  public void init_CompilingResult() throws Exception {
    // The four flags make the frame resizable, closable, maximizable and iconifiable.
    interFrameCompilingResult = new JInternalFrame("Compile Result",
      true, true, true, true);
    interFrameCompilingResult.setBackground(Color.lightGray);
    
    interFrameCompilingResult.getContentPane().setLayout(new BorderLayout());
    interFrameCompilingResult.setBorder(new CompoundBorder(new EtchedBorder(), new LineBorder(new Color(100, 0, 200), 2)));
    pnlDesk.add(interFrameCompilingResult);
    
    // titled border
    TitledBorder border = new TitledBorder ( BorderFactory.createEtchedBorder(), "Compile Result"); 
    border.setTitleFont(new Font("SansSerif", Font.BOLD, 12));
   
    pnlCompilingResult.setBorder(border);
    pnlCompilingResult.setLayout(new BorderLayout());
    
    // compile result text show
    JTextArea txtAreaCompileMessage = new JTextArea();
    JScrollPane scrollCompileMessage = new JScrollPane(txtAreaCompileMessage);
    pnlCompilingResult.add(scrollCompileMessage);
    
    interFrameCompilingResult.getContentPane().add(pnlCompilingResult, BorderLayout.CENTER);
    interFrameCompilingResult.setMaximum(true);
    interFrameCompilingResult.setVisible(true);
  }
  
  public void actionPerformed(ActionEvent e) {
    if(e.getActionCommand() == "") {
      
    }
  }
}
