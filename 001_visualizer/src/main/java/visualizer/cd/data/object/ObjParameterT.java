package visualizer.cd.data.object;

/**
  *	ObjParameterT
  *	Parameter values for java operations (methods)
  */

public class ObjParameterT extends ObjEntityT
{
	public String name;
	public ObjTypeT type;
	// reference to the operation this parameter belongs to
	public ObjOperationT operation;
	
	/**
	  * Constructors
	  */
	  
	public ObjParameterT(ObjModelT aModel, int anId, String aName, ObjTypeT aType)
	{
		super(aModel, anId);
		
		name = aName;
		type = aType;
	}
	
	public ObjParameterT(ObjModelT aModel, String aName, ObjTypeT aType)
	{
		super(aModel);
		
		name = aName;
		type = aType;
	}
	
	public ObjParameterT(ObjModelT aModel, ObjOperationT anOperation, int anId, String aName, ObjTypeT aType)
	{
		super(aModel, anId);
		
		name = aName;
		type = aType;
		operation = anOperation;
	}
	
	public ObjParameterT(ObjModelT aModel, ObjOperationT anOperation, String aName, ObjTypeT aType)
	{
		super(aModel);
		
		name = aName;
		type = aType;
		operation = anOperation;
	}
	
	public ObjParameterT(ObjModelT aModel, ObjOperationT anOperation, String aName)
	{
		super(aModel);

		// Parameters built without a type get the model's type named "type", which is created and
		// registered once and then shared.
		ObjTypeT defaultType = aModel.findType("type");
		
		if(defaultType == null)
		{
			defaultType = new ObjTypeT(aModel, "type");
			aModel.addType(defaultType);
		}
		
		name = aName;
		type = defaultType;
		operation = anOperation;
	}

	/**
	  * Clone this ObjParameterT, keeping the same oid and operation reference
	  */

	public ObjParameterT Clone()
	{
		// The clone keeps the same oid and operation, and shares the same type object.
		return new ObjParameterT(model, operation, oid, name, type);
	}
	
	/**
	 * Copy parameter to object layer clipboard (default)
	 */
	
	public ObjEntityT copy()
	{
		return copy(ObjEditorSettings.clipBoard);
	}
	
	public ObjEntityT copy(ObjModelT newModel)
	{
		// sort type
		ObjTypeT copiedType;
		// The type is reused by name in the target model and copied only when missing, so types
		// are not duplicated there.
		if((copiedType = newModel.findType(type.name)) == null)
			copiedType = (ObjTypeT)type.copy(newModel);
		
		// create the copy, attached to no operation
		ObjParameterT clone = new ObjParameterT(newModel, name, copiedType);
			
		// The copy belongs to no operation; ObjOperationT.copy sets it after calling this.
		return clone;
	}
	
	/**
	 * Accept Visitorpattern
	 */
	 
	 public void accept(ObjVisitorT visitor)
	 {
	 	visitor.visitObjParameter(this);
	 }
}
