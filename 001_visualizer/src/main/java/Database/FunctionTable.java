package Database;

import java.awt.Color;

import javax.swing.table.DefaultTableModel;

public class FunctionTable extends DefaultTableModel {
	/**
	 * Keeps cells in a private Object grid of Row by Col, which the overridden count, value and
	 * name methods read instead of the superclass storage. Writes go 0-based through setValueAt
	 * and setTextMatrix, or 1-based through setCells and the setRow/setCol cursor used by setText.
	 * Once any cell has been written, bDataExist makes resizes preserve the overlapping cells.
	 */
	public FunctionTable(int no_of_row,	int	no_of_col)	{
		Row = no_of_row;
		Col = no_of_col;
		data	=	new	Object[Row][Col];
		colName = new String[Col];
		InitGrid();
		for (int ii = 0; ii< Col; ii++) colName[ii]	 = " ";
		setColumnIdentifiers(colName);
   	}

	public void Clear()	{
		if(bDataExist==	true)	{
			InitGrid();
		}
	}

	public void InitGrid()	{
		for (int ii = 0; ii < Row;	ii++) {
			for (int jj	= 0; jj	< Col; jj++) {
				// Untouched cells are single spaces, not null, so the toString calls in getText,
				// getCells and getTextMatrix do not fail on them.
				data[ii][jj] = " ";
			}
		}
	}

	public void	setRow(int ii) {
		// The cursor is stored 0-based, so setRow(1) keeps 0 and getRow() returns 1.
		cRow = ii -	1;
	}

	public int getRow()	{
		return (cRow+1);
	}

	public void	setCol(int	ii)	{
		cCol = ii -	1;
	}

	public int getCol()	{
		return (cCol + 1);
	}

	// Copies the top-left no_of_row x no_of_col cells of source into target.
	public void	SwapTable(Object[][]	source, Object[][] target, int	no_of_row, int no_of_col)	{
		for(int	ii = 0;	ii < no_of_row;	ii++) {
			for(int jj = 0;	jj < no_of_col;	jj++) {
				target[ii][jj] =	source[ii][jj];
			}
		}
	}

	public void	setRowCount(int ii)	{
		int	old_row	= Row;	// 기존의 row수를	기억
		Row	= ii;					// 새로운	row수로	변경

		// With no data yet the grid is simply rebuilt. Otherwise the overlap is copied, so Row 5
		// to 2 keeps rows 0-1, and Row 2 to 4 adds rows 2-3 filled with spaces.
		if(bDataExist == false && Col > 0){
			data = new Object[Row][Col];
			InitGrid();
		}
		else {
			Object [][] old_data = new Object[old_row][Col];
			SwapTable(data, old_data, old_row, Col);
			data = new Object[Row][Col];
			InitGrid();
			SwapTable(old_data, data,	Math.min(old_row, Row), Col);
		}
	}

	public void	setColCount(int	cc)	{
		int	old_col	= Col;	// 기존의 column수를	기억
		Col	= cc;					// 새로운	column수로	변경

		if(bDataExist == false && Row >= 0)	{
			// Before any write the headers are recreated as nulls, not spaces.
			data = new Object[Row][Col];
			colName = new String[Col];
			InitGrid();
		}
		else {
			Object [][] old_data = new Object[Row][old_col];
			SwapTable(data, old_data, Row, old_col);
			data = new Object[Row][Col];
			InitGrid();
			SwapTable(old_data, data,	Row, Math.min(old_col, Col));
			String [] old_name = colName;
			colName = new String[Col];
			// Names are kept up to the new width and each new slot gets a single space, so Col 3
			// to 5 titles columns 3 and 4 " " rather than null.
			for (int ii = 0; ii < Col; ii++) colName[ii] = ii < old_name.length ? old_name[ii] : " ";
		}
	}

	public void	setTableSize(int no_of_row,	int	no_of_col) {
		Row	= no_of_row;
		Col	= no_of_col;
		data = new Object[no_of_row][no_of_col];
		colName = new String[no_of_col];
		InitGrid();
	}

	public int getColCount() {
		return Col;
	}

	public int getColumnCount()	{
		return Col;
	}

	public int getRowCount() {
		return Row;
	}

	public Object getValueAt(int ii, int jj) {
		Object obj;
		try	{
			// Row and Col themselves pass this test and then fail the array access. The catch
			// turns that, and any negative index, into "", so with Col 4, getValueAt(0, 4) returns
			// "".
			if ((ii <= Row) && (jj <= Col))	{  // 되도록 없는 value값을	할당하지 못하게 한다.
				obj =	data[ii][jj];
			}	else obj =	"";
		}	catch	(ArrayIndexOutOfBoundsException e) { obj = ""; }
		return (obj);
	}

