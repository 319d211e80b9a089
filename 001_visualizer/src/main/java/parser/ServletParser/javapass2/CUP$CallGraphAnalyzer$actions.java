/*
 * Carries out the semantic actions of a java_cup LR parser that makes a second pass over Java
 * servlet source. The dispatcher switches on the reduced rule's number, reads the right-hand
 * values from the parse stack and returns one Symbol that spans the rule, building ParseTreeNode2
 * chains for names, types, arguments and expressions. Each method call gets a CallInfo with a
 * resolved receiver type, stored in the innermost instruction block. Statement execute calls have
 * their SQL text parsed, and PrintWriter output is kept as HTML. Marker rules fix the order: class
 * header, method header, block open and close, then method end and class end store the metrics.
 */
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
import parser.ServletParser.library.InstBlockStack;
import parser.ServletParser.library.InstructionBlock;
import parser.ServletParser.library.VarRefStack;
import java.util.Stack;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;
import parser.ServletParser.library.StrRelItem;



/**
 * One instance serves one CallGraphAnalyzer. Every helper reads or changes that parser's fields,
 * such as the current class, method, variable stack and instruction block stack, or static
 * counters on CallGraphAnalyzer, so each call depends on the order in which the parser reduces
 * rules.
 */
class CUP$CallGraphAnalyzer$actions {
  /**
   * The owning parser, fixed at construction. Its currentClassInfoNode, currentMethodInfoNode,
   * varStack and instBlockStack are the state that the header, block and end actions below set up
   * and tear down.
   */
  private final CallGraphAnalyzer parser_2;

  /**
   * Fills sqlInfo from one SQL text in up to two tries. The condition after the first where
   * keyword is stored first, then the full text goes through the SQL Lexer and SQLAnalyzer. If
   * that throws, refineSQL cuts the text just before the keyword and the shorter text is parsed
   * instead; success still marks syntaxError and prints a notice. When both tries fail, or there
   * is no keyword to cut at, the query is printed with the current method and class and
   * syntaxError is set.
   */
  public void parseSQL(String queryString, SQLInfo sqlInfo){
        try {
	        // findWhereClause drops the keyword itself, so it is written back here. For example,
	        // 'select a from t where id=1' gives ' id=1', and the stored condition is 'where
	        // id=1'. Without a keyword the result is empty and no condition is stored.
	        String str = findWhereClause(queryString);
	        if (str.length() > 0){
	            str = "where" + str;
	            sqlInfo.setQueryCondition(str);
	        }

            // The first attempt parses the full original text into the same sqlInfo that the retry
            // below reuses.
            StringReader reader = new StringReader(queryString);
            Lexer  sqlLexer = new Lexer(reader, true);
            SQLAnalyzer sqlAnalyzer = new SQLAnalyzer(sqlLexer, sqlInfo);
            sqlAnalyzer.parse();
            // Recorded only after parse returns normally, so a first attempt that throws never
            // stores the full text; a successful retry stores the cut text instead.
            sqlInfo.setQueryFullString(queryString);
        }catch(Exception e){
            // retry with the query cut off after its "where" keyword
            String aStr = refineSQL(queryString);
            // refineSQL returns the same string when there is no where keyword. An unchanged
            // length therefore means there is nothing shorter to retry with, and the else branch
            // reports the first error instead.
            if (aStr.length() < queryString.length()){
                try{
                    StringReader reader = new StringReader(aStr);
                    Lexer  sqlLexer = new Lexer(reader, true);
                    SQLAnalyzer sqlAnalyzer = new SQLAnalyzer(sqlLexer, sqlInfo);
                    sqlAnalyzer.parse();
                    sqlInfo.setQueryFullString(aStr);
                    // The cut text lacks its condition, so the query still counts as a syntax
                    // error even though the shorter text parsed.
                    sqlInfo.syntaxError = true;
                    System.out.println("Some infomation is missing while recovering the above syntax error:");
                    System.out.println(queryString);
                    // The notice names the method and class being parsed, read from the parser's
                    // current state. It dereferences currentMethodInfoNode, which the method
                    // header action sets.
                    System.out.println(": at " + this.parser_2.currentMethodInfoNode.getName() + "(...) function of "
                        + this.parser_2.currentClassName + " class.\r\n");
                }catch(Exception e1){
                    // Second failure: the retry's own exception is reported, not the first one,
                    // together with the original full query text.
                    System.out.println("------\r\nUnable to parse the sql query:" + e1.toString());
                    System.out.println(queryString);
                    System.out.println(": at " + this.parser_2.currentMethodInfoNode.getName() + "(...) function of "
                                                    + this.parser_2.currentClassName + " class.");
                    System.out.println("------");
		            sqlInfo.syntaxError = true;
                }
            }
            else{
                // No keyword to cut at: the first exception and the query are printed, and
                // syntaxError is set.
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
        // Matches the letters w-h-e-r-e in either case with a five-state machine. A mismatch
        // returns to state 0 without testing the same character again. Word boundaries are not
        // checked, so the letters inside a longer word also match.
        int theLen = queryString.length();
        int counter = 0;
        int state = 0;
        // The first character is read before the loop, so queryString must hold at least one
        // character.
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
            // On success the short-circuit skips the increment, which leaves counter on the
            // keyword's final 'e'. Otherwise the loop ends once every character has been read.
            if (success ||++counter >= theLen) break;
            ch = queryString.charAt(counter);
        }
        // Keyword not found: an empty string, which parseSQL treats as no condition.
        if (!success)return new String("");

        // Returns the text after the final 'e'. For example, 'select * from t WHERE x=1' has the
        // keyword at indexes 16 to 20 and gives ' x=1', leading space included.
        return queryString.substring(counter+1, theLen);
    }

    // returns the query up to (not including) the first "where" keyword
    public String refineSQL(String queryString){
        // Runs the same matcher as findWhereClause, but copies every character into sb before
        // testing it. On success, sb therefore ends with the five keyword letters.
        StringBuffer sb = new StringBuffer();
        int theLen = queryString.length();
        int counter = 0;
        int state = 0;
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
        // No keyword: the input itself comes back, and parseSQL detects this by its unchanged
        // length.
        if (!success)return queryString;

        int theLenOfSB = sb.length();

        // Deletes exactly the five keyword letters. For example, 'select a from t where id=1'
        // gives 'select a from t ', keeping the space before the keyword.
        sb.delete(theLenOfSB - 5, theLenOfSB);

        return sb.toString();
    }

    /**
     * Finds the first identifier immediately followed by '.html' in any case and returns it with
     * the suffix, or null. States 0 and 1 collect an identifier run, state 2 expects 'h' after a
     * dot, and states 3 to 5 expect t, m and l. For example, in out.println("page.html") the scan
     * collects 'out.', drops it at 'p', then collects 'page.html'.
     */
    public String findHtmlFileString(String codeString){
        if (codeString == null) return (String)null;
        String  content = codeString.trim();
        // Null or blank text yields null before any scan starts.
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
                    // Returning to state 0 discards the text collected so far, so sb only ever
                    // holds the current candidate. The character that broke the previous run was
                    // already consumed and does not start the next run.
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
            // Returns at the first complete match, so later '.html' names in the same text are not
            // looked at. A name followed by more letters, as in 'x.htmlx', still returns 'x.html'.
            if (success )return sb.toString();
            if (++counter >= theLen) break;
            ch = content.charAt(counter);
        }
        }catch(Exception e){}
        return (String)null;
    }

    /**
     * Turns a leading REPLACE_STRING marker into '<html>' for output text that starts with a part
     * whose value is not known. Text that begins with '<' after trimming, or does not begin with
     * the marker, is returned unchanged and untrimmed. So is any text that makes the code throw,
     * such as blank text or text shorter than the marker.
     */
    String refineStartHTMLString(String codeValue){
        if (codeValue == null)return null;
        try{
            String str = codeValue.trim();
            // Empty trimmed text throws here and so comes back unchanged through the catch.
            if (str.charAt(0) == '<')return codeValue;
            String theStartStr = str.substring(0, SQLTableInfo.REPLACE_STRING.length());
            if (!theStartStr.equals(SQLTableInfo.REPLACE_STRING))return codeValue;
            String theRestStr = str.substring(SQLTableInfo.REPLACE_STRING.length());
            // The marker is dropped and the rest kept, so the marker followed by '<body>' becomes
            // '<html><body>'. On this path the result is built from the trimmed text.
            return "<html>" + theRestStr;
        }catch(Exception e){  return codeValue; }

    }

	/**
	 * Appends childNode at the end of the chain reached through children links and returns the
	 * chain's head; with a null head, childNode becomes the head. Parameter lists (rule 109) and
	 * type lists (rule 94) are built this way, and declarators are read back through the same
	 * links. The walk is linear in the chain's length.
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
	
	/**
	 * Works like concatAtTailChild but through siblings links. It is used for statements (rule
	 * 139), throws names (rules 116 and 134) and the exceptions node placed after a declarator's
	 * placeholders.
	 */
	public ParseTreeNode2 concatAtTailSibling (ParseTreeNode2 node, ParseTreeNode2 siblingNode){
		if (node == null)return siblingNode;
		ParseTreeNode2 theNodePtr = node;
		while (theNodePtr.siblings != null){
			theNodePtr = theNodePtr.siblings;
		}
		theNodePtr.siblings = siblingNode;
		return node;
	}
	
	/**
	 * Works like concatAtTailChild but through nextArg links, which hold a call's arguments (rule
	 * 266). The head stays the first argument, so the list node keeps that argument's own value
	 * and strValue.
	 */
	public ParseTreeNode2 addArgument (ParseTreeNode2 node, ParseTreeNode2 nextArgNode){
		if (node == null)return nextArgNode;
		ParseTreeNode2 theNodePtr = node;
		while (theNodePtr.nextArg != null){
			theNodePtr = theNodePtr.nextArg;
		}
		theNodePtr.nextArg = nextArgNode;
		return node;
	}
    /**
     * Gives every declarator on a children-linked chain the declared type, each as its own String
     * copy; for 'String a, b' both nodes get type 'String'. It must run before putVariableOnStack,
     * which copies each node's type into its variable entry.
     */
    public void setVariableType(ParseTreeNode2 node, String typeName){
         ParseTreeNode2 workNodePtr = node;
	 	 while (workNodePtr != null) {
	 	     workNodePtr.setType( new String(typeName ));
	 	     workNodePtr = workNodePtr.children;
	 	 }
	}
	
	/**
	 * Writes typeName into the first sibling of the declarator. The declarator must come from rule
	 * 105 or 122, which create that placeholder sibling.
	 */
	public void setReturnType(ParseTreeNode2 node, String typeName){
	    node.siblings.setValue(new String(typeName ));
	}
        /**
         * Wraps the throws list in a node named 'exceptions' and appends it after the declarator's
         * last sibling, that is after the two placeholders from rule 105 or 122. A method with no
         * throws clause still gets the node, with a null child.
         */
        public void setExceptions(ParseTreeNode2 node, ParseTreeNode2 exceptionList){
		ParseTreeNode2 exNode = new ParseTreeNode2("exceptions");
		exNode.setChild(exceptionList);
		this.concatAtTailSibling(node, exNode);
	}

    /**
     * Types a name node from the variable stack. A found declaration gives its type, and a miss
     * ('__unknown') gives Object. A null node or an empty name is left untouched. Used for names
     * reduced as primary expressions (rule 288).
     */
    public void tryToSetType(ParseTreeNode2 node){        
        if (node == null)return;

        if (node.value.length() == 0)return;
        String theType = parser_2.varStack.searchType( node.value);
        if (theType.compareTo("__unknown") != 0)
            node.type = new String(theType);
        else
            node.type = new String("Object");

    }
    
    /**
     * True only for a non-empty name that the current class's variable block reports as a field.
     * Null or empty names, and any time before a variable stack exists, give false.
     */
    public boolean isDataMember(String varName){
        if (varName == null)return false;
        if (varName.length() == 0)return false;
        if (parser_2.varStack == null)return false;
        return parser_2.currentClassInfoNode.getClassVarRefs().isDataMember(varName);
    }

    /**
     * For a name used inside a method body whose variable is declared String or java.lang.String,
     * links the node to its variable entry. The entry's string value is refreshed and copied into
     * the node's strValue, and entryPtr is set so that an assignment (rule 341) writes back into
     * the entry. Class names, unknown names, other types and names read outside a method are left
     * as they are.
     */
    public void getTypeAndValueForVariableName(ParseTreeNode2 curNode){
        String theName = curNode.value;
        if (parser_2.currentMethodInfoNode == null)return;
        if (theName.length() == 0) return;
        // Class names are skipped before the stack lookup, so a name that is both a class and a
        // variable is never given a variable's value here.
        if (parser_2.allClassNames.inList(theName))return;
 
        VarRefItem varItem = parser_2.varStack.searchVarRefItem(theName);
        if (varItem == null) return;
        String theType = varItem.getType();
        if (theType.equals("String") || theType.equals("java.lang.String")){
            varItem.setStrValueFromAttribute();
            curNode.setStrValue(varItem.getStrValue());
            curNode.entryPtr = varItem;
        }
    }

    /**
     * Sets the receiver of aCallInfo from the text before the first dot and returns a type for it.
     * An empty name gives Object. A known class name gives a static-style receiver, with that
     * class as the type and an empty receiver name. Otherwise the variable stack decides. An
     * unknown variable sets receiverType to UnknownClass but returns '__unknown', and that value
     * then goes into findNameTypeFromClass as a class name.
     */
    public String determineTypeForName(CallInfo aCallInfo, String theName){
        if (theName.length() == 0){
            aCallInfo.receiverType = new String("Object");
            aCallInfo.receiverName = "";       
            return new String("Object");
        }
        // Class names are checked before the variable stack, so a variable spelled like a known
        // class is treated as that class.
        if (parser_2.allClassNames.inList(theName)){
            aCallInfo.receiverType = new String(theName);
            aCallInfo.receiverName = "";    
            return new String(theName);
        }
        
        String theType = parser_2.varStack.searchType( theName);
        // The variable stack answers '__unknown' for a name it does not hold.
        if (theType.compareTo("__unknown") == 0){
            aCallInfo.receiverType = new String("UnknownClass");
            aCallInfo.receiverName = theName;
        }
        else{
            aCallInfo.receiverType = new String(theType);
            aCallInfo.receiverName = theName;
        }
        return theType;
    }

    /**
     * Returns the declared type of field memberName in the class named className, searching every
     * record in allClassInfo. Records are compared by exact runtime class name, so subclasses of
     * ClassInfoNode are skipped. The first matching field wins, and a missing class or field gives
     * '__unknown'.
     */
    public String findNameTypeFromClass(String memberName, String className){
        for (Object elmObj = parser_2.allClassInfo.getFirst(); elmObj != null; elmObj = parser_2.allClassInfo.getNext()){
            ClassInfoNode cInfoNode = null;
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
        return new String("__unknown");
    }

    /**
     * Finds the class record by name and lets that record match the method by name and argument
     * types. An unknown class gives null, which callers turn into the result type Object.
     */
    public MethodInfoNode tryToFindMethodInfoNoReturnType(String invClassName, String invFuncName, StringList argList){
        ClassInfoNode cInfoNode = parser_2.allClassInfo.getClassInfoNode(invClassName);
        if (cInfoNode == null)return (MethodInfoNode)null;
        return cInfoNode.tryToFindMethodInfoNoReturnType(invFuncName, argList);
    }

    /**
     * Returns the receiver type and method name of a called name, whose first part is in value and
     * later parts in qList. With no later parts, it is a call in the current class. With one part,
     * as in x.f, it is the type of x from determineTypeForName. More parts walk the field types:
     * for a.b.f, where a is of class A and A's field b is of class B, the pair is (B, f). An
     * unknown field stops the walk, and the pair keeps the last class reached. The CallInfo built
     * here is scratch only and is discarded.
     */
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
                // Stops before the method name, which is the last qList entry. A middle part with
                // the same text as the method name also stops the walk there.
                if (funcName.compareTo(name) == 0)break;
            }
            returnType = theClassName;
        }
        return new StringPair( returnType, funcName);
    }

