/*
 * Serves an HTML page that lists teams four rows at a time, after adding, updating, deleting or
 * searching a team when the request parameters ask for it. init builds the groupware controller
 * from a fixed set of properties and takes the organization management controller from it, and
 * doGet uses that controller to change teams and fetch them. doGet first requires the session
 * attribute Authentication to be "true", then chooses the team list, then writes a header, the
 * current page of rows and pager links grouped three pages at a time. Search results are stored in
 * the session so later pages of the same search can read them back.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.organization.Department;
import com.mivavan.groupware.organization.OrganizationManagementControllerInterface;
import com.mivavan.groupware.organization.Team;
import com.mivavan.groupware.organization.TeamSearchProperty;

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
 * One instance serves every request, so gc and omc, set once in init, are shared by concurrent
 * doGet calls; doGet only reads these fields.
 */
public class ShowAllTeamServlet extends HttpServlet
{
	GroupwareControllerInterface gc = null;
	OrganizationManagementControllerInterface omc = null;

	/**
	 * Used only inside init, to carry the four DB manager class-name keys into
	 * GroupwareController.init.
	 */
	Properties myPro = null;

	public void init(ServletConfig config) throws ServletException 
	{
        	// super.init(config) runs first so the stored config is available to the rest of the
        	// servlet before any controller is built.
        	super.init(config);
		System.out.println("ShowAllTeamServlet init () Call...........");

		myPro = new Properties();
		myPro.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager");
		myPro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
		myPro.put("EDADBManagerClassName", "PandaSoftEDADBManager");
		myPro.put("MailDBManagerClassName", "PandaSoftMailDBManager");

		System.out.println("모든 팀을 보여주는 서블릿의 프라퍼티 설정을 무사히 마쳤습니다.");

		try
		{
			// omc is obtained from gc, so gc must be created first; an exception from either step
			// is wrapped in a ServletException, which stops the container from putting the servlet
			// into service.
			gc = GroupwareController.init (myPro);
			System.out.println("모든 팀을 보여주는 서블릿에서 사용하는 그룹웨어 컨트롤러 생성을 무사히 마쳤습니다.");

			omc = gc.createOrganizationManagementController();
			System.out.println("모든 팀을 보여주는 서블릿에서 사용하는 조직도 관리 컨트롤러 생성도 무사히 마쳤습니다.");
		}
		catch(Exception e)
		{
			throw new ServletException("ShowAllTeamServlet init failed", e);
		}
	}

