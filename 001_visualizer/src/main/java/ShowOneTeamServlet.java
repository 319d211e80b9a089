/*
 * Shows one team's details as an editable HTML form inside a framed admin page. init builds a
 * groupware controller from properties that name DB manager classes, then gets the organization
 * management controller that every doGet call shares through a field. doGet first checks session
 * authentication, then reads the team name and parent department from the request in one of two
 * formats. It fetches the department's teams and the team's officials, finds the team by name in
 * the array, and prints a form that submits to ShowAllTeamServlet. destroy releases the DB
 * connection pool.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.organization.Department;
import com.mivavan.groupware.organization.Official;
import com.mivavan.groupware.organization.OrganizationManagementControllerInterface;
import com.mivavan.groupware.organization.Team;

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

/**
 * One servlet instance serves all requests, so gc and omc are set once in init and then only read
 * by doGet.
 */
public class ShowOneTeamServlet extends HttpServlet {
	
	GroupwareControllerInterface		     gc  = null ;
	/**
	 * Every team and official lookup in doGet goes through omc, which is created from gc in init.
	 */
	OrganizationManagementControllerInterface 	omc = null ;
	
	Properties myPro = null;

	
	public void init (ServletConfig config) throws ServletException
	{
		super.init(config);
		
		System.out.println("ShowOneTeamServlet init () Call...........");
		
		// Each entry maps a subsystem key to a DB manager class name, and GroupwareController.init
		// receives the whole set.
		myPro = new Properties();
			
		myPro.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager"); 
		myPro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager"); 
		myPro.put("EDADBManagerClassName", "PandaSoftEDADBManager"); 
		myPro.put("MailDBManagerClassName", "PandaSoftMailDBManager"); 
		
		System.out.println("팀 상세 정보 보기 서블릿의 POST에서 프라퍼티 설정을 무사히 마쳤습니다.");
		
		// Any exception here fails init with a ServletException, so doGet never runs with a null
		// omc.
		try
		{
			// The controller must exist before omc can be created from it, so these two calls keep
			// this order.
			gc = GroupwareController.init(myPro) ;
			System.out.println("팀 상세 정보 보기 서블릿의 POST에서 사용할 그룹웨어 컨트롤러 생성을 무사히 마쳤습니다.");
			omc = gc.createOrganizationManagementController();
			System.out.println("팀 상세 정보 보기 서블릿의 POST에서 사용할 조직도 관리 컨트롤러 생성도 무사히 마쳤습니다.");
		}
		catch(Exception e)
		{
			throw new ServletException("ShowOneTeamServlet init failed", e);
		}
	}
	
	
	public void destroy ()
	{
		super.destroy();
		
		// Releases the connection pool held by the shared DBConnectionManager.instance when the
		// container unloads the servlet.
		DBConnectionManager.instance.release(); //DB 커넥션 풀 제거.
		
		System.out.println("ShowOneTeamServlet destroy () Call...........");
	}
	
