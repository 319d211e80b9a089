package ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;

import parser.ServletParser.ServletParser;
import parser.ServletParser.library.ClassInfoNode;
import parser.ServletParser.library.ClassInfoNodeList;
import parser.ServletParser.library.MethodInfoNode;
import parser.ServletParser.library.ParameterInfo;

/**
 * Drives Method Extraction through its six steps on a parsed servlet and a plain class.
 */
class MethodExtractionTest {

	@Test
	void movedMethodEndsInTheKeptBean() throws Exception {
		ClassInfoNode servlet = new ClassInfoNode("HelloServlet");
		servlet.setServletFlag();
		MethodInfoNode hello = new MethodInfoNode("hello");
		hello.setType("String");
		hello.getParameters().insert(new ParameterInfo("String", "name"));
		hello.makeUMLString();
		servlet.getMethods().insert(hello);
		ClassInfoNode bye = new ClassInfoNode("ByeServlet");
		bye.setServletFlag();
		ClassInfoNode helper = new ClassInfoNode("Helper");
		helper.getMethods().insert(new MethodInfoNode("help"));
		ServletParser.AllClassInfo = new ClassInfoNodeList();
		ServletParser.AllClassInfo.insert(servlet);
		ServletParser.AllClassInfo.insert(bye);
		ServletParser.AllClassInfo.insert(helper);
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
		SwingUtilities.invokeAndWait(() -> b.doClick());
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
}
