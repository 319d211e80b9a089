/*
 * Serves a Swing table in which every column reports String. Cells are reached 0-based through the
 * TableModel methods, and 1-based through setCells, getCells and the current cell that setRow and
 * setCol select for setText and getText. The constructor fills every cell and heading with a
 * single space and passes the headings to the parent model. The resize methods either rebuild the
 * grid blank or carry old cells over, depending on bDataExist. Cell reads outside the grid return
 * empty strings, while writes index data directly.
 */
package Database;

import java.awt.Color;

import javax.swing.table.DefaultTableModel;

/**
 * Table model that holds its own cell grid. The sizes, headings and current cell belong to each
 * instance, so resizing one instance leaves the others as they were.
 */
public class ServletTable extends DefaultTableModel {

	public String[] colName;
	public Object data[][];
	public int Row = 0;
	public int Col = 0;
	private int cRow = 0;
	private int cCol = 0;
	public boolean readonly = false;
	/**
	 * Set by the first setValueAt and never reset in this class. It gates Clear and chooses which
	 * path the resize methods take.
	 */
	private boolean bDataExist = false;

	public ServletTable(int r, int c) {
		Row = r;
		Col = c;

		data = new Object[Row][Col];
		colName = new String[Col];

		InitGrid();
		for (int i = 0; i < Col; i++)
			colName[i] = " ";

		// Gives the parent model the same blank headings. getColumnName still reads colName.
		this.setColumnIdentifiers(colName);
	}


	public void Clear() {
		if (bDataExist) {
			InitGrid();
		}
	}

	public void InitGrid() {
		for (int i = 0; i < Row; i++) {
			for (int j = 0; j < Col; j++) {
				data[i][j] = " ";
			}
		}

	}

	/**
	 * The current cell is kept 0-based: setRow(3) stores 2, and getRow returns 3.
	 */
	public void setRow(int r) {
		cRow = r - 1;
	}

	public int getRow() {
		return cRow + 1;
	}

	public void setCol(int c) {
		cCol = c - 1;
	}

	public int getCol() {
		return cCol + 1;
	}



	/**
	 * Copies the top-left nRow by nCol block of s into t. Both arrays must have at least that many
	 * rows and columns.
	 */
	public void SwapTable(Object s[][], Object t[][], int nRow, int nCol) {
		for (int i = 0; i < nRow; i++)
			for (int j = 0; j < nCol; j++) {
				t[i][j] = s[i][j];
			}

	}
	public void setRowCount(int newRow) {
		int nOldRow = Row;
		Row = newRow;
		if (bDataExist == false && Col > 0) {
			data = new Object[Row][Col];
			InitGrid();
		} else {
			// After a write, rows below min(old, new) survive. For example, 2 rows grown to 4 keep
			// rows 0 and 1 and gain two rows of single spaces.
			Object mtx[][] = new Object[nOldRow][Col];

			SwapTable(data, mtx, nOldRow, Col);

			data = new Object[Row][Col];
			InitGrid();

			SwapTable(mtx, data, Math.min(nOldRow, Row), Col);
		}
	}

	public void setColCount(int newCol) {
		int nOldCol = Col;
		Col = newCol;
		// Before any write, this branch runs and resets colName to nulls, so headings set earlier
		// are lost.
		if (bDataExist == false && Row >= 0 ) {
			data = new Object[Row][Col];
			colName = new String[Col];
			InitGrid();

		} else {
			Object mtx[][] = new Object[Row][nOldCol];

			SwapTable(data, mtx, Row, nOldCol);

			data = new Object[Row][Col];
			InitGrid();

			SwapTable(mtx, data, Row, Math.min(nOldCol, Col));

			// Surviving headings are kept, and each added column gets a single space, like the
			// constructor's headings.
			String[] oldName = colName;
			colName = new String[Col];
			for (int i = 0; i < Col; i++)
				colName[i] = i < oldName.length ? oldName[i] : " ";
		}

	}
	/**
	 * Drops every cell and heading regardless of bDataExist. The headings become null.
	 */
	public void setTableSize(int r, int c) {
		Row = r;
		Col = c;

		data = new Object[Row][Col];
		colName = new String[Col];

		InitGrid();
	}

	public int getColCount() {
		return Col;
	}

