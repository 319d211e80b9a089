/*
 * Loads a line-oriented text description of an object model into an ObjModelT and reports success
 * as a boolean. The outer loop reads lines until one equals END. A header of the form "name ::= {"
 * opens a block, and every line up to "}" is one entry. Entries are split with StringTokenizer,
 * and their leading and trailing marker characters are cut off with substring. Most entry kinds
 * are followed by a counted run of documentation lines. Later blocks resolve ids through the
 * model's find methods against objects added by earlier blocks, so the order of blocks in the file
 * matters. Model updates are suspended while loading and switched back on, with a view refresh,
 * only when END is reached.
 */
package visualizer.cd.data.object;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

/**
 * Holds only static members. The file-name overload of readObjModel opens a reader and hands it to
 * the reader overload, which does all the parsing and closes the reader.
 */
public class ObjModelAS1Loader {
	/**
	 * Enables debugging information on system.out
	 */
	static boolean debug = false;

	/**
	 * Returns the next line with surrounding whitespace removed, or null at end of stream. Header
	 * and "}" comparisons rely on this trimming, so indented lines still match.
	 */
	protected static String readLine(BufferedReader in) throws IOException {
		String line = in.readLine();
		if (line != null)
			return line.trim();
		else
			return line;
	}

	/**
	 * Drops exactly the first character of a documentation line and keeps the rest as is,
	 * including its own spacing. An empty line makes substring(1) throw
	 * StringIndexOutOfBoundsException.
	 */
	protected static String readDocLine(BufferedReader in) throws IOException {
		String line = in.readLine();
		if (line != null)
			return line.substring(1);
		else
			return line;
	}

	/**
	 * Output appears only while the static debug flag is true.
	 */
	protected static void printDebug(int i) {
		if (debug)
			System.out.println("Debug#" + i);

	}

	/**
	 * Callers pass the block number as i, and k as 1 when a block starts and 2 when it ends.
	 */
	protected static void printDebug(int i, int k) {
		if (debug)
			System.out.println("Debug#" + i + "-" + k);
	}

	/**
	 * Method to read an object model
	 * 
	 * @return <code>boolean</code> true, if reading succeeded, false otherwise
	 * @param fileName
	 *            the file the model is read from; if <code>null</code>,
	 *            nothing is read and false is returned
	 */
	public static boolean readObjModel(ObjModelT objModel, String fileName) {
		// Declared before the try so that both catch branches can return false before the reader
		// exists.
		BufferedReader in;

		// With a null name no stream is opened and the model is left untouched.
		if (fileName == null)
			return false;

		// A missing file or a denied read is reported on standard output and turned into false.
		// The model's name is set only after the stream has opened.
		try {
			in = new BufferedReader(new InputStreamReader(new FileInputStream(
					fileName)));
			objModel.name = fileName;
			System.out.println("Loading ... : " + objModel.name);
		} catch (FileNotFoundException e) {
			System.out.println("File not found for objectModel: " + e);
			return false;
		} catch (SecurityException e) {
			System.out.println("Load objectModel Security Error: " + e);
			return false;
		}
		// The reader opened here is closed by the other readObjModel when reading ends.
		return readObjModel(objModel, in);
	}

