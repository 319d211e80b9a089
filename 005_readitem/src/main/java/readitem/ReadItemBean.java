/*
 * Session bean that reads one board row by number over JDBC and returns it as a BoardData.
 * Connection settings come from a properties resource with built-in fallbacks. loadDriver loads
 * the configured driver class so DriverManager can open the connection that read creates and
 * closes on each call.
 */
package readitem;

import java.sql.Connection;
import java.sql.Date;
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

public class ReadItemBean implements SessionBean
{
  /** Connection settings from etri.properties on the classpath; the code's own values are the defaults. */
  private static final Properties etri = new Properties();
  static {
    // A missing resource makes load fail, and the empty catch leaves the Properties empty so every
    // getProperty falls back to its default.
    try { etri.load(ReadItemBean.class.getResourceAsStream("/etri.properties")); } catch (Exception e) { }
  }

    private SessionContext ctx;

    public void loadDriver() throws ClassNotFoundException, Exception
    {
        Class.forName(etri.getProperty("driver", "oracle.jdbc.driver.OracleDriver")).newInstance();
    }

    public BoardData read(String bnum) throws SQLException
    {
        String query = "select BNUM, BDATE, BNAME, BEMAIL, BTITLE, BCONTENT,BPASSWORD from board where BNUM = ?";
        // Trimming lets input such as " 7 " match key 7; a null argument throws
        // NullPointerException before any connection opens.
        String key = bnum.trim();
        Connection con = DriverManager.getConnection(etri.getProperty("url", "jdbc:oracle:thin:@localhost:1521:etri"),etri.getProperty("user", "scott"), etri.getProperty("password", "tiger"));
        try {
        PreparedStatement stmt = con.prepareStatement(query);
        try {
        stmt.setString(1, key);
        ResultSet rs = stmt.executeQuery();
        // No matching row yields null; if several rows share the number, only the first is read.
        if (!rs.next()) return null;
        int num = rs.getInt("BNUM");
        Date date = rs.getDate("BDATE");
        String title = rs.getString("BTITLE");
        String name = rs.getString("BNAME");
        String email = rs.getString("BEMAIL");
        String content = rs.getString("BCONTENT");
        String password = rs.getString("BPASSWORD");
        BoardData aData = new BoardData(num, date, title, name, email, password, content);
        
        return aData;
        } finally {
        stmt.close();
        }
        } finally {
        con.close();
        }
    }

    public void log(String s)
    {
        System.out.println(s);
    }

    public void ejbActivate()
    {
        log("ejbActivate called");
    }

    public void ejbRemove()
    {
        log("ejbRemove called");
    }

    public void ejbPassivate()
    {
        log("ejbPassivate called");
    }

    public void setSessionContext(SessionContext ctx)
    {
        log("setSessionContext called");
        this.ctx = ctx;
    }

    public void ejbCreate() throws CreateException
    {
        log("ejbCreate called");
        try {
            // Creating a context checks that JNDI is reachable; a NamingException is rethrown as a
            // CreateException so bean creation fails.
            new InitialContext();
        } catch (NamingException e) {
            throw new CreateException("Failed to find environment value " + e);
        }
    }
}
