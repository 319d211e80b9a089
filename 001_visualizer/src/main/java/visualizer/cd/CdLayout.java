/*
 * Builds a text description of a class diagram from two database tables: each COMPENTITY row
 * becomes a class record with interface, attribute and operation records parsed from its text
 * columns, and each COMPRELATION row becomes an association with two roles. Every record except
 * types draws its id from the single counter id, so the order of the load steps fixes every id.
 * The constructor loads all records, assigns grid positions, and then serializes each record list
 * into a named "::= { ... }" section of buffer. getBufferedReader appends a closing END line and
 * hands the text out through a reader.
 */
package visualizer.cd;

import Database.DBConnection;

import java.awt.Point;
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.StringTokenizer;
import java.util.Vector;

public class CdLayout{
	/**
	 * Accumulates the whole serialized diagram; insertData fills it from the constructor and
	 * getBufferedReader appends to it.
	 */
	protected StringBuffer buffer;

	/**
	 * Record lists filled by the load steps and read back in insertion order by the insert steps,
	 * so a record's place in its list is its place in the output.
	 */
	protected Vector classList;
	protected Vector operationList;
	protected Vector typeList;
	protected Vector associationList;
	protected Vector roleList;
	protected Vector attributeList;
	protected Vector componentInterfaceList;
	/**
	 * Next free id, starting at 1; each record takes the current value and increments it. Types
	 * are numbered separately by their index in typeList.
	 */
	protected int id;
	protected BaseT baseT;
	protected ModuleT moduleT;
	protected DBConnection con;
	/**
	 * Line terminator (CRLF) written after every emitted line.
	 */
	protected String RETURN = new String("\r\n");

	public CdLayout(DBConnection con){
		this.con = con;
		buffer = new StringBuffer();
		id = 1;
		classList = new Vector();
		attributeList = new Vector();
		operationList = new Vector();
		typeList = new Vector();
		associationList = new Vector();
		roleList = new Vector();
		componentInterfaceList = new Vector();

		// Loading must finish before insertData, which serializes baseT, moduleT and every list
		// without null checks.
		loadData();
		insertData();
	}

	/**
	 * Each call appends another END line, so repeated calls stack END lines. Each char is turned
	 * into one ISO-8859-1 byte (chars above U+00FF become '?') and the byte sequence is decoded as
	 * KSC5601.
	 */
	public BufferedReader getBufferedReader(){
		StringReader out_reader = null;
		buffer.append("END\r\n");
		try{
			out_reader = new java.io.StringReader(new String(buffer.toString().getBytes("8859_1"), "KSC5601"));
		}catch(UnsupportedEncodingException ue){
		}

		return new BufferedReader(out_reader);
	}

	//Base
	class BaseT{
		int id;
		String dummy = "-1,0,0,f,f,0,NULL, \"\"";

		/**
		 * Emits the id unquoted, followed by fixed literal fields; loadBase runs last in loadData,
		 * so this id is the highest one handed out.
		 */
		public String toString(){
			StringBuffer buf = new StringBuffer();
			buf.append(id);
			buf.append(",");
			buf.append(dummy);

			return buf.toString();
		}
	}

	//Module
	class ModuleT{
		/**
		 * Always 1, since loadModule is the first load step and id starts at 1; every
		 * entity_position entry uses it as the diagram id.
		 */
		int id;
		String dummy1 = "-1";
		String name = "";
		String dummy2 = "0";
		String dummy3 = "-1";

		/**
		 * Quotes all fields but the last, separated by ", "; name is set to "main" by loadModule.
		 */
		public String toString(){
			StringBuffer buf = new StringBuffer();
			buf.append("\""); buf.append(id); buf.append("\", ");
			buf.append("\""); buf.append(dummy1); buf.append("\", ");
			buf.append("\""); buf.append(name); buf.append("\", ");
			buf.append("\""); buf.append(dummy2); buf.append("\", ");
			buf.append(dummy3);

			return buf.toString();
		}
	}

	//Type
	class TypeT{
		/**
		 * Index of this type in typeList, set by makeType; attribute typeId and operation
		 * returnType refer to this zero-based number, not to an id from the shared counter.
		 */
		int id;  //index
		String name = "";
		String dummy1 = "1";
		String dummy2 = "-1";

		public String toString(){
			StringBuffer buf = new StringBuffer();
			buf.append("\""); buf.append(id); buf.append("\", ");
			buf.append("\""); buf.append(name); buf.append("\", ");
			buf.append(dummy1); buf.append(",");
			buf.append(dummy2);

			return buf.toString();
		}
	}

