/*
 * Implements a Swing DefaultTableModel whose cells sit in its own Object array, sized by its own
 * Row and Col counts, with " " used for an empty cell. 0-based access goes through getValueAt and
 * setValueAt; 1-based access goes through setCells, getCells and the setRow/setCol cursor used by
 * setText and getText. Headers come from setColumnName or from parsing a '|' separated format
 * string. Once setValueAt has run, bDataExist makes resizing keep the cells that still fit.
 */
package Database;

import java.awt.Color;

import javax.swing.table.DefaultTableModel;

public class LogicTable extends DefaultTableModel{
	public String[] colName;
    public Object [][]data;
    /**
     * These sizes, the current cell and the header names belong to each table, so one table's
     * size leaves another's as it was.
     */
    public int Row,Col;
	private int cRow,cCol;
	public boolean readonly;
	/**
	 * Flipped on by setValueAt and never off again here; until then, Clear is a no-op and resizing
	 * produces a fresh blank grid.
	 */
	private boolean bDataExist;
	public LogicTable(int w,int h){
		readonly = false;
		bDataExist=false;
		Row = w;
		Col = h;
		data = new Object[Row][Col];
		colName = new String[Col];
		InitGrid();
		for(int i=0; i<Col; i++){
			colName[i] = " ";
		}
	  setColumnIdentifiers(colName);
	}
    public void Clear(){
        if( bDataExist==true ) InitGrid();
    }
	public void InitGrid(){
		for(int i=0; i<Row; i++){
			for(int j=0; j<Col; j++){
				data[i][j] = " ";
			}
		}
	}
	public void setRow(int row){
		// Converts a 1-based row to 0-based: setRow(5) stores 4, and getRow reports 5.
		cRow = row - 1;
	}
	public int getRow(){
		return cRow+1;
	}
	public void setCol(int col){
		cCol = col - 1;
	}
	public int getCol(){
		return cCol+1;
	}
	/**
	 * Copies the top-left nRow by nCol cells of data1 into data2 and nothing back; both arrays
	 * must cover that block.
	 */
	public void SwapTable(Object [][] data1,Object [][] data2,int nRow,int nCol){
		for(int i=0; i<nRow;i++){
			for(int j=0; j<nCol;j++){
				data2[i][j]=data1[i][j];
			}
		}
	}
      /**
       * Once cells exist, the overlap survives: shrinking 7 rows to 4 keeps rows 0 to 3, and
       * growing to 9 adds rows 7 and 8 as " ".
       */
      public void setRowCount(int n_rows){
        int temp1=Row;
        Row = n_rows;
        if( !bDataExist && (Col > 0) ){
            data = new Object[Row][Col];
            InitGrid();
        }else{
		  Object [][] data1=new Object[temp1][Col];
		  SwapTable(data,data1,temp1,Col);
            data = new Object[Row][Col];
            InitGrid();
		  SwapTable(data1,data,Math.min(temp1,Row),Col);
        }
        return;
      }
      public void setColCount(int n_cols){
        int temp1=Col;
        Col = n_cols;
        if( !bDataExist && (Row >=0) ){
            data = new Object[Row][Col];
            colName = new String[Col];
            InitGrid();
        }else{
		  Object [][] data1=new Object[Row][temp1];
		  SwapTable(data,data1,Row,temp1);
            data = new Object[Row][Col];
            // Retains the first min(old, new) headers, and newly added ones start as null, not "
            // ".
            colName = java.util.Arrays.copyOf(colName, Col);
            InitGrid();
		  SwapTable(data1,data,Row,Math.min(temp1,Col));
        }
        return;
      }
      /**
       * Rebuilds from scratch, with all cells " " and all headers null; bDataExist is left
       * unchanged.
       */
      public void setTableSize(int w,int h){
		Row=w;
		Col=h;
		data = new Object[w][h];
		colName = new String[h];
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
    public Object getValueAt(int r,int c){ 
        try{
            // Row == Row, col == Col or a negative index gets past or around this test, throws on
            // access, and is caught as "".
            if( (r<=Row) && (c<=Col) ){
		        return data[r][c]; 
            }else{
                return "";
            }
        }catch(ArrayIndexOutOfBoundsException e){
            return "";
        }
    }
    public String getColumnName(int r){ 
        return colName[r]; 
    }

    static Class stringClass;
    /**
     * All columns are typed String; the Class is fetched once and stored in a static field shared
     * by every instance.
     */
    public Class getColumnClass(int c){
        return (stringClass == null)? 
        (stringClass = loadClass("java.lang.String")) : stringClass;
    }
    public boolean isCellEditable (int r,int c){ 
        return !readonly;
    }

    public void setValueAt(Object value, int r, int c) { 
        data[r][c]=value;
        bDataExist=true;
    }

	public String getTextMatrix(int row,int col){
		return getValueAt(row,col).toString();
	}
	public void setTextMatrix(int row, int col, String fillStr){
		setValueAt(fillStr,row,col);
	}
	public void setColumnName(Object name,int col){
		colName[col]=name.toString();
	}
    /**
     * Both indexes are 1-based, with the column given first; row -1 selects the header, so
     * setCells(2,-1,"Op") sets colName[1], and indexes above Col or Row have no effect.
     */
    public void setCells(int col, int row, Object fillStr){
        if( row == -1 ){	
            setColumnName(fillStr,col-1);
        }else{
            if( (col<=Col) && (row<=Row) ){
                setValueAt(fillStr,row-1,col-1);
            }
        }
    }
    public String getCells(int col, int row){
        if( row == -1 ){	
            return getColumnName(col-1);
        }else{
            if( (col<=Col) && (row<=Row) ){
                return getValueAt(row-1,col-1).toString();
            }else{
                return "";
            }
        }
    }
	public void setReadOnly(boolean ed){
		readonly = ed;
	}
	public boolean getReadOnly(){
		return readonly;
	}
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
	public void setText(Object fillVal){
		setValueAt(fillVal,cRow,cCol);
	}
	public String getText(){
		return getValueAt(cRow,cCol).toString();
	}
	/**
	 * "|^In|<Out|>Op" sets In, Out and Op on columns 0 to 2, dropping one leading '^', '<' or '>'
	 * from each. The string must be non-empty with no empty piece, or substring(0,1) throws, and
	 * must not list more names than Col.
	 */
	public void setFormatString(String format){
			int ii=0;
			format=format.trim();
			format=format.substring(0,1).equals("|")?format.substring(1,format.length()):format;

			while (format.indexOf("|")>=0){
				int point=format.indexOf("|");
				String sub=format.substring(0,point);
						format=format.substring(point+1,format.length());
					sub =sub.substring(0,1).equals("^")? sub.substring(1,sub.length()):sub.substring(0,1).equals("<")?sub.substring(1,sub.length()):sub.substring(0,1).equals(">")?sub.substring(1,sub.length()):sub;
				setColumnName(sub,ii++);
			}

				format =format.substring(0,1).equals("^")? format.substring(1,format.length()):format.substring(0,1).equals("<")?format.substring(1,format.length()):format.substring(0,1).equals(">")?format.substring(1,format.length()):format;

				setColumnName(format,ii);
	}
	public void setName(String name){
		String k_name=name;
	}

    public void setBackColorBkg(Color c){
    }
    public void setCellBackColor(Color c){
    }
}
