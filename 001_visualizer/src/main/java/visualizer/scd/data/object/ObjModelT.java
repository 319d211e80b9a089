/*
 * Holds an object-model diagram as model-level vectors of packages, frameworks, classes, relations
 * (associations, aggregations, inheritances, control flows), types and modules, where each module
 * keeps position objects that place model elements on its drawing. The add methods that take a
 * module store the element here and also give that module a new position for it; the delete
 * methods first strip matching positions from every module, then drop the element from its vector.
 * Nearly every change ends in updateViews, and bulk work (construction, clearAll, deleteClass)
 * runs between setUpdate(false) and setUpdate(true). The find methods are linear searches
 * returning the first match or null.
 */
package visualizer.scd.data.object;

import java.util.Enumeration;
import java.util.Vector;

import visualizer.scd.data.enum_.EnumJoinT;
import visualizer.scd.data.model.ModelEvent;
import visualizer.scd.data.model.ModelT;

public class ObjModelT extends ModelT {
  
   /**
    * Model-level store of ObjPackageT objects; package positions in the modules point at entries
    * of this vector.
    */
   public Vector objPackages;
   public Vector objFrameworks;
   public Vector objFrameworkInterfaces;
   public Vector objClasses;
   public Vector associations;
   public Vector aggregations;
   public Vector inheritances;
   public Vector controlflows;
   /**
    * ObjTypeT entries, kept unique by name through addType's findType check.
    */
   public Vector types;
   /**
    * ObjModuleT diagrams; each one owns the package, framework, class and relation position
    * vectors that the delete methods walk.
    */
   public Vector modules;


   public ObjModelT() {
       super();
       // Appends the suffix to whatever name the ModelT constructor left in the inherited field.
       name = name + ".mdl";
       // Reset runs with updating switched off, so the nine addType calls it makes happen while
       // updating is off.
       setUpdate(false);
       reset();
       setUpdate(true);
   }

   // Reset the model to its initial contents and refresh the views
   public void clearAll() {
       setUpdate(false);
       reset();
       setUpdate(true);
       // Called after updating is switched back on, so the views are refreshed once for the whole
       // reset.
       updateViews();
   }

   public void reset() {
      // The inherited oid counter restarts at zero along with the emptied collections.
      oidCount = 0;
      objPackages = new Vector();
      objFrameworks = new Vector();
      
      objClasses = new Vector();
      associations = new Vector();
      aggregations = new Vector();
      inheritances = new Vector();
      controlflows = new Vector();
      types = new Vector();
      modules = new Vector();
      // Seeds the primitive type names; this must come after types is recreated, because addType
      // searches types and would skip names that are still present.
      addType("void");
      addType("byte");
      addType("short");
      addType("int");
      addType("long");
      addType("float");
      addType("double");
      addType("boolean");
      addType("char");
   }
   
   /**
    * Changes no model state; it only notifies observers of a SELECT event carrying the target.
    */
   public void select(Object seltarget) {
      // Notify the observers of the selection
      if (doUpdate) {
         setChanged();
         notifyObservers(new ModelEvent(this, ModelEvent.SELECT, seltarget));
      }
   }

   /**
    * Clears the visited flag on every class, association, aggregation, inheritance, control flow,
    * type and module; packages and frameworks are not touched.
    */
   public void resetVisited() {
      Enumeration en;
      en = objClasses.elements();
      while (en.hasMoreElements()) {
          ((ObjClassT)en.nextElement()).visited = false;
      }
      en = associations.elements();
      while (en.hasMoreElements()) {
         ((ObjAssociationT)en.nextElement()).visited = false;
      }
      en = aggregations.elements();
      while (en.hasMoreElements()) {
         ((ObjAggregationT)en.nextElement()).visited = false;
      }
      en = inheritances.elements();
      while (en.hasMoreElements()) {
         ((ObjInheritanceT)en.nextElement()).visited = false;
      }
      en = controlflows.elements();
      while (en.hasMoreElements()) {
         ((ObjControlFlowT)en.nextElement()).visited = false;
      }
      en = types.elements();
      while (en.hasMoreElements()) {
         ((ObjTypeT)en.nextElement()).visited = false;
      }
      en = modules.elements();
      while (en.hasMoreElements()) {
         ((ObjModuleT)en.nextElement()).visited = false;
      }
   }

