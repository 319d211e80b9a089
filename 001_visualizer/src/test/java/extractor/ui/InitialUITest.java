/*
 * Checks that the wizard's first step sorts the chosen classes by their stored SQL. SplitEnt gets
 * an insert and a select and SplitSes only a select, both under a dotted package id. The test
 * selects both in the tree, runs the step, compares the entity and session lists, and then deletes
 * its rows.
 */
package extractor.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Database.DBConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

/**
 * The wizard's first step: of the chosen classes, one whose SQL inserts is an entity candidate, one
 * that only selects a session candidate, with query ids of a dotted package.
 */
class InitialUITest {

	/**
	 * Binds each value as a string to the placeholders in order, counting from 1 as JDBC does, and
	 * runs the statement as an update. EJBExtractionTest uses it as well.
	 */
	static void exec(Connection con, String sql, String... values) throws Exception {
		PreparedStatement st = con.prepareStatement(sql);
		for (int i = 0; i < values.length; i++)
			st.setString(i + 1, values[i]);
		st.executeUpdate();
		st.close();
	}

	@Test
	void insertingClassIsAnEntityAndSelectingOnlyClassASession() throws Exception {
		Connection con = new DBConnection().getConnection();
		for (String c : new String[] { "SplitEnt", "SplitSes" })
			exec(con, "INSERT INTO T_CLASSX (CLSS_NAME, CLSS_PRNT) VALUES (?, ?)", c, "");
		// The insert's table is given in upper case, while both selects use lower case "board".
		exec(con, "INSERT INTO TQ_INSERT VALUES (?, ?, ?)", "web.app.SplitEnt.1", "BOARD", "");
		exec(con, "INSERT INTO TQ_SELECT (SQL_ID, SQL_TBLN) VALUES (?, ?)", "web.app.SplitEnt.2", "board");
		exec(con, "INSERT INTO TQ_SELECT (SQL_ID, SQL_TBLN) VALUES (?, ?)", "web.app.SplitSes.1", "board");
		try {
			InitialUI ui = new InitialUI(null);
			DefaultMutableTreeNode root = (DefaultMutableTreeNode) ui.jTree1.getModel().getRoot();
			for (int i = 0; i < root.getChildCount(); i++) {
				DefaultMutableTreeNode n = (DefaultMutableTreeNode) root.getChildAt(i);
				if (n.toString().startsWith("Split"))
					ui.jTree1.addSelectionPath(new TreePath(n.getPath()));
			}
			ui.execute();
			assertEquals(List.of("SplitEnt"), ui.getEntity());
			assertEquals(List.of("SplitSes"), ui.getSession());
		} finally {
			// The rows are removed in finally, so a failed assertion leaves no Split classes
			// behind for other tests.
			exec(con, "DELETE FROM T_CLASSX WHERE CLSS_NAME IN (?, ?)", "SplitEnt", "SplitSes");
			exec(con, "DELETE FROM TQ_INSERT WHERE SQL_ID = ?", "web.app.SplitEnt.1");
			exec(con, "DELETE FROM TQ_SELECT WHERE SQL_ID IN (?, ?)", "web.app.SplitEnt.2", "web.app.SplitSes.1");
			con.close();
		}
	}
}
