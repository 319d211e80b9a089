/*
 * Opens one Oracle JDBC connection and Statement when constructed, inserts TJ_OBJECT rows through
 * addTJ_OBJECT, and releases both in close. Every insert uses the shared con, so close must be the
 * last call.
 */
package Database;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class	Database_2	{

	// Methods :
	//==========================================================
	public	Database_2() throws	SQLException { this("203.0.113.19");};
	/**
	 * Driver and connection failures are printed and thrown as SQLException, so no instance is
	 * made with a null con or stmt.
	 */
	public	Database_2(String strCon)	throws SQLException		{
		try	{
			//	Oracle	driver	load
			Class.forName("oracle.jdbc.driver.OracleDriver");
			//	Oracle 역시 mysql과 마찬가지로 Connection	객체를	DriverManager를 통해서	생성한다.
			con		=	DriverManager.getConnection("jdbc:oracle:thin:@" + strCon + ":1521:orcl",	"DB_USER","DB_PASSWORD");
			stmt	=	con.createStatement();

		}	catch	(ClassNotFoundException e	)	{	e.printStackTrace();
					 throw new SQLException(e);
		}	catch	(SQLException e)	{ e.printStackTrace();
					 throw e; }

	}

	public	void close	()	{
		// If stmt.close throws, con.close is skipped and the error is only printed.
		try	{ stmt.close(); con.close(); }
		catch	(SQLException e)	{e.printStackTrace();}
	}


	public	void addTJ_OBJECT(String target1,	String target2,String target3, String target4, int target5, String target6)	throws	Exception
	{
		String sql =	"INSERT INTO TJ_OBJECT(OBJT_FILE,OBJT_OBJT,OBJT_GENC,OBJT_PARA,OBJT_LINE,OBJT_CLSS) VALUES" +	"(?,?,?,?,?,?)";

		PreparedStatement pstmt = null;
		try	{
			pstmt = con.prepareStatement(sql);
			pstmt.setString(1, target1);
			pstmt.setString(2, target2);
			pstmt.setString(3, target3);
			pstmt.setString(4, target4);
			// The int is bound as its decimal text, so 42 is sent as "42".
			pstmt.setString(5, String.valueOf(target5));
			pstmt.setString(6, target6);
			pstmt.executeUpdate();
			pstmt.close();
		}	catch	(SQLException	e4) {	e4.printStackTrace();
			 		 // The error is printed and rethrown to the caller, and finally still runs;
			 		 // closing a statement that the success path already closed has no effect
			 		 // under JDBC.
			 		 throw e4;
		}	finally	{ if (pstmt != null) pstmt.close(); }
	}

	// Variables :
	//==========================================================
	private	Connection	con;
	private Statement	stmt;
	private ResultSet	rset;
}
