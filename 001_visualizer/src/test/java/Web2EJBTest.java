import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import ui.MainPanel;
import ui.ProjectName;

/** Web2EJB's main window, started from the working directory that holds its resources. */
class Web2EJBTest {

    @Test
    void mainWindowHasItsMenusAndToolBarAndFileNewProjectOpensTheRegistration() throws Exception {
        Web2EJB.main(new String[0]);
        MainPanel main = null;
        for (Frame f : Frame.getFrames())
            if (f instanceof MainPanel) main = (MainPanel) f;
        assertNotNull(main);
        assertEquals("Servlet Reverser", main.getTitle());

        JMenuBar bar = find(main, JMenuBar.class).get(0);
        List<String> menus = new ArrayList<>();
        for (int i = 0; i < bar.getMenuCount(); i++)
            menus.add(bar.getMenu(i).getText() + (bar.getMenu(i).isEnabled() ? "" : "-"));
        assertEquals(List.of("File", "Edit", "Environment", "Analyzation", "Visualization-",
                "Extraction-", "Generation-", "Diagram", "Help"), menus);

        List<String> tips = new ArrayList<>();
        for (JButton b : find(main, JButton.class))
            if (b.getToolTipText() != null) tips.add(b.getToolTipText());
        assertTrue(tips.containsAll(List.of("New", "Open", "Close", "Undo", "Redo", "Cut", "Copy",
                "Paste", "Find", "Replace", "compile")), tips.toString());

        // File > New Project is modal: click it later on the event thread, then fill the dialog.
        JMenuItem newProject = main.mnuFile.getItem(0);
        assertEquals("New Project", newProject.getText());
        SwingUtilities.invokeLater(newProject::doClick);
        JDialog dialog = null;
        for (int i = 0; i < 50 && dialog == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && "New".equals(((JDialog) w).getTitle())) dialog = (JDialog) w;
        }
        assertNotNull(dialog);
        JDialog d = dialog;
        SwingUtilities.invokeAndWait(() -> {
            find(d, JTextField.class).get(0).setText("Demo");
            for (AbstractButton b : find(d, JButton.class))
                if ("Ok".equals(b.getText())) b.doClick();
        });
        SwingUtilities.invokeAndWait(() -> { });

        assertEquals("Demo", ProjectName.getProjectName());
        assertTrue(find(main.pnlDesk, JInternalFrame.class).stream()
                .anyMatch(f -> f.getTitle().startsWith("Analyzation")));
    }

    private static <T> List<T> find(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Container) found.addAll(find((Container) child, type));
        }
        return found;
    }
}
