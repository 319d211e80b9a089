package visualizer.cd.form.dialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.Vector;

import visualizer.cd.data.object.ObjModuleT;

/**
 * Module Dialog box for making changes to a module
 */
public class ObjModuleDialog extends DefaultDialog {
    /**
     * The ModulePanel
     */
    protected ObjModulePanel modulePanel;
	
    /**
     * module to edit
     */
    protected ObjModuleT module;
	
    /**
     * A list to keep all open Module Dialogs
     */
    protected static Vector moduleDialogs = new Vector();

    /**
     * Modules currently being edited
     */
    protected static Vector modules = new Vector();
	
    /**
     * Constructor
     */
    public ObjModuleDialog(Frame owner, ObjModuleT module) {
	super(owner);
	this.module = module;
	// moduleDialogs and modules are parallel: index i of one belongs with index i of the other, so
	// entries are added and removed in pairs.
	moduleDialogs.addElement(this);
	modules.addElement(module);

	modulePanel = new ObjModulePanel(this, module);
	getContentPane().setLayout(new BorderLayout());
	getContentPane().add("Center", modulePanel);
	setRelativeLocation();
    }

    /**
     * Find dialog for a given module
     */
    public static ObjModuleDialog findDialog(ObjModuleT module) {
	// indexOf matches by equals and returns the first match if a module appears more than once.
	int i = modules.indexOf(module);
	if (i == -1)
	    return null;
	return (ObjModuleDialog) moduleDialogs.elementAt(i);
    }

    /**
     * Return true if module is being shown
     */
    public static boolean contains(ObjModuleT module) {
	return modules.contains(module);
    }

    /**
     * handle window closing
     */
    public void windowClosing(WindowEvent WE) {
	// The event argument is not used, so the panels pass null.
	moduleDialogs.removeElement(this);
	modules.removeElement(module);
	dispose();
    }
}
