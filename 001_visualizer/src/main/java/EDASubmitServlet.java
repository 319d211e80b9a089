/*
 * Serves a page for drafting an approval document on GET. On POST it parses the multipart
 * submission into a document made of a submitter step and then ordered approve or inform steps,
 * stores any attachments, can save the chosen route, and raises the document through the approval
 * controller. init must run first: it builds the groupware controller from a property set and gets
 * the approval controller from it, and both are held in fields shared by every request. Both
 * handlers check that the session attribute "Authentication" equals "true"; otherwise they
 * invalidate the session and redirect to the login page. The route option values written by doGet
 * use the exact format that doPost splits apart.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.eda.ApprovalCourse;
import com.mivavan.groupware.eda.ApprovalDocument;
import com.mivavan.groupware.eda.AttatchFile;
import com.mivavan.groupware.eda.EDAControllerInterface;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class EDASubmitServlet extends HttpServlet
{
	/**
	 * Set once in init and used there only to create edaController.
	 */
	GroupwareControllerInterface groupwareController = null;
	/**
	 * Shared by all requests: both handlers use it to list, load and save routes and to raise
	 * documents.
	 */
	EDAControllerInterface edaController = null;
	/**
	 * Connection settings and manager class names handed to GroupwareController.init, kept as a
	 * field after startup.
	 */
	Properties pro=null;


	/* 데이터베이스 설정으로 그룹웨어 컨트롤러와 전자결재 컨트롤러를 생성한다.*/
	public void init(ServletConfig config) throws ServletException
	{
		super.init(config);
		
		pro = new Properties();
		
		//각 환경에 따라 설정이 달라진다.
		pro.put("DriverName", "weblogic.jdbc.mssqlserver4.Driver");
		pro.put("DBServer", "jdbc:weblogic:mssqlserver4:GWDB@Server:1433");
		pro.put("User", "sa");
		pro.put("Password", "");
		pro.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager");
		pro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
		pro.put("EDADBManagerClassName", "PandaSoftEDADBManager");
		pro.put("MailDBManagerClassName", "PandaSoftMailDBManager");
		try
		{
			// Order matters: the approval controller comes from the groupware controller, so it
			// can only be created after GroupwareController.init returns. Any failure is rethrown
			// as ServletException, which stops the servlet from starting.
			groupwareController = GroupwareController.init(pro);
			System.out.println("그룹웨어 컨트롤러 생성을 마칩니다.");
			edaController = groupwareController.createEDAController();
			System.out.println("전자결재 컨트롤러 생성도 무사히 마칩니다.");
				
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
			throw new ServletException(e.toString());
		}
	}
	
	public void destroy() {
		System.out.println("EDAApprovalServlet Destroy() 호출");
		super.destroy();
		// Releases the shared connection manager after the superclass teardown.
		DBConnectionManager.instance.release();
		System.out.println("EDAApprovalServlet Destroy() 완료");
	}

	/* HTML에 출력할 문자열의 특수문자를 변환한다.*/
	private static String escapeHtml(String s) {
		// A null input is returned unchanged; any other input is rebuilt one char at a time, so
		// a<b&"c" becomes a&lt;b&amp;&quot;c&quot;.
		if(s == null) return s;
		StringBuffer sb = new StringBuffer();
		for(int k=0;k<s.length();k++) {
			char c = s.charAt(k);
			switch(c) {
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				// The single quote must be escaped because the option values below are wrapped in
				// single quotes.
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/* HTTP GET방식으로 요청이 왔을 때 이를 처리한다.*/
	public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException{
		// getSession(true) always returns a session; a brand-new one means no login took place, so
		// it is invalidated and the client redirected.
		HttpSession session = req.getSession(true);
		res.setContentType("text/html;charset=euc-kr");
		PrintWriter out=new PrintWriter(new OutputStreamWriter(res.getOutputStream(), "EUC-KR"));

		boolean isAuth = false;
		// After authentication these request values are replaced by the session's Id and Name, and
		// the page and route lookups use only the session values.
		String id = req.getParameter("id");
		String name = req.getParameter("name");
		
		// isAuth stays false in both redirect branches, so the form is not written; the final
		// else-if then finds the response already committed and does not redirect a second time.
		if(session.isNew()) {
			session.invalidate();
			res.sendRedirect("../Login.html");
		}
		else {
			if("true".equals(session.getValue("Authentication"))) {
				isAuth = true;
				id = (String)session.getValue("Id");
				name = (String)session.getValue("Name");
		}
		else {
				session.invalidate();
				res.sendRedirect("../Login.html");
			}
		}
		
		if(isAuth) {		
			out.println("<html><head><title>결재 문서 작성</title></head>");
			out.println("<SCRIPT LANGUAGE=\"JavaScript\">");
			out.println("<!--");
			// In the page script, AtthNum counts the file inputs shown so far. AppendAttachFile
			// reveals AtthBox0 to AtthBox4 one at a time, refuses a sixth, and does not reveal the
			// next box while the previous one is still empty.
			out.println("var AtthNum=0;");
			out.println("var myWin ");
			out.println("function AppendAttachFile(){");
			out.println("	var AtthBox=\"\"; ");
			out.println("	var AtthOk = true;");
			out.println("	if(AtthNum>4){");
			out.println("		alert(\"더이상 파일을 첨수할 수 없습니다.\");");
			out.println("		return;");
			out.println("	}");
			out.println("	if(AtthNum>0){");
			out.println("		var file;AtthBox = \"document.forms[0].ATTH\"+(AtthNum-1);");
			out.println("		AtthBox +=\".value\";file=eval(AtthBox);");
			out.println("		if(file.length<=0) AtthOk = false;");
			out.println("	}");
			out.println("	if(AtthOk==true){");
			out.println("		var Atth=\"document.all.AtthBox\"+AtthNum;Atth+=\".style.display=\";");
			out.println("		Atth +=\"(document.all.AtthBox\"+AtthNum;Atth+=\".style.display=='none')?'':'none'\";");
			out.println("		eval(Atth);");
			out.println("		AtthNum++;");
			out.println("	}");
			out.println("}");
			// Submits only when the title, category and route fields all have a value; otherwise
			// an alert names the first missing field.
			out.println("function Check_Form(form){");
			out.println("if( form.titleEdit.value ==\"\" ) window.alert(\"제목을 입력하세요\");");
			out.println("else if( form.itemSel.value ==\"\" ) window.alert( \"문서분류항목을 지정하세요.\");");
			out.println("else if( form.pathName1.value == \"\" )window.alert( \"결재경로를 지정하세요\");");
			out.println("else form.submit();");
			out.println("} ");
			// Opens the route selection popup. result() appends the string passed to it to
			// pathName1 as a selected option and closes the popup held in myWin.
			out.println("function EDALineSelection() {");
			out.println("myWin = window.open ( \"/EDALineSelection.html\" , \"결재선선택\" , \"width=650,height=450,scrollbars=1,copyHistory=1\" )");
			out.println("}");
			out.println("function result( d ) {");
			out.println("var allOfficial = arguments[0] ;");
			out.println("var e1 = document.createElement(\"OPTION\")");
			out.println("e1.text = allOfficial ;");
			out.println("e1.value = allOfficial ;");
			out.println("e1.selected = true ;");
			out.println("document.form1.pathName1.options.add(e1);");
			out.println("myWin.close();");
			out.println("}");
			out.println("//-->");
			out.println("</SCRIPT>");
			out.println("<body text=\"blue\" link=\"blue\" vlink=\"black\" alink=\"#FF2020\">");
			out.println("<p align=right><img src='../image/우측_기안결재.gif'></p>");

			Calendar d = Calendar.getInstance();
			req.getParameter("doGet");

			// Because the form is sent as multipart/form-data, doPost must parse the body with
			// ParseRequestData instead of calling getParameter.
			out.println("<FORM METHOD = POST name=\"form1\" action=\"/servlet/EDASubmitServlet\"enctype=multipart/form-data>");
			out.println("<p align=\"center\"><font face=\"돋움체\" size=\"5\" color=\"darkblue\"><b>결재 문서 작성</b></font><br>");
			out.println("<img src=\"../image/BBS_line.gif\" width=\"600\" >");
			out.println("<div align=\"center\"><table border=\"0\" cellpadding=\"2\" width=\"600\" >");
			out.println("<tr>");
			out.println("<td width=\"200\" align=\"center\" bgcolor=\"C7E4FF\"><p><font size=\"2\">제&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;목</font></td>");
			out.println("<td><p><font size=\"2\"><input type=text name=titleEdit size=40></font></td>");
			out.println("</tr>");
			out.println("<tr>");
			out.println("<td width=\"200\" align=\"center\" bgcolor=\"#C7E4FF\"><p><font size=\"2\"><p align=\"center\">문서&nbsp;분류</font></td>");
			out.println("<td><p><font size=\"2\"><select name=itemSel>");
			out.println("<option value=\"\"></option>");
			out.println("<option value=\"교육문서\">교육문서</option>");
			out.println("<option value=\"복리후생\">복리후생</option>");
			out.println("<option value=\"인사문서\">인사문서</option>");
			out.println("<option value=\"일반기안\">일반기안</option>");
			out.println("<option value=\"총무문서\">총무문서</option>");
			out.println("<option value=\"회계문서\">회계문서</option>");
			out.println("</select></font></td>");
			out.println("</tr>");
			out.println("<tr>");
			out.println("<td width=\"200\" align=\"center\" bgcolor=\"#C7E4FF\"><p><font size=\"2\">작&nbsp;&nbsp;성&nbsp;&nbsp자</font></td>");
			out.println("<td><p><font color=\"black\">&nbsp;&nbsp;&nbsp;"+name+"</td>");
			out.println("</tr>");
			out.println("<tr>");
			out.println("<td width=\"200\" align=\"center\" bgcolor=\"#C7E4FF\"><p><font size=\"2\">작성 일자</font></td>");
			// Calendar.MONTH counts from zero, hence the +1.
			out.println("<td><p><font color=\"black\">&nbsp;&nbsp;&nbsp"+d.get(Calendar.YEAR)+"년"+(d.get(Calendar.MONTH)+1)+"월"+d.get(Calendar.DATE)+"일"+"</td>");
			out.println("</tr>");
			out.println("<tr>");
			out.println("<td width=\"200\" align=\"center\" bgcolor=\"#C7E4FF\"><p><font size=\"2\">기안&nbsp;내용</font></td>"); 
			out.println("<td><p><font size=\"2\"><textarea name=commSEdit rows=8 cols=60></textarea></font></td>");
			out.println("</tr>");	
			
			Map resultMap = new HashMap();
			try {
				// Routes are keyed by the "name(id)" string, the same owner format doPost uses. If
				// the lookup fails, the empty map gives a list with no routes.
				resultMap = edaController.listApprovalCourse(name+"("+id+")");	
			}
			catch(Exception e){
			}
			
			// The two arrays run in parallel: slot i holds the submitted value and the display
			// label for the i-th map entry, in the map's iteration order. Filling them with ""
			// first keeps += from producing a leading "null".
			String[] approvalPathV = new String[resultMap.size()];
			String[] approvalPathNameV = new String[resultMap.size()];
			for(int index=0;index<approvalPathV.length;index++){
				approvalPathV[index]="";
				approvalPathNameV[index]="";
			}

			List courses=new ArrayList();
			ApprovalCourse pc= new ApprovalCourse();
			int index=0;
			//결재 경로 Pathname과 이를 구성하는 사람들의 결재 정보를 설정
			Iterator it = resultMap.entrySet().iterator();
			while(it.hasNext()) {
				Map.Entry entry = (Map.Entry)it.next();
				// Each entry's value is a List of ApprovalCourse. Only SUBMITAPPROVAL and
				// SUBMITINFORM steps add to the strings; steps of any other type are skipped.
				courses = (List)entry.getValue();
				
				for(int j=0;j<courses.size();j++){
					pc= (ApprovalCourse)courses.get(j); 
					if(pc.gettype() == ApprovalCourse.SUBMITAPPROVAL) {
						// Trace: an approve step "A(a1)" followed by an inform step "B(b2)" gives
						// the value "A(a1),결재;B(b2),통보;" and the label "->A(결재)->B(통보)", since the
						// label keeps only the text before the first '('.
						approvalPathV[index] += pc.getpersonID()+",결재;";
						StringTokenizer st = new StringTokenizer(pc.getpersonID(), "(");		
						approvalPathNameV[index]+="->"+st.nextToken()+"(결재)";
					} 
					else if(pc.gettype() == ApprovalCourse.SUBMITINFORM) {
						approvalPathV[index] += pc.getpersonID()+",통보;";
						StringTokenizer st = new StringTokenizer(pc.getpersonID(), "(");		
						approvalPathNameV[index]+="->"+st.nextToken()+"(통보)";
					}
				}
				// Advances once per map entry, even when no step matched, which leaves that slot's
				// strings empty.
				index++;
			}

			//전자결재 환경 변수 중에서 결재 경로 Default값만을 설정
			String loadDefaultPath = "";
			try {
				// A failure while loading the option is ignored. The stored default route is
				// compared by exact string equality with each option value below.
				loadDefaultPath = edaController.loadEDAOption(name+"("+id+")").getdefaultPath();
			}
			catch(Exception e) {
			}
			
			
			out.println("<tr>");
			out.println("<td width=\"200\" align=\"center\" bgcolor=\"C7E4FF\"><p><font size=\"2\">결재 경로</font></td>");
			out.println("<td><p><font size=\"2\"><select name=\"pathName1\" style=\"width:200pt\">");
						
			for(int j=0; j<approvalPathV.length;j++){
				// The option whose value equals the saved default is marked selected, so the
				// user's default route is pre-chosen.
				if(loadDefaultPath.equals(approvalPathV[j])) 
					out.println("<option selected value='"+escapeHtml(approvalPathV[j])+"'>"+escapeHtml(approvalPathNameV[j])+"</option>");
				else out.println("<option value='"+escapeHtml(approvalPathV[j])+"'>"+escapeHtml(approvalPathNameV[j])+"</option>");
			}
			out.println("</select>");
			out.println("&nbsp;<INPUT TYPE=\"BUTTON\" VALUE=\"결재경로\" OnClick=\"EDALineSelection()\">");
			// doPost saves the submitted route only when this box arrives with the value "store".
			out.println("<input type=\"checkbox\" name=\"pathStore\" value=\"store\"><b>경로&nbsp;저장</b></font></td>");
			out.println("</tr>");
			out.println("<tr>");
			out.println("<td width=200 align=\"center\" bgcolor=\"#C7E4FF\"><p><font size=\"2\">첨부 파일</font></td>");
			// Five hidden file inputs, ATTH0 to ATTH4, match the script's limit of five
			// attachments.
			out.println("<td><p><font size=\"2\"><INPUT TYPE =\"BUTTON\" VALUE=\"파일첨부\" OnClick=\"AppendAttachFile()\"><BR><INPUT NAME=\"ATTH0\" TYPE=\"FILE\" SIZE=45 STYLE=\"display:none\" ID=\"AtthBox0\"><INPUT NAME=\"ATTH1\" TYPE=\"FILE\" SIZE=45 STYLE=\"display:none\" ID=\"AtthBox1\"><INPUT NAME=\"ATTH2\" TYPE=\"FILE\" SIZE=45 STYLE=\"display:none\" ID=\"AtthBox2\"><INPUT NAME=\"ATTH3\" TYPE=\"FILE\" SIZE=45 STYLE=\"display:none\" ID=\"AtthBox3\"><INPUT NAME=\"ATTH4\" TYPE=\"FILE\" SIZE=45 STYLE=\"display:none\" ID=\"AtthBox4\">");
			out.println("</font></td></tr>");
			out.println("</table></div>");
			out.println("<p align=\"center\"><INPUT type=\"BUTTON\" value=\"상  신\" OnClick=\"Check_Form(this.form)\">");
			out.println("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<INPUT style=HEIGHT: 20px\" type=\"RESET\" value=\"취  소\" ></p></td>");
			out.println("</form><p>&nbsp;</p></body></html>");
		}
		else if(!res.isCommitted()) {
			res.sendRedirect("../Login.html");
		}				
			// Closing flushes the buffered EUC-KR writer; without it the page might not reach the
			// client.
			out.close();
	}
	
	public void doPost(HttpServletRequest req, HttpServletResponse res)
	throws ServletException, IOException {
		
		HttpSession session = req.getSession(true);
		System.out.println("doPost함수 시작");
		res.setContentType("text/html;charset=euc-kr");

		//날짜와 시간을 위한 부분
		Calendar d = Calendar.getInstance();
		// Each field is turned into text separately so it can be zero-padded below.
		String real_year = String.valueOf(d.get(Calendar.YEAR));
		String real_month = String.valueOf(d.get(Calendar.MONTH)+1);
		String real_date = String.valueOf(d.get(Calendar.DATE));
		String real_hour = String.valueOf(d.get(Calendar.HOUR_OF_DAY));
		String real_minute = String.valueOf(d.get(Calendar.MINUTE));
		String real_second = String.valueOf(d.get(Calendar.SECOND));

		// Single-digit fields get a leading zero, so month 3 becomes "03" and hour 9 becomes "09",
		// and real_time always has the form yyyy-MM-dd HH:mm:ss.
		if(real_month.length() == 1) real_month = "0"+real_month;
		if(real_date.length() == 1) real_date = "0"+real_date;
		if(real_hour.length() == 1) real_hour = "0"+real_hour;
		if(real_minute.length() == 1) real_minute = "0"+real_minute;
		if(real_second.length() == 1) real_second = "0"+real_second;
		
		String real_time = real_year+"-"+real_month +"-" +real_date+" "+real_hour+":"+real_minute+":"+real_second;
		String storeDate = real_month + real_date + real_hour + real_minute;
		// Files are written using uploadPath1, while each AttatchFile records uploadPath2, the
		// same relative directory written with a leading "./".
		String uploadPath1 = "file/EDA";
		String uploadPath2 = "./file/EDA";

		String basefilename="";
		String hiddenpath="";
		String files = "";
		String names="";

		PrintWriter out = new PrintWriter(new OutputStreamWriter(res.getOutputStream(), "EUC-KR"));
		
		//로그인 여부를 위함
		boolean isAuth = false;
		String id= null;
		String name= null;
		// Same login check as doGet: the page body is written only when isAuth ends up true.
		if(session.isNew()) {
			session.invalidate();
			res.sendRedirect("../Login.html");
		}
		else {
			if("true".equals(session.getValue("Authentication"))) {
				isAuth = true;
				id = (String)session.getValue("Id");
				name = (String)session.getValue("Name");
			}
			else {
				session.invalidate();
				res.sendRedirect("../Login.html");
			}
		}
				
		if(isAuth) {
			out.println("<html><body>");
			out.println("<html><head><title>문서 상신</title></head>");
			out.println("<body text=\"black\" link=\"purple\" alink=\"red\"> ");
			out.println("<p align=right><img src='../image/우측_기안결재.gif'></p>");

			//전자결재문서가 상신되기 위해서 필요한 정보
			//Multi part form에서 넘어오는 내용이므로 다음과 같이 parsing해야 한다.
			ParseRequestData prd = new ParseRequestData(req.getInputStream());
			// The parser's characters are treated as raw bytes through ISO-8859-1 and then decoded
			// as KSC5601 to recover the Korean text; the same conversion is applied to each field.
			String tempTitle=prd.getParameter("titleEdit");
			String title = new String(tempTitle.getBytes("ISO-8859-1"), "KSC5601");
			String tempType=prd.getParameter("itemSel");
			String docType = new String(tempType.getBytes("ISO-8859-1"), "KSC5601");
			String tempContent= prd.getParameter("commSEdit");
			String content = new String(tempContent.getBytes("ISO-8859-1"), "KSC5601");
		
			System.out.println("제목 = " + title);
			System.out.println("타입=" + docType);
			System.out.println(content);

			String tempPathName1=prd.getParameter("pathName1");
			String pathname = new String(tempPathName1.getBytes("ISO-8859-1"), "KSC5601");

			// Parses the route format written by doGet: ';' separates steps and ',' separates the
			// person ID from the type. For example, "A(a1),결재;B(b2),통보;" gives personIDV [A(a1),
			// B(b2)] and typeV [결재, 통보], and the two vectors stay in step.
			StringTokenizer st = new StringTokenizer(pathname, ";");//결재 경로 Value값들의 list를 구분함
			Vector personIDV = new Vector();
			Vector typeV = new Vector();
			while(st.hasMoreTokens()) {
				StringTokenizer st2	= new StringTokenizer(st.nextToken(), ","); //구분한 결재경로 Value값에   이름과 타입이 들어가있다.부분들로 다시 구분함.
				personIDV.add(st2.nextToken());
				typeV.add(st2.nextToken());
			}
			
			//결재 문서 상신시, 그당시에만 결재경로 사용할 것인지 아니면 그정보를 영구보존할 것인지에 대한 부분
			boolean loadV = false;
			// Only the exact value "store" turns on saving the route.
			if( prd.getParameter("pathStore") != null && prd.getParameter("pathStore").equals("store") ) 
				loadV = true;
		
			//첨부파일에 대한 부분
			Vector V = prd.getAttachedFileNames();//첨부파일 이름들을 목록화
			// saveFile is called once for each attached name, using one month-day-hour-minute
			// stamp computed at the top of doPost.
			if(!V.isEmpty()){ //첨부파일이 존재하면
				for(int j=0;j<V.size();j++){
					try{
						// A save failure becomes a ServletException, which ends the request before
						// any document is built.
						prd.saveFile(uploadPath1,real_month + real_date +real_hour+ real_minute); //사용자정의로 제작한 stamp를 이용하여서 기존 파일명과의 충돌문제를 해결해주는 함수
					}
					catch(Exception e){
						throw new ServletException(e.toString());
					}
					System.out.println((String)V.elementAt(j)+"파일 업로드 성공"); 
				}
			}

			// 새로운 결재 문서를 생성해서 상신하는 작업부분

			// 결재 문서 번호를 만들기 위한 과정 
			String docID=docType+real_year+real_month;

			// The document number is the category text followed by the year and the zero-padded
			// month. The drafter is recorded as "name(id)" with the status "submit".
			ApprovalDocument doc= new ApprovalDocument(docID, real_time, name+"("+id+")", "submit", title, content);
			System.out.println("문서 Class 생성");
			// 상신자에 대한 정보를 가진 Path를 만들어서 Document에 전달함.
			ApprovalCourse pc= new ApprovalCourse(docID, name+"("+id+")", 0, "submit", ApprovalCourse.SUBMIT);
			System.out.println("첫번째 Path 생성");
			doc.addapprovalCourse(pc);
			
			// 결재 경로를 이루는 Value값들을 새롭게 구성된 Value값으로 바꾸어주는 과정
			for(int index=0;index<personIDV.size();index++) {
				// Only the exact type 결재 makes an approval step; any other type makes an inform
				// step.
				if(((String)typeV.elementAt(index)).equals("결재")) {
					pc= new ApprovalCourse(docID, (String)personIDV.elementAt(index), index+1, "notcomplete", ApprovalCourse.SUBMITAPPROVAL);
					System.out.println((String)personIDV.elementAt(index)+"결재");
				}
				else {
					pc= new ApprovalCourse(docID, (String)personIDV.elementAt(index), index+1, "notcomplete", ApprovalCourse.SUBMITINFORM);
					System.out.println((String)personIDV.elementAt(index)+"통보");
				}
				doc.addapprovalCourse(pc);
			}

			try {
				//결재 경로를 DB에 영구히 저장하기 위한 부분
				//상신만하고 저장안할 것이냐에 따라서
				if(loadV){
					// Indices 1 through n of the document's courses are copied into array slots 0
					// through n-1, one for each route entry.
					ApprovalCourse[] approvalCourseArray = new ApprovalCourse[personIDV.size()];
					for(int index=1;index<=personIDV.size();index++) 
						approvalCourseArray[index-1] = doc.getapprovalCourse(index);
					System.out.println("결재 경로를 저장하기 위한 함수 시작");
					ResultStatus result = edaController.saveApprovalCourse(name+"("+id+")", null, approvalCourseArray);
					// A failed save throws; the catch below then shows a failure page and the
					// document is never raised.
					if(result.getResultStatus()!= ResultStatus.SUCCESS) //DB저장에 실패를 하였을 경우
						throw new Exception(result.getReason());
					System.out.println("결재 경로 저장 성공");
				}

				//attachFile은 서버의 위치와 그문서번호를 가지고 있는 객체이다.
				if(!V.isEmpty()){
					for(int i=0;i<V.size();i++) { 
						// Each attachment's stored name is rebuilt from the same minute-resolution
						// stamp, a '-' and the original file name.
						doc.addattatchFile( new AttatchFile( real_month + real_date +  real_hour + real_minute+"-"+(String)V.elementAt(i), docID, uploadPath2));
					}
				}
				
				//전자결재 Server 모듈을 이용해서 결재문서를 DB로 상신하는 작업부분
				System.out.println("DB Query 준비");
				// Only a FAILURE status shows the reason; any other status is reported as a
				// successful submission.
				ResultStatus result = edaController.processRaiseApproval(doc);
					
				//결재문서 상신 실패시
				if(result.getResultStatus() == ResultStatus.FAILURE){  
					out.println("<p align=\"center\"><font size=\"4\" color=gray><b>상신 실패</b></font></p>");
					out.println("<p align=\"center\"><hr width=\"80%\"><br>");
					out.println("Message : "+result.getReason());
				}
				else {
					out.println("<p align=\"center\"><font size=\"4\" color=gray><b>상신 완료</b></font></p>");
					out.println("<p align=\"center\"><hr width=\"80%\"><br>");
					out.println("<div align=\"center\">");
					out.println("<table width=\"60%\">");
					out.println("<tr>");
					out.println("<td width=20%>제    목</td>");
					out.println("<td width=40%>"+escapeHtml(title)+"</td>");
					out.println("</tr>");
					out.println("<tr>");
					out.println("<td width=20%>문서번호</td>");
					out.println("<td width=40%>"+escapeHtml(doc.getdocID())+"</td>");
					out.println("</tr>");
					out.println("</table></div>");
					out.println("<p align=\"center\"><a href=\"http:/servlet/EDASubmitServlet\">새 문서 작성</a></p>");
				}
				out.println("</body></html>");
			}
			catch(Exception e) {
				// Any exception in this block is logged, and the user sees a generic failure
				// without the reason.
				System.out.println("Exception 발생 : " + e.toString());
				System.out.println("확인 요망");
				out.println("<p align=\"center\"><font size=\"4\" color=gray><b>상신 실패</b></font></p>");
				out.println("</body></html>");
			}
		}
		else if(!res.isCommitted()) {
			// Redirects only when the login check above has not already sent a response.
			res.sendRedirect("../Login.html");
		}
		// Closing flushes the EUC-KR writer so that the result page is actually sent.
		out.close();
	}
}
