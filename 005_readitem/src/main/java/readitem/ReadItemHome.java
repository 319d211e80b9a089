/*
 * Home interface whose create call yields a remote ReadItem reference.
 */
package readitem;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ReadItemHome extends EJBHome
{
    public ReadItem create() throws CreateException, RemoteException;
}
