/*
 * Drives the Swing window of the Web2EJB tool inside the test JVM. mainWindow starts the tool
 * once, and later tests reuse the same frame, so state such as the project name and open internal
 * frames carries over between tests. A modal dialog is opened with invokeLater, because a modal
 * show blocks its caller until the dialog closes. The dialog is then found by title with showing,
 * which polls Window.getWindows, and filled through invokeAndWait on the event thread. find walks
 * component trees, and button picks a button by its text. Some tests write files relative to the
 * working directory.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import Database.JavaSourceFileTable;
import reflect.project.ProjectManager;
import ui.EditorFrame;
import ui.LibraryLink;
import ui.MainPanel;
import ui.ProjectName;
import ui.TreeNode;

/** Web2EJB's main window, started from the working directory that holds its resources. */
class Web2EJBTest {

    @Test
    void mainWindowHasItsMenusAndToolBarAndFileNewProjectOpensTheRegistration() throws Exception {
        MainPanel main = mainWindow();
        assertEquals("Servlet Reverser", main.getTitle());

        JMenuBar bar = find(main, JMenuBar.class).get(0);
        List<String> menus = new ArrayList<>();
        // A disabled menu gets a trailing "-", so the expected list also checks which menus are
        // disabled: Visualization, Extraction and Generation.
        for (int i = 0; i < bar.getMenuCount(); i++)
            menus.add(bar.getMenu(i).getText() + (bar.getMenu(i).isEnabled() ? "" : "-"));
        assertEquals(List.of("File", "Edit", "Environment", "Analyzation", "Visualization-",
                "Extraction-", "Generation-", "Diagram", "Help"), menus);

        // Only buttons with a tooltip are collected. containsAll lets extra buttons exist, and the
        // list is printed if the check fails.
        List<String> tips = new ArrayList<>();
        for (JButton b : find(main, JButton.class))
            if (b.getToolTipText() != null) tips.add(b.getToolTipText());
        assertTrue(tips.containsAll(List.of("New", "Open", "Close", "Undo", "Redo", "Cut", "Copy",
                "Paste", "Find", "Replace", "compile")), tips.toString());

        // File > New Project is modal: click it later on the event thread, then fill the dialog.
        JMenuItem newProject = main.mnuFile.getItem(0);
        assertEquals("New Project", newProject.getText());
        // The click runs later on the event thread, because the modal dialog it opens would block
        // the test thread here.
        SwingUtilities.invokeLater(newProject::doClick);
        JDialog d = showing("New");
        // The first text field of the dialog takes the project name, and then Ok is pressed, all
        // on the event thread.
        SwingUtilities.invokeAndWait(() -> {
            find(d, JTextField.class).get(0).setText("Demo");
            for (AbstractButton b : find(d, JButton.class))
                if ("Ok".equals(b.getText())) b.doClick();
        });
        // An empty task on the event thread runs after any events that Ok queued, so the
        // assertions see their effects.
        SwingUtilities.invokeAndWait(() -> { });

        assertEquals("Demo", ProjectName.getProjectName());
        // Registering the project must leave an internal frame whose title starts with
        // "Analyzation" on the desktop pane.
        assertTrue(find(main.pnlDesk, JInternalFrame.class).stream()
                .anyMatch(f -> f.getTitle().startsWith("Analyzation")));
    }

    @Test
    void explorerPopupSourceCodeViewOpensTheFileRightClicked(@TempDir Path dir) throws Exception {
        MainPanel main = mainWindow();
        String a = dir.resolve("A.java").toString(), b = dir.resolve("B.java").toString();
        Files.writeString(Path.of(a), "class A {}\n");
        Files.writeString(Path.of(b), "class B {}\n");
        // The file nodes a parse adds (Inventory.addToExploreTree); A is left-clicked, then B right-clicked.
        SwingUtilities.invokeAndWait(() -> {
            // Runs on the event thread, because it changes the explorer tree.
            ProjectManager.addFileList(a, "JAVA");
            ProjectManager.addFileList(b, "JAVA");
            // A left click on A and then a right click on B, so the popup must act on B, the file
            // right-clicked, and not the one selected first.
            click(main.explore.tree, a, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1);
            click(main.explore.tree, b, InputEvent.BUTTON3_DOWN_MASK, MouseEvent.BUTTON3);
            // The open popup is the first element of the menu selection path; its first item is
            // the one clicked.
            JPopupMenu popup = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
            ((JMenuItem) popup.getComponent(0)).doClick();
        });

        // If more than one EditorFrame is showing, the last one found is used.
        EditorFrame editor = null;
        for (Window w : Window.getWindows())
            if (w instanceof EditorFrame && w.isShowing()) editor = (EditorFrame) w;
        assertNotNull(editor);
        JTabbedPane tabs = find(editor, JTabbedPane.class).get(0);
        assertEquals("B.java", tabs.getTitleAt(tabs.getSelectedIndex()));
        // Disposed so that later tests do not find this editor.
        editor.dispose();
    }

