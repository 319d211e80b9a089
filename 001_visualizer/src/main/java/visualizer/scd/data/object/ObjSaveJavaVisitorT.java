package visualizer.scd.data.object;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

/**
 * ObjSaveJavaVisitorT saves a ObjModelT structure into a file in java class 
 * format that can be loaded by the Java compiler.
 */
public class ObjSaveJavaVisitorT implements ObjVisitorT {
	PrintWriter om;
	String      fileName;
	String 		packageName;
	boolean 	multipleFiles;
	
	private int range;
	private ObjClassT objClass;
	private ObjOperationT operation;
	private boolean first=true;
	private boolean firstInheritance = true;
	private Vector oidsWritten;


  // Constructors of the ObjSaveJavaVisitorT class 
	
	/**
	 * Constructor that opens an object model file for output of one java file.
	 * 
	 * @param  filename  the name of the java save file
	 * @param  currenDir  the package name
	 */
    public ObjSaveJavaVisitorT (String filename, String currenDir)
    {
		fileName = filename;
		if(fileName!=null){
			if(!fileName.endsWith(".java")){
				fileName = fileName + ".java";
			}
		}
		packageName = currenDir;
		multipleFiles = false;
		if(fileName!=null) {
			openFile(filename);
		}
    }
	/**	open the output file */
	void openFile(String filename)
	{
        try {
		// Opens the field fileName, not the parameter, so callers must set the field first. In the
		// one-file constructor this is what applies the appended ".java".
		om = new PrintWriter(new DataOutputStream(new FileOutputStream(fileName)));
        } catch (FileNotFoundException e){
          System.out.println("File not found for objectModel: "+e);               
          throw new IllegalStateException("File not found for objectModel: "+e, e);
        } catch (IOException e) {
          System.out.println("Writed objectModel file error: "+e);                 
        } catch (SecurityException e) {
          System.out.println("Write objectModel Security Error: "+e);
          throw e;
        }	
	}
	


	
	/**
	 * Constructor that prepares output of each java class in a separate file.
	 * 
	 * @param	currenDir  the package name
	 */
    public ObjSaveJavaVisitorT (String currenDir)
    {
		fileName = null;
		packageName = currenDir;
		multipleFiles = true;
    }
	
	/**
	 * Visits each element in order. With doComma, a comma goes before every element but the first:
	 * parameters x:integer and y:real come out as " int  x, float  y". The flag "first" is a
	 * field, so it is reset only when doComma is true.
	 */
	public void visitObjEntities(Enumeration enumeration, boolean doComma){
	    if(doComma){
	        first = true;
	    }
		// An empty enumeration writes nothing, not even a comma.
		if(!enumeration.hasMoreElements()) return;
		while( enumeration.hasMoreElements() ){
		    if(doComma){
		    	if(!first){
		        	om.print(",");
		        }
		    	first = false;
		    }
		    ((ObjVisitable) enumeration.nextElement() ).accept(this);
		}
	}

	/**
	 * Accept method for the ObjModelT class.
	 * 
	 * @param	model  the object model that is saved 
	 */
	public void visitObjModel(ObjModelT model) {
		// First update model information
	    model.accept(new ObjJavaUpdateVisitorT());

	    // The update visitor has already rewritten the names, so everything below writes the
	    // updated ones. In one-file mode the package and import header is written once here; in
	    // per-class mode visitObjClass writes it for each file.
	    if(!multipleFiles){
			// This is the content of the save file.
		    if (!packageName.equals("")) om.println("package "+ packageName +";");
			om.println();
			om.println("import java.util.*;");
			om.println("import java.awt.*;");
			om.println("import java.io.*;");
		}
		visitObjEntities(model.objClasses.elements(), false); 
		if(!multipleFiles){
			// all classes are written, close the single save file
			om.close();
		}
	}
		
	/**
	 * Nothing.
	 * 
	 * @param	objModule   the module
	 */
	public void visitObjModule(ObjModuleT objModule) {
	}

