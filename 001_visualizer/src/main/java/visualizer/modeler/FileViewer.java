/*
 * Shows a text file in an editable, monospaced text area inside a closeable frame and can write
 * the edited text back. The constructor builds the scroll pane and a button bar, then loads the
 * file through setFile. The Save File and Close buttons both reach actionPerformed, which tells
 * them apart by their action commands. Saving always targets the path given to the constructor, so
 * text loaded later through setFile under another name is still written to that first path.
 */
package visualizer.modeler;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.BadLocationException;

public class FileViewer extends CloseableFrame implements ActionListener {
  /**
   * Path that Save writes to. Only the constructor sets it, and it is null after the no-argument
   * constructor, which makes Save show an error dialog instead of writing.
   */
  String pathName;
  JTextArea textarea;

  public FileViewer() { this(null); }

  public FileViewer(String pathName) {
    super("FileViewer: " + pathName);
    this.pathName = pathName;
    // The 24 rows by 80 columns fix the preferred size that pack uses below, whatever the file
    // holds.
    textarea = new JTextArea("", 24, 80);
    textarea.setFont(new Font("MonoSpaced", Font.PLAIN, 12));
    textarea.setEditable(true);
    getContentPane().setLayout(new BorderLayout());

    JScrollPane scroll = new JScrollPane();
    scroll.setViewportView(textarea);
    getContentPane().add("Center", scroll);
    JScrollBar hsbar = scroll.getHorizontalScrollBar();
    hsbar.setUnitIncrement(10); hsbar.setBlockIncrement(20);
    JScrollBar vsbar = scroll.getVerticalScrollBar();
    vsbar.setUnitIncrement(10); vsbar.setBlockIncrement(20);

    Panel panel = new Panel();
    panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 10, 5));
    getContentPane().add(panel, "South");
    JButton button_save = new JButton("Save File");
    JButton button_close = new JButton("Close");
    button_save.addActionListener(this); button_save.setActionCommand("save");
    button_close.addActionListener(this); button_close.setActionCommand("close");
    panel.add(button_save);
    panel.add(button_close);
    panel.setBackground(Color.gray);

    setLocation(100, 100);
    pack();
    // The file is loaded after pack, so the window size comes from the row and column counts
    // rather than from the loaded text.
    setFile(pathName);
    // The scroll bars and caret are reset after setText so the view opens at the top of the file.
    hsbar.setValue(0);
    vsbar.setValue(0);
    textarea.setCaretPosition(0);
  }

  public void setFile(String fname) {
    FileReader r = null;
    // A null or empty name leaves the text area unchanged.
    if (fname==null || fname.length() == 0) return;
    try {
      File f = new File(fname);
      r = new FileReader(f);
      // The buffer is sized from the file's length in bytes and refilled until the reader is exhausted.
      int fileLen = (int)f.length();
      char[] sb = new char[fileLen];
      StringBuilder text = new StringBuilder();
      int n;
      while ((n = r.read(sb, 0, fileLen)) > 0) text.append(sb, 0, n);
      textarea.setText(text.toString());
    } catch (java.io.IOException e) { System.err.println("At FileViewer: "+e.toString());
    } finally {
      // Errors on close are ignored. On a read failure the message goes to standard error and the
      // text area keeps its previous contents.
      try { if (r!=null) r.close(); } catch (java.io.IOException e) {}
    }
  }

  public void actionPerformed(ActionEvent evt) {
    String com = evt.getActionCommand();
    if (com.equals("save")) {
      if (pathName == null) {
        JOptionPane.showMessageDialog(this, "No file to save to.", "FileViewer", JOptionPane.ERROR_MESSAGE);
        return;
      }
      FileWriter w = null;
      try {
        File f = new File(pathName);
        // FileWriter truncates an existing file, so the whole document, from offset 0 to its
        // length, replaces the file's contents.
        w = new FileWriter(f);
        int len = textarea.getDocument().getLength();
        String text = textarea.getDocument().getText(0, len);
        char[] sb = new char[len];
        w.write(text.toCharArray());
        w.flush();
      } catch (java.io.IOException e) { System.err.println("At FileViewer: "+e.toString());
        JOptionPane.showMessageDialog(this, "Could not save file: " + e.getMessage(), "FileViewer", JOptionPane.ERROR_MESSAGE);
      } catch (javax.swing.text.BadLocationException e) { System.err.println("At FileViewer: "+e.toString());
      } finally {
        try { if (w!=null) w.close(); } catch(java.io.IOException e) {}
      }
    } else if (com.equals("close")) {
      // Closing only disposes the window; unsaved edits are not written.
      dispose();
    }
  }
}
