/*
 * Shows one bulletin board's posts to a logged-in user as an HTML table, one page at a time,
 * optionally filtered by a title, author or content search. init builds the groupware controller
 * and, from it, the board controller that every doGet call shares; destroy releases the database
 * connections. doGet checks the session and decodes the parameters. It then takes the user's
 * personal options or fixed defaults, fetches the items, and writes the table, the page links and
 * a search form, whose links carry the board name and search terms back to this servlet.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.bbs.BBSControllerInterface;
import com.mivavan.groupware.bbs.Item;
import com.mivavan.groupware.bbs.OptionProperty;
import com.mivavan.groupware.bbs.SearchProperty;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * <p>Title: BBSListServlet</p>
 * <p>Description:
 *      1)boardName 게시판의 글 목록을 개인 옵션(기간, 정렬, 페이지당 글 수)에 따라 보여준다.
 *        개인 옵션이 없는 사용자는 옵션 화면의 기본값(30일, 내림차순, 10개)을 쓴다.
 *      2)page로 목록의 쪽을 고른다.
 *      3)searchKind(title/author/content)와 keyword가 오면 그 게시판에서 검색한 결과를 보여준다.
 */
public class BBSListServlet extends HttpServlet {
	// 그룹웨어 컨트롤러
	GroupwareControllerInterface groupwareController = null;

	// 그룹웨어 컨트롤러를 통해 생성할 게시판 컨트롤러
	BBSControllerInterface bbsController = null;
	/**
	 * Filled in init with the DB manager class names and handed to GroupwareController.init.
	 */
	Properties pro = null;

	//init from servlet interface
	public void init( ServletConfig config ) throws ServletException {
		super.init(config);

		pro = new Properties();
		pro.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager");
		pro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
		pro.put("EDADBManagerClassName", "PandaSoftEDADBManager");
		pro.put("MailDBManagerClassName", "PandaSoftMailDBManger");
		// If either controller cannot be built, init throws ServletException, so the container
		// does not put this servlet in service with a null bbsController.
		try {
			// 그룹웨어 컨트롤러 생성 및 초기화
			groupwareController = GroupwareController.init( pro );
			// 그룹웨어 컨트롤러가 게시판 컨트롤러를 생성하게 함
			bbsController = groupwareController.createBBSController();
		}catch ( Exception e ) {
			System.out.println( e.toString() );
			throw new ServletException( e.toString() );
		}
	}

	//destroy from servlet interface
	public void destroy() {
		super.destroy();
		// Releases the static connection manager instance; the other servlets' destroy methods
		// release the same instance.
		DBConnectionManager.instance.release();
	}

