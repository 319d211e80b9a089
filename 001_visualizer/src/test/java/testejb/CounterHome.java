package testejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/** Home interface of the test bean Counter. */
public interface CounterHome extends EJBHome {
    Counter create() throws CreateException, RemoteException;
}
