/*
 * A modal dialog that checks whether the environment the program needs is present and shows the
 * result beside each item. Environment Check runs checkEnvironment, which tests the relative
 * directories and word-list files with File.exists, looks up each analysis table through JDBC
 * metadata and reads the free space of the working directory's disk. Every missing item is
 * collected into one Vector that ends up in lblWait. System Preperation opens SystemPreperation
 * with the same parent frame and DBConnection, and Close disposes the dialog. All components are
 * placed with absolute bounds inside panels that have null layouts.
 */
package ui;

import Database.DBConnection;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

// 환경 설정화면이 Main 화면에 대한 Child로서의 역할을 수행
public class SetupEnvironmentCheck extends JDialog implements ActionListener {
    // 아이콘 변수선언
    public static final ImageIcon ICON_CHECK = new ImageIcon("image/general/ZoomOut16.gif");
    /**
     * Icon paths, like the checked paths below, are relative to the working directory.
     */
    public static final ImageIcon ICON_PREPARE = new ImageIcon("image/general/TipOfTheDay16.gif");
    public static final ImageIcon ICON_CLOSE = new ImageIcon("image/TB_EXIT.GIF");

    JPanel pnlBody = new JPanel();
    JPanel pnlTooButton = new JPanel();
    JPanel pnlCheck = new JPanel();

    JLabel lblTitle = new JLabel("Setup Environment Check");
    JLabel lblWait = new JLabel("Please wait!!");
    JLabel lblFreeSpace = new JLabel("Free Space");
    JLabel lblSize = new JLabel("");

    JButton btnEnvironmentCheck = new JButton("Environment Check", ICON_CHECK);
    JButton btnSystemPreperation = new JButton("System Preperation", ICON_PREPARE);
    JButton btnClose = new JButton("Close", ICON_CLOSE);
    JButton btnDetail = new JButton("Detail >>");

    JLabel lblDirectory = new JLabel("Directory");
    JLabel lblDatabase = new JLabel("Database");
    JLabel lblFiles = new JLabel("Files");
    JLabel lblTables = new JLabel("Tables");

    /**
     * Status labels show "Ready" until a check writes OK, Missing, Failed or Full into them.
     */
    JLabel lblDirectoryReady = new JLabel("Ready");
    JLabel lblDatabaseReady = new JLabel("Ready");
    JLabel lblFilesReady = new JLabel("Ready");
    JLabel lblTablesReady = new JLabel("Ready");

    JLabel lblFreeSpaceReady = new JLabel("Ready");
    /**
     * checkEnvironment rewrites this with the free space in whole megabytes.
     */
    JLabel lblFreeSpaceSize = new JLabel("Free Space : ");

    /**
     * Connection handed in by the caller and passed on to SystemPreperation.
     */
    DBConnection dbCon;

    // What Environment Check looks for where the program runs: the folders the registration writes
    // in, the word lists the parser reads, and the analysis tables of the database.
    static final String[] DIRECTORIES = {"parser/mainParser/tmp", "parser/mainParser/html", "parser/mainParser/session"};
    static final String[] FILES = {"JavaPackage.txt", "JavaClass.txt", "ServletPackage.txt", "servletApi.func"};
    static final String[] TABLES = {"TJ_FILEXX", "TJ_CLASSX", "TJ_METHOD", "TJ_OBJECT", "TJ_VARIGL", "TJ_VARILO",
        "TQ_SQLXXX", "TS_SERVLE", "TS_FUNCTI", "TH_SCREEN", "TH_LOGICX", "T_CLASSX", "T_SRCCBRZ", "TJ_SESSION",
        "TQ_SELECT", "TQ_INSERT", "TQ_DELETE", "TQ_UPDATE", "TQ_ETCXXX"};