    /**
     * Uses this model's first module as the source of positions and asks each package, framework,
     * class and relation position there, in that order, to copy itself with sourceModel into
     * destModule; if this model has no modules nothing is copied.
     */
    public void paste(ObjModelT sourceModel, ObjModuleT destModule) {
	if (modules.isEmpty())
	    return;
	ObjModuleT sourceModule = (ObjModuleT)modules.firstElement();
	Enumeration en = sourceModule.packagePositions.elements();
	while (en.hasMoreElements()) 
	    ((ObjPackagePositionT)en.nextElement()).copy(sourceModel,destModule);
	en = sourceModule.frameworkPositions.elements();
	while (en.hasMoreElements()) 
	    ((ObjFrameworkPositionT)en.nextElement()).copy(sourceModel,destModule);
	en = sourceModule.classPositions.elements();
	while (en.hasMoreElements()) 
	    ((ObjClassPositionT)en.nextElement()).copy(sourceModel,destModule);
	en = sourceModule.relationPositions.elements();
	while (en.hasMoreElements()) 
	    ((ObjRelationPositionT)en.nextElement()).copy(sourceModel,destModule);
    }

    /**
     * Double dispatch: the visitor gets this model through its visitObjModel hook.
     */
    public void accept(ObjVisitorT visitor){
	visitor.visitObjModel(this);
    }
    //-----------------------------------------------------------------------//
    // Manage objPackages
    //-----------------------------------------------------------------------//

    public void addPackage(ObjModuleT mod,int x, int y, ObjPackageT obj) {
	//store package in the model
	objPackages.addElement(obj);
	// show the package in the current module
	mod.addPackagePosition(new ObjPackagePositionT(mod,x,y,100,80,obj));
	// A new package is shown 100 by 80 at (x, y) in the given module.
	updateViews();
    }

    /**
     * Creates a package bound to this model, then stores and places it through the overload above.
     */
    public void addPackage(ObjModuleT mod,int x, int y) {
	// create a new package and display them
	// in the current module
	addPackage(mod,x,y,new ObjPackageT(this));
    }

    /**
     * Without a module, no position is created, so the package exists only in objPackages until
     * some module adds a position for it.
     */
    public void addPackage(ObjPackageT obj) {
	// store a package in  the  model but
	// does not make it appaer in any module
	objPackages.addElement(obj);
	updateViews();
    }
//-----------------------------------------------------------------------//
    // Manage objFrameworks
    //-----------------------------------------------------------------------//

    public void addFramework(ObjModuleT mod,int x, int y, ObjFrameworkT obj) {
	//store framework in the model
	objFrameworks.addElement(obj);
	// show the framework in the current module
	mod.addFrameworkPosition(new ObjFrameworkPositionT(mod,x,y,400,250,obj));
	// Frameworks get a larger default box, 400 by 250, at (x, y).
	updateViews();
    }

    public void addFramework(ObjModuleT mod,int x, int y) {
	// create a new framework and displays it
	// in the current module
	addFramework(mod,x,y,new ObjFrameworkT(this));
    }

    public void addFramework(ObjFrameworkT obj) {
	// store a framework in the model but
	// does not make it appear in any module
	objFrameworks.addElement(obj);
	updateViews();
    }

   //-----------------------------------------------------------------------//
   // Manage objClasses
   //-----------------------------------------------------------------------//

    public void addClass(ObjModuleT mod,int x, int y, ObjClassT acls) {
	// store a new class in the model and show it
	// in the current module
	objClasses.addElement(acls);
	// Class boxes take their size from ObjEditorSettings instead of fixed numbers.
	mod.addClassPosition(new ObjClassPositionT(mod,x,y,ObjEditorSettings.CLASS_WIDTH,ObjEditorSettings.CLASS_HEIGHT,acls));
	updateViews();
    }

    public void addClass(ObjModuleT mod, int x, int y) {
	// create a new class and display it in 
        // the current module
	addClass(mod,x,y,new ObjClassT(this));
    }

    public void addClass(ObjModuleT mod, ObjClassT obj) {
	// store a class in the model and display
	// it in the current module
	objClasses.addElement(obj);
	// No coordinates are passed here; where the class lands is left to this ObjClassPositionT
	// constructor.
	mod.addClassPosition(new ObjClassPositionT(mod,obj));
	updateViews();
    }

   public void addClass(ObjModuleT mod) {
      // create a new class and display at 
      // the current module
      addClass(mod, new ObjClassT(this));
   }