/*
 * Action helpers that resolve call receivers and types, set up and tear down variable and
 * instruction blocks, and push collected metrics onto class and method nodes.
 */


	public void evaluateFuncCase1(ParseTreeNode2 newNode, ParseTreeNode2 fname, ParseTreeNode2 args) {
        // Builds the CallInfo for a call written as a name, such as f(x), a.f(x) or a.b.f(x), and
        // attaches it to newNode. A bare name is a call on this; one dot resolves the receiver
        // through determineTypeForName. Longer chains mark the receiver anonymous and walk field
        // types, leaving receiverType as the type of the field just before the method name. The
        // argument types then drive the method lookup, and newNode takes the callee's return type,
        // or Object when no method is found.
        Object b, c;
        b = c = null;
        String end = null;
        CallInfo callInfo = null;

        if( fname.qList.nOfList() == 0 ) {   //Class Name as receiver. this.
            end = fname.value;
            callInfo = new CallInfo(end);
            callInfo.receiverName = new String("this");
            callInfo.receiverType = new String(parser_2.currentClassName);     //it is class name

        } else if( fname.qList.nOfList() == 1 ) {
            end = fname.qList.getLast();
            callInfo = new CallInfo(end);
            String curType = determineTypeForName(callInfo, fname.value);
        } else {
            end = fname.qList.getLast();
            callInfo = new CallInfo(end);
            String curType = null;
            curType = determineTypeForName(callInfo, fname.value);

            // Defaults for the chain walk, kept if its first lookup fails. The receiver name from
            // determineTypeForName is replaced, because the real receiver is a field reached
            // through that name.
            callInfo.receiverName = new String("anonymous");
            callInfo.receiverType = new String("UnknownClass");
            String tname = fname.qList.getFirst();
            while( tname != null ) {
                String nextType = findNameTypeFromClass(tname, curType);
                callInfo.receiverType = nextType;
                if( nextType.equals("__unknown") ) {
                    callInfo.receiverType = new String("UnknownClass");
                    break;
                }
                tname = fname.qList.getNext();
                curType = nextType;
                // The walk ends on reaching the method name, the last qList entry, so the method
                // name is never looked up as a field.
                if( end.compareTo(tname) == 0 ) break;
            }
        }

        newNode.callInfo = callInfo;
        // Argument types must be filled in before the lookup, which takes them as the signature to
        // match.
        callInfo.makeArgTypes(args);

        StringList rlist = new StringList();
        MethodInfoNode minfoNode = tryToFindMethodInfoNoReturnType(callInfo.receiverType, end, callInfo.argTypes);
        callInfo.methodNode = minfoNode;
        // The method being parsed is the caller; together with methodNode this gives the call
        // graph edge. methodNode is null when no known method matched.
        callInfo.thisNode = parser_2.currentMethodInfoNode;
        if( minfoNode != null ) newNode.type = new String(minfoNode.getType());
        else newNode.type = new String("Object");
        return;
	}

	/**
	 * Builds the CallInfo for a call on the result of an expression, such as this.f() or
	 * getX().f(). The String named varStack is the called method's name. A 'this' receiver uses
	 * the current class; any other receiver is anonymous and typed by fname.type. The lookup and
	 * result typing then follow evaluateFuncCase1.
	 */
	public void evaluateFuncCase2(ParseTreeNode2 newNode, ParseTreeNode2 fname, String varStack, ParseTreeNode2 args) {
        String end = varStack;
        CallInfo callInfo = new CallInfo(end);
        if( fname.value.compareTo("this") == 0 ) {
            callInfo.receiverName = new String("this");
            callInfo.receiverType = new String(parser_2.currentClassName);     //it is class name
        } else {
            callInfo.receiverName = new String("anonymous");
            String curType = new String(fname.type);
            // An empty type means no earlier action gave the receiver expression a type; it is
            // then treated as UnknownClass.
            if( curType.length() == 0 ) curType = new String("UnknownClass");
            callInfo.receiverType = curType;
        }
        newNode.callInfo = callInfo;
        callInfo.makeArgTypes(args);

        StringList rlist = new StringList();
        MethodInfoNode minfoNode = tryToFindMethodInfoNoReturnType(callInfo.receiverType, end, callInfo.argTypes);
        callInfo.methodNode = minfoNode;
        callInfo.thisNode = parser_2.currentMethodInfoNode;
        if( minfoNode != null ) newNode.type = new String(minfoNode.getType());
        else newNode.type = new String("Object");
        return;
	}

	/**
	 * Builds the CallInfo for super.f(args), with receiver name 'super' and receiver type the
	 * current class's superclass name. If the superclass has no matching method, the current class
	 * is searched as well, and with no match at all the type is Object.
	 */
	public void evaluateFuncCase3(ParseTreeNode2 newNode, String varStack, ParseTreeNode2 args) {
        String end = varStack;
        CallInfo callInfo = new CallInfo(end);
        callInfo.receiverName = new String("super");
        callInfo.receiverType = new String(parser_2.currentClassInfoNode.getSuperClassName());     //it is super class name
        newNode.callInfo = callInfo;

        callInfo.makeArgTypes(args);

        StringList rlist = new StringList();
        MethodInfoNode minfoNode = tryToFindMethodInfoNoReturnType(callInfo.receiverType, end, callInfo.argTypes);
        callInfo.methodNode = minfoNode;
        callInfo.thisNode = parser_2.currentMethodInfoNode;
        if( minfoNode != null ) newNode.type = new String(minfoNode.getType());
        else {
            // Only newNode's type is taken from this second lookup; callInfo.methodNode keeps the
            // null from the superclass search.
            MethodInfoNode minfoNode2 = tryToFindMethodInfoNoReturnType(parser_2.currentClassName, end, callInfo.argTypes);
            if( minfoNode2 != null ) newNode.type = new String(minfoNode2.getType());
            else newNode.type = new String("Object");
        }
        return;
	}

	/**
	 * Runs at the end of a method or constructor body, while currentMethodInfoNode is still set.
	 * If the method's instruction block holds exactly one entry and that entry is an
	 * InstructionBlock by exact class name, as when the body's braces pushed one block inside it,
	 * iBlock is replaced by that inner block, dropping one level. The method record then writes
	 * its HTML file if it can, using the current class and package names.
	 */
	public void processMethodBody() {
        if( parser_2.currentMethodInfoNode == null ) return;

        if( parser_2.currentMethodInfoNode.iBlock.nOfList() == 1 ) {
            if(
                    parser_2.currentMethodInfoNode.iBlock.getFirst().getClass().getName().equals("parser.ServletParser.library.InstructionBlock") ) {
                // After the swap, iBlock is the inner block itself, with the level and cond it got
                // when pushInstBlock created it.
                parser_2.currentMethodInfoNode.iBlock = (InstructionBlock) parser_2.currentMethodInfoNode.iBlock.getFirst();
            }
        }
        parser_2.currentMethodInfoNode.writeHTMLFileIfPossible(parser_2.currentClassName, parser_2.currentPackageName);
	}

	/**
	 * Stores an output string on the current method and returns true only if it was stored. Rule
	 * 281 clears enterMethodFlagForHTMLProcessing on true, so only the first stored string of each
	 * method can have its leading marker turned into '<html>'.
	 */
	public boolean addHtmlStringToMethodInfoNode(String ret) {
        if( ret == null ) return false;
        if( parser_2.currentMethodInfoNode == null ) return false;
        parser_2.currentMethodInfoNode.addHtmlString(ret);
        return true;

	}

	/**
	 * Sets up per-method state from the header. It pushes the class's fields and then a new block
	 * of parameters onto varStack, clears currentCondition, starts a fresh instruction block stack
	 * seeded with the method's own iBlock, and raises the HTML flag. The two varStack pushes are
	 * undone by the two pops in rules 102 and 121, so they must stay paired. If no method record
	 * matches the header, the instruction stack starts empty, and the body's blocks form a tree
	 * attached to no method.
	 */
	public void initializeMethodData(ParseTreeNode2 methodHeader) {
        //put class var refs into var stack
        parser_2.varStack.push(parser_2.currentClassInfoNode.getClassVarRefs());

        parser_2.currentCondition = new String("");

        VarRefBlock vb = new VarRefBlock();
        // A fresh stack for each method, so no block of the previous method can still be open
        // here.
        parser_2.instBlockStack = new InstBlockStack();

        if( methodHeader != null ) {
            if( parser_2.currentClassInfoNode != null )
                parser_2.currentMethodInfoNode = parser_2.currentClassInfoNode.findMethodInfo(methodHeader);
            if( parser_2.currentMethodInfoNode != null )
                parser_2.instBlockStack.push(parser_2.currentMethodInfoNode.iBlock);

            // Parameters are linked through children (rule 109). Each holds its name in value and
            // its type in the first sibling (rules 110 and 111), so 'int n' gives an entry n of
            // type int.
            for( ParseTreeNode2 params = methodHeader.children ; params != null ; params = params.children ) {
                String vname = params.value;
                String vtype = params.siblings.value;
                VarRefItem vi = new VarRefItem(vname, vtype);
                vb.insert(vi);
            }
        }
        parser_2.varStack.push(vb);
        // Marks that no output string has been stored yet for this method; see
        // addHtmlStringToMethodInfoNode.
        parser_2.enterMethodFlagForHTMLProcessing = true;
	}

	/**
	 * Opens a variable scope for a block. Rule 152 pairs it with pushInstBlock, and rule 153
	 * closes both.
	 */
	public void pushVarBlock() {
        VarRefBlock vb = new VarRefBlock();
        parser_2.varStack.push(vb);
	}

	public void popVarBlock() {
        parser_2.varStack.pop();
	}

	/**
	 * Opens a nested instruction block. The block copies currentCondition, sits one level deeper
	 * than the enclosing block and is also inserted into it, so blocks form a tree under the
	 * method's iBlock; a block opened inside a level-1 block gets level 2. With an empty stack it
	 * becomes a level-0 block that no other block holds.
	 */
	public void pushInstBlock() {
        InstructionBlock b = new InstructionBlock();
        b.cond = new String(parser_2.currentCondition);
        if( parser_2.instBlockStack.nOfList() > 0 ) {
            b.level = parser_2.instBlockStack.top().level + 1;
            parser_2.instBlockStack.top().insert(b);
        }
        else b.level = 0;
        parser_2.instBlockStack.push(b);
	}

	/**
	 * Guarded so that closing a block when none is open leaves the stack unchanged.
	 */
	public void popInstBlock() {
        if( parser_2.instBlockStack.nOfList() > 0 ) parser_2.instBlockStack.pop();
	}

	/**
	 * Records a call in the innermost open block; with no block open, nothing is recorded.
	 */
	public void addCallInfoToInstBlock(CallInfo callInfo) {
        if( parser_2.instBlockStack.nOfList() == 0 ) return;
        InstructionBlock b = parser_2.instBlockStack.top();
        if( b != null )
            b.insert(callInfo);
	}

	/**
	 * Records the outer call of a chain once. If the innermost block's last entry is a CallInfo
	 * (by exact class) whose fullString equals the receiver text, that inner call is deleted
	 * before the new call is added. For example, when a.f() was just recorded and a.f().g()
	 * reduces with receiver text 'a.f()', only the call for the whole chain remains. Only the last
	 * entry is checked, and with no open block nothing happens.
	 */
	public void addAfterRemoveCallInfoToInstBlock(CallInfo callInfo, String fullString) {
        if( parser_2.instBlockStack.nOfList() == 0 ) return;
        InstructionBlock b = parser_2.instBlockStack.top();
        Object lastStatus = b.getLast();
        if( lastStatus != null && lastStatus.getClass().getName().equals("parser.ServletParser.javapass2.CallInfo") ) {
            if( fullString.compareTo(((CallInfo)lastStatus).fullString) == 0 )
                b.delete(lastStatus);
        }
        addCallInfoToInstBlock(callInfo);
	}

	/**
	 * Adds every declarator on the children chain to the innermost variable block, with its type
	 * and the string value from its initializer. setVariableType must run first, because the type
	 * is copied from the node.
	 */
	public void putVariableOnStack(ParseTreeNode2 variableDeclarators) {
        VarRefBlock vb = parser_2.varStack.top();
        ParseTreeNode2 vdlList = variableDeclarators;
        while( vdlList != null ) {
            VarRefItem vi = new VarRefItem(new String(vdlList.value), new String(vdlList.type));
            vi.setStrValue(new String(vdlList.strValue));
            // The node keeps a link to its new entry, so an assignment reduced later in the same
            // declaration can update the entry's string value.
            vdlList.entryPtr = vi;
            vb.insert(vi);
            vdlList = vdlList.children;
        }
	}

	/**
	 * Ignored until a class record has been found for the current class.
	 */
	public void addHtmlNameToClassInfoNode(String tname) {
        if( parser_2.currentClassInfoNode == null ) return;
        parser_2.currentClassInfoNode.addHtmlName(tname);
	}

	/**
	 * Runs at a class or interface header (rules 66 and 68). It makes tname the current class,
	 * looks up the class record in the current package, and replaces the variable stack so that no
	 * scope from an earlier class remains. The record is null when the lookup fails, and helpers
	 * that check currentClassInfoNode then skip their work.
	 */
	public void findCurrentClassInfoNode(String tname) {
        //find current class information node
        parser_2.currentClassName = tname;
        parser_2.currentClassInfoNode =
                parser_2.allClassInfo.getClassInfoNode(parser_2.currentPackageName, tname);

        if( parser_2.varStack != null ) parser_2.varStack.clear();
        parser_2.varStack = new VarRefStack();
	}

	/**
	 * Zeroes the static per-class line and comment counters at each class header;
	 * setMetricsDataCollectorToClassNode reads them at the class end. NumberOfImportStatement is
	 * not reset here.
	 */
	public void resetMetricsDataCollectorForClass() {
        CallGraphAnalyzer.NClassNewLines = 0;       // number of lines of class
        CallGraphAnalyzer.NClassEmptyLines = 0;       // number of empty lines of class
        CallGraphAnalyzer.NClassNewLinesExcludingComment = 0;
        CallGraphAnalyzer.NClassJavaComment = 0;       // number of Java comments
        CallGraphAnalyzer.NClassOrdinaryComment = 0;       // number of ordinary comments
        CallGraphAnalyzer.NClassJavaCommentLines = 0;
        CallGraphAnalyzer.NClassOrdinaryCommentLines = 0;
	}

	/**
	 * Starts the per-method metrics at a method or constructor header: cyclomatic complexity 1 for
	 * a body without branches, no operators or operands yet, and new lists for unique operands,
	 * operators and body lines. While these lists exist, the literal and identifier actions add to
	 * them.
	 */
	public void resetMetricsDataCollectorForMethod() {
        CallGraphAnalyzer.NCyclomaticComplexity = 1;
        CallGraphAnalyzer.NOperators = 0;
        parser_2.NOperands = 0;
        CallGraphAnalyzer.UniqueOperands = new StringList();
        CallGraphAnalyzer.UniqueOperators = new StringList();
        CallGraphAnalyzer.MethodBody = new StringList();
        CallGraphAnalyzer.MethodBodyLine = new String();
	}

    /**
     * Copies the class counters into the class record at the class end; loc is the non-comment
     * line count. setCr receives new lines minus empty lines, and setTcr receives non-comment
     * lines minus empty lines, each with the Java and ordinary comment line counts. For example,
     * 120 new lines, of which 20 are empty and 90 are non-comment, give 100 and 70. The import
     * count is stored as it stands.
     */
    public void setMetricsDataCollectorToClassNode() {
        if( parser_2.currentClassInfoNode == null ) return;

        int loc = CallGraphAnalyzer.NClassNewLinesExcludingComment;
        parser_2.currentClassInfoNode.setLoc(loc);
        parser_2.currentClassInfoNode.setCr(CallGraphAnalyzer.NClassNewLines - CallGraphAnalyzer.NClassEmptyLines,
                CallGraphAnalyzer.NClassJavaCommentLines, CallGraphAnalyzer.NClassOrdinaryCommentLines);
        parser_2.currentClassInfoNode.setTcr(CallGraphAnalyzer.NClassNewLinesExcludingComment - CallGraphAnalyzer.NClassEmptyLines,
                CallGraphAnalyzer.NClassJavaCommentLines, CallGraphAnalyzer.NClassOrdinaryCommentLines);
        parser_2.currentClassInfoNode.setNois(parser_2.NumberOfImportStatement);
        return;
    }

	/**
	 * Stores the per-method metrics at a method or constructor end, after processMethodBody. The
	 * counts go to the method record, the unique operand and operator lists are merged into the
	 * class record, and the body lines are copied in. The per-method statics and
	 * currentMethodInfoNode are then cleared. Without a current method record, all of this is
	 * skipped, the clearing included.
	 */
	public void setMetricsDataCollectorToMethodNode() {
        if( parser_2.currentMethodInfoNode == null ) return;
        parser_2.currentMethodInfoNode.setCyclomaticComplexity(CallGraphAnalyzer.NCyclomaticComplexity);
        parser_2.currentMethodInfoNode.setNoprnd(parser_2.NOperands);
        parser_2.currentMethodInfoNode.setNoprtr(CallGraphAnalyzer.NOperators);
        if( CallGraphAnalyzer.UniqueOperands != null ) {
            // The unique counts are the list sizes at this point, taken before the lists are
            // handed to the class record.
            parser_2.currentMethodInfoNode.setNuoprnd(CallGraphAnalyzer.UniqueOperands.nOfList());
            parser_2.currentClassInfoNode.addUniqueOperands(CallGraphAnalyzer.UniqueOperands);
        }
        if( CallGraphAnalyzer.UniqueOperators != null ) {
            parser_2.currentMethodInfoNode.setNuoprtr(CallGraphAnalyzer.UniqueOperators.nOfList());
            parser_2.currentClassInfoNode.addUniqueOperators(CallGraphAnalyzer.UniqueOperators);
        }

        // drop trailing blank lines of the method body
        String lastLine = null;
        // The loop expects MethodBody to hold at least one line with text. Blank and
        // whitespace-only lines are removed from the end until such a line is last.
        do {
            lastLine = CallGraphAnalyzer.MethodBody.getLast();
            if( lastLine.trim().length() > 0 ) break;
            CallGraphAnalyzer.MethodBody.removeLast();
        } while( true );

        // strip the closing brace from the last line
        String newLastLine = new String("");
        // Only a '}' in the very last position is cut, so '  return x; }' becomes '  return x; '.
        // If the last line ends in anything else, newLastLine stays empty, and that line is stored
        // as an empty string.
        if( lastLine != null && lastLine.length() > 0 && lastLine.charAt(lastLine.length() - 1) == '}' ) {
            newLastLine = lastLine.substring(0, lastLine.length() - 1);
        }
        String nextLine = CallGraphAnalyzer.MethodBody.getFirst();
        while( nextLine != null ) {
            // Compared by reference, so only the String object that is the last line is replaced;
            // an earlier line with the same text is copied unchanged.
            if( nextLine != lastLine ) parser_2.currentMethodInfoNode.addMethodBody(nextLine);
            else parser_2.currentMethodInfoNode.addMethodBody(newLastLine);
            nextLine = CallGraphAnalyzer.MethodBody.getNext();
        }
        // With these lists null, the literal and identifier actions skip their unique-entry
        // inserts until resetMetricsDataCollectorForMethod creates new lists for the next method.
        CallGraphAnalyzer.UniqueOperands = null;
        CallGraphAnalyzer.UniqueOperators = null;
        // Clearing the current method ends all per-method recording. Helpers guarded on it, such
        // as getTypeAndValueForVariableName and addHtmlStringToMethodInfoNode, do nothing until
        // the next header sets it again.
        parser_2.currentMethodInfoNode = null;
        CallGraphAnalyzer.MethodBody = null;
        CallGraphAnalyzer.MethodBodyLine = null;
        return;
    }

    /**
     * Binds the actions to one parser; all the state they use lives on that parser or in
     * CallGraphAnalyzer statics.
     */
    CUP$CallGraphAnalyzer$actions(CallGraphAnalyzer parser_2) {
        this.parser_2 = parser_2;
    }

