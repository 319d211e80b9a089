/*
 * Shows the clustering settings of a Jeus30EjbDescriptor's Jeus30EjbCluster. The panel has a
 * cluster name field, clustering and failover checkboxes, home and remote method tables with an
 * idempotent checkbox per method, and a list of cluster export names with add and del buttons. The
 * constructor, when given a descriptor, or setDescriptor fetches the cluster and loads the tables
 * and list from it. Only the add and del buttons write to the cluster, and each then reloads the
 * list from it, so list positions match the cluster's. Edits in the tables change only their
 * cells.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.MethodDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30EjbCluster;
import cobalt.deployment.descriptor.dist.Jeus30EjbDescriptor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * It configures for clustering
 */
public class Jeus30ClusterConfigPanel extends JPanel
{
    Border border1;
    TitledBorder titledBorder1;
    JLabel clusterNameLabel = new JLabel();
    JTextField clusterName = new JTextField();
    JCheckBox homeClustered = new JCheckBox();
    JCheckBox ejbHomeFailover = new JCheckBox();
    JScrollPane homeMethodScrollPane = new JScrollPane();
    TableModel homeMethodModel = new TableModel(this, new Object[] {"Home Method", "is-idempotent?"}, 0); 
    JTable homeMethod = new JTable(homeMethodModel);
    Jeus30EjbDescriptor descriptor;
    Jeus30EjbCluster cluster;
    JCheckBox remoteClustered = new JCheckBox();
    JScrollPane remoteMethodScrollPane = new JScrollPane();
    TableModel remoteMethodModel = new TableModel(this, new Object[] {"Remote Method", "is-idempotent?"}, 0); 
    JTable remoteMethod = new JTable(remoteMethodModel);
    Border border2;
    TitledBorder titledBorder2;
    Border border3;
    TitledBorder titledBorder3;
    JScrollPane clusterExportListScrollPane = new JScrollPane();
    JList clusterExportList = new JList();
    JPanel btnPanel = new JPanel();
    JButton addBtn = new JButton();
    JButton delBtn = new JButton();
    Border border4;
    TitledBorder titledBorder4;
    JTextField newCusterName = new JTextField();

    /**
     * Model for one method table: column 0 holds the method name, column 1 whether the method is
     * in selectedMethods.
     */
    static class TableModel extends DefaultTableModel
    {
        Set methods, selectedMethods;
        private final Jeus30ClusterConfigPanel owner;

        public TableModel(Jeus30ClusterConfigPanel parent, Object[] colNames, int rowCount) {
            super(colNames, rowCount);
            this.owner = parent;
            methods = null;
            selectedMethods = null;
        }
        
        /**
         * Takes each column's class from its row-0 value, so the Boolean column shows as a
         * checkbox.
         */
        public Class getColumnClass(int columnIndex)
        {
            return getValueAt(0, columnIndex).getClass();
        }


        public boolean isCellEditable(int row, int column)
        {
            // Only the is-idempotent column is editable; the method name column is not.
            if(column<1)
                return false;
            else
                return true;
        }

        /**
         * Passes edits straight to DefaultTableModel, so ticking a checkbox changes the cell but
         * not selectedMethods.
         */
        public void setValueAt(Object aValue, int row, int column)
        {
            super.setValueAt(aValue, row, column);
        }

        /**
         * Clears both method sets along with the rows, removing from the last row so indexes stay
         * valid.
         */
        public void removeAll()
        {
            methods = null;
            selectedMethods = null;
            for(int i= getRowCount()-1; i>=0 ; i--)
                removeRow(i);
        }
        
        /**
         * Both sets are read only while building rows; selectedMethods is used only through
         * contains.
         */
        public void setMethods(Set methods, Set selectedMethods)
        {
            this.methods = methods;
            this.selectedMethods = selectedMethods;
            organize();
        }
        
        void organize()
        {
            // removeAll() also resets the method sets, so keep them across the row clearing
            Set allMethods = methods;
            Set idempotentMethods = selectedMethods;
            removeAll();
            methods = allMethods;
            selectedMethods = idempotentMethods;
            Object[] row;
            for(Iterator i = methods.iterator(); i.hasNext();) {
                MethodDescriptor md = (MethodDescriptor)i.next();
                row = new Object[3];
                row[0] = md.getMethodName();
                // Example: a home method in the cluster's home idempotent set gets a ticked
                // checkbox; every other method starts unticked.
                row[1] = new Boolean(selectedMethods.contains(md));
                addRow(row);
            }
        }
    }

    public Jeus30ClusterConfigPanel() {
        this(null);
    }

