/*
 * Finds the methods of one Java class and stores their names, line ranges and bodies. Lines are
 * fed to setText one at a time, which tracks brace depth, the package, the class name, whether the
 * type is an interface or abstract, and the method headers it sees. insertToDB then reads the
 * .java file at javaPathName again, on its own, to find each method's start line, end line and
 * body text. It joins everything into pipe-separated strings and passes the four of them to
 * addT_SRCCBRZ. Every line must go through setText before insertToDB runs.
 */
package parser.mainParser;

import Database.DBConnection;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;
import java.util.Vector;

public class SCB_T_SRCCBRZ {

	/**
	 * variableInit clears the first three strings, but not MTHD_BODY, which keeps its leading "|"
	 * as the separator before the first body.
	 */
	private String MTHD_NAME = "";
	private String MTHD_SLNO = "";
	private String MTHD_ELNO = "";
	private String MTHD_BODY = "|";

	private String packageName;
	private String className;
	private String sText;
	/**
	 * These vectors are never cleared, so each instance serves one file and one insertToDB call;
	 * vTemp is scratch space that is emptied after each use.
	 */
	private Vector vMTHD_NAME = new Vector();
	private Vector vMTHD_SLNO = new Vector();
	private Vector vMTHD_ELNO = new Vector();
	private Vector vMTHD_BODY = new Vector();
	private Vector vMethodName = new Vector();
	private Vector vTemp = new Vector();
	
	private int iFileLine = 0;

	/**
	 * Depth of the setText stream only; methodStartLineAndEndLineAndBody keeps its own count,
	 * methodBlockCount.
	 */
	private int iBlockCount = 0;
	private boolean isInterfaceOrAbstract;

	private DBConnection con;
	private String javaPathName;
	public SCB_T_SRCCBRZ() {}
	public SCB_T_SRCCBRZ(String javaPathName, DBConnection con) {
		this.javaPathName = javaPathName;
		this.con = con;
	}
	
	public void variableInit() {
		this.MTHD_NAME = "";
		this.MTHD_SLNO = "";
		this.MTHD_ELNO = "";
	}
	
	/**
	 * The order of these calls matters. The line's own "{" is counted before setMTHD_NAME checks
	 * for depth 2, and the class header sets isInterfaceOrAbstract before any method name on later
	 * lines is read.
	 */
	public void setText(String sText) {
		this.sText = sText;
		iFileLine = iFileLine + 1; 
		
		variableInit();
		countNumberOfBlock(sText);
		setPackageName(sText);
		setClassType(sText);
		setClassName(sText);
		setMTHD_NAME(sText);
	}
	
	/**
	 * Example: in package a with class B and method " run ( )", MTHD_NAME becomes "|a>B> run ( )".
	 * The line numbers become "|12|30", and MTHD_BODY is the bodies with "|" between them.
	 */
	public void insertToDB() throws Exception{
		int i;
		for(i=0; i<vMTHD_NAME.size(); i++)
			MTHD_NAME = MTHD_NAME + "|" + packageName + ">" + className + ">" + vMTHD_NAME.elementAt(i).toString();
		
		methodStartLineAndEndLineAndBody(javaPathName);
		
		for(i=0; i<vMTHD_SLNO.size(); i++)
			MTHD_SLNO = MTHD_SLNO + "|" + vMTHD_SLNO.elementAt(i).toString();
			
		for(i=0; i<vMTHD_ELNO.size(); i++)
			MTHD_ELNO = MTHD_ELNO + "|" + vMTHD_ELNO.elementAt(i).toString();
			
		for(i=0; i<vMTHD_BODY.size(); i++)
			MTHD_BODY = MTHD_BODY + vMTHD_BODY.elementAt(i);
		
		
		System.out.println(MTHD_BODY);
		con.addT_SRCCBRZ(MTHD_NAME, MTHD_SLNO, MTHD_ELNO, MTHD_BODY);	
		System.out.println("======================================end of file=================================");
	}
	
	/**
	 * Lines that contain out.println are skipped, so braces inside emitted HTML do not change the
	 * depth. Any other line moves the depth by at most one each way, so "{ }" on one line counts
	 * as zero.
	 */
	public void countNumberOfBlock(String sText) {
		if((sText.indexOf("out.println") >= 0)) {
			return;
		} else {
			if(sText.indexOf("{") >= 0) {
				iBlockCount++;
			}
			if(sText.indexOf("}") >= 0) {
				iBlockCount--;
			}
		}
	}
	
