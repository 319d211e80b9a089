/*
 * Keeps a table's cells in its own two-dimensional array instead of DefaultTableModel's row
 * vectors, and answers JTable's size, value, header and class queries from that array. Row, Col
 * and colName are static, so every instance shares one size and one header array, and creating or
 * resizing any TableModel changes what all of them report. Cells start as " ". Resizing either
 * rebuilds the grid blank or copies the surviving cells across. A separate cursor and cell API
 * lets callers address cells counting from 1.
 */
package ui;

import java.awt.Color;

import java.util.Arrays;

import javax.swing.table.DefaultTableModel;

public class TableModel extends DefaultTableModel {
    public static String colName[];
    public  Object data[][];
    public static int Row = 0;
    public static int Col = 0;
    /**
     * A zero-based cursor cell, also static. setRow and setCol take one-based numbers, so
     * setRow(1) stores 0.
     */
    private static int cRow = 0;
    private static int cCol = 0;
    public boolean readonly = false;
    /**
     * Becomes true on the first setValueAt and is never reset, so from then on Clear and the
     * resize methods treat the grid as holding data.
     */
    private boolean bDataExist = false;

    public TableModel(int numRows, int numColumns) {
      Row = numRows;
      Col = numColumns;
      data = new Object[Row][Col];
      colName = new String[Col];

      InitGrid();

      for (int i = 0; i < Col; i++)
        colName[i] = " ";

      setColumnIdentifiers(colName);
    }
    
    public void Clear(){
      if (bDataExist) InitGrid();  
    }

    public void InitGrid(){
      for (int i=0; i < Row; i++){
        for (int j=0; j < Col; j++){
	   data[i][j] = " ";
        }
      }
    }

    public void setRow(int row){
      cRow = row-1;
    }
    
    public int getRow(){
      return (cRow+1);
    }

    public void setCol(int col){
      cCol = col-1;
    }
    
    public static int getCol(){
      return (cCol+1);
    }

    public void SwapTable(Object[][] from, Object[][] to, int row, int col){
      for (int i=0; i<row; i++){
        for (int j=0; j<col; j++){
	to[i][j] = from[i][j];
        }
      }
    }
    
    /**
     * Once data has been stored, rows are copied to a buffer, the array is rebuilt blank, and
     * min(old, new) rows are copied back. For example, going from 15 to 10 rows keeps rows 0 to 9,
     * and going from 10 to 15 keeps all ten and adds five blank rows. No event is fired.
     */
    public void setRowCount(int i){
      int savedRow = Row;
      Row = i;
      if (!bDataExist && Col>0){
	data = new Object[Row][Col];
	InitGrid();
      }else{
        Object[][] buffer = new Object[savedRow][Col];

        SwapTable(data, buffer, savedRow, Col);
	data = new Object[Row][Col];
	InitGrid();
	SwapTable(buffer, data, Math.min(savedRow, Row), Col);
      }
    }
    
    public void setColCount(int i){
      int savedCol = Col;
      Col = i;
      if (!bDataExist && Row >= 0){
	data = new Object[Row][Col];
	colName =  new String [Col];
	InitGrid();
      }else{
        Object[][] buffer = new Object[Row][savedCol];

        SwapTable(data, buffer, Row, savedCol);
	data = new Object[Row][Col];
	// Arrays.copyOf pads new header slots with null, or drops names past the new count.
	colName = Arrays.copyOf(colName, Col);
	InitGrid();
	SwapTable(buffer, data, Row, Math.min(savedCol, Col));
      }
    }
    
    /**
     * Replaces the grid and the header array outright: every cell becomes " " and every column
     * name becomes null, so names must be set again afterwards.
     */
    public void setTableSize(int row, int col){
      Row = row;
      Col = col;
      data = new Object[Row][Col];
      colName =  new String [Col];
      InitGrid();
    }

    public int getColCount(){
      return Col;
    }

    public int getColumnCount() {
        return Col;
    }

    public int getRowCount() {
        return Row;
    }

    public Object getValueAt(int row, int col) {
      try {
      // The check lets row == Row and col == Col through; those indices and negative ones fail
      // inside the array access and are answered with "". For example, with 15 rows,
      // getValueAt(15, 0) returns "".
      return (row<=Row && col <=Col? data[row][col] : "") ;
      } catch(ArrayIndexOutOfBoundsException e) {
        return "";
      }
    }
    
    public String getColumnName(int column) {
        return colName[column];
    }

    static Class classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception) {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    static Class stringClass;

    public Class getColumnClass(int column) {
        // Every column reports String, cached in the static field after the first lookup, so
        // JTable uses its string renderer and editor for all cells.
        return stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"));
    }

    public boolean isCellEditable(int row, int col) {
        return true;
    }

    public void setValueAt(Object aValue, int row, int col) {
      // There is no bounds check and no event; callers fire the change themselves, as
      // SystemPreperation does with fireTableDataChanged.
      data[row][col] = aValue;
      bDataExist = true ; 
    }
    
    public String getTextMatrix(int row, int col){
       return getValueAt(row, col).toString();
    }

    public void setTextMatrix(int row, int col, String value){
       setValueAt(value, row, col);
    }

    public void setColumnName(Object aValue, int col) {
        colName[col] = aValue.toString();
    }

    /**
     * Takes a one-based column and row; row -1 writes that column's header instead. Positions past
     * Col or Row are ignored.
     */
    public void setCells(int col, int row, Object value){
        if (row==-1)
          setColumnName(value, col-1);
        else if (col <= Col && row <= Row)
          setValueAt(value, row-1, col-1);
    }

    public String getCells(int col, int row){
        if (row==-1)
          return getColumnName(col-1);
        else if (col <= Col && row <= Row){
	  return getValueAt(row-1, col-1).toString();
        }
	return "";
    }

    public void setReadOnly(boolean b){
      readonly = b;
    }
 
    public boolean getReadOnly(){
      return readonly ;
    }

    public void setText(Object formattedValue){
       setValueAt(formattedValue, cRow, cCol);
    }

    public String getText(){
       return getValueAt(cRow, cCol).toString();
    }

    // Parses a "|"-separated header string; a leading ^, < or > alignment mark is dropped.
    public void setFormatString(String textCol){
        int i = 0 ;
        int temp = 0 ;
	String strFix = textCol.trim();

	if (strFix.substring(0, 1).equals("|"))
	  strFix =  strFix.substring(1, strFix.length());

	// For example, "|^Code|<Name|>Path" becomes "^Code|<Name|>Path". This loop then names columns
	// 0 and 1 "Code" and "Name", and the code after it names column 2 "Path". Every segment,
	// including the last, must be non-empty, or substring(0, 1) throws.
	while (strFix.indexOf("|") >= 0){
	  temp = strFix.indexOf("|");
	  String s = strFix.substring(0, temp);
	  strFix = strFix.substring(temp+1, strFix.length());
	  if (s.substring(0, 1).equals("^") ||
              s.substring(0, 1).equals("<") ||
              s.substring(0, 1).equals(">") )
	     s = s.substring(1, s.length());
	  setColumnName(s, i++);
	}

	String s2 = strFix;

	if (s2.substring(0, 1).equals("^")||
	    s2.substring(0, 1).equals("<")||
	    s2.substring(0, 1).equals(">"))
          s2 = s2.substring(1, s2.length());

	setColumnName(s2, i);
    }

    public void setName(String name){
       String s = name;
    }

    public void setBackColorBkg(Color clr){
    }

    public void setCellBackColor(Color clr){
    }
}
