package ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/**
 * Drives wizard windows in the wizard tests: waits for a window, clicks a button by its text,
 * finds a component by its class.
 */
public class WizardSteps {

	public static Window showing(Class type) throws Exception {
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return w;
			Thread.sleep(100);
		}
		throw new AssertionError(type + " not shown");
	}

	/** Clicks the shown button; returns once the events it started are handled (or a modal window is up). */
	public static void click(Container c, String text) throws Exception {
		AbstractButton b = button(c, text);
		SwingUtilities.invokeLater(() -> b.doClick());
		SwingUtilities.invokeAndWait(() -> { });
	}

	static AbstractButton button(Container c, String text) {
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

	public static Component find(Container c, Class type) {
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
