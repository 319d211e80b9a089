/*
 * A named framework entity of a model, with its oid taken from the entity base. The constructor
 * without a name numbers default names from a static counter shared by every model, so the first
 * is "NewFrameWork1". copy makes a framework in the target model, carries over the name and
 * registers it there with addFramework.
 */
package visualizer.scd.data.object;

/**
 * Entities can be put on the Tree and have names
 * They probably have an enum (accept method)
 */
public class ObjFrameworkT extends ObjEntityT {

    public String name;

    private static int frameworkCount = 0;

    public ObjFrameworkT (ObjModelT m) {
	super(m);
	name = "NewFrameWork"+ (++frameworkCount);
	initializeVariables ();
    }

    public ObjFrameworkT (ObjModelT m, String s) {
	super(m);
	name = s;
	initializeVariables ();
    }

    public ObjFrameworkT (ObjModelT m, String s, int oid) {
	super (m, oid);
	name = s;
	initializeVariables ();
    }

    protected void initializeVariables () {
    }

    public ObjEntityT copy () {
	return this.copy (ObjEditorSettings.clipBoard);
    }

    public ObjEntityT copy (ObjModelT m) {
	ObjFrameworkT copy =
	    new ObjFrameworkT (m);
	copy.name = name;
	m.addFramework (copy);
	return copy;
    }

    public void accept (ObjVisitorT visitor) {
	visitor.visitObjFrameWork(this);
    }

    public void printName () {
	System.out.print ("[objFramework: "+name+"]");
    }

} // class ObjFrameworkT
