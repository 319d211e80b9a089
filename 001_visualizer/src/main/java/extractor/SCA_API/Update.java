/*
 * Reads all of TQ_UPDATE into six parallel per-row arrays: id, table name, where-variable tokens,
 * their operators, value tokens and related source. A SQL_ID count query sizes the arrays, and the
 * full query then fills them by position, splitting columns 3 to 5 on "|" into Vectors. Unlike the
 * other readers, a SQL error is printed and rethrown as a RuntimeException, so any instance that
 * is built has finished its reads. main prints each id followed by its operator tokens.
 */
package extractor.SCA_API;

import Database.DBConnection;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

public class Update{
	
	public String tableName;
	public int row_num;
	public String[] sql_id;
	public String[] sql_tbln;
	public Vector[] sql_wvrn = null;
	public Vector[] sql_vrop = null;
	public Vector[] sql_vvop = null;
	public String[] sql_rlsr;

	Statement stmt2 = null;
	String query = null;
	String query2 = null;
	
	public Update() {
			
		DBConnection dbCon 	= new DBConnection();
		stmt2 = dbCon.createStatement();
		Statement stmt3 = null;
		query = "SELECT * FROM TQ_UPDATE";
		query2 = "SELECT SQL_ID FROM TQ_UPDATE";

	    try{
		    ResultSet rs 		= stmt2.executeQuery(query);
		    stmt3 = dbCon.createStatement();
		    ResultSet rs2 		= stmt3.executeQuery(query2);
		    
		    int numberRows 		= 0;
		    while( rs2.next() ) {
		    		numberRows++;
		    } 
		    rs2.close();
			// All six arrays share the length from the count query, and slot sRows holds the same
			// row in each.
			sql_wvrn  			= new Vector[numberRows];
			sql_vrop  			= new Vector[numberRows];
			sql_vvop  			= new Vector[numberRows];
		    sql_id  			= new String[numberRows];
		    sql_tbln  			= new String[numberRows];
			sql_rlsr  			= new String[numberRows];
		    ResultSetMetaData meta  	= rs.getMetaData();
		    int colNumber 		= meta.getColumnCount();
	       	int rows=0;
		    int sRows=0;
		    
		    String se_fldvrn=null;
		    String se_vrop=null;
 	        String vvop=null;
			
		    
	  	    while(rs.next()) {
			    System.out.print("\nRow: "+ ++rows +"\t"); 
			    // Columns 1 to 6 map to the switch cases by position; later columns are printed
			    // but not kept.
			    for( int i=1; i<=colNumber; i++ ) { 
			    	System.out.print(rs.getString(meta.getColumnName(i)) +", \t"); 
			    	switch(i){
			    		case 1:
					    	sql_id[sRows] 		= rs.getString(meta.getColumnName(i));
			    			break;
		    			case 2:
		    				sql_tbln[sRows] = rs.getString(meta.getColumnName(i));
			    			break;
			    		case 3:
		    				se_fldvrn = rs.getString(meta.getColumnName(i));
		    				
		    				// There is no space prefix here, unlike Select, so "a|b" gives [a, b].
		    				// A null column in 3 or 4 gives ["null"], as in column 5.
		    				StringTokenizer rs_se_fldvrnWords= new StringTokenizer(String.valueOf(se_fldvrn), "|");
		    				
		    				sql_wvrn[sRows] = new Vector();
		    				while(rs_se_fldvrnWords.hasMoreTokens()){ 
		    					sql_wvrn[sRows].addElement(rs_se_fldvrnWords.nextToken("|")); 
		    				}
		    	            break;		    			
		    			case 4:
		    				se_vrop = rs.getString(meta.getColumnName(i));
		    				StringTokenizer se_vropWords= new StringTokenizer(String.valueOf(se_vrop), "|"); 
		    				
		    				sql_vrop[sRows] = new Vector();
		    				while(se_vropWords.hasMoreTokens()){ 
		    					sql_vrop[sRows].addElement(se_vropWords.nextToken("|")); 
		    				}
		    	            break;
		    			case 5:
		    				// A SQL NULL gives ["null"]. Any other text is split on "|", so "a||b"
		    				// gives [a, b] and an empty string gives an empty Vector.
		    				if(rs.getString(meta.getColumnName(i)) == null){
		    					sql_vvop[sRows] = new Vector();
		    					sql_vvop[sRows].addElement("null");
		    				}
		    				else{
		    					vvop = rs.getString(meta.getColumnName(i));
		    					StringTokenizer vvopWords= new StringTokenizer(vvop, "|");
		    				
		    					sql_vvop[sRows] = new Vector();
		    					while(vvopWords.hasMoreTokens()){ 
		    						sql_vvop[sRows].addElement(vvopWords.nextToken("|")); 
		    					}
		    				}
		    	            break;				    			
			    		case 6:
					    	sql_rlsr[sRows] = rs.getString(meta.getColumnName(i)); 
			    			break;	    			
					}
				}
							    
			    sRows++;
			}



	    }
	    catch ( SQLException err ) {
	    	System.err.println( "SQL문에 에러가 있습니다.\n"+err.getMessage() );
	    	// The finally block below still closes the statements and the connection before the
	    	// exception leaves the constructor.
	    	throw new RuntimeException(err);
	    }
	    finally {
	    	DBConnection.closeQuietly(stmt3, stmt2);
	    	dbCon.close();
	    }
	}
	
	public String[] getSQLID(String aFileID){
		return sql_id;
	}

	public String[] getSQLTableName(String[] aSQLID){
		return sql_tbln;
	}

	public Vector[] getSQLWhereVariableName(String[] aSQLID){
		return sql_wvrn;
	}

	public Vector[] getSQLVariableOperator(String[] aSQLID){
		return sql_vrop;
	}

	/**
	 * Returns the value tokens from column 5, while getSQLVariableOperator returns column 4 and
	 * getSQLWhereVariableName column 3.
	 */
	public Vector[] getSQLVariable2Operator(String[] aSQLID){
		return sql_vvop;
	}

	public String[] getSQLRelatedSource(String[] aSQLID){
		return sql_rlsr;
	}
	
	public static void main( String[] args ){
		String fileName = null;
		Update update = new Update();
		String[] SQLID = update.getSQLID(fileName);
		String[] names = update.getSQLTableName(SQLID);
		update.getSQLWhereVariableName(SQLID);
		Vector[] vrops = update.getSQLVariableOperator(SQLID);
		update.getSQLVariable2Operator(SQLID);
		update.getSQLRelatedSource(SQLID);
		
		System.out.println();
		// names.length equals the row count from the count query, so i indexes the same row in
		// SQLID and vrops.
		for (int i = 0;i < names.length;i++){
			System.out.println("sqlID : " + SQLID[i] + ", \t"
			);
			// Each row's operator Vector comes from column 4, and its tokens print one per line
			// under that row's id.
			Iterator it 		= vrops[i].iterator(); 
			while(it.hasNext()){
 				System.out.println("sqlVariableOperator : " + it.next() +" == ");
			}
			
		}

				
	}
}
