/*
 * Represents a named package with a stereotype and a children vector. Copying it into another
 * model creates a package there and registers it with that model.
 */
package visualizer.scd.data.object;

import java.util.Vector;

public class ObjPackageT extends ObjEntityT {
	public String  name;
	public String  stereotype;
	public Vector  children;
	
	/**
	 * Static counter shared by all models, producing default names "NewPackage1", "NewPackage2",
	 * and so on.
	 */
	private static int packageCount = 0;
	
	public ObjPackageT(ObjModelT model) {
		super(model);
		
		name = "NewPackage" + (++packageCount);
		
		initializeVariables();	
	}
	
	public ObjPackageT(ObjModelT model, String name) {
		super(model);
		
		this.name = name;
		
		initializeVariables();
	}
	
	public ObjPackageT(ObjModelT model, String name, int oid) {
		super(model, oid);
		
		this.name = name;
		
		initializeVariables();
	}
	
	protected void initializeVariables() {
		stereotype  = "";
	}
	
	public ObjEntityT copy() { return copy(ObjEditorSettings.clipBoard); }
	
	/**
	 * The counting constructor is used, so each copy still bumps packageCount even though its name
	 * is then overwritten. Only the name is carried over: stereotype resets to empty and children
	 * are not copied.
	 */
	public ObjEntityT copy(ObjModelT m) {
		ObjPackageT p = new ObjPackageT(m);
		p.name = name;
		m.addPackage(p);
		return p;
	}
	
	public void accept(ObjVisitorT v) { v.visitObjPackage(this); }
	
	public void printName() {
		System.out.print("[objPackage: " + name + "]");
	}
}
