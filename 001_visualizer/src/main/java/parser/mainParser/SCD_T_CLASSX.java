/*
 * Parses a Java source file one line at a time and collects the class's access modifier, kind,
 * name, imports, parent, implemented type, methods, the user classes it creates with "new" and the
 * link targets found in href or action attributes. Each setText call first updates the brace depth
 * and then runs every extractor on the line. setCLSS_TYPE must run before setCLSS_MTHD, because it
 * sets the flag that picks the method branch. Results pile up in the vectors across calls, while
 * the string fields are cleared on each call. insertToDB joins each vector with "|" and writes one
 * row through the connection, replacing any row with that joined name.
 */
package parser.mainParser;

import Database.DBConnection;

import java.util.StringTokenizer;
import java.util.Vector;

public class SCD_T_CLASSX {
	/**
	 * Joined "|"-separated values built by insertToDB; variableInit sets them to "" on every
	 * setText, so each join starts empty.
	 */
	private String CLSS_ACMO, CLSS_TYPE, CLSS_NAME, 
			CLSS_PCKG, CLSS_MTHD, CLSS_PRNT, 
			CLSS_IMPL, CLSS_CLLC, CLSS_CLLL;
	private String sText;
	
	/**
	 * One vector per column, filled only by addElement, so values from every line passed to
	 * setText pile up until insertToDB joins them.
	 */
	private Vector vCLSS_ACMO = new Vector();
	private Vector vCLSS_TYPE = new Vector();
	private Vector vCLSS_NAME = new Vector();
	private Vector vCLSS_PRNT = new Vector();
	private Vector vCLSS_IMPL = new Vector();
	private Vector vCLSS_PCKG = new Vector();
	private Vector vCLSS_MTHD = new Vector();
	private Vector vCLSS_CLLC = new Vector();
	private Vector vCLSS_CLLL = new Vector();
	
	/**
	 * Scratch token lists shared by several extractors; setCLSS_CLLL pairs vTemp with vTempSml by
	 * index, one holding the upper-cased line and one the original.
	 */
	private Vector vTemp = new Vector();
	private Vector vTempSml = new Vector();
	
	/**
	 * Running brace depth across lines: "class A {" leaves it at 1, and a method header inside the
	 * class brings it to 2.
	 */
	private int iBlockCount = 0;
	/**
	 * Quote and backslash characters at which extractCLSS_CLLL ends a link value.
	 */
	private Character char1 = new Character('\"');
	private Character char2 = new Character('\"'); 
	private Character char3 = new Character('\''); 
	private Character char4 = new Character('\\');
	
	/**
	 * Set by setCLSS_TYPE and kept for later lines; when true, setCLSS_MTHD takes the branch that
	 * keeps only the token before "(" and skips the depth check.
	 */
	private boolean isInterfaceOrAbstract = false;
	private DBConnection con;
	
	public SCD_T_CLASSX(DBConnection c) {
		con = c;
	}
	
	public void variableInit() {
		CLSS_ACMO = "";
		CLSS_TYPE = "";
		CLSS_NAME = "";
		CLSS_PCKG = "";
		CLSS_MTHD = "";
		CLSS_PRNT = "";
		CLSS_IMPL = "";
		CLSS_CLLC = "";
		CLSS_CLLL = "";
	}
	
	/**
	 * Every extractor splits on a single space only, so tabs or other whitespace do not separate
	 * tokens.
	 */
	public void setText(String text) {
		sText = text;
		variableInit();
		countNumberOfBlock(sText);
		setCLSS_TYPE(sText);
		setCLSS_ACMO(sText);
		setCLSS_PCKG(sText);
		setCLSS_PRNT(sText);
		setCLSS_IMPL(sText);
		setCLSS_NAME(sText);
		setCLSS_MTHD(sText);
		setCLSS_CLLC(sText);
		setCLSS_CLLL(sText);
	}

