/*
 * JUnit 5 tests for the Database package. They check that a project row in SYSPRE can be added,
 * listed, selected and deleted against a server on 127.0.0.1. They check that connection failures
 * are reported or thrown, and that several table models keep their shape when another instance is
 * built. They also check that insert methods throw once their connection is closed.
 */
package Database;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;

import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class DBConnectionTest {

    @Test
    void aProjectIsAddedListedSelectedAndDeleted() {
        // A fresh code on each run keeps rows left by an earlier failed run from clashing with
        // this one.
        String code = "P" + System.nanoTime();
        String[] row = {code, "Board", "/src/board", "Oracle8i", "127.0.0.1", "etri", "scott", "1521", "tiger"};
        DBConnection db = new DBConnection();
        try {
            db.addSYSPRE(row[0], row[1], row[2], row[3], row[4], row[5], row[6], row[7], row[8]);
            assertTrue(db.existSYSPRE(code));
            int listed = 0;
            // Exactly one listed row may carry the code, so a duplicate insert fails here.
            for (String[] stored : db.getSYSPRE())
                if (stored[0].equals(code)) listed++;
            assertEquals(1, listed);
            assertArrayEquals(row, db.getSelectionRow(code));

            db.deleteSelectedRow(code);
            assertFalse(db.existSYSPRE(code));
            // After deletion the selection row still comes back, but its first cell is null.
            assertNull(db.getSelectionRow(code)[0]);
        } finally {
            // The row is removed even when an assertion above fails.
            db.deleteSYSPRE(code);
            db.close();
        }
    }

    @Test
    void aRefusedConnectionIsReportedAndListsNothing() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream oldOut = System.out, oldErr = System.err;
        PrintStream capture = new PrintStream(out, true, StandardCharsets.UTF_8);
        // Both streams go to one buffer, so the report is caught whichever of the two it is
        // written to.
        System.setOut(capture);
        System.setErr(capture);
        String[][] projects;
        try {
            // The server listens on 127.0.0.1 only, so 127.0.0.2 refuses the connection.
            projects = new DBConnection("127.0.0.2").getSYSPRE();
        } finally {
            // Both streams are restored before the assertions, so a failure message prints to the
            // real console.
            System.setOut(oldOut);
            System.setErr(oldErr);
        }
        // A refused connection yields an empty list rather than an exception.
        assertEquals(0, projects.length);
        String report = out.toString(StandardCharsets.UTF_8);
        assertTrue(report.contains("refused"), report);
        assertTrue(report.contains("SELECT * FROM SYSPRE"), report);
    }

    @Test
    void aDatabase2ThatCannotConnectTellsItsCaller() {
        // No Oracle driver is on the class path here, so it cannot connect.
        assertThrows(SQLException.class, () -> new Database_2("127.0.0.1"));
    }

    @Test
    void aReadThatFailsOnItsFirstRowClosesItsStatement() throws Exception {
        DBConnection db = new DBConnection();
        try {
            DatabaseJava java = new DatabaseJava(db);
            // One column where five are copied, so reading the first row fails.
            java.get_AllFILEXX("SELECT 'Board.java'", new JavaFileTable(0, 0));
            // The read returned normally, and the statement it used is closed anyway.
            assertTrue(java.stmt.isClosed());
        } finally {
            db.close();
        }
    }

    @Test
    void aSecondGlobalVariableTableLeavesTheFirstItsShape() {
        // Two Analyzation windows, each showing its global variables, read at different times.
        GVariableTable first = new GVariableTable(2, 8);
        first.setCells(1, -1, "File Name");
        GVariableTable second = new GVariableTable(4, 8);
        second.setCells(1, -1, "Class Name");
        // The first table still has its 2 rows, its header and a writable cell at row 1, column 2,
        // even though a 4-row table now exists.
        assertEquals(2, first.getRowCount());
        assertEquals("File Name", first.getColumnName(0));
        first.setValueAt("count", 1, 2);
        assertEquals("count", first.getValueAt(1, 2));
    }

    @Test
    void aSecondLargerTableLeavesTheFirstItsShapeInEveryTableModel() {
        // A servlet, function, logic and Java servlet table filled, then another of each, larger.
        ServletTable servlets = new ServletTable(2, 3);
        FunctionTable functions = new FunctionTable(2, 3);
        LogicTable logic = new LogicTable(2, 3);
        JavaServletTable javaServlets = new JavaServletTable(2, 3);
        DefaultTableModel[] tables = {servlets, functions, logic, javaServlets};
        // Each table gets a value at row 1, column 2 before the larger instances are built.
        for (DefaultTableModel table : tables) table.setValueAt("Board", 1, 2);
        new ServletTable(4, 5);
        new FunctionTable(4, 5);
        new LogicTable(4, 5);
        new JavaServletTable(4, 5);
        servlets.Clear();
        functions.Clear();
        logic.Clear();
        javaServlets.Clear();
        // Clear turns cells into a single space without resizing, so each 2 by 3 table stays 2 by
        // 3.
        for (DefaultTableModel table : tables) {
            assertEquals(2, table.getRowCount());
            assertEquals(3, table.getColumnCount());
            assertEquals(" ", table.getValueAt(1, 2));
        }
    }

    @Test
    void aServletClusterTableKeepsItsCellsOnAResizeAndClearBlanksThem() {
        ServletClusterTable table = new ServletClusterTable();
        table.setTableSize(2, 2);
        table.setCells(1, 1, "Board");
        table.setRowCount(3);
        table.setColCount(3);
        // Growing to 3 by 3 keeps the cell at 1,1, and the new third column has no name.
        assertEquals("Board", table.getCells(1, 1));
        assertNull(table.getColumnName(2));
        // A second, larger table leaves this one its own size.
        new ServletClusterTable().setTableSize(4, 4);
        table.Clear();
        assertEquals(" ", table.getCells(1, 1));
    }

    @Test
    void aQueryRowLostWithTheConnectionReachesTheCaller() {
        DBConnection db = new DBConnection();
        // As in a run, a statement was made on the connection before it was lost.
        db.createStatement();
        db.close();
        TQ_SQLXXX row = new TQ_SQLXXX("Board.java", "Board", "doGet", "select title from board", "board", "title", "SELECT", "rs", 12);
        // Losing the connection has to reach the caller as a RuntimeException.
        assertThrows(RuntimeException.class, () -> new DatabaseSQL(db).insertSQL(row));
    }

    @Test
    void aRegistrationRowLostWithTheConnectionReachesTheCaller() {
        DBConnection db = new DBConnection();
        db.createStatement();
        db.close();
        DatabaseServlet servlet = new DatabaseServlet(db);
        // Four insert methods across three classes are expected to throw in the same way.
        assertThrows(RuntimeException.class, () -> servlet.insertServlet(new TS_SERVLE("Board.java.cam", "doGet", "req res", 6)));
        assertThrows(RuntimeException.class, () -> servlet.insertFunction(new TS_FUNCTI("Board.java.cam", "getParameter", " name", "=", " ", 9)));
        assertThrows(RuntimeException.class, () -> new DatabaseJava(db).insertJavaFile(new TJ_FILEXX("Board.java", "", "Board", 1, "java")));
        assertThrows(RuntimeException.class, () -> new DatabaseHTML(db).insertScreen(new TH_SCREEN("Board.html", "form", "Board", "Board.java", 1)));
    }
}
