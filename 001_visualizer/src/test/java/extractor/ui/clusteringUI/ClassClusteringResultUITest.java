/*
 * Stores four classes in T_CLASSX: CluA names CluB in CLSS_CLLC, and CluC names CluD in CLSS_CLLL.
 * It then clusters them through the result window and walks its tree to check that two clusters of
 * two classes each come out, in order.
 */
package extractor.ui.clusteringUI;

import static org.junit.jupiter.api.Assertions.assertEquals;

import Database.DBConnection;

import java.awt.Component;
import java.awt.Container;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.List;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;

/** Clustering of four parsed classes whose calls and links form two pairs. */
class ClassClusteringResultUITest {

	/**
	 * Depth-first search over the component hierarchy that returns the first JTree found, or null
	 * if there is none.
	 */
	static JTree tree(Container c) {
		for (Component k : c.getComponents()) {
			if (k instanceof JTree)
				return (JTree) k;
			if (k instanceof Container && tree((Container) k) != null)
				return tree((Container) k);
		}
		return null;
	}

	@Test
	void classesThatCallEachOtherShareACluster() throws Exception {
		Connection con = new DBConnection().getConnection();
		String[][] rows = { { "CluA", "CluB", "" }, { "CluB", "", "" }, { "CluC", "", "CluD" }, { "CluD", "", "" } };
		// Each row is deleted before it is inserted, so a row left by an earlier failed run does
		// not block or double the insert.
		PreparedStatement del = con.prepareStatement("DELETE FROM T_CLASSX WHERE CLSS_NAME = ?");
		PreparedStatement ins = con.prepareStatement(
				"INSERT INTO T_CLASSX (CLSS_NAME, CLSS_CLLC, CLSS_CLLL) VALUES (?, ?, ?)");
		for (String[] r : rows) {
			del.setString(1, r[0]);
			del.executeUpdate();
			for (int i = 0; i < 3; i++)
				ins.setString(i + 1, r[i]);
			ins.executeUpdate();
		}

		// performClustering gets an empty vector; the four classes come from the constructor.
		ClassClusteringResultUI ui = new ClassClusteringResultUI(new Vector(List.of("CluA", "CluB", "CluC", "CluD")));
		ui.performClustering(new Vector());

		// The root's children are the clusters and their children the classes, so
		// getChildAt(0).getChildAt(1) is the second class of the first cluster.
		DefaultMutableTreeNode top = (DefaultMutableTreeNode) tree(ui).getModel().getRoot();
		assertEquals(2, top.getChildCount());
		assertEquals("[CluA, CluB]", List.of(top.getChildAt(0).getChildAt(0), top.getChildAt(0).getChildAt(1)).toString());
		assertEquals("[CluC, CluD]", List.of(top.getChildAt(1).getChildAt(0), top.getChildAt(1).getChildAt(1)).toString());

		for (String[] r : rows) {
			del.setString(1, r[0]);
			del.executeUpdate();
		}
		con.close();
	}
}