	/**
	 * Each loop appends onto the field's current value, so ["A","B"] becomes "A|B"; this needs the
	 * fields to be "" first, as variableInit leaves them after each setText. The existence check
	 * and delete use the joined name, so a file with two class lines is stored under "A|B".
	 */
	public void insertToDB() {
		// array => string
		for (int i = 0; i < vCLSS_ACMO.size(); i++) { if (CLSS_ACMO.equals("")) CLSS_ACMO = vCLSS_ACMO.elementAt(i).toString(); else CLSS_ACMO = CLSS_ACMO + "|" + vCLSS_ACMO.elementAt(i).toString(); }
		for (int i = 0; i < vCLSS_TYPE.size(); i++) { if (CLSS_TYPE.equals("")) CLSS_TYPE = vCLSS_TYPE.elementAt(i).toString(); else CLSS_TYPE = CLSS_TYPE + "|" + vCLSS_TYPE.elementAt(i).toString(); }
		for (int i = 0; i < vCLSS_NAME.size(); i++) { if (CLSS_NAME.equals("")) CLSS_NAME = vCLSS_NAME.elementAt(i).toString(); else CLSS_NAME = CLSS_NAME + "|" + vCLSS_NAME.elementAt(i).toString(); }
		for (int i = 0; i < vCLSS_PRNT.size(); i++) { if (CLSS_PRNT.equals("")) CLSS_PRNT = vCLSS_PRNT.elementAt(i).toString(); else CLSS_PRNT = CLSS_PRNT + "|" + vCLSS_PRNT.elementAt(i).toString(); }
		for (int i = 0; i < vCLSS_PCKG.size(); i++) { if (CLSS_PCKG.equals("")) CLSS_PCKG = vCLSS_PCKG.elementAt(i).toString(); else CLSS_PCKG = CLSS_PCKG + "|" + vCLSS_PCKG.elementAt(i).toString(); }
		for (int i = 0; i < vCLSS_MTHD.size(); i++) { if (CLSS_MTHD.equals("")) CLSS_MTHD = vCLSS_MTHD.elementAt(i).toString(); else CLSS_MTHD = CLSS_MTHD + "|" + vCLSS_MTHD.elementAt(i).toString(); }
		for (int i = 0; i < vCLSS_IMPL.size(); i++) { if (CLSS_IMPL.equals("")) CLSS_IMPL = vCLSS_IMPL.elementAt(i).toString(); else CLSS_IMPL = CLSS_IMPL + "|" + vCLSS_IMPL.elementAt(i).toString(); }
		for (int i = 0; i < vCLSS_CLLC.size(); i++) { if (CLSS_CLLC.equals("")) CLSS_CLLC = vCLSS_CLLC.elementAt(i).toString(); else CLSS_CLLC = CLSS_CLLC + "|" + vCLSS_CLLC.elementAt(i).toString(); }
		for (int i = 0; i < vCLSS_CLLL.size(); i++) { if (CLSS_CLLL.equals("")) CLSS_CLLL = vCLSS_CLLL.elementAt(i).toString(); else CLSS_CLLL = CLSS_CLLL + "|" + vCLSS_CLLL.elementAt(i).toString(); }
		
		System.out.println("CLSS_ACMO : " + CLSS_ACMO);
		System.out.println("CLSS_TYPE : " + CLSS_TYPE);
		System.out.println("CLSS_NAME : " + CLSS_NAME);
		System.out.println("CLSS_PRNT : " + CLSS_PRNT);
		System.out.println("CLSS_PCKG : " + CLSS_PCKG);
		System.out.println("CLSS_MTHD : " + CLSS_MTHD);
		System.out.println("CLSS_IMPL : " + CLSS_IMPL);
		System.out.println("CLSS_CLLC : " + CLSS_CLLC);
		System.out.println("CLSS_CLLL : " + CLSS_CLLL);
		
		// A class parsed again replaces its row.
		if (con.existT_CLASSX(CLSS_NAME))
			con.deleteT_CLASSX(CLSS_NAME);
		con.addT_CLASSX(CLSS_ACMO, CLSS_TYPE, CLSS_NAME, CLSS_PCKG, CLSS_MTHD, 
				CLSS_PRNT, CLSS_IMPL, CLSS_CLLC, CLSS_CLLL);
		
		System.out.println("===================================end of file=====================================");
	}
	
