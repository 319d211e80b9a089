/*
 * Serves the top-level page of the intranet for a logged-in user. On GET it checks the session's
 * authentication flag, then either redirects to the login page or writes an HTML frameset. The
 * frameset holds a menu banner whose URL carries the user's kind and name, a user-kind strip, a
 * contents tree and a start page, each loaded from its own path. The session attributes it reads
 * must already have been filled before this servlet is reached, and init and destroy only log.
 */
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class MainServlet extends HttpServlet {

    public void init(ServletConfig config) throws ServletException {

        super.init(config);

        System.out.println("Groupware IndexServlet init () Call...........");
    }

    public void destroy() {

        System.out.println("Groupware IndexServlet destroy () Call...........");
    }

    public void doGet(HttpServletRequest request,
                      HttpServletResponse response)
                      throws ServletException, IOException {

        try {
            String title = "Simple Servlet Output";

            // The charset named here must match the encoding of the writer below, EUC-KR, or the
            // Korean text in the page would be shown with the wrong characters.
            response.setContentType("text/html;charset=euc-kr");
            response.setHeader("cache-control", "no-cache");

            PrintWriter out = new PrintWriter(
                              new OutputStreamWriter(response.getOutputStream(),"EUC-KR"));
            String errorMessage = null;

            String userKind = null;
            String userId = null;
            String userName = null;
            String teamName = null;

            String authString = null;

            // Passing true creates a session when none exists. A freshly created session means the
            // browser brought no prior login, so it is dropped and the user is sent to log in.
            HttpSession session = request.getSession(true);

            if (session.isNew()) {
                session.invalidate();

                response.sendRedirect("../Login.html");
            }
            else {
                // Only the exact string "true" counts as logged in. A missing attribute gives
                // null, which fails the equals check and leads to the login redirect.
                authString = (String)session.getValue("Authentication");

                if ("true".equals(authString)) {
                    userKind = (String)session.getValue("Kind");
                	userId = (String)session.getValue("Id");
                    userName = (String)session.getValue("Name");
                    authString = "true";
                }
                else {
                    session.invalidate();

                    response.sendRedirect("../Login.html");
                }
            }

            if (!"true".equals(authString)) {
                response.sendRedirect("../Login.html");
            }
            else {
                /************************************************************
                 * Begin Output Body
                 ************************************************************/
                out.println("<html>");
                out.println("<head>");
                out.println("<title>판다 소프트 ( Panda Soft ) 인트라넷 그룹웨어 </title>");
                out.println("</head>");

                // Three rows: 65 pixels for the banner, 14 for the user-kind strip, and the
                // remainder for a nested frameset that splits 17% to 83% between the contents tree
                // and the detail pane.
                out.println("<frameset rows=\"65, 14, 100%\" cols=\"1*\" border=\"0\">");

                // A kind of "manager" selects menu kind=1 and any other kind selects kind=2, so a
                // plain user named X gets /servlet/ShowMenuServlet?kind=2&name=X.
                if (userKind.equals("manager")) {
                    out.println("    <frame src=\"/servlet/ShowMenuServlet?kind=1"
                                + "&name=" + userName
                                + "\" name=\"banner\" scrolling=\"auto\" marginwidth=\"1\" marginheight=\"0\" namo_target_frame=\"contents\">");
                }
                else {
                    out.println("    <frame src=\"/servlet/ShowMenuServlet?kind=2"
                                + "&name=" + userName
                                + "\" name=\"banner\" scrolling=\"auto\" marginwidth=\"1\" marginheight=\"0\" namo_target_frame=\"contents\">");
                }
                    out.println("    <frame src=\"/servlet/ShowUserKindServlet\" name=\"kind\" scrolling=\"no\" marginwidth=\"1\" marginheight=\"0\">");
                    out.println("    <frameset rows=\"1*\" cols=\"17%, 83%\">");
                    out.println("        <frame src=\"/tree.htm\" name=\"contents\" scrolling=\"auto\" marginwidth=\"1\" marginheight=\"0\" namo_target_frame=\"detail\">");
                    out.println("        <frame src=\"/servlet/ShowStartPageServlet\" name=\"detail\" scrolling=\"auto\" marginwidth=\"0\" marginheight=\"1\">");
                    out.println("    </frameset>");
                    // Browsers without frame support show this body text instead of the frames.
                    out.println("    <noframes>");
                    out.println("    <body bgcolor=\"white\" text=\"black\" link=\"blue\" vlink=\"purple\" alink=\"red\">");
                    out.println("    <p>이 페이지를 보려면, 프레임을 볼 수 있는 브라우저가 필요합니다.</p>");
                    out.println("</body>");
                    out.println("</noframes>");
                    out.println("</frameset>");
                    out.println("</html>");
            }
            // Closing the writer flushes the buffered, EUC-KR encoded output to the response.
            out.close();
        }
        catch (Exception e) {
        }
    }
}
