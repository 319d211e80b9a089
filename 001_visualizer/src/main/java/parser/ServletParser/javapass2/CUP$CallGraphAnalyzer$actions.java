package parser.ServletParser.javapass2;

import java.io.StringReader;

import parser.ServletParser.library.ClassInfoNode;
import parser.ServletParser.library.MethodInfoNode;
import parser.ServletParser.library.SQLInfo;
import parser.ServletParser.library.SQLTableInfo;
import parser.ServletParser.library.StringList;
import parser.ServletParser.library.StringPair;
import parser.ServletParser.library.VarRefBlock;
import parser.ServletParser.library.VarRefItem;
import parser.ServletParser.sqllex.Lexer;
import parser.ServletParser.sqlparse.SQLAnalyzer;

/**
 * Helper routines for the CallGraphAnalyzer grammar actions; parser_2 supplies the current class,
 * method and variable stack.
 */
class CUP$CallGraphAnalyzer$actions {
  private final CallGraphAnalyzer parser_2;

  public void parseSQL(String queryString, SQLInfo sqlInfo){
        try {
	        String str = findWhereClause(queryString);
	        // The condition is stored before parsing, so it is kept even when both parses fail.
	        if (str.length() > 0){
	            // findWhereClause drops the keyword, so it is put back here.
	            str = "where" + str;
	            sqlInfo.setQueryCondition(str);
	        }

            StringReader reader = new StringReader(queryString);
            Lexer  sqlLexer = new Lexer(reader, true);
            SQLAnalyzer sqlAnalyzer = new SQLAnalyzer(sqlLexer, sqlInfo);
            sqlAnalyzer.parse();
            // The full string is recorded only after a parse that raised no exception.
            sqlInfo.setQueryFullString(queryString);
        }catch(Exception e){
            // retry with the query cut off after its "where" keyword
            String aStr = refineSQL(queryString);
            // A retry only happens when refineSQL actually dropped a where clause; otherwise the
            // first failure is reported.
            if (aStr.length() < queryString.length()){
                try{
                    StringReader reader = new StringReader(aStr);
                    Lexer  sqlLexer = new Lexer(reader, true);
                    SQLAnalyzer sqlAnalyzer = new SQLAnalyzer(sqlLexer, sqlInfo);
                    sqlAnalyzer.parse();
                    sqlInfo.setQueryFullString(aStr);
                    // Flagged even on a successful retry, because the condition part was not
                    // parsed.
                    sqlInfo.syntaxError = true;
                    System.out.println("Some infomation is missing while recovering the above syntax error:");
                    System.out.println(queryString);
                    System.out.println(": at " + this.parser_2.currentMethodInfoNode.getName() + "(...) function of "
                        + this.parser_2.currentClassName + " class.\r\n");
                }catch(Exception e1){
                    System.out.println("------\r\nUnable to parse the sql query:" + e1.toString());
                    System.out.println(queryString);
                    System.out.println(": at " + this.parser_2.currentMethodInfoNode.getName() + "(...) function of "
                                                    + this.parser_2.currentClassName + " class.");
                    System.out.println("------");
		            sqlInfo.syntaxError = true;
                }
            }
            else{
                System.out.println("------\r\nUnable to parse the sql query:" + e.toString());
                System.out.println(queryString);
                System.out.println(": at " + this.parser_2.currentMethodInfoNode.getName() + "(...) function of "
                                        + this.parser_2.currentClassName + " class.");
                System.out.println("------");
		        sqlInfo.syntaxError = true;
            }
        }
    }