	//Class
	class ClassT{
		int id;
		String name = "";
		String servletType = "";
		String modifier = "public";
		String classType = "";
		String dummy1 = "f";
		String dummy2 = "f";
		String dummy3 = "0";
		String dummy4 = "-1";

		/**
		 * Set by loadEntityPosition; getEntityPosition dereferences it, so it must be assigned
		 * before insertEntityPosition runs.
		 */
		Rectangle position;

		public String toString(){
			StringBuffer buf = new StringBuffer();
			buf.append("\""); buf.append(id); buf.append("\", ");
			buf.append("\""); buf.append(name); buf.append("\", ");
			buf.append("\""); buf.append(servletType); buf.append("\", ");
			buf.append("\""); buf.append(modifier); buf.append("\", "); 
			buf.append("\""); buf.append(classType); buf.append("\", ");//클래스 또는 컴포넌트
			buf.append(dummy1); buf.append(", ");
			buf.append(dummy2); buf.append(", ");
			buf.append("\""); buf.append(dummy3); buf.append("\", ");
			buf.append(dummy4);

			return buf.toString();
		}
		/**
		 * Writes the box as left, top, right and bottom: a class at (50,50) with width 120 and
		 * height 100 gives {50,50,170,150}.
		 */
		public String getEntityPosition(){
			StringBuffer buf = new StringBuffer();
	        	buf.append("\""); buf.append(id); buf.append("\", "); //Entity_ID
	        	buf.append("\""); buf.append(moduleT.id); buf.append("\", "); //DIAGRAM_ID
	        	buf.append("{"); // Position
			buf.append(position.x);
			buf.append(",");
			buf.append(position.y);
			buf.append(",");
			buf.append((position.width+position.x));
			buf.append(",");
			buf.append((position.height+position.y));
			buf.append("}");

		    return buf.toString();
		}
	}

	//Attribute.
	class AttributeT{
		int id;
		String name = "";
		String modifier = "protected";
		String dummy1 = "";
		String initValue = ""; //Initial Value
		String dummy2 = "f";
		String dummy3 = "f";
		int classId; //class id
		int typeId;  //type id.
		String dummy4 = "0";
		/**
		 * Position of the attribute within its class, counting from 1; makeAttribute restarts the
		 * count for each class.
		 */
		int index; //attribute index value.
		String dummy5 = "-1";

		/**
		 * Separates fields with "| " rather than the ", " used by the other record types; dummy2,
		 * dummy3, index and dummy5 are written without quotes.
		 */
		public String toString(){
			StringBuffer buf = new StringBuffer();
			buf.append('"'); buf.append(id); buf.append('"'); buf.append("| ");
			buf.append('"'); buf.append(name); buf.append('"'); buf.append("| ");
			buf.append('"'); buf.append(modifier); buf.append('"'); buf.append("| ");
			buf.append('"'); buf.append(dummy1); buf.append('"'); buf.append("| ");
			buf.append('"'); buf.append(initValue); buf.append('"'); buf.append("| ");
			buf.append(dummy2); buf.append("| ");
			buf.append(dummy3); buf.append("| ");
			buf.append('"'); buf.append(classId); buf.append('"'); buf.append("| ");
			buf.append('"'); buf.append(typeId); buf.append('"'); buf.append("| ");
			buf.append('"'); buf.append(dummy4); buf.append('"'); buf.append("| ");
			buf.append(index); buf.append("| ");
			buf.append(dummy5);

			return buf.toString();
		}
	}

	//Operation
	class OperationT{
		int id;
		String name = "";
		String modifier = "protected";
		String staticType = "";
		String dummy1 = "f";
		String dummy2 = "f";
		int classId; //class id
		/**
		 * Index into typeList returned by makeType.
		 */
		int returnType = 0; //type id
		String returnTypeName;
		String dummy4 = "0";
		int index; //operation index
		String dummy5 = "-1";
	
		/**
		 * Uses the same "| " separator as AttributeT; index is the only numeric field left
		 * unquoted.
		 */
		public String toString(){
			StringBuffer buf = new StringBuffer();
			buf.append('"'); buf.append(id); buf.append('"'); buf.append("| ");
			buf.append('"'); buf.append(name); buf.append('"'); buf.append("| ");
			buf.append('"'); buf.append(modifier); buf.append('"'); buf.append("| ");
			buf.append('"'); buf.append(staticType); buf.append('"'); buf.append("| ");
			buf.append(dummy1); buf.append("| ");
			buf.append(dummy2); buf.append("| ");
			buf.append('"'); buf.append(classId); buf.append('"'); buf.append("| ");
			buf.append('"'); buf.append(returnType); buf.append('"'); buf.append("| ");
			buf.append('"'); buf.append(dummy4); buf.append('"'); buf.append("| ");
			buf.append(index); buf.append("| ");
			buf.append(dummy5);
	
			return buf.toString();
		}
	}