   /**
    * Stores the class without any module position, like the package and framework overloads.
    */
   public void addClass(ObjClassT obj) {
      // store a class in the model but 
      // does not make it appears in any module
      objClasses.addElement(obj);
      updateViews();
   }

    //-----------------------------------------------------------------------//
    // Manage Relations (associations, aggregations .., )
    //-----------------------------------------------------------------------//

    public void addAssociation(ObjModuleT mod,
			       ObjClassPositionT p1,
			       ObjClassPositionT p2) {
        // Each call builds a new association; nothing checks for an existing one between the same
        // two class positions, so calling twice yields two associations.
        ObjAssociationT assoc = new ObjAssociationT(this);
	assoc.addRoles(p1,p2);
	associations.addElement(assoc);
	// The relation position gets an empty label and joins the same two class positions the roles
	// were built from.
	mod.addRelationPosition(new ObjAssociationPositionT(mod,"",assoc,p1,p2));
	updateViews();
    }

    public void addAssociation(ObjAssociationT obj) {
	// store an association in the model
	associations.addElement(obj);
        updateViews();
    }

    public void addHangingClass(ObjModuleT mod,
			     ObjRelationPositionT rel,
			     ObjClassPositionT cls) {
	// Only the module changes; no model vector is touched, the views are just refreshed.
	mod.addHangingClass(rel,cls);
	updateViews();
    }

    public void addAggregation(ObjModuleT mod,
			       ObjClassPositionT pcomp,
			       ObjClassPositionT pagg) {

	// Argument order matters: pcomp becomes the component role and pagg the aggregate role, which
	// deleteClass later checks by those names.
	ObjAggregationT aggr = new ObjAggregationT(this);
	aggr.addRoles(pcomp,pagg);
	aggregations.addElement(aggr);
	mod.addRelationPosition(new ObjAggregationPositionT(mod,"",aggr,pcomp,pagg));
	updateViews();
    }

    public void addAggregation(ObjAggregationT obj) {
	aggregations.addElement(obj);
	updateViews();
    }

    public void addInheritance(ObjModuleT mod,
			       ObjClassPositionT psub,
			       ObjClassPositionT psup) {
	// The inheritance links the classes behind the positions, subclass first and superclass
	// second.
	ObjInheritanceT inhr = new ObjInheritanceT(this,psub.objClass,
	    psup.objClass);
	inheritances.addElement(inhr);
	mod.addRelationPosition(new ObjInheritancePositionT(mod,"",inhr,psub,psup));
	updateViews();
    }

    public void addInheritance(ObjInheritanceT obj) {
	inheritances.addElement(obj);
	updateViews();
    }

    public void addControlFlow(ObjModuleT mod,
			       ObjClassPositionT p1,
			       ObjClassPositionT p2){
	// objClass1 comes from p1 and objClass2 from p2; findControlFlow later matches on objClass2.
	ObjControlFlowT cflow = new ObjControlFlowT(this,p1.objClass,p2.objClass);
	controlflows.addElement(cflow);
	mod.addRelationPosition(new ObjControlFlowPositionT(mod,"",cflow,p1,p2));
	updateViews();
    }

    public void addControlFlow(ObjControlFlowT obj) {
	controlflows.addElement(obj);
	updateViews();
    }

    //-----------------------------------------------------------------------//
    // Manage Types
    //-----------------------------------------------------------------------//

    public void clearTypes() {
	// Replaces the vector without reseeding the primitives and without calling updateViews;
	// afterwards findType("") returns null until a type named void is added again.
	types = new Vector();
    }

    public void addType(ObjTypeT t) {
	// Duplicates are judged by name through findType, which trims the name and maps an empty one
	// to void; for example, with int already present, a type named " int" is not added.
	if (findType(t.name) == null) {
	    types.addElement(t);
	}
	// The views are refreshed even when the name was a duplicate and nothing was added.
	updateViews();
    }

    public void addType(String tyname) {
	if (findType(tyname) == null) {
	    ObjTypeT t = new ObjTypeT(this,tyname);
	    types.addElement(t);
	}
	updateViews();
    }
      
    //-----------------------------------------------------------------------//
    // Object Modules Management
    //-----------------------------------------------------------------------//
    
