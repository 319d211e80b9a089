/*
 * Builds an EJB 1.1 ejb-jar deployment descriptor for one container-managed entity bean and writes
 * it to an .xml file. getXML takes the bean, home, remote and class names from ddCreate and lists
 * each field from attributes.txt as a cmp-field. It reads the primary-key field from
 * beanMetaInfo.txt and gives every remote method the Required transaction attribute. Both files
 * come from the folder named after ddCreate.sRemoteName. makeFile calls getXML and writes its text
 * to sFileName plus ".xml".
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
import java.util.Vector;

import ui.DDCreating;

public class GenerateCMPEJBXML{

	String NL="\n";
	String tab="    ";
	String sFileName;
	DDCreating ddCreate;
	String sPath;
	/**
	 * Primary-key field name. As a field, it keeps its value from an earlier getXML call.
	 */
	String sPk;
	String sFields;

	/**
	 * Never cleared, so each getXML call appends the fields again.
	 */
	Vector vFields=new Vector();

	FileInputStream fis;
	InputStreamReader isr;
	BufferedReader br;

	//생성자
	public GenerateCMPEJBXML(DDCreating ddCreate,String sFileName){
		this.sFileName=sFileName;

		System.out.println("xml Name : "+sFileName);
		NL=System.getProperty("line.separator");
		this.ddCreate=ddCreate;
	}

	public String getXML(){
		String sRet=new String();
		// Only copies NL, which the constructor set to the platform line separator.
		String NLtmp=new String("");
		//<?xml version="1.0"?>

		NLtmp=NL;
		sRet+="<?xml version=\"1.0\" ?>";
		sRet+=NLtmp;


		//DOCTYPE
		sRet+="<!DOCTYPE ejb-jar PUBLIC '-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN' 'http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd'>";
		sRet+=NLtmp;


		//<ejb-jar>
		sRet+=tab+"<ejb-jar>";
		sRet+=NLtmp;

		//<enterprise-beans>
		sRet+=tab+"<enterprise-beans>";
		sRet+=NLtmp;

		//<entity>
		sRet+=tab+tab+"<entity>";
		sRet+=NLtmp;

		//<ejb-name>
		sRet+=tab+tab+tab+"<ejb-name>"+ddCreate.sEJBName+"</ejb-name>";
		sRet+=NLtmp;

		//<home>, <remote>, <ejb-class>: in the package Template writes the bean in, its name in lower case
		sRet+=tab+tab+tab+"<home>"+ddCreate.sEJBName.toLowerCase()+"."+ddCreate.sHomeName+"</home>";
		sRet+=NLtmp;

		//<remote>
		sRet+=tab+tab+tab+"<remote>"+ddCreate.sEJBName.toLowerCase()+"."+ddCreate.sRemoteName+"</remote>";
		sRet+=NLtmp;

		//<ejb-class>
		sRet+=tab+tab+tab+"<ejb-class>"+ddCreate.sEJBName.toLowerCase()+"."+ddCreate.sClassName+"</ejb-class>";
		sRet+=NLtmp;


		//<persistence-type>
		sRet+=tab+tab+tab+"<persistence-type>Container</persistence-type>";
		sRet+=NLtmp;

		//<prim-key-class>, the element the DTD named above gives the primary-key class
		sRet+=tab+tab+tab+"<prim-key-class>java.lang.Integer</prim-key-class>";
		sRet+=NLtmp;

		//<reentrant>
		sRet+=tab+tab+tab+"<reentrant>False</reentrant>";
		sRet+=NLtmp;

		//field명 구해오기
		try{
			sPath=System.getProperty("user.dir");
			sPath=sPath+"/extractor/result/";
			// Same folder layout as the one GenerateCMPDBXML reads its fields from.
			sPath+="ejb_Entity_"+ddCreate.sRemoteName+"/";

			fis=new FileInputStream(new File(sPath+"attributes.txt"));
			isr=new InputStreamReader(fis);
			br=new BufferedReader(isr);
			String temp=null;
			while((temp=br.readLine())!=null){

				if(temp.indexOf("detail")>=0)
					continue;
				if(temp.indexOf("public")>=0){
					// The field name is the last word minus its final character, so "public int
					// boardNo;" gives "boardNo"; lines with "detail" were skipped above.
					vFields.add(temp.substring(temp.lastIndexOf(" ")+1,temp.length()-1));
				}
			}
			fis.close();
			isr.close();
			br.close();
		}catch(IOException ioe){
			ioe.printStackTrace();
		}
		//아까구해온 field명<cmp-field>붙이기
		Enumeration enu=vFields.elements();
		while(enu.hasMoreElements()){

			//<cmp-field>
			sRet+=tab+tab+tab+"<cmp-field>";
			sRet+=NLtmp;
			//<field-name>
			sRet+=tab+tab+tab+tab+"<field-name>"+enu.nextElement().toString()+"</field-name>";
			sRet+=NLtmp;
			//</cmp-field>
			sRet+=tab+tab+tab+"</cmp-field>";
			sRet+=NLtmp;
		}

		//primary key 구해오기
		try{
			// Reuses the folder computed for attributes.txt.
			fis=new FileInputStream(new File(sPath+"beanMetaInfo.txt"));
			isr=new InputStreamReader(fis);
			br=new BufferedReader(isr);
			String temp=null;
			while((temp=br.readLine())!=null){

				// Every matching line overwrites sPk, so the last one wins. The name is the text
				// after the last space, so "primary key : boardNo" gives "boardNo".
				if(temp.indexOf("primary key")>=0){
					sPk=temp.substring(temp.lastIndexOf(" ")+1).trim();
				}
			}
			fis.close();
			isr.close();
			br.close();
		}catch(IOException ioe){
			ioe.printStackTrace();
		}
		// sPk is null when no line matched or the file could not be read, so generation stops
		// rather than writing "null" as the key field.
		if(sPk==null)
			throw new IllegalStateException("no primary key in "+sPath+"beanMetaInfo.txt");
		//아까 구해온 primary key <primkey-field>에 출력
		sRet+=tab+tab+tab+"<primkey-field>"+sPk+"</primkey-field>";
		sRet+=NLtmp;

		//</entity>
		sRet+=tab+tab+"</entity>";
		sRet+=NLtmp;

		//</enterprise-beans>
		sRet+=tab+"</enterprise-beans>";
		sRet+=NLtmp;

		//<assembly-descriptor>
		sRet+=tab+"<assembly-descriptor>";
		sRet+=NLtmp;

		//<container-transaction>
		sRet+=tab+tab+"<container-transaction>";
		sRet+=NLtmp;

		//<method>
		sRet+=tab+tab+tab+"<method>";
		sRet+=NLtmp;
		//<ejb-name>
		sRet+=tab+tab+tab+tab+"<ejb-name>"+ddCreate.sEJBName+"</ejb-name>";
		sRet+=NLtmp;
		//<method-intf>
		sRet+=tab+tab+tab+tab+"<method-intf>Remote</method-intf>";
		sRet+=NLtmp;
		//<method-name>
		sRet+=tab+tab+tab+tab+"<method-name>*</method-name>";
		sRet+=NLtmp;
		//</method>
		sRet+=tab+tab+tab+"</method>";
		sRet+=NLtmp;

		//<trans-attribute>
		sRet+=tab+tab+tab+"<trans-attribute>Required</trans-attribute>";
		sRet+=NLtmp;

		//</container-transaction>
		sRet+=tab+tab+"</container-transaction>";
		sRet+=NLtmp;

		//</assembly-descriptor>
		sRet+=tab+"</assembly-descriptor>";
		sRet+=NLtmp;

		//</ejb-jar>
		sRet+="</ejb-jar>";
		sRet+=NLtmp;

		return sRet;

	}


	public void makeFile(){
		String xml=getXML();


		try{
			FileOutputStream fos=new FileOutputStream
				(new File(sFileName+".xml"));
			OutputStreamWriter osw=new OutputStreamWriter(fos);
			BufferedWriter fw=new BufferedWriter(osw);

			fw.write(xml); fw.newLine();
			fw.flush();
			fos.close();
			osw.close();
			fw.close();
		}catch(Exception ex){
			// Write failures reach the caller as unchecked exceptions.
			throw new RuntimeException(ex);
		}
	}

}
