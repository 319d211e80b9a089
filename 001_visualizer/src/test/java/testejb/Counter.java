package testejb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/** Remote interface of a test bean whose method takes parameters (for the ejb-jar.xml round trip). */
public interface Counter extends EJBObject {
    int add(int step, String note) throws RemoteException;
}
