/*
 * Static helpers for file paths, file copying and moving, cutting and inserting text, number
 * parsing and tokenizing, plus groups of int constants. Path helpers read the platform's
 * separators from system properties, so results depend on the running OS. Most helpers catch
 * exceptions and return a fallback or print the trace instead of throwing. copyFile is the
 * exception: it rethrows unchecked, and moveFile relies on that so it never deletes a source whose
 * copy failed.
 */
package cobalt.deployment.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

public class CommonUtil {
    public CommonUtil() {
	}

	public static String getUserDir(){
		return (System.getProperty("user.dir"));
	}

	public static String getPathSep(){
		return (System.getProperty("path.separator"));
	}

	public static boolean isDirectory(String dir){
		return (new File(dir).isDirectory());
	}

	/**
	 * Any parse failure returns defaultValue, including null, "" or "12a".
	 */
	public static int getIntValue(String strValue, int defaultValue){
		try{
			return (Integer.parseInt(strValue));
		}catch(Exception e){
			return defaultValue;
		}
	}

	/**
	 * Accepts the forms Double parses, such as "1.5" or "1e3"; null or bad text yields
	 * defaultValue.
	 */
	public static double getDoubleValue(String strValue, double defaultValue){
		try{
			return (new Double(strValue)).doubleValue();
		}catch(Exception e){
			return defaultValue;
		}
	}

	public static boolean isValidDir(String dirName){
		try{
			return ((new File(dirName)).isDirectory());
		}catch(Exception e){
			return false;
		}
	}

	public static boolean exists(String fileName){
		try{
			return (new File(fileName).exists());
		}catch(Exception e){
			return false;
		}
	}

	public static String concatDirectoryFileName(String dir, String fileName){
		// A separator is added only when dir does not already end with one, so with "/" both
		// ("/tmp", "a.txt") and ("/tmp/", "a.txt") give "/tmp/a.txt"; a null dir throws.
		return (new StringBuffer().append(dir).append(dir.endsWith(getDirSep()) ? fileName : getDirSep() + fileName).toString());
    }

   	/**
   	 * Rejects a name holding a path separator, wildcard, quote, angle bracket or pipe; a null name
   	 * throws.
   	 */
   	public static boolean isValidFileName(String name){
		if (name.indexOf("\\")>=0) {return false;}
	    if (name.indexOf("/")>=0) {return false;}
		if (name.indexOf("?")>=0) {return false;}
		if (name.indexOf("*")>=0) {return false;}
		if (name.indexOf("?")>=0) {return false;}
		if (name.indexOf("\"")>=0) {return false;}
		if (name.indexOf("<")>=0) {return false;}
		if (name.indexOf(">")>=0) {return false;}
		if (name.indexOf("|")>=0) {return false;}
		return true;
	}

    public static String getTempDir(){
        // java.io.File drops a trailing separator, so the result ends in exactly one separator
        // whatever the property holds.
        return new File(System.getProperty("java.io.tmpdir")) + File.separator;
    }

    public static String getNL(){
        return System.getProperty("line.separator");
    }

    public static String getDirSep(){
        return System.getProperty("file.separator");
    }

    public static char getDirSepChar(){
        return System.getProperty("file.separator").charAt(0);
    }

	/**
	 * Searching resumes after each inserted replaceStr, so text brought in by replaceStr is not
	 * searched again. For example, replace("a-b-c", "-", "+") gives "a+b+c".
	 */
	public static String replace(String mainStr, String tobeReplaced, String replaceStr){
		// An empty search string is returned unchanged, because String.replace would otherwise
		// insert replaceStr between every character.
		if (tobeReplaced.length() == 0) return mainStr;
		return mainStr.replace(tobeReplaced, String.valueOf(replaceStr));
	}

	public static String insertString(String mainStr, String insertStr, String moniter){
		// Inserts right after the first character of the last match, so with a one-character
		// moniter the text goes just after it: ("a/b/c", "X", "/") gives "a/b/Xc"; with no match
		// insertStr is appended.
		if ( mainStr.lastIndexOf(moniter) == -1){
			return (new StringBuffer().append(mainStr).append(insertStr).toString());
		} else {
			return (new StringBuffer().append(mainStr.substring(0, mainStr.lastIndexOf(moniter) + 1))
				.append(insertStr)
				.append(mainStr.substring(mainStr.lastIndexOf(moniter) + 1, mainStr.length())).toString());
   		}
	}

	public static String insertString(String mainStr, String insertStr, int pos){
		// pos is the index the text follows, so ("abc", "X", 0) gives "aXbc"; -1 means append.
		if ( pos == -1){
			return (new StringBuffer().append(mainStr).append(insertStr).toString());
		} else {
			return (new StringBuffer().append(mainStr.substring(0, pos + 1))
				.append(insertStr)
				.append(mainStr.substring(pos + 1, mainStr.length())).toString());
   		}
	}

    public static String cutFirst(String mainStr, String tobeCutted){
        // Removes the prefix once, only when present; otherwise the string comes back unchanged.
        if (!mainStr.startsWith(tobeCutted)) return mainStr;
        return mainStr.substring(tobeCutted.length(), mainStr.length());
    }

    public static String cutEnd(String mainStr, String tobeCutted){
        if (!mainStr.endsWith(tobeCutted)) return mainStr;
        return mainStr.substring(0, mainStr.length()-tobeCutted.length());
    }

