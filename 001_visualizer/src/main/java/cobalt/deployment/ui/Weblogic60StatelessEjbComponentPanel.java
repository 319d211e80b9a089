/*
 * Edits a stateless EJB's WebLogic settings in three titled groups: pool sizes, clustering, and
 * miscellaneous items such as JNDI name, run-as identity, transaction timeout and call by
 * reference. setDescriptor stores the descriptor and copies its values into the controls. After
 * that, each control writes its own value back on its own event: text fields on focus loss, check
 * boxes on click and the combo box on item change. Every handler dereferences descriptor, so a
 * descriptor must be set before the user edits anything. The Clusterable box also enables or
 * disables the load algorithm, call router and idempotent controls.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Weblogic60EjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60StatelessEjbDescriptor;
import cobalt.deployment.util.CommonUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class Weblogic60StatelessEjbComponentPanel extends JPanel
{
    /**
     * Gates info output; while true, each info call prints to standard output with the runtime
     * class name as prefix.
     */
    boolean DEBUG = true;

    void info(String s)
    {
        if (DEBUG)
            System.out.println(this.getClass().getName() + "> " + s);
    }


    JPanel poolCfgPanel = new JPanel();
    GridBagLayout clusteringLayout = new GridBagLayout();
    JPanel clusteringCfgPanel = new JPanel();

    JTextField callRouterClassName = new JTextField();
    JCheckBox idempotentBtn = new JCheckBox("Method is idempotent");
    JLabel maxBeansLabel = new JLabel();
    JLabel initBeansLabel = new JLabel();
    JCheckBox clusterableBtn = new JCheckBox("Clusterable");
    JLabel loadAlgorithmLabel = new JLabel("Load Algorithm :");
    /**
     * Choices come from the descriptor class's CLUSTER_LOAD_ALGORITHM array, and the handler casts
     * the selected item to String before storing it.
     */
    JComboBox loadAlgorithmName = new JComboBox(Weblogic60EjbDescriptor.CLUSTER_LOAD_ALGORITHM);
    JLabel callRouterClassLabel = new JLabel("Call Router Class Name :");
    JTextField initBeans = new JTextField();
    JTextField maxBeans = new JTextField();
    Border poolCfgBorder;
    TitledBorder poolCfgTitledBorder;
    Border iconsBorder;
    TitledBorder iconsTitledBorder;
    Border clusteringBorder;
    TitledBorder clusteringTitledBorder;
    /**
     * Target of every edit; it stays null until setDescriptor runs or the one-argument constructor
     * receives a non-null value.
     */
    Weblogic60StatelessEjbDescriptor descriptor;
    JPanel miscCfgPanel = new JPanel();
    Border miscCfgBorder;
    TitledBorder miscCfgTitledBorder;
    JLabel jndiLabel = new JLabel();
    JTextField jndiName = new JTextField();
    JLabel runAsIdLabel = new JLabel();
    JTextField runAsId = new JTextField();
    JCheckBox callByRef = new JCheckBox();
    JLabel transTimeoutLabel = new JLabel();
    JTextField transTimeout = new JTextField();

    public Weblogic60StatelessEjbComponentPanel()
    {
        // Builds the controls with no descriptor, so setDescriptor must be called before any
        // handler can fire.
        this(null);
    }
    public Weblogic60StatelessEjbComponentPanel(Weblogic60StatelessEjbDescriptor descriptor)
    {
        this.descriptor = descriptor;
        // Any exception thrown while building the layout is printed and swallowed, so the panel is
        // still constructed, possibly without the controls that would have been added after the
        // failure.
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception
    {
        poolCfgBorder = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        poolCfgTitledBorder = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140)), "Pool Configuration");
        iconsBorder = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        iconsTitledBorder = new TitledBorder(iconsBorder, "Icons");
        clusteringBorder = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        clusteringTitledBorder = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140)), "Clustering");
        miscCfgBorder = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        miscCfgTitledBorder = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140)), "Miscellaneous");
        poolCfgPanel.setBorder(poolCfgTitledBorder);
        poolCfgPanel.setMinimumSize(new Dimension(360, 70));
        poolCfgPanel.setPreferredSize(new Dimension(360, 90));
        poolCfgPanel.setBounds(new Rectangle(9, 9, 354, 90));
        clusteringCfgPanel.setLayout(clusteringLayout);
        clusteringCfgPanel.setBorder(clusteringTitledBorder);
        clusteringCfgPanel.setMinimumSize(new Dimension(360, 110));
        clusteringCfgPanel.setPreferredSize(new Dimension(360, 110));
        clusteringCfgPanel.setBounds(new Rectangle(13, 154, 352, 128));
        callRouterClassName.setMinimumSize(new Dimension(122, 22));
        callRouterClassName.setPreferredSize(new Dimension(122, 22));
        // Text fields commit only when focus leaves them, so text typed without leaving the field
        // has not yet reached the descriptor.
        callRouterClassName.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e)
            {
                callRouterClassName_focusLost(e);
            }
        });
        maxBeansLabel.setBounds(new Rectangle(8, 13, 131, 25));
        maxBeansLabel.setText("Max Beans in free pool:");
        maxBeansLabel.setMinimumSize(new Dimension(160, 18));
        maxBeansLabel.setPreferredSize(new Dimension(160, 18));
        initBeansLabel.setBounds(new Rectangle(10, 59, 150, 25));
        initBeansLabel.setText("Initial Beans in free pool:");
        initBeansLabel.setMinimumSize(new Dimension(160, 18));
        initBeansLabel.setPreferredSize(new Dimension(160, 18));
        initBeansLabel.setToolTipText("");
        clusterableBtn.setPreferredSize(new Dimension(103, 20));
        clusterableBtn.setMinimumSize(new Dimension(103, 20));
        clusterableBtn.setMaximumSize(new Dimension(103, 20));
        // The action listener fires on user clicks only; the setSelected calls below and in
        // setDescriptorView do not trigger it, so loading values does not write them back.
        clusterableBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                clusterableBtn_actionPerformed(e);
            }
        });
        initBeans.setPreferredSize(new Dimension(160, 22));
        initBeans.setBounds(new Rectangle(10, 82, 171, 22));
        initBeans.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e)
            {
                initBeans_focusLost(e);
            }
        });
        maxBeans.setPreferredSize(new Dimension(160, 22));
        maxBeans.setBounds(new Rectangle(8, 36, 178, 22));
        maxBeans.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e)
            {
                maxBeans_focusLost(e);
            }
        });

        loadAlgorithmLabel.setMinimumSize(new Dimension(103, 18));
        loadAlgorithmLabel.setPreferredSize(new Dimension(103, 18));
        loadAlgorithmName.setMinimumSize(new Dimension(102, 18));
        // Item listeners fire for both the deselected and the newly selected entry; each call
        // stores the current selection, so one change writes the same value twice.
        loadAlgorithmName.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e)
            {
                loadAlgorithmName_itemStateChanged(e);
            }
        });

        idempotentBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                idempotentBtn_actionPerformed(e);
            }
        });
        callRouterClassLabel.setText("Call Router Class :");

        setMinimumSize(new Dimension(380, 340));
        setPreferredSize(new Dimension(380, 340));

        miscCfgPanel.setPreferredSize(new Dimension(360,120));
        miscCfgPanel.setMinimumSize(new Dimension(360,120));
        miscCfgPanel.setBorder(miscCfgTitledBorder);
        jndiLabel.setMinimumSize(new Dimension(150, 18));
        jndiLabel.setPreferredSize(new Dimension(150, 18));
        jndiLabel.setText("JNDI Name:");
        jndiName.setMinimumSize(new Dimension(160, 22));
        jndiName.setPreferredSize(new Dimension(160, 22));
        jndiName.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e)
            {
                jndiName_focusLost(e);
            }
        });
        runAsIdLabel.setText("Run-As Identity:");
        runAsIdLabel.setPreferredSize(new Dimension(150, 18));
        runAsIdLabel.setMinimumSize(new Dimension(150, 18));
        runAsId.setPreferredSize(new Dimension(160, 22));
        runAsId.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e)
            {
                runAsId_focusLost(e);
            }
        });
        runAsId.setMinimumSize(new Dimension(160, 22));
        callByRef.setPreferredSize(new Dimension(280, 26));
        callByRef.setMinimumSize(new Dimension(280, 26));
        callByRef.setText("Enable call by reference");
        callByRef.setMaximumSize(new Dimension(280, 26));
        callByRef.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                callByRef_actionPerformed(e);
            }
        });
        transTimeoutLabel.setMinimumSize(new Dimension(150, 18));
        transTimeoutLabel.setPreferredSize(new Dimension(150, 18));
        transTimeoutLabel.setText("Transaction timeout secs:");
        transTimeout.setMinimumSize(new Dimension(160, 22));
        transTimeout.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e)
            {
                transTimeout_focusLost(e);
            }
        });
        transTimeout.setPreferredSize(new Dimension(160, 22));
        // The outer panel and the pool and misc groups keep JPanel's default flow layout and place
        // children in add order; only the clustering group uses the grid bag layout.
        this.add(poolCfgPanel, null);
        poolCfgPanel.add(maxBeansLabel, null);
        poolCfgPanel.add(maxBeans, null);
        poolCfgPanel.add(initBeansLabel, null);
        poolCfgPanel.add(initBeans, null);
        this.add(clusteringCfgPanel, null);
        clusteringCfgPanel.add(clusterableBtn);
        clusteringCfgPanel.add(idempotentBtn);
        clusteringCfgPanel.add(loadAlgorithmLabel);
        clusteringCfgPanel.add(loadAlgorithmName);
        clusteringCfgPanel.add(callRouterClassLabel);
        clusteringCfgPanel.add(callRouterClassName);
        this.add(miscCfgPanel, null);
        miscCfgPanel.add(jndiLabel, null);
        miscCfgPanel.add(jndiName, null);
        miscCfgPanel.add(runAsIdLabel, null);
        miscCfgPanel.add(runAsId, null);
        miscCfgPanel.add(transTimeoutLabel, null);
        miscCfgPanel.add(transTimeout, null);
        miscCfgPanel.add(callByRef, null);

        Insets zeroInset = new Insets(0, 0, 0, 0);
        Insets baseInsets = new Insets(5, 0, 0, 0);
        // One constraints object is mutated and reused; GridBagLayout.setConstraints stores a
        // copy, so later edits do not affect components already set. The resulting grid is row 0
        // Clusterable and idempotent, row 1 load algorithm label and combo, row 2 call router
        // label and field, all anchored west.
        GridBagConstraints cons = new GridBagConstraints();
        cons.anchor = GridBagConstraints.WEST;
        clusteringLayout.setConstraints(clusterableBtn, cons);
        cons.gridx = 1;
        clusteringLayout.setConstraints(idempotentBtn, cons);
        cons.gridx = 0;
        cons.gridy = 1;
        // From row 1 on, a 5-pixel top inset spaces the rows; row 0 keeps the default zero inset.
        cons.insets = baseInsets;
        clusteringLayout.setConstraints(loadAlgorithmLabel, cons);
        cons.gridx = 1;
        clusteringLayout.setConstraints(loadAlgorithmName, cons);
        cons.gridx = 0;
        cons.gridy = 2;
        clusteringLayout.setConstraints(callRouterClassLabel, cons);
        cons.gridx = 1;
        clusteringLayout.setConstraints(callRouterClassName, cons);
        // Defaults to clusterable, which matches the dependent controls being enabled initially; a
        // descriptor loaded afterwards overrides both.
        clusterableBtn.setSelected(true);
        // Values are loaded here only when the one-argument constructor was given a non-null
        // descriptor.
        if (descriptor != null)
            setDescriptor(descriptor);
    }
    /**
     * Copies descriptor values into the controls and requires a non-null descriptor.
     * Call-by-reference is not loaded here.
     */
    void setDescriptorView()
    {
        // Numbers are shown through string concatenation; for example, a pool size of 100 becomes
        // the text "100".
        maxBeans.setText("" + descriptor.getMaxBeansInFreePool());
        initBeans.setText("" + descriptor.getInitialBeansInFreePool());
        // If this changes the combo selection, its item listener writes the load algorithm back to
        // descriptor, so the field must already hold the new descriptor.
        UiUtil.setComboBoxValue(loadAlgorithmName, descriptor.getLoadAlgorithm());
        callRouterClassName.setText(descriptor.getCallRouterClass());
        transTimeout.setText("" + descriptor.getTransTimeoutSec());
        idempotentBtn.setSelected(descriptor.isIdempotent());
        // Sets the Clusterable box and the enabled state of the dependent controls from the
        // descriptor.
        clusterableBtn.setSelected(descriptor.isClusterable());
        setClusterable(descriptor.isClusterable());
        jndiName.setText(descriptor.getJndiName());
        runAsId.setText(descriptor.getRunAsIdentityString());
    }
    /**
     * Stores the choice and changes which controls are enabled.
     */
    void clusterableBtn_actionPerformed(ActionEvent e)
    {
        descriptor.setClusterable(clusterableBtn.isSelected());
        setClusterable(clusterableBtn.isSelected());
    }
    /**
     * Only toggles whether the three clustering controls are enabled; their stored values stay as
     * they are, so disabling keeps the previous load algorithm, router class and idempotent flag.
     */
    void setClusterable(boolean clust)
    {
        loadAlgorithmName.setEnabled(clust);
        callRouterClassName.setEnabled(clust);
        idempotentBtn.setEnabled(clust);
    }
    /**
     * Reachable only while clustering is on, because setClusterable disables this box otherwise
     * and a disabled box fires no actions.
     */
    void idempotentBtn_actionPerformed(ActionEvent e)
    {
        descriptor.setIdempotent(idempotentBtn.isSelected());
    }
    /**
     * Assigns the field before refreshing because setDescriptorView reads it and listeners fired
     * during loading write to it.
     */
    public void setDescriptor(Weblogic60StatelessEjbDescriptor descriptor)
    {
        this.descriptor = descriptor;
        setDescriptorView();
    }
    void loadAlgorithmName_itemStateChanged(ItemEvent e)
    {
        descriptor.setLoadAlgorithm((String)loadAlgorithmName.getSelectedItem());
    }
    void callRouterClassName_focusLost(FocusEvent e)
    {
        descriptor.setCallRouterClass(callRouterClassName.getText());
    }
    void maxBeans_focusLost(FocusEvent e)
    {
        // Parses the field with CommonUtil.getIntValue, passing the value currently stored in the
        // descriptor as the second argument next to the text.
        descriptor.setMaxBeansInFreePool(CommonUtil.getIntValue(maxBeans.getText(),
            descriptor.getMaxBeansInFreePool()));
    }
    void initBeans_focusLost(FocusEvent e)
    {
        // Same pattern as the max-beans field, with the stored initial pool size as the second
        // argument.
        descriptor.setInitialBeansInFreePool(CommonUtil.getIntValue(initBeans.getText(),
            descriptor.getInitialBeansInFreePool()));
    }
    void callByRef_actionPerformed(ActionEvent e)
    {
        // Stores the box state on each click; loading skips this box, so it keeps its last state
        // when a different descriptor is set.
        descriptor.setCallByReference(callByRef.isSelected());
    }
    void runAsId_focusLost(FocusEvent e)
    {
        // Any text, including an empty string, is passed through unchanged.
        descriptor.setRunAsIdentity(runAsId.getText());
    }
    void jndiName_focusLost(FocusEvent e)
    {
        // An empty field keeps the stored JNDI name: if the user clears a field showing "orders"
        // and leaves it, nothing is written, although the field itself stays empty.
        if (!jndiName.getText().equals(""))
            descriptor.setJndiName(jndiName.getText());
    }
    void transTimeout_focusLost(FocusEvent e)
    {
        // Same parse pattern as the pool fields, with the stored timeout as the second argument.
        descriptor.setTransTimeoutSec(CommonUtil.getIntValue(transTimeout.getText(), descriptor.getTransTimeoutSec()));
    }
}
