/*
 * Extracts structural facts from one Java source by plain text scanning and stores them as rows
 * through DatabaseJava. parsingTotal runs the passes in a fixed order: first the line count of the
 * source path, then the file, class, method, object and global variable passes, each of which
 * rereads the copy at the source path plus ".cam". The method pass hands each body line to the
 * local variable pass. Results sit in per-kind fields that each insert method packs into a record,
 * so an insert sends whatever the preceding scan left there.
 */
package parser;

import Database.DBConnection;
import Database.DatabaseJava;
import Database.TJ_CLASSX;
import Database.TJ_FILEXX;
import Database.TJ_METHOD;
import Database.TJ_OBJECT;
import Database.TJ_VARIGL;
import Database.TJ_VARILO;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Field values persist between calls and only some are reset at the start of a pass or a line, so
 * a value that a pass leaves unset keeps its previous content.
 */
public class Parsing
{
	
	private DBConnection dbCon;
   	private DatabaseJava db;
	/**
	 * Each insert method builds a new record into the matching one of these fields and hands it to
	 * db, so they only keep the last record sent.
	 */
	private TJ_FILEXX 		fileJava;
    private TJ_CLASSX 		classInfo;
    private TJ_METHOD 		methodInfo;
    private TJ_OBJECT 		objectInfo;
    private TJ_VARIGL 		gVariableInfo;
    private TJ_VARILO 		lVariableInfo;
    
    //===========파일가져오기====================================
    FileInputStream fis;
    /**
     * The class, method, object and global passes each open all three on the ".cam" copy, so a
     * pass must finish and close them before the next one starts. closeAll closes whichever were
     * opened last.
     */
    InputStreamReader isr;
    BufferedReader br;
    //==========================================================
    
    //=====javaTable 값들 선언====================================================
    //기본파일 File 정보
    String FILE_FILE = " ";									//파일명
    String FILE_PCKG = " ";									//Package정보
    /**
     * Grows by "line:name; " per import, such as " 4:Database.DBConnection;
     * 5:Database.DatabaseJava; ".
     */
    String FILE_CLSS = " ";									//Import정보
    /**
     * Set by totalFileLine from the source path itself, not from the ".cam" copy.
     */
    int FILE_LINE = 0; 										//파일Line수 
   	/**
   	 * parsing_fileInfo resets this to "Pure Java" and sets it to "Servlet" when an import matches
   	 * ServletCheck.
   	 */
   	String FILE_KIND = " ";									//파일종류
    
    //클래스 Class 정보
    String CLSS_FILE = " ";									//파일명
    String CLSS_CLSS = " ";									//Class명
    String CLSS_PCLS = " ";									//상위class명
    String CLSS_ACMO = " ";									//Access Modifier
    String CLSS_INHE = " ";									//Inheritance 정보
    int CLSS_LINE = 0;										//등장line
    
    //메소드 method, constructor 정보
    String METH_FILE = " ";									//파일명
    String METH_METH = " ";									//메소드명
    String METH_PARA = " ";									//매개변수
    String METH_ACMO = " ";									//Access Modifier 정보
    String METH_TYPE = " ";									//리턴타입
    String METH_BODY = " ";									//Body
    int METH_LINE = 0;										//등장line
    String METH_CLSS = " "; 								//메소드 클래스명 
    
    //생성된 객체 Object 정보
    String OBJT_FILE = " ";									//파일명
    String OBJT_OBJT = " ";									//objectTname
    String OBJT_GENC = " ";									//GenConstructor명
    String OBJT_PARA = " ";									//매개변수정보
    String OBJT_INIT = " ";									//생성된line
    int OBJT_LINE = 0; 										//등장line
    
    //글로벌 변수 Global Variable 정보
    String VARI_FILE_GL = " ";								//파일명
    String VARI_CLSS_GL = " ";								//변수클래스명
    String VARI_VARI_GL = " ";								//변수명
    String VARI_TYPE_GL = " ";								//변수타입
    String VARI_ACMO_GL = " ";								//Access Modifier
    String VARI_CONT_GL = " ";								//Content정보
    String VARI_INIT_GL = " ";								//초기화line
    /**
     * 'y' when a final or const token is on the declaration line, else 'n'; it is reset for each
     * line.
     */
    char cConst = 'n';										//Constant여부
    /**
     * Counts the lines read by the global pass, inner loop included, and is not reset when a pass
     * starts.
     */
    int VARI_LINE_GL = 0;									//등장line
    
