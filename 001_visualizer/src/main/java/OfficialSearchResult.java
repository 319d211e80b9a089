import com.mivavan.groupware.organization.Official;

import javax.servlet.http.HttpSession;

/**
 * Holds the last official search result of each user, in the user's session.
 */
public class OfficialSearchResult {

    public static void setSearchOffi(HttpSession session, Official[] tmp) {
        session.putValue("OfficialSearchResult", tmp);
    }

    public static Official[] getSearchOffi(HttpSession session) {
        return (Official[])session.getValue("OfficialSearchResult");
    }
}
