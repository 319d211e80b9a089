/*
 * Edits the five persistence settings of a Weblogic51EntityEjbDescriptor through text fields
 * grouped in two titled sub-panels: three for the persistent type (identifier, version, storage)
 * and two for the persistence use (identifier, version). setDescriptor loads the descriptor's
 * current values into the fields. After that, each field writes its text to the matching
 * descriptor setter when it loses focus, so the descriptor, not the panel, holds the edited state.
 * An edit reaches the descriptor only once focus leaves the field, never on individual keystrokes.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Weblogic51EntityEjbDescriptor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.FocusEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * <p>Title: Config Panel for PersistentType</p>
 *
 */

public class Weblogic51PersistenceTypeCfgPanel extends JPanel {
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
   * Descriptor being edited; it stays null until setDescriptor receives a non-null value, and
   * every focus handler below dereferences it, so setDescriptor must run before the user can edit.
   */
  Weblogic51EntityEjbDescriptor descriptor = null;

  public Weblogic51PersistenceTypeCfgPanel() {
    // Any exception from building the layout is printed and swallowed, so construction never fails
    // but the panel may be only partly built.
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    // Two separate raised etched borders with identical highlight and shadow colours back the two
    // titled borders, one per sub-panel.
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder1 = new TitledBorder(border1,"Persistence Type Info.");
    border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder2 = new TitledBorder(border2,"Persistence Use Info.");
    persistUsePanel.setBorder(titledBorder2);
    persistUsePanel.setMinimumSize(new Dimension(290, 80));
    persistUsePanel.setPreferredSize(new Dimension(290, 80));
    // Each text field gets a FocusAdapter that overrides only focusLost, the one moment its text
    // is copied into the descriptor.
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
    // Add order sets visual order: JPanel's default flow layout places components left to right
    // and wraps, so each label is added directly before its field to keep the pairs adjacent.
    this.add(persistTypePanel,  null);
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
   * A null argument only clears the reference and skips the reload, so the fields keep showing the
   * previous descriptor's values.
   */
  public void setDescriptor(Weblogic51EntityEjbDescriptor ejb) {
    this.descriptor = ejb;
    if (descriptor != null) setDescriptorView();
  }
  
  /**
   * Copies all five values from the descriptor into the fields and needs a non-null descriptor.
   * setText fires no focus events, so loading the fields does not trigger a write-back.
   */
  public void setDescriptorView() {
    typeId.setText(descriptor.getPersistentTypeId());
    typeVersion.setText(descriptor.getPersistentTypeVersion());
    typeStorage.setText(descriptor.getPersistentTypeStorage());
    
    useTypeId.setText(descriptor.getPersistenceUseTypeId());
    useTypeVersion.setText(descriptor.getPersistenceUseTypeVersion());
  }
  
  /**
   * Stores the text exactly as typed, empty strings included, with no validation.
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

  /**
   * The use sub-panel handlers follow the same pattern, pushing raw text to the persistence-use
   * setters.
   */
  void useTypeVersion_focusLost(FocusEvent e) {
    descriptor.setPersistenceUseTypeVersion(useTypeVersion.getText());
  }

  void useTypeId_focusLost(FocusEvent e) {
    descriptor.setPersistenceUseTypeId(useTypeId.getText());
  }
}
