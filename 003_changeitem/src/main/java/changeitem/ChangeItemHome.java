/*
 * Home interface whose create returns a ChangeItem reference or throws CreateException.
 */
package changeitem;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ChangeItemHome extends EJBHome {
  ChangeItem create() throws CreateException, RemoteException;
}
