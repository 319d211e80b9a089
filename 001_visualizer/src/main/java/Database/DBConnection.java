/*
 * Holds one JDBC connection, opened at construction from defaults that a classpath properties file
 * may override. Each add, exist and delete method passes fixed SQL and its arguments to the
 * private update or query. Those two bind every value as a string into a prepared statement and
 * close it afterwards. Failures are printed rather than thrown, so callers get an empty result or
 * no change. Callers construct the object, make their calls, then call close.
 */
package Database;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Vector;

public class DBConnection{
	/**
	 * These four defaults are used for any of the keys driver, url, user and password that the
	 * properties file lacks.
	 */
	String driverName = "oracle.jdbc.driver.OracleDriver";
	String jdbcURL = "jdbc:oracle:thin:@localhost:1521:etri";
	String user = "scott";
	String password = "tiger";
	Connection con = null;
	Statement stmt;
	ResultSet rset;
	Statement st;


	public DBConnection(){
		// Passing localhost makes the later substitution leave the configured URL unchanged.
		this("localhost");
	}

	public DBConnection(String IPA){
		try{
			// The settings file etri.properties on the classpath names the driver, URL, user and password.
			Properties settings = new Properties();
			InputStream in = DBConnection.class.getResourceAsStream("/etri.properties");
			// A missing file leaves settings empty, so every getProperty below falls back to the
			// field's default.
			if (in != null) { settings.load(in); in.close(); }
			driverName = settings.getProperty("driver", driverName);
			jdbcURL = settings.getProperty("url", jdbcURL);
			user = settings.getProperty("user", user);
			password = settings.getProperty("password", password);
			// Loads the driver class so DriverManager can resolve the URL.
			Class.forName (driverName);
			// String.replace swaps every occurrence of localhost in the URL for the host given.
			con = DriverManager.getConnection (jdbcURL.replace("localhost", IPA), user, password);
			stmt = con.createStatement();
		}catch(SQLException e) {
			e.printStackTrace();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void close(){
		try{
			 con.close();
		}catch(Exception e){
			System.out.println ((e).getMessage());
		}
	}

	/**
	 * Each call replaces st; on failure the previous statement, or null the first time, is
	 * returned.
	 */
	public Statement createStatement(){
		 try{
		  st = con.createStatement();
		 }catch(Exception s){
		  System.out.println ((s).getMessage()+"Error Make Statement");
		 }
		 return st;
	}

	/**
	 * The connection opened by the constructor, or null when it failed.
	 */
	public Connection getConnection(){
		return con;
	}

	/**
	 * Wraps the text in single quotes.
	 */
	private String mk(String aa){
		return "'" + aa + "'";
	}

	/**
	 * Closes each resource that is not null, in the order given; closing a statement closes its
	 * open cursor. An error is printed and the rest are still closed.
	 */
	public static void closeQuietly(AutoCloseable... resources){
		for (AutoCloseable r : resources) {
			if (r == null) continue;
			try{
				r.close();
			}catch(Exception e){
				System.out.println(e.getMessage());
			}
		}
	}


//.. T_CLASSX Table ...
	public void addT_CLASSX(String one, String two, String three, String four, String five, String six, String seven, String eight, String nine){
		update("INSERT INTO T_CLASSX (CLSS_ACMO, CLSS_TYPE, CLSS_NAME, CLSS_PCKG, CLSS_MTHD, CLSS_PRNT, CLSS_IMPL, CLSS_CLLC, CLSS_CLLL) VALUES (?,?,?,?,?,?,?,?,?)",
			one, two, three, four, five, six, seven, eight, nine);
	}

	public boolean existT_CLASSX(String _sName){
		// A failed query also yields zero rows, so an error reads as false.
		return query("SELECT * FROM T_CLASSX WHERE CLSS_NAME = ?", _sName).length > 0;
	}

	public void deleteT_CLASSX(String _sName){
		update("DELETE FROM T_CLASSX WHERE CLSS_NAME = ?", _sName);
	}



//.. T_SRCCBRZ Table ...
	public void addT_SRCCBRZ(String one, String two, String three, String four){
		update("INSERT INTO T_SRCCBRZ (MTHD_NAME, MTHD_SLNO, MTHD_ELNO, MTHD_BODY) VALUES (?,?,?,?)", one, two, three, four);
	}

	public boolean existT_SRCCBRZ(String _sName){
		return query("SELECT * FROM T_SRCCBRZ WHERE MTHD_NAME = ?", _sName).length > 0;
	}

	public void deleteT_SRCCBRZ(String _sName){
		update("DELETE FROM T_SRCCBRZ WHERE MTHD_NAME = ?", _sName);
	}



//.. SYSPRE Table ...
	public void addSYSPRE(String one, String two, String three, String four, String five, String six, String seven, String eight, String nine){
		update("INSERT INTO SYSPRE (PRJ_CODE, PRJ_NAME, PRJ_SRCE, SVR_TYPE, SVR_IPAD, SVR_DBNM, SVR_USER, SVR_PORT, SVR_PSWD) VALUES (?,?,?,?,?,?,?,?,?)",
			one, two, three, four, five, six, seven, eight, nine);
	}

	public boolean existSYSPRE(String _sId){
		return query("SELECT * FROM SYSPRE WHERE PRJ_CODE = ?", _sId).length > 0;
	}

	public void deleteSYSPRE(String _sId){
		update("DELETE FROM SYSPRE WHERE PRJ_CODE = ?", _sId);
	}



	public String[][] getSYSPRE(){
		return query("SELECT * FROM SYSPRE ORDER BY PRJ_CODE");
	}

	/**
	 * The nine values of the project whose code is given; all null when there is none.
	 */
	public String[] getSelectionRow(String prjCode){
		String[][] rows = query("SELECT * FROM SYSPRE WHERE PRJ_CODE = ?", prjCode);
		// The first matching row is returned; with no match the caller gets a fresh array of nine
		// nulls.
		return rows.length > 0 ? rows[0] : new String[9];
	}

	/**
	 * Same as deleteSYSPRE.
	 */
	public void deleteSelectedRow(String prjCode){
		deleteSYSPRE(prjCode);
	}



//.. TJ_SESSION Table ...
	public void addTJ_SESSION(String one, String two, String three, String four, String five, String six, String seven){
		update("INSERT INTO TJ_SESSION (SB_ID, SB_PCKGNM, SB_IMPCKG, SB_VRBLDC, SB_USDCLS, SB_MTHDFL, SB_MTHDSG) VALUES (?,?,?,?,?,?,?)",
			one, two, three, four, five, six, seven);
	}

	public boolean existTJ_SESSION(String _sId){
		return query("SELECT * FROM TJ_SESSION WHERE SB_ID = ?", _sId).length > 0;
	}

	public void deleteTJ_SESSION(String _sId){
		update("DELETE FROM TJ_SESSION WHERE SB_ID = ?", _sId);
	}



//.. TQ_SELECT Table ...
	public void addTQ_SELECT(String one, String two, String three, String four, String five, String six, String seven, String eight, String nine, String ten, String eleven){
		update("INSERT INTO TQ_SELECT (SQL_ID, SQL_QERY, SQL_SMNM, SQL_RSNM, SQL_CLMS, SQL_ALIA, SQL_TBLN, SQL_WVRN, SQL_VROP, SQL_VVOP, SQL_RLSR) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
			one, two, three, four, five, six, seven, eight, nine, ten, eleven);
	}

	public boolean existTQ_SELECT(String _sId){
		return query("SELECT * FROM TQ_SELECT WHERE SQL_ID = ?", _sId).length > 0;
	}

	public void deleteTQ_SELECT(String _sId){
		update("DELETE FROM TQ_SELECT WHERE SQL_ID = ?", _sId);
	}



	public void addTQ_INSERT(String one, String two, String three){
		update("INSERT INTO TQ_INSERT (SQL_ID, SQL_TBLN, SQL_RLSR) VALUES (?,?,?)", one, two, three);
	}

	public boolean existTQ_INSERT(String _sId){
		return query("SELECT * FROM TQ_INSERT WHERE SQL_ID = ?", _sId).length > 0;
	}

	public void deleteTQ_INSERT(String _sId){
		update("DELETE FROM TQ_INSERT WHERE SQL_ID = ?", _sId);
	}



//.. TQ_DELETE Table ...
	public void addTQ_DELETE(String one, String two, String three){
		update("INSERT INTO TQ_DELETE (SQL_ID, SQL_TBLN, SQL_RLSR) VALUES (?,?,?)", one, two, three);
	}

	public boolean existTQ_DELETE(String _sId){
		return query("SELECT * FROM TQ_DELETE WHERE SQL_ID = ?", _sId).length > 0;
	}

	public void deleteTQ_DELETE(String _sId){
		update("DELETE FROM TQ_DELETE WHERE SQL_ID = ?", _sId);
	}



//.. TQ_UPDATE Table ...
	public void addTQ_UPDATE(String one, String two, String three, String four, String five, String six){
		update("INSERT INTO TQ_UPDATE (SQL_ID, SQL_TBLN, SQL_WVRN, SQL_VROP, SQL_VVOP, SQL_RLSR) VALUES (?,?,?,?,?,?)", one, two, three, four, five, six);
	}

	public boolean existTQ_UPDATE(String _sId){
		return query("SELECT * FROM TQ_UPDATE WHERE SQL_ID = ?", _sId).length > 0;
	}

	public void deleteTQ_UPDATE(String _sId){
		update("DELETE FROM TQ_UPDATE WHERE SQL_ID = ?", _sId);
	}



//.. TQ_ETCXXX Table ...
	public void addTQ_ETCXXX(String one, String two){
		update("INSERT INTO TQ_ETCXXX (SQL_ID, SQL_TYPE) VALUES (?,?)", one, two);
	}

	public boolean existTQ_ETCXXX(String _sId){
		return query("SELECT * FROM TQ_ETCXXX WHERE SQL_ID = ?", _sId).length > 0;
	}

	public void deleteTQ_ETCXXX(String _sId){
		update("DELETE FROM TQ_ETCXXX WHERE SQL_ID = ?", _sId);
	}




	public String[][] getAllTJ_SESSION(){
		return query("SELECT * FROM TJ_SESSION");
	}

	public String[][] getTQ_SELECT(){
		return query("SELECT * FROM TQ_SELECT");
	}

	public String[][] getTQ_INSERT(){
		return query("SELECT * FROM TQ_INSERT");
	}

	public String[][] getTQ_DELETE(){
		return query("SELECT * FROM TQ_DELETE");
	}

	public String[][] getTQ_UPDATE(){
		return query("SELECT * FROM TQ_UPDATE");
	}



//.. statements with parameters ...
	/**
	 * Runs an INSERT or DELETE with the values bound in order. An error is printed.
	 */
	private void update(String sql, String... values){
		PreparedStatement pstmt = null;
		try{
			pstmt = con.prepareStatement(sql);
			// JDBC parameter indexes start at 1, so values[0] binds to the first placeholder.
			for (int i = 0; i < values.length; i++)
				pstmt.setString(i + 1, values[i]);
			pstmt.executeUpdate();
		}catch(Exception e){
			System.out.println(e+" Error "+sql);
		}finally{
			// Runs on success and failure alike, so the prepared statement is never left open.
			closeQuietly(pstmt);
		}
	}

	/**
	 * Runs a SELECT with the values bound in order and returns its rows, each column as a String.
	 * An error is printed and gives no rows.
	 */
	private String[][] query(String sql, String... values){
		Vector rows = new Vector();
		PreparedStatement pstmt = null;
		try{
			pstmt = con.prepareStatement(sql);
			for (int i = 0; i < values.length; i++)
				pstmt.setString(i + 1, values[i]);
			ResultSet rs = pstmt.executeQuery();
			// The column count is read from the result metadata, so each row array matches the
			// width of the table queried.
			int columns = rs.getMetaData().getColumnCount();
			while (rs.next()){
				String[] row = new String[columns];
				for (int i = 0; i < columns; i++)
					row[i] = rs.getString(i + 1);
				rows.addElement(row);
			}
		}catch(Exception e){
			System.out.println(e+" Error "+sql);
		}finally{
			// Closing the statement also closes its result set.
			closeQuietly(pstmt);
		}
		// Two rows of three columns give a String[2][3]; an error before any row was read gives a
		// zero-length array.
		String[][] result = new String[rows.size()][];
		rows.copyInto(result);
		return result;
	}




//.. main for testing...
    public static void main(String args[]){
		try{
	      DBConnection con = new DBConnection();
	      // Inserts one row whose values are the column names themselves, then closes the
	      // connection.
	      con.addTQ_UPDATE("SQL_ID", "SQL_TBLN", "SQL_WVRN", "SQL_VROP", "SQL_VVOP", "SQL_RLSR");
	      con.close();
		}catch (Exception  e) {
	      e.printStackTrace();
    }
  }
}