	// HTML 출력용 특수문자 치환
	private static String escapeHtml( String s ) {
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

	private static String encodeParam(String s) throws UnsupportedEncodingException {
		// Encodes a query-string value in EUC-KR, the page charset, so Korean board names and
		// keywords decode back the same way in the next request; a null value becomes the literal
		// text null.
		return s == null ? "null" : URLEncoder.encode(s, "EUC-KR");
	}

	//get 방식으로 전달된 요청을 처리하는 메소드
	public void doGet( HttpServletRequest req, HttpServletResponse resp ) throws ServletException, IOException {
		// getSession(true) always returns a session; a brand-new one means the user never logged
		// in here, so it is discarded and the user is sent to the login page.
		HttpSession session = req.getSession(true);
		String userId = null;

		if (session.isNew()) {
			session.invalidate();
			resp.sendRedirect("../Login.html");	//로그인 시도를 해야 한다..
			return;
		} else if ("true".equals(session.getValue( "Authentication" ))) {
			userId = ( String )session.getValue( "Id" );
		} else {
			session.invalidate();
			resp.sendRedirect("../Login.html");
			return;
		}

		resp.setContentType( "text/html;charset=euc-kr" );
		resp.setHeader("cache-control","no-cache");
		// The writer encodes in EUC-KR to match the declared content type; nothing reaches the
		// client until close at the end flushes it.
		PrintWriter out = new PrintWriter(new OutputStreamWriter( resp.getOutputStream(), "EUC-KR" ) );

		// 게시판 이름, 쪽, 검색어를 읽는다.
		String boardName = req.getParameter("boardName");
		// Parameters arrive decoded as ISO-8859-1, one char per byte, so getBytes recovers the raw
		// bytes, which are then decoded as EUC-KR.
		if (boardName != null)
			boardName = new String(boardName.getBytes("ISO-8859-1"), "EUC-KR");
		int page = 1;
		// Pages count from 1; a non-numeric value throws NumberFormatException out of doGet.
		if (req.getParameter("page") != null)
			page = Integer.parseInt(req.getParameter("page"));
		String searchKind = req.getParameter("searchKind");
		String keyword = req.getParameter("keyword");
		if (keyword != null)
			keyword = new String(keyword.getBytes("ISO-8859-1"), "EUC-KR");

		// 개인 옵션이 없으면 옵션 화면의 기본값을 쓴다.
		OptionProperty option = bbsController.getPersonalOption(userId);
		// Without personal options the defaults of the option screen apply: descending order, the
		// requested board, 30 days and 10 items per page.
		if (option == null)
			option = new OptionProperty("desc", boardName, 30, 10, "null", "null", "null");
		if (boardName == null)
			boardName = option.getFirstBoard();

		Item items[];
		String searchParams = "";
		// A search needs a non-empty keyword and a kind; the keyword goes into the one
		// SearchProperty slot matching the kind and null into the other two, so an unknown kind
		// leaves all three null.
		if (keyword != null && keyword.length() > 0 && searchKind != null) {
			SearchProperty search = new SearchProperty(searchKind.equals("title") ? keyword : null,
				searchKind.equals("author") ? keyword : null, searchKind.equals("content") ? keyword : null);
			items = bbsController.searchItems(boardName, search, option);
			// Appended to every page link below, so moving between pages keeps the same search.
			searchParams = "&searchKind=" + encodeParam(searchKind) + "&keyword=" + encodeParam(keyword);
		} else {
			items = bbsController.listItem(boardName, option);
		}
		// The loops treat items[0] as a non-post slot and read posts at 1..length-1, so an array
		// of 11 gives 10 posts; a null array gives 0.
		int total = (items == null) ? 0 : items.length - 1;
		// The fallback to 10 also keeps the division below from dividing by zero. pages is the
		// ceiling of total/inPage: 23 posts at 10 per page give (23+9)/10 = 3, and 0 posts give 0.
		int inPage = option.getNumOfItemsInPage() > 0 ? option.getNumOfItemsInPage() : 10;
		int pages = (total + inPage - 1) / inPage;

		String title = (boardName == null) ? "" : boardName;
		// A team board is titled without everything up to and including the first 팀, so 회사팀영업
		// displays as 영업.
		if (title.startsWith("회사팀") || title.startsWith("동아리팀"))
			title = title.substring(title.indexOf("팀") + 1);

		out.println("<html><head><title>게시판 목록</title></head>");
		out.println("<basefont size=2>");
		out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\">");
		out.println("<p align=right><img src='../image/우측_게시판.gif'></p>");
		out.println("<p><b>" + escapeHtml(title) + "</b> (" + total + "개의 글)</p>");

		out.println("<table width=100% border=0 cellspacing=1 cellpadding=2>");
		out.println("  <tr bgcolor=#C0D0F0><td width=8%><font size=2>번호</font></td><td><font size=2>제목</font></td>"
			+ "<td width=18%><font size=2>글쓴이</font></td><td width=14%><font size=2>날짜</font></td>"
			+ "<td width=8%><font size=2>조회</font></td></tr>");
		// Page p covers items (p-1)*inPage+1 through p*inPage, capped at total: page 3 of 23 posts
		// at 10 per page shows items 21 to 23.
		for (int i = (page - 1) * inPage + 1; i <= total && i <= page * inPage; i++) {
			Item item = items[i];
			// Each reply level beyond 1 adds two non-breaking spaces, and every reply gets a "re:
			// " prefix: level 3 shows four spaces, then re:.
			String indent = "";
			// 새 글의 수준은 1, 답변은 한 단계마다 1씩 깊다.
			for (int l = 1; l < item.getLev(); l++)
				indent += "&nbsp;&nbsp;";
			if (item.getLev() > 1)
				indent += "re: ";
			String date = item.getDate();
			// Keeps only the first 10 characters of a longer date text.
			if (date != null && date.length() > 10)
				date = date.substring(0, 10);
			out.println("  <tr><td><font size=2>" + item.getNumber() + "</font></td>"
				+ "<td><font size=2>" + indent + "<a href=\"/servlet/BBSReadItemServlet?boardName=" + encodeParam(boardName)
				+ "&number=" + item.getNumber() + "&increase=true\">" + escapeHtml(item.getTitle()) + "</a></font></td>"
				+ "<td><font size=2>" + escapeHtml(item.getAuthor()) + "</font></td>"
				+ "<td><font size=2>" + escapeHtml(date) + "</font></td>"
				+ "<td><font size=2>" + item.getViewCount() + "</font></td></tr>");
		}
		out.println("</table>");

		// 쪽 이동
		out.println("<p align=center>");
		for (int p = 1; p <= pages; p++) {
			// The current page is shown in bold without a link.
			if (p == page)
				out.println("<b>[" + p + "]</b>");
			else
				out.println("<a href=\"/servlet/BBSListServlet?boardName=" + encodeParam(boardName) + "&page=" + p + searchParams + "\">[" + p + "]</a>");
		}
		out.println("</p>");

		// 글쓰기와 검색
		out.println("<form method=get action=\"/servlet/BBSListServlet\">");
		// Attribute values are HTML-escaped, while values inside links are URL-encoded with
		// encodeParam.
		out.println("<input type=hidden name=boardName value=\"" + escapeHtml(boardName) + "\">");
		out.println("<a href=\"/servlet/BBSWriteServlet?boardName=" + encodeParam(boardName) + "\"><image src='../image/BBS_write.gif' alt='글쓰기' border=0></a>");
		out.println("&nbsp;&nbsp;<select name=searchKind><option value=title>제목</option><option value=author>글쓴이</option><option value=content>내용</option></select>");
		// The keyword box is refilled with the current search, but the kind selector always starts
		// on title.
		out.println("<input type=text name=keyword size=20 value=\"" + (keyword == null ? "" : escapeHtml(keyword)) + "\">");
		out.println("<input type=submit value=\"검색\">");
		out.println("</form>");
		out.println("</body></html>");
		out.close();
	}
}
