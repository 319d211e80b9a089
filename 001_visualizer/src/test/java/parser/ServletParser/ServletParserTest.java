/*
 * Runs the servlet parser end to end on Java sources that each test writes into a temporary
 * folder, then checks the results that ServletParser.Run leaves in class-level fields such as
 * AllClassInfo and the generalization relation. The private helpers walk the parser's cursor-style
 * lists (getFirst, then getNext until null) and turn them into Java lists, lookups or yes/no
 * answers for the assertions. Every assertion reads whatever the latest Run left in those fields,
 * so each test calls Run itself before reading them. The last test drives the Java lexer alone,
 * token by token, without running the parser.
 */
package parser.ServletParser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import java_cup.runtime.Symbol;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import parser.ServletParser.javalex.Lexer;
import parser.ServletParser.javaparse.Sym;
import parser.ServletParser.javapass2.CallInfo;
import parser.ServletParser.library.ClassInfoNode;
import parser.ServletParser.library.InstructionBlock;
import parser.ServletParser.library.MethodInfoNode;
import parser.ServletParser.library.MetricsData;
import parser.ServletParser.library.StrRelItem;
import parser.ServletParser.library.StrRelation;
import parser.ServletParser.library.StringList;

class ServletParserTest {

    /**
     * JUnit gives each test a fresh empty folder here and removes it afterwards, so sources
     * written by one test never reach another test's Run.
     */
    @TempDir
    Path dir;

    /**
     * Creates any subfolders first, so names such as util/PriceFormat.java work. Files.write ends
     * every line with the platform line separator, so each string passed in becomes exactly one
     * source line.
     */
    private void write(String name, String... lines) throws IOException {
        Path p = dir.resolve(name);
        Files.createDirectories(p.getParent());
        Files.write(p, List.of(lines));
    }

    /**
     * Searches the parsed classes by simple name and returns the first match, or null when no
     * class has that name.
     */
    private static ClassInfoNode find(String name) {
        for (Object o = ServletParser.AllClassInfo.getFirst(); o != null; o = ServletParser.AllClassInfo.getNext())
            if (((ClassInfoNode) o).className().equals(name)) return (ClassInfoNode) o;
        return null;
    }

    /**
     * Searches one class's methods by name; with overloads, only the first method of that name is
     * returned.
     */
    private static MethodInfoNode method(ClassInfoNode c, String name) {
        for (Object o = c.getMethods().getFirst(); o != null; o = c.getMethods().getNext())
            if (((MethodInfoNode) o).getName().equals(name)) return (MethodInfoNode) o;
        return null;
    }

    /**
     * Collects every CallInfo in a method's instruction tree depth first, descending into nested
     * blocks such as the body of an if. Every level appends to the one list passed in, so the
     * recursion builds a single result.
     */
    private static List<CallInfo> calls(InstructionBlock b, List<CallInfo> out) {
        for (Object o = b.getFirst(); o != null; o = b.getNext()) {
            if (o instanceof CallInfo) out.add((CallInfo) o);
            else if (o instanceof InstructionBlock) calls((InstructionBlock) o, out);
        }
        return out;
    }

    /**
     * Copies a StringList into a Java list in cursor order, stopping at the first null, which
     * marks the list's end.
     */
    private static List<String> lines(StringList l) {
        List<String> out = new ArrayList<>();
        for (String s = l.getFirst(); s != null; s = l.getNext()) out.add(s);
        return out;
    }

    /**
     * Matches the ordered pair (first, second), so asking about ("Format", "PriceFormat") and
     * about the reversed pair are different questions.
     */
    private static boolean related(StrRelation rel, String first, String second) {
        for (StrRelItem i = rel.getFirst(); i != null; i = rel.getNext())
            if (i.first().equals(first) && i.second().equals(second)) return true;
        return false;
    }

