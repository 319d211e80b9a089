/*
 * Serves the page where a logged-in employee views and edits their own personal record. init
 * builds a groupware controller from a fixed set of manager class names and gets an organization
 * management controller from it, and doGet depends on that controller being in place. Each GET
 * checks the session's authentication flag, loads the members of the user's team, finds the user
 * by id, and writes a full HTML form filled from that record, along with client-side validation
 * script. Values from the record pass through escapeHtml or escapeJs before they are written. The
 * form posts as multipart data to PersonInformationChangeServlet, and destroy releases the shared
 * connection manager.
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
import java.util.Calendar;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class PersonInformationServlet extends HttpServlet 
{
  /**
   * These fields are set once in init and then only read by requests. The container normally keeps
   * one servlet instance, so they are shared by concurrent requests and must not be changed per
   * request.
   */
  GroupwareControllerInterface gc = null; 
  OrganizationManagementControllerInterface omc = null;
  Properties myPro = null;
  
  public void init(ServletConfig config) throws ServletException
  {
    super.init(config);

    System.out.println("PersonInforamtionServlet init () Call...........");

    // Each key names a manager role and each value is the class name passed to
    // GroupwareController.init. The same Properties object stays in myPro after init.
    myPro = new Properties();

	myPro.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager");
    myPro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
    myPro.put("EDADBManagerClassName", "PandaSoftEDADBManager");
    myPro.put("MailDBManagerClassName", "PandaSoftMailDBManager");

    System.out.println("사원 개인 정보 서블릿의 POST에서 프라퍼티 설정을 무사히 마쳤습니다."); 

	try
	{
		// An exception from creating either controller is wrapped in ServletException. The
		// container then does not put the servlet into service, so doGet never runs with omc still
		// null.
		gc=GroupwareController.init(myPro);
    	System.out.println("사원 개인 정보 서블릿의 POST에서 사용할 그룹웨어 컨트롤러 생성을 무사히 마쳤습니다."); 
		// The organization controller is obtained from the groupware controller, so this call must
		// follow a successful GroupwareController.init.
		omc = gc.createOrganizationManagementController();
	    System.out.println("사원 개인 정보 서블릿의 POST에서 사용할 조직도 관리 컨트롤러 생성도 무사히 마쳤습니다."); 
	}catch(Exception e) { throw new ServletException(e); }
  }
  
  public void destroy()
  {
    super.destroy();
	// Calls release on the shared DBConnectionManager instance once the superclass teardown is
	// done.
	DBConnectionManager.instance.release();
    System.out.println("PersonInformationServlet destroy () Call...........");
  }
  
  /**
   * Replaces the five characters that are special in HTML text and quoted attribute values with
   * entity references and copies every other character unchanged; for example a<b&"c" becomes
   * a&lt;b&amp;&quot;c&quot;. A null argument becomes the word null through String.valueOf, so a
   * null field from the record is shown as that word.
   */
  private static String escapeHtml(Object value)
  {
    String s = String.valueOf(value);
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      switch (c)
      {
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

  private static String escapeJs(Object value)
  {
    String s = String.valueOf(value);
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      // Characters below 0x20 and U+2028/U+2029 would break the literal, because older JavaScript
      // treats the last two as line terminators inside strings.
      if (c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>' || c == '&'
          || c < 0x20 || c == '\u2028' || c == '\u2029')
      {
        String hex = Integer.toHexString(c);
        sb.append("\\u");
        for (int p = hex.length(); p < 4; p++) sb.append('0');
        sb.append(hex);
      }
      else
      {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Writes the edit form for the logged-in user. The login step must have stored Authentication,
   * Id, Team and Department in the session, and only the exact string true counts as
   * authenticated.
   */
  public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
  {
    String softwareTitle = " 예제 그룹웨어 ";
	// The declared charset and the writer both use EUC-KR, so the Korean text is encoded the same
	// way the browser is told to decode it.
	response.setContentType("text/html;charset=euc-kr");
	PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(),"EUC-KR"));
	
	String id = null; 
	String department = null;
	String team = null;
	String name = null;
	String kind = null;

	// getSession creates a new session if none exists. In that case Authentication is null and the
	// request takes the login branch.
	HttpSession session = request.getSession();
	String auth = (String)session.getValue("Authentication");
	int count;

	if((auth != null)&&(auth.equals("true")))
	{
	  kind = (String)session.getValue("Kind");
	  id = (String)session.getValue("Id");
	  department = (String)session.getValue("Department");
	  team = (String)session.getValue("Team");
	  name = (String)session.getValue("Name");
	}
	else
	{
	  // The session is dropped and the method returns before any page text is written, so the
	  // redirect goes out as the whole response. The target path is resolved relative to the
	  // servlet's URL.
	  session.invalidate();
	  response.sendRedirect("../Login.html");
	  return;
	}

	// A temporary Team holding only the team name and its department serves as the lookup key for
	// the list of members.
	Team tmpTeam = new Team();
	tmpTeam.setName(team);
	tmpTeam.setUpDepartment(department);
	Official[] teamMember = omc.getAllOfficial(tmpTeam);
	// find the logged-in user among the team members
	for(count = 0; count < teamMember.length ;count ++){
		if(teamMember[count].getId().equals(id)) break;
	}
	// count stays at the index of the match and selects the record used for the rest of the page.
	// With three members and the user second, the loop stops at count 1. With no match it ends at
	// 3, which equals the length, and the response is 404.
	if(count == teamMember.length){
		response.sendError(HttpServletResponse.SC_NOT_FOUND);
		return;
	}
	
    out.println("<html><head><title>예제 그룹웨어</title>");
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
    out.println("<p align=right><img src=\"/image/우측_개인정보.gif\"></p>");
    
	// Check_Form tests the required fields in order and alerts on the first empty one, so each
	// click shows at most one message. The joining date is checked only after every required field
	// is filled.
	out.println("<script language=\"JavaScript\">");
    out.println("<!--");
	out.println("\tfunction Check_Form(form)");
	out.println("\t{ ");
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

        // temp is 1 for a leap year and 2 otherwise. 2000 is divisible by 400, so it is leap; 1900
        // is divisible by 100 but not by 400, so it is not; 2024 is divisible by 4 and not by 100,
        // so it is leap.
        out.println("              if((((form.year.options[numYear].value % 4) == 0) && ((form.year.options[numYear].value % 100) != 0) || ((form.year.options[numYear].value % 400) == 0))){");
        out.println("                     var temp = 1;");
        out.println("              }");
        out.println("              else{");
        out.println("                     var temp = 2;");
        out.println("              }");
        
// The day list always offers 1 to 31, so these branches reject days past the end of the chosen
// month. For example, February 29 alerts when temp is 2, and April 31 always alerts.
out.println("\t      if((form.month.options[numMonth].value == 1) && ((form.day.options[numDay].value > 31) || (form.day.options[numDay].value < 1))){");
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
// Reached only when none of the month branches matched, so the form is posted only with a day that
// fits its month.
out.println("              else form.submit(); ");
out.println("        }\t\t");

	out.println("\t} ");
	out.println("function Back_Click()");
	out.println("\t{ ");
	out.println("\t\thistory.back();");
	out.println("\t} ");
	// img_Click previews the file picked in the image input by pointing the img element at a file
	// URL built from that local path.
	out.println("function img_Click()");
	out.println("\t{ ");
	out.println("    var file ; ");
	out.println("    document.all.img.style.display=(document.all.img.style.display=='none')?'':'none';");
	out.println("    file = \"file:///\" + document.forms[0].image.value ; ");
	out.println("\t\tdocument.forms[0].img.src = file ; ");
	out.println("\t} ");
	// firstfileView shows the stored photo from /file/org/ plus the record's image path. The path
	// sits inside a double-quoted script string, so it goes through escapeJs rather than
	// escapeHtml.
	out.println("function firstfileView()");
	out.println("\t{ ");
	out.println("    var file ; ");
	out.println("    document.all.img.style.display=(document.all.img.style.display=='none')?'':'none';");
	out.println("    file = \"/file/org/\" + \""+escapeJs(teamMember[count].getImagePath())+"\" ; ");
	out.println("\t\tdocument.forms[0].img.src = file ; ");
	out.println("\t} ");
    // fileView shows or hides the file input and its preview button together, so a new photo can
    // be picked only after pressing the reselect button.
    out.println("function fileView()");
    out.println("\t{ ");
    out.println("    document.all.file.style.display=(document.all.file.style.display=='none')?'':'none';");
    out.println("    document.all.view.style.display=(document.all.view.style.display=='none')?'':'none';");
    out.println("\t} ");
    out.println("//-->");
	out.println("</script>");
	
// The form uses multipart encoding so that the optional image file can be sent together with the
// text fields.
out.println("<form action=\"/servlet/PersonInformationChangeServlet\" method=\"POST\" enctype=\"multipart/form-data\">");

	out.println("<TABLE align=center border=0 cellPadding=2 cellSpacing=1 width=700>");
	out.println("  <TBODY><TR>");
	out.println("    <TD height=10 bgColor=#3399ff><FONT color=#ffffff size=2><B>[ 개인 정보 변경하기 ]</B></FONT> ");
	out.println("  </TD></TR></TBODY></TABLE>");
	out.println("<CENTER><TABLE bgColor=#cccccc border=0 cellPadding=1 cellSpacing=1 width=700>");
	out.println("<tr bgColor=#f7f7f7>");
	out.println("<td width=150><IMG src=\"/image/icon_red.gif\"><FONT size=2> ID</font></td>");
	// The id is shown as plain text and sent back in a hidden field, so the user cannot edit it
	// but the receiving servlet still gets it.
	out.println("<td colspan=2>"+escapeHtml(id)+"</td>");
	out.println("<input type=\"hidden\" name=\"id\" value=\""+escapeHtml(id)+"\">");
	out.println("<td width=150><IMG src=\"/image/icon_red.gif\"><FONT size=2> 패스워드</font></td>");
    // the stored password is not put in the page: the user types it (or a new one) to save the form
    out.println("<td colspan=2><input class=form type=\"password\" size=\"10\" name=\"password\" value=\"\"><FONT size=1 color=red>&nbsp;*확인</font>"+"<input class=form type=\"password\" size=\"10\" name=\"password2\" value=\"\"></td>");
	out.println("</tr><tr bgColor=#f7f7f7>");
	out.println("<td ><IMG src=\"/image/icon_red.gif\"><FONT size=2> 주민등록번호</font></td>");
	out.println("<td colspan=2><input class=form type=\"text\" size=\"15\" name=\"residentRegistrationNum\" value=\""+escapeHtml(teamMember[count].getResidentRegistrationNum())+"\"></td>");
	out.println("<td ><IMG src=\"/image/icon_red.gif\"><FONT size=2> 성별</font></td>");
	out.println("<td colspan=2><select class=form name=\"sex\">");
	// getSex returning true selects option 1, and false selects option 2.
	if(teamMember[count].getSex())
	    out.println("<option selected value=\"1\">남자</option><option value=\"2\">여자</option></select></td>");
	else
	    out.println("<option value=\"1\">남자</option><option selected value=\"2\">여자</option></select></td>");
	out.println("</tr><tr bgColor=#f7f7f7>");	
	out.println("<td ><IMG src=\"/image/icon_red.gif\"><FONT size=2> 성</font></td>");
	out.println("<td colspan=2><input class=form type=\"text\" size=\"10\" name=\"familyName\" value=\""+escapeHtml(teamMember[count].getFamilyName())+"\"></td>");	
	out.println("<td ><IMG src=\"/image/icon_red.gif\"><FONT size=2> 이름</font></td>");
	out.println("<td colspan=2><input class=form type=\"text\" size=\"10\" name=\"firstName\" value=\""+escapeHtml(teamMember[count].getFirstName())+"\"></td>");	
	out.println("</tr><tr bgColor=#f7f7f7>");	
	out.println("<td ><IMG src=\"/image/icon_red.gif\"><FONT size=2> 직급</font></td>");
	// The rank is shown read-only and carried back in a hidden field. Check_Form's required check
	// on orders reads that hidden value.
	out.println("<td colspan=2>"+escapeHtml(teamMember[count].getOrders())+"</td>");	
    out.println("<input type=\"hidden\" name=\"orders\" value=\""+escapeHtml(teamMember[count].getOrders())+"\">");
	out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 나이</font></td>");	
	out.println("<td colspan=2><select class=form name=\"age\">");	
	// Ages 18 to 50 are offered. A stored age outside that range matches no option, so the browser
	// shows the first option, 18, and sends it unless the user changes it.
	for(int i = 18; i<51; i++)
	{
	  if((teamMember[count].getAge())== i)
	    out.println("<option selected value=\""+i+"\">"+i+"</option>");
	  else
	    out.println("<option value=\""+i+"\">"+i+"</option>");
	}
	out.println("</select></td>");	

	out.println("</tr><tr bgColor=#f7f7f7>");	
	out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 부서</font></td>");	
	// Department and team come from the session rather than the record. When the session holds the
	// text null, the page shows the label for none, but the hidden field still sends that text
	// back.
	if(department.equals("null"))
		out.println("<td colspan=2 valign=middle><input class=form type=\"hidden\" name=\"department\" value=\""+escapeHtml(department)+"\">없음</td>");	
	else
        out.println("<td colspan=2 valign=middle><input class=form type=\"hidden\" name=\"department\" value=\""+escapeHtml(department)+"\">"+escapeHtml(department)+"</td>");	
	out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 팀</font></td>");	
	if(team.equals("null"))
		out.println("<td colspan=2 valign=middle><input class=form type=\"hidden\" name=\"team\" value=\""+escapeHtml(team)+"\">없음</td>");	
	else
        out.println("<td colspan=2 valign=middle><input class=form type=\"hidden\" name=\"team\" value=\""+escapeHtml(team)+"\">"+escapeHtml(team)+"</td>");		

	out.println("</tr><tr bgColor=#f7f7f7>");	
	out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 전화번호</font></td>");	
	out.println("<td colspan=2><input class=form type=\"text\" size=\"20\" name=\"phoneNumber\" value=\""+escapeHtml(teamMember[count].getPhoneNumber())+"\"></td>");	
	out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 팩스 번호</font></td>");	
	out.println("<td colspan=2><input class=form type=\"text\" size=\"20\" name=\"faxNumber\" value=\""+escapeHtml(teamMember[count].getFaxNumber())+"\"></td>");		

	out.println("</tr><tr bgColor=#f7f7f7>");		
	out.println("<td><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 휴대폰</font></td>");	
	out.println("<td colspan=2><input class=form type=\"text\" size=\"20\" name=\"personalPhone\" value=\""+escapeHtml(teamMember[count].getPersonalPhone())+"\"></td>");	
	out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 집 전화번호</font></td>");	
	out.println("<td colspan=2><input class=form type=\"text\" size=\"20\" name=\"homePhoneNumber\" value=\""+escapeHtml(teamMember[count].getHomePhoneNumber())+"\"></td>");
out.println("</tr><tr bgColor=#f7f7f7>");	
	out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 주소</font></td>");	
	out.println("<td colspan=2><input class=form type=\"text\" size=\"25\" name=\"address\" value=\""+escapeHtml(teamMember[count].getAddress())+"\"></td>");	
	out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 우편번호</font></td>");	
	out.println("<td colspan=2><input class=form type=\"text\" size=\"20\" name=\"zipCode\" value=\""+escapeHtml(teamMember[count].getZipCode())+"\"></td>");

	out.println("</tr><tr bgColor=#f7f7f7>");	
	out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 권한 </font></td>");	
	// Only 0 is shown as an ordinary user. Any other value is written back as 1 with the
	// administrator label, so a stored 2 would be sent as 1.
	if((teamMember[count].getUserKind())==0)
	    out.println("<td colspan=2><input class=form type=\"hidden\" name=\"userKind\" value=\"0\"> 사용자</td>");	
	else 
	    out.println("<td colspan=2><input class=form type=\"hidden\" name=\"userKind\" value=\"1\"> 관리자</td>");	
	out.println("<td><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 입사일</font></td>");	
	out.println("<td colspan=2><p><select class=form name=\"year\">");
	Calendar compareDay=teamMember[count].getEnterCompanyDay();
	// The year list spans 1990 to 2020, widened as needed so the stored year is always present and
	// selected. A joining year of 1985 gives 1985 to 2020; one of 2003 gives 1990 to 2020.
	int firstYear = Math.min(1990, compareDay.get(Calendar.YEAR));
	int lastYear = Math.max(2020, compareDay.get(Calendar.YEAR));
	for (int j = firstYear; j <= lastYear; j++){
		if(compareDay.get(Calendar.YEAR) == j)
			out.println("<option selected value=\""+j+"\">"+j+"</option>");
		else
			out.println("<option value=\""+j+"\">"+j+"</option>");
	}
	out.println("</select>");
	    
	out.println("<select name=\"month\">");
	for (int k = 1; k < 13; k++){
		// Calendar.MONTH counts from 0, so a stored March (value 2) selects option 3.
		if(compareDay.get(Calendar.MONTH)+1 == k)
			out.println("<option selected value=\""+k+"\">"+k+"</option>");
		else
			out.println("<option value=\""+k+"\">"+k+"</option>");
	}
	out.println("</select>");
	    
	out.println("<select name=\"day\">");
	// Days 1 to 31 are listed for every month. Impossible combinations are caught by Check_Form
	// before the form is submitted.
	for (int l = 1; l < 32; l++){
		if(compareDay.get(Calendar.DATE) == l)
			out.println("<option selected value=\""+l+"\">"+l+"</option>");
		else
			out.println("<option value=\""+l+"\">"+l+"</option>");
	}
	out.println("</select></p></td>");	

	out.println("</tr><tr bgColor=#f7f7f7>");	
	out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 주요 업무</font></td>");
	// Text inside a textarea is escaped too, so a stored value containing </textarea> cannot end
	// the element early.
	out.println("<td colspan=5><textarea class=form name=\"weightWork\" rows=\"2\" cols=\"60\">"+escapeHtml(teamMember[count].getWeightWork())+"</textarea></td>");

	out.println("</tr><tr bgColor=#f7f7f7>");	
	out.println("<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 기타 사항</font></td>");
	out.println("<td colspan=5><textarea class=form name=\"others\" rows=\"2\" cols=\"60\">"+escapeHtml(teamMember[count].getOthers())+"</textarea></td>");

	out.println("</tr>");

	out.println("<TR bgColor=#f7f7f7><td><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 사진</font></td>");
    out.println("<td colspan=5 valign=center>");
    
	// The stored-photo preview, the file picker, its preview button and the preview image all
	// start hidden and are toggled by the script functions above.
	out.println("<INPUT type=button name=fileview value=\"사진 보기\" onClick=\"firstfileView()\">");
    out.println("<INPUT  type=button name=fileview value=\"사진 다시선택\" onClick=\"fileView()\">");
    // The hidden box field is sent with every submission alongside the image input, whether or not
    // a file was chosen.
    out.println("<input STYLE=\"display:none\" id=file class=form type=\"file\" size=20 name=\"image\"><input type=\"hidden\" name=\"box\" value=\"box\">");
	out.println("<input STYLE=\"display:none\" id=view class=form name=\"but1\" type=\"button\" value=\"보기\" onClick=\"img_Click()\">");
	out.println("<img STYLE=\"display:none\" id=img name=img border=\"2\"></td>");    
    out.println("</tr>");

    out.println("<TR bgColor=#f7f7f7><TD align=right colSpan=6><FONT color=red size=2><IMG src=\"/image/icon_red.gif\"> \"붉은색\"아이콘 항목은 반드시 입력하셔야 합니다. </FONT></TD></TR>");
	out.println("</TABLE></CENTER>");
	out.println("<BR><CENTER><TABLE border=0 cellPadding=2 cellSpacing=1>");
	out.println("  <TR><TD width=680 align=right>");
	// Plain buttons are used instead of a submit input, so the browser cannot post the form
	// without going through Check_Form's checks.
	out.println("<INPUT type=button name=update value=\"변경하기\" onClick=\"Check_Form(this.form)\">");
	out.println("<INPUT type=button name=back value=\"되돌아 가기\" onClick=\"Back_Click()\">");
	out.println("</TD></TR></TABLE></CENTER></FORM>");
    out.println("</body></html>");
    
    // Closing the writer flushes the EUC-KR encoder's buffered characters to the response. Without
    // the close, the end of the page could be lost.
    out.close();
  
  }
}