    /**
     * The third super argument makes the dialog modal, so the constructor blocks in setVisible
     * until the dialog is closed. For that reason all listeners are attached before that call.
     */
    public SetupEnvironmentCheck(JFrame parent, DBConnection con) {
        super(parent, "Setup Environment Check", true);
        dbCon = con;

        pnlBody.setBounds(new Rectangle(5, 5, 490, 190));
        pnlBody.setLayout(null);
        pnlBody.setBorder(BorderFactory.createEtchedBorder());

        lblTitle.setBounds(new Rectangle(5, 5, 480, 30));
        lblTitle.setFont(new Font("SansSerif", Font.BOLD, 16));
        lblTitle.setForeground(Color.black);
        lblTitle.setBorder(BorderFactory.createEtchedBorder());
        pnlBody.add(lblTitle);

        // Toolbar strip under the title; its buttons sit side by side at x 5, 155 and 305.
        pnlTooButton.setBounds(new Rectangle(5, 35, 480, 30));
        pnlTooButton.setLayout(null);
        pnlTooButton.setBorder(BorderFactory.createEtchedBorder());
        pnlBody.add(pnlTooButton);

        btnEnvironmentCheck.setActionCommand("Check");
        btnEnvironmentCheck.setBounds(new Rectangle(5, 5, 150, 20));
        btnEnvironmentCheck.setFont(new Font("SansSerif", Font.PLAIN, 11));
        pnlTooButton.add(btnEnvironmentCheck);

        btnSystemPreperation.setActionCommand("Prepare");
        btnSystemPreperation.setBounds(new Rectangle(155, 5, 150, 20));
        btnSystemPreperation.setFont(new Font("SansSerif", Font.PLAIN, 11));
        pnlTooButton.add(btnSystemPreperation);

        btnClose.setActionCommand("Close");
        btnClose.setBounds(new Rectangle(305, 5, 90, 20));
        btnClose.setFont(new Font("SansSerif", Font.PLAIN, 11));
        pnlTooButton.add(btnClose);

        // The status area is laid out as a grid of name and status pairs: names at x 30 and 270,
        // statuses at x 130 and 370, on rows at y 30, 60 and 90. The free space row puts the size
        // text at x 215 and the Detail button where a status would be.
        pnlCheck.setBounds(new Rectangle(5, 65, 480, 115));
        pnlCheck.setLayout(null);
        pnlCheck.setBorder(BorderFactory.createEtchedBorder());
        pnlBody.add(pnlCheck);

        lblWait.setBounds(new Rectangle(5, 5, 480, 20));
        lblWait.setFont(new Font("SansSerif", Font.BOLD, 15));
        pnlCheck.add(lblWait);

        lblDirectory.setBounds(new Rectangle(30, 30, 80, 20));
        lblDirectory.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lblDirectory.setForeground(Color.black);
        lblDirectory.setHorizontalAlignment(SwingConstants.CENTER);
        lblDirectory.setBorder(BorderFactory.createEtchedBorder());
        pnlCheck.add(lblDirectory);

        lblDirectoryReady.setBounds(new Rectangle(130, 30, 80, 20));
        lblDirectoryReady.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lblDirectoryReady.setHorizontalAlignment(SwingConstants.CENTER);
        lblDirectoryReady.setBorder(BorderFactory.createEtchedBorder());
        pnlCheck.add(lblDirectoryReady);

        lblFiles.setBounds(new Rectangle(270, 30, 80, 20));
        lblFiles.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lblFiles.setHorizontalAlignment(SwingConstants.CENTER);
        lblFiles.setForeground(Color.black);
        lblFiles.setBorder(BorderFactory.createEtchedBorder());
        pnlCheck.add(lblFiles);

        lblFilesReady.setBounds(new Rectangle(370, 30, 80, 20));
        lblFilesReady.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lblFilesReady.setHorizontalAlignment(SwingConstants.CENTER);
        lblFilesReady.setBorder(BorderFactory.createEtchedBorder());
        pnlCheck.add(lblFilesReady);

        lblDatabase.setBounds(new Rectangle(30, 60, 80, 20));
        lblDatabase.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lblDatabase.setForeground(Color.black);
        lblDatabase.setHorizontalAlignment(SwingConstants.CENTER);
        lblDatabase.setBorder(BorderFactory.createEtchedBorder());
        pnlCheck.add(lblDatabase);

        lblDatabaseReady.setBounds(new Rectangle(130, 60, 80, 20));
        lblDatabaseReady.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lblDatabaseReady.setHorizontalAlignment(SwingConstants.CENTER);
        lblDatabaseReady.setBorder(BorderFactory.createEtchedBorder());
        pnlCheck.add(lblDatabaseReady);

        lblTables.setBounds(new Rectangle(270, 60, 80, 20));
        lblTables.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lblTables.setHorizontalAlignment(SwingConstants.CENTER);
        lblTables.setForeground(Color.black);
        lblTables.setBorder(BorderFactory.createEtchedBorder());
        pnlCheck.add(lblTables);

        lblTablesReady.setBounds(new Rectangle(370, 60, 80, 20));
        lblTablesReady.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lblTablesReady.setHorizontalAlignment(SwingConstants.CENTER);
        lblTablesReady.setBorder(BorderFactory.createEtchedBorder());
        pnlCheck.add(lblTablesReady);

        lblFreeSpace.setBounds(new Rectangle(30, 90, 80, 20));
        lblFreeSpace.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lblFreeSpace.setForeground(Color.black);
        lblFreeSpace.setHorizontalAlignment(SwingConstants.CENTER);
        lblFreeSpace.setBorder(BorderFactory.createEtchedBorder());
        pnlCheck.add(lblFreeSpace);

        lblFreeSpaceReady.setBounds(new Rectangle(130, 90, 80, 20));
        lblFreeSpaceReady.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lblFreeSpaceReady.setHorizontalAlignment(SwingConstants.CENTER);
        lblFreeSpaceReady.setBorder(BorderFactory.createEtchedBorder());
        pnlCheck.add(lblFreeSpaceReady);

        lblFreeSpaceSize.setBounds(new Rectangle(215, 90, 150, 20));
        lblFreeSpaceSize.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lblFreeSpaceSize.setHorizontalAlignment(SwingConstants.LEFT);
        pnlCheck.add(lblFreeSpaceSize);

        // actionPerformed tells the buttons apart by event source, not by these action commands.
        btnDetail.setActionCommand("Detail");
        btnDetail.addActionListener(this);
        btnClose.addActionListener(this);
        btnEnvironmentCheck.addActionListener(this);
        btnSystemPreperation.addActionListener(this);
        btnDetail.setBounds(new Rectangle(370, 90, 80, 20));
        btnDetail.setFont(new Font("SansSerif", Font.PLAIN, 11));
        btnDetail.setForeground(Color.blue);
        btnDetail.setHorizontalAlignment(SwingConstants.CENTER);
        pnlCheck.add(btnDetail);

        getContentPane().add(pnlBody);
        setSize(500, 210);
        // Opens 300 pixels right of and 270 below the parent's top-left corner; parent must not be
        // null here.
        setLocation(parent.getX()+300, parent.getY()+270);
        setVisible(true);

    }

