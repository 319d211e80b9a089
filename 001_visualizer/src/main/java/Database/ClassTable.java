/*
 * Keeps a grid of cells and column names behind a Swing table model, replacing the model's own
 * storage. Cells start as a single space. The first setValueAt marks the grid as holding data, and
 * from then on Clear blanks it and resizing keeps the overlapping cells. A 1-based cell cursor
 * serves setText and getText. setFormatString fills the column names from one pipe-separated
 * header string.
 */
package Database;

import java.awt.Color;

import java.util.Arrays;

import javax.swing.table.DefaultTableModel;

/**
 * Table model backed by a plain Object grid. Row, Col, colName and the cell cursor belong to each
 * table, so creating a table leaves the others their shape.
 */
public class ClassTable extends DefaultTableModel{
	/**
	 * Column headers read by getColumnName; entries stay null wherever a resize adds columns or
	 * setTableSize reallocates them.
	 */
	public String[] colName;
	public Object[][] data;
	public int Row = 0;
	public int Col = 0;

	private int cRow = 0;
	private int cCol = 0;
	public boolean readonly = false;

	/**
	 * Set by the first setValueAt and never cleared, so from then on Clear blanks the grid and
	 * resizes keep existing cells.
	 */
	private boolean bDataExist = false;

	public ClassTable(int m, int n){
		Row = m;
		Col = n;
		// Row and Col must always equal the dimensions of data, because each loop here bounds
		// itself by those fields rather than the array lengths.
		data = new Object[Row][Col];
		colName = new String[Col];

		InitGrid();
		for (int i = 0; i<Col; i++) colName[i] = " ";
		setColumnIdentifiers(colName);
	}

	public void Clear(){
		// Before any value has been written the grid still holds only the initial spaces, so
		// nothing is redone.
		if(bDataExist) InitGrid();
	}

	public void InitGrid(){
		for (int r = 0; r<Row; r++)
		for (int c = 0; c<Col; c++){
			data[r][c] = " ";
		}
	}

	/**
	 * The cursor is 1-based outside and 0-based inside: setRow(3) stores 2, and getRow then
	 * returns 3.
	 */
	public void setRow(int r){	cRow = r-1; }
	public int getRow(){ return cRow+1; }
	public void setCol(int c){ cCol = c-1; }
	public int getCol(){ return cCol+1; }

	/**
	 * Copies the top-left block of _row by _col cells, so both arrays must be at least that large
	 * in each dimension.
	 */
	public void SwapTable(Object[][] oldTable, Object[][] newTable, int _row, int _col){
		for (int i = 0; i<_row; i++){
			for (int j = 0; j<_col; j++){
				newTable[i][j] = oldTable[i][j];
			}
		}
	}

	/**
	 * Only the row count changes; Col and colName are left as they are.
	 */
	public void setRowCount(int _row){
		int _oldrow = Row;
		Row = _row;
		// Copies the cells out, allocates a blank grid, then copies back min(old, new) rows. Going
		// from 5 rows to 3 keeps rows 0 to 2, and going from 3 to 5 leaves rows 3 and 4 as spaces.
		if(bDataExist || Col <= 0){
			Object[][] newTable = new Object[_oldrow][Col];
			SwapTable(data, newTable, _oldrow, Col);

			data = new Object[Row][Col];
			InitGrid();

			SwapTable(newTable, data, Math.min(_oldrow, Row), Col);
		}else{
			data = new Object[Row][Col];
			InitGrid();
		}
	}
	public void setColCount(int _col){
		int _oldcol = Col;
		Col = _col;
		if(bDataExist || Row < 0){
			Object[][] newTable = new Object[Row][_oldcol];
			SwapTable(data, newTable, Row, _oldcol);
			data = new Object[Row][Col];
			// Arrays.copyOf keeps the existing names and pads new columns with null.
			colName = Arrays.copyOf(colName, Col);
			InitGrid();
			SwapTable(newTable, data, Row, Math.min(_oldcol, Col));
		}else{
			data = new Object[Row][Col];
			colName = new String[Col];
			InitGrid();
		}
	}

