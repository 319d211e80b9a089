/*
 * Checks a user's id and password against the official table through a pooled connection named
 * "access" and returns a LoginResultStatus. init must run before loginUser, since it sets the
 * shared static connection manager that loginUser reads. On a match the status carries the user's
 * name, department, team and kind. On no match a second query tells an unknown id apart from a
 * wrong password. On any exception the status is a failure carrying the exception text.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.authentication.AuthenticationDBManagerInterface;
import com.mivavan.groupware.authentication.LoginResultStatus;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class PandaSoftAuthenticationDBManager implements AuthenticationDBManagerInterface {

    static DBConnectionManager connectionManager = null;
    int servletInits = 0;

    public void init() {
        connectionManager = DBConnectionManager.getInstance();
    }

    public LoginResultStatus loginUser(String id, String password) {
        LoginResultStatus status;
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        try {
            conn = connectionManager.getConnection("access");
            System.out.println("커넥션 풀 객체로부터 커넥션을 얻어냈습니다.");

            boolean result = false;
            // bound parameters keep id and password out of the SQL text
            String query =
                "select * from official where id=? and password=?";

            stmt = conn.prepareStatement(query);
            System.out.println("커넥션으로부터 스테이트먼트를 얻어냈습니다.");
            
            System.out.println("만들어진 쿼리는" + query);

            stmt.setString(1, id);
            stmt.setString(2, password);
            rs = stmt.executeQuery();
            result = rs.next();

            System.out.println("result = " + result);
             if (result) {
                status = new LoginResultStatus(ResultStatus.SUCCESS);

                // The full name is the family name followed by the first name with no space, so
                // family "X" and first "Y" give "XY".
                String u_firstName = rs.getString("firstName");
                String u_familyName = rs.getString("familyName");
                status.userName = u_familyName + u_firstName;
                status.department = rs.getString("department");
                status.team = rs.getString("team");
                // A userKind of 0 maps to "user", and any other number maps to "manager".
                int u_userKind = rs.getInt("userKind");
                if (u_userKind == 0)
                    status.userKind = "user";
                else
                    status.userKind = "manager";
            } else {
                status = new LoginResultStatus(ResultStatus.FAILURE);

                // On failure userName doubles as a marker: "id" when a row with that id exists, so
                // only the password was wrong, and "null" when no such id exists.
                query =
                    "select * from official where id=?";
                // The first statement is closed before stmt is reassigned, because the finally
                // block closes only the statement stmt holds at the end.
                stmt.close();
                stmt = conn.prepareStatement(query);
                stmt.setString(1, id);
                rs = stmt.executeQuery();
                result = rs.next();

                if (result) {
                    status.userName = "id";
                }
                else {
                    status.userName = "null";
                }
            }
        } catch (SQLException ex) {
            // The message is taken before the loop, since the loop walks ex along the chain of
            // next exceptions until it becomes null.
            String message = ex.toString();
            while (ex != null) {
                System.out.println("SQLState : " + ex.getSQLState());
                System.out.println("Message : " + ex.getMessage());
                System.out.println("Error Code : " + ex.getErrorCode());
                ex = ex.getNextException();
                System.out.println(" ");
            }
            status = new LoginResultStatus(ResultStatus.FAILURE, message);
        } catch (Exception ex2) {
            System.out.println(ex2.toString());
            status = new LoginResultStatus(ResultStatus.FAILURE, ex2.toString());
        } finally {
            try {
                if (stmt != null)
                    stmt.close();
            }catch (SQLException ex) {
                    while (ex != null) {
                        System.out.println
                            ("SQLState : " + ex.getSQLState());
                        System.out.println
                            ("Message : " + ex.getMessage());
                        System.out.println
                            ("Error Code : " + ex.getErrorCode());
                        ex = ex.getNextException();
                        System.out.println(" ");
                    }
                }
                    // The connection goes back to the pool under the same name it was taken with,
                    // whether the login succeeded, failed or threw.
                    connectionManager.freeConnection("access", conn);
                }
                return status;
            }
}
