/*
 * A file filter usable by both Swing file choosers and java.io listings. It accepts directories
 * and any file whose lower-cased name ends with one of the registered suffixes.
 */
package cobalt.deployment.util;

import java.io.File;
import java.util.Vector;

import javax.swing.filechooser.FileFilter;

public class MyFilter extends FileFilter implements java.io.FileFilter
{
    Vector filters;
    public MyFilter()
    {
        filters = new Vector();
    }
    public void addFilter(String filter)
    {
        filters.add(filter);
    }

    /**
     * Suffixes are compared against the lower-cased name, so "xml" matches "a.XML" but "XML"
     * matches nothing; with no suffixes only directories pass.
     */
    public boolean accept(File f)
    {
        if (f.isDirectory())
            return true;
        String str = f.getName().toLowerCase();

        for (int i=0; i<filters.size(); i++) {

            if (str.endsWith((String)filters.elementAt(i)))
                return true;
        }
        return false;
    }

    /**
     * Suffixes are stored without the dot, so "jar" and "xml" give "*.jar, *.xml".
     */
    public String getDescription()
    {
        if (filters.size() == 0)
            return  "Directory only";

        String str = "";
        for (int i=0; i<filters.size(); i++)
            str += "*." + (String)filters.elementAt(i) + (i==filters.size()-1 ? "" : ", ");

        return str;
    }


}
