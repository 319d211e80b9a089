/*
 * Serves one HTML page for registering or searching employees inside a framed groupware screen,
 * chosen by whether the request carries an add or a search parameter. init builds a groupware
 * controller from a set of DB manager class names and gets from it the organization controller,
 * which doGet later asks for the department and team tree. doGet first requires an authenticated
 * session, then re-decodes and HTML-escapes the upDep and team parameters before placing them in
 * links and hidden fields. The page, including its JavaScript validation, is built up in one
 * String and written once at the end through an EUC-KR writer. destroy releases the shared
 * DBConnectionManager instance.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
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

/**
 * A single servlet instance handles concurrent requests, so the three fields below are set only in
 * init and then read by every doGet call.
 */
public class AddSearchOfficialServlet extends HttpServlet
{
  /**
   * Built by GroupwareController.init in init; used only to create the organization controller
   * held in omc.
   */
  GroupwareControllerInterface        gc  = null;
  /**
   * Supplies getOrganizationTree, which fills the department drop-down of the add form on each
   * request.
   */
  OrganizationManagementControllerInterface omc = null;
  /**
   * Configuration handed to GroupwareController.init; each entry maps a key to a class name
   * string.
   */
  Properties myPro = null;

  /**
   * Runs once before any request; if controller creation fails the servlet does not go into
   * service, so doGet can rely on omc being non-null.
   */
  public void init ( ServletConfig config ) throws ServletException 
  {
    super.init(config);
    System.out.println ( "AddSearchOfficialServlet init () Call..........." );

    myPro = new Properties();

    // Exactly four keys are set here, and they are the whole configuration
    // GroupwareController.init receives from this servlet.
    myPro.put ( "OrganizationDBManagerClassName" , 
                "PandaSoftOrganizationDBManager" );
    myPro.put ( "BBSDBManagerClassName" , "PandaSoftBBSDBManager" );
    myPro.put ( "EDADBManagerClassName" , "PandaSoftEDADBManager" );
    myPro.put ( "MailDBManagerClassName" , "PandaSoftMailDBManager" );

    System.out.println("사원 추가와 검색 서블릿의 POST에서 프라퍼티 설정을 무사히 마쳤습니다.");


    try
    {
      // The controllers are created once per servlet instance and shared by every request. Any
      // exception here is reported as a ServletException, so the servlet is not put into service.
      gc = GroupwareController.init ( myPro );
      System.out.println("사원 추가와 검색 서블릿의 POST에서 사용할 그룹웨어 컨트롤러 생성을 무사히 마쳤습니다.");
      // Must come after GroupwareController.init, because the organization controller is obtained
      // from the gc instance created on the line above.
      omc = gc.createOrganizationManagementController();
	System.out.println("사원 추가와 검색 서블릿의 POST에서 사용할 조직도 관리 컨트롤러 생성도 무사히 마쳤습니다.");
    }
    catch( Exception e )
    {
      e.printStackTrace();
      // Only the exception's toString text goes into the ServletException; the full stack trace is
      // available only from the printStackTrace call before it.
      throw new ServletException( e.toString() );
    }
  }

  /**
   * Called by the container when the servlet is unloaded; it releases the connection manager
   * through its static instance field, not through gc or omc.
   */
  public void destroy()
  {
    super.destroy();
    DBConnectionManager.instance.release();
    System.out.println ( "AddSearchOfficialServlet destroy () Call..........." );
  }

  // HTML 특수 문자를 엔티티로 바꾼다
  private static String escapeHtml ( String value )
  {
    // All five characters are replaced in one pass. Because of this, the '&' inside an entity this
    // method produced is never escaped again. For example, "a<b" becomes "a&lt;b". Both quote
    // kinds are covered, so the result can sit inside single- or double-quoted attributes. value
    // must not be null.
    StringBuffer buffer = new StringBuffer();
    for ( int i = 0; i < value.length(); i++ )
    {
      char c = value.charAt( i );
      switch ( c )
      {
        case '<':  buffer.append( "&lt;" );   break;
        case '>':  buffer.append( "&gt;" );   break;
        case '&':  buffer.append( "&amp;" );  break;
        case '"':  buffer.append( "&quot;" ); break;
        case '\'': buffer.append( "&#39;" );  break;
        default:   buffer.append( c );
      }
    }
    return buffer.toString();
  }