	/**
	 * Replaces the five HTML-special characters with entities, so "a<b" becomes "a&lt;b"; null
	 * comes back as null, and string concatenation then prints it as "null".
	 */
	private static String escapeHtml(String s)
	{
		if(s == null)
			return null;
		// Sized to the input length because most characters are copied one for one; the buffer
		// grows when entities are longer.
		StringBuffer sb = new StringBuffer(s.length());
		for(int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch(c)
			{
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

	public void destroy()
	{
		super.destroy();
		// Calls release on the shared DBConnectionManager.instance when the container takes this
		// servlet out of service.
		DBConnectionManager.instance.release();
		System.out.println("ShowAllTeamServlet destroy () Call...........");
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException
	{
		String title = " 예시 그룹 ";
		String kind = null;
		String id = null;
		String name = null;
		// The header and the writer both use EUC-KR, so the Korean text written below is encoded
		// the way the browser is told to decode it.
		response.setContentType("text/html;charset=euc-kr");
		PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));

		ResultStatus result = null;

		Department department = null;
		Team[] allTeam = null;
		Team team = null;

		HttpSession session = request.getSession();

		// The session values below are read only when Authentication is exactly "true"; any other
		// value, or none, goes to the login page.
		String Authentication = (String)session.getValue("Authentication");

		if(Authentication != null && Authentication.equals("true"))
		{
			kind = (String)session.getValue("Kind");
			id = (String)session.getValue("Id");
			name= (String)session.getValue("Name");
		}
		else
		{
			// The session is invalidated and the method returns at once, so nothing is written
			// after the redirect.
			session.invalidate();
			response.sendRedirect("../Login.html");
			return;
		}
		
		String upDepartment = null;
		int changeTreeFrame = 0;
		int searchResult = 0;
		String organ = null;
		String original = null;

		String aa = request.getParameter("page");
		// Parameters arrive decoded as ISO-8859-1; taking those bytes back and decoding them as
		// EUC-KR recovers the Korean text. page must be present and later must parse as an
		// integer.
		String ttt = new String(aa.getBytes("ISO-8859-1"),"EUC-KR");
		System.out.println(ttt+"입니다.");
		// The request parameter name replaces the session value read above and must be present.
		name = new String(request.getParameter("name").getBytes("ISO-8859-1"),"EUC-KR");

		// form is sent by the hidden form written at the bottom of the search-result page.
		if(request.getParameter("form") != null)
		{
			aa = request.getParameter("name");
			name = new String(aa.getBytes("ISO-8859-1"),"EUC-KR");
		}
		organ = name;
		int lastPage = 0;
		int frontpage = 0;
		// && binds tighter than ||, so this is (no back and an upDepartment present) or name is
		// "searchResult"; a request with back and upDepartment but name "searchResult" still
		// enters.
		if(request.getParameter("back") == null && request.getParameter("upDepartment") != null || name.equals("searchResult"))
		{
			String weightWork = null;
			String webURL = null;
			String developField = null;
			String teamExplain = null;

			// A Team is built from the five form fields only for a real team name; each of those
			// parameters must be present, and webURL is set on the Team but never used in a
			// search.
			if(!name.equals("searchResult"))
			{
				String upDep2 = request.getParameter("upDepartment");
				upDepartment = new String(upDep2.getBytes("ISO-8859-1"),"EUC-KR");

				String weightWork2 = request.getParameter("weightWork");
				weightWork = new String(weightWork2.getBytes("ISO-8859-1"),"EUC-KR");

				String webURL2 = request.getParameter("webURL");
				webURL = new String(webURL2.getBytes("ISO-8859-1"),"EUC-KR");

				String developField2 = request.getParameter("developField");
				developField = new String(developField2.getBytes("ISO-8859-1"),"EUC-KR");

				String teamExplain2 = request.getParameter("teamExplain");
				teamExplain = new String(teamExplain2.getBytes("ISO-8859-1"),"EUC-KR");

				team = new Team();
				team.setName(name);
				team.setUpDepartment(upDepartment);
				team.setWeightWork(weightWork);
				team.setWebURL(webURL);
				team.setDevelopField(developField);
				team.setTeamExplain(teamExplain);
			}

			// delete, update and search are checked in that order, so a request carrying several
			// of them takes only the first.
			if(request.getParameter("delete") != null)
			{
				omc.deleteTeam(team);
				// changeTreeFrame set to 1 makes the body's onLoad call updateOrgTree, reloading
				// the organization tree frame after the team is deleted.
				changeTreeFrame = 1;
				organ = upDepartment;
				department = new Department();
				department.setName(organ);
				allTeam = omc.getAllTeam(department);
			}
			else if(request.getParameter("update") != null)
			{
				// Update reloads the team list of the upper department but leaves changeTreeFrame
				// at 0, so the tree frame is not reloaded.
				omc.updateTeam(team);
				organ = upDepartment;
				department = new Department();
				department.setName(organ);
				allTeam = omc.getAllTeam(department);
			}
			else if(request.getParameter("search") != null)
			{
				// original holds the name the results page returns to through its hidden form.
				searchResult = 1;
				String origin = request.getParameter("original");
				original = new String(origin.getBytes("ISO-8859-1"),"EUC-KR");
				TeamSearchProperty teamSearchProperty = new TeamSearchProperty();
				teamSearchProperty.setName(name);
				teamSearchProperty.setUpDepartment(upDepartment);
				teamSearchProperty.setWeightWork(weightWork);
				// orAnd must be present; exactly "or" sets the flag to true, and any other value
				// sets it to false.
				if(request.getParameter("orAnd").equals("or"))
					teamSearchProperty.setOrOrAnd (true);
				else
					teamSearchProperty.setOrOrAnd (false);
				teamSearchProperty.setDevelopField(developField);
				teamSearchProperty.setTeamExplain(teamExplain);

				// organ becomes "searchResult" so pager links carry name=searchResult, and storing
				// the array in the session lets those later requests reach the branch below
				// without searching again.
				allTeam = omc.searchTeam (teamSearchProperty);
				organ = "searchResult";
				TeamSearchResult.setSearchTeam(session, allTeam);
			}
			else if(name.equals("searchResult"))
			{
				// A pager click on a search-result page takes this branch and reads the array
				// saved by the search, so it shows the same results.
				searchResult = 1;
				allTeam = TeamSearchResult.getSearchTeam(session);
			}
			else
			{
				// Any request in this block without delete, update or search and with a real team
				// name is treated as adding a team.
				result = omc.addTeam(team);
				// On FAILURE a complete error page, with the reason and a back button, is written
				// and the method returns before the normal page.
				if(result.getResultStatus() == ResultStatus.FAILURE)
				{
					out.println("<html><head><title>에러</title></head>");
					out.println("<body><p align=\"center\">에러가 발생했습니다.</p>");
					out.println("<p align=\"center\">이미 존재하는 팀 이름입니다.</p>");
					out.println("<p align=\"center\">"+escapeHtml(result.getReason())+"</p>");
					out.println("<input type=\"hidden\" name=\"upDep\" value=\""+escapeHtml(upDepartment)+"\">");
					out.println("<p align=\"center\"><input type=\"button\" name=\"add\" value=\"되돌아 가기\" onClick=\"history.back();\"></p>");
					out.println("</body></html>");
					out.close();
					return;
				}
				// After a successful add the tree frame is reloaded and the new team's upper
				// department is listed.
				changeTreeFrame = 1;
				organ = upDepartment;
				department = new Department();
				department.setName(organ);
				allTeam = omc.getAllTeam(department);
			}
		}
		else
		{
			// Listing only: upDepartment is used when original is absent, original wins when
			// present, and with neither, organ keeps the name parameter as the department to list.
			if(request.getParameter("upDepartment") != null && request.getParameter("original") == null)
			{
				String up2 = request.getParameter("upDepartment");
				organ = new String(up2.getBytes("ISO-8859-1"),"EUC-KR");
			}
			else if(request.getParameter("original") != null)
			{
				String up2 = request.getParameter("original");
				organ = new String(up2.getBytes("ISO-8859-1"),"EUC-KR");
			}			
			department = new Department();
			department.setName(organ);
			allTeam = omc.getAllTeam(department);
		}

		// organ is escaped wherever it is written into HTML because it comes straight from request
		// text.
		out.println ("<html><head><title>예시 그룹" + escapeHtml(organ) + "</title>");
		out.println ("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=euc-kr\">");
		out.println ("<style type=\"text/css\">");
		out.println ("BODY {font-size:9pt; color:\"#000000\"; line-height:14px;}");
	    out.println ("A:Link {font-size:9pt; color:\"#000033\"; line-height:14px; text-decoration:none}");
		out.println ("A:Visited {font-size:9pt; color:\"#330033\"; line-height:14px; text-decoration:none}");
	    out.println ("A:Hover {font-size:9pt; color:\"#0000ff\"; line-height:14px; text-decoration:underline}");
	    out.println ("td {font-size:9pt;}");
	    out.println ("td.red {font-size:9pt; color:\"#ff0000\"}");
	    out.println ("td.black {font-size:9pt; color:\"#000000\"}");
	    out.println ("td.navy {font-size:9pt; color:\"#000066\"}");
		out.println ("td.space {font-size:1pt;}");
		out.println ("</style>  </HEAD>");

		// The onLoad hook is added only when a team was added or deleted.
		if (changeTreeFrame != 0)
			out.println ("<body onLoad=\"updateOrgTree()\">");
		else
			out.println ("<body>");

		out.println ("<p align=right><img src=\"/image/우측_관리기능.gif\" alt=\"관리 기능\"></p>");

		out.println ("<script language=\"JavaScript\">");
		out.println ("<!--");
		out.println ("\tfunction updateOrgTree()");
		out.println ("\t{ ");
		// updateOrgTree reloads the parent frame named contents; Back_Click steps the browser back
		// one page.
		out.println ("\t\tparent.frames['contents'].location=\"/servlet/ShowOrganizationTreeServlet\"; ");
		out.println ("\t} ");
		out.println ("\tfunction Back_Click()");
		out.println ("\t{ ");
		out.println (" history.back() ;");
		out.println ("\t} ");
		out.println ("//-->");
		out.println ("</script>");

		out.println ("<table border=0 hspace=4 width=\"100%\" cellpadding=3><tr><td>");
		out.println ("<form><table border=0 hspace=4 width=800 cellpadding=3><tr width=800><td width=340>");
		// Both branches write the same navigation links; only the blue heading differs, showing a
		// search-result title or the organ's all-teams title.
		if(searchResult != 0)
		{
			out.println("<a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" onClick=\"parent.frames['detail'].location='/orgdetail.html'\">조직관리</a></font>");

			out.println ("</td><td width=460 align=right>");
			
			out.println ("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?add=add'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depAdd.src='/image/부서등록-1.jpg'\" onMouseOut=\"document.forms[0].depAdd.src='/image/부서등록.jpg'\"><img name=depAdd src=\"/image/부서등록.jpg\"></a>");
			out.println ("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?search=search'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depSea.src='/image/부서검색-1.jpg'\" onMouseOut=\"document.forms[0].depSea.src='/image/부서검색.jpg'\"><img name=depSea src=\"/image/부서검색.jpg\"></a>");
			
			out.println ("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?add=add&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temAdd.src='/image/팀등록-1.jpg'\" onMouseOut=\"document.forms[0].temAdd.src='/image/팀등록.jpg'\"><img name=temAdd src=\"/image/팀등록.jpg\"></a>");
			out.println ("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?search=search&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temSea.src='/image/팀검색-1.jpg'\" onMouseOut=\"document.forms[0].temSea.src='/image/팀검색.jpg'\"><img name=temSea src=\"/image/팀검색.jpg\"></a>");

			out.println ("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?add=add&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offAdd.src='/image/사원등록-1.jpg'\" onMouseOut=\"document.forms[0].offAdd.src='/image/사원등록.jpg'\"><img name=offAdd src=\"/image/사원등록.jpg\"></a>");
			out.println ("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?search=search&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offSea.src='/image/사원검색-1.jpg'\" onMouseOut=\"document.forms[0].offSea.src='/image/사원검색.jpg'\"><img name=offSea src=\"/image/사원검색.jpg\"></a>");
			out.println ("</td></tr><tr width=800 valign=middle bgcolor=\"#3399ff\"><td colspan=2 width=800><nobr><FONT color=#ffffff>팀 검색 결과</nobr></td></tr></table>");
		}
		else
		{
			out.println("<a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" onClick=\"parent.frames['detail'].location='/orgdetail.html'\">조직관리</a></font>");

			out.println ("</td><td width=460 align=right>");

			out.println ("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?add=add'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depAdd.src='/image/부서등록-1.jpg'\" onMouseOut=\"document.forms[0].depAdd.src='/image/부서등록.jpg'\"><img name=depAdd src=\"/image/부서등록.jpg\"></a>");
			out.println ("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?search=search'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depSea.src='/image/부서검색-1.jpg'\" onMouseOut=\"document.forms[0].depSea.src='/image/부서검색.jpg'\"><img name=depSea src=\"/image/부서검색.jpg\"></a>");
			
			out.println ("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?add=add&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temAdd.src='/image/팀등록-1.jpg'\" onMouseOut=\"document.forms[0].temAdd.src='/image/팀등록.jpg'\"><img name=temAdd src=\"/image/팀등록.jpg\"></a>");
			out.println ("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?search=search&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temSea.src='/image/팀검색-1.jpg'\" onMouseOut=\"document.forms[0].temSea.src='/image/팀검색.jpg'\"><img name=temSea src=\"/image/팀검색.jpg\"></a>");

			out.println ("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?add=add&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offAdd.src='/image/사원등록-1.jpg'\" onMouseOut=\"document.forms[0].offAdd.src='/image/사원등록.jpg'\"><img name=offAdd src=\"/image/사원등록.jpg\"></a>");
			out.println ("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?search=search&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offSea.src='/image/사원검색-1.jpg'\" onMouseOut=\"document.forms[0].offSea.src='/image/사원검색.jpg'\"><img name=offSea src=\"/image/사원검색.jpg\"></a>");

			out.println ("</td></tr><tr width=800 valign=middle bgcolor=\"#3399ff\"><td colspan=2 width=800><nobr><FONT color=#ffffff>"+escapeHtml(organ)+"의 모든 팀 보기</nobr></td></tr></table></form>");
		}

		out.println ("<p><p><!--------바뀌는  테이블------------>");
		out.println ("<!--td align=\"center\" valign=\"top\"--> ");
		out.println ("<p><p><center><table width=\"731\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\"> ");
		out.println ("  <tr> ");
		out.println ("    <td width=\"10\">&nbsp;</td>");
		out.println ("    <td width=\"10\">&nbsp;</td>");
		out.println ("    <td width=\"711\">&nbsp;</td>");
		out.println ("  </tr>  <tr> ");
		out.println ("    <td width=\"10\">&nbsp;</td>");
		out.println ("    <td width=\"10\">&nbsp;</td>");
		out.println ("    <td width=\"711\">&nbsp;</td>");
		out.println ("  </tr>  <tr> ");
		out.println ("    <td width=\"10\">&nbsp;</td>");
		out.println ("    <td width=\"10\">&nbsp;</td>");
		out.println ("    <td width=\"711\">&nbsp;</td>"); 
		out.println ("  </tr></table>");

		// Four rows are always written, padded with blank cells, so the table keeps the same
		// height on every page.
		out.println("<table width=\"710\" border=\"0\" cellspacing=\"0\" cellpadding=\"1\">");
		out.println("\t<tr>\t<td>&nbsp;&nbsp;&nbsp;</td>\t<td>");
		out.println("<table border=0 cellpadding=2 cellspacing=0 bgcolor=#3399ff>");
		out.println("<tr><td width=600>");//리스트를 한번 보여줄 테이블바탕
		out.println("<table width=\"710\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\">");
		out.println("\t<tr>\t<td width=130 align=center bgcolor=#3399ff>팀 이름</td>");
		out.println("\t<td width=290 align=center bgcolor=#3399ff>팀 상위 부서</td>");
		out.println("\t<td width=290 align=center bgcolor=#3399ff>팀 개발 분야</td>");
		out.println("\t</tr>");//테이블의 제목을 출력

		// 이름이 "null"인 항목이 목록의 끝을 나타낸다
		int k= 0;
		// k ends as the index of the first entry named "null", which is also the number of real
		// teams before it.
		while(true)
		{
			if(allTeam[k].getName().equals("null"))
			{
				break;
			}
			k++;
		}		

		// Rounds up at four teams per page: k = 10 gives 10/4 = 2 with remainder 2, so lastPage =
		// 3.
		lastPage = k/4;
		if(k%4 != 0)
		{
			lastPage = lastPage +1;
		}
		System.out.println(ttt);
		// pageC is the array index of the first row on this page: page 3 starts at index 8.
		int integelPage = Integer.parseInt(ttt);
		int pageC = (integelPage-1)*4;

		// last becomes the first page of the final group of three: lastPage 7, 8 or 9 gives 7, and
		// lastPage 3 gives 1.
		if(lastPage%3 == 1)
		{
			frontpage = lastPage;
		}
		else if(lastPage%3 == 2)
		{
			frontpage = lastPage-1;
		}
		else if(lastPage%3 == 0)
		{
			frontpage = lastPage-2;
		}
		String last = new String(Integer.toString(frontpage));


		// front becomes the first page of the previous group: pages 4, 5 and 6 each give 1; it is
		// linked only once the page is above 3.
		if(integelPage%3 == 1)
		{
			frontpage = integelPage-3;
		}
		else if(integelPage%3 == 2)
		{
			frontpage = integelPage-4;
		}
		else if(integelPage%3 == 0)
		{
			frontpage = integelPage-5;
		}
		String front = new String(Integer.toString(frontpage));


		// frontpage now becomes the first page of the next group: pages 1, 2 and 3 each give 4;
		// this value is also what the Next/Last test below compares.
		if(integelPage%3 == 1)
		{
			frontpage = integelPage+3;
		}
		else if(integelPage%3 == 2)
		{
			frontpage = integelPage+2;
		}
		else if(integelPage%3 == 0)
		{
			frontpage = integelPage+1;
		}
		String behelindPage = new String(Integer.toString(frontpage));

		// Neighbouring page numbers inside the current group; which of them are linked depends on
		// where the page sits in its group.
		String first = new String(Integer.toString(integelPage-2));
		String second = new String(Integer.toString(integelPage-1));
		String third = new String(Integer.toString(integelPage+1));
		String forth = new String(Integer.toString(integelPage+2));



		System.out.println("페이지에 관한 모든 것들을 알아 냈습니다.");
		int exit =0;
		out.println("    <tr>");
		// The requested page's first index must lie within the array; if the first row is already
		// the end marker, exit is set and this row gets no cells.
		if(allTeam[pageC].getName().equals("null"))
		{
			exit = 1;
		}
		else
		{
			out.println("<TD bgcolor='#f7f7f7'><a href=\"/servlet/ShowAllOfficialServlet?page=1&name="+escapeHtml(allTeam[pageC].getName())+"&upDep="+escapeHtml(allTeam[pageC].getUpDepartment())+"\" target=\"detail\">"+escapeHtml(allTeam[pageC].getName())+"</A></TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(allTeam[pageC].getUpDepartment())+"</TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(allTeam[pageC].getDevelopField())+"</TD>");
			pageC++;
		}
		out.println("    </tr>");

		out.println("    <tr>");
		// pageC only advances after a written row, so once the end marker is met every later check
		// sees it again and the row is padded with blank cells.
		if(allTeam[pageC].getName().equals("null"))
		{
			exit = 1;
			out.println("<TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD>");
		}
		else
		{
			out.println("<TD bgcolor='#f7f7f7'><a href=\"/servlet/ShowAllOfficialServlet?page=1&name="+escapeHtml(allTeam[pageC].getName())+"&upDep="+escapeHtml(allTeam[pageC].getUpDepartment())+"\" target=\"detail\">"+escapeHtml(allTeam[pageC].getName())+"</A></TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(allTeam[pageC].getUpDepartment())+"</TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(allTeam[pageC].getDevelopField())+"</TD>");
			pageC++;
		}
		out.println("    </tr>");

		out.println("    <tr>");
		// exit carries the end-of-list state forward so the third and fourth rows are padded too.
		if(allTeam[pageC].getName().equals("null") || exit == 1)
		{
			exit = 1;
			out.println("<TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD>");
		}
		else
		{
			out.println("<TD bgcolor='#f7f7f7'><a href=\"/servlet/ShowAllOfficialServlet?page=1&name="+escapeHtml(allTeam[pageC].getName())+"&upDep="+escapeHtml(allTeam[pageC].getUpDepartment())+"\" target=\"detail\">"+escapeHtml(allTeam[pageC].getName())+"</A></TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(allTeam[pageC].getUpDepartment())+"</TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(allTeam[pageC].getDevelopField())+"</TD>");
			pageC++;
		}
		out.println("    </tr>");

		out.println("    <tr>");
		// The fourth row does not advance pageC because no further row reads it.
		if(allTeam[pageC].getName().equals("null") || exit==1)
		{
			out.println("<TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD>");
		}
		else
		{
			out.println("<TD bgcolor='#f7f7f7'><a href=\"/servlet/ShowAllOfficialServlet?page=1&name="+escapeHtml(allTeam[pageC].getName())+"&upDep="+escapeHtml(allTeam[pageC].getUpDepartment())+"\" target=\"detail\">"+escapeHtml(allTeam[pageC].getName())+"</A></TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(allTeam[pageC].getUpDepartment())+"</TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(allTeam[pageC].getDevelopField())+"</TD>");
		}
		out.println("    </tr>");

		out.println("</table>");
		
		out.println("\t\t\t<!----------------------------------글 리스트보여주는 테이블의 끝-------------------------->");

		out.println("</td></tr></table>");//리스트 테이블의 최상위에 있던 테이블의 끝
		out.println("<!----------------------------------글 리스트 보여주는 테이블을 약간 오른쪽으로 하기위한 큰 테이블의 끝 ------->");
		out.println("</td></tr></table></center><br>");
		out.println("<table align=center><tr align=center>");
		String pageLink = "<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllTeamServlet?page=";
		// organ is URL-encoded in EUC-KR to match the decoding at the top of doGet, then
		// HTML-escaped for the attribute.
		String pageName = "&name="+escapeHtml(URLEncoder.encode(organ, "EUC-KR"))+"\">";
		// First and Pre appear only from page 4 on, so front is never negative when linked: page 4
		// links Pre to 1.
		if(integelPage > 3)
		{
			out.println(pageLink+"1"+pageName+"[First]</a></TD>");
			out.println(pageLink+front+pageName+"[Pre]</a></TD>");
		}
		// Within a group of three, the third page links back two and the second and third pages
		// link back one; page 6 shows [4] [5] [6].
		if(integelPage%3 == 0)
			out.println(pageLink+first+pageName+"["+first+"]</a></TD>");
		if(integelPage%3 != 1)
			out.println(pageLink+second+pageName+"["+second+"]</a></TD>");
		out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+integelPage+"]</font></TD>");
		// The first and second pages of a group link forward one when a later page exists; with
		// lastPage 5, page 4 shows [5].
		if(integelPage%3 != 0 && integelPage < lastPage)
			out.println(pageLink+third+pageName+"["+third+"]</a></TD>");
		// The first page of a group links forward two only when page+1 < lastPage: page 4 with
		// lastPage 5 gives 5 < 5, so [6] is not shown.
		if(integelPage%3 == 1 && integelPage+1 < lastPage)
			out.println(pageLink+forth+pageName+"["+forth+"]</a></TD>");
		// frontpage holds the first page of the next three, behelindPage
		if(frontpage <= lastPage)
		{
			// With page 2 and lastPage 5, the next group starts at 4, which is at most 5, so Next
			// goes to 4 and Last to last, also 4.
			out.println(pageLink+behelindPage+pageName+"[Next]</a></TD>");
			out.println(pageLink+last+pageName+"[Last]</a></TD>");
		}
		out.println("</tr></table><br>");
		out.println("<CENTER><TABLE width=700 border=0 cellPadding=2 cellSpacing=1>");
		out.println("  <TR><TD align=right>");
		// Search results get a back button that steps the browser back; department listings get a
		// form that sends organ as property to ShowOneDepartmentServlet.
		if(searchResult != 0)
		{
			out.println("<form action=\"/servlet/ShowAllTeamServlet\" method=\"GET\">");
			out.println("<input type=\"hidden\" name=\"form\" value=\"form\">");
			out.println("<input type=\"hidden\" name=\"page\" value=\"1\">");
			// original is null when this page came from a pager click rather than a search, and
			// escapeHtml then writes "null".
			out.println("<input type=\"hidden\" name=\"name\" value=\""+escapeHtml(original)+"\">");
			out.println("<INPUT type=button name=back value=\"되돌아 가기\" onClick=\"Back_Click()\"></form>");
		}
		else
		{
			out.println("<form action=\"/servlet/ShowOneDepartmentServlet?\" method=\"GET\">");
			out.println("<input type=\"hidden\" name=\"property\" value=\""+escapeHtml(organ)+"\">");
			out.println("<INPUT type=submit name=detail value=\""+escapeHtml(organ)+" 상세 정보\">&nbsp;&nbsp;&nbsp;&nbsp;</form>");	
		}
		out.println("</TD></TR></TABLE><CENTER>");

		out.println("</body></html>");
		// Closing the PrintWriter flushes the EUC-KR encoder and closes the response stream, so
		// nothing may be written after it.
		out.close();
	}
}
