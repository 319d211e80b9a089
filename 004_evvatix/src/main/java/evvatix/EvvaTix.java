/*
 * Remote interface for the board session bean; each count getter reports what the latest readList
 * call on the same bean computed, zero before any call.
 */
package evvatix;

import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

//////////////////////////////////////////////////////////////////////////////
//EvvaTix	interface
//

public interface EvvaTix	extends EJBObject	{
	public	void				loadDriver()	throws	ClassNotFoundException, Exception, RemoteException;
    public	BoardData[]	readList()	throws	SQLException, RemoteException;
	public	int					getTotalListNum()	throws	RemoteException;
	public	int					getTotalPage()	throws	RemoteException;
	public	int					getPageListNum()	throws	RemoteException;
}
