package parser;

import Database.DBConnection;
import Database.DatabaseJava;
import Database.TS_FUNCTI;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Scans a ".cam" file line by line and builds a TS_FUNCTI record for each call to a method listed
 * in servletApi.func.
 */
public class ServletParsing 
{

  private DBConnection dbCon;
  private DatabaseJava db;
  FileInputStream fis;
  InputStreamReader isr;
  BufferedReader br;

  private TS_FUNCTI functionServlet; // servlet Function 등록을 위한 class 

  Hashtable hashTable_pack = new Hashtable();    // package를 저장하기 위한 hashtable
  Hashtable hashTable_class = new Hashtable();	 // class를 저장하기 위한 hashtable
  Hashtable hashTable_method = new Hashtable(); // method를 저장하기 위한 hashtable
  boolean isPackage;
  boolean isClass;
  boolean isMethod = false;
  // Function 등록을 위한 변수들 (All initial is "FUNC_") 
  String FUNC_FILE = " ";
  String FUNC_FUNC = " ";
  String FUNC_VARI = " ";
  String FUNC_TYPE = " ";
  String FUNC_INIT = " ";
  int    FUNC_LINE = 0;

  final String[] FlowSymbolCheck =
	  {"while","if","switch","for","catch","try","finally"};	  // FlowSymbol Check for Parsing

  public ServletParsing(DBConnection dbCon)
  {
    this.dbCon = dbCon;

    db = new DatabaseJava(dbCon);
  }

  public void servletParsingTotal(String fileName) throws Exception
  {
    parsing_servletFunction(fileName);
  }

  ////////////////////////////////********************************///////////////////////
  //
  //
  //    Java Function Call 등의 정보과 관련된 servlet Parsing을 다루기 위해
  //    만들어진 함수
  //
  /////////////////////////////////********************************///////////////////////
	
