/*
 * Shows a logout confirmation window: a background image with OK and Cancel image buttons at fixed
 * pixel positions, with the frame acting as their action and mouse listener. OK closes the
 * DBConnection given to the constructor and ends the JVM. Cancel closes this window and opens a
 * new MainPanel. No key listener is registered here, unlike the login window.
 */
package ui;

import Database.DBConnection;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class logout extends JFrame implements ActionListener,MouseListener{
    DBConnection dbCon;
    public Image MainIcon = getToolkit().getImage("image/etc/burst.gif");
    protected JLabel Imagelabel =new JLabel();
    protected JButton btnOK=new JButton();
    protected JButton btnCancel=new JButton();
    /**
     * The constructor builds and shows the window at once through init_logout.
     */
    public logout(DBConnection dbCon) {
      setIconImage(MainIcon);
      this.dbCon=dbCon;
      init_logout();
    }

    public void init_logout(){
        setName("logout");
        setBackground(this.getBackground());
        setTitle("Logout");
        getContentPane().setLayout(null);
        setSize(new Dimension(429,307));
        setLocation(300,200);
        setResizable(false);
        setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));
        Imagelabel.setName("Imagelabel");
        Imagelabel.setIcon(new ImageIcon("image/logo/logout.GIF"));
        Imagelabel.setBounds(new Rectangle(0,0,421,279));
        getContentPane().add(Imagelabel,null);

        btnOK.setName("btnOK");
        btnOK.setIcon(new ImageIcon("image/logo/Login_OK.GIF"));
        btnOK.setBounds(new Rectangle(105,245,83,21));
        btnOK.setFont(new java.awt.Font("굴림",Font.PLAIN, 12));
        btnOK.addActionListener(this);
        btnOK.addMouseListener(this);
        Imagelabel.add(btnOK,null);

        btnCancel.setName("btnCancel");
        btnCancel.setIcon(new ImageIcon("image/logo/Login_Cancel.GIF"));
        btnCancel.setBounds(new Rectangle(213,245,83,21));
        btnCancel.setFont(new java.awt.Font("굴림",Font.PLAIN, 12));
        btnCancel.addActionListener(this);
        btnCancel.addMouseListener(this);
        Imagelabel.add(btnCancel,null);

        setVisible(true);
        // The focus request follows setVisible, so the starting focus lands on the button that
        // does not quit.
        btnCancel.requestFocus(); /// Focus를 두겠다. 어디두겠냐? 이컴퍼넌트라무내
        repaint();/////화면새로그리기
    }

    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == btnOK) {
            // Closing the connection must come first, since System.exit ends the JVM immediately.
            dbCon.close();
            java.lang.System.exit(0);
        }else if (event.getSource() == btnCancel) {
            this.dispose();
            // This is a fresh MainPanel from its no-argument constructor, because the window holds
            // no reference to any panel that existed before.
            new MainPanel().setVisible(true);
        }
    }

    public void mousePressed(MouseEvent event) { }
    public void mouseReleased(MouseEvent event) { }
    /**
     * While the pointer is over either button the frame's cursor becomes a hand, and mouseExited
     * puts the default back.
     */
    public void mouseEntered(MouseEvent event) {
        if (event.getComponent() == btnOK) {
            setCursor(new Cursor(Cursor.HAND_CURSOR));
        }else if (event.getComponent() == btnCancel) {
            setCursor(new Cursor(Cursor.HAND_CURSOR));
        }
    }

    public void mouseExited(MouseEvent event) {
        if (event.getComponent() == btnOK) {
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }else if (event.getComponent() == btnCancel) {
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }
    public void mouseClicked(MouseEvent event) {  }
}
