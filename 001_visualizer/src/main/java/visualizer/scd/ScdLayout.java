/*
 * Reads class rows from table T_CLASSX through the given DBConnection and turns them into one text
 * of sections (base, module, type, class, operation, association, role, entity_position), each
 * written as "name ::= {" followed by brace-wrapped rows. The constructor does the whole job: it
 * seeds the primitive types, loads the module, the classes with their parsed methods, call and
 * link associations with two roles each, grid positions and the base, then writes every section
 * into one StringBuffer. The inner row types render their own rows through toString or
 * getEntityPosition. A single id counter numbers rows in load order, while type ids are positions
 * in typeList. getBufferedReader hands the finished text out with a closing END line.
 */
package visualizer.scd;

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

public class ScdLayout {

	/**
	 * Holds the whole output text; every insert method appends to it, and getBufferedReader adds
	 * the END line last.
	 */
	StringBuffer buffer;
	/**
	 * ClassT rows in query order; a class's place in this list sets its place in the grid, and
	 * getClassId searches it by name.
	 */
	Vector classList;
	Vector operationList;
	/**
	 * TypeT rows whose ids equal their list positions: 0 to 8 are the primitives from
	 * makeDefaultType, and new return types follow in the order they are met.
	 */
	Vector typeList;
	Vector associationList;
	Vector roleList;
	int id;
	BaseT baseT;
	ModuleT moduleT;
	DBConnection con;
	/**
	 * Every header, row and closing brace line ends with CR LF.
	 */
	String RETURN = new String("\r\n");

	public ScdLayout(DBConnection con) {
		this.con = con;
		this.buffer = new StringBuffer();
		// One counter numbers the module, classes, operations, associations, roles and base alike,
		// so ids are unique across all kinds.
		this.id = 1;
		this.classList = new Vector();
		this.operationList = new Vector();
 		this.typeList = new Vector();
 		this.associationList = new Vector();
 		this.roleList = new Vector();
 		// The defaults go in before loadData so that ids 0 to 8 stay the primitives and a method
 		// returning int resolves to 3 rather than to a new entry.
 		makeDefaultType();
		loadData();
		// insertData reads the lists and positions that loadData filled, so it must come second.
		insertData();
	}


	private void makeDefaultType() {
		String typeString[] = {"void", "byte", "short", "int", "long", "float", "double", "boolean", "char"};	
		for (int i=0 ; i<typeString.length ; i++) {
			TypeT typeT = new TypeT();
			typeT.id = i;
			typeT.name = typeString[i];
			typeList.add(typeT);
		}
	}
	/**
	 * Each call appends another END line to the shared buffer before wrapping the text, so a
	 * second call yields a text ending in two END lines.
	 */
	public BufferedReader getBufferedReader() {
		BufferedReader bufferedReader;
		StringReader sReader = null;
		buffer.append("END");
		buffer.append(RETURN);

		try {
			// re-decode the Latin-1 bytes as Korean (KSC5601) text
			sReader = new StringReader(new String(buffer.toString().getBytes("8859_1"), "KSC5601"));
		} catch (UnsupportedEncodingException e) {

		}
		bufferedReader = new BufferedReader(sReader);

		return bufferedReader;
	}

	/**
	 * One class row; the dummy fields are written as they stand, and position stays null until
	 * loadEntityPosition sets it.
	 */
	class ClassT {
		int id;
		String name;
		String servletType;
		String modifier;
		String classType;
		String dummy1 = "f";
		String dummy2 = "f";
		String dummy3 = "0";
		String dummy4 = "-1";
		Rectangle position;

		public ClassT() {
			this.name = "";
			this.servletType = "";
			this.modifier = "";
			this.classType = "";
		}

