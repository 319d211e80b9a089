/*
 * Edits PropertyField table cells with a component chosen by the field's type: a check box for
 * "boolean", a directory picker for "directory", and a borderless text field otherwise. Each edit
 * builds a fresh component and records its kind in state. When editing stops, getCellEditorValue
 * writes the component's content back into the same PropertyField and returns it, so the model
 * keeps the same object.
 */
package cobalt.deployment.ui;

import cobalt.deployment.common.PropertyField;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.AbstractCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class PropertyFieldCellEditor
    extends AbstractCellEditor implements TableCellEditor {
  JCheckBox cCheckBox;
  FilePropertyValue cFilePropertyValue;
  PropertyField cPropertyField;
  JTextField cTextField;
  String cType;
  /**
   * Which of the three components is live; it is set on every path through
   * getTableCellEditorComponent and read by getCellEditorValue.
   */
  int state;

  final static int string_state = 0;
  final static int boolean_state = 1;
  final static int directory_state = 2;


  public Object getCellEditorValue() {
    switch (state) {
      case boolean_state:
        // The check box is stored as the text "true" or "false".
        cPropertyField.setValue(String.valueOf(cCheckBox.isSelected()));
        break;
      case directory_state:
        cPropertyField.setValue(cFilePropertyValue.getText());
        break;
      case string_state:
      default:
        cPropertyField.setValue(cTextField.getText());
        break;
    }
    return cPropertyField;
  }

  public Component getTableCellEditorComponent(JTable table, Object value,
                                               boolean isSelected, int row, int column) {
    if (value instanceof PropertyField) {
      cPropertyField = (PropertyField) value;
      cType = ( (PropertyField) value).getType();
      if (cType.equals("boolean")) {
        cCheckBox = new JCheckBox();
        cCheckBox.setSelected(cPropertyField.getBooleanValue());
        state = boolean_state;

        return cCheckBox;
      } else if (cType.equals("directory")) {
        cFilePropertyValue = new FilePropertyValue();
        cFilePropertyValue.setDirectory();
        cFilePropertyValue.setText(cPropertyField.getValue());
        // Sized to the column whose identifier is "Value" and to this row's height, matching the
        // column PropertyListTableModel declares.
        cFilePropertyValue.setPreferredSize(new Dimension(table.getColumn("Value").getWidth(),
            table.getRowHeight(row)));
        state = directory_state;

        return cFilePropertyValue;
      } else {
        cTextField = new JTextField(cPropertyField.getValue());
      }
    } else {
      // A non-PropertyField value is edited as plain text; it must be a String, or the cast
      // throws.
      cTextField = new JTextField( (String) value);
    }
    state = string_state;
    cTextField.setBorder(null);
    return cTextField;
  }
}