	/**
	 * Nothing.
	 * 
	 * @param	objPackage   the package
	 */
	public void visitObjPackage(ObjPackageT objPackage) {
	}
	/**
	 * Nothing.
	 * 
	 * @param	objFrameWork   the framework
	 */
	public void visitObjFrameWork(ObjFrameworkT objFrameWork) {
	}	
	/**
	 * Accept method for the ObjClassT class.
	 * 
	 * @param	objClass   the class that is saved 
	 */
	public void visitObjClass(ObjClassT objClass){
		// The current class is kept in a field. The inheritance, aggregation and association
		// visitors compare against it because they are fed the model-wide lists.
		this.objClass = objClass;
	
	    if(multipleFiles){
	        // Each class goes to "<ClassName>.java" in the working directory, and any existing
	        // file of that name is replaced.
	        fileName = objClass.name + ".java";
		    openFile(fileName);

			// This is the content of the save file.
		    if (!packageName.equals("")) om.println("package "+ packageName +";");
			om.println();
			om.println("import java.util.*;");
			om.println("import java.awt.*;");
			om.println("import java.io.*;");
		}
		
		om.println();
		om.println("/* *****************************************");
		om.println("\t\tCLASS " + this.objClass.name);
		om.println(" *******************************************/");
		om.println();
		// In per-class mode the file is named after the class, so every class is public. In
		// one-file mode only the class named like the file is.
		if (new File(fileName).getName().equals(this.objClass.name + ".java")) {
		    om.print("public ");		   
		}
	
		if (this.objClass.isAbstract) {
		    om.print("abstract ");
		}
		om.print("class "+ this.objClass.name + " ");
		
		// first find the superclasses which have to be printed with the extends keyword
		firstInheritance = true;
		visitObjEntities(this.objClass.model.inheritances.elements(), false);
   	  	om.println("{");

		om.println("   /* *************************");
		om.println("\t* INTERFACE \t\t\t  *");
		om.println("\t***************************/");
		om.println();

		visitObjEntities(this.objClass.attributes.elements(), false);
		visitObjEntities(this.objClass.model.aggregations.elements(), false);
		visitObjEntities(this.objClass.model.associations.elements(), false);
		om.println();

		om.println("   /* *************************");
		om.println("\t* IMPLEMENTATION\t\t  *");
		om.println("\t***************************/");
		// A no-argument constructor is added only when no operation has the class's own name.
		Enumeration enumeration = this.objClass.operations.elements();
	    boolean fl = true;
		while( enumeration.hasMoreElements() ){
		    if( ((ObjOperationT) enumeration.nextElement()).name.equals(objClass.name) ) fl = false;
		}
		if(fl){
			om.println("");
			om.println("   public " + objClass.name + " () {");
			om.println("   }");
		}
		
		visitObjEntities(this.objClass.operations.elements(), false);
 	  	om.println("}");	
		if(multipleFiles){
			// close the file of this class
			om.close();
		}
	}
	
	/**
	 * Accept method for the ObjTypeT class.
	 * 
	 * @param	alType   the type that is saved if defined otherwise nothing
	 */
	public void visitObjType(ObjTypeT alType) {
	    if( alType.name==null ) return;
		if( alType.name.equalsIgnoreCase("integer")){
			om.print("int ");
		}else if(alType.name.equalsIgnoreCase("real")){
			om.print("float ");
		} else if(alType.name.equalsIgnoreCase("string")){
			om.print("String ");
		} else if(alType.name.equalsIgnoreCase("boolean")){
			om.print("boolean ");
	    } else if(alType.name.endsWith("_")){
			om.print( alType.name.substring( 0, alType.name.length()-1 ) + " ");
		} else {
		    om.print( alType.name + " " );
		}
		// The extra space means every type is followed by two spaces, e.g. "int  count;".
		om.print(" ");
	}

	
	/**
	 * Accept method for the ObjAttributeT class.
	 * 
	 * @param	objAttribute   the attribute that is saved 
	 */
	public void visitObjAttribute(ObjAttributeT objAttribute) {
		om.print("	 ");
		// Members are marked public only when a package name is set.
		if (!packageName.equals("")) {
		    om.print("public ");
		}
		objAttribute.type.accept(this);
		om.println(objAttribute.name + ";");
	}