	/**
	 * Moves the depth by at most one in each direction per line: "} else {" nets zero and a lone
	 * "{" adds one. Lines containing out.println are skipped, so braces inside printed text are
	 * not counted.
	 */
	public void countNumberOfBlock(String sText) {
		if (sText.indexOf("out.println")>=0)
			return;
		if (sText.indexOf("{")>=0)
			iBlockCount++;
		if (sText.indexOf("}")>=0)
			iBlockCount--;
	}
	
	/**
	 * A line counts as a declaration only if it contains "class " or "interface" and its first "{"
	 * is the last character, as in "public class A {"; type and name use the same test. Adds
	 * "public" when any token equals it, and nothing otherwise.
	 */
	public void setCLSS_ACMO(String sText) {
		// 전제조건
		if ((sText.indexOf("class ")<0 && sText.indexOf("interface")<0) || sText.indexOf("{")!=sText.length()-1)
			return;
		if (sText.indexOf("out.println")>=0)
			return;
		
		StringTokenizer st = new StringTokenizer(sText, " ");
		while (st.hasMoreElements())
			vTemp.addElement(st.nextElement());
		
		for (int i=0; i<vTemp.size(); i++) {
			if (vTemp.elementAt(i).toString().equals("public")) {
				vCLSS_ACMO.addElement("public");
				break;
			}
		}
		vTemp.removeAllElements();
	}
	
	/**
	 * Takes the token after each "import": "import java.util.Vector;" gives "java.util.Vector;". A
	 * wildcard loses its last two characters, so "import java.util.*;" gives "java.util.".
	 */
	public void setCLSS_PCKG(String sText) {
		// 전제조건
		if (sText.indexOf("import ")<0)
			return;
		
		StringTokenizer st = new StringTokenizer(sText, " ");
		while (st.hasMoreElements())
			vTemp.addElement(st.nextElement());
		
		for (int i=0; i<vTemp.size(); i++) {
			if (vTemp.elementAt(i).toString().equals("import")) {
				String name = vTemp.elementAt(i+1).toString();				
				if (name.indexOf("*")>=0)
					name = name.substring(0, name.length()-2);
								
				vCLSS_PCKG.addElement(name);
			}
		}
		vTemp.removeAllElements();
	}
	
	/**
	 * Records the token after "extends": "class A extends B {" gives "B".
	 */
	public void setCLSS_PRNT(String sText) { 
		// 전제조건
		if (sText.indexOf(" extends ")<0 || sText.indexOf("{")!=sText.length()-1)
			return;
		
		StringTokenizer st = new StringTokenizer(sText, " ");
		while (st.hasMoreElements()) {
			String temp = st.nextElement().toString();
			if (temp.equals("extends"))
				vCLSS_PRNT.addElement(st.nextElement().toString());
		}
	}
	
	/**
	 * Records only the one token after "implements", so "class A implements X, Y {" gives "X,".
	 */
	public void setCLSS_IMPL(String sText) {
		// 전제조건
		if (sText.indexOf(" implements ")<0 || sText.indexOf("{")!=sText.length()-1)
			return;
		
		StringTokenizer st = new StringTokenizer(sText, " ");
		while (st.hasMoreElements()) {
			String temp = st.nextElement().toString();
			if (temp.equals("implements"))
				vCLSS_IMPL.addElement(st.nextElement());
		}
	}
	
