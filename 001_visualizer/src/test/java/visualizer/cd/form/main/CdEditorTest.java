package visualizer.cd.form.main;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import visualizer.cd.data.object.ObjClassT;
import visualizer.cd.data.object.ObjModelT;
import visualizer.cd.data.object.ObjOperationT;
import visualizer.cd.data.object.ObjSaveASN1VisitorT;
import visualizer.cd.form.classDiagram.ObjDrawArea;

class CdEditorTest {

    static void press(ObjDrawArea area, int x, int y) {
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_MASK, x, y, 1, false));
        area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_RELEASED, 0, InputEvent.BUTTON1_MASK, x, y, 1, false));
    }

    static String save(ObjModelT model, Path file) throws Exception {
        model.accept(new ObjSaveASN1VisitorT(file.toString()));
        return Files.readString(file);
    }

    @Test
    void drawnModelSavesAndReopensIdentically(@TempDir Path dir) throws Exception {
        MainForm form = new MainForm();
        form.agentHandler.set(null, "new", null);
        ObjDrawArea area = form.objEditor.getSelectedPanel().drawArea;
        area.addingClass = true;
        press(area, 100, 100);
        area.addingClass = true;
        press(area, 400, 100);
        area.addingAssoc = true;
        press(area, 110, 110);
        press(area, 410, 110);
        ObjClassT first = (ObjClassT)form.currentModel.objClasses.elementAt(0);
        first.addAttribute("count", form.currentModel.findType("int"));
        first.addOperation("order");
        assertEquals(1, form.currentModel.associations.size());
        String saved = save(form.currentModel, dir.resolve("a.mdl"));

        MainForm other = new MainForm();
        other.openedFiles.addElement(dir.resolve("a.mdl").toString());
        other.agentHandler.set(null, "open-recent-file", Integer.valueOf(0));
        ObjClassT loaded = other.currentModel.findClass(first.name);
        assertEquals("order", ((ObjOperationT)loaded.operations.elementAt(0)).name);
        assertEquals(saved, save(other.currentModel, dir.resolve("b.mdl")));
    }
}
