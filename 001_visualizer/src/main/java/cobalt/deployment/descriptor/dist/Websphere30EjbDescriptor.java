/*
 * Wraps a generic enterprise bean descriptor for WebSphere 3.0. Names, interfaces, JNDI name and
 * methods are read from the wrapped EjbDescriptor, while transaction, isolation and run-as
 * settings are held here as strings. Per-method isolation and run-as values live in a
 * Websphere30MethodControl created with each wrapper, and the serialized descriptor name is fixed
 * when the wrapper is built.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.MethodDescriptor;
import cobalt.deployment.util.CommonUtil;

import java.util.Iterator;

/**
 * This object contains Websphere specific information for an enterprise bean.
 *
 */
public class Websphere30EjbDescriptor  {

	private EjbDescriptor descriptor;
	private String serName;

	private String transactionAttr;
	private String isolationLevel;
	private String runAsMode;
	private String runAsId;
	/**
	 * These are the allowed values for the string fields, but the setters store any string without
	 * checking it against these arrays.
	 */
	public static final String[] TRANSACTION_ATTR = {"TX_REQUIRED","TX_REQUIRES_NEW","TX_NOT_SUPPORTED","TX_BEAN_MANAGED","TX_MANDATORY","TX_SUPPORTS"};
	public static final String[] RUN_MODE = {"","SYSTEM_IDENTITY","CLIENT_IDENTITY","SPECIFIED_IDENTITY"};

	private Websphere30MethodControl methodControl;

	public Websphere30EjbDescriptor(EjbDescriptor descriptor)
	{
		this.descriptor = descriptor;
		methodControl = new Websphere30MethodControl();
		// Computed once from the remote interface at construction, and setDescriptor does not
		// recompute it.
		serName = CommonUtil.getClassName(getRemoteInterface())+"DD.ser";
	}

	public EjbDescriptor getDescriptor() {
		return descriptor;
	}

	public void setDescriptor(EjbDescriptor descriptor) {
		// serName and the method control keep the values set for the previous descriptor.
		this.descriptor = descriptor;
	}


	public String getSerName() {
		return serName;
	}

	public void setSerName(String string) {
		serName = string;
	}

	public String getJndiName() {
		return descriptor.getJndiName();
	}

	public void setJndiName(String jndiName) {
		// Writes through to the wrapped descriptor, so the change is seen by everything that
		// shares it.
		descriptor.setJndiName(jndiName);
	}



	public String getEjbName() {
		return descriptor.getEjbName();
	}


	public String getEjbType() {
		return descriptor.getEjbType();
	}




	public String getHomeInterface() {
		return descriptor.getHomeInterface();
	}

	public String getEnterpriseBean() {
		return descriptor.getBeanClass();
	}

	public String getRemoteInterface() {
		return descriptor.getRemoteInterface();
	}

	public String getTransactionAttr() {
		return transactionAttr;
	}

	public void setTransactionAttr(String string) {
		transactionAttr = string;
	}

	public String getIsolationLevel() {
		return isolationLevel;
	}

	public void setIsolationLevel(String string) {
		isolationLevel = string;
	}

	public String getRunAsMode() {
		return runAsMode;
	}

	public void setRunAsMode(String string) {
		runAsMode = string;
	}

	public String getRunAsId() {
		return runAsId;
	}

	public void setRunAsId(String string) {
		runAsId = string;
	}

	public Websphere30MethodControl getMethodControl() {
		return methodControl;
	}

	public void setMethodControl(Websphere30MethodControl control) {
		methodControl = control;
	}

	public Iterator getMethodDescriptorIterator() {
		return descriptor.getMethodDescriptorIterator();
	}

	public MethodDescriptor getMethod(int i) {
		// Delegates to the wrapped descriptor, and the method control keys its settings by these
		// MethodDescriptor objects.
		return descriptor.getMethod( i );
	}

}
