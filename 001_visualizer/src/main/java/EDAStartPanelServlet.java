/*
 * Shows the signed-in user's approval start page. init fills a Properties object with database
 * settings and manager class names, initializes the groupware controller from it, and creates the
 * approval controller that every request then shares. doGet reads the session's "Authentication"
 * flag and sends anyone without it to the login page. For a signed-in user it fetches the user's
 * documents and sorts them into three boxes by list ID. It writes each non-empty box as an HTML
 * table whose links open EDADocumentServlet. destroy releases the shared connection pool.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.eda.ApprovalDocument;
import com.mivavan.groupware.eda.EDAControllerInterface;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
* EDAStartPanelServlet.java
* 기능 : 전자결재 초기 페이지 진입명령 수행
		전자결재 초기페이지 세션 인증 확인
		현재 사용자에게 할당된 결재할 문서,결재완료된 문서,반려된 문서 리스팅
*/
public class EDAStartPanelServlet extends HttpServlet {
	/**
	 * Both controllers are set once in init and then read by every doGet call, so requests share
	 * them.
	 */
	GroupwareControllerInterface groupwareController = null;
	EDAControllerInterface edaController=null;
	Properties pro = null;	

	public void init(ServletConfig config) throws ServletException {
		super.init(config);
	
		
		// These settings go only to GroupwareController.init; the last four keys give the class
		// names of the manager objects for each area.
		pro = new Properties();
		//pro넣는부분
		pro.put("DriverName","weblogic.jdbc.mssqlserver4.Driver");
		pro.put("DBServer","jdbc:weblogic:mssqlserver4:GWDB@Server:1433");
		pro.put("User","sa");
		pro.put("Password","");
		pro.put("OrganizationDBManagerClassName","PandaSoftOrganizationDBManager");
		pro.put("BBSDBManagerClassName","PandaSoftBBSDBManager");
		pro.put("EDADBManagerClassName","PandaSoftEDADBManager");
		pro.put("MailDBManagerClassName","PandaSoftMailDBManager");

		try{
			
			// The groupware controller has to exist before the approval controller can be created
			// from it. Any failure becomes a ServletException, so the container does not put the
			// servlet into service.
			groupwareController=GroupwareController.init(pro);
			System.out.println("그룹웨어 컨트롤러 생성을 마쳤습니다."); 
			edaController = groupwareController.createEDAController();
			System.out.println("전자결재 컨트롤러 생성도 무사히 마쳤습니다."); 
		}catch(Exception e){
			System.out.println(e.toString());
			throw new ServletException(e.toString(), e);
		}
	}
	
	public void destroy() {
		System.out.println("EDAStartPanelServlet Destroy() 호출");
		super.destroy();
		// DBConnectionManager.instance is a single shared object; LogInServlet's destroy releases
		// the same instance.
		DBConnectionManager.instance.release();
		System.out.println("EDAStartPanelServlet Destroy() 완료");
	}

