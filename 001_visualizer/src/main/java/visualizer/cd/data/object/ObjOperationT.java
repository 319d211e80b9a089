/*
 * Models one operation of a UML class: its name, visibility, stereotype, abstract and meta flags,
 * return type and a Vector of ObjParameterT. The constructors differ in whether they take an
 * explicit oid, an owning class and a return type. The one without a return type looks up or
 * creates a "void" type in the model. Clone keeps the model and oid. copy rebuilds the operation
 * in another model, resolving the return and parameter types there by name and pointing each
 * copied parameter back at the new operation.
 */
package visualizer.cd.data.object;

import java.util.Enumeration;
import java.util.Vector;

/**
  *	Object Layer: UML class operation
  */

public class ObjOperationT extends ObjEntityT
{
	public String name;
	public String visibility;
	public String stereotype;
	public boolean isAbstract;
	public boolean isMeta;
	public ObjTypeT returnType;
	/**
	 * Holds ObjParameterT entries in the order they were added; every constructor starts it empty.
	 */
	public Vector parameters;
	
	// ref to class this operation belongs to
	public ObjClassT objClass;
	
	/**
	  * Constructors
	  */
	
	public ObjOperationT(ObjModelT aModel, String aName, int anId, boolean isAbstract, boolean isMeta, ObjTypeT aReturnType)
	{
		super(aModel, anId);
		name = aName;
		visibility = "public";
		stereotype = "";
		returnType = aReturnType;
		this.isAbstract = isAbstract;
		this.isMeta = isMeta;
		
		parameters = new Vector();
	}
	
	public ObjOperationT(ObjModelT aModel, ObjClassT objClass, String aName, int anId, boolean isAbstract, boolean isMeta, ObjTypeT aReturnType)
	{
		super(aModel, anId);

		this.objClass = objClass;
		name = aName;
		visibility = "public";
		stereotype = "";
		returnType = aReturnType;
		this.isAbstract = isAbstract;
		this.isMeta = isMeta;
		
		parameters = new Vector();
	}
	
	public ObjOperationT(ObjModelT aModel, String aName, boolean isAbstract, boolean isMeta, ObjTypeT aReturnType)
	{
		super(aModel);

		name = aName;
		visibility = "public";
		stereotype = "";
		returnType = aReturnType;
		this.isAbstract = isAbstract;
		this.isMeta = isMeta;
		
		parameters = new Vector();
	}
	
	public ObjOperationT(ObjModelT aModel, ObjClassT anObjClass, String aName)
	{
		super(aModel);

		// Reuses the model's "void" type when findType finds one; only otherwise is a new one
		// created and registered with addType, so later lookups by that name find it.
		ObjTypeT voidType = aModel.findType("void");
		
		if(voidType == null)
		{
			voidType = new ObjTypeT(aModel, "void");
			aModel.addType(voidType);
		}
		
		objClass = anObjClass;
		name = aName;
		visibility = "public";
		stereotype = "";
		returnType = voidType;
		isAbstract = false;
		isMeta = false;
		
		parameters = new Vector();
	}
	
	public ObjOperationT(ObjModelT aModel, ObjClassT anObjClass, String aName, ObjTypeT aReturnType)
	{
		super(aModel);

		objClass = anObjClass;
		name = aName;
		visibility = "public";
		stereotype = "";
		returnType = aReturnType;
		isAbstract = false;
		isMeta = false;
		
		parameters = new Vector();
	}
	
	/**
	  * Add a parameter to ObjOperation
	  */
	
	public void addParameter(ObjParameterT parameter)
	{
		parameters.addElement(parameter);
	}
	
	public void addParameter(String name, ObjTypeT type)
	{
		// The new parameter gets this operation's model and a back-reference to this operation.
		ObjParameterT parameter = new ObjParameterT(model, this, name, type);
		parameters.addElement(parameter);
	}

	/**
	  * Clone this ObjOperationT; the clone shares the parameter vector
	  */
	  
	public ObjOperationT Clone()
	{
		// Uses the oid-taking constructor, so the clone has the same oid as this operation rather
		// than a newly assigned one.
		ObjOperationT clone = new ObjOperationT(model, objClass, name, oid, isAbstract, isMeta, returnType);
		clone.visibility = visibility;
		clone.stereotype = stereotype;
		clone.document = document;
		clone.parameters = parameters;
		return clone;
	}
	
	/**
	 * Copy to object layer clipboard (default)
	 */
	
	public ObjEntityT copy()
	{
		// The clipboard is itself a model, so copying to it follows the same path as copying to
		// any other model.
		return copy(ObjEditorSettings.clipBoard);
	}
	
	/**
	 * Copy this operation to a given new model
	 */
	
	public ObjEntityT copy(ObjModelT newModel)
	{
		// sort returnType
		ObjTypeT copiedType;
		// A type with the same name already in the target model is reused; only if none exists is
		// the return type copied into it.
		if((copiedType = newModel.findType(returnType.name)) == null)
			copiedType= (ObjTypeT)returnType.copy(newModel);
		
		// clone this operation
		ObjOperationT clone = new ObjOperationT(newModel, name, isAbstract, isMeta, copiedType);
		// Only visibility is carried over explicitly; the constructor used above leaves objClass
		// unset and sets the stereotype to "".
		clone.visibility = visibility;
		
		// copy operation parameters in operation scope
		Enumeration parameterEnum = parameters.elements();
		while(parameterEnum.hasMoreElements())
		{
			// copy each parameter (copy will automatically copy typeT)
			ObjParameterT parameter;
			// Each parameter's copy resolves its own type in newModel but belongs to no operation,
			// so the loop links it to the clone.
			parameter = (ObjParameterT)((ObjParameterT)parameterEnum.nextElement()).copy(newModel);
			// fix operation ref after copy
			parameter.operation = clone;
			// add parameter to clone
			clone.parameters.addElement(parameter);
		}
			
		return clone;
	}	
	
	/**
	 * Accept Visitorpattern
	 */
	 
	 public void accept(ObjVisitorT visitor)
	 {
	 	visitor.visitObjOperation(this);
	 }

}
