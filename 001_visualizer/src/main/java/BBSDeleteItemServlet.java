/*
 * Deletes one board item after a login check and an ownership check, then renders a result page
 * linking back to that board's list. init builds only the board controller from the same
 * manager-name properties and destroy releases the shared connection manager. doPost reads the
 * board name and item number, loads the item, and deletes it only when the user is a manager or
 * the item's author ends with the user's id in parentheses. Any other case, including a missing
 * item, leaves the status at FAILURE.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.bbs.BBSControllerInterface;
import com.mivavan.groupware.bbs.Item;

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

public class BBSDeleteItemServlet extends HttpServlet {

	/**
	 * Assigned in init and shared by every request thread.
	 */
	GroupwareControllerInterface groupwareController = null;
	BBSControllerInterface bbsController = null;
	ResultStatus bbsResultStatus = null;
	Properties pro = null;

	public void init(ServletConfig config) throws ServletException {
		super.init(config);
		pro = new Properties();
		pro.put("OrganizationDBManagerClassName",
		"PandaSoftOrganizationDBManager");
		pro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
		pro.put("EDADBManagerClassName", "PandaSoftEDADBManager");
		pro.put("MailDBManagerClassName", "PandaSoftMailDBManger");

		try {
			groupwareController = GroupwareController.init(pro);
			bbsController = groupwareController.createBBSController();
		}catch (Exception e) {
			// Only the exception's text is kept in the ServletException.
			throw new ServletException(e.toString());
		}
	}

	public void destroy() {
		super.destroy() ;
		DBConnectionManager.instance.release();
	}

	// Escapes characters that would otherwise be interpreted as HTML markup
	private static String escapeHtml(String text) {
		// Same five-character escaping as the create servlet.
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

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		HttpSession session = request.getSession(true);

		int level = 0 ;
		String userId = null;
		String userName = null;
		String userKind = null;
		// A new session means no login, so it is dropped and the user redirected; an
		// unauthenticated one is treated the same way.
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

		response.setContentType( "text/html;charset=euc-kr" );
		response.setHeader("cache-control", "no-cache");
		PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));

		String boardName = request.getParameter("boardName");
		// Re-reads the container's ISO-8859-1 decoding as EUC-KR to recover a Korean board name.
		boardName = new String( boardName.getBytes("ISO-8859-1") , "EUC-KR" );
		System.out.println( boardName );
		// A missing or non-numeric number throws NumberFormatException before any lookup.
		int number = Integer.parseInt( request.getParameter("number") );
		System.out.println( number );

		// only the writer, whose id closes the stored author name, or the administrator may delete
		Item item = bbsController.readItem( userId , boardName , number , false );
		// Starts as FAILURE so a skipped delete is reported as failed.
		ResultStatus bbsResultStatus = new ResultStatus( ResultStatus.FAILURE );
		// E.g. an author stored as "Writer(u1)" matches user id "u1", while "manager" users may
		// delete any item.
		if ( item != null && ( "manager".equals( userKind ) || item.getAuthor().endsWith( "(" + userId + ")" ) ) )
			bbsResultStatus = bbsController.deleteItem( boardName , number ); 

		out.println("<html><head></head>");
		out.println("<basefont size=2>");
		out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\">");		
		out.println("<p align=right><img src='../image/우측_게시판.gif'></p>");

		if( bbsResultStatus.getResultStatus() == ResultStatus.SUCCESS )
		{
			out.println("<p align=center><font size=2>"+userName+"님 게시물 삭제를 성공했습니다.</font><br><br>");
			// The name is URL-encoded in EUC-KR so the list servlet receives the same bytes, then
			// HTML-escaped for the attribute.
			out.println( "<a href='/servlet/BBSListServlet?boardName=" + escapeHtml(URLEncoder.encode(boardName, "EUC-KR")) + "'><image src='../image/BBS_list.gif' alt='리스트보기' border=0></a></p>");
		}
		else
		{
			// Reached for a missing item, a refused delete and a failed delete alike.
			out.println("<p align=center><font size=2>"+userName+"님 게시물 삭제를 실패했습니다.<br><br>");
			out.println("비밀번호가 일치하지 않습니다. </font><br><br>");
			out.println( "<a href='/servlet/BBSListServlet?boardName=" + escapeHtml(URLEncoder.encode(boardName, "EUC-KR")) + "'><image src='../image/BBS_list.gif' alt='리스트보기' border=0></a></p>");
		}
		out.println("</body></html>");
		// Closing flushes the buffered page to the response.
		out.close();
	}
}
