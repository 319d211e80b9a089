/*
 * Serves an HTML page with a collapsible organization tree for a signed-in user, where each
 * clickable official or team entry passes a text to selOfficial in the parent window's frame named
 * center. init builds a controller once from fixed properties and keeps an organization controller
 * in instance fields that every request reads; destroy releases the database connection manager.
 * doGet checks the session, fetches the tree and two Official arrays, reorders one array by title,
 * then writes the page and a click script in EUC-KR. Each array it walks ends at an entry whose id
 * or name is the string "null", and loops stop there rather than at the array length.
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

public class ShowMailUserServlet extends  HttpServlet
{
  /**
   * gc is used only inside init to create omc; omc is what doGet queries, and both are shared by
   * every request this instance serves.
   */
  GroupwareControllerInterface gc=null;
  OrganizationManagementControllerInterface omc=null;
  Properties myPro=null;
  
  public void init(ServletConfig config) throws ServletException 
  { 
    super.init(config); 
    System.out.println("Groupware ShowEDALineServlet init () Call...........");

     // Each key maps one area to a manager class name, and the whole set is handed to
     // GroupwareController.init.
     myPro=new Properties();
     myPro.put ("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager"); 
     myPro.put ("BBSDBManagerClassName", "PandaSoftBBSDBManager"); 
     myPro.put ("EDADBManagerClassName", "PandaSoftEDADBManager"); 
     myPro.put ("MailDBManagerClassName", "PandaSoftMailDBManager"); 

     System.out.println("조직도 트리를 보여주는 서블릿의 프라퍼티 설정도 무사히 마쳤습니다.");


     // Any failure here makes init fail, so the servlet never serves requests without a
     // controller.
     try{
        gc = GroupwareController.init(myPro);
        System.out.println("조직도 트리를 보여주는 서블릿의 그룹웨어 컨트롤러 생성도 무사히 마쳤습니다.");

        // omc is created from gc, so this call has to come after GroupwareController.init
        // succeeds.
        omc=gc.createOrganizationManagementController();
        System.out.println("조직도 트리를 보여주는 서블리싀 조직도 관리 컨트롤러 생성도 무사히 마쳤습니다.");

     }
        catch(Exception e){ throw new ServletException("Groupware controller initialization failed", e); }
  }
  public void destroy() 
  {
    super.destroy();
    // Releases the DBConnectionManager singleton when the container takes this servlet out of
    // service.
    DBConnectionManager.instance.release(); // jdbc드라이버 정보등을 해제해준다.
    System.out.println("Groupware ShowOrganizationTreeServlet destroy () Call...........");
  }
  /**
   * Replaces the five HTML-special characters with entities in one pass, for example Tom & "Jo"
   * becomes Tom &amp; &quot;Jo&quot;. Because of String.valueOf, a null argument comes back as the
   * four-character text null.
   */
  private static String escapeHtml(String s)
  {
      String str = String.valueOf(s);
      StringBuffer buf = new StringBuffer(str.length());
      for (int k = 0; k < str.length(); k++)
      {
          char c = str.charAt(k);
          switch (c)
          {
              case '&': buf.append("&amp;"); break;
              case '<': buf.append("&lt;"); break;
              case '>': buf.append("&gt;"); break;
              case '"': buf.append("&quot;"); break;
              case '\'': buf.append("&#39;"); break;
              default: buf.append(c);
          }
      }
      return buf.toString();
  }
  private static String escapeJsString(String s)
  {
      String str = String.valueOf(s);
      StringBuffer buf = new StringBuffer(str.length());
      for (int k = 0; k < str.length(); k++)
      {
          char c = str.charAt(k);
          switch (c)
          {
              case '\\': buf.append("\\\\"); break;
              case '\'': buf.append("\\'"); break;
              case '"': buf.append("\\\""); break;
              case '\n': buf.append("\\n"); break;
              case '\r': buf.append("\\r"); break;
              case '<': buf.append("\\u003c"); break;
              case '>': buf.append("\\u003e"); break;
              default: buf.append(c);
          }
      }
      return buf.toString();
  }
  public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
  {
      String titleFont="Group Ware 부서 발령 하기";
      String folderName="예시 회사";
      // The declared charset and the writer's encoding are both EUC-KR, so the Korean text is sent
      // in the encoding the browser is told to use.
      response.setContentType("text/html;charset=euc-kr");
      PrintWriter writer = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));
      int imageNumber=1;
      String AuthenticationInfo=null;
      String kind=null;
      String id=null;
      String name=null;
      HttpSession session;

