/*
 * Writes an object model out as Java source text by walking it as a visitor. visitObjModel starts
 * the walk and passes this visitor to every class in the model. visitObjClass prints the class
 * header, then sends the model's whole inheritance, aggregation and association lists, plus the
 * class's own attributes and operations, back through this visitor. Those callbacks keep only
 * entries tied to the class stored in objClass, so that field must be set before they run. All
 * text goes to one shared writer: in single-file mode the constructor opens it and visitObjModel
 * closes it, while in multi-file mode each class opens and closes its own file.
 */
package visualizer.cd.data.object;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

/**
 *	ModelVisitor for saving objectmodel to java.
 */
public class ObjSaveJavaVisitorT implements ObjVisitorT {

	/**
	 * Shared writer every visit method prints to; openFile replaces it, once per class in
	 * multi-file mode.
	 */
	PrintWriter om;
	/**
	 * fileName also decides which class is printed public. packageName must not be null, and an
	 * empty string means no package line and no public modifiers on members.
	 */
	String fileName, packageName;
	boolean multipleFiles;
	
	private int range;

	/**
	 * Class being written; association, aggregation and inheritance visits compare against it by
	 * reference to skip entries of other classes.
	 */
	private ObjClassT objClass;
	private ObjOperationT operation;
	/**
	 * Comma state for visitObjEntities when it separates elements; each separated call resets it.
	 */
	private boolean first = true;
	/**
	 * True until the current class has printed its first superclass, and chooses between a keyword
	 * and a comma.
	 */
	private boolean firstInheritance = true;
	private Vector oidsWritten;

	/** Constructor. */
	public ObjSaveJavaVisitorT(String fileName, String packageName) {
		this.fileName = fileName;
		this.packageName = packageName;
		this.multipleFiles = false;
		// Without a name no writer is opened here. A name lacking the suffix gets it, e.g. Model
		// becomes Model.java, and openFile opens the field, so the suffixed name is the file
		// created.
		if (this.fileName != null) {
			if (!this.fileName.endsWith(".java"))
				this.fileName += ".java";
			openFile(fileName);
		}
	}
	
	/** Instead of structured layout of a model in one File, 
	*   generated java code follows filing structure suitable for java. */
	public ObjSaveJavaVisitorT(String packageName){
		// Files are named per class later, in visitObjClass.
		this.fileName = null;
		this.packageName = packageName;
		this.multipleFiles = true;
	}

	/** Opens the writer on the current file name. */
	void openFile (String fileName){
		// A file that cannot be opened is reported and thrown, so nothing is written past it.
		try {
			om = new PrintWriter(new DataOutputStream(new FileOutputStream(this.fileName)));
		} catch( FileNotFoundException e) {
			System.out.println("File not found for objectModel: " + e);
			throw new IllegalStateException("File not found for objectModel: " + e, e);
		} catch (IOException e) {
			System.out.println("Writed objectModel file error: "+ e);
		} catch (SecurityException e) {
			System.out.println("Write objectModel Security Error: "+ e);
			throw e;
		}
	}

	/** Visits all entities of an enumeration.
	 * @param en ObjectModel container returning its content.
	 * @param sep true: separated by ,
	 */
	public void visitObjEntities( Enumeration en, boolean sep ) {
		// Only separated calls reset the comma state, so a comma goes before each element but the
		// first, e.g. a, b, c.
		if (sep) first = true;
		if (!en.hasMoreElements()) return;
		while( en.hasMoreElements()) {
			if (sep) {
				if (!first) om.print(",");
				first = false;
			}
			((ObjVisitable) en.nextElement()).accept(this);
		}
	}

	/** Visit model and pass to all data visitors. */
	public void visitObjModel(ObjModelT objModel) {
		// The model is first passed to an ObjJavaUpdateVisitorT, so whatever it changes is in
		// place before any text is written.
		objModel.accept(new ObjJavaUpdateVisitorT());
		if (!multipleFiles) {
			// Single-file mode writes the package line and imports once, for all classes.
			if (!packageName.equals("")) om.println("package "+ packageName +";");
			om.println();
			om.println("import java.util.*;");
			om.println("import java.awt.*;");
			om.println("import java.io.*;");
		}
		// Only the class list is walked from here; every other entity is reached through
		// visitObjClass.
		visitObjEntities( objModel.objClasses.elements(), false);
		// The single file is closed only after the last class, since visitObjClass merely flushes
		// in that mode.
		if (!multipleFiles) om.close();
	}

	public void visitObjModule(ObjModuleT module) {}
	public void visitObjPackage(ObjPackageT _package) {}
	public void visitObjFrameWork(ObjFrameworkT frameWork) {}

