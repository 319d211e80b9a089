/*
 * Generates the source of a stateless session bean class and writes it to a file. From one path
 * the constructor derives the bean name, a lowercase package and an ejb_sb_ metadata directory.
 * prefaceCode adds the imports listed in beanMetaInfo.txt. classCode adds field declarations from
 * attributes.txt and business-method lines from bmInfo.txt, then appends fixed log and lifecycle
 * methods. Read failures in these files are only printed, so a missing file leaves its part empty
 * and generation goes on. makeFile writes the text to the path plus "Bean.java".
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

public class GenerateStatelessBean {
    String NL = "\n";
    String tab = "\u0020\u0020\u0020\u0020";
    String sFileName;
    String sPath;
    String packageName;
    String sImportedPkg;
    String sMethods;
    String sAttributes;
    /**
     * These vectors only grow, so calling getText twice on one instance repeats every import and
     * field.
     */
    Vector vImportedPkg = new Vector();
    Vector vMethods = new Vector();
    Vector vAttributes = new Vector();

    FileInputStream fis;
    InputStreamReader isr;
    BufferedReader br;

    public GenerateStatelessBean(String s) {
        sFileName = s;
        System.out.println("FileName" + s);
        NL = System.getProperty("line.separator");
        sPath = System.getProperty("user.dir");
        // For "gen/Account" this is user.dir + "/extractor/result/ejb_sb_Account/" and the package
        // is "account".
        sPath += "/extractor/result/" + "ejb_sb_" + s.substring(s.lastIndexOf("/") + 1) + "/";
        packageName = s.substring(s.lastIndexOf("/") + 1);
        packageName = packageName.toLowerCase();
        System.out.println("packageName" + packageName);

    }

    public String getText() {
        String text = new String();
        // prefaceCode runs first because it emits the package line, which must open the generated
        // file.
        text = prefaceCode();
        text += classCode();

        return text;
    }

    public String prefaceCode() {
        String text = new String();

        try {
            fis = new FileInputStream(new File(sPath + "beanMetaInfo.txt"));
            isr = new InputStreamReader(fis);
            br = new BufferedReader(isr);
            String str = null;

            while ((str = br.readLine()) != null) {
                // "importedPkg=java.util.Vector; java.io.File" yields "import java.util.Vector;"
                // and "import java.io.File;". Several matching lines add up.
                if (str.indexOf("importedPkg") >= 0) {
                    sImportedPkg = str.substring(str.indexOf("=") + 1);
                    StringTokenizer st = new StringTokenizer(sImportedPkg, ";");
                    int i = 0;

                    while (st.hasMoreElements()) {
                        vImportedPkg.add(st.nextElement().toString().trim());
                    } // end of while

                }
            }

            fis.close();
            isr.close();
            br.close();
        } catch (IOException e) {
            // The failure is only printed, so without beanMetaInfo.txt the header has just the
            // package line and the fixed javax imports.
            e.printStackTrace();
        }

        text += ("package " + packageName + ";" + NL);
        text += (NL);

        Enumeration e = vImportedPkg.elements();
        while (e.hasMoreElements()) {
            text += ("import " + e.nextElement().toString() + ";" + NL);
        }

        text += (NL);
        text += ("import javax.ejb.CreateException;" + NL);
        text += ("import javax.ejb.SessionBean;" + NL);
        text += ("import javax.ejb.SessionContext;" + NL);
        text += ("import javax.naming.InitialContext;" + NL);
        text += ("import javax.naming.NamingException;" + NL);

        return text;
    }

    public String classCode() {
        String text = new String();
        text += (NL);
        // The class name is the bean name plus "Bean", which matches the file name makeFile uses.
        text += ("public class " + sFileName.substring(sFileName.lastIndexOf("/") + 1) + "Bean implements SessionBean {" + NL);

        try {

            File file = new File(sPath + "attributes.txt");

            FileInputStream fis = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader br = new BufferedReader(isr);
            String str = "";

            // Every line of attributes.txt counts, with no key needed. Each line is split on ";"
            // and each trimmed piece becomes one field. "private int count; private SessionContext
            // ctx" gives two indented declarations, each ending in ";".
            while ((str = br.readLine()) != null) {
                StringTokenizer st = new StringTokenizer(str, ";");

                while (st.hasMoreElements()) {
                    vAttributes.add(st.nextElement().toString().trim());
                } // end of while

            }

            fis.close();
            isr.close();
            br.close();

        } catch (Exception e) {
            // A read failure is only printed, and the class is emitted without the fields that
            // were not read.
            e.printStackTrace();
        }

        text += (NL);
        Enumeration e = vAttributes.elements();
        while (e.hasMoreElements()) {
            text += (tab + e.nextElement().toString() + ";" + NL);
        }

        // bmFis is declared outside the try so that finally can close the stream when an exception
        // skips the closes below. Closing it again after a normal run has no effect.
        FileInputStream bmFis = null;
        try {

            File file = new File(sPath + "bmInfo.txt");

            FileInputStream fis = new FileInputStream(file);
            bmFis = fis;
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader br = new BufferedReader(isr);

            String str = new String();
            text += (NL);
            // Each line of bmInfo.txt is copied with one extra indent, so the file holds member
            // source text rather than keyed metadata.
            while ((str = br.readLine()) != null) {

                // the constructor line gets the "Bean" suffix on its class name
                if (str.indexOf("public " + sFileName.substring(sFileName.lastIndexOf("/") + 1)) >= 0 && str.indexOf("Bean") < 0) {
                    // Only a line whose name is followed by "(" (spaces allowed) is a constructor:
                    // "public Account (int id) {" becomes "public AccountBean(int
                    // id) {". A matching line with no "(" throws here, and the catch stops copying
                    // the remaining lines.
                    String ctorName = "public " + sFileName.substring(sFileName.lastIndexOf("/") + 1);
                    int nameEnd = str.indexOf(ctorName) + ctorName.length();
                    // The text between the name and the next "(" must be blank. "public Accounts()
                    // {" leaves "s", so that line is copied unchanged by the else branch.
                    if (str.substring(nameEnd, str.indexOf("(", nameEnd)).trim().length() == 0) {
                        text += (tab + str.substring(0, nameEnd) + "Bean" + str.substring(str.indexOf("(", nameEnd)) + NL);
                    } else {
                        text += (tab + str + NL);
                    }

                } else {
                    // Lines without the constructor prefix are copied as they are. So is any line
                    // containing "Bean" anywhere, such as "public AccountBean()" or "public
                    // Account(BeanInfo b)".
                    text += (tab + str + NL);

                }

            }

            fis.close();
            isr.close();
            br.close();

        } catch (Exception ex) {
            // Lines appended before the failure stay in the output, and the lifecycle methods
            // below are still added.
            ex.printStackTrace();
        } finally {
            if (bmFis != null) {
                try {
                    bmFis.close();
                } catch (IOException ignored) {
                }
            }
        }

        text += (NL);

        text += (tab + "public void log(String s) {" + NL);
        text += (tab + tab + "System.out.println(s);" + NL);
        text += (tab + "}" + NL);
        text += (NL);

        text += (tab + "public void ejbActivate() {" + NL);
        text += (tab + tab + "log(\"ejbActivate called\");" + NL);
        text += (tab + "}" + NL);
        text += (NL);

        text += (tab + "public void ejbRemove() {" + NL);
        text += (tab + tab + "log(\"ejbRemove called\");" + NL);
        text += (tab + "}" + NL);
        text += (NL);

        text += (tab + "public void ejbPassivate() {" + NL);
        text += (tab + tab + "log(\"ejbPassivate called\");" + NL);
        text += (tab + "}" + NL);
        text += (NL);

        // The generated method assigns this.ctx, which this generator never declares.
        // attributes.txt must supply a ctx field for the output to compile.
        text += (tab + "public void setSessionContext(SessionContext ctx) {" + NL);
        text += (tab + tab + "log(\"setSessionContext called\");" + NL);
        text += (tab + tab + "this.ctx = ctx;" + NL);
        text += (tab + "}" + NL);
        text += (NL);

        // The generated ejbCreate only builds an InitialContext. A NamingException from that is
        // rethrown as CreateException, so the container sees a failed creation.
        text += (tab + "public void ejbCreate() throws CreateException{" + NL);
        text += (tab + tab + "log(\"ejbCreate called\");" + NL);
        text += (tab + tab + "try {" + NL);
        text += (tab + tab + tab + "InitialContext ic = new InitialContext();" + NL);
        text += (tab + tab + "} catch (NamingException ne) {" + NL);
        text += (tab + tab + tab + "throw new CreateException(\"Failed to find environment value \"+ne);" + NL);
        text += (tab + tab + "}" + NL);

        text += (tab + "}" + NL);
        text += (NL);

        text += ("}");

        return text;
    }

    public void makeFile() {
        String str = new String();
        str = getText();

        try {
            // The target is the constructor argument plus "Bean.java", relative to the working
            // directory unless the argument is absolute.
            FileOutputStream fos = new FileOutputStream(new File(sFileName + "Bean.java"));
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
