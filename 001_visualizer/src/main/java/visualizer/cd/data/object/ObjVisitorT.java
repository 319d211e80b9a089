/*
 * Visitor interface for object model entities: each entity's accept calls the method matching its
 * own type, as ObjTypeT does with visitObjType, so one implementation holds its behavior for every
 * entity kind. Adding a method here requires every implementation to add it.
 */
package visualizer.cd.data.object;

public interface ObjVisitorT {
	// Core data
	public void visitObjModel (ObjModelT objModel);
	public void visitObjModule (ObjModuleT objModule);
	public void visitObjPackage (ObjPackageT objPackage);
	public void visitObjFrameWork (ObjFrameworkT objFrameWork);
	public void visitObjClass (ObjClassT objClass);
	public void visitObjType (ObjTypeT objType);
	public void visitObjAttribute (ObjAttributeT objAttribute);
	public void visitObjOperation (ObjOperationT objOperation);
	public void visitObjParameter (ObjParameterT objParameter);
	public void visitObjAssociation (ObjAssociationT objAssociation);
	public void visitObjAggregation(ObjAggregationT objAggregation);
	public void visitObjRole (ObjRoleT objRole);
	public void visitObjInheritance (ObjInheritanceT objInheritance);
	public void visitObjControlFlow (ObjControlFlowT objControlFlow);

	// Position data
	public void visitObjPackagePosition (ObjPackagePositionT objPackagePosition);
	public void visitObjFrameWorkPosition (ObjFrameworkPositionT objFrameWorkPosition);
	public void visitObjClassPosition (ObjClassPositionT objClassPosition);
	public void visitObjAssociationPosition (ObjAssociationPositionT objAssociationPosition);
	public void visitObjAggregationPosition (ObjAggregationPositionT objAggregationPosition);
	public void visitObjInheritancePosition (ObjInheritancePositionT objInheritancePosition);
	public void visitObjControlFlowPosition (ObjControlFlowPositionT objControlFlowPosition);
}
