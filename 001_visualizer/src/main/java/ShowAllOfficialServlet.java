/*
 * Lists the officials of one team four to a page with grouped page links, and before listing can
 * add, update, delete, search for or move an official through the organization controller built in
 * init. GET checks the login session, then picks its action from which parameters are present: a
 * replayed search, an add, update, delete or search keyed by id, or a department change. It then
 * fetches the team list unless searching and renders the table and pager. POST requires a manager
 * session, reads a body that may carry attached files, adds or updates one official and renders
 * the same listing for that official's team. Every array from the controller is read up to its
 * first entry whose id is the string "null", which serves as the end marker.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.organization.Official;
import com.mivavan.groupware.organization.OfficialSearchProperty;
import com.mivavan.groupware.organization.OrganizationManagementControllerInterface;
import com.mivavan.groupware.organization.Team;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Calendar;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * One instance serves every request on many threads, so the three fields below are written only in
 * init and afterwards only read; all per-request data lives in local variables of doGet and
 * doPost.
 */
public class ShowAllOfficialServlet extends HttpServlet{

	/**
	 * Assigned from GroupwareController.init in init and used only to create omc.
	 */
	GroupwareControllerInterface gc = null;
	/**
	 * Every add, update, delete, search, department change and team listing in doGet and doPost
	 * goes through this controller, so both methods depend on init having set it.
	 */
	OrganizationManagementControllerInterface omc = null;
	
	/**
	 * Settings handed to GroupwareController.init: four keys, one per subsystem, each mapped to a
	 * class name.
	 */
	Properties myPro = null;

	/**************************************************************
	* 초기화 작업
	* @param : config - 초기화에 필요한 인자
	* @return : 없음
	**************************************************************/  
	public void init (ServletConfig config) throws ServletException{
	    // Overriding init(ServletConfig) replaces the base version, so super.init must run to
	    // store the config that getServletConfig and getServletContext return later.
	    super.init (config);
	    System.out.println ("ShowAllOfficialServlet init () Call...........");
	    
	  	// Any exception while building the controllers is wrapped in ServletException; the
	  	// container then does not put the servlet into service, so doGet and doPost never run with
	  	// a null omc.
	  	try{
         	myPro = new Properties();
         	// The whole Properties object goes to GroupwareController.init below, so any key added
         	// here must be set before that call.
         	myPro.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager");
	        myPro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
	        myPro.put("EDADBManagerClassName", "PandaSoftEDADBManager");
	        myPro.put("MailDBManagerClassName", "PandaSoftMailDBManager");
	        System.out.println("모든 사원을 보여주는 서블릿의 프라퍼티 설정을 무사히 마쳤습니다.");

			// gc has to exist before omc, since the organization controller is created from it on
			// the next step.
			gc = GroupwareController.init(myPro);
			System.out.println("모든 사원을 보여주는 서블릿에서 사용하는 그룹웨어 컨트롤러 생성을 무사히 마쳤습니다.");
			
			omc = gc.createOrganizationManagementController();
			System.out.println("모든 사원을 보여주는 서블릿에서 사용하는 조직도 관리 컨트롤러 생성도 무사히 마쳤습니다.");
      	}
      	catch(Exception e){ throw new ServletException(e); }
	    
	}// end of init

	/**************************************************************
	* 종료 작업
	* @param : 없음
	* @return : 없음
	**************************************************************/  
	public void destroy (){
		super.destroy ();
		// Runs after super.destroy and calls release on the shared static DBConnectionManager
		// instance, so it happens once when the container takes this servlet out of service.
		DBConnectionManager.instance.release();
		System.out.println ("ShowAllOfficialServlet destroy () Call...........");      
	}// end of destroy

