/*
 * Loads every row of TQ_DELETE into three parallel arrays when the object is built, and the
 * getters then hand those arrays out. The constructor first runs a SQL_ID-only query to count rows
 * and size the arrays. It then walks the full SELECT * result: column 1 goes to sql_id, column 2
 * to sql_tbln, and any later column to sql_rlsr, all at the same row index. main builds one
 * instance and prints the three arrays side by side.
 */
package extractor.SCA_API;

import Database.DBConnection;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class Delete{
	
	public String tableName;
	public int row_num;
	public String[] sql_id;
	public String[] sql_tbln;
	public String[] sql_rlsr;
	
	Statement stmt2 = null;
	String query = null;
	String query2 = null;
	
	public Delete() {
		DBConnection dbCon 	= new DBConnection();
		stmt2 = dbCon.createStatement();
		query = "SELECT * FROM TQ_DELETE";
		query2 = "SELECT SQL_ID FROM TQ_DELETE";
		Statement stmt3 = null;

	    try{
		    ResultSet rs 		= stmt2.executeQuery(query);
		    stmt3 = dbCon.createStatement();
		    ResultSet rs2 		= stmt3.executeQuery(query2);
		    
		    int numberRows 		= 0;
		    while( rs2.next() ) {
		    		numberRows++;
		    } 
		    rs2.close();
		    // The count from the second query sets the length of each array, and the fill loop
		    // below writes one slot per row by position.
		    sql_id  			= new String[numberRows];
		    sql_tbln  			= new String[numberRows];
			sql_rlsr  			= new String[numberRows];
		    ResultSetMetaData meta  	= rs.getMetaData();
		    int colNumber 		= meta.getColumnCount();
	       	int rows=0;
		    int sRows=0;
	  	    while(rs.next()) {
			    System.out.print("\nRow: "+ ++rows +"\t"); 
			    for( int i=1; i<=colNumber; i++ ) { 
			    	System.out.print(rs.getString(meta.getColumnName(i)) +", \t"); 
				    if(i == 1){
				    	sql_id[sRows] 		= rs.getString(meta.getColumnName(i));
				    }
				    else if(i == 2){
				    	sql_tbln[sRows] 		= rs.getString(meta.getColumnName(i));
				    }
				    else {
				    	// Every column from the third on lands here, so with more than three
				    	// columns the last one wins.
				    	sql_rlsr[sRows] 		= rs.getString(meta.getColumnName(i)); 
				    }
				}
			    
			    sRows++;
			}

	    }
	    catch ( SQLException err ) {
	    	// After a failure the arrays keep only what was set so far.
	    	System.err.println( "SQL문에 에러가 있습니다.\n"+err.getMessage() );
	    }
	    finally {
	    	// Runs whether the reads succeed or throw: both statements go to
	    	// DBConnection.closeQuietly, then the connection is closed.
	    	DBConnection.closeQuietly(stmt3, stmt2);
	    	dbCon.close();
	    }
	}
	
	/**
	 * The argument is not consulted. The whole array is returned, and the same holds for the other
	 * two getters.
	 */
	public String[] getSQLID(String aFileID){
		return sql_id;
	}

	public String[] getTableName(String[] aSQLID){
		return sql_tbln;
	}

	public String[] getRelatedSource(String[] aSQLID){
		return sql_rlsr;
	}
	
	
	public static void main( String[] args ){
		String fileName = null;
		Delete delete = new Delete();
		String[] SQLID = delete.getSQLID(fileName);
		String[] names = delete.getTableName(SQLID);
		String[] sourceName = delete.getRelatedSource(SQLID);
		
		System.out.println();
		// The index i is shared by all three arrays, so row i's id, table and source print on one
		// line.
		for (int i = 0;i < names.length;i++){
			System.out.println("sqlID : " + SQLID[i] + ", \t" + "sqlTable : " + names[i] + ", \t"
					+ "  sqlRelatedSource : " + sourceName[i]);

		}

				
	}
}
