/*
 * Tracks one deployable module: its name, type, target file, deploy flags, and an
 * ApplicationDescriptor holding EJB bundles. One of those bundles is current, and most other calls
 * act on it. Bundles enter the application through setEjbs or addNewEjbFile, or are created lazily
 * by addEjbBundle, addEjbDescriptor, addClassFile and setEjbFileName. The other methods that use
 * the current bundle dereference it directly, so one of those calls must come first. getEjbs(name)
 * switches which bundle is current. File entries go to the bundle's FilesDescriptor, and method
 * discovery goes through the bundle's setEjbMethods.
 */
package cobalt.deployment.descriptor;

import cobalt.deployment.descriptor.dist.BasicDescriptorIF;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.EnvironmentManager;

import java.util.HashMap;
import java.util.Set;
import java.util.Vector;

/**
 * Handles EJB bundles (<CODE>EjbBundleDescriptor</CODE>) of an
 * application and the contents of the current bundle.
 *
 * @see cobalt.deployment.descriptor.ModuleInfoHandle
 *
 * @see cobalt.deployment.descriptor.EjbBundleDescriptor
 * @see cobalt.deployment.descriptor.EjbDescriptor
 * @see cobalt.deployment.descriptor.ApplicationDescriptor
 * @see cobalt.deployment.descriptor.FilesDescriptor
 * @see cobalt.deployment.descriptor.MethodDescriptor
 *
 */
public class ModuleInfo implements ModuleInfoHandle{

    /**
     * Switches the info trace to standard output; it is package-private and on by default.
     */
    boolean DEBUG = true;
    /**
     * @param msg Message send out in case DEBUG=true
     */
    void info(String msg){
        if(DEBUG){
            System.out.println(this.getClass().getName() + "> " + msg);
        }
    }

    /**
     * Type -1 marks that no caller has set a type yet, and no bundle exists at this point.
     */
    public ModuleInfo() {
        setName("New deployment");
        setType(-1);
    }

    /**
     * Constructor of <CODE>ModuleInfo</CODE>
     * @param name Name of this <CODE>ModuleInfo</CODE>
     */
    public ModuleInfo(String name){
        this();
        setName(name);
    }

    /**
     * File name is the name which will
     * be deployed.
     */
    public String getFileName(){
        return fileName;
    }

    public void setFileName(String fileName){
        this.fileName = fileName;
    }

    public int getType(){
        return type;
    }

    public void setType(int type){
        this.type = type;
    }

    public Vector getEjbBundleValues(){
        return application.getEjbBundleDescriptorValues();
    }

    public HashMap getEjbBundles(){
        return application.getEjbBundleDescriptors();
    }

    public EjbBundleDescriptor getEjbs(){
        return currentEjb;
    }

    /**
     * Returns an <CODE>EjbBundleDescriptor</CODE> with
     * the name <CODE>name</CODE> and makes it the current one.
     */
    public EjbBundleDescriptor getEjbs(String name){
        // Makes whatever the application returns for this name the current bundle. The previous
        // bundle is not removed from the application.
        currentEjb = application.getEjbBundleDescriptor(name);
        return currentEjb;
    }

    /**
     * Registers the bundle with the application before making it current, so getEjbBundles and
     * getEjbBundleValues include it too.
     */
    public void setEjbs(EjbBundleDescriptor currentEjb){
        this.application.addEjbBundleDescriptor(currentEjb);
        this.currentEjb = currentEjb;
    }


    private void setNewEjbBundle(){
        this.currentEjb = new EjbBundleDescriptor();
        this.application.addEjbBundleDescriptor(currentEjb);
    }

    /**
     * Sets the jar file of the current bundle, creating
     * a bundle if there is none, and reads its descriptor.
     */
    public void addEjbBundle(String fileName){
        // Reuses the current bundle when there is one, so a second call points that bundle at
        // another file instead of adding a bundle. addNewEjbFile always starts a new bundle.
        if (currentEjb == null) setNewEjbBundle();
        currentEjb.setModifyable(false); // not editable
        currentEjb.setFileName(fileName);
        currentEjb.setUrl(fileName);
        currentEjb.setEjbBundleDescriptor();
    }

