/*
 * Writes the Java source of an entity bean class from text files kept in a per-bean folder under
 * the working directory. The constructor derives that folder and the package name from the text
 * after the last '/' in the given path. getText joins prefaceCode, which reads beanMetaInfo.txt
 * for extra imports, with classCode, which copies attributes.txt and ejbMethods.txt into the class
 * body. makeFile writes the joined text next to the given path.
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

public class GenerateCMPBean{

	/**
	 * Starts as a bare line feed, but the constructor replaces it with the platform line separator
	 * before any text is built.
	 */
	String NL="\n";
	String tab="    ";
	/**
	 * The text after its last '/' names the class, the input folder and the package, while the
	 * whole path plus "Bean.java" is the output file.
	 */
	String sFileName;
	String sPath;
	String packageName;

	/**
	 * Holds the raw text after '=' on an importedPkg line; with several such lines it ends up
	 * holding the last one.
	 */
	String sImportedPkg;
	String sMethods;

	/**
	 * Filled by prefaceCode and never cleared, so each call adds to what earlier calls read.
	 */
	Vector vImportedPkg=new Vector();
	Vector vMethods=new Vector();

	/**
	 * Reader chain used by prefaceCode; classCode opens its own local readers instead.
	 */
	FileInputStream fis;
	InputStreamReader isr;
	BufferedReader br;

	//생성자
	public GenerateCMPBean(String sFileName){
		this.sFileName=sFileName;
		System.out.println("FileName"+sFileName);
		NL=System.getProperty("line.separator");
		// The input folder is resolved against the JVM working directory, not against the folder
		// part of sFileName.
		sPath=System.getProperty("user.dir");
		sPath=sPath+"/extractor/result/";
		// The input folder is named after the text after the last '/': "src/Board" gives
		// ".../extractor/result/ejb_Entity_Board/".
		sPath=sPath+"ejb_Entity_"+sFileName.substring(sFileName.lastIndexOf("/")+1)+"/";
		// With no '/' in the name, lastIndexOf gives -1 and the whole name is used; "src/Board"
		// gives the package "board".
		packageName=sFileName.substring(sFileName.lastIndexOf("/")+1);
		packageName=packageName.toLowerCase();

	}

	public String getText(){
		String sRet=new String();

		String tmp;

		tmp=prefaceCode();//TEXT 출력전 인포매이션 출력
		sRet+=tmp;


		tmp=classCode();//main 클래스 출력
		sRet+=tmp;
		return sRet;

	}

	public String prefaceCode(){
		String ret="";

		try {
			fis=new FileInputStream(new File(sPath+"beanMetaInfo.txt"));
			isr=new InputStreamReader(fis);
			br=new BufferedReader(isr);

			String temp=null;
			while((temp=br.readLine())!=null){
				if(temp.indexOf("importedPkg")>=0){
					// Keeps everything after the first '='; on a line without '=', indexOf gives
					// -1, so the whole line is kept. "importedPkg=a.B; c.*" yields the imports
					// "a.B" and "c.*".
					sImportedPkg=temp.substring(temp.indexOf("=")+1);
					StringTokenizer strImportedPkg=new StringTokenizer(sImportedPkg,";");
					for(int i=0;strImportedPkg.hasMoreElements();i++){
						vImportedPkg.add(strImportedPkg.nextElement().toString().trim());
					}
				}
			}
			fis.close();
			isr.close();
			br.close();
		} catch (IOException e) {
			// A missing or unreadable file only prints the trace; the package line and fixed
			// imports are still produced, along with any imports read so far.
			e.printStackTrace();
		}

		ret+=NL;
		ret+="package "+packageName+";"+NL;

		//기본적으로 import하는 것들
		ret+="import java.io.Serializable;"+NL;
		ret+="import java.util.Enumeration;"+NL;
		ret+="import java.util.Vector;"+NL;
		ret+="import java.sql.*;"+NL;
		ret+=NL;
		ret+="import javax.ejb.CreateException;"+NL;
		ret+="import javax.ejb.DuplicateKeyException;"+NL;
		ret+="import javax.ejb.EJBException;"+NL;
		ret+="import javax.ejb.EntityBean;"+NL;
		ret+="import javax.ejb.EntityContext;"+NL;
		ret+="import javax.ejb.FinderException;"+NL;
		ret+="import javax.ejb.NoSuchEntityException;"+NL;
		ret+="import javax.ejb.ObjectNotFoundException;"+NL;
		ret+="import javax.ejb.RemoveException;"+NL;
		ret+="import javax.naming.InitialContext;"+NL;
		ret+="import javax.naming.NamingException;"+NL;

		//import되는 package
		Enumeration enu=vImportedPkg.elements();
		while(enu.hasMoreElements()){
			// Each extra import gets a blank line before it.
			ret+=NL;
			ret+="import "+enu.nextElement().toString()+";"+NL;
		}
		return ret;
	}
	public String classCode(){

		//main 클래스 코딩 스타일.

		String ret=new String();
		ret+=NL;

		// the class declaration starts the text; the line break above is not kept
		ret="public class "+sFileName.substring(sFileName.lastIndexOf("/")+1)+"Bean";
		ret+=" implements EntityBean {"+NL;
		ret+=NL;
		ret+=tab+"final static boolean VERBOSE = true;"+NL;
		//attributes.txt 파일 넣기
		try{
			File file=new File(sPath+"attributes.txt");
			FileInputStream fis=new FileInputStream(file);
			InputStreamReader isr= new InputStreamReader(fis);
			BufferedReader br=new BufferedReader(isr);
			String temp="";
			ret+=NL;

			while((temp=br.readLine())!=null) {
				// Each line is copied unchanged apart from one level of indent, so the file must
				// already hold valid member code.
				ret+=tab+temp+NL;
			}
			fis.close();
			isr.close();
			br.close();
		}catch(Exception ex){
			// Any exception is only printed, so a missing file leaves that part of the body empty
			// and the class is still closed.
			ex.printStackTrace();
		}
		//ejbMethods.txt 파일 넣기
		try{
			File file=new File(sPath+"ejbMethods.txt");
			FileInputStream fis=new FileInputStream(file);
			InputStreamReader isr= new InputStreamReader(fis);
			BufferedReader br=new BufferedReader(isr);
			String temp="";
			ret+=NL;

			while((temp=br.readLine())!=null) {
				// The cast goes right after the first '=': "this.date = date;" becomes "this.date
				// =(java.sql.Date) date;". A line with no '=' gets the cast at its very start.
				if(temp.indexOf("this.date")>=0){
					ret+=tab+temp.substring(0,temp.indexOf("=")+1)+"(java.sql.Date)"+temp.substring(temp.indexOf("=")+1)+NL;
					continue;
				}
				ret+=tab+temp+NL;
			}
			fis.close();
			isr.close();
			br.close();
		}catch(Exception ex){
			ex.printStackTrace();
		}
		ret+=NL;
		ret+="}";//class 끝맺기
		return ret;
	}


	public void makeFile(){
		String text=getText();


		try{
			// The path is resolved against the working directory, so "src/Board" writes
			// "src/BoardBean.java", and its folder must already exist.
			FileOutputStream fos=new FileOutputStream
				(new File(sFileName+"Bean.java"));
			// No charset is given, so the platform default encoding is used.
			OutputStreamWriter osw=new OutputStreamWriter(fos);
			BufferedWriter fw=new BufferedWriter(osw);

			fw.write(text); fw.newLine();
			// The flush pushes the text through both writers before fos, the innermost stream, is
			// closed first.
			fw.flush();
			fos.close();
			osw.close();
			fw.close();
		}catch(Exception ex){
			// Unlike the read errors, write failures are rethrown unchecked to the caller.
			throw new RuntimeException(ex);
		}
	}

}
