/*
 * Builds Java source text for entity-bean methods from "Type name" strings: an ejbCreate that
 * copies fields from a primary-key object, an empty ejbPostCreate, and a getter and setter per
 * field. The constructor seeds the fixed list of required signatures and the type maps. genCreate
 * then calls genPostCreate and genAccessor and joins their text, and each step also records plain
 * signatures in the public Vectors. writeToFile copies a template file and appends that text. One
 * genCreate call per instance is expected, because the lists are only ever appended to and are
 * never cleared.
 */
package extractor.classToEjb.classToEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;
import java.util.Vector;

public class MakeEjbMethod {
	String NL = "\n";
	String tab = "    ";
	String doubleTab = tab + tab;
	String tripleTab = tab + tab + tab;
	String manyTab = tab + tab + tab + tab + tab + tab + tab + tab + tab;
	Properties setPro = null;
	Properties getPro = null;
	Properties primitive = null; // primitive 타입 이름을 wrapper 클래스 이름으로 바꿔준다.
	Properties primValue = null;

	String remoteName = null;
	/**
	 * Filled by genAccessor, which appends every entry of required and then every entry of
	 * accessor, in that order.
	 */
	public Vector ejbMethods = new Vector();
	/**
	 * Holds the ejbCreate signatures, one per genCreate call.
	 */
	public Vector cMethods = new Vector();
	/**
	 * Signatures without bodies, in the order the bean should list them.
	 */
	public Vector required = new Vector();
	/**
	 * Getter and setter signatures, in field order, getter first for each field.
	 */
	public Vector accessor = new Vector();

	public MakeEjbMethod() {
	}

	/**
	 * Leaves exactly ten entries in required, and genCreate's positional insert depends on that
	 * count.
	 */
	public MakeEjbMethod(String remoteName) {
		this.remoteName = remoteName;
		required.addElement("public void setEntityContext(EntityContext ctx)");
		required.addElement("public void unsetEntityContext()");
		required.addElement("public boolean isModified()");
		required.addElement("public void setModified(boolean flag)");
		required.addElement("private String id()");
		required.addElement("public void ejbActivate()");
		required.addElement("public void ejbPassivate()");
		required.addElement("public void ejbLoad()");
		required.addElement("public void ejbStore()");
		required.addElement("public void ejbRemove()");

		primitive = new Properties();
		primitive.setProperty("boolean", "java.lang.Boolean");
		primitive.setProperty("byte", "java.lang.Byte");
		primitive.setProperty("char", "java.lang.Character");
		primitive.setProperty("double", "java.lang.Double");
		primitive.setProperty("float", "java.lang.Float");
		primitive.setProperty("int", "java.lang.Integer");
		primitive.setProperty("long", "java.lang.Long");
		primitive.setProperty("short", "java.lang.Short");

		setPro = new Properties();
		setPro.setProperty("boolean", "setBoolean");
		setPro.setProperty("byte", "setByte");
		setPro.setProperty("Date", "setDate");
		setPro.setProperty("double", "setDouble");
		setPro.setProperty("float", "setFloat");
		setPro.setProperty("int", "setInt");
		setPro.setProperty("long", "setLong");
		setPro.setProperty("short", "setShort");
		setPro.setProperty("String", "setString");

		getPro = new Properties();
		getPro.setProperty("boolean", "getBoolean");
		getPro.setProperty("byte", "getByte");
		getPro.setProperty("Date", "getDate");
		getPro.setProperty("double", "getDouble");
		getPro.setProperty("float", "getFloat");
		getPro.setProperty("int", "getInt");
		getPro.setProperty("long", "getLong");
		getPro.setProperty("short", "getShort");
		getPro.setProperty("String", "getString");

		primValue = new Properties();
		primValue.setProperty("boolean", "booleanValue");
		primValue.setProperty("byte", "byteValue");
		primValue.setProperty("double", "doubleValue");
		primValue.setProperty("float", "floatValue");
		primValue.setProperty("int", "intValue");
		primValue.setProperty("long", "longValue");
		primValue.setProperty("short", "shortValue");
		primValue.setProperty("char", "charValue");
	}