	/**
	 * The first of "interface", "abstract" or "class" among the tokens wins: "public abstract
	 * class A {" records "abstract" and sets the flag to true.
	 */
	public void setCLSS_TYPE(String sText) {
		// 전제조건
		if ((sText.indexOf("class ")<0 && sText.indexOf("interface")<0) || sText.indexOf("{")!=sText.length()-1)
			return;
		
		StringTokenizer st = new StringTokenizer(sText, " ");
		while (st.hasMoreElements())
			vTemp.addElement(st.nextElement());
		
		for (int i=0; i<vTemp.size(); i++) {
			if (vTemp.elementAt(i).toString().equals("interface")) {
				vCLSS_TYPE.addElement(vTemp.elementAt(i).toString());
				isInterfaceOrAbstract = true;
				break;
			}
			if (vTemp.elementAt(i).toString().equals("abstract")) {
				vCLSS_TYPE.addElement(vTemp.elementAt(i).toString());
				isInterfaceOrAbstract = true;
				break;
			}
			if (vTemp.elementAt(i).toString().equals("class")) {
				vCLSS_TYPE.addElement(vTemp.elementAt(i).toString());
				isInterfaceOrAbstract = false;
				break;
			}
		}
		vTemp.removeAllElements();
	}
	
	/**
	 * Records the token after "class" or "interface": "public interface Shape {" gives "Shape".
	 */
	public void setCLSS_NAME(String sText) {
		// 전제조건
		if ((sText.indexOf("class ")<0 && sText.indexOf("interface")<0) || sText.indexOf("{")!=sText.length()-1)
			return;
		
		StringTokenizer st = new StringTokenizer(sText, " ");
		String temp = "";
		
		while (st.hasMoreElements()) {
			temp = st.nextElement().toString();
			if (temp.equals("class") || temp.equals("interface"))
				vCLSS_NAME.addElement(st.nextElement().toString());
		}
	}
	
	/**
	 * In a class, a header whose "{" brings the depth to 2 is stored as all its tokens except a
	 * lone "{", each with a leading space: "public int get(int a) {" gives " public int get(int
	 * a)".
	 */
	public void setCLSS_MTHD(String sText) {	// 이름 + 인자(getMethodName(int a))
		if (isInterfaceOrAbstract==false) { // class
			// 전제조건
			if (iBlockCount!=2 || sText.indexOf("{")!=sText.length()-1 || sText.indexOf("(")<0 || sText.indexOf(")")<0)
				return;
			
			StringTokenizer st = new StringTokenizer(sText, " ");
			int iNumber=0;
			int  i;
			String name = "";
			
			while (st.hasMoreElements())
				vTemp.addElement(st.nextElement().toString());
			
			for (i=0; i<vTemp.size(); i++) {
				if (!vTemp.elementAt(i).toString().equals("{")) {
					name = name + " " + vTemp.elementAt(i).toString();
				}
			}
			vCLSS_MTHD.addElement(name);
			vTemp.removeAllElements();
		} else {	// interface & abstract
			// 전제조건
			if (sText.indexOf("(")<0 || sText.indexOf(")")<0)
				return;
			
			// For interfaces and abstract types, any line with both parentheses counts, and the
			// token before the last standalone "(" token is kept: "void run ( ) ;" gives "run".
			StringTokenizer st = new StringTokenizer(sText, " ");
			int iNumber = 0;
			int i;
			
			while (st.hasMoreElements())
				vTemp.addElement(st.nextElement().toString());
			
			for (i=0; i<vTemp.size(); i++)
				if (vTemp.elementAt(i).toString().equals("("))
					iNumber = i;
			vCLSS_MTHD.addElement(vTemp.elementAt(iNumber-1).toString());
			vTemp.removeAllElements();
		}
		
	}
	
