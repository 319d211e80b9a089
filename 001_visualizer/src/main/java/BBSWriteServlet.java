/*
 * Serves a bulletin-board form for writing a new post or a reply, and stores what the form sends
 * back. Both handlers send new or unauthenticated sessions to the login page. GET may read the
 * original post through the board controller to prefill a reply, then writes the HTML form and its
 * JavaScript. The form posts multipart data back to this servlet. POST parses the fields, saves
 * any attachments, builds an Item and passes it to the same controller. The controllers are built
 * once in init and shared by every request, and Korean text is re-decoded from ISO-8859-1 bytes
 * into EUC-KR throughout.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.bbs.BBSControllerInterface;
import com.mivavan.groupware.bbs.Item;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class BBSWriteServlet extends HttpServlet {

	/**
	 * Set once in init and then used by every request thread; no handler reassigns either
	 * controller.
	 */
	GroupwareControllerInterface groupwareController = null;
	BBSControllerInterface bbsController = null;
	ResultStatus bbsResultStatus = null;
	/**
	 * Maps each manager role to a class name and is passed to GroupwareController.init, which
	 * builds the groupware controller from it.
	 */
	Properties pro = null;
	
	public void init(ServletConfig config) throws ServletException {
	    super.init(config);
			
		pro = new Properties();
		pro.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager");
		pro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
		pro.put("EDADBManagerClassName","PandaSoftEDADBManager");
		pro.put("MailDBManagerClassName","PandaSoftMailDBManger");
		
		// Any failure is rethrown as ServletException, so the container does not put the servlet
		// into service with null controllers.
		try {
			groupwareController = GroupwareController.init(pro);
			System.out.println("그룹웨어 컨트롤러 생성을 마쳤습니다.");
			bbsController = groupwareController.createBBSController();		
			System.out.println("게시판 컨트롤러 생성도 무사히 마쳤습니다.");
		}
		catch(Exception e) {System.out.println(e.toString()); throw new ServletException(e);}
		
	}

	public void destroy() {
		super.destroy();
		// Calls release on the shared DBConnectionManager instance when the container takes the
		// servlet out of service.
		DBConnectionManager.instance.release();
		System.out.println("destory 끝...");
	}

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		response.setContentType("text/html;charset=euc-kr");
		response.setHeader("cache-control","no-cache");
		// Writes through an EUC-KR writer so the bytes match the charset declared in the content
		// type above.
		PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));
	
		// Session 을 이용한 정보 획득 
		HttpSession session = request.getSession(true);
		int i = 0;
		int Length = 0;
		String Kind = null;
		String Id = null;
		String Name = null;
		String Department = null;
		String Team = null;
		String Mail = null;
		// A session created by this very request cannot be logged in yet, so it is discarded and
		// the user is sent to the login page.
		if(session.isNew()) {
			session.invalidate();
				response.sendRedirect("../Login.html");
				return;
			}
		else {
				// Login requires the session attribute Authentication to be exactly the string
				// "true"; any other value or a missing value redirects to login.
				if("true".equals(session.getValue("Authentication"))) {
					boolean Authentication = true;
					Kind = (String)session.getValue("Kind");
					Id = (String)session.getValue("Id");
					Name = (String)session.getValue("Name");
					Department = (String)session.getValue("Department");
					Team = (String)session.getValue("Team");
					Mail = (String)session.getValue("Mail");		
				}
				else {
					session.invalidate();
					response.sendRedirect("../Login.html");
					return;
				}
		}			

		// 현재 게시판 이름과 글 번호 획득
		String boardName = new String(request.getParameter("boardName").getBytes("ISO-8859-1"), "EUC-KR");
		System.out.println("boardName = " + boardName);

		// If a number parameter is present, the page is a reply to that post; if it is absent, the
		// page is for a new post.
		String numberString = request.getParameter("number");
						
		out.println("<html>");
	
		out.println("<head>");
		out.println("<title>게시판 글 올리기</title>");
		out.println("<script language=\"JavaScript\">"); 
		out.println("<!--");
		
		// Counts the attachment boxes shown so far; the limit of 5 matches the five inputs ATTH0
		// to ATTH4.
		out.println("var AtthNum = 0;");
		out.println("function AppendAttachFile()");
		out.println("{");
		out.println("      \t  var AtthBox=\"\";");
		out.println("          var AtthOk = true;");
		out.println("          if(AtthNum >= 5)");
      	out.println("          {");
		out.println("                 alert(\"더이상 파일을 첨부할 수 없습니다.\");");
      	out.println("                 return;");
      	out.println("          }");
      	// The next box is revealed only once the last shown box has a file chosen. For example,
      	// with AtthNum 2, ATTH1 must hold a value before AtthBox2 appears.
      	out.println("          if(AtthNum > 0)");
      	out.println("          {");
		out.println("                 var file;AtthBox = \"document.forms[0].ATTH\"+(AtthNum-1);");
      	out.println("                 AtthBox += \".value\";file = eval(AtthBox);");
      	out.println("                 if(file.length <= 0 ) AtthOk = false;");
      	out.println("          }");
      	out.println("          if(AtthOk == true)");
      	out.println("          {");
      	// Builds a statement that flips AtthBox<n> between hidden and shown, then runs it with
      	// eval.
      	out.println("                 var Atth= \"document.all.AtthBox\"+AtthNum;Atth += \".style.display = \";");
	    out.println("                 Atth += \"(document.all.AtthBox\"+AtthNum;Atth += \".style.display == 'none') ? '':'none'\";");
	    out.println("                 eval(Atth);");
	    out.println("                 AtthNum++;");
	    out.println("          }");
		out.println("}");
	
		// The form is submitted only through this check, which requires title, email and content
		// to be non-empty.
		out.println("function Check_Form(form)");
		out.println("{");
		out.println("     if(form.title.value.length == 0 ) alert(\"필수항목인 제목을 입력하여 주십시요.\");");
		out.println("     else if(form.email.value.length == 0) alert(\"필수항목인 메일을 입력하여 주십시요.\");");
		out.println("     else if(form.content.value.length == 0) alert(\"필수항목인 내용을 입력하여 주십시요.\");");
		out.println("     else form.submit();");
		out.println("}");	
 
		out.println("function backClick()");
		out.println("{ ");
		// Loads this board's list into the frame named detail, with the board name URL-encoded in
		// EUC-KR.
		out.println("    parent.frames['detail'].location=\"/servlet/BBSListServlet?boardName="+encodeParam(boardName)+"\"; ");
		out.println("} ");
				
		out.println("//-->");
		out.println("</script>");
		out.println("</head>");          
		out.println("<basefont size=2>");
	
		out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\">");

		out.println("<p align=right><img src='../image/우측_게시판.gif'></p>");

		if(numberString != null)
			out.println("<p align=\"center\"><font size=\"5\" color=\"darkblue\" face='돋움체'><b> 답  변  쓰  기 <b/></font><br>");
		else
			out.println("<p align=\"center\"><font size=\"5\" color=\"darkblue\" face='돋움체'><b> 글  쓰  기 <b/></font><br>");
			// Runs after either heading, since only the line before it depends on the if/else.
			out.println("<image src='../image/BBS_line.gif' width=600></p>");
		// Posts multipart data back to this servlet, where doPost handles it.
		out.println("<form name=\"form1\" method=\"post\" action=\"/servlet/BBSWriteServlet\" enctype=\"multipart/form-data\">");
		
		// 새 글을 쓸 것인지 아니면 답변을 달 것인지 판별 
		String reference = null;
		String step = null;
		String lev = null;
		String title = "";
		String content = "";
		if(numberString != null) {
			// 현재글의 정보를 얻는다.
			int number = Integer.parseInt(numberString);
			System.out.println(" number = " + number);
			Item item = bbsController.readItem(Id, boardName, number, false);
			// 답변 글의 정보 설정
			out.println("<input type=\"hidden\" name=\"bbsboardName\" value=\""+escapeHtml(boardName)+"\">");
			// A reply carries the original post's reference, step and lev unchanged; doPost passes
			// them into the new Item as they are.
			out.println("<input type=\"hidden\" name=\"reference\" value=\""+item.getReference()+"\">");
			out.println("<input type=\"hidden\" name=\"step\" value=\""+item.getStep()+"\">");
			out.println("<input type=\"hidden\" name=\"lev\" value=\""+item.getLev()+"\">");
			// Inserts the reply tag before the first '['. For "Hello [x]", index is 6, so the
			// result is "Hello [답변][x]". With no '[', index becomes 0 and the tag is put at the
			// front.
			int index = item.getTitle().indexOf("[");
			if(index == -1) index = 0;
			int itemLength = item.getTitle().length();
			String nstr = item.getTitle().substring(index, itemLength);
			String ostr = item.getTitle().substring(0, index);
			nstr = ostr + "[답변]" + nstr;
			// Holds the whole value attribute with a leading space, so a new post, whose title
			// stays empty, gets an input with no value at all. Quotes are escaped so the title
			// cannot end the attribute.
			title = " value=\"" + nstr.replace("\"", "&quot;") + "\"";
			content = item.getReply();
		}
		else {
			// 새글 정보 설정
			out.println("<input type=\"hidden\" name=\"bbsboardName\" value=\""+escapeHtml(boardName)+"\">");
			// A new post sends reference, step and lev as 0.
			out.println("<input type=\"hidden\" name=\"reference\" value=\"0\">");
			out.println("<input type=\"hidden\" name=\"step\" value=\"0\">");
			out.println("<input type=\"hidden\" name=\"lev\" value=\"0\">");
		}
		
		String colorString = "<td width=200 bgcolor=\"#C7E4FF\" align=center><font size=2>";
		out.println("<table cellpadding=\"2\" width=600 align=\"center\">");
				
		// 글 제목을 입력받는다.
		out.println("    <tr>");
		out.println("        " + colorString + "제 목</font></td>");
		out.println("        <td><input type=\"text\" name=\"title\" size=\"40\"" + title + "></td>");
		out.println("    </tr>");
				
		// 글 작성자의 정보를 얻는다.
		out.println("    <tr>");
		out.println("        " + colorString + "작 성 자</font></td>");
		out.println("        <td><font size=2>" + Name + "( " + Id + " )</font></td>");
		out.println("    </tr>");
		System.out.println(" author ok!");
		
		// 메일을 입력받는다.
		out.println("    <tr>");
		out.println("        " + colorString + "메 일</font></td>");
		// Prefills the mail field by joining the session's Id and Mail with '@'.
		out.println("        <td><input type=\"text\" name=\"email\" size=40 value=" + Id + "@" + Mail + "></td>");
		out.println("    </tr>");
		System.out.println(" mail ok!");		

		// 종류 선택
		out.println("    <tr>");
		out.println("        " + colorString + "종 류</font></td>");
		out.println("        <td><select name=\"itemtype\">");
		// The option values carry the bracketed labels that doPost stores as the item type.
		out.println("            <option selected value=\"[일반]\">일   반</option>");
		out.println("            <option value=\"[긴급]\">긴   급</option>");
		out.println("            <option value=\"[경조사]\">경조사</option></select></td>");
		out.println("    </tr>");
		System.out.println(" item type ok!");

		// 내용 
		out.println("    <tr>");
		out.println("        " + colorString + "내용</font></td>");
		out.println("        <td><textarea name=\"content\" rows=\"10\" cols=\"60\">");
		// Escaped so that text in a prefilled reply cannot close the textarea or add markup.
		out.println(escapeHtml(content));
		out.println("</textarea></td>");
		out.println("    </tr>");
		System.out.println(" content ok!");

		// 첨부 파일 기능
		out.println("    <tr>");
		out.println("        " + colorString + "첨 부 파 일</font></td>");
		out.println("        <TD><INPUT TYPE='BUTTON' VALUE='첨부추가' OnClick='AppendAttachFile()'>");
		// All five inputs start hidden, and AppendAttachFile reveals them by their AtthBox ids in
		// order.
		out.println("        \t<INPUT NAME='ATTH0' TYPE='FILE' SIZE=50 STYLE='display:none' ID='AtthBox0'>");
		out.println("            <INPUT NAME='ATTH1' TYPE='FILE' SIZE=50 STYLE='display:none' ID='AtthBox1'>");
		out.println("        \t<INPUT NAME='ATTH2' TYPE='FILE' SIZE=50 STYLE='display:none' ID='AtthBox2'>");
		out.println("        \t<INPUT NAME='ATTH3' TYPE='FILE' SIZE=50 STYLE='display:none' ID='AtthBox3'>");
		out.println("        \t<INPUT NAME='ATTH4' TYPE='FILE' SIZE=50 STYLE='display:none' ID='AtthBox4'>");
		out.println("        </TD>");
		out.println("    </tr>");
		System.out.println(" file attached ok!");

		out.println("</table>");
	
		// 버튼 만들기 
		out.println("<br>");
		out.println("<hr width=600>");
		out.println("<p align=\"center\">");
		// The confirm button has type button, so the form is sent only when Check_Form passes.
		out.println("<font size=2><input type=button onclick=\"Check_Form(this.form);\" value=' 확 인 '>   <input type=reset value= ' 취 소 '>   ");
		out.println("<input type=button value=' 돌아가기' onClick=\"backClick()\"></font>");
		out.println("</p>");
		out.println("</form>");
		out.println("</body>");
		out.println("</html>");
	
		// The PrintWriter does not flush on its own, so closing it is what sends the buffered
		// page.
		out.close();
	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		// Session 을 이용한 정보 획득 
		HttpSession session = request.getSession(true);
		int i = 0;
		int Length = 0;
		String Kind = null;
		String Id = null;
		String Name = null;
		String Team = null;
		// Same login gate as doGet, checked before any output is written.
		if(session.isNew()) {
		    session.invalidate();
		    response.sendRedirect("../Login.html");
		    return;
		}
		else {
		    if("true".equals(session.getValue("Authentication"))) {
		      	boolean Authentication = true;
		      	Kind = (String)session.getValue("Kind");
		      	Id = (String)session.getValue("Id");
		      	Name = (String)session.getValue("Name");
		      	Team = (String)session.getValue("Team");
		    }
		    else {
		     	session.invalidate();
		      	response.sendRedirect("../Login.html");
		      	return;
		    }
		}
	
		response.setContentType("text/html;charset=euc-kr");
		PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));

		int reference = 0;
		int step = 0;
		int lev = 0;
		int viewCount = 0;
		String boardName = "";
		String title = "";
		String author = "";
		String email = "";
		String itemType = "";
		String content = "";
		String attachFile = "";
		String stringDate = "";

		try {
			// The form is multipart/form-data, so every field and attachment is read through this
			// parser rather than through request.getParameter.
			ParseRequestData parseRequestData = new ParseRequestData(request.getInputStream());

			out.println("<html><head><title> 게시판 글쓰기 </title></head>");
			out.println("<basefont size=2>");
			out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\">");

			out.println("<p align=right><img src='../image/우측_게시판.gif'></p>");

			// bbsboardName 입력받기
			String parsedBoardName = parseRequestData.getParameter("bbsboardName");
			// A missing bbsboardName, title, email, itemtype or content gives a null here and an
			// exception, which the catch below turns into the failure message.
			boardName = new String(parsedBoardName.getBytes("ISO-8859-1"), "EUC-KR");
			System.out.println("bbsboardName = "+boardName+"OK!");

			// reference 입력받기
			String parsedReference = parseRequestData.getParameter("reference");
			// reference, step and lev are optional and default to 0. A value that is not an
			// integer throws and takes the failure path.
			if(parsedReference != null)
				reference = Integer.parseInt(new String(parsedReference.getBytes("ISO-8859-1"), "EUC-KR"));
			System.out.println("reference( "+reference+" ) OK!");
	
			// step 입력받기
			String parsedStep = parseRequestData.getParameter("step");
			if(parsedStep != null)
		 		step = Integer.parseInt(new String(parsedStep.getBytes("ISO-8859-1"), "EUC-KR"));
			System.out.println("step( "+step+") OK!");
	
			// lev 입력받기
			String parsedLev = parseRequestData.getParameter("lev");			
			if(parsedLev != null)
				lev = Integer.parseInt(new String(parsedLev.getBytes("ISO-8859-1"), "EUC-KR"));	
			System.out.println("lev( "+lev+" ) OK!");	

			// 글 제목 입력 받기
			String parsedTitle = parseRequestData.getParameter("title");
			title = new String(parsedTitle.getBytes("ISO-8859-1"), "EUC-KR");
			System.out.println("title = "+title+"OK!");

			// 글 작성자 획득
			author = Name + "(" + Id + ")";

			// 글 작성자의 메일 획득
			String parsedEmail = parseRequestData.getParameter("email");
			email = new String(parsedEmail.getBytes("ISO-8859-1"), "EUC-KR");
			System.out.println("email = "+email+"OK!");

			// 글 종류 입력 받기
			String parsedItemType = parseRequestData.getParameter("itemtype");
			itemType = new String(parsedItemType.getBytes("ISO-8859-1"), "EUC-KR");
			System.out.println(" item type = "+itemType+"OK!");

			// 내용(contents) 입력 받기
			String parsedContent = parseRequestData.getParameter("content");
			content = new String(parsedContent.getBytes("ISO-8859-1"), "EUC-KR");
			System.out.println("content OK!");

			// 첨부 파일이 있을 경우 파일을 저장
			String dirNameString = new String("file/bbs".getBytes("ISO-8859-1"), "KSC5601");			
			Calendar calendar = Calendar.getInstance();
			// Date fields are joined without padding or separators, then the author is added. For
			// example, month 3, day 7, hour 9 and minute 5 add "3795" before the author.
			String Stamp = calendar.get(Calendar.YEAR) + ""
			  			+ (calendar.get(Calendar.MONTH)+1) + ""
			  			+ calendar.get(Calendar.DAY_OF_MONTH) + ""
			  			+ calendar.get(Calendar.HOUR_OF_DAY) + ""
			  			+ calendar.get(Calendar.MINUTE) + ""
			  			+ author;
			Vector attachedFileNames = parseRequestData.getAttachedFileNames();
			String fileName = "";

			if(!attachedFileNames.isEmpty()) {
						// Calls saveFile once for each name listed and builds the stored list as
						// Stamp-name entries, each ending with '/'.
						for(i = 0; i < attachedFileNames.size(); i++) {
						parseRequestData.saveFile(dirNameString, Stamp);
						fileName += Stamp + "-" + attachedFileNames.elementAt(i) + "/";
			  	}
				// Puts the count in front. Two files a.txt and b.txt give
				// "2/Stamp-a.txt/Stamp-b.txt/". With no attachments, fileName stays empty.
				fileName = i + "/" + fileName;
			}

			// 등록 일자 
			Calendar Curcalendar = Calendar.getInstance();
			// Stored as year/month/day without zero padding, for example month 3 and day 7 give
			// ".../3/7".
			String curtdate = Curcalendar.get(Calendar.YEAR) + "/"
			 			+ (Curcalendar.get(Calendar.MONTH) + 1) + "/"
			 			+ Curcalendar.get(Calendar.DAY_OF_MONTH);
			
			// view count 입력            	
			viewCount= 0;
			System.out.println("view count OK!");

			// Team comes from the session, and viewCount is always 0 for a newly written item.
			Item item = new Item(Team, boardName, author, email, title, itemType, content, fileName, curtdate, viewCount, reference, step, lev);
			ResultStatus bbsResultStatus = bbsController.addItem(item);
			System.out.println("item을 D/B에 입력합니다.");
			// Only ResultStatus.SUCCESS counts as stored. Both outcomes give a link back to this
			// board's list.
			if(bbsResultStatus.getResultStatus() == ResultStatus.SUCCESS) {
				out.println("<p align=center><b>글이 등록되었습니다.</b><br>");
				out.println("<a href='/servlet/BBSListServlet?boardName="+encodeParam(boardName)+"'><image src='../image/BBS_list.gif' alt='리스트보기' border=0></a></p>");
			}
			else {
				out.println("<p align=center><b>글이 등록되지 않았습니다.</b><br>");
				out.println("<a href='/servlet/BBSListServlet?boardName="+encodeParam(boardName)+"'><image src='../image/BBS_list.gif' alt='리스트보기' border=0></a></p>");
			}
		}
		catch(Exception ex) {
			System.out.println(ex.toString());
			out.println("<p align=center><b>글이 등록되지 않았습니다.</b></p>");
		}
	
		// Closing tags and close run on both the success and the exception path, so the page is
		// always finished and flushed.
		out.println("</body></html>");
		out.close();
		
		
	}

	/**
	 * Replaces the five characters that are special in HTML text and attributes, for example "a<b"
	 * becomes "a&lt;b". A null input is returned as null.
	 */
	private static String escapeHtml(String s) {
		if(s == null) return s;
		StringBuilder sb = new StringBuilder(s.length());
		for(int k = 0; k < s.length(); k++) {
			char c = s.charAt(k);
			switch(c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Encodes the value's EUC-KR bytes for a URL, so a space becomes '+'. A null value becomes the
	 * literal text "null".
	 */
	private static String encodeParam(String s) throws UnsupportedEncodingException {
		return s == null ? "null" : URLEncoder.encode(s, "EUC-KR");
	}
}