	/**
	 * Replaces the five HTML-special characters with entity references so controller and request
	 * text can go into element content or quoted attributes; for example a<b&"c" becomes
	 * a&lt;b&amp;&quot;c&quot;.
	 */
	private static String escapeHtml(String s){
		// A null stays null, and Java string concatenation then prints it as the four letters null
		// in the page.
		if(s == null){ return null; }
		// The capacity is only a starting size; the buffer grows when a replacement such as &amp;
		// makes the result longer than the input.
		StringBuffer sb = new StringBuffer(s.length());
		for(int i=0;i<s.length();i++){
			char c = s.charAt(i);
			switch(c){
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				// Single quotes are replaced too, so the text cannot end an attribute quoted with
				// either ' or ".
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**************************************************************
	* 서블릿의 주작업
	* @param : req - 요청정보, res: 응답정보
	* @return : 없음
	**************************************************************/
	public void doGet(HttpServletRequest req, HttpServletResponse res)throws ServletException, IOException{
		String title = " 샘플컴퍼니 ";
		// The declared charset and the writer's encoding are both EUC-KR, so the Korean labels
		// written below arrive as the bytes the header promises.
		res.setContentType("text/html;charset=euc-kr");
		// The writer wraps the raw output stream instead of getWriter, so nothing reaches the
		// client until it is flushed; close at the end of each path does that.
		PrintWriter out = new PrintWriter( new OutputStreamWriter(res.getOutputStream(), "EUC-KR"));


/***********************로그인 세션관리*****************************/
HttpSession session=null;
String kind=null;
String authentication=null;
String Id=null;
String Name=null;

		// getSession creates a session when none exists, so an anonymous request also gets a
		// session object, which the else branch then invalidates.
		session = req.getSession();			
		authentication = (String)session.getValue("Authentication");
		// Only the exact string "true" counts as logged in; a missing attribute or any other value
		// goes to the login page.
		if(authentication != null && authentication.equals("true")){
			kind = (String)session.getValue("Kind");
			Id = (String)session.getValue("Id");
			Name = (String)session.getValue("Name");
		}
		else{
			// The session is dropped before the redirect, and the return stops the method before
			// any page output is written.
			session.invalidate();												
			res.sendRedirect("../Login.html");
			return;
		}
/***********************************************************************/



		String page = req.getParameter("page");
		// The container decodes query text as ISO-8859-1; taking those bytes back and decoding
		// them as EUC-KR recovers the Korean characters the browser sent. The request must carry
		// page, since it is converted here at once and later parsed as a number.
		page = new String(page.getBytes("ISO-8859-1"),"EUC-KR");

		Official offi[]=null;

		// name carries the team name; property later becomes the team name in the Team lookup, and
		// it must be present because it is converted at once.
		String property = req.getParameter("name");
		property = new String(property.getBytes("ISO-8859-1"),"EUC-KR");
		// save and saveupDep keep the values as received, because property and upDep are
		// overwritten by the search and add paths and the search result page's back form needs the
		// originals.
		String save = property;

		String upDep = req.getParameter("upDep");
		upDep = new String(upDep.getBytes("ISO-8859-1"),"EUC-KR");
		String saveupDep = upDep;

		// change makes the page reload the organization tree frame on load, search switches output
		// to search-result mode, and searchok marks a request that only reshows a stored search
		// result.
		boolean change = false;
		boolean search = false;
		boolean searchok = false;

		if(req.getParameter("search")!=null){
			search = true;
		}if(property.equals("search")&& upDep.equals("search")){
			searchok = true;
		}

		if(searchok){
			// The array comes back from OfficialSearchResult for this session; this path makes no
			// controller call and skips both the list reload and the redirect checks further down.
			offi = OfficialSearchResult.getSearchOffi(session);
			property = "search";
			upDep = "search";
			search = true;
		}
		else{
		// Entered when an id is given and the request is neither the back button of a search page
		// nor a department move; searchok is always false inside this else.
		if(searchok == false && req.getParameter("back")==null && req.getParameter("id")!=null && req.getParameter("DepChange")==null){
			// only the administrator adds or changes an official, and so gives its user kind; a search is anyone's
			if(!"manager".equals(kind) && search==false && req.getParameter("delete")==null){
				res.sendError(HttpServletResponse.SC_FORBIDDEN);
				return;
			}
			// id is reconverted from ISO-8859-1 only when a form parameter comes along; otherwise
			// it is used exactly as received.
			String id = req.getParameter("id");
			if(req.getParameter("form")!=null){
				id = new String(id.getBytes("ISO-8859-1"),"EUC-KR");
			}
			// Fields not read in the current mode keep these defaults: a delete leaves all of them
			// null or zero, and a search leaves password, resident number, family name, age, zip
			// code, phones, email, department, team and user kind unset.
			String password = null;
			String residentNumber = null;
			String firstName = null;
			String familyName = null;
			int sex = 0;
			int age = 0;
			String address = null;
			String zipCode = null;
			String phoneNumber = null;
			String email = null;
			String personalPhone = null;
			String weightWork = null;
		    String department = null;
			String team = null;
			String orders = null;
			int year = 0;
			int month = 0;
			int day = 0;
			int k = 0;
			String homePhoneNumber = null;
			String faxNumber = null;
			String others = null;

			// A delete reads nothing but id, so none of the field parameters need to be sent for
			// it.
			if(req.getParameter("delete")==null){
				// A search reads only the fields it uses as criteria (first name, sex, address,
				// weight of work, orders, date and others); add and update read every field, and
				// every one read here must be present.
				if(search==false){
					password = req.getParameter("password");
					password = new String(password.getBytes("ISO-8859-1"),"EUC-KR");
					residentNumber = req.getParameter("residentRegistrationNum");
					residentNumber = new String(residentNumber.getBytes("ISO-8859-1"),"EUC-KR");
				}
				firstName = req.getParameter("firstName");
				firstName = new String(firstName.getBytes("ISO-8859-1"),"EUC-KR");
				if(search==false){
					familyName = req.getParameter("familyName");
					familyName = new String(familyName.getBytes("ISO-8859-1"),"EUC-KR");
				}
				// sex must be numeric in every non-delete mode; the value 1 later maps to true and
				// any other number to false.
				sex = Integer.parseInt(req.getParameter("sex"));
				if(search==false){
					age = Integer.parseInt(req.getParameter("age"));
				}
				address = req.getParameter("address");
				address = new String(address.getBytes("ISO-8859-1"),"EUC-KR");
				if(search==false){
						zipCode = req.getParameter("zipCode");
						zipCode = new String(zipCode.getBytes("ISO-8859-1"),"EUC-KR");
						phoneNumber = req.getParameter("phoneNumber");
						phoneNumber = new String(phoneNumber.getBytes("ISO-8859-1"),"EUC-KR");
						email = req.getParameter("email");
						email = new String(email.getBytes("ISO-8859-1"),"EUC-KR");
						personalPhone = req.getParameter("personalPhone");
						personalPhone = new String(personalPhone.getBytes("ISO-8859-1"),"EUC-KR");
				}
				weightWork = req.getParameter("weightWork");
				weightWork = new String(weightWork.getBytes("ISO-8859-1"),"EUC-KR");
				if(search==false){
					department = req.getParameter("department");
					department = new String(department.getBytes("ISO-8859-1"),"EUC-KR");
					team = req.getParameter("team");
					team = new String(team.getBytes("ISO-8859-1"),"EUC-KR");
				}
				orders = req.getParameter("orders");
				orders = new String(orders.getBytes("ISO-8859-1"),"EUC-KR");
				// The date parts are parsed even in search mode, so year, month and day must be
				// numbers even when the date criterion is off.
				year = Integer.parseInt(req.getParameter("year"));
				month = Integer.parseInt(req.getParameter("month"));
				day = Integer.parseInt(req.getParameter("day"));
				if(search==false){
					homePhoneNumber = req.getParameter("homePhoneNumber");
					homePhoneNumber = new String(homePhoneNumber.getBytes("ISO-8859-1"),"EUC-KR");
					faxNumber = req.getParameter("faxNumber");
					faxNumber = new String(faxNumber.getBytes("ISO-8859-1"),"EUC-KR");
					// userKind must be present for add and update; the exact string "user" gives
					// kind 0 and anything else gives 1.
					if(req.getParameter("userKind").equals("user")){
						k =0;
					} else{k=1;}
				}
				others = req.getParameter("others");
				others = new String(others.getBytes("ISO-8859-1"),"EUC-KR");
			}
			//save 정보 받아오기
			Official userinfo = new Official();
			if(search == false){
				// For a delete only the id is set, so deleteOfficial receives an Official whose
				// other fields are at their defaults.
				userinfo.setId(id);
			if(req.getParameter("delete")==null){
				userinfo.setPassword(password);
				userinfo.setResidentRegistrationNum(residentNumber);
				userinfo.setFirstName(firstName);
				userinfo.setFamilyName(familyName);
			if(sex==1)	{
				userinfo.setSex(true);}
			else {userinfo.setSex(false);}
				userinfo.setAge(age);
				userinfo.setAddress(address);
				userinfo.setZipCode(zipCode);
				userinfo.setPhoneNumber(phoneNumber);
				userinfo.setEmail(email);
				userinfo.setPersonalPhone(personalPhone);
				userinfo.setWeightWork(weightWork);
				userinfo.setDepartment(department);
				userinfo.setTeam(team);
				userinfo.setOrders(orders);

				// getInstance starts at the current moment and only year, month and day are
				// replaced, so the time-of-day fields keep the current time. Calendar months count
				// from zero, so month 3 becomes MONTH 2, which is March.
				Calendar cal1 = Calendar.getInstance();
				cal1.set(Calendar.YEAR, year);
				cal1.set(Calendar.MONTH, month - 1);
				cal1.set(Calendar.DATE, day);
				userinfo.setEnterCompanyDay(cal1);

				userinfo.setHomePhoneNumber(homePhoneNumber);
				userinfo.setFaxNumber(faxNumber);
				userinfo.setOthers(others);
				userinfo.setUserKind(k);
			}}
			else{//search 가 true
				// Search criteria are built from the subset of fields read above; name, address,
				// orders, others and weight of work are always passed, and flag fields say whether
				// the date and sex criteria apply.
				OfficialSearchProperty osp = new OfficialSearchProperty();
				osp.setName(firstName);
				osp.setWeightWork(weightWork);
				Calendar cal1 = Calendar.getInstance();
				// Without the ecd parameter the date criterion is switched off, but cal1 is still
				// passed below holding the current date.
				if(req.getParameter("ecd")!=null){
					osp.setIsECD(true);
					cal1.set(Calendar.YEAR, year);
					cal1.set(Calendar.MONTH, month - 1);
					cal1.set(Calendar.DATE, day);
					// boa must be present whenever ecd is; the value "b" sets before-or-after to
					// true and any other value sets it to false.
					if(req.getParameter("boa").equals("b")){
						osp.setBeforeOrAfter(true);
					}else{osp.setBeforeOrAfter(false);}
				}else{osp.setIsECD(false);}
				osp.setAddress(address);

				// Without sexok the sex criterion is off and the parsed sex value is not passed
				// on.
				if(req.getParameter("sexok")!=null){
					osp.setIsSEX(true);
					if(sex==1){osp.setSex(true);}
					else{osp.setSex(false);}
				}else{osp.setIsSEX(false);}

				osp.setEnterCompanyDay(cal1);
				osp.setOrders(orders);
				osp.setOthers(others);
				osp.setId(id);
				// orAnd must be present on every search; "or" sets the flag to true and any other
				// value sets it to false.
				if(req.getParameter("orAnd").equals("or")){
					osp.setOrOrAnd(true);
				}else{osp.setOrOrAnd(false);}


				// The result is stored through OfficialSearchResult with the session, and property
				// and upDep become "search" so this page's pager links carry
				// name=search&upDep=search, which the searchok branch recognizes on the next
				// request.
				offi = omc.searchOfficial(osp);
				OfficialSearchResult.setSearchOffi(session, offi);
				property = "search";
				upDep = "search";
			}

/**************************************************************************/

				if(req.getParameter("delete")!=null){
					omc.deleteOfficial(userinfo);
				}
				else if(req.getParameter("update")!=null){
					// On failure an error page with the controller's reason is written and the
					// method returns; its form posts the official's department and team back to
					// AddSearchOfficialServlet so the editor can reopen there.
					ResultStatus rs = omc.updateOfficial(userinfo);
					if(rs.getResultStatus() == ResultStatus.FAILURE){
						out.println("<html><head><title>에러</title></head>");
						out.println("<body><p align=\"center\">에러가 발생했습니다.</p>");
						out.println("<p align=\"center\">"+rs.getReason()+"</p>");
						out.println("<form action=\"/servlet/AddSearchOfficialServlet\">");
						out.println("<input type=\"hidden\" name=\"upDep\" value=\""+escapeHtml(userinfo.getDepartment())+"\">");
						out.println("<input type=\"hidden\" name=\"team\" value=\""+escapeHtml(userinfo.getTeam())+"\">");
						out.println("<p align=\"center\"><input type=\"submit\" name=\"update\" value=\"되돌아 가기\"></p></form>");
						out.println("</body></html>");
						out.close();
						return;
					}
				}
				else if(req.getParameter("search")==null){
					// Any failure shows the fixed message about an existing id followed by the
					// controller's own reason, then returns before the listing.
					ResultStatus rs = omc.addOfficial(userinfo);  //회원가입
					if(rs.getResultStatus() == ResultStatus.FAILURE){
						out.println("<html><head><title>에러</title></head>");
						out.println("<body><p align=\"center\">에러가 발생했습니다.</p>");
						out.println("<p align=\"center\">이미 존재하는 사원 아이디입니다.</p>");
						out.println("<p align=\"center\">"+rs.getReason()+"</p>");
						out.println("<p align=\"center\"><input type=\"button\" name=\"add\" value=\"되돌아 가기\" onClick=\"history.back();\"></p>");
						out.println("</body></html>");
						out.close();
						return;
					}
				}
			// After an add or update the listing switches to the team and department the official
			// was saved under, so the new or changed entry is shown.
			if(req.getParameter("delete")==null && search ==false){
				property = team;
				upDep = department;
			}
	    }
		else if(req.getParameter("DepChange")!=null){ //조직도에서 부서(디렉토리) 이동작업
			// DepChange moves one official: id is used as received, orders is reconverted here,
			// and upDep and property, already converted above, are passed with them in that order.
			String id = req.getParameter("id");
			String orders = new String(req.getParameter("orders").getBytes("ISO-8859-1"),"EUC-KR");
			omc.changeDepartment(id, upDep, property, orders);
			// Setting change makes the page call updateOrgTree on load, reloading the tree frame
			// so it shows the move.
			change = true;
		}
		// A search request keeps the array from searchOfficial; every other request loads the full
		// list for the team named by property under the department upDep.
		if(req.getParameter("search")==null){
			//회원 모든 정보 얻어오기
			Team team = new Team();
			team.setName(property);
			team.setUpDepartment(upDep);
			offi = omc.getAllOfficial(team);
		}
		if(search==false){
			// Both tests compare against the string "null", not a null reference, and both
			// redirect to the same place, so outside search mode any request whose team value is
			// "null" ends at the department list. Nothing has been written yet, so the redirect
			// can still be sent.
			if(upDep.equals("null") && property.equals("null")){
				res.sendRedirect("/servlet/ShowAllDepartmentServlet?page=1&up=true");
				return;
			} if(!upDep.equals("null") && property.equals("null")) {
				res.sendRedirect("/servlet/ShowAllDepartmentServlet?page=1&up=true");
				return;
			}
		}
		}
		// Escaping happens only after all controller calls, so the controller receives raw values
		// and only the HTML gets the escaped forms.
		property = escapeHtml(property);
		upDep = escapeHtml(upDep);
		save = escapeHtml(save);
		saveupDep = escapeHtml(saveupDep);
		if(search==false){
			// A team listing puts the department and team into the title; search mode uses a fixed
			// title instead.
			out.println("<html><head><title>샘플컴퍼니"+upDep+property+"</title>");
		}else{out.println("<html><head><title>샘플컴퍼니 사원 검색 결과</title>");}
		out.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=euc-kr\">");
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

		//조직도 업데이트
		if(change == true){
			// updateOrgTree is defined in the script written a few lines further on; the browser
			// runs onload only after the whole page has loaded, so the order is not a problem.
			out.println("<body onLoad=\"updateOrgTree()\">");
		}else{out.println("<body>");}

		out.println("<p align=right><img src=\"/image/우측_관리기능.gif\" alt=\"관리 기능\"></p>");
		// The script and the links below address frames named contents and detail through
		// parent.frames, so the page expects to be loaded inside a frameset with frames of those
		// names.
		out.println("<script language=\"JavaScript\">");
		out.println("<!--");
		out.println("\tfunction updateOrgTree()");
		out.println("\t{ ");
		out.println("\t\tparent.frames['contents'].location=\"/servlet/ShowOrganizationTreeServlet\"; ");
		out.println("\t} ");
		out.println("//-->");
		out.println("</script>");
		out.println("<table border=0 hspace=1 width=\"100%\" cellpadding=3><tr><td>");	
		// This is the first form on the page, and the image buttons below refer to it as
		// document.forms[0] to swap their pictures on mouse-over.
		out.println("<form><table border=0 hspace=4 width=800 cellpadding=3><tr width=800><td width=340>");

		// Search results have no single department, so the breadcrumb there stops at the
		// organization link; a team listing adds a link to the department's team list.
		if(search){
		out.println("<a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" onClick=\"parent.frames['detail'].location='/orgdetail.html'\">조직관리</a></font>");
		}else{
		out.println("<a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" onClick=\"parent.frames['detail'].location='/orgdetail.html'\">조직관리</a>"+
		"    >>    "+"<a href=\"/servlet/ShowAllTeamServlet?page=1&name="+upDep+"\">"+upDep+"</a></font>");
		}

		out.println("</td><td width=460 align=right>");
		// Each button opens an add or search form in the detail frame and leaves this listing
		// where it is.
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?add=add'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depAdd.src='/image/부서등록-1.jpg'\" onMouseOut=\"document.forms[0].depAdd.src='/image/부서등록.jpg'\"><img name=depAdd src=\"/image/부서등록.jpg\"></a>");
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?search=search'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depSea.src='/image/부서검색-1.jpg'\" onMouseOut=\"document.forms[0].depSea.src='/image/부서검색.jpg'\"><img name=depSea src=\"/image/부서검색.jpg\"></a>");
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?add=add&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temAdd.src='/image/팀등록-1.jpg'\" onMouseOut=\"document.forms[0].temAdd.src='/image/팀등록.jpg'\"><img name=temAdd src=\"/image/팀등록.jpg\"></a>");
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?search=search&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temSea.src='/image/팀검색-1.jpg'\" onMouseOut=\"document.forms[0].temSea.src='/image/팀검색.jpg'\"><img name=temSea src=\"/image/팀검색.jpg\"></a>");
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?add=add&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offAdd.src='/image/사원등록-1.jpg'\" onMouseOut=\"document.forms[0].offAdd.src='/image/사원등록.jpg'\"><img name=offAdd src=\"/image/사원등록.jpg\"></a>");
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?search=search&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offSea.src='/image/사원검색-1.jpg'\" onMouseOut=\"document.forms[0].offSea.src='/image/사원검색.jpg'\"><img name=offSea src=\"/image/사원검색.jpg\"></a>");

		if(search){
		// The header row names either the search result or the team whose officials are listed.
		out.println("</td></tr><tr width=800 valign=middle bgcolor=\"#3399ff\"><td colspan=2 width=800><nobr><FONT color=#ffffff>사원 검색 결과</nobr></td></tr></table>");
		}else{
		out.println("</td></tr><tr width=800 valign=middle bgcolor=\"#3399ff\"><td colspan=2 width=800><nobr><FONT color=#ffffff>"+property+
		"의 모든 사원 보기"+"</nobr></td></tr></table></form>");
		}


		out.println("<p><p><!--------바뀌는  테이블------------>");
		out.println("<!--td align=\"center\" valign=\"top\"--> ");
		// An empty three-row spacer table comes before the result table.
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
		out.println("<table width=\"710\" border=\"0\" cellspacing=\"0\" cellpadding=\"1\">");
		out.println("\t<tr>\t<td>&nbsp;&nbsp;&nbsp;</td>\t<td>");
		out.println("<table border=0 cellpadding=2 cellspacing=0 bgcolor=#3399ff>");
		out.println("<tr><td width=600>");
		out.println("<table width=\"710\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\">");
		// Five columns per official: id (linked), full name, resident registration number, rank,
		// and sex.
		out.println("\t<tr>\t<td width=130 align=center bgcolor=#3399ff>사원 ID</td>");
		out.println("\t<td width=130 align=center bgcolor=#3399ff>사원 이름</td>");
		out.println("\t<td width=190 align=center bgcolor=#3399ff>사원 주민등록번호</td>");
		out.println("\t<td width=130 align=center bgcolor=#3399ff>사원 직급</td>");
		out.println("\t<td width=130 align=center bgcolor=#3399ff>사원 성별</td>");
		out.println("\t</tr>");

		// Counts entries up to the first one whose id is the string "null"; with ids a, b, c,
		// "null" the loop stops at i = 3, so i is the number of officials. The array must contain
		// such an end marker.
		int i=0;
		int k=0;
		while(offi[i].getId().equals("null")!=true){
			i++;
		}
		// num is the number of rows per page and pageNum the number of page links shown in one
		// group; groups are pages 1 to 3, 4 to 6, 7 to 9 and so on.
		int num =4;
		int pageNum = 3;

		//페이지 개수 입력
		int totalpage = i/num;
		if((i%num)!=0){totalpage++;}

		//현재 페이지
		int pagenum = Integer.parseInt(page);
		// Index of the first official on the requested page; page 2 starts at 4*(2-1) = 4.
		k= num*(pagenum-1);
		int max = 0;
		int min = 0;
		// max is the first page of the last group: totalpage 7, 8 or 9 all give 7. When totalpage
		// is 0 the remainder is 0 and max becomes -2, but the pager is skipped in that case.
		if(totalpage%pageNum==1) {max=totalpage;}
		else if(totalpage%pageNum==2) {max=totalpage-1;}
		else if(totalpage%pageNum==0) {max=totalpage-2;}
		String smax = new String(Integer.toString(max));
		// min is the first page of the previous group, the target of Pre: pages 4, 5 and 6 all
		// give 1, and pages 7, 8 and 9 give 4.
		if(pagenum%pageNum == 1){min = pagenum-3;}
		else if(pagenum%pageNum==2){min=pagenum-4;}
		else if(pagenum%pageNum==0){min=pagenum-5;}
		String smin = new String(Integer.toString(min));
		int after = 0;
		// after is the first page of the next group, the target of Next: pages 4, 5 and 6 all give
		// 7.
		if(pagenum%pageNum == 1){after = pagenum+3;}
		else if(pagenum%pageNum==2){after=pagenum+2;}
		else if(pagenum%pageNum==0){after=pagenum+1;}
		String safter = new String(Integer.toString(after));
		// The two pages before and after the current one, used as the numbered links around it.
		String savpre = new String(Integer.toString(pagenum-2));
		String spre = new String(Integer.toString(pagenum- 1));
		String safter2 = new String(Integer.toString(pagenum+1));
		String safter3 = new String(Integer.toString(pagenum+2));

		// Once a row meets the end marker, error makes every later row blank, so a short last page
		// ends with empty rows instead of reading further.
		boolean error = false;

		out.println("    <tr>");
		// When the first row meets the end marker, k is not advanced, so the second row checks the
		// same entry and also comes out blank.
		if(offi[k].getId().equals("null")){
			error = true;
			out.println("<TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD>");
		}else{
			// Each id links to the official's detail page in the detail frame, passing id,
			// department and team.
			out.println("<TD bgcolor='#f7f7f7'><a href=\"/servlet/ShowOneOfficialServlet?id="+escapeHtml(offi[k].getId())+"&department="+escapeHtml(offi[k].getDepartment())+"&team="+escapeHtml(offi[k].getTeam())+"\" target=\"detail\">"+escapeHtml(offi[k].getId())+"</A></TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k].getFamilyName())+" "+escapeHtml(offi[k].getFirstName())+"</TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k].getResidentRegistrationNum())+"</TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k].getOrders())+"</TD>");
			String sex = new String();
			// true from getSex shows the first label and false the second, matching the mapping of
			// sex value 1 to true on input.
			if(offi[k].getSex()==true){sex="남자";}
			else{sex="여자";}
			out.println("<TD align=center bgcolor='#f7f7f7'>"+sex+"</TD>");
			k++;
		}
		out.println("    </tr>");
		out.println("    <tr>");
		if(offi[k].getId().equals("null")){
			error = true;
			out.println("<TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD>");
		}else{
			out.println("<TD bgcolor='#f7f7f7'><a href=\"/servlet/ShowOneOfficialServlet?id="+escapeHtml(offi[k].getId())+"&department="+escapeHtml(offi[k].getDepartment())+"&team="+escapeHtml(offi[k].getTeam())+"\" target=\"detail\">"+escapeHtml(offi[k].getId())+"</A></TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k].getFamilyName())+" "+escapeHtml(offi[k].getFirstName())+"</TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k].getResidentRegistrationNum())+"</TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k].getOrders())+"</TD>");
			String sex = new String();
			if(offi[k].getSex()==true){sex="남자";}
			else{sex="여자";}
			out.println("<TD align=center bgcolor='#f7f7f7'>"+sex+"</TD>");
			k++;
		}
		out.println("    </tr>");
		out.println("    <tr>");
		// The third and fourth rows also require that no earlier row hit the end marker.
		if(offi[k].getId().equals("null")!=true && error!=true) {
			out.println("<TD bgcolor='#f7f7f7'><a href=\"/servlet/ShowOneOfficialServlet?id="+escapeHtml(offi[k].getId())+"&department="+escapeHtml(offi[k].getDepartment())+"&team="+escapeHtml(offi[k].getTeam())+"\" target=\"detail\">"+escapeHtml(offi[k].getId())+"</A></TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k].getFamilyName())+" "+escapeHtml(offi[k].getFirstName())+"</TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k].getResidentRegistrationNum())+"</TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k].getOrders())+"</TD>");
			String sex = new String();
			if(offi[k].getSex()==true){sex="남자";}
			else{sex="여자";}
			out.println("<TD align=center bgcolor='#f7f7f7'>"+sex+"</TD>");
			k++;
		}else{
			error = true;
			out.println("<TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD>");
		}
		out.println("    </tr>");
		out.println("    <tr>");
		// The fourth row is the last on the page, so k is not advanced after it.
		if(offi[k].getId().equals("null")!=true && error!=true) {
			out.println("<TD bgcolor='#f7f7f7'><a href=\"/servlet/ShowOneOfficialServlet?id="+escapeHtml(offi[k].getId())+"&department="+escapeHtml(offi[k].getDepartment())+"&team="+escapeHtml(offi[k].getTeam())+"\" target=\"detail\">"+escapeHtml(offi[k].getId())+"</A></TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k].getFamilyName())+" "+escapeHtml(offi[k].getFirstName())+"</TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k].getResidentRegistrationNum())+"</TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k].getOrders())+"</TD>");
			String sex = new String();
			if(offi[k].getSex()==true){sex="남자";}
			else{sex="여자";}
			out.println("<TD align=center bgcolor='#f7f7f7'>"+sex+"</TD>");
		}else{
			out.println("<TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD>");
		}
		out.println("    </tr>");

		out.println("</table>");
		out.println("\t\t\t<!----------------------------------글 리스트보여주는 테이블의 끝-------------------------->");
		out.println("</td></tr></table>");
		out.println("<!----------------------------------글 리스트 보여주는 테이블을 약간 오른쪽으로 하기위한 큰 테이블의 끝 ------->");
		out.println("</td></tr></table></center><br>");

		out.println("<table align=center><tr align=center>");



		// With no officials no page links are written. Pages 1 to 3 are handled one by one against
		// totalpage; the later branches cover groups after the first.
		if (totalpage!= 0) {
			if(pagenum==1){
				// On page 1, links go to every page of the first group that exists; with more than
				// 3 pages, Next goes to page 4 and Last to smax.
				if(totalpage==1){
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[1]</font></TD> ");
				} else if(totalpage==2){
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[1]</font></TD> ");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=2\">[2]</a></TD> ");
				}else if(totalpage==3){
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[1]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=2\">[2]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=3\">[3]</a></TD> ");
				}else if(totalpage>3){
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[1]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=2\">[2]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=3\">[3]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=4\">[Next]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+smax+"\">[Last]</a></TD>");
				}
			} else if (pagenum == 2) {
				// A page number beyond totalpage in the first group gets a message cell instead of
				// links.
				if(totalpage==1){
					out.println("<TD align=middle vAlign=center height=21>잘못된 파라미터 입니다.</TD> ");
				} else if(totalpage==2){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=1\">[1]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[2]</font></TD> ");
				}else if(totalpage==3){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=1\">[1]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[2]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=3\">[3]</a></TD> ");
				}else if(totalpage>3){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=1\">[1]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[2]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=3\">[3]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=4\">[Next]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+smax+"\">[Last]</a></TD>");
				}
			} else if (pagenum == 3) {
				if(totalpage==1){
					out.println("<TD align=middle vAlign=center height=21>잘못된 파라미터 입니다.</TD> ");
				} else if(totalpage==2){
					out.println("<TD align=middle vAlign=center height=21>잘못된 파라미터 입니다.</TD> ");
				}else if(totalpage==3){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=1\">[1]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=2\">[2]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[3]</font></TD> ");
				}else if(totalpage>3){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=1\">[1]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=2\">[2]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[3]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=4\">[Next]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+smax+"\">[Last]</a></TD>");
				}
			} else if ((pagenum % pageNum == 1 && pagenum+2 < totalpage) ||
			(pagenum % pageNum == 2 && pagenum+1 < totalpage) ||
			(pagenum % pageNum == 0 && pagenum < totalpage)) {
				if(pagenum % pageNum==1){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=1\">[First]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+smin+"\">[Pre]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+page+"]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+safter2+"\">["+safter2+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+safter3+"\">["+safter3+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+safter+"\">[Next]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+smax+"\">[Last]</a></TD>");
				} else if(pagenum % pageNum==2){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=1\">[First]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+smin+"\">[Pre]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+spre+"\">["+spre+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+page+"]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+safter2+"\">["+safter2+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+safter+"\">[Next]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+smax+"\">[Last]</a></TD>");
				}else if(pagenum % pageNum==0){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=1\">[First]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+smin+"\">[Pre]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+savpre+"\">["+savpre+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+spre+"\">["+spre+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+page+"]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+safter+"\">[Next]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+smax+"\">[Last]</a></TD>");
				}
			} else if (totalpage%pageNum == 1) {
				out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
				"&upDep="+upDep+"&page=1\">[First]</a></TD>");
				out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
				"&upDep="+upDep+"&page="+smin+"\">[Pre]</a></TD>");
				out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+page+"]</font></TD>");
			} else if (totalpage%pageNum == 2) {
				if(pagenum % pageNum==1){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=1\">[First]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+smin+"\">[Pre]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+page+"]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+safter2+"\">["+safter2+"]</a></TD>");
				} else if(pagenum % pageNum==2){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=1\">[First]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+smin+"\">[Pre]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+spre+"\">["+spre+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+page+"]</font></TD>");
				}
			} else if (totalpage%pageNum == 0) {
				if(pagenum % pageNum==1){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=1\">[First]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+smin+"\">[Pre]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+page+"]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+safter2+"\">["+safter2+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+safter3+"\">["+safter3+"]</a></TD>");
				} else if(pagenum % pageNum==2){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=1\">[First]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+smin+"\">[Pre]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+spre+"\">["+spre+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+page+"]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+safter2+"\">["+safter2+"]</a></TD>");
				} else if(pagenum % pageNum==0){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page=1\">[First]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+smin+"\">[Pre]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+savpre+"\">["+savpre+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+property+
					"&upDep="+upDep+"&page="+spre+"\">["+spre+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+page+"]</font></TD>");
				}
			}
		}
		out.println("</tr></table><br>");
		out.println("<br>");


		out.println("<CENTER><TABLE width=700 border=0 cellPadding=2 cellSpacing=1>");
		out.println("  <TR><TD align=right>");
		if(search){
		// The back form sends page 1 with the original name and upDep, plus back, which keeps the
		// id branch from running, so the listing reloads for the team shown before the search.
		out.println("<form action=\"/servlet/ShowAllOfficialServlet\" method=\"GET\">");
		// form makes the id branch reconvert id, but this form sends no id and the back parameter
		// keeps that branch from running here.
		out.println("<input type=\"hidden\" name=\"form\" value=\"form\">");
		out.println("<input type=\"hidden\" name=\"page\" value=\"1\">");
		out.println("<input type=\"hidden\" name=\"name\" value=\""+save+"\">");
		out.println("<input type=\"hidden\" name=\"upDep\" value=\""+saveupDep+"\">");
		out.println("<INPUT type=submit name=back value=\"되돌아 가기\"></form>");
		} else{
		// Outside search mode a button opens the team's detail page, passing the escaped team and
		// department names.
		out.println("<form action=\"/servlet/ShowOneTeamServlet?\" method=\"GET\">");
		out.println("<input type=\"hidden\" name=\"property\" value=\""+property+"\">");
		out.println("<input type=\"hidden\" name=\"upDep\" value=\""+upDep+"\">");
		out.println("<INPUT type=submit name=detail value=\""+property+" 상세 정보\">&nbsp;&nbsp;&nbsp;&nbsp;</form>");
		}
		out.println("</TD></TR></TABLE><CENTER>");


		out.println("</body></html>");
		// Closing flushes the buffered page to the client; without it, output could stay in the
		// writer's buffer.
		out.close();
	}

	/**************************************************************
	* 서블릿의 주작업
	* @param : req - 요청정보, res: 응답정보
	* @return : 없음
	**************************************************************/
	public void doPost(HttpServletRequest req, HttpServletResponse res)
	throws ServletException, IOException{
		String title = " 샘플컴퍼니 ";
		// Same charset pairing as in doGet, so the listing written below matches the declared
		// EUC-KR.
		res.setContentType("text/html;charset=euc-kr");
		PrintWriter out = new PrintWriter( new OutputStreamWriter(res.getOutputStream(), "EUC-KR"));



/***********************로그인 세션관리*****************************/
HttpSession session=null;
String kind=null;
String authentication=null;
String Id=null;
String Name=null;

		// The same login check as doGet: anything but the exact attribute value "true" invalidates
		// the session and goes to the login page.
		session = req.getSession();			
		authentication = (String)session.getValue("Authentication");

		if(authentication != null && authentication.equals("true")){
			kind = (String)session.getValue("Kind");
			Id = (String)session.getValue("Id");
			Name = (String)session.getValue("Name");
		}
		else{
			session.invalidate();												
			res.sendRedirect("../Login.html");
			return;
		}
/***********************************************************************/

		// only the administrator adds or changes an official; any other session gets 403 Forbidden
		if(!"manager".equals(kind)){
			res.sendError(HttpServletResponse.SC_FORBIDDEN);
			return;
		}

		//정보 세팅
		ParseRequestData prd = new ParseRequestData(req.getInputStream());

		// page must be sent and numeric, as in doGet; it is reconverted from ISO-8859-1 to EUC-KR.
		String page = prd.getParameter("page");
		page = new String(page.getBytes("ISO-8859-1"),"EUC-KR");

		String user = null;
		int k =0;
		String form = prd.getParameter("form");
		if(form != null){k=1;}
		boolean form2 = false;
		if(k==1){form2 = true;}

		// update must be present; the exact value "yes" updates an existing official and anything
		// else adds a new one.
		String update = prd.getParameter("update");
		boolean update2 = false;
		if(update.equals("yes")){
			update2 = true;
		}else{update2 = false;}

		String add = prd.getParameter("trueadd");

		// id, password, resident number, names, orders, department, team, phones, address, zip
		// code, weight of work and others must all be present, as each is converted right away.
		String id = prd.getParameter("id");
		id = new String(id.getBytes("ISO-8859-1"),"EUC-KR");
		String department = null;
		String team = null;

		String password = prd.getParameter("password");
		password = new String(password.getBytes("ISO-8859-1"),"EUC-KR");
		String password2 = prd.getParameter("password2");
		String residentNumber = prd.getParameter("residentRegistrationNum");
		residentNumber = new String(residentNumber.getBytes("ISO-8859-1"),"EUC-KR");
		// sex, age, userKind, year, month and day must all be numeric; sex 1 maps to true later,
		// anything else to false.
		int sex = Integer.parseInt(prd.getParameter("sex"));
		int sex1 = 0;
		String familyName = prd.getParameter("familyName");
		familyName = new String(familyName.getBytes("ISO-8859-1"),"EUC-KR");
		String firstName = prd.getParameter("firstName");
		firstName = new String(firstName.getBytes("ISO-8859-1"),"EUC-KR");
		String orders = prd.getParameter("orders");
		orders = new String(orders.getBytes("ISO-8859-1"),"EUC-KR");
		int weigt = 0;
		int age = Integer.parseInt(prd.getParameter("age"));

		department = prd.getParameter("department");
		department = new String(department.getBytes("ISO-8859-1"),"EUC-KR");
		// For an add, only the part before the first semicolon is kept: "Sales;3" becomes "Sales".
		// An add request's department value must therefore contain a semicolon, or substring
		// receives -1 and throws.
		if(update2!=true){
			department = department.substring(0,department.indexOf(";"));
		}
		// upDep holds the cleaned department and is what the Official and the Team lookup receive.
		String upDep = department;

		team = prd.getParameter("team");
		team = new String(team.getBytes("ISO-8859-1"),"EUC-KR");
		String team2 = team;
		String upDep2 = upDep;

		String phoneNumber = prd.getParameter("phoneNumber");
		phoneNumber = new String(phoneNumber.getBytes("ISO-8859-1"),"EUC-KR");
		String email = prd.getParameter("email");
		// email is the one optional field here: a missing value stays null and is passed on as
		// null.
		if(email != null){ email = new String(email.getBytes("ISO-8859-1"),"EUC-KR"); }
		String faxNumber = prd.getParameter("faxNumber");
		faxNumber = new String(faxNumber.getBytes("ISO-8859-1"),"EUC-KR");
		String personalPhone = prd.getParameter("personalPhone");
		personalPhone = new String(personalPhone.getBytes("ISO-8859-1"),"EUC-KR");
		String homePhoneNumber = prd.getParameter("homePhoneNumber");
		homePhoneNumber = new String(homePhoneNumber.getBytes("ISO-8859-1"),"EUC-KR");
		String address = prd.getParameter("address");
		address = new String(address.getBytes("ISO-8859-1"),"EUC-KR");
		String zipCode = prd.getParameter("zipCode");
		zipCode = new String(zipCode.getBytes("ISO-8859-1"),"EUC-KR");
		int userKind = Integer.parseInt(prd.getParameter("userKind"));
		int year = Integer.parseInt(prd.getParameter("year"));
		int month = Integer.parseInt(prd.getParameter("month"));
		int day = Integer.parseInt(prd.getParameter("day"));
		String weightWork = prd.getParameter("weightWork");
		weightWork = new String(weightWork.getBytes("ISO-8859-1"),"EUC-KR");
		String others = prd.getParameter("others");
		others = new String(others.getBytes("ISO-8859-1"),"EUC-KR");

		String path = "file/org";
		// Saved files are named after the official's id, under the relative directory in path.
		String imgname = id;


		// For each attached file name, saveFile is called with path and imgname, and images
		// becomes id, a hyphen and that name; for id kim and file photo.jpg it reads
		// kim-photo.jpg. A save that throws is passed over, so images holds the name from the last
		// save that returned, or null.
		Vector saveFile = prd.getAttachedFileNames();
		String images = null;
		if(!saveFile.isEmpty()){
			for(int i=0;i<saveFile.size();i++){
				try{
					prd.saveFile(path,imgname);
					images = imgname+"-"+saveFile.elementAt(i);
				}catch(Exception e){}
			}
		}

		// The Official is filled from the form the same way as in doGet, with upDep as its
		// department and the Calendar built from year, month minus one and day.
		Official o = new Official();
		o.setId(id);
		o.setPassword(password);
		o.setResidentRegistrationNum(residentNumber);
		o.setFirstName(firstName);
		o.setFamilyName(familyName);
		if(sex==1)	{
			o.setSex(true);}
		else {o.setSex(false);}
		o.setAge(age);
		o.setAddress(address);
		o.setZipCode(zipCode);
		o.setPhoneNumber(phoneNumber);
		o.setEmail(email);
		o.setPersonalPhone(personalPhone);
		o.setWeightWork(weightWork);
		o.setDepartment(upDep);
		o.setTeam(team);
		o.setOrders(orders);
		Calendar cal1 = Calendar.getInstance();
		cal1.set(Calendar.YEAR, year);
		cal1.set(Calendar.MONTH, month - 1);
		cal1.set(Calendar.DATE, day);
		o.setEnterCompanyDay(cal1);
		o.setHomePhoneNumber(homePhoneNumber);
		o.setFaxNumber(faxNumber);
		o.setOthers(others);
		// userKind 0 stays 0 and every other number is stored as 1.
		if (userKind == 0){
			o.setUserKind(0);
		} else {	o.setUserKind(1);	}

		// imagePath is null when no file was attached or none saved without throwing.
		o.setImagePath(images);
		// An add and an update each show an error page with the controller's reason and return on
		// failure; success falls through to the team listing.
		if(update2 == false){
			ResultStatus rs = omc.addOfficial(o);  //회원가입
			if(rs.getResultStatus() == ResultStatus.FAILURE){
				out.println("<html><head><title>에러</title></head>");
				out.println("<body><p align=\"center\">에러가 발생했습니다.</p>");
				out.println("<p align=\"center\">이미 존재하는 사원 아이디입니다.</p>");
				out.println("<p align=\"center\">"+rs.getReason()+"</p>");
				out.println("<p align=\"center\"><input type=\"button\" name=\"add\" value=\"되돌아 가기\"  onClick=\"history.back();\"></p></form>");
				out.println("</body></html>");
				out.close();
				return;
			}
		}else{
			ResultStatus rs = omc.updateOfficial(o);  
			if(rs.getResultStatus() == ResultStatus.FAILURE){
				out.println("<html><head><title>에러</title></head>");
				out.println("<body><p align=\"center\">에러가 발생했습니다.</p>");
				out.println("<p align=\"center\">"+rs.getReason()+"</p>");
				out.println("<p align=\"center\"><input type=\"button\" name=\"update\" value=\"되돌아 가기\" onClick=\"history.back();\"></p>");
				out.println("</body></html>");
				out.close();
				return;
			}
		}

//회원정보 리스트 받아오기
		Team team1 = new Team();
		team1.setName(team);
		team1.setUpDepartment(upDep);
		Official offi[] = omc.getAllOfficial(team1);

		// As in doGet, any team value equal to the string "null" redirects to the department list,
		// and nothing has been written yet, so the redirect is still possible.
		if(upDep.equals("null") && team.equals("null")){
			res.sendRedirect("/servlet/ShowAllDepartmentServlet?page=1&up=true");
			return;
		} if(!upDep.equals("null") && team.equals("null")) {
			res.sendRedirect("/servlet/ShowAllDepartmentServlet?page=1&up=true");
			return;
		}

		// Escaped only after the controller calls and the redirect checks, so those received the
		// raw values.
		team = escapeHtml(team);
		upDep = escapeHtml(upDep);
		out.println("<html><head><title>샘플컴퍼니"+upDep+team+"</title>");
		out.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=euc-kr\">");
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
		// The body has no onLoad call here, so a POST never reloads the tree frame, unlike a
		// department move in doGet.
		out.println("<body>");
		out.println("<p align=right><img src=\"/image/우측_관리기능.gif\" alt=\"관리 기능\"></p>");
		out.println("<script language=\"JavaScript\">");
		out.println("<!--");
		out.println("\tfunction updateOrgTree()");
		out.println("\t{ ");
		out.println("\t\tparent.frames['contents'].location=\"/servlet/ShowOrganizationTreeServlet\"; ");
		out.println("\t} ");
		out.println("//-->");
		out.println("</script>");

		// Same header, breadcrumb and buttons as a team listing in doGet, with team in place of
		// property.
		out.println("<form><table border=0 hspace=4 width=800 cellpadding=3><tr width=800><td width=340>");
		out.println("<a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" onClick=\"parent.frames['detail'].location='/orgdetail.html'\">조직관리</a>"+
		"    >>    "+"<a href=\"/servlet/ShowAllTeamServlet?page=1&name="+upDep+"\">"+upDep+"</a></font>");
		out.println("</td><td width=460 align=right>");
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?add=add'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depAdd.src='/image/부서등록-1.jpg'\" onMouseOut=\"document.forms[0].depAdd.src='/image/부서등록.jpg'\"><img name=depAdd src=\"/image/부서등록.jpg\"></a>");
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?search=search'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depSea.src='/image/부서검색-1.jpg'\" onMouseOut=\"document.forms[0].depSea.src='/image/부서검색.jpg'\"><img name=depSea src=\"/image/부서검색.jpg\"></a>");
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?add=add&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temAdd.src='/image/팀등록-1.jpg'\" onMouseOut=\"document.forms[0].temAdd.src='/image/팀등록.jpg'\"><img name=temAdd src=\"/image/팀등록.jpg\"></a>");
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?search=search&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temSea.src='/image/팀검색-1.jpg'\" onMouseOut=\"document.forms[0].temSea.src='/image/팀검색.jpg'\"><img name=temSea src=\"/image/팀검색.jpg\"></a>");
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?add=add&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offAdd.src='/image/사원등록-1.jpg'\" onMouseOut=\"document.forms[0].offAdd.src='/image/사원등록.jpg'\"><img name=offAdd src=\"/image/사원등록.jpg\"></a>");
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?search=search&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offSea.src='/image/사원검색-1.jpg'\" onMouseOut=\"document.forms[0].offSea.src='/image/사원검색.jpg'\"><img name=offSea src=\"/image/사원검색.jpg\"></a>");
		out.println("</td></tr><tr width=800 valign=middle bgcolor=\"#3399ff\"><td colspan=2 width=800><nobr><FONT color=#ffffff>"+team+"의 모든 사원 보기"+"</nobr></td></tr></table></form>");

