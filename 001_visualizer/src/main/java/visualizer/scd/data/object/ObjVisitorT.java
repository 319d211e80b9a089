package visualizer.scd.data.object;

/**
 * ObjVisitorT provides an interface for visiting an object model, class or class element.
 */

public interface ObjVisitorT{



	/**
	 * Accept method for the ObjModelT class.
	 * 
	 * @param	objModel   the OBJECT model that is modified
	 */
	public void visitObjModel(ObjModelT objModel);
	
	/**
	 * Accept method for the ObjModuleT class.
	 * 
	 * @param	objModule   the module that is modified
	 */
	public void visitObjModule(ObjModuleT objModule);
	
	/**
	 * Accept method for the ObjPackageT class.
	 * 
	 * @param	objPackage   the package that is modified
	 */
	public void visitObjPackage(ObjPackageT objPackage);

	/**
	 * Accept method for the ObjFrameworkT class.
	 * 
	 * @param	objFrameWork   the framework that is modified
	 */
	public void visitObjFrameWork(ObjFrameworkT objFrameWork);
	
	/**
	 * Accept method for the ObjClassT class.
	 * 
	 * @param	objClass   the class that is modified
	 */
	public void visitObjClass(ObjClassT objClass);
	
	/**
	 * Accept method for the ObjTypeT class.
	 * 
	 * @param	objType   the type that is modified
	 */
	public void visitObjType(ObjTypeT objType);
	
	/**
	 * Accept method for the ObjAttributeT class.
	 * 
	 * @param	objAttribute   the attribute that is modified
	 */
	public void visitObjAttribute(ObjAttributeT objAttribute);
	
	/**
	 * Accept method for the ObjOperationT class.
	 * 
	 * @param	objOperation   the operation that is modified
	 */
	public void visitObjOperation(ObjOperationT objOperation);

	/**
	 * Accept method for the ObjParameterT class.
	 * 
	 * @param	objParameter   the parameter that is modified
	 */
	public void visitObjParameter(ObjParameterT objParameter);
	
	/**
	 * Accept method for the ObjAssociationT class.
	 * 
	 * @param	objAssociation   the association that is modified
	 */
	public void visitObjAssociation(ObjAssociationT objAssociation);
	
	/**
	 * Accept method for the ObjAggregationT class.
	 * 
	 * @param	objAggregation   the aggregation that is modified
	 */
	public void visitObjAggregation(ObjAggregationT objAggregation);
	
	/**
	 * Accept method for the ObjRoleT class.
	 * 
	 * @param	objRole   the role that is modified
	 */
	public void visitObjRole(ObjRoleT objRole);
	
	/**
	 * Accept method for the ObjInheritanceT class.
	 * 
	 * @param	objInheritance   the inheritance that is modified
	 */
	public void visitObjInheritance(ObjInheritanceT objInheritance);
	
	/**
	 * Accept method for the ObjControlFlowT class.
	 * 
	 * @param	objControlFlow   the relation that is modified
	 */
	public void visitObjControlFlow(ObjControlFlowT objControlFlow);
	
	
	/**
	 * Accept method for the ObjPackagePositionT class.
	 * 
	 * @param	aPackagePosition   the aPackagePosition
	 */
	public void visitObjPackagePosition(ObjPackagePositionT aPackagePosition);
	/**
	 * Accept method for the ObjFrameworkPositionT class.
	 * 
	 * @param	aFrameWorkPosition   the framework to get the position of the classes from
	 */
	public void visitObjFrameWorkPosition(ObjFrameworkPositionT aFrameWorkPosition);
	/**
	 * Every implementation must provide all the position methods. Both visitors shown give them
	 * empty bodies, because positions hold layout and neither name rewriting nor Java output needs
	 * them.
	 */
	public void visitObjClassPosition(ObjClassPositionT aClassPosition);
	/**
	 * An association position is dispatched here by its own accept method, separately from the
	 * association itself.
	 */
	public void visitObjAssociationPosition(ObjAssociationPositionT aAsociationPosition);
	/**
	 * Aggregation positions are dispatched apart from the aggregation entity, so a visitor can
	 * ignore layout while still handling the relation.
	 */
	public void visitObjAggregationPosition(ObjAggregationPositionT aAggregationPosition);
	public void visitObjInheritancePosition(ObjInheritancePositionT aInheritancePosition);
	/**
	 * Adding a method to this interface means adding it to every visitor that implements it,
	 * including the abstract update visitor.
	 */
	public void visitObjControlFlowPosition(ObjControlFlowPositionT aControlFlowPosition);

}