	public String getColumnName(int column) {
		return colName[column];
	}

	public Class getColumnClass(int	c) {
		return stringClass == null ?
			(stringClass =	loadClass("java.lang.String")): stringClass;
	}

	public boolean isCellEditable(int ii, int jj) {
		return !readonly;
	}

	public void	setValueAt(Object obj, int ii,	int	jj)	{
			// No bounds check is made here, so an index outside the grid throws
			// ArrayIndexOutOfBoundsException.
			data[ii][jj] = obj;
			bDataExist = true; // Data's exist	in table, so keep it when resizing.
   	}

  	public String	getTextMatrix(int	no_of_row, int no_of_col)	{
  		return getValueAt(no_of_row, no_of_col).toString();
  	}

  	public void	setTextMatrix(int	no_of_row, int no_of_col,	String str)	{
  		setValueAt(str, no_of_row, no_of_col);
  	}

  	public void	setColumnName(Object	str, int column_idx) {
  		colName[column_idx]	= str.toString();
  	}

  	/**
  	 * col and row are 1-based, and row -1 targets the column names. Cells are written only when
  	 * col <= Col and row <= Row.
  	 */
  	public void	setCells(int col, int row, Object str)	{
//		MSHFlexGrid의	0부터 시작하는게 아니라	1부터	시작하므로, 1을 빼준다.
		if (row == -1) { // 컬럼명을	지정한다.
			setColumnName(str, col	-	1);
		}	else {
			// The 1-based position is shifted down by one, so setCells(1, 1, x) writes data[0][0].
			// Col 0 or row 0 passes this check and then throws on index -1.
			if (col	<= Col	&& row <= Row)	{
				setValueAt(str,	row	-	1,	col - 1);
			}
		}
	}

  	public String	getCells(int col,	int	row)	{
//		MSHFlexGrid의	0부터 시작하는게 아니라	1부터	시작하므로, 1을 빼준다.
		if (row == -1)		// 컬럼명을	반환한다.
			return getColumnName(col -1);
		else {
			if (col	<= Col	&& row <= Row)
				return getValueAt(row -	1,	col	-	1).toString();
		}
		return "";
	}

  	public void	setReadOnly(boolean	_readonly) {
  		readonly = _readonly;
  	}

  	public boolean   getReadOnly() { return readonly; }

	public void	setText(Object str)	{
		setValueAt(str, cRow,	cCol);
	}

  	public String	 getText() {
  		return getValueAt(cRow,	cCol).toString();
  	}

  	public void	setFormatString(String str)	{
		int	idx	= 0;
		str	= str.trim();
		// Turns a spec like "|^A|<B|>C" into names A, B and C at indexes 0-2. One leading pipe is
		// dropped and one leading ^, < or > is stripped from each piece. An empty spec or a piece
		// such as the middle of "a||b" makes substring(0, 1) throw, and more pieces than columns
		// overflow colName.
		if (str.substring(0, 1).equals("|"))	{
			str	= str.substring(1,	str.length());
		}
		while	(str.indexOf("|")	>= 0)	{
			int	indexof_splitter = str.indexOf("|");
			String parameter = str.substring(0,	indexof_splitter);
			str	= str.substring(indexof_splitter +1, str.length());
			if (parameter.substring(0, 1).equals("^") || parameter.substring(0,	1).equals("<")	||	parameter.substring(0, 1).equals(">"))	{
				parameter	= parameter.substring(1, parameter.length());
			}
			setColumnName(parameter,	idx++);
		}
		if (str.substring(0, 1).equals("^") || str.substring(0, 1).equals("<") ||	str.substring(0, 1).equals(">"))	{
				str	= str.substring(1, str.length());
		}
		setColumnName(str, idx);
  	}

  	public void	setName(String name) {
		String str = name;
  	}

  	public void	setBackColorBkg(Color color)	{}

  	public void	setCellBackColor(Color color)	{}

	public int	Row	=	0;
	public int	Col	=	0;
	public String[] colName;
	public Object[][]	data;
	private	int cRow	=	0;
	private	int cCol	=	0;
	public boolean readonly	= false;
	private	boolean	bDataExist = false; // Data exist in	table or not?	 Keep existing data when resizing the table.
	static Class stringClass;

	static Class loadClass(	String className) {
		try	{
			return java.lang.Class.forName(className);
		}	catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
