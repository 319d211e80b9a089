/*
 * Visitor that writes Java source skeletons for the classes of a model to a PrintWriter.
 * visitObjModel first passes the model to an update visitor, then visits every class; each class
 * gets a header, a class line with extends or implements drawn from the model's inheritances,
 * fields from attributes, aggregations and associations, a default constructor when none is
 * modelled, and operation stubs returning a placeholder. The class being written is kept in a
 * field that the relation visits compare against so that only its relations are written, and
 * parameter lists share one flag for comma placement.
 */
package visualizer.cd.data.object;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

public class ObjMakeSourceVisitorT implements ObjVisitorT {
    PrintWriter om;
    String packageName;
    /**
     * Set to true in the constructor and not changed here, so package and imports are written per
     * class in visitObjClass and skipped in visitObjModel.
     */
    boolean multipleFiles;
    private int range;
    /**
     * Class currently being written; set first in visitObjClass and read by the inheritance,
     * aggregation and association visits.
     */
    private ObjClassT objClass;
    private ObjOperationT operation;
    /**
     * Comma state for separated lists; reset whenever visitObjEntities is called with separator
     * true.
     */
    private boolean first = true;
    private Vector oidsWritten;

    public ObjMakeSourceVisitorT(PrintWriter om, String packageName) {
        this.om = om;
        this.packageName = packageName;
        multipleFiles = true;
    }

    /**
     * Visits elements in order; with separator true a comma is printed before each element except
     * the first.
     */
    public void visitObjEntities(Enumeration entities, boolean separator) {
        if (separator)
            first = true;
        if (entities.hasMoreElements()) {
            while (entities.hasMoreElements()) {
                if (separator) {
                    if (!first)
                        om.print(",");
                    first = false;
                }

                ObjVisitable entity = (ObjVisitable) entities.nextElement();
                entity.accept(this);
            }
        }
    }

    public void visitObjModel(ObjModelT objModel) {
        // Runs before any source is written, so the class visits see the model after that pass.
        objModel.accept(new ObjJavaUpdateVisitorT());

        if (!multipleFiles) {
            // An empty package name leaves out the package statement.
            if (!packageName.equals("")) om.println("package " + packageName + ";");
            om.println();
            om.println("import java.util.*;");
            om.println("import java.awt.*;");
            om.println("import java.io.*;");
        }
        // Only classes are walked from the model; attributes, relations and operations are reached
        // through each class.
        visitObjEntities(objModel.objClasses.elements(), false);
    }

    public void visitObjModule(ObjModuleT objModule) {
    }

    public void visitObjPackage(ObjPackageT objPackage) {
    }

    public void visitObjFrameWork(ObjFrameworkT objFramework) {
    }

    public void visitObjClass(ObjClassT objClass) {
        this.objClass = objClass;
        if (multipleFiles) {
            if (!packageName.equals("")) om.println("package " + packageName + ";");
            om.println();
            om.println("import java.util.*;");
            om.println("import java.awt.*;");
            om.println("import java.io.*;");
        }
        om.println();
        om.println("/* *****************************************");
        om.println("        CLASS " + this.objClass.name);
        om.println(" *******************************************/");
        om.println();
        om.print("public ");
        if (this.objClass.isAbstract)
            om.print("abstract ");
        om.print("class " + this.objClass.name + " ");
        // Every inheritance of the model is visited, but only those whose subclass is the current
        // class print anything.
        visitObjEntities(this.objClass.model.inheritances.elements(), false);
        om.println("{");
        om.println("   /* *************************");
        om.println("    * INTERFACE               *");
        om.println("    ***************************/");
        om.println();
        // for each attribute write the output
        visitObjEntities(this.objClass.attributes.elements(), false);
        // for each aggregation write the output
        visitObjEntities(this.objClass.model.aggregations.elements(), false);
        // for each association write the output
        visitObjEntities(this.objClass.model.associations.elements(), false);
        // Separates the field section from the implementation banner.
        om.println();
        // for each operation write the output
        om.println("   /* *************************");
        om.println("    * IMPLEMENTATION          *");
        om.println("    ***************************/");
        // search for an operation with same name as class. If not
        // found add a default constructor
        Enumeration e = this.objClass.operations.elements();
        // Any operation named like the class counts as a constructor: class Point with an
        // operation Point gets no generated Point ().
        boolean addDefaultConstructor = true;
        while (e.hasMoreElements()) {
            if (((ObjOperationT) e.nextElement()).name.equals(objClass.name))
                addDefaultConstructor = false;
        }
        if (addDefaultConstructor) {
            om.println("");
            om.println("   public " + objClass.name + " () {");
            om.println("   }");
        }
        visitObjEntities(this.objClass.operations.elements(), false);
        om.println("}");
    }