    /**
     * Four sources in the root and in subfolders must give four classes. ItemListServlet extends
     * HttpServlet by simple name and LoginServlet by its full name, and both must be flagged as
     * servlets; PriceFormat, which extends Format, must not be.
     */
    @Test
    void runParsesAFolderOfServletsIntoTheClassModel() throws IOException {
        write("ItemListServlet.java",
            "import java.io.*;",
            "import javax.servlet.http.*;",
            "public class ItemListServlet extends HttpServlet {",
            "    public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {",
            "        PrintWriter out = res.getWriter();",
            "        String sql = \"SELECT name FROM item WHERE id = \" + req.getParameter(\"id\");",
            "        PriceFormat pf = new PriceFormat();",
            "        if (sql != null && sql.length() > 0) {",
            "            out.println(\"<html><body>\" + pf.format(sql) + \"</body></html>\");",
            "        }",
            "    }",
            "",
            "    // the next method",
            "    public void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException {",
            "        doGet(req, res);",
            "    }",
            "}");
        write("web/LoginServlet.java",
            "public class LoginServlet extends javax.servlet.http.HttpServlet { }");
        write("util/PriceFormat.java",
            "public class PriceFormat extends Format {",
            "    public String format(String s) { return s; }",
            "}");
        write("util/Format.java", "public class Format { }");

        // Both passes cover the whole folder before any assertion, which lets the call pf.format
        // in doGet be matched to the method declared in util/PriceFormat.java.
        ServletParser.Run(dir.toString(), null);

        assertNotNull(ServletParser.AllClassInfo);
        assertEquals(4, ServletParser.AllClassInfo.nOfList());
        ClassInfoNode servlet = find("ItemListServlet");
        assertTrue(servlet.servletFlag());
        assertTrue(find("LoginServlet").servletFlag());
        assertFalse(find("PriceFormat").servletFlag());
        assertEquals("Format", find("PriceFormat").getSuperClassName());
        // The generalization pair stores the superclass first and the subclass second.
        assertTrue(related(ServletParser.getGeneralizations(), "Format", "PriceFormat"));

        MethodInfoNode doGet = method(servlet, "doGet");
        // Keeps the last call named format; doGet has only one, inside the if.
        CallInfo format = null;
        for (CallInfo c : calls(doGet.iBlock, new ArrayList<>()))
            if (c.functionName.equals("format")) format = c;
        // The receiver pf is declared as PriceFormat, and methodNode must equal the node found in
        // PriceFormat's own method list.
        assertEquals("PriceFormat", format.receiverType);
        assertEquals(method(find("PriceFormat"), "format"), format.methodNode);
        // one path plus the if and the &&
        assertEquals(3, doGet.getCyclomaticComplexity());
        // the body ends before the closing brace and before the comment of the next method
        List<String> body = lines(doGet.methodBody);
        // The body starts at the doGet header, so index 2 is the third line of the method: the
        // header, then the getWriter line, then the SQL line.
        assertTrue(body.get(2).contains("String sql = \"SELECT name FROM item WHERE id = \""));
        // The second-to-last entry is the if's closing brace, and the last holds only the four
        // spaces in front of doGet's closing brace.
        assertEquals("        }", body.get(body.size() - 2));
        assertEquals("    ", body.get(body.size() - 1));
        // Run also writes one HTML page per method, named from an underscore, the class name, a
        // dot and the method name, in the folder that getHTMLFilesPath reports.
        assertTrue(new File(ServletParser.getHTMLFilesPath(), "_ItemListServlet.doGet.html").isFile());
        // lines 3 to 17 are the class's: one empty, one only a comment
        MetricsData metrics = new MetricsData("ItemListServlet", servlet);
        servlet.collectMetricsData(metrics);
        // The class spans 15 lines of the written file; leaving out the empty one gives 14.
        assertEquals(14, metrics.getMetricsData(MetricsData.Iloc));
        // Integer division: 100 / 14 is 7.
        assertEquals(100 / 14, metrics.getMetricsData(MetricsData.Icr));
        // The divisor drops to 13 when the comment-only line is also left out, and 100 / 13 is
        // still 7, so this value matches the one above even though the count behind it differs.
        assertEquals(100 / 13, metrics.getMetricsData(MetricsData.Itcr));
    }

