/*
 * Shows the stored metadata of one session bean in a maximized internal frame on the desktop, with
 * three tabs that each hold a one-row table: the bean itself, its remote interface and its home
 * interface. The constructor finds the bean's position in SEMetaforUI.beanName, and every panel
 * reads that same position from the other SEMetaforUI lists, which are treated as parallel.
 * getSessionPanel must run before the other two panels, because it builds the joined import list
 * in pkgStr that they show unchanged.
 */
package ui;

import Database.DBConnection;

import extractor.classToEjb.classToSession.SEMetaforUI;
import extractor.classToEjb.classToSession.SessionForGenerator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

public class SessionInformation extends JInternalFrame {
    private MainPanel mainPanel;
    private JDesktopPane pnlDesk;
    private DBConnection dbCon;

    private JTabbedPane tabPn = new JTabbedPane();
    private JPanel pnSession;
    private JPanel pnRemote;
    private JPanel pnHome;

    SessionForGenerator sessionObj = null;
    /**
     * Comma-joined imported packages of the selected bean. Only getSessionPanel writes it, and
     * only by appending, so it is empty when each frame starts.
     */
    String pkgStr = "";

    private JTable table_session;
    private JTable table_remote;
    private JTable table_home;

    String selectedSession = null;
    /**
     * Index of selectedSession within SEMetaforUI.beanName, used for every lookup; it stays -1
     * until the constructor sets it.
     */
    int selectedNum = -1;

    /**
     * The session name must appear in SEMetaforUI.beanName, since its index is used by all three
     * panels. Exception is declared because setMaximum can throw a PropertyVetoException.
     */
    public SessionInformation(MainPanel mainPanel, JDesktopPane pnlDesk, String session) throws Exception {
        // Title first, then not resizable, closable, not maximizable and not iconifiable.
        super("Session Infromation", false, true, false, false);
        this.mainPanel = mainPanel;
        this.pnlDesk = pnlDesk;
        selectedSession = session;
        selectedNum = SEMetaforUI.beanName.indexOf(selectedSession);

        setBackground(Color.lightGray);
        this.getContentPane().setLayout(new BorderLayout());
        this.setBorder(new CompoundBorder(new EtchedBorder(), new LineBorder(Color.black, 2)));

        // Each getter also stores its panel in the matching field before returning it.
        pnSession = getSessionPanel();
        pnRemote = getRemotePanel();
        pnHome = getHomePanel();

        tabPn.add(pnSession, "Session Bean");
        tabPn.add(pnRemote, "Remote Interface");
        tabPn.add(pnHome, "Home Interface");

        // The frame joins the desktop before setMaximum, so that maximizing has a desktop to fill.
        pnlDesk.add(this);
        this.getContentPane().add(tabPn);

        this.setMaximum(true);
        this.setVisible(true);
    }

    public JPanel getSessionPanel() {
        pnSession = new JPanel();
        pnSession.setLayout(new BorderLayout());

        JLabel Label = new JLabel("Session Bean Meta Information", JLabel.CENTER);
        Label.setFont(new Font("SansSerif", Font.PLAIN, 12));
        Label.setForeground(Color.blue);
        Label.setBorder(javax.swing.BorderFactory.createEmptyBorder());
        int num = selectedNum;

        String[][] tempData = new String[1][7];

        int rowNo = 0;
        tempData[rowNo][0] = (String)SEMetaforUI.pkgName.get(num);
        // importedPkg holds one Vector of package names per bean, joined with ", ": ["java.util",
        // "java.io"] becomes "java.util, java.io". An empty Vector leaves pkgStr empty, and the
        // endsWith check then leaves it alone.
        Vector pkgTemp = (Vector)SEMetaforUI.importedPkg.get(num);
        for (int i = 0; i < pkgTemp.size(); i++) {
          pkgStr += (String)pkgTemp.get(i) + ", ";
        }
        // drop the trailing separator
        if (pkgStr.endsWith(", ")) {
          pkgStr = pkgStr.substring(0, pkgStr.length()-2);
        }
        tempData[rowNo][1] = pkgStr;
        tempData[rowNo][2] = (String)SEMetaforUI.ejbName.get(num);
        tempData[rowNo][3] = (String)SEMetaforUI.beanName.get(num);
        tempData[rowNo][4] = (String)SEMetaforUI.beanType.get(num);
        tempData[rowNo][5] = (String)SEMetaforUI.txType.get(num);

        // The header array sets the column count, in the same order as the cells filled above.
        String[] colHeader = {"package name", "import packages", "EJB name", "bean name", "bean type", "transaction type"};

        table_session = new JTable(tempData, colHeader);
        table_session.setBorder(javax.swing.BorderFactory.createEmptyBorder());
        table_session.setFont(new Font("SansSerif", Font.PLAIN, 12));
        table_session.getTableHeader().setBackground(new Color(230, 240, 250));
        JScrollPane scrollPane = new JScrollPane(table_session);

        // Selection is limited to one row, and clicks do not request focus.
        table_session.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table_session.setRequestFocusEnabled(false);
        table_session.setGridColor(new Color(200, 220, 250));

        // The String forms of add pass BorderLayout constraint names: the label goes on top and
        // the table fills the rest.
        pnSession.add("North", Label);
        pnSession.add("Center", scrollPane);
        return pnSession;
    }