  /**
   * Answers GET with one of two forms: add builds the registration form and search builds the
   * search form, with add checked first. The upDep and team parameters must both be present,
   * because each is read with getBytes, which throws on a null value.
   */
  public void doGet ( HttpServletRequest request , HttpServletResponse response ) throws ServletException, IOException
  { 
    String banner = " 예시 그룹웨어 ";
 
    // Response 타입과 스트림 설정
    response.setContentType ( "text/html;charset=euc-kr" );
    // Wrapping the raw output stream in an EUC-KR writer makes the bytes match the charset
    // declared in the Content-Type header and in the META tag, so the Korean literals below arrive
    // readable.
    PrintWriter out = new PrintWriter( new OutputStreamWriter( response.getOutputStream(), "EUC-KR" ) );
    // The whole page is concatenated here and sent only at the end, so a failure partway, for
    // example in getOrganizationTree, writes nothing to this writer.
    String output = "";
    String upDep = null;
    String team = null;
    String upDepParam = null;

    String name = null;
    String id = null;
    String kind = null;
    HttpSession session = null;
    // getSession creates a session when none exists, so session is never null and the attribute
    // lookup below is always possible.
    session = request.getSession();

    String auth = ( String )session.getValue( "Authentication" );
    // Only the exact string "true" counts as logged in. A missing attribute or any other value
    // discards the session and redirects to the login page relative to this servlet's URL.
    if( auth == null || !auth.equals( "true" ) )
    {
    	session.invalidate();
    	response.sendRedirect( "../Login.html" );
    	return;
    }  	
    else
    {
    	// Each attribute is cast to String, so a session value of another type would throw
    	// ClassCastException here.
    	kind = ( String )session.getValue( "Kind" );
    	id = ( String )session.getValue( "Id" );
    	name = ( String )session.getValue( "Name" );
    }

    // ISO-8859-1로 받은 파라미터를 EUC-KR 문자열로 다시 변환
    upDepParam = request.getParameter( "upDep" ) ;
    // ISO-8859-1 maps every byte to one char, so getBytes gets back the exact bytes the browser
    // sent, and decoding them as EUC-KR yields the Korean text. Escaping comes after decoding
    // because these values go straight into link text, query strings and attributes.
    upDep = escapeHtml( new String( upDepParam.getBytes( "ISO-8859-1" ), "EUC-KR" ) );
    String teamParam = request.getParameter( "team" );
    team = escapeHtml( new String( teamParam.getBytes( "ISO-8859-1" ), "EUC-KR" ) );

    // 출력 스트림에 HTML 내용 입력    
output += "<html><head><title>예시 그룹웨어</title>\n";
output += "<META content=\"text/html; charset=euc-kr\" http-equiv=Content-Type>\n";
output += "<STYLE type=text/css>.form {" + "\n" + "\tBACKGROUND-COLOR: #ffffff; BORDER-BOTTOM: #666666 1px solid; BORDER-LEFT: #666666 1px solid; BORDER-RIGHT: #666666 1px solid; BORDER-TOP: #666666 1px solid; COLOR: #3a1d1d; FACE: 굴림\n}\n";
output += "</STYLE>\n";
output += "<style type=\"text/css\">\n";
output += "BODY {font-size:9pt; color:\"#000000\"; line-height:14px;}\n";
output += "A:Link {font-size:9pt; color:\"#000033\"; line-height:14px; text-decoration:none}\n";
output += "A:Visited {font-size:9pt; color:\"#330033\"; line-height:14px; text-decoration:none}\n";
output += "A:Hover {font-size:9pt; color:\"#0000ff\"; line-height:14px; text-decoration:underline}\n";
output += "td {font-size:9pt;}\n";
output += "td.red {font-size:9pt; color:\"#ff0000\"}\n";
output += "td.black {font-size:9pt; color:\"#000000\"}\n";
output += "td.navy {font-size:9pt; color:\"#000066\"}\n";
output += "td.space {font-size:1pt;}\n";
output += "</style>  </HEAD>\n";

output += "<body>\n";
output += "<p align=right><img src=\"/image/우측_관리기능.gif\" alt=\"관리 기능\"></p>\n";
// This header table sits in the page's first form, document.forms[0], which is why the rollover
// handlers below refer to forms[0] and the scripts refer to the registration form as forms[1].
output += "<form><table border=0 hspace=1 width=800 cellpadding=3><tr width=800><td width=340>" + "\n";

    if ( request.getParameter("add") != null )
    {
// The string "null" marks an empty level, as sent by the toolbar links with upDep=null&team=null.
// With upDep "Sales" and team "null" the breadcrumb reads root >> Sales, and with both set a third
// link to the team's employee list follows.
if( upDep.equals("null") )
	output += "<a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" onClick=\"parent.frames['detail'].location='/orgdetail.html'\">조직관리</a></font>" + "\n";
else if( team.equals("null") )
	output += "<a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" onClick=\"parent.frames['detail'].location='/orgdetail.html'\">조직관리</a>"+"  >>  "+"<a href=\"/servlet/ShowAllTeamServlet?page=1&name="+upDep+"\">"+upDep+"</a></font>" + "\n";
else	
	output += "<a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" onClick=\"parent.frames['detail'].location='/orgdetail.html'\">조직관리</a>"+"  >>  "+"<a href=\"/servlet/ShowAllTeamServlet?page=1&name="+upDep+"\">"+upDep+"</a>"+"  >>  <a href=\"/servlet/ShowAllOfficialServlet?page=1&name="+team+"&upDep="+upDep+"\">"+team+"</a></font>" + "\n";

output += "</td><td width=460 align=right>" + "\n";
// Each of the six toolbar images loads another screen into the detail frame on click and swaps its
// image src on hover, looked up by the image name inside forms[0].
output += "<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?add=add'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depAdd.src='/image/부서등록-1.jpg'\" onMouseOut=\"document.forms[0].depAdd.src='/image/부서등록.jpg'\"><img name=depAdd src=\"/image/부서등록.jpg\"></a>" + "\n";
output += "<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?search=search'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depSea.src='/image/부서검색-1.jpg'\" onMouseOut=\"document.forms[0].depSea.src='/image/부서검색.jpg'\"><img name=depSea src=\"/image/부서검색.jpg\"></a>" + "\n";
output += "<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?add=add&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temAdd.src='/image/팀등록-1.jpg'\" onMouseOut=\"document.forms[0].temAdd.src='/image/팀등록.jpg'\"><img name=temAdd src=\"/image/팀등록.jpg\"></a>" + "\n";
output += "<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?search=search&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temSea.src='/image/팀검색-1.jpg'\" onMouseOut=\"document.forms[0].temSea.src='/image/팀검색.jpg'\"><img name=temSea src=\"/image/팀검색.jpg\"></a>" + "\n";
// The employee add and search buttons call this servlet again with both levels set to "null",
// which lands in the first breadcrumb case above.
output += "<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?add=add&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offAdd.src='/image/사원등록-1.jpg'\" onMouseOut=\"document.forms[0].offAdd.src='/image/사원등록.jpg'\"><img name=offAdd src=\"/image/사원등록.jpg\"></a>" + "\n";
output += "<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?search=search&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offSea.src='/image/사원검색-1.jpg'\" onMouseOut=\"document.forms[0].offSea.src='/image/사원검색.jpg'\"><img name=offSea src=\"/image/사원검색.jpg\"></a>" + "\n";
output += "</td></tr><tr width=800 valign=middle bgcolor=\"#3399ff\"><td colspan=2 width=800><nobr><FONT color=#ffffff>사원 등록 하기</nobr></td></tr></table></form>" + "\n";
output += "<p><p><p><p>" + "\n";
output += "<script language=\"JavaScript\">" + "\n";
output += "<!--" + "\n";
// Required fields are checked in order and only the first empty one is reported. Nothing is
// submitted until all nine pass and the hire date check below finds no error.
output += "\tfunction Check_Form(form)" + "\n";
output += "\t{ " + "\n";
output += "\tif ( form.id.value.length == 0 )\t alert(\"사원의 ID는 필수 항목입니다!!!!\");" + "\n";
output += "\telse if ( form.password.value.length == 0 )\t alert(\"사원의 패스워드는 필수 항목입니다!!!!\");" + "\n";
output += "\telse if ( form.password2.value.length == 0 )\t alert(\"사원의 패스워드 확인은 필수 항목입니다!!!!\");" + "\n";
output += "\telse if ( form.password2.value != form.password.value )\t alert(\"패스워드가 일치하지 않습니다.!!!!\");" + "\n";
output += "\telse if ( form.residentRegistrationNum.value.length == 0 )\t alert(\"사원의 주민등록번호는 필수 항목입니다!!!!\");" + "\n";
output += "\telse if ( form.firstName.value.length == 0 )\t alert(\"사원의 이름은 필수 항목입니다!!!!\");" + "\n";
output += "\telse if ( form.familyName.value.length == 0 )\t alert(\"사원의 성은 필수 항목입니다!!!!\");" + "\n";
output += "\telse if ( form.sex.value.length == 0 )\t alert(\"사원의 성별은 필수 항목입니다!!!!\");" + "\n";
output += "\telse if ( form.orders.value.length == 0 )\t alert(\"사원의 직급은 필수 항목입니다!!!!\");" + "\n";
output += "\telse {" + "\n";
output += "           var numMonth=form.month.selectedIndex;" + "\n";
output += "           var valueMonth = form.month.options[numMonth].value;" + "\n";
output += "           var numDay=form.day.selectedIndex;" + "\n";
output += "           var valueDay=form.day.options[numDay].value;" + "\n";
output += "           var numYear=form.year.selectedIndex;" + "\n";
output += "           var valueYear=form.year.options[numYear].value;" + "\n";
// temp is 1 for a leap year and 2 otherwise, using the divisible by 4, not by 100 unless by 400
// rule. For 2000 the %400 test gives leap, and for 2001 it gives 2.
output += "              if((((form.year.options[numYear].value % 4) == 0) && ((form.year.options[numYear].value % 100) != 0) || ((form.year.options[numYear].value % 400) == 0))){" + "\n";
output += "                     var temp = 1;" + "\n";
output += "              }" + "\n";
output += "              else{" + "\n";
output += "                     var temp = 2;" + "\n";
output += "              }" + "\n";
// The day drop-down always offers 1 to 31, so this chain rejects days the chosen month lacks.
// April 31 alerts through the month 4 branch, February 29, 2001 alerts through the temp 2 branch,
// and a valid date falls through to form.submit().
output += "\t      if((form.month.options[numMonth].value == 1) && ((form.day.options[numDay].value > 31) || (form.day.options[numDay].value < 1))){" + "\n";
output += "                  alert(\"1월은 1에서 31일 사이입니다.\");" + "\n";
output += "              }   " + "\n";
output += "        else if((form.month.options[numMonth].value == 2) && (temp == 1) && (form.day.options[numDay].value > 29)){" + "\n";
output += "                  alert(\"윤년 2월은 1에서 29일 사이입니다.\");" + "\n";
output += "              }   " + "\n";
output += "              else if((form.month.options[numMonth].value == 2) && (temp == 2) && (form.day.options[numDay].value >28)){" + "\n";
output += "                  alert(\"평년 2월은 1에서 28일 사이입니다.\");" + "\n";
output += "              }   " + "\n";
output += "              else if((form.month.options[numMonth].value == 3) && ((form.day.options[numDay].value > 31) || (form.day.options[numDay].value < 1))){" + "\n";
output += "                  alert(\"3월은 1에서 31일 사이입니다.\");" + "\n";
output += "              }   " + "\n";
output += "              else if((form.month.options[numMonth].value == 4) && ((form.day.options[numDay].value > 30) || (form.day.options[numDay].value < 1))){" + "\n";
output += "                  alert(\"4월은 1에서 30일 사이입니다.\");" + "\n";
output += "              }   " + "\n";
output += "              else if((form.month.options[numMonth].value == 5) && ((form.day.options[numDay].value > 31) || (form.day.options[numDay].value < 1))){" + "\n";
output += "                  alert(\"5월은 1에서 31일 사이입니다.\");" + "\n";
output += "              }   " + "\n";
output += "              else if((form.month.options[numMonth].value == 6) && ((form.day.options[numDay].value > 30) || (form.day.options[numDay].value < 1))){" + "\n";
output += "                  alert(\"6월은 1에서 30일 사이입니다.\");" + "\n";
output += "              }   " + "\n";
output += "              else if((form.month.options[numMonth].value == 7) && ((form.day.options[numDay].value > 31) || (form.day.options[numDay].value < 1))){" + "\n";
output += "                  alert(\"7월은 1에서 31일 사이입니다.\");" + "\n";
output += "              }   " + "\n";
output += "              else if((form.month.options[numMonth].value == 8) && ((form.day.options[numDay].value > 31) || (form.day.options[numDay].value < 1))){" + "\n";
output += "                  alert(\"8월은 1에서 31일 사이입니다.\");" + "\n";
output += "              }   " + "\n";
output += "              else if((form.month.options[numMonth].value == 9) && ((form.day.options[numDay].value > 30) || (form.day.options[numDay].value < 1))){" + "\n";
output += "                  alert(\"9월은 1에서 30일 사이입니다.\");" + "\n";
output += "              }   " + "\n";
output += "              else if((form.month.options[numMonth].value == 10) && ((form.day.options[numDay].value > 31) || (form.day.options[numDay].value < 1))){" + "\n";
output += "                  alert(\"10월은 1에서 31일 사이입니다.\");" + "\n";
output += "              }   " + "\n";
output += "              else if((form.month.options[numMonth].value == 11) && ((form.day.options[numDay].value > 30) || (form.day.options[numDay].value < 1))){" + "\n";
output += "                  alert(\"11월은 1에서 30일 사이입니다.\");" + "\n";
output += "              }   " + "\n";
output += "              else if((form.month.options[numMonth].value == 12) && ((form.day.options[numDay].value > 31) || (form.day.options[numDay].value < 1))){" + "\n";
output += "                  alert(\"12월은 1에서 31일 사이입니다.\");" + "\n";
output += "              }   " + "\n";
output += "              else form.submit(); " + "\n";
output += "        }\t\t" + "\n";
output += "\t} " + "\n";
output += "function Back_Click()" + "\n";
output += "\t{ " + "\n";
output += " history.back() ; " + "\n";
output += "\t} " + "\n";
output += "function img_Click()" + "\n";
output += "\t{ " + "\n";
output += "    var file ; " + "\n";
output += "    document.all.img.style.display=(document.all.img.style.display=='none')?'':'none';" + "\n";
output += "    file = \"file:///\" + document.forms[1].image.value ; " + "\n";
output += "\t\tdocument.forms[1].img.src = file ; " + "\n";
output += "\t} " + "\n";
// Each call flips both the file input and the preview button between hidden and shown, so they
// always show or hide together.
output += "function fileView()" + "\n";
output += "\t{ " + "\n";
output += "    document.all.file.style.display=(document.all.file.style.display=='none')?'':'none';" + "\n";
output += "    document.all.view.style.display=(document.all.view.style.display=='none')?'':'none';" + "\n";
output += "\t} " + "\n";
// Rebuilds the team drop-down from the chosen department option, whose value is the department
// name followed by its team names, each ending in ';'.
output += "function selectTeam()" + "\n";
output += "{ " + "\n";
// j never changes, so this keeps clearing the option at index 0 until the select has no options
// left.
output += "\tfor ( var j=0 ; document.forms[1].team[j] != null ; )" + "\n";
output += "\t{" + "\n";
output += "\t\tdocument.forms[1].team[j] = null ;" + "\n";
output += "\t}" + "\n";
output += "" + "\n";
output += "\tvar teamId = document.forms[1].department.value ;" + "\n";
output += "\tvar department = teamId.indexOf( \";\" );" + "\n";
// Everything after the first ';' is the team list. "Sales;TeamA;TeamB;" gives "TeamA;TeamB;", a
// department with no teams gives "", and the none option 'null;;' gives ";".
output += "\tteamId = teamId.substring( department +1, teamId.length );" + "\n";
output += "\tvar length = teamId.length;" + "\n";
output += "" + "\n";
// An empty list, from a department with no teams, leaves the drop-down with no options at all
// after the alert. The none option's ";" has length 1, so it takes the else branch.
output += "\tif ( length == 0 )" + "\n";
output += "\t{" + "\n";
output += "\t\talert ( \"이 부서에는 팀이 존재하지 않습니다.\" ) ;" + "\n";
output += "\t}" + "\n";
output += "\telse" + "\n";
output += "\t{" + "\n";
output += "\t\tvar element = document.createElement(\"OPTION\");" + "\n";
output += "\t\telement.text = \"없음\" ;" + "\n";
output += "\t\telement.value = \"null\" ;" + "\n";
output += "\t\tdocument.forms[1].team.options.add( element ) ;" + "\n";
// Each pass reads up to the next ';' and resumes after it. For "TeamA;TeamB;" (length 12), i=0
// finds ';' at 5 and adds TeamA, and i=6 finds ';' at 11 and adds TeamB. At i=12 the loop ends,
// and the empty piece from ";" is skipped by the temp check.
output += "\t\tfor ( var i=0; length > i ;) {" + "\n";
output += "\t\t\tvar position = teamId.indexOf ( \";\", i ) ;" + "\n";
output += "\t\t\tvar temp = teamId.substring ( i , position ) ;" + "\n";
output += "\t\t\tif ( temp != '') { " + "\n";
output += "\t\t\tvar newElement = document.createElement(\"OPTION\");" + "\n";
output += "\t\t\tnewElement.text = temp ;" + "\n";
output += "\t\t\tnewElement.value = temp ;" + "\n";
output += "\t\t\tdocument.forms[1].team.options.add( newElement ) ; }" + "\n";
output += "\t\t\ti = position + 1;" + "\n";
output += "\t\t}" + "\n";
output += "\t}" + "\n";
output += "}" + "\n";
output += "//-->" + "\n";
output += "</script>" + "\n";
// multipart/form-data is needed so that the photo chosen in the image file input is uploaded with
// the fields. The hidden page, form, update and trueadd values go along with every submission.
output += "<form action=\"/servlet/ShowAllOfficialServlet\" method=\"POST\" enctype=\"multipart/form-data\">" + "\n";
output += "<input type=\"hidden\" name=\"page\" value=\"1\">" + "\n";
output += "<input type=\"hidden\" name=\"form\" value=\"form\">" + "\n";
output += "<input type=\"hidden\" name=\"update\" value=\"no\">" + "\n";
output += "<input type=\"hidden\" name=\"trueadd\" value=\"trueadd\">" + "\n";
output += "<TABLE align=center border=0 cellPadding=2 cellSpacing=1 width=700>" + "\n";
output += "  <TBODY><TR>  " + "\n";
output += "    <TD bgColor=#3399ff><FONT color=#ffffff size=2><B>[ 새로운 사원 등록하기 ]</B></FONT> " + "\n";
output += "  </TD></TR></TBODY></TABLE>" + "\n";
output += "<CENTER><TABLE bgColor=#cccccc border=0 cellPadding=1 cellSpacing=1 width=700>" + "\n";
output += "<tr bgColor=#f7f7f7>" + "\n";
output += "<td width=150><IMG src=\"/image/icon_red.gif\"><FONT size=2> ID</font></td>" + "\n";
output += "<td colspan=2><input class=form type=\"text\" size=\"15\" name=\"id\"></td>" + "\n";
output += "<td width=150><IMG src=\"/image/icon_red.gif\"><FONT size=2> 패스워드</font></td>" + "\n";
output += "<td colspan=2><input class=form type=\"password\" size=\"10\" name=\"password\"><FONT size=1 color=red>&nbsp;*확인</font><input class=form type=\"password\" size=\"10\" name=\"password2\"></td>" + "\n";
output += "</tr><tr bgColor=#f7f7f7>" + "\n";
output += "<td ><IMG src=\"/image/icon_red.gif\"><FONT size=2> 주민등록번호</font></td>" + "\n";
output += "<td colspan=2><input class=form type=\"text\" size=\"15\" name=\"residentRegistrationNum\"></td>" + "\n";
output += "<td ><IMG src=\"/image/icon_red.gif\"><FONT size=2> 성별</font></td>" + "\n";
output += "<td colspan=2><select class=form name=\"sex\">" + "\n";
output += "<option value=\"1\">남자</option><option value=\"2\">여자</option></select></td>" + "\n";
output += "</tr><tr bgColor=#f7f7f7>" + "\n";
output += "<td ><IMG src=\"/image/icon_red.gif\"><FONT size=2> 성</font></td>" + "\n";
output += "<td colspan=2><input class=form type=\"text\" size=\"10\" name=\"familyName\"></td>" + "\n";
output += "<td ><IMG src=\"/image/icon_red.gif\"><FONT size=2> 이름</font></td>" + "\n";
output += "<td colspan=2><input class=form type=\"text\" size=\"10\" name=\"firstName\"></td>" + "\n";
output += "</tr><tr bgColor=#f7f7f7>" + "\n";
output += "<td ><IMG src=\"/image/icon_red.gif\"><FONT size=2> 직급</font></td>" + "\n";
output += "<td colspan=2><input class=form type=\"text\" size=\"10\" name=\"orders\"></td>" + "\n";
output += "<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 나이</font></td>" + "\n";
output += "<td colspan=2><select class=form name=\"age\">" + "\n";

// Age choices run from 18 to 50, because the loop stops before 51.
for ( int i=18; i < 51; i++ )
{
output += "<option value=\"" + i + "\">" + i + "</option>" + "\n";
}
output += "</select></td>" + "\n";
output += "</tr><tr bgColor=#f7f7f7>" + "\n";
output += "<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 부서</font></td>" + "\n";
output += "<td colspan=2 valign=middle><select style=\"width=120\" name=\"department\" onChange='selectTeam()'>" + "\n";
// Choosing this entry yields the team list ";", so selectTeam leaves only the none option for
// teams.
output += "<option value='null;;'>없음</option>" + "\n";

// The loops below stop only at the string "null", in column 0 for the end of the rows and in later
// columns for the end of a row's teams. A tree without these markers would run past the array
// bounds.
String[][] organizationTree = omc.getOrganizationTree();

// 부서 이름 뒤에 소속 팀 이름들을 ';'로 이어 옵션 값으로 쓴다
for( int i = 0; !organizationTree[i][0].equals( "null" ); i++ ) 
{
	// For a row {"Sales", "TeamA", "TeamB", "null"}, the value grows to "Sales;TeamA;TeamB;", the
	// format that selectTeam parses.
	String departmentValue = organizationTree[i][0] + ";";

	for ( int j = 1; !organizationTree[i][j].equals( "null" ); j++ )
	{
		departmentValue += organizationTree[i][j] + ";";
	}

// The value is placed in a single-quoted attribute, and escapeHtml also encodes single quotes as
// &#39;, so a name containing ' does not end the attribute.
output += "<option value='" + escapeHtml( departmentValue ) + "'>" + escapeHtml( organizationTree[i][0] ) + "</option> " + "\n";
}

output += "</select></td>" + "\n";
output += "<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 팀</font></td>" + "\n";
output += "<td colspan=2 valign=middle><select style=\"width=120\" name=\"team\">" + "\n";
// Starts with only the none entry. The real team entries appear only after selectTeam runs on a
// department change.
output += "<option value='null'>없음</option>" + "\n";
output += "</select></td>" + "\n";
output += "</tr><tr bgColor=#f7f7f7>" + "\n";
output += "<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 전화번호</font></td>" + "\n";
output += "<td colspan=2><input class=form type=\"text\" size=\"20\" name=\"phoneNumber\"></td>" + "\n";
output += "<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 팩스 번호</font></td>" + "\n";
output += "<td colspan=2><input class=form type=\"text\" size=\"20\" name=\"faxNumber\"></td>" + "\n";
output += "</tr><tr bgColor=#f7f7f7>" + "\n";
output += "<td><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 휴대폰</font></td>" + "\n";
output += "<td colspan=2><input class=form type=\"text\" size=\"20\" name=\"personalPhone\"></td>" + "\n";
output += "<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 집 전화번호</font></td>" + "\n";
output += "<td colspan=2><input class=form type=\"text\" size=\"20\" name=\"homePhoneNumber\"></td>" + "\n";
output += "</tr><tr bgColor=#f7f7f7>" + "\n";
output += "<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 주소</font></td>" + "\n";
output += "<td colspan=2><input class=form type=\"text\" size=\"25\" name=\"address\"></td>" + "\n";
output += "<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 우편번호</font></td>" + "\n";
output += "<td colspan=2><input class=form type=\"text\" size=\"20\" name=\"zipCode\"></td>" + "\n";
output += "</tr><tr bgColor=#f7f7f7>" + "\n";
output += "<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 권한 설정</font></td>" + "\n";
// userKind is sent as 0 for a regular user (checked by default) or 1 for an administrator.
output += "<td colspan=2><input type=\"radio\" checked name=\"userKind\" value=\"0\"> 사용자" + "\n";
output += "<input type=\"radio\" name=\"userKind\" value=\"1\"> 관리자</td>" + "\n";
output += "<td><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 입사일</font></td>" + "\n";
output += "<td colspan=2><p><select class=form name=\"year\">" + "\n";

// Hire year choices are 1990 through 2020. The same three drop-down loops are repeated in the
// search form.
for( int i=1990; i < 2021; i++ )
{
output += "<option value=\"" + i + "\">" + i + "</option>" + "\n";
}

output += "</select>" + "\n";
output += "<select class=form name=\"month\">" + "\n";
for( int i=1; i < 13; i++ )
{
output += "<option value=\"" + i + "\">" + i + "</option>" + "\n";
}
output += "</select>" + "\n";
output += "<select class=form name=\"day\">" + "\n";
for( int i=1; i < 32; i++ )
{
output += "<option value=\"" + i + "\">" + i + "</option>" + "\n";
}
output += "</select></p></td>" + "\n";
output += "</tr><tr bgColor=#f7f7f7>" + "\n";
output += "<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 주요 업무</font></td>" + "\n";
output += "<td colspan=5><textarea class=form name=\"weightWork\" rows=\"2\" cols=\"60\"></textarea></td>" + "\n";
output += "</tr><tr bgColor=#f7f7f7>" + "\n";
output += "<td ><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 기타 사항</font></td>" + "\n";
output += "<td colspan=5><textarea class=form name=\"others\" rows=\"2\" cols=\"60\"></textarea></td>" + "\n";
output += "</tr>" + "\n";
output += "<TR bgColor=#f7f7f7><td><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 사진</font></td>" + "\n";
output += "<td colspan=5 valign=center>" + "\n";
// The file input and its preview button start hidden with display:none, and this button reveals
// them through fileView.
output += "<INPUT type=button name=fileview value=\"사진 첨부하기\" onClick=\"fileView()\">" + "\n";
output += "<input STYLE=\"display:none\" id=file class=form type=\"file\" size=20 name=\"image\"><input type=\"hidden\" name=\"box\" value=\"box\">" + "\n";
output += "<input STYLE=\"display:none\" id=view class=form name=\"but1\" type=\"button\" value=\"선택한 이미지 보기\" onClick=\"img_Click()\">" + "\n";
output += "<img STYLE=\"display:none\" id=img name=img border=\"2\"></td>" + "\n";
output += "</tr>" + "\n";
output += "<TR bgColor=#f7f7f7><TD align=right colSpan=6><FONT color=red size=2><IMG src=\"/image/icon_red.gif\"> \"붉은색\"아이콘 항목은 반드시 입력하셔야 합니다. </FONT></TD></TR>" + "\n";
output += "</TABLE></CENTER>" + "\n";
output += "<BR><CENTER><TABLE border=0 cellPadding=2 cellSpacing=1>" + "\n";
output += "  <TR><TD width=680 align=right>" + "\n";
// This is a plain button, not a submit button, so the form is sent only through Check_Form's
// form.submit() once validation passes.
output += "<INPUT type=button name=add value=\"등록 하기\" onClick=\"Check_Form(this.form)\">" + "\n";
output += "<INPUT type=reset name=reset value=\"다시 쓰기\">" + "\n";
output += "<INPUT type=button name=back value=\"되돌아 가기\" onClick=\"Back_Click()\">" + "\n";
output += "</TD></TR></TABLE></CENTER></FORM>" + "\n";
	}
	else
	{
	// Reached only when add is absent. If search is absent too, no breadcrumb, toolbar or form is
	// added, and the page just receives the closing tags below.
	if ( request.getParameter("search") != null )
	{
// The search screen's breadcrumb always shows only the root link, whatever upDep and team hold.
output += "<a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" onClick=\"parent.frames['detail'].location='/orgdetail.html'\">조직관리</a></font>" + "\n";
output += "</td><td width=460 align=right>" + "\n";
output += "<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?add=add'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depAdd.src='/image/부서등록-1.jpg'\" onMouseOut=\"document.forms[0].depAdd.src='/image/부서등록.jpg'\"><img name=depAdd src=\"/image/부서등록.jpg\"></a>" + "\n";
output += "<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?search=search'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depSea.src='/image/부서검색-1.jpg'\" onMouseOut=\"document.forms[0].depSea.src='/image/부서검색.jpg'\"><img name=depSea src=\"/image/부서검색.jpg\"></a>" + "\n";
output += "<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?add=add&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temAdd.src='/image/팀등록-1.jpg'\" onMouseOut=\"document.forms[0].temAdd.src='/image/팀등록.jpg'\"><img name=temAdd src=\"/image/팀등록.jpg\"></a>" + "\n";
output += "<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?search=search&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temSea.src='/image/팀검색-1.jpg'\" onMouseOut=\"document.forms[0].temSea.src='/image/팀검색.jpg'\"><img name=temSea src=\"/image/팀검색.jpg\"></a>" + "\n";
output += "<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?add=add&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offAdd.src='/image/사원등록-1.jpg'\" onMouseOut=\"document.forms[0].offAdd.src='/image/사원등록.jpg'\"><img name=offAdd src=\"/image/사원등록.jpg\"></a>" + "\n";
output += "<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?search=search&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offSea.src='/image/사원검색-1.jpg'\" onMouseOut=\"document.forms[0].offSea.src='/image/사원검색.jpg'\"><img name=offSea src=\"/image/사원검색.jpg\"></a>" + "\n";
output += "</td></tr><tr width=800 valign=middle bgcolor=\"#3399ff\"><td colspan=2 width=800><nobr><FONT color=#ffffff>사원 검색하기</nobr></td></tr></table></form>" + "\n";
output += "<p><p><p><p>" + "\n";
output += "<script language=\"JavaScript\">" + "\n";
output += "<!--" + "\n";
// At least one criterion must be set. The sex and hire date drop-downs always hold a value, so
// they count only when their sexok or ecd checkbox is ticked.
output += "\tfunction Check_Form(form)" + "\n";
output += "\t{ " + "\n";
output += "\tif ( form.firstName.value.length != 0 )\t form.submit();" + "\n";
output += "\telse if ( form.weightWork.value.length != 0 )\t form.submit();" + "\n";
output += "\telse if ( form.ecd.checked == true )\t form.submit();" + "\n";
output += "\telse if ( form.address.value.length != 0 )\t form.submit();" + "\n";
output += "\telse if ( form.sexok.checked == true )\t form.submit();" + "\n";
output += "\telse if ( form.orders.value.length != 0 )\t form.submit();" + "\n";
output += "\telse if ( form.others.value.length != 0 )\t form.submit();" + "\n";
output += "\telse if ( form.id.value.length != 0 )\t form.submit();" + "\n";
output += "\telse alert(\"검색 조건 중에서 하나는 꼭 입력해야 합니다!!!!\");" + "\n";
output += "\t} " + "\n";
output += "function Back_Click()" + "\n";
output += "\t{ " + "\n";
output += "\t\thistory.back();" + "\n";
output += "\t} " + "\n";
output += "//-->" + "\n";
output += "</script>" + "\n";
// Unlike the add form, this one uses GET with no file field, so the criteria reach
// ShowAllOfficialServlet as query parameters.
output += "<form action=\"/servlet/ShowAllOfficialServlet\" method=\"GET\">" + "\n";
output += "<TABLE align=center border=0 cellPadding=2 cellSpacing=1 width=700>" + "\n";
output += "  <TBODY>  <TR>" + "\n";
output += "    <TD bgColor=#3399ff><FONT color=#ffffff size=2><B>[ 사원 검색하기 ]</B></FONT> " + "\n";
output += "  </TD></TR></TBODY></TABLE>" + "\n";
output += "<CENTER><TABLE bgColor=#cccccc border=0 cellPadding=1 cellSpacing=1 width=700>" + "\n";
output += "<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> ID</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><INPUT class=form name=id size=20> </FONT></TD></TR>" + "\n";
output += "<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 이름</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><INPUT class=form name=firstName size=10></FONT></TD></TR>" + "\n";
output += "<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 성별</font></td>" + "\n";
output += "<TD colSpan=3 width=380><FONT face=굴림체><select class=form name=\"sex\">" + "\n";
output += "<option value=\"1\">남자</option><option value=\"2\">여자</option></select>" + "\n";
output += "<input type=\"checkbox\" name=\"sexok\" value=\"sexok\">성별 검색</td></TR>" + "\n";
output += "<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 직급</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><INPUT class=form name=orders size=10> </FONT></TD></TR>" + "\n";
output += "<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 주소</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><INPUT class=form name=address size=50></FONT></TD></TR>" + "\n";
output += "<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 입사일</font></td>" + "\n";
output += "<td><p><select name=\"year\">" + "\n";
for( int i=1990; i < 2021; i++ )
{
output += "<option value=\"" + i + "\">" + i + "</option>" + "\n";
}
output += "</select>" + "\n";
output += "<select name=\"month\">" + "\n";
for( int i=1; i < 13; i++ )
{
output += "<option value=\"" + i + "\">" + i + "</option>" + "\n";
}
output += "</select>" + "\n";
output += "<select name=\"day\">" + "\n";
for( int i=1; i < 32; i++ )
{
output += "<option value=\"" + i + "\">" + i + "</option>" + "\n";
}
output += "</select>" + "\n";
// ecd turns the hire date into a criterion, and boa chooses whether matches fall before (b) or
// after (a) that date.
output += "<input type=\"checkbox\" name=\"ecd\" value=\"ecd\">입사일 검색" + "\n";
output += "<input type=\"radio\" checked name=\"boa\" value=\"b\">전" + "\n";
output += "<input type=\"radio\" name=\"boa\" value=\"a\">후" + "\n";
output += "</p></td></TR>" + "\n";
output += "<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 주요 업무</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><textarea class=form name=weightWork rows=3 cols=60></textarea></FONT> </TD></TR>" + "\n";
output += "<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 기타 사항</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><textarea class=form name=others rows=4 cols=60></textarea></FONT> </TD></TR>" + "\n";
// orAnd, or by default, tells the receiving servlet whether any single criterion or all of them
// must match.
output += "<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_red.gif\"><FONT size=2> 검색 방법</FONT></DIV></TD><TD align=center colSpan=3 width=410><FONT face=굴림체><input type=\"radio\" name=\"orAnd\" value=\"or\" checked>OR ( 또는 ) 검색<br><input type=\"radio\" name=\"orAnd\" value=\"and\">AND ( 그리고 ) 검색</FONT> </TD></TR>" + "\n";
output += "<TR bgColor=#f7f7f7><TD align=right colSpan=4><FONT color=red size=2><IMG src=\"/image/icon_dot1.gif\"> \"검은색\"아이콘 항목중 반드시 하나는 입력하셔야 합니다. </FONT></TD></TR>" + "\n";
output += "</table></CENTER>" + "\n";
output += "<BR><CENTER><TABLE border=0 cellPadding=2 cellSpacing=1>" + "\n";
output += "  <TR><TD width=680 align=right>" + "\n";
output += "<input type=\"hidden\" name=\"form\" value=\"form\">" + "\n";
output += "<input type=\"hidden\" name=\"search\" value=\"search\">" + "\n";
// team is sent under the parameter name name, and upDep under its own name. escapeHtml has already
// turned any '"' into &quot;, so neither value can close the double-quoted attribute early.
output += "<input type=\"hidden\" name=\"name\" value=\"" + team + "\">" + "\n";
output += "<input type=\"hidden\" name=\"upDep\" value=\"" + upDep + "\">" + "\n";
output += "<input type=\"hidden\" name=\"page\" value=\"1\">" + "\n";
output += "<INPUT type=button name=search value=\"검색 하기\" onClick=\"Check_Form(this.form)\">" + "\n";
output += "<INPUT type=reset name=reset value=\"다시 쓰기\">" + "\n";
output += "<INPUT type=button name=back value=\"되돌아 가기\" onClick=\"Back_Click()\">" + "\n";
output += "</TD></TR></TABLE></CENTER></FORM>" + "\n";
	}
	}
output += "</body></html>";

    // Closing the writer flushes the EUC-KR encoder, so the complete page reaches the response
    // only at this point.
    out.println( output );
    out.close();
  }
}
