/*
 * Holds one named, typed parameter, optionally linked back to its operation. Clone keeps the oid,
 * while copy rebuilds the parameter in another model.
 */
package visualizer.scd.data.object;

public class ObjParameterT extends ObjEntityT {
	public String   name;
	public ObjTypeT type;
	public ObjOperationT operation;
	
	public ObjParameterT(ObjModelT model, int oid, String name, ObjTypeT type) {
		super(model, oid);
		this.name = name;
		this.type = type;
	}
	
	public ObjParameterT(ObjModelT model, String name, ObjTypeT type) {
		super(model);
		this.name = name;
		this.type = type;
	}
	
	public ObjParameterT(ObjModelT model, ObjOperationT operation, int oid, String name, ObjTypeT type) {
		super(model, oid);
		this.name = name;
		this.type = type;
		this.operation = operation;
	}
	
	public ObjParameterT(ObjModelT model, ObjOperationT operation, String name, ObjTypeT type) {
		super(model);
		this.name = name;
		this.type = type;
		this.operation = operation;
	}
	
	/**
	 * Finds the model's type named "type", or creates and registers it, so default parameters
	 * share one type object.
	 */
	public ObjParameterT(ObjModelT model, ObjOperationT operation, String name) {
		super(model);
		ObjTypeT t = model.findType("type");
		if (t == null) {
			t = new ObjTypeT(model, "type");
			model.addType(t);
		}
		
		this.name = name;
		type      = t;
		this.operation = operation;
	}
	
	/**
	 * Keeps oid, model, operation and the same type object.
	 */
	public ObjParameterT Clone() { return new ObjParameterT(model, operation, oid, name, type); }
	
	
	public ObjEntityT copy() { return copy(ObjEditorSettings.clipBoard); }
	
	/**
	 * The type is resolved by name in m and copied only if missing. The new parameter has no
	 * operation, so the caller must set it, as ObjOperationT.copy does.
	 */
	public ObjEntityT copy(ObjModelT m) {
		ObjEntityT t = m.findType(type.name);//TODO type comparison instead of names?
		if (t == null) t = type.copy(m);
		return new ObjParameterT(m, name, (ObjTypeT)t);
	}
	
	
	public void accept(ObjVisitorT v) { v.visitObjParameter(this); }
}