// Semantic actions that run when the parser reduces a grammar rule; they build
// parse-tree nodes and record calls, variables, classes and methods.


  public final Symbol CUP$CallGraphAnalyzer$do_action(int actionNumber,lr_parser parser,Stack stack,int top)
    throws Exception
    {
    // Runs the action of the rule just reduced, chosen by actionNumber. The rule's right-hand
    // symbols lie on the stack with the last one at top, so top-0 is the last symbol and top-(n-1)
    // the first. Each case reads the values it needs and returns a Symbol for the left-hand side,
    // whose left position is the first symbol's left and whose right position is the last symbol's
    // right.
    switch (actionNumber) 
      {
	// Accepting rule: the start symbol's value, just under the top, becomes the result, and
	// done_parsing stops the parse loop.
	case 0 :
	  { 
      int _unit_left = ((Symbol)stack.elementAt(top-1)).left;
      int _unit_right = ((Symbol)stack.elementAt(top-1)).right;
      Object _unit = ((Symbol) stack.elementAt(top-1)).value;
      Symbol RESULT = new Symbol(0, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, _unit);
      parser.done_parsing();
      return RESULT;
	  }
	case 1 :
	return new Symbol(1, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	// Literal rules 2 to 7 share one shape. When OperandCountFlag is on, the literal counts as one
	// operand, and its text goes into UniqueOperands if that list exists, which is only between a
	// method header and its end. The node holds the literal's text and a type, so 42 gives value
	// '42' of type int.
	case 2 :
	  { 
      int _INT_NUMBER_left = ((Symbol)stack.elementAt(top-0)).left;
      int _INT_NUMBER_right = ((Symbol)stack.elementAt(top-0)).right;
      Number _INT_NUMBER = (Number)((Symbol) stack.elementAt(top-0)).value;
      if (CallGraphAnalyzer.OperandCountFlag)
       {
       	parser_2.NOperands++;
	if (CallGraphAnalyzer.UniqueOperands!=null)
	 {
	  CallGraphAnalyzer.UniqueOperands.insert(_INT_NUMBER.toString());
	 }
       } 
      ParseTreeNode2 RcvNode = new ParseTreeNode2(_INT_NUMBER.toString());
      RcvNode.setType("int");
      return new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode); 
	  }
	case 3 :
	  { 
      int _FLOAT_NUMBER_left = ((Symbol)stack.elementAt(top-0)).left;
      int _FLOAT_NUMBER_right = ((Symbol)stack.elementAt(top-0)).right;
      Number _FLOAT_NUMBER = (Number)((Symbol) stack.elementAt(top-0)).value;
      if (CallGraphAnalyzer.OperandCountFlag)
       {
       	parser_2.NOperands++;
	if (CallGraphAnalyzer.UniqueOperands!=null)
	 {
	  CallGraphAnalyzer.UniqueOperands.insert(_FLOAT_NUMBER.toString());
	 }
       } 
      ParseTreeNode2 RcvNode = new ParseTreeNode2(_FLOAT_NUMBER.toString());
      RcvNode.setType("float");
      return new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode); 
	  }
	case 4 :
	  { 
      int _BOOLEAN_LITERAL_left = ((Symbol)stack.elementAt(top-0)).left;
      int _BOOLEAN_LITERAL_right = ((Symbol)stack.elementAt(top-0)).right;
      Boolean _BOOLEAN_LITERAL = (Boolean)((Symbol) stack.elementAt(top-0)).value;
      if (CallGraphAnalyzer.OperandCountFlag)
       {
       	parser_2.NOperands++;
	if (CallGraphAnalyzer.UniqueOperands!=null)
	 {
	  CallGraphAnalyzer.UniqueOperands.insert(_BOOLEAN_LITERAL.toString());
	 }
       } 
      ParseTreeNode2 RcvNode = new ParseTreeNode2(_BOOLEAN_LITERAL.toString());
      RcvNode.setType("boolean");
      return new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode); 
	  }
	case 5 :
	  { 
      int _CHARACTER_LITERAL_left = ((Symbol)stack.elementAt(top-0)).left;
      int _CHARACTER_LITERAL_right = ((Symbol)stack.elementAt(top-0)).right;
      Character _CHARACTER_LITERAL = (Character)((Symbol) stack.elementAt(top-0)).value;
      if (CallGraphAnalyzer.OperandCountFlag)
       {
       	parser_2.NOperands++;
	if (CallGraphAnalyzer.UniqueOperands!=null)
	 {
	  CallGraphAnalyzer.UniqueOperands.insert(_CHARACTER_LITERAL.toString());
	 }
       } 
      ParseTreeNode2 RcvNode = new ParseTreeNode2(_CHARACTER_LITERAL.toString());
      RcvNode.setType("char");
      return new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode); 
	  }
	case 6 :
	  { 
      int _STRING_LITERAL_left = ((Symbol)stack.elementAt(top-0)).left;
      int _STRING_LITERAL_right = ((Symbol)stack.elementAt(top-0)).right;
      String _STRING_LITERAL = (String)((Symbol) stack.elementAt(top-0)).value;
      if (CallGraphAnalyzer.OperandCountFlag)
       {
       	parser_2.NOperands++;
	if (CallGraphAnalyzer.UniqueOperands!=null)
	 {
	  CallGraphAnalyzer.UniqueOperands.insert(_STRING_LITERAL.toString());
	 }
       } 
      // A string literal keeps its quotes in value but only its bare text in strValue, so "select
      // " gives strValue 'select '. strValue is what '+', '=', '+=' and the SQL and output checks
      // use.
      ParseTreeNode2 RcvNode = new ParseTreeNode2(new String("\"" + _STRING_LITERAL + "\""));
      RcvNode.setType("String");
      RcvNode.strValue = new String(_STRING_LITERAL);
      return new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode); 
	  }
	case 7 :
	  { 
      if (CallGraphAnalyzer.OperandCountFlag)
       {
       	parser_2.NOperands++;
	if (CallGraphAnalyzer.UniqueOperands!=null)
	 {
	  CallGraphAnalyzer.UniqueOperands.insert("null");
	 }
       } 
      // null is typed Object and has an empty strValue, so on the right of '+' it adds the
      // REPLACE_STRING marker, like any part with no known value.
      ParseTreeNode2 RcvNode = new ParseTreeNode2(new String("null"));
      RcvNode.setType("Object");
      RcvNode.strValue = new String("");
      return new Symbol(2, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode); 
	  }
	case 8 :
	  { 
      int _LOWER_Modifier_left = ((Symbol)stack.elementAt(top-0)).left;
      int _LOWER_Modifier_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _LOWER_Modifier = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      // Rules 8 to 13 and 21 to 25 pass the single child's node up unchanged, under another
      // left-hand symbol, keeping its value and type.
      return new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _LOWER_Modifier); 
	  }
	case 9 :
	  { 
      int _UPPER_Modifier_left = ((Symbol)stack.elementAt(top-0)).left;
      int _UPPER_Modifier_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _UPPER_Modifier = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      return new Symbol(3, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _UPPER_Modifier); 
	  }
	case 10 :
	  { 
      int _UPPER_Modifier_left = ((Symbol)stack.elementAt(top-0)).left;
      int _UPPER_Modifier_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _UPPER_Modifier = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      return new Symbol(4, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _UPPER_Modifier); 
	  }
	case 11 :
	  { 
      // boolean is a type keyword here. It becomes a node holding its name, like the primitive
      // types in rules 14 to 20.
      ParseTreeNode2 RcvNode = new ParseTreeNode2(new String("boolean"));
      return new Symbol(4, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode); 
	  }
	case 12 :
	  { 
      int _Modifier_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Modifier_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Modifier = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      return new Symbol(5, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Modifier); 
	  }
	case 13 :
	  { 
      int _Modifier_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Modifier_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Modifier = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      return new Symbol(5, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Modifier); 
	  }
	case 14 :
	  { 
      // Each primitive type keyword gives a node holding just its name. Declarations, parameters
      // and casts later read that name as the node's value.
      ParseTreeNode2 RcvNode = new ParseTreeNode2(new String("byte"));
      return new Symbol(6, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode); 
	  }
	case 15 :
	  { 
      ParseTreeNode2 RcvNode = new ParseTreeNode2(new String("short"));
      return new Symbol(6, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode); 
	  }
	case 16 :
	  { 
      ParseTreeNode2 RcvNode = new ParseTreeNode2(new String("int"));
      return new Symbol(6, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode); 
	  }
	case 17 :
	  { 
      ParseTreeNode2 RcvNode = new ParseTreeNode2(new String("long"));
      return new Symbol(6, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode); 
	  }
	case 18 :
	  { 
      ParseTreeNode2 RcvNode = new ParseTreeNode2(new String("char"));
      return new Symbol(6, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode); 
	  }
	case 19 :
	  { 
      ParseTreeNode2 RcvNode = new ParseTreeNode2(new String("float"));
      return new Symbol(7, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode); 
	  }
	case 20 :
	  { 
      ParseTreeNode2 RcvNode = new ParseTreeNode2(new String("double"));
      return new Symbol(7, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode); 
	  }
	case 21 :
	  { 
      int _SIMPLE_ClassType_left = ((Symbol)stack.elementAt(top-0)).left;
      int _SIMPLE_ClassType_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _SIMPLE_ClassType = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      return new Symbol(8, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _SIMPLE_ClassType); 
	  }
	case 22 :
	  { 
      int _COMPLEX_ClassType_left = ((Symbol)stack.elementAt(top-0)).left;
      int _COMPLEX_ClassType_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _COMPLEX_ClassType = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      return new Symbol(8, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _COMPLEX_ClassType); 
	  }
	case 23 :
	  { 
      int _NumericType_left = ((Symbol)stack.elementAt(top-0)).left;
      int _NumericType_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _NumericType = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      return new Symbol(9, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _NumericType); 
	  }
	case 24 :
	  { 
      int _PrimitiveType_left = ((Symbol)stack.elementAt(top-0)).left;
      int _PrimitiveType_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _PrimitiveType = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      return new Symbol(10, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _PrimitiveType); 
	  }
	case 25 :
	  { 
      int _ClassOrInterfaceType_left = ((Symbol)stack.elementAt(top-0)).left;
      int _ClassOrInterfaceType_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _ClassOrInterfaceType = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      return new Symbol(11, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _ClassOrInterfaceType); 
	  }
	case 26 :
	  { 
      int _DimWraSpecifier_left = ((Symbol)stack.elementAt(top-1)).left;
      int _DimWraSpecifier_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _DimWraSpecifier = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      int _DimSpecifier_left = ((Symbol)stack.elementAt(top-0)).left;
      int _DimSpecifier_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _DimSpecifier = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       // The two array dimension parts are joined into one text typed 'array'. The order follows
       // the rule, so rule 27 joins them the other way round.
       ParseTreeNode2 RcvNode = new ParseTreeNode2(new String(_DimWraSpecifier.value + _DimSpecifier.value));
       RcvNode.setType("array");
       return new Symbol(12, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode);
	  }
	case 27 :
	  { 
      int _DimSpecifier_left = ((Symbol)stack.elementAt(top-1)).left;
      int _DimSpecifier_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _DimSpecifier = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      int _DimWraSpecifier_left = ((Symbol)stack.elementAt(top-0)).left;
      int _DimWraSpecifier_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _DimWraSpecifier = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       ParseTreeNode2 RcvNode = new ParseTreeNode2(new String(_DimSpecifier.value + _DimWraSpecifier.value));
       RcvNode.setType("array");
       return new Symbol(12, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode);
	  }
	case 28 :
	  { 
      int _Variable_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Variable_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Variable = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      // A variable used as an operand picks up its String value and entry link here, so
      // concatenations and assignments later in the expression see the value last recorded for it.
      getTypeAndValueForVariableName(_Variable);
      return new Symbol(13, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Variable); 
	  }
	case 29 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      return new Symbol(13, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand); 
	  }
	case 30 :
	  { 
      int _Identifier_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Identifier_right = ((Symbol)stack.elementAt(top-0)).right;
      String _Identifier = (String)((Symbol) stack.elementAt(top-0)).value;
      // An identifier counts as an operand unless a declaration has switched counting off (rules
      // 164 to 167). The node holds just the name.
      if (CallGraphAnalyzer.OperandCountFlag)
       {
       	parser_2.NOperands++;
	if (CallGraphAnalyzer.UniqueOperands!=null)
	 {
	  CallGraphAnalyzer.UniqueOperands.insert(_Identifier.toString());
	 }
       } 
      ParseTreeNode2 RcvNode = new ParseTreeNode2(_Identifier);
      return new Symbol(14, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode); 
	  }
	case 31 :
	  { 
      int _QualifiedName_left = ((Symbol)stack.elementAt(top-2)).left;
      int _QualifiedName_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _QualifiedName = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Identifier_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Identifier_right = ((Symbol)stack.elementAt(top-0)).right;
      String _Identifier = (String)((Symbol) stack.elementAt(top-0)).value;
      // Dotted name: the next identifier is appended to the qList and fullString of the same node,
      // so the first part stays in value. Adding 'c' to a node with fullString 'a.b' gives
      // fullString 'a.b.c', with c last in qList.
      _QualifiedName.qList.addTail(_Identifier);
      _QualifiedName.fullString = _QualifiedName.fullString + "." + _Identifier;
      return new Symbol(15, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _QualifiedName); 
	  }
	// Rules like this one only shape the grammar: they return a Symbol with a null value and do no
	// semantic work.
	case 32 :
	return new Symbol(16, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 33 :
	// Empty rule: both positions are the right position of the symbol now on top, since the rule
	// read nothing of its own.
	return new Symbol(17, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	case 34 :
	return new Symbol(17, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 35 :
	return new Symbol(19, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	case 36 :
	return new Symbol(19, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 37 :
	return new Symbol(21, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	case 38 :
	  { 
      int _ConstantExpression_left = ((Symbol)stack.elementAt(top-0)).left;
      int _ConstantExpression_right = ((Symbol)stack.elementAt(top-0)).right;
      Object _ConstantExpression = ((Symbol) stack.elementAt(top-0)).value;
      return new Symbol(21, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null); 
	  }
	case 39 :
	return new Symbol(20, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 40 :
	return new Symbol(20, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 41 :
	return new Symbol(22, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 42 :
	return new Symbol(22, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 43 :
	  {
      int _QualifiedName_left = ((Symbol)stack.elementAt(top-1)).left;
      int _QualifiedName_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _QualifiedName = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
       // Package declaration: the name node's value becomes currentPackageName, which
       // findCurrentClassInfoNode uses. The package must therefore be reduced before any class
       // header.
       parser_2.currentPackageName = _QualifiedName.value;
       return new Symbol(18, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	  }
	case 44 :
	  { 
       // Both import forms (rules 44 and 45) add one to NumberOfImportStatement, which becomes the
       // class's import count at the class end. The class reset does not clear it.
       parser_2.NumberOfImportStatement++;
       return new Symbol(23, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	  }
	case 45 :
	  { 
       parser_2.NumberOfImportStatement++;
       return new Symbol(23, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	  }
	case 46 :
	return new Symbol(24, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 47 :
	return new Symbol(25, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 48 :
	return new Symbol(26, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 49 :
	return new Symbol(26, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 50 :
	return new Symbol(26, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 51 :
	return new Symbol(27, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	case 52 :
	return new Symbol(27, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 53 :
	return new Symbol(28, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 54 :
	return new Symbol(28, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	// The cases that fall through to one return differ only in the rule matched; the child's value
	// is dropped.
	case 55 :
	case 56 :
	case 57 :
	case 58 :
	case 59 :
	case 60 :
	case 61 :
	case 62 :
	case 63 :
	case 64 :
	case 65 :
	return new Symbol(29, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 66 :
	  { 
      int _Identifier_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Identifier_right = ((Symbol)stack.elementAt(top-2)).right;
      // Class header marker, reduced after the class name and before the body. The name, two
      // positions below the top, selects the class record and a fresh variable stack, and the
      // class counters restart, so everything in the body is counted for this class.
      findCurrentClassInfoNode((String)((Symbol) stack.elementAt(top-2)).value);
      resetMetricsDataCollectorForClass();
      return new Symbol(155, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	  }
	case 67 :
	  { 
      Object RESULT = null; 
      // Class end: the value at top-1 becomes the result, and the counters are stored now that the
      // whole body has been read.
      if (((Symbol)stack.elementAt(top-1)).value != null) {
        RESULT = ((Symbol) stack.elementAt(top-1)).value;
      }
      int _Identifier_left = ((Symbol)stack.elementAt(top-4)).left;
      int _Identifier_right = ((Symbol)stack.elementAt(top-4)).right;
      String _Identifier = (String)((Symbol) stack.elementAt(top-4)).value;
      setMetricsDataCollectorToClassNode(); 
      return new Symbol(30, ((Symbol)stack.elementAt(top-6)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT);
	  }
	case 68 :
	  { 
      int _Identifier_left = ((Symbol)stack.elementAt(top-1)).left;
      int _Identifier_right = ((Symbol)stack.elementAt(top-1)).right;
      // Interface header marker. It does the same work as rule 66, with the name one position
      // below the top.
      findCurrentClassInfoNode((String)((Symbol) stack.elementAt(top-1)).value);
      resetMetricsDataCollectorForClass();
      return new Symbol(156, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	  }
	case 69 :
	  { 
      ParseTreeNode2 _InterfaceBodyOptRBR = null; 
      if (((Symbol)stack.elementAt(top-1)).value != null) {
        _InterfaceBodyOptRBR = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      }
      int _Identifier_left = ((Symbol)stack.elementAt(top-3)).left;
      int _Identifier_right = ((Symbol)stack.elementAt(top-3)).right;
      String _Identifier = (String)((Symbol) stack.elementAt(top-3)).value;
      // Interface end: the counters go to the record, as at a class end.
      setMetricsDataCollectorToClassNode(); 
      return new Symbol(61, ((Symbol)stack.elementAt(top-5)).left, ((Symbol)stack.elementAt(top-0)).right, _InterfaceBodyOptRBR);
	  }
	case 70 :
	return new Symbol(31, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 71 :
	return new Symbol(32, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	case 72 :
	return new Symbol(32, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 73 :
	return new Symbol(33, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 74 :
	return new Symbol(34, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	case 75 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      Object _Operand = ((Symbol) stack.elementAt(top-0)).value;
      return new Symbol(34, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	  }
	case 76 :
	return new Symbol(35, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 77 :
	return new Symbol(35, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 78 :
	return new Symbol(36, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 79 :
	return new Symbol(38, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	case 80 :
	return new Symbol(38, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 81 :
	return new Symbol(37, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 82 :
	return new Symbol(37, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 83 :
	case 84 :
	case 85 :
	case 86 :
	return new Symbol(39, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 87 :
	case 88 :
	return new Symbol(40, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 89 :
	return new Symbol(40, ((Symbol)stack.elementAt(top-5)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 90 :
	case 91 :
	return new Symbol(40, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 92 :
	return new Symbol(41, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 93 :
	  { 
      int _QualifiedName_left = ((Symbol)stack.elementAt(top-0)).left;
      int _QualifiedName_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _QualifiedName = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(42, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _QualifiedName); 
	  }
	case 94 :
	  { 
      int _ClassOrInterfaceType_left = ((Symbol)stack.elementAt(top-2)).left;
      int _ClassOrInterfaceType_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _ClassOrInterfaceType = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Identifier_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Identifier_right = ((Symbol)stack.elementAt(top-0)).right;
       // Adds the next type to the list through children links, keeping the first type's node as
       // the head.
       ParseTreeNode2 RcvNode = concatAtTailChild(_ClassOrInterfaceType, (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value);
       return new Symbol(42, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode);
	  }
	case 95 :
	  { 
      int _ConditionalExpressionOperand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _ConditionalExpressionOperand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _ConditionalExpressionOperand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(43, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _ConditionalExpressionOperand); 
	  }
	case 96 :
	  { 
      int _ConditionalExpression_left = ((Symbol)stack.elementAt(top-2)).left;
      int _ConditionalExpression_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _ConditionalExpression = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _ConditionalExpressionOperand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _ConditionalExpressionOperand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _ConditionalExpressionOperand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      // In this comma list, a String operand replaces the list's strValue rather than adding to
      // it. The list therefore ends with the strValue of its last String element, so a list 'x,
      // "y"' has strValue 'y'.
      if (_ConditionalExpressionOperand!= null && _ConditionalExpressionOperand.type.equals("String"))
      {
       _ConditionalExpression.strValue = _ConditionalExpressionOperand.strValue;
      }
       // A 'new' expression in the list records that the current class instantiates the created
       // class.
       if (_ConditionalExpressionOperand!= null && _ConditionalExpressionOperand.createdClassName.length()>0)
         {
           StrRelItem  newRel = new StrRelItem(parser_2.currentClassName, _ConditionalExpressionOperand.createdClassName);
           parser_2.instantiations.insert(newRel);
         }
       return new Symbol(43, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _ConditionalExpression); 
	  }
	case 97 :
	  { 
      int _Identifier_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Identifier_right = ((Symbol)stack.elementAt(top-0)).right;
      String _Identifier = (String)((Symbol) stack.elementAt(top-0)).value;
      ParseTreeNode2 RcvNode = new ParseTreeNode2(_Identifier);
      return new Symbol(44, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode); 
	  }
	case 98 :
	  { 
      int _Name_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Name_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Name = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      // Array-typed name: the text gains '[]', so 'args' becomes 'args[]'.
      ParseTreeNode2 RcvNode = new ParseTreeNode2(new String(_Name.value+"[]"));
      return new Symbol(44, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode); 
	  }
	case 99 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      return new Symbol(45, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand); 
	  }
	case 100 :
	return new Symbol(45, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 101 :
	  { 
      int _MethodHeader_left = ((Symbol)stack.elementAt(top-0)).left;
      int _MethodHeader_right = ((Symbol)stack.elementAt(top-0)).right;
      // Method header marker, reduced before the body. Scopes and metrics are set up first, so
      // that every call, declaration and operand in the body is counted for this method.
      initializeMethodData((ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value);
      resetMetricsDataCollectorForMethod();
      return new Symbol(157, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	  }
	case 102 :
	  { 
      Object _Body = null;
      if (((Symbol)stack.elementAt(top-1)).value != null) {
        _Body = ((Symbol) stack.elementAt(top-1)).value;
      }
      int _MethodHeader_left = ((Symbol)stack.elementAt(top-2)).left;
      int _MethodHeader_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _MethodHeader = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _MethodBodyRBR_left = ((Symbol)stack.elementAt(top-0)).left;
      int _MethodBodyRBR_right = ((Symbol)stack.elementAt(top-0)).right;
      Object _MethodBodyRBR = ((Symbol) stack.elementAt(top-0)).value;
      // Method end, in a fixed order. processMethodBody still needs currentMethodInfoNode, the two
      // pops undo the pushes of initializeMethodData, and setMetricsDataCollectorToMethodNode runs
      // last because it clears the current method.
      processMethodBody();
      parser_2.varStack.pop();
      parser_2.varStack.pop();
      setMetricsDataCollectorToMethodNode();
       return new Symbol(46, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _MethodHeader);
	  }
	case 103 :
	  { 
      int _ReturnType_left = ((Symbol)stack.elementAt(top-2)).left;
      int _ReturnType_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _ReturnType = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _MethodDeclarator_left = ((Symbol)stack.elementAt(top-1)).left;
      int _MethodDeclarator_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _MethodDeclarator = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      int _Throws_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Throws_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Throws = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      // The return type goes into the declarator's first placeholder and the throws list after the
      // placeholders; the declarator becomes the header's value.
      setReturnType(_MethodDeclarator, _ReturnType.value);
      setExceptions(_MethodDeclarator, _Throws);
      return new Symbol(47, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, _MethodDeclarator);
	  }
	case 104 :
	  { 
      int _MethodDeclarator_left = ((Symbol)stack.elementAt(top-1)).left;
      int _MethodDeclarator_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _MethodDeclarator = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      int _Throws_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Throws_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Throws = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      // Same as rule 103 for a void method, whose type text is 'void'.
      setReturnType(_MethodDeclarator, (new String("void")));
      setExceptions(_MethodDeclarator, _Throws);
      return new Symbol(47, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, _MethodDeclarator);
	  }
	case 105 :
	  { 
      int _SimpleName_left = ((Symbol)stack.elementAt(top-3)).left;
      int _SimpleName_right = ((Symbol)stack.elementAt(top-3)).right;
      String _SimpleName = (String)((Symbol) stack.elementAt(top-3)).value;
      int _FormalParameterListOPT_left = ((Symbol)stack.elementAt(top-1)).left;
      int _FormalParameterListOPT_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _FormalParameterListOPT = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      // Builds the declarator shape read by setReturnType, setExceptions and initializeMethodData:
      // the name in value, two empty placeholder siblings, and the parameter chain as the child.
      ParseTreeNode2 RcvNode = new ParseTreeNode2(_SimpleName);
      ParseTreeNode2 T1 = new ParseTreeNode2(null);
      ParseTreeNode2 T2 = new ParseTreeNode2(null);
      RcvNode.setSibling(T1);
      T1.setSibling(T2);
      ParseTreeNode2 ret = new ParseTreeNode2(null);
      RcvNode.setChild(_FormalParameterListOPT); // first one is formal parameter list
       return new Symbol(48, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode);  
	  }
	case 106 :
	return new Symbol(49, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	case 107 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      return new Symbol(49, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 108 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      return new Symbol(50, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 109 :
	  { 
      int _List_left = ((Symbol)stack.elementAt(top-2)).left;
      int _List_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _List = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Item_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Item_right = ((Symbol)stack.elementAt(top-0)).right;
      // Parameters are chained through children, and the first parameter's node stays the list's
      // head.
      ParseTreeNode2 RcvNode = concatAtTailChild(_List, (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value);
      return new Symbol(50, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode);
	  }
	case 110 :
	  { 
      int _Type_left = ((Symbol)stack.elementAt(top-1)).left;
      int _Type_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _Type = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      int _Name_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Name_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Name = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      // Parameter node read by initializeMethodData: the name in value and the type in the first
      // sibling, so 'String s' gives s with a sibling 'String'.
      ParseTreeNode2 RcvNode = new ParseTreeNode2(_Name.value);
      RcvNode.setSibling(new ParseTreeNode2(_Type.value));
      return new Symbol(51, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode); 
	  }
	case 111 :
	  { 
      int _Type_left = ((Symbol)stack.elementAt(top-1)).left;
      int _Type_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _Type = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      int _Name_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Name_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Name = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      ParseTreeNode2 RcvNode = new ParseTreeNode2(_Name.value);
      // A final parameter's type text gets the prefix 'final ', so 'final int n' gives type 'final
      // int'.
      RcvNode.setSibling(new ParseTreeNode2(new String("final " + _Type.value)));
      return new Symbol(51, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode); 
	  }
	case 112 :
	return new Symbol(52, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	case 113 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(52, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 114 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(53, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 115 :
	  { 
      int _Name_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Name_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Name = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      // Throws names become fresh nodes chained through siblings, head first.
      ParseTreeNode2 RcvNode = new ParseTreeNode2(_Name.value);
      return new Symbol(54, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode); 
	  }
	case 116 :
	  { 
      int _List_left = ((Symbol)stack.elementAt(top-2)).left;
      int _List_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _List = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Name_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Name_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Name = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      concatAtTailSibling(_List, new ParseTreeNode2(_Name.value));
      return new Symbol(54, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _List);
	  }
	case 117 :
	case 118 :
	return new Symbol(55, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 119 :
	return new Symbol(56, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 120 :
	  { 
      int _Modifiers_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Modifiers_right = ((Symbol)stack.elementAt(top-2)).right;
      Object _Modifiers = ((Symbol) stack.elementAt(top-2)).value;
      int _ConstructorDeclarator_left = ((Symbol)stack.elementAt(top-1)).left;
      int _ConstructorDeclarator_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _ConstructorDeclarator = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      int _Throws_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Throws_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Throws = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      // Constructor header marker: sets up scopes and metrics as rule 101 does, with the
      // constructor declarator as the header.
      initializeMethodData(_ConstructorDeclarator);
      resetMetricsDataCollectorForMethod();
      return new Symbol(158, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	  }
	case 121 :
	  { 
      ParseTreeNode2 _Body = null; 
      if (((Symbol)stack.elementAt(top-1)).value != null) {
        _Body = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      }
      int _Modifiers_left = ((Symbol)stack.elementAt(top-4)).left;
      int _Modifiers_right = ((Symbol)stack.elementAt(top-4)).right;
      Object _Modifiers = ((Symbol) stack.elementAt(top-4)).value;
      int _ConstructorDeclarator_left = ((Symbol)stack.elementAt(top-3)).left;
      int _ConstructorDeclarator_right = ((Symbol)stack.elementAt(top-3)).right;
      ParseTreeNode2 _ConstructorDeclarator = (ParseTreeNode2)((Symbol) stack.elementAt(top-3)).value;
      int _Throws_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Throws_right = ((Symbol)stack.elementAt(top-2)).right;
      // Constructor end: the throws list is attached to the declarator only now, then the same
      // ordered steps follow as at a method end.
      setExceptions(_ConstructorDeclarator, (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value);
      processMethodBody();
      parser_2.varStack.pop();
      parser_2.varStack.pop();
      setMetricsDataCollectorToMethodNode();
      return new Symbol(57, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, _ConstructorDeclarator);
	  }
	case 122 :
	  { 
      int _SimpleName_left = ((Symbol)stack.elementAt(top-3)).left;
      int _SimpleName_right = ((Symbol)stack.elementAt(top-3)).right;
      ParseTreeNode2 _SimpleName = (ParseTreeNode2)((Symbol) stack.elementAt(top-3)).value;
      int _FormalParameterListOPT_left = ((Symbol)stack.elementAt(top-1)).left;
      int _FormalParameterListOPT_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _FormalParameterListOPT = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      // The constructor name was read as an identifier and may have been counted. This takes one
      // operand and the name's unique entry back, then builds the same declarator shape as rule
      // 105.
      parser_2.NOperands--;
      if (CallGraphAnalyzer.UniqueOperands!=null)
       {
        CallGraphAnalyzer.UniqueOperands.remove(_SimpleName.value);
       }
      ParseTreeNode2 str = new ParseTreeNode2(_SimpleName.value);
      ParseTreeNode2 Name1 = new ParseTreeNode2(null);
      ParseTreeNode2 Name2 = new ParseTreeNode2(null);
      str.setSibling(Name1);
      Name1.setSibling(Name2);
      ParseTreeNode2 Name3 = new ParseTreeNode2(null);
      str.setChild(_FormalParameterListOPT);
      return new Symbol(58, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 123 :
	return new Symbol(59, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 124 :
	return new Symbol(59, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 125 :
	return new Symbol(59, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 126 :
	return new Symbol(59, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 127 :
	case 128 :
	return new Symbol(60, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 129 :
	case 130 :
	return new Symbol(60, ((Symbol)stack.elementAt(top-6)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 131 :
	return new Symbol(62, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	case 132 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(62, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 133 :
	  { 
      int _QualifiedName_left = ((Symbol)stack.elementAt(top-0)).left;
      int _QualifiedName_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _QualifiedName = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      ParseTreeNode2 RcvNode = new ParseTreeNode2(_QualifiedName.value);
       return new Symbol(63, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, RcvNode);
	  }
	case 134 :
	  { 
      int _QualifiedNameList_left = ((Symbol)stack.elementAt(top-2)).left;
      int _QualifiedNameList_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _QualifiedNameList = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _QualifiedName_left = ((Symbol)stack.elementAt(top-0)).left;
      int _QualifiedName_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _QualifiedName = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      concatAtTailSibling(_QualifiedNameList, new ParseTreeNode2(_QualifiedName.value));
      return new Symbol(63, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _QualifiedNameList);
	  }
	case 135 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-1)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
       return new Symbol(64, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 136 :
	return new Symbol(65, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	case 137 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(65, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 138 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      return new Symbol(66, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand); 
	  }
	case 139 :
	  { 
      int _Statements_left = ((Symbol)stack.elementAt(top-1)).left;
      int _Statements_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _Statements = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      int _Statement_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Statement_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Statement = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      // Statements chain through siblings; a null list makes the new statement the head.
      ParseTreeNode2 result;
      if (_Statements == null) 
       {
       	result = _Statement;
       }
      else 
       {
       	concatAtTailSibling(_Statements, _Statement);
	result = _Statements; 
       }
      return new Symbol(66, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, result);
	  }
	case 140 :
	case 141 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      return new Symbol(67, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand); 
	  }
	case 142 :
	case 143 :
	return new Symbol(67, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 144 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      Object _Operand = ((Symbol) stack.elementAt(top-0)).value;
      return new Symbol(68, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null); 
	  }
	case 145 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-1)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      return new Symbol(69, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand); 
	  }
	case 146 :
	return new Symbol(70, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 147 :
	case 148 :
	return new Symbol(70, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 149 :
	return new Symbol(70, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 150 :
	return new Symbol(71, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 151 :
	return new Symbol(71, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 152 :
	  { 
      // Block open marker: a variable scope and an instruction block are pushed together. Rule 153
      // pops both, which keeps scopes and blocks in step.
      pushVarBlock();
      pushInstBlock();
      return new Symbol(159, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null); 
	  }
	case 153 :
	  { 
      popVarBlock();
      popInstBlock();
      return new Symbol(160, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null); 
	  }
	case 154 :
	  { 
      // The value at top-1 wins over the one at top-3 when both are set; with neither set, the
      // result is null.
      ParseTreeNode2 RESULT = null;
      if (((Symbol)stack.elementAt(top-3)).value != null) {
        RESULT = (ParseTreeNode2)((Symbol) stack.elementAt(top-3)).value;
      }
      if (((Symbol)stack.elementAt(top-1)).value != null) {
        RESULT = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      }
      return new Symbol(72, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, RESULT); 
	  }
	case 155 :
	return new Symbol(73, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	case 156 :
	return new Symbol(73, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 157 :
	return new Symbol(74, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 158 :
	return new Symbol(74, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 159 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      return new Symbol(75, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand); 
	  }
	case 160 :
	case 161 :
	case 162 :
	return new Symbol(75, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 163 :
	  {
      int _List_left = ((Symbol)stack.elementAt(top-1)).left;
      int _List_right = ((Symbol)stack.elementAt(top-1)).right;
      for (ParseTreeNode2 _List = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value; _List != null; _List = _List.children) {}
      return new Symbol(76, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	  }
	case 164 :
	  { 
      int _Type_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Type_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Type = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      // Declaration marker after the type: operand counting stops, so names and initializer parts
      // reduced inside the declarators add no operands until rule 165 resumes counting.
      CallGraphAnalyzer.OperandCountFlag = false; 
      return new Symbol(161, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	  }
	case 165 :
	  { 
      ParseTreeNode2 _Marker = null;
      if (((Symbol)stack.elementAt(top-1)).value != null) {
        _Marker = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      }
      int _Variable_Type_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Variable_Type_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Variable_Type = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _VariableDeclarators_left = ((Symbol)stack.elementAt(top-0)).left;
      int _VariableDeclarators_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _VariableDeclarators = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      // End of a declaration: every declarator gets the declared type and an entry in the
      // innermost variable block, then operand counting resumes.
      setVariableType(_VariableDeclarators,_Variable_Type.value);
      putVariableOnStack(_VariableDeclarators);
      CallGraphAnalyzer.OperandCountFlag = true; 
      return new Symbol(77, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _VariableDeclarators);
	  }
	case 166 :
	  { 
      // Same marker as rule 164, for the declaration form of rule 167, where the marker comes
      // before the type.
      CallGraphAnalyzer.OperandCountFlag = false; 
      return new Symbol(162, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	  }
	case 167 :
	  { 
      ParseTreeNode2 _Marker = null;
      if (((Symbol)stack.elementAt(top-2)).value != null) {
        _Marker = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      }
      int _Variable_Type_left = ((Symbol)stack.elementAt(top-1)).left;
      int _Variable_Type_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _Variable_Type = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      int _VariableDeclarators_left = ((Symbol)stack.elementAt(top-0)).left;
      int _VariableDeclarators_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _VariableDeclarators = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       setVariableType(_VariableDeclarators,_Variable_Type.value);
       putVariableOnStack(_VariableDeclarators);
       CallGraphAnalyzer.OperandCountFlag = true;
       return new Symbol(77, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, _VariableDeclarators); 
	  }
	case 168 :
	case 169 :
	case 170 :
	case 171 :
	case 172 :
	case 173 :
	return new Symbol(78, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 174 :
	case 175 :
	case 176 :
	case 177 :
	case 178 :
	return new Symbol(79, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 179 :
	case 180 :
	case 181 :
	case 182 :
	case 183 :
	case 184 :
	case 185 :
	case 186 :
	case 187 :
	case 188 :
	case 189 :
	return new Symbol(80, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 190 :
	return new Symbol(81, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 191 :
	return new Symbol(82, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 192 :
	return new Symbol(83, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 193 :
	return new Symbol(84, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 194 :
	case 195 :
	case 196 :
	case 197 :
	case 198 :
	case 199 :
	case 200 :
	return new Symbol(85, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 201 :
	return new Symbol(86, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 202 :
	return new Symbol(87, ((Symbol)stack.elementAt(top-6)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 203 :
	return new Symbol(88, ((Symbol)stack.elementAt(top-6)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 204 :
	return new Symbol(89, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 205 :
	return new Symbol(90, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 206 :
	case 207 :
	return new Symbol(90, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 208 :
	return new Symbol(90, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 209 :
	return new Symbol(91, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 210 :
	return new Symbol(91, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 211 :
	return new Symbol(92, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 212 :
	return new Symbol(93, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 213 :
	return new Symbol(93, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 214 :
	return new Symbol(94, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 215 :
	return new Symbol(94, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 216 :
	  { 
       // Clears currentCondition, which pushInstBlock copies into each new block; rule 217 does
       // the same.
       parser_2.currentCondition = new String("");
       return new Symbol(95, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	  }
	case 217 :
	  { 
       parser_2.currentCondition = new String("");
       return new Symbol(96, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	  }
	case 218 :
	return new Symbol(97, ((Symbol)stack.elementAt(top-6)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 219 :
	  { 
      int _Init_left = ((Symbol)stack.elementAt(top-6)).left;
      int _Init_right = ((Symbol)stack.elementAt(top-6)).right;
      ParseTreeNode2 _Init = (ParseTreeNode2)((Symbol) stack.elementAt(top-6)).value;
      int _Condition_left = ((Symbol)stack.elementAt(top-4)).left;
      int _Condition_right = ((Symbol)stack.elementAt(top-4)).right;
      ParseTreeNode2 _Condition = (ParseTreeNode2)((Symbol) stack.elementAt(top-4)).value;
      int _Update_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Update_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Update = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
       return new Symbol(98, ((Symbol)stack.elementAt(top-8)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	  }
	case 220 :
	  { 
      int _Init_left = ((Symbol)stack.elementAt(top-6)).left;
      int _Init_right = ((Symbol)stack.elementAt(top-6)).right;
      ParseTreeNode2 _Init = (ParseTreeNode2)((Symbol) stack.elementAt(top-6)).value;
      int _Condition_left = ((Symbol)stack.elementAt(top-4)).left;
      int _Condition_right = ((Symbol)stack.elementAt(top-4)).right;
      ParseTreeNode2 _Condition = (ParseTreeNode2)((Symbol) stack.elementAt(top-4)).value;
      int _Update_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Update_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Update = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Body_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Body_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Body = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(99, ((Symbol)stack.elementAt(top-8)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	  }
	case 221 :
	return new Symbol(100, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	case 222 :
	return new Symbol(100, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 223 :
	case 224 :
	return new Symbol(101, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 225 :
	return new Symbol(102, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	case 226 :
	return new Symbol(102, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 227 :
	return new Symbol(103, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 228 :
	return new Symbol(104, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 229 :
	return new Symbol(104, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 230 :
	return new Symbol(105, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	case 231 :
	return new Symbol(105, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 232 :
	return new Symbol(106, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 233 :
	return new Symbol(107, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 234 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-1)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-1)).right;
      if ((ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value == null) {}
      return new Symbol(108, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	  }
	case 235 :
	return new Symbol(109, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 236 :
	return new Symbol(110, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 237 :
	return new Symbol(111, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 238 :
	return new Symbol(111, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 239 :
	return new Symbol(112, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	case 240 :
	return new Symbol(112, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 241 :
	return new Symbol(113, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 242 :
	return new Symbol(113, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 243 :
	return new Symbol(114, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 244 :
	return new Symbol(115, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, null);
	case 245 :
	case 246 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(116, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand); 
	  }
	case 247 :
	  { 
      int _Literal_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Literal_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Literal = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(117, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Literal);
	  }
	case 248 :
	  { 
      ParseTreeNode2 str = new ParseTreeNode2(new String("this"));
      // 'this' is typed as the current class.
      str.type = parser_2.currentClassName;
       return new Symbol(117, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 249 :
	  { 
      int _Expression_left = ((Symbol)stack.elementAt(top-1)).left;
      int _Expression_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _Expression = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      // Parentheses are kept in fullString; value, type and strValue pass through unchanged.
      _Expression.fullString = new String("("  + _Expression.fullString + ")");
       return new Symbol(117, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Expression);
	  }
	case 250 :
	case 251 :
	case 252 :
	case 253 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(117, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 254 :
	  { 
      int _PrimitiveType_left = ((Symbol)stack.elementAt(top-2)).left;
      int _PrimitiveType_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _PrimitiveType = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      // Class literal text, such as 'int.class ' with a trailing space.
      ParseTreeNode2 str = new ParseTreeNode2(new String(_PrimitiveType.value + ".class "));
       return new Symbol(117, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 255 :
	  { 
      ParseTreeNode2 str = new ParseTreeNode2(new String("void.class "));
       return new Symbol(117, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 256 :
	  { 
      int _ArrayType_left = ((Symbol)stack.elementAt(top-2)).left;
      int _ArrayType_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _ArrayType = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      ParseTreeNode2 str = new ParseTreeNode2(new String(_ArrayType + ".class "));
       return new Symbol(117, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 257 :
	  { 
      int _ClassOrInterfaceType_left = ((Symbol)stack.elementAt(top-2)).left;
      int _ClassOrInterfaceType_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _ClassOrInterfaceType = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      ParseTreeNode2 str = new ParseTreeNode2(new String(_ClassOrInterfaceType + ".class "));
       return new Symbol(117, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 258 :
	  { 
      int _Name_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Name_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Name = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      ParseTreeNode2 str = new ParseTreeNode2(new String(_Name + ".this "));
       return new Symbol(117, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 259 :
	  { 
      int _Name_left = ((Symbol)stack.elementAt(top-3)).left;
      int _Name_right = ((Symbol)stack.elementAt(top-3)).right;
      ParseTreeNode2 _Name = (ParseTreeNode2)((Symbol) stack.elementAt(top-3)).value;
      int _ConditionalExpression_List_left = ((Symbol)stack.elementAt(top-1)).left;
      int _ConditionalExpression_List_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _ConditionalExpression_List = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      // Instance creation: the text is rebuilt as 'new T(args)', and createdClassName holds the
      // type name. Rules 96 and 341 turn that name into an instantiation record for the current
      // class.
      ParseTreeNode2 str = new ParseTreeNode2(new String("new " + _Name.fullString + "(" + _ConditionalExpression_List.fullString + ")"));
      str.createdClassName = new String(_Name.value);      
       return new Symbol(118, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 260 :
	  { 
      int _Name_left = ((Symbol)stack.elementAt(top-4)).left;
      int _Name_right = ((Symbol)stack.elementAt(top-4)).right;
      ParseTreeNode2 _Name = (ParseTreeNode2)((Symbol) stack.elementAt(top-4)).value;
      int _ConditionalExpression_List_left = ((Symbol)stack.elementAt(top-2)).left;
      int _ConditionalExpression_List_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _ConditionalExpression_List = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      // A creation with a class body records the same created class name as rule 259.
      ParseTreeNode2 str = new ParseTreeNode2(new String("new " + _Name.fullString + "(" + _ConditionalExpression_List.fullString + ")" + "{ see you later }"));
      str.createdClassName = new String(_Name.value);    
       return new Symbol(118, ((Symbol)stack.elementAt(top-5)).left, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 261 :
	  { 
      int _ClassInstanceCreationExpression_left = ((Symbol)stack.elementAt(top-6)).left;
      int _ClassInstanceCreationExpression_right = ((Symbol)stack.elementAt(top-6)).right;
      ParseTreeNode2 _ClassInstanceCreationExpression = (ParseTreeNode2)((Symbol) stack.elementAt(top-6)).value;
      int _Name_left = ((Symbol)stack.elementAt(top-3)).left;
      int _Name_right = ((Symbol)stack.elementAt(top-3)).right;
      String _Name = (String)((Symbol) stack.elementAt(top-3)).value;
      int _ConditionalExpression_List_left = ((Symbol)stack.elementAt(top-1)).left;
      int _ConditionalExpression_List_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _ConditionalExpression_List = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      // Qualified creation, outer.new Inner(args): only the text is built. No created class name
      // is set, so no instantiation is recorded.
      ParseTreeNode2 str = new ParseTreeNode2(new String(_ClassInstanceCreationExpression.fullString + ".new " + _Name + "(" + _ConditionalExpression_List.fullString + ")"));    
       return new Symbol(118, ((Symbol)stack.elementAt(top-6)).left, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 262 :
	  { 
      int _ClassInstanceCreationExpression_left = ((Symbol)stack.elementAt(top-7)).left;
      int _ClassInstanceCreationExpression_right = ((Symbol)stack.elementAt(top-7)).right;
      ParseTreeNode2 _ClassInstanceCreationExpression = (ParseTreeNode2)((Symbol) stack.elementAt(top-7)).value;
      int _Name_left = ((Symbol)stack.elementAt(top-4)).left;
      int _Name_right = ((Symbol)stack.elementAt(top-4)).right;
      String _Name = (String)((Symbol) stack.elementAt(top-4)).value;
      int _ConditionalExpression_List_left = ((Symbol)stack.elementAt(top-2)).left;
      int _ConditionalExpression_List_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _ConditionalExpression_List = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      ParseTreeNode2 str = new ParseTreeNode2(new String(_ClassInstanceCreationExpression.fullString + ".new " + _Name + "(" + _ConditionalExpression_List.fullString + ")" + "{ see you later }"));
       return new Symbol(118, ((Symbol)stack.elementAt(top-7)).left, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 263 :
	  { 
      // Empty argument list: a node rather than null, since the call rules read its fullString and
      // strValue.
      ParseTreeNode2 str = new ParseTreeNode2();
       return new Symbol(119, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 264 :
	  { 
      int _ConditionalExpressionOperand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _ConditionalExpressionOperand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _ConditionalExpressionOperand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(119, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _ConditionalExpressionOperand);
	  }
	case 265 :
	  { 
      int _ConditionalExpressionOperand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _ConditionalExpressionOperand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _ConditionalExpressionOperand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(120, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _ConditionalExpressionOperand);
	  }
	case 266 :
	  { 
      int _ArgumentList_left = ((Symbol)stack.elementAt(top-2)).left;
      int _ArgumentList_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _ArgumentList = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _ConditionalExpressionOperand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _ConditionalExpressionOperand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _ConditionalExpressionOperand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      // Arguments: fullString joins the texts with commas, so 'a,b' plus 'c' gives 'a,b,c', and
      // the new argument joins the nextArg chain. The list node stays the first argument's own
      // node. Its strValue, which rule 281 uses as SQL or output text, is therefore the first
      // argument's string value.
      _ArgumentList.fullString = new String(_ArgumentList.fullString + "," + _ConditionalExpressionOperand.fullString);
      addArgument(_ArgumentList, _ConditionalExpressionOperand);
       return new Symbol(120, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _ArgumentList);
	  }
	case 267 :
	case 268 :
	  { 
      int _Type_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Type_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Type = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _DimExprs_left = ((Symbol)stack.elementAt(top-1)).left;
      int _DimExprs_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _DimExprs = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      int _Dims_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Dims_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Dims = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      // Array creation: the text joins the type, the sized dimensions and the empty dimensions,
      // and the element type counts as the created class.
      ParseTreeNode2 str = new ParseTreeNode2(new String("new " + _Type.fullString + _DimExprs.fullString + _Dims.fullString));
      str.createdClassName = new String(_Type.value);  
       return new Symbol(121, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 269 :
	case 270 :
	  { 
      int _Type_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Type_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Type = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Dims_left = ((Symbol)stack.elementAt(top-1)).left;
      int _Dims_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _Dims = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      int _Initializer_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Initializer_right = ((Symbol)stack.elementAt(top-0)).right;
      Object _Initializer = ((Symbol) stack.elementAt(top-0)).value;
      ParseTreeNode2 str = new ParseTreeNode2(new String("new " + _Type.fullString + _Dims.fullString));
      str.createdClassName = new String(_Type.value);
       return new Symbol(121, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 271 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(122, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 272 :
	  { 
      int _DimExprs_left = ((Symbol)stack.elementAt(top-1)).left;
      int _DimExprs_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _DimExprs = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      int _DimExpr_left = ((Symbol)stack.elementAt(top-0)).left;
      int _DimExpr_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _DimExpr = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
      // Sized dimensions are joined as text, so '[n]' then '[m]' gives '[n][m]'.
      _DimExprs.fullString = new String(_DimExprs.fullString + _DimExpr.fullString);
       return new Symbol(122, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, _DimExprs);
	  }
	case 273 :
	  { 
      int _LBK_ConditionalExpression_left = ((Symbol)stack.elementAt(top-1)).left;
      int _LBK_ConditionalExpression_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _LBK_ConditionalExpression = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      _LBK_ConditionalExpression.fullString = new String("[" + _LBK_ConditionalExpression.fullString + "]");
       return new Symbol(123, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _LBK_ConditionalExpression);
	  }
	case 274 :
	  { 
      ParseTreeNode2 str = new ParseTreeNode2();
       return new Symbol(124, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 275 :
	  { 
      int _Dims_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Dims_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Dims = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(124, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Dims);
	  }
	case 276 :
	  { 
      ParseTreeNode2 str = new ParseTreeNode2(new String("[]"));
       return new Symbol(125, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 277 :
	  { 
      int _Dims_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Dims_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Dims = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      ParseTreeNode2 str = new ParseTreeNode2(new String(_Dims + "[]"));
       return new Symbol(125, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 278 :
	  { 
      int _PrimaryName_left = ((Symbol)stack.elementAt(top-2)).left;
      int _PrimaryName_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _PrimaryName = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Identifier_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Identifier_right = ((Symbol)stack.elementAt(top-0)).right;
      String _Identifier = (String)((Symbol) stack.elementAt(top-0)).value;
      // Field access through an expression: fullString is rebuilt from the expression's value, not
      // its fullString, plus the field name.
      _PrimaryName.fullString = new String(_PrimaryName.value + "."  + _Identifier);
       return new Symbol(126, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _PrimaryName);
	  }
	case 279 :
	  { 
      int _Identifier_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Identifier_right = ((Symbol)stack.elementAt(top-0)).right;
      String _Identifier = (String)((Symbol) stack.elementAt(top-0)).value;
      ParseTreeNode2 str = new ParseTreeNode2(_Identifier);
      // super.field: a node holding the field name, with fullString 'super.' followed by that
      // name.
      str.fullString = new String("super." +_Identifier);
       return new Symbol(126, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 280 :
	  { 
      int _PrimaryName_left = ((Symbol)stack.elementAt(top-4)).left;
      int _PrimaryName_right = ((Symbol)stack.elementAt(top-4)).right;
      ParseTreeNode2 _PrimaryName = (ParseTreeNode2)((Symbol) stack.elementAt(top-4)).value;
      int _Identifier_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Identifier_right = ((Symbol)stack.elementAt(top-0)).right;
      String _Identifier = (String)((Symbol) stack.elementAt(top-0)).value;
      _PrimaryName.fullString = new String(_PrimaryName.value + ".super." + _Identifier);
       return new Symbol(126, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, _PrimaryName);
	  }
	case 281 :
	  { 
      int _PrimaryName_left = ((Symbol)stack.elementAt(top-3)).left;
      int _PrimaryName_right = ((Symbol)stack.elementAt(top-3)).right;
      ParseTreeNode2 _PrimaryName = (ParseTreeNode2)((Symbol) stack.elementAt(top-3)).value;
      int _ConditionalExpression_List_left = ((Symbol)stack.elementAt(top-1)).left;
      int _ConditionalExpression_List_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _ConditionalExpression_List = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
        // Call written as a name with arguments, such as stmt.executeQuery(q) or out.println(s).
        // The node's text is the call as written, and evaluateFuncCase1 attaches the resolved
        // CallInfo.
        ParseTreeNode2 str = new ParseTreeNode2(new String(_PrimaryName.fullString + "(" + _ConditionalExpression_List.fullString + ")"));
        evaluateFuncCase1(str, _PrimaryName, _ConditionalExpression_List);
        str.callInfo.fullString = new String(str.value);
        // Recorded before the checks below, so the entry in the block is the same object that
        // later receives sqlInfo or htmlString.
        addCallInfoToInstBlock(str.callInfo);
        // A second, separate resolution gives the receiver class and method name used by the
        // checks below; it walks field types the same way.
        StringPair objectInfo = findObjectTypeAndFuncName(_PrimaryName);
        // SQL check: the method must be execute, executeQuery or executeUpdate, and the receiver
        // type must be Statement, Object or UnknownClass.
        if ((objectInfo.first.equals("java.sql.Statement") || objectInfo.first.equals("Statement") || objectInfo.first.equals("UnknownClass") || objectInfo.first.equals("java.lang.Object") || objectInfo.first.equals("Object")) &&  
           (objectInfo.second.equals("execute") || objectInfo.second.equals("executeQuery") || objectInfo.second.equals("executeUpdate")))
        {
          SQLInfo sqlInfo = new SQLInfo();
          // The SQL text is the argument list's strValue, which is built from literals, +
          // concatenation and the = and += assignments. Parts with no known value appear as
          // SQLTableInfo.REPLACE_STRING. For executeQuery("SELECT a FROM t WHERE id=" + id), with
          // no value tracked for id, the text is "SELECT a FROM t WHERE id=" followed by
          // REPLACE_STRING; so is a lone argument with no known value (its strValue is empty).
          parseSQL(_ConditionalExpression_List.strValue.length() > 0 ? _ConditionalExpression_List.strValue : SQLTableInfo.REPLACE_STRING,sqlInfo);
          sqlInfo.refineForStarAndNoField();
          str.callInfo.sqlInfo = sqlInfo;
        }
        // Output check: print, println and write on a PrintWriter receiver all do the same three
        // things. Each stores the first argument's string value as the call's htmlString and on
        // the method, then looks for a '.html' name in the call text.
        if(objectInfo.first.equals("java.io.PrintWriter") || objectInfo.first.equals("PrintWriter")) {
          String htmlName = null;
          if(objectInfo.second.equals("println")) {
            String str2 = new String(_ConditionalExpression_List.strValue);
            // While no output has been stored for this method, a leading REPLACE_STRING marker is
            // turned into '<html>'. For example, out.println(getHead() + "<body>") stores
            // '<html><body>', since the call result carries the marker.
            if(parser_2.enterMethodFlagForHTMLProcessing) {
              str2 = refineStartHTMLString(str2);
            }
            // The flag is cleared once the string is stored, which requires a current method.
            str.callInfo.htmlString = str2;
            if(addHtmlStringToMethodInfoNode(str2)) {
              parser_2.enterMethodFlagForHTMLProcessing = false;
            }
            htmlName = findHtmlFileString(str.value); // find HTML page name
          }
          else if(objectInfo.second.equals("print")) {
            String str2 = new String(_ConditionalExpression_List.strValue);
            if(parser_2.enterMethodFlagForHTMLProcessing) {
              str2 = refineStartHTMLString(str2);
            }
            str.callInfo.htmlString = str2;
            if(addHtmlStringToMethodInfoNode(str2)) {
              parser_2.enterMethodFlagForHTMLProcessing = false;
            }
            htmlName = findHtmlFileString(str.value); // find HTML page name
          }
          else if(objectInfo.second.equals("write")) {
            String str2 = new String(_ConditionalExpression_List.strValue);
            if(parser_2.enterMethodFlagForHTMLProcessing) {
              str2 = refineStartHTMLString(str2);
            }
            str.callInfo.htmlString = str2;
            if(addHtmlStringToMethodInfoNode(str2)) {
              parser_2.enterMethodFlagForHTMLProcessing = false;
            }
            htmlName = findHtmlFileString(str.value); // find HTML page name
          }
          // A page name found in the call text is added to the class record.
          if(htmlName != null) {
            addHtmlNameToClassInfoNode(htmlName);
          }
        }
        // The call's own result has no known string value, so it gets the REPLACE_STRING marker.
        // The checks above read the argument list, not this field.
        str.strValue = new String(SQLTableInfo.REPLACE_STRING);
       return new Symbol(128, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 282 :
	  { 
      int _PrimaryName_left = ((Symbol)stack.elementAt(top-5)).left;
      int _PrimaryName_right = ((Symbol)stack.elementAt(top-5)).right;
      ParseTreeNode2 _PrimaryName = (ParseTreeNode2)((Symbol) stack.elementAt(top-5)).value;
      int _Identifier_left = ((Symbol)stack.elementAt(top-3)).left;
      int _Identifier_right = ((Symbol)stack.elementAt(top-3)).right;
      String _Identifier = (String)((Symbol) stack.elementAt(top-3)).value;
      int _ConditionalExpression_List_left = ((Symbol)stack.elementAt(top-1)).left;
      int _ConditionalExpression_List_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _ConditionalExpression_List = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
        // Call on an expression, such as a.f().g(). evaluateFuncCase2 resolves it, and
        // addAfterRemoveCallInfoToInstBlock drops an inner call recorded just before it whose text
        // equals the receiver's. No SQL or output checks run for this form.
        ParseTreeNode2 str = new ParseTreeNode2(new String(_PrimaryName.fullString + "." + _Identifier + "(" + _ConditionalExpression_List.fullString + ")"));
        evaluateFuncCase2(str, _PrimaryName, _Identifier,_ConditionalExpression_List);
        str.callInfo.fullString = new String(str.value);
        addAfterRemoveCallInfoToInstBlock(str.callInfo,_PrimaryName.fullString);
        str.strValue = new String(SQLTableInfo.REPLACE_STRING);
       return new Symbol(128, ((Symbol)stack.elementAt(top-5)).left, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 283 :
	  { 
      int _Identifier_left = ((Symbol)stack.elementAt(top-3)).left;
      int _Identifier_right = ((Symbol)stack.elementAt(top-3)).right;
      String _Identifier = (String)((Symbol) stack.elementAt(top-3)).value;
      int _ConditionalExpression_List_left = ((Symbol)stack.elementAt(top-1)).left;
      int _ConditionalExpression_List_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _ConditionalExpression_List = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
        // super.f(args): resolved by evaluateFuncCase3 and recorded in the innermost block.
        ParseTreeNode2 str = new ParseTreeNode2(new String("super." + _Identifier + "(" + _ConditionalExpression_List.fullString + ")"));
        evaluateFuncCase3(str, _Identifier, _ConditionalExpression_List);
        str.callInfo.fullString = new String(str.value);
        addCallInfoToInstBlock(str.callInfo);
        str.strValue = new String(SQLTableInfo.REPLACE_STRING);
       return new Symbol(128, ((Symbol)stack.elementAt(top-5)).left, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 284 :
	  { 
      int _PrimaryName_left = ((Symbol)stack.elementAt(top-7)).left;
      int _PrimaryName_right = ((Symbol)stack.elementAt(top-7)).right;
      ParseTreeNode2 _PrimaryName = (ParseTreeNode2)((Symbol) stack.elementAt(top-7)).value;
      int _Identifier_left = ((Symbol)stack.elementAt(top-3)).left;
      int _Identifier_right = ((Symbol)stack.elementAt(top-3)).right;
      String _Identifier = (String)((Symbol) stack.elementAt(top-3)).value;
      int _ConditionalExpression_List_left = ((Symbol)stack.elementAt(top-1)).left;
      int _ConditionalExpression_List_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _ConditionalExpression_List = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
        // outer.super.f(args): only the text and the marker strValue are set; no CallInfo is built
        // or recorded.
        ParseTreeNode2 str = new ParseTreeNode2(new String(_PrimaryName.fullString + ".super." + _Identifier + "(" + _ConditionalExpression_List.fullString + ")"));
        str.strValue = new String(SQLTableInfo.REPLACE_STRING);
       return new Symbol(128, ((Symbol)stack.elementAt(top-7)).left, ((Symbol)stack.elementAt(top-0)).right, str);
	  }
	case 285 :
	  { 
      int _PrimaryName_left = ((Symbol)stack.elementAt(top-3)).left;
      int _PrimaryName_right = ((Symbol)stack.elementAt(top-3)).right;
      ParseTreeNode2 _PrimaryName = (ParseTreeNode2)((Symbol) stack.elementAt(top-3)).value;
      int _Index_left = ((Symbol)stack.elementAt(top-1)).left;
      int _Index_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _Index = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      // Array access: fullString gains the index text in brackets, built from the name's value.
      _PrimaryName.fullString = new String(_PrimaryName.value + "[" + _Index.fullString + "]");
       return new Symbol(127, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, _PrimaryName);
	  }
	case 286 :
	  { 
      int _Array_left = ((Symbol)stack.elementAt(top-3)).left;
      int _Array_right = ((Symbol)stack.elementAt(top-3)).right;
      ParseTreeNode2 _Array = (ParseTreeNode2)((Symbol) stack.elementAt(top-3)).value;
      int _Index_left = ((Symbol)stack.elementAt(top-1)).left;
      int _Index_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _Index = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      // A further index on an array expression appends to its existing fullString, so 'm[i]' plus
      // index j gives 'm[i][j]'.
      _Array.fullString = new String(_Array.fullString + "[" + _Index.fullString + "]");
       return new Symbol(127, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, _Array);
	  }
	case 287 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(129, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 288 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       // A name used as a primary expression gets its type from the variable stack, or Object when
       // the name is unknown.
       tryToSetType(_Operand);
       return new Symbol(129, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 289 :
	case 290 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(129, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 291 :
	  { 
      int _PostfixExpression_left = ((Symbol)stack.elementAt(top-1)).left;
      int _PostfixExpression_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _PostfixExpression = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
       // Postfix and prefix ++ and --, unary minus and ~ add their sign to fullString and give an
       // untyped operand the type int; an operand that already has a type keeps it.
       _PostfixExpression.fullString = new String(_PostfixExpression.fullString + "++");
      if (_PostfixExpression.type.length()==0) _PostfixExpression.type = new String("int");
       return new Symbol(130, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, _PostfixExpression);
	  }
	case 292 :
	  { 
      int _PostfixExpression_left = ((Symbol)stack.elementAt(top-1)).left;
      int _PostfixExpression_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _PostfixExpression = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
       _PostfixExpression.fullString = new String(_PostfixExpression.fullString + "--");
      if (_PostfixExpression.type.length()==0) _PostfixExpression.type = new String("int");
       return new Symbol(131, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, _PostfixExpression);
	  }
	case 293 :
	case 294 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(132, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 295 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(132, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 296 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Operand.fullString = new String("-" + _Operand.fullString);
      if (_Operand.type.length()==0) _Operand.type = new String("int");
       return new Symbol(132, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 297 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(132, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 298 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Operand.fullString = new String("++" + _Operand.fullString);
      if (_Operand.type.length()==0) _Operand.type = new String("int");
       return new Symbol(134, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 299 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Operand.fullString = new String("--" + _Operand.fullString);
      if (_Operand.type.length()==0) _Operand.type = new String("int");
       return new Symbol(135, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 300 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(133, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 301 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Operand.fullString = new String("~" + _Operand.fullString);
      if (_Operand.type.length()==0) _Operand.type = new String("int");
       return new Symbol(133, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 302 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Operand.fullString = new String("!" + _Operand.fullString);
      // ! gives an untyped operand "boolean", unlike the "int" default of -, ~, ++ and --.
      if (_Operand.type.length()==0) _Operand.type = new String("boolean");
       return new Symbol(133, ((Symbol)stack.elementAt(top-1)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 303 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(133, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 304 :
	case 306 :
	  { 
      int _CastType_left = ((Symbol)stack.elementAt(top-3)).left;
      int _CastType_right = ((Symbol)stack.elementAt(top-3)).right;
      ParseTreeNode2 _CastType = (ParseTreeNode2)((Symbol) stack.elementAt(top-3)).value;
      int _Dims_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Dims_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Dims = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       // Cast: fullString gets the cast text in front, and the type becomes the cast type's value
       // followed by the dims text, replacing any type the operand had.
       _Operand.fullString = new String("(" + _CastType.fullString + _Dims.fullString 
                           + ")" + _Operand.fullString);
       _Operand.type = new String(_CastType.value + _Dims.fullString);
       return new Symbol(136, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 305 :
	  { 
      int _CastType_left = ((Symbol)stack.elementAt(top-2)).left;
      int _CastType_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _CastType = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Operand.fullString = new String("(" + _CastType.fullString 
                            + ")" + _Operand.fullString);
       // Cast without dims: the operand's type becomes the cast type's value.
       _Operand.type = new String(_CastType.value);
       return new Symbol(136, ((Symbol)stack.elementAt(top-3)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 307 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(137, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 308 :
	  { 
      int _Left_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Left_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Left = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Right_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Right_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Right = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       // Binary operators reuse the left operand's node, and the right node is dropped. fullString
       // becomes the whole expression, and an untyped left operand gets a default type: int for *
       // / % + -, byte for shifts, &, ^ and |, and boolean for comparisons, instanceof, && and ||.
       _Left.fullString = new String(_Left.fullString + " * " + _Right.fullString);
      if (_Left.type.length()==0) _Left.type = new String("int");
       return new Symbol(137, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Left);
	  }
	case 309 :
	  { 
      int _Left_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Left_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Left = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Right_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Right_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Right = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Left.fullString = new String(_Left.fullString + " / " + _Right.fullString);
      if (_Left.type.length()==0) _Left.type = new String("int");
       return new Symbol(137, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Left);
	  }
	case 310 :
	  { 
      int _Left_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Left_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Left = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Right_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Right_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Right = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Left.fullString = new String(_Left.fullString + " % " + _Right.fullString);
      if (_Left.type.length()==0) _Left.type = new String("int");
       return new Symbol(137, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Left);
	  }
	case 311 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(138, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 312 :
	  { 
      int _Left_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Left_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Left = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Right_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Right_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Right = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Left.fullString = new String(_Left.fullString + " + " + _Right.fullString);
      if (_Left.type.length()==0) _Left.type = new String("int");
       // '+' also builds strValue: the right side's string value is appended, or the
       // REPLACE_STRING marker when it has none. The left side's value is used as it is, so x +
       // "y", for a String x whose recorded value is empty, gives just 'y'. By contrast, "a" + "b"
       // + f() gives 'ab' followed by the marker.
       if (_Right.strValue.length()>0)
        _Left.strValue = _Left.strValue + _Right.strValue;
       else _Left.strValue = _Left.strValue + SQLTableInfo.REPLACE_STRING;
       return new Symbol(138, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Left);
	  }
	case 313 :
	  { 
      int _Left_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Left_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Left = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Right_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Right_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Right = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Left.fullString = new String(_Left.fullString + " - " + _Right.fullString);
      if (_Left.type.length()==0) _Left.type = new String("int");
       return new Symbol(138, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Left);
	  }
	case 314 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(139, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 315 :
	  { 
      int _Left_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Left_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Left = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Right_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Right_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Right = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Left.fullString = new String(_Left.fullString + " << " + _Right.fullString);
      if (_Left.type.length()==0) _Left.type = new String("byte");
       return new Symbol(139, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Left);
	  }
	case 316 :
	  { 
      int _Left_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Left_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Left = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Right_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Right_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Right = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Left.fullString = new String(_Left.fullString + " >> " + _Right.fullString);
      if (_Left.type.length()==0) _Left.type = new String("byte");
       return new Symbol(139, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Left);
	  }
	case 317 :
	  { 
      int _Left_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Left_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Left = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Right_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Right_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Right = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Left.fullString = new String(_Left.fullString + " >>> " + _Right.fullString);
      if (_Left.type.length()==0) _Left.type = new String("byte");
       return new Symbol(139, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Left);
	  }
	case 318 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(140, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 319 :
	  { 
      int _Left_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Left_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Left = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Right_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Right_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Right = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Left.fullString = new String(_Left.fullString + " < " + _Right.fullString);
      if (_Left.type.length()==0) _Left.type = new String("boolean");
       return new Symbol(140, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Left);
	  }
	case 320 :
	  { 
      int _Left_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Left_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Left = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Right_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Right_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Right = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Left.fullString = new String(_Left.fullString + " > " + _Right.fullString);
      if (_Left.type.length()==0) _Left.type = new String("boolean");
       return new Symbol(140, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Left);
	  }
	case 321 :
	  { 
      int _Left_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Left_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Left = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Right_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Right_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Right = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Left.fullString = new String(_Left.fullString + " <= " + _Right.fullString);
      if (_Left.type.length()==0) _Left.type = new String("boolean");
       return new Symbol(140, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Left);
	  }
	case 322 :
	  { 
      int _Left_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Left_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Left = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Right_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Right_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Right = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Left.fullString = new String(_Left.fullString + " >= " + _Right.fullString);
      if (_Left.type.length()==0) _Left.type = new String("boolean");
       return new Symbol(140, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Left);
	  }
	case 323 :
	  { 
      int _Left_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Left_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Left = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Right_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Right_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Right = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
          _Left.fullString = new String(_Left.fullString + " instanceof " 
                                             + _Right.fullString);
          if (_Left.type.length()==0) _Left.type = new String("boolean");
       return new Symbol(140, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Left);
	  }
	case 324 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(141, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 325 :
	  { 
      int _Left_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Left_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Left = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Right_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Right_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Right = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Left.fullString = new String(_Left.fullString + " == " + _Right.fullString);
      if (_Left.type.length()==0) _Left.type = new String("boolean");
       return new Symbol(141, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Left);
	  }
	case 326 :
	  { 
      int _Left_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Left_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Left = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Right_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Right_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Right = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Left.fullString = new String(_Left.fullString + " != " + _Right.fullString);
      if (_Left.type.length()==0) _Left.type = new String("boolean");
       return new Symbol(141, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Left);
	  }
	case 327 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(142, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 328 :
	  { 
      int _Left_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Left_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Left = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Right_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Right_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Right = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Left.fullString = new String(_Left.fullString + " & " + _Right.fullString);
      if (_Left.type.length()==0) _Left.type = new String("byte");
       return new Symbol(142, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Left);
	  }
	case 329 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(143, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 330 :
	  { 
      int _Left_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Left_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Left = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Right_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Right_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Right = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Left.fullString = new String(_Left.fullString + " ^ " + _Right.fullString);
      if (_Left.type.length()==0) _Left.type = new String("byte");
       return new Symbol(143, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Left);
	  }
	case 331 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(144, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 332 :
	  { 
      int _Left_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Left_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Left = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Right_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Right_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Right = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Left.fullString = new String(_Left.fullString + " | " + _Right.fullString);
      if (_Left.type.length()==0) _Left.type = new String("byte");
       return new Symbol(144, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Left);
	  }
	case 333 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(145, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 334 :
	  { 
      int _Left_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Left_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Left = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Right_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Right_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Right = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Left.fullString = new String(_Left.fullString + " && " + _Right.fullString);
      if (_Left.type.length()==0) _Left.type = new String("boolean");
       return new Symbol(145, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Left);
	  }
	case 335 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(146, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 336 :
	  { 
      int _Left_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Left_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Left = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Right_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Right_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Right = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       _Left.fullString = new String(_Left.fullString + " || " + _Right.fullString);
      if (_Left.type.length()==0) _Left.type = new String("boolean");
       return new Symbol(146, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Left);
	  }
	case 337 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(147, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 338 :
	  { 
      int _Condition_left = ((Symbol)stack.elementAt(top-4)).left;
      int _Condition_right = ((Symbol)stack.elementAt(top-4)).right;
      ParseTreeNode2 _Condition = (ParseTreeNode2)((Symbol) stack.elementAt(top-4)).value;
      int _IfTrue_left = ((Symbol)stack.elementAt(top-2)).left;
      int _IfTrue_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _IfTrue = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _IfFalse_left = ((Symbol)stack.elementAt(top-0)).left;
      int _IfFalse_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _IfFalse = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       // Conditional expression: only the text is combined. The condition's node carries the
       // result, with the condition's own type and strValue.
       _Condition.fullString = new String(
                   _Condition.fullString + " ? " + 
                                 _IfTrue.fullString + " : " + 
                                                      _IfFalse.fullString);
       return new Symbol(147, ((Symbol)stack.elementAt(top-4)).left, ((Symbol)stack.elementAt(top-0)).right, _Condition);
	  }
	case 339 :
	case 340 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(148, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 341 :
	  { 
      int _Name_left = ((Symbol)stack.elementAt(top-2)).left;
      int _Name_right = ((Symbol)stack.elementAt(top-2)).right;
      ParseTreeNode2 _Name = (ParseTreeNode2)((Symbol) stack.elementAt(top-2)).value;
      int _Assignments_operator_left = ((Symbol)stack.elementAt(top-1)).left;
      int _Assignments_operator_right = ((Symbol)stack.elementAt(top-1)).right;
      ParseTreeNode2 _Assignments_operator = (ParseTreeNode2)((Symbol) stack.elementAt(top-1)).value;
      int _ConditionalOperation_left = ((Symbol)stack.elementAt(top-0)).left;
      int _ConditionalOperation_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _ConditionalOperation = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       // Assignment: fullString becomes the whole statement. With '=', the target's strValue is
       // replaced by the right side's and written through entryPtr to the variable's entry, so a
       // later use of the variable (rule 28) sees it. A 'new' expression on the right also records
       // an instantiation. Compound operators other than '+=' leave strValue unchanged.
       new String(_Name.value);
       _Name.fullString = new String(_Name.fullString +" "+ _Assignments_operator.fullString + " " + _ConditionalOperation.fullString);
      if (_Assignments_operator.value.equals("=")) {
       _Name.strValue = _ConditionalOperation.strValue;
       if (_Name.entryPtr != null)
        _Name.entryPtr.setStrValue(_Name.strValue);
       if (_ConditionalOperation.createdClassName.length()>0)
       {
         StrRelItem  newRel = new StrRelItem(parser_2.currentClassName, _ConditionalOperation.createdClassName);
         parser_2.instantiations.insert(newRel);
       }
      }
      else if (_Assignments_operator.value.equals("+="))
      {
       // '+=' appends the right side's value, adding no marker for an empty part. After sql =
       // "select *", the statement sql += " from t" leaves 'select * from t' on sql's entry.
       _Name.strValue = _Name.strValue + _ConditionalOperation.strValue;
       if (_Name.entryPtr != null)
        _Name.entryPtr.setStrValue(_Name.strValue);
      }
       return new Symbol(149, ((Symbol)stack.elementAt(top-2)).left, ((Symbol)stack.elementAt(top-0)).right, _Name);
	  }
	case 342 :
	case 343 :
	case 344 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(150, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 345 :
	  { 
      // Assignment operators become nodes holding their text; rule 341 compares that text with '='
      // and '+='.
      ParseTreeNode2 procNode = new ParseTreeNode2(new String("="));
       return new Symbol(151, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, procNode);
	  }
	case 346 :
	  { 
      ParseTreeNode2 procNode = new ParseTreeNode2(new String("*="));
       return new Symbol(151, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, procNode);
	  }
	case 347 :
	  { 
      ParseTreeNode2 procNode = new ParseTreeNode2(new String("/="));
       return new Symbol(151, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, procNode);
	  }
	case 348 :
	  { 
      ParseTreeNode2 procNode = new ParseTreeNode2(new String("%="));
       return new Symbol(151, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, procNode);
	  }
	case 349 :
	  { 
      ParseTreeNode2 procNode = new ParseTreeNode2(new String("+="));
       return new Symbol(151, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, procNode);
	  }
	case 350 :
	  { 
      ParseTreeNode2 procNode = new ParseTreeNode2(new String("-="));
       return new Symbol(151, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, procNode);
	  }
	case 351 :
	  { 
      ParseTreeNode2 procNode = new ParseTreeNode2(new String("<<="));
       return new Symbol(151, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, procNode);
	  }
	case 352 :
	  { 
      ParseTreeNode2 procNode = new ParseTreeNode2(new String(">>="));
       return new Symbol(151, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, procNode);
	  }
	case 353 :
	  { 
      ParseTreeNode2 procNode = new ParseTreeNode2(new String(">>>="));
       return new Symbol(151, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, procNode);
	  }
	case 354 :
	  { 
      ParseTreeNode2 procNode = new ParseTreeNode2(new String("&="));
       return new Symbol(151, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, procNode);
	  }
	case 355 :
	  { 
      ParseTreeNode2 procNode = new ParseTreeNode2(new String("^="));
       return new Symbol(151, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, procNode);
	  }
	case 356 :
	  { 
      ParseTreeNode2 procNode = new ParseTreeNode2(new String("|="));
       return new Symbol(151, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, procNode);
	  }
	case 357 :
	return new Symbol(152, ((Symbol)stack.elementAt(top-0)).right, ((Symbol)stack.elementAt(top-0)).right, null);
	case 358 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(152, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 359 :
	  { 
      int _Operand_left = ((Symbol)stack.elementAt(top-0)).left;
      int _Operand_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _Operand = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(153, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _Operand);
	  }
	case 360 :
	  { 
      int _ConditionalOperation_left = ((Symbol)stack.elementAt(top-0)).left;
      int _ConditionalOperation_right = ((Symbol)stack.elementAt(top-0)).right;
      ParseTreeNode2 _ConditionalOperation = (ParseTreeNode2)((Symbol) stack.elementAt(top-0)).value;
       return new Symbol(154, ((Symbol)stack.elementAt(top-0)).left, ((Symbol)stack.elementAt(top-0)).right, _ConditionalOperation);
	  }
          default:
           // A number without a case throws, which ends the parse.
           throw new Exception("Invalid action number found in internal parse table");
           }
      }
}