    /**
     * One listener serves all buttons, which are compared by getSource identity.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == btnEnvironmentCheck) {
            checkEnvironment();
        } else if (e.getSource() == btnSystemPreperation) {
            // getParent returns the JFrame owner given to the constructor, so the cast holds; the
            // preparation window gets the same connection.
            new SystemPreperation((JFrame) getParent(), dbCon);
        } else if (e.getSource() == btnClose) {
            dispose();
        } else if (e.getSource() == btnDetail) {

        }
    }

    /**
     * Shows in each label whether its items are there, in lblWait what is missing, and the free
     * space of the disk the program runs on. The database is checked on a new connection.
     */
    void checkEnvironment() {
        // Collects the names of missing items in check order: directories, files, then Database or
        // table names.
        Vector missing = new Vector();
        lblDirectoryReady.setText(exist(DIRECTORIES, missing) ? "OK" : "Missing");
        lblFilesReady.setText(exist(FILES, missing) ? "OK" : "Missing");

        DBConnection con = new DBConnection();
        // A null Connection counts as a failed database; the tables are then not looked up and are
        // shown as Failed too.
        Connection c = con.getConnection();
        lblDatabaseReady.setText(c != null ? "OK" : "Failed");
        if (c == null) {
            missing.add("Database");
        }
        lblTablesReady.setText(c == null ? "Failed" : existTables(c, missing) ? "OK" : "Missing");
        // Closes the connection opened for this check; dbCon is not touched.
        con.close();

        // Usable space in bytes of the partition holding the working directory. A value of 0,
        // which getUsableSpace also returns when it cannot name a partition, shows as Full.
        long free = new File(".").getUsableSpace();
        lblFreeSpaceReady.setText(free > 0 ? "OK" : "Full");
        // Integer division by 1024*1024 truncates: 5,368,709,120 bytes shows as 5120 MB, and
        // anything under 1 MB shows as 0 MB.
        lblFreeSpaceSize.setText("Free Space : " + free / (1024 * 1024) + " MB");
        // With missing ["JavaClass.txt", "Database"] the label reads "Missing : JavaClass.txt,
        // Database".
        lblWait.setText(missing.isEmpty() ? "Ready" : "Missing : " + String.join(", ", missing));
    }

    // True when every path exists; the others are added to missing.
    boolean exist(String[] paths, Vector missing) {
        boolean all = true;
        // The loop does not stop at the first absent path, so every missing one is listed.
        // Relative paths resolve against the working directory, and an empty array yields true.
        for (int i = 0; i < paths.length; i++) {
            if (!new File(paths[i]).exists()) {
                missing.add(paths[i]);
                all = false;
            }
        }
        return all;
    }

    // True when every analysis table is in the database; the others are added to missing.
    boolean existTables(Connection c, Vector missing) {
        boolean all = true;
        try {
            DatabaseMetaData meta = c.getMetaData();
            for (int i = 0; i < TABLES.length; i++) {
                // Databases that store unquoted names in lower case are searched with a lower-case
                // name, so TJ_FILEXX is looked up as tj_filexx; missing still gets the upper-case
                // name.
                String name = meta.storesLowerCaseIdentifiers() ? TABLES[i].toLowerCase() : TABLES[i];
                // With null catalog, schema and type, a table of that name in any schema counts as
                // found.
                ResultSet tables = meta.getTables(null, null, name, null);
                boolean found = tables.next();
                // Each ResultSet is closed inside the loop, so only one is open at a time.
                tables.close();
                if (!found) {
                    missing.add(TABLES[i]);
                    all = false;
                }
            }
        } catch (Exception e) {
            // Any metadata failure prints its message and returns false, which shows as Missing.
            System.out.println(e.getMessage());
            return false;
        }
        return all;
    }

    public static void main(String args[]) {
        JFrame tempParent = new JFrame();
        tempParent.setSize(500, 215);
        tempParent.setVisible(true);
    }
}
