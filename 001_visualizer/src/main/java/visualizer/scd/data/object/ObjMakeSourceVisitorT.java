/*
 * Writes Java source text for a model or a single class to a PrintWriter by visiting model
 * entities. visitObjModel first runs a separate update visitor over the model, then visits every
 * class; each class writes a header, an extends or implements clause from the model's
 * inheritances, attribute and aggregation fields, association comments, a default constructor when
 * no operation is named like the class, and stub method bodies. The objClass field holds the class
 * being written and the association, aggregation and inheritance visits compare against it, so
 * they only write output from inside visitObjClass. Position, module, package, framework and
 * control-flow visits write nothing.
 */
package visualizer.scd.data.object;

import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

//
// Visitor to translate a Model or a Class to java-source and print to a PrintWriter
//

public class ObjMakeSourceVisitorT implements ObjVisitorT {

    PrintWriter om;
    String packageName;
    /**
     * The constructor sets this true, so package and import lines are written once per class
     * instead of once per model.
     */
    boolean multipleFiles;

    private int range;
    /**
     * Class currently being written; relation visits filter on it.
     */
    private ObjClassT objClass;
    private ObjOperationT operation;

    /**
     * Comma-separator state, reset by visitObjEntities only when called with sep set.
     */
    private boolean first = true;
    private Vector oidsWritten;

    public ObjMakeSourceVisitorT(PrintWriter om, String packName) {
	this.om = om;
	packageName = packName;
	multipleFiles = true;
    }
    
    /**
     * visit an enumeration of entities, separated with a ',' when sep is set
     */
    public void visitObjEntities(Enumeration entities, boolean sep) {
	if (sep) first=true;
	if (!entities.hasMoreElements()) return;

	while (entities.hasMoreElements()) {
	    if (sep) {
	      // A comma goes before every element but the first, so two parameters come out as "( int
	      // a, String  b)", with the double space from visitObjType.
	      if (!first) om.print(",");
	      first = false;
	    }

	    ((ObjVisitable)entities.nextElement()).accept(this);
	}
    }

    public void visitObjModel(ObjModelT model) {
	// The update visitor runs over the whole model before any text is written.
	ObjVisitorT objJava = new ObjJavaUpdateVisitorT();
	model.accept(objJava);

	if (!multipleFiles) {
	  // An empty package name leaves out the package line but still writes the imports.
	  if (!packageName.equals("")) om.println("package " + packageName + ";");
	  om.println();
	  om.println("import java.util.*;");
	  om.println("import java.awt.*;");
	  om.println("import java.io.*;");
	}

	visitObjEntities(model.objClasses.elements(), false);
    }

    public void visitObjModule(ObjModuleT objModule) {
    }

    public void visitObjPackage(ObjPackageT objPackage) {
    }

    public void visitObjFrameWork(ObjFrameworkT objFrameWork) {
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
	if (this.objClass.isAbstract) om.print("abstract ");
	om.print("class ");
	om.print(this.objClass.name+" ");
	// Walks every inheritance of the model; visitObjInheritance writes only those whose subclass
	// is the current class.
	visitObjEntities(this.objClass.model.inheritances.elements(), false);
	om.println("{");
	om.println("   /* *************************");
	om.println("    * INTERFACE               *");
	om.println("    ***************************/");
	om.println();
	visitObjEntities(this.objClass.attributes.elements(), false);
	// Aggregations and associations are model-wide as well; their visits keep only those touching
	// the current class.
	visitObjEntities(this.objClass.model.aggregations.elements(), false);
	visitObjEntities(this.objClass.model.associations.elements(), false);
	om.println();
	om.println("   /* *************************");
	om.println("    * IMPLEMENTATION          *");
	om.println("    ***************************/");

	// Stays true only when no operation has the class's name, and then an empty public no-argument
	// constructor is written.
	boolean foundCorrectConstructor = true;
	Enumeration e = this.objClass.operations.elements();
	while (e.hasMoreElements()) {
	    String operName = ((ObjOperationT)e.nextElement()).name;
	    if (operName.equals(objClass.name)) foundCorrectConstructor = false;
	}
	if (foundCorrectConstructor) {
	  om.println("");
	  om.println("   public " + objClass.name + " () {");
	  om.println("   }");
	}
	visitObjEntities(this.objClass.operations.elements(), false);
	om.println("}");
    }

