/*
 * Home interface whose create returns a remote EvvaTix reference for reaching the bean methods.
 */
package evvatix;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

//////////////////////////////////////////////////////////////////////////////
//EvvaTixHome
//

public interface EvvaTixHome extends EJBHome	{
	public	EvvaTix create()	throws	CreateException, RemoteException;
}
