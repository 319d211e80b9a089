import com.mivavan.groupware.organization.Department;

import javax.servlet.http.HttpSession;

/**
 * 부서검색 결과를 보관하는 객체. 결과는 사용자의 세션마다 따로 둔다.
 */

public class DepartmentSearchResult
{
    public static void setSearchDep( HttpSession session, Department[] searchResult )
    {
	session.putValue("DepartmentSearchResult", searchResult);
	}
	public static Department[] getSearchDep( HttpSession session )
	{
		return (Department[])session.getValue("DepartmentSearchResult");
	}
}
