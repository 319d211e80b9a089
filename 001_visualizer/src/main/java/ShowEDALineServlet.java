/*
 * Renders an EUC-KR HTML page for a logged-in session, showing a collapsible company tree:
 * executives first, then each department with its own officials and its teams. Clicking an
 * official or a team calls selOfficial in the frame named center with a semicolon-separated
 * official string. init builds the groupware controller from a Properties map, derives the
 * organization controller from it, and keeps both in fields that every doGet call shares. Every
 * array read from the organization controller is scanned until an entry whose id or name is the
 * string "null", so each array must end with such an entry.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.organization.Official;
import com.mivavan.groupware.organization.OrganizationManagementControllerInterface;
import com.mivavan.groupware.organization.Team;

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


public class ShowEDALineServlet extends HttpServlet{
	
	/**
	 * Set once in init and read by every request, so doGet depends on init having succeeded.
	 */
	GroupwareControllerInterface gc = null;
	OrganizationManagementControllerInterface omc = null;
	Properties myPro = null ;

	/**
	 * Replaces the five HTML-special characters with entities so that names and ids print as plain
	 * text in element content and in quoted attributes; a null input yields the four-letter text
	 * null instead of throwing.
	 */
	private static String escapeHtml(String s) {
		if (s == null) return "null";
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

	private static String escapeJs(String s) {
		if (s == null) return "null";
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
				case '\\': sb.append("\\\\"); break;
				case '\'': sb.append("\\'"); break;
				case '"': sb.append("\\\""); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				case '<': sb.append("\\u003c"); break;
				case '>': sb.append("\\u003e"); break;
				case '\u2028': sb.append("\\u2028"); break;
				case '\u2029': sb.append("\\u2029"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	public void init(ServletConfig config) throws ServletException{

		super.init(config);
		System.out.println("Groupware ShowEDALineServlet init () Call...........");

		// Holds the DB manager class names given to GroupwareController.init, so the map must be
		// filled before the controller is created.
		myPro = new Properties();
					
		// 조직도를 보여주는 서블릿을 수행하기 위해서 만들어져야 하는
		// 조직도 패키지(Organization)의 organizationDBManager 와 
		// 결재패키지(EDA)의 EDADBManager 등의 속성을 설정한다.
		myPro.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager");
		myPro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
		myPro.put("EDADBManagerClassName", "PandaSoftEDADBManager");
		myPro.put("MailDBManagerClassName", "PandaSoftMailDBManager");

		System.out.println("조직도 트리를 보여주는 서블릿의 프라퍼티 설정도 무사히 마쳤습니다.");
 		// 조직도 트리를 보여주는 서블릿의 도메인 로직을 담당하는 
		// 그룹웨어 컨트롤러를 생성한다.

		try{
			// If creating either controller throws, initialization fails with a ServletException.
			gc = GroupwareController.init(myPro);
			System.out.println("조직도 트리를 보여주는 서블릿의 그룹웨어 컨트롤러 생성도 무사히 마쳤습니다.");
			// 위에서 만들어진 그룹웨어 컨트롤러를 이용하여 조직관리 컨트롤러를 생성.
			omc = gc.createOrganizationManagementController();
			System.out.println("조직도 트리를 보여주는 서블리싀 조직도 관리 컨트롤러 생성도 무사히 마쳤습니다.");
		}catch(Exception e){ throw new ServletException(e); }
	}
	
	public void destroy(){
		
		super.destroy();
		DBConnectionManager.instance.release();
		System.out.println("Groupware ShowOrganizationTreeServlet destroy () Call...........");

	}
	
	public void doGet(HttpServletRequest request, HttpServletResponse response) 
				throws ServletException, IOException
	{
		String title ="Group Ware 부서 발령 하기";
		String subTitle ="예시 회사";

		// The declared charset and the writer's encoding must both be EUC-KR, or the Korean text
		// reaches the browser garbled.
		response.setContentType("text/html;charset=euc-kr");
		PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(),"EUC-KR"));

		String kind = null ;
		String id = null ;
		String name = null ;

				
		// 세션을 얻은 후에 kind , id , name 값을 getValue 를 통해서 구한다.
		HttpSession session = request.getSession() ; 

		// Only a session whose Authentication attribute equals "true" goes on; a missing or other
		// value ends the session and redirects to the login page one directory up, before any
		// output is written.
		String temp = (String)session.getValue("Authentication") ;
		if ( temp != null && temp.equals("true") )
		{
			kind = (String)session.getValue("Kind");
			id =   (String)session.getValue("Id");
			name = (String)session.getValue("Name");	
		}else
		{
			// 세션 만료 !
			session.invalidate() ;
			response.sendRedirect("../Login.html");
			return;
		}
		
		System.out.println("조직도 트리를 보여주는 서블릿의 response에 대한 프린트라이터가 생성되었습니다.");

		// Each row holds a department name in column 0 and its team names from column 1, ended by
		// a "null" entry; the list of rows ends with a row whose column 0 is "null".
		String[][] organizationTree = omc.getOrganizationTree();
		
		Official[] comOfficial = omc.getComOfficial();
		Official[] depOfficial = omc.getDepOfficial();
		
		out.println("<HTML><HEAD><TITLE>");
		out.println(title);	
	
		//////////////////////  스타일을 다 설정한다. //////////////////////
			
		out.println("</TITLE>");
		out.println("<style type=\"text/css\">");
		out.println("BODY {font-size:10pt; color:\"#000000\"; line-height:12px;}");
		out.println("A:Link {font-size:9pt; color:\"#000033\"; line-height:12px; text-decoration:none}");
		out.println("A:Visited {font-size:9pt; color:\"#330033\"; line-height:12px; text-decoration:none}");
		out.println("A:Hover {font-size:9pt; color:\"#0000ff\"; line-height:12px; text-decoration:underline}");
		out.println("td {font-size:9pt;}");
		out.println("td.red {font-size:9pt; color:\"#ff0000\"}");
		out.println("td.black {font-size:9pt; color:\"#000000\"}");
		out.println("td.navy {font-size:9pt; color:\"#000066\"}");
		out.println("td.space {font-size:1pt;}");
		out.println("</style>  </HEAD>");
		
		// Incremented once for the root and once per department, so department i gets img(i+2),
		// matching its Out(i+2) id; clickHandler relies on this pairing to swap the right image.
		int imgNum =1;
			
		out.println("<body bgcolor=lightyellow><form>");	
		
		out.println("<div style=\"position:relative; left:5; top:5; width:90%; height=+10px;\" id=\"DivRule\"></div>");
		
		out.println("<div id=\"Out0\" style=\"position:relative; left:15; top:+5px; width:90%;\">");
		
		// With no departments the root gets a plain white marker and no toggle; otherwise it gets
		// a clickable blue plus image and a hidden Out1details div that wraps everything below it.
		if ( organizationTree[0][0].equals("null"))
		{
			out.println("<p><img name=img"+(imgNum++)+" align=middle src=\"/image/-button-white.jpg\">  "+subTitle+"</p>");
		}
		else
		{
			out.println("<p><span id=\"Out1\" class=\"Outline\" style=\"cursor: hand; \"> <img id=Out1 class=Outline name=img"+(imgNum++)+" align=middle src=\"/image/+button-blue.jpg\">  </span>");	
			out.println("<u id=\"Out1\" class=\"Outline\" style=\"cursor: hand; \">"+subTitle+"</u></p>");
			out.println("<div id=\"Out1details\" style=\"display:None; position:relative; left:12;\">");
		}
		int cnt1;
			
			// 임원을 사장, 전무, 상무, 이사 순으로 앞쪽에 모은다.
			cnt1 = 0;
			// Four passes move executives to the front by rank, swapping each match into slot
			// cnt1. For example, ranks [이사, 사장, 상무] become [사장, 상무, 이사], and cnt1 ends at 3;
			// officials of other ranks keep no particular order.
			for(int j=0;;j++)
			{
				if ( comOfficial[j].getId().equals("null") ) break;
				if ( comOfficial[j].getOrders().equals("사장") )
				{
					Official temp2 = comOfficial[cnt1];
					comOfficial[cnt1] = comOfficial[j];
					comOfficial[j] = temp2;
					cnt1++;
				}
			}	
			for(int j=0;;j++)
			{
				if ( comOfficial[j].getId().equals("null") ) break;
				if ( comOfficial[j].getOrders().equals("전무") )
				{
					Official temp2 = comOfficial[cnt1];
					comOfficial[cnt1] = comOfficial[j];
					comOfficial[j] = temp2;
					cnt1++;
				}
			}	
			for(int j=0;;j++)
			{
				if ( comOfficial[j].getId().equals("null") ) break;
				if ( comOfficial[j].getOrders().equals("상무") )
				{
					Official temp2 = comOfficial[cnt1];
					comOfficial[cnt1] = comOfficial[j];
					comOfficial[j] = temp2;
					cnt1++;
				}
			}	
			for(int j=0;;j++)
			{
				if ( comOfficial[j].getId().equals("null") ) break;
				if ( comOfficial[j].getOrders().equals("이사") )
				{
					Official temp2 = comOfficial[cnt1];
					comOfficial[cnt1] = comOfficial[j];
					comOfficial[j] = temp2;
					cnt1++;
				}
			}	
			for(int j=0;;j++)
			{
				if ( comOfficial[j].getId().equals("null") ) break;
				String officialInfo;
				officialInfo =comOfficial[j].getFamilyName()+comOfficial[j].getFirstName()+"("+comOfficial[j].getId()+"):"
														+comOfficial[j].getOrders()+";";
				// The onClick text is JS-escaped first and HTML-escaped second, because the
				// browser decodes the attribute before running it: O'Neil becomes O\'Neil, then
				// O\&#39;Neil, which the browser turns back into O\'Neil for the script.
				out.println("       <img border=0 width=12 height=12 src=\"/image/triangle_lightblue.jpg\"> <a onClick=\"parent.frames['center'].selOfficial('"+escapeHtml(escapeJs(officialInfo))+"')\" style=\"cursor: hand; \">"
										+escapeHtml(comOfficial[j].getOrders()+":"+comOfficial[j].getFamilyName()+comOfficial[j].getFirstName()+"("+comOfficial[j].getId()+")")+"</a><br>");
			}
			
			///////////////////// 부서와 팀 목록을 출력한다. ///////////////////////////////
			for( int i=0; ; i++ )
			{
				if ( organizationTree[i][0].equals("null") ) break;
					
				// A department whose column 1 is "null" has no teams, so it gets a static minus
				// marker instead of a toggle.
				if ( organizationTree[i][1].equals("null") ) {
					// 자식없는 부서
					out.println("<p>       <img name=img"+(imgNum++)+" align=middle src=\"/image/-button-yellow.jpg\"> "+escapeHtml(organizationTree[i][0])+"<br>");
				} else {
					// 자식있는 부서
	out.println("<p><span id=\"Out"+(i+2)+"\" class=\"Outline\" style=\"cursor: hand; \">       <img id=Out"+(i+2)+" class=Outline name=img"+(imgNum++)+" align=middle src=\"/image/+button-yellow.jpg\"> </span>");
					out.println("<u id=\"Out"+(i+2)+"\" class=\"Outline\" style=\"cursor: hand; \">"+escapeHtml(organizationTree[i][0])+"</u><br>");
				}
				
				// 부서에 직접 속한 직원들을 출력한다.
				boolean  flag=true,flag2=true,springFlag=false;
				// Only a department with teams opens a details div; its own officials are listed
				// either way.
				if ( !organizationTree[i][1].equals("null") )
					out.println("<div id=\"Out"+(i+2)+"details\" style=\"display:None; position:relative; left:12;\">");
				{
					for(int j=0;;j++)
					{
						if ( depOfficial[j].getId().equals("null") ) break;					
						if ( depOfficial[j].getDepartment().equals(organizationTree[i][0]) )
						{
							flag=false;
							// flag2 puts one <br> before the first matching official and
							// springFlag puts one after the list; flag stays true only when nobody
							// matches, and in that case a single <br> is added below instead.
							if ( flag2 == true  ) { springFlag = true; out.println("<br>"); flag2 = false;}
							String officialInfoCom;
							officialInfoCom= depOfficial[j].getFamilyName() + depOfficial[j].getFirstName()+ "(" + depOfficial[j].getId() + "):" + depOfficial[j].getOrders() + ";";
							out.println("<img border=0 width=12 height=12 src=\"/image/triangle_yellow.jpg\">  <a onClick=\"parent.frames['center'].selOfficial('" + escapeHtml(escapeJs(officialInfoCom)) + "')\" style=\"cursor: hand; \">" + escapeHtml(depOfficial[j].getOrders() + ":" +depOfficial[j].getFamilyName() + depOfficial[j].getFirstName() + "(" + depOfficial[j].getId() + ")") + "</a><br>");
						}
					}
					if(springFlag) out.println("<br>");
				}
				if ( flag != false) out.println("<br>");
				for( int j=1; ; j++ )
				{						
					if ( organizationTree[i][j].equals("null") ) break;
					// 팀을 가져온다.
			
					Team team = new Team();
					team.setName(organizationTree[i][j]);
					team.setUpDepartment(organizationTree[i][0]);
					Official[] allOfficial = omc.getAllOfficial(team);
					String officialInfo = null;
			
					// Joins every official of the team as FamilyFirst(id):orders; so that one
					// click selects the whole team; a team with no officials leaves officialInfo
					// null, which escapeJs turns into the text null.
					for(int k=0;;k++)
					{
						if ( allOfficial[k].getId().equals("null") ) break;
						if (k == 0)
							officialInfo =allOfficial[k].getFamilyName()+allOfficial[k].getFirstName()+"("+allOfficial[k].getId()+"):"
										+allOfficial[k].getOrders()+";";
						else
							officialInfo = officialInfo + allOfficial[k].getFamilyName()+allOfficial[k].getFirstName()+"("+allOfficial[k].getId()+"):"
										+allOfficial[k].getOrders()+";";
					}
			
					out.println("<img border=0 width=12 height=12 src=\"/image/triangle_red.jpg\">  <a onClick=\"parent.frames['center'].selOfficial('"+escapeHtml(escapeJs(officialInfo))+"')\" style=\"cursor: hand; \">"+escapeHtml(organizationTree[i][j])+"</a><br>");
				}
				if ( !organizationTree[i][1].equals("null") )
				{
					out.println("</div>");
				}
				out.println("</p>");
			}

			out.println("</div>");
			
		out.println("<script language=\"JavaScript\">");

		out.println("function clickHandler() {");
		out.println("var targetId, srcElement, targetElement;");
		out.println("srcElement = window.event.srcElement;");
		out.println("if (srcElement.className == \"Outline\") {");
		out.println("targetId = srcElement.id + \"details\";");
		out.println("targetElement = document.all(targetId);");
      
		// Ids are Out followed by a number, so the substring from index 3 yields the number and
		// img plus that number names the matching image; document.all and window.event are
		// Internet Explorer objects that this script depends on.
		out.println("  imgId = \"img\" + srcElement.id.substring ( 3 , srcElement.id.length ) ; ");
		out.println("  imgElement = document.all ( imgId ) ; ");
      
		out.println("if (targetElement.style.display == \"none\") {");
		out.println("       number = srcElement.id.substring(3,srcElement.id.length) ;");
		// number is a string that == converts, so only the root Out1 uses blue images and
		// departments use yellow; a minus image marks an expanded node and a plus image a
		// collapsed one.
		out.println("      if ( number == 1 ) imgElement.src = \"/image/-button-blue.jpg\" ;");
		out.println("      else imgElement.src = \"/image/-button-yellow.jpg\" ;");
		out.println("targetElement.style.display = \"\";");
		out.println("} else {");
		out.println("\t        number = srcElement.id.substring(3,srcElement.id.length) ;");
		out.println("      if ( number == 1 ) imgElement.src = \"/image/+button-blue.jpg\" ;");
		out.println("        else imgElement.src = \"/image/+button-yellow.jpg\" ;");
		out.println("targetElement.style.display = \"none\";");
		out.println("    }");
		out.println("  }");
		out.println("}");

		out.println("document.onclick = clickHandler;");
		out.println("</script> </p>");        

		out.println("</form></BODY></HTML>");
		// Closing the writer flushes the EUC-KR encoder into the response stream.
		out.close();	
	}

}
