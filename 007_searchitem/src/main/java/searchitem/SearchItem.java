/*
 * Remote view of a bean that searches posts by an option such as namesearch or titlesearch, then
 * reports counts and pages for that latest search.
 */
package searchitem;

import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

public interface SearchItem extends EJBObject {
	public void loadDriver() throws ClassNotFoundException, Exception, RemoteException;
	public BoardData[] search(String option, String data) throws SQLException, RemoteException;
	public int getTotalListNum() throws RemoteException;
	public int getTotalPage() throws RemoteException;
	public int getPageListNum() throws RemoteException;
}
