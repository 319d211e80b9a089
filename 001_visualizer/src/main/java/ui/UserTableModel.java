/*
 * Keeps cells in its own array and overrides the DefaultTableModel accessors, so a JTable reads
 * and writes that array instead of the base class storage. Dimensions, column names and the
 * current-cell cursor are static and shared by every instance, so creating or resizing one
 * instance changes the counts the others report. Cells start as a single space, and the first
 * setValueAt marks data as present, which makes later resizes keep existing cells. Helpers offer
 * 1-based addressing and a format string that sets the column headers.
 */
package ui;

import java.awt.Color;
import java.util.Arrays;

import javax.swing.table.DefaultTableModel;

public class UserTableModel extends DefaultTableModel
{
    public static String[] colName;
    public Object[][] data;
    public static int Row = 0, Col = 0;
    private static int cRow = 0, cCol = 0;
    public boolean readonly = false;
    private boolean bDataExist = false;

	public UserTableModel(int iRow, int iCol)
	{
		Row = iRow;
		Col = iCol;
		data = new Object[Row][Col];
		colName = new String[Col];		
		InitGrid();
		// create some dummy column headers
		for (int i = 0; i < Col; i++) {
			colName[i] = " ";
		}
		this.setColumnIdentifiers(colName);
	}
	
	public void Clear(){
		// Resets to blanks only once a value has been written, because a grid that was never
		// written is still blank.
		if(bDataExist) InitGrid();
	}
	
	
    public void InitGrid(){
		for (int r = 0; r < Row; r++) {
			for (int c = 0; c < Col; c++) {
				data[r][c] = " ";
			}
		}
    }
	
	/**
	 * Stores a 1-based row as the 0-based cursor used by setText and getText; getRow converts
	 * back, so setRow(1) followed by getRow() returns 1.
	 */
	public void setRow(int iRow){
		cRow = iRow - 1;
	}
	
	public int getRow(){
		return cRow + 1;
	}
	
	public void setCol(int iCol){
		cCol = iCol - 1;
	}				

	public static int getCol(){
		return cCol + 1;
	}				
	
	/**
	 * Copies the top-left a-by-b block of TabA into TabB, so both arrays must be at least that
	 * size.
	 */
	public void SwapTable(Object[][] TabA, Object[][] TabB, int a, int b){
		for (int r = 0; r < a; r++) {
			for (int c = 0; c < b; c++) {
				TabB[r][c] = TabA[r][c];
			}
		}
	}

	/**
	 * Once data exists, the old cells are saved, the grid is reallocated and blanked, and the
	 * overlapping rows are copied back. Going from 5 to 3 rows keeps rows 0–2; going from 3 to 5
	 * keeps rows 0–2 and leaves rows 3–4 blank. Before any write it just makes a fresh blank grid.
	 */
	public void setRowCount(int iRow){
		Object[][] TabA;	
		int Row1 = Row;
		Row = iRow;
		if((bDataExist) || (Col <= 0)){
			TabA = new Object[Row1][Col];
			SwapTable(data,TabA, Row1, Col);
			data = new Object[Row][Col];
			InitGrid();
			SwapTable(TabA, data, Math.min(Row1, Row), Col);
		}else{
			data = new Object[Row][Col];
			InitGrid();
		}
	}

	/**
	 * Uses the same save-and-copy-back scheme for columns; Arrays.copyOf truncates the header
	 * names or pads new columns with null. Without written data every header name becomes null.
	 */
	public void setColCount(int iCol){
		Object[][] TabA;	
		int Col1 = Col;
		Col = iCol;
		if((bDataExist) || (Row < 0)){
			TabA = new Object[Row][Col1];
			SwapTable(data,TabA, Row, Col1);
			data = new Object[Row][Col];
			colName = Arrays.copyOf(colName, Col);
			InitGrid();
			SwapTable(TabA, data, Row, Math.min(Col1, Col));
		}else{
			data = new Object[Row][Col];
			colName = new String[Col];		
			InitGrid();
		}
	}
	
