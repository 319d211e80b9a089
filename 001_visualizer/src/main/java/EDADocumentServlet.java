/*
 * Shows one electronic approval document as an EUC-KR HTML page. init builds a groupware
 * controller from connection properties and gets the approval controller from it, which every
 * request then shares. doGet checks that the session is authenticated, reads the list, paging and
 * search parameters, and fetches the document. It then writes rows for the title, category,
 * number, drafter, date, body, approval steps and attachments, followed by action buttons chosen
 * by listID, hidden fields that carry the list and search state, and previous/next links. destroy
 * releases the connection manager when the servlet is unloaded.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.eda.ApprovalCourse;
import com.mivavan.groupware.eda.ApprovalDocument;
import com.mivavan.groupware.eda.AttatchFile;
import com.mivavan.groupware.eda.EDAControllerInterface;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

// 결재 문서 보기
public class EDADocumentServlet extends HttpServlet
{
	/**
	 * Set once in init and shared by all request threads; doGet reads only edaController.
	 */
	GroupwareControllerInterface groupwareController = null;
	EDAControllerInterface edaController = null;
	/**
	 * Settings handed to GroupwareController.init; the object is kept after init but not read
	 * again in this class.
	 */
	Properties pro = null;

	/**
	 * The approval controller is created from the groupware controller, so the two calls must run
	 * in this order. A failure in either is wrapped in a ServletException, and the container then
	 * does not put the servlet into service.
	 */
	public void init(ServletConfig config) throws ServletException
	{
		// super.init stores the config so that getServletConfig and getServletContext work later.
		super.init(config);

	       pro = new Properties();
	       pro.put("DriverName", "weblogic.jdbc.mssqlserver4.Driver");
	       pro.put("DBServer", "jdbc:weblogic:mssqlserver4:GWDB@Server:1433");
	       	// 마이크로소프트용
	       pro.put("User", "sa");
	       pro.put("Password", "");
	       // The four manager class names are given by simple name and reach the controller only
	       // through this Properties object.
	       pro.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager");
	       pro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
	       pro.put("EDADBManagerClassName", "PandaSoftEDADBManager");
	       pro.put("MailDBManagerClassName", "PandaSoftMailDBManager");
              try {
		groupwareController =
		           GroupwareController.init(pro);
	       System.out.println("그룹웨어 컨트롤러 생성을 마쳤습니다.");
		edaController =
	       groupwareController.createEDAController();
	       System.out.println("전자결재 컨트롤러 생성도 무사히 마쳤습니다.");
	       }catch (Exception e){System.out.println(e.toString()); throw new ServletException(e.toString(), e);}
	}

	/**
	 * Called by the container when the servlet is taken out of service; releases the connection
	 * manager through its static instance field.
	 */
	public void destroy()
	{
		System.out.println("EDADocumentServlet Destroy() 호출");
		super.destroy();
		DBConnectionManager.instance.release();
		System.out.println("EDADocumentServlet Destroy() 완료");
	}

	/**
	 * Replaces the five HTML-special characters so a value can sit in element text or in a double-
	 * or single-quoted attribute. String.valueOf turns null into the text "null" instead of
	 * throwing: escapeHtml(null) gives "null", and escapeHtml("a<b") gives "a&lt;b".
	 */
	private static String escapeHtml(String s)
	{
		String v = String.valueOf(s);
		// The input length is only a starting capacity; the buffer grows when entities make the
		// output longer.
		StringBuffer sb = new StringBuffer(v.length());
		for (int n = 0; n < v.length(); n++) {
			char c = v.charAt(n);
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

	// a parameter as read (ISO-8859-1 text) goes back out as the bytes it came in
	private static String encodeUrl(String s) throws UnsupportedEncodingException
	{
		// As with escapeHtml, null becomes the text "null", so absent search fields go into the
		// links as "null".
		return URLEncoder.encode(String.valueOf(s), "ISO-8859-1");
	}

	// a value decoded to EUC-KR text (DocID, DocIDS)
	private static String encodeEucKr(String s) throws UnsupportedEncodingException
	{
		// doGet reads DocID and DocIDS back as ISO-8859-1 bytes and decodes them as EUC-KR.
		// Encoding with EUC-KR here makes the next request send the same bytes, so the same text
		// comes out.
		return URLEncoder.encode(String.valueOf(s), "EUC-KR");
	}




	/**
	 * Authenticates first, then builds the whole page inside one try. Any exception from the fetch
	 * or from rendering replaces the rest of the page with an error message.
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response)
						throws ServletException, IOException
	{
		System.out.println("Get 함수 시작");
		// getSession(true) always returns a session; isNew means no session existed before, so
		// nobody has logged in yet.
		HttpSession session = request.getSession(true);
		// The content type is set before the stream is taken, and the writer encodes with EUC-KR
		// so the bytes match the declared charset.
		response.setContentType("text/html;charset=euc-kr");
		PrintWriter out = new PrintWriter(new
		OutputStreamWriter(response.getOutputStream(),"EUC-KR"));

		boolean doGet = false;
		String LoginID = null;
		String LoginName = null;

		// Both failure branches redirect and leave doGet false. The final else-if then skips its
		// own redirect because the response is already committed.
		if(session.isNew()){
			session.invalidate();
			response.sendRedirect("../Login.html");}
		else{
			// Calling equals on the literal avoids a NullPointerException when the attribute is
			// missing. getValue is the older name of getAttribute.
			if ("true".equals(session.getValue("Authentication"))){
				doGet = true;
				LoginID = (String)session.getValue("Id");
				LoginName = (String)session.getValue("Name");
			}
			else{
				session.invalidate();
                                response.sendRedirect("../Login.html");
			}
		}

		if(doGet){
		//검색 조건 변수

		String itemSel=null;
		String docItem=null;
		String initDay=null;
		String startYear=null;
		String startMon=null;
		String startDay=null;
		String stopYear=null;
		String stopMon=null;
		String stopDay=null;
		String personSel=null;
		String docPerson=null;
		String titleSel=null;
		String docTitle=null;
		String commSel=null;
		String docComment=null;
		String andSearch = null;
		int oldCount = 0;

		// Becomes true once an aborted or rejected step is written; later pending approval steps
		// then show blank cells instead of "pending".
		boolean flag = false;//취소 또는 반려된 문서

		// Taking the ISO-8859-1 bytes back and decoding them as EUC-KR turns a parameter read as
		// single-byte text into Korean text. Only DocID and DocIDS are converted this way.
		String DocID =new String(request.getParameter("DocID").getBytes("ISO-8859-1"), "EUC-KR");            // 문서 아이디
		System.out.println("docID : "+DocID);
		// Integer.parseInt runs outside the try, so a missing or non-numeric count, position or
		// length ends the request with an exception instead of the page's error message.
		int count = Integer.parseInt(request.getParameter("count")); // 페이지숫자
		System.out.println("count : "+count);
		// Zero-based index of this document in docIds; it drives the previous/next links at the
		// end.
		int position = Integer.parseInt(request.getParameter("position")); //문서의 순번
		System.out.println("position : "+position);
		int length = Integer.parseInt(request.getParameter("length"));// 문서의 개수
		System.out.println("length : "+length);
		String listID =request.getParameter("listID");          // 	리스트 아이디
		System.out.println("listID : "+listID);
		String docIDS = new String(request.getParameter("DocIDS").getBytes("ISO-8859-1"), "EUC-KR");         // 문서아이디 리스트
		System.out.println("DocIDS : "+docIDS);

		// DocIDS is a comma-separated list whose tokens fill docIds in order. For example,
		// "A1,A2,A3" with length 3 gives docIds[0]=A1, docIds[1]=A2, docIds[2]=A3.
		StringTokenizer st = new StringTokenizer(docIDS,",");
		String[] docIds = new String [length];
		int i = 0;
		while(st.hasMoreTokens())
		{
			docIds[i]=st.nextToken();
			i++;
		}

		// Search must be present. "YES" means the list came from the search page, so the search
		// criteria are read and carried into every link and form below.
		String Search = request.getParameter("Search");	// 검색의 유무 판별
		if(Search.equals("YES")){
			oldCount = Integer.parseInt(request.getParameter("oldCount"));	//검색 전 페이지
			itemSel= request.getParameter("itemSel");//항목 검색
			docItem= request.getParameter("docItem");//항목 스트링 값
			initDay= request.getParameter("initDay");//문서 작성일 조건
			startYear = request.getParameter("startYear");	//기간:시작 년
			startMon = request.getParameter("startMon");	//기간:시작 월
			startDay = request.getParameter("startDay");	//기간:시작 일
			stopYear = request.getParameter("stopYear");	//기간:종료 년
			stopMon = request.getParameter("stopMon");	//기간:종료 월
			stopDay = request.getParameter("stopDay");	//기간:종료 일
			personSel= request.getParameter("personSel");//기안자
			docPerson= request.getParameter("docPerson");//기안자 스트링값
			titleSel= request.getParameter("titleSel");//제목
			docTitle= request.getParameter("docTitle");//제목 스트링값
			commSel= request.getParameter("commSel");//기안내용
			docComment= request.getParameter("docComment");//기안내용 스트링값
			andSearch = request.getParameter("andSearch");
		}

		try{
			String Name = null;
			out.println("<html><head><title>결재 문서 </title></head>");
			out.println("<body bgcolor=\"white\" text=\"black\" link=\"blue\" vlink=\"purple\" alink=\"red\">");
			out.println("<p align=right><img src='../image/우측_기안결재.gif'></p>");
			// The viewer is passed as Name(Id), the same form compared with getinitPersonID for
			// the PublicBox delete button. A null result is thrown so the catch shows the error
			// page.
			ApprovalDocument document= edaController.getDocument(DocID, LoginName + "(" + LoginID + ")", listID);
			if( document == null){
				throw new Exception("문서를 가져오지 못했습니다.");
			}
				//연월일을 따기 위한 처리
				 String dateTime= document.getinitDay();
				 // Keeps the first ten characters, the year-month-day part. The short value is
				 // written back to the document so later getinitDay calls, here and in the submit
				 // step row, show the short form.
				 dateTime = dateTime.substring(0,10);
				 document.setinitDay(dateTime);

	// 문서 상세 - 테이블 제목들
	out.println("<p align=\"center\"><font size=\"4\" color=\"gray\" ><b>문서 보기</b></font></br>");				//폰트 사이즈
	out.println("<hr width=600></p>");
	out.println("<div align=\"center\">");
	out.println("<table  cellpadding=\"2\" width=\"600\" >");

	//제목
	out.println("<tr>");
	out.println("<td width=100 bgcolor=\"#C7E4FF\" >");
	out.println("<p align=\"center\"><font color=\"blue\">제&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;목</font></td>");
	out.println("<td width=500 colspan=5 "+">" + escapeHtml(document.gettitle()) +"</td>");
	out.println("</tr>");

	//문서 분류
	out.println("<tr>");
	out.println("<td width=100 bgcolor=\"#C7E4FF\" >"+"<p align=\"center\"><font color=\"blue\">문서 분류</font></td>");
	// The first four characters of DocID are shown as the document category.
	out.println("<td width=500 colspan=5>" + escapeHtml(DocID.substring(0,4))+"</td>");
	out.println("</tr>");

	//문서 번호
	out.println("<tr>");
	out.println("<td width=100 bgcolor=\"#C7E4FF\">" +"<p align=\"center\"><font color=\"blue\">문서 번호</font></td>");
	out.println("<td width=500 colspan=5>" + escapeHtml(DocID) +"</td>");
	out.println("</tr>");

	//기안자
		st = new StringTokenizer(document.getinitPersonID(),"(");
	out.println("<tr>");
	out.println("<td width=100 bgcolor=\"#C7E4FF\">" +"<p align=\"center\"><font color=\"blue\">기 &nbsp;안 &nbsp;자</font></td>");
	out.println("<td width=500 colspan=5>" + escapeHtml(st.nextToken()) + "</td>");
	out.println("</tr>");

	//작성 일자
	out.println("<td width=100 bgcolor=\"#C7E4FF\">" + "<p align=\"center\"><font color=\"blue\">작성 일자</font></td>");
	out.println("<td width=500 colspan=5>" + escapeHtml(document.getinitDay()) + "</td>");
	out.println("</tr>");

	//기안 내용
	out.println("<tr>");
	out.println("<td width=100 bgcolor=\"#C7E4FF\">" +"<p align=\"center\"><font color=\"blue\">기안&nbsp;&nbsp;내용</font></td>");
	// The body is split on ";" and each piece becomes its own paragraph; StringTokenizer skips
	// empty pieces such as "a;;b".
	st = new StringTokenizer(document.getcomment(),";");
	out.println("<td width=500 colspan=5>");
	while(st.hasMoreTokens()){
		out.println("<p align=\"left\" style=\"line-height:100%; margin-top:0; margin-bottom:0;\">"+escapeHtml(st.nextToken())+"</p>");
	}
	out.println("</td>");
	out.println("</tr>");

	// 결재 상황
	ApprovalCourse [] approvalCourse = document.getapprovalCourse();
	out.println("<tr>");
	// rowspan covers the header row plus one row per step, so three steps give rowspan 4.
	out.println("<td width=100 rowspan =\""+(approvalCourse.length+1)+"\" bgcolor=\"#C7E4FF\">"+"<p align=\"center\"><font color=\"blue\">"+"결재&nbsp;상황</font></td>");
	out.println("<td width=70 bgcolor=\"#C7E4FF\">"+"<p align=\"center\"><font color=\"blue\">결재자</font></td>");
	out.println("<td width=60 bgcolor=\"#C7E4FF\"><p align=\"center\"><font color=\"blue\">형태</font></td>");
	out.println("<td width=60 bgcolor=\"#C7E4FF\"><p align=\"center\"><font color=\"blue\">상황</font></td>");
	out.println("<td width=130 bgcolor=\"#C7E4FF\"><p align=\"center\"><font color=\"blue\">처리일</font></td>");
	out.println("<td width=180 bgcolor=\"#C7E4FF\"><p align=\"center\"><font color=\"blue\">결재의견</font></td>");
	out.println("</tr>");

	// For each step the name is taken before "(", then the columns are chosen in this order. Abort
	// is checked first, whatever the type, then SUBMIT, then SUBMITINFORM; any other type is shown
	// as an approval step.
	for (int k=0; k<approvalCourse.length; k++){
	st = new StringTokenizer(approvalCourse[k].getpersonID(),"(");
	Name = st.nextToken();
	out.println("<tr>");
	out.println("<td width=70><p align=\"center\">"+escapeHtml(Name)+"</td>");

	//기안
	if (approvalCourse[k].getconditionCode().equals("abort")){

		out.println("<td width=60><p align=\"center\">상신</td>");
		out.println("<td width=60><p align=\"center\">취소</td>");
		out.println("<td width=130><p align=\"center\">"+escapeHtml(approvalCourse[k].getworkDate().substring(0,10))+"</p></td>");
		out.println("<td width=180>&nbsp;"+"</td>");
	// After an abort, approval steps that are still not complete are shown blank.
	flag = true;
	}
	else if (approvalCourse[k].gettype() == ApprovalCourse.SUBMIT){
	out.println("<td width=60><p align=\"center\">상신</td>");
	out.println("<td width=60><p align=\"center\">상신</td>");
	out.println("<td width=130><p align=\"center\">" +escapeHtml(document.getinitDay()) +"</p></td>");
	out.println("<td width=180>&nbsp;" + "</td>");
	}
	//통보
	else if (approvalCourse[k].gettype() == ApprovalCourse.SUBMITINFORM){

		out.println("<td width=60><p align=\"center\">통보</td>");
		// An inform step shows "delivered" only when its condition is "approval"; otherwise its
		// three columns stay empty.
		if (approvalCourse[k].getconditionCode().equals("approval")){

			out.println("<td width=60><p align=\"center\">전달</td>");
			out.println("<td colspan=2>"+"&nbsp"+"</td>");
		}
		else{
			out.println("<td colspan=3><p align=\"center\">&nbsp</td>");
		}
	}else{
		out.println("<td width=60><p align=\"center\">결재</td>");
		if (approvalCourse[k].getconditionCode().equals("notcomplete")){
			// A pending step after an abort or reject gets three empty cells; before that, it
			// shows "pending" plus two empty cells.
			if (flag == true)
				out.println("<td colspan=3>"+"&nbsp</td>");
			else{
				out.println("<td width=60><p align=\"center\">미결</td>");
				out.println("<td colspan=2>"+"&nbsp</td>");
			}
		}
		else{
			// Any finished condition other than "reject" is shown as approved. A reject also sets
			// flag so the pending steps after it are blanked.
			if (approvalCourse[k].getconditionCode().equals("reject")){
				out.println("<td width=60><p align=\"center\">반려</td>");
				flag = true;
			}else
				out.println("<td width=60><p align=\"center\">결재</td>");

			out.println("<td width=130><p align=\"center\">" +
				   escapeHtml(approvalCourse[k].getworkDate().substring(0,10))+"</p></td>");
			// A null opinion shows a non-breaking space so the cell keeps its height.
			if(approvalCourse[k].getdescription() != null)
				out.println("<td width=180><p align=\"left\" style=\"line-height:100%; margin-top:0; margin-bottom:0;\">"+escapeHtml(approvalCourse[k].getdescription())+"</td>");
			else
				out.println("<td width=180>&nbsp</td>");
		}
	}
	out.println("</tr>");
	}




	//첨부 파일
	AttatchFile[] approvalfile = document.getattatchFile();
	out.println("<tr>");
	// rowspan equals the attachment count. With zero attachments a single "no attachments" cell
	// fills the row.
	out.println("<td width=100 rowspan="+approvalfile.length+" bgcolor=\"#C7E4FF\">"
			   +"<p align=\"center\"><font color=\"blue\">첨부  파일</font></td>");
	if(approvalfile.length == 0)
		out.println("<td colspan=5><p align=\"center\">첨부파일이 없습니다.</p></td></tr>");
	for (int k=0; k<approvalfile.length; k++){
	// The link joins path and file name. The label drops the first nine characters of the stored
	// name, and a name shorter than nine characters throws into the catch.
	out.println("<td colspan=5><p align=\"center\"><a href=\"http:../"+escapeHtml(approvalfile[k].getfilePath())
				+ "/" + escapeHtml(approvalfile[k].getfileName())+ "\">"
				+ escapeHtml(approvalfile[k].getfileName().substring(9)) + "</a></p></td>");
	out.println("</tr>");
	}
	// In ApprovalingBox an opinion text field is written inside a form opened here. That form is
	// closed later by the </form> after the buttons.
	if(listID.equals("ApprovalingBox")){
		out.println("<tr>");
		out.println("<td width=100 bgcolor=\"#C7E4FF\" >" +"<font color=\"blue\">"
				   +"<p align=\"center\">의견</p></td>");
		out.println("<td width=500 colspan=5>"
		   +"<form method =\"GET\" name=\"form\" " +
		   		"action=\"/servlet/EDAApprovalServlet\">"+
				"<p align=\"left\">"+
		   		"<input type=text name=description size=60></td>");
		out.println("</tr>");
	}

	// 테이블 내용 끝내고 table 종료
	out.println("</table>");
	out.println("</div>");
	out.println("<div align=\"center\">");
	out.println("<table width=600>");
	out.println("<tr>");


// SubmitBox shows a submit-cancel button in form1, the hidden return fields, and a back link. The
// back link goes to browser history when the list came from a search, and otherwise to the box at
// the same page count.
if (listID.equals("SubmitBox")){
	out.println("<td width=150 height=\"16\">"+"<form method=\"GET\" name=\"form1\" " +
	"action=\"/servlet/EDAApprovalServlet\"><p align=center><INPUT type=submit name=\"Approval\" value=\"상신취소\"></td>");

	/*	결재 창에서 다시 상신리스트로 돌아갈때 위해서 필요하다.	*/
	out.println("<input type=hidden name=length VALUE="+length+"> ");
	out.println("<input type=hidden name=docIDS VALUE=\""+escapeHtml(docIDS)+"\"> ");
	out.println("<input type=hidden name=docID VALUE=\""+escapeHtml(DocID)+"\"> ");
	out.println("<input type=hidden name=listID VALUE=\""+escapeHtml(listID)+"\"> ");
	out.println("<input type=hidden name=count VALUE="+count+"> ");
	out.println("<input type=hidden name=doGet VALUE=\"NO\" >");

	/*	Search Using Field	*/
	out.println("<input type=hidden name=Search VALUE=\""+escapeHtml(Search)+"\">");
	if(Search.equals("YES")){
		out.println("<input type=hidden name = itemSel VALUE=\""+escapeHtml(itemSel)+"\">");
		out.println("<input type=hidden name = docItem VALUE=\""+escapeHtml(docItem)+"\">");
		out.println("<input type=hidden name = initDay VALUE=\""+escapeHtml(initDay)+"\">");
		out.println("<input type=hidden name = startYear VALUE=\""+escapeHtml(startYear)+"\">");
		out.println("<input type=hidden name = startMon VALUE=\""+escapeHtml(startMon)+"\">");
		out.println("<input type=hidden name = startDay VALUE=\""+escapeHtml(startDay)+"\">");
		out.println("<input type=hidden name = stopYear VALUE=\""+escapeHtml(stopYear)+"\">");
		out.println("<input type=hidden name = stopMon VALUE=\""+escapeHtml(stopMon)+"\">");
		out.println("<input type=hidden name = stopDay VALUE=\""+escapeHtml(stopDay)+"\">");
		out.println("<input type=hidden name = personSel VALUE=\""+escapeHtml(personSel)+"\">");
		out.println("<input type=hidden name = docPerson VALUE=\""+escapeHtml(docPerson)+"\">");
		out.println("<input type=hidden name = titleSel VALUE=\""+escapeHtml(titleSel)+"\">");
		out.println("<input type=hidden name = docTitle VALUE=\""+escapeHtml(docTitle)+"\">");
		out.println("<input type=hidden name = commSel VALUE=\""+escapeHtml(commSel)+"\">");
		out.println("<input type=hidden name = docComment VALUE=\""+escapeHtml(docComment)+"\">");
		out.println("<input type=hidden name = oldCount VALUE="+oldCount+">");
		out.println("<input type=hidden name = andSearch VALUE=\""+escapeHtml(andSearch)+"\">");
	}
	if(Search.equals("YES"))
		out.println("<td width=150><a href='javascript:history.go(-1)'><img src='/image/BBS_list.gif' border=0 alt='검색함으로'></a></td>");
	else{
		out.println("<td width=150><p align=center><a href=\"http:/servlet/EDADocumentBoxServlet?count="
		+count+"&listID="+escapeHtml(listID)+"&doGet=YES\" >"
		+"<img src='/image/BBS_list.gif' border=0 alt='문서함으로'></a></td>");
	}
	out.println("</form>");
	}else{



		// ApprovalingBox closes the first table and opens a new one for the approve and reject
		// buttons. Both buttons are named Approval, so the receiving servlet tells them apart by
		// value.
		if(listID.equals("ApprovalingBox")){
			out.println("</tr>");
			out.println("</table>");
			out.println("</div>");
			out.println("<div align=\"center\">");
			out.println("<table border=0>");
			out.println("<tr>");
	//  글 승인.
			out.println("<td width=150 height=\"16\"> <p align=\"center\">"
						+"<INPUT  type=submit name=\"Approval\" value=\"결재\"></td>");

	//	반려
			out.println("<td width=150 height=\"16\"><p align=\"center\">"
						+"<INPUT type=submit name=\"Approval\" value=\"반려\"></td>");
		}
		// Delete appears in the finished boxes. In PublicBox it appears only when the drafter's
		// Name(Id) matches the logged-in user's.
		if(listID.equals("CompleteBox") ||listID.equals("RejectBox") ||
		   listID.equals("InformBox")||listID.equals("AbortBox") ||
		   (listID.equals("PublicBox")&& document.getinitPersonID().equals( LoginName+ "(" + LoginID + ")"))){

			out.println("<td width=150 >"
			+"<form method=\"GET\" name=\"form1\" action=\"/servlet/EDAApprovalServlet\"><p align=center>"
			+"<INPUT type=submit name=\"Approval\" value=\"삭제\"></td>");
		}
		// Writes the same hidden return and search fields as the SubmitBox branch, for every other
		// box.
		if(!listID.equals("SubmitBox")){
	/*	결재 창에서 다시 상신리스트로 돌아갈때 위해서 필요하다.	*/
		out.println("<input type=hidden name=length VALUE="+length+"> ");
		out.println("<input type=hidden name=docIDS VALUE=\""+escapeHtml(docIDS)+"\"> ");
		out.println("<input type=hidden name=docID VALUE=\""+escapeHtml(DocID)+"\"> ");
		out.println("<input type=hidden name=listID VALUE=\""+escapeHtml(listID)+"\"> ");
		out.println("<input type=hidden name=count VALUE="+count+"> ");
		out.println("<input type=hidden name=doGet VALUE=\"NO\" >");

		/*	Search Using Field	*/
		out.println("<input type=hidden name=Search VALUE=\""+escapeHtml(Search)+"\">");
		if(Search.equals("YES")){
			out.println("<input type=hidden name = itemSel VALUE=\""+escapeHtml(itemSel)+"\">");
			out.println("<input type=hidden name = docItem VALUE=\""+escapeHtml(docItem)+"\">");
			out.println("<input type=hidden name = initDay VALUE=\""+escapeHtml(initDay)+"\">");
			out.println("<input type=hidden name = startYear VALUE=\""+escapeHtml(startYear)+"\">");
			out.println("<input type=hidden name = startMon VALUE=\""+escapeHtml(startMon)+"\">");
			out.println("<input type=hidden name = startDay VALUE=\""+escapeHtml(startDay)+"\">");
			out.println("<input type=hidden name = stopYear VALUE=\""+escapeHtml(stopYear)+"\">");
			out.println("<input type=hidden name = stopMon VALUE=\""+escapeHtml(stopMon)+"\">");
			out.println("<input type=hidden name = stopDay VALUE=\""+escapeHtml(stopDay)+"\">");
			out.println("<input type=hidden name = personSel VALUE=\""+escapeHtml(personSel)+"\">");
			out.println("<input type=hidden name = docPerson VALUE=\""+escapeHtml(docPerson)+"\">");
			out.println("<input type=hidden name = titleSel VALUE=\""+escapeHtml(titleSel)+"\">");
			out.println("<input type=hidden name = docTitle VALUE=\""+escapeHtml(docTitle)+"\">");
			out.println("<input type=hidden name = commSel VALUE=\""+escapeHtml(commSel)+"\">");
			out.println("<input type=hidden name = docComment VALUE=\""+escapeHtml(docComment)+"\">");
			out.println("<input type=hidden name = oldCount VALUE="+oldCount+">");
			out.println("<input type=hidden name = andSearch VALUE=\""+escapeHtml(andSearch)+"\">");
		}
		}
	}
		// Boxes other than SubmitBox get a list link: to EDASearchServlet after a search,
		// otherwise to the box at the current page count.
		if(!listID.equals("SubmitBox")){
			//  문서 리스트
			if(Search.equals("YES"))
				out.println("<td width=150><p align=center><a href=\"http:/servlet/EDASearchServlet\">"
					+"<img src='/image/BBS_list.gif' border=0 alt='검색함으로'></a></td>");
			else
				out.println("<td width=150><p align=center><a href=\"http:/servlet/EDADocumentBoxServlet?count="
					+count+"&listID="+escapeHtml(listID)+"&doGet=YES\" >"
					+"<img src='/image/BBS_list.gif' border=0 alt='문서함으로'></a></td>");
		}
		// Closes whichever form was opened above. The previous/next links that follow rebuild this
		// request with position minus or plus one and take DocID from docIds. For example, with
		// length 3, position 0 shows only next (to 1) and position 2 shows only previous (to 1).
		// DocID and DocIDS are EUC-KR encoded and the other text values ISO-8859-1 encoded, so
		// each decodes the same way at the top of doGet.
		out.println("</form>");
	//  	이전문서.
		if(position != 0)
			out.println("<td width=150><p align=center><a href=\"http:/servlet/EDADocumentServlet?count="
			+count+"&listID="+encodeUrl(listID)+"&DocID="+encodeEucKr(docIds[position-1])+"&DocIDS="+encodeEucKr(docIDS)+"&position="+(position-1)+
			"&length="+length+"&Search="+encodeUrl(Search)+"&oldCount="+oldCount+/* old count*/
			"&itemSel="+encodeUrl(itemSel)+/* 선택된 item*/
			"&docItem="+encodeUrl(docItem)+/* docItem 스트링값*/
			"&initDay="+encodeUrl(initDay)+/* 문서 작성일 조건*/
			"&startYear="+encodeUrl(startYear)+/* 기간:시작 년*/
			"&startMon="+encodeUrl(startMon)+/* 기간:시작 월*/
			"&startDay="+encodeUrl(startDay)+/* 기간:시작 일*/
			"&stopYear="+encodeUrl(stopYear)+/* 기간:종료 년*/
			"&stopMon="+encodeUrl(stopMon)+/* 기간:종료 월*/
			"&stopDay="+encodeUrl(stopDay)+/* 기간:종료 일*/
			"&personSel="+encodeUrl(personSel)+/* 기안자*/
			"&docPerson="+encodeUrl(docPerson)+/* 기안자 스트링값*/
			"&titleSel="+encodeUrl(titleSel)+/* 제목*/
			"&docTitle="+encodeUrl(docTitle)+/* 제목 스트링값*/
			"&commSel="+encodeUrl(commSel)+/*기안내용*/
			"&docComment="+encodeUrl(docComment)+/* 기안내용 스트링값*/
			"&andSearch="+encodeUrl(andSearch)+
			"\">" +
			"<img src='/image/BBS_back.gif' border=0 alt='이전 문서'></a></td>");

	//  다음문서.
		if(position + 1 < length)
			out.println("<td width=150><p align=center><a href=\"http:/servlet/EDADocumentServlet?count="
			+count+"&listID="+encodeUrl(listID)+"&DocID="+encodeEucKr(docIds[position+1])+"&DocIDS="+encodeEucKr(docIDS)+"&position="+(position+1)+
			"&length="+length+"&Search="+encodeUrl(Search)+"&oldCount="+oldCount+/* old count*/
			"&itemSel="+encodeUrl(itemSel)+/* 선택된 item*/
			"&docItem="+encodeUrl(docItem)+/* docItem 스트링값*/
			"&initDay="+encodeUrl(initDay)+/* 문서 작성일 조건*/
			"&startYear="+encodeUrl(startYear)+/* 기간:시작 년*/
			"&startMon="+encodeUrl(startMon)+/* 기간:시작 월*/
			"&startDay="+encodeUrl(startDay)+/* 기간:시작 일*/
			"&stopYear="+encodeUrl(stopYear)+/* 기간:종료 년*/
			"&stopMon="+encodeUrl(stopMon)+/* 기간:종료 월*/
			"&stopDay="+encodeUrl(stopDay)+/* 기간:종료 일*/
			"&personSel="+encodeUrl(personSel)+/* 기안자*/
			"&docPerson="+encodeUrl(docPerson)+/* 기안자 스트링값*/
			"&titleSel="+encodeUrl(titleSel)+/* 제목*/
			"&docTitle="+encodeUrl(docTitle)+/* 제목 스트링값*/
			"&commSel="+encodeUrl(commSel)+/*기안내용*/
			"&docComment="+encodeUrl(docComment)+/* 기안내용 스트링값*/
			"&andSearch="+encodeUrl(andSearch)+
			"\">" +
			"<img src='/image/BBS_forward.gif' border=0 alt='다음 문서'></a></td>");

	// Closes the button row and table in every branch.
	out.println("</tr>");
	out.println("</table>");
	out.println("</div>");
	}catch(Exception e){
	// Any exception from fetching or rendering lands here. The part of the page already written
	// stays, followed by the escaped exception text.
	out.println("<p align=\"center\"><font size=\"4\" color=\"gray\" ><b>문서 보기</b></font></br>");
	out.println("<hr width=600></p>");
	out.println("<p align=\"center\">문서를 가져오는 중 오류가 발생했습니다.</br>");
	out.println(escapeHtml(e.toString())+"</br>");
	}
	out.println("</body></html>");
	}else if(!response.isCommitted())
	response.sendRedirect("../Login.html");
	// Closing flushes the EUC-KR writer and the response stream; this runs for both authenticated
	// and redirected requests.
	out.close();
	}
}
