/*
 * Holds a whole object model as lists of packages, frameworks, classes, the four relation kinds,
 * types and modules, and keeps the modules' diagram layouts in step with those lists. Entities
 * live in the model-level lists, while each ObjModuleT holds position objects that place some of
 * them on a diagram. The add methods that take a module put the entity in its list and a new
 * position in that module. The delete methods strip matching positions from every module before
 * dropping the entity. Lookups are linear scans of one list by oid or by name, and deleteClass and
 * clearAll bracket nested calls with setUpdate(false)/setUpdate(true) before a final updateViews.
 */
package visualizer.cd.data.object;

import java.util.Enumeration;
import java.util.Vector;

import visualizer.cd.data.enum_.EnumJoinT;
import visualizer.cd.data.model.ModelEvent;
import visualizer.cd.data.model.ModelT;

/**
 * Model subtype whose lists are public and raw, so callers and the enumeration wrappers below read
 * them directly, and every loop casts elements back to the expected element type.
 */
public class ObjModelT extends ModelT {

  /**
   * Each Vector is untyped, so the casts in the scans below assume each list holds only its own
   * kind of element; a wrong element surfaces as a ClassCastException at the next scan.
   */
  public Vector objPackages;
  public Vector objFrameworks;
  public Vector objFrameworkInterfaces;
  public Vector objClasses;
  public Vector associations;
  public Vector aggregations;
  public Vector inheritances;
  public Vector controlflows;
  public Vector types;
  public Vector modules;

  /**
   * Builds an empty model seeded with the primitive type names; no updateViews is issued here,
   * unlike clearAll.
   */
  public ObjModelT() {
    super();
    // Appends the .mdl suffix to whatever name the super constructor assigned.
    name = name + ".mdl";
    // setUpdate(false) is in force while reset runs its nine addType calls, each of which calls
    // updateViews.
    setUpdate(false);
    reset();
    setUpdate(true);
  }

  /**
   * Empties the model in place while keeping the same model object, so existing references to it
   * stay valid, then issues a single updateViews once updates are switched back on.
   */
  public void clearAll() {
    setUpdate(false);

    reset();

    setUpdate(true);
    updateViews();
  }

