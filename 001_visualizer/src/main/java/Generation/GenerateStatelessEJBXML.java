package Generation;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import ui.DDCreating;

/**
 * Builds the ejb-jar.xml text for a single stateless session bean, taking the home, remote and
 * bean class names from the DDCreating fields.
 */
public class GenerateStatelessEJBXML {
/***************************************************
ejb-jar.xml 파일 Generating
****************************************************/
	//변수
	String NL = "\n";
	String tab = "    ";
	String sFileName;
	String ejbName;

	DDCreating ddCreate;

	//생성자
	public GenerateStatelessEJBXML(DDCreating ddCreate,String sFileName){
		this.sFileName = sFileName;
		System.out.println("xml Name : " + sFileName);
		// Every line ends with the platform separator, so the file gets "\r\n" on Windows and "\n"
		// elsewhere.
		NL = System.getProperty("line.separator");

		ejbName = sFileName;

		this.ddCreate = ddCreate;
	}

	//getXML - 1, 생성한 XML을 텍스트로 반환한다
	public String getXML(){
		String text = new String();
		String tmp1 = "";

		tmp1 = "<?xml version=\"1.0\" ?>" + NL;

		tmp1 += "<!DOCTYPE ejb-jar PUBLIC '-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN' 'http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd'>" + NL;
		
		tmp1 += "<ejb-jar>" + NL;
		{
			tmp1 += (tab+"<enterprise-beans>" + NL);
			{
				tmp1 += (tab+tab+"<session>" + NL);
				{
					// The bean's name, repeated in the assembly-descriptor and in the weblogic
					// descriptor.
					tmp1 += (tab + tab + tab + "<ejb-name>"+ddCreate.sEJBName+"</ejb-name>" + NL);
					// Names are inserted as given, so they must not contain XML markup characters
					// such as < or &. The classes are named in the package Template writes the bean in,
					// its name in lower case.
					tmp1 += (tab + tab + tab + "<home>"+ ddCreate.sEJBName.toLowerCase()+"."+ddCreate.sHomeName+"</home>" + NL);
					tmp1 += (tab + tab + tab + "<remote>"+ ddCreate.sEJBName.toLowerCase()+"."+ddCreate.sRemoteName+"</remote>" + NL);
					tmp1 += (tab + tab + tab + "<ejb-class>"+ ddCreate.sEJBName.toLowerCase()+"."+ddCreate.sClassName+"</ejb-class>" + NL);
					tmp1 += (tab + tab + tab + "<session-type>Stateless</session-type>" + NL);
					tmp1 += (tab + tab + tab + "<transaction-type>Container</transaction-type>" + NL);		
				}
				tmp1 += (tab+tab+"</session>" + NL);
			}
			tmp1 += (tab+"</enterprise-beans>" + NL);
		}
		tmp1 += (tab+"<assembly-descriptor>" + NL);
		{
			tmp1 += (tab+tab+"<container-transaction>" + NL);
			{
				tmp1 += (tab+tab+tab+"<method>" + NL);
				{
					tmp1 += (tab+tab+tab+tab+"<ejb-name>"+ddCreate.sEJBName+"</ejb-name>" + NL);
					tmp1 += (tab+tab+tab+tab+"<method-intf>Remote</method-intf>" + NL);
					// The "*" applies the Required attribute to every method on the Remote
					// interface.
					tmp1 += (tab+tab+tab+tab+"<method-name>*</method-name>" + NL);
				}
				tmp1 += (tab+tab+tab+"</method>" + NL);
				tmp1 += (tab+tab+tab+"<trans-attribute>Required</trans-attribute>" + NL);
			}
			tmp1 += (tab+tab+"</container-transaction>" + NL);
		}
		tmp1 += (tab+"</assembly-descriptor>" + NL);
		tmp1 += "</ejb-jar>" + NL;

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

			// The path is sFileName plus ".xml" and any existing file is overwritten.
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
