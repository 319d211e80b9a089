/*
 * Checks that rows written to T_CLASSX through DBConnection come back as a class model with parsed
 * operations and associations, read through ScdLayout's reader by ObjModelAS1Loader. Each test
 * inserts its own uniquely named rows into the shared database and loads the whole model. It then
 * asserts only on its own classes and deletes its rows in finally, so a failed assertion still
 * removes them.
 */
package visualizer.scd;

import static org.junit.jupiter.api.Assertions.*;

import Database.DBConnection;

import org.junit.jupiter.api.Test;

import visualizer.scd.data.object.ObjAssociationT;
import visualizer.scd.data.object.ObjClassT;
import visualizer.scd.data.object.ObjModelAS1Loader;
import visualizer.scd.data.object.ObjModelT;
import visualizer.scd.data.object.ObjOperationT;

/**
 * The "Extraction Results" diagram: rows of T_CLASSX as the parser writes them, read back as a
 * class model, against the database .ci/run starts.
 */
class ScdLayoutTest {

    @Test
    void classesMethodsAndCallsOfTheClassTable() throws Exception {
        // The nanoTime suffix keeps these class names apart from rows left by other runs or tests
        // in the same database, since findClass looks classes up by name.
        String id = "T" + System.nanoTime();
        String board = "Board" + id, count = "Count" + id;
        DBConnection db = new DBConnection();
        // Count is named in the eighth argument of Board's row and Board in the last argument of
        // Count's row. The loop below expects exactly one "call" association from Board to Count
        // and one "link" from Count to Board.
        db.addT_CLASSX("public", "class", board, "web", " public void doGet(HttpServletRequest req, HttpServletResponse res)",
                       "HttpServlet", "", "Vector|" + count, "");
        db.addT_CLASSX("public", "class", count, "web", " public int add(int n)| private void reset()", "", "", "", board);
        try {
            ObjModelT model = new ObjModelT();
            assertTrue(ObjModelAS1Loader.readObjModel(model, new ScdLayout(db).getBufferedReader()));
            ObjClassT b = model.findClass(board), c = model.findClass(count);
            // The leading space, the visibility and the return type are stripped from the method
            // text, leaving the name with its full parameter list.
            assertEquals("doGet(HttpServletRequest req, HttpServletResponse res)", ((ObjOperationT)b.operations.elementAt(0)).name);
            assertEquals(2, c.operations.size());
            // "|" splits Count's text into two operations, and add, the first, keeps int as its
            // return type apart from its name.
            assertEquals("int", ((ObjOperationT)c.operations.elementAt(0)).returnType.name);
            int calls = 0, links = 0;
            for (int i = 0; i < model.associations.size(); i++) {
                ObjAssociationT a = (ObjAssociationT)model.associations.elementAt(i);
                // Only associations between this test's two classes are counted, because the
                // loaded model may hold classes and associations from other rows.
                if (a.role1.objClass == b && a.role2.objClass == c) {
                    if (a.name.equals("call")) calls++;
                } else if (a.role1.objClass == c && a.role2.objClass == b && a.name.equals("link")) {
                    links++;
                }
            }
            assertEquals(1, calls);
            assertEquals(1, links);
        } finally {
            db.deleteT_CLASSX(board);
            db.deleteT_CLASSX(count);
            db.close();
        }
    }

    @Test
    void rowsWithoutTypeOrWithAConstructorWithoutSpaceStillLoad() throws Exception {
        String id = "T" + System.nanoTime();
        String bag = "Bag" + id, list = "List" + id;
        DBConnection db = new DBConnection();
        // The type argument is empty here, and the class must still load with its one operation.
        db.addT_CLASSX("public", "", bag, "web", " public int size()", "", "", "", "");
        // The constructor text has no return type, so the name follows the visibility directly;
        // the asserts expect it kept with its empty parentheses, ahead of add.
        db.addT_CLASSX("public", "class", list, "web", " public " + list + "()| public int add(int n)", "", "", "", "");
        try {
            ObjModelT model = new ObjModelT();
            assertTrue(ObjModelAS1Loader.readObjModel(model, new ScdLayout(db).getBufferedReader()));
            ObjClassT b = model.findClass(bag), l = model.findClass(list);
            assertNotNull(b);
            assertEquals(1, b.operations.size());
            assertNotNull(l);
            assertEquals(2, l.operations.size());
            assertEquals(list + "()", ((ObjOperationT)l.operations.elementAt(0)).name);
            assertEquals("add(int n)", ((ObjOperationT)l.operations.elementAt(1)).name);
        } finally {
            db.deleteT_CLASSX(bag);
            db.deleteT_CLASSX(list);
            db.close();
        }
    }
}