    public JPanel getRemotePanel() {
        pnRemote = new JPanel();
        pnRemote.setLayout(new BorderLayout());

        JLabel Label = new JLabel("Remote Interface Information", JLabel.CENTER);
        Label.setFont(new Font("SansSerif", Font.PLAIN, 12));
        Label.setForeground(Color.blue);
        Label.setBorder(javax.swing.BorderFactory.createEmptyBorder());

        int num = selectedNum;
        String[][] tempData = new String[1][7];

        int rowNo = 0;
        tempData[rowNo][0] = (String)SEMetaforUI.pkgName.get(num);
        tempData[rowNo][1] = pkgStr;
        tempData[rowNo][2] = (String)SEMetaforUI.ejbName.get(num);
        tempData[rowNo][3] = (String)SEMetaforUI.remoteName.get(num);

        // methods holds one Vector of method strings per bean, joined the same way as the imports:
        // two entries a and b give "a, b".
        Vector remotes = (Vector)SEMetaforUI.methods.get(num);
        String remoteMethods = "";
        for (int i = 0; i < remotes.size(); i++) {
            remoteMethods += (String)remotes.get(i) + ", ";
        }
        if (remoteMethods.endsWith(", ")) {
            remoteMethods = remoteMethods.substring(0, remoteMethods.length()-2);
        }
        tempData[rowNo][4] = remoteMethods;

        String[] colHeader = {"package name", "import packages", "EJB name", "remote name", "methods"};

        table_remote = new JTable(tempData, colHeader);
        table_remote.setBorder(javax.swing.BorderFactory.createEmptyBorder());
        table_remote.setFont(new Font("SansSerif", Font.PLAIN, 12));
        table_remote.getTableHeader().setBackground(new Color(230, 240, 250));
        JScrollPane scrollPane = new JScrollPane(table_remote);

        table_remote.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table_remote.setRequestFocusEnabled(false);
        table_remote.setGridColor(new Color(200, 220, 250));

        pnRemote.add("North", Label);
        pnRemote.add("Center", scrollPane);
        return pnRemote;
    }

    public JPanel getHomePanel() {
        pnHome = new JPanel();
        pnHome.setLayout(new BorderLayout());

        JLabel Label = new JLabel("Home Interface Information", JLabel.CENTER);
        Label.setFont(new Font("SansSerif", Font.PLAIN, 12));
        Label.setForeground(Color.blue);
        Label.setBorder(javax.swing.BorderFactory.createEmptyBorder());

        int num = selectedNum;
        String[][] tempData = new String[1][7];

        int rowNo = 0;
        // The home table repeats the package, imports and EJB name, then pairs the home name with
        // the remote name from the same index.
        tempData[rowNo][0] = (String)SEMetaforUI.pkgName.get(num);
        tempData[rowNo][1] = pkgStr;
        tempData[rowNo][2] = (String)SEMetaforUI.ejbName.get(num);
        tempData[rowNo][3] = (String)SEMetaforUI.homeName.get(num);
        tempData[rowNo][4] = (String)SEMetaforUI.remoteName.get(num);

        String[] colHeader = {"package name", "import packages", "EJB name", "home name", "remote name"};

        table_home = new JTable(tempData, colHeader);
        table_home.setBorder(javax.swing.BorderFactory.createEmptyBorder());
        table_home.setFont(new Font("SansSerif", Font.PLAIN, 12));
        table_home.getTableHeader().setBackground(new Color(230, 240, 250));
        JScrollPane scrollPane = new JScrollPane(table_home);

        table_home.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table_home.setRequestFocusEnabled(false);
        table_home.setGridColor(new Color(200, 220, 250));

        pnHome.add("North", Label);
        pnHome.add("Center", scrollPane);
        return pnHome;
    }
}
