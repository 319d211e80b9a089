/*
 * Serves the HTML page for either registering a new department or searching departments, chosen by
 * whether the request carries an "add" or a "search" parameter. init fills a Properties object
 * with database manager class names, hands it to GroupwareController.init, and asks the resulting
 * controller for an organization management controller; both controllers are kept in fields shared
 * by every request. doGet checks the session's authentication flag, writes a common EUC-KR header
 * and style block, then emits a navigation bar and one input form. Both forms submit by GET to
 * ShowAllDepartmentServlet. destroy releases the pooled database connections.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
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

public class AddSearchDepartmentServlet extends HttpServlet {

	/**
	 * Assigned once in init and read by every request thread afterwards; they stay null if init
	 * fails, because init then throws.
	 */
	GroupwareControllerInterface gc = null;
	OrganizationManagementControllerInterface omc = null;
	Properties myPro = null;

	/**
	* Servlet를 생성한다.
	*/	
	public void init( ServletConfig config ) throws ServletException
	{  	 
	 	// Calling the superclass first stores the ServletConfig, so getServletConfig and
	 	// getServletContext keep working for this servlet.
	 	super.init( config );
	 	System.out.println( "AddSearchDepartmentServlet init () Call...........");

		/*조직관리*/	//부서 추가와 검색 서블릿의 POST에서 인스턴스를 초기화하지 않고, init메소드에서 초기화 하여 사용하는 인스턴스들.			
	
		myPro = new Properties();
		myPro.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager");
		myPro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
		myPro.put("EDADBManagerClassName", "PandaSoftEDADBManager");
		myPro.put("MailDBManagerClassName", "PandaSoftMailDBManager");
		System.out.println("부서 추가와 검색 서블릿의 POST에서 프라퍼티 설정을 무사히 마쳤습니다.");
	
		try{
			// Order matters: omc is obtained from gc, so the groupware controller must exist
			// first. Any failure is wrapped in a ServletException, which makes the container
			// refuse to put this servlet into service.
			gc = GroupwareController.init(myPro);
			System.out.println("부서 추가와 검색 서블릿의 POST에서 사용할 그룹웨어 컨트롤러 생성을 무사히 마쳤습니다.");
			omc = gc.createOrganizationManagementController();
			System.out.println("부서 추가와 검색 서블릿의 POST에서 사용할 조직도 관리 컨트롤러 생성도 무사히 마쳤습니다.");
		}catch(Exception e){ throw new ServletException(e); }
	}

	/**
	 * Servlet를 종료한다.
	 * 데이터 베이스 연결 풀 안에 생성된 모든 DATABASE Connection을 release한다.
	 */ 
	public void destroy()
	{
		super.destroy();
		// Release goes through the static DBConnectionManager.instance rather than through gc or
		// omc, and it runs after super.destroy.
		DBConnectionManager.instance.release();
		System.out.println( "AddSearchDepartmentServlet destroy () Call...........");
	}

	/**
	 * 부서 등록(add) 또는 부서 검색(search) 입력 화면을 출력한다.
	 *   
	 * @param request the servlet request
	 * @param response the servlet response
	 */ 
	public void doGet(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException
	{
		String title = " 예제 그룹웨어 ";
		// The declared charset and the writer's encoding are both EUC-KR, so the bytes sent match
		// the header and the Korean literals below render correctly. The writer wraps the raw
		// output stream instead of using getWriter, so the encoding is set here explicitly.
		response.setContentType("text/html;charset=euc-kr");	
		PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));

		String loginUserKind = null;
		String loginUserID = null;
		String loginUserName = null;

		// getSession creates a new empty session when none exists, and in that case the
		// Authentication attribute is null and the else branch runs. getValue is the older name
		// for getAttribute.
		HttpSession session = request.getSession();
		String auth = (String)session.getValue("Authentication");
		// Authentication is stored as the String "true", not as a Boolean, so the comparison is a
		// string equals.
		if(auth != null && auth.equals("true"))
		{
			loginUserKind = (String)session.getValue("Kind");
			loginUserID = (String)session.getValue("Id");
			loginUserName = (String)session.getValue("Name");
		}else
		{
			session.invalidate();
			// The redirect is relative: from /servlet/AddSearchDepartmentServlet it resolves to
			// /Login.html.
			response.sendRedirect("../Login.html");
		}		

		// The header, style block and top-right image are written on every request. When neither
		// "add" nor "search" is present, this header and the closing tags are the whole page.
		out.println("<html><head><title>" + title +"</title>");
		out.println("<META content=\"text/html; charset=euc-kr\" http-equiv=Content-Type>");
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
		out.println("</style></HEAD>");
		out.println("<body>");
		out.println("<p align=right><img src=\"/image/우측_관리기능.gif\" alt=\"관리 기능\"></p>");
		
		// Only the presence of the parameter is tested, not its value. "add" is checked before
		// "search", so a request carrying both gets the registration form.
		if(request.getParameter("add") != null) //부서 추가할 경우!!!			
		{
			// This navigation form must be the first form in the document, because the rollover
			// handlers swap images through document.forms[0].depAdd, depSea and so on. Each link
			// loads its target into the parent's frame named "detail".
			out.println("<form><table border=0 hspace=1 width=800 cellpadding=3><tr width=800><td width=340>");			
			out.println("<a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" onClick=\"parent.frames['detail'].location='/orgdetail.html'\">조직관리</a></font>");			
			out.println("</td><td width=460 align=right>");
			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?add=add'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depAdd.src='/image/부서등록-1.jpg'\" onMouseOut=\"document.forms[0].depAdd.src='/image/부서등록.jpg'\"><img name=depAdd src=\"/image/부서등록.jpg\"></a>");
			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?search=search'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depSea.src='/image/부서검색-1.jpg'\" onMouseOut=\"document.forms[0].depSea.src='/image/부서검색.jpg'\"><img name=depSea src=\"/image/부서검색.jpg\"></a>");
			// Team and official links pass fixed placeholder parameters such as upDep=upDep or
			// upDep=null&team=null, because no department is selected from this page.
			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?add=add&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temAdd.src='/image/팀등록-1.jpg'\" onMouseOut=\"document.forms[0].temAdd.src='/image/팀등록.jpg'\"><img name=temAdd src=\"/image/팀등록.jpg\"></a>");
			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?search=search&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temSea.src='/image/팀검색-1.jpg'\" onMouseOut=\"document.forms[0].temSea.src='/image/팀검색.jpg'\"><img name=temSea src=\"/image/팀검색.jpg\"></a>");
			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?add=add&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offAdd.src='/image/사원등록-1.jpg'\" onMouseOut=\"document.forms[0].offAdd.src='/image/사원등록.jpg'\"><img name=offAdd src=\"/image/사원등록.jpg\"></a>");
			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?search=search&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offSea.src='/image/사원검색-1.jpg'\" onMouseOut=\"document.forms[0].offSea.src='/image/사원검색.jpg'\"><img name=offSea src=\"/image/사원검색.jpg\"></a>");
			out.println("</td></tr><tr width=800 valign=middle bgcolor=\"#3399ff\"><td colspan=2 width=800><nobr><FONT color=#ffffff>부서 등록하기</nobr></td></tr></table></form>");
			out.println("<p><p><p><p>");
								
			out.println("<script language=\"JavaScript\">");
			out.println("<!--");

			// Validation is done only in the browser: the form is submitted only when the
			// department name is non-empty, so an empty name raises an alert and nothing is sent.
			out.println("\tfunction Check_Form(form)");
			out.println("\t{ ");
			out.println("     if ( form.name.value.length == 0 )\t alert(\"부서 이름은 필수 항목입니다!!!!\");");			
			out.println("\t     else form.submit();");
			out.println("\t} ");

			out.println("\tfunction Back_Click()");
			out.println("\t{ ");
			out.println("      history.back() ;");
			out.println("\t} ");

			out.println("//-->");
			out.println("</script>");
		
			// Submitting sends name, weightWork, phoneNumber, faxNumber, webURL and
			// departmentExplain as query parameters. Unlike the search form below, this form has
			// no hidden "search" field.
			out.println("<form action=\"/servlet/ShowAllDepartmentServlet\" method=\"GET\"><BR>");
		
			out.println("<TABLE align=center border=0 cellPadding=2 cellSpacing=1 width=700>");
			out.println("  <TBODY><TR>  ");
			out.println("    <TD bgColor=#3399ff><FONT color=#ffffff size=2><B>[ 새로운 부서 등록하기 ]</B></FONT> ");
			out.println("  </TD></TR></TBODY></TABLE>");
			out.println("<CENTER><TABLE bgColor=#cccccc border=0 cellPadding=1 cellSpacing=1 width=700>");
			out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_red.gif\"><FONT size=2> 부서 이름</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><INPUT class=form name=name size=20> </FONT></TD></TR>");
			out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 부서 주요 업무</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><INPUT class=form name=weightWork size=40></FONT></TD></TR>");
			out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 부서 전화 번호</FONT></DIV></TD><TD colSpan=3 width=410><FONT face=굴림체><INPUT class=form name=phoneNumber size=20></FONT> </TD></TR>");
			out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 부서 팩스 번호</FONT></DIV></TD><TD colSpan=3 width=410><FONT face=굴림체><INPUT class=form name=faxNumber size=20></FONT> </TD></TR>");
			out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 부서 Web URL</FONT></DIV></TD> <TD colSpan=3 width=380><FONT face=굴림체><INPUT class=form name=webURL size=40></FONT> </TD></TR>");
			out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 부서 설명</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><textarea class=form name=departmentExplain rows=4 cols=60></textarea></FONT> </TD></TR>");
			out.println("<TR bgColor=#f7f7f7><TD align=right colSpan=4><FONT color=red size=2><IMG src=\"/image/icon_red.gif\"> \"붉은색\"아이콘 항목은 반드시 입력하셔야 합니다. </FONT></TD></TR>");
			out.println("</TABLE></CENTER>");
			out.println("<BR><BR><CENTER><TABLE border=0 cellPadding=2 cellSpacing=1>");
			out.println("  <TR><TD width=680 align=right>");
			// Both forms send form=form and page=1, so the receiving servlet always starts at page
			// 1.
			out.println("<input type=\"hidden\" name=\"form\" value=\"form\">");
			out.println("<input type=\"hidden\" name=\"page\" value=\"1\">");
			// A type=button input never submits on its own. Submission happens only through
			// Check_Form calling form.submit(), and this button's name and value are not included
			// in the request.
			out.println("<INPUT type=button name=add value=\"등록 하기\" onClick=\"Check_Form(this.form)\">");
			out.println("<INPUT type=reset name=reset value=\"다시 쓰기\">");
			out.println("<INPUT type=button name=back value=\"되돌아 가기\" onClick=\"Back_Click()\">");
			out.println("</TD></TR></TABLE></CENTER></FORM>");
		}else if(request.getParameter("search") != null) //부서 검색 서블릿!!!
		{
			out.println("<form><table border=0 hspace=1 width=800 cellpadding=3><tr width=800><td width=340>");
			out.println("<a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" onClick=\"parent.frames['detail'].location='/orgdetail.html'\">조직관리</a></font>");			
			out.println("</td><td width=460 align=right>");
			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?add=add'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depAdd.src='/image/부서등록-1.jpg'\" onMouseOut=\"document.forms[0].depAdd.src='/image/부서등록.jpg'\"><img name=depAdd src=\"/image/부서등록.jpg\"></a>");
			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?search=search'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depSea.src='/image/부서검색-1.jpg'\" onMouseOut=\"document.forms[0].depSea.src='/image/부서검색.jpg'\"><img name=depSea src=\"/image/부서검색.jpg\"></a>");
			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?add=add&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temAdd.src='/image/팀등록-1.jpg'\" onMouseOut=\"document.forms[0].temAdd.src='/image/팀등록.jpg'\"><img name=temAdd src=\"/image/팀등록.jpg\"></a>");
			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?search=search&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temSea.src='/image/팀검색-1.jpg'\" onMouseOut=\"document.forms[0].temSea.src='/image/팀검색.jpg'\"><img name=temSea src=\"/image/팀검색.jpg\"></a>");
			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?add=add&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offAdd.src='/image/사원등록-1.jpg'\" onMouseOut=\"document.forms[0].offAdd.src='/image/사원등록.jpg'\"><img name=offAdd src=\"/image/사원등록.jpg\"></a>");
			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?search=search&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offSea.src='/image/사원검색-1.jpg'\" onMouseOut=\"document.forms[0].offSea.src='/image/사원검색.jpg'\"><img name=offSea src=\"/image/사원검색.jpg\"></a>");
			out.println("</td></tr><tr width=800 valign=middle bgcolor=\"#3399ff\"><td colspan=2 width=800><nobr><FONT color=#ffffff>부서 검색하기</nobr></td></tr></table></form>");
			out.println("<p><p><p><p>");
		
			out.println("<script language=\"JavaScript\">");
			out.println("<!--");

			out.println("\tfunction Check_Form(form)");
			out.println("\t{ ");
			// The form is submitted as soon as any one of the three text fields is non-empty. For
			// example, with only departmentExplain filled, the first two tests fail and the third
			// submits. With all three empty, the alert is shown.
			out.println("\t    if ( form.name.value.length != 0 )\t form.submit();");
			out.println("\t    else if ( form.weightWork.value.length != 0 )\t form.submit();");
			out.println("\t    else if ( form.departmentExplain.value.length != 0 )\t form.submit();");
			out.println("\t    else alert(\"검색 조건 중에서 하나는 꼭 입력해야 합니다!!!!\");");
			out.println("\t} ");

			out.println("\tfunction Back_Click()");
			out.println("\t{ ");
			out.println("\t\t  history.back(); ");
			out.println("\t} ");

			out.println("//-->");
			out.println("</script>");

			// Same target and method as the registration form. The hidden fields added below are
			// what mark this request as a search.
			out.println("<form action=\"/servlet/ShowAllDepartmentServlet\" method=\"GET\"><BR>");
		
			out.println("<TABLE align=center border=0 cellPadding=2 cellSpacing=1 width=700>");
			out.println("  <TBODY>  <TR>");
			out.println("    <TD bgColor=#3399ff><FONT color=#ffffff size=2><B>[ 부서 검색하기 ]</B></FONT> ");
			out.println("  </TD></TR></TBODY></TABLE>");
			out.println("<CENTER><TABLE bgColor=#cccccc border=0 cellPadding=1 cellSpacing=1 width=700>");
			out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 부서 이름</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><INPUT class=form name=name size=20> </FONT></TD></TR>");
			out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 부서 주요 업무</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><INPUT class=form name=weightWork size=40></FONT></TD></TR>");
			out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 부서 설명</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><textarea class=form name=departmentExplain rows=4 cols=60></textarea></FONT> </TD></TR>");
			// "or" is checked by default, so a search that leaves the radio untouched sends
			// orAnd=or.
			out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_red.gif\"><FONT size=2> 부서 검색 방법</FONT></DIV></TD><TD align=center colSpan=3 width=410><FONT face=굴림체><input type=\"radio\" name=\"orAnd\" value=\"or\" checked>OR ( 또는 ) 검색<br><input type=\"radio\" name=\"orAnd\" value=\"and\">AND ( 그리고 ) 검색</FONT> </TD></TR>");
			out.println("<TR bgColor=#f7f7f7><TD align=right colSpan=4><FONT color=red size=2><IMG src=\"/image/icon_dot1.gif\"> \"검은색\"아이콘 항목중 반드시 하나는 입력하셔야 합니다. </FONT></TD></TR>");
			out.println("</TABLE></CENTER>");
			out.println("<BR><BR><CENTER><TABLE border=0 cellPadding=2 cellSpacing=1>");
			out.println("  <TR><TD width=680 align=right>");
			// search and first_search are sent alongside the field values so the request is marked
			// as an initial search from this page.
			out.println("<input type=\"hidden\" name=\"search\" value=\"search\">");
			out.println("<input type=\"hidden\" name=\"first_search\" value=\"first_search\">");
			// The search form has no phone, fax or URL inputs, so these are sent as the literal
			// string "null". That way the request carries the same set of field names as the
			// registration form.
			out.println("<input type=\"hidden\" name=\"phoneNumber\" value=\"null\">");
			out.println("<input type=\"hidden\" name=\"faxNumber\" value=\"null\">");
			out.println("<input type=\"hidden\" name=\"webURL\" value=\"null\">");
			out.println("<input type=\"hidden\" name=\"form\" value=\"form\">");
			out.println("<input type=\"hidden\" name=\"page\" value=\"1\">");
			out.println("<INPUT type=button name=search value=\"검색 하기\" onClick=\"Check_Form(this.form)\">");
			out.println("<INPUT type=reset name=reset value=\"다시 쓰기\">");
			out.println("<INPUT type=button name=back value=\"되돌아 가기\" onClick=\"Back_Click()\">");
			out.println("</TD></TR></TABLE></CENTER></FORM>");
		}	

		out.println("</body></html>");
		// Closing the PrintWriter flushes the buffered EUC-KR output and closes the response
		// stream. Without it, the buffered HTML might not reach the client.
		out.close();
  }
}
