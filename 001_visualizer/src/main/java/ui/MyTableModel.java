package ui;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/**
 * Fixed eleven-row user table. Row 0 holds sample values that look like headers.
 */
class MyTableModel extends AbstractTableModel {

        final String[] columnNames = {"User Name",
                "User ID",
                "Password",
                "Admin",
                "Description"};
        final Object[][] data = { {"username", "userid", "password", "Y", "description"},
                                {"demo", "demo", "demo", "Y", "1"},
                                {"demo", "demo", "demo", "Y", "2"},
                                {"demo", "demo", "demo", "N", "3"},
                                {"demo", "demo", "demo", "N", "4"},
                                {"demo", "demo", "demo", "Y", "5"},
                                {"demo", "demo", "demo", "Y", "6"},
                                {"demo", "demo", "demo", "N", "7"},
                                {"demo", "demo", "demo", "N", "8"},
                                {"demo", "demo", "demo", "Y", "9"},
                                {"demo", "demo", "demo", "Y", "10"}
                                };

        public int getColumnCount() {
            return columnNames.length;
        }

        public int getRowCount() {
            return data.length;
        }

        public String getColumnName(int col) {
            return columnNames[col];
        }

        public Object getValueAt(int row, int col) {
            return data[row][col];
        }

        /*
         * JTable uses this method to determine the default renderer/
         * editor for each cell.
         */
        public Class getColumnClass(int c) {
            // The column class comes from row 0, so every column reports String. A null in row 0
            // would throw here.
            return getValueAt(0, c).getClass();
        }

        /*
         * Don't need to implement this method unless your table's
         * editable.
         */
        public boolean isCellEditable(int row, int col) {
            //Note that the data/cell address is constant,
            //no matter where the cell appears onscreen.
            if (col < 5) {
                // Columns run 0 to 4, so every cell is read-only in a JTable. setValueAt is
                // reached only by direct calls.
                return false;
            } else {
                return true;
            }
        }

        /*
         * Don't need to implement this method unless your table's
         * data can change.
         */
        public void setValueAt(Object value, int row, int col) {
        
            // The array reference is final but its cells can change. An out-of-range row or column
            // throws ArrayIndexOutOfBoundsException.
            data[row][col] = value;
            // Tells listening tables to repaint just this cell.
            fireTableCellUpdated(row, col);

        }

        /**
         * Installs a one-item combo box as the column's editor. A JTable never opens it while
         * isCellEditable returns false.
         */
        public void setupSportColumn(TableColumn sportColumn) {

            //Set up the editor for the sport cells.
            JComboBox comboBox = new JComboBox();
            comboBox.addItem("Snow..");

            sportColumn.setCellEditor(new DefaultCellEditor(comboBox));

        }

    }
