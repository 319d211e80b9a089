/*
 * Reads and writes two kinds of record over one shared connection: servlet entries (file,
 * function, parameter, line) and function entries (file, function, variable, type, initializer,
 * line). Each loader counts the rows of the caller's SELECT and sizes the given table to rows ×
 * result columns. It then reruns the query, copies a fixed number of leading columns as strings,
 * and returns that table. Each insert binds a record's fields in column order through
 * executeInsert, and a failed insert is printed and rethrown unchecked.
 */
package Database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class DatabaseServlet {

	/**
	 * Every call overwrites these fields, so they reflect only the latest call.
	 */
	DBConnection con;
	Statement stmt = null;
	PreparedStatement pstmt = null;
	ResultSet rs=null;
	ResultSetMetaData rsmd=null;
	
	ServletTable servletTable;
	FunctionTable functionTable;
	
	public DatabaseServlet(DBConnection con)
	{
		this.con = con;
	}
	
	//servlet 정보 불러오기
	public ServletTable get_AllServlet(String str, ServletTable servletTable)
    {
        // Copies columns 1 to 4 of each row into servletTable at table columns 0 to 3. Example: 2
        // rows gives setTableSize(2, columns) and cells (0,0) through (1,3).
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
            this.servletTable = servletTable;
            servletTable.setTableSize(rows, columns);
            
            rs = stmt.executeQuery(str);

            index=0;
            while(rs.next())
            {
            	for(int i=0; i<4; i++)
            	{
            		if(i==0)
            			servletTable.setValueAt(rs.getString(1), index, i);
            		if(i==1)
            			servletTable.setValueAt(rs.getString(2), index, i);
            		if(i==2)
            			servletTable.setValueAt(rs.getString(3), index, i);
            		if(i==3)
            			servletTable.setValueAt(rs.getString(4), index, i);
            			
            	}                             
            	index++;
            }
            rs.close();
            stmt.close();
            
     
        }
        catch(SQLException sqlex)
        {
        	System.out.println(sqlex+"Function Error");
        }
        
        finally
        {
        	// Runs on every exit, including after stmt was closed on success. Only the statement
        	// is passed to closeQuietly; under JDBC, closing a statement also closes its current
        	// result set.
        	DBConnection.closeQuietly(stmt);
        }
        
        return servletTable;
    }
    //servlet 정보 불러오기 끝
	
	//servlet 정보 insert
	public void insertServlet(TS_SERVLE serv)
	{
		int i = 1;
		// Four placeholders bound from serv as FILE, FUNC, PARA and LINE.
		String str = "insert into TS_SERVLE (SERV_FILE, SERV_FUNC, SERV_PARA, SERV_LINE )"
		+ "values (?,?,?,?)";
				    	
		int index = 0;
		try
		{
			executeInsert(str, serv.FILE, serv.FUNC, serv.PARA, serv.LINE);
		}
		catch(SQLException sqlex)
		{
		   	System.out.println(sqlex+"Servlet Insert Error");
		   	throw new RuntimeException(sqlex);
		}
	}	
	//servlet 정보 insert 끝	

	//function 정보 불러오기
	public FunctionTable get_AllFunction(String str, FunctionTable functionTable)
    {
        // Same two-pass load with six columns per row. A query returning fewer than six columns
        // makes getString throw; the message is printed and the partly filled functionTable is
        // returned.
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
            this.functionTable = functionTable;
            functionTable.setTableSize(rows, columns);
            
            rs = stmt.executeQuery(str);

            index=0;
            while(rs.next())
            {
            	for(int i=0; i<6; i++)
            	{
            		if(i==0)
            			functionTable.setValueAt(rs.getString(1), index, i);
            		if(i==1)
            			functionTable.setValueAt(rs.getString(2), index, i);
            		if(i==2)
            			functionTable.setValueAt(rs.getString(3), index, i);
            		if(i==3)
            			functionTable.setValueAt(rs.getString(4), index, i);
            		if(i==4)
            			functionTable.setValueAt(rs.getString(5), index, i);
            		if(i==5)
            			functionTable.setValueAt(rs.getString(6), index, i);
            	}                             
            	index++;
            }
            rs.close();
            stmt.close();
            
     
        }
        catch(SQLException sqlex)
        {
        	System.out.println(sqlex+"Function Error");
        }
        
        finally
        {
        	DBConnection.closeQuietly(stmt);
        }
        
        return functionTable;
    }
    //function 정보 불러오기 끝
	
	//function 정보 insert
	public void insertFunction(TS_FUNCTI functi)
	{
	    int i = 1;
				    	
		// Six placeholders, bound from functi in the listed column order.
		String str = "insert into TS_FUNCTI (FUNC_FILE, FUNC_FUNC, FUNC_VARI, FUNC_TYPE, FUNC_INIT, FUNC_LINE )"
		+ "values (?,?,?,?,?,?)";
				    	
		int index = 0;
		try
		{
			executeInsert(str, functi.FILE, functi.FUNC, functi.VARI, functi.TYPE, functi.INIT, functi.LINE);
		}
		catch(SQLException sqlex)
		{
			System.out.println(sqlex+"Function Insert Error");
			throw new RuntimeException(sqlex);
		}
	}	
	//function 정보 insert 끝	

	private void executeInsert(String sql, Object... values) throws SQLException
	{
		// Binds nulls and Strings with setString and all other values with setObject at positions
		// 1 to n. It then runs the update and closes both statements in nested finally blocks.
		stmt = con.createStatement();
		try
		{
			pstmt = stmt.getConnection().prepareStatement(sql);
			try
			{
				for(int n=0; n<values.length; n++)
				{
					if(values[n] == null || values[n] instanceof String)
						pstmt.setString(n+1, (String)values[n]);
					else
						pstmt.setObject(n+1, values[n]);
				}
				pstmt.executeUpdate();
			}
			finally
			{
				pstmt.close();
			}
		}
		finally
		{
			stmt.close();
		}
	}
}
