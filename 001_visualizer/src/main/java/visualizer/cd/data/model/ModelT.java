package visualizer.cd.data.model;

import java.util.Observable;
import java.util.Observer;
import java.util.Properties;

/** 
  * This class implements a data model which sends events
  * to its observers.
  */
public class ModelT extends Observable {

	/** object id counter
	  */
	public int oidCount;

	/** reference to external models
	  */
	public ModelT externalReferences;

	/** path of the model.
	  */
	public String path;

	/** model has a name. The name is used as default path.
	  */
	public String name;
	/** Special observer for start of update.
	  */
	public Observer startObserver;

	/** External objects (that observe the model) can change the doUpdate
	    flag to enable/disable event sending. Model changing methods
	    call the updateViews() method to send or not to send the
	    events
	    The doUpdate flag is set to false by default!
	 */
	public boolean doUpdate;

	/** construct model.
	  *
	  */
	public ModelT() {
		Properties p = System.getProperties();
		externalReferences = null;
		oidCount = 1;
		path = "";
		// The default name is an Untitled_Model file in the working directory, joined with the
		// platform separator.
		name = p.getProperty("user.dir") + 
			p.getProperty("file.separator") + "Untitled_Model";
	}

	/** set auto update flag
	  *
	  */
	public void setUpdate(boolean b) {
		doUpdate = b;
	}

	/** auto update is switched on
	  *
	  */
	public boolean doUpdate() {
		return doUpdate;
	}

	/* broadcasting support 
	 */

	/** the current view is updated by a RECONSTRUCTED event
	  *
	  */
	public void updateViews() {
		// Nothing is sent while doUpdate is false, which is its initial value.
		if (doUpdate) {
			// Observable only notifies after setChanged, so this call must come before
			// notifyObservers.
			setChanged();
			notifyObservers(new ModelEvent(this, 
				ModelEvent.RECONSTRUCTED, null));
		}
	}

	/** the current view position is updated by an ONLY_POSITIONS_CHANGED event
	  *
	  */
	public void updateViewPositions() {
		// Same gating as updateViews, but sends ONLY_POSITIONS_CHANGED.
		if (doUpdate) {
			setChanged();
			notifyObservers(new ModelEvent(this, 
				ModelEvent.ONLY_POSITIONS_CHANGED, null));
		}
	}
}
