/*
 * Each test builds an Editor on a file path or on nothing, with a fresh KeywordDictionary, and
 * works on its text pane, editor.editor, directly. Key presses are simulated by handing synthetic
 * KEY_RELEASED events to the pane's key listeners. The close test runs closeFile on its own thread
 * so that the modal question it raises can be answered from the test thread through WizardSteps.
 */
package ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JDialog;
import javax.swing.text.StyleConstants;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The source editor of the main window: open/save, undo/redo, find/replace. */
class EditorTest {

    @Test
    void opensAFileWithKeywordColoursAndSavesTheEditedText(@TempDir Path dir) throws Exception {
        File file = dir.resolve("A.java").toFile();
        Files.writeString(file.toPath(), "class A {\n\tint x;\n}\n");
        Editor editor = new Editor(file.getPath(), new KeywordDictionary());

        editor.openFile();
        // openFile expands the tab to eight spaces, and the saved file later keeps that expansion.
        assertEquals("class A {\n        int x;\n}\n", editor.editor.getText());
        // ui/reservedWord.txt is read from the working directory: "class" is a Java keyword.
        assertEquals(Color.blue, StyleConstants.getForeground(
                editor.editor.getStyledDocument().getCharacterElement(0).getAttributes()));

        // Typing at offset 0 is an edit; after saveFile the file holds exactly the pane's text and
        // editing mode is off.
        editor.editor.setCaretPosition(0);
        editor.editor.replaceSelection("public ");
        editor.saveFile();
        assertEquals("public class A {\n        int x;\n}\n", Files.readString(file.toPath()));
        assertFalse(editor.isEditingMode());
    }

    @Test
    void aSaveThatCannotWriteLeavesTheEditorEdited(@TempDir Path dir) throws Exception {
        File file = dir.resolve("A.java").toFile();
        Files.writeString(file.toPath(), "class A {}\n");
        Editor editor = new Editor(file.getPath(), new KeywordDictionary());
        editor.openFile();
        // The file's folder is gone when the edit is saved, so a later Close still asks to save it.
        editor.setAbsoluteFileName(dir.resolve("gone/A.java").toString());
        editor.saveFile();
        // saveFile does not throw here; the only sign of the failed write is that editing mode
        // stays on.
        assertTrue(editor.isEditingMode());
    }

    @Test
    void aTypedTabBecomesTheTabSpaces() {
        Editor editor = new Editor(new KeywordDictionary());
        // the tab as the text pane types it, then the key's release
        editor.editor.replaceSelection("int\t");
        editor.editor.setCaretPosition(4);
        for (KeyListener listener : editor.editor.getKeyListeners())
            listener.keyReleased(new KeyEvent(editor.editor, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_TAB, '\t'));
        assertEquals("int        ", editor.editor.getText());
        // Shift+Tab types nothing, so the character before the caret stays
        editor.editor.setCaretPosition(11);
        editor.editor.replaceSelection("x");
        for (KeyListener listener : editor.editor.getKeyListeners())
            listener.keyReleased(new KeyEvent(editor.editor, KeyEvent.KEY_RELEASED, 0, InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_TAB, '\t'));
        // The "x" typed before the Shift+Tab release is still there, so with Shift held the
        // listener leaves the preceding character alone.
        assertEquals("int        x", editor.editor.getText());
    }

    @Test
    void closeWithAYesWhoseSaveCannotWriteKeepsTheTab(@TempDir Path dir) throws Exception {
        EditorPanel panel = new EditorPanel();
        panel.addFile();
        Editor editor = (Editor) panel.tabbedEditingFiles.getSelectedComponent();
        editor.editingFlag = true; // as a typed key sets it
        editor.setAbsoluteFileName(dir.resolve("gone/A.java").toString());
        // closeFile blocks on its modal question, so it runs on its own thread while this one
        // finds the showing dialog and clicks Yes; join waits at most ten seconds.
        Thread close = new Thread(panel::closeFile);
        close.start();
        WizardSteps.click(WizardSteps.showing(JDialog.class), "Yes");
        close.join(10000);
        // Yes leads to a save that fails because the folder is missing, so the tab added above
        // stays open.
        assertEquals(1, panel.tabbedEditingFiles.getTabCount());
    }

    @Test
    void undoAndRedoStepThroughTheEdits() {
        Editor editor = new Editor(new KeywordDictionary());
        editor.editor.replaceSelection("int a;");
        editor.editor.setCaretPosition(6);
        // The two replaceSelection calls become two undo steps.
        editor.editor.replaceSelection(" int b;");

        editor.undo();
        assertEquals("int a;", editor.editor.getText());
        editor.undo();
        assertEquals("", editor.editor.getText());
        // A third undo, with nothing left to undo, changes nothing; two redos then restore both
        // edits.
        editor.undo();
        assertEquals("", editor.editor.getText());
        editor.redo();
        editor.redo();
        assertEquals("int a; int b;", editor.editor.getText());
    }

    @Test
    void findNextMovesOnAndReplaceAllReplacesEveryOccurrence() {
        Editor editor = new Editor(new KeywordDictionary());
        editor.editor.setText("x = x + xx;");

        // Offsets in "x = x + xx;": x at 0 and 4, xx at 8. Each search starts after the current
        // selection, so the second x is found at 4.
        editor.findNext("x");
        assertEquals(0, editor.editor.getSelectionStart());
        editor.findNext("x");
        assertEquals(4, editor.editor.getSelectionStart());
        editor.findNext("xx");
        assertEquals(8, editor.editor.getSelectionStart());
        // Searching again for xx still selects 8, since it is the only occurrence.
        editor.findNext("xx");
        assertEquals(8, editor.editor.getSelectionStart());

        // Every x is replaced, including both letters of xx, which gives countcount.
        editor.replaceAll("x", "count");
        assertEquals("count = count + countcount;", editor.editor.getText());
    }
}
