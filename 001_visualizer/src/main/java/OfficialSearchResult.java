import com.mivavan.groupware.organization.Official;

public class OfficialSearchResult {

    static Official[] searchOffi = null;

    public static void setSearchOffi(Official[] tmp) {
        searchOffi = tmp;
    }

    public static Official[] getSearchOffi() {
        return searchOffi;
    }
}