	public void setTableSize(int iRow, int iCol){
		Row = iRow;
		Col = iCol;
		data = new Object[Row][Col];
		colName = new String[Col];		
		InitGrid();
	}

	public int getColCount(){
		return Col;
	}

	public int getColumnCount(){
		return Col;
	}

	public int getRowCount(){
		return Row;
	}

	/**
	 * Indices above Row or Col return "" at once. An index equal to the count, a negative index,
	 * or one past a smaller per-instance array throws inside the try and also yields "". Example:
	 * with 3 rows, row 3 passes the first test and is caught as out of bounds.
	 */
	public Object getValueAt(int iRow, int iCol) {
		if(iRow > Row || iCol > Col){
			return "";
		}
		
		try {
			return data[iRow][iCol];
		} catch (ArrayIndexOutOfBoundsException e) {}
		return "";
	}

    // Return the column name
    public String getColumnName(int i) {
        return colName[i];
    }

    // Every column holds strings
    public Class getColumnClass(int col) {
        return String.class;
    }

    // All cells are editable
    public boolean isCellEditable(int row, int col) {
        return true;
    }

    // Set the value.
    public void setValueAt(Object value, int row, int col) {
    	// Writes without bounds checks and sets bDataExist, so later row or column resizes keep
    	// the contents.
    	data[row][col] = value;
		bDataExist = true;
    }

	public String getTextMatrix(int iRow, int iCol){
		return getValueAt(iRow, iCol).toString();
	}
	
	public void setTextMatrix(int iRow, int iCol, String strString){
		setValueAt(strString, iRow, iCol);
	}


    // Set column name
    public void setColumnName(Object value, int col)
    {
    	colName[col] = value.toString();
    }
    
    /**
     * Takes the column first, then the row, both 1-based; a row of -1 addresses the header.
     * Example: setCells(2, 1, x) writes data[0][1].
     */
    public void setCells(int col, int row, Object data) {
		if(row == -1){
			setColumnName(data, col-1);
		} else if (col <= Col && row <= Row) {
			setValueAt(data, row-1, col-1);
		}
    }

	public String getCells(int col, int row) {
		if (row == -1) {
			return getColumnName(col-1);
		} else if (col <= Col && row <= Row) {
			return getValueAt(row-1, col-1).toString();
		}
		return "";
	}
	
	public void setReadOnly(boolean bReadOnly){
		readonly = bReadOnly;
	}	

	public boolean getReadOnly(){
		return readonly;
	}	

	public void setText(Object data){
		setValueAt(data, cRow, cCol);
	}
	
	public String getText(){
		return getValueAt(cRow, cCol).toString();
	}

	/**
	 * Parses a pipe-separated header list: "|^Name|<Id" sets column 0 to "Name" and column 1 to
	 * "Id". One leading pipe is dropped, each segment loses a single leading ^, < or > marker, and
	 * segments fill columns from 0 in order. The markers are discarded, not applied.
	 */
	public void setFormatString(String str){
		int i = 0;
		String strFix;
		strFix = str.trim();
		
		if(strFix.substring(0,1).equals("|")) strFix = strFix.substring(1,strFix.length());
		while(strFix.indexOf("|") >= 0){
			int iPos = strFix.indexOf("|");
			String strDropFirst = strFix.substring(0,iPos);
			strFix = strFix.substring(iPos+1,strFix.length());
			if(strDropFirst.substring(0,1).equals("^") || strDropFirst.substring(0,1).equals("<") || strDropFirst.substring(0,1).equals(">")) 
				strDropFirst = strDropFirst.substring(1,strDropFirst.length());
			setColumnName(strDropFirst, i++);
			
		}
		if(strFix.substring(0,1).equals("^") || strFix.substring(0,1).equals("<") || strFix.substring(0,1).equals(">")) 
			strFix = strFix.substring(1,strFix.length());
		setColumnName(strFix, i);
		
	}
	
	public void setName(String str){
		str = str;
	}

	public void setBackColorBkg(Color color){
		color = color;
	}	
	
	public void setCellBackColor(Color color){
		color = color;
	}
}
