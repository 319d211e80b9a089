package parser.ServletParser.library;

/**
 * Stack of InstructionBlock built on List. The getters cast to InstructionBlock, so only blocks
 * should be pushed.
 */
public final class InstBlockStack extends List
{
    /** 
     * Push a block onto the stack.
     * @param insBl A pointer to the instruction block.
     */
    public void push(InstructionBlock insBl){
        super._push((Object) insBl);
    }

    /**
     * Remove and return the top block.
     */
    public InstructionBlock pop(){
        return (InstructionBlock)super._pop();
    }

    /**
     *  Get the top of the block.
     */
    public InstructionBlock top(){
        return (InstructionBlock)super._top();
    }
    
    /**
     * Remove all elements.
     */
    public void clear(){
        super._clear();
    }
    
    /**
     * Returns the first element.
     * @return a object of InstructionBlock.
     */
    public InstructionBlock getFirst(){
        return (InstructionBlock) super._getFirst();
    }
    
    /**
     * Returns the last element.
     * @return a object of InstructionBlock.
     */
    public InstructionBlock getLast(){
        return (InstructionBlock) super._getLast();
    }
    
    /**
     * Sets next element as current element and return the element.
     * @return a object of InstructionBlock.
     */
    public InstructionBlock getNext(){
        return (InstructionBlock) super._getNext();
    }
    
    /**
     * Sets previous element as the current element and returns the element.
     * @return a object of InstructionBlock.
     */
    public InstructionBlock getPrevious(){
        return (InstructionBlock) super._getPrevious();
    }
}