	/**
	 * Replaces cells and names outright without copying anything, so every cell becomes a space
	 * and every column name null.
	 */
	public void setTableSize(int row, int col){
		Row = row;
		Col = col;

		data = new Object[row][col];
		colName = new String[col];

		InitGrid();
	}

	public int getColCount(){ return Col; }

	public int getColumnCount(){return Col;}
	public int getRowCount() {return Row;}
	public Object getValueAt(int r, int c){
		try{
			if (r <= Row && c <= Col){
				return data[r][c];
			}else
				return "";
		}catch (ArrayIndexOutOfBoundsException ae) {return "";}
	}
	public String getColumnName(int c) { return colName[c];}
	static Class stringClass;
	/**
	 * Every column reports String, looked up once and cached in the static field.
	 */
	public Class getColumnClass(int c){
	    return (stringClass != null) ? stringClass :
	    (stringClass = classForName("java.lang.String"));
	}
	public boolean isCellEditable(int r, int c){
		return !readonly;
	}
	public void setValueAt(Object amt, int r, int c) {
		data[r][c] = amt;
		bDataExist = true;
	}

	public String getTextMatrix(int _nRow, int _nCol){
		return getValueAt(_nRow, _nCol).toString();
	}

	public void setTextMatrix(int _nRow, int _nCol, String _str){
		setValueAt(_str, _nRow, _nCol);
	}

	public void setColumnName(Object amt, int _ncol){
		colName[_ncol] = amt.toString();
	}

	/**
	 * Column comes first, then row, both 1-based: setCells(2, 1, x) writes data[0][1], and a row
	 * of -1 sets column 2's header instead.
	 */
	public void setCells(int nCol, int nRow, Object _obj){
		if(nRow == -1){
			setColumnName(_obj, nCol -1);
		}else{
			if(nCol <= Col && nRow <= Row)
				setValueAt(_obj, nRow -1, nCol -1);
		}
	}

	public String getCells(int nCol, int nRow){
		if(nRow == -1){
			return getColumnName(nCol -1);
		}else {
			if(nCol <= Col && nRow <= Row)
				return getValueAt(nRow -1, nCol -1).toString();
			else
				return "";
		}
	}

	public void setReadOnly(boolean _bvalue) { readonly = _bvalue; }
	public boolean getReadOnly() { return readonly; }

//.. Methods for TextBox ..
	public void setText(Object _str){
		setValueAt(_str, cRow, cCol);
	}

	public String getText(){
		return getValueAt(cRow, cCol).toString();
	}

	/**
	 * Splits on '|' after trimming and dropping one leading '|', strips one leading ^, < or > from
	 * each piece, and names columns from 0 in order. "|^Name|<Type|>Size" gives Name, Type and
	 * Size. Each piece needs at least one character because its first character is read.
	 */
	public void setFormatString(String instr){
		int ind, pos = 0;
		String istr = instr.trim();
		if(istr.substring(0, 1).equals("|")) istr = istr.substring(1, istr.length());
		while(istr.indexOf("|") >= 0){
			String ostr;
			ind = istr.indexOf("|");
			ostr = istr.substring(0, ind);
			istr = istr.substring(ind+1, istr.length());
			if(ostr.substring(0, 1).equals("^") ||
			   ostr.substring(0, 1).equals("<") ||
			   ostr.substring(0, 1).equals(">") )
				ostr = ostr.substring(1, ostr.length());
			setColumnName(ostr, pos++);
		}

		ind = pos;
		String ostr = istr;
		if(ostr.substring(0, 1).equals("^") ||
		   ostr.substring(0, 1).equals("<") ||
		   ostr.substring(0, 1).equals(">") )
			ostr = ostr.substring(1, ostr.length());
		setColumnName(ostr, ind);
	}

	public void setName(String str){
	}

	public void setBackColorBkg(Color _color){
	}

	public void setCellBackColor(Color _color){
	}

	/**
	 * Turns the checked ClassNotFoundException into an Error so getColumnClass needs no throws
	 * clause.
	 */
	static Class classForName(String className){
		try{
			return Class.forName(className);
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
	  	}
	}
}
