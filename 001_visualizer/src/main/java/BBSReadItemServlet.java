/*
 * Serves one bulletin-board post as an HTML page to a logged-in user. init builds the groupware
 * controller from a fixed set of DB manager class names and asks it for a board controller, which
 * every request then shares; destroy releases the shared connection manager. doGet checks the
 * session, decodes the board name, post number and view-count flag, reads the post, finds its
 * neighbours in the user's list, and writes the page with reply, delete, edit, previous, list and
 * next controls. Values placed into markup or script go through the two escape helpers first.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.bbs.BBSControllerInterface;
import com.mivavan.groupware.bbs.Item;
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

public class BBSReadItemServlet extends HttpServlet {
	// 그룹웨어 컨트롤러
	GroupwareControllerInterface groupwareController = null;

	// 그룹웨어 컨트롤러를 통해 생성할 게시판 컨트롤러
	BBSControllerInterface bbsController = null;
	ResultStatus bbsResultStatus = null;
	/**
	 * Holds the DB manager class names passed to GroupwareController.init; it is only read during
	 * init.
	 */
	Properties pro = null;
	
	//init from servlet interface
    public void init( ServletConfig config ) throws ServletException {
		// super.init must run first so the inherited config accessors work for the rest of the
		// servlet.
		super.init(config);
		
		pro = new Properties();
		pro.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager");
		pro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
		pro.put("EDADBManagerClassName", "PandaSoftEDADBManager");
		pro.put("MailDBManagerClassName", "PandaSoftMailDBManger");
		// Any failure while building either controller is rethrown as ServletException, so the
		// container does not put the servlet into service.
		try {
			//-------------------------------------------------------------------
			// 그룹웨어 컨트롤러 생성 및 초기화
			groupwareController = GroupwareController.init( pro );
			System.out.println("그룹웨어 컨트롤러 생성을 마쳤습니다.");

			// 게시판 서버 컨트롤러 생성
			// 그룹웨어 컨트롤러가 게시판 컨트롤러를 생성하게 함
			bbsController = groupwareController.createBBSController();
			System.out.println("게시판 컨트롤러 생성도 무사히 마쳤습니다.");
		}catch ( Exception e ) {
		    System.out.println( e.toString() );
		    throw new ServletException( e.toString(), e );
		}
	}
	
	
	//destroy from servlet interface
	public void destroy() {
		super.destroy();
		// Releases the shared connection manager once the container takes the servlet out of
		// service.
		DBConnectionManager.instance.release();
		System.out.println( "destory 끝..." );
	}
	
	
	// HTML 출력용 특수문자 치환
	private static String escapeHtml( String s ) {
		// A null input returns null; otherwise each of the five HTML-significant characters
		// becomes an entity, e.g. a"b becomes a&quot;b.
		if (s == null) return null;
		StringBuffer sb = new StringBuffer();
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
	
	
	// 자바스크립트 문자열 리터럴 출력용 특수문자 치환
	private static String escapeJs( String s ) {
		if (s == null) return null;
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
					|| c < 0x20 || c == '\u2028' || c == '\u2029') {
				String hex = Integer.toHexString(c);
				sb.append("\\u");
				for (int n = hex.length(); n < 4; n++) sb.append('0');
				sb.append(hex);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
	
	//get 방식으로 전달된 요청을 처리하는 메소드
     public void doGet( HttpServletRequest req, HttpServletResponse resp ) throws ServletException, IOException {
		boolean isAuthenticated = false;
		
		// getSession(true) always returns a session, and one created by this call is new, meaning
		// no login happened, so it is dropped and the user is sent to the login page.
		HttpSession session = req.getSession(true);			
		
		String permission = null;
        String userId = null;
    	String userName = null;
    	
    	String department = null;
		String team = null;
		
		if (session.isNew()) {
			session.invalidate();								
			resp.sendRedirect("../Login.html");	//로그인 시도를 해야 한다..		
			return;
		} else {
			  // Only the exact string "true" under Authentication counts; an absent or different
			  // value invalidates the session and redirects.
			  isAuthenticated = "true".equals( session.getValue( "Authentication" ) );
			  if(isAuthenticated){
				permission = ( String )session.getValue( "Kind" );
				userId = ( String )session.getValue( "Id" );
				userName = ( String )session.getValue( "Name" );
				department = ( String )session.getValue( "Department" );
				team = ( String )session.getValue( "Team" );
			  } else {
			    session.invalidate();
			    resp.sendRedirect("../Login.html");
			    return;
			}
		}
		
		resp.setContentType( "text/html;charset=euc-kr" );
	   	resp.setHeader("cache-control","no-cache"); 
	   	// The writer encodes as EUC-KR to match the declared charset; it is closed at the end,
	   	// which flushes the page.
	   	PrintWriter out = new java.io.PrintWriter(new java.io.OutputStreamWriter( resp.getOutputStream(), "EUC-KR" ) );
	   	//-------------------------------------------------------------------
		// 사용자로부터 요청받은 쿼리스트링을 추출하여
		// 게시판의 이름과 글번호를 읽어들인다.
		String boardName =  new String(req.getParameter("boardName").getBytes("ISO-8859-1"), "EUC-KR");
		// The line above re-decodes the parameter's raw bytes as EUC-KR, on the assumption that
		// the container read them as ISO-8859-1.
		System.out.println("boardName = "+boardName);
		String safeBoardName = escapeHtml(boardName);
		// urlBoardName is URL-encoded in EUC-KR for query strings and then HTML-escaped because it
		// sits inside href attributes; safeBoardName goes into hidden form values.
		String urlBoardName = escapeHtml(URLEncoder.encode(boardName, "EUC-KR"));
		// A missing or non-numeric number parameter makes parseInt throw NumberFormatException
		// before any page is written.
		int number = Integer.parseInt( req.getParameter("number"));
		System.out.println(" number = "+number);
		
		boolean increaseValue = false;
		String increase = req.getParameter("increase");
		// Only the exact text "true" raises the view count; the previous and next links below send
		// it.
		if (increase != null && new String(increase.getBytes("ISO-8859-1"),"EUC-KR").equals("true")) {
			increaseValue = true;
		}
		System.out.println(" increase = "+increaseValue);
		//-------------------------------------------------------------------
		//사용자로부터 요정받은 게시물을 읽어들인다.
		Item bbsItem = bbsController.readItem (userId, boardName, number, increaseValue);
		
		// A number of 0 from readItem is treated as no readable post and leads to the permission
		// message in the else branch.
		if(bbsItem.getNumber() != 0) {	//가져와야할 자료가 있다.
			// The personal options are passed to listItem, so the neighbours come from the list
			// built with the user's settings.
			OptionProperty bbsOption = bbsController.getPersonalOption(userId);
			if (bbsOption == null)	// 개인 옵션이 없으면 옵션 화면의 기본값을 쓴다.
				bbsOption = new OptionProperty("desc", boardName, 30, 10, "null", "null", "null");
			Item itemArray[] = bbsController.listItem(boardName, bbsOption );
			int next = 0, forward = 0;
			if (itemArray.length >= 2) {
				System.out.println("next, forward ");
				// The search starts at index 1. A previous number is set only when the match is at
				// index 2 or later, and a next number only when the match is not last. For
				// example, numbers [12, 11, 10, 9] with post 10 at index 2 give forward 11 and
				// next 9, while post 11 at index 1 gives forward 0. A value of 0 hides that link.
				for (int i=1; i < itemArray.length; i++)
					if (itemArray[i].getNumber() == bbsItem.getNumber()) {
						if (i > 1)
							forward = itemArray[i - 1].getNumber();
						if (i < itemArray.length - 1)
							next = itemArray[i + 1].getNumber();
						break;
					}
			}
			System.out.println("next, forward setting ");
			//--------------------------
			String bname = bbsItem.getBBSBoardName();
			System.out.println(bname);
			//--------------------------
			int number1 = bbsItem.getNumber();
			System.out.println(number1);
			//--------------------------
			String author = bbsItem.getAuthor();
			System.out.println(author);
			//--------------------------
			String email = bbsItem.getEmail();
			System.out.println(email);
			//--------------------------
			String title = bbsItem.getTitle();
			System.out.println(title);
			//--------------------------
			String itemType = bbsItem.getItemType();
			System.out.println(itemType);
			//--------------------------
			String content = bbsItem.writeContent();
			System.out.println(content);
			//--------------------------
			// 첨부파일 목록 파싱: 첫 글자는 파일 개수, 이후 '/'로 구분된 파일명
			String attachedFile = bbsItem.getAttachedFile();
			System.out.println("'"+attachedFile+"'");
			String attachedFiles[] = null;
			if( !attachedFile.trim().equals("") ) { // 즉 첨부파일이 있으면 
				
				// The first character is the file count as an ASCII digit, so '2' (50) minus 48
				// sizes the array to 2. Names start at index 2 and each ends at the next '/'. For
				// "2/a.txt/b.txt/" the loop reads a.txt from 2 to 7, then b.txt from 8 to 13, and
				// stops at length 14.
				attachedFiles = new String[(int)attachedFile.charAt(0)-48];
				
				int k = 0;
				for (int i=2;attachedFile.length() > i;) {
					int j = attachedFile.indexOf('/',i);
					String tmpFile = attachedFile.substring(i,j);
					attachedFiles[k++] = tmpFile;
					i= j+1; 
				}
			} 
			//--------------------------
			bbsItem.getDate();
			bbsItem.getViewCount();
			bbsItem.getReference();
			bbsItem.getLev();
			
			out.println("<html>");
			out.println("<head>");
			out.println("<title>글 읽기</title>");
			out.println("<script language=\"JavaScript\">");
	        out.println("<!--");
	        out.println("function Check_Delete()");
			out.println("{");
			out.println("\tvar answer = confirm('게시물을 삭제하시겠습니까?');");
			out.println("\tif ( answer == true )");
			out.println("\t{");
			
			// The delete check runs in the browser. It submits form1 when the stored author equals
			// the current user written as name(id), or when the session Kind is manager; each
			// value is escaped for a single-quoted script literal.
			out.println(" \t  if ( '"+escapeJs(bbsItem.getAuthor())+"' == '"+escapeJs(userName+"("+userId+")")+"' ) ");
			out.println(" \t     document.form1.submit();");
			out.println(" \t  else if ( '"+escapeJs(permission)+"' == 'manager' ) ");
			out.println(" \t     document.form1.submit();");
			out.println(" \t  else");
			out.println(" \t     alert('작성자와 사용자가 일치하지 않습니다. \\n\\n작성자만이 삭제할수 있습니다.');");
			out.println("\t}");
			out.println("\telse");
			out.println("\t\talert('삭제가 취소되었습니다.');");
			out.println(" }");
			
			
			out.println("function modify()");
			out.println("{");
			// Editing is offered only on an exact author match; there is no manager case here.
			out.println("   if('"+escapeJs(bbsItem.getAuthor())+"' == '"+escapeJs(userName+"("+userId+")")+"' ) ");
			out.println("\t{");
			out.println("      document.form2.submit();");
			out.println("\t}");
			out.println("   else");
			out.println("      alert('작성자와 사용자가 일치하지 않습니다. \\n\\n작성자만이 수정할수 있습니다.');");
			out.println(" }");
			
			out.println("//-->");
			out.println("</script>");
			out.println("</head>");
			out.println("<basefont size=2>");
			out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\">");
			out.println("<p align=right><img src='../image/우측_게시판.gif'></p>");
			out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>글 읽기</b></font><br>");
			out.println("<hr width=500></p>");
			out.println("<table cellpadding=\"2\"  width=500 align=\"center\">");
			
			// This is the shared opening of each label cell; every row closes font and td after
			// its label text.
			String temp = "<td width=200 bgcolor=\"#c7e4ff\" align=center><font size=2>";
			
			out.println("    <tr>");
			out.println("        " + temp + "제 목</font></td>");
			out.println("        <td><font size=2>"+itemType +escapeHtml(title)+"</font></td>");
			out.println("    </tr>");
			out.println("    <tr>");
			out.println("        " + temp + "작 성 자</font></td>");
			// Only the part of the author before '(' is shown, so the author is expected in
			// name(id) form; the email address follows in parentheses.
			out.println("        <td><font size=2>"+escapeHtml(author.substring(0,author.indexOf("(")))+"( "+escapeHtml(email)+" )"+"</font></td>");
			out.println("    </tr>");
			System.out.println(" author ok!");
			
			out.println("    <tr>");
			out.println("        " + temp + "내용</font></td>");
			// Unlike the other fields, the content from writeContent is not passed through
			// escapeHtml.
			out.println("        <td><font size=2>"+content+"</td></font>");
			out.println("    </tr>");
			System.out.println(" content ok!");
			
			out.println("    <tr>");
			out.println("        " + temp + "첨 부 파 일</font></td>");
			out.println("        <TD><font size=2>");
			if (attachedFiles != null)
				for (int i=0; i<attachedFiles.length; i++) {
					// The href uses the full stored name, while the link text is the part after
					// the first '-': "123-report.doc" shows report.doc, and a name without '-' is
					// shown whole, because indexOf gives -1 and -1 + 1 is 0.
					out.println("           <a href=\""+"/file/bbs/" + escapeHtml(attachedFiles[i]) + "\">" + escapeHtml(attachedFiles[i].substring(attachedFiles[i].indexOf('-',0)+1))+"</a>" + "<br>");
				}
			else
				out.println("첨부파일이 없습니다.");
			
			out.println("        </font></TD>");
			out.println("    </tr>");
			
			
			System.out.println(" file attached ok!");
			out.println("</table>");
			
			out.println("<br>");
			out.println("<hr width=500>");
			out.println("<br>");
			
			
			
			out.println("<table  align=\"center\" width=500>");
			out.println("  <tr>");
			// The reply link passes this post's number and board to the write servlet.
			out.println("    <td><a href='/servlet/BBSWriteServlet?number="+number1+"&boardName="+urlBoardName+"'><image src='../image/BBS_reply.gif' alt='답변' border=0></td>");
			
			out.println("    <form name='form1' method=\"post\" action='/servlet/BBSDeleteItemServlet'>");
			// form1 carries the board name and number to the delete servlet and is submitted only
			// through Check_Delete.
			out.println("\t<input type=hidden name='boardName' value='"+safeBoardName+"'><input type=hidden name='number' value='"+number1+"'>");
			out.println("\t<td><a onclick='Check_Delete();'><image src='../image/BBS_delete.gif' alt='삭제' border=0></a></td></form>");
			
			out.println("\t<form name='form2' method='get' action='/servlet/BBSUpdatingItemServlet'>");
			// form2 sends the same two values to the update servlet by GET and is submitted only
			// through modify.
			out.println("<input type=hidden name='boardName' value='"+safeBoardName+"'><input type=hidden name='number' value='"+number1+"'>");
			out.println("    <td><a onclick='modify();'><image src='../image/BBS_modify.gif' alt='수정' border=0></a></td></form>");
			
			// forward stays 0 when no previous neighbour was found, so the previous-post button is
			// left out.
			if(forward != 0) {
				out.println("    <td><a href=\"/servlet/BBSReadItemServlet?boardName="+urlBoardName+"&number="+forward+"&increase=true\"><image src='../image/BBS_back.gif' alt='이전글' border=0></a></td>");
			}
			out.println("    <td><a href='/servlet/BBSListServlet?boardName="+urlBoardName+"'><image src='../image/BBS_list.gif' alt='리스트' border=0></a></td>");
			if(next != 0) {
			out.println("    <td><a href=\"BBSReadItemServlet?boardName=" + urlBoardName + "&number=" + next + "&increase=true\"><image src='../image/BBS_forward.gif' alt='다음글' border=0></a></td>");
			}
			out.println("  </tr>");
			out.println("</table>");
		
		}else {
			out.println("<html>");
			out.println("<basefont size=2>");
			out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\">");
			out.println("<p align=right><img src='../image/우측_게시판.gif'></p>");
			out.println("<br>");
			out.println("<br>");
			// Reached when readItem reports number 0; the page offers only a link back to the
			// board list.
			out.println("<p align=center>자료 읽기 권한이 없습니다.<br><br>");
			out.println("<a href='/servlet/BBSListServlet?boardName="+urlBoardName+"'><image src='../image/BBS_list.gif' alt='리스트' border=0></a></p>");
		}
		
		
		// Both branches end here, and close flushes the EUC-KR writer to the response.
		out.println("</body></html>");
		out.close();
    }
}