    public ObjModuleT addModule() {
	// Creates a module bound to this model, stores it, and hands it back so the caller can place
	// elements in it.
	ObjModuleT newmod = new ObjModuleT(this);
	addModule(newmod);
	return newmod;
    }
    public void addModule(ObjModuleT mod) {
	modules.addElement(mod);
	updateViews();
    }
    public void deleteModule(ObjModuleT mod) {
	// Only the module leaves the list; the elements its positions showed stay in the model
	// vectors.
	modules.removeElement(mod);
	updateViews();
    }

   //-----------------------------------------------------------------------//
   // Delete
   //-----------------------------------------------------------------------//

    public void deletePackage(ObjPackageT pack) {
	// delete the package position in all the modules
	Enumeration en = modules.elements();
	// Visits every module and removes the first position there whose package equals pack, so a
	// module holding two positions for the same package loses only one.
	while (en.hasMoreElements()) {
	    ObjModuleT mod = (ObjModuleT)en.nextElement();
	    boolean found = false;
	    Enumeration posenum = mod.packagePositions.elements();
	    while (!found && posenum.hasMoreElements()) {
		ObjPackagePositionT pos = (ObjPackagePositionT)posenum.nextElement();
		if (pos.objPackage.equals(pack)) {
		    mod.packagePositions.removeElement(pos);
		    // Stopping right after removeElement keeps the enumeration from stepping on through a
		    // vector whose later elements have just shifted down.
		    found = true;
		}
	    }
	}
	System.out.println("Deleting Package ...."+pack);
	// The package leaves the model only after its positions are gone from every module.
	objPackages.removeElement(pack);
	updateViews();

    }

    //--------------------------------------------

    public void deleteFramework(ObjFrameworkT pack) {
	// delete the framework position in all the modules
	Enumeration en = modules.elements();
	// Same pattern as deletePackage: at most one framework position is removed per module, and the
	// scan stops as soon as it removes one.
	while (en.hasMoreElements()) {
	    ObjModuleT mod = (ObjModuleT)en.nextElement();
	    boolean found = false;
	    Enumeration posenum = mod.frameworkPositions.elements();
	    while (!found && posenum.hasMoreElements()) {
		ObjFrameworkPositionT pos = (ObjFrameworkPositionT)posenum.nextElement();
		if (pos.objFramework.equals(pack)) {
		    mod.frameworkPositions.removeElement(pos);
		    found = true;
		}
	    }
	}
	System.out.println("Deleting framework ...."+pack);
	objFrameworks.removeElement(pack);
	updateViews();

    }

    // -----------------
   public void deleteClass(ObjClassT cls) {
      // Delete class in all the modules and in the model
      setUpdate(false); // No update during delete
      // Relations go first, then the class positions in each module, then the class itself, so no
      // relation is left pointing at a removed class.
      Enumeration rels,en;
      // Delete first the relations involving the class
      //  -- associations
      rels = ((Vector)associations.clone()).elements();
      while (rels.hasMoreElements()) {
         ObjAssociationT rel = (ObjAssociationT)rels.nextElement();
         if (rel.role1.objClass == cls || rel.role2.objClass == cls) 
            deleteAssociation(rel);
         // An association that uses cls as its hanging class loses only that link; the association
         // itself is deleted only when cls is one of its two ends.
         if (rel.describedBy == cls)
             deleteHangingClass(rel);
      }
      //  -- aggregations
      rels = ((Vector)aggregations.clone()).elements();
      while (rels.hasMoreElements()) {
         ObjAggregationT rel = (ObjAggregationT)rels.nextElement();
         // Drops any aggregation where cls is either the component or the aggregate, again walking
         // a clone of the vector.
         if (rel.component.objClass == cls || rel.aggregate.objClass == cls) 
            deleteAggregation(rel);
      }
      //  -- inheritances
      rels = ((Vector)inheritances.clone()).elements();
      while (rels.hasMoreElements()) {
         ObjInheritanceT rel = (ObjInheritanceT)rels.nextElement();
         // Drops any inheritance where cls is the superclass or the subclass.
         if (rel.superClass == cls || rel.subClass == cls) 
            deleteInheritance(rel);
      }
      // -- Controlflows.
      rels = ((Vector)controlflows.clone()).elements();
      while (rels.hasMoreElements()) {
          ObjControlFlowT rel = (ObjControlFlowT)rels.nextElement();
          // Drops any control flow that starts or ends at cls.
          if (rel.objClass1 == cls || rel.objClass2 == cls)
              deleteControlFlow(rel);
      }
      // Delete the class occurrence in all modules
      en = modules.elements();
      while (en.hasMoreElements()) {
         ObjModuleT mod = (ObjModuleT)en.nextElement();
	 boolean found = false;
	 Enumeration posenum = mod.classPositions.elements();
	 // As in the other delete methods, one position per module is removed and the scan stops at
	 // the first match.
	 while (!found && posenum.hasMoreElements()) {
	     ObjClassPositionT pos = (ObjClassPositionT)posenum.nextElement(); 
	     if (pos.objClass.equals(cls)) {
		 mod.classPositions.removeElement(pos);
		 found = true;
	     }
	 }
      }
      System.out.println("Deleting class ...."+cls);
      objClasses.removeElement(cls);
      // The per-relation updateViews calls above ran with updating off; this pair switches it back
      // on and refreshes once.
      setUpdate(true);
      updateViews();
    }

