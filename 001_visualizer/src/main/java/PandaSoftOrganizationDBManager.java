import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.organization.Department;
import com.mivavan.groupware.organization.DepartmentSearchProperty;
import com.mivavan.groupware.organization.Official;
import com.mivavan.groupware.organization.OfficialSearchProperty;
import com.mivavan.groupware.organization.OrganizationDBManagerInterface;
import com.mivavan.groupware.organization.OrganizationResultStatus;
import com.mivavan.groupware.organization.Team;
import com.mivavan.groupware.organization.TeamSearchProperty;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PandaSoftOrganizationDBManager implements OrganizationDBManagerInterface
{
	//DB와 연결하기 위해서 사용하는 연결 객체, 커넥션 풀을 사용함.
	static DBConnectionManager connectionManager = null;
	
	int servletInits = 0;
	
	public PandaSoftOrganizationDBManager()
	{
	}
	
	public void init()
	{
		connectionManager = DBConnectionManager.getInstance();
	}

	//값이 없으면 "null" 문자열로 넣습니다.
	private static String text(String value)
	{
		return String.valueOf(value);
	}

	//쿼리 문장의 ? 자리에 값을 차례대로 넣은 스테이트먼트를 만듭니다.
	private static PreparedStatement prepare(Connection con, String query, List<String> params) throws SQLException
	{
		//조건이 하나도 없으면 모든 레코드를 가져옵니다.
		if (query.endsWith("WHERE "))
		{
			query = query + "1=1";
		}
		PreparedStatement pstmt = con.prepareStatement(query);
		for (int i = 0; i < params.size(); i++)
		{
			pstmt.setString(i + 1, params.get(i));
		}
		return pstmt;
	}

	public Department[] searchDepartment(DepartmentSearchProperty properties)
	{
		//커넥션을 할당해 줄 연결 객체
		Connection con = null;
		
		//DB에 쿼리를 던질 스테이트먼트 객체
		PreparedStatement stmt = null;
		
		//스테이트먼트로부터 쿼리를 실행시킨 후 돌려받는 리절트셋 객체
		ResultSet rs = null;

		try
		{
			//커넥션 객체를 초기화한다.
			con = connectionManager.getConnection("access");
			
			System.out.println("커넥션 풀 객체로부터 커넥션을 얻어냈습니다.");
			
			//리절트셋을 초기화한다.
			rs = null;

			//검색 조건 객체로부터 필요한 데이터를 가져오겠습니다.
			String name = properties.getName();
			String weightWork = properties.getWeightWork();
			String departmentExplain = properties.getDepartmentExplain();
			
			///////////////////////////처음에 카운터 관련 코드를 실행시키겠습니다.//////////////////////////////
			//만일 and로 검색할 경우는 모든 값이 다 맞아야 합니다.
			//만일 or로 검색할 경우는 하나의 값이라도 맞으면 올려 보냅니다.
			if (properties.getOrOrAnd())
			{
				//////////////////////카운터 업 부분//////////////////////////
				String query = "SELECT COUNT(*) AS OUTPUT FROM Department WHERE ";
				List<String> params = new ArrayList<String>();

				//첫번째 값이면 true이다. or이 붙지 않는다.
				boolean firstFlag = true;
					
				//값이 없을경우가 아닌지를 먼저 검사해야한다.
				if (!name.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "name LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "name LIKE ?";
					}
					params.add("%" + name + "%");
				}
				if (!weightWork.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "weightWork LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "weightWork LIKE ?";
					}
					params.add("%" + weightWork + "%");
				}
				if (!departmentExplain.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "departmentExplain LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "departmentExplain LIKE ?";
					}
					params.add("%" + departmentExplain + "%");
				}
				
				//만들어진 쿼리문을 화면에 뿌려 봅니다.
				System.out.println("OR로 검색하고, 쿼리 문장은" + query + "입니다.");
				//해당 쿼리문을 수행합니다.
				stmt = prepare(con, query, params);
				rs = stmt.executeQuery();
			}
			else
			{
				//AND로 검색합니다.
				String query = "SELECT COUNT(*) AS OUTPUT FROM Department WHERE name LIKE ?" + " and "
				+ "weightWork LIKE ?" + " and "
				+ "departmentExplain LIKE ?";
				List<String> params = new ArrayList<String>();
				params.add("%" + name + "%");
				params.add("%" + weightWork + "%");
				params.add("%" + departmentExplain + "%");
				
				//만들어진 쿼리문을 화면에 뿌려 봅니다.
				System.out.println("AND로 검색하고, 쿼리 문장은" + query + "입니다.");
				//해당 쿼리문을 수행합니다.
				stmt = prepare(con, query, params);
				rs = stmt.executeQuery();
			}
				
			//해당 쿼리문을 수행시켜서 리절트셋에 데이터를 담아와야 합니다.
			//카운터 쿼리 문장을 실행시켰으니까, 할 수있는 게 겨우 COUNT 뿐입니다 ^^^.^.^.
			//하나의 row만 나올 것이므로 next를 한번만 사용하면 되겠네요....
			rs.next();
			
			//이제 rs에서 컬럼 명이 OUTPUT 라는 필드를 가져옵니다.
			//정수형의 값을 가져오겠다는 메소드입니다.
			//OUTPUT라는 것은 쿼리문을 쓸 때 맘대로 쓴 것입니다..
			//AS OUTPUT이 없으면 COUNT(*)그대로 값이 나오니까요....
			int count = rs.getInt("OUTPUT");
			System.out.println("부서의 갯수를 알아냈습니다." + count + "개 입니다.");

			///////////////////////////모든 허접한 것들이 끝났습니다./////////////////////
			////////////////////이제는 진짜로 전체 부서 정보를 가져오세요./////////////////
			
			//count + 2만큼 충분히 크게 메모리를 공간을 할당 받도록 하겠습니다.
			Department[] departments = new Department[count + 2];
				
			//인덱슨 0부터시작...
			int index = 0;
			//쿼리 결과를 담을 리절트셋
			ResultSet retrieveSet = null;
			
			//검색관련된 쿼리문장을 실행합니다.
			//만일 and로 검색할 경우는 모든 값이 다 맞아야 합니다.
			//만일 or로 검색할 경우는 하나의 값이라도 맞으면 올려 보냅니다.
			if (properties.getOrOrAnd())
			{
				String query = "SELECT * FROM Department WHERE ";
				List<String> params = new ArrayList<String>();

				//첫번째 값이면 true이다. or이 붙지 않는다.
				boolean firstFlag = true;
					
				//값이 없을경우가 아닌지를 먼저 검사해야한다.
				if (!name.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "name LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "name LIKE ?";
					}
					params.add("%" + name + "%");
				}
				if (!weightWork.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "weightWork LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "weightWork LIKE ?";
					}
					params.add("%" + weightWork + "%");
				}
				if (!departmentExplain.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "departmentExplain LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "departmentExplain LIKE ?";
					}
					params.add("%" + departmentExplain + "%");
				}
				
				//만들어진 쿼리문을 화면에 뿌려 봅니다.
				System.out.println("OR로 검색하고, 쿼리 문장은" + query + "입니다.");
				//해당 쿼리문을 수행합니다.
				stmt.close();
				stmt = prepare(con, query, params);
				retrieveSet = stmt.executeQuery();
			}
			else
			{
				//AND로 검색합니다.
				String query = "SELECT * FROM Department WHERE name LIKE ?" + " and "
				+ "weightWork LIKE ?" + " and "
				+ "departmentExplain LIKE ?";
				List<String> params = new ArrayList<String>();
				params.add("%" + name + "%");
				params.add("%" + weightWork + "%");
				params.add("%" + departmentExplain + "%");
				
				//해당 쿼리문을 수행합니다.
				stmt.close();
				stmt = prepare(con, query, params);
				retrieveSet = stmt.executeQuery();
			}
			
			//하나의 부서에 대한 레코드씩 가져와서 오브젝트에 담습니다.
			//그리고 해당 부서 오브젝트타입으로 인덱슨에 따라서 배열에 저장하면요...
			while (retrieveSet.next())
			{
				//일단 오브젝트를 하나 만듭니다..
				Department department = new Department();
				department.setName(retrieveSet.getString("name"));
				department.setWeightWork(retrieveSet.getString("weightWork"));
				department.setPhoneNumber(retrieveSet.getString("phoneNumber"));
				department.setFaxNumber(retrieveSet.getString("faxNumber"));
				department.setWebURL(retrieveSet.getString("webURL"));
				department.setDepartmentExplain(retrieveSet.getString("departmentExplain"));

				//배열에다가 추가시킵니다...
				departments[index++] = department;
			}
			
			//맨 마지막 부분을 "null" 이름으로 표시해서 리턴합니다..
			departments[index] = new Department();
			departments[index].setName("null");
			
			//rs을 항상 닫도록 합니다.
			retrieveSet.close();
			
			return departments;
		}
		catch(Exception e)
		{
			//뭐야 왜 에러가... 리턴하고 나가리.
			System.out.println(e.toString());
			//에러메시지만 남기기 위해서 배열을 다시 정의합니다.
			Department[] departmentArray = new Department[1];
			Department department = new Department();
			department.setName("error");
			department.setWeightWork(e.toString());
			departmentArray[0] = department;
			
			//이제 할당된 부서 배열의 빈공간을 에러메세지로 채웠습니다.
			return departmentArray;
		}
		finally
		{
			try
			{
				if (stmt != null)
				{
					stmt.close();
				}
			}
			catch (SQLException sqle)
			{
				while (sqle != null)
				{
					System.out.println("SQLState : " + sqle.getSQLState());
					System.out.println("Message : " + sqle.getMessage());
					System.out.println("Error Code : " + sqle.getErrorCode());
			
					sqle = sqle.getNextException();
					System.out.println(" ");
				}
				
				connectionManager.freeConnection("access", con);
			}
			
			//커넥션 풀을 정리해줍니다. 
			connectionManager.freeConnection("access", con);
		}
	}
	
	public OrganizationResultStatus addDepartment(Department department)
	{
		Connection con = null;
		
		PreparedStatement stmt = null;
		
		try
		{
			con = connectionManager.getConnection("access");
			
			System.out.println("커넥션 풀 객체로부터 커넥션을 얻어냈습니다.");
			
			con.setAutoCommit(false);
			
			//위임 객체인 Department 객체로부터 필요한 데이터를 가져오겠습니다.
			String name = text(department.getName());
			String weightWork = text(department.getWeightWork());
			String phoneNumber = text(department.getPhoneNumber());
			String fax = text(department.getFaxNumber());
			String webURL = text(department.getWebURL());
			String departmentExplain = text(department.getDepartmentExplain());

			String query = "insert into Department values (?,?,?,?,?,?)";
			
			System.out.println("만들어진 쿼리는" + query);
			
			stmt = con.prepareStatement(query);
			stmt.setString(1, name);
			stmt.setString(2, weightWork);
			stmt.setString(3, phoneNumber);
			stmt.setString(4, fax);
			stmt.setString(5, webURL);
			stmt.setString(6, departmentExplain);
			
			stmt.executeUpdate();
	
			System.out.println("쿼리가 잘 실행되었습니다");
			
			OrganizationResultStatus status = new OrganizationResultStatus(ResultStatus.SUCCESS);
			
			con.commit();
			
			return status;
		}
		catch(Exception e)
		{
			OrganizationResultStatus status;

			try
			{
				con.rollback();
			}
			catch (SQLException sqle)
			{
				status = new OrganizationResultStatus(ResultStatus.FAILURE);
				status.setReason(sqle.toString());
				return status;
			}
			
			System.out.println(e.toString());
			
			status = new OrganizationResultStatus(ResultStatus.FAILURE);
			status.setReason(e.toString());
			
			return status;
		}
		finally
		{
			try
			{
				if (stmt != null)
				{
					stmt.close();
				}
			}
			catch (SQLException sqle)
			{
				while (sqle != null)
				{
					System.out.println("SQLState : " + sqle.getSQLState());
					System.out.println("Message : " + sqle.getMessage());
					System.out.println("Error Code : " + sqle.getErrorCode());
			
					sqle = sqle.getNextException();
					System.out.println(" ");
				}
				
				connectionManager.freeConnection("access", con);
			}

			connectionManager.freeConnection("access", con);
		}
	}

	public OrganizationResultStatus updateDepartment(Department department)
	{
		Connection con = null;
		
		PreparedStatement stmt = null;
		
		try
		{
			con = connectionManager.getConnection("access");
			
			System.out.println("커넥션 풀 객체로부터 커넥션을 얻어냈습니다.");
			
			con.setAutoCommit(false);
			
			//위임 객체인 Department 객체로부터 필요한 데이터를 가져오겠습니다.
			String name = text(department.getName());
			String weightWork = text(department.getWeightWork());
			String phoneNumber = text(department.getPhoneNumber());
			String fax = text(department.getFaxNumber());
			String webURL = text(department.getWebURL());
			String explain = text(department.getDepartmentExplain());

			String query = "update Department set " +
							"weightWork=?," +
							"phoneNumber=?," +
							"faxNumber=?," +
							"webURL=?," +
							"departmentExplain=?" +
							" where " +
							"name=?";
							
			System.out.println("만들어진 쿼리는" + query);
			
			stmt = con.prepareStatement(query);
			stmt.setString(1, weightWork);
			stmt.setString(2, phoneNumber);
			stmt.setString(3, fax);
			stmt.setString(4, webURL);
			stmt.setString(5, explain);
			stmt.setString(6, name);
			
			stmt.executeUpdate();
	
			System.out.println("쿼리가 잘 실행되었습니다");
			
			con.commit();
			
			OrganizationResultStatus status = new OrganizationResultStatus();
			
			return status;
		}
		catch(Exception e)
		{
			OrganizationResultStatus status;

			try
			{
				con.rollback();
			}
			catch (SQLException sqle)
			{
				status = new OrganizationResultStatus(ResultStatus.FAILURE);
				status.setReason(sqle.toString());
				return status;
			}
			
			System.out.println(e.toString());			
			
			status = new OrganizationResultStatus(ResultStatus.FAILURE);
			status.setReason(e.toString());
			
			return status;
		}
		finally
		{
			try
			{
				if (stmt != null)
				{
					stmt.close();
				}
			}
			catch (SQLException sqle)
			{
				while (sqle != null)
				{
					System.out.println("SQLState : " + sqle.getSQLState());
					System.out.println("Message : " + sqle.getMessage());
					System.out.println("Error Code : " + sqle.getErrorCode());
			
					sqle = sqle.getNextException();
					System.out.println(" ");
				}
				
				connectionManager.freeConnection("access", con);
			}

			connectionManager.freeConnection("access", con);
		}		
	}

	public OrganizationResultStatus deleteDepartment(Department department)
	{
		Connection con = null;
		
		PreparedStatement stmt = null;
		
		try
		{
			con = connectionManager.getConnection("access");
			
			System.out.println("커넥션 풀 객체로부터 커넥션을 얻어냈습니다.");
			
			con.setAutoCommit(false);
			
			//위임 객체인 Department 객체로부터 필요한 데이터를 가져오겠습니다.
			String name = department.getName();
			System.out.println("DB매니저가 받은 내용/" + name + "/");
			
			String query = "delete from Department where " +
							"name=?";
							
			System.out.println("만들어진 쿼리는" + query);
			
			stmt = con.prepareStatement(query);
			stmt.setString(1, text(name));
			
			stmt.executeUpdate();
	
			System.out.println("쿼리가 잘 실행되었습니다");
			
			con.commit();
			
			OrganizationResultStatus status = new OrganizationResultStatus();
			
			return status;
		}
		catch(Exception e)
		{
			OrganizationResultStatus status;

			try
			{
				con.rollback();
			}
			catch (SQLException sqle)
			{
				status = new OrganizationResultStatus(ResultStatus.FAILURE);
				status.setReason(sqle.toString());
				return status;
			}
			
			System.out.println(e.toString());			
			
			status = new OrganizationResultStatus(ResultStatus.FAILURE);
			status.setReason(e.toString());
			
			return status;
		}
		finally
		{
			try
			{
				if (stmt != null)
				{
					stmt.close();
				}
			}
			catch (SQLException sqle)
			{
				while (sqle != null)
				{
					System.out.println("SQLState : " + sqle.getSQLState());
					System.out.println("Message : " + sqle.getMessage());
					System.out.println("Error Code : " + sqle.getErrorCode());
			
					sqle = sqle.getNextException();
					System.out.println(" ");
				}
				
				connectionManager.freeConnection("access", con);
			}

			connectionManager.freeConnection("access", con);
		}		
	}
	
	public Department[] getAllDepartment()
	{
		//커넥션을 할당해 줄 연결 객체
		Connection con = null;
		
		//DB에 쿼리를 던질 스테이트먼트 객체
		Statement stmt = null;
		
		//스테이트먼트로부터 쿼리를 실행시킨 후 돌려받는 리절트셋 객체
		ResultSet rs = null;

		try
		{
			//커넥션 객체를 초기화한다.
			con = connectionManager.getConnection("access");
			
			System.out.println("커넥션 풀 객체로부터 커넥션을 얻어냈습니다.");
			
			//커넥션 객체로부터 연결될 스테이트먼트 객체를 가져온다.
			stmt = con.createStatement();
			
			System.out.println("커넥션으로부터 스테이트먼트를 얻어냈습니다.");
			
			//리절트셋을 초기화한다.
			rs = null;

			///////////////////////////처음에 카운터 관련 코드를 실행시키겠습니다.//////////////////////////////
			
			//해당 쿼리문을 수행시켜서 리절트셋에 데이터를 담아와야 합니다.
			//카운터 쿼리 문장을 실행시켰으니까, 할 수있는 게 겨우 COUNT 뿐입니다^^^.^.^.
			//하나의 row만 나올 것이므로 next를 한번만 사용하면 되겠네요....
			rs = stmt.executeQuery("SELECT COUNT(*) AS OUTPUT FROM Department");
			rs.next();
			
			//이제 rs에서 컬럼 명이 OUTPUT 라는 필드를 가져옵니다.
			//정수형의 값을 가져오겠다는 메소드입니다.
			//OUTPUT라는 것은 쿼리문을 쓸 때 맘대로 쓴 것입니다..
			//AS OUTPUT이 없으면 COUNT(*)그대로 값이 나오니까요....
			int count = rs.getInt("OUTPUT");
			System.out.println("부서의 갯수를 알아냈습니다." + count + "개 입니다.");

			///////////////////////////모든 허접한 것들이 끝났습니다./////////////////////
			////////////////////이제는 진짜로 전체 부서 정보를 가져오세요./////////////////
			
			//count + 2만큼 충분히 크게 메모리를 공간을 할당 받도록 하겠습니다.
			Department[] departments = new Department[count + 2];
			
			//인덱슨 0부터시작...
			int index = 0;
			//쿼리 결과를 담을 리절트셋
			ResultSet retrieveSet = null;
			
			retrieveSet = stmt.executeQuery("SELECT * FROM Department");
			
			//하나의 부서에 대한 레코드씩 가져와서 오브젝트에 담습니다.
			//그리고 해당 부서 오브젝트타입으로 인덱슨에 따라서 배열에 저장하면요...
			while (retrieveSet.next())
			{
				//일단 오브젝트를 하나 만듭니다..
				Department department = new Department();
				department.setName(retrieveSet.getString("name"));
				department.setWeightWork(retrieveSet.getString("weightWork"));
				department.setPhoneNumber(retrieveSet.getString("phoneNumber"));
				department.setFaxNumber(retrieveSet.getString("faxNumber"));
				department.setWebURL(retrieveSet.getString("webURL"));
				department.setDepartmentExplain(retrieveSet.getString("departmentExplain"));

				//배열에다가 추가시킵니다...
				departments[index++] = department;
			}
			
			//맨 마지막 부분을 "null" 이름으로 표시해서 리턴합니다..
			departments[index] = new Department();
			departments[index].setName("null");
			
			//rs을 항상 닫도록 합니다.
			retrieveSet.close();
			
			return departments;
		}
		catch(Exception e)
		{
			//뭐야 왜 에러가... 리턴하고 나가리.
			System.out.println(e.toString());

			//에러메시지만 남기기 위해서 배열을 다시 정의합니다.
			Department[] departmentArray = new Department[1];
			Department department = new Department();
			department.setName("error");
			department.setWeightWork(e.toString());
			departmentArray[0] = department;
			
			//이제 할당된 부서 배열의 빈공간을 에러메세지로 채웠습니다.
			return departmentArray;
		}
		finally
		{
			try
			{
				if (stmt != null)
				{
					stmt.close();
				}
			}
			catch (SQLException sqle)
			{
				while (sqle != null)
				{
					System.out.println("SQLState : " + sqle.getSQLState());
					System.out.println("Message : " + sqle.getMessage());
					System.out.println("Error Code : " + sqle.getErrorCode());
			
					sqle = sqle.getNextException();
					System.out.println(" ");
				}
				
				connectionManager.freeConnection("access", con);
			}
			
			connectionManager.freeConnection("access", con);
		}
	}

	public Team[] searchTeam(TeamSearchProperty properties)
	{
		//커넥션을 할당해 줄 연결 객체
		Connection con = null;
		
		//DB에 쿼리를 던질 스테이트먼트 객체
		PreparedStatement stmt = null;
		
		//스테이트먼트로부터 쿼리를 실행시킨 후 돌려받는 리절트셋 객체
		ResultSet rs = null;

		try
		{
			//커넥션 객체를 초기화한다.
			con = connectionManager.getConnection("access");
			
			System.out.println("커넥션 풀 객체로부터 커넥션을 얻어냈습니다.");
			
			//리절트셋을 초기화한다.
			rs = null;

			//검색 조건 객체로부터 필요한 데이터를 가져오겠습니다.
			String name = properties.getName();
			String upDepartment = properties.getUpDepartment();
			String weightWork = properties.getWeightWork();
			String developField = properties.getDevelopField();
			String teamExplain = properties.getTeamExplain();
			
			///////////////////////////처음에 카운터 관련 코드를 실행시키겠습니다.//////////////////////////////
			//만일 and로 검색할 경우는 모든 값이 다 맞아야 합니다.
			//만일 or로 검색할 경우는 하나의 값이라도 맞으면 올려 보냅니다.
			if (properties.getOrOrAnd())
			{
				//////////////////////카운터 업 부분//////////////////////////
				String query = "SELECT COUNT(*) AS OUTPUT FROM Team WHERE ";
				List<String> params = new ArrayList<String>();

				//첫번째 값이면 true이다. or이 붙지 않는다.
				boolean firstFlag = true;
					
				//값이 없을경우가 아닌지를 먼저 검사해야한다.
				if (!name.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "name LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "name LIKE ?";
					}
					params.add("%" + name + "%");
				}
				if (!upDepartment.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "upDepartment LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "upDepartment LIKE ?";
					}
					params.add("%" + upDepartment + "%");
				}
				if (!weightWork.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "weightWork LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "weightWork LIKE ?";
					}
					params.add("%" + weightWork + "%");
				}
				if (!developField.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "developField LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "developField LIKE ?";
					}
					params.add("%" + developField + "%");
				}
				if (!teamExplain.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "teamExplain LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "teamExplain LIKE ?";
					}
					params.add("%" + teamExplain + "%");
				}

				//만들어진 쿼리문을 화면에 뿌려 봅니다.
				System.out.println("OR로 검색하고, 쿼리 문장은" + query + "입니다.");
				//해당 쿼리문을 수행합니다.
				stmt = prepare(con, query, params);
				rs = stmt.executeQuery();
			}
			else
			{
				//AND로 검색합니다.
				String query = "SELECT COUNT(*) AS OUTPUT FROM Team WHERE " +
						"name LIKE ?" + " and " +
						"upDepartment LIKE ?" + " and " +
						"weightWork LIKE ?" + " and " +
						"developField LIKE ?" + " and " +
						"teamExplain LIKE ?";
				List<String> params = new ArrayList<String>();
				params.add("%" + name + "%");
				params.add("%" + upDepartment + "%");
				params.add("%" + weightWork + "%");
				params.add("%" + developField + "%");
				params.add("%" + teamExplain + "%");

				//만들어진 쿼리문을 화면에 뿌려 봅니다.
				System.out.println("AND로 검색하고, 쿼리 문장은" + query + "입니다.");
				
				//해당 쿼리문을 수행합니다.
				stmt = prepare(con, query, params);
				rs = stmt.executeQuery();
			}
				
			//해당 쿼리문을 수행시켜서 리절트셋에 데이터를 담아와야 합니다.
			//카운터 쿼리 문장을 실행시켰으니까, 할 수있는 게 겨우 COUNT 뿐입니다^^^.^.^.
			//하나의 row만 나올 것이므로 next를 한번만 사용하면 되겠네요....
			rs.next();
			
			//이제 rs에서 컬럼 명이 OUTPUT 라는 필드를 가져옵니다.
			//정수형의 값을 가져오겠다는 메소드입니다.
			//OUTPUT라는 것은 쿼리문을 쓸 때 맘대로 쓴 것입니다..
			//AS OUTPUT이 없으면 COUNT(*)그대로 값이 나오니까요....
			int count = rs.getInt("OUTPUT");
			System.out.println("팀의 갯수를 알아냈습니다." + count + "개 입니다.");

			///////////////////////////모든 허접한 것들이 끝났습니다./////////////////////
			////////////////////이제는 진짜로 전체 팀 정보를 가져오세요./////////////////
			
			//count + 2만큼 충분히 크게 메모리를 공간을 할당 받도록 하겠습니다.
			Team[] teams = new Team[count + 2];
				
			//인덱슨 0부터시작...
			int index = 0;
			//쿼리 결과를 담을 리절트셋
			ResultSet retrieveSet = null;
			
			//검색관련된 쿼리문장을 실행합니다.
			//만일 and로 검색할 경우는 모든 값이 다 맞아야 합니다.
			//만일 or로 검색할 경우는 하나의 값이라도 맞으면 올려 보냅니다.
			if (properties.getOrOrAnd())
			{
				String query = "SELECT * FROM Team WHERE ";
				List<String> params = new ArrayList<String>();

				//첫번째 값이면 true이다. or이 붙지 않는다.
				boolean firstFlag = true;
					
				//값이 없을경우가 아닌지를 먼저 검사해야한다.
				if (!name.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "name LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "name LIKE ?";
					}
					params.add("%" + name + "%");
				}
				if (!upDepartment.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "upDepartment LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "upDepartment LIKE ?";
					}
					params.add("%" + upDepartment + "%");
				}
				if (!weightWork.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "weightWork LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "weightWork LIKE ?";
					}
					params.add("%" + weightWork + "%");
				}
				if (!developField.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "developField LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "developField LIKE ?";
					}
					params.add("%" + developField + "%");
				}
				if (!teamExplain.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "teamExplain LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "teamExplain LIKE ?";
					}
					params.add("%" + teamExplain + "%");
				}
				
				//만들어진 쿼리문을 화면에 뿌려 봅니다.
				System.out.println("OR로 검색하고, 쿼리 문장은" + query + "입니다.");
				//해당 쿼리문을 수행합니다.
				stmt.close();
				stmt = prepare(con, query, params);
				retrieveSet = stmt.executeQuery();
			}
			else
			{
				//AND로 검색합니다.
				String query = "SELECT * FROM Team WHERE " +
						"name LIKE ?" + " and " +
						"upDepartment LIKE ?" + " and " +
						"weightWork LIKE ?" + " and " +
						"developField LIKE ?" + " and " +
						"teamExplain LIKE ?";
				List<String> params = new ArrayList<String>();
				params.add("%" + name + "%");
				params.add("%" + upDepartment + "%");
				params.add("%" + weightWork + "%");
				params.add("%" + developField + "%");
				params.add("%" + teamExplain + "%");

				//만들어진 쿼리문을 화면에 뿌려 봅니다.
				System.out.println("AND로 검색하고, 쿼리 문장은" + query + "입니다.");
				//해당 쿼리문을 수행합니다.
				stmt.close();
				stmt = prepare(con, query, params);
				retrieveSet = stmt.executeQuery();
			}
			
			//하나의 팀에 대한 레코드씩 가져와서 오브젝트에 담습니다.
			//그리고 해당 팀 오브젝트타입으로 인덱슨에 따라서 배열에 저장하면요...
			while (retrieveSet.next())
			{
				//일단 오브젝트를 하나 만듭니다..
				Team team = new Team();
				team.setName(retrieveSet.getString("name"));
				team.setUpDepartment(retrieveSet.getString("upDepartment"));
				team.setWeightWork(retrieveSet.getString("weightWork"));
				team.setWebURL(retrieveSet.getString("webURL"));
				team.setDevelopField(retrieveSet.getString("developField"));
				team.setTeamExplain(retrieveSet.getString("teamExplain"));

				//배열에다가 추가시킵니다...
				teams[index++] = team;
			}
			
			//맨 마지막 부분을 "null" 이름으로 표시해서 리턴합니다..
			teams[index] = new Team();
			teams[index].setName("null");
			
			//rs을 항상 닫도록 합니다.
			retrieveSet.close();
			
			return teams;
		}
		catch(Exception e)
		{
			//뭐야 왜 에러가... 리턴하고 나가리.
			System.out.println(e.toString());
			//에러메시지만 남기기 위해서 배열을 다시 정의합니다.
			Team[] teams = new Team[1];
			Team team = new Team();
			team.setName("error");
			team.setWeightWork(e.toString());
			teams[0] = team;
			
			//이제 할당된 팀 배열의 빈공간을 에러메세지로 채웠습니다.
			return teams;
		}
		finally
		{
			try
			{
				if (stmt != null)
				{
					stmt.close();
				}
			}
			catch (SQLException sqle)
			{
				while (sqle != null)
				{
					System.out.println("SQLState : " + sqle.getSQLState());
					System.out.println("Message : " + sqle.getMessage());
					System.out.println("Error Code : " + sqle.getErrorCode());
			
					sqle = sqle.getNextException();
					System.out.println(" ");
				}
				
				connectionManager.freeConnection("access", con);
			}
			
			//커넥션 풀을 정리해줍니다. 
			connectionManager.freeConnection("access", con);
		}
	}
	
	public OrganizationResultStatus addTeam(Team team)
	{
		Connection con = null;
		
		PreparedStatement stmt = null;
		
		try
		{
			con = connectionManager.getConnection("access");
			
			System.out.println("커넥션 풀 객체로부터 커넥션을 얻어냈습니다.");
			
			con.setAutoCommit(false);
			
			//위임 객체인 Team 객체로부터 필요한 데이터를 가져오겠습니다.
			String name = text(team.getName());
			String upDepartment = text(team.getUpDepartment());
			String weightWork = text(team.getWeightWork());
			String webURL = text(team.getWebURL());
			String developField = text(team.getDevelopField());
			String teamExplain = text(team.getTeamExplain());

			String query = "insert into Team values (?,?,?,?,?,?)";
			
			System.out.println("만들어진 쿼리는" + query);
			
			stmt = con.prepareStatement(query);
			stmt.setString(1, name);
			stmt.setString(2, upDepartment);
			stmt.setString(3, weightWork);
			stmt.setString(4, webURL);
			stmt.setString(5, developField);
			stmt.setString(6, teamExplain);
			
			stmt.executeUpdate();
	
			System.out.println("쿼리가 잘 실행되었습니다");
			
			OrganizationResultStatus status = new OrganizationResultStatus(ResultStatus.SUCCESS);
			
			con.commit();
			
			return status;
		}
		catch(Exception e)
		{
			OrganizationResultStatus status;

			try
			{
				con.rollback();
			}
			catch (SQLException sqle)
			{
				status = new OrganizationResultStatus(ResultStatus.FAILURE);
				status.setReason(sqle.toString());
				return status;
			}
			
			System.out.println(e.toString());
			
			status = new OrganizationResultStatus(ResultStatus.FAILURE);
			status.setReason(e.toString());
			
			return status;
		}
		finally
		{
			try
			{
				if (stmt != null)
				{
					stmt.close();
				}
			}
			catch (SQLException sqle)
			{
				while (sqle != null)
				{
					System.out.println("SQLState : " + sqle.getSQLState());
					System.out.println("Message : " + sqle.getMessage());
					System.out.println("Error Code : " + sqle.getErrorCode());
			
					sqle = sqle.getNextException();
					System.out.println(" ");
				}
				
				connectionManager.freeConnection("access", con);
			}

			connectionManager.freeConnection("access", con);
		}
	}

	public OrganizationResultStatus updateTeam(Team team)
	{
		Connection con = null;
		
		PreparedStatement stmt = null;
		
		try
		{
			con = connectionManager.getConnection("access");
			
			System.out.println("커넥션 풀 객체로부터 커넥션을 얻어냈습니다.");
			
			con.setAutoCommit(false);
			
			//위임 객체인 Team 객체로부터 필요한 데이터를 가져오겠습니다.
			String name = text(team.getName());
			String upDepartment = text(team.getUpDepartment());
			String weightWork = text(team.getWeightWork());
			String webURL = text(team.getWebURL());
			String developField = text(team.getDevelopField());
			String teamExplain = text(team.getTeamExplain());
			
			String query = "update Team set " +
							"weightWork=?," +
							"webURL=?," +
							"developField=?," +
							"teamExplain=?" +
							" where " +
							"name=? and " +
							"upDepartment=?";
							
			System.out.println("만들어진 쿼리는" + query);
			
			stmt = con.prepareStatement(query);
			stmt.setString(1, weightWork);
			stmt.setString(2, webURL);
			stmt.setString(3, developField);
			stmt.setString(4, teamExplain);
			stmt.setString(5, name);
			stmt.setString(6, upDepartment);
			
			stmt.executeUpdate();
	
			System.out.println("쿼리가 잘 실행되었습니다");
			
			con.commit();
			
			OrganizationResultStatus status = new OrganizationResultStatus();
			
			return status;
		}
		catch(Exception e)
		{
			OrganizationResultStatus status;

			try
			{
				con.rollback();
			}
			catch (SQLException sqle)
			{
				status = new OrganizationResultStatus(ResultStatus.FAILURE);
				status.setReason(sqle.toString());
				return status;
			}
			
			System.out.println(e.toString());			
			
			status = new OrganizationResultStatus(ResultStatus.FAILURE);
			status.setReason(e.toString());
			
			return status;
		}
		finally
		{
			try
			{
				if (stmt != null)
				{
					stmt.close();
				}
			}
			catch (SQLException sqle)
			{
				while (sqle != null)
				{
					System.out.println("SQLState : " + sqle.getSQLState());
					System.out.println("Message : " + sqle.getMessage());
					System.out.println("Error Code : " + sqle.getErrorCode());
			
					sqle = sqle.getNextException();
					System.out.println(" ");
				}

				connectionManager.freeConnection("access", con);
			}

			connectionManager.freeConnection("access", con);
		}		
	}

	public OrganizationResultStatus deleteTeam(Team team)
	{
		Connection con = null;
		
		PreparedStatement stmt = null;
		
		try
		{
			con = connectionManager.getConnection("access");
			
			System.out.println("커넥션 풀 객체로부터 커넥션을 얻어냈습니다.");
			
			con.setAutoCommit(false);
			
			//위임 객체인 Team 객체로부터 필요한 데이터를 가져오겠습니다.
			String name = team.getName();
			System.out.println("DB매니저가 받은 내용/" + name + "/");
			String upDepartment = team.getUpDepartment();
			
			String query = "delete from Team where " +
							"name=? and " +
							"upDepartment=?";
							
			System.out.println("만들어진 쿼리는" + query);
			
			stmt = con.prepareStatement(query);
			stmt.setString(1, text(name));
			stmt.setString(2, text(upDepartment));
			
			stmt.executeUpdate();
	
			System.out.println("쿼리가 잘 실행되었습니다");
			
			con.commit();
			
			OrganizationResultStatus status = new OrganizationResultStatus();
			
			return status;
		}
		catch(Exception e)
		{
			OrganizationResultStatus status;

			try
			{
				con.rollback();
			}
			catch (SQLException sqle)
			{
				status = new OrganizationResultStatus(ResultStatus.FAILURE);
				status.setReason(sqle.toString());
				return status;
			}
			
			System.out.println(e.toString());			
			
			status = new OrganizationResultStatus(ResultStatus.FAILURE);
			status.setReason(e.toString());
			
			return status;
		}
		finally
		{
			try
			{
				if (stmt != null)
				{
					stmt.close();
				}
			}
			catch (SQLException sqle)
			{
				while (sqle != null)
				{
					System.out.println("SQLState : " + sqle.getSQLState());
					System.out.println("Message : " + sqle.getMessage());
					System.out.println("Error Code : " + sqle.getErrorCode());
			
					sqle = sqle.getNextException();
					System.out.println(" ");
				}

				connectionManager.freeConnection("access", con);
			}

			connectionManager.freeConnection("access", con);
		}		
	}

	public Team[] getAllTeam(Department department)
	{
		//해당 부서에 대한 키값을 가져옵니다.
		String key = text(department.getName());
		
		//커넥션을 할당해 줄 연결 객체
		Connection con = null;
		
		//DB에 쿼리를 던질 스테이트먼트 객체
		PreparedStatement stmt = null;
		
		//스테이트먼트로부터 쿼리를 실행시킨 후 돌려받는 리절트셋 객체
		ResultSet rs = null;

		try
		{
			//커넥션 객체를 초기화한다.
			con = connectionManager.getConnection("access");
			
			System.out.println("커넥션 풀 객체로부터 커넥션을 얻어냈습니다.");
			
			//리절트셋을 초기화한다.
			rs = null;

			///////////////////////////처음에 카운터 관련 코드를 실행시키겠습니다.//////////////////////////////
			
			//해당 쿼리문을 수행시켜서 리절트셋에 데이터를 담아와야 합니다.
			//카운터 쿼리 문장을 실행시켰으니까, 할 수있는 게 겨우 COUNT 뿐입니다^^^.^.^.
			//하나의 row만 나올 것이므로 next를 한번만 사용하면 되겠네요....
			stmt = con.prepareStatement("SELECT COUNT(*) AS OUTPUT FROM Team WHERE upDepartment=?");
			stmt.setString(1, key);
			rs = stmt.executeQuery();
			rs.next();
			
			//이제 rs에서 컬럼 명이 OUTPUT 라는 필드를 가져옵니다.
			//정수형의 값을 가져오겠다는 메소드입니다.
			//OUTPUT라는 것은 쿼리문을 쓸 때 맘대로 쓴 것입니다..
			//AS OUTPUT이 없으면 COUNT(*)그대로 값이 나오니까요....
			int count = rs.getInt("OUTPUT");
			System.out.println("팀의 갯수를 알아냈습니다." + count + "개 입니다.");

			///////////////////////////모든 허접한 것들이 끝났습니다./////////////////////
			////////////////////이제는 진짜로 전체 팀 정보를 가져오세요./////////////////
			
			//count + 2만큼 충분히 크게 메모리를 공간을 할당 받도록 하겠습니다.
			Team[] teams = new Team[count + 2];
			
			//인덱슨 0부터시작...
			int index = 0;
			//쿼리 결과를 담을 리절트셋
			ResultSet retrieveSet = null;
			
			//실제로 해당 부서 아래 팀 정보를 가져오기 위한 쿼리를 실행합니다.
			stmt.close();
			stmt = con.prepareStatement("SELECT * FROM Team WHERE upDepartment=?");
			stmt.setString(1, key);
			retrieveSet = stmt.executeQuery();
			
			//하나의 팀에 대한 레코드씩 가져와서 오브젝트에 담습니다.
			//그리고 해당 팀 오브젝트타입으로 인덱슨에 따라서 배열에 저장하면요...
			while (retrieveSet.next())
			{
				//일단 오브젝트를 하나 만듭니다..
				Team team = new Team();
				team.setName(retrieveSet.getString("name"));
				team.setUpDepartment(retrieveSet.getString("upDepartment"));
				team.setWeightWork(retrieveSet.getString("weightWork"));
				team.setWebURL(retrieveSet.getString("webURL"));
				team.setDevelopField(retrieveSet.getString("developField"));
				team.setTeamExplain(retrieveSet.getString("teamExplain"));

				//배열에다가 추가시킵니다...
				teams[index++] = team;
			}
			
			//맨 마지막 부분을 "null" 이름으로 표시해서 리턴합니다..
			teams[index] = new Team();
			teams[index].setName("null");
			
			//rs을 항상 닫도록 합니다.
			retrieveSet.close();
			
			return teams;
		}
		catch(Exception e)
		{
			//뭐야 왜 에러가... 리턴하고 나가리.
			System.out.println(e.toString());
			
			//에러가 났으니 할 수 없이 null을 돌려줍니다.
			return null;
		}
		finally
		{
			try
			{
				if (stmt != null)
				{
					stmt.close();
				}
			}
			catch (SQLException sqle)
			{
				while (sqle != null)
				{
					System.out.println("SQLState : " + sqle.getSQLState());
					System.out.println("Message : " + sqle.getMessage());
					System.out.println("Error Code : " + sqle.getErrorCode());
			
					sqle = sqle.getNextException();
					System.out.println(" ");
				}

				connectionManager.freeConnection("access", con);
			}

			connectionManager.freeConnection("access", con);
		}
	}
	
	public Official[] searchOfficial(OfficialSearchProperty properties)
	{
		//커넥션을 할당해 줄 연결 객체
		Connection con = null;
		
		//DB에 쿼리를 던질 스테이트먼트 객체
		PreparedStatement stmt = null;
		
		//스테이트먼트로부터 쿼리를 실행시킨 후 돌려받는 리절트셋 객체
		ResultSet rs = null;

		try
		{
			//커넥션 객체를 초기화한다.
			con = connectionManager.getConnection("access");
			
			System.out.println("커넥션 풀 객체로부터 커넥션을 얻어냈습니다.");
			
			//리절트셋을 초기화한다.
			rs = null;

			//검색 조건 객체로부터 필요한 데이터를 가져오겠습니다.
			String name = properties.getName();
			String weightWork = properties.getWeightWork();

			Calendar enterDay = properties.getEnterCompanyDay();
			//입력된 수를 가지고서 할당을 합니다.
			String enterCompanyDay = null;
			if (properties.getIsECD() == true)
			{
				System.out.println("입사일 검색이 체크 되어 있습니다.");
				enterCompanyDay = enterDay.get(Calendar.YEAR) + "-" + (enterDay.get(Calendar.MONTH) + 1) + "-" + enterDay.get(Calendar.DAY_OF_MONTH);
			}
			
			String address = properties.getAddress();
			
			//성별은 남자면 1, 여자면 2로 검색합니다.
			int sexCode = 0;
			
			//만일 사용자가 성별을 체크해서 검색을 원했다면....
			if (properties.getIsSEX() == true)
			{
				System.out.println("성별 검색이 체크 되어 있습니다.");
				if (properties.getSex())
				{
					sexCode = 1;
				}
				if (properties.getSex() == false)
				{
					sexCode = 2;
				}
			}
			
			String orderForm = properties.getOrders();
			String others = properties.getOthers();
			String id = properties.getId();
			
			///////////////////////////처음에 카운터 관련 코드를 실행시키겠습니다.//////////////////////////////
			//만일 and로 검색할 경우는 모든 값이 다 맞아야 합니다.
			//만일 or로 검색할 경우는 하나의 값이라도 맞으면 올려 보냅니다.
			if (properties.getOrOrAnd())
			{
				//////////////////////카운터 업 부분//////////////////////////
				String query = "SELECT COUNT(*) AS OUTPUT FROM Official WHERE ";
				List<String> params = new ArrayList<String>();

				//첫번째 값이면 true이다. or이 붙지 않는다.
				boolean firstFlag = true;
					
				//값이 없을경우가 아닌지를 먼저 검사해야한다.
				if (!name.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "firstName LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "firstName LIKE ?";
					}
					params.add("%" + name + "%");
				}
				if (!weightWork.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "weightWork LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "weightWork LIKE ?";
					}
					params.add("%" + weightWork + "%");
				}
				if (properties.getIsECD() == true)
				{
					if (firstFlag)
					{
						if (properties.getBeforeOrAfter() == true)
						{
							query = query + "enterCompanyDay <= '" + enterCompanyDay + "'";
						}
						else
						{
							query = query + "enterCompanyDay >= '" + enterCompanyDay + "'";
						}
						firstFlag = false;
					}
					else
					{
						if (properties.getBeforeOrAfter() == true)
						{
							query = query + " or " + "enterCompanyDay <= '" + enterCompanyDay + "'";
						}
						else
						{
							query = query + " or " + "enterCompanyDay >= '" + enterCompanyDay + "'";	
						}
					}
				}
				if (!address.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "address LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "address LIKE ?";
					}
					params.add("%" + address + "%");
				}
				
				//여기서부터 성별 검색 부분입니다.
				if (properties.getIsSEX() == true)
				{
					//성별 부분은 firstFlag가 계속 살아남아서 내려 오기 때문에 검색이 가능함.
					if (firstFlag)
					{
						query = query + "sex = " + sexCode;
						firstFlag = false;
					}
					else
					{
						query = query + " or " + "sex = " + sexCode;
					}
				}
				
				if (!orderForm.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "orders LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "orders LIKE ?";
					}
					params.add("%" + orderForm + "%");
				}
				if (!others.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "others LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "others LIKE ?";
					}
					params.add("%" + others + "%");
				}
				if (!id.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "id LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "id LIKE ?";
					}
					params.add("%" + id + "%");
				}
				
				//만들어진 쿼리문을 화면에 뿌려 봅니다.
				System.out.println("OR로 검색하고, 쿼리 문장은" + query + "입니다.");
				//해당 쿼리문을 수행합니다.
				stmt = prepare(con, query, params);
				rs = stmt.executeQuery();
			}
			else
			{
				//AND로 검색합니다.
				String query = "SELECT COUNT(*) AS OUTPUT FROM Official WHERE firstName LIKE ?" + " and "
				+ "weightWork LIKE ?" + " and "
				+ "address LIKE ?" + " and "
				+ "orders LIKE ?" + " and "
				+ "others LIKE ?" + " and "
				+ "id LIKE ?";
				List<String> params = new ArrayList<String>();
				params.add("%" + name + "%");
				params.add("%" + weightWork + "%");
				params.add("%" + address + "%");
				params.add("%" + orderForm + "%");
				params.add("%" + others + "%");
				params.add("%" + id + "%");

				//성별은 체크된 경우에만 조건에 넣습니다.
				if (properties.getIsSEX() == true)
				{
					query = query + " and " + "sex =" + sexCode;
				}

				if (properties.getIsECD() == true)
				{
					if (properties.getBeforeOrAfter() == true)
					{
						query = query + " and " + "enterCompanyDay <= '" + enterCompanyDay + "'";
					}
					else
					{
						query = query + " and " + "enterCompanyDay >= '" + enterCompanyDay + "'";
					}
				}

				//만들어진 쿼리문을 화면에 뿌려 봅니다.
				System.out.println("AND로 검색하고, 쿼리 문장은" + query + "입니다.");
				//해당 쿼리문을 수행합니다.
				stmt = prepare(con, query, params);
				rs = stmt.executeQuery();
			}
				
			//해당 쿼리문을 수행시켜서 리절트셋에 데이터를 담아와야 합니다.
			//카운터 쿼리 문장을 실행시켰으니까, 할 수있는 게 겨우 COUNT 뿐입니다^^^.^.^.
			//하나의 row만 나올 것이므로 next를 한번만 사용하면 되겠네요....
			rs.next();
			
			//이제 rs에서 컬럼 명이 OUTPUT 라는 필드를 가져옵니다.
			//정수형의 값을 가져오겠다는 메소드입니다.
			//OUTPUT라는 것은 쿼리문을 쓸 때 맘대로 쓴 것입니다..
			//AS OUTPUT이 없으면 COUNT(*)그대로 값이 나오니까요....
			int count = rs.getInt("OUTPUT");
			System.out.println("사원의 수를 알아냈습니다." + count + "개 입니다.");

			///////////////////////////모든 허접한 것들이 끝났습니다./////////////////////
			////////////////////이제는 진짜로 전체 유저 정보를 가져오세요./////////////////
			
			//count + 2만큼 충분히 크게 메모리를 공간을 할당 받도록 하겠습니다.
			Official[] userArray = new Official[count + 2];
			
			//인덱슨 0부터시작...
			int index = 0;
			//쿼리 결과를 담을 리절트셋
			ResultSet retrieveSet = null;
			
			//대망의 쿼리문을 생성합니다.
			//만일 and로 검색할 경우는 모든 값이 다 맞아야 합니다.
			//만일 or로 검색할 경우는 하나의 값이라도 맞으면 올려 보냅니다.
			if (properties.getOrOrAnd())
			{
				//검색된 유저의 수를 알아냈기 때문에 이제는 그 유저들을 가져와야 합니다.
				String query = "SELECT * FROM Official WHERE ";
				List<String> params = new ArrayList<String>();

				//첫번째 값이면 true이다. or이 붙지 않는다.
				boolean firstFlag = true;
					
				//값이 없을경우가 아닌지를 먼저 검사해야한다.
				if (!name.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "firstName LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "firstName LIKE ?";
					}
					params.add("%" + name + "%");
				}
				if (!weightWork.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "weightWork LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "weightWork LIKE ?";
					}
					params.add("%" + weightWork + "%");
				}
				if (properties.getIsECD() == true)
				{
					if (firstFlag)
					{
						if (properties.getBeforeOrAfter() == true)
						{
							query = query + "enterCompanyDay <= '" + enterCompanyDay + "'";	
						}
						else
						{
							query = query + "enterCompanyDay >= '" + enterCompanyDay + "'";
						}
						firstFlag = false;
					}
					else
					{
						if (properties.getBeforeOrAfter() == true)
						{
							query = query + " or " + "enterCompanyDay <= '" + enterCompanyDay + "'";
						}
						else
						{
							query = query + " or " + "enterCompanyDay >= '" + enterCompanyDay + "'";
						}
					}
				}
				if (!address.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "address LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "address LIKE ?";
					}
					params.add("%" + address + "%");
				}
				
				//여기서부터 성별 검색 부분입니다.
				if (properties.getIsSEX() == true)
				{
					//성별 부분은 firstFlag가 계속 살아남아서 내려 오기 때문에 검색이 가능함.
					if (firstFlag)
					{
						query = query + "sex = " + sexCode;
						firstFlag = false;
					}
					else
					{
						query = query + " or " + "sex = " + sexCode;
					}
				}
				
				if (!orderForm.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "orders LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "orders LIKE ?";
					}
					params.add("%" + orderForm + "%");
				}
				if (!others.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "others LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "others LIKE ?";
					}
					params.add("%" + others + "%");
				}
				if (!id.equals(""))
				{
					//만일 첫번째 값이면..
					if (firstFlag)
					{
						query = query + "id LIKE ?";
						firstFlag = false;
					}
					else
					{
						//첫번째가 아니라면...
						query = query + " or " + "id LIKE ?";
					}
					params.add("%" + id + "%");
				}
				
				//만들어진 쿼리문을 화면에 뿌려 봅니다.
				System.out.println("OR로 검색하고, 쿼리 문장은" + query + "입니다.");
				//해당 쿼리문을 수행합니다.
				stmt.close();
				stmt = prepare(con, query, params);
				retrieveSet = stmt.executeQuery();
			}
			else
			{
				//AND로 검색합니다.
				String query = "SELECT * FROM Official WHERE firstName LIKE ?" + " and "
				+ "weightWork LIKE ?" + " and "
				+ "address LIKE ?" + " and "
				+ "orders LIKE ?" + " and "
				+ "others LIKE ?" + " and "
				+ "id LIKE ?";
				List<String> params = new ArrayList<String>();
				params.add("%" + name + "%");
				params.add("%" + weightWork + "%");
				params.add("%" + address + "%");
				params.add("%" + orderForm + "%");
				params.add("%" + others + "%");
				params.add("%" + id + "%");

				//성별은 체크된 경우에만 조건에 넣습니다.
				if (properties.getIsSEX() == true)
				{
					query = query + " and " + "sex =" + sexCode;
				}

				if (properties.getIsECD() == true)
				{
					if (properties.getBeforeOrAfter() == true)
					{
						query = query + " and " + "enterCompanyDay <= '" + enterCompanyDay + "'";
					}
					else
					{
						query = query + " and " + "enterCompanyDay >= '" + enterCompanyDay + "'";
					}
				}

				//만들어진 쿼리문을 화면에 뿌려 봅니다.
				System.out.println("AND로 검색하고, 쿼리 문장은" + query + "입니다.");
				//해당 쿼리문을 수행합니다.
				stmt.close();
				stmt = prepare(con, query, params);
				retrieveSet = stmt.executeQuery();
			}
			
			///////////////////////모든 부분이 끝났다./////////////////
			
			while (retrieveSet.next())
			{
				//일단 오브젝트(객체)를 하나 만듭니다..
				Official user_object = new Official();
				user_object.setId(retrieveSet.getString("id"));
				user_object.setPassword(retrieveSet.getString("password"));
				user_object.setResidentRegistrationNum(retrieveSet.getString("residentRegistrationNum"));
				user_object.setFirstName(retrieveSet.getString("firstName"));
				user_object.setFamilyName(retrieveSet.getString("FamilyName"));
				
				//sex를 db에서 가져올 때
				String str = retrieveSet.getString("sex");
				if (str.equals("1"))
				{
					user_object.setSex(true);
				}
				else
				{
					user_object.setSex(false);
				}				
				user_object.setAge(Integer.parseInt(retrieveSet.getString("age")));
				user_object.setAddress(retrieveSet.getString("address"));
				user_object.setZipCode(retrieveSet.getString("zipCode"));
				user_object.setPhoneNumber(retrieveSet.getString("phoneNumber"));
				user_object.setEmail(retrieveSet.getString("email"));
				user_object.setPersonalPhone(retrieveSet.getString("personalPhone"));
				user_object.setWeightWork(retrieveSet.getString("weightWork"));
				user_object.setDepartment(retrieveSet.getString("department"));
				user_object.setTeam(retrieveSet.getString("team"));
				user_object.setOrders(retrieveSet.getString("orders"));
	
				//입사일 문자열에서 연, 월, 일 자리를 잘라냅니다.
				String date = retrieveSet.getString("enterCompanyDay");
				Calendar calendar = Calendar.getInstance();
				int year = Integer.parseInt(date.substring(0,4));
				int month = Integer.parseInt(date.substring(5,7));
				int day = Integer.parseInt(date.substring(8,10));
				calendar.set(Calendar.YEAR, year);
				calendar.set(Calendar.MONTH, month - 1);
				calendar.set(Calendar.DAY_OF_MONTH, day);

				user_object.setEnterCompanyDay(calendar);
	
				user_object.setHomePhoneNumber(retrieveSet.getString("homePhoneNumber"));
				user_object.setFaxNumber(retrieveSet.getString("faxNumber"));
				user_object.setOthers(retrieveSet.getString("others"));
				//배열에다가 추가시킵니다...
				userArray[index++] = user_object;
			}
			
			//맨 마지막 부분을 "null" 아이디로 표시해서 리턴합니다..
			userArray[index] = new Official();
			userArray[index].setId("null");
			
			//rs을 항상 닫도록 합니다.
			retrieveSet.close();
			
			return userArray;
		}
		catch(Exception e)
		{
			//뭐야 왜 에러가... 리턴하고 나가리.
			System.out.println(e.toString());
			Official[] userArray = new Official[1];
			Official official = new Official();
			official.setId("error");
			official.setPassword(e.toString());
			userArray[0] = official;
			
			//이제 허당 배열을 에러메세지로 채웠습니다.
			return userArray;
		}
		finally
		{
			try
			{
				if (stmt != null)
				{
					stmt.close();
				}
			}
			catch (SQLException sqle)
			{
				while (sqle != null)
				{
					System.out.println("SQLState : " + sqle.getSQLState());
					System.out.println("Message : " + sqle.getMessage());
					System.out.println("Error Code : " + sqle.getErrorCode());
			
					sqle = sqle.getNextException();
					System.out.println(" ");
				}
				
				connectionManager.freeConnection("access", con);
			}

			connectionManager.freeConnection("access", con);
		}
	}
	
	public OrganizationResultStatus addOfficial(Official official)
	{
		Connection con = null;
		
		PreparedStatement stmt = null;
		
		try
		{
			con = connectionManager.getConnection("access");
			
			System.out.println("커넥션 풀 객체로부터 커넥션을 얻어냈습니다.");
			
			con.setAutoCommit(false);
			
			//Calendar를 DB에 넣기 적절한 형식으로 변경합니다.
			Calendar calendar = official.getEnterCompanyDay();
			String enterCompanyDay = null;
			//입력된 수를 가지고서 할당을 합니다.
			enterCompanyDay = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);

			//sex를 DB에 넣기 적절한 형식으로 변경합니다.
			int sexCode = 0;
			if (official.getSex() == true)
			{
				sexCode = 1;
			}
			else
			{
				sexCode = 2;
			}
			
			String query = "insert into Official values ("
					+ "?,?,?,?,?,"
					+ sexCode
					+ ","
					+ official.getAge()
					+ ",?,?,?,?,?,?,?,?,?,'"
					+ enterCompanyDay + "',"
					+ "?,?,?,"
					+ official.getUserKind() + ","
					+ "?)"
					;
			
			List<String> params = new ArrayList<String>();
			params.add(text(official.getId()));
			params.add(text(official.getPassword()));
			params.add(text(official.getResidentRegistrationNum()));
			params.add(text(official.getFirstName()));
			params.add(text(official.getFamilyName()));
			params.add(text(official.getAddress()));
			params.add(text(official.getZipCode()));
			params.add(text(official.getPhoneNumber()));
			params.add(text(official.getEmail()));
			params.add(text(official.getPersonalPhone()));
			params.add(text(official.getWeightWork()));
			params.add(text(official.getDepartment()));
			params.add(text(official.getTeam()));
			params.add(text(official.getOrders()));
			params.add(text(official.getHomePhoneNumber()));
			params.add(text(official.getFaxNumber()));
			params.add(text(official.getOthers()));
			params.add(text(official.getImagePath()));
			
			stmt = prepare(con, query, params);
			stmt.executeUpdate();
	
			System.out.println("쿼리가 잘 실행되었습니다");
			
			OrganizationResultStatus status = new OrganizationResultStatus(ResultStatus.SUCCESS);
			
			con.commit();
			
			return status;
		}
		catch(Exception e)
		{
			OrganizationResultStatus status;

			try
			{
				con.rollback();
			}
			catch (SQLException sqle)
			{
				status = new OrganizationResultStatus(ResultStatus.FAILURE);
				status.setReason(sqle.toString());
				return status;
			}
			
			System.out.println(e.toString());
			
			status = new OrganizationResultStatus(ResultStatus.FAILURE);
			status.setReason(e.toString());
			
			return status;
		}
		finally
		{
			try
			{
				if (stmt != null)
				{
					stmt.close();
				}
			}
			catch (SQLException sqle)
			{
				while (sqle != null)
				{
					System.out.println("SQLState : " + sqle.getSQLState());
					System.out.println("Message : " + sqle.getMessage());
					System.out.println("Error Code : " + sqle.getErrorCode());
			
					sqle = sqle.getNextException();
					System.out.println(" ");
				}
				
				connectionManager.freeConnection("access", con);
			}

			connectionManager.freeConnection("access", con);
		}
	}

	public OrganizationResultStatus updateOfficial(Official official)
	{
		Connection con = null;
		
		PreparedStatement stmt = null;
		
		try
		{
			con = connectionManager.getConnection("access");
			
			System.out.println("커넥션 풀 객체로부터 커넥션을 얻어냈습니다.");
			
			con.setAutoCommit(false);
			
			//Calendar를 DB에 넣기 적절한 형식으로 변경합니다.
			Calendar calendar = official.getEnterCompanyDay();
			String enterCompanyDay = null;
			//입력된 수를 가지고서 할당을 합니다.
			enterCompanyDay = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);            
			//sex를 DB에 넣기 적절한 형식으로 변경합니다.
			int sexCode = 0;
			if (official.getSex() == true)
			{
				sexCode = 1;
			}
			else
			{
				sexCode = 2;
			}
			
			String query = "update Official set " +
								"password=?," +
								"residentRegistrationNum=?, " +
								"firstName=?, " +
								"familyName=?, " +
								"sex=" + sexCode + ", " +
								"age=" + official.getAge() + ", " +
								"address=?, " +
								"zipCode=?, " +
								"phoneNumber=?, " +
								"email=?, " +
								"personalPhone=?, " +
								"weightWork=?, " +
								"department=?, " +
								"team=?, " +
								"orders=?, " +
								"enterCompanyDay='" + enterCompanyDay + "', " +
								"homePhoneNumber=?, " +
								"faxNumber=?, " +
								"userKind=" + official.getUserKind() + ", " +
								"imagePath=?, " +
								"others=? " +
								"where id=?";

			List<String> params = new ArrayList<String>();
			params.add(text(official.getPassword()));
			params.add(text(official.getResidentRegistrationNum()));
			params.add(text(official.getFirstName()));
			params.add(text(official.getFamilyName()));
			params.add(text(official.getAddress()));
			params.add(text(official.getZipCode()));
			params.add(text(official.getPhoneNumber()));
			params.add(text(official.getEmail()));
			params.add(text(official.getPersonalPhone()));
			params.add(text(official.getWeightWork()));
			params.add(text(official.getDepartment()));
			params.add(text(official.getTeam()));
			params.add(text(official.getOrders()));
			params.add(text(official.getHomePhoneNumber()));
			params.add(text(official.getFaxNumber()));
			params.add(text(official.getImagePath()));
			params.add(text(official.getOthers()));
			params.add(text(official.getId()));

			stmt = prepare(con, query, params);
			stmt.executeUpdate();
	
			System.out.println("쿼리가 잘 실행되었습니다");
			
			OrganizationResultStatus status = new OrganizationResultStatus(ResultStatus.SUCCESS);
			
			con.commit();
			
			return status;
		}
		catch(Exception e)
		{
			OrganizationResultStatus status;

			try
			{
				con.rollback();
			}
			catch (SQLException sqle)
			{
				status = new OrganizationResultStatus(ResultStatus.FAILURE);
				status.setReason(sqle.toString());
				return status;
			}
			
			System.out.println(e.toString());			
			
			status = new OrganizationResultStatus(ResultStatus.FAILURE);
			status.setReason(e.toString());
			
			return status;
		}
		finally
		{
			try
			{
				if (stmt != null)
				{
					stmt.close();
				}
			}
			catch (SQLException sqle)
			{
				while (sqle != null)
				{
					System.out.println("SQLState : " + sqle.getSQLState());
					System.out.println("Message : " + sqle.getMessage());
					System.out.println("Error Code : " + sqle.getErrorCode());
			
					sqle = sqle.getNextException();
					System.out.println(" ");
				}

				connectionManager.freeConnection("access", con);
			}

			connectionManager.freeConnection("access", con);
		}		
	}

	public OrganizationResultStatus deleteOfficial(Official official)
	{
		Connection con = null;
		
		PreparedStatement stmt = null;
		
		try
		{
			con = connectionManager.getConnection("access");
			
			System.out.println("커넥션 풀 객체로부터 커넥션을 얻어냈습니다.");
			
			con.setAutoCommit(false);
			
			//위임 객체인 official 객체로부터 필요한 데이터를 가져오겠습니다.
			String id = text(official.getId());
			
			String query = "delete from Official where " +
							"id=?";
							
			System.out.println("만들어진 쿼리는" + query);
			
			stmt = con.prepareStatement(query);
			stmt.setString(1, id);
			
			stmt.executeUpdate();
	
			System.out.println("쿼리가 잘 실행되었습니다");
			
			con.commit();
			
			OrganizationResultStatus status = new OrganizationResultStatus();
			
			return status;
		}
		catch(Exception e)
		{
			OrganizationResultStatus status;

			try
			{
				con.rollback();
			}
			catch (SQLException sqle)
			{
				status = new OrganizationResultStatus(ResultStatus.FAILURE);
				status.setReason(sqle.toString());
				return status;
			}
			
			System.out.println(e.toString());			
			
			status = new OrganizationResultStatus(ResultStatus.FAILURE);
			status.setReason(e.toString());
			
			return status;
		}
		finally
		{
			try
			{
				if (stmt != null)
				{
					stmt.close();
				}
			}
			catch (SQLException sqle)
			{
				while (sqle != null)
				{
					System.out.println("SQLState : " + sqle.getSQLState());
					System.out.println("Message : " + sqle.getMessage());
					System.out.println("Error Code : " + sqle.getErrorCode());
			
					sqle = sqle.getNextException();
					System.out.println(" ");
				}

				connectionManager.freeConnection("access", con);
			}

			connectionManager.freeConnection("access", con);
		}		
	}

	public Official[] getAllOfficial(Team team)
	{
		String department = text(team.getUpDepartment());
		
		String teamName = text(team.getName());

		//커넥션을 할당해 줄 연결 객체
		Connection con = null;
		
		//DB에 쿼리를 던질 스테이트먼트 객체
		PreparedStatement stmt = null;
		
		//스테이트먼트로부터 쿼리를 실행시킨 후 돌려받는 리절트셋 객체
		ResultSet rs = null;

		try
		{
			//커넥션 객체를 초기화한다.
			con = connectionManager.getConnection("access");
			
			System.out.println("커넥션 풀 객체로부터 커넥션을 얻어냈습니다.");
			
			//리절트셋을 초기화한다.
			rs = null;

			///////////////////////////처음에 카운터 관련 코드를 실행시키겠습니다.//////////////////////////////
			
			//해당 쿼리문을 수행시켜서 리절트셋에 데이터를 담아와야 합니다.
			//카운터 쿼리 문장을 실행시켰으니까, 할 수있는 게 겨우 COUNT 뿐입니다^^^.^.^.
			//하나의 row만 나올 것이므로 next를 한번만 사용하면 되겠네요....
			stmt = con.prepareStatement("SELECT COUNT(*) AS OUTPUT FROM Official WHERE " + "department=? and " + "team=?");
			stmt.setString(1, department);
			stmt.setString(2, teamName);
			rs = stmt.executeQuery();
			rs.next();
			
			//이제 rs에서 컬럼 명이 OUTPUT 라는 필드를 가져옵니다.
			//정수형의 값을 가져오겠다는 메소드입니다.
			//OUTPUT라는 것은 쿼리문을 쓸 때 맘대로 쓴 것입니다..
			//AS OUTPUT이 없으면 COUNT(*)그대로 값이 나오니까요....
			int count = rs.getInt("OUTPUT");
			System.out.println("사원의 숫자를 알아냈습니다." + count + "명 입니다.");

			///////////////////////////모든 허접한 것들이 끝났습니다./////////////////////
			////////////////////이제는 진짜로 전체 사원의 정보를 모두 가져오세요./////////////////
			
			//count + 2만큼 충분히 크게 메모리를 공간을 할당 받도록 하겠습니다.
			Official[] officials = new Official[count + 2];
			
			//인덱슨 0부터시작...
			int index = 0;
			//쿼리 결과를 담을 리절트셋
			ResultSet retrieveSet = null;
						
			//실제로 해당 팀 소속 사원 정보를 가져오기 위한 쿼리를 실행합니다.
			stmt.close();
			stmt = con.prepareStatement("SELECT * FROM Official WHERE " + "department=? and " + "team=?");
			stmt.setString(1, department);
			stmt.setString(2, teamName);
			retrieveSet = stmt.executeQuery();
			
			//하나의 사원에 대한 레코드씩 가져와서 오브젝트에 담습니다.
			//그리고 해당 사원 오브젝트타입으로 인덱슨에 따라서 배열에 저장하면요...
			while (retrieveSet.next())
			{
				//일단 오브젝트를 하나 만듭니다..
				Official user_object = new Official();
				user_object.setId(retrieveSet.getString("id"));
				user_object.setPassword(retrieveSet.getString("password"));
				user_object.setResidentRegistrationNum(retrieveSet.getString("residentRegistrationNum"));
				user_object.setFirstName(retrieveSet.getString("firstName"));
				user_object.setFamilyName(retrieveSet.getString("FamilyName"));
				
				//sex를 db에서 가져올 때
				String str = retrieveSet.getString("sex");
				if (str.equals("1"))
				{
					user_object.setSex(true);
				}
				else
				{
					user_object.setSex(false);
				}				
				user_object.setAge(Integer.parseInt(retrieveSet.getString("age")));
				user_object.setAddress(retrieveSet.getString("address"));
				user_object.setZipCode(retrieveSet.getString("zipCode"));
				user_object.setPhoneNumber(retrieveSet.getString("phoneNumber"));
				user_object.setEmail(retrieveSet.getString("email"));
				user_object.setPersonalPhone(retrieveSet.getString("personalPhone"));
				user_object.setWeightWork(retrieveSet.getString("weightWork"));
				user_object.setDepartment(retrieveSet.getString("department"));
				user_object.setTeam(retrieveSet.getString("team"));
				user_object.setOrders(retrieveSet.getString("orders"));
	
				//입사일 문자열에서 연, 월, 일 자리를 잘라냅니다.
				String date = retrieveSet.getString("enterCompanyDay");
				Calendar calendar = Calendar.getInstance();
				int year = Integer.parseInt(date.substring(0,4));
				int month = Integer.parseInt(date.substring(5,7));
				int day = Integer.parseInt(date.substring(8,10));
				calendar.set(Calendar.YEAR, year);
				calendar.set(Calendar.MONTH, month - 1);
				calendar.set(Calendar.DAY_OF_MONTH, day);

				user_object.setEnterCompanyDay(calendar);
	
				user_object.setHomePhoneNumber(retrieveSet.getString("homePhoneNumber"));
				user_object.setFaxNumber(retrieveSet.getString("faxNumber"));
				user_object.setOthers(retrieveSet.getString("others"));

				user_object.setUserKind(Integer.parseInt(retrieveSet.getString("userKind")));
				user_object.setImagePath(retrieveSet.getString("imagePath"));
				
				//배열에다가 추가시킵니다...
				officials[index++] = user_object;
			}
			
			//맨 마지막 부분을 "null" 아이디로 표시해서 리턴합니다..
			officials[index] = new Official();
			officials[index].setId("null");
			
			//rs을 항상 닫도록 합니다.
			retrieveSet.close();
			
			return officials;
		}
		catch(Exception e)
		{
			//뭐야 왜 에러가... 리턴하고 나가리.
			System.out.println(e.toString());
			
			//에러 났으니까..널로 돌려받습니다.
			return null;
		}
		finally
		{
			try
			{
				if (stmt != null)
				{
					stmt.close();
				}
			}
			catch (SQLException sqle)
			{
				while (sqle != null)
				{
					System.out.println("SQLState : " + sqle.getSQLState());
					System.out.println("Message : " + sqle.getMessage());
					System.out.println("Error Code : " + sqle.getErrorCode());
			
					sqle = sqle.getNextException();
					System.out.println(" ");
				}

				connectionManager.freeConnection("access", con);
			}

			connectionManager.freeConnection("access", con);
		}
	}
	
	public String[][] getOrganizationTree()
	{
		//커넥션을 할당해 줄 연결 객체
		Connection con = null;
		
		//DB에 쿼리를 던질 스테이트먼트 객체
		Statement stmt = null;
		
		//스테이트먼트로부터 쿼리를 실행시킨 후 돌려받는 리절트셋 객체
		ResultSet rs = null;

		try
		{
			//커넥션 객체를 초기화한다.
			con = connectionManager.getConnection("access");
			
			System.out.println("커넥션 풀 객체로부터 커넥션을 얻어냈습니다.");
			
			//커넥션 객체로부터 연결될 스테이트먼트 객체를 가져온다.
			stmt = con.createStatement();
			
			System.out.println("커넥션으로부터 스테이트먼트를 얻어냈습니다.");
			
			//리절트셋을 초기화한다.
			rs = null;

			//해당 쿼리문을 수행시켜서 리절트셋에 데이터를 담아와야 합니다.
			//카운터 쿼리 문장을 실행시켰으니까, 할 수있는 게 겨우 COUNT 뿐입니다^^^.^.^.
			//하나의 row만 나올 것이므로 next를 한번만 사용하면 되겠네요....
			rs = stmt.executeQuery("SELECT COUNT(*) AS OUTPUT FROM Department");
			rs.next();
			
			//이제 rs에서 컬럼 명이 OUTPUT 라는 필드를 가져옵니다.
			int departmentCount = rs.getInt("OUTPUT");
			System.out.println("부서의 갯수를 알아냈습니다." + departmentCount + "개 입니다.");

			rs = stmt.executeQuery("SELECT COUNT(*) AS OUTPUT FROM Team");
			rs.next();
			//이제 rs에서 컬럼 명이 OUTPUT 라는 필드를 가져옵니다.
			int teamCount = rs.getInt("OUTPUT");
			System.out.println("팀의 갯수를 알아냈습니다." + teamCount + "개 입니다.");

			///////////////////////////모든 허접한 것들이 끝났습니다./////////////////////
			////////////////////이제는 조직도 정보를 가져오세요./////////////////////////
			////////////////중첩배열을 구성할 때 가존막대은 2 더 크게 할당한다.///////////
			////////////////왜냐하면 null 표시가 있어야 하기 때문이다./////////////////
			int index1 = 0;
			String[][] tree = new String[departmentCount + 2][teamCount + 2];
			
			//리절트셋을 초기화한다.
			rs = null;
			//부서 정보를 가져와야 한다.
			rs = stmt.executeQuery("SELECT * FROM Department");
			while(rs.next())
			{
				tree[index1][0] = rs.getString("name");
				tree[index1++][1] = "null";
			}
			tree[index1][0] = "null";
			
			//이제 모든 팀 정보를 읽어와서 해당 부서에 맞게 read-in을 실행합니다.
			rs = stmt.executeQuery("SELECT * FROM Team");
			while(rs.next())
			{
				String key = rs.getString("upDepartment");
				for (int i = 0; i < departmentCount; i++)
				{
					if (tree[i][0].equals(key))
					{
						for (int j = 1; j < teamCount + 1; j++)
						{
							if (tree[i][j].equals("null"))
							{
								tree[i][j] = rs.getString("name");
								tree[i][j+1] = "null";
								break;
							}
						}
					}
				}
			}
			//쿼리를 닫습니다^^...
			rs.close();		
			
			return tree;
		}
		catch(Exception e)
		{
			//뭐야 왜 에러가... 리턴하고 나가리.
			System.out.println(e.toString());
			return null;
		}
		finally
		{
			try
			{
				if (stmt != null)
				{
					stmt.close();
				}
			}
			catch (SQLException sqle)
			{
				while (sqle != null)
				{
					System.out.println("SQLState : " + sqle.getSQLState());
					System.out.println("Message : " + sqle.getMessage());
					System.out.println("Error Code : " + sqle.getErrorCode());
			
					sqle = sqle.getNextException();
					System.out.println(" ");
				}

				connectionManager.freeConnection("access", con);
			}

			connectionManager.freeConnection("access", con);
		}
	}
	
	public OrganizationResultStatus changeDepartment(String id, String department, String team, String orders)
	{
		Connection con = null;
		
		PreparedStatement stmt = null;
		
		try
		{
			con = connectionManager.getConnection("access");
			
			System.out.println("커넥션 풀 객체로부터 커넥션을 얻어냈습니다.");
			
			con.setAutoCommit(false);
			
			String query = "update Official set " +
								"department=?, " +
								"team=?, " +
								"orders=? " +
								"where id=?";

			System.out.println("만들어진 쿼리는" + query);
			
			stmt = con.prepareStatement(query);
			stmt.setString(1, text(department));
			stmt.setString(2, text(team));
			stmt.setString(3, text(orders));
			stmt.setString(4, text(id));
			
			stmt.executeUpdate();
	
			System.out.println("쿼리가 잘 실행되었습니다");
			
			con.commit();
			
			OrganizationResultStatus status = new OrganizationResultStatus();
			
			return status;
		}
		catch(Exception e)
		{
			OrganizationResultStatus status;

			try
			{
				con.rollback();
			}
			catch (SQLException sqle)
			{
				status = new OrganizationResultStatus(ResultStatus.FAILURE);
				status.setReason(sqle.toString());
				return status;
			}
			
			System.out.println(e.toString());			
			
			status = new OrganizationResultStatus(ResultStatus.FAILURE);
			status.setReason(e.toString());
			
			return status;
		}
		finally
		{
			try
			{
				if (stmt != null)
				{
					stmt.close();
				}
			}
			catch (SQLException sqle)
			{
				while (sqle != null)
				{
					System.out.println("SQLState : " + sqle.getSQLState());
					System.out.println("Message : " + sqle.getMessage());
					System.out.println("Error Code : " + sqle.getErrorCode());
			
					sqle = sqle.getNextException();
					System.out.println(" ");
				}

				connectionManager.freeConnection("access", con);
			}

			connectionManager.freeConnection("access", con);
		}		
	}
	
	public Official[] getComOfficial()
	{
		//커넥션을 할당해 줄 연결 객체
		Connection con = null;
		
		//DB에 쿼리를 던질 스테이트먼트 객체
		Statement stmt = null;
		
		//스테이트먼트로부터 쿼리를 실행시킨 후 돌려받는 리절트셋 객체
		ResultSet rs = null;

		try
		{
			//커넥션 객체를 초기화한다.
			con = connectionManager.getConnection("access");
			
			System.out.println("커넥션 풀 객체로부터 커넥션을 얻어냈습니다.");
			
			//커넥션 객체로부터 연결될 스테이트먼트 객체를 가져온다.
			stmt = con.createStatement();
			
			System.out.println("커넥션으로부터 스테이트먼트를 얻어냈습니다.");
			
			//리절트셋을 초기화한다.
			rs = null;

			///////////////////////////처음에 카운터 관련 코드를 실행시키겠습니다.//////////////////////////////
			
			//해당 쿼리문을 수행시켜서 리절트셋에 데이터를 담아와야 합니다.
			//카운터 쿼리 문장을 실행시켰으니까, 할 수있는 게 겨우 COUNT 뿐입니다^^^.^.^.
			//하나의 row만 나올 것이므로 next를 한번만 사용하면 되겠네요....
			rs = stmt.executeQuery("SELECT COUNT(*) AS OUTPUT FROM Official WHERE " + "department='null' and " + "team='null'");
			rs.next();
			
			//이제 rs에서 컬럼 명이 OUTPUT 라는 필드를 가져옵니다.
			//정수형의 값을 가져오겠다는 메소드입니다.
			//OUTPUT라는 것은 쿼리문을 쓸 때 맘대로 쓴 것입니다..
			//AS OUTPUT이 없으면 COUNT(*)그대로 값이 나오니까요....
			int count = rs.getInt("OUTPUT");
			System.out.println("사원의 숫자를 알아냈습니다." + count + "명 입니다.");

			///////////////////////////모든 허접한 것들이 끝났습니다./////////////////////
			////////////////////이제는 진짜로 전체 사원의 정보를 모두 가져오세요./////////////////
			
			//count + 2만큼 충분히 크게 메모리를 공간을 할당 받도록 하겠습니다.
			Official[] officials = new Official[count + 2];
			
			//인덱슨 0부터시작...
			int index = 0;
			//쿼리 결과를 담을 리절트셋
			ResultSet retrieveSet = null;
						
			//부서와 팀이 없는 사원 정보를 가져오기 위한 쿼리를 실행합니다.
			retrieveSet = stmt.executeQuery("SELECT * FROM Official WHERE " + "department='null' and " + "team='null'");
			
			//하나의 사원에 대한 레코드씩 가져와서 오브젝트에 담습니다.
			//그리고 해당 사원 오브젝트타입으로 인덱슨에 따라서 배열에 저장하면요...
			while (retrieveSet.next())
			{
				//일단 오브젝트를 하나 만듭니다..
				Official user_object = new Official();
				user_object.setId(retrieveSet.getString("id"));
				user_object.setPassword(retrieveSet.getString("password"));
				user_object.setResidentRegistrationNum(retrieveSet.getString("residentRegistrationNum"));
				user_object.setFirstName(retrieveSet.getString("firstName"));
				user_object.setFamilyName(retrieveSet.getString("FamilyName"));
				
				//sex를 db에서 가져올 때
				String str = retrieveSet.getString("sex");
				if (str.equals("1"))
				{
					user_object.setSex(true);
				}
				else
				{
					user_object.setSex(false);
				}				
				user_object.setAge(Integer.parseInt(retrieveSet.getString("age")));
				user_object.setAddress(retrieveSet.getString("address"));
				user_object.setZipCode(retrieveSet.getString("zipCode"));
				user_object.setPhoneNumber(retrieveSet.getString("phoneNumber"));
				user_object.setEmail(retrieveSet.getString("email"));
				user_object.setPersonalPhone(retrieveSet.getString("personalPhone"));
				user_object.setWeightWork(retrieveSet.getString("weightWork"));
				user_object.setDepartment(retrieveSet.getString("department"));
				user_object.setTeam(retrieveSet.getString("team"));
				user_object.setOrders(retrieveSet.getString("orders"));
	
				//입사일 문자열에서 연, 월, 일 자리를 잘라냅니다.
				String date = retrieveSet.getString("enterCompanyDay");
				Calendar calendar = Calendar.getInstance();
				int year = Integer.parseInt(date.substring(0,4));
				int month = Integer.parseInt(date.substring(5,7));
				int day = Integer.parseInt(date.substring(8,10));
				calendar.set(Calendar.YEAR, year);
				calendar.set(Calendar.MONTH, month - 1);
				calendar.set(Calendar.DAY_OF_MONTH, day);

				user_object.setEnterCompanyDay(calendar);
	
				user_object.setHomePhoneNumber(retrieveSet.getString("homePhoneNumber"));
				user_object.setFaxNumber(retrieveSet.getString("faxNumber"));
				user_object.setOthers(retrieveSet.getString("others"));

				//배열에다가 추가시킵니다...
				officials[index++] = user_object;
			}
			
			//맨 마지막 부분을 "null" 아이디로 표시해서 리턴합니다..
			officials[index] = new Official();
			officials[index].setId("null");
			
			//rs을 항상 닫도록 합니다.
			retrieveSet.close();
			
			return officials;
		}
		catch(Exception e)
		{
			//뭐야 왜 에러가... 리턴하고 나가리.
			System.out.println(e.toString());
			
			//에러 났으니까..널로 돌려받습니다.
			return null;
		}
		finally
		{
			try
			{
				if (stmt != null)
				{
					stmt.close();
				}
			}
			catch (SQLException sqle)
			{
				while (sqle != null)
				{
					System.out.println("SQLState : " + sqle.getSQLState());
					System.out.println("Message : " + sqle.getMessage());
					System.out.println("Error Code : " + sqle.getErrorCode());
			
					sqle = sqle.getNextException();
					System.out.println(" ");
				}

				connectionManager.freeConnection("access", con);
			}

			connectionManager.freeConnection("access", con);
		}
	}
	
	public Official[] getDepOfficial()
	{
		//커넥션을 할당해 줄 연결 객체
		Connection con = null;
		
		//DB에 쿼리를 던질 스테이트먼트 객체
		Statement stmt = null;
		
		//스테이트먼트로부터 쿼리를 실행시킨 후 돌려받는 리절트셋 객체
		ResultSet rs = null;

		try
		{
			//커넥션 객체를 초기화한다.
			con = connectionManager.getConnection("access");
			
			System.out.println("커넥션 풀 객체로부터 커넥션을 얻어냈습니다.");
			
			//커넥션 객체로부터 연결될 스테이트먼트 객체를 가져온다.
			stmt = con.createStatement();
			
			System.out.println("커넥션으로부터 스테이트먼트를 얻어냈습니다.");
			
			//리절트셋을 초기화한다.
			rs = null;

			///////////////////////////처음에 카운터 관련 코드를 실행시키겠습니다.//////////////////////////////
			
			//해당 쿼리문을 수행시켜서 리절트셋에 데이터를 담아와야 합니다.
			//카운터 쿼리 문장을 실행시켰으니까, 할 수있는 게 겨우 COUNT 뿐입니다^^^.^.^.
			//하나의 row만 나올 것이므로 next를 한번만 사용하면 되겠네요....
			rs = stmt.executeQuery("SELECT COUNT(*) AS OUTPUT FROM Official WHERE " + "department!='null' and " + "team='null'");
			rs.next();
			
			//이제 rs에서 컬럼 명이 OUTPUT 라는 필드를 가져옵니다.
			//정수형의 값을 가져오겠다는 메소드입니다.
			//OUTPUT라는 것은 쿼리문을 쓸 때 맘대로 쓴 것입니다..
			//AS OUTPUT이 없으면 COUNT(*)그대로 값이 나오니까요....
			int count = rs.getInt("OUTPUT");
			System.out.println("사원의 숫자를 알아냈습니다." + count + "명 입니다.");

			///////////////////////////모든 허접한 것들이 끝났습니다./////////////////////
			////////////////////이제는 진짜로 전체 사원의 정보를 모두 가져오세요./////////////////
			
			//count + 2만큼 충분히 크게 메모리를 공간을 할당 받도록 하겠습니다.
			Official[] officials = new Official[count + 2];
			
			//인덱슨 0부터시작...
			int index = 0;
			//쿼리 결과를 담을 리절트셋
			ResultSet retrieveSet = null;
						
			//부서에만 속하고 팀이 없는 사원 정보를 가져오기 위한 쿼리를 실행합니다.
			retrieveSet = stmt.executeQuery("SELECT * FROM Official WHERE " + "department!='null' and " + "team='null'");
			
			//하나의 사원에 대한 레코드씩 가져와서 오브젝트에 담습니다.
			//그리고 해당 사원 오브젝트타입으로 인덱슨에 따라서 배열에 저장하면요...
			while (retrieveSet.next())
			{
				//일단 오브젝트를 하나 만듭니다..
				Official user_object = new Official();
				user_object.setId(retrieveSet.getString("id"));
				user_object.setPassword(retrieveSet.getString("password"));
				user_object.setResidentRegistrationNum(retrieveSet.getString("residentRegistrationNum"));
				user_object.setFirstName(retrieveSet.getString("firstName"));
				user_object.setFamilyName(retrieveSet.getString("FamilyName"));
				
				//sex를 db에서 가져올 때
				String str = retrieveSet.getString("sex");
				if (str.equals("1"))
				{
					user_object.setSex(true);
				}
				else
				{
					user_object.setSex(false);
				}				
				user_object.setAge(Integer.parseInt(retrieveSet.getString("age")));
				user_object.setAddress(retrieveSet.getString("address"));
				user_object.setZipCode(retrieveSet.getString("zipCode"));
				user_object.setPhoneNumber(retrieveSet.getString("phoneNumber"));
				user_object.setEmail(retrieveSet.getString("email"));
				user_object.setPersonalPhone(retrieveSet.getString("personalPhone"));
				user_object.setWeightWork(retrieveSet.getString("weightWork"));
				user_object.setDepartment(retrieveSet.getString("department"));
				user_object.setTeam(retrieveSet.getString("team"));
				user_object.setOrders(retrieveSet.getString("orders"));
	
				//입사일 문자열에서 연, 월, 일 자리를 잘라냅니다.
				String date = retrieveSet.getString("enterCompanyDay");
				Calendar calendar = Calendar.getInstance();
				int year = Integer.parseInt(date.substring(0,4));
				int month = Integer.parseInt(date.substring(5,7));
				int day = Integer.parseInt(date.substring(8,10));
				calendar.set(Calendar.YEAR, year);
				calendar.set(Calendar.MONTH, month - 1);
				calendar.set(Calendar.DAY_OF_MONTH, day);

				user_object.setEnterCompanyDay(calendar);
	
				user_object.setHomePhoneNumber(retrieveSet.getString("homePhoneNumber"));
				user_object.setFaxNumber(retrieveSet.getString("faxNumber"));
				user_object.setOthers(retrieveSet.getString("others"));

				//배열에다가 추가시킵니다...
				officials[index++] = user_object;
			}
			
			//맨 마지막 부분을 "null" 아이디로 표시해서 리턴합니다..
			officials[index] = new Official();
			officials[index].setId("null");
			
			//rs을 항상 닫도록 합니다.
			retrieveSet.close();
			
			return officials;
		}
		catch(Exception e)
		{
			//뭐야 왜 에러가... 리턴하고 나가리.
			System.out.println(e.toString());
			
			//에러 났으니까..널로 돌려받습니다.
			return null;
		}
		finally
		{
			try
			{
				if (stmt != null)
				{
					stmt.close();
				}
			}
			catch (SQLException sqle)
			{
				while (sqle != null)
				{
					System.out.println("SQLState : " + sqle.getSQLState());
					System.out.println("Message : " + sqle.getMessage());
					System.out.println("Error Code : " + sqle.getErrorCode());
			
					sqle = sqle.getNextException();
					System.out.println(" ");
				}

				connectionManager.freeConnection("access", con);
			}
			connectionManager.freeConnection("access", con);
		}
	}

}
