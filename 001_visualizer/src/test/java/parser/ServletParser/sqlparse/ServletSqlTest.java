package parser.ServletParser.sqlparse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import parser.ServletParser.ServletParser;
import parser.ServletParser.library.MethodInfoNode;
import parser.ServletParser.library.SQLInfo;
import parser.ServletParser.library.SQLTableInfo;

/** SQL in a servlet method, parsed through the Java parser as "Parsing" runs it. */
class ServletSqlTest {

    @TempDir
    Path dir;

    // the parser also writes these into the folder it runs in
    private final List<File> products = new ArrayList<>();

    @BeforeEach
    void notePresentProducts() {
        for (String name : new String[] {"output.txt", "parser_product.dat"})
            if (!new File(name).exists())
                products.add(new File(name));
    }

    @AfterEach
    void removeProducts() {
        for (File f : products)
            f.delete();
    }

    private List<SQLInfo> sqlOfDoGet(String statements) throws IOException {
        Files.writeString(dir.resolve("BoardServlet.java"), """
                import java.sql.*;
                import javax.servlet.http.*;

                public class BoardServlet extends HttpServlet {
                  public void doGet(HttpServletRequest req, HttpServletResponse res) {
                    try {
                      Statement stmt = DriverManager.getConnection("jdbc:x").createStatement();
                      String id = req.getParameter("id");
                """ + statements + """
                    } catch (Exception e) {}
                  }
                }
                """);
        ServletParser.Run(dir.toString(), null);
        MethodInfoNode doGet = ServletParser.AllClassInfo.getClassInfoNode("BoardServlet").getMethods().getFirst();
        List<SQLInfo> sql = new ArrayList<>();
        for (SQLInfo s = doGet.sqlList.getFirst(); s != null; s = doGet.sqlList.getNext())
            sql.add(s);
        return sql;
    }

    private static String tables(SQLInfo s) {
        List<String> names = new ArrayList<>();
        for (SQLTableInfo t = s.tableInfos.getFirst(); t != null; t = s.tableInfos.getNext())
            names.add(t.tableName);
        return String.join(",", names);
    }

    @Test
    void eachStatementOfAMethodIsRecordedWithItsKindAndTables() throws IOException {
        List<SQLInfo> sql = sqlOfDoGet("""
                      stmt.executeQuery("SELECT board.title, member.name FROM board, member"
                          + " WHERE board.writer = member.id AND board.no = " + id);
                      stmt.executeUpdate("INSERT INTO board (no, title) VALUES (" + id + ", 'hello')");
                      stmt.executeUpdate("UPDATE board SET title = 'x' WHERE no = " + id);
                      stmt.executeUpdate("DELETE FROM member WHERE id = '" + id + "'");
                """);
        assertEquals(4, sql.size());
        int[] kinds = {SQLInfo.SELECT, SQLInfo.INSERT, SQLInfo.UPDATE, SQLInfo.DELETE};
        String[] tables = {"board,member", "board", "board", "member"};
        for (int i = 0; i < 4; i++) {
            assertEquals(kinds[i], sql.get(i).queryType);
            assertEquals(tables[i], tables(sql.get(i)));
            assertFalse(sql.get(i).syntaxError);
        }
        assertEquals("where board.writer = member.id AND board.no = aString", sql.get(0).whereCondition);
    }

    @Test
    void aWhereClauseThatDoesNotParseIsDroppedAndTheRestKept() throws IOException {
        SQLInfo s = sqlOfDoGet("""
                      stmt.executeQuery("SELECT title FROM board WHERE to_char(regdate, 'YYYY') = " + id);
                """).get(0);
        assertEquals(SQLInfo.SELECT, s.queryType);
        assertEquals("board", tables(s));
        assertTrue(s.syntaxError);
        assertEquals("SELECT title FROM board ", s.queryFullString);
    }

    @Test
    void theGroupwaresOwnStatementFormsParse() throws IOException {
        List<SQLInfo> sql = sqlOfDoGet("""
                      stmt.executeUpdate("insert BBSList values ('" + id + "', 1)");
                      String order = req.getParameter("order");
                      stmt.executeQuery("select * from bbslist order by reference " + order + ", step");
                """);
        assertEquals(SQLInfo.INSERT, sql.get(0).queryType);
        assertEquals("BBSList", tables(sql.get(0)));
        assertEquals("bbslist", tables(sql.get(1)));
        assertFalse(sql.get(0).syntaxError || sql.get(1).syntaxError);
    }
}
