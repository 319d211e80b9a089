/*
 * Maintains a grid of cell values and a header-name array for a Swing table, overriding the
 * DefaultTableModel accessors so a JTable reads dimensions, values and headers from these arrays.
 * Access is 0-based via getValueAt, setValueAt and the TextMatrix pair. It is 1-based via setCells
 * and getCells, where row -1 is the header, or through a cursor placed by setRow and setCol for
 * setText and getText. The first setValueAt call lets Clear blank the grid and lets later resizes
 * keep the existing cells.
 */
package Database;

import java.awt.Color;
import java.util.Arrays;

import javax.swing.table.DefaultTableModel;

/**
 * Table model that keeps cells in its own data array. Row, Col, cRow, cCol and colName belong to
 * each instance, so resizing one instance leaves the others as they were.
 */
public class SQLTable extends DefaultTableModel {
    public String[] colName;
    public Object data[][]; // cell data
    public int Row = 0;
    public int Col = 0;
    private int cRow = 0;
    private int cCol = 0;
    public boolean readonly = false;
    /**
     * Raised by setValueAt and never lowered. Clear and both resize methods decide their behaviour
     * from it.
     */
    private boolean bDataExist = false;

    public SQLTable(int rows, int cols) {
        Row = rows;
        Col = cols;

        data = new Object[Row][Col];
        colName = new String[Col];
        // Each cell starts as a single space, not null, so getText and getTextMatrix can call
        // toString on any unwritten cell.
        InitGrid();
        for (int i = 0; i < Col; i++)
            colName[i] = " ";
        setColumnIdentifiers(colName);
    }

    public void Clear(){
        if(bDataExist)
            InitGrid();
    }

    public void InitGrid(){
        for(int r=0;r<Row;r++)
            for(int c=0;c<Col;c++)
                data[r][c]=" ";
    }

    public void setRow(int r){
        // Stores the row 0-based; setRow(4) gives cRow 3, used by setText and getText.
        cRow = r - 1;
    }

    public int getRow(){
        return cRow + 1;
    }

    public void setCol(int c){
        cCol = c - 1;
    }

    public int getCol(){
        return cCol + 1;
    }

    public void SwapTable(Object source[][], Object target[][], int r, int c) {
        for(int i=0; i<r; i++)
            for(int j=0; j<c; j++)
                target[i][j] = source[i][j];
    }

    public void setRowCount(int r){
        // Once data exists, min(old, new) rows are carried over. Reducing 5 rows to 2 keeps rows 0
        // and 1, and raising 2 to 5 leaves rows 2 to 4 as single spaces.
        int oR=Row;

        Row = r;
        if(!bDataExist && Col>0){
            data = new Object[Row][Col];
            InitGrid();
        }else{
            // The temporary array holds the old cells, whatever their type.
            Object tbl[][] = new Object[oR][Col];
            SwapTable(data, tbl, oR, Col);
            data = new Object[Row][Col];
            InitGrid();
            SwapTable(tbl, data, Math.min(oR, Row), Col);
        }
    }

    public void setColCount(int c) {
        int oC=Col;

        Col = c;
        // With no data, the headers are reallocated as nulls. With data, the names are padded by
        // Arrays.copyOf after the cells are copied, so added columns have null names.
        if(!bDataExist && Row>=0){
            data = new Object[Row][Col];
            colName = new String[Col];
            InitGrid();
        }else{
            Object tbl[][] = new Object[Row][oC];
            SwapTable(data, tbl, Row, oC);
            data = new Object[Row][Col];
            InitGrid();
            SwapTable(tbl, data, Row, Math.min(oC, Col));
            colName = Arrays.copyOf(colName, Col);
        }
    }

    public void setTableSize(int r, int c){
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

    public Object getValueAt(int row, int col) {
        // Indices that are negative or equal to Row throw inside the try and come back as an empty
        // string.
        try{
            if (row<=Row && col<=Col)
                return data[row][col];
            else
                return "";
        } catch (ArrayIndexOutOfBoundsException e){ return ""; }
    }

    public String getColumnName(int column) {
        return colName[column];
    }

    public Class getColumnClass(int column) {
        return String.class;
    }

    public boolean isCellEditable(int row, int col) {
        return !readonly;
    }

    public void setValueAt(Object value, int row, int col) {
        data[row][col] = value;
        bDataExist = true;
    }

    public String getTextMatrix(int row, int col) {
        return getValueAt(row, col).toString();
    }

    public void setTextMatrix(int row, int col, String text) {
        setValueAt(text, row, col);
    }

    public void setColumnName(Object value, int column){
        colName[column]=value.toString();
    }

    /**
     * Column first and 1-based, so setCells(2, 3, x) writes data[2][1]. Row -1 renames header col
     * - 1 instead.
     */
    public void setCells(int col, int row, Object value) {
        if (row == -1)
            setColumnName(value, col - 1);
        else if(col<=Col && row<=Row)
            setValueAt(value, row - 1, col - 1);
    }

    public String getCells(int col, int row) {
        if (row == -1)
            return getColumnName(col - 1);
        else if(col<=Col && row<=Row)
            return getValueAt(row - 1, col - 1).toString();
        else
            return "";
    }

    public void setReadOnly(boolean readonly) {
        this.readonly = readonly;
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

    // Column headers separated by '|', each optionally prefixed by an alignment mark (^, < or >)
    public void setFormatString(String fs) {
        // For "|^Query|>Rows" the leading bar is dropped, and Query and Rows become headers 0 and
        // 1. Each segment must contain a character because its first character is always read, and
        // only one alignment mark is removed.
        int i = 0;
        String sVal=fs.trim();
        if(sVal.substring(0,1).equals("|")) sVal=sVal.substring(1, sVal.length());

        while (sVal.indexOf("|") >= 0) {
            int pos=sVal.indexOf("|");
            String sTmp=sVal.substring(0, pos);
            sVal=sVal.substring(pos+1, sVal.length());

            if(sTmp.substring(0,1).equals("^") || sTmp.substring(0,1).equals("<") || sTmp.substring(0,1).equals(">"))
                sTmp=sTmp.substring(1, sTmp.length());
            setColumnName(sTmp, i++);
        }

        String tmp = sVal;
        if(tmp.substring(0,1).equals("^") || tmp.substring(0,1).equals("<") || tmp.substring(0,1).equals(">"))
            tmp=tmp.substring(1, tmp.length());
        setColumnName(tmp, i);
    }

    public void setName(String name) {
    }

    public void setBackColorBkg(Color c) {
    }

    public void setCellBackColor(Color c) {
    }
}