	public void doGet(HttpServletRequest request,
					HttpServletResponse response) throws ServletException,
	IOException {
		
		System.out.println("GET 함수 시작");
		// getSession(true) creates a session when there is none. A brand-new session cannot hold a
		// login, so it is treated as not signed in.
		HttpSession session = request.getSession(true);
		response.setContentType("text/html;charset=euc-kr");
		// The writer encodes in EUC-KR to match the charset in the content type. Nothing is
		// written through it on the redirect paths.
		PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));
		boolean authenticated = false;
    		String id = null;
    		String name = null;

		    // if there's no session, return to login page
    		if (session.isNew()) {
       		session.invalidate();
       		response.sendRedirect("../Login.html");
    		} else {
       		// session exists; check whether the user has been authenticated
       		if ("true".equals(session.getValue("Authentication"))) {
          		authenticated = true;
	            id = (String) session.getValue("Id");
				name = (String) session.getValue("Name");
       		}
       		else {
          	session.invalidate();
          	response.sendRedirect("../Login.html");
       		}
    		}
		
		if(authenticated){
			
			out.println("<html><head>");
			out.println("<FORM METHOD = GET  name=\"form1\" action=\"/servlet/EDADocumentServlet\">");
			out.println("<body  text=\"black\"link=\"blue\" vlink=\"purple\" alink=\"red\">");
			out.println("<p align=right><img src='../image/우측_기안결재.gif'></p>");
			
			try {
				// The lookup key has the form name(id); for example, name "Kim" and id "k01" give
				// "Kim(k01)".
				ApprovalDocument[] documents=edaController.getStartPanel(name+"("+id+")");
				if(documents.length > 0)
				{
					List approvaling =new ArrayList();
					List complete = new ArrayList();
					List reject = new ArrayList();
					// Documents whose list ID is none of the three known values are dropped. A
					// null list ID throws a NullPointerException, which the catch below turns into
					// the error message.
					for(int i=0;i<documents.length;i++)
					{
						String listID=documents[i].getlistID();
						if(listID.equals("ApprovalingBox"))
							approvaling.add(documents[i]);
						else if (listID.equals("CompleteBox"))
							complete.add(documents[i]);
						else if (listID.equals("RejectBox"))
							reject.add(documents[i]);
					}

				
											
					//결재할 문서를 화면에 디스플레이
					out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>전자 결재 초기메뉴</b></font></p>"); 		
					out.println("<p align=\"center\"><hr width=600><br>");

					// Each box is written only when it is non-empty, which keeps the get(0) below
					// within range.
					if(approvaling.size()>0)
					{						
						out.println("<div align=\"center\">");
						out.println("<table border=\"0\" cellpadding=\"0\" cellspacing=\"1\" align=\"center\">");
						out.println("<tr>");
						// The label cell spans the header row plus one row per document; three
						// documents give rowspan 4.
						out.println("<td width=\"191\" rowspan=\""+(approvaling.size()+1)+"\">" + "<p align=\"center\"><font size=\"3\" color=\"gray\"><b>결재 해야 될 문서</b></font></p>");
						out.println("<p align=\"center\"><font size=1 color=black><b>개수="+approvaling.size()+"</b></font></p></td>");						
						out.println("<td width=\"300\" bgcolor=#c7e4ff><p align=\"center\"><font face=\"굴림체\" size=\"2\" color=\"black\"><b>제 목</b></font></p></td>");		
						out.println("<td width=\"100\" bgcolor=#c7e4ff><p align=\"center\"><font face=\"굴림체\" size=\"2\" color=\"black\"><b>작성자</b></font></p></td>");						
						out.println("</tr>");
					
					
						// All IDs in the box are joined with commas; IDs 7, 9 and 12 give
						// "7,9,12". Every link sends this string together with its own zero-based
						// position and the box length.
						String docIDS=((ApprovalDocument)approvaling.get(0)).getdocID();
						for(int i=1;i<approvaling.size();i++)
						docIDS += "," + ((ApprovalDocument)approvaling.get(i)).getdocID();
					
					
						for(int i=0;i<approvaling.size();i++){
							out.println("<tr>");
							ApprovalDocument currentDoc=(ApprovalDocument)approvaling.get(i);
							System.out.println("문서 Link 기록 중");
							// Every value placed in the href is passed through escapeHtml first.
							out.println("<td width=300 align=\"center\" >"+"<p align=\"left\">"+
							"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+ "<a href=\"http:/servlet/EDADocumentServlet?count=1&listID=ApprovalingBox&DocID="+escapeHtml(currentDoc.getdocID())+"&id="+escapeHtml(id)+"&name="+escapeHtml(name)+
							"&Search=NO&DocIDS="+escapeHtml(docIDS)+"&position="+i+"&length="+approvaling.size()+ "\">"+"<font size=2>" + escapeHtml(currentDoc.gettitle()) + "</font></a></p></td>");
						
							
							
							System.out.println("작성자 기록 중 ");
							// The author field has the form name(id), and only the part before "("
							// is shown; "Lee(lee01)" shows "Lee". An empty field makes nextToken
							// throw, and the catch below reports it.
							StringTokenizer ID = new StringTokenizer(currentDoc.getinitPersonID(),"(");
							System.out.println("작성자:"+currentDoc.getinitPersonID());
							out.println("<td width=100 align=\"right\" >"+"<p align=\"center\"><font size=2>" +escapeHtml(ID.nextToken()) + "</font></td>");
						
							out.println("</tr>");
						}
						out.println("</tr></table>");
						out.println("</div>");
						out.println("<p align=\"center\"><hr width=\"600\"><br></p>");
					}
					if(complete.size()>0)
					{						
						out.println("<div align=\"center\">");
						out.println("<table border=\"0\" cellpadding=\"0\" cellspacing=\"1\" align=\"center\">");
						out.println("<tr>");
						out.println("<td width=\"191\" rowspan=\""+(complete.size()+1)+"\">" + "<p align=\"center\"><font size=\"3\" color=\"gray\"><b>새로 결재된 결재 문서</b></font></p>");
						out.println("<p align=\"center\"><font size=1 color=black><b>개수="+complete.size()+"</b></font></p></td>");
						out.println("<td width=\"300\" bgcolor=#c7e4ff><p align=\"center\"><font face=\"굴림체\" size=\"2\" color=\"black\"><b>제 목</b></font></p></td>");		
						out.println("<td width=\"100\" bgcolor=#c7e4ff><p align=\"center\"><font face=\"굴림체\" size=\"2\" color=\"black\"><b>완료일</b></font></p></td>");
						out.println("</tr>");
					
					

						String docIDS=((ApprovalDocument)complete.get(0)).getdocID();
						for(int i=1;i<complete.size();i++)
						docIDS += "," + ((ApprovalDocument)complete.get(i)).getdocID();
					
						for(int i=0;i<complete.size();i++){
							out.println("<tr>");
							ApprovalDocument currentDoc=(ApprovalDocument)complete.get(i);
							System.out.println("문서 Link 기록 중");
							// Unlike the other two boxes, links in the completed box carry no id
							// or name parameters.
							out.println("<td width=300 align=\"center\" >"+"<p align=\"left\">"+
							"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+ "<a href=\"http:/servlet/EDADocumentServlet?count=1&listID=CompleteBox&DocID="+escapeHtml(currentDoc.getdocID())+				
							"&Search=NO&DocIDS="+escapeHtml(docIDS)+"&position="+i+"&length="+complete.size()+ "\">"+"<font size=2>" + escapeHtml(currentDoc.gettitle()) + "</font></a></p></td>");
							System.out.println("종료일 기록 중");
							// setendDay is called before getendDay on each document.
							// substring(0,10) keeps the first ten characters, and a shorter value
							// throws StringIndexOutOfBoundsException, which is reported by the
							// catch below.
							currentDoc.setendDay();
							System.out.println("종료일 :" + currentDoc.getendDay());
							out.println("<td width=100 align=\"center\" >"+"<p align=\"center\"><font size=2>" +currentDoc.getendDay().substring(0,10) + "</font></td>");
							out.println("</tr>");
						}
						out.println("</tr></table>");
						out.println("</div>");
						out.println("<p align=\"center\"><hr width=\"600\"><br></p>");
					}

					if(reject.size()>0)
					{
						out.println("<div align=\"center\">");
						out.println("<table border=\"0\" cellpadding=\"0\" cellspacing=\"1\" align=\"center\">");
						out.println("<tr>");					
						out.println("<td width=\"191\" rowspan=\""+(reject.size()+1)+"\">" + "<p align=\"center\"><font size=\"3\" color=\"gray\"><b>새로 반려된 결재 문서</b></font></p>");
						out.println("<p align=\"center\"><font size=1 color=black><b>개수="+reject.size()+"</b></font></p></td>");
						out.println("<td width=\"300\" bgcolor=#c7e4ff><p align=\"center\"><font face=\"굴림체\" size=\"2\" color=\"black\"><b>제 목</b></font></p></td>");		
						out.println("<td width=\"100\" bgcolor=#c7e4ff><p align=\"center\"><font face=\"굴림체\" size=\"2\" color=\"black\"><b>반려자</b></font></p></td>");				
						out.println("</tr>");
					

						String docIDS=((ApprovalDocument)reject.get(0)).getdocID();
						for(int i=1;i<reject.size();i++)
						docIDS += "," + ((ApprovalDocument)reject.get(i)).getdocID();
					
						for(int i=0;i<reject.size();i++){
							ApprovalDocument currentDoc=(ApprovalDocument)reject.get(i);
							out.println("<tr>");
							System.out.println("문서 Link 기록 중");
							out.println("<td width=300 align=\"center\" >"+"<p align=\"left\">"+
							"&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"+ "<a href=\"http:/servlet/EDADocumentServlet?count=1&listID=RejectBox&DocID="+escapeHtml(currentDoc.getdocID())+"&id="+escapeHtml(id)+"&name="+escapeHtml(name)+
							"&Search=NO&DocIDS="+escapeHtml(docIDS)+"&position="+i+"&length="+reject.size()+ "\">"+"<font size=2>" + escapeHtml(currentDoc.gettitle()) + "</font></a></p></td>");
							System.out.println("반려자 기록 중");
							// setreturnPerson fills the value that getreturnPerson then reads. The
							// name is split at "(" in the same way as the author.
							currentDoc.setreturnPerson();
							System.out.println("반려자 작성 중 .반려자 :" + currentDoc.getreturnPerson());
							StringTokenizer ID = new StringTokenizer(currentDoc.getreturnPerson(),"(");
							out.println("<td width=100 align=\"center\" >"+"<p align=\"center\"><font size=2>" +escapeHtml(ID.nextToken()) + "</font></td>");
							out.println("</tr>");
						}
						out.println("</tr></table>");
						out.println("</div>");
						out.println("<p align=\"center\"><hr width=\"600\"><br></p>");
					}
				}
				else
				{
					out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>전자 결재 초기메뉴</b></font></p>");
					out.println("<p align=\"center\"><hr width=600><br></p>");
					out.println("<p align=\"center\">새로 작업된 문서가 없습니다.</p>");
				}
				
				// The closing tags are written only on this path. The error path stops after its
				// message.
				out.println("</p>");
				out.println("</body>");
				out.println("</form>");
				out.println("</html>");
					}catch (Exception exception) {	
			 		out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>전자 결재 초기메뉴</b></font></p>");
					out.println("<p align=\"center\"><hr width=600><br>");	 		
 					out.println("<p align=\"center\">문서함을 검색하는 중 에러가 발생했습니다.<br>");
			 		out.println("<p align=\"center\">" + escapeHtml(exception.toString())+ "<br>");	

		 	}        	      
		}
		else if (!response.isCommitted())
			response.sendRedirect("../Login.html");
		// Closing the writer flushes the buffered EUC-KR output.
		out.close();
	}

	/**
	 * Replaces the five HTML-special characters with entities, so "a<b" becomes "a&lt;b". A null
	 * input returns null, and string concatenation then prints it as "null".
	 */
	private static String escapeHtml(String s) {
		if (s == null)
			return null;
		StringBuffer sb = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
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
