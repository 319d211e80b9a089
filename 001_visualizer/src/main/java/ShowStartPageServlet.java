/*
 * Builds the HTML start page shown after login: it checks the session's login flag, then writes a
 * greeting, counts of new and keyword-matching bulletin board posts, and counts of approval
 * documents by box. init builds a groupware controller once from a Properties of database manager
 * class names and derives the board and approval controllers from it, and these fields are shared
 * by every request. doGet reads the user's id, team, department, kind and name from the session,
 * walks the board tree to collect the user's company, department, team and club boards into
 * semicolon lists, then queries each board in turn. destroy releases the shared database
 * connection manager.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.bbs.BBSControllerInterface;
import com.mivavan.groupware.bbs.Item;
import com.mivavan.groupware.bbs.OptionProperty;
import com.mivavan.groupware.bbs.SearchProperty;
import com.mivavan.groupware.eda.ApprovalDocument;
import com.mivavan.groupware.eda.EDAControllerInterface;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ShowStartPageServlet extends HttpServlet
{
	/**
	 * Set once in init and then only read by doGet, which the container may run for many requests
	 * at the same time.
	 */
	GroupwareControllerInterface groupwareController = null;
	BBSControllerInterface bbsController = null;
	EDAControllerInterface edaController = null;
	ResultStatus bbsResultStatus  = null;
	
	/**
	 * Holds the manager class names that GroupwareController.init receives; it is filled once in
	 * init.
	 */
	Properties pro = null;
	String	mailResult1 = null;
	String	mailResult2 = null;
	
	public void init(ServletConfig config) throws ServletException 
	{
		super.init(config);
		
		pro = new Properties();
		pro.put("OrganizationDBManagerClassName",	"PandaSoftOrganizationDBManager"	);
		pro.put("BBSDBManagerClassName",		"PandaSoftBBSDBManager"	);
		pro.put("EDADBManagerClassName",		"PandaSoftEDADBManager"	);

		try {
			// If any step throws, initialization fails and the servlet is not put into service.
			groupwareController = GroupwareController.init(pro);
			bbsController = groupwareController.createBBSController();
			edaController = groupwareController.createEDAController();
		}catch(Exception e)	{
			throw new ServletException("Groupware controller creation failed", e);
		}
	}
	
	public void destroy() 
	{	
		System.out.println("Groupware UserAuthenticationServlet destroy () Call...........");
		super.destroy();
		// Releases the shared DBConnectionManager instance when the container takes the servlet
		// out of service.
		DBConnectionManager.instance.release();
	}

	public void doGet(HttpServletRequest req, HttpServletResponse res)
		throws ServletException, IOException 
	{
		// The content type and the writer both use EUC-KR, so the bytes sent match the declared
		// charset, and the Korean text below is written in that encoding.
		res.setContentType("text/html;charset=euc-kr");	
		PrintWriter out = new PrintWriter(new OutputStreamWriter(res.getOutputStream(), "EUC-KR"));

		// 로그인 한 사용자의 아뒤, 팀, 부서, 구분...
		String userId = null;
		String team = null;
		String department= null;
		String authentication = null;
		String Password = null;
		String kind = null;
		String name = null;

		// Passing true creates a session when none exists, so a first visit gets an empty session
		// whose Authentication is null, which leads to the redirect below.
		HttpSession session = req.getSession(true);

		authentication = (String)session.getValue("Authentication");
				
		// Only the exact string "true" counts as logged in. Any other value, or none, invalidates
		// the session and redirects before any HTML is written, so the response is still
		// uncommitted.
		if(authentication != null && authentication.equals("true"))
		{
		
			// The team value may be the literal text "null", which the board tree walk below
			// treats as the user having no team.
			userId			= (String) session.getValue("Id");
			team			= (String) session.getValue("Team");
			department		= (String) session.getValue("Department");
			Password		= (String) session.getValue("Password");
			kind	        = (String) session.getValue("Kind");
			name 		= (String) session.getValue("Name");
		}
		else
		{
			session.invalidate();
			res.sendRedirect("../Login.html");
			return;
		}

		System.out.println("시작 화면 보여주기 서블릿의 response에 대한 프린트라이터가 생성되었습니다.");
						
		out.println("<html>");
		out.println("<head>");
		out.println("<title>Acme GroupWare 문서별 정보</title>");
		out.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=ks_c_5601-1987\">");
		out.println("<meta name=GENERATOR content=Counter.cgi>");
		out.println("</head>");
		out.println("<body bgcolor=white topmargin=0 leftmargin=0 MARGINHEIGHT=0 MARGINWIDTH=0><form>");
		out.println("<SCRIPT LANGUAGE='JavaScript'>");
		out.println("<!--");
		out.println("\ttop.document.title = 'Acme 인트라넷 그룹웨어 시스템';");
		out.println("//-->");	
			
		//날짜를 요일,날짜, 시간으로 보여주기 위해서...
		out.println("");
		// MakeArray only sets a length. Months are stored at indexes 1 to 12 so getMonth()+1 maps
		// straight in; for example getMonth() 2 gives monthNames[3].
		out.println("function MakeArray(n)  {");
		out.println("     this.length = n");
		out.println("     return this");
		out.println("}");
		out.println("monthNames = new MakeArray(12)");
		out.println("monthNames[1] = \"1월\"");
		out.println("monthNames[2] = \"2월\"");
		out.println("monthNames[3] = \"3월\"");
		out.println("monthNames[4] = \"4월\"");
		out.println("monthNames[5] = \"5월\"");
		out.println("monthNames[6] = \"6월\"");
		out.println("monthNames[7] = \"7월\"");
		out.println("monthNames[8] = \"8월\"");
		out.println("monthNames[9] = \"9월\"");
		out.println("monthNames[10] = \"10월\"");
		out.println("monthNames[11] = \"11월\"");
		out.println("monthNames[12] = \"12월\"");
		out.println("dayNames = new MakeArray(7)");
		out.println("dayNames[1] = \"일요일\"");
		out.println("dayNames[2] = \"월요일\"");
		out.println("dayNames[3] = \"화요일\"");
		out.println("dayNames[4] = \"수요일\"");
		out.println("dayNames[5] = \"목요일\"");
		out.println("dayNames[6] = \"금요일\"");
		out.println("dayNames[7] = \"토요일\"");
		out.println("function customDateString(oneDate)  {");
		// getDay() returns 0 for Sunday to 6 for Saturday, so +1 picks dayNames 1 to 7. getYear()
		// counts years since 1900, hence the +1900.
		out.println("     var theDay = dayNames[oneDate.getDay() + 1]");
		out.println("     var theMonth = monthNames[oneDate.getMonth() + 1]");
		out.println("     var theYear = oneDate.getYear() +1900");
		out.println("     return theYear + \"년 \" + theMonth + \" \" + oneDate.getDate() + \"일 \" + theDay");
		out.println("}");
		out.println("</SCRIPT>");
				
		out.println("<table width=100% border=0 cellpadding=0 cellspacing=0>");
		out.println("<tr><td height=10 ></td></tr>");
		out.println("</table>");
				
		//문서별 정보 
		out.println("<br><br>");		
		out.println("<center>");	
		out.println("<table width=415 border=0 cellpadding=0 cellspacing=0>");
		out.println("<tr><td colspan=3><img src=/image/main_bagTitle.gif></td></tr>");
		out.println("<tr><td width=21><img src=/image/intro_left.GIF></td>");
		out.println("    <td width=371 align=center><img src=/image/main_현재의문서정보.gif></td>");
		out.println("    <td width=23 align=right><img src=/image/intro_right.GIF></td>");
		out.println("</tr>");
		out.println("<tr><td colspan=3 height=75 align=center valign=center>");
		out.println("<font size=2 face=돋움>현재시간 : ");	        
		out.println("<SCRIPT language=\"JavaScript\">");
		out.println("document.write(customDateString(new Date()))");
		out.println("</SCRIPT>");
		out.println("-");
		// time() is VBScript, so this part of the clock shows only in browsers that run VBScript.
		out.println("<script language=\"vbscript\">");
		out.println("document.write time()");
		out.println("</script></font><br>");
		out.println("<font size=3 face=돋움><b>");
		
		// A Kind of "manager" labels the user as administrator, and anything else as an ordinary user.
		if(kind.equals("manager"))
			out.println("관리자 : " + name);
		else
			out.println("사용자 : " + name);
			
		out.println("</b></font><br>");
		out.println("</td></tr>");
		out.println("</table>");		
		out.println("<table width=415 border=0 cellpadding=0 cellspacing=0>");
		
		// 게시판----------------------------------------------------------------------------
		String bbsResult1 = null;	//새로 등록된 게시물 안내
		String bbsResult2 = null;	//게시판 옵션의 키워드 검색 결과 안내
		try	{
			OptionProperty op = null;	//PersonalOption를 저장할 곳
			op = bbsController.getPersonalOption(userId);
				
			if(op != null)	{	//PersonalOption값이 있다면....
				//전사, 부서, 팀, 동아리 저장될 곳....
				String comName="";
				String depName="";
				String teamName="";
				String gonName="";
				//전사, 부서, 팀, 동아리를 array형태로 읽어들임....
				String[][][] bbsTree =	bbsController.getBBStree();
				//동아리 읽어들이기...
				String[] club = bbsController.getClub(userId);
			
				int i = 0;
				// Each board goes into one of four semicolon-terminated lists. Company boards
				// count only from the first category. In the user's department group, category "팀"
				// feeds depName, and the user's team category feeds teamName (every other category
				// when team is "null"). Club boards from the first category are kept only when the
				// user is a member. Example: department group with category "팀" listing X and
				// category "T1" listing Y, user team "T1": depName becomes "X;" and teamName "Y;".
				while (bbsTree[i][0][0].equals("null") != true)	{
					int	k = 1;
					while (bbsTree[i][k][0].equals("null") != true)	{
						int	n = 1;
						while(bbsTree[i][k][n].equals("null") != true) {
							if(("회사").equals(bbsTree[i][0][0]) && k==1)
								comName += (bbsTree[i][k][n] + ";");
							else if(department.equals(bbsTree[i][0][0]))	{ 
								if(bbsTree[i][k][0].equals("팀"))
									depName += (bbsTree[i][k][n] + ";");
								else if(bbsTree[i][k][0].equals(team) || team.equals("null"))
									teamName += (bbsTree[i][k][n] + ";");
							} else if(bbsTree[i][0][0].equals("동아리") && k==1)	{
								if(club != null)	{
									// 게시판 이름의 앞 4글자를 뺀 나머지가 동아리 이름
									String clubBoardName = bbsTree[i][k][n].substring(4);
									// The board is appended once per matching entry in club, so a
									// club listed twice adds its board twice.
									for(int a=0; a<club.length; a++)
										if(clubBoardName.equals(club[a]))
											gonName += (bbsTree[i][k][n] + ";");
								}
							}
							n++;
						}
						k++;
					}
					i++;
				}//while 끝---------------------------------------
					
				//전사, 부서, 팀, 동아리에 대해서 새로운 게시물인가를 확인.....
				int comBoardCount = 0;
				int depBoardCount = 0;
				int teamBoardCount = 0;
				int gonBoardCount = 0;
					
				int comKeyCount =0;
				int depKeyCount =0;
				int teamKeyCount =0;
				int gonKeyCount =0;
				int m=0;
				//전사에 대해....
				while(m<comName.length()) {
					int n = comName.indexOf(";",m);
					String str = comName.substring(m,n);
					Item[] it = bbsController.listItem(str, op);	
					// Element 0 of the listing is skipped, so only it[1] onward is checked. An
					// item whose open check does not return SUCCESS counts as new for this user.
					if(it.length>1) {
						for(int j=1; j<it.length; j++) {
							int result = ((bbsController.checkDocumentOpen(userId,it[j].getNumber())).getResultStatus());
							if(result != ResultStatus.SUCCESS)
								comBoardCount++;
						}
					}
					// Option fields hold the text "null" when unset. When all three are unset no
					// search runs, and the message set here is replaced after the loops, where
					// bbsResult1 is always reassigned.
					if(op.getTitle().equals("null") && op.getAuthor().equals("null") && (op.getContent().equals("null")))
						bbsResult1 = "회사 : 검색 기능이 지정되지 않았습니다.";
					else	{
						String b=null;
						String c=null;
						String d=null;
						// Each set field becomes a search term, and unset ones go to
						// SearchProperty as Java null.
						if(!op.getTitle().equals("null"))
							b = op.getTitle();
						if(!op.getAuthor().equals("null"))
							c = op.getAuthor();
						if(!op.getContent().equals("null"))
							d = op.getContent();
						SearchProperty sp = new SearchProperty(b,c,d);
						Item[] item = bbsController.searchItems(str,sp,op);
						// Element 0 is discounted here too: a search returning 4 items adds 3.
						comKeyCount = comKeyCount + (item.length) - 1;
					}
					m=n+1;
				}//while 끝
					
				//부서에 대해...
				m=0;
				// Same per-board unread count and keyword search as the company loop, over the
				// department boards.
				while(m<depName.length()) {
					int n = depName.indexOf(";",m);
					String str = depName.substring(m,n);
					Item[] it = bbsController.listItem(str, op);	
					if(it.length>1) {
						for(int j=1; j<it.length; j++) {
							int result = ((bbsController.checkDocumentOpen(userId,it[j].getNumber())).getResultStatus());
							if(result != ResultStatus.SUCCESS)
								depBoardCount++;
						}
					}
					if(op.getTitle().equals("null") && op.getAuthor().equals("null") && (op.getContent().equals("null")))
						bbsResult1 = "부서 : 검색 기능이 지정되지 않았습니다.";
					else	{
						String b=null;
						String c=null;
						String d=null;
						if(!op.getTitle().equals("null"))
							b = op.getTitle();
						if(!op.getAuthor().equals("null"))
							c = op.getAuthor();
						if(!op.getContent().equals("null"))
							d = op.getContent();
						SearchProperty sp = new SearchProperty(b,c,d);
						Item[] item = bbsController.searchItems(str,sp,op);
						depKeyCount = depKeyCount + (item.length) - 1;
					}
					m=n+1;
				}//while 끝
				
				//팀에 대해...
				m=0;
				// Same steps over the team boards.
				while(m<teamName.length()) {
					int n = teamName.indexOf(";",m);
					String str = teamName.substring(m,n);
					Item[] it = bbsController.listItem(str, op);	
					if(it.length>1) {
						for(int j=1; j<it.length; j++) {
							int result = ((bbsController.checkDocumentOpen(userId,it[j].getNumber())).getResultStatus());
							if(result != ResultStatus.SUCCESS)
								teamBoardCount++;
						}
					}
					if(op.getTitle().equals("null") && op.getAuthor().equals("null") && (op.getContent().equals("null")))
						bbsResult1 = "팀 : 검색 기능이 지정되지 않았습니다.";
					else	{
						String b=null;
						String c=null;
						String d=null;
						if(!op.getTitle().equals("null"))
							b = op.getTitle();
						if(!op.getAuthor().equals("null"))
							c = op.getAuthor();
						if(!op.getContent().equals("null"))
							d = op.getContent();
						SearchProperty sp = new SearchProperty(b,c,d);
						Item[] item = bbsController.searchItems(str,sp,op);
						teamKeyCount = teamKeyCount + (item.length) - 1;
					}
					m=n+1;
				}//while 끝
				
				//동아리에 대해....
				m=0;
				// Same steps over the club boards.
				while(m<gonName.length()) {
					int n = gonName.indexOf(";",m);
					String str = gonName.substring(m,n);
					Item[] it = bbsController.listItem(str, op);	
					if(it.length>1) {
						for(int j=1; j<it.length; j++) {
							int result = ((bbsController.checkDocumentOpen(userId,it[j].getNumber())).getResultStatus());
							if(result != ResultStatus.SUCCESS)
								gonBoardCount++;
						}
					}
					// For clubs the unset message goes to bbsResult2. It is replaced after the
					// loops as well.
					if(op.getTitle().equals("null") && op.getAuthor().equals("null") && (op.getContent().equals("null")))
						bbsResult2 = "검색 기능이 지정되지 않았습니다.";
					else	{
						String b=null;
						String c=null;
						String d=null;
						if(!op.getTitle().equals("null"))
							b = op.getTitle();
						if(!op.getAuthor().equals("null"))
							c = op.getAuthor();
						if(!op.getContent().equals("null"))
							d = op.getContent();
						SearchProperty sp = new SearchProperty(b,c,d);
						Item[] item1 = bbsController.searchItems(str,sp,op);
						gonKeyCount = gonKeyCount + (item1.length) - 1;
					}
					m=n+1;
				}//while 끝
				
				//새로운 게시물 세는 것......
				int bbsCount = comBoardCount + depBoardCount + teamBoardCount + gonBoardCount;
				int keyCount = comKeyCount + depKeyCount + teamKeyCount + gonKeyCount;
				
				if(bbsCount > 0)
					bbsResult1 = "새로 등록된 게시물이 총 " + bbsCount + " 개 입니다.";
				else
					bbsResult1 = "새로 등록된 게시물이 없습니다.";
				
				// The keyword line is decided again here from the option fields alone, so an unset
				// option always shows the "not set" text, whatever the loops left.
				if(op.getTitle().equals("null") && op.getAuthor().equals("null") && (op.getContent().equals("null")))
					bbsResult2 = "키워드 검색이 설정되어 있지 않습니다.";
				else if(keyCount > 0)
					bbsResult2 = "Option의 키워드로 검색된 게시물이 총 " + keyCount + " 개 입니다.";
				else
					bbsResult2 = "Option의 키워드로 검색된 게시물이 없습니다.";
			
			} else	{	//PersonalOption값이 없다면....
				// The prompt is split across the two result lines, which are printed with a <br>
				// between them.
				bbsResult1 = name + "님의 게시판 Option이 설정되어 있지";
				bbsResult2 = "않습니다. 게시판 Option을 설정하여 주십시요.";
			}
			
		}catch(Exception e) {
			// Any exception in the board section prints its text into the table, and the two
			// result strings keep whatever was last assigned, or null if nothing was.
			out.println("====> BBSFirstServlet");
			out.println(e.toString());
		}
		out.println("<!--게시판-->");
		out.println("<tr><td rowspan=3 align=left valign=top><a href=\"/servlet/BBSFirstServlet\" onclick=\"parent.frames['contents'].location='/servlet/BBSTreeServlet'\" onMouseOver=\"document.forms[0].bbs.src='/image/circle_게시판_con.gif'\" onMouseOut=\"document.forms[0].bbs.src='/image/circle_게시판.gif'\"><img name=bbs src=/image/circle_게시판.gif border=0></a></td>");
		out.println("    <td align=right><a href=\"/servlet/BBSFirstServlet\" onclick=\"parent.frames['contents'].location='/servlet/BBSTreeServlet'\"><img src=/image/main_게시판.gif border=0></a></td></tr>");
		out.println("<tr><td align=right valign=top><img src=/image/bar.GIF></td></tr>");
		out.println("<tr><td><p><font size=3>");
		out.println(bbsResult1 + "<br>" + bbsResult2);
		out.println("</font></td>");
		out.println("</tr>");	
		out.println("<tr><td colspan=2 height=30></td></tr>");
		
		// 전자 결재----------------------------------------------------------------------------		
		String edaResult1 = null;	//결재해야할 문서들이 있습니다.
		String edaResult2 = null;	//새로 결재된 문서가 있습니다.
		String edaResult3 = null;	//새로 반려된 문서가 있습니다.
		try {
			// The approver key is the user's name followed by the id in parentheses. For example,
			// name "A" and id "a1" give "A(a1)".
			ApprovalDocument[] approv = edaController.getStartPanel(name + "(" + userId + ")");
			if(approv.length>0) {
				List app1 = new ArrayList();
				List app2 = new ArrayList();
				List app3 = new ArrayList();			
				// Documents are split by list id into pending, completed and rejected. Any other
				// list id is counted nowhere.
				for(int i=0; i<approv.length; i++) {
					String listName = approv[i].getlistID();
					if(listName.equals("ApprovalingBox"))
						app1.add(approv[i]);
					else if(listName.equals("CompleteBox"))
						app2.add(approv[i]);
					else if(listName.equals("RejectBox"))
						app3.add(approv[i]);
				}
				// Each message uses its list's size. For example, three documents in
				// ApprovalingBox give a count of 3.
				if(app1.size()>0) {
					edaResult1 = "결재 해야 될 문서가 "+ app1.size() + "개 있습니다.";
					String documentId = ((ApprovalDocument)app1.get(0)).getdocID();
					for(int i=1; i<app1.size(); i++)
						documentId += ("," + ((ApprovalDocument)app1.get(i)).getdocID());
					for (int i=0; i<app1.size(); i++){
						ApprovalDocument approv1 = (ApprovalDocument)app1.get(i);
					}		
				} else
					edaResult1 = "결재 해야 될 문서가 없습니다.";
					
				if(app2.size()>0)	{
					edaResult2 = "새로 결재된 결재 문서가 "+ app2.size() + "개 있습니다.";
					String documentId = ((ApprovalDocument)app2.get(0)).getdocID();
					for(int i=1; i<app2.size(); i++)
						documentId += ("," + ((ApprovalDocument)app2.get(i)).getdocID());
					for (int i=0; i<app2.size(); i++){
						ApprovalDocument approv2 = (ApprovalDocument)app2.get(i);
					}		
				} else
					edaResult2 = "새로 결재된 결재 문서가 없습니다.";
					
				if(app3.size()>0) {
					edaResult3 = "새로 반려된 결재 문서가 "+ app3.size() + "개 있습니다.";
					String documentId = ((ApprovalDocument)app3.get(0)).getdocID();
					for(int i=1; i<app3.size(); i++)
						documentId += ("," + ((ApprovalDocument)app3.get(i)).getdocID());
					for (int i=0; i<app3.size(); i++){
						ApprovalDocument approv3 = (ApprovalDocument)app3.get(i);
					}
				} else
					edaResult3 = "새로 반려된 결재 문서가 없습니다.";
			} else {
				// With no documents at all, only the first line carries a message, and the other
				// two print as empty text.
				edaResult1 = "새로 작업된 문서가 없습니다.";
				edaResult2 = "";
				edaResult3 = "";
			}
		}catch(Exception e)	{
			// On failure, an extra body tag and an error block are written inside the open table,
			// and the three result strings stay null.
			out.println("<body bgcolor=\"#f5f5f5\" text=\"black\"link=\"blue\" vlink=\"purple\" alink=\"red\">");
			out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>전자 결재 초기메뉴</b></font></p>");
			out.println("<p align=\"center\"><hr width=600><br>");
			out.println("<p align=\"center\">문서함을 검색하는 중 에러가 발생했습니다.<br>");
			out.println("<p align=\"center\">" + e.toString() + "<br>");
							
		}
		out.println("<!--기안/결재-->");
		out.println("<tr><td rowspan=3 align=left valign=center><a href=\"/servlet/EDAStartPanelServlet\" onclick=\"parent.frames['contents'].location='/EDAMainMenu.html'\" onMouseOver=\"document.forms[0].eda.src='/image/circle_기안결재_con.gif'\" onMouseOut=\"document.forms[0].eda.src='/image/circle_기안결재.gif'\"><img name=eda src=/image/circle_기안결재.GIF border=0></a></td>");
		out.println("    <td align=right><a href=\"/servlet/EDAStartPanelServlet\" onclick=\"parent.frames['contents'].location='/EDAMainMenu.html'\"><img src=/image/main_기안결재.GIF border=0></a></td></tr>");
		out.println("<tr><td align=right><img src=/image/bar.GIF></td></tr>");
		out.println("<tr><td><font size=3>");
		out.println(edaResult1 + "<br>" + edaResult2 +"<br>" + edaResult3);
		out.println("</font></td>");
		out.println("</tr>");
		out.println("</table>");
		out.println("</center>");

		out.println("</form></body>");
		out.println("</html>");
		// close flushes the buffered writer. The PrintWriter has no auto-flush, so without it the
		// page may not reach the client.
		out.close();		
	}
}
