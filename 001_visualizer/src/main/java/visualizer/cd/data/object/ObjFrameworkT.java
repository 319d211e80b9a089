/*
 * Framework entity of the class diagram model that carries only a name, given or generated, and
 * can copy itself into another model, where the copy registers itself.
 */
package visualizer.cd.data.object;

public class ObjFrameworkT extends ObjEntityT {
    public String name;
    /**
     * Shared by all instances and advanced only by the name-less constructor, so default names run
     * NewFrameWork1, NewFrameWork2 and so on.
     */
    private static int frameworkCount = 0;

    public ObjFrameworkT(ObjModelT model) {
        super(model);
        name = "NewFrameWork" + (++frameworkCount);
        this.initializeVariables();
    }

    public ObjFrameworkT(ObjModelT model, String name) {
        super(model);
        this.name = name;
        this.initializeVariables();
    }

    public ObjFrameworkT(ObjModelT model, String name, int oid) {
        super(model, oid);
        this.name = name;
        this.initializeVariables();
    }

    protected void initializeVariables() {
    }

    public ObjEntityT copy() {
        return copy(ObjEditorSettings.clipBoard);
    }

    /**
     * The copy takes a new oid from the target model but keeps this name.
     */
    public ObjEntityT copy(ObjModelT model) {
        ObjFrameworkT objFramework_new = new ObjFrameworkT(model);
        objFramework_new.name = name;
        model.addFramework(objFramework_new);
        return objFramework_new;
    }

    public void accept(ObjVisitorT visitor) {
        visitor.visitObjFrameWork(this);
    }

    public void printName() {
        System.out.print("[objFramework: " + name + "]");
    }
}
