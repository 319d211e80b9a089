/*
 * Renders an HTML picker of the organization tree for assigning a department and team, and fills
 * the two fields of a form in a sibling frame when the user clicks an entry. init builds a
 * groupware controller from a Properties map and gets an organization management controller from
 * it; every later request only reads these two fields. doGet requires the session attribute
 * Authentication to be "true", or else redirects to the login page. It then fetches the tree and
 * the company and department officials, moves company officials to the front by title, and writes
 * collapsible outline markup plus the script that drives it. destroy releases the shared
 * DBConnectionManager instance.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.organization.Official;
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

public class ShowDepartmentChangeServlet extends HttpServlet
{
  /**
   * Set once in init and then only read by doGet, so every concurrent request shares the same
   * controller instances.
   */
  GroupwareControllerInterface gc = null;
  OrganizationManagementControllerInterface omc = null;
  Properties myPro = null;

  /**
   * Any exception from controller creation is wrapped in a ServletException, so the container does
   * not put the servlet into service with null controllers.
   */
  public void init(ServletConfig config) throws ServletException
  {
    super.init(config);
    System.out.println("Groupware ShowOrganizationTreeServlet init () Call...........");
        
    myPro = new Properties();
    // Each entry pairs a manager role key with the class name GroupwareController.init receives;
    // only these four keys are supplied.
    myPro.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager");
    myPro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
    myPro.put("EDADBManagerClassName", "PandaSoftEDADBManager");
    myPro.put("MailDBManagerClassName", "PandaSoftMailDBManager");

    System.out.println("조직도 트리를 보여주는 서블릿의 프라퍼티 설정도 무사히 마쳤습니다.");

    try	{
        	
      gc = GroupwareController.init(myPro);
      System.out.println("조직도 트리를 보여주는 서블릿의 그룹웨어 컨트롤러 생성도 무사히 마쳤습니다.");
        	    
      // This depends on gc, so it must run after GroupwareController.init succeeds.
      omc = gc.createOrganizationManagementController();
      System.out.println("조직도 트리를 보여주는 서블리싀 조직도 관리 컨트롤러 생성도 무사히 마쳤습니다.");
        	        
    } catch(Exception e) {
      throw new ServletException("Groupware controller creation failed", e);
    }
  }
    
  public void destroy()
  {
    super.destroy();
    // Runs after super.destroy and releases the connection manager's shared singleton instance.
    DBConnectionManager.instance.release();
    System.out.println("Groupware ShowOrganizationTreeServlet destroy () Call...........");
  }

  /**
   * Replaces the five HTML-significant characters with entities and copies all other characters
   * unchanged, so "a<b" becomes "a&lt;b". A null input returns null.
   */
  private static String escapeHtml(String s)
  {
    if ( s == null ) return null;
    StringBuffer sb = new StringBuffer(s.length());
    for ( int i = 0; i < s.length(); i++ ) {
      char c = s.charAt(i);
      switch ( c ) {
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

  private static String escapeJs(String s)
  {
    if ( s == null ) return null;
    StringBuffer sb = new StringBuffer(s.length());
    for ( int i = 0; i < s.length(); i++ ) {
      char c = s.charAt(i);
      if ( c < 0x20 || c == '\\' || c == '\'' || c == '"' || c == '&' || c == '<' || c == '>' || c == 0x2028 || c == 0x2029 ) {
        String hex = Integer.toHexString(c);
        sb.append("\\u");
        // Integer.toHexString omits leading zeros, so this loop left-pads the result to four
        // digits.
        for ( int j = hex.length(); j < 4; j++ ) sb.append('0');
        sb.append(hex);
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }
        
  public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
  {
    String title = "Group Ware 부서 발령 하기";
    String softwareName = "예시 회사";
        
    // The header and the writer both name EUC-KR, so the bytes match the declared charset;
    // characters outside EUC-KR cannot be encoded faithfully.
    response.setContentType("text/html;charset=euc-kr");
    PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));
        
    String kind = null;
    String id = null;
    String name = null;
            
    String[][] organizationTree = null;
    Official[] comOfficial = null;
    Official[] depOfficial = null;
        
    // Access needs the Authentication attribute to equal the string "true"; any other value, or no
    // attribute at all, invalidates the session and redirects.
    if ( request.getSession(true).getValue("Authentication") != null
       &&request.getSession(true).getValue("Authentication").equals("true")) {
      HttpSession session = request.getSession(true);
      
      kind = (String)session.getValue("Kind");
      id = (String)session.getValue("Id");
      name = (String)session.getValue("Name");
      
    } else {
      request.getSession(true).invalidate();
      response.sendRedirect("../Login.html");
      return;
    }
        
    System.out.println("조직도 트리를 보여주는 서블릿의 response에 대한 프린트라이터가 생성되었습니다.");
        
    String strId = request.getParameter("id");
        
    // The tree and the official lists are fetched again on every request, so the page reflects
    // current data.
    organizationTree = omc.getOrganizationTree();
    comOfficial = omc.getComOfficial();
    depOfficial = omc.getDepOfficial();
       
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
    // imgNo starts at 1 for the company root and goes up once per department image, so department
    // row index gets img(index+2), matching its Out(index+2) id; the toggle script depends on this
    // match.
    int imgNo = 1;
    out.println("<body bgcolor=lightyellow><form>");
    out.println("<div style=\"position:relative; left:5; top:5; width:90%; height=+10px;\" id=\"DivRule\"></div>");
    out.println("<div id=\"Out0\" style=\"position:relative; left:15; top:+5px; width:90%;\">");
    // A first row whose name is the string "null" is the sentinel for an empty tree, so the root
    // gets a non-expandable icon and no Out1details container.
    if ( organizationTree[0][0].equals("null") ) {
        
      out.println( "<p><img name=img" + imgNo++ + " align=middle src=\"/image/-button-white.jpg\">  " + "<a onClick=\"OK_Click('null','null')\">" + softwareName + "</a></p>" );

    } else {
      out.println("<p><span id=\"Out1\" class=\"Outline\" style=\"cursor: hand; \"> <img id=\"Out1\" class=\"Outline\" name=img" + imgNo++ + " align=middle src=\"/image/+button-blue.jpg\">  </span>");
      out.println("<a onClick=\"OK_Click('null','null')\"><u id=\"Out1\" class=\"Outline\" style=\"cursor: hand; \">" + softwareName + "</u></a></p>");
      out.println("<div id=\"Out1details\" style=\"display:None; position:relative; left:12;\">");
    }
        
    // wIndex is the next slot at the front of comOfficial, and it carries over across the four
    // passes, so the four titles end up grouped in the order scanned and all other officials come
    // after them.
    int index = 0;
    int wIndex = 0;
    Official tempOfficial;

    // Move company officials to the front by rank: 사장, 전무, 상무, 이사
    while ( !comOfficial[index].getId().equals("null") ) {
            
      if ( comOfficial[index].getOrders().equals("사장") ) {
                
        tempOfficial = comOfficial[wIndex];
        comOfficial[wIndex] = comOfficial[index];
        comOfficial[index] = tempOfficial;
                
        wIndex++;
      }
      index++;
    }
                
    index = 0;
    while ( !comOfficial[index].getId().equals("null") ) {
        
      if ( comOfficial[index].getOrders().equals("전무") ) {
                
        tempOfficial = comOfficial[wIndex];
        comOfficial[wIndex] = comOfficial[index];
        comOfficial[index] = tempOfficial;
                
        wIndex++;
      }
      index++;
    }

    index = 0;
    while ( !comOfficial[index].getId().equals("null") ) {
        
      if ( comOfficial[index].getOrders().equals("상무") ) {
                
        tempOfficial = comOfficial[wIndex];
        comOfficial[wIndex] = comOfficial[index];
        comOfficial[index] = tempOfficial;
                
        wIndex++;
      }
      index++;
    }
                
    index = 0;
    while ( !comOfficial[index].getId().equals("null") ) {
            
      if ( comOfficial[index].getOrders().equals("이사") ) {
                
        tempOfficial = comOfficial[wIndex];
        comOfficial[wIndex] = comOfficial[index];
        comOfficial[index] = tempOfficial;
                
        wIndex++;
      }
      index++;
    }
                
                
    index = 0;
    while ( !comOfficial[index].getId().equals("null") ) {
      String positionInfo = (comOfficial[index].getFamilyName()) + (comOfficial[index].getFirstName()) + "(" + (comOfficial[index].getId()) + "):" + (comOfficial[index].getOrders()) + ";";
      // Each company official is listed as title:name(id), with each part HTML-escaped.
      out.println("       <img border=0 width=12 height=12 src=\"/image/triangle_lightblue.jpg\"> " + escapeHtml(comOfficial[index].getOrders()) + ":" + escapeHtml(comOfficial[index].getFamilyName()) + escapeHtml(comOfficial[index].getFirstName()) + "(" + escapeHtml(comOfficial[index].getId()) + ")"  + "<br>") ;
          
      index++;
    }
    index = 0;
    // Each tree row holds the department name in column 0 and its team names from column 1 on, and
    // both the rows and the columns end with a "null" entry.
    while ( !organizationTree[index][0].equals("null") ) {
            
      // Column 1 being "null" means the department has no teams, so it gets a plain link instead
      // of an expandable outline entry.
      if ( organizationTree[index][1].equals("null") ) {
                
        out.println( "<p>       <a onClick=\"OK_Click('" + escapeJs(organizationTree[index][0]) + "','null')\" style=\"cursor: hand; \"><img name=img" + imgNo++ + " align=middle src=\"/image/-button-yellow.jpg\"> " + escapeHtml(organizationTree[index][0]) + "</a><br>");
                
      } else {
        out.println("<p><span id=\"Out" + (index+2) + "\" class=\"Outline\" style=\"cursor: hand; \">       <img id=\"Out" + (index+2) + "\" class=\"Outline\" name=img" + imgNo++ + " align=middle src=\"/image/+button-yellow.jpg\"> </span>" );
        out.println("<a onClick=\"OK_Click('" + escapeJs(organizationTree[index][0]) + "','null')\"><u id=\"Out" + (index+2) + "\" class=\"Outline\" style=\"cursor: hand; \">" + escapeHtml(organizationTree[index][0]) + "</u></a><br>");
      }
            
      // department stays true when the department has no teams or no matching official, and then a
      // single spacing break is written instead.
      boolean department = true;
      boolean first = true;
      boolean brk = false;
      int index3 = 0;
      // The details container opened here is closed at the index3 check below; both conditions
      // hold exactly when the department has at least one team.
      if ( !organizationTree[index][1].equals("null") ) {
        out.println("<div id=\"Out" + (index+2) + "details\" style=\"display:None; position:relative; left:12;\">" );
                
        int index2 = 0;
                
        while ( !depOfficial[index2].getId().equals("null") ) {
                
          // Department officials are matched to this row by comparing their department value with
          // the row's department name.
          if ( depOfficial[index2].getDepartment().equals(organizationTree[index][0]) ) {
                    
            department = false;
                    
            // brk records that a leading break was written, so a matching trailing break follows
            // the official list.
            if ( first ) {
                out.println("<br>");
                first = false;
                brk = true;
            }
            String positionInfo = (depOfficial[index2].getFamilyName()) + (depOfficial[index2].getFirstName()) + "(" + (depOfficial[index2].getId()) + "):" + (depOfficial[index2].getOrders()) + ";";
                    
            out.println("<a href=\"#\"><img border=0 width=12 height=12 src=\"/image/triangle_yellow.jpg\"></a>  " + escapeHtml(depOfficial[index2].getOrders()) + ":" + escapeHtml(depOfficial[index2].getFamilyName()) + escapeHtml(depOfficial[index2].getFirstName()) + "(" + escapeHtml(depOfficial[index2].getId()) + ")" + "<br>");
          }
          index2++;
        }
                
        if ( brk )
        out.println("<br>");
            
      }
        
      if ( department )  out.println("<br>");
      
      index3 = 1;
      int count = 1;
      // Each team link passes the department and team names to OK_Click, JS-escaped for the quoted
      // arguments and HTML-escaped for the visible text.
      while ( !organizationTree[index][index3].equals("null") ) {
                
        out.println( "<img border=0 width=12 height=12 src=\"/image/triangle_red.jpg\">  <a onClick=\"OK_Click('" + escapeJs(organizationTree[index][0]) + "' , '" + escapeJs(organizationTree[index][index3]) + "')\" style=\"cursor: hand; \">" + escapeHtml(organizationTree[index][index3]) + "</a><br>" );
          
        index3++;
      }
                
      // index3 is still 1 only when column 1 was the sentinel, which means no details container
      // was opened for this row.
      if ( index3 != 1 ) {
        out.println("</div>"); 
      }
      out.println("</p>");
      index++;
    }
    out.println("</div>");
    out.println("<script language=\"JavaScript\">");
    out.println("function clickHandler() {");
    out.println("var targetId, srcElement, targetElement;");
    out.println("srcElement = window.event.srcElement;");
    // Only elements with class Outline toggle, and each one's id plus "details" names the
    // container it shows or hides.
    out.println("if (srcElement.className == \"Outline\") {");
    out.println("targetId = srcElement.id + \"details\";");
    out.println("targetElement = document.all(targetId);");
    // The image name is built from the id suffix after the three-letter "Out" prefix, so "Out3"
    // gives "img3".
    out.println("  imgId = \"img\" + srcElement.id.substring ( 3 , srcElement.id.length ) ; " );
    out.println("  imgElement = document.all ( imgId ) ; " );
    out.println("if (targetElement.style.display == \"none\") {");
    out.println("       number = srcElement.id.substring(3,srcElement.id.length) ;");
    // Out1 is the company root, which uses the blue icons, while departments use the yellow ones;
    // JavaScript's loose == lets the substring "1" equal the number 1.
    out.println("      if ( number == 1 ) imgElement.src = \"/image/-button-blue.jpg\" ;" );
    out.println("      else imgElement.src = \"/image/-button-yellow.jpg\" ;" );
    out.println("      targetElement.style.display = \"\";");
    out.println("} else {");
    out.println("\t      number = srcElement.id.substring(3,srcElement.id.length) ;");
    out.println("      if ( number == 1 ) imgElement.src = \"/image/+button-blue.jpg\" ;" );
    out.println("        else imgElement.src = \"/image/+button-yellow.jpg\" ;" );
    out.println("       targetElement.style.display = \"none\";");
    out.println("    }");
    out.println("  }");
    out.println("}");
    out.println("\tfunction OK_Click(a,b) {" );
    out.println("  var one = arguments[0]; " ); 
    out.println("  var two = arguments[1]; " );
    // The string 'null', which the markup uses for an absent department or team, is replaced by a
    // fixed placeholder before the value is written into the right frame's form.
    out.println("  if ( one == 'null' ) parent.frames['right'].form1.department.value = '없음'; " ) ;
    out.println("  else  parent.frames['right'].form1.department.value = one ; " ) ;
    out.println("  if ( two == 'null' ) parent.frames['right'].form1.team.value = '없음'; " )  ;
    out.println("  else parent.frames['right'].form1.team.value = two ; " ) ;
    // Once both fields are set, the center frame's load function is called.
    out.println("  parent.frames['center'].load(); " ) ;
    out.println(" }" ) ;
    out.println("document.onclick = clickHandler;");
    out.println("</script> </p>");
    out.println("</form></BODY></HTML>");
    // Closing the writer flushes the encoded output to the response; without it, buffered markup
    // might not be sent.
    out.close();
        
  }
}
