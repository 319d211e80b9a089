package visualizer.cd.data;

/** Get/Set value interface.
  * 
  * Provides access to named values of an object.
  */
public interface AgentObservableT {

	/**
	 * The object whose named value is read or written is passed in as this_.
	 */
	void set(Object this_, String name, Object value);
	Object get(Object this_, String name, Object dummy);

}
