/*
 * Reads the largest BNUM in the board table over plain JDBC. The driver class, URL, user and
 * password come from a classpath properties file loaded once per class, with the code's values as
 * defaults. loadDriver registers the driver, and getMaxNum opens and closes its own connection on
 * each call. The lifecycle callbacks only log, except ejbCreate.
 */
package zallafen;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.sql.Statement;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * <p>Title: SelectMaxNumber</p>
 * Session bean behind ZallaFen: the largest post number of the board.
 */
public class ZallaFenBean implements SessionBean {
  /** Connection settings from etri.properties on the classpath; the code's own values are the defaults. */
  private static final Properties etri = new Properties();
  static {
    // A missing or unreadable file is ignored, and each getProperty below then falls back to its
    // default.
    try { etri.load(ZallaFenBean.class.getResourceAsStream("/etri.properties")); } catch (Exception e) { }
  }


	private SessionContext ctx;

	public void loadDriver() throws ClassNotFoundException, Exception {
		Class.forName(etri.getProperty("driver", "oracle.jdbc.driver.OracleDriver")).newInstance();
	}

	public int getMaxNum() throws SQLException {
		String dbUrl = etri.getProperty("url", "jdbc:oracle:thin:@localhost:1521:etri");
		String maxQuery = "select max ( BNUM ) as mx from board ";

		Connection conn = DriverManager.getConnection(dbUrl, etri.getProperty("user", "scott"), etri.getProperty("password", "tiger"));
		Statement stmt = null;
		int maxNum;
		try {
			stmt = conn.createStatement();
			ResultSet rs = stmt.executeQuery(maxQuery);
			// The aggregate always returns one row; over an empty table MAX is SQL NULL, which
			// getInt reads as 0.
			rs.next();
			maxNum = rs.getInt("mx");
		} finally {
			// The nested finally closes the connection even if closing the statement throws, and
			// closing the statement also closes rs.
			try {
				if (stmt != null) stmt.close();
			} finally {
				conn.close();
			}
		}

		return maxNum;
	}

	public void log(String text) {
		System.out.println(text);
	}

	public void ejbActivate() {
		log("ejbActivate called");
	}

	public void ejbRemove() {
		log("ejbRemove called");
	}

	public void ejbPassivate() {
		log("ejbPassivate called");
	}

	public void setSessionContext(SessionContext ctx) {
		log("setSessionContext called");
		this.ctx = ctx;
	}

	public void ejbCreate() throws CreateException {
		log("ejbCreate called");
		try {
			// This only checks that a JNDI context can be built; a NamingException aborts creation
			// as a CreateException.
			new InitialContext();
		} catch (NamingException e) {
			throw new CreateException("Failed to find environment value " + e);
		}
	}
}
