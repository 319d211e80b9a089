/*
 * Serves a pop-up frame page for choosing a department, team and orders value. init configures a
 * groupware controller from a Properties table of DB manager class names and then gets a board
 * controller from it, and destroy releases the shared connection pool. doGet admits only sessions
 * marked as authenticated and re-decodes the department, team and orders parameters as EUC-KR. It
 * then writes a three-frame page whose centre frame gets those values back in its query string,
 * plus a script that hands a chosen triple to the opening window.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.bbs.BBSControllerInterface;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
* 발령할 부서를 선택하는 프레임 페이지를 보여주는 서블릿
*/

public class DepartmentChangeServlet extends HttpServlet
{
    /**
     * These controllers are created once in init and shared by every request that this servlet
     * instance serves.
     */
    GroupwareControllerInterface groupwareController = null;
   BBSControllerInterface bbsController = null;
   ResultStatus  bbsResultStatus = null;
   Properties pro = null;
    public void init( ServletConfig config ) throws ServletException
   {
      super.init( config );

     pro = new Properties();

      // Each key names a DB manager role and each value is the class name for that role; the whole
      // table is handed to GroupwareController.init as its configuration.
      pro.put( "OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager" );
      pro.put( "BBSDBManagerClassName", "PandaSoftBBSDBManager" );
      pro.put( "EDADBManagerClassName", "PandaSoftEDADBManager" );
      pro.put( "MailDBManagerClassName", "PandaSoftMailDBManger" );
      try {
         groupwareController = GroupwareController.init( pro );
         System.out.println("그룹웨어 컨트롤러 생성을 마쳤습니다.");   // 초기화 한번
         // The board controller is obtained from the groupware controller, so it can only be
         // created after that controller exists.
         bbsController = groupwareController.createBBSController();
         System.out.println("게시판 컨트롤러 생성도 무사히 마쳤습니다.");
         System.out.println("Groupware ShowMenuServlet init () Call...........");   // 초기화 한번
      } catch( Exception e ){
   }
  }
    public void destroy() {
      super.destroy();
      // Releases the connections held by the shared DBConnectionManager instance when the
      // container takes the servlet out of service.
      DBConnectionManager.instance.release();
      System.out.println("Groupware UserAuthenticationServlet destroy () Call...........");
   }

    // 프레임 주소에 넣을 파라미터 값을 인코딩한다 (null은 "null" 그대로)
    private static String encode( String value ) throws IOException {
      // A null parameter becomes the literal text "null", so the centre frame receives, for
      // example, department=null rather than an empty or missing value.
      if( value == null ) {
         return "null";
      }
      // Encodes with EUC-KR to match the charset the page declares, so each Korean syllable
      // becomes a pair of percent-encoded bytes.
      return URLEncoder.encode( value, "EUC-KR" );
   }

    // 요청 파라미터를 EUC-KR로 다시 읽는다 (null은 null 그대로)
    private static String toEucKr( String value ) throws IOException {
      if( value == null ) {
         return null;
      }
      // Reverses an ISO-8859-1 decoding: that charset maps each byte to one char, so getBytes
      // returns the raw request bytes, which are then decoded as EUC-KR. A two-byte Korean
      // syllable that was read as two Latin-1 chars becomes one char again.
      return new String( value.getBytes( "ISO-8859-1" ), "EUC-KR" );
   }
    
