/*
 * Builds a fixed-position Swing form and lets the user pick a project root directory. The form
 * groups project, manpower, term, system and database fields into bordered subpanels inside one
 * base panel. Getters read the name and package fields live. The project name kept in a static
 * field changes only through setProjectName and can be read without an instance. The directory
 * picker is a JFileChooser whose button bar is swapped for a custom panel; an approved choice is
 * stored in projectRootDir, and getProjectRootDirectory falls back to the working directory while
 * nothing has been chosen.
 */
package ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;

/**
 * Every container here, this panel included, uses a null layout. A child only appears once
 * setBounds gives it a non-zero size, and all coordinates are relative to the child's direct
 * parent.
 */
public class ProjectName extends JPanel {
    /**
     * Empty until a directory is approved in the chooser; getProjectRootDirectory treats a length
     * below 1 as unset.
     */
    String projectRootDir = new String();
    /**
     * Static, so one value is shared by every instance and by the static getter; it stays null
     * until setProjectName runs.
     */
    static String projectName;

    Dimension longField = new Dimension(240, 20);

    TitledBorder titProCode = new TitledBorder("Project");
    TitledBorder titProInform = new TitledBorder("Project Information");
    TitledBorder titManpower = new TitledBorder("Manpower (M/M)");
    TitledBorder titDescription = new TitledBorder("Description");
    TitledBorder titSysInform = new TitledBorder("System Information");
    TitledBorder titDataInform = new TitledBorder("Database Information");
    TitledBorder titRemark = new TitledBorder("Remark");

    JPanel pnlBase = new JPanel();
    JPanel pnlProCode = new JPanel();
    JPanel pnlProInform = new JPanel();
    JPanel pnlProTerm = new JPanel();
    JPanel pnlManpower = new JPanel();
    JPanel pnlDescription = new JPanel();
    JPanel pnlSysInform = new JPanel();
    JPanel pnlDataInform = new JPanel();
    JPanel pnlRemark = new JPanel();

    JLabel lblPrjName = new JLabel("Project Name");
    JLabel lblPkjName = new JLabel("Package Name");
    JLabel lblCompany = new JLabel("Company");
    JLabel lblManager = new JLabel("Manager");
    JLabel lblStaffCount = new JLabel("Staff Count");
    JLabel lblHighClass = new JLabel("High Class");
    JLabel lblMidClass = new JLabel("Middle Class");
    JLabel lblBeginClass = new JLabel("Beginner Class");
    JLabel lblProTerm = new JLabel("Project Term");
    JLabel lblLocation = new JLabel("Location");
    JLabel lblBetweenSymbol = new JLabel("~");

    JLabel lblTarDirectory = new JLabel("Target Directory");
    JLabel lblProLanguage = new JLabel("Program Language");
    JLabel lblNatLanguage = new JLabel("National Language");
    JLabel lblSerType = new JLabel("Server Type");
    JLabel lblResolution = new JLabel("Resolution");
    JLabel lblHost = new JLabel("Host");

    JLabel lblDataCode = new JLabel("Database Code");
    JLabel lblDBMSType = new JLabel("DBMS Type");
    JLabel lblUserID = new JLabel("User ID");
    JLabel lblPassword = new JLabel("Password");

    JTextField txtPrjName = new JTextField();
    JTextField txtPkjName = new JTextField();
    JTextField txtCompany = new JTextField();
    JTextField txtManager = new JTextField();
    JTextField txtStaffCount = new JTextField();
    JTextField txtHighClass = new JTextField();
    JTextField txtMidClass = new JTextField();
    JTextField txtBeginClass = new JTextField();
    JTextField txtFromTerm = new JTextField();
    JTextField txtToTerm = new JTextField();
    JTextField txtLocation = new JTextField();
    JTextField txtDescription = new JTextField();
    JTextField txtTarDirectory = new JTextField();
    JTextField txtProLanguage = new JTextField();
    JTextField txtNatLanguage = new JTextField();
    JTextField txtSerType = new JTextField();
    JTextField txtResolution = new JTextField();
    JTextField txtHost = new JTextField();
    JTextField txtDataCode = new JTextField();
    JTextField txtDBMSType = new JTextField();
    JTextField txtUserID = new JTextField();
    JTextField txtPassword = new JTextField();
    JTextField txtRemark = new JTextField();

