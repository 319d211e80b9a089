import com.mivavan.groupware.organization.Team;

/**
 * Holds the last team search result in a static field shared by every caller in the JVM; it is
 * null until set.
 */
public class TeamSearchResult{
		
	static Team[] searchTeam=null;
		
	public static void setSearchTeam(Team[] s) {
		searchTeam = s;
	}
	
	public static Team[] getSearchTeam() {
		return searchTeam;
	}
}
