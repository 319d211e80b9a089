/*
 * Builds the WebLogic 5.1 deployment descriptor text for a stateless session bean from the names
 * held by a DDCreating object and writes it to disk. getXML assembles the whole document as one
 * string, and makeFile writes that string to sFileName plus ".xml", overwriting any existing file.
 */
package Generation;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import ui.DDCreating;

public class GenerateStatelessWeblogicXML {
/***************************************************
weblogic-ejb-jar.xml 파일 Generating
****************************************************/
	//변수
	String NL = "\n";
	String tab = "    ";
	String sFileName;
	String ejbName;

	DDCreating ddCreate;

	//생성자
	public GenerateStatelessWeblogicXML(DDCreating ddCreate,String sFileName){
		this.sFileName = sFileName;
		System.out.println("xml Name : " + sFileName);
		NL = System.getProperty("line.separator");

		ejbName = sFileName;

		this.ddCreate = ddCreate;
	}

	//getXML - 1, 생성한 XML을 텍스트로 반환한다
	public String getXML(){
		String text = new String();
		String tmp1 = "";

		tmp1 = "<?xml version=\"1.0\" ?>" + NL;
		tmp1 += "<!DOCTYPE weblogic-ejb-jar PUBLIC '-//BEA Systems, Inc.//DTD WebLogic 5.1.0 EJB//EN' 'http://www.bea.com/servers/wls510/dtd/weblogic-ejb-jar.dtd'>" + NL;
		tmp1 += "<weblogic-ejb-jar>" + NL;

		tmp1 += (tab+"<weblogic-enterprise-bean>" + NL);
		// This must equal the ejb-name in the ejb-jar descriptor so that both entries describe the
		// same bean. The value is inserted without escaping, so it must not contain XML markup
		// characters.
		tmp1 += (tab + tab + tab + "<ejb-name>"+ddCreate.sEJBName+"</ejb-name>" + NL);
			tmp1 += (tab + tab + tab + "<caching-descriptor>");
			tmp1 += NL;
			// The free pool size is fixed at 100 instances for every generated bean.
			tmp1 += (tab + tab + tab + tab + "<max-beans-in-free-pool>100</max-beans-in-free-pool>" + NL);
			tmp1 += (tab + tab + tab + "</caching-descriptor>");
			tmp1 += NL;
		// The home name doubles as the JNDI name, e.g. a home named "CalcHome" is bound as
		// "CalcHome".
		tmp1 += (tab + tab + tab + "<jndi-name>"+ ddCreate.sHomeName+"</jndi-name>" + NL);
		tmp1 += (tab + "</weblogic-enterprise-bean>" + NL);
		tmp1 += "</weblogic-ejb-jar>" + NL;

		text = tmp1;

		return text;
	}

	//makeFile - 2, 생성한 텍스트를 XML파일로 만든다
	public void makeFile(){
		String text = new String();
		text = this.getXML();

		try{

			FileOutputStream fileOutputStream;
			OutputStreamWriter outputStreamWriter;
			BufferedWriter writer;

			// The ejb-jar generator also writes to its sFileName plus ".xml", so the two must be
			// given different names or one descriptor overwrites the other.
			fileOutputStream = new FileOutputStream(new File(sFileName+".xml"));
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
