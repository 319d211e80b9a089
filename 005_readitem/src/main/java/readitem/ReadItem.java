/*
 * Remote interface exposing the bean's two operations: registering the JDBC driver and looking up
 * one post by its number.
 */
package readitem;

import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

public interface ReadItem extends EJBObject
{
    public void loadDriver() throws ClassNotFoundException, Exception, RemoteException;    
    public BoardData read(String bnum) throws SQLException, RemoteException;
}
