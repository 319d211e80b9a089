/*
 * Wraps a generic EJB bundle descriptor with WebLogic settings and writes them into the bundle's
 * jar. organize turns each EJB of the wrapped bundle into a stateless, stateful or entity wrapper
 * held in ejbs, while roles groups principals by role name. archive copies the jar to a path built
 * from the application descriptor, and archiveToJar then rewrites that copy, adding
 * weblogic-ejb-jar.xml and a CMP descriptor for each CMP entity. appDescriptor must be set before
 * archive or getDeployableFileName is called.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.ArchiveEntry;
import cobalt.deployment.descriptor.EjbBundleDescriptor;
import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.EntityEjbDescriptor;
import cobalt.deployment.descriptor.SessionEjbDescriptor;
import cobalt.deployment.descriptor.xml.ElementNode;
import cobalt.deployment.descriptor.xml.Weblogic51EjbBundleNode;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.Weblogic51XmlUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Vector;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;

/**
 * This Descriptor representing the Weblogic Descriptor.
 * @see cobalt.deployment.descriptor.EjbBundleDescriptor
 */
public class Weblogic51EjbBundleDescriptor {
  private EjbBundleDescriptor descriptor;
  private Vector ejbs;

  private String description;
  private HashMap roles;

  /**
   * organize runs here, so ejbs is filled as soon as the object exists.
   */
  public Weblogic51EjbBundleDescriptor(EjbBundleDescriptor descriptor) {
    this.descriptor = descriptor;
    ejbs = new Vector();
    roles = new HashMap();
    organize();
  }

  public EjbBundleDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Rebuilding clears ejbs and roles, so wrapper settings and roles added earlier are dropped.
   */
  public void setDescriptor(EjbBundleDescriptor descriptor) {
    this.descriptor = descriptor;
    organize();
  }

  public Vector getEjbs() {
    return ejbs;
  }

  public void setEjbs(Vector ejbs) {
    this.ejbs = ejbs;
  }

