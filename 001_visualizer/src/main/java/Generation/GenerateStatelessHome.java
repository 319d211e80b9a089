/*
 * Generates the Java source of a stateless session bean's home interface from a path-like name and
 * writes it next to that name. The constructor derives the package and type name from the segment
 * after the last "/". getText joins the package and import preamble from prefaceCode with the
 * interface body from classCode, and makeFile writes that joined text to disk.
 */
package Generation;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class GenerateStatelessHome {
/***************************************************
	Home.java 파일 Generation
****************************************************/
	//변수
	String NL = "\n";
	String tab = "    ";
	String sFileName;
	String sPath;
	String packageName;

	//생성자
	public GenerateStatelessHome(String sFileName){
		this.sFileName = sFileName;
		System.out.println("FileName" + sFileName);

		NL = System.getProperty("line.separator");

		sPath = System.getProperty("user.dir");
		sPath += "/extractor/result/";
		// Only the segment after the last "/" is used; with no "/" lastIndexOf gives -1, so the
		// whole name is kept, e.g. "Calc" gives "ejb_sb_Calc/".
		sPath += "ejb_sb_" + sFileName.substring(sFileName.lastIndexOf("/")+1) + "/";

		packageName = sFileName.substring(sFileName.lastIndexOf("/")+1);
		// E.g. "out/Calc" becomes package "calc".
		packageName = packageName.toLowerCase();
	}

		//getText - 1, 생성한 소스를 텍스트로 반환한다
	public String getText(){
		String text = new String();
		String tmp1 = "";
		String tmp2 = "";

		tmp1 = prefaceCode();

		tmp2 = classCode();

		text = tmp1+tmp2;

		return text;
	}

	//prefaceCode - 3, 텍스트의 시작 부분 소스 생성
	public String prefaceCode(){
		String text = new String();

		text += "";
		text += "package " + packageName + ";" + NL;
		text += "import java.rmi.RemoteException;" + NL;
		text += "import javax.ejb.CreateException;" + NL;
		text += "import javax.ejb.EJBHome;" + NL;

		return text;
	}

		//classCode - 4, 클래스 코드 소스 생성
	public String classCode(){
		String text = new String();
		String tmp1 = "";

		tmp1 = "";
		tmp1 += NL;
		tmp1 += "public interface " + sFileName.substring(sFileName.lastIndexOf("/")+1) + "Home extends EJBHome {";
		tmp1 += NL;
		tmp1 += (NL);
		// create() returns the type named by the bare segment, the same name the remote generator
		// gives its interface, e.g. "public Calc create() throws CreateException,
		// RemoteException;".
		tmp1 += (tab + "public " + sFileName.substring(sFileName.lastIndexOf("/")+1) + " create() throws CreateException, RemoteException;");
		tmp1 += (NL);
		tmp1 += ("}");

		text = tmp1;

		return text;
	}

	//makeFile - 5, 생성한 텍스트를 JAVAFile로 만든다
	public void makeFile(){
		String text = new String();
		text = this.getText();

		try{

			FileOutputStream fileOutputStream;
			OutputStreamWriter outputStreamWriter;
			BufferedWriter writer;

			// The target is sFileName plus "Home.java", resolved against the working directory
			// when sFileName is relative, and any existing file is overwritten.
			fileOutputStream = new FileOutputStream(new File(sFileName+"Home.java"));
			outputStreamWriter = new OutputStreamWriter(fileOutputStream);
			writer = new BufferedWriter(outputStreamWriter);
			writer.write(text);
			writer.newLine();
			writer.flush();
			fileOutputStream.close();
			outputStreamWriter.close();
			writer.close();
		}catch(Exception ex){
				throw new RuntimeException(ex);
		}
	}
}
