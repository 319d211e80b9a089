/*
 * Holds MethodInfoNode entries and looks methods up by linear scan, returning the first node that
 * matches or null when none does. The lookups differ only in strictness: name and argument count,
 * exact parameter types, the tree-node string, exact types with or without a return type. Each
 * scan moves this list's getFirst/getNext position, so a lookup should not run inside another walk
 * over the same list.
 */
package parser.ServletParser.library;

public final class MethodList extends List {
  public static final long serialVersionUID = -7847094760243475948L;

  public MethodList(){
    super();
  }

  /**
   * Returns the first method with this name and the same number of parameters, whatever their
   * types.
   */
  public MethodInfoNode findMethodInfoNArgNoReturnType(String nm, StringList tTypes){
    MethodInfoNode m = this.getFirst();
    while( m != null ){
      if( m.matchesNArgNoReturnType(nm,tTypes) ){
        break;
      }
      m = this.getNext();
    }
    return m;
  }

  public MethodInfoNode findExactMethodInfoNoReturnType(String nm, StringList tTypes){
    MethodInfoNode m = this.getFirst();
    while( m != null ){
      if( m.exactMatchesNoReturnType(nm,tTypes) ){
        break;
      }
      m = this.getNext();
    }
    return m;
  }

  /**
   * Compares against getAsTreeNodeString, which stays empty for a node until its makeJavaString
   * has run.
   */
  public MethodInfoNode findMethodInfo(String str){
    MethodInfoNode m = this.getFirst();
    while( m != null ){
      if( m.getAsTreeNodeString().equals(str) ){
        break;
      }
      m = this.getNext();
    }
    return m;
  }

  /**
   * Passes null as the return type, so only the name and parameter types must match.
   */
  public MethodInfoNode findMethodInfo(String nm, StringList tTypes){
    MethodInfoNode m = this.getFirst();
    while( m != null ){
      if( m.exactMatches(nm,null,tTypes) ){
        break;
      }
      m = this.getNext();
    }
    return m;
  }

  public MethodInfoNode findMethodInfo(String nm, String rType, StringList tTypes){
    MethodInfoNode m = this.getFirst();
    while( m != null ){
      if( m.exactMatches(nm,rType,tTypes) ){
        break;
      }
      m = this.getNext();
    }
    return m;
  }

  // List class implementation
  public void insert(MethodInfoNode mNode, int absRel){
    super._insert(mNode, absRel);
  }
  /**
   * Passes 0 as the insertion mode.
   */
  public void insert(MethodInfoNode mNode){
    int dumNum = 0;
    insert(mNode, dumNum);
  }
  public boolean inList(MethodInfoNode mNode){
    return super._inList(mNode);
  }
  public void remove(MethodInfoNode mNode){
    int dumNum = 0;
    super._remove(mNode, dumNum);
  }
  public void clear(){
    super._clear();
  }
  public MethodInfoNode getFirst(){
    return (MethodInfoNode)super._getFirst();
  }
  public MethodInfoNode getLast(){
    return (MethodInfoNode)super._getLast();
  }
  public MethodInfoNode getNext(){
    return (MethodInfoNode)super._getNext();
  }
  public MethodInfoNode getPrevious(){
    return (MethodInfoNode)super._getPrevious();
  }
}
