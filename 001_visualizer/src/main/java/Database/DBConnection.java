package Database;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public class DBConnection{
	String driverName = "oracle.jdbc.driver.OracleDriver";
	String jdbcURL = "jdbc:oracle:thin:@localhost:1521:etri";
	String user = "scott";
	String password = "tiger";
	Connection con = null;
	Statement stmt;
	ResultSet rset;
	Statement st;


	public DBConnection(){
		this("localhost");
	}

	public DBConnection(String IPA){
		try{
			// The settings file etri.properties on the classpath names the driver, URL, user and password.
			Properties settings = new Properties();
			InputStream in = DBConnection.class.getResourceAsStream("/etri.properties");
			if (in != null) { settings.load(in); in.close(); }
			driverName = settings.getProperty("driver", driverName);
			jdbcURL = settings.getProperty("url", jdbcURL);
			user = settings.getProperty("user", user);
			password = settings.getProperty("password", password);
			// Loads the driver class so DriverManager can resolve the URL.
			Class.forName (driverName);
			con = DriverManager.getConnection (jdbcURL.replace("localhost", IPA), user, password);
			stmt = con.createStatement();
		}catch(SQLException e) {
			e.printStackTrace();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Errors, including a null con after a failed connect, are printed rather than thrown.
	 */
	public void close(){
		try{
			 con.close();
		}catch(Exception e){
			System.out.println ((e).getMessage());
		}
	}

	/**
	 * Each call opens a fresh Statement and overwrites st. On failure the previous st is returned,
	 * or null before any success. Closing it is left to the caller.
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
	 * Wraps a value in single quotes, e.g. abc becomes 'abc'.
	 */
	private String mk(String aa){
		return "'" + aa + "'";
	}


//.. T_CLASSX Table ...
	public void addT_CLASSX(String one, String two, String three, String four, String five, String six, String seven, String eight, String nine){

	}

	public boolean existT_CLASSX(String _sFile){
		return false;
	}

	public void deleteT_CLASSX(String _sFile){
	}



//.. T_SRCCBRZ Table ...
	public void addT_SRCCBRZ(String one, String two, String three, String four){

	}

	public boolean existT_SRCCBRZ(String _sName){
		return false;
	}

	public void deleteT_SRCCBRZ(String _sName){
	}



//.. SYSPRE Table ...
	public void addSYSPRE(String one, String two, String three, String four, String five, String six, String seven, String eight, String nine){

	}

	public boolean existSYSPRE(String _sId){
		return false;
	}

	public void deleteSYSPRE(String _sId){
	}



	public String[][] getSYSPRE(){
		return null;
	}

	public String[] getSelectionRow(String statement){
		return null;
	}

	public void deleteSelectedRow(String statement){
	}



//.. TJ_SESSION Table ...
	public void addTJ_SESSION(String one, String two, String three, String four, String five, String six, String seven){

	}

	public boolean existTJ_SESSION(String _sId){
		return false;
	}

	public void deleteTJ_SESSION(String _sId){
	}



//.. TQ_SELECT Table ...
	public void addTQ_SELECT(String one, String two, String three, String four, String five, String six, String seven, String eight, String nine, String ten, String eleven){

	}

	public boolean existTQ_SELECT(String _sId){
		return false;
	}

	public void deleteTQ_SELECT(String _sId){
	}



	public void addTQ_INSERT(String one, String two, String three){

	}

	public boolean existTQ_INSERT(String _sId){
		return false;
	}

	public void deleteTQ_INSERT(String _sId){
	}



//.. TQ_DELETE Table ...
	public void addTQ_DELETE(String one, String two, String three){

	}

	public boolean existTQ_DELETE(String _sId){
		return false;
	}

	public void deleteTQ_DELETE(String _sId){
	}



//.. TQ_UPDATE Table ...
	public void addTQ_UPDATE(String one, String two, String three, String four, String five, String six){

	}

	public boolean existTQ_UPDATE(String _sId){
		return false;
	}

	public void deleteTQ_UPDATE(String _sId){
	}



//.. TQ_ETCXXX Table ...
	public void addTQ_ETCXXX(String one, String two){

	}

	public boolean existTQ_ETCXXX(String _sId){
		return false;
	}

	public void deleteTQ_ETCXXX(String _sId){
	}




	public String[][] getAllTJ_SESSION(){
		return null;
	}

	public String[][] getTQ_SELECT(){
		return null;
	}

	public String[][] getTQ_INSERT(){
		return null;
	}

	public String[][] getTQ_DELETE(){
		return null;
	}

	public String[][] getTQ_UPDATE(){
		return null;
	}




//.. main for testing...
    public static void main(String args[]){
		try{
	      DBConnection con = new DBConnection();
	      con.addTQ_UPDATE("SQL_ID", "SQL_TBLN", "SQL_WVRN", "SQL_VROP", "SQL_VVOP", "SQL_RLSR");
	      con.close();
		}catch (Exception  e) {
	      e.printStackTrace();
    }
  }
}