    public void visitObjType(ObjTypeT objType) {
	if (objType.name == null) return;
	// Model type names map case-insensitively, so "Integer" becomes "int" and "Real" becomes
	// "float"; a trailing underscore is dropped, so "List_" is written as "List".
	if (objType.name.equalsIgnoreCase("integer")) {
	  om.print ("int ");
	} else if (objType.name.equalsIgnoreCase("real")) {
	    om.print ("float ");
	} else if (objType.name.equalsIgnoreCase("string")) {
	    om.print ("String ");
	} else if (objType.name.equalsIgnoreCase("boolean")) {
	    om.print ("boolean ");
	} else if (objType.name.endsWith("_")) {
	    om.print (objType.name.substring(0, objType.name.length()-1) + " ");
	} else {
	    om.print (objType.name + " ");
	}
	om.print(" ");
    }

    public void visitObjAttribute(ObjAttributeT objAttr) {
	om.print("   ");
	// Members get a public modifier only when a package name is given.
	if (!packageName.equals("")) {
	  om.print("public ");
	}
	objAttr.type.accept(this);
	om.println(objAttr.name + ";");
    }

    public void visitObjOperation(ObjOperationT objOperation) {
	om.println("");
	om.print("   ");
	if (!packageName.equals("")) {
	  om.print("public ");
	}
	if (objOperation.isAbstract) om.print("abstract ");
	objOperation.returnType.accept(this);
	om.print(objOperation.name);
	om.print("(");
	visitObjEntities(objOperation.parameters.elements(), true);
	om.print(")");
	// Abstract operations end with a semicolon and get no body.
	if (objOperation.isAbstract) {
	  om.println(";");
	  return;
	} else {
	  om.println(" {");
	}
	String retType = objOperation.returnType.name;
	// A null or void return type gives an empty body; otherwise a placeholder return is written,
	// such as 1 for "Integer" and null for any unknown type.
	if (retType != null && !retType.equalsIgnoreCase("void")) {
	  if (retType.equalsIgnoreCase("integer") || retType.equalsIgnoreCase("int")) {
	    om.println("      return 1;");
	  } else if (retType.equalsIgnoreCase("real") || retType.equalsIgnoreCase("float")) {
	    om.println("      return .0f;");
	  } else if (retType.equalsIgnoreCase("string")) {
	    om.println("      return \"\";");
	  } else if (retType.equalsIgnoreCase("boolean")) {
	    om.println("      return true;");
	  } else {
	    om.println("      return null;");
	    }
	}
	om.println("   }");
    }

    public void visitObjParameter(ObjParameterT objParameter) {
	om.print(" ");
	objParameter.type.accept(this);
	om.print(objParameter.name);
    }

    public void visitObjAssociation(ObjAssociationT objAssociation) {
	ObjRoleT current = null, other = null;
	/* look if the associated class is this class */
	if (objAssociation.role1.objClass == objClass)
	  {
	    current = objAssociation.role1;
	    other = objAssociation.role2;
	  }
	// Checked after role1, so for an association of a class with itself current ends as role2 and
	// other as role1.
	if (objAssociation.role2.objClass == objClass)
	  {
	    current = objAssociation.role2;
	    other = objAssociation.role1;
	  }
	// Nothing is written when the current class plays neither role.
	if (current!=null && other!=null)
	  {
	    om.print("   /* Associated with ");
	    om.print(other.objClass.name);
	    om.print("("+current.role+","+current.multiplicity+")");
	    om.print("->("+other.role+","+other.multiplicity+")");
	    om.println("*/");
	  }
    }

