/*
 * Models one parsed class: its fields, methods and supertypes, built from parse-tree nodes and
 * then used for metrics and lookups. The parser feeds it through addDataMember, addMemberFunction
 * and addSuperClassName. replaceSuperClassNamesToClassInfoNodes then swaps supertype names for the
 * matching ClassInfoNode objects, so later walks can recurse up the inheritance chain.
 * collectMetricsData computes size, coupling, cohesion, inheritance and Halstead-style figures
 * into a MetricsData, and also caches counts that the public accessors return afterwards. Several
 * results depend on every class in the hierarchy having run collectMetricsData, and on the
 * parser-wide dependency and generalization relations.
 */
package parser.ServletParser.library;

import java.io.Serializable;
import java.util.StringTokenizer;

import parser.ServletParser.ServletParser;
import parser.ServletParser.javaparse.ParseTreeNode1;
import parser.ServletParser.javapass2.ParseTreeNode2;

/**
 * Default Java serialization writes every non-static field, so each list type held here must
 * itself be serializable for an instance to be written.
 */
public class ClassInfoNode implements Serializable {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	public final static long serialVersionUID = 8618661577449251928L;

	private boolean  _servletFlag     = false;
	private boolean  _interfaceFlag   = false;
	private String   _fileName;
	/**
	 * Starts empty so fullClassName returns the bare class name until setPackageName is called.
	 */
	private String   _packageName = new String("");
	private String   _className;
	/**
	 * Holds a mix of plain String names and resolved ClassInfoNode objects. The first entry is
	 * treated as the superclass and any later entries as interfaces; every walk tests each entry's
	 * runtime class before casting.
	 */
	private ClassInfoNodeList _superClasses;
	private AttributeList     _attributes;
	private MethodList        _methods;
	/**
	 * Default target of collectVarRefs when it is given no block.
	 */
	private VarRefBlock       _classVarRefs;
	
	/**
	 * Line count, stored as given by setLoc and reported unchanged.
	 */
	private int    _loc;
	private int    _nois;
	/**
	 * _noam and _noom are filled only inside collectMetricsData; before that they stay 0.
	 */
	private int    _noam;
	private int    _noom;
	/**
	 * _cr and _tcr hold integer percentages computed by setCr and setTcr.
	 */
	private int    _cr;
	private int    _tcr;
	/**
	 * Their sizes are the unique operator and operand counts in the Halstead figures of
	 * collectMetricsData.
	 */
	private StringList _uniqueOperators;
	private StringList _uniqueOperands;

	/**
	 * These six counts are cached at the end of collectMetricsData and stay 0 until it runs; the
	 * public accessors only read them.
	 */
	private int    _numberOfAttributes;
	private int    _numberOfInvisibleAttributes;
	private int    _numberOfMethods;
	private int    _numberOfInvisibleMethods;
	private int    _nInheritedAttributes;
	private int    _nInheritedMethods;
	/**
	 * Coupling count stored by collectMetricsData and summed by subclasses' getSuperCOB, so a
	 * parent must be processed before a child's nTotalCOB is read.
	 */
	private int    _cbo;
	/**
	 * Method names of this class and its resolved superclass chain. getNumberOfRemoteMethods and
	 * getResponseForClass pass it to the methods, so it must be filled first, as
	 * collectMetricsData does.
	 */
	private StringList _thisAndSuperMethods;
    /**
     * Field names with any array brackets removed, in the order addDataMember saw them; the
     * cohesion metrics match them against each method's usedDataMembers.
     */
    public  StringList dataMembers;

	/**
	 * Raised by each descendant's incrNumberOfDescendantsToParent, so it is complete only after
	 * every subclass has run collectMetricsData.
	 */
	private int    _nDescendants;

	/**
	 * htmlList receives names from addHtmlName. The next two lists are filled from the methods by
	 * collectHtmlOutputFileList.
	 */
	public StringList    htmlList;
	public StringList    htmlOutputFullFileNameList;
	public StringList    htmlOutputFileList;
	/**
	 * Filled by the methods during determineAmbiguousFieldNamesForJoinTablesAndCollectSQL.
	 */
	public SQLInfoList   sqlList;

	
   /**
    * Sets every list to empty and every counter to zero. _fileName stays null until setFileName,
    * and the name is copied into a new String.
    */
   public ClassInfoNode(String className) {
   	_className    = new String(className);
   	_superClasses = new ClassInfoNodeList();
	_attributes   = new AttributeList();
   	_methods      = new MethodList();
   	_classVarRefs = new VarRefBlock();

    _loc        = 0;
    _nois       = 0;
    _noam       = 0;
    _noom       = 0;
    _cr         = 0;
	_tcr        = 0;
	_cbo        = 0;
	_uniqueOperators = new StringList();
	_uniqueOperands  = new StringList();
	
	_numberOfAttributes        = 0;
	_numberOfInvisibleAttributes = 0;
	_numberOfMethods           = 0;
	_numberOfInvisibleMethods  = 0;
	_nInheritedAttributes      = 0;
	_nInheritedMethods         = 0;
	_thisAndSuperMethods = new StringList();
    dataMembers = new StringList();
	
	_nDescendants = 0;
	
	htmlList = new StringList();
	htmlOutputFullFileNameList = new StringList();
	htmlOutputFileList = new StringList();

	sqlList = new SQLInfoList();
   }

   public void addHtmlName(String jspName)
   {
	   htmlList.insert(jspName);
   }
   
   /**
    * Walks opList through its own getFirst/getNext cursor, so the caller's position in that list
    * is reset.
    */
   public void addUniqueOperators( StringList opList )
   {
   	  for ( String opData = opList.getFirst(); 
		    opData != null;
		    opData = opList.getNext()
	)
	_uniqueOperators.insert( opData );
   }

   public void addUniqueOperands ( StringList opList )
   {	
   	  for ( String opData = opList.getFirst(); opData != null; opData = opList.getNext() )
   	  {
   	  	  _uniqueOperands.insert ( opData );
	  }
   }
   
   /**
    * Adds a VarRefItem for each of this class's attributes to block, then recurses into every
    * resolved supertype, so inherited attributes land in the same block. A null block means this
    * class's own _classVarRefs.
    */
   public void collectVarRefs(VarRefBlock block) {
   	  if ( block == null ) {
  			block = _classVarRefs;
	  }
   	  for ( AttributeInfoNode attr = _attributes.getFirst(); attr != null; attr = _attributes.getNext() ) {
  			VarRefItem item = new VarRefItem( attr.getName(), attr.getType() );
  			// Keeps a link from the reference item back to its attribute node, not just the name
  			// and type.
  			item.setVarPtr( attr );
			block.insert( item );
	  }
   	  for ( Object o = _superClasses.getFirst(); o != null; o = _superClasses.getNext() ) {
  			// Matches the exact runtime class name, so unresolved String entries are skipped and
  			// no recursion happens for them.
  			if ( o.getClass().getName().equals( "parser.ServletParser.library.ClassInfoNode" ) ) {
   		   ((ClassInfoNode)o).collectVarRefs(block);
			}
	  }
   }

   /**
    * An empty class has neither attributes nor methods; supertypes are ignored.
    */
   public boolean isEmptyClass() {
   	  if ( _attributes.nOfList() > 0 ) {
	  	  return false;
	  }
      if ( _methods.nOfList() > 0 ) {
	  	  return false;
	  }
	  return true;
   }
      
   public VarRefBlock getClassVarRefs() {
   	  return _classVarRefs;
   }
   
   
   public AttributeList getAttributes() {
      return _attributes;
   }

   public MethodList getMethods() {
      return _methods;
   }