    public void doGet( HttpServletRequest req, HttpServletResponse res ) throws ServletException, IOException  {
      res.setContentType( "text/html;charset=euc-kr" );
      // Writes through an EUC-KR encoder so that the bytes match the charset named in the content
      // type.
      PrintWriter out = new PrintWriter( new OutputStreamWriter( res.getOutputStream(), "EUC-KR" ));
      String ID = null;
      String Name = null;
      String rank = null;
      String userKind = null;
      HttpSession session = req.getSession(true);
      String Auth = (String)session.getValue("Authentication");
      // Only a session whose Authentication value is exactly the string "true" gets the page; a
      // null value or any other string falls through to the login redirect.
      if ((Auth != null) && (Auth.equals("true"))) {
         userKind = (String)session.getValue("Kind");
         ID = (String)session.getValue("Id");
         Name = (String)session.getValue("Name");
      } else {
         // The session is dropped before redirecting, and the return keeps the rest of doGet from
         // writing to a response that has already been redirected.
         session.invalidate();
         res.sendRedirect("../Login.html");
         return;
      }
         System.out.println("메뉴 보여주기 서블릿의 response에 대한 프린트라이터가 생성되었습니다.");
         String id = req.getParameter( "id" );
         // The id is passed on as read, while these three text values are re-decoded as EUC-KR
         // before being encoded again into the centre frame's address.
         String department = toEucKr( req.getParameter( "department" ) );
         String team = toEucKr( req.getParameter( "team" ) );
         String orders = toEucKr( req.getParameter( "orders" ) );
         out.println("<html>");
 out.println("<head>");
 out.println("<style type=\"text/css\">");
 out.println("BODY {font-size:9pt; color:\"#000000\"; line-height:14px;}");
 out.println("A:Link {font-size:9pt; color:\"#000033\"; line-height:14px; text-decoration:none}");
 out.println("A:Visited {font-size:9pt; color:\"#330033\"; line-height:14px; text-decoration:none}");
 out.println("A:Hover {font-size:9pt; color:\"#0000ff\"; line-height:14px; text-decoration:underline}");
 out.println("td {font-size:9pt;}");
 out.println("td.red {font-size:9pt; color:\"#ff0000\"}");
 out.println("td.black {font-size:9pt; color:\"#000000\"}");
 out.println("td.navy {font-size:9pt; color:\"#000066\"}");
 out.println("td.space {font-size:1pt;}");
 out.println("</style>  </HEAD>");
 out.println("<title>발령하고자 하는 부서를 선택하세요~~~~</title>");
         out.println("<script language=\"javascript\">");
         // ok reads its three values from arguments rather than its named parameters, passes
         // department, team and orders to the opener window's result function, then closes this
         // pop-up; can only closes it.
         out.println("function ok( a, b, c ) {");
         out.println( "	var department = arguments[0];");
         out.println( "	var team = arguments[1];");
         out.println( "	var orders = arguments[2];");
         out.println( "	opener.result( department, team, orders );");
         out.println("   self.close(); ");
         out.println("}");
         out.println("function can() { self.close();}");
         out.println("</script>");
         // Splits the width 40/30/30 percent across three frames: the left one loaded from
         // ShowDepartmentChangeServlet, a centre frame seeded with the request values, and a
         // static page on the right.
         out.println("<frameset rows=\"1*\" cols=\"40%, 30%, 30%\" border=\"0\">");
         out.println("    <frame name=\"left\" src=\"/servlet/ShowDepartmentChangeServlet\" scrolling=\"auto\" marginwidth=\"0\" marginheight=\"14\">");
         // The four values are URL-encoded so that spaces, ampersands or Korean text cannot break
         // the query string; for example, a team of "A&B" becomes team=A%26B.
         out.println("    <frame name=\"center\" src=\"/servlet/DepartmentChangeCenterServlet?id=" + encode( id ) + "&department=" + encode( department ) + "&team=" + encode( team ) + "&orders=" + encode( orders ) + "\" scrolling=\"auto\" marginwidth=\"0\" marginheight=\"14\">");
         out.println("    <frame name=\"right\" src=\"/DepartmentChangeRight.html\" scrolling=\"auto\" marginwidth=\"0\" marginheight=\"14\">");
         out.println("    <noframes>    <body bgcolor=\"white\" text=\"black\" link=\"blue\" vlink=\"purple\" alink=\"red\">");
         out.println("    <p>이 페이지를 보려면, 프레임을 볼 수 있는 브라우저가 필요합니다.</p>");
         out.println("</body></noframes></frameset>");
         out.println("</html>");
                // The writer was built without auto-flush, so closing it is what pushes the
                // buffered page into the response stream.
                out.close();
   }
}
