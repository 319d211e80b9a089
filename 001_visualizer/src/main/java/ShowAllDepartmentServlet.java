/*
 * Renders an HTML page that lists departments four to a page, after it deletes, updates, searches
 * for or adds a department when the request asks for it. init builds a groupware controller from a
 * Properties map of DB-manager class names and takes the organization-management controller from
 * it. doGet uses that controller for every department operation, and destroy calls release on the
 * shared DBConnectionManager instance. Each request is checked against the session's
 * "Authentication" value, routed by which parameters are present, and yields a Department array
 * that is read up to an entry named "null". A search result is kept with the session through
 * DepartmentSearchResult, so the pagination links of a search page reuse it instead of searching
 * again.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.organization.Department;
import com.mivavan.groupware.organization.DepartmentSearchProperty;
import com.mivavan.groupware.organization.OrganizationManagementControllerInterface;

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

public class ShowAllDepartmentServlet extends HttpServlet {
	/**
	 * Groupware controller created once in init and shared by every request this servlet instance
	 * serves. It is needed only to produce omc, and it stays null if init fails.
	 */
	GroupwareControllerInterface gc=null;
	/**
	 * Organization controller that every read and write in doGet goes through: getAllDepartment,
	 * deleteDepartment, updateDepartment, searchDepartment and addDepartment. It is set only after
	 * gc exists.
	 */
	OrganizationManagementControllerInterface omc=null;		
	/**
	 * Settings handed to GroupwareController.init. Each key names the DB manager class to use for
	 * one area (organization, BBS, EDA, mail), and the value is a class name string.
	 */
	Properties myPro = null;				
	/**
	 * Runs once before any request reaches doGet. It fills myPro, then creates gc and then omc
	 * from gc, in that order, because omc can only be obtained from an existing groupware
	 * controller.
	 */
	public void init(ServletConfig config) 
	throws ServletException {
		// Lets HttpServlet keep the config so that getServletConfig and getServletContext work
		// later. It must run before anything else in this method.
		super.init(config);
		System.out.println("ShowAllDepartmentServlet init () Call...........");
		
		//조직 관리 기능을 사용하기 위한 컨트롤러 생성 부분설정시작.
		myPro = new Properties();
	    //그룹웨어 컨트롤러 생성시 설정값.
	    //OrganizationDBManager를 지정.
	    myPro.put("OrganizationDBManagerClassName", 
	    			"PandaSoftOrganizationDBManager");
	    //BBSDBManager를 지정.
	    myPro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
	    //EDADBManager를 지정.
	    myPro.put("EDADBManagerClassName", "PandaSoftEDADBManager");
	    //MailDBManager를 지정.
	    myPro.put("MailDBManagerClassName", "PandaSoftMailDBManager");
	    // Console trace showing that the property map is complete. No controller exists yet at
	    // this point.
	    System.out.println("모든 부서를 보여주는 서블릿의 프라퍼티 설정을 무사히 마쳤습니다.");
		// Any exception from either controller call is caught here, so a half-built state (gc set,
		// omc still null) is never returned from a normal init.
		try{
			//그룹웨어 컨트롤러를 생성한다. 
			gc = GroupwareController.init(myPro);
			// GroupwareController.init receives the whole property map. The class names in it
			// decide which DB managers the controller works with.
			System.out.println("모든 부서를 보여주는 서블릿에서 사용하는 그룹웨어 컨트롤러 생성을 무사히 마쳤습니다.");  		
			//조직도 관리 컨트롤러 생성.
			omc = gc.createOrganizationManagementController();		    	
	    	// Reaching this trace means omc is usable, so every later doGet can call it without
	    	// checking for null.
	    	System.out.println("모든 부서를 보여주는 서블릿에서 사용하는 조직도 관리 컨트롤러 생성도 무사히 마쳤습니다.");
	    } catch (Exception e) {	    	
	    	// Wrapping the cause in ServletException makes the container treat initialization as
	    	// failed and not put the servlet into service. The original exception stays reachable
	    	// as the cause.
	    	throw new ServletException(e);
	    }
		// 조직 관리 기능을 사용하기 위한 컨트롤러 생성 부분 설정 끝.
	}

	/**
	 * Called by the container when it takes the servlet out of service, after requests have
	 * stopped being routed to it.
	 */
	public void destroy() {
		super.destroy();
		// Calls release on the single shared DBConnectionManager instance. Any code that still
		// used omc afterwards would depend on whatever that release leaves behind.
		DBConnectionManager.instance.release();
		System.out.println("ShowAllDepartmentServlet destroy () Call...........");
	}

	/**
	 * Handles every request: session check, action selection, then output of either the department
	 * page or an error page. Pagination links point back to this same servlet with GET parameters,
	 * so this method serves both the first view and each page change.
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response)
	throws ServletException, IOException  {
		
		String siteName = " 팬더 소프트 ";
		
		// Declares EUC-KR in the content type. The writer created below encodes with the same
		// charset, and the two must match or the browser would show garbled Korean text.
		response.setContentType("text/html;charset=euc-kr");  
		//Servlet에서 웹브라우저로의 데이터(HTML 문서) 출력 스트림. 
        PrintWriter out = new PrintWriter(  
        		new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));  
 	        String ofName=null;
 	        String ofJob=null;
 	        
 	        // getSession creates a session when none exists. A first visit therefore gets a fresh
 	        // session with no "Authentication" value and falls into the redirect branch.
 	        HttpSession session = request.getSession();
		
 	        // getValue is the older form of getAttribute. Only the exact String "true" passes; a
 	        // missing value or any other string leads to logout and redirect.
 	        String auth = (String)session.getValue("Authentication");
 	        // Kind, Id and Name are read from the session here but only inside this block, so
 	        // nothing after it depends on them.
 	        if(auth!=null && auth.equals("true")){//true일 때만 페이지를 출력한다.
 		        String kind = (String)session.getValue("Kind");
 		        String id = (String)session.getValue("Id");
 		        String name = (String)session.getValue("Name");
 		        	
 		        } else {
 			            //세션 false일 시 강제 다시 로그인.
 			        session.invalidate();	
 			        // Drops the session so the next attempt starts clean, then sends a relative
 			        // redirect to Login.html one level above the servlet path. return stops the
 			        // method before any page output is written.
 			        response.sendRedirect("../"+"Login.html");
 			        return;
 		        }
 	      
 	        // Filled by exactly one branch below. Everything after the branches reads dep[0] and
 	        // then walks forward until an entry whose name is "null", so every branch must produce
 	        // a non-null array that ends with such an entry.
 	        Department [] dep = null;
 		//조직도 프레임을 새로 고쳐야 하는지 여부.
 		int refresh = 0;
 		//검색 결과를 보여주는지 여부.
 		int flag = 0;
 		// "page" must be present on every request, including the first list view, because it is
 		// re-decoded right away and later parsed as the current page number.
 		String page = request.getParameter("page");
 		// The container decodes query parameters as ISO-8859-1 here, so taking those bytes back
 		// and decoding them as EUC-KR recovers the original text. Digit strings such as "3" come
 		// out unchanged.
 		String pageCount = new String(page.getBytes("ISO-8859-1"), "EUC-KR");
 		
 		// "up" only forces the organization tree frame to reload. It does not pick an action on
 		// its own.
 		if(request.getParameter("up") != null) {
 			refresh = 1;
 		}
 		// With neither "name" nor "search" present, the request is a plain listing. The list-mode
 		// pagination links carry only "page", so they always land here.
 		if(request.getParameter("name") == null 
 				&& request.getParameter("search") == null)
 		{//모든 부서를 보여줘야 할 때.
 			// Fetches the full department list. refresh stays 0 unless "up" was sent, so paging
 			// through the list does not reload the tree frame.
 			dep = omc.getAllDepartment();
 	
 		}
 		
 		
 		
 		else {//검색과 추가, 수정, 삭제의 모든 경우를 해야할 경우.	
 			// These locals stay null when "two_search" is present, meaning the request only asks
 			// for another page of a stored search result.
 			String name=null;
 			String weightWork=null;
 			String phoneNumber = null;
 			String faxNumber = null;
 			String webURL = null;
 			String departmentExplain = null;
 			Department temp = null;
 			
 			//검색 결과의 다른 페이지를 요청한 경우가 아니면 요청에서 부서 정보를 읽는다.
 			if(request.getParameter("two_search") == null)
 			{
 			//1. 받은 요청에서 필요한 정보를 읽어들임.			
 			name = request.getParameter("name");
 			// Each form field must be present when "two_search" is absent, since getBytes is
 			// called on it directly. The same ISO-8859-1 to EUC-KR re-decoding is applied to all
 			// six fields.
 			name = new String(name.getBytes("ISO-8859-1"), "EUC-KR");
 			weightWork = request.getParameter("weightWork");
 			weightWork = new String(weightWork.getBytes("ISO-8859-1"), "EUC-KR");
 			phoneNumber = request.getParameter("phoneNumber");
 			phoneNumber = new String(phoneNumber.getBytes("ISO-8859-1"), "EUC-KR");
 			faxNumber = request.getParameter("faxNumber");
 			faxNumber = new String(faxNumber.getBytes("ISO-8859-1"), "EUC-KR");
 			webURL = request.getParameter("webURL");
 			webURL = new String(webURL.getBytes("ISO-8859-1"), "EUC-KR");
 			departmentExplain = request.getParameter("departmentExplain");
 			departmentExplain = 
 				new String(departmentExplain.getBytes("ISO-8859-1"), "EUC-KR");
 			
 			//2. org tree에 전해줄 부서 객체를 생성한다.
 			temp = new Department();
 			// temp carries all six fields read above. The same object is passed to
 			// deleteDepartment, updateDepartment or addDepartment, depending on which action
 			// parameter is present.
 			temp.setName(name);
 			temp.setWeightWork(weightWork);
 			temp.setPhoneNumber(phoneNumber);
 			temp.setFaxNumber(faxNumber);
 			temp.setWebURL(webURL);
 			temp.setDepartmentExplain(departmentExplain);
 			}
 			
 			//삭제를 위한 부서 객체를 받고 조직도 서버에 요청한다.
 			if(request.getParameter("delete") != null)
 			{	
 				//조직도의 부서를 삭제한다.
 				omc.deleteDepartment(temp);
 				// Delete and add set refresh so the body's onLoad reloads the tree frame. The
 				// update branch below does not set it, so after an update the tree reloads only if
 				// "up" was also sent.
 				refresh = 1;
 				//모든 부서의 정보를 가져온다.
 				dep = omc.getAllDepartment();
 			}// end of if (request.getParameter("delete") != null
 			
 			//수정을 위한 부서 객체를 받고 조직도 서버에 요청한다.
 			else if(request.getParameter("update") != null)
 			{
 				//조직도의 부서를 수정한다.
 				omc.updateDepartment(temp);
 				//모든 부서의 정보를 가져온다.
 				dep = omc.getAllDepartment();
 			}
 			
 			//검색을 위한 부서 객체를 받고 조직도 서버에 요청한다.
 			else if(request.getParameter("search") != null)
 			{	
 			
 				// flag = 1 switches to the search-result banner and to pagination links carrying
 				// "search=search&two_search=ok". Those parameters lead a later request back into
 				// this branch without re-reading the form.
 				flag = 1;
 				
 				//처음 검색한것이면 새로 검색한다.
 				if (request.getParameter("first_search") != null)
 				{ 
 				//검색 객체를 생성한다.
 			  	DepartmentSearchProperty depSearch = new DepartmentSearchProperty();
 				
 				//검색을 위한 프로퍼티를 검색 객체에 세팅한다.
 				depSearch.setName(name);
 				// Only name, weightWork, departmentExplain and the or/and choice go into the
 				// search object. Phone, fax and web URL read from the form are not used for
 				// searching.
 				depSearch.setWeightWork(weightWork);
 				// "orAnd" must be present when "first_search" is set. setOrOrAnd receives true
 				// only for the exact value "or", and false for any other value.
 				if (request.getParameter("orAnd").equals("or"))
 					depSearch.setOrOrAnd(true);
 				else
 					depSearch.setOrOrAnd(false);	
 				// searchDepartment returns an array that the page code treats like
 				// getAllDepartment's: an entry named "error" at index 0 means failure, and an
 				// entry named "null" ends the list.
 				depSearch.setDepartmentExplain(departmentExplain);
 				
 				//조직도의 부서를 검색한다.
 				dep = omc.searchDepartment(depSearch);
 				
 				// The fresh result is handed to DepartmentSearchResult with this session. Later
 				// page requests without "first_search" read it back with getSearchDep instead of
 				// querying again, so a new search replaces what those links will show.
 				DepartmentSearchResult.setSearchDep(session, dep);
 				}
 				else
 					//저장해 둔 검색 결과를 사용한다.
 					dep = DepartmentSearchResult.getSearchDep(session);
 			}
 			
 			// 추가를 해야할 경우.
 			else   
 			{					
 				//조직도 서버에 추가를 요청한다.
 				ResultStatus addR = omc.addDepartment(temp);
 				//추가가 성공하였는 지 여부를 확인한다.
 				if(addR.getResultStatus() == ResultStatus.FAILURE)
 	      		{//추가를 실패한 이유를 출력해준다.
 	      			// Written only when addDepartment reports FAILURE. The page prints a fixed
 	      			// duplicate-name message followed by the reason carried in the ResultStatus,
 	      			// and the button goes back one step in browser history.
 	      			out.println("<html><head><title>에러</title></head>");
 	      			out.println("<body><p align=\"center\">에러가 발생했습니다.</p>");
 	      			out.println("<p align=\"center\">이미 존재하는 부서 이름입니다.</p>");
 	      			// The reason comes from the controller and is escaped, so characters such as
 	      			// '<' or '&' show as text instead of becoming markup.
 	      			out.println("<p align=\"center\">"+escapeHtml(addR.getReason())+"</p>");
 	      			out.println("<p align=\"center\">" +
 	      					"<input type=\"button\" name=\"add\" value=\"되돌아 가기\" onClick=\"history.back();\">" +
 	      					"</p>");
 	      			out.println("</body></html>");
 	      			// Closing the writer flushes the EUC-KR buffer to the response. return then
 	      			// skips the listing entirely, so nothing else is appended to the error page.
 	      			out.close();
 	      			return;
 	      		}
 							
 				// A successful add reloads the tree frame through onLoad. The list shown
 				// afterwards is the full department list, not a search result.
 				refresh = 1;
 				//모든 부서의 정보를 가져온다.
 				dep = omc.getAllDepartment();
 			}
 		}// end of if (request.getParameter("name") == null
 		
 		
 		
 		//모든 부서를 보여주는 Frame 출력, 부서 검색 결과를 보여주는 Frame 출력. 
 		if (!dep[0].getName().equals("error"))
 		{//error가 아닌 경우에는 부서를 보여줘야 한다.
 			
 		//출력할 페이지 본문의 헤더 부분.
 		out.println("<html><head><title>팬더 소프트</title>");
 		// The meta charset repeats the EUC-KR of the content type for browsers that read it from
 		// the document itself.
 		out.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=euc-kr\">");
 		// Shared styles: 9pt text everywhere, plus red, black, navy and 1pt "space" classes for
 		// table cells. Link styling drops the underline except on hover.
 		out.println("<style type=\"text/css\">");
 		out.println("BODY {font-size:9pt; color:\"#000000\"; line-height:14px;}");
 		out.println("A:Link {font-size:9pt; color:\"#000033\"; line-height:14px; text-decoration:none}");
 		out.println("A:Visited {font-size:9pt; color:\"#330033\"; line-height:14px; text-decoration:none}");
 		out.println("A:Hover {font-size:9pt; color:\"#0000ff\"; line-height:14px; text-decoration:underline}");
 		out.println("td {font-size:9pt;}");
 		out.println("td.red {font-size:9pt; color:\"#ff0000\"}");
 		out.println("td.black {font-size:9pt; color:\"#000000\"}");
 		out.println("td.navy {font-size:9pt; color:\"#000066\"}");
 		out.println("td.space {font-size:1pt;}");
 		out.println("</style>  </HEAD>");
 				
 		//조직도 출력 script를 호출해야 하는 경우.
 		if(refresh != 0)		  		
 			out.println("<body onLoad=\"updateOrgTree()\">");
 		else
 		  out.println("<body>");
 		
 		// Right-aligned image above the navigation bar. Its path contains Korean characters and is
 		// written as-is.
 		out.println("<p align=right><img src=\"/image/우측_관리기능.gif\" alt=\"관리 기능\"></p>");
 		//페이지 본문 html코드에서 사용된 java script부분
 		out.println("<script language=\"JavaScript\">");
 		// updateOrgTree sets the location of the parent frameset's 'contents' frame to the
 		// organization tree servlet. The page therefore only works inside a frameset that has
 		// frames named 'contents' and 'detail'.
 		out.println("<!--");	
 		// The function is defined after the body tag but before the load event fires, so the
 		// onLoad handler written above can find it when refresh is non-zero.
 		out.println("\tfunction updateOrgTree()");
 		out.println("\t{ ");
 		out.println("\t\tparent.frames['contents'].location=\"/servlet/ShowOrganizationTreeServlet\"; ");
 		out.println("\t} ");
 		out.println("//-->");
 		out.println("</script>");
 		
 		//페이지 본문의 검색 바가 있는 부분.		  		
 		out.println("<form><table border=0 hspace=1 width=800 cellpadding=3><tr width=800><td width=340>");
 				  		
 		//검색 결과를 보여주는 경우.
 		if(flag != 0)
 		{
 			// Search-mode navigation. The "조직관리" link loads the tree into 'contents' and, on
 			// click, also points the 'detail' frame at orgdetail.html.
 			out.println("<a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" " +
 					"onClick=\"parent.frames['detail'].location='/orgdetail.html'\">조직관리</a>");			
 			out.println("</td><td width=460 align=right>");
 			// Each button loads an add or search form into the 'detail' frame. The mouse-over
 			// handlers swap the image by name through document.forms[0], which relies on the form
 			// opened above being the first form on the page.
 			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?add=add'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depAdd.src='/image/부서등록-1.jpg'\" onMouseOut=\"document.forms[0].depAdd.src='/image/부서등록.jpg'\"><img name=depAdd src=\"/image/부서등록.jpg\"></a>");
 			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?search=search'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depSea.src='/image/부서검색-1.jpg'\" onMouseOut=\"document.forms[0].depSea.src='/image/부서검색.jpg'\"><img name=depSea src=\"/image/부서검색.jpg\"></a>");
 			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?add=add&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temAdd.src='/image/팀등록-1.jpg'\" onMouseOut=\"document.forms[0].temAdd.src='/image/팀등록.jpg'\"><img name=temAdd src=\"/image/팀등록.jpg\"></a>");
 			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?search=search&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temSea.src='/image/팀검색-1.jpg'\" onMouseOut=\"document.forms[0].temSea.src='/image/팀검색.jpg'\"><img name=temSea src=\"/image/팀검색.jpg\"></a>");
 			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?add=add&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offAdd.src='/image/사원등록-1.jpg'\" onMouseOut=\"document.forms[0].offAdd.src='/image/사원등록.jpg'\"><img name=offAdd src=\"/image/사원등록.jpg\"></a>");
 			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?search=search&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offSea.src='/image/사원검색-1.jpg'\" onMouseOut=\"document.forms[0].offSea.src='/image/사원검색.jpg'\"><img name=offSea src=\"/image/사원검색.jpg\"></a>");
 			// Blue banner naming this as a search-result page. It is the only visible difference
 			// from the list-mode header below.
 			out.println("</td></tr><tr width=800 valign=middle bgcolor=\"#3399ff\"><td colspan=2 width=800><nobr><FONT color=#ffffff>부서 검색 결과</nobr></td></tr></table>");
 		}
 		else
 		{							
 			// List-mode navigation with the same six action buttons. The banner text says the page
 			// shows all departments.
 			out.println("<a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" " +
 			"onClick=\"parent.frames['detail'].location='/orgdetail.html'\">조직관리</a>");			
 			out.println("</td><td width=460 align=right>");
 			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?add=add'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depAdd.src='/image/부서등록-1.jpg'\" onMouseOut=\"document.forms[0].depAdd.src='/image/부서등록.jpg'\"><img name=depAdd src=\"/image/부서등록.jpg\"></a>");
 			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?search=search'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depSea.src='/image/부서검색-1.jpg'\" onMouseOut=\"document.forms[0].depSea.src='/image/부서검색.jpg'\"><img name=depSea src=\"/image/부서검색.jpg\"></a>");
 			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?add=add&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temAdd.src='/image/팀등록-1.jpg'\" onMouseOut=\"document.forms[0].temAdd.src='/image/팀등록.jpg'\"><img name=temAdd src=\"/image/팀등록.jpg\"></a>");
 			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?search=search&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temSea.src='/image/팀검색-1.jpg'\" onMouseOut=\"document.forms[0].temSea.src='/image/팀검색.jpg'\"><img name=temSea src=\"/image/팀검색.jpg\"></a>");
 			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?add=add&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offAdd.src='/image/사원등록-1.jpg'\" onMouseOut=\"document.forms[0].offAdd.src='/image/사원등록.jpg'\"><img name=offAdd src=\"/image/사원등록.jpg\"></a>");
 			out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?search=search&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offSea.src='/image/사원검색-1.jpg'\" onMouseOut=\"document.forms[0].offSea.src='/image/사원검색.jpg'\"><img name=offSea src=\"/image/사원검색.jpg\"></a>");
 			// Ends the header table and closes the form that document.forms[0] refers to in the
 			// mouse-over handlers.
 			out.println("</td></tr><tr width=800 valign=middle bgcolor=\"#3399ff\"><td colspan=2 width=800><nobr><FONT color=#ffffff>" +
 			"팬더 소프트의 모든 부서 보기</nobr></td></tr></table></form>");
 		}
 				  				  		
 		// Three rows of blank cells used purely as vertical spacing above the department table.
 		out.println("<p><p><!--------바뀌는  테이블------------>");
 		out.println("<!--td align=\"center\" valign=\"top\"--> ");
 		out.println("<p><p><center><table width=\"731\" border=\"0\" cellspacing=\"0\" cellpadding=\"0\"> ");
 		out.println("  <tr> ");
 		out.println("    <td width=\"10\">&nbsp;</td>");
 		out.println("    <td width=\"10\">&nbsp;</td>");
 		out.println("    <td width=\"711\">&nbsp;</td>");
 		out.println("  </tr>  <tr> ");
 		out.println("    <td width=\"10\">&nbsp;</td>");
 		out.println("    <td width=\"10\">&nbsp;</td>");
 		out.println("    <td width=\"711\">&nbsp;</td>");
 		out.println("  </tr>  <tr> ");
 		out.println("    <td width=\"10\">&nbsp;</td>");
 		out.println("    <td width=\"10\">&nbsp;</td>");
 		out.println("    <td width=\"711\">&nbsp;</td>");
 		out.println("  </tr></table>");
 				  				  		
 		// Outer table whose first narrow cell pushes the list slightly to the right.
 		out.println("<table width=\"710\" border=\"0\" cellspacing=\"0\" cellpadding=\"1\">");
 		out.println("\t<tr>\t<td>&nbsp;&nbsp;&nbsp;</td>\t<td>");
 		//-------------------------------글 리스트 보여주는 테이블의 시작--------------------------. 	
 				  				  		
 		out.println("<table border=0 cellpadding=2 cellspacing=0 bgcolor=#3399ff>");
 				  				  		
 		out.println("<tr><td width=600>");
 				  		
 		// Inner table with three columns: name, main work and description. The widths 130 + 290 +
 		// 290 add up to the 710 set on the table.
 		out.println("<table width=\"710\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\">");
 		out.println("\t<tr>\t<td width=130 align=center bgcolor=#3399ff>부서 이름</td>");
 		out.println("\t<td width=290 align=center bgcolor=#3399ff>부서 주요 업무</td>");
 		out.println("\t<td width=290 align=center bgcolor=#3399ff>부서 설명</td>");
 		out.println("\t</tr>");
 				
 		// Counts departments by walking until the first entry named "null". Without that
 		// terminating entry the loop would run past the end of the array.
 		int depNum = 0;
 		for(int k = 0; !(dep[k].getName().equals("null")); k++)
 			depNum++;
 		// Ceiling division by four, the number of rows per page. Example: 9 departments give 9/4 =
 		// 2, and remainder 1 adds one, so 3 pages. An empty list gives 0 pages.
 		int totalPage = depNum/4;
 		if(depNum % 4 != 0)
 			totalPage++;
 		
 		// Prints the decoded page value to standard output for tracing.
 		System.out.println(pageCount);
 		// Throws NumberFormatException if "page" is not an integer. depCounter is the index of the
 		// first department on this page; for page 3 it is (3-1)*4 = 8.
 		int curPage = Integer.parseInt(pageCount);
 		int depCounter = (curPage-1) * 4;
 		
 		// last is the first page of the final group of three, which is the target of [Last].
 		// Example: 7 pages gives 7%3 = 1, so 7; 8 pages gives 7; 9 pages gives 9-2 = 7. For 0
 		// pages the value is -2, but no link is written then.
 		int last = 0;
 		if (totalPage%3==1)
 			last = totalPage;
 		else if (totalPage%3 ==2)
 			last = totalPage-1;
 		else if (totalPage%3==0)
 			last = totalPage-2;
 		// String form of last, concatenated into the [Last] hrefs.
 		String lastpage = new String(Integer.toString(last));
 			
 		// pre is the first page of the previous group of three. Examples: page 4 gives 4-3 = 1,
 		// page 5 gives 5-4 = 1, page 6 gives 6-5 = 1, and page 7 gives 4.
 		int pre = 0;
 		if (curPage%3==1)
 			pre = curPage - 3;
 		else if (curPage%3==2)
 			pre = curPage - 4;
 		else if (curPage%3==0)
 				pre = curPage - 5;
 		// String form of pre, used in every [Pre] link.
 		String page_pre = new String(Integer.toString(pre));
 		
 		// next is the first page of the following group. Examples: page 4 gives 7, page 5 gives
 		// 5+2 = 7, and page 6 gives 6+1 = 7.
 		int next = 0;
 		if (curPage%3==1)
 			next = curPage + 3;
 		else if (curPage%3==2)
 			next = curPage + 2;
 		else if (curPage%3==0)
 				next = curPage + 1;
 		// String form of next, used in every [Next] link from page 4 onward. The first group
 		// hard-codes page 4 instead.
 		String page_next = new String(Integer.toString(next));
 			
 		// Neighbours of the current page within its group: page_up is curPage-2, page_down is
 		// curPage-1, page_up_up is curPage+1 and page_down_down is curPage+2. For page 6 these are
 		// 4, 5, 7 and 8, and only the ones inside the group get printed.
 		String page_up = new String(Integer.toString(curPage-2));
 		String page_down = new String(Integer.toString(curPage-1));
 		String page_up_up = new String(Integer.toString(curPage+1));
 		String page_down_down = new String(Integer.toString(curPage+2));
 						
 		// Becomes true once the terminating "null" entry is reached. depCounter stops advancing
 		// there, so each later row sees the same terminating entry and prints blank cells.
 		boolean nullcheck = false;
 							
 		// The page always shows exactly four rows, matching the divisor of four used for
 		// totalPage.
 		out.println("    <tr>");
 				
 		// If the page starts at the terminating entry, this first row is written with no cells at
 		// all, unlike the later rows, which get three blank cells.
 		if (dep[depCounter].getName().equals("null"))
 			nullcheck =true;
 		else
 		{
 			// The name links to the team list for that department, shown in the 'detail' frame and
 			// starting at page 1. URLEncoder encodes the name's EUC-KR bytes for the query string.
 			// The escaping after that leaves the result as it is, since URLEncoder output contains
 			// none of the five characters escapeHtml replaces.
 			out.println("<TD bgcolor='#f7f7f7'><a href=\"/servlet/ShowAllTeamServlet?page=1&name="+
 					escapeHtml(URLEncoder.encode(dep[depCounter].getName(), "EUC-KR"))+"\" target=\"detail\">"+
 					escapeHtml(dep[depCounter].getName())+"</A></TD>");
 					// Main-work and description values are escaped before output. A null value
 					// would be printed as the text "null", because escapeHtml returns null and
 					// string concatenation renders it that way.
 					out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(dep[depCounter].getWeightWork())+"</TD>");
 					out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(dep[depCounter].getDepartmentExplain())+"</TD>");
 					// Moves to the next department only after printing one, so depCounter never
 					// moves past the terminating entry.
 					depCounter++;
 		}
 		out.println("    </tr>"); 
 		
 		out.println("    <tr>");
 				
 		// Second row: at the terminating entry it sets nullcheck and fills the row with three
 		// blank cells, so the table keeps its shape.
 		if (dep[depCounter].getName().equals("null")){
 			nullcheck = true;
 			out.println("<TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD>");}
 		else
 		{
 			out.println("<TD bgcolor='#f7f7f7'><a href=\"/servlet/ShowAllTeamServlet?page=1&name="+
 					escapeHtml(URLEncoder.encode(dep[depCounter].getName(), "EUC-KR"))+"\" target=\"detail\">"+
 					escapeHtml(dep[depCounter].getName())+"</A></TD>");
 					out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(dep[depCounter].getWeightWork())+"</TD>");
 					out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(dep[depCounter].getDepartmentExplain())+"</TD>");
 					depCounter++;
 		}
 		out.println("    </tr>");
 			
 		out.println("    <tr>");
 		// dep[depCounter] is still read first, which works because depCounter sits on the
 		// terminating entry once nullcheck is true.
 		if (dep[depCounter].getName().equals("null") || nullcheck == true){
 			nullcheck = true;
 			out.println("<TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD>");}
 		else
 		{
 			out.println("<TD bgcolor='#f7f7f7'><a href=\"/servlet/ShowAllTeamServlet?page=1&name="+
 					escapeHtml(URLEncoder.encode(dep[depCounter].getName(), "EUC-KR"))+"\" target=\"detail\">"+
 					escapeHtml(dep[depCounter].getName())+"</A></TD>");
 					out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(dep[depCounter].getWeightWork())+"</TD>");
 					out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(dep[depCounter].getDepartmentExplain())+"</TD>");
 					depCounter++;
 		}
 		out.println("    </tr>");
 			
 		out.println("    <tr>");
 				
 		// Fourth and last row. depCounter is not advanced after it, since no later row reads it.
 		if (dep[depCounter].getName().equals("null")|| nullcheck == true)
 		{
 			out.println("<TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD>");}
 		else
 		{
 			out.println("<TD bgcolor='#f7f7f7'><a href=\"/servlet/ShowAllTeamServlet?page=1&name="+
 					escapeHtml(URLEncoder.encode(dep[depCounter].getName(), "EUC-KR"))+"\" target=\"detail\">"+
 					escapeHtml(dep[depCounter].getName())+"</A></TD>");
 					out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(dep[depCounter].getWeightWork())+"</TD>");
 					out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(dep[depCounter].getDepartmentExplain())+"</TD>");
 		}
 		out.println("    </tr>");			
 		out.println("</table>");
 				  				  		
 		// HTML comment marking the end of the department table. It is sent to the browser but not
 		// displayed.
 		out.println("\t\t\t<!----------------------------------글 리스트보여주는 테이블의 끝-------------------------->");
 		out.println("</td></tr></table>");
 		out.println("<!----------------------------------글 리스트 보여주는 테이블을 약간 오른쪽으로 하기위한 큰 테이블의 끝 ------->");
 				  				  		
 			// Closes the indenting table and the centered block. The pagination row opens right
 			// after.
 			out.println("</td></tr></table></center><br>");
 			// Pagination row: the branches below write one cell per link, grouping pages in threes
 			// (1-3, 4-6, 7-9 and so on), with the current page shown in red and not linked.
 			out.println("<table align=center><tr align=center>");  					
 					  					
 			// Console trace written once the department table is complete.
 			System.out.println("모든 테이블을 출력했습니다...");
 			
 			// Search mode: every link carries "search=search&two_search=ok". That sends the next
 			// request into the search branch, skips reading form fields, and, without
 			// "first_search", reuses the result stored in the session.
 			if (flag != 0)	{
 			// No departments means no page links at all, only the empty pagination table.
 			if (totalPage == 0) {
 				//표시할 페이지가 없다.
 			}
 			else if (curPage == 1)	{
 				// Pages 1 to 3 get explicit numbered links instead of First/Pre. [Next] appears
 				// only when a fourth page exists, and it always points to 4.
 				if (totalPage == 1)	{
 					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[1]</font></TD>");					  						
 				}
 				else if (totalPage == 2)
 				{
 					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[1]</font></TD>");		
 					// With two pages, page 1 is shown in red and page 2 is the only link.
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=2&search=search&two_search=ok\">[2]</font></a></TD>");
 				}
 				else if (totalPage == 3)
 				{
 					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[1]</font></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=2&search=search&two_search=ok\">[2]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=3&search=search&two_search=ok\">[3]</font></a></TD>");										
 				}
 				else if (totalPage > 3)
 				{
 					// Example with 5 pages: [1] red, links to 2 and 3, [Next] to 4 and [Last] to
 					// 4, because 5%3 = 2 gives last = 4.
 					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[1]</font></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=2&search=search&two_search=ok\">[2]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=3&search=search&two_search=ok\">[3]</font></a></TD>");	
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=4&search=search&two_search=ok\">[Next]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+lastpage+"&search=search&two_search=ok\">[Last]</font></a></TD>");						
 				}
 			}
 			else if (curPage == 2)	{
 				
 				if (totalPage == 1)	{						
 					// Page 2 of a one-page result is out of range, so a message is printed instead
 					// of links.
 					out.println("<p align=\"center\">잘못된 파라미터 입니다.</p> ");																
 				}	
 				else if (totalPage == 2)
 				{
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1&search=search&two_search=ok\">[1]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[2]</font></TD>");		
 				}
 				else if (totalPage == 3)
 				{
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1&search=search&two_search=ok\">[1]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[2]</font></TD>");		
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=3&search=search&two_search=ok\">[3]</font></a></TD>");										
 				}
 				else if (totalPage > 3)
 				{
 					// Same layout as the page-1 case, with page 2 highlighted instead.
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1&search=search&two_search=ok\">[1]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[2]</font></TD>");		
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=3&search=search&two_search=ok\">[3]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=4&search=search&two_search=ok\">[Next]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+lastpage+"&search=search&two_search=ok\">[Last]</font></a></TD>");						
 				}
 			}
 			else if (curPage == 3)	{
 				
 				// Page 3 is out of range when there are one or two pages, so the message is
 				// printed.
 				if (totalPage == 1)	{						
 					out.println("<p align=\"center\">잘못된 파라미터 입니다.</p> ");																
 				}	
 				else if (totalPage == 2)
 				{
 					out.println("<p align=\"center\">잘못된 파라미터 입니다.</p> ");	
 				}
 				else if (totalPage == 3)
 				{
 					// All three pages exist; only the highlighted page changes compared with the
 					// cases above.
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1&search=search&two_search=ok\">[1]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=2&search=search&two_search=ok\">[2]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[3]</font></TD>");										
 				}
 				else if (totalPage > 3)
 				{
 					// More than three pages: [Next] to 4 and [Last] to the start of the final
 					// group.
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1&search=search&two_search=ok\">[1]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=2&search=search&two_search=ok\">[2]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[3]</font></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=4&search=search&two_search=ok\">[Next]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+lastpage+"&search=search&two_search=ok\">[Last]</font></a></TD>");							
 				}
 			}
 			else if (((curPage%3 == 1) && (curPage + 2 < totalPage)) || 
 					((curPage%3 == 2) && (curPage + 1 < totalPage)) || 
 					((curPage%3 == 0) && (curPage < totalPage)) )
 			{
 				// Reached from page 4 on when the current group of three is complete and more
 				// pages follow it, so both [Next] and [Last] are shown. Example: 10 pages on page
 				// 4 shows First, Pre to 1, [4], 5, 6, Next to 7 and Last to 10.
 				if (curPage%3 == 1)
 				{
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1&search=search&two_search=ok\">[First]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_pre+"&search=search&two_search=ok\"> [Pre]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+pageCount+"]</font></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_up_up+"&search=search&two_search=ok\"> ["+ page_up_up +"]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_down_down+"&search=search&two_search=ok\"> ["+ page_down_down +"]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_next+"&search=search&two_search=ok\"> [Next]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+lastpage+"&search=search&two_search=ok\"> [Last]</font></a></TD>");						
 				}
 				else if (curPage%3 == 2)
 				{
 					// Current page in the middle of its group: one link before it, one after it.
 					// Example: page 5 shows 4, [5], 6.
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1&search=search&two_search=ok\"> [First]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_pre+"&search=search&two_search=ok\"> [Pre]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_down+"&search=search&two_search=ok\"> ["+ page_down +"]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+pageCount+"]</font></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_up_up+"&search=search&two_search=ok\"> ["+ page_up_up +"]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_next+"&search=search&two_search=ok\"> [Next]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+lastpage+"&search=search&two_search=ok\"> [Last]</font></a></TD>");						
 				}
 				else if (curPage%3 == 0)
 				{
 					// Current page at the end of its group: the two pages before it are linked.
 					// Example: page 6 shows 4, 5, [6].
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1&search=search&two_search=ok\"> [First]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_pre+"&search=search&two_search=ok\"> [Pre]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_up+"&search=search&two_search=ok\"> ["+ page_up +"]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_down+"&search=search&two_search=ok\"> ["+ page_down +"]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+pageCount+"]</font></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_next+"&search=search&two_search=ok\"> [Next]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+lastpage+"&search=search&two_search=ok\"> [Last]</font></a></TD>");						
 				}
 			}
 			else if (totalPage%3 == 1)	{
 				
 				// Reached when the current group is the final one and it holds a single page, as
 				// with 7 pages on page 7. Only First, Pre to 4 and the current page are shown.
 				out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1&search=search&two_search=ok\"> [First]</font></a></TD>");
 				out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_pre+"&search=search&two_search=ok\"> [Pre]</font></a></TD>");
 				out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+pageCount+"]</font></TD>");						
 									
 			}
 			else if (totalPage%3 == 2)	{
 				// The final group has two pages. Example: 8 pages on page 7 shows First, Pre to 4,
 				// [7] and a link to 8; on page 8 it shows a link to 7 and [8].
 				if (curPage%3 == 1)
 				{
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1&search=search&two_search=ok\"> [First]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_pre+"&search=search&two_search=ok\"> [Pre]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+pageCount+"]</font></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_up_up+"&search=search&two_search=ok\"> ["+ page_up_up +"]</font></a></TD>");
 				}
 				else if (curPage%3 == 2)
 				{
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1&search=search&two_search=ok\"> [First]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_pre+"&search=search&two_search=ok\"> [Pre]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_down+"&search=search&two_search=ok\"> ["+ page_down +"]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+pageCount+"]</font></TD>");
 				}
 			}
 					  					
 			else if (totalPage%3 == 0)	{
 				// The final group is complete and nothing follows it, so there is no [Next] or
 				// [Last]. Example: 9 pages on page 9 shows First, Pre to 4, 7, 8 and [9].
 				if (curPage%3 == 1)
 				{
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1&search=search&two_search=ok\"> [First]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_pre+"&search=search&two_search=ok\"> [Pre]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+pageCount+"]</font></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_up_up+"&search=search&two_search=ok\"> ["+ page_up_up +"]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_down_down+"&search=search&two_search=ok\"> ["+ page_down_down +"]</font></a></TD>");
 										
 				}
 				else if (curPage%3 == 2)
 				{
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1&search=search&two_search=ok\"> [First]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_pre+"&search=search&two_search=ok\"> [Pre]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_down+"&search=search&two_search=ok\"> ["+ page_down +"]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+pageCount+"]</font></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_up_up+"&search=search&two_search=ok\"> ["+ page_up_up +"]</font></a></TD>");
 										
 				}
 				else if (curPage%3 == 0)
 				{
 					// Page at the end of the final full group: both earlier pages of the group are
 					// linked, using page_up and page_down.
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1&search=search&two_search=ok\"> [First]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_pre+"&search=search&two_search=ok\"> [Pre]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_up+"&search=search&two_search=ok\"> ["+ page_up +"]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_down+"&search=search&two_search=ok\"> ["+ page_down +"]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+pageCount+"]</font></TD>");
 										
 				}
 			}
 					  					
 		}//end of if flag!=0
 					  								  					
 					  					
 			else {
 					  						
 				// List mode: the same layout as the search branch, but the links carry only
 				// "page", so each one leads back to the plain listing branch of doGet.
 				if (totalPage == 0) {
 					//표시할 페이지가 없다.
 				}
 				else if (curPage == 1)	{
 					// First group in list mode. Pages 1 to 3 are numbered directly, and [Next]
 					// always targets page 4.
 					if (totalPage == 1)	{
 						out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[1]</font></TD>");					  						
 					}
 					else if (totalPage == 2)
 					{
 						out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[1]</font></TD>");		
 						// Two pages: page 1 is highlighted and page 2 is linked.
 						out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=2\">[2]</font></a></TD>");
 					}
 					else if (totalPage == 3)
 					{
 										out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[1]</font></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=2\">[2]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=3\">[3]</font></a></TD>");										
 					}
 					else if (totalPage > 3)
 					{
 										// More than three pages: three numbered cells, then [Next]
 										// to 4 and [Last] to the start of the final group.
 										out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[1]</font></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=2\">[2]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=3\">[3]</font></a></TD>");	
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=4\">[Next]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+lastpage+"\">[Last]</font></a></TD>");						
 					}
 				}
 				else if (curPage == 2)	{
 					
 					// Page 2 requested when only one page exists, so the message is printed
 					// instead of links.
 					if (totalPage == 1)	{						
 						out.println("<p align=\"center\">잘못된 파라미터 입니다.</p> ");																
 					}	
 					else if (totalPage == 2)
 					{
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1\">[1]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[2]</font></TD>");		
 					}
 					else if (totalPage == 3)
 					{
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1\">[1]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[2]</font></TD>");		
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=3\">[3]</font></a></TD>");										
 					}
 					else if (totalPage > 3)
 					{
 										// Page 2 highlighted among 1 to 3, with [Next] and [Last]
 										// added because more than three pages exist.
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1\">[1]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[2]</font></TD>");		
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=3\">[3]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=4\">[Next]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+lastpage+"\">[Last]</font></a></TD>");						
 					}
 				}
 				else if (curPage == 3)	{
 					
 					// Page 3 is out of range for one or two pages, which prints the message.
 					if (totalPage == 1)	{						
 						out.println("<p align=\"center\">잘못된 파라미터 입니다.</p> ");																
 					}	
 					else if (totalPage == 2)
 					{
 										out.println("<p align=\"center\">잘못된 파라미터 입니다.</p> ");	
 					}
 					else if (totalPage == 3)
 					{
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1\">[1]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=2\">[2]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[3]</font></TD>");										
 					}
 					else if (totalPage > 3)
 					{
 										// Page 3 highlighted at the end of the first group, with
 										// [Next] to 4.
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1\">[1]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=2\">[2]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[3]</font></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=4\">[Next]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+lastpage+"\">[Last]</font></a></TD>");							
 					}
 				}
 				else if (((curPage%3 == 1) && (curPage + 2 < totalPage)) || 
 						((curPage%3 == 2) && (curPage + 1 < totalPage)) || 
 						((curPage%3 == 0) && (curPage < totalPage)) )
 					{
 						// Same condition as in search mode: a complete group with pages after it.
 						// Example: 12 pages on page 7 shows First, Pre to 4, [7], 8, 9, Next to 10
 						// and Last to 10.
 						if (curPage%3 == 1)
 						{
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1\">[First]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_pre+"\"> [Pre]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+pageCount+"]</font></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_up_up+"\"> ["+ page_up_up +"]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_down_down+"\"> ["+ page_down_down +"]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_next+"\"> [Next]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+lastpage+"\"> [Last]</font></a></TD>");						
 						}
 						else if (curPage%3 == 2)
 						{
 										// Middle of a group: page_down before and page_up_up after
 										// the current page.
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1\"> [First]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_pre+"\"> [Pre]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_down+"\"> ["+ page_down +"]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+pageCount+"]</font></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_up_up+"\"> ["+ page_up_up +"]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_next+"\"> [Next]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+lastpage+"\"> [Last]</font></a></TD>");						
 						}
 						else if (curPage%3 == 0)
 						{
 										// End of a group: page_up and page_down are the two
 										// earlier pages. Example: page 9 links 7 and 8.
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1\"> [First]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_pre+"\"> [Pre]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_up+"\"> ["+ page_up +"]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_down+"\"> ["+ page_down +"]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+pageCount+"]</font></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_next+"\"> [Next]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+lastpage+"\"> [Last]</font></a></TD>");						
 						}
 					}
 				else if (totalPage%3 == 1)	{
 					
 					// The final group holds one page, so only First, Pre and the highlighted
 					// current page are shown.
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1\"> [First]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_pre+"\"> [Pre]</font></a></TD>");
 					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+pageCount+"]</font></TD>");						
 										
 				}
 				else if (totalPage%3 == 2)	{
 					// The final group holds two pages. Whichever of the two is current, the other
 					// one is linked.
 					if (curPage%3 == 1)
 					{
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1\"> [First]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_pre+"\"> [Pre]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+pageCount+"]</font></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_up_up+"\"> ["+ page_up_up +"]</font></a></TD>");
 					}
 					else if (curPage%3 == 2)
 					{
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1\"> [First]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_pre+"\"> [Pre]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_down+"\"> ["+ page_down +"]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+pageCount+"]</font></TD>");
 					}
 				}
 						  					
 				else if (totalPage%3 == 0)	{
 					// The final group is complete and is the last one, so the row ends without
 					// [Next] or [Last].
 					if (curPage%3 == 1)
 					{
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1\"> [First]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_pre+"\"> [Pre]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+pageCount+"]</font></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_up_up+"\"> ["+ page_up_up +"]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_down_down+"\"> ["+ page_down_down +"]</font></a></TD>");
 										
 					}
 					else if (curPage%3 == 2)
 					{
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1\"> [First]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_pre+"\"> [Pre]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_down+"\"> ["+ page_down +"]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+pageCount+"]</font></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_up_up+"\"> ["+ page_up_up +"]</font></a></TD>");
 										
 					}
 					else if (curPage%3 == 0)
 					{
 										// Current page is the last page overall, and the two
 										// before it are linked.
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page=1\"> [First]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_pre+"\"> [Pre]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_up+"\"> ["+ page_up +"]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllDepartmentServlet?page="+page_down+"\"> ["+ page_down +"]</font></a></TD>");
 										out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+pageCount+"]</font></TD>");
 										
 					}
 				}
 						  					
 					}//end of if flag==0
 					  									  				
 			// Console trace written after the pagination cells.
 			System.out.println("페이지를 3개씩 출력했습니다...");
 					  					
 			// Closes the pagination row and table opened before the branches.
 			out.println("</tr></table><br>");
 			out.println("<br>");
 		      	// 실제 테이블 끝
 				      	
 		out.println("</body></html>");  	        
 		// out stream 닫기.
        out.close();  	
 		
 		} else {  		
 			// Error page used when the controller returns a first entry named "error". That
 			// entry's weightWork field carries the message shown to the user.
 			out.println("<html><head><title>에러</title></head>");
    		out.println("<body><p align=\"center\">에러가 발생했습니다.</p>");
    		out.println("<p align=\"center\">에러의 내용은 다음과 같습니다.</p>");
    		// The message is escaped like every other value taken from a Department.
    		out.println("<p align=\"center\">"+escapeHtml(dep[0].getWeightWork())+"</p>");
    		out.println("</body></html>");      		
    		// out stream 닫기.
	       	out.close();		
 		}//end of just output error.. if (!dep[0].getName().equals("error"))
		
	}

	//HTML로 출력할 문자열의 특수 문자를 바꾼다.
	private static String escapeHtml(String text) {
		// Null passes straight through, so callers that concatenate the result print the text
		// "null" rather than throwing.
		if (text == null)
			return null;
		// Builds the escaped copy one character at a time. The input string is never changed.
		StringBuffer buf = new StringBuffer();
		for (int k = 0; k < text.length(); k++) {
			char c = text.charAt(k);
			// Replaces the five characters that can end an attribute value or start markup.
			// Example: a<b & 'c' becomes a&lt;b &amp; &#39;c&#39;.
			switch (c) {
			case '&': buf.append("&amp;"); break;
			case '<': buf.append("&lt;"); break;
			case '>': buf.append("&gt;"); break;
			case '"': buf.append("&quot;"); break;
			case '\'': buf.append("&#39;"); break;
			// Every other character, including Korean text, is copied unchanged. The writer's
			// EUC-KR encoding takes care of those characters.
			default: buf.append(c);
			}
		}
		// Returns the escaped text, which is as long as the input when none of the five characters
		// occur.
		return buf.toString();
	}
}
