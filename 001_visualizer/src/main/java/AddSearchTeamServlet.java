/*
 * Serves the team management page of the organization admin screens: on GET it checks the session
 * login flag, then writes either a team registration form or a team search form as EUC-KR HTML.
 * The controllers gc and omc are built once in init from a Properties map and shared by every
 * request, and destroy releases the shared DBConnectionManager.instance. The registration form
 * offers as parent departments the entries returned by omc.getAllDepartment(), up to a sentinel
 * entry. Both forms submit by GET to ShowAllTeamServlet, gated by JavaScript written into the
 * page. escapeHtml encodes department names and the decoded upDep value before they go into option
 * text or attribute values.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.organization.Department;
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
 * Only doGet is overridden among the request handlers, so a POST to this servlet gets the
 * HttpServlet default error response.
 */
public class AddSearchTeamServlet extends HttpServlet
{
    /**
     * Null until init succeeds, then only read by doGet, so concurrent requests share the same
     * controller instance.
     */
    GroupwareControllerInterface gc = null;  
    /**
     * Obtained from gc in init; doGet uses it only to fetch the department list.
     */
    OrganizationManagementControllerInterface omc = null;  

    /**
     * Holds the manager class name entries handed to GroupwareController.init; it is only read
     * inside init.
     */
    Properties myPro = null;

    public void init(ServletConfig config) throws ServletException
    {
        // super.init(config) runs first so that getServletConfig and the other GenericServlet
        // accessors work for this servlet.
        super.init(config);

        System.out.println("AddSearchTeamServlet init () Call...........");

        // Each of the four entries maps a manager key to a class name, and
        // GroupwareController.init receives the whole set, so keys and values must be ones it
        // recognizes.
        myPro = new Properties();
        myPro.put("OrganizationDBManagerClassName","PandaSoftOrganizationDBManager");
        myPro.put("BBSDBManagerClassName","PandaSoftBBSDBManager");
        myPro.put("EDADBManagerClassName","PandaSoftEDADBManager");
        myPro.put("MailDBManagerClassName","PandaSoftMailDBManager");
        
        System.out.println("팀 추가와 검색 서블릿의 POST에서 프라퍼티 설정을 무사히 마쳤습니다.");

        try {
            // Order matters here: omc can only be created from the controller that this call
            // returns.
            gc = GroupwareController.init(myPro);
            System.out.println("팀 추가와 검색 서블릿의 POST에서 사용할 그룹웨어 컨트롤러 생성을 무사히 마쳤습니다.");                   
            omc = gc.createOrganizationManagementController();
            System.out.println("팀 추가와 검색 서블릿의 POST에서 사용할 조직도 관리 컨트롤러 생성도 무사히 마쳤습니다.");
        }
        catch (Exception e) {
            // Wrapping any failure in ServletException makes the container treat init as failed,
            // so the servlet is not put into service with gc or omc still null.
            throw new ServletException(e);
        }
    }

    public void destroy() 
    {
        super.destroy();
        // Releases what the static DBConnectionManager.instance holds; because that instance is
        // shared, anything else in the same class loader that uses it is affected too.
        DBConnectionManager.instance.release();

        System.out.println("AddSearchTeamServlet destroy () Call...........");
    }

