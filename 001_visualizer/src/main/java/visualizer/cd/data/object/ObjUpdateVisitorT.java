/*
 * Rewrites names in place across an object model, with subclasses supplying the rewrite in
 * updateString. visitObjModel drives the walk: it renames the model, then visits modules, classes,
 * types, attributes, operations, parameters, associations, aggregations and inheritances in that
 * order. Each entity visit replaces only its own name, or the role text for roles, and does not
 * descend, so entities are reached through the model's lists. Inheritances, control flows and
 * position entries are left unchanged.
 */
package visualizer.cd.data.object;

import java.util.Enumeration;

public abstract class ObjUpdateVisitorT implements ObjVisitorT {
  
  /**
   * Receives the current text and returns its replacement, which is stored as is.
   */
  public abstract String updateString (String in);

  /**
   * Visits elements in order with no separators; accept sends each to its matching visit method.
   */
  public void visitEntities (Enumeration e) {
    while (e.hasMoreElements())
      ((ObjVisitable) e.nextElement()).accept(this);
  }
  
  public void visitObjModel (ObjModelT objModel) {
    objModel.name = updateString(objModel.name);
    visitEntities(objModel.modules.elements());
    visitEntities(objModel.objClasses.elements());
    visitEntities(objModel.types.elements());
    // Attributes, operations and parameters come from model methods returning enumerations, not
    // from Vector fields.
    visitEntities(objModel.attributes());
    visitEntities(objModel.operations());
    visitEntities(objModel.parameters());
    visitEntities(objModel.associations.elements());
    visitEntities(objModel.aggregations.elements());
    visitEntities(objModel.inheritances.elements());
  }
  
  public void visitObjModule (ObjModuleT objModule) {
    objModule.name = updateString(objModule.name);
  }
  
  public void visitObjPackage (ObjPackageT objPackage) {
    objPackage.name = updateString(objPackage.name);
  }
  
  public void visitObjFrameWork (ObjFrameworkT objFrameWork) {
    objFrameWork.name = updateString(objFrameWork.name);
  }
  
  public void visitObjClass (ObjClassT objClass) {
    objClass.name = updateString(objClass.name);
  }
  
  public void visitObjType (ObjTypeT objType) {
    objType.name = updateString(objType.name);
  }
  
  public void visitObjAttribute (ObjAttributeT objAttribute) {
    objAttribute.name = updateString(objAttribute.name);
  }
  
  public void visitObjOperation (ObjOperationT objOperation) {
    objOperation.name = updateString(objOperation.name);
  }
  
  public void visitObjParameter (ObjParameterT objParameter) {
    objParameter.name = updateString(objParameter.name);
  }
  
  public void visitObjAssociation (ObjAssociationT objAssociation) {
    objAssociation.name = updateString(objAssociation.name);
  }
  
  public void visitObjAggregation(ObjAggregationT objAggregation) {
    objAggregation.name = updateString(objAggregation.name);
  }
  
  /**
   * Roles have their role text rewritten rather than a name.
   */
  public void visitObjRole (ObjRoleT objRole) {
    objRole.role = updateString(objRole.role);
  }
  
  public void visitObjInheritance (ObjInheritanceT objInheritance) {
  }
  
  public void visitObjControlFlow (ObjControlFlowT objControlFlow) {
  }
  
  public void visitObjPackagePosition (ObjPackagePositionT objPackagePosition) {
  }
  
  public void visitObjFrameWorkPosition (ObjFrameworkPositionT objFrameWorkPosition) {
  }
  
  public void visitObjClassPosition (ObjClassPositionT objClassPosition) {
  }
  
  /**
   * Not part of ObjVisitorT, so it overrides nothing declared there.
   */
  public void visitObjRelationPosition (ObjRelationPositionT objRelationPosition) {
  }
  
  public void visitObjAssociationPosition (ObjAssociationPositionT objAssociationPosition) {
  }
  
  public void visitObjAggregationPosition (ObjAggregationPositionT objAggregationPosition) {
  }
  
  public void visitObjInheritancePosition (ObjInheritancePositionT objInheritancePosition) {
  }
  
  public void visitObjControlFlowPosition (ObjControlFlowPositionT objControlFlowPosition) {
  }
}