   public void setInterfaceFlag() {
      _interfaceFlag = true;
   }
   public boolean interfaceFlag() {
      return _interfaceFlag;
   }
   public void setServletFlag() {
      _servletFlag = true;
   }
   public boolean servletFlag() {
      return _servletFlag;
   }

   public void setFileName( String fileName ) {
      _fileName = fileName;
   }
   /**
    * setFileName must have been called first, because new String(null) throws
    * NullPointerException.
    */
   public String fileName() {
      return new String( _fileName );
   }

   public void setPackageName( String packageName ) {
      _packageName = packageName;
   }
   public String packageName() {
      return new String( _packageName );
   }
   public String className() {
      return new String( _className );
   }

   /**
    * Example: package "a.b" and class "C" give "a.b.C"; with the default empty package the result
    * is "C".
    */
   public String fullClassName() {
      if ( _packageName.length() == 0 )   return _className;
      return new String( _packageName + "." + _className );
   }

	public ClassInfoNodeList getSuperClasses () {
	    return _superClasses;
	}
   
	/**
	 * Insertion order matters: the first name added is read as the superclass and later ones as
	 * interfaces.
	 */
	public void addSuperClassName ( String className ) {
	     _superClasses.insert ( className );
	}

    /**
     * Gives "Object" when there is no supertype or the first entry is of another type. Otherwise
     * it gives the stored name or the resolved node's simple name.
     */
    public String getSuperClassName() {
    	Object o = _superClasses.getFirst();
    	if ( o == null ) {
	    	return new String ("Object");
		}
    	if ( o.getClass().getName().equals("java.lang.String") ) {
  	    	return ( String ) o;
		}
    	if ( o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode") ) {
    		return ((ClassInfoNode)o).className();
		}
	    return new String ("Object");
    }

    /**
     * For each unresolved String supertype, finds a class in classList whose simple or
     * package-qualified name equals it, and swaps the entry for that node.
     */
    public void  replaceSuperClassNamesToClassInfoNodes( ClassInfoNodeList classList ) {
    	Object o = _superClasses.getFirst();
    	while ( o != null ) {
    		if ( o.getClass().getName().equals( "java.lang.String" ) ) {
    			boolean replaceFlag = false;
        		// Both the simple-name and the full-name test are tried for each candidate before
        		// moving on, and the first match in classList wins.
        		for ( Object o2 = classList.getFirst(); o2 != null; o2 = classList.getNext() ) {
        			if ( o2.getClass().getName().equals( "parser.ServletParser.library.ClassInfoNode" ) ) {
    	    		    if ( ((ClassInfoNode)o2).className().equals( (String)o ) ) {
    	    		    	_superClasses.replaceStringToNodeRef( o, o2 );
    	    		    	replaceFlag = true;
    	    		    	break;
					}
    	    		    if ( ((ClassInfoNode)o2).fullClassName().equals( (String)o ) ) {
    	    		    	_superClasses.replaceStringToNodeRef( o, o2 );
    	    		    	replaceFlag = true;
    	    		    	break;
					}
					}
    	    	}
    			// After a swap the scan restarts from the head. The replaced entry is no longer a
    			// String, so it is skipped next time and the loop ends once no entry matches.
    			if ( replaceFlag ) {
	    			o = _superClasses.getFirst();
	    			continue;
				}
			}
    		o = _superClasses.getNext();
    	}
    }

   /**
    * Expects p to head a chain of four sibling nodes: name, type, default value and modifiers. A
    * chain shorter than that throws NullPointerException on the sibling access.
    */
   public void  addDataMember( ParseTreeNode1 p ) {
		  if (p == null) return;

		  ParseTreeNode1 dataname = p;
		  ParseTreeNode1 datatype = dataname.siblings;
		  ParseTreeNode1 dataval  = datatype.siblings;
		  ParseTreeNode1 datamod = dataval.siblings;

		  AttributeInfoNode attrNode = new AttributeInfoNode( dataname.value );
		  attrNode.setType( datatype.value );
		  attrNode.setDefaultValue( dataval.value );
		  // The same modifier text feeds both the visibility and the full modifier string.
		  attrNode.setVisibility( datamod.value );
		  attrNode.setModifierString( datamod.value );
		  attrNode.makeUMLString();
		  _attributes.insert( attrNode );
		  String tmp = attrNode.getName();
		  String s = "";
		  // Keeps only the part before the first "[", so "buf[]" is stored as "buf". An empty name
		  // yields no token and is kept as it is.
		  StringTokenizer st = new StringTokenizer(tmp, "[");
		  if ( st.hasMoreElements() ) s = (String) st.nextElement();
		  else s = tmp;
		  dataMembers.insert(s);
   }

   /**
    * Expects p to head four sibling nodes: declaration, return type, modifiers and throws clause.
    * The declaration's children hold the parameters and the throws node's children hold the
    * exceptions.
    */
   public void addMemberFunction( ParseTreeNode1 p ) {
		  if (p == null) return;
		  
		  ParseTreeNode1 methodDecl = p;
		  ParseTreeNode1 methodType = methodDecl.siblings;
		  ParseTreeNode1 typeVisibility2 = methodType.siblings;
		  ParseTreeNode1 throwsNode = typeVisibility2.siblings;

		  MethodInfoNode mInfo = new MethodInfoNode( methodDecl.value );
		  mInfo.setType( methodType.value );
		  mInfo.setVisibility( typeVisibility2.value );
		  mInfo.setModifierString( typeVisibility2.value );
		  mInfo.addExceptions( throwsNode.children );
		  mInfo.makeArgList( methodDecl.children );
		  mInfo.makeUMLString();
		  _methods.insert( mInfo );
   }

	/**
	 * Builds the parameter type list from the parse tree, then looks up a method of this class
	 * only, without checking supertypes, by name, return type and those types.
	 */
	public MethodInfoNode findMethodInfo( ParseTreeNode2 p ) {
	    if (p==null) return null;
		ParseTreeNode2 funcName = p;
		ParseTreeNode2 funcRetVal = funcName.siblings;
		ParseTreeNode2 args = funcRetVal.siblings.siblings;
	    ParseTreeNode2 arguments = funcName.children;
		StringList argTypes = new StringList();
		ParseTreeNode2 arg = arguments;
		// Parameters form a chain through children, and each one's type sits in its siblings node.
		// Example: f(int a, String b) yields ["int", "String"] in declaration order.
		while ( arg != null ) { 
			ParseTreeNode2 child = arg.siblings;
			argTypes.addTail ( new String ( child.value ) );
			arg = arg.children;
		}
		String returnVal = funcRetVal.value;
		// A null return type, as a constructor would have, is matched as an empty string.
		if ( funcRetVal.value == null ) returnVal = "";
    	return  _methods.findMethodInfo( funcName.value, returnVal, argTypes );
	}
	
    /**
     * Tries an exact argument-type match through the whole superclass chain first, then the looser
     * match by argument count; it returns null if both fail.
     */
    public MethodInfoNode tryToFindMethodInfoNoReturnType( String funcName, StringList argTypes ) {
    	MethodInfoNode mInfo = tryToFindExactMethodInfoNoReturnType( funcName, argTypes );
    	if ( mInfo != null ) return mInfo;
    	mInfo = tryToFindMethodInfoNArgNoReturnType( funcName, argTypes );
    	if ( mInfo != null ) return mInfo;
    	return mInfo;
	}
	
   /**
    * Looks in this class first, then depth-first through each resolved supertype in list order,
    * returning the first hit. Unresolved String supertypes are never searched.
    */
   public MethodInfoNode tryToFindMethodInfoNArgNoReturnType( String funcName, StringList argTypes ) {
     MethodInfoNode mInfo = _methods.findMethodInfoNArgNoReturnType( funcName, argTypes );
     if ( mInfo != null ) return mInfo;
     for ( Object o = _superClasses.getFirst(); o != null; o = _superClasses.getNext() ) {
     	if ( o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode") ) {
     		MethodInfoNode nInfo = ((ClassInfoNode)o).tryToFindMethodInfoNArgNoReturnType(funcName, argTypes);
     		if ( nInfo != null ) {
     			return nInfo;
			}
		}
     }
     return null;
   }

