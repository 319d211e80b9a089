/*
 * Fills the servlet list and the cluster tree from the parser's shared results, which setProject
 * reads. It gathers the servlets, builds an InputInfo graph of them and their mutual dependencies,
 * hands it to ClusteringCalculator.getBestMQ, and turns the first partition returned into numbered
 * clusters. Each call replaces clusterNames and clusters with new Vectors, so getClusterNames and
 * getClusters show the last setProject run.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import parser.ServletParser.ServletParser;
import parser.ServletParser.library.ClassInfoNode;
import parser.ServletParser.library.StrRelItem;
import parser.ServletParser.library.StrRelation;
import extractor.clustering.ClassInfo;
import extractor.clustering.ClusteringCalculator;
import extractor.clustering.EdgeInfo;
import extractor.clustering.InputInfo;

/**
 * Second step: the servlets of the parsed project on the left, and on the right the servlet
 * clusters the clustering engine makes of them from their dependencies.
 */
public class MethodExtractorPanel2 extends JPanel {
    TitledBorder titleCluster;
    JPanel pnlBody = new JPanel();
    JList list_Servlet = new JList();
    JTree tree = new JTree(new DefaultMutableTreeNode("Servlet Clusters"));
    /**
     * clusterNames[i] names clusters[i], a Vector of the servlets' ClassInfoNodes.
     */
    Vector clusterNames = new Vector();
    Vector clusters = new Vector();

    public MethodExtractorPanel2() {
        setLayout(new BorderLayout());
        titleCluster = new TitledBorder(BorderFactory.createEtchedBorder(), "Servlet Clustering");
        titleCluster.setTitleFont(new Font("SansSerif", Font.PLAIN, 12));
        titleCluster.setTitleColor(Color.black);
        pnlBody.setBorder(titleCluster);
        pnlBody.setLayout(new GridLayout(1, 2, 10, 0));
        JScrollPane servletPane = new JScrollPane(list_Servlet);
        servletPane.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), "Servlets"));
        JScrollPane clusterPane = new JScrollPane(tree);
        clusterPane.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(), "Clusters"));
        pnlBody.add(servletPane);
        pnlBody.add(clusterPane);
        add(pnlBody, "Center");
    }

    /**
     * Lists the servlets of the parse and clusters them: one class per servlet, one edge per
     * dependency the parse found between two of them.
     */
    public void setProject(String project) {
        Vector servlets = new Vector();
        Vector servletNames = new Vector();
        InputInfo ii = new InputInfo();
        // Walks the parser's class list with getFirst and getNext, stopping at the first null
        // getNext gives back.
        for (Object o = ServletParser.AllClassInfo.getFirst(); o != null; o = ServletParser.AllClassInfo.getNext()) {
            ClassInfoNode cin = (ClassInfoNode) o;
            if (cin.servletFlag()) {
                servlets.add(cin);
                servletNames.add(cin.className());
                ii.addClass(new ClassInfo(cin.className()));
            }
        }
        StrRelation dependencies = ServletParser.getDependencies();
        // An edge is added only when both ends are servlets of this parse, so a dependency on a
        // plain class is dropped and never reaches the clustering engine.
        for (StrRelItem dep = dependencies.getFirst(); dep != null; dep = dependencies.getNext()) {
            if (find(servlets, dep.first()) != null && find(servlets, dep.second()) != null)
                ii.addEdge(new EdgeInfo(dep.first(), dep.second()));
        }
        list_Servlet.setListData(servletNames);

        clusterNames = new Vector();
        clusters = new Vector();
        DefaultMutableTreeNode root = new DefaultMutableTreeNode("Servlet Clusters");
        // the first of the best partitions the engine finds
        LinkedList best = servlets.isEmpty() ? new LinkedList() : new ClusteringCalculator().getBestMQ(ii);
        Vector[] groups = best.isEmpty() ? new Vector[0] : (Vector[]) best.get(0);
        for (int i = 0; i < groups.length; i++) {
            // Empty groups are skipped and numbering uses clusters.size(), so names stay
            // consecutive: groups of sizes 2, 0 and 1 give Cluster1 and Cluster2, not Cluster3.
            if (groups[i].isEmpty())
                continue;
            Vector cluster = new Vector();
            DefaultMutableTreeNode clusterNode = new DefaultMutableTreeNode("Cluster" + (clusters.size() + 1));
            for (int j = 0; j < groups[i].size(); j++) {
                // The engine hands back ClassInfo objects, so each name is mapped back to its
                // ClassInfoNode to keep the parser's data for the cluster.
                ClassInfoNode cin = find(servlets, ((ClassInfo) groups[i].get(j)).getClassName());
                cluster.add(cin);
                clusterNode.add(new DefaultMutableTreeNode(cin.className()));
            }
            // clusterNames and clusters grow in step, so index i of one always matches index i of
            // the other.
            clusterNames.add(clusterNode.toString());
            clusters.add(cluster);
            root.add(clusterNode);
        }
        tree.setModel(new DefaultTreeModel(root));
        // getRowCount is read again on each pass, so rows uncovered by expanding a cluster are
        // expanded too.
        for (int i = 0; i < tree.getRowCount(); i++)
            tree.expandRow(i);
    }

    private ClassInfoNode find(Vector servlets, String name) {
        for (int i = 0; i < servlets.size(); i++) {
            ClassInfoNode cin = (ClassInfoNode) servlets.get(i);
            // A dependency may name a class by its short or its full name, so both are tried and
            // the first servlet that matches wins.
            if (cin.className().equals(name) || cin.fullClassName().equals(name))
                return cin;
        }
        return null;
    }

    public Vector getClusterNames() {
        return clusterNames;
    }

    public Vector getClusters() {
        return clusters;
    }
}
