/*
 * Edits a set of EnvEntry objects in a four-column table (name, type, value, description) with Add
 * and Del buttons below it. The nested TableModel keeps a list of entries in row order, so edits,
 * additions and removals made in the table go into those entry objects and into the set given to
 * setDescriptor. The Type column edits through a combo box of EnvEntry.getAvailableTypes() and
 * displays through a Renderer that shows CommonUtil.getClassName of the stored type string. Rows
 * can only be added or removed after setDescriptor has supplied a set, because the model's data
 * set is null before then.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.EnvEntry;
import cobalt.deployment.util.CommonUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/** 
 * Panel for environment entry configuration
 * 
 */
public class EnvEntryPanel extends JPanel {

  JScrollPane roleScrollPane = new JScrollPane();
  GridBagLayout secLayout = new GridBagLayout();
  JButton roleRemoveBtn = new JButton();
  JButton roleAddBtn = new JButton();
  /**
   * The "Type" header also serves as the column identifier that jbInit passes to getColumn, so
   * renaming it here breaks that lookup.
   */
  TableModel secTableModel = new TableModel(this, 
      new String[]{"Name","Type","value","description"}, 0);
  DefaultCellEditor cbEditor = new DefaultCellEditor(new JComboBox(EnvEntry.getAvailableTypes()));
  JTable roleTable = new JTable(secTableModel);
  Border border1;
  TitledBorder titledBorder1;
  Renderer renderer = new Renderer(this);
  
  /**
   * Mirrors a set of EnvEntry objects. Rows find their entry by row index, and row
   * edits are written straight into the set passed to setData, not into a copy.
   */
  static class TableModel extends DefaultTableModel {
    /**
     * Set supplied by setData; addRow and removeRow change it directly, so the caller sees every
     * row added or deleted in the table.
     */
    Set data;
    /**
     * Parallel to the table rows: element i is the EnvEntry shown in row i, and it must stay in
     * step with every add and remove.
     */
    private final List entries = new ArrayList();
    private final EnvEntryPanel entryPanel;
    public TableModel(EnvEntryPanel entryPanel, Object[] name, int rows) {
      super(name, rows);
      this.entryPanel = entryPanel;
    }
    
    /**
     * Replaces the shown data. Row i is filled from element i of data.toArray(), so row order
     * follows the set's iteration order; for example, a three-entry set gives rows 0 to 2 and
     * three list entries.
     */
    public void setData(Set data) {
      int leng = getRowCount();
      // super.removeRow is used so the old rows leave the table without the override deleting
      // entries from the previous set.
      for (int i = leng - 1; i >= 0; i--)
        super.removeRow(i);
      this.data = data;
      entries.clear();
      Object objs[] = data.toArray();
      for (int i = 0; i < objs.length; i++) {
        entries.add(objs[i]);
        // super.addRow avoids the override, which would build a new EnvEntry and add a duplicate
        // to the set.
        super.addRow(((EnvEntry)objs[i]).toArray());
      }
    }
    
    /**
     * Columns 0 to 2 map to name, type and value; any other column index updates the description.
     * Every value is cast to String.
     */
    public void setValueAt(Object value, int row, int column) {
      // The entry is looked up by the row index before super.setValueAt stores the new value.
      EnvEntry eentry = (EnvEntry) entries.get(row);
      switch(column) {
        case 0:
          eentry.setName((String) value);
          break;
        case 1:
          eentry.setType((String) value);
          break;
        case 2:
          eentry.setValue((String) value);
          break;
        default:
          eentry.setDescription((String) value);
          break;
      }
      super.setValueAt(value, row, column);
    }

    public void removeRow(int position) {
      // The entry is taken before the row is removed; after super.removeRow that index holds another
      // row.
      data.remove(entries.remove(position));
      super.removeRow(position);
    }
    
    /**
     * Builds a fresh EnvEntry from the first four elements of obj, which must be Strings, and
     * registers it in both the set and the list before the table row appears.
     */
    public void addRow(Object[] obj) {
      EnvEntry user = new EnvEntry();
      user.setName((String) obj[0]);
      user.setType((String) obj[1]);
      user.setValue((String) obj[2]);
      user.setDescription((String) obj[3]);
      data.add(user);
      entries.add(user);
      super.addRow(obj);
    }
  }