	public int getColumnCount() {
		return Col;
	}

	public int getRowCount() {
		return Row;
	}

	public Object getValueAt(int nRow, int nCol) {
		try {
			// The check lets nRow == Row and nCol == Col through. Those indexes, like negative
			// ones, are caught below, so any read outside the grid returns an empty string.
			if (nRow <= Row && nCol <= Col) {
				return data[nRow][nCol];
			} else {
				return "";
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			return "";
		}

	}

	public String getColumnName(int column) {
		return colName[column];
	}

	static Class stringClass;

	public Class getColumnClass(int column) {
		// String is loaded once into a static field shared by all instances.
		return (stringClass == null ? ( stringClass = loadClass("java.lang.String")) : stringClass);
	}

	static Class loadClass(String className) {
	    try {
	      return Class.forName(className);
	    } catch (ClassNotFoundException e) {
	      throw new NoClassDefFoundError(e.getMessage());
	    }
	}

	public boolean isCellEditable(int nRow, int nCol) {
		return !readonly;
	}

	public void setValueAt(Object value, int nRow, int nCol) {
		data[nRow][nCol] = value;
		bDataExist = true;

	}

	public String getTextMatrix(int nRow, int nCol) {
		return getValueAt(nRow, nCol).toString();
	}

	public void setTextMatrix(int nRow, int nCol, String data) {
		setValueAt(data, nRow, nCol);
	}

	public void setColumnName(Object value, int column) {
		colName[column] = value.toString();

	}


	/**
	 * Column and row are 1-based, and row -1 targets column nCol's heading. setCells(2, 3, v)
	 * writes data[2][1]. Only nCol <= Col and nRow <= Row are written.
	 */
	public void setCells(int nCol, int nRow, Object value) {
		if (nRow == -1) {
			setColumnName(value, nCol - 1);

		} else {
			if (nCol <= Col && nRow <= Row) {
				setValueAt(value, nRow - 1, nCol - 1);
			}
		}
	}

	/**
	 * Read side of setCells: getCells(1, 2) returns data[1][0] as text, and row -1 returns the
	 * heading of column nCol.
	 */
	public String getCells(int nCol, int nRow) {
		if (nRow == -1) {
			return getColumnName(nCol - 1);

		} else {
			if (nCol <= Col && nRow <= Row) {
				return getValueAt(nRow - 1, nCol - 1).toString();
			} else {
				return "";
			}
		}
	}

	public void setReadOnly(boolean bReadOnly) {
		readonly = bReadOnly;
	}

	public boolean getReadOnly() {
		return readonly;
	}

	public void setText(Object value) {
		setValueAt(value, cRow, cCol);
	}

	public String getText() {
		return getValueAt(cRow, cCol).toString();
	}

	/**
	 * Splits the string on bars into headings for columns 0, 1 and so on, stripping one leading ^,
	 * < or > from each segment. For example, "<A|B" gives A and B. The string and each segment
	 * must be non-empty, and there can be at most Col segments.
	 */
	public void setFormatString(String sFormat) {
		String mystr = sFormat.trim();
		int myBar = 0;
		int nColumn = 0;
		String myN = "";
		String myAlign = "";

		if (mystr.substring(0, 1).equals("|")) {
			mystr = mystr.substring(1, mystr.length());
		}
		// ^ =center, < =left, > =right;

		while (mystr.indexOf("|") >= 0) {
			myBar = mystr.indexOf("|");
			myN = mystr.substring(0, myBar);
			mystr = mystr.substring(myBar + 1, mystr.length());

			myAlign = myN.substring(0, 1);
			if (myAlign.equals("^") || myAlign.equals("<")
				|| myAlign.equals(">")) {
				myN = myN.substring(1, myN.length());
			}

			setColumnName(myN, nColumn++);

		}

		myN = mystr;
		myAlign = myN.substring(0, 1);
		if (myAlign.equals("^") || myAlign.equals("<")
			|| myAlign.equals(">")) {
			myN = myN.substring(1, myN.length());
		}

		setColumnName(myN, nColumn);


	}



	public void setName(String sName) {


	}

	public void setBackColorBkg(Color nColor) {
	}

	public void setCellBackColor(Color cr) {
	}

}
