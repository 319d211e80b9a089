/*
 * Table model with two columns, the parameter name and its PropertyField, filled from a
 * PropertyList. Editability of the value column is looked up per row from the field's own flag.
 */
package cobalt.deployment.ui;

import cobalt.deployment.common.PropertyField;
import cobalt.deployment.common.PropertyList;

import javax.swing.table.DefaultTableModel;

public class PropertyListTableModel extends DefaultTableModel {
  PropertyList pList;

  public PropertyListTableModel() {
    super(new Object[] {
          "Parameter", "Value"}, 0);
  }

  public void setData(PropertyList propertyList) {
    // Clearing old rows first makes repeated calls replace the rows rather than append to them.
    removeAll();
    pList = propertyList;
    int i;
    String fieldName;
    PropertyField pField;
    Object obj, obj2 = null;
    for (i = 0; i < pList.size(); i++) {
      fieldName = pList.getFieldName(i);
      pField = pList.getPropertyField(fieldName);
      // Names with no field or with a hidden field get no row, so row numbers need not match list
      // indices.
      if (pField != null && pField.getVisible()) {
        addRow(new Object[] {
            fieldName, pField});
      }
    }
  }

  public boolean isCellEditable(int row, int column) {
    // Column 0 is never editable; for the value column, the name in column 0 is looked up again in
    // the list.
    return column > 0 ?
            pList.getPropertyField( (String) getValueAt(row, 0)).getEditable() :
            false;
  }

  public void removeAll() {
    // Removing from the last row down keeps the remaining indices valid while rows shift.
    for (int i = getRowCount() - 1; i >= 0; i--) {
      super.removeRow(i);
    }
  }
}
