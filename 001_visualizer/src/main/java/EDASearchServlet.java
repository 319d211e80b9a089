/*
 * Serves GET requests that search the approval documents of the logged-in user and writes one page
 * of the results as EUC-KR HTML. init builds the groupware controller once from a Properties
 * object and takes the approval controller from it; every doGet call then shares that controller.
 * doGet first checks the session, then reads the filter parameters, builds a SearchCondition, runs
 * the search and writes a table whose columns depend on the box named by listID. Each filter value
 * is URL-encoded and HTML-escaped, then repeated in every document link and page link so the next
 * request can rebuild the same search. destroy releases the shared connection manager.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.eda.ApprovalDocument;
import com.mivavan.groupware.eda.EDAControllerInterface;
import com.mivavan.groupware.eda.SearchCondition;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class EDASearchServlet extends HttpServlet{

	/**
	 * Set once in init; doGet reaches it only through edaController, and all requests to this
	 * servlet instance share it.
	 */
	GroupwareControllerInterface groupwareController = null;
	/**
	 * Taken from groupwareController in init. doGet uses it for the per-user page size and for the
	 * document search. If init throws, the container does not put the servlet in service, so doGet
	 * never sees this as null.
	 */
	EDAControllerInterface edaController = null;

	/**
	 * Settings handed to GroupwareController.init; only init reads it.
	 */
	Properties pro = null;
	
	/**
	 * 서블릿 초기화 시 한번만 실행된다.
	 * DB 및 DB 매니저 설정을 properties 객체에 넣어서 GroupwareController 와 전자결재 컨트롤러를 생성한다.
	 */
	public void init(ServletConfig config) throws ServletException {
		// Runs before anything else so the GenericServlet base keeps the config that
		// getServletConfig and related calls depend on.
		super.init(config);

		pro = new Properties();

		// Driver class, JDBC URL and login for the database connection, stored under fixed keys.
		pro.put("DriverName","weblogic.jdbc.mssqlserver4.Driver");
		pro.put("DBServer","jdbc:weblogic:mssqlserver4:GWDB@Server:1433");
		pro.put("User","sa");
		pro.put("Password","");

		// Each manager class is given only as a bare class-name string under its own key; nothing
		// here checks that the name resolves.
		pro.put("OrganizationDBManagerClassName","PandaSoftOrganizationDBManager");
		pro.put("BBSDBManagerClassName","PandaSoftBBSDBManager");
		pro.put("EDADBManagerClassName","PandaSoftEDADBManager");
		pro.put("MailDBManagerClassName","PandaSoftMailDBManager");
		
		try
		{
			// Order matters here: the approval controller is created by the groupware controller,
			// so the groupware controller must exist first.
			groupwareController = GroupwareController.init(pro);
			System.out.println("그룹웨어 컨트롤러 생성을 마쳤습니다.");

			edaController = groupwareController.createEDAController();
			System.out.println("전자결재 컨트롤러 생성도 무사히 마쳤습니다.");
		}
	    catch(Exception e)
	    {
	    	// Logs the failure to standard output.
	    	System.out.println(e.toString());
	    	// Only the exception text is carried into the ServletException; throwing it makes init
	    	// fail, so the servlet does not serve requests.
	    	throw new ServletException(e.toString());
		}
	}

	/**
	 * destroy() 는 servlet 이 릴리즈 될때 호출되어지는 메소드.
	 */
	public void destroy(){

		// Logs entry before cleanup.
		System.out.println("EDASearchServlet Destroy() 호출");
		super.destroy();

		// Releases the connections held by the shared DBConnectionManager instance. This runs
		// after the superclass destroy.
		DBConnectionManager.instance.release();

		System.out.println("EDASearchServlet Destroy() 완료");
	}
		
	/**
	 * doGet 메소드는 GET 요청이 올 때마다 service 메소드에 의해 호출되어지게 된다.
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException{
		//이 부분은 웹 페이지의 request 정보를 받아들이고, servlet 의 response 정보를  Clinet에게 돌려줄시에 필요한 클래스 및
		//인터페이스이다.
		HttpSession session = request.getSession(true);
		// Declares euc-kr so the header matches the bytes that the writer below produces.
		response.setContentType("text/html;charset=euc-kr");

		// Wraps the raw output stream with an explicit EUC-KR encoder instead of using getWriter,
		// so the Korean text is encoded the same way as the content type states.
		PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));//client 에게 html 문서를 전송하기 위해서.
		
		// Becomes true only when the session carries Authentication "true"; it alone decides
		// whether any HTML is written.
		boolean loginFlag = false;
		String userID = null;
		String userName = null;
		
		//받아들일 폼 변수
		String initDay=null;
		// Raw request values. After the search, most of these are replaced by their encoded and
		// escaped forms for use in links.
		String personSel=null;
		String titleSel=null;
		String commSel=null;
		
		String startYear=null;
		String startMon=null;
		String startDay=null;
		String stopYear=null;
		String stopMon=null;
		String stopDay=null;

		// Before the search these hold the "year-month-day" strings sent in the condition. After
		// the search they are reused to hold the encoded startDay and stopDay values that go into
		// links.
		String startDate=null;
		String stopDate=null;
		 
		// Names the document box; it selects both the search scope and the table layout.
		String listId=null;
		
		// One flag per filter. A filter counts only when its selector parameter carries the exact
		// marker value checked below.
		boolean itemSelected=false;
		boolean initDaySelected=false;
		boolean personSelected=false;
		boolean titleSelected=false;
		boolean commentSelected=false;
		// AND search by default; it changes only when andSearch is exactly "OR".
		boolean andFlag=true;
		
		// Filter texts; an unselected filter stays null in the condition.
		String docItem=null;
		String docPerson=null;
		String docTitle=null;
		String docComment=null;
			
		// A newly created session cannot yet hold the Authentication attribute, so it is
		// invalidated and the client is redirected to the login page. loginFlag stays false.
		if(session.isNew())
		{
			session.invalidate();
			response.sendRedirect("../Login.html");
		}
		else
		{
			// Comparing from the literal side means a missing attribute (null) takes the else
			// branch instead of throwing.
			if("true".equals(session.getValue("Authentication")))
			{
				loginFlag = true;
				userID = (String) session.getValue("Id");
				userName = (String) session.getValue("Name");
			}
			else
			{
				session.invalidate();
				response.sendRedirect("../Login.html");
			}
		}


		// From here to the end of the try block, any exception sends control to the catch, which
		// writes an error page in place of the results.
		if(loginFlag)
		{
			// Opens the page.
			out.println("<html><head>");
			out.println("<p align=right><img src='../image/우측_기안결재.gif'></p>");

			try
			{
				// Documents per page come from the user's saved option, keyed by the owner string
				// "name(id)". The same string is passed as the owner in the SearchCondition.
				int len=edaController.loadEDAOption(userName+'('+userID+')').getnumOfItem(); //한페이지에 들어갈 결재 문서의 개수
				// Page number, 1-based, overwritten from the count parameter below.
				int count=1;
				// Read and logged only; nothing else in the method uses it.
				String doGet = request.getParameter("doGet");
				System.out.println("doGet:"+doGet);
				// Also used below to choose the table layout.
				listId = request.getParameter("listID");
				System.out.println("listID:"+listId);
				
				//and, or 검색중 선택
				String searchType = request.getParameter("andSearch");
				System.out.println("andSearch: "+searchType);
				// A missing andSearch parameter makes searchType null, so equals throws and the
				// catch block writes the error page. Any value other than "OR" keeps AND.
				if(searchType.equals("OR"))andFlag=false;
				
				// A missing or non-numeric count makes parseInt throw NumberFormatException, which
				// the catch block handles.
				count=Integer.parseInt(request.getParameter("count"));
				System.out.println("count: "+count);
				
				// Page of the document box list the user came from. Every link repeats it
				// unchanged, and the two navigation links at the bottom use it as their count.
				int old_Count=Integer.parseInt(request.getParameter("oldCount"));
				System.out.println("oldCount: "+old_Count);
				
				/**
				 * docItem, initDay, personSel, titleSel, commSel 검색 선택
				 */
				String itemSel = request.getParameter("itemSel");
				
				System.out.println("항목 선택:" + itemSel);
					
				// The filter text is read only when its selector matches; an empty docItem with
				// the selector set would throw at getBytes.
				if(itemSel != null && itemSel.equals("docSEL"))
				{
					itemSelected=true;
					
					docItem = request.getParameter("docItem");
					// The container decoded the parameter as ISO-8859-1. Each character maps back
					// to one byte, so getting those bytes and decoding them as EUC-KR rebuilds
					// Korean text that was sent in EUC-KR.
					docItem = new String( docItem.getBytes( "ISO-8859-1" ), "EUC-KR" );
						
					// Logs the decoded filter text.
					System.out.println("문서 항목:" + docItem);
					System.out.println("문서 항목선택(y/s):" + itemSelected);
				}
					
				// Date range selector; the range applies only when it equals initDaySEL.
				initDay=request.getParameter("initDay");
				System.out.println("날짜 선택:" + initDay);
					
				// Dates are not re-decoded because they are plain digits.
				if(initDay != null && initDay.equals("initDaySEL"))
				{
						
					initDaySelected=true;
						
					startYear = request.getParameter("startYear");
					startMon = request.getParameter("startMon");
					startDay = request.getParameter("startDay");
					// The three parts are joined without validation or padding. For example, year
					// Y, month "3" and day "7" give "Y-3-7". A missing part is concatenated as the
					// text "null".
					startDate= startYear+"-"+startMon+"-"+startDay;
						
					stopYear = request.getParameter("stopYear");
					stopMon = request.getParameter("stopMon");
					stopDay = request.getParameter("stopDay");
					// The end of the range is built the same way as the start.
					stopDate=stopYear+"-"+stopMon+"-"+stopDay;
					
					System.out.println("시작일:"+startDate+" ,종료일:"+stopDate);
					System.out.println("날짜 선택(y/s) :" + initDaySelected);
				}
					
				// Author filter, read and re-decoded like docItem.
				personSel = request.getParameter("personSel");
				System.out.println("작성자 선택:" + personSel);
					
				if(personSel != null && personSel.equals("initPersonSEL"))
				{
					personSelected=true;
					
					docPerson = request.getParameter("docPerson");
					docPerson = new String( docPerson.getBytes( "ISO-8859-1" ), "EUC-KR" );
					
					System.out.println("작성자"+docPerson);
					System.out.println("작성자 선택(y/s) :" + personSelected);
				}
					
				// Title filter, handled the same way.
				titleSel = request.getParameter("titleSel");
				System.out.println("제목 선택:" + titleSel);
					
				if(titleSel != null && titleSel.equals("titleSEL"))
				{
					titleSelected=true;
					
					docTitle = request.getParameter("docTitle");
					docTitle = new String( docTitle.getBytes( "ISO-8859-1" ), "EUC-KR" );
					
					System.out.println("제목 "+ docTitle);
					System.out.println("제목 선택(y/s) :" + titleSelected);
				}
					
				// Content filter, handled the same way.
				commSel = request.getParameter("commSel");
				System.out.println("내용 선택:" + commSel);
				
				// The marker value here is commSEL; the other selectors each use their own marker.
				if(commSel != null && commSel.equals("commSEL")){
					commentSelected=true;
					
					docComment = request.getParameter("docComment");
					docComment = new String( docComment.getBytes( "ISO-8859-1" ), "EUC-KR" );
					
					System.out.println("문서 내용:" + docComment);
					System.out.println("내용 선택(y/s) :" + commentSelected);
				}
					
				/**ComboBoxSource
				 * String listID
				 * String docItem, docItemSelected;
				 * Date initDay, startDay, stopDay, initDayInitDaySelected;
				 * target initPerson, initPersonSelected;
				 * target title, titleSelected;
				 * target comment, commentSelected;
				 * boolean isAndSearch; OR/AND,
				 * String owner;
				 */
				System.out.println("Search Condition 생성 준비");
				// Arguments follow a fixed order: box, the five filter values (item, start, stop,
				// author, title, comment), the five selection flags in matching order, the AND
				// flag, then the owner "name(id)". Unselected filters pass null with a false flag.
				SearchCondition condition = new SearchCondition(listId,docItem,startDate, stopDate, docPerson,docTitle,docComment,
					itemSelected,initDaySelected,personSelected,titleSelected,commentSelected,andFlag,userName+'('+userID+')');

				// Logs the owner the condition was built with.
				System.out.println( "owner:" + condition.getowner() );
				System.out.println("Search Condition 생성");
				
				System.out.println("searchDocumentLists 함수의 message 전달 준비");
				// The search covers all matches, not one page; this method does the paging itself
				// by slicing the array.
				ApprovalDocument[] approvalDocuments = edaController.searchDocumentLists(condition);
				System.out.println("searchDocumentLists 함수 실행");
				
				//HTML 문서에 출력할 값 변환
				listId = escapeHtml(encodeUrl(listId));
				itemSel = escapeHtml(encodeUrl(itemSel));
				docItem = escapeHtml(encodeUrl(docItem));
				initDay = escapeHtml(encodeUrl(initDay));
				startYear = escapeHtml(encodeUrl(startYear));
				startMon = escapeHtml(encodeUrl(startMon));
				// startDate now carries the encoded startDay, not the date string; the links send
				// it as startDay.
				startDate = escapeHtml(encodeUrl(startDay)); //링크의 startDay 값
				stopYear = escapeHtml(encodeUrl(stopYear));
				stopMon = escapeHtml(encodeUrl(stopMon));
				// stopDate likewise carries the encoded stopDay.
				stopDate = escapeHtml(encodeUrl(stopDay)); //링크의 stopDay 값
				personSel = escapeHtml(encodeUrl(personSel));
				docPerson = escapeHtml(encodeUrl(docPerson));
				titleSel = escapeHtml(encodeUrl(titleSel));
				docTitle = escapeHtml(encodeUrl(docTitle));
				commSel = escapeHtml(encodeUrl(commSel));
				docComment = escapeHtml(encodeUrl(docComment));
				searchType = escapeHtml(encodeUrl(searchType));
				// userID and userName are encoded because some boxes put them into links as id and
				// name.
				userID = escapeHtml(encodeUrl(userID));
				userName = escapeHtml(encodeUrl(userName));
				
				// Count of every match across all pages, shown as Total and used for paging.
				int total = approvalDocuments.length;	//전체 결재 문서의 개수
				
				// With results, one of seven header layouts is written by box. ApprovalingBox and
				// InformBox show author, category, title and date. The other five show document
				// number and title plus two box-specific columns. An unknown listId writes no
				// header, but the rows below are still emitted.
				if(total>0){
					// Box for documents waiting for approval.
					if(listId.equals("ApprovalingBox")){ //결재할 문서함
						out.println( "<body text=\"black\""+"link=\"blue\" vlink=\"purple\" alink=\"red\">" );
							//검색된 문서함 표시
						out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>결재할 문서함 검색결과</b></font></p>" );
						out.println( "<table width=600 align=\"center\">" );
						out.println( "<tr>" );
						// Shows the current page number and the total number of matched documents.
						out.println( "<td width=600 align=\"right\"><font size=1 color=black>Page="+count+"/Total="+total+"</font><br></td>" );
						out.println( "</tr>" );
						out.println( "</table>" );
						out.println( "<hr width=600><br>" );
						out.println( "<div align=\"center\">" );
						out.println( "<table border=\"0\" cellpadding=\"2\"  width=\"600\">" );
						out.println( "<tr bgcolor=\"#C7E4FF\">" );
						out.println( "<td width=\"105\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>작성자</b></font></td>" );
						out.println( "<td width=\"92\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>문서분류</b></font></td>" );
						out.println( "<td width=\"300\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>제목</b></font></td>" );
						out.println( "<td width=\"98\" align=\"center\" ><p align=\"center\"><font  size=\"2\"><b>작성일</b></font></td>" );
						out.println( "</tr>" );
					}
					else if(listId.equals("CompleteBox")){ //완료된 문서함
						out.println( "<body  text=\"black\""+"link=\"blue\" vlink=\"purple\" alink=\"red\">" );
						out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>완료된 문서함 검색결과</b></font></p>" );
						out.println( "<table width=600 align=\"center\">" );
						out.println( "<tr>" );
						out.println( "<td width=600 align=\"right\"><font size=1 color=black>Page="+count+"/Total="+total+"</font><br></td>" );
						out.println( "</tr>" );
						out.println( "</table>" );
						out.println( "<hr width=600><br>" );
						out.println( "<div align=\"center\">" );
						out.println( "<table cellpadding=\"2\"  width=\"600\">" );
						out.println( "<tr bgcolor=\"#C7E4FF\">" );
						out.println( "<td width=\"150\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>문서번호</b></font></td>" );
						out.println( "<td width=\"300\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>제목</b></font></td>" );
						out.println( "<td width=\"75\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>작성일</b></font></td>" );
						out.println( "<td width=\"75\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>완료일</b></font></td>" );
						out.println( "</tr>" );
					}
					else if(listId.equals("RejectBox")) //반려된 문서함
					{
						out.println( "<body text=\"black\""+"link=\"blue\" vlink=\"purple\" alink=\"red\">" );
						out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>반려된 문서함 검색결과</b></font></p>" );
						out.println( "<table width=600 align=\"center\">" );
						out.println( "<tr>" );
						out.println( "<td width=600 align=\"right\"><font size=1 color=black>Page="+count+"/Total="+total+"</font><br></td>" );
						out.println( "</tr>" );
						out.println( "</table>" );
						out.println( "<hr width=600><br>" );
						out.println( "<div align=\"center\">" );
						out.println( "<table cellpadding=\"2\"  width=\"600\">" );
						out.println( "<tr bgcolor=\"#C7E4FF\">" );
						out.println( "<td width=\"150\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>문서번호</b></font></td>" );
						out.println( "<td width=\"300\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>제목</b></font></td>" );
						out.println( "<td width=\"75\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>작성일자</b></font></td>" );
						out.println( "<td width=\"75\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>반려자</b></font></td>" );
						out.println( "</tr>" );
					}
					else if(listId.equals("SubmitBox")) //진행중인 문서함
					{
						out.println( "<body  text=\"black\""+"link=\"blue\" vlink=\"purple\" alink=\"red\">" );
						out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>진행중인 문서함 검색결과</b></font></p>" );
						out.println( "<table width=600 align=\"center\">" );
						out.println( "<tr>" );
						out.println( "<td width=600 align=\"right\"><font size=1 color=black>Page="+count+"/Total="+total+"</font><br></td>" );
						out.println( "</tr>" );
						out.println( "</table>" );
						out.println( "<hr width=600><br>" );
						out.println( "<div align=\"center\">" );
						out.println( "<table cellpadding=\"2\"  width=\"600\">" );
						out.println( "<tr bgcolor=\"#C7E4FF\">" );
						out.println( "<td width=\"150\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>문서번호</b></font></td>" );
						out.println( "<td width=\"300\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>제목</b></font></td>" );
						out.println( "<td width=\"75\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>작성일자</b></font></td>" );
						out.println( "<td width=\"75\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>현결재자</b></font></td>" );
						out.println( "</tr>" );
					}
					else if(listId.equals("InformBox")) //통보온 문서함
					{
						out.println( "<body text=\"black\""+"link=\"blue\" vlink=\"purple\" alink=\"red\">" );
						out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>통보온 문서함 검색결과</b></font></p>" );
						out.println( "<table width=600 align=\"center\">" );
						out.println( "<tr>" );
						out.println( "<td width=600 align=\"right\"><font size=1 color=black>Page="+count+"/Total="+total+"</font><br></td>" );
						out.println( "</tr>" );
						out.println( "</table>" );
						out.println( "<hr width=600><br>" );
						out.println( "<div align=\"center\">" );
						out.println( "<table cellpadding=\"2\"  width=\"600\">" );
						out.println( "<tr bgcolor=\"#C7E4FF\">" );
						out.println( "<td width=\"105\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>작성자</b></font></td>" );
						out.println( "<td width=\"92\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>문서분류</b></font></td>" );
						out.println( "<td width=\"300\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>제목</b></font></td>" );
						out.println( "<td width=\"98\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>작성일</b></font></td>" );
						out.println( "</tr>" );
					}
					else if(listId.equals("AbortBox")) //상신 취소함
					{
						out.println( "<body text=\"black\""+"link=\"blue\" vlink=\"purple\" alink=\"red\">" );
						out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>상신 취소함 검색결과</b></font></p>" );
						out.println( "<table width=600 align=\"center\">" );
						out.println( "<tr>" );
						out.println( "<td width=600 align=\"right\"><font size=1 color=black>Page="+count+"/Total="+total+"</font><br></td>" );
						out.println( "</tr>" );
						out.println( "</table>" );
						out.println( "<hr width=600><br>" );
						out.println( "<div align=\"center\">" );
						out.println( "<table cellpadding=\"2\"  width=\"600\">" );
						out.println( "<tr bgcolor=\"#C7E4FF\">" );
						out.println( "<td width=\"150\" align=\"center\" ><p align=\"center\"><font  size=\"2\"><b>문서번호</b></font></td>" );
						out.println( "<td width=\"300\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>제목</b></font></td>" );
						out.println( "<td width=\"75\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>작성일</b></font></td>" );
						out.println( "<td width=\"75\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>취소일</b></font></td>" );
						out.println( "</tr>" );
					}
					else if(listId.equals("PublicBox")) //공용문서함
					{
						out.println( "<body text=\"black\""+"link=\"blue\" vlink=\"purple\" alink=\"red\">" );
						out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>공용 문서함 검색결과</b></font></p>" );
						out.println( "<table width=600 align=\"center\">" );
						out.println( "<tr>" );
						out.println( "<td width=600 align=\"right\"><font size=1 color=black>Page="+count+"/Total="+total+"</font><br></td>" );
						out.println( "</tr>" );
						out.println( "</table>" );
						out.println( "<hr width=600><br>" );
						out.println( "<div align=\"center\">" );
						out.println( "<table cellpadding=\"2\"  width=\"600\">" );
						out.println( "<tr bgcolor=\"#C7E4FF\">" );
						out.println( "<td width=\"150\" align=\"center\" ><p align=\"center\"><font  size=\"2\"><b>문서번호</b></font></td>" );
						out.println( "<td width=\"300\" align=\"center\" ><p align=\"center\"><font  size=\"2\"><b>제목</b></font></td>" );
						out.println( "<td width=\"75\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>작성자</b></font></td>" );
						out.println( "<td width=\"75\" align=\"center\" ><p align=\"center\"><font size=\"2\"><b>작성일</b></font></td>" );
						out.println( "</tr>" );
					}
					//문서들의 id를 쉼표로 이어서 문서 링크에 전달할 String 작성
					String DocIDs=approvalDocuments[0].getdocID();
					for(int a=1;a<total;a++){
						DocIDs= DocIDs+","+approvalDocuments[a].getdocID();
					}

					System.out.println("문서 총 갯수:"+total);
					// Exclusive end index of this page's slice.
					int limit; //현재 페이지의 마지막 문서 위치
					// With len=10 and total=23, page 1 gives limit 10 (rows 0 to 9) and page 3
					// gives 30>23, so limit 23 (rows 20 to 22).
					if(count*len<=total){ //limit설정
						limit=count*len;
					}
					else{
						limit=total;
					}

					// Starts at (count-1)*len. A page beyond the last one makes start reach or
					// pass limit, so no rows are written. A count below 1 gives a negative index,
					// which throws and lands in the catch.
					for(int i=(count-1)*len;i<limit;i++){ //Loop at Paging
						// Logs the index and id of each document placed on the page.
						System.out.println(i+"번재 문서 획득.문서 번호 :"+approvalDocuments[i].getdocID());
						
						//date formatting 시작일 yyyy-mm-dd
						approvalDocuments[i].setinitDay( approvalDocuments[i].getinitDay().substring( 0,10) );
						
						out.println("<tr>"); //한개의 결재 문서
						
						// The seven box blocks below are separate ifs, not else-ifs, but listId
						// matches at most one of them, so each row gets exactly one set of cells.
						if(listId.equals("ApprovalingBox")){ //결재할 문서함
							//작성자 기록
							System.out.println("작성자 기록 중 ");
							
							// Splits the author string at "(" and shows only the first token, the
							// text before the first parenthesis; "Name(id)" shows as "Name".
							StringTokenizer twoDepartmentNamesOfInitPerson = new StringTokenizer(approvalDocuments[i].getinitPersonID(),"(");
							System.out.println("작성자:"+approvalDocuments[i].getinitPersonID());
							
							out.println( "<td width=105 align=\"right\" ><p align=\"center\"><font size=2>"+twoDepartmentNamesOfInitPerson.nextToken()+"</font></td>" );
							
							//결재문서 그룹명
							out.println( "<td width=92 align=\"center\" ><p align=\"center\"><font size=2>"+approvalDocuments[i].getdocID().substring(0,4)+"</font></td>" );
							//결재문서 Link
							out.println( "<td width=300 align=\"center\" ><p align=\"left\"><a "+
											"href=\"http:/servlet/EDADocumentServlet?count="+count+
																					"&listID="+listId+"&DocID="+approvalDocuments[i].getdocID()+
																					"&Search=YES&DocIDS="+DocIDs+"&position="+i+"&length="+approvalDocuments.length+
																					"&itemSel="+itemSel+"&docItem="+docItem+
																					"&initDay="+initDay+"&startYear="+startYear+"&startMon="+startMon+"&startDay="+startDate+"&stopYear="+stopYear+"&stopMon="+stopMon+"&stopDay="+stopDate+
																					"&personSel="+personSel+"&docPerson="+docPerson+
																					"&titleSel="+titleSel+"&docTitle="+docTitle+
																					"&commSel="+commSel+"&docComment="+docComment+
																					"&oldCount="+old_Count+"&andSearch="+searchType+"&doGet=YES"+
											"\">"+"<font size=2>&nbsp;"+escapeHtml(approvalDocuments[i].gettitle())+"</font></a></p></td>" );
							// Logs before writing the creation date.
							System.out.println("작성일 기록 중 ");
							// Shows the date already cut to 10 characters above.
							out.println( "<td width=98 align=\"center\" ><p align=\"center\"><font size=2>"+approvalDocuments[i].getinitDay() +"</font></td>" );
						}
						// Completed box: number, linked title, creation date, end date.
						if(listId.equals("CompleteBox")){ //완료된 문서함
							System.out.println("문서 번호 작성 중 .문서 번호 :"+approvalDocuments[i].getdocID());
							// The document number is shown in full here, unlike the 4-character
							// category in the other layout.
							out.println( "<td width=150 align=\"center\" ><p align=\"center\"><font size=2>"+approvalDocuments[i].getdocID()+"</font></td>" );
							
							System.out.println("문서 Link 기록 중");
							// Same link as above, plus the encoded user id and name.
							out.println( "<td width=300 align=\"center\" ><p align=\"left\"><a "+
											"href=\"http:/servlet/EDADocumentServlet?count="+count+
																					"&listID="+listId+"&DocID="+approvalDocuments[i].getdocID()+
																					"&id="+userID+"&name="+userName+"&Search=YES&DocIDS="+DocIDs+"&position="+i+"&length="+approvalDocuments.length+
																					"&itemSel="+itemSel+"&docItem="+docItem+
																					"&initDay="+initDay+"&startYear="+startYear+"&startMon="+startMon+"&startDay="+startDate+"&stopYear="+stopYear+"&stopMon="+stopMon+"&stopDay="+stopDate+
																					"&personSel="+personSel+"&docPerson="+docPerson+
																					"&titleSel="+titleSel+"&docTitle="+docTitle+
																					"&commSel="+commSel+"&docComment="+docComment+
																					"&oldCount="+old_Count+"&andSearch="+searchType+"&doGet=YES"+
											"\">"+"<font size=2>&nbsp;"+escapeHtml(approvalDocuments[i].gettitle())+"</font></a></p></td>" );
											
							System.out.println("작성 일자 기록 중.작성 일자:"+approvalDocuments[i].getinitDay());
							out.println( "<td width=75 align=\"center\" ><p align=\"center\"><font size=2>"+approvalDocuments[i].getinitDay()+"</font></td>" );
							
							System.out.println("종료일 기록 중");
							// setendDay must run before getendDay; it fills in the value that the
							// next lines read and cut to its first 10 characters.
							approvalDocuments[i].setendDay();
							System.out.println("종료일 :"+approvalDocuments[i].getendDay());
							out.println( "<td width=75 align=\"center\" ><p align=\"center\"><font size=2>"+approvalDocuments[i].getendDay().substring(0,10)+"</font></td>" );
						}
						// Rejected box: number, linked title, creation date, returner.
						if(listId.equals("RejectBox")){ //반려된 문서함
							System.out.println("문서 번호 작성 중 .문서 번호 :"+approvalDocuments[i].getdocID());
							out.println( "<td width=150 align=\"center\" ><p align=\"center\"><font size=2>"+approvalDocuments[i].getdocID()+"</font></td>" );
							
							// Link without id and name, like ApprovalingBox.
							out.println( "<td width=300 align=\"center\" ><p align=\"left\"><a "+
											"href=\"http:/servlet/EDADocumentServlet?count="+count+
																					"&listID="+listId+"&DocID="+approvalDocuments[i].getdocID()+
																					"&Search=YES&DocIDS="+DocIDs+"&position="+i+"&length="+approvalDocuments.length+
																					"&itemSel="+itemSel+"&docItem="+docItem+
																					"&initDay="+initDay+"&startYear="+startYear+"&startMon="+startMon+"&startDay="+startDate+"&stopYear="+stopYear+"&stopMon="+stopMon+"&stopDay="+stopDate+
																					"&personSel="+personSel+"&docPerson="+docPerson+
																					"&titleSel="+titleSel+"&docTitle="+docTitle+
																					"&commSel="+commSel+"&docComment="+docComment+
																					"&oldCount="+old_Count+"&andSearch="+searchType+"&doGet=YES"+
											"\">"+"<font size=2>&nbsp;"+escapeHtml(approvalDocuments[i].gettitle())+"</font></a></p></td>" );
											
							System.out.println("작성일 기록 중 ");
							out.println( "<td width=75 align=\"center\" ><p align=\"center\"><font size=2>"+approvalDocuments[i].getinitDay()+"</font></td>" );
							
							// Fills the returner before it is read. Only the text before the first
							// "(" is shown.
							approvalDocuments[i].setreturnPerson();
							System.out.println("반려자 작성 중 .반려자 :"+approvalDocuments[i].getreturnPerson());
							StringTokenizer twoDepartmentNamesOfReturnPerson = new StringTokenizer(approvalDocuments[i].getreturnPerson(),"(");
							
							out.println( "<td width=75 align=\"center\" ><p align=\"center\"><font size=2>"+twoDepartmentNamesOfReturnPerson.nextToken()+"</font></td>" );
						}
						// In-progress box: number, linked title, creation date, current approver.
						if(listId.equals("SubmitBox")){ //진행중인 문서함

							System.out.println("문서 번호 작성 중 .문서 번호 :"+approvalDocuments[i].getdocID());
							out.println( "<td width=150 align=\"center\" ><p align=\"center\"><font size=2>"+approvalDocuments[i].getdocID()+"</font></td>" );
							out.println( "<td width=300 align=\"center\" ><p align=\"left\"><a "+
											"href=\"http:/servlet/EDADocumentServlet?count="+count+
																					"&listID="+listId+"&DocID="+approvalDocuments[i].getdocID()+
																					"&id="+userID+"&name="+userName+"&Search=YES&DocIDS="+DocIDs+"&position="+i+"&length="+approvalDocuments.length+
																					"&itemSel="+itemSel+"&docItem="+docItem+
																					"&initDay="+initDay+"&startYear="+startYear+"&startMon="+startMon+"&startDay="+startDate+"&stopYear="+stopYear+"&stopMon="+stopMon+"&stopDay="+stopDate+
																					"&personSel="+personSel+"&docPerson="+docPerson+
																					"&titleSel="+titleSel+"&docTitle="+docTitle+
																					"&commSel="+commSel+"&docComment="+docComment+
																					"&oldCount="+old_Count+"&andSearch="+searchType+"&doGet=YES"+
											"\">"+"<font size=2>&nbsp;"+escapeHtml(approvalDocuments[i].gettitle())+"</font></a></p></td>" );
											
							System.out.println("작성일 기록 중 ");
							out.println( "<td width=75 align=\"center\" ><p align=\"center\"><font size=2>"+approvalDocuments[i].getinitDay()+"</font></td>" );
							
							// Fills the current approver before it is read; it is shown up to the
							// first "(".
							approvalDocuments[i].setcurrentPerson();
							System.out.println("현 결재자 작성 중.현 결재자 : "+approvalDocuments[i].getcurrentPerson());
							
							StringTokenizer twoDepartmentNamesOfCurrentPerson = new StringTokenizer(approvalDocuments[i].getcurrentPerson(),"(");
							out.println( "<td width=75 align=\"center\" ><p align=\"center\"><font size=2>"+twoDepartmentNamesOfCurrentPerson.nextToken()+"</font></td>" );
						}
						// Notification box, same cells as ApprovalingBox.
						if(listId.equals("InformBox")){ //통보온 문서함
							System.out.println("작성자 기록 중 ");
							
							// Author is shown up to the first "(", as in ApprovalingBox.
							StringTokenizer twoDepartmentNamesOfInitPerson = new StringTokenizer(approvalDocuments[i].getinitPersonID(),"(");
							System.out.println("작성자:"+approvalDocuments[i].getinitPersonID());
							out.println( "<td width=105 align=\"right\" ><p align=\"center\"><font size=2>"+twoDepartmentNamesOfInitPerson.nextToken()+"</font></td>" );
							
							//결재문서 그룹명
							out.println( "<td width=92 align=\"center\" ><p align=\"center\"><font size=2>"+approvalDocuments[i].getdocID().substring(0,4)+"</font></td>" );
							//결재문서 Link
							out.println( "<td width=300 align=\"center\" ><p align=\"left\"><a "+
											"href=\"http:/servlet/EDADocumentServlet?count="+count+
																					"&listID="+listId+"&DocID="+approvalDocuments[i].getdocID()+
																					"&Search=YES&DocIDS="+DocIDs+"&position="+i+"&length="+approvalDocuments.length+
																					"&itemSel="+itemSel+"&docItem="+docItem+
																					"&initDay="+initDay+"&startYear="+startYear+"&startMon="+startMon+"&startDay="+startDate+"&stopYear="+stopYear+"&stopMon="+stopMon+"&stopDay="+stopDate+
																					"&personSel="+personSel+"&docPerson="+docPerson+
																					"&titleSel="+titleSel+"&docTitle="+docTitle+
																					"&commSel="+commSel+"&docComment="+docComment+
																					"&oldCount="+old_Count+"&andSearch="+searchType+"&doGet=YES"+
											"\">"+"<font size=2>&nbsp;"+escapeHtml(approvalDocuments[i].gettitle())+"</font></a></p></td>" );
							// Logs before writing the creation date.
							System.out.println("작성일 기록 중 ");
							out.println( "<td width=98 align=\"center\" ><p align=\"center\"><font size=2>"+approvalDocuments[i].getinitDay() +"</font></td>" );
						}
						// Cancelled box: number, linked title, creation date, cancel date.
						if(listId.equals("AbortBox")){ //상신 취소한 결재함
							System.out.println("문서 번호 작성 중 .문서 번호 :"+approvalDocuments[i].getdocID());
							out.println( "<td width=150 align=\"center\" ><p align=\"center\"><font size=2>"+approvalDocuments[i].getdocID()+"</font></td>" );
							
							out.println( "<td width=300 align=\"center\" ><p align=\"left\"><a "+
											"href=\"http:/servlet/EDADocumentServlet?count="+count+
																					"&listID="+listId+"&DocID="+approvalDocuments[i].getdocID()+
																					"&id="+userID+"&name="+userName+"&Search=YES&DocIDS="+DocIDs+"&position="+i+"&length="+approvalDocuments.length+
																					"&itemSel="+itemSel+"&docItem="+docItem+
																					"&initDay="+initDay+"&startYear="+startYear+"&startMon="+startMon+"&startDay="+startDate+"&stopYear="+stopYear+"&stopMon="+stopMon+"&stopDay="+stopDate+
																					"&personSel="+personSel+"&docPerson="+docPerson+
																					"&titleSel="+titleSel+"&docTitle="+docTitle+
																					"&commSel="+commSel+"&docComment="+docComment+
																					"&oldCount="+old_Count+"&andSearch="+searchType+"&doGet=YES"+
											"\">"+"<font size=2>&nbsp;"+escapeHtml(approvalDocuments[i].gettitle())+"</font></a></p></td>" );
											
							System.out.println("작성 일자 기록 중.작성 일자:"+approvalDocuments[i].getinitDay());
							out.println( "<td width=75 align=\"center\" ><p align=\"center\"><font size=2>"+approvalDocuments[i].getinitDay() +"</font></td>" );
							
							System.out.println("상신 취소일 작성 중");
							// The cancel date is the first 10 characters of the workDate of
							// approval course entry 0.
							out.println( "<td width=75 align=\"center\" ><p align=\"center\"><font size=2>"+approvalDocuments[i].getapprovalCourse(0).getworkDate().substring( 0, 10)+"</font></td>" );
						}
						// Shared box: number, linked title, author, creation date.
						if(listId.equals("PublicBox")){ //공용문서함
	
							System.out.println("문서 번호 작성 중 .문서 번호 :"+approvalDocuments[i].getdocID());
							out.println( "<td width=150 align=\"center\" ><p align=\"center\"><font size=2>"+approvalDocuments[i].getdocID()+"</font></td>" );
							
							out.println( "<td width=300 align=\"center\" ><p align=\"left\"><a "+
											"href=\"http:/servlet/EDADocumentServlet?count="+count+
																					"&listID="+listId+"&DocID="+approvalDocuments[i].getdocID()+
																					"&id="+userID+"&name="+userName+"&Search=YES&DocIDS="+DocIDs+"&position="+i+"&length="+approvalDocuments.length+
																					"&itemSel="+itemSel+"&docItem="+docItem+
																					"&initDay="+initDay+"&startYear="+startYear+"&startMon="+startMon+"&startDay="+startDate+"&stopYear="+stopYear+"&stopMon="+stopMon+"&stopDay="+stopDate+
																					"&personSel="+personSel+"&docPerson="+docPerson+
																					"&titleSel="+titleSel+"&docTitle="+docTitle+
																					"&commSel="+commSel+"&docComment="+docComment+
																					"&oldCount="+old_Count+"&andSearch="+searchType+"&doGet=YES"+
											"\">"+"<font size=2>&nbsp;"+escapeHtml(approvalDocuments[i].gettitle())+"</font></a></p></td>" );
											
							System.out.println("공용 문서함에서 작성자 기록 중 ");
							// Here the author cell comes before the date, the reverse of the
							// ApprovalingBox order.
							StringTokenizer twoDepartmentNamesOfInitPerson = new StringTokenizer(approvalDocuments[i].getinitPersonID(),"(");
							
							out.println( "<td width=75 align=\"center\" ><p align=\"center\"><font size=2>"+twoDepartmentNamesOfInitPerson.nextToken() +"</font></td>" );
							
							System.out.println("작성일 기록 중 ");
							out.println( "<td width=75 align=\"center\" ><p align=\"center\"><font size=2>"+approvalDocuments[i].getinitDay()+"</font></td>" );
						}
						// Closes this document's row.
						out.println("</tr>");
					}	//한개의 결재 문서함

					/* end of Result */
					out.println( "</table>" );
					// Ends the results table; the page links go in a separate centered table.
					out.println( "</div>" );

					System.out.println("Page count 시작");
					out.println( "<div align=\"center\">" );
					out.println( "<table border=\"0\">" );
					out.println( "<tr>" );
					// Page links come in blocks of five. Integer division finds the block: count=7
					// gives (6/5)*5+1 = 6, so pages 6 to 10; count=5 gives 1 to 5.
					int start=((count-1)/5)*5+1;
					int end=start+5-1;

					// Shown only outside the first block; it jumps to start-1, the last page of
					// the previous block (count=7 links to page 5).
					if(count>=6) //이전 page 인쇄
					{
						out.println( "<td width=\"30\"><p align=\"center\"><a href= \"http:/servlet/EDASearchServlet?count="+(start-1)+
										"&listID="+listId+"&itemSel="+itemSel+
										"&docItem="+docItem+
										"&initDay="+initDay+"&startYear="+startYear+"&startMon="+startMon+"&startDay="+startDate+"&stopYear="+stopYear+"&stopMon="+stopMon+"&stopDay="+stopDate+
										"&personSel="+personSel+"&docPerson="+docPerson+
										"&titleSel="+titleSel+"&docTitle="+docTitle+
										"&commSel="+commSel+"&docComment="+docComment+
										"&oldCount="+old_Count+"&andSearch="+searchType+
										"&doGet=YES\">"+
											"[prev]</a></p></td>" );
						System.out.println("Prev Page 인쇄");
					}
					
					// Writes page numbers from start to end, stopping once a page would begin past
					// the last document. With len=10 and total=23, pages 1, 2 and 3 appear; page 4
					// would begin at index 30, which is not below 23.
					for(int p=start;((p-1)*len<total) && (p<=end);p++){//페이지 번호 인쇄

						// Page links carry the search state but not DocIDS, id or name; the search
						// is run again for the chosen page.
						out.println( "<td width=\"30\"><p align=\"center\"><a href=\"http:/servlet/EDASearchServlet?count="+p+
										"&listID="+listId+"&itemSel="+itemSel+
										"&docItem="+docItem+
										"&initDay="+initDay+"&startYear="+startYear+"&startMon="+startMon+"&startDay="+startDate+"&stopYear="+stopYear+"&stopMon="+stopMon+"&stopDay="+stopDate+
										"&personSel="+personSel+"&docPerson="+docPerson+
										"&titleSel="+titleSel+"&docTitle="+docTitle+
										"&commSel="+commSel+"&docComment="+docComment+
										"&oldCount="+old_Count+"&andSearch="+searchType+
										"&doGet=YES\">["+p+"]</a></p></td>" );
					}
					
					// Next appears only when documents remain after the block. For example, end=5,
					// len=10 and total=60 gives 50<60, so it links to page 6.
					if(end*len<total){ //다음 page 인쇄
						out.println( "<td width=\"30\"><p align=\"center\"><a href= \"http:/servlet/EDASearchServlet?count="+(end+1)+
										"&listID="+listId+"&itemSel="+itemSel+
										"&docItem="+docItem+
										"&initDay="+initDay+"&startYear="+startYear+"&startMon="+startMon+"&startDay="+startDate+"&stopYear="+stopYear+"&stopMon="+stopMon+"&stopDay="+stopDate+
										"&personSel="+personSel+"&docPerson="+docPerson+
										"&titleSel="+titleSel+"&docTitle="+docTitle+
										"&commSel="+commSel+"&docComment="+docComment+
										"&oldCount="+old_Count+"&andSearch="+searchType+
										"&doGet=YES\">"+
											"[next]</a></p></td>" );
					}
				}
				else{ //total=0;
					// With no matches, only the box title and a "no documents" line are written.
					// The table opened below receives the two navigation cells that both branches
					// share.
					out.println( "<body text=\"black\""+"link=\"blue\" vlink=\"purple\" alink=\"red\">" );		
					//검색된 문서함 표시
					if(listId.equals("CompleteBox")){ //완료된 문서함
						out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>완료된 문서함 검색 결과</b></font></p>" );
					}
					else if(listId.equals("ApprovalingBox")){ //결재할 문서함
						out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>결재할 문서함 검색 결과</b></font></p>" );
					}
					else if(listId.equals("RejectBox")) //반려된 문서함
					{
						out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>반려된 문서함 검색 결과</b></font></p>" );
					}
					else if(listId.equals("SubmitBox")) //진행중인 문서함
					{
						out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>진행중인 문서함 검색 결과</b></font></p>" );
					}
					else if(listId.equals("InformBox")) //통보온 문서함
					{
						out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>통보온 문서함 검색 결과</b></font></p>" );
					}
					else if(listId.equals("AbortBox")) //상신 취소한 결재함
					{
						out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>상신 취소함 검색 결과</b></font></p>" );
					}
					else if(listId.equals("PublicBox")) //공용문서함
					{
						out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>공용 문서함 검색 결과</b></font></p>" );
					}
					// Rule and the notice that nothing was found.
					out.println( "<p align=\"center\"><hr width=600><br>" );
					out.println( "<p align=\"center\">검색된 문서가 없습니다.<br>" );
					out.println( "<div align=\"center\">" );
					out.println( "<table cellpadding=\"2\"  width=\"600\">" );
				}

				// Both branches end with these two links back to the search form and to the
				// document box. They carry oldCount so the box list reopens at the page the user
				// left.
				out.println( "<td width=\"90\"><p align=\"center\"><a href = \"http:/servlet/EDASearchInputServlet?count="+old_Count+"&listID="+listId+"&doGet=YES"+"\"> 검색 창으로</a></p></td>" );

				out.println( "<td width=\"90\"><p align=\"center\"><a href = \"http:/servlet/EDADocumentBoxServlet?count="+old_Count+"&listID="+listId+"&doGet=YES"+"\"> 문서함으로</a></p></td>" );

				// Closes the row that holds the page and navigation cells.
				out.println( "</tr>" );

				System.out.println("HTML작성완료");
				// Closes the shared table and the page.
				out.println( "</table>" );
				out.println( "</div>" );
				out.println( "</body>" );
				out.println( "</form>" );
				out.println( "</html>" );
			}
			catch(Exception e)
			{
				//에러처리 부분 작성
				if(listId == null) listId = "";
				// Error page body; it reuses the box titles of the results page.
				out.println( "<body text=\"black\""+"link=\"blue\" vlink=\"purple\" alink=\"red\">" );
				//검색된 문서함 표시
				if(listId.equals("CompleteBox")){ //완료된 문서함
					out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>완료된 문서함 검색결과</b></font></p>" );
				}
				else if(listId.equals("ApprovalingBox")){ //결재할 문서함
					out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>결재할 문서함 검색결과</b></font></p>" );
				}
				else if(listId.equals("RejectBox")) //반려된 문서함
				{
					out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>반려된 문서함 검색결과</b></font></p>" );
				}
				else if(listId.equals("SubmitBox")) //진행중인 문서함
				{
					out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>진행중인 문서함 검색결과</b></font></p>" );
				}
				else if(listId.equals("InformBox")) //통보온 문서함
				{
					out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>통보온 문서함 검색결과</b></font></p>" );
				}
				else if(listId.equals("AbortBox")) //상신 취소한 결재함
				{
					out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>상신 취소함 검색결과</b></font></p>" );
				}
				else if(listId.equals("PublicBox")) //공용문서함
				{
					out.println( "<p align=\"center\"><font size=\"4\" color=\"gray\"><b>공용 문서함 검색결과</b></font></p>" );
				}
				// Rule under the title.
				out.println( "<hr width=600><br>" );
				// Notice that an error occurred during the search.
				out.println( "<p align=\"center\">문서함을 검색하는 중 에러가 발생했습니다.<br>" );
				// The exception text is escaped, because it may contain request data.
				out.println("<p align=\"center\">"+escapeHtml(e.toString())+"<br>");
			}
		}	
		else if(!response.isCommitted())
		{
			// Reached only if the session was neither new nor rejected above yet login failed.
			response.sendRedirect("../Login.html");
		}
		
		// Closing flushes the buffered EUC-KR encoder; without it, HTML still in the buffer would
		// not reach the client. It runs on every path, including after a redirect.
		out.close();
	}

	/**
	 * Replaces the five HTML-special characters with entities and copies everything else as is;
	 * "a<b" becomes "a&lt;b". Null returns null, so callers that concatenate it print "null".
	 */
	private static String escapeHtml(String s) {
		if (s == null) return null;
		// Sized to the input; entities only make the output longer, and the buffer grows as
		// needed.
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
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

	/**
	 * Form-encodes in EUC-KR: a space becomes "+", and each non-ASCII character becomes one %XX
	 * per EUC-KR byte. Null returns null, so an unset parameter stays null through both encoding
	 * steps.
	 */
	private static String encodeUrl(String s) throws UnsupportedEncodingException {
		if (s == null) return null;
		// EUC-KR matches the charset this servlet uses to decode its parameters, so a value
		// encoded here can be decoded again on the next request.
		return URLEncoder.encode(s, "EUC-KR");
	}
}
