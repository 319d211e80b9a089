/*
 * A table model that lists a set of method descriptors, one per row, with column 2 holding a
 * Boolean check. Checking or unchecking a cell adds the row's method to selectedMethods or removes
 * it. A row index is matched to a method by its position in the methods set's iteration, so
 * getMethod and checkMethods depend on the set iterating in the same order as when the rows were
 * built. The methods must be set before the selection, as setAllMethods does.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.MethodDescriptor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import javax.swing.table.DefaultTableModel;

public class Jeus30MethodTableModel extends DefaultTableModel {
  boolean DEBUG = true;
  void info(String s){if(DEBUG) System.out.println(getClass().getName()+'>'+s);}

  Set methods = null;
  Set selectedMethods = null;

  public Jeus30MethodTableModel(Object headers[], int row) {
    super(headers, row);
  }

  public void removeAll(){
    for(int i = getRowCount()-1; i>=0; i--) removeRow(i);
  }
  /**
   * Every selected method is removed from the selection set. The checks are then cleared through
   * super.setValueAt so that the overridden setValueAt does not touch the set again.
   */
  public void removeAllChecked(){
    if(selectedMethods == null) return;
    MethodDescriptor method;
    // iterate over a copy, the set itself is modified in the loop
    for(Iterator i = new ArrayList(selectedMethods).iterator(); i.hasNext();) removeSelectedMethod((MethodDescriptor)i.next());
    for(int i = 0; i<getRowCount(); i++) super.setValueAt(new Boolean(false), i, 2);
  }

  /**
   * The class is taken from row 0, so the Boolean column is given the Boolean class and shown as
   * check boxes. This needs at least one row.
   */
  public Class getColumnClass(int column){
    return getValueAt(0, column).getClass();
  }
  /**
   * Columns 0 and 1 are read-only, and column 2 and any later columns are editable.
   */
  public boolean isCellEditable(int row, int column){
    if(column < 2) return false;
    return true;
  }

  public void setValueAt(Object object, int i, int j){
    // The selection set is updated before the cell is stored, so both change together.
    if(object instanceof Boolean) {
      MethodDescriptor method = getMethod(i);
      if(((Boolean)object).booleanValue()) {
        addSelectedMethod(method);
      }
      else {
        removeSelectedMethod(method);
      }
    }
    super.setValueAt(object, i, j);
  }

  public void setAllMethods(Set methods, Set selectedMethods){
    setMethods(methods);
    setSelectedMethods(selectedMethods);
  }

  public void setMethods(Set methods){
    this.methods = methods;
    organizeMethods();
  }
  public void setSelectedMethods(Set selectedMethods){
    this.selectedMethods = selectedMethods;
    if(methods != null) checkMethods();
  }

  //
  // methods related to methodDescriptor management.
  //
  void organizeMethods(){
    removeAll();
    for(Iterator i = methods.iterator(); i.hasNext();){
      MethodDescriptor md = (MethodDescriptor)i.next();
      // Each row uses the descriptor's array form, and slot 2 is replaced with an unchecked false.
      Object[] data = md.toArray();
      info("Method : "+md.toString());
      data[2] = new Boolean(false);
      addRow(data);
    }
  }
  /**
   * All checks are cleared, then the methods are walked in row order. For example, if the third
   * method in the set is selected, row 2 is checked.
   */
  void checkMethods(){
    for(int j = 0; j<getRowCount(); j++) super.setValueAt(new Boolean(false), j, 2);
    Iterator i = methods.iterator();
    MethodDescriptor md = null;
    for(int j=0; i.hasNext(); j++){
      if(selectedMethods.contains(i.next())){
        super.setValueAt(new Boolean(true), j, 2);
      }
    }
  }
  /**
   * A linear scan through the set's iteration order; it returns null when the index is past the
   * last method.
   */
  MethodDescriptor getMethod(int index){
    Iterator i = methods.iterator();
    MethodDescriptor md = null;
    for(int j=0; i.hasNext(); j++) {
      md = (MethodDescriptor)i.next();
      if(j == index) return md;
    }
    return null;
  }
  void removeSelectedMethod(MethodDescriptor method){
    selectedMethods.remove(method);
  }
  void addSelectedMethod(MethodDescriptor method){
    selectedMethods.add(method);
  }
}
