package extractor.ui.servletUI;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Path;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import parser.ServletParser.ServletParser;
import parser.ServletParser.library.AttributeInfoNode;
import parser.ServletParser.library.ClassInfoNode;
import parser.ServletParser.library.ClassInfoNodeList;
import parser.ServletParser.library.MethodInfoNode;
import parser.ServletParser.library.ParameterInfo;

/**
 * Drives Servlet Transformation through its steps on one parsed servlet.
 */
class ServletTransformationTest {

	@TempDir
	Path sources;

	/** A parsed servlet as the parser leaves it: file, imports in the file, one field, two methods. */
	private void parse() throws Exception {
		File file = new File(sources.toFile(), "HelloServlet.java");
		FileWriter out = new FileWriter(file);
		out.write("import java.io.*;\nimport java.util.Vector;\nimport javax.servlet.http.*;\n"
				+ "public class HelloServlet extends HttpServlet {\n\tint count = 0;\n}\n");
		out.close();
		ClassInfoNode servlet = new ClassInfoNode("HelloServlet");
		servlet.setFileName(file.getPath());
		servlet.setServletFlag();
		AttributeInfoNode count = new AttributeInfoNode("count");
		count.setType("int");
		count.setDefaultValue("0");
		count.makeUMLString();
		servlet.getAttributes().insert(count);
		servlet.getMethods().insert(method("hello", "String", "String name", "\t\treturn \"Hello \" + name + count++;"));
		servlet.getMethods().insert(method("doGet", "void", "HttpServletRequest req", "\t\treq.getSession();"));
		ServletParser.AllClassInfo = new ClassInfoNodeList();
		ServletParser.AllClassInfo.insert(servlet);
	}

	private MethodInfoNode method(String name, String type, String param, String body) {
		MethodInfoNode m = new MethodInfoNode(name);
		m.setType(type);
		m.setVisibility("+");
		String[] p = param.split(" ");
		m.getParameters().insert(new ParameterInfo(p[0], p[1]));
		m.makeUMLString();
		m.addMethodBody(body);
		return m;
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
		ServletPkgTFUI pkg = (ServletPkgTFUI) main.servletSplitPane.getRightPane();
		SwingUtilities.invokeAndWait(() -> {
			javax.swing.JComboBox imports = (javax.swing.JComboBox) find(pkg, javax.swing.JComboBox.class);
			imports.setSelectedItem("java.util.Vector"); // deleted import
		});
		click(main, "OK");
		click(main, "OK");
		SwingUtilities.invokeAndWait(() -> main.methodTFUI.methodCombo.setSelectedIndex(0));
		click(main, "Done");
		click(main, "OK");
		ServletResultUI result = (ServletResultUI) find(main, ServletResultUI.class);
		String code = result.classField.getText();
		assertTrue(code.contains("public String hello(String name)"), code);
		assertTrue(code.contains("int count = 0;"), code);
		assertTrue(code.contains("import java.io.*;"), code);
		assertFalse(code.contains("java.util.Vector"), code);
		assertFalse(code.contains("doGet"), code);
		assertTrue(result.compile(), result.compileMessages);
		SwingUtilities.invokeAndWait(() -> { main.dispose(); select.dispose(); });
	}

	private Window showing(Class type) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return w;
			Thread.sleep(100);
		}
		throw new AssertionError(type + " not shown");
	}

	private void click(Container c, String text) throws Exception {
		AbstractButton b = button(c, text);
		SwingUtilities.invokeLater(() -> b.doClick());
		Thread.sleep(300);
	}

	private AbstractButton button(Container c, String text) {
		for (Component k : c.getComponents()) {
			if (k instanceof AbstractButton && text.equals(((AbstractButton) k).getText()) && k.isShowing())
				return (AbstractButton) k;
			if (k instanceof Container) {
				AbstractButton b = button((Container) k, text);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	private Component find(Container c, Class type) {
		for (Component k : c.getComponents()) {
			if (type.isInstance(k))
				return k;
			if (k instanceof Container) {
				Component f = find((Container) k, type);
				if (f != null)
					return f;
			}
		}
		return null;
	}
}
