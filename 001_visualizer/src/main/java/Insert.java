import Database.DBConnection;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/*
 * 기능 : DB에 연결하여 SQL 구문(insert)을 실행한다.
 */

public class Insert
{
  public void setDBValue(String compName, String compType, String home, String remote) {
  	Connection conn = null;
  	Statement stmt = null;

	try {
		conn = new DBConnection().getConnection();
		stmt = conn.createStatement();
		System.out.println("Connected to DB...");

		// inserts fixed values; the parameters are not used
		int count = stmt.executeUpdate("insert into COMPENTITY values ('compName', 'compType', 'home', 'remote')");
		System.out.println("result = " + count);

		conn.commit();
					
		stmt.close();
		conn.close();
	} catch (SQLException e) {
		System.out.print("SQLException : ");
		System.out.println(e.getMessage());
	} finally {
		DBConnection.closeQuietly(stmt, conn);
	}
}

	public static void main(String args[])
	{
		Insert insert = new Insert();
		insert.setDBValue("String compName", "String compType", "String home", "String remote");
	}
}