		/**
		 * Text fields are quoted, dummy1 and dummy2 are bare, dummy3 is quoted and dummy4 bare,
		 * e.g. "2", "Foo", "", "public", "", f, f, "0", -1 for a class with an empty type.
		 */
		public String toString() {
			StringBuffer sb = new StringBuffer();
			sb.append("\"");
			sb.append(id);
			sb.append("\", \"");
			sb.append(name);
			sb.append("\", \"");
			sb.append(servletType);
			sb.append("\", \"");
			sb.append(modifier);
			sb.append("\", \"");
			sb.append(classType);
			sb.append("\", ");
			sb.append(dummy1);
			sb.append(", ");
			sb.append(dummy2);
			sb.append(", \"");
			sb.append(dummy3);
			sb.append("\", ");
			sb.append(dummy4);

			return sb.toString();
		}

		/**
		 * Writes the rectangle as left, top, right, bottom: a class at (50,50) with width 120 and
		 * height 100 comes out as {50,50,170,150}. It reads the outer moduleT, so loadModule must
		 * have run.
		 */
		public String getEntityPosition() {
			StringBuffer sb = new StringBuffer();
			sb.append("\"");
			sb.append(id);
			sb.append("\", \"");
			sb.append(moduleT.id);
			sb.append("\", ");
			sb.append("{");
			sb.append(position.x);
			sb.append(",");
			sb.append(position.y);
			sb.append(",");
			sb.append(position.width+position.x);
			sb.append(",");
			sb.append(position.height+position.y);
			sb.append("}");

			return sb.toString();
		}
	}

	/**
	 * classId ties the operation to its ClassT, index is its 1-based place among that class's
	 * methods, and returnType is a typeList position.
	 */
	class OperationT {
		int id;
		String name;
		String modifier;
		String staticType;
		String dummy1 = "f";
		String dummy2 = "f";
		int classId;
		int returnType;
		String returnTypeName;
		String dummy4 = "0";
		int index;
		String dummy5 = "-1";

		public OperationT() {
			this.name = "";
			this.modifier = "";
			this.staticType = "";
		}

		/**
		 * Unlike the other rows, fields here are separated by '|' instead of commas.
		 */
		public String toString() {
			StringBuffer sb = new StringBuffer();
			sb.append("\"");
			sb.append(id);
			sb.append("\"| \"");
			sb.append(name);
			sb.append("\"| \"");
			sb.append(modifier);
			sb.append("\"| \"");
			sb.append(staticType);
			sb.append("\"| ");
			sb.append(dummy1);
			sb.append("| ");
			sb.append(dummy2);
			sb.append("| \"");
			sb.append(classId);
			sb.append("\"| \"");
			sb.append(returnType);
			sb.append("\"| \"");
			sb.append(dummy4);
			sb.append("\"| ");
			sb.append(index);
			sb.append("| ");
			sb.append(dummy5);

			return sb.toString();
		}
	}

	class TypeT {
		int id;
		String name;
		String dummy1 = "1";
		String dummy2 = "-1";

		public TypeT() {
			this.name = "";
		}

		public String toString() {
			StringBuffer sb = new StringBuffer();
			sb.append("\"");
			sb.append(id);
			sb.append("\", \"");
			sb.append(name);
			sb.append("\", ");
			sb.append(dummy1);
			sb.append(",");
			sb.append(dummy2);

			return sb.toString();
		}
	}

	class AssociationT {
		int id;
		String name;
		String dummy1 = "";
		String dummy2 = "f";
		String dummy3 = "NULL";
		String dummy4 = "0";
		String dummy5 = "-1";
		/**
		 * startP and endP are set by loadEntityPosition; getEntityPosition fails with a null
		 * pointer before that.
		 */
		Point startP;
		Point endP;

		public AssociationT() {
			this.name = "";
		}

		public String toString() {
			StringBuffer sb = new StringBuffer();
			sb.append("\"");
			sb.append(id);
			sb.append("\", \"");
			sb.append(name);
			sb.append("\", \"");
			sb.append(dummy1);
			sb.append("\", ");
			sb.append(dummy2);
			sb.append(", ");
			sb.append(dummy3);
			sb.append(", \"");
			sb.append(dummy4);
			sb.append("\", ");
			sb.append(dummy5);

			return sb.toString();
		}