	/**
	 * Only a header whose first "{" is its last character counts; "public class BoardView extends
	 * HttpServlet {" sets className to BoardView.
	 */
	public void setClassName(String sText) {
		if((sText.indexOf("class ") >= 0) || (sText.indexOf("interface") >= 0)) {
			if(sText.indexOf("{") == (sText.length() - 1)) {
				String temp = "";
				StringTokenizer token = new StringTokenizer(sText, " ");
				while(token.hasMoreElements()) {
					temp = token.nextElement().toString();
					
					if((temp.equals("class")) || (temp.equals("interface"))) {
						className = token.nextElement().toString();
					}
				}
			}
		}
	}
	
	/**
	 * "package a.b;" tokenizes to "package" and "a.b;", and the trailing ";" is cut off to give
	 * a.b.
	 */
	public void setPackageName(String sText) {
		if(sText.indexOf("package ") >= 0) {
			String temp = "";
			StringTokenizer token = new StringTokenizer(sText, " ");
	
			while(token.hasMoreElements()) {
				 temp = token.nextElement().toString();
				
				if(temp.equals("package")) {
					temp = token.nextElement().toString();
					
					if (temp.indexOf(";") >= 0) {
						temp = temp.substring(0, (temp.length() - 1));
					}	
					packageName = temp;
				}
			}
		}
	}
	
	/**
	 * The first keyword that appears decides: "public abstract class X {" reaches "abstract"
	 * before "class" and sets true, while "public class X {" sets false.
	 */
	public void setClassType(String sText) {
		if((sText.indexOf("class ") >= 0) || (sText.indexOf("interface") >= 0)) {
			if(sText.indexOf("{") == (sText.length() - 1)) {

				StringTokenizer token = new StringTokenizer(sText, " ");
				while(token.hasMoreElements()) {
					vTemp.addElement(token.nextElement());
				}
				
                int i = 0;
				for(i=0; i<vTemp.size(); i++){
					if(vTemp.elementAt(i).toString().equals("interface"))	{
						isInterfaceOrAbstract = true;
						break;
					}
					else if(vTemp.elementAt(i).toString().equals("abstract")) {
						isInterfaceOrAbstract = true;
						break;
					}
					else if(vTemp.elementAt(i).toString().equals("class")) {
						isInterfaceOrAbstract = false;
						break;
					}
				}
				
				vTemp.removeAllElements();
			}
		}
	}

	public void setMTHD_NAME(String sText) {
		if(isInterfaceOrAbstract != true) {
			// concrete class: method header at block depth 2, from the name through ")"
			if(iBlockCount == 2 && sText.indexOf("{") == (sText.length() - 1)) {
				// The search looks for "(" and ")" as standalone space-separated tokens. For
				// "public void doGet ( Req r ) {" a=3 and b=6, which gives " doGet ( Req r )".
				if(sText.indexOf("(") >= 0 && sText.indexOf(")") >= 0) {
					String temp = "";
					int a = 0;  
					int b = 0;
					
					StringTokenizer token = new StringTokenizer(sText, " ");
					while(token.hasMoreElements()) {
						vTemp.addElement(token.nextElement().toString());
					}
				  for(int i=0; i<vTemp.size(); i++) {
						if(vTemp.elementAt(i).toString().equals("(")) {
							a = i;
						} else if (vTemp.elementAt(i).toString().equals(")")) {
							b = i;
						}
				  }
						
				  for(int i=(a-1); i<=b; i++) {
				  	temp = temp + " " + vTemp.elementAt(i).toString();
				  }
				  vMTHD_NAME.addElement(temp);
				  vTemp.removeAllElements();
				}
			}	
		} else {
			// interface or abstract class: only the token before "(" is kept
			if(sText.indexOf("(") >= 0 && sText.indexOf(")") >= 0) {
				String temp = "";
				int a = 0; 
				
				StringTokenizer token = new StringTokenizer(sText, " ");
				while(token.hasMoreElements()) {
					vTemp.addElement(token.nextElement().toString());
				}
	
			  for(int i=0; i<vTemp.size(); i++) {
					if(vTemp.elementAt(i).toString().equals("(")) {
						a = i;
					}
			  }
					
			  // The token just before the last standalone "(" is taken, so "void save ( Board b )
			  // ;" yields save.
			  temp = vTemp.elementAt(a-1).toString();
			  vMTHD_NAME.addElement(temp);
			  vTemp.removeAllElements();
			}
		}	
	}
	
