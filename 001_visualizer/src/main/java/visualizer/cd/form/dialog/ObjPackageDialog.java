/*
 * Opens an editing dialog for one package and records it in two static lists kept in step, one of
 * open dialogs and one of their packages, so callers can ask whether a package already has a
 * dialog open and fetch it. Closing the window removes both entries and disposes the dialog.
 */
package visualizer.cd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Vector;

import visualizer.cd.data.object.ObjPackageT;

public class ObjPackageDialog extends DefaultDialog {
  protected ObjPackagePanel packagePanel;
  protected ObjPackageT objPackage;
  
  //static members shared by all package dialogs
  protected static Vector packageDialogs = new Vector();
  protected static Vector objPackages = new Vector();
  
  //constructor
  
  /** Creates new ObjPackage Dialog */
  public ObjPackageDialog(Frame frame, ObjPackageT objPackage) {
    super(frame);
    
    this.objPackage = objPackage;
    // Both lists grow together, so index i in objPackages names the package of the dialog at index
    // i in packageDialogs; findDialog relies on this.
    ObjPackageDialog.packageDialogs.addElement(this);
    ObjPackageDialog.objPackages.addElement(objPackage);
    
    packagePanel = new ObjPackagePanel(this, objPackage);
    
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(BorderLayout.CENTER, packagePanel);
        
    setRelativeLocation();
  }
  
  //static methods
  
  /** Find dialog by object */
  public static ObjPackageDialog findDialog(ObjPackageT objPackage) {
    int i = ObjPackageDialog.objPackages.indexOf(objPackage);
    if(i == -1)
      return null;
    else
      return ((ObjPackageDialog)ObjPackageDialog.packageDialogs.elementAt(i));
  }
  
  /** Check if a certain object is in the list */
  public static boolean contains(ObjPackageT objPackage) {
    return ObjPackageDialog.objPackages.contains(objPackage);
  }
  
  //methods
  
  public void windowClosing(WindowEvent event) {
    ObjPackageDialog.packageDialogs.removeElement(this);
    ObjPackageDialog.objPackages.removeElement(this.objPackage);
    
    dispose();
  }
}