	//Component_interface
	class ComponentInterfaceT{
		int id;
		String name = "";
		/**
		 * Id of the owning class record.
		 */
		int classId;

		public String toString(){
			StringBuffer buf = new StringBuffer();
			buf.append("\""); buf.append(id); buf.append("\", ");
			buf.append("\""); buf.append(name); buf.append("\", ");
			buf.append("\""); buf.append(classId); buf.append("\"");

			return buf.toString();
		}
	}

	//Association
	class AssociationT{
		int id;
		String name = "";
		String dummy1 = "";
		String dummy2 = "f";
		String dummy3 = "NULL";
		String dummy4 = "0";
		String dummy5 = "-1";

		/**
		 * Both are set to (10,10) by loadEntityPosition for every association.
		 */
		Point startP;
		Point endP;

		public String toString(){
			StringBuffer buf = new StringBuffer();
			buf.append("\""); buf.append(id); buf.append("\", ");
			buf.append("\""); buf.append(name); buf.append("\", ");
			buf.append("\""); buf.append(dummy1); buf.append("\", ");
			buf.append(dummy2); buf.append(", ");
			buf.append(dummy3); buf.append(", ");
			buf.append("\""); buf.append(dummy4); buf.append("\", ");
			buf.append(dummy5);

			return buf.toString();
		}
        /**
         * Treats endP as an offset from startP: with both at (10,10) the entry reads
         * {10,10,20,20}.
         */
        public String getEntityPosition(){
                StringBuffer buf = new StringBuffer();
                buf.append("\""); buf.append(id); buf.append("\", "); //Entity_ID
                buf.append("\""); buf.append(moduleT.id); buf.append("\", "); //DIAGRAM_ID
                buf.append("{"); // Startpoint
                buf.append(startP.x);
                buf.append(",");
                buf.append(startP.y);
                buf.append(",");
                buf.append((endP.x+startP.x));
                buf.append(",");
                buf.append((endP.y+startP.y));
                buf.append("}");

                return buf.toString();
        }
	}

	//Role
	class RoleT{
		int id;
		String dummy1 = "";
		String modifier = "public";
		String dummy2 = "f";
		String dummy3 = "4";
		String dummy4 = "";
		String dummy5 = "f";
		String dummy6 = "f";
		/**
		 * Id of the class at this end of the association; -1 when getClassId found no class of
		 * that name.
		 */
		int classId; //class id
		int associationId; //association ID
		String dummy7 = "-1";

		public String toString(){
			StringBuffer buf = new StringBuffer();
			buf.append("\""); buf.append(id); buf.append("\", ");
			buf.append("\""); buf.append(dummy1); buf.append("\", ");
			buf.append("\""); buf.append(modifier); buf.append("\", ");
			buf.append(dummy2); buf.append(", ");
			buf.append(dummy3); buf.append(", ");
			buf.append("\""); buf.append(dummy4); buf.append("\", ");
			buf.append("" +dummy5); buf.append(", ");
			buf.append(dummy6); buf.append(", ");
			buf.append("\""); buf.append(classId); buf.append("\", ");
			buf.append("\""); buf.append(associationId); buf.append("\", ");
			buf.append(dummy7);

			return buf.toString();
		}
	}

	/**
	 * The order fixes the ids. Module gets 1, then each component takes one id for its class and
	 * one for each interface, attribute and operation, and the base gets the next id.
	 * Positions are assigned after classes and associations exist, because loadEntityPosition
	 * only walks the lists as they are at that point.
	 */
	private void loadData(){
		loadModule();
		loadComponent();
		loadAssociation();
		loadEntityPosition();
		// Runs after the associations, so the base id follows every association and role id.
		// Example: one component with both interfaces, one attribute and one operation takes ids 2
		// to 6, one relation takes 7 to 9, and the base gets 10.
		loadBase();
	}

	private void loadBase(){
		baseT = new BaseT();
		baseT.id = id++;
	}

	private void loadModule(){
		moduleT = new ModuleT();
		moduleT.id = id++;
		moduleT.name = "main";
	}

