/*
 * Inserts rows into COMPENTITY and COMPRELATION over a live DBConnection, passes CdLayout's reader
 * to ObjModelAS1Loader, and checks the classes, attributes, operations, interfaces and
 * associations of the loaded ObjModelT. Row names carry System.nanoTime so they do not collide
 * with rows from other runs. Each test deletes its own rows in a finally block before closing the
 * connection.
 */
package visualizer.cd;

import static org.junit.jupiter.api.Assertions.*;

import Database.DBConnection;

import java.sql.PreparedStatement;

import org.junit.jupiter.api.Test;

import visualizer.cd.data.object.ObjAssociationT;
import visualizer.cd.data.object.ObjAttributeT;
import visualizer.cd.data.object.ObjClassT;
import visualizer.cd.data.object.ObjModelAS1Loader;
import visualizer.cd.data.object.ObjModelT;

/**
 * The component twin of the "Extraction Results" diagram: rows of COMPENTITY and COMPRELATION as
 * the EJB extractor writes them, read back as a component model.
 */
class CdLayoutTest {

    /**
     * Binds every value as a string at its 1-based parameter index; the tests use it for deletes
     * as well as inserts.
     */
    static void insert(DBConnection db, String sql, String... values) throws Exception {
        PreparedStatement stmt = db.getConnection().prepareStatement(sql);
        for (int i = 0; i < values.length; i++) stmt.setString(i + 1, values[i]);
        stmt.executeUpdate();
    }

    @Test
    void componentsInterfacesAndRelationsOfTheComponentTables() throws Exception {
        String id = "T" + System.nanoTime();
        String session = "sb_Board" + id, entity = "eb_Board" + id;
        DBConnection db = new DBConnection();
        // Attribute and operation entries each end in a bar; the session row has one of each, and
        // the entity row has one attribute and an empty operation column.
        insert(db, "Insert into COMPENTITY values (?, ?, ?, ?, ?, ?)", session, "session", session + "Home", session,
               "int count|", "public int list(int page)|");
        insert(db, "Insert into COMPENTITY values (?, ?, ?, ?, ?, ?)", entity, "entity", entity + "Home", entity, "String title|", "");
        // The relation's first value is the session name plus 0, followed by caller and callee.
        insert(db, "Insert into COMPRELATION values (?, ?, ?)", session + "0", session, entity);
        try {
            ObjModelT model = new ObjModelT();
            assertTrue(ObjModelAS1Loader.readObjModel(model, new CdLayout(db).getBufferedReader()));
            ObjClassT s = model.findClass(session), e = model.findClass(entity);
            assertEquals(2, s.interfaces.size());
            assertEquals("count", ((ObjAttributeT)s.attributes.elementAt(0)).name);
            assertEquals(1, s.operations.size());
            boolean related = false;
            for (int i = 0; i < model.associations.size(); i++) {
                ObjAssociationT a = (ObjAssociationT)model.associations.elementAt(i);
                // Ors over all associations, so the order in which the loader adds them does not
                // matter.
                related |= a.role1.objClass == s && a.role2.objClass == e;
            }
            assertTrue(related);
        } finally {
            insert(db, "delete from COMPRELATION where COMP_SESS = ?", session);
            insert(db, "delete from COMPENTITY where COMP_NAME = ? or COMP_NAME = ?", session, entity);
            db.close();
        }
    }

    @Test
    void attributeEntryDeclaringSeveralNames() throws Exception {
        String entity = "eb_Item" + System.nanoTime();
        DBConnection db = new DBConnection();
        // One entry declares two names; the test expects a split at the comma with the semicolon
        // kept, giving "width" and "height;".
        insert(db, "Insert into COMPENTITY values (?, ?, ?, ?, ?, ?)", entity, "entity", entity + "Home", entity, "int width, height;|", "");
        try {
            ObjModelT model = new ObjModelT();
            assertTrue(ObjModelAS1Loader.readObjModel(model, new CdLayout(db).getBufferedReader()));
            ObjClassT e = model.findClass(entity);
            assertEquals("width", ((ObjAttributeT)e.attributes.elementAt(0)).name);
            assertEquals("height;", ((ObjAttributeT)e.attributes.elementAt(1)).name);
        } finally {
            insert(db, "delete from COMPENTITY where COMP_NAME = ?", entity);
            db.close();
        }
    }
}
