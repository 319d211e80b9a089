package cobalt.deployment.descriptor;

import cobalt.deployment.descriptor.xml.EjbBundleNode;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.MyClassLoader;
import cobalt.deployment.util.XmlUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Class representing a bundle of EJBs.
 * Corresponds to an ejb-jar.xml file (deployment descriptor).
 */
public class EjbBundleDescriptor extends BundleDescriptor {
  private HashMap ejbs; //<String (name), EjbDescriptor>
  private HashMap securityRoles; //<String (role), String (description)>
  private MyClassLoader mCl;

  private ApplicationDescriptor appDescriptor;
  private String clientJar;

   public EjbBundleDescriptor() {
    super();
    this.setName( EjbBundleDescriptor.TEMP_BUNDLE_NAME);
    this.ejbs = new HashMap();
    this.securityRoles = new HashMap();
    // The constructor passes its own role map. setSecurityRoles passes on a replacement map too.
    SecurityRoleReferenceDescriptor.setAvailableRoles(securityRoles);
  }

  public String getFileName() {
    if(appDescriptor != null && (super.getFileName() == null) && (super.getFileName() != "")) {
      this.setFileName(Descriptor.getUniqueFileNameString
        (CommonUtil.getTempDir() + "ejb",
         "jar",
         appDescriptor.getContents().getJarFiles()));
    }
    return super.getFileName();
  }

  /**
   * Renames this EjbBundleDescriptor's name.
   * If this EjbBundleDescriptor object is part of an ApplicationDescriptor object,
   * the latter is updated as well.
   * @param newName name to be updated.
   */
  public void changeName(String newName) {
    if(appDescriptor != null) {
      // Removal uses the current name, so it must happen before setName. Re-adding then stores the
      // bundle under the new name.
      appDescriptor.removeEjbBundleDescriptor(this.getName());
      this.setName(newName);
      appDescriptor.addEjbBundleDescriptor(this);
    } else {
      this.setName(newName);
    }
  }

  /**
   * This returns the bundle's own map, not a copy.
   */
  public HashMap getEjbs() {
    return this.ejbs;
  }

  public void setEjbs(HashMap ejbs) {
    this.ejbs = ejbs;
  }

  public void removeEjbDescriptor( String ejbName) {
    this.ejbs.remove(ejbName);
  }

  public void addEjbDescriptor(EjbDescriptor ejb) {
    if(ejb.getEjbName() == null || ejb.getEjbName().equals("")) {
      // A null or empty name gets a generated name that is unique across the whole application.
      // This needs appDescriptor to be set.
      ejb.setEjbName( Descriptor.getUniqueNameStringFromKey("ejb", appDescriptor.getAllEjbDescriptorNames()));
    } else {
      if(!this.isUniqueName( ejb.getEjbName())) {
        // A duplicate name is ignored without any error. The EJB is not added and is not linked to
        // this bundle.
        return;
      }
    }
    this.ejbs.put( ejb.getEjbName(), ejb);
    ejb.setBundleDescriptor( this);
  }

  public void removeEjbDescriptor( EjbDescriptor ejb) {
    this.ejbs.remove(ejb.getName());
    ejb.setBundleDescriptor( null);
  }

  /**
   * Returns the set of EJB names (keys) of this bundle.
   */
  public Set getEjbNames() {
    // This is a live view, so removing a key here also removes that EJB from the bundle.
    return this.ejbs.keySet();
  }

  /**
   * Returns all the EjbDescriptor objects (values) included in this bundle.
   * @return Vector object containing EjbDescriptors.
   */
  public Vector getEjbDescriptorValues() {
    // This is a copy, so changing the Vector does not change the bundle.
    return new Vector( this.ejbs.values());
  }

  /**
   * Returns the EjbDescriptor object with the given ejbName as its EJB name.
   * If not found, null is returned.
   * @param ejbName EJB Name (key) which the EjbDescriptor object has.
   */
  public EjbDescriptor getEjbDescriptor(String ejbName) {
    if(!this.ejbs.containsKey(ejbName)) {
      return null;
    } else {
      return (EjbDescriptor)this.ejbs.get(ejbName);
    }
  }