	//3 Component 만들기
	private void loadComponent(){
	    Statement stmt = null;
	    try{
	    // One component per row of COMPENTITY, in the order the rows come.
	    stmt = con.createStatement();
	    ResultSet rs = stmt.executeQuery("SELECT COMP_NAME, COMP_TYPE, COMP_HOME, COMP_RMOT, COMP_ATTR, COMP_MTHD FROM COMPENTITY");
	    while (rs.next()){
	    	ClassT classT = new ClassT();

	       	// The class takes its id before its interfaces, attributes and operations, so their
	       	// ids follow it directly.
	       	classT.id = id++;
	       	classT.name = rs.getString("COMP_NAME");
	       	classT.classType = rs.getString("COMP_TYPE");
		
	       	String inter1 = rs.getString("COMP_HOME");
	       	String inter2 = rs.getString("COMP_RMOT");
		
		   	String attribute = rs.getString("COMP_ATTR");
		   	String operation = rs.getString("COMP_MTHD");
		
		   	// Null or empty interface columns create nothing; the attribute and operation columns
		   	// are "|"-separated lists parsed by makeAttribute and makeMethod.
		   	makeInterFace(classT.id, inter1);
		   	makeInterFace(classT.id, inter2);
		   	makeAttribute(classT.id, attribute);
		   	makeMethod(classT.id, operation);

	       	// The class is added only after its members are parsed. If parsing throws, this row's
	       	// class is left out while members already made stay in their lists, and the catch ends
	       	// the loop for all later rows.
	       	classList.add(classT);
	    }
	    }catch(Exception e){
	    	System.out.println(e + "Function Error");
	    }finally{
	    	DBConnection.closeQuietly(stmt);
	    }
	}

	//컴포넌트 인터페이스를 추가한다.
	private void makeInterFace(int classid, String interFace){
		if (interFace == null || interFace.equals("")){
			return;
		}

		ComponentInterfaceT compInTbl = new ComponentInterfaceT();
		compInTbl.id = id++;
		compInTbl.name = interFace;
		compInTbl.classId = classid;
		componentInterfaceList.add(compInTbl);
	}

	//클래스 이름으로 id를 찾음.
	private int getClassId(String className){
		// Linear scan comparing trimmed names; the first match wins when names repeat, and -1
		// means no match. className must not be null.
		for (int i=0; i<classList.size(); i++){
			ClassT classTbl = (ClassT)classList.get(i);
			if (classTbl.name.trim().equals(className.trim())){
				return classTbl.id;
			}
		}
		return -1;
	}

	//attribute를 만든다.
	private void makeAttribute(int classId, String attribute){
		// A null column adds nothing, and an empty string yields no tokens, so it adds nothing
		// either.
		if (attribute == null){
			return;
		}

		StringTokenizer stringTokenizer, attributeToken;
		String modifier = null;
		String attributeName = "";
		String attributeType = "";
		// Declared outside the entry loop, so indexes keep counting across all "|" entries of one
		// class.
		int attributeIndex = 1;
		// One entry may declare several names, as in "int a, b".
		stringTokenizer = new StringTokenizer(attribute, "|");
        	while(stringTokenizer.hasMoreTokens()) {     /* Delimiter별로 구분 */
			String str = stringTokenizer.nextToken().trim();

			// Removes "static" and "synchronized" where they stand as separate words.
			str = deleteStaticMode(str);

			// Padding these symbols with spaces lets the space tokenizer below see "=", brackets
			// and commas as separate tokens: "x=1" becomes "x = 1". Replacing " new " drops that
			// keyword from initializers.
			str = this.replaceString(str, "=", " = ");
			str = this.replaceString(str, "(", " ( ");
			str = this.replaceString(str, ")", " ) ");
			str = this.replaceString(str, "{", " { ");
			str = this.replaceString(str, "}", " } ");
			str = this.replaceString(str, ",", " , ");
			str = this.replaceString(str, " new ", " ");

			// Decided once for the whole entry. The first token is treated as a modifier only when
			// it is itself a modifier word.
			boolean existModifier = isModifier(str);

			// Reset for each entry so one entry's modifier does not carry into the next.
			modifier = null;
			boolean typeRead = false;
			attributeToken = new StringTokenizer(str.trim(), " ");
			while(attributeToken.hasMoreTokens()){
				if (existModifier && modifier == null){
					modifier = attributeToken.nextToken().trim();
				}else if (!existModifier && modifier == null){
					modifier = "protected";
				}

		        	// Assumes type and name tokens follow; later names in the entry reuse the type.
		        	// "int x3" gives type "int", name "x3" and an empty initValue.
		        	if (!typeRead){
		        		attributeType = attributeToken.nextToken().trim();
		        		typeRead = true;
		        	}
		        	// An entry with too few tokens, such as a lone "int", makes nextToken throw
		        	// NoSuchElementException, which reaches loadComponent's catch.
		        	attributeName = attributeToken.nextToken().trim();

				String initValue = "";

		        	// The token after a name is "=" when an initializer follows, read up to a
		        	// top-level comma, or "," when the next name follows.
		        	if (attributeToken.hasMoreTokens()){
					String str2 = attributeToken.nextToken().trim(); //=
		        		if (str2 != null && str2.trim().equals("=")){
					 	//초기화 되었다고 가정.
					 	initValue = getInitValue(attributeToken);
					}else if (str2 != null && str2.trim().equals(",")){
					 	initValue = "";
					}
				}

				if (attributeName == null || attributeName.equals("")){
					continue;
				}
				AttributeT attributeT = new AttributeT();
				attributeT.id = id++;
				attributeT.name = attributeName;
				attributeT.modifier = modifier;
				attributeT.initValue = initValue;
				// Looks up or adds the type for each name, so every name in "int a, b" gets the
				// same type index.
				attributeT.typeId = makeType(attributeType);
				attributeT.classId = classId;
			 	attributeT.index = attributeIndex++;

				attributeList.add(attributeT);
			}
		}
	}