    // returns the text following the first "where" keyword, or an empty string
    public String findWhereClause(String queryString){
        int theLen = queryString.length();
        int counter = 0;
        int state = 0;
        // queryString must be non-empty; charAt(0) throws on an empty string. Matching is
        // case-insensitive and not limited to whole words.
        char ch = queryString.charAt(counter);
        boolean success = false;
        for ( ;  ; ){
            switch (state){
                case 0 : if (ch =='w' || ch == 'W') state = 1; else state = 0; break;
                case 1 : if (ch =='h' || ch == 'H') state = 2; else state = 0; break;
                case 2 : if (ch =='e' || ch == 'E') state = 3; else state = 0; break;
                case 3 : if (ch =='r' || ch == 'R') state = 4; else state = 0; break;
                case 4 : if (ch =='e' || ch == 'E') {success = true; }else state = 0; break;
                default : break;
            }
            if (success ||++counter >= theLen) break;
            ch = queryString.charAt(counter);
        }
        if (!success)return new String("");

        // counter sits on the final 'e', so the result starts just after the keyword. "select a
        // from t where x=1" gives " x=1".
        return queryString.substring(counter+1, theLen);
    }

    // returns the query up to (not including) the first "where" keyword
    public String refineSQL(String queryString){
        StringBuffer sb = new StringBuffer();
        int theLen = queryString.length();
        int counter = 0;
        int state = 0;
        // Same keyword scan as findWhereClause, but every character read is also copied into sb.
        char ch = queryString.charAt(counter);
        boolean success = false;
        for ( ;  ; ){
        	sb.append(ch);
            switch (state){
                case 0 : if (ch =='w' || ch == 'W') state = 1; else state = 0; break;
                case 1 : if (ch =='h' || ch == 'H') state = 2; else state = 0; break;
                case 2 : if (ch =='e' || ch == 'E') state = 3; else state = 0; break;
                case 3 : if (ch =='r' || ch == 'R') state = 4; else state = 0; break;
                case 4 : if (ch =='e' || ch == 'E') {success = true; }else state = 0; break;
                default : break;
            }
            if (success ||++counter >= theLen) break;
            ch = queryString.charAt(counter);
        }
        // With no keyword the input comes back unchanged, so its length equals the original and
        // parseSQL skips the retry.
        if (!success)return queryString;

        int theLenOfSB = sb.length();

        // The five characters just appended are the matched keyword itself. "select * from t where
        // x=1" becomes "select * from t ".
        sb.delete(theLenOfSB - 5, theLenOfSB);

        return sb.toString();
    }

    /**
     * Returns the first identifier followed by ".html" (any case), e.g. "page.html" from
     * "include(\"page.html\")". Returns null for null, blank or no match; exceptions are
     * swallowed.
     */
    public String findHtmlFileString(String codeString){
        if (codeString == null) return (String)null;
        String  content = codeString.trim();
        if (content.length() == 0)return (String)null;
        try{
            StringBuffer sb = new StringBuffer();
            int theLen = content.length();
            int counter = 0;
            int state = 0;
            char ch = content.charAt(counter);
            boolean success = false;
            for ( ;  ; ){
                switch (state){
                case 0 : {
                    // Returning to state 0 discards any partial token collected so far.
                    if (sb.length() > 0)sb = new StringBuffer();
                    if (Character.isJavaIdentifierStart(ch)){
                        sb.append(ch);
                        state = 1;
                    } else
                        state = 0;
                    break;
                }
                case 1 : {
                    if (Character.isJavaIdentifierPart(ch)){
                        sb.append(ch);
                        state = 1;
                    }else if (ch == '.'){
                        sb.append(ch);
                        state = 2;
                    }
                    else
                        state = 0;
                    break;
                }
                case 2 : {
                    if (ch =='h' || ch == 'H') {
                        sb.append(ch);
                        state = 3;
                    } else
                        state = 0;
                    break;
                }
                case 3 : {
                    if (ch =='t' || ch == 'T') {
                        sb.append(ch);
                        state = 4;
                    } else
                        state = 0;
                    break;
                }
                case 4 : {
                    if (ch =='m' || ch == 'M') {
                        sb.append(ch);
                        state = 5;
                    } else
                        state = 0;
                    break;
                }
                case 5 : {
                    if (ch =='l' || ch == 'L') {
                        sb.append(ch);
                        success = true;
                    }else
                        state = 0;
                    break;
                }
                default : break;
            }
            if (success )return sb.toString();
            if (++counter >= theLen) break;
            ch = content.charAt(counter);
        }
        }catch(Exception e){}
        return (String)null;
    }

