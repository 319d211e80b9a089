/*
 * Lets a logged-in user create a club together with its bulletin board. init builds a groupware
 * controller from a Properties object of database manager class names, then obtains the board and
 * organization controllers from it. destroy calls release on the DBConnectionManager instance.
 * doGet and doPost each check the session first, send unauthenticated clients to the login page,
 * and then write EUC-KR HTML. doGet renders a form that posts back to this servlet. doPost decodes
 * the submitted names, inserts the club, creates a board named after it, and reports the result.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.bbs.BBSControllerInterface;
import com.mivavan.groupware.organization.OrganizationManagementControllerInterface;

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

public class ClubCreateServlet extends HttpServlet {
	
	/**
	 * Assigned once in init and used only there, to obtain the two controllers below.
	 */
	GroupwareControllerInterface groupwareController = null;
	BBSControllerInterface bbsController = null;		//게시판 controller
	ResultStatus bbsResultStatus=null;
	/**
	 * Holds the configuration passed to GroupwareController.init; each value is a manager class
	 * name.
	 */
	Properties pro=null;
	
	//서브조직 메니저 생성
	OrganizationManagementControllerInterface omc = null;


	public void init( ServletConfig config ) throws ServletException
	{
		super.init( config );
		pro = new Properties();
		pro.put("OrganizationDBManagerClassName","PandaSoftOrganizationDBManager");
		pro.put("BBSDBManagerClassName","PandaSoftBBSDBManager");
		pro.put("EDADBManagerClassName","PandaSoftEDADBManager");
		pro.put("MailDBManagerClassName","PandaSoftMailDBManger");
		
		try
		{
			// The controllers below are created from this one in order; if any step throws, the
			// error is printed and the servlet fails to initialise.
			groupwareController = GroupwareController.init(pro);
			System.out.println("그룹웨어 컨트롤러 생성을 마쳤습니다.");

			bbsController = groupwareController.createBBSController();			
			System.out.println("게시판 컨트롤러 생성도 무사히 마쳤습니다.");			
			
			//서브조직 메니저 생성
			omc = groupwareController.createOrganizationManagementController();			
			System.out.println("조직도 트리를 보여주는 서블리 조직도 관리 컨트롤러 생성도 무사히 마쳤습니다.");			
			
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
			// Keeps the original exception as the cause, and a ServletException from init stops
			// the container from putting the servlet into service.
			throw new ServletException(e.toString(), e);
		}
	}

	public void destroy()
	{
		super.destroy();
		// Runs once, when the container takes the servlet out of service, after the superclass
		// cleanup.
		DBConnectionManager.instance.release();
		System.out.println("destory 끝...");
		
	}

	//HTML 특수문자를 이스케이프한다.
	private static String escapeHtml(String s)
	{
		// Quotes are escaped as well as angle brackets and ampersands, so the result can sit
		// inside quoted attributes; for example "a<b" becomes "a&lt;b".
		StringBuffer sb = new StringBuffer();
		// An empty string skips the loop and returns an empty string; a null argument throws
		// NullPointerException at s.length().
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException
	{
	
		//세션 가져오기
		HttpSession session = request.getSession( true);
		
		//session 생성임. 로그인 안거치고 바로 사용자 URL걸 방지 및 유효하지 않은 사용자인지 검사
    	int Result = 0;

	   	String KIND = null;
    	String ID = null;
    	String NAME = null;

		// getSession(true) creates a session when none exists, so a new session means the request
		// did not come through login; the session just created is discarded before redirecting.
		if (session.isNew()) {
			session.invalidate();
			response.sendRedirect("../Login.html");
			return;
		}
		
		else {
			// Only the exact string "true" passes; calling equals on the literal makes a missing
			// attribute (null) fail instead of throwing.
			if ("true".equals(session.getValue("Authentication"))){
				Result = 1;
				KIND    = (String) session.getValue("Kind");
				ID 	    = (String) session.getValue("Id");
				NAME 	= (String) session.getValue("Name");
		
			}
	    		
	  		else {
	  			session.invalidate();
				response.sendRedirect("../Login.html");
				return;
	  		}
		}

		// The declared charset matches the writer's encoding below, so the Korean literals reach
		// the browser as the bytes the header promises.
		response.setContentType("text/html; charset=euc-kr");
		response.setHeader("cache-control", "no-cache");
		PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(),"EUC-KR"));
		
		out.println("<html>");
		out.println("<head>");
		out.println("<title>게시판 만들기</title>");
		out.println("<script language=\"JavaScript\">");
		out.println("<!--");
		// Rejects a name that is empty or only spaces by building a string of spaces as long as
		// the input and comparing the two; for example "   " (three spaces) equals the three-space
		// boardname, so the alert fires.
		out.println("function Check_Form(form)");
		out.println("{");
		out.println("	var boardname='';");
		out.println("	for( var i = 0; i < form.BoardName.value.length; i++)");
		out.println("		boardname= boardname + ' ';");
		out.println("	if(form.BoardName.value.length == 0) alert(\"동아리 이름을 입력하여 주십시요.\");");
		out.println("	else if (form.BoardName.value == boardname ) alert(\"동아리 이름을 입력하여 주십시요.\");");
		out.println("    else form.submit();");
		out.println("}");
		out.println("//-->");
		out.println("</script>");
		out.println("</head>");
		
		out.println("<basefont size=2>");

		out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\">");
		out.println("<p align=right><img src='../image/우측_게시판.gif'></p>");
		
		out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>동아리 만들기</b></font>");
		out.println("<hr width=400><br></p>");
		
		// Posting back to this servlet's own path sends the submitted form to doPost.
		out.println("<form name=form1 method=\"POST\" action=\"/servlet/ClubCreateServlet\">");
		
		out.println("<table align=\"center\" cellpadding=\"1\" width=400>");
		
		String col1_width = "bgcolor = \"#C7E4FF\" width=200 align=center";
		String col2_width = "";
		// Department is fixed here, so a submission from this form gives doPost that constant as
		// user_department.
		out.println(" <input type=hidden name=\"Department\" value='동아리'></td>");
		out.println("  <tr>");
		out.println("    <td  " + col1_width + " align=center><font size=2>이름은?</font></td>");		
		out.println("    <td  " + col2_width + " align=center><input type=\"text\" name=\"BoardName\" size=\"20\"><font size=2 color=black></font></td>");
		out.println("  </tr>");		
		out.println("</table>");

		out.println("<p align=center><hr width=400></p>");
		// The send button is a plain button, so the form is submitted only through Check_Form once
		// the name passes its check.
		out.println("  <p align=center><font size=\"2\"><input type=\"button\" value=\"전    송\" onClick='Check_Form( this.form);'>  <input type=\"button\" value=\"원래대로\"></font></p>");
		out.println("</form>");
		out.println("<br><br>");
		
		out.println("<table width=400 align=center>");
		out.println("<tr>");
		out.println("<font color=red size=2 color=brown><b>※ 동아리 생성시 게시판도 같이 생성됩니다.</b></font>");
		out.println("</tr>");
		out.println("</table>");
		out.println("<br><br>");
		out.println("</body>");
		out.println("</html>");
		// Closing flushes the buffered writer; without it, the page might never reach the
		// response.
		out.close();
	}

    public void doPost(HttpServletRequest request, HttpServletResponse response)
    	throws ServletException, IOException
	{
		
	
		//세션 가져오기
		HttpSession session = request.getSession( true);
		
		//session 생성임. 로그인 안거치고 바로 사용자 URL걸 방지 및 유효하지 않은 사용자인지 검사
    	int Result = 0;

	   	String KIND = null;
    	String ID = null;
    	String NAME = null;

		if (session.isNew()) {
			session.invalidate();
			response.sendRedirect("../Login.html");
			return;
		}
		
		else {
			if ("true".equals(session.getValue("Authentication"))){
				Result = 1;
				KIND    = (String) session.getValue("Kind");
				ID 	    = (String) session.getValue("Id");
				NAME 	= (String) session.getValue("Name");
		
			}
	    		
	  		else {
	  			session.invalidate();
				response.sendRedirect("../Login.html");
				return;
	  		}
		}
	    String user_department , user_boardname;
		
		response.setContentType("text/html; charset=euc-kr");
		PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(),"EUC-KR"));
		String userInput = null;
		// Takes the first submitted value; if the parameter is missing, getParameterValues returns
		// null and the indexing throws NullPointerException.
		userInput = request.getParameterValues("Department")[0];
		// Turns the string back into its raw bytes, assuming the container decoded it as
		// ISO-8859-1, then decodes those bytes as EUC-KR to recover the Korean text the form sent.
		user_department = new String(userInput.getBytes("ISO-8859-1"),"EUC-KR");
		System.out.println(user_department);
		userInput = request.getParameterValues("BoardName")[0];
		user_boardname= new String(userInput.getBytes("ISO-8859-1"),"EUC-KR");
		System.out.println(user_boardname);
		out.println("<html><body>");		
		out.println("<basefont size=2>");
		
		out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\">");
		out.println("<p align=right><img src='../image/우측_게시판.gif'></p>");
		
		//새 동아리 테이블을 생성한다.
		ResultStatus bbsResultStatus = bbsController.clubInsert(user_boardname,"null(null);");
		// On failure, a message is written but processing still goes on to create the board.
		if (bbsResultStatus.getResultStatus() != ResultStatus.SUCCESS) {
			out.println("동아리 테이블 생성 실패했습니다.");
			
		}

		String new_bbs = "팀";
		// The board id joins department, the fixed suffix and the club name with no separator; for
		// example department "동아리" and club "Hiking" give "동아리팀Hiking".
		String bId = user_department + new_bbs + user_boardname;
		System.out.println(" 게시판의 이름은 " + bId);
		bbsResultStatus = bbsController.createBBS(user_department,new_bbs,bId);
		
		// Any status other than SUCCESS is reported as "already exists", whatever the actual
		// cause.
		if (bbsResultStatus.getResultStatus() == ResultStatus.SUCCESS) {
			// Both names are user input echoed into HTML, so they are escaped.
			out.println("<p align=center>" + escapeHtml(user_department) + " " + escapeHtml(user_boardname) + "의 생성과 게시판이 만들어 졌습니다.<br><br>");
			// The link loads BBSTreeServlet into the "contents" frame and resets the "detail"
			// frame to this servlet's creation form.
			out.println("<a href='/servlet/BBSTreeServlet' target=\"contents\" onClick=\"parent.frames['detail'].location='/servlet/ClubCreateServlet'\"><image border=0 src=\"../image/BBS_back.gif\" alt='돌아가기'></a></p>");
		}
		else {
			out.println("<p align=center>" + escapeHtml(user_department) + " " + escapeHtml(user_boardname) + "  이미 존재합니다.<br><br>");
			out.println("<a href='/servlet/BBSTreeServlet' target=\"contents\" onClick=\"parent.frames['detail'].location='/servlet/ClubCreateServlet'\"><image border=0 src=\"../image/BBS_back.gif\" alt='돌아가기'></a></p>");
		}
		
   	    // Closing flushes the EUC-KR writer so the whole result page is sent.
   	    out.println("</body></html>");
   	    out.close();
    }
        
}
