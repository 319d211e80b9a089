/*
 * Loads a text model made of brace-delimited sections into an ObjModelT, creating modules,
 * associations, classes, frameworks, packages, types, members, relations, roles and their diagram
 * positions. The path overload opens the file, stores the path as the model name and passes a
 * reader to the stream overload. The stream overload runs one loop: each pass reads a line, and if
 * that line equals a section header, an inner loop parses that section's records until a lone
 * closing brace. Records refer to earlier records by numeric id and are looked up through the
 * model, so a referenced class, type, operation, association or module must appear earlier in the
 * file. Model updates are switched off while parsing and switched back on, followed by a view
 * refresh, only after a successful load.
 */
package visualizer.scd.data.object;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

/**
 * Object Model Loader.
 * Read an Object model in a text format, create an object model (ObjModelT)
 **/
public class ObjModelAS1Loader {
  /**
   * When true, printDebug writes numbered progress markers to standard output; each section prints
   * its number with 1 on entry and with 2 on exit.
   */
  static boolean debug = false;

  /**
   * Returns the next line with surrounding whitespace removed, or null at end of stream so the
   * caller can detect a truncated file.
   */
  protected static String readLine(BufferedReader s) throws IOException {
    String line = s.readLine();
    if (line !=null)
      return line.trim();
    return line;
  }

  /**
   * Reads one documentation line and drops its first character but does not trim the rest, so
   * indentation inside the text survives; null at end of stream is passed through.
   */
  protected static String readDocLine(BufferedReader s) throws IOException {
    String line = s.readLine();
    if (line !=null)
      return line.substring(1);
    return line;
  }

  protected static void printDebug(int number) {
	  if (debug) System.out.println("Debug#" + number);
  }

  /**
   * Overload used by the section parsers: number identifies the section, and sub is 1 on entering
   * it and 2 on leaving it.
   */
  protected static void printDebug(int number, int sub) {
	  if (debug) System.out.println("Debug#" + number + "-" + sub);
  }

  /**
   * Returns false without touching objModel when pathname is null or the file cannot be opened;
   * otherwise the model takes the path as its name before any parsing, and the stream overload's
   * result is returned.
   */
  public static boolean readObjModel(ObjModelT objModel, String pathname)  {
	  if (pathname == null) return false;
    BufferedReader in;
    try {
    	in = new BufferedReader(new InputStreamReader(new FileInputStream(pathname)));
      objModel.name = pathname;
	  System.out.println("Loading ... : " + objModel.name);
    }
    catch (FileNotFoundException fnf) {
    	System.out.println("File not found for objectModel: " + fnf);
    	return false;
    }
    catch (SecurityException se) {
      System.out.println(
           "Load objectModel Security Error: " + se);
      return false;
    }
    return readObjModel(objModel, in);
  }

