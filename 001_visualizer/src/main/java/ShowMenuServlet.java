/*
 * Renders the top navigation bar of a framed groupware page for a logged-in user. init builds one
 * shared groupware controller from a Properties map of database manager class names and derives
 * the board controller from it. doGet reads an authentication flag and user attributes from the
 * HTTP session and sends unauthenticated visitors to the login page. Otherwise it writes an EUC-KR
 * HTML table of image links that load servlets into the "contents" and "detail" frames. destroy
 * releases pooled database connections.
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

public class ShowMenuServlet extends HttpServlet
{
  /**
   * Set once in init and then shared by every request this servlet instance handles.
   */
  GroupwareControllerInterface groupwareController = null;
  /**
   * Obtained from groupwareController in init; doGet calls it on each authenticated request, so it
   * relies on init having completed without an exception.
   */
  BBSControllerInterface bbsController = null;
  ResultStatus bbsResultStatus = null;
  /**
   * Maps each module key to a manager class name and is handed to GroupwareController.init.
   */
  Properties pro = null;
    
  public void init (ServletConfig config) throws ServletException
  {
	  // Calling super.init(config) keeps the config available through getServletConfig.
	  super.init(config);
      pro = new Properties();
      pro.put("OrganizationDBManagerClassName",
               "PandaSoftOrganizationDBManager");
      pro.put("BBSDBManagerClassName","PandaSoftBBSDBManager");
      pro.put("EDADBManagerClassName","PandaSoftEDADBManager");
      pro.put("MailDBManagerClassName","PandaSoftMailDBManger");
    
      // Any failure while building either controller is wrapped in a ServletException, so the
      // container does not put the servlet into service with null controllers.
      try {
    	        groupwareController=GroupwareController.init(pro);
                System.out.println("그룹웨어 컨트롤러 생성을 마칩니다.");
                bbsController = groupwareController.createBBSController();
                System.out.println("게시판 컨트롤러 생성도 무사히 마칩니다.");                
                System.out.println("Groupware ShowMenuServlet init () Call...........");
              }
             catch(Exception e) {
                throw new ServletException(e);
             }        
  }
  
  public void destroy()
  {
	  System.out.println("Groupware UserAuthenticationServlet destroy () Call...........");  
	  super.destroy();
	  // Releases the connections held by the static DBConnectionManager instance once the servlet
	  // is being taken out of service.
	  DBConnectionManager.instance.release();
  }
  
  public void doGet (HttpServletRequest request, HttpServletResponse response)
         throws ServletException, IOException
  {
    response.setContentType("text/html;charset=euc-kr");
    PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(),"EUC-KR"));    
    String kind=null;String id=null;String department=null;
    String team=null;String name=null;
    // Passing true creates a session when none exists; a new session carries no Authentication
    // attribute and so takes the redirect branch.
    HttpSession session=request.getSession(true);
    String validation=(String)session.getValue("Authentication");
    // Only the exact string "true" counts as logged in; null, "TRUE" or any other value leads to
    // the redirect.
    if((validation!=null)&&(validation.equals("true"))){
		      kind = (String)session.getValue("Kind");
		      id = (String)session.getValue("Id");
		      department = (String)session.getValue("Department");
		      team = (String)session.getValue("Team");
		      name = (String)session.getValue("Name");
    }
    else {
    	  // The session is invalidated before the redirect, and the return stops any markup being
    	  // written after sendRedirect.
    	  session.invalidate();
		  response.sendRedirect("../Login.html");
		  return;
    }
        
    System.out.println("메뉴 보여주기 서블릿의 response에 대한 프린트라이터가 생성되었습니다.");
    // This copy of the session Kind decides which fourth link is written below.
    String bbsMiniMaster=kind;
    String errorMessage=request.getParameter("name");    
    
    out.println("<html>");
    out.println("<head>");
    // The base target makes links without their own target open in the "contents" frame.
    out.println("<base target=\"contents\">");
    out.println("<title>---- Acme Intranet Groupware ----</title>");
    out.println("		<STYLE type=text/css>P {");
    out.println("	COLOR: white; FONT-FAMILY: 굴림,arial,curier; FONT-SIZE: 9pt; LINE-HEIGHT: 12px");
    out.println("}");
    out.println(":link {");
    out.println("	COLOR: white; TEXT-DECORATION: none");
    out.println("}");
    out.println(":visited {");
    out.println("	COLOR: white; TEXT-DECORATION: none");
    out.println("}:active {	COLOR: white; TEXT-DECORATION: underline");
    out.println("}:hover {	COLOR: white; TEXT-DECORATION: underline");
    out.println("}FONT {	COLOR: black; FONT-SIZE: 9pt; LINE-HEIGHT: 0.7cm; font-face: Arial");
    out.println("}FONT.bb {	COLOR: white; FONT-SIZE: 7pt; font-face: Arial");
    out.println("}FONT.dd {	COLOR: white; FONT-SIZE: 16pt; font-face: Arial}</STYLE>");
    out.println("</head>");
    out.println("<body>");
    out.println("<form><CENTER><TABLE border=0 cellPadding=0 cellSpacing=1><TBODY><TR>");
    // target _top replaces the whole frameset with the main page.
    out.println("<td bgcolor=white width=550 align=left valign=center><a href=\"/servlet/MainServlet\" target=\"_top\"><img src=\"/image/왼쪽상단.jpg\" border=0 alt=\"처음 페이지로\"><a></td>");
    
    // Called with the session user id before the board link is written.
    bbsController.getPersonalOption(id);
    // Each link loads one frame through href while its onclick loads the other frame, and the
    // mouse handlers swap the named images through document.forms[0], which is why the table sits
    // inside a form.
    out.println("<TD bgcolor=white width=90 align=middle><a href=\"/servlet/BBSTreeServlet\" target=\"contents\" onclick=\"parent.frames['detail'].location='/servlet/BBSFirstServlet'\" onMouseOver=\"document.forms[0].bbs.src='/image/게시판.gif'\" onMouseOut=\"document.forms[0].bbs.src='/image/c_게시판.gif'\"><img name=\"bbs\" border=\"0\" src=\"/image/c_게시판.gif\" alt=\"게시판으로\"><img name=\"t_bbs\" border=\"0\" src=\"/image/t_게시판.gif\" alt=\"게시판으로\"></A></TD> ");
    out.println("		<TD bgcolor=white width=90 align=middle><a href=\"/servlet/MailInitPageServlet\" "
				      +"target=\"detail\" onclick=\"parent.frames['contents'].location='/Mailleft.html'\" "
				      +"onMouseOver=\"document.forms[0].mail.src='/image/전자우편.gif'\" "
				      +"onMouseOut=\"document.forms[0].mail.src='/image/c_전자우편.gif'\">" 
				      +"<img name=\"mail\" border=\"0\" src=\"/image/c_전자우편.gif\" alt=\"전자 우편으로\"><img name=\"t_mail\" border=\"0\" src=\"/image/t_전자우편.gif\" alt=\"전자 우편으로\"></a></TD>");
    out.println("    <TD bgcolor=white width=90 align=middle><a href=\"/servlet/EDAStartPanelServlet\" target=\"detail\" onclick=\"parent.frames['contents'].location='/EDAMainMenu.html'\" onMouseOver=\"document.forms[0].eda.src='/image/기안결재.gif'\" onMouseOut=\"document.forms[0].eda.src='/image/c_기안결재.gif'\"><img name=\"eda\" border=\"0\" src=\"/image/c_기안결재.gif\" alt=\"전자 결재로\"><img name=\"t_eda\" border=\"0\" src=\"/image/t_기안결재.gif\" alt=\"전자 결재로\"></A></TD> ");
    // the session kind "manager" shows the administration menu, anything else the personal information menu
    if("manager".equals(bbsMiniMaster)){
    out.println("<TD bgcolor=white width=90 align=middle><a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" onclick=\"parent.frames['detail'].location='/orgdetail.html'\" onMouseOver=\"document.forms[0].org.src='/image/관리기능.gif'\" onMouseOut=\"document.forms[0].org.src='/image/c_관리기능.gif'\"><img name=\"org\" border=\"0\" src=\"/image/c_관리기능.gif\" alt=\"관리 기능으로\"><img name=\"t_org\" border=\"0\" src=\"/image/t_관리기능.gif\" alt=\"관리 기능으로\"></A></TD>");
    }
    else{ 
      // Both branches use the image name "org", so the same mouse handlers work whichever link is
      // written; this one loads the detail frame and blanks the contents frame.
      out.println("<TD bgcolor=white width=90 align=middle><a href=\"/servlet/PersonInformationServlet\" target=\"detail\" onClick=\"parent.frames['contents'].location='/blank.html'\" onMouseOver=\"document.forms[0].org.src='/image/관리기능.gif'\" onMouseOut=\"document.forms[0].org.src='/image/c_관리기능.gif'\"><img name=\"org\" border=\"0\" src=\"/image/c_관리기능.gif\" alt=\"개인 정보 변경으로\"><img name=\"t_org\" border=\"0\" src=\"/image/t_개인정보.gif\" alt=\"개인 정보 변경으로\"></A></TD>");    
  }
    
    // target _parent lets the logout link replace the enclosing frameset rather than a single
    // frame.
    out.println("<TD bgcolor=white width=90 align=middle><a href=\"/servlet/LogInServlet\" target=\"_parent\" onMouseOver=\"document.forms[0].logout.src='/image/로그아웃.gif'\" onMouseOut=\"document.forms[0].logout.src='/image/c_로그아웃.gif'\"><img name=\"logout\" border=\"0\" src=\"/image/c_로그아웃.gif\" alt=\"그룹웨어 나가기\"><img name=\"t_logout\" border=\"0\" src=\"/image/t_로그아웃.gif\" alt=\"그룹 웨어 나가기\"></a></TD>");
    out.println("</TR></TBODY></TABLE></CENTER></form></body>");
    out.println("</html>");
    // Closing flushes the buffered writer; without it the page may never reach the response.
    out.close();
  }
}
