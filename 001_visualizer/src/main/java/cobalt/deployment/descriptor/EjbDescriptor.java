/*
 * Holds the deployment settings of one enterprise bean: its classes, JNDI name, EJB references,
 * environment entries, role references, resources, method lists, method permissions and container
 * transactions. Each method descriptor goes into a home set or a remote set, picked by comparing
 * its interface string with "remote" ignoring case; a wildcard descriptor stands for all methods.
 * Permissions and transactions are looked up by linear search over their sets, and the first match
 * is returned. Renaming, icon changes and default methods go through the owning bundle descriptor,
 * so setBundleDescriptor must be called before them or they throw NullPointerException.
 */
package cobalt.deployment.descriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class EjbDescriptor extends Descriptor {

    /**
     * Every collection is created here so that add and remove calls never meet a null set.
     * allMethod is the wildcard "*" descriptor with ejb name "ejb0" and an empty interface;
     * getMethod with a null interface sets its ejb name to the current one before returning it.
     */
    public EjbDescriptor() {
	super();
	ejbReferences = new HashMap();
	envs = new HashSet();
	resources = new HashSet();
		securityRoles = new HashSet();
		homeMethods = new HashSet();
		remoteMethods = new HashSet();
		methodPerms = new HashSet();
		this.allMethod = new MethodDescriptor("ejb0", "*");
		this.allMethod.setMethodIntf("");
		containerTransactions = new HashSet();
    }

	//renames this EJB and re-registers it with its bundle
    public void changeEjbName(String newEjbName) {
		// The bean is removed under its old name before setEjbName runs. If the bundle reports the
		// new name as taken, setEjbName keeps the old name, and the bean is re-added unchanged.
		bundleDescriptor.removeEjbDescriptor(getEjbName());
		setEjbName(newEjbName);
		// Keeps the wildcard descriptor's ejb name in step with the bean's name.
		allMethod.setEjbName(getEjbName());
		bundleDescriptor.addEjbDescriptor(this);
    }

	////////////////
    //bean-class
	public String getBeanClass() {
		return beanClass;
	}
	public void setBeanClass(String beanClass) {
		this.beanClass = beanClass;
	}

	////////////////
    //remote-interface
	public String getRemoteInterface() {
		return remoteClass;
	}
	public void setRemoteInterface(String remoteClass) {
		this.remoteClass=remoteClass;
	}

	////////////////
    //home-interface
	public String getHomeInterface() {
		return homeClass;
	}
	public void setHomeInterface(String homeClass) {
		this.homeClass=homeClass;
		// The home class name becomes the JNDI name only while none is set; for example,
		// setHomeInterface("a.FooHome") with jndiName null also sets jndiName to "a.FooHome", and
		// later calls leave it alone.
		if(jndiName==null) setJndiName(homeClass);
	}

	////////////////
    //Ejb References	
	public HashMap getEjbReferences() {
		return ejbReferences;
	}
	public void setEjbReferences(HashMap ejbReferences) {
		this.ejbReferences=ejbReferences;
	}
    public void addEjbReference(EjbReferenceDescriptor ref){
		// References are keyed by their name at insertion time, so a second reference with the
		// same name replaces the first, and renaming a reference after adding it leaves it under
		// the old key.
		ejbReferences.put(ref.getName(), ref);
	}
    public void removeEjbReference(EjbReferenceDescriptor ref){
		ejbReferences.remove(ref.getName());
	}
    public void removeEjbReference(String refName){
		ejbReferences.remove(refName);
	}
	public EjbReferenceDescriptor getEjbReference(String name) {
		// Unknown names give null.
		if(!ejbReferences.containsKey(name)) return null;
		return (EjbReferenceDescriptor)ejbReferences.get(name);
	}

    ////////////////
    //environment entries
    public Set getEnvs() {
		return envs;
	}

	public void setEnvs(Set envs) {
		this.envs=envs;
	}

	public void addEnv(EnvEntry env) {
		envs.add(env);
	}

	public void removeEnv(EnvEntry env) {
		envs.remove(env);
	}

    ////////////////
    //security role references
	public Set getSecurityRoles() {
		return securityRoles;
	}

	public void setSecurityRoles(Set securityRoles) {
		this.securityRoles=securityRoles;
	}

	public void addSecurityRole(SecurityRoleReferenceDescriptor securityRole) {
		securityRoles.add(securityRole);
	}

	public void removeSecurityRole(SecurityRoleReferenceDescriptor securityRole) {
		securityRoles.remove(securityRole);
	}

    ////////////////
    //resources
	public Set getResources() {
		return resources;
	}

	public void setResources(Set resources) {
		this.resources=resources;
	}

	public void addResource(ResourceReferenceDescriptor resource) {
		resources.add(resource);
	}

	public void removeResource(ResourceReferenceDescriptor resource) {
		resources.remove(resource);
	}


    public Set getEjbReferenceNames(){
		// The key set is a live view of the map, so removing a name from it also removes that
		// reference.
		return ejbReferences.keySet();
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType=transactionType;
	}

    public void changeSmallIcon(String oldIconFile, String newIconFile){
		// Renames the file in the bundle's contents and then records the new name, so a bundle
		// descriptor is required.
		bundleDescriptor.getContents().changeAuxFile(oldIconFile, newIconFile);
		setSmallIcon(newIconFile);
    }

    public void changeLargeIcon(String oldIconFile, String newIconFile){
		bundleDescriptor.getContents().changeAuxFile(oldIconFile, newIconFile);
		setLargeIcon(newIconFile);
    }

	public static Object getTransactionManageType(String key) {
		// Maps a transaction attribute to its management type, for example "Mandatory" to
		// "Container" and "Bean" to "Bean"; an unknown attribute gives null.
		return TRANSACTION_TYPE.get(key);
	}

	public static Set getTransactionTypes() {
		return TRANSACTION_TYPE.keySet();
	}

	public static Object[] getTransactionTypesToArray() {
		return TRANSACTION_TYPE.keySet().toArray();
	}

	public String getEjbName() {
		return ejbName;
	}

	public void setEjbName(String ejbName) {
		if(bundleDescriptor!=null && !bundleDescriptor.isUniqueName(ejbName)) return; //name already taken in the bundle: keep the old one
		this.ejbName=ejbName;
		// The display name follows the ejb name only while it is null or empty, so later renames
		// leave it as it is. While bundleDescriptor is null, any ejb name is accepted.
		if(getName()==null || getName().equals("")) setName(ejbName);
	}

    public String getEjbType() {
		// Every class other than SessionEjbDescriptor, a plain EjbDescriptor included, reports
		// "Entity".
		if(this instanceof SessionEjbDescriptor) return "Session";
		else return "Entity";
    }

    public void setMethods(Set homeMethods, Set remoteMethods){
		this.homeMethods = homeMethods;
		this.remoteMethods = remoteMethods;
    }

    public Set getAllMethods(){
    	// A new set is built on each call, so changes to the result do not reach the descriptor,
    	// and HashSet gives no order to the wildcard and the other methods.
    	Set all = new HashSet();
    	all.add(allMethod);
    	all.addAll(homeMethods);
    	all.addAll(remoteMethods);
    	return all;
    }

    public Iterator getMethodDescriptorIterator(){
    	return getAllMethods().iterator();
    }

    public void addMethodDescriptor(MethodDescriptor methodDesc){
    	// Any interface other than "remote" (ignoring case), such as "Home" or "", goes to the
    	// home set; a null interface throws NullPointerException.
    	if (methodDesc.getMethodIntf().equalsIgnoreCase("remote")){
    	   remoteMethods.add(methodDesc);
    	}else homeMethods.add(methodDesc);
    }

    public void removeMethodDescriptor(MethodDescriptor methodDesc){
    	if (methodDesc.getMethodIntf().equalsIgnoreCase("remote")){
    	   remoteMethods.remove(methodDesc);
    	}else homeMethods.remove(methodDesc);
    }

    public void setDefaultMethods(){
	// Asks the bundle for one remote and one home descriptor with null parameters and files each
	// under its interface.
	addMethodDescriptor(bundleDescriptor.getNewMethodDescriptor(getEjbName(), "Remote", null));
	addMethodDescriptor(bundleDescriptor.getNewMethodDescriptor(getEjbName(), "Home", null));

    }

    public void addMethodDescriptor(String methodIntf, String methodName, String[] methodParams){
	// A method already present, judged by MethodDescriptor's name, interface and parameter
	// comparison, is not added twice.
	if (searchMethodDescriptor(methodIntf, methodName, methodParams)!=null)
	    return;
	MethodDescriptor methodDesc = new MethodDescriptor(getEjbName(), methodName);
	ArrayList params = new ArrayList();
	// methodParams must not be null; an empty array gives an empty parameter list.
	for (int i=0;i<methodParams.length;i++){
	    params.add(methodParams[i]);
	}

	methodDesc.setParams(params);

	if (methodIntf.equalsIgnoreCase("remote")){
	   remoteMethods.add(methodDesc);
	}else homeMethods.add(methodDesc);
    }

    public void removeMethodDescriptor(String methodIntf, String methodName, String[] methodParams){
	MethodDescriptor methodDesc=searchMethodDescriptor(methodIntf, methodName, methodParams);
	if(methodDesc!=null){
	    if (methodIntf.equalsIgnoreCase("remote")){
		remoteMethods.remove(methodDesc);
	    }else homeMethods.remove(methodDesc);
	}
    }

		//searches the remote methods for a "remote" interface, the home methods otherwise
    public MethodDescriptor searchMethodDescriptor(String methodIntf, String methodName, String[] methodParams){
		MethodDescriptor md = null;
		Iterator searchIterator=null;

		if (methodIntf.equalsIgnoreCase("remote")) searchIterator = getRemoteMethodDescriptorIterator();
		else searchIterator = getHomeMethodDescriptorIterator();
		
		while(searchIterator.hasNext()){
			md = (MethodDescriptor)searchIterator.next();
			// Returns the first descriptor in the chosen set that matches name, interface and
			// parameters.
			if(md.equals(methodName, methodIntf, methodParams)) return md;
		}
		
		return null;
    }

    public void setAllMethods(Set homeMethods, Set remoteMethods){
	setHomeMethods(homeMethods);
	setRemoteMethods(remoteMethods);
    }

    public Set getHomeMethods(){
	return homeMethods;
    }

    public void setHomeMethods(Set homeMethods){
	this.homeMethods = homeMethods;
    }

    public Set getRemoteMethods(){
	return remoteMethods;
    }

    public void setRemoteMethods(Set remoteMethods){
	this.remoteMethods = remoteMethods;
    }

    public MethodDescriptor findPrimaryKeyMethod(){
		// Searches only the home set for the exact name "findByPrimaryKey"; if several overloads
		// exist, which one is returned depends on hash order.
		Iterator iter = homeMethods.iterator();
		MethodDescriptor md = null;
		while(iter.hasNext()){
		    md = (MethodDescriptor)iter.next();
		    if (md.getMethodName().equals("findByPrimaryKey")) return md;
		}
		return null;
    }
    
    public Set getFinderMethods(){
    	// Every home method except wildcard entries is returned, whatever its name.
    	Set finders = new HashSet();
    	MethodDescriptor md=null;
    	Iterator iter = homeMethods.iterator();
    	while(iter.hasNext()){
    		md=(MethodDescriptor)iter.next();
    		if(md.getMethodName().startsWith("*")) continue; //skips wildcard entries, signified by "*"
    		else finders.add(md);
    	}
    	return finders;
    }

    public Set getMethodPerms() {
		return methodPerms;
    }

    public void setMethodPerms(Set methodPerms) {
    	this.methodPerms=methodPerms;
    }

    public Set getContainerTransactions() {
    	return containerTransactions;
    }

    public void setContainerTransactions(Set containerTransactions) {
    	this.containerTransactions=containerTransactions;
    }

    public EjbBundleDescriptor getBundleDescriptor(){
    	return bundleDescriptor;
    }

    public void setBundleDescriptor(EjbBundleDescriptor bundleDescriptor){
    	this.bundleDescriptor = bundleDescriptor;
    }

    public Iterator getHomeMethodDescriptorIterator(){
    	return homeMethods.iterator();
    }

    public Iterator getRemoteMethodDescriptorIterator(){
    	return remoteMethods.iterator();
    }

    public Iterator getMethodPermIterator() {
    	return methodPerms.iterator();
    }

    public Iterator getContainerTransactionIterator() {
    	return containerTransactions.iterator();
    }

    public boolean getPermission(String role, MethodDescriptor method){
    	MethodPermission perm = getMethodPermissionForRole(role);
    	// A role that no permission holds has no access to any method.
    	if (perm==null) return false;
    	return perm.hasMethod(method);
    }

    public MethodPermission getMethodPermissionForRole(String role){
		// Returns the first permission, in set order, whose roles include the given role.
		MethodPermission perm = null;
		Iterator iter = getMethodPermIterator();
		while(iter.hasNext()){
		    perm=(MethodPermission)iter.next();
		    if(perm.hasRole(role)) return perm;
		}
		return null;
    }

    public void addPermission(String role, MethodDescriptor method){
    	MethodPermission mp = getMethodPermissionForRole(role);

		// Reuses the role's existing permission or creates one; the permission is put into
		// methodPerms before the role and method are added to it.
		if(mp==null){  
		    mp=new MethodPermission();
		}  
    	methodPerms.add(mp);
    	mp.addRole(role);
		mp.addMethod(method);
    }

    public void changePermissionRole(String oldRole, String newRole){
    	// oldRole must already have a permission; otherwise mp is null and the next line throws
    	// NullPointerException.
    	MethodPermission mp = getMethodPermissionForRole(oldRole);

		mp.removeRole(oldRole);
		mp.addRole(newRole);
		
    }

    public void removePermission(String role, MethodDescriptor method){
    	MethodPermission mp = getMethodPermissionForRole(role);
    	// An unknown role is ignored. The role stays on its permission even when it no longer has
    	// any methods.
    	if(mp==null) return;
    	mp.removeMethod(method);
    }

    public ContainerTransaction getContainerTransaction(MethodDescriptor method){
		ContainerTransaction ct = null;

		// Returns the first transaction group, in set order, that contains the method.
		Iterator iter = getContainerTransactionIterator();
		while(iter.hasNext()){
		    ct=(ContainerTransaction)iter.next();
		    if(ct.contains(method)){
				return ct;
		    }
		}
		return null; 

    }

    public void addContainerTransaction(ContainerTransaction ct){
    	if(containerTransactions.contains(ct)) return;
    	containerTransactions.add(ct);
    }

    public void addContainerTransaction(MethodDescriptor method, String txAttr){
		ContainerTransaction ct = getContainerTransaction(method);

    	// If the method already has a group and the attribute is "Required", the whole group is
    	// dropped, so every other method in it loses its entry too, and nothing new is added. If
    	// the method has no group, a new group with "Required" is created below.
    	if(txAttr.equals("Required") && ct!=null){
    		containerTransactions.remove(ct);
    		return;
    	}
    	
    	if(ct==null){
    		ct = new ContainerTransaction();
    		containerTransactions.add(ct);
    	}
		// The attribute is set on the whole group, so every method in it takes txAttr. For
		// example, if m and m2 share a "Never" group, calling this for m with "Supports" moves
		// both to "Supports".
		ct.addMethod(method);
		ct.setAttribute(txAttr);
    }

    public void removeContainerTransaction(MethodDescriptor method){
    	ContainerTransaction ct = getContainerTransaction(method);
    	// Removes the whole group containing the method; if there is none, removing null from the
    	// HashSet does nothing.
    	containerTransactions.remove(ct);
    }
    
    public void clearContainerTransactions() {
    	containerTransactions.clear();
    }
    
    public MethodDescriptor getMethod(int index) {
    	// Indexes a fresh array in hash order, so an index stays valid only while the method sets
    	// are unchanged; an index out of range throws ArrayIndexOutOfBoundsException.
    	return (MethodDescriptor)getAllMethods().toArray()[index];
    }

    public MethodDescriptor getMethod(String methodIntf, String methodName, ArrayList params){
		Iterator searchIterator=null;
		MethodDescriptor md = null;

		// A null interface means the wildcard descriptor.
		if (methodIntf == null) {//all methods
	    		allMethod.setEjbName(getEjbName());
	    		return allMethod;
		} else {
			if (methodIntf.equalsIgnoreCase("remote")) searchIterator = getRemoteMethodDescriptorIterator();
			else searchIterator = getHomeMethodDescriptorIterator();
			while(searchIterator.hasNext()){
		    	md = (MethodDescriptor)searchIterator.next();
		    	// Name must match exactly and the parameter list must be equal as a list; the
		    	// interface only picks which set is searched.
		    	if(md.getMethodName().equals(methodName) && md.getParams().equals(params)) return md;
			}
		}
		return null;
    }
    
    public MethodDescriptor getHomeMethod(int index) {
    	return (MethodDescriptor)(homeMethods.toArray()[index]);
    }
    
    public MethodDescriptor getRemoteMethod(int index) {
    	return (MethodDescriptor)(remoteMethods.toArray()[index]);
    }
    
    public static Object[] getTransactionOnType(String transactionType) {
    	// Reverse lookup: "Bean" gives {"Bean"}, while "Container" gives the six container
    	// attributes in hash order.
    	Set result = new HashSet();
    	
    	Object[] keys = TRANSACTION_TYPE.keySet().toArray();
    	for (int i=0;i<keys.length;i++){
    	    if (((String)TRANSACTION_TYPE.get(keys[i])).equals(transactionType)) result.add(keys[i]);
    	}

    	return result.toArray();
    }
    
    public boolean equals(Object o){
    	// Compares o's ejb name with this descriptor's ejb name. Throws NullPointerException when
    	// o's ejb name is null.
    	if (o instanceof EjbDescriptor && ((EjbDescriptor)o).getEjbName().equals(getEjbName()))
    	    return true;
    	return false;
        }
    
	public String getJndiName(){
		return jndiName;
	}
	public void setJndiName(String s){
		jndiName=s;
	}

    /**
     * These are the values stored in TRANSACTION_TYPE; the default transactionType equals
     * CONTAINER_TRANSACTION.
     */
    public static String CONTAINER_TRANSACTION="Container";
    public static String BEAN_TRANSACTION="Bean";

    private String ejbName;
    private String beanClass; //ejb-class
    private String remoteClass; //remote
    private String homeClass; //home
    private HashMap ejbReferences;
    private String transactionType="Container";
    /**
     * Maps each transaction attribute name to "Container" or "Bean"; it is filled by the static
     * block below.
     */
    private static HashMap TRANSACTION_TYPE = new HashMap();

	private Set envs;
	private Set securityRoles;
	private Set resources;
	
    private Set homeMethods;
    private Set remoteMethods;
    private MethodDescriptor allMethod;
    private Set methodPerms;
    /**
     * Each ContainerTransaction groups methods that share one attribute.
     */
    private Set containerTransactions;
    /**
     * Null until setBundleDescriptor is called; until then setEjbName accepts any name, and the
     * bundle-based operations throw NullPointerException.
     */
    private EjbBundleDescriptor bundleDescriptor; 
    private String jndiName; //optional jndiname specification in DD

    static {
	// The fields used here are declared above this block, so they are already set when it runs.
	TRANSACTION_TYPE.put("Required", CONTAINER_TRANSACTION);
	TRANSACTION_TYPE.put("RequiresNew", CONTAINER_TRANSACTION);
	TRANSACTION_TYPE.put("Supports", CONTAINER_TRANSACTION);
	TRANSACTION_TYPE.put("NotSupported", CONTAINER_TRANSACTION);
	TRANSACTION_TYPE.put("Never", CONTAINER_TRANSACTION);
	TRANSACTION_TYPE.put("Mandatory", CONTAINER_TRANSACTION);
	TRANSACTION_TYPE.put("Bean", BEAN_TRANSACTION);
    }
}