   /**
    * Same search order as the argument-count variant, but each level must match the argument types
    * exactly.
    */
   public MethodInfoNode tryToFindExactMethodInfoNoReturnType( String funcName, StringList argTypes ) {
     MethodInfoNode mInfo = _methods.findExactMethodInfoNoReturnType( funcName, argTypes );
     if ( mInfo != null ) return mInfo;
     for ( Object o = _superClasses.getFirst(); o != null; o = _superClasses.getNext() ) {
     	if ( o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode") ) {
     		MethodInfoNode nInfo = ((ClassInfoNode)o).tryToFindExactMethodInfoNoReturnType(funcName, argTypes);
     		if ( nInfo != null ) {
     			return nInfo;
			}
		}
     }
     return null;
   }


   /**
    * Prints each attribute's UML string, then each method's, one per line to standard output.
    */
   public void printMembers() {
      for ( AttributeInfoNode node = _attributes.getFirst();
            node != null;
            node = _attributes.getNext()
      ) {
      	  System.out.println( node.getUMLString() );
	  }
      for ( MethodInfoNode node2 = _methods.getFirst();
            node2 != null;
            node2 = _methods.getNext()
      ) {
      	  System.out.println( node2.getUMLString() );
	  }
   }

   /**
    * Skips the first entry, which is the superclass, and returns the simple names of the rest.
    * With one or no supertypes the list is empty.
    */
   public StringList getSuperInterfaceNames() {
       StringList retval = new StringList();
       Object o = _superClasses.getFirst();
       o = _superClasses.getNext();
       if ( o == null ) return retval;
       for ( ; o != null; o = _superClasses.getNext() ) {
       	if ( o.getClass().getName().equals("java.lang.String") ) {
       		retval.insert( (String)o );
		}
       	else if ( o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode") ) {
       		retval.insert( ((ClassInfoNode)o).className() );
		}
       }
       return retval;
   }

   /**
    * Prints nothing when there is at most one supertype; otherwise prints "implements" and each
    * interface name on one line.
    */
   public void printImplementedInterfaces() {
   	   Object o = _superClasses.getFirst();
       o = _superClasses.getNext();
       if ( o == null ) return;
       System.out.print( "implements " );
       for ( ; o != null; o = _superClasses.getNext() ) {
       	if ( o.getClass().getName().equals("java.lang.String") ) {
       		System.out.print( " " + (String)o );
		}
       	else if ( o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode") ) {
       		System.out.print( " " + ((ClassInfoNode)o).className() );
		}
       }
       System.out.println( "" );
   }
   
   private static boolean isJavaIOType( String s ) {
   	if ( s.equals( "DataInput" ) ) return true;
   	if ( s.equals( "DataOutput" ) ) return true;
   	if ( s.equals( "Externalizable" ) ) return true;
   	if ( s.equals( "FileFilter" ) ) return true;
   	if ( s.equals( "FilenameFilter" ) ) return true;
   	if ( s.equals( "ObjectInput" ) ) return true;
   	if ( s.equals( "ObjectInputValidation" ) ) return true;
   	if ( s.equals( "ObjectOutput" ) ) return true;
   	if ( s.equals( "ObjectStreamConstants" ) ) return true;
   	if ( s.equals( "Serializable" ) ) return true;
   	if ( s.equals( "BufferedInputStream" ) ) return true;
   	if ( s.equals( "BufferedOutputStream" ) ) return true;
   	if ( s.equals( "BufferedReader" ) ) return true;
   	if ( s.equals( "BufferedWriter" ) ) return true;
   	if ( s.equals( "ByteArrayInputStream" ) ) return true;
   	if ( s.equals( "ByteArrayOutputStream" ) ) return true;
   	if ( s.equals( "CharArrayReader" ) ) return true;
   	if ( s.equals( "CharArrayWriter" ) ) return true;
   	if ( s.equals( "DataInputStream" ) ) return true;
   	if ( s.equals( "DataOutputStream" ) ) return true;
   	if ( s.equals( "File" ) ) return true;
   	if ( s.equals( "FileDescriptor" ) ) return true;
   	if ( s.equals( "FileInputStream" ) ) return true;
   	if ( s.equals( "FileOutputStream" ) ) return true;
   	if ( s.equals( "FilePermission" ) ) return true;
   	if ( s.equals( "FileReader" ) ) return true;
   	if ( s.equals( "FileWriter" ) ) return true;
   	if ( s.equals( "FilterInputStream" ) ) return true;
   	if ( s.equals( "FilterOutputStream" ) ) return true;
   	if ( s.equals( "FilterReader" ) ) return true;
   	if ( s.equals( "FilterWriter" ) ) return true;
   	if ( s.equals( "InputStream" ) ) return true;
   	if ( s.equals( "InputStreamReader" ) ) return true;
   	if ( s.equals( "LineNumberInputStream" ) ) return true;
   	if ( s.equals( "LineNumberReader" ) ) return true;
   	if ( s.equals( "ObjectInputStream" ) ) return true;
   	if ( s.equals( "ObjectInputStream.GetField" ) ) return true;
   	if ( s.equals( "ObjectOutputStream" ) ) return true;
   	if ( s.equals( "ObjectOutputStream.PutField" ) ) return true;
   	if ( s.equals( "ObjectStreamClass" ) ) return true;
   	if ( s.equals( "ObjectStreamField" ) ) return true;
   	if ( s.equals( "OutputStream" ) ) return true;
   	if ( s.equals( "OutputStreamWriter" ) ) return true;
   	if ( s.equals( "PipedInputStream" ) ) return true;
   	if ( s.equals( "PipedOutputStream" ) ) return true;
   	if ( s.equals( "PipedReader" ) ) return true;
   	if ( s.equals( "PipedWriter" ) ) return true;
   	if ( s.equals( "PrintStream" ) ) return true;
   	if ( s.equals( "PrintWriter" ) ) return true;
   	if ( s.equals( "PushbackInputStream" ) ) return true;
   	if ( s.equals( "PushbackReader" ) ) return true;
   	if ( s.equals( "RandomAccessFile" ) ) return true;
   	if ( s.equals( "Reader" ) ) return true;
   	if ( s.equals( "SequenceInputStream" ) ) return true;
   	if ( s.equals( "SerializablePermission" ) ) return true;
   	if ( s.equals( "StreamTokenizer" ) ) return true;
   	if ( s.equals( "StringBufferInputStream" ) ) return true;
   	if ( s.equals( "StringReader" ) ) return true;
   	if ( s.equals( "StringWriter" ) ) return true;
   	if ( s.equals( "Writer" ) ) return true;
   	if ( s.equals( "CharConversionException" ) ) return true;
   	if ( s.equals( "EOFException" ) ) return true;
   	if ( s.equals( "FileNotFoundException" ) ) return true;
   	if ( s.equals( "InterruptedIOException" ) ) return true;
   	if ( s.equals( "InvalidClassException" ) ) return true;
   	if ( s.equals( "InvalidObjectException" ) ) return true;
   	if ( s.equals( "IOException" ) ) return true;
   	if ( s.equals( "NotActiveException" ) ) return true;
   	if ( s.equals( "NotSerializableException" ) ) return true;
   	if ( s.equals( "ObjectStreamException" ) ) return true;
   	if ( s.equals( "OptionalDataException" ) ) return true;
   	if ( s.equals( "StreamCorruptedException" ) ) return true;
   	if ( s.equals( "SyncFailedException" ) ) return true;
   	if ( s.equals( "UnsupportedEncodingException" ) ) return true;
   	if ( s.equals( "UTFDataFormatException" ) ) return true;
   	if ( s.equals( "WriteAbortedException" ) ) return true;
   	return false;
   }

