/*
 * Static Swing helpers for the deployment tool's dialogs: file choosers for icons and jar files,
 * combo-box selection, an error box, and a shared message area that text is appended to.
 * setMessageArea must be called before writeMessage, since writeMessage appends to the static
 * field directly. The constants at the end are label, image and button strings.
 */
package cobalt.deployment.util;

import cobalt.deployment.descriptor.Descriptor;

import java.awt.Component;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.filechooser.FileSystemView;

public class UiUtil {

  /**
   * Opens an image chooser at the directory named by the field's text; small 0 sets the small icon
   * and any other value the large one, giving the descriptor its old icon and the chosen full
   * path. The field then shows only the file name and the descriptor is marked changed; cancelling
   * changes nothing.
   */
  public static void setIcon(Component parent, Descriptor d, JTextField iconText, int small) {
		JFileChooser fc = null;
    File f = null;
		String dir = iconText.getText();

		// default : current icon text
		fc = new JFileChooser(dir, FileSystemView.getFileSystemView());

		MyFilter filter = new MyFilter();
	  filter.addFilter("gif");
	  filter.addFilter("jpg");
	  filter.addFilter("jpeg");
	  filter.addFilter("ico");

		fc.setFileFilter(filter);

		if (fc.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION) return;
  
    f = fc.getSelectedFile();

    if (small == 0) {
      d.changeSmallIcon(d.getSmallIcon(), f.getPath());
    } else {
      d.changeLargeIcon(d.getLargeIcon(), f.getPath());
    }

    iconText.setText(f.getName());
    d.changed("Changed");
  }

  /**
   * Returns the chosen jar's full path, or null when the dialog is not approved.
   */
  public static String getJarFileName(Component parent) {
  	JFileChooser fc = null;
    File f = null;
    String rst = null;
	  String dir = CommonUtil.getUserDir();

		// default : user dir
		fc = new JFileChooser(dir, FileSystemView.getFileSystemView());

		MyFilter filter = new MyFilter();
	  filter.addFilter("jar");

		fc.setFileFilter(filter);

	  if (fc.showOpenDialog(parent) == fc.APPROVE_OPTION) { 
		  f = fc.getSelectedFile();
      if (f != null) {
        rst = f.getPath();
      }
    }

    return rst;
  }


  // set the value to the proper combox item
  public static void setComboBoxValue(JComboBox cb, Object v) {

    // A null value selects the first item, so the box must hold at least one item.
    if (v == null) cb.setSelectedIndex(0); // Default.. index
    else cb.setSelectedItem(v);
 
  }


  /**
   * With a single "OK" option the result is 0 when it is pressed and JOptionPane.CLOSED_OPTION
   * when the dialog is closed.
   */
  public static int getErrorMessageBox(Component parent, String msg) {
    int rst = JOptionPane.showOptionDialog(parent, msg,
                                           "Error",
                                           JOptionPane.YES_NO_OPTION,
                                           JOptionPane.ERROR_MESSAGE,
                                           null, new Object[] {"OK"}, "OK");

    return rst;
  }


  /*
   * UI Write Message tools
   */
  public static void setMessageArea(JTextArea msgArea) {
    // The area is kept in a static field, so one area serves every caller of writeMessage.
    messageArea = msgArea;
  }


  public static void writeMessage(String str) {
      messageArea.append(str + '\n');
  }


  // members
	public static JTextArea messageArea = null;

  // labels
  public static final String FILES = "Files";
  public static final String ASSEMBLIES = "Assemblies";
  public static final String SERVER_DEPLOYMENT = "Server Deployment";
  public static final String SERVER_SETTING = "Server Setting";

  // images
	public static final String PACKAGE_IMG = "Packaging.gif";
	public static final String DEPLOY_IMG = "deploy.gif";
	public static final String DEPLOYABLE_IMG = "deployable.gif";
	public static final String UNDEPLOYABLE_IMG = "undeployable.gif";
	public static final String STOP_IMG = "stop.gif";

  // buttons
  public static final String NEW_DEPLOYMENT = "New Deployment";
  public static final String PACKAGE_DEPLOY = "Package&Deploy";
  public static final String REMOVE_DEPLOYMENT = "Remove Deployment";
  public static final String EJB_TESTER = "EJB Tester";
}