    public void visitObjAggregation(ObjAggregationT objAggregation) {
	/* atributes are generated here inside the class */
	if (objAggregation.aggregate.objClass==objClass) {
	    // Only the aggregate side gets a field; the component class writes nothing for this
	    // aggregation.
	    String componentClass = objAggregation.component.objClass.name;
	    String componentName = objAggregation.component.role;
	    if (componentName.equals("")) {
		// An empty role name falls back to the class name minus its last character, so class
		// "Items" gives field "Item".
		componentName = componentClass.substring(0, componentClass.length()-1);
	    }
	    // A multiplicity ending in "+" such as "0+" gives a Vector field, "2" gives two fields
	    // named with suffixes 1 and 2, and anything else one plain field.
	    if (objAggregation.component.multiplicity.endsWith("+")) {
	      om.print("   Vector ");
	      om.println(componentName + "; /*" + componentClass + "*/ ");
	    } else if (objAggregation.component.multiplicity.equals("2")) {
	      om.println("   "+componentClass + " " + componentName + "1;");
	      om.println("   "+componentClass + " " + componentName + "2;");
	    } else {
	      om.print("   "+componentClass+" ");
	      om.println(componentName+";");
	    }
	}
    } //visitAggregation

    public void visitObjRole(ObjRoleT objRole) {
      // Writes one brace record: oid, role, aggregate flag, a multiplicity code ("1"→0, "0,1"→1,
      // "0+"→2, "1+"→3, else 4), the raw multiplicity, meta flag, a constant f, class oid,
      // relation oid or 0, and -1; for example "{5, owner, f, 0, 1, f, f, 12, 7, -1}".
      om.print ("{" + objRole.oid + ", ");
      om.print (objRole.role + ", ");
      om.print ( (objRole.isAggregate?"t":"f") + ", ");
      if (objRole.multiplicity.equals("1")) om.print ("0, ");
      else if (objRole.multiplicity.equals("0,1")) om.print ("1, ");
      else if (objRole.multiplicity.equals("0+")) om.print ("2, ");
      else if (objRole.multiplicity.equals("1+")) om.print ("3, ");
      else om.print ("4, ");
      om.print (objRole.multiplicity + ", ");
      om.print ( (objRole.isMeta?"t":"f") + ", ");
      om.print ("f, ");
      om.print (objRole.objClass.oid + ", ");
      if (objRole.relation != null) {
	om.print (objRole.relation.oid + ", ");
      } else {
	om.print ("0, ");
      }
      om.print ("-1}");
  }

  public void visitObjInheritance (ObjInheritanceT objInheritance) {
    // Only inheritances whose subclass is the current class are written.
    if (objInheritance.subClass == objClass) {
      // A derived subclass gets "implements" instead of "extends" before the superclass name.
      if (! objInheritance.subClass.derived) {
	om.print ("extends ");
	om.print (objInheritance.superClass.name);
      } else {
	 om.print ("implements ");
	 om.print (objInheritance.superClass.name);
      }
    }
  }

  public void visitObjControlFlow (ObjControlFlowT objControlFlow) {
  }

  public void visitObjPackagePosition (ObjPackagePositionT objPackagePos) {
  }

  public void visitObjFrameWorkPosition (ObjFrameworkPositionT objFrameWorkPos) {
  }

  public void visitObjClassPosition (ObjClassPositionT objClassPos) {
  }

  public void visitObjAssociationPosition (ObjAssociationPositionT objAssociationPos) {
  }

  public void visitObjAggregationPosition (ObjAggregationPositionT objAggregationPos) {
  }

  public void visitObjInheritancePosition (ObjInheritancePositionT objInheritancePos) {
  }

  public void visitObjControlFlowPosition (ObjControlFlowPositionT objControlFlowPos) {
  }
}