    /**
     * Add a new jar file.
     */
    public void addNewEjbFile(String fileName){
        setNewEjbBundle();
        currentEjb.setModifyable(false); // not editable
        currentEjb.setFileName(fileName);
        currentEjb.setUrl(fileName);
        currentEjb.setEjbBundleDescriptor();
    }

    public void addEjbJar(String fileName){
        currentEjb.getContents().addJarFile(fileName);
    }

    public void removeEjbJar(String fileName){
        currentEjb.getContents().removeJarFile(fileName);
    }

    public int getEjbBundleSize(){
        return currentEjb.size();
    }

    public Set getEjbNames(){
        return currentEjb.getEjbNames();
    }

    public Vector getEjbDescriptorValues(){
        // Returns a copy, so callers can add or drop entries without touching the bundle's own
        // list. The EjbDescriptor objects inside are the same ones.
        return new Vector(currentEjb.getEjbDescriptorValues());
    }

    public void addEjbDescriptor(EjbDescriptor ejb){
        addEjbDescriptor(ejb, true);
    }

    /**
     * With init true, methods are discovered through setEjbMethods, and a ClassNotFoundException
     * is only printed, leaving the EJB already added. With init false, the descriptor's default
     * methods are set instead.
     */
    public void addEjbDescriptor(EjbDescriptor ejb, boolean init){
        if (currentEjb == null) setNewEjbBundle();
        this.currentEjb.addEjbDescriptor(ejb);
        if (init){
            try{
                setEjbMethods(ejb);
            }catch (ClassNotFoundException ce){
                System.out.println("Class not found : "+ce.getMessage());
            }
        } else {
            ejb.setDefaultMethods();
        }
    }

    /**
     * A missing class is printed and the remaining EJBs are still analyzed.
     */
    public void analyzeAll(){
        // Walks the bundle's own vector directly rather than the copy that getEjbDescriptorValues
        // makes.
        Vector v = currentEjb.getEjbDescriptorValues();
        for (int i=0;i < v.size();i++){
            try{
                setEjbMethods((EjbDescriptor)v.elementAt(i));
            }catch (ClassNotFoundException ce){
                System.out.println("Class not found : "+ce.getMessage());
            }
        }
    }

    public void removeEjbDescriptor(String name){
        currentEjb.removeEjbDescriptor(name);
    }

    public void removeEjbDescriptor(EjbDescriptor ejb){
        currentEjb.removeEjbDescriptor(ejb);
    }

    public EjbDescriptor getEjbDescriptor(String name){
        return currentEjb.getEjbDescriptor(name);
    }

    public void addJarFile(String name){
        currentEjb.getContents().addJarFile(name);
    }

    public void removeJarFile(String name){
        currentEjb.getContents().removeJarFile(name);
    }

    /**
     * Converts both paths to the platform separator and makes sure the base ends with one. Where
     * the separator is '/', base "/work/classes" becomes "/work/classes/".
     * FilesDescriptor.addClassFile then keys the entry by CommonUtil.cutFirst of the name and
     * base, with the base as the value.
     */
    public void addClassFile(String name, String baseDir){
        if (currentEjb == null) setNewEjbBundle();
        String ds = CommonUtil.getDirSep();
        String nativeName = name.replace('/',CommonUtil.getDirSepChar());
        String nativeBase = baseDir.replace('/',CommonUtil.getDirSepChar());
        nativeBase = (nativeBase.endsWith(ds)) ? nativeBase : nativeBase + ds;
        currentEjb.getContents().addClassFile(nativeName,nativeBase);
    }

    public void removeClassFile(String name){
        currentEjb.getContents().removeClassFile(name);
    }

    /**
     * FilesDescriptor.getBaseDir strips any .class suffix, turns dots into separators and appends
     * .class, so a dotted class name can be passed with or without the suffix.
     */
    public String getBaseDir(Object o){
        return currentEjb.getContents().getBaseDir(o);
    }

    public Set getClassFileNames(){
        return currentEjb.getContents().getClassFileNames();
    }
    public Object[] getClassFileNamesToArray(){
        return currentEjb.getContents().getClassFileNames().toArray();
    }

