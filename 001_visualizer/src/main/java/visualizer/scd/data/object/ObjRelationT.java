/*
 * Abstract relation entity whose communication flag starts true in both constructors. Subclasses
 * supply its roles and name.
 */
package visualizer.scd.data.object;

import java.util.Enumeration;

public abstract class ObjRelationT extends ObjEntityT {
	public boolean communication;
	
	public ObjRelationT(ObjModelT model, int oid) {
		super(model, oid);
		communication = true;
	} 
	
	public ObjRelationT(ObjModelT model) {
		super(model);
		communication = true;
	}
	
	public abstract Enumeration roles();
	public abstract String      getName();
	
}