    //로컬 변수 Local Variable 정보
    String VARI_FILE_LO = " ";								//파일명
    String VARI_CLSS_LO = " ";								//변수클래스명
    String VARI_METH_LO = " ";								//변수메소드명
    String VARI_VARI_LO = " ";								//변수명
    String VARI_TYPE_LO = " ";								//변수타입
    String VARI_ACMO_LO = " ";								//Access Modifier
    String VARI_CONT_LO = " ";								//Content정보
    String VARI_INIT_LO = " ";								//초기화line
    int VARI_LINE_LO = 0;									//등장line
    char cConst_LO = 'n';									//Constant여부
    
    //Primitive Type 종류
    final String[] primitiveType_var = {"byte","short","int","long","float","double","char","boolean"};
	//Access Modifier 종류
	final String[] accessType_var = {"public","protected","private"};
	
	//Servlet 해당키워드
	final String[] ServletCheck = {"javax.servlet.*","javax.servlet.GenericServlet.*","javax.servlet.http.HttpServlet.*",
			   "javax.servlet.http.*","HttpServlet","init","ServletConfig","ServletRequest",
			   "ServletResponse","javax.servlet.jsp.*","javax.servlet.jsp.tagext.*"};
	
   	//예약어 Check[flowSymbol]
   	final String[] FlowSymbolCheck = {"while","if","switch","for","catch","try","finally"};
   	/**
   	 * Tokens that may not stand two places before "(" in a method header; this also rejects
   	 * constructor headers such as "public Foo ( ) {".
   	 */
   	final String[] AccessModifierCheck = {"public","protected","private"," ","class","interface"};
   
   	
  //setting
	public Parsing(DBConnection connection) { 
		// Inserts go through db, which wraps the connection passed in.
		dbCon = connection;
		db = new DatabaseJava(connection);
	}
   //=====Parsing, JavaTable 값 넣기======================================================================
    public void parsingTotal(String strData) throws Exception{
    
    	//totalFileline(파일라인수)
    	totalFileLine(strData);
  	
		//File Information 파싱 및 Insert
 	    parsing_fileInfo(strData);
 	    
		//Class Information 파싱 및 Insert
 	    parsing_classInfo(strData);
 	   
		//Method/Constructor Information 파싱 및 Insert (Local Variable은 method 내부에서 파싱함)
 	    parsing_methodInfo(strData);
 	   
		//Object Information 파싱 및 Insert
 	    parsing_objectInfo(strData);
 	    
		//Global Variable Information 파싱 및 Insert
 	    parsing_glovalVarInfo(strData);
	}
    
    //=====파일라인수=================================================================
    public void totalFileLine(String strData) throws Exception{
    	//java파일의 라인넘버 파싱
    	int linenumber = 0;
  		LineNumberReader lnr = null;
  		String line = null;
  		
		// Reads the path as given rather than the ".cam" copy. A last line without a newline still
		// counts, since readLine returns it.
		FileReader fr = new FileReader (strData);
		lnr = new LineNumberReader(fr);
		
		while ((line = lnr.readLine()) != null) {
			linenumber++;
		}
		lnr.close();
		// Must be set before parsing_fileInfo runs, because its insert sends FILE_LINE.
		FILE_LINE = linenumber;
    }
    
