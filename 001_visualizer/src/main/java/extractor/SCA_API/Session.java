/*
 * Loads every row of TJ_SESSION into seven Vectors in one constructor pass, printing each row to
 * standard output as it goes. Columns 1, 2, 4 and 6 add one element per row. Columns 3, 5 and 7
 * are split on "|" and add one element per token, so only the first group stays aligned by row.
 * The getters return the whole Vectors and do not consult their argument.
 */
package extractor.SCA_API;

import Database.DBConnection;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

public class Session {

	Vector sb_id 		= new Vector();
	Vector sb_pckgnm 	= new Vector();
	Vector sb_impckg 	= new Vector();
	Vector sb_usdcls 	= new Vector();
	Vector sb_mthdsg 	= new Vector();
	Vector sb_vrbldc 	= new Vector();
	Vector sb_mthdfl 	= new Vector();

	
	Statement stmt2 = null;
	String query = null;


	public Session() {
		DBConnection dbCon 	= new DBConnection();
		stmt2 = dbCon.createStatement();
		query = "select * from tj_session";
			
	    try{
		    ResultSet rs 		= stmt2.executeQuery(query);

		    ResultSetMetaData meta  	= rs.getMetaData();
		    int colNumber 		= meta.getColumnCount();
	       	int rows=0;
		    
		    String impcg=null; 
		    String value=null;

			int tmpNum =1;
			    
	  	    while(rs.next()) {
			    // Post-increment, so row labels start at 0, where the other readers start at 1.
			    System.out.print("\nRow:  "+ rows++ +"\t"); 
			    for( int i=1; i<=colNumber; i++ ) { 
			    	System.out.print(rs.getString(meta.getColumnName(i)) +", \t");
					switch(i){
					case 1:
						sb_id.addElement(rs.getString(meta.getColumnName(i)));
						break;
					case 2:
					    sb_pckgnm.addElement(rs.getString(meta.getColumnName(i)));
						break;
					case 3:
					    impcg = rs.getString(meta.getColumnName(i));
				        // Tokens from every row are appended together, so positions in sb_impckg
				        // do not line up with sb_id. A null column adds no tokens.
				        if(impcg != null){
				        StringTokenizer impcgW=new StringTokenizer(impcg, "|"); 
				        while(impcgW.hasMoreTokens()){ 
				        	sb_impckg.addElement(impcgW.nextToken("|")); 
				        }
				        }
						break;
					case 4:
					    sb_vrbldc.addElement(rs.getString(meta.getColumnName(i)));
						break;
					case 5:
						value = rs.getString(meta.getColumnName(i));
						System.out.println("usedClass = "+value);
						
						// A null column still adds one "null" element, so every row adds at least
						// one entry here, unlike column 3.
						if(value != null){

							StringTokenizer usedClassW=new StringTokenizer(value, "|"); 
						    while(usedClassW.hasMoreTokens()){ 
						        sb_usdcls.addElement(usedClassW.nextToken("|")); 
						    }
						}else
							sb_usdcls.addElement("null");
						break;
					case 6:
					    sb_mthdfl.addElement(rs.getString(meta.getColumnName(i)));						   
						break;
					case 7:
					    value = rs.getString(meta.getColumnName(i));
					    if(rs.getString(meta.getColumnName(i)) != "null"){
						    
						 	// The appended "|" adds no token because StringTokenizer drops empty
						 	// pieces: "m1|m2" gives [m1, m2], and a null value becomes the text
						 	// "null|", giving ["null"].
						 	StringTokenizer methodsigW=new StringTokenizer((value+"|"),"|");
						    while(methodsigW.hasMoreTokens()){
						        sb_mthdsg.addElement(methodsigW.nextToken("|")); 
						    }
					    }else{
					    	sb_mthdsg.addElement("null");
					    }
						break;
					// Columns past the seventh are printed but not stored.
					default:
						break;
					}
			    }
			   tmpNum++;
		    }

	    }
	    catch ( SQLException err ) {
			System.err.println( "SQL문에 에러가 있습니다.\n"+err.getMessage() );
	    }
	    finally {
	    	// Only one statement is opened here, so only stmt2 is passed before the connection is
	    	// closed.
	    	DBConnection.closeQuietly(stmt2);
	    	dbCon.close();
	    }
	}
	
	public Vector getSbID(String aID){
		return sb_id;
	}
	public Vector getPkgName(String aID){
		return sb_pckgnm;
	}
	public Vector getImportedPkg(String aID){
		return sb_impckg;
	}
	public Vector getAttributes(String aID){
		return sb_vrbldc;
	}
	public Vector getUsedClasses(String aID){
		return sb_usdcls;
	}	
	public Vector getBmInfo(String aID){
		return sb_mthdfl;
	}
	public Vector getMethods(String aID){
		return sb_mthdsg;
	}
}
