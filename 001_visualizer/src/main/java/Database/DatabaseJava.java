/*
 * Loads query results into in-memory table objects and writes records of files, classes, methods,
 * objects, global variables and local variables into their database tables over one shared
 * connection. Each loader runs the caller's SELECT twice. The first run counts rows so the table
 * can be sized, and the second copies a fixed number of leading columns into the table as strings.
 * The loader then returns the same table object it was given. Each insert method passes a record's
 * fields in column order to executeInsert, which opens and closes its own statements on every
 * call.
 */
package Database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class DatabaseJava {
	/**
	 * Connection wrapper supplied by the caller. Every statement is created from it, and this
	 * class never closes it.
	 */
	DBConnection con;
	/**
	 * The statement, result set and metadata fields are overwritten at the start of each call, so
	 * they only ever hold the handles of the latest call. One instance therefore serves one call
	 * at a time.
	 */
	Statement stmt = null;
    PreparedStatement pstmt = null;
	ResultSet rs=null;
	ResultSetMetaData rsmd=null;
	
	/**
	 * Each table field points at the table last passed to the matching loader. It is assigned just
	 * before that table is sized.
	 */
	JavaFileTable fileTable;
	ClassTable classTable;
	MethodTable methodTable;
	ObjectTable objectTable;
	GVariableTable gVariableTable;
	LVariableTable lVariableTable;

	//constructor
	public DatabaseJava(DBConnection con)
	{
		this.con = con;
	}
	
	//java file 정보 불러오기
	public JavaFileTable get_AllFILEXX(String str, JavaFileTable filetable)
    {
        // Runs the SELECT in str and copies columns 1 to 5 of every row into filetable. Example: 3
        // rows of 5 columns gives rows = 3, then setTableSize(3, 5), then cells (0,0) through
        // (2,4), with index ending at 3.
        int index=0;
        int rows=0;
        try
        {
        	stmt = con.createStatement();
    		rs = stmt.executeQuery(str);
            rsmd = rs.getMetaData();
            // The metadata column count is used only to size the table. The copy loop below always
            // reads five columns, so a query with fewer makes getString throw SQLException, which
            // stops the fill.
            int columns = rsmd.getColumnCount();
            
            // The default Statement gives a forward-only result set that cannot be rewound. This
            // pass therefore only counts rows, and the query is run again to read them.
            while(rs.next())
                rows++;
            this.fileTable = filetable;
            // The table must be sized before any setValueAt call, since values are written by row
            // index and column index.
            fileTable.setTableSize(rows, columns);
            
            // Executing again on the same Statement closes the previous result set, giving a fresh
            // cursor positioned before the first row.
            rs = stmt.executeQuery(str);
            index=0;
            while(rs.next())
            {
            	// Each branch maps table column i to result column i + 1, because JDBC columns
            	// start at 1 and table columns start at 0.
            	for(int i=0; i<5; i++)
            	{
            		if(i==0)
            			filetable.setValueAt(rs.getString(1), index, i);
            		if(i==1)
            			filetable.setValueAt(rs.getString(2), index, i);
            		if(i==2)
            			filetable.setValueAt(rs.getString(3), index, i);
            		if(i==3)
            			filetable.setValueAt(rs.getString(4), index, i);
            		if(i==4)
            			filetable.setValueAt(rs.getString(5), index, i);
           	}
            	// index is the table row for the current result row, advancing once per fetched
            	// row.
            	index++;
            }
            rs.close();
            stmt.close();
        }
        catch(SQLException sqlex)
        {
        	// The error is printed and the statement closed. The table comes back as sized and filled up to the
        	// failing row, or unchanged if the first execution failed.
        	System.out.println(sqlex+"File Error");
        	DBConnection.closeQuietly(stmt);
        }
        
        return filetable;
    }
	//java file 정보 불러오기 끝
	
	//class 정보 불러오기
	public ClassTable get_AllClass(String str, ClassTable classtable)
    {
        // Same two-pass load as get_AllFILEXX, copying columns 1 to 6 of every row into
        // classtable. On SQLException the message is printed, the statement is closed quietly, and
        // classtable is returned as far as it was filled.
        int index=0;
        int rows=0;
        try
        {
        	stmt = con.createStatement();
            rs = stmt.executeQuery(str);
            rsmd = rs.getMetaData();
            int columns = rsmd.getColumnCount();
            
            while(rs.next())
                rows++;
            this.classTable = classtable;
            classtable.setTableSize(rows, columns);
            
            rs = stmt.executeQuery(str);

            index=0;
            while(rs.next())
            {
            	for(int i=0; i<6; i++)
            	{
            		if(i==0)
            			classtable.setValueAt(rs.getString(1), index, i);
            		if(i==1)
            			classtable.setValueAt(rs.getString(2), index, i);
            		if(i==2)
            			classtable.setValueAt(rs.getString(3), index, i);
            		if(i==3)
            			classtable.setValueAt(rs.getString(4), index, i);
            		if(i==4)
            			classtable.setValueAt(rs.getString(5), index, i);
            		if(i==5)
            			classtable.setValueAt(rs.getString(6), index, i);
           	}
            	index++;
            }
            rs.close();
            stmt.close();
        }
        catch(SQLException sqlex)
        {
        	System.out.println(sqlex+"Class Error");
        	DBConnection.closeQuietly(stmt);
        }
        
        return classtable;
    }
	//class 정보 불러오기 끝
	
	//method 정보 불러오기
    public MethodTable get_AllMethod(String str, MethodTable methodtable)
    {
        // Same two-pass load, copying eight columns per row into methodtable at columns 0 to 7.
        int index=0;
        int rows=0;
        try
        {
        	stmt = con.createStatement();
    		rs = stmt.executeQuery(str);
            rsmd = rs.getMetaData();
            int columns = rsmd.getColumnCount();
            
            while(rs.next())
                rows++;
            this.methodTable = methodtable;
            methodtable.setTableSize(rows, columns);
            rs = stmt.executeQuery(str);
            index=0;
            while(rs.next())
            {
            	for(int i=0; i<8; i++)
            	{
            		if(i==0)
            			methodtable.setValueAt(rs.getString(1), index, i);
            		if(i==1)
            			methodtable.setValueAt(rs.getString(2), index, i);
            		if(i==2)
            			methodtable.setValueAt(rs.getString(3), index, i);
            		if(i==3)
            			methodtable.setValueAt(rs.getString(4), index, i);
            		if(i==4)
            			methodtable.setValueAt(rs.getString(5), index, i);
            		if(i==5)
            			methodtable.setValueAt(rs.getString(6), index, i);
            		if(i==6)
            			methodtable.setValueAt(rs.getString(7), index, i);
            		if(i==7)
                		methodtable.setValueAt(rs.getString(8), index, i);           			
           	}
            	index++;
            }
            rs.close();
            stmt.close();
        }
        catch(SQLException sqlex)
        {
        	System.out.println(sqlex+"Method Error");
        	DBConnection.closeQuietly(stmt);
        }
        
        return methodtable;
    }
    //method 정보 불러오기 끝
    
    //object 정보 불러오기
    public ObjectTable get_AllObject(String str, ObjectTable objecttable)
    {
        // Same two-pass load, copying six columns per row into objecttable.
        int index=0;
        int rows=0;
        try
        {
        	stmt = con.createStatement();
    		rs = stmt.executeQuery(str);
            rsmd = rs.getMetaData();
            int columns = rsmd.getColumnCount();
            
            while(rs.next())
                rows++;
            this.objectTable = objecttable;
            objecttable.setTableSize(rows, columns);

            rs = stmt.executeQuery(str);
            index=0;
            while(rs.next())
            {
            	for(int i=0; i<6; i++)
            	{
            		if(i==0)
            			objecttable.setValueAt(rs.getString(1), index, i);
            		if(i==1)
            			objecttable.setValueAt(rs.getString(2), index, i);
            		if(i==2)
            			objecttable.setValueAt(rs.getString(3), index, i);
            		if(i==3)
            			objecttable.setValueAt(rs.getString(4), index, i);
            		if(i==4)
            			objecttable.setValueAt(rs.getString(5), index, i);
            		if(i==5)
            			objecttable.setValueAt(rs.getString(6), index, i);
               	}
            	index++;
            }
            rs.close();
            stmt.close();
        }
        catch(SQLException sqlex)
        {
        	System.out.println(sqlex+"Object Error");
        	DBConnection.closeQuietly(stmt);
        }
        return objecttable;
    }
    //object 정보 불러오기 끝
    
    //global variable 정보 불러오기
    public GVariableTable get_AllGVariable(String str, GVariableTable gvariabletable)
    {
        // Same two-pass load, copying eight columns per row into gvariabletable.
        int index=0;
        int rows=0;
        try
        {
        	stmt = con.createStatement();
    		rs = stmt.executeQuery(str);
            rsmd = rs.getMetaData();
            int columns = rsmd.getColumnCount();
            
            while(rs.next())
                rows++;
            this.gVariableTable = gvariabletable;
            gvariabletable.setTableSize(rows, columns);
            
            rs = stmt.executeQuery(str);

            index=0;
            while(rs.next())
            {
            	for(int i=0; i<8; i++)
            	{
            		if(i==0)
            			gvariabletable.setValueAt(rs.getString(1), index, i);
            		if(i==1)
            			gvariabletable.setValueAt(rs.getString(2), index, i);
            		if(i==2)
            			gvariabletable.setValueAt(rs.getString(3), index, i);
            		if(i==3)
            			gvariabletable.setValueAt(rs.getString(4), index, i);
            		if(i==4)
            			gvariabletable.setValueAt(rs.getString(5), index, i);
            		if(i==5)
            			gvariabletable.setValueAt(rs.getString(6), index, i);
            		if(i==6)
            			gvariabletable.setValueAt(rs.getString(7), index, i);
            		if(i==7)
            			gvariabletable.setValueAt(rs.getString(8), index, i);
               	}
            	index++;
            }
            rs.close();
            stmt.close();
        }
        catch(SQLException sqlex)
        {
        	System.out.println(sqlex+"Global Error");
        	DBConnection.closeQuietly(stmt);
        }
        return gvariabletable;
    }
    //global variable 정보 불러오기 끝
    
    //local variable 정보 불러오기
    public LVariableTable get_AllLVariable(String str, LVariableTable lvariabletable)
    {
        // Same two-pass load, copying nine columns per row into lvariabletable, the widest of the
        // loaders in this class.
        int index=0;
        int rows=0;
        try
        {
        	stmt = con.createStatement();
    		rs = stmt.executeQuery(str);
            rsmd = rs.getMetaData();
            int columns = rsmd.getColumnCount();
            
            while(rs.next())
                rows++;
            this.lVariableTable = lvariabletable;
            lvariabletable.setTableSize(rows, columns);
            
            rs = stmt.executeQuery(str);

            index=0;
            while(rs.next())
            {
            	for(int i=0; i<9; i++)
            	{
            		if(i==0)
            			lvariabletable.setValueAt(rs.getString(1), index, i);
            		if(i==1)
            			lvariabletable.setValueAt(rs.getString(2), index, i);
            		if(i==2)
            			lvariabletable.setValueAt(rs.getString(3), index, i);
            		if(i==3)
            			lvariabletable.setValueAt(rs.getString(4), index, i);
            		if(i==4)
            			lvariabletable.setValueAt(rs.getString(5), index, i);
            		if(i==5)
            			lvariabletable.setValueAt(rs.getString(6), index, i);
            		if(i==6)
            			lvariabletable.setValueAt(rs.getString(7), index, i);
            		if(i==7)
            			lvariabletable.setValueAt(rs.getString(8), index, i);
            		if(i==8)
            			lvariabletable.setValueAt(rs.getString(9), index, i);
               	}
            	index++;
            }
            rs.close();
            stmt.close();
        }
        catch(SQLException sqlex)
        {
        	System.out.println(sqlex+"Local Error");
        	DBConnection.closeQuietly(stmt);
        }
        return lvariabletable;
    }
    //local variable 정보 불러오기 끝

    //java file 정보 insert
    public void insertJavaFile(TJ_FILEXX fl)
    {
    	int i = 1;
    	// The five placeholders are filled in order by the five values passed to executeInsert, so
    	// the column list and the argument list must change together.
    	String str = "insert into TJ_FILEXX (FILE_FILE, FILE_PCKG, FILE_CLSS, FILE_LINE, FILE_KIND)"
    			+ "values (?,?,?,?,?)";
    	int index = 0;
    	try
    	{
    		executeInsert(str, fl.FILE, fl.PCKG, fl.CLSS, fl.LINE, fl.KIND);
    	}
    	catch(SQLException sqlex)
    	{
    		System.out.println(sqlex+"File Insert Error");
    		// Wrapping in RuntimeException lets the failure leave this method without a throws
    		// clause, after the message has been printed.
    		throw new RuntimeException(sqlex);
    	}
    }
    //java file 정보 insert 끝

    // wraps a value in single quotes for the SQL literal
    private String mk(String str)
	{	return "'"+str+"'";		}

    /**
     * Binds the values to placeholders 1 to n in argument order and runs one update, so the values
     * must match the placeholders one for one. Example: ("A.java", null, 7) gives setString(1,
     * "A.java"), setString(2, null) and setObject(3, 7).
     */
    private void executeInsert(String sql, Object... values) throws SQLException
    {
    	// This Statement is created only to reach its Connection, which prepares the parameterized
    	// statement.
    	stmt = con.createStatement();
    	try
    	{
    		pstmt = stmt.getConnection().prepareStatement(sql);
    		try
    		{
    			for(int n=0; n<values.length; n++)
    			{
    				// A null is sent through setString; the cast is valid for null and binds SQL
    				// NULL. Any other non-String value goes through setObject.
    				if(values[n] == null || values[n] instanceof String)
    					pstmt.setString(n+1, (String)values[n]);
    				else
    					pstmt.setObject(n+1, values[n]);
    			}
    			pstmt.executeUpdate();
    		}
    		finally
    		{
    			// The inner finally closes the prepared statement even when binding or
    			// executeUpdate throws. The outer finally then closes the Statement, and the
    			// exception still reaches the caller.
    			pstmt.close();
    		}
    	}
    	finally
    	{
    		stmt.close();
    	}
    }
   
    //class 정보 insert
    public void insertJavaClassInfo(TJ_CLASSX cls)
    {
    	// Six columns, each bound at its position from cls: FILE to 1 through LINE to 6.
    	String str = "INSERT INTO TJ_CLASSX"+
	    	  			"(CLSS_FILE, CLSS_CLSS, CLSS_ACMO, CLSS_PCLS, CLSS_INHE, CLSS_LINE) "+
	    	  			" VALUES ( ?,?,?,?,?,? )";
	    
	    int index=0;
	    try
	    {	    	
	    	executeInsert(str, cls.FILE, cls.CLSS, cls.ACMO, cls.PCLS, cls.INHE, cls.LINE);
	    }
	    catch(SQLException sqlex)
	    {
	    	System.out.println(sqlex+"Class Insert Error");		
	    	throw new RuntimeException(sqlex);
	    }

    }
    //class 정보 insert 끝
    
    //method 정보 insert
    public void insertJavaMethodInfo(TJ_METHOD mthd)
    {
    	// Eight placeholders, bound from mthd in column order. BODY is passed as the seventh
    	// value, like the other fields.
    	String str = "INSERT INTO TJ_METHOD"+
    			"(METH_FILE, METH_CLSS, METH_METH, METH_PARA, METH_ACMO, "+
    			" METH_TYPE, METH_BODY, METH_LINE "+") "+
    			" VALUES ( ?,?,?,?,?,?,?,? )";
	    
	    int index=0;
	    try
	    {	    	
	    	// An SQLException from this insert is printed and thrown on to the registration. The
	    	// object and variable inserts below do the same.
	    	executeInsert(str, mthd.FILE, mthd.CLSS, mthd.METH, mthd.PARA, mthd.ACMO, mthd.TYPE, mthd.BODY, mthd.LINE);
	    }
	    catch(SQLException sqlex)
	    {
	    	System.out.println(sqlex+"Method Insert Error");
	    	throw new RuntimeException(sqlex);
	    }

    }
    //method 정보 insert 끝
   
   //object 정보 insert
    public void insertJavaObjectInfo(TJ_OBJECT objt)
    {
    	// Six placeholders, bound from objt in the order FILE, OBJT, GENC, PARA, INIT, LINE.
    	String str = "INSERT INTO TJ_OBJECT"+
	    	  			"(OBJT_FILE, OBJT_OBJT, OBJT_GENC, OBJT_PARA,  OBJT_INIT, OBJT_LINE) "+
	    	  			" VALUES ( ?,?,?,?,?,? )";
	    
	    int index=0;
	    try
	    {	    	
	    	executeInsert(str, objt.FILE, objt.OBJT, objt.GENC, objt.PARA, objt.INIT, objt.LINE);
	    }
	    catch(SQLException sqlex)
	    {
	    	System.out.println(sqlex+"Object Insert Error");
	    	throw new RuntimeException(sqlex);
	    }

    }
    //object 정보 insert 끝
    
    //global variable 정보 insert
    public void insertJavaGVariableInfo(TJ_VARIGL vari)
    {
    	// Eight placeholders for the global-variable row, bound from vari in the listed column
    	// order.
    	String str = "INSERT INTO TJ_VARIGL"+
	    	  			"(VARI_FILE, VARI_CLSS, VARI_VARI, VARI_TYPE,  VARI_ACMO, VARI_CONT, VARI_INIT, VARI_LINE) "+
	    	  			" VALUES ( ?,?,?,?,?,?,?,? )";
	    
	    int index=0;
	    try
	    {	    	
	    	executeInsert(str, vari.FILE, vari.CLSS, vari.VARI, vari.TYPE, vari.ACMO, vari.CONT, vari.INIT, vari.LINE);
	    }
	    catch(SQLException sqlex)
	    {
	    	System.out.println(sqlex+"Global Insert Error");
	    	throw new RuntimeException(sqlex);
	    }

    }
    //global variable 정보 insert 끝
    
    //local variable 정보 insert
    public void insertJavaLVariableInfo(TJ_VARILO vari)
    {
    	// Nine placeholders. This is the global-variable layout with METH added as the third
    	// column, and the values are passed in that same order.
    	String str = "INSERT INTO TJ_VARILO"+
	    	  			"(VARI_FILE, VARI_CLSS, VARI_METH, VARI_VARI, VARI_TYPE,  VARI_ACMO, VARI_CONT, VARI_INIT, VARI_LINE) "+
	    	  			" VALUES ( ?,?,?,?,?,?,?,?,? )";
	    
	    int index=0;
	    try
	    {
	    	executeInsert(str, vari.FILE, vari.CLSS, vari.METH, vari.VARI, vari.TYPE, vari.ACMO, vari.CONT, vari.INIT, vari.LINE);
	    }
	    catch(SQLException sqlex)
	    {
	    	System.out.println(sqlex+"Local Insert Error");
	    	throw new RuntimeException(sqlex);
	    }
    }
    //local variable 정보 insert 끝
}
