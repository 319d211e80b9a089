/*
 * Drives the class-diagram editor the way a user does: commands go through agentHandler.set,
 * synthetic mouse events are dispatched to the draw area, and dialog and palette buttons are
 * clicked. Each test builds its own MainForm, and most start from newEditor and drawTwoClasses,
 * which leave Customer at (100,100) and Order at (400,100) joined by one association. Assertions
 * then read the model, its first module's positions, or the draw area's selection flags. File
 * round trips go through ObjSaveASN1VisitorT and ObjModelAS1Loader in a temporary directory. One
 * test swaps the static history file name and restores it in finally.
 */
package visualizer.scd.form.main;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import visualizer.scd.data.object.ObjClassPositionT;
import visualizer.scd.data.object.ObjClassT;
import visualizer.scd.data.object.ObjFrameworkPositionT;
import visualizer.scd.data.object.ObjModelAS1Loader;
import visualizer.scd.data.object.ObjModelT;
import visualizer.scd.data.object.ObjSaveASN1VisitorT;
import visualizer.scd.form.classDiagram.ObjDrawArea;
import visualizer.scd.form.classDiagram.ObjEntityVC;
import visualizer.scd.form.classDiagram.ObjRelationVC;

class ScdEditorTest {

    /** a new editor with an empty model, as File > New leaves it */
    static MainForm newEditor() {
        MainForm form = new MainForm();
        // The "new" command goes through the same dispatcher the menu uses, so the form gets a
        // fresh model and an open diagram panel.
        form.agentHandler.set(null, "new", null);
        return form;
    }

    static ObjDrawArea drawArea(MainForm form) {
        // Events must reach the selected panel's draw area, because that is the surface whose
        // entities and flags the tests check.
        return form.objEditor.getSelectedPanel().drawArea;
    }

