/*
 * Models a deployable bundle: a FilesDescriptor tracks the bundle's files, and an ArchiveEntry
 * reads and writes the jar on disk. The bundle forwards its file name and writability to that
 * archive. Content queries come from the tracked files while the bundle is writable, and from the
 * jar's entries otherwise.
 */
package cobalt.deployment.descriptor;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

public class BundleDescriptor extends Descriptor {
  private ArchiveEntry archive;

  // file contents of this bundle
  private FilesDescriptor contents;

  /**
   * The back-reference lets the archive see this descriptor when it builds a manifest, which gets
   * a Main-Class only for an ApplicationClientDescriptor.
   */
  public BundleDescriptor() {
    setName("Bundle1");
    contents = new FilesDescriptor();
    archive = new ArchiveEntry();
    archive.setDescriptor(this);
  }

  public ArchiveEntry getArchive() {
    return archive;
  }

  public void setArchive(ArchiveEntry archive) {
    this.archive = archive;
  }

  public String getFileName() {
    return archive.getArchiveFileName();
  }

  /**
   * Setting the name also makes the archive create its temporary output file; listeners then get a
   * "FileName" event.
   */
  public void setFileName(String archiveFile) {
    archive.setArchiveFileName(archiveFile);
    changed("FileName");
  }

  public void removeClassFileContainsString(String s) {
    contents.removeClassFileContainsString(s);
  }

  public Set getClassFiles() {
    return contents.getClassFileNames();
  }

  public FilesDescriptor getContents() {
    return contents;
  }

  /**
   * A read-only bundle lists entry names read from the jar on disk, and an I/O error there leaves
   * only the names read before it.
   */
  public Set getAllContents() {
    if ( isModifyable() ) {
      return contents.getAllContentFiles();
    } else {
      return archive.getManifestList();
    }
  }
  
  /**
   * The local map shadows the contents field; entry names come out sorted, each mapped to "/".
   */
  public TreeMap getAllContentsInJar() {
    TreeMap contents = new TreeMap();
    Iterator it = archive.getManifestList().iterator();
    while (it.hasNext()) {
      contents.put(it.next(), "/");
    }
    return contents;
  }

  public void setContents(FilesDescriptor contents) {
    this.contents = contents;
  }

  public void changeSmallIcon(String oldfile, String newfile) {
    getContents().changeAuxFile(oldfile, newfile);
    setSmallIcon(newfile);
  }

  public void changeLargeIcon(String oldfile, String newfile) {
    getContents().changeAuxFile(oldfile, newfile);
    setLargeIcon(newfile);
  }

  public boolean isModifyable() {
    return archive.isWritable();
  }

  public void setModifyable(boolean writable) {
    archive.setWritable(writable);
  }
}