    /**
     * The relative path is resolved against the process working directory, not the classpath.
     */
    public ImageIcon ICON_BROWSER = new ImageIcon("image/etc/Browser.gif");

    JButton btnTarDirectory = new JButton(ICON_BROWSER);

    public ProjectName() {
        //프로젝트 코드
        pnlProCode.setBounds(new Rectangle(10, 10, 560, 30));
        pnlProCode.setLayout(null);
        pnlProCode.setBorder(new EtchedBorder());
        pnlBase.add(pnlProCode);

        lblPrjName.setBounds(new Rectangle(10, 5, 70, 20));
        lblPrjName.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        lblPrjName.setForeground(new java.awt.Color(0, 0, 0));
        pnlProCode.add(lblPrjName);

        // The field starts at x 90, right of the 70-wide label at x 10, leaving a 10-pixel gap;
        // only this field gets the tinted background.
        txtPrjName.setBounds(new Rectangle(90, 5, 280, 20));
        txtPrjName.setBackground(new Color(225, 232, 240));
        txtPrjName.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        pnlProCode.add(txtPrjName);

        // Placed at y 40, directly under pnlProCode, which spans y 10 to 40 in pnlBase.
        pnlProInform.setBounds(new Rectangle(10, 40, 280, 175));
        pnlProInform.setLayout(null);
        // The border object is shared, so the title font, colour and inner etched border set after
        // this call still apply when it paints.
        pnlProInform.setBorder(titProInform);
        titProInform.setTitleFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        titProInform.setTitleColor(new java.awt.Color(0, 0, 0));
        titProInform.setBorder(new EtchedBorder());
        pnlBase.add(pnlProInform);

        lblCompany.setBounds(new Rectangle(10, 20, 70, 20));
        lblCompany.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        lblCompany.setForeground(new java.awt.Color(0, 0, 0));
        pnlProInform.add(lblCompany);

        txtCompany.setBounds(new Rectangle(90, 20, 175, 20));
        txtCompany.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        pnlProInform.add(txtCompany);

        lblManager.setBounds(new Rectangle(10, 45, 70, 20));
        lblManager.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        lblManager.setForeground(new java.awt.Color(0, 0, 0));
        pnlProInform.add(lblManager);

        txtManager.setBounds(new Rectangle(90, 45, 175, 20));
        txtManager.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        pnlProInform.add(txtManager);

        lblStaffCount.setBounds(new Rectangle(10, 70, 70, 20));
        lblStaffCount.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        lblStaffCount.setForeground(new java.awt.Color(0, 0, 0));
        pnlProInform.add(lblStaffCount);

        txtStaffCount.setBounds(new Rectangle(90, 70, 50, 20));
        txtStaffCount.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        pnlProInform.add(txtStaffCount);

        // Nested inside pnlProInform, so y 95 is measured from that panel and sits just under the
        // Staff Count row, which ends at y 90.
        pnlManpower.setBounds(new Rectangle(10, 95, 260, 70));
        pnlManpower.setLayout(null);
        pnlManpower.setBorder(titManpower);
        titManpower.setTitleColor(new java.awt.Color(0, 0, 0));
        titManpower.setTitleFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        titManpower.setBorder(new EtchedBorder());
        pnlProInform.add(pnlManpower);

        lblHighClass.setBounds(new Rectangle(10, 15, 70, 20));
        lblHighClass.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        lblHighClass.setForeground(new java.awt.Color(0, 0, 0));
        pnlManpower.add(lblHighClass);

        txtHighClass.setBounds(new Rectangle(90, 15, 40, 20));
        txtHighClass.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        pnlManpower.add(txtHighClass);

        // Second column: the High Class field ends at x 130, so this pair starts at x 140 on the
        // same row.
        lblMidClass.setBounds(new Rectangle(140, 15, 70, 20));
        lblMidClass.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        lblMidClass.setForeground(new java.awt.Color(0, 0, 0));
        pnlManpower.add(lblMidClass);

        txtMidClass.setBounds(new Rectangle(210, 15, 40, 20));
        txtMidClass.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        pnlManpower.add(txtMidClass);

        // This label is 80 wide instead of 70, reaching exactly the x 90 where its field begins.
        lblBeginClass.setBounds(new Rectangle(10, 40, 80, 20));
        lblBeginClass.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        lblBeginClass.setForeground(new java.awt.Color(0, 0, 0));
        pnlManpower.add(lblBeginClass);

        txtBeginClass.setBounds(new Rectangle(90, 40, 40, 20));
        txtBeginClass.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        pnlManpower.add(txtBeginClass);

        //프로젝트 기간
        pnlProTerm.setBounds(new Rectangle(290, 48, 280, 165));
        // x 290 puts this panel just right of pnlProInform, which runs from x 10 to 290.
        pnlProTerm.setLayout(null);
        pnlProTerm.setBorder(new TitledBorder(""));
        // This second setBorder replaces the titled border set on the line above, so only the
        // etched border is drawn.
        pnlProTerm.setBorder(new EtchedBorder());
        pnlBase.add(pnlProTerm);

        lblProTerm.setBounds(new Rectangle(10, 5, 70, 20));
        lblProTerm.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        lblProTerm.setForeground(new java.awt.Color(0, 0, 0));
        pnlProTerm.add(lblProTerm);

        txtFromTerm.setBounds(new Rectangle(90, 5, 175, 20));
        txtFromTerm.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        pnlProTerm.add(txtFromTerm);

        //프로젝트 지역
        lblLocation.setBounds(new Rectangle(10, 30, 70, 20));
        lblLocation.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        lblLocation.setForeground(new java.awt.Color(0, 0, 0));
        pnlProTerm.add(lblLocation);

        txtLocation.setBounds(new Rectangle(90, 30, 175, 20));
        txtLocation.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        pnlProTerm.add(txtLocation);

        // Nested in pnlProTerm below the Location row, which ends at y 50.
        pnlDescription.setBounds(new Rectangle(10, 50, 260, 110));
        pnlDescription.setLayout(null);
        pnlDescription.setBorder(titDescription);
        titDescription.setTitleFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        titDescription.setTitleColor(new java.awt.Color(0, 0, 0));
        titDescription.setBorder(new EtchedBorder());
        pnlProTerm.add(pnlDescription);

        // Fills the Description panel with a 10-pixel margin: x 10 plus width 240 ends at 250 in a
        // 260-wide panel.
        txtDescription.setBounds(new Rectangle(10, 20, 240, 80));
        txtDescription.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        pnlDescription.add(txtDescription);

        //시스템 정보
        pnlSysInform.setBounds(new Rectangle(10, 195, 280, 140));
        pnlSysInform.setLayout(null);
        pnlSysInform.setBorder(titSysInform);
        titSysInform.setTitleFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        titSysInform.setTitleColor(new java.awt.Color(0, 0, 0));
        titSysInform.setBorder(new EtchedBorder());
        pnlBase.add(pnlSysInform);

        lblProLanguage.setBounds(new Rectangle(10, 25, 100, 20));
        lblProLanguage.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        lblProLanguage.setForeground(new java.awt.Color(0, 0, 0));
        pnlSysInform.add(lblProLanguage);

        txtProLanguage.setBounds(new Rectangle(110, 25, 165, 20));
        txtProLanguage.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        pnlSysInform.add(txtProLanguage);

        lblNatLanguage.setBounds(new Rectangle(10, 50, 90, 20));
        lblNatLanguage.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        lblNatLanguage.setForeground(new java.awt.Color(0, 0, 0));
        pnlSysInform.add(lblNatLanguage);

        txtNatLanguage.setBounds(new Rectangle(110, 50, 165, 20));
        txtNatLanguage.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        pnlSysInform.add(txtNatLanguage);

        lblSerType.setBounds(new Rectangle(10, 75, 90, 20));
        lblSerType.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        lblSerType.setForeground(new java.awt.Color(0, 0, 0));
        pnlSysInform.add(lblSerType);

        txtSerType.setBounds(new Rectangle(110, 75, 165, 20));
        txtSerType.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        pnlSysInform.add(txtSerType);

        lblHost.setBounds(new Rectangle(10, 100, 90, 20));
        lblHost.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        lblHost.setForeground(new java.awt.Color(0, 0, 0));
        pnlSysInform.add(lblHost);

        txtHost.setBounds(new Rectangle(110, 100, 165, 20));
        txtHost.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        pnlSysInform.add(txtHost);

        //데이터베이스 정보
        pnlDataInform.setBounds(new Rectangle(290, 195, 280, 140));
        // Shares the y 195 row with pnlSysInform and the x 290 column with pnlProTerm.
        pnlDataInform.setLayout(null);
        pnlDataInform.setBorder(titDataInform);
        titDataInform.setTitleFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        titDataInform.setTitleColor(new java.awt.Color(0, 0, 0));
        titDataInform.setBorder(new EtchedBorder());
        pnlBase.add(pnlDataInform);

        lblDBMSType.setBounds(new Rectangle(10, 25, 70, 20));
        lblDBMSType.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        lblDBMSType.setForeground(new java.awt.Color(0, 0, 0));
        pnlDataInform.add(lblDBMSType);

        txtDBMSType.setBounds(new Rectangle(90, 25, 175, 20));
        txtDBMSType.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        pnlDataInform.add(txtDBMSType);

        lblUserID.setBounds(new Rectangle(10, 50, 70, 20));
        lblUserID.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        lblUserID.setForeground(new java.awt.Color(0, 0, 0));
        pnlDataInform.add(lblUserID);

        txtUserID.setBounds(new Rectangle(90, 50, 50, 20));
        txtUserID.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        pnlDataInform.add(txtUserID);

        // User ID and Password share one row: the ID field ends at x 140 and this label starts at
        // x 150.
        lblPassword.setBounds(new Rectangle(150, 50, 50, 20));
        lblPassword.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        lblPassword.setForeground(new java.awt.Color(0, 0, 0));
        pnlDataInform.add(lblPassword);

        txtPassword.setBounds(new Rectangle(210, 50, 55, 20));
        txtPassword.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        pnlDataInform.add(txtPassword);

        pnlRemark.setBounds(new Rectangle(10, 65, 260, 60));
        pnlRemark.setLayout(null);
        pnlRemark.setBorder(titRemark);
        titRemark.setTitleFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        titRemark.setTitleColor(new java.awt.Color(0, 0, 0));
        titRemark.setBorder(new EtchedBorder());
        pnlDataInform.add(pnlRemark);

        txtRemark.setBounds(new Rectangle(10, 20, 240, 30));
        txtRemark.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        pnlRemark.add(txtRemark);

        //UI에 배치
        pnlBase.setBounds(new Rectangle(5, 5, 580, 345));
        // The base panel must be large enough for its children: the right column ends at x 570 and
        // the lower row at y 335, inside this 580 by 345 box.
        pnlBase.setLayout(null);
        pnlBase.setBorder(new EtchedBorder());
        // This panel is also null-laid-out, so pnlBase is shown only because its bounds are set
        // above.
        this.setLayout(null);

        this.add(pnlBase);

        //이벤트 리스너 등록
        ButtonListener buttonListener = new ButtonListener();
        // One listener serves both sources; it compares event sources by identity, so only
        // btnTarDirectory opens the chooser.
        btnTarDirectory.addActionListener(buttonListener);
        txtPkjName.addActionListener(buttonListener);
    }

