/*
 * Step 3 of the wizard, a browser of step 2's result. setClusters loads the cluster names into the
 * left list. Picking a cluster fills the middle list with its servlets' class names, and picking a
 * servlet fills the right list with that servlet's methods. The cluster names and the clusters
 * Vector run in parallel, so a row index in one list is used directly as an index into the
 * matching Vector. The dialog reads nothing back from this panel.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import java.util.Vector;

import parser.ServletParser.library.ClassInfoNode;
import parser.ServletParser.library.MethodInfoNode;

/**
 * Third step: three side-by-side lists of the servlet clusters of step 2, the servlets of the
 * cluster chosen and the methods of the servlet chosen.
 */
public class MethodExtractorPanel3 extends JPanel{

    JLabel lbl_cluster = new JLabel("Servlet Clustor", JLabel.CENTER);
    JLabel lbl_Servlet = new JLabel("Servlet",JLabel.CENTER);
    JLabel lbl_Method = new JLabel("Method",JLabel.CENTER);
    JList list_cluster = new JList();
    JList list_Servlet = new JList();
    JList list_Method = new JList();
    /**
     * The clusters of step 2: a Vector of the servlets' ClassInfoNodes per cluster.
     */
    Vector clusters = new Vector();
    JPanel pnlBody = new JPanel();
    JPanel pn1 = new JPanel();
    JPanel pn2 = new JPanel();
    TitledBorder titleMethod ;


    public MethodExtractorPanel3() {
        setLayout(new BorderLayout());

        titleMethod = new TitledBorder(BorderFactory.createEtchedBorder(), "Method Extraction");
        titleMethod.setTitleFont(new Font("SansSerif", Font.PLAIN, 12));
        titleMethod.setTitleColor(Color.black);
        pnlBody.setBorder(titleMethod);

        pnlBody.setLayout(new BorderLayout());
        pn1.setLayout(new GridLayout(1,3));
        pn2.setLayout(new GridLayout(1,3));


        lbl_cluster.setBorder(new BevelBorder(BevelBorder.RAISED));
        lbl_cluster.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lbl_cluster.setForeground(Color.black);
        lbl_Servlet.setBorder(new BevelBorder(BevelBorder.RAISED));
        lbl_Servlet.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lbl_Servlet.setForeground(Color.black);
        lbl_Method.setBorder(new BevelBorder(BevelBorder.RAISED));
        lbl_Method.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lbl_Method.setForeground(Color.black);
        

        list_cluster.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                Vector names = new Vector();
                // A cleared selection gives index -1, and in that case the servlet list is emptied
                // instead of being indexed.
                if (list_cluster.getSelectedIndex() >= 0) {
                    Vector servlets = (Vector) clusters.get(list_cluster.getSelectedIndex());
                    for (int i = 0; i < servlets.size(); i++)
                        names.add(((ClassInfoNode) servlets.get(i)).className());
                }
                // Replacing the servlet list's data clears its selection. The servlet listener
                // then sees index -1 and empties the method list, so no methods of a servlet from
                // another cluster remain.
                list_Servlet.setListData(names);
            }
        });
        list_Servlet.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                Vector methods = new Vector();
                if (list_Servlet.getSelectedIndex() >= 0) {
                    // The servlet row index is valid in the selected cluster's Vector because the
                    // middle list was built from that Vector in order. For example, row 1 of a
                    // cluster holding servlets A and B yields B's node.
                    ClassInfoNode cin = (ClassInfoNode) ((Vector) clusters.get(list_cluster.getSelectedIndex()))
                            .get(list_Servlet.getSelectedIndex());
                    // Walks the servlet's methods with getFirst and then getNext until null,
                    // listing each method's tree-node string.
                    for (MethodInfoNode m = cin.getMethods().getFirst(); m != null; m = cin.getMethods().getNext())
                        methods.add(m.getAsTreeNodeString());
                }
                list_Method.setListData(methods);
            }
        });

        pn1.add(lbl_cluster);
        pn1.add(lbl_Servlet);
        pn1.add(lbl_Method);
        
        pn2.add(new JScrollPane(list_cluster));
        pn2.add(new JScrollPane(list_Servlet));
        pn2.add(new JScrollPane(list_Method));
        
        pnlBody.add(pn1, BorderLayout.NORTH);
        pnlBody.add(pn2, BorderLayout.CENTER);
        add(pnlBody);
        
    }

    public void setClusters(Vector clusterNames, Vector clusters) {
        // The clusters are stored before the lists change, so any selection event the new data
        // fires already indexes the new clusters. The two lower lists are then emptied, because
        // their rows belong to the old clusters.
        this.clusters = clusters;
        list_cluster.setListData(clusterNames);
        list_Servlet.setListData(new Vector());
        list_Method.setListData(new Vector());
    }

}
