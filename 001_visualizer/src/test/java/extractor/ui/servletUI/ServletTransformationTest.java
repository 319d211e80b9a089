/*
 * Exercises servlet transformation end to end. It writes one servlet into a temporary folder,
 * parses it, and picks it in the selection window. It then removes one import and keeps only the
 * hello method across the transformation screens. Finally it checks the generated source and that
 * it compiles. A second test feeds broken source straight to the result panel and checks that the
 * compiler's messages name the file and line.
 */
package extractor.ui.servletUI;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ui.WizardSteps.click;
import static ui.WizardSteps.find;
import static ui.WizardSteps.showing;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Path;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import parser.ServletParser.ServletParser;

/**
 * Drives Servlet Transformation through its steps on one parsed servlet.
 */
class ServletTransformationTest {

	/**
	 * JUnit creates a fresh folder for each test and deletes it afterwards.
	 */
	@TempDir
	Path sources;

	/** Parses a folder holding one servlet: three imports, one field, two methods. */
	private void parse() throws Exception {
		FileWriter out = new FileWriter(new File(sources.toFile(), "HelloServlet.java"));
		out.write("import java.io.*;\nimport java.util.Vector;\nimport javax.servlet.http.*;\n"
				+ "public class HelloServlet extends HttpServlet {\n\tint count = 0;\n"
				+ "\tpublic String hello(String name) {\n\t\treturn \"Hello \" + name + count++;\n\t}\n"
				+ "\tpublic void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException {\n"
				+ "\t\tres.getWriter().println(hello(req.getParameter(\"name\")));\n\t}\n}\n");
		out.close();
		ServletParser.Run(sources.toString(), null);
	}

	@Test
	void transformedServletKeepsChosenMethodAndCompiles() throws Exception {
		parse();
		Vector names = new Vector();
		names.add("HelloServlet");
		SwingUtilities.invokeLater(() -> new ServletSelectUI(null, names));
		ServletSelectUI select = (ServletSelectUI) showing(ServletSelectUI.class);
		click(select, "All");
		click(select, "Next");
		ServletMainTFUI main = (ServletMainTFUI) showing(ServletMainTFUI.class);
		// The package screen is the split pane's right side; the first combo box found in it holds
		// the import choices.
		ServletPkgTFUI pkg = (ServletPkgTFUI) main.servletSplitPane.getRightPane();
		SwingUtilities.invokeAndWait(() -> {
			javax.swing.JComboBox imports = (javax.swing.JComboBox) find(pkg, javax.swing.JComboBox.class);
			imports.setSelectedItem("java.util.Vector"); // deleted import
		});
		click(main, "OK");
		click(main, "OK");
		// Index 0 must be hello, since the assertions below keep hello and drop doGet.
		SwingUtilities.invokeAndWait(() -> main.methodTFUI.methodCombo.setSelectedIndex(0));
		click(main, "Done");
		click(main, "OK");
		ServletResultUI result = (ServletResultUI) find(main, ServletResultUI.class);
		String code = result.classField.getText();
		// The chosen method, the field and the untouched import must appear, while the removed
		// import and the unchosen doGet must be gone.
		assertTrue(code.contains("public String hello(String name)"), code);
		assertTrue(code.contains("int count = 0;"), code);
		assertTrue(code.contains("import java.io.*;"), code);
		assertFalse(code.contains("java.util.Vector"), code);
		assertFalse(code.contains("doGet"), code);
		// The compiler's messages serve as the failure text.
		assertTrue(result.compile(), result.compileMessages);
		SwingUtilities.invokeAndWait(() -> { main.dispose(); select.dispose(); });
	}

	@Test
	void compileReportsTheCompilersMessages() throws Exception {
		ServletResultUI result = new ServletResultUI(null);
		// The syntax error sits on the source's second line, so the messages must point at
		// Broken.java:2.
		result.setClassCode("Broken", "public class Broken {\n\tint count = ;\n}\n");
		assertFalse(result.compile());
		assertTrue(result.compileMessages.contains("Broken.java:2"), result.compileMessages);
	}
}
