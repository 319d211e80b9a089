/*
 * Swing panel that shows and edits one Weblogic51EntityEjbDescriptor, split into titled
 * performance, clustering and persistence groups. setDescriptorView copies the descriptor's values
 * into the widgets. Each edit then goes back one field at a time: text fields and combo boxes
 * write when they lose focus, and check boxes write when toggled. Every handler and setClusterable
 * use the descriptor directly, so a descriptor must be bound before the user can interact. Two
 * buttons open a shared modal dialog that holds a sub-panel for persistence-type or DBMS settings,
 * each created on first use.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Weblogic51EjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51EntityEjbDescriptor;
import cobalt.deployment.util.CommonUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Keeps JPanel's default FlowLayout, so the three group panels are placed left to right and wrap
 * to a new row when the width runs out.
 */
public class Weblogic51EntityEjbComponentPanel  extends JPanel{
  boolean DEBUG = true;

  /**
   * Prints the message to standard output, prefixed with the runtime class name and "> ", only
   * while DEBUG is true.
   */
  void info(String str) {
    if (DEBUG)
      System.out.println(getClass().getName() + "> " + str);
    }

  JPanel performanceCfgPanel = new JPanel();
  JPanel clusteringCfgPanel = new JPanel();
  JTextField callRouterClassName = new JTextField();
  JLabel maxBeansLabel = new JLabel();
  JCheckBox clusterableBtn = new JCheckBox("Clusterable");
  JLabel loadAlgorithmLabel = new JLabel("Load Algorithm :");
  /**
   * The choices are fixed here from the descriptor classes' constant arrays; setDescriptorView
   * only selects among them and never adds new ones.
   */
  JComboBox loadAlgorithmName = new JComboBox(Weblogic51EjbDescriptor.CLUSTER_LOAD_ALGORITHM);
  JLabel callRouterClassLabel = new JLabel("Call Router Class Name :");
  JTextField maxBeans = new JTextField();
  Border border1;
  TitledBorder titledBorder1;
  Border border2;
  TitledBorder titledBorder2;
  Border border3;
  TitledBorder titledBorder3;
  /**
   * The object every listener writes into. It is null after the no-argument constructor until
   * setDescriptor is called.
   */
  Weblogic51EntityEjbDescriptor descriptor;
  JPanel persistenceCfgPanel = new JPanel();
  Border border4;
  TitledBorder titledBorder4;
  JLabel modifiedLabel = new JLabel();
  JCheckBox delayUpdates = new JCheckBox();
  JLabel readTimeoutLabel = new JLabel();
  JTextField readTimeout = new JTextField();
  JComboBox concurrency = new JComboBox(Weblogic51EntityEjbDescriptor.CACHE_STRATEGY);
  JLabel cacheLabel = new JLabel();
  JComboBox passivate = new JComboBox(Weblogic51EjbDescriptor.PASSIVATION_STRATEGY);
  JLabel passivateLabel = new JLabel();
  JCheckBox dbIsShared = new JCheckBox();
  JCheckBox finderLoadBean = new JCheckBox();
  JButton persistenceInfoBtn = new JButton();
  JButton dbmsCfgBtn = new JButton();
  JCheckBox callByRef = new JCheckBox();
  JLabel jLabel1 = new JLabel();
  JLabel jndiLabel = new JLabel();
  JTextField jndiName = new JTextField();
  JTextField isModified = new JTextField();
  JScrollPane globalScrollPane = new JScrollPane();
  JLabel jLabel2 = new JLabel();
  /**
   * Each of these is built on the first click of its button and reused afterwards, being handed
   * the current descriptor on every opening.
   */
  Weblogic51PersistenceTypeCfgPanel persistencePanel=null;
  Weblogic51DbmsConfigPanel dbPanel=null;
  JTextField initBeans = new JTextField();
  Border border5;
  TitledBorder titledBorder5;
  JTextField transTimeout = new JTextField();
  JLabel transTimeoutLabel = new JLabel();


  //Construct the panel
  public Weblogic51EntityEjbComponentPanel() {
    // Leaves descriptor null, so jbInit skips binding; a caller must call setDescriptor before any
    // listener can fire.
    this(null);
  }

