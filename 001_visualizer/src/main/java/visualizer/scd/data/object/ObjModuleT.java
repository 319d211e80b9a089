/*
 * Models one diagram as four lists of position records (classes, relations, packages and
 * frameworks) placed on it, all tied to the owning model. Adding a position first checks the
 * matching list for a record whose entity has the same oid. If none is found, it marks that entity
 * as having a position, stores the record and asks the model to refresh its views. Removing also
 * refreshes the views. The position records call back into their module: moving or resizing one
 * triggers updatePositions, which refreshes every record and then the model's view positions, and
 * hiding one removes it.
 */
package visualizer.scd.data.object;

import java.util.Enumeration;
import java.util.Vector;

public class ObjModuleT extends ObjEntityT {
	public String name;
	public Vector  relationPositions;
	public Vector  classPositions;
	public Vector  packagePositions;
	public Vector  frameworkPositions;
	public int     parentOid;
	
	
	/**
	 * Static, so the count is shared by every module in every model; only the no-name constructor
	 * increments it, giving names such as "NewDiagram1", then "NewDiagram2".
	 */
	private static int moduleCount = 0;
	
	public ObjModuleT(ObjModelT model) {
		super(model);
		
		name = "NewDiagram" + (++moduleCount);
		
		initializeVariables();
	}
		
	public ObjModuleT(ObjModelT model, String name) {
		super(model);
		
		this.name = name;
		
		initializeVariables();
	}
	
	public ObjModuleT(ObjModelT model, String name, int oid) {
		super(model, oid);
		
		this.name = name;
		
		initializeVariables();
	}
	
	/**
	 * Each constructor calls this after setting the name, so every module starts with parentOid at
	 * -1 and four empty, separate position lists.
	 */
	protected void initializeVariables() {
		parentOid    = -1;
		relationPositions   = new Vector();
		classPositions      = new Vector();
		packagePositions    = new Vector();
		frameworkPositions  = new Vector();
	}
	
	public void accept(ObjVisitorT v) { v.visitObjModule(this); }

	public void changeName(String name) {
		this.name = name;
		model.updateViews();
	}
		
	/**
	 * Class positions are refreshed first, then relations, packages and frameworks, and the
	 * model's view positions are updated once at the end rather than once per record.
	 */
	public void updatePositions() {
		Enumeration e;
		
		e = classPositions.elements();
		while (e.hasMoreElements()) ((ObjClassPositionT)e.nextElement()).updatePosition();
		
		e = relationPositions.elements();
		while (e.hasMoreElements()) ((ObjRelationPositionT)e.nextElement()).updatePosition();
		
		e = packagePositions.elements();
		while (e.hasMoreElements()) ((ObjPackagePositionT)e.nextElement()).updatePosition();
		
		e = frameworkPositions.elements();
		while (e.hasMoreElements()) ((ObjFrameworkPositionT)e.nextElement()).updatePosition();
		
		model.updateViewPositions();
	}
	
	/**
	 * A duplicate is judged by relation oid, not by object identity. When the module already holds
	 * a position for that relation, the call does nothing: no flag is set, nothing is stored and
	 * no view update happens.
	 */
	public void addRelationPosition(ObjRelationPositionT p) {
		if (findRelationPosition(p) == null) {
			p.relation.setHasPosition(true);
			relationPositions.addElement(p);
			model.updateViews();
		}
	}
	
	public void addClassPosition(ObjClassPositionT p) {
		if (findClassPosition(p) == null) {
			p.objClass.setHasPosition(true);
			classPositions.addElement(p);
			model.updateViews();
		}
	}
	
	public void addPackagePosition(ObjPackagePositionT p) {
		if (findPackagePosition(p) == null) {
			p.objPackage.setHasPosition(true);
			packagePositions.addElement(p);
			model.updateViews();
		}
	}
	
	public void addFrameworkPosition(ObjFrameworkPositionT p) {
		if (findFrameworkPosition(p) == null) {
			p.objFramework.setHasPosition(true);
			frameworkPositions.addElement(p);
			model.updateViews();
		}
	}
	
	/**
	 * Vector.removeElement drops only the first element equal to p. The views are refreshed even
	 * when nothing was removed, and the relation's has-position flag is left as it is.
	 */
	public void removeRelationPosition(ObjRelationPositionT p) {
		relationPositions.removeElement(p);
		model.updateViews();
	}
	
	public void removeClassPosition(ObjClassPositionT p) {
		classPositions.removeElement(p);
		model.updateViews();
	}
	
	public void removePackagePosition(ObjPackagePositionT p) {
		packagePositions.removeElement(p);
		model.updateViews();
	}
	
	public void removeFrameworkPosition(ObjFrameworkPositionT p) {
		frameworkPositions.removeElement(p);
		model.updateViews();
	}
	
	/**
	 * Delegates to the relation position. The base ObjRelationPositionT only prints an error, so
	 * this takes effect only for subclasses that override setHangingClassPosition.
	 */
	public void addHangingClass(ObjRelationPositionT r, ObjClassPositionT c) {
		r.setHangingClassPosition(c);
	}
	
	/**
	 * Linear search that returns the stored record, not the argument. For example, if a position
	 * for relation oid 7 is stored, passing a fresh position for oid 7 returns the stored one. It
	 * returns null when no match is found.
	 */
	public ObjRelationPositionT findRelationPosition(ObjRelationPositionT p) {
		ObjRelationPositionT p1;
		Enumeration e;
		
		e = relationPositions.elements();
		while (e.hasMoreElements()) {
			p1 = (ObjRelationPositionT)e.nextElement();
			if (p1.relation.oid == p.relation.oid) return p1; 
		}
		
		return null;
	}

	public ObjClassPositionT findClassPosition(ObjClassPositionT p) {
		ObjClassPositionT p1;
		Enumeration e;
		
		e = classPositions.elements();
		while (e.hasMoreElements()) {
			p1 = (ObjClassPositionT)e.nextElement();
			if (p1.objClass.oid == p.objClass.oid) return p1; 
		}
		
		return null;
	}

	public ObjPackagePositionT findPackagePosition(ObjPackagePositionT p) {
		ObjPackagePositionT p1;
		Enumeration e;
		
		e = packagePositions.elements();
		while (e.hasMoreElements()) {
			p1 = (ObjPackagePositionT)e.nextElement();
			if (p1.objPackage.oid == p.objPackage.oid) return p1; 
		}
		
		return null;
	}
	
	public ObjFrameworkPositionT findFrameworkPosition(ObjFrameworkPositionT p) {
		ObjFrameworkPositionT p1;
		Enumeration e;
		
		e = frameworkPositions.elements();
		while (e.hasMoreElements()) {
			p1 = (ObjFrameworkPositionT)e.nextElement();
			if (p1.objFramework.oid == p.objFramework.oid) return p1; 
		}
		
		return null;
	}
	
	/**
	 * Same oid search as above, but keyed by the class itself, so callers can find a class's
	 * position without building a position record.
	 */
	public ObjClassPositionT findClassPosition(ObjClassT c) {
		ObjClassPositionT p;
		Enumeration e;
		
		e = classPositions.elements();
		while (e.hasMoreElements()) {
			p = (ObjClassPositionT)e.nextElement();
			if (p.objClass.oid == c.oid) return p;
		}
		
		return null;
	}
	
}