	/**
	 * Each argument must contain a space separating type and name, as must every field entry;
	 * otherwise indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
	 */
	public String genCreate(String pkInfo, String primaryKey, Vector fields) {

		String comment = "";
		String createMethod = "";
		// With pkInfo "int num" this gives "int", which the lookup below widens to
		// "java.lang.Integer".
		String returnType = pkInfo.substring(0, pkInfo.indexOf(" "));

		if (primitive.containsKey(returnType)) {
			String value = primitive.getProperty(returnType);
			returnType = value.trim();
		}
		String param = primaryKey;
		// Keeps the leading space, so "BoardData bData" yields " bData", and generated lines read
		// like "= bData.title" with a doubled space.
		String var = primaryKey.substring(primaryKey.indexOf(" "), primaryKey.length());
		// This must run before ejbCreate is inserted at index 10, so that ejbPostCreate ends up
		// after it in required.
		String postCreate = genPostCreate(param); // ejbPostCreate
		// genAccessor copies required into ejbMethods right here, before the ejbCreate insert
		// below, so ejbMethods ends up with ejbPostCreate but not ejbCreate.
		String accessor = genAccessor(fields); // getter, setter
		// /////////////////////////////////////////// comment
		comment = comment + "" + NL;
		comment = comment + "" + NL;
		comment = comment + "//////////////////////////////////////////////////" + NL;
		comment = comment + "//" + NL;
		comment = comment + "// generated ejbCreate()" + NL;
		comment = comment + "//" + NL;
		comment = comment + "//////////////////////////////////////////////////" + NL;
		comment = comment + "" + NL;
		comment = comment + "" + NL;
		// //////////////////////////////////////////////// method 내용
		comment = comment + "public " + returnType + " ejbCreate(" + param + ")" + " throws CreateException" + "{"
				+ NL;
		// The constructor leaves exactly 10 entries in required, so index 10 appends here.
		// genPostCreate has already appended ejbPostCreate at that index, so this insert puts
		// ejbCreate just before it. With the no-argument constructor, required is empty and this
		// throws IndexOutOfBoundsException.
		required.add(10, "public " + returnType + " ejbCreate(" + param + ")");
		// Unlike required, cMethods gets the signature without a positional index.
		cMethods.addElement("public " + returnType + " ejbCreate(" + param + ")");
		createMethod = createMethod + comment + NL;
		// Picks the assignment form by the declared field type. "Integer num" emits "this.num =
		// new Integer( bData.num);", "Date date" emits a java.sql.Date cast, and any other type is
		// assigned directly.
		for (int i = 0; i < fields.size(); i++) {
			String field = (String) (fields.elementAt(i));
			String fieldType = field.substring(0, field.indexOf(" "));
			// Prints each raw field type to standard output as a side effect.
			System.out.println(fieldType);
			fieldType = fieldType.trim();
			String fieldName = field.substring(field.indexOf(" "), field.length()).trim();
			if (fieldType.equals("Integer")) {
				createMethod = (createMethod + tab + "this." + fieldName + " = new Integer(");
				createMethod = createMethod + var + "." + fieldName + ");" + NL;
			} else if (fieldType.equals("Date")) {
				createMethod = (createMethod + tab + "this." + fieldName + " = (java.sql.Date) ");
				createMethod = createMethod + var + "." + fieldName + ";" + NL;
			} else { // String
				createMethod = createMethod + tab + "this." + fieldName + " = " + var + "." + fieldName + ";" + NL;
			}
		}
		// The generated body always returns null, whatever returnType was resolved to.
		createMethod = createMethod + tab + "return null;" + NL;
		createMethod = createMethod + "}" + NL;
		// The text is emitted in the order ejbCreate, ejbPostCreate, accessors, even though
		// postCreate and accessor were built first.
		return createMethod + postCreate + accessor;
	}

	/**
	 * param is the full "Type name" string, so the emitted signature reads
	 * "ejbPostCreate(BoardData bData )", trailing space included.
	 */
	public String genPostCreate(String param) { // 파라미터 String name
		String postCreateMethod = "";

		// /////////////////////////////////////////// comment
		postCreateMethod = postCreateMethod + "" + NL;
		postCreateMethod = postCreateMethod + "" + NL;
		postCreateMethod = postCreateMethod + "//////////////////////////////////////////////////" + NL;
		postCreateMethod = postCreateMethod + "//" + NL;
		postCreateMethod = postCreateMethod + "// generated ejbPostCreate()" + NL;
		postCreateMethod = postCreateMethod + "//" + NL;
		postCreateMethod = postCreateMethod + "//////////////////////////////////////////////////" + NL;
		postCreateMethod = postCreateMethod + "" + NL;
		postCreateMethod = postCreateMethod + "" + NL;
		// ///////////////////////////////////////
		postCreateMethod = postCreateMethod + "public void ejbPostCreate(" + param + " )" + NL;
		// Appended at the end of required, which is index 10 on a freshly built instance.
		required.addElement("public void ejbPostCreate(" + param + " )");
		// The empty body follows the signature's newline with no newline of its own; the next
		// generated block starts with NL.
		return postCreateMethod + "{}";
	}

