/*
 * Reads TQ_ETCXXX into two parallel arrays, one slot per row: column 1 goes to sql_id and every
 * later column to sql_type. A SQL_ID count query sizes the arrays before the full query is walked.
 * If a SQL error strikes before sizing, the arrays are replaced with empty ones, so the getters
 * still return arrays and main's loop prints nothing.
 */
package extractor.SCA_API;

import Database.DBConnection;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class SQLEtc{
	
	public String fileName;
	public int row_num;
	public String[] sql_id;
	public String[] sql_type;
	
	Statement stmt2 = null;
	String query = null;
	String query2 = null;
	
	public SQLEtc() {
			

		DBConnection dbCon 	= new DBConnection();
		stmt2 = dbCon.createStatement();
		query = "select * from tq_etcxxx";
		query2 = "SELECT SQL_ID FROM TQ_ETCXXX";

		Statement stmt3 = null;
	    try{
		    ResultSet rs 		= stmt2.executeQuery(query);
		    stmt3 		= dbCon.createStatement();
		    ResultSet rs2 		= stmt3.executeQuery(query2);
		    
		    int numberRows 		= 0;
		    while( rs2.next() ) {
		    		numberRows++;
		    } 
		    rs2.close();
		    // Length comes from the row count of the SQL_ID query.
		    sql_id  			= new String[numberRows];
			sql_type  			= new String[numberRows];
		    ResultSetMetaData meta  	= rs.getMetaData();
		    int colNumber 		= meta.getColumnCount();
	       	int sRows=0;
	  	    while(rs.next()) {
			    for( int i=1; i<=colNumber; i++ ) { 
				    if(i == 1){
				    	sql_id[sRows] 		= rs.getString(meta.getColumnName(i));
				    }
				    else {
				    	// With three or more columns, each later column overwrites this slot, so
				    	// the last one is kept.
				    	sql_type[sRows] 		= rs.getString(meta.getColumnName(i)); 
				    }
				}
			    
			    sRows++;
			}

	    }
	    catch ( SQLException err ) {
	    	System.err.println( "SQL문에 에러가 있습니다.\n"+err.getMessage() );
	    	// Only fills arrays that were never created; arrays already sized keep their partly
	    	// filled contents.
	    	if (sql_id == null) sql_id = new String[0];
	    	if (sql_type == null) sql_type = new String[0];
	    }
	    finally {
	    	DBConnection.closeQuietly(stmt3, stmt2);
	    	dbCon.close();
	    }
	}
	
	/**
	 * Argument ignored; returns the whole array.
	 */
	public String[] getSQLID(String aFileID){
		return sql_id;
	}

	public String[] getSQLType(String[] aSQLID){
		return sql_type;
	}
	

	public static void main( String[] args ){
		String fileName = null;
		SQLEtc sqletc = new SQLEtc();
		String[] SQLID = sqletc.getSQLID(fileName);
	
		String[] names = sqletc.getSQLType(SQLID);		
		System.out.println();
		for (int i = 0;i < names.length;i++){
			System.out.println("sqlID : " + SQLID[i] + ", \t" + "sqlType : " + names[i]);
		}

				
	}
}
