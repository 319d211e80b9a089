package parser;

import Database.DBConnection;
import Database.DatabaseServlet;
import Database.TS_FUNCTI;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Scans a ".cam" file line by line and records, through DatabaseServlet, calls to the methods
 * listed in servletApi.func.
 */
public class ParsingServlet 
{

  private DBConnection dbCon;
  private DatabaseServlet dbServlet;
  FileInputStream fis;
  InputStreamReader isr;
  BufferedReader br;

  private TS_FUNCTI functionServlet; // servlet Function 등록을 위한 class 

  Hashtable hashTable_pack = new Hashtable(); // package를 저장하기 위한 hashtable
  Hashtable hashTable_class = new Hashtable(); // class를 저장하기 위한 hashtable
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

  public ParsingServlet(DBConnection dbCon)
  {
    this.dbCon = dbCon;

    dbServlet = new DatabaseServlet(dbCon);
  }

  public void parsingTotal(String fileName) throws Exception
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
		
		// ".cam" is appended here, so callers pass the name without it. FUNC_FILE keeps the full
		// name.
		fileName = fileName+".cam";
		FUNC_FILE = fileName;
		
		// @SERVLET_METHOD 구간 표시와 함수 호출 후보 표시에 함께 사용
		int flag = 0;  // initial of flag;

		String line = null; // display str var line
		Vector spaceLine = new Vector();

		fis = new FileInputStream(fileName);
		isr = new InputStreamReader(fis);
		br = new BufferedReader(isr);
		try {

		StringTokenizer tokens;

		int _braceStart = 0, _braceEnd = 0;		// brace start&end
		int _parenStart = 0, _parenEnd = 0;		// parentheses start&end

		// servletApi.func 에 정의된 package/class/method 를 Hashtable에 저장
		InputStreamReader isr = new InputStreamReader(new FileInputStream("servletApi.func"));
		BufferedReader br2 = new BufferedReader(isr);	
		String line2 = null;
		String s = null;
		// Lines before the first marker are skipped. Marker lines are stored too, because the
		// flags change before the put. Method entries keep only the text before "(", so
		// "getParameter(String)" is stored as "getParameter".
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
				hashTable_class.put(s,s);
			else if(flag != 0)
			{
				if(s.indexOf("(") >=0)
				{
					s = s.substring(0, s.indexOf("(")).trim();
				}
				hashTable_method.put(s,s);
			}
		}
		// This isr is the local reader that shadows the field, so the field stays open until
		// closeAll.
		isr.close();
		br2.close();
		
		while ( (line = br.readLine()) != null ) {
	    		// Incremented before parsing, so FUNC_LINE is the 1-based number of the current
	    		// line. It is never reset, so it keeps counting across calls on one instance.
	    		FUNC_LINE++; // Function Line Count
			if(!spaceLine.isEmpty()) {
				spaceLine.removeAllElements();
			}
			FUNC_FUNC = " ";
			FUNC_VARI = " ";
			FUNC_TYPE = " ";
			FUNC_INIT = " ";
			 _braceStart = 0;_braceEnd = 0; // brace start&end
			 _parenStart = 0; _parenEnd = 0; // parentheses start&end

			line = line.trim();

			// parsing : function name parsing

			// flag becomes 1 when the line has both parentheses and none of the keywords as a word.
			flag = 0;
			if (line.indexOf("(")>=0 && line.indexOf(")")>=0)
			   flag=1;
			for(int i=0;flag == 1 && i < FlowSymbolCheck.length;i++) {
				if (line.matches(".*\\b"+FlowSymbolCheck[i]+"\\b.*"))
				   flag=0;
				  
			}
			// Splitting is on spaces only, so "(" and ")" are found only as separate words. A
			// later duplicate overwrites an earlier index.
			tokens = new StringTokenizer(line," ");
			while(tokens.hasMoreTokens()) {
				spaceLine.addElement(tokens.nextElement().toString().trim());
			}
			for(int i=0;i<spaceLine.size();i++) {
				if(spaceLine.elementAt(i).toString().equals("{"))  
					_braceStart = i;
				else if(spaceLine.elementAt(i).equals("}"))  
					_braceEnd   = i; 
				else if(spaceLine.elementAt(i).equals("(")) 
					_parenStart = i;
				else if(spaceLine.elementAt(i).equals(")")) 
					_parenEnd   = i;
			}
				
			// Example: "x = get ( a b )" gives "(" at 3 and ")" at 6, so FUNC_FUNC is "get" and
			// FUNC_VARI is "  a b", with two leading spaces. A "(" at index 0 is ignored.
			if(_parenStart>0 && _parenEnd>0) {
				FUNC_FUNC = spaceLine.elementAt(_parenStart-1).toString().trim();
				for(int i=_parenStart+1;i<_parenEnd;i++)
				  FUNC_VARI = FUNC_VARI + " " + spaceLine.elementAt(i).toString().trim();
			}


			
			// contains() checks values, which equal the keys in this table.
			if((flag != 0) && hashTable_method.contains(FUNC_FUNC)
				&& !FUNC_FUNC.equals("") && !FUNC_FUNC.equals(" "))
			{
				// The token two before "(", which is "=" in that example. It stays " " when "(" is
				// at index 1.
				if(_parenStart>=2)
				  	FUNC_TYPE = spaceLine.elementAt(_parenStart-2).toString().trim();

				functionInsert();

		  	}


		}
		} finally {
		closeAll(); // All Close of Buffer,FileStream,Reader
		}
	  }


	///////////////////**************************************/////////////////////////////
	//
	//       TS_FUNCTI 를 이용해 Function을 Database에 Insert시키기 위한 부분
	//
	//
	public void functionInsert()
	{
		functionServlet = new TS_FUNCTI(
		      FUNC_FILE, FUNC_FUNC, FUNC_VARI, FUNC_TYPE,
		      FUNC_INIT, FUNC_LINE);
		
		dbServlet. insertFunction(functionServlet);
	} // end of functionInsert();

	public void closeAll() throws Exception
	{
	  fis.close();
	  isr.close();
	  br.close();
	}

	public static void main(String args[]) {
	}
}// end of class ParsingServlet
