/*
 * Holds everything gathered about one parsed method: its name, return type, visibility, modifiers,
 * parameters, exceptions, size and complexity metrics, SFD HTML text and the instruction tree in
 * iBlock. makeUMLString builds the UML text and then calls makeSignature and makeJavaString, so
 * the signature, Java header and tree-node string stay empty until it runs, and they should be
 * rebuilt after the name, type, visibility, modifiers or parameters change. Call analysis
 * (remote-call counts, SQL collection and message drawing) is handed to iBlock, with this method's
 * own sqlList collecting its SQL.
 */
package parser.ServletParser.library;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;

import parser.ServletParser.ServletParser;
import parser.ServletParser.javaparse.ParseTreeNode1;

import visualizer.figure.GraphicController;
import visualizer.figure.SFDObject;
import visualizer.figure.SFDObjectList;

public final class MethodInfoNode implements Serializable{
  public static final long serialVersionUID = -8086152799450904778L;
  public static final int UNDOABLE = 100;
  public static final int NONUNDOABLE = 200;
  private String _name;
  private String _type;
  private String _visibility;
  private String _umlString;
  private String _javaString;
  private String _modifierString;
  private ParameterList _parameters; 
  private StringList _exceptions; 
  private String _asTreeNodeString;
  private String _signature;
  public InstructionBlock iBlock;
  private int _cyclomaticComplexity;
  /**
   * Set only by calcRemoteMethodCalls; stays 0 until then.
   */
  private int _nRemoteCalls; // this method's number of remote calls
  private int _nUniqueRemoteCalls; // this method's number of unique remote calls
  private int _noprnd; // Halstead number of operands
  private int _noprtr; // Halstead number of operators
  private int _nuoprnd; // Halstead unique operands
  private int _nuoprtr; // Halstead unique operators
  public StringList usedDataMembers ;
  public StringList htmlText; // SFD check.... write to HTML file (just the HTML)
  public String htmlFileName; // SFD check.... link to HTML page (full path)
  public String htmlShortFileName; // SFD check.... HTML file without the HTML suffix or dir
  public SQLInfoList sqlList; // SFD use
  public StringList methodBody;
  public MethodInfoNode(String nm){ 
    _name = new String(nm);
    _type = new String("");
    _visibility = new String("");
    _umlString = new String("");
    _modifierString = new String("");
    _javaString = new String("");
    _signature = new String("");
    _asTreeNodeString = new String("");
    _parameters = new ParameterList();
    _exceptions = new StringList();
    iBlock = new InstructionBlock();
    _nUniqueRemoteCalls = 0;
    _nRemoteCalls = 0;
    _noprnd = 0;
    _noprtr = 0;
    _nuoprnd = 0;
    _nuoprtr = 0;
    usedDataMembers = new StringList();
    htmlText = new StringList();
    htmlFileName = new String("");
    htmlShortFileName = new String("");
    sqlList = new SQLInfoList();
    methodBody = new StringList();
  }
  ///////////////////////////////////////////////////
  // SFD
  public void writeHTMLFileIfPossible(
    String className,
    String projectName 
  ) {
    if( htmlText.nOfList() == 0 ) return;
    String fullPathNamePlusSuffix = 
      ServletParser.getHTMLFilesPath() + 
      projectName + "_" + className + "." + this._name + ".html";
    String shortName = new String( className + "." + this._name );
    FileWriter outFile = null;
    try {
      outFile = new FileWriter( fullPathNamePlusSuffix );
      String line = htmlText.getFirst();
      while( line != null ){
        outFile.write( line, 0, line.length() );
        outFile.write( "\r\n", 0, "\r\n".length() );
        line = htmlText.getNext();
      }
      outFile.close();
      this.htmlFileName = new String( fullPathNamePlusSuffix );
      this.htmlShortFileName = new String( shortName );
    } catch (IOException ex) {
      System.err.println( ex.toString() );
    } finally {
      if( outFile != null ){
        try { outFile.close(); } catch (IOException e) { }
      }
    }
  }

