/*
 * Builds a Swing form for editing a stateful EJB descriptor, grouped into titled performance,
 * clustering and miscellaneous sub-panels. The constructor stores the descriptor and calls jbInit,
 * which sizes and adds every widget and then, if a descriptor is present, fills the widgets
 * through setDescriptor and setDescriptorView. After that, each text field or combo box writes its
 * value into the shared descriptor when it loses focus, and each check box writes on click. Every
 * handler dereferences the descriptor, so one must be set before the user edits anything.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Weblogic51EjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51StatefulEjbDescriptor;
import cobalt.deployment.util.CommonUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class Weblogic51StatefulEjbComponentPanel extends JPanel {
    boolean DEBUG = true;
    /**
     * Prints the message to standard output, prefixed with the class name, but only while DEBUG is
     * true.
     */
    void info(String s) {
      if(DEBUG)
      System.out.println(getClass().getName()+"> "+s);
    }

  JPanel performanceCfgPanel = new JPanel();
  JPanel clusteringCfgPanel = new JPanel();
  JTextField callRouterClassName = new JTextField();
  JLabel maxBeansLabel = new JLabel();
  JLabel idleTimeoutLabel = new JLabel();
  JCheckBox clusterableBtn = new JCheckBox("Clusterable");
  JLabel loadAlgorithmLabel = new JLabel("Load Algorithm :");
  /**
   * The combo items come from the descriptor class's CLUSTER_LOAD_ALGORITHM list, so the choices
   * offered match what the descriptor defines.
   */
  JComboBox loadAlgorithmName = new JComboBox(Weblogic51EjbDescriptor.CLUSTER_LOAD_ALGORITHM);
  JLabel callRouterClassLabel = new JLabel("Call Router Class Name :");
  JTextField idleTimeout = new JTextField();
  JTextField maxBeans = new JTextField();
  Border border1;
  TitledBorder titledBorder1;
  Border border2;
  TitledBorder titledBorder2;
  Border border3;
  TitledBorder titledBorder3;
  /**
   * The model every handler reads from and writes to; setDescriptor replaces it, and later edits
   * then go to the new object.
   */
  Weblogic51StatefulEjbDescriptor descriptor;
  JPanel miscCfgPanel = new JPanel();
  Border border4;
  TitledBorder titledBorder4;
  JLabel persistStoreLabel = new JLabel();
  JComboBox passivate = new JComboBox(Weblogic51EjbDescriptor.PASSIVATION_STRATEGY);
  JLabel passivateLabel = new JLabel();
  JCheckBox callByRef = new JCheckBox();

  JLabel jndiLabel = new JLabel();
  JTextField jndiName = new JTextField();
  JTextField persistStore = new JTextField();
  JScrollPane globalScrollPane = new JScrollPane();
  PersistenceTypeCfgPanel persistencePanel = null;
  Weblogic51DbmsConfigPanel dbPanel = null;
  Border border5;
  TitledBorder titledBorder5;
  JLabel transTimeoutLabel = new JLabel();
  JTextField transTimeout = new JTextField();
    /**
     * Leaves the descriptor null, so setDescriptor must be called before any field loses focus or
     * a check box is clicked.
     */
    public Weblogic51StatefulEjbComponentPanel() {
        this(null);
    }

    /**
     * The descriptor is assigned before jbInit runs because jbInit reads this field to decide
     * whether to fill the widgets. An exception from jbInit is only printed, so the panel can end
     * up partly built.
     */
    public Weblogic51StatefulEjbComponentPanel(Weblogic51StatefulEjbDescriptor descriptor) {
      this.descriptor = descriptor;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
      border1 = new EtchedBorder(0,Color.white,new Color(148, 145, 140));
      titledBorder1 = new TitledBorder(new EtchedBorder(0,Color.white,new Color(148, 145, 140)),"Pool Configuration");
      border3 = new EtchedBorder(0,Color.white,new Color(148, 145, 140));
      titledBorder3 = new TitledBorder(new EtchedBorder(0,Color.white,new Color(148, 145, 140)),"Clustering");
      border4 = new EtchedBorder(0,Color.white,new Color(148, 145, 140));
      titledBorder4 = new TitledBorder(new EtchedBorder(0,Color.white,new Color(148, 145, 140)),"Miscellenous");
      border5 = new EtchedBorder(0,Color.white,new Color(148, 145, 140));
      titledBorder5 = new TitledBorder(border5,"Performance Configuration");
      ((FlowLayout)clusteringCfgPanel.getLayout()).setVgap(1);
      ((FlowLayout)clusteringCfgPanel.getLayout()).setAlignment(FlowLayout.LEFT);
      // Like the other sub-panels, this one keeps JPanel's default FlowLayout, so the setBounds
      // calls below are overridden when the layout runs. The preferred sizes decide the rows: with
      // 5-pixel gaps, a 160-wide label and a 160-wide field take 5+160+5+160+5 = 335 pixels, and
      // the next 160-wide item no longer fits in the 360-wide panel, so it wraps.
      performanceCfgPanel.setBorder(titledBorder5);
      performanceCfgPanel.setMinimumSize(new Dimension(360, 165));
      performanceCfgPanel.setPreferredSize(new Dimension(360, 165));
      clusteringCfgPanel.setBorder(titledBorder3);
      clusteringCfgPanel.setMinimumSize(new Dimension(360, 80));
      clusteringCfgPanel.setPreferredSize(new Dimension(360, 105));
      // This panel's FlowLayout, left-aligned with a 1-pixel vertical gap, replaces this bounds
      // rectangle at layout time.
      clusteringCfgPanel.setBounds(new Rectangle(13, 154, 352, 128));
      callRouterClassName.setMinimumSize(new Dimension(122, 22));
      callRouterClassName.setPreferredSize(new Dimension(160, 22));
      callRouterClassName.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusLost(FocusEvent e) {
          callRouterClassName_focusLost(e);
        }
      });
      maxBeansLabel.setBounds(new Rectangle(8, 13, 131, 25));
      maxBeansLabel.setText("Max Beans in cache:");
      maxBeansLabel.setMinimumSize(new Dimension(160, 18));
      maxBeansLabel.setPreferredSize(new Dimension(160, 18));
      idleTimeoutLabel.setBounds(new Rectangle(10, 59, 150, 25));
      idleTimeoutLabel.setText("Idle-timeout seconds:");
      idleTimeoutLabel.setMinimumSize(new Dimension(160, 18));
      idleTimeoutLabel.setPreferredSize(new Dimension(160, 18));
      idleTimeoutLabel.setToolTipText("");
      // With a preferred width of 279, the check box and the 160-wide label after it exceed 360,
      // so the check box sits on a row of its own.
      clusterableBtn.setPreferredSize(new Dimension(279, 20));
      clusterableBtn.setMinimumSize(new Dimension(103, 20));
      // Replaces the "Clusterable" text given in the field initializer.
      clusterableBtn.setText("Home is clusterable");
      clusterableBtn.setMaximumSize(new Dimension(103, 20));
      clusterableBtn.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          clusterableBtn_actionPerformed(e);
        }
      });
      idleTimeout.setPreferredSize(new Dimension(160, 22));
      idleTimeout.setBounds(new Rectangle(10, 82, 171, 22));
      idleTimeout.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusLost(FocusEvent e) {
          idleTimeout_focusLost(e);
        }
      });
      maxBeans.setPreferredSize(new Dimension(160, 22));
      maxBeans.setBounds(new Rectangle(8, 36, 178, 22));
      maxBeans.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusLost(FocusEvent e) {
          maxBeans_focusLost(e);
        }
      });
      loadAlgorithmLabel.setPreferredSize(new Dimension(160, 18));
      loadAlgorithmLabel.setText("Home Load Algorithm :");
      loadAlgorithmName.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusLost(FocusEvent e) {
          loadAlgorithmName_focusLost(e);
        }
      });
      callRouterClassLabel.setPreferredSize(new Dimension(160, 18));
      callRouterClassLabel.setText("Home Call Router Class :");
      miscCfgPanel.setPreferredSize(new Dimension(360, 125));
      miscCfgPanel.setMinimumSize(new Dimension(360, 125));
      miscCfgPanel.setBorder(titledBorder4);
      persistStoreLabel.setMinimumSize(new Dimension(145, 18));
      persistStoreLabel.setPreferredSize(new Dimension(145, 18));
      persistStoreLabel.setText("Persistent store directory:");
      passivate.setPreferredSize(new Dimension(160, 22));
      passivate.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusLost(FocusEvent e) {
          passivate_focusLost(e);
        }
      });
      passivateLabel.setToolTipText("");
      passivateLabel.setPreferredSize(new Dimension(160, 18));
      passivateLabel.setMinimumSize(new Dimension(160, 18));
      passivateLabel.setText("Passivation Strategy:");
      new Insets(0, 0, 0, 0);
      callByRef.setPreferredSize(new Dimension(160, 26));
      callByRef.setMinimumSize(new Dimension(160, 26));
      callByRef.setText("Enable call by reference");
      callByRef.setMaximumSize(new Dimension(280,26));
      callByRef.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(ActionEvent e) {
          callByRef_actionPerformed(e);
        }
      });
      jndiLabel.setText("JNDI Name:");
      jndiLabel.setPreferredSize(new Dimension(145, 18));
      jndiLabel.setMinimumSize(new Dimension(145, 18));
      jndiName.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusLost(FocusEvent e) {
          jndiName_focusLost(e);
        }
      });
      jndiName.setPreferredSize(new Dimension(160, 22));
      jndiName.setMinimumSize(new Dimension(160, 22));
      persistStore.setMinimumSize(new Dimension(160, 22));
      persistStore.setPreferredSize(new Dimension(160, 22));
      persistStore.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusLost(FocusEvent e) {
          persistStore_focusLost(e);
        }
      });
      globalScrollPane.setPreferredSize(new Dimension(370, 550));
      this.setPreferredSize(new Dimension(380, 460));
      transTimeoutLabel.setToolTipText("");
      transTimeoutLabel.setPreferredSize(new Dimension(160, 18));
      transTimeoutLabel.setMinimumSize(new Dimension(160, 18));
      transTimeoutLabel.setText("Transaction timeout secs:");
      transTimeout.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusLost(FocusEvent e) {
          transTimeout_focusLost(e);
        }
      });
      transTimeout.setPreferredSize(new Dimension(160, 22));
      loadAlgorithmName.setPreferredSize(new Dimension(160, 22));
      // The order of the add calls sets the left-to-right, top-to-bottom order of the FlowLayout
      // rows, keeping each label in front of its field.
      this.add(performanceCfgPanel, null);
      performanceCfgPanel.add(maxBeansLabel, null);
      performanceCfgPanel.add(maxBeans, null);
      performanceCfgPanel.add(idleTimeoutLabel, null);
      performanceCfgPanel.add(idleTimeout, null);
      performanceCfgPanel.add(passivateLabel, null);
      performanceCfgPanel.add(passivate, null);
      performanceCfgPanel.add(transTimeoutLabel, null);
      performanceCfgPanel.add(transTimeout, null);
      this.add(clusteringCfgPanel, null);
      clusteringCfgPanel.add(clusterableBtn, null);
      clusteringCfgPanel.add(callRouterClassLabel, null);
      clusteringCfgPanel.add(callRouterClassName, null);
      clusteringCfgPanel.add(loadAlgorithmLabel, null);
      clusteringCfgPanel.add(loadAlgorithmName, null);
      this.add(miscCfgPanel, null);
      miscCfgPanel.add(jndiLabel, null);
      miscCfgPanel.add(jndiName, null);
      miscCfgPanel.add(persistStoreLabel, null);
      miscCfgPanel.add(persistStore, null);
      miscCfgPanel.add(callByRef, null);
      // Starts with the first passivation strategy selected. Because setDescriptor runs after this
      // line, a stored strategy replaces this default.
      passivate.setSelectedIndex(0);
      if(descriptor != null) {
      setDescriptor(descriptor);
      }
    }
    /**
     * Copies every descriptor value into its widget. Integers become text by string concatenation,
     * so a cache size of 100 shows as "100". None of these calls writes back to the descriptor:
     * setText fires no focus event, and setSelected on a check box fires no ActionEvent.
     */
    void setDescriptorView(){
      maxBeans.setText(""+descriptor.getMaxBeansInCache());
      idleTimeout.setText(""+descriptor.getIdleTimeoutSec());
      transTimeout.setText(""+descriptor.getTransTimeoutSec());
      jndiName.setText(descriptor.getJndiName());
      callByRef.setSelected(descriptor.isCallByReference());
      UiUtil.setComboBoxValue(loadAlgorithmName,descriptor.getLoadAlgorithm());
      UiUtil.setComboBoxValue(passivate,descriptor.getPassivStrategy());
      callRouterClassName.setText(descriptor.getCallRouterClass());
      persistStore.setText(descriptor.getPersistentStoreDir());
      // Sets the check box and enables or disables the clustering fields to match.
      clusterableBtn.setSelected(descriptor.isClusterable());
      setClusterable(descriptor.isClusterable());
    }

    /**
     * Runs on a user click only. It stores the new flag and then enables or disables the two
     * clustering inputs to match.
     */
    void clusterableBtn_actionPerformed(ActionEvent e) {
        descriptor.setClusterable(clusterableBtn.isSelected());
        setClusterable(clusterableBtn.isSelected());
    }
    /**
     * Only the load-algorithm combo and the call-router field change state; the clustering labels
     * stay enabled.
     */
    void setClusterable(boolean status){
        loadAlgorithmName.setEnabled(status);
        callRouterClassName.setEnabled(status);
    }
    /**
     * Public way to load a descriptor after construction. It replaces the model and refreshes
     * every widget from it.
     */
    public void setDescriptor(Weblogic51StatefulEjbDescriptor descriptor){
        this.descriptor = descriptor;
        setDescriptorView();
    }

    /**
     * Stores the text exactly as typed, an empty string included.
     */
    void callRouterClassName_focusLost(FocusEvent e) {
        descriptor.setCallRouterClass(callRouterClassName.getText());
    }

    /**
     * Hands the typed text to CommonUtil.getIntValue together with the current cache size. The
     * text field itself is not rewritten here, so it keeps showing what was typed, whatever value
     * ends up stored.
     */
    void maxBeans_focusLost(FocusEvent e) {
        descriptor.setMaxBeansInCache(CommonUtil.getIntValue(maxBeans.getText(),descriptor.getMaxBeansInCache()));
    }

    /**
     * Follows the same pattern as the cache size: the typed text and the stored idle timeout both
     * go to CommonUtil.getIntValue, and the field is left as typed.
     */
    void idleTimeout_focusLost(FocusEvent e) {
        descriptor.setIdleTimeoutSec(CommonUtil.getIntValue(idleTimeout.getText(),descriptor.getIdleTimeoutSec()));
    }

    /**
     * Fires only when the user clicks the box, so loading a descriptor does not trigger a write.
     */
    void callByRef_actionPerformed(ActionEvent e) {
      descriptor.setCallByReference(callByRef.isSelected());
    }

    /**
     * The chosen strategy is stored when the combo loses focus, not at the moment the selection
     * changes.
     */
    void passivate_focusLost(FocusEvent e) {
      descriptor.setPassivStrategy((String)passivate.getSelectedItem());
    }

    /**
     * Like the passivation combo, this stores the selected algorithm only when focus leaves the
     * combo; while clustering is off the combo is disabled.
     */
    void loadAlgorithmName_focusLost(FocusEvent e) {
      descriptor.setLoadAlgorithm((String)loadAlgorithmName.getSelectedItem());
    }

    /**
     * The test is an exact comparison with "", so a name made only of spaces still counts as
     * non-empty and is stored.
     */
    void jndiName_focusLost(FocusEvent e) {
      // an empty JNDI name is not accepted; the stored one is shown again
      if(!jndiName.getText().equals(""))
      descriptor.setJndiName(jndiName.getText());
      else
        jndiName.setText(descriptor.getJndiName());
    }

    /**
     * Unlike the JNDI name, an empty directory is accepted and stored.
     */
    void persistStore_focusLost(FocusEvent e) {
      descriptor.setPersistentStoreDir(persistStore.getText());
    }

    /**
     * Same pattern as the other numeric fields: the typed text and the current transaction timeout
     * go to CommonUtil.getIntValue, and the result is stored.
     */
    void transTimeout_focusLost(FocusEvent e) {
      descriptor.setTransTimeoutSec(CommonUtil.getIntValue(transTimeout.getText(),descriptor.getTransTimeoutSec()));
    }
}
