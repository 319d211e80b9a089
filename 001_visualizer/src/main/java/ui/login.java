/*
 * Shows a login window made of one background image with two text fields and two image buttons
 * placed on it at fixed pixel positions. The frame itself is the action, key and mouse listener
 * for its controls. Confirming closes this window and shows and enables the MainPanel given to the
 * constructor; confirming means clicking OK, or pressing Enter or Tab on the password field or the
 * OK button. Cancelling closes the shared DBConnection and ends the JVM. The no-argument
 * constructor builds no window and sets neither reference.
 */
package ui;

import Database.DBConnection;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class login extends JFrame implements ActionListener, KeyListener, MouseListener {
    DBConnection dbCon;
    /**
     * Toolkit.getImage resolves this relative path against the working directory, so the image
     * folder must sit where the program is launched.
     */
    public Image MainIcon = getToolkit().getImage("image/etc/burst.gif");
    protected JLabel Imagelabel =new JLabel();
    protected JButton btnOK=new JButton();
    protected JButton btnCancel=new JButton();
    protected JTextField txtUser_ID=new JTextField();
    protected JTextField txtPassword=new JTextField();
    MainPanel mainPanel;
    public login () {
    }
    /**
     * Both references are kept so the handlers below can reveal the main panel or close the
     * connection. init_login runs last and already makes the window visible.
     */
    public login (MainPanel mainPanel, DBConnection dbCon) {
        setIconImage(MainIcon);
        this.mainPanel=mainPanel;
        this.dbCon=dbCon;
        init_login();
    }

    public void init_login() {
        setName("login");
        setBackground(this.getBackground());
        setTitle("Login");
        // With no layout manager, every setBounds call below is an absolute pixel position inside
        // the window.
        getContentPane().setLayout(null);
        setSize(new Dimension(430, 410));
        setLocation(300, 200);
        setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        setResizable(false);
        Imagelabel.setName("Imagelabel");
        Imagelabel.setIcon(new ImageIcon("image/logo/login.GIF"));
        Imagelabel.setBounds(new Rectangle(0, 0, 421, 383));
        getContentPane().add(Imagelabel,null);

        btnOK.setName("btnOK");
        btnOK.setIcon(new ImageIcon("image/logo/Login_OK.GIF"));
        btnOK.setBounds(new Rectangle(209,350, 83, 21));
        btnOK.setFont(new java.awt.Font("굴림",Font.PLAIN, 12));
        btnOK.addActionListener(this);
        btnOK.addKeyListener(this);
        btnOK.addMouseListener(this);
        // Controls are added to the image label instead of the content pane so they are drawn on
        // top of the picture. The label's bounds limit where they can appear.
        Imagelabel.add(btnOK,null);

        btnCancel.setName("btnCancel");
        btnCancel.setIcon(new ImageIcon("image/logo/Login_Cancel.GIF"));
        btnCancel.setBounds(new Rectangle(317,350, 83, 21));
        btnCancel.setFont(new java.awt.Font("굴림",Font.PLAIN, 12));
        btnCancel.addActionListener(this);
        btnCancel.addKeyListener(this);
        btnCancel.addMouseListener(this);
        Imagelabel.add(btnCancel,null);

        txtUser_ID.setBackground(new Color(255, 255, 255));
        txtUser_ID.repaint();
        txtUser_ID.setName("txtUser_ID");
        txtUser_ID.setBounds(new Rectangle(243,259, 155, 21));
        txtUser_ID.setFont(new java.awt.Font("굴림",Font.PLAIN, 12));
        txtUser_ID.addKeyListener(this);
        Imagelabel.add(txtUser_ID,null);

        txtPassword.setBackground(new Color(255, 255, 255));
        txtPassword.repaint();
        txtPassword.setName("txtUser_ID");
        txtPassword.setBounds(new Rectangle(243,305, 155, 21));
        txtPassword.setFont(new java.awt.Font("굴림",Font.PLAIN, 12));
        txtPassword.addKeyListener(this);
        Imagelabel.add(txtPassword,null);



        // Focus is requested after setVisible because a component that is not yet showing may not
        // take focus.
        setVisible(true);
        txtUser_ID.requestFocus();
        repaint();
    }

    public void actionPerformed(ActionEvent event) {
        // Sources are compared by identity, so only these two button instances trigger anything.
        if (event.getSource() == btnOK) {
            dispose();
            mainPanel.setVisible(true); //mainPanel 이게 parameter로 생성자 호출이여서 .보이게 잇는게 여기서 해줄수 있는것.
            mainPanel.setEnabled(true);
        } else if (event.getSource() == btnCancel) {
            // The shared connection is closed first because System.exit ends the JVM straight
            // away.
            dbCon.close();
            java.lang.System.exit(0);
        }
    }

    public void keyPressed(KeyEvent event) {
        // Example: Enter in the user ID field moves focus to the password field. Enter in the
        // password field then logs in, and Enter on the Cancel button exits.
        if(event.getKeyCode() == KeyEvent.VK_TAB || event.getKeyCode() == KeyEvent.VK_ENTER){
            if (event.getComponent()==txtUser_ID) {
                txtPassword.requestFocus();
            }else if (event.getComponent()!=txtPassword && event.getComponent()!=btnOK) {
                if (event.getComponent()==btnCancel) {
                    dbCon.close();
                    java.lang.System.exit(0); //Cancel눌렀을시
                }
            }else{
                // Reached for the password field or the OK button, and does the same as clicking
                // OK.
                dispose(); //현재창 종료
                mainPanel.setVisible(true);
                mainPanel.setEnabled(true);
            }
        }
    }

    public void keyReleased(KeyEvent event) { }
    public void keyTyped(KeyEvent event) {  }
    public void mousePressed(MouseEvent event) { }
    public void mouseReleased(MouseEvent event) { }
    public void mouseEntered(MouseEvent e) {
        // The hand cursor is set on the whole frame while the pointer is over a button, and
        // mouseExited resets it.
        if (e.getComponent() == btnOK) {
            setCursor(new Cursor(Cursor.HAND_CURSOR));
        }else if (e.getComponent() == btnCancel) {
            setCursor(new Cursor(Cursor.HAND_CURSOR));
        }
    }

    public void mouseExited(MouseEvent e) {
        if (e.getComponent() == btnOK) {
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }else if (e.getComponent() == btnCancel) {
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }

    public void mouseClicked(MouseEvent event) { }
}
