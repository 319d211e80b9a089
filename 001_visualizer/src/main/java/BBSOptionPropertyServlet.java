/*
 * Renders and saves a logged-in user's board preferences: the first board to open, a period in
 * days, items per page, sort order and a keyword filter. init builds the groupware controller and
 * the board controller once, and every request shares them. doGet checks the session, loads the
 * saved option (or uses defaults) and the board tree, and writes an EUC-KR form that posts back to
 * this servlet. doPost re-decodes the submitted fields, builds an OptionProperty, stores it
 * through setPersonalOption and reports the outcome. destroy releases the shared
 * DBConnectionManager instance.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.bbs.BBSControllerInterface;
import com.mivavan.groupware.bbs.OptionProperty;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class BBSOptionPropertyServlet extends HttpServlet {

	/**
	 * Set once in init and then only read by doGet and doPost, so all concurrent requests use this
	 * same controller.
	 */
	GroupwareControllerInterface groupwareController = null;
	/**
	 * Created from groupwareController in init; every board-tree, club and option lookup in the
	 * request methods goes through it.
	 */
	BBSControllerInterface bbsController = null;
	ResultStatus bbsResultStatus = null;
	/**
	 * Holds the class-name settings that GroupwareController.init reads; it is filled before that
	 * call because init depends on it.
	 */
	Properties pro = null;


	// 초기화 작업
	public void init(ServletConfig config) throws ServletException
	{
		// The superclass init must run first so that the servlet keeps its ServletConfig for later
		// getServletConfig calls.
		super.init(config);

		// 초기화 작업
		pro = new Properties();
		pro.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager");
		pro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
		pro.put("EDADBManagerClassName", "PandaSoftEDADBManager");
		pro.put("MailDBManagerClassName", "PandaSoftMailDBManger");

		try{
			// The board controller can only be created from the groupware controller, so these two
			// calls must stay in this order.
			groupwareController = GroupwareController.init(pro);
			System.out.println("그룹웨어 컨트롤러 생성을 마칩니다.");
			bbsController = groupwareController.createBBSController();
			System.out.println("게시판 컨트롤러 생성도 무사히 마칩니다.");

		}catch(Exception e ){
			System.out.println(e.toString());
			// Wrapping the failure in ServletException tells the container that initialization
			// failed, so the servlet is not put into service with null controllers.
			throw new ServletException(e.toString(), e);
		}
	}

	// destroy 메소드 - Servlet이 메모리에서 해제될 때, 제거돼야 할 작업들을 수행한다.
	public void destroy( )
	{
		super.destroy();

		// Releases the DBConnectionManager singleton when the container unloads the servlet; after
		// this, no request should reach the controllers.
		DBConnectionManager.instance.release();
		System.out.println("destory 끝...");
	}

	// HTML 출력용 특수문자 치환
	private static String escapeHtml(String s)
	{
		// A null input returns null rather than an empty string, so callers that concatenate the
		// result would print "null".
		if( s == null )
			return null;
		StringBuffer sb = new StringBuffer();
		// Replaces each of the five HTML-special characters with its entity and copies every other
		// character unchanged; for example "a<b'" becomes "a&lt;b&#39;".
		for( int i = 0; i < s.length(); i++ ){
			char c = s.charAt(i);
			switch( c ){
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


	// Client가 Get 방식으로 호출했을 때
	public void doGet(HttpServletRequest request, HttpServletResponse response)
		throws ServletException, IOException
	{
		// With true, getSession creates a session when none exists. A brand-new session therefore
		// means the client never logged in, and it is discarded and redirected.
		HttpSession session = request.getSession(true);
		int length = 0;
		String kind = null, id=null, password=null, department=null, team=null;

		if ( session.isNew()  == true )
		{
			session.invalidate();
			response.sendRedirect("../Login.html");
			return;
		} else
		{
			Object flag = session.getValue("Authentication");
			// Only the exact String "true" stored under Authentication counts as logged in; any
			// other value or a missing attribute leads to the redirect below.
			if ( "true".equals(flag) )
			{
				int num = 1;

				kind = (String) session.getValue("Kind");
				id = (String) session.getValue("Id");
				String name = (String) session.getValue("Name");
				department = (String) session.getValue("Department");
				team = (String) session.getValue("Team");

			}
			else
			{ // 로그인에 실패한 경우 다시 로그인창으로 Redirect한다.
				session.invalidate();
				response.sendRedirect("../Login.html"); // Redirect 수행
				return;
			}
		}

		// 클라이언트에게 내용을 보여주기 위해 OutputStream을 추출한다.
		response.setContentType("text/html;charset=euc-kr");
		response.setHeader("cache-control" , "no-cache");
		// The writer encodes in EUC-KR to match the charset declared in the content type. It is
		// closed at the end of the method, which flushes the page.
		PrintWriter out = new PrintWriter(
				new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));

		// A null result means the user has no saved option. The form then shows defaults: 30 days,
		// 10 items per page, descending sort and an empty keyword filter.
		OptionProperty personalOption = bbsController.getPersonalOption(id);

		out.println("<html><head><title>개인 정보</title>");
		/* javascript */
		out.println("<script language=\"JavaScript\">");
		out.println("<!--");
		// Client-side check run by the set button. An empty word asks for confirmation, then
		// clears all three checkboxes and submits. Otherwise at least one checkbox must be ticked,
		// and the word is copied into the value of each ticked box.
		out.println("function Check_Form(form)" );
		out.println("{" );
		out.println("     if(form.word.value.length == 0 )" );
		out.println("	{ " );
		out.println("     	con = confirm('키워드 검색 기능을 설정하지 않으시겠습니까?');  ");
		out.println("     	if( con == true )" );
		out.println("		{ " );
		out.println("			form.title.checked = false; form.author.checked = false; form.content.checked = false;");
		out.println("			form.submit(); " );
		out.println("		}" );
		out.println("     	else alert(\"키워드 검색기능을 설정하여 주십시요.\"); " );
		out.println("	}" );
		out.println("     else" );
		out.println("	{ " );
		out.println("		if ( form.title.checked == false && form.author.checked == false && form.content.checked == false)" );
		out.println("			alert('성명, 제목, 본문중 하나를 선택하여 주십시요.');");
		out.println("		else");
		out.println("		{");
		out.println("	     	if( form.title.checked == true )  form.title.value = form.word.value; " );
		out.println("    	 	if( form.author.checked == true )  form.author.value = form.word.value; " );
		out.println("     		if( form.content.checked == true )  form.content.value = form.word.value; " );
		out.println("     		form.submit(); " );
		out.println("		}");
		out.println("	}");
		out.println("}" );
		out.println("//-->");
		out.println("</script>");

		out.println("</head>");

		out.println("<basefont size=2>");
		out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\">");
		out.println("<p align=right><img src='../image/우측_게시판.gif'></p>");
		out.println("<p align=center><font size=\"4\" color=\"gray\"><b>사용자 환경 설정</b></font></p>");
		out.println("<hr width=500>");

		// 개인 정보 내용넣기
		out.println("<form method=\"post\" action=\"/servlet/BBSOptionPropertyServlet\">");

		// 테이블 시작
		out.println("<table align=\"center\" cellpadding=\"1\" width=500>");

		// Attribute text for the label cells. width is empty, so the value cells get no extra
		// attributes.
		String color = "bgcolor = \"#C7E4FF\" width=250";
		String width = "";

		// 첫화면
		out.println("  <tr>");
		out.println("     <td " + color + "><font size=2>&nbsp;&nbsp;첫화면은?</font></td>");
		out.println("     <td " + width + "><select style='width=150pt;' name=\"firstBoard\">");

		// Each group i has its label in [i][0][0], each subgroup j (from 1) has its label in
		// [i][j][0], and its boards are in [i][j][k] from k = 1. Every level must end with the
		// string "null", because the loops below stop only on that sentinel.
		String[][][] bbStree = bbsController.getBBStree();

		// Users see only the boards they belong to. Managers, in the branch below, see every
		// board. Any other kind gets an empty select.
		if( kind.equals("user")){
			System.out.println("사용자 입니다.");
			if( personalOption != null){

				for(int i=0; !(bbStree[i][0][0].equals("null")); i++ ){

					for(int j=1; !(bbStree[i][j][0].equals("null")); j++){

						for(int k=1; !(bbStree[i][j][k].equals("null")); k++ ){

							// Company boards are listed for everyone, with their first three
							// characters dropped from the label. For example, "abcNotice" shows as
							// "회사 Notice".
							if( bbStree[i][0][0].equals("회사") ){

								// The option whose value equals the saved first board is marked
								// selected, so the form reopens on the user's current choice.
								if( personalOption.getFirstBoard().equals( bbStree[i][j][k]) ){
									out.println("<option value='" + bbStree[i][j][k] + "' selected> 회사 " + bbStree[i][j][k].substring(3) + " </option>");
								}
								else
									out.println("<option value='" + bbStree[i][j][k] + "'> 회사 " + bbStree[i][j][k].substring(3) + " </option>");

							}else if( bbStree[i][0][0].equals("동아리") ){

								// A club board is shown only when its name without the first four
								// characters equals one of the user's clubs from getClub. With no
								// clubs (null), none are shown.
								String[] dy = bbsController.getClub(id);
								if( dy != null ){
									for( int cnt = 0; cnt < dy.length; cnt++ ){

										if( bbStree[i][j][k].substring(4).equals( dy[cnt]) ){
											if( personalOption.getFirstBoard().equals(bbStree[i][j][k]) )
												out.println("<option value='" + bbStree[i][j][k] + "' selected> 동아리 " + bbStree[i][j][k].substring(4) + " </option>");
											else
												out.println("<option value='" + bbStree[i][j][k] + "'> 동아리 " + bbStree[i][j][k].substring(4) + " </option>");
										}
									}
								}

							}else if( bbStree[i][0][0].equals(department)  ){

								// In the user's own department, a subgroup labelled "팀" lists all
								// its boards. Any other subgroup is listed only when its label is
								// the user's team, or when team is the string "null", in which
								// case every subgroup of the department appears.
								if( bbStree[i][j][0].equals("팀") ){
									System.out.println("자신이 첫게시판으로 지정했던 게시판");
									if( personalOption.getFirstBoard().equals(bbStree[i][j][k]) )
										out.println("<option value='" + bbStree[i][j][k] + "' selected> " + bbStree[i][j][k] + " </option>");
									else
										out.println("<option value='" + bbStree[i][j][k] + "'> " + bbStree[i][j][k] + " </option>");
								}else
									if( bbStree[i][j][0].equals(team) | team.equals("null") ){
										if( personalOption.getFirstBoard().equals(bbStree[i][j][k]) )
											out.println("<option value='" + bbStree[i][j][k] + "' selected> " + bbStree[i][j][k] + " </option>");
										else
											out.println("<option value='" + bbStree[i][j][k] + "'> " + bbStree[i][j][k] + " </option>");
									}
							}

						}// 최종 노드가 null이 될떄까지..

					}// 중간 노드가 null이 될 때까지..

				}// 처음 노드가 null이 될 때까지..


			}else{ // 디폴트 처리일때

			// Same filtering as the branch above, but no option is pre-selected because there is
			// no saved first board to compare against.
			for(int i=0; !(bbStree[i][0][0].equals("null")); i++ ){

					for(int j=1; !(bbStree[i][j][0].equals("null")); j++){

						for(int k=1; !(bbStree[i][j][k].equals("null")); k++ ){

							if( bbStree[i][0][0].equals("회사") ){
								out.println("<option value='" + bbStree[i][j][k] + "'> 회사 " + bbStree[i][j][k].substring(3) + " </option>");
							}else if( bbStree[i][0][0].equals("동아리") ){

								String[] dy = bbsController.getClub(id);
								if( dy != null ){
									for( int cnt = 0; cnt < dy.length; cnt++ ){
										if( bbStree[i][j][k].substring(4).equals( dy[cnt]) ){
											out.println("<option value='" + bbStree[i][j][k] + "'> 동아리 " + bbStree[i][j][k].substring(4) + " </option>");
										}
									}
								}
							}else if( bbStree[i][0][0].equals(department)  ){
								if( bbStree[i][j][0].equals("팀") ){
									out.println("<option value='" + bbStree[i][j][k] + "'> " + bbStree[i][j][k] + " </option>");
								}else
									if( bbStree[i][j][0].equals(team) | team.equals("null") ){
										out.println("<option value='" + bbStree[i][j][k] + "'> " + bbStree[i][j][k] + " </option>");
									}
							}

						}// 최종 노드가 null이 될떄까지..

					}// 중간 노드가 null이 될 때까지..

				}// 처음 노드가 null이 될 때까지..

			}
		}else if( kind.equals("manager") ){

			// Managers get every board in the tree with no membership checks. The label is the
			// group prefix from highLank followed by the trimmed board name from lowLank.
			for(int i=0; !(bbStree[i][0][0].equals("null")); i++ ){

				for(int j=1; !(bbStree[i][j][0].equals("null")); j++){

					for(int k=1; !(bbStree[i][j][k].equals("null")); k++ ){

						String highLank = "";
						String lowLank = "";
						if( bbStree[i][0][0].equals("회사") )
							highLank = "회사 ";
						else
							if( bbStree[i][0][0].equals("동아리") )
								highLank = "동아리 ";

						// Mirrors the user branch's trimming: company names lose three leading
						// characters, club names lose four, and department boards keep their full
						// name with no prefix.
						if( bbStree[i][0][0].equals("회사") ){
							lowLank = bbStree[i][j][k].substring(3);
						}else if( bbStree[i][0][0].equals("동아리") ){
							lowLank =  bbStree[i][j][k].substring(4);
						}else{
							lowLank = bbStree[i][j][k];
						}

						// A manager without a saved option gets no selected entry, so the browser
						// falls back to the first option.
						if( personalOption != null ){
							if( personalOption.getFirstBoard().equals( bbStree[i][j][k]) )
								out.println("<option value='" + bbStree[i][j][k] + "' selected> " + highLank + lowLank  + " </option>");
							else
								out.println("<option value='" + bbStree[i][j][k] + "'> " + highLank + lowLank  + " </option>");
						}else{
							out.println("<option value='" + bbStree[i][j][k] + "'> " + highLank + lowLank + " </option>");
						}


					}// 최종 노드가 null이 될떄까지..

				}// 중간 노드가 null이 될 때까지..

			}// 처음 노드가 null이 될 때까지..

		}


		out.println("       </select>");
		out.println("    </td>");
		out.println("  </tr>");

		// 기간.
		out.println("  <tr>");
		out.println("    <td " + color + "><font size=2>&nbsp;&nbsp;기&nbsp;간?</font></td>");
		// The input's value comes from the saved period, or 30 when nothing is saved. doPost later
		// parses this value with Integer.parseInt.
		out.println("    <td " + width + "><input type=\"text\" name=\"period\" value=\"");
		if( personalOption == null)
			out.println( 30 );
		else
			out.println( personalOption.getPeriod() );
		out.println("\" size=\"5\"><font size=2 color=black>일</font>");
		out.println("    </td>");
		out.println("</tr>");

		// 페이지 당 게시물의 수.
		out.println("  <tr>");
		out.println("    <td  " + color + "><font size=2>&nbsp;&nbsp;페이지당 게시물의 수?</font></td>");
		// Defaults to 10 items per page when no option is saved. Like the period, this value must
		// parse as an int in doPost.
		out.println("    <td  " + width + "><input type=\"text\" name=\"numOfItemsInPage\" value=\"");
		if( personalOption == null )
			out.println( 10 );
		else
			out.println( personalOption.getNumOfItemsInPage() );
		out.println("\" size=\"5\"><font size=2 color=black>개</font>");
		out.println("    </td>");
		out.println("  </tr>");


		out.println("  <tr>");
		/* 정렬순서 */
		out.println("    <td  " + color + "><font size=2>&nbsp;&nbsp;정렬 순서는?</font></td>");
		out.println("    <td  " + width + ">");

		// The radio matching the saved sort method, "asc" or "desc", is checked. With no saved
		// option, descending is checked by default.
		if( personalOption != null ){
			out.println("      <input type=\"radio\" name=\"sortMethod\" value=\"asc\"");
			if( personalOption.getSortMethod().equals("asc") )
				out.println( "checked><font size=2 color=black> 오 름 </font>");
			else
				out.println( "><font size=2 color=black> 오 름</font> ");

			out.println("      <input type=\"radio\" name=\"sortMethod\" value=\"desc\"");
			if( personalOption.getSortMethod().equals("desc") )
				out.println( "checked> <font size=2 color=black>내 림</font> ");
			else
				out.println( "><font size=2 color=black> 내 림</font>");
		}
		else{
			out.println("      <input type=\"radio\" name=\"sortMethod\" value=\"asc\"> <font size=2 color=black>오 름 </font>");
			out.println("      <input type=\"radio\" name=\"sortMethod\" value=\"desc\" checked><font size=2 color=black> 내 림 </font>");
		}

		out.println("    </td>");

		out.println("  </tr>");

		out.println("  <tr>");
		out.println("    <td " + color + "><font size=2>&nbsp;&nbsp;키워드 검색</font></td>");
		out.println("    <td " + width + "><br>");

		// A stored author, title or content equal to the string "null" means that field is not
		// searched, so its checkbox is left unticked.
		if( personalOption != null){

			System.out.println(" key word start ");
			// wd ends up holding the last non-"null" value among author, title and content, in
			// that order. For example, with title "x" and content "y" the word box shows "y".
			String wd = null;

			if( personalOption.getAuthor().equals("null") )
				out.println("      <font color=black face='굴림' size=2>&nbsp;&nbsp;성명</font> <input type='checkbox' name='author'   >   ");
			else{
				wd = personalOption.getAuthor();
				out.println("      <font color=black face='굴림' size=2>&nbsp;&nbsp;성명</font> <input type='checkbox' name='author'  checked>   ");
			}
			System.out.println(" author = " + personalOption.getAuthor());

			if( personalOption.getTitle().equals("null") )
				out.println("      <font color=black face='굴림' size=2>&nbsp;&nbsp;제목</font> <input type='checkbox' name='title' > ");
			else{
				wd = personalOption.getTitle();
				out.println("      <font color=black face='굴림' size=2>&nbsp;&nbsp;제목</font> <input type='checkbox' name='title'  checked> ");

			}
			System.out.println("title = " + personalOption.getTitle());

			if( personalOption.getContent().equals("null") )
				out.println("      <font color=black face='굴림' size=2>&nbsp;&nbsp;본문</font> <input type='checkbox' name='content' ><br><br>");
			else{
				wd = personalOption.getContent();
				out.println("      <font color=black face='굴림' size=2>&nbsp;&nbsp;본문</font> <input type='checkbox' name='content'  checked><br><br>");
			}
			System.out.println("content = " + personalOption.getContent());

			// The word is HTML-escaped because it is placed inside a single-quoted value
			// attribute.
			if( wd != null )
				out.println("	  <font color=black face='굴림' size=2>&nbsp;&nbsp;검색어 </font>  <input type='text' name='word' size=14 maxlength=20 value='" + escapeHtml(wd) + "'>");
			else
				out.println("	  <font color=black face='굴림' size=2>&nbsp;&nbsp;검색어 </font>  <input type='text' name='word' size=14 maxlength=20>");

		}
		else{
			out.println("      <font color=black face='굴림' size=2>&nbsp;&nbsp;성명</font> <input type='checkbox' name='author' >   ");
			out.println("      <font color=black face='굴림' size=2>&nbsp;&nbsp;제목</font> <input type='checkbox' name='title' > ");
			out.println("      <font color=black face='굴림' size=2>&nbsp;&nbsp;본문</font> <input type='checkbox' name='content'><br><br>");
			out.println("	  <font color=black face='굴림' size=2>&nbsp;&nbsp;검색어 </font>  <input type='text' name='word' size=14 maxlength=20>");
		}
		out.println("    </td>");
		out.println("  </tr>");

	 	out.println("</table>");

	 	// <hr>
		out.println("<p align=center><hr width=500></p>");

		out.println("<p align=\"center\">");
		// This button is a plain button rather than a submit, so the form is only sent through
		// Check_Form's own form.submit().
		out.println( "<input type=\"button\" value=\" 설 정 \" onClick='Check_Form( this.form );'>   " );
		out.println("<input type=\"reset\" value=\" 취 소 \">");
		out.println("</p>");
		out.println("</form>");


		out.println("</body></html>");

		out.close();


	}

	public void doPost(HttpServletRequest request, HttpServletResponse response)
										throws ServletException, IOException
	{
		// Applies the same session and Authentication check as doGet before anything is read or
		// saved.
		HttpSession session = request.getSession(true);
		int length =0	;
		String kind = null, id=null, password=null, name=null;

		if ( session.isNew()  == true )
		{
			session.invalidate();
			response.sendRedirect("../Login.html");
			return;
		} else
		{
			Object flag = session.getValue("Authentication");
			if ( "true".equals(flag) )
			{
				int num = 1;

				kind = (String) session.getValue("Kind");
				id = (String) session.getValue("Id");
				name = (String) session.getValue("Name");
			}
			else
			{// 로그인에 실패한 경우 다시 로그인창으로 Redirect한다.
				session.invalidate();
				response.sendRedirect("../Login.html"); // Redirect 수행
				return;
			}
		}

  		// The response and writer use EUC-KR, the same encoding as the form page, so Korean text
  		// round-trips.
  		response.setContentType("text/html;charset=euc-kr");
		PrintWriter out= new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));

		out.println("<html><head><title>개인 정보</title></head>");
		out.println("<basefont size=2>");
		out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\">");

		out.println("<p align=right><img src='../image/우측_게시판.gif'></p>");
		// Only the first value of each field is used. The field is assumed to be present in the
		// form this servlet writes.
		String firstBoard1 = request.getParameterValues("firstBoard")[0] ;
		// Turning the parameter back into ISO-8859-1 bytes recovers the raw bytes, one per
		// character, which are then decoded as EUC-KR to rebuild the Korean board name.
		String firstBoard = new String( firstBoard1.getBytes("ISO-8859-1"), "EUC-KR" );
		System.out.println(firstBoard);
		String peri = request.getParameterValues("period")[0] ;
		int period, numOfItemsInPage;
		// If either number fails to parse, for example "abc" or an empty field, a failure page is
		// written and the method returns before anything is saved.
		try{
			period = Integer.parseInt(new String( peri.getBytes("ISO-8859-1"), "EUC-KR" ));
			System.out.println(peri);
			String num = request.getParameterValues("numOfItemsInPage")[0] ;
			numOfItemsInPage = Integer.parseInt(new String( num.getBytes("ISO-8859-1"), "EUC-KR" ));
			System.out.println(numOfItemsInPage);
		}catch(NumberFormatException e){
			out.println( "<p align=center><b>" + name + "님의 정보가 등록되지 않았습니다. 다시 설정하여 주십시요.</b><br><br>");
			out.println("<a href=\"/servlet/BBSOptionPropertyServlet\"><image border=0 src=\"../image/BBS_back.gif\"" +
	 								 		" alt='돌아가기'></A></p>");
			out.println("</body></html>");
			out.close();
			return;
		}
		String sort = request.getParameterValues("sortMethod")[0] ;
		String sortMethod = new String( sort.getBytes("ISO-8859-1"), "EUC-KR" );
		System.out.println(sortMethod);
		String temp = null;
		String author = null;
		// A ticked checkbox is sent with the request, and an unticked one is not. Each ticked
		// field stores the same search word, and each unticked one stays null.
		if( request.getParameter("author") != null ){
			 temp = request.getParameter("word");
			 author = new String( temp.getBytes("ISO-8859-1"), "EUC-KR" );
		}
		System.out.println(author);
		temp = null;
		String title = null;
		if( request.getParameter("title") != null ){
			temp = request.getParameter("word");
			title = new String( temp.getBytes("ISO-8859-1"), "EUC-KR" );
		}
		System.out.println(title);
		temp = null;
		String content = null;
		if( request.getParameter("content") != null ){
			temp = request.getParameter("word");
			content = new String( temp.getBytes("ISO-8859-1"), "EUC-KR" );
		}
		System.out.println(content);

		// The constructor takes title before author, which differs from the order in which they
		// are read above.
		OptionProperty op = new OptionProperty( sortMethod, firstBoard, period, numOfItemsInPage, title, author, content);
		System.out.println(" option property 설정합니다.");
		// setPersonalOption stores the option under the session's user id. Its returned status
		// alone decides which page is shown below.
		ResultStatus bbsResultStatus =  bbsController.setPersonalOption(id, op);
		System.out.println("option property를  D/B에 입력했습니다.");
		out.println( "<br>" );
		out.println( "<br>" );

		if( bbsResultStatus.getResultStatus() == ResultStatus.SUCCESS ){
			out.println( "<p align=center><b>" + name + "님의 정보를 등록하였습니다.</b><br><br>");
			out.println( "<p align=center><b>초기 화면인 " + escapeHtml(firstBoard) + " 게시판으로 돌아갑니다.</b><br><br>");
			// The board name is URL-encoded in EUC-KR for the query string, then HTML-escaped for
			// the href attribute. On success the link leads to BBSListServlet for the chosen first
			// board.
			out.println("<a href=\"/servlet/BBSListServlet?boardName=" + escapeHtml(URLEncoder.encode(firstBoard, "EUC-KR")) + "\"><image border=0 src=\"../image/BBS_back.gif\"" +
	 								 	" alt='돌아가기'></A></p>");
		}
		else{
			out.println( "<p align=center><b>" + name + "님의 정보가 등록되지 않았습니다. 다시 설정하여 주십시요.</b><br><br>");
			// On failure the link points back to this servlet, so following it issues a GET and
			// shows the form again with the last saved values.
			out.println("<a href=\"/servlet/BBSOptionPropertyServlet\"><image border=0 src=\"../image/BBS_back.gif\"" +
	 								 		" alt='돌아가기'></A></p>");
		}

		out.println("</body></html>");

		// Closing the writer flushes the buffered EUC-KR output to the client; without it the page
		// could be cut off.
		out.close();

	}

}
