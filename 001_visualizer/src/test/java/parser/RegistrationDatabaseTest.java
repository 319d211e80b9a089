/*
 * Registers a temporary folder of generated Java sources through the same four progress steps the
 * Parsing action runs, then queries the analysis tables directly. Each test gives its classes a
 * nanoTime suffix, writes sources under a web package, calls register, and checks single column
 * values through column. In finally it deletes the class, session and query rows by id, and every
 * file-keyed row whose path starts with the folder. The sources cover headings and calls continued
 * on the next line, queries held in variables, empty println calls and synchronized blocks.
 */
package parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Database.DBConnection;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import parser.mainParser.MainParser;
import ui.ParserProgressBar;

/**
 * The database step of the registration, run through ui.ParserProgressBar's steps, on a folder
 * with two servlets and one plain class, against the database .ci/run starts.
 */
class RegistrationDatabaseTest {

    @TempDir
    Path dir;

    @Test
    void aRegisteredFolderFillsTheAnalysisTables() throws Exception {
        // nanoTime gives each run distinct class names, so rows from other runs in the shared
        // database cannot satisfy or break the assertions.
        String id = "T" + System.nanoTime();
        String servlet = "Board" + id, plain = "Count" + id, split = "Split" + id;
        // The sources go in a web subfolder to match their package web declarations.
        Files.createDirectories(dir.resolve("web"));
        // This servlet holds one SELECT and one INSERT on board, a local n, and a form whose
        // action names the servlet itself.
        Files.writeString(dir.resolve("web/" + servlet + ".java"), String.join("\n",
            "package web;", "", "import java.io.*;", "import java.sql.*;", "import javax.servlet.*;",
            "import javax.servlet.http.*;", "",
            "public class " + servlet + " extends HttpServlet {",
            "    public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {",
            "        PrintWriter out = res.getWriter();",
            "        try {",
            "            Statement stmt = DriverManager.getConnection(\"jdbc:none\").createStatement();",
            "            ResultSet rs = stmt.executeQuery(\"select title from board where num = 1\");",
            "            int n = stmt.executeUpdate(\"insert into board (title) values ('a')\");",
            "            out.println(\"<form action=\\\"/servlet/" + servlet + "\\\" method=post>\");",
            "        } catch (SQLException e) {", "        }", "    }", "}", ""));
        // A class outside the servlet API, with one field and one method that creates a
        // StringBuffer.
        Files.writeString(dir.resolve("web/" + plain + ".java"), String.join("\n",
            "package web;", "", "public class " + plain + " {", "    private int total = 0;", "",
            "    public int add(int n) {", "        StringBuffer note = new StringBuffer(\"add\");", "        total = total + n;", "        return total;", "    }", "}", ""));
        // A throws clause and a statement each continued on the next line, and, as in
        // ProductListServlet, a SELECT with a WHERE, its query on the line before its executeQuery,
        // followed by one without.
        Files.writeString(dir.resolve("web/" + split + ".java"), String.join("\n",
            "package web;", "", "import java.io.*;", "import java.sql.*;", "import javax.servlet.*;", "import javax.servlet.http.*;", "",
            "public class " + split + " extends HttpServlet {",
            "    public void doGet(HttpServletRequest req, HttpServletResponse res)",
            "        throws ServletException, IOException {",
            "        PrintWriter out = res.getWriter();",
            "        try {",
            "            Statement stmt = DriverManager.getConnection(\"jdbc:none\").createStatement();",
            "            String q = \"SELECT id, name, price FROM product WHERE price > \" + req.getParameter(\"min\");",
            "            ResultSet rs = stmt.executeQuery(q);",
            "            out.println(\"<p>\" + req.getParameter(\"a\") + \"</p>\"",
            "                + \"<hr>\");",
            "        } catch (Exception e) {", "        }", "    }", "",
            "    public int count(Statement stmt) throws SQLException {",
            "        ResultSet rs = stmt.executeQuery(\"SELECT count(*) FROM product\");", "        return 1;", "    }", "}", ""));

        DBConnection db = new DBConnection();
        register(db);

        try {
            assertTrue(db.existT_CLASSX(servlet));
            assertTrue(db.existT_CLASSX(plain));
            // The parent is stored by simple name, without its package.
            assertEquals("HttpServlet", column(db, "select clss_prnt from t_classx where clss_name = ?", servlet));
            // Each class gets a session row keyed by package and class name, servlet or not.
            assertTrue(db.existTJ_SESSION("web." + servlet));
            assertTrue(db.existTJ_SESSION("web." + plain));
            // Query ids are package, class and a running number starting at 1, counted separately
            // for selects and inserts.
            assertEquals("board", column(db, "select sql_tbln from tq_select where sql_id = ?", "web." + servlet + ".1"));
            // The insert's table is expected in upper case, while the select's keeps its source
            // case.
            assertEquals("BOARD", column(db, "select sql_tbln from tq_insert where sql_id = ?", "web." + servlet + ".1"));
            String file = dir.resolve("web/" + servlet + ".java").toString();
            // Three rows, one for each source file in the folder.
            assertEquals("3", column(db, "select count(*) from tj_filexx where file_file like ?", dir + "%"));
            assertEquals("Servlet", column(db, "select file_kind from tj_filexx where file_file = ?", file));
            assertEquals("5", column(db, "select objt_line from tj_object where objt_file like ?", "%" + plain + ".java"));
            // The local n is recorded against the servlet class, within its file.
            assertEquals(servlet, column(db, "select vari_clss from tj_varilo where vari_file = ? and vari_vari = 'n'", file));
            assertEquals("doGet", column(db, "select sqlx_meth from tq_sqlxxx where sqlx_file = ? and sqlx_type = 'SELECT'", file));
            assertEquals("board", column(db, "select sqlx_tabl from tq_sqlxxx where sqlx_file = ? and sqlx_type = 'INSERT'", file));
            // Function rows are keyed by the .cam copy of each source, hence file + ".cam".
            assertEquals("doGet", column(db, "select func_func from ts_functi where func_file = ?", file + ".cam"));
            // The screen row comes from the form whose action names the servlet.
            assertEquals(servlet, column(db, "select scre_cafi from th_screen where scre_file = ?", file));
            String splitFile = dir.resolve("web/" + split + ".java").toString();
            // The split class's doGet heading spans two lines, yet its return type must still come
            // out as void.
            assertEquals("void", column(db, "select meth_type from tj_method where meth_file = ? and meth_meth = 'doGet'", splitFile));
            assertEquals("int", column(db, "select meth_type from tj_method where meth_file = ? and meth_meth = 'count'", splitFile));
            // The first split query is built in the variable q; the variable in its WHERE, price,
            // is stored.
            assertEquals("price", column(db, "select sql_wvrn from tq_select where sql_id = ?", "web." + split + ".1"));
            // The five columns are joined with '|' in SQL so one string checks them all: table
            // product, columns *, and nothing between the last three bars since this query has no
            // WHERE.
            assertEquals("product|*|||", column(db,
                "select sql_tbln || '|' || sql_clms || '|' || sql_wvrn || '|' || sql_vrop || '|' || sql_vvop from tq_select where sql_id = ?",
                "web." + split + ".2"));

            // Parsing the folder again, now holding the .cam copies of the first run, replaces
            // each class's and session's row and stores each file once more, not twice.
            register(db);
            // Still one class row after the second run.
            assertEquals("1", column(db, "select count(*) from t_classx where clss_name = ?", servlet));
            assertEquals("1", column(db, "select count(*) from tj_session where sb_id = ?", "web." + plain));
            // Three file rows from the first run plus three from the second make six.
            assertEquals("6", column(db, "select count(*) from tj_filexx where file_file like ?", dir + "%"));
        } finally {
            // Cleanup by the ids this test created; deleteFileRows then removes the rows keyed by
            // path.
            db.deleteT_CLASSX(servlet);
            db.deleteT_CLASSX(plain);
            db.deleteT_CLASSX(split);
            db.deleteTJ_SESSION("web." + servlet);
            db.deleteTJ_SESSION("web." + plain);
            db.deleteTJ_SESSION("web." + split);
            db.deleteTQ_SELECT("web." + servlet + ".1");
            db.deleteTQ_INSERT("web." + servlet + ".1");
            db.deleteTQ_SELECT("web." + split + ".1");
            db.deleteTQ_SELECT("web." + split + ".2");
            deleteFileRows(db);
            db.close();
        }
    }

