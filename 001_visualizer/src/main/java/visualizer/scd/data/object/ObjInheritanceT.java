/*
 * An inheritance relation from a subclass to a superclass, carrying a discriminator, name,
 * visibility and stereotype. New relations start with discriminator 0, empty name and stereotype,
 * and "public" visibility; the oid constructor keeps a given identifier while the others draw a
 * fresh one from the model. copy rebuilds the relation inside another model against that model's
 * matching classes. The relation exposes no roles and getName returns a fixed label.
 */
package visualizer.scd.data.object;

import java.util.Enumeration;
import java.util.Vector;

/**
 * some relation between two classes (or interface/implementation)
 */
public class ObjInheritanceT extends ObjRelationT {

    public ObjClassT superClass;
    public ObjClassT subClass;

    public int discriminator;
    public boolean communication;
    public String name;
    public String visibility;
    public String stereotype;

    public ObjInheritanceT (ObjModelT m, ObjClassT superClass,
			    ObjClassT subClass, int oid) {
	super (m, oid);
	this.superClass = superClass;
	this.subClass = subClass;
	discriminator = 0;
	name = "";
	visibility = "public";
	stereotype = "";
    }

    public ObjInheritanceT (ObjModelT m, ObjClassT superClass,
			    ObjClassT subClass) {
	super (m);
	this.superClass = superClass;
	this.subClass = subClass;
	discriminator = 0;
	name = "";
	visibility = "public";
	stereotype = "";
    }

    public ObjInheritanceT (ObjModelT m, int discriminator,
			    ObjClassT superClass, ObjClassT subClass) {
	super (m);
	this.superClass = superClass;
	this.subClass = subClass;
	this.discriminator = discriminator;
	name = "";
	visibility = "public";
	stereotype = "";
    }

    public ObjEntityT copy () {
	return this.copy (ObjEditorSettings.clipBoard);
    }

    public ObjEntityT copy (ObjModelT m) {
	// Ends are mapped through findClass to the classes of m, so the classes need to be present in
	// m before the relation is copied.
	ObjClassT superClassCopy = m.findClass (superClass);
	ObjClassT subClassCopy = m.findClass (subClass);
	ObjInheritanceT copy =
	    new ObjInheritanceT (m, discriminator, superClassCopy, subClassCopy);
	copy.name = name;
	copy.visibility = visibility;
	copy.stereotype = stereotype;
	// The copy is registered in m as well as returned.
	m.addInheritance (copy);
	return copy;
    }

    public void accept (ObjVisitorT visitor) {
	visitor.visitObjInheritance (this);
    }

    /**
     * Always an empty enumeration, so a role enumeration over relations gets nothing from an
     * inheritance.
     */
    public Enumeration roles () {
	return new Vector().elements();
    }

    public void printName () {
	System.out.print("[inheritance oid: "+oid+"]");
    }

    public String getName () {
	return "inheritance (No name)";
    }

} // class ObjInheritanceT