   /**
    * Exact, case-sensitive match on simple names only, so a qualified name such as
    * "java.lang.Thread" returns false.
    */
   private static boolean isJavaLangType2( String s ) {
   	if ( s.equals( "Cloneable" ) ) return true;
   	if ( s.equals( "Comparable" ) ) return true;
   	if ( s.equals( "Runnable" ) ) return true;
   	if ( s.equals( "Subset" ) ) return true;
   	if ( s.equals( "UnicodeBlock" ) ) return true;
   	if ( s.equals( "Class" ) ) return true;
   	if ( s.equals( "ClassLoader" ) ) return true;
   	if ( s.equals( "Compiler" ) ) return true;
   	if ( s.equals( "InheritableThreadLocal" ) ) return true;
   	if ( s.equals( "Math" ) ) return true;
   	if ( s.equals( "Number" ) ) return true;
   	if ( s.equals( "Object" ) ) return true;
   	if ( s.equals( "Package" ) ) return true;
   	if ( s.equals( "Process" ) ) return true;
   	if ( s.equals( "Runtime" ) ) return true;
   	if ( s.equals( "RuntimePermission" ) ) return true;
   	if ( s.equals( "SecurityManager" ) ) return true;
   	if ( s.equals( "StrictMath" ) ) return true;
   	if ( s.equals( "System" ) ) return true;
   	if ( s.equals( "Thread" ) ) return true;
   	if ( s.equals( "ThreadGroup" ) ) return true;
   	if ( s.equals( "ThreadLocal" ) ) return true;
   	if ( s.equals( "Throwable" ) ) return true;
   	if ( s.equals("ArithmeticException") ) return true;
   	if ( s.equals("ArrayIndexOutOfBoundsException") ) return true;
   	if ( s.equals("ArrayStoreException") ) return true;
   	if ( s.equals("ClassCastException") ) return true;
   	if ( s.equals("ClassNotFoundException") ) return true;
   	if ( s.equals("CloneNotSupportedException") ) return true;
   	if ( s.equals("Exception") ) return true;
   	if ( s.equals("IllegalAccessException") ) return true;
   	if ( s.equals("IllegalArgumentException") ) return true;
   	if ( s.equals("IllegalMonitorStateException") ) return true;
   	if ( s.equals("IllegalStateException") ) return true;
   	if ( s.equals("IllegalThreadStateException") ) return true;
   	if ( s.equals("IndexOutOfBoundsException") ) return true;
   	if ( s.equals("InstantiationException") ) return true;
   	if ( s.equals("InterruptedException") ) return true;
   	if ( s.equals("NegativeArraySizeException") ) return true;
   	if ( s.equals("NoSuchFieldException") ) return true;
   	if ( s.equals("NoSuchMethodException") ) return true;
   	if ( s.equals("NullPointerException") ) return true;
   	if ( s.equals("NumberFormatException") ) return true;
   	if ( s.equals("RuntimeException") ) return true;
   	if ( s.equals("SecurityException") ) return true;
   	if ( s.equals("StringIndexOutOfBoundsException") ) return true;
   	if ( s.equals("UnsupportedOperationException") ) return true;
   	if ( s.equals("AbstractMethodError") ) return true;
   	if ( s.equals("ClassCircularityError") ) return true;
   	if ( s.equals("ClassFormatError") ) return true;
   	if ( s.equals("Error") ) return true;
   	if ( s.equals("ExceptionInInitializerError") ) return true;
   	if ( s.equals("IllegalAccessError") ) return true;
   	if ( s.equals("IncompatibleClassChangeError") ) return true;
   	if ( s.equals("InstantiationError") ) return true;
   	if ( s.equals("InternalError") ) return true;
   	if ( s.equals("LinkageError") ) return true;
   	if ( s.equals("NoClassDefFoundError") ) return true;
   	if ( s.equals("NoSuchFieldError") ) return true;
   	if ( s.equals("NoSuchMethodError") ) return true;
   	if ( s.equals("OutOfMemoryError") ) return true;
   	if ( s.equals("StackOverflowError") ) return true;
   	if ( s.equals("ThreadDeath") ) return true;
   	if ( s.equals("UnknownError") ) return true;
   	if ( s.equals("UnsatisfiedLinkError") ) return true;
   	if ( s.equals("UnsupportedClassVersionError") ) return true;
   	if ( s.equals("VerifyError") ) return true;
   	if ( s.equals("VirtualMachineError") ) return true;
   	return false;
   }

   /**
    * Wrapper and string types. "Number" is also in isJavaLangType2, but getAttributeComplexity
    * tests this list first, so it scores 3 there.
    */
   private static boolean isJavaLangType1( String s ) {
	if ( s.equals( "Void" ) ) return true;
	if ( s.equals( "Boolean" ) ) return true;
	if ( s.equals( "Byte" ) ) return true;
	if ( s.equals( "Character" ) ) return true;
	if ( s.equals( "String" ) ) return true;
	if ( s.equals( "StringBuffer" ) ) return true;
	if ( s.equals( "Short" ) ) return true;
	if ( s.equals( "Integer" ) ) return true;
	if ( s.equals( "Long" ) ) return true;
	if ( s.equals( "Number" ) ) return true;
	if ( s.equals( "Float" ) ) return true;
	if ( s.equals( "Double" ) ) return true;
	return false;
   }

   private static boolean isJavaLangType( String s ) {
    if ( isJavaLangType1 ( s ) ) return true;
    if ( isJavaLangType2 ( s ) ) return true;
    return false;
   }

   /**
    * Data abstraction coupling: counts the attribute types that are neither primitive nor
    * java.lang. Array brackets are dropped first, so "int[]" is skipped as "int" and "Foo[]"
    * counts as "Foo".
    */
   private int getDataAbstractionCoupling() {
      StringList uniqueClassList = new StringList();
      for ( AttributeInfoNode attr = _attributes.getFirst(); attr != null; attr = _attributes.getNext() )  
      {
          String s = attr.getType();
          StringTokenizer tok = new StringTokenizer( s, "[" );
          if ( tok.hasMoreElements() )   s = (String)tok.nextElement();
          if ( s.equals( "boolean" ) )   continue;
          if ( s.equals( "byte" ) )      continue;
          if ( s.equals( "char" ) )      continue;
          if ( s.equals( "short" ) )     continue;
          if ( s.equals( "int" ) )       continue;
          if ( s.equals( "long" ) )      continue;
          if ( s.equals( "float" ) )     continue;
          if ( s.equals( "double" ) )    continue;
          if ( isJavaLangType( s ) )     continue;
    
          // The result is the size of this list, so whether repeated types count once depends on
          // how StringList.insert treats duplicates.
          uniqueClassList.insert( s );
      }
      
      return uniqueClassList.nOfList();
   }

   /**
    * Attributes that are both static and final are left out of the count.
    */
   private int getNOA() {
      int retval = 0;
      for ( AttributeInfoNode attr = _attributes.getFirst(); attr != null; attr = _attributes.getNext() ) {
          if ( attr.isStaticFinal() )
		    continue;
          retval++;
      }
      return retval;
   }