	public static String cutSubString(String str, String moniter){
	   // Keeps what follows the last match, so ("a.b.c", ".") gives "c"; with no match lastIndexOf
	   // is -1 and the whole string is returned.
	   return str.substring(str.lastIndexOf(moniter) + 1);
	}

	public static String getClassName(String classNm){
	    // "java.util.Vector" gives "Vector"; a name with no dot is returned as is.
	    if ( classNm.lastIndexOf(".") >= 0 ){
	       return (classNm.substring(classNm.lastIndexOf(".") + 1));
	    } else {
	       return classNm;
	    }
	}

	/**
        * returns a file with name and extension. (path is trimmed off)
        * @return java.lang.String
        * @param fileName java.lang.String
        */
	public static String getFileName(String fileName){
		if ( (fileName==null) || fileName.equals("") ){
			return "";
		}
		else {
			// Only the platform separator is looked for, so a name without it is returned whole.
			return fileName.substring(fileName.lastIndexOf(getDirSep())+1);
		}
    }

    /**
     * Create a temporary file.
     *
     * @param fileName the file name to use as a template to create the temporary file
     * @return the temporary created file
     */
    public static File createTempFile(String fileName) throws IOException{
        // The file's own name ends the temp name, after "tmp" and a number, so a name without
        // a dot or shorter than the three characters File.createTempFile wants will do.
        return File.createTempFile("tmp", getFileName(fileName), new File(getTempDir()));
    }

	public static String getFileNameWithoutExtension(String fileName){
        if ( (fileName==null) || fileName.equals("") ){
            return "";
        }
        else {
            // The part after the last separator, cut at its last '.'; a name without one is returned whole.
            String name = getFileName(fileName);
            return name.lastIndexOf(".") < 0 ? name : name.substring(0, name.lastIndexOf("."));
        }
    }

	public static String getFileExtension(String fileName){
        if ( (fileName==null) || fileName.equals("") ){
            return "";
        }
        else {
			// Uses the last '.' anywhere in the given string: "a.txt" gives "txt" and "name."
			// gives "".
			int idx = fileName.lastIndexOf(".");

			if (idx == -1)
				return "";
			else
            	return fileName.substring(idx+1, fileName.length());
        }
    }

	/**
	 * Failures are printed and rethrown unchecked, so the caller does not go on with a missing or
	 * partial copy.
	 */
	public static void copyFile(String src, String dst){
		FileOutputStream out = null;
		FileInputStream in = null;
		byte[] buffer = new byte[1024];
		int len;

		try {
			in = new FileInputStream(src);
			out = new FileOutputStream(dst);

			// read returns -1 at end of file, ending the loop; each pass writes only the len bytes
			// actually read into the 1 KB buffer.
			while((len=in.read(buffer)) >= 0){
				out.write(buffer, 0, len);
			}
		} catch (Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
            // Each stream is closed in its own try, so a failing close of the input still lets the
            // output be closed.
            try {
                if (in != null) in.close();
            } catch (IOException ioe) {
            }

            try {
                if (out != null) out.close();
            } catch (IOException ioe) {
            }

		}
    }

	public static void moveFile(String src, String dst){
		File fromFile = new File(src);

		// A missing source does nothing; a failed copy throws out of copyFile before any delete.
		if (fromFile.exists()) {
			copyFile(src, dst);
			File toFile = new File(dst);
			// The source is deleted only when the destination is a file of the same length;
			// otherwise both copies remain.
			if (toFile.isFile() && toFile.length() == fromFile.length()) fromFile.delete();
		}
	}


	public static void removeFile(String fileName){
		File f = new File(fileName);

		if (f.exists()) {
			// The result of delete is ignored, so a file that cannot be removed stays without
			// notice.
			f.delete();
		}
	}

    public static Vector getToken(String str, String delim, boolean returnDelims){
        Vector v = new Vector();
        StringTokenizer st = new StringTokenizer(str, delim, returnDelims);

        while (st.hasMoreTokens()) {
            // Tokens are trimmed; with returnDelims true the delimiters come back as tokens too.
            // ("a, b", ",", false) gives ["a", "b"].
            v.addElement(st.nextToken().trim());
        }

        return v;
    }

    public static void mkdir(String dirNm){
        try{
			File f = new File(dirNm);
			File p = f.getParentFile();
			// Missing parents are created first by recursion, then this directory; failures are
			// only printed.
			if (p != null && !p.exists()) mkdir(p.getAbsolutePath());
			if (!f.exists()) f.mkdir();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

	public static void rmdir(String dirNm){
        try{
            File f = new File(dirNm);
			// File.delete removes a directory only when it is empty, so a non-empty directory
			// stays.
			if (f.exists()) f.delete();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

	/**
	 * Values repeat across groups (EJB_JAR_11, OK, SESSION and STATELESS are all 0), so a constant
	 * is only meaningful within its own group.
	 */
	public static final int EJB_JAR_11 = 0;
	public static final int EJB_JAR_20 = 1;
	public static final int WAR        = 2;
	public static final int CLIENT_JAR = 3;
	public static final int EAR        = 4;
	public static final int RAR        = 5;
	public static final int ERR        = -1;
	public static final int OK         = 0;
	public static final int CANCEL = 1;
	public static final int SESSION    = 0;
	public static final int ENTITY     = 1;
	public static final int STATELESS  = 0;
   	public static final int STATEFUL   = 1;
    public static final int CMP        = 2;
    public static final int BMP			= 3;

}