    @Test
    void aCallOrHeadingContinuedOnTheNextLineIsStoredAsOnOneLine() throws Exception {
        String id = "T" + System.nanoTime();
        String log = "Log" + id, stock = "Stock" + id;
        Files.createDirectories(dir.resolve("web"));
        // The SQL string of a call, and a parameter of a heading, each on the next line.
        Files.writeString(dir.resolve("web/" + log + ".java"), String.join("\n",
            "package web;", "", "import java.io.*;", "import java.sql.*;", "import javax.servlet.*;",
            "import javax.servlet.http.*;", "",
            "public class " + log + " extends HttpServlet {",
            "    public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {",
            "        String msg = req.getParameter(\"msg\");",
            "        try {",
            "            Statement stmt = DriverManager.getConnection(\"jdbc:none\").createStatement();",
            "            stmt.executeUpdate(",
            "                \"INSERT INTO log(msg) VALUES('\" + msg + \"')\");",
            "        } catch (SQLException e) {", "        }", "    }", "}", ""));
        // Stock's parameter list spreads over two lines, with its throws clause and opening brace
        // on two more.
        Files.writeString(dir.resolve("web/" + stock + ".java"), String.join("\n",
            "package web;", "", "import java.sql.*;", "",
            "public class " + stock + " {",
            "    public int countFree(Statement stmt,",
            "                         String item)",
            "        throws SQLException",
            "    {",
            "        return 0;", "    }", "}", ""));

        DBConnection db = new DBConnection();
        try {
            register(db);
            // The INSERT's SQL string sits on the line after executeUpdate(, yet its table still
            // comes out as LOG.
            assertEquals("LOG", column(db, "select sql_tbln from tq_insert where sql_id = ?", "web." + log + ".1"));
            // The two parameter lines must be joined into one string; trim drops spaces around it.
            assertEquals("Statement stmt, String item", column(db, "select meth_para from tj_method where meth_file = ? and meth_meth = 'countFree'",
                dir.resolve("web/" + stock + ".java").toString()).trim());
        } finally {
            db.deleteT_CLASSX(log);
            db.deleteT_CLASSX(stock);
            db.deleteTJ_SESSION("web." + log);
            db.deleteTJ_SESSION("web." + stock);
            db.deleteTQ_INSERT("web." + log + ".1");
            deleteFileRows(db);
            db.close();
        }
    }

