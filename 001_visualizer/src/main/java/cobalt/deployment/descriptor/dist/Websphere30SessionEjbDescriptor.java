package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.SessionEjbDescriptor;

/**
 * This object contains Websphere specific information for a session bean.
 * It extends the Websphere30EjbDescriptor, and add the Session specific
 * properties to it.
 *
 */
public class Websphere30SessionEjbDescriptor extends Websphere30EjbDescriptor {

	private int timeOut;
	private String stateMgt;
	public static final String[] STATE_MGT = {"STATELESS_SESSION","STATEFUL_SESSION"};


	public Websphere30SessionEjbDescriptor(EjbDescriptor desc)
	{
		super(desc);
		// desc must be a SessionEjbDescriptor. For example, "Stateless" becomes
		// "STATELESS_SESSION", which matches STATE_MGT.
		stateMgt = ((SessionEjbDescriptor)desc).getSessionType().toUpperCase()+"_SESSION";
	}

	public int getTimeOut() {
		return timeOut;
	}

    public String getTimeOutValue( )
    {
        // 0 means unset and yields null. Otherwise the value is given in decimal, for example 300
        // gives "300".
        return (timeOut==0) ? null : timeOut + "";
    }


	public void setTimeOut(int i) {
		timeOut = i;
	}

	public String getStateMgt() {
		return stateMgt;
	}

	public void setStateMgt(String string) {
		stateMgt = string;
	}

}
