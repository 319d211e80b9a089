/*
 * Model entity for a class attribute: name, visibility, stereotype, initial value, type and owning
 * class, with visibility defaulting to private. Clone duplicates it within the same model, while
 * copy rebuilds it in another model and resolves its type by name.
 */
package visualizer.scd.data.object;

public class ObjAttributeT extends ObjEntityT {
	public String name;				//	no object
	public String visibility;		//	no object
	public String stereotype;		//	no object
	public String initValue;		//	no object
	public ObjTypeT type;
	public boolean derived;
	public boolean isMeta;
	public ObjClassT objClass;

	public ObjAttributeT(ObjModelT model, String name, int oid, ObjTypeT type, boolean derived, boolean isMeta)
		{ super (model, oid); this.name = name; visibility = "private";
		  stereotype = ""; initValue = ""; this.type = type;
		  this.derived = derived; this.isMeta = isMeta; }
	
	public ObjAttributeT(ObjModelT model, ObjClassT objClass, String name, int oid, ObjTypeT type, boolean derived, boolean isMeta)
		{ super (model, oid); this.objClass = objClass; this.name = name; visibility = "private";
		  stereotype = ""; initValue = ""; this.type = type;
		  this.derived = derived; this.isMeta = isMeta; }
	
	public ObjAttributeT(ObjModelT model, ObjClassT objClass, String name)
		{ super(model); ObjTypeT t = model.findType("type");
		  if (t == null)
		  	{ t = new ObjTypeT(model, "type"); model.addType(t); }
  		  this.name = name;
  		  visibility = "private"; stereotype = ""; initValue = "";
  		  type = t; derived = false; isMeta = false;
		  this.objClass = objClass; }
		  
	public ObjAttributeT(ObjModelT model, ObjClassT objClass, String name, ObjTypeT type)
		{ super (model); this.name = name; visibility = "private";
		  stereotype = ""; initValue = "";
		  this.type = type; derived = false; isMeta = false;
		  this.objClass = objClass; }
		  
	
	/**
	 * The clone shares the same type and class objects with the original.
	 */
	public ObjAttributeT Clone()
	{
		// Keeps oid, objClass, type, visibility, stereotype, initValue and documentation.
		ObjAttributeT a = new ObjAttributeT(model,objClass,name,oid, type, derived, isMeta);
		a.visibility = visibility;
		a.stereotype = stereotype;
		a.initValue = initValue;
		a.document = document;
		return a;
	}
	
	public ObjEntityT copy()
		{ return copy (ObjEditorSettings.clipBoard); }
	
	public ObjEntityT copy(ObjModelT model) {
		// The type is matched by name in the target model and copied only if missing, so
		// attributes of one type share a single target type. The copy keeps oid but gets no
		// objClass or document.
		ObjTypeT type2 = model.findType(type.name);
		if (type2 == null)
			type2 = (ObjTypeT) type.copy (model);
		ObjAttributeT a = new ObjAttributeT
			(model, name, oid, type2, derived, isMeta);
		a.visibility = visibility;
		a.stereotype = stereotype;
		a.initValue = initValue;
		return a;
	}

	public void accept(ObjVisitorT visitor)
		{visitor.visitObjAttribute(this); }

}