    //=====File Information 파싱========================================================
   	public void parsing_fileInfo(String strData) throws Exception{
   		// The row's file name is the path without ".cam"; javaClassInsert also sends this field.
   		FILE_FILE = strData;
   		String javaTemp = strData + ".cam";
  		LineNumberReader lnr = null;
  		String line = null, line_token = null;
  		int linenumber = 0;
  		
		FileReader fr = new FileReader (javaTemp);
		lnr = new LineNumberReader(fr);
		int len;
		FILE_KIND = "Pure Java"; 
		while ((line = lnr.readLine()) != null){
			linenumber++;
			// The first space splits the keyword from the rest. A line that starts with a space
			// has it at index 0 and is skipped by the test below.
			len = line.indexOf(' ');
			
			
			if(len > 0){
				line_token = line.substring(len).trim();
				
				if((line.substring(0,len+1).trim()).equals("package")) {
					//package 정보
					FILE_PCKG = FILE_PCKG + linenumber+":"+line_token.substring(0,line_token.length()-1);
					
				}else if((line.substring(0,len+1).trim()).equals("import")) { 
				  // 다른 javafile 정보, 이를가지고 package정보가능	
						
					FILE_CLSS = FILE_CLSS + linenumber+":"+line_token.substring(0,line_token.length()-1)+"; ";
					//Servlet 조건 체크
					for(int i=0;i<ServletCheck.length;i++) {
						// An import matches only by exact text. "import javax.servlet.http.*;"
						// gives "javax.servlet.http.*" and sets Servlet, while "import
						// javax.servlet.http.HttpServlet;" matches no entry.
						if(ServletCheck[i].trim().equals(line_token.substring(0,line_token.length()-1).trim())){
							FILE_KIND = "Servlet";
							// Leaves only the keyword loop; once set, Servlet stays for the rest
							// of the call while later imports still add to FILE_CLSS.
							break;

						}
					}

				}
				

			}
			

		}
		
		lnr.close();
		// Inserted once, after the whole copy is read, so the row carries every package and import
		// line.
		javaFileInsert();
   	}
   	//=======================================================================================
   	//=====javaFileInsert()===========================================================
     public void javaFileInsert(){	
         	fileJava = new TJ_FILEXX(FILE_FILE,FILE_PCKG,FILE_CLSS,FILE_LINE,FILE_KIND);
         	db.insertJavaFile(fileJava);
         
     }
     //=================================================================================
     
     
     
     
     
     //=====Class Information 파싱========================================================
     
     public void parsing_classInfo(String strData) throws Exception{
    	 CLSS_FILE = strData;
    	 String javaTemp = strData + ".cam";
    	 fis = new FileInputStream(javaTemp);
   		 isr = new InputStreamReader(fis);
   		 br = new BufferedReader(isr);
   		 
   		String line = null, line_token = null;
   		
    	int linenumber = 0;
		Vector tokenArray = new Vector();

		
   		while ((line = br.readLine()) != null){
   			// The vector is reused across lines and emptied first, so tokens of an earlier class
   			// line do not carry into this one.
   			if(!tokenArray.isEmpty()) tokenArray.removeAllElements();
   			linenumber++;
   			line_token = line.trim();

   			// Any trimmed line holding "class " is taken as a declaration, wherever that text
   			// appears in it.
   			if(line_token.indexOf("class ")  >= 0){

				StringTokenizer st_parsing = new StringTokenizer(line_token," ");
				
            	while(st_parsing.hasMoreTokens()){
            		String token_temp = st_parsing.nextElement().toString();
            		
            		if(token_temp.indexOf("{") >= 0){
            			// A token holding "{" is cut at its first "{" and kept only if a name
            			// remains. "Foo{" keeps "Foo" and "A{" keeps "A", while a lone "{" is
            			// dropped.
            			StringTokenizer st_parsing2 = new StringTokenizer(token_temp,"{");
            			if(st_parsing2.hasMoreTokens()){
            				token_temp = st_parsing2.nextElement().toString();
            			}
            			if(token_temp.indexOf("{") < 0) tokenArray.addElement(token_temp);
            		}else{
            			tokenArray.addElement(token_temp);
            		}
            	}
            	
            	// Keywords are read left to right and each consumes the next token. "public class
            	// Foo extends Bar implements Runnable {" gives public, Foo, Bar and Runnable,
            	// while "implements A, B" stores only "A," with its comma. The CLSS_ fields are
            	// not cleared per line, so a keyword a declaration lacks keeps the previous class
            	// line's value.
            	for(int k = 0; k < tokenArray.size(); k++){
            		String temp = tokenArray.elementAt(k).toString();
            		// Only public is recorded; protected, private and other modifiers leave
            		// CLSS_ACMO as it was.
            		if( (temp).equals("public") ){
            			CLSS_ACMO = temp;
            		}else if( (temp).equals("class") ){
            			CLSS_CLSS = tokenArray.elementAt(k+1).toString();
            			k++;
            		} else if( (temp).equals("extends") ){
            			CLSS_PCLS = tokenArray.elementAt(k+1).toString();
            			k++;
            		}else if( (temp).equals("implements") ){
            			CLSS_INHE = tokenArray.elementAt(k+1).toString();
            			k++;
            		}
            	}
            	
            	CLSS_LINE = linenumber;
            	
            	// One row for each matching line, with the 1-based line of the declaration.
            	javaClassInsert();
   			}

   		}
   		// Only br is closed here, not through closeAll.
   		br.close();
     }
     
