/*
 * Shows session bean meta information in a closable internal frame that cannot be resized,
 * maximized by button or iconified; it adds itself to the given desktop and opens maximized. The
 * constructor builds three panels with getSessionPanel, getRemotePanel and getHomePanel, each a
 * blue title above a single-selection table in a scroll pane, and places them as tabs. Every table
 * has one row whose cells hold the fixed string "test".
 */
package ui;

import Database.DBConnection;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

public class MetaInfo_Session extends JInternalFrame {
    private MainPanel mainPanel;
    private JDesktopPane pnlDesk;
    private DBConnection dbCon;
    private JTable table_session;
    private JTable table_remote; 
    private JTable table_home;
    private JLabel lblTitle = new JLabel("Session Bean Meta Information", SwingConstants.CENTER);

    private JTabbedPane tabPn = new JTabbedPane();
    private JPanel pnSession;
    private JPanel pnRemote;
    private JPanel pnHome;

    /**
     * Declares Exception because setMaximum can throw PropertyVetoException; the boolean arguments
     * to super are resizable, closable, maximizable and iconifiable, in that order.
     */
    public MetaInfo_Session(MainPanel mainPanel, JDesktopPane pnlDesk, int panelName, DBConnection dbCon) throws Exception {
        super("Meta Infromation", false, true, false, false); 
        this.mainPanel = mainPanel;
        this.pnlDesk = pnlDesk;
        this.dbCon = dbCon;
        
        setBackground(Color.lightGray);
        getContentPane().setLayout(new BorderLayout());  
        setBorder(new CompoundBorder(new EtchedBorder(), new LineBorder(Color.black, 2)));
		// Session Bean Panel
        pnSession = getSessionPanel();        

		// Remote Panel
        pnRemote = getRemotePanel();

		// Home Panel
        pnHome = getHomePanel();    
   
		// tabbed pane에 panel 추가
        tabPn.add(pnSession, "Session Bean");
        // Tab order is Session Bean, Remote Interface, Home Interface, at indices 0 to 2.
        tabPn.add(pnRemote, "Remote Interface");
        tabPn.add(pnHome, "Home Interface");  

        // desktop에 internal frame 추가
        pnlDesk.add(this);

		// With the BorderLayout set above and no constraint, the tabs fill the frame.
		getContentPane().add(tabPn);
        
        // Maximizing after the frame is on the desktop lets it take the desktop's bounds.
        setMaximum(true);
        setVisible(true);
        
        
    }
    
    /**
     * Also assigns the new panel to the field; the constructor then stores the same returned
     * object again.
     */
    public JPanel getSessionPanel() {
        pnSession = new JPanel();
        pnSession.setLayout(new BorderLayout());
        
        // Title
        JLabel lblTitle = new JLabel("Session Bean Meta Information", SwingConstants.CENTER);
        lblTitle.setFont(new Font("SansSerif", Font.PLAIN, 12));
        lblTitle.setForeground(Color.blue);
        lblTitle.setBorder(BorderFactory.createEmptyBorder());           // Border Line
   
        // Table
        
        String[][] data = new String[1][7];
        // One row, so the outer loop runs once and fills all seven cells.
        for(int i = 0; i < data.length; i++) {
            for(int j = 0; j < 7; j++) {
                data[i][j] = "test";
            }    
        }
        String[] columeName = {"package name", "import packages", "EJB name", "bean name", "bean type", "used classes", "transaction type"};
  
        // JTable takes its column count from the names, seven here, which matches the seven cells.
        table_session = new JTable(data, columeName) ;
        table_session.setBorder(BorderFactory.createEmptyBorder());
        table_session.setFont(new Font("SansSerif", Font.PLAIN, 12));
        table_session.getTableHeader().setBackground(new Color(230, 240, 250));
        JScrollPane jsp = new JScrollPane(table_session);
        // Only one row can be selected at a time.
        table_session.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);        // choose one row only
        table_session.setRequestFocusEnabled(false);
        table_session.setGridColor(new Color(200, 220, 250));        
        
        // add title and table to the panel
        pnSession.add("North", lblTitle);
        pnSession.add("Center", jsp);     
 
        return pnSession;
    }

    public JPanel getRemotePanel() {
        pnRemote = new JPanel();
        pnRemote.setLayout(new BorderLayout());
        
        // Title
        JLabel lblTitle = new JLabel("Remote Interface Information", SwingConstants.CENTER);
        lblTitle.setFont(new Font("SansSerif", Font.PLAIN, 12));
        lblTitle.setForeground(Color.blue);
        lblTitle.setBorder(BorderFactory.createEmptyBorder());           // Border Line
  
        // Table
        String[][] data = new String[1][7];
        for(int i = 0; i < data.length; i++) {
            // The row has seven slots but only the first five are filled; the table shows five
            // columns, taken from the five names.
            for(int j = 0; j < 5; j++) {
                data[i][j] = "test";
            }    
        }
        String[] columeName = {"package name", "import packages", "EJB name", "remote name", "methods"};
  
        table_remote = new JTable(data, columeName) ;
        table_remote.setBorder(BorderFactory.createEmptyBorder());
        table_remote.setFont(new Font("SansSerif", Font.PLAIN, 12));
        table_remote.getTableHeader().setBackground(new Color(230, 240, 250));
        JScrollPane jsp = new JScrollPane(table_remote);
        table_remote.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);        // choose one row only
        table_remote.setRequestFocusEnabled(false);
        table_remote.setGridColor(new Color(200, 220, 250));        
        
        // add title and table to the panel
        pnRemote.add("North", lblTitle);
        pnRemote.add("Center", jsp);     
 
        return pnRemote;
    }

    public JPanel getHomePanel() {

        pnHome = new JPanel();
        pnHome.setLayout(new BorderLayout());        
        
        // Title
        JLabel lblTitle = new JLabel("Home Interface Information", SwingConstants.CENTER);
        lblTitle.setFont(new Font("SansSerif", Font.PLAIN, 12));
        lblTitle.setForeground(Color.blue);
        lblTitle.setBorder(BorderFactory.createEmptyBorder());           // Border Line
   
        // Table
        String[][] data = new String[1][7];
        for(int i = 0; i < data.length; i++) {
            // All seven cells are filled, but with five names only the first five are displayed.
            for(int j = 0; j < 7; j++) {
                data[i][j] = "test";
            }    
        }
        String[] columeName = {"package name", "import packages", "EJB name", "home name", "remote name"};
  
        table_home = new JTable(data, columeName) ;
        table_home.setBorder(BorderFactory.createEmptyBorder());
        table_home.setFont(new Font("SansSerif", Font.PLAIN, 12));
        table_home.getTableHeader().setBackground(new Color(230, 240, 250));
        JScrollPane jsp = new JScrollPane(table_home);
        table_home.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);        // choose one row only
        table_home.setRequestFocusEnabled(false);
        table_home.setGridColor(new Color(200, 220, 250));        
        
        // add title and table to the panel
        pnHome.add("North", lblTitle);
        pnHome.add("Center", jsp);     
 
        return pnHome;
    }
}