   /**
    * Weights each attribute by its type: arrays 3, boolean to long 1, float or double 2, wrapper
    * or String 3, other java.lang types 5, Vector 7, anything else 9. Example: int, String,
    * double[] and Foo give 1+3+3+9 = 16.
    */
   private int getAttributeComplexity() {
      int retval = 0;
      for ( AttributeInfoNode attr = _attributes.getFirst(); attr != null; attr = _attributes.getNext() )
      {
            String type = attr.getType();
            // The array test comes before the type-name tests, so an array of any element type
            // scores 3.
            if ( attr.isArrayType() ) {
               retval += 3;
            }
			else if ( type.equals("boolean") )      retval++;
            else if ( type.equals("byte") )         retval++;
            else if ( type.equals("char") )         retval++;
            else if ( type.equals("short") )        retval++;
            else if ( type.equals("int") )          retval++;
            else if ( type.equals("long") )         retval++;
            else if ( type.equals("float") )        retval+=2;
            else if ( type.equals("double") )       retval+=2;
            else if ( isJavaLangType1( type ) )     retval+=3;
            else if ( isJavaLangType2( type ) )     retval+=5;
            else if ( type.equals("Vector") )       retval+=7;
            else    retval += 9;
      }
      
      return retval;
   }

   /**
    * A constructor is any method whose name equals the simple class name.
    */
   private int getNOfConstructors() {
      int cnt = 0;
      for ( MethodInfoNode mnode = _methods.getFirst(); mnode != null; mnode = _methods.getNext() )
      {
         if ( _className.equals( mnode.getName() ) )   cnt++;
      }
      return cnt;
   }
   
   /**
    * Counts dependency targets of this class, excluding itself and its superclass chain, read from
    * the parser-wide relation. It is 0 when that relation is null.
    */
   private int getFanOut()
   {
      StrRelation dependencyList = ServletParser.getDependencies();
      if ( dependencyList == null )   return 0;
   
      StringList superClass = new StringList();
      // At the root of the chain this adds "Object", so a dependency on Object is never counted.
      getSuperClassNames( superClass );
      superClass.insert( _className );
   
      StringList result = new StringList();
      StrRelItem first = dependencyList.getFirst();
      while ( first != null )
      {
         if ( _className.equals( first.first() ) && !superClass.inList( first.second() ) )
         {
            result.insert( first.second() );
         }
         first = dependencyList.getNext();
      }
      return result.nOfList();
   }

   /**
    * Same as getFanOut but also excludes java.lang names. Example: dependencies on String, Foo and
    * this class's own superclass give 1.
    */
   private int getCouplingBetweenObjects() {
      StrRelation dependencyList = ServletParser.getDependencies();
      if ( dependencyList == null )   return 0;
   
      StringList superClass = new StringList();
      getSuperClassNames( superClass );
      superClass.insert( _className );
   
      StringList result = new StringList();
      StrRelItem first = dependencyList.getFirst();
      while ( first != null )
      {
         if ( _className.equals( first.first() ) && !superClass.inList( first.second() ) && !isJavaLangType( first.second() ) )
         {
            result.insert( first.second() );
         }
         first = dependencyList.getNext();
      }

      return result.nOfList();
   }

   private int getNOCFromGeneralizationList() {
      StrRelation generalizationList = ServletParser.getGeneralizations();
      if ( generalizationList == null ) return 0;
   
      StringList result = new StringList();
      StrRelItem  rItem = generalizationList.getFirst();
      while ( rItem != null ) {
         if ( _className.equals( rItem.first() ) ) {
            result.insert( rItem.second() );
         }
         rItem = generalizationList.getNext();
      }
      return result.nOfList();
   }

   /**
    * Largest parameter count of any method, including constructors; 0 when there are no methods.
    */
   private int getMaxNoOfParameters() {
      int maxNOP = 0;
      for ( MethodInfoNode mnode = _methods.getFirst(); mnode != null;
            mnode = _methods.getNext()
      ) {
         int nop = mnode.getParameters().nOfList();
         if ( nop > maxNOP ) {
             maxNOP = nop;
         }  
      }
      return maxNOP;
   }
   
   /**
    * Deepest block nesting level reported by any method's iBlock; 0 when there are no methods.
    */
   private int getMaxNoOfLevels ()
   {
      int maxNOL = 0;
      for ( MethodInfoNode mnode = _methods.getFirst(); mnode != null; mnode = _methods.getNext() )
      {
         int nol = mnode.iBlock.getLevel();
         if ( nol > maxNOL )   maxNOL = nol;
      }
      return maxNOL;
   }

   /**
    * Fills pcunts[0..3] with the share of package, private, protected and public members, counting
    * methods and attributes together. Integer division truncates, so 1 public and 2 private of 3
    * give 33 and 66.
    */
   private void getVisibilityPercentage( int pcunts[] )
   {
      int    total=0, packagePC=0, privatePC=0, protectedPC=0, publicPC=0;
      String s;
      final int Ppkgm=0, Pprivm=1, Pprotm=2, Ppubm=3;

      for ( MethodInfoNode mnode = _methods.getFirst(); mnode != null; mnode = _methods.getNext() )
      {
         ++total;
         s = mnode.getAccessSpecifier();
         // An empty specifier counts as package access. Other specifiers count toward total only,
         // which lowers all four percentages.
         if ( s.length() == 0          )   ++packagePC;
         else if ( s.equals("public")  )   ++publicPC;
         else if ( s.equals("protected"))  ++protectedPC;
         else if ( s.equals("private") )   ++privatePC;
      }

      for ( AttributeInfoNode attr = _attributes.getFirst(); attr != null; attr = _attributes.getNext() )
      {
         ++total;
         s = attr.getAccessSpecifier();
         if ( s.length() == 0           )  ++packagePC;
         else if ( s.equals("public")   )  ++publicPC;
         else if ( s.equals("protected"))  ++protectedPC;
         else if ( s.equals("private")  )  ++privatePC;
      }

      // With no members all four slots become 0 rather than dividing by zero.
      if ( total > 0 )
      {
         pcunts[Ppkgm]    = 100*packagePC  /total;
         pcunts[Pprivm]   = 100*privatePC  /total;
         pcunts[Pprotm]   = 100*protectedPC/total;
         pcunts[Ppubm]    = 100*publicPC   /total;
      }
      else
      {
         pcunts[Ppkgm]    = 0;
         pcunts[Pprivm]   = 0;
         pcunts[Pprotm]   = 0;
         pcunts[Ppubm]    = 0;
      }
   }

   public void setLoc( int loc )
   {
      _loc = loc;
   }
   /**
    * Integer percentage of (ccnt + pcnt) over snt. Example: snt 200, ccnt 30, pcnt 10 gives 20.
    * snt must be nonzero, since integer division by zero throws ArithmeticException.
    */
   public void setTcr( int snt, int ccnt, int pcnt )
   {
      _tcr = (ccnt+pcnt)*100/snt;
   }
   /**
    * Same formula as setTcr, stored separately and reported as Icr.
    */
   public void setCr( int snt, int ccnt, int pcnt )
   {
   	  _cr = (ccnt+pcnt)*100/snt;
   }
   public void setNois( int val )
   {
      _nois = val;
   }

   /**
    * Sums per-method cyclomatic complexity, capping each method at 10, with a floor of 1 for the
    * class. Example: 3, 15 and 0 give 3+10+0 = 13.
    */
   private int getClassCyclomaticComplexity()
   {
      int result = 0;
      for ( MethodInfoNode mnode = _methods.getFirst(); mnode != null; mnode = _methods.getNext() )
      {
         int val = mnode.getCyclomaticComplexity();
         if ( val > 10 )   result += 10;
         else              result += val;
      }
      if ( result == 0 )   result = 1;
      return result;
   }

   /**
    * Largest method cyclomatic complexity; it starts at 1, so the result is never below 1.
    */
   private int getMaxSizeOfOperations()
   {
      int result = 1;
      for ( MethodInfoNode mnode = _methods.getFirst(); mnode != null; mnode = _methods.getNext() )
      {
         int val = mnode.getCyclomaticComplexity();
         if ( val > result )   result = val;
      }
      return result;
   }

