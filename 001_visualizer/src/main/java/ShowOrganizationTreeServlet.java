/*
 * Serves an HTML page, encoded in EUC-KR, that draws the organization as a collapsible tree of
 * departments, their employees and their teams, with each entry linking into the frame named
 * detail. init builds the groupware controller and, from it, the organization controller. doGet
 * queries that controller on every request for the department/team table and for the company-level
 * and department-level officials. Every array it reads ends at an entry whose value is the string
 * "null", and each loop relies on that entry being present. The page's script opens or hides a
 * node by pairing ids OutN, OutNdetails and imgN, so the numbering in doGet and in the script must
 * stay in step.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.organization.Official;
import com.mivavan.groupware.organization.OrganizationManagementControllerInterface;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ShowOrganizationTreeServlet extends HttpServlet {

    GroupwareControllerInterface gc = null;
    OrganizationManagementControllerInterface omc = null;

    Properties myPro = null;

    /**
     * Registers the DB manager class names under fixed property keys and passes them to
     * GroupwareController.init.
     */
    public void init(ServletConfig config) throws ServletException {
	super.init(config);
	System.out.println("Groupware ShowOrganizationTreeServlet init () Call...........");

	myPro = new Properties();
	myPro.put("OrganizationDBManagerClassName","PandaSoftOrganizationDBManager");
	myPro.put("BBSDBManagerClassName","PandaSoftBBSDBManager");
	myPro.put("EDADBManagerClassName","PandaSoftEDADBManager");
	myPro.put("MailDBManagerClassName","PandaSoftMailDBManager");

	System.out.println("조직도 트리를 보여주는 서블릿의 프라퍼티 설정도 무사히 마쳤습니다.");

	try {
	    gc = GroupwareController.init(myPro);	
	    System.out.println("조직도 트리를 보여주는 서블릿의 그룹웨어 컨트롤러 생성도 무사히 마쳤습니다.");

	    // omc is built from gc, so it stays null whenever GroupwareController.init throws; the
	    // catch then fails init with a ServletException.
	    omc = gc.createOrganizationManagementController();
	    System.out.println("조직도 트리를 보여주는 서블리싀 조직도 관리 컨트롤러 생성도 무사히 마쳤습니다.");

	} catch(Exception e) {
	    throw new ServletException("ShowOrganizationTreeServlet init failed", e);
	}
    }

    public void destroy() {
	super.destroy();


	// Releases DBConnectionManager.instance when the container takes the servlet out of service.
	DBConnectionManager.instance.release();

	System.out.println("Groupware ShowOrganizationTreeServlet destroy () Call...........");
    }
    
    /**
     * Escapes the five HTML-special characters so a value can sit in element text or a
     * double-quoted attribute. Null in gives null out, which concatenation prints as "null".
     * Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
     */
    private static String escapeHtml(String s) {
	if (s == null) {
	    return null;
	}
	StringBuffer sb = new StringBuffer(s.length());
	for (int k = 0; k < s.length(); k++) {
	    char ch = s.charAt(k);
	    switch (ch) {
	    case '<': sb.append("&lt;"); break;
	    case '>': sb.append("&gt;"); break;
	    case '&': sb.append("&amp;"); break;
	    case '"': sb.append("&quot;"); break;
	    case '\'': sb.append("&#39;"); break;
	    default: sb.append(ch);
	    }
	}
	return sb.toString();
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

	final String title = "Groupware Organization Management !!!!"; // 타이틀


	final String folderName = "예시 회사"; // 제일 상위의 폴더이름

	// The content type is set before the writer is built, and the writer encodes in EUC-KR to
	// match the declared charset, so the Korean text displays as sent.
	response.setContentType("text/html;charset=euc-kr");
	PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(),"EUC-KR"));

	String admin = null;
	String kind = null;
	String id = null;
	String name = null;

	HttpSession session = request.getSession();

	// Only the exact string "true" under Authentication admits the request. A missing or other
	// value ends the session and redirects to the login page before anything is written.
	String authentication = (String) session.getValue("Authentication");

	if( (authentication == null)  || (!authentication.equals("true")) ) { // 유효한 페이지가 아닌 경우
	    session.invalidate();
	    response.sendRedirect("../Login.html");
	    return;
	} else {
	    kind = (String) session.getValue("Kind");
	    id = (String) session.getValue("Id");
	    name = (String) session.getValue("Name");
	}

	System.out.println("조직도 트리를 보여주는 서블릿의 response에 대한 프린트라이터가 생성되었습니다.");

	// Column 0 of each row holds a department name and columns 1 onward hold its team names, each
	// list ended by an entry equal to "null". A first row named "null" means there are no
	// departments.
	String[][] organizationTree = omc.getOrganizationTree(); // 조직도 정보를 가져옴

	Official[] comOfficial = omc.getComOfficial(); // 회사 직군으로 있는 정보를 가져옴

	Official[] depOfficial = omc.getDepOfficial(); // 부서 직군으로 있는 정보를 가져옴

	out.println("<HTML><HEAD><TITLE>");
	out.println(title);
	out.println("</TITLE>");

  out.println("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=euc-kr\">");
	out.println("<style type=\"text/css\">");
	out.println("BODY {font-size:10pt; color:\"#000000\"; line-height:14px;}");
	out.println("A:Link {font-size:9pt; color:\"#000033\"; line-height:14px; text-decoration:none}");
	out.println("A:Visited {font-size:9pt; color:\"#330033\"; line-height:14px; text-decoration:none}");
	out.println("A:Hover {font-size:9pt; color:\"#0000ff\"; line-height:14px; text-decoration:underline}");
	out.println("td {font-size:9pt;}");
	out.println("td.red {font-size:9pt; color:\"#ff0000\"}");	
	out.println("td.black {font-size:9pt; color:\"#000000\"}");
	out.println("td.navy {font-size:9pt; color:\"#000066\"}");
	out.println("td.space {font-size:1pt;}");
	out.println("</style>  </HEAD>");

	// Image names run img1, img2, and so on in output order. The root takes img1 and department i
	// takes img(i+2), matching the Out ids that the script maps back to images.
	int imgNum = 1;

	out.println("<body><form>");

	out.println("<div style=\"position:relative; left:5; top:5; width:90%; height=+10px;\" id=\"DivRule\"></div>");

	// 결과값을 이리로 출력합니다.

	// First List 출력(Document Object)
	out.println("<div id=\"Out0\" style=\"position:relative; left:15; top:+5px; width:90%;\">");

	// With no departments the root gets a white minus icon and no Outline markers, so clicking it
	// does nothing. Otherwise it gets the Out1 span, image and underline that the script toggles,
	// plus the hidden Out1details div.
	if (organizationTree[0][0].equals("null")) {
		// 메인 폴더가 아들 폴더를 가지고 있지 않는 경우
		out.println("<p><img name=img" + imgNum++ + " align=middle src=\"/image/-button-white.jpg\" alt=\"없음\"> "
		+" <a href=\"/servlet/ShowAllDepartmentServlet?page=1" + "\" target=\"detail\">" +  folderName +"</a></p>");
	} else {
		// 메인 폴더가 아들 폴더를 가지고 있는 경우
		// 해당 조직도의 이름을 출력해준다
		out.println("<p>" + 
		"<span id=\"Out1\" class=\"Outline\" style=\"cursor: hand; \">" +
		"<img id=\"Out1\" class=\"Outline\" name=img" + imgNum++ + " align=middle src=\"/image/+button-blue.jpg\" alt=\"보이기\"></span>");

		out.println("<a href=\"/servlet/ShowAllDepartmentServlet?" + "page=1" + "\" target=\"detail\">" +
		"<u id=\"Out1\" class=\"Outline\" style=\"cursor: hand; \">" + folderName +"</u></a></p>");

		out.println("<div id=\"Out1details\" style=\"display:None; position:relative; left:12;\">");

	}

	/////////////////////////////////
	int tempCount = 0;
	Official tempDepartment = null;

	// 회사 차원의 직원 출력 시작
	for(int i=0; !comOfficial[i].getId().equals("null"); i++) {

		// 결과를 직급 순으로 앞쪽에 모은다.
		if(comOfficial[i].getOrders().equals("사장")) {
			tempDepartment = comOfficial[tempCount];
			comOfficial[tempCount] = comOfficial[i];
			comOfficial[i] = tempDepartment;
			tempCount++;
		}
	}
	for(int i=0; !comOfficial[i].getId().equals("null"); i++) {

		// 결과를 직급 순으로 앞쪽에 모은다.
		if(comOfficial[i].getOrders().equals("전무")) {
			tempDepartment = comOfficial[tempCount];
			comOfficial[tempCount] = comOfficial[i];
			comOfficial[i] = tempDepartment;
			tempCount++;
		}
	}
	for(int i=0; !comOfficial[i].getId().equals("null"); i++) {

		// 결과를 직급 순으로 앞쪽에 모은다.
		if(comOfficial[i].getOrders().equals("상무")) {
			tempDepartment = comOfficial[tempCount];
			comOfficial[tempCount] = comOfficial[i];
			comOfficial[i] = tempDepartment;
			tempCount++;
		}
	}
	for(int i=0; !comOfficial[i].getId().equals("null"); i++) {

		// 결과를 직급 순으로 앞쪽에 모은다.
		if(comOfficial[i].getOrders().equals("이사")) {
			tempDepartment = comOfficial[tempCount];
			comOfficial[tempCount] = comOfficial[i];
			comOfficial[i] = tempDepartment;
			tempCount++;
		}
	}
	
	// Lists company-level officials in the reordered sequence, with every value HTML-escaped for
	// both the href attribute and the link text.
	for(int i=0; !comOfficial[i].getId().equals("null"); i++) {

		out.println("       <a href=\"/servlet/ShowOneOfficialServlet?id="
		+ escapeHtml(comOfficial[i].getId()) + "&department=" + escapeHtml(comOfficial[i].getDepartment()) + "&team=" +  escapeHtml(comOfficial[i].getTeam()) +
		"\" target=\"detail\"><img border=0 width=12 height=12 src=\"/image/triangle_lightblue.jpg\"> "+
		escapeHtml(comOfficial[i].getOrders()) + ":"
		+ escapeHtml(comOfficial[i].getFamilyName()) + escapeHtml(comOfficial[i].getFirstName()) + "(" + escapeHtml(comOfficial[i].getId()) + ")"
		+ "</a><br>");
	}
	// 회사 차원의 직원 출력 끝

	/////////////////////////////////

	// Document Object를 하나씩 순회한다.
	for(int i=0; !organizationTree[i][0].equals("null"); i++) {
	    // A department whose first team slot is "null" gets a yellow minus icon and no Outline
	    // markers. Otherwise it becomes toggle node Out(i+2): the third department, i = 2, is
	    // Out4, with image img4 and div Out4details.
	    if (organizationTree[i][1].equals("null")) {
		out.println("<p>       "
		+"<img name=img" + imgNum++ + " align=middle src=\"/image/-button-yellow.jpg\" alt=\"없음\"> "+
		"<a href=\"/servlet/ShowAllTeamServlet?" + "page=1&name=" + escapeHtml(URLEncoder.encode(organizationTree[i][0], "EUC-KR"))+
		"\" target=\"detail\">" + escapeHtml(organizationTree[i][0]) + "</a><br>");
	    } else {
		out.println("<p>       "
		+"<span id=\"Out" + (i+2) + "\" class=\"Outline\" style=\"cursor: hand; \">" +
		"<img id=\"Out" + (i+2) + "\" class=\"Outline\" name=img" + imgNum++ + " align=middle src=\"/image/+button-yellow.jpg\" alt=\"보이기\"> </span>");

		// The name is URL-encoded in EUC-KR first and then HTML-escaped, so its percent-encoded
		// form sits inside the quoted href.
		out.println("<a href=\"/servlet/ShowAllTeamServlet?" + "page=1&name=" + escapeHtml(URLEncoder.encode(organizationTree[i][0], "EUC-KR"))+
		"\" target=\"detail\">" +
		"<u id=\"Out" + (i+2) + "\" class=\"Outline\" style=\"cursor: hand; \">" +
		escapeHtml(organizationTree[i][0]) + "</u></a><br>");
	    }

	    // whereOfficial drops to 0 on the first employee match, and firstOfficial puts the leading
	    // blank line in only once. checkExistence then adds one trailing blank line after a
	    // non-empty list.
	    int whereOfficial = 1;
	    boolean firstOfficial = true;
	    int checkExistence = 0;

	    // Only a department with teams opens a details div; its own employees are listed either way.
	    if(!organizationTree[i][1].equals("null"))
		out.println("<div id=\"Out" + (i+2) + "details\" style=\"display:None; position:relative; left:12;\">");
	    {

		// Each department scans the whole department-level list and keeps entries whose department
		// string equals its name exactly, so the cost grows with departments times officials.
		for(int j=0; !depOfficial[j].getId().equals("null"); j++) {
		    // 부서 직원(부장, 차장, 과장, 대리) 출력 시작
		    if(depOfficial[j].getDepartment().equals(organizationTree[i][0])) {
			whereOfficial = 0;
			// 첫 부서원 앞에만 빈 줄을 넣는다
			if(firstOfficial) {
			    out.println("<br>");
			    firstOfficial = false;
			    checkExistence = 1;
			}
			out.println("  <a href=\"/servlet/ShowOneOfficialServlet?id="
			+ escapeHtml(depOfficial[j].getId()) + "&department=" +  escapeHtml(depOfficial[j].getDepartment()) + "&team=" +  escapeHtml(depOfficial[j].getTeam()) +
			"\" target=\"detail\"><img border=0  width=12 height=12 src=\"/image/triangle_yellow.jpg\">"+
			escapeHtml(depOfficial[j].getOrders()) + ":"
			+ escapeHtml(depOfficial[j].getFamilyName())+ escapeHtml(depOfficial[j].getFirstName()) + "(" + escapeHtml(depOfficial[j].getId()) + ")"+
			"</a><br>");
		    }
		}
		// 부서 직원(부장, 차장, 과장, 대리) 출력 끝
		if(checkExistence != 0) {
		    out.println("<br>");
		}
	    }

	    // Spacer used when no employee matched.
	    if(whereOfficial != 0) {		
		out.println("<br>");
	    }

	    int m;
	    int count = 1;
	    // Teams run from column 1 up to the "null" entry, so m ends at that entry's index. m != 1
	    // holds exactly when column 1 held a team, the same test that opened the details div,
	    // which keeps the div's open and close paired.
	    for(m=1; !organizationTree[i][m].equals("null"); m++) {

		// Team links pass the department as upDep and the team as name.
		out.println("<img border=0 width=12 height=12 src=\"/image/triangle_red.jpg\">"
		+ "  <a href=\"/servlet/ShowAllOfficialServlet?" + "page=1&upDep=" + escapeHtml(organizationTree[i][0])+"&name=" +
		escapeHtml(organizationTree[i][m])+"\" target=\"detail\">" +
		escapeHtml(organizationTree[i][m]) + "</a><br>");
	    }

	    if(m!=1) {
		out.println("</div>");
	    }
	    out.println("</p>");
	} // for(int i=0; !organizationTree[i][0].equals("null"); i++)
	out.println("</div>");

	// The handler runs on every document click but acts only on elements of class Outline. It
	// relies on window.event and document.all to find the clicked element and its targets.
	out.println("<script language=\"JavaScript\">"); 


	out.println("function clickHandler() {");
	out.println("var targetId, srcElement, targetElement;");
	out.println("srcElement = window.event.srcElement;");
	out.println("if ( (srcElement.className == \"Outline\") ) {");
	out.println("  targetId = srcElement.id + \"details\";");
	out.println("  targetElement = document.all(targetId);");
	// substring(3) strips the "Out" prefix, so clicking Out4 toggles Out4details and swaps the
	// icon of img4. Number 1 is the root and uses blue icons; every other node uses yellow ones.
	out.println("  imgId = \"img\" + srcElement.id.substring ( 3 , srcElement.id.length ) ; ");
	out.println("  imgElement = document.all ( imgId ) ; ");
	// A hidden node is shown with a minus icon and alt text 감추기, and a shown node is hidden with a
	// plus icon and alt text 보이기.
	out.println("if (targetElement.style.display == \"none\") {");
	out.println("       number = srcElement.id.substring(3,srcElement.id.length) ;");
	out.println("      if ( number == 1 ) { imgElement.src = \"/image/-button-blue.jpg\" ;");
	out.println("                   imgElement.alt = \"감추기\" ; ");
	out.println("      } else { imgElement.src = \"/image/-button-yellow.jpg\" ;");
	out.println("                   imgElement.alt = \"감추기\" ; }");
	out.println("targetElement.style.display = \"\";");
	out.println("} else {");
	out.println("\t        number = srcElement.id.substring(3,srcElement.id.length) ;");
	out.println("      if ( number == 1 ) { imgElement.src = \"/image/+button-blue.jpg\" ;");
	out.println("                   imgElement.alt = \"보이기\" ; ");
	out.println("       } else { imgElement.src = \"/image/+button-yellow.jpg\" ;");
	out.println("                   imgElement.alt = \"보이기\" ; }");
	out.println("targetElement.style.display = \"none\";");
	out.println("    }");
	out.println("  }");
	out.println("}");
	out.println("document.onclick = clickHandler;");
	out.println("</script> </p>");

	out.println("</form></BODY></HTML>");

	// Closing flushes the buffered writer; without it the page could reach the client incomplete.
	out.close();
    }
}
