/*
 * Describes an operation of a class: name, visibility, stereotype, abstract and meta flags, return
 * type and an ordered parameter list. Every constructor defaults visibility to "public" and
 * stereotype to empty. Clone keeps the same identity, while copy rebuilds the operation inside
 * another model, resolving types there by name.
 */
package visualizer.scd.data.object;

import java.util.Enumeration;
import java.util.Vector;

public class ObjOperationT extends ObjEntityT {
	public String    name;
	public String    visibility;
	public String    stereotype;
	public boolean   isAbstract;
	public boolean   isMeta;
	public ObjTypeT  returnType;
	public Vector    parameters;
	public ObjClassT objClass;
	
	
	/**
	 * The constructors taking an oid pass it to the entity base; the others call super(model)
	 * without one.
	 */
	public ObjOperationT(ObjModelT model, String name, int oid, 
			boolean isAbstract, boolean isMeta, ObjTypeT returnType) {
		super(model, oid);
		this.name = name;
		visibility = "public";
		stereotype = "";
		this.returnType = returnType;
		this.isAbstract = isAbstract;
		this.isMeta = isMeta;
		parameters  = new Vector();
	}
	
	public ObjOperationT(ObjModelT model, ObjClassT objClass, String name, int oid, 
			boolean isAbstract, boolean isMeta, ObjTypeT returnType) {
		super(model, oid);
		this.objClass = objClass;
		this.name = name;
		visibility = "public";
		stereotype = "";
		this.returnType = returnType;
		this.isAbstract = isAbstract;
		this.isMeta = isMeta;
		parameters  = new Vector();
	}
	
	public ObjOperationT(ObjModelT model, String name, 
			boolean isAbstract, boolean isMeta, ObjTypeT returnType) {
		super(model);
		this.name = name;
		visibility = "public";
		stereotype = "";
		this.returnType = returnType;
		this.isAbstract = isAbstract;
		this.isMeta = isMeta;
		parameters  = new Vector();
	}
	
	/**
	 * Finds the model's "void" type, or creates and registers it once, so later operations built
	 * this way share that one type object.
	 */
	public ObjOperationT(ObjModelT model, ObjClassT objClass, String name) {
		super(model);
		
		ObjTypeT t = model.findType("void");
		if (t == null) {
			t = new ObjTypeT(model, "void");
			model.addType(t);
		}
		
		this.objClass  = objClass;
		this.name = name;
		visibility     = "public";
		stereotype = "";
		this.returnType = t;
		isAbstract		 = false;
		isMeta         = false;
		parameters     = new Vector();
	}
	
	public ObjOperationT(ObjModelT model, ObjClassT objClass, String name, ObjTypeT returnType) {
		super(model);
		this.objClass = objClass;
		this.name = name;
		visibility = "public";
		stereotype = "";
		this.returnType = returnType;
		this.isAbstract = false;
		this.isMeta = false;
		parameters  = new Vector();
	}
	
	public void addParameter(ObjParameterT parameter) {
		parameters.addElement(parameter);
	}
	
	/**
	 * Builds the parameter with its operation back-reference already set to this operation.
	 */
	public void addParameter(String name, ObjTypeT type) {
		ObjParameterT parameter = new ObjParameterT(model, this, name, type);
		parameters.addElement(parameter);
	}
	
	
	/**
	 * Keeps the oid and shares the same parameters Vector, so adding a parameter to either affects
	 * both.
	 */
	public ObjOperationT Clone() {
		ObjOperationT a = new ObjOperationT(model, objClass, name, oid, isAbstract, isMeta, returnType);
		a.visibility    = visibility;
		a.stereotype    = stereotype;
		a.document      = document;
		a.parameters    = parameters;
		
		return a;
	}	
	
	/**
	 * Copies into the clipboard model.
	 */
	public ObjEntityT copy() { return copy(ObjEditorSettings.clipBoard); }
	
	/**
	 * The return type is matched by name in m, and copied into m only if it is missing there, so
	 * an existing "int" in m is reused. The copy gets no objClass, and its stereotype stays empty
	 * because only visibility is carried over. Each parameter is copied and its operation field is
	 * pointed at the new operation.
	 */
	public ObjEntityT copy(ObjModelT m) {
		ObjEntityT t = m.findType(returnType.name);//TODO type comparison instead of names?
		if (t == null) t = returnType.copy(m);
		
		ObjOperationT op = 
			new ObjOperationT(m, name, isAbstract, isMeta, (ObjTypeT)t);
		
		op.visibility = visibility;
		
		ObjParameterT p1;
		Enumeration e;
		
		e = parameters.elements();
		while (e.hasMoreElements()) {
			p1 = (ObjParameterT)((ObjParameterT)e.nextElement()).copy(m);
			p1.operation = op;
			op.parameters.addElement(p1);
		}
		
		return op;
	}
	
	public void accept(ObjVisitorT v) { v.visitObjOperation(this); }
}
