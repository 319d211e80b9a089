package visualizer.scd.data.model;

import java.util.EventObject;

//	This class is for event that is thrown by the model objects.

//	The event is used by ModelT to ask views to update.

public class ModelEvent extends EventObject {
	/**
	 * Values for id. ModelT sends RECONSTRUCTED and ONLY_POSITIONS_CHANGED.
	 */
	public static final int NOTHING_CHANGED = 0;
	public static final int ONLY_POSITIONS_CHANGED = 1;
	public static final int RECONSTRUCTED = 2;
	public static final int SELECT = 3;
	int id;
	Object arg;

	public ModelEvent(Object source) {
		// Defaults to NOTHING_CHANGED (0) with a null argument.
		this(source, 0, null);
	}
	
	public ModelEvent(Object source, int id, Object arg)
		{ super(source); this.id = id; this.arg = arg; }
	
	//	returns the ID of event
	public int getID()
		{ return id; }
	
	// returns the argument of the event
	public Object getArgument()
		{ return arg; }

	public String toString()
		{ return source + "," + id + "," + arg; }
	
}
