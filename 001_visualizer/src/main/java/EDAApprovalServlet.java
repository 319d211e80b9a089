/*
 * Carries out the action a logged-in user picks on one electronic-approval document (approve,
 * reject, withdraw a submission or delete) and writes the outcome as an EUC-KR HTML page. init
 * builds a GroupwareController from fixed Properties and takes the EDA controller from it. Both
 * controllers sit in fields that every request shares until destroy releases the shared
 * DBConnectionManager. doGet checks the session, reads and re-decodes the request parameters,
 * loads the document through edaController and branches on the Approval label. It prints either a
 * success page with links back to the search results, the document box and the neighbouring
 * documents, or a failure page with the controller's reason or the exception text.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.eda.ApprovalDocument;
import com.mivavan.groupware.eda.EDAControllerInterface;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * 사용자가 DocumentServlet에서 각 문서별 작업요구시
 * 구체적인 작업을 수행하는 Servlet
 */
public class EDAApprovalServlet extends HttpServlet {
	
    // 그룹웨어 컨트롤러 선언과 초기화
    GroupwareControllerInterface groupwareController = null;
    
    // 전자결재 컨트롤러 선언과 초기화
    EDAControllerInterface edaController = null;

    // DB 및 컨트롤러 설정용 속성 객체
    Properties pro = null;

    /**
     * 초기화 함수
     * DB Connection을 설정하며 각 컨트롤러들을 
     * 초기화 하는 함수.
     */
    public void init(ServletConfig config)  throws ServletException {
        // Servlet API에서 이함수를 Overriding하면 처음 servlet이 초기화될때만
        // 호출되는 메소드로, 이곳에는 모든 client가 공유해야하는 자원등을 미리 설정하거나
        // 초기화 하는 작업등을 하게된다.
        super.init(config);    

        // 속성 객체 생성
        pro = new Properties();

        // DB Connection 생성 및 초기화, 사용자 정보등 세팅
        pro.put("DriverName","weblogic.jdbc.mssqlserver4.Driver");
        // These entries are the whole configuration handed to GroupwareController.init: a driver
        // class, a server URL, an account, and the class names of the organization, board,
        // approval and mail DB managers. They are fixed in code, so pointing the servlet at
        // another database or manager class means changing these puts and redeploying.
        pro.put("DBServer","jdbc:weblogic:mssqlserver4:GWDB@Server:1433");
        pro.put("User","sa");
        pro.put("Password","");
        pro.put("OrganizationDBManagerClassName","PandaSoftOrganizationDBManager");
        pro.put("BBSDBManagerClassName","PandaSoftBBSDBManager");
        pro.put("EDADBManagerClassName","PandaSoftEDADBManager");
        pro.put("MailDBManagerClassName","PandaSoftMailDBManager");

        // The two controllers must be built in this order, because the EDA controller is obtained
        // from the groupware controller that init returns. Any exception from either call is
        // printed and rethrown wrapped in ServletException. A servlet whose init throws is not put
        // into service, so doGet does not run against fields left null by a failed start.
        try {
            // 그룹웨어 컨트롤러 초기화
            groupwareController = GroupwareController.init(pro);
            // Console progress messages that show how far start-up got when init fails partway.
            System.out.println("그룹웨어 컨트롤러 생성을 마칩니다.");

            // 전자결재 컨트롤러 생성
            edaController = groupwareController.createEDAController();
            System.out.println("전자결재 컨트롤러 생성도 무사히 마칩니다.");
        } // try

	// Error 처리
        catch(Exception e) { System.out.println(e.toString()); throw new ServletException(e.toString(), e); } 
    } // init()


    /**
     * DB Connection을 해제하는 함수.
     */
    public void destroy() {
        // Teardown is bracketed by two console messages, so the log shows whether release()
        // returned.
        System.out.println("EDAApprovalServlet Destroy() 호출");

        // servlet이 destroy()될때는 DB 커넥션을 모두 해제
        super.destroy();
        // The servlet holds no connection of its own. Its only cleanup goes through the static
        // DBConnectionManager.instance, after super.destroy(). The controller fields are left as
        // they are.
        DBConnectionManager.instance.release();

        System.out.println("EDAApprovalServlet Destroy() 완료");

    } // destroy()


    /**
     * HTML 특수문자를 이스케이프한다.
     */
    private static String escapeHtml(String value) {
        // A null value comes back as null rather than an empty string, so callers that concatenate
        // the result print the four letters null, for example into the opinion cell when no
        // description was read.
        if (value == null)
            return null;
        // Builds a new string one character at a time. For example, a<b & "c" becomes a&lt;b &amp;
        // &quot;c&quot;.
        StringBuffer buf = new StringBuffer();
        for (int k = 0; k < value.length(); k++) {
            char c = value.charAt(k);
            // '&' is escaped too, so escaping text twice changes it: "&lt;" turns into "&amp;lt;".
            // Each value should pass through here once. The docIDArray entries are escaped when
            // stored, and they are put into links without a second pass.
            switch (c) {
                case '<': buf.append("&lt;"); break;
                case '>': buf.append("&gt;"); break;
                case '&': buf.append("&amp;"); break;
                case '"': buf.append("&quot;"); break;
                case '\'': buf.append("&#39;"); break;
                // Every character other than the five above is copied unchanged, including Korean
                // text.
                default: buf.append(c);
            }
        }
        return buf.toString();
    }