  /**
   * Replaces every list with a fresh Vector and restarts oidCount at zero, then reseeds the types
   * list so findType can resolve primitive names, including the blank name that findType maps to
   * void.
   */
  public void reset() {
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
    // Seeded through addType(String), which skips a name already present, so each primitive
    // appears once.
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
   * Notifies observers with a SELECT event carrying the chosen object only when doUpdate is set;
   * otherwise the call has no effect.
   */
  public void select(Object obj) {
    if (doUpdate) {
      setChanged();
      notifyObservers(new ModelEvent(this, ModelEvent.SELECT, obj));
    }
  }

  /**
   * Sets visited to false on every class, association, aggregation, inheritance, control flow,
   * type and module, so any later walk that marks visited starts from a clean state; packages and
   * frameworks are not touched.
   */
  public void resetVisited() {
    ObjClassT oc;
    ObjAssociationT oa;
    ObjAggregationT oag;
    ObjInheritanceT oi;
    ObjControlFlowT ocf;
    ObjTypeT ot;
    ObjModuleT om;
    Enumeration ocenum = objClasses.elements();
    while (ocenum.hasMoreElements()) {
      oc = (ObjClassT) ocenum.nextElement();
      oc.visited = false;
    }
    Enumeration oaenum = associations.elements();
    while (oaenum.hasMoreElements()) {
      oa = (ObjAssociationT) oaenum.nextElement();
      oa.visited = false;
    }
    Enumeration oagenum = aggregations.elements();
    while (oagenum.hasMoreElements()) {
      oag = (ObjAggregationT) oagenum.nextElement();
      oag.visited = false;
    }
    Enumeration oienum = inheritances.elements();
    while (oienum.hasMoreElements()) {
      oi = (ObjInheritanceT) oienum.nextElement();
      oi.visited = false;
    }
    Enumeration ocfenum = controlflows.elements();
    while (ocfenum.hasMoreElements()) {
      ocf = (ObjControlFlowT) ocfenum.nextElement();
      ocf.visited = false;
    }
    Enumeration otenum = types.elements();
    while (otenum.hasMoreElements()) {
      ot = (ObjTypeT) otenum.nextElement();
      ot.visited = false;
    }
    Enumeration omenum = modules.elements();
    while (omenum.hasMoreElements()) {
      om = (ObjModuleT) omenum.nextElement();
      om.visited = false;
    }
  }

  /**
   * Copies the layout of this model's first module into target model o and module rm by asking
   * each position to copy itself, in the order packages, frameworks, classes, relations.
   */
  public void paste(ObjModelT o, ObjModuleT rm) {
    // With no modules there is no layout to copy, so the method returns without touching o or rm.
    if (modules.isEmpty())
      return;
    ObjPackagePositionT rpp;
    ObjFrameworkPositionT rfp;
    ObjClassPositionT rcp;
    ObjRelationPositionT rrp;
    // Only the first module is read; positions in any other module of this model are ignored.
    ObjModuleT m = (ObjModuleT) modules.firstElement();
    Enumeration ppenum = m.packagePositions.elements();
    while (ppenum.hasMoreElements()) {
      rpp = (ObjPackagePositionT) ppenum.nextElement();
      rpp.copy(o, rm);
    }
    Enumeration fenum = m.frameworkPositions.elements();
    while (fenum.hasMoreElements()) {
      rfp = (ObjFrameworkPositionT) fenum.nextElement();
      rfp.copy(o, rm);
    }
    Enumeration cenum = m.classPositions.elements();
    while (cenum.hasMoreElements()) {
      rcp = (ObjClassPositionT) cenum.nextElement();
      rcp.copy(o, rm);
    }
    Enumeration renum = m.relationPositions.elements();
    while (renum.hasMoreElements()) {
      rrp = (ObjRelationPositionT) renum.nextElement();
      rrp.copy(o, rm);
    }
  }

  /**
   * Double dispatch: the visitor receives this model through its visitObjModel method.
   */
  public void accept(ObjVisitorT v) {
    v.visitObjModel(this);
  }

  /**
   * Registers the given package and places it in module d at (x, y) with a default size of 100 by
   * 80.
   */
  public void addPackage(ObjModuleT d, int x, int y, ObjPackageT reg) {
    objPackages.addElement(reg);
    d.addPackagePosition(new ObjPackagePositionT(d, x, y, 100, 80, reg));
    updateViews();
  }

  /**
   * Creates a new package owned by this model and delegates to the four-argument overload for list
   * entry, placement and view update.
   */
  public void addPackage(ObjModuleT d, int x, int y) {
    ObjPackageT e = new ObjPackageT(this);
    addPackage(d, x, y, e);
  }

  /**
   * Adds the package to the model list only; no module gets a position for it.
   */
  public void addPackage(ObjPackageT e) {
    objPackages.addElement(e);
    updateViews();
  }

  /**
   * Same as addPackage but with a larger default box of 400 by 250 for the framework position.
   */
  public void addFramework(ObjModuleT d, int x, int y, ObjFrameworkT reg) {
    objFrameworks.addElement(reg);
    d.addFrameworkPosition(new ObjFrameworkPositionT(d, x, y, 400, 250, reg));
    updateViews();
  }

  public void addFramework(ObjModuleT d, int x, int y) {
    ObjFrameworkT e = new ObjFrameworkT(this);
    addFramework(d, x, y, e);
  }

  public void addFramework(ObjFrameworkT e) {
    objFrameworks.addElement(e);
    updateViews();
  }

  /**
   * Class boxes take their width and height from ObjEditorSettings rather than fixed numbers.
   */
  public void addClass(ObjModuleT d, int x, int y, ObjClassT reg) {
    objClasses.addElement(reg);
    d.addClassPosition(new ObjClassPositionT(d, x, y, ObjEditorSettings.CLASS_WIDTH, ObjEditorSettings.CLASS_HEIGHT, reg));
    updateViews();
  }

  public void addClass(ObjModuleT d, int x, int y) {
    ObjClassT e = new ObjClassT(this);
    addClass(d, x, y, e);
  }

  /**
   * Uses the two-argument ObjClassPositionT constructor, so the position is built without explicit
   * coordinates or size.
   */
  public void addClass(ObjModuleT d, ObjClassT e) {
    objClasses.addElement(e);
    d.addClassPosition(new ObjClassPositionT(d, e));
    updateViews();
  }

  public void addClass(ObjModuleT d) {
    ObjClassT e = new ObjClassT(this);
    addClass(d, e);
  }

  /**
   * List-only variant: the class is registered but appears in no module.
   */
  public void addClass(ObjClassT e) {
    objClasses.addElement(e);
    updateViews();
  }

  /**
   * Builds an association whose roles come from the two class positions, then adds a relation
   * position with an empty label linking c1 and c2 in module d.
   */
  public void addAssociation(ObjModuleT d, ObjClassPositionT c1, ObjClassPositionT c2) {
    ObjAssociationT reg = new ObjAssociationT(this);
    reg.addRoles(c1, c2);
    associations.addElement(reg);
    d.addRelationPosition(new ObjAssociationPositionT(d, "", reg, c1, c2));
    updateViews();
  }

  public void addAssociation(ObjAssociationT e) {
    associations.addElement(e);
    updateViews();
  }

  /**
   * Attaches class position cp to relation position rp inside module d; no model list changes
   * here.
   */
  public void addHangingClass(ObjModuleT d, ObjRelationPositionT rp, ObjClassPositionT cp) {
    d.addHangingClass(rp, cp);
    updateViews();
  }

  /**
   * Mirrors addAssociation; c1 and c2 are passed to addRoles in that order.
   */
  public void addAggregation(ObjModuleT d, ObjClassPositionT c1, ObjClassPositionT c2) {
    ObjAggregationT reg = new ObjAggregationT(this);
    reg.addRoles(c1, c2);
    aggregations.addElement(reg);
    d.addRelationPosition(new ObjAggregationPositionT(d, "", reg, c1, c2));
    updateViews();
  }

  public void addAggregation(ObjAggregationT e) {
    aggregations.addElement(e);
    updateViews();
  }

  public void addInheritance(ObjModuleT d, ObjClassPositionT c1, ObjClassPositionT c2) {
    // The inheritance is built from the classes behind the positions, c1's class before c2's;
    // deleteClass later checks both superClass and subClass.
    ObjInheritanceT reg = new ObjInheritanceT(this, c1.objClass, c2.objClass);
    inheritances.addElement(reg);
    d.addRelationPosition(new ObjInheritancePositionT(d, "", reg, c1, c2));
    updateViews();
  }

  public void addInheritance(ObjInheritanceT e) {
    inheritances.addElement(e);
    updateViews();
  }

  /**
   * Like addInheritance, stores c1's and c2's classes, which findControlFlow later matches through
   * objClass2.
   */
  public void addControlFlow(ObjModuleT d, ObjClassPositionT c1, ObjClassPositionT c2) {
    ObjControlFlowT reg = new ObjControlFlowT(this, c1.objClass, c2.objClass);
    controlflows.addElement(reg);
    d.addRelationPosition(new ObjControlFlowPositionT(d, "", reg, c1, c2));
    updateViews();
  }

  public void addControlFlow(ObjControlFlowT e) {
    controlflows.addElement(e);
    updateViews();
  }

  /**
   * Drops every type, including the seeded primitives, without calling updateViews; after this
   * findType("") returns null until types are added again.
   */
  public void clearTypes() {
    types = new Vector();
  }

  // Adds first argument unless its name already exists.
  public void addType(ObjTypeT argType) {
    // Matches by name, so a second ObjTypeT with the same name is silently dropped and the
    // existing one stays.
    ObjTypeT found = findType(argType.name);
    if (found == null) {
      types.addElement(argType);
    }
    // updateViews runs whether or not a type was added.
    updateViews();
  }

  /**
   * Creates an ObjTypeT only when findType finds none, so repeated calls with "int" keep one
   * entry; names are trimmed by findType but the new type keeps the untrimmed string.
   */
  public void addType(String typeName) {
    ObjTypeT found = findType(typeName);
    if (found == null) {
      found = new ObjTypeT(this, typeName);
      types.addElement(found);
    }
    updateViews();
  }

  /**
   * Convenience that creates a module owned by this model, registers it and returns it to the
   * caller.
   */
  public ObjModuleT addModule() {
    ObjModuleT m = new ObjModuleT(this);
    addModule(m);
    return m;
  }

  public void addModule(ObjModuleT m) {
    modules.addElement(m);
    updateViews();
  }

  /**
   * Removes only the module itself; entities it displayed stay in the model lists and in any other
   * module.
   */
  public void deleteModule(ObjModuleT d) {
    modules.removeElement(d);
    updateViews();
  }

  /**
   * Removes the package's position from every module, then the package from the model list.
   */
  public void deletePackage(ObjPackageT e) {
    ObjModuleT d;
    ObjPackagePositionT cp;

    Enumeration dlenum = modules.elements();
    while (dlenum.hasMoreElements()) {
      d = (ObjModuleT) dlenum.nextElement();
      boolean ended = false;
      Enumeration cplenum = d.packagePositions.elements();
      // The ended flag stops at the first match, so each module loses at most one position per
      // call; stopping right after removeElement also avoids continuing an enumeration over a
      // Vector that just shrank.
      while (!ended && cplenum.hasMoreElements()) {
        cp = (ObjPackagePositionT) cplenum.nextElement();
        if (cp.objPackage.equals(e)) {
          d.packagePositions.removeElement(cp);
          ended = true;
        }
      }
    }

    System.out.println("Deleting Package ...." + e);
    objPackages.removeElement(e);
    updateViews();
  }

  public void deleteFramework(ObjFrameworkT e) {
    ObjModuleT d;
    ObjFrameworkPositionT cp;

    Enumeration dlenum = modules.elements();
    while (dlenum.hasMoreElements()) {
      d = (ObjModuleT) dlenum.nextElement();
      boolean ended = false;
      Enumeration cplenum = d.frameworkPositions.elements();
      while (!ended && cplenum.hasMoreElements()) {
        cp = (ObjFrameworkPositionT) cplenum.nextElement();
        if (cp.objFramework.equals(e)) {
          d.frameworkPositions.removeElement(cp);
          ended = true;
        }
      }
    }

    System.out.println("Deleting framework ...." + e);
    objFrameworks.removeElement(e);
    updateViews();
  }

  /**
   * Cascades a class deletion: first every relation touching the class, then its positions in all
   * modules, then the class itself.
   */
  public void deleteClass(ObjClassT e) {
    // The nested delete calls each call updateViews; the bracket ends with one updateViews after
    // setUpdate(true).
    setUpdate(false);

    ObjModuleT d;
    ObjClassPositionT cp;
    ObjAssociationT oas;
    ObjAggregationT oag;
    ObjInheritanceT oi;
    ObjControlFlowT ocf;

    // Iterates a clone because deleteAssociation removes from associations; enumerating the live
    // Vector while it shrinks would skip the element after each removed one.
    Enumeration oasenum = ((Vector) associations.clone()).elements();
    while (oasenum.hasMoreElements()) {
      oas = (ObjAssociationT) oasenum.nextElement();
      if ((oas.role1.objClass == e) || (oas.role2.objClass == e))
        deleteAssociation(oas);
      // An association whose describing class is being deleted loses that hanging class even if
      // its own roles refer to other classes.
      if (oas.describedBy == e)
        deleteHangingClass(oas);
    }

    Enumeration oagenum = ((Vector) aggregations.clone()).elements();
    while (oagenum.hasMoreElements()) {
      oag = (ObjAggregationT) oagenum.nextElement();
      if ((oag.component.objClass == e) || (oag.aggregate.objClass == e))
        deleteAggregation(oag);
    }

    Enumeration oienum = ((Vector) inheritances.clone()).elements();
    while (oienum.hasMoreElements()) {
      oi = (ObjInheritanceT) oienum.nextElement();
      if ((oi.superClass == e) || (oi.subClass == e))
        deleteInheritance(oi);
    }

    Enumeration ocfenum = ((Vector) controlflows.clone()).elements();
    while (ocfenum.hasMoreElements()) {
      ocf = (ObjControlFlowT) ocfenum.nextElement();
      if ((ocf.objClass1 == e) || (ocf.objClass2 == e))
        deleteControlFlow(ocf);
    }

    // Runs after the relation cleanup, so no relation position still points at the class being
    // removed.
    Enumeration dlenum = modules.elements();
    while (dlenum.hasMoreElements()) {
      d = (ObjModuleT) dlenum.nextElement();
      boolean ended = false;
      Enumeration cplenum = d.classPositions.elements();
      while (!ended && cplenum.hasMoreElements()) {
        cp = (ObjClassPositionT) cplenum.nextElement();
        if (cp.objClass.equals(e)) {
          d.classPositions.removeElement(cp);
          ended = true;
        }
      }
    }

    System.out.println("Deleting class ...." + e);
    objClasses.removeElement(e);

    // Restores updates before the single updateViews, so views see the finished deletion.
    setUpdate(true);
    updateViews();
  }

  /**
   * Detaches the describing class from the association and then from the first matching
   * association position in each module; the association itself stays.
   */
  public void deleteHangingClass(ObjAssociationT e) {
    e.removeHangingClass();

    ObjModuleT d;
    ObjAssociationPositionT ap;
    ObjRelationPositionT cp;

    Enumeration dlenum = modules.elements();
    while (dlenum.hasMoreElements()) {
      d = (ObjModuleT) dlenum.nextElement();
      boolean ended = false;
      Enumeration cplenum = d.relationPositions.elements();
      while (!ended && cplenum.hasMoreElements()) {
        cp = (ObjRelationPositionT)cplenum.nextElement();
        if (cp.relation.equals(e)) {
          // The cast relies on any position whose relation is an association being an
          // ObjAssociationPositionT.
          ap = (ObjAssociationPositionT) cp;
          ap.removeHangingClass();
          ended = true;
        }
      }
    }

    updateViews();
  }

  /**
   * Removes the first relation position for this association from each module, then the
   * association from the model list.
   */
  public void deleteAssociation(ObjAssociationT e) {
    ObjModuleT d;
    ObjRelationPositionT cp;

    Enumeration dlenum = modules.elements();
    while (dlenum.hasMoreElements()) {
      d = (ObjModuleT) dlenum.nextElement();
      boolean ended = false;
      Enumeration cplenum = d.relationPositions.elements();
      while (!ended && cplenum.hasMoreElements()) {
        cp = (ObjRelationPositionT)cplenum.nextElement();
        // Relation positions of all kinds share one list per module, so matching is by the
        // relation object rather than by position type.
        if (cp.relation.equals(e)) {
          d.relationPositions.removeElement(cp);
          ended = true;
        }
      }
    }

    associations.removeElement(e);
    updateViews();
  }

  public void deleteAggregation(ObjAggregationT e) {
    ObjModuleT d;
    ObjRelationPositionT cp;

    Enumeration dlenum = modules.elements();
    while (dlenum.hasMoreElements()) {
      d = (ObjModuleT) dlenum.nextElement();
      boolean ended = false;
      Enumeration cplenum = d.relationPositions.elements();
      while (!ended && cplenum.hasMoreElements()) {
        cp = (ObjRelationPositionT)cplenum.nextElement();
        if (cp.relation.equals(e)) {
          d.relationPositions.removeElement(cp);
          ended = true;
        }
      }
    }

    aggregations.removeElement(e);
    updateViews();
  }

  public void deleteInheritance(ObjInheritanceT e) {
    ObjModuleT d;
    ObjRelationPositionT cp;

    Enumeration dlenum = modules.elements();
    while (dlenum.hasMoreElements()) {
      d = (ObjModuleT) dlenum.nextElement();
      boolean ended = false;
      Enumeration cplenum = d.relationPositions.elements();
      while (!ended && cplenum.hasMoreElements()) {
        cp = (ObjRelationPositionT) cplenum.nextElement();
        if (cp.relation.equals(e)) {
          d.relationPositions.removeElement(cp);
          ended = true;
        }
      }
    }

    inheritances.removeElement(e);
    updateViews();
  }

  public void deleteControlFlow(ObjControlFlowT e) {
    ObjModuleT d;
    ObjRelationPositionT cp;

    Enumeration dlenum = modules.elements();
    while (dlenum.hasMoreElements()) {
      d = (ObjModuleT) dlenum.nextElement();
      boolean ended = false;
      Enumeration cplenum = d.relationPositions.elements();
      while (!ended && cplenum.hasMoreElements()) {
        cp = (ObjRelationPositionT)cplenum.nextElement();
        if (cp.relation.equals(e)) {
          d.relationPositions.removeElement(cp);
          ended = true;
        }
      }
    }

    controlflows.removeElement(e);
    updateViews();
  }

  /**
   * Returns the first class whose oid equals d, or null; findPackage, findFramework,
   * findAssociation, findAggregation and findType(int) follow the same scan.
   */
  public ObjClassT findClass(int d) {
    ObjClassT e;
    Enumeration ecenum = objClasses.elements();
    while (ecenum.hasMoreElements()) {
      e = (ObjClassT) ecenum.nextElement();
      if (e.oid == d)
        return e;
    }
    return null;
  }

  public ObjPackageT findPackage(int d) {
    ObjPackageT e;
    Enumeration epenum = objPackages.elements();
    while (epenum.hasMoreElements()) {
      e = (ObjPackageT) epenum.nextElement();
      if (e.oid == d)
        return e;
    }
    return null;
  }

  public ObjFrameworkT findFramework(int d) {
    ObjFrameworkT e;
    Enumeration epenum = objFrameworks.elements();
    while (epenum.hasMoreElements()) {
      e = (ObjFrameworkT) epenum.nextElement();
      if (e.oid == d)
        return e;
    }
    return null;
  }

  /**
   * Matches by name, not identity, so the result can be a different ObjClassT object that merely
   * shares e's name.
   */
  public ObjClassT findClass(ObjClassT e) {
    ObjClassT p;
    Enumeration ecenum = objClasses.elements();
    while (ecenum.hasMoreElements()) {
      p = (ObjClassT) ecenum.nextElement();
      if (p.name.equals(e.name))
        return p;
    }
    return null;
  }

  public ObjClassT findClass(String s) {
    ObjClassT p;
    Enumeration ecenum = objClasses.elements();
    while (ecenum.hasMoreElements()) {
      p = (ObjClassT) ecenum.nextElement();
      if (p.name.equals(s))
        return p;
    }
    return null;
  }

  /**
   * Searches the operations of every class in list order and returns the first with oid d, or null
   * if no class has one.
   */
  public ObjOperationT findOperation(int d) {
    ObjOperationT o;
    Enumeration ecenum = objClasses.elements();
    while (ecenum.hasMoreElements()) {
      Enumeration oenum = ((ObjClassT) ecenum.nextElement()).operations.elements();
      while (oenum.hasMoreElements()) {
        o = (ObjOperationT) oenum.nextElement();
        if (o.oid == d)
          return o;
      }
    }
    return null;
  }

  public ObjAssociationT findAssociation(int d) {
    ObjAssociationT e;
    Enumeration epenum = associations.elements();
    while (epenum.hasMoreElements()) {
      e = (ObjAssociationT) epenum.nextElement();
      if (e.oid == d)
        return e;
    }
    return null;
  }

  public ObjAggregationT findAggregation(int d) {
    ObjAggregationT e;
    Enumeration epenum = aggregations.elements();
    while (epenum.hasMoreElements()) {
      e = (ObjAggregationT) epenum.nextElement();
      if (e.oid == d)
        return e;
    }
    return null;
  }

  /**
   * Matches on the inheritance's own oid together with its subClass; both must hold, so a matching
   * oid with a different subclass yields null.
   */
  public ObjInheritanceT findInheritance(int superId, ObjClassT sub) {
    ObjInheritanceT e;
    Enumeration epenum = inheritances.elements();
    while (epenum.hasMoreElements()) {
      e = (ObjInheritanceT) epenum.nextElement();
      if (e.oid == superId && e.subClass.equals(sub))
        return e;
    }
    return null;
  }

  /**
   * Same two-part match as findInheritance, using the control flow's oid and its objClass2.
   */
  public ObjControlFlowT findControlFlow(int superId, ObjClassT sub) {
    ObjControlFlowT e;
    Enumeration epenum = controlflows.elements();
    while (epenum.hasMoreElements()) {
      e = (ObjControlFlowT) epenum.nextElement();
      if (e.oid == superId && e.objClass2.equals(sub))
        return e;
    }
    return null;
  }

  public ObjTypeT findType(int d) {
    ObjTypeT e;
    Enumeration epenum = types.elements();
    while (epenum.hasMoreElements()) {
      e = (ObjTypeT) epenum.nextElement();
      if (e.oid == d)
        return e;
    }
    return null;
  }

  /**
   * A null name yields null; surrounding blanks are trimmed, so " int " finds "int", and a blank
   * or empty name is treated as "void".
   */
  public ObjTypeT findType(String s) {
    if (s == null)
      return null;
    s = s.trim();
    if (s.length() == 0)
      s = "void";
    ObjTypeT e;
    Enumeration epenum = types.elements();
    while (epenum.hasMoreElements()) {
      e = (ObjTypeT) epenum.nextElement();
      if (e.name.equals(s))
        return e;
    }
    return null;
  }

  /**
   * Returns the stored module equal to m by equals, or null when m is not in this model.
   */
  public ObjModuleT findModule(ObjModuleT m) {
    ObjModuleT e;
    Enumeration epenum = modules.elements();
    while (epenum.hasMoreElements()) {
      e = (ObjModuleT) epenum.nextElement();
      if (e.equals(m))
        return e;
    }
    return null;
  }

  public ObjModuleT findModule(String s) {
    ObjModuleT e;
    Enumeration eenum = modules.elements();
    while (eenum.hasMoreElements()) {
      e = (ObjModuleT) eenum.nextElement();
      if (e.name.equals(s))
        return e;
    }
    return null;
  }

  public ObjModuleT findModule(int s) {
    ObjModuleT e;
    Enumeration eenum = modules.elements();
    while (eenum.hasMoreElements()) {
      e = (ObjModuleT) eenum.nextElement();
      if (e.oid == s)
        return e;
    }
    return null;
  }

  /**
   * Returns the first module holding a position for class c, or null if the class is placed
   * nowhere.
   */
  public ObjModuleT findModuleForClass(ObjClassT c) {
    ObjModuleT d;
    Enumeration dlenum = modules.elements();
    while (dlenum.hasMoreElements()) {
      d = (ObjModuleT) dlenum.nextElement();
      if (d.findClassPosition(c) != null)
        return d;
    }
    return null;
  }

  /**
   * Guarantees a module to draw into: if the list is empty, an "Untitled" module is created, added
   * and returned.
   */
  public ObjModuleT firstModule() {
    ObjModuleT d;
    Enumeration dlenum = modules.elements();
    if (dlenum.hasMoreElements())
      d = (ObjModuleT) dlenum.nextElement();
    else {
      addModule(new ObjModuleT(this, "Untitled"));
      d = (ObjModuleT) modules.elements().nextElement();
    }

    // Can only fire if a null element was stored in the modules list.
    if (d == null)
      System.out.println("Warning : Returning empty module !");
    return d;
  }

  /**
   * Collects every module whose parentOid equals ssoid; the result is a new Vector, empty when
   * none match.
   */
  public Vector childrenOf(int ssoid) {
    Vector children = new Vector();
    ObjModuleT m;
    Enumeration menum = modules.elements();
    while (menum.hasMoreElements()) {
      m = (ObjModuleT) menum.nextElement();
      if (ssoid == m.parentOid)
        children.addElement(m);
    }
    return children;
  }

  /**
   * Wraps the class enumeration; attributes, operations and parameters are all derived from
   * objClasses.
   */
  public Enumeration attributes() {
    return new ObjModelAttrEnumT(objClasses.elements());
  }

  public Enumeration operations() {
    return new ObjModelOperEnumT(objClasses.elements());
  }

  public Enumeration parameters() {
    return new ObjModelParamEnumT(objClasses.elements());
  }

  /**
   * Roles are drawn from both associations and aggregations, whose enumerations are combined
   * through EnumJoinT.
   */
  public Enumeration roles() {
    return new ObjModelRoleEnumT(new EnumJoinT(associations.elements(), aggregations.elements()));
  }

  /**
   * The four position enumerations walk the modules list rather than a model-level list, since
   * positions are held per module.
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
