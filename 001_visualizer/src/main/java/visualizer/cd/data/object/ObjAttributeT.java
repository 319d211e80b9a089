package visualizer.cd.data.object;

/** Objects-Attribute class.
  *
  * This class implements an attribute in a class and in a relationship. 
  * 
  * @see ObjClassT
  * @see ObjEntityT
  */
public class ObjAttributeT extends ObjEntityT {

	/** name of attribute
	  * 
	  */
	public String name;
	/** visibility of attribute
	  * 
	  */
	public String visibility;

	/** stereotype of attribute
	  * 
	  */
	public String stereotype;
	
	/** initial value of attribute
	  * 
	  */
	public String initValue;
	
	/** type of attribute
	  * 
	  */
	public ObjTypeT type;

	/** derived attribute ? 
	  * 
	  */
	public boolean derived;

	/** meta attribute ? 
	  * 
	  */
	public boolean isMeta;

	/** class of attribute 
	  * 
	  */
	public ObjClassT objClass;

	/** construct a new attribute for a given model.
	  * 
	  *
	  * @param m of type ObjModelT is the model
          * @param name the attribute name
          * @param t the attribute type
	  *
	  * @see ObjTypeT
         */
	public ObjAttributeT(ObjModelT m, String name, int oid, 
		ObjTypeT t, boolean isDerived, boolean isMeta) {
		// This form takes no owning class, so objClass stays null.
		super(m, oid);
		this.name = name;
		// New attributes default to private visibility, with an empty stereotype and initial
		// value.
		this.visibility = "private";
		this.stereotype = "";
		this.initValue = "";
		this.type = t;
		this.derived = isDerived;
		this.isMeta = isMeta;
	}

	/** construct a new attribute for a given class
	  * 
	  *
	  * @param c of type ObjClassT is the class
          * @param name the attribute name
          * @param t the attribute type
	  *
	  * @see ObjClassT
	  * @see ObjTypeT
         */
	public ObjAttributeT(ObjModelT m, ObjClassT c, String name, int oid,
		ObjTypeT t, boolean isDerived, boolean isMeta) {
		super(m, oid);
		this.objClass = c;
		this.name = name;
		this.visibility = "private";
		this.stereotype = "";
		this.initValue = "";
		this.type = t;
		this.derived = isDerived;
		this.isMeta = isMeta;
	}

	/** construct a new attribute for a given class
	  * 
	  *
	  * @param c of type ObjClassT is the class
          * @param name of type String is the attribute name
	  *
	  * @see ObjClassT
         */
	public ObjAttributeT(ObjModelT m, ObjClassT c, String name) {
		super(m);
		// Falls back to a type named "type", creating it and adding it to the model the first
		// time.
		ObjTypeT t = m.findType("type");
		if (t == null) {
			t = new ObjTypeT(m, "type");
			m.addType(t);
		}
		this.name = name;
		this.visibility = "private";
		this.stereotype = "";
		this.initValue = "";
		this.type = t;
		this.derived = false;
		this.isMeta = false;
		this.objClass = c;
	}

	/** construct a new attribute for a given class
	  * 
	  *
	  * @param c of type ObjClassT is the class
          * @param name of type String is the attribute name
          * @param t of type ObjTypeT is a given type
	  *
	  * @see ObjClassT
         */
	public ObjAttributeT(ObjModelT m, ObjClassT c, String name, ObjTypeT t) {
		super(m);
		this.name = name;
		this.visibility = "private";
		this.stereotype = "";
		this.initValue = "";
		this.type = t;
		this.derived = false;
		this.isMeta = false;
		this.objClass = c;
	}

	/** clone an attribute
	  * 
	  *
	  * @return cloned attribute
	  *
	  * @see ObjClassT
         */
	public ObjAttributeT Clone() {
		// The clone keeps the oid, owning class, visibility, stereotype, initValue and
		// documentation.
		ObjAttributeT a = new ObjAttributeT(model,objClass,
			name, oid, type, derived, isMeta);
		a.visibility = visibility;
		a.stereotype = stereotype;
		a.initValue = initValue;
		a.document = document;
		return a;
	}

	public ObjEntityT copy() {
		return copy(ObjEditorSettings.clipBoard);
	}

	public ObjEntityT copy(ObjModelT m) {
		ObjTypeT t_=null;
		ObjAttributeT a;
		// Reuses a type of the same name in m, copying the type only when none is found.
		t_ = m.findType(type.name);
		if (t_ == null) t_ = (ObjTypeT) type.copy(m);
		// The copy keeps the oid but has no owning class and is not added to m here.
		a = new ObjAttributeT(m, name, oid, t_, derived, isMeta);
		a.visibility = visibility;
		a.stereotype = stereotype;
		a.initValue = initValue;
		return a;
	}

	public void accept(ObjVisitorT v) {
		v.visitObjAttribute(this);
	}

}