  /**
   * Returns the number of EJBs in this bundle.
   */
  public int size() {
    return this.ejbs.size();
  }

  /**
   * Returns the XML node tree for this bundle.
   * The tree gets created with the information included
   * in this EjbBundleDescriptor object.
   *@return EjbBundleNode object for this bundle.
   */
  public EjbBundleNode getXmlDocument() {
    return XmlUtil.getNewEjbBundleNode(this);
  }

  /**
   * Writes out Deployment Descriptor file, ejb-jar.xml.
   * @param path filename to be outputted for this DD.
   */
  public void writeDD(String path) {
    try {
      this.getArchive();
      ArchiveEntry.writeDD(
        this.getXmlDocument(),
        path);
    } catch(Exception e) {
      // Failures are only reported through info(). The caller is not told that writing failed.
      info(e.getClass().getName() + " : " + e.getMessage());
    }
  }

  /**
   * Outputs EJB as JAR File, ejb-jar.xml.
   * Invokes archiveToJar() method in Archive class,
   * thus outputs JAR entries and this DD to be written out.
   */
  public void writeArchive() {
    this.getArchive().archiveToJar(
      this.getXmlDocument(),
      "ejb-jar.xml", this.getContents());
  }

  /**
   * Defines equality for EjbBundleDescriptor.
   * They are equal, if their (bundle) names are the same.
   * @param bd Object, only an instance of EjbBundleDescriptor can be equal.
   */
  public boolean equals(Object bd) {
    // Equality depends only on the bundle name. A bundle whose name is null throws
    // NullPointerException when it is the argument.
    if(bd instanceof EjbBundleDescriptor && ((EjbBundleDescriptor)bd).getName().equals(this.getName())) {
      return true;
    } else {
      return false;
    }
  }

  public HashMap getSecurityRoles() {
    return this.securityRoles;
  }

  public void setSecurityRoles(HashMap roles) {
    this.securityRoles = roles;
    SecurityRoleReferenceDescriptor.setAvailableRoles(roles);
  }

  public void addRole( String name, String description) {
    this.securityRoles.put(name, description);
  }

  public void removeRole( String name) {
    this.securityRoles.remove(name);
  }

  public Iterator getRoleNameIterator() {
    return this.securityRoles.keySet().iterator();
  }

  /**
   * Return the array of role names in this EjbBundleDescriptor.
   */
  public Object[] getRoleNames() {
    return this.securityRoles.keySet().toArray();
  }

  /**
   * Returns the description of the given role name (in String format).
   * Null is returned if there's no matching role name.
   */
  public String getRoleDescription(Object name) {
      return (String)this.securityRoles.get(name);
  }

  /**
   * Returns Set object including all the MethodDescriptors of the given ejbName.
   * @param ejbName EJB name to look up for its method set.
   * @return Set object contains MethodDescriptors representing parameterized methods.
   */
  public Set getEjbMethods(String ejbName) {
    // An unknown ejbName makes the lookup return null, so this call throws NullPointerException.
    return ((EjbDescriptor)this.ejbs.get(ejbName)).getAllMethods();
  }

  /**
   * Sets methods in this EJB.
   */
  public void setEjbMethods(EjbDescriptor ejb)
    throws ClassNotFoundException
  {
    // setAllMethods takes the home methods first and the remote methods second.
    ejb.setAllMethods(
      getMethods(ejb, "Home",
      ejb.getHomeInterface()),
      getMethods(ejb, "Remote",
      ejb.getRemoteInterface()));
  }

  /**
   * Obtains the shared MyClassLoader instance used to load the bundle's classes.
   * Invoked lazily by the methods that need the class loader.
   */
  public void initClassLoader() {
    info( "ClassLoader initiation for module : " + this.getName());
    this.mCl = MyClassLoader.getInstance();
  }


