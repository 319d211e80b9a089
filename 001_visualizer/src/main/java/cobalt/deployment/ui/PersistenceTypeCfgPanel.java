/*
 * Edits the persistence settings of an entity EJB deployment descriptor through five text fields
 * in two titled groups: the type identifier, version and storage, then the identifier and version
 * of the type in use. setDescriptor keeps the descriptor and, when it is non-null, copies its
 * current values into the fields. After that, each field writes its text back into the same
 * descriptor when it loses focus. The panel keeps no copy of its own, so edits land in the
 * descriptor at once, and a descriptor must be set before any field can lose focus.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Weblogic60EntityEjbDescriptor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.FocusEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class PersistenceTypeCfgPanel extends JPanel {
  JTextField typeId = new JTextField();
  JPanel persistUsePanel = new JPanel();
  JLabel useTypeVersionLabel = new JLabel();
  JLabel useTypeIdLabel = new JLabel();
  JPanel persistTypePanel = new JPanel();
  JLabel typeIdLabel = new JLabel();
  JLabel typeStorageLabel = new JLabel();

  JLabel typeVersionLabel = new JLabel();
  JTextField typeStorage = new JTextField();
  JTextField typeVersion = new JTextField();
  JTextField useTypeId = new JTextField();
  JTextField useTypeVersion = new JTextField();
  Border border1;
  TitledBorder titledBorder1;
  Border border2;
  TitledBorder titledBorder2;
  /**
   * The descriptor being edited, shared by the view refresh and every focus handler; it stays null
   * until setDescriptor is given one.
   */
  Weblogic60EntityEjbDescriptor descriptor = null;

  public PersistenceTypeCfgPanel() {
    // Builds the layout; an exception during setup is printed and the panel is left as far as it
    // was built.
    try {
      jbInit();
    }
    
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception {
    // Both groups use the same raised etched border under different titles.
    border1 = new
    EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    titledBorder1 = new TitledBorder(border1, "Persistence Type Info.");
    border2 = new
    EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
    titledBorder2 = new TitledBorder(border2, "Persistence Use Info.");
    persistUsePanel.setBorder(titledBorder2);
    // JPanel's default flow layout places components by preferred size. A 100-wide label plus a
    // 160-wide field, with the default 5-pixel gaps, takes about 275 of the 290 pixels, so each
    // label and field pair sits on its own row.
    persistUsePanel.setMinimumSize(new Dimension(290, 80));
    persistUsePanel.setPreferredSize(new Dimension(290, 80));
    // Each field saves on focus loss rather than per keystroke, so typed text reaches the
    // descriptor only once the user moves elsewhere.
    typeId.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
          typeId_focusLost(e);
      }
    });
    typeId.setPreferredSize(new Dimension(160, 22));
    useTypeVersionLabel.setPreferredSize(new Dimension(100, 18));
    useTypeVersionLabel.setMinimumSize(new Dimension(160, 18));
    useTypeVersionLabel.setText("Type Version:");
    useTypeIdLabel.setText("Type Identifier:");
    useTypeIdLabel.setMinimumSize(new Dimension(160, 18));
    useTypeIdLabel.setPreferredSize(new Dimension(100, 18));
    persistTypePanel.setBorder(titledBorder1);
    persistTypePanel.setMinimumSize(new Dimension(290, 100));
    persistTypePanel.setPreferredSize(new Dimension(290, 100));
    typeIdLabel.setText("Type Identifier:");
    typeIdLabel.setMinimumSize(new Dimension(160, 18));
    typeIdLabel.setPreferredSize(new Dimension(100, 18));

    typeStorageLabel.setPreferredSize(new Dimension(100, 18));
    typeStorageLabel.setMinimumSize(new Dimension(160, 18));
    typeStorageLabel.setText("Type Storage:");
    typeVersionLabel.setPreferredSize(new Dimension(100, 18));
    typeVersionLabel.setMinimumSize(new Dimension(160, 18));
    typeVersionLabel.setText("Type Version:");
    typeStorage.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusLost(FocusEvent e) {
          typeStorage_focusLost(e);
        }
    });
    typeStorage.setPreferredSize(new Dimension(160, 22));
    typeVersion.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusLost(FocusEvent e) {
          typeVersion_focusLost(e);
        }
    });
    typeVersion.setPreferredSize(new Dimension(160, 22));
    useTypeId.setPreferredSize(new Dimension(160, 22));
    useTypeId.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusLost(FocusEvent e) {
          useTypeId_focusLost(e);
        }
    });
    useTypeVersion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(FocusEvent e) {
                useTypeVersion_focusLost(e);
            }
    });
    useTypeVersion.setPreferredSize(new Dimension(160, 22));
    // The order of adding sets the reading order: each label comes directly before its field, and
    // the type group sits above the use group.
    this.add(persistTypePanel, null);
    persistTypePanel.add(typeIdLabel, null);

    persistTypePanel.add(typeId, null);
    persistTypePanel.add(typeVersionLabel, null);
    persistTypePanel.add(typeVersion, null);
    persistTypePanel.add(typeStorageLabel, null);
    persistTypePanel.add(typeStorage, null);
    this.add(persistUsePanel, null);
    persistUsePanel.add(useTypeIdLabel, null);
    persistUsePanel.add(useTypeId, null);
    persistUsePanel.add(useTypeVersionLabel, null);
    persistUsePanel.add(useTypeVersion, null);
  }



  /**
   * A null argument clears the held descriptor but leaves the fields showing the previous values.
   */
  public void setDescriptor(Weblogic60EntityEjbDescriptor des) {
    descriptor = des;
    if (descriptor != null) {
      setDescriptorView();
    }

  }

  /**
   * Overwrites all five fields from the held descriptor, so it expects one to be set first, as
   * setDescriptor checks before calling it.
   */
  public void setDescriptorView() {
    typeId.setText(descriptor.getPersistentTypeId());
    typeVersion.setText(descriptor.getPersistentTypeVersion());
    typeStorage.setText(descriptor.getPersistentTypeStorage());
    useTypeId.setText(descriptor.getPersistenceUseTypeId());
    useTypeVersion.setText(descriptor.getPersistenceUseTypeVersion());
  }

  /**
   * Copies the typed identifier into the descriptor; the four handlers below do the same for their
   * own field and setter.
   */
  void typeId_focusLost(FocusEvent e) {
    descriptor.setPersistentTypeId(typeId.getText());
  }

  void typeVersion_focusLost(FocusEvent e) {
    descriptor.setPersistentTypeVersion(typeVersion.getText());
  }

  void typeStorage_focusLost(FocusEvent e) {
    descriptor.setPersistentTypeStorage(typeStorage.getText());
  }

  void useTypeVersion_focusLost(FocusEvent e) {
    descriptor.setPersistenceUseTypeVersion(useTypeVersion.getText());
  }

  void useTypeId_focusLost(FocusEvent e) {
    descriptor.setPersistenceUseTypeId(useTypeId.getText());
  }
}
