/*
 * Drives the EJB extraction wizard through its Swing dialogs against the live database. Each test
 * clears and stores fixed rows for the classes Notice and NoticeList and a session row for
 * NoticeData, then opens the wizard with those classes selected. It then presses buttons by their
 * labels and answers the option dialogs that pop up between steps. clean runs before and after
 * each test, so rows or result folders left by an aborted run do not reach the next one.
 */
package extractor.ui;

import static extractor.ui.InitialUITest.exec;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ui.WizardSteps.click;
import static ui.WizardSteps.find;
import static ui.WizardSteps.showing;

import Database.DBConnection;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

import ui.ExtractResultsPanel;

/**
 * Runs the EJB extraction wizard from its first step to Finish on an entity candidate (Notice,
 * value object NoticeData) and a session candidate (NoticeList) of the parse; Finish records the
 * session bean and the entity bean it uses in COMPRELATION.
 */
class EJBExtractionTest {

	/** Answers the option or message dialog the wizard shows. */
	static void answer(String text) throws Exception {
		// Polls for about ten seconds, 100 tries 100 ms apart, and fails if no matching dialog
		// shows up in that time.
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && find((JDialog) w, JOptionPane.class) != null) {
					click((JDialog) w, text);
					return;
				}
			Thread.sleep(100);
		}
		throw new AssertionError("no dialog for " + text);
	}

	/**
	 * Deletes every row these tests insert or expect Finish to write for the Notice names, plus
	 * the two folders under extractor/result.
	 */
	static void clean(Connection con) throws Exception {
		exec(con, "DELETE FROM T_CLASSX WHERE CLSS_NAME IN (?, ?)", "Notice", "NoticeList");
		exec(con, "DELETE FROM TQ_INSERT WHERE SQL_ID = ?", "null.Notice.1");
		exec(con, "DELETE FROM TQ_SELECT WHERE SQL_ID = ?", "null.NoticeList.1");
		exec(con, "DELETE FROM TJ_SESSION WHERE SB_ID IN (?, ?)", "null.NoticeData", "null.NoticeList");
		exec(con, "DELETE FROM COMPENTITY WHERE COMP_NAME IN (?, ?)", "NoticeBean", "NoticeListBean");
		exec(con, "DELETE FROM COMPRELATION WHERE COMP_SESS = ?", "NoticeListBean");
		for (String d : new String[] { "extractor/result/ejb_Entity_Notice", "extractor/result/ejb_sb_NoticeList" })
			if (Files.exists(Path.of(d)))
				try (Stream<Path> s = Files.walk(Path.of(d))) {
					// The reverse order of the walk puts each file before its parent folder, so
					// every folder is already empty when it is deleted.
					s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
				}
	}

	/** Stores the classes Notice and NoticeList with a query each and NoticeData's fields. */
	private static void storeTheNoticeClasses(Connection con) throws Exception {
		// Clearing first means the inserts below start with no leftover rows from an earlier run.
		clean(con);
		exec(con, "INSERT INTO T_CLASSX (CLSS_NAME, CLSS_PRNT) VALUES (?, ?)", "Notice", "");
		exec(con, "INSERT INTO T_CLASSX (CLSS_NAME, CLSS_PRNT) VALUES (?, ?)", "NoticeList", "");
		exec(con, "INSERT INTO TQ_INSERT VALUES (?, ?, ?)", "null.Notice.1", "board", "");
		// The ids follow the package.class.number form seen in InitialUITest, with null in the
		// package place.
		exec(con, "INSERT INTO TQ_SELECT VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", "null.NoticeList.1", " SELECT title FROM board",
				"stmt", "rs", "title", "", "board", "", "", "", "6");
		exec(con, "INSERT INTO TJ_SESSION VALUES (?, ?, ?, ?, ?, ?, ?)", "null.NoticeData", "board", "java.util.*",
				"public int num ;|public String title ;", "", "", "");
	}

	/** Opens the wizard and chooses the Notice classes on its first step. */
	private static EJBExtraction openWithTheNoticeClassesChosen() throws Exception {
		// The wizard is built on the Swing event thread, as Swing requires, and showing then hands
		// back its window.
		SwingUtilities.invokeLater(() -> new EJBExtraction(null, new ExtractResultsPanel(null, null, null)));
		EJBExtraction wizard = (EJBExtraction) showing(EJBExtraction.class);
		InitialUI initial = (InitialUI) find(wizard, InitialUI.class);
		// Changing the selection touches the tree, so it runs on the event thread and completes
		// before the first Next. Every root child whose label starts with Notice is selected.
		SwingUtilities.invokeAndWait(() -> {
			DefaultMutableTreeNode root = (DefaultMutableTreeNode) initial.jTree1.getModel().getRoot();
			for (int i = 0; i < root.getChildCount(); i++) {
				DefaultMutableTreeNode n = (DefaultMutableTreeNode) root.getChildAt(i);
				if (n.toString().startsWith("Notice"))
					initial.jTree1.addSelectionPath(new TreePath(n.getPath()));
			}
		});
		return wizard;
	}

	@Test
	void finishRecordsTheRelationOfTheSessionBeanToTheEntityBean() throws Exception {
		// The session candidate's method text goes into a temporary file, whose path is stored in
		// the NoticeList session row below.
		Path mthd = Files.createTempFile("NoticeList_mthdfl", ".txt");
		Files.writeString(mthd, "public String list() {\n\treturn \"\";\n}\n");
		Connection con = new DBConnection().getConnection();
		storeTheNoticeClasses(con);
		exec(con, "INSERT INTO TJ_SESSION VALUES (?, ?, ?, ?, ?, ?, ?)", "null.NoticeList", "board", "java.util.*",
				"", "", mthd.toString(), "|public String list ( )");
		try {
			EJBExtraction wizard = openWithTheNoticeClassesChosen();
			click(wizard, "Next");   // candidates
			click(wizard, "Next");
			answer("Yes");           // entity bean extraction
			click(wizard, "Next");   // names as proposed
			click(wizard, "Next");   // extracts the entity bean
			click(wizard, "Next");
			answer("Yes");           // session bean extraction
			click(wizard, "Next");
			ProgressSB progress = (ProgressSB) find(wizard, ProgressSB.class);
			click(wizard, "Extracting");
			// Waits for extraction by polling execute() up to 200 times, 100 ms apart, until it
			// returns non-null.
			for (int i = 0; i < 200 && progress.execute() == null; i++)
				Thread.sleep(100);
			click(wizard, "Next");
			click(wizard, "Finish");
			answer("OK");
			// Waits up to ten seconds for the wizard to hide before COMPRELATION is queried.
			for (int i = 0; i < 100 && wizard.isShowing(); i++)
				Thread.sleep(100);

			PreparedStatement st = con.prepareStatement("SELECT COMP_ENTT FROM COMPRELATION WHERE COMP_SESS = ?");
			st.setString(1, "NoticeListBean");
			ResultSet rs = st.executeQuery();
			// One relation row must exist for NoticeListBean, and it must name NoticeBean as its
			// entity.
			assertTrue(rs.next());
			assertEquals("NoticeBean", rs.getString(1));
		} finally {
			clean(con);
			con.close();
		}
	}

	@Test
	void noOnTheEntityPromptStaysOnTheCandidatesAndBackFromTheEntityResultShowsItsExtraction() throws Exception {
		Connection con = new DBConnection().getConnection();
		storeTheNoticeClasses(con);
		try {
			EJBExtraction wizard = openWithTheNoticeClassesChosen();
			click(wizard, "Next");   // candidates
			click(wizard, "Next");
			answer("No");            // no entity bean yet: the candidates stay
			click(wizard, "Next");
			answer("Yes");           // asked again
			click(wizard, "Next");   // names as proposed
			click(wizard, "Next");   // extracts the entity bean
			// Back from the step after entity extraction must land on the ProgressEB step, which
			// the next lines check.
			click(wizard, "Back");
			ProgressEB progress = (ProgressEB) find(wizard, ProgressEB.class);
			assertTrue(progress != null && progress.isShowing());
		} finally {
			// This test leaves the wizard open midway, so every window is disposed on the event
			// thread before the rows are cleared.
			SwingUtilities.invokeAndWait(() -> { for (Window w : Window.getWindows()) w.dispose(); });
			clean(con);
			con.close();
		}
	}
}