    /**
     * Maps names case-insensitively: integer to int, real to float, string to String, boolean to
     * boolean; a trailing underscore is dropped, so List_ prints List; other names print as they
     * are, and a null name prints nothing.
     */
    public void visitObjType(ObjTypeT objType) {
        if (objType.name == null)
            return;
        if (objType.name.equalsIgnoreCase("integer"))
            om.print("int ");
        else if (objType.name.equalsIgnoreCase("real"))
            om.print("float ");
        else if (objType.name.equalsIgnoreCase("string"))
            om.print("String ");
        else if (objType.name.equalsIgnoreCase("boolean"))
            om.print("boolean ");
        else if (objType.name.endsWith("_"))
            om.print(objType.name.substring(0, objType.name.length() - 1) + " ");
        else
            om.print(objType.name + " ");
        // Each branch above already ends with a space, so two spaces follow the type.
        om.print(" ");
    }

    public void visitObjAttribute(ObjAttributeT objAttribute) {
        om.print("   ");
        // Members get public only when a package name is given.
        if (!packageName.equals("")) {
            om.print("public ");
        }
        objAttribute.type.accept(this);
        om.println(objAttribute.name + ";");
    }

    public void visitObjOperation(ObjOperationT objOperation) {
        om.println("");
        om.print("   ");
        if (!packageName.equals("")) {
            om.print("public ");
        }
        if (objOperation.isAbstract)
            om.print("abstract ");
        objOperation.returnType.accept(this);
        om.print(objOperation.name);
        om.print("(");
        visitObjEntities(objOperation.parameters.elements(), true);
        om.print(")");
        if (objOperation.isAbstract)
            om.println(";");
        else {
            om.println(" {");
            String returnType = objOperation.returnType.name;
            // Non-void bodies get a placeholder chosen from the model type name: integer or int
            // gives 1, real or float gives .0f, string an empty string, boolean true, anything
            // else null; a null or void type leaves the body empty.
            if (returnType != null && !returnType.equalsIgnoreCase("void")) {
                if (returnType.equalsIgnoreCase("integer") ||
                        returnType.equalsIgnoreCase("int"))
                    om.println("      return 1;");
                else if (returnType.equalsIgnoreCase("real") ||
                        returnType.equalsIgnoreCase("float"))
                    om.println("      return .0f;");
                else if (returnType.equalsIgnoreCase("string"))
                    om.println("      return \"\";");
                else if (returnType.equalsIgnoreCase("boolean"))
                    om.println("      return true;");
                else
                    om.println("      return null;");
            }
            om.println("   }");
        }
    }

    public void visitObjParameter(ObjParameterT objParameter) {
        om.print(" ");
        objParameter.type.accept(this);
        om.print(objParameter.name);
    }

    public void visitObjAssociation(ObjAssociationT objAssociation) {
        ObjRoleT own = null;
        ObjRoleT part = null;

        // Whichever role belongs to the current class becomes own and the other part; if both
        // belong to it, role1 is taken as own.
        if (objAssociation.role1.objClass == objClass) {
            own = objAssociation.role1;
            part = objAssociation.role2;
        } else if (objAssociation.role2.objClass == objClass) {
            own = objAssociation.role2;
            part = objAssociation.role1;
        }

        if (own != null && part != null) { // only associations of the current class
            om.print("   /* Associated with ");
            om.print(part.objClass.name);
            om.print("(" + own.role + "," + own.multiplicity + ")");
            om.print("->(" + part.role + "," + part.multiplicity + ")");
            om.println("*/");
        }
    }

