/*
 * Renders one page of an electronic-approval document box as an HTML list, for a logged-in user.
 * init builds a Properties set of database and manager settings and passes it to
 * GroupwareController.init. It then asks the resulting controller for the EDA controller that
 * doGet uses on every request, and destroy releases the shared DBConnectionManager instance. doGet
 * checks the session, reads the box name (listID) and page number (count), and loads the user's
 * items-per-page option and the box's documents through the EDA controller. It then writes a
 * header, one row per document on the requested page, a five-page link bar and a search link. The
 * box name chooses both the column headings and which document fields fill each row.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.eda.ApprovalDocument;
import com.mivavan.groupware.eda.EDAControllerInterface;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 *
 * 문서함에 관련된 문서 리스트를 보여주는 서블릿 
 *
 */
public class EDADocumentBoxServlet extends HttpServlet {
	//그룹웨어 컨트롤러
	GroupwareControllerInterface groupwareController = null;
	//전자결재 컨트롤러
	EDAControllerInterface edaController = null;
	//환경설정
	Properties pro = null;

	/**
	 * 환경설정값들을 설정한 다음 groupwareController 와 edaController 를 생성하는 메소드
	 * @param : ServletConfig
	 * @return : None
	 * @exception : ServletException
	 */
	public void init(ServletConfig conf) throws ServletException {
		// super.init(conf) runs first so that GenericServlet keeps the config object; without it
		// getServletConfig and getServletContext would return null for this servlet.
		super.init(conf);
		// The settings live in the pro field and are handed once to GroupwareController.init
		// below. The keys give the database driver, server URL, user and password, and the class
		// names of the organization, board, approval and mail managers.
		pro = new Properties();

		//환경설정 값들을 저장

		//DB 의 Driver 이름
		pro.put("DriverName","weblogic.jdbc.mssqlserver4.Driver");
		//DB 의 서버 URl
		pro.put("DBServer","jdbc:weblogic:mssqlserver4:GWDB@Server:1433");
		//DB 의 사용자 ID
		pro.put("User","sa");
		//DB 의 사용자 Password
		pro.put("Password","");
		//Organization Manager 이름
		pro.put("OrganizationDBManagerClassName","PandaSoftOrganizationDBManager");
		//BBS Manager 이름
		pro.put("BBSDBManagerClassName","PandaSoftBBSDBManager");
		//EDA Manager 이름
		pro.put("EDADBManagerClassName","PandaSoftEDADBManager");
		//Mail Manager 이름
		pro.put("MailDBManagerClassName","PandaSoftMailDBManager");
		// The EDA controller comes from the groupware controller, so it can only be created after
		// GroupwareController.init returns. Any exception from either step is printed and rethrown
		// as a ServletException that carries its toString text, and the container then does not
		// put this servlet into service.
		try {
			//groupwareController 생성
			groupwareController = GroupwareController.init(pro);
			System.out.println("그룹웨어 컨트롤러 생성을 마칩니다.");
			//edaController 생성
			edaController = groupwareController.createEDAController();
			System.out.println("전자결재 컨트롤러 생성도 무사히 마칩니다.");
		}catch(Exception se) {
			System.out.println(se.toString());
			throw new ServletException(se.toString());
		}
	}

	/**
	 * 동작이 정지될 때 호출되는 메소드
	 * @return : None
	 */
	public void destroy() {
		// The parent destroy runs before the release. DBConnectionManager.instance is a static
		// field, so the release acts on the one manager object that every user of that class in
		// the same class loader sees.
		System.out.println("EDADocumentBoxServlet Destroy() 호출");
		super.destroy();
		//DB Connection Manager 를 Release 시킴
		DBConnectionManager.instance.release();
		System.out.println("EDADocumentBoxServlet Destroy() 완료");
	}

