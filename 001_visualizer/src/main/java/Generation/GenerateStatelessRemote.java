/*
 * Generates the Java source of a stateless session bean's remote interface. The constructor
 * derives the package and a metadata directory from the name's last "/" segment. prefaceCode emits
 * the package, fixed imports and the import lines copied from the bean generator's preface.
 * classCode reads method signatures from remoteMetaInfo.txt in that directory and declares each
 * one with RemoteException. getText joins both parts and makeFile writes them to sFileName plus
 * ".java".
 */
package Generation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class GenerateStatelessRemote {
/***************************************************
	Remote.java 파일 Generation
****************************************************/
	//변수
	String NL = "\n";
	String tab = "    ";
	String sFileName;
	String sPath;
	String packageName;
	String sImportedPkg;
	String sMethods;
	/**
	 * vMethods holds the parsed signatures and is never cleared, so each classCode call adds to
	 * whatever earlier calls left in it.
	 */
	Vector vImportedPkg = new Vector();
	Vector vMethods = new Vector();
	FileInputStream fis;
	InputStreamReader isr;
	BufferedReader br;

	//생성자
	public GenerateStatelessRemote(String sFileName){
		this.sFileName = sFileName;
		System.out.println("FileName" + sFileName);

		NL = System.getProperty("line.separator");

		sPath = System.getProperty("user.dir");
		sPath += "/extractor/result/";
		// E.g. "out/Calc" reads its metadata from user.dir plus "/extractor/result/ejb_sb_Calc/".
		sPath += "ejb_sb_" + sFileName.substring(sFileName.lastIndexOf("/")+1) + "/";

		packageName = sFileName.substring(sFileName.lastIndexOf("/")+1);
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
		text += "import java.sql.*;" + NL;
		text += "import java.rmi.RemoteException;" + NL;
		text += "import javax.ejb.EJBObject;" + NL;
		// the signatures use the types the bean imports
		String bean = new GenerateStatelessBean(sFileName).prefaceCode();
		// Copies everything from the first "import " up to the CreateException import. Both
		// markers must be present, in that order, or substring throws
		// StringIndexOutOfBoundsException.
		text += bean.substring(bean.indexOf("import "), bean.indexOf("import javax.ejb.CreateException"));
		text += NL;

		return text;
	}

	//classCode - 4, 클래스 코드 소스 생성
	public String classCode(){
		String text = new String();
		String tmp1 = "";

		tmp1 = "";
		tmp1 += NL;
		tmp1 += "public interface " + sFileName.substring(sFileName.lastIndexOf("/")+1) + " extends EJBObject {";
		tmp1 += NL;

//method signature 불러오는 부분
		try{
			fis = new FileInputStream(new File(sPath+"remoteMetaInfo.txt"));
			isr = new InputStreamReader(fis);
			br = new BufferedReader(isr);

			String s=null;
			while((s=br.readLine())!=null){
				// Any line containing "methods" counts. Its value after the first "=" is split on
				// ";" and each trimmed piece is kept, e.g. "methods=int add(int a, int b); void
				// reset()" yields two signatures.
				if(s.indexOf("methods")>=0){
					sMethods = s.substring(s.indexOf("=")+1);
					StringTokenizer st = new StringTokenizer(sMethods,";");
					int count=0;
					while(st.hasMoreElements()){
						vMethods.add(st.nextElement().toString().trim());
					}
				}
			}
			fis.close();
			isr.close();
			br.close();
		}catch(IOException ex){
				throw new RuntimeException(ex);
		}
		for(Enumeration e=vMethods.elements();e.hasMoreElements();){
			String method = e.nextElement().toString();
			tmp1 += NL;

			// E.g. "int add(int a)" becomes "int add(int a) throws RemoteException;", while "void
			// f() throws SQLException" becomes "void f() throws SQLException, RemoteException;".
			if(method.indexOf("throws")>=0){	//예외처리부분이 메소드선언에 포함되었느냐, 아니냐에 따라 다른 소스 출력
				tmp1 += tab+method+", RemoteException;"+NL;
			}else{
				tmp1 += tab+method+" throws RemoteException;"+NL;
			}
		}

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

			// The file name is sFileName plus ".java" with no suffix, matching the interface name,
			// and any existing file is overwritten.
			fileOutputStream = new FileOutputStream(new File(sFileName+".java"));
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
