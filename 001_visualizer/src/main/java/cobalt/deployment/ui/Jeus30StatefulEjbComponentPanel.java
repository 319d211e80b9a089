/*
 * Extends the stateless EJB panel with a third titled group for stateful-bean settings:
 * passivation and disconnect timeouts, file DB path and name, minimum hole and packing rate. It
 * keeps its own descriptor field of the stateful type beside the superclass's field of the general
 * type, and setDescriptor fills both before copying values into the six text fields. Each field
 * writes back on focus loss. Numeric text goes through CommonUtil, while the name and path revert
 * to the stored value when the descriptor throws MustNotNullException.
 */
package cobalt.deployment.ui;

import cobalt.deployment.common.MustNotNullException;
import cobalt.deployment.descriptor.dist.Jeus30StatefulEjbDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30StatelessEjbDescriptor;
import cobalt.deployment.util.CommonUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.FocusEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class Jeus30StatefulEjbComponentPanel extends Jeus30StatelessEjbComponentPanel {
  boolean DEBUG = true;

  /**
   * Hides the superclass's descriptor field: superclass code reads its own field and code here
   * reads this one, so both must be set.
   */
  Jeus30StatefulEjbDescriptor descriptor;

  JTextField fileDbName = new JTextField();
  JTextField disconTimeout = new JTextField();
  JLabel passivTimeoutLabel = new JLabel();
  JLabel fileDbNameLabel = new JLabel();
  JPanel statefulCfgPanel = new JPanel();
  JLabel disconTimeoutLabel = new JLabel();
  JTextField passivTimeout = new JTextField();
  Border border;
  TitledBorder titledBorder;
  JTextField minHole = new JTextField();
  JLabel minHoleLabel = new JLabel();
  JTextField packRate = new JTextField();
  JLabel packRateLabel = new JLabel();
  JTextField fileDbPath = new JTextField();
  JLabel fileDbPathLabel = new JLabel();

  public Jeus30StatefulEjbComponentPanel() {
    this(null);
  };

  /**
   * Before this body runs, the implicit super() reaches Jeus30StatelessEjbComponentPanel(null).
   * That constructor skips jbInit because getClass() is this subclass, and it leaves the
   * superclass descriptor null. The jbInit call below therefore builds both parts of the panel
   * exactly once, after this class's field initializers have created its components.
   */
  public Jeus30StatefulEjbComponentPanel(Jeus30StatefulEjbDescriptor descriptor) {
    // This class's field is set here. A non-null descriptor is then passed to setDescriptor, which
    // also sets the superclass field and fills the views.
    this.descriptor = descriptor;
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    if (descriptor != null) {
      setDescriptor(descriptor);
    }
  }

  /**
   * Overloads rather than overrides the superclass setDescriptor. This class's field is set first
   * because super.setDescriptor ends by calling setDescriptorView, which dispatches to the
   * override here and reads this field; the explicit call afterward fills the six fields again.
   */
  public void setDescriptor(Jeus30StatefulEjbDescriptor descriptor) {
    this.descriptor = descriptor;
    super.setDescriptor(descriptor);
    setDescriptorView();
  }

  public void setDescriptorView() {
    passivTimeout.setText(descriptor.getPassivationTimeout()+"");
    disconTimeout.setText(descriptor.getDisconnectTimeout()+"");
    fileDbName.setText(descriptor.getFileDbName());
    fileDbPath.setText(descriptor.getFileDbPath());
    minHole.setText(descriptor.getMinHole()+"");
    packRate.setText(descriptor.getPackingRate()+"");
  }

  /**
   * These border and titledBorder are this class's own fields, hiding the superclass's same-named
   * ones, so the border that super.jbInit builds for the run-as group stays separate.
   */
  protected void jbInit() throws Exception {
    border = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder = new TitledBorder(border,"Stateful Bean Configuration");

    super.jbInit();
    // Set after super.jbInit so these sizes replace the 380 by 233 it sets, leaving room for the
    // third group.
    this.setMinimumSize(new Dimension(380, 394));
    this.setPreferredSize(new Dimension(380, 394));
    fileDbName.setPreferredSize(new Dimension(160, 22));
    fileDbName.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        fileDbName_focusLost(e);
      }
    });
    disconTimeout.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        disconTimeout_focusLost(e);
      }
    });
    disconTimeout.setPreferredSize(new Dimension(160, 22));
    passivTimeoutLabel.setPreferredSize(new Dimension(150, 18));
    passivTimeoutLabel.setText("Passivation timeout: ");
    fileDbNameLabel.setText("File DB name: ");
    fileDbNameLabel.setPreferredSize(new Dimension(150, 18));
    statefulCfgPanel.setBorder(titledBorder);
    statefulCfgPanel.setPreferredSize(new Dimension(360, 160));
    disconTimeoutLabel.setPreferredSize(new Dimension(150, 18));
    disconTimeoutLabel.setText("Disconnect timeout: ");
    passivTimeout.setPreferredSize(new Dimension(160, 22));
    passivTimeout.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        passivTimeout_focusLost(e);
      }
    });
    minHole.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        minHole_focusLost(e);
      }
    });
    minHole.setPreferredSize(new Dimension(160, 22));
    minHoleLabel.setPreferredSize(new Dimension(150, 18));
    minHoleLabel.setText("Min hole: ");
    packRate.setPreferredSize(new Dimension(160, 22));
    packRate.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        packRate_focusLost(e);
      }
    });
    packRateLabel.setText("Packing rate: ");
    packRateLabel.setPreferredSize(new Dimension(150, 18));
    fileDbPath.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        fileDbPath_focusLost(e);
      }
    });
    fileDbPath.setPreferredSize(new Dimension(160, 22));
    fileDbPathLabel.setPreferredSize(new Dimension(150, 18));
    fileDbPathLabel.setText("File DB path: ");
    // Added after super.jbInit has added the basic and run-as panels, so this group appears third.
    this.add(statefulCfgPanel, null);
    statefulCfgPanel.add(passivTimeoutLabel, null);
    statefulCfgPanel.add(passivTimeout, null);
    statefulCfgPanel.add(disconTimeoutLabel, null);
    statefulCfgPanel.add(disconTimeout, null);
    statefulCfgPanel.add(fileDbPathLabel, null);
    statefulCfgPanel.add(fileDbPath, null);
    statefulCfgPanel.add(fileDbNameLabel, null);
    statefulCfgPanel.add(fileDbName, null);
    statefulCfgPanel.add(minHoleLabel, null);
    statefulCfgPanel.add(minHole, null);
    statefulCfgPanel.add(packRateLabel, null);
    statefulCfgPanel.add(packRate, null);
  }

  /**
   * When the descriptor rejects the text with MustNotNullException, the field reverts to the
   * stored name instead of keeping the rejected text.
   */
  void fileDbName_focusLost(FocusEvent e) {
    try {
      descriptor.setFileDbName(fileDbName.getText());
    }
    catch (MustNotNullException ex) {
      fileDbName.setText(descriptor.getFileDbName());
    }
  }

  void disconTimeout_focusLost(FocusEvent e) {
    descriptor.setDisconnectTimeout(CommonUtil.getIntValue(disconTimeout.getText(),descriptor.getDisconnectTimeout()));
  }

  void passivTimeout_focusLost(FocusEvent e) {
    descriptor.setPassivationTimeout(CommonUtil.getIntValue(passivTimeout.getText(),descriptor.getPassivationTimeout()));
  }

  void minHole_focusLost(FocusEvent e) {
    descriptor.setMinHole(CommonUtil.getIntValue(minHole.getText(),descriptor.getMinHole()));
  }

  /**
   * The only field parsed as a double; the current packing rate is the second argument.
   */
  void packRate_focusLost(FocusEvent e) {
    descriptor.setPackingRate(CommonUtil.getDoubleValue(packRate.getText(),descriptor.getPackingRate()));
  }

  /**
   * A path that CommonUtil.isDirectory reports as a directory never reaches the descriptor: the
   * field reverts and the method returns. Other text is stored unless MustNotNullException is
   * thrown, in which case the field also reverts.
   */
  void fileDbPath_focusLost(FocusEvent e) {
    String path = fileDbPath.getText();
    if (CommonUtil.isDirectory(path)) {
      fileDbPath.setText(descriptor.getFileDbPath());
      return ;
    }
    try {
      descriptor.setFileDbPath(path);
    }
    catch (MustNotNullException ex) {
      fileDbPath.setText(descriptor.getFileDbPath());
    }
  }
}