    @Test
    void aServletWithAnEmptyPrintlnASynchronizedBlockAndAFromColumnRegisters() throws Exception {
        String id = "T" + System.nanoTime();
        String sync = "Sync" + id;
        Files.createDirectories(dir.resolve("web"));
        // A field after the method, whose closing brace the session file holds once.
        Files.writeString(dir.resolve("web/" + sync + ".java"), String.join("\n",
            "package web;", "", "import java.io.*;", "import java.sql.*;", "import javax.servlet.*;",
            "import javax.servlet.http.*;", "",
            "public class " + sync + " extends HttpServlet {",
            "    public void doGet(HttpServletRequest req, HttpServletResponse res) throws ServletException, IOException {",
            "        PrintWriter out = res.getWriter();",
            "        out.println();",
            "        synchronized (this) {", "            out.println(\"<hr>\");", "        }",
            "        try {",
            "            Statement stmt = DriverManager.getConnection(\"jdbc:none\").createStatement();",
            "            ResultSet rs = stmt.executeQuery(\"SELECT fromdate, title FROM board\");",
            "        } catch (SQLException e) {", "        }", "    }", "",
            "    private int count = 0;", "}", ""));

        DBConnection db = new DBConnection();
        try {
            register(db);
            // The first column, fromdate, contains "from", yet the stored table must still be
            // board.
            assertEquals("board", column(db, "select sql_tbln from tq_select where sql_id = ?", "web." + sync + ".1"));
            assertEquals("doGet", column(db, "select meth_meth from tj_method where meth_file = ?", dir.resolve("web/" + sync + ".java").toString()));
            // sb_mthdfl holds the path of the methods file written for the session, which is read
            // from disk here.
            String methods = Files.readString(Path.of(column(db, "select sb_mthdfl from tj_session where sb_id = ?", "web." + sync)));
            // Every brace in the file is counted, so one extra closing brace makes the counts
            // differ; the file's text is the failure message.
            assertEquals(methods.chars().filter(c -> c == '{').count(), methods.chars().filter(c -> c == '}').count(), methods);
        } finally {
            db.deleteT_CLASSX(sync);
            db.deleteTJ_SESSION("web." + sync);
            db.deleteTQ_SELECT("web." + sync + ".1");
            deleteFileRows(db);
            db.close();
        }
    }

    /** The registration's database step, as the Parsing action starts it. */
    private void register(DBConnection db) throws Exception {
        // Built with no parent window and a MainParser for the folder; steps 1 to 4 are called in
        // order on the test thread, and the window is disposed afterwards.
        ParserProgressBar progress = new ParserProgressBar(null, "Parsing", false, new MainParser(dir.toString(), db), db, null);
        progress.step1();
        progress.step2();
        progress.step3();
        progress.step4();
        progress.dispose();
    }

    /** Removes the rows the registration keyed by the files of the folder. */
    private void deleteFileRows(DBConnection db) throws Exception {
        // Each entry is a table and a column prefix split at the colon; the prefix plus "_file"
        // names the column holding the source path.
        for (String table : new String[] {"tj_filexx:file", "tj_classx:clss", "tj_method:meth", "tj_object:objt",
                "tj_varigl:vari", "tj_varilo:vari", "tq_sqlxxx:sqlx", "ts_functi:func", "th_screen:scre", "th_logicx:logi"}) {
            String[] t = table.split(":");
            PreparedStatement delete = db.getConnection().prepareStatement(
                "delete from " + t[0] + " where " + t[1] + "_file like ?");
            // The folder followed by % matches every path under it, the .cam copies included.
            delete.setString(1, dir + "%");
            delete.executeUpdate();
        }
    }

    private static String column(DBConnection db, String sql, String value) throws Exception {
        PreparedStatement select = db.getConnection().prepareStatement(sql);
        select.setString(1, value);
        ResultSet rs = select.executeQuery();
        // Returns the first row's first column, or null when no row matches, which then fails
        // assertEquals against the expected value.
        return rs.next() ? rs.getString(1) : null;
    }
}