    //-----------------

   public void deleteHangingClass(ObjAssociationT rel) {
       // The link is cleared on the association first, then on its drawn position in each module.
       rel.removeHangingClass();
       // Remove the hanging class from all the modules
       Enumeration en = modules.elements();
       while (en.hasMoreElements()) {
	   ObjModuleT mod = (ObjModuleT)en.nextElement();
	   boolean found = false;
	   Enumeration posenum = mod.relationPositions.elements();
	   while (!found && posenum.hasMoreElements()) {
	       ObjRelationPositionT pos = (ObjRelationPositionT)posenum.nextElement(); 
	       // The cast holds because addAssociation always pairs an association with an
	       // ObjAssociationPositionT.
	       if (pos.relation.equals(rel)) {
		   ((ObjAssociationPositionT)pos).removeHangingClass();
		   found = true;
	       }
	   }
       }
       updateViews();
   }
    //-----------------

   public void deleteAssociation(ObjAssociationT rel) {
      // Remove association from all modules
      Enumeration en = modules.elements();
      // Removes, in each module, the first relation position whose relation equals rel, then
      // removes rel from associations.
      while (en.hasMoreElements()) {
         ObjModuleT mod = (ObjModuleT)en.nextElement();
	 boolean found  = false;
	 Enumeration posenum = mod.relationPositions.elements();
	 while (!found && posenum.hasMoreElements()) {
	     ObjRelationPositionT pos = (ObjRelationPositionT)posenum.nextElement();
	     if (pos.relation.equals(rel)) {
		 mod.relationPositions.removeElement(pos);
		 found = true;
	     }
	 }
      }
      associations.removeElement(rel);
      updateViews();
    }


    //-----------------

   public void deleteAggregation(ObjAggregationT rel) {
      // Remove aggregation from all modules
      Enumeration en = modules.elements();
      // Same scan as deleteAssociation, applied to relation positions for an aggregation.
      while (en.hasMoreElements()) {
         ObjModuleT mod = (ObjModuleT)en.nextElement();
	 boolean found  = false;
	 Enumeration posenum = mod.relationPositions.elements();
	 while (!found && posenum.hasMoreElements()) {
	     ObjRelationPositionT pos = (ObjRelationPositionT)posenum.nextElement();
	     if (pos.relation.equals(rel)) {
		 mod.relationPositions.removeElement(pos);
		 found = true;
	     }
	 }
      }
      aggregations.removeElement(rel);
      updateViews();
    }

    //-----------------

   public void deleteInheritance(ObjInheritanceT rel) {
      // Remove inheritance from all modules
      Enumeration en = modules.elements();
      // Same scan, for the relation position of an inheritance.
      while (en.hasMoreElements()) {
         ObjModuleT mod = (ObjModuleT)en.nextElement();
	 boolean found  = false;
	 Enumeration posenum = mod.relationPositions.elements();
	 while (!found && posenum.hasMoreElements()) {
	     ObjRelationPositionT pos = (ObjRelationPositionT)posenum.nextElement();
	     if (pos.relation.equals(rel)) {
		 mod.relationPositions.removeElement(pos);
		 found = true;
	     }
	 }
      }
      inheritances.removeElement(rel);
      updateViews();
    }