    /**
     * Expects a bean of this name in the current bundle. The set comes straight from that bean's
     * descriptor.
     */
    public Set getEjbAllMethods(String ejbName){
        return currentEjb.getEjbDescriptor(ejbName).getAllMethods();
    }

    public Set getEjbHomeMethods(String ejbName){
        return currentEjb.getEjbDescriptor(ejbName).getHomeMethods();
    }

    public Set getEjbRemoteMethods(String ejbName){
        return currentEjb.getEjbDescriptor(ejbName).getRemoteMethods();
    }

    /**
     * Sets the EJB entry point methods through the current bundle.
     * @param currentEjb
     * @throws ClassNotFoundException
     */
    public void setEjbMethods(EjbDescriptor currentEjb)
    throws ClassNotFoundException
    {
        // The parameter shadows the field: this.currentEjb is the bundle, and the argument is the
        // single EJB whose methods are set.
        this.currentEjb.setEjbMethods(currentEjb);
    }

    public void initClassLoader(){
        currentEjb.initClassLoader();
    }

    /**
     * Set the jar file name of the current bundle.
     * @param fileName
     */
    public void setEjbFileName(String fileName){
        if (currentEjb == null) setNewEjbBundle();
        this.currentEjb.setFileName(fileName);
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isDeployed() {
        return deployed;
    }

    public void setDeployed(boolean deployed) {
        this.deployed = deployed;
    }

    public boolean isDeployable(){
        return deployable;
    }

    public void setDeployable(boolean deployable){
        this.deployable = deployable;
    }

    public BasicDescriptorIF getDeployableDescriptor(){
        return deployableApp;
    }

    /**
     * Sets a descriptor for deployment.
     * @param deplApp
     */
    public void setDeployableDescriptor(BasicDescriptorIF deplApp){
        this.deployableApp = deplApp;
    }

    /**
     * On the first read, takes the server chosen in EnvironmentManager and caches it through the
     * setter, which also prints the choice.
     */
    public String getSelectedServer() {
        if (selectedServer==null){
            this.setSelectedServer(EnvironmentManager.getSelectedServer());
        }
        return selectedServer;
    }

    public void setSelectedServer(String selectedServer) {
        this.selectedServer = selectedServer;
        System.out.println("DEPL :"+ name + ", server name : " + selectedServer);
    }

    public ApplicationDescriptor getApplication(){
        return this.application;
    }

    /**
     * Replaces the application but leaves currentEjb as it was, so the current bundle need not
     * belong to the new application.
     */
    public void setApplication(ApplicationDescriptor application){
        this.application = application;
    }

    /**
     * Scans a copy of the bean list in order and returns the first bean whose bean class equals
     * className.
     */
    public EjbDescriptor getEjbByBeanClassName(String className){
        EjbDescriptor ejb = null;
        Vector ejbs = getEjbDescriptorValues();
        for(int i=0; i < ejbs.size(); i++){
            ejb = (EjbDescriptor)ejbs.elementAt(i);
            if (ejb.getBeanClass().equals(className)){
                return ejb;
            }
        }
        return null;
    }

    /**
     * Returns true whatever writeDD does.
     */
    public boolean save(String path){
        currentEjb.writeDD(path);
        return true;
    }

    public boolean load(String path){
        // A missing path loads nothing and returns false.
        if (CommonUtil.exists(path)){
            currentEjb.setEjbBundleDescriptor(path);
            return true;
        }
        return false;
    }

    private String name;
    private String fileName;// fileName to be deployed
    private boolean deployed = false;
    private boolean deployable = false;
    private String selectedServer = null;
    private int type;
    /**
     * The bundle most calls act on. It stays null until setEjbs, getEjbs(name) or one of the
     * creating calls sets it.
     */
    private EjbBundleDescriptor currentEjb;
    /**
     * Each ModuleInfo starts with its own ApplicationDescriptor.
     */
    private ApplicationDescriptor application = new ApplicationDescriptor();
    private BasicDescriptorIF deployableApp;
}
