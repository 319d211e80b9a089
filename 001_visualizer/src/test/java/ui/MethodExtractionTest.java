/*
 * Writes three Java sources into a temporary folder, parses them with ServletParser and sets the
 * project name, then walks MethodExtractorDialog through its steps with the WizardSteps helpers.
 * In step four it presses ALL for every cluster in the combo. In step six it edits the one
 * extracted method through the Extract Method and Set Parameter windows, then applies. The checks
 * are that the beans tree holds one bean with the edited signature, and that the bean's spec table
 * shows the new name, return type and parameter.
 */
package ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ui.WizardSteps.button;
import static ui.WizardSteps.click;
import static ui.WizardSteps.find;
import static ui.WizardSteps.showing;

import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Path;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import extractor.ui.EXmethodUI.EXmethodUI;
import parser.ServletParser.ServletParser;

/**
 * Drives Method Extraction through its six steps on a parsed folder of two servlets and a plain
 * class.
 */
class MethodExtractionTest {

	@TempDir
	Path sources;

	/**
	 * Creates or overwrites the named file in the temporary folder; FileWriter encodes with the
	 * platform default charset.
	 */
	private void write(String name, String text) throws Exception {
		FileWriter out = new FileWriter(new File(sources.toFile(), name));
		out.write(text);
		out.close();
	}

	@Test
	void movedMethodEndsInTheKeptBean() throws Exception {
		// HelloServlet is the only class that both extends HttpServlet and declares a method.
		write("HelloServlet.java", "import javax.servlet.http.*;\npublic class HelloServlet extends HttpServlet {\n"
				+ "\tpublic String hello(String name) {\n\t\treturn \"Hello \" + name;\n\t}\n}\n");
		write("ByeServlet.java", "import javax.servlet.http.*;\npublic class ByeServlet extends HttpServlet {\n}\n");
		write("Helper.java", "public class Helper {\n\tpublic void help() {\n\t}\n}\n");
		// Runs before the dialog is built, because the dialog's steps work on what this parse
		// found.
		ServletParser.Run(sources.toString(), null);
		new ProjectName().setProjectName("shop");

		// The dialog is built with invokeLater so a modal dialog cannot block the test thread;
		// showing() then polls the window list until the dialog appears.
		SwingUtilities.invokeLater(() -> new MethodExtractorDialog(new JFrame()));
		MethodExtractorDialog dialog = (MethodExtractorDialog) showing(MethodExtractorDialog.class);
		assertEquals("shop", dialog.pn_index1.getProject());
		click(dialog, "Next");
		click(dialog, "Next");
		click(dialog, "Next");
		// The loop index is copied into a local so the lambda can capture an effectively final
		// value.
		for (int i = 0; i < dialog.pn_index4.combo.getItemCount(); i++) {
			int cluster = i;
			SwingUtilities.invokeAndWait(() -> dialog.pn_index4.combo.setSelectedIndex(cluster));
			click(dialog, "ALL");   // every method of the cluster into its class
		}
		click(dialog, "Next");
		click(dialog, "Next");
		editAndShow(dialog.pn_index6);
		click(dialog, "Apply");
		DefaultMutableTreeNode beans = dialog.getExtractedBeans();
		assertEquals(1, beans.getChildCount());   // ByeServlet has no method, Helper is no servlet
		DefaultMutableTreeNode bean = (DefaultMutableTreeNode) beans.getChildAt(0);
		// Any single digit passes, for example Cluster0Bean, since the test does not fix which
		// cluster number HelloServlet ends up in.
		assertTrue(bean.toString().matches("Cluster\\dBean"), bean.toString());
		// The label joins the servlet name to the signature set in editAndShow, so it proves that
		// the new name, return type and parameter all reached the bean.
		assertEquals("HelloServlet.boolean greet(String who)", bean.getChildAt(0).toString());
		assertEquals(1, bean.getChildCount());
	}

	/** Changes the bean's method in Extract Method, its parameter through Set Parameter; the bean's row shows the change. */
	private void editAndShow(MethodExtractorPanel6 step6) throws Exception {
		// Row 0 is the root, row 1 the bean and row 2 its method; selecting the method opens the
		// Extract Method window.
		SwingUtilities.invokeAndWait(() -> step6.tree.setSelectionRow(2));
		Window extract = showing(EXmethodUI.class);
		JTextField name = (JTextField) find(extract, JTextField.class);
		assertEquals("hello", name.getText());
		click(extract, "Set Parameter");
		// The Set Parameter window is taken to be a showing window that holds an Edit button; if
		// several match, the last one in getWindows order is kept.
		Window set = null;
		for (Window w : Window.getWindows())
			if (w.isShowing() && button(w, "Edit") != null)
				set = w;
		((JTextField) find(set, JTextField.class)).setText("String who");
		Point edit = button(set, "Edit").getLocationOnScreen();
		Robot robot = new Robot();   // a user's click: the modal wizard must not block this frame
		// Waits for pending events, and the +5 offsets put the pointer inside the button rather
		// than on its edge.
		robot.waitForIdle();
		robot.mouseMove(edit.x + 5, edit.y + 5);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
		assertFalse(set.isShowing(), "Set Parameter took no click");
		// The return-type field is the first text field inside the second child of the frame's
		// content pane, so this lookup depends on the frame's component order.
		JTextField type = (JTextField) find((Container) ((JFrame) extract).getContentPane().getComponent(1), JTextField.class);
		// Both fields change on the event thread, so OK reads greet and boolean.
		SwingUtilities.invokeAndWait(() -> { name.setText("greet"); type.setText("boolean"); });
		click(extract, "OK");
		SwingUtilities.invokeAndWait(() -> step6.tree.setSelectionRow(1));
		JTextField beanName = step6.beanSpec.txtName;
		assertEquals(step6.tree.getPathForRow(1).getLastPathComponent().toString(), beanName.getText());
		// The visible rectangle is as tall as the field only when nothing clips it.
		assertEquals(beanName.getHeight(), beanName.getVisibleRect().height, "the bean's name is out of view");
		assertEquals("greet", step6.beanSpec.ejbMethodTable.getValueAt(0, 0));
		assertEquals("boolean", step6.beanSpec.ejbMethodTable.getValueAt(0, 1));
		assertEquals("String who", step6.beanSpec.ejbMethodTable.getValueAt(0, 2));
	}
}
