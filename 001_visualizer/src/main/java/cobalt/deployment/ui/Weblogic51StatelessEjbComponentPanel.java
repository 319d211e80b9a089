/*
 * Swing form that edits a Weblogic51StatelessEjbDescriptor in place, in three titled sub-panels:
 * the free pool, clustering of home and bean, and JNDI name, transaction timeout and
 * call-by-reference. setDescriptor stores the descriptor and copies its values into the controls
 * through setDescriptorView. After that, each checkbox and combo box writes to the descriptor when
 * it changes, and each text field writes when it loses focus. The two clustering checkboxes also
 * enable or disable the controls that depend on them, both on user clicks and when a descriptor is
 * loaded. The callbacks write through the descriptor field, so a descriptor must be set before the
 * user edits anything.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Weblogic51EjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51StatelessEjbDescriptor;
import cobalt.deployment.util.CommonUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class Weblogic51StatelessEjbComponentPanel extends JPanel {

    /**
     * Debug switch read by info; it starts out on for this panel.
     */
    boolean DEBUG = true;


    /**
     * Prints s to standard output, prefixed with the runtime class name and "> ", only while DEBUG
     * is true.
     */
    void info(String s) {
                    if (DEBUG) {
                        System.out.println(getClass().getName()+"> "+s);
                    }
        }


    JPanel poolCfgPanel = new JPanel();
    JLabel maxBeansLabel = new JLabel();
    JLabel initBeansLabel = new JLabel();
    JTextField initBeans = new JTextField();
    JTextField maxBeans = new JTextField();
    JPanel clusteringCfgPanel = new JPanel();
    JCheckBox idempotentBtn = new JCheckBox("Bean method is idempotent");
    JCheckBox clusterableBtn = new JCheckBox("Home is clusterable");
    JLabel loadAlgorithmLabel = new JLabel("Home Load Algorithm :");
    /**
     * Both load-algorithm combo boxes are filled from the same CLUSTER_LOAD_ALGORITHM array, so
     * home and bean offer identical choices.
     */
    JComboBox loadAlgorithmName = new JComboBox(Weblogic51EjbDescriptor.CLUSTER_LOAD_ALGORITHM);
    JLabel callRouterClassLabel = new JLabel("Home Call Router Class :");
    JTextField callRouterClassName = new JTextField();
    JCheckBox beanClusterableBtn = new JCheckBox("Bean is clusterable");
    JLabel beanLoadAlgorithmLabel = new JLabel("Bean Load Algorithm :");
    JComboBox beanLoadAlgorithmName = new JComboBox(Weblogic51EjbDescriptor.CLUSTER_LOAD_ALGORITHM);
    JLabel beanCallRouterClassLabel = new JLabel("Bean Call Router Class :");
    JTextField beanCallRouterClassName = new JTextField();

    Border poolCfgBorder;
    TitledBorder poolCfgTitledBorder;
    Border spareBorder;
    TitledBorder spareTitledBorder;
    Border clusteringCfgBorder;
    TitledBorder clusteringCfgTitledBorder;

    /**
     * Descriptor that every control callback reads from or writes to; setDescriptor replaces it.
     */
    Weblogic51StatelessEjbDescriptor descriptor;
    JPanel miscCfgPanel = new JPanel();
    Border miscCfgBorder;
    TitledBorder miscCfgTitledBorder;
    JLabel jndiLabel = new JLabel("JNDI name : ");
    JTextField jndiName = new JTextField();
    JCheckBox callByRef = new JCheckBox("Enable call by reference");
    JLabel transTimeoutLabel = new JLabel("Transaction timeout secs : ");
    JTextField transTimeout = new JTextField();

    public Weblogic51StatelessEjbComponentPanel(){
        this(null);
    }

    /**
     * The descriptor is stored before jbInit runs because jbInit ends by loading it into the
     * controls when it is non-null. An exception during jbInit is only printed, which leaves the
     * panel partly built.
     */
    public Weblogic51StatelessEjbComponentPanel(Weblogic51StatelessEjbDescriptor d) {
        descriptor = d;
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        poolCfgBorder = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        poolCfgTitledBorder = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"Pool Configuration");
        clusteringCfgBorder = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        clusteringCfgTitledBorder = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"Clustering");
        miscCfgBorder = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
        miscCfgTitledBorder = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140)),"Miscellaneous");
        ((FlowLayout)poolCfgPanel.getLayout()).setAlignment(FlowLayout.LEFT);
        poolCfgPanel.setBorder(poolCfgTitledBorder);
        poolCfgPanel.setMinimumSize(new Dimension(360, 70));
        poolCfgPanel.setPreferredSize(new Dimension(360, 90));
        maxBeansLabel.setText("Max Beans in free pool:");
        // Labels and fields are 160 wide inside a 360-wide panel. With FlowLayout's default
        // 5-pixel gaps, one label plus one field takes 5+160+5+160+5 = 335, so the next label
        // wraps and each pair sits on its own row.
        maxBeansLabel.setPreferredSize(new Dimension(160, 18));
        initBeansLabel.setText("Initial Beans in free pool:");
        initBeansLabel.setPreferredSize(new Dimension(160, 18));
        initBeans.setPreferredSize(new Dimension(160, 22));
        // Text fields push their value into the descriptor only on focus loss, so text typed
        // without leaving the field is not yet stored.
        initBeans.addFocusListener(new java.awt.event.FocusAdapter() {

                    public void focusLost(FocusEvent e) {
                        initBeans_focusLost(e);
                    }
                });
        maxBeans.setPreferredSize(new Dimension(160, 22));
        maxBeans.addFocusListener(new java.awt.event.FocusAdapter() {

                    public void focusLost(FocusEvent e) {
                        maxBeans_focusLost(e);
                    }
                });
        clusteringCfgPanel.setBorder(clusteringCfgTitledBorder);
        clusteringCfgPanel.setPreferredSize(new Dimension(360, 165));
        callRouterClassName.addFocusListener(new java.awt.event.FocusAdapter() {

                    public void focusLost(FocusEvent e) {
                        callRouterClassName_focusLost(e);
                    }
                });
        // At 250 wide, the home clusterable checkbox leaves too little room for the 160-wide
        // load-algorithm label after it (250+160 plus gaps exceeds 360), so that label starts a
        // new row.
        clusterableBtn.setPreferredSize(new Dimension(250, 22));
        clusterableBtn.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        clusterableBtn_actionPerformed(e);
                    }
                });
        loadAlgorithmLabel.setPreferredSize(new Dimension(160, 18));
        // A JComboBox fires an item event for the deselected item and another for the newly
        // selected one, so one change calls the setter twice; both calls read getSelectedItem and
        // write the same value.
        loadAlgorithmName.addItemListener(new java.awt.event.ItemListener() {
                    public void itemStateChanged(ItemEvent e) {
                        loadAlgorithmName_itemStateChanged(e);
                    }
                });
        beanCallRouterClassName.addFocusListener(new java.awt.event.FocusAdapter() {

                    public void focusLost(FocusEvent e) {
                        beanCallRouterClassName_focusLost(e);
                    }
                });
        // The bean clusterable (136) and idempotent (170) checkboxes fit side by side, since
        // 5+136+5+170+5 = 321 of the 360 width, so they share one row below the home call-router
        // pair.
        beanClusterableBtn.setPreferredSize(new Dimension(136, 22));
        beanClusterableBtn.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        beanClusterableBtn_actionPerformed(e);
                    }
                });
        beanLoadAlgorithmLabel.setPreferredSize(new Dimension(160, 18));

        beanLoadAlgorithmName.addItemListener(new java.awt.event.ItemListener() {
                    public void itemStateChanged(ItemEvent e) {
                        beanLoadAlgorithmName_itemStateChanged(e);
                    }
                });
        beanCallRouterClassLabel.setPreferredSize(new Dimension(160, 18));
        idempotentBtn.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        idempotentBtn_actionPerformed(e);
                    }
                });
        // Minimum and preferred sizes are both 380x395, so the outer FlowLayout sees a fixed size
        // for this panel.
        setMinimumSize(new Dimension(380, 395));
        setPreferredSize(new Dimension(380, 395));
        miscCfgPanel.setPreferredSize(new Dimension(360, 120));
        miscCfgPanel.setBorder(miscCfgTitledBorder);
        jndiLabel.setPreferredSize(new Dimension(150, 18));
        jndiName.setPreferredSize(new Dimension(160, 22));
        jndiName.addFocusListener(new java.awt.event.FocusAdapter() {

                    public void focusLost(FocusEvent e) {
                        jndiName_focusLost(e);
                    }
                });
        callByRef.setPreferredSize(new Dimension(280, 24));
        callByRef.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        callByRef_actionPerformed(e);
                    }
                });
        transTimeoutLabel.setPreferredSize(new Dimension(150, 18));
        transTimeout.addFocusListener(new java.awt.event.FocusAdapter() {

                    public void focusLost(FocusEvent e) {
                        transTimeout_focusLost(e);
                    }
                });
        transTimeout.setPreferredSize(new Dimension(160, 22));
        callRouterClassLabel.setPreferredSize(new Dimension(160, 18));
        callRouterClassName.setPreferredSize(new Dimension(160, 22));
        beanCallRouterClassName.setPreferredSize(new Dimension(160, 22));
        loadAlgorithmName.setPreferredSize(new Dimension(160, 22));
        beanLoadAlgorithmName.setPreferredSize(new Dimension(160, 22));
        idempotentBtn.setPreferredSize(new Dimension(170, 22));
        // Each sub-panel is 360 wide inside this 380-wide panel, so FlowLayout stacks pool,
        // clustering and miscellaneous vertically in the order added. Their preferred heights
        // 90+165+120, plus four 5-pixel vertical gaps, add up to the panel's 395.
        add(poolCfgPanel, null);
        poolCfgPanel.add(maxBeansLabel, null);
        poolCfgPanel.add(maxBeans, null);
        poolCfgPanel.add(initBeansLabel, null);
        poolCfgPanel.add(initBeans, null);
        add(clusteringCfgPanel, null);
        add(miscCfgPanel, null);
        miscCfgPanel.add(jndiLabel, null);
        miscCfgPanel.add(jndiName, null);
        miscCfgPanel.add(transTimeoutLabel, null);
        miscCfgPanel.add(transTimeout, null);
        miscCfgPanel.add(callByRef, null);
        // Home clustering controls come first and bean clustering controls after, matching the two
        // groups that setClusterable and setBeanClusterable switch together.
        clusteringCfgPanel.add(clusterableBtn);
        clusteringCfgPanel.add(loadAlgorithmLabel);
        clusteringCfgPanel.add(loadAlgorithmName);
        clusteringCfgPanel.add(callRouterClassLabel);
        clusteringCfgPanel.add(callRouterClassName);
        clusteringCfgPanel.add(beanClusterableBtn);
        clusteringCfgPanel.add(idempotentBtn);
        clusteringCfgPanel.add(beanLoadAlgorithmLabel);
        clusteringCfgPanel.add(beanLoadAlgorithmName);
        clusteringCfgPanel.add(beanCallRouterClassLabel);
        clusteringCfgPanel.add(beanCallRouterClassName);
        // Only reached with a non-null descriptor from the constructor; the no-argument path
        // leaves the controls empty until setDescriptor is called.
        if ( descriptor != null ) setDescriptor(descriptor);
    } // end of call to jbInit

    /**
     * Copies every descriptor value into its control; numbers become text by string concatenation,
     * and the combo boxes are positioned through UiUtil.setComboBoxValue. Requires a non-null
     * descriptor.
     */
    void setDescriptorView() {
        maxBeans.setText(""+descriptor.getMaxBeansInFreePool());
        initBeans.setText(""+descriptor.getInitialBeansInFreePool());
        UiUtil.setComboBoxValue(loadAlgorithmName,descriptor.getLoadAlgorithm());
        callRouterClassName.setText(descriptor.getCallRouterClass());
        UiUtil.setComboBoxValue(beanLoadAlgorithmName,descriptor.getBeanLoadAlgorithm());
        beanCallRouterClassName.setText(descriptor.getBeanCallRouterClass());
        transTimeout.setText(""+descriptor.getTransTimeoutSec());
        idempotentBtn.setSelected(descriptor.isIdempotent());
        clusterableBtn.setSelected(descriptor.isClusterable());
        beanClusterableBtn.setSelected(descriptor.isBeanClusterable());
        // setSelected on a checkbox fires no ActionEvent, so the click handlers do not run here;
        // the dependent controls are enabled or disabled explicitly to match the loaded flags.
        setClusterable(descriptor.isClusterable());
        setBeanClusterable(descriptor.isBeanClusterable());
        jndiName.setText(descriptor.getJndiName());

        callByRef.setSelected(descriptor.isCallByReference());
    }

    /**
     * Runs on user clicks: it first enables or disables the home load-algorithm and call-router
     * controls, then stores the new flag.
     */
    void clusterableBtn_actionPerformed(ActionEvent e) {
        // disable / enable descriptor edit windows
        setClusterable(clusterableBtn.isSelected() );
        descriptor.setClusterable(clusterableBtn.isSelected());

    }

    /**
     * Enables the home load-algorithm combo and call-router field only while b is true; disabling
     * them leaves their values in the descriptor untouched.
     */
    void setClusterable(boolean b) {
        loadAlgorithmName.setEnabled(b);
        callRouterClassName.setEnabled(b);
    }
    void beanClusterableBtn_actionPerformed(ActionEvent e) {
        setBeanClusterable(beanClusterableBtn.isSelected());
        descriptor.setBeanClusterable(beanClusterableBtn.isSelected());
    }

    /**
     * Bean clustering also gates the idempotent checkbox, so with bean clustering off the user
     * cannot change the idempotent flag.
     */
    void setBeanClusterable(boolean b) {
        beanLoadAlgorithmName.setEnabled(b);
        beanCallRouterClassName.setEnabled(b);
        idempotentBtn.setEnabled(b);
    }

    void idempotentBtn_actionPerformed(ActionEvent e) {
        descriptor.setIdempotent(idempotentBtn.isSelected());

    }

    //-- Public --
    public void setDescriptor(Weblogic51StatelessEjbDescriptor d) {
        // Public entry for loading a descriptor: all controls are refreshed from d at once, and
        // later edits in any control go to d.
        descriptor = d;
        setDescriptorView();
    }


    //-- Control callbacks --
    void loadAlgorithmName_itemStateChanged(ItemEvent e) {
        descriptor.setLoadAlgorithm((String)loadAlgorithmName.getSelectedItem());
    }

    void callRouterClassName_focusLost(FocusEvent e) {
        // The text is stored as typed, including an empty string, unlike the JNDI name handler.
        descriptor.setCallRouterClass(callRouterClassName.getText());

    }


    void beanLoadAlgorithmName_itemStateChanged(ItemEvent e) {
        descriptor.setBeanLoadAlgorithm((String)beanLoadAlgorithmName.getSelectedItem());

    }

    void beanCallRouterClassName_focusLost(FocusEvent e) {
        descriptor.setBeanCallRouterClass(beanCallRouterClassName.getText());
    }

    /**
     * Parses the field with CommonUtil.getIntValue, passing the descriptor's current pool maximum
     * as the second argument, and stores whatever that call returns.
     */
    void maxBeans_focusLost(FocusEvent e) {
        descriptor.setMaxBeansInFreePool(CommonUtil.getIntValue(maxBeans.getText()
                                                                ,descriptor.getMaxBeansInFreePool()));
    }

    void initBeans_focusLost(FocusEvent e) {

        descriptor.setInitialBeansInFreePool(CommonUtil.getIntValue(initBeans.getText()
                                                                ,descriptor.getInitialBeansInFreePool()));
    }

    void callByRef_actionPerformed(ActionEvent e) {
        descriptor.setCallByReference(callByRef.isSelected());
    }

    void jndiName_focusLost(FocusEvent e) {
        // An empty field is ignored, so clearing it leaves the previous JNDI name in the
        // descriptor while the field shows blank; text made only of spaces is still stored.
        if ( ! jndiName.getText().equals("") ) {
            descriptor.setJndiName(jndiName.getText());
        }
    }

    void transTimeout_focusLost(FocusEvent e) {
        // Uses the same parsing pattern as the pool sizes, with the current timeout in seconds
        // passed to CommonUtil.getIntValue.
        descriptor.setTransTimeoutSec(CommonUtil.getIntValue(transTimeout.getText()
                                                                ,descriptor.getTransTimeoutSec()));

    }

} // end of class Weblogic51StatelessEjbComponentPanel
