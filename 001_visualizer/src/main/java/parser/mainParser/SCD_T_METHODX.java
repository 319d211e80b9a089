/*
 * Tracks the current package and class from "package" and "class" lines. For each method header
 * that brings the brace depth to 2, it records "package.class.method", the method's access
 * modifier and its "package.class". packageName and className start as the text "null" and are
 * updated at the end of setText, after the method setters have read them, so a header uses names
 * from earlier lines. insertToDB only joins the collected vectors into the string fields, with
 * each value prefixed by "|".
 */
package parser.mainParser;

import java.util.StringTokenizer;
import java.util.Vector;

public class SCD_T_METHODX {
	private String MTHD_NAME = "";
	private String MTHD_ACMO = "";
	private String MTHD_CLSS = "";
	
	private String packageName = "null";
	private String className = "null";
	
	private String sText;
	/**
	 * Brace depth across lines, updated first in setText so the setters see the depth that
	 * includes the current line.
	 */
	private int iBlockCount = 0;
	
	private Vector vMTHD_NAME = new Vector();
	private Vector vMTHD_ACMO = new Vector();
	private Vector vTemp = new Vector();
	
	public SCD_T_METHODX() { }
	
	public void variableInit() {
		MTHD_NAME = "";
		MTHD_ACMO = "";
		MTHD_CLSS = "";
	}
	
	public void setText(String text) {
		sText = text;

		countNumberOfBlock(sText);
		setMTHD_NAME(sText);
		setMTHD_ACMO(sText);
		setMTHD_CLSS(sText);
		packageName = getPackageName(sText);
		className = getClassName(sText);
	}
	
	/**
	 * Both fields grow from their current value, so starting from "" they become, for example,
	 * "|a.B.get|a.B.set".
	 */
	public void insertToDB() {
		for (int i=0; i<vMTHD_NAME.size(); i++) MTHD_NAME = MTHD_NAME + "|" + vMTHD_NAME.elementAt(i).toString();
		for (int i=0; i<vMTHD_ACMO.size(); i++) MTHD_ACMO = MTHD_ACMO + "|" + vMTHD_ACMO.elementAt(i).toString();
	}

	public void countNumberOfBlock(String sText) {
		if (sText.indexOf("out.println")>=0)
			return;
		if (sText.indexOf("{")>=0)
			iBlockCount++;
		if (sText.indexOf("}")>=0)
			iBlockCount--;
	}
	
	/**
	 * Keeps the token before the last standalone "(" token: with package a and class B, "public
	 * int get ( int a ) {" adds "a.B.get".
	 */
	public void setMTHD_NAME(String sText) {
		// 전제조건
		if (iBlockCount!=2 || sText.indexOf("{")!=sText.length()-1 || sText.indexOf("(")<0 || sText.indexOf(")")<0)
			return;
		
		StringTokenizer st = new StringTokenizer(sText, " ");
		int iNumber=0;
		
		while (st.hasMoreElements())
			vTemp.addElement(st.nextElement().toString());

		for (int i=0; i<vTemp.size(); i++) {
			if (vTemp.elementAt(i).toString().equals("(")) {
				iNumber = i;
			}
		}
		vMTHD_NAME.addElement(packageName + "." + className + "." + vTemp.elementAt(iNumber-1).toString());
		vTemp.removeAllElements();
	}
	
	/**
	 * Returns the previous value on lines without "package "; "package a.b;" gives "a.b".
	 */
	public String getPackageName(String sText) {
		if (sText.indexOf("package ")<0)
			return packageName;
		
		StringTokenizer st = new StringTokenizer(sText, " ");
		
		int iNumber = 0;
		
		while (st.hasMoreElements()) {
			String temp = st.nextElement().toString();
			if (temp.equals("package")) {
				packageName = st.nextElement().toString();
				iNumber = packageName.indexOf(";");
				if (iNumber>=0) 
					packageName = packageName.substring(0, iNumber);
			}
		}
		
		return packageName;
	}
	
	/**
	 * Updates the name from a line such as "public class B {"; an interface line leaves it
	 * unchanged, since only "class " is matched.
	 */
	public String getClassName(String sText) {
		// 전제조건
		if (sText.indexOf("class ")<0 || sText.indexOf("{")!=sText.length()-1)
			return className;
		
		StringTokenizer st = new StringTokenizer(sText, " ");
		
		while (st.hasMoreElements()) {
			String temp = st.nextElement().toString();
			if (temp.equals("class")) {
				className = st.nextElement().toString();
			}
		}
		
		return className;
	}
	
	/**
	 * Uses the same test as setMTHD_NAME, so each header adds one entry here and one there.
	 */
	public void setMTHD_ACMO(String sText) {
		// 전제조건
		if (iBlockCount!=2 || sText.indexOf("{")!=sText.length()-1 || sText.indexOf("(")<0 || sText.indexOf(")")<0)
			return;
		
		String temp = "";
		int iNumber = 0;
		
		StringTokenizer st = new StringTokenizer(sText, " ");
		
		while (st.hasMoreElements())
			vTemp.addElement(st.nextElement().toString());
		
		for (int i=0; i<vTemp.size(); i++) {
			if (vTemp.elementAt(i).toString().equals("(")) {
				iNumber = i;
			}
		}
		
		// Takes the public, protected or private token before "(": "public static int get (" gives
		// "public". Without one, gives "null".
		for (int i=0; i<iNumber; i++) {
			String token = vTemp.elementAt(i).toString();
			if (token.equals("public") || token.equals("protected") || token.equals("private"))
				temp = token;
		}
		if (temp.length()>0)
			vMTHD_ACMO.addElement(temp);
		else
			vMTHD_ACMO.addElement("null");
		
	}
	
	public void setMTHD_CLSS(String sText) {
		// 전제조건
		if (iBlockCount!=2 || sText.indexOf("{")!=sText.length()-1 || sText.indexOf("(")<0 || sText.indexOf(")")<0)
			return;
		
		// The class of the method, "|pkg.Cls" per method, like the names insertToDB joins.
		MTHD_CLSS = MTHD_CLSS + "|" + packageName + "." + className;
	}
}
