/*
 * Builds a window holding a read-only, scrollable text area, reads a file from the working
 * directory one byte at a time into the string field, then puts that string into the area and
 * shows the window.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

            /* 
                CopyBytes shows the contents of the file CopyBytes.java
                in a read-only JTextArea on the screen.
            */
public class CopyBytes extends JFrame {
    JTextArea ta;
    String temp = "";

    public CopyBytes () {
        ta = new JTextArea ( );
        ta.setEditable (false);
        JScrollPane jsp = new JScrollPane (ta);
        // writeTA must run before setText, because it is what fills temp.
        writeTA ( );
        ta.setText(temp);
        getContentPane ( ) . add (jsp) ;
        setVisible (true) ;
        pack ( ) ;
    }
    public void writeTA ( ) {
        int c;
        try {
            File f1 = new File ("CopyBytes.java");
            FileInputStream fis = new FileInputStream (f1);
            while ( ( c = fis . read ( ) ) != -1 ) {
                // Each byte becomes one char, so only single-byte text appears as written.
                temp = temp + (( char ) c + "");
            }
            fis . close ( ) ;
        } catch (Exception e) {
            // On any failure the message replaces whatever was read so far.
            temp = "Could not read CopyBytes.java: " + e;
        }
    }

    public static void main (String args [ ] ) throws IOException {
	    new CopyBytes ( ) ;
    }
}
