/*
 * Web mail for a logged-in user. GET shows the POP3 inbox, with one message opened above it when
 * number is given, or shows the compose form when write is given. POST sends the composed message
 * over SMTP and then shows the inbox, or after an error shows the form again with the entered
 * values. Both servers are reached at the host and port held in GroupwareOptions, logging in as
 * Id@Mail with the Password stored in the session. page writes the shared head, each handler adds
 * its body, and the handler then writes the end tags and closes the writer.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.GroupwareController;
import com.mivavan.groupware.GroupwareControllerInterface;
import com.mivavan.groupware.GroupwareOptions;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * <p>Title: MailInitPageServlet</p>
 * <p>Description: 전자우편
 *      1)doGet메소드는 받은 편지함(POP3, GroupwareOptions.ReceiveMailServerIP)을 보여주고,
 *        number가 오면 그 편지를 펼쳐 보이며, write가 오면 편지 쓰기 화면을 보여준다.
 *      2)doPost메소드는 쓴 편지를 SMTP(GroupwareOptions.SendMailServerIP)로 보낸다.
 *      두 서버 모두 사용자의 주소 Id@Mail 와 로그인한 암호로 접속한다.
 */
public class MailInitPageServlet extends HttpServlet
{
	GroupwareControllerInterface groupwareController = null;
	Properties pro = null;

	public void init(ServletConfig config) throws ServletException
	{
		super.init(config);
		pro = new Properties();
		pro.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager");
		pro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
		pro.put("EDADBManagerClassName", "PandaSoftEDADBManager");
		// An exception here is printed and swallowed, so init completes either way.
		try {
			groupwareController = GroupwareController.init(pro);
			System.out.println("전자우편 서블릿의 그룹웨어 컨트롤러 생성을 마쳤습니다.");
		} catch(Exception e) {
			System.out.println(e.toString());
		}
	}

	public void destroy()
	{
		System.out.println("Groupware MailInitPageServlet destroy () Call...........");
		super.destroy();
		// Releases the static connection manager instance.
		DBConnectionManager.instance.release();
	}

	private static String escapeHtml(String s)
	{
		// String.valueOf turns null into the text "null", so a message without a subject shows the
		// word null.
		String str = String.valueOf(s);
		StringBuffer buf = new StringBuffer(str.length());
		for (int k = 0; k < str.length(); k++) {
			char c = str.charAt(k);
			switch (c) {
				case '&': buf.append("&amp;"); break;
				case '<': buf.append("&lt;"); break;
				case '>': buf.append("&gt;"); break;
				case '"': buf.append("&quot;"); break;
				case '\'': buf.append("&#39;"); break;
				default: buf.append(c);
			}
		}
		return buf.toString();
	}

	/* 폼에서 온 값(ISO-8859-1로 읽힌 EUC-KR)을 되돌린다. 없으면 빈 문자열 */
	private static String param(HttpServletRequest req, String name) throws IOException
	{
		String value = req.getParameter(name);
		// An absent field gives an empty string, so doPost can parse it and refill the form
		// without null checks; a present one is turned from its ISO-8859-1 chars back into bytes
		// and decoded as EUC-KR.
		return value == null ? "" : new String(value.getBytes("ISO-8859-1"), "EUC-KR");
	}

	/* 로그인한 사용자면 세션을, 아니면 로그인 화면으로 보내고 null을 돌려준다. */
	private static HttpSession authenticated(HttpServletRequest req, HttpServletResponse res) throws IOException
	{
		// A brand-new session lacks Authentication, so it falls into the redirect like any other
		// unauthenticated session. A null result tells the caller that the redirect is already
		// sent and it must stop.
		HttpSession session = req.getSession(true);
		if ("true".equals(session.getValue("Authentication")))
			return session;
		session.invalidate();
		res.sendRedirect("../Login.html");
		return null;
	}

	public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException
	{
		HttpSession session = authenticated(req, res);
		if (session == null)
			return;
		PrintWriter out = page(res);
		// write wins over number, and any value of write, even an empty one, opens a blank compose
		// form.
		if (req.getParameter("write") != null)
			writeForm(out, session, "", "", "");
		else
			receivedMails(out, session, req.getParameter("number"));
		out.println("</body></html>");
		out.close();
	}

