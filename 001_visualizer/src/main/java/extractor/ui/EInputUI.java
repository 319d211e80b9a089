/*
 * Builds a form panel whose four text fields hold a bean name, a home interface name, a remote
 * interface name and a value object name, placed at fixed pixel positions. A Choose button opens a
 * file chooser and fills the value object field with the chosen file's name, minus its extension.
 * execute reads the four fields in screen order and prints them as one list.
 */
package extractor.ui;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import ui.ExtractResultsPanel;

public class EInputUI extends JPanel{
    JLabel jLabel1 = new javax.swing.JLabel();
    JTextField jTextField1 = new JTextField();
    JLabel jLabel2 = new javax.swing.JLabel();
    JTextField jTextField2 = new JTextField();
    JLabel jLabel3 = new javax.swing.JLabel();
    JTextField jTextField3 = new JTextField();
    JLabel jLabel4 = new javax.swing.JLabel();
    JTextField jTextField4 = new JTextField();
    JButton jButton1 = new JButton();
    JButton jButton2 = new JButton();
    String valueObject = null;
    ExtractResultsPanel ejbName = null;


    /**
     * If jbInit throws, the stack trace is printed and the constructor still returns a panel,
     * possibly with only some of its parts added.
     */
    public EInputUI(ExtractResultsPanel ejbName) {
    this.ejbName = ejbName;
    try {
    jbInit();
    }
    catch(Exception ex) {
    ex.printStackTrace();
    }
    }
    private void jbInit() throws Exception {
    jLabel1.setFont(new java.awt.Font("Serif", Font.BOLD, 16));
    jLabel1.setText("Bean Name :");
    jLabel1.setBounds(new Rectangle(30, 35, 227, 31));
    // The layout is null, so every component shows only where its setBounds rectangle puts it, and
    // the sizes in this method set the whole look.
    this.setLayout(null);
    // These starting texts are the defaults that execute returns if the user changes nothing.
    jTextField1.setText("BoardBean");
    jTextField1.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 16));
    jTextField1.setBounds(new Rectangle(131, 38, 312, 35));
    jLabel2.setFont(new java.awt.Font("Serif", Font.BOLD, 16));
    jLabel2.setText("Home Interface Name :");
    jLabel2.setBounds(new Rectangle(19, 99, 159, 45));
    jTextField2.setText("BoardHome");
    jTextField2.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 16));
    jTextField2.setBounds(new Rectangle(187, 107, 254, 33));
    jLabel3.setFont(new java.awt.Font("Serif", Font.BOLD, 16));
    jLabel3.setText("Remote Interface Name :");
    jLabel3.setBounds(new Rectangle(20, 165, 188, 45));
    jTextField3.setText("Board");
    jTextField3.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 16));
    jTextField3.setBounds(new Rectangle(192, 175, 253, 35));
    jLabel4.setFont(new java.awt.Font("Serif", Font.BOLD, 16));
    jLabel4.setText("Value Object Name :");
    jLabel4.setBounds(new Rectangle(26, 240, 145, 41));
    jTextField4.setText("BoardData bData");
    jTextField4.setFont(new java.awt.Font("SansSerif", Font.PLAIN, 16));
    jTextField4.setBounds(new Rectangle(167, 248, 200, 33));
    jButton1.setText("CANCEL");
    jButton1.setBounds(new Rectangle(283, 367, 88, 32));

    // Components appear only after they are added to the panel; setting their bounds alone does
    // not show them.
    add(jTextField1, null);
    add(jTextField2, null);
    add(jLabel2, null);
    add(jLabel1, null);
    add(jTextField4, null);

    new JButton("..");

    JButton btnOpen;
    // fc is never reassigned, which lets the anonymous listener below capture it, and the one
    // chooser is reused on every click.
    JFileChooser fc = new JFileChooser();

    btnOpen = new JButton("Choose");
    btnOpen.addActionListener(new ActionListener() {
    public void actionPerformed(ActionEvent e) {
    int returnValue;
    // A null parent centers the dialog on the screen, and the call blocks until the user approves
    // or cancels.
    returnValue = fc.showOpenDialog(null);

    if (returnValue == JFileChooser.APPROVE_OPTION) {
    File selectedFile = fc.getSelectedFile();
    System.out.println("Opening: " + selectedFile.getName());
    valueObject = selectedFile.getName();
    //확장자 제거 (확장자가 없으면 이름 그대로 사용)
    int dot = valueObject.lastIndexOf(".");
    if (dot != -1)
    valueObject = valueObject.substring(0, dot);
    // The whole field is replaced by the bare name, so a default such as "BoardData bData" loses
    // its second word.
    jTextField4.setText(valueObject);
    System.out.println("valueObject: " + valueObject);
    }
    }
    });

    // This button sits just right of the value object field, which spans x 167 to 367, at the same
    // y and height.
    btnOpen.setBounds(390,248,70,33);

    this.add(btnOpen, null);


    add(jTextField3, null);
    add(jLabel3, null);
    add(jLabel4, null);
    }

    /**
     * Gathers the texts in the order bean, home, remote, value object, so with the defaults it
     * prints "[BoardBean, BoardHome, Board, BoardData bData]".
     */
    public void execute() {
    Vector vecTmp = new Vector();
    vecTmp.clear();
    vecTmp.addElement(jTextField1.getText());
    vecTmp.addElement(jTextField2.getText());
    vecTmp.addElement(jTextField3.getText());
    vecTmp.addElement(jTextField4.getText());

    System.out.println(vecTmp);
    }
}
