/*
 * Form for a module's project settings (deployment name, package type) and its server deployable
 * settings (directory, prefix), bound to a ModuleInfoHandle through setHandle. Each field writes
 * back to the handle when it loses focus. The directory and prefix are first checked with
 * CommonUtil; an invalid value triggers a message through DeployFrm.sendMessage and is replaced
 * with the value from the handle's deployable descriptor. The package combo's selected index is
 * the handle's type number. Because the focus handlers dereference handle, setHandle must be
 * called before the user edits anything.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ModuleInfoHandle;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.EnvironmentManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileSystemView;

public class FilesPanel extends JPanel {
  /**
   * Choose the package type (EJB 1.1, EJB 2.0, web client, application client, J2EE application)
   */
  JComboBox packageType = new JComboBox();
  /**
   * Label for package type
   */
  JLabel packageTypeLabel = new JLabel();
  /**
   * The directory name for search the deployables
   */
  JTextField deplDirName = new JTextField();

  /**
   * Starting folder for the browse dialog, updated to the last directory chosen.
   */
  String curPath = CommonUtil.getUserDir();

  /**
   * Null until setHandle is called; every focus-lost handler reads it.
   */
  ModuleInfoHandle handle = null;

  JPanel deployablePanel = new JPanel();
  Border deployableBorder;
  TitledBorder deployableTitleBorder;
  JLabel deplDirLabel = new JLabel();

  JButton dirBrowseBtn = new JButton();
  JTextField deplPrefixName = new JTextField();
  JLabel deplPrefixLabel = new JLabel();
  JPanel projectPanel = new JPanel();
  Border border1;
  TitledBorder titledBorder1;
  JLabel projectNameLabel = new JLabel();
  JTextField projectName = new JTextField();

  public FilesPanel() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    deployableBorder = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    deployableTitleBorder = new TitledBorder(deployableBorder,"Server Deployable Setting");
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder1 = new TitledBorder(border1,"Project Configure");
    packageTypeLabel.setPreferredSize(new Dimension(112, 18));
    packageTypeLabel.setText("Package Type : ");
    this.setPreferredSize(new Dimension(370, 500));
    this.setAutoscrolls(true);
    this.setMinimumSize(new Dimension(200, 400));
    this.setInitialPath();
    // The combo stays disabled until the overridden setEnabled switches it on.
    packageType.setEnabled(false);
    packageType.setPreferredSize(new Dimension(221, 22));
    packageType.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        packageType_focusLost(e);
      }
    });
    // The directory and prefix fields, together with the browse button, are enabled only through
    // deployable.
    deplDirName.setEnabled(false);
    deplDirName.setPreferredSize(new Dimension(240, 24));
    deplDirName.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        deplDirName_focusLost(e);
      }
    });
    deployablePanel.setBorder(deployableTitleBorder);
    deployablePanel.setPreferredSize(new Dimension(360, 100));
    deplDirLabel.setText("Directory:");
    dirBrowseBtn.setPreferredSize(new Dimension(35,22));
    // The icon is loaded from a path relative to the working directory, not from the classpath.
    dirBrowseBtn.setIcon(new ImageIcon("images/open.gif"));
    dirBrowseBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dirBrowseBtn_actionPerformed(e);
      }
    });
    deplPrefixName.setEnabled(false);
    deplPrefixName.setPreferredSize(new Dimension(280,24));
    deplPrefixName.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        deplPrefixName_focusLost(e);
      }
    });
    deplPrefixLabel.setMinimumSize(new Dimension(51, 18));
    deplPrefixLabel.setPreferredSize(new Dimension(51, 18));
    deplPrefixLabel.setText("Prefix:");
    projectPanel.setBorder(titledBorder1);
    projectPanel.setPreferredSize(new Dimension(360, 100));
    projectNameLabel.setText("Deployment Name : ");
    projectName.setPreferredSize(new Dimension(221, 22));
    projectName.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        projectName_focusLost(e);
      }
    });
    this.add(projectPanel, null);
    projectPanel.add(projectNameLabel, null);
    projectPanel.add(projectName, null);
    projectPanel.add(packageTypeLabel, null);
    projectPanel.add(packageType, null);
    deployablePanel.add(deplDirLabel, null);
    deployablePanel.add(deplDirName, null);
    deployablePanel.add(dirBrowseBtn, null);
    deployablePanel.add(deplPrefixLabel, null);
    deployablePanel.add(deplPrefixName, null);
    this.add(deployablePanel, null);
  }

  void setInitialPath() {
    CommonUtil.getUserDir();
  }

  /**
   * Item order matters: position 0 to 4 is the module type number read and written through
   * handle.getType and setType.
   */
  void setComboData() {
    packageType.addItem("EJB 1.1 Module Packaging (.jar)");
    packageType.addItem("EJB 2.0 Module Packaging (.jar)");
    packageType.addItem("Web Client Packaging (.war)");
    packageType.addItem("Application-client Module Packaging (.jar)");
    packageType.addItem("J2EE-Application Packaging (.ear)");
  }

  /**
   * Only the package combo is toggled; the panel itself and the other fields keep their state.
   */
  public void setEnabled(boolean b) {
    packageType.setEnabled(b);
  }

  /**
   * Without a deployable descriptor, the form shows the prefix "DEPLOYABLE" and
   * EnvironmentManager's directory; these defaults are displayed but not written to the handle.
   */
  public void setHandle(ModuleInfoHandle h) {
    handle = h;
    String pName = null, dName = null;
    if (handle.getDeployableDescriptor() != null) {
      pName = handle.getDeployableDescriptor().getDeployablePrefix();
      dName = handle.getDeployableDescriptor().getDeployableDirectory();
    } else {
      pName = "DEPLOYABLE";
      dName = EnvironmentManager.getDeployableDirectory();
    }

    // The combo is filled only on the first call, so later handles do not duplicate the items.
    if (packageType.getItemCount() == 0) {
      this.setComboData();
    }

    // JComboBox throws IllegalArgumentException for a type outside the range -1 to 4.
    packageType.setSelectedIndex(handle.getType());

    this.deployable(handle.isDeployable());
    this.projectName.setText(handle.getName());
    this.deplPrefixName.setText(pName);
    this.deplDirName.setText(dName);
  }

  public int getSelectedModule() {
    return packageType.getSelectedIndex();
  }

  public void deployable(boolean b) {
    deplDirName.setEnabled(b);
    dirBrowseBtn.setEnabled(b);
    deplPrefixName.setEnabled(b);
  }

  void dirBrowseBtn_actionPerformed(ActionEvent e) {
    File file = null;

    JFileChooser fileChooser = new JFileChooser(this.curPath, FileSystemView.getFileSystemView());
    fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

    fileChooser.setFileFilter(new MyFilter());

    int r = fileChooser.showOpenDialog(this);

    // A cancelled dialog leaves file null, so the field and curPath stay as they were.
    if(r == fileChooser.APPROVE_OPTION) {
      file = fileChooser.getSelectedFile();
    }

    if(file != null) {
      this.deplDirName.setText(file.getPath());
      curPath = file.getPath();
    }
  }

  public boolean checkValidFileName() {
    return true;
  }

  void deplDirName_focusLost(FocusEvent e) {
    // A valid directory is saved to the descriptor; otherwise the user is told and the stored
    // value is shown again.
    if (CommonUtil.isDirectory(this.deplDirName.getText())) {
      handle.getDeployableDescriptor().setDeployableDirectory(deplDirName.getText());
    }
    else {
      DeployFrm.sendMessage(this, "Invalid Directory Name");
      deplDirName.setText(handle.getDeployableDescriptor().getDeployableDirectory());
    }
  }

  void deplPrefixName_focusLost(FocusEvent e) {
    // The prefix follows the same rule: it is saved only if CommonUtil accepts it as a file name.
    if (CommonUtil.isValidFileName(this.deplPrefixName.getText())) {
      handle.getDeployableDescriptor().setDeployablePrefix(deplPrefixName.getText());
    }
    else {
      DeployFrm.sendMessage(this, "Invalid File Name");
      deplPrefixName.setText(handle.getDeployableDescriptor().getDeployablePrefix());
    }
  }

  void packageType_itemStateChanged(ItemEvent e) {
  }

  /**
   * The type is stored when the combo loses focus, not when its selection changes.
   */
  void packageType_focusLost(FocusEvent e) {
    this.handle.setType(packageType.getSelectedIndex());
  }

  void projectName_focusLost(FocusEvent e) {
    // The deployment name is written to the handle without any check.
    this.handle.setName(projectName.getText());
  }
}
