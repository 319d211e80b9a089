/*
 * Shows and saves one user's electronic-approval preferences: list sort keys, sort directions,
 * page size and a default approval path. init builds a groupware controller from a Properties set
 * and obtains the approval controller from it, and both request handlers use that controller.
 * doGet checks the session, loads the user's option and saved approval courses under the key
 * "Name(Id)", turns each course into a "person,label;" value string plus an arrow-joined title,
 * and prints an HTML form that posts back here. doPost reads that form, splits the chosen path
 * back into ApprovalCourse objects, deletes or saves the course, then saves the options under the
 * same key. destroy releases the connection manager.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.eda.ApprovalCourse;
import com.mivavan.groupware.eda.ApprovalDocument;
import com.mivavan.groupware.eda.EDAControllerInterface;
import com.mivavan.groupware.eda.EDAOption;
import com.mivavan.groupware.eda.EDAResultStatus;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * The container normally keeps one instance for all requests, so the controller fields set once in
 * init are read by concurrent doGet and doPost calls.
 */
public class EDAOptionServlet extends HttpServlet {
	/**
	 * Used only inside init to create edaController.
	 */
	GroupwareControllerInterface groupwareController = null ;
    /**
     * Every load, list, save and delete in both handlers goes through this controller; because
     * init throws when it cannot be built, the handlers never see it null.
     */
    EDAControllerInterface edaController = null ;
	/**
	 * Holds the JDBC driver, server, login and the manager class names; it is handed to
	 * GroupwareController.init, which reads it.
	 */
	Properties pro = null ;

    /**
     * The order matters: edaController can only be created from an already initialised
     * groupwareController. Any failure is rethrown as a ServletException so the servlet is not put
     * into service.
     */
    public void init(ServletConfig config) throws ServletException {
        super.init(config) ;

        pro = new Properties() ;
        pro.put( "DriverName", "weblogic.jdbc.mssqlserver4.Driver" ) ;
		pro.put( "DBServer", "jdbc:weblogic:mssqlserver4:GWDB@Server:1433" ) ;
		pro.put( "User", "sa" ) ;
		pro.put( "Password", "" ) ;
		// The four manager class names are passed as plain strings; resolving them is left to
		// GroupwareController.init.
		pro.put( "OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager" ) ;
		pro.put( "BBSDBManagerClassName", "PandaSoftBBSDBManager" ) ;
		pro.put( "EDADBManagerClassName", "PandaSoftEDADBManager" ) ;
		pro.put( "MailDBManagerClassName", "PandaSoftMailDBManager" ) ;

		try {
		    groupwareController = GroupwareController.init( pro ) ;
		    System.out.println("그룹웨어 컨트롤러 생성을 마칩니다.") ;

		    edaController = groupwareController.createEDAController() ;
		    System.out.println("전자결재 컨트롤러 생성도 무사히 마칩니다.") ;
		} catch( Exception e ) {
		    System.out.println( e.toString() ) ;
		    // Only the exception's text is carried into the ServletException, not the exception
		    // itself.
		    throw new ServletException( e.toString() ) ;
	    }
	}
	/**
	 * Returns "" for null. Escapes the single quote as well because option values are written
	 * inside single-quoted attributes; for example, "a<b" becomes "a&lt;b".
	 */
	private static String escapeHtml( String s ) {
		if( s == null ) return "" ;
		// The initial capacity is the input length; the buffer grows when entities such as "&amp;"
		// make the result longer, e.g. "O'Neil" becomes "O&#39;Neil".
		StringBuffer sb = new StringBuffer( s.length() ) ;
		for( int i = 0 ; i < s.length() ; i++ ) {
			char c = s.charAt( i ) ;
			switch( c ) {
				case '&' : sb.append( "&amp;" ) ; break ;
				case '<' : sb.append( "&lt;" ) ; break ;
				case '>' : sb.append( "&gt;" ) ; break ;
				case '"' : sb.append( "&quot;" ) ; break ;
				case '\'' : sb.append( "&#39;" ) ; break ;
				// Every character not in the five cases is copied unchanged.
				default : sb.append( c ) ;
			}
		}
		return sb.toString() ;
	}

	/**
	 * Runs when the container takes the servlet out of service; release is called on the static
	 * instance field of DBConnectionManager after the superclass cleanup.
	 */
	public void destroy()
	{
	    System.out.println("EDAOptionServlet Destroy() 호출" );
	    super.destroy();
	    DBConnectionManager.instance.release();
	    System.out.println("EDAOptionServlet Destroy() 완료" );
	}

