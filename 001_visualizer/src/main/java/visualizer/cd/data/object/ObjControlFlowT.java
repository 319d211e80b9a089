/*
 * Models a control-flow relation between two classes with a name, an integer discriminator, a
 * communication flag and a red default line colour. The constructors differ in whether an oid or a
 * discriminator is given; whatever is not given stays 0, and the name starts empty.
 */
package visualizer.cd.data.object;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Vector;

public class ObjControlFlowT extends ObjRelationT {
    public int discriminator;
    public String name;
    public ObjClassT objClass1;
    public ObjClassT objClass2;
    public Color lineColor = Color.red;
    public boolean communication;

    public ObjControlFlowT(ObjModelT model, ObjClassT objClass1, ObjClassT objClass2, int oid) {
        super(model, oid);
        name = "";
        this.objClass1 = objClass1;
        this.objClass2 = objClass2;
        discriminator = 0;
    }
    
    public ObjControlFlowT(ObjModelT model, ObjClassT objClass1, ObjClassT objClass2) {
        super(model);
        name = "";
        this.objClass1 = objClass1;
        this.objClass2 = objClass2;
        discriminator = 0;
    }
    
    public ObjControlFlowT(ObjModelT model, int discriminator, ObjClassT objClass1, ObjClassT objClass2) {
        super(model);
        name = "";
        this.objClass1 = objClass1;
        this.objClass2 = objClass2;
        this.discriminator = discriminator;
    }
    
    /**
     * Copies into the clipboard model, which must be set and already hold copies of both classes.
     */
    public ObjEntityT copy() {
        return copy(ObjEditorSettings.clipBoard);
    }

    /**
     * Looks up the counterparts of both classes in model, so those classes must be copied first.
     * Name, discriminator and communication carry over.
     */
    public ObjEntityT copy(ObjModelT model) {
        ObjClassT objClassCopy1 = model.findClass(objClass1);
        ObjClassT objClassCopy2 = model.findClass(objClass2);
        ObjControlFlowT controlflowCopy = new ObjControlFlowT(model, discriminator, objClassCopy1, objClassCopy2);
        controlflowCopy.name = name;
        controlflowCopy.communication = communication;
        model.addControlFlow(controlflowCopy);
        return controlflowCopy;
    }
    
    public void accept(ObjVisitorT visitor) {
        visitor.visitObjControlFlow(this);
    }

    
    /**
     * Returns an empty enumeration, as this relation keeps its two classes in plain fields rather
     * than role objects.
     */
    public Enumeration roles() {
        return (new Vector()).elements();
    }    

    public void printName() {
        System.out.print("[controlflow oid: "+oid+"]");
    }
    
    /**
     * Returns fixed text whatever the name field holds.
     */
    public String getName() {
        return "controlflow (No name)";
    }
}