	//초기화 값을 가져온다.
	private String getInitValue(StringTokenizer attributeToken){
		StringBuffer buffer = new StringBuffer();
		// Tracks bracket depth so that commas inside calls or array literals stay in the value.
		// For "int a = foo(1, 2), b" the tokens foo ( 1 , 2 ) are joined as "foo(1,2)" and the
		// top-level comma ends the read. Tokens are joined without spaces, so "a + b" comes back
		// as "a+b".
		int parenthesis = 0;
		while(attributeToken.hasMoreTokens()){
			String startStr = attributeToken.nextToken().trim(); //(나 { 가 나오면 ,도 고려해야 한다.

			if (startStr.trim().equals("(") || startStr.trim().equals("{")){
				parenthesis++;
			}

			if (startStr.trim().equals(")") || startStr.trim().equals("}")){
				parenthesis--;
			}

			// The stopping comma is consumed here, so the caller's next pass starts at the
			// following name.
			if (parenthesis == 0 && startStr.trim().equals(",")){
				break;
			}

			buffer.append(startStr);
		}
		return buffer.toString();
	}

	//Method를 만든다.
	private void makeMethod(int classid, String methods){
		if (methods == null){
			return;
		}

		// Counts from 1 for each class's operation column.
		int methodIndex = 1;
		String methodModifier, methodName;
		Object obj = null;
		StringTokenizer stringTokenizer = new StringTokenizer(methods, "|");
		while(stringTokenizer.hasMoreTokens()) {     /* Delimiter별로 구분 */
			// Dropping static and synchronized first leaves a modifier or the return type as the
			// first token.
			String str = deleteStaticMode(stringTokenizer.nextToken().trim());
			// Everything after the last ')', such as a throws clause, is cut off; an entry with no
			// ')' is skipped.
			int endIndex = str.lastIndexOf(')');
			if (endIndex == -1) continue;
			String conception = str.substring(0, endIndex+1);
			StringTokenizer strTokens = new StringTokenizer(conception.trim(), " ");
			obj = null;
			if (isModifier(conception)){
				methodModifier = strTokens.nextToken().trim();
			}else{
				methodModifier = "protected";
			}
			// Expects a return type before the name: "public int getX(int a)" gives modifier
			// public and return type int.
			String returnTypeName = strTokens.nextToken().trim();
			// nextToken(")") switches the delimiter, so the rest up to the closing parenthesis
			// comes back as one token, " getX(int a"; the ')' is added back to give "getX(int a)".
			// "void run()" gives "run()".
			methodName = strTokens.nextToken(")").trim();
			methodName = methodName + ")";

			OperationT operationT = new OperationT();
			operationT.id = id++;
			operationT.name = methodName;
			operationT.modifier = methodModifier;
			operationT.returnType = makeType(returnTypeName);
			operationT.returnTypeName = returnTypeName;
			operationT.classId = classid;
			operationT.index = methodIndex++;

			operationList.add(operationT);
		}
	}

