/*
 * Drives MainForm and its class-diagram editor. Mouse events are dispatched straight to the
 * ObjDrawArea, commands go through agentHandler.set, and ObjClassDialog is filled by locating its
 * fields and buttons in component order. The tests cover drawing a model, saving it and reopening
 * it through the recent-files list, control-flow documents, the class dialog's New, Apply and Ok,
 * the palette arrow, resizing, group dragging, a history file with no END line, closing a frame,
 * and copy and paste. Most tests begin with the "new" command, so that a model and its drawing
 * panel exist before any press.
 */
package visualizer.cd.form.main;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import visualizer.cd.data.object.ObjAttributeT;
import visualizer.cd.data.object.ObjClassPositionT;
import visualizer.cd.data.object.ObjClassT;
import visualizer.cd.data.object.ObjControlFlowT;
import visualizer.cd.data.object.ObjFrameworkPositionT;
import visualizer.cd.data.object.ObjModelAS1Loader;
import visualizer.cd.data.object.ObjModelT;
import visualizer.cd.data.object.ObjOperationT;
import visualizer.cd.data.object.ObjSaveASN1VisitorT;
import visualizer.cd.form.classDiagram.ObjButtons;
import visualizer.cd.form.classDiagram.ObjDrawArea;
import visualizer.cd.form.dialog.ObjClassDialog;

class CdEditorTest {

