/*
 * Authenticates users and records the result in the HTTP session. init creates the groupware
 * controller from properties that name the manager classes, and from it the authentication
 * controller that every request shares. doPost re-decodes the submitted id and password, calls
 * loginUser, and on success stores the user's details in the session before redirecting to
 * MainServlet. The "Authentication", "Id" and "Name" values it stores are the ones
 * EDAStartPanelServlet reads. doGet logs out by invalidating the session.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.authentication.AuthenticationControllerInterface;
import com.mivavan.groupware.authentication.LoginResultStatus;

import java.io.IOException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * <p>Title: LogInServlet</p>
 * <p>Description:
 *      1)init메소드에서 프로퍼티를 설정하고 그룹웨어 컨트롤러를 초기화한다.
 *      2)초기화된 컨트롤러로부터 AuthenticationControllerInterface객체를 생성한다.
 *      3)doPost메소드에서는 로그인정보로 AuthenticationController
 *        객체의 loginUser()메소드를 호출하고, 성공하면 사용자 정보를 세션에 넣는다.
 *      4)doGet메소드에서는 세션을 무효화하고 로그인 페이지로 보낸다.
 */
public class LogInServlet extends HttpServlet {
    /**
     * Set once in init and shared by all requests.
     */
    GroupwareControllerInterface gc = null;
	AuthenticationControllerInterface aci = null; // 사용자인증과 관련된것을 담당
	Properties myPro = null;	// 컨트롤러 초기화에 넘겨줄 설정값

    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        System.out.println("Groupware LogInServlet init () Call...........");
		myPro = new Properties();

	    myPro.put("OrganizationDBManagerClassName","PandaSoftOrganizationDBManager");
	    myPro.put("AuthenticationDBManagerClassName","PandaSoftAuthenticationDBManager");
	    myPro.put("BBSDBManagerClassName","PandaSoftBBSDBManager");
	    myPro.put("EDADBManagerClassName","PandaSoftEDADBManager");
	    myPro.put("MailDBManagerClassName","PandaSoftMailDBManager");

		System.out.println("사용자 인증 서블릿의 프라퍼티 설정도 무사히 마쳤습니다."); 
		try{
			// Must run first, because the authentication controller is created from the controller
			// it returns.
			gc=GroupwareController.init(myPro); // 전체적인 초기화
			System.out.println("사용자 인증 서블릿의 그룹웨어 컨트롤러 생성도 무사히 마쳤습니다."); 
			aci=gc.createAuthenticationController(); // 초기화 된 것을 보고 사용자 인증 컨트롤러를 생성함
			System.out.println("사용자 인증 컨트롤러 생성도 무사히 마쳤습니다."); 
		}catch (Exception exception) {
			// Throwing here keeps the container from putting the servlet into service.
			throw new ServletException("Groupware controller initialization failed", exception);
		}	
    }

    /**
     * Releases the same shared DBConnectionManager instance that EDAStartPanelServlet's destroy
     * releases.
     */
    public void destroy() {
        System.out.println("Groupware LogInServlet destroy () Call...........");
        super.destroy();
		// Connection Pool을 해제함
		DBConnectionManager.instance.release();
    }

    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		 try{
		 	// 인코딩 문제 해결하려고 String(new String(..)) 사용
			String tempId = request.getParameter("id");
			String tempPassword = request.getParameter("password");
       		response.setContentType("text/html;charset=euc-kr");
			response.getOutputStream().println("<html><head><title>Login Servlet </title></head><body>");
			// The container decoded the parameter as ISO-8859-1. Turning it back into bytes and
			// decoding as EUC-KR recovers the Korean text. A missing parameter is null, and the
			// NullPointerException goes to the catch below.
			String id = new String(tempId.getBytes("ISO-8859-1"),"EUC-KR");
			String password = new String(tempPassword.getBytes("ISO-8859-1"),"EUC-KR");
			
			LoginResultStatus result= aci.loginUser(id,password);// aci란 사용자 인증 컨트롤러
			// On failure, userName carries the marker "id" for a wrong password or "null" for an
			// unknown id, and the branches below choose the error page from it. A null userName
			// throws and ends at the login page.
			int resultStatus = result.getResultStatus();
			String userKind = result.userKind;
			String name=result.userName;
			String department=result.department;
			String team=result.team;
		                
			// 로그인성공이면 이름이 그대로 오고, 아니면 id, null로 넘겨준다.     
			if(resultStatus == ResultStatus.SUCCESS){ 
				//로그인성공
            	ResourceBundle rb = ResourceBundle.getBundle("MailEnvironments");
				// getSession(true) creates a session if needed. The values stored here are what
				// the other servlets read to confirm the login.
				HttpSession session = request.getSession(true);
				session.putValue("Authentication",new String("true"));
				session.putValue("Kind",userKind);
				session.putValue("Id",id);
				session.putValue("Name",name);
				session.putValue("Password",password);
				session.putValue("Department",department);
				session.putValue("Team",team);
				// A missing MailEnvironments bundle or key throws MissingResourceException, which
				// the catch turns into a redirect to the login page.
				session.putValue("Mail",rb.getString("mailserver.domain"));
				response.sendRedirect("MainServlet");
            } else if (name.equals("id")) { 
                //아이디는 있는데, password틀림
                response.sendRedirect("../login-pass-err.html");
            } else if (name.equals("null")) { 
                //아이디가 틀렸거나 잘못되었을 때
                response.sendRedirect("../login-id-err.html");
            }
        }catch (Exception exception) {			
			// Every exception, including a missing parameter, sends the user back to the login
			// page.
			response.sendRedirect("../Login.html");			
		}
    }
    
    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		try{
			// getSession(false) returns null when there is no session. The resulting
			// NullPointerException is caught, and the user is still redirected to the login page.
			request.getSession(false).invalidate();
			response.sendRedirect("../Login.html");			
		}catch (Exception exception) {
			response.sendRedirect("../Login.html");
		}
    }

}
