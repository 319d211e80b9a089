/*
 * A class loader that reads class files from directory roots and from jars. loadClass with a path
 * reads path/a/b/C.class and records that path as root, so the single-name loadClass, which the
 * JVM calls for classes a loaded class names, looks in the same root. Jar lookups go through an
 * internal MyURLClassLoader that addUrl extends, and the string-list overload tries each
 * separator-delimited entry in turn. Each lookup first checks classes this loader has already
 * defined and falls back to the system classes. getInstance returns a new loader on every call.
 */
package cobalt.deployment.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

public class MyClassLoader extends ClassLoader {
    static boolean DEBUG = false;
    static void info(String str)
    {
        if (DEBUG) System.out.println("MyClassLoader>" + str);
    }

    private MyURLClassLoader urlLoader = new MyURLClassLoader(new URL[] {});
    // the class root the last class was read from; the classes it names are looked up there too
    private String root = ".";
    /**
     * The whole file is read in one call, and a short read throws IOException. A missing file
     * throws FileNotFoundException, which the callers catch as an IOException.
     */
    private byte[] getBytes(String filename) throws IOException {
        File file = new File(filename);
        long len = file.length();
        byte raw[] = new byte[(int)len];
        FileInputStream fin = new FileInputStream(file);
        try {
            int r = fin.read(raw);
            if (r != len)
                throw new IOException("Can't read all, "+r+" != "+len);
        } finally {
            fin.close();
        }
        return raw;
    }

    /**
     * className is resolved against the class root the last class was read from (at first the
     * working directory), so a.b.C is read from root/a/b/C.class. The JVM comes here for the
     * classes a loaded class names. An unreadable file falls through to the system classes.
     */
    public Class loadClass(String className, boolean resolveIt) throws ClassNotFoundException {
        Class result = null;
        byte classData[];

        // A class already defined here is returned at once, since defining the same name twice
        // throws LinkageError.
        result = findLoadedClass(className);
        if(result == null){

            String path = className.replace('.', '/');
            String className2 = root + '/' + path + ".class";

            File jarf = new File(className2);
            try{
                classData = getBytes(className2);
                // Only IOException is caught; errors from defineClass, such as a malformed class
                // file, propagate to the caller.
                result = defineClass(className, classData, 0, classData.length);
            }catch(IOException e){}
        }

        if (result == null) {
            result = findSystemClass(className);
        }

        if (resolveIt && result != null) {
            resolveClass(result);
        }

        if(result == null) throw new ClassNotFoundException(className);
        return result;
    }

    public Class loadClass(String path, String className, boolean resolveIt) throws ClassNotFoundException {
        Class result = null;
        byte classData[];

        result = findLoadedClass(className);
        if(result == null){

            String className2 = className.replace('.', '/');

            className2 = path + '/' + className2 + ".class";
            File jarf = new File(className2);
            try{
                classData = getBytes(className2);
                // The root changes only after the bytes were read, so a failed lookup leaves the
                // previous root in place for later single-name loads.
                root = path;
                result = defineClass(className, classData, 0, classData.length);
            }catch(IOException e){result = null;}
        }

        if (result == null) {
            result = findSystemClass(className);
        }

        if (resolveIt && result != null) {
            resolveClass(result);
        }

        if(result == null) throw new ClassNotFoundException(className);
        return result;
    }


    public void addUrl(String jarFile){
        try{
            this.urlLoader.addNewURL(new File(jarFile).toURI().toURL());
        }catch(MalformedURLException ex){ex.printStackTrace();}
    }

    public Class loadJarClass(String className, boolean resolveIt) throws ClassNotFoundException {
	Class result = null;

	result = findLoadedClass(className);
	// Classes found here are defined by urlLoader, not by this loader.
	if(result==null) result = urlLoader.loadClass(className);
	if (result == null) {
	    result = findSystemClass(className);
	}

	if (resolveIt && result != null) {
	    resolveClass(result);
	}

	if(result == null) throw new ClassNotFoundException(className);
	return result;
    }

    /**
     * For "lib/classes;app.jar" with ";", lib/classes is tried as a directory. Any entry that is
     * not a directory goes to the jar lookup, which searches the URLs added by addUrl rather than
     * the entry itself. The first hit ends the loop, and if every entry fails the call throws
     * ClassNotFoundException.
     */
    public Class loadClass(String jars, String className, String seperator) throws ClassNotFoundException{
	StringTokenizer st = new StringTokenizer(jars, seperator);
	Class ret = null;
	String path;

	while(st.hasMoreTokens()){
	    path = st.nextToken();
	    try{
		if((new File(path)).isDirectory()){
		    ret = loadClass(path,  className,  false);
		}else{
		    ret = loadJarClass(className,  false);
		}
	    }catch(ClassNotFoundException ex){}
	    if(ret!=null)
		break;
	}
	if(ret==null) throw new ClassNotFoundException(className);
	return ret;

    }

    public static MyClassLoader getInstance(){
	info("Initiate NEW CLASSLOADER");
	return new MyClassLoader();
    }

}
