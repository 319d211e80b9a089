/*
 * Reads all of TQ_SELECT when constructed and turns each row into one slot of eleven parallel
 * per-row arrays, indexed by row order. Plain columns are stored as strings. Pipe-separated
 * columns (selected columns, where variables, their operators and values) are split into Vectors
 * of tokens. A SQL_ID count query sizes every array first, and the getters return whole arrays. A
 * static counter records how many instances have been built.
 */
package extractor.SCA_API;

import Database.DBConnection;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

public class Select {
	/**
	 * Shared by all instances; each constructor call increments and prints it, so it counts how
	 * many times the table has been loaded.
	 */
	static int num = 0;
	public String[] sql_id = null;
	public String[] sql_qery = null;
	public String[] sql_smnm = null;
	public String[] sql_rsnm = null;
	public Vector[] sql_clms = null;
	public String[] sql_alia = null;
	public String[] sql_tbln = null;
	public Vector[] sql_wvrn = null;
	public Vector[] sql_vrop = null;
	public Vector[] sql_vvop = null;
	public String[] sql_rlsr = null;
	
	Statement stmt2 = null;
	String query = null;
	String query2 = null;
	
	public Select() {
		num++;
		System.out.println("&&&&&&&&&&&&& num of Select = "+num);
		DBConnection dbCon 	= new DBConnection();
		stmt2 = dbCon.createStatement();
		query = "SELECT * FROM TQ_SELECT";
		query2 = "SELECT SQL_ID FROM TQ_SELECT";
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
		    sql_id  			= new String[numberRows];
		    sql_qery  			= new String[numberRows];
		    sql_smnm  			= new String[numberRows];
			sql_rsnm  			= new String[numberRows];
			sql_clms  			= new Vector[numberRows];
			sql_alia  			= new String[numberRows];
			sql_tbln  			= new String[numberRows];
			sql_wvrn  			= new Vector[numberRows];
			sql_vrop  			= new Vector[numberRows];
			sql_vvop  			= new Vector[numberRows];
			sql_rlsr  			= new String[numberRows];
		    ResultSetMetaData meta  	= rs.getMetaData();
		    int colNumber 		= meta.getColumnCount();
	       	int sRows=0;
		   
		    String sql_clmsTokens=null;
		    String se_fldvrn=null;
		    String se_vrop=null;
		   	while(rs.next()) {
			    // Columns are matched by position 1 to 11, so the table's column order must follow
			    // this switch, and any column past 11 is ignored.
			    for( int i=1; i<=colNumber; i++ ) { 
			    	switch(i){
			    		case 1:
					    	sql_id[sRows] = rs.getString(meta.getColumnName(i)); 
			    			break;
		    			case 2:
		    				sql_qery[sRows] = rs.getString(meta.getColumnName(i)); 
			    			break;
			    		case 3:
					    	sql_smnm[sRows] = rs.getString(meta.getColumnName(i)); 
			    			break;
			    		case 4:
		    				sql_rsnm[sRows] = rs.getString(meta.getColumnName(i)); 
					    	break;
			    		case 5:
		    				// No space is prefixed here, unlike columns 8 to 10, so "a|b" gives
		    				// [a, b]; StringTokenizer skips empty pieces, so "a||b" gives the
		    				// same.
		    				sql_clmsTokens = rs.getString(meta.getColumnName(i));
		    				StringTokenizer sql_clmsWords= new StringTokenizer(sql_clmsTokens, "|");
		    				
		    				sql_clms[sRows] = new Vector();
		    				while(sql_clmsWords.hasMoreTokens()){ 
		    					sql_clms[sRows].addElement(sql_clmsWords.nextToken("|")); 
		    				}
		    	            break;
		    			case 6:
		    				sql_alia[sRows] = rs.getString(meta.getColumnName(i)); 
					    	break;
			    		case 7:
					    	sql_tbln[sRows] = rs.getString(meta.getColumnName(i)); 
			    			break;
		    			case 8:
		    				se_fldvrn = rs.getString(meta.getColumnName(i));
		    				// The leading space becomes part of the first token: "x|y" gives ["
		    				// x", "y"], an empty column gives [" "], and a SQL NULL becomes the
		    				// text " null", giving [" null"].
		    				String se_fldvrnTokens = " "+se_fldvrn;
		    				StringTokenizer rs_se_fldvrnWords= new StringTokenizer(se_fldvrnTokens, "|");
		    				
		    				sql_wvrn[sRows] = new Vector();
		    				while(rs_se_fldvrnWords.hasMoreTokens()){ 
		    					sql_wvrn[sRows].addElement(rs_se_fldvrnWords.nextToken("|")); 
		    				}
		    	            break;
		    			case 9:
		    				se_vrop = rs.getString(meta.getColumnName(i));
		    				
		    				// The same space prefix as column 8, so the first operator token also
		    				// starts with a space.
		    				String se_vropTokens = " "+se_vrop;
		    				StringTokenizer se_vropWords= new StringTokenizer(se_vropTokens, "|");
		    				
		    				sql_vrop[sRows] = new Vector();
		    				
		    				while(se_vropWords.hasMoreTokens()){
		    					String lastTok = se_vropWords.nextToken("|");
		    					sql_vrop[sRows].addElement(lastTok); 
		    				}
		    	            break;
		    			case 10:
		    				String se_fldvvl = rs.getString(meta.getColumnName(i));
		    				
		    				// Only the literal text "null" takes the else branch and yields
		    				// ["null"] with no space; a SQL NULL fails this test and is split as "
		    				// null".
		    				if(!"null".equals(se_fldvvl)){
		    					String se_vvopTokens = " "+se_fldvvl;
		    					
		    					StringTokenizer se_fldvvlWords= new StringTokenizer(se_vvopTokens, "|");
		    				
		    					sql_vvop[sRows] = new Vector();
		    					while(se_fldvvlWords.hasMoreTokens()){ 
		    						sql_vvop[sRows].addElement(se_fldvvlWords.nextToken("|")); 
		    					}
		    				}else{
		    					sql_vvop[sRows] = new Vector();
		    					sql_vvop[sRows].addElement("null");
		    				}
		    	            break;
			    		case 11:
					    	sql_rlsr[sRows] = rs.getString(meta.getColumnName(i));
			    			break;
					}
				}
			    		   
			    
			    
			    // Advances once per result row, whatever the column count, so slot sRows always
			    // matches the row just read.
			    sRows++;
			}

	    
	    }
	    catch ( SQLException err ) {
	    	System.err.println( "SQL문에 에러가 있습니다.\n"+err.getMessage() );
	    }
	    finally {
	    	DBConnection.closeQuietly(stmt3, stmt2);
	    	dbCon.close();
	    }
	}
	
	
	public String[] getSQLID(String aFileName){
		return sql_id;
	}

	public String[] getQueryString(String[] aID){
		return sql_qery;
	}

	public String[] getStatement(String[] aID){
		return sql_smnm;
	}

	public String[] getResultSet(String[] aID){
		return sql_rsnm;
	}
	
	/**
	 * Returns every row's column list, not one row's, whatever aID holds.
	 */
	public Vector[] getSelectedColumns(String aID){
		return sql_clms;
	}

	public String[] getAliasName(String[] aID){
		return sql_alia;
	}

	public String[] getTableName(String[] aID){
		return sql_tbln;
	}

	public Vector[] getFieldsOfWhere(String[] aID){
		return sql_wvrn;
	}

	public Vector[] getOpersOfFields(String[] aID){
		return sql_vrop;
	}
	
	/**
	 * Values from column 10, split as above; getOpersOfFields gives column 9 and getFieldsOfWhere
	 * column 8.
	 */
	public Vector[] getOpersOfWhere(String[] aID){
		return sql_vvop;
	}

	public String[] getSelectSQL(String[] aID){	
		return sql_rlsr;
	}
}
