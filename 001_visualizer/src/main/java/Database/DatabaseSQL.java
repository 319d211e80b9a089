/*
 * Loads query results into an SQLTable and inserts records into TQ_SQLXXX over a shared
 * connection. The SELECT is run twice, once to count rows and size the table and once to copy its
 * first nine columns as strings. Inserts bind nine record fields in column order through a private
 * executeInsert, which prepares, runs and closes its statements on every call.
 */
package Database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class DatabaseSQL {
	
	DBConnection con;
	Statement stmt = null;
	PreparedStatement pstmt = null;
	ResultSet rs=null;
	ResultSetMetaData rsmd=null;
	
	SQLTable sqlTable;
	
	public DatabaseSQL(DBConnection con)
	{
		this.con = con;
	}
	
	//sql 정보 불러오기
	public SQLTable get_AllSQL(String str, SQLTable sqltable)
	    {
	        // Returns sqltable sized to rows × metadata columns and filled from columns 1 to 9 of
	        // each row. On SQLException the message is printed and sqltable is returned as far as
	        // it was filled.
	        int index=0;
	        int rows=0;
	        System.out.println("Here!!");
	        try
	        {
	        	stmt = con.createStatement();
	    		rs = stmt.executeQuery(str);
	            rsmd = rs.getMetaData();
	            int columns = rsmd.getColumnCount();
	            
	            while(rs.next())
	                rows++;
	            this.sqlTable = sqltable;
	            sqltable.setTableSize(rows, columns);
	            
	            rs = stmt.executeQuery(str);

	            index=0;
	            while(rs.next())
	            {
	            	for(int i=0; i<9; i++)
	            	{
	            		if(i==0)
	            			sqltable.setValueAt(rs.getString(1), index, i);
	            		if(i==1)
	            			sqltable.setValueAt(rs.getString(2), index, i);
	            		if(i==2)
	            			sqltable.setValueAt(rs.getString(3), index, i);
	            		if(i==3)
	            			sqltable.setValueAt(rs.getString(4), index, i);
	            		if(i==4)
	            			sqltable.setValueAt(rs.getString(5), index, i);
	            		if(i==5)
	            			sqltable.setValueAt(rs.getString(6), index, i);
	            		if(i==6)
	            			sqltable.setValueAt(rs.getString(7), index, i);
	            		if(i==7)
	            			sqltable.setValueAt(rs.getString(8), index, i);
	            		if(i==8)
	                		sqltable.setValueAt(rs.getString(9), index, i);           			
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
	        	// Runs on every exit, including after rs and stmt were already closed on success,
	        	// so the handles of a failed run also reach closeQuietly.
	        	DBConnection.closeQuietly(rs, stmt);
	        }
	        
	        return sqltable;
	    }
	 
	//sql 정보 불러오기 끝
		
		//sql 정보 insert
	 public void insertSQL(TQ_SQLXXX sqlxxx)
	    {
	    	int i = 1;

	    	// Nine placeholders filled from sqlxxx in the order FILE to LINE. The SQL text is
	    	// printed before it runs.
	    	String str = "insert into TQ_SQLXXX (SQLX_FILE, SQLX_CLSS, SQLX_METH, SQLX_QUER, SQLX_TABL, SQLX_FILD, SQLX_TYPE, SQLX_INST, SQLX_LINE)"
	    			+ "values (?,?,?,?,?,?,?,?,?)";
	    	System.out.println(str);
	    	int index = 0;
	    	try
	    	{
	    		executeInsert(str, sqlxxx.FILE, sqlxxx.CLSS, sqlxxx.METH, sqlxxx.QUER, sqlxxx.TABL, sqlxxx.FILD, sqlxxx.TYPE, sqlxxx.INST, sqlxxx.LINE);
	    	}
	    	catch(SQLException sqlex)
	    	{
	    		System.out.println(sqlex+"File Insert Error");
	    		throw new RuntimeException(sqlex);
	    	}
	    }
	 //sql 정보 insert 끝

	 private void executeInsert(String sql, Object... values) throws SQLException
	 {
		 // This Statement only serves to reach the connection. It and the prepared statement are
		 // both closed by the nested finally blocks, even if the update fails.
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
