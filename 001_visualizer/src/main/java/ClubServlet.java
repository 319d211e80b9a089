import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.bbs.BBSControllerInterface;
import com.mivavan.groupware.organization.Official;
import com.mivavan.groupware.organization.OrganizationManagementControllerInterface;
import com.mivavan.groupware.organization.Team;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class ClubServlet extends HttpServlet {

	GroupwareControllerInterface groupwareController   =  null;
	BBSControllerInterface bbsController               =  null;
	ResultStatus bbsResultStatus                       =  null;
	Properties pro = null;
	OrganizationManagementControllerInterface omc = null;
    
    public void init ( ServletConfig config ) throws ServletException{
        
        super.init( config ) ; 
		pro = new Properties();
		pro.put ( "OrganizationDBManagerClassName" , "PandaSoftOrganizationDBManager" ) ;
		pro.put ( "BBSDBManagerClassName" , "PandaSoftBBSDBManager" ) ;
		pro.put ( "EDADBManagerClassName" , "PandaSoftEDADBManager" ) ;	
		pro.put ( "MailDBManagerClassName" , "PandaSoftMailDBManger" ) ;	
       try {
        
		    this.groupwareController = GroupwareController.init( pro ) ;
		    System.out.println("그룹웨어 컨트롤러 생성을 마쳤습니다.");

		    this.bbsController  = this.groupwareController.createBBSController( ) ;
		    System.out.println ("게시판 컨트롤러 생성도 무사히 마쳤습니다.");

		    this.omc  = this.groupwareController.createOrganizationManagementController( ) ;
		    System.out.println ("조직도 트리를 보여주는 서블리 조직도 관리 컨트롤러 생성도 무사히 마쳤습니다.");
       }catch (Exception e) { throw new ServletException( e ) ; }
    }
    
    public void destroy ( )	{

	super.destroy ( ) ;
	DBConnectionManager.instance.release( ) ;
	System.out.println("AddSearchTeamServlet destroy () Call...........");

    }
    
    public void doGet(HttpServletRequest request, HttpServletResponse response)
    	throws ServletException, IOException {
    
    HttpSession session = request.getSession ( true ) ;

   Official[ ] comOfficial = null ;//회사 소속 직원들
   Official[ ] depOfficial = null ;//부서 소속 직원들
   int icount = 0 ;
   int i = 0 ;
   int j = 0 ;

    if ( session.isNew ( ) ){ //비인증 사용자

	    session.invalidate ( ) ;//현재의 세션을 없애준다.
	    response.sendRedirect ( "../Login.html" ) ;
	    return ;
    }

    else if ( "true".equals(session.getValue("Authentication")) ) //인증된 사용자 
    {

		/* 세션에 있는 id , 이름 , 유형을 변수에 저장해 놓는다. */
		int mailCount = 1 ;
		
		String kind = (String)session.getValue ( "Kind" ) ;
		String pId = (String)session.getValue ( "Id" ) ;
		String name = (String)session.getValue ( "Name" ) ;

	    }

	else { //인증되지 않은 사용자
	
		session.invalidate ( ) ;
		response.sendRedirect ( "../Login.html" ) ;
		return ;
	    }

    response.setContentType("text/html; charset=euc-kr");
    PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));

   
	String[][] tree = null ;
			    
    tree = omc.getOrganizationTree( ) ;
    comOfficial    = omc.getComOfficial( ) ;
    depOfficial = omc.getDepOfficial( ) ;


    for ( i = 0 ; !tree [ i ] [ 0 ].equals("null") ; i++ ) {
	for ( j = 1 ; !tree [ i ] [ j ].equals("null") ; j++ ) {
			    //tree[ i ][ 0 ] 는 부모 노드값이다. 즉 그 부서이름이다. tree[ i ][ j ]는 자식들이다.
	    System.out.println(tree[i][j]);
	}
    }
					
					
    String treeName = "예시회사";
    out.println("<HTML><HEAD><TITLE>");
    out.println(treeName);
    out.println("</TITLE>");
    out.println("<style type=\"text/css\">");
    out.println("BODY {font-size:10pt; color:\"#000000\"; line-height:12px;}");
    out.println("A:Link {font-size:9pt; color:\"#000033\"; line-height:12px; text-decoration:none}");
    out.println("A:Visited {font-size:9pt; color:\"#330033\"; line-height:12px; text-decoration:none}");
    out.println("A:Hover {font-size:9pt; color:\"#0000ff\"; line-height:12px; text-decoration:underline}");
    out.println("td {font-size:9pt;}");
    out.println("td.red {font-size:9pt; color:\"#ff0000\"}");
    out.println("td.black {font-size:9pt; color:\"#000000\"}");
    out.println("td.navy {font-size:9pt; color:\"#000066\"}");
    out.println("td.space {font-size:1pt;}");
    out.println("</style>  </HEAD>");
	    int iImgNum = 1;
	    out.println("<body><form>");
	    out.println("<div style=\"position:relative; left:5; top:5; width:90%; height=+10px;\" id=\"DivRule\"></div>");
	   
	    out.println("<div id=\"Out0\" style=\"position:relative; left:15; top:+5px; width:90%;\">");

	    if(tree[0][0].equals("null")){
		out.println("<p><img name=img"+iImgNum++ +" align=middle src=\"/image/-button-white.jpg\">  "+treeName+"</p>");
	    
	    }
	    else
	    {   
		out.println("<p><span id=\"Out1\" class=\"Outline\" style=\"cursor: hand; \"> <img id=Out1 class=Outline name=img"+iImgNum++ +" align=middle src=\"/image/+button-blue.jpg\">  </span>");
		out.println("<u id=\"Out1\" class=\"Outline\" style=\"cursor: hand; \">"+treeName+"</u></p>");
		out.println("<div id=\"Out1details\" style=\"display:None; position:relative; left:12;\">");
	    }

	    int temp1=0;
	    Official tmp = null ; 
		    
	    /*직위가 사장인 직원 정렬 */
	    for ( i = 0 ; !comOfficial [ i ].getId ( ).equals ( "null" ) ; i++ ) //comOfficial [ i ].getId ( ) 는 직원 아이디값임.
	    {

		if ( comOfficial [ i ].getOrders ( ).equals( "사장" ) )
		{
		    tmp = comOfficial [ temp1 ] ;
		    comOfficial [ temp1 ] = comOfficial [ i ] ;
		    comOfficial [ i ] = tmp ;
		    temp1 ++;
		}
	    }

	    /*직위가 전무인 직원 정렬 */
	    for ( i = 0 ; !comOfficial [ i ].getId ( ).equals ( "null" ) ; i++ ) //comOfficial [ i ].getId ( ) 는 직원 아이디값임.
	    {

		if ( comOfficial [ i ].getOrders ( ).equals( "전무" ) )
		{
		    tmp = comOfficial [ temp1 ] ;
		    comOfficial [ temp1 ] = comOfficial [ i ] ;
		    comOfficial [ i ] = tmp ;
		    temp1 ++;
		}
	    }

	    /*직위가 상무인 직원 정렬 */
	    for ( i = 0 ; !comOfficial [ i ].getId ( ).equals ( "null" ) ; i++ ) //comOfficial [ i ].getId ( ) 는 직원 아이디값임.
	    {

		if ( comOfficial [ i ].getOrders ( ).equals( "상무" ) )
		{
		    tmp = comOfficial [ temp1 ] ;
		    comOfficial [ temp1 ] = comOfficial [ i ] ;
		    comOfficial [ i ] = tmp ;
		    temp1 ++;
		}
	    }

	    /*직위가 이사인 직원 정렬 */
	    for ( i = 0 ; !comOfficial [ i ].getId ( ).equals ( "null" ) ; i++ ) //comOfficial [ i ].getId ( ) 는 직원 아이디값임.
	    {

		if ( comOfficial [ i ].getOrders ( ).equals( "이사" ) )
		{
		    tmp = comOfficial [ temp1 ] ;
		    comOfficial [ temp1 ] = comOfficial [ i ] ;
		    comOfficial [ i ] = tmp ;
		    temp1 ++;
		}
	    }
		
	    /* 정렬된 회사 소속 직원 정보를 출력한다. */
	    for ( i = 0 ; !comOfficial [ i ].getId ( ).equals ( "null" ) ; i++ ) //comOfficial [ i ].getId ( ) 는 직원 아이디값임.
	    {
	
		//직원들 이름 개인 정보창 링크.
		
		String temp = "";
		temp = comOfficial[i].getFamilyName()+comOfficial[i].getFirstName()+"("+comOfficial[i].getId()+")"+";";
		               
		out.println("       <img border=0 width=12 height=12 src=\"/image/triangle_lightblue.jpg\"><a onClick=\"parent.frames['center'].selOfficial('"+temp+"')\" style=\"cursor: hand; \">"+comOfficial[i].getOrders()+":"+comOfficial[i].getFamilyName()+comOfficial[i].getFirstName()+"("+comOfficial[i].getId()+")"+"</a><br>");

            
		
	    }

	    int treeNum=0;
	    /* 조직도 정보를 가져온다. */
	    for (treeNum = 0 ; !tree[treeNum][0].equals("null"); treeNum++)
	    //즉 tree[ treeNum ] [ 0 ]는 최상위 부모 노드. tree[ treeNum ] [ 1 ]은 첫 자식노드.2 는 두 번째...
	    {
		if(tree[treeNum][1].equals("null")) //즉 자식이 없다는 얘기.
		    out.println("<p>       <img name="+iImgNum++ +" align=middle src=\"/image/-button-yellow.jpg\"> "+tree[treeNum][0]+"<br>");
		else{
		    out.println("<p><span id=\"Out"+(treeNum+2)+"\" class=\"Outline\" style=\"cursor: hand; \">       <img id=Out"+(treeNum+2)+" class=Outline name=img"+iImgNum++ +" align=middle src=\"/image/+button-yellow.jpg\"> </span>");
		    out.println("<u id=\"Out"+(treeNum+2)+"\" class=\"Outline\" style=\"cursor: hand; \">"+tree[treeNum][0]+"</u><br>");
		}

		    
			    
		Official[] childTree = null ;
		boolean flag=true;
		boolean flag2 = true;


		// Only a department with teams opens a details div; its own officials are listed either way.
		if(!tree[treeNum][1].equals("null")) //첫 번째 자식 노드가 있는 경우.
		    out.println("<div id=\"Out"+(treeNum+2)+"details\" style=\"display:None; position:relative; left:12;\">");
		{


		    //depOfficial[ i ].getId ( ) 직원 아이디값...
		    //depOfficial [ i ].getOrders ( )해당 하는 직원 직위값 얻어옴....
				
		    /* 부모가 tree[ treeNum ][ 0 ] 인 부서의 소속 직원들을 출력한다. */
		    for (i = 0 ; !depOfficial[i].getId().equals("null"); i++)
		    {


			if(depOfficial[i].getDepartment().equals(tree[treeNum][0])) //부서 이름이 같은 부서. 즉 부서 소속 직원이 있다는걸 의미..
			{

			    flag = false; // 부서 소속 직원이 있으면 false로 체크.
			    if(flag2==true) //부서 소속 직원이 있음...부서 소속 직원의 직위 출력을 위해 <br> 한번만 해주기 위한 처리.
			    {
				out.println("<br>");
				flag2=false;
				flag=false;

			    }
						
			    String tempo = depOfficial[i].getFamilyName()+depOfficial[i].getFirstName()+"("+depOfficial[i].getId()+")"+";";
			    out.println("<a href=\"#\"><img border=0 width=12 height=12 src=\"/image/triangle_yellow.jpg\">  </a><a onClick=\"parent.frames['center'].selOfficial('"+tempo+"')\" style=\"cursor: hand; \">"+depOfficial[i].getOrders()+":"+depOfficial[i].getFamilyName()+depOfficial[i].getFirstName()+"("+depOfficial[i].getId()+")"+"</a><br>");
						
							
							
			    //getDepartment ( ) , 부서는 tree[ treeNo ][ 0 ] 값과 같다.
			}
		    }
		}
		if(flag2==false) //부서 소속 직원이 있었으면 체크된 flag2가 false인 상태일것임.
		    out.println("<br>");


		if(flag==true) //이 부서의 부서 소속 직원이 아무도 없었다면.
		    out.println("<br>");


		int count=1;
		//최상위 부모 노드 [0] 이고 자식 노드는 [1] [2] [3] 순 이런식으로 진행..
			
		
		for(count = 1 ; !tree[treeNum][count].equals("null"); count++) 
		{
		    Team team = new Team ( ) ;
					
		    team.setName(tree[treeNum][count]);
		    team.setUpDepartment(tree[treeNum][0]); //현재 부모 노드를 값을 알아오고....
		    childTree  = omc.getAllOfficial( team ) ;
		    //childTree [ i ].getId ( ) 는 직원의 아이디값임.
		    String temp = null;
						
		    for (j=0;!childTree[j].getId().equals("null"); j++)
		    {
			//직원들 이름 개인 정보창 링크.
			if ( j == 0 )
			    temp = childTree[j].getFamilyName()+childTree[j].getFirstName()+"("+childTree[j].getId()+")"+";";
			else
			{
			    temp = temp + String.valueOf(childTree[j].getFamilyName()+childTree[j].getFirstName()+"("+childTree[j].getId()+")"+";");
			}
		    }

		    out.println("<img border=0 width=12 height=12 src=\"/image/triangle_red.jpg\">  <a onClick=\"parent.frames['center'].selOfficial('"+temp+"')\" style=\"cursor: hand; \">"+tree[treeNum][count]+"</a><br>");
		}

		if(count != 1) //정보를 출력한 경우만 태그 닫음..
		    out.println("</div>");

		out.println("</p>");
			   
	    }
	    out.println("</div>");

	    out.println("<script language=\"JavaScript\">");
	    out.println("function clickHandler() {");
	    out.println("var targetId, srcElement, targetElement;");
	    out.println("srcElement = window.event.srcElement;");
		    
	    out.println("if (srcElement.className == \"Outline\") {");
	    out.println("targetId = srcElement.id + \"details\";");
	    out.println("targetElement = document.all(targetId);");
	    //펼침/접힘 이미지를 바꾸기 위해 img 요소도 찾는다.
	    out.println("  imgId = \"img\" + srcElement.id.substring ( 3 , srcElement.id.length ) ; ");
	    out.println("  imgElement = document.all ( imgId ) ; ");
		    
	    out.println("if (targetElement.style.display == \"none\") {");
	    //부서 자식 정보 보일때
	    out.println("       number = srcElement.id.substring(3,srcElement.id.length) ;");
	    out.println("      if ( number == 1 ) imgElement.src = \"/image/-button-blue.jpg\" ;");
	    out.println("      else imgElement.src = \"/image/-button-yellow.jpg\" ;");
	    out.println("targetElement.style.display = \"\";");
	    out.println("} else {");
	    //부서 자식 정보 안보일때
	    out.println("	        number = srcElement.id.substring(3,srcElement.id.length) ;");
	    out.println("      if ( number == 1 ) imgElement.src = \"/image/+button-blue.jpg\" ;");
	    out.println("        else imgElement.src = \"/image/+button-yellow.jpg\" ;");
	    out.println("targetElement.style.display = \"none\";");
	    out.println("    }");
	    out.println("  }");
	    out.println("}");
	    out.println("document.onclick = clickHandler;");
	    out.println("</script> </p>");
    out.println("</form></BODY></HTML>");
    out.close();
    
    }
}