  /**
   * Parses the stream and closes the reader in the finally block, so the caller must not use it
   * after this returns or throws.
   */
  public static boolean readObjModel(ObjModelT objModel, BufferedReader in)  {
  	String line;
	int oid, assocId, superId, subId, parentOid;
    String document, name, visibility, stereotype, name2, visibility2, classAIdText, classBIdText;
    String initValue, blueText, redText, greenText, assocIdText, moduleIdText, roleIdText1, roleIdText2;
    String paramName, mult, mult2, multToken1, multToken2;
	String idToken, nameToken, stereoToken, visToken, countToken, superIdToken, subIdToken;
	String classAToken, classAIdToken, classBIdToken, idToken2, nameToken2, flagText1, flagBText, flagText2, secondline, typeIdToken, typeIdText;
	String classIdToken, classIdText;
	ObjAssociationT assoc;
	ObjClassT superClass, subClass, cls;
	ObjAggregationT aggregation;
	ObjModuleT module;
	StringTokenizer tokenString;
	ObjRoleT role1, role2;
	int x, y, r, b;
	int count;
	// Updates stay off for the whole parse and are switched back on only at the end of a
	// successful load.
	objModel.setUpdate(false);
    try {
     	line = readLine(in);
		// Each pass handles at most one section: after a section's inner loop the current line is
		// the closing brace, which matches none of the later headers, and the read at the bottom
		// of the loop moves on. A line that matches no header is skipped the same way.
		while (!"END".equals(line)) {
		  // A stream that ends before the END line becomes an IOException, which the catch below
		  // reports and turns into a false result.
		  if (line == null) throw new IOException("Unexpected end of file\n");
		  // Base
		  if (line.equals("base ::= {")) {
		   	printDebug(1,1);
		   	line = readLine(in);
		   	// Only the first comma-separated field is used: its first character is dropped and the
		   	// rest is parsed as the model's oid counter, so the token (42 gives 42. Later lines up
		   	// to the closing brace are skipped.
		   	tokenString = new StringTokenizer(line, ",");
	        countToken = tokenString.nextToken().trim();
		    objModel.oidCount = Integer.parseInt(countToken.substring(1,countToken.length()));
            while (line != null && !line.equals("}"))
              line = readLine(in);
		    printDebug(1,2);
          }
		  // Module
		  if (line.equals("module ::= {")) {
		    printDebug(2,1);
		    line = readLine(in);
		    while (line != null && !line.equals("}")) {
		      // Module fields are: id, parent id, quoted name and documentation line count. The id
		      // loses two leading characters and one trailing character, e.g. (#17) gives 17; the
		      // other fields lose one character at each end.
		      tokenString = new StringTokenizer(line, ",");
			  idToken = tokenString.nextToken().trim();
			  oid = Integer.parseInt(idToken.substring(2,idToken.length()-1));
			  String parentOidToken = tokenString.nextToken().trim();
		      parentOid = Integer.parseInt(parentOidToken.substring(1,parentOidToken.length()-1));
			  nameToken = tokenString.nextToken().trim();
			  name = nameToken.substring(1, nameToken.length()-1);
			  countToken = tokenString.nextToken().trim();
			  count = Integer.parseInt(countToken.substring(1, countToken.length()-1));
			  // The count tells how many of the following raw lines form the documentation. They
			  // are consumed here, each with a newline added back, before the next record line is
			  // read, and every section with a count does the same.
			  document = new String("");
			  for (int i=0; i<count; i++)
				document += readDocLine(in) + "\n";

			  // The parent id is stored as a plain number; no module lookup happens for it here.
			  ObjModuleT newModule = new ObjModuleT(objModel, name, oid);
			  newModule.document = document;
			  newModule.parentOid = parentOid;
			  objModel.addModule(newModule);
			  line = readLine(in);
			}
		    printDebug(2,2);
		  }
		  // Association
		  if (line.equals("association ::= {")) {
		    printDebug(3,1);
		    line = readLine(in);
		    while (line != null && !line.equals("}")) {
		      tokenString = new StringTokenizer(line, ",");
			  idToken = tokenString.nextToken().trim();
			  oid = Integer.parseInt(idToken.substring(2,idToken.length()-1));
			  nameToken = tokenString.nextToken().trim();
			  name = nameToken.substring(1, nameToken.length()-1);
			  stereoToken = tokenString.nextToken().trim();
			  stereotype = stereoToken.substring(1, stereoToken.length()-1);
			  visToken = tokenString.nextToken().trim();
			  classIdText = tokenString.nextToken().trim();
			  classIdText = classIdText.substring(1, classIdText.length()-1);
			  countToken = tokenString.nextToken().trim();
			  count = Integer.parseInt(countToken.substring(1, countToken.length()-1));
			  document = new String("");
			  for (int i=0; i<count; i++)
				document += readDocLine(in) + "\n";

			  // Only the exact text t marks the association as derived, and the visibility token
			  // is compared without stripping. A class field of UL means no class; any other value
			  // is parsed as an id and looked up among the classes loaded so far.
			  boolean derived = visToken.equals("t");
			  if (classIdText.equals("UL"))
				cls = null;
			  else
				cls = objModel.findClass(Integer.parseInt(classIdText));
		      assoc = new ObjAssociationT(objModel, name, oid, derived, cls);
		      assoc.stereotype = stereotype;
		      assoc.document = document;
			  objModel.addAssociation(assoc);
			  line = readLine(in);
		    }
		    printDebug(3,2);
		  }
		  // Class
		  if (line.equals("class ::= {")) {
		    printDebug(4,1);
		    line = readLine(in);
		    while (line != null && !line.equals("}")) {
		      tokenString = new StringTokenizer(line, ",");
			  idToken = tokenString.nextToken().trim();
			  String idText = idToken.substring(2,idToken.length()-1);
			  // The name is read with the quote as the delimiter, so it may contain commas. The
			  // first call skips the text up to the opening quote, the second returns the name,
			  // and the call that switches back to commas consumes the closing quote.
			  // nextToken(String) changes the delimiters for all later calls, so the comma must be
			  // restored.
			  tokenString.nextToken("\"").trim();
			  nameToken = tokenString.nextToken("\"").trim();
			  tokenString.nextToken(",").trim();
			  stereoToken = tokenString.nextToken().trim();
			  stereotype = stereoToken.substring(1, stereoToken.length()-1);
			  visToken = tokenString.nextToken().trim();
			  visibility = visToken.substring(1, visToken.length()-1);
			  countToken = tokenString.nextToken().trim();
			  // The fifth field holds the class type, not a count. It loses one character at each
			  // end and later decides whether the class is also added as a type.
			  String type = countToken;
			  type = type.substring(1, type.length()-1);
			  // The derived and abstract flags are compared unstripped and are set only when they
			  // read exactly t.
			  String derived = tokenString.nextToken().trim();
			  String abstractt = tokenString.nextToken().trim();
			  countToken = tokenString.nextToken().trim();
			  count = Integer.parseInt(countToken.substring(1, countToken.length()-1));
			  document = new String("");
			  for (int i=0; i<count; i++)
				document += readDocLine(in) + "\n";

			  // An id that contains a colon aborts the entire load through the IOException
			  // handler.
			  if (idText.indexOf(':') != -1)
				throw new IOException("External Reference Encountered!\n");
			  oid = Integer.parseInt(idText);
			  cls = new ObjClassT(objModel, nameToken, oid);
			  cls.stereotype = stereotype;
			  cls.visibility = visibility;
			  cls.type = type;
			  cls.document = document;
		      if (derived.equals("t"))
				cls.derived = true;
		      if (abstractt.equals("t"))
				cls.isAbstract = true;
			  objModel.addClass(cls);

			  // framework interfaces are not registered as types
			  if (!type.equals("FrameworkInterface")){
				  // Apart from being added as a class, it is added as a type with the same oid and
				  // name and a fixed size argument.
				  ObjTypeT typeClass = new ObjTypeT(objModel, oid, nameToken, 8);
				  objModel.addType(typeClass);
			  }
	
			  line = readLine(in);

			}
		    printDebug(4,2);			
		  }
		  //FrameworkInterface
		  if (line.equals("framework ::= {")) {
			  printDebug(5,1);
			  line = readLine(in);
			  // Framework fields are: id, quoted name and documentation count. As with classes, an
			  // id that contains a colon aborts the load.
			  while (line != null && !line.equals("}")) {
				  tokenString = new StringTokenizer(line, ",");
				  idToken = tokenString.nextToken().trim();
				  String idText = idToken.substring(2,idToken.length()-1);
				  nameToken = tokenString.nextToken().trim();
				  name = nameToken.substring(1, nameToken.length()-1);
				  countToken = tokenString.nextToken().trim();
				  count = Integer.parseInt(countToken.substring(1, countToken.length()-1));
				  document = new String("");
				  for (int i=0; i<count; i++)
					  document += readDocLine(in) + "\n";
	
				  if (idText.indexOf(':') != -1)
					  throw new IOException("External Reference Encountered!\n");
				  oid = Integer.parseInt(idText);
				  ObjFrameworkT framework = new ObjFrameworkT(objModel, name, oid);
				  framework.document = document;
				  objModel.addFramework(framework);
	
				  line = readLine(in);
			  }
			  printDebug(5,2);			
		  }
		  //package
		  if (line.equals("package ::= {")) {
			  printDebug(6,1);
			  line = readLine(in);
			  while (line != null && !line.equals("}")) {
				  // Braces are extra delimiters here, so they never reach the tokens, and the id
				  // loses only one character at each end instead of two.
				  tokenString = new StringTokenizer(line, ",{}");
				  idToken = tokenString.nextToken().trim();
				  String idText = idToken.substring(1,idToken.length()-1);
				  nameToken = tokenString.nextToken().trim();
				  name = nameToken.substring(1, nameToken.length()-1);
				  stereoToken = tokenString.nextToken().trim();
				  stereotype = stereoToken.substring(1, stereoToken.length()-1);
				  countToken = tokenString.nextToken().trim();
				  count = Integer.parseInt(countToken.substring(1, countToken.length()-1));
				  document = new String("");
				  for (int i=0; i<count; i++)
					  document += readDocLine(in) + "\n";
	
				  if (idText.indexOf(':') != -1)
					  throw new IOException("External Reference Encountered!\n");
				  oid = Integer.parseInt(idText);
				  
				  ObjPackageT pack = new ObjPackageT(objModel, name, oid);
				  pack.stereotype = stereotype;
				  pack.document = document;
				  objModel.addPackage(pack);
	
				  line = readLine(in);
			  }
			  printDebug(6,2);			
		  }
		  // Type
		  if (line.equals("type ::= {")) {
		    printDebug(7,1);
		    line = readLine(in);
		    while (line != null && !line.equals("}")) {
		      tokenString = new StringTokenizer(line, ",");
			  idToken = tokenString.nextToken().trim();
			  oid = Integer.parseInt(idToken.substring(2,idToken.length()-1));
			  nameToken = tokenString.nextToken().trim();
			  name = nameToken.substring(1, nameToken.length()-1);
			  countToken = tokenString.nextToken().trim();
			  // The size field is parsed as it stands, with no characters stripped, so it must be
			  // a bare integer.
			  int size = Integer.parseInt(countToken);
		      ObjTypeT objType = new ObjTypeT(objModel, oid, name, size);
			  objModel.addType(objType);
			  line = readLine(in);
		    }
		    printDebug(7,2);
		  }
		  // Attribute
		  if (line.equals("attribute ::= {")) {
		    printDebug(8,1);
		    line = readLine(in);
		    while (line != null && !line.equals("}")) {
		      // Attribute fields, in order: id, name, visibility, stereotype, initial value, two
		      // flags, owning class id, type id and documentation count. The class and type are
		      // looked up only after the documentation lines are read, so a record rejected for an
		      // unknown class or type still leaves the reader at the next record.
		      tokenString = new StringTokenizer(line, ",");
			  idToken = tokenString.nextToken().trim();
			  oid = Integer.parseInt(idToken.substring(2,idToken.length()-1));
			  nameToken = tokenString.nextToken().trim();
			  name = nameToken.substring(1, nameToken.length()-1);
			  visToken = tokenString.nextToken().trim();
			  visibility = visToken.substring(1, visToken.length()-1);
			  stereoToken = tokenString.nextToken().trim();
			  stereotype = stereoToken.substring(1, stereoToken.length()-1);
			  initValue = tokenString.nextToken().trim();
			  initValue = initValue.substring(1,initValue.length()-1);
			  String flagAText = tokenString.nextToken().trim();
			  flagBText = tokenString.nextToken().trim();
			  classIdToken = tokenString.nextToken().trim();
			  classIdText = classIdToken.substring(1,classIdToken.length()-1);
			  typeIdToken = tokenString.nextToken().trim();
			  typeIdText = typeIdToken.substring(1,typeIdToken.length()-1);
			  countToken = tokenString.nextToken().trim();
			  count = Integer.parseInt(countToken.substring(1, countToken.length()-1));
			  document = new String("");
			  for (int i=0; i<count; i++)
				document += readDocLine(in) + "\n";

			  cls = objModel.findClass(Integer.parseInt(classIdText));
		      ObjTypeT objType = objModel.findType(Integer.parseInt(typeIdText));
			  boolean flagA, flagB;
			  // Each flag is true only for the exact text t.
			  flagA = (flagAText.equals("t")) ? true : false;
			  flagB = (flagBText.equals("t")) ? true : false;
			// A rejected attribute is only reported, and loading continues with the next record.
			if (cls == null)	System.out.println("Error Reading Object model! attribute has unknown class");			
			else if (objType == null) System.out.println("Error Reading Object model! attribute has unknown type");
			else {
			  ObjAttributeT attr = new ObjAttributeT(objModel, name, oid, objType, flagA, flagB);
			  attr.visibility = visibility;
			  attr.stereotype = stereotype;
			  attr.initValue = initValue;
			  attr.document = document;
			  cls.addAttribute(attr);
			}
			line = readLine(in);
		    }
		    printDebug(8,2);
		  }
		  // Operation
		  if (line.equals("operation ::= {")) {
		    printDebug(9,1);
		    line = readLine(in);
		    while (line != null && !line.equals("}")) {
		      // Operation fields are split on the bar character instead of commas, so commas may
		      // appear inside them. The order matches attributes minus the initial value, and the
		      // type id gives the return type.
		      tokenString = new StringTokenizer(line, "|");
			  idToken = tokenString.nextToken().trim();
			  oid = Integer.parseInt(idToken.substring(2,idToken.length()-1));
			  nameToken = tokenString.nextToken().trim();
			  name = nameToken.substring(1, nameToken.length()-1);
			  visToken = tokenString.nextToken().trim();
			  visibility = visToken.substring(1, visToken.length()-1);
			  stereoToken = tokenString.nextToken().trim();
			  stereotype = stereoToken.substring(1, stereoToken.length()-1);
			  String flagAText = tokenString.nextToken().trim();
			  flagBText = tokenString.nextToken().trim();
			  classIdToken = tokenString.nextToken().trim();
			  classIdText = classIdToken.substring(1,classIdToken.length()-1);
			  typeIdToken = tokenString.nextToken().trim();
			  typeIdText = typeIdToken.substring(1,typeIdToken.length()-1);
			  countToken = tokenString.nextToken().trim();
			  count = Integer.parseInt(countToken.substring(1, countToken.length()-1));
			  document = new String("");
			  for (int i=0; i<count; i++)
				document += readDocLine(in) + "\n";

			  cls = objModel.findClass(Integer.parseInt(classIdText));
			  boolean flagA, flagB;
			  flagA = (flagAText.equals("t")) ? true : false;
			  flagB = (flagBText.equals("t")) ? true : false;
			  ObjTypeT objType = objModel.findType(Integer.parseInt(typeIdText));
			  if (cls == null)	System.out.println("Error Reading Object model ! operation has unknown class");
			  else if (cls != null && objType == null) System.out.println("Error Reading Object model ! operation has unknown returntype");
			  else {
			    ObjOperationT op = new ObjOperationT(objModel, name, oid, flagA, flagB, objType);
			    op.visibility = visibility;
			    op.stereotype = stereotype;
			    op.document = document;
			    cls.addOperation(op);
				}
				line = readLine(in);
			}
		    printDebug(9,2);
		  }
		  // Inheritance
		  if (line.equals("inheritance ::= {")) {
		    printDebug(10,1);
		    line = readLine(in);
		    // Inheritance fields: id, name, stereotype, visibility, superclass id, one ignored
		    // field, subclass id and documentation count. Both classes must already be loaded;
		    // otherwise the record is reported and skipped.
		    while (line != null && !line.equals("}")) {
		      tokenString = new StringTokenizer(line, ",");
			  idToken = tokenString.nextToken().trim();
			  oid = Integer.parseInt(idToken.substring(2,idToken.length()-1));
			  nameToken = tokenString.nextToken().trim();
			  name = nameToken.substring(1, nameToken.length()-1);
			  stereoToken = tokenString.nextToken().trim();
			  stereotype = stereoToken.substring(1, stereoToken.length()-1);
			  visToken = tokenString.nextToken().trim();
			  visibility = visToken.substring(1, visToken.length()-1);
			  superIdToken = tokenString.nextToken().trim();
			  superId = Integer.parseInt(superIdToken.substring(1, superIdToken.length()-1));
			  tokenString.nextToken().trim();
			  subIdToken = tokenString.nextToken().trim();
			  subId = Integer.parseInt(subIdToken.substring(1, subIdToken.length()-1));
			  countToken = tokenString.nextToken().trim();
			  count = Integer.parseInt(countToken.substring(1, countToken.length()-1));
			  document = new String("");
			  for (int i=0; i<count; i++)
				document += readDocLine(in) + "\n";

			  superClass = objModel.findClass(superId);
			  subClass = objModel.findClass(subId);
			  if (superClass == null || subClass == null)
				System.out.println("Error Reading Object model ! inheritance has unknown super- or subclass");
			  else {
			    ObjInheritanceT inheritance = new ObjInheritanceT(objModel, superClass, subClass, oid);
			    inheritance.name = name;
			    inheritance.stereotype = stereotype;
			    inheritance.visibility = visibility;
			    inheritance.document = document;
				objModel.addInheritance(inheritance);
				}
				line = readLine(in);
		    }
		    printDebug(10,2);
		  }
		  // ControlFlow
		  if (line.equals("controlflow ::= {")) {
		    printDebug(11,1);
		    line = readLine(in);
		    while (line != null && !line.equals("}")) {
		      // Control-flow fields: id, name, first class id, an ignored field, second class id,
		      // three color fields and the documentation count.
		      tokenString = new StringTokenizer(line, ",");
			  idToken = tokenString.nextToken().trim();
			  oid = Integer.parseInt(idToken.substring(2,idToken.length()-1));
			  nameToken = tokenString.nextToken().trim();
			  name = nameToken.substring(1, nameToken.length()-1);
			  classAToken = tokenString.nextToken().trim();
			  classAIdText = classAToken.substring(1, classAToken.length()-1);
			  tokenString.nextToken().trim();
			  classBIdToken = tokenString.nextToken().trim();
			  classBIdText = classBIdToken.substring(1, classBIdToken.length()-1);
		      // The color group is split by its commas into three tokens: the opening character is
		      // cut from red and the closing one from blue, so (255, 0, 128) yields 255, 0 and
		      // 128. Green is parsed untouched.
		      redText = tokenString.nextToken().trim();
		      redText = redText.substring(1);
		      greenText = tokenString.nextToken().trim();
		      blueText = tokenString.nextToken().trim();
		      blueText = blueText.substring(0, blueText.length()-1);
			  countToken = tokenString.nextToken().trim();
			  count = Integer.parseInt(countToken.substring(1, countToken.length()-1));
			  document = new String("");
			  for (int i=0; i<count; i++)
				document += readDocLine(in) + "\n";

			  ObjClassT c1 = objModel.findClass(Integer.parseInt(classAIdText));
			  ObjClassT c2 = objModel.findClass(Integer.parseInt(classBIdText));
			  if (c1 == null || c2 == null)
				System.out.println("Error Reading Object model ! controlflow has unknown super- or subclass");
			  else {
			    ObjControlFlowT controlFlow = new ObjControlFlowT(objModel, c1, c2, oid);
			    controlFlow.name = name;
			    controlFlow.document = document;
			    // java.awt.Color rejects components outside 0 to 255 with an
			    // IllegalArgumentException, which the IOException handler below does not catch.
			    controlFlow.lineColor = new Color(Integer.parseInt(redText), Integer.parseInt(greenText), Integer.parseInt(blueText));
	  			objModel.addControlFlow(controlFlow);
				}
				line = readLine(in);
		    }
		    printDebug(11,2);
		  }
		  // Parameter
		  if (line.equals("parameter ::= {")) {
		    printDebug(12,1);
		    line = readLine(in);
		    while (line != null && !line.equals("}")) {
		      // Parameter records have no documentation count, so each takes exactly one line: id,
		      // name, operation id and type id. The operation is looked up through the model, so
		      // its operation record must come earlier in the file.
		      tokenString = new StringTokenizer(line, ",");
			  idToken = tokenString.nextToken().trim();
			  oid = Integer.parseInt(idToken.substring(2,idToken.length()-1));
			  nameToken = tokenString.nextToken().trim();
			  name = nameToken.substring(1, nameToken.length()-1);
			  String operationIdToken = tokenString.nextToken().trim();
			  String operationIdText = operationIdToken.substring(1,operationIdToken.length()-1);
			  typeIdToken = tokenString.nextToken().trim();
			  typeIdText = typeIdToken.substring(1,typeIdToken.length()-1);

			  paramName = name;
			  ObjOperationT objOperation = objModel.findOperation(Integer.parseInt(operationIdText));
		      ObjTypeT objType = objModel.findType(Integer.parseInt(typeIdText));
			  if (objOperation == null || objType == null)
			   System.out.println("Error reading Object model ! parameter has unknown operation or unknwon type");
			else {
			  ObjParameterT param = new ObjParameterT(objModel, objOperation, oid, paramName, objType);
			  objOperation.addParameter(param);
			}
			line = readLine(in);
		    }
		    printDebug(12,2);
		  }
		  // Role
		  if (line.equals("role ::= {")) {
		    printDebug(13,1);
			line = readLine(in);
			while (line != null && !line.equals("}")) {
			  // The two ends of an association come as a pair of consecutive lines. This first
			  // line gives role id, name, visibility and an aggregation flag, then the
			  // multiplicity and finally the class id and association id.
			  tokenString = new StringTokenizer(line, ",");
			  idToken = tokenString.nextToken().trim();
			  roleIdText1 = idToken.substring(2,idToken.length()-1);
			  nameToken = tokenString.nextToken().trim();
			  name = nameToken.substring(1, nameToken.length()-1);
			  visToken = tokenString.nextToken().trim();
			  visibility = visToken.substring(1, visToken.length()-1);
			  flagText1 = tokenString.nextToken().trim();
			  tokenString.nextToken().trim();
			  // With spaces as delimiters the multiplicity is taken as one space-separated token
			  // even if it holds commas, and the first space-delimited token is thrown away. The
			  // multiplicity keeps everything but its first character and last two characters, so
			  // (0..1)) gives 0..1. A token too short for that falls back to a string of two quote
			  // characters.
			  tokenString.nextToken(" ").trim();
			  multToken1 = tokenString.nextToken().trim();

			  try {
				mult = multToken1.substring(1,multToken1.length()-2);
			  } catch (Exception e) {
			 	mult = "\"\"";
			  }
			  
			  // Commas are restored: the first call discards what is left of the multiplicity
			  // field and the next skips one field, so the class id and association id follow.
			  tokenString.nextToken(",").trim();
			  tokenString.nextToken().trim();
			  classIdToken = tokenString.nextToken().trim();
			  classIdText = classIdToken.substring(1,classIdToken.length()-1);
			  String assocIdToken = tokenString.nextToken().trim();
			  assocIdText = assocIdToken.substring(1,assocIdToken.length()-1);

			  // The second line of the pair describes the opposite end and is tokenized the same
			  // way.
			  secondline = readLine(in);
			  tokenString = new StringTokenizer(secondline, ",");

			  idToken2 = tokenString.nextToken().trim();
			  roleIdText2 = idToken2.substring(2,idToken2.length()-1);
			  nameToken2 = tokenString.nextToken().trim();
			  name2 = nameToken2.substring(1, nameToken2.length()-1);
			  visToken = tokenString.nextToken().trim();
			  visibility2 = visToken.substring(1, visToken.length()-1);
			  flagText2 = tokenString.nextToken().trim();
			  tokenString.nextToken().trim();
			  tokenString.nextToken(" ").trim();
			  multToken2 = tokenString.nextToken().trim();
			  mult2 = multToken2.substring(1,multToken2.length()-2);

			  tokenString.nextToken(",").trim();
			  tokenString.nextToken().trim();
			  classAIdToken = tokenString.nextToken().trim();
			  classAIdText = classAIdToken.substring(1,classAIdToken.length()-1);
			  String assocIdToken2 = tokenString.nextToken().trim();
			  assocIdToken2.substring(1,assocIdToken2.length()-1);

			  int roleId1 = Integer.parseInt(roleIdText1);
			  ObjClassT cls1 = objModel.findClass(Integer.parseInt(classIdText));
			  int roleId2 = Integer.parseInt(roleIdText2);
			  ObjClassT cls2 = objModel.findClass(Integer.parseInt(classAIdText));
			  assocId = Integer.parseInt(assocIdText);
			  // If either class is unknown, the pair produces no roles and no message. A t on the
			  // first line marks that role; the association with the first line's id is then
			  // replaced in the model by an aggregation built from it, and the marked role is
			  // passed first to addRoles. A t only on the second line does the same with the ends
			  // swapped. With neither flag set, the plain association simply receives both roles.
			  if (cls1 == null || cls2 == null);
			  else if (flagText1.equals("t"))  {
		        role1 = new ObjRoleT(objModel, roleId1, mult, name, cls1, true, false);
		        role1.visibility = visibility;
		        role2 = new ObjRoleT(objModel, roleId2, mult2, name2, cls2, false, false);
		        role2.visibility = visibility2;
		        assoc = objModel.findAssociation(assocId);
		        aggregation = new ObjAggregationT(objModel, assoc);
		        objModel.deleteAssociation(assoc);
		        objModel.addAggregation(aggregation);
		        aggregation.addRoles(role1, role2);
				}
			  else if (flagText2.equals("t")) {
		        role1 = new ObjRoleT(objModel, roleId1, mult, name, cls1, false, false);
		        role1.visibility = visibility;
		        role2 = new ObjRoleT(objModel, roleId2, mult2, name2, cls2, true, false);
		        role2.visibility = visibility2;
		        assoc = objModel.findAssociation(assocId);
		        aggregation = new ObjAggregationT(objModel, assoc);
		        objModel.deleteAssociation(assoc);
		        objModel.addAggregation(aggregation);
		        aggregation.addRoles(role2, role1);
				}
			  else {
		        role1 = new ObjRoleT(objModel, roleId1, mult, name, cls1, false, false);
		        role1.visibility = visibility;
		        role2 = new ObjRoleT(objModel, roleId2, mult2, name2, cls2, false, false);
		        role2.visibility = visibility2;
		        assoc = objModel.findAssociation(assocId);
		        assoc.addRoles(role1, role2);
				}
			  line = readLine(in);
			}
		    printDebug(13,2);
		  }

		  // EntityPosition
			  if (line.equals("entity_position ::= {")) {
			   printDebug(14,1);
			   // Unlike the other sections this line is read untrimmed: the closing-brace test
			   // trims it itself, and each token is trimmed after splitting.
			   line = in.readLine();
			   while (line != null && !line.trim().equals("}")) {

			     // Each line places one entity in a module: id, module id, then data for that kind
			     // of entity. The id is tried in turn as a class, package, framework, association
			     // and aggregation, and each kind that matches reads its own remaining tokens.
			     tokenString = new StringTokenizer(line, ",");
				 idToken = tokenString.nextToken().trim();
				 String idText;
				 try {
				   idText = idToken.substring(2,idToken.length()-1);
	   		     } catch (Exception e) {
	   		       idText = "\"\"";
	 		     }
				 oid = Integer.parseInt(idText);

				 String moduleIdToken = tokenString.nextToken().trim();
				 moduleIdText = moduleIdToken.substring(1,moduleIdToken.length()-1);

				 module = objModel.findModule(Integer.parseInt(moduleIdText));

				 cls = objModel.findClass(oid);
				 // Boxes are stored as origin plus size. The fields are left, top, right and
				 // bottom; the opening character is cut from left and two closing characters from
				 // bottom. For 10, 20, 110, 70 the position gets x 10, y 20, width 100 and height
				 // 50.
				 if (cls != null) {
				   String atXToken = tokenString.nextToken().trim();
				   String atXText = atXToken.substring(1,atXToken.length());
				   String atYText = tokenString.nextToken().trim();
   				   String atRight = tokenString.nextToken().trim();
   				   String atBottomToken = tokenString.nextToken().trim();
    			   String atBottomText = atBottomToken.substring(0,atBottomToken.length()-2);

				   x = Integer.parseInt(atXText);
				   y = Integer.parseInt(atYText);
				   r = Integer.parseInt(atRight);
				   b = Integer.parseInt(atBottomText);
				   ObjClassPositionT classPos = new ObjClassPositionT(module, x, y, r - x, b - y, cls);
				   module.addClassPosition(classPos);
				 }
				 // Packages and frameworks use the same box layout as classes, giving package and
				 // framework positions in the module.
				 ObjPackageT pack = objModel.findPackage(oid);
				 if (pack != null) {
				   String atXToken = tokenString.nextToken().trim();
				   String atXText = atXToken.substring(1,atXToken.length());
				   String atYText = tokenString.nextToken().trim();
   				   String atRight = tokenString.nextToken().trim();
   				   String atBottomToken = tokenString.nextToken().trim();
    			   String atBottomText = atBottomToken.substring(0,atBottomToken.length()-2);

				   x = Integer.parseInt(atXText);
				   y = Integer.parseInt(atYText);
				   r = Integer.parseInt(atRight);
				   b = Integer.parseInt(atBottomText);
				   ObjPackagePositionT packPos = new ObjPackagePositionT(module, x, y, r - x, b - y, pack);
				   module.addPackagePosition(packPos);
				 }
				 ObjFrameworkT framework = objModel.findFramework(oid);
				 if (framework != null) {
					 String atXToken = tokenString.nextToken().trim();
					 String atXText = atXToken.substring(1,atXToken.length());
					 String atYText = tokenString.nextToken().trim();
					 String atRight = tokenString.nextToken().trim();
					 String atBottomToken = tokenString.nextToken().trim();
					 String atBottomText = atBottomToken.substring(0,atBottomToken.length()-2);
	
					 x = Integer.parseInt(atXText);
					 y = Integer.parseInt(atYText);
					 r = Integer.parseInt(atRight);
					 b = Integer.parseInt(atBottomText);
					 ObjFrameworkPositionT framePos = new ObjFrameworkPositionT(module, x, y, r - x, b - y, framework);
					 module.addFrameworkPosition(framePos);
				 }
				 assoc = objModel.findAssociation(oid);
				 // A relation is drawn between the class boxes of its two ends, so those classes
				 // must have been placed in the same module by earlier lines of this section;
				 // otherwise the line is reported and skipped. nextToken with no delimiter
				 // characters returns the rest of the line as the path, and its final character is
				 // cut.
				 if (assoc != null) {
					ObjClassPositionT posClass1 = module.findClassPosition(assoc.role1.objClass);
					ObjClassPositionT posClass2 = module.findClassPosition(assoc.role2.objClass);
					if (posClass1 == null || posClass2 == null)
					  System.out.println("Error reading object model: no classpositions for assoc");
					else {
					  String pathAssoc = tokenString.nextToken("").trim();
  					  pathAssoc = pathAssoc.substring(0,pathAssoc.length()-1);
					  ObjAssociationPositionT assocPos = new ObjAssociationPositionT(module, pathAssoc, assoc, posClass1, posClass2);
					  module.addRelationPosition(assocPos);
					}
				 }
				 aggregation = objModel.findAggregation(oid);
				 if (aggregation != null) {
					// Aggregations look up the boxes of the aggregate end and the component end
					// and read their path the same way.
					ObjClassPositionT posClass1 = module.findClassPosition(aggregation.aggregate.objClass);
					ObjClassPositionT posClass2 = module.findClassPosition(aggregation.component.objClass);
					if (posClass1 == null || posClass2 == null)
					  System.out.println("Error reading object model: no classpositions for aggregation");
					else {
  					  String pathAssoc = tokenString.nextToken("").trim();
  					  pathAssoc = pathAssoc.substring(0,pathAssoc.length()-1);
					  ObjAggregationPositionT aggPos = new ObjAggregationPositionT(module, pathAssoc, aggregation, posClass1, posClass2);
					  module.addRelationPosition(aggPos);
					}
				 }
			   line = in.readLine();
			  }
			  printDebug(14,2);
		  }

		  // InheritencePosition
		  if (line.equals("inheritance_position ::= {")) {
		   printDebug(15,1);
		   line = readLine(in);
		   while (line != null && !line.equals("}")) {

		     tokenString = new StringTokenizer(line, ",");
			 idToken = tokenString.nextToken().trim();
			 // Fields: id, module id, class id, then the path. The inheritance is found by its id
			 // together with that class, its superclass and subclass boxes are looked up in the
			 // module, and the path is the rest of the line minus its final character.
			 oid = Integer.parseInt(idToken.substring(2,idToken.length()-1));

			 String moduleIdToken = tokenString.nextToken().trim();
			 moduleIdText = moduleIdToken.substring(1,moduleIdToken.length()-1);

			 classIdToken = tokenString.nextToken().trim();
			 classIdText = classIdToken.substring(1,classIdToken.length()-1);
			 cls = objModel.findClass(Integer.parseInt(classIdText));

		     module = objModel.findModule(Integer.parseInt(moduleIdText));
			 ObjInheritanceT inheritance = objModel.findInheritance(oid, cls);
			 if (inheritance != null) {
			   String path = tokenString.nextToken("").trim();
			   path = path.substring(0,path.length()-1);
			   ObjClassPositionT posClass1 = module.findClassPosition(inheritance.superClass);
			   ObjClassPositionT posClass2 = module.findClassPosition(inheritance.subClass);
			   ObjInheritancePositionT inhPos = new ObjInheritancePositionT(module, path, inheritance, posClass1, posClass2);
			   module.addRelationPosition(inhPos);
			 }
		     line = readLine(in);
		   }
		   printDebug(15,2);
		  }

		  // ControlFlowPosition
			  if (line.equals("controlflow_position ::= {")) {
				printDebug(16,1);
				line = readLine(in);
				while (line != null && !line.equals("}")) {

				  // Control-flow positions use the same layout and lookups as inheritance
				  // positions and link the boxes of the flow's two classes.
				  tokenString = new StringTokenizer(line, ",");
				  idToken = tokenString.nextToken().trim();
				  oid = Integer.parseInt(idToken.substring(2,idToken.length()-1));

				  String moduleIdToken = tokenString.nextToken().trim();
				  moduleIdText = moduleIdToken.substring(1,moduleIdToken.length()-1);

				  classIdToken = tokenString.nextToken().trim();
				  classIdText = classIdToken.substring(1,classIdToken.length()-1);
				  cls = objModel.findClass(Integer.parseInt(classIdText));

				  module = objModel.findModule(Integer.parseInt(moduleIdText));
				  ObjControlFlowT controlFlow = objModel.findControlFlow(oid, cls);
				  if (controlFlow != null) {
					String pathCF = tokenString.nextToken("").trim();
					pathCF = pathCF.substring(0,pathCF.length()-1);
					ObjClassPositionT objClass1 = module.findClassPosition(controlFlow.objClass1);
					ObjClassPositionT objClass2 = module.findClassPosition(controlFlow.objClass2);
					ObjControlFlowPositionT controlFlowPos = new ObjControlFlowPositionT(module, pathCF, controlFlow, objClass1, objClass2);
					module.addRelationPosition(controlFlowPos);
				   }
				  line = readLine(in);
				}
				printDebug(16,2);
			 }
		  // Moves past the closing brace of the section just handled, or past a line that matched
		  // no header.
		  line = readLine(in);
		}
		in.close();
    }
    catch (IOException ioe) {
      // Only IOExceptions are reported and turned into false here. Number-format and index errors
      // from malformed fields go out to the caller, and the finally block still closes the reader.
      System.out.println("Load objectModel file error: " + ioe);
      return false;
    }
    finally {
      // A failure while closing is ignored, so it cannot replace the method's result or an
      // exception that is already propagating.
      try { in.close(); } catch (IOException closeError) {}
    }
    // Reached only when the END line was read without an exception: updates are turned back on,
    // the views are refreshed, and true is returned.
    System.out.println("Object model loaded");
    objModel.setUpdate(true);
	objModel.updateViews();
    return true;
  }
}
