/*
 * Runs end-to-end tests of the groupware web application over real HTTP, with one Jetty server
 * started for the whole class and stopped after the last test. Each HttpClient from client() has
 * its own CookieManager, so each client acts as one browser session. Tests that need two users,
 * such as the administrator and a new official, use two clients. Request parameters are
 * URL-encoded and pages decoded as EUC-KR, and postMultipart builds multipart bodies by hand.
 * Tests make boards, departments and officials with names derived from System.nanoTime, check
 * pages by substring or regular expression, and several remove what they added in finally blocks.
 * A few read or clean tables directly through the "access" pool of DBConnectionManager.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mivavan.groupware.DBConnectionManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The groupware web application in Jetty on a free loopback port, against the database GWDB that
 * .ci/start-mariadb.sh starts, driven by an HTTP client as a browser would (pages in EUC-KR).
 */
class GroupwareWebTest {
	/**
	 * The charset used both to percent-encode parameters in q and to decode every response body,
	 * whatever the response headers say.
	 */
	static final Charset EUC_KR = Charset.forName("EUC-KR");
	/**
	 * Shared by every test: set once in start() and stopped in stop(), so anything a test adds to
	 * it, such as an extra servlet mapping, stays for the later tests.
	 */
	static Server server;
	/**
	 * Has no trailing slash; every path appended to it begins with "/".
	 */
	static String base;

	@BeforeAll
	static void start() throws Exception {
		// Port 0 is passed, and the real port is read back from the started server, so base can
		// only be built after start returns.
		server = GroupwareServer.start(0);
		base = "http://127.0.0.1:" + GroupwareServer.port(server);
	}

	@AfterAll
	static void stop() throws Exception {
		server.stop();
	}

	/**
	 * The builder's default redirect policy does not follow redirects, so tests can read a 302 and
	 * its Location header directly. A fresh CookieManager means a fresh, logged-out session.
	 */
	static HttpClient client() {
		return HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
	}

	/**
	 * Encodes Korean text as EUC-KR percent escapes, matching what the servlets decode. A space
	 * becomes "+" and "&" becomes "%26", so titles containing "&" survive as one value.
	 */
	static String q(String s) {
		return URLEncoder.encode(s, EUC_KR);
	}