    /**
     * Stores the descriptor and its cluster only when one is given, and jbInit then loads the view
     * from them. Exceptions from jbInit are printed and not rethrown.
     */
    public Jeus30ClusterConfigPanel(Jeus30EjbDescriptor descriptor)
    {
        if(descriptor!=null) {
            this.descriptor = descriptor;
            cluster = descriptor.getCluster();
        }
        try {
            jbInit();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception
    {
        border1 = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(148, 145, 140));
        titledBorder1 = new TitledBorder(border1,"Clustering Configuration");
        border2 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(148, 145, 140),new Color(103, 101, 98));
        titledBorder2 = new TitledBorder(border2,"Idempotent Home Methods");
        border3 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(148, 145, 140),new Color(103, 101, 98));
        titledBorder3 = new TitledBorder(border3,"Idempotent Remote Methods");
        border4 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder4 = new TitledBorder(border4,"Cluster Export Name List");
        clusterNameLabel.setPreferredSize(new Dimension(130, 18));
        clusterNameLabel.setText("Cluster name:");
        this.setBorder(titledBorder1);
        this.setPreferredSize(new Dimension(360, 320));
        clusterName.setPreferredSize(new Dimension(180, 22));
        homeClustered.setText("Is home clustered?");
        ejbHomeFailover.setText("EJB home component failover");
        homeMethodScrollPane.setBorder(titledBorder2);
        homeMethodScrollPane.setPreferredSize(new Dimension(310, 80));
        remoteClustered.setText("EJB remote component failover");
        remoteMethodScrollPane.setBorder(titledBorder3);
        remoteMethodScrollPane.setPreferredSize(new Dimension(310, 80));
        clusterExportListScrollPane.setBorder(titledBorder4);
        clusterExportListScrollPane.setPreferredSize(new Dimension(200, 80));
        btnPanel.setPreferredSize(new Dimension(150, 70));
        addBtn.setPreferredSize(new Dimension(70, 29));
        addBtn.setText("add");
        addBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                addBtn_actionPerformed(e);
            }
        });
        delBtn.setPreferredSize(new Dimension(70, 29));
        delBtn.setText("del");
        delBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                delBtn_actionPerformed(e);
            }
        });
        newCusterName.setPreferredSize(new Dimension(140, 22));
        this.add(clusterNameLabel, null);
        this.add(clusterName, null);
        this.add(clusterExportListScrollPane, null);
        this.add(btnPanel, null);
        this.add(homeClustered, null);
        this.add(ejbHomeFailover, null);
        this.add(homeMethodScrollPane, null);
        this.add(remoteClustered, null);
        homeMethodScrollPane.getViewport().add(homeMethod, null);
        // The view is filled during layout only when the constructor received a descriptor;
        // otherwise the tables and list stay empty until setDescriptor is called.
        if(descriptor!=null)
            setDescriptorView();
        this.add(remoteMethodScrollPane, null);
        remoteMethodScrollPane.getViewport().add(remoteMethod, null);
        clusterExportListScrollPane.getViewport().add(clusterExportList, null);
        btnPanel.add(newCusterName, null);
        btnPanel.add(addBtn, null);
        btnPanel.add(delBtn, null);
    }

    /**
     * A null descriptor is ignored, keeping the one shown before and its cluster.
     */
    public void setDescriptor(Jeus30EjbDescriptor descriptor)
    {
        if(descriptor==null)
            return;
        this.descriptor = descriptor;
        cluster = descriptor.getCluster();
        setDescriptorView();
    }
    
    /**
     * Method rows come from the wrapped descriptor's home and remote methods, and the ticks from
     * the cluster's idempotent sets, so cluster must not be null.
     */
    void setDescriptorView()
    {
        homeMethodModel.setMethods(descriptor.getDescriptor().getHomeMethods(), cluster.getEjbHomeIdempotentMtds());
        remoteMethodModel.setMethods(descriptor.getDescriptor().getRemoteMethods(), cluster.getEjbRemoteIdempotentMtds());
        clusterExportList.setListData(cluster.getClusterExportNameList());
    }
    
    /**
     * Does nothing for empty text or when no cluster is loaded; the typed name stays in the text
     * field after adding.
     */
    void addBtn_actionPerformed(ActionEvent e)
    {
        String name = newCusterName.getText();
        if(name==null|| name.equals("") || cluster==null)
            return;
        cluster.addClusterExportName(name);
        // Rebuilds the list from the cluster instead of appending, so it shows what the cluster
        // stores.
        clusterExportList.setListData(cluster.getClusterExportNameList());
    }

    /**
     * getSelectedIndex gives -1 when nothing is selected. The index goes to the cluster unchanged,
     * which matches because the list is only ever filled from the cluster's own name list.
     */
    void delBtn_actionPerformed(ActionEvent e)
    {
        int idx = clusterExportList.getSelectedIndex();
        if(idx<0)
            return;
        cluster.removeClusterExportName(idx);
        clusterExportList.setListData(cluster.getClusterExportNameList());
    }
}
