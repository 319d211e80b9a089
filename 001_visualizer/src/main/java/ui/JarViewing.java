/*
 * Builds a maximized internal frame on the desktop pane it is given, holding an empty list inside
 * a titled panel. The JFrame itself receives no content and is not shown by this code.
 */
package ui;

import Database.DBConnection;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

public class JarViewing extends JFrame implements ActionListener 
{
	TitledBorder titleJarViewing = new TitledBorder("Jar Viewing");
	MainPanel   mainPanel;
	JDesktopPane pnlDesk;
	JInternalFrame interFrameJarViewing;
	DBConnection dbCon;
	JPanel   pnlJarViewing = new JPanel();

	/**
	 * Stores the main panel, desktop and connection, then builds the frame. An exception during
	 * setup is printed and leaves the viewer partly built.
	 */
	public JarViewing(MainPanel main, JDesktopPane Desk, DBConnection dbCon) 
	{
		super("Jar Viewing");
		mainPanel = main;
		this.pnlDesk = Desk;
		this.dbCon = dbCon;
		
		try	{
			init_JarViewing(); 
		}
		catch (Exception ex) { ex.printStackTrace(); }
	}

	public void init_JarViewing() throws Exception 
	{
		// The four true flags make the frame resizable, closable, maximizable and iconifiable.
		interFrameJarViewing = new JInternalFrame("Jar Viewing", true, true, true, true);
		interFrameJarViewing.setBackground( Color.lightGray );
		interFrameJarViewing.getContentPane().setLayout( new BorderLayout());
		interFrameJarViewing.setBorder(new CompoundBorder(new EtchedBorder(),
			new LineBorder( new Color(100,0,200), 2 )));
		// The frame joins the desktop before it is filled, and it appears once setVisible(true)
		// runs below.
		pnlDesk.add(interFrameJarViewing);

		titleJarViewing = new TitledBorder(BorderFactory.createEtchedBorder(), "Jar Viewing");
		titleJarViewing.setTitleFont(new Font("SansSerif", Font.BOLD, 12));
		pnlJarViewing.setBorder(titleJarViewing);
		pnlJarViewing.setLayout(new BorderLayout());

		JList userList = new JList();

		pnlJarViewing.add( new JScrollPane(userList) );
		interFrameJarViewing.getContentPane().add(pnlJarViewing, BorderLayout.CENTER);
		// setMaximum can throw PropertyVetoException, which is why init_JarViewing declares throws
		// Exception.
		interFrameJarViewing.setMaximum(true);
		interFrameJarViewing.setVisible(true);
	}

  	public void actionPerformed(ActionEvent ae) 
  	{
		if (ae.getActionCommand()=="") 
	    {			
		}
    }
}
