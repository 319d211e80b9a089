import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.bbs.BBSControllerInterface;
import com.mivavan.groupware.bbs.Item;
import com.mivavan.groupware.bbs.OptionProperty;
import com.mivavan.groupware.bbs.SearchProperty;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

 public class BBSFirstServlet extends  HttpServlet	
 {
    

	GroupwareControllerInterface groupwareController = null;
	BBSControllerInterface bbsController = null;
	
	Properties pro = null;
	
	/**
	 * Both controllers are built once here and then shared by every request this servlet instance
	 * serves.
	 */
	public void init(ServletConfig config) throws ServletException
	{
		super.init(config);
		pro=new Properties();
		// These entries name the database manager classes that GroupwareController.init uses to
		// set up its managers.
		pro.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager");
		pro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
		pro.put("EDADBManagerClassName", "PandaSoftEDADBManager");
		pro.put("MailDBManagerClassName", "PandaSoftMailDBManger");
		
		try {
			groupwareController = GroupwareController.init(pro);
			System.out.println("그룹웨어 컨트롤러 생성을 마쳤습니다.");
			// The board controller comes from the groupware controller, so it can only be made
			// after line 43 succeeds.
			bbsController = groupwareController.createBBSController();
			System.out.println("게시판 컨트롤러 생성도 무사히 마쳤습니다.");

		} catch(Exception e) {
			throw new ServletException(e.toString());
		}
	}

	 public void destroy() 
	 {
		super.destroy();
		//DBConnection을 모두 닫자...
		DBConnectionManager.instance.release();
		System.out.println("destory 끝...");

	 }

    public void doGet(HttpServletRequest request, HttpServletResponse response)  throws ServletException, IOException
	{	     
		HttpSession session=request.getSession(true);
		int resultStatus=0;
		OptionProperty optionProperty=null;    
		String id=null;
		String name=null;
		String team=null;
		String department=null;
	    
		// A session created by this request cannot hold a login, so it is dropped and the user is
		// sent to the login page.
		if(session.isNew()) 
		{
			session.invalidate();
			response.sendRedirect("../Login.html");
			return;
		} 
		else 
		{
			String kind=null;
			Object authenticationStatus=session.getValue("Authentication");
            // Only the exact string "true" stored under "Authentication" lets the request go on.
            // Any other value, or none, ends the session.
            if("true".equals(authenticationStatus)) 
			{
		 		resultStatus=1;
				kind=(String)session.getValue("Kind");
				id=(String)session.getValue("Id");
				name=(String)session.getValue("Name");
				team = (String)session.getValue("Team");
				department=(String)session.getValue("Department");

			}
			else 
			{
				session.invalidate();
				response.sendRedirect("../Login.html");
				return;
			}
		}

		try 
		{
			OptionProperty option=null;
			// A null option means the user has no board settings, and the else branch shows a page
			// asking for them instead of the counts.
			optionProperty=bbsController.getPersonalOption(id);

			// The header charset and the writer encoding are both EUC-KR, so the Korean text is
			// sent in the charset the browser is told.
			response.setContentType("text/html;charset=euc-kr");
            response.setHeader("cache-control", "no-cache");
            // Output is buffered in this writer and is only flushed by close() at the end of each
            // branch.
            PrintWriter printWriter =new PrintWriter(new OutputStreamWriter(response.getOutputStream(),"EUC-KR")); 

			if(optionProperty!=null) 
			{
				String companyBoardName="";
				String departmentBoardName="";
				String teamBoardName="";
				String clubBoardName="";
				String[][][ ] tree =bbsController.getBBStree();
				String[] clubName =bbsController.getClub(id);
				int iMainBoard = 0;

				// The tree uses the string "null" as an end marker at every level. tree[m][0][0]
				// is the main board name, tree[m][s][0] is a sub-board label, and the board names
				// start at tree[m][s][1].
				while(!tree[iMainBoard][0][0].equals("null")){ //메인게시판
					int iSubBoard = 1;
					while(!tree[iMainBoard][iSubBoard][0].equals("null")) { //부 게시판

						int iSubBoardDetail = 1;
						while(!tree[iMainBoard][iSubBoard][iSubBoardDetail].equals("null")) { //세부게시판
							if("회사".equals(tree[iMainBoard][0][0]) && iSubBoard == 1){ //회사 게시판

								// Only sub-board 1 under the main board "회사" is collected. Other
								// sub-boards of that main board are passed over.
								companyBoardName+=tree[iMainBoard][iSubBoard][iSubBoardDetail]+";";

							}else if(department.equals(tree[iMainBoard][0][0])){

								// Under the user's own department, a sub-board labelled "팀" feeds
								// the department list. Any other sub-board feeds the team list
								// only if its label equals the user's team.
								if(tree[iMainBoard][iSubBoard][0].equals("팀")){
									departmentBoardName +=tree[iMainBoard][iSubBoard][iSubBoardDetail]+";";
								}else if(tree[iMainBoard][iSubBoard][0].equals(team) || team.equals("null")){
									teamBoardName +=tree[iMainBoard][iSubBoard][iSubBoardDetail]+";";
								}
							}else if(tree[iMainBoard][0][0].equals("동아리") && iSubBoard == 1 && clubName != null){ //동아리 가입 되어있는지 여부 확인

								// The first four characters of the board name are dropped before
								// it is compared with each club the user belongs to. A club board
								// is listed once for each matching entry in clubName.
								String temp = tree[iMainBoard][iSubBoard][iSubBoardDetail].substring(4);
								System.out.println("게시판은 "+temp);
	
								for(int i=0;i<clubName.length;i++){
									if(temp.equals(clubName[i])){
										clubBoardName +=tree[iMainBoard][iSubBoard][iSubBoardDetail]+";";
									}
									System.out.println("동아리["+" "+i+" ] = "+clubName[i]);
								}
							}
							iSubBoardDetail++;
						}
						iSubBoard++;
					}
					iMainBoard++;
				}


				int companyNewNum=0;
				int companySearchNum=0;
				int departmentNewNum=0;
				int departmentSearchNum=0;
				int teamNewNum=0;
				int teamSearchNum=0;
				int clubNewNum=0;
				int clubSearchNum=0;
	
				int startIndex=0;
				int endIndex=0;

				// Each collected name ends with ";", so the index steps from one ";" past the next
				// and finally lands exactly on length(). An empty list skips the loop. For "A;BB;"
				// the loop reads "A" (0..1) and then "BB" (2..4), and stops at 5.
				while(startIndex != companyBoardName.length()){
	
					endIndex=companyBoardName.indexOf(";",startIndex);
					String selectedBoard=companyBoardName.substring(startIndex,endIndex);
					Item[ ] boardItem = bbsController.listItem(selectedBoard,optionProperty);

					// Element 0 of the listItem result is never counted, so only entries from
					// index 1 on count as posts.
					if(boardItem.length>1){
						 //선택한 게시판 아이템 string 이 존재
						for(int i=1;i<boardItem.length;i++){
							// A post counts as new when checkDocumentOpen returns a nonzero status
							// for this user.
							if(bbsController.checkDocumentOpen(id,boardItem[i].getNumber()).getResultStatus()!=ResultStatus.SUCCESS){
								companyNewNum++;
							}
						}

					}
					// Option fields hold the string "null" when unset. The board is searched only
					// if at least one of title, author or content is set.
					if((optionProperty.getTitle().equals("null"))
						  && (optionProperty.getAuthor().equals("null"))
						  && (optionProperty.getContent().equals("null"))){
						System.out.println("회사 : 검색 기능이 지정되지 않았습니다.");
					}else{

						String title = null;
						String author = null;
						String content = null;
						SearchProperty searchProperty=null;
						// Unset fields are handed to SearchProperty as real nulls rather than the
						// string "null".
						if(!(optionProperty.getTitle().equals("null"))){
							title = optionProperty.getTitle();
						}	
						if(!(optionProperty.getAuthor().equals("null"))){
							author = optionProperty.getAuthor();
						}	
						if(!(optionProperty.getContent().equals("null"))){
							content = optionProperty.getContent();
						}	

						searchProperty = new SearchProperty(title,author,content);
						int searchNum =0;
						// As with listItem, element 0 is excluded. A result of length 4 adds 3 to
						// the count.
						searchNum +=bbsController.searchItems(selectedBoard,searchProperty,optionProperty).length-1;
						companySearchNum+=searchNum;
	
					}

					// Skips past the ";" just found so the next name starts after it.
					startIndex=endIndex;
					startIndex ++;
				}
				startIndex = 0; 
				endIndex =0;

				while(startIndex != departmentBoardName.length()){
	
					endIndex=departmentBoardName.indexOf(";",startIndex);
					String selectedBoard=departmentBoardName.substring(startIndex,endIndex);
					Item[ ] boardItem = bbsController.listItem(selectedBoard,optionProperty);

					if(boardItem.length>1){
						 //선택한 게시판 아이템 string 이 존재
						for(int i=1;i<boardItem.length;i++){
							if(bbsController.checkDocumentOpen(id,boardItem[i].getNumber()).getResultStatus()!=ResultStatus.SUCCESS){
								departmentNewNum++;
							}
						}

					}
					if((optionProperty.getTitle().equals("null"))
						  && (optionProperty.getAuthor().equals("null"))
						  && (optionProperty.getContent().equals("null"))){
						System.out.println("부서 : 검색 기능이 지정되지 않았습니다.");
					}else{

						String title = null;
						String author = null;
						String content = null;
						SearchProperty searchProperty=null;
						if(!(optionProperty.getTitle().equals("null"))){
							title = optionProperty.getTitle();
						}	
						if(!(optionProperty.getAuthor().equals("null"))){
							author = optionProperty.getAuthor();
						}	
						if(!(optionProperty.getContent().equals("null"))){
							content = optionProperty.getContent();
						}	

						searchProperty = new SearchProperty(title,author,content);
						int searchNum =0;
						searchNum +=bbsController.searchItems(selectedBoard,searchProperty,optionProperty).length-1;
						departmentSearchNum+=searchNum;
	
					}

					startIndex=endIndex;
					startIndex ++;
				}
	
				startIndex = 0; 
				endIndex =0;

				while(startIndex != teamBoardName.length()){
	
					endIndex=teamBoardName.indexOf(";",startIndex);
					String selectedBoard=teamBoardName.substring(startIndex,endIndex);
					Item[ ] boardItem = bbsController.listItem(selectedBoard,optionProperty);

					if(boardItem.length>1){
						 //선택한 게시판 아이템 string 이 존재
						for(int i=1;i<boardItem.length;i++){
							if(bbsController.checkDocumentOpen(id,boardItem[i].getNumber()).getResultStatus()!=ResultStatus.SUCCESS){
								teamNewNum++;
							}
						}

					}
					if((optionProperty.getTitle().equals("null"))
						  && (optionProperty.getAuthor().equals("null"))
						  && (optionProperty.getContent().equals("null"))){
						System.out.println("팀 : 검색 기능이 지정되지 않았습니다.");
					}else{

						String title = null;
						String author = null;
						String content = null;
						SearchProperty searchProperty=null;
						if(!(optionProperty.getTitle().equals("null"))){
							title = optionProperty.getTitle();
						}	
						if(!(optionProperty.getAuthor().equals("null"))){
							author = optionProperty.getAuthor();
						}	
						if(!(optionProperty.getContent().equals("null"))){
							content = optionProperty.getContent();
						}	

						searchProperty = new SearchProperty(title,author,content);
						int searchNum =0;
						searchNum +=bbsController.searchItems(selectedBoard,searchProperty,optionProperty).length-1;
						teamSearchNum+=searchNum;
	
					}

					startIndex=endIndex;
					startIndex ++;
				}
				System.out.println("팀 게시판의 새게시물은 "+teamNewNum+", 검색 게시물은 "+teamSearchNum);
				
				startIndex = 0; 
				endIndex =0;
				
				while(startIndex != clubBoardName.length()){
	
					endIndex=clubBoardName.indexOf(";",startIndex);
					String selectedBoard=clubBoardName.substring(startIndex,endIndex);
					Item[ ] boardItem = bbsController.listItem(selectedBoard,optionProperty);

					if(boardItem.length>1){
						 //선택한 게시판 아이템 string 이 존재
						for(int i=1;i<boardItem.length;i++){
							if(bbsController.checkDocumentOpen(id,boardItem[i].getNumber()).getResultStatus()!=ResultStatus.SUCCESS){
								clubNewNum++;
							}
						}

					}
					if((optionProperty.getTitle().equals("null"))
						  && (optionProperty.getAuthor().equals("null"))
						  && (optionProperty.getContent().equals("null"))){
						System.out.println("검색 기능이 지정되지 않았습니다.");
					}else{

						String title = null;
						String author = null;
						String content = null;
						SearchProperty searchProperty=null;
						if(!(optionProperty.getTitle().equals("null"))){
							title = optionProperty.getTitle();
						}	
						if(!(optionProperty.getAuthor().equals("null"))){
							author = optionProperty.getAuthor();
						}	
						if(!(optionProperty.getContent().equals("null"))){
							content = optionProperty.getContent();
						}	

						searchProperty = new SearchProperty(title,author,content);
						int searchNum =0;
						searchNum +=bbsController.searchItems(selectedBoard,searchProperty,optionProperty).length-1;
						clubSearchNum+=searchNum;
	
					}

					startIndex=endIndex;
					startIndex ++;
				}
	
				int newNum=companyNewNum+departmentNewNum+teamNewNum+clubNewNum;
				int searchNum=companySearchNum+departmentSearchNum+teamSearchNum+clubSearchNum;

				Calendar cal=Calendar.getInstance() ;
				String date= cal.get ( Calendar.YEAR )  + " 년 " + (cal.get ( Calendar.MONTH ) + 1) + " 월 " + cal.get ( Calendar.DAY_OF_MONTH ) + " 일"; 
				printWriter.println("<html><head><title> 게시판 </title></head>");
				printWriter.println("<basefont size=2>");
				printWriter.println("<body bgcolor=white  text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\">");
				printWriter.println("<p align=right><img src='../image/우측_게시판.gif'></p>");

				printWriter.println(" <table width=350 align=center>");

				printWriter.println("<tr><td><hr width=350 align=left></td></tr>");

				printWriter.println("<tr><td align=left background='/image/BBS_back01.jpg'><font size=2 color=brown>");
				if(newNum>0){
					printWriter.println("<br><img src='/image/BBS_Paw_rd.gif'><br><b>&nbsp;&nbsp;&nbsp;&nbsp;새로등록된 게시물이 총 "+newNum+" 개</b><br><br>");
					printWriter.println("&nbsp;&nbsp;회사 게시판 "+companyNewNum+" 개 등록 <br><br>");
					printWriter.println("&nbsp;&nbsp;부서 게시판 "+departmentNewNum+" 개 등록 <br><br>");
					printWriter.println("&nbsp;&nbsp;팀  게시판 "+teamNewNum+" 개 등록 <br><br>");
					printWriter.println("&nbsp;&nbsp;동아리  게시판 "+clubNewNum+" 개 등록 <br><br>");
				}else {
					printWriter.println("<br><img src='/image/BBS_Paw_rd.gif'><br><b>&nbsp;&nbsp;&nbsp;&nbsp;새로등록된 게시물이 없습니다.</b><br><br>");
					// The first board name is encoded in EUC-KR to match the charset the page is
					// served in.
					printWriter.println(" 첫 게시판으로 이동하시려면 <a href='/servlet/BBSListServlet?boardName="+URLEncoder.encode(String.valueOf(optionProperty.getFirstBoard()),"EUC-KR")+"'> 여기 </a>를 선택하세요.<br><br>");
				}

				printWriter.println("</font></td></tr>");

				printWriter.println("<tr><td><hr width=350 align=left></td></tr>");

				printWriter.println("<tr><td align=left background='/image/BBS_back02.gif'><font size=2 color=brown>");
				// The search section shows one of three messages: search not configured, the
				// per-group totals, or no matches.
				if( 
					(optionProperty.getTitle().equals("null"))
					  && (optionProperty.getAuthor().equals("null"))
					  && (optionProperty.getContent().equals("null"))){
					printWriter.println("<br><img src='/image/BBS_Leaf_c.gif'><br><b>&nbsp;&nbsp;&nbsp;&nbsp;Option의 키워드 검색이 설정되어 있지 않습니다.</b><br><br>");
				}else if(searchNum>0){
					printWriter.println("<br><img src='/image/BBS_Leaf_c.gif'><br><b>&nbsp;&nbsp;&nbsp;&nbsp;Option의 키워드로 검색된 게시물이 총 "+searchNum+" 개 </b><br><br>");
					printWriter.println("&nbsp;&nbsp;회사  게시판 "+companySearchNum+" 개 등록 <br><br>");
					printWriter.println("&nbsp;&nbsp;부서  게시판  "+departmentSearchNum+" 개 등록 <br><br>");
					printWriter.println("&nbsp;&nbsp;팀   게시판 "+teamSearchNum+" 개 등록 <br><br>");
					printWriter.println("&nbsp;&nbsp;동아리  게시판 "+clubSearchNum+" 개 등록 <br><br>");
				}else {
					printWriter.println("<br><img src='/image/BBS_Leaf_c.gif'><br><b>&nbsp;&nbsp;&nbsp;&nbsp;Option의 키워드로 검색된 게시물이 없습니다.</b><br><br>");
				}

				printWriter.println("</font></td></tr>");
				printWriter.println("<tr><td><hr width=350 align=left></td></tr>");
				printWriter.println("</table>");

				printWriter.println("</body></html>");

				printWriter.close(); 
			}else {
				printWriter.println("<html><head><title> 게시판 </title></head>");
				printWriter.println("<basefont size=2>");
				printWriter.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\">");
				printWriter.println("<p align=right><img src='../image/우측_게시판.gif'></p>");
				// The user's name is escaped before it is written into the HTML.
				printWriter.println("<p align=center>"
                                         +escapeHtml(name)+" 님의 게시판 Option이 설정되어 있지 않습니다.<br><br>");
                printWriter.println(" 게시판 Option을 설정하여 주십시요.<br><br>");
				printWriter.println("<a href=\"/servlet/BBSOptionPropertyServlet\">Option 설정하기</a><br></p>");
				printWriter.println("</body></html>");
				printWriter.close();
			} 
	}
	catch(Exception e){

        System.out.println("====> BBSFirstServlet");	
        System.out.println(e.toString());
        throw new ServletException(e.toString());
    }   
}

	/**
	 * Replaces the five HTML-special characters with entities, so "A&<B>" becomes
	 * "A&amp;&lt;B&gt;". A null input yields the text "null".
	 */
	private static String escapeHtml(String s)
	{
		if(s == null) return "null";
		StringBuffer sb = new StringBuffer(s.length());
		for(int i=0;i<s.length();i++){
			char c = s.charAt(i);
			switch(c){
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
 }
