/*
 * Renders, for a logged-in session, an EUC-KR HTML page showing one department's details as form
 * fields that submit by GET to ShowAllDepartmentServlet. init builds a Properties configuration,
 * creates the groupware controller from it, and from that the organization management controller
 * kept in omc, which every doGet call then shares. doGet checks the session flag, decodes the
 * requested name, finds that department in the full list and asks for its teams to decide whether
 * the delete button submits or only shows an alert. escapeHtml encodes each department value
 * placed in the page, and destroy releases the connection pool through DBConnectionManager.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.organization.Department;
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

public class ShowOneDepartmentServlet extends HttpServlet
{
  	/**
  	 * Assigned once in init and used there only to create omc.
  	 */
  	GroupwareControllerInterface gc = null;
	/**
	 * Shared by all requests after init; doGet reads departments and teams through it without
	 * synchronization of its own.
	 */
	OrganizationManagementControllerInterface omc = null;
	/**
	 * Holds the configuration handed to GroupwareController.init; it is not read again after init.
	 */
	Properties myPro = null;

  	/**
	 *	Called by the servlet container to indicate to a servlet that the servlet
	 *	is being placed into service.
	 */
  	public void init(ServletConfig config) throws ServletException
	{
		// Calling super.init(config) first lets GenericServlet store the config, so
		// getServletConfig and related methods work later.
		super.init(config);
		System.out.println("ShowOneDepartmentServlet init () Call...........");

		/* 그루웨어 컨트롤러를 생성합니다.
		 */
		myPro = new Properties();

		/* 패키지화된 서비스 클래스들에 대한 설정입니다.
		 */
		myPro.put("OrganizationDBManagerClassName","PandaSoftOrganizationDBManager");
                // Each value is a class name given as a string; all four entries go to
                // GroupwareController.init together with the organization entry.
                myPro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
                myPro.put("EDADBManagerClassName", "PandaSoftEDADBManager");
                myPro.put("MailDBManagerClassName", "PandaSoftMailDBManager");

		System.out.println("부서 상세정보 보여주기 서블릿의 프라퍼티 설정을 무사히 마쳤습니다.");

		try
		{
			// Any exception here fails init, so doGet never runs with a null omc.
			gc = GroupwareController.init(myPro);
			System.out.println("부서 상세정보 보여주기 서블릿에서 사용할 그룹웨어 컨트롤러 생성을 무사히 마쳤습니다.");
			// Depends on gc from the line above; if either call throws, the catch wraps it and the
			// servlet never enters service.
			omc = gc.createOrganizationManagementController();
			System.out.println("부서 상세정보 보여주기 서블릿에서 사용할 조직도 관리 컨트롤러 생성도 무사히 마쳤습니다.");
		}
		catch (Exception ex) { throw new ServletException(ex); }
	}


	/**
	 *	Called by the servlet container to indicate to a servlet that the servlet
	 *	is being taken out of service.
	 */
  	public void destroy()
	{
		super.destroy();

		/* 커넥션 풀을 해제하는 부분입니다.
		 */
		DBConnectionManager.instance.release();

		System.out.println("ShowOneDepartmentServlet destroy () Call...........");
  	}


	/**
	 *	get 방식으로 부서 상세정보 보여주기서블릿에 접근했을시에 이 서블릿에 의해서 실행되는 가장
	 *	기본적인 메소드로써 파라미터를 읽어들여서 보여줄 페이지를 찾아 보여주는 역할을 수행하는 메
	 *	소드입니다.
	 */
  	public void doGet(HttpServletRequest request, HttpServletResponse response)
    		throws ServletException, java.io.IOException
  	{
		String caption = " 예제 회사 ";

      	// The charset in this header must match the EUC-KR encoder on the next line, or the
      	// browser would misread the Korean bytes.
      	response.setContentType("text/html;charset=euc-kr");

      	// The writer is built directly on the raw output stream with an explicit encoding instead
      	// of response.getWriter.
      	PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));

		String pageFlag = null;
		String addressBookManager = null;
		String mailManager = null;
		String userKind = null;
		String userID = null;
		String userName = null;

		HttpSession session = request.getSession();

 		// getValue is the older form of getAttribute; only the exact string "true" counts as
 		// logged in.
 		String confirm = (String)session.getValue("Authentication");

		if (confirm != null && confirm.equals("true"))
		{
			//로그인이 정상적으로 이루어 진 경우입니다.
			userKind = (String)session.getValue("Kind");
			userID = (String)session.getValue("Id");
			userName = (String)session.getValue("Name");
		}
		else
		{
			//로그인이 정상적으로 이루어 지지않은 경우입니다.
			session.invalidate();
			// Relative redirect, so it resolves one level above the servlet path; return stops any
			// page output.
			response.sendRedirect("../Login.html");
			return;
		}

		// The "property" parameter must be present; if it is null, getBytes on the next line
		// throws.
		String selectedDepName = request.getParameter("property");
		// The container decodes the query as ISO-8859-1, which maps each byte to one char, so
		// getBytes recovers the original bytes unchanged. For example, one Korean character sent
		// as two EUC-KR bytes arrives as two Latin-1 chars, becomes those two bytes again, and
		// decodes back into the single Korean character.
		selectedDepName = new String(selectedDepName.getBytes("ISO-8859-1"), "EUC-KR");

		Department[] dep = omc.getAllDepartment();

		// A probe Department with only its name set is enough for getAllTeam; its result t is read
		// only for the delete button below.
		Department deps = new Department();
		deps.setName(selectedDepName);

		Team[] t = omc.getAllTeam(deps);

		int i = 0;
		// dep ends with an entry named "null". With no match, i stops there and a not-found error
		// is sent. When names repeat, the first match wins.
		while (!dep[i].getName().equals("null"))
		{
			if (dep[i].getName().equals(selectedDepName))
			{
				break;
			}
			else
			{
				i += 1;
			}
		}
		// After the loop, i indexes either the first matching department or the sentinel entry.
		if (dep[i].getName().equals("null"))
		{
			// Sent before any HTML is written, so the error response is not mixed with page
			// output.
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}

		out.println("<html><head><title>예제 회사</title>");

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

		// backClick is called by the back button at the bottom of the form.
		out.println("<script language=\"JavaScript\">");
		out.println("<!--");
		out.println("\tfunction backClick()");
		out.println("\t{ ");
		out.println(" \thistory.back();");
		out.println("\t} ");
		out.println("//-->");
		out.println("</script>");

		out.println("<form><table border=0 hspace=1 width=800 cellpadding=3><tr width=800><td width=340>");
  		out.println("<a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" onClick=\"parent.frames['detail'].location='/orgdetail.html'\">조직관리</a></font>");
		out.println("</td><td width=460 align=right>");
		// These links load the add and search pages into a sibling frame named detail, so they
		// need the page to be shown inside that frameset.
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?add=add'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depAdd.src='/image/부서등록-1.jpg'\" onMouseOut=\"document.forms[0].depAdd.src='/image/부서등록.jpg'\"><img name=depAdd src=\"/image/부서등록.jpg\"></a>");
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?search=search'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depSea.src='/image/부서검색-1.jpg'\" onMouseOut=\"document.forms[0].depSea.src='/image/부서검색.jpg'\"><img name=depSea src=\"/image/부서검색.jpg\"></a>");
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?add=add&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temAdd.src='/image/팀등록-1.jpg'\" onMouseOut=\"document.forms[0].temAdd.src='/image/팀등록.jpg'\"><img name=temAdd src=\"/image/팀등록.jpg\"></a>");
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?search=search&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temSea.src='/image/팀검색-1.jpg'\" onMouseOut=\"document.forms[0].temSea.src='/image/팀검색.jpg'\"><img name=temSea src=\"/image/팀검색.jpg\"></a>");
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?add=add&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offAdd.src='/image/사원등록-1.jpg'\" onMouseOut=\"document.forms[0].offAdd.src='/image/사원등록.jpg'\"><img name=offAdd src=\"/image/사원등록.jpg\"></a>");
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?search=search&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offSea.src='/image/사원검색-1.jpg'\" onMouseOut=\"document.forms[0].offSea.src='/image/사원검색.jpg'\"><img name=offSea src=\"/image/사원검색.jpg\"></a>");
		out.println("</td></tr><tr width=800 valign=middle bgcolor=\"#3399ff\"><td colspan=2 width=800><nobr><FONT color=#ffffff>"
								+escapeHtml(dep[i].getName())+"(상세 정보)</nobr></td></tr></table></FORM>");

		out.println("<p><p><p><p>");

		// Every input in this form, including the hidden name, the edited fields and the pressed
		// submit button's name, goes as query parameters to ShowAllDepartmentServlet.
		out.println("<form action=\"/servlet/ShowAllDepartmentServlet\" method=\"GET\"><BR>");

		out.println("<TABLE align=center border=0 cellPadding=2 cellSpacing=1 width=700>");
		out.println("  <TBODY><TR>  ");
		out.println("    <TD bgColor=#3399ff><FONT color=#ffffff size=2><B>[ 부서 상세 정보 보기 ]</B></FONT> ");
		out.println("  </TD></TR></TBODY></TABLE>");

		out.println("<CENTER><TABLE bgColor=#cccccc border=0 cellPadding=1 cellSpacing=1 width=700>");
		// The name is shown as plain text plus a hidden input, so it cannot be edited but is still
		// submitted.
		out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_red.gif\"><FONT size=2> 부서 이름</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체>"
							+escapeHtml(dep[i].getName())+" <input type=\"hidden\" name=\"name\" value=\""
							+escapeHtml(dep[i].getName())+"\"></FONT></TD></TR>");
		out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 부서 주요 업무</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><INPUT class=form name=weightWork size=40 value=\""
							+escapeHtml(dep[i].getWeightWork())+"\"></FONT></TD></TR>");
		out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 부서 전화 번호</FONT></DIV></TD><TD colSpan=3 width=410><FONT face=굴림체><INPUT class=form name=phoneNumber size=20 value=\""
							+escapeHtml(dep[i].getPhoneNumber())+"\"></FONT> </TD></TR>");
		out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 부서 팩스 번호</FONT></DIV></TD><TD colSpan=3 width=410><FONT face=굴림체><INPUT class=form name=faxNumber size=20 value=\""
							+escapeHtml(dep[i].getFaxNumber())+"\"></FONT> </TD></TR>");
		out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 부서 Web URL</FONT></DIV></TD> <TD colSpan=3 width=380><FONT face=굴림체><INPUT class=form name=webURL size=40 value=\""
							+escapeHtml(dep[i].getWebURL())+"\"></FONT> </TD></TR>");
		// Textarea content is escaped too, so a value containing "</textarea>" cannot close the
		// element early.
		out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 부서 설명</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><textarea class=form name=departmentExplain rows=4 cols=60>"
							+escapeHtml(dep[i].getDepartmentExplain())+"</textarea></FONT> </TD></TR>");

		out.println("</TABLE></CENTER>");

		out.println("<BR><BR><BR><BR><CENTER><TABLE border=0 cellPadding=2 cellSpacing=1>");
		out.println("  <TR><TD width=680 align=right>");
		// These hidden fields are sent with every submission from this form, whichever button is
		// used.
		out.println("<input type=\"hidden\" name=\"form\" value=\"form\">");
		out.println("<input type=\"hidden\" name=\"page\" value=\"1\">");
		out.println("<INPUT type=submit name=update value=\"변경하기\">");

		// Teams use the same "null" sentinel as departments, so a first entry named "null" means
		// the department has no teams and delete may submit.
		if (t[0].getName().equals("null"))
		{
			out.println("<INPUT type=submit name=delete value=\"삭제하기\">");
		}
		else
		{
			// The doubled backslash in Java becomes \n in the script, which breaks the alert
			// message into two lines; a plain button sends no request.
			out.println("<INPUT type=button name=delete value=\"삭제하기\" onClick=\"alert('이 부서에는 팀이 존재합니다.\\n팀을 먼저 삭제해 주십시요!');\">");
		}

		out.println("<INPUT type=button name=back value=\"되돌아 가기\" onClick=\"backClick()\">");

		out.println("</TD></TR></TABLE></CENTER></FORM>");

		out.println("</body></html>");

      	// Closing flushes the buffered encoder; without it the end of the page might never reach
      	// the client.
      	out.close();
  	}


	/**
	 *	HTML 본문과 속성값에 넣을 문자열의 특수문자를 엔티티로 바꿉니다.
	 *	null 은 그대로 "null" 로 출력합니다.
	 */
	private static String escapeHtml(Object value)
	{
		String text = String.valueOf(value);
		// Capacity starts at the input length and grows as entities widen the text. For example,
		// "A&B" (3 chars) becomes "A&amp;B" (7 chars).
		StringBuffer buf = new StringBuffer(text.length());
		for (int k = 0; k < text.length(); k++)
		{
			char c = text.charAt(k);
			// Covers both quote characters, so values are safe inside the double-quoted value
			// attributes used above as well as in element text.
			switch (c)
			{
				case '&': buf.append("&amp;"); break;
				case '<': buf.append("&lt;"); break;
				case '>': buf.append("&gt;"); break;
				case '"': buf.append("&quot;"); break;
				case '\'': buf.append("&#39;"); break;
				// Every other character, including Korean text, is copied unchanged; encoding to
				// bytes happens later in the EUC-KR writer.
				default: buf.append(c);
			}
		}
		return buf.toString();
	}
}
