/*
 * Shows an edit form for an existing bulletin-board item on GET and applies the submitted changes
 * on POST. init builds a groupware controller from a fixed Properties table and takes a BBS
 * controller from it, which both handlers share; destroy releases the shared DB connection
 * manager. Each handler first requires an existing session whose Authentication attribute is
 * "true", and otherwise redirects to the login page. GET reads the item, splits its attached-file
 * string and writes an HTML form whose scripts post multipart data back to this servlet. POST
 * parses that body, saves uploads, checks that the session user wrote the item and calls
 * modifyItem, while escapeHtml and escapeJs encode every item or session value inserted into the
 * page.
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
import java.net.URLEncoder;
import java.util.Properties;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class BBSUpdatingItemServlet extends HttpServlet 
{
    /**
     * One servlet instance serves all requests, so these controller fields are set once in init
     * and shared by every concurrent doGet and doPost call.
     */
    GroupwareControllerInterface groupwareController = null;
    BBSControllerInterface    bbsController = null;
    /**
     * doPost declares a local variable with the same name, so this field is never assigned by the
     * shown code.
     */
    ResultStatus    bbsResultStatus = null;
    /**
     * Only init reads this table, which maps each manager key to the class name that
     * GroupwareController.init receives.
     */
    Properties pro = null;

    public void init(ServletConfig config) throws ServletException
    {
        super.init(config);
		pro = new Properties();
		pro.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager");
        pro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
        pro.put("EDADBManagerClassName", "PandaSoftEDADBManager");
        pro.put("MailDBManagerClassName", "PandaSoftMailDBManger");

        try
        {
            // Any exception while building either controller is turned into a ServletException, so
            // the container does not put the servlet into service with null controllers.
            groupwareController = GroupwareController.init(pro);
            System.out.println("그룹웨어 컨트롤러 생성을 마쳤습니다.");
            bbsController = groupwareController.createBBSController();
            System.out.println("게시판 컨트롤러 생성도 무사히 마쳤습니다.");
        }
        catch(Exception e)
        {
            System.out.println( e.toString() );
            throw new ServletException(e.toString());
        }

    }

    public void destroy()
    {
        super.destroy();
        // Releases the connection manager's shared singleton instance after the servlet is taken
        // out of service.
        DBConnectionManager.instance.release();
		System.out.println( "destory 끝..." );
    }

    public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException 
    {
        //세션 체크....
        HttpSession session = request.getSession(true);
        int authentication = 0;
        String kind = null;
        String id = null;
        String name = null;
        String department = null;
        String team = null;

        // A freshly created session means the user never logged in, so it is dropped immediately
        // rather than left behind.
        if(session.isNew())
        {
            session.invalidate();
            response.sendRedirect("../Login.html");
            return;
        }
        else if("true".equals(session.getValue("Authentication")) == true)
        {
            authentication = 1;
            kind     = (String)session.getValue("Kind");
            id       = (String)session.getValue("Id");
            name     = (String)session.getValue("Name");
            department = (String)session.getValue("Department");
            team     = (String)session.getValue("Team");
        }
        else
        {
            session.invalidate();
            response.sendRedirect("../Login.html");
            return;
        }
        response.setContentType("text/html;charset=euc-kr");
        // Stops caching so that reopening the form always shows the item as it is currently
        // stored.
        response.setHeader("cache-control", "no-cache");
        // The writer encodes in EUC-KR to match the charset declared in the content type.
        PrintWriter out = new PrintWriter(new OutputStreamWriter( response.getOutputStream(), "EUC-KR"));
        String parameterBoardName = request.getParameter("boardName");
        // Recovers the raw bytes by treating the parameter as ISO-8859-1, then decodes them as
        // EUC-KR to get Korean board names. A missing boardName throws NullPointerException here,
        // and a non-numeric number throws NumberFormatException on the next step; both propagate
        // out of doGet.
        String boardName = new String(parameterBoardName.getBytes("ISO-8859-1"), "EUC-KR");
        System.out.println("boardName = " + boardName);
        int parameterNumber = Integer.parseInt(request.getParameter("number"));
        System.out.println(" number = " + parameterNumber);
        Item item = bbsController.readItem(id, boardName, parameterNumber, false);
        // Offset of the first name in the stored string, just past the leading "<count>/" prefix.
        final int NUM = 2;
        String attachedFile = item.getAttachedFile();
        String AttachedFile[] = null;
        String temp = null;

        // 형식: "<개수>/<파일1>/<파일2>/..."
        if(attachedFile.trim().equals("")==false)
        {
            // The array size comes from the first character only, for example '2' - '0' = 2.
            AttachedFile = new String[ attachedFile.charAt(0)-'0' ];
            int i=0;

            // Each pass cuts out the text between SlashNum and the next slash, then jumps past
            // that slash. Tracing "2/A-x.txt/B-y.txt/" (length 18): substring(2,9) gives
            // "A-x.txt", SlashNum becomes 10, substring(10,17) gives "B-y.txt", SlashNum becomes
            // 18 and the loop ends.
            for(int SlashNum = NUM ; attachedFile.length()>SlashNum; SlashNum = attachedFile.indexOf('/', SlashNum) + 1)
            {
                int end = attachedFile.indexOf('/', SlashNum);
                temp = attachedFile.substring(SlashNum, end);  
                AttachedFile[i++] = temp;
            }
        }
        //게시판 글 수정하기....
        out.println("<html>");
        out.println("<head>");
        out.println("<title>\uac8c\uc2dc\ud310 \uae00 \uc218\uc815\ud558\uae30.....</title>");
        out.println("<script language=\"JavaScript\">");
        out.println("<!--");
        out.println("var AtthNum = 0;");
        out.println("function AppendAttachFile()");
        out.println("{");
        // On each click the hidden AttachedFile field is overwritten with the raw stored string,
        // escaped for a double-quoted JS literal. doPost only replaces the attachment list when
        // the submitted field equals the stored string, so clicking here is what allows new
        // uploads to take effect.
        out.println("          document.form1.AttachedFile.value= \"" + escapeJs(item.getAttachedFile()) + "\" ; ");
        out.println("          document.form1.AttachedFile.style.display = \"none\"; ");
        out.println("      	  var AtthBox=\"\";");
        out.println("          var AtthOk = true;");
        // Five file inputs exist (ATTH0 to ATTH4), so AtthNum stops at 5.
        out.println("          if(AtthNum >= 5)");
        out.println("          {");
        out.println("                 alert(\"\ub354\uc774\uc0c1 \ud30c\uc77c\uc744 \ucca8\ubd80\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.\");");
        out.println("                 return;");
        out.println("          }");
        // A new box is revealed only when the previous one has a file chosen, so boxes fill in
        // order.
        out.println("          if(AtthNum > 0)");
        out.println("          {");
        out.println("                 var file;AtthBox = \"document.forms[0].ATTH\"+(AtthNum-1);");
        out.println("                 AtthBox += \".value\";file = eval(AtthBox);");
        out.println("                 if(file.length <= 0 ) AtthOk = false;");
        out.println("          }");
        out.println("          if(AtthOk == true)");
        out.println("          {");
        out.println("                 var Atth= \"document.all.AtthBox\"+AtthNum;Atth += \".style.display = \";");
        out.println("                 Atth += \"(document.all.AtthBox\"+AtthNum;Atth += \".style.display == 'none') ? '':'none'\";");
        out.println("                 eval(Atth);");
        out.println("                 AtthNum++;");
        out.println("          }");
        out.println("}");
        // Title, email and content are required, and each is checked in that order, with only the
        // first empty one reported.
        out.println("function Check_Form(form)");
        out.println("{");
        out.println("     if(form.title.value.length == 0 ) alert(\"\ud544\uc218\ud56d\ubaa9\uc778 \uc81c\ubaa9\uc744 \uc785\ub825\ud558\uc5ec \uc8fc\uc2ed\uc2dc\uc694.\");");
        out.println("     else if(form.email.value.length == 0) alert(\"\ud544\uc218\ud56d\ubaa9\uc778 \uba54\uc77c\uc744 \uc785\ub825\ud558\uc5ec \uc8fc\uc2ed\uc2dc\uc694.\");");
        out.println("     else if(form.content.value.length == 0) alert(\"\ud544\uc218\ud56d\ubaa9\uc778 \ub0b4\uc6a9\uc744 \uc785\ub825\ud558\uc5ec \uc8fc\uc2ed\uc2dc\uc694.\");");
        out.println("     else form.submit();");
        out.println("}");
        out.println("function Check_Author( modifyAuthor )");
        out.println("{");
        out.println("   if ( '" + escapeJs(item.getAuthor()) + "' == modifyAuthor) ");
        out.println("      return false;");
        out.println("   else");
        out.println("      return true;");
        out.println(" }");
        out.println("function backClick()");
        out.println("{ ");
        // The board name is URL-encoded in EUC-KR first and then JS-escaped, because it sits
        // inside a double-quoted script literal.
        out.println("    parent.frames['detail'].location=\"/servlet/BBSListServlet?boardName=" + escapeJs(URLEncoder.encode(boardName, "EUC-KR")) + "\"; ");
        out.println("} ");
        out.println("//-->");
        out.println("</script>");
        out.println("</head>");
        out.println("<basefont size=2>");
        out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\">");
        out.println("<p align=right><img src='../image/\uc6b0\uce21_\uac8c\uc2dc\ud310.gif'></p>");
        out.println("<p align=\"center\"><font size=\"4\" color=\"gray\"><b>\uae00\uc218\uc815\ud558\uae30</b></font><br>");
        out.println("<hr width=600></p>");
        // The multipart encoding is needed for the file inputs, and it is why doPost reads the
        // body through ParseRequestData.
        out.println("<form name=\"form1\" method=\"post\" action=\"/servlet/BBSUpdatingItemServlet\" enctype=\"multipart/form-data\">");

        // The hidden field name bbsboardName must match the name doPost reads, and it differs from
        // the GET query name boardName.
        out.println("<input type=\"hidden\" name=\"bbsboardName\" value=\"" + escapeHtml(boardName) + "\">");
        out.println("<input type=\"hidden\" name=\"number\" value=\"" + parameterNumber + "\">");
        out.println("<table cellpadding=\"2\" width=\"600\" align=\"center\">");
        String bgcolor = "<td width=200 bgcolor=\"#c7e4ff\" align=center><font size=2>";
        out.println("    <tr>");
        out.println("        " + bgcolor + "\uc81c \ubaa9</font></td>");
        out.println("        <td><input type=\"text\" name=\"title\" size=\"40\" value=\"" + escapeHtml(item.getTitle()) + "\"></td>");
        out.println("    </tr>");
        out.println("    <tr>");
        out.println("        " + bgcolor + "\uc791 \uc131 \uc790</font></td>");
        // The writer shown is the logged-in user from the session, not the stored author; doPost
        // likewise builds the new author from the session.
        out.println("        <td><font size=2>" + escapeHtml(name) + "( " + escapeHtml(id) + " )</font></td>");
        out.println("    </tr>");
        System.out.println(" author ok!");
        out.println("    <tr>");
        out.println("        " + bgcolor + "\uba54 \uc77c</font></td>");
        out.println("        <td><input type=\"text\" name=\"email\" value=\"" + escapeHtml(item.getEmail()) + "\"></td>");
        out.println("    </tr>");
        System.out.println(" mail ok!");
        out.println("    <tr>");
        out.println("        " + bgcolor + "\uc885 \ub958</font></td>");
        out.println("        <td><select name=\"itemType\">");
        // Each option is marked selected only when the stored item type equals its bracketed value
        // exactly; if none match, no option is marked selected.
        out.println("            <option value=\"[\uc77c\ubc18]\"" );
        if(item.getItemType().equals("[\uc77c\ubc18]") == true)
            out.println(" selected >\uc77c   \ubc18</option>");
        else
            out.println(">\uc77c   \ubc18</option>");
        out.println("            <option value=\"[\uae34\uae09]\"" );
        if(item.getItemType().equals("[\uae34\uae09]") == true)
            out.println(" selected >\uae34   \uae09</option>");
        else
            out.println(">\uae34   \uae09</option>");
        out.println("            <option value=\"[\uacbd\uc870\uc0ac]\"" );
        if(item.getItemType().equals("[\uacbd\uc870\uc0ac]") == true)
            out.println(" selected >\uacbd\uc870\uc0ac</option></select></td>");
        else
            out.println(" >\uacbd\uc870\uc0ac</option></select></td>");

        out.println("    </tr>");
        System.out.println(" item type ok!");
        out.println("    <tr>");
        out.println("        " + bgcolor + "\ub0b4\uc6a9</font></td>");
        out.println("        <td><textarea name=\"content\" rows=\"10\" cols=\"60\">");
        out.println(escapeHtml(item.getModify()));
        out.println("        </textarea></td>");
        out.println("    </tr>");
        System.out.println(" content ok!");
        String file="";

        // Strips each stored entry up to its first '-' to show only the uploaded name. For
        // example, "A-x.txt" and "B-y.txt" become "x.txt; y.txt; ".
        if( AttachedFile != null )
        {
            for(int i=0; i<AttachedFile.length; i++)
            {
                int num = AttachedFile[i].indexOf('-', 0);
                file += AttachedFile[i].substring(num+1) + "; "; 
            }
        }
        out.println("    <tr>");
        out.println("        " + bgcolor + "\ucca8 \ubd80 \ud30c \uc77c</font></td>");
        out.println("        <TD>");
        out.println("            <INPUT TYPE='BUTTON' VALUE='\ucca8\ubd80\ucd94\uac00' OnClick='AppendAttachFile()'>");
        // Until the add-file button is clicked, this field holds the display list rather than the
        // raw stored string. An item with no attachments gives "" in both forms, so they compare
        // equal in doPost.
        out.println("            <input type=text name=AttachedFile value=\"" + escapeHtml(file) + "\" size=45 style='display:\"\"'><br>");
        // The IDs AtthBox0 to AtthBox4 are the names AppendAttachFile builds with eval to toggle
        // display.
        out.println("        	<INPUT NAME='ATTH0' TYPE='FILE' SIZE=50 STYLE='display:none' ID='AtthBox0'>");
        out.println("            <INPUT NAME='ATTH1' TYPE='FILE' SIZE=50 STYLE='display:none' ID='AtthBox1'>");
        out.println("        	<INPUT NAME='ATTH2' TYPE='FILE' SIZE=50 STYLE='display:none' ID='AtthBox2'>");
        out.println("        	<INPUT NAME='ATTH3' TYPE='FILE' SIZE=50 STYLE='display:none' ID='AtthBox3'>");
        out.println("        	<INPUT NAME='ATTH4' TYPE='FILE' SIZE=50 STYLE='display:none' ID='AtthBox4'>");
        out.println("        </TD>");
        out.println("    </tr>");
        System.out.println(" file attached ok!");
        out.println("</table>");

        out.println("<br>");
        out.println("<hr width=600>");
        out.println("<br>");
        out.println("<p align=\"center\">");
        out.println("<input type=button onclick=\"Check_Form(this.form);\" value=' \ud655 \uc778 '>   ");
        out.println("<input type=reset value= ' \ucde8 \uc18c '>   ");
        out.println("<input type=button value='\ub9ac\uc2a4\ud2b8\ubcf4\uae30' onclick='backClick()'>");
        out.println("</p>");
        out.println("</form>");
        out.println("</body>");
        out.println("</html>");
        // Closing the writer flushes the buffered page to the response.
        out.close();
   }

   public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException 
   {
        //세션 체크....
        HttpSession session = request.getSession(true);
        int authentication = 0;
        String kind = null;
        String id = null;
        String name = null;

        if(session.isNew())
        {
            session.invalidate();
            response.sendRedirect("../Login.html");
            return;
        }
        else if("true".equals(session.getValue("Authentication")) == true)
        {
            authentication = 1;
            kind     = (String)session.getValue("Kind");
            id       = (String)session.getValue("Id");
            name     = (String)session.getValue("Name");
        }
        else
        {
            session.invalidate();
            response.sendRedirect("../Login.html");
            return;
        }

        response.setContentType("text/html;charset=euc-kr");
        // No no-cache header is set here, unlike doGet.
        PrintWriter out = new PrintWriter(new OutputStreamWriter(response.getOutputStream(), "EUC-KR"));

        try
        {
            // Reads the raw request body because the form is posted as multipart/form-data, which
            // request.getParameter does not decode.
            ParseRequestData data = new ParseRequestData(request.getInputStream());
            out.println("<html><head><title> \uac8c\uc2dc\ud310 \uae00\uc218\uc815 </title></head>");
            out.println("<basefont size=2>");
            out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" alink=\"#FF2020\" vlink=\"#000000\">");
            out.println("<p align=right><img src='../image/\uc6b0\uce21_\uac8c\uc2dc\ud310.gif'></p>");
            String parameterBoardName = data.getParameter("bbsboardName");
            // Every text field goes through the same ISO-8859-1 to EUC-KR re-decoding as in doGet,
            // and a missing field throws here and is caught below.
            String boardName = new String(parameterBoardName.getBytes("ISO-8859-1"), "EUC-KR");
            System.out.println( "bbsboardName = " + boardName + "OK!");

            int parentNumber = 0;

            String parameterParentNumber = data.getParameter("number");
            String temp = new String(parameterParentNumber.getBytes("ISO-8859-1"), "EUC-KR");

            int number = Integer.parseInt(temp);
            System.out.println( "reference( " + number + " ) OK!");
            String parameterTitle = data.getParameter("title");
            String title = new String(parameterTitle.getBytes("ISO-8859-1"), "EUC-KR");
            System.out.println( "title = " + title + "OK!" );
            // The author is rebuilt as "name(id)" from the session, and this suffix form is what
            // the ownership check below relies on.
            String author = name + "(" + id + ")";
            String parameterEmail = data.getParameter("email");
            String email = new String(parameterEmail.getBytes("ISO-8859-1"), "EUC-KR");
            System.out.println("email = " + email + "OK!");
            String parameterItemType = data.getParameter("itemType");
            String itemType = new String(parameterItemType.getBytes("ISO-8859-1"), "EUC-KR");
            System.out.println(" item type = " + itemType + "OK!");
            String parameterContent = data.getParameter("content");
            String content = new String(parameterContent.getBytes("ISO-8859-1"), "EUC-KR");
            System.out.println("content OK!");
            String parameterAttachedFile = data.getParameter("AttachedFile");

            if(parameterAttachedFile !=null)
            {
                parameterAttachedFile = new String(parameterAttachedFile.getBytes("ISO-8859-1"), "EUC-KR");
            }
            String saveDir = new String("file/bbs".getBytes("ISO-8859-1"), "EUC-KR");
            java.util.Calendar mycalendar = java.util.Calendar.getInstance();
            // This prefix is built from year, month (+1 because Calendar.MONTH is zero-based),
            // day, hour, minute and the author string, with no separators between them.
            String originalAttachedFile = mycalendar.get(mycalendar.YEAR)+""+(mycalendar.get(mycalendar.MONTH)+1)+""+mycalendar.get(mycalendar.DATE)+""
                    +mycalendar.get(mycalendar.HOUR_OF_DAY)+""+mycalendar.get(mycalendar.MINUTE)+""+author;

            java.util.Vector originalAttchedFileName = data.getAttachedFileNames();
            String attachedFile = "";

            // With no uploads, attachedFile stays "".
            if(originalAttchedFileName.isEmpty() == false)
            {
                int i;
                for(i=0; i<originalAttchedFileName.size(); i++)
                {
                    data.saveFile(saveDir,originalAttachedFile);
                    // Each stored entry has the form "<prefix>-<uploaded name>/", and doGet later
                    // strips the part up to the first '-'.
                    attachedFile += originalAttachedFile+"-"+originalAttchedFileName.elementAt(i)+"/";
                }
                // Prepends the count to produce the "<count>/<entry>/..." format parsed by doGet.
                // For example, two uploads a.txt and b.txt give "2/P-a.txt/P-b.txt/", where P is
                // the prefix.
                attachedFile = i + "/" + attachedFile;
            }
            mycalendar = java.util.Calendar.getInstance();
            // The date is written as year/month/day with the month shifted to 1-based.
            String date = mycalendar.get(mycalendar.YEAR) +"/"+ (mycalendar.get(mycalendar.MONTH) + 1) +"/"+ mycalendar.get(mycalendar.DATE);
            // The item is read again so that authorship is checked against the stored record, not
            // against the form.
            Item item = bbsController.readItem(id, boardName, number, false);
            // Only the user whose id appears as "(id)" at the end of the stored author may edit.
            // On failure this branch closes the writer itself, because return skips the closing
            // lines at the end.
            if(item.getAuthor() == null || item.getAuthor().endsWith("(" + id + ")") == false)
            {
                out.println("<p align=center><b>수정 실패하였습니다.</b></p>");
                out.println("</body></html>");
                out.close();
                return;
            }
            item.setTitle(title);
            item.setAuthor(author);
            item.setEmail(email);
            item.setItemType(itemType);
            item.setContent(content);
            
            //기존에 붙어 있는 파일 이름과 새로 추가된 파일 이름이 같으면 업데이트를 수행함.
            if(item.getAttachedFile().equals(parameterAttachedFile) == true)
            {
                item.setAttachedFile(attachedFile);
            }
            item.setDate(date);

            // The result is held in a local variable, so the shared field of the same name is left
            // untouched.
            ResultStatus bbsResultStatus = bbsController.modifyItem(boardName, item, number);
            System.out.println("item을 D/B에 입력합니다.");

            if (bbsResultStatus.getResultStatus()==ResultStatus.SUCCESS)
            {
                out.println("<p align=center><b>수정되었습니다.</b><br><br>");
                // The board name is URL-encoded in EUC-KR, then HTML-escaped for the single-quoted
                // href attribute.
                out.println("<a href='/servlet/BBSListServlet?boardName="+ escapeHtml(URLEncoder.encode(boardName, "EUC-KR")) + "'><image src='../image/BBS_list.gif' alt='리스트보기' border=0></a></p>");
            }
            else
            {
                out.println("<p align=center><b>수정 실패하였습니다.</b><br><br>");
                out.println("<a href='/servlet/BBSListServlet?boardName=" + escapeHtml(URLEncoder.encode(boardName, "EUC-KR")) + "'><image src='../image/BBS_list.gif' alt='리스트보기' border=0></a></p>");
            }
        } 
        catch (Exception e)
        {
            System.out.println( e.toString() );
            out.println("<p align=center><b>수정 실패하였습니다.</b></p>");
        }
        out.println("</body></html>");
        out.close();
  }

  private static String escapeHtml(String s)
  {
        // String.valueOf turns a null argument into the text "null", so a null value is shown as
        // that word rather than throwing.
        String str = String.valueOf(s);
        StringBuffer sb = new StringBuffer(str.length());
        for (int i = 0; i < str.length(); i++)
        {
            char c = str.charAt(i);
            switch (c)
            {
                case '&':  sb.append("&amp;");  break;
                case '<':  sb.append("&lt;");   break;
                case '>':  sb.append("&gt;");   break;
                case '"':  sb.append("&quot;"); break;
                // The single quote is encoded as well because some attributes on these pages are
                // single-quoted.
                case '\'': sb.append("&#39;");  break;
                default:   sb.append(c);
            }
        }
        return sb.toString();
  }

  private static String escapeJs(String s)
  {
        // As in escapeHtml, null becomes the literal text "null".
        String str = String.valueOf(s);
        StringBuffer sb = new StringBuffer(str.length());
        for (int i = 0; i < str.length(); i++)
        {
            char c = str.charAt(i);
            // Quotes, the backslash and the HTML-significant characters are escaped so the value
            // can neither end the JS string nor the enclosing script element. Control characters
            // and the two Unicode line separators are escaped too, since they would break a JS
            // string literal.
            if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&'
                    || c < 0x20 || c == 0x2028 || c == 0x2029)
            {
                String hex = Integer.toHexString(c);
                sb.append('\\').append('u').append("0000".substring(hex.length())).append(hex);
            }
            else
            {
                sb.append(c);
            }
        }
        return sb.toString();
  }
}