     //=====JAVA Class Information Insert==========================================================
     public void javaClassInsert(){
    	 	// The file column uses FILE_FILE, which parsing_fileInfo sets, so that pass must run
    	 	// before this one.
    	 	classInfo = new TJ_CLASSX(FILE_FILE,CLSS_CLSS,CLSS_ACMO,CLSS_PCLS,CLSS_INHE,CLSS_LINE);
        	db.insertJavaClassInfo(classInfo);
     }
   //=================================================================================
     
     //=====Object Information 파싱========================================================
     public void parsing_objectInfo(String strData) throws Exception{
    	 	OBJT_FILE = strData;
    	 	String javaTemp = strData + ".cam";
      	 	fis = new FileInputStream(javaTemp);
      		isr = new InputStreamReader(fis);
      		br = new BufferedReader(isr);
      		 
      		String line = null, line_token = null;
   		
      		int linenumber = 0;
      		Vector tokenArray = new Vector();
      		
      		while ((line = br.readLine()) != null){
      			// Reset per line so that a row only holds values found on its own line.
      			OBJT_OBJT = " ";	OBJT_GENC = " ";	OBJT_PARA = " ";	OBJT_INIT = " ";
      			if(!tokenArray.isEmpty()) tokenArray.removeAllElements();
      			int startPo=0, middlePo=0, endPo=0, equalPo=0;
      			linenumber++;
      			line_token = line.trim();
      			// Any line containing the text "new", even inside another word, is tokenized; the
      			// position test below keeps only complete patterns.
      			if(line_token.indexOf("new")  >= 0){

      				StringTokenizer st_parsing = new StringTokenizer(line_token," ");
      				
                	while(st_parsing.hasMoreTokens()){
                		String token_temp = st_parsing.nextElement().toString();
                		
                		if(token_temp.indexOf("{") >= 0){
                			StringTokenizer st_parsing2 = new StringTokenizer(token_temp,"{");
                			if(st_parsing2.hasMoreTokens()){
                				token_temp = st_parsing2.nextElement().toString();
                			}
                			// Unlike the class pass, this also drops a one-character name left
                			// before "{", such as the "x" of "x{".
                			if(token_temp.length() > 1) tokenArray.addElement(token_temp);
                		}else{
                			tokenArray.addElement(token_temp);
                		}
                	}
                	// Each index is that of the last "(", ")", "new" or "=" standing as a separate
                	// token. "new Foo(x)" written without spaces yields no "(" token and so no
                	// row.
                	for(int k = 0; k < tokenArray.size(); k++){
                		if((tokenArray.elementAt(k).toString()).equals("(")){
                			startPo = k;
                	
                		}else if((tokenArray.elementAt(k).toString()).equals(")")){
                			endPo = k;

                		}else if((tokenArray.elementAt(k).toString()).equals("new")){
                			middlePo = k;

                		}else if((tokenArray.elementAt(k).toString()).equals("=")){
                			equalPo = k;
                		}
                	}
                	
                	// All four must be found past index 0. For "Foo f = new Foo ( x ) ;", equalPo
                	// is 2, middlePo 3, startPo 5 and endPo 7, so the object is "f", the
                	// constructor text " Foo(x)" and the parameters " x".
                	if(startPo > 0 && endPo > 0 && middlePo > 0 && equalPo > 0){

                		 OBJT_OBJT = tokenArray.elementAt(equalPo-1).toString();
                		 
                		 for(int j = middlePo + 1 ; j < endPo + 1 ; j++){
                			 OBJT_GENC += tokenArray.elementAt(j).toString();
                		 }
                		 for(int j = startPo + 1 ; j < endPo ; j++){
                			 OBJT_PARA += tokenArray.elementAt(j).toString();
                		 }
                		 OBJT_LINE = linenumber;
                		 javaObjectInsert();
                	}

      			}

      		}
      		
      		closeAll();
     }
     
     
     /**
      * Closes the three stream fields from the most recent open; it needs a pass to have opened
      * them first, since fis is null until then.
      */
     public void closeAll() throws Exception{
    	 fis.close();
    	 isr.close();
    	 br.close();
     }
     
     //=====JAVA Object Information Insert==========================================================
     public void javaObjectInsert(){
    	 objectInfo = new TJ_OBJECT(OBJT_FILE,OBJT_OBJT,OBJT_GENC,OBJT_PARA,OBJT_INIT,OBJT_LINE);
    	 db.insertJavaObjectInfo(objectInfo);
     }
   //=================================================================================
     
     
     
     
     
     
     