	//type을 만들고 그 index를 돌려준다.
	private int makeType(String typeName){
		// Returns the index of the first type whose trimmed name matches. On a miss the loop
		// leaves idx equal to the list size, which becomes the new type's id and the return value.
		// With ["int", "String"], "String" returns 1, while "long" is added and returns 2.
		// typeName must not be null.
		boolean find = false;
		int idx = 0;
		for (idx=0; idx<typeList.size(); idx++){
			TypeT typeT = (TypeT)typeList.get(idx);
			if (typeT.name.trim().equals(typeName.trim())){
				find = true;
				break;
			}
		}

		if (find == false){
			TypeT typeT = new TypeT();
			typeT.id = idx;
			typeT.name = typeName;
			typeList.add(typeT);
		}
		return idx;
	}

	//가시성이 있는지 판단.
	private boolean isModifier(String str){
		// A token test on the first word: "int publicCount" does not count as having a
		// modifier.
		String mode[] = {"private", "protected", "public"};
		// A blank string has no first word and gives false.
		StringTokenizer firstToken = new StringTokenizer(str.trim(), " ");
		String first = firstToken.hasMoreTokens() ? firstToken.nextToken() : "";
		boolean existModifier = false;
		for (int i=0; i<mode.length; i++){
			if (first.equals(mode[i])){
				existModifier = true;
				break;
			}
		}
		return existModifier;
	}

	private String deleteStaticMode(String str){
		String mode[] = {"static", "synchronized"};
		for (int i=0; i<mode.length; i++){
			// Padding with spaces lets a word at either end match: "static int x" becomes " static
			// int x ", then " int x ", trimmed to "int x". "int staticX" is left alone.
			str = replaceString(" " + str + " ", " " + mode[i] + " ", " ").trim();
		}
		return str;
	}

	public java.lang.String replaceString( java.lang.String orgStr ,
			java.lang.String fromStr , java.lang.String toStr )
	{
		// Replaces non-overlapping matches from left to right and copies the text between them:
		// "a=b" with "=" to " = " gives "a = b". fromStr must not be empty, or indexOf keeps
		// matching at start and start never advances.
		int start = 0;
		int fromLen = fromStr.length();
		java.lang.StringBuffer sb = new java.lang.StringBuffer();

		int index = 0;

		while( (index = orgStr.indexOf(fromStr, start)) != -1 ){
			sb.append( orgStr.substring(start,index) + toStr );
			start = index + fromLen;
		}

		// Copies the tail after the last match, if there is one.
		if( start < orgStr.length() ) sb.append( orgStr.substring(start,orgStr.length()) );

		return sb.toString();
	}

	private void loadAssociation(){
		Statement stmt = null;
		try{
			// One unnamed association per session bean and entity bean it uses.
			stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery("SELECT COMP_SESS, COMP_ENTT FROM COMPRELATION");
			while (rs.next()){
				// Rows with a null or empty value in either column are skipped inside
				// makeAssociationByNull.
				makeAssociationByNull(rs.getString("COMP_SESS"), rs.getString("COMP_ENTT"));
			}
		}catch(Exception e){
			System.out.println(e + "Function Error");
		}finally{
			DBConnection.closeQuietly(stmt);
		}
	}

	//이름 없는 연관관계를 만든다.
	private void makeAssociationByNull(String srcClassName, String dstClassName){
	    if (srcClassName == null || srcClassName.equals("")){
			return;
		}

	    if (dstClassName == null || dstClassName.equals("")){
			return;
		}
		
		// Unknown names give -1 and the association is still made, so a role can point at class
		// -1. The lookup only sees classes loaded by loadComponent, which must run first.
		int sourceClassId = getClassId(srcClassName);
		int targetClassId = getClassId(dstClassName);
		
		// The association and its two roles take three consecutive ids; the first role is the
		// source end and the second the target end.
		AssociationT associationT = new AssociationT();
		associationT.id = id++;
	    associationT.name = "";
	    associationList.add(associationT);
		
		RoleT roleT = new RoleT();
	    roleT.id = id++;
	    roleT.classId = sourceClassId;
	    roleT.associationId = associationT.id;
	    roleList.add(roleT);
		
		RoleT roleT2 = new RoleT();
	    roleT2.id = id++;
	    roleT2.classId = targetClassId;
	    roleT2.associationId = associationT.id;
	    roleList.add(roleT2);
	}

