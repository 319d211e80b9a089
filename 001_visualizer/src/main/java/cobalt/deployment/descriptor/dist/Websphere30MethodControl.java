package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.MethodDescriptor;

import java.util.HashMap;
import java.util.Iterator;

/**
 * This object contains the method-level isolation level and run-as
 * attributes for a specific bean.
 * <p>
 *
 */
public class Websphere30MethodControl {

	/**
	 * Fields start null. An attribute that was never set reads back as null.
	 */
	class MethodControl {
		String isolationLevel;
		String runMode;
		String runId;
	}
	
	/**
	 * Like the other value arrays, this is not enforced by the setters.
	 */
	public static final String[] ISOLATION_LEVEL = {"","SERIALIZABLE","READ_COMMITTED","READ_UNCOMMITTED","REPEATABLE_READ"};
	/**
	 * Keyed by MethodDescriptor, so lookups depend on its equals and hashCode.
	 */
	private HashMap elements;

    /**
     * Package-private, so only classes in this package create it.
     */
    Websphere30MethodControl()
    {
        elements = new HashMap();
    }

	/*
	 * Isolation Level
	 */

	/**
	* Set the isolation level of a particular method.
	* @param method, the method that the isolation level is applied to
	* @param isolationLevel, the isolation level to be set for the method
	*/
	public void setMethodIsolationLevel(MethodDescriptor method, String isolationLevel)
	{		
		// Creates the record on first use. The other attributes stay null, and setting null still
		// keeps the method's entry.
		MethodControl mc = (MethodControl)elements.get(method);
		if(mc==null) {
			mc = new MethodControl();
			elements.put(method, mc);
		}
		mc.isolationLevel = isolationLevel;
	}

	/**
	 * Get the isolation level associated with a particular method
	 * @param method, the method that the isolation level is applied to
	 */
	public String getMethodIsolationLevel(MethodDescriptor method)
	{	
		MethodControl mc = (MethodControl)elements.get(method);
		// null is returned both for an unknown method and for an unset level.
		if(mc==null) return null;
		return mc.isolationLevel;
	}

	/*
	 * Security Identity
	 */

	/**
	* Set the run-as mode of a particular method.
	* @param method, the method that the run-as mode is applied to
	* @param runMode, the run-as mode to be set for the method
	*/
	public void setMethodRunMode(MethodDescriptor method, String runMode)
	{		
		MethodControl mc = (MethodControl)elements.get(method);
		if(mc==null) {
			mc = new MethodControl();
			elements.put(method, mc);
		}
		mc.runMode = runMode;
	}

	/**
	 * Get the run-as mode associated with a particular method
	 * @param method, the method that the run-as mode is applied to
	 */
	public String getMethodRunMode(MethodDescriptor method)
	{	
		MethodControl mc = (MethodControl)elements.get(method);
		if(mc==null) return null;
		return mc.runMode;
	}
	
	/**
	* Set the run-as identity of a particular method.
	* @param method, the method that the run-as identity is applied to
	* @param runId, the run-as identity to be set for the method
	*/
	public void setMethodRunId(MethodDescriptor method, String runId)
	{		
		MethodControl mc = (MethodControl)elements.get(method);
		if(mc==null) {
			mc = new MethodControl();
			elements.put(method, mc);
		}
		mc.runId = runId;
	}

	/**
	 * Get the run-as identity associated with a particular method
	 * @param method, the method that the run-as identity is applied to
	 */
	public String getMethodRunId(MethodDescriptor method)
	{	
		MethodControl mc = (MethodControl)elements.get(method);
		if(mc==null) return null;
		return mc.runId;
	}

	
	/**
	 * Includes every method that has had any setter called, even with null. HashMap order is
	 * unspecified.
	 */
	public Iterator getMethodIterator() {
		return elements.keySet().iterator();
	}

}
