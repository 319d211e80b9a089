package cobalt.deployment.ui;

import java.io.File;
import java.io.FileFilter;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A file or directory in the file tree of GetFileDlg. A directory's entries are added as children
 * the first time it is explored.
 */
public class FileNode extends DefaultMutableTreeNode {
  private File file;
  private boolean explored = false;
  FileFilter filter;

  public FileNode(File file) {
    this(file, null);
  }

  /**
   * With a filter, only the entries it accepts are listed, and the child nodes get the same filter.
   */
  public FileNode(File file, FileFilter filter) {
    super(file);
    this.file = file;
    this.filter = filter;
  }

  public boolean isDirectory() {
    return file.isDirectory();
  }

  public boolean isLeaf() {
    return !isDirectory();
  }

  public boolean getAllowsChildren() {
    return isDirectory();
  }

  public File[] list() {
    File[] files = file.listFiles(filter);
    return (files == null) ? new File[0] : files;
  }

  public String getAbsoluteFilePath() {
    return file.getAbsolutePath();
  }

  public boolean isExplored() {
    return explored;
  }

  public void explore() {
    if (!isDirectory()) return;
    explored = true;
    File[] files = list();
    for (int i = 0; i < files.length; i++)
      add(new FileNode(files[i], filter));
  }

  public String toString() {
    return file.getName().equals("") ? file.getPath() : file.getName();
  }
}