    /**
     * Builds the whole page in one pass: session check, parameter decoding, department lookup, a
     * shared navigation header, then one of two forms chosen by the add or search parameter.
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException 
    {
        String title=" 예시 회사 ";

        //헤더 설정...........
        response.setContentType("text/html;charset=euc-kr");   
        // The writer encodes with EUC-KR to match the declared charset, so the Korean literals
        // reach the browser as the bytes the header promises; it wraps the raw output stream
        // instead of using response.getWriter().
        PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));

        //----인증용 변수 선언----인증용 변수 선언----인증용 변수 선언----
        String name = null;
        String userID = null;
        String kind = null;
        //----인증용 변수 선언 끝-인증용 변수 선언 끝-인증용 변수 선언 끝  
             
        //세션을 구한다................
        HttpSession session = request.getSession();
        
        // getValue is the older name for getAttribute. Only the exact string "true" passes; a
        // missing attribute or any other value sends the user to the login page.
        String value = (String)session.getValue("Authentication");
        
        if((value==null)||(!value.equals("true")))
        {
            // The session is dropped before redirecting, and the return ends the method before
            // anything is written to out, so the redirect is not preceded by body output.
            session.invalidate();
            response.sendRedirect("../Login.html");
            return;
        }
        else
        {
            kind = (String)session.getValue("Kind");
            userID = (String)session.getValue("Id");
            name=(String)session.getValue("Name");
        }
             
        // upDep must be present: calling getBytes on a null value throws NullPointerException, so
        // a request without it fails before any HTML is written.
        String getDep = request.getParameter("upDep");
        // Treats the parameter as having been decoded as ISO-8859-1: turning it back into those
        // bytes and decoding them as EUC-KR recovers Korean text, where the two bytes of one
        // syllable arrive as two Latin-1 characters and come back as one. ASCII values such as
        // upDep pass through unchanged.
        String upDep = new String(getDep.getBytes("ISO-8859-1"), "EUC-KR"); 

        // Fetched before either branch is chosen, so the lookup runs for both forms and for a
        // request carrying neither parameter.
        Department allDep[] = omc.getAllDepartment();

        //html 내용 서버에서 보여주기....
        out.println("<html><head><title>예시 회사</title>");
        out.println("<META content=\"text/html; charset=euc-kr\" http-equiv=Content-Type>");
        out.println("<STYLE type=text/css>.form {");
        out.println("	BACKGROUND-COLOR: #ffffff; BORDER-BOTTOM: #666666 1px solid; BORDER-LEFT: #666666 1px solid; BORDER-RIGHT: #666666 1px solid; BORDER-TOP: #666666 1px solid; COLOR: #3a1d1d; FACE: 굴림");
        out.println("}");
        out.println("</STYLE>");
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
        out.println("<p align=right><img src=\"/image/우측_관리기능.gif\" alt=\"관리 기능\"></p>");
        // This opening form and table are closed inside each branch; when neither add nor search
        // is present, the page ends with them still open and shows no form.
        out.println("<form><table border=0 hspace=1 width=800 cellpadding=3><tr width=800><td width=340>");
        // add is tested first, so a request carrying both add and search gets the registration
        // form.
        if(request.getParameter("add")!=null) //팀등록 선택
        {
            out.println("<a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" onClick=\"parent.frames['detail'].location='/orgdetail.html'\">조직관리</a></font>");
            out.println("</td><td width=460 align=right>");
            out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?add=add'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depAdd.src='/image/부서등록-1.jpg'\" onMouseOut=\"document.forms[0].depAdd.src='/image/부서등록.jpg'\"><img name=depAdd src=\"/image/부서등록.jpg\"></a>"); 
            out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?search=search'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depSea.src='/image/부서검색-1.jpg'\" onMouseOut=\"document.forms[0].depSea.src='/image/부서검색.jpg'\"><img name=depSea src=\"/image/부서검색.jpg\"></a>");
            // The links load into the parent's frame named detail, so the page expects to sit
            // inside such a frameset. They pass the literal text upDep as the upDep value, which
            // satisfies the read of that parameter above.
            out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?add=add&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temAdd.src='/image/팀등록-1.jpg'\" onMouseOut=\"document.forms[0].temAdd.src='/image/팀등록.jpg'\"><img name=temAdd src=\"/image/팀등록.jpg\"></a>");
            out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?search=search&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temSea.src='/image/팀검색-1.jpg'\" onMouseOut=\"document.forms[0].temSea.src='/image/팀검색.jpg'\"><img name=temSea src=\"/image/팀검색.jpg\"></a>");
            out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?add=add&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offAdd.src='/image/사원등록-1.jpg'\" onMouseOut=\"document.forms[0].offAdd.src='/image/사원등록.jpg'\"><img name=offAdd src=\"/image/사원등록.jpg\"></a>");
            out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?search=search&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offSea.src='/image/사원검색-1.jpg'\" onMouseOut=\"document.forms[0].offSea.src='/image/사원검색.jpg'\"><img name=offSea src=\"/image/사원검색.jpg\"></a>");
            out.println("</td></tr><tr width=800 valign=middle bgcolor=\"#3399ff\"><td colspan=2 width=800><nobr><FONT color=#ffffff>팀 등록 하기</nobr></td></tr></table></form>");

            out.println("<p><p><p><p>");
    
            out.println("<script language=\"JavaScript\">");
            out.println("<!--");
            out.println("	function Check_Form(form)");
            out.println("	{ ");
            // Only the team name is required on the client side; with an empty name the button
            // shows an alert and nothing is submitted.
            out.println("	if ( form.name.value.length == 0 )	 alert(\"팀 이름은 필수 항목입니다!!!!\");"); 
            out.println("	else form.submit();");
            out.println("	} ");
            out.println("//-->");
            out.println("</script>");           
            // Targets the same servlet as the search form but sends no hidden search field.
            out.println("<form action=\"/servlet/ShowAllTeamServlet\" method=\"GET\"><BR>"); 
            out.println("<TABLE align=center border=0 cellPadding=2 cellSpacing=1 width=700>"); 
            out.println("  <TBODY><TR>  ");
            out.println("    <TD bgColor=#3399ff><FONT color=#ffffff size=2><B>[ 새로운 팀 등록하기 ]</B></FONT> ");
            out.println("  </TD></TR></TBODY></TABLE>");

            out.println("<CENTER><TABLE bgColor=#cccccc border=0 cellPadding=1 cellSpacing=1 width=700>");
            out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_red.gif\"><FONT size=2>팀 이름</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><INPUT class=form name=name size=20> </FONT></TD></TR>");  
            // The options come from the department array, and the chosen name is sent as
            // upDepartment.
            out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_red.gif\"><FONT size=2>상위 부서</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><select style='width=120pt;' name=\"upDepartment\">");                      
            int m=0;   
            // The loop has no length bound: it stops only at the first department whose name is
            // the string "null", so allDep must contain such a sentinel or indexing throws
            // ArrayIndexOutOfBoundsException, and a null name throws NullPointerException. With
            // names Sales, Dev and "null" it writes two options and stops at m=2.
            while(true)
            {
                if(allDep[m].getName().equals("null")) break; //전체 부서를 배열에 다가 조사하여 모두 디스플레이
                else out.println("<option value=\""+escapeHtml(allDep[m].getName())+"\">"+escapeHtml(allDep[m].getName())+"</option>");              
                m++;
            }  
            out.println("</select></FONT></TD></TR>");
            out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 팀 주요 업무</FONT></DIV></TD><TD colSpan=3 width=410><FONT face=굴림체><INPUT class=form name=weightWork size=40></FONT> </TD></TR>");
            out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2>팀 Web URL</FONT></DIV></TD> <TD colSpan=3 width=380><FONT face=굴림체><INPUT class=form name=webURL size=40></FONT> </TD></TR>");
            out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 팀 개발 분야</FONT></DIV></TD><TD colSpan=3 width=410><FONT face=굴림체><INPUT class=form name=developField size=40></FONT> </TD></TR>");
            out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 팀 설명</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><textarea class=form name=teamExplain rows=4 cols=60></textarea></FONT> </TD></TR>");
            out.println("<TR bgColor=#f7f7f7><TD align=right colSpan=4><FONT color=red size=2><IMG src=\"/image/icon_red.gif\"> \"붉은색\"아이콘 항목은 반드시 입력하셔야 합니다. </FONT></TD></TR>");                       
            out.println("</TABLE></CENTER>");
            out.println("<BR><BR><CENTER><TABLE border=0 cellPadding=2 cellSpacing=1>");
            out.println("  <TR><TD width=680 align=right>");
            // The hidden form and page fields go with every submission from this form, with page
            // starting at 1.
            out.println("<input type=\"hidden\" name=\"form\" value=\"form\">");
            out.println("<input type=\"hidden\" name=\"page\" value=\"1\">");
            // This button is of type button, not submit, so the form is sent only through
            // Check_Form and the button's own name is not included.
            out.println("<INPUT type=button name=add value=\"등록 하기\" onClick=\"Check_Form(this.form)\">");
            out.println("<INPUT type=reset name=reset value=\"다시 쓰기\">");
            out.println("<INPUT type=button name=back value=\"되돌아 가기\" onClick=\"history.back()\">");
            out.println("</TD></TR></TABLE></CENTER></FORM>");
        }
        else if(request.getParameter("search")!=null) //팀검색 선택
        {
            out.println("<a href=\"/servlet/ShowOrganizationTreeServlet\" target=\"contents\" onClick=\"parent.frames['detail'].location='/orgdetail.html'\">조직관리</a></font>");
            out.println("</td><td width=460 align=right>");
            out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?add=add'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depAdd.src='/image/부서등록-1.jpg'\" onMouseOut=\"document.forms[0].depAdd.src='/image/부서등록.jpg'\"><img name=depAdd src=\"/image/부서등록.jpg\"></a>"); 
            out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchDepartmentServlet?search=search'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].depSea.src='/image/부서검색-1.jpg'\" onMouseOut=\"document.forms[0].depSea.src='/image/부서검색.jpg'\"><img name=depSea src=\"/image/부서검색.jpg\"></a>");
            out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?add=add&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temAdd.src='/image/팀등록-1.jpg'\" onMouseOut=\"document.forms[0].temAdd.src='/image/팀등록.jpg'\"><img name=temAdd src=\"/image/팀등록.jpg\"></a>");
            out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchTeamServlet?search=search&upDep=upDep'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].temSea.src='/image/팀검색-1.jpg'\" onMouseOut=\"document.forms[0].temSea.src='/image/팀검색.jpg'\"><img name=temSea src=\"/image/팀검색.jpg\"></a>");
            out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?add=add&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offAdd.src='/image/사원등록-1.jpg'\" onMouseOut=\"document.forms[0].offAdd.src='/image/사원등록.jpg'\"><img name=offAdd src=\"/image/사원등록.jpg\"></a>");
            out.println("<a onClick=\"parent.frames['detail'].location='/servlet/AddSearchOfficialServlet?search=search&upDep=null&team=null'\" style=\"cursor:hand;\" onMouseOver=\"document.forms[0].offSea.src='/image/사원검색-1.jpg'\" onMouseOut=\"document.forms[0].offSea.src='/image/사원검색.jpg'\"><img name=offSea src=\"/image/사원검색.jpg\"></a>");
            out.println("</td></tr><tr width=800 valign=middle bgcolor=\"#3399ff\"><td colspan=2 width=800><nobr><FONT color=#ffffff>팀 검색 하기</nobr></td></tr></table></form>");  

            out.println("<p><p><p><p>");

            out.println("<script language=\"JavaScript\">");
            out.println("<!--");
            out.println("	function Check_Form(form)");
            out.println("	{ ");
            // Submits when any one of the five visible fields is non-empty; an all-empty form only
            // shows an alert.
            out.println("	if ( form.name.value.length != 0 )	 form.submit();"); 
            out.println("	else if ( form.upDepartment.value.length != 0 )	 form.submit();");  
            out.println("	else if ( form.weightWork.value.length != 0 )	 form.submit();");
            out.println("	else if ( form.developField.value.length != 0 )	 form.submit();");
            out.println("	else if ( form.teamExplain.value.length != 0 )	 form.submit();"); 
            out.println("	else alert(\"검색 조건 중에서 하나는 꼭 입력해야 합니다!!!!\");");
            out.println("	} ");
            out.println("//-->");
            out.println("</script>");    
            out.println("<form action=\"/servlet/ShowAllTeamServlet\" method=\"GET\"><BR>"); 
            out.println("<TABLE align=center border=0 cellPadding=2 cellSpacing=1 width=700>");
            out.println("  <TBODY>  <TR>");
            out.println("    <TD bgColor=#3399ff><FONT color=#ffffff size=2><B>[ 팀 검색하기 ]</B></FONT> ");
            out.println("  </TD></TR></TBODY></TABLE>");

            out.println("<CENTER><TABLE bgColor=#cccccc border=0 cellPadding=1 cellSpacing=1 width=700>");
            out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 팀 이름</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><INPUT class=form name=name size=20> </FONT></TD></TR>");
            // Here the parent department is free text, unlike the select list in the registration
            // form.
            out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 팀 상위 부서</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><INPUT class=form name=upDepartment size=40></FONT></TD></TR>");
            out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 팀 주요 업무</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><INPUT class=form name=weightWork size=20> </FONT></TD></TR>");
            out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 팀 개발 분야</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><INPUT class=form name=developField size=40></FONT></TD></TR>");
            out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_dot1.gif\"><FONT size=2> 팀 설명</FONT></DIV></TD><TD colSpan=3 width=380><FONT face=굴림체><textarea class=form name=teamExplain rows=4 cols=60></textarea></FONT> </TD></TR>");
            // OR is preselected and the two radios share one name, so exactly one orAnd value is
            // sent with every search.
            out.println("<TR bgColor=#f7f7f7><TD width=120><DIV align=left><IMG src=\"/image/icon_red.gif\"><FONT size=2> 검색 방법</FONT></DIV></TD><TD align=center colSpan=3 width=410><FONT face=굴림체><input type=\"radio\" name=\"orAnd\" value=\"or\" checked>OR ( 또는 ) 검색<br><input type=\"radio\" name=\"orAnd\" value=\"and\">AND ( 그리고 ) 검색</FONT> </TD></TR>");
            out.println("<TR bgColor=#f7f7f7><TD align=right colSpan=4><FONT color=red size=2><IMG src=\"/image/icon_dot1.gif\"> \"검은색\"아이콘 항목중 반드시 하나는 입력하셔야 합니다. </FONT></TD></TR>");                         
            out.println("</TABLE></CENTER>");
            out.println("<BR><BR><CENTER><TABLE border=0 cellPadding=2 cellSpacing=1>");
            out.println("  <TR><TD width=680 align=right>");
            // The decoded upDep is escaped before going into the attribute, so a quote or angle
            // bracket in it cannot end the value; it travels to the target as original.
            out.println("<input type=\"hidden\" name=\"original\" value=\""+escapeHtml(upDep)+"\">");
            // The search form has no visible web URL field, so webURL is always sent as the
            // literal text "null".
            out.println("<input type=\"hidden\" name=\"webURL\" value=\"null\">");
            out.println("<input type=\"hidden\" name=\"form\" value=\"form\">");
            // Sent only from the search form; the registration form reaches the same target
            // without it. The search button below has the same name but, being a plain button, is
            // not submitted.
            out.println("<input type=\"hidden\" name=\"search\" value=\"search\">");            
            out.println("<input type=\"hidden\" name=\"page\" value=\"1\">");
            out.println("<INPUT type=button name=search value=\"검색 하기\" onClick=\"Check_Form(this.form)\">");
            out.println("<INPUT type=reset name=reset value=\"다시 쓰기\">");
            out.println("<INPUT type=button name=back value=\"되돌아 가기\" onClick=\"history.back()\">");
            out.println("</TD></TR></TABLE></CENTER></FORM>");
        }

        // Written for every authenticated request, including one that has neither add nor search.
        out.println("</body></html>");
        // Closing the writer flushes what the EUC-KR encoder still buffers into the response;
        // without it the end of the page could be lost.
        out.close();
    }

    // 요청 값을 HTML 속성 값에 안전하게 넣기 위한 이스케이프
    private static String escapeHtml(String text)
    {
        // A null input yields the text "null" rather than throwing, so callers can pass a
        // department name or decoded parameter unchecked.
        if(text==null) return "null";
        StringBuffer buf = new StringBuffer();
        for(int i=0; i<text.length(); i++)
        {
            char c = text.charAt(i);
            // Each input char is handled once, so entities written here are never escaped a second
            // time. For example, a<b"c becomes a&lt;b&quot;c, and an input "&lt;" becomes
            // "&amp;lt;".
            if(c=='&') buf.append("&amp;");
            else if(c=='<') buf.append("&lt;");
            else if(c=='>') buf.append("&gt;");
            else if(c=='"') buf.append("&quot;");
            else if(c=='\'') buf.append("&#39;");
            else buf.append(c);
        }
        // Only the five listed characters change and all other text, Korean included, passes
        // through as is; each replaced character grows the output by up to five characters, as a
        // double quote becomes the six characters of &quot;.
        return buf.toString();
    }
}