    @Test
    void environmentCheckFillsTheLabelsFromThisMachineAndSystemPreperationOpens() throws Exception {
        MainPanel main = mainWindow();
        // The first item of the Environment menu opens the check dialog modally, hence
        // invokeLater.
        SwingUtilities.invokeLater(main.mnuEnvironment.getItem(0)::doClick);
        JDialog check = showing("Setup Environment Check");
        SwingUtilities.invokeAndWait(() -> button(check, "Environment Check").doClick());

        List<String> labels = new ArrayList<>();
        // The labels are collected in component order, which the index checks below rely on.
        for (JLabel l : find(check, JLabel.class)) labels.add(l.getText());
        // Run where the README starts it (001_visualizer): its folders, word lists and the database etri are there.
        assertEquals(List.of("Ready", "Directory", "OK", "Files", "OK", "Database", "OK", "Tables", "OK",
                "Free Space", "OK"), labels.subList(1, 12));
        // Label 12 must read "Free Space : N MB". If it has another form, replaceAll leaves the
        // text unchanged and parseLong throws.
        long mb = Long.parseLong(labels.get(12).replaceAll("Free Space : (\\d+) MB", "$1"));
        // The shown figure must be within 1024 MB of what the JVM sees for the working directory,
        // which allows for files written in between. For example, 50000 against 50300 passes.
        assertTrue(Math.abs(mb - new File(".").getUsableSpace() / (1024 * 1024)) < 1024, labels.get(12));

        SwingUtilities.invokeLater(button(check, "System Preperation")::doClick);
        JDialog prepare = showing("System Preperation");
        SwingUtilities.invokeAndWait(() -> {
            button(prepare, "Close").doClick();
            button(check, "Close").doClick();
        });
    }

    @Test
    void systemPreperationSavesAStoredProjectsServerTypeAndMoreThanTwelveProjects() throws Exception {
        MainPanel main = mainWindow();
        // Stores project prep00 with "Access" in the column that getSelectionRow returns at index
        // 3.
        main.dbCon.addSYSPRE("prep00", "Stored", "src", "Access", "", "", "", "", "");
        SwingUtilities.invokeLater(main.mnuEnvironment.getItem(1)::doClick);
        JDialog prepare = showing("System Preperation");
        try {
            SwingUtilities.invokeAndWait(() -> {
                // Selecting the prep00 row loads its values into the fields, which the filter
                // below relies on to find the code field.
                JTable table = find(prepare, JTable.class).get(0);
                for (int r = 0; r < table.getRowCount(); r++)
                    if ("prep00".equals(table.getValueAt(r, 0))) table.setRowSelectionInterval(r, r);
                JTextField code = find(prepare, JTextField.class).stream()
                        .filter(f -> "prep00".equals(f.getText())).findFirst().get();
                // thirteen projects saved from the stored one, one more than the grid's spare rows
                for (int i = 1; i <= 13; i++) {
                    // Zero-padded names, prep01 to prep13, each saved as a new project from the
                    // loaded values.
                    code.setText("prep" + (i < 10 ? "0" : "") + i);
                    button(prepare, "Save").doClick();
                }
            });
            // The last project saved must keep the server type "Access" taken from the stored one.
            assertEquals("Access", main.dbCon.getSelectionRow("prep13")[3]);
        } finally {
            // Removes prep00 to prep13, all fourteen rows, even if the check failed.
            for (int i = 0; i <= 13; i++) main.dbCon.deleteSYSPRE("prep" + (i < 10 ? "0" : "") + i);
            SwingUtilities.invokeAndWait(() -> button(prepare, "Close").doClick());
        }
    }