	/**
	 * Skips lines with "{" and lines without HREF or ACTION in any letter case. The line is split
	 * on "<" twice, upper-cased and original, so each tag sits at the same index in both lists;
	 * only segments containing HREF or ACTION are kept.
	 */
	public void setCLSS_CLLL(String sText) {
		String sTemp1 = sText;
		sTemp1 = sTemp1.toUpperCase();
		
		// 전제조건
		if (sText.indexOf("{")>=0)
			return;
		if (sTemp1.indexOf("HREF")<0 && sTemp1.indexOf("ACTION")<0)
			return;
		
		StringTokenizer st = new StringTokenizer(sTemp1, "<");
		StringTokenizer stSml = new StringTokenizer(sText, "<");
		String temp = "";
		String temp_ = "";
		String sTempSml = "";
		String sTemp1Sml = "";
		
		if (!vTemp.isEmpty())
			vTemp.removeAllElements();
		
		while (st.hasMoreElements()) {
			sTemp1 = st.nextElement().toString();
			sTempSml = stSml.nextElement().toString();
			if (sTemp1.indexOf("HREF")>=0) {
				vTemp.addElement(sTemp1);
				vTempSml.addElement(sTempSml);
			}
			if (sTemp1.indexOf("ACTION")>=0) {
				vTemp.addElement(sTemp1);
				vTempSml.addElement(sTempSml);
			}
		}
		
		for (int i=0; i<vTemp.size(); i++) {
			sTemp1 = vTemp.elementAt(i).toString();
			sTempSml = vTempSml.elementAt(i).toString();
			st = new StringTokenizer(sTemp1, " ");
			stSml = new StringTokenizer(sTempSml, " ");
			while (st.hasMoreElements()) {
				temp = st.nextElement().toString();
				temp_ = stSml.nextElement().toString();
				// On a token that is exactly HREF or ACTION, both tokenizers skip one token, and
				// the original one then yields the token after that, so the two stay in step. For
				// a href = "x/list.jsp"> the quoted value goes to extractCLSS_CLLL, which needs
				// the keyword, "=" and the value to be separate tokens.
				if (temp.equals("HREF") || temp.equals("ACTION")) {
					st.nextElement();
					stSml.nextElement();
					st.nextElement();
					vCLSS_CLLL.addElement(extractCLSS_CLLL(stSml.nextElement().toString()));
				}
			}
		}
		
		vTemp.removeAllElements();
		vTempSml.removeAllElements();	
	}
	
	/**
	 * Keeps the part after the last "/", then cuts at "?" and at the first quote or backslash:
	 * "../jsp/list.jsp?id=3"> becomes list.jsp.
	 */
	public String extractCLSS_CLLL(String text) {
		int iTemp1=0, iTemp2=0;
		
		iTemp1 = text.lastIndexOf("/");
		if (iTemp1>=0)
			text = text.substring(iTemp1+1, text.length());
		iTemp1 = text.indexOf("?");
		if (iTemp1>=0)
			text = text.substring(0, iTemp1);
		if (text.indexOf(char1.toString())>=0)
			text = text.substring(0, text.indexOf(char1.toString()));
		if (text.indexOf(char2.toString())>=0)
			text = text.substring(0, text.indexOf(char2.toString()));
		if (text.indexOf(char3.toString())>=0)
			text = text.substring(0, text.indexOf(char3.toString()));
		if (text.indexOf(char4.toString())>=0)
			text = text.substring(0, text.indexOf(char4.toString()));
		
		return text;
	}
	
	/**
	 * Takes the token after "new" and cuts it at "[", or else at "(": "new Foo(1);" gives "Foo"
	 * and "new int[5]" gives "int". The result is recorded only if MainParser.vUserClassInfo holds
	 * it.
	 */
	public void setCLSS_CLLC(String sText) {
		// 전제조건
		if (sText.indexOf("new ")<0)
			return;
		
		StringTokenizer st = new StringTokenizer(sText, " ");
		String temp = "";
		String temp_ = "";
		
		int iTemp = 0;
		
		while (st.hasMoreElements()) {
			temp = st.nextElement().toString();
			if (temp.equals("new")) {
				temp = st.nextElement().toString();
				iTemp = temp.indexOf("[");
				if (iTemp>=0) {
					temp = temp.substring(0, temp.indexOf("["));
				} else {
					iTemp = temp.indexOf("(");
					if (iTemp>=0) {
						temp = temp.substring(0, temp.indexOf("("));
					}
				}
				
				// only the first user-defined class created on this line is recorded
				if (MainParser.vUserClassInfo.contains(temp)) {
					vCLSS_CLLC.addElement(temp);
					return;
				}
			}
		}
	}
}