	/**
	 * Accept method for the ObjOperationT class.
	 * 
	 * @param	objOperation   the operation that is saved 
	 */
	public void visitObjOperation(ObjOperationT objOperation) {
		om.println("");
		om.print("	 ");
		if (!packageName.equals("")) {
		    om.print("public ");
		}
		if (objOperation.isAbstract) {
			om.print("abstract ");
		}
		objOperation.returnType.accept(this);
		om.print(objOperation.name);
		om.print("(");
		visitObjEntities(objOperation.parameters.elements(), true);		
		om.print(")");
		if (objOperation.isAbstract) {
			// Don't write the body for abstract methods
			om.println(";");
		} else {
		    // a default body for now can be changed later
		    om.println(" {");
	        // Non-abstract operations get a placeholder body. Known type names return a fixed
	        // value, any other non-void type returns null, and void gets no return.
	        String typeName = objOperation.returnType.name;
	        if( typeName != null && !typeName.equalsIgnoreCase("void") ){
	            if( typeName.equalsIgnoreCase("integer") || typeName.equalsIgnoreCase("int") ){
	        	    om.println("	  return 1;");
	        	}else if( typeName.equalsIgnoreCase("real") || typeName.equalsIgnoreCase("float") ){
	        	    om.println("	  return .0f;");
		       	} else if( typeName.equalsIgnoreCase("string") ){
		        	om.println("	  return \"\";");
		       	} else if( typeName.equalsIgnoreCase("boolean") ){
		        	om.println("	  return true;");
		       	} else {
		        	om.println("	  return null;");
		       	}
	        }
	    	om.println("   }");
		}
	}
	
	/**
	 * Accept method for the ObjParameterT class.
	 * 
	 * @param	objParameter   the parameter that is saved 
	 */
	public void visitObjParameter(ObjParameterT objParameter) {
			om.print(" ");
			objParameter.type.accept(this);
			
	        om.print(objParameter.name);
	}

	
	/**
	 * Accept method for the ObjAssociationT class.
	 * 
	 * @param	objAssociation   the association that is saved as comments
	 */
	public void visitObjAssociation(ObjAssociationT objAssociation) {
	    ObjRoleT self = null;
	    ObjRoleT other = null;
	    // If both roles point at this class, role2 is taken as self because this check runs
	    // second. An association that does not involve this class prints nothing.
	    if( objAssociation.role1.objClass == objClass ){
	        self = objAssociation.role1;
	        other = objAssociation.role2;
	    }
	    if( objAssociation.role2.objClass == objClass ){
	        self = objAssociation.role2;
	        other = objAssociation.role1;
	    }
	    if( self!=null && other!=null ){
			om.print("	 /* Associated with ");
			om.print(other.objClass.name);
			String myRoleName = self.role;
			String mult1 = self.multiplicity;
			
			om.print("(" + myRoleName + "," + mult1 + ")");
			String otherRoleName = other.role;
			String mult2 = other.multiplicity;
			
			om.print("->(" + otherRoleName + "," + mult2 + ")");
			om.println("*/");
	    }
	}
	
