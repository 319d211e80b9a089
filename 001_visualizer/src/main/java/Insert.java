/*
 * Inserts one COMPENTITY row from four strings through a prepared statement, then commits. main
 * runs it once with literal strings.
 */
import Database.DBConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/*
 * 기능 : DB에 연결하여 SQL 구문(insert)을 실행한다.
 */

public class Insert
{
  public void setDBValue(String compName, String compType, String home, String remote) {
  	Connection conn = null;
  	PreparedStatement stmt = null;

	try {
		conn = new DBConnection().getConnection();
		// The parameter indexes 1 to 4 follow the column order in this statement.
		stmt = conn.prepareStatement("insert into COMPENTITY (COMP_NAME, COMP_TYPE, COMP_HOME, COMP_RMOT) values (?, ?, ?, ?)");
		System.out.println("Connected to DB...");

		// The four values fill the columns named above; the attributes and methods stay empty.
		stmt.setString(1, compName);
		stmt.setString(2, compType);
		stmt.setString(3, home);
		stmt.setString(4, remote);
		// For a single-row insert, count is the number of rows added, 1 on success.
		int count = stmt.executeUpdate();
		System.out.println("result = " + count);

		conn.commit();
					
		stmt.close();
		conn.close();
	} catch (SQLException e) {
		System.out.print("SQLException : ");
		System.out.println(e.getMessage());
	} finally {
		// Runs even after the explicit closes above and after a SQLException. Exceptions other
		// than SQLException pass to the caller.
		DBConnection.closeQuietly(stmt, conn);
	}
}

	public static void main(String args[])
	{
		Insert insert = new Insert();
		insert.setDBValue("String compName", "String compType", "String home", "String remote");
	}
}
