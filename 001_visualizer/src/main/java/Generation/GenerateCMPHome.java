/*
 * Generates the source of an entity bean's home interface and writes it to a file. The constructor
 * takes one path and derives three things from it: the bean name, a lowercase package name and a
 * metadata directory. getText joins the package and import header from prefaceCode with the
 * interface body from classCode, which reads the create and finder signatures from
 * homeMetaInfo.txt in that directory. makeFile calls getText and writes the result to the given
 * path plus "Home.java". Finder signatures collect in an instance field, so a second classCode
 * call on the same instance repeats every finder.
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

public class GenerateCMPHome {

    /**
     * The constructor replaces this "\n" with the platform line separator, so every generated line
     * ends with that separator; tab is one indent level of four spaces.
     */
    String NL = "\n";
    String tab = "\u0020\u0020\u0020\u0020";
    String sFileName;
    String sPath;
    String packageName;
    String sImportedPkg;
    String sMethods;
    String sCreate;
    Vector vImportedPkg = new Vector();
    Vector vMethods = new Vector();

    FileInputStream fis;
    InputStreamReader isr;
    BufferedReader br;

    /**
     * Only the part after the last "/" names the bean; with no "/", lastIndexOf gives -1 and the
     * whole string is used. For "gen/Account" the package is "account" and metadata comes from
     * user.dir + "/extractor/result/ejb_Entity_Account/".
     */
    public GenerateCMPHome(String s) {
        sFileName = s;
        System.out.println("FileName" + s);
        NL = System.getProperty("line.separator");
        sPath = System.getProperty("user.dir");
        sPath += "/extractor/result/" + "ejb_Entity_" + s.substring(s.lastIndexOf("/") + 1) + "/";
        packageName = s.substring(s.lastIndexOf("/") + 1);
        packageName = packageName.toLowerCase();

    }

    /**
     * The package and import lines must precede the interface body, so the two parts are joined in
     * this order.
     */
    public String getText() {
        String text = new String();
        text = prefaceCode();
        text += classCode();
        return text;
    }

    public String prefaceCode() {
        String text = new String();
        text += ("package " + packageName + ";" + NL);
        text += ("import java.sql.*;" + NL);
        text += ("import java.rmi.RemoteException;" + NL);
        text += ("import javax.ejb.CreateException;" + NL);
        text += ("import javax.ejb.FinderException;" + NL);
        text += ("import javax.ejb.EJBHome;" + NL);
        text += ("import java.util.Enumeration;" + NL);
        text += ("import java.util.Collection;" + NL);
        text += ("import java.sql.Date;" + NL);
        text += ("import java.lang.Integer;" + NL);
        return text;
    }

    public String classCode() {
        String text = new String();

        text += ("public interface " + sFileName.substring(sFileName.lastIndexOf("/") + 1) + "Home" + " extends EJBHome {" + NL);

        try {
            fis = new FileInputStream(new File(sPath + "homeMetaInfo.txt"));
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            String str = null;
            while ((str = br.readLine()) != null) {
                // The text after the first "=" becomes the create signature, minus its last
                // character: "createmethods=Account create(int id);" gives "Account create(int
                // id)". A later matching line replaces an earlier one.
                if (str.indexOf("createmethods") >= 0) {
                    sCreate = str.substring(str.indexOf("=") + 1, str.length() - 1);

                }
                // Everything after "=" is split on ";" and each trimmed piece is one finder
                // signature. A line that contains both keywords feeds both branches.
                if (str.indexOf("findermethods") >= 0) {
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
            // A missing or unreadable metadata file stops generation with an unchecked exception
            // instead of producing a partial interface.
            throw new RuntimeException(e);
        }

        text += (NL);
        // If no createmethods line was read, sCreate is still null and the word "null" is
        // written here.
        text += (tab + sCreate + " throws CreateException, RemoteException;" + NL);

        Enumeration e = vMethods.elements();
        while (e.hasMoreElements()) {
            String str = e.nextElement().toString();
            text += (NL);
            // A signature that already declares exceptions only has two more appended to its list;
            // otherwise a whole throws clause is added. "Account findByName(String n)" becomes
            // "Account findByName(String n) throws FinderException, RemoteException;".
            if (str.indexOf("throws") >= 0) {
                text += (tab + str + ", FinderException, RemoteException;" + NL);
            } else {
                text += (tab + str + " throws FinderException, RemoteException;" + NL);

            }

        }
        text += (NL);

        text += ("}");

        return text;

    }

    public void makeFile() {
        String str = new String();
        str = getText();

        try {
            // The target is the constructor argument plus "Home.java", relative to the working
            // directory unless the argument is absolute. It is written in the platform default
            // charset with one trailing line break.
            FileOutputStream fos = new FileOutputStream(new File(sFileName + "Home.java"));
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            BufferedWriter bw = new BufferedWriter(osw);

            bw.write(str);
            bw.newLine();
            bw.flush();

            fos.close();
            osw.close();
            bw.close();

        } catch (Exception ex) {
            throw new RuntimeException(ex);

        }
    } //makeFile

}
