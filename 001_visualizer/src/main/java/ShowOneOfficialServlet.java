/*
 * Serves an editable detail page for one staff member to a logged-in manager. init builds a
 * Properties of database-manager class names and hands it to GroupwareController.init. It then
 * creates the organization controller that every doGet call reads, so init must finish before any
 * request is served. doGet checks the session, re-decodes the department and team parameters, and
 * fetches that team's members. It finds the requested id among them and writes breadcrumb links,
 * toolbar buttons, a validation script and a multipart form that posts back to
 * ShowAllOfficialServlet. escapeHtml and escapeJs escape every member value written into markup or
 * script. destroy releases the connection manager reached through DBConnectionManager.instance.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.organization.Department;
import com.mivavan.groupware.organization.Official;
import com.mivavan.groupware.organization.OrganizationManagementControllerInterface;
import com.mivavan.groupware.organization.Team;

import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ShowOneOfficialServlet extends HttpServlet{
	
	/**
	 * These three fields are written only in init and are afterwards only read, by every request
	 * thread that runs doGet.
	 */
	GroupwareControllerInterface groupwareController = null;
	OrganizationManagementControllerInterface organizationController = null;
	Properties properties = null;
	
	/**
	 * ShowOneOfficialServlet 초기화 작업
	 */
	public void init(ServletConfig config) throws ServletException
	{
		super.init ( config ) ;
		System.out.println("ShowOneOfficialServlet init () Call...........");
		
		// These four name/value pairs are the whole configuration passed to
		// GroupwareController.init below, so a changed value changes only what that call receives.
		properties = new Properties();
		
		properties.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager");
		properties.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
		properties.put("EDADBManagerClassName", "PandaSoftEDADBManager");
		properties.put("MailDBManagerClassName", "PandaSoftMailDBManager");
		
		System.out.println("사원 상세 정보 서블릿의 POST에서 프라퍼티 설정을 무사히 마쳤습니다.");
		
		try{
			// The order matters: the organization controller is obtained from the groupware
			// controller, so this call must succeed first.
			groupwareController = GroupwareController.init(properties);
			System.out.println("사원 상세 정보 서블릿의 POST에서 사용할 그룹웨어 컨트롤러 생성을 무사히 마쳤습니다.");
			organizationController = groupwareController.createOrganizationManagementController();
			System.out.println("사원 상세 정보 서블릿의 POST에서 사용할 조직도 관리 컨트롤러 생성도 무사히 마쳤습니다.");
		} catch ( Exception e ) {
			// Any failure is rethrown as a ServletException carrying only the cause's toString
			// text. A servlet whose init throws is not put into service by the container.
			throw new ServletException ( e.toString () ) ;
		}
	}
	
	/**
	 * ShowOneOfficialServlet 종료작업
	 */
	public void destroy() {
		super.destroy () ;
		// Releases the manager held in the static DBConnectionManager.instance field, which is
		// reached through that class rather than through this servlet's own fields.
		DBConnectionManager.instance.release () ;
		System.out.println("ShowOneOfficialServlet destroy () Call...........");
	}
	
	/**
	 * String.valueOf turns a null argument into the text "null" before escaping. Each of the five
	 * HTML-special characters is replaced by its entity, and every other character is copied as
	 * is. For example, a<b&"c" becomes a&lt;b&amp;&quot;c&quot;.
	 */
	private static String escapeHtml(Object value) {
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer(s.length());
		for (int k = 0; k < s.length(); k++) {
			char c = s.charAt(k);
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
	 * Every listed character is written as a backslash-u escape with four hex digits. The result
	 * is placed inside quoted JavaScript strings, often within a double-quoted onClick attribute.
	 * Escaping quotes, backslash, &, < and > therefore keeps the value from ending either the
	 * script string or the surrounding HTML. Control characters below 0x20 and U+2028/U+2029 are
	 * escaped as well, so they cannot break a string literal across lines.
	 */
	private static String escapeJs(Object value) {
		String s = String.valueOf(value);
		StringBuffer sb = new StringBuffer(s.length());
		for (int k = 0; k < s.length(); k++) {
			char c = s.charAt(k);
			if (c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>' || c == '&'
					|| c < 0x20 || c == 0x2028 || c == 0x2029) {
				String hex = Integer.toHexString(c);
				sb.append("\\u");
				for (int p = hex.length(); p < 4; p++) sb.append('0');
				sb.append(hex);
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * ShowOneOfficialServlet Get방식 처리
	 */
	public void doGet ( HttpServletRequest request , HttpServletResponse response ) throws ServletException , java.io.IOException
	{
		String company = " 예시 그룹웨어 ";
		
		// The declared charset and the writer's encoding are both EUC-KR. They must agree, or the
		// browser would misread the Korean text.
		response.setContentType("text/html;charset=euc-kr");
		PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(),"EUC-KR"));
			
		String teamleader = null;
		String Id = null;
		String Kind = null;
		String Name = null;

		// getSession() creates a session when none exists, so the authentication check below
		// always has a session to read.
		HttpSession session = request.getSession () ;
		
		String auth = ( String ) session.getValue ( "Authentication" ) ;
		// Only the exact string "true" in the Authentication attribute counts as logged in. A null
		// or any other value falls to the else branch.
		if ( auth != null && auth.equals ( "true" ) )
		{ 
			Kind = ( String ) session.getValue ( "Kind" ) ;
			Id = ( String ) session.getValue ( "Id" ) ;
			Name = ( String ) session.getValue ( "Name" ) ;
		}
		else
		{
			// An unauthenticated session is discarded before the redirect to the login page. The
			// redirect path is relative to the servlet's URL.
			session.invalidate () ;
			response.sendRedirect ( "../Login.html" ) ;
			return ;
		}
		// an official's details, password and edit controls are the administrator's alone
		if ( !"manager".equals ( Kind ) )
		{
			// The null-safe comparison also refuses a session that has no Kind attribute,
			// answering with 403 before any lookup runs.
			response.sendError ( HttpServletResponse.SC_FORBIDDEN ) ;
			return ;
		}
		
		// The id parameter is used as received. Unlike department and team it is not re-decoded,
		// and it is compared directly against each member's getId.
		String id = request.getParameter("id");
	
		// The container decodes parameters as ISO-8859-1. Taking those bytes back and reading them
		// as EUC-KR recovers the Korean text. Both parameters must be present, and the literal
		// text "null" is how the page marks "no department" or "no team" throughout.
		String upDep = new String(request.getParameter("department").getBytes("ISO-8859-1"), "EUC-KR");//department의 값을 issue한다.
		String name = new String(request.getParameter("team").getBytes("ISO-8859-1"), "EUC-KR");
	
		// The Team object serves only as a lookup key, with the team name and its upper
		// department, for getAllOfficial.
		Team team = new Team();
		team.setName(name);
		team.setUpDepartment( upDep ) ;
		Official[] official = organizationController.getAllOfficial(team);
	
		int i;
		// The scan stops at the first entry whose id equals the requested id, or at the entry
		// whose id is the string "null", which acts as the end mark. For ids ["a01","b02","null"],
		// id "b02" leaves i at 1, while id "z9" leaves i at 2, the end mark.
		for (i = 0 ; !official[i].getId().equals("null") && !official[i].getId().equals(id) ; i++);
		if (official[i].getId().equals("null"))
		{
			// Landing on the end mark means the id is not in this team, so the response is 404 and
			// no page is written.
			response.sendError ( HttpServletResponse.SC_NOT_FOUND ) ;
			return ;
		}
	
		/*******************************************************
		 *              사원 상세정보 보여주기 form                
		 *******************************************************/
		out.println("<html><head><title>예시 그룹웨어</title>");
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
		out.println("<body>");
		out.println("<p align=right><img src=\"/image/우측_관리기능.gif\"></p>");
		out.println("<form><table border=0 hspace=1 width=800 cellpadding=3><tr width=800><td width=340>");
		// The breadcrumb has three depths. With no department it shows only the root link. With a
		// department but no team it adds the department link. With both it adds a team link too.
		// The department name in the URL is URL-encoded as EUC-KR and then HTML-escaped for the
		// attribute.
		if(upDep.equals("null"))
		{
			out.println("<a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" onClick=\"parent.frames['detail'].location='/orgdetail.html'\">조직관리</a></font>");
		}
		else if(name.equals("null"))
		{
		out.println("<a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" onClick=\"parent.frames['detail'].location='/orgdetail.html'\">조직관리</a>"
			+"  >>  <a href=\"/servlet/ShowAllTeamServlet?page=1&name="+escapeHtml(URLEncoder.encode(upDep, "EUC-KR"))+"\">"+escapeHtml(upDep)+"</a></font>");
		
		}
		else
		{
			out.println("<a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" onClick=\"parent.frames['detail'].location='/orgdetail.html'\">조직관리</a>"
			+"  >>  <a href=\"/servlet/ShowAllTeamServlet?page=1&name="+escapeHtml(URLEncoder.encode(upDep, "EUC-KR"))+"\">"+escapeHtml(upDep)+"</a>"
			+"  >>  <a href=\"/servlet/ShowAllOfficialServlet?page=1&name="+escapeHtml(name)+"&upDep="+escapeHtml(upDep)+"\">"+escapeHtml(name)+"</a></font>");
		}
		out.println("</td><td width=460 align=right>");
		// The hover handlers swap images through document.forms[0], which is the breadcrumb form
		// opened above. The edit form written later is therefore forms[1], and the script
		// functions rely on that order.
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?add=add'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depAdd.src='/image/부서등록-1.jpg'\" onMouseOut=\"document.forms[0].depAdd.src='/image/부서등록.jpg'\"><img name=depAdd src=\"/image/부서등록.jpg\"></a>");
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?search=search'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depSea.src='/image/부서검색-1.jpg'\" onMouseOut=\"document.forms[0].depSea.src='/image/부서검색.jpg'\"><img name=depSea src=\"/image/부서검색.jpg\"></a>");
		// upDep sits inside a single-quoted JavaScript string inside a double-quoted attribute,
		// hence escapeJs rather than escapeHtml.
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?add=add&upDep="+escapeJs(upDep)+"'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temAdd.src='/image/팀등록-1.jpg'\" onMouseOut=\"document.forms[0].temAdd.src='/image/팀등록.jpg'\"><img name=temAdd src=\"/image/팀등록.jpg\"></a>");
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?search=search&upDep="+escapeJs(upDep)+"'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temSea.src='/image/팀검색-1.jpg'\" onMouseOut=\"document.forms[0].temSea.src='/image/팀검색.jpg'\"><img name=temSea src=\"/image/팀검색.jpg\"></a>");
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?add=add&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offAdd.src='/image/사원등록-1.jpg'\" onMouseOut=\"document.forms[0].offAdd.src='/image/사원등록.jpg'\"><img name=offAdd src=\"/image/사원등록.jpg\"></a>");
		out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?search=search&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offSea.src='/image/사원검색-1.jpg'\" onMouseOut=\"document.forms[0].offSea.src='/image/사원검색.jpg'\"><img name=offSea src=\"/image/사원검색.jpg\"></a>");

		// The heading prints the family name directly followed by the first name, with no space
		// between them, and then the id in parentheses.
		out.println("</td></tr><tr width=800 valign=middle bgcolor=\"#3399ff\"><td colspan=2 width=800><nobr><FONT color=#ffffff>"
				+escapeHtml(official[i].getFamilyName())+escapeHtml(official[i].getFirstName())+"("+escapeHtml(id)+")</font></nobr></td></tr></table></FORM>"); 
		out.println("<p><p><p><p>");

		out.println("<script language=\"JavaScript\">");
		out.println("<!--");
		// Check_Form tests required fields in a fixed order. The first empty one raises its alert
		// and stops, and password and confirmation must match. Only after all of them pass does it
		// check the joining date and submit.
		out.println("	function Check_Form(form)");
		out.println("	{ ");
		out.println("\tif ( form.id.value.length == 0 )\t alert(\"사원의 ID는 필수 항목입니다!!!!\");");
		out.println("\telse if ( form.password.value.length == 0 )\t alert(\"사원의 패스워드는 필수 항목입니다!!!!\");");
		out.println("\telse if ( form.password2.value.length == 0 )\t alert(\"사원의 패스워드 확인은 필수 항목입니다!!!!\");");
		out.println("\telse if ( form.password2.value != form.password.value )\t alert(\"패스워드가 일치하지 않습니다.!!!!\");");
		out.println("\telse if ( form.residentRegistrationNum.value.length == 0 )\t alert(\"사원의 주민등록번호는 필수 항목입니다!!!!\");");
		out.println("\telse if ( form.firstName.value.length == 0 )\t alert(\"사원의 이름은 필수 항목입니다!!!!\");");
		out.println("\telse if ( form.familyName.value.length == 0 )\t alert(\"사원의 성은 필수 항목입니다!!!!\");");
		out.println("\telse if ( form.sex.value.length == 0 )\t alert(\"사원의 성별은 필수 항목입니다!!!!\");");
		out.println("\telse if ( form.weightWork.value.length == 0 )\t alert(\"사원의 주요업무는 필수 항목입니다!!!!\");");
		out.println("\telse if ( form.orders.value.length == 0 )\t alert(\"사원의 직급은 필수 항목입니다!!!!\");");
		out.println("\telse {");
		out.println("           var numMonth=form.month.selectedIndex;");
		out.println("           var valueMonth = form.month.options[numMonth].value;");
		out.println("           var numDay=form.day.selectedIndex;");
		out.println("           var valueDay=form.day.options[numDay].value;");
		out.println("           var numYear=form.year.selectedIndex;");
		out.println("           var valueYear=form.year.options[numYear].value;");
		// The standard Gregorian leap-year rule sets temp to 1 for a leap year and 2 for a common
		// year. For example, 2000 is leap because it divides by 400, while 1900 is common because
		// it divides by 100 but not by 400.
		out.println("              if((((form.year.options[numYear].value % 4) == 0) && ((form.year.options[numYear].value % 100) != 0) || ((form.year.options[numYear].value % 400) == 0))){");
		out.println("                     var temp = 1;");
		out.println("              }");
		out.println("              else{");
		out.println("                     var temp = 2;");
		out.println("              }");
		// The day select always offers 1 to 31, so these branches catch impossible dates. For
		// example, month 4 with day 31 triggers the 30-day alert, and February 29 in a common year
		// triggers the 28-day alert.
		out.println("	      if((form.month.options[numMonth].value == 1) && ((form.day.options[numDay].value > 31) || (form.day.options[numDay].value < 1))){");
		out.println("                  alert(\"1월은 1에서 31일 사이입니다.\");");
		out.println("              }   ");
		out.println("        else if((form.month.options[numMonth].value == 2) && (temp == 1) && (form.day.options[numDay].value > 29)){");
		out.println("                  alert(\"윤년 2월은 1에서 29일 사이입니다.\");");
		out.println("              }   ");
		out.println("              else if((form.month.options[numMonth].value == 2) && (temp == 2) && (form.day.options[numDay].value >28)){");
		out.println("                  alert(\"평년 2월은 1에서 28일 사이입니다.\");");
		out.println("              }   ");
		out.println("              else if((form.month.options[numMonth].value == 3) && ((form.day.options[numDay].value > 31) || (form.day.options[numDay].value < 1))){");
		out.println("                  alert(\"3월은 1에서 31일 사이입니다.\");");
		out.println("              }   ");
		out.println("              else if((form.month.options[numMonth].value == 4) && ((form.day.options[numDay].value > 30) || (form.day.options[numDay].value < 1))){");
		out.println("                  alert(\"4월은 1에서 30일 사이입니다.\");");
		out.println("              }   ");
		out.println("              else if((form.month.options[numMonth].value == 5) && ((form.day.options[numDay].value > 31) || (form.day.options[numDay].value < 1))){");
		out.println("                  alert(\"5월은 1에서 31일 사이입니다.\");");
		out.println("              }   ");
		out.println("              else if((form.month.options[numMonth].value == 6) && ((form.day.options[numDay].value > 30) || (form.day.options[numDay].value < 1))){");
		out.println("                  alert(\"6월은 1에서 30일 사이입니다.\");");
		out.println("              }   ");
		out.println("              else if((form.month.options[numMonth].value == 7) && ((form.day.options[numDay].value > 31) || (form.day.options[numDay].value < 1))){");
		out.println("                  alert(\"7월은 1에서 31일 사이입니다.\");");
		out.println("              }   ");
		out.println("              else if((form.month.options[numMonth].value == 8) && ((form.day.options[numDay].value > 31) || (form.day.options[numDay].value < 1))){");
		out.println("                  alert(\"8월은 1에서 31일 사이입니다.\");");
		out.println("              }   ");
		out.println("              else if((form.month.options[numMonth].value == 9) && ((form.day.options[numDay].value > 30) || (form.day.options[numDay].value < 1))){");
		out.println("                  alert(\"9월은 1에서 30일 사이입니다.\");");
		out.println("              }   ");
		out.println("              else if((form.month.options[numMonth].value == 10) && ((form.day.options[numDay].value > 31) || (form.day.options[numDay].value < 1))){");
		out.println("                  alert(\"10월은 1에서 31일 사이입니다.\");");
		out.println("              }   ");
		out.println("              else if((form.month.options[numMonth].value == 11) && ((form.day.options[numDay].value > 30) || (form.day.options[numDay].value < 1))){");
		out.println("                  alert(\"11월은 1에서 30일 사이입니다.\");");
		out.println("              }   ");
		out.println("              else if((form.month.options[numMonth].value == 12) && ((form.day.options[numDay].value > 31) || (form.day.options[numDay].value < 1))){");
		out.println("                  alert(\"12월은 1에서 31일 사이입니다.\");");
		out.println("              }   ");
		// Submission happens only here, because the change button further down is a plain button
		// rather than a submit button.
		out.println("              else form.submit(); ");
		out.println("        }		");
		out.println("	} ");
		out.println("function Back_Click()");
		out.println("	{ ");
		out.println("		history.back();");
		out.println("	} ");
		out.println("function DepChange_Click()");
		out.println("	{ ");
		// Opens a separate window named 부서발령. It carries the member's id, department, team and
		// rank, each escaped for the JavaScript string it is placed in.
		out.println("		var w1 = window.open ( \"/servlet/DepartmentChangeServlet?id="+escapeJs(id)
													+"&department="+escapeJs(upDep)
													+"&team="+escapeJs(name)
													+"&orders="+escapeJs(official[i].getOrders())
													+"\" , \"부서발령\" , \"width=600,height=400,scrollbars=1,copyHistory=1\") ; ");
		out.println("	} ");
		out.println("function result(c,d,e)");
		out.println(" { ");
		// result reads its three arguments by position: arguments[0] becomes upDep, arguments[1]
		// becomes name and arguments[2] becomes orders. It reloads the detail frame with the
		// DepChange flag for this page's member id.
		out.println("		parent.frames['detail'].location=\"/servlet/ShowAllOfficialServlet?page=1&upDep=\" + arguments[0] + \"&name=\" + arguments[1] + \"&id="
									+escapeJs(id)+"&orders=\" + arguments[2] + \"&DepChange=DepChange\" ; ");
		out.println("	} ");
		out.println("function Delete_Click()");
		out.println(" { ");
		// Deleting is a frame navigation, not a form post. It names the current department, team
		// and id together with delete=delete.
		out.println("		parent.frames['detail'].location=\"/servlet/ShowAllOfficialServlet?page=1&upDep="
								+escapeJs(upDep)+"&name="+escapeJs(name)+"&id="+escapeJs(id)+"&delete=delete\" ; ");
		out.println("	} ");
		out.println("function img_Click()");
		out.println("	{ ");
		out.println("    var file ; ");
		out.println("    document.all.img.style.display=(document.all.img.style.display=='none')?'':'none';");
		out.println("    file = \"file:///\" + document.forms[1].image.value ; ");
		out.println("		document.forms[1].img.src = file ; ");
		out.println("	} ");
		out.println("function firstfileView()");
		out.println("	{ ");
		out.println("    var file ; ");
		out.println("    document.all.img.style.display=(document.all.img.style.display=='none')?'':'none';");
		// firstfileView toggles the same preview image but loads the stored picture from
		// /file/org/ plus the member's saved image path.
		out.println("    file = \"/file/org/\" + \""+escapeJs(official[i].getImagePath())+"\" ; ");
		out.println("		document.forms[1].img.src = file ; ");
		out.println("	} ");
		out.println("function fileView()");
		out.println("	{ ");
		// fileView toggles the hidden file chooser and its preview button together, so both appear
		// or disappear at once.
		out.println("    document.all.file.style.display=(document.all.file.style.display=='none')?'':'none';");
		out.println("    document.all.view.style.display=(document.all.view.style.display=='none')?'':'none';");
		out.println("	} ");
		out.println("//-->");
		out.println("</script>");
		
		// The form is multipart because it can carry a new picture file. The hidden page, form and
		// update fields travel with every submit.
		out.println("<form action=\"/servlet/ShowAllOfficialServlet\" method=\"POST\" enctype=\"multipart/form-data\">");
		out.println("<input type=\"hidden\" name=\"page\" value=\"1\">");
		out.println("<input type=\"hidden\" name=\"form\" value=\"form\">");
		out.println("<input type=\"hidden\" name=\"update\" value=\"yes\">");
		//등록을 시키기위한 값들 value=\"trueadd\"라는 값(execute)을 보내게된다.
		out.println("<input type=\"hidden\" name=\"trueadd\" value=\"trueadd\">");
		out.println("<TABLE align=center border=0 cellPadding=2 cellSpacing=1 width=700>");
		out.println("  <TBODY><TR>  ");
		out.println("    <TD bgColor=#3399ff><FONT color=#ffffff size=2><B>[ 사원 상세 정보 보기 ]</B></FONT> ");		
		out.println("  </TD></TR></TBODY></TABLE>");		
		out.println("<CENTER><TABLE bgColor=#cccccc border=0 cellPadding=1 cellSpacing=1 width=700>");	
		out.println("<tr bgColor=#f7f7f7>");	
		out.println("<td width=150><IMG src=\"/image/icon_red.gif\"><FONT size=2> ID</font></td>");	
		out.println("<td colspan=2>"+escapeHtml(id)+"</td>");
		// The id is shown as plain text. This hidden field supplies the value that Check_Form
		// reads as form.id and that the post sends.
		out.println("<input type=\"hidden\" name=\"id\" value=\""+escapeHtml(id)+"\">");	
		out.println("<td width=150><IMG src=\"/image/icon_red.gif\"><FONT size=2> 패스워드</font></td>");	
		// Both password boxes are filled with the stored password. Check_Form's equality check
		// therefore passes unless one of them is edited.
		out.println("<td colspan=2><input class=form type=\"password\" size=\"10\" name=\"password\" value=\""+escapeHtml(official[i].getPassword())+"\">"
				+"<FONT size=1 color=red>&nbsp;*확인</font><input class=form type=\"password\" size=\"10\" name=\"password2\" value=\""+escapeHtml(official[i].getPassword())+"\"></td>");	
		out.println("</tr><tr bgColor=#f7f7f7>");
		out.println("<td ><IMG src=\"/image/icon_red.gif\"><FONT size=2> 주민등록번호</font></td>");	
		out.println("<td colspan=2><input class=form type=\"text\" size=\"15\" name=\"residentRegistrationNum\" value=\""
							+escapeHtml(official[i].getResidentRegistrationNum())+"\"></td>");	
		out.println("<td ><IMG src=\"/image/icon_red.gif\"><FONT size=2> 성별</font></td>");
		out.println("<td colspan=2><select class=form name=\"sex\">");
		// A true getSex selects option value 1, and false selects value 2.
		if(official[i].getSex()) {
			out.println("<option selected value=\"1\">남자</option>"
				+"<option value=\"2\">여자</option></select></td>");
		}
		else {	
			out.println("<option value=\"1\">남자</option>"
				+"<option selected value=\"2\">여자</option></select></td>");
		}
		out.println("</tr><tr bgColor=#f7f7f7>");	                            
		out.println("<td ><IMG src=\"/image/icon_red.gif\"><FONT size=2> 성</font></td>");	
		out.println("<td colspan=2><input class=form type=\"text\" size=\"10\" name=\"familyName\" value=\""
							+escapeHtml(official[i].getFamilyName())+"\"></td>");	
		out.println("<td ><IMG src=\"/image/icon_red.gif\"><FONT size=2> 이름</font></td>");	
		out.println("<td colspan=2><input class=form type=\"text\" size=\"10\" name=\"firstName\" value=\""
							+escapeHtml(official[i].getFirstName())+"\"></td>");	
		out.println("</tr><tr bgColor=#f7f7f7>");					
		out.println("<td ><IMG src=\"/image/icon_red.gif\"><FONT size=2> 직급</font></td>");
		out.println("<td colspan=2><input class=form type=\"text\" size=\"10\" name=\"orders\" value=\""
								+escapeHtml(official[i].getOrders())+"\"></td>");	
		out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 나이</font></td>");	
		out.println("<td colspan=2><select class=form name=\"age\">");
		// The age choices run from 18 to 50 inclusive. A stored age outside that range matches no
		// option, so the browser shows the first one, 18.
		for(int j=18;j<51;j++)
		{
			if(official[i].getAge()==j){
				out.println("<option selected value=\""+j+"\">"+j
		 		+"</option>");
			}
			else{
				out.println("<option value=\""+j+"\">"+j
		 		+"</option>");
			}
		}		
		out.println("</select></td>");	
		out.println("</tr><tr bgColor=#f7f7f7>");	
		out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 부서</font></td>");
		// The hidden department field keeps the literal "null" when there is no department, while
		// the visible cell shows 없음. The value posted back is the same marker that came in.
		if(upDep.equals("null"))
		{
			out.println("<td colspan=2 valign=middle><input class=form type=\"hidden\" name=\"department\" value=\""+escapeHtml(upDep)+"\">없음</td>");
		}
		else
		{
		out.println("<td colspan=2 valign=middle><input class=form type=\"hidden\" name=\"department\" value=\""+escapeHtml(upDep)+"\">"+escapeHtml(upDep)+"</td>");
		}
		out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 팀</font></td>");
		// The team cell follows the same rule as the department cell: the hidden field carries the
		// raw value and the visible text is 없음 when it is "null".
		if(name.equals("null"))
		{
			out.println("<td colspan=2 valign=middle><input class=form type=\"hidden\" name=\"team\" value=\""+escapeHtml(name)+"\">없음</td>");
		}
		else
		{
			out.println("<td colspan=2 valign=middle><input class=form type=\"hidden\" name=\"team\" value=\""+escapeHtml(name)+"\">"+escapeHtml(name)+"</td>");
		}			
		out.println("</tr><tr bgColor=#f7f7f7>");		
		out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 전화번호</font></td>");	
		out.println("<td colspan=2><input class=form type=\"text\" size=\"20\" name=\"phoneNumber\" value=\""
								+escapeHtml(official[i].getPhoneNumber())+"\"></td>");	
		out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 팩스 번호</font></td>");	
		out.println("<td colspan=2><input class=form type=\"text\" size=\"20\" name=\"faxNumber\" value=\""
							+escapeHtml(official[i].getFaxNumber())+"\"></td>");	
		out.println("</tr><tr bgColor=#f7f7f7>");		
		out.println("<td><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 휴대폰</font></td>");	
		out.println("<td colspan=2><input class=form type=\"text\" size=\"20\" name=\"personalPhone\" value=\""
								+escapeHtml(official[i].getPersonalPhone())+"\"></td>");
		out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 집 전화번호</font></td>");	
		out.println("<td colspan=2><input class=form type=\"text\" size=\"20\" name=\"homePhoneNumber\" value=\""
								+escapeHtml(official[i].getHomePhoneNumber())+"\"></td>");		                            
		out.println("</tr><tr bgColor=#f7f7f7>");	
		out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 주소</font></td>");	
		out.println("<td colspan=2><input class=form type=\"text\" size=\"25\" name=\"address\" value=\""
								+escapeHtml(official[i].getAddress())+"\"></td>");	
		out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 우편번호</font></td>");	
		out.println("<td colspan=2><input class=form type=\"text\" size=\"20\" name=\"zipCode\" value=\""
							+escapeHtml(official[i].getZipCode())+"\"></td>");		
		out.println("</tr><tr bgColor=#f7f7f7>");		
		out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 권한 설정</font></td>");	
		// A userKind of 0 checks the user radio button. Any other value checks the administrator
		// button.
		if(official[i].getUserKind()==0) {
			out.println("<td colspan=2><input class=form type=\"radio\" checked name=\"userKind\" value=\"0\"> 사용자");	
			out.println("<input class=form type=\"radio\" name=\"userKind\" value=\"1\"> 관리자</td>");
		}
		else {
			out.println("<td colspan=2><input class=form type=\"radio\" name=\"userKind\" value=\"0\"> 사용자");	
			out.println("<input class=form type=\"radio\" checked name=\"userKind\" value=\"1\"> 관리자</td>");
		}
		out.println("<td><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 입사일</font></td>");
//년도 가져오기
		out.println("<td colspan=2><p><select class=form name=\"year\">");
		Calendar enterCompanyDay=official[i].getEnterCompanyDay();
		// The upper bound is exclusive. The list runs from 1990 up to whichever is later, 2020 or
		// the joining year. For example, a joining year of 2023 gives a bound of 2024, so the last
		// option is 2023. A joining year before 1990 matches no option.
		for(int t=1990;t<Math.max(2021, enterCompanyDay.get(Calendar.YEAR)+1);t++)
		{
		  if(enterCompanyDay.get(Calendar.YEAR)==t){
		  out.println("<option selected value=\""+t+"\">"+t
		    +"</option>");
		  }
		  else{
		   out.println("<option value=\""+t+"\">"+t
		   +"</option>");     
		  }
		}//for
		out.println("</select>");
		
//월가져오기
		out.println("<select name=\"month\">");
		
		for(int t1=1;t1<13;t1++)
		{
		  // Calendar.MONTH는 0부터 시작한다.
		  if(enterCompanyDay.get(Calendar.MONTH)+1==t1){
		   out.println("<option selected value=\""+t1+"\">"+t1
		   +"</option>");
		  }
		  else{
		   out.println("<option value=\""+t1+"\">"+t1
		   +"</option>");
		  }
		}
		out.println("</select>");
		  
//일가져오기
		  
		out.println("<select name=\"day\">");
		  
		// Days 1 to 31 are offered for every month. Check_Form rejects combinations the chosen
		// month cannot have.
		for(int t2=1;t2<32;t2++)
		{
		  if(enterCompanyDay.get(Calendar.DATE)==t2){
		   out.println("<option selected value=\""+t2+"\">"+t2
		   +"</option>");
		  }
		  else{
		   out.println("<option value=\""+t2+"\">"+t2
		   +"</option>");  
		  }
		}
		out.println("</select></p></td>"); 
		out.println("</tr><tr bgColor=#f7f7f7>");		
		out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 주요 업무</font></td>");	
		out.println("<td colspan=5><textarea class=form name=\"weightWork\" rows=\"2\" cols=\"60\">"
							+escapeHtml(official[i].getWeightWork())+"</textarea></td>");
		out.println("</tr><tr bgColor=#f7f7f7>");	
		out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 기타 사항</font></td>");	
		out.println("<td colspan=5><textarea class=form name=\"others\" rows=\"2\" cols=\"60\">"
								+escapeHtml(official[i].getOthers())+"</textarea></td>");	
		out.println("</tr>");		
		out.println("<TR bgColor=#f7f7f7><td><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 사진</font></td>");
		out.println("<td colspan=5 valign=center>");
		
		out.println("<INPUT type=button name=fileview value=\"사진 보기\" onClick=\"firstfileView()\">");
		out.println("<INPUT  type=button name=fileview value=\"사진 다시선택\" onClick=\"fileView()\">");
		out.println("<input STYLE=\"display:none\" id=file class=form type=\"file\" size=20 name=\"image\"><input type=\"hidden\" name=\"box\" value=\"box\">");
		out.println("<input STYLE=\"display:none\" id=view class=form name=\"but1\" type=\"button\" value=\"보기\" onClick=\"img_Click()\">");
		out.println("<img STYLE=\"display:none\" id=img name=img border=\"2\"></td>");		
		out.println("</tr>");		
		out.println("<TR bgColor=#f7f7f7><TD align=right colSpan=6><FONT color=red size=2><IMG src=\"/image/icon_red.gif\"> \"붉은색\"아이콘 항목은 반드시 입력하셔야 합니다. </FONT></TD></TR>");		
		out.println("</TABLE></CENTER>");	
		
		// The department list is read only to decide whether the department-change button is
		// shown.
		Department[] department = organizationController.getAllDepartment();
		
		out.println("<BR><CENTER><TABLE border=0 cellPadding=2 cellSpacing=1>");
		out.println("  <TR><TD width=680 align=right>");	
		// with no department at all the list holds only its "null" end mark and then an empty slot
		if(department[1] != null && !department[1].getName().equals("null")){
			out.println("<INPUT type=button name=depChange value=\"부서 발령 하기\" onClick=\"DepChange_Click()\">");
		}
		// This is a plain button, so only Check_Form's form.submit() sends the form.
		out.println("<INPUT type=button name=update value=\"변경하기\" onClick=\"Check_Form(this.form)\">");	
		out.println("<INPUT type=button name=delete value=\"삭제하기\" onClick=\"Delete_Click()\">");	
		out.println("<INPUT type=button name=back value=\"되돌아 가기\" onClick=\"Back_Click()\">");
		// The closing FORM tag ends the multipart edit form opened before the detail table.
		out.println("</TD></TR></TABLE></CENTER></FORM>");
		out.println( "</body></html>" ) ;
		// The PrintWriter has no auto-flush, so closing it is what pushes the buffered,
		// EUC-KR-encoded page to the client and closes the response stream.
		out.close () ;
	}
	
}