  /**
   * Any type other than "Session" is treated as an entity and cast to EntityEjbDescriptor; session
   * beans split on session type, and only "Stateless" goes to the stateless wrapper. The order of
   * ejbs follows the wrapped bundle's order.
   */
  void organize(){
    ejbs.clear();
    roles.clear();
    EjbDescriptor des = null;
    Weblogic51EntityEjbDescriptor entityDes = null;
    Vector vect = descriptor.getEjbDescriptorValues();
    for(int i = 0; i < vect.size(); i++){
      des = (EjbDescriptor)vect.elementAt(i);
      if(des.getEjbType().equals("Session")){
        if(((SessionEjbDescriptor)des).getSessionType().equals("Stateless")){
          ejbs.addElement(new Weblogic51StatelessEjbDescriptor(des));
        }
        else{
          ejbs.addElement(new Weblogic51StatefulEjbDescriptor(des));
        }
      }
      else{
        entityDes = new Weblogic51EntityEjbDescriptor((EntityEjbDescriptor)des);
        ejbs.addElement(entityDes);
      }
    }
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public HashMap getRoles() {
    return roles;
  }

  public void setRoles(HashMap roles) {
    this.roles = roles;
  }

  /**
   * Null or empty role names and principals are ignored; a role's entry is created on first use,
   * so two calls with the same role and different principals share one entry.
   */
  public void addRole(String roleName,String principal){
    if(principal == null || principal.equals("") || roleName == null || roleName.equals(""))
        return ;
    Weblogic60RoleEntry role = (Weblogic60RoleEntry)roles.get(roleName);
    if(role == null){
      role = new Weblogic60RoleEntry(roleName);
      roles.put(roleName,role);
    }
    role.addPrincipal(principal);
  }

  public Weblogic60RoleEntry getRole(String roleName){
    return (Weblogic60RoleEntry)roles.get(roleName);
  }

  /**
   * Returns false when the role has no entry; otherwise the entry decides.
   */
  public boolean hasRole(String roleName,String principal){
    Weblogic60RoleEntry role = (Weblogic60RoleEntry)roles.get(roleName);
    if(role == null)
      return false;
    return role.contains(principal);
  }

  /**
   * Expects an entry for roleName to exist; the role is dropped from the map once its last
   * principal is removed, so hasRole then answers false.
   */
  public void removeRole(String roleName,String principal){
    Weblogic60RoleEntry role = (Weblogic60RoleEntry)roles.get(roleName);
    role.removePrincipal(principal);
    if(role.isEmpty()){
      roles.remove(roleName);
    }
  }

  public String getName(){
    return descriptor.getName();
  }

  private Weblogic51ApplicationDescriptor appDescriptor;

  public Weblogic51ApplicationDescriptor getAppDescriptor() {
    return appDescriptor;
  }

  public void setAppDescriptor(Weblogic51ApplicationDescriptor appDescriptor) {
    this.appDescriptor = appDescriptor;
  }

  /**
   * Joins the directory, prefix and the bundle file's name without inserting a separator.
   */
  public String getDeployableFileName(){
    return this.appDescriptor.getDeployableDirectory() +
        this.appDescriptor.getDeployablePrefix() +
        CommonUtil.getFileName(descriptor.getFileName());
  }

  public ElementNode getDocument(){
    return Weblogic51XmlUtil.getNewWeblogicEjbBundleNode(this);
  }

  public void archive(){
    // The copy must come first, because archiveToJar reads from and replaces the file at the
    // deployable path, which leaves the bundle's own file untouched.
    CommonUtil.copyFile(descriptor.getFileName(),getDeployableFileName());
    archiveToJar((Weblogic51EjbBundleNode)getDocument(),"weblogic-ejb-jar.xml",getDeployableFileName());
  }

  /**
   * Copies every entry into a temp jar, appends the WebLogic descriptor and one CMP file per CMP
   * entity, then deletes the original and renames the temp jar over it. Exceptions are printed and
   * rethrown unchecked, and the replacement is then skipped.
   */
  public void archiveToJar(Weblogic51EjbBundleNode node,String entryName,String ejbJarPath){
    File ejbJarFile = null,tmpJarFile = null;
    JarOutputStream outputStream = null;
    FileInputStream ejbJarFileStream = null;
    JarInputStream ejbJarStream = null;
    JarEntry entry = null;
    try{
      ejbJarFile = new File(ejbJarPath);
      tmpJarFile = CommonUtil.createTempFile(ejbJarPath);

      ejbJarFileStream = new FileInputStream(ejbJarFile);
      ejbJarStream = new JarInputStream(ejbJarFileStream);

      outputStream = ArchiveEntry.getJarOutput(tmpJarFile);
      // The source jar's manifest is written before any entry is copied.
      ArchiveEntry.writeManifest(outputStream,ejbJarStream.getManifest());

      // 把原 JAR 中的所有文件都复制到新的 JAR 文件中
      while((entry = ejbJarStream.getNextJarEntry()) != null){
        outputStream.putNextEntry(entry);

        byte buf[] = new byte[1024];
        int n = 0;
        // Copies the current entry's bytes in chunks of up to 1024 until read returns -1 at the
        // entry's end.
        while((n = ejbJarStream.read(buf)) >= 0)
          outputStream.write(buf,0,n);
      }

      //写入additional descriptors
      ArchiveEntry.writeDD(outputStream,node,entryName);

      // Only CMP entity wrappers get an extra entry, named from their persistence storage path
      // passed through cutFirst with "META-INF/".
      for(int i = 0; i < ejbs.size(); i++){
        Weblogic51EjbDescriptor ejbDes =
            (Weblogic51EjbDescriptor)ejbs.elementAt(i);
        if((ejbDes instanceof Weblogic51EntityEjbDescriptor)){
          if(((Weblogic51EntityEjbDescriptor)ejbDes).isCmp()){
            ArchiveEntry.writeDD(outputStream,Weblogic51XmlUtil.getNewWeblogicCMPNode(((Weblogic51EntityEjbDescriptor)ejbDes).getDbms()),
            CommonUtil.cutFirst(((Weblogic51EntityEjbDescriptor)ejbDes).getPersistentTypeStorage(),"META-INF/"));
          }
        }
      }
    }catch(Exception ex){
      ex.printStackTrace();
      throw new RuntimeException(ex);
    }finally{
      // Each close sits in its own try, so one failure, or a stream left null by an early
      // exception, does not stop the others from closing.
      try{ejbJarStream.close();}catch(Exception e){}
      try{ejbJarFileStream.close();}catch(Exception e){}
      try{outputStream.flush();outputStream.close();}catch(Exception e){}
    }

    // The source is deleted before the rename because File.renameTo does not reliably replace an
    // existing file on every platform.
    if(ejbJarFile.exists())
      ejbJarFile.delete();
    tmpJarFile.renameTo(ejbJarFile);
  }

  /**
   * Returns the first entity wrapper in ejbs order, or null when the bundle holds only session
   * beans or no beans.
   */
  Weblogic51EntityEjbDescriptor getFirstEntityEjbDescriptor(){
    Object ejbDes = null;
    for(int i = 0; i < ejbs.size(); i++){
      ejbDes = ejbs.elementAt(i);
      if(ejbDes instanceof Weblogic51EntityEjbDescriptor){
        return (Weblogic51EntityEjbDescriptor)ejbDes;
      }
    }
    return null;
  }
}