    /**
     * Press and release with button 1 and a click count of 1. While an adding flag is set, the
     * press is expected to place a shape at (x,y); otherwise it selects what lies under the point.
     */
    static void press(ObjDrawArea area, int x, int y) {
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_MASK, x, y, 1, false));
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_RELEASED, 0, InputEvent.BUTTON1_MASK, x, y, 1, false));
    }

    /**
     * Writes the model through the ASN.1 save visitor and returns the file text, so two saves can
     * be compared as strings.
     */
    static String save(ObjModelT model, Path file) throws Exception {
        model.accept(new ObjSaveASN1VisitorT(file.toString()));
        return Files.readString(file);
    }

    @Test
    void drawnModelSavesAndReopensIdentically(@TempDir Path dir) throws Exception {
        MainForm form = new MainForm();
        // Creates the model and panel that currentModel and getSelectedPanel return below.
        form.agentHandler.set(null, "new", null);
        ObjDrawArea area = form.objEditor.getSelectedPanel().drawArea;
        // The flag is set again before each new class; the two classes land at (100,100) and
        // (400,100).
        area.addingClass = true;
        press(area, 100, 100);
        area.addingClass = true;
        press(area, 400, 100);
        // An association is drawn by a press 10 pixels inside the first box and then 10 pixels
        // inside the second.
        area.addingAssoc = true;
        press(area, 110, 110);
        press(area, 410, 110);
        ObjClassT first = (ObjClassT)form.currentModel.objClasses.elementAt(0);
        first.addAttribute("count", form.currentModel.findType("int"));
        first.addOperation("order");
        assertEquals(1, form.currentModel.associations.size());
        String saved = save(form.currentModel, dir.resolve("a.mdl"));

        MainForm other = new MainForm();
        // Reopens through the recent-files list: the path is put at index 0, and open-recent-file
        // is given that index.
        other.openedFiles.addElement(dir.resolve("a.mdl").toString());
        other.agentHandler.set(null, "open-recent-file", Integer.valueOf(0));
        ObjClassT loaded = other.currentModel.findClass(first.name);
        assertEquals("order", ((ObjOperationT)loaded.operations.elementAt(0)).name);
        // A second save of the reloaded model must match the first save character for character.
        assertEquals(saved, save(other.currentModel, dir.resolve("b.mdl")));
    }

    @Test
    void documentsOfEveryControlFlowAreSavedAndReopened(@TempDir Path dir) throws Exception {
        ObjModelT model = new ObjModelT();
        ObjClassT a = new ObjClassT(model, "A"), b = new ObjClassT(model, "B");
        model.addClass(a);
        model.addClass(b);
        for (String doc : new String[] {"calls B", "returns to A"}) {
            ObjControlFlowT flow = new ObjControlFlowT(model, a, b);
            flow.document = doc;
            model.addControlFlow(flow);
        }
        save(model, dir.resolve("a.mdl"));
        ObjModelT loaded = new ObjModelT();
        // Uses the path overload of readObjModel directly, with no MainForm involved.
        assertTrue(ObjModelAS1Loader.readObjModel(loaded, dir.resolve("a.mdl").toString()));
        // Each document comes back with a trailing newline, and the flows keep the order they were
        // added in.
        assertEquals("calls B\n", ((ObjControlFlowT)loaded.controlflows.elementAt(0)).document);
        assertEquals("returns to A\n", ((ObjControlFlowT)loaded.controlflows.elementAt(1)).document);
    }

    /** the components of type t inside c, in tab and layout order */
    static <T> List<T> all(Container c, Class<T> t, List<T> found) {
        // Depth-first: a matching child is added before its own descendants, and the list passed
        // in is returned so calls can chain.
        for (Component child : c.getComponents()) {
            if (t.isInstance(child))
                found.add(t.cast(child));
            if (child instanceof Container)
                all((Container)child, t, found);
        }
        return found;
    }

    /** clicks the first button labelled text */
    static void click(Container c, String text) {
        // get() throws NoSuchElementException when no button has that text.
        all(c, AbstractButton.class, new ArrayList<>()).stream()
            .filter(b -> text.equals(b.getText())).findFirst().get().doClick();
    }

    @Test
    void doubleClickedComponentIsNamedAndGivenAnAttribute() {
        MainForm form = new MainForm();
        form.agentHandler.set(null, "new", null);
        ObjDrawArea area = form.objEditor.getSelectedPanel().drawArea;
        area.addingClass = true;
        press(area, 100, 100);
        ObjClassT component = (ObjClassT)form.currentModel.objClasses.elementAt(0);
        // Only a press with clickCount 2 is sent, with no release, 10 pixels inside the class.
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_MASK, 110, 110, 2, false));

        // the double click opens the dialog; General names it, Attribute's New and Apply add a member

        ObjClassDialog dialog = ObjClassDialog.findDialog(component);
        assertTrue(dialog.isVisible());
        List<JTextField> fields = all(dialog.getContentPane(), JTextField.class, new ArrayList<>());
        // Drops the text fields that serve as combo-box editors, so index 0 is the name field and
        // index 1 the attribute field as this test uses them.
        fields.removeIf(f -> f.getParent() instanceof JComboBox);
        fields.get(0).setText("Order");
        click(dialog, "New");
        // Selects the row that New added, so Apply writes into that row.
        all(dialog.getContentPane(), JTable.class, new ArrayList<>()).get(0).setRowSelectionInterval(0, 0);
        fields.get(1).setText("count:int");
        click(dialog, "Apply");
        click(dialog, "Ok");

        assertEquals("Order", component.name);
        ObjAttributeT attribute = (ObjAttributeT)component.attributes.elementAt(0);
        assertEquals("count", attribute.name);
        // assertSame requires the model's own int type object, not an equal copy.
        assertSame(form.currentModel.findType("int"), attribute.type);
        // Once Ok is pressed, findDialog returns null for the component.
        assertNull(ObjClassDialog.findDialog(component));
    }

    @Test
    void arrowButtonEndsTheAddingMode() {
        MainForm form = new MainForm();
        form.agentHandler.set(null, "new", null);
        ObjButtons buttons = form.objEditor.getButtons();
        List<AbstractButton> palette = all(buttons, AbstractButton.class, new ArrayList<>());
        // The palette buttons are found by tooltip; pressing arrow after new class is expected to
        // cancel the pending add.
        palette.stream().filter(b -> "new class".equals(b.getToolTipText())).findFirst().get().doClick();
        palette.stream().filter(b -> "arrow".equals(b.getToolTipText())).findFirst().get().doClick();
        press(form.objEditor.getSelectedPanel().drawArea, 100, 100);
        assertEquals(0, form.currentModel.objClasses.size());
    }

    /** hovers over (x0,y0), presses there and drags to (x1,y1) in one step */
    static void drag(ObjDrawArea area, int x0, int y0, int x1, int y1) {
        // The move comes first, so the area sees the pointer over the corner before the press; the
        // drag jumps straight to the end point in one event.
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_MOVED, 0, 0, x0, y0, 0, false));
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_MASK, x0, y0, 1, false));
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_MASK, x1, y1, 0, false));
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_RELEASED, 0, InputEvent.BUTTON1_MASK, x1, y1, 1, false));
    }

    @Test
    void bottomLeftCornerDraggedPastTheMinimumWidthLeavesTheBoxInPlace() {
        MainForm form = new MainForm();
        form.agentHandler.set(null, "new", null);
        ObjDrawArea area = form.objEditor.getSelectedPanel().drawArea;
        area.addingClass = true;
        press(area, 100, 100);
        area.addingFramework = true;
        // Default sizes, as the asserts show: a class is 100 wide and a framework 400 wide.
        press(area, 100, 300);
        ObjClassPositionT cls = (ObjClassPositionT)form.currentModel.firstModule().classPositions.elementAt(0);
        ObjFrameworkPositionT frame = (ObjFrameworkPositionT)form.currentModel.firstModule().frameworkPositions.elementAt(0);

        // Grabs the bottom-left corner 1 pixel inside and drags it to 50 pixels past the right
        // edge, which would make the width negative; x and width must stay at 100 and 100.
        drag(area, cls.x + 1, cls.y + cls.height - 1, cls.x + cls.width + 50, cls.y + cls.height - 1);
        assertEquals(100, cls.x);
        assertEquals(100, cls.width);
        // The same drag on the framework leaves x at 100 and width at 400.
        drag(area, frame.x + 1, frame.y + frame.height - 1, frame.x + frame.width + 50, frame.y + frame.height - 1);
        assertEquals(100, frame.x);
        assertEquals(400, frame.width);
    }

    @Test
    void draggedSelectionTakesItsFrameworkAndWhatItEnclosesAlong() {
        MainForm form = new MainForm();
        form.agentHandler.set(null, "new", null);
        ObjDrawArea area = form.objEditor.getSelectedPanel().drawArea;
        area.addingClass = true;
        press(area, 500, 50);
        area.addingFramework = true;
        press(area, 50, 200);
        area.addingClass = true;
        press(area, 100, 300);
        ObjClassPositionT outside = (ObjClassPositionT)form.currentModel.firstModule().classPositions.elementAt(0);
        ObjClassPositionT inside = (ObjClassPositionT)form.currentModel.firstModule().classPositions.elementAt(1);
        ObjFrameworkPositionT frame = (ObjFrameworkPositionT)form.currentModel.firstModule().frameworkPositions.elementAt(0);
        // The position is saved first so the move can be checked as a difference.
        int frameX = frame.x, frameY = frame.y, frameWidth = frame.width;

        // the outer class, then a shift-click on the framework's bottom right corner, then a drag of the class
        press(area, outside.x + 10, outside.y + 10);
        // Two pixels inside the framework's bottom-right corner, on the framework but clear of the
        // inner class.
        int cornerX = frame.x + frame.width - 2, cornerY = frame.y + frame.height - 2;
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_MOVED, 0, 0, cornerX, cornerY, 0, false));
        // SHIFT_MASK adds the framework to the selection made by the previous press.
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_MASK | InputEvent.SHIFT_MASK, cornerX, cornerY, 1, false));
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_RELEASED, 0, InputEvent.BUTTON1_MASK | InputEvent.SHIFT_MASK, cornerX, cornerY, 1, false));
        assertTrue(area.multipleSelect);
        // Drags the outer class 80 pixels down, from y+10 to y+90.
        drag(area, outside.x + 10, outside.y + 10, outside.x + 10, outside.y + 90);

        // 130 is the placement y of 50 plus 80, and 380 is 300 plus 80; the framework and the
        // class it encloses move with the selection.
        assertEquals(130, outside.y);
        assertEquals(frameX, frame.x);
        assertEquals(frameY + 80, frame.y);
        assertEquals(frameWidth, frame.width);
        assertEquals(380, inside.y);
    }

    @Test
    void historyFileWithoutEndStillOpensTheEditor(@TempDir Path dir) throws Exception {
        // The static name is kept so the finally block can restore it for the other tests.
        String name = visualizer.cd.data.object.ObjEditorSettings.HISTORY_FILE_NAME;
        Path history = dir.resolve("opened_files.his");
        // as a write broken off before its END line leaves it
        Files.writeString(history, "BEGIN\n" + dir.resolve("a.mdl") + "\n");
        // Set before the constructor, since MainForm is expected to read its history while it is
        // being built.
        visualizer.cd.data.object.ObjEditorSettings.HISTORY_FILE_NAME = history.toString();
        try {
            MainForm form = new MainForm();
            // The one path before the missing END line is still loaded.
            assertEquals(List.of(dir.resolve("a.mdl").toString()), new ArrayList<Object>(form.openedFiles));
        } finally {
            visualizer.cd.data.object.ObjEditorSettings.HISTORY_FILE_NAME = name;
        }
    }

    @Test
    void closedDiagramFrameLeavesTheDesktopAndReopensOnce() {
        MainForm form = new MainForm();
        form.agentHandler.set(null, "new", null);
        MainForm.ObjInternalFrame frame = (MainForm.ObjInternalFrame)form.internalFrames.elementAt(0);
        // The default close action must remove the frame from the desktop, not only hide it.
        frame.doDefaultCloseAction();
        assertEquals(0, form.desktopPane.getAllFrames().length);
        // Opening the first module again must give exactly one frame.
        form.agentHandler.set(null, "open-diagram", form.currentModel.firstModule());
        assertEquals(1, form.desktopPane.getAllFrames().length);
    }

    @Test
    void copiedComponentIsPastedAfterAnotherIsDeleted() {
        MainForm form = new MainForm();
        form.agentHandler.set(null, "new", null);
        ObjDrawArea area = form.objEditor.getSelectedPanel().drawArea;
        area.addingClass = true;
        press(area, 100, 100);
        area.addingClass = true;
        press(area, 400, 100);
        // Selects and copies the first class, then selects and deletes the second; paste must
        // still work from the copy.
        press(area, 110, 110);
        form.agentHandler.set(null, "copy", null);
        press(area, 410, 110);
        form.agentHandler.set(null, "delete", null);
        assertEquals(1, form.currentModel.objClasses.size());
        form.agentHandler.set(null, "paste", null);
        assertEquals(2, form.currentModel.objClasses.size());
    }

    @Test
    void newRowIsSelectedForApplyAndOperationTextsEndingOddlyAreTaken() {
        MainForm form = new MainForm();
        form.agentHandler.set(null, "new", null);
        ObjDrawArea area = form.objEditor.getSelectedPanel().drawArea;
        area.addingClass = true;
        press(area, 100, 100);
        ObjClassT component = (ObjClassT)form.currentModel.objClasses.elementAt(0);
        form.agentHandler.set(null, "open-spec", component);
        ObjClassDialog dialog = ObjClassDialog.findDialog(component);
        // the Attribute tab's row first, then the Operation tab's
        List<JTextField> fields = all(dialog.getContentPane(), JTextField.class, new ArrayList<>());
        // Keeps only the 30-column fields: the Attribute tab's field comes first, the Operation
        // tab's second.
        fields.removeIf(f -> f.getColumns() != 30);
        List<AbstractButton> buttons = all(dialog.getContentPane(), AbstractButton.class, new ArrayList<>());
        // Two filtered copies of one list: index 0 of each belongs to the Attribute tab, index 1
        // to the Operation tab.
        List<AbstractButton> news = new ArrayList<>(buttons), applies = new ArrayList<>(buttons);
        news.removeIf(b -> !"New".equals(b.getText()));
        applies.removeIf(b -> !"Apply".equals(b.getText()));

        // Apply right after New changes the new row
        news.get(0).doClick();
        fields.get(0).setText("count:int");
        applies.get(0).doClick();
        // One text has an unclosed parenthesis and one a trailing space; both must parse, giving
        // void returns and one parameter for add.
        for (String text : new String[] {"total(", "add(a:int) "}) {
            news.get(1).doClick();
            fields.get(1).setText(text);
            applies.get(1).doClick();
        }
        click(dialog, "Ok");

        assertEquals("count", ((ObjAttributeT)component.attributes.elementAt(0)).name);
        ObjOperationT total = (ObjOperationT)component.operations.elementAt(0);
        ObjOperationT add = (ObjOperationT)component.operations.elementAt(1);
        assertEquals("total", total.name);
        assertEquals("void", total.returnType.name);
        assertEquals("add", add.name);
        assertEquals("void", add.returnType.name);
        assertEquals(1, add.parameters.size());
    }

    @Test
    void applyAndOkKeepWhatTheFieldsDoNotShow() {
        MainForm form = new MainForm();
        form.agentHandler.set(null, "new", null);
        ObjDrawArea area = form.objEditor.getSelectedPanel().drawArea;
        area.addingClass = true;
        press(area, 100, 100);
        ObjClassT component = (ObjClassT)form.currentModel.objClasses.elementAt(0);
        // Visibility, stereotype and initial value are set straight on the model, because the
        // dialog's text fields do not show them.
        component.addOperation("add");
        ((ObjOperationT)component.operations.elementAt(0)).visibility = "private";
        ((ObjOperationT)component.operations.elementAt(0)).stereotype = "query";
        component.addAttribute("count", form.currentModel.findType("int"));
        ((ObjAttributeT)component.attributes.elementAt(0)).initValue = "0";
        form.agentHandler.set(null, "open-spec", component);
        ObjClassDialog dialog = ObjClassDialog.findDialog(component);
        // select the operation's row, rename it in the Operation tab's field, Apply, then Ok
        all(dialog.getContentPane(), JTable.class, new ArrayList<>()).get(1).setRowSelectionInterval(0, 0);
        List<JTextField> fields = all(dialog.getContentPane(), JTextField.class, new ArrayList<>());
        fields.removeIf(f -> f.getColumns() != 30);
        // Only the name and return type are typed here.
        fields.get(1).setText("sum():int");
        List<AbstractButton> buttons = all(dialog.getContentPane(), AbstractButton.class, new ArrayList<>());
        // skip(1) picks the second Apply, the Operation tab's one.
        buttons.stream().filter(b -> "Apply".equals(b.getText())).skip(1).findFirst().get().doClick();
        click(dialog, "Ok");

        ObjOperationT sum = (ObjOperationT)component.operations.elementAt(0);
        assertEquals("sum", sum.name);
        assertEquals("private", sum.visibility);
        assertEquals("query", sum.stereotype);
        assertEquals("0", ((ObjAttributeT)component.attributes.elementAt(0)).initValue);
    }

    @Test
    void aggregationPositionBuiltWithALinkClassHasItsLinkPoint() {
        MainForm form = new MainForm();
        form.agentHandler.set(null, "new", null);
        ObjDrawArea area = form.objEditor.getSelectedPanel().drawArea;
        // Three classes: (100,100), (400,100), and for x 250 the point (250,300) below them, to
        // serve as the link class.
        for (int x : new int[] {100, 400, 250}) {
            area.addingClass = true;
            press(area, x, x == 250 ? 300 : 100);
        }
        area.addingAggreg = true;
        press(area, 110, 110);
        press(area, 410, 110);
        visualizer.cd.data.object.ObjModuleT module = form.currentModel.firstModule();
        visualizer.cd.data.object.ObjAggregationPositionT drawn = (visualizer.cd.data.object.ObjAggregationPositionT)module.relationPositions.lastElement();
        // Index 2 is the class at (250,300).
        drawn.setHangingClassPosition((ObjClassPositionT)module.classPositions.elementAt(2));
        // as copy builds it, with the link class already set
        assertNotNull(new visualizer.cd.data.object.ObjAggregationPositionT(module, drawn.position, drawn.aggregation,
            drawn.firstClassPosition, drawn.secondClassPosition).p5);
    }

    @Test
    void modelerClassDiagramSendsItsCommand() {
        Menus menus = new Menus();
        StringBuilder sent = new StringBuilder();
        // A stub observer records each command, so the menu can be tested without a MainForm.
        menus.setAgentObservable(new visualizer.cd.data.AgentObservableT() {
            public void set(Object source, String command, Object arg) { sent.append(command); }
            public Object get(Object source, String command, Object arg) { return null; }
        });
        menus.miClassDiagram.doClick();
        assertEquals("classDiagram", sent.toString());
    }
}
