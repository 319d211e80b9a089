package zallafen;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * <p>Title: SelectMaxNumberHome</p>
 *
 */

public interface ZallaFenHome extends EJBHome {
   /**
    * Remote home for ZallaFen. create() takes no arguments and may throw CreateException or
    * RemoteException.
    */
   public ZallaFen create() throws CreateException,RemoteException;
}
