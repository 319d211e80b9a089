package cobalt.deployment.descriptor;

import cobalt.deployment.descriptor.xml.ElementNode;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.UtilityException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

/**
 * Holds an archive path and a temporary file. The archiveToJar methods build a jar (manifest, then
 * descriptor, then contents) and move it over the original path.
 */
public class ArchiveEntry {
  private String archiveFileName;
  private boolean isArchiveFileExists = false;
  private boolean writable = true;
  private File archiveTempFile;

  public static String MANIFEST_VERSION = "1.0";
  public static String TEMP_SUFFIX = "~";
  public static String DEFAULT_EJB_NAME = "ejb-app";
  public static String DEFAULT_WEB_NAME = "web-app";
  public static String DEFAULT_APP_CLIENT_NAME = "app-client";

  public static String TMP_DIR = CommonUtil.getTempDir();

  static boolean DEBUG = true;

  static void info(String s) {
    if (DEBUG) {
      System.out.println(ArchiveEntry.class.getName() + "> " + s);
    }
  }

  public ArchiveEntry() {
  }

  public String getArchiveFileName() {
    return archiveFileName;
  }

  /**
   * Each call makes a new temp file, marked for deletion at exit, which the writable archiveToJar
   * methods write into before renaming it over this path. A failure to create it is only printed.
   */
  public void setArchiveFileName(String archiveFileName) {
    this.archiveFileName = archiveFileName;

    try {
      this.archiveTempFile = CommonUtil.createTempFile(archiveFileName);
      this.archiveTempFile.deleteOnExit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public boolean getIsArchiveFileExists() {
    return isArchiveFileExists;
  }

  public void setIsArchiveFileExists(boolean isArchiveFileExists) {
    this.isArchiveFileExists = isArchiveFileExists;
  }

  public boolean isWritable() {
    return writable;
  }

  public void setWritable(boolean writable) {
    this.writable = writable;
  }

  // write an archive file with the full class name of all class files
  public void archiveToJar(HashMap map) {
    JarOutputStream jarOutput = null;

    String jarEntry = null;

    try {
      // create the jar output stream
      jarOutput = getJarOutput(archiveTempFile);
      // create a standard manifest
      Manifest manifest = createManifest();
      writeManifest(jarOutput, manifest);
      Iterator it = map.keySet().iterator();
      String clsName = null;
      while (it.hasNext()) {
        clsName = (String) it.next();
        // create a jar entry and put it to the jar file
        jarEntry = CommonUtil.cutFirst(clsName, (String) map.get(clsName));
        putJarEntry(jarOutput, jarEntry, clsName);
      }
    }
    catch (UtilityException e) {
      e.printStackTrace();
      return;
    }
    finally {
      try {
        jarOutput.flush();
        jarOutput.close();
      }
      catch (Exception ie) {
      }
    }
    // overwrite the old archive with the new one
    File orgFile = new File(archiveFileName);
    if (orgFile.exists()) {
      orgFile.delete();
    }
    archiveTempFile.renameTo(orgFile);
  }

  /**
   * Keeps the existing jar's contents and replaces only the manifest and META-INF/ddFileName. The
   * result is built in its own temp file and then takes the original's place.
   */
  public void archiveToJar(ElementNode dd, String ddFileName) {
    File oldFile = null;
    File newFile = null;
    FileInputStream fp = null;
    JarInputStream jis = null;
    JarOutputStream jos = null;
    
    try {
      // store the input archive file
      oldFile = new File(archiveFileName);
      // create a temporary file
      newFile = CommonUtil.createTempFile(archiveFileName);
      newFile.deleteOnExit();
      // create jar input/output streams
      fp = new FileInputStream(oldFile);
      jis = new JarInputStream(fp);
      jos = getJarOutput(newFile);
      // write a standard manifest
      Manifest manifest = createManifest();
      writeManifest(jos, manifest);
      // write a deployment descriptor file
      writeDD(jos, dd, ddFileName);

      JarEntry jarEntry;
      int len = 0;
      byte[] buffer = new byte[1024];
      // JarInputStream reads META-INF/MANIFEST.MF itself when it leads the archive and does not
      // return it here, so the fresh manifest written above is not duplicated.
      while ((jarEntry = jis.getNextJarEntry()) != null) {
        // Filtering deployment descriptor entry
        if (!jarEntry.getName().equals("META-INF/" + ddFileName)) {
          jos.putNextEntry(jarEntry);
          int offset = 0;
          // read returns -1 at the end of the current entry, so this loop copies exactly one
          // entry.
          while ((len = jis.read(buffer)) >= 0) {
            jos.write(buffer, offset, len);
          }
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      return;
    }
    finally {
      try {
        jis.close();
      }
      catch (Exception e) {
      }
      try {
        fp.close();
      }
      catch (Exception e) {
      }
      try {
        jos.flush();
        jos.close();
      }
      catch (Exception e) {
      }
    }
    // delete the old input file if exists
    if (oldFile.exists()) {
      oldFile.delete();
    }
    // rename the temp file
    newFile.renameTo(oldFile);
  }

  /**
   * Writable bundles are rebuilt from filesContainer alone. Read-only ones fall back to copying
   * the existing jar with only the descriptor swapped.
   */
  public void archiveToJar(ElementNode dd, String ddFileName,
      FilesDescriptor filesContainer) {
    if (!writable) {
      archiveToJar(dd, ddFileName);
      return;
    }
    JarOutputStream jos = null;

    File orgFile = null;

    try {
      // store the current archive file
      orgFile = new File(archiveFileName);
      // create the output stream
      jos = getJarOutput(archiveTempFile);
      // write a standard manifest
      Manifest manifest = createManifest();
      writeManifest(jos, manifest);
      // write a deployment descriptor file
      writeDD(jos, dd, ddFileName);

      // put all the class files into the jarOutput stream
      Iterator it = filesContainer.getClassFiles().keySet().iterator();
      String clsFileName;
      while (it.hasNext()) {
        clsFileName = (String) it.next();
        // the jar entry is the file name with directory separators turned
        // into '/'
        String jarEntry = clsFileName
            .replace(CommonUtil.getDirSepChar(), '/');
        // create a jar entry and put it to the jar file
        putJarEntry(jos, jarEntry, filesContainer.getClassFiles().get(
            clsFileName)
            + clsFileName);
      }

      // put the configuration file in the jar with its current name...
      it = filesContainer.getAuxFiles().iterator();
      String fullPath = null;
      while (it.hasNext()) {
        fullPath = (String) it.next();
        // Aux files and nested jars go to the archive root under their bare file name, so two with
        // the same name cannot both be added.
        putJarEntry(jos, CommonUtil.getFileName(fullPath), fullPath);
      }

      it = filesContainer.getJarFiles().iterator();
      while (it.hasNext()) {
        fullPath = (String) it.next();
        putJarEntry(jos, CommonUtil.getFileName(fullPath), fullPath);
      }
    }
    catch (UtilityException e) {
      e.printStackTrace();
      return;
    }
    finally {
      try {
        jos.flush();
        jos.close();
      }
      catch (Exception ie) {
      }
    }
    // delete the old input file if exists
    if (orgFile.exists() == true) {
      orgFile.delete();
    }

    // overwrite the old archive with the new one
    archiveTempFile.renameTo(orgFile);
  }

  // get the list of files (manifest)
  public Set getManifestList() {
    Set keys = new HashSet();

    // create a jar file instance and then get the zip entry from it.
    JarFile contents = null;
    try {
      contents = new JarFile(archiveFileName);
      Enumeration entries = contents.entries();
      while (entries.hasMoreElements()) {
        JarEntry entry = (JarEntry) entries.nextElement();
        keys.add(entry.getName());
      }
    }
    catch (IOException e) {
      e.printStackTrace();
    }
    finally {
      try {
        contents.close();
      }
      catch (Exception e) {
      }
    }
    return keys;
  }

  /**
   * create the jar output stream object
   * 
   * @return the jar output stream object
   */
  public static JarOutputStream getJarOutput(File JarArchive)
      throws UtilityException {
    JarOutputStream jarOutput = null;

    try {
      jarOutput = new JarOutputStream(new FileOutputStream(JarArchive));
    }
    catch (Exception ex) {
      throw new UtilityException("ArchiveEntry.getJarOutput():" + ex.getMessage());
    }
    return jarOutput;
  }

  /**
   * storing the file contents in the zip file
   * 
   */
  public static void putJarEntry(JarOutputStream output, String jarEntryName,
      String filePath) throws UtilityException {
    FileInputStream fp = null;
    try {
      // The entry is opened before the source file. If the file cannot be read, UtilityException
      // is thrown with the entry left open.
      output.putNextEntry(new JarEntry(jarEntryName));
      fp = new FileInputStream(filePath);
      // copy the file contents into the entry
      byte[] buffer = new byte[1024];

      int len;
      int offset = 0;
      while ((len = fp.read(buffer)) >= 0) {
        output.write(buffer, offset, len);
      }
      fp.close();
    }
    catch (Exception ex) {
      throw new UtilityException("ArchiveEntry.putJarEntry():" + ex.getMessage());
    }
    finally {
      try {
        fp.close();
      }
      catch (Exception e) {
      }
    }
  }

  // create a standard manifest file
  public Manifest createManifest() {
    Manifest manifest = new Manifest();
    manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, MANIFEST_VERSION);

    // Main-Class is set only for application client bundles, from the back-link set by
    // BundleDescriptor.
    if (descriptor instanceof ApplicationClientDescriptor) {
      manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, 
          ((ApplicationClientDescriptor)descriptor).getMainClass());
    }
    return manifest;
  }

  // write a standard manifest file; a null manifest (a jar read without one) writes nothing
  public static void writeManifest(JarOutputStream out, Manifest manifest)
      throws UtilityException {
    if (manifest == null) return;
    try {
      // The manifest goes first because JarInputStream only recognises it among the leading
      // entries.
      ZipEntry e = new JarEntry(JarFile.MANIFEST_NAME);
      e.setTime(System.currentTimeMillis());
      out.putNextEntry(e);
      manifest.write(out);
      out.closeEntry();
    }
    catch (IOException e) {
      throw new UtilityException("ArchiveEntry.writeManifest() : "
          + e.getMessage());
    }
  }

  // write a deployment descriptor file
  public static void writeDD(JarOutputStream out, ElementNode dd, String ddFileName)
      throws UtilityException {
    try {
      out.putNextEntry(new JarEntry("META-INF/" + ddFileName));
      // getBytes uses the platform default charset.
      out.write(dd.getXmlString().getBytes());
      out.closeEntry();
    }
    catch (IOException e) {
      throw new UtilityException("ArchiveEntry.writeDD() : " + e.getMessage());
    }
  }

  /**
   * Writes the descriptor to a plain file at path ddFileName, not into a jar.
   */
  public static void writeDD(ElementNode dd, String ddFileName)
      throws UtilityException {
    try {
      FileOutputStream out = new FileOutputStream(ddFileName);
      out.write(dd.getXmlString().getBytes());
      out.close();
    }
    catch (IOException e) {
      throw new UtilityException("ArchiveEntry.writeDD() : " + e.getMessage());
    }
  }

  /**
   * fileName uses '/' separators. The temp file's name is "tmp", a number and the entry's own
   * name. For example, "META-INF/ejb-jar.xml" gives a name such as "tmp123ejb-jar.xml".
   */
  public String getTempFileFromJar(String fileName) {
    String jarEntryName = CommonUtil.getFileName(fileName.replace('/',
        CommonUtil.getDirSepChar()));

    // create temp file to contain the outcome of retrieve process
    File tempFile = null;
    FileOutputStream fos = null;
    FileInputStream fp = null;
    JarInputStream jis = null;

    try {
      tempFile = CommonUtil.createTempFile(jarEntryName);
      tempFile.deleteOnExit();

      fos = new FileOutputStream(tempFile);
      fp = new FileInputStream(archiveFileName);
      jis = new JarInputStream(fp);

      JarEntry jarEntry;
      while ((jarEntry = jis.getNextJarEntry()) != null) {
        // Matching is exact. If no entry matches, the returned temp file is empty.
        if (jarEntry.getName().equals(fileName)) {
          int len = 0;
          byte buffer[] = new byte[1024];

          while ((len = jis.read(buffer)) >= 0) {
            fos.write(buffer, 0, len);
          }
          break;
        }
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    finally {
      try {
        jis.close();
      }
      catch (Exception e) {
      }
      try {
        fp.close();
      }
      catch (Exception e) {
      }
      try {
        fos.close();
      }
      catch (Exception e) {
      }
    }
    return tempFile.getAbsolutePath();
  }

  private BundleDescriptor descriptor;

  public BundleDescriptor getDescriptor() {
    return descriptor;
  }

  public void setDescriptor(BundleDescriptor descriptor) {
    this.descriptor = descriptor;
  }
}