	/**
	 * Instance fields rather than locals, so the line number and depth would carry over into any
	 * later scan.
	 */
	int methodBlockCount = 0;
	int fileLine = 0;
	boolean isMethodStart = false;
	int startLine = 0;
	int endLine = 0;
	
	boolean isMethodFirstLine = false;
	boolean isMethodEndLine = false;
	boolean isContinue = false;
	
	// scans the source file, recording method start/end lines and collecting method bodies
	public void methodStartLineAndEndLineAndBody(String fullPathName) throws Exception{
		System.out.println(fullPathName);
		
		FileInputStream fis = new FileInputStream(fullPathName);
		InputStreamReader isr = new InputStreamReader(fis);
		BufferedReader br = new BufferedReader(isr);
		try {
		
		String sOrCL = "";
	
		
		while (( sText=br.readLine()) != null) { 		
			fileLine++;
			
			// Counting is per space-separated token here: a token holding both "{" and "}" nets
			// zero, and "{{" counts once.
			if(sText.indexOf("{") >= 0 || sText.indexOf("}") >= 0) {
				String temp = "";
				StringTokenizer token = new StringTokenizer(sText, " ");
				while(token.hasMoreElements()) {
					 temp = token.nextElement().toString();
					if(temp.indexOf("{") >= 0){
						methodBlockCount++;
					}
					if(temp.indexOf("}") >= 0){
						methodBlockCount--;
					}
				}
			}
			
			isMethodFirstLine = false;
			isMethodEndLine = false;
			isContinue = false;
			
			if(methodBlockCount >= 1) {

				// A depth-2 line with parentheses and a "{" that is not its first character marks
				// a method header opened on that same line. Example: "  void run() {" after "class
				// A {" gives depth 2.
				if(methodBlockCount == 2 
					&& sText.indexOf("(") >= 0 
					&& sText.indexOf(")") >= 0 
					&& sText.indexOf("{") > 0
					&& sText.indexOf(";") != (sText.length()-1)
					&& sText.indexOf("}") != (sText.length()-1)) {

					startLine = fileLine;
					vMTHD_SLNO.addElement(new Integer(startLine).toString());
					isMethodStart = true;
					isMethodFirstLine = true;
				} 
				
				else if(methodBlockCount == 1 
						&& sText.indexOf("(") >= 0 
						&& sText.indexOf(")") >= 0 
						&& sText.indexOf("=") < 0) {
					
					// At depth 1 a line such as "public void run()" starts a method whose "{"
					// comes later. That next "{" line then lands in the body, since it is not the
					// first line.
					if(sText.indexOf("}") >= 0 || sText.indexOf("catch") >= 0)
						continue;
					
					startLine = fileLine;
					vMTHD_SLNO.addElement(new Integer(startLine).toString());
					isMethodStart = true;

					isMethodFirstLine = true;
				}  
				
				else if(methodBlockCount == 1 
							&& sText.indexOf("}") >= 0){
									
					// Dropping back to depth 1 on a "}" closes the method. The "|" added here
					// separates this body from the next one, and the closing line itself is not
					// appended.
					endLine = fileLine;
					vMTHD_ELNO.addElement(new Integer(endLine).toString());
					isMethodStart = false;
					isMethodEndLine = true;
					vMTHD_BODY.addElement("|");
				}
	
				// The header line is left out of the body; every later line, down to the one
				// before the closing brace, is kept with a newline.
				if(isMethodStart == true && isMethodFirstLine != true) {
					vMTHD_BODY.addElement(sText + "\n");
				}
			}
		}
		
		} finally {
			fis.close();
			isr.close();
			br.close();
		}

	}

	/**
	 * Builds an instance only; without a path and a connection, insertToDB cannot be used from
	 * here.
	 */
	public static void main(String[] args) 
	{
		SCB_T_SRCCBRZ scb = new SCB_T_SRCCBRZ();
	}
}