	//"link" 연관관계를 만든다.
	private void makeAssociationByLink(String srcClassName, String dstClassNames){
		// The source is looked up once. Each known target in the "|"-separated list gets its own
		// "link" association with two roles, and unknown targets are skipped, but an unknown
		// source still gives a role with class -1.
		int sourceClassId = getClassId(srcClassName);
		StringTokenizer stringTokenizer = new StringTokenizer(dstClassNames, "|");
		while(stringTokenizer.hasMoreTokens()) {     /* Delimiter별로 구분 */
			String str = stringTokenizer.nextToken().trim();
			int targetClassId = getClassId(str);
			if (targetClassId == -1){
				continue;
			}

			AssociationT associationT = new AssociationT();
			associationT.id = id++;
			associationT.name = "link";
			associationList.add(associationT);

			RoleT roleT = new RoleT();
			roleT.id = id++;
			roleT.classId = sourceClassId;
			roleT.associationId = associationT.id;
			roleList.add(roleT);

			RoleT roleT2 = new RoleT();
			roleT2.id = id++;
			roleT2.classId = targetClassId;
			roleT2.associationId = associationT.id;
			roleList.add(roleT2);
		}
	}

	/**
	 * Scans the whole list; returns 0 for a class with no operations.
	 */
	private int getOperationCount(int classId){
		int count = 0;
		for (int i=0; i<operationList.size(); i++){
			OperationT operationT = (OperationT)operationList.get(i);
			if (operationT.classId == classId){
				count++;
			}
		}
		return count;
	}

	//Graphic Position을 결정한다.
	private void loadEntityPosition(){
		// Classes go in rows of four, left to right, with columns 170 apart (width 120 plus gap
		// 50); odd-indexed classes are pushed down 30 to stagger each row. The stored height is
		// height plus yGap, which is 100.
		int x = 50;
	    	int xGap = 50;
	    	int yGap = 50;
	    	int y = 50;
	    	int width = 120;
	    	int height = 50;

	    	int nullweight = 30;
	    	int columnCount = 4;

	    	for (int i=0; i<classList.size(); i++){
	    		ClassT classTbl = (ClassT)classList.get(i);
		
			// From the second row on, y comes from the class columnCount places earlier. That
			// class was positioned earlier in this same loop, and any stagger offset it had is
			// taken back out of y.
			if (columnCount-1 <i){
		    		ClassT classTbl2 = (ClassT)classList.get(i-columnCount);
        			y = classTbl2.position.y + classTbl2.position.height + yGap;
        			if ((i-columnCount)%2 != 0) y = y - nullweight;
		    	}

		    	// With six classes the tops are (50,50), (220,80), (390,50), (560,80), then
		    	// (50,200) and (220,230). Class 4 starts 50 below class 0's bottom at 150; class 5
		    	// starts below class 1 at 80+100+50, with the 30 taken off and then added back.
		    	if (i%columnCount == 0)	x = 50;
		    	else 			x = x + width + xGap;

		    	int yy = 0;
		    	if (i%2 == 0) yy = y;
		    	else 	      yy = y + nullweight;

		    	classTbl.position = new Rectangle(x, yy, width, height+yGap);
		}

		for (int i=0; i<associationList.size(); i++){
	    		AssociationT associationT = (AssociationT)associationList.get(i);
        		// Every association gets the same fixed start point and offset.
        		associationT.startP = new Point(10, 10);
           		associationT.endP = new Point(10, 10);
        	}
	}

	//버퍼에 값을 넣는다.
	private void insertData(){
		// Sections are written in this fixed order, which differs from the load order: the base,
		// loaded last, is written first.
		insertBase();
		insertModule();
		insertType();
		insertClass();
		insertAttribute();
		insertOperation();
		insertComponentInterface();
		insertAssociation();
		insertRole();
		insertEntityPosition();
	}

	//Base
	private void insertBase(){
		// Each section is "name ::= {", then one brace-wrapped record per line, then a closing
		// "}", with every line ending in CRLF.
		buffer.append("base ::= {");
		buffer.append(RETURN);
		buffer.append("{");
		buffer.append(baseT.toString());
		buffer.append("}");
		buffer.append(RETURN);
		buffer.append("}");
		buffer.append(RETURN);
	}

	//Module
	private void insertModule(){
		buffer.append("module ::= {");
		buffer.append(RETURN);
		buffer.append("{");
		buffer.append(moduleT.toString());
		buffer.append("}");
		buffer.append(RETURN);
		buffer.append("}");
		buffer.append(RETURN);
	}

	//Type
	private void insertType(){
		TypeT typeT = null;
		buffer.append("type ::= {");
		buffer.append(RETURN);
		for (int i=0; i<typeList.size(); i++){
			typeT = (TypeT)typeList.get(i);

	   			buffer.append("{");
	   			buffer.append(typeT.toString());
	   			buffer.append("}");
				// Commas go between entries, so the last entry has none; an empty list gives only
				// the opening and closing lines.
				if (i != typeList.size() -1){
					buffer.append(",");
				}
				buffer.append(RETURN);
		}
		buffer.append("}");
		buffer.append(RETURN);
	}

