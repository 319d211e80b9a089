package visualizer.scd.data.model;

import java.util.Observable;
import java.util.Observer;
import java.util.Properties;

//	This class provide the necessary methods for modeling elements.
//	ModelT extends Observable to let model elements have access
//	to the updateViews method.
public class ModelT extends Observable {

	public int oidCount = 1;		//	internal for ModEntityT
	public ModelT externalReferences = null;
			//	a model that is used as a source of references from a model
			//	this has an effect where after copying from a model to another
			//	all external objects are those of the externalReferences;
			//	should be deleted or null for no external references.
	public String path = "";		//	no object
	public String name;						//	no object
	public Observer startObserver;
	/**
	 * Starts false, so no observer is notified until setUpdate(true) is called.
	 */
	public boolean doUpdate;

	public ModelT () {
		super();
		Properties properties = System.getProperties();
		// The default name is an Untitled_Model entry in the working directory, built with the
		// platform separator.
		name = (properties.getProperty("user.dir")) + (properties.getProperty("file.separator")) + "Untitled_Model";
	  
	}


	public void setUpdate(boolean v) { doUpdate = v; }
	public boolean doUpdate() { return doUpdate; }

	public void updateViews() {
		if (doUpdate) {
			// Needed because Observable.notifyObservers does nothing unless setChanged was called
			// first.
			setChanged();
			notifyObservers (new ModelEvent(this, ModelEvent.RECONSTRUCTED, null));
		}
	}
	
	//	To move model -- to avoid reconstructing the whole model
	public void updateViewPositions() {
		if (doUpdate) {
			setChanged();
			notifyObservers (new ModelEvent(this, ModelEvent.ONLY_POSITIONS_CHANGED, null));
		}
	}

}