	/**
	 * Beyond returning text, this method fills accessor and then appends required and accessor to
	 * ejbMethods. A second call would add duplicate entries to both lists.
	 */
	public String genAccessor(Vector fields) {
		String methodComment = "";

		System.out.println("genAccessor.fields = " + fields);

		// /////////////////////////////////////////// comment
		methodComment = methodComment + "" + NL;
		methodComment = methodComment + "" + NL;
		methodComment = methodComment + "//////////////////////////////////////////////////" + NL;
		methodComment = methodComment + "//" + NL;
		methodComment = methodComment + "// generated getter and setter" + NL;
		methodComment = methodComment + "//" + NL;
		methodComment = methodComment + "//////////////////////////////////////////////////" + NL;
		methodComment = methodComment + "" + NL;
		methodComment = methodComment + "" + NL;

		for (int i = 0; i < fields.size(); i++) {
			String field = (String) (fields.elementAt(i));
			String fieldType = field.substring(0, field.indexOf(" "));
			String fieldName = field.substring(field.indexOf(" "), field.length()).trim();
			// An entry with nothing after the space, such as "String ", leaves fieldName empty,
			// and substring(0, 1) throws.
			String upperCase = fieldName.substring(0, 1).toUpperCase();
			// Capitalizes only the first character, so "email" becomes "Email" and produces
			// getEmail and setEmail.
			String fieldNameUp = upperCase.concat(fieldName.substring(1, fieldName.length()));
			// setter, getter 내용
			if (fieldType.equals("Integer")) {
				String remoteType = "int"; // 리모트의 getter의 리턴값
				methodComment = methodComment + "public " + remoteType + " get" + fieldNameUp + "(){" + "\n";
				methodComment = methodComment + tab + "return " + fieldName + ".intValue();" + "\n";
				methodComment = methodComment + "}\n";
				accessor.addElement("public " + remoteType + " get" + fieldNameUp + "()");

				methodComment = methodComment + "public void set" + fieldNameUp + "(" + remoteType + " " + fieldName
						+ "){" + "\n";
				methodComment = methodComment + tab + "this." + fieldName + " = new Integer(" + fieldName + ");" + "\n";
				methodComment = methodComment + "}\n";
				accessor.addElement("public void set" + fieldNameUp + "(" + remoteType + " " + fieldName + ")");
			} else {
				methodComment = methodComment + "public " + fieldType + " get" + fieldNameUp + "(){" + "\n";
				methodComment = methodComment + tab + "return " + fieldName + ";" + "\n";
				methodComment = methodComment + "}\n";
				accessor.addElement("public " + fieldType + " get" + fieldNameUp + "()");

				methodComment = methodComment + "public void set" + fieldNameUp + "(" + fieldType + " " + fieldName
						+ "){" + "\n";
				methodComment = methodComment + tab + "this." + fieldName + " = " + fieldName + ";" + "\n";
				methodComment = methodComment + "}\n";
				accessor.addElement("public void set" + fieldNameUp + "(" + fieldType + " " + fieldName + ")");
			}
		}
		// ///////////////////////////////////////////////////////////////
		for (int i = 0; i < required.size(); i++) {
			ejbMethods.addElement(required.get(i));
		}
		for (int i = 0; i < accessor.size(); i++) {
			ejbMethods.addElement(accessor.get(i));
		}
		return methodComment;
	}

	/**
	 * Paths are relative to the working directory. If the template ejbMethod.txt is missing, the
	 * exception is caught and printed, and nothing is written.
	 */
	public void writeToFile(String generatedText) {
		try (FileInputStream in = new FileInputStream("extractor/result/ejbMethod.txt")) { // 메소드
																							// 이름
			File file = new File("extractor/result/" + EntityBeanExtractor.dicName);
			if (!file.exists()) {
				// mkdir creates only the last directory level and its result is ignored; if
				// extractor/result is absent, the FileOutputStream below throws and the catch
				// reports it.
				file.mkdir();
			}
			// An existing ejbMethods.txt is truncated, not appended to.
			try (FileOutputStream out = new FileOutputStream("extractor/result/" + EntityBeanExtractor.dicName + "/"
					+ "ejbMethods.txt")) {
				int read;
				// Copies the template one byte at a time, so the generated text always follows the
				// template's full contents.
				while ((read = in.read()) != -1) {
					out.write(read);
				}
				// Encodes with the platform default charset.
				out.write(generatedText.getBytes());
			}
		} catch (Exception e) {
			System.out.println("Error  :" + e);
		}
	}

	/**
	 * Sample run on a board-style entity: pkInfo "int num" resolves to java.lang.Integer, and
	 * seven fields produce seven assignments and fourteen accessors. The four lists are then
	 * printed.
	 */
	public static void main(String[] args) {
		MakeEjbMethod mem = new MakeEjbMethod("ejbName");
		String pkInfo = "int num";
		String primaryKey = "BoardData bData";
		Vector fields = new Vector();
		fields.addElement("Date date");
		fields.addElement("Integer num");
		fields.addElement("String title");
		fields.addElement("String name");
		fields.addElement("String email");
		fields.addElement("String password");
		fields.addElement("String content");
		String ejbMethod = mem.genCreate(pkInfo, primaryKey, fields);
		mem.writeToFile(ejbMethod);
		System.out.println(mem.cMethods);
		System.out.println(mem.required);
		System.out.println(mem.accessor);
		System.out.println(mem.ejbMethods);
	}
}
