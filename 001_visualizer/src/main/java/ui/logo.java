/*
 * Opens a fixed-size, non-resizable window that shows a single logo image at an absolute position.
 * It has no controls or listeners, and constructing it is enough to display it.
 */
package ui;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class logo extends JFrame {
    public Image MainIcon = getToolkit().getImage("image/etc/burst.gif");
    protected JLabel Imagelabel =new JLabel();
    public logo() {
        init_logo();
    }
    public void init_logo(){
        setIconImage(MainIcon);
        setName("logo");
        setBackground(this.getBackground());
        setTitle("Logo");
        getContentPane().setLayout(null);
        setSize(new Dimension(295,265));
        setLocation(350,250);
        setFont(new java.awt.Font("SansSerif", Font.PLAIN, 11));

        Imagelabel.setName("Imagelabel");
        Imagelabel.setIcon(new ImageIcon("image/logo/logo.GIF"));
        Imagelabel.setBounds(new Rectangle(0,0,295,240));
        getContentPane().add(Imagelabel,null);


        setResizable(false);
        // The window is shown only after its size, image and resizable flag are set, so it first
        // appears in its final form.
        setVisible(true);
    }
}