    /**
     * 구체적인 서비스를 수행하는 함수.
     */
    public void doGet(HttpServletRequest request, HttpServletResponse response)  throws ServletException, IOException {

        // Passing true creates a session when the request has none. A session that is new on this
        // request means the user never logged in, which the first check below catches.
        HttpSession session = request.getSession(true);
        System.out.println("GET 함수 시작");

        // The content type is set before the output stream is taken. The writer encodes explicitly
        // as EUC-KR, so the bytes match the declared charset. Nothing is written until all
        // parameters are parsed, so a missing or malformed parameter ends the request with an
        // exception and an empty body.
        response.setContentType("text/html;charset=euc-kr");    
        PrintWriter writer = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));

        // Defaults for the search-criteria fields: they stay null, and oldCount stays 1, unless
        // Search is YES. They are still concatenated into the navigation links, where the nulls
        // appear as the text null.
        boolean loginCheck = false;
        int docPosition = 0;
        String description = null;
        String itemSel = null;
        String docItem = null;
        String initDay = null;
        String startYear = null;
        String startMonth = null;
        String startDay = null;
        String stopYear = null;	
        String stopMonth = null;
        String stopDay = null;
        String personSel = null;
        String docPerson = null;
        String titleSel = null;
        String docTitle = null;
        String commSel = null;
        String docComment = null;
        String andSearch = null;
        int oldCount = 1;
        String userID = null;
        String userName = null;

        // 로그인에 대한 정보를 체크
        if (session.isNew()) {
            // 로그인하지 않고 사용.
            session.invalidate();
            // The return is required. Without it the method would go on to read parameters and
            // write HTML after the redirect had already been sent.
            response.sendRedirect("../Login.html");
            return;
        } 
        else if ("true".equals(session.getValue("Authentication"))) {
            // 유효하고 정상적이 로그인되어 있을 경우
            loginCheck = true;
            // Login is accepted only when the Authentication attribute is the string "true"
            // (getValue is the older name of getAttribute). Id and Name then form the actor label
            // userName(userID) that is passed to every controller call. For example, Name N and Id
            // 7 give "N(7)".
            userID = (String)session.getValue("Id");
            userName = (String)session.getValue("Name");
        } 
        else { // 로그인 되지 않았다면 로그인 페이지로...
            // Covers a session that exists but was never marked authenticated. It is discarded and
            // the user is sent to the login page, as for a new session.
            session.invalidate();
            response.sendRedirect("../Login.html");
            return;
        } // 로그인 정보 체크 끝...

        /**
         * 선택된 문서의 문서번호를 가져오고 
         * iso-8859-1 -> EUC-KR로 변경하는 과정
         */
        String temp = null;		
        // The container hands query parameters over as ISO-8859-1. Turning the string back into
        // ISO-8859-1 bytes recovers the raw bytes, and decoding them as EUC-KR restores Korean
        // text. The request must carry docID, because the value is used without a null check.
        temp = request.getParameter("docID"); // 문서번호 가져오기
	String docID = new String(temp.getBytes("ISO-8859-1"), "EUC-KR");
        // Logged as decoded, before any HTML escaping.
        System.out.println("docID: " + docID);

        /**
         * 문서 정렬을 위한 Count 값 가져오기
         * 결과를 출력시 몇번째 페이지를 계속 보고 있었는지를 넘겨주기 위해
         * 사용하는 값
         */
        int count = Integer.parseInt(request.getParameter("count"));
        // count is the list page the user was viewing. It is not used for any logic here and is
        // copied unchanged into every return and navigation link. A missing or non-numeric value
        // makes parseInt throw.
        System.out.println("count: " + count);

        /**
         * 문서 종류 가져오기
         * 현재 몇번째 박스에서 선택을 눌렀는지 알려주는 값.
         */
        String listID = escapeHtml(request.getParameter("listID"));		
        // listID is compared below with the box names "ApprovalingBox" and "PublicBox", which
        // contain no characters that escaping changes, so escaping does not affect those tests.
        // The parameter must be present, because equals is called on it directly.
        System.out.println("listID : " + listID);		

        /**
         * 정렬된 결과물의 문서 개수를 알려주는 값
         */
        int length = Integer.parseInt(request.getParameter("length"));
        // length sizes docIDArray and bounds the rebuild loops below. It must be at least the
        // number of comma-separated IDs in docIDS.
        System.out.println("length : " + length);		

        /**
         * 문서번호 목록을 가져오고 
         * iso-8859-1 -> EUC-KR로 변경하는 과정
         */
        temp = request.getParameter("docIDS"); // 문서번호 목록 가져오기
	// The ID list is decoded the same way as docID, so that its tokens can be compared with docID
	// as equal strings.
	String docIDS = new String(temp.getBytes("ISO-8859-1"), "EUC-KR");
        System.out.println("docIDs : " + docIDS);

        /**
         * 모든 문서의 번호를 ","를 기준으로
         * tokenize하여 docIDArray 테이블에 넣는다.
         * 아래의 변수는 다시 정렬시 문서번호가 계속 필요하므로
         * 모든 문서번호를 가진채로 계속 결과중에서 이용
         */
        StringTokenizer st = new StringTokenizer(docIDS,",");  // ","로 구분
        // The tokens fill the array from index 0. More tokens than length overflow the array.
        // Fewer leave trailing null slots, which the rebuild loops would print as "null,". For
        // example, length 4 with "A,B,C" leaves slot 3 null.
        String docIDArray[] = new String[length];
        int i = 0;
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            // The array keeps the escaped copy for use in links, but the test below compares the
            // raw token, because docID is not escaped. If docID is not in the list, docPosition
            // stays 0 and the first entry is treated as the current one. If the ID appears twice,
            // the later index wins, because the loop keeps overwriting it.
            docIDArray[i] = escapeHtml(token);

            // 선택 문서의 문서번호가 같다면 선택문서의 position 데이터로
            // 사용하기 위해서 보관.
            if (token.equals(docID))
                docPosition = i;
            // i is reused later as the loop counter for each rebuild of the ID list.
            i++;
        } // tokenize 완료
        // From here docIDS holds the full escaped list, including the current document. The
        // failure pages link back with this list, and only the success branches replace it with a
        // shortened one.
        docIDS = escapeHtml(docIDS);

        /**
         * 현재 화면에 찾은 결과가 먼저 선택을 눌른 건지 아닌지 
         * 구분하기 위한 값. 이 값으로 다시 목록으로 돌아 갈때
         * 검색에 대한 결과를 넘겨 받아야 할지 아닐지를 결정짓는다.
         */
        String search = escapeHtml(request.getParameter("Search"));
        // Search must be present, since equals is called on it directly. Only the exact value YES
        // turns on the search-criteria handling and the "back to search" links.
        System.out.println("Search" + search);

        /**
         * 검색 결과인 경우 이전에 입력했던 조건들을 받아와야 한다.
         */
        if (search.equals("YES")) { 

            // oldCount is read only in search mode and otherwise keeps its default of 1. It is
            // passed through to the search servlet unchanged.
            oldCount = Integer.parseInt(request.getParameter("oldCount"));

            /**
             * 전자결재 문서의 문서 분류 값 가져오기 
             */
            itemSel = escapeHtml(request.getParameter("itemSel"));
            // Only the free-text criteria (docItem, docPerson, docTitle, docComment) go through
            // the ISO-8859-1 to EUC-KR round trip, because they may contain Korean. The selector
            // and date fields are only escaped. Every text parameter must be present in search
            // mode, or getBytes is called on null.
            temp = request.getParameter("docItem");
            docItem = escapeHtml(new String(temp.getBytes("ISO-8859-1"), "EUC-KR"));
            // The date parts are kept as text, with no range or format check. They are only
            // carried back to the search servlet so that it can rerun the same query.
            initDay = escapeHtml(request.getParameter("initDay"));
            startYear = escapeHtml(request.getParameter("startYear"));
            startMonth = escapeHtml(request.getParameter("startMon"));
            startDay = escapeHtml(request.getParameter("startDay"));
            stopYear = escapeHtml(request.getParameter("stopYear")); 
            stopMonth = escapeHtml(request.getParameter("stopMon"));
            stopDay = escapeHtml(request.getParameter("stopDay"));

            /**
             * 결재 문서의 사용자 정보 가져오기 
             */
            personSel = escapeHtml(request.getParameter("personSel"));
            temp = request.getParameter("docPerson");
            docPerson = escapeHtml(new String(temp.getBytes("ISO-8859-1"), "EUC-KR"));

            /**
             * 결재 문서의 제목 정보 가져오기 
             */
            titleSel = escapeHtml(request.getParameter("titleSel"));
            temp = request.getParameter("docTitle");
            docTitle = escapeHtml(new String(temp.getBytes("ISO-8859-1"), "EUC-KR"));

            /**
             * 결재 문서의 본문 정보 가져오기 
             */
            commSel = escapeHtml(request.getParameter("commSel"));
            temp = request.getParameter("docComment");
            docComment = escapeHtml(new String(temp.getBytes("ISO-8859-1"), "EUC-KR"));

            /**
             * 검색의 종류 (OR검색, AND 검색) 정보 가져오기
             */
            andSearch = escapeHtml(request.getParameter("andSearch"));

        } // Search에 대한 정보 get

        /**
         * 선택한 문서가 결재대기 box 에서 선택은 된 문서 라면
         * 결재 or 반려 or 취소 에 대한 의견정보 받아와야함.
         */
        if (listID.equals("ApprovalingBox")) {
            // An opinion is read only when the document was opened from the ApprovalingBox list.
            // For any other box description stays null, and the approve and reject calls receive
            // null.
            temp = request.getParameter("description");
            description = new String(temp.getBytes("ISO-8859-1"), "EUC-KR");
            // Logged after decoding, so the console shows the Korean text as the user typed it.
            System.out.println("결재의견:" + description);
        }

        /**
         * 문서에 대해서 선택한 작업(결재, 반려 등)을 가져오고
         * iso-8859-1 -> EUC-KR로 변경하는 과정
         */
        temp = request.getParameter("Approval"); // 작업 종류 가져오기
	// The action arrives as a Korean button label and is decoded so that the equals tests below
	// can match "결재", "반려", "상신취소" or "삭제". Any other value reaches the final else and prints the
	// "invalid selection" message.
	String approval = new String(temp.getBytes("ISO-8859-1"), "EUC-KR");

	// 로그인 되어 있어야 서비스 할 수 있음.
        if(loginCheck) {
            
            // 문서를 사용자에게 출력해줄 출력 정보 화면 구성 정보 출력
            writer.println("<body text=\"black\" link=\"blue\" vlink=\"black\" alink=\"#FF2020\">");

            // The page has no html or head wrapper. Output begins directly with the body tag and
            // the header image, and each branch below appends its own heading and tables.
            writer.println("<p align=right><img src='../image/우측_기안결재.gif'></p>");    

            // The document is loaded before the action is chosen, with the actor label and the box
            // name "ApprovalingBox" as a literal, whatever listID holds. Every branch, delete
            // included, therefore needs this lookup to succeed, and its title fills the title
            // rows. Any exception, from the lookup or later, jumps to the catch, which reports a
            // failure for the chosen action.
            try {
                // id 값을 이용하여 문서에 대한 객체를 돌려 받는다.
                ApprovalDocument approvalDoc = edaController.getDocument(docID,userName+"("+userID+")","ApprovalingBox");

                /**
                 * 사용자의 선택에 따라서 각각의 로직을 수행함.
                 * 수행에 따른 메시지들을 출력한다.
                 */
                if (approval.equals("결재")) {
                    // Approval is passed the loaded document, the actor label and the opinion. The
                    // outcome is read from the returned ResultStatus: only SUCCESS leads to the
                    // success page, and any other status prints status.getReason().
                    ResultStatus status = edaController.processObtainApproval(approvalDoc, 
                                                                              userName+"("+userID+")",
                                                                              description);
                    
                    // 로직을 성공했다면 성공에 대한 메시지 출력
                    if (status.getResultStatus() == ResultStatus.SUCCESS) {
                        // Logged only after the controller reported success, so this message
                        // follows the approval call and does not precede it.
                        System.out.println("결재 로직 시작");
			// The success page has three parts: a heading, a table with the title, document number
			// and opinion, and a navigation row of return links and neighbouring-document links.
			writer.println("<p align=\"center\"><font size=\"5\" color=\"gray\" ><b>"
				       +" 결재 완료</b></font></p>");
			writer.println("<p align=\"center\"><hr width=\"80%\"><br>");
			writer.println("<p align=\"center\">문서가 정상적으로 결재되었습니다.</p></br>");
			writer.println("<div align=\"center\">");
			writer.println("<table width=\"80%\">");
                        
                        // 결재한 문서의 제목을 출력해 준다.
                        writer.println("<tr>");
                        writer.println("<td width=\"20%\">제    목</td>");
			// The title comes from the stored document and is escaped like every other value shown
			// in a table cell.
			writer.println("<td width=\"60%\">"+escapeHtml(approvalDoc.gettitle())+"</td>");
			writer.println("</tr>");

                        // 결제한 문서의 문서번호를 출력해준다.
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">문서번호</td>");
			writer.println("<td width=\"60%\">"+escapeHtml(docID)+"</td>");
			writer.println("</tr>");
                        
                        // 사용자의 결재의견 정보 출력
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">결재의견</td>");
			// When the document was not opened from ApprovalingBox, description is null and this
			// cell shows the text null.
			writer.println("<td width=\"60%\">"+escapeHtml(description)+"</td>");
			writer.println("</tr>");
			writer.println("</table></div>");

                        /**
                         * 다시 돌아갈 문서함을 정한다. 
                         */
                        writer.println("<div align=\"center\">");
			// Navigation row. The search-results link appears only when Search is YES and replays
			// every saved criterion, plus count and oldCount, to EDASearchServlet with doGet=YES.
			// The document-box link is always shown and sends only id, name, listID and count to
			// EDADocumentBoxServlet.
			writer.println("<table border=\"0\">");
			writer.println("<tr>");
                        
                        // 검색한 결과로 돌아가는 문자열을 만든다. 
                        if (search.equals("YES")) { 
                            // 돌아가는 문자열 만들기 : 검색결과로...
                            writer.println("<td width=\"90\"><a href=\"http:/servlet/EDASearchServlet?"+
                                           "id="+userID+"&"+
                                           "name="+userName+"&"+
                                           "listID="+listID+"&"+
                                           "count="+count+"&"+
                                           "itemSel="+itemSel+"&"+
                                           "docItem="+docItem+"&"+
                                           "initDay="+initDay+"&"+
                                           "startYear="+startYear+"&"+
                                           "startMon="+startMonth+"&"+
                                           "startDay="+startDay+"&"+
                                           "stopYear="+stopYear+"&"+
                                           "stopMon="+stopMonth+"&"+
                                           "stopDay="+stopDay+"&"+
                                           "personSel="+personSel+"&"+
                                           "docPerson="+docPerson+"&"+
                                           "titleSel="+titleSel+"&"+
                                           "docTitle="+docTitle+"&"+
                                           "commSel="+commSel+"&"+
                                           "docComment="+docComment+"&"+
                                           "oldCount="+oldCount+"&"+
                                           "andSearch="+andSearch+"&"+
                                           "doGet=YES"+"\">"+
                                           "검색함으로 </a></td>");
                        } // 돌아가는 문자열 만들기 : 검색결과로...

                        // 돌아가는 문자열 만들기 : 문서함으로...
                        writer.println("<td width=\"90\"><a href=\"http:/servlet/EDADocumentBoxServlet?"+
                                           "id="+userID+"&"+
                                           "name="+userName+"&"+
                                           "listID="+listID+"&"+
                                           "count="+count+
                                           "&doGet=YES\">"+
                                           "문서함으로 </a></td>");

                        // 이전문서, 다음문서가 선택한 곳에는 다시 출력하지 않기 위해서
                        // 선택된 문서번호는 버리고 문서번호 string을 만든다.
                       	docIDS = ""; // 초기화
                        // The ID list is rebuilt without the handled document, so that the
                        // previous and next links move through the shortened list. Example: docIDS
                        // A,B,C,D with docID C gives docPosition 2 and a rebuilt list of A,B,D,
                        // (trailing comma). The previous link then sends DocID B, position 1 and
                        // length 3. The next link sends DocID D with position 2, because D moves
                        // into C's old index.
                        for(i = 0; i < length; i++) {
                            // The entries are already escaped, so the rebuilt string needs no
                            // further escaping before it goes into the href.
                            if(i != docPosition)
                                docIDS = docIDS + docIDArray[i] + ","; 
                        }

                        // 이전 문서 만들기 
                        if (docPosition != 0)
                            writer.println("<td width=\"90\"><p align=center><a href=\"http:/servlet/EDADocumentServlet?"+
                                           "count="        +  count              +"&"+ 
                                           "listID="       +  listID             +"&"+
                                           "DocID="        +  docIDArray[docPosition-1]  +"&"+
                                           "DocIDS="	    +  docIDS             +"&"+
                                           "position="	    +  (docPosition-1)    +"&"+
                                           "length="       +  (length-1)         +"&"+
                                           "Search="       +  search             +"&"+
                                           "oldCount="     +  oldCount           +"&"+
                                           "itemSel="      +  itemSel            +"&"+ 	      
                                           "docItem="      +  docItem            +"&"+ 
                                           "initDay="      +  initDay            +"&"+
                                           "startYear="    +  startYear          +"&"+
                                           "startMon="     +  startMonth         +"&"+
                                           "startDay="     +  startDay           +"&"+
                                           "stopYear="     +  stopYear           +"&"+
                                           "stopMon="      +  stopMonth          +"&"+
                                           "stopDay="      +  stopDay            +"&"+
                                           "personSel="    +  personSel          +"&"+
                                           "docPerson="    +  docPerson          +"&"+
                                           "titleSel="     +  titleSel           +"&"+ 
                                           "docTitle="     +  docTitle           +"&"+ 
                                           "commSel="      +  commSel            +"&"+
                                           "docComment="   +  docComment         +"&"+
                                           "andSearch="    +  andSearch          +"\">"+ 
                                           "<img src='/image/BBS_back.gif' border=0 alt='이전 문서'></a></td>");

                        // 다음 문서 만들기
                        if ((docPosition+1) < length)
                            writer.println("<td widtd=\"90\"><p align=center><a href=\"http:/servlet/EDADocumentServlet?"+
                                           "count="        + count                 +"&"+
                                           "listID="       + listID                +"&"+
                                           "DocID="        + docIDArray[docPosition+1]    +"&"+
                                           "DocIDS="	    + docIDS                +"&"+
                                           "position="	    + (docPosition)         +"&"+
                                           "length="       + (length-1)            +"&"+
                                           "Search="	    + search                +"&"+
                                           "oldCount="     + oldCount              +"&"+
                                           "itemSel="      + itemSel               +"&"+		
                                           "docItem="      + docItem	    	   +"&"+	
                                           "initDay="      + initDay               +"&"+
                                           "startYear="    + startYear             +"&"+ 
                                           "startMon="     + startMonth            +"&"+
                                           "startDay="     + startDay              +"&"+
                                           "stopYear="     + stopYear              +"&"+
                                           "stopMon="      + stopMonth             +"&"+
                                           "stopDay="      + stopDay               +"&"+
                                           "personSel="    + personSel             +"&"+
                                           "docPerson="    + docPerson             +"&"+
                                           "titleSel="     + titleSel              +"&"+ 
                                           "docTitle="     + docTitle              +"&"+ 
                                           "commSel="      + commSel               +"&"+
                                           "docComment="   + docComment            +"&"+
                                           "andSearch="    + andSearch             +"\">"+
                                           "<img src='/image/BBS_forward.gif' border=0 alt='다음 문서'></a></td>"); 
                        // The previous link is skipped when the document was first (docPosition
                        // 0), and the next link when it was last (docPosition+1 equals length). A
                        // one-document list therefore shows only the return links.
                        writer.println("</tr></table>");

                        // 여기서 부터는 결재에 성공하지 않았을때의 처리
                    } // if 로직이 수행 제대로 되었을 경우
                    else {
                        // Failure page when the controller returns a status other than SUCCESS. It
                        // repeats the title, number and opinion rows and adds a reason row.
                        writer.println("<p align=\"center\"><font size=\"5\" color=\"gray\" ><b>"
				       +" 결재 실패</b></font></p>");
			writer.println("<p align=\"center\"><hr width=\"80%\"><br>");
			writer.println("<p align=\"center\">문서 결재에 실패했습니다.</br>");
			writer.println("<div align=\"center\">");
			writer.println("<table width=\"80%\">");
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">제    목</td>");
			writer.println("<td width=\"60%\">"+escapeHtml(approvalDoc.gettitle())+"</td>");
			writer.println("</tr>");
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">문서번호</td>");
			writer.println("<td width=\"60%\">"+escapeHtml(docID)+"</td>");
			writer.println("</tr>");
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">결재의견</td>");
			writer.println("<td width=\"60%\">"+escapeHtml(description)+"</td>");
			writer.println("</tr>");
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">사    유</td>");
			// The reason text is taken as ResultStatus.getReason() returns it, without going
			// through escapeHtml.
			writer.println("<td width=\"60%\">"+status.getReason());
			writer.println("</tr>");
                        writer.println("</table></div>");
			// The "view again" link reopens the same document in the unchanged list. It sends the
			// full escaped docIDS, the original position and length, and Search=NO, so the search
			// criteria are not passed on. Unlike the neighbouring-document links, it also carries
			// id, name and doGet=YES.
			writer.println("<p align=\"center\"><a href=\"http:/servlet/EDADocumentServlet?"+
                                       "id="+userID+"&"+
                                       "name="+userName+"&"+
                                       "count="+count+"&"+
                                       "listID="+listID+"&"+
                                       "DocID="+escapeHtml(docID)+"&"+
                                       "position="+docPosition+"&"+
                                       "length="+length+
                                       "&Search=NO&DocIDS="+docIDS+"&doGet=YES"+
                                       "\">"+
                                       "문서 다시 보기</a></p>");
                    } // 로직의 수행이 성공하지 않았을때의 메시지 출력부
                } // if 작업요구가 : 결재였을 경우 각각에 대한 로직 수행
                else if(approval.equals("반려")) { 

                    // 작업분기 출력
                    System.out.println("반려 Logic시작");

                    // 절차와 비슷하게 로직 수행후 메시지와 문서정보 출력
                    ResultStatus status = edaController.processReturnApproval(approvalDoc,(userName+"("+userID+")"),description);
                    
                    // 로직의 수행을 성공했다면?
                    if (status.getResultStatus() == ResultStatus.SUCCESS) {
			// Reject success page. Its structure matches the approval page, with the opinion row
			// labelled as a rejection opinion. processReturnApproval receives the same actor label
			// and description.
			writer.println("<p align=\"center\"><font size=\"5\" color=\"gray\" ><b>"
				      +" 반려 완료</b></font></p>");					
			writer.println("<p align=\"center\"><hr width=\"80%\"><br>");
			writer.println("<p align=\"center\">문서가 반려되었습니다.</br>");
			writer.println("<div align=\"center\">");
			writer.println("<table width=\"80%\">");
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">제    목</td>");				
			writer.println("<td width=\"60%\">"+escapeHtml(approvalDoc.gettitle())+"</td>");
			writer.println("</tr>");
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">문서번호</td>");
				writer.println("<td width=\"60%\">"+escapeHtml(docID)+"</td>");
			writer.println("</tr>");
                        writer.println("<tr>");
				writer.println("<td width=\"20%\">반려의견</td>");
				writer.println("<td width=\"60%\">"+escapeHtml(description)+"</td>");
			writer.println("</tr>");
			writer.println("</table></div>");						
			writer.println("<div align=\"center\">");
			writer.println("<table border=\"0\">");
			// Same navigation row as after approval: a search link if Search is YES, the box link,
			// then the previous and next links.
			writer.println("<tr>");
                        
                        /**
                         * 검색 결과로 돌아간다면? 여기서 검색결과로 만들어줌.
                         */
                        if (search.equals("YES")) 
                            writer.println("<td width=\"90\"><a href=\"http:/servlet/EDASearchServlet?"+
                                           "id="+userID+"&"+
                                           "name="+userName+"&"+
                                           "listID="+listID+"&"+
                                           "count="+count+"&"+
                                           "itemSel="+itemSel+"&"+
                                           "docItem="+docItem+"&"+
                                               "initDay="+initDay+"&"+
                                               "startYear="+startYear+"&"+
                                               "startMon="+startMonth+"&"+
                                               "startDay="+startDay+"&"+
                                           "stopYear="+stopYear+"&"+
                                           "stopMon="+stopMonth+"&"+
                                           "stopDay="+stopDay+"&"+
                                           "personSel="+personSel+"&"+
                                           "docPerson="+docPerson+"&"+
                                           "titleSel="+titleSel+"&"+
                                           "docTitle="+docTitle+"&"+
                                           "commSel="+commSel+"&"+
                                           "docComment="+docComment+"&"+
                                           "oldCount="+oldCount+"&"+
                                           "andSearch="+andSearch+"&"+
                                           "doGet=YES"+"\">"+
                                           "검색함으로</a></td>");
                        
                        // 문서함으로 돌아가는 부분
                        writer.println("<td width=\"90\"><a href=\"http:/servlet/EDADocumentBoxServlet?"+
                                               "id="+userID+"&"+
                                               "name="+userName+"&"+
                                               "listID="+listID+"&"+
                                               "count="+count+
                                               "&doGet=YES\">"+
                                               "문서함으로</a></td>");

                        // 이전문서, 다음문서가 선택한 곳에는 다시 출력하지 않기 위해서
                        // 선택된 문서번호는 버리고 문서번호 string을 만든다.
                       	docIDS = "";
                        // Same rebuild of the ID list without the handled document as in the
                        // approval branch. For example, with A,B,C and docPosition 0 it gives B,C,
                        // and the next link sends position 0.
                        for(i = 0; i < length; i++) {
                            if(i != docPosition)
                                docIDS = docIDS + docIDArray[i] + ","; 
                        }

                        // 이전 문서 만들기
                        if (docPosition != 0)
                            writer.println("<td width=\"90\"><p align=center><a href=\"http:/servlet/EDADocumentServlet?"+
                                           "count="        +  count              +"&"+ 
                                           "listID="       +  listID             +"&"+
                                           "DocID="        +  docIDArray[docPosition-1]  +"&"+
                                           "DocIDS="	    +  docIDS             +"&"+
                                           "position="	    +  (docPosition-1)    +"&"+
                                           "length="       +  (length-1)         +"&"+
                                           "Search="       +  search             +"&"+
                                           "oldCount="     +  oldCount           +"&"+
                                           "itemSel="      +  itemSel            +"&"+ 	      
                                           "docItem="      +  docItem            +"&"+ 
                                           "initDay="      +  initDay            +"&"+
                                           "startYear="    +  startYear          +"&"+
                                           "startMon="     +  startMonth         +"&"+
                                           "startDay="     +  startDay           +"&"+
                                           "stopYear="     +  stopYear           +"&"+
                                           "stopMon="      +  stopMonth          +"&"+
                                           "stopDay="      +  stopDay            +"&"+
                                           "personSel="    +  personSel          +"&"+
                                           "docPerson="    +  docPerson          +"&"+
                                           "titleSel="     +  titleSel           +"&"+ 
                                           "docTitle="     +  docTitle           +"&"+ 
                                           "commSel="      +  commSel            +"&"+
                                           "docComment="   +  docComment         +"&"+
                                           "andSearch="    +  andSearch          +"\">"+ 
                                           "<img src='/image/BBS_back.gif' border=0 alt='이전 문서'></a></td>");

                        // 다음 문서 만들기
                        if ((docPosition+1) < length)
                            writer.println("<td widtd=\"90\"><p align=center><a href=\"http:/servlet/EDADocumentServlet?"+
                                           "count="        + count                 +"&"+
                                           "listID="       + listID                +"&"+
                                           "DocID="        + docIDArray[docPosition+1]    +"&"+
                                           "DocIDS="	    + docIDS                +"&"+
                                           "position="	    + (docPosition)         +"&"+
                                           "length="       + (length-1)            +"&"+
                                           "Search="	    + search                +"&"+
                                           "oldCount="     + oldCount              +"&"+
                                           "itemSel="      + itemSel               +"&"+		
                                           "docItem="      + docItem	    	   +"&"+	
                                           "initDay="      + initDay               +"&"+
                                           "startYear="    + startYear             +"&"+ 
                                           "startMon="     + startMonth            +"&"+
                                           "startDay="     + startDay              +"&"+
                                           "stopYear="     + stopYear              +"&"+
                                           "stopMon="      + stopMonth             +"&"+
                                           "stopDay="      + stopDay               +"&"+
                                           "personSel="    + personSel             +"&"+
                                           "docPerson="    + docPerson             +"&"+
                                           "titleSel="     + titleSel              +"&"+ 
                                           "docTitle="     + docTitle              +"&"+ 
                                           "commSel="      + commSel               +"&"+
                                           "docComment="   + docComment            +"&"+
                                           "andSearch="    + andSearch             +"\">"+
                                           "<img src='/image/BBS_forward.gif' border=0 alt='다음 문서'></a></td>"); 
                        // Closes the navigation table that the reject success page opened.
                        writer.println("</tr></table>");
                        
                        // 여기서부터는 로직 실패시의 소스
                    } 
                    else {
                        
			// Reject failure page, matching the approval failure page but with the
			// rejection-opinion label.
			writer.println("<p align=\"center\"><font size=\"5\" color=\"gray\" ><b>"
				       +" 반려 실패</b></font></p>");					
			writer.println("<p align=\"center\"><hr width=\"80%\"><br>");
			writer.println("<p align=\"center\">문서 반려에 실패했습니다.</br>");
			writer.println("<div align=\"center\">");
			writer.println("<table width=\"80%\">");
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">제    목</td>");				
			writer.println("<td width=\"60%\">"+escapeHtml(approvalDoc.gettitle())+"</td>");
			writer.println("</tr>");
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">문서번호</td>");
			writer.println("<td width=\"60%\">"+escapeHtml(docID)+"</td>");
			writer.println("</tr>");
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">반려의견</td>");
			writer.println("<td width=\"60%\">"+escapeHtml(description)+"</td>");
			writer.println("</tr>");
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">사    유</td>");
			writer.println("<td width=\"60%\">"+status.getReason());
			writer.println("</tr>");
			writer.println("</table></div>");
			// Same "view again" link as for a failed approval: original list, position and length,
			// with search mode dropped.
			writer.println("<p align=\"center\"><a href=\"http:/servlet/EDADocumentServlet?"+
                                       "id="+userID+"&"+
                                       "name="+userName+"&"+
                                       "count="+count+"&"+
                                       "listID="+listID+"&"+
                                       "DocID="+escapeHtml(docID)+"&"+
                                       "position="+docPosition+"&"+
                                       "length="+length+
                                       "&Search=NO&DocIDS="+docIDS+"&doGet=YES"+
                                       "\">"+
                                       "문서 다시 보기</a></p>");
                    } // 로직의 수행이 실패했을때 메시지 및 문서출력
                } // else if 작업요구가 : 반려였을 경우 각각에 대한 로직 수행
                else if(approval.equals("상신취소")) {
                    // Withdrawing a submission passes no opinion to the controller, so neither the
                    // success table nor the failure table has an opinion row.
                    System.out.println("상신취소Logic시작");
                    // processAbortApproval takes only the document and the actor label. Its
                    // ResultStatus decides between the pages in the same way as the other actions.
                    ResultStatus status = edaController.processAbortApproval(approvalDoc,(userName+"("+userID+")")); 
                    
                    /**
                     * 절차와 비슷하게 로직 수행후 메시지와 문서정보 출력
                     */
                    if (status.getResultStatus() == ResultStatus.SUCCESS) {
			// Withdrawal success page: heading, title and number rows, then the same navigation
			// row.
			writer.println("<p align=\"center\"><font size=\"5\" color=\"gray\" ><b>"
				       +" 취소 완료</b></font></p>");					
			writer.println("<p align=\"center\"><hr width=\"80%\"><br>");
			writer.println("<p align=\"center\">문서가 상신취소 되었습니다.</br>");
			writer.println("<div align=\"center\">");
			writer.println("<table width=\"80%\">");
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">제    목</td>");
			writer.println("<td width=\"60%\">"+escapeHtml(approvalDoc.gettitle())+"</td>");
			writer.println("</tr>");
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">문서번호</td>");
			writer.println("<td width=\"60%\">"+escapeHtml(docID)+"</td>");
			writer.println("</tr>");
			writer.println("</table></div>");
			writer.println("<div align=\"center\">");
			writer.println("<table border=\"0\">");
			writer.println("<tr>");

                        /**
                         * 검색 결과로 돌아간다면? 여기서 검색결과로 만들어줌.
                         */
                        if (search.equals("YES"))
                            writer.println("<td width=\"90\"><a href=\"http:/servlet/EDASearchServlet?"+
                                           "id="+userID+"&"+
                                           "name="+userName+"&"+
                                           "listID="+listID+"&"+
                                           "count="+count+"&"+
                                           "itemSel="+itemSel+"&"+
                                           "docItem="+docItem+"&"+
                                               "initDay="+initDay+"&"+
                                               "startYear="+startYear+"&"+
                                               "startMon="+startMonth+"&"+
                                               "startDay="+startDay+"&"+
                                           "stopYear="+stopYear+"&"+
                                           "stopMon="+stopMonth+"&"+
                                           "stopDay="+stopDay+"&"+
                                           "personSel="+personSel+"&"+
                                           "docPerson="+docPerson+"&"+
                                           "titleSel="+titleSel+"&"+
                                           "docTitle="+docTitle+"&"+
                                           "commSel="+commSel+"&"+
                                           "docComment="+docComment+"&"+
                                           "oldCount="+oldCount+"&"+
                                           "andSearch="+andSearch+"&"+
                                           "doGet=YES"+"\">"+
                                           "검색함으로</a></td>");
                        
                        // 문서함으로 돌아가는 부분
                        writer.println("<td width=\"90\"><a href=\"http:/servlet/EDADocumentBoxServlet?"+
                                               "id="+userID+"&"+
                                               "name="+userName+"&"+
                                               "listID="+listID+"&"+
                                               "count="+count+
                                               "&doGet=YES\">"+
                                               "문서함으로</a></td>");


                        // 이전문서, 다음문서가 선택한 곳에는 다시 출력하지 않기 위해서
                        // 선택된 문서번호는 버리고 문서번호 string을 만든다.
                       	docIDS = "";
                        // The list is rebuilt again without the withdrawn document before the
                        // neighbouring-document links are written.
                        for(i = 0; i < length; i++) {
                            if(i != docPosition)
                                docIDS = docIDS + docIDArray[i] + ","; 
                        }

                        // 이전 문서 만들기
                        if (docPosition != 0)
                            writer.println("<td width=\"90\"><p align=center><a href=\"http:/servlet/EDADocumentServlet?"+
                                           "count="        +  count              +"&"+ 
                                           "listID="       +  listID             +"&"+
                                           "DocID="        +  docIDArray[docPosition-1]  +"&"+
                                           "DocIDS="	    +  docIDS             +"&"+
                                           "position="	    +  (docPosition-1)    +"&"+
                                           "length="       +  (length-1)         +"&"+
                                           "Search="       +  search             +"&"+
                                           "oldCount="     +  oldCount           +"&"+
                                           "itemSel="      +  itemSel            +"&"+ 	      
                                           "docItem="      +  docItem            +"&"+ 
                                           "initDay="      +  initDay            +"&"+
                                           "startYear="    +  startYear          +"&"+
                                           "startMon="     +  startMonth         +"&"+
                                           "startDay="     +  startDay           +"&"+
                                           "stopYear="     +  stopYear           +"&"+
                                           "stopMon="      +  stopMonth          +"&"+
                                           "stopDay="      +  stopDay            +"&"+
                                           "personSel="    +  personSel          +"&"+
                                           "docPerson="    +  docPerson          +"&"+
                                           "titleSel="     +  titleSel           +"&"+ 
                                           "docTitle="     +  docTitle           +"&"+ 
                                           "commSel="      +  commSel            +"&"+
                                           "docComment="   +  docComment         +"&"+
                                           "andSearch="    +  andSearch          +"\">"+ 
                                           "<img src='/image/BBS_back.gif' border=0 alt='이전 문서'></a></td>");

                        // 다음 문서 만들기
                        if ((docPosition+1) < length)
                            writer.println("<td widtd=\"90\"><p align=center><a href=\"http:/servlet/EDADocumentServlet?"+
                                           "count="        + count                 +"&"+
                                           "listID="       + listID                +"&"+
                                           "DocID="        + docIDArray[docPosition+1]    +"&"+
                                           "DocIDS="	    + docIDS                +"&"+
                                           "position="	    + (docPosition)         +"&"+
                                           "length="       + (length-1)            +"&"+
                                           "Search="	    + search                +"&"+
                                           "oldCount="     + oldCount              +"&"+
                                           "itemSel="      + itemSel               +"&"+		
                                           "docItem="      + docItem	    	   +"&"+	
                                           "initDay="      + initDay               +"&"+
                                           "startYear="    + startYear             +"&"+ 
                                           "startMon="     + startMonth            +"&"+
                                           "startDay="     + startDay              +"&"+
                                           "stopYear="     + stopYear              +"&"+
                                           "stopMon="      + stopMonth             +"&"+
                                           "stopDay="      + stopDay               +"&"+
                                           "personSel="    + personSel             +"&"+
                                           "docPerson="    + docPerson             +"&"+
                                           "titleSel="     + titleSel              +"&"+ 
                                           "docTitle="     + docTitle              +"&"+ 
                                           "commSel="      + commSel               +"&"+
                                           "docComment="   + docComment            +"&"+
                                           "andSearch="    + andSearch             +"\">"+
                                           "<img src='/image/BBS_forward.gif' border=0 alt='다음 문서'></a></td>"); 
                        // Ends the withdrawal success page.
                        writer.println("</tr></table>");
                    } // if 문서의 상신취소가 성공하였을때 메시지 및 작업요구 결과 출력
                    
                    // 여기서 부터는 문서의 상신취소가 실패하였을때의 출력 소스
                    else {
			// Withdrawal failure page: title, number and the controller's reason, followed by the
			// "view again" link.
			writer.println("<p align=\"center\"><font size=\"5\" color=\"gray\" ><b>"
				       +" 취소 실패</b></font></p>");					
			writer.println("<p align=\"center\"><hr width=\"80%\"><br>");
			writer.println("<p align=\"center\">상신 취소에 실패했습니다.</br>");
			writer.println("<div align=\"center\">");
			writer.println("<table width=\"80%\">");
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">제    목</td>");
			writer.println("<td width=\"60%\">"+escapeHtml(approvalDoc.gettitle())+"</td>");
			writer.println("</tr>");
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">문서번호</td>");
			writer.println("<td width=\"60%\">"+escapeHtml(docID)+"</td>");
			writer.println("</tr>");
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">사    유</td>");
			writer.println("<td width=\"60%\">"+status.getReason());
			writer.println("</tr>");
			writer.println("</table></div>");
			// Reopens the same document with the original ID list and Search=NO, as on the other
			// failure pages.
			writer.println("<p align=\"center\"><a href=\"http:/servlet/EDADocumentServlet?"+
                                       "id="+userID+"&"+
                                       "name="+userName+"&"+
                                       "count="+count+"&"+
                                       "listID="+listID+"&"+
                                       "DocID="+escapeHtml(docID)+"&"+
                                       "position="+docPosition+"&"+
                                       "length="+length+
                                       "&Search=NO&DocIDS="+docIDS+"&doGet=YES"+
                                       "\">"+
                                       "문서 다시 보기</a></p>");
                    } // 로직의 수행이 실패했을때 메시지 및 문서출력
                } // else if 작업요구가 : 상신 취소 였을 경우 각각에 대한 출력 소스
                else if(approval.equals("삭제")) { // 삭제Logic
                    // Delete does not use the loaded document. It calls deleteLists with docID,
                    // the raw listID parameter (not the escaped copy) and an owner. The owner is
                    // "PublicUser" when the box is PublicBox and the actor label otherwise.
                    System.out.println("삭제Logic시작");
                    ResultStatus status;
                    // The box test uses the escaped listID, which matches the raw value for the
                    // name PublicBox.
                    if(listID.equals("PublicBox"))
                        status = edaController.deleteLists(docID,request.getParameter("listID"),"PublicUser");
                    else
                        status = edaController.deleteLists(docID,request.getParameter("listID"),(userName+"("+userID+")"));

                    /**
                     * 절차와 비슷하게 로직 수행후 메시지와 문서정보 출력
                     */
                    if(status.getResultStatus() == ResultStatus.SUCCESS) { // if
			// Delete success page. It still prints the title of the document loaded before the
			// delete, so the title row shows what was removed.
			writer.println("<p align=\"center\"><font size=\"5\" color=\"gray\" ><b>"
				       +" 삭제 완료</b></font></p>");					
			writer.println("<p align=\"center\"><hr width=\"80%\"><br>");
			writer.println("<p align=\"center\">문서가 삭제 되었습니다.</br>");
			writer.println("<div align=\"center\">");
			writer.println("<table width=\"80%\">");
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">제    목</td>");
			writer.println("<td width=\"60%\">"+escapeHtml(approvalDoc.gettitle())+"</td>");
			writer.println("</tr>");
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">문서번호</td>");
			writer.println("<td width=\"60%\">"+escapeHtml(docID)+"</td>");
			writer.println("</tr>");
			writer.println("</table></div>");
			writer.println("<div align=\"center\">");
			writer.println("<table border=\"0\">");
			// The navigation row opened here takes the same search, box, previous and next links
			// as the other success pages.
			writer.println("<tr>");

                        /**
                         * 검색 결과로 돌아간다면? 여기서 검색결과로 만들어줌.
                         */
                        if (search.equals("YES"))
                            writer.println("<td width=\"90\"><a href=\"http:/servlet/EDASearchServlet?"+
                                           "id="+userID+"&"+
                                           "name="+userName+"&"+
                                           "listID="+listID+"&"+
                                           "count="+count+"&"+
                                           "itemSel="+itemSel+"&"+
                                           "docItem="+docItem+"&"+
                                               "initDay="+initDay+"&"+
                                               "startYear="+startYear+"&"+
                                               "startMon="+startMonth+"&"+
                                               "startDay="+startDay+"&"+
                                           "stopYear="+stopYear+"&"+
                                           "stopMon="+stopMonth+"&"+
                                           "stopDay="+stopDay+"&"+
                                           "personSel="+personSel+"&"+
                                           "docPerson="+docPerson+"&"+
                                           "titleSel="+titleSel+"&"+
                                           "docTitle="+docTitle+"&"+
                                           "commSel="+commSel+"&"+
                                           "docComment="+docComment+"&"+
                                           "oldCount="+oldCount+"&"+
                                           "andSearch="+andSearch+"&"+
                                           "doGet=YES"+"\">"+
                                           "검색함으로</a></td>");

                        
                        // 문서함으로 돌아가는 부분
                        writer.println("<td width=\"90\"><a href=\"http:/servlet/EDADocumentBoxServlet?"+
                                               "id="+userID+"&"+
                                               "name="+userName+"&"+
                                               "listID="+listID+"&"+
                                               "count="+count+
                                               "&doGet=YES\">"+
                                               "문서함으로</a></td>");

                        // 이전문서, 다음문서가 선택한 곳에는 다시 출력하지 않기 위해서
                        // 선택된 문서번호는 버리고 문서번호 string을 만든다.
                       	docIDS = "";
                        // The deleted document is dropped from the ID list, so the previous and
                        // next links skip it. For example, with X,Y and docPosition 1 the list
                        // becomes X, and only the previous link is shown.
                        for(i = 0; i < length; i++) {
                            if(i != docPosition)
                                docIDS = docIDS + docIDArray[i] + ","; 
                        }

                        // 이전 문서 만들기
                        if (docPosition != 0)
                            writer.println("<td width=\"90\"><p align=center><a href=\"http:/servlet/EDADocumentServlet?"+
                                           "count="        +  count              +"&"+ 
                                           "listID="       +  listID             +"&"+
                                           "DocID="        +  docIDArray[docPosition-1]  +"&"+
                                           "DocIDS="	    +  docIDS             +"&"+
                                           "position="	    +  (docPosition-1)    +"&"+
                                           "length="       +  (length-1)         +"&"+
                                           "Search="       +  search             +"&"+
                                           "oldCount="     +  oldCount           +"&"+
                                           "itemSel="      +  itemSel            +"&"+ 	      
                                           "docItem="      +  docItem            +"&"+ 
                                           "initDay="      +  initDay            +"&"+
                                           "startYear="    +  startYear          +"&"+
                                           "startMon="     +  startMonth         +"&"+
                                           "startDay="     +  startDay           +"&"+
                                           "stopYear="     +  stopYear           +"&"+
                                           "stopMon="      +  stopMonth          +"&"+
                                           "stopDay="      +  stopDay            +"&"+
                                           "personSel="    +  personSel          +"&"+
                                           "docPerson="    +  docPerson          +"&"+
                                           "titleSel="     +  titleSel           +"&"+ 
                                           "docTitle="     +  docTitle           +"&"+ 
                                           "commSel="      +  commSel            +"&"+
                                           "docComment="   +  docComment         +"&"+
                                           "andSearch="    +  andSearch          +"\">"+ 
                                           "<img src='/image/BBS_back.gif' border=0 alt='이전 문서'></a></td>");

                        // 다음 문서 만들기
                        if ((docPosition+1) < length)
                            writer.println("<td widtd=\"90\"><p align=center><a href=\"http:/servlet/EDADocumentServlet?"+
                                           "count="        + count                 +"&"+
                                           "listID="       + listID                +"&"+
                                           "DocID="        + docIDArray[docPosition+1]    +"&"+
                                           "DocIDS="	    + docIDS                +"&"+
                                           "position="	    + (docPosition)         +"&"+
                                           "length="       + (length-1)            +"&"+
                                           "Search="	    + search                +"&"+
                                           "oldCount="     + oldCount              +"&"+
                                           "itemSel="      + itemSel               +"&"+		
                                           "docItem="      + docItem	    	   +"&"+	
                                           "initDay="      + initDay               +"&"+
                                           "startYear="    + startYear             +"&"+ 
                                           "startMon="     + startMonth            +"&"+
                                           "startDay="     + startDay              +"&"+
                                           "stopYear="     + stopYear              +"&"+
                                           "stopMon="      + stopMonth             +"&"+
                                           "stopDay="      + stopDay               +"&"+
                                           "personSel="    + personSel             +"&"+
                                           "docPerson="    + docPerson             +"&"+
                                           "titleSel="     + titleSel              +"&"+ 
                                           "docTitle="     + docTitle              +"&"+ 
                                           "commSel="      + commSel               +"&"+
                                           "docComment="   + docComment            +"&"+
                                           "andSearch="    + andSearch             +"\">"+
                                           "<img src='/image/BBS_forward.gif' border=0 alt='다음 문서'></a></td>"); 
                        // Ends the delete success page.
                        writer.println("</tr></table>");

                        // 여기서 부터는 로직 실패시의 소스
                    } // if 삭제가 성공하였을 경우 작업요구수행 결과 소스
                    else {

			// Delete failure page: title, number and the reason from deleteLists.
			writer.println("<p align=\"center\"><font size=\"5\" color=\"gray\" ><b>"
				       +" 삭제 실패</b></font></p>");					
			writer.println("<p align=\"center\"><hr width=\"80%\"><br>");
			writer.println("<p align=\"center\">문서 삭제에 실패했습니다.</br>");
			writer.println("<div align=\"center\">");
			writer.println("<table width=\"80%\">");
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">제    목</td>");
			writer.println("<td width=\"60%\">"+escapeHtml(approvalDoc.gettitle())+"</td>");
			writer.println("</tr>");
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">문서번호</td>");
			writer.println("<td width=\"60%\">"+escapeHtml(docID)+"</td>");
			writer.println("</tr>");
                        writer.println("<tr>");
			writer.println("<td width=\"20%\">사    유</td>");
			writer.println("<td width=\"60%\">"+status.getReason());
			writer.println("</tr>");
			writer.println("</table></div>");
			// Returns to the same document with the unchanged list and Search=NO.
			writer.println("<p align=\"center\"><a href=\"http:/servlet/EDADocumentServlet?"+
                                       "id="+userID+"&"+
                                       "name="+userName+"&"+
                                       "count="+count+"&"+
                                       "listID="+listID+"&"+
                                       "DocID="+escapeHtml(docID)+"&"+
                                       "position="+docPosition+"&"+
                                       "length="+length+
                                       "&Search=NO&DocIDS="+docIDS+"&doGet=YES"+
                                       "\">"+
                                       "문서 다시 보기</a></p>");
                    } // if    문서 삭제가 실패하였을때의 소스
                } //  if 삭제
                else { // 여기에 해당되면 선택 사고라고 생각하면 됨.
                    // Reached when the decoded label matches none of the four actions. No
                    // controller call was made for this request; the page offers a browser-history
                    // back link and the usual return links.
                    writer.println("선택이 잘못되었습니다.<br>");
                    writer.println("다시 문서를 확인 한 후 작업하여 주세요.<br>");
                    writer.println("<td><a href='javascript:history.go(-1)'> 문서 다시 보기</a></td>");
                    
                    // 이전 검색결과로 다시 돌아가기 중 검색했었다면 이부분을 출력해준다.
                    if(search.equals("YES")) {
                        // 돌아가는 문자열 만들기 : 검색결과로...
                        writer.println("<p><a href=\"http:/servlet/EDASearchServlet?"+
                                       "id="+userID+"&"+
                                       "name="+userName+"&"+
                                       "listID="+listID+"&"+
                                       "count="+count+"&"+
                                       "itemSel="+itemSel+"&"+
                                       "docItem="+docItem+"&"+
                                           "initDay="+initDay+"&"+
                                           "startYear="+startYear+"&"+
                                           "startMon="+startMonth+"&"+
                                           "startDay="+startDay+"&"+
                                       "stopYear="+stopYear+"&"+
                                       "stopMon="+stopMonth+"&"+
                                       "stopDay="+stopDay+"&"+
                                       "personSel="+personSel+"&"+
                                       "docPerson="+docPerson+"&"+
                                       "titleSel="+titleSel+"&"+
                                       "docTitle="+docTitle+"&"+
                                       "commSel="+commSel+"&"+
                                       "docComment="+docComment+"&"+
                                       "oldCount="+oldCount+"&"+
                                       "andSearch="+andSearch+"&"+
                                       "doGet=YES"+"\">"+
                                       "검색함으로 돌아가기</a>");				
                    } // 돌아가는 문자열 만들기 : 검색결과로...
                    
                    // 돌아가는 문자열 만들기 : 문서함으로...
                    writer.println("<p><a href=\"http:/servlet/EDADocumentBoxServlet?"+
                                       "id="+userID+"&"+
                                       "name="+userName+"&"+
                                       "listID="+listID+"&"+
                                       "count="+count+
                                       "&doGet=YES\">"+
                                       "문서함으로 돌아가기</a></p>");				
                } // 선택이 잘못되어 다시 보러가기
            } // try
           
            // 작업 수행 중 예외가 발생한 경우
            catch (Exception e) {

                // 만약 결재로직 수행시 실패시 처리
                if(approval.equals("결재")) {
                    // Exception path. approvalDoc was declared inside the try and is not in scope
                    // here, so the failure tables leave out the title row. e.toString() takes the
                    // place of the controller's reason. The branch is chosen by the same approval
                    // label as in the try.
                    writer.println("<p align=\"center\"><font size=\"5\" color=\"gray\" ><b>"
				       +" 결재 실패</b></font></p>");
                    writer.println("<p align=\"center\"><hr width=\"80%\"><br>");
                    writer.println("<p align=\"center\">문서 결재에 실패했습니다.</br>");
                    writer.println("<div align=\"center\">");
                    writer.println("<table width=\"80%\">");
                    writer.println("<tr>");
                    writer.println("<td width=\"20%\">문서번호</td>");
                    writer.println("<td width=\"60%\">"+escapeHtml(docID)+"</td>");
                    writer.println("</tr>");
                    writer.println("<tr>");
                    writer.println("<td width=\"20%\">결재의견</td>");
                    writer.println("<td width=\"60%\">"+escapeHtml(description)+"</td>");
                    writer.println("</tr>");
                    writer.println("<tr>");
                    writer.println("<td width=\"20%\">사    유</td>");
                    writer.println("<td width=\"60%\">"+e.toString());
                    writer.println("</tr>");
                    writer.println("</table></div>");
                    // Same "view again" link as on the normal failure page, built from values that
                    // were all parsed before the try began.
                    writer.println("<p align=\"center\"><a href=\"http:/servlet/EDADocumentServlet?"+
                                       "id="+userID+"&"+
                                       "name="+userName+"&"+
                                       "count="+count+"&"+
                                       "listID="+listID+"&"+
                                       "DocID="+escapeHtml(docID)+"&"+
                                       "position="+docPosition+"&"+
                                       "length="+length+
                                       "&Search=NO&DocIDS="+docIDS+"&doGet=YES"+
                                       "\">"+
                                       "문서 다시 보기</a></p>");
                } // 예외 발생시의 실패 출력(결재실패)

                // 만약 반려로직 수행시 실패시 처리
                else if(approval.equals("반려")) {
                    // Reject exception page: document number, opinion and exception text, with no
                    // title.
                    writer.println("<p align=\"center\"><font size=\"5\" color=\"gray\" ><b>"
				       +" 반려 실패</b></font></p>");
                    writer.println("<p align=\"center\"><hr width=\"80%\"><br>");
                    writer.println("<p align=\"center\">문서 반려에 실패했습니다.</br>");
                    writer.println("<div align=\"center\">");
                    writer.println("<table width=\"80%\">");
                    writer.println("<tr>");
                    writer.println("<td width=\"20%\">문서번호</td>");
                    writer.println("<td width=\"60%\">"+escapeHtml(docID)+"</td>");
                    writer.println("</tr>");
                    writer.println("<tr>");
                    writer.println("<td width=\"20%\">반려의견</td>");
                    writer.println("<td width=\"60%\">"+escapeHtml(description)+"</td>");
                    writer.println("</tr>");
                    writer.println("<tr>");
                    writer.println("<td width=\"20%\">사    유</td>");
                    writer.println("<td width=\"60%\">"+e.toString());
                    writer.println("</tr>");
                    writer.println("</table></div>");
                    // Returns to the same document in the list, with search mode turned off.
                    writer.println("<p align=\"center\"><a href=\"http:/servlet/EDADocumentServlet?"+
                                       "id="+userID+"&"+
                                       "name="+userName+"&"+
                                       "count="+count+"&"+
                                       "listID="+listID+"&"+
                                       "DocID="+escapeHtml(docID)+"&"+
                                       "position="+docPosition+"&"+
                                       "length="+length+
                                       "&Search=NO&DocIDS="+docIDS+"&doGet=YES"+
                                       "\">"+
                                       "문서 다시 보기</a></p>");
                } // 예외 발생시의 실패 출력(반려실패)

                /**
                 * 만약 상신취소의 수행시 실패시 처리
                 */
                else if(approval.equals("상신취소")) {
                    // Withdrawal exception page. As on its normal failure page, there is no
                    // opinion row.
                    writer.println("<p align=\"center\"><font size=\"5\" color=\"gray\" ><b>"
				       +" 취소 실패</b></font></p>");
                    writer.println("<p align=\"center\"><hr width=\"80%\"><br>");
                    writer.println("<p align=\"center\">상신 취소에 실패했습니다.</br>");
                    writer.println("<div align=\"center\">");
                    writer.println("<table width=\"80%\">");
                    writer.println("<tr>");
                    writer.println("<td width=\"20%\">문서번호</td>");
                    writer.println("<td width=\"60%\">"+escapeHtml(docID)+"</td>");
                    writer.println("</tr>");
                    writer.println("<tr>");
                    writer.println("<td width=\"20%\">사    유</td>");
                    writer.println("<td width=\"60%\">"+e.toString());
                    writer.println("</tr>");
                    writer.println("</table></div>");
                    // Same "view again" link as the other exception pages.
                    writer.println("<p align=\"center\"><a href=\"http:/servlet/EDADocumentServlet?"+
                                       "id="+userID+"&"+
                                       "name="+userName+"&"+
                                       "count="+count+"&"+
                                       "listID="+listID+"&"+
                                       "DocID="+escapeHtml(docID)+"&"+
                                       "position="+docPosition+"&"+
                                       "length="+length+
                                       "&Search=NO&DocIDS="+docIDS+"&doGet=YES"+
                                       "\">"+
                                       "문서 다시 보기</a></p>");
                } // 예외 발생시의 실패 출력(상신취소 실패)

                // 만약 삭제기능의 수행시 실패시 처리
                else if(approval.equals("삭제")) {
                    // Delete exception page. For delete the exception may come from the earlier
                    // getDocument call, before deleteLists ran at all.
                    writer.println("<p align=\"center\"><font size=\"5\" color=\"gray\" ><b>"
				       +" 삭제 실패</b></font></p>");
                    writer.println("<p align=\"center\"><hr width=\"80%\"><br>");
                    writer.println("<p align=\"center\">문서 삭제에 실패했습니다.</br>");
                    writer.println("<div align=\"center\">");
                    writer.println("<table width=\"80%\">");
                    writer.println("<tr>");
                    writer.println("<td width=\"20%\">문서번호</td>");
                    writer.println("<td width=\"60%\">"+escapeHtml(docID)+"</td>");
                    writer.println("</tr>");
                    writer.println("<tr>");
                    writer.println("<td width=\"20%\">사    유</td>");
                    writer.println("<td width=\"60%\">"+e.toString());
                    writer.println("</tr>");
                    writer.println("</table></div>");
                    // When the label matches none of the four actions, the catch writes nothing
                    // further, and the page shows only the body tag and header image written
                    // before the try.
                    writer.println("<p align=\"center\"><a href=\"http:/servlet/EDADocumentServlet?"+
                                       "id="+userID+"&"+
                                       "name="+userName+"&"+
                                       "count="+count+"&"+
                                       "listID="+listID+"&"+
                                       "DocID="+escapeHtml(docID)+"&"+
                                       "position="+docPosition+"&"+
                                       "length="+length+
                                       "&Search=NO&DocIDS="+docIDS+"&doGet=YES"+
                                       "\">"+
                                       "문서 다시 보기</a></p>");
                } // 예외 발생시의 실패 출력(삭제실패)
                
            } // catch(Exception e)
        }	
        
        else {
            response.sendRedirect("../Login.html");
        }

        // Closing the writer flushes the buffered EUC-KR text into the response. The redirect
        // paths return before this point and never create any HTML.
        writer.close();

    } // doGet()

    
} // 끝...
