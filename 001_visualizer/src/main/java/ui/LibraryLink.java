/*
 * A modal dialog with seven rows, each holding a label, a text field and a browse button, plus an
 * OK button. Every button routes through one actionPerformed. A browse button opens a multi-select
 * chooser via browseSourceFile and writes the returned folder into that row's field. OK disposes
 * the dialog. The chooser's filter writes into the shared fileName field, and the approved
 * selection is kept in selectedFile.
 */
package ui;

import Database.DBConnection;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;

/**
 * The dialog is its own listener, so all eight buttons land in one actionPerformed and are told
 * apart only by their action commands.
 */
public class LibraryLink extends JDialog implements ActionListener{

    /**
     * ImageIcon resolves these relative paths against the process working directory, not against
     * the class path.
     */
    ImageIcon ICON_FILEOPEN = new ImageIcon("image/general/Open16.gif");
    ImageIcon ICON_OK = new ImageIcon("image/compose-modified.gif");

    TitledBorder titleLibrary_Link = new TitledBorder("Library Link");
    MainPanel mainPanel;
    JDesktopPane pnlDesk;
    JInternalFrame interFrameLink;
    DBConnection dbCon;

    JPanel pnlLibrary_Link = new JPanel();
    /**
     * Overwritten by JavaFileFilter.accept for each file the chooser tests. After browsing, it
     * holds the lower-cased name of whichever file was checked last, not a chosen file.
     */
    String fileName;
    /**
     * Null until the first approved chooser. A cancelled chooser leaves the previous selection in
     * place.
     */
    File[] selectedFile = null;
    JTextField txtLibrary1, txtLibrary2, txtLibrary3, txtLibrary4;
    JTextField txtLibrary5, txtLibrary6, txtLibrary7;
    
public LibraryLink(JFrame frame){
    // The true argument makes the dialog modal. Because setVisible(true) ends this constructor,
    // new LibraryLink(f) does not return until the dialog is disposed.
    super(frame, "Library Link", true);

    getContentPane().setLayout(new BorderLayout());

    titleLibrary_Link = new TitledBorder(BorderFactory.createEtchedBorder(), "Library Link");
    titleLibrary_Link.setTitleFont(new Font("SansSerif", Font.PLAIN, 12));
    titleLibrary_Link.setTitleColor(Color.black);
    pnlLibrary_Link.setBorder(titleLibrary_Link);
    pnlLibrary_Link.setLayout(new BorderLayout());

    // With a null layout, every child is placed by setBounds. Row n sits at y = 20 + 30*(n-1), so
    // row 1 is at 20 and row 7 at 200.
    JPanel pnlLibrary_Link2 = new JPanel(null);
    pnlLibrary_Link.add(pnlLibrary_Link2, BorderLayout.CENTER);

    /* --> tahap awal */
    JLabel lblLibrary1 = new JLabel("Library 1");
    lblLibrary1.setFont(new Font("SansSerif", Font.PLAIN, 12));
    lblLibrary1.setForeground(Color.black);
    lblLibrary1.setBounds(20,20,50,20);
    pnlLibrary_Link2.add(lblLibrary1);

    // Under the null layout the 30-column hint has no effect; the 200 px width from setBounds
    // decides the field's size.
    txtLibrary1 = new JTextField(30);
    txtLibrary1.setBounds(80,20,200,20);
    pnlLibrary_Link2.add(txtLibrary1);

    JButton cmdLibrary1 = new JButton(ICON_FILEOPEN);
    cmdLibrary1.setBounds(280,20,30,20);
    // This command string is what actionPerformed matches to pick txtLibrary1 as the target field.
    cmdLibrary1.setActionCommand("Library1");
    pnlLibrary_Link2.add(cmdLibrary1);

    /* --> tahap 2*/
    JLabel lblLibrary2 = new JLabel("Library 2");
    lblLibrary2.setFont(new Font("SansSerif", Font.PLAIN, 12));
    lblLibrary2.setForeground(Color.black);
    lblLibrary2.setBounds(20,50,50,20);
    pnlLibrary_Link2.add(lblLibrary2);

    txtLibrary2 = new JTextField(30);
    txtLibrary2.setBounds(80,50,200,20);
    pnlLibrary_Link2.add(txtLibrary2);

    JButton cmdLibrary2 = new JButton(ICON_FILEOPEN);
    cmdLibrary2.setBounds(280,50,30,20);
    cmdLibrary2.setActionCommand("Library2");
    pnlLibrary_Link2.add(cmdLibrary2);

    /* --> tahap 3 */
    JLabel lblLibrary3 = new JLabel("Library 3");
    lblLibrary3.setFont(new Font("SansSerif", Font.PLAIN, 12));
    lblLibrary3.setForeground(Color.black);
    lblLibrary3.setBounds(20,80,50,20);
    pnlLibrary_Link2.add(lblLibrary3);

    txtLibrary3 = new JTextField(30);
    txtLibrary3.setBounds(80,80,200,20);
    pnlLibrary_Link2.add(txtLibrary3);

    JButton cmdLibrary3 = new JButton(ICON_FILEOPEN);
    cmdLibrary3.setBounds(280,80,30,20);
    cmdLibrary3.setActionCommand("Library3");
    pnlLibrary_Link2.add(cmdLibrary3);

    /* --> bab 4 */
    JLabel lblLibrary4 = new JLabel("Library 4");
    lblLibrary4.setFont(new Font("SansSerif", Font.PLAIN, 12));
    lblLibrary4.setForeground(Color.black);
    lblLibrary4.setBounds(20,110,50,20);
    pnlLibrary_Link2.add(lblLibrary4);

    txtLibrary4 = new JTextField(30);
    txtLibrary4.setBounds(80,110,200,20);
    pnlLibrary_Link2.add(txtLibrary4);

    JButton cmdLibrary4 = new JButton(ICON_FILEOPEN);
    cmdLibrary4.setBounds(280,110,30,20);
    cmdLibrary4.setActionCommand("Library4");
    pnlLibrary_Link2.add(cmdLibrary4);

    /* --> daftar library 5 */
    JLabel lblLibrary5 = new JLabel("Library 5");
    lblLibrary5.setFont(new Font("SansSerif", Font.PLAIN, 12));
    lblLibrary5.setForeground(Color.black);
    lblLibrary5.setBounds(20,140,50,20);
    pnlLibrary_Link2.add(lblLibrary5);

    txtLibrary5 = new JTextField(30);
    txtLibrary5.setBounds(80,140,200,20);
    pnlLibrary_Link2.add(txtLibrary5);

    JButton cmdLibrary5 = new JButton(ICON_FILEOPEN);
    cmdLibrary5.setBounds(280,140,30,20);
    cmdLibrary5.setActionCommand("Library5");
    pnlLibrary_Link2.add(cmdLibrary5);

    /* --> daftar library 6 */
    JLabel lblLibrary6 = new JLabel("Library 6");
    lblLibrary6.setFont(new Font("SansSerif", Font.PLAIN, 12));
    lblLibrary6.setForeground(Color.black);
    lblLibrary6.setBounds(20,170,50,20);
    pnlLibrary_Link2.add(lblLibrary6);

    txtLibrary6 = new JTextField(30);
    txtLibrary6.setBounds(80,170,200,20);
    pnlLibrary_Link2.add(txtLibrary6);

    JButton cmdLibrary6 = new JButton(ICON_FILEOPEN);
    cmdLibrary6.setBounds(280,170,30,20);
    cmdLibrary6.setActionCommand("Library6");
    pnlLibrary_Link2.add(cmdLibrary6);

    /* --> daftar library 7 */
    JLabel lblLibrary7 = new JLabel("Library 7");
    lblLibrary7.setFont(new Font("SansSerif", Font.PLAIN, 12));
    lblLibrary7.setForeground(Color.black);
    lblLibrary7.setBounds(20,200,50,20);
    pnlLibrary_Link2.add(lblLibrary7);

    txtLibrary7 = new JTextField(30);
    txtLibrary7.setBounds(80,200,200,20);
    pnlLibrary_Link2.add(txtLibrary7);

    JButton cmdLibrary7 = new JButton(ICON_FILEOPEN);
    cmdLibrary7.setBounds(280,200,30,20);
    cmdLibrary7.setActionCommand("Library7");
    pnlLibrary_Link2.add(cmdLibrary7);


    /* --> untuk eksekusi Button action
 listener
    */
    cmdLibrary1.addActionListener(this);
    cmdLibrary2.addActionListener(this);
    cmdLibrary3.addActionListener(this);
    cmdLibrary4.addActionListener(this);
    cmdLibrary5.addActionListener(this);
    cmdLibrary6.addActionListener(this);
    cmdLibrary7.addActionListener(this);
    JPanel pnl2 = new JPanel();

    // The right-aligned flow keeps the OK button at the bottom-right of the SOUTH strip.
    pnl2.setLayout(new FlowLayout(FlowLayout.RIGHT));

    JButton b1 = new JButton("OK!", ICON_OK);
    b1.setActionCommand("OK");
    b1.addActionListener(this);
    pnl2.add(b1);

    getContentPane().add(pnlLibrary_Link, BorderLayout.CENTER);
    getContentPane().add(pnl2, BorderLayout.SOUTH);

    this.setSize(350,330);
    // The location is fixed in screen coordinates and is not centred on the owner frame.
    this.setLocation(336, 219);
    // This must come last. On a modal dialog the call blocks, so anything added after it would
    // only run once the dialog closes.
    this.setVisible(true);

}

public void actionPerformed(ActionEvent e) {
    // OK skips the chooser and keeps this "." value. That value is not null, so OK reaches its
    // branch below. Browse buttons open the chooser in the working directory.
    String fileDir=".";
    if(e.getActionCommand()!="OK")
        fileDir = browseSourceFile(".");
    // the chooser was cancelled: the row keeps its path
    if(fileDir == null)
        return;

    // The field gets the chooser's folder, not the chosen file names, which are left in
    // selectedFile.
    if(e.getActionCommand()=="Library1"){
        txtLibrary1.setText(fileDir);
    }else if(e.getActionCommand()=="Library2"){
        txtLibrary2.setText(fileDir);
    }else if(e.getActionCommand()=="Library3"){
        txtLibrary3.setText(fileDir);
    }else if(e.getActionCommand()=="Library4"){
        txtLibrary4.setText(fileDir);
    }else if(e.getActionCommand()=="Library5"){
        txtLibrary5.setText(fileDir);
    }else if(e.getActionCommand()=="Library6"){
        txtLibrary6.setText(fileDir);
    }else if(e.getActionCommand()=="Library7"){
        txtLibrary7.setText(fileDir);

    }else if(e.getActionCommand()=="OK"){
        // Disposing ends the modal wait, which lets the constructor return to its caller.
        dispose();
    }
    }