    public void deleteControlFlow(ObjControlFlowT rel) {
      // Remove control flow from all modules
      Enumeration en = modules.elements();
      // Same scan, for the relation position of a control flow.
      while (en.hasMoreElements()) {
         ObjModuleT mod = (ObjModuleT)en.nextElement();
	 boolean found  = false;
	 Enumeration posenum = mod.relationPositions.elements();
	 while (!found && posenum.hasMoreElements()) {
	     ObjRelationPositionT pos = (ObjRelationPositionT)posenum.nextElement();
	     if (pos.relation.equals(rel)) {
		 mod.relationPositions.removeElement(pos);
		 found = true;
	     }
	 }
      }
      controlflows.removeElement(rel);
      updateViews();
    }


    //-----------------------------------------------------------------------//
    // Find
    //-----------------------------------------------------------------------//
   public ObjClassT findClass(int id) {
      // Linear scan by oid; returns the first class carrying that id, or null when none does.
      Enumeration en = objClasses.elements();
      while (en.hasMoreElements()) {
	ObjClassT obj = (ObjClassT)en.nextElement();
	if (obj.oid == id)
	    return obj;
      }
      return null;
   }

    public ObjPackageT findPackage(int id) {
	Enumeration en = objPackages.elements();
	while (en.hasMoreElements()) {
	    ObjPackageT obj = (ObjPackageT)en.nextElement();
	    if (obj.oid == id)
		return obj;
	}
	return null;
    }

    public ObjFrameworkT findFramework(int id) {
	Enumeration en = objFrameworks.elements();
	while (en.hasMoreElements()) {
	    ObjFrameworkT obj = (ObjFrameworkT)en.nextElement();
	    if (obj.oid == id)
		return obj;
	}
	return null;
    }

   /**
    * Matches by name, not identity, so it can return a different object than cls if this model
    * holds a class of the same name.
    */
   public ObjClassT findClass(ObjClassT cls) {
      Enumeration en = objClasses.elements();
      while (en.hasMoreElements()) {
	ObjClassT obj = (ObjClassT)en.nextElement();
	if (obj.name.equals(cls.name))
	    return obj;
      }
      return null;
   }

    public ObjClassT findClass(String name) {
	Enumeration en = objClasses.elements();
	while (en.hasMoreElements()) {
	    ObjClassT obj = (ObjClassT)en.nextElement();
	    if (obj.name.equals(name))
		return obj;
	}
	return null;
    }



    /**
     * Searches the operations of every class in turn and returns the first operation with that
     * oid, or null.
     */
    public ObjOperationT findOperation(int oid) {
	Enumeration clsenum = objClasses.elements();
	while (clsenum.hasMoreElements()) {
	    Enumeration oper = ((ObjClassT)clsenum.nextElement()).operations.elements();
	    while (oper.hasMoreElements()) {
		ObjOperationT oporel = (ObjOperationT)oper.nextElement();
		if (oporel.oid == oid)
		    return oporel;
	    }
	}
	return null;
    }

   public ObjAssociationT findAssociation(int id) {
      Enumeration en = associations.elements();
      while (en.hasMoreElements()) {
	ObjAssociationT obj = (ObjAssociationT)en.nextElement();
	if (obj.oid == id)
	   return obj;
      }
      return null;
  }

    // -------
    public ObjAggregationT findAggregation(int id) {
	Enumeration en = aggregations.elements();
	while (en.hasMoreElements()) {
	    ObjAggregationT obj = (ObjAggregationT)en.nextElement();
	    if (obj.oid == id)
		return obj;
	}
	return null;
    }

    //---------

    public ObjInheritanceT findInheritance(int id, ObjClassT sub) {
	Enumeration en = inheritances.elements();
	while (en.hasMoreElements()) {
	    ObjInheritanceT obj = (ObjInheritanceT)en.nextElement();
	    if (obj.oid == id && obj.subClass.equals(sub))
		return obj;
	}
	return null;
    }

    //-------

    public ObjControlFlowT findControlFlow(int id, ObjClassT p2) {
	Enumeration en = controlflows.elements();
	while (en.hasMoreElements()) {
	    ObjControlFlowT obj = (ObjControlFlowT)en.nextElement();
	    if (obj.oid == id && obj.objClass2.equals(p2))
		return obj;
	}
	return null;
    }

    //------
    public ObjTypeT findType(int id) {
	Enumeration en = types.elements();
	while (en.hasMoreElements()) {
	    ObjTypeT obj = (ObjTypeT)en.nextElement();
	    if (obj.oid == id)
		return obj;
	}
	return null;
  }


