/*
 * Builds a WebLogic RDBMS persistence descriptor that maps an entity bean's fields to table
 * columns, then writes it to an .xml file. getXML takes the table name from ddCreate.sEJBName and
 * reads the field names from attributes.txt, in a folder named after ddCreate.sRemoteName. It also
 * adds a fixed connection pool and two fixed finders. makeFile calls getXML and writes the result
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

public class GenerateCMPDBXML{

	/**
	 * Replaced in the constructor by the platform line separator.
	 */
	String NL="\n";
	String tab="    ";
	String sFileName;
	DDCreating ddCreate;
	String sPath;
	String sFields;

	/**
	 * Field names parsed from attributes.txt. The list is never cleared, so a second getXML call
	 * lists each field twice.
	 */
	Vector vFields=new Vector();

	FileInputStream fis;
	InputStreamReader isr;
	BufferedReader br;

	//생성자
	public GenerateCMPDBXML(DDCreating ddCreate,String sFileName){
		this.sFileName=sFileName;

		System.out.println("xml Name : "+sFileName);
		NL=System.getProperty("line.separator");
		// ddCreate is only read inside getXML, so its sEJBName and sRemoteName must be non-null by
		// the time getXML runs.
		this.ddCreate=ddCreate;
	}

	public String getXML(){
		String sRet=new String();

		//<?xml version="1.0"?>
		sRet+="<?xml version=\"1.0\" ?>";
		sRet+=NL;

		//DOCTYPE
		sRet+="<!DOCTYPE weblogic-rdbms-bean PUBLIC '-//BEA Systems, Inc.//DTD WebLogic 5.1.0 EJB RDBMS Persistence//EN' 'http://www.bea.com/servers/wls510/dtd/weblogic-rdbms-persistence.dtd'>";
		sRet+=NL;

		//<weblogic-rdbms-bean>
		sRet+=tab+"<weblogic-rdbms-bean>";
		sRet+=NL;

		//<pool-name>
		sRet+=tab+tab+"<pool-name>oraclePool</pool-name>";
		sRet+=NL;

		//<table-name>
		sRet+=tab+tab+"<table-name>"+ddCreate.sEJBName.toUpperCase()+"</table-name>";
		sRet+=NL;

		//<attribute-map>
		sRet+=tab+tab+"<attribute-map>";
		sRet+=NL;

		//field명 구해오기
		try{
			// The folder is named after the remote interface name, while the table name above
			// comes from the EJB name.
			sPath=System.getProperty("user.dir");
			sPath=sPath+"/extractor/result/";
			sPath+="ejb_Entity_"+ddCreate.sRemoteName+"/";

			fis=new FileInputStream(sPath+"attributes.txt");
			isr=new InputStreamReader(fis);
			br=new BufferedReader(isr);
			String temp=null;
			while((temp=br.readLine())!=null){

				// Lines containing "detail" anywhere are dropped before the "public" test.
				if(temp.indexOf("detail")>=0)
					continue;
				if(temp.indexOf("public")>=0){
					// The field name is the last space-separated word minus its final character,
					// so "public String title;" gives "title".
					vFields.add(temp.substring(temp.lastIndexOf(" ")+1,temp.length()-1));
				}
			}
			fis.close();
			isr.close();
			br.close();
		}catch(IOException ioe){
			// A read failure is only printed, and the attribute map then holds the fields read so
			// far, possibly none.
			ioe.printStackTrace();
		}
		//아까구해온 field명<attribute-map>에 붙이기
		Enumeration enu=vFields.elements();
		String tmpField="";
		while(enu.hasMoreElements()){
			tmpField=enu.nextElement().toString();

			sRet+=tab+tab+tab+"<object-link>";
			sRet+=NL;
			sRet+=tab+tab+tab+tab+"<bean-field>"+tmpField+"</bean-field>";
			sRet+=NL;

			// "content" maps to the column BDETAIL, and every other field gets "B" plus its
			// upper-case name, so "title" becomes BTITLE.
			if(tmpField.equals("content"))
				sRet+=tab+tab+tab+tab+"<dbms-column>"+"BDETAIL"+"</dbms-column>";
			else
				sRet+=tab+tab+tab+tab+"<dbms-column>"+"B"+tmpField.toUpperCase()+"</dbms-column>";
			sRet+=NL;
			sRet+=tab+tab+tab+"</object-link>";
			sRet+=NL;
		}

		//</attribute-map>
		sRet+=tab+tab+"</attribute-map>";
		sRet+=NL;

		//<finder-list>
		sRet+=tab+tab+"<finder-list>";
		sRet+=NL;

		//finder 1
		//<finder>
		sRet+=tab+tab+tab+"<finder>";
		sRet+=NL;

		//<method-name>
		sRet+=tab+tab+tab+tab+"<method-name>findPassword</method-name>";
		sRet+=NL;

		//<method-params>
		sRet+=tab+tab+tab+tab+"<method-params>";
		sRet+=NL;

		//<method-param>
		sRet+=tab+tab+tab+tab+tab+"<method-param>java.lang.String</method-param>";
		sRet+=NL;

		//</method-params>
		sRet+=tab+tab+tab+tab+"</method-params>";
		sRet+=NL;

		//<finder-query>
		sRet+=tab+tab+tab+tab+"<finder-query><![CDATA[(= password $0)]]></finder-query>";
		sRet+=NL;

		//</finder>
		sRet+=tab+tab+tab+"</finder>";
		sRet+=NL;

		//finder 2
		//<finder>
		sRet+=tab+tab+tab+"<finder>";
		sRet+=NL;

		//<method-name>
		sRet+=tab+tab+tab+tab+"<method-name>findAllBoards</method-name>";
		sRet+=NL;

		//<method-params>
		sRet+=tab+tab+tab+tab+"<method-params>";
		sRet+=NL;

		//</method-params>
		sRet+=tab+tab+tab+tab+"</method-params>";
		sRet+=NL;

		//<finder-query>
		sRet+=tab+tab+tab+tab+"<finder-query><![CDATA[(= 1 1)]]></finder-query>";
		sRet+=NL;

		//</finder>
		sRet+=tab+tab+tab+"</finder>";
		sRet+=NL;

		//</finder-list>
		sRet+=tab+tab+"</finder-list>";
		sRet+=NL;

		//<options>
		sRet+=tab+tab+"<options>";
		sRet+=NL;

		//<use-quoted-names>
		sRet+=tab+tab+tab+"<use-quoted-names>false</use-quoted-names>";
		sRet+=NL;

		//</options>
		sRet+=tab+tab+"</options>";
		sRet+=NL;

		//</weblogic-rdbms-bean>
		sRet+=tab+"</weblogic-rdbms-bean>";
		sRet+=NL;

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