  public void addHtmlString(String szHTML){
    htmlText.addTail(szHTML);
  }
  public void addMethodBody(String str){
    methodBody.addTail(str);
  }
  /**
   * Stores the total count returned by collectRemoteCalls, and stores as the unique count the size
   * of the name list that call filled. Calls to methods listed in classMeths are not counted.
   */
  public void calcRemoteMethodCalls(StringList classMeths) {
    int i;
    StringList remoteMeths = new StringList();
    i = iBlock.collectRemoteCalls(
      remoteMeths,
      classMeths
    );
    this._nRemoteCalls = i;
    this._nUniqueRemoteCalls = remoteMeths.nOfList();
  }
  public int getNumberOfUniqueRemoteCalls(){
    return this._nUniqueRemoteCalls;
  }
  /**
   * Adds this method's remote call names to the caller's list without changing the stored counts.
   */
  public void gatherRemoteMethodCalls(
    StringList methNames, // output param
    StringList localMeths // input param
  ) {
    iBlock.collectRemoteCalls(
      methNames, // output param
      localMeths // input param
    );
  }
  public int getNumberOfRemoteCalls(){
    return this._nRemoteCalls;
  }
  ///////////////////////////////////////////////////
  public void setName(String nm){ 
    _name = new String(nm);
  }
  public String getName(){
    return _name;
  }
  public String getMethodName(){
    return getName(); 
  }
  public void setType(String tp){ 
    if( tp == null )
      _type = new String("");
    else
      _type = new String(tp);
  }
  public String getType(){
    return _type;
  }
  /**
   * Follows the siblings chain from pNode and inserts each node's value as one exception name.
   */
  public void addExceptions(ParseTreeNode1 pNode){
    if( pNode == null ) return;
    ParseTreeNode1 pn = pNode;
    while( pn != null ){
      _exceptions.insert(pn.value);
      pn = pn.siblings;
    }
  }
  public StringList getExceptions(){
    return _exceptions;
  }
  public String getReturnType(){
    return getType();
  }
  public ParameterList getParameters(){
    return _parameters;
  }
  /**
   * A null argument makes the visibility "+". A string starting with '+', '#' or '-' keeps only
   * that first character, so "#foo" becomes "#". Any other input, including the empty string,
   * leaves the visibility unchanged.
   */
  public void setVisibility(String vis){
    if( vis == null )
      _visibility = new String("+");
    else if( vis.length() > 0 ) {
      char c = vis.charAt(0);
      if( c=='+' || c=='#' || c=='-' ){
        _visibility = new String( vis.substring(0,1) );
      }
    }
  }
  public String getVisibility(){
    return _visibility;
  }
  /**
   * Maps the one-character UML marker to a Java keyword and returns "" for an empty or unknown
   * marker.
   */
  public String getAccessSpecifier(){
    if( _visibility != null && _visibility.length() > 0 ){
      if( _visibility.equals("+") )
        return new String("public");
      else if( _visibility.equals("#") )
        return new String("protected");
      else if( _visibility.equals("-") )
        return new String("private");
    } 
    return new String("");
  }
  /**
   * Produces text such as "+add(" + parameter UML text + "):void". The visibility prefix and the
   * ":type" suffix are each left out when empty. It then rebuilds the signature and Java strings,
   * so this call refreshes all four derived strings.
   */
  public void makeUMLString() {
    _umlString = new String("");
    if( _visibility != null && _visibility.length() > 0 )
      _umlString += _visibility;
    _umlString += _name;
    _umlString += "(";
    String pstr = _parameters.getUMLString();
    _umlString += pstr;
    _umlString += ")";
    if( _type != null && _type.length() > 0 )
      _umlString += ":" + _type;
    this.makeSignature();
    this.makeJavaString();
  }
  public String getUMLString() {
    return _umlString;
  }
  /**
   * Builds the Java-style header in this order: access keyword, modifiers, type, name(parameters).
   * Parts that are empty are left out, each followed by a space when present. The same parameter
   * text also builds _asTreeNodeString (name plus parameters only), which
   * MethodList.findMethodInfo(String) compares against.
   */
  public void makeJavaString() {
    _javaString = new String("");
    if( _visibility != null && _visibility.length() > 0 ){
      if( _visibility.equals("+") )
        _javaString = "public ";
      else if( _visibility.equals("#") )
        _javaString = "protected ";
      else if( _visibility.equals("-") )
        _javaString = "private ";
    }
    if( _modifierString != null && _modifierString.length() > 0 )
      _javaString += _modifierString + " ";
    if( _type != null && _type.length() > 0 )
      _javaString += _type + " ";
    _javaString += _name;
    _javaString += "(";
    String pstr = _parameters.getJavaString();
      _javaString += pstr;
    _javaString += ")";
    _asTreeNodeString = new String("");
    _asTreeNodeString += _name;
    _asTreeNodeString += "(";
      _asTreeNodeString += pstr;
    _asTreeNodeString += ")";
  }
  public String getAsTreeNodeString() {
    return _asTreeNodeString;
  }
  public String getJavaString() {
    return _javaString;
  }
  /**
   * A null argument or one of at most one character clears the modifiers. When the string starts
   * with a visibility marker, the first two characters are dropped, so "+ static" becomes
   * "static". Otherwise the string is kept whole.
   */
  public void setModifierString(String modStr){
    if( modStr == null ) 
      _modifierString = new String("");
    else if( modStr.length() <= 1 )
      _modifierString = new String("");
    else if( modStr.length() > 1 ){
      char c = modStr.charAt(0);
      if( c=='+' || c=='#' || c=='-' ){
        _modifierString = new String( modStr.substring(2) );
      } else {
        _modifierString = new String(modStr);
      }
    }
  }
  public void setCyclomaticComplexity(int cpx){
    _cyclomaticComplexity = cpx;
  }
  public int getCyclomaticComplexity(){
    return _cyclomaticComplexity;
  }
  public String getModifierString(){
    return _modifierString;
  }
  public int getNOfArguments(){ 
    return _parameters.nOfList(); 
  }
  /**
   * The four Halstead setters clamp negative inputs to 0.
   */
  public void setNoprnd(int noprnd){
    if( noprnd < 0 ) noprnd = 0;
    _noprnd = noprnd;
  }
  public int getNOperands(){ 
    return _noprnd; 
  }
  public void setNoprtr(int noprtr){ 
    if( noprtr < 0 ) noprtr = 0;
    _noprtr = noprtr;
  }
  public int getNOperators(){ 
    return _noprtr; 
  }
  public void setNuoprnd(int nuoprnd){
    if( nuoprnd < 0 ) nuoprnd = 0;
    _nuoprnd = nuoprnd;
  }
  public int getNUniqueOperands(){
    return _nuoprnd;
  }
  public void setNuoprtr(int nuoprtr){ 
    if( nuoprtr < 0 ) nuoprtr = 0;
    _nuoprtr = nuoprtr;
  }
  public int getNUniqueOperators(){ 
    return _nuoprtr; 
  }