/*******************바뀌는 테이블****************************/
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
		out.println("<table width=\"710\" border=\"0\" cellspacing=\"0\" cellpadding=\"1\">");
		out.println("\t<tr>\t<td>&nbsp;&nbsp;&nbsp;</td>\t<td>");
		out.println("<table border=0 cellpadding=2 cellspacing=0 bgcolor=#3399ff>");
		out.println("<tr><td width=600>");
		out.println("<table width=\"710\" border=\"0\" cellspacing=\"0\" cellpadding=\"2\">");
		out.println("\t<tr>\t<td width=130 align=center bgcolor=#3399ff>사원 ID</td>");
		out.println("\t<td width=130 align=center bgcolor=#3399ff>사원 이름</td>");
		out.println("\t<td width=190 align=center bgcolor=#3399ff>사원 주민등록번호</td>");
		out.println("\t<td width=130 align=center bgcolor=#3399ff>사원 직급</td>");
		out.println("\t<td width=130 align=center bgcolor=#3399ff>사원 성별</td>");
		out.println("\t</tr>");

		// Same counting, paging arithmetic and row rules as doGet: four rows per page, groups of
		// three page links, and the end marker is the id "null".
		int i=0;
		int k2=0;
		while(offi[i].getId().equals("null")!=true){
			i++;
		}
		int num =4;
		int pageNum = 3;


		int totalpage = i/num;
		if((i%num)!=0){totalpage++;}

		int pagenum = Integer.parseInt(page);
		k2= num*(pagenum-1);
		int max = 0;
		int min = 0;
		if(totalpage%pageNum==1) {max=totalpage;}
		else if(totalpage%pageNum==2) {max=totalpage-1;}
		else if(totalpage%pageNum==0) {max=totalpage-2;}
		String smax = new String(Integer.toString(max));
		if(pagenum%pageNum == 1){min = pagenum-3;}
		else if(pagenum%pageNum==2){min=pagenum-4;}
		else if(pagenum%pageNum==0){min=pagenum-5;}
		String smin = new String(Integer.toString(min));
		int after = 0;
		if(pagenum%pageNum == 1){after = pagenum+3;}
		else if(pagenum%pageNum==2){after=pagenum+2;}
		else if(pagenum%pageNum==0){after=pagenum+1;}
		String safter = new String(Integer.toString(after));
		String savpre = new String(Integer.toString(pagenum-2));
		String spre = new String(Integer.toString(pagenum- 1));
		String safter2 = new String(Integer.toString(pagenum+1));
		String safter3 = new String(Integer.toString(pagenum+2));

		boolean error = false;

		// Rows start at k2 = 4*(page-1); the first two rows go blank and set error at the end
		// marker without advancing k2, the last two also need error false.
		out.println("    <tr>");
		if(offi[k2].getId().equals("null")){
			error = true;
			out.println("<TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD>");
		}else{
			out.println("<TD bgcolor='#f7f7f7'><a href=\"/servlet/ShowOneOfficialServlet?id="+escapeHtml(offi[k2].getId())+"&department="+escapeHtml(offi[k2].getDepartment())+"&team="+escapeHtml(offi[k2].getTeam())+"\" target=\"detail\">"+escapeHtml(offi[k2].getId())+"</A></TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k2].getFamilyName())+" "+escapeHtml(offi[k2].getFirstName())+"</TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k2].getResidentRegistrationNum())+"</TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k2].getOrders())+"</TD>");
			String sexText = new String();
			if(offi[k2].getSex()==true){sexText="남자";}
			else{sexText="여자";}
			out.println("<TD align=center bgcolor='#f7f7f7'>"+sexText+"</TD>");
			k2++;
		}
		out.println("    </tr>");
		out.println("    <tr>");
		if(offi[k2].getId().equals("null")){
			error = true;
			out.println("<TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD>");
		}else{
			out.println("<TD bgcolor='#f7f7f7'><a href=\"/servlet/ShowOneOfficialServlet?id="+escapeHtml(offi[k2].getId())+"&department="+escapeHtml(offi[k2].getDepartment())+"&team="+escapeHtml(offi[k2].getTeam())+"\" target=\"detail\">"+escapeHtml(offi[k2].getId())+"</A></TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k2].getFamilyName())+" "+escapeHtml(offi[k2].getFirstName())+"</TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k2].getResidentRegistrationNum())+"</TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k2].getOrders())+"</TD>");
			String sexText = new String();
			if(offi[k2].getSex()==true){sexText="남자";}
			else{sexText="여자";}
			out.println("<TD align=center bgcolor='#f7f7f7'>"+sexText+"</TD>");
			k2++;
		}
		out.println("    </tr>");
		out.println("    <tr>");
		if(offi[k2].getId().equals("null")!=true && error!=true) {
			out.println("<TD bgcolor='#f7f7f7'><a href=\"/servlet/ShowOneOfficialServlet?id="+escapeHtml(offi[k2].getId())+"&department="+escapeHtml(offi[k2].getDepartment())+"&team="+escapeHtml(offi[k2].getTeam())+"\" target=\"detail\">"+escapeHtml(offi[k2].getId())+"</A></TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k2].getFamilyName())+" "+escapeHtml(offi[k2].getFirstName())+"</TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k2].getResidentRegistrationNum())+"</TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k2].getOrders())+"</TD>");
			String sexText = new String();
			if(offi[k2].getSex()==true){sexText="남자";}
			else{sexText="여자";}
			out.println("<TD align=center bgcolor='#f7f7f7'>"+sexText+"</TD>");
			k2++;
		}else{
			error = true;
			out.println("<TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD>");
		}
		out.println("    </tr>");
		out.println("    <tr>");
		if(offi[k2].getId().equals("null")!=true && error!=true) {
			out.println("<TD bgcolor='#f7f7f7'><a href=\"/servlet/ShowOneOfficialServlet?id="+escapeHtml(offi[k2].getId())+"&department="+escapeHtml(offi[k2].getDepartment())+"&team="+escapeHtml(offi[k2].getTeam())+"\" target=\"detail\">"+escapeHtml(offi[k2].getId())+"</A></TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k2].getFamilyName())+" "+escapeHtml(offi[k2].getFirstName())+"</TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k2].getResidentRegistrationNum())+"</TD>");
			out.println("<TD align=center bgcolor='#f7f7f7'>"+escapeHtml(offi[k2].getOrders())+"</TD>");
			String sexText = new String();
			if(offi[k2].getSex()==true){sexText="남자";}
			else{sexText="여자";}
			out.println("<TD align=center bgcolor='#f7f7f7'>"+sexText+"</TD>");
		}else{
			out.println("<TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD><TD bgcolor='#f7f7f7'>&nbsp;</TD>");
		}
		out.println("    </tr>");

		out.println("</table>");
		out.println("\t\t\t<!----------------------------------글 리스트보여주는 테이블의 끝-------------------------->");
		out.println("</td></tr></table>");
		out.println("<!----------------------------------글 리스트 보여주는 테이블을 약간 오른쪽으로 하기위한 큰 테이블의 끝 ------->");
		out.println("</td></tr></table></center><br>");

		out.println("<table align=center><tr align=center>");



		// Pager links point to this servlet's GET with team as name, so following one reloads the
		// listing through doGet's list path.
		if (totalpage!= 0) {
			if(pagenum==1){
				if(totalpage==1){
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[1]</font></TD> ");
				} else if(totalpage==2){
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[1]</font></TD> ");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=2\">[2]</a></TD> ");
				}else if(totalpage==3){
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[1]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=2\">[2]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=3\">[3]</a></TD> ");
				}else if(totalpage>3){
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[1]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=2\">[2]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=3\">[3]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=4\">[Next]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+smax+"\">[Last]</a></TD>");
				}
			} else if (pagenum == 2) {
				if(totalpage==1){
					out.println("<TD align=middle vAlign=center height=21>잘못된 파라미터 입니다.</TD> ");
				} else if(totalpage==2){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=1\">[1]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[2]</font></TD> ");
				}else if(totalpage==3){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=1\">[1]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[2]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=3\">[3]</a></TD> ");
				}else if(totalpage>3){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=1\">[1]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[2]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=3\">[3]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=4\">[Next]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+smax+"\">[Last]</a></TD>");
				}
			} else if (pagenum == 3) {
				if(totalpage==1){
					out.println("<TD align=middle vAlign=center height=21>잘못된 파라미터 입니다.</TD> ");
				} else if(totalpage==2){
					out.println("<TD align=middle vAlign=center height=21>잘못된 파라미터 입니다.</TD> ");
				}else if(totalpage==3){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=1\">[1]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=2\">[2]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[3]</font></TD> ");
				}else if(totalpage>3){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=1\">[1]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=2\">[2]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>[3]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=4\">[Next]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+smax+"\">[Last]</a></TD>");
				}
			} else if ((pagenum % pageNum == 1 && pagenum+2 < totalpage) ||
			(pagenum % pageNum == 2 && pagenum+1 < totalpage) ||
			(pagenum % pageNum == 0 && pagenum < totalpage)) {
				if(pagenum % pageNum==1){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=1\">[First]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+smin+"\">[Pre]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+page+"]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+safter2+"\">["+safter2+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+safter3+"\">["+safter3+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+safter+"\">[Next]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+smax+"\">[Last]</a></TD>");
				} else if(pagenum % pageNum==2){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
				"&upDep="+upDep+"&page=1\">[First]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+smin+"\">[Pre]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+spre+"\">["+spre+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+page+"]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+safter2+"\">["+safter2+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+safter+"\">[Next]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+smax+"\">[Last]</a></TD>");
				}else if(pagenum % pageNum==0){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=1\">[First]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+smin+"\">[Pre]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+savpre+"\">["+savpre+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+spre+"\">["+spre+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+page+"]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+safter+"\">[Next]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+smax+"\">[Last]</a></TD>");
				}
			} else if (totalpage%pageNum == 1) {
				out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
				"&upDep="+upDep+"&page=1\">[First]</a></TD>");
				out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
				"&upDep="+upDep+"&page="+smin+"\">[Pre]</a></TD>");
				out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+page+"]</font></TD>");
			} else if (totalpage%pageNum == 2) {
				if(pagenum % pageNum==1){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=1\">[First]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+smin+"\">[Pre]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+page+"]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+safter2+"\">["+safter2+"]</a></TD>");
				} else if(pagenum % pageNum==2){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=1\">[First]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+smin+"\">[Pre]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+spre+"\">["+spre+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+page+"]</font></TD>");
				}
			} else if (totalpage%pageNum == 0) {
				if(pagenum % pageNum==1){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=1\">[First]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+smin+"\">[Pre]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+page+"]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+safter2+"\">["+safter2+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+safter3+"\">["+safter3+"]</a></TD>");
				} else if(pagenum % pageNum==2){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=1\">[First]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+smin+"\">[Pre]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+spre+"\">["+spre+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+page+"]</font></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+safter2+"\">["+safter2+"]</a></TD>");
				} else if(pagenum % pageNum==0){
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page=1\">[First]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+smin+"\">[Pre]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+savpre+"\">["+savpre+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><a href=\"/servlet/ShowAllOfficialServlet?name="+team+
					"&upDep="+upDep+"&page="+spre+"\">["+spre+"]</a></TD>");
					out.println("<TD align=middle vAlign=center height=21><font color=#ff0000>["+page+"]</font></TD>");
				}
			}
		}
		out.println("</tr></table><br>");
		out.println("<br>");


		out.println("<CENTER><TABLE width=700 border=0 cellPadding=2 cellSpacing=1>");
		out.println("  <TR><TD align=right>");
		// The detail button passes the escaped team and department to ShowOneTeamServlet.
		out.println("<form action=\"/servlet/ShowOneTeamServlet?\" method=\"GET\">");
		out.println("<input type=\"hidden\" name=\"property\" value=\""+team+"\">");
		out.println("<input type=\"hidden\" name=\"upDep\" value=\""+upDep+"\">");
		out.println("<INPUT type=submit name=detail value=\""+team+" 상세 정보\">&nbsp;&nbsp;&nbsp;&nbsp;</form>");
		out.println("</TD></TR></TABLE><CENTER>");


		out.println("</body></html>");
		// Closing flushes the buffered page to the client.
		out.close();
		 
	}

}
