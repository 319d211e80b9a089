/*
 * Generates Java source text, as strings, for an entity bean's finder methods and writes it under
 * result/<ejbName>. The constructor builds three type-name lookup tables that every generator
 * uses. makeFindPrimary emits ejbFindByPrimaryKey and saves it to primaryInfo.txt,
 * makeBodyOfFinder emits one Enumeration-returning finder, and writeToFile saves finder text to
 * fm.txt. mergeFiles joins primaryInfo.txt and then fm.txt into fmInfo.txt, so both writers must
 * run before it. Field descriptions throughout are "type name" strings, split at the first space.
 */
package extractor.classToEjb.classToEntity;

import extractor.SCA_API.Select;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Properties;
import java.util.Vector;

public class MakeFinder{
	String NL = "\n";
	String tab = "    ";
	String doubleTab = tab + tab;
	String tripleTab = tab + tab +tab;
	String fourTab  = tab + tab +tab +tab;
	/**
	 * Nine tabs; together with doubleTab it indents the generated throws clause under the long
	 * method signature.
	 */
	String manyTab  = tab + tab +tab +tab+ tab+  tab +tab +tab +tab;
	
	Properties setPro = null;
	Properties getPro = null;
	Properties primitive = null;
	
	Properties pro = null;
	static int number = 0;
	
	Select select = new Select();
	
	int index = 0;
	String ejbName = null;
	int order = 0;
	
	/**
	 * Holds where-clause parameter descriptions in "type name" form; makeBodyOfFinder reads this
	 * copy when emitting parameter setters.
	 */
	Vector myfieldsOfWhere = new Vector();
	String className = null;
/////////////////////////////////////////////////////
// 생성자
/////////////////////////////////////////////////////
	