    String refineStartHTMLString(String codeValue){
        if (codeValue == null)return null;
        try{
            String str = codeValue.trim();
            // Returns the original, untrimmed string whenever no rewrite is made; an empty or
            // too-short string throws and also falls through to the original.
            if (str.charAt(0) == '<')return codeValue;
            String theStartStr = str.substring(0, SQLTableInfo.REPLACE_STRING.length());
            if (!theStartStr.equals(SQLTableInfo.REPLACE_STRING))return codeValue;
            String theRestStr = str.substring(SQLTableInfo.REPLACE_STRING.length());
            // The REPLACE_STRING prefix is swapped for "<html>".
            return "<html>" + theRestStr;
        }catch(Exception e){  return codeValue; }

    }

	/**
	 * Appends at the end of the children chain and returns the head; a null head makes childNode
	 * the new head.
	 */
	public ParseTreeNode2 concatAtTailChild (ParseTreeNode2 node, ParseTreeNode2 childNode){
		if (node == null)return childNode;
		ParseTreeNode2 theNodePtr = node;
		while (theNodePtr.children != null){
			theNodePtr = theNodePtr.children;
		}
		theNodePtr.children = childNode;
		return node;
	}
	
	public ParseTreeNode2 concatAtTailSibling (ParseTreeNode2 node, ParseTreeNode2 siblingNode){
		if (node == null)return siblingNode;
		ParseTreeNode2 theNodePtr = node;
		while (theNodePtr.siblings != null){
			theNodePtr = theNodePtr.siblings;
		}
		theNodePtr.siblings = siblingNode;
		return node;
	}
	
	public ParseTreeNode2 addArgument (ParseTreeNode2 node, ParseTreeNode2 nextArgNode){
		if (node == null)return nextArgNode;
		ParseTreeNode2 theNodePtr = node;
		while (theNodePtr.nextArg != null){
			theNodePtr = theNodePtr.nextArg;
		}
		theNodePtr.nextArg = nextArgNode;
		return node;
	}
    public void setVariableType(ParseTreeNode2 node, String typeName){
         ParseTreeNode2 workNodePtr = node;
	 	 while (workNodePtr != null) {
	 	     // Every node along the children chain gets the same type.
	 	     workNodePtr.setType( new String(typeName ));
	 	     workNodePtr = workNodePtr.children;
	 	 }
	}
	
	public void setReturnType(ParseTreeNode2 node, String typeName){
	    // node.siblings must already exist; its value receives the return type.
	    node.siblings.setValue(new String(typeName ));
	}
        public void setExceptions(ParseTreeNode2 node, ParseTreeNode2 exceptionList){
		ParseTreeNode2 exNode = new ParseTreeNode2("exceptions");
		exNode.setChild(exceptionList);
		// The returned head is ignored, so node must be non-null for the exceptions node to be
		// attached.
		this.concatAtTailSibling(node, exNode);
	}

    public void tryToSetType(ParseTreeNode2 node){        
        if (node == null)return;

        if (node.value.length() == 0)return;
        String theType = parser_2.varStack.searchType( node.value);
        // The "__unknown" sentinel from the variable stack falls back to "Object".
        if (theType.compareTo("__unknown") != 0)
            node.type = new String(theType);
        else
            node.type = new String("Object");

    }
    
    public boolean isDataMember(String varName){
        if (varName == null)return false;
        if (varName.length() == 0)return false;
        if (parser_2.varStack == null)return false;
        return parser_2.currentClassInfoNode.getClassVarRefs().isDataMember(varName);
    }

    public void getTypeAndValueForVariableName(ParseTreeNode2 curNode){
        String theName = curNode.value;
        if (parser_2.currentMethodInfoNode == null)return;
        if (theName.length() == 0) return;
        // Class names are skipped so that static references are not looked up as variables.
        if (parser_2.allClassNames.inList(theName))return;
 
        VarRefItem varItem = parser_2.varStack.searchVarRefItem(theName);
        if (varItem == null) return;
        String theType = varItem.getType();
        // Only String variables carry a value forward; entryPtr links the node to its variable
        // entry.
        if (theType.equals("String") || theType.equals("java.lang.String")){
            varItem.setStrValueFromAttribute();
            curNode.setStrValue(varItem.getStrValue());
            curNode.entryPtr = varItem;
        }
    }

