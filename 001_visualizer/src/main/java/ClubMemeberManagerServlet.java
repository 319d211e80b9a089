/*
 * Serves a club membership page. GET first checks the session for an authenticated login, then
 * writes an EUC-KR HTML form whose club drop-down is built from the board controller's club tree;
 * inline script fills a member list when a club is picked and submits insert or delete requests.
 * POST repeats the session check, reads the club, member string and action type from that form,
 * and calls the board controller to add or remove members. It then writes a success or failure
 * page with a link back. init must run first, building the groupware controller from a property
 * set and deriving the board controller both handlers share, and destroy releases the shared
 * connection manager.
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

public class ClubMemeberManagerServlet extends HttpServlet {


	/**
	 * Set once in init and used there only to create the board controller.
	 */
	GroupwareControllerInterface groupwareController = null;
	/**
	 * Board controller shared by every request: doGet reads the club tree from it and doPost sends
	 * inserts and deletes to it.
	 */
	BBSControllerInterface bbsController = null ;
	ResultStatus bbsResultStatus = null;
  	/**
  	 * Maps each module key to a manager class name and is handed to the controller factory.
  	 */
  	Properties pro = null;

	/**
	 * Any failure while building either controller is printed and rethrown as ServletException, so
	 * the container does not put the servlet in service with a null board controller.
	 */
	public void init(ServletConfig config) throws ServletException {
		super.init(config) ;  // 서블릿을 초기화 합니다.

		pro = new Properties();
		pro.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager");
		pro.put("BBSDBManagerClassName",          "PandaSoftBBSDBManager");
		pro.put("EDADBManagerClassName",          "PandaSoftEDADBManager");
		pro.put("MailDBManagerClassName",         "PandaSoftMailDBManger");

		try {
			groupwareController = GroupwareController.init(pro);
			System.out.println("그룹웨어 컨트롤러 생성을 마쳤습니다.");
			// The board controller comes from the groupware controller, so the line above must
			// succeed first.
			bbsController = groupwareController.createBBSController();
			System.out.println("게시판 컨트롤러 생성도 무사히 마쳤습니다.");
		} catch ( Exception e) {
			System.out.println(e.toString());
			throw new ServletException(e.toString());
		}

	}  // init()

	public void destroy() {
		super.destroy();
		// Releases the shared connection manager once the base cleanup is done.
		DBConnectionManager.instance.release();
		System.out.println("destory 끝...");
	}

	// HTML 속성과 본문에 넣을 문자열의 특수 문자를 치환합니다.
	private static String escapeHtml(String s) {
		// Works one character at a time; for example a'<b becomes a&#39;&lt;b. A null argument
		// throws at s.length().
		StringBuffer sb = new StringBuffer();
		for (int k = 0; k < s.length(); k++) {
			char c = s.charAt(k);
			switch (c) {
				case '&':  sb.append("&amp;");  break;
				case '<':  sb.append("&lt;");   break;
				case '>':  sb.append("&gt;");   break;
				case '\'': sb.append("&#39;");  break;
				case '"':  sb.append("&quot;"); break;
				default:   sb.append(c);
			}
		}
		return sb.toString();
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		// getSession(true) always returns a session, creating one when none exists, which is why
		// isNew below catches a request with no prior login.
		HttpSession session = request.getSession(true);

		int i=0;
		int j=0;
		int loop=0;

		java.lang.String kind = null;
		java.lang.String id   = null;
		java.lang.String name = null;

		if ( session.isNew() ) {  // Session 만기후 다시 접속시 로긴 화면으로
			session.invalidate();  // Session 을 해제합니다.
			response.sendRedirect("../Login.html");
			return;
		}
		else {
			// equals is called on the literal, so a missing attribute fails the check and falls
			// through to the redirect.
			if ( "true".equals(session.getValue("Authentication"))) {

				loop = 1;
				kind = (String) session.getValue("Kind");
				id   = (String) session.getValue("Id");
				name = (String) session.getValue("Name");


			} else {  // Session Key Variable 이 false 면 로긴 화면으로
				session.invalidate();  // Session 을 해제합니다.
				response.sendRedirect("../Login.html");
				return;
			} 
		}

  		// The declared charset must match the writer's EUC-KR encoding below, or the Korean text
  		// is garbled.
  		response.setContentType("text/html; charset=euc-kr"); 
		response.setHeader("cache-control", "no-cache");

		PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR" ));
		out.println("<html>");
		out.println("<head>");
		out.println("<title>동아리</title>");
		out.println("<script language=\"JavaScript\">");
		out.println("<!--");
		out.println("var myWin ;");
		// result() copies its first argument into newMemeber and closes myWin, so it works only
		// after createClub has opened that window.
		out.println("function createClub() {");
		out.println("	myWin = window.open ( \"../clubSelection.html\", '' , \"width=650,height=370,scrollbars=1,copyHistory=1\" ) ;");
		out.println("}");
		out.println("function result( )");
		out.println("{");
		out.println("	var memeber = arguments[0] ;");
		out.println("	document.form1.newMemeber.value = memeber ;");
		out.println("	myWin.close();");
		out.println("}");
		out.println("function show()");
		out.println("{");
		out.println("	for ( var j=0 ; document.form1.memeberList[j] != null ; )");
		out.println("	{");
		out.println("		document.form1.memeberList[j] = null ;");
		out.println("	}");
		out.println("");
		// The selected option's value has the form club;m1;m2;. Everything up to the first ';' is
		// dropped, leaving m1;m2;, which is split on ';' into options m1 and m2. If only club; was
		// present, the remainder is empty and the alert fires.
		out.println("	var teamId = document.form1.name.value ;");
		out.println("	var index = teamId.indexOf( \";\" );");
		out.println("	teamId = teamId.substring( index +1, teamId.length );");
		out.println("	var length = teamId.length;");
		out.println("");
		out.println("	if ( length == 0 )");
		out.println("	{");
		out.println("		alert ( \"동아리 회원이 없습니다.\" ) ;");
		out.println("	}");
		out.println("	else");
		out.println("	{");
		out.println("		for ( var i=0; length > i ;) {");
		out.println("			var position = teamId.indexOf ( \";\", i ) ;");
		out.println("			var temp = teamId.substring ( i , position ) ;");
		out.println("			var newElement = document.createElement(\"OPTION\");");
		out.println("			newElement.text = temp ;");
		out.println("			newElement.value = temp ;");
		out.println("			document.form1.memeberList.options.add( newElement ) ;");
		out.println("			i = position + 1;");
		out.println("		}");
		out.println("	}");
		out.println("}");
		out.println("function insertClub() ");
		out.println("{");
		// The request is only submitted when a member string has been chosen.
		out.println("	if ( document.form1.newMemeber.value == '' ) alert('추가할 회원을 선택하여 주십시요.') ;");
		out.println("   	else");
		out.println("  	{");
		out.println("		document.form1.type.value = 'insert';");
		out.println("		document.form1.submit();");
		out.println("   	}");
		out.println("}");
		out.println("function deleteClub() ");
		out.println("{");
		// Selected values are joined with a trailing ';', so picking m1 and m3 gives m1;m3;. Each
		// removal shifts later options down, which is why i and loop are both decremented.
		out.println("   var loop = document.form1.memeberList.length ;");
		out.println("   var list = '';");
		out.println("   	if ( document.form1.memeberList.selectedIndex == -1 ) alert('삭제할 회원을 선택하세요.');");
		out.println("   	else");
		out.println("  	{");
		out.println("      	for ( var i=0; i < loop; i++) ");
		out.println("		{");
		out.println("   \t\t\tif ( document.form1.memeberList[i].selected) ");
		out.println("	   		{");
		out.println("\t\t    \tlist = list + document.form1.memeberList[i].value + \";\" ; ");
		out.println("\t\t   \t\tdocument.form1.memeberList[i] = null ;");
		out.println("		   		i = i - 1 ;");
		out.println("		   		loop = loop - 1 ;");
		out.println("	   		}");
		out.println("     	}");
		out.println("		document.form1.newMemeber.value = list ; ");
		out.println("		document.form1.type.value = 'delete';");
		out.println("		document.form1.submit();");
		out.println("  	}");
		out.println("}");
		out.println("//-->");
		out.println("</script>");
		out.println("</head>");
		out.println("<basefont size=2>");
		out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\" onload='show()'>");
		out.println("<p align=right><img src='../image/우측_게시판.gif'></p>");

		out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>동아리 관리</b></font>");
		out.println("<hr width=500><br></p>");

		// Posts back to this servlet with the fields name, newMemeber and type that doPost reads.
		out.println("<form name=form1 method=\"POST\" action=\"/servlet/ClubMemeberManagerServlet\">");
		out.println("<table align=\"center\" cellpadding=\"1\" width=500>");

		String val1 = "bgcolor = \"#C7E4FF\" width=200 align=center";
		String val2 = "";

		out.println("  <tr>");
		out.println("     <td "+val1+"><font size=2>동아리를 선택하세요.</font></td>");
		out.println("     <td "+val2+"><select style='width=140pt;' name=\"name\" onChange='show();'> ");

		// 조직구조 데이터를 생성.
		String clubs[][] = bbsController.getClubTree();
		String temp = "";
		// A row whose first cell is the string null ends the grid, a cell null ends a row, and
		// null(null) cells are skipped. For example {Go, kim(1), null(null), lee(2), null} yields
		// Go;kim(1);lee(2);. Each row and the grid must end in such a sentinel, or indexing
		// throws.
		for ( i=0; !(clubs[i][0].equals("null")) ; i++) {
			temp = clubs[i][0]+";";
			for( j=1; !(clubs[i][j].equals("null")); j++) {
				if(clubs[i][j].equals("null(null)")) {
				} else {
					temp = temp + clubs[i][j] + ";";
				}
			}
			// Both the value and the label are escaped because the stored names go into an
			// attribute and into body text.
			out.println("<option value='"+escapeHtml(temp)+"'>"+escapeHtml(clubs[i][0]) +"</option> ");
		}

		out.println("</select></td>");
		out.println("  </tr>"); 

		out.println("  <tr>");
		out.println("     <td "+val1+"><font size=2>기존 회원 리스트</font></td>");
		// Starts empty; show() fills it on load and on every club change.
		out.println("     <td "+val2+"><select multiple style='width=140pt;' name=\"memeberList\"' size='10'> ");
		out.println("</select></td>");
		out.println("  </tr>");

		out.println("  <tr>");
		out.println("     <td "+val1+"><font size=2>회    원 리스트 </font></td>");
		// Carries the member string, either the picker's result for insert or the ';' list built
		// by deleteClub.
		out.println("     <td "+val2+"><input type=text name='newMemeber' size='25' value=''>");
		out.println("			<input type=button value='조직도' onclick='createClub()'></td>");
		out.println("  </tr>");

		out.println("</table>");
		out.println("<p align=center><hr width=500></p>");
		// Set to insert or delete by the script just before submit.
		out.println("<input type=hidden name=type>");
		out.println("  <p align=center><font size=\"2\"><input type=\"button\" value=\" 신    규 \" onClick='insertClub()'>   ");
		out.println("		<input type=\"button\" value=\" 탈    퇴 \" onClick='deleteClub()'> </font></p>");
		out.println("</form>");

		out.println("<br><br>");
		out.println("</body>");
		out.println("</html>");
		// Closing flushes the encoder's buffered text to the response.
		out.close();

	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		HttpSession session = request.getSession(true);

		int index=0;
		int loop=0;
		java.lang.String kind = null;
		java.lang.String id   = null;
		java.lang.String name = null;

		// Same rule as doGet: a new or unauthenticated session is sent to the login page.
		if ( session.isNew() ) {  // Session 만기후 다시 접속시 로긴 화면으로
			session.invalidate();  // Session 을 해제합니다.
			response.sendRedirect("../Login.html");
			return;
		}
		else {
			if ( "true".equals(session.getValue("Authentication"))) {
				loop = 1;
				kind = (String) session.getValue("Kind");
				id   = (String) session.getValue("Id");
				name = (String) session.getValue("Name");


			} else {  // Session Key Variable 이 false 면 로긴 화면으로
				session.invalidate();  // Session 을 해제합니다.
				response.sendRedirect("../Login.html");
				return;
			} 

		}

  		response.setContentType("text/html; charset=euc-kr"); 

		PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR" ));

		String post = " post 입니다.<br>";
		System.out.println(post);

		// getParameterValues(...)[0] throws if the field is absent from the request.
		String teamName = request.getParameterValues("name")[0] ;
    // The container decoded the bytes as ISO-8859-1; re-encoding them and decoding as EUC-KR
    // recovers the Korean text the form sent.
    teamName = new String( teamName.getBytes("ISO-8859-1"), "EUC-KR" );
		// Keeps only the club name, so Go;kim(1); becomes Go.
		index = teamName.indexOf (";");
		if ( index != -1 ) {
			teamName = teamName.substring(0,index);
		}

		String temp = teamName + "<br>";
		System.out.println(temp);

		// Passed whole to the controller, for example m1;m3; from a delete.
		String newMemeber = request.getParameterValues("newMemeber")[0] ;
		newMemeber = new String( newMemeber.getBytes("ISO-8859-1"), "EUC-KR" );
		temp = newMemeber + "<br>";
		System.out.println(temp);

		String type = request.getParameterValues("type")[0] ;
		type = new String( type.getBytes("ISO-8859-1"), "EUC-KR" );
		temp = type + "<br>";
		System.out.println(temp);

		out.println("<html><body>");
		out.println("<basefont size=2>");
		out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\">");
		out.println("<p align=right><img src='../image/우측_게시판.gif'></p>");


		// This local hides the field. It stays null for any type other than insert or delete, so
		// such requests show the failure message.
		ResultStatus bbsResultStatus = null;
		if ( type.equals("insert")) {
			bbsResultStatus = bbsController.clubInsert ( teamName , newMemeber ) ;
		} else if ( type.equals("delete"))  {
			bbsResultStatus = bbsController.clubDelete ( teamName , newMemeber ) ;
		}
		
		// Success needs both a call to have been made and a SUCCESS status from it.
		if ( bbsResultStatus != null && bbsResultStatus.getResultStatus() == ResultStatus.SUCCESS ) {
			out.println("<p align=center> 작업이 성공하였습니다.<br><br>");
			// The link reloads the tree frame, and its click handler points the detail frame back
			// at this servlet's form.
			out.println("<a href='/servlet/BBSTreeServlet' target=\"contents\" onClick=\"parent.frames['detail'].location='/servlet/ClubMemeberManagerServlet'\"><image border=0 src=\"../image/BBS_back.gif\" alt='돌아가기'></a></p>");
		} else {
			out.println("<p align=center>게시판 작업이 실패하였습니다.<br><br>");
			out.println("<a href='/servlet/BBSTreeServlet' target=\"contents\" onClick=\"parent.frames['detail'].location='/servlet/ClubMemeberManagerServlet'\"><image border=0 src=\"../image/BBS_back.gif\" alt='돌아가기'></a></p>");
		}

		out.println("</body></html>");
		out.close();

	}

}