     //=====Method/Constructor Information 파싱========================================================
  
     public void parsing_methodInfo(String strData) throws Exception{
    	 	// These fields are reset once per call, not per method, so METH_CLSS and VARI_CLSS_LO
    	 	// hold the latest class seen while the file is read.
    	 	METH_FILE = strData;
    	 	VARI_FILE_LO = strData;
    	 	String javaTemp = strData + ".cam";
    	 	METH_CLSS = " ";
    	 	METH_METH = " ";
    	 	METH_TYPE = " ";
    	 	METH_BODY = " ";
    	 	METH_LINE = 0;
    	 	VARI_CLSS_LO = " ";
      	 	String line = null, line_token = null;
   		
      		int linenumber = 0, startPo=0, endPo=0;

      		fis = new FileInputStream(javaTemp);
      		isr = new InputStreamReader(fis);
      		br = new BufferedReader(isr);
      		 
      		while ((line = br.readLine()) != null){
      			//class 선언 라인에서 클래스명 추출
      			if(line.indexOf("class ") > 0){
      				// The class test runs on the untrimmed line with "> 0", so "class Foo" at
      				// column 0 never sets the class name. The name is cut at "{" ("Foo{" gives
      				// "Foo") and copied to VARI_CLSS_LO, the class of the local variables.
      				Vector tokenArray = new Vector();
      				StringTokenizer st_parsing = new StringTokenizer(line," ");
      				if(!tokenArray.isEmpty()) tokenArray.removeAllElements();
    				
    				while(st_parsing.hasMoreTokens()){
                   		tokenArray.addElement(st_parsing.nextToken().toString().trim());
                   	}
    				
    				for(int a=0;a<tokenArray.size();a++){
    					if(tokenArray.elementAt(a).toString().trim().equals("class")){
    						// With several "class" tokens on one line, the last one wins.
    						METH_CLSS = tokenArray.elementAt(a+1).toString();
    						VARI_CLSS_LO = tokenArray.elementAt(a+1).toString();
    						if(VARI_CLSS_LO.indexOf("{") >= 0) {
    							// The cut uses VARI_CLSS_LO's "{" index, which equals METH_CLSS's,
    							// since both hold the same token.
    							METH_CLSS = METH_CLSS.substring(0,VARI_CLSS_LO.indexOf("{"));
    							VARI_CLSS_LO = VARI_CLSS_LO.substring(0,VARI_CLSS_LO.indexOf("{"));
    						}
    					}	
    				}
      			}
      			
      			
      			Vector tokenArray = new Vector();
    			boolean flag_method = false;
    			linenumber++;
    			line_token = line.trim();
    			// Only lines with a "{" can start a method, so a header whose brace is on the next
    			// line is not recorded.
    			if(line_token.indexOf("{")  < 0 ){
    				
      			}else{
      		
      				StringTokenizer st_parsing = new StringTokenizer(line_token," ");

                	while(st_parsing.hasMoreTokens()){
                		tokenArray.addElement(st_parsing.nextElement().toString());
                	}
                	
                	// startPo is the last lone "{" token. "foo(){" with no spaces leaves it at 0,
                	// and the search for "(" before it then finds nothing.
                	startPo = 0;
                	for(int k = 0; k < tokenArray.size(); k++){
                		if((tokenArray.elementAt(k).toString()).equals("{")){
                			startPo = k;
                		}
                	}
                	
                	// endPo is the first lone "(" before that brace. "public int add ( int a , int
                	// b ) {" gives startPo 10 and endPo 3, so the name is add, the type int, the
                	// modifiers " public " and the parameters " int a , int b ".
                	for(int k = 0; k < startPo; k++){
                	
                		if((tokenArray.elementAt(k).toString()).equals("(")){
                			endPo = k;
                			flag_method = true;
                			break;
                		}
                	}
                	
                	if(flag_method){
                		// Fewer than two tokens before "(" leave no slot for a return type, as in
                		// "Foo ( ) {" or "while ( x ) {".
                		if(endPo < 2)
                			continue;
                		boolean thisismethod = true;
                		//예약어 포함 되어있는지 검사
                		for(int s=0;s<FlowSymbolCheck.length;s++){
                			// A control keyword in the name slot, as in "} else if ( x ) {", marks
                			// a statement, not a method.
                			if((tokenArray.elementAt(endPo-1).toString()).equals(FlowSymbolCheck[s].trim())){
                				thisismethod = false;
                				break;
                			}
                		}
                		if(!thisismethod)
                			continue;
                		//리턴타입 자리에 Access Modifier, class, interface가 오면 method로 보지 않는다
                		boolean thisismethod_2 = true;
                		for(int s=0;s<AccessModifierCheck.length;s++){
                			if((tokenArray.elementAt(endPo-2).toString()).equals(AccessModifierCheck[s].trim())){
                				thisismethod_2= false;
                				break;
                			}
                		}
                		if(!thisismethod_2)
                			continue;
                		
                				
                		METH_METH = tokenArray.elementAt(endPo-1).toString();
                		METH_TYPE = tokenArray.elementAt(endPo-2).toString();
                		METH_PARA = " ";
                		METH_ACMO = " "; 
                		
                		// Every token before the return type goes into the modifier text, each
                		// followed by a space.
                		for(int i=0;i<endPo-2;i++){
                			METH_ACMO += (tokenArray.elementAt(i).toString()+" ");
                		}
                		
                		// Parameters are the tokens up to the first lone ")", so a list stops at a
                		// nested parenthesis.
                		for(int i=endPo+1;i<tokenArray.size();i++){
                			if((tokenArray.elementAt(i).toString()).equals(")")) break;
                			METH_PARA += (tokenArray.elementAt(i)+" ");
                		}

                		METH_LINE = linenumber;
                		METH_BODY = " ";
                		// method_brace and method_brace2 count lines holding "{" and "}", at most
                		// one each per line, not the braces themselves.
                		int method_brace = 0,method_brace2 =0, linenumber_method=0;
                		String line_method = " ";
                		
                		//method body는 별도의 스트림으로 다시 읽는다
                		FileInputStream fis_method = new FileInputStream(javaTemp);
                  		InputStreamReader isr_method = new InputStreamReader(fis_method);
                  		BufferedReader br_method = new BufferedReader(isr_method);
                  		
                		while ((line_method = br_method.readLine()) != null){
         			
                			linenumber_method++;
                			// Only lines after the header line count as body lines, so the
                			// header's own "{" is not counted.
                			if((linenumber_method) > linenumber){
                				if(line_method.trim().indexOf("{") >= 0) method_brace++;
                				if(line_method.trim().indexOf("}") >= 0) method_brace2++;
                				
                				// The body ends at the first line where closing lines outnumber
                				// opening ones, and that line is left out. "int x = 1;" (0,0), "if
                				// (a) {" (1,0), "}" (1,1), "}" (1,2) stops at the fourth line.
                				if(method_brace < method_brace2){ 
                					break;
                				}
                				
                				// Set before each body line so the local variable row names this
                				// method and the line it sits on.
                				VARI_METH_LO = tokenArray.elementAt(endPo-1).toString();
                				VARI_LINE_LO =  linenumber_method;
                				// Runs for each body line before that line is added to METH_BODY,
                				// and inserts its own row when it finds a primitive declaration.
                				parsing_localVarInfo(line_method);  // local Variable information 수집
                				METH_BODY += (line_method+" ");

                			}
                		}
                		
                		br_method.close();
                		// One method row per header, sent after its body is complete.
                		javaMethodInsert();
                	}
      			}
      		}
      		closeAll();
     }
     
