/*
 * Session bean that looks up the board row whose number and password both match, returning it as
 * BoardData or null. Connection settings come from etri.properties, and each absent key falls back
 * to a built-in default. The change method opens a new connection through DriverManager on every
 * call and relies on a registered driver, which loadDriver supplies by loading the configured
 * class.
 */
package changeitem;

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

public class ChangeItemBean implements SessionBean {
  /** Connection settings from etri.properties on the classpath; the code's own values are the defaults. */
  private static final Properties etri = new Properties();
  static {
    // If the file is missing, load receives a null stream and throws; the exception is swallowed,
    // so every default applies.
    try { etri.load(ChangeItemBean.class.getResourceAsStream("/etri.properties")); } catch (Exception e) { }
  }

  private SessionContext ctx; 

    public void loadDriver()throws ClassNotFoundException, Exception{
      Class.forName(etri.getProperty("driver", "oracle.jdbc.driver.OracleDriver")).newInstance ();
    }

  public BoardData change(String boardNum, String password)throws SQLException{
    String qry;
    BoardData br;
    qry ="select BNUM, BDATE, BNAME, BEMAIL, BTITLE, BCONTENT," +"BPASSWORD from board where BNUM = ? and BPASSWORD = ?";
      
    br= null;
  	java.sql.Connection con;
    PreparedStatement stmt; 
              
    // The connection is opened before the try, so if it fails there is nothing to close and the
    // SQLException propagates.
    con = DriverManager.getConnection (etri.getProperty("url", "jdbc:oracle:thin:@localhost:1521:etri"),etri.getProperty("user", "scott"), etri.getProperty("password", "tiger"));
    try {
    stmt = con.prepareStatement (qry);
    try {
    // The number is trimmed, so " 12 " matches 12, and a null number throws NullPointerException;
    // the password is compared exactly, untrimmed.
    stmt.setString(1, boardNum.trim());
    stmt.setString(2, password);
          
    ResultSet rs = stmt.executeQuery();
    // When no row matches, the method returns null; the finally blocks still close the statement
    // and the connection.
    if (!rs.next()) return br;
     Date bdate=rs.getDate("BDATE");
     String btitle=rs.getString("BTITLE"); 
     String bname=rs.getString("BNAME");
     String bemail=rs.getString("BEMAIL");
     String bcontent=rs.getString("BCONTENT");
      
     String bpassword=rs.getString("BPASSWORD");

        
    // The number field is set to 0 rather than to BNUM; java.sql.Date fits the field because it
    // extends java.util.Date.
    br = new BoardData (0, bdate, btitle, bname,bemail, bpassword,bcontent);
    
    } finally {
    stmt.close();
    }
    } finally {
    con.close();
    }
     
    
    return br;
  }

  public void log(String msg){
  	System.out.println(msg);
  }
  public void ejbActivate(){
  	log("ejbActivate called");
  }
  public void ejbRemove(){
  	log("ejbRemove called");
  }
  public void ejbPassivate(){
  	log("ejbPassivate called");
  }
  public void setSessionContext(SessionContext ctx){
  	log("setSessionContext called");
  	this.ctx = ctx;
  }
  public void ejbCreate() throws CreateException{ 
  	 log("ejbCreate called");
  	 try{
  	 	// A naming failure here becomes a CreateException, so the bean is not created; the context
  	 	// itself is not kept.
  	 	InitialContext ic = new InitialContext();
  	 } catch(NamingException ne){
  	 	throw new CreateException("Failed to find environment value "+ ne);
  	 }
  }
}