  public Weblogic51EntityEjbComponentPanel(Weblogic51EntityEjbDescriptor descriptor) {
    this.descriptor=descriptor;
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"Pool Configuration");
    border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder2 = new TitledBorder(border2,"Icons");
    border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder3 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"Clustering");
    border4 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder4 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"Persistence");
    border5 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder5 = new TitledBorder(border5,"Performance Configuration");
    ((FlowLayout)performanceCfgPanel.getLayout()).setVgap(1);
    ((FlowLayout)performanceCfgPanel.getLayout()).setAlignment(FlowLayout.LEFT);
    performanceCfgPanel.setBorder(titledBorder5);
    performanceCfgPanel.setMinimumSize(new Dimension(360, 155));
    performanceCfgPanel.setPreferredSize(new Dimension(360, 155));
    clusteringCfgPanel.setBorder(titledBorder3);
    clusteringCfgPanel.setMinimumSize(new Dimension(360, 80));
    clusteringCfgPanel.setPreferredSize(new Dimension(360, 105));
    callRouterClassName.setMinimumSize(new Dimension(122,22));
    callRouterClassName.setPreferredSize(new Dimension(160, 22));
    // Like the other text fields, this one reaches the descriptor only when focus leaves it;
    // typing alone changes nothing in the descriptor.
    callRouterClassName.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        callRouterClassName_focusLost(e);
      }
    });
    maxBeansLabel.setBounds(new Rectangle(8, 13, 131, 25));
    maxBeansLabel.setText("Max Beans in cache:");
    maxBeansLabel.setMinimumSize(new Dimension(160, 18));
    maxBeansLabel.setPreferredSize(new Dimension(160, 18));
    // The 279-pixel preferred width puts the check box on its own row: 279 plus the 160-wide label
    // that follows, with gaps, exceeds the 360-pixel group, so the label wraps.
    clusterableBtn.setPreferredSize(new Dimension(279, 20));
    clusterableBtn.setMinimumSize(new Dimension(103, 20));
    clusterableBtn.setText("Home is clusterable");
    clusterableBtn.setMaximumSize(new Dimension(103, 20));
    clusterableBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        clusterableBtn_actionPerformed(e);
      }
    });
    maxBeans.setPreferredSize(new Dimension(160, 22));
    maxBeans.setBounds(new Rectangle(8, 36, 178, 22));
    maxBeans.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        maxBeans_focusLost(e);
      }
    });
    loadAlgorithmLabel.setPreferredSize(new Dimension(160, 18));
    loadAlgorithmLabel.setText("Home Load Algorithm :");
    loadAlgorithmName.setMinimumSize(new Dimension(102, 18));
    loadAlgorithmName.setPreferredSize(new Dimension(160, 22));
    // Combo choices are written on focus loss rather than on selection, so a new choice reaches
    // the descriptor only after focus moves elsewhere.
    loadAlgorithmName.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        loadAlgorithmName_focusLost(e);
      }
    });
    callRouterClassLabel.setPreferredSize(new Dimension(160, 18));
    callRouterClassLabel.setText("Home Call Router Class :");
    persistenceCfgPanel.setPreferredSize(new Dimension(360, 175));
    persistenceCfgPanel.setMinimumSize(new Dimension(360, 175));
    persistenceCfgPanel.setBorder(titledBorder4);
    modifiedLabel.setMinimumSize(new Dimension(145, 18));
    modifiedLabel.setPreferredSize(new Dimension(145, 18));
    modifiedLabel.setText("IsModified method name:");
    delayUpdates.setPreferredSize(new Dimension(190, 26));
    delayUpdates.setMinimumSize(new Dimension(190, 26));
    delayUpdates.setText("Delay updates until end of TX");
    delayUpdates.setMnemonic('0');
    delayUpdates.setMaximumSize(new Dimension(280, 26));
    delayUpdates.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        delayUpdates_actionPerformed(e);
      }
    });
    readTimeoutLabel.setToolTipText("");
    readTimeoutLabel.setPreferredSize(new Dimension(160, 18));
    readTimeoutLabel.setMinimumSize(new Dimension(160, 18));
    readTimeoutLabel.setText("Read-timeout seconds:");
    readTimeout.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        readTimeout_focusLost(e);
      }
    });
    readTimeout.setPreferredSize(new Dimension(160, 22));
    concurrency.setPreferredSize(new Dimension(160, 22));
    concurrency.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        concurrency_focusLost(e);
      }
    });
    cacheLabel.setText("Cache Strategy:");
    cacheLabel.setMinimumSize(new Dimension(160, 18));
    cacheLabel.setPreferredSize(new Dimension(160, 18));
    cacheLabel.setToolTipText("");
    passivate.setPreferredSize(new Dimension(160, 22));
    passivate.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        passivate_focusLost(e);
      }
    });
    passivateLabel.setToolTipText("");
    passivateLabel.setPreferredSize(new Dimension(160, 18));
    passivateLabel.setMinimumSize(new Dimension(160, 18));
    passivateLabel.setText("Passivation Strategy:");
    dbIsShared.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dbIsShared_actionPerformed(e);
      }
    });
    dbIsShared.setMaximumSize(new Dimension(280, 26));
    dbIsShared.setText("DB is shared");
    dbIsShared.setMinimumSize(new Dimension(120, 26));
    dbIsShared.setPreferredSize(new Dimension(120, 26));
    finderLoadBean.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        finderLoadBean_actionPerformed(e);
      }
    });
    finderLoadBean.setMaximumSize(new Dimension(280, 26));
    finderLoadBean.setText("Finders load bean");
    finderLoadBean.setMinimumSize(new Dimension(120, 26));
    finderLoadBean.setPreferredSize(new Dimension(120, 26));
    // A single zero Insets object is shared by both buttons, removing their default margins so
    // they stay narrow in the flow.
    Insets insets = new Insets(0,0,0,0);
    persistenceInfoBtn.setMargin(insets);
    persistenceInfoBtn.setText("Persistence Info.");
    persistenceInfoBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        persistenceInfoBtn_actionPerformed(e);
      }
    });
    dbmsCfgBtn.setMargin(insets);
    dbmsCfgBtn.setText("DBMS Config.");
    dbmsCfgBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dbmsCfgBtn_actionPerformed(e);
      }
    });
    callByRef.setPreferredSize(new Dimension(190, 26));
    callByRef.setMinimumSize(new Dimension(190, 26));
    callByRef.setText("Enable call by reference");
    callByRef.setMaximumSize(new Dimension(280, 26));
    callByRef.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        callByRef_actionPerformed(e);
      }
    });
    // A label holding only spaces acts as a spacer: it takes horizontal room in the flow after the
    // button before it.
    jLabel1.setText("                   ");
    jndiLabel.setText("JNDI Name:");
    jndiLabel.setPreferredSize(new Dimension(145, 18));
    jndiLabel.setMinimumSize(new Dimension(145, 18));
    jndiName.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        jndiName_focusLost(e);
      }
    });
    jndiName.setPreferredSize(new Dimension(160, 22));
    jndiName.setMinimumSize(new Dimension(160, 22));
    isModified.setMinimumSize(new Dimension(160, 22));
    isModified.setPreferredSize(new Dimension(160, 22));
    isModified.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        isModified_focusLost(e);
      }
    });
    globalScrollPane.setPreferredSize(new Dimension(370, 550));
    // Two 360-wide groups cannot share a 380-wide row, so the outer flow stacks the groups. Their
    // heights 155+105+175 = 435, plus FlowLayout's default 5-pixel gaps (4 × 5 = 20), give 455,
    // which fits within 460.
    setPreferredSize(new Dimension(380, 460));
    jLabel2.setToolTipText("");
    jLabel2.setText("                    ");
    transTimeout.setPreferredSize(new Dimension(160, 22));
    transTimeout.addFocusListener(new FocusAdapter() {
      public void focusLost(FocusEvent e) {
        transTimeout_focusLost(e);
      }
    });
    transTimeoutLabel.setText("Transaction timeout secs:");
    transTimeoutLabel.setMinimumSize(new Dimension(160, 18));
    transTimeoutLabel.setPreferredSize(new Dimension(160, 18));
    transTimeoutLabel.setToolTipText("");
    // Adding order is display order: each FlowLayout places its children left to right in the
    // order they are added.
    this.add(performanceCfgPanel, null);
    performanceCfgPanel.add(maxBeansLabel, null);
    performanceCfgPanel.add(maxBeans, null);
    performanceCfgPanel.add(cacheLabel, null);
    performanceCfgPanel.add(concurrency, null);
    performanceCfgPanel.add(readTimeoutLabel, null);
    performanceCfgPanel.add(readTimeout, null);
    performanceCfgPanel.add(passivateLabel, null);
    performanceCfgPanel.add(passivate, null);
    performanceCfgPanel.add(transTimeoutLabel, null);
    performanceCfgPanel.add(transTimeout, null);



    this.add(clusteringCfgPanel, null);
    clusteringCfgPanel.add(clusterableBtn);
    clusteringCfgPanel.add(callRouterClassLabel);
    clusteringCfgPanel.add(callRouterClassName);
    clusteringCfgPanel.add(loadAlgorithmLabel);
    clusteringCfgPanel.add(loadAlgorithmName);

    this.add(persistenceCfgPanel, null);
    persistenceCfgPanel.add(jndiLabel, null);
    persistenceCfgPanel.add(jndiName, null);
    persistenceCfgPanel.add(modifiedLabel, null);
    persistenceCfgPanel.add(isModified, null);
    persistenceCfgPanel.add(dbIsShared, null);
    persistenceCfgPanel.add(delayUpdates, null);
    persistenceCfgPanel.add(finderLoadBean, null);
    persistenceCfgPanel.add(callByRef, null);
    persistenceCfgPanel.add(persistenceInfoBtn, null);
    persistenceCfgPanel.add(jLabel1, null);
    persistenceCfgPanel.add(dbmsCfgBtn, null);
    persistenceCfgPanel.add(jLabel2, null);

    // Widgets are filled only when a descriptor was supplied; otherwise they stay at their initial
    // contents.
    if (descriptor!=null)
      setDescriptor(descriptor);
  }

  /**
   * Requires a non-null descriptor. Integer values become text through string concatenation. The
   * call to setClusterable both sets the enabled state of the clustering inputs and writes the
   * same clusterable flag back into the descriptor.
   */
  void setDescriptorView() {
    maxBeans.setText(descriptor.getMaxBeansInCache()+"");
    readTimeout.setText(descriptor.getReadTimeoutSec()+"");
    jndiName.setText(descriptor.getJndiName());
    isModified.setText(descriptor.getIsModifiedMethod());
    dbIsShared.setSelected(descriptor.isDbShared());
    delayUpdates.setSelected(descriptor.isDelayUpdatesEndTx());
    finderLoadBean.setSelected(descriptor.isFindersLoadBean());
    callByRef.setSelected(descriptor.isCallByReference());
    transTimeout.setText(descriptor.getTransTimeoutSec()+"");
    //- Combo boxes
    UiUtil.setComboBoxValue(loadAlgorithmName, descriptor.getLoadAlgorithm());
    UiUtil.setComboBoxValue(concurrency, descriptor.getCacheStrategy());
    UiUtil.setComboBoxValue(passivate, descriptor.getPassivStrategy());

    callRouterClassName.setText(descriptor.getCallRouterClass());
    clusterableBtn.setSelected(descriptor.isClusterable());
    setClusterable(descriptor.isClusterable());

    // The DBMS handler passes getDbms() straight to its panel, so both sub-dialog buttons are
    // disabled when there is no DBMS object. For example, a descriptor whose getDbms() returns
    // null leaves both buttons greyed out until a rebinding finds one.
    if (descriptor.getDbms()==null) {
      persistenceInfoBtn.setEnabled(false);
      dbmsCfgBtn.setEnabled(false);
    }
    else {
      persistenceInfoBtn.setEnabled(true);
      dbmsCfgBtn.setEnabled(true);
    }
    callByRef.setSelected(descriptor.isCallByReference());
  }



  /**
   * One toggle both updates the descriptor and enables or disables the router class and load
   * algorithm inputs.
   */
  void clusterableBtn_actionPerformed(ActionEvent e) {
    setClusterable(clusterableBtn.isSelected());
    
  }

  /**
   * Disabled inputs keep their text and selection; only their enabled state changes, and the
   * descriptor's flag is set on every call.
   */
  void setClusterable(boolean clusterable) {
    loadAlgorithmName.setEnabled(clusterable);
    callRouterClassName.setEnabled(clusterable);
    descriptor.setClusterable(clusterable);
    
  }

  /**
   * Can be called again to switch the panel to another descriptor. The widgets refresh at once,
   * but the cached sub-panels get the new descriptor only when their dialog is next opened.
   */
  public void setDescriptor(Weblogic51EntityEjbDescriptor descriptor) {
    this.descriptor=descriptor;
    setDescriptorView();
  }

  void callRouterClassName_focusLost(FocusEvent e) {
    descriptor.setCallRouterClass(callRouterClassName.getText());
  }

  /**
   * The text goes to CommonUtil.getIntValue along with the descriptor's current count, and
   * whatever that returns is stored, even if it is unchanged.
   */
  void maxBeans_focusLost(FocusEvent e) {
    descriptor.setMaxBeansInCache(CommonUtil.getIntValue(maxBeans.getText(), descriptor.getMaxBeansInCache()));

  }

  void delayUpdates_actionPerformed(ActionEvent e) {
    descriptor.setDelayUpdatesEndTx(delayUpdates.isSelected());
  }

  /**
   * Handled the same way as the bean count, with the current read timeout as the second argument.
   */
  void readTimeout_focusLost(FocusEvent e) {
    descriptor.setReadTimeoutSec(CommonUtil.getIntValue(readTimeout.getText(), descriptor.getReadTimeoutSec()));
  }



  /**
   * Each toggle writes the check box's new state into the descriptor at once.
   */
  void dbIsShared_actionPerformed(ActionEvent e) {
    descriptor.setDbShared(dbIsShared.isSelected());
  }

  void finderLoadBean_actionPerformed(ActionEvent e) {
   descriptor.setFindersLoadBean(finderLoadBean.isSelected());
  }

  void callByRef_actionPerformed(ActionEvent e) {
    descriptor.setCallByReference(callByRef.isSelected());
  }

  /**
   * The selected item is cast to String, which relies on the combo holding only strings from its
   * constant array.
   */
  void concurrency_focusLost(FocusEvent e) {
    descriptor.setCacheStrategy((String)concurrency.getSelectedItem());
  }

  void passivate_focusLost(FocusEvent e) {
    descriptor.setPassivStrategy((String)passivate.getSelectedItem());
  }

  void loadAlgorithmName_focusLost(FocusEvent e) {
    descriptor.setLoadAlgorithm((String)loadAlgorithmName.getSelectedItem());
  }

  /**
   * An empty field is refused and refilled from the descriptor. For example, clearing the field
   * and tabbing away brings back the previous name. A field holding only spaces is not equal to
   * the empty string, so it is stored as typed.
   */
  void jndiName_focusLost(FocusEvent e) {
    if (!jndiName.getText().equals(""))
      descriptor.setJndiName(jndiName.getText());
    else
      jndiName.setText(descriptor.getJndiName());

  }

  /**
   * Unlike the JNDI name, an empty method name is stored as it is.
   */
  void isModified_focusLost(FocusEvent e) {
    descriptor.setIsModifiedMethod(isModified.getText());
  }

  /**
   * CommonOkDlg.getInstance supplies one shared dialog, so its title, content panel, size and
   * modality are set again on every opening. Because the dialog is modal, setVisible(true) blocks
   * here until it closes. The sub-panel is handed this panel's own descriptor object.
   */
  void persistenceInfoBtn_actionPerformed(ActionEvent e) {
    CommonOkDlg dbDlg = CommonOkDlg.getInstance();
    dbDlg.setTitle("Persistence Info. Configuration");
    if (persistencePanel==null)
      persistencePanel = new Weblogic51PersistenceTypeCfgPanel();
    dbDlg.setPanel(persistencePanel);
    persistencePanel.setDescriptor(descriptor);
    dbDlg.setSize(300,240);
    dbDlg.setResizable(false);
    dbDlg.setModal(true);
    dbDlg.setLocationRelativeTo(this);
    dbDlg.setVisible(true);
  }

  /**
   * Follows the same steps as the persistence dialog, but the panel gets only the descriptor's
   * DBMS part and the dialog is 520 pixels tall. The button is enabled only when getDbms() was
   * non-null at the last setDescriptorView.
   */
  void dbmsCfgBtn_actionPerformed(ActionEvent e) {
    CommonOkDlg dbDlg = CommonOkDlg.getInstance();
    dbDlg.setTitle("DBMS Info. Configuration");
    if (dbPanel==null)
      dbPanel = new Weblogic51DbmsConfigPanel();
    dbDlg.setPanel(dbPanel);
    dbPanel.setDescriptor(descriptor.getDbms());
    dbDlg.setSize(300,520);
    dbDlg.setResizable(false);
    dbDlg.setModal(true);
    dbDlg.setLocationRelativeTo(this);
    dbDlg.setVisible(true);
  }

  /**
   * Follows the same pattern as the other numeric fields, with the current transaction timeout
   * passed as the second argument.
   */
  void transTimeout_focusLost(FocusEvent e) {
    descriptor.setTransTimeoutSec(CommonUtil.getIntValue(transTimeout.getText(), descriptor.getTransTimeoutSec()));
  }

}