	private void insertClass(){
			ClassT classT = null;
			buffer.append("class ::= {");
			buffer.append(RETURN);
			for (int i=0; i<classList.size(); i++){
	    		classT = (ClassT)classList.get(i);

	   			buffer.append("{");
	   			buffer.append(classT.toString());
	   			buffer.append("}");
				if (i != classList.size() -1){
					buffer.append(",");
				}
				buffer.append(RETURN);
			}
			buffer.append("}");
			buffer.append(RETURN);
	}

	private void insertAttribute(){
			AttributeT atT = null;
			buffer.append("attribute ::= {");
			buffer.append(RETURN);
			for (int i=0; i<attributeList.size(); i++){
				atT = (AttributeT)attributeList.get(i);

	   			buffer.append("{");
	   			buffer.append(atT.toString());
	   			buffer.append("}");
				if (i != attributeList.size() -1){
					buffer.append(",");
				}
				buffer.append(RETURN);
			}
			buffer.append("}");
			buffer.append(RETURN);
	}

	private void insertOperation(){
			OperationT opT = null;
			buffer.append("operation ::= {");
			buffer.append(RETURN);
			for (int i=0; i<operationList.size(); i++){
	    		opT = (OperationT)operationList.get(i);

	   			buffer.append("{");
	   			buffer.append(opT.toString());
	   			buffer.append("}");
				if (i != operationList.size() -1){
					buffer.append(",");
				}
				buffer.append(RETURN);
			}
			buffer.append("}");
			buffer.append(RETURN);
	}


	private void insertComponentInterface(){
			ComponentInterfaceT coinT = null;
			buffer.append("componentInterface ::= {");
			buffer.append(RETURN);
			for (int i=0; i<componentInterfaceList.size(); i++){
	    		coinT = (ComponentInterfaceT)componentInterfaceList.get(i);

	   			buffer.append("{");
	   			buffer.append(coinT.toString());
	   			buffer.append("}");

				if (i != componentInterfaceList.size() -1){
					buffer.append(",");
				}
				buffer.append(RETURN);
			}
			buffer.append("}");
			buffer.append(RETURN);
	}

	private void insertAssociation(){
			AssociationT asoT = null;
			buffer.append("association ::= {");
			buffer.append(RETURN);
			for (int i=0; i<associationList.size(); i++){
	    		asoT = (AssociationT)associationList.get(i);

	   			buffer.append("{");
	   			buffer.append(asoT.toString());
	   			buffer.append("}");
				if (i != associationList.size() -1){
					buffer.append(",");
				}
				buffer.append(RETURN);
			}
			buffer.append("}");
			buffer.append(RETURN);
	}

	private void insertRole(){
			RoleT rolT = null;
			buffer.append("role ::= {");
			buffer.append(RETURN);
			for (int i=0; i<roleList.size(); i++){
	    		rolT = (RoleT)roleList.get(i);

	   			buffer.append("{");
	   			buffer.append(rolT.toString());
	   			buffer.append("}");
				if (i != roleList.size() -1){
					buffer.append(",");
				}
				buffer.append(RETURN);
			}
			buffer.append("}");
			buffer.append(RETURN);
	}

    	//Graphic Entity Position
   	private void insertEntityPosition(){
		 ClassT classTbl = null;
		 buffer.append("entity_position ::= {");
		 buffer.append(RETURN);
		 // Every class entry ends with a comma when association entries follow. With no
		 // associations, the last class entry has none.
		 for (int i=0; i<classList.size(); i++){
	    	classTbl = (ClassT)classList.get(i);
	   		buffer.append("{");
            	   	// getEntityPosition reads position, so loadEntityPosition must already have
            	   	// run for every class.
            	   	buffer.append(classTbl.getEntityPosition());
	  		buffer.append("}");
	  		if (i != classList.size() -1 || associationList.size() > 0){
	  			buffer.append(",");
	  		}
           		buffer.append(RETURN);
		 }

		 // Association positions continue the same section right after the class entries.
		 AssociationT asoT = null;
		 for (int i=0; i<associationList.size(); i++){
	    	asoT = (AssociationT)associationList.get(i);
	   		buffer.append("{");
	   		buffer.append(asoT.getEntityPosition());
	   		buffer.append("}");
			if (i != associationList.size() -1){
				buffer.append(",");
			}
	   		buffer.append(RETURN);
		 }
		 buffer.append("}");
		 buffer.append(RETURN);
   	}
}
