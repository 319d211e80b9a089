/*
 * Models a method body as a tree: each element is either a CallInfo or a nested InstructionBlock,
 * and every operation here walks that tree depth-first in list order. The walks count calls
 * (remote calls, calls on this or super, whether any call exists at all), compute how deeply
 * blocks are nested, forward SQL analysis to each CallInfo and draw the calls as cascading
 * messages. Elements are matched by their exact runtime class name, so anything that is neither of
 * the two types is skipped. Iteration uses the getFirst/getNext cursor of the block being walked,
 * and each nested block is walked through its own cursor.
 */
package parser.ServletParser.library;

import java.util.ListIterator;

import parser.ServletParser.javapass2.CallInfo;

import visualizer.figure.GraphicController;
import visualizer.figure.SFDObject;
import visualizer.figure.SFDObjectList;

public final class InstructionBlock extends List {
  public static final long serialVersionUID = 3224356100242348530L;
  public int level;
  public String cond;
  /**
   * New blocks start with level -1 and an empty cond; copy is the only method here that sets them
   * again.
   */
  public InstructionBlock() {
    level = -1;
    cond = new String("");
  }
  /**
   * Returns the nesting depth of child blocks, not the level field: 0 when there are no nested
   * blocks, and otherwise one more than the deepest child. For example, a block holding a block
   * that holds a block returns 2.
   */
  public int getLevel() {
    int level = 0;
    Object ptr = getFirst();
    while (ptr != null) {
      if (ptr.getClass().getName().equals("parser.ServletParser.library.InstructionBlock")) {
        int tmp = ((InstructionBlock)ptr).getLevel();
        tmp++;
        if (tmp > level)
          level = tmp;
      }
      ptr = getNext();
    }
    return level;
  }
  /**
   * Counts calls on other objects and inserts each counted name into methNames. Calls are excluded
   * when the receiver is this or super, when the name is in localMeths, or when the name is one of
   * the listed java.lang.Object methods. For example, with localMeths empty, a.foo(), b.foo(),
   * this.bar() and x.toString() give a return value of 2 and insert "foo" twice.
   */
  public int collectRemoteCalls(
    StringList methNames, // 出力用
    StringList localMeths // 引数
  ) {
    int numRemoteCalls = 0;
    Object instruction = getFirst();
    while (instruction != null) {
      if( instruction.getClass().getName().equals("parser.ServletParser.library.InstructionBlock")){
        numRemoteCalls += ((InstructionBlock)instruction).collectRemoteCalls(
          methNames,
          localMeths
        );
      } else if( instruction.getClass().getName().equals("parser.ServletParser.javapass2.CallInfo") ){
        CallInfo call = (CallInfo)instruction;
        // 同一クラスへの呼び出しは除く
        if(
          call.receiverName.equals("this") == false &&
          call.receiverName.equals("super") == false &&
          localMeths.inList(call.functionName) == false &&
          call.functionName.equals("clone") == false &&
          call.functionName.equals("equals") == false &&
          call.functionName.equals("finalize") == false &&
          call.functionName.equals("getClass") == false &&
          call.functionName.equals("hashCode") == false &&
          call.functionName.equals("notify") == false &&
          call.functionName.equals("notifyAll") == false &&
          call.functionName.equals("toString") == false &&
          call.functionName.equals("wait") == false
        ) {
          numRemoteCalls++;
          methNames.insert(call.functionName);
        }
      }
      instruction = getNext();
    }
    return numRemoteCalls;
  }
  /**
   * The List.ABSOLUTELY mode is passed through unchanged to the base list.
   */
  public void insert(Object obj){
		super._insert(obj, List.ABSOLUTELY);
  }
  public void delete(Object obj){
    super._remove(obj, 0);
  }
  public void clear(){
    super._clear();
  }
  /**
   * Counts, through every nesting level, the calls whose receiver is this or super.
   */
  public int getNumberOfSelfCall() {
    int num = 0;
    if( this.nOfList() == 0 ) return 0;
    Object instruction = getFirst();
    while( instruction != null ){
      if( instruction.getClass().getName().equals("parser.ServletParser.javapass2.CallInfo") ){
        CallInfo call = (CallInfo)instruction;;
        if( call.receiverName.equals("this") || call.receiverName.equals("super"))
          num++;
      } else if( instruction.getClass().getName().equals("parser.ServletParser.library.InstructionBlock") ){
        InstructionBlock blk = (InstructionBlock)instruction;
        num += blk.getNumberOfSelfCall();
      }
      instruction = getNext();
    }
    return num;
  }
  /**
   * Returns true for an empty block, or when no CallInfo occurs at any depth. The walk stops at
   * the first call it finds.
   */
  public boolean hasNoCall(){
    boolean rv = true;
    if(this.nOfList() == 0)
      return rv;
    InstructionBlock blk;
    Object instruction = getFirst();
    while(instruction != null){
      if(instruction.getClass().getName().equals("parser.ServletParser.javapass2.CallInfo")){
        rv = false;
        break;
      } else if( instruction.getClass().getName().equals("parser.ServletParser.library.InstructionBlock") ){
        blk = (InstructionBlock)instruction;
        if(blk.hasNoCall() == false){
          rv = false;
          break;
        }
      }
      instruction = getNext();
    }
    return rv;
  }
  /**
   * Passes the three lists unchanged to every CallInfo in depth-first order, so each call adds its
   * results to the same shared lists.
   */
  public void determineAmbiguousFieldNamesForJoinTablesAndCollectSQL(
    SQLTableInfoList classTables, 
    SQLInfoList methSQLists, 
    SQLInfoList sqLinfolist 
  ){
    if( this.nOfList() == 0 ) return;
    Object instruction = getFirst();
    while( instruction != null ){
      if( instruction.getClass().getName().equals("parser.ServletParser.javapass2.CallInfo") ){
        CallInfo call = (CallInfo)instruction;
        call.determineAmbiguousFieldNamesForJoinTablesAndCollectSQL(
          classTables,
          methSQLists,
          sqLinfolist
        );
      } else if( instruction.getClass().getName().equals("parser.ServletParser.library.InstructionBlock") ){
        InstructionBlock blk = (InstructionBlock)instruction;
        blk.determineAmbiguousFieldNamesForJoinTablesAndCollectSQL(
          classTables,
          methSQLists,
          sqLinfolist
        );
      }
      instruction = getNext();
    }
  }
  /**
   * Replaces this block's contents with those of src. Nested blocks are copied recursively into
   * new InstructionBlocks, while other elements are added as the same references. level and cond
   * are copied last.
   */
  public void copy(InstructionBlock src){
    InstructionBlock newone;
    this.clear();
    ListIterator iter = src.listIterator();
    while( iter.hasNext() ) {
      Object obj = iter.next();
      if( obj.getClass().getName().equals("parser.ServletParser.library.InstructionBlock") ) {
        newone = new InstructionBlock();
        newone.copy( (InstructionBlock)obj );
        super.add(newone);
      } else {
        super.add(obj);
      }
    }
    level = src.level;
    cond = new String(src.cond);
  }
  public Object getFirst(){
    return super._getFirst();
  }
  public Object getLast(){
    return super._getLast();
  }
  public Object getNext(){
    return super._getNext();
  }
  public Object getPrevious(){
    return super._getPrevious();
  }