  /**
   * Creates MethodDescriptor objects for the given Interface and its name.
   * Used to create methods for EJB's home/remote interface,
   * that all its declared methods should be used for deployment.
   *@param interfaceName (Canonical) name of the interface to retrieve methods.
   */
  public Set getMethods(EjbDescriptor ejb, String methodIntf, String interfaceName)
    throws ClassNotFoundException
  {
    Method methods[] = null;

    // A modifiable bundle loads the interface from the base directory its contents give for that
    // class. Otherwise it loads from the bundle file.
    if(this.isModifyable()) {
      methods = getEjbMethods(this.getContents().getBaseDir( interfaceName), interfaceName);
    } else {
      methods = getEjbMethods(this.getFileName(), interfaceName);
    }

    // build methodDescriptor
    Set resultMethods = new HashSet();


    // fill one instance that all the methods can be deployed
    resultMethods.add( this.getNewMethodDescriptor( ejb.getEjbName(), methodIntf, null));

    // fill all declared methods with parameters into hashset
    if( methods != null) {
      for( int i=0 ; i < methods.length ; i++) {

      resultMethods.add( getNewMethodDescriptor( ejb.getEjbName(), methodIntf, methods[i]));
      }
      return resultMethods;
    } else {
      return resultMethods;
    }
  }

  /**
   * Returns all methods for home interface and bean classes of the given CMP Bean method.
   *@param ejbName EJB name whose methods to be retrieved.
   *@return Set object containing MethodDescriptor objects.
   */
  public Set getCmpMethods(String ejbName)
    throws ClassNotFoundException
  {
    EjbDescriptor ejbDescriptor = this.getEjbDescriptor(ejbName);
    Method homeIntfMethods[] =
      getEjbMethods(this.getContents().getBaseDir(ejbDescriptor.getHomeInterface()), ejbDescriptor.getHomeInterface());
    Method beanIntfMethods[] =
      getEjbMethods(this.getContents().getBaseDir(ejbDescriptor.getBeanClass()), ejbDescriptor.getBeanClass());
    Set resultMethods = new HashSet();
    // fill declared methods with parameters into hashset, skipping create and lifecycle callbacks
    for(int i=0 ; i < homeIntfMethods.length ; i++) {
      // The home interface's create methods are left out of the CMP method set.
      if(!homeIntfMethods[i].getName().equals("create")) {
        resultMethods.add(this.getNewMethodDescriptor(ejbName, "Home", homeIntfMethods[i]));
      }
    }
    for(int i=0 ; i < beanIntfMethods.length ; i++) {
      // The bean's lifecycle callbacks are left out, so only business and other methods remain.
      if( !beanIntfMethods[i].getName().equals("ejbActivate") && !beanIntfMethods[i].getName().equals("setEntityContext")
        && !beanIntfMethods[i].getName().equals( "unsetEntityContext") && !beanIntfMethods[i].getName().equals("ejbPassivate")
        && !beanIntfMethods[i].getName().equals("ejbPostCreate")) {
          resultMethods.add(this.getNewMethodDescriptor(ejbName, "Bean", beanIntfMethods[i]));
      }
    }
    return resultMethods;
  }

  MethodDescriptor getNewMethodDescriptor(
    String ejbName, String methodIntf, Method method)
  {
    Class param[] = null;
    MethodDescriptor md = null;
    if( method == null) {
      md = new MethodDescriptor( ejbName, "*");
      md.setMethodIntf(methodIntf);
      return md;
    } else {
      md = new MethodDescriptor( ejbName, method.getName());
      md.setMethodIntf(methodIntf);
    }

    ArrayList paramTypes = new ArrayList();
    param = method.getParameterTypes();
    String tempName = null;
    for( int k=0 ; k < param.length ; k++) {
      tempName = param[k].toString();
      // Class.toString() puts "class " before class names, so the 6 characters are cut off: "class
      // java.lang.String" becomes "java.lang.String", and "class [Ljava.lang.String;" becomes
      // "[Ljava.lang.String;". Primitive names such as "int" have no prefix and stay as they are.
      if( tempName.startsWith( "class ")) tempName = tempName.substring( 6, tempName.length());
      else if( tempName.startsWith( "interface ")) tempName = tempName.substring( 10, tempName.length());
      paramTypes.add( tempName);
    }
    md.setParams(paramTypes);

    return md;
  }

