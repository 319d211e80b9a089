/*
 * Lets a logged-in user pick a club board and either delete it or rename it. `init` builds a
 * groupware controller from a `Properties` of DB manager class names and gets from it the BBS
 * controller that every request then shares; `destroy` releases the shared connection manager.
 * `doGet` and `doPost` both start with the same session check and send unauthenticated users to
 * the login page. `doGet` renders a form whose script fills the hidden `Department`, `BoardName`,
 * `old` and `type` fields. `doPost` reads those fields and calls `deleteBBS` plus `clubDelete`, or
 * `renameBBS`, then reports the outcome with a link back.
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

public class ClubManagerServlet extends HttpServlet
{
	//-Controller와 ResultStatus
	GroupwareControllerInterface groupwareController = null ;
	BBSControllerInterface bbsController = null ;
	ResultStatus bbsResultStatus = null ;
	Properties pro = null ;
	OrganizationManagementControllerInterface omc = null;
	
	/*
		init() 관련 함수
	*/
    public void init(ServletConfig config) throws ServletException
    {
        super.init(config);
		// Each key names a database manager role and its implementation class name, which
		// `GroupwareController.init` receives through `pro`.
		pro  = new Properties();
		pro.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager");
        pro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
        pro.put("EDADBManagerClassName", "PandaSoftEDADBManager");
		pro.put("MailDBManagerClassName", "PandaSoftMailDBManger");
		
        try
        {
			groupwareController = GroupwareController.init( pro ) ;
			System.out.println("그룹웨어 컨트롤러 생성을 마칩습니다.");
            // The BBS controller is obtained from the groupware controller, so this line must run
            // after `init` has returned one.
            bbsController = groupwareController.createBBSController() ;
            System.out.println("게시판 컨트롤러 생성도 무사히 마칩습니다.");
        }
        catch ( Exception e ) 
        { 
        	System.out.println ( e.toString() );
        	// Wrapping any failure in `ServletException` makes `init` fail, so the container does
        	// not put the servlet into service with a null controller.
        	throw new ServletException( e.toString() );
        }
    }

	/**
     * 서블릿(Servlet)을 종료직전에 데이타베이스연결을 끊어주고, 만들어진 인스턴스(Instance)를 해제한다. 
     */
    public void destroy()
    {
        super.destroy();
        // Releases the connection manager reached through its static `instance` field, which this
        // servlet shares.
        DBConnectionManager.instance.release() ;
        System.out.println("destory 끝...");
    }

	/**
	 * Each character is examined once, so the entities it appends are never escaped again, e.g.
	 * "a<b&" becomes "a&lt;b&amp;". `s` must be non-null because `s.length()` is called on it.
	 */
	private static String escapeHtml( String s )
	{
		StringBuffer sb = new StringBuffer();
		for ( int i = 0 ; i < s.length() ; i++ )
		{
			char ch = s.charAt( i );
			if ( ch == '&' ) sb.append( "&amp;" );
			else if ( ch == '<' ) sb.append( "&lt;" );
			else if ( ch == '>' ) sb.append( "&gt;" );
			else if ( ch == '"' ) sb.append( "&quot;" );
			else if ( ch == '\'' ) sb.append( "&#39;" );
			else sb.append( ch );
		}
		return sb.toString();
	}
    
    /**
    	사용자로부터 GET형식 방법의 HTML을 받은경우 처리하는 Method
    */
    public void doGet(HttpServletRequest req, HttpServletResponse res)
            throws ServletException, IOException
	{
		// `getSession(true)` always yields a session. A brand-new one means the client brought no
		// prior login, so it is discarded and the user is redirected.
		HttpSession session = req.getSession(true);
		int result = 0 ;
		Object idobj = null ;
		Object kindobj = null ;
		Object nameobj = null ;
//-----------------------------------------------------------checkSession		
		if(session.isNew())
		{	session.invalidate();
			res.sendRedirect("../Login.html");
			return;		} 
		else 
		{	
			// Calling `equals` on the literal keeps a missing `Authentication` attribute (null)
			// from throwing; it simply falls to the redirect branch.
			if("true".equals(session.getValue("Authentication")))
			{	
				result = 1 ;
				//-도장처리.
				String kind = (String)session.getValue("Kind");
				String id = (String)session.getValue("Id");
				String name = (String)session.getValue("Name");
			}
			else{	session.invalidate();	res.sendRedirect("../Login.html");	return;	}	
		}   //-end else
		// The declared charset and the writer's encoding are both EUC-KR, so the Korean page text
		// is sent in the encoding the browser is told to expect.
		res.setContentType("text/html; charset=euc-kr");
    	res.setHeader( "cache-control", "no-cache" ) ;
    	PrintWriter out = new PrintWriter (  new OutputStreamWriter( res.getOutputStream(), "EUC-KR" )) ;
	//-------------------------------		
		out.println("<html>");
		out.println("<head>");
		out.println("<title>게시판 만들기</title>");
		out.println("<script language=\"JavaScript\">");
		out.println("<!--");
		out.println("");
		// `show` splits the selected value at '부' and the following '팀'. For "AB부C팀DE": one=2,
		// two=4, `Department`="AB부", `BoardName`="DE". For "C팀DE": one=-1, the search for '팀'
		// starts at 0, two=1, and `Department`="C". `old` keeps the whole value.
		out.println("function show()");
		out.println("{ ");
		out.println("\tvar temp = document.form1.boardName.value ;");
		out.println("\tvar one = temp.indexOf('부', 0); ");
		out.println("\tvar two = temp.indexOf('팀', one); ");			
		out.println("\tif ( one == -1 )");
		out.println("\t{");
		out.println("\t\tdocument.form1.Department.value = temp.substring ( 0, two);");
		out.println("\t}");
		out.println("\telse");
		out.println("\t{");
		out.println("\t\tdocument.form1.Department.value = temp.substring( 0, one+1 );");
		out.println("\t}");
		out.println("\tdocument.form1.BoardName.value = temp.substring( two+1 );");
		out.println("\tdocument.form1.old.value = temp;");
		out.println("}");
		out.println("");
		// `deleteBoard` requires non-empty `Department` and `BoardName` and a confirmation before
		// it sets `type` to 'delete' and submits.
		out.println("function deleteBoard( form )");
		out.println("{");
		out.println("\tif ( form.Department.value.length == 0)\talert( '동아리이름이 없습니다.' );");
		out.println("\telse if ( form.BoardName.value.length == 0 ) alert( '게시판이름이 없습니다.' );");
		out.println("\telse {");
		out.println("\t\tvar de = confirm('동아리게시판 및 동아리가 삭제됩니다. \\n\\n삭제하시겠습니까?');");
		out.println("\t\tif ( de )\t{");
		out.println("\t\t\tform.type.value = 'delete';");
		out.println("\t\t\tform.submit();\t}");
		out.println("\t\telse alert( '동아리 및 동아리 게시판 삭제가 취소되었습니다.');");
		out.println("\t}");
		out.println("}");		
		out.println("function renameBoard( form )");
		out.println("{");
		// `renameBoard` takes the text after the selection's '팀' and refuses to submit while the
		// typed name still equals it.
		out.println("\tvar old = form.boardName.value.substring( form.boardName.value.indexOf('팀') +1 );");
		out.println("\tvar name = form.BoardName.value ;");
		out.println("\tif ( form.Department.value.length == 0)\talert( '동아리이름이 없습니다.' );");
		out.println("\telse if ( old ==  name ) alert(\"새로운 동아리 이름을 입력하십시요.\"); ");
		out.println("\telse ");
		out.println("\t{");
		out.println("\t\tvar re = confirm('석택된 동아리의 전데이타는 새로운이름 모두 변경됩니다. \\n\\n이름 변경 하시겠습니까?');");
		out.println("\t\tif ( re )\t{ ");
		out.println("\t\t\tform.type.value = 'rename';");
		out.println("\t\t\tform.submit();\t}");
		out.println("\t\telse alert( '동아리 이름변경이 취소되었습니다.');");
		out.println("\t}");
		out.println("}");		
		out.println("//-->");
		out.println("</script>");
		out.println("</head>");
		out.println("<basefont size=2>");
		// Running `show()` on load pre-fills the hidden fields and the name box from the first
		// option before the user touches the list.
		out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\" onload='show()'>");
		out.println("<p align=right><img src='../image/우측_게시판.gif'></p>");
		out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>동아리 관리</b></font>");
		out.println("<hr width=500><br></p>");		
		out.println("<form name=form1 method=\"POST\" action=\"/servlet/ClubManagerServlet\">");
		out.println("<table align=\"center\" cellpadding=\"1\" width=500>");
		String c = "bgcolor = \"#C7E4FF\" width=250" ;
		String n = "" ;
		out.println("  <tr>");
		out.println("     <td " + c + "><font size=2>동아리을 선택하세요.</font></td>");
		out.println("     <td " +n+ "><select style='width=165pt;' name=\"boardName\" onChange='show();'> ");
		// Each level of the tree ends at the string "null", and index 0 of each level holds a
		// label. The loop finds the top-level branch labelled "동아리" and emits an option for every
		// grandchild from index 1. The option value is the full name, and the visible text is
		// whatever follows the first '팀'; for "C팀DE" the text is "DE", and with no '팀' it is the
		// whole name.
		String bbsTree[][][] = bbsController.getBBStree() ;
	  	for ( int i = 0 ; !bbsTree[i][0][0].equals( "null" ) ; i++ )
		{
			if ( bbsTree[i][0][0].equals("동아리"))
			{
				for ( int j=1 ; !bbsTree[i][j][0].equals("null") ; j++ )
				{
					for ( int k=1 ; !bbsTree[i][j][k].equals("null"); k++ )
					{
						out.println( "<option value='"+escapeHtml( bbsTree[i][j][k] )+"'>"
									+ escapeHtml( bbsTree[i][j][k].substring
															( bbsTree[i][j][k].indexOf("팀") + 1) )
									+ "</option> " ) ;
					}
				}
				// Only the first "동아리" branch is listed.
				break ;
			}
		}
		out.println("</select></td>");
		out.println("  </tr>");
		out.println("  <tr>");
		out.println("    <td  "+ c +"><font size=2>동아리 이름 </font></td>");
		out.println("    <td " + n +"><input type=text size=30 name=\"BoardName\"></td>");
		out.println("  </tr>");
		out.println("</table>");
		out.println("<p align=center><hr width=500></p>");
		// These hidden fields are filled only by the page script and are read by `doPost`.
		out.println("<input type=hidden name=\"Department\" >");
		out.println("<input type=hidden name=type>"); 	
		out.println("<input type=hidden name=old>"); 			
		out.println("  <p align=center><font size=\"2\">");
		out.println("	<input type=\"button\" value=\" 삭  제 \" onClick='deleteBoard( this.form );'> ");
		out.println("	<input type=\"button\" value=\" 이름변경 \" onClick='renameBoard( this.form);'> ");		
		out.println("	<input type=\"button\" value=\"원래대로\" onClick='show()'></font></p>");
		out.println("</form>");
		out.println("<br><br>");
		out.println("</body>");
		out.println("</html>");
		out.close();
  	}	// doGet method...
  	
  	public void doPost(HttpServletRequest req, HttpServletResponse res)
        	throws ServletException, IOException
  	{
    	HttpSession session = req.getSession(true);
		int result = 0 ;
		Object idobj = null ;
		Object kindobj = null ;
		Object nameobj = null ;
//-----------------------------------------------------------checkSession		
		if(session.isNew())
		{	session.invalidate();
			res.sendRedirect("../Login.html");
			return;		} 
		else 
		{	
			if("true".equals(session.getValue("Authentication")))
			{	
				result = 1 ;
				//-도장처리.
				String kind = (String)session.getValue("Kind");
				String id = (String)session.getValue("Id");
				String name = (String)session.getValue("Name");
			}
			else{	session.invalidate();	res.sendRedirect("../Login.html");	return;	}	
		}   //-end else
		res.setContentType("text/html; charset=euc-kr");
		PrintWriter out = new PrintWriter (  new OutputStreamWriter( res.getOutputStream(), "EUC-KR" )) ;
		
		// Each of the four parameters must be present, since `[0]` is taken directly. ISO-8859-1
		// maps each char back to one byte, so `getBytes` recovers the raw bytes of a parameter
		// decoded as ISO-8859-1, and these are then decoded as EUC-KR, the page's charset.
		String tempDepartment =  req.getParameterValues("Department")[0] ;
		String Department = new String( tempDepartment.getBytes("ISO-8859-1"), "EUC-KR" ) ;		
	System.out.println( Department + "<br>"); //----------------------- test	

		String temp = req.getParameterValues("BoardName")[0] ;
		String BoardName = new String( temp.getBytes("ISO-8859-1"), "EUC-KR" ) ;
	System.out.println( BoardName + "<br>");	//----------------------- test
		
		String temp1 = req.getParameterValues("type")[0] ;
		String type = new String( temp1.getBytes("ISO-8859-1"), "EUC-KR" ) ;	
	System.out.println( type + "<br>");	// ---------------------------test

		String temp2 = req.getParameterValues("old")[0] ;
		String old = new String( temp2.getBytes("ISO-8859-1"), "EUC-KR" ) ;
	System.out.println( old + "<br>");	// ---------------------------test

		// Keeps `old` up to and including '팀' and appends the new name: `old`="AB부C팀DE" with
		// `BoardName`="FG" gives "AB부C팀FG". If `old` has no '팀', `indexOf` gives -1, so `name` is
		// just `BoardName`.
		String name = old.substring( 0, old.indexOf("팀") + 1 ) + BoardName;
	System.out.println( " 게시판의 이름은 " + name + "<br>");	// ---------------------------test

		
    	out.println("<html><body>");
    	out.println("<basefont size=2>");
    	out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\">");
    	out.println("<p align=right><img src='../image/우측_게시판.gif'></p>");
