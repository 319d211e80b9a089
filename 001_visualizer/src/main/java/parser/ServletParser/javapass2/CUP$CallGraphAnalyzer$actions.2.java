package parser.ServletParser.javapass2;
import parser.ServletParser.library.InstBlockStack;
import parser.ServletParser.library.InstructionBlock;
import parser.ServletParser.library.MethodInfoNode;
import parser.ServletParser.library.StringList;
import parser.ServletParser.library.VarRefBlock;
import parser.ServletParser.library.VarRefItem;
import parser.ServletParser.library.VarRefStack;

/*
 * Action helpers that resolve call receivers and types, set up and tear down variable and
 * instruction blocks, and push collected metrics onto class and method nodes.
 */
class CUP$CallGraphAnalyzer$actions {
	private final CallGraphAnalyzer parser_2;

	public void evaluateFuncCase1(ParseTreeNode2 newNode, ParseTreeNode2 fname, ParseTreeNode2 args) {
        Object b, c;
        b = c = null;
        String end = null;
        CallInfo callInfo = null;

        // With no qualifiers, the call is unqualified, so the receiver is the current class.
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

            callInfo.receiverName = new String("anonymous");
            callInfo.receiverType = new String("UnknownClass");
            String tname = fname.qList.getFirst();
            // Walks the qualifiers from the first, looking each name up in the type found so far,
            // and stops before the method name. For qualifiers [x, y, m], the type of x is found
            // in the type of fname.value, then the type of y in that, and the loop breaks when the
            // next name is m, leaving y's type as the receiver.
            while( tname != null ) {
                String nextType = findNameTypeFromClass(tname, curType);
                callInfo.receiverType = nextType;
                // A lookup result of "__unknown" ends the walk and reports UnknownClass instead of
                // that marker.
                if( nextType.equals("__unknown") ) {
                    callInfo.receiverType = new String("UnknownClass");
                    break;
                }
                tname = fname.qList.getNext();
                curType = nextType;
                if( end.compareTo(tname) == 0 ) break;
            }
        }

        newNode.callInfo = callInfo;
        // This must run before the lookup, which reads callInfo.argTypes.
        callInfo.makeArgTypes(args);

