/*
 * Step 4 of the wizard builds one class per servlet cluster by moving method strings between two
 * lists. The combo picks a cluster. showCluster then puts that cluster's methods not yet moved on
 * the left and the moved ones on the right, recomputing both from the clusters Vector and the
 * classMethods table after every change. Each method string is the servlet name, a dot and the
 * method's tree-node string, and methodNodes maps each string to its parsed method. The dialog
 * reads the class names, classMethods and methodNodes from here for steps 5 and 6.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import parser.ServletParser.library.ClassInfoNode;
import parser.ServletParser.library.MethodInfoNode;

/**
 * Class-extraction step: methods on the left, move buttons in the middle, classes on the right,
 * all placed with absolute bounds. Each servlet cluster of step 2 gives one class; the left list
 * holds its servlets' methods and the right one those moved into its class.
 */
public class MethodExtractorPanel4 extends JPanel {

    public static final ImageIcon ICON_ADD = new ImageIcon("image/TB_RIGHT_ARROW.GIF");
    public static final ImageIcon ICON_MINUS = new ImageIcon("image/TB_LEFT_ARROW.GIF");
    
    JPanel pnlBody = new JPanel();
    JPanel pn_left = new JPanel();
    JPanel pn_right = new JPanel();
    JPanel pn_button = new JPanel();
    TitledBorder titleMethods , titleClasses, titleType;
    JComboBox combo;
    /**
     * The clusters of step 2 (a Vector of the servlets' ClassInfoNodes each), their names, and
     * per name the Vector of methods moved into its class.
     */
    Vector clusters = new Vector();
    Vector clusterNames = new Vector();
    Hashtable classMethods = new Hashtable();
    /**
     * The parsed method of each entry of the lists.
     */
    Hashtable methodNodes = new Hashtable();
    JLabel lbl_comboTitle = new JLabel("Servlet Clusters");
    JList list_left = new JList();
    JList list_right = new JList();
    JButton btn1 = new JButton("ONE",ICON_ADD);
    JButton btn2 = new JButton("ONE",ICON_MINUS);
    JButton btn3 = new JButton("ALL",ICON_ADD);
    JButton btn4 = new JButton("ALL",ICON_MINUS);
    ButtonGroup btnGrp = new ButtonGroup();
    JRadioButton radio_sql , radio_non;

    TitledBorder  titleClass;

