/*
 * Serves a logged-in page for deleting or renaming message boards, then carries out the chosen
 * action. init builds a groupware controller from a property set and gets the board controller
 * that both request handlers then share, and destroy releases the pooled database connections.
 * doGet checks the session and lists boards from the controller's tree in a select box. It also
 * emits script that splits the selected name into fields and posts back to this servlet. doPost
 * reads the posted names back, rebuilds the new full name, calls deleteBBS or renameBBS, and
 * prints a success or failure page.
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

public class BBSManagerBBSServlet extends HttpServlet
{
	/**
	 * Created once in init and shared by every request this servlet instance handles, so it must
	 * be ready before doGet or doPost run.
	 */
	GroupwareControllerInterface groupwareController = null ; 
	BBSControllerInterface       bbsController = null ;
	ResultStatus                 bbsResultStatus = null ;

	Properties pro = null ;
   
	public void init(ServletConfig config) throws ServletException 
	{    
		super.init(config);   
		// Each key names a database-manager class for one groupware area, and
		// GroupwareController.init receives the whole set.
		pro = new Properties() ; 
		pro.put (   "OrganizationDBManagerClassName" , "PandaSoftOrganizationDBManager" ) ;   
		pro.put (   "BBSDBManagerClassName" , "PandaSoftBBSDBManager" ) ;
		pro.put (   "EDADBManagerClassName" , "PandaSoftEDADBManager" ) ;
		pro.put (   "MailDBManagerClassName" , "PandaSoftMailDBManger" ) ;
		try
		{
			groupwareController       = GroupwareController.init( pro ) ;
			System.out.println ( "그룹웨어 컨트롤러 생성을 마칩니다." ) ;
			bbsController = groupwareController.createBBSController() ;
			System.out.println ( "게시판 컨트롤러 생성도 무사히 마칩니다." ) ;
		}
		catch (Exception ie)
		{
			// Wrapping any failure in ServletException keeps the container from putting the
			// servlet into service with null controllers.
			throw new ServletException( ie.getMessage(), ie ) ;
		}

	}
	/**
	 * Replaces the five characters that are special in HTML text and attributes. doGet applies it
	 * to both the single-quoted option value and the option label, so a quote in a board name
	 * cannot end the attribute; for example A'B becomes A&#39;B.
	 */
	private static String escapeHtml(String s)
	{
		StringBuilder sb = new StringBuilder();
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
	public void destroy()
	{
		super.destroy();
		// Releases the shared connection pool once the container takes this servlet out of
		// service.
		DBConnectionManager.instance.release();
		System.out.println("destory 끝..."); 
	}

    public void doGet(HttpServletRequest req, HttpServletResponse res ) throws ServletException, IOException 
	{
       //Session
       HttpSession session = req.getSession(true);
       String kind = null;
       String id = null;
       String name = null;
       boolean enduser = false;
       // A session created by this very request means the caller had none, so it is discarded and
       // the browser is sent to login. Only an existing session whose Authentication attribute is
       // the string true gets past this check.
       if (session.isNew())
       {    session.invalidate(); 
            res.sendRedirect("../Login.html");
            return;
       }
       else if ( "true".equals( (String) session.getValue("Authentication") ) )
       {
           enduser = true;
           kind = (String) session.getValue("Kind");
           id = (String) session.getValue("Id");
           name = (String) session.getValue("Name");
       }
       else
       {    session.invalidate();
            res.sendRedirect("../Login.html");
            return;
       }
       res.setContentType("text/html; charset=euc-kr");
       // no-cache keeps the browser from showing a board list from before the last delete or
       // rename.
       res.setHeader("cache-control", "no-cache");
       // The writer encodes in EUC-KR to match the declared charset; closing it at the end flushes
       // the page.
       PrintWriter out = new PrintWriter( new OutputStreamWriter ( res.getOutputStream(), "EUC-KR") );
	   
	   out.println("<html>");
       out.println("<head>");
       out.println("<title>게시판 만들기</title>");     
	   out.println("<script language=\"JavaScript\">");
	   out.println("<!--");
	   out.println("function show()"); // 선택한 게시판 이름을 부/팀/게시판 이름 칸에 나누어 채운다.
	   out.println("{ ");
	   out.println("	var temp = document.form1.targetName.value ;");
	   // Example: for A부B팀C, one is 1 and two is 3, giving Department A부, Team B팀 and BoardName C.
	   // If 부 is directly followed by 팀, the Team piece is only 팀 and is cleared. With no 부,
	   // Department takes everything before 팀.
	   out.println("	var one = temp.indexOf('부', 0); ");
	   out.println("	var two = temp.indexOf('팀', one); ");
	   out.println("	if ( one == -1 )");
	   out.println("	{");
	   out.println("		document.form1.Department.value = temp.substring ( 0, two);");
	   out.println("		document.form1.Team.value = '' ;");
	   out.println("	}");
	   out.println("	else");
	   out.println("	{");
	   out.println("		document.form1.Department.value = temp.substring( 0, one+1 );");
	   out.println("		if ( temp.substring( one+1, two+1 ) == '팀' ) ");
	   out.println("			document.form1.Team.value = ''; ");
	   out.println("		else document.form1.Team.value = temp.substring( one+1, two+1 ); ");
	   out.println("	}");
	   out.println("	document.form1.BoardName.value = temp.substring( two+1 );");
	   // The full selected name goes into the hidden old field, which doPost treats as the board
	   // to act on.
	   out.println("	document.form1.old.value = temp;");
	   out.println("}");
	   out.println(""); 			
	   out.println("function deleteBoard( )");
	   out.println("{"); 
	   out.println("	if ( document.form1.Department.value.length == 0)	alert( '부서이름이 없습니다.' );");
 	   out.println("	else if ( document.form1.BoardName.value.length == 0 ) alert( '게시판이름이 없습니다.' );");
	   out.println("	else {");
	   out.println("		var de = confirm('석택된 게시판의 모든 데이타가 지워집니다. \\n\\n삭제하시겠습니까?');");
	   out.println("		if ( de )	{");
	   out.println("			document.form1.type.value = 'delete';");
	   out.println("			document.form1.submit();	}");
	   out.println("		else alert( '게시판 삭제가 취소되었습니다.');");
	   out.println("	}");
	   out.println("}");
	   out.println("function changeName( )");
	   out.println("{");
	   out.println("	var old = document.form1.targetName.value;");
	   // Cuts everything up to the first 팀 so the check compares only the last segment, the same
	   // segment doPost replaces.
	   out.println("	old = old.substring ( old.indexOf('팀') +1, old.length );");
	   out.println("	var name = document.form1.BoardName.value ;");
	   out.println("	if ( document.form1.Department.value.length == 0)	alert( '부서이름이 없습니다.' );");
	   out.println("	else if ( old ==  name ) alert(\"새로운 게시판 이름을 입력하십시오.\"); ");
	   out.println("	else ");
	   out.println("	{");       
	   out.println("		var re = confirm('선택된 게시판의 이전데이타는 새로운 게시판이름으로 변경됩니다. \\n\\n이름 변경 하시겠습니까?');");
	   out.println("		if ( re )	{ ");
	   out.println("			document.form1.type.value = 'rename';");
	   out.println("			document.form1.submit();	}");
	   out.println("		else alert( '게시판 이름변경이 취소되었습니다.');");
	   out.println("	}");
	   out.println("}");
	   out.println("//-->");
	   out.println("</script>");
       out.println("</head>");
       out.println("<basefont size=2>");
       out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\" onLoad='show()'>");
       out.println("<p align=right><img src='../image/우측_게시판.gif'></p>");
       out.println("<br>");
       out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>게시판 관리</b></font>");
	   out.println("<hr width=500><br></p>");
	   out.println("<form name='form1' method=\"POST\" action=\"/servlet/BBSManagerBBSServlet\">");
	   out.println("<table align=\"center\" cellpadding=\"1\" width=500>");
       String ColorBbValue = "bgcolor = \"#C7E4FF\" width=250";
	   String ColorAbValue = "";
       out.println("  <tr>");
       out.println("     <td "+ColorBbValue+"><font size=2>게시판을 선택하세요.</font></td>");
       out.println("     <td "+ColorAbValue+"><select style='width=165pt;' name=\"targetName\" onChange='show();'> ");
	   
	   int k = 0 ; 
	   // The tree is walked as levels closed by the literal string null. bbStree[k][0][0] is the
	   // top-level name, bbStree[k][j][0] is the second-level name for j from 1, and
	   // bbStree[k][j][temp] for temp from 1 holds the full board names under it. The loops rely
	   // on that sentinel ending each level rather than on array lengths.
	   String [][][] bbStree = bbsController.getBBStree();
	   while( ! bbStree[k][0][0].equals ( "null") )
	   {
		   if ( ! bbStree[k][0][0].equals("동아리") ) { 	//동아리는 불러오지 않는다.
				int j = 1;
			   while ( ! bbStree[k][j][0].equals( "null") )
			   {
				int temp = 1;
				while ( ! bbStree[k][j][temp].equals( "null" ) )
				{
				   // The label shows the two upper names plus the part of the full name after the
				   // first 팀. With top A, second B and full name X부Y팀Z it reads A B Z. When the
				   // second level is 팀 itself the middle name is dropped, giving A Z, and a name
				   // with no 팀 is shown whole.
				   String menuName = bbStree[k][0][0] + " " + bbStree[k][j][0] + " " + 
						  bbStree[k][j][temp].substring( bbStree[k][j][temp].indexOf("팀") + 1 ) ; 
				   if ( bbStree[k][j][0].equals("팀") )
				   {
						menuName = bbStree[k][0][0] + " " + bbStree[k][j][temp].substring( bbStree[k][j][temp].indexOf("팀") + 1 ) ; 
				   }
				   // The option value is the full board name, which show() splits into the input
				   // fields.
				   out.println("<option value='"+escapeHtml(bbStree[k][j][temp])+"'>"+ escapeHtml(menuName) +"</option> ");
				   temp++;
				}
				j++;
			   }
		   }
				k++;
	   }
       out.println("</select></td>");
       out.println("  </tr>");
	   out.println("  <tr>");
       out.println("    <td "+ColorBbValue+"><font size=2>부이름은?</font></td>");
       out.println("    <td "+ColorAbValue+"><input type=text size=30 name=\"Department\" ></td>");
       out.println("  </tr>");
       out.println("  <tr>");
       out.println("    <td "+ColorBbValue+"><font size=2>팀이름은?</font></td>");
       out.println("    <td "+ColorAbValue+"><input type=text size=30 name=\"Team\" ></td>");
       out.println("  </tr>");
       out.println("  <tr>");
       out.println("    <td  "+ColorBbValue+"><font size=2>게시판 이름은?</font></td>");
       out.println("    <td "+ColorAbValue+"><input type=text size=30 name=\"BoardName\"></td>");
       out.println("  </tr>");
       out.println("</table>");

	   out.println("<p align=center><hr width=500></p>");
	   // Hidden fields filled by the scripts: type gets delete or rename just before submit, and
	   // old gets the full selected name.
	   out.println("<input type=hidden name=type>");
	   out.println("<input type=hidden name=old>");
	   out.println("  <p align=center><font size=\"2\">");

	   out.println("	<input type=\"button\" value=\" 삭  제 \" onClick='deleteBoard()'>");
	   out.println("	<input type=\"button\" value=\" 이름변경 \" onClick='changeName()'>");
	   // Reruns show(), restoring the three fields from the current selection.
	   out.println("	<input type=\"button\" value=\"원래대로\" onClick='show()'></font></p>");
	   out.println("</form>");
       out.println("</body>");
       out.println("</html>");

	   out.close();
	}
	public void doPost(HttpServletRequest req, HttpServletResponse res ) throws ServletException, IOException 
	{
		//Session
       HttpSession session = req.getSession(true);
       String kind = null;
       String id = null;
       String name = null;
       boolean enduser = false;
       if (session.isNew())
       {    session.invalidate(); 
            res.sendRedirect("../Login.html");
            return;
       }
       else if ( "true".equals( (String) session.getValue("Authentication") ) )
       {
           enduser = true;
           kind = (String) session.getValue("Kind");
           id = (String) session.getValue("Id");
           name = (String) session.getValue("Name");
       }
       else
       {    session.invalidate();
            res.sendRedirect("../Login.html");
            return;
       }
       res.setContentType("text/html; charset=euc-kr");
       PrintWriter out = new PrintWriter( new OutputStreamWriter ( res.getOutputStream(), "EUC-KR") );
	   String Temp = null;
	   String boardName = null;
	   String type = null;
	   String OldName = null; 
	   String NewName = null;
	   ResultStatus bbsResultStatus = null;
	  
	   // Only BoardName, type and old are read; Department and Team are posted but ignored here,
	   // so a rename changes only the segment after 팀. The form from doGet always includes these
	   // three fields.
	   Temp = req.getParameterValues("BoardName")[ 0 ]; 
	   // Turns the parameter's characters back into ISO-8859-1 bytes and decodes them as EUC-KR.
	   // This recovers Korean text that the container read with the single-byte charset.
	   boardName = new String ( Temp.getBytes("ISO-8859-1"), "EUC-KR" );
	   System.out.println( boardName + "<br>" );

	   
	   Temp = req.getParameterValues("type")[ 0 ]; 
	   type = new String ( Temp.getBytes("ISO-8859-1"), "EUC-KR" );
	   System.out.println( type + "<br>" );
			
	   Temp = req.getParameterValues("old")[ 0 ]; 
	   OldName = new String ( Temp.getBytes("ISO-8859-1"), "EUC-KR" );
	   System.out.println( OldName + "<br>" );
	   
	   //boardName 은 마지막 이름이다. 
	   NewName = OldName.substring ( 0, OldName.indexOf("팀") + 1 );
	   NewName = NewName +  boardName;
	   System.out.println(  " 게시판의 이름은 " + NewName + "<br>" );
	    
	   out.println("<html><body>");
	   out.println("<basefont size=2>");
   	   out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\">");
   	   out.println("<p align=right><img src='../image/우측_게시판.gif'></p>");
		  
	   // only the administrator deletes or renames a board; any other session gets the failure page
	   if ( "manager".equals( kind ) && type.equals( "delete" ) ) {
		   System.out.println ( "삭제입니다." )  ; 
		   bbsResultStatus = bbsController.deleteBBS ( OldName) ; 
	   }
	   else if ( "manager".equals( kind ) && type.equals ( "rename" ) ) {
		   System.out.println ( "이름 변경입니다." ) ;  
		   bbsResultStatus= bbsController.renameBBS ( OldName , NewName );
	   }

		
	   // bbsResultStatus stays null when kind is not manager or type is neither delete nor rename.
	   // Those requests reach the failure page, as does any result that is not SUCCESS.
	   if ( bbsResultStatus != null && bbsResultStatus.getResultStatus() == ResultStatus.SUCCESS)
	   {
		   out.println("<p align=center> 작업이 성공하였습니다.<br><br>");
		   // The back link reloads this page and also points the frame named contents at the tree
		   // servlet, so the board tree shows the change.
		   out.println("<a href='/servlet/BBSManagerBBSServlet' target=\"_self\" onClick=\"parent.frames['contents'].location='/servlet/BBSTreeServlet'\"><image border=0 src=\"../image/BBS_back.gif\" alt='돌아가기'></a></p>");
	   }
	   else
	   {
		   out.println("<p align=center>게시판 작업이 실패하였습니다.<br><br>");
		   out.println("<a href='/servlet/BBSManagerBBSServlet' target=\"_self\" onClick=\"parent.frames['contents'].location='/servlet/BBSTreeServlet'\"><image border=0 src=\"../image/BBS_back.gif\" alt='돌아가기'></a></p>");
	   }	   

	   out.println("</body></html>");
	   // Closing flushes the EUC-KR writer so the buffered page reaches the client.
	   out.close();
	}
}