        StringList rlist = new StringList();
        // The lookup matches receiver type, name and argument types but ignores the return type.
        // With no match, the expression type falls back to "Object".
        MethodInfoNode minfoNode = tryToFindMethodInfoNoReturnType(callInfo.receiverType, end, callInfo.argTypes);
        callInfo.methodNode = minfoNode;
        callInfo.thisNode = parser_2.currentMethodInfoNode;
        if( minfoNode != null ) newNode.type = new String(minfoNode.getType());
        else newNode.type = new String("Object");
        return;
	}

	public void evaluateFuncCase2(ParseTreeNode2 newNode, ParseTreeNode2 fname, String varStack, ParseTreeNode2 args) {
        String end = varStack;
        CallInfo callInfo = new CallInfo(end);
        if( fname.value.compareTo("this") == 0 ) {
            callInfo.receiverName = new String("this");
            callInfo.receiverType = new String(parser_2.currentClassName);     //it is class name
        } else {
            callInfo.receiverName = new String("anonymous");
            String curType = new String(fname.type);
            // An empty expression type is reported as UnknownClass, never as an empty name.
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
            // When the superclass has no match, the current class is searched with the same name
            // and arguments.
            MethodInfoNode minfoNode2 = tryToFindMethodInfoNoReturnType(parser_2.currentClassName, end, callInfo.argTypes);
            if( minfoNode2 != null ) newNode.type = new String(minfoNode2.getType());
            else newNode.type = new String("Object");
        }
        return;
	}

	public void processMethodBody() {
        if( parser_2.currentMethodInfoNode == null ) return;

        if( parser_2.currentMethodInfoNode.iBlock.nOfList() == 1 ) {
            if(
                    parser_2.currentMethodInfoNode.iBlock.getFirst().getClass().getName().equals("parser.ServletParser.library.InstructionBlock") ) {
                parser_2.currentMethodInfoNode.iBlock = (InstructionBlock) parser_2.currentMethodInfoNode.iBlock.getFirst();
            }
        }
        parser_2.currentMethodInfoNode.writeHTMLFileIfPossible(parser_2.currentClassName, parser_2.currentPackageName);
	}

	public boolean addHtmlStringToMethodInfoNode(String ret) {
        if( ret == null ) return false;
        if( parser_2.currentMethodInfoNode == null ) return false;
        parser_2.currentMethodInfoNode.addHtmlString(ret);
        return true;

	}

	public void initializeMethodData(ParseTreeNode2 methodHeader) {
        //put class var refs into var stack
        parser_2.varStack.push(parser_2.currentClassInfoNode.getClassVarRefs());

        parser_2.currentCondition = new String("");

        VarRefBlock vb = new VarRefBlock();
        // Each method starts a fresh instruction stack rooted at its own block, so nested blocks
        // attach under it.
        parser_2.instBlockStack = new InstBlockStack();

        if( methodHeader != null ) {
            if( parser_2.currentClassInfoNode != null )
                parser_2.currentMethodInfoNode = parser_2.currentClassInfoNode.findMethodInfo(methodHeader);
            if( parser_2.currentMethodInfoNode != null )
                parser_2.instBlockStack.push(parser_2.currentMethodInfoNode.iBlock);

            // Parameters are chained through children, and each node's type is in siblings.value,
            // so every parameter node needs a sibling.
            for( ParseTreeNode2 params = methodHeader.children ; params != null ; params = params.children ) {
                String vname = params.value;
                String vtype = params.siblings.value;
                VarRefItem vi = new VarRefItem(vname, vtype);
                vb.insert(vi);
            }
        }
        parser_2.varStack.push(vb);
        parser_2.enterMethodFlagForHTMLProcessing = true;
	}

	public void pushVarBlock() {
        VarRefBlock vb = new VarRefBlock();
        parser_2.varStack.push(vb);
	}

	public void popVarBlock() {
        parser_2.varStack.pop();
	}

	public void pushInstBlock() {
        InstructionBlock b = new InstructionBlock();
        // The condition in force when the block opens is copied, so later changes don't alter it.
        b.cond = new String(parser_2.currentCondition);
        if( parser_2.instBlockStack.nOfList() > 0 ) {
            // The block is one level deeper than its parent and is linked into it before being
            // pushed. A root block is 0 and an if inside it is 1.
            b.level = parser_2.instBlockStack.top().level + 1;
            parser_2.instBlockStack.top().insert(b);
        }
        else b.level = 0;
        parser_2.instBlockStack.push(b);
	}

	public void popInstBlock() {
        if( parser_2.instBlockStack.nOfList() > 0 ) parser_2.instBlockStack.pop();
	}

	public void addCallInfoToInstBlock(CallInfo callInfo) {
        if( parser_2.instBlockStack.nOfList() == 0 ) return;
        InstructionBlock b = parser_2.instBlockStack.top();
        if( b != null )
            b.insert(callInfo);
	}

	public void addAfterRemoveCallInfoToInstBlock(CallInfo callInfo, String fullString) {
        if( parser_2.instBlockStack.nOfList() == 0 ) return;
        InstructionBlock b = parser_2.instBlockStack.top();
        Object lastStatus = b.getLast();
        // Only the newest entry of the innermost block is checked. A call with the same full text
        // is replaced rather than recorded twice.
        if( lastStatus != null && lastStatus.getClass().getName().equals("parser.ServletParser.javapass2.CallInfo") ) {
            if( fullString.compareTo(((CallInfo)lastStatus).fullString) == 0 )
                b.delete(lastStatus);
        }
        addCallInfoToInstBlock(callInfo);
	}

	public void putVariableOnStack(ParseTreeNode2 variableDeclarators) {
        VarRefBlock vb = parser_2.varStack.top();
        ParseTreeNode2 vdlList = variableDeclarators;
        while( vdlList != null ) {
            // The innermost variable block must exist, and the declarator's type and strValue must
            // be non-null, since new String(null) throws.
            VarRefItem vi = new VarRefItem(new String(vdlList.value), new String(vdlList.type));
            vi.setStrValue(new String(vdlList.strValue));
            // This links the parse node back to its stack entry.
            vdlList.entryPtr = vi;
            vb.insert(vi);
            vdlList = vdlList.children;
        }
	}

	public void addHtmlNameToClassInfoNode(String tname) {
        if( parser_2.currentClassInfoNode == null ) return;
        parser_2.currentClassInfoNode.addHtmlName(tname);
	}

	public void findCurrentClassInfoNode(String tname) {
        //find current class information node
        parser_2.currentClassName = tname;
        parser_2.currentClassInfoNode =
                parser_2.allClassInfo.getClassInfoNode(parser_2.currentPackageName, tname);

        if( parser_2.varStack != null ) parser_2.varStack.clear();
        // The variable stack restarts for every class, so no variable survives into the next one.
        parser_2.varStack = new VarRefStack();
	}

	public void resetMetricsDataCollectorForClass() {
        CallGraphAnalyzer.NClassNewLines = 0;       // number of lines of class
        CallGraphAnalyzer.NClassEmptyLines = 0;       // number of empty lines of class
        CallGraphAnalyzer.NClassNewLinesExcludingComment = 0;
        CallGraphAnalyzer.NClassJavaComment = 0;       // number of Java comments
        CallGraphAnalyzer.NClassOrdinaryComment = 0;       // number of ordinary comments
        CallGraphAnalyzer.NClassJavaCommentLines = 0;
        CallGraphAnalyzer.NClassOrdinaryCommentLines = 0;
	}

	public void resetMetricsDataCollectorForMethod() {
        // Cyclomatic complexity starts at 1 for the single straight path.
        CallGraphAnalyzer.NCyclomaticComplexity = 1;
        CallGraphAnalyzer.NOperators = 0;
        parser_2.NOperands = 0;
        CallGraphAnalyzer.UniqueOperands = new StringList();
        CallGraphAnalyzer.UniqueOperators = new StringList();
        CallGraphAnalyzer.MethodBody = new StringList();
        CallGraphAnalyzer.MethodBodyLine = new String();
	}

    public void setMetricsDataCollectorToClassNode() {
        if( parser_2.currentClassInfoNode == null ) return;

        int loc = CallGraphAnalyzer.NClassNewLinesExcludingComment;
        parser_2.currentClassInfoNode.setLoc(loc);
        // Cr gets all non-empty lines and Tcr only non-empty non-comment lines. With 100 lines, 10
        // empty and 80 without comments, these are 90 and 70.
        parser_2.currentClassInfoNode.setCr(CallGraphAnalyzer.NClassNewLines - CallGraphAnalyzer.NClassEmptyLines,
                CallGraphAnalyzer.NClassJavaCommentLines, CallGraphAnalyzer.NClassOrdinaryCommentLines);
        parser_2.currentClassInfoNode.setTcr(CallGraphAnalyzer.NClassNewLinesExcludingComment - CallGraphAnalyzer.NClassEmptyLines,
                CallGraphAnalyzer.NClassJavaCommentLines, CallGraphAnalyzer.NClassOrdinaryCommentLines);
        parser_2.currentClassInfoNode.setNois(parser_2.NumberOfImportStatement);
        return;
    }

	public void setMetricsDataCollectorToMethodNode() {
        if( parser_2.currentMethodInfoNode == null ) return;
        parser_2.currentMethodInfoNode.setCyclomaticComplexity(CallGraphAnalyzer.NCyclomaticComplexity);
        parser_2.currentMethodInfoNode.setNoprnd(parser_2.NOperands);
        parser_2.currentMethodInfoNode.setNoprtr(CallGraphAnalyzer.NOperators);
        if( CallGraphAnalyzer.UniqueOperands != null ) {
            parser_2.currentMethodInfoNode.setNuoprnd(CallGraphAnalyzer.UniqueOperands.nOfList());
            // This needs currentClassInfoNode set, since it is used without a null check.
            parser_2.currentClassInfoNode.addUniqueOperands(CallGraphAnalyzer.UniqueOperands);
        }
        if( CallGraphAnalyzer.UniqueOperators != null ) {
            parser_2.currentMethodInfoNode.setNuoprtr(CallGraphAnalyzer.UniqueOperators.nOfList());
            parser_2.currentClassInfoNode.addUniqueOperators(CallGraphAnalyzer.UniqueOperators);
        }

        // drop trailing blank lines of the method body
        String lastLine = null;
        // The loop stops only at a line with non-blank text, so trailing whitespace-only lines
        // never reach the method node.
        do {
            lastLine = CallGraphAnalyzer.MethodBody.getLast();
            if( lastLine.trim().length() > 0 ) break;
            CallGraphAnalyzer.MethodBody.removeLast();
        } while( true );

        // strip the closing brace from the last line
        String newLastLine = new String("");
        if( lastLine != null && lastLine.length() > 0 && lastLine.charAt(lastLine.length() - 1) == '}' ) {
            newLastLine = lastLine.substring(0, lastLine.length() - 1);
        }
        String nextLine = CallGraphAnalyzer.MethodBody.getFirst();
        while( nextLine != null ) {
            // This compares references, not text, so only the exact last entry is swapped for the
            // trimmed line. An earlier line with the same text is copied unchanged.
            if( nextLine != lastLine ) parser_2.currentMethodInfoNode.addMethodBody(nextLine);
            else parser_2.currentMethodInfoNode.addMethodBody(newLastLine);
            nextLine = CallGraphAnalyzer.MethodBody.getNext();
        }
        CallGraphAnalyzer.UniqueOperands = null;
        CallGraphAnalyzer.UniqueOperators = null;
        // Clearing the method makes later HTML and metric calls return early until the next method
        // is found.
        parser_2.currentMethodInfoNode = null;
        CallGraphAnalyzer.MethodBody = null;
        CallGraphAnalyzer.MethodBodyLine = null;
        return;
    }

    CUP$CallGraphAnalyzer$actions(CallGraphAnalyzer parser_2) {
        this.parser_2 = parser_2;
    }
}
