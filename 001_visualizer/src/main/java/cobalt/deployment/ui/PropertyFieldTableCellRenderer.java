/*
 * Draws PropertyField cells with the same per-type components the editor uses: a check box, a
 * directory picker or a borderless text field. Any other value goes to the default renderer. A new
 * component is built for every paint, so nothing drawn for one cell carries over to the next; the
 * fields only hold the last one built.
 */
package cobalt.deployment.ui;

import cobalt.deployment.common.PropertyField;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;

public class PropertyFieldTableCellRenderer
    extends DefaultTableCellRenderer {
  JCheckBox cCheckBox;
  FilePropertyValue cFilePropertyValue;
  PropertyField cPropertyField;
  JTextField cTextField;
  String cType;

  public Component getTableCellRendererComponent(JTable table, Object value,
      boolean isSelected, boolean hasFocus, int row, int column) {

    if (value instanceof PropertyField) {
      cPropertyField = (PropertyField) value;
      cType = ( (PropertyField) value).getType();
      if (cType.equals("boolean")) {
        cCheckBox = new JCheckBox();
        cCheckBox.setSelected(cPropertyField.getBooleanValue());

        return cCheckBox;
      } else if (cType.equals("directory")) {
        cFilePropertyValue = new FilePropertyValue();
        cFilePropertyValue.setDirectory();
        cFilePropertyValue.setText(cPropertyField.getValue());
        // Fills the width of the "Value" column and the height of this row, so the picker covers
        // the whole cell.
        cFilePropertyValue.setPreferredSize(new Dimension(table.getColumn("Value").getWidth(),
            table.getRowHeight(row)));

        return cFilePropertyValue;
      } else {
        cTextField = new JTextField(cPropertyField.getValue());
        cTextField.setBorder(null);
        return cTextField;
      }
    } else {
      // Values that are not PropertyFields get the default label look, with selection and focus
      // colouring.
      return super.getTableCellRendererComponent(table, value, isSelected,
                                                 hasFocus, row, column);
    }
  }
}