		/**
		 * Unlike the class version, the second corner is startP plus endP, so the fixed points
		 * (10,10) and (10,10) give {10,10,20,20}.
		 */
		public String getEntityPosition() {
			StringBuffer sb = new StringBuffer();
			sb.append("\"");
			sb.append(id);
			sb.append("\", \"");
			sb.append(moduleT.id);
			sb.append("\", ");
			sb.append("{");
			sb.append(startP.x);
			sb.append(",");
			sb.append(startP.y);
			sb.append(",");
			sb.append(endP.x+startP.x);
			sb.append(",");
			sb.append(endP.y+startP.y);
			sb.append("}");

			return sb.toString();
		}
	}

	class BaseT {
		int id;
		String dummy = "-1,0,0,f,f,0,NULL, \"\"";

		public BaseT() {

		}

		/**
		 * The id is written unquoted, followed by the fixed dummy text.
		 */
		public String toString() {
			StringBuffer sb = new StringBuffer();
			sb.append(id);
			sb.append(",");
			sb.append(dummy);

			return sb.toString();
		}
	}

	class ModuleT {
		int id;
		String dummy1 = "-1";
		String name = "";
		String dummy2 = "0";
		String dummy3 = "-1";

		public ModuleT() {

		}

		public String toString() {
			StringBuffer sb = new StringBuffer();
			sb.append("\"");
			sb.append(id);
			sb.append("\", \"");
			sb.append(dummy1);
			sb.append("\", \"");
			sb.append(name);
			sb.append("\", \"");
			sb.append(dummy2);
			sb.append("\", ");
			sb.append(dummy3);

			return sb.toString();
		}
	}

	/**
	 * Each association gets two of these, the first for the calling class and the second for the
	 * called one; modifier starts as public and is not changed here.
	 */
	class RoleT {
		int id;
		String dummy1 = "";
		String modifier;
		String dummy2 = "f";
		String dummy3 = "4";
		String dummy4 = "";
		String dummy5 = "f";
		String dummy6 = "f";
		int classId;
		int associationId;
		String dummy7 = "-1";

		public RoleT() {
			modifier = "public";
		}

		public String toString() {
			StringBuffer sb = new StringBuffer();
			sb.append("\"");
			sb.append(id);
			sb.append("\", \"");
			sb.append(dummy1);
			sb.append("\", \"");
			sb.append(modifier);
			sb.append("\", ");
			sb.append(dummy2);
			sb.append(", ");
			sb.append(dummy3);
			sb.append(", \"");
			sb.append(dummy4);
			sb.append("\", ");
			sb.append(dummy5);
			sb.append(", ");
			sb.append(dummy6);
			sb.append(", \"");
			sb.append(classId);
			sb.append("\", \"");
			sb.append(associationId);
			sb.append("\", ");
			sb.append(dummy7);

			return sb.toString();
		}
	}

	/**
	 * A pair of class ids kept only to stop the same pair from getting a second association of one
	 * kind.
	 */
	class EdgeT {
		int callerId;
		int calleeId;

		public EdgeT(int callerId, int calleeId) {
			this.callerId = callerId;
			this.calleeId = calleeId;
		}

