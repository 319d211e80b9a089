import com.mivavan.groupware.organization.Department;

/**
 * 부서검색 결과를 보관하는 객체
 */

public class DepartmentSearchResult
{
    /**
     * Static, so one result is shared by every caller and thread.
     */
    static Department[] searchDep = null;

    public static void setSearchDep( Department[] searchResult )
    {
	searchDep = searchResult;
	}
	public static Department[] getSearchDep()
	{
		return searchDep;
	}
}
