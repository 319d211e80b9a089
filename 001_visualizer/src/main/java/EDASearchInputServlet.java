/*
 * Writes a search window for electronic-approval documents in the box listID, for logged-in users
 * only. doGet checks the session, then emits hidden fields, one checkbox-guarded row per criterion
 * (document number, drafting date range, drafter, title, content) and an AND/OR choice, and the
 * form submits by GET to EDASearchServlet. It reads no stored data itself; the date selectors are
 * preset from the clock, from one month ago to today.
 */
import com.mivavan.groupware.DBConnectionManager;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Calendar;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * 전자결재 문서함(listID)에서 문서를 찾는 검색 창. 문서 번호, 기안일, 기안자, 제목, 내용 중
 * 고른 항목을 AND 또는 OR로 묶어 EDASearchServlet에 보낸다. count는 검색 창을 연 문서함의 쪽으로,
 * oldCount로 넘겨 검색 결과에서 문서함으로 돌아갈 수 있게 한다.
 */
public class EDASearchInputServlet extends HttpServlet {

    public void init(ServletConfig config) throws ServletException {
        super.init(config) ;
	}

	public void destroy() {
		super.destroy() ;
		// Releases the static connection manager instance, as the other servlets' destroy methods
		// also do.
		DBConnectionManager.instance.release() ;
	}

	/**
	 * A null argument becomes an empty string, so an absent listID renders as an empty attribute.
	 */
	private static String escapeHtml( String s ) {
		if( s == null ) return "" ;
		StringBuffer sb = new StringBuffer( s.length() ) ;
		for( int i = 0 ; i < s.length() ; i++ ) {
			char c = s.charAt( i ) ;
			switch( c ) {
				case '&' : sb.append( "&amp;" ) ; break ;
				case '<' : sb.append( "&lt;" ) ; break ;
				case '>' : sb.append( "&gt;" ) ; break ;
				case '"' : sb.append( "&quot;" ) ; break ;
				case '\'' : sb.append( "&#39;" ) ; break ;
				default : sb.append( c ) ;
			}
		}
		return sb.toString() ;
	}

	// 년, 월, 일 선택 상자
	private static void printDate( PrintWriter out, String prefix, Calendar day ) {
		out.println( "<select name=\"" + prefix + "Year\">" ) ;
		for( int y = day.get( Calendar.YEAR ) - 5 ; y <= day.get( Calendar.YEAR ) + 1 ; y++ )
			out.println( "<option value=\"" + y + "\"" + ( y == day.get( Calendar.YEAR ) ? " selected" : "" ) + ">" + y + "</option>" ) ;
		out.println( "</select>년 <select name=\"" + prefix + "Mon\">" ) ;
		for( int m = 1 ; m <= 12 ; m++ )
			out.println( "<option value=\"" + m + "\"" + ( m == day.get( Calendar.MONTH ) + 1 ? " selected" : "" ) + ">" + m + "</option>" ) ;
		out.println( "</select>월 <select name=\"" + prefix + "Day\">" ) ;
		for( int d = 1 ; d <= 31 ; d++ )
			out.println( "<option value=\"" + d + "\"" + ( d == day.get( Calendar.DATE ) ? " selected" : "" ) + ">" + d + "</option>" ) ;
		out.println( "</select>일" ) ;
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		response.setContentType( "text/html;charset=euc-kr" ) ;
		PrintWriter out = new PrintWriter( new OutputStreamWriter( response.getOutputStream(), "EUC-KR" ) ) ;
		HttpSession session = request.getSession( true ) ;

		// A new session, or one whose Authentication value is not "true", is invalidated and
		// redirected to the login page.
		if( session.isNew() || !"true".equals( session.getValue( "Authentication" ) ) ) {
			session.invalidate() ;
			response.sendRedirect( "../Login.html" ) ;
			return ;
		}

		String listID = request.getParameter( "listID" ) ;
		String count = request.getParameter( "count" ) ;
		// Without count, the window is treated as opened from the first page of the box.
		if( count == null ) count = "1" ;

		Calendar today = Calendar.getInstance() ;
		Calendar monthAgo = Calendar.getInstance() ;
		// Calendar.add clamps the day to the length of the shorter month, so the 31st becomes the
		// last day of the previous month.
		monthAgo.add( Calendar.MONTH, -1 ) ;

		out.println( "<html><head><title>결재 문서 검색</title></head>" ) ;
		out.println( "<body text=\"black\" link=\"blue\" vlink=\"purple\" alink=\"red\">" ) ;
		out.println( "<p align=right><img src='../image/우측_기안결재.gif'></p>" ) ;
		out.println( "<form name=\"search\" method=\"get\" action=\"/servlet/EDASearchServlet\">" ) ;
		out.println( "<input type=\"hidden\" name=\"listID\" value=\"" + escapeHtml( listID ) + "\">" ) ;
		// The result list starts at its first page, while the box page the user came from travels
		// as oldCount so the results can lead back to it.
		out.println( "<input type=\"hidden\" name=\"count\" value=\"1\">" ) ;
		out.println( "<input type=\"hidden\" name=\"oldCount\" value=\"" + escapeHtml( count ) + "\">" ) ;
		out.println( "<input type=\"hidden\" name=\"doGet\" value=\"NO\">" ) ;
		out.println( "<table border=\"1\" cellspacing=\"0\" width=\"600\">" ) ;
		// The browser sends a checkbox's value, under the checkbox's name, only when it is ticked;
		// the text field beside it carries the value to search for.
		out.println( "<tr><td><input type=\"checkbox\" name=\"itemSel\" value=\"docSEL\"> 문서 번호</td>"
			+ "<td><input type=\"text\" name=\"docItem\" size=\"30\"></td></tr>" ) ;
		out.println( "<tr><td><input type=\"checkbox\" name=\"initDay\" value=\"initDaySEL\"> 기안일</td><td>" ) ;
		// The start fields get the date one month ago and the stop fields get today.
		printDate( out, "start", monthAgo ) ;
		out.println( " 부터<br>" ) ;
		printDate( out, "stop", today ) ;
		out.println( " 까지</td></tr>" ) ;
		out.println( "<tr><td><input type=\"checkbox\" name=\"personSel\" value=\"initPersonSEL\"> 기안자</td>"
			+ "<td><input type=\"text\" name=\"docPerson\" size=\"30\"></td></tr>" ) ;
		out.println( "<tr><td><input type=\"checkbox\" name=\"titleSel\" value=\"titleSEL\"> 제목</td>"
			+ "<td><input type=\"text\" name=\"docTitle\" size=\"30\"></td></tr>" ) ;
		out.println( "<tr><td><input type=\"checkbox\" name=\"commSel\" value=\"commSEL\"> 내용</td>"
			+ "<td><input type=\"text\" name=\"docComment\" size=\"30\"></td></tr>" ) ;
		// The conditions are combined with AND unless the user picks OR.
		out.println( "<tr><td>조건 묶기</td><td><input type=\"radio\" name=\"andSearch\" value=\"AND\" checked> AND "
			+ "<input type=\"radio\" name=\"andSearch\" value=\"OR\"> OR</td></tr>" ) ;
		out.println( "</table>" ) ;
		out.println( "<p><input type=\"submit\" value=\"검색\"> "
			+ "<a href=\"/servlet/EDADocumentBoxServlet?count=" + escapeHtml( count ) + "&listID=" + escapeHtml( listID ) + "&doGet=YES\">문서함으로</a></p>" ) ;
		out.println( "</form></body></html>" ) ;
		out.close() ;
	}
}
