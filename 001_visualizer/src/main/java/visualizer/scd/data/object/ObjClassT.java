/*
 * Represents one class of the model with its name, flags, attributes and operations, and answers
 * questions about it by scanning the model's aggregation, association and inheritance lists. copy
 * rebuilds the class with copied members inside another model and registers it there.
 * giveAllOperations and giveAllEvents walk outward through communicatingClasses, which marks the
 * class and the crossed relations as visited; the walk skips visited classes and nothing here
 * clears the flags, so they have to be reset before a fresh walk. The add methods bind the member
 * to this class and model and call model.updateViews; the clear methods do not.
 */
package visualizer.scd.data.object;

import java.util.Enumeration;
import java.util.Vector;

public class ObjClassT extends ObjEntityT {
  public String name;
  public String stereotype;
  public String visibility;
  public String type;
  public boolean derived;
  public boolean isAbstract;

  public Vector attributes;
  public Vector operations;

  /**
   * Counts every call of the one-argument constructor, copies included, to number default names:
   * the first gets NewClass1, and a copy uses up a number before its name is overwritten.
   */
  private static int classCount = 0;

  public ObjClassT(ObjModelT model) {
    super(model);
    name = "NewClass"+ (++classCount);
    initializeVariables();
  }

  public ObjClassT(ObjModelT model, String name) {
    super(model);
    this.name = name;
    initializeVariables();
  }

  public ObjClassT(ObjModelT model, String name, int oid) {
    super(model, oid);
    this.name = name;
    initializeVariables();
  }

  /**
   * Called by every constructor after super, so both vectors are non-null once construction ends.
   */
  protected void initializeVariables() {
    stereotype  = "";
    visibility  = "";
    type        = "Class";
    derived     = false;
    isAbstract  = false;
    attributes  = new Vector();
    operations  = new Vector();
  }

  public ObjEntityT copy() { return copy(ObjEditorSettings.clipBoard); }

  /** copies the current classifier to the model m (normally the clipboard model) */
  public ObjEntityT copy(ObjModelT m) {

    // The copy starts with a fresh default name from the counter, then takes over name and flags;
    // each attribute and operation is copied into m, and the copy is added to m before it is
    // returned.
    ObjClassT cl = new ObjClassT(m);

    cl.name      = name;
    cl.stereotype= stereotype;
    cl.visibility= visibility;
    cl.derived   = derived;
    cl.isAbstract= isAbstract;

    for(Enumeration e=attributes.elements(); e.hasMoreElements(); ) {
      ObjAttributeT at = (ObjAttributeT) ((ObjAttributeT) e.nextElement()).copy(m);
      // Each copied member is pointed at the new class so it does not refer back to the original.
      at.objClass = cl;
      cl.attributes.addElement(at);
    }

    for(Enumeration e=operations.elements(); e.hasMoreElements(); ) {
      ObjOperationT o = (ObjOperationT) ((ObjOperationT) e.nextElement()).copy(m);
      o.objClass = cl;
      cl.operations.addElement(o);
    }

    m.addClass(cl);

    return cl;
  }

  /** VisitorPattern **/
  public void accept(ObjVisitorT v) {
    v.visitObjClass(this);
  }

  public void addOperation(String name) {
    ObjOperationT op = new ObjOperationT(model, this, name);
    operations.addElement(op);
    model.updateViews();
  }

  public void addOperation(ObjOperationT o) {
    // An existing operation is moved over to this class's model and owner before it is added.
    o.model = model;
    o.objClass = this;
    operations.addElement(o);
    model.updateViews();
  }

  public void addAttribute(String name) {
    ObjAttributeT at = new ObjAttributeT(model, this, name);
    attributes.addElement(at);
    model.updateViews();
  }

  public void addAttribute(String name, ObjTypeT type) {
    ObjAttributeT at = new ObjAttributeT(model, this, name, type);
    attributes.addElement(at);
    model.updateViews();
  }

  public void addAttribute(ObjAttributeT a) {
    a.model    = model;
    a.objClass = this;
    attributes.addElement(a);
    model.updateViews();
  }

  public void clearAttributes() {
    // Replaces the list instead of emptying it, so a Vector fetched earlier still holds the old
    // entries; no view update follows.
    attributes = new Vector();
  }

  public void clearOperations() {
    operations = new Vector();
  }

  /** check if this class is the component of an aggregation
  * */
  public boolean hasAggregate(){
  ObjAggregationT aggr;

    // Returns true on the first aggregation whose component side is this class.
    for(Enumeration e=model.aggregations.elements(); e.hasMoreElements(); ){
      aggr = (ObjAggregationT)e.nextElement();
      if(aggr.component.objClass==this) return true;
    }
    return false;
  }

  /** returns the chain of aggregates above this class, outermost first,
      ending with this class, as a vector of ObjClassT
  **/
  public Vector aggregationPath(){
  Vector v = new Vector();
  ObjAggregationT aggr;
  ObjClassT current=null, x=this;

    // The class goes in first and each aggregate found is inserted in front, so for A holding B
    // holding C, C.aggregationPath() gives [A, B, C].
    v.addElement(this);

    while( x != null ){

      for(Enumeration e=model.aggregations.elements(); e.hasMoreElements(); ){
        aggr = (ObjAggregationT)e.nextElement();
        // Only the first aggregation naming x as component is followed; the walk ends once x has
        // none.
        if(aggr.component.objClass==x){
          current=aggr.aggregate.objClass;
          break;
        }
      }

      if(current!=null) v.insertElementAt(current,0);

      x = current;
      current = null;

    }
    return v;
  }