  /**
   * Follows the children chain from pn. Each node becomes one ParameterInfo built from its first
   * sibling's value and its own value, so every node in the chain must have a sibling.
   */
  public void makeArgList(ParseTreeNode1 pn){
    if( pn == null ) return;
    ParseTreeNode1 ptn = pn;
    while( ptn != null ){
      ParameterInfo p = new ParameterInfo( ptn.siblings.value, ptn.value );
      _parameters.insert(p);
      ptn = ptn.children;
    }
  }
  /**
   * Uses only the parameter types, for example "add(" + types text + ")". The result is stored for
   * getSignature.
   */
  private void makeSignature(){
    _signature = new String("");
    _signature += _name;
    _signature += "(";
    String pstr = _parameters.getTypesString();
      _signature += pstr;
    _signature += ")";
  }
  /**
   * Matches on name, then on return type unless rrtt is null, then on parameter count, then on
   * each parameter type pairwise in order. The comparison walks both tTypes and _parameters
   * through their getFirst/getNext cursors.
   */
  public boolean exactMatches(String nm, String rrtt, StringList tTypes){
    if( nm.compareTo(_name) != 0 ) return false;
    if( rrtt != null ){
      if( rrtt.compareTo(_type) != 0 ) return false;
    }
    int nt = tTypes.nOfList();
    int np = _parameters.nOfList();
    if( nt != np ) return false;

    String t = tTypes.getFirst();
    ParameterInfo p = _parameters.getFirst();
    while( t != null ){
      if( t.compareTo(p.getType()) != 0 ) return false;
      t = tTypes.getNext();
      p = _parameters.getNext();
    }
    return true;
  }
  public String getSignature(){
    return _signature;
  }
  /**
   * Same as exactMatches with a null return type: the name, count and every parameter type must
   * match.
   */
  public boolean exactMatchesNoReturnType(String nm, StringList tTypes){
    if( nm.compareTo(_name) != 0 ) return false;
    int nt = tTypes.nOfList();
    int np = _parameters.nOfList();
    if( nt != np ) return false;
    String t = tTypes.getFirst();
    ParameterInfo p = _parameters.getFirst();
    while( t != null ){
      if( t.compareTo(p.getType()) != 0 ) return false;
      t = tTypes.getNext();
      p = _parameters.getNext();
    }
    return true;
  }
  /**
   * Matches on name and parameter count only, so foo(int) matches a request for foo with the
   * single type String.
   */
  public boolean matchesNArgNoReturnType(String nm, StringList tTypes){
    if( nm.compareTo(_name) != 0 ) return false;
    int nt = tTypes.nOfList();
    int np = _parameters.nOfList();
    if( nt != np ) return false;
    return true;
  }
  public void determineAmbiguousFieldNamesForJoinTablesAndCollectSQL(
    SQLTableInfoList sqltables, 
    SQLInfoList methSQLists 
  ){
    this.iBlock.determineAmbiguousFieldNamesForJoinTablesAndCollectSQL(
      sqltables,
      methSQLists,
      this.sqlList // 個々のメソッドが個別にSQL文のリストを持つ
    );
  }
  public int drawCascadeMessages(
    GraphicController controller,
    SFDObject this_obj,
    SFDObjectList objectList,
    StringList SQLtables, 
    int savedY,
    int y_increment
  ) {
    // A method whose instruction tree contains no call draws nothing and returns savedY unchanged.
    if( this.iBlock.hasNoCall() ) return savedY;
    savedY = iBlock.drawCascadeMessages(
      controller,
      this_obj,
      objectList,
      SQLtables, 
      savedY,
      y_increment
    );
    return savedY;
  }
}
