/*
 * Edits the basic properties of one EJB descriptor: names, description, icons, home, remote and
 * bean classes, bean type and, for entity beans, the primary key class and field. setDescriptor
 * stores the descriptor and setDescriptorView copies its values into the widgets, adding the
 * primary key rows for entity descriptors and removing them otherwise. Edits flow back the other
 * way through focus-lost and button handlers that write directly into the held descriptor, so a
 * descriptor must be set before the user can interact. Session-only handlers cast to
 * SessionEjbDescriptor and primary key handlers to EntityEjbDescriptor, so they rely on the view
 * matching the descriptor's type.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.EntityEjbDescriptor;
import cobalt.deployment.descriptor.SessionEjbDescriptor;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.NotificationEvent;
import cobalt.deployment.util.NotificationListener;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.ArrayList;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class EjbBasicComponentPanel extends JPanel  implements NotificationListener {
  /**
   * Debug output from info goes to standard output only while this flag is true.
   */
  boolean DEBUG = false;
  void info(String s) {
    if(DEBUG) {
      System.out.println(this.getClass().getName() + "> " + s);
    }
  }


  JPanel beanPanel = new JPanel();
  JTextField largeIcon = new JTextField();
  JLabel beanClassLabel = new JLabel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel beanTypePanel = new JPanel();
  JTextField displayName = new JTextField();
  JButton smallIconBrowseBtn = new JButton();
  JRadioButton stfSessionBtn = new JRadioButton();
  JRadioButton entityTypeBtn = new JRadioButton();
  JTextField smallIcon = new JTextField();
  JLabel displayNameLabel = new JLabel();
  JButton largeIconBrowseBtn = new JButton();
  JScrollPane descScrollPane = new JScrollPane();
  JLabel largeIconLabel = new JLabel();
  JLabel remoteClassLabel = new JLabel();
  JLabel homeClassLabel = new JLabel();
  JTextField beanClassName = new JTextField();
  JLabel smallIconLabel = new JLabel();
  JTextArea desc = new JTextArea();
  JLabel descLabel = new JLabel();
  JRadioButton sessionTypeBtn = new JRadioButton();
  JRadioButton stlSessionBtn = new JRadioButton();
  JTextField homeClassName = new JTextField();
  JTextField remoteClassName = new JTextField();
  JPanel iconPanel = new JPanel();
  Border border1;
  TitledBorder titledBorder1;
  Border border2;
  TitledBorder titledBorder2;
  Border border3;
  TitledBorder titledBorder3;
  /**
   * Two independent exclusive groups: one for session versus entity and one for stateless versus
   * stateful, so a session sub-type can stay selected while the other group changes.
   */
  ButtonGroup beanGrp = new ButtonGroup();
  ButtonGroup beanTypeGrp = new ButtonGroup();
  EjbDescriptor descriptor;
  JLabel pkClassLabel = new JLabel();
  JTextField pkClassName = new JTextField();
  JLabel pkFieldLabel = new JLabel();
  JComboBox pkFieldName = new JComboBox();
  JTextField ejbName = new JTextField();
  JLabel ejbNameLabel = new JLabel();

  public EjbBasicComponentPanel() {
    this(null);
  }

  /**
   * A null descriptor builds the widgets without filling them; setDescriptor must then be called
   * before any handler runs.
   */
  public EjbBasicComponentPanel(EjbDescriptor descriptor) {
    this.descriptor = descriptor;
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  //Component initialization
  private void jbInit() throws Exception  {
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder1 = new TitledBorder(border1,"Bean Info");
    border2 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder2 = new TitledBorder(border2,"Icons");
    border3 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder3 = new TitledBorder(border3,"Bean Type");
    beanPanel.setBorder(titledBorder1);
    beanPanel.setBounds(new Rectangle(8, 22, 198, 248));
    ((FlowLayout)beanPanel.getLayout()).setVgap(2);
    // With no layout manager every direct child is placed only by the bounds set on it below, so a
    // child without bounds would not show.
    setLayout(null);
    largeIcon.setEditable(false);
    largeIcon.setBounds(new Rectangle(10, 90, 107, 22));
    beanClassLabel.setMinimumSize(new Dimension(170,18));
    beanClassLabel.setPreferredSize(new Dimension(170,18));
    beanClassLabel.setToolTipText("");
    beanClassLabel.setText("Bean Class Name:");
    beanClassLabel.setBounds(new Rectangle(11, 101, 124, 25));
    beanTypePanel.setLayout(gridBagLayout1);
    beanTypePanel.setBorder(titledBorder3);
    beanTypePanel.setBounds(new Rectangle(217, 221, 181, 117));
    displayName.setBounds(new Rectangle(216, 29, 182, 22));
    // Each focus-lost listener commits the field's text into the descriptor when the user leaves
    // the field, so edits take effect without a separate apply step.
    displayName.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        displayName_focusLost(e);
      }
    });
    smallIconBrowseBtn.setMargin(new Insets(2, 1, 2, 1));
    smallIconBrowseBtn.setText("Browse..");
    smallIconBrowseBtn.setBounds(new Rectangle(122, 41, 56, 22));
    smallIconBrowseBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        smallIconBrowseBtn_actionPerformed(e);
      }
    });
    stfSessionBtn.setText("Stateful");
    stfSessionBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        stfSessionBtn_actionPerformed(e);
      }
    });
    entityTypeBtn.setText("Entity Bean");
    entityTypeBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        entityTypeBtn_actionPerformed(e);
      }
    });
    smallIcon.setEditable(false);
    smallIcon.setBounds(new Rectangle(7, 40, 110, 22));
    displayNameLabel.setToolTipText("");
    displayNameLabel.setText("Display name:");
    displayNameLabel.setBounds(new Rectangle(216, 9, 90, 25));
    largeIconBrowseBtn.setMargin(new Insets(2, 1, 2, 1));
    largeIconBrowseBtn.setText("Browse..");
    largeIconBrowseBtn.setBounds(new Rectangle(121, 93, 58, 22));
    largeIconBrowseBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        largeIconBrowseBtn_actionPerformed(e);
      }
    });
    descScrollPane.setBounds(new Rectangle(11, 289, 197, 45));
    largeIconLabel.setBounds(new Rectangle(8, 67, 65, 25));
    largeIconLabel.setText("Large Icon:");
    remoteClassLabel.setText("Remote Interface Name:");
    remoteClassLabel.setMinimumSize(new Dimension(170,18));
    remoteClassLabel.setPreferredSize(new Dimension(170,18));
    homeClassLabel.setText("Home Interface Name:");
    homeClassLabel.setMinimumSize(new Dimension(170,18));
    homeClassLabel.setPreferredSize(new Dimension(170,18));
    beanClassName.setMinimumSize(new Dimension(170,22));
    beanClassName.setPreferredSize(new Dimension(170,22));
    smallIconLabel.setBounds(new Rectangle(10, 17, 67, 25));
    smallIconLabel.setText("Smaii Icon:");
    descLabel.setToolTipText("");
    descLabel.setText("Description:");
    descLabel.setBounds(new Rectangle(9, 267, 90, 25));
    sessionTypeBtn.setPreferredSize(new Dimension(103,20));
    sessionTypeBtn.setMinimumSize(new Dimension(103,20));
    sessionTypeBtn.setText("Session Bean");
    sessionTypeBtn.setMaximumSize(new Dimension(103,20));
    sessionTypeBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        sessionTypeBtn_actionPerformed(e);
      }
    });
    stlSessionBtn.setText("Stateless");
    stlSessionBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        stlSessionBtn_actionPerformed(e);
      }
    });
    homeClassName.setMinimumSize(new Dimension(170,22));
    homeClassName.setPreferredSize(new Dimension(170,22));
    remoteClassName.setMinimumSize(new Dimension(170,22));
    remoteClassName.setPreferredSize(new Dimension(170,22));
    iconPanel.setBorder(titledBorder2);
    iconPanel.setBounds(new Rectangle(214, 92, 184, 128));
    iconPanel.setLayout(null);
    pkClassLabel.setMinimumSize(new Dimension(170,18));
    pkClassLabel.setPreferredSize(new Dimension(170,18));
    pkClassLabel.setText("PrimaryKey Class Name:");
    pkClassName.setMinimumSize(new Dimension(170,22));
    pkClassName.setPreferredSize(new Dimension(170,22));
    pkClassName.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        pkClassName_focusLost(e);
      }
    });
    pkFieldLabel.setMinimumSize(new Dimension(170,18));
    pkFieldLabel.setPreferredSize(new Dimension(170,18));
    pkFieldLabel.setText("PrimaryKey Field Name:");
    pkFieldName.setMinimumSize(new Dimension(170,22));
    pkFieldName.setPreferredSize(new Dimension(170,22));
    pkFieldName.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        pkFieldName_focusLost(e);
      }
    });
    desc.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        desc_focusLost(e);
      }
    });
    ejbName.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        ejbName_focusLost(e);
      }
    });
    ejbName.setBounds(new Rectangle(216, 71, 182, 22));
    ejbNameLabel.setBounds(new Rectangle(216, 51, 90, 25));
    ejbNameLabel.setText("EJB name:");
    ejbNameLabel.setToolTipText("");
    add(beanPanel, null);
    beanPanel.add(remoteClassLabel, null);
    beanPanel.add(remoteClassName, null);
    beanPanel.add(homeClassLabel, null);
    beanPanel.add(homeClassName, null);
    beanPanel.add(beanClassLabel, null);
    beanPanel.add(beanClassName, null);
    add(beanTypePanel, null);
    Insets sessionInsets = new Insets(0, 0, 0, 0);
    Insets stlInsets = new Insets(0, 10, 0, 0);
    GridBagConstraints c = new GridBagConstraints();
    // All four type buttons are left-aligned with extra width; the negative vertical padding
    // shrinks each row by 8 pixels to fit four rows into the 117-pixel panel.
    c.anchor = c.WEST;
    c.ipadx = 60;
    c.ipady = -8;
    gridBagLayout1.setConstraints(sessionTypeBtn, c);
    beanTypePanel.add(sessionTypeBtn);
    c.gridy = 1;
    // The 10-pixel left inset indents Stateless and Stateful under Session Bean; the inset is
    // reset to zero before Entity Bean so it lines up with Session Bean.
    c.insets = stlInsets;
    gridBagLayout1.setConstraints(stlSessionBtn, c);
    beanTypePanel.add(stlSessionBtn);
    c.gridy = 2;
    gridBagLayout1.setConstraints(stfSessionBtn, c);
    beanTypePanel.add(stfSessionBtn);
    c.gridy = 3;
    c.insets = sessionInsets;
    gridBagLayout1.setConstraints(entityTypeBtn, c);
    beanTypePanel.add(entityTypeBtn);
    beanGrp.add(sessionTypeBtn);
    beanGrp.add(entityTypeBtn);
    beanTypeGrp.add(stlSessionBtn);
    beanTypeGrp.add(stfSessionBtn);
    add(descLabel, null);
    add(descScrollPane, null);
    add(iconPanel, null);
    iconPanel.add(smallIcon, null);
    iconPanel.add(largeIcon, null);
    iconPanel.add(largeIconBrowseBtn, null);
    iconPanel.add(largeIconLabel, null);
    iconPanel.add(smallIconLabel, null);
    iconPanel.add(smallIconBrowseBtn, null);
    add(displayNameLabel, null);
    add(displayName, null);
    add(ejbNameLabel, null);
    add(ejbName, null);
    descScrollPane.getViewport().add(desc, null);
    // The view is filled only after every widget has been added, because setDescriptorView adds
    // the primary key rows to beanPanel.
    if(descriptor != null) {
      setDescriptorView();
    }
  }

  /**
  * shows bean descriptor
  */
  void setDescriptorView() {
    // Type buttons are set first; the text fields follow and do not depend on them.
    setTypeButtons();
    displayName.setText(descriptor.getName());
    ejbName.setText(descriptor.getEjbName());
    desc.setText(descriptor.getDescription());
    // The icon fields are not editable and show only what CommonUtil.getFileName returns for the
    // stored icon value; the full value stays in the descriptor.
    smallIcon.setText(CommonUtil.getFileName(
                      descriptor.getSmallIcon()));
    largeIcon.setText(CommonUtil.getFileName(
                      descriptor.getLargeIcon()));
    beanClassName.setText(descriptor.getBeanClass());
    remoteClassName.setText(descriptor.getRemoteInterface());
    homeClassName.setText(descriptor.getHomeInterface());
    // Entity descriptors get the primary key class and field rows appended after the bean class
    // row in the flow layout.
    if(descriptor instanceof EntityEjbDescriptor) {
      // add pk class & field
      beanPanel.add(pkClassLabel, null);
      beanPanel.add(pkClassName, null);
      pkClassName.setText(((EntityEjbDescriptor)descriptor).
                          getPrimaryKeyClassName());
      beanPanel.add(pkFieldLabel);
      beanPanel.add(pkFieldName);
      setPkFields();
    }
    else {
      // Remove pk class if new descriptor is session bean
      beanPanel.remove(pkClassLabel);
      beanPanel.remove(pkClassName);
      beanPanel.remove(pkFieldLabel);
      beanPanel.remove(pkFieldName);
    }
  }

  /**
  * sets primary key fields if any
  */
  void setPkFields() {
    // The combo box is rebuilt from scratch on each call so fields from an earlier descriptor do
    // not remain.
    pkFieldName.removeAllItems();
    String pkField = ((EntityEjbDescriptor)descriptor).getPrimaryKeyField();
    int selectIdx = 0;
    // The blank first entry lets the selection mean no primary key field, and since it is the
    // first item added to an emptied combo box it becomes selected by default.
    pkFieldName.addItem("");
    ArrayList fields = ((EntityEjbDescriptor)descriptor).getAllContainerManagedFieldNames();
    for(int i=0;i<fields.size();i++) {
      pkFieldName.addItem(fields.get(i));
    }
    // If the stored field is not among the listed container-managed fields, this non-editable
    // combo box keeps the blank entry selected; for example a stored "id" with fields "name" and
    // "price" shows blank.
    pkFieldName.setSelectedItem(pkField);
  }

  /*
  * sets the descriptor level setting to related button
  */
  void setTypeButtons() {
    info("bean type : " + descriptor);
    if(descriptor == null) {
      return;
    }
    // Any descriptor that is not a SessionEjbDescriptor is shown as an entity bean.
    if(descriptor instanceof SessionEjbDescriptor) {
      setSessionDescriptor();
    }
    else {
      setEntityDescriptor();
    }
  }

  /**
  * shows session bean type
  */
  void setSessionDescriptor() {
    sessionTypeBtn.setSelected(true);
    entityTypeBtn.setSelected(false);
    enableSessionBeans(true);
    // Only a session type equal to "Stateless" in any letter case selects Stateless; every other
    // value selects Stateful.
    if(((SessionEjbDescriptor)descriptor).
      getSessionType().equalsIgnoreCase("Stateless")) {
      stlSessionBtn.setSelected(true);
    }
    else {
       stfSessionBtn.setSelected(true);
    }
  }

  /**
  * shows bean type as Entity
  */
  void setEntityDescriptor() {
    sessionTypeBtn.setSelected(false);
    entityTypeBtn.setSelected(true);
    enableSessionBeans(false);
  }

  /**
   * Both icon handlers hand this panel, the descriptor and the text field to UiUtil.setIcon; the
   * small icon passes 0 and the large icon passes 1.
   */
  void smallIconBrowseBtn_actionPerformed(ActionEvent e) {
    UiUtil.setIcon(this, descriptor, smallIcon, 0);
  }

   void largeIconBrowseBtn_actionPerformed(ActionEvent e) {
    UiUtil.setIcon(this, descriptor, largeIcon, 1);
  }

  /**
   * Choosing Session Bean only enables and disables buttons; the descriptor's type is not changed
   * here.
   */
  void sessionTypeBtn_actionPerformed(ActionEvent e) {
    enableSessionBeans(true);
  }

  /**
  * enables the session buttons if true, otherwise enables only the entity button
  */
  void enableSessionBeans(boolean tof) {
    sessionTypeBtn.setEnabled(tof);
    stlSessionBtn.setEnabled(tof);
    stfSessionBtn.setEnabled(tof);
    entityTypeBtn.setEnabled(!tof);
  }

  void entityTypeBtn_actionPerformed(ActionEvent e) {
    enableSessionBeans(false);
  }

  void displayName_focusLost(FocusEvent e) {
    // A blank entry is not committed; the descriptor's current name is put back instead.
    if(displayName.getText().trim().equals("")) {
      displayName.setText(descriptor.getName());
    }
    // The comparison uses the trimmed text but the stored name keeps the user's surrounding
    // spaces; for example " Foo " against a stored "Foo" is treated as unchanged and not written.
    if(!descriptor.getName().equals(displayName.getText().trim())) {
      descriptor.setName(displayName.getText());
    }
  }

  void pkClassName_focusLost(FocusEvent e) {
    // A blank primary key class restores the stored value; any other text, including unchanged
    // text, is written back.
    if(pkClassName.getText().trim().equals("")) {
      pkClassName.setText(((EntityEjbDescriptor)descriptor).
                          getPrimaryKeyClassName());
    }
    else {
      ((EntityEjbDescriptor)descriptor).
        setPrimaryKeyClassName(pkClassName.getText());
    }
  }

  /**
   * The argument must not be null, since setDescriptorView reads its name and other properties at
   * once.
   */
  public void setDescriptor(EjbDescriptor desc) {
    this.descriptor = desc;
    setDescriptorView();
  }

  /**
   * Both sub-type handlers write the session type straight into the descriptor, so the descriptor
   * must be a SessionEjbDescriptor when either button is clicked.
   */
  void stlSessionBtn_actionPerformed(ActionEvent e) {
    ((SessionEjbDescriptor)descriptor).setSessionType("Stateless");
  }

  void stfSessionBtn_actionPerformed(ActionEvent e) {
    ((SessionEjbDescriptor)descriptor).setSessionType("Stateful");
  }

  public void notify(NotificationEvent evt) {
  }

  /**
   * Unlike the name fields, the description is written back on every focus loss, and an empty text
   * is stored as it is.
   */
  void desc_focusLost(FocusEvent e) {
    descriptor.setDescription(desc.getText());
  }

  /**
   * The selected item is stored as the primary key field; choosing the blank entry stores an empty
   * string.
   */
  public void pkFieldName_focusLost(FocusEvent e) {
    ((EntityEjbDescriptor)descriptor).setPrimaryKeyField(
      (String)pkFieldName.getSelectedItem());
  }

  void ejbName_focusLost(FocusEvent e) {
    // A blank EJB name restores the stored one instead of clearing it.
    if(ejbName.getText().trim().equals("")) {
      ejbName.setText(descriptor.getEjbName());
    }
    else if(!descriptor.getEjbName().equals(ejbName.getText().trim())) {
      descriptor.changeEjbName(ejbName.getText());
    }
  }
}