	/** Visit class and pass to all attribute and operations. */
	public void visitObjClass(ObjClassT objClass) {
		// Open new file if defined
		this.objClass = objClass;
		// objClass is stored first, before any callback below needs it. In multi-file mode each
		// class gets its own file named after it, with its own package line and imports.
		if (multipleFiles) {
			fileName = objClass.name +".java";
			openFile(fileName);
			if (!packageName.equals("")) om.println("package "+ packageName +";");
			om.println();
			om.println("import java.util.*;");
			om.println("import java.awt.*;");
			om.println("import java.io.*;");
		}
		om.println();
		om.println("/* *****************************************");
		om.println("\t\tCLASS "+ this.objClass.name);
		om.println(" *******************************************/");
		om.println();
		// In single-file mode only the class named like the file is public, e.g. Shop in
		// Shop.java.
		if (new File(fileName).getName().equals(this.objClass.name + ".java")) om.print("public ");
		if (this.objClass.isAbstract) om.print("abstract ");
		om.print("class "+ this.objClass.name +" ");
		// Inheritances are first !!
		firstInheritance = true;
		// The whole model's inheritance list is walked, and visitObjInheritance prints only this
		// class's superclasses once firstInheritance has been reset above.
		visitObjEntities( this.objClass.model.inheritances.elements(), false);
		om.println("{");
		om.println("   /* *************************");
		om.println("\t* INTERFACE \t\t\t  *");
		om.println("\t***************************/");
		om.println();
		// Interfacing data first
		visitObjEntities( this.objClass.attributes.elements(), false);
		// Aggregations and associations also come from the whole model and are filtered against
		// objClass in their visit methods.
		visitObjEntities( this.objClass.model.aggregations.elements(), false);
		visitObjEntities( this.objClass.model.associations.elements(), false);
		om.println();
		om.println("   /* *************************");
		om.println("\t* IMPLEMENTATION\t\t  *");
		om.println("\t***************************/");
		// Add a default constructor if none is declared
		Enumeration enuOps = objClass.operations.elements();
		// Names are compared exactly, so an operation named shop does not count for class Shop,
		// which then still gets an empty public Shop () constructor.
		boolean addedNeeded = true;
		while( enuOps.hasMoreElements() ) {
			ObjOperationT op = (ObjOperationT) enuOps.nextElement();
			if (op.name.equals(objClass.name))				
				addedNeeded = false;	
		}
		if (addedNeeded){
			om.println("");
			om.println("   public "+ objClass.name + " () {");
			om.println("   }");			
		}
		visitObjEntities( this.objClass.operations.elements(), false);
		om.println("}");
		if (multipleFiles) om.close();
		else om.flush();
	}

	public void visitObjType(ObjTypeT objType) {
		// A nameless type prints nothing, so the name that follows is written with no type before
		// it.
		if (objType.name == null) return;
		if (objType.name.equalsIgnoreCase("integer")){
			om.print("int ");
		}
		else if (objType.name.equalsIgnoreCase("real")){
			om.print("float ");
		}
		else if (objType.name.equalsIgnoreCase("string")){
			om.print("String ");
		}
		else if (objType.name.equalsIgnoreCase("boolean")){
			om.print("boolean ");
		}
		else{
			// Any other name is printed as is, except that one trailing underscore is dropped,
			// e.g. Order_ becomes Order.
			if (objType.name.endsWith("_")){
				om.print(objType.name.substring(0,objType.name.length() -1) + " ");
			}
			else
				om.print(objType.name + " ");
		}
		// Adds a second space after every type, e.g. int  count.
		om.print(" ");
	}

	public void visitObjAttribute(ObjAttributeT objAttribute) {
		om.print("\t ");
		// Members are public only when a package name is set.
		if (!packageName.equals("")) om.print("public ");
		objAttribute.type.accept(this);
		om.println(objAttribute.name+";");
	}

	public void visitObjOperation(ObjOperationT objOperation) {
		om.println("");
		om.print("\t ");
		if (!packageName.equals("")) om.print("public ");
		if (objOperation.isAbstract) om.print("abstract ");
		objOperation.returnType.accept(this);
		om.print(objOperation.name);
		om.print("(");
		// Parameters are the only list walked with separators, giving e.g. ( int  a, String  b).
		visitObjEntities( objOperation.parameters.elements(), true);
		om.print(")");
		// Abstract operations end with a semicolon and get no body.
		if (objOperation.isAbstract)
			om.println(";");
		else{
			om.println(" {");
			// Default return statement for the return type
			String retype = objOperation.returnType.name;
			// Non-void bodies get a placeholder return: 1, .0f, "", true, or null for any other
			// type.
			if (retype != null && !retype.equalsIgnoreCase("void")){
				// The Java names int and float are matched here too, besides the model names.
				if (retype.equalsIgnoreCase("integer") || retype.equalsIgnoreCase("int"))
					om.println("\t  return 1;");
				else if (retype.equalsIgnoreCase("real") || retype.equalsIgnoreCase("float"))
					om.println("\t  return .0f;");
				else if (retype.equalsIgnoreCase("string"))
					om.println("\t  return \"\";");
				else if (retype.equalsIgnoreCase("boolean"))
					om.println("\t  return true;");
				else
					om.println("\t  return null;");
			}
			om.println("   }");
		}
	}