	/* 쓴 편지를 보낸다. 받는 사람이 없으면 보내지 않고 그렇다고 알린 뒤 쓰던 편지를 다시 보여준다. */
	public void doPost(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException
	{
		HttpSession session = authenticated(req, res);
		if (session == null)
			return;
		String to = param(req, "to");
		String subject = param(req, "subject");
		String content = param(req, "content");
		PrintWriter out = page(res);
		try {
			// InternetAddress.parse splits the comma-separated list. Malformed text throws
			// AddressException, a MessagingException caught below, and an empty field yields zero
			// addresses.
			InternetAddress[] recipients = InternetAddress.parse(to);
			if (recipients.length == 0) {
				out.println("<p align=center><font color=red>받는 사람이 없어 편지를 보내지 않았습니다. 받는 사람을 넣어 주십시오.</font></p>");
				writeForm(out, session, to, subject, content);
			} else {
				// The sender address and the SMTP login are both Id@Mail from the session, and the
				// display name is encoded in EUC-KR.
				String user = session.getValue("Id") + "@" + session.getValue("Mail");
				// The Properties are empty because the host and port are passed to connect
				// instead.
				Session mailSession = Session.getInstance(new Properties());
				MimeMessage message = new MimeMessage(mailSession);
				message.setFrom(new InternetAddress(user, (String)session.getValue("Name"), "EUC-KR"));
				message.setRecipients(Message.RecipientType.TO, recipients);
				message.setSubject(subject, "EUC-KR");
				message.setText(content, "EUC-KR");
				message.setSentDate(new Date());
				Transport transport = mailSession.getTransport("smtp");
				transport.connect(GroupwareOptions.SendMailServerIP, GroupwareOptions.SendMailServerPort, user, (String)session.getValue("Password"));
				// The finally closes the SMTP connection even when sending fails; the failure
				// still propagates to the catch below.
				try {
					transport.sendMessage(message, recipients);
				} finally {
					transport.close();
				}
				out.println("<p align=center><font color=darkblue>" + escapeHtml(to) + " 에게 편지를 보냈습니다.</font></p>");
				receivedMails(out, session, null);
			}
		} catch (MessagingException e) {
			// Parse, connect and send errors all end here, and the form is redrawn with what the
			// user typed.
			out.println("<p align=center><font color=red>편지를 보내지 못했습니다: " + escapeHtml(e.getMessage()) + "</font></p>");
			writeForm(out, session, to, subject, content);
		}
		out.println("</body></html>");
		out.close();
	}

	/**
	 * Sets the EUC-KR content type and writes the head and opening body tag; the caller must
	 * append the closing tags and close the writer, which flushes the page.
	 */
	private static PrintWriter page(HttpServletResponse res) throws IOException
	{
		res.setContentType("text/html;charset=euc-kr");
		PrintWriter out = new PrintWriter(new OutputStreamWriter(res.getOutputStream(), "EUC-KR"));
		out.println("<html><head><title>전자우편</title></head>");
		out.println("<body bgcolor=white text=\"#0000FF\" link=\"#0000FF\" vlink=\"#000000\" alink=\"#FF2020\">");
		return out;
	}

	/* 편지 쓰기: 받는 사람(주소록에서 고른 직원의 주소가 더해진다), 제목, 내용 */
	private static void writeForm(PrintWriter out, HttpSession session, String to, String subject, String content)
	{
		String colorString = "<td width=150 bgcolor=\"#C7E4FF\" align=center><font size=2>";
		out.println("<script language=\"JavaScript\">");
		out.println("<!--");
		out.println("var myWin ;");
		out.println("function MailUserSelection() {");
		out.println("	myWin = window.open ( \"/MailUserSelection.html\" , '' , \"width=650,height=450,scrollbars=1,copyHistory=1\" ) ;");
		out.println("}");
		// 주소록(MailUserCenter.html)이 고른 직원의 id를 "id,id"로 넘겨준다.
		out.println("function result( ids ) {");
		out.println("	var id = ids.split( \",\" ) ;");
		out.println("	var to = document.form1.to ;");
		out.println("	for ( var i = 0 ; i < id.length ; i++ ) {");
		out.println("		if ( id[i] == \"\" ) continue ;");
		out.println("		if ( to.value != \"\" ) to.value += \", \" ;");
		// The mail domain is written into the script when the page is built, and empty ids are
		// skipped: ids "u1,,u2" with an empty field give "u1@domain, u2@domain", the comma-space
		// list that doPost parses.
		out.println("		to.value += id[i] + \"@" + session.getValue("Mail") + "\" ;");
		out.println("	}");
		out.println("	myWin.close();");
		out.println("}");
		out.println("//-->");
		out.println("</script>");
		out.println("<p align=\"center\"><font size=\"5\" color=\"darkblue\" face='돋움체'><b> 편  지  쓰  기 </b></font><br>");
		out.println("<img src='../image/BBS_line.gif' width=600></p>");
		// The form posts back to this servlet, where doPost sends it.
		out.println("<form name=\"form1\" method=\"post\" action=\"/servlet/MailInitPageServlet\">");
		out.println("<table cellpadding=\"2\" width=600 align=\"center\">");
		out.println("<tr>" + colorString + "보내는 사람</font></td><td><font size=2 color=black>"
				+ escapeHtml(session.getValue("Id") + "@" + session.getValue("Mail")) + "</font></td></tr>");
		out.println("<tr>" + colorString + "받는 사람</font></td><td><input type=\"text\" name=\"to\" size=\"50\" value=\"" + escapeHtml(to) + "\">"
				+ " <input type=\"button\" value=\"주소록\" onClick=\"MailUserSelection()\"></td></tr>");
		out.println("<tr>" + colorString + "제 목</font></td><td><input type=\"text\" name=\"subject\" size=\"50\" value=\"" + escapeHtml(subject) + "\"></td></tr>");
		// Refilled values pass through escapeHtml, so the user's text shows literally, even inside
		// the textarea.
		out.println("<tr>" + colorString + "내 용</font></td><td><textarea name=\"content\" rows=\"12\" cols=\"60\">" + escapeHtml(content) + "</textarea></td></tr>");
		out.println("</table>");
		out.println("<p align=center><input type=\"submit\" value=\"보내기\"> <input type=\"reset\" value=\"다시 쓰기\"></p>");
		out.println("</form>");
	}

	/* 받은 편지함: POP3로 받은 편지를 최근 것부터 보여준다. number의 편지는 위에 펼쳐 보인다. */
	private static void receivedMails(PrintWriter out, HttpSession session, String number)
	{
		SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		Store store = null;
		try {
			// Each call opens its own POP3 connection and closes it in finally, so no connection
			// outlives the request.
			store = Session.getInstance(new Properties()).getStore("pop3");
			store.connect(GroupwareOptions.ReceiveMailServerIP, GroupwareOptions.ReceiveMailServerPort,
					session.getValue("Id") + "@" + session.getValue("Mail"), (String)session.getValue("Password"));
			Folder inbox = store.getFolder("INBOX");
			inbox.open(Folder.READ_ONLY);
			Message[] messages = inbox.getMessages();

			if (number != null) {
				// number is the 1-based POP3 message number that the list links carry through
				// getMessageNumber. A non-numeric or out-of-range value raises an exception, which
				// the catch below reports instead of the rest of the inbox.
				Message message = inbox.getMessage(Integer.parseInt(number));
				Object content = message.getContent();
				out.println("<table cellpadding=\"2\" width=600 align=\"center\" border=1>");
				out.println("<tr><td bgcolor=\"#C7E4FF\"><font size=2>보낸 사람: " + escapeHtml(addresses(message.getFrom()))
						+ "<br>받는 사람: " + escapeHtml(addresses(message.getRecipients(Message.RecipientType.TO)))
						+ "<br>날짜: " + (message.getSentDate() == null ? "" : format.format(message.getSentDate()))
						+ "<br>제목: <b>" + escapeHtml(message.getSubject()) + "</b></font></td></tr>");
				// Only content that JavaMail returns as a String is shown; multipart and other
				// bodies show just their content type.
				out.println("<tr><td><pre>" + escapeHtml(content instanceof String ? (String)content : message.getContentType()) + "</pre></td></tr>");
				out.println("</table><br>");
			}

			out.println("<p align=\"center\"><font size=\"5\" color=\"darkblue\" face='돋움체'><b> 받 은 편 지 함 </b></font> (" + messages.length + "통)<br>");
			out.println("<img src='../image/BBS_line.gif' width=600></p>");
			out.println("<table cellpadding=\"2\" width=600 align=\"center\">");
			out.println("<tr bgcolor=\"#C7E4FF\"><td><font size=2>보낸 사람</font></td><td><font size=2>제 목</font></td><td><font size=2>날 짜</font></td></tr>");
			// Walks the array backwards so the highest-numbered message comes first.
			for (int i = messages.length - 1; i >= 0; i--) {
				Message message = messages[i];
				out.println("<tr><td><font size=2>" + escapeHtml(addresses(message.getFrom())) + "</font></td>"
						+ "<td><font size=2><a href=\"/servlet/MailInitPageServlet?number=" + message.getMessageNumber() + "\">"
						+ escapeHtml(message.getSubject()) + "</a></font></td>"
						+ "<td><font size=2>" + (message.getSentDate() == null ? "" : format.format(message.getSentDate())) + "</font></td></tr>");
			}
			out.println("</table>");
			// false closes the folder without expunging anything.
			inbox.close(false);
		} catch (Exception e) {
			out.println("<p align=center><font color=red>받은 편지함을 열지 못했습니다: " + escapeHtml(e.getMessage()) + "</font></p>");
		} finally {
			try {
				if (store != null)
					store.close();
			} catch (MessagingException e) {}
		}
	}

	private static String addresses(Address[] list)
	{
		String text = "";
		// Joins the addresses with comma-space in their Unicode form; a null list gives an empty
		// string.
		for (int i = 0; list != null && i < list.length; i++)
			text += (i > 0 ? ", " : "") + ((InternetAddress)list[i]).toUnicodeString();
		return text;
	}
}
