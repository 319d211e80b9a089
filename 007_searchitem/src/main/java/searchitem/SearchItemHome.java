/*
 * Home that creates SearchItem beans; clients look it up as SearchItemRemoteHome.
 */
package searchitem;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface SearchItemHome extends EJBHome {
	SearchItem create() throws CreateException, RemoteException;
}