	public MakeFinder( int index, Properties pro, String ejbName,
			Vector fieldsOfWher, String className){
		this.index = index;
		this.pro  = pro;
		this.ejbName = ejbName;
		this.className = className;
		System.out.println("MakeFinder.ejbName = "+ejbName);
				
		// Copies element by element into this object's own Vector, so adding to or removing from
		// the caller's Vector later does not change it.
		for(int i = 0; i < fieldsOfWher.size(); i++){
			myfieldsOfWhere.addElement( fieldsOfWher.get(i));
		}
		System.out.println("$$$$ fieldsOfWhere = "+myfieldsOfWhere);
/////////////////////////////////////////////////////
// 메소드 작성에 도움을 줄 Properties 생성.
/////////////////////////////////////////////////////
		setPro = new Properties();
		// Keys must match the type spelling in the field strings exactly, e.g. Date and String
		// without a package prefix; setPro gives PreparedStatement setters, getPro ResultSet
		// getters.
		setPro.setProperty("boolean", "setBoolean");
		setPro.setProperty("byte"   , "setByte"   );
		setPro.setProperty("Date"   , "setDate"   );
		setPro.setProperty("double" , "setDouble" );
		setPro.setProperty("float"  , "setFloat"  );
		setPro.setProperty("int"    , "setInt"    );
		setPro.setProperty("long"   , "setLong"   );
		setPro.setProperty("short"  , "setShort"  );
		setPro.setProperty("String" , "setString" );

		getPro = new Properties();
		getPro.setProperty("boolean" , "getBoolean");
		getPro.setProperty("byte"    , "getByte"   );
		getPro.setProperty("Date"    , "getDate"   );
		getPro.setProperty("double"  , "getDouble" );
		getPro.setProperty("float"   , "getFloat"  );
		getPro.setProperty("int"     , "getInt"    );
		getPro.setProperty("long"   , "getLong"   );
		getPro.setProperty("short"   , "getShort"  );
		getPro.setProperty("String" , "getString" );

		// Primitive names mapped to wrapper classes; the generated methods take and return
		// wrappers, so these entries decide where unboxing and boxing code is emitted.
		primitive = new Properties();
		primitive.setProperty("boolean", "java.lang.Boolean");
		primitive.setProperty("byte"   , "java.lang.Byte"   );
		primitive.setProperty("char"   , "java.lang.Character");
		primitive.setProperty("double" , "java.lang.Double" );
		primitive.setProperty("float"  , "java.lang.Float"  );
		primitive.setProperty("int"    , "java.lang.Integer");
		primitive.setProperty("long"   , "java.lang.Long"   );
		primitive.setProperty("short"   , "java.lang.Short"  );
		
	}

	
	public String makeFindPrimary(String pk, Vector fields, String sql){
		String primaryBody = "";
		System.out.println("pk = "+pk);
		// For pk "int id", type is "int" and name is "id"; a pk string without a space makes
		// indexOf return -1 and substring throw.
		String type = pk.substring(0,pk.indexOf(" "));
		System.out.println("type = "+type);
		String name = pk.substring(pk.indexOf(" "),pk.length()).trim();
		String comma = "";
		String primaryJavaClassName = null;
		
		// Only primitive types get a wrapper class name. For any other type primaryJavaClassName
		// is the type name itself.
		if(primitive.containsKey(type)){
			primaryJavaClassName = primitive.getProperty(type).trim();
		}else{
			primaryJavaClassName = type;
		}
		
		primaryBody += NL;
		primaryBody += NL;
		
		// With pk "int id" this gives "public java.lang.Integer
		// ejbFindByPrimaryKey(java.lang.Integer id)".
		primaryBody +="public " + primaryJavaClassName + " ejbFindByPrimaryKey("
			 + primaryJavaClassName + " " + name +")"+NL;
				primaryBody +=manyTab + doubleTab
				+ "throws ObjectNotFoundException{"+NL;
		primaryBody += NL;
		primaryBody += tab + "log(\"ejbFindByPrimaryKey() starting =========\");" + NL;
		primaryBody += tab +"Connection con = null;" + NL;
		primaryBody += tab +"PreparedStatement ps = null;" + NL;
		primaryBody += NL;
		primaryBody += NL;
		primaryBody += tab + "try{"+NL;
		primaryBody += doubleTab + "con = getConnection();"+NL;
		primaryBody += doubleTab + "ps = con.prepareStatement(\"" + sql + "\");"+ NL;
		
		String value =setPro.getProperty(type);
		System.out.println("value = "+value);
		if( primitive.containsKey(type)){
			// The parameter is a wrapper, so it is unboxed for the setter, e.g. "ps.setInt(1,
			// id.intValue());".
			primaryBody += doubleTab + "ps."+   value + "(1, " +name+"."+type+"Value());" +NL;
		}else{
			primaryBody += doubleTab + "ps."+   value + "(1, " +name+");" +NL;
		}
		
		
		primaryBody += doubleTab + "ps.executeQuery();"+ NL;
		primaryBody += doubleTab + "ResultSet rs = ps.getResultSet();"+ NL;
		primaryBody += doubleTab + "log(\"rs = \" + rs);"+ NL;
		primaryBody += NL;
		
		
		
		primaryBody += doubleTab + "if(rs.next()){" +NL;
			for(int i=0; i < fields.size(); i++){
				String field = (String)fields.elementAt(i);
				String t = field.substring(0,field.indexOf(" "));
				String n = field.substring(field.indexOf(" "),field.length()).trim();
				String v = getPro.getProperty(t);
				
				// Column names are assumed equal to field names: "String title" becomes
				// "this.title = rs.getString(\"title\");".
				primaryBody += tripleTab + "this." + n + " = rs." + v + "(\"" + n + "\")" +";"+NL;
			}
		primaryBody +=tab +"}else{" + NL;
		
		if( primitive.containsKey(type)){
			primaryBody +=doubleTab + "String error = "+ "\"ejbFindByPrimaryKey:\" + "+
			name +"."+type+"Value()"+ " + \" not found\";"+NL;
		}else{
			primaryBody +=doubleTab + "String error = "+ "\"ejbFindByPrimaryKey:\" + "+
			name + " + \" not found\";"+NL;
		}		
		
		primaryBody +=doubleTab + "log(error);"+NL;
		primaryBody +=doubleTab + "throw new ObjectNotFoundException(error);" +NL;
		primaryBody +=doubleTab + "}"+NL;
		primaryBody +=tab +"}catch(SQLException sqe){"+NL;
		primaryBody +=doubleTab + "log(\"SQLException :\" + sqe);"+NL;
		primaryBody +=doubleTab + "throw new EJBException(sqe);"+NL;
		primaryBody +=tab +"} finally {"+NL;
		primaryBody +=doubleTab + "cleanup(con, ps);"+NL;
		primaryBody +=tab +"}" + NL;
		
		// Primitive key types return a new wrapper; other types return the key itself.
		if( primitive.containsKey(type)){
			// For "int id" the generated method ends with "return new java.lang.Integer(id);".
			primaryBody +=tab + "return new " +primaryJavaClassName+
			"(" + name +")" + ";"+NL;
		}else{
			primaryBody +=tab + "return " + name + ";"+NL;
		}
		primaryBody +="}" + NL;
		
		try{
			// mkdir creates only the last directory, so the result directory must already exist or
			// the write fails and only the message is printed.
			File file = new File("result/"+ this.ejbName);
			if( !file.exists())
				file.mkdir();
			FileOutputStream fout = new FileOutputStream("result/"+ this.ejbName+ "/" + "primaryInfo.txt");
			fout.write( primaryBody.getBytes() );
			fout.close();
		}catch(Exception e){ System.out.println(e.getMessage());}
		
		return primaryBody;
	}
	

