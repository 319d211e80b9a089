package visualizer.scd.data.object;

/**
 * ObjVisitable allows visiting an object model, class or class element.
 * This interface must be implemented.
 */

public interface ObjVisitable {

	/**
	 * Accept an object model, class or class element visitor. 
	 * When implementing this method, 
	 * it must call on objVisitor the feature with the corresponding name.
	 * For example, in ObjAttributeT implement the accept() method as below.
	 * public void accept(ObjVisitorT objVisitor) {
	 *	  objVisitor.visitObjAttribute(this);
	 * }
	 */ 
	public void accept(ObjVisitorT objVisitor);

}