    @Test
    void theRegistrationsFileListIsReadOnly() throws Exception {
        MainPanel main = mainWindow();
        SwingUtilities.invokeLater(main.mnuFile.getItem(0)::doClick);
        JDialog d = showing("New");
        SwingUtilities.invokeAndWait(() -> {
            find(d, JTextField.class).get(0).setText("Demo");
            button(d, "Ok").doClick();
        });
        // A double click on a file of the list selects it; it must not open the name or path for editing.
        List<Boolean> edited = new ArrayList<>();
        // editCellAt returns true only if editing starts; it is tried on row 0, column 1 of each
        // table whose model is JavaSourceFileTable.
        SwingUtilities.invokeAndWait(() -> {
            for (JTable t : find(main.pnlDesk, JTable.class))
                if (t.getModel() instanceof JavaSourceFileTable) edited.add(t.editCellAt(0, 1));
        });
        // At least one such table must exist, or the check below would pass on an empty list.
        assertFalse(edited.isEmpty());
        assertFalse(edited.contains(true));
    }

    @Test
    void libraryLinkKeepsARowsPathWhenItsChooserIsCancelledAndOkClosesIt() throws Exception {
        // The constructor shows the dialog, so it runs later on the event thread.
        SwingUtilities.invokeLater(() -> new LibraryLink(null));
        JDialog link = showing("Library Link");
        JTextField first = find(link, JTextField.class).get(0);
        SwingUtilities.invokeAndWait(() -> first.setText("lib/servlet.jar"));
        // The row's first button opens a file chooser modally, so it too is clicked later.
        SwingUtilities.invokeLater(find(link, JButton.class).get(0)::doClick);
        JDialog chooser = showing("Open");
        SwingUtilities.invokeAndWait(() -> button(chooser, "Cancel").doClick());
        // Flushes the events queued by Cancel before reading the field.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals("lib/servlet.jar", first.getText());
        SwingUtilities.invokeAndWait(() -> button(link, "OK!").doClick());
        // OK! must close the dialog.
        assertFalse(link.isShowing());
    }

    @Test
    void theMenuTreeHoldsEachEntryOnceWithTwoTextFilesInItsFolder() throws Exception {
        // The folder as TreeNode names it (a Windows path, one folder name here), holding two text files.
        Path folder = Files.createDirectory(Path.of(".\\Extractor\\"));
        try {
            Files.writeString(folder.resolve("a.txt"), "");
            Files.writeString(folder.resolve("b.txt"), "");
            // The entries under the root's first child are counted, and exactly 14 are expected.
            assertEquals(14, new TreeNode().getTreeNode().getFirstChild().getChildCount());
        } finally {
            // The files are deleted first, because Files.delete fails on a folder that is not
            // empty.
            for (File f : folder.toFile().listFiles()) f.delete();
            Files.delete(folder);
        }
    }

    /**
     * Polls up to 50 times, 100 ms apart, about 5 seconds, for a showing JDialog with exactly this
     * title.
     */
    private static JDialog showing(String title) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) return (JDialog) w;
            Thread.sleep(100);
        }
        throw new AssertionError(title + " not shown");
    }

    /**
     * Returns the first match in the depth-first order of find, and fails the test if none has
     * this text.
     */
    private static JButton button(Container c, String text) {
        for (JButton b : find(c, JButton.class))
            if (text.equals(b.getText())) return b;
        throw new AssertionError(text);
    }

    /** Web2EJB's window, started on first use: every test of the class works in the one window. */
    private static MainPanel mainWindow() {
        // Two passes: look for a showing MainPanel, and if there is none, start the tool and look
        // once more. The second pass succeeds only if main has made the frame showing by the time
        // it returns.
        for (int i = 0; i < 2; i++) {
            for (Frame f : Frame.getFrames())
                if (f instanceof MainPanel && f.isShowing()) return (MainPanel) f;
            Web2EJB.main(new String[0]);
        }
        throw new AssertionError("Web2EJB did not start");
    }

    /** A click on the explorer row whose node is named name. */
    private static void click(JTree tree, String name, int modifiers, int button) {
        // Every node whose text equals name is clicked, not just the first.
        for (Object n : Collections.list(((DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration()))
            if (n.toString().equals(name)) {
                TreePath path = new TreePath(((DefaultMutableTreeNode) n).getPath());
                // Expands the parent rows so that getPathBounds has a row to return.
                tree.makeVisible(path);
                Rectangle r = tree.getPathBounds(path);
                // A single click 2 pixels inside the row. It is marked as a popup trigger only for
                // the right button, which is what opens the explorer popup.
                tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, modifiers,
                        r.x + 2, r.y + 2, 1, button == MouseEvent.BUTTON3, button));
            }
    }

    /**
     * Searches depth-first in component order, so a nested match comes right after its container's
     * position, and get(0) is the first match in that order.
     */
    private static <T> List<T> find(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            if (child instanceof Container) found.addAll(find((Container) child, type));
        }
        return found;
    }
}