    static void press(ObjDrawArea area, int x, int y, int modifiers) {
        // A click is sent as a press and then a release at the same point. The button-1 mask is
        // ORed with the caller's modifiers so that a shift-click carries both.
        MouseEvent e = new MouseEvent(area, MouseEvent.MOUSE_PRESSED, 0, modifiers | InputEvent.BUTTON1_MASK, x, y, 1, false);
        area.dispatchEvent(e);
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_RELEASED, 0, modifiers | InputEvent.BUTTON1_MASK, x, y, 1, false));
    }

    /** draws two classes and an association with the palette modes, as a user does */
    static void drawTwoClasses(MainForm form) {
        ObjDrawArea area = drawArea(form);
        area.addingClass = true;
        press(area, 100, 100, 0);
        // The mode is set again before the second press, so the second click also places a class
        // whatever the first press did to the flag.
        area.addingClass = true;
        press(area, 400, 100, 0);
        // Classes are indexed in placement order: element 0 was placed at (100,100) and element 1
        // at (400,100).
        ObjClassT a = (ObjClassT)form.currentModel.objClasses.elementAt(0);
        ObjClassT b = (ObjClassT)form.currentModel.objClasses.elementAt(1);
        a.name = "Customer";
        b.name = "Order";
        area.addingAssoc = true;
        // Both presses land 10 pixels inside a class, first Customer and then Order, giving one
        // association from Customer to Order.
        press(area, 110, 110, 0);
        press(area, 410, 110, 0);
    }

    static String save(ObjModelT model, Path file) throws Exception {
        // The saved text is returned so that two saves can be compared byte for byte.
        model.accept(new ObjSaveASN1VisitorT(file.toString()));
        return Files.readString(file);
    }

    @Test
    void drawnModelSavesAndReopensIdentically(@TempDir Path dir) throws Exception {
        MainForm form = newEditor();
        drawTwoClasses(form);
        ObjClassT customer = form.currentModel.findClass("Customer");
        customer.addAttribute("count", form.currentModel.findType("int"));
        customer.addOperation("order");
        assertEquals(1, form.currentModel.associations.size());
        String saved = save(form.currentModel, dir.resolve("a.mdl"));

        // reopened through File > Open Recent
        MainForm other = new MainForm();
        // The "open-recent-file" command takes an index into openedFiles, so the saved path is put
        // at index 0 first.
        other.openedFiles.addElement(dir.resolve("a.mdl").toString());
        other.agentHandler.set(null, "open-recent-file", Integer.valueOf(0));
        ObjClassT loaded = other.currentModel.findClass("Customer");
        assertEquals("order", ((visualizer.scd.data.object.ObjOperationT)loaded.operations.elementAt(0)).name);
        // The model re-saved after loading must match the first save exactly, which shows the load
        // loses nothing the save wrote.
        assertEquals(saved, save(other.currentModel, dir.resolve("b.mdl")));
    }

    @Test
    void clickAndRubberBandSelect() {
        MainForm form = newEditor();
        drawTwoClasses(form);
        ObjDrawArea area = drawArea(form);
        // A click inside Customer selects only it.
        press(area, 110, 110, 0);
        assertFalse(area.multipleSelect);
        assertNotNull(area.lastSelectedEntity);
        // a drag over the whole diagram selects both classes and the association
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_MASK, 5, 5, 1, false));
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_MASK, 900, 900, 0, false));
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_RELEASED, 0, InputEvent.BUTTON1_MASK, 900, 900, 1, false));
        assertTrue(area.multipleSelect);
        // a click on empty canvas clears it
        press(area, 800, 800, 0);
        assertFalse(area.multipleSelect);
        assertNull(area.lastSelectedEntity);
    }

    @Test
    void deletingAClassDeletesItsRelations() {
        MainForm form = newEditor();
        drawTwoClasses(form);
        press(drawArea(form), 110, 110, 0);
        // "delete" acts on the current selection, here Customer alone.
        form.agentHandler.set(null, "delete", null);
        assertNull(form.currentModel.findClass("Customer"));
        assertNotNull(form.currentModel.findClass("Order"));
        assertEquals(0, form.currentModel.associations.size());
        // The association is removed from both the model and the module's positions; only Order's
        // view stays in the draw area.
        assertEquals(0, form.currentModel.firstModule().relationPositions.size());
        assertEquals(1, drawArea(form).entities.size());
    }

    @Test
    void loaderSkipsAnAttributeOfAnUnknownClassAndFailsOnAMissingFile(@TempDir Path dir) throws Exception {
        MainForm form = newEditor();
        drawTwoClasses(form);
        ObjClassT customer = form.currentModel.findClass("Customer");
        customer.addAttribute("count", form.currentModel.findType("int"));
        // In the saved text, the record holding Customer's oid followed by "3" is rewritten to oid
        // 999, which the loader is expected not to find among the classes.
        String damaged = save(form.currentModel, dir.resolve("b.mdl"))
            .replace("\"" + customer.oid + "\", \"3\"", "\"999\", \"3\"");
        Files.writeString(dir.resolve("b.mdl"), damaged);

        ObjModelT model = new ObjModelT();
        // The loader still reports success and keeps both classes, but drops the attribute whose
        // owner it cannot find; a missing file makes it return false.
        assertTrue(ObjModelAS1Loader.readObjModel(model, dir.resolve("b.mdl").toString()));
        assertEquals(2, model.objClasses.size());
        assertEquals(0, model.findClass("Customer").attributes.size());
        assertFalse(ObjModelAS1Loader.readObjModel(new ObjModelT(), dir.resolve("none.mdl").toString()));
    }

    /** hovers over (x0,y0), presses there and drags to (x1,y1) in one step */
    static void drag(ObjDrawArea area, int x0, int y0, int x1, int y1) {
        // The move comes first so the area sees the pointer over the start point before the press,
        // as it would with a real mouse.
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_MOVED, 0, 0, x0, y0, 0, false));
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_MASK, x0, y0, 1, false));
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_MASK, x1, y1, 0, false));
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_RELEASED, 0, InputEvent.BUTTON1_MASK, x1, y1, 1, false));
    }

    @Test
    void rubberBandAroundTheSecondClassSelectsEveryRelationOfIt() {
        MainForm form = newEditor();
        drawTwoClasses(form);
        ObjDrawArea area = drawArea(form);
        // Aggregation, inheritance and control flow are each drawn from Customer to Order, so the
        // diagram holds four relations, counting the association.
        area.addingAggreg = true;
        press(area, 110, 110, 0);
        press(area, 410, 110, 0);
        area.addingInherit = true;
        press(area, 110, 110, 0);
        press(area, 410, 110, 0);
        area.addingControlFlow = true;
        press(area, 110, 110, 0);
        press(area, 410, 110, 0);

        // the band encloses Order alone
        drag(area, 390, 90, 900, 900);
        int relations = 0;
        for (Enumeration e = area.entities.elements(); e.hasMoreElements();) {
            ObjEntityVC vc = (ObjEntityVC)e.nextElement();
            if (vc instanceof ObjRelationVC) {
                relations++;
                assertTrue(vc.isSelected(), vc.getClass().getSimpleName());
            }
        }
        assertEquals(4, relations);
    }

    @Test
    void arrowButtonEndsTheAddingMode() {
        MainForm form = newEditor();
        // Palette buttons are matched by tooltip and clicked in order: "new class" and then
        // "arrow". The press that follows must therefore place no class.
        java.awt.Component[] palette = form.objEditor.getButtons().getComponents();
        for (String tip : new String[] {"new class", "arrow"})
            for (java.awt.Component b : palette)
                if (tip.equals(((AbstractButton)b).getToolTipText())) ((AbstractButton)b).doClick();
        press(drawArea(form), 100, 100, 0);
        assertEquals(0, form.currentModel.objClasses.size());
    }

    @Test
    void draggedSelectionTakesItsFrameworkAndWhatItEnclosesAlong() {
        MainForm form = newEditor();
        ObjDrawArea area = drawArea(form);
        // This lays out a class at (500,50) outside the framework, a framework at (50,200), and a
        // class at (100,300) inside it.
        area.addingClass = true;
        press(area, 500, 50, 0);
        area.addingFramework = true;
        press(area, 50, 200, 0);
        area.addingClass = true;
        press(area, 100, 300, 0);
        ObjClassPositionT outside = (ObjClassPositionT)form.currentModel.firstModule().classPositions.elementAt(0);
        ObjClassPositionT inside = (ObjClassPositionT)form.currentModel.firstModule().classPositions.elementAt(1);
        ObjFrameworkPositionT frame = (ObjFrameworkPositionT)form.currentModel.firstModule().frameworkPositions.elementAt(0);
        int frameX = frame.x, frameY = frame.y, frameWidth = frame.width;

        // the outer class, then a shift-click on the framework's bottom right corner, then a drag of the class
        press(area, outside.x + 10, outside.y + 10, 0);
        // The point sits 2 pixels inside the framework's bottom right corner. The shift-click
        // there adds the framework to the selection without changing its size, as the unchanged
        // width below shows.
        int cornerX = frame.x + frame.width - 2, cornerY = frame.y + frame.height - 2;
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_MOVED, 0, 0, cornerX, cornerY, 0, false));
        press(area, cornerX, cornerY, InputEvent.SHIFT_MASK);
        assertTrue(area.multipleSelect);
        // The drag moves the outer class 80 pixels down, from 10 to 90 below its top.
        drag(area, outside.x + 10, outside.y + 10, outside.x + 10, outside.y + 90);

        // 50 + 80 = 130 for the outer class; the framework moves by the same 80 with its x and
        // width kept, and the inner class moves with it, 300 + 80 = 380.
        assertEquals(130, outside.y);
        assertEquals(frameX, frame.x);
        assertEquals(frameY + 80, frame.y);
        assertEquals(frameWidth, frame.width);
        assertEquals(380, inside.y);
    }

    @Test
    void bottomLeftCornerDraggedPastTheMinimumWidthLeavesTheBoxInPlace() {
        MainForm form = newEditor();
        ObjDrawArea area = drawArea(form);
        area.addingClass = true;
        press(area, 100, 100, 0);
        area.addingFramework = true;
        press(area, 100, 300, 0);
        ObjClassPositionT cls = (ObjClassPositionT)form.currentModel.firstModule().classPositions.elementAt(0);
        ObjFrameworkPositionT frame = (ObjFrameworkPositionT)form.currentModel.firstModule().frameworkPositions.elementAt(0);

        // The drag starts 1 pixel inside the class's bottom left corner and ends 50 pixels past
        // its right edge, x = 100 + 100 + 50 = 250. Resizing from the left would leave a negative
        // width, so x stays 100 and width stays 100.
        drag(area, cls.x + 1, cls.y + cls.height - 1, cls.x + cls.width + 50, cls.y + cls.height - 1);
        assertEquals(100, cls.x);
        assertEquals(100, cls.width);
        // The same drag on the framework, placed at (100,300) with width 400, must also leave x
        // 100 and width 400.
        drag(area, frame.x + 1, frame.y + frame.height - 1, frame.x + frame.width + 50, frame.y + frame.height - 1);
        assertEquals(100, frame.x);
        assertEquals(400, frame.width);
    }

    @Test
    void historyFileWithoutEndStillOpensTheEditor(@TempDir Path dir) throws Exception {
        // The static history file name is saved here and restored in finally, so later tests read
        // the usual file.
        String name = visualizer.scd.data.object.ObjEditorSettings.HISTORY_FILE_NAME;
        Path history = dir.resolve("opened_files.his");
        // as a write broken off before its END line leaves it
        Files.writeString(history, "BEGIN\n" + dir.resolve("a.mdl") + "\n");
        visualizer.scd.data.object.ObjEditorSettings.HISTORY_FILE_NAME = history.toString();
        try {
            MainForm form = new MainForm();
            // Even without END, the form comes up and openedFiles holds exactly the one listed
            // path.
            assertEquals(java.util.List.of(dir.resolve("a.mdl").toString()), new java.util.ArrayList<Object>(form.openedFiles));
        } finally {
            visualizer.scd.data.object.ObjEditorSettings.HISTORY_FILE_NAME = name;
        }
    }

    @Test
    void closedDiagramFrameLeavesTheDesktopAndReopensOnce() {
        MainForm form = newEditor();
        // Element 0 of internalFrames is the diagram frame that "new" opened.
        MainForm.ObjInternalFrame frame = (MainForm.ObjInternalFrame)form.internalFrames.elementAt(0);
        frame.doDefaultCloseAction();
        assertEquals(0, form.desktopPane.getAllFrames().length);
        // "open-diagram" with the module brings back exactly one frame on the desktop, not two.
        form.agentHandler.set(null, "open-diagram", form.currentModel.firstModule());
        assertEquals(1, form.desktopPane.getAllFrames().length);
    }

    @Test
    void copiedClassIsPastedAfterAnotherIsDeleted() {
        MainForm form = newEditor();
        drawTwoClasses(form);
        // Customer is copied, then Order is deleted. The paste must still add a class, bringing
        // the count back to two.
        press(drawArea(form), 110, 110, 0);
        form.agentHandler.set(null, "copy", null);
        press(drawArea(form), 410, 110, 0);
        form.agentHandler.set(null, "delete", null);
        assertNull(form.currentModel.findClass("Order"));
        form.agentHandler.set(null, "paste", null);
        assertEquals(2, form.currentModel.objClasses.size());
    }

    /** the components of type t inside c, in tab and layout order */
    static <T> java.util.List<T> componentsOf(java.awt.Container c, Class<T> t, java.util.List<T> found) {
        // The walk is depth first: a matching container is added before its own children, and the
        // same list is filled and returned.
        for (java.awt.Component child : c.getComponents()) {
            if (t.isInstance(child))
                found.add(t.cast(child));
            if (child instanceof java.awt.Container)
                componentsOf((java.awt.Container)child, t, found);
        }
        return found;
    }

    @Test
    void newRowIsSelectedForApplyAndOperationTextsEndingOddlyAreTaken() {
        MainForm form = newEditor();
        drawTwoClasses(form);
        ObjClassT customer = form.currentModel.findClass("Customer");
        form.agentHandler.set(null, "open-spec", customer);
        visualizer.scd.form.dialog.ObjClassDialog dialog = visualizer.scd.form.dialog.ObjClassDialog.findDialog(customer);
        // the Attribute tab's row first, then the Operation tab's
        java.util.List<javax.swing.JTextField> fields = componentsOf(dialog.getContentPane(), javax.swing.JTextField.class, new java.util.ArrayList<>());
        // Only the 30-column text fields are kept. The test expects exactly two: the Attribute
        // tab's at index 0 and the Operation tab's at index 1.
        fields.removeIf(f -> f.getColumns() != 30);
        java.util.List<javax.swing.AbstractButton> buttons = componentsOf(dialog.getContentPane(), javax.swing.AbstractButton.class, new java.util.ArrayList<>());
        // Both lists start as copies of all buttons and are then filtered, so index 0 is the
        // Attribute tab's button and index 1 the Operation tab's.
        java.util.List<javax.swing.AbstractButton> news = new java.util.ArrayList<>(buttons), applies = new java.util.ArrayList<>(buttons);
        news.removeIf(b -> !"New".equals(b.getText()));
        applies.removeIf(b -> !"Apply".equals(b.getText()));

        // Apply right after New changes the new row
        news.get(0).doClick();
        // New adds a row and selects it, so the Apply after it writes "count:int" into that new
        // row.
        fields.get(0).setText("count:int");
        applies.get(0).doClick();
        // "total(" lacks its closing parenthesis and "add(a:int) " ends with a space. Both must
        // still give an operation: total with return type void, and add with void and one
        // parameter.
        for (String text : new String[] {"total(", "add(a:int) "}) {
            news.get(1).doClick();
            fields.get(1).setText(text);
            applies.get(1).doClick();
        }
        // Ok commits the dialog to the model before the assertions read it.
        buttons.stream().filter(b -> "Ok".equals(b.getText())).findFirst().get().doClick();

        assertEquals("count", ((visualizer.scd.data.object.ObjAttributeT)customer.attributes.elementAt(0)).name);
        visualizer.scd.data.object.ObjOperationT total = (visualizer.scd.data.object.ObjOperationT)customer.operations.elementAt(0);
        visualizer.scd.data.object.ObjOperationT add = (visualizer.scd.data.object.ObjOperationT)customer.operations.elementAt(1);
        assertEquals("total", total.name);
        assertEquals("void", total.returnType.name);
        assertEquals("add", add.name);
        assertEquals("void", add.returnType.name);
        assertEquals(1, add.parameters.size());
    }

    @Test
    void applyAndOkKeepWhatTheFieldsDoNotShow() {
        MainForm form = newEditor();
        drawTwoClasses(form);
        ObjClassT customer = form.currentModel.findClass("Customer");
        customer.addOperation("add");
        visualizer.scd.data.object.ObjOperationT add = (visualizer.scd.data.object.ObjOperationT)customer.operations.elementAt(0);
        add.addParameter("a", form.currentModel.findType("int"));
        add.visibility = "private";
        add.stereotype = "query";
        customer.addAttribute("count", form.currentModel.findType("int"));
        ((visualizer.scd.data.object.ObjAttributeT)customer.attributes.elementAt(0)).initValue = "0";
        form.agentHandler.set(null, "open-spec", customer);
        visualizer.scd.form.dialog.ObjClassDialog dialog = visualizer.scd.form.dialog.ObjClassDialog.findDialog(customer);
        // select the operation's row and press the Operation tab's Apply, then Ok
        componentsOf(dialog.getContentPane(), javax.swing.JTable.class, new java.util.ArrayList<>()).get(1).setRowSelectionInterval(0, 0);
        java.util.List<javax.swing.AbstractButton> buttons = componentsOf(dialog.getContentPane(), javax.swing.AbstractButton.class, new java.util.ArrayList<>());
        // skip(1) passes over the Attribute tab's Apply and clicks the Operation tab's.
        buttons.stream().filter(b -> "Apply".equals(b.getText())).skip(1).findFirst().get().doClick();
        buttons.stream().filter(b -> "Ok".equals(b.getText())).findFirst().get().doClick();

        // The operation is read again from the vector, so the asserts check whatever object Apply
        // and Ok left at index 0, not the reference taken before.
        add = (visualizer.scd.data.object.ObjOperationT)customer.operations.elementAt(0);
        assertEquals(1, add.parameters.size());
        assertEquals("private", add.visibility);
        assertEquals("query", add.stereotype);
        // The parameter, visibility, stereotype and initial value have no field of their own in
        // the dialog, yet must survive Apply and Ok.
        assertEquals("0", ((visualizer.scd.data.object.ObjAttributeT)customer.attributes.elementAt(0)).initValue);
    }

    @Test
    void aggregationPositionBuiltWithALinkClassHasItsLinkPoint() {
        MainForm form = newEditor();
        drawTwoClasses(form);
        ObjDrawArea area = drawArea(form);
        area.addingClass = true;
        // A third class at (250,300) becomes the link class of the aggregation drawn next.
        press(area, 250, 300, 0);
        area.addingAggreg = true;
        press(area, 110, 110, 0);
        press(area, 410, 110, 0);
        visualizer.scd.data.object.ObjModuleT module = form.currentModel.firstModule();
        // The last relation position is the aggregation just drawn between Customer and Order.
        visualizer.scd.data.object.ObjAggregationPositionT drawn = (visualizer.scd.data.object.ObjAggregationPositionT)module.relationPositions.lastElement();
        // Element 2 is the third class position, the one placed at (250,300).
        drawn.setHangingClassPosition((ObjClassPositionT)module.classPositions.elementAt(2));
        // as copy builds it, with the link class already set
        assertNotNull(new visualizer.scd.data.object.ObjAggregationPositionT(module, drawn.position, drawn.aggregation,
            drawn.firstClassPosition, drawn.secondClassPosition).p5);
    }

    @Test
    void modelerClassDiagramSendsItsCommand() {
        // The stub observable records only the command string, so the result shows exactly what
        // the menu item sends.
        Menus menus = new Menus();
        StringBuilder sent = new StringBuilder();
        menus.setAgentObservable(new visualizer.scd.data.AgentObservableT() {
            public void set(Object source, String command, Object arg) { sent.append(command); }
            public Object get(Object source, String command, Object arg) { return null; }
        });
        menus.miClassDiagram.doClick();
        // A single "classDiagram" means the item sent one command and nothing else.
        assertEquals("classDiagram", sent.toString());
    }
}
