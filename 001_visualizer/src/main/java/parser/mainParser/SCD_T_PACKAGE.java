/*
 * Reads the package name from the source's "package" line. On every line passed in, it also lists
 * the selected directory, keeping each file name and a ".class" name for each ".java" file.
 * setDirectory must be called before setText, because setPCKG_CLSS lists that directory.
 * insertToDB only joins the two lists into string fields, with each entry prefixed by "|".
 */
package parser.mainParser;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

public class SCD_T_PACKAGE {
	private String PCKG_NAME = "";
	private String PCKG_CLSS = "";
	private String PCKG_FILE = "";
	
	private String sText;
	private String selectedDir;
	private Vector vPCKG_FILE = new Vector();
	private Vector vPCKG_CLSS = new Vector();
	/**
	 * Reported by findPackage; false until a package line is seen.
	 */
	private boolean findPackage;
	
	public SCD_T_PACKAGE() { }
	
	public void variableInit() {
		PCKG_NAME = "";
		PCKG_CLSS = "";
		PCKG_FILE = "";
	}
	
	public void insertToDB() {
		for (int i=0; i<vPCKG_FILE.size(); i++) 
			PCKG_FILE = PCKG_FILE + "|" + vPCKG_FILE.elementAt(i).toString();
		for (int i=0; i<vPCKG_CLSS.size(); i++) 
			PCKG_CLSS = PCKG_CLSS + "|" + vPCKG_CLSS.elementAt(i).toString();
	}
	
	public void setText(String text) {
		sText = text;
		setPCKG_NAME(sText);
		setPCKG_CLSS(sText);
	}
	
	public void setDirectory(String dir) {
		selectedDir = dir;
	}
	
	public boolean findPackage() {
		return this.findPackage;
	}

	/**
	 * The line must start with "package " after trimming; "package a.b;" gives "a.b".
	 */
	public void setPCKG_NAME(String sText) {
		// 전제조건
		if (!sText.trim().startsWith("package "))
			return;
		
		StringTokenizer st = new StringTokenizer(sText, " ");
		String temp = "";
		String name = "";
		int iIndex;
		
		while (st.hasMoreElements()) {
			temp = st.nextElement().toString();
			if (temp.equals("package")) {
				name = st.nextElement().toString();
				iIndex = name.indexOf(";");
				if (iIndex>=0) // ;가 있는 경우, ; 삭제한다
					name = name.substring(0, iIndex);
			}
		}
		PCKG_NAME = name;
		// This is set by a line starting with "package " and is never reset.
		this.findPackage = true;
	}
	
	public void setPCKG_CLSS(String sText) {
		// Runs on every setText, so each call lists selectedDir again and rebuilds both lists.
		// setDirectory must name an existing directory first.
		File[] files = new File(this.selectedDir).listFiles();
		int iIndex;
		vPCKG_FILE.removeAllElements();
		vPCKG_CLSS.removeAllElements();
		
		for (int j=0; j<files.length; j++) {
			vPCKG_FILE.addElement(files[j].getName());
			
			iIndex = files[j].getName().indexOf(".java"); 
			if (iIndex>=0) {
				// Cuts at the first ".java": "Foo.java" gives "Foo.class"; other files appear only
				// in the file list.
				vPCKG_CLSS.addElement(files[j].getName().substring(0, iIndex) + ".class");
			}
		}
	}
}