    public MethodExtractorPanel4(){

        setLayout(new BorderLayout());
        titleClass = new TitledBorder(BorderFactory.createEtchedBorder(), "Class Extraction");
        titleClass.setTitleFont(new Font("SansSerif", Font.PLAIN, 12));
        titleClass.setTitleColor(Color.black);
        pnlBody.setBorder(titleClass);

        // Absolute positioning: pn_left, pn_button and pn_right keep the fixed bounds set below
        // and do not follow the dialog's size.
        pnlBody.setLayout(null);

        combo = new JComboBox();
        combo.setFont(new Font("SansSerif", Font.PLAIN, 11));
        combo.setForeground(Color.black);

        radio_sql = new JRadioButton("SQL class",true);
        radio_non = new JRadioButton("Non-SQL class");

        radio_sql.setFont(new Font("SansSerif", Font.PLAIN, 11));
        radio_sql.setForeground(Color.black);

        radio_non.setFont(new Font("SansSerif", Font.PLAIN, 11));
        radio_non.setForeground(Color.black);


        titleMethods = new TitledBorder(BorderFactory.createEtchedBorder(), "Methods");
        titleMethods.setTitleFont(new Font("SansSerif", Font.PLAIN, 11));
        titleMethods.setTitleColor(Color.black);
        pn_left.setBorder(titleMethods);

        pn_left.setBounds(10,15,190,230);
        pn_left.setLayout(new BorderLayout());

        JPanel panel = new JPanel();
        panel.setLayout(new GridLayout(3,1));
        lbl_comboTitle.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lbl_comboTitle.setForeground(Color.black);
        panel.add(lbl_comboTitle);
        panel.add(combo);
        panel.add(new JLabel(""));

        // One listener serves all four buttons, told apart by the event source. btn1 moves the
        // left selection right, btn2 moves the right selection back, btn3 moves every method of
        // the cluster and btn4 moves them all back.
        ActionListener moveListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // With no cluster selected, the selected item is null, and Hashtable.get would
                // throw on a null key.
                if (combo.getSelectedIndex() < 0)
                    return;
                Vector moved = (Vector) classMethods.get(combo.getSelectedItem());
                // btn4 iterates over a toArray snapshot of moved, so removing from moved inside
                // the loop does not disturb the iteration.
                Object[] chosen = e.getSource() == btn1 ? list_left.getSelectedValues()
                        : e.getSource() == btn2 ? list_right.getSelectedValues()
                        : e.getSource() == btn3 ? getClusterMethods().toArray() : moved.toArray();
                for (int i = 0; i < chosen.length; i++) {
                    if (e.getSource() == btn1 || e.getSource() == btn3) {
                        // Strings already moved are skipped, so pressing ALL after moving some
                        // methods adds only the rest, and no method appears twice in a class.
                        if (!moved.contains(chosen[i]))
                            moved.add(chosen[i]);
                    } else
                        moved.remove(chosen[i]);
                }
                // Both lists are rebuilt from the table, which also clears the user's selections
                // in them.
                showCluster();
            }
        };
        btn1.addActionListener(moveListener);
        btn2.addActionListener(moveListener);
        btn3.addActionListener(moveListener);
        btn4.addActionListener(moveListener);
        // Switching clusters redraws both lists for the newly selected cluster. Its moves stay in
        // classMethods, so returning to a cluster shows them again.
        combo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showCluster();
            }
        });
        pn_left.add(panel,"North");
        pn_left.add(new JScrollPane(list_left),BorderLayout.CENTER);

        pn_button.setBounds(210,115,95,110);
        pn_button.setLayout(new GridLayout(4,1,0,7));
        btn1.setFont(new Font("SansSerif", Font.PLAIN, 11));
        btn1.setForeground(Color.black);
        btn2.setFont(new Font("SansSerif", Font.PLAIN, 11));
        btn2.setForeground(Color.black);
        btn3.setFont(new Font("SansSerif", Font.PLAIN, 11));
        btn3.setForeground(Color.black);
        btn4.setFont(new Font("SansSerif", Font.PLAIN, 11));
        btn4.setForeground(Color.black);

        pn_button.add(btn1);
        pn_button.add(btn2);
        pn_button.add(btn3);
        pn_button.add(btn4);

        
        titleClasses = new TitledBorder(BorderFactory.createEtchedBorder(), "Classes");
        titleClasses.setTitleFont(new Font("SansSerif", Font.PLAIN, 11));
        titleClasses.setTitleColor(Color.black);
        pn_right.setBorder(titleClasses);

        pn_right.setBounds(315,15,190,230);
        pn_right.setLayout(new BorderLayout());


        JPanel panel1 = new JPanel();
        JPanel panel2 = new JPanel();
        titleType = new TitledBorder(BorderFactory.createEtchedBorder(), "Class Type");
        titleType.setTitleFont(new Font("SansSerif", Font.PLAIN, 11));
        titleType.setTitleColor(Color.black);
        panel1.setLayout(new GridLayout(2,1));
        panel1.setBounds(10,15,65,40);
        panel1.add(radio_sql);
        panel1.add(radio_non);
        btnGrp.add(radio_sql);
        btnGrp.add(radio_non);
        panel1.setBorder(titleType);
        pn_right.add(panel1,"North");

        pn_right.add(new JScrollPane(list_right),BorderLayout.CENTER);

        pnlBody.add(pn_left);
        pnlBody.add(pn_button);
        pnlBody.add(pn_right);

        add(pnlBody);


    }

    /**
     * Starts the classes afresh only for new clusters, so going back and forth keeps the moves.
     */
    public void setClusters(Vector clusterNames, Vector clusters) {
        // Compared by identity: if the same Vector object is passed again, the moves and the combo
        // are left as they are. Any other object, even one with equal content, resets everything.
        if (clusters == this.clusters)
            return;
        this.clusterNames = clusterNames;
        this.clusters = clusters;
        classMethods.clear();
        // Each cluster name gets an empty class, so classMethods.get never returns null for a name
        // in the combo.
        for (int i = 0; i < clusterNames.size(); i++)
            classMethods.put(clusterNames.get(i), new Vector());
        // The new model selects the first name when the list is not empty, and showCluster fills
        // the lists for it; with no clusters, both lists are emptied.
        combo.setModel(new javax.swing.DefaultComboBoxModel(clusterNames));
        showCluster();
    }

    /**
     * The methods of the chosen cluster's servlets, as "Servlet.method(parameters)".
     */
    private Vector getClusterMethods() {
        Vector methods = new Vector();
        // When no cluster is chosen, for example because there are none, the result is an empty
        // list.
        if (combo.getSelectedIndex() < 0)
            return methods;
        Vector servlets = (Vector) clusters.get(combo.getSelectedIndex());
        for (int i = 0; i < servlets.size(); i++) {
            ClassInfoNode cin = (ClassInfoNode) servlets.get(i);
            for (MethodInfoNode m = cin.getMethods().getFirst(); m != null; m = cin.getMethods().getNext()) {
                // Prefixing the servlet name keeps same-named methods of two servlets apart. For
                // example, a method string "doGet" in servlets A and B becomes "A.doGet" and
                // "B.doGet".
                methods.add(cin.className() + "." + m.getAsTreeNodeString());
                // methodNodes is filled here as a side effect and never cleared, so it keeps an
                // entry for every string any cluster has listed, even after setClusters resets the
                // classes.
                methodNodes.put(cin.className() + "." + m.getAsTreeNodeString(), m);
            }
        }
        return methods;
    }

    private void showCluster() {
        Vector left = getClusterMethods();
        Vector moved = combo.getSelectedIndex() < 0 ? new Vector() : (Vector) classMethods.get(combo.getSelectedItem());
        // removeAll compares with equals, so the left list holds only the methods not yet moved.
        // For example, methods [A.x, A.y, B.z] with [A.y] moved leave [A.x, B.z] on the left.
        left.removeAll(moved);
        list_left.setListData(left);
        // The right list gets a copy, so its model never holds the Vector that the move buttons
        // edit.
        list_right.setListData(new Vector(moved));
    }

    /**
     * The names of the clusters whose class got at least one method.
     */
    public Vector getExtractedClassNames() {
        Vector names = new Vector();
        for (int i = 0; i < clusterNames.size(); i++) {
            // Keeps the cluster order. For example, names [c1, c2, c3] with methods moved only
            // into c1 and c3 give [c1, c3].
            if (!((Vector) classMethods.get(clusterNames.get(i))).isEmpty())
                names.add(clusterNames.get(i));
        }
        return names;
    }

    /**
     * Returns the live table itself, including clusters whose class has no moved methods.
     */
    public Hashtable getClassMethods() {
        return classMethods;
    }

    public Hashtable getMethodNodes() {
        return methodNodes;
    }

}
