package visualizer.scd.data.object;

import java.util.Enumeration;

/**
 * ObjUpdateVisitorT allows recursive update of an object model, class or class entity.
 */

public abstract class ObjUpdateVisitorT implements ObjVisitorT {

	/**
	 * Update the string.
	 * 
	 * @param	aString  the string to be updated
	 * @return	the updated string
	 */
	public abstract String updateString(String aString);
	
	/**
	 * Accept an enumeration of visitable entities
	 * 
	 * @param	aEntities   the entities
	 */
	public void visitEntities(Enumeration aEntities){
	    // Visits the elements in enumeration order. Each element dispatches to its own visitObjXxx
	    // method.
	    while(aEntities.hasMoreElements()){
	        ((ObjVisitable) aEntities.nextElement()).accept(this);
	    }
	}

	/**
	 * Accept method for the ObjModelT class. Update the name of the object model.
	 * 
	 * @param	objModel   the object model
	 */
	public void visitObjModel(ObjModelT objModel) {
		// update the model
	    objModel.name = updateString(objModel.name);
	    // update the further items. If an item has no feature to update the visitObjTYYY() should have empty body.
	    visitEntities(objModel.modules.elements());
	    // Classes, types and members are reached through the model's flat collections, not through
	    // their owners. visitObjClass renames only the class itself, so each member is updated
	    // exactly once, here.
	    visitEntities(objModel.objClasses.elements());
	    visitEntities(objModel.types.elements());
	    // attributes(), operations() and parameters() are called on the model and gather members
	    // from all classes. Their order decides the order in which updateString sees the names.
	    visitEntities(objModel.attributes());
	    visitEntities(objModel.operations());
	    visitEntities(objModel.parameters());
	    visitEntities(objModel.associations.elements());
	    visitEntities(objModel.aggregations.elements());
	    visitEntities(objModel.inheritances.elements());
  	}
	
	/**
	 * Accept method for the ObjModuleT class. Update the name of the module.
	 * 
	 * @param	objModule   the module that is updated 
	 */
	public void visitObjModule(ObjModuleT objModule) {
	    // Every name-bearing entity passes its name through updateString. The subclass defines the
	    // mapping and must accept any name the model holds.
	    objModule.name = updateString(objModule.name);
	}

	/**
	 * Accept method for the ObjPackageT class. Update the name of the package.
	 * 
	 * @param	objPackage   the package that is updated 
	 */
	public void visitObjPackage(ObjPackageT objPackage) {
	    objPackage.name = updateString(objPackage.name);
	}
	
	/**
	 * Accept method for the ObjFrameworkT class. Update the name of the Framework.
	 * 
	 * @param	objFrameWork   the framework that is updated 
	 */
	public void visitObjFrameWork(ObjFrameworkT objFrameWork) {
	    objFrameWork.name = updateString(objFrameWork.name);
	}	

	/**
	 * Accept method for the ObjClassT class. Update the name of the class.
	 * 
	 * @param	objClass   the class that is updated 
	 */
	public void visitObjClass(ObjClassT objClass) {
	    objClass.name = updateString(objClass.name);
	}
	
	/**
	 * Accept method for the ObjTypeT class. Update the name of the type.
	 * 
	 * @param	objType   the type that is updated 
	 */
	public void visitObjType(ObjTypeT objType) {
	    objType.name = updateString(objType.name);
	}
	
	/**
	 * Accept method for the ObjAttributeT class. Update the name of the attribute.
	 * 
	 * @param	objAttribute   the attribute that is updated 
	 */
	public void visitObjAttribute(ObjAttributeT objAttribute) {
	    objAttribute.name = updateString(objAttribute.name);
	}
	
	/**
	 * Accept method for the ObjOperationT class. Update the name of the operation.
	 * 
	 * @param	objOperation   the operation that is updated 
	 */
	public void visitObjOperation(ObjOperationT objOperation) {
	    objOperation.name = updateString(objOperation.name);
	}
	
	/**
	 * Accept method for the ObjParameterT class. Update the name of the parameter.
	 * 
	 * @param	objParameter   the parameter that is updated 
	 */
	public void visitObjParameter(ObjParameterT objParameter) {
	    objParameter.name = updateString(objParameter.name);
	}
	
	/**
	 * Accept method for the ObjAssociationT class. Update the name of the association.
	 * 
	 * @param	objAssociation   the association that is updated 
	 */
	public void visitObjAssociation(ObjAssociationT objAssociation) {
  	    objAssociation.name = updateString(objAssociation.name);
	}
	
	/**
	 * Accept method for the ObjAggregationT class. Update the name of the aggregation.
	 * 
	 * @param	objAggregation   the aggregation that is updated 
	 */
	public void visitObjAggregation(ObjAggregationT objAggregation) {
	    objAggregation.name = updateString(objAggregation.name);
	}
	
	/**
	 * Accept method for the ObjRoleT class. Update the name of the role.
	 * 
	 * @param	objRole   the role that is updated 
	 */
	public void visitObjRole(ObjRoleT objRole) {
	    // For roles the role name is updated; the role's class name is left unchanged.
	    objRole.role = updateString(objRole.role);
	}
	
	/**
	 * Accept method for the ObjInheritanceT class. Nothing to update.
	 * 
	 * @param	objInheritance   the inheritance
	 */
	public void visitObjInheritance(ObjInheritanceT objInheritance) {
	}

	/**
	 * Accept method for the ObjControlFlowT class. Nothing to update.
	 * 
	 * @param	objControlFlow   the control flow is ignored.
	 */
	public void visitObjControlFlow(ObjControlFlowT objControlFlow) {
    };
	
	
	/* Positions
	 * Positions have nothing to update.
	 */
	public void visitObjPackagePosition(ObjPackagePositionT aPackagePosition){};
	public void visitObjFrameWorkPosition(ObjFrameworkPositionT aFrameWorkPosition){};
	public void visitObjClassPosition(ObjClassPositionT aClassPosition){};
	public void visitObjRelationPosition(ObjRelationPositionT aRelationPosition){};
	public void visitObjAssociationPosition(ObjAssociationPositionT aAsociationPosition){};
	public void visitObjAggregationPosition(ObjAggregationPositionT aAggregationPosition){};
	public void visitObjInheritancePosition(ObjInheritancePositionT aInheritancePosition){};
	public void visitObjControlFlowPosition(ObjControlFlowPositionT aControlFlowPosition){};

}
