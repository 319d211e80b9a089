/*
 * Renders an HTML navigation tree of bulletin boards for a logged-in session, as a collapsible
 * menu. init builds a groupware controller from a Properties map of database-manager class names
 * and derives the board controller from it; both are kept in fields and shared by every request.
 * doGet checks the session and fetches a three-level string array of groups, rows and boards from
 * the board controller. It then writes links to BBSListServlet, and what it writes depends on the
 * session's Kind, "user" or "manager". An inline script toggles each section by pairing an element
 * id "Out…" with an image named "img…" and a block "Out…details". destroy calls release on the
 * shared DBConnectionManager instance.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.bbs.BBSControllerInterface;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class BBSTreeServlet extends HttpServlet{

    /**
     * Set once in init and used only there, to create bbsController; doGet calls bbsController on
     * every request for the board tree and the club list.
     */
    GroupwareControllerInterface groupwareController = null;
    BBSControllerInterface       bbsController = null;
    
    ResultStatus                 bbsResultStatus = null;
    /**
     * Handed to GroupwareController.init; each key names the database manager class for one
     * module.
     */
    Properties pro = null;

    /**
     * If controller creation throws, the error is printed and rethrown as ServletException, so the
     * container does not put the servlet into service and doGet never runs with null controllers.
     */
    public void init(ServletConfig config) throws ServletException {
        super.init(config);

        pro = new Properties();
        
        pro.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager");
        pro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
        pro.put("EDADBManagerClassName","PandaSoftEDADBManager");
        pro.put("MailDBManagerClassName","PandaSoftMailDBManger");

        try{
            groupwareController = GroupwareController.init(pro);
            System.out.println("그룹웨어 컨트롤러 생성을 마쳤습니다.");
            // The board controller comes from the groupware controller, so
            // GroupwareController.init must succeed first.
            bbsController = groupwareController.createBBSController();
            System.out.println("게시판 컨트롤러 생성도 무사히 마쳤습니다.");

        }catch(Exception e){
            System.out.println(e.toString());
            throw new ServletException(e.toString());
        }
    }

    public void destroy() {
        super.destroy();
        DBConnectionManager.instance.release();
        System.out.println("destory 끝...");

    }

    public void doGet(HttpServletRequest request,
                      HttpServletResponse response) 
        throws ServletException, IOException  {
		
		HttpSession session;
        // getSession(true) creates a session when none exists; a brand-new session carries no
        // login attributes, so it is discarded and the client is sent to the login page.
        session = request.getSession(true);
		
        boolean isAuthentication = false;
		String kind = null;

		String id=null;

		String name;

		String department = null;
		String team = null;

		if (session.isNew())
        {
            session.invalidate();
            response.sendRedirect("../Login.html");
            return;
        }
        else 
        {

            // Only the exact string "true" under Authentication counts; a missing attribute or any
            // other value also invalidates the session and redirects.
            if ("true".equals(session.getValue("Authentication")))
            {
                isAuthentication = true; 
		
				kind =(String)session.getValue("Kind");
				id = (String)session.getValue("Id");
				name = (String) session.getValue("Name");
                
                department = (String) session.getValue("Department");
                team = (String) session.getValue("Team");
            }
            else 
            {
                session.invalidate();
                response.sendRedirect("../Login.html");
                return;
            }
		}
		
       
        // Any runtime failure from here on, such as indexing past the end of orgTree or a null
        // Kind, is rethrown as ServletException carrying only the message text.
        try{
		
			response.setContentType("text/html;charset=euc-kr");

			response.setHeader("cache-control","no-cache");

			PrintWriter out;

			// The writer encodes with EUC-KR to match the charset declared in the Content-Type
			// header above.
			out =new PrintWriter(
			new OutputStreamWriter(response.getOutputStream(),"EUC-KR"));	

				
			String company = "예시 회사";
			
			String title ="BBS Tree!!!";
			
            // orgTree[i] is one group: [i][0][0] is its name, and each [i][j] with j≥1 is a row
            // whose [0] is a label, either a team name or the marker "팀", and whose [1..] are full
            // board names. Every level ends at an element equal to the string "null", the stop
            // condition of every loop below. [i][1][0] equal to "null" means the group has no
            // rows.
            String orgTree[][][] = bbsController.getBBStree();

            System.out.println("bbsTree 끝.");
         	

    		out.println("<HTML><HEAD><TITLE>");
			out.println(title);
			out.println("</TITLE>");	
			out.println("</HEAD>");
			
			out.println("");
			out.println("<basefont size=2>");
			out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\">");
			
			out.println("<div style=\"position:relative; left:5; top:5; width:90%; height=+10px;\" id=\"DivRule\"></div>");
			// Out000 wraps the whole tree and is closed at the end of whichever Kind branch runs.
			out.println("<div id=\"Out000\" style=\"position:relative; left:15; top:+5px; width:90%;\">");
			out.println("<p><image src='../image/BBS_only.gif'>   <a href=\"/servlet/BBSOptionPropertyServlet\" target=\"detail\">Option</a></p>");
			
            
            // kind.equals needs Kind to be set; a Kind other than "user" or "manager" gets no
            // tree, only the script.
            if(kind.equals("user")) {
                //회사 게시판 출력.
                System.out.println("회사게시판을 보여준다.");
                // imgCom and OutCom share the suffix Com, which the script uses to swap this icon
                // when OutComdetails is toggled.
                out.println("<p><image  name=\"imgCom\" src='../image/BBS_hidden.jpg'>");
                out.println("<u id=\"OutCom\" class=\"Outline\" style=\"cursor: hand; \">게시판</u></p>");
                out.println("<div id=\"OutComdetails\" style=\"display:None; position:relative; left:15;\">");


                //회사... 
                for(int i=0; orgTree[i][0][0].equals("null") != true; i++) {
                    if(orgTree[i][0][0].equals("회사") && orgTree[i][1][0].equals("팀")) {
                        for(int j=1;orgTree[i][1][j].equals("null") !=true; j++) {
                            out.println("<image src='../image/BBS_only.gif'>&nbsp;"+"<a href=\"/servlet/BBSListServlet?boardName="+ URLEncoder.encode(orgTree[i][1][j], "EUC-KR")+"\" target=\"detail\">"+orgTree[i][1][j].substring(3)+"</a><br><br>");
                        }
                    }
                }
                // Only the group whose name equals the session Department is written; a user sees
                // no other department.
                for(int i=0; orgTree[i][0][0].equals("null") != true; i++) {
                    if(orgTree[i][0][0].equals(department)) {
                        System.out.println(orgTree[i][0][0]+" 부의 게시판트리입니다.");
                        if(orgTree[i][1][0].equals("null")){
                                out.println("<p><image src='../image/BBS_only.gif'>   <a>"+orgTree[i][0][0]+"</a></p>"); 
                        }else{ 
                            // Ids follow "Out"+i+"00" and "img"+i+"00", so i=3 gives Out300 and
                            // img300.
                            out.println("<image  name=\"img"+i+"00\" src='../image/BBS_hidden.jpg'>   ");
                            out.println("<u id=\"Out"+i+"00\" class=\"Outline\" style=\"cursor: hand; \">"+orgTree[i][0][0]+"</u></p>");
                        }
                        out.println("<div id=\"Out"+i+"00details\" style=\"display:None; position:relative; left:15;\">");

                         //부..  for
                        for (int j=1; orgTree[i][j][0].equals("null") !=true;j++) {
                            System.out.println(orgTree[i][j][0]+" 팀의 게시판트리입니다.");
                            if(orgTree[i][j][0].equals("팀")) {
                                for(int k=1;orgTree[i][j][k].equals("null") !=true; k++) {
                                    String value =orgTree[i][j][k];
                                    // The shown name is the text after the first "팀". "AB팀CD"
                                    // gives mid 2 and "CD"; without "팀", indexOf returns -1 and
                                    // the whole name is shown.
                                    int mid = value.indexOf("팀");
                                    String boardName =orgTree[i][j][k].substring(mid+1,value.length());
                                    out.println("<image src='../image/BBS_only.gif'>&nbsp;"+"<a href=\"/servlet/BBSListServlet?boardName="+ URLEncoder.encode(orgTree[i][j][k], "EUC-KR")+"\" target=\"detail\">"+boardName+"</a><br><br>");
                                }
                            } //게시판
                        }

                        // Second pass: team rows, limited to the session's Team.
                        for (int j=1; orgTree[i][j][0].equals("null") !=true;j++) {
                            System.out.println(orgTree[i][j][0]+" 팀의 게시판트리입니다.");
                            String userTeam = team;

                            // team must be non-null. The literal "null" means no team; userTeam
                            // then copies each row's label, so every team row matches.
                            if(team.equals("null")) userTeam = orgTree[i][j][0];
                            
                           
                             // The marker row is skipped because its boards were written in the
                             // first pass.
                             if (orgTree[i][j][0].equals(userTeam)&& orgTree[i][j][0].equals("팀")!= true) {
                                if(orgTree[i][j][1].equals("null")){
                                    out.println("<p>       "+"<image src='../image/BBS_only.gif' >   <a>"+orgTree[i][j][0]+"</a>");
                                }else{ 
                                    // Ids concatenate i and j, so i=2, j=4 gives Out240 and
                                    // img240.
                                    out.println("<p>"+"<image  name=\"img"+i+j+"0\" src='../image/BBS_hidden.jpg'>");
                                    out.println("<a><u id=\"Out"+i+j+"0\" class=\"Outline\" style=\"cursor: hand; \">"+orgTree[i][j][0]+"</u></a><br><br>");
                                }

                                int k;
                                for(k=1; orgTree[i][j][k].equals("null") != true; k++){
                                    System.out.println(orgTree[i][j][k]+"  게시판입니다.");
                                    // The details block opens only with the first board, and the
                                    // close below runs only if k moved past 1, so a team with no
                                    // boards leaves no unmatched tag.
                                    if(k==1) out.println("<div id=\"Out"+i+j+"0details\" style=\"display:None; position:relative; left:20;\">");
                                    String value =orgTree[i][j][k];
                                    // lastIndexOf, unlike the first pass: "A팀B팀C" shows "C".
                                    int mid = value.lastIndexOf("팀");
                                    String boardName =orgTree[i][j][k].substring(mid+1,value.length());
                                    // Team board links also pass mode=list to BBSListServlet.
                                    out.println("<image src='../image/BBS_only.gif'>&nbsp;"+"<a href=\"/servlet/BBSListServlet?boardName="+ URLEncoder.encode(orgTree[i][j][k], "EUC-KR")+"&mode=list\" target=\"detail\">"+boardName+"</a><br><br>");
                                }
                                if(k!=1) out.println("</div>");
                            }
                        }
                        // Closes the department's Out{i}00details block.
                        out.println("</div>");


                    }
                }
            // Closes OutComdetails, so the department tree above sits inside the company section
            // and is hidden with it.
            out.println("</div>");
                //동아리...
                //  club 갖고오기
                String club[] = bbsController.getClub(id);
                if(club != null) { 
                    // For each "동아리" group, every club name is compared with the board names of
                    // its first row after their first four characters. Output follows the order of
                    // the club array, and a club with no matching board adds nothing.
                    for(int i=0; orgTree[i][0][0].equals("null") !=true; i++) {
                        if(orgTree[i][0][0].equals("동아리")) { 
                            out.println("<p><image  name=\"imgClub\" src='../image/BBS_hidden.jpg' >");
                            out.println("<u id=\"OutClub\" class=\"Outline\" style=\"cursor: hand; \">동아리</u></p>");
                            out.println("<div id=\"OutClubdetails\" style=\"display:None; position:relative; left:12;\">");
                            for(int cIndex=0; cIndex<club.length; cIndex++) {
                                
                                for(int j=1; orgTree[i][1][j].equals("null")!=true; j++) {
                                    if((orgTree[i][1][j].substring(4)).equals(club[cIndex])) { 
                                        out.println("<image src='../image/BBS_only.gif' >&nbsp;"+"<a href=\"/servlet/BBSListServlet?boardName="+ URLEncoder.encode(orgTree[i][1][j], "EUC-KR")+"\" target=\"detail\">"+orgTree[i][1][j].substring(4)+"</a><br><br>");
                                    }
                                }
                            } //동아리 cIndex.
                            out.println("</div>");
                        } //동아리
                    }
                }
                // Closes Out000.
                out.println("</div>");

            }else if(kind.equals("manager")) {
				//회사 게시판 출력.
                System.out.println("회사게시판을 보여준다.");
                out.println("<p><image  name=\"imgCom\" src='../image/BBS_hidden.jpg'>");
                out.println("<u id=\"OutCom\" class=\"Outline\" style=\"cursor: hand; \">게시판</u></p>");
                out.println("<div id=\"OutComdetails\" style=\"display:None; position:relative; left:12;\">");

                //회사... 
                for(int i=0; orgTree[i][0][0].equals("null") != true; i++) {
                    // Same company listing as for users.
                    if(orgTree[i][0][0].equals("회사") && orgTree[i][1][0].equals("팀")) {
                        for(int j=1;orgTree[i][1][j].equals("null") !=true; j++) {
                            out.println("<image src='../image/BBS_only.gif' >&nbsp;"+"<a href=\"/servlet/BBSListServlet?boardName="+ URLEncoder.encode(orgTree[i][1][j], "EUC-KR")+"\" target=\"detail\">"+orgTree[i][1][j].substring(3)+"</a><br><br>");
                        }
                        // Stops at the first matching group, so only one company group is listed.
                        break;
                    }
                }

                for(int i=0; orgTree[i][0][0].equals("null") != true; i++) {
                    // Every group except "회사" and "동아리" is shown, so a manager sees all
                    // departments. The non-short-circuit | evaluates both equals calls and gives
                    // the same result as ||.
                    if((orgTree[i][0][0].equals("회사") | orgTree[i][0][0].equals("동아리")) != true) {
                        System.out.println(orgTree[i][0][0]+" 부의 게시판트리입니다.");
                        if(orgTree[i][1][0].equals("null")){
                                out.println("<p><image src='../image/BBS_only.gif'>   <a>"+orgTree[i][0][0]+"</a></p>"); 
                        }else{ 
                            out.println("<image  name=\"img"+i+"00\" src='../image/BBS_hidden.jpg'>   "+"<u id=\"Out"+i+"00\" class=\"Outline\" style=\"cursor: hand; \">"+orgTree[i][0][0]+"</u></p>");
                            }
                        out.println("<div id=\"Out"+i+"00details\" style=\"display:None; position:relative; left:12;\">");

                         //부..  for
                        for (int j=1; orgTree[i][j][0].equals("null") !=true;j++) {
                            System.out.println(orgTree[i][j][0]+" 팀의 게시판트리입니다.");
                            if(orgTree[i][j][0].equals("팀")) {
                                for(int k=1;orgTree[i][j][k].equals("null") !=true; k++) {
                                    String value =orgTree[i][j][k];
                                    int mid = value.indexOf("팀");
                                    String boardName =orgTree[i][j][k].substring(mid+1,value.length());
                                    out.println("<image src='../image/BBS_only.gif'>&nbsp;"+"<a href=\"/servlet/BBSListServlet?boardName="+ URLEncoder.encode(orgTree[i][j][k], "EUC-KR")+"\" target=\"detail\">"+boardName+"</a><br><br>");
                                }
                            } //게시판
                        }

                        for (int j=1; orgTree[i][j][0].equals("null") !=true;j++) {
                            System.out.println(orgTree[i][j][0]+" 팀의 게시판트리입니다.");
                            // All non-marker rows are listed, whatever the session's Team.
                            if(orgTree[i][j][0].equals("팀")!= true) {
                                if(orgTree[i][j][1].equals("null")){
                                    out.println("<p>       <image src='../image/BBS_only.gif' width=8 height=4 align=center>   <a>"+orgTree[i][j][0]+"</a>");
                                }else{ 
                                    out.println("<p>"+"<image  name=\"img"+i+j+"0\" src='../image/BBS_hidden.jpg' >");
                                    out.println("<a><u id=\"Out"+i+j+"0\" class=\"Outline\" style=\"cursor: hand; \">"+orgTree[i][j][0]+"</u></a><br><br>");
                                }

                                int k;
                                for(k=1; orgTree[i][j][k].equals("null") != true; k++){
                                    System.out.println(orgTree[i][j][k]+"  게시판입니다.");
                                    // Opened only with the first board and closed below only if k
                                    // moved past 1, as in the user branch.
                                    if(k==1) out.println("<div id=\"Out"+i+j+"0details\" style=\"display:None; position:relative; left:12;\">");
                                    String value =orgTree[i][j][k];
                                    int mid = value.lastIndexOf("팀");
                                    String boardName =orgTree[i][j][k].substring(mid+1,value.length());
                                    out.println("<image src='../image/BBS_only.gif'>&nbsp;"+"<a href=\"/servlet/BBSListServlet?boardName="+ URLEncoder.encode(orgTree[i][j][k], "EUC-KR")+"&mode=list\" target=\"detail\">"+boardName+"</a><br><br>");
                                }
                                if(k!=1) out.println("</div>");
                            }
                            
                        }
                    // Closes this department's Out{i}00details block.
                    out.println("</div>");
                    }
                }
                // Closes OutComdetails, which holds all department trees above.
                out.println("</div>");

                //동아리...
				for(int i=0; orgTree[i][0][0].equals("null") != true; i++) {
					// The first "동아리" group with a marker row lists every club board, with no
					// filter by membership, showing each name after its first four characters.
					if(orgTree[i][0][0].equals("동아리") && orgTree[i][1][0].equals("팀")) {

						out.println("<p><image name=\"imgClub\"  src='../image/BBS_hidden.jpg'>");
                        out.println("<u id=\"OutClub\" class=\"Outline\" style=\"cursor: hand; \">동아리</u></p>");
                        if(orgTree[i][1][0].equals("팀")) {
                            int j;
                            for(j=1;orgTree[i][1][j].equals("null") !=true; j++) {
                                // The details block opens with the first board only; j!=1 below
                                // closes it only when one was opened.
                                if( j==1) { out.println("<div id=\"OutClubdetails\" style=\"display:None; position:relative; left:12;\">");}
                                out.println("<image src='../image/BBS_only.gif'>&nbsp;"+"<a href=\"/servlet/BBSListServlet?boardName="+ URLEncoder.encode(orgTree[i][1][j], "EUC-KR")+"\" target=\"detail\">"+orgTree[i][1][j].substring(4)+"</a><br><br>");
                            }
                            if(j!=1) out.println("</div>");
                            // Ends the search after the first club group.
                            break;
                        }
                    }
                }
				
				out.println("<br><br>");
                // The board and club management menus exist only in the manager branch; each pairs
                // an img… name with an Out… id for the script.
                out.println("<p><image  name=\"imgBoard\" src='../image/BBS_hidden.jpg'>");               
                out.println("<u id=\"OutBoard\" class=\"Outline\" style=\"cursor: hand; \"> 게시판 관리 </u></p>");
				out.println("<div id=\"OutBoarddetails\" style=\"display:None; position:relative; left:12;\">");
				out.println("<img src='../image/BBS_only.gif'><a href=\"/servlet/BBSCreateBBSServlet\" target=\"detail\">생성</a><br><br>");
				out.println("<img src='../image/BBS_only.gif'><a href=\"/servlet/BBSManagerBBSServlet\" target=\"detail\">수정 및 삭제</a><br><br>");
				out.println("</div>");

                out.println("<p><image  name=\"imgClubManager\" src='../image/BBS_hidden.jpg'>");               
                out.println("<u id=\"OutClubManager\" class=\"Outline\" style=\"cursor: hand; \"> 동아리 관리 </u></p>");
                out.println("<div id=\"OutClubManagerdetails\" style=\"display:None; position:relative; left:12;\">");
                out.println("<img src='../image/BBS_only.gif'><a href=\"/servlet/ClubCreateServlet\" target=\"detail\">생성</a><br><br>");
                out.println("<img src='../image/BBS_only.gif'><a href=\"/servlet/ClubMemeberManagerServlet\" target=\"detail\">회원 관리</a><br><br>");
                out.println("<img src='../image/BBS_only.gif'><a href=\"/servlet/ClubManagerServlet\" target=\"detail\">수정 및 삭제</a><br><br>");
                out.println("</div>");
                // Closes Out000.
                out.println("</div>");
            }
			System.out.println(" 자바 스크립트 ");
			// clickHandler reacts only to elements with class Outline. It toggles the element
			// whose id is the clicked id plus "details", and swaps the image named "img" plus the
			// id minus its first three characters; clicking Out240 toggles Out240details and
			// img240.
			out.println("<script language=\"JavaScript\">");
			out.println("function clickHandler() {");
			out.println("        var targetId, imgId, srcElement, targetElement, imgElement;");
			out.println("         srcElement = window.event.srcElement;");
			out.println("       if (srcElement.className == \"Outline\") {");
			out.println("            targetId = srcElement.id + \"details\";");
			out.println("            targetElement = document.all(targetId);");
			// substring(3) strips the leading "Out", which is why every toggle id must start with
			// those three characters.
			out.println("        \timgId = \"img\"+ srcElement.id.substring(3,srcElement.id.length) ;");
			out.println("        \timgElement = document.all(imgId);");
			out.println("    \t\tif (targetElement.style.display == \"none\") {");
			out.println("\t\t\ttargetElement.style.display = \"\";\t\t");
			out.println("\t\t\t\timgElement.src =\"../image/BBS_show.jpg\"; ");
			out.println("\t\t\t} ");
			out.println("\t\t\telse {      \t\t      \t\t");
			out.println("\t\t\t\ttargetElement.style.display = \"none\";\t\t\t\t");
			out.println("\t\t\t\timgElement.src =\"../image/BBS_hidden.jpg\"; ");
			out.println("    \t\t}");
			out.println("    \t}");
			out.println("    }");
			out.println("    document.onclick = clickHandler;");
			out.println("</script>");

			out.println("</BODY></HTML>");
			// The PrintWriter has no auto-flush, so close is what pushes the buffered page through
			// the EUC-KR encoder to the response.
			out.close();

        } catch(Exception e) {
            // Only the message text is kept in the rethrown ServletException; the original stack
            // trace is printed nowhere.
            System.out.println("======> BBSTreeServlet");
            System.out.println(e.toString());
            throw new ServletException(e.toString());
        }
    }
}
