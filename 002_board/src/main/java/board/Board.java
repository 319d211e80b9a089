/*
 * Remote interface through which clients read and change one board post's date, number, title,
 * name, email, password and content; every accessor can throw RemoteException because each call
 * crosses the EJB remote boundary.
 */
package board;

import java.rmi.RemoteException;
import java.sql.Date;

import javax.ejb.EJBObject;

public interface Board extends EJBObject {
  /**
   * Uses java.sql.Date to match BoardBean's field, not the java.util.Date held in BoardData.
   */
  Date getBdate() throws RemoteException;
  void setBdate(Date bdate) throws RemoteException;

  /**
   * The number is an int here, while BoardBean stores it as an Integer.
   */
  int getBnum() throws RemoteException;
  void setBnum(int bnum) throws RemoteException;

  String getBtitle() throws RemoteException;
  void setBtitle(String btitle) throws RemoteException;

  String getBname() throws RemoteException;
  void setBname(String bname) throws RemoteException;

  String getBemail() throws RemoteException;
  void setBemail(String bemail) throws RemoteException;

  String getBpassword() throws RemoteException;
  void setBpassword(String bpassword) throws RemoteException;

  String getBcontent() throws RemoteException;
  void setBcontent(String bcontent) throws RemoteException;
}
