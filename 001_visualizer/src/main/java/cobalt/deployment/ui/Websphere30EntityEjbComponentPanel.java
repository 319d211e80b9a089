/*
 * Shows one entity bean descriptor for editing and writes edits back into it. A constructor stores
 * the descriptor and runs jbInit, which builds the labelled fields, the re-entrant checkbox and
 * the field table, then fills them from the descriptor through setDescriptor and
 * setDescriptorView. Clicking the checkbox or leaving a name field then calls back into the panel,
 * which pushes the new value to the descriptor. The nested table model updates the
 * container-managed field list it was given directly, as its checkboxes change.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.Websphere30EntityEjbDescriptor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

/**
 * Panel for EntityEjb Component
 */
public class Websphere30EntityEjbComponentPanel extends JPanel{
  boolean DEBUG = true;
  void info(String msg) {
    if (DEBUG) System.out.println(this.getClass().getName()+"> "+msg);
  }

	JPanel entityCfgPanel = new JPanel();
	JLabel pkLabel = new JLabel();
	JTextField pk = new JTextField();
  Border entityBorder;
  TitledBorder entityTitledBorder;
  /**
   * Source and target of every value shown; it stays null until setDescriptor is called or a
   * non-null descriptor is passed to the constructor.
   */
  Websphere30EntityEjbDescriptor descriptor;
  JScrollPane globalScrollPane = new JScrollPane();

  public Websphere30EntityEjbComponentPanel() {
    this(null);
  }
  /**
   * A null descriptor leaves the components empty, because jbInit only fills them when one is set;
   * any exception from building the GUI is printed rather than thrown.
   */
  public Websphere30EntityEjbComponentPanel(Websphere30EntityEjbDescriptor descriptor) {
    this.descriptor = descriptor;
    try {
      jbInit();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Although declared below the constructors, this and the later field initializers run before the
   * constructor body, so jbInit finds every component already created.
   */
  JCheckBox reentrant = new JCheckBox();

  /**
   * Presents every field name with a checkbox telling whether it is container managed; column 0 is
   * read-only and column 1 editable.
   */
  static class TableModel extends DefaultTableModel {
    private final Websphere30EntityEjbComponentPanel panel;
    public TableModel(Websphere30EntityEjbComponentPanel panel, Object[] columnNames, int rowCount) {
      super(columnNames, rowCount);
      this.panel = panel;
    }
    public void removeAll() {
      int rowCount = getRowCount();
      // Removes from the last row down so the indices still to be removed stay valid; for three
      // rows it removes 2, 1, then 0.
      for (int ii = rowCount-1; ii >= 0; ii--)
        super.removeRow(ii);
    }
    ArrayList cmpFields;
    ArrayList allCmpFields;
    /**
     * Keeps both lists and rebuilds one row per name in allCmpFields; for example all [a, b, c]
     * with cmp [b] gives rows (a, false), (b, true), (c, false).
     */
    public void setData(ArrayList allCmpFields, ArrayList cmpFields) {
      this.cmpFields = cmpFields;
      this.allCmpFields = allCmpFields;
      removeAll();
      for (int ii = 0; ii < allCmpFields.size(); ii++) {
        Object[] data = new Object[2];
        data[0] = allCmpFields.get(ii);
        data[1] = new Boolean(cmpFields.contains(data[0]));
        super.addRow(data);
      }
    }
    /**
     * Taken from the row 0 value, so the second column reports Boolean and JTable draws it as a
     * checkbox.
     */
    public Class getColumnClass(int columnIndex) {
      return getValueAt(0, columnIndex).getClass();
    }
    public boolean isCellEditable(int row, int column) {
      return column > 0;
    }

    /**
     * Keeps the cmpFields list in step with the checkbox before storing the cell; in the example
     * above, ticking row 2 adds c and unticking row 1 removes b.
     */
    public void setValueAt(Object value, int row, int column) {
      if (((Boolean) value).booleanValue())
        cmpFields.add(allCmpFields.get(row));
      else
        cmpFields.remove(allCmpFields.get(row));
      super.setValueAt(value, row, column);
    }
  }
	TableModel cmpTableModel = new TableModel(this, new String[] {"Field Name", "Container Managed"}, 0);
	JTable cmpTable = new JTable(cmpTableModel);
	JScrollPane cmpScrollPane = new JScrollPane();

  Border cmpBorder;
  TitledBorder cmpTitledBorder;
	JLabel jndiLabel = new JLabel();
	JTextField jndiName = new JTextField();
	JLabel serLabel = new JLabel();
	JTextField serName = new JTextField();


  private void jbInit() throws Exception{
    entityBorder = new EtchedBorder(EtchedBorder.LOWERED,Color.white,new Color(148, 145, 140));
    entityTitledBorder = new TitledBorder(new EtchedBorder(EtchedBorder.LOWERED,Color.white,new Color(148, 145, 140)),"Entity Configuration");
    cmpBorder = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
    cmpTitledBorder = new TitledBorder(cmpBorder,"Container Managed Field setting");

    entityCfgPanel.setBorder(entityTitledBorder);
    // The panel keeps JPanel's default FlowLayout, so the 160-pixel label and field widths let
    // each label share a row with its field inside this 360-pixel width.
    entityCfgPanel.setPreferredSize(new Dimension(360, 250));

		pkLabel.setText("Primary Key:");
		pkLabel.setMinimumSize(new Dimension(160, 18));
		pkLabel.setPreferredSize(new Dimension(160, 18));

		// Disabled because the primary key is only displayed; no handler writes it back.
		pk.setEnabled(false);
		pk.setPreferredSize(new Dimension(160, 22));

    globalScrollPane.setPreferredSize(new Dimension(370, 240));
    this.setPreferredSize(new Dimension(380, 250));

		reentrant.setPreferredSize(new Dimension(324, 26));
		reentrant.setText("Re-entrant");
    reentrant.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        reentrant_actionPerformed(e);
      }
    });