//--------------------------------------------------------------

// Department는 사용하지않습니다.
		ResultStatus bbsResultStatus = null ;

		// Only 'delete' and 'rename' do anything. Any other `type` leaves `bbsResultStatus` null,
		// which the check below reports as failure.
		if ( type.equals("delete") )
		{	
		System.out.println("삭제입니다.");
			// The board is deleted by its full name, then the club by the part after '팀' with
			// "all". The club step runs even when the board step failed, and only its status
			// decides the final message.
			bbsResultStatus = bbsController.deleteBBS( old ) ;
			if (  bbsResultStatus.getResultStatus() != ResultStatus.SUCCESS )
			{
				out.println( "<p align=center>동아리 게시판 삭제 작업이 실패하였습니다.<br><br>" ) ;
			}
			bbsResultStatus = bbsController.clubDelete( old.substring( old.indexOf("팀") + 1 ), "all") ;
			if ( bbsResultStatus.getResultStatus() != ResultStatus.SUCCESS )
			{
				out.println( "<p align=center>동아리 삭제 작업이 실패하였습니다.<br><br>" ) ;
			}
		}	
		else if ( type.equals("rename") )
		{
		System.out.println("이름 변경입니다.");
			bbsResultStatus = bbsController.renameBBS( old , name ) ;
		}
		
		if ( bbsResultStatus != null && bbsResultStatus.getResultStatus() == ResultStatus.SUCCESS )
		{
			out.println("<p align=center> 동아리 게시판 작업이 성공하였습니다.<br><br>");
	    	// The link reloads the `contents` frame with the board tree and points the `detail`
	    	// frame back at this servlet's GET form, so the list shows the change.
	    	out.println("<a href='/servlet/BBSTreeServlet' target=\"contents\" onClick=\"parent.frames['detail'].location='/servlet/ClubManagerServlet'\"><image border=0 src=\"../image/BBS_back.gif\" alt='돌아가기'></a></p>");
		}
		else
		{
			out.println("<p align=center>동아리 게시판 작업이 실패하였습니다.<br><br>");
	    	out.println("<a href='/servlet/BBSTreeServlet' target=\"contents\" onClick=\"parent.frames['detail'].location='/servlet/ClubManagerServlet'\"><image border=0 src=\"../image/BBS_back.gif\" alt='돌아가기'></a></p>");
		}
		
		
    	out.println("</body></html>");
    	out.close();			
  	}	//-doPost() method
}	//-class
