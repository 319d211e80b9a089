/*
 * Session bean that reads the board table over JDBC, returning entries in bnum order and keeping
 * entry count, page count and page size in instance fields for the getters. Connection settings
 * come from etri.properties, with built-in defaults. readList needs a driver registered with
 * DriverManager, which loadDriver provides by loading the configured class.
 */
package evvatix;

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

//////////////////////////////////////////////////////////////////////////////
//EvvaTixBean
//

public class EvvaTixBean		implements	SessionBean	{
  /** Connection settings from etri.properties on the classpath; the code's own values are the defaults. */
  private static final Properties etri = new Properties();
  static {
    // Any exception, including a null stream when the resource is absent, is swallowed, leaving
    // the getProperty defaults in force.
    try { etri.load(EvvaTixBean.class.getResourceAsStream("/etri.properties")); } catch (Exception e) { }
  }

    
	private	SessionContext	ctx;
	/**
	 * These three fields persist across calls on one bean instance; only readList writes them.
	 */
	int	totalListNum;
	int totalPage;
	int	pageListNum;
	
	public	void	loadDriver()	throws	ClassNotFoundException, Exception	{
			Class.forName(etri.getProperty("driver", "oracle.jdbc.driver.OracleDriver")).newInstance();
	}
	
    public	BoardData[]	readList()	throws	SQLException	{
		
		String	dbUrl	= etri.getProperty("url", "jdbc:oracle:thin:@localhost:1521:etri");
		String	listQuery	= "select BNUM, BDATE, BNAME, BEMAIL, BTITLE from board order by bnum ";
		String	countQuery	=	"select count ( * ) as rc from board ";

		Connection	conn	= null;
		Statement	stmt	= null;
		ResultSet	rs;
		int	 i	= 0;

		try	{
		conn	= DriverManager.getConnection	(dbUrl, etri.getProperty("user", "scott"), etri.getProperty("password", "tiger"));
		stmt	= conn.createStatement();
		
		//전체	글	개수를	구해	온다.
		rs	= stmt.executeQuery	(countQuery);
		// count(*) returns exactly one row, so a single next call positions on it.
		rs.next();
		totalListNum 	= rs.getInt("rc");
		
		if	(totalListNum ==	0)	{
			totalPage	=	0;
			pageListNum	=	0;
			// An empty board yields null, not an empty array, so callers must check for null.
			return	null;
		}
		// Integer division rounded up, for example 25 entries at 10 per page give 3 pages.
		totalPage 	= (totalListNum	+ HTMLLib.LINENUM	-	1)	/ HTMLLib.LINENUM;
		// Set the first time the board has entries after being empty.
		if	(totalListNum !=	0	&&	pageListNum	==	0)
			pageListNum	=	HTMLLib.LINENUM;

		//BoardData	배열을	생성한다.
		BoardData[]	datas;
		// Sized by the count query; rows fill it in bnum order, with i tracking the next slot.
		datas	=	new	BoardData[totalListNum];

		//데이터를	읽어들인다.	
		rs	= stmt.executeQuery(listQuery);
		while	(rs.next())	{
				datas[i]	= new	BoardData(
										rs.getInt("BNUM"),
										rs.getDate("BDATE"),
										rs.getString("BTITLE"),
										rs.getString("BNAME"),
										rs.getString("BEMAIL"),
										null,
										null);
				i++;
		}
					
		return	datas;
		}	finally	{
			// The finally block releases the statement and connection on the normal return, the
			// null return and SQL exceptions alike.
			if	(stmt	!= null)	stmt.close();
			if	(conn	!= null)	conn.close();
		}
	} //	readList
	
	public int	getTotalListNum()	{
		return	totalListNum;
	}

	public int	getTotalPage()	{
		return	totalPage;
	}

	public int	getPageListNum()	{
		return	pageListNum;
	}

	public	void	log(String	text)	{
		System.out.println(text);
	}
	
	public	void	ejbActivate() {
		log("ejbActivate called");
	};
	
	public	void	ejbRemove() {
		log("ejbRemove called");
	}
	
	public	void	ejbPassivate() {
		log("ejbPassivate called");
	}
	
	public	void	setSessionContext(SessionContext	ctx)	{
		log("setSessionContext called");
		this.ctx	= ctx;
	};
   	
	public	void	ejbCreate()	throws	CreateException	{
		log("ejbCreate called");
		try	{
			new	InitialContext();
		}	catch	(NamingException	e)	{
			throw	new	CreateException("Failed to find environment value " +	e);
		}
	}
}