  /**
   * Draws each call in order, using savedY as a running y position: every CallInfo or nested block
   * returns the y value that is passed to the next one, and the final value is returned. Nested
   * blocks that contain no call are skipped and leave savedY unchanged.
   */
  public int drawCascadeMessages(
    GraphicController controller,
    SFDObject this_obj,
    SFDObjectList objectList,
    StringList SQLtables, 
    int savedY,
    int y_increment
  ) {
    // callsを作業用にコピーする
    InstructionBlock callsCopy = new InstructionBlock();
    // The loop below advances callsCopy's cursor, not this block's cursor.
    callsCopy.copy( this );

    InstructionBlock block = null;
    Object ptr = callsCopy.getFirst();
    while (ptr != null) {
      if( ptr.getClass().getName().equals("parser.ServletParser.library.InstructionBlock") ){
        block = new InstructionBlock();
        block.copy((InstructionBlock)ptr);
        if( block.hasNoCall() == false )
          savedY = block.drawCascadeMessages(
            controller,
            this_obj,
            objectList,
            SQLtables, 
            savedY,
            y_increment
          );
      } else if( ptr.getClass().getName().equals("parser.ServletParser.javapass2.CallInfo") ){
        savedY = ((CallInfo)ptr).drawCascadeMessages(
          controller,
          this_obj,
          objectList,
          SQLtables, 
          savedY,
          y_increment
        );
      }
      ptr = callsCopy.getNext();
    }
    return savedY;
  }
}
