package ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Vector;

import extractor.ui.EXmethodUI.EXmethodUI;
import parser.ServletParser.library.MethodInfoNode;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

/**
 * Panel with the bean tree on the west and a tabbed bean editor in the center. The body and every
 * tab page use null layouts, so each child's setBounds alone decides where it appears.
 */
public class MethodExtractorPanel6 extends JPanel {

    /**
     * This field is reassigned once per tab below, so after construction it refers to the Primary
     * Key tab's specification panel.
     */
    EJBSpecification EJBspec;
    /**
     * The Bean tab's specification, which shows the bean chosen in the tree.
     */
    EJBSpecification beanSpec;
    JPanel pn_BeanTree = new JPanel(); // To implement Tree Structure
    JPanel pnlBody = new JPanel();
    JPanel pnlEJBType = new JPanel();
    JPanel pnlBeanSpecification = new JPanel();
    JPanel pnlBean = new JPanel();
    JPanel pnlHomeInterface = new JPanel(); 
    JPanel pnlRemoteInterface = new JPanel();
    JPanel pnlPrimaryKey = new JPanel();
    // RadioButton Panels
    JPanel pnlSession = new JPanel();
    JPanel pnlManage = new JPanel();
    JPanel pnlState = new JPanel();
    JPanel pnlBeanName = new JPanel();
    TitledBorder titleClass;
    ExtractedBeanNode beanNode = new ExtractedBeanNode();
    /**
     * The parsed method of each method leaf, by its label.
     */
    Hashtable methodNodes = new Hashtable();
    JTree tree;
    JScrollPane treeView;
    
    public Dimension minimumSize;

    JTabbedPane BeansTab = new JTabbedPane(); //Bean Tabs
    TitledBorder titleEJBType;
    TitledBorder titleBeanSpecification;

    // RadioButtons
    JRadioButton optEntity = new JRadioButton("Entity Bean"); // For Segment optEntity
    JRadioButton optSession = new JRadioButton("Session Bean"); // For Segment optSession
    JRadioButton optBMP = new JRadioButton("BMP"); // For Segment optManage
    JRadioButton optCMP = new JRadioButton("CMP"); // For Segment optManage
    JRadioButton optStateless = new JRadioButton("Stateless"); // For Segment optState
    JRadioButton optStateful = new JRadioButton("Stateful"); // For Segment optState

    /**
     * Each group keeps its pair of radio buttons mutually exclusive. No button is selected at
     * start, so a group can report no selection.
     */
    ButtonGroup group1 = new ButtonGroup(); // For Segment optEntity and optSession
    ButtonGroup group2 = new ButtonGroup(); // For Segment optBMP and optCMP
    ButtonGroup group3 = new ButtonGroup(); // For Segment optStateless and optStateful

    RadioListener chkListener = new RadioListener(); // Create an instance for ItemEvent

    // Labels
    JLabel lblBeanName = new JLabel("Bean Name");