    public String determineTypeForName(CallInfo aCallInfo, String theName){
        if (theName.length() == 0){
            aCallInfo.receiverType = new String("Object");
            aCallInfo.receiverName = "";       
            return new String("Object");
        }
        // A class name means a static call, so there is no receiver variable.
        if (parser_2.allClassNames.inList(theName)){
            aCallInfo.receiverType = new String(theName);
            aCallInfo.receiverName = "";    
            return new String(theName);
        }
        
        String theType = parser_2.varStack.searchType( theName);
        if (theType.compareTo("__unknown") == 0){
            aCallInfo.receiverType = new String("UnknownClass");
            aCallInfo.receiverName = theName;
        }
        else{
            aCallInfo.receiverType = new String(theType);
            aCallInfo.receiverName = theName;
        }
        // The returned type stays "__unknown" for an unresolved name, while receiverType gets
        // "UnknownClass"; callers comparing the result must test for "__unknown".
        return theType;
    }

    public String findNameTypeFromClass(String memberName, String className){
        for (Object elmObj = parser_2.allClassInfo.getFirst(); elmObj != null; elmObj = parser_2.allClassInfo.getNext()){
            ClassInfoNode cInfoNode = null;
            // Matches the exact runtime class name, so subclasses of ClassInfoNode are skipped.
            if (!elmObj.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode"))
                continue;
            cInfoNode = (ClassInfoNode) elmObj;
            if (className.equals(cInfoNode.className())){
                VarRefBlock block = cInfoNode.getClassVarRefs();
                for (VarRefItem item = block.getFirst(); item != null; item = block.getNext()){
                    if (memberName.equals(item.getName()))
                        return item.getType();
                }
            }
        }
        // Same sentinel as varStack.searchType, so callers can test either result the same way.
        return new String("__unknown");
    }

    public MethodInfoNode tryToFindMethodInfoNoReturnType(String invClassName, String invFuncName, StringList argList){
        ClassInfoNode cInfoNode = parser_2.allClassInfo.getClassInfoNode(invClassName);
        if (cInfoNode == null)return (MethodInfoNode)null;
        return cInfoNode.tryToFindMethodInfoNoReturnType(invFuncName, argList);
    }

    public StringPair findObjectTypeAndFuncName(ParseTreeNode2 curNode){
        String funcName = "";
        String returnType = "";
        if (curNode.qList.nOfList() == 0){
            funcName = new String(curNode.value);
            returnType = new String(parser_2.currentClassName);
        }
        else if (curNode.qList.nOfList() == 1){
            funcName = new String(curNode.qList.getLast());
            CallInfo aCallInfo = new CallInfo(funcName);
            returnType = determineTypeForName(aCallInfo, curNode.value);
        }
        else{
            funcName = new String(curNode.qList.getLast());
            CallInfo aCallInfo = new CallInfo(funcName);
            // For chained qualifiers, each name is looked up as a data member of the previous type
            // until the method name is reached. For a.b.c() with value "a" and qList [b, c]: a has
            // type T, member b of T has type U, the next name equals "c", so the result is (U,
            // "c"). On an unknown member the walk stops and the last known class is returned.
            String theClassName = determineTypeForName(aCallInfo, curNode.value);
            aCallInfo.receiverName = new String("anonymous");
            aCallInfo.receiverType = new String("UnknownClass");
            String name = curNode.qList.getFirst();
            while (name != null){
                String memberType = findNameTypeFromClass(name, theClassName);
                aCallInfo.receiverType = memberType;
                if (memberType.equals("__unknown")){
                    aCallInfo.receiverType = new String("UnknownClass");
                    break;
                }
                theClassName = memberType;
                name = curNode.qList.getNext();
                if (funcName.compareTo(name) == 0)break;
            }
            returnType = theClassName;
        }
        return new StringPair( returnType, funcName);
    }
}
