package visualizer.scd.data;

// This kind of Observables can handle singular Observers, ie. an observer
// can be registered to an specific object.
public interface AgentObservableT {
	
	/**
	 * Addresses one specific object, given first, with a command string.
	 */
	public void set(Object object, String command, Object param);
	
	public Object get(Object object, String command, Object param);
	
}