    //menampilkan dialog box (+directory)
    public String browseSourceFile(String fileDir) {
    // Returns the chooser's current directory on approval and null on cancel. On approval it also
    // stores every picked file in selectedFile as a side effect.
    JFileChooser myFileChooser = null;
    String theDir = null;

    myFileChooser = new JFileChooser();
    myFileChooser.setCurrentDirectory(new File(fileDir));
    // The filter instance gets this dialog so accept can write fileName back into it.
    myFileChooser.setFileFilter(new JavaFileFilter(this));
    // With multi-selection on, getSelectedFiles returns every highlighted file. For example,
    // picking A.java and B.java yields a two-element array.
    myFileChooser.setMultiSelectionEnabled(true);
    if (myFileChooser.showOpenDialog(this)
                == JFileChooser.APPROVE_OPTION) {
    selectedFile = myFileChooser.getSelectedFiles();
    // This is the folder being viewed when OK was pressed, which holds the selected files. It is
    // the only value handed back to actionPerformed.
    theDir = myFileChooser.getCurrentDirectory().toString();

    }
    return theDir;
}
    /**
     * The class is static, so it has no implicit outer instance; the back-reference is passed in
     * explicitly and kept in len.
     */
    static class JavaFileFilter extends FileFilter {
   final private LibraryLink len;
        JavaFileFilter(LibraryLink l) {
           len = l;
        }
        public boolean accept(File f) {
            // Lower-casing first makes the suffix test case-insensitive: "Main.JAVA" becomes
            // "main.java" and passes.
            len.fileName = f.getName().toLowerCase();
            // Directories always pass the filter so the user can still navigate into folders while
            // only .java files are listed.
            if( len.fileName.endsWith(".java") || f.isDirectory()) {
                return true;
            }
            return false;

        }
        public String getDescription() {
            // This text labels the filter in the chooser's file-type box and does not affect which
            // files accept lets through.
            return ".jar";
        }
    }

}
