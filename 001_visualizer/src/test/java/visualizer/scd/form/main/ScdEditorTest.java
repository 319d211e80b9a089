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
        form.agentHandler.set(null, "new", null);
        return form;
    }

    static ObjDrawArea drawArea(MainForm form) {
        return form.objEditor.getSelectedPanel().drawArea;
    }

    static void press(ObjDrawArea area, int x, int y, int modifiers) {
        MouseEvent e = new MouseEvent(area, MouseEvent.MOUSE_PRESSED, 0, modifiers | InputEvent.BUTTON1_MASK, x, y, 1, false);
        area.dispatchEvent(e);
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_RELEASED, 0, modifiers | InputEvent.BUTTON1_MASK, x, y, 1, false));
    }

    /** draws two classes and an association with the palette modes, as a user does */
    static void drawTwoClasses(MainForm form) {
        ObjDrawArea area = drawArea(form);
        area.addingClass = true;
        press(area, 100, 100, 0);
        area.addingClass = true;
        press(area, 400, 100, 0);
        ObjClassT a = (ObjClassT)form.currentModel.objClasses.elementAt(0);
        ObjClassT b = (ObjClassT)form.currentModel.objClasses.elementAt(1);
        a.name = "Customer";
        b.name = "Order";
        area.addingAssoc = true;
        press(area, 110, 110, 0);
        press(area, 410, 110, 0);
    }

    static String save(ObjModelT model, Path file) throws Exception {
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
        other.openedFiles.addElement(dir.resolve("a.mdl").toString());
        other.agentHandler.set(null, "open-recent-file", Integer.valueOf(0));
        ObjClassT loaded = other.currentModel.findClass("Customer");
        assertEquals("order", ((visualizer.scd.data.object.ObjOperationT)loaded.operations.elementAt(0)).name);
        assertEquals(saved, save(other.currentModel, dir.resolve("b.mdl")));
    }

    @Test
    void clickAndRubberBandSelect() {
        MainForm form = newEditor();
        drawTwoClasses(form);
        ObjDrawArea area = drawArea(form);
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
        form.agentHandler.set(null, "delete", null);
        assertNull(form.currentModel.findClass("Customer"));
        assertNotNull(form.currentModel.findClass("Order"));
        assertEquals(0, form.currentModel.associations.size());
        assertEquals(0, form.currentModel.firstModule().relationPositions.size());
        assertEquals(1, drawArea(form).entities.size());
    }

    @Test
    void loaderSkipsAnAttributeOfAnUnknownClassAndFailsOnAMissingFile(@TempDir Path dir) throws Exception {
        MainForm form = newEditor();
        drawTwoClasses(form);
        ObjClassT customer = form.currentModel.findClass("Customer");
        customer.addAttribute("count", form.currentModel.findType("int"));
        String damaged = save(form.currentModel, dir.resolve("b.mdl"))
            .replace("\"" + customer.oid + "\", \"3\"", "\"999\", \"3\"");
        Files.writeString(dir.resolve("b.mdl"), damaged);

        ObjModelT model = new ObjModelT();
        assertTrue(ObjModelAS1Loader.readObjModel(model, dir.resolve("b.mdl").toString()));
        assertEquals(2, model.objClasses.size());
        assertEquals(0, model.findClass("Customer").attributes.size());
        assertFalse(ObjModelAS1Loader.readObjModel(new ObjModelT(), dir.resolve("none.mdl").toString()));
    }

    /** hovers over (x0,y0), presses there and drags to (x1,y1) in one step */
    static void drag(ObjDrawArea area, int x0, int y0, int x1, int y1) {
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
        java.awt.Component[] palette = form.objEditor.getButtons().getComponents();
        for (String tip : new String[] {"new class", "arrow"})
            for (java.awt.Component b : palette)
                if (tip.equals(((AbstractButton)b).getToolTipText())) ((AbstractButton)b).doClick();
        press(drawArea(form), 100, 100, 0);
        assertEquals(0, form.currentModel.objClasses.size());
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

        drag(area, cls.x + 1, cls.y + cls.height - 1, cls.x + cls.width + 50, cls.y + cls.height - 1);
        assertEquals(100, cls.x);
        assertEquals(100, cls.width);
        drag(area, frame.x + 1, frame.y + frame.height - 1, frame.x + frame.width + 50, frame.y + frame.height - 1);
        assertEquals(100, frame.x);
        assertEquals(400, frame.width);
    }
}
