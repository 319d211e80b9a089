/*
 * Servlet that takes a user's edited profile form and saves it through the groupware organization
 * controller. init builds one groupware controller and one organization controller from fixed
 * properties, and every request shares them. doPost checks the session login, reads each multipart
 * field through ParseRequestData and re-decodes it to EUC-KR, and saves any attached photo. It
 * then builds an Official, keeps the stored e-mail and photo, calls updateOfficial and writes an
 * HTML result or error page. destroy releases the connection manager.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.organization.Official;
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
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class PersonInformationChangeServlet extends HttpServlet{
 
  //그룹웨어 프록시 객체 선언
  GroupwareControllerInterface gc =null;
  /**
   * Created once in init from gc and shared by all requests; doPost uses it for the team lookup
   * and the update.
   */
  OrganizationManagementControllerInterface omc = null;
  
  /**
   * Each value names the database manager class the groupware controller is given for
   * organization, board, approval and mail data.
   */
  Properties myPro = null;
  /**
   * 이 서블릿이 활성화될 때 초기화하는 메소드이다.
   *
   * @param config ServletConfig
   * @exception ServletException
   */
  public void init(ServletConfig config) throws  ServletException {
    super.init(config);
    
    System.out.println("PersonInformationChangeServlet init () Call...........");
    
    myPro = new Properties();
    myPro.put("OrganizationDBManagerClassName","PandaSoftOrganizationDBManager");
    myPro.put("BBSDBManagerClassName","PandaSoftBBSDBManager");
    myPro.put("EDADBManagerClassName","PandaSoftEDADBManager");
    myPro.put("MailDBManagerClassName","PandaSoftMailDBManager");
    
    System.out.println("모든 사원을 보여주는 서블릿의 프라퍼티 설정을 무사히 마쳤습니다.");
    
    //그룹웨어 컨트롤러 생성(모든 사원을 보여주는 서블릿)
    try {
      // Any failure here is rethrown as ServletException, so the container does not put the
      // servlet into service.
      gc = GroupwareController.init(myPro);
      System.out.println("모든 사원을 보여주는 서블릿에서 사용하는 그룹웨어 컨트롤러 생성을 무사히 마쳤습니다.");
      omc = gc.createOrganizationManagementController();
      System.out.println("모든 사원을 보여주는 서블릿에서 사용하는 조직도 관리 컨트롤러 생성도 무사히 마쳤습니다.");
      
    } catch(Exception e) {
      throw new ServletException("그룹웨어 컨트롤러 생성 실패", e);
    } 
  }
  
  /**
   * 이 서블릿이 종료될 때 처리하는 메소드이다.
   */
  public void destroy() {
    super.destroy();
    DBConnectionManager.instance.release();
    System.out.println("PersonInformationChangeServlet destroy () Call...........");
  }
  
  /**
   * POST Method 로 요청이 들어왔을 때 처리하는 메소드이다.
   *
   * @param req HttpServletRequest
   * @param res HttpServletResponse
   * @exception ServletException
   * @exception IOException
   */
  public void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
    
    String branchName = " 예시 회사 ";
    
    res.setContentType("text/html;charset=euc-kr");
    // The writer encodes in EUC-KR to match the declared content type; both the error path and the
    // success path close it, which flushes the page.
    java.io.PrintWriter out = new java.io.PrintWriter(new OutputStreamWriter(res.getOutputStream(),"EUC-KR") );
    
    String id = null;
    String kind =null;
    String myBranchName = null;
    String myName = null;
    
    HttpSession session = req.getSession();
    // Only the exact string "true" counts as logged in; a missing or other value invalidates the
    // session and redirects to the login page.
    String authentication = (String) session.getValue("Authentication");
    
    if( (authentication == null) || !authentication.equals("true")) {
      session.invalidate();
      res.sendRedirect("../Login.html");
      return;
    } else {
      kind = (String) session.getValue("Kind");
      id = (String) session.getValue("Id");
      myName = (String) session.getValue("Name");
    }
    
    //파일 업로드 기능을 사용하기 위한 부분.. (받아온다)
    ParseRequestData prd = new ParseRequestData(req.getInputStream());

    //사용자 아이디
    String eid = null;    
    // The submitted id must equal the session's Id, so a user can change only their own record;
    // any other id gets 403 Forbidden before anything is saved.
    eid = prd.getParameter("id");
    // The parser yields one char per byte, so the text is turned back into those bytes with
    // ISO-8859-1 and decoded as EUC-KR: a Korean syllable sent as two bytes arrives as two Latin-1
    // chars and comes back as one char. Every text field below repeats this step.
    eid = new String(eid.getBytes("ISO-8859-1"), "EUC-KR");
    if (!eid.equals(id)) {
      res.sendError(HttpServletResponse.SC_FORBIDDEN);
      return;
    }

    //사용자 비밀번호
    String password = null;
    password = prd.getParameter("password");
    password = new String(password.getBytes("ISO-8859-1"), "EUC-KR");
    
    //사용자 주민번호
    String residentRegiestrationNum = null;
    residentRegiestrationNum = prd.getParameter("residentRegistrationNum");
    residentRegiestrationNum = new String(residentRegiestrationNum.getBytes("ISO-8859-1"), "EUC-KR");
      
    //성별(0:여, 1:남 )
    int sex = 0;
    String tempSex = null;
    tempSex = prd.getParameter("sex");
    // A value that is not an integer throws NumberFormatException; only 1 is later stored as male.
    sex = Integer.parseInt(tempSex);
    
    //성
    String familyName = null; 
    familyName = prd.getParameter("familyName");
    familyName = new String(familyName.getBytes("ISO-8859-1"), "EUC-KR");
    
    //이름
    String firstName = null;
    firstName = prd.getParameter("firstName");    
    firstName = new String(firstName.getBytes("ISO-8859-1"), "EUC-KR");  
    
    //직위(신분)
    String order = null;
    order = prd.getParameter("orders");
    order = new String(order.getBytes("ISO-8859-1"), "EUC-KR");
    
    //자신의 위치(User or Administrator)를 지정
    int userKind = 0;

    //나이
    int age = 0;
    String tempAge = null;
    tempAge = prd.getParameter("age");
    age = Integer.parseInt(tempAge);

    //부서명
    String departmentname = null;
    departmentname = prd.getParameter("department");
    departmentname = new String(departmentname.getBytes("ISO-8859-1"), "EUC-KR");
    String departmentName = departmentname;

    //팀명
    String teamname = null;
    teamname = prd.getParameter("team");   
    teamname = new String(teamname.getBytes("ISO-8859-1"), "EUC-KR");
    String teamName = teamname;

    //전화번호
    String PhoneNumber = null;
    PhoneNumber = prd.getParameter("phoneNumber");
    PhoneNumber = new String(PhoneNumber.getBytes("ISO-8859-1"), "EUC-KR");
    
    //팩스번호
    String faxNumber = null;
    faxNumber = prd.getParameter("faxNumber");
    faxNumber = new String(faxNumber.getBytes("ISO-8859-1"), "EUC-KR");
    
    //핸드폰 번호 
    String personalPhone = null;
    personalPhone = prd.getParameter("personalPhone");
    personalPhone = new String(personalPhone.getBytes("ISO-8859-1"), "EUC-KR"); 
    
    //집전화번호
    String homePhoneNumber = null;
    homePhoneNumber = prd.getParameter("homePhoneNumber");
    homePhoneNumber = new String(homePhoneNumber.getBytes("ISO-8859-1"), "EUC-KR");
    
    //거주지
    String address = null;
    address = prd.getParameter("address");
    address = new String(address.getBytes("ISO-8859-1"), "EUC-KR");    

    //우편번호
    String zipCode = null;
    zipCode = prd.getParameter("zipCode");
    zipCode = new String(zipCode.getBytes("ISO-8859-1"), "EUC-KR");
    
    //사용자 종류
    String tempUserKind = null;
    tempUserKind = prd.getParameter("userKind");
    // This is only the requested kind; the session's Kind decides what is actually stored.
    userKind = Integer.parseInt(tempUserKind);
    
    //입사일
    int year = 0;
    int month = 0;
    int day = 0;
    //입사년도
    String tempYear = null;
    tempYear = prd.getParameter("year");
    year = Integer.parseInt(tempYear);
    
    //입사월
    String tempMonth = null;
    tempMonth = prd.getParameter("month");
    month = Integer.parseInt(tempMonth);
    
    //입사일
    String tempDay = null;
    tempDay = prd.getParameter("day");
    day = Integer.parseInt(tempDay);
    
    //업무, 전문분야
    String weightWork = null;
    weightWork = prd.getParameter("weightWork");
    weightWork = new String(weightWork.getBytes("ISO-8859-1"), "EUC-KR");
    
    //기타
    String others = null;
    others = prd.getParameter("others");
    others = new String(others.getBytes("ISO-8859-1"), "EUC-KR");    
    
    // 첨부파일을 어디에 저장할 것인가
    String saveDirectory = "file/org";
    // Naming saved files after the user id ties the stored photo to this account.
    String fileName = eid;
    
    //첨부파일 저장
    Vector fileNames = prd.getAttachedFileNames();
    String imagePath = null; 
    // The same directory and base name are passed on each pass, and imagePath becomes
    // "id-attachedName", for example "kim-photo.gif"; with several attachments the last one that
    // saves wins.
    if(!(fileNames.isEmpty())) {
      for(int i = 0; i < fileNames.size();i++) {
        try {
          prd.saveFile(saveDirectory, fileName);
          imagePath = new StringBuffer().append(fileName).append("-").append(fileNames.elementAt(i)).toString();
        } catch (Exception e) {
          // A save failure is printed and the loop continues; imagePath is not updated for that
          // file, because the assignment comes after saveFile.
          e.printStackTrace();
        }
        
      }
    } 
    
    //그룹웨어 Database 연동
    //값을 입력한다.
    Official official = new Official();
    official.setId(eid);
    official.setPassword(password);
    official.setResidentRegistrationNum(residentRegiestrationNum);
    official.setFirstName(firstName);
    official.setFamilyName(familyName);
    
    // Only 1 maps to true; 0 or any other number is stored as false.
    if (sex==1) {
      official.setSex(true);	
    } else {
      official.setSex(false);
    }
    
    official.setAge(age);
    official.setAddress(address);
    official.setZipCode(zipCode);
    official.setPhoneNumber(PhoneNumber);
    official.setPersonalPhone(personalPhone);
    official.setWeightWork(weightWork);
    official.setDepartment(departmentName);
    official.setTeam(teamName);
    official.setOrders(order);
    
    // getInstance starts from the current time, so only the date fields are replaced and the time
    // of day is kept.
    Calendar enterCompanyDay = Calendar.getInstance();
    enterCompanyDay.set(Calendar.YEAR,year);
    // Calendar months are zero-based, so a form month of 3 is set as 2, which is March.
    enterCompanyDay.set(Calendar.MONTH,month - 1);
    enterCompanyDay.set(Calendar.DATE,day);
    
    official.setEnterCompanyDay(enterCompanyDay);
    official.setHomePhoneNumber(homePhoneNumber);
    official.setFaxNumber(faxNumber);
    official.setOthers(others);
    
    // only an administrator's session may keep or give the administrator kind
    if (userKind==0 || !"manager".equals(kind)) {
      official.setUserKind(0);
    } else {
      // Any non-zero request from a manager session is stored as 1, so a request of 2 becomes 1.
      official.setUserKind(1);
    }
    
    // the form has no e-mail field and sends no photo unless a new one is chosen: keep the stored ones
    Team myTeam = new Team();
    myTeam.setName(teamName);
    myTeam.setUpDepartment(departmentName);
    // The team is matched by name and upper department. The loop stops at the array end or the
    // first null entry and copies from the entry with the same id. If the user is not found in the
    // team named in the form, setEmail is never called and imagePath stays the uploaded value or
    // null.
    Official[] teamMember = omc.getAllOfficial(myTeam);
    for (int count = 0; count < teamMember.length && teamMember[count] != null; count++) {
      if (teamMember[count].getId().equals(eid)) {
        official.setEmail(teamMember[count].getEmail());
        if (imagePath == null) {
          imagePath = teamMember[count].getImagePath();
        }
      }
    }
    official.setImagePath(imagePath);
    
    ResultStatus resultStatus = null;
    resultStatus = omc.updateOfficial(official);
    
    // On FAILURE the controller's reason is shown with a button that goes back in history, and the
    // method returns before the success page is written.
    if(resultStatus.getResultStatus() == ResultStatus.FAILURE) {
      out.println("<html><head><title>에러</title></head>");
      out.println("<body><p align=\"center\">에러가 발생했습니다.</p>");
      out.println("<p align=\"center\">" + resultStatus.getReason() + "</p>");
      out.println("<p align=\"center\"><input type=\"button\" name=\"update\" value=\"되돌아 가기\" onClick=\"history.back();\"></p>");
      out.println("</body></html>");
      out.close();
      return;
    }

    // The department and team names come from the form, so they are escaped before they go into
    // the title.
    out.println("<html><head><title>예시 회사" + escapeHtml(departmentName) + escapeHtml(teamName) + "</title>");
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
    out.println("<body>");
    
    out.println("<p align=right><img src=\"/image/우측_개인정보.gif\" alt=\"개인 정보 변경\"></p>");
    out.println("<br><br><p align=center>사용자의 정보가 변경되었습니다.</p>");
    
    out.println("<br><br><p align=center><img src=\"/image/home_line.jpg\"></p>");
    out.println("<br><br><p align=center><a href=\"/servlet/ShowStartPageServlet\"><img src=\"/image/home.gif\" alt=\"처음 페이지로\"></a></p>");
    out.println("<br><br><p align=center><img src=\"/image/home_line.jpg\"></p>");
    out.println("</body></html>");

    out.close();
  }

  // HTML 특수문자를 이스케이프한다.
  private static String escapeHtml(String s) {
    // A null input returns null, which the string concatenation above prints as "null".
    if (s == null) {
      return null;
    }
    // Each of < > & " is replaced by its entity, so "R&D" becomes "R&amp;D"; all other chars are
    // copied unchanged.
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '&': sb.append("&amp;"); break;
        case '"': sb.append("&quot;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