    /**********    get & set functions ***********/

    public String getProjectInputName() {
        // Reads the field's current text on each call, unlike getProjectName, which returns the
        // stored static value.
        return txtPrjName.getText();
    }

    public static String getProjectName() {
        return projectName;
    }

    public String getPackageName() {
        return txtPkjName.getText();
    }

    public String getProjectRootDirectory() {

        // Example: with no directory chosen and a working directory of /work, this returns
        // "/work/" with a trailing separator; after a choice it returns the stored path as getPath
        // gave it, with none added.
        if (projectRootDir.length() < 1) {
            return System.getProperty("user.dir") + File.separator;
        }
        return projectRootDir;
    }

    public void setProjectName( String proName ){
        // Writes the static field, so the new name is seen through every instance and the static
        // getter; the value is also echoed to standard output.
        projectName = proName;
        System.out.println("Project name in ProjectName = " +  proName);
    }

    /**
     * Inner, not static, so it can read btnTarDirectory and write the enclosing panel's
     * projectRootDir.
     */
    public class ButtonListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == btnTarDirectory)
                rootJFileChooser();
        }

        public void rootJFileChooser() {
            // Final so the anonymous listeners below can capture it and end the dialog.
            final JFileChooser chooser = new JFileChooser();
            DirectoryFilter filter = new DirectoryFilter(ProjectName.this);

            // Browsing starts in the working directory, the same place getProjectRootDirectory
            // falls back to.
            chooser.setCurrentDirectory(new File(System.getProperty("user.dir")));
            chooser.addChoosableFileFilter(filter);
            JPanel panel = new JPanel();
            // Two rows of three cells, filled in the order of the six adds below. Blank labels
            // take the corners, so Root Directory sits in the middle of the first row and Cancel
            // in the middle of the second.
            panel.setLayout(new GridLayout(2, 3));
            JLabel label0 = new JLabel(" ");
            JButton button = new JButton("Root Directory");
            button.setFont(new Font("SansSerif", Font.PLAIN, 11));
            button.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Ends the modal dialog as approved, so showOpenDialog returns APPROVE_OPTION
                    // even when no file is selected.
                    chooser.approveSelection();
                }
            });
            JLabel label1 = new JLabel(" ");
            JLabel label2 = new JLabel(" ");
            JButton cancel = new JButton("Cancel");
            cancel.setFont(new Font("SansSerif", Font.PLAIN, 11));
            cancel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // Ends the dialog with CANCEL_OPTION, which leaves projectRootDir unchanged.
                    chooser.cancelSelection();
                }
            });
            JLabel label3 = new JLabel(" ");
            panel.add(label0);
            panel.add(button);
            panel.add(label1);
            panel.add(label2);
            panel.add(cancel);
            panel.add(label3);
            // Replace the chooser's default button bar with the custom panel
            chooser.remove(5);
            // Layout is recomputed after both the removal and the addition so the new panel is
            // sized before the dialog is shown.
            chooser.validate();
            chooser.add(panel);
            chooser.validate();
            chooser.repaint();
            // Blocks until one of the two custom buttons, or closing the window, ends the modal
            // dialog.
            int result = chooser.showOpenDialog(ProjectName.this);
            // Stores the directory being browsed, not a selected entry: pressing Root Directory
            // while viewing /work/app stores "/work/app".
            if (result == JFileChooser.APPROVE_OPTION)
                projectRootDir = chooser.getCurrentDirectory().getPath();
        }
    }

    public static class DirectoryFilter extends FileFilter {

        final private ProjectName owner;

        public DirectoryFilter(ProjectName owner_) {
            owner = owner_;
        }

        public boolean accept(File f) {
        // True only for directories, so plain files are hidden while this filter is the active
        // one.
        if(f.isDirectory())
          return true;
          return false;
        }

        public String getDescription() {
            // A single space is shown as this filter's name in the chooser's filter list.
            return " ";
        }
    }
}