  public EnvEntryPanel() {
    this(null);
  }

  /**
   * With a null set the table starts empty and no set is attached. Any exception thrown while
   * building the panel is printed, and the constructor still returns.
   */
  public EnvEntryPanel(Set set) {
    try {
      jbInit(set);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  public static class Renderer extends DefaultTableCellRenderer
  {
    private final EnvEntryPanel entryPanel;

    public Renderer(EnvEntryPanel entryPanel) {
      this.entryPanel = entryPanel;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean
            isSelected, boolean hasFocus, int row, int column)
    {
      // The super call applies selection and focus colours; only the text is then replaced. The
      // value must be a String holding the type name.
      super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      setText(CommonUtil.getClassName((String)value));
      return this;
    }
  }
  private void jbInit(Set set) throws Exception {
    border1 = new EtchedBorder(EtchedBorder.RAISED,Color.white,new Color(148, 145, 140));
    titledBorder1 = new TitledBorder(new EtchedBorder(EtchedBorder.RAISED,
            Color.white,new Color(148, 145, 140)),"Environment Property");
    roleScrollPane.setPreferredSize(new Dimension(340, 100));
    roleScrollPane.setMinimumSize(new Dimension(340, 100));
    this.setLayout(secLayout);
    // Only the Type column gets the combo editor and class-name renderer; the other three columns
    // use the table's defaults.
    TableColumn column = roleTable.getColumn("Type");
    column.setCellEditor(cbEditor);
    column.setCellRenderer(renderer);
    roleRemoveBtn.setText("Del");
    roleRemoveBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        roleRemoveBtn_actionPerformed(e);
      }
    });
    roleRemoveBtn.setMaximumSize(new Dimension(37, 29));
    roleRemoveBtn.setMinimumSize(new Dimension(37, 29));
    roleRemoveBtn.setPreferredSize(new Dimension(37, 29));
    roleRemoveBtn.setMargin(new Insets(2, 5, 2, 5));
    roleAddBtn.setMargin(new Insets(2, 5, 2, 5));
    roleAddBtn.setText("Add");
    roleAddBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        roleAddBtn_actionPerformed(e);
      }
    });
    GridBagConstraints containerConstraints = new GridBagConstraints();
    containerConstraints.anchor = GridBagConstraints.NORTHWEST;
    this.setBorder(titledBorder1);
    this.setMinimumSize(new Dimension(350, 140));
    this.setPreferredSize(new Dimension(350, 140));
    // A gridwidth of 2 lets the scroll pane span both button columns of row 0. On row 1, Add falls
    // into column 0 and Del is placed explicitly at column 1.
    containerConstraints.gridwidth = 2;
    secLayout.setConstraints(roleScrollPane, containerConstraints);
    this.add(roleScrollPane);
    Insets margins = new Insets(0, 5, 5, 0);
    containerConstraints.gridwidth = 1;
    containerConstraints.gridy = 1;
    containerConstraints.insets = margins;
    secLayout.setConstraints(roleAddBtn, containerConstraints);
    this.add(roleAddBtn);
    containerConstraints.gridx = 1;
    secLayout.setConstraints(roleRemoveBtn, containerConstraints);
    this.add(roleRemoveBtn);
    roleScrollPane.getViewport().add(roleTable, null);
    if (set != null) this.setDescriptor(set);
  }
  
  void roleAddBtn_actionPerformed(ActionEvent e) {
    // Defaults for a new row: name "env1", type "String", and an empty value and description, all
    // passed through TableModel.addRow.
    Object objs[] = {"env1", "String", "", ""};
    secTableModel.addRow(objs);
  }
  
  void roleRemoveBtn_actionPerformed(ActionEvent e) {
    // getSelectedRow gives -1 when nothing is selected, and gives the lowest selected index when
    // several rows are selected, so Del removes one row per click.
    int ind = roleTable.getSelectedRow();
    if (ind > -1) secTableModel.removeRow(ind);
  }
  
  void setDescriptorView() {
  }
  public void setDescriptor(Set set) {
    secTableModel.setData(set);
    this.setDescriptorView();
  }
}