	public String makePrimaryQuery( String tableName, String pkField){
		String primaryQuery = "";

		// Keeps everything after the first space untrimmed: table "BOOK" with "int id" gives
		// "select * from BOOK where id = ? ".
		String primaryFieldName = pkField.substring( pkField.indexOf(" ")
		+1 , pkField.length());
		
		primaryQuery =
		"select * from " +tableName +" where " + primaryFieldName+" = ? ";
		
		return primaryQuery;
	}

	
	public String makeBodyOfFinder(String signature, String query, Vector fields,
		Vector selectedFields, Vector fieldsOfWhere,String refNameAndJavaClassFormat2,String option ){
		System.out.println("fields### = "+fields);
		System.out.println("selectedFields### = "+selectedFields);
		
		// With "int orderId" the class name is "int" and the id is " orderId", whose leading space
		// is harmless in the generated declaration.
		String referenceClassName = refNameAndJavaClassFormat2.substring(0, refNameAndJavaClassFormat2.indexOf(" "));
		String referenceClassId = refNameAndJavaClassFormat2.substring(refNameAndJavaClassFormat2.indexOf(" "), refNameAndJavaClassFormat2.length());
		
		String body = "";
		
		body += NL;
		body += NL;
		body += "public Enumeration " + signature + "{" + NL;
		body += tab+ "Vector v = new Vector();"+NL;
		body += tab+ "Connection con = null;"+ NL;
		body += tab+ "PreparedStatement ps = null;" +NL;
		body += tab+ "ResultSet rs = null;"+ NL;
		body += tab + "try {"+NL;
		body += doubleTab + "con = getConnection();"+ NL;
		body += doubleTab + "ps  = con.prepareStatement(\"" + query + "\");"+NL;

		System.out.println("makeBodyOfFinder.fields = "+fields);
		System.out.println("### myfieldsOfWhere +++++ "+myfieldsOfWhere);
		
		// where 절의 파라메터 세팅
		if( !((String)myfieldsOfWhere.get(0)).trim().equals("null") ) {
			for(int j = 0; j< myfieldsOfWhere.size(); j++){
				String t = (String)myfieldsOfWhere.get(j);
				
				String filterFirst = t.substring(0,t.indexOf(" "));
				String info = t.substring(t.indexOf(" ")+1,t.length());
				
				String m = filterFirst.trim();
				String n = info.trim();
			
				if( m != null ){
					String o =setPro.getProperty(m);
					// JDBC parameter indexes start at 1, hence j+1: entry 0 "String name" becomes
					// "ps.setString(1, name);".
					body += doubleTab + "ps." + o +"("+  (j+1)+", "+n+")"+";"+NL;
				}
			}
		}
	
///////////////////////////////////////////////////////////////////////////
// 아래는 결과 vector에 담기
///////////////////////////////////////////////////////////////////////////
		body += doubleTab + "ps.executeQuery();"+NL;
		body += doubleTab + "rs = ps.getResultSet();"+ NL;
		body += doubleTab +"v = new Vector();"+NL;
		body += doubleTab + referenceClassName + " " + referenceClassId + ";" + NL;
		body += doubleTab + "while(rs.next()){" + NL;
					
			String o =getPro.getProperty(referenceClassName);
			// Each row is read from its first column only, so the query must select the reference
			// id first.
			body += tripleTab + referenceClassId + " = rs." + o + "(1);"+NL;
			
			// Vector holds objects, so a primitive id is boxed, e.g. "v.addElement(new
			// java.lang.Integer(orderId));".
			if( primitive.containsKey(referenceClassName)){
				String p = primitive.getProperty(referenceClassName);
				body += tripleTab + "v.addElement(new " + p +"("+ referenceClassId + ")" +");"+NL;
			}else{
				body += tripleTab + "v.addElement(" + referenceClassId +");"+NL;
			}
			
		body += doubleTab + 	"}"+NL;
		body += tab + "return v.elements();"+NL;
		
		body += tab + "} catch (SQLException sqe) {"+ NL;
		body += doubleTab + "log(\"SQLException: \" + sqe);"+NL;
		body += doubleTab + "throw new EJBException(sqe);" + NL;
		body += tab + "} finally{"+ NL;
		body += tab+ "cleanup(con, ps);"+NL;
		body += tab+ "}"+NL;
		
		body += "}"+NL;

		return body;
	}
	
	
	public void writeToFile(String body, String ejbName){
		try{
			File file = new File("result/" + ejbName);
			if( !file.exists())
				file.mkdir();
			File file2 = new File("result/" + ejbName+"/"+"fm.txt");
			if( !file2.exists())
				file2.createNewFile();
			
			// The stream is opened without append, so each call replaces fm.txt; all finder bodies
			// must be passed in one string.
			FileOutputStream fout = new FileOutputStream("result/" + ejbName+"/"+"fm.txt");
			fout.write( body.getBytes());
			fout.close();
		}catch(Exception e){
			System.out.println("Error  :" + e );
		}
	}
	
	
	public void mergeFiles(){
		FileOutputStream fout = null;
		FileInputStream pInfo = null;
		FileInputStream fminfo = null;
		
		try{
			// Both inputs are opened before the output, so if either is missing the exception is
			// printed and fmInfo.txt is not created.
			fminfo = new FileInputStream("result/" + this.ejbName+"/"+"fm.txt");				
			pInfo = new FileInputStream("result/" + this.ejbName+"/"+"primaryInfo.txt");
			fout = new FileOutputStream("result/" + this.ejbName+"/"+"fmInfo.txt");

			int keyBuffer;

			// Copies byte by byte, the primary-key finder first, then the other finders.
			while((keyBuffer=pInfo.read()) !=-1)
			{
				fout.write(keyBuffer);
			}
			
			while((keyBuffer = fminfo.read())!=-1)
			{
				fout.write(keyBuffer);
			}
			
		}catch(Exception e ){
			System.out.println("Error : " + e);
		}finally{
			// Each close has its own try so a failure on one stream still lets the others close.
			try{ if(pInfo != null) pInfo.close(); }catch(Exception e){}
			try{ if(fminfo != null) fminfo.close(); }catch(Exception e){}
			try{ if(fout != null) fout.close(); }catch(Exception e){}
		}
	}
}