     //=====JAVA Method/Construct Information Insert==========================================================
     public void javaMethodInsert(){
    	 methodInfo = new TJ_METHOD(METH_FILE,METH_CLSS,METH_METH,METH_PARA,METH_ACMO,METH_TYPE,METH_BODY,METH_LINE);
    	 db.insertJavaMethodInfo(methodInfo);
     }
   //==========================================================================================
     
     
     
     
     //=====JAVA Local Variable Information 파싱========================================================
     
     public void parsing_localVarInfo(String line){
    	 // Each call starts from blank values, so nothing from an earlier line reaches this line's
    	 // row.
    	 VARI_VARI_LO = " ";
    	 VARI_TYPE_LO = " ";
    	 VARI_ACMO_LO = " ";
    	 VARI_CONT_LO = " ";
    	 VARI_INIT_LO = " ";
    	 cConst_LO = 'n';
    	 Vector tokenArray = new Vector();
    	 
    	 StringTokenizer st_parsing = new StringTokenizer(line," ");
    	 boolean flag = false;
    	 
    	 // Only lines with "=" after the first character are examined, so a declaration without an
    	 // initializer is skipped, while a comparison such as "a == b" is still scanned.
    	 if(line.indexOf("=")  > 0) {        //한라인에 ","가 많이있을경우 ,갯수만큼 변수가 선언된것이다 이 부분도 처리해야함
    		 
    		 while(st_parsing.hasMoreTokens()){
            		tokenArray.addElement(st_parsing.nextToken().toString().trim());
    		 }
    		 //이문제는 단위변수밖에 잡아 못냄
    		 
        	 for(int i= 0;i<tokenArray.size();i++){
        		 // Every token is tried against the primitive types, and the token after a match
        		 // is taken as the name.
        		 for(int j=0;j<primitiveType_var.length;j++){
        			 if((tokenArray.elementAt(i).toString()).equals(primitiveType_var[j].toString())){
        				
        				 VARI_TYPE_LO = primitiveType_var[j].toString();
        				 VARI_VARI_LO = tokenArray.elementAt(i+1).toString();
        				  
        				 // The whole line, not only the part before the type, sets the constant
        				 // flag and the access modifier; the last access keyword found wins.
        				 for(int k=0;k<tokenArray.size();k++){
        					 String state_token = tokenArray.elementAt(k).toString().trim();
        					 
        					 if(state_token.equals("final") || state_token.equals("const")) 
        						 cConst_LO = 'y';
        					 
        					 for(int y=0;y<accessType_var.length;y++){
        						 if((tokenArray.elementAt(k).toString()).equals(accessType_var[y].toString())){
        							 VARI_ACMO_LO = accessType_var[y].toString();
        						 }
        					 }
        				 }
        				 			
        				 // The value is the token three places after the type. "final int count =
        				 // 5 ;" gives name count, value 5 and constant 'y'. "int count = 5;" gives
        				 // value "5;" with its semicolon, and "int n=5;" leaves the value blank
        				 // because no fourth token exists.
        				 if(i+3 >= tokenArray.size() || (tokenArray.elementAt(i+3).toString()).equals(";")) VARI_INIT_LO = " ";
        				 else VARI_INIT_LO = tokenArray.elementAt(i+3).toString();
        				  
        				 flag = true;
        			 }
        		}
        	 	
        	 }
        }
    	 // At most one row per line: when several primitive tokens match, the values from the last
    	 // match are sent.
    	 if(flag) javaLVariableInsert();
     }
   //=====JAVA Local Variable Information Insert==========================================================
     public void javaLVariableInsert(){
    	 // Sends VARI_CLSS_LO, VARI_METH_LO and VARI_LINE_LO as parsing_methodInfo last set them,
    	 // so this row depends on that caller.
    	 lVariableInfo = new TJ_VARILO(VARI_FILE_LO,VARI_CLSS_LO,VARI_METH_LO,VARI_VARI_LO,VARI_TYPE_LO,
    			 	 VARI_ACMO_LO,cConst_LO,VARI_INIT_LO,VARI_LINE_LO);
    	 db.insertJavaLVariableInfo(lVariableInfo);
     }
   //==========================================================================================
     
     
     
     
     
     
     