    public void parsing_servletFunction(String fileName) throws Exception
    {

	// ".cam" is appended here, so callers pass the bare name. FUNC_FILE stores the full name.
	fileName = fileName+".cam";
	FUNC_FILE = fileName;
	// @SERVLET_METHOD 구간 표시와 함수 호출 후보 표시에 함께 사용
	int flag = 0;	// initial of flag;

	String line = null; // display str var line

	Vector spaceLine = new Vector();

	fis = new FileInputStream(fileName);
	isr = new InputStreamReader(fis);
	br = new BufferedReader(isr);
	try {
	// 자바 문장을 줄단위로 한문장씩 받아와 Parsing에 사용.

	StringTokenizer tokens;

	int _braceStart = 0, _braceEnd = 0;		// brace start&end
	int _parenStart = 0, _parenEnd = 0;		// parentheses start&end

	// servletApi.func 에 정의된 package/class/method 를 Hashtable에 저장
	InputStreamReader apiReader = new InputStreamReader(new FileInputStream("servletApi.func"));
	BufferedReader br2 = new BufferedReader(apiReader);
	try {
		
	String line2 = null;
	String s = null;

	// Lines before any marker are skipped. Each marker line is itself stored, since the flags
	// switch before the put. Method lines are cut at "(", so "getSession(boolean)" becomes
	// "getSession".
	while((line2 = br2.readLine()) !=null)
	{
			s = line2.trim();
			if (s.equals("@SERVLET_PACKAGE")) {
				isPackage = true;
				isClass = false;
				flag = 0; 
			}
			else if (s.equals("@SERVLET_CLASS")) {
				isPackage = false;
				isClass = true;
				flag = 0; 
			}
			else if (s.equals("@SERVLET_METHOD")) {
				isPackage = false;
				isClass = false;
				flag = 1; 
			}
			
			if(isPackage)
				 hashTable_pack.put(s,s);
			else if(isClass)
			{
				hashTable_class.put(s,s);
			}
			else if(flag != 0)
			{
				if(s.indexOf("(") >=0)
				{
					s = s.substring(0, s.indexOf("(")).trim();
				}
				hashTable_method.put(s,s);
			}
			
	}
	} finally {
	apiReader.close();
	br2.close();
	}
    
	while ( (line = br.readLine()) != null ) {

	    // Counted before parsing, so this is the 1-based number of the current line. It is not
	    // reset between calls on the same instance.
	    FUNC_LINE++;	// Function Line Count

	    if(!spaceLine.isEmpty()) { 
		spaceLine.removeAllElements();
	    }
	    FUNC_FUNC = " ";
	    FUNC_VARI = " ";
	    FUNC_TYPE = " ";
	    FUNC_INIT = " ";

	    _braceStart = 0;_braceEnd = 0;	// brace start&end
	    _parenStart = 0; _parenEnd = 0;	// parentheses start&end
	    line = line.trim(); // remove space of substr

	    // parsing : function name parsing

		// Sets flag when the line has both parentheses and none of the keywords as a word.
		flag = 0;
		if (line.indexOf("(")>=0 && line.indexOf(")")>=0)
			flag=1;
		for(int i=0;flag == 1 && i < FlowSymbolCheck.length;i++) {
			if (line.matches(".*\\b"+FlowSymbolCheck[i]+"\\b.*"))
			flag=0;
		  
		}
		
	    // Only spaces separate tokens, so parentheses count only when spaced apart. The last
	    // occurrence of each symbol wins.
	    tokens = new StringTokenizer(line," ");
	    while(tokens.hasMoreTokens()) {
		spaceLine.addElement(tokens.nextElement().toString().trim());
	    }
	    int i =0;
	    for(i=0;i<spaceLine.size();i++) {
		if(spaceLine.elementAt(i).toString().equals("{"))  _braceStart = i;
		else if(spaceLine.elementAt(i).equals("}"))  _braceEnd   = i; 
		else if(spaceLine.elementAt(i).equals("(")) _parenStart = i;
		else if(spaceLine.elementAt(i).equals(")")) _parenEnd   = i;
	    }

	    // Example: "s = find ( k )" gives "(" at 3 and ")" at 5, FUNC_FUNC "find" and FUNC_VARI "
	    // k" with two leading spaces. A "(" at index 0 is skipped.
	    if(_parenStart>0 && _parenEnd>0) {
		FUNC_FUNC = spaceLine.elementAt(_parenStart-1).toString().trim();
		for(i=_parenStart+1;i<_parenEnd;i++)
		  FUNC_VARI = FUNC_VARI + " " + spaceLine.elementAt(i).toString().trim();
	    }

	   // contains() searches values, and here each value equals its key.
	   if((flag != 0) && hashTable_method.contains(FUNC_FUNC)
		&& !FUNC_FUNC.equals("") && !FUNC_FUNC.equals(" "))
			{
				// FUNC_TYPE becomes "=" in that example. It stays " " when "(" is at index 1.
				if(_parenStart>=2)
				  	FUNC_TYPE = spaceLine.elementAt(_parenStart-2).toString().trim();

				servletFunctionInsert();
				System.out.println("FUNC_FILE :" + FUNC_FILE + " ,FUNC_VARI :" + FUNC_VARI
					+ " ,FUNC_FUNC :" + FUNC_FUNC + " ,FUNC_TYPE :" + FUNC_TYPE
					+ " ,FUNC_INIT :" + FUNC_INIT + " ,FILE_LINE :" + FUNC_LINE);
	  	  	}


	}// while

	} finally {
	closeAll(); // All Close of Buffer,FileStream,Reader
	}
  }

  public void servletFunctionInsert()
  {
	// Snapshot of the current FUNC_ fields.
	functionServlet = new TS_FUNCTI(
	      FUNC_FILE, FUNC_FUNC, FUNC_VARI, FUNC_TYPE,
	      FUNC_INIT, FUNC_LINE);
  } // end of servletFunctionInsert();

  public void closeAll() throws Exception
  {
    fis.close();
    isr.close();
    br.close();
  }

  public static void main(String args[]) {
  }

}// end of class ServletParsing
