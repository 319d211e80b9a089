package visualizer.cd.data.model;

import java.util.EventObject;

/** 
  * This class defines events sent by a model and its entities
  * to registered observers.
  *
  */
public class ModelEvent extends EventObject {

	/**
	 * Event ids returned by getID; the one-argument constructor uses NOTHING_CHANGED.
	 */
	public static final int NOTHING_CHANGED = 0;
	public static final int ONLY_POSITIONS_CHANGED = 1;
	public static final int RECONSTRUCTED = 2;
	public static final int SELECT = 3;
	

	int id;
	Object arg;

	public ModelEvent(Object source) {
		this(source, 0, null);
	}

	/**
	 * arg may be null; both update events sent by ModelT pass null.
	 */
	public ModelEvent(Object source, int id, Object arg) {
		super(source);
		this.id = id;
		this.arg = arg;
	}

	public int getID() {
		return id;
	}

	public Object getArgument() {
		return arg;
	}

	public String toString() {
		return source + "," + id + "," + arg;
	}
}