  Method[] getEjbMethods(String classPath, String otClass)
    throws ClassNotFoundException
  {
    // The class loader is fetched on first use.
    if(mCl == null) {
      this.initClassLoader();
    }
    Method methods[] = null;
    Class cls = null;
    boolean isJar = false;

    String newClass = classPath;
    if( newClass == null) newClass = this.getFileName();
    // A classPath that is not a directory is treated as a jar. A null classPath falls back to this
    // bundle's file name.
    if(!(new File( newClass)).isDirectory()) isJar = true;
    // retry loading after each missing dependency has been loaded
    while( true) {
      try {
        if( isJar) {
          cls = mCl.loadJarClass( otClass, false);
        } else {
          cls = mCl.loadClass( newClass, otClass, false);
        }
        // This returns only the methods the type declares itself, not inherited ones or ones from
        // superinterfaces.
        methods = cls.getDeclaredMethods();
        return methods;
      } catch( java.lang.NoClassDefFoundError e) {
        System.out.println( "=====>  " + e.getMessage());
        String tempMessage = e.getMessage();
        if( tempMessage.indexOf("[") != -1) {
          // For an array type the message names its element class after "[L". For example
          // "[Lcom/x/Foo;" becomes "com/x/Foo;", and loadClass() then tidies it further.
          tempMessage = tempMessage.substring( tempMessage.indexOf("[L") + 2, tempMessage.length());
        }

        // Loading one dependency can fail on yet another missing class, so the name in the new
        // error is tried next. If the same name fails twice in a row, no progress is being made
        // and a ClassNotFoundException is thrown.
        while( true) { // follow chained missing classes until one loads or the same class fails again
          try {
            System.out.println( "&&& newClass = " + tempMessage);
            this.loadClass(tempMessage, isJar);
            break;
          } catch( ClassNotFoundException cex) {
            System.out.println( "newClass = " + tempMessage + ", isFile = " + isJar);
            if( tempMessage.equals( cex.getMessage())) {
              System.err.println( "ERROR ClassNotFoundException : " + cex.getMessage());
              throw cex;
            }
            tempMessage = cex.getMessage();
          } catch( NoClassDefFoundError ex) {
            System.out.println( '[' + tempMessage + ":" + ex.getMessage() + ']');
            if( tempMessage.equals( ex.getMessage())) {
              System.err.println( "ERROR NoClassDefFoundError : " + ex.getMessage());
              throw new ClassNotFoundException( ex.getMessage());
            }
            tempMessage = ex.getMessage();
          }
        }

      }
    }
  }

  void loadClass( String oldClass, boolean isJar)
    throws ClassNotFoundException, NoClassDefFoundError
  {
    String newClass = oldClass;

    // This repeats the "[L" stripping so that names passed straight in are handled too.
    if( oldClass.indexOf("[") != -1) {
      newClass = oldClass.substring( oldClass.indexOf("[L") + 2, oldClass.length());
    }
    // Slashes become dots and a trailing ';' is dropped, so "com/x/Foo;" becomes "com.x.Foo". Only
    // the last character is cut, so this assumes ';' comes last.
    newClass = newClass.replace('/', '.');
    if( oldClass.indexOf(";") != -1) {
      newClass = newClass.substring( 0, newClass.length() - 1);
    }
    System.out.println( "%%% newClass = " + newClass);
    if( isJar) {
      mCl.loadJarClass( newClass, false);
    } else {
      String temp = this.getContents().getBaseDir(newClass);
      mCl.loadClass( temp, newClass, false);
    }
  }

