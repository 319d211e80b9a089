/*
 * Loads three reference lists on construction, from JavaPackage.txt, JavaClass.txt and
 * ServletPackage.txt in the working directory. Each loader reads its file line by line, drops
 * every line that contains that file's header marker, and returns the remaining lines in file
 * order as a Vector of strings. If any of the files is missing, its FileInputStream throws and the
 * constructor fails. The String arrays hold fixed keyword lists: the eight primitive types, the
 * access modifiers, control-flow keywords, and the modifiers that may come before a variable.
 */
package parser;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class CommonParser {
	
	Vector vJavaPackage = null;
	Vector vJavaClass = null;
	
	Vector vServletPackage = null;
	
	final String[] primitiveType_var={"byte",	"short",	"int",	"long",	"float",	"double",	"char",	"boolean"};
	final String[] accessType_var={"public",	"protected",	"private"};
	final String[] FlowSymbolCheck = {"while","if","switch","for","catch","try","finally"};
	final String[] accessMod_method = {"public", "protected", "private"};
	final String[] accessMod_variable = {"public", "private", "protected", "static", "final"};
	
	Vector vGlobalVar = new Vector();
	
	/**
	 * The three files are read in a fixed order, and an exception from an earlier one stops the
	 * later loads.
	 */
	public CommonParser() throws Exception {
		vJavaPackage = this.getJavaPackageInfo();
		vJavaClass = this.getJavaClassInfo();
		vServletPackage = this.getServletPackageInfo();
	}
	
	//Vector(Package infomation of JavaPackage.txt) 생성하는 method
	public Vector getJavaPackageInfo() throws Exception {
		Vector vJP = new Vector();
		FileInputStream fisJP = new FileInputStream("JavaPackage.txt");
		InputStreamReader isrJP = new InputStreamReader(fisJP);
		BufferedReader brJP = new BufferedReader(isrJP);

		String line = null;
		
		// The marker is matched anywhere in a line, not only in a first header line, and blank
		// lines are kept.
		while ((line = brJP.readLine()) != null) {
			if(line.indexOf("@JavaPackage 1.3") < 0 )
				vJP.addElement(line);
		}
		fisJP.close();
		isrJP.close();
		brJP.close();
		return vJP;
	}

	//Vector(Package infomation of JavaClass.txt) 생성하는 method
	public Vector getJavaClassInfo() throws Exception {

		Vector vJC = new Vector();
		FileInputStream fisJC = new FileInputStream("JavaClass.txt");
		InputStreamReader isrJC = new InputStreamReader(fisJC);
		BufferedReader brJC = new BufferedReader(isrJC);

		String line = null;
		
		while ((line = brJC.readLine()) != null) {
			// Same filtering as the package list, with this file's own header marker.
			if(line.indexOf("@JAVA CLASS 1.3") < 0 )
				vJC.addElement(line);
		}
		fisJC.close();
		isrJC.close();
		brJC.close();
		return vJC;
	}
	
	//Vector(Package infomation of ServletPackage.txt) 생성하는 method
	public Vector getServletPackageInfo() throws Exception {
		Vector vSP = new Vector();
		FileInputStream fisSP = new FileInputStream("ServletPackage.txt");
		InputStreamReader isrSP = new InputStreamReader(fisSP);
		BufferedReader brSP = new BufferedReader(isrSP);

		String line = null;
		
		while ((line = brSP.readLine()) != null) {
			// Same filtering again, with the servlet file's marker.
			if(line.indexOf("@SERVLET_PACKAGE") < 0 )
				vSP.addElement(line);
		}
		fisSP.close();
		isrSP.close();
		brSP.close();
		return vSP;
	}
	
}