	/**
	 * Returns raw bytes so callers can check the status and Location header and decode the body
	 * themselves. The form must already be encoded by q; after that it is plain ASCII, so the
	 * default string encoding of the body publisher does not matter.
	 */
	static HttpResponse<byte[]> post(HttpClient c, String path, String form) throws Exception {
		return c.send(HttpRequest.newBuilder(URI.create(base + path))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)).build(), HttpResponse.BodyHandlers.ofByteArray());
	}

	/**
	 * Neither the status code nor redirects are checked: a redirected request yields the
	 * redirect's body, and the assertions on page text then fail.
	 */
	static String get(HttpClient c, String path) throws Exception {
		return new String(c.send(HttpRequest.newBuilder(URI.create(base + path)).build(),
				HttpResponse.BodyHandlers.ofByteArray()).body(), EUC_KR);
	}

	// multipart/form-data as a browser sends it from an EUC-KR page; fields are name, value pairs,
	// and a name starting with "@" is a file field whose value is "fileName:content".
	static String postMultipart(HttpClient c, String path, String... fields) throws Exception {
		// A fixed boundary; the body would be split wrongly if any field value contained this
		// string.
		String boundary = "----GroupwareTestBoundary";
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// Fields are read two at a time, so an odd-length array throws at fields[i + 1].
		for (int i = 0; i < fields.length; i += 2) {
			String name = fields[i];
			String value = fields[i + 1];
			body.write(("--" + boundary + "\r\n").getBytes(EUC_KR));
			if (name.startsWith("@")) {
				// Only the first colon splits the value, so the content may contain colons but the
				// file name may not. For example, "메모.txt:첨부" gives file name "메모.txt" and content
				// "첨부". A value with no colon makes substring(0, -1) throw.
				int colon = value.indexOf(':');
				// The "@" marker is dropped from the part name, so "@ATTH0" is sent as the field
				// ATTH0.
				body.write(("Content-Disposition: form-data; name=\"" + name.substring(1) + "\"; filename=\""
						+ value.substring(0, colon) + "\"\r\nContent-Type: text/plain\r\n\r\n").getBytes(EUC_KR));
				body.write(value.substring(colon + 1).getBytes(EUC_KR));
			} else {
				// A plain part: headers, a blank line, then the value with no Content-Type.
				body.write(("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + value).getBytes(EUC_KR));
			}
			// Each part ends with CRLF before the next boundary line, as multipart/form-data
			// requires.
			body.write("\r\n".getBytes(EUC_KR));
		}
		// The closing delimiter is the boundary followed by "--".
		body.write(("--" + boundary + "--\r\n").getBytes(EUC_KR));
		// The status code is ignored; callers judge success only by text on the returned page.
		return new String(c.send(HttpRequest.newBuilder(URI.create(base + path))
				.header("Content-Type", "multipart/form-data; boundary=" + boundary)
				.POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build(),
				HttpResponse.BodyHandlers.ofByteArray()).body(), EUC_KR);
	}

	/**
	 * Logs in as admin/admin and checks the 302 to MainServlet, so a broken login fails here
	 * instead of in a later step. The returned client carries the session cookie.
	 */
	static HttpClient loggedIn() throws Exception {
		HttpClient c = client();
		HttpResponse<byte[]> r = post(c, "/servlet/LogInServlet", "id=admin&password=admin");
		assertEquals(302, r.statusCode());
		assertTrue(r.headers().firstValue("Location").get().endsWith("/servlet/MainServlet"));
		return c;
	}

	@Test
	void adminLogsInWritesABoardPostAndReadsItBack() throws Exception {
		HttpClient c = loggedIn();
		// The administrator's main page links to menu kind 1; the ordinary-official test later
		// checks for kind 2 instead.
		assertTrue(get(c, "/servlet/MainServlet").contains("/servlet/ShowMenuServlet?kind=1"));
		String board = "회사팀자유게시판";
		// The nanoTime suffix keeps the title unique, so the regular expression below finds this
		// run's post and not one left by an earlier run.
		String title = "시험 글 " + System.nanoTime();
		// The "@ATTH0" pair adds a small text file as an attachment to the post.
		String result = postMultipart(c, "/servlet/BBSWriteServlet", "bbsboardName", board, "reference", "0",
				"step", "0", "lev", "0", "title", title, "email", "admin@localhost", "itemtype", "일반",
				"content", "본문입니다", "@ATTH0", "메모.txt:첨부");
		assertTrue(result.contains("글이 등록되었습니다"));

		String list = get(c, "/servlet/BBSListServlet?boardName=" + q(board));
		assertTrue(list.contains(title));
		// Captures the number from the link whose text is this title. "[^\"]*" skips any further
		// parameters up to the closing quote, and Pattern.quote stops the title being read as a
		// regular expression.
		Matcher read = Pattern.compile("/servlet/BBSReadItemServlet\\?boardName=[^&]*&number=(\\d+)[^\"]*\">"
				+ Pattern.quote(title)).matcher(list);
		assertTrue(read.find());
		// Opens the post with the number from the list, passing increase=true.
		String item = get(c, "/servlet/BBSReadItemServlet?boardName=" + q(board) + "&number=" + read.group(1) + "&increase=true");
		assertTrue(item.contains("본문입니다"));
		// The attachment must be offered as a link under /file/bbs/ whose text is the uploaded
		// file name.
		Matcher file = Pattern.compile("href=\"(/file/bbs/[^\"]*)\">메모.txt").matcher(item);
		assertTrue(file.find());
	}

	@Test
	void boardWithTwoPostsIsDeletedAndReportedSo() throws Exception {
		HttpClient c = loggedIn();
		String name = "게시판" + System.nanoTime();
		String board = "회사팀" + name;
		// The test expects the board's full name to be the department without its trailing ";",
		// then the team, then the board name, for example "회사팀게시판123".
		post(c, "/servlet/BBSCreateBBSServlet", "Department=" + q("회사;") + "&Team=" + q("팀") + "&BoardName=" + q(name));
		for (String title : new String[] { "첫 글", "둘째 글" })
			assertTrue(postMultipart(c, "/servlet/BBSWriteServlet", "bbsboardName", board, "reference", "0", "step", "0",
					"lev", "0", "title", title, "email", "admin@localhost", "itemtype", "일반", "content", "본문")
					.contains("글이 등록되었습니다"));
		// The delete names the board twice: BoardName holds the short name and old holds the full
		// name.
		String deleted = new String(post(c, "/servlet/BBSManagerBBSServlet",
				"BoardName=" + q(name) + "&type=delete&old=" + q(board)).body(), EUC_KR);
		assertTrue(deleted.contains("작업이 성공하였습니다"));
		// After the delete, the full name must no longer appear anywhere on the manager page.
		assertTrue(!get(c, "/servlet/BBSManagerBBSServlet").contains(board));
	}

	@Test
	void newPostsWrittenAtTheSameTimeEachStartTheirOwnThread() throws Exception {
		HttpClient c = loggedIn();
		String name = "게시판" + System.nanoTime();
		String board = "회사팀" + name;
		post(c, "/servlet/BBSCreateBBSServlet", "Department=" + q("회사;") + "&Team=" + q("팀") + "&BoardName=" + q(name));
		try {
			// Twenty threads share one HttpClient and therefore one session; HttpClient allows
			// concurrent sends.
			Thread[] writers = new Thread[20];
			for (int i = 0; i < writers.length; i++) {
				String title = "동시 글 " + i;
				writers[i] = new Thread(() -> {
					try {
						writePost(c, board, title);
					} catch (Exception e) {
						// An exception thrown in a writer thread does not reach join(); it only
						// ends that thread. A failed write therefore shows up as a short count in
						// the assertion below.
						throw new RuntimeException(e);
					}
				});
				writers[i].start();
			}
			// Every writer must finish before the rows are counted, or the counts could be low.
			for (Thread writer : writers)
				writer.join();
			// Reads the database directly, because the pages do not show the reference column. The
			// connection goes back to the pool in the finally block.
			Connection con = DBConnectionManager.instance.getConnection("access");
			try (PreparedStatement select = con.prepareStatement(
					"select count(*), count(distinct reference) from bbslist where BBSBoardName=?")) {
				select.setString(1, board);
				ResultSet rs = select.executeQuery();
				rs.next();
				// Both counts are joined into one string, so a failure message shows both numbers
				// at once, for example "20 19".
				assertEquals("20 20", rs.getInt(1) + " " + rs.getInt(2));
			} finally {
				DBConnectionManager.instance.freeConnection("access", con);
			}
		} finally {
			// The board is deleted even if an assertion above fails.
			post(c, "/servlet/BBSManagerBBSServlet", "BoardName=" + q(name) + "&type=delete&old=" + q(board));
		}
	}

	@Test
	void deletingAClubLeavesTheClubNamedInTheTextField() throws Exception {
		HttpClient c = loggedIn();
		String first = "산악" + System.nanoTime();
		// The second club's name starts with the first's, so a delete that matched by prefix would
		// remove both.
		String second = first + "b";
		for (String club : new String[] { first, second })
			post(c, "/servlet/ClubCreateServlet", "Department=" + q("동아리") + "&BoardName=" + q(club));
		// The text field (BoardName) names the second club while old names the first. The
		// assertions expect only the club in old to be deleted.
		post(c, "/servlet/ClubManagerServlet", "Department=" + q("동아리") + "&BoardName=" + q(second)
				+ "&type=delete&old=" + q("동아리팀" + first));
		String clubs = get(c, "/servlet/ClubMemeberManagerServlet");
		// Bracketing the name with ">" and "</option>" keeps the first name from matching inside
		// the second.
		assertTrue(!clubs.contains(">" + first + "</option>"));
		assertTrue(clubs.contains(">" + second + "</option>"));
	}

	@Test
	void failedLoginsGoToTheirErrorPages() throws Exception {
		HttpClient c = client();
		// Because redirects are not followed, the Location of each failed login can be checked.
		HttpResponse<byte[]> wrongPassword = post(c, "/servlet/LogInServlet", "id=admin&password=wrong");
		assertTrue(wrongPassword.headers().firstValue("Location").get().endsWith("/login-pass-err.html"));
		HttpResponse<byte[]> unknownId = post(c, "/servlet/LogInServlet", "id=nobody&password=x");
		assertTrue(unknownId.headers().firstValue("Location").get().endsWith("/login-id-err.html"));
		assertTrue(get(c, "/login-id-err.html").contains("/Login.html"));
		// without a login, a servlet sends the browser to the login page
		HttpResponse<byte[]> notLoggedIn = c.send(HttpRequest.newBuilder(URI.create(base + "/servlet/BBSTreeServlet")).build(),
				HttpResponse.BodyHandlers.ofByteArray());
		assertTrue(notLoggedIn.headers().firstValue("Location").get().endsWith("/Login.html"));
		// so does the main page for a session that another page of the site opened without a login
		server.getChildHandlerByClass(WebAppContext.class).getServletHandler().addServletWithMapping(new ServletHolder(new HttpServlet() {
			protected void doGet(HttpServletRequest request, HttpServletResponse response) { request.getSession(true); }
		}), "/servlet/OpenSession");
		get(c, "/servlet/OpenSession");
		HttpResponse<byte[]> main = c.send(HttpRequest.newBuilder(URI.create(base + "/servlet/MainServlet")).build(),
				HttpResponse.BodyHandlers.ofByteArray());
		// orElse("") turns a missing Location into a plain assertion failure instead of a
		// NoSuchElementException.
		assertTrue(main.headers().firstValue("Location").orElse("").endsWith("/Login.html"));
	}

	@Test
	void departmentIsAddedAndFoundBySearch() throws Exception {
		HttpClient c = loggedIn();
		// The modulo keeps the name short. For example, nanoTime ending in 12345 gives "연구12345부".
		String name = "연구" + (System.nanoTime() % 100000) + "부";
		String fields = "&weightWork=" + q("신제품 연구") + "&phoneNumber=100&faxNumber=101&webURL=null&departmentExplain=" + q("연구 부서");
		// The request carries a name and field values but no search or delete parameter; the
		// returned page must list the new name.
		assertTrue(get(c, "/servlet/ShowAllDepartmentServlet?page=1&name=" + q(name) + fields).contains(name));
		// An "and" search with only the name filled and every other field empty.
		String found = get(c, "/servlet/ShowAllDepartmentServlet?page=1&search=search&first_search=yes&orAnd=and&name=" + q(name)
				+ "&weightWork=&phoneNumber=&faxNumber=&webURL=&departmentExplain=");
		assertTrue(found.contains(name));
		// A search for a name that does not exist must not list the new department.
		String other = get(c, "/servlet/ShowAllDepartmentServlet?page=1&search=search&first_search=yes&orAnd=and&name=" + q("없는부서")
				+ "&weightWork=&phoneNumber=&faxNumber=&webURL=&departmentExplain=");
		assertTrue(!other.contains(name));
	}

	@Test
	void orSearchWithNoFieldFilledListsTheDepartments() throws Exception {
		HttpClient c = loggedIn();
		String found = get(c, "/servlet/ShowAllDepartmentServlet?page=1&search=search&first_search=yes&orAnd=or&name="
				+ "&weightWork=&phoneNumber=&faxNumber=&webURL=&departmentExplain=");
		// With "or" and no field filled, the page must still list departments, shown by their team
		// links, and not the error text.
		assertTrue(found.contains("/servlet/ShowAllTeamServlet?page=1&name="));
		assertTrue(!found.contains(">error<"));
	}

	// An official of a department that has no teams, on the pages that list the organization.
	@Test
	void departmentWithoutTeamsListsItsOwnOfficials() throws Exception {
		HttpClient c = loggedIn();
		String dep = "총무" + (System.nanoTime() % 100000) + "부";
		// The modulo keeps the id to at most seven characters: "g" plus up to six digits.
		String id = "g" + (System.nanoTime() % 1000000);
		String fields = "&weightWork=x&phoneNumber=1&faxNumber=2&webURL=null&departmentExplain=x";
		get(c, "/servlet/ShowAllDepartmentServlet?page=1&name=" + q(dep) + fields);
		// The extra pair adds a second department field after the "영업부;" that addOfficial already
		// sends.
		addOfficial(c, id, "2020", "3", "2", "department", dep + ";");
		try {
			// On all three organization pages, the official must appear as "(id)".
			for (String page : new String[] { "ShowEDALineServlet", "ShowOrganizationTreeServlet", "ClubServlet" })
				assertTrue(get(c, "/servlet/" + page).contains("(" + id + ")"), page);
		} finally {
			// The official and then the department are removed even if a page check fails.
			removeOfficial(c, id);
			get(c, "/servlet/ShowAllDepartmentServlet?page=1&delete=delete&name=" + q(dep) + fields);
		}
	}

	@Test
	void fifthTeamOfADepartmentIsOnThePageItsLinkOpens() throws Exception {
		HttpClient c = loggedIn();
		String dep = "개발" + (System.nanoTime() % 100000) + "부";
		String depFields = "&weightWork=x&phoneNumber=1&faxNumber=2&webURL=null&departmentExplain=x";
		get(c, "/servlet/ShowAllDepartmentServlet?page=1&name=" + q(dep) + depFields);
		try {
			// Five teams are enough for the list to have a second page, which the test expects.
			for (int i = 1; i <= 5; i++)
				get(c, "/servlet/ShowAllTeamServlet?page=1&name=" + q(dep + i + "팀") + "&upDepartment=" + q(dep)
						+ "&weightWork=w&webURL=null&developField=f&teamExplain=t");
			// Captures the href of the "[2]" page link from the department's team list.
			Matcher second = Pattern.compile("href=\"(/servlet/ShowAllTeamServlet\\?page=2&[^\"]*)\">\\[2\\]")
					.matcher(get(c, "/servlet/ShowAllTeamServlet?page=1&name=" + q(dep)));
			assertTrue(second.find());
			// The fifth team must be on the page that link opens.
			assertTrue(get(c, second.group(1)).contains(">" + dep + "5팀<"));
		} finally {
			// The teams are deleted before their department.
			for (int i = 1; i <= 5; i++)
				get(c, "/servlet/ShowAllTeamServlet?page=1&delete=delete&name=" + q(dep + i + "팀") + "&upDepartment=" + q(dep)
						+ "&weightWork=w&webURL=null&developField=f&teamExplain=t");
			get(c, "/servlet/ShowAllDepartmentServlet?page=1&delete=delete&name=" + q(dep) + depFields);
		}
	}

	// A page named after a department, team or official that is not there, as from a stale page.
	@Test
	void missingDepartmentTeamOrOfficialIsNotFound() throws Exception {
		// Each page is requested with a name that does not exist, and a 404 is expected; the body
		// is discarded.
		HttpClient c = loggedIn();
		for (String page : new String[] { "ShowOneDepartmentServlet?property=" + q("없는부서"),
				"ShowOneTeamServlet?property=x&upDep=" + q("없는부서"), "ShowOneOfficialServlet?id=x&team=null&department=" + q("없는부서") })
			assertEquals(404, c.send(HttpRequest.newBuilder(URI.create(base + "/servlet/" + page)).build(),
					HttpResponse.BodyHandlers.discarding()).statusCode(), page);
	}

	@Test
	void officialEnteredAfter2020KeepsThatYear() throws Exception {
		HttpClient c = loggedIn();
		String id = "y" + (System.nanoTime() % 1000000);
		// Adds an official whose entry year is 2023.
		addOfficial(c, id, "2023", "5", "2");
		String shown = get(c, "/servlet/ShowOneOfficialServlet?id=" + id + "&department=" + q("영업부") + "&team=null");
		// The administrator's view must preselect 2023 in the year list.
		assertTrue(shown.contains("<option selected value=\"2023\">"));

		// A separate client logs in as the new official, with the password "pw" set by
		// addOfficial.
		HttpClient own = client();
		post(own, "/servlet/LogInServlet", "id=" + id + "&password=pw");
		assertTrue(get(own, "/servlet/PersonInformationServlet").contains("<option selected value=\"2023\">"));
	}

	@Test
	void administratorsMenuOffersTheOrganizationTree() throws Exception {
		HttpClient c = loggedIn();
		assertTrue(get(c, "/servlet/ShowMenuServlet?kind=1").contains("/servlet/ShowOrganizationTreeServlet"));
	}

	@Test
	void documentIsSubmittedAndApproved() throws Exception {
		HttpClient c = loggedIn();
		String title = "출장 보고 " + System.nanoTime();
		// pathName1 gives the approval path as the administrator alone. pathStore=store also saves
		// that path for later use.
		String submitted = postMultipart(c, "/servlet/EDASubmitServlet", "titleEdit", title, "itemSel", "일반기안",
				"commSEdit", "출장 다녀왔습니다", "pathName1", "관리자(admin),결재;", "pathStore", "store");
		assertTrue(submitted.contains("상신 완료"));
		// the path saved with 경로 저장 is offered on the next submission and on the options page
		assertTrue(get(c, "/servlet/EDASubmitServlet").contains("value='관리자(admin),결재;'"));
		assertTrue(get(c, "/servlet/EDAOptionServlet").contains("value='관리자(admin),결재;'"));

		// The administrator is the only approver, so the new document shows up in their
		// ApprovalingBox.
		String box = get(c, "/servlet/EDADocumentBoxServlet?count=1&listID=ApprovalingBox&doGet=YES");
		// The DocID and the title must be on the same line of the page, since "[^\n]*" stops at a
		// newline. The group takes the id up to the next "&".
		Matcher doc = Pattern.compile("DocID=([^&]*)&[^\n]*" + Pattern.quote(title)).matcher(box);
		assertTrue(doc.find());
		String docID = doc.group(1);
		// Approves the one document found, giving the same id as both docIDS and docID, with
		// length=1.
		String approved = get(c, "/servlet/EDAApprovalServlet?description=" + q("좋습니다") + "&Approval=" + q("결재")
				+ "&length=1&docIDS=" + q(docID) + "&docID=" + q(docID) + "&listID=ApprovalingBox&count=1&doGet=NO&Search=NO");
		assertTrue(approved.contains("결재 완료"));
		// Once approved, the document must be listed in CompleteBox.
		assertTrue(get(c, "/servlet/EDADocumentBoxServlet?count=1&listID=CompleteBox&doGet=YES").contains(title));
	}

	@Test
	void searchedDocumentIsListedAgainFromThePageLink() throws Exception {
		HttpClient c = loggedIn();
		// The "&" in the title checks that it survives encoding by q and is shown escaped on the
		// page.
		String title = "출장 & 보고 " + System.nanoTime();
		assertTrue(postMultipart(c, "/servlet/EDASubmitServlet", "titleEdit", title, "itemSel", "일반기안",
				"commSEdit", "검색용", "pathName1", "관리자(admin),결재;").contains("상신 완료"));
		// A range from yesterday to tomorrow includes today's submission whether or not the
		// servlet treats the bounds as inclusive.
		LocalDate from = LocalDate.now().minusDays(1);
		LocalDate to = LocalDate.now().plusDays(1);
		String search = "/servlet/EDASearchServlet?doGet=NO&listID=SubmitBox&andSearch=AND&count=1&oldCount=1";
		String found = get(c, search + "&titleSel=titleSEL&docTitle=" + q(title) + "&initDay=initDaySEL&startYear=" + from.getYear()
				+ "&startMon=" + from.getMonthValue() + "&startDay=" + from.getDayOfMonth() + "&stopYear=" + to.getYear()
				+ "&stopMon=" + to.getMonthValue() + "&stopDay=" + to.getDayOfMonth());
		// The page shows the title with "&" written as "&amp;", so that is the text the assertions
		// look for.
		String shown = title.replace("&", "&amp;");
		assertTrue(found.contains(shown));
		// the page link repeats the same search
		Matcher page = Pattern.compile("href=\"http:(/servlet/EDASearchServlet\\?[^\"]*)\">\\[1\\]").matcher(found);
		assertTrue(page.find());
		assertTrue(get(c, page.group(1)).contains(shown));
		// with no condition chosen, the search lists the box, newest first
		assertTrue(get(c, search).contains(shown));
	}

	@Test
	void officialEnteredOnTheLastDayOfDecemberKeepsThatDate() throws Exception {
		HttpClient c = loggedIn();
		String id = "u" + (System.nanoTime() % 1000000);
		// December 31 is the last day of the year, for both the month list and the day list.
		addOfficial(c, id, "2019", "12", "31");
		String shown = get(c, "/servlet/ShowOneOfficialServlet?id=" + id + "&department=" + q("영업부") + "&team=null");
		assertTrue(shown.contains("<option selected value=\"2019\">"));
		assertTrue(shown.contains("<option selected value=\"12\">"));
		assertTrue(shown.contains("<option selected value=\"31\">"));

		HttpClient own = client();
		post(own, "/servlet/LogInServlet", "id=" + id + "&password=pw");
		// The official's own information page must show the same month and day as the
		// administrator's view.
		String personal = get(own, "/servlet/PersonInformationServlet");
		assertTrue(personal.contains("<option selected value=\"12\">"));
		assertTrue(personal.contains("<option selected value=\"31\">"));
	}

	// An official of 영업부 added by the administrator, with the password "pw", entered on the given date.
	static void addOfficial(HttpClient admin, String id, String year, String month, String day, String... more) throws Exception {
		// Builds the administrator's add form for a new official: department "영업부;" with a
		// semicolon, no team, user kind 0, and the password "pw" typed twice.
		String[] form = {"page", "1", "update", "no", "trueadd", "yes", "id", id,
				"password", "pw", "password2", "pw", "residentRegistrationNum", "800101-1000000", "sex", "1",
				"familyName", "박", "firstName", "민수", "orders", "사원", "age", "25", "department", "영업부;",
				"team", "null", "phoneNumber", "1", "faxNumber", "2", "personalPhone", "3", "homePhoneNumber", "4",
				"address", "서울", "zipCode", "100", "userKind", "0", "year", year, "month", month, "day", day,
				"weightWork", "영업", "others", "없음"};
		// Extra pairs from more go after the fixed ones; a name starting with "@" among them
		// becomes a file part.
		postMultipart(admin, "/servlet/ShowAllOfficialServlet", Stream.concat(Stream.of(form), Stream.of(more)).toArray(String[]::new));
	}

	// The administrator removes an official added by addOfficial.
	static void removeOfficial(HttpClient admin, String id) throws Exception {
		get(admin, "/servlet/ShowAllOfficialServlet?page=1&upDep=" + q("영업부") + "&name=null&id=" + id + "&delete=delete");
	}

	// An official of addOfficial saves their own information form with the password typed and the given user kind.
	static String changeOwn(HttpClient own, String id, String password, String userKind) throws Exception {
		// Unlike addOfficial, this form sends department "영업부" without the semicolon, changes the
		// age and phone number, and adds box=box. The year, month and day are fixed to 2020, 3 and
		// 2.
		return postMultipart(own, "/servlet/PersonInformationChangeServlet", "id", id, "password", password,
				"password2", password, "residentRegistrationNum", "800101-1000000", "sex", "1", "familyName", "박",
				"firstName", "민수", "orders", "사원", "age", "26", "department", "영업부", "team", "null",
				"phoneNumber", "555", "faxNumber", "2", "personalPhone", "3", "homePhoneNumber", "4", "address", "서울",
				"zipCode", "100", "userKind", userKind, "year", "2020", "month", "3", "day", "2", "weightWork", "영업",
				"others", "없음", "box", "box");
	}

	@Test
	void ordinaryOfficialGetsNoAdministratorsRights() throws Exception {
		HttpClient admin = loggedIn();
		String id = "r" + (System.nanoTime() % 1000000);
		String other = id + "b";
		String added = id + "c";
		String name = "게시판" + System.nanoTime();
		String board = "회사팀" + name;
		// Two officials are created: the ordinary user, and another whose page the user must not
		// open.
		addOfficial(admin, id, "2020", "3", "2");
		addOfficial(admin, other, "2020", "3", "2");
		post(admin, "/servlet/BBSCreateBBSServlet", "Department=" + q("회사;") + "&Team=" + q("팀") + "&BoardName=" + q(name));
		try {
			HttpClient user = client();
			// The user's own session as an ordinary official.
			post(user, "/servlet/LogInServlet", "id=" + id + "&password=pw");
			String deleted = new String(post(user, "/servlet/BBSManagerBBSServlet",
					"BoardName=" + q(name) + "&type=delete&old=" + q(board)).body(), EUC_KR);
			// The user's delete must fail, and the board must still be on the administrator's
			// list.
			assertTrue(deleted.contains("게시판 작업이 실패하였습니다"));
			assertTrue(get(admin, "/servlet/BBSManagerBBSServlet").contains(board));

			// Opening another official's page must return 403.
			assertEquals(403, user.send(HttpRequest.newBuilder(URI.create(base + "/servlet/ShowOneOfficialServlet?id=" + other
					+ "&department=" + q("영업부") + "&team=null")).build(), HttpResponse.BodyHandlers.ofByteArray()).statusCode());

			// the organization pages' change and add of officials
			postMultipart(user, "/servlet/ShowAllOfficialServlet", "page", "1", "form", "form", "update", "yes", "trueadd", "trueadd",
					"id", id, "password", "pw", "password2", "pw", "residentRegistrationNum", "800101-1000000", "sex", "1",
					"familyName", "박", "firstName", "민수", "orders", "사원", "age", "25", "department", "영업부", "team", "null",
					"phoneNumber", "1", "faxNumber", "2", "personalPhone", "3", "homePhoneNumber", "4", "address", "서울",
					"zipCode", "100", "userKind", "1", "year", "2020", "month", "3", "day", "2", "weightWork", "영업", "others", "없음");
			// The user tried to set their own userKind to 1 through the administrator's form. A
			// fresh login must still get the kind 2 menu.
			HttpClient raised = client();
			post(raised, "/servlet/LogInServlet", "id=" + id + "&password=pw");
			assertTrue(get(raised, "/servlet/MainServlet").contains("/servlet/ShowMenuServlet?kind=2"));
			// An official added through the user's session must not exist, so logging in as it
			// gives the unknown-id error.
			addOfficial(user, added, "2020", "3", "2");
			assertTrue(post(client(), "/servlet/LogInServlet", "id=" + added + "&password=pw").headers().firstValue("Location").get()
					.endsWith("/login-id-err.html"));

			// Saving their own information with userKind 1 succeeds, but the next login must still
			// show the kind 2 menu.
			assertTrue(changeOwn(user, id, "pw", "1").contains("사용자의 정보가 변경되었습니다"));
			HttpClient again = client();
			post(again, "/servlet/LogInServlet", "id=" + id + "&password=pw");
			assertTrue(get(again, "/servlet/MainServlet").contains("/servlet/ShowMenuServlet?kind=2"));
		} finally {
			// Cleanup removes the board and all three ids, including added, which the test expects
			// was never created.
			post(admin, "/servlet/BBSManagerBBSServlet", "BoardName=" + q(name) + "&type=delete&old=" + q(board));
			removeOfficial(admin, id);
			removeOfficial(admin, other);
			removeOfficial(admin, added);
		}
	}

	@Test
	void boardPostIsDeletedByItsWriterAndNotByAnotherOfficial() throws Exception {
		HttpClient admin = loggedIn();
		String id = "w" + (System.nanoTime() % 1000000);
		String board = "회사팀자유게시판";
		String theirs = "관리자 글 " + System.nanoTime();
		String mine = "사원 글 " + System.nanoTime();
		addOfficial(admin, id, "2020", "3", "2");
		HttpClient user = client();
		post(user, "/servlet/LogInServlet", "id=" + id + "&password=pw");
		writePost(admin, board, theirs);
		writePost(user, board, mine);
		// Both numbers are looked up through the administrator's session. Either may be null,
		// which the cleanup skips.
		String[] numbers = { postNumber(admin, board, theirs), postNumber(admin, board, mine) };
		try {
			// The user's attempt to delete the administrator's post must be refused, and that post
			// must stay listed.
			String refused = new String(post(user, "/servlet/BBSDeleteItemServlet",
					"boardName=" + q(board) + "&number=" + numbers[0]).body(), EUC_KR);
			assertTrue(refused.contains("게시물 삭제를 실패했습니다"));
			assertTrue(postNumber(admin, board, theirs) != null);
			// The user's delete of their own post must succeed.
			String done = new String(post(user, "/servlet/BBSDeleteItemServlet",
					"boardName=" + q(board) + "&number=" + numbers[1]).body(), EUC_KR);
			assertTrue(done.contains("게시물 삭제를 성공했습니다"));
		} finally {
			for (String number : numbers)
				if (number != null) {
					post(admin, "/servlet/BBSDeleteItemServlet", "boardName=" + q(board) + "&number=" + number);
					// After each post is deleted, any read state left under its number is also
					// removed.
					forgetReads(number);
				}
			removeOfficial(admin, id);
		}
	}

	/**
	 * The reply page is not checked; callers find the post afterwards with postNumber or by
	 * counting rows.
	 */
	static void writePost(HttpClient c, String board, String title) throws Exception {
		postMultipart(c, "/servlet/BBSWriteServlet", "bbsboardName", board, "reference", "0", "step", "0", "lev", "0",
				"title", title, "email", "x@localhost", "itemtype", "일반", "content", "본문");
	}

	// The number of the post with this title on the board's list, or null.
	static String postNumber(HttpClient c, String board, String title) throws Exception {
		// Returns the first link on the board list whose text begins with this title.
		Matcher m = Pattern.compile("number=(\\d+)[^\"]*\">" + Pattern.quote(title))
				.matcher(get(c, "/servlet/BBSListServlet?boardName=" + q(board)));
		return m.find() ? m.group(1) : null;
	}

	// Deleting a post marks it read (BBSDocumentState, kept by number) for the one who deletes it.
	static void forgetReads(String number) throws Exception {
		Connection con = DBConnectionManager.instance.getConnection("access");
		try (PreparedStatement delete = con.prepareStatement("delete from BBSDocumentState where num=?")) {
			// The number comes from the "\d+" group in postNumber, so parseInt is given only
			// digits.
			delete.setInt(1, Integer.parseInt(number));
			delete.executeUpdate();
		} finally {
			DBConnectionManager.instance.freeConnection("access", con);
		}
	}

	@Test
	void ownInformationPageHoldsNoPasswordAndSavesWithTheTypedOne() throws Exception {
		HttpClient admin = loggedIn();
		String id = "p" + (System.nanoTime() % 1000000);
		addOfficial(admin, id, "2020", "3", "2");
		try {
			HttpClient user = client();
			post(user, "/servlet/LogInServlet", "id=" + id + "&password=pw");
			String page = get(user, "/servlet/PersonInformationServlet");
			// The own-information page must leave the password field empty and must not contain
			// the stored password "pw".
			assertTrue(page.contains("name=\"password\" value=\"\""));
			assertTrue(!page.contains("value=\"pw\""));
			assertTrue(changeOwn(user, id, "pw", "0").contains("사용자의 정보가 변경되었습니다"));
			// Logging in again with "pw" must still redirect to MainServlet, so saving with the
			// typed password kept a working password.
			HttpResponse<byte[]> again = post(client(), "/servlet/LogInServlet", "id=" + id + "&password=pw");
			assertTrue(again.headers().firstValue("Location").get().endsWith("/servlet/MainServlet"));
		} finally {
			removeOfficial(admin, id);
		}
	}

	@Test
	void ownInformationSavedWithoutANewPhotoKeepsTheStoredOne() throws Exception {
		HttpClient admin = loggedIn();
		String id = "f" + (System.nanoTime() % 1000000);
		// Adds the official with a photo: a file part named image, with file name face.gif and a
		// short text content.
		addOfficial(admin, id, "2020", "3", "2", "@image", "face.gif:GIF89a");
		try {
			HttpClient user = client();
			post(user, "/servlet/LogInServlet", "id=" + id + "&password=pw");
			assertTrue(changeOwn(user, id, "pw", "0").contains("사용자의 정보가 변경되었습니다"));
			// After the official saves their information without a photo, the administrator's page
			// must still refer to the stored file "<id>-face.gif" under /file/org/.
			assertTrue(get(admin, "/servlet/ShowOneOfficialServlet?id=" + id + "&department=" + q("영업부") + "&team=null")
					.contains("\"/file/org/\" + \"" + id + "-face.gif\""));
		} finally {
			removeOfficial(admin, id);
			// Deletes the stored photo, which sits under file/org relative to the working
			// directory.
			new File("file/org/" + id + "-face.gif").delete();
		}
	}

	// Mail (GreenMail beside Jetty)
	@Test
	void mailToTwoOfficialsIsReadByOneOfThem() throws Exception {
		HttpClient admin = loggedIn();
		String first = "m" + (System.nanoTime() % 1000000);
		String second = first + "b";
		addOfficial(admin, first, "2020", "3", "2");
		addOfficial(admin, second, "2020", "3", "2");
		String subject = "회의 안내 " + System.nanoTime();
		String form = "&subject=" + q(subject) + "&content=" + q("내일 10시 회의실");
		// An empty "to" field must produce the not-sent message.
		String unsent = new String(post(admin, "/servlet/MailInitPageServlet", "to=" + form).body(), EUC_KR);
		assertTrue(unsent.contains("받는 사람이 없어 편지를 보내지 않았습니다"));
		// Two recipients, separated by a comma, in one "to" field, both at localhost.
		String sent = new String(post(admin, "/servlet/MailInitPageServlet",
				"to=" + q(first + "@localhost, " + second + "@localhost") + form).body(), EUC_KR);
		assertTrue(sent.contains("편지를 보냈습니다"));

		HttpClient reader = client();
		post(reader, "/servlet/LogInServlet", "id=" + second + "&password=pw");
		// The reader's inbox must link to the message by number, with the link text starting with
		// the subject.
		Matcher mail = Pattern.compile("number=(\\d+)\">" + Pattern.quote(subject))
				.matcher(get(reader, "/servlet/MailInitPageServlet"));
		assertTrue(mail.find());
		String opened = get(reader, "/servlet/MailInitPageServlet?number=" + mail.group(1));
		assertTrue(opened.contains("내일 10시 회의실"));
		// The opened message must show the body and the sender address admin@localhost.
		assertTrue(opened.contains("admin@localhost"));
	}
}