  /** collects the events of the classes reachable through communicating relations
  **/
  public Vector giveAllEvents(){
  // Starts from a copy of the local events, which this class leaves empty.
  Vector v = new Vector(giveLocalEvents());
  ObjClassT x;

    for(Enumeration e = communicatingClasses().elements(); e.hasMoreElements(); ){
      x = (ObjClassT)e.nextElement();
      // Visited classes are skipped, which ends the recursion on cycles and when the same
      // neighbour is listed twice.
      if(!x.visited){
        for(Enumeration f = x.giveAllEvents().elements(); f.hasMoreElements(); ){
          v.addElement(f.nextElement());
        }
      }
    }

    return v;
  }

  public Vector giveLocalEvents(){
    return new Vector();
  }
  public Vector giveLocalInputEvents(){
    return new Vector();
  }
  public Vector giveLocalOutputEvents(){
    return new Vector();
  }
  public Vector giveLocalOutputs(){
    return new Vector();
  }

  /** collects the operations of this class and of the classes reachable
      through communicating relations
  **/
  public Vector giveAllOperations(){
  // For a chain A-B-C of communicating relations, A's call adds A's operations and recurses into
  // B, whose communicatingClasses returns A and C; A is already visited, so C's operations follow,
  // giving A, B, C in order.
  Vector v = new Vector();
  ObjClassT x;

    for(Enumeration e = operations.elements(); e.hasMoreElements(); ){
      v.addElement(e.nextElement());
    }

    for(Enumeration e = communicatingClasses().elements(); e.hasMoreElements(); ){
      x = (ObjClassT)e.nextElement();
      if(!x.visited){
        for(Enumeration f = x.giveAllOperations().elements(); f.hasMoreElements(); ){
          v.addElement(f.nextElement());
        }
      }
    }

    return v;
  }

  /** returns the classes connected to this one by communicating aggregations,
      associations and inheritances; marks this class and those relations as visited
  **/
  public Vector communicatingClasses(){
  Vector v = new Vector();
  ObjAggregationT aggr;
  ObjAssociationT assoc;
  ObjInheritanceT inher;

    // Set before the neighbours are returned, so a recursive walk does not come back into this
    // class.
    visited = true;

    for(Enumeration e=model.aggregations.elements(); e.hasMoreElements(); ){
      aggr = (ObjAggregationT)e.nextElement();
      if(aggr.aggregate.objClass==this && aggr.communication){
        v.addElement(aggr.component.objClass);
        aggr.visited = true;
      }

      // Both ends are checked separately, so the same neighbour may appear more than once in the
      // result.
      if(aggr.component.objClass==this && aggr.communication){
        v.addElement(aggr.aggregate.objClass);
        aggr.visited = true;
      }
    }

    for(Enumeration e=model.associations.elements(); e.hasMoreElements(); ){
      assoc = (ObjAssociationT)e.nextElement();
      if(assoc.role1.objClass==this && assoc.communication){
        v.addElement(assoc.role2.objClass);
        // A class describing an association counts as a neighbour of both roles, and both roles
        // count as its neighbours.
        if(assoc.describedBy != null) v.addElement(assoc.describedBy);
        assoc.visited = true;
      }
      if(assoc.role2.objClass==this && assoc.communication){
        v.addElement(assoc.role1.objClass);
        if(assoc.describedBy != null) v.addElement(assoc.describedBy);
        assoc.visited = true;
      }

      if(assoc.describedBy==this && assoc.communication){
        v.addElement(assoc.role1.objClass);
        v.addElement(assoc.role2.objClass);
        assoc.visited = true;
      }
    }

    for(Enumeration e=model.inheritances.elements(); e.hasMoreElements(); ){
      inher = (ObjInheritanceT)e.nextElement();

      if(inher.superClass==this && inher.communication){
        v.addElement(inher.subClass);
        inher.visited = true;
      }
      if(inher.subClass==this && inher.communication){
        v.addElement(inher.superClass);
        inher.visited = true;
      }
    }

    return v;
  }

  /** checks if this class is the aggregate of an aggregation
  **/
  public boolean hasComponents(){
    ObjAggregationT a;

    for(Enumeration e=model.aggregations.elements(); e.hasMoreElements();){
      a = (ObjAggregationT)e.nextElement();
      if(a.aggregate.objClass==this) return true;
    }

    return false;
  }
  public Vector components(){
    ObjAggregationT a;
    Vector v = new Vector();

    for(Enumeration e=model.aggregations.elements(); e.hasMoreElements();){
      a = (ObjAggregationT)e.nextElement();
      if(a.aggregate.objClass==this)
        v.addElement(a.component.objClass);
    }

    return v;
  }

  /**
   * Adds this class, then recurses into each component in list order, giving a depth-first order;
   * a class reached through two aggregates is added twice.
   */
  void deepComponents(Vector v){
    ObjAggregationT a;

    v.addElement(this);
    for(Enumeration e=model.aggregations.elements(); e.hasMoreElements();){
      a = (ObjAggregationT)e.nextElement();
      if(a.aggregate.objClass==this)
        a.component.objClass.deepComponents(v);
    }
  }
  public Vector deepComponents(){
  Vector v = new Vector();
    deepComponents(v);
    return v;
  }


  public void printName(){
    System.out.print("[objClass: "+name+"]");
  }

}
