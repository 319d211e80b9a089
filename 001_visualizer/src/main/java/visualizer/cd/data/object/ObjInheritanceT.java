/*
 * Inheritance relation between a superclass and a subclass, with a discriminator, name, visibility
 * and stereotype; each constructor sets visibility to public and name and stereotype to empty. It
 * has no roles, and copying rebuilds it in a target model against that model's matching classes.
 */
package visualizer.cd.data.object;

import java.util.Enumeration;
import java.util.Vector;

/**
 * inheritance relation of the class diagram model
 */
public class ObjInheritanceT extends ObjRelationT {
    public int discriminator;
    public String name;
    public String visibility;
    public String stereotype;
    public boolean communication;
    public ObjClassT superClass;
    public ObjClassT subClass;

    public ObjInheritanceT(ObjModelT model, ObjClassT superClass, ObjClassT subClass, int oid) {
        super(model, oid);
        this.superClass = superClass;
        this.subClass = subClass;
        this.discriminator = 0;
        this.name = "";
        visibility = "public";
        stereotype = "";
    }

    public ObjInheritanceT(ObjModelT model, ObjClassT superClass, ObjClassT subClass) {
        super(model);
        this.superClass = superClass;
        this.subClass = subClass;
        this.discriminator = 0;
        this.name = "";
        visibility = "public";
        stereotype = "";
    }

    public ObjInheritanceT(ObjModelT model, int discriminator, ObjClassT superClass, ObjClassT subClass) {
        super(model);
        this.superClass = superClass;
        this.subClass = subClass;
        this.discriminator = discriminator;
        this.name = "";
        visibility = "public";
        stereotype = "";
    }

    public ObjEntityT copy() {
        return copy(ObjEditorSettings.clipBoard);
    }

    /**
     * Both ends are resolved with the target model's findClass, so the copy refers to that model's
     * classes; discriminator, name, visibility and stereotype carry over, the oid is new, and the
     * copy is added to the model before it is returned.
     */
    public ObjEntityT copy(ObjModelT model) {
        // look up the matching classes in the target model
        ObjClassT superClass_new, subClass_new;
        superClass_new = model.findClass(superClass);
        subClass_new = model.findClass(subClass);

        ObjInheritanceT inheritance_new =
                new ObjInheritanceT(model, discriminator, superClass_new, subClass_new);
        inheritance_new.name = name;
        inheritance_new.visibility = visibility;
        inheritance_new.stereotype = stereotype;

        model.addInheritance(inheritance_new);
        return inheritance_new;
    }

    public void accept(ObjVisitorT visitor) {
        visitor.visitObjInheritance(this);
    }

    /**
     * Always empty, so role enumerations over relations contribute nothing for an inheritance.
     */
    public Enumeration roles() {
        return new Vector().elements();
    }

    public void printName() {
        System.out.print("[inheritance oid: " + oid + "]");
    }

    /**
     * A fixed label, independent of the name field.
     */
    public String getName() {
        return "inheritance (No name)";
    }

}
