package cobalt.deployment.descriptor;

import cobalt.deployment.util.CommonUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

/**
 * This class holds jar, class and auxiliary file names.
 * @see cobalt.deployment.descriptor.ModuleInfo
 * @see cobalt.deployment.descriptor.ModuleInfoHandleList
 *
 */
public class FilesDescriptor {

    /**
     * Jar and auxiliary names are plain sets, while class files are kept in a sorted map, so class
     * names iterate in key order.
     */
    public FilesDescriptor(){
        jarFiles = new HashSet();
        auxFiles = new HashSet();
        classFiles = new TreeMap();
    }

    public void addJarFile(String name){
        jarFiles.add(name);
    }

    public void removeJarFile(String name){
        jarFiles.remove(name);
    }

    public void addAuxFile(String name){
        auxFiles.add(name);
        info("auxfile's added : "+name+","+auxFiles.size());
    }

    public void removeAuxFile(String name){
        auxFiles.remove(name);
        info("auxfile's removed : "+name+","+auxFiles.size());
    }

    public void addClassFile(String name, String baseDir){
        // Both the name and the base are switched to the platform separator first, so a '/' in
        // either still lines up before CommonUtil.cutFirst is applied. The base is stored as the
        // value.
        String nativeName = name.replace('/',CommonUtil.getDirSepChar());
        String nativeBase = baseDir.replace('/',CommonUtil.getDirSepChar());
        classFiles.put(CommonUtil.cutFirst(nativeName, nativeBase),nativeBase);
    }

    /**
     * Returns the live set, so changes through it change this descriptor.
     */
    public Set getJarFiles(){
        return jarFiles;
    }

    /**
     * This is a key-set view of the map; removing from it removes the class entry.
     */
    public Set getClassFileNames(){
        return classFiles.keySet();
    }

    public void removeClassFile(String name){
        classFiles.remove(name);
    }

    /**
     * Entries are removed through the key-set iterator, which is the only way to drop map entries
     * during the loop without ConcurrentModificationException. An empty str matches every key
     * because indexOf("") is 0.
     */
    public void removeClassFileContainsString(String str){
        Set keys = classFiles.keySet();
        Iterator iterator = keys.iterator();
        while(iterator.hasNext()){
            String name = (String) iterator.next();
            int indexof = name.indexOf(str);
            if (indexof >= 0){
                iterator.remove();
            }
        }
    }

    public TreeMap getClassFiles(){
        return classFiles;
    }

    /**
     * base directory of the class file is extracted
     * from <CODE>obj</CODE> parameter. <CODE>obj</CODE>
     * parameter should be a fully qualified <B>class name</B>
     * or <B>auxiliary file name with full path</B>. Maps
     * to windows file names.
     * The ".class" extension is appended if it is missing.
     *
     * @param obj Should be either a class name or auxiliary
     * file name with full path.
     * @return The base directory of the file extracted from
     * parameter <CODE>obj</CODE>.
     */
    public String getBaseDir(Object obj){
        String baseDir = null;
        String name = (String)obj;
        if (name.endsWith(".class")) name = name.substring(0, name.length() - ".class".length());
        // Both '/' and '.' become separators, so with a '\' separator "com.x.Foo" is looked up as
        // "com\x\Foo.class".
        String nativeName =
            name.replace('/','\\').replace('.',CommonUtil.getDirSepChar());
        String ext = nativeName.endsWith(".class") ? "" : ".class";
        nativeName += ext;

        baseDir = (String)classFiles.get(nativeName);
        Set keys = classFiles.keySet();

        Iterator iter = keys.iterator();
        while (iter.hasNext()){
            String key = (String)iter.next();
        }
        // Falls back to a '/'-separated key and returns null if neither form is present.
        if (baseDir != null) return baseDir;
        // fall back to a '/' separated key
        name = name.replace('\\','/').replace('.','/');
        return (String)classFiles.get(name + (name.endsWith(".class") ? "" : ".class"));
    }

    public Set getAuxFiles(){
        return auxFiles;
    }

    public void setAuxFiles(Set auxFiles){
        this.auxFiles = auxFiles;
    }

    public void changeAuxFile(String oldName,String newName){
        if ((oldName!=null) && (oldName!="")) removeAuxFile(oldName);
        addAuxFile(newName);
    }

    public void changeJarFile(String oldName,String newName){
        if ((oldName!=null) && (oldName!="")) removeJarFile(oldName);
        addJarFile(newName);
    }

    /**
     * Returns jar names, class names and auxiliary file names.
     * @return A <CODE>Set</CODE> object which contains the content
     * file names.
     */
    public Set getAllContentFiles(){
        // A fresh set is built on each call, so a name found in more than one collection appears
        // once.
        Set fileNames = new HashSet();
        fileNames.addAll(jarFiles);
        fileNames.addAll(classFiles.keySet());
        fileNames.addAll(auxFiles);
        return fileNames;
    }

    private Set jarFiles;
    private TreeMap classFiles;// key=className + .class ext, value=baseDirName
    private Set auxFiles;
    /**
     * While true, every auxiliary add or remove prints to standard output.
     */
    boolean DEBUG = true;

    /**
     * @param msg Message will be sent out in case of DEBUG.
     */
    void info(String msg){
        if(DEBUG){
            System.out.println(this.getClass() + "> " + msg);
        }
    }
}