    public MethodExtractorPanel6() {
        setLayout(new BorderLayout());
        // Segment for optEntity
        optEntity.setFont(new Font("SansSerif", Font.PLAIN, 12));
        optEntity.setForeground(Color.black);
        // Segment for optSession 
        optSession.setFont(new Font("SansSerif", Font.PLAIN, 12));
        optSession.setForeground(Color.black);
        // Segment for optBMP
        optBMP.setFont(new Font("SansSerif", Font.PLAIN, 12));
        optBMP.setForeground(Color.black);
        // Segment for optCMP
        optCMP.setFont(new Font("SansSerif", Font.PLAIN, 12));
        optCMP.setForeground(Color.black);
        // Segment for optStateless
        optStateless.setFont(new Font("SansSerif", Font.PLAIN, 12));
        optStateless.setForeground(Color.black);
        // Segment for optStateful
        optStateful.setFont(new Font("SansSerif", Font.PLAIN, 12));
        optStateful.setForeground(Color.black);

        //Panel pn_BeanTree
        titleClass = new TitledBorder(BorderFactory.createEtchedBorder(), "Enterprise Java Beans");
        titleClass.setTitleFont(new Font("SansSerif", Font.PLAIN, 12));
        titleClass.setTitleColor(Color.black);
        pn_BeanTree.setBorder(titleClass);
        pn_BeanTree.setBounds(5, 5, 200, 450); // Tool Panel setBounds
        pn_BeanTree.setLayout(new BorderLayout());

        // Set the JTree for beanNode
        tree = new JTree(beanNode.getTreeNode());
        // With single selection, getLastSelectedPathComponent returns the only selected node.
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.addTreeSelectionListener(new TreeSelectionListener() {
            public void valueChanged(TreeSelectionEvent event) {

                DefaultMutableTreeNode treeNode = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
                // The selected node is null when the selection is cleared, for example when a
                // selected node is collapsed away or removed.
                if (treeNode == null) {
                    return;
                }

                Object nodeInfo = treeNode.getUserObject();

                if (treeNode.isLeaf() && methodNodes.get(nodeInfo) != null) {
                    // a method of a bean: change its name, parameters and return value
                    EXmethodUI exMethod = new EXmethodUI((MethodInfoNode) methodNodes.get(nodeInfo),
                            (DefaultTreeModel) tree.getModel(), treeNode, methodNodes);
                    // this wizard is modal; the frame must take input all the same
                    exMethod.setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                    exMethod.pack();
                    exMethod.setVisible(true);
                } else if (treeNode.getLevel() == 1) {
                    // a bean: its name and methods in the Bean Specification
                    beanSpec.txtName.setText(nodeInfo.toString());
                    beanSpec.ejbMethodTable.setRowCount(treeNode.getChildCount());
                    for (int i = 0; i < treeNode.getChildCount(); i++) {
                        Object label = ((DefaultMutableTreeNode) treeNode.getChildAt(i)).getUserObject();
                        MethodInfoNode m = (MethodInfoNode) methodNodes.get(label);
                        // a method changed in Extract Method is found under its new heading
                        beanSpec.ejbMethodTable.setValueAt(m == null ? label : m.getName(), i, 0);
                        beanSpec.ejbMethodTable.setValueAt(m == null ? "" : m.getType(), i, 1);
                        beanSpec.ejbMethodTable.setValueAt(m == null ? "" : m.getParameters().getJavaString(), i, 2);
                    }
                    beanSpec.ejbMethodTable.fireTableDataChanged();
                }
            }
        });
        DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
        // Icons load from paths relative to the working directory. A missing file gives an empty
        // icon rather than an exception.
        renderer.setOpenIcon(new ImageIcon("image/development/BeanAdd16.gif"));
        renderer.setClosedIcon(new ImageIcon("image/development/Bean16.gif"));
        renderer.setLeafIcon(new ImageIcon("image/development/EnterpriseJavaBean16.gif"));
        tree.setCellRenderer(renderer);
        // Editing JTree
        tree.putClientProperty("JTree.lineStyle", "Angled");
        treeView = new JScrollPane(tree); // Create an instance
        pn_BeanTree.add(treeView); // Add the tree 
        add(pn_BeanTree, BorderLayout.WEST);        

        //Panel pnlBody
        pnlBody.setLayout(null);
        pnlBody.setBorder(new EtchedBorder());
        add(pnlBody, BorderLayout.CENTER);
        BeansTab.setName("Beans");
        BeansTab.setFont(new Font("SansSerif", Font.BOLD, 12));
        // The 423 square starts at (5, 5), which leaves room for the 415-square tab pages plus the
        // tab strip.
        BeansTab.setBounds(new Rectangle(5, 5, 423, 423));
        pnlBody.add(BeansTab);
        //Panel pnlBean (Panel for New Bean)
        pnlBean.setLayout(null);
        pnlBean.setBounds(new Rectangle(5, 5, 415, 415));
        BeansTab.addTab("Beans", pnlBean); // Add Beans Tab
        // Panel for pnlEJBType
        titleEJBType = new TitledBorder(BorderFactory.createEtchedBorder(), "EJB Type");
        titleEJBType.setTitleFont(new Font("SansSerif", Font.PLAIN, 11));
        titleEJBType.setTitleColor(Color.black);
        pnlEJBType.setBorder(titleEJBType);
        // This box spans y 5 to 105. The specification panel below starts at y 110, leaving a
        // 5-pixel gap.
        pnlEJBType.setBounds(5, 5, 410, 100);
        pnlEJBType.setLayout(null);
        // EJB Type Panel for Entity Bean Session Bean
        pnlSession.setBounds(10, 20, 120, 70);
        pnlSession.setBorder(BorderFactory.createEtchedBorder());
        pnlSession.setLayout(new GridLayout(2, 1));
        pnlSession.add(optEntity);
        pnlSession.add(optSession);
        group1.add(optEntity);
        group1.add(optSession);
        pnlEJBType.add(pnlSession);
        // Panel for BMP CMP
        pnlManage.setBounds(135, 20, 265, 35);
        pnlManage.setBorder(BorderFactory.createEtchedBorder());
        pnlManage.setLayout(new GridLayout(1, 2));
        pnlManage.add(optBMP);
        pnlManage.add(optCMP);
        group2.add(optBMP);
        group2.add(optCMP);
        pnlEJBType.add(pnlManage);
        // Panel for Stateless Stateful
        pnlState.setBounds(135, 55, 265, 35);
        pnlState.setBorder(BorderFactory.createEtchedBorder());
        pnlState.setLayout(new GridLayout(1, 2));
        pnlState.add(optStateless);
        pnlState.add(optStateful);
        group3.add(optStateless);
        group3.add(optStateful);
        pnlEJBType.add(pnlState);
        pnlBean.add(pnlEJBType);
        // Add to the panel of bean
        EJBspec = new EJBSpecification("Bean Specification");
        EJBspec.setBounds(new Rectangle(5, 110, 410, 280));
        pnlBean.add(EJBspec);        
        beanSpec = EJBspec;
        
        //Panel pnlHomeInterface (Panel for Home Interface)
        pnlHomeInterface.setLayout(null);
        pnlHomeInterface.setLayout(null);
        pnlHomeInterface.setBounds(new Rectangle(5, 5, 415, 415));
        BeansTab.addTab("Home Interface", pnlHomeInterface); // Add Home Interface Tab
        // Add to the panel of home interface
        EJBspec = new EJBSpecification("Home Interface Specification");
        EJBspec.setBounds(new Rectangle(5, 5, 415, 415));
        pnlHomeInterface.add(EJBspec);        
        
        //Panel pnlRemoteInterface (Panel for Remote Interface)
        pnlRemoteInterface.setLayout(null);
        pnlRemoteInterface.setLayout(null);
        pnlRemoteInterface.setBounds(new Rectangle(5, 5, 415, 415));
        BeansTab.addTab("Remote Interface", pnlRemoteInterface);
        // Add to the panel of remote interface
        EJBspec = new EJBSpecification("Remote Interface Specification");
        EJBspec.setBounds(new Rectangle(5, 5, 415, 415));
        pnlRemoteInterface.add(EJBspec);        

        //Panel pnlPrimaryKey (Panel for Primary Key)
        pnlPrimaryKey.setLayout(null);
        pnlPrimaryKey.setLayout(null);
        pnlPrimaryKey.setBounds(new Rectangle(5, 5, 415, 415));
        BeansTab.addTab("Primary Key", pnlPrimaryKey);
        // Add to the panel of primary key
        EJBspec = new EJBSpecification("Primary Key Specification");
        EJBspec.setBounds(new Rectangle(5, 5, 415, 415));
        pnlPrimaryKey.add(EJBspec);        
    }

    class RadioListener implements ItemListener { // Inner class

        public void itemStateChanged(ItemEvent event) {
        }
    }
    

    /**
     * Shows a bean for each class extracted in step 4, with the class's methods.
     */
    public void setExtractedBeans(Vector classNames, Hashtable classMethods, Hashtable methodNodes) {
        this.methodNodes = methodNodes;
        beanNode = new ExtractedBeanNode(classNames, classMethods);
        tree.setModel(new DefaultTreeModel(beanNode.getTreeNode()));
        for (int i = 0; i < tree.getRowCount(); i++)
            tree.expandRow(i);
    }
}