/********인증절차******************************/
      session = request.getSession(); //HttpSession을 얻습니다.
      AuthenticationInfo = (String)session.getValue("Authentication");
      // Only the exact string "true" counts as signed in; the three other attributes are read just
      // in that case.
      if ( AuthenticationInfo != null && AuthenticationInfo.equals("true") )
      {
           kind = (String)session.getValue("Kind");
           id = (String)session.getValue("Id");
           name = (String)session.getValue("Name");
      }
      else
      {
           // Nothing has been written to the writer yet, so the redirect can still be sent; the
           // return keeps the page from being built.
           session.invalidate(); // HttpSession를 무효화 시킵니다.
           response.sendRedirect("../Login.html"); // 인증받지 않은 사용자가 접근시 로그인 화면으로 넘어갑니다.
           return;
      }
/*****************************************/
      System.out.println("조직도 트리를 보여주는 서블릿의 response에 대한 프린트라이터가 생성되었습니다.");
      // All three lookups run on every request, with no caching between calls.
      String orgonizationTree[][]=omc.getOrganizationTree();
      Official[] ComOfficial = omc.getComOfficial();
      Official[] DepOfficial = omc.getDepOfficial();
      
	  writer.println("<HTML><HEAD><TITLE>");
	  writer.println(titleFont);
	  writer.println("</TITLE>");

      writer.println("<style type=\"text/css\">");
	  writer.println("BODY {font-size:10pt; color:\"#000000\"; line-height:12px;}");
	  writer.println("A:Link {font-size:9pt; color:\"#000033\"; line-height:12px; text-decoration:none}");
	  writer.println("A:Visited {font-size:9pt; color:\"#330033\"; line-height:12px; text-decoration:none}");
	  writer.println("A:Hover {font-size:9pt; color:\"#0000ff\"; line-height:12px; text-decoration:underline}");
	  writer.println("td {font-size:9pt;}");
      writer.println("td.red {font-size:9pt; color:\"#ff0000\"}");
      writer.println("td.black {font-size:9pt; color:\"#000000\"}");
      writer.println("td.navy {font-size:9pt; color:\"#000066\"}");
      writer.println("td.space {font-size:1pt;}");
      writer.println("</style>  </HEAD>");

      writer.println("<body bgcolor=lightyellow><form>");
      writer.println("<div style=\"position:relative; left:5; top:5; width:90%; height=+10px;\" id=\"DivRule\"></div>");

      // account tree header
      writer.println("<div id=\"Out0\" style=\"position:relative; left:15; top:+5px; width:90%;\">");
    
    // A first name of "null" means no departments, so the root is drawn without a toggle and
    // without an Out1details block.
    if ( orgonizationTree[0][0].equals("null") )// 아무 부서도 없으면 이렇게 보여라
      {
         writer.println("<p><img name=img"+imageNumber++ +" align=middle src=\"/image/-button-white.jpg\">  "+ folderName+ "</p>");
      }
    else
      {
         // The root uses id Out1 and image name img1, which is always the first imageNumber; the
         // click script joins them by the number after Out.
         writer.println("<p><span id=\"Out1\" class=\"Outline\" style=\"cursor: hand; \"> <img id=Out1 class=Outline name=img"+imageNumber++ +" align=middle src=\"/image/+button-blue.jpg\">  </span>");
         writer.println("<u id=\"Out1\" class=\"Outline\" style=\"cursor: hand; \">"+ folderName+ "</u></p>");
         writer.println("<div id=\"Out1details\" style=\"display:None; position:relative; left:12;\">");
      }
    //여기서 정렬 함 - 사장을 맨 상위로 올리고, 아래로 전무, 상무, 이사 차례대로 정렬한다.
    Official tmpOfficial;
    // m counts entries already moved to the front, and four passes pull each title into place in
    // turn. Example with titles 이사, 사장, 전무: the 사장 pass gives 사장, 이사, 전무 with m at 1; the 전무 pass
    // swaps indexes 1 and 2, giving 사장, 전무, 이사 with m at 2; the 이사 pass swaps index 2 with itself.
    // Titles outside the four stay after them in the order the swaps leave them.
    int m = 0;
    for ( int i = 0 ; !ComOfficial[i].getId().equals ( "null" ) ; i ++ )
      {
        if ( ComOfficial[i].getOrders().equals("사장") )
          {
             tmpOfficial = ComOfficial[m];
             ComOfficial[m] = ComOfficial[i];
             ComOfficial[i] = tmpOfficial;
             m++;
          }
      }
    for ( int i = 0 ; !ComOfficial[i].getId().equals ( "null" ) ; i ++ )
      {
        if ( ComOfficial[i].getOrders().equals("전무") )
          {
             tmpOfficial = ComOfficial[m];
             ComOfficial[m] = ComOfficial[i];
             ComOfficial[i] = tmpOfficial;
             m++;
          }
      }
    for ( int i = 0 ; !ComOfficial[i].getId().equals ( "null" ) ; i ++ )
      {
        if ( ComOfficial[i].getOrders().equals("상무") )
          {
             tmpOfficial = ComOfficial[m];
             ComOfficial[m] = ComOfficial[i];
             ComOfficial[i] = tmpOfficial;
             m++;
          }
      }
    for ( int i = 0 ; !ComOfficial[i].getId().equals ( "null" ) ; i ++ )
      {
        if ( ComOfficial[i].getOrders().equals("이사") )
          {
             tmpOfficial = ComOfficial[m];
             ComOfficial[m] = ComOfficial[i];
             ComOfficial[i] = tmpOfficial;
             m++;
          }
      }
    for ( int i = 0 ; !ComOfficial[i].getId().equals ( "null" ) ; i ++ )
      {
           // The text passed to selOfficial is family name, first name, id in brackets, a colon,
           // the title and a semicolon, so family F, first N, id 7 and title T give FN(7):T;.
           String selOfficialID=ComOfficial[i].getFamilyName()+ComOfficial[i].getFirstName()+"("+ComOfficial[i].getId()+"):"+ComOfficial[i].getOrders()+";";
        // JavaScript escaping comes first and HTML escaping second, because the browser decodes
        // the attribute before running it. For example, O'Neil becomes O\'Neil, then O\&#39;Neil,
        // and it reaches the script as O\'Neil.
        writer.println("       <img border=0 width=12 height=12 src=\"/image/triangle_lightblue.jpg\"> <a onClick=\"parent.frames['center'].selOfficial('"+escapeHtml(escapeJsString(selOfficialID))+"')\" style=\"cursor: hand; \">"+escapeHtml(ComOfficial[i].getOrders()+":"+ComOfficial[i].getFamilyName()+ComOfficial[i].getFirstName()+"("+ComOfficial[i].getId()+")")+"</a><br>");

      }

    String selOfficialID=null;
    // Each department row takes exactly one image number, in either branch, so row i pairs id
    // Out(i+2) with img(i+2): row 0 gives Out2 and img2.
    for(int i=0;!orgonizationTree[i][0].equals("null");i++)
      {
        // Column 1 being "null" means the department has no teams, so it gets a plain icon and no
        // toggle.
        if ( orgonizationTree[i][1].equals("null")) //밑으로 부서가 없으면
          {
            writer.println("<p>       <img name=img"+imageNumber++ +" align=middle src=\"/image/-button-yellow.jpg\"> "+escapeHtml(orgonizationTree[i][0])+"<br>");
          }
        else
          {
            writer.println("<p><span id=\"Out"+(i+2)+"\" class=\"Outline\" style=\"cursor: hand; \">       <img id=Out"+(i+2)+" class=Outline name=img"+imageNumber++ +" align=middle src=\"/image/+button-yellow.jpg\"> "+"</span>");
            writer.println("<u id=\"Out"+(i+2)+"\" class=\"Outline\" style=\"cursor: hand; \">"+escapeHtml(orgonizationTree[i][0])+"</u><br>");
          }
          
         // 부서 직속 직원을 찾아서 보여준다
          boolean depOfficialFlag = true ;
          boolean linebreakFlag = true ;
          boolean directTeamFlag = true ;

          // Officials matching the department name are listed only when the department has teams,
          // inside the details block that the toggle shows and hides.
          if ( !orgonizationTree[i][1].equals("null") )// 아래로 부서가 있으면 이렇게 보여라
          {
            writer.println("<div id=\"Out"+(i+2)+"details\" style=\"display:None; position:relative; left:12;\">");
            for ( int i2 = 0 ; !DepOfficial[i2].getId().equals ( "null" ) ; i2 ++ )
              {
                if ( DepOfficial[i2].getDepartment().equals(orgonizationTree[i][0]))
                  {
                    depOfficialFlag = false ;
                    // The first matching official adds one leading line break and clears both
                    // flags, so a department with matches gets exactly one break before and one
                    // after its list.
                    if ( linebreakFlag == true )
                     {
                       writer.println ( "<br>" ) ;
                       linebreakFlag = false ;
                       directTeamFlag = false ;
                     }
                     selOfficialID=DepOfficial[i2].getFamilyName()+DepOfficial[i2].getFirstName()+"("+DepOfficial[i2].getId()+"):"+DepOfficial[i2].getOrders()+";";
                     writer.println ( "<img border=0 width=12 height=12 src=\"/image/triangle_yellow.jpg\">  <a onClick=\"parent.frames['center'].selOfficial('"+escapeHtml(escapeJsString(selOfficialID))+"')\" style=\"cursor: hand; \">"+escapeHtml(DepOfficial[i2].getOrders()+":"+DepOfficial[i2].getFamilyName()+DepOfficial[i2].getFirstName()+"("+DepOfficial[i2].getId()+")")+"</a><br>" ) ;
                  }
              }
              if ( directTeamFlag == false )
                writer.println ( "<br>" ) ;
          }

        // depOfficialFlag is still true when no official was listed, including every department
        // without teams, and then a single break stands in for the list.
        if ( depOfficialFlag )
          writer.println ( "<br>" ) ;

        String selOfficialAllID;
        int j =1;
        // Columns from 1 up to the first "null" are team names; when the loop ends, j is 1 only if
        // the department had no teams.
        for(j =1;!orgonizationTree[i][j].equals("null");j++)//원도우즈 탐색기의 하위디렉토리이다.
          {
            Team DirTeam = new Team() ;

            DirTeam.setName ( orgonizationTree[i][j] ) ;
            DirTeam.setUpDepartment ( orgonizationTree[i][0] ) ;
            // 팀 소속 직원 받아오기

            Official[] TeamOfficialList = omc.getAllOfficial ( DirTeam ) ;
            // 각 팀 소속 사원 나열

            selOfficialAllID=null;
            // Concatenates one entry per team member in the same F N(id):title; format, so
            // selecting a team passes all its members at once.
            for ( int i2 = 0 ; !TeamOfficialList[i2].getId().equals ( "null" ) ; i2 ++ )
              {
                if ( i2 == 0 )
                  selOfficialAllID=TeamOfficialList[i2].getFamilyName()+TeamOfficialList[i2].getFirstName()+"("+TeamOfficialList[i2].getId()+"):"+TeamOfficialList[i2].getOrders()+";";
                else
                  selOfficialAllID=selOfficialAllID+TeamOfficialList[i2].getFamilyName()+TeamOfficialList[i2].getFirstName()+"("+TeamOfficialList[i2].getId()+"):"+TeamOfficialList[i2].getOrders()+";";
              }
            // With no members selOfficialAllID stays null, and the escape functions turn it into
            // the text null.
            writer.println("<img border=0 width=12 height=12 src=\"/image/triangle_red.jpg\">  <a onClick=\"parent.frames['center'].selOfficial('"+escapeHtml(escapeJsString(selOfficialAllID))+"')\" style=\"cursor: hand; \">"+escapeHtml(orgonizationTree[i][j])+"</a><br>");
          }
        // Closes the details div opened for this department, which exists only when at least one
        // team column was present.
        if ( j != 1 )
          writer.println("</div>");
        writer.println("</p>");
      }
     

      writer.println("</div>");

    writer.println("<script language=\"JavaScript\">");
    writer.println("function clickHandler() {");
    writer.println("var targetId, srcElement, targetElement;");
    writer.println("srcElement = window.event.srcElement;");

    // The span, image and underline of a row all carry the same OutN id, so a click on any of them
    // resolves to the same details block.
    writer.println("if (srcElement.className == \"Outline\") {");
    writer.println("targetId = srcElement.id + \"details\";");
    writer.println("targetElement = document.all(targetId);");
    // substring(3) drops the Out prefix, so Out12 yields 12 and the matching image is img12.
    writer.println("  imgId = \"img\" + srcElement.id.substring ( 3 , srcElement.id.length ) ; ");
    writer.println("  imgElement = document.all ( imgId ) ; ");
    writer.println("if (targetElement.style.display == \"none\") {");
    writer.println("       number = srcElement.id.substring(3,srcElement.id.length) ;");
    // Number 1 is the root, which uses the blue button images; every department uses the yellow
    // ones, matching the images written above.
    writer.println("      if ( number == 1 ) imgElement.src = \"/image/-button-blue.jpg\" ;");
    writer.println("      else imgElement.src = \"/image/-button-yellow.jpg\" ;");
    writer.println("targetElement.style.display = \"\";");
    writer.println("} else {");
    writer.println("\t        number = srcElement.id.substring(3,srcElement.id.length) ;");
    writer.println("      if ( number == 1 ) imgElement.src = \"/image/+button-blue.jpg\" ;");
    writer.println("        else imgElement.src = \"/image/+button-yellow.jpg\" ;");
    writer.println("targetElement.style.display = \"none\";");
    writer.println("    }");
    writer.println("  }");
    writer.println("}");
    writer.println("document.onclick = clickHandler;");
    writer.println("</script> </p>");
    
    writer.println("</form></BODY></HTML>");
    // Closing the writer flushes the buffered page through the EUC-KR encoder to the response.
    writer.close();
    } 
}