	/**
	 * 클라이언트의 요구를 받았을 때 호출되는 메소드
	 * @param : HttpServletRequest, HttpServletResponse
	 * @return : None
	 * @exception : ServletException, IOException
	 */
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {
		// Every path through this method ends at out.close(). Page content is written only when
		// the session holds a login and count parses; otherwise the browser is redirected to the
		// login page.
		System.out.println("GET 함수 시작");
		//HttpSession 객체를 가져옴
		HttpSession session = req.getSession(true);

		//응답을 위한 설정들을 함
		res.setContentType("text/html;charset=euc-kr");
		// The writer encodes to EUC-KR to match the charset declared in the content type. It is
		// created without auto-flush, so the close at the end of doGet flushes whatever it still
		// holds.
		PrintWriter out = new  PrintWriter(new OutputStreamWriter(res.getOutputStream(),"EUC-KR"));

		// authentication turns true only when the session attribute Authentication equals the
		// string "true". Because the literal is the receiver of equals, a missing attribute (null)
		// simply counts as not logged in.
		boolean authentication = false; 		/** 로그인했는지 안 했는지를 나타내는 변수 */
		String name=null;
		String id=null;
		//session 이 새로운 것인 지 검사
		if(session.isNew()){
			// A brand-new session cannot carry a login, so it is discarded at once and the browser
			// is sent to the login page.
			session.invalidate();
			//로그인 페이지를 Redirect 시킴
			res.sendRedirect("../Login.html");
		}else {
			//session 이 기존의 session 이면 로그인했는 지 안했는 지를 검사함
			if("true".equals(session.getValue("Authentication"))) {
				//로그인 했으면 authentication true 로 바꾸고 id와 name 을 가져옴
				authentication = true;
				// Id and Name are later joined as name(id); that string is the key passed to the
				// EDA controller for both the option lookup and the document list.
				id =  (String)session.getValue("Id");
				name = (String)session.getValue("Name");
			}else {
				//로그인 안 했으므로 로그인 페이지로 Redirect 시킴 
				session.invalidate();
				res.sendRedirect("../Login.html");
			}
		}

		// Only the logged-in path builds a page; the else-if at the bottom handles every other
		// case.
		if(authentication == true) {
			//문서함의 종류를 받음 
			String doGet = req.getParameter("doGet");
			   System.out.println("doGet:"+doGet);
			// listID is matched against seven fixed box names: ApprovalingBox, CompleteBox,
			// RejectBox, SubmitBox, InformBox, AbortBox and PublicBox.
			String listID = req.getParameter("listID");
				System.out.println("listID : "+listID);
			// count is the 1-based page number and must be present as an integer. parseInt runs
			// before the try block, so a missing or non-numeric value throws out of doGet instead
			// of reaching the error text that the catch below writes.
			int count = Integer.parseInt(req.getParameter("count"));
				System.out.println("count");
		
			// numOfdoc, the user's items-per-page option, drives both the row range of the page
			// and the page link bar. Failures inside this try, including from either controller
			// call, fall through to the catch that writes an error page.
			try {
				// 사용자 옵션 정보를 얻음
				int numOfdoc = (edaController.loadEDAOption(name + "(" + id + ")")).getnumOfItem();
					
				out.println("<html><head>");
				// parameter를 넘기기 위해서는 form이 필요
				out.println("<FORM METHOD = GET  name=\"form1\" action=\"/servlet/EDADocumentServlet\">");
				out.println("<p align=right><img src='../image/우측_기안결재.gif'></p>");

				//문서 List 를 얻음
				ApprovalDocument docs[] = edaController.getDocumentLists(name+"("+id+")",listID);

				//Document item이 있는지 없는지 검사 				
				if (docs.length > 0){
					//제목을 출력함 
					if (listID.equals("ApprovalingBox")) { 
						// 결재할 문서함
						out.println("<body text=\"black\"link=\"blue\" vlink=\"purple\" alink=\"red\">");
						// Every box writes the same title, Page/Total line and rule before its own
						// four column headings. Total is docs.length, the number of documents in
						// the whole box, not a page count; page 2 of a 25-document box reads
						// Page=2/Total=25.
						out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>결재할 문서함</b></font><br></p>");
						out.println("<table width=600 align=\"center\">");
						out.println("<tr>");
						out.println("<td width=600 align=\"right\"><font size=1 color=black>Page=" + count + "/Total=" + docs.length + "</font><br></td>");
						out.println("</tr>");
						out.println("</table>");
						out.println("<hr width=600><br>");
						
						out.println("<div align=\"center\"><table cellpadding=\"2\"  width=\"600\" align=\"center\">");
						out.println("<tr bgcolor=#c7e4ff>");
						// Column widths 105, 92, 300 and 98 follow the author, classification,
						// title and created-date cells that the row loop writes for this box.
						out.println("<td width=\"105\" align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\">작성자</font></td>"); 
						out.println("<td width=\"92\" align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>문서분류</b></font></td>");   
						out.println("<td width=\"300\" align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>제목</b></font></td>"); 
						out.println("<td width=\"98\" align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>작성일</b></font></td>");                     
						out.println("</tr>");      
					} 
					else if(listID.equals("CompleteBox") ) { 
						//	완료된 문서함
						out.println("<body text=\"black\"link=\"blue\" vlink=\"purple\" alink=\"red\">");
						out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>완료된 문서함</b></font><br></p>");
						out.println("<table width=600 align=\"center\">");
						out.println("<tr>");
						out.println("<td width=600 align=\"right\"><font size=1 color=black>Page="+count+"/Total="+docs.length+"</font><br></td>");
						out.println("</tr>");
						out.println("</table>");
						out.println("<hr width=600><br>");
						
						out.println("<table cellpadding=\"2\"  width=\"600\" align=\"center\">");
						out.println("<tr bgcolor=#c7e4ff>");
						// Completed box columns are document number, title, created date and
						// completion date, at widths 150, 300, 75 and 75, which fill the 600-wide
						// table.
						out.println("<td width=\"150\" align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>문서번호</b></font></td>");               
						out.println("<td width=\"300\" align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>제목</b></font></td>");
						out.println("<td width=\"75\" align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>작성일</b></font></td>");
						out.println("<td width=\"75\" align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>완료일</b></font></td>");
						out.println("</tr>");      
					}
					else if(listID.equals("RejectBox") ) { 
						// 반려된 문서함
						out.println("<body text=\"black\"link=\"blue\" vlink=\"purple\" alink=\"red\">");
						out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>반려된 문서함</b></font><br></p>");
						out.println("<table width=600 align=\"center\">");
						out.println("<tr>");
						out.println("<td width=600 align=\"right\"><font size=1 color=black>Page="+count+"/Total="+docs.length+"</font><br></td>");
						out.println("</tr>");
						out.println("</table>");
						out.println("<hr width=600><br>");
						
						out.println("<table cellpadding=\"2\"  width=\"600\" align=\"center\">");
						out.println("<tr bgcolor=#c7e4ff>");
						// Returned box columns end with the person who returned the document; the
						// row loop fills that cell from the returnPerson value.
						out.println("<td width=150 align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>문서번호</b></font></td>");                
						out.println("<td width=300 align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>제목</b></font></td>");
						out.println("<td width=75 align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>작성일</b></font></td>");
						out.println("<td width=75 align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>반려자</b></font></td>");
						out.println("</tr>");      
					}
					else if(listID.equals("SubmitBox") ) { 
						//	진행중인 문서함
						out.println("<body text=\"black\"link=\"blue\" vlink=\"purple\" alink=\"red\">");
						out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>진행중인 문서함</b></font><br></p>");
						out.println("<table width=600 align=\"center\">");
						out.println("<tr>");
						out.println("<td width=600 align=\"right\"><font size=1 color=black>Page="+count+"/Total="+docs.length+"</font><br></td>");
						out.println("</tr>");
						out.println("</table>");
						out.println("<hr width=600><br>");
						
						out.println("<table cellpadding=\"2\"  width=\"600\" align=\"center\">");
						out.println("<tr bgcolor=#c7e4ff>");
						// In-progress box columns end with the current approver; the row loop
						// fills that cell from the currentPerson value.
						out.println("<td width=150 align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>문서번호</b></font></td>");               
						out.println("<td width=300 align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>제목</b></font></td>");
						out.println("<td width=75 align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>작성일</b></font></td>");
						out.println("<td width=75 align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>현결재자</b></font></td>");
						out.println("</tr>");      
					}
					else if(listID.equals("InformBox") ) { 
						//	통보온 문서함
						out.println("<body text=\"black\"link=\"blue\" vlink=\"purple\" alink=\"red\">");
						out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>통보온 문서함</b></font><br></p>");
						out.println("<table width=600 align=\"center\">");
						out.println("<tr>");
						out.println("<td width=600 align=\"right\"><font size=1 color=black>Page="+count+"/Total="+docs.length+"</font><br></td>");
						out.println("</tr>");
						out.println("</table>");
						out.println("<hr width=600><br>");
						
						out.println("<table cellpadding=\"2\"  width=\"600\" align=\"center\">");
						out.println("<tr bgcolor=#c7e4ff>");
						// The notification box shares the approval-box layout of author,
						// classification, title and created date.
						out.println("<td width=\"105\" align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>작성자</b></font></td>"); 
						out.println("<td width=\"92\" align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>문서분류</b></font></td>");   
						out.println("<td width=\"300\" align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>제목</b></font></td>"); 
						out.println("<td width=\"98\" align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>작성일</b></font></td>");                     
						out.println("</tr>");      
					}
					else if(listID.equals("AbortBox") ) { 
						//	상신취소함
						out.println("<body text=\"black\"link=\"blue\" vlink=\"purple\" alink=\"red\">");
						out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>상신취소함</b></font><br></p>");
						out.println("<table width=600 align=\"center\">");
						out.println("<tr>");
						out.println("<td width=600 align=\"right\"><font size=1 color=black>Page="+count+"/Total="+docs.length+"</font><br></td>");
						out.println("</tr>");
						out.println("</table>");
						out.println("<hr width=600><br>");
						
						out.println("<table  cellpadding=\"2\"  width=\"600\" align=\"center\">");
						out.println("<tr bgcolor=#c7e4ff>");
						// Cancelled box columns end with the cancellation date, which the row loop
						// takes from approval course entry 0.
						out.println("<td width=\"150\" align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>문서번호</b></font></td>");
						out.println("<td width=\"300\" align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>제목</b></font></td>");
						out.println("<td width=\"75\" align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>작성일</b></font></td>");
						out.println("<td width=\"75\" align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>취소일</b></font></td>");
						out.println("</tr>");
					}
					else if(listID.equals("PublicBox")) {
    				// 공용 문서함
    				out.println("<body text=\"black\"link=\"blue\" vlink=\"purple\" alink=\"red\">");
					out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>공용 문서함</b></font><br></p>");
					out.println("<table width=600 align=\"center\">");
					out.println("<tr>");
					out.println("<td width=600 align=\"right\"><font size=1 color=black>Page="+count+"/Total="+docs.length+"</font><br></td>");
					out.println("</tr>");
					out.println("</table>");
					out.println("<hr width=600><br>");
					
					out.println("<table cellpadding=\"2\"  width=\"600\" align=\"center\">");
					out.println("<tr bgcolor=#c7e4ff>");
					// Public box columns put the author before the created date, and the row loop
					// writes its cells in the same order.
					out.println("<td width=\"150\" align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>문서번호</b></font></td>");               
					out.println("<td width=\"300\" align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>제목</b></font></td>");
					out.println("<td width=\"75\" align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>작성자</b></font></td>");
					out.println("<td width=\"75\" align=\"center\" ><p align=\"center\"><font size=\"2\" color=\"black\"><b>작성일</b></font></td>");
					out.println("</tr>");
					}
					
					//String에 문서 번호들 저장, ,를 기준으로함
					String docIDS=docs[0].getdocID();
					// docIDS joins the IDs of every document in the box, not only this page, with
					// commas; IDs A, B and C give "A,B,C". It is built before the row loop so that
					// each title link can carry the full list along with its own position i and
					// the total length. docs[0] can be read here because this branch runs only
					// when the array is non-empty.
					for (int j = 1; j < docs.length; j++) {
						docIDS = docIDS + "," + docs[j].getdocID();
					}
					System.out.println("문서 총 갯수:"+docs.length);
					
					// Rows cover indexes (count-1)*numOfdoc up to, but not including, the smaller
					// of count*numOfdoc and docs.length. With numOfdoc 10, count 3 and 25
					// documents, i runs from 20 to 24, so the last page is short. A count past the
					// end gives an empty table.
					for(int i = (count-1)*numOfdoc ; i < docs.length && i < (count)*numOfdoc ; i++) {	
						System.out.println(i+"번째 문서 획득.문서 번호 :"+docs[i].getdocID());

						// The created date is cut to its first ten characters and stored back into
						// the document object, so every later getinitDay for this row returns the
						// short form. A value shorter than ten characters throws
						// StringIndexOutOfBoundsException, and the catch below then writes the
						// error text.
						docs[i].setinitDay(((docs[i].getinitDay()).substring(0,10)));
						out.println("<tr>");                        
						
						// These seven checks are separate ifs, not else-ifs, but listID can equal
						// at most one name, so at most one block writes cells for a row.
						if(listID.equals("ApprovalingBox") ){   
							// 결재할 문서함의 내용 흝기
							
							System.out.println("작성자 기록 중 ");   
							// Splitting on "(" keeps the text before the first parenthesis, so a
							// value of the form name(id) shows as name. An empty value makes
							// nextToken throw NoSuchElementException, which ends in the catch
							// below.
							StringTokenizer st = new StringTokenizer(docs[i].getinitPersonID(),"(");
							System.out.println("작성자:"+docs[i].getinitPersonID());
						
							out.println("<td width=105 align=\"right\" ><p align=\"center\"><font size=2 color=black>"
									+ st.nextToken() + "</font></td>"); 
							// The classification cell shows the first four characters of the
							// document ID; an ID shorter than four characters throws and ends in
							// the catch.
							out.println("<td width=92 align=\"center\" ><p align=\"center\"><font size=2 color=black>"
									+ docs[i].getdocID().substring(0, 4) + "</font></td>");   
							System.out.println("문서 Link 기록 중");
							// The title link passes the page number, box, document ID, Search=NO,
							// the full docIDS list, this row's index and the box size to
							// EDADocumentServlet. Unlike the completed, returned, in-progress and
							// notification links, it carries no id or name.
							out.println("<td width=300 align=\"center\" ><p align=\"left\"><a href=\"http:/servlet/EDADocumentServlet?count=" 
									+ count + "&listID=" + escapeHtml(listID) + "&DocID=" + docs[i].getdocID() 
									+ "&Search=NO&DocIDS=" + docIDS +"&position=" + i + "&length=" + docs.length + "\">" 
									+ "<font size=2>&nbsp;" 
									+ escapeHtml(docs[i].gettitle()) + "</font></a></p></td>");    
							System.out.println("작성일 기록 중 ");     
							out.println("<td width=98 align=\"center\" ><p align=\"center\"><font size=2 color=black>"
									+ docs[i].getinitDay() + "</font></td>");                     
						} 
						if (listID.equals("CompleteBox")) {
							// 완료된 문서함 ************************************************
							
							System.out.println("문서 번호 작성 중 .문서 번호 :" + docs[i].getdocID());
							out.println("<td width=150 align=\"center\" ><p align=\"center\"><font size=2 color=black>"
									+ docs[i].getdocID() + "</font></td>");
							System.out.println("문서 Link 기록 중");
							// This link adds the user's id and name to the parameters used by the
							// approval-box link.
							out.println("<td width=300 align=\"center\" ><p align=\"left\"><a href=\"http:/servlet/EDADocumentServlet?count=" 
									+ count + "&listID=" + escapeHtml(listID) + "&DocID=" + docs[i].getdocID()
									+ "&id=" + id + "&name=" + name + "&Search=NO&DocIDS=" + docIDS
									+ "&position=" + i + "&length=" + docs.length
									+ "\">" + "<font size=2>&nbsp;" + escapeHtml(docs[i].gettitle())
									+ "</font></a></p></td>");

							System.out.println("작성 일자 기록 중.작성 일자:" + docs[i].getinitDay());
							out.println("<td width=75 align=\"center\" ><p align=\"center\"><font size=2 color=black>" 
									+ docs[i].getinitDay() + "</font></td>");

							System.out.println("종료일 기록 중");
							// setendDay is called before getendDay is read, and that order is kept
							// for returnPerson and currentPerson below. Only the displayed end day
							// is cut to ten characters; the stored value stays whole.
							docs[i].setendDay();
							System.out.println("종료일 :" + docs[i].getendDay());
							out.println("<td width=75 align=\"center\" ><p align=\"center\"><font size=2 color=black>" 
									+ docs[i].getendDay().substring(0, 10) + "</font></td>");
						}
						
						if(listID.equals("RejectBox")) {  
							// 반려된 문서함    ************************************************
							System.out.println("문서 번호 작성 중 .문서 번호 :"+docs[i].getdocID());
							out.println("<td width=150 align=\"center\" ><p align=\"center\"><font size=2 color=black>"
									+ docs[i].getdocID() + "</font></td>");
							System.out.println("문서 Link 기록 중");  
							out.println("<td width=300 align=\"center\" ><p align=\"left\"><a href=\"http:/servlet/EDADocumentServlet?count=" 
									+ count + "&listID=" + escapeHtml(listID) + "&DocID=" + docs[i].getdocID()
									+ "&id=" + id + "&name=" + name + "&Search=NO&DocIDS=" + docIDS 
									+ "&position=" + i + "&length=" + docs.length
									+ "\">" + "<font size=2>&nbsp;" + escapeHtml(docs[i].gettitle())
									+ "</font></a></p></td>");
							System.out.println("작성일 기록 중 ");                           
							out.println("<td width=75 align=\"center\" ><p align=\"center\"><font size=2 color=black>"
									+ docs[i].getinitDay() + "</font></td>");    
							// The returner is read after setreturnPerson and shown only up to its
							// first "(", like the author cells.
							docs[i].setreturnPerson();
							System.out.println("반려자 작성 중 .반려자 :" + docs[i].getreturnPerson());
							StringTokenizer st= new StringTokenizer(docs[i].getreturnPerson(),"(");
							out.println("<td width=75 align=\"center\" ><p align=\"center\"><font size=2 color=black>" 
									+ st.nextToken() + "</font></td>");          
						}
						
						if(listID.equals("SubmitBox")) {  
							// 진행중인 문서함   ************************************************
							System.out.println("문서 번호 작성 중 .문서 번호 :"+docs[i].getdocID());
							out.println("<td width=150 align=\"center\" ><p align=\"center\"><font size=2 color=black>"
									+ docs[i].getdocID() + "</font></td>");
							System.out.println("문서 Link 기록 중");
							out.println("<td width=300 align=\"center\" ><p align=\"left\"><a href=\"http:/servlet/EDADocumentServlet?count=" 
									+ count + "&listID=" + escapeHtml(listID) + "&DocID=" + docs[i].getdocID()
									+ "&id=" + id + "&name=" + name + "&Search=NO&DocIDS=" + docIDS 
									+ "&position=" + i + "&length=" + docs.length
									+ "\">" + "<font size=2>&nbsp;" + escapeHtml(docs[i].gettitle())
									+ "</font></a></p></td>");
							System.out.println("작성일 기록 중 ");
							out.println("<td width=75 align=\"center\" ><p align=\"center\"><font size=2 color=black>"
									+ docs[i].getinitDay() + "</font></td>");

							// The current approver is read after setcurrentPerson and trimmed at
							// the first "(" in the same way.
							docs[i].setcurrentPerson();
							System.out.println("현 결재자 작성 중.현 결재자 : "+ docs[i].getcurrentPerson());
							StringTokenizer st= new StringTokenizer(docs[i].getcurrentPerson(),"(");
							out.println("<td width=75 align=\"center\" ><p align=\"center\"><font size=2 color=black>"
									+ st.nextToken() + "</font></td>");
						}
						if(listID.equals("InformBox")) { 
							// 통보온 문서함************************************************
							
							System.out.println("작성자 기록 중 ");  
							// The notification row repeats the approval-box cells, but its title
							// link also carries id and name.
							StringTokenizer st = new StringTokenizer(docs[i].getinitPersonID(),"(");
							System.out.println("작성자:"+docs[i].getinitPersonID());
						
							out.println("<td width=105 align=\"right\" ><p align=\"center\"><font size=2 color=black>"
									+ st.nextToken() + "</font></td>"); 
							out.println("<td width=92 align=\"center\" ><p align=\"center\"><font size=2 color=black>"
									+ docs[i].getdocID().substring(0, 4) + "</font></td>");    
							System.out.println("문서 Link 기록 중");
							out.println("<td width=300 align=\"center\" ><p align=\"left\"><a href=\"http:/servlet/EDADocumentServlet?count=" 
									+ count + "&listID=" + escapeHtml(listID) + "&DocID=" + docs[i].getdocID() 
									+ "&id=" + id + "&name=" + name + "&Search=NO&DocIDS=" + docIDS + "&position="
									+ i + "&length=" + docs.length +"\">" 
									+ "<font size=2>&nbsp;" 
									+ escapeHtml(docs[i].gettitle()) + "</font></a></p></td>");    
							System.out.println("작성일 기록 중 ");     
							out.println("<td width=98 align=\"center\" ><p align=\"center\"><font size=2 color=black>"
									+ docs[i].getinitDay() + "</font></td>");  
						}
						
						// Like the approval-box and public-box links, the cancelled-box link
						// carries no id or name.
						if(listID.equals("AbortBox")) {  
							// 상신취소함    ************************************************
							
							System.out.println("문서 번호 작성 중 .문서 번호 :"+docs[i].getdocID());
							out.println("<td width=150 align=\"center\" ><p align=\"center\"><font size=2 color=black>"
									+ docs[i].getdocID() + "</font></td>");
							System.out.println("문서 Link 기록 중");
							out.println("<td width=300 align=\"center\" ><p align=\"left\"><a href=\"http:/servlet/EDADocumentServlet?count=" 
									+ count + "&listID=" + escapeHtml(listID) + "&DocID=" + docs[i].getdocID() 
									+ "&Search=NO&DocIDS=" + docIDS + "&position=" + i + "&length=" + docs.length 
									+ "\">" + "<font size=2>&nbsp;" + escapeHtml(docs[i].gettitle())
									+ "</font></a></p></td>");
							System.out.println("작성 일자 기록 중.작성 일자:"+docs[i].getinitDay());
							out.println("<td width=75 align=\"center\" ><p align=\"center\"><font size=2 color=black>"
									+ docs[i].getinitDay() + "</font></td>");

							// Only the first ten characters of the work date are shown; an
							// approval course without an entry 0, or a shorter date, ends in the
							// catch.
							System.out.println("상신 취소일 작성 중");
							// 결재 경로의 0 번째 정보가 상신취소될 때의 정보
							out.println("<td width=75 align=\"center\" ><p align=\"center\"><font size=2 color=black>"
									+ docs[i].getapprovalCourse(0).getworkDate().substring(0, 10) + "</font></td>");
						}
						// The public box is the only box whose rows show the author's name next to
						// the document number.
						if(listID.equals("PublicBox")) {  
							// 공용 문서함    ************************************************
							
							System.out.println("문서 번호 작성 중 .문서 번호 :"+docs[i].getdocID());
							out.println("<td width=150 align=\"center\" ><p align=\"center\"><font size=2 color=black>"
									+ docs[i].getdocID() + "</font></td>");
							System.out.println("문서 Link 기록 중");
							out.println("<td width=300 align=\"center\" ><p align=\"left\"><a href=\"http:/servlet/EDADocumentServlet?count=" 
									+ count + "&listID=" + escapeHtml(listID) + "&DocID=" + docs[i].getdocID() 
									+ "&Search=NO&DocIDS=" + docIDS + "&position=" + i + "&length=" + docs.length 
									+ "\">" + "<font size=2>&nbsp;" + escapeHtml(docs[i].gettitle())
									+ "</font></a></p></td>");
							System.out.println("공용 문서함에서 작성자 기록 중 ");  
							// The author is trimmed at the first "(" like the other person cells
							// before it is written.
							StringTokenizer st = new StringTokenizer(docs[i].getinitPersonID(),"(");
							out.println("<td width=75 align=\"center\" ><p align=\"center\"><font size=2 color=black>"
									+ st.nextToken() + "</font></td>"); 
							System.out.println("작성일 기록 중 ");     
							out.println("<td width=75 align=\"center\" ><p align=\"center\"><font size=2 color=black>"
									+ docs[i].getinitDay() + "</font></td>");  
						}
						
						// Each iteration closes its own row, including for a listID that matched
						// none of the seven names, which leaves that row empty.
						out.println("</tr>");
					}
					// Closes the list table before the page link bar is written.
					out.println("</table>"); 
					
					
					// [prev] [1] [2] ... [next] 형태의 페이지 링크 (5 페이지 단위)
					out.println("<div align=\"center\"><table border=\"0\">");
	 				out.println("<tr>");
	 				
	 				// Page links come in blocks of five. current_page is the 0-based block index
	 				// and end_page is the last page number in the block; count 7 gives block 1 and
	 				// end_page 10, so the bar covers pages 6 to 10.
	 				int current_page = (count -1) / 5;
	 				int end_page = current_page * 5 + 5 ;
					
					// From page 6 onward a [prev] link points to current_page*5, the last page of
					// the previous block; for count 7 that is page 5.
					if( count >= 6 ){
    					out.println("<td width=\"30\"><p align=\"center\"><a href= \"http:/servlet/EDADocumentBoxServlet?count="
							+ current_page * 5 + "&listID=" + escapeHtml(listID) + "&doGet=YES\">[prev]</a></p></td>");
    					System.out.println("Prev인쇄");
    				}
                    
                    // One numbered link is written for each page in the block whose first index,
                    // i*numOfdoc, is still inside the list. With numOfdoc 10, 73 documents and
                    // count 7, i runs from 5 to 7 and prints [6], [7] and [8].
                    for(int i = current_page * 5 ; i * numOfdoc < docs.length && i < end_page ; i++){                	
                    	out.println("<td width=\"30\"><p align=\"center\"><a href=\"http:/servlet/EDADocumentBoxServlet?count="
								+ (i + 1) + "&listID=" + escapeHtml(listID) + "&doGet=YES\">[" + (i + 1) + "]</a></p></td>");
                    }
                    
    				// [next] appears only when documents remain past the block's last page, and it
    				// links to end_page+1, the first page of the next block. With 73 documents and
    				// numOfdoc 10, 100 is not below 73, so it is omitted.
    				if(end_page * numOfdoc < docs.length ){
    					out.println("<td width=\"30\"><p align=\"center\"><a href= \"http:/servlet/EDADocumentBoxServlet?count="
      					  		+ (end_page + 1) + "&listID=" + escapeHtml(listID) + "&doGet=YES\">[next]</a></p></td>");
						System.out.println("next인쇄");
    				}
    				out.println("</tr>");
					out.println("</table>");
					out.println("<table order=\"0\" width=\"600\">");
					out.println("<td>");
        			// The search icon links to EDASearchInputServlet with the current page and
        			// box.
        			out.println("<p align=\"right\"><a href=\"http:/servlet/EDASearchInputServlet?count="
									+ count + "&listID=" + escapeHtml(listID) + "\">"
									+ "<img src='/image/search.gif' border=0 alt='검색'></a></p></td>");
        			out.println("</table>");
				}
				else {
					// An empty box writes only its title, a rule and a message that the box has no
					// documents.
					out.println("<body text=\"black\"link=\"blue\" vlink=\"purple\" alink=\"red\">");

					if(listID.equals("CompleteBox") ){
						out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>완료된 문서함</b></font></p>");
					} 
					else if(listID.equals("ApprovalingBox") ) { 
						out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>결재할 문서함</b></font></p>");
					} 
					else if(listID.equals("RejectBox") ) { 				
						out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>반려된 문서함</b></font></p>");
					} 
					else if(listID.equals("SubmitBox") ) { 
						out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>진행중인 문서함</b></font></p>");
					} 
					else if(listID.equals("InformBox") ) { 
						out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>통보온 문서함</b></font></p>");
					}
					else if(listID.equals("AbortBox") ) { 
						out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>상신 취소함</b></font></p>");
					}
					else if(listID.equals("PublicBox")){
						out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>공용 문서함</b></font></p>");
					}
					out.println("<p align=\"center\"><hr width=600><br>");
					out.println("<p align=\"center\">문서함에 문서가 없습니다.<br>");
				}
				// The closing tags below are shared by the list page and the empty-box page; the
				// catch branch writes its error text without reaching them.
				System.out.println("HTML작성완료");
				out.println("</p>");
				
				out.println("</body>");
        		out.println("</form>");
    			out.println("</html>");
			}
			catch(Exception e){
				// The error page repeats the box title chosen by listID, then writes an error
				// message and the exception's toString text.
				out.println("<body text=\"black\"link=\"blue\" vlink=\"purple\" alink=\"red\">");

				if(listID.equals("CompleteBox") ){
					out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>완료된 문서함</b></font></p>");
				} 
				else if(listID.equals("ApprovalingBox") ) { 
					out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>결재할 문서함</b></font></p>");
				} 
				else if(listID.equals("RejectBox") ) { 				
					out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>반려된 문서함</b></font></p>");
				} 
				else if(listID.equals("SubmitBox") ) { 
					out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>진행중인 문서함</b></font></p>");
				} 
				else if(listID.equals("InformBox") ) { 
					out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>통보온 문서함</b></font></p>");
				}
				else if(listID.equals("AbortBox") ) { 
					out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>상신 취소함</b></font></p>");
				}
				else if(listID.equals("PublicBox") ) { 
					out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>공용 문서함</b></font></p>");
				}
				out.println("<p align=\"center\"><hr width=600><br>");
				out.println("<p align=\"center\">문서함을 검색하는 중 에러가 발생했습니다.<br>");
				out.println("<p align=\"center\">" + e.toString() + "<br>");
			}
		}else if(!res.isCommitted()) {
			res.sendRedirect("../Login.html");
		}
		// Closing flushes the EUC-KR writer and the response stream on every path, including the
		// redirect paths, where nothing was written.
		out.close();
	}

	/**
	 * Replaces <, >, &, double quote and single quote with their HTML entities and copies every
	 * other character as is; a"b<c becomes a&quot;b&lt;c. null is returned unchanged, so
	 * concatenating the result prints the text null. This page applies it to listID and document
	 * titles.
	 */
	private static String escapeHtml(String s) {
		if (s == null) {
			return null;
		}
		// The buffer starts at the input length because the output is at least that long; each
		// replaced character only adds to it.
		StringBuffer sb = new StringBuffer(s.length());
		for (int k = 0; k < s.length(); k++) {
			char c = s.charAt(k);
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
