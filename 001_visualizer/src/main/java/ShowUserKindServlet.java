/*
 * Builds a one-line HTML strip with the signed-in user's kind, name, id, department and team, all
 * taken from the HTTP session, and sends anyone without an authenticated session to the login
 * page. doGet only reads the session attributes, and every value passes through escapeHtml before
 * it is printed.
 */
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * <p>Title: ShowUserKindServlet</p>
 * <p>Description:
 *      MainServlet 프레임셋의 "kind" 줄(높이 14)에 로그인한 사용자의 종류(관리자/사용자)와
 *      이름, 부서, 팀을 보여준다.
 */
public class ShowUserKindServlet extends HttpServlet
{
  public void doGet (HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
  {
    HttpSession session = request.getSession(true);
    // getSession(true) makes a session when none exists, and a new one cannot yet carry the
    // Authentication flag; it is invalidated before the redirect so that no empty session is kept.
    if (session.isNew() || !"true".equals(session.getValue("Authentication")))
    {
      session.invalidate();
      response.sendRedirect("../Login.html");
      return;
    }
    String kind = (String)session.getValue("Kind");
    String name = (String)session.getValue("Name");
    String id = (String)session.getValue("Id");
    String department = (String)session.getValue("Department");
    String team = (String)session.getValue("Team");

    response.setContentType("text/html;charset=euc-kr");
    // The writer encodes with EUC-KR to match the charset declared on the line above, because the
    // labels are Korean.
    PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));
    out.println("<html><head><title>사용자</title></head>");
    out.println("<body bgcolor=\"#E0E8F8\" topmargin=\"0\" leftmargin=\"4\">");
    // Any kind other than "manager", including null, shows the user label; a missing name prints
    // as nothing, giving for example "... : (u01)".
    out.print("<font size=\"1\">" + ("manager".equals(kind) ? "관리자" : "사용자") + " : " + escapeHtml(name) + "(" + escapeHtml(id) + ")");
    // The literal text "null" is skipped as well as a real null, so a department stored as that
    // string does not appear on the page.
    if (department != null && !department.equals("null"))
      out.print(" &nbsp; " + escapeHtml(department));
    if (team != null && !team.equals("null"))
      out.print(" " + escapeHtml(team));
    out.println("</font></body></html>");
    // The PrintWriter has no auto-flush, so close is what pushes the buffered page out to the
    // response.
    out.close();
  }

  // HTML 특수 문자를 엔티티로 바꾼다
  private static String escapeHtml ( String value )
  {
    if (value == null) return "";
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < value.length(); i++)
    {
      char c = value.charAt(i);
      // Only the five markup characters are replaced, for example "R&D <2>" becomes "R&amp;D
      // &lt;2&gt;"; every other character is copied unchanged.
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
}