		cmpScrollPane.setBorder(cmpTitledBorder);
		cmpScrollPane.setPreferredSize(new Dimension(325, 120));
		jndiLabel.setPreferredSize(new Dimension(160, 18));
		jndiLabel.setMinimumSize(new Dimension(160, 18));
		jndiLabel.setText("JNDI name:");
		jndiName.addFocusListener(new EntityJndiNameFocusListener(this));
		jndiName.setPreferredSize(new Dimension(160, 22));
		serLabel.setText("Ser name:");
		serLabel.setMinimumSize(new Dimension(160, 18));
		serLabel.setPreferredSize(new Dimension(160, 18));
		serName.setPreferredSize(new Dimension(160, 22));
		serName.addFocusListener(new EntitySerNameFocusListener(this));

    this.add(entityCfgPanel);

		entityCfgPanel.add(serLabel, null);
		entityCfgPanel.add(serName, null);
		entityCfgPanel.add(jndiLabel, null);
		entityCfgPanel.add(jndiName, null);

    entityCfgPanel.add(pkLabel);
		entityCfgPanel.add(pk);
		entityCfgPanel.add(reentrant);

    cmpScrollPane.getViewport().add(cmpTable);
    entityCfgPanel.add(cmpScrollPane);

    // Filling happens last, after every component has been added, since setDescriptorView writes
    // into them.
    if (descriptor != null) {
      setDescriptor(descriptor);
    }
  }

  void setDescriptorView() {
    // Rows are rebuilt from the descriptor's full field-name list, with the checkbox ticked for
    // names in its container-managed list.
    cmpTableModel.setData(descriptor.getCmpFieldNameList(), descriptor.getCmp());
    pk.setText(descriptor.getPrimaryKey());
    reentrant.setSelected(descriptor.getReentrant());
    serName.setText(descriptor.getSerName());
    jndiName.setText(descriptor.getJndiName());
  }

  public void setDescriptor(Websphere30EntityEjbDescriptor descriptor) {
    this.descriptor = descriptor;
    setDescriptorView();
  }

  void reentrant_actionPerformed(ActionEvent e) {
    descriptor.setReentrant(reentrant.isSelected());
  }

  /**
   * A non-empty name is saved to the descriptor; an emptied field gets the descriptor's current
   * name back, so a blank name is never stored here.
   */
  void jndiName_focusLost(FocusEvent e) {
    if (!jndiName.getText().equals("")) {
      descriptor.setJndiName(jndiName.getText());
    } else {
      jndiName.setText(descriptor.getJndiName());
    }
  }

  /**
   * Same rule as the JNDI name: blank input restores the stored ser name instead of saving it.
   */
  void serName_focusLost(FocusEvent e) {
    if (!serName.getText().equals("")) {
      descriptor.setSerName(serName.getText());
    } else {
      serName.setText(descriptor.getSerName());
    }
  }
}
