/*
 * Serves a page for creating a bulletin board and handles the form it posts back. init builds the
 * groupware controllers once from a map of manager class names and keeps the board and
 * organization controllers in fields that every request shares; destroy releases the shared
 * connection manager. Both doGet and doPost need an existing session whose "Authentication"
 * attribute is "true", and otherwise drop the session and redirect to login. doGet packs each
 * department and its teams into one option value, which the page's script unpacks into the Team
 * list; doPost decodes the fields, creates the board and reports the result with escaped text.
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

public class BBSCreateBBSServlet extends HttpServlet {

	/**
	 * Set once in init and then read by every request thread, so nothing here may hold per-request
	 * data; doPost declares its own local result status rather than using the field.
	 */
	GroupwareControllerInterface groupwareController = null;
	OrganizationManagementControllerInterface omc = null;
	BBSControllerInterface bbsController = null;
	ResultStatus bbsResultStatus = null;
	Properties pro = null;

	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		// Each key names a manager role and its value the class GroupwareController.init is given
		// for that role.
		pro = new Properties();
		pro.put("OrganizationDBManagerClassName",
			"PandaSoftOrganizationDBManager");
		pro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
		pro.put("EDADBManagerClassName", "PandaSoftEDADBManager");
		pro.put("MailDBManagerClassName", "PandaSoftMailDBManger");

		try {
			// Any failure in this chain is rethrown as ServletException, so the container does not
			// put the servlet into service with null controllers.
			groupwareController = GroupwareController.init(pro);
			bbsController = groupwareController.createBBSController();
			omc = groupwareController.createOrganizationManagementController();
		}catch (Exception e) {
			throw new ServletException(e);
		}

	}
	
	public void destroy() {
		super.destroy() ;
		DBConnectionManager.instance.release();
	}

	// Escapes characters that would otherwise be interpreted as HTML markup
	private static String escapeHtml(String text) {
		// Replaces each of the five markup characters in one pass and copies every other character
		// as is, e.g. "R&D <x>" becomes "R&amp;D &lt;x&gt;"; a null argument throws
		// NullPointerException.
		StringBuffer escaped = new StringBuffer();
		for (int k = 0; k < text.length(); k++) {
			char c = text.charAt(k);
			switch (c) {
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '&': escaped.append("&amp;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&#39;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		// getSession(true) always returns a session, and a brand-new one means no login has taken
		// place, so the first branch discards it.
		HttpSession session = request.getSession(true);

		int level = 0 ;
		String userId = null;
		String userName = null;
		String userKind = null;

		if ( session.isNew() ) 
		{
			session.invalidate();
			response.sendRedirect( "../Login.html" );
			return;
		}
		else if ( "true".equals( session.getValue("Authentication") ) ) 
		{
			level = 1;
			userKind = (String)session.getValue("Kind");
			userId = (String)session.getValue("Id");
			userName = (String)session.getValue("Name");
		}
		else
		{
			session.invalidate();
			response.sendRedirect( "../Login.html" );
			return;
		}
		// The declared charset matches the writer's EUC-KR encoding so the Korean page text
		// reaches the browser intact.
		response.setContentType("text/html; charset=euc-kr");
		response.setHeader("cache-control", "no-cache");
		PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));
		
		out.println("<html>");
		out.println("<head>");
		out.println("<title>게시판 만들기</title>");
		out.println("<script language=\"JavaScript\">");
		out.println("<!--");
		out.println("function Check_Form(form)");
		out.println("{");
		// Builds a string of spaces as long as the entered name, so a name of only spaces ("   "
		// equals "   ") is rejected like an empty one.
		out.println("\tvar boardname='';");
		out.println("\tfor( var i = 0; i < form.BoardName.value.length; i++)");
		out.println("\t\tboardname= boardname + ' ';");
		out.println("\tif(form.Department.value.length == 0) alert(\"부서를 선택하여 주십시오.\");");
		out.println("    else if(form.BoardName.value.length == 0) alert(\"게시판이름을 입력하여 주십시오.\");");
		out.println("\telse if (form.BoardName.value == boardname ) alert(\"게시판이름을 입력하여 주십시오.\");");
		out.println("    else form.submit();");
		out.println("}");
		out.println("function selectTeam()");
		out.println("{ ");
		// j never changes, so each pass clears option 0 until the Team list is empty.
		out.println("\tfor ( var j=0 ; document.form1.Team[j] != null ; )");
		out.println("\t{");
		out.println("\t\tdocument.form1.Team[j] = null ;");
		out.println("\t}");
		out.println("\tdocument.form1.BoardName.value = \"\";");
		out.println("");
		out.println("\tvar teamId = document.form1.Department.value ;");
		// A value such as "Sales;T1;T2;" leaves "T1;T2;" after the first ';', which the loop below
		// splits at each ';', skipping empty pieces.
		out.println("\tvar department = teamId.indexOf( \";\" );");
		out.println("\tteamId = teamId.substring( department +1, teamId.length );");
		out.println("\tvar length = teamId.length;");
		out.println("");
		out.println("\tif ( length == 0 )");
		out.println("\t{");
		// The placeholder option carries the value "팀", which doPost reads as "no team".
		out.println("\t\tvar element = document.createElement(\"OPTION\");");
		out.println("\t\telement.text = \"없음\" ;");
		out.println("\t\telement.value = \"팀\" ;");
		out.println("\t\tdocument.form1.Team.options.add( element ) ;");
		out.println("\t\talert ( \"이 부서에는 팀이 존재하지 않습니다.\" ) ;");
		out.println("\t}");
		out.println("\telse");
		out.println("\t{");
		out.println("\t\tvar element = document.createElement(\"OPTION\");");
		out.println("\t\telement.text = \"없음\" ;");
		out.println("\t\telement.value = \"팀\" ;");
		out.println("\t\tdocument.form1.Team.options.add( element ) ;");
		// For the company option "회사;;" the remainder is ";", so the loop finds ';' at 0, skips
		// the empty piece and adds only the placeholder, without the alert.
		out.println("\t\tfor ( var i=0; length > i ;) {");
		out.println("\t\t\tvar position = teamId.indexOf ( \";\", i ) ;");
		out.println("\t\t\tvar temp = teamId.substring ( i , position ) ;");
		out.println("\t\t\tvar newElement = document.createElement(\"OPTION\");");
		out.println("\t\t\tif ( temp != '' )");
		out.println("\t\t\t{");
		out.println("\t\t\t\tnewElement.text = temp ;");
		out.println("\t\t\t\tnewElement.value = temp ;");
		out.println("\t\t\t\tdocument.form1.Team.options.add( newElement ) ;");
		out.println("\t\t\t}");
		out.println("\t\t\ti = position + 1;");
		out.println("\t\t}");
		out.println("\t}");
		out.println("}");
		out.println("//-->");
		out.println("</script>");
		out.println("</head>");

		out.println("<basefont size=2>");
		// Running selectTeam on load fills the Team list for whichever department is selected
		// first.
		out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\" onload='selectTeam();'>");

		out.println("<p align=right><img src='../image/우측_게시판.gif'></p>");
		out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>게시판 만들기</b></font>");
		out.println("<hr width=400><br></p>");
		out.println("<form name=form1 method=\"POST\" action=\"/servlet/BBSCreateBBSServlet\">");
		out.println("<table align=\"center\" cellpadding=\"1\" width=400>");

		String cell = "bgcolor = \"#C7E4FF\" width=150";
		String contents = "";
		out.println("  <tr>");
		out.println("     <td "+cell+"><font size=2>부이름은?</font></td>");
		out.println("     <td "+contents+"><select style='width=115pt;' name=\"Department\" onChange='selectTeam()'> ");
		// Company-level entry; its value has no teams, so only the placeholder team is offered.
		out.println("<option value='회사;;'>회사</option>");
			// Each row holds the department name in column 0 and its teams after it, ended by the
			// string "null"; a row whose column 0 is "null" ends the list. Both loops depend on
			// these markers to stop.
			String tree[][] = omc.getOrganizationTree();
			for ( int i=0; !(tree[i][0].equals("null")) ; i++) {
				String treeNode = tree[i][0] + ";";
				for ( int j=1; !(tree[i][j].equals("null")) ; j++) {
					treeNode += tree[i][j] + ";";
				}
				out.println("<option value='"+treeNode+"'>"+tree[i][0]+"</option> ");
			}
		out.println("</select></td>");

		out.println("  <tr>");
		out.println("    <td "+cell+"><font size=2>팀이름은?</font></td>");
		out.println("    <td "+contents+"><select style='width=115pt;' name=\"Team\">");
		out.println("</tr>");

		out.println("  <tr>");
		out.println("    <td  "+cell+"><font size=2>게시판 이름은?</font></td>");
		out.println("    <td  "+contents+"><input type=\"text\" name=\"BoardName\" size=\"20\"><font size=2 color=black> 게시판</font></td>");
		out.println("  </tr>");

		out.println("</table>");
		out.println("<p align=center><hr width=400></p>");
		// The reset button re-runs selectTeam, which rebuilds the Team list and also clears the
		// board name.
		out.println("  <p align=center><font size=\"2\"><input type=\"button\" value=\"전    송\" onClick='Check_Form( this.form);'>  <input type=\"button\" value=\"원래대로\" onClick='selectTeam();'></font></p>");
		out.println("</form>");
		out.println("<br><br>");
		out.println("<table width=400 align=center>");
		out.println("<tr align=center><font color=red><b>게시판 만들기의 주의사항</b></font><br></tr>");
		out.println("<tr><hr width=400></tr>");
		out.println("<tr>");	
		out.println("<font color=blue>1. 부서게시판 만들기 :</font><font color=black> 부서이름 선택, 팀이름은 '없음', 게시판이름을 기재합니다.<br></font>");
		out.println("<font color=blue>2. 팀게시판 만들기   :</font><font color=black> 부서이름, 팀이름을 선택, 게시판이름을 기재합니다.<br></font>");
		out.println("</tr>");
		out.println("</table>");	
		out.println("</body>");
		out.println("</html>");
		// Closing flushes the buffered EUC-KR text to the response.
		out.close();
	}


	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		HttpSession session = request.getSession(true);

		int level = 0 ;
		String userId = null;
		String userName = null;
		String userKind = null;
		if ( session.isNew() ) 
		{
			session.invalidate();
			response.sendRedirect( "../Login.html" );
			return;
		}
		else if ( "true".equals( session.getValue("Authentication") ) ) 
		{
			level = 1;
			userKind = (String)session.getValue("Kind");
			userId = (String)session.getValue("Id");
			userName = (String)session.getValue("Name");
		}
		else
		{
			session.invalidate();
			response.sendRedirect( "../Login.html" );
			return;
		}

		response.setContentType("text/html; charset=euc-kr");
		PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));
		
		// The first submitted value is used; the byte round trip assumes the container read the
		// raw EUC-KR bytes as ISO-8859-1 and turns them back into Korean text.
		String query = request.getParameterValues("Department")[0];
		query = new String( query.getBytes("ISO-8859-1") , "EUC-KR" );
		// Keeps the text before the first ';', e.g. "Sales;T1;T2;" gives "Sales" and "회사;;" gives
		// "회사"; a value without ';' makes substring throw.
		String department = query.substring( 0, query.indexOf(";") );
		System.out.println( department );

		query = request.getParameterValues("Team")[0];
		query = new String( query.getBytes("ISO-8859-1") , "EUC-KR" );
		String team = query;
		System.out.println( team );

		query = request.getParameterValues("BoardName")[0];
		query = new String( query.getBytes("ISO-8859-1") , "EUC-KR" );
		String boardName = query ;
		System.out.println( boardName  );

		out.println("<html><body>");
		out.println("<basefont size=2>");
		out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\">");
		out.println("<p align=right><img src='../image/우측_게시판.gif'></p>");

		// The parts are joined with no separator, e.g. "Sales" + "팀" + "Notice" gives
		// "Sales팀Notice".
		String boardKey = department + team + boardName ;
		ResultStatus bbsResultStatus = bbsController.createBBS( department , team , boardKey );
		// Any status other than SUCCESS is reported as the board already existing.
		if ( bbsResultStatus.getResultStatus() == ResultStatus.SUCCESS )
		{
			// The placeholder team "팀" marks a department board, so the team is left out of the
			// message.
			if( team.equals("팀") )
				out.println("<p align=center>"+escapeHtml(department)+" "+escapeHtml(boardName)+"  게시판 만들어 졌습니다.<br><br>");
			else
				out.println("<p align=center>"+escapeHtml(department)+" "+escapeHtml(team)+" "+escapeHtml(boardName)+"  게시판 만들어 졌습니다.<br><br>");
			// The link reloads the board tree in the "contents" frame and sends the "detail" frame
			// back to this form.
			out.println("<a href='/servlet/BBSTreeServlet' target=\"contents\" onClick=\"parent.frames['detail'].location='/servlet/BBSCreateBBSServlet'\"><image border=0 src=\"../image/BBS_back.gif\" alt='돌아가기'></a></p>");
		}
		else
		{
			if( team.equals("팀") )
				out.println("<p align=center>"+escapeHtml(department)+" "+escapeHtml(boardName)+" 게시판은 이미 존재합니다.<br><br>");
			else
				out.println("<p align=center>"+escapeHtml(department)+" "+escapeHtml(team)+" "+escapeHtml(boardName)+" 게시판은 이미 존재합니다.<br><br>");
			out.println("<a href='/servlet/BBSTreeServlet' target=\"contents\" onClick=\"parent.frames['detail'].location='/servlet/BBSCreateBBSServlet'\"><image border=0 src=\"../image/BBS_back.gif\" alt='돌아가기'></a></p>");
		}
		out.println("</body></html>");
		out.close();
	}
}