   /**
    * Constructors are skipped and every other method adds its complexity plus one. Example:
    * complexities 2 and 0 give 3+1 = 4.
    */
   private int getWMPC1()
   {
      int result = 0;
      for ( MethodInfoNode mnode = _methods.getFirst(); mnode != null; mnode = _methods.getNext() )
      {
         if ( _className.equals( mnode.getName() ) )
		    continue;
         result += mnode.getCyclomaticComplexity() + 1;
      }
      return result;
   }

   /**
    * Constructors are skipped and every other method adds its parameter count plus one. Example:
    * f(a, b) and g() give 3+1 = 4.
    */
   private int getWMPC2()
   {
      int result = 0;
      for ( MethodInfoNode mnode = _methods.getFirst(); mnode != null; mnode = _methods.getNext() )
      {
         if ( _className.equals( mnode.getName() ) )
		    continue;
         result += mnode.getParameters().nOfList() + 1;
      }
      return result;
   }
   
   /**
    * Follows only the first supertype. Each resolved node adds one, and a String entry ends the
    * chain at 1. Example: C extends resolved B, and B extends an unresolved name, gives 2.
    */
   private int getDepthOfInheritanceHierarchy()
   {
     if ( _superClasses.nOfList() == 0 )   return 0;
     Object o = _superClasses.getFirst();
     if ( o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode") )  {
         return 1+((ClassInfoNode)o).getDepthOfInheritanceHierarchy();
     }
     return 1;
   }

   /**
    * Appends the chain of superclass simple names, nearest first, ending with an unresolved name
    * or with "Object" at a class that has no supertype.
    */
   private void getSuperClassNames ( StringList superClasses )
   {
     if ( _superClasses.nOfList() == 0 ) {
         superClasses.insert( new String( "Object" ) );
		 return;
     }
     Object o = _superClasses.getFirst();
     if ( o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode") )  {
	  	  superClasses.insert( ((ClassInfoNode) o)._className );
	  	  ((ClassInfoNode)o).getSuperClassNames( superClasses );
	 } else if ( o.getClass().getName().equals("java.lang.String") ) {
	  	  superClasses.insert( (String)o );
	 }
   }