	public void visitObjParameter(ObjParameterT objParameter) {
		om.print(" ");
		objParameter.type.accept(this);
		om.print(objParameter.name);
	}

	/** Writes a comment describing an association of the current class. */
	public void visitObjAssociation(ObjAssociationT objAssociation) {
		// If both roles belong to this class, the second check wins and role2 counts as its own
		// role.
		ObjRoleT ownRole = null, otherRole = null;
		if (objAssociation.role1.objClass == objClass) {
			ownRole = objAssociation.role1;
			otherRole = objAssociation.role2;
		}
		if (objAssociation.role2.objClass == objClass){
			ownRole = objAssociation.role2;
			otherRole = objAssociation.role1;
		}
		if (ownRole != null && otherRole != null){
			om.print("\t /* Associated with ");
			om.print(otherRole.objClass.name );
			om.print("("+ownRole.role+","+ownRole.multiplicity+")");
			om.print("->("+otherRole.role+","+otherRole.multiplicity+")");
			om.println("*/");
		}
	}

	public void visitObjAggregation(ObjAggregationT objAggregation) {
		// Only the aggregate side writes a field; the component class gets nothing.
		if (objAggregation.aggregate.objClass == objClass){
			String componentName = objAggregation.component.objClass.name;
			String componentRole = objAggregation.component.role;
			// An empty role falls back to the component name minus its last character, e.g. Items
			// gives Item.
			if (componentRole.equals("")) componentRole = componentName.substring(0,componentName.length()-1);
			// Multiplicities ending in + become a Vector, e.g. 0+ or 1+; exactly 2 becomes two
			// numbered fields such as wheel1 and wheel2; anything else is one plain field.
			if (objAggregation.component.multiplicity.endsWith("+") ){
				om.print("   Vector ");
				om.println(componentRole+"; /*"+ componentName + "*/ ");  
			}			
			else if (objAggregation.component.multiplicity.equals("2") ){
				om.println("   "+ componentName +" "+componentRole +"1;");
				om.println("   "+ componentName +" "+componentRole +"2;");
			}
			else{
				om.print("   "+ componentName +" ");
				om.println(componentRole+";");
			}
		}
	}

	public void visitObjRole(ObjRoleT objRole) {
		// Writes the role as one brace-enclosed record: oid, role, aggregate flag as t or f, a
		// multiplicity code, the raw multiplicity, meta flag, a fixed f, class oid, relation oid
		// or 0, and -1.
		om.print("{"+objRole.oid+", ");
		om.print(objRole.role+", ");
		om.print((objRole.isAggregate ? "t" : "f") + ", ");
		// Code 0 for 1, 1 for 0,1, 2 for 0+, 3 for 1+, and 4 for any other text, e.g. 2.
		if ( objRole.multiplicity.equals("1"))
			om.print("0, ");
		else if ( objRole.multiplicity.equals("0,1"))
			om.print("1, ");
		else if ( objRole.multiplicity.equals("0+"))
			om.print("2, ");
		else if ( objRole.multiplicity.equals("1+"))
			om.print("3, ");
		else
			om.print("4, ");
		om.print(objRole.multiplicity+", ");
		om.print((objRole.isMeta ? "t" : "f") + ", ");
		om.print("f, ");
		om.print(objRole.objClass.oid + ", ");
		if (objRole.relation != null)
			om.print(objRole.relation.oid + ", ");
		else
			om.print("0, ");
		om.print("-1}");
	}

	/** Generalization types are either implementation of interface or extension of class
	 */
	public void visitObjInheritance(ObjInheritanceT objInheritance) {
		// Only inheritances whose subclass is the current class print. The first writes extends,
		// or implements when the subclass is derived, and later ones add a comma, e.g. extends
		// Base , Other .
		if (objInheritance.subClass == objClass){
			if (!firstInheritance)
				om.print(", ");
			else if (!objInheritance.subClass.derived)
				om.print("extends ");
			else
				om.print("implements ");
			firstInheritance = false;
			om.print(objInheritance.superClass.name + " ");
		}
	}

	/**
	 * Control flows and all position data produce no output.
	 */
	public void visitObjControlFlow(ObjControlFlowT objControlFlow) {}

	public void visitObjPackagePosition(ObjPackagePositionT objPackagePosition) {}
	public void visitObjFrameWorkPosition(ObjFrameworkPositionT objFrameWorkPosition) {}
	public void visitObjClassPosition(ObjClassPositionT objClassPosition) {}
	public void visitObjAssociationPosition(ObjAssociationPositionT objAssociationPosition) {}
	public void visitObjAggregationPosition(ObjAggregationPositionT objAggregationPosition) {}
	public void visitObjInheritancePosition(ObjInheritancePositionT objInheritancePosition) {}
	public void visitObjControlFlowPosition(ObjControlFlowPositionT objControlFlowPosition) {}
}
