/*
 * Filters file names for Swing file choosers and for java.io listing calls, because one
 * accept(File) satisfies both interfaces, and builds the chooser's description from the added
 * extensions.
 */
package cobalt.deployment.ui;

import java.io.File;
import java.util.Vector;

import javax.swing.filechooser.FileFilter;

/**
 * A FileFilter that accepts directories and files whose
 * lower-cased names end with one of the added extensions.
 */
public class MyFilter extends FileFilter implements java.io.FileFilter
{
    Vector filters = new Vector();

    public MyFilter()
    {
    }

    public void addFilter(String extension)
    {
        filters.add(extension);
    }

    /**
     * Only the file name is lower-cased, so extensions must be added in lower case to match. The
     * test is a plain suffix check, so "ear" also matches "myyear".
     */
    public boolean accept(File f)
    {
        if (f.isDirectory())
        {
            return true;
        }

        String s = f.getName();

        s = s.toLowerCase();

        for(int i = 0 ; i < filters.size() ; i++)
        {
            String extension = (String)filters.elementAt(i);
            if(s.endsWith(extension)) return true;
        }
        return false;
    }

    @Override
    public String getDescription()
    {
        if(filters.size() == 0) return "Directory only";

        String des = "";

        for(int i = 0 ; i < filters.size() ; i++)
        {
            // Example: filters "jar" then "ear" give "*.jar, *.ear". An extension added with a
            // leading dot would show as "*..jar".
            des = des + "*." + (String)filters.elementAt(i) + (i == filters.size() -1 ? "" : ", ");
        }

        return des;
    }
}
