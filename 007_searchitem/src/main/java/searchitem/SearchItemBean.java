/*
 * Session bean that searches the board table by poster name or by title with a LIKE pattern and
 * returns the matches as BoardData. Each search call saves the match count and page figures in
 * instance fields, and the getters return the figures from the most recent call. Connection
 * settings come from a properties resource read once in the static initializer, with built-in
 * defaults. The lifecycle callbacks only log, apart from storing the context and checking that a
 * naming context can be created.
 */
package searchitem;

import java.io.UnsupportedEncodingException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class SearchItemBean
implements SessionBean {
  /** Connection settings from etri.properties on the classpath; the code's own values are the defaults. */
  private static final Properties etri = new Properties();
  static {
    // Any failure is swallowed, and a missing resource makes load throw. In that case etri stays
    // empty and every getProperty returns its default.
    try { etri.load(SearchItemBean.class.getResourceAsStream("/etri.properties")); } catch (Exception e) { }
  }


	private SessionContext ctx;

	/**
	 * Set by search: the total match count, the number of pages, and the rows per page.
	 */
	int totalListNum;
	int page;
	int totalPage;
	int pageListNum;

	public void loadDriver()
	throws ClassNotFoundException, Exception {
		// Loads the configured driver class so that DriverManager can find it when search opens a
		// connection.
		Class.forName(etri.getProperty("driver", "oracle.jdbc.driver.OracleDriver")).newInstance();
	}

	public BoardData[] search(String option, String data)
	throws SQLException {

		String url = etri.getProperty("url", "jdbc:oracle:thin:@localhost:1521:etri");
		// Wraps the term for a contains match, so "kim" becomes "%kim%".
		data = new StringBuffer()
				.append("%")
				.append(data)
				.append("%")
				.toString();

		String query = "select BNUM, BDATE, BNAME, BEMAIL, BTITLE " +
				"from board ";
		String queryParam;

		// Matches option as a substring: any option containing "namesearch" searches names, and
		// any other option searches titles.
		if (option.indexOf("namesearch") != -1) {
			query = new StringBuffer()
								.append(query)
								.append("where BNAME like ? ")
								.toString();
			// Only the name term is re-encoded through hangulTo; the title term is bound as typed.
			queryParam = hangulTo(data.trim());
			System.out.println(query);
		} else {
			query = new StringBuffer()
								.append(query)
								.append("where BTITLE like ? ")
								.toString();
			queryParam = data.trim();
		}

		String nullQuery = "select count ( * ) as rc from board ";
		// The count query reuses the search's WHERE clause and parameter, so its count matches the
		// rows that the second query returns.
		String nullQueryParam = queryParam;
		if (option.indexOf("namesearch") != -1) {
			nullQuery = new StringBuffer()
								.append(nullQuery)
								.append("where BNAME like ? ")
								.toString();
			System.out.println(nullQuery);
		} else {
			nullQuery = new StringBuffer()
									.append(nullQuery)
									.append("where BTITLE like ? ")
									.toString();
		}

		Connection con = null;
		PreparedStatement countStmt = null;
		PreparedStatement stmt = null;
		ResultSet rset;

		try {
		con = DriverManager.getConnection(url, etri.getProperty("user", "scott"), etri.getProperty("password", "tiger"));
		countStmt = con.prepareStatement(nullQuery);
		countStmt.setString(1, nullQueryParam);
		rset = countStmt.executeQuery();
		// count(*) gives exactly one row, and next() must move onto it before getInt can read it.
		rset.next();
		totalListNum = rset.getInt("rc");
		// With no matches, both page figures are zeroed and null is returned, not an empty array.
		if (totalListNum == 0) {
			totalPage = 0;
			pageListNum = 0;
			return null;
		}
		// Ceiling division: 25 rows with LINENUM 10 gives (25+9)/10 = 3 pages, and 20 rows gives
		// exactly 2.
		totalPage = (totalListNum + HTMLLib.LINENUM - 1) / HTMLLib.LINENUM;

		// Set the first time a search has matches after none.
		if (totalListNum != 0 && pageListNum == 0) {
			pageListNum = HTMLLib.LINENUM;
		}
		// The array is sized from the count query and filled in the order the rows arrive.
		BoardData[] b = new BoardData[totalListNum];

		int i = 0;

		stmt = con.prepareStatement(query);
		stmt.setString(1, queryParam);
		rset = stmt.executeQuery();
		while (rset.next()) {
			// Password and content are not selected, so they stay null.
			b[i] = new BoardData ( rset.getInt("BNUM"),
												 rset.getDate("BDATE"),
												 rset.getString("BTITLE"),
												 rset.getString("BNAME"),
												 rset.getString("BEMAIL"),
												 null,
												 null );
			i++;
		}

		return b;
		} finally {
			// Runs on every exit, including the early null return. It closes both statements and
			// then the connection, and ignores any error from close.
			if (stmt != null) try { stmt.close(); } catch (SQLException e) { }
			if (countStmt != null) try { countStmt.close(); } catch (SQLException e) { }
			if (con != null) try { con.close(); } catch (SQLException e) { }
		}
	}

	public int getTotalListNum() {
		return totalListNum;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public int getPageListNum() {
		return pageListNum;
	}

	// Reinterprets ISO-8859-1 bytes as KSC5601 text
	private String toHangul(String latin1)
		{
		// Null input, or an unsupported charset name, gives null.
		if (latin1 == null)
			return (null);
		try
			{
			return (new
				String (latin1.getBytes("8859_1"), "KSC5601"));
			}
		catch (UnsupportedEncodingException e)
			{
			return (null);
			}
		}

	// Reinterprets KSC5601 bytes as ISO-8859-1 text
	private String hangulTo(String ksc5601)
		{
		// Null input, or an unsupported charset name, gives null. Each two-byte KSC5601 character
		// becomes two Latin-1 characters.
		if (ksc5601 == null)
			return (null);
		try
			{
			return (new
				String (ksc5601.getBytes("KSC5601"), "8859_1"));
			}
		catch (UnsupportedEncodingException e)
			{
			return (null);
			}
		}

	public void log(String msg) {
		System.out.println (msg);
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
		// Keeps the container's context for the life of the bean.
		this.ctx = ctx;
	}

	public void ejbCreate()
	throws CreateException {
		log("ejbCreate called");
		try {
			// Builds an InitialContext only to confirm that the naming environment is reachable; a
			// NamingException becomes a CreateException.
			new InitialContext();
		} catch (NamingException ne) {
			throw new CreateException("Failed to find environment value " + ne);
		}
	}

}
