/*
 * Shows a path in a text field next to a browse button; the button opens a JFileChooser and writes
 * the chosen absolute path back into the field. Callers set the chooser's filter and selection
 * mode in advance through the setter methods. setPreferredSize divides the requested size between
 * the field and the button.
 */
package cobalt.deployment.ui;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;

public class FilePropertyValue extends JPanel {

  JFileChooser aFileChooser = new JFileChooser(FileSystemView.getFileSystemView());
  JTextField cFileName = new JTextField();
  JButton cBrowseBtn = new JButton();
  ImageIcon cOpenIcon;
  int cWidth, cHeight, cIconGap;

  public FilePropertyValue() {
    try {
      cOpenIcon = new ImageIcon(this.getClass().getResource("/images/open.gif"));
      cBrowseBtn.setIcon(cOpenIcon);
      // Button width: the icon width plus 5 pixels of padding.
      cIconGap = cOpenIcon.getIconWidth() + 5;
      cBrowseBtn.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          cBrowseBtn_actionPerformed(e);
        }
      });

      ((FlowLayout)this.getLayout()).setHgap(-1);
      ((FlowLayout)this.getLayout()).setVgap(-1);
      add(cFileName);
      cFileName.setBorder(null);
      add(cBrowseBtn);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  public void setPreferredSize(Dimension d) {
    cWidth = (int)d.getWidth();
    cHeight = (int)d.getHeight();
    // For example, a 200x20 request with a 16-pixel icon gives cIconGap 21, a 179x20 field and a
    // 21x20 button.
    cFileName.setPreferredSize(new Dimension(cWidth - cIconGap, cHeight));
    cBrowseBtn.setPreferredSize(new Dimension(cIconGap, cHeight));
    super.setPreferredSize(d);
  }

  public String getText() {
    return cFileName.getText();
  }

  public void setText(String t) {
    cFileName.setText(t);
  }

  public void setFileFilter(MyFilter f) {
    aFileChooser.setFileFilter(f);
  }

  public void setDirectory() {
    aFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
  }

  public void setFileDirectory() {
    aFileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
  }

  public void setFileOnly() {
    aFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
  }

  void cBrowseBtn_actionPerformed(ActionEvent e) {
    String s = cFileName.getText();
    // An empty field opens the dialog in the JVM's working directory.
    if (s.equals("")) {
      s = System.getProperty("user.dir");
    }

    File f = new File(s);

    // A plain file, or a path that does not exist as a directory, opens its parent folder instead,
    // with the typed name preselected.
    if (!f.isDirectory()) {
      f = f.getParentFile();
    }
    aFileChooser.setCurrentDirectory(f);
    aFileChooser.setSelectedFile(new File(s));
    int r = aFileChooser.showOpenDialog(this);
    // Cancelling or closing the dialog leaves the field unchanged.
    if (r != aFileChooser.APPROVE_OPTION) {
      return ;
    }
    File file = aFileChooser.getSelectedFile();
    cFileName.setText(file.getAbsolutePath());
  }
}