   /**
    * Along the first-supertype chain, counts each ancestor's methods except its constructors and
    * those with "-" visibility; the recursion adds the ancestor's own inherited count.
    */
   private int getInheritedMethods()
   {
      int retval = 0;

      if ( _superClasses.nOfList() == 0 )   return retval;
      Object o = _superClasses.getFirst();
      if ( o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode") )
      {
          ClassInfoNode classNode = (ClassInfoNode) o;

          for ( MethodInfoNode mnode = classNode.getMethods().getFirst();
                  mnode != null;
                  mnode = classNode.getMethods().getNext() )
          {
             if ( mnode.getName().equals( classNode._className ) ) continue;
             if ( mnode.getVisibility().equals( "-" ) ) continue;
             ++retval;
          }
          retval += classNode.getInheritedMethods();
      }
      else if ( o.getClass().getName().equals("java.lang.String") ) {
      }
      return retval;
   }

   /**
    * Same chain walk as getInheritedMethods for attributes, skipping only those with "-"
    * visibility.
    */
   private int getInheritedAttributes()
   {
      int retval = 0;

      if ( _superClasses.nOfList() == 0 )   return retval;
      Object o = _superClasses.getFirst();
      if ( o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode") )
      {
          ClassInfoNode classNode = (ClassInfoNode) o;

          for ( AttributeInfoNode attr = classNode.getAttributes().getFirst();
                attr != null;
                attr = classNode.getAttributes().getNext() )
          {
             if ( attr.getVisibility().equals( "-" ) ) continue;
             ++retval;
          }
          retval += classNode.getInheritedAttributes();
      }
      else if ( o.getClass().getName().equals("java.lang.String") ) {
      }
      return retval;
   }

   /**
    * True if this class or any resolved class up its first-supertype chain declares a method with
    * exactly this signature string.
    */
   private boolean hasFunctionSignature( String funcSign )
   {
      for ( MethodInfoNode mnode = _methods.getFirst(); mnode != null; mnode = _methods.getNext() )
      if ( mnode.getSignature().equals(  funcSign ) ) return true;

      Object o = _superClasses.getFirst();
      if ( o != null && o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode") ) {
         return ((ClassInfoNode)o).hasFunctionSignature( funcSign );
      }
      return false;
   }

   /**
    * Counts this class's methods whose signature is absent from the superclass chain. It stays 0
    * when the first supertype is unresolved or missing.
    */
   private int countNumberOfAddedMethods()
   {
      int retval = 0;

      if ( _superClasses.nOfList() == 0 )   return retval;
      for ( MethodInfoNode mInfo = _methods.getFirst(); mInfo != null; mInfo = _methods.getNext() )
      {
         String funcSign = mInfo.getSignature();
	     Object o = _superClasses.getFirst();
	     if ( o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode") ) {
		     if ( !((ClassInfoNode)o).hasFunctionSignature( funcSign ) ) ++retval;
         }
      }
      return retval;
   }

   /**
    * Sums the stored _cbo of each resolved ancestor. Those values are whatever the ancestors'
    * collectMetricsData stored, or 0 if it has not run.
    */
   private int getSuperCOB()
   {
      int retval = 0;

      if ( _superClasses.nOfList() == 0 )   return retval;
      Object o = _superClasses.getFirst();
      if ( o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode") )
      {
          ClassInfoNode classNode = (ClassInfoNode) o;
          retval += classNode._cbo + classNode.getSuperCOB();
      }
      else if ( o.getClass().getName().equals("java.lang.String") ) {
      }
      return retval;
   }

   /**
    * Adds this class's method names, then recurses into the resolved superclass, so names end up
    * nearest class first.
    */
   private void collectThisAndSuperMethods ( StringList list )
   {
   	    for ( MethodInfoNode mInfo = _methods.getFirst(); mInfo != null; mInfo = _methods.getNext() )
   	    {
   	  	    list.insert( mInfo.getName() );
   	    }
   	    
   	   if ( _superClasses.nOfList() == 0 )   return;
   	   Object o = _superClasses.getFirst();
   	   if ( o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode") ) {
	  	       ((ClassInfoNode)o).collectThisAndSuperMethods ( list );
         }
         return;
   }

   /**
    * Mirror of countNumberOfAddedMethods: counts methods whose signature does appear up the
    * superclass chain.
    */
   private int countNumberOfOverriddenMethods()
   {
      int retval = 0;

      if ( _superClasses.nOfList() == 0 )   return retval;
      for ( MethodInfoNode mInfo = _methods.getFirst(); mInfo != null; mInfo = _methods.getNext() )
      {
         String funcSign = mInfo.getSignature();
  		 
	     Object o = _superClasses.getFirst();
	     if ( o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode") ) {
		     if ( ((ClassInfoNode)o).hasFunctionSignature( funcSign ) ) ++retval;
		 }
      }
      return retval;
   }

   /**
    * Response for class: own method count plus each method's unique calls to methods outside
    * _thisAndSuperMethods.
    */
   private int getResponseForClass()
   {
	   int nOfFuncs = _methods.nOfList();
	   int nOfRemoteCalls = 0;
       for ( MethodInfoNode mInfo = _methods.getFirst(); mInfo != null; mInfo = _methods.getNext() )
       {
         // calcRemoteMethodCalls must run before getNumberOfUniqueRemoteCalls, which reads its
         // result.
         mInfo.calcRemoteMethodCalls( _thisAndSuperMethods );
         nOfRemoteCalls += mInfo.getNumberOfUniqueRemoteCalls();
	   }
	   return nOfFuncs + nOfRemoteCalls;
   }

   /**
    * Gathers every method's outside calls into one shared list and returns its size.
    */
   private int getNumberOfRemoteMethods()
   {
      StringList list = new StringList();
      for ( MethodInfoNode mInfo = _methods.getFirst(); mInfo != null; mInfo = _methods.getNext() )
      {
         mInfo.gatherRemoteMethodCalls( list, _thisAndSuperMethods );
      }
      return list.nOfList();
   }

   /**
    * Sums per-method totals; getNOperators below does the same for operators, and the two give the
    * Halstead length.
    */
   private int getNOperands()
   {
      int result = 0;
      for ( MethodInfoNode mInfo = _methods.getFirst(); mInfo != null; mInfo = _methods.getNext() )
      {
         result += mInfo.getNOperands();
      }
      return result;
   }
   private int getNOperators()
   {
     int result = 0;
     for ( MethodInfoNode mInfo = _methods.getFirst(); mInfo != null; mInfo = _methods.getNext() )
     {
         result += mInfo.getNOperators();
     }
     return result;
   }
   private int getNUniqueOperands()
   {
      int result = 0;
      for ( MethodInfoNode mInfo = _methods.getFirst(); mInfo != null; mInfo = _methods.getNext() )
      {
         result += mInfo.getNUniqueOperands();
      }
      return result;
   }
   private int getNUniqueOperators()
   {
      int result = 0;
      for ( MethodInfoNode mInfo = _methods.getFirst(); mInfo != null; mInfo = _methods.getNext() )
      {
         result += mInfo.getNUniqueOperators();
      }
      return result;
   }

	/**
	 * Counts method pairs with no shared data member (P) and pairs sharing at least one (Q), then
	 * returns P minus Q, floored at 0.
	 */
	private int getLOCOM1() {
		int P = 0;
		int Q = 0;

		// The inner loop walks a separate list, so it has its own getFirst/getNext cursor and does
		// not move the outer loop's position in _methods.
		MethodList list = new MethodList();
		list.copy( _methods );

       for ( MethodInfoNode m1 = _methods.getFirst(); m1 != null; m1 = _methods.getNext() ) {
	       for ( MethodInfoNode m2 = list.getFirst(); m2 != null; m2 = list.getNext() ) {
	        if (m1 == m2) continue;
	        StringList m1List2 = m1.usedDataMembers;
	        StringList m2List2 = m2.usedDataMembers;
	        boolean disjointFlag = true;
	        for ( String use1 = m1List2.getFirst(); use1 != null; use1 = m1List2.getNext() ) {
	            if ( m2List2.inList( use1 ) ) {
					disjointFlag = false;
					break;
	            }
	        }
	        if ( disjointFlag == true )
				++ P;
			else
				++ Q;
	        }
        }
            // Each unordered pair was visited twice. Example: A and B use x and C uses y gives P 4
            // and Q 2, halved to 2 and 1, so the result is 1.
            P /= 2; 
            Q /= 2;

            if ( (P-Q) > 0 )  return ( P-Q );
            return 0;
	}
	/**
	 * For each data member, takes the percentage of methods that do not use it, then averages.
	 * Example: 4 methods, x unused by 1 gives 25, y unused by 3 gives 75, and the result is 50.
	 */
	private int getLOCOM2() 
	{
		int nOfVariables = dataMembers.nOfList();
	    if ( nOfVariables == 0 ) return 0;
		int nOfFuncs = _methods.nOfList();
		// A class with members but no methods counts as fully uncohesive.
		if ( nOfFuncs == 0 ) return 100;
        
		int sum;
		int count;
		sum = 0;
		for ( String s = dataMembers.getFirst(); s != null; s = dataMembers.getNext() ) 
		{
			count = 0;
			for ( MethodInfoNode mnode = _methods.getFirst(); mnode != null; mnode = _methods.getNext() )
			{
				if (!mnode.usedDataMembers.inList( s )) {
				    count++;
				}
			}
			sum += 100 * count / nOfFuncs;
		}
		int lcom2 = sum / nOfVariables;
		return lcom2;
	}
	
	/**
	 * Computes 100·(mean − m)/(1 − m), where m is the method count and mean is the total member
	 * uses divided by the member count. Example: m 3, 2 members, 4 uses gives mean 2, then
	 * 100·(−1)/(−2) = 50.
	 */
	private int getLOCOM3() 
	{
		int nOfFuncs = _methods.nOfList();
		// A single method would make the divisor 1 − m zero, so it is reported as 0.
		if ( nOfFuncs == 1 ) return 0;
		int nOfVariables = dataMembers.nOfList();
	    if ( nOfVariables == 0 ) return 0;

        double temp2;
	    
	    	temp2 = (double)nOfVariables;
	    
	    int nOfNotUsedVariables = 0;
		for ( MethodInfoNode mnode = _methods.getFirst(); mnode != null; mnode = _methods.getNext() )
		{
			// Sums how many data members each method uses; the variable name does not match this.
			nOfNotUsedVariables += mnode.usedDataMembers.nOfList();
		}
        double mean = nOfNotUsedVariables / temp2;
		
		// A mean of exactly one use per member is reported as 100 directly.
		if (mean == 1) return 100;
		
		double temp1;
		
		temp1 = (double)nOfFuncs;
		
		int lcom3 =  (int)(100 * (mean - temp1) /( 1.0 - temp1));
		return lcom3;
	}

   /**
    * Adds one to the descendant count of every resolved ancestor on the first-supertype chain.
    * Each call adds again, so it should run once per class.
    */
   private void incrNumberOfDescendantsToParent() {
   	   if ( _superClasses.nOfList() == 0 ) return;
   	   Object o = _superClasses.getFirst();
	   if ( o.getClass().getName().equals("parser.ServletParser.library.ClassInfoNode") ) {
		       ++((ClassInfoNode)o)._nDescendants;
			   ((ClassInfoNode)o).incrNumberOfDescendantsToParent();
	   }
   }
   
   /**
    * Calling this more than once per class adds to ancestors' descendant counts again and appends
    * to _thisAndSuperMethods again.
    */
   public void collectMetricsData( MetricsData results ) {
   	   
   	   incrNumberOfDescendantsToParent();
   	   // Must come before getNumberOfRemoteMethods and getResponseForClass, which read this list.
   	   collectThisAndSuperMethods( _thisAndSuperMethods );

   
	results.setMetricsData(MetricsData.Iloc, _loc);

	int noa = getNOA();
	results.setMetricsData(MetricsData.Inoa, noa);

	// Class count is 1 for every single class node.
	results.setMetricsData(MetricsData.Inoc,  1);

	int nOfConstructors  = getNOfConstructors();
	int nOfNonConstructors = _methods.nOfList() - nOfConstructors;
	results.setMetricsData(MetricsData.Inocon, nOfConstructors);

	results.setMetricsData(MetricsData.Inois, _nois);
	// Member count is non-static-final attributes plus non-constructor methods.
	results.setMetricsData(MetricsData.Inom,  noa + nOfNonConstructors);
	results.setMetricsData(MetricsData.Inoo,  nOfNonConstructors);

	results.setMetricsData(MetricsData.Ilocom1, getLOCOM1());
	results.setMetricsData(MetricsData.Ilocom2, getLOCOM2());
	results.setMetricsData(MetricsData.Ilocom3, getLOCOM3());

	results.setMetricsData(MetricsData.Iac, getAttributeComplexity());
	results.setMetricsData(MetricsData.Icc, getClassCyclomaticComplexity());
	results.setMetricsData(MetricsData.Inorm,getNumberOfRemoteMethods() );
	results.setMetricsData(MetricsData.Irfc,getResponseForClass() );
	results.setMetricsData(MetricsData.Iwmpc1,getWMPC1() );
	results.setMetricsData(MetricsData.Iwmpc2,getWMPC2() );
	
	// The assignment keeps the value for nTotalCOB and for subclasses' getSuperCOB.
	results.setMetricsData(MetricsData.Icbo,  _cbo=getCouplingBetweenObjects() );
	results.setMetricsData(MetricsData.Idac,  getDataAbstractionCoupling() );
	results.setMetricsData(MetricsData.Ifo,   getFanOut() );

	int nOperands          = getNOperands();
	int nOperators         = getNOperators();
	int nUniqueOperands    = _uniqueOperands.nOfList();
	int nUniqueOperators   = _uniqueOperators.nOfList();
	// Forcing at least 1 keeps the difficulty division finite, and this adjusted value is also
	// what Inuoprnd reports.
	if ( nUniqueOperands == 0 )   nUniqueOperands = 1;
	// Rounded to the nearest integer by adding 0.5 before truncation. Example: 10 unique
	// operators, 40 operands and 20 unique operands give 400/40 = 10.0, reported as 10.
	int hd = (int)(0.5 + ((double)(nUniqueOperators*nOperands) /(2*nUniqueOperands)));
	results.setMetricsData( MetricsData.Ihdiff, hd );
	// Program length is the total operator and operand count; vocabulary below is the unique
	// count.
	int hpl = nOperators + nOperands;
	results.setMetricsData( MetricsData.Ihplen, hpl );
	int hpv = nUniqueOperators + nUniqueOperands;
	results.setMetricsData( MetricsData.Ihpvoc, hpv );

	double temp1;
	// Base-2 logarithm of the vocabulary. Example: vocabulary 16 gives 4, and length 100 gives a
	// volume of 400; a vocabulary of 1 gives 0.
	temp1 = Math.log( hpv ) / Math.log( 2.0 );
	int hpvol = (int) ( hpl * temp1 );
	results.setMetricsData( MetricsData.Ihpvol,  hpvol );
	// Effort is difficulty times volume, using the already rounded and truncated integers.
	results.setMetricsData( MetricsData.Iheff,  hd*hpvol );

	results.setMetricsData( MetricsData.Inoprnd, nOperands );
	results.setMetricsData( MetricsData.Inoprtr, nOperators );
	results.setMetricsData( MetricsData.Inuoprnd, nUniqueOperands );
	results.setMetricsData( MetricsData.Inuoprtr, nUniqueOperators );

	results.setMetricsData( MetricsData.Idoih, getDepthOfInheritanceHierarchy() );
	results.setMetricsData( MetricsData.Imnol, getMaxNoOfLevels() );
	results.setMetricsData( MetricsData.Imnop, getMaxNoOfParameters() );

	results.setMetricsData( MetricsData.Imsoo, getMaxSizeOfOperations() );

	// Stored as well as reported so nTotalNOOM can return it later.
	_noam = countNumberOfAddedMethods();
	results.setMetricsData( MetricsData.Inoam, _noam );
	_noom = countNumberOfOverriddenMethods();
	results.setMetricsData( MetricsData.Inoom, _noom );
	results.setMetricsData( MetricsData.Icr, _cr );

	// The same slot order as getVisibilityPercentage uses internally.
	final int Ppkgm=0, Pprivm=1, Pprotm=2, Ppubm=3;
	int pcnt[] = new int[4];
	getVisibilityPercentage( pcnt );
	results.setMetricsData( MetricsData.Ippkgm,  pcnt[Ppkgm] );
	results.setMetricsData( MetricsData.Ipprivm, pcnt[Pprivm] );
	results.setMetricsData( MetricsData.Ipprotm, pcnt[Pprotm] );
	results.setMetricsData( MetricsData.Ippubm,  pcnt[Ppubm] );
	results.setMetricsData( MetricsData.Itcr,    _tcr );
   
	_numberOfAttributes        = _attributes.nOfList();
	_numberOfInvisibleAttributes = 0;
	// "-" and "#" both count as invisible here, unlike the inherited counts, which skip only "-".
	for ( AttributeInfoNode aNode = _attributes.getFirst(); aNode != null; aNode = _attributes.getNext() )
		if ( aNode.getVisibility().equals("-") || aNode.getVisibility().equals("#") )
			++ _numberOfInvisibleAttributes;

	_numberOfMethods           = 0;
	_numberOfInvisibleMethods  = 0;
	// Constructors are left out of the cached method count.
	for ( MethodInfoNode mInfo = _methods.getFirst(); mInfo != null; mInfo = _methods.getNext() ) {
		if ( mInfo.getName().equals(_className) ) {
			continue;
		}
		++ _numberOfMethods;
		if ( mInfo.getVisibility().equals("-") || mInfo.getVisibility().equals("#") )
			++ _numberOfInvisibleMethods;
	}
	// Computed last, after this class's own counts are cached.
	_nInheritedAttributes      = getInheritedAttributes();
	_nInheritedMethods         = getInheritedMethods();
   }


   public int numberOfAttributes() {
	   return _numberOfAttributes;
   }
   public int numberOfInvisibleAttributes() {
	   return _numberOfInvisibleAttributes;
   }
   public int numberOfMethods() {
   	return _numberOfMethods;
   }
   public int numberOfInvisibleMethods() {
	   return _numberOfInvisibleMethods;
   }
   /**
    * Own plus inherited attributes; it is meaningful only after collectMetricsData.
    */
   public int nInheritanceIncludeAttributes() {
	   return _nInheritedAttributes + _numberOfAttributes;
   }
   public int nInheritedAttributes() {
	   return _nInheritedAttributes;
   }
   public int nInheritanceIncludeMethods() {
	   return _nInheritedMethods + _numberOfMethods;
   }
   public int nInheritedMethods() {
	   return _nInheritedMethods;
   }
   /**
    * Recomputes the ancestors' part on each call from their stored _cbo values.
    */
   public int nTotalCOB() {
   	return _cbo + getSuperCOB();
   }
   public int nTotalNonInhetritedCBO() {
      return _cbo;
   }
   public int nTotalNOOM() {
      return _noom;
   }
   /**
    * Non-constructor methods times descendants; it stays 0 until collectMetricsData has run here
    * and on every subclass.
    */
   public int nTotalPFDenominator() {
   	int retval = _numberOfMethods * _nDescendants;
   	return retval;
   }
   
   /**
    * Should be called after every class has run collectMetricsData, because _nDescendants is
    * raised by the subclasses.
    */
   public void setNOCC( MetricsData results ) {
   	 results.setMetricsData(MetricsData.Inocc, _nDescendants);
   }



   /**
    * Each method adds the statements it finds to this class's shared sqlList.
    */
   public void determineAmbiguousFieldNamesForJoinTablesAndCollectSQL( SQLTableInfoList myTableList ) {
    for ( MethodInfoNode mInfo = _methods.getFirst(); mInfo != null; mInfo = _methods.getNext() )
    {
       mInfo.determineAmbiguousFieldNamesForJoinTablesAndCollectSQL( myTableList, sqlList );
    }
   }

   /**
    * Only methods with a non-empty htmlFileName contribute, and insertIgnoreCase is used for both
    * the full and the short name lists.
    */
   public void collectHtmlOutputFileList() {
    for ( MethodInfoNode mInfo = _methods.getFirst(); mInfo != null; mInfo = _methods.getNext() )
    {
        if ( mInfo.htmlFileName.length() > 0 ) {
       	    htmlOutputFullFileNameList.insertIgnoreCase(mInfo.htmlFileName);
       	    htmlOutputFileList.insertIgnoreCase(mInfo.htmlShortFileName);
		}
    }
   }
}
