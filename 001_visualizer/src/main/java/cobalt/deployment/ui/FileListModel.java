/*
 * Holds file names for a Swing list and also maps each name, in a TreeMap, to the base directory
 * it was added under. Every add and remove updates both the map and the list model. getListData
 * and getFileNameIterator return names in the map's sorted key order, while the list keeps
 * insertion order. Adding the same name twice gives two list elements but only one map key.
 */
package cobalt.deployment.ui;

import cobalt.deployment.util.CommonUtil;

import java.io.File;
import java.util.Iterator;
import java.util.TreeMap;

import javax.swing.DefaultListModel;

public class FileListModel extends DefaultListModel {
  TreeMap data = new TreeMap();
    
  /**
   * Directories are walked recursively, and only files are added: those the node's filter accepts.
   */
  public void addFile(FileNode file, String bd) {
    if (file.isDirectory()) {
      // Each child is wrapped in a FileNode that carries the parent's filter, so the same filter
      // applies at every depth.
      File[] sub = file.list();
      for(int i=0; i< sub.length; i++) {
        addFile(new FileNode(sub[i], file.filter), bd);
      }
    } else {
      addFile(file.getAbsoluteFilePath(), bd);
    }
  }
    
  public void addFile(String filename, String bd) {
    // The stored name is what CommonUtil.cutFirst returns for the full path and bd. That name is
    // both the map key and the list element.
    String realFileName = CommonUtil.cutFirst(filename, bd);
    data.put(realFileName, bd);
    super.addElement(realFileName);
  }
    
  /**
   * Unlike addFile, the name is stored exactly as given.
   */
  public void addElement(String filename, String bd) {
    data.put(filename, bd);
    super.addElement(filename);
  }

  public Object[] getListData() {
    return data.keySet().toArray();
  }
  
  public TreeMap getData() {
    return data;
  }
  
  public void removeFile(String filename) {
    data.remove(filename);
    // removeElement drops only the first matching list element, while the map key is removed
    // outright.
    super.removeElement(filename);
  }
  
  public void removeFiles(Object[] names) {
    for (int i = 0; i< names.length; i++)
      this.removeFile((String)names[i]);
  }
  
  public void removeElementAt(int index) {
    // The name is read before the list element is removed, so the matching map key can still be
    // found.
    Object name = elementAt(index);
    data.remove(name);
    super.removeElementAt(index);
  }
  
  public void removeAllElements() {
    data.clear();
    super.removeAllElements();
  }
  
  public Iterator getFileNameIterator() {
    return data.keySet().iterator();
  }
  
  public String getBaseDir(String filename) {
    return (String)data.get(filename);
  }
}
