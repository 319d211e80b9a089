/*
 * Home interface that creates a post from a BoardData, which BoardBean.ejbCreate copies, and finds
 * posts by Integer number or all at once.
 */
package board;

import java.rmi.RemoteException;
import java.util.Enumeration;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

public interface BoardHome extends EJBHome {
  Board create(BoardData bd)
    throws CreateException, RemoteException;
  Board findByPrimaryKey(Integer bnum)
    throws FinderException, RemoteException;
  Enumeration findAll()
    throws FinderException, RemoteException;
}
