/*
 * Remote interface for loading the JDBC driver and fetching a post by number and password.
 */
package changeitem;

import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

public interface ChangeItem extends EJBObject {
  public void loadDriver() throws ClassNotFoundException,Exception, RemoteException;

  public BoardData change(String boardNum, String password) throws SQLException, RemoteException;
   

}
