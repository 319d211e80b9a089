package parser.ServletParser.library;

/**
 * Mixes ClassInfoNode objects and plain class-name Strings. Entries are unique by class name
 * across both kinds. replaceStringToNodeRef swaps a name entry for a node.
 */
public final class ClassInfoNodeList extends List{
    public static final long serialVersionUID = -1799582890646412574L;

    /**
     * Insert a object of ClassInfoNode.
     * If an identical object already exists, it does nothing.
     */
    public void insert(ClassInfoNode nodePtr){
        // The check uses the class name only, so a same-named class from another package is not
        // added.
        if(inList(nodePtr.className())){
            return;
        }
        super._insert((Object) nodePtr, 0);
    }

    /**
     * Insert a class name.
     * If an identical name already exists, it does nothing.
     */
    public void insert(String name){
        if(inList(name)){
            return;
        }
        super._insert((Object) name, 0);
    }
    
    /**
     * Tries a package-and-class match first, then falls back to the class name alone. Returns null
     * if neither matches.
     */
    public ClassInfoNode getClassInfoNode(String packageName, String className){
        Object o;

        //First, we try to search identical package and class name
        for(o = getFirst();o != null;o = getNext()){
            // Exact runtime class-name test. String entries are skipped here.
            if(o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode")){
                ClassInfoNode cin = (ClassInfoNode) o;
                if(cin.packageName().compareTo(packageName) == 0
		   && cin.className().compareTo(className) == 0){
                    return cin;
                }
            }
        }

        //If above search has failed, we try to search identical class name
        for(o = getFirst();o != null;o = getNext()){
            if(o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode")){
                ClassInfoNode cin = (ClassInfoNode) o;
                if(cin.className().compareTo(className) == 0){
                    return cin;
                }
            }
        }
        
        return null;
    }

    public ClassInfoNode getClassInfoNode(String className){
        Object o;
        //search identical class name
        for(o = getFirst();o != null;o = getNext()){
            if(o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode")){
                ClassInfoNode cin = (ClassInfoNode) o;
                if(cin.className().compareTo(className) == 0){
                    return cin;
                }
            }
        }
        
        return null;
    }
    
    
    /**
     * Matches a name against either kind of entry. Any other element type prints a message and is
     * skipped.
     */
    public boolean inList(String name){
        Object o;
        for(o = getFirst();o != null;o = getNext()){
            if(o.getClass().getName().equals("java.lang.String")){
                if(((String)o).compareTo(name) == 0){
                    return true;
                }
            }else if(o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode")){
                if(((ClassInfoNode)o).className().compareTo(name) == 0){
                    return true;
                }
            }else{
                System.out.println("Something wrong in ClassInfoNodeList.inList().");
            }
        }
        return false;
    }
    
    public void replaceStringToNodeRef(Object oldRef, Object newRef){
	_replacePtr(oldRef,newRef);
    }

    /**
     * Remove all the elements.
     */
    public void clear(){
        super._clear();
    }
    
    /**
     * Returns the first element.
     * @return a ClassInfoNode or a class name String.
     */
    public Object getFirst(){
        return super._getFirst();
    }
    
    /**
     * Returns the last element.
     * @return a ClassInfoNode or a class name String.
     */
    public Object getLast(){
        return super._getLast();
    }
    
    /**
     * Sets next element as current element and return the element.
     * @return a ClassInfoNode or a class name String.
     */
    public Object getNext(){
        return super._getNext();
    }
    
    /**
     * Sets previous element as the current element and returns the element.
     * @return a ClassInfoNode or a class name String.
     */
    public Object getPrevious(){
        return super._getPrevious();
    }
}
