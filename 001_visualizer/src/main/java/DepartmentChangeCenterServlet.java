/*
 * Renders an HTML frame that shows an official's ID, department, team and rank taken from the
 * request, but only for a session whose Authentication value is exactly "true"; any other session
 * is invalidated and sent to the login page. init builds the groupware controller from a
 * Properties object that names the database manager classes, and destroy releases the shared
 * connection manager. The page also writes a script function, load, that copies the rank into the
 * orders field of form1 in the sibling frame named right.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.bbs.BBSControllerInterface;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class DepartmentChangeCenterServlet extends HttpServlet {

	GroupwareControllerInterface groupwareController   =  null;
	BBSControllerInterface bbsController               =  null;
	ResultStatus bbsResultStatus                       =  null;
	Properties pro = null;

    public void init ( ServletConfig config ) throws ServletException{
        
        super.init( config );
	// Each key names a database manager class for GroupwareController.init to use.
	pro = new Properties();
	pro.put ( "OrganizationDBManagerClassName" , "PandaSoftOrganizationDBManager" ) ;
	pro.put ( "BBSDBManagerClassName" , "PandaSoftBBSDBManager" ) ;
	pro.put ( "EDADBManagerClassName" , "PandaSoftEDADBManager" ) ;	
	pro.put ( "MailDBManagerClassName" , "PandaSoftMailDBManger" ) ;	
	try {
	
	    this.groupwareController = GroupwareController.init( pro );
	    System.out.println("그룹웨어 컨트롤러 생성을 마쳤습니다.");

	    this.bbsController  = this.groupwareController.createBBSController( );
	    System.out.println ("게시판 컨트롤러 생성도 무사히 마쳤습니다.");

	    System.out.println("Groupware ShowMenuServlet init () Call...........");
    
	} catch(Exception e) {
    		// Any failure while building the controllers is rethrown as a ServletException, so the
    		// container does not put the servlet into service.
    		throw new ServletException(e);
	}
    }
    
    public void destroy ( )	{
	
	super.destroy ( ) ;
	// DBConnectionManager.instance is a single shared object, released here when the container
	// takes the servlet out of service.
	DBConnectionManager.instance.release( ) ;
	System.out.println("Groupware UserAuthenticationServlet destroy () Call...........");
		
    }

    // 요청 값을 HTML에 그대로 쓰지 않도록 특수 문자를 바꾼다.
    private static String escapeHtml ( String s ) {
	// A null argument becomes the text "null", so a missing id parameter is shown as "null".
	if ( s == null ) return "null" ;
	// The ampersand is replaced first; otherwise the entities added by the later replacements
	// would be escaped again, turning "<" into "&amp;lt;" instead of "&lt;".
	return s.replace ( "&" , "&amp;" ).replace ( "<" , "&lt;" ).replace ( ">" , "&gt;" )
		.replace ( "\"" , "&quot;" ).replace ( "'" , "&#39;" ) ;
    }
    
    public void doGet ( HttpServletRequest request, HttpServletResponse response)
    	throws ServletException, IOException {
    	
		// The header and the writer both use EUC-KR, so the Korean text is sent in the charset the
		// browser is told to expect.
		response.setContentType("text/html;charset=euc-kr");
		PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));

		// This local shadows the field of the same name.
		ResultStatus bbsResultStatus =null;
		
		HttpSession session = request.getSession(true);

		// getValue is the older servlet-API name for getAttribute; a stored value that is not a
		// String would make this cast throw.
		String authentication = (String)session.getValue ( "Authentication" ) ;
		String kind = null ;
		String id = null ;
		String name = null ;

		// A missing attribute or any value other than "true" takes the else branch.
		if ( authentication != null && authentication.equals ( "true" ) ) {
		
			kind = (String)session.getValue ( "Kind" ) ;
			id = (String)session.getValue ( "Id" ) ;
			name = (String)session.getValue ( "Name" ) ;
		}
		else {
	
			// The session is dropped before the redirect, and the return stops any page from being
			// written.
			session.invalidate ( ) ;
			response.sendRedirect ( "../Login.html" ) ;
			return ;
		}

		System.out.println("메뉴 보여주기 서블릿의 response에 대한 프린트라이터가 생성되었습니다.");

		String officialId = request.getParameter("id");
		// The container decodes parameters as ISO-8859-1; turning them back into bytes and
		// decoding them as EUC-KR recovers Korean text. A missing parameter makes getParameter
		// return null, and getBytes then throws a NullPointerException.
		String department = new String( request.getParameter( "department" ).getBytes( "ISO-8859-1" ), "EUC-KR" );
		String team = new String( request.getParameter( "team" ).getBytes( "ISO-8859-1" ), "EUC-KR" );
		String orders = new String( request.getParameter( "orders" ).getBytes( "ISO-8859-1" ), "EUC-KR" );

		out.println ( "<html>" ) ;
		out.println ( "<head>" ) ;
		out.println ( "<style type=\"text/css\">" ) ;
		out.println ( "BODY {font-size:9pt; color:\"#000000\"; line-height:14px;}" ) ;
		out.println ( "A:Link {font-size:9pt; color:\"#000033\"; line-height:14px; text-decoration:none}" ) ;
		out.println ( "A:Visited {font-size:9pt; color:\"#330033\"; line-height:14px; text-decoration:none}" ) ;
		out.println ( "A:Hover {font-size:9pt; color:\"#0000ff\"; line-height:14px; text-decoration:underline}" ) ;
		out.println ( "td {font-size:9pt;}" ) ;
		out.println ( "td.red {font-size:9pt; color:\"#ff0000\"}" ) ;
		out.println ( "td.black {font-size:9pt; color:\"#000000\"}" ) ;
		out.println ( "td.navy {font-size:9pt; color:\"#000066\"}" ) ;
		out.println ( "td.space {font-size:1pt;}" ) ;
		out.println ( "</style>  </HEAD>" ) ;
		out.println ( "<title>버튼이 있는 프레임</title>" ) ;
		out.println ( "<script language=\"javascript\">" ) ;
	    
		out.println ( "function load( ) {" ) ;
		// The rank goes inside a double-quoted JavaScript string, so the escaping turns its quotes
		// into entities.
		out.println ( "parent.frames['right'].form1.orders.value=\""+escapeHtml(orders)+"\";" ) ;
		out.println ( "}</script>" ) ;
		out.println ( "<body bgcolor=lightyellow>" ) ;
		out.println ( "<form name=\"form1\">" ) ;
		out.println ( "<br>" ) ;
		out.println ( "<table align=center width=150>" ) ;


		
		out.println ( "<tr><td colspan=3 align=\"center\" valign=\"center\"><br>사원의 현재 상태<br><br></td></tr>" ) ;
		out.println ( "	<tr><td colspan=3 align=\"center\" valign=\"center\"><br>ID</td></tr>" );
		// Three cells of 20%, 60% and 20% width, with only the middle one coloured, draw a short
		// rule under each heading.
		out.println ( "<tr><td bgcolor=\"lightyellow\" height=2 width=20%></td><td bgcolor=\"6699cc\" height=2" +
					" width=60%><td bgcolor=\"lightyellow\" height=2 width=20%></td></td></tr>" );
		out.println ( "	<tr><td colspan=3 align=\"center\" valign=\"center\"><font color=red size=3>"+escapeHtml(officialId)+"</td></tr>" );

		out.println ( "	<tr><td colspan=3 align=\"center\" valign=\"center\"><br>부 서</td></tr>" );
		out.println ( "<tr><td bgcolor=\"lightyellow\" height=2 width=20%></td><td bgcolor=\"6699cc\" height=2" +
					" width=60%><td bgcolor=\"lightyellow\" height=2 width=20%></td></td></tr>" );
		// The literal text "null" sent for the department is shown as 없음 ("none").
		if(department.equals("null"))
			out.println ( "	<tr><td colspan=3 align=\"center\" valign=\"center\"><font color=red size=3>없음</td></tr>" );
		else
			out.println ( "	<tr><td colspan=3 align=\"center\" valign=\"center\"><font color=red size=3>"+escapeHtml(department)+"</td></tr>" );
		
		out.println ( "	<tr><td colspan=3 align=\"center\" valign=\"center\"><br>팀</td></tr>" );
		out.println ( "<tr><td bgcolor=\"lightyellow\" height=2 width=20%></td><td bgcolor=\"6699cc\" height=2" +
					" width=60%><td bgcolor=\"lightyellow\" height=2 width=20%></td></td></tr>" );
		if(team.equals("null"))
			out.println ( "	<tr><td colspan=3 align=\"center\" valign=\"center\"><font color=red size=3>없음</td></tr>" );
		else
		    out.println ( "	<tr><td colspan=3 align=\"center\" valign=\"center\"><font color=red size=3>"+escapeHtml(team)+"</td></tr>" );

		out.println ( "	<tr><td colspan=3 align=\"center\" valign=\"center\"><br>직 급</td></tr>" );
		out.println ( "<tr><td bgcolor=\"lightyellow\" height=2 width=20%></td><td bgcolor=\"6699cc\" height=2" +
					" width=60%><td bgcolor=\"lightyellow\" height=2 width=20%></td></td></tr>" );
		// The rank has no "null" check, so it is always printed as sent.
		out.println ( "	<tr><td colspan=3 align=\"center\" valign=\"center\"><font color=red size=3>"+escapeHtml(orders)+"</td></tr>" );


		out.println ( "</table>" ) ;			
		out.println ( "</form></body>" ) ;
		out.println ( "</html>" ) ;
		// Closing flushes the buffered writer, so the page reaches the response.
		out.close ( ) ;
    }
}