	// HTML 출력용 특수문자 치환
	private static String escapeHtml(String value)
	{
		// Null input gives null, which string concatenation prints as "null". Both quote kinds are
		// escaped so values fit inside double-quoted attributes as well as text; for example, a<b
		// & "c" becomes a&lt;b &amp; &quot;c&quot;.
		if(value == null)
			return null;
		// Builds the result one character at a time and copies characters other than the five
		// special ones unchanged.
		StringBuffer sb = new StringBuffer();
		for(int k = 0; k < value.length(); k++)
		{
			char c = value.charAt(k);
			switch(c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	public void doGet (HttpServletRequest req, HttpServletResponse res)
		throws ServletException, IOException
	{
		String title = " 팬더 소프트 " ;
		String divStr = null;
		
		// The content type declares euc-kr, and the writer below encodes with EUC-KR; the two must
		// match, or Korean text shows garbled in the browser.
		res.setContentType("text/html;charset=euc-kr");
		PrintWriter out = new PrintWriter( new OutputStreamWriter (res.getOutputStream(), "EUC-KR") ) ;
		
	    Team             m_resultTeam      = null ;
	    Department		 m_resultDepartment= null ;
	    Team             team[]        = null ;
	    Official 		 official[]    = null ;
	
	    String userId = null;
		String kind = null;
		String userName = null;
		
		/* 세션에 등록된 값들을 로컬 변수에 대입한다 */
		HttpSession session = req.getSession() ; //세션 얻기
	
		/* 애플리케이션 access restriction을 위해 세션을 사용한다 */
		String Auth = (String)session.getValue("Authentication");
		// Only the exact string "true" counts as logged in; a missing value or any other value
		// takes the else branch.
		if( Auth!=null && Auth.equals("true") )
		{
			kind = (String)session.getValue("Kind");
			userId = (String)session.getValue("Id");
			userName = (String)session.getValue("Name");
		}
		else {
			// The session is dropped before the redirect, and the return stops the method so no
			// page is written.
			session.invalidate();
			res.sendRedirect("../Login.html");
			return;
		}
	    
		
		// 팀 이름과 상위 부서 받아오기
		String teamName = null ;
		String upDepartment = null ;
		
		// When srt is present, property holds both values joined by a slash, and it must contain
		// one; for example, "Dev/Research" gives teamName "Dev" and upDepartment "Research".
		if(req.getParameter("srt")!=null)
		{
			// getParameter returns the first value, so this index applies to
			// getParameterValues("property")[0] below.
			int index = req.getParameter("property").indexOf("/");

			teamName = req.getParameterValues("property")[0].substring(0, index);
			// The container decoded the raw bytes as ISO-8859-1; getting those bytes back and
			// decoding them as EUC-KR recovers the Korean characters.
			teamName = new String(teamName.getBytes("ISO-8859-1"), "EUC-KR"); // 한글 변환
			upDepartment = req.getParameterValues("property")[0].substring(index + 1);
			upDepartment = new String(upDepartment.getBytes("ISO-8859-1"), "EUC-KR"); // 한글 변환
		}
		else
		{
			// Without srt, property is the team name alone and upDep gives the department; both
			// must be sent, because getBytes is called on each.
			teamName = req.getParameter("property");
			teamName = new String(teamName.getBytes("ISO-8859-1"), "EUC-KR"); // 한글 변환
			upDepartment = req.getParameter("upDep");
			upDepartment = new String(upDepartment.getBytes("ISO-8859-1"), "EUC-KR"); // 한글 변환
		}
		

		// The Department carries only its name, which is all the lookup of its teams receives.
		Department department = new Department() ;
		department.setName(upDepartment);
		team = omc.getAllTeam(department) ;
		
		
		// Setting both the name and the parent department identifies the team whose officials are
		// fetched.
		Team team2 = new Team() ;

		team2.setName(teamName);
    	team2.setUpDepartment(upDepartment);
    	official = omc.getAllOfficial(team2);
		

		// 팀 이름에 해당하는 팀 정보 추출
		int i = 0;
		// The team named teamName must be in the list fetched for upDepartment; otherwise a
		// not-found error is sent, and i then indexes that team for all fields printed below.
		while(!team[i].getName().equals("null"))
		{
			// Stops at the first team whose name matches, so with duplicate names the earliest
			// entry is shown.
			if(team[i].getName().equals(teamName))
				break;

			i++;
		}
		// The loop stopped at an entry named "null", so no team in the list matched.
		if(team[i].getName().equals("null"))
		{
			// Nothing has been written to out yet, so a plain 404 can still be sent.
			res.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
	    /*******************************************************************************************
	        웹 브라이저에 보내지는 HTML 출력 스트림
	    ********************************************************************************************/
	    out.println("<html><head><title>팬더 소프트</title>");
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
	    out.println("<body>");
	    out.println("<p align=right><img src=\"/image/우측_관리기능.gif\"></p>");
	    out.println("<form><table border=0 hspace=1 width=800 cellpadding=3><tr width=800><td width=340>");
	    // The breadcrumb links back to the tree and to the department's team list; upDepartment is
	    // escaped both in the href and in the link text.
	    out.println("<a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" onClick=\"parent.frames['detail'].location='/orgdetail.html'\">조직관리</a>  >>  <a href=\"/servlet/ShowAllTeamServlet?page=1&name=" + escapeHtml(upDepartment) + "\">" + escapeHtml(upDepartment) + "</a></font>");
	    out.println("</td><td width=460 align=right>");
   		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?add=add'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depAdd.src='/image/부서등록-1.jpg'\" onMouseOut=\"document.forms[0].depAdd.src='/image/부서등록.jpg'\"><img name=depAdd src=\"/image/부서등록.jpg\"></a>");
   		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?search=search'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depSea.src='/image/부서검색-1.jpg'\" onMouseOut=\"document.forms[0].depSea.src='/image/부서검색.jpg'\"><img name=depSea src=\"/image/부서검색.jpg\"></a>");
    	out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?add=add&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temAdd.src='/image/팀등록-1.jpg'\" onMouseOut=\"document.forms[0].temAdd.src='/image/팀등록.jpg'\"><img name=temAdd src=\"/image/팀등록.jpg\"></a>");
   		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?search=search&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temSea.src='/image/팀검색-1.jpg'\" onMouseOut=\"document.forms[0].temSea.src='/image/팀검색.jpg'\"><img name=temSea src=\"/image/팀검색.jpg\"></a>");
    	out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?add=add&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offAdd.src='/image/사원등록-1.jpg'\" onMouseOut=\"document.forms[0].offAdd.src='/image/사원등록.jpg'\"><img name=offAdd src=\"/image/사원등록.jpg\"></a>");
    	out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?search=search&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offSea.src='/image/사원검색-1.jpg'\" onMouseOut=\"document.forms[0].offSea.src='/image/사원검색.jpg'\"><img name=offSea src=\"/image/사원검색.jpg\"></a>");
		// The title bar shows the requested team name, escaped, followed by the detail label.
		out.println("</td></tr><tr width=800 valign=middle bgcolor=\"#3399ff\"><td colspan=2 width=800><nobr><FONT color=#ffffff>" + escapeHtml(teamName) + "(상세 정보)</nobr></td></tr></table></FORM>");
	    out.println("<p><p><p><p>");
	    out.println("<script language=\"JavaScript\">");
	    out.println("<!--");
	    // backClick is called by the back button at the end of the form.
	    out.println("\tfunction backClick()");
	    out.println("\t{ ");
	    out.println(" \thistory.back(); ");
	    out.println("\t} ");
	    out.println("//-->");
	    out.println("</script>");
	    // The form sends the hidden name and upDepartment, the editable fields and the name of the
	    // pressed submit button as a GET to ShowAllTeamServlet.
	    out.println("<form action=\"/servlet/ShowAllTeamServlet\" method=\"GET\"><BR>");
	    out.println("<TABLE align=center border=0 cellPadding=2 cellSpacing=1 width=700>");
	          
	    out.println("  <TBODY><TR>  ");
	    out.println("    <TD bgColor=#3399ff><FONT color=#ffffff size=2><B>[ 팀 상세 정보 보기 ]</B></FONT> ");
	    out.println("  </TD></TR></TBODY></TABLE>");
	    out.println("<CENTER><TABLE bgColor=#cccccc border=0 cellPadding=1 cellSpacing=1 width=700>");
	                            
	    // The name and parent department appear as plain text, and each also goes into a hidden
	    // input so the form submits it unchanged.
	    out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_red.gif\"><FONT size=2> 팀 이름 </FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체>" + 
	    				escapeHtml(team[i].getName()) + " <input type=\"hidden\" name=\"name\" value=\"" + escapeHtml(team[i].getName()) + "\"></FONT></TD></TR>");
	    out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_red.gif\"><FONT size=2> 팀 상위 부서 </FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체>" + 
	    				escapeHtml(team[i].getUpDepartment()) + "<input type=\"hidden\" name=\"upDepartment\" value=\"" + escapeHtml(team[i].getUpDepartment()) + "\"></FONT></TD></TR>");
	    // The work, URL and field values go into double-quoted value attributes, which is why
	    // escapeHtml also escapes quotes.
	    out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 팀 주요 업무 </FONT></DIV></TD><TD colSpan=3 width=410><FONT face=굴림체><INPUT class=form name=weightWork size=40 value=\"" + 
	    				escapeHtml(team[i].getWeightWork()) + "\"></FONT> </TD></TR>");
	    out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 팀 Web URL </FONT></DIV></TD><TD colSpan=3 width=410><FONT face=굴림체><INPUT class=form name=webURL size=40 value=\"" + 
	    				escapeHtml(team[i].getWebURL()) + "\"></FONT> </TD></TR>");
	    out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 팀 개발 분야 </FONT></DIV></TD> <TD colSpan=3 width=380><FONT face=굴림체><INPUT class=form name=developField size=40 value=\"" + 
	    				escapeHtml(team[i].getDevelopField()) + "\"></FONT> </TD></TR>");
	    // The team description is escaped so a < or & in it cannot end the textarea early.
	    out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 팀 설명 </FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><textarea class=form name=teamExplain rows=4 cols=60>" + 
	    				escapeHtml(team[i].getTeamExplain()) + "</textarea></FONT> </TD></TR>");
	    out.println("</TABLE></CENTER>");
	    out.println("<BR><BR><BR><BR><CENTER><TABLE border=0 cellPadding=2 cellSpacing=1>");
	    
	    out.println("  <TR><TD width=680 align=right>");
	    
	    // The hidden form and page=1 fields are sent on every submit alongside the pressed
	    // button's name.
	    out.println("<input type=\"hidden\" name=\"form\" value=\"form\">");
	    out.println("<input type=\"hidden\" name=\"page\" value=\"1\">");
	    out.println("<INPUT type=submit name=update value=\"변경하기\">");
	    // An id of "null" in the first official entry means the team has no officials; only then
	    // is delete a real submit, otherwise the button shows an alert and sends nothing.
	    if(official[0].getId().equals("null")) 
	    	out.println("<INPUT type=submit name=delete value=\"삭제하기\">");
	    else
	    	out.println("<INPUT type=button name=delete value=\"삭제하기\" onClick=\"alert('이 팀에는 사원이 존재합니다.\\n사원을 먼저 삭제해 주십시요!');\">");
	    // A plain button, so pressing it runs history.back instead of submitting the form.
	    out.println("<INPUT type=button name=back value=\"되돌아 가기\" onClick=\"backClick()\">");
	        
	    out.println("</TD></TR></TABLE></CENTER></FORM>"); 
	    out.println("</body></html>");
	    
	    // Closing flushes the buffered EUC-KR writer; without it, part of the page could stay in
	    // the buffer and never reach the response.
	    out.close();
	}
}