	/**
	 * Accept method for the ObjAggregationT class.
	 * 
	 * @param	objAggregation   the aggregation that is saved 
	 */
	public void visitObjAggregation(ObjAggregationT objAggregation) {
	    if(objAggregation.aggregate.objClass !=objClass ) return;
		String componentClassName = objAggregation.component.objClass.name;
		String roleName = objAggregation.component.role;
		// An empty role name falls back to the class name minus its last character: "Wheels"
		// becomes "Wheel".
		if( roleName.equals("") ) roleName = componentClassName.substring( 0, componentClassName.length()-1 );
		// Multiplicity "0+" or "1+" becomes a Vector. "2" becomes two fields with suffixes 1 and
		// 2. Anything else becomes a single field.
		if (objAggregation.component.multiplicity.endsWith("+")) {
			om.print("   Vector ");
			om.println(roleName + "; /*" +  componentClassName + "*/ ");
		}
		else if (objAggregation.component.multiplicity.equals("2")){
			om.println("   " + componentClassName + " " + roleName + "1;");
			om.println("   " + componentClassName + " " + roleName + "2;");
		}
		else {
			om.print("   "  + componentClassName + " ");
			om.println(roleName  + ";");
		}
	}
	
	/**
	 * Accept method for the ObjRoleT class.
	 * 
	 * @param	objRole   the role that is saved 
	 */
	public void visitObjRole(ObjRoleT objRole) {
		// Writes the role as a brace list: oid, role, aggregate flag, multiplicity code, raw
		// multiplicity, meta flag, "f", class oid, relation oid (0 if none), -1.
		om.print("{" + objRole.oid + ", ");
		om.print(objRole.role + ", ");
		om.print((objRole.isAggregate ? "t" : "f" ) + ", ");
		// Multiplicity codes are "1"→0, "0,1"→1, "0+"→2, "1+"→3, and any other value →4.
		if (objRole.multiplicity.equals("1")) om.print("0, ");
		else if (objRole.multiplicity.equals("0,1")) om.print("1, ");
		else if (objRole.multiplicity.equals("0+")) om.print("2, ");
		else if (objRole.multiplicity.equals("1+")) om.print("3, ");
		else om.print("4, ");
		om.print(objRole.multiplicity + ", ");		
		om.print((objRole.isMeta ? "t" : "f" ) + ", ");
		om.print("f, ");
		om.print(objRole.objClass.oid + ", ");
		if (objRole.relation != null) {
			om.print(objRole.relation.oid + ", ");
		}
		else {
			om.print("0, ");
		}
		om.print("-1}");

	}
	
	/**
	 * Accept method for the ObjInheritanceT class.
	 * 
	 * @param	objInheritance   the inheritance that is saved 
	 */
	public void visitObjInheritance(ObjInheritanceT objInheritance) {
		 // The superclass is determined by the link between a superClass and a subClass. 
	     if(objInheritance.subClass != objClass) return;
	     // A subclass marked derived gets "implements"; otherwise it gets "extends".
	     if(!firstInheritance){
			om.print(", ");
		} else if(!objInheritance.subClass.derived){
			om.print("extends ");
		} else {
			om.print("implements ");
		}
		firstInheritance = false;
		om.print(objInheritance.superClass.name + " ");
	}


	//*************************************************************************
	// The following methods do not have to be visited when saving.
	//*************************************************************************
   
	/**
	 * Accept method for the ObjControlFlowT class. Not implemented.
	 * 
	 * @param	objControlFlow   the control flow is ignored.
	 */
	public void visitObjControlFlow(ObjControlFlowT objControlFlow) {
	}
	
	
	/* Positions
	 */
	
	public void visitObjPackagePosition(ObjPackagePositionT aPackagePosition) {
	}

	public void visitObjFrameWorkPosition(ObjFrameworkPositionT aFrameWorkPosition) {
	}

	public void visitObjClassPosition(ObjClassPositionT aClassPosition) {
	}

	public void visitObjAssociationPosition(ObjAssociationPositionT aAsociationPosition) {
	}

	public void visitObjAggregationPosition(ObjAggregationPositionT aAggregationPosition) {
	}

	public void visitObjInheritancePosition(ObjInheritancePositionT aInheritancePosition) {
	}

	public void visitObjControlFlowPosition(ObjControlFlowPositionT aControlFlowPosition) {
	}

}
