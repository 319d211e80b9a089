package zallafen;

import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.EJBObject;

/**
 * <p>Title: SelectMaxNumber</p>
 *
 */

public interface ZallaFen extends EJBObject {
   // DB 드라이버 로드
   public void loadDriver() throws ClassNotFoundException,Exception,RemoteException;

   // 테이블의 컬럼의 Max 구한다.
   public int getMaxNum() throws SQLException,RemoteException;
}
