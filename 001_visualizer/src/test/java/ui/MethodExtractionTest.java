package ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ui.WizardSteps.click;
import static ui.WizardSteps.showing;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Path;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import parser.ServletParser.ServletParser;

/**
 * Drives Method Extraction through its six steps on a parsed folder of two servlets and a plain
 * class.
 */
class MethodExtractionTest {

	@TempDir
	Path sources;

	private void write(String name, String text) throws Exception {
		FileWriter out = new FileWriter(new File(sources.toFile(), name));
		out.write(text);
		out.close();
	}

	@Test
	void movedMethodEndsInTheKeptBean() throws Exception {
		write("HelloServlet.java", "import javax.servlet.http.*;\npublic class HelloServlet extends HttpServlet {\n"
				+ "\tpublic String hello(String name) {\n\t\treturn \"Hello \" + name;\n\t}\n}\n");
		write("ByeServlet.java", "import javax.servlet.http.*;\npublic class ByeServlet extends HttpServlet {\n}\n");
		write("Helper.java", "public class Helper {\n\tpublic void help() {\n\t}\n}\n");
		ServletParser.Run(sources.toString(), null);
		new ProjectName().setProjectName("shop");

		SwingUtilities.invokeLater(() -> new MethodExtractorDialog(new JFrame()));
		MethodExtractorDialog dialog = (MethodExtractorDialog) showing(MethodExtractorDialog.class);
		assertEquals("shop", dialog.pn_index1.getProject());
		click(dialog, "Next");
		click(dialog, "Next");
		click(dialog, "Next");
		for (int i = 0; i < dialog.pn_index4.combo.getItemCount(); i++) {
			int cluster = i;
			SwingUtilities.invokeAndWait(() -> dialog.pn_index4.combo.setSelectedIndex(cluster));
			click(dialog, "ALL");   // every method of the cluster into its class
		}
		click(dialog, "Next");
		click(dialog, "Next");
		click(dialog, "Apply");
		DefaultMutableTreeNode beans = dialog.getExtractedBeans();
		assertEquals(1, beans.getChildCount());   // ByeServlet has no method, Helper is no servlet
		DefaultMutableTreeNode bean = (DefaultMutableTreeNode) beans.getChildAt(0);
		assertTrue(bean.toString().matches("Cluster\\dBean"), bean.toString());
		assertEquals("HelloServlet.hello(String name)", bean.getChildAt(0).toString());
		assertEquals(1, bean.getChildCount());
	}
}