    /**
     * A null name returns null; otherwise the name is trimmed and an empty result means void, so
     * findType("   ") returns the void type that reset seeds.
     */
    public ObjTypeT findType(String name) {
	Enumeration en;
	if (name == null)
	    return null;
	name = name.trim();
	if (name.length() == 0)
	    name = "void";
	en = types.elements();
	while (en.hasMoreElements()) {
	    ObjTypeT obj = (ObjTypeT)en.nextElement();
	    if (obj.name.equals(name))
		return obj;
	}
	return null;
    }

    /**
     * Returns the stored module equal to mod, or null when mod is not in this model.
     */
    public ObjModuleT findModule(ObjModuleT mod) {
	Enumeration en = modules.elements();
	while (en.hasMoreElements()) {
	    ObjModuleT module = (ObjModuleT)en.nextElement();
	    if (module.equals(mod))
		return module;
	}
	return null;
    }

    public ObjModuleT findModule(String name) {
	Enumeration en = modules.elements();
	while (en.hasMoreElements()) {
	    ObjModuleT module = (ObjModuleT)en.nextElement();
	    if (module.name.equals(name))
		return module;
	}
	return null;
    }

    public ObjModuleT findModule(int id) {
	Enumeration en = modules.elements();
	while (en.hasMoreElements()) {
	    ObjModuleT module = (ObjModuleT)en.nextElement();
	    if (module.oid == id)
		return module;
	}
	return null;
    }

    /**
     * Returns the first module that has a position for cls, or null if no module shows it.
     */
    public ObjModuleT findModuleForClass(ObjClassT cls) {
	Enumeration en = modules.elements();
	while (en.hasMoreElements()) {
	    ObjModuleT module = (ObjModuleT)en.nextElement();
	    if (module.findClassPosition(cls) != null)
		return module;
	}
	return null;
    }

    /**
     * With no modules, adds one named Untitled and returns it, so a caller gets a module even from
     * an empty model.
     */
    public ObjModuleT firstModule() {
        Enumeration en = modules.elements();
	ObjModuleT mod;
	if (en.hasMoreElements())
	    mod = (ObjModuleT)en.nextElement();
	else {
	    addModule(new ObjModuleT(this,"Untitled"));
	    mod  = (ObjModuleT)modules.elements().nextElement();
	}
	// This warning only prints if the first stored element is itself null.
	if (mod  == null)
	    System.out.println("Warning : Returning empty module !");
	return mod;
    }

    /**
     * Collects modules whose parentOid equals id into a new vector, which is empty when there are
     * none.
     */
    public Vector childrenOf(int id) {
	Vector children = new Vector();
	Enumeration en = modules.elements();
	while (en.hasMoreElements()) {
	    ObjModuleT  mod = (ObjModuleT) en.nextElement();
	    if (id == mod.parentOid)
		children.addElement(mod);
	}
	return children;
    }
    //-----------------------------------------------------------------------//
    // Enumerators
    //-----------------------------------------------------------------------//
    
    public Enumeration attributes() {
	// Each enumerator below wraps a fresh enumeration of a model vector; which items it yields is
	// decided by the wrapper class.
	return new ObjModelAttrEnumT(objClasses.elements());
    }
    public Enumeration operations() {
	return new ObjModelOperEnumT(objClasses.elements());
    }
    public Enumeration parameters() {
	return new ObjModelParamEnumT(objClasses.elements());
    }

    // Roles includes associations and aggregations
    public Enumeration roles() {
	// Both vectors' enumerations, associations first, are joined through EnumJoinT into the single
	// stream passed to the role enumerator.
	EnumJoinT join = new EnumJoinT(associations.elements(),aggregations.elements());
	return new ObjModelRoleEnumT(join);
    }

    /**
     * Built over the modules enumeration, so it covers the class positions of all modules and not
     * a single diagram.
     */
    public Enumeration classPositions() {
	return new ObjModelClassPosEnumT(modules.elements());
    }

    public Enumeration packagePositions() {
	return new ObjModelPackagePosEnumT(modules.elements());
    }

    public Enumeration frameworkPositions() {
	return new ObjModelFrameworkPosEnumT(modules.elements());
    }

    public Enumeration relationPositions() {
	return new ObjModelRelationPosEnumT(modules.elements());
    }

}