    /**
     * One class packed with Java 1.2 syntax: nested array initializers with trailing commas, hex
     * and octal literals, modifiers, anonymous, local and inner types, labelled break and
     * continue, compound shifts, casts, class literals, conditional expressions and an empty else
     * statement.
     */
    @Test
    void everyJava12FormParsesInBothPasses() throws IOException {
        write("Forms.java",
            "package a.b;",
            "import java.util.*;",
            "public class Forms extends Object implements Runnable, Cloneable {",
            "    static final int[][] GRID = { {1, 2}, {3}, };",
            "    private transient volatile long count = 0x1FL, mask = 017;",
            "    Forms() { this(1); }",
            "    Forms(int n) throws Exception { super(); Object o = new Object() { public String toString() { return \"x\"; } }; }",
            "    public void run() { }",
            "    protected synchronized strictfp double f(final int a, String[] b) {",
            "        return null;",
            "    }",
            "    char g(int x) {",
            "        outer: for (int i = 0, j = 10; i < j; i++, j--) {",
            "            switch (x % 3) { case 0: break outer; case 1: continue outer; default: x <<= 1; }",
            "        }",
            "        do { x >>>= 1; } while (x > 0 || !(x == -1));",
            "        while (x != 0) x--;",
            "        try { synchronized (this) { throw new IllegalStateException(\"a\\\"b\"); } }",
            "        catch (IllegalStateException e) { x = (int) 2.5e1f; } catch (Exception e) { } finally { x = ~x ^ 1 & 2 | 3; }",
            "        Object o = x > 0 ? (Object) String.class : (Object) int[].class;",
            "        boolean b = o instanceof String[] && true;",
            "        int[] arr = new int[x + 1]; arr[0] += arr.length; String[][] s = new String[2][];",
            "        if (b) x = -x; else if (!b) { x = +x; } else ;",
            "        class Local { }",
            "        interface Inner { int K = 1; void m(); }",
            "        return x >= 1 ? 'a' : '\\n';",
            "    }",
            "}");

        // Output is not captured here, so a parse failure shows only as AllClassInfo being null
        // below.
        ServletParser.Run(dir.toString(), null);

        assertNotNull(ServletParser.AllClassInfo);
        ClassInfoNode forms = find("Forms");
        // The dotted name from the package clause is kept as written.
        assertEquals("a.b", forms.packageName());
        assertNotNull(method(forms, "g"));
    }

    /**
     * A.java is valid, but B.java contains "int = 3", a declaration without a variable name, so
     * parsing fails at the = token.
     */
    @Test
    void aSyntaxErrorIsReportedWithItsLineAndStopsTheRun() throws IOException {
        write("A.java", "public class A { }");
        write("B.java", "public class B {", "    void f() { int = 3; }", "}");

        // Run reports errors on System.out, so the stream is swapped for a buffer; the finally
        // restores it even if Run throws, so later tests print normally.
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
        try {
            ServletParser.Run(dir.toString(), null);
        } finally {
            System.setOut(old);
        }
        String out = buf.toString(StandardCharsets.UTF_8);
        // The message gives the line within B.java and the numeric token code, here Sym.EQ.
        assertTrue(out.contains("line 2: Syntax error (" + Sym.EQ + ")"), out);
        assertTrue(out.contains("Exception occurs while parsing " + dir.resolve("B.java")), out);
        // A failure in one file leaves no class model at all, although A.java would parse on its
        // own.
        assertNull(ServletParser.AllClassInfo);
    }

    /**
     * Checks each token code and also the Java type of each value: octal 07 gives Integer 7, 1.5f
     * gives Float, 2L gives Long, then Character, String and Boolean; operators and EOF carry
     * null.
     */
    @Test
    void theLexerGivesTheValueTypesTheActionsCastTo() throws IOException {
        Lexer lexer = new Lexer(new StringReader("x >>>= 07 + 1.5f * 2L - 'q' + \"a\\tb\" != true // c\n"), true);
        int[] ids = { Sym.IDENTIFIER, Sym.URSHIFTEQ, Sym.INTEGER_LITERAL, Sym.PLUS, Sym.FLOATING_POINT_LITERAL,
            Sym.MULT, Sym.INTEGER_LITERAL, Sym.MINUS, Sym.CHARACTER_LITERAL, Sym.PLUS, Sym.STRING_LITERAL,
            Sym.NOTEQ, Sym.BOOLEAN_LITERAL, Sym.EOF };
        // The string value keeps its escape as written, a backslash then t, rather than a tab
        // character.
        Object[] values = { "x", null, 7, null, 1.5f, null, 2L, null, 'q', null, "a\\tb", null, true, null };
        for (int i = 0; i < ids.length; i++) {
            Symbol s = lexer.nextToken();
            assertEquals(ids[i], s.sym, "token " + i);
            assertEquals(values[i], s.value, "token " + i);
        }
        // The trailing line comment yields no token, but the lexer keeps it, slashes included, as
        // the last comment it saw.
        assertEquals("// c", lexer.lastComment());
    }
}