	/**
	 * Renders the settings form. An unauthenticated caller gets a redirect instead; a failure
	 * while loading stored settings produces a form with built-in defaults and no default-path
	 * row.
	 */
	public void doGet( HttpServletRequest request, HttpServletResponse response ) throws ServletException, IOException {
		// Passing true means a session always exists; one that was created by this very call is
		// new, so the caller has not logged in and is sent to the login page.
		HttpSession session = request.getSession( true ) ;
        response.setContentType( "text/html;charset=euc-kr" ) ;

		// The writer wraps the raw output stream in EUC-KR to match the declared charset; the
		// close near the end of the method flushes it on every path.
		PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(),"EUC-KR")) ;
		// Stays false on both redirect paths, which makes the final branch skip all rendering.
		boolean authentication = false ;

        String userID = null ;
        String userName = null ;
		HashMap params = new HashMap() ;
		if( session.isNew() ) {
			session.invalidate() ;
            // sendRedirect commits the response, which is what the isCommitted check at the end of
            // the method relies on.
            response.sendRedirect( "../Login.html" ) ;
		} else {
			// On a non-new session only an Authentication attribute of "true" grants access.
			if( "true".equals( session.getValue( "Authentication" ) ) ) {
				authentication = true ;

                // Id and Name are later joined as "Name(Id)" to key this user's stored data.
                userID = (String) session.getValue( "Id" ) ;
				userName = (String) session.getValue( "Name" ) ;
			} else {
				session.invalidate() ;
                response.sendRedirect( "../Login.html" ) ;
			}
		}

		// Only an authenticated session reaches the HTML output.
		if( authentication == true ) {
			out.println( "<html>" ) ;
			out.println( "<head>" ) ;
			out.println( "<title>전자 결재 개인 설정</title>" ) ;

			//자바 스크립트
	        out.println( "<SCRIPT LANGUAGE=\"JavaScript\">" ) ;

	    	// 결재선 설정 부분
	        out.println( "function EDALineSelection() {" ) ;
            // myWin is a page-global variable; result closes it, so result assumes
            // EDALineSelection opened the window first.
            out.println( "myWin = window.open ( \"/EDALineSelection.html\" , \"결재선선택\" , \"width=650,height=450,scrollbars=1,copyHistory=1\" )" ) ;
	        out.println( "}" ) ;

	        // Takes its first argument as a path string and adds it as a new selected option of
	        // defaultPath. Text and value are the same raw string, so a newly added path shows in
	        // value form, not as an arrow title.
	        out.println( "function result( d ) {" ) ;

	        // 지정된 결재선 선택
            out.println( "var allOfficial = arguments[0] ;" ) ;
            out.println( "var e1 = document.createElement(\"OPTION\")" ) ;
            out.println( "e1.text = allOfficial ;" ) ;
            out.println( "e1.value = allOfficial ;" ) ;
            out.println( "e1.selected = true ;" ) ;
	        out.println( "document.form1.defaultPath.options.add(e1);" ) ;
            out.println( "myWin.close();" ) ;
	        out.println( "}" ) ;

            out.println( "</SCRIPT>" ) ;

			out.println( "<body text=\"blue\" link=\"blue\" vlink=\"black\" alink=\"#FF2020\">" ) ;
			out.println( "<p align=right><img src='../image/우측_기안결재.gif'></p>" ) ;
			out.println( "<p><font size=\"2\"><br></font></p>" ) ;
			out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"> <b>사용자 환경 설정</b></font></p>" ) ;
			out.println( "<p><font size=\"2\"><hr width=\"600\"> </font>" ) ;

			out.println( "<div align=\"center\"><table border=\"0\" width=\"600\">") ;
            // The form posts back to this servlet, so submitting it reaches doPost.
            out.println( "<form method=\"post\" name=\"form1\" action=\"/servlet/EDAOptionServlet\">" ) ;

			try {
                // For a user named Kim with id k01 the key is "Kim(k01)"; doPost builds the same
                // key when saving.
                EDAOption defaultOption = edaController.loadEDAOption( userName + "(" + userID + ")" ) ;
                // Each map value is a List of ApprovalCourse steps for one course; the keys are
                // not used, and options appear in the map's iteration order.
                Map result = edaController.listApprovalCourse( userName + "(" + userID + ")" ) ;

				// One slot per stored course; both arrays are prefilled with "" so the
				// concatenation below does not start from null.
				String [] values = new String [result.size()] ;
				String [] titles = new String [result.size()] ;

				for( int i = 0; i < values.length ; i++ ){
					values[i] = "" ;
					titles[i] = "" ;
				}

				ArrayList courseList = new ArrayList() ;
				ApprovalCourse temp = new ApprovalCourse() ;
                int counter = 0 ;

                // counter moves to the next slot after each map entry, keeping values[i] and
                // titles[i] for the same course.
                Iterator courselist = result.entrySet().iterator() ;
				while ( courselist.hasNext() ) {
					Map.Entry pair = (Map.Entry)courselist.next() ;

					List value = (List) pair.getValue() ;
					temp = new ApprovalCourse() ;
					for( int i = 0; i < value.size() ; i++ ){
						temp = (ApprovalCourse) value.get(i) ;

						// Steps whose type is neither SUBMITAPPROVAL nor SUBMITINFORM add nothing
						// to either string.
						if( temp.gettype() == ApprovalCourse.SUBMITAPPROVAL ) {
							// For steps "Lee(l02)" approve then "Park(p03)" inform, the value
							// becomes "Lee(l02),결재;Park(p03),통보;" and the title
							// "->Lee(결재)->Park(통보)". doPost splits this same format on ";" and
							// ",".
							values[counter] = values[counter] + temp.getpersonID() + "," + "결재" + ";" ;
						    // The first token is the text before the first "("; an empty personID
						    // makes nextToken throw, which lands in the catch block before any row
						    // has been printed.
						    StringTokenizer tempView = new StringTokenizer( temp.getpersonID() , "(" ) ;
							titles[counter] = titles[counter] + "->" + tempView.nextToken() + "(" + "결재" + ")" ;
						} else if( temp.gettype() == ApprovalCourse.SUBMITINFORM ) {
							values[counter] = values[counter] + temp.getpersonID() + "," + "통보" + ";" ;
						    StringTokenizer tempView = new StringTokenizer( temp.getpersonID() , "(" ) ;
							titles[counter] = titles[counter] + "->" + tempView.nextToken() + "(" + "통보" + ")" ;
						}
					}
					counter++ ;
				}

				out.println( "<tr>" ) ;
					out.println( "<td width=\"250\"  bgcolor=\"#C7E4FF\"><p><font size=\"2\">&nbsp;&nbsp;기본 결재경로?</font></td>" ) ;
					out.println( "<td colspan=\"2\"><p><font size=\"2\"><select name=\"defaultPath\">" ) ;
							for( int i = 0 ; i<values.length ; i++ ) {
								System.out.println( "DB에 저장되어 있는 결재 경로 : " + values[i] ) ;
							    // A course is preselected only when the stored defaultPath equals
							    // its rebuilt value string exactly, including the trailing ";".
							    if( defaultOption.getdefaultPath().equals( values[i] ) ) {
								    // Values go inside single quotes, which is why escapeHtml also
								    // escapes the apostrophe.
								    out.println( "<option value='" + escapeHtml( values[i] ) + "' selected >" + escapeHtml( titles[i] ) + "</option>" ) ;
							        System.out.println( "기본 결재 경로로 저장한 경로" ) ;
								} else {
								    out.println( "<option value='" + escapeHtml( values[i] ) + "'>" + escapeHtml( titles[i] ) + "</option>" ) ;
							    }
							}
						out.println( "</select>" ) ;
						out.println( "<input type=\"button\" value=\"경로설정\" onClick=\"EDALineSelection()\">" ) ;
						// Browsers send an unchecked checkbox not at all, so doPost sees
						// deleteButton only when this box is ticked.
						out.println( "<input type=\"checkbox\" name=\"deleteButton\" value=\"deletePath\" >&nbsp;삭제 </td>" );
				out.println( "</tr>" ) ;

				out.println( "<tr>" ) ;
					out.println( "<td width=\"250\"  bgcolor=\"#C7E4FF\"><p><font size=\"2\">&nbsp;&nbsp;페이지당 게시물의 수?</font></td>" ) ;
					out.println( "<td><p align=\"center\"><font size=\"2\"><input type=\"text\" name=\"numOfItem\" value=\"" + defaultOption.getnumOfItem() + "\" size=\"5\">" +"</font><font size=\"2\" color=\"black\">개</font><font size=\"2\"> " + "</font></td>" ) ;
					out.println( "<td><p>&nbsp;</td>" ) ;
				out.println( "</tr>" ) ;

					out.println( "<tr>" ) ;
						out.println( "<td width=\"250\" bgcolor=\"#C7E4FF\"><p><font size=\"2\">&nbsp;&nbsp;결재함 정렬 키워드?</font></td>" ) ;
						out.println( "<td width=\"121\"><p align=\"center\"><font size=\"2\"><select name=\"ingBoxSort\">" ) ;
					// Any stored value other than initDay or initPersonID selects the title
					// option.
					if( defaultOption.getingBoxSort().equals( "initDay" ) ) {
				        out.println( "<option selected value=\"initDay\">날&nbsp;&nbsp;&nbsp;짜</option>" ) ;
						out.println( "<option value=\"initPersonID\">작성자</option>" ) ;
				        out.println( "<option value=\"title\">제&nbsp;&nbsp;&nbsp;목</option></select></font></td>" ) ;
						System.out.println( "기존에는 결재함 정렬 키워드가 날짜임" ) ;
				    } else if( defaultOption.getingBoxSort().equals( "initPersonID" ) ) {
				        out.println( "<option value=\"initDay\">날&nbsp;&nbsp;&nbsp;짜</option>" ) ;
						out.println( "<option selected value=\"initPersonID\">작성자</option>" ) ;
				        out.println( "<option value=\"title\">제&nbsp;&nbsp;&nbsp;목</option></select></font></td>" ) ;
						System.out.println( "기존에는 결재함 정렬 키워드가 작성자임" ) ;
					} else {
				        out.println( "<option value=\"initDay\">날&nbsp;&nbsp;&nbsp;짜</option>" ) ;
						out.println( "<option value=\"initPersonID\">작성자</option>" ) ;
				        out.println( "<option selected value=\"title\">제&nbsp;&nbsp;&nbsp;목</option></select></font></td>" ) ;
						System.out.println( "기존에는 결재함 정렬 키워드가 제목임" ) ;
					}
						out.println( "<td width=\"114\"><p><font size=\"2\" color=\"black\">" ) ;
					// Any value other than "ASC", null excepted, checks the descending radio
					// button.
					if( defaultOption.getingSortMethod().equals( "ASC" ) ) {
						out.println("<input type=\"radio\" name =\"ingSortMethod\" value=\"ASC\" checked>오 름<input type=\"radio\" name=\"ingSortMethod\" value=\"DESC\" >내 림</font></td>");
						} else{
						 out.println("<input type=\"radio\" name =\"ingSortMethod\" value=\"ASC\" >오 름<input type=\"radio\" name=\"ingSortMethod\" value=\"DESC\" checked>내 림</font></td>");
						}
					out.println( "</tr>" ) ;
					out.println( "<tr>" ) ;
						out.println( "<td width=\"250\" bgcolor=\"#C7E4FF\"><p><font size=\"2\">&nbsp;&nbsp;완결함 정렬 키워드?</font></td>" ) ;
						out.println( "<td width=\"121\"><p align=\"center\"><font size=\"2\"><select name=\"completeBoxSort\">" ) ;
					// This list has only two keys; any value other than initDay shows title as
					// selected.
					if( defaultOption.getcompleteBoxSort().equals( "initDay" ) ) {
					    out.println( "<option selected value=\"initDay\">날&nbsp;&nbsp;&nbsp;짜</option>" ) ;
						out.println( "<option value=\"title\">제&nbsp;&nbsp;&nbsp;목</option></select></font></td>" ) ;
						System.out.println( "기존에는 완결함 정렬 키워드가 날짜" ) ;
					} else {
					    out.println( "<option value=\"initDay\">날&nbsp;&nbsp;&nbsp;짜</option>" ) ;
						out.println( "<option selected value=\"title\">제&nbsp;&nbsp;&nbsp;목</option></select></font></td>" ) ;
						System.out.println( "기존에는 완결함 정렬 키워드가 제목" ) ;
					}
						out.println( "<td width=\"114\"><p><font size=\"2\" color=\"black\">" ) ;

					if( defaultOption.getcompleteSortMethod().equals( "ASC" ) ) {
						out.println( "<input type=\"radio\" name =\"completeSortMethod\" value=\"ASC\" checked>오 름<input type=\"radio\" name=\"completeSortMethod\" value=\"DESC\">내 림</font></td>" ) ;
					} else {
						out.println( "<input type=\"radio\" name =\"completeSortMethod\" value=\"ASC\" >오 름<input type=\"radio\" name=\"completeSortMethod\" value=\"DESC\" checked>내 림</font></td>" ) ;
					}
					out.println("</tr>");
					out.println("<tr>");
						out.println("<td width=\"250\" bgcolor=\"#C7E4FF\"><p><font size=\"2\">&nbsp;&nbsp;반려함 정렬 키워드?</font></td>") ;
						out.println("<td width=\"121\"><p align=\"center\"><font size=\"2\"><select name=\"rejectBoxSort\">");
					if( defaultOption.getrejectBoxSort().equals("initDay") ) {
					    out.println("<option selected value=\"initDay\">날&nbsp;&nbsp;&nbsp;짜</option>") ;
						out.println("<option value=\"title\">제&nbsp;&nbsp;&nbsp;목</option></select></font></td>") ;
						System.out.println("기존에는 반려함 정렬 키워드가 날짜였음");
					} else {
					    out.println("<option value=\"initDay\">날&nbsp;&nbsp;&nbsp;짜</option>") ;
						out.println("<option selected value=\"title\">제&nbsp;&nbsp;&nbsp;목</option></select></font></td>") ;
						System.out.println("기존에는 반려함 정렬 키워드가 제목였음");
					}
						out.println("<td width=\"114\"><p><font size=\"2\" color=\"black\">");
					// The reject and public boxes test for "DESC" instead, so an unknown value
					// checks ascending here, unlike the two boxes above, which fall back to
					// descending.
					if( defaultOption.getrejectSortMethod().equals("DESC") ) {
					    out.println("<input type=\"radio\" name =\"rejectSortMethod\" value=\"ASC\">오 름<input type=\"radio\" name=\"rejectSortMethod\" value=\"DESC\" checked>내 림</font></td>");
					} else {
					    out.println("<input type=\"radio\" name =\"rejectSortMethod\" value=\"ASC\" checked>오 름<input type=\"radio\" name=\"rejectSortMethod\" value=\"DESC\" >내 림</font></td>");
					}
					out.println("</tr>");
					out.println("<tr>");
						out.println("<td width=\"250\" bgcolor=\"#C7E4FF\"><p><font size=\"2\">&nbsp;&nbsp;공용 문서함 정렬 키워드?</font></td>");
						out.println("<td width=\"121\"><p align=\"center\"><font size=\"2\"><select name=\"publicBoxSort\">");
					if( defaultOption.getpublicBoxSort().equals("initDay") ) {
					    out.println("<option selected value=\"initDay\">날&nbsp;&nbsp;&nbsp;짜</option>");
						out.println("<option value=\"initPersonID\">작성자</option>");
				        out.println("<option value=\"title\">제&nbsp;&nbsp;&nbsp;목</option></select></font></td>");
						System.out.println("기존에는 공용 문서함 정렬 키워드가 날짜 였음");
					} else if( defaultOption.getpublicBoxSort().equals("initPersonID") ) {
				        out.println("<option value=\"initDay\">날&nbsp;&nbsp;&nbsp;짜</option>") ;
						out.println("<option selected value=\"initPersonID\">작성자</option>") ;
				        out.println("<option value=\"title\">제&nbsp;&nbsp;&nbsp;목</option></select></font></td>") ;
						System.out.println("기존에는 공용 문서함 정렬 키워드가 작성자 였음");
					} else {
					    out.println("<option value=\"initDay\">날&nbsp;&nbsp;&nbsp;짜</option>") ;
						out.println("<option value=\"initPersonID\">작성자</option>") ;
				        out.println("<option selected value=\"title\">제&nbsp;&nbsp;&nbsp;목</option></select></font></td>") ;
						System.out.println("기존에는 공용 문서함 정렬 키워드가 제목 였음");
					}
						out.println("<td width=\"114\"><p><font size=\"2\" color=\"black\">");
					if( defaultOption.getpublicSortMethod().equals("DESC") ) {
					    out.println("<input type=\"radio\" name =\"publicSortMethod\" value=\"ASC\">오 름<input type=\"radio\" name=\"publicSortMethod\" value=\"DESC\" checked>내 림</font></td>");
					} else {
					    out.println("<input type=\"radio\" name =\"publicSortMethod\" value=\"ASC\" checked >오 름<input type=\"radio\" name=\"publicSortMethod\" value=\"DESC\" >내 림</font></td>");
					}
					out.println("</tr>");
					out.println( "</table></div>" ) ;
					out.println( "<p align=\"center\"><font size=\"2\"><hr width=\"600\"></font></p>" ) ;
					// Submit sends every field named here to doPost; reset only restores the
					// values printed into this page.
					out.println( "<p align=\"center\"><font size=\"2\"><input type=\"submit\" value=\" 설 정 \" >" ) ;
					out.println( "<input type=\"reset\" value=\" 취 소 \"> </font></p></form>" ) ;
			} catch( Exception e ) {
				// 저장된 설정을 읽지 못하면 기본값으로 폼을 출력
				out.println("<tr>");
					out.println("<td width=\"250\"  bgcolor=\"#C7E4FF\"><p><font size=\"2\">&nbsp;&nbsp;페이지당 게시물의 수?</font></td>");
					// Fallback page size is 15; each box falls back to initDay, and each sort
					// direction to descending.
					out.println("<td><p align\"center\"><font size=\"2\"><input type=\"text\" name=\"numOfItem\" value=\"15\" size=\"5\"></font><font size=\"2\" color=\"black\">개</font><font size=\"2\"> </font></td>");
					out.println("<td><p>&nbsp;</td>");
				out.println("</tr>");
					out.println("<tr>");
						out.println("<td width=\"250\" bgcolor=\"#C7E4FF\"><p><font size=\"2\">&nbsp;&nbsp;결재함 정렬 키워드?</font></td>");
						out.println("<td width=\"121\"><p align=\"center\"><font size=\"2\"><select name=\"ingBoxSort\">") ;
						out.println("<option selected value=\"initDay\">날&nbsp;&nbsp;&nbsp;짜</option>") ;
						out.println("<option value=\"initPersonID\">작성자</option>") ;
				        out.println("<option value=\"title\">제&nbsp;&nbsp;&nbsp;목</option></select></font></td>") ;
						out.println("<td width=\"114\"><p><font size=\"2\" color=\"black\"><input type=\"radio\" name =\"ingSortMethod\" value=\"ASC\">오 름<input type=\"radio\" name=\"ingSortMethod\" value=\"DESC\" checked>내 림</font></td>");
					out.println("</tr>");
					out.println("<tr>");
						out.println("<td width=\"250\" bgcolor=\"#C7E4FF\"><p><font size=\"2\">&nbsp;&nbsp;완결함 정렬 키워드?</font></td>");
						out.println("<td width=\"121\"><p align=\"center\"><font size=\"2\"><select name=\"completeBoxSort\">") ;
						out.println("<option selected value=\"initDay\">날&nbsp;&nbsp;&nbsp;짜</option>") ;
						out.println("<option value=\"title\">제&nbsp;&nbsp;&nbsp;목</option></select></font></td>") ;
						out.println("<td width=\"114\"><p><font size=\"2\" color=\"black\"><input type=\"radio\" name =\"completeSortMethod\" value=\"ASC\">오 름<input type=\"radio\" name=\"completeSortMethod\" value=\"DESC\" checked>내 림</font></td>");
					out.println("</tr>");
					out.println("<tr>");
						out.println("<td width=\"250\" bgcolor=\"#C7E4FF\"><p><font size=\"2\">&nbsp;&nbsp;반려함 정렬 키워드?</font></td>");
						out.println("<td width=\"121\"><p align=\"center\"><font size=\"2\"><select name=\"rejectBoxSort\">") ;
						out.println("<option selected value=\"initDay\">날&nbsp;&nbsp;&nbsp;짜</option>") ;
						out.println("<option value=\"title\">제&nbsp;&nbsp;&nbsp;목</option></select></font></td>") ;
						out.println("<td width=\"114\"><p><font size=\"2\" color=\"black\"><input type=\"radio\" name =\"rejectSortMethod\" value=\"ASC\">오 름<input type=\"radio\" name=\"rejectSortMethod\" value=\"DESC\" checked>내 림</font></td>");
					out.println("</tr>");
					out.println("<tr>");
						out.println("<td width=\"250\" bgcolor=\"#C7E4FF\"><p><font size=\"2\">&nbsp;&nbsp;공용 문서함 정렬 키워드?</font></td>");
						out.println("<td width=\"121\"><p align=\"center\"><font size=\"2\"><select name=\"publicBoxSort\">") ;
						out.println("<option selected value=\"initDay\">날&nbsp;&nbsp;&nbsp;짜</option>") ;
						out.println("<option value=\"initPersonID\">작성자</option>") ;
						out.println("<option value=\"title\">제&nbsp;&nbsp;&nbsp;목</option></select></font></td>") ;
						out.println("<td width=\"114\"><p><font size=\"2\" color=\"black\"><input type=\"radio\" name =\"publicSortMethod\" value=\"ASC\">오 름<input type=\"radio\" name=\"publicSortMethod\" value=\"DESC\" checked>내 림</font></td>");
					out.println("</tr>");

					// The fallback closes the table and form the same way as the normal path, so
					// the page structure matches.
					out.println( "</table></div>" ) ;

					out.println( "<p align=\"center\"><font size=\"2\"><hr width=\"600\"></font></p>" ) ;
					out.println( "<p align=\"center\"><font size=\"2\"><input type=\"submit\" value=\" 설 정 \" >" ) ;
					out.println( "<input type=\"reset\" value=\" 취 소 \"> </font></p></form>" ) ;
			}

			out.println( "</body>" ) ;
			out.println( "</html>" ) ;
		} else if( !response.isCommitted() ) {
    		response.sendRedirect( "../Login.html" ) ;
		}
		// Closing flushes the EUC-KR writer; on the redirect paths nothing was written to it.
		out.close();
    }

	/**
	 * Saves the submitted settings. It rebuilds an EDAOption from the form, optionally rebuilds
	 * the chosen approval path as ApprovalCourse steps, deletes or saves that path, and then saves
	 * the options under the same "Name(Id)" key.
	 */
	public void doPost( HttpServletRequest request, HttpServletResponse response ) throws ServletException, IOException {
		// 기존의 세션을 얻어옴
		HttpSession session = request.getSession( true ) ;
		// MIME_TYPE 설정
        response.setContentType( "text/html;charset=euc-kr" ) ;

		// The same EUC-KR wrapping as in doGet, matching the declared charset.
		PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(),"EUC-KR")) ;
        boolean authentication = false ;

		String id = null ;
		String name = null ;

		// Same session check as doGet: a brand-new session or a missing "true" Authentication
		// attribute means redirect and no save.
		if( session.isNew() ) {
			session.invalidate() ;
            response.sendRedirect( "../Login.html" ) ;
		} else {
			if( "true".equals( session.getValue( "Authentication" ) ) ) {
				authentication = true ;

                id = (String) session.getValue( "Id" ) ;
                name = (String) session.getValue( "Name" ) ;
			} else {
				session.invalidate() ;
                response.sendRedirect( "../Login.html" ) ;
			}
		}

        // 사용자가 입력한 values 얻어오기
		if( authentication == true ) {
			// Integer.parseInt throws NumberFormatException for a missing, empty or non-numeric
			// field; that exception leaves doPost before anything is saved.
			int numOfItem = Integer.parseInt( request.getParameter( "numOfItem" ) ) ;
			System.out.println( " 리스트당 문서 개수 : " + numOfItem ) ;

			// 결재함 설정
			String ingBoxSort = request.getParameter( "ingBoxSort" ) ;
			System.out.println( " 결재함 정렬 기 준 : " + ingBoxSort ) ;

			String ingSortMethod = request.getParameter( "ingSortMethod" ) ;
			System.out.println( " 결재함 정렬 순 서 : " + ingSortMethod ) ;

			// 완결함 설정
			String completeBoxSort = request.getParameter( "completeBoxSort" ) ;
			System.out.println( " 완결함 정렬 기 준 :" + completeBoxSort ) ;

			String completeSortMethod = request.getParameter( "completeSortMethod" ) ;
			System.out.println( " 완결함 정렬 순 서 :" + completeSortMethod ) ;

			// 반려함 설정
			String rejectBoxSort = request.getParameter( "rejectBoxSort" ) ;
			System.out.println( " 반려함 정렬 기 준 :" + rejectBoxSort ) ;

			String rejectSortMethod = request.getParameter( "rejectSortMethod" ) ;
			System.out.println( " 반려함 정렬 순 서 :" + rejectSortMethod ) ;

			// 공용문서함 설정
			String publicBoxSort = request.getParameter( "publicBoxSort" ) ;
			System.out.println( " 공용 문서함 정렬 기 준 : " + publicBoxSort ) ;

			String publicSortMethod = request.getParameter( "publicSortMethod" ) ;
			System.out.println( " 공용 문서함 정렬 순 서 :" + publicSortMethod ) ;

			// 기본결재 경로
			String defaultPaths = request.getParameter( "defaultPath" ) ;

            String defaultDelete = request.getParameter( "deleteButton" ) ;

			boolean deleteSubmit = false ;
			// 삭제선택을 하지 않으면 파라미터는 NULL이 남는다.
            if( ( request.getParameter( "deleteButton" ) != null ) && defaultDelete.equals( "deletePath" ) ) {
                deleteSubmit = true ;
				System.out.println( "삭제 설정" ) ;
			}

			boolean isDefaultNull = false ;
			if( request.getParameter( "defaultPath" ) != null ) {
				// The container decoded the parameter as ISO-8859-1; getBytes recovers the raw
				// bytes and re-reads them as KSC5601, so the Korean labels compare correctly
				// further down.
				defaultPaths = new String( defaultPaths.getBytes( "ISO-8859-1" ) , "KSC5601" ) ;
				isDefaultNull = false ;
				System.out.println( " default Path : " + defaultPaths ) ;
			} else {
                // A select with no options, or none selected, submits nothing, so there is no path
                // to save.
                isDefaultNull = true ;
			}

			EDAOption tempOption = new EDAOption() ;
			// The path goes into the option only when one was sent and deletion was not requested;
			// otherwise the constructor without a path is used.
			if( (deleteSubmit == false ) && (isDefaultNull == false ) ) {
                tempOption = new EDAOption( ingBoxSort, ingSortMethod, completeBoxSort, completeSortMethod, rejectBoxSort, rejectSortMethod, publicBoxSort, publicSortMethod, defaultPaths, numOfItem ) ;
				System.out.println( "결재 경로 있는 옵션 설정" ) ;
				System.out.println(" default Path : " + defaultPaths ) ;
			} else {
			    tempOption = new EDAOption( ingBoxSort, ingSortMethod, completeBoxSort, completeSortMethod, rejectBoxSort, rejectSortMethod, publicBoxSort, publicSortMethod, numOfItem ) ;
				System.out.println( "결재 경로 없는 옵션 설정" ) ;
		 	}

			// Stays null when no path was submitted; in that case a delete request passes null to
			// deleteApprovalCourse.
			ApprovalCourse [] tempPaths = null ;
			if( isDefaultNull == false ){
				ApprovalDocument doc = new ApprovalDocument() ;

				// "결재자,구분;결재자,구분;..." 형식의 경로를 분해
				StringTokenizer tempSplit = new StringTokenizer( defaultPaths, ";" ) ;
				Vector path = new Vector() ;
				Vector state = new Vector() ;
				while( tempSplit.hasMoreTokens() ) {
					// Each ";" segment must contain a ","; one without it makes the second
					// nextToken throw. A trailing ";" adds no empty segment, because
					// StringTokenizer skips empty tokens.
					StringTokenizer tempPathType = new StringTokenizer( tempSplit.nextToken(), "," ) ;
					path.add( tempPathType.nextToken() ) ;
					state.add( tempPathType.nextToken() ) ;
				}

				tempPaths = new ApprovalCourse[path.size()] ;
				for( int i = 0 ; i < path.size() ; i++ ) {
					// Any label other than "결재" becomes SUBMITINFORM. For
					// "Lee(l02),결재;Park(p03),통보;" this yields Lee as step 1 of type SUBMITAPPROVAL
					// and Park as step 2 of type SUBMITINFORM, both "notcomplete".
					if( ((String)state.elementAt( i )).equals( "결재" ) ) {
						// Step numbers are 1-based, i+1, following the order in the submitted
						// string.
						tempPaths[i] = new ApprovalCourse( null, (String)path.elementAt(i), i+1, "notcomplete", ApprovalCourse.SUBMITAPPROVAL ) ;
					} else {
						tempPaths[i] = new ApprovalCourse( null, (String)path.elementAt(i), i+1, "notcomplete", ApprovalCourse.SUBMITINFORM ) ;
					}
				}
			}

		    System.out.println( "결재 경로를 저장하기 위한 함수 시작" ) ;
			// Starts as SUCCESS, so when neither delete nor save runs, no failure message is
			// printed.
			ResultStatus pathResult = new EDAResultStatus( EDAResultStatus.SUCCESS ) ;

			// Deletion takes priority: with the box ticked, the submitted path is deleted, not
			// saved.
			if( deleteSubmit == true ){
			    System.out.println( "삭제 로직 시작" ) ;
                pathResult = edaController.deleteApprovalCourse( name+"("+id+")" , null , tempPaths ) ;
			} else if( isDefaultNull == false ) {
			    System.out.println( "저장 로직 시작" ) ;
                pathResult = edaController.saveApprovalCourse( name+"("+id+")", null, tempPaths ) ;
			}

            // A path failure prints a message but does not stop the option save below.
            if( pathResult.getResultStatus() == ResultStatus.SUCCESS ) {
	    		System.out.println( "결재 경로 저장 성공" ) ;
			} else {
				out.println( "<br><br><p align=center><b>" + name + "님의 정보가 등록되지 않았습니다.</b><br><br>" ) ;
			    System.out.println( "Message : " + pathResult.getReason() ) ;
			}

			// Options are saved whatever the path result was; after a delete, tempOption was built
			// without a default path.
			ResultStatus optionResult = edaController.saveEDAOption( name + "(" + id + ")", tempOption );
			if( optionResult.getResultStatus() == ResultStatus.SUCCESS ) {
				out.println( "<br><br><p align=center><font size=2 color=\"gray\"><b>" + name + "님의 정보를 등록하였습니다.</b></font><br><br>" ) ;
				if( deleteSubmit == true ){
				    out.println( "<p align=center>지정하신 결재 경로는 삭제 되었습니다.</p>" ) ;
				}
			} else {
	    		out.println( "<br><br><p align=center><b>" + name + "님의 정보가 등록되지 않았습니다.</b><br><br>" ) ;
                System.out.println( "Message : " + optionResult.getReason() ) ;
			}

			// Closing flushes the result messages to the client.
			out.println( "</body></html>" ) ;
			out.close();
		} else if( !response.isCommitted() ) {
    		response.sendRedirect( "../Login.html" ) ;
		}
	}
}
