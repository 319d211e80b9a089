package parser.ServletParser.library;

/**
 * Typed view of List for AttributeInfoNode. Each getter casts, so an element of another type
 * throws ClassCastException.
 */
public final class AttributeList extends List
{
    public static final long serialVersionUID = 2490784898214863205L;

    /** 
     * Insert the attribute at the given position.
     * @param nodePtr A pointer to the attribute node structure.
     * @param position The position passed on to the list.
     */
    public void insert(AttributeInfoNode nodePtr, int position){
        super._insert((Object) nodePtr, position);
    }

    public void insert(AttributeInfoNode nodePtr){
	// Passes position 0 to the list.
	insert(nodePtr, 0);
    }

    /** Check if the specified attribute node is in the list.
     * @param nodePtr A pointer to the attribute node structure.
     * @return the result of the check. true if it is in the list. false if it is not in the list.
     */
    public boolean inList(AttributeInfoNode nodePtr){
	return super._inList(nodePtr);
    }
    
    /** Remove the specified attribute node from the list.
     * @param nodePtr A pointer to the attribute node to be removed.
     */
    public void remove(AttributeInfoNode nodePtr){
	// Passes 0 as the second argument to the list removal.
	super._remove(nodePtr,0);
    }

    /**
     * Remove all the elements.
     */
    public void clear(){
        super._clear();
    }
    
    /**
     * Returns the first element.
     * @return a object of AttributeInfoNode.
     */
    public AttributeInfoNode getFirst(){
        return (AttributeInfoNode) super._getFirst();
    }
    
    /**
     * Returns the last element.
     * @return a object of AttributeInfoNode.
     */
    public AttributeInfoNode getLast(){
        return (AttributeInfoNode) super._getLast();
    }
    
    /**
     * Sets next element as current element and return the element.
     * @return a object of AttributeInfoNode.
     */
    public AttributeInfoNode getNext(){
        return (AttributeInfoNode) super._getNext();
    }
    
    /**
     * Sets previous element as the current element and returns the element.
     * @return a object of AttributeInfoNode.
     */
    public AttributeInfoNode getPrevious(){
        return (AttributeInfoNode) super._getPrevious();
    }
}
