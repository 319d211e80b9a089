/*
 * Builds the deployment descriptor XML for one container-managed entity bean and writes it to a
 * file. The bean name and the JNDI name come from the DDCreating object given to the constructor.
 * They are read each time getXML runs, so they must be set before makeFile is called. Everything
 * else in the document is fixed text. makeFile writes the text to the given name plus ".xml".
 */
package Generation;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import ui.DDCreating;

public class GenerateCMPWeblogicXML {
    String NL = "\n";
    String tab = "\u0020\u0020\u0020\u0020";
    String sFileName;
    DDCreating ddCreate;

    /**
     * s is the output path without its extension; the platform line separator replaces the default
     * "\n".
     */
    public GenerateCMPWeblogicXML(DDCreating ddCreate, String s) {
        sFileName = s;
        System.out.println("xml Name : " + s);
        NL = System.getProperty("line.separator");
        this.ddCreate = ddCreate;

    }

    public String getXML() {
        String text = new String();
        text += ("<?xml version=\"1.0\" ?>" + NL);
        text += ("<!DOCTYPE weblogic-ejb-jar PUBLIC '-//BEA Systems, Inc.//DTD WebLogic 5.1.0 EJB//EN' 'http://www.bea.com/servers/wls510/dtd/weblogic-ejb-jar.dtd'>" + NL);

        // The root element is indented one level, and each nesting step adds one more four-space
        // tab.
        text += (tab + "<weblogic-ejb-jar>" + NL);

        text += (tab + tab + "<weblogic-enterprise-bean>" + NL);
        text += (tab + tab + tab + "<ejb-name>"+ddCreate.sEJBName+"</ejb-name>" + NL);
        text += (tab + tab + tab + "<caching-descriptor>" + NL);
        // The cache size is fixed at 1000 beans, whatever the bean.
        text += (tab + tab + tab + tab + "<max-beans-in-cache>1000</max-beans-in-cache>" + NL);

        text += (tab + tab + tab + "</caching-descriptor>" + NL);
        text += (tab + tab + tab + "<persistence-descriptor>" + NL);
        text += (tab + tab + tab + tab + "<is-modified-method-name>isModified</is-modified-method-name>" + NL);
        text += (tab + tab + tab + tab + "<persistence-type>" + NL);
        text += (tab + tab + tab + tab + tab + "<type-identifier>WebLogic_CMP_RDBMS</type-identifier>" + NL);
        text += (tab + tab + tab + tab + tab + "<type-version>5.1.0</type-version>" + NL);
        // Persistence type and persistence use carry the same identifier and version. The storage
        // entry points to the RDBMS mapping file under META-INF in the same jar.
        text += (tab + tab + tab + tab + tab + "<type-storage>META-INF/weblogic-cmp-rdbms-jar.xml</type-storage>" + NL);
        text += (tab + tab + tab + tab + "</persistence-type>" + NL);
        text += (tab + tab + tab + tab + "<persistence-use>" + NL);
        text += (tab + tab + tab + tab + tab + "<type-identifier>WebLogic_CMP_RDBMS</type-identifier>" + NL);
        text += (tab + tab + tab + tab + tab + "<type-version>5.1.0</type-version>" + NL);
        text += (tab + tab + tab + tab + "</persistence-use>" + NL);

        text += (tab + tab + tab + "</persistence-descriptor>" + NL);

        // The home name from ddCreate becomes the JNDI name, which is the name clients use to look
        // up the home.
        text += (tab + tab + tab + "<jndi-name>" + ddCreate.sHomeName + "</jndi-name>" + NL);

        text += (tab + tab + "</weblogic-enterprise-bean>" + NL);
        text += (tab + "</weblogic-ejb-jar>" + NL);

        return text;

    }

    public void makeFile() {
        String str = new String();
        str = getXML();

        try {
            // The path is relative to the working directory unless sFileName is absolute; the
            // platform default charset is used.
            FileOutputStream fos = new FileOutputStream(new File(sFileName + ".xml"));
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            BufferedWriter bw = new BufferedWriter(osw);

            bw.write(str);
            bw.newLine();
            bw.flush();

            fos.close();
            osw.close();
            bw.close();

        } catch (Exception ex) {
            ex.printStackTrace();
            throw new RuntimeException("Could not write " + sFileName + ".xml", ex);

        }
    } //makeFile

}