		/**
		 * Matches the pair in either order, so A calling B and B calling A count as one edge and
		 * produce one association.
		 */
		public boolean isEquals(int i, int j) {
			if ((callerId==i & calleeId==j) | (calleeId==i & callerId==j)) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Module first so it takes id 1; classes before associations because getClassId searches
	 * classList; positions after associations so every AssociationT gets points; base last so it
	 * takes the final id. Example: module 1, a first class 2, its two methods 3 and 4, the next
	 * class 5.
	 */
	private void loadData() {
		loadModule();
		loadClass();
		loadAssociation();
		loadEntityPosition();
		loadBase();
	}


	private void loadBase() {
		baseT = new BaseT();
		baseT.id = id++;
	}

	private void loadModule() {
		moduleT = new ModuleT();
		moduleT.id = id++;
		moduleT.name = "main";
	}
	/**
	 * Any exception, from the query or from parsing a method list, is printed and ends the loop,
	 * keeping the classes already added; the statement is closed either way.
	 */
	private void loadClass() {
	Statement stmt = null;
	try {
  		String mthd;
  		stmt = con.createStatement();
  		ResultSet rs = stmt.executeQuery("SELECT CLSS_ACMO, CLSS_TYPE, CLSS_NAME, CLSS_MTHD, CLSS_PRNT FROM T_CLASSX");
		// One class per row of T_CLASSX, in the order the rows come.
		while (rs.next()) {
			ClassT classT = new ClassT();
			classT.id = id++;
			classT.modifier = rs.getString("CLSS_ACMO");

			classT.classType = rs.getString("CLSS_TYPE");
			classT.name = rs.getString("CLSS_NAME");
			// CLSS_MTHD lists the methods separated by "|". StringTokenizer skips empty tokens.
			mthd = rs.getString("CLSS_MTHD");

			String extend = rs.getString("CLSS_PRNT");
			// servletType is copied from the raw type before the null checks, so it gets the same
			// default and stripping as classType.
			classT.servletType = classT.classType;
			if (classT.name == null) classT.name = "";
			if (classT.servletType == null) classT.servletType = "";
			// A missing modifier becomes "|" so that the strip below turns it into an empty
			// string.
			if (classT.modifier == null) classT.modifier = "|";
			if (classT.classType == null) classT.classType = "";

			// Only one leading '|' is removed from each field.
			if (classT.name.startsWith("|")) {
			    classT.name = classT.name.substring(1);
			}
			if (classT.servletType.startsWith("|")) {
			    classT.servletType = classT.servletType.substring(1);
			}
			if (classT.modifier.startsWith("|")) {
			    classT.modifier = classT.modifier.substring(1);
			}
			if (classT.classType.startsWith("|")) {
			    classT.classType = classT.classType.substring(1);
			}

			// A parent that trims to HttpServlet overrides both type fields, whatever CLSS_TYPE
			// held.
			if (extend!=null && "HttpServlet".equals(extend.trim())) {
			    classT.classType = "servlet";
			    classT.servletType = "servlet";
			}
		    // Operations are numbered right after their class, so their ids fall between this
		    // class's id and the next class's.
		    makeMethod(classT.id, mthd, classT.name);

		    classList.add(classT);
			}
		  } catch (Exception e) {
        		System.out.println(e + "Function Error");
        } finally {
        		DBConnection.closeQuietly(stmt);
        }
	}

	/**
	 * Each '|' token becomes one OperationT; methodNum starts at 1 for every class, and a token
	 * without ')' is skipped without using an index.
	 */
	private void makeMethod(int classId, String mthd, String className) {
	    String returnValue = "";
	    String methodName = "";
	    String methodToken = "";
	    int endP = 0;

	    int methodNum = 1;
	    String methodModifier ="";
	    StringTokenizer methodStr = null;
	    if(mthd == null){
	        return;
	    }
        methodStr = new StringTokenizer(mthd, "|");

	    while(methodStr.hasMoreTokens()){

	        // The words "static" and "synchronized" are removed before the token is split.
	        methodToken = (deleteStaticMode(methodStr.nextToken().trim()));

	        // Everything after the last ')' is cut off, so a throws clause or trailing brace is
	        // dropped: "void f() throws E" becomes "void f()".
	        endP = methodToken.lastIndexOf(')');
	        if(endP == -1){
	            continue;
	        }

	        methodToken = methodToken.substring(0, endP+1);
	        StringTokenizer methodSptStr = null;
	        methodSptStr = new StringTokenizer(methodToken.trim(), " ");
	        System.out.println("methodToken = "+methodToken);
	        // isModifier tests the first word, which is then consumed as the modifier. Without any
	        // of the three keywords there the method is recorded as protected.
	        if(isModifier(methodToken) == true){
	            methodModifier = methodSptStr.nextToken().trim();
	        }else{
	            methodModifier = "protected";
	        }

	        // If the token has no word after the modifier, nextToken throws and the catch in
	        // loadClass ends the load.
	        returnValue = methodSptStr.nextToken().trim();
	        System.out.println("returnValue = "+returnValue);
					System.out.println("classname = "+className);
	        // A constructor is recognised when the word after the modifier equals className,
	        // e.g. "public Foo (int a)" gives "Foo(int a)", or starts with className and '('.
	        if(returnValue.equals(className) == true){
	            returnValue = "Constructor";
	            methodName = className + methodSptStr.nextToken(")").trim() + ")";

	            System.out.println("construct method !!!");
	        }else if(returnValue.startsWith(className + "(")){
	            returnValue = "Constructor";
	            methodName = className + methodToken.substring(methodToken.indexOf(className + "(") + className.length(), endP).trim() + ")";
	        }else{
	            // nextToken(")") switches the delimiter, so the rest of the token up to the
	            // cut-off ')' is the name: "public void foo(int x)" gives "foo(int x" and then
	            // "foo(int x)".
	            methodName = methodSptStr.nextToken(")").trim();
	            methodName = methodName+")";
	        }
	        OperationT operationT = new OperationT();
	        operationT.id = id++;
	        operationT.name = methodName;
	        operationT.modifier = methodModifier;
	        // Constructors get the return type "Constructor", which makeType adds once like any
	        // other new type.
	        operationT.returnType = makeType(returnValue);
	        operationT.returnTypeName = returnValue;
	        operationT.classId = classId;
	        operationT.index = methodNum++;
	        operationList.add(operationT);
	    }
    }

	/**
	 * Only the first space-separated word is checked: "public void f()" is true and "void f()" is
	 * false; an empty token gives an empty first word and false.
	 */
	private boolean isModifier(String insertToken){
	    boolean isModifier = false;
	    String modifireStr[] = {"private", "protected", "public"};
	    StringTokenizer firstToken = new StringTokenizer(insertToken.trim(), " ");
	    String first = firstToken.hasMoreTokens() ? firstToken.nextToken() : "";
	    for (int i=0 ; i<modifireStr.length ; i++) {
	        if (first.equals(modifireStr[i])) {
	            isModifier = true;
	            break;
	        }
	    }
	    return isModifier;
	}

  /**
   * Padding with spaces lets a keyword match at the start or end: "static void f()" becomes "
   * static void f() ", then " void f() " and after trim "void f()". Words that only contain a
   * keyword, such as staticValue, are kept.
   */
  private String deleteStaticMode(String insertToken){
	    String deleteStr[] = {"static", "synchronized"};
        for (int i=0 ; i<deleteStr.length ; i++) {
            insertToken = replaceString(" " + insertToken + " ", " " + deleteStr[i] + " ", " ").trim();
        }
        return insertToken;
	}

	/**
	 * Copies src, replacing non-overlapping matches of sValue from left to right, then appends the
	 * tail after the last match. An empty sValue would never move i forward; the only caller
	 * passes keywords wrapped in spaces.
	 */
	public String replaceString(String src,String sValue, String rValue) {
    	int i = 0;
    	int found;
    	StringBuffer sb = new StringBuffer();
    	while((found=src.indexOf(sValue,i)) != -1) {
    		sb.append(src.substring(i,found) + rValue);
    		i = found + sValue.length();
    	}
    	if (i < src.length()) {
    	 	sb.append(src.substring(i,src.length()));
    	}
    	return sb.toString();
    }

	/**
	 * Linear search by trimmed name; when nothing matches, index has reached typeList.size(), so
	 * the new type's id equals its list position. Example: the first "String" after the nine
	 * defaults gets id 9, and later ones return 9 again.
	 */
	private int makeType(String returnType) {
		int index = 0;
		boolean isEquals = false;
		while (index<typeList.size()) {
			TypeT typeT = (TypeT)typeList.get(index);
			if (typeT.name.trim().equals(returnType.trim())) {
				isEquals = true;
				break;
			}
			index++;
		}
		if (isEquals == false) {
			TypeT typeT = new TypeT();
			typeT.id = index;
			typeT.name = returnType;
			typeList.add(typeT);
		}
		return index;
	}	
	
	/**
	 * Returns the id of the first class whose trimmed name matches, or -1; with duplicate names
	 * the earlier row wins.
	 */
	private int getClassId(String className) {
		int classId = -1;
		for (int i=0; i<classList.size() ; i++) {
			ClassT cT = (ClassT)classList.get(i);
			if (cT.name.trim().equals(className.trim())) {
				classId = cT.id;
				break;
			}
		}
		return classId;
	}


	/**
	 * The edge lists are reset on each load; call and link edges are kept apart, so one pair of
	 * classes can get both a call and a link association.
	 */
	private void loadAssociation() {
		associationEdgeList = new Vector();
		associationLinkEdgeList = new Vector();
		Statement stmt = null;
		try {
			stmt = con.createStatement();
			ResultSet rs = stmt.executeQuery("SELECT CLSS_NAME, CLSS_CLLC, CLSS_CLLL FROM T_CLASSX");
			while (rs.next()) {
				makeAssociationByCall(rs.getString("CLSS_NAME"), rs.getString("CLSS_CLLC"));
				makeAssociationByLink(rs.getString("CLSS_NAME"), rs.getString("CLSS_CLLL"));
			}
		} catch (Exception e) {
			System.out.println(e + "Function Error");
		} finally {
			DBConnection.closeQuietly(stmt);
		}
	}
	private Vector associationEdgeList = null;
	private Vector associationLinkEdgeList = null;

	/**
	 * Each new pair named in the '|' list yields one "call" association and two roles, caller then
	 * callee, with ids association, association+1 and association+2.
	 */
	private void makeAssociationByCall(String className, String callName) {
		if (callName==null || callName.equals("")) {
			return;
		} else {
			int callerId = getClassId(className);
			if (-1 == callerId) return;
			StringTokenizer classNameCust = new StringTokenizer(callName, "|");
			while (classNameCust.hasMoreTokens()) {
				String cName = classNameCust.nextToken().trim();

				if (cName==null || cName.equals("")) {
					continue;
				}
				int calleeId = getClassId(cName);
				// Class ids start at 2 after the module, so this test only rejects the -1 of an
				// unknown name.
				if (calleeId <= 0) continue;
				boolean isExist = false;
				for (int i=0 ; i<associationEdgeList.size() ; i++) {
					EdgeT edgeT = (EdgeT)associationEdgeList.get(i);
					if (edgeT.isEquals(callerId, calleeId)) {
						isExist = true;
						break;
					}
				}
				if (false == isExist) {
					associationEdgeList.add(new EdgeT(callerId, calleeId));
					AssociationT associationT = new AssociationT();
					associationT.id = id++;
					associationT.name = "call";
					associationList.add(associationT);
					RoleT roleT = new RoleT();
					roleT.id = id++;
					roleT.classId = callerId;
					roleT.associationId = associationT.id;
			        	roleList.add(roleT);
			        	roleT = new RoleT();
				 	roleT.id = id++;
					roleT.classId = calleeId;
					roleT.associationId = associationT.id;
				 	roleList.add(roleT);
				}
			}
		}
	}

	/**
	 * Works like makeAssociationByCall on the CLSS_CLLL list, naming the association "link" and
	 * checking duplicates against its own edge list.
	 */
	private void makeAssociationByLink(String className, String linkName) {
		if (linkName==null || linkName.equals("")) {
			return;
		} else {
			int callerId = getClassId(className);
			if (-1 == callerId) return;
			StringTokenizer linkNameCust = new StringTokenizer(linkName, "|");
			while (linkNameCust.hasMoreTokens()) {
				String cName = linkNameCust.nextToken().trim();
				int calleeId = getClassId(cName);
				if (calleeId == -1) continue;
				boolean isExist = false;
				for (int i=0 ; i<associationLinkEdgeList.size() ; i++) {
					EdgeT edgeT = (EdgeT)associationLinkEdgeList.get(i);
					if (edgeT.isEquals(callerId, calleeId)) {
						isExist = true;
						break;
					}
				}
				if (false == isExist) {
					associationLinkEdgeList.add(new EdgeT(callerId, calleeId));
					AssociationT associationT = new AssociationT();
					associationT.id = id++;
					associationT.name = "link";
					associationList.add(associationT);
					RoleT roleT = new RoleT();
					roleT.id = id++;
					roleT.classId = callerId;
					roleT.associationId = associationT.id;
			        	roleList.add(roleT);
			        	roleT = new RoleT();
				 	roleT.id = id++;
					roleT.classId = calleeId;
					roleT.associationId = associationT.id;
				 	roleList.add(roleT);
				}
			}
		}
	}

	/**
	 * Counts by scanning every operation, so the cost grows with the total number of operations.
	 */
	private int getOperationCount(int classId) {
		int methodCount = 0;
		for (int j=0 ; j<operationList.size() ; j++) {
			OperationT operationT = (OperationT)operationList.get(j);
			if (operationT.classId == classId) {
				methodCount++;
			}
		}
		return methodCount;
	}

	/**
	 * Lays classes out four to a row at x = 50, 220, 390 and 560, with odd indices 30 lower. Each
	 * stored height is height + startY = 100. From the fifth class on, y comes from the class four
	 * places earlier, less its 30: class 0 at y 50 puts class 4 at 50+100+50 = 200, and class 1
	 * at 80 puts class 5 at 200+30 = 230.
	 */
	private void loadEntityPosition() {
		int y = 50;
		int x = 50;
		int startX = 50;
		int startY = 50;
		int width = 120;
		int height = 50;

		for (int i=0 ; i<classList.size() ; i++) {
			ClassT classT = (ClassT)classList.get(i);
			if (3 < i) {
				ClassT tempCT = (ClassT)classList.get(i-4);
				y=tempCT.position.y+tempCT.position.height+startY;
				if ((i-4)%2 != 0) y = y-30;
			}
			// Columns: x resets to 50 on every fourth class and otherwise moves 170 right, giving
			// 50, 220, 390 and 560.
			if (i%4 == 0) {
				x = startX;
			} else {
				x = x+width+startX;
			}

			if (i%2 == 0) {
				classT.position = new Rectangle(x, y, width, height+startY);
			} else {
				classT.position = new Rectangle(x, y+30, width, height+startY);
			}
		}

		// Every association gets the same fixed points, since no layout is computed for them.
		for (int i=0 ; i<associationList.size() ; i++) {
			AssociationT associationT = (AssociationT)associationList.get(i);
			associationT.startP = new Point(10, 10);
			associationT.endP = new Point(10, 10);
		}
	}


	/**
	 * Sections are written in this order: base, module, type, class, operation, association, role,
	 * entity_position.
	 */
	private void insertData() {
		insertBase();
		insertModule();
		insertType();
		insertClass();
		insertOperation();
		insertAssociation();
		insertRole();
		insertEntityPosition();
	}

	/**
	 * The base section always holds exactly one row.
	 */
	private void insertBase() {
		buffer.append("base ::= {");
		buffer.append(RETURN);
		buffer.append("{");
		buffer.append(baseT.toString());
		buffer.append("}");
		buffer.append(RETURN);
		buffer.append("}");
		buffer.append(RETURN);
	}

	private void insertModule() {
		buffer.append("module ::= {");
		buffer.append(RETURN);
		buffer.append("{");
		buffer.append(moduleT.toString());
		buffer.append("}");
		buffer.append(RETURN);
		buffer.append("}");
		buffer.append(RETURN);
	}

	/**
	 * Rows are separated by commas with none after the last; an empty list leaves just the header
	 * and the closing brace. The other list sections follow the same pattern.
	 */
	private void insertType() {
		TypeT typeT = null;
		buffer.append("type ::= {");
		buffer.append(RETURN);
		for (int i=0 ; i<typeList.size() ; i++) {
			typeT = (TypeT)typeList.get(i);
			buffer.append("{");
			buffer.append(typeT.toString());
			buffer.append("}");
			if (i!=typeList.size()-1) {
				buffer.append(",");
			}
			buffer.append(RETURN);
		}
		buffer.append("}");
		buffer.append(RETURN);
	}
	private void insertClass() {
		ClassT classT = null;
		buffer.append("class ::= {");
		buffer.append(RETURN);
		for (int i=0 ; i<classList.size() ; i++) {
			classT = (ClassT)classList.get(i);
			buffer.append("{");
			buffer.append(classT.toString());
			buffer.append("}");
			if (i!=classList.size()-1) {
				buffer.append(",");
			}
			buffer.append(RETURN);
		}
		buffer.append("}");
		buffer.append(RETURN);
	}
	/**
	 * Operations come out in load order, so each class's methods sit together, in the class order
	 * of classList.
	 */
	private void insertOperation() {
		OperationT operationT = null;
		buffer.append("operation ::= {");
		buffer.append(RETURN);
		for (int i=0 ; i<operationList.size() ; i++) {
			operationT = (OperationT)operationList.get(i);
			buffer.append("{");
			buffer.append(operationT.toString());
			buffer.append("}");
			if (i!=operationList.size()-1) {
				buffer.append(",");
			}
			buffer.append(RETURN);
		}
		buffer.append("}");
		buffer.append(RETURN);
	}
	private void insertAssociation() {
		AssociationT associationT = null;
		buffer.append("association ::= {");
		buffer.append(RETURN);
		for (int i=0 ; i<associationList.size() ; i++) {
			associationT = (AssociationT)associationList.get(i);
			buffer.append("{");
			buffer.append(associationT.toString());
			buffer.append("}");
			if (i!=associationList.size()-1) {
				buffer.append(",");
			}
			buffer.append(RETURN);
		}
		buffer.append("}");
		buffer.append(RETURN);
	}
	/**
	 * Roles come out in pairs, each pair following the order its association was created.
	 */
	private void insertRole() {
		RoleT roleT = null;
		buffer.append("role ::= {");
		buffer.append(RETURN);
		for (int i=0 ; i<roleList.size() ; i++) {
			roleT = (RoleT)roleList.get(i);
			buffer.append("{");
			buffer.append(roleT.toString());
			buffer.append("}");
			if (i!=roleList.size()-1) {
				buffer.append(",");
			}
			buffer.append(RETURN);
		}
		buffer.append("}");
		buffer.append(RETURN);
	}
	/**
	 * Class rows take a comma when association rows follow in the same section.
	 */
	private void insertEntityPosition() {
		buffer.append("entity_position ::= {");
		buffer.append(RETURN);
		ClassT classT = null;
		for (int i=0 ; i<classList.size() ; i++) {
			classT = (ClassT)classList.get(i);
			buffer.append("{");
			buffer.append(classT.getEntityPosition());
			buffer.append("}");
			if (i!=classList.size()-1 || associationList.size() > 0) {
				buffer.append(",");
			}
			buffer.append(RETURN);
		}
		AssociationT associationT = null;
		// Association rows follow the class rows in the same section, all with the fixed points.
		for (int i=0 ; i<associationList.size() ; i++) {
			associationT = (AssociationT)associationList.get(i);
			buffer.append("{");
			buffer.append(associationT.getEntityPosition());
			buffer.append("}");
			if (i!=associationList.size()-1) {
				buffer.append(",");
			}
			buffer.append(RETURN);
		}
		buffer.append("}");
		buffer.append(RETURN);

	}

}