	/**
	 * Reads blocks until the END line and returns true only on that path. An IOException,
	 * including the ones thrown here for an early end of file or an external reference, prints a
	 * message and returns false. Runtime exceptions from parsing, such as NumberFormatException or
	 * NoSuchElementException, are not caught here. They leave the method after the finally block
	 * has closed the reader.
	 */
	public static boolean readObjModel(ObjModelT objModel, BufferedReader in) {
		String line;
		// Adding each entry would otherwise run the model's update handling. Updates are turned
		// back on at the end of the method, which an early return false never reaches.
		objModel.setUpdate(false); //don't update
		try {
			/* read the moduleFacts */
			line = readLine(in);
			// The header tests below are separate ifs, not else-ifs, checked in a fixed order.
			// When a block ends, line holds "}" and no later header matches it. The next header is
			// then fetched by the readLine at the bottom of the loop. A null line outside a block
			// becomes an "Unexpected end of file" IOException.
			while (!("END".equals(line))) {
				if (line == null)
					throw (new IOException("Unexpected end of file\n"));
				/* read base fact */
				if (line.equals("base ::= {")) {
					//base fact is the first fact in the database.
					printDebug(1, 1);
					// Only the first entry line of the base block is used. Its first
					// comma-separated token, minus its first character, becomes oidCount; for
					// example a token "(42" gives 42. All other lines up to "}" are skipped.
					line = readLine(in);
					StringTokenizer t = new StringTokenizer(line, ",");
					String s = t.nextToken().trim();
					//copy the base-id, which is a separate field in objModel
					objModel.oidCount = Integer.parseInt(s.substring(1, s.length()));
					/* find end of base paragraph */
					while (!(line == null || line.equals("}")))
						line = readLine(in);
					printDebug(1, 2);
				}
				// Each module line has an id, a parent id, a stereotype and a count of
				// documentation lines. The documentation lines come right after the entry line.
				// The id loses its first two characters and its last one; the other fields lose
				// one character at each end.
				if (line.equals("module ::= {")) {
					printDebug(2, 1);
					line = readLine(in);
					while (!(line == null || line.equals("}"))) {
						StringTokenizer t = new StringTokenizer(line, ",");
						//get moduleid
						String s = t.nextToken().trim();
						String moduleID = s.substring(2, s.length() - 1);
						//get parentid
						s = t.nextToken().trim();
						String parentID = s.substring(1, s.length() - 1);
						//get stereotype
						s = t.nextToken().trim();
						String stereotype = s.substring(1, s.length() - 1);
						//get document
						String docLength = t.nextToken().trim();
						int size =
							Integer.parseInt(docLength.substring(1,
									docLength.length() - 1));
						// Every documentation line gets "\n" appended. For a count of 2 with lines
						// "a" and "b" the result is "a\nb\n". A count of 0 gives an empty string
						// and reads no extra lines.
						String document = new String("");
						for (int i = 0; i < size; i++)
							document =
								document + readDocLine(in) + "\n";
						//create object
						int id = Integer.parseInt(moduleID);
						int pID = Integer.parseInt(parentID);
						// The parent is stored only as its numeric id in parentOid and is not
						// resolved to a module here.
						ObjModuleT newModule =
							new ObjModuleT(objModel, stereotype, id);
						newModule.document = document;
						newModule.parentOid = pID;
						objModel.addModule(newModule);
						/* read next entry */
						line = readLine(in);
					}
					printDebug(2, 2);
				}
				// Association lines hold an id, a name, a stereotype, an aggregation flag, a
				// classifier id and a documentation count, in that order. The classifier is looked
				// up through findClass when the line is read, so it can only match a class the
				// model already holds.
				if (line.equals("association ::= {")) {
					printDebug(3, 1);
					line = readLine(in);
					while (!(line == null || line.equals("}"))) {
						StringTokenizer t = new StringTokenizer(line, ",");
						//(:associationID,"associationName"
						//get associationid
						String s = t.nextToken().trim();
						String associationID = s.substring(2, s.length() - 1);
						//associationName
						s = t.nextToken().trim();
						String associationName = s.substring(1, s.length() - 1);
						//get stereotype
						s = t.nextToken().trim();
						String stereotype = s.substring(1, s.length() - 1);
						//get aggregation flag
						s = t.nextToken().trim();
						String aggregationFlag = s;
						//get classifierid
						s = t.nextToken().trim();
						String theClassifier = s.substring(1, s.length() - 1);
						//get document
						String docLength = t.nextToken().trim();
						int size =
							Integer.parseInt(docLength.substring(1,
									docLength.length() - 1));
						String document = new String("");
						for (int i = 0; i < size; i++)
							document =
								document + readDocLine(in) + "\n";
						//create object
						int id = Integer.parseInt(associationID);
						String name = associationName;
						// Only the exact text "t" counts as true; any other flag value gives
						// false.
						boolean aggregation = aggregationFlag.equals("t");
						ObjClassT classifier;
						// The literal classifier value "UL" means no classifier, and null is
						// passed on to the constructor.
						if (theClassifier.equals("UL")) {
							classifier = null;
						} else {
							classifier =
								objModel.findClass(Integer.parseInt(theClassifier));
						}
						ObjAssociationT newAssociation =
							new ObjAssociationT(objModel, name, id, aggregation,
									classifier);
						newAssociation.stereotype = stereotype;
						newAssociation.document = document;
						objModel.addAssociation(newAssociation);
						/* read next entry */
						line = readLine(in);
					}
					printDebug(3, 2);
				}
				// Class lines hold an id, a quoted name, an attribute string, a stereotype, a
				// visibility, a classifier, a derived flag, an abstract flag and a documentation
				// count. The attribute string is read and discarded.
				if (line.equals("class ::= {")) {
					printDebug(4, 1);
					line = readLine(in);
					while (!(line == null || line.equals("}"))) {
						StringTokenizer t = new StringTokenizer(line, ",");
						//get classid
						String s = t.nextToken().trim();
						String classID = s.substring(2, s.length() - 1);
						//get classname
						s = t.nextToken("\"").trim(); //skip till first "
						s = t.nextToken("\"").trim(); //get till last "
						String className = s;
						//get attributstring:n not used
						s = t.nextToken(",").trim(); //skip till first ,
						//get stereotype
						s = t.nextToken().trim();
						String stereotype = s.substring(1, s.length() - 1);
						//get visibility
						s = t.nextToken().trim();
						String visibility = s.substring(1, s.length() - 1);
						//get classifier
						s = t.nextToken().trim();
						String classifier = s.substring(1, s.length() - 1);
						//get derivedflag
						s = t.nextToken().trim();
						String derivedflag = s;
						//get abstract flag
						s = t.nextToken().trim();
						String abstractFlag = s;
						//get document
						String docLength = t.nextToken().trim();
						int size =
							Integer.parseInt(docLength.substring(1,
									docLength.length() - 1));
						String document = new String("");
						for (int i = 0; i < size; i++)
							document =
								document + readDocLine(in) + "\n";
						//create object
						if (classID.indexOf(':') != -1) {
							// The id is checked only after the documentation lines have been read.
							// An id containing a colon aborts the whole load with false rather
							// than skipping the entry.
							throw (new IOException("External Reference Encountered!\n"));
						}

						int id = Integer.parseInt(classID);
						String name = className;
						// The derived and abstract flags are set only for the exact text "t";
						// otherwise the fields keep whatever value the constructor gave them.
						ObjClassT newClass = new ObjClassT(objModel, name, id);
						newClass.stereotype = stereotype;
						newClass.visibility = visibility;
						newClass.type = classifier;
						newClass.document = document;
						if (derivedflag.equals("t"))
							newClass.derived = true;
						if (abstractFlag.equals("t"))
							newClass.isAbstract = true;
						// The type gets the same id and name as the class and kind 8. Classes
						// whose classifier is exactly "FrameworkInterface" get no type.
						objModel.addClass(newClass);
						//every class is also a type, except for FrameworkInterfaces
						if (!classifier.equals("FrameworkInterface"))
							objModel.addType(new ObjTypeT(objModel, id, name,
									8));
						/* read next entry */
						line = readLine(in);
					}
					printDebug(4, 2);
				}
				// Framework lines carry only an id, a name and a documentation count. They follow
				// the same colon rule as classes, which ends the load with false.
				if (line.equals("framework ::= {")) {
					printDebug(5, 1);
					line = readLine(in);
					while (!(line == null || line.equals("}"))) {
						StringTokenizer t = new StringTokenizer(line, ",");
						//get frameworkid
						String s = t.nextToken().trim();
						String frameworkID = s.substring(2, s.length() - 1);
						//get frameworkname
						s = t.nextToken().trim();
						String frameworkName = s.substring(1, s.length() - 1);
						//get document
						String docLength = t.nextToken().trim();
						int size =
							Integer.parseInt(docLength.substring(1,
									docLength.length() - 1));
						String document = new String("");
						for (int i = 0; i < size; i++)
							document =
								document + readDocLine(in) + "\n";
						//create object
						if (frameworkID.indexOf(':') != -1) {
							throw (new IOException("External Reference Encountered!\n"));
						}

						int id = Integer.parseInt(frameworkID);
						String name = frameworkName;
						ObjFrameworkT newFramework =
							new ObjFrameworkT(objModel, name, id);
						newFramework.document = document;
						objModel.addFramework(newFramework);
						/* read next entry */
						line = readLine(in);
					}
					printDebug(5, 2);
				}
				// Braces are also delimiters here, so any "{" or "}" inside the line splits tokens
				// as well. Unlike most other blocks, the id loses only one leading character.
				if (line.equals("package ::= {")) {
					printDebug(6, 1);
					line = readLine(in);
					while (!(line == null || line.equals("}"))) {
						StringTokenizer t = new StringTokenizer(line, ",{}");
						//get packageid
						String s = t.nextToken().trim();
						String packageID = s.substring(1, s.length() - 1);
						//get packagename
						s = t.nextToken().trim();
						String packageName = s.substring(1, s.length() - 1);
						//get stereotype
						s = t.nextToken().trim();
						String stereotype = s.substring(1, s.length() - 1);
						//get document
						String docLength = t.nextToken().trim();
						int size =
							Integer.parseInt(docLength.substring(1,
									docLength.length() - 1));
						String document = new String("");
						for (int i = 0; i < size; i++)
							document =
								document + readDocLine(in) + "\n";
						//create object
						if (packageID.indexOf(':') != -1) {
							throw (new IOException("External Reference Encountered!\n"));
						}
						int id = Integer.parseInt(packageID);
						String name = packageName;
						ObjPackageT newPackage = new ObjPackageT(objModel, name, id);
						newPackage.stereotype = stereotype;
						newPackage.document = document;
						objModel.addPackage(newPackage);
						/* read next entry */
						line = readLine(in);
					}
					printDebug(6, 2);
				}
				// Type lines have no documentation run. The third token is parsed as the numeric
				// kind exactly as written, with nothing stripped.
				if (line.equals("type ::= {")) {
					printDebug(7, 1);
					line = readLine(in);
					while (!(line == null || line.equals("}"))) {
						StringTokenizer t = new StringTokenizer(line, ",");
						//get typeid
						String s = t.nextToken().trim();
						String typeID = s.substring(2, s.length() - 1);
						//get typename
						s = t.nextToken().trim();
						String typeName = s.substring(1, s.length() - 1);
						//get type
						s = t.nextToken().trim();
						String type = s;
						//create object
						int id = Integer.parseInt(typeID);
						String name = typeName;
						int kind = Integer.parseInt(type);
						objModel.addType(new ObjTypeT(objModel, id, name, kind));
						/* read next entry */
						line = readLine(in);
					}
					printDebug(7, 2);
				}
				// Fields are separated by "|", so commas inside a field, for example in an initial
				// value, stay part of it. The order is id, name, visibility, stereotype, initial
				// value, static flag, changeable flag, class id, type id and documentation count.
				if (line.equals("attribute ::= {")) {
					printDebug(8, 1);
					line = readLine(in);
					while (!(line == null || line.equals("}"))) {
						StringTokenizer t = new StringTokenizer(line, "|");
						//get attributeid
						String s = t.nextToken().trim();
						String attributeID = s.substring(2, s.length() - 1);
						//get attributename
						s = t.nextToken().trim();
						String attributeName = s.substring(1, s.length() - 1);
						//get visibility
						s = t.nextToken().trim();
						String visibility = s.substring(1, s.length() - 1);
						//get stereotype
						s = t.nextToken().trim();
						String stereotype = s.substring(1, s.length() - 1);
						//get initvalue
						s = t.nextToken().trim();
						String initValue = s.substring(1, s.length() - 1);
						//get isstatic
						s = t.nextToken().trim();
						String isStatic = s;
						//get changeable
						s = t.nextToken().trim();
						String changeable = s;
						//get classifier
						s = t.nextToken().trim();
						String classifierID = s.substring(1, s.length() - 1);
						//get typeid
						s = t.nextToken().trim();
						String typeID = s.substring(1, s.length() - 1);
						//get document
						String docLength = t.nextToken().trim();
						int size =
							Integer.parseInt(docLength.substring(1,
									docLength.length() - 1));
						String document = new String("");
						for (int i = 0; i < size; i++)
							document =
								document + readDocLine(in) + "\n";
						//create object
						ObjClassT classifier = 
							objModel.findClass(Integer.parseInt(classifierID));
						// The class and the type are both resolved when the line is read, so their
						// class and type entries must already be in the model.
						ObjTypeT type = objModel.findType(Integer.parseInt(typeID));
						int id = Integer.parseInt(attributeID);
						String name = attributeName;
						boolean staticb, changeableb;
						if (isStatic.equals("t"))
							staticb = true;
						else
							staticb = false;
						if (changeable.equals("t"))
							changeableb = true;
						else
							changeableb = false;
						// An entry with an unknown class or type is reported and dropped. Its
						// documentation lines have already been consumed, so the next readLine
						// still lands on the next entry.
						if (classifier == null)
							System.out.println(
								"Error Reading Object model! attribute has unknown class");
						else if (type == null) {
							System.out.println(
								"Error Reading Object model! " + "attribute has unknown type");
						} else {
							ObjAttributeT
								newAttribute =
								new ObjAttributeT(
									objModel,
									name,
									id,
									type,
									staticb,
									changeableb);
							newAttribute.visibility = visibility;
							newAttribute.stereotype = stereotype;
							newAttribute.initValue = initValue;
							newAttribute.document = document;
							classifier.addAttribute(newAttribute);
						}
						/* read next attribute */
						line = readLine(in);
					}
					printDebug(8, 2);
				}
				// Operation lines use "|" like attributes but have no initial value. The last id
				// before the documentation count is the return type.
				if (line.equals("operation ::= {")) {
					printDebug(9, 1);
					line = readLine(in);
					while (!(line == null || line.equals("}"))) {
						StringTokenizer t = new StringTokenizer(line, "|");
						//get operationid
						String s = t.nextToken().trim();
						String operationID = s.substring(2, s.length() - 1);
						//get operationname
						s = t.nextToken().trim();
						String operationName = s.substring(1, s.length() - 1);
						//get visibility
						s = t.nextToken().trim();
						String visibility = s.substring(1, s.length() - 1);
						//get stereotype
						s = t.nextToken().trim();
						String stereotype = s.substring(1, s.length() - 1);
						//get isstatic
						s = t.nextToken().trim();
						String isStatic = s;
						//get changeable
						s = t.nextToken().trim();
						String changeable = s;
						//get classifier
						s = t.nextToken().trim();
						String classifierID = s.substring(1, s.length() - 1);
						//get returntypeid
						s = t.nextToken().trim();
						String returnTypeID = s.substring(1, s.length() - 1);
						//get document
						String docLength = t.nextToken().trim();
						int size =
							Integer.parseInt(docLength.substring(1,
									docLength.length() - 1));
						String document = new String("");
						for (int i = 0; i < size; i++)
							document =
								document + readDocLine(in) + "\n";
						//create object
						ObjClassT classifier = 
							objModel.findClass(Integer.parseInt(classifierID));
						int id = Integer.parseInt(operationID);
						String name = operationName;
						boolean staticb, changeableb;
						if (isStatic.equals("t"))
							staticb = true;
						else
							staticb = false;
						if (changeable.equals("t"))
							changeableb = true;
						else
							changeableb = false;
						ObjTypeT returnType = 
							objModel.findType(Integer.parseInt(returnTypeID));
						// A missing class is reported first. A known class with an unresolved
						// return type falls to the final else and is reported as an unknown return
						// type, and the operation is not added.
						if (classifier == null)
							System.out.println(
								"Error Reading Object model ! operation has unknown class");
						else if (classifier != null && returnType != null) {
							ObjOperationT
								newOperation =
								new ObjOperationT(
									objModel,
									name,
									id,
									staticb,
									changeableb,
									returnType);
							newOperation.visibility = visibility;
							newOperation.stereotype = stereotype;
							newOperation.document = document;
							classifier.addOperation(newOperation);
						} else
							System.out.println(
								"Error Reading Object model ! operation has unknown returntype");
						/* read next entry */
						line = readLine(in);
					}
					printDebug(9, 2);
				}
				// Only the interface name is handed to the class. The class id token loses one
				// leading and two trailing characters; for example a six-character token keeps
				// characters 1 to 3.
				if (line.equals("componentInterface ::= {")) {
					printDebug(9, 1);
					line = readLine(in);
					while (!(line == null || line.equals("}"))) {
						StringTokenizer t = new StringTokenizer(line, ",");
						//get interfaceid
						String s = t.nextToken().trim();
						String operationID = s.substring(2, s.length() - 1);
						//get interfacename
						s = t.nextToken().trim();
						String interfaceName = s.substring(1, s.length() - 1);
						//get classifier
						s = t.nextToken().trim();
						String classifierID = s.substring(1, s.length() - 2);
						//create object
						ObjClassT classifier = 
							objModel.findClass(Integer.parseInt(classifierID));
						int id = Integer.parseInt(operationID);
						String name = interfaceName;
						// With no matching class the entry is only reported, and loading goes on.
						if (classifier == null)
							System.out.println(
								"Error Reading Object model ! operation has unknown class");
						else {
							classifier.addInterface(interfaceName);
						}

						/* read next entry */
						line = readLine(in);
					}
					printDebug(9, 2);
				}
				// The sixth token is read and discarded. The tokens before and after it are the
				// superclass and subclass ids.
				if (line.equals("inheritance ::= {")) {
					printDebug(10, 1);
					line = readLine(in);
					while (!(line == null || line.equals("}"))) {
						StringTokenizer t = new StringTokenizer(line, ",");
						//get inheritanceid
						String s = t.nextToken().trim();
						String inheritanceID = s.substring(2, s.length() - 1);
						//get inheritancename
						s = t.nextToken().trim();
						String inheritanceName = s.substring(1, s.length() - 1);
						//get stereotype
						s = t.nextToken().trim();
						String stereotype = s.substring(1, s.length() - 1);
						//get visibility
						s = t.nextToken().trim();
						String visibility = s.substring(1, s.length() - 1);
						//get superclass
						s = t.nextToken().trim();
						String superClassID = s.substring(1, s.length() - 1);
						//get upid
						s = t.nextToken().trim();
						//get subclass
						s = t.nextToken().trim();
						String subClassID = s.substring(1, s.length() - 1);
						//get document
						String docLength = t.nextToken().trim();
						int size =
							Integer.parseInt(docLength.substring(1,
									docLength.length() - 1));
						String document = new String("");
						for (int i = 0; i < size; i++)
							document =
								document + readDocLine(in) + "\n";
						//create object
						int id = Integer.parseInt(inheritanceID);
						ObjClassT superClass = 
							objModel.findClass(Integer.parseInt(superClassID));
						ObjClassT subClass = 
							objModel.findClass(Integer.parseInt(subClassID));
						// Both classes must resolve, or the entry is reported and skipped after
						// its documentation lines have been consumed.
						if (superClass == null || subClass == null)
							System.out.println(
								"Error Reading Object model ! inheritance has unknown super- or " + "subclass");
						else {
							ObjInheritanceT newInheritance =
								new ObjInheritanceT(objModel, superClass, subClass, id);
							newInheritance.name = inheritanceName;
							newInheritance.stereotype = stereotype;
							newInheritance.visibility = visibility;
							newInheritance.document = document;
							objModel.addInheritance(newInheritance);
						}
						/* read next entry */
						line = readLine(in);
					}
					printDebug(10, 2);
				}
				// The colour is written as three comma-separated numbers inside one bracket. Red
				// loses its leading character and blue its trailing one; for example tokens
				// "(255", "0" and "128)" give 255, 0 and 128.
				if (line.equals("controlflow ::= {")) {
					printDebug(11, 1);
					line = readLine(in);
					while (!(line == null || line.equals("}"))) {
						StringTokenizer t = new StringTokenizer(line, ",");
						//get controlflowid
						String s = t.nextToken().trim();
						String controlflowID = s.substring(2, s.length() - 1);
						//get controlflowname
						s = t.nextToken().trim();
						String controlflowName = s.substring(1, s.length() - 1);
						//get class1
						s = t.nextToken().trim();
						String class1ID = s.substring(1, s.length() - 1);
						//get upid
						s = t.nextToken().trim();
						//get class2
						s = t.nextToken().trim();
						String class2ID = s.substring(1, s.length() - 1);
						//get red
						s = t.nextToken().trim().substring(1);
						String red = s;
						//get green
						s = t.nextToken().trim();
						String green = s;
						//get blue
						s = t.nextToken().trim();
						String blue = s.substring(0, s.length() - 1);
						//get document
						String docLength = t.nextToken().trim();
						int size =
							Integer.parseInt(docLength.substring(1,
									docLength.length() - 1));
						String document = new String("");
						for (int i = 0; i < size; i++)
							document =
								document + readDocLine(in) + "\n";
						//create object
						int id = Integer.parseInt(controlflowID);
						ObjClassT class1 = 
							objModel.findClass(Integer.parseInt(class1ID));
						ObjClassT class2 = 
							objModel.findClass(Integer.parseInt(class2ID));
						if (class1 == null || class2 == null) {
							System.out.println(
								"Error Reading Object model ! controlflow has unknown super- or " + "subclass");
						} else {
							ObjControlFlowT newControlFlow =
								new ObjControlFlowT(objModel, class1, class2, id);
							newControlFlow.name = controlflowName;
							newControlFlow.document = document;
							// The Color constructor throws IllegalArgumentException for any
							// component outside 0 to 255.
							newControlFlow.lineColor =
								new Color(
									Integer.parseInt(red),
									Integer.parseInt(green),
									Integer.parseInt(blue));
							objModel.addControlFlow(newControlFlow);
						}
						/* read next entry */
						line = readLine(in);
					}
					printDebug(11, 2);
				}
				// Parameters attach to an operation found through findOperation, so the operation
				// block has to come before this one. Parameter lines have no documentation run.
				if (line.equals("parameter ::= {")) {
					printDebug(12, 1);
					line = readLine(in);
					while (!(line == null || line.equals("}"))) {
						StringTokenizer t = new StringTokenizer(line, ",");
						//get parameterid
						String s = t.nextToken().trim();
						String parameterID = s.substring(2, s.length() - 1);
						//get parametername
						s = t.nextToken().trim();
						String parameterName = s.substring(1, s.length() - 1);
						//get operationid
						s = t.nextToken().trim();
						String operationID = s.substring(1, s.length() - 1);
						//get typeid
						s = t.nextToken().trim();
						String typeID = s.substring(1, s.length() - 1);
						//create object
						int id = Integer.parseInt(parameterID);
						String name = parameterName;
						ObjOperationT theOperation = 
							objModel.findOperation(Integer.parseInt(operationID));
						ObjTypeT type = objModel.findType(Integer.parseInt(typeID));
						if (theOperation == null || type == null) {
							System.out.println(
								"Error reading Object model ! parameter has unknown operation or " + "unknwon type");
						} else {
							ObjParameterT
								newParameter =
								new ObjParameterT(
									objModel,
									theOperation,
									id,
									name,
									type);
							theOperation.addParameter(newParameter);
						}
						/* read next entry */
						line = readLine(in);
					}
					printDebug(12, 2);
				}
				// Each role entry spans two lines, one per association end. The first line
				// describes the aggregate end and the second the component end, and both refer to
				// the same association id.
				if (line.equals("role ::= {")) {
					printDebug(13, 1);
					line = readLine(in);
					while (!(line == null || line.equals("}"))) {
						StringTokenizer t = new StringTokenizer(line, ",");
						//Label with ID : assocation end 1
						//get id
						String s = t.nextToken().trim(); //aggregateID
						String aggregateID = s.substring(2, s.length() - 1);
						//get name
						s = t.nextToken().trim();
						String aggregateName = s.substring(1, s.length() - 1);
						//get visibility
						s = t.nextToken().trim();
						String visibility1 = s.substring(1, s.length() - 1);
						//get aggregatemode
						s = t.nextToken().trim();
						// The flag on the first line decides whether the pair becomes an
						// aggregation with this end as the aggregate.
						String aggregate = s; //'t' enspricht aggregation
						//get composeflag<t||f>
						s = t.nextToken().trim();
						//get multiplicity
						s = t.nextToken(" ").trim();
						//get multiplicity bsp:* {!unique
						s = t.nextToken().trim();
						// The multiplicity sits after a space. nextToken(" ") switches the
						// delimiter to a space, and the next token loses one leading and two
						// trailing characters. If the token is too short, a two-character string
						// of quotes is used instead. nextToken(",") then switches back to commas.
						String aggregateMult;
						try{
						aggregateMult =	s.substring(1, s.length() - 2);
						}catch(Exception exc){
							aggregateMult = "\"\"";
						}
						s = t.nextToken(",").trim();
						//get bit
						s = t.nextToken().trim();
						//get upside of class
						s = t.nextToken().trim();
						String classID = s.substring(1, s.length() - 1);
						//get aggregationassociationid
						s = t.nextToken().trim();
						String assocID = s.substring(1, s.length() - 1);
						//Read rest of the multiple input
						line = readLine(in);
						// The second line of the pair is read here, so an odd number of role lines
						// leaves a null line for the tokenizer.
						t = new StringTokenizer(line, ",");
						//get id
						s = t.nextToken().trim(); 
						String componentID = s.substring(2, s.length() - 1);
						//get name
						s = t.nextToken().trim();
						String componentName = s.substring(1, s.length() - 1);
						//get visibility
						s = t.nextToken().trim();
						String visibility2 = s.substring(1, s.length() - 1);
						//get aggregatemode
						s = t.nextToken().trim();
						String compose = s; // 't' enspricht composition
						//get composeflag<t||f>
						s = t.nextToken().trim();
						//get multiplicity
						s = t.nextToken(" ").trim();
						//get multiplicity bsp:* {!unique
						s = t.nextToken().trim();
						// Same multiplicity extraction as for the first end: one character off the
						// front and two off the back.
						String compoMult = s.substring(1, s.length() - 2);
						s = t.nextToken(",").trim();
						//get bit
						s = t.nextToken().trim();
						//get upside of class
						s = t.nextToken().trim();
						String classID2 = s.substring(1, s.length() - 1);
						//get aggregationassociationid
						s = t.nextToken().trim();
						String assocID2 = s.substring(1, s.length() - 1);
						int n1 = Integer.parseInt(aggregateID);
						ObjClassT objClass1 = 
							objModel.findClass(Integer.parseInt(classID));
						int n2 = Integer.parseInt(componentID);
						ObjClassT objClass2 = 
							objModel.findClass(Integer.parseInt(classID2));
						int associationID = Integer.parseInt(assocID);
						
						// If either class cannot be found, both lines are skipped without a
						// message.
						if ((objClass1 == null) || (objClass2 == null))
							{}
						else // create ObjAssociationT and add to class
							if (aggregate.equals("t")) {
								ObjRoleT role1 =
									new ObjRoleT(
										objModel,
										n1,
										aggregateMult,
										aggregateName,
										objClass1,
										true,
										false);
								role1.visibility = visibility1;
								ObjRoleT role2 =
									new ObjRoleT(
										objModel,
										n2,
										compoMult,
										componentName,
										objClass2,
										false,
										false);
								role2.visibility = visibility2;
								ObjAssociationT association =
									objModel.findAssociation(associationID);
								ObjAggregationT
									aggregation =
									new ObjAggregationT(objModel, association);
								objModel.deleteAssociation(association);
								objModel.addAggregation(aggregation);
								aggregation.addRoles(role1, role2);
							} else if (compose.equals("t")) {
								ObjRoleT role1 =
									new ObjRoleT(
										objModel,
										n1,
										aggregateMult,
										aggregateName,
										objClass1,
										false,
										false);
								role1.visibility = visibility1;
								ObjRoleT role2 =
									new ObjRoleT(
										objModel,
										n2,
										compoMult,
										componentName,
										objClass2,
										true,
										false);
								role2.visibility = visibility2;
								ObjAssociationT association =
									objModel.findAssociation(associationID);
								ObjAggregationT
									aggregation =
									new ObjAggregationT(objModel, association);
								objModel.deleteAssociation(association);
								objModel.addAggregation(aggregation);
								aggregation.addRoles(role2, role1);
							} else {
								ObjRoleT role1 =
									new ObjRoleT(
										objModel,
										n1,
										aggregateMult,
										aggregateName,
										objClass1,
										false,
										false);
								role1.visibility = visibility1;
								ObjRoleT role2 =
									new ObjRoleT(
										objModel,
										n2,
										compoMult,
										componentName,
										objClass2,
										false,
										false);
								role2.visibility = visibility2;
								ObjAssociationT association =
									objModel.findAssociation(associationID);
								association.addRoles(role1, role2);
							}
						/* read next entry */
						line = readLine(in);
					}
					printDebug(13, 2);
				}
				// This block reads raw lines without trimming, so the end test trims on its own.
				// Each line has an entity id, a module id and then data that depend on what the id
				// names.
				if (line.equals("entity_position ::= {")) {
					printDebug(14, 1);
					line = in.readLine();
					while (!(line == null || line.trim().equals("}"))) {
						StringTokenizer t = new StringTokenizer(line, ",");
						String s = t.nextToken().trim();
						try{
						// A first token too short to strip is replaced by a fixed two-character
						// string before it is parsed.
						s = s.substring(2, s.length() - 1);
						} catch(Exception exc){
							s = "\"\"";
						}
						String entityID = s;
						String moduleID = t.nextToken().trim();
						moduleID = moduleID.substring(1, moduleID.length() - 1);
						int id = Integer.parseInt(entityID);
						ObjModuleT theModule = 
							objModel.findModule(Integer.parseInt(moduleID));
						// The same id is checked in turn against classes, packages, frameworks,
						// associations and aggregations. Each match consumes more tokens from the
						// same tokenizer.
						ObjClassT theClass = objModel.findClass(id);
						if (theClass != null) {
							s = t.nextToken().trim();
							// The four box tokens are start x, start y, end x and end y. The first
							// loses a leading character and the last loses two trailing ones.
							// Width and height are end minus start; for example a start of 10,20
							// and an end of 110,70 give 100 by 50.
							int startX = Integer.parseInt(s.substring(1, s.length()));
							s = t.nextToken().trim();
							int startY = Integer.parseInt(s);
							s = t.nextToken().trim();
							int endX = Integer.parseInt(s);
							s = t.nextToken().trim();
							int endY = Integer.parseInt(s.substring(0, s.length() - 2));
							theModule.addClassPosition(
								new ObjClassPositionT(
									theModule,
									startX,
									startY,
									endX - startX,
									endY - startY,
									theClass));
						}
						ObjPackageT thePackage = objModel.findPackage(id);
						if (thePackage != null) {
							s = t.nextToken().trim();
							int startX = Integer.parseInt(s.substring(1, s.length()));
							s = t.nextToken().trim();
							int startY = Integer.parseInt(s);
							s = t.nextToken().trim();
							int endX = Integer.parseInt(s);
							s = t.nextToken().trim();
							int endY = Integer.parseInt(s.substring(0, s.length() - 2));
							theModule.addPackagePosition(
								new ObjPackagePositionT(
									theModule,
									startX,
									startY,
									endX - startX,
									endY - startY,
									thePackage));
						}
						ObjFrameworkT theFramework = objModel.findFramework(id);
						if (theFramework != null) {
							s = t.nextToken().trim();
							int startX = Integer.parseInt(s.substring(1, s.length()));
							s = t.nextToken().trim();
							int startY = Integer.parseInt(s);
							s = t.nextToken().trim();
							int endX = Integer.parseInt(s);
							s = t.nextToken().trim();
							int endY = Integer.parseInt(s.substring(0, s.length() - 2));
							theModule.addFrameworkPosition(
								new ObjFrameworkPositionT(
									theModule,
									startX,
									startY,
									endX - startX,
									endY - startY,
									theFramework));
						}
						ObjAssociationT theAssociation = 
							objModel.findAssociation(id);
						// An association needs the positions of both end classes in this module.
						// Those come from earlier class lines of this block; otherwise a message
						// is printed and no position is added.
						if (theAssociation != null) {
							ObjClassPositionT sourcePosition =
								theModule.findClassPosition(theAssociation.role1.objClass);
							ObjClassPositionT destPosition =
								theModule.findClassPosition(theAssociation.role2.objClass);
							if (sourcePosition != null && destPosition != null) {
								// An empty delimiter set returns the rest of the line as one
								// token. That token still begins with the comma after the module
								// id. Its last character is dropped to form the point string.
								s = t.nextToken("").trim();
								String pointString = s.substring(0, s.length() - 1);
								theModule.addRelationPosition(
									new ObjAssociationPositionT(
										theModule,
										pointString,
										theAssociation,
										sourcePosition,
										destPosition));
							} else
								System.out.println(
									"Error " + "reading object model: no classpositions for " + "assoc");
						}
						ObjAggregationT theAggregation = 
							objModel.findAggregation(id);
						// Works like the association case, using the aggregate and component ends
						// to find the two class positions.
						if (theAggregation != null) {
							ObjClassPositionT sourcePosition =
								theModule.findClassPosition(theAggregation.aggregate.objClass);
							ObjClassPositionT destPosition =
								theModule.findClassPosition(theAggregation.component.objClass);
							if (sourcePosition != null && destPosition != null) {
								s = t.nextToken("").trim();
								String pointString = s.substring(0, s.length() - 1);
								theModule.addRelationPosition(
									new ObjAggregationPositionT(
										theModule,
										pointString,
										theAggregation,
										sourcePosition,
										destPosition));
							} else
								System.out.println("Error " + "reading object model: no classpositions for " + "aggregation");
						}
						line = in.readLine();
					}
					printDebug(14, 2);
				}
				// The third token is a class id that findInheritance uses together with the
				// inheritance id. The matching class positions are passed on as found, even when
				// either is null.
				if (line.equals("inheritance_position ::= {")) {
					printDebug(15, 1);
					line = readLine(in);
					while (!(line == null || line.equals("}"))) {
						StringTokenizer t = new StringTokenizer(line, ",");
						String s = t.nextToken().trim();
						s = s.substring(2, s.length() - 1);
						String inheritanceID = s;
						String moduleID = t.nextToken().trim();
						moduleID = moduleID.substring(1, moduleID.length() - 1);
						String classID = t.nextToken().trim();
						classID = classID.substring(1, classID.length() - 1);
						int id = Integer.parseInt(inheritanceID);
						int mID = Integer.parseInt(moduleID);
						ObjClassT theClass = 
							objModel.findClass(Integer.parseInt(classID));
						ObjModuleT theModule = objModel.findModule(mID);
						ObjInheritanceT theInheritance =
							objModel.findInheritance(id, theClass);
						if (theInheritance != null) {
							// As in the entity block, the rest of the line becomes one token that
							// still starts with the separating comma. Dropping its final character
							// gives the point string.
							s = t.nextToken("").trim();
							String pointString = s.substring(0, s.length() - 1);
							ObjClassPositionT
								superClassPos =
									theModule.findClassPosition(theInheritance.superClass);
							ObjClassPositionT
								subClassPos =
									theModule.findClassPosition(theInheritance.subClass);
							theModule.addRelationPosition(
								new ObjInheritancePositionT(
									theModule,
									pointString,
									theInheritance,
									superClassPos,
									subClassPos));
						}
						line = readLine(in);
					}
					printDebug(15, 2);
				}
				// Works like inheritance_position, but for control flows. findControlFlow takes
				// the id and the class, and the positions of both flow classes are looked up in
				// the module.
				if (line.equals("controlflow_position ::= {")) {
					printDebug(16, 1);
					line = readLine(in);
					while (!(line == null || line.equals("}"))) {
						StringTokenizer t = new StringTokenizer(line, ",");
						String s = t.nextToken().trim();
						s = s.substring(2, s.length() - 1);
						String controlflowID = s;
						String moduleID = t.nextToken().trim();
						moduleID = moduleID.substring(1, moduleID.length() - 1);
						String classID = t.nextToken().trim();
						classID = classID.substring(1, classID.length() - 1);
						int id = Integer.parseInt(controlflowID);
						int mID = Integer.parseInt(moduleID);
						ObjClassT theClass = 
							objModel.findClass(Integer.parseInt(classID));
						ObjModuleT theModule = objModel.findModule(mID);
						ObjControlFlowT theControlFlow =
							objModel.findControlFlow(id, theClass);
						if (theControlFlow != null) {
							s = t.nextToken("").trim();
							String pointString = s.substring(0, s.length() - 1);
							ObjClassPositionT class1Pos =
								theModule.findClassPosition(theControlFlow.objClass1);
							ObjClassPositionT class2Pos =
								theModule.findClassPosition(theControlFlow.objClass2);
							theModule.addRelationPosition(
								new ObjControlFlowPositionT(
									theModule,
									pointString,
									theControlFlow,
									class1Pos,
									class2Pos));
						}
						line = readLine(in);
					}
					printDebug(16, 2);
				}
				// Fetches the line after a finished block, and also skips any line that matches no
				// header.
				line = readLine(in);
			}
			// The reader is closed here after END, and by the finally block on any other path.
			in.close();

		} catch (IOException e) {
			/* close() throws IOException */
			/* read() throws IOException */
			System.out.println("Load objectModel file error: " + e);
			// The finally block still runs before this return and closes the reader.
			return false;
		} finally {
			// This close runs on every path, including after the close at END. Errors from it are
			// ignored, so the method's result depends only on the parsing.
			try {
				in.close();
			} catch (IOException closeError) {
			}
		}
		System.out.println("Object model loaded");
		// Updates are switched back on and the views refreshed once, after every entry has been
		// added.
		objModel.setUpdate(true);
		objModel.updateViews();
		return true;
	}
}