  /**
   * Returns whether the given ejbName is unique in this EJB bundle.
   * If already used within this bundle, false is returned.
   * Otherwise, true is returned.
   *@param ejbName EJB name (key) which an EjbDescriptor contains.
   */
  public boolean isUniqueName(String ejbName) {
    if(this.ejbs.containsKey(ejbName)) {
      return false;
    } else {
      return true;
    }
  }

  public void setFileName( String newFileName) {
    if(this.appDescriptor != null) {
      // The application is told the old archive file name before the superclass stores the new
      // one, so it can find the matching entry.
      this.appDescriptor.changeContentsFileName(
        this.getArchive().getArchiveFileName(), newFileName);
    }
    super.setFileName(newFileName);
  }

  public ApplicationDescriptor getApplicationDescriptor() {
    return appDescriptor;
  }

  public void setApplicationDescriptor(ApplicationDescriptor appDescriptor) {
    this.appDescriptor = appDescriptor;
  }

  public void setUrl( String location) {
    if(this.mCl == null) {
      this.initClassLoader();
    }
    mCl.addUrl(location);
  }

  public void setEjbBundleDescriptor( String fileName) {
    EjbBundleNode bNode = XmlUtil.getEjbBundleNodeRoot( fileName);
    EjbBundleNode.getEjbBundleDescriptor( this, bNode);
  }

  /**
   * Loads the existing ejb-jar.xml within the EjbBundleDescriptor's
   * Archive to set the properties it holds.
   */
  public void setEjbBundleDescriptor() {
    // The ejb-jar.xml is copied out of the archive to a temporary file and parsed from there.
    String fullPath = this.getArchive().getTempFileFromJar("META-INF/ejb-jar.xml");
    EjbBundleNode bNode = XmlUtil.getEjbBundleNodeRoot( fullPath);
    EjbBundleNode.getEjbBundleDescriptor( this, bNode);
  }

  public String getClientJar() {
    return this.clientJar;
  }

  public void setClientJar(String name) {
    this.clientJar = name;
  }

  public String getFieldType( String className, String fieldName) {
    try {
      if( mCl == null) {
        this.initClassLoader();
      }
      // Passing false means static initializers do not run when the class is loaded.
      Class cl = Class.forName( className, false, mCl);
      // getField finds only public fields, including inherited ones.
      java.lang.reflect.Field f = cl.getField( fieldName);
      return f.getType().getName();
    } catch( Exception e) {
      System.err.println( this.getClass() + ":" + e.getMessage());
    }
    // Any failure, such as an unknown class or field, falls back to "java.lang.String".
    return "java.lang.String";
  }

  /**
   * Returns Vector object containing field names for the given canonical classname.
   */
  public Vector getFieldList( String className) {
    Vector fields = new Vector();
    try {
      if( mCl == null) {
        this.initClassLoader();
      }
      Class cl = Class.forName( className, false, mCl);
      // This lists every field the class declares, including private ones, but no inherited ones.
      java.lang.reflect.Field[] vector = cl.getDeclaredFields();
      for( int i=0 ; i < vector.length ; i++) {
        fields.addElement( vector[i].getName());
      }
      return fields;
    } catch( Exception e) {
      System.err.println( this.getClass() + ":" + e.getMessage());
    }
    // On failure the result is whatever was collected so far, possibly an empty Vector.
    return fields;
  }

  public Vector getFieldTypeList( String className) {
    Vector types = new Vector();
    try {
      if( mCl == null) {
        this.initClassLoader();
      }
      Class cl = Class.forName( className, false, mCl);
      java.lang.reflect.Field[] vector = cl.getDeclaredFields();
      for( int i=0 ; i < vector.length ; i++) {
        types.addElement( vector[i].getType().getName());
      }
      return types;
    } catch( Exception e) {
      System.err.println( this.getClass() + ":" + e.getMessage());
    }
    return types;

  }


  /**
  * Default name given to a newly created bundle.
  */
  public static String TEMP_BUNDLE_NAME = "tempEjbBundle";

}
