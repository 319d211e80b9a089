/*
 * Forms a parse tree in which each node holds token text, a type, its full source text and
 * optionally the CallInfo for a call. Nodes link through children, siblings and a separate nextArg
 * chain of call arguments. The toString methods read fixed sibling layouts to print a data member
 * or a method in UML style, such as "-count:int=0{static}".
 */
package parser.ServletParser.javapass2;

import parser.ServletParser.library.StringList;
import parser.ServletParser.library.VarRefItem;

public class ParseTreeNode2 {
    public String value;
    public String type;
    public String strValue;
    public VarRefItem entryPtr;
    public String fullString;
    public StringList qList;

    public ParseTreeNode2 children;
    public ParseTreeNode2 siblings;
    /**
     * Argument chain walked by CallInfo.makeArgTypes, separate from the children and siblings
     * links.
     */
    public ParseTreeNode2 nextArg;
    public CallInfo callInfo;
    
    public String createdClassName;

    ParseTreeNode2(){
	value =  new String("");
	strValue = new String("");
	entryPtr = null;
	fullString =  new String("");
	qList = new StringList();
	type = new String("");
	children = null;
	siblings = null;
	nextArg = null;
	callInfo = null;
	createdClassName = new String("");
    }

    /**
     * A null key becomes an empty value, and fullString starts as a copy of value.
     */
    ParseTreeNode2(String key){
	if(key == null){
	    value = new String("");
	}else{
	    value = key;
	}
	strValue =  new String("");
	entryPtr = null;
	fullString =  new String(value);
	qList = new StringList();
	type = new String("");
	children = null;
	siblings = null;
	nextArg = null;
	callInfo = null;
	createdClassName = new String("");
    }

    /**
     * Counts this node plus every node after it in the siblings chain, so a lone node gives 1.
     */
    public int getSiblingCount(){
	int count = 1;
	ParseTreeNode2 p = siblings;
	for(;p != null; p = p.siblings){
	    count ++;
	}
	return count;
    }
    
    void setValue(String value){
	this.value = value;
    }

    void setStrValue(String strValue){
	this.strValue = strValue;
    }

    void setType(String type){
	this.type = type;
    }

    void setChild(ParseTreeNode2 child){
	children = child;
    }
    
    void setSibling(ParseTreeNode2 sibling){
	siblings = sibling;
    }

    public String toStringAsClassName(){
	String stringNode = new String("");
	stringNode += value;
	return stringNode;
    }

    /**
     * Expects this node's siblings chain to hold the type, the initial value and then the
     * modifiers. For example, modifiers "- static" with value "count", type "int" and initial
     * value "0" gives "-count:int=0{static}".
     */
    public String toStringAsDataMember(){
	String stringNode = new String("");

	ParseTreeNode2 typeNode = siblings;
	ParseTreeNode2 initialValueNode = typeNode.siblings;
	ParseTreeNode2 modifiersNode = initialValueNode.siblings;


	String modifierString = new String("");
	// A value of length 1 (a lone sign) adds nothing, and a first character other than +, # or -
	// leaves modifierString empty, so the modifiers are not printed.
	if(modifiersNode.value != null && modifiersNode.value.length() > 1){
	    char c = modifiersNode.value.charAt(0);
	    
	    if(c == '+'){
		stringNode += "+";
		modifierString = modifiersNode.value.substring(1);
	    } else if(c == '#'){
		stringNode += "#";
		modifierString = modifiersNode.value.substring(1);
	    } else if(c == '-'){
		stringNode += "-";
		modifierString = modifiersNode.value.substring(1);
	    }
	}

	stringNode += value;

	//if type is not null, print it out.
	if(typeNode.value != null && typeNode.value.length() > 0){
	    stringNode += ":";
	    stringNode += typeNode.value;
	}

	//if initial value is not null, print it out.
	if(initialValueNode.value != null && initialValueNode.value.length() > 0){
	    stringNode += "=";
	    stringNode += initialValueNode.value;
	}

	while(modifierString.length() > 0 && modifierString.charAt(0) == ' '){
	    modifierString = modifierString.substring(1);
	}
	//print out the modifiers.
	if(modifierString.length() > 0){
	    stringNode += "{";
	    stringNode += modifierString;
	    stringNode += "}";
	}

	return stringNode;
    }

  

    /**
     * Reads the return type and then the modifiers from the siblings chain; parameters are chained
     * through children, each with its type in its siblings node. For example, parameters a:int and
     * b:String on method f with return type void give "f(a:int,b:String):void".
     */
    public String toStringAsMemberFunction(){
	String stringNode = new String("");

	ParseTreeNode2 retType = siblings;
	ParseTreeNode2 modifiersNode = retType.siblings;

	String modifierString = new String("");
	if(modifiersNode.value != null && modifiersNode.value.length() > 1){
	    char c = modifiersNode.value.charAt(0);
	    
	    if(c == '+'){
		stringNode += "+";
		modifierString = modifiersNode.value.substring(1);
	    } else if(c == '#'){
		stringNode += "#";
		modifierString = modifiersNode.value.substring(1);
	    } else if(c == '-'){
		stringNode += "-";
		modifierString = modifiersNode.value.substring(1);
	    }
	}
	stringNode += value;

	//create parameter list;
	String parameter = new String("");
	ParseTreeNode2 prms = children;
	for(;prms != null;prms = prms.children){
	    parameter += prms.value;
	    parameter += ":";
	    parameter += prms.siblings.value;
	    // The comma goes only between parameters, never after the last one.
	    if(prms.children != null){
		parameter += ",";
	    }
	}
	stringNode += "(" + parameter + ")";

	//if return type is not null, print it out.
	if(retType.value != null && retType.value.length() > 0){
	    stringNode += ":";
	    stringNode += retType.value;
	}

	while(modifierString.length() > 0 && modifierString.charAt(0) == ' '){
	    modifierString = modifierString.substring(1);
	}

	//print out the modifiers.
	if(modifierString.length() > 0){
	    stringNode += "{";
	    stringNode += modifierString;
	    stringNode += "}";
	}

	return stringNode;
    }
}