     //=====Global Variable Information 파싱========================================================
   	public void parsing_glovalVarInfo(String strData) throws Exception{
   		String javaTemp = strData + ".cam";
    	// Unlike the other records, the global variable row stores the ".cam" path as its file.
    	VARI_FILE_GL = javaTemp;
   		fis = new FileInputStream(javaTemp);
		isr = new InputStreamReader(fis);
		br = new BufferedReader(isr);
	
		String line, line_token;
		int i = 0, num_of_open=0, num_of_close=0;
		char CHAR_RUNNING = 'n';
		Vector tokenArray = new Vector();
		Vector tokenArray_class = new Vector();
		
		while ((line = br.readLine()) != null){
			VARI_LINE_GL++;
			line_token = line.trim();
			
			// On the trimmed line, "> 0" needs text before "class ", so "public class Foo" matches
			// while "class Foo" does not.
			if(line_token.indexOf("class ") > 0){
				StringTokenizer st_parsing_class = new StringTokenizer(line_token," ");
				if(!tokenArray_class.isEmpty()) tokenArray.removeAllElements();
				
				while(st_parsing_class.hasMoreTokens()){
					tokenArray_class.addElement(st_parsing_class.nextToken().toString().trim());
				}
				
				for(int k=0;k<tokenArray_class.size();k++){
					if((tokenArray_class.elementAt(k).toString().trim()).equals("class")){
						VARI_CLSS_GL = tokenArray_class.elementAt(k + 1).toString();
						if(VARI_CLSS_GL.indexOf("{") >= 0) 
							VARI_CLSS_GL = VARI_CLSS_GL.substring(0,VARI_CLSS_GL.indexOf("{"));
						
					}
				}
				
				// After the first matching class line, the rest of the file is read here from the
				// same br. The outer loop therefore ends when this one reaches the end, and
				// VARI_CLSS_GL stays the name taken from that first class line.
				while ((line = br.readLine()) != null){   //한라인씩 다시읽어서 Variable 즉 정의 부분을 찾는다 
					VARI_LINE_GL++;
					line_token = line.trim();
					VARI_VARI_GL = " ";
					VARI_TYPE_GL = " ";
					VARI_ACMO_GL = " ";
					VARI_CONT_GL = " ";
					VARI_INIT_GL = " ";
					char chr_temp = 'n';
					cConst = 'n';
						
					//빈칸이면 넘긴다 
					if(line_token.trim().equals("") || line_token.trim().equals(" ")){
						continue;
					}
					
					//Bracket생존 count
					if(line_token.trim().indexOf("{") >= 0) num_of_open++;
					// Any line holding "}" is counted and skipped, including "} else {", which
					// also counted an opening.
					if(line_token.trim().indexOf("}") >= 0) {
						num_of_close++;
						continue;
					}
					
					// Lines inside a nested block are skipped. "int x = 1;" at class level is
					// kept, "void m() {" raises the opening count, "int y = 2;" inside is skipped,
					// and the closing "}" line evens the counts again.
					if(num_of_open > num_of_close) continue;
				
					//Tokenizer 끊어서 검사 
					StringTokenizer st_parsing = new StringTokenizer(line_token.trim()," ");
					if(!tokenArray.isEmpty()) tokenArray.removeAllElements();
					
					while(st_parsing.hasMoreTokens()){
						tokenArray.addElement(st_parsing.nextToken().toString());
					}
				
					// Primitive types mark declarations. In "int x=5;" the name token "x=5;" is
					// split into name "x" and value "5;", while "int x = 5;" leaves the value
					// blank because "x" holds no "=".
					for(i=0;i<tokenArray.size();i++){
						for(int k=0;k<primitiveType_var.length;k++){
							//일단 primitive type여부판별하고 
							if( (tokenArray.elementAt(i).toString()).equals( primitiveType_var[k].toString())){
								
								VARI_TYPE_GL = primitiveType_var[k].toString();
								VARI_VARI_GL = tokenArray.elementAt(i+1).toString();

								if(VARI_VARI_GL.indexOf("=") >= 0){
									VARI_VARI_GL = VARI_VARI_GL.trim().substring(0,VARI_VARI_GL.indexOf("="));
									VARI_INIT_GL = tokenArray.elementAt(i+1).toString().substring(tokenArray.elementAt(i+1).toString().indexOf("=") + 1);
								}
								
							}
						}
					}
					for(i=0;i<tokenArray.size();i++){
						String state_token = tokenArray.elementAt(i).toString().trim();
						// A final or const token anywhere on the line marks a constant.
						if(state_token.equals("final") || state_token.equals("const")) 
							cConst = 'y';
						
						for(int j=0;j<accessType_var.length;j++){
							if((tokenArray.elementAt(i).toString()).equals(accessType_var[j].toString())){
								VARI_ACMO_GL = accessType_var[j].toString();
								
							}
						}
					
					}
					// A line with no primitive type leaves the name at the " " set above and sends
					// no row.
					if(VARI_VARI_GL.trim().length()<=0) continue;
					javaGVariableInsert();
				}
			}
		}
		closeAll();
   }
   	
	
   	//=====JAVA Global Variable Information Insert==========================================================
	public void javaGVariableInsert(){
		// The line sent is the running VARI_LINE_GL count at the declaration.
		gVariableInfo = new TJ_VARIGL(VARI_FILE_GL,VARI_CLSS_GL,VARI_VARI_GL,VARI_TYPE_GL,VARI_ACMO_GL,cConst,
				VARI_INIT_GL,VARI_LINE_GL);
		db.insertJavaGVariableInfo(gVariableInfo);
	}
	
	//==========================================================================================
}