    public void visitObjAggregation(ObjAggregationT objAggregation) {
        // Only aggregations whose aggregate end is the current class produce fields.
        if (objAggregation.aggregate.objClass != objClass)
            return;
        // use componentclass name as role name
        String className = objAggregation.component.objClass.name;
        String roleName = objAggregation.component.role;
        // An empty role falls back to the component class name without its last character, so
        // class Items gives a field named Item.
        if (roleName.equals("")) // strip the last character from classname
            roleName = className.substring(0, className.length() - 1);

        // Multiplicities ending in + such as 0+ or 1+ become a Vector, exactly 2 becomes two
        // numbered fields such as item1 and item2, and anything else one field.
        if (objAggregation.component.multiplicity.endsWith("+")) {
            // write an Vector part
            om.print("   Vector ");
            om.println(roleName + "; /*" + className + "*/ ");
        } else if (objAggregation.component.multiplicity.equals("2")) {
            // write two attributes
            om.println("   " + className + " " + roleName + "1;");
            om.println("   " + className + " " + roleName + "2;");
        } else {
            // write an attribute by default
            om.print("   " + className + " ");
            om.println(roleName + ";");
        }
    }

    /**
     * Writes a brace-enclosed record: oid, role, aggregate flag, a multiplicity code, the
     * multiplicity text, the meta flag, a fixed f, the class oid, the relation oid or 0, and -1.
     */
    public void visitObjRole(ObjRoleT objRole) {
        om.print("{" + objRole.oid + ", ");
        om.print(objRole.role + ", ");
        om.print((objRole.isAggregate ? "t" : "f") + ", ");

        // Codes: 1 gives 0, 0,1 gives 1, 0+ gives 2, 1+ gives 3, anything else 4.
        if (objRole.multiplicity.equals("1")) {
            om.print("0, ");
        } else if (objRole.multiplicity.equals("0,1")) {
            om.print("1, ");
        } else if (objRole.multiplicity.equals("0+")) {
            om.print("2, ");
        } else if (objRole.multiplicity.equals("1+")) {
            om.print("3, ");
        } else {
            om.print("4, ");
        }
        om.print(objRole.multiplicity + ", ");
        // xts: const
        om.print((objRole.isMeta ? "t" : "f") + ", ");
        // xts: procedure
        om.print("f, ");
        om.print(objRole.objClass.oid + ", ");
        if (objRole.relation != null) {
            om.print(objRole.relation.oid + ", ");
        } else {
            om.print("0, ");
        }
        // xts: next
        om.print("-1}");
    }

    /**
     * A subclass marked derived gets implements instead of extends.
     */
    public void visitObjInheritance(ObjInheritanceT objInheritance) {
        if (objInheritance.subClass == objClass) {
            if (!objInheritance.subClass.derived) {
                om.print("extends ");
                om.print(objInheritance.superClass.name);
            } else {
                om.print("implements ");
                om.print(objInheritance.superClass.name);
            }
        }
    }

    /**
     * This and the position visits below write nothing.
     */
    public void visitObjControlFlow(ObjControlFlowT objControlFlow) {
    }

    public void visitObjPackagePosition(ObjPackagePositionT objPackagePosition) {
    }

    public void visitObjFrameWorkPosition(ObjFrameworkPositionT objFrameworkPosition) {
    }

    public void visitObjClassPosition(ObjClassPositionT objClassPosition) {
    }

    public void visitObjAssociationPosition(ObjAssociationPositionT objAssociationPosition) {
    }

    public void visitObjAggregationPosition(ObjAggregationPositionT objAggregationPosition) {
    }

    public void visitObjInheritancePosition(ObjInheritancePositionT objInheritancePosition) {
    }

    public void visitObjControlFlowPosition(ObjControlFlowPositionT objControlFlowPosition) {
    }
}
