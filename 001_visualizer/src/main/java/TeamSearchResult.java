import com.mivavan.groupware.organization.Team;

import javax.servlet.http.HttpSession;

/**
 * Holds the last team search result of each user, in the user's session; it is null until set.
 */
public class TeamSearchResult{
		
	public static void setSearchTeam(HttpSession session, Team[] s) {
		session.putValue("TeamSearchResult", s);
	}
	
	public static Team[] getSearchTeam(HttpSession session) {
		return (Team[])session.getValue("TeamSearchResult");
	}
}
