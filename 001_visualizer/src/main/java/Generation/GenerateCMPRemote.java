/*
 * Generates the source of an entity bean's remote interface and writes it to a file. From one path
 * the constructor derives the bean name, a lowercase package and the ejb_Entity_ metadata
 * directory, the same directory the home generator reads. getText joins the header from
 * prefaceCode with the body from classCode. classCode turns each signature listed in
 * remoteMetaInfo.txt into an interface method that declares RemoteException. makeFile echoes the
 * text to standard output and then writes it to the given path plus ".java".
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

public class GenerateCMPRemote {

    String NL = "\n";
    String tab = "\u0020\u0020\u0020\u0020";
    String sFileName;
    String sPath;
    String packageName;
    String sImportedPkg;
    String sMethods;
    Vector vImportedPkg = new Vector();
    Vector vMethods = new Vector();

    FileInputStream fis;
    InputStreamReader isr;
    BufferedReader br;

    public GenerateCMPRemote(String s) {
        sFileName = s;
        NL = System.getProperty("line.separator");
        sPath = System.getProperty("user.dir");
        // For "gen/Account" the directory is user.dir + "/extractor/result/ejb_Entity_Account/"
        // and the package is "account".
        sPath += "/extractor/result/" + "ejb_Entity_" + s.substring(s.lastIndexOf("/") + 1) + "/";
        packageName = s.substring(s.lastIndexOf("/") + 1);
        packageName = packageName.toLowerCase();

    }

    public String getText() {
        String text = new String();
        text += prefaceCode();
        text += classCode();
        return text;
    }

    public String prefaceCode() {
        String text = new String();
        text += ("package " + packageName + ";" + NL);
        text += ("import java.sql.*;" + NL);
        text += ("import java.rmi.RemoteException;" + NL);
        text += ("import javax.ejb.EJBObject;" + NL);
        return text;
    }

    public String classCode() {
        String text = new String();
        text += (NL);
        // The interface takes the bare bean name with no suffix, which matches the ".java" file
        // name used by makeFile.
        text += ("public interface " + sFileName.substring(sFileName.lastIndexOf("/") + 1) + " extends EJBObject {" + NL);

        try {
            fis = new FileInputStream(new File(sPath + "remoteMetaInfo.txt"));
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            String str = null;
            while ((str = br.readLine()) != null) {

                // Any line containing "methods" matches, including keys such as "findermethods".
                // Each such line adds its ";"-separated, trimmed signatures to vMethods, which is
                // never cleared.
                if (str.indexOf("methods") >= 0) {
                    sMethods = str.substring(str.indexOf("=") + 1);
                    StringTokenizer st = new StringTokenizer(sMethods, ";");
                    int i = 0;

                    while (st.hasMoreElements()) {
                        vMethods.add(st.nextElement().toString().trim());
                    } // end of while

                }

            }

            fis.close();
            isr.close();
            br.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Enumeration e = vMethods.elements();
        while (e.hasMoreElements()) {
            String str = e.nextElement().toString();
            text += (NL);
            // "void setName(String n)" becomes "void setName(String n) throws RemoteException;". A
            // signature that already has a throws clause only gets ", RemoteException;" appended.
            if (str.indexOf("throws") >= 0) {
                text += (tab + str + ", RemoteException;" + NL);
            } else {
                text += (tab + str + " throws RemoteException;" + NL);

            }

        }
        text += (NL);

        text += ("}");

        return text;

    }

    public void makeFile() {
        String str = new String();
        str = getText();
        System.out.println("str = " + str);

        try {
            FileOutputStream fos = new FileOutputStream(new File(sFileName + ".java"));
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            BufferedWriter bw = new BufferedWriter(osw);

            bw.write(str);
            bw.newLine();
            bw.flush();

            fos.close();
            osw.close();
            bw.close();

        } catch (Exception ex) {
            // The failure is rethrown with the target file name in its message, so callers can see
            // which file could not be written.
            ex.printStackTrace();
            throw new RuntimeException("Could not write " + sFileName + ".java", ex);
        }
    } //makeFile

}
