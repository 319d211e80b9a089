/*
 * Implements the bulletin-board storage layer over JDBC, covering posts, per-user display options,
 * a per-user record of opened posts, board names and club memberships. Each database method
 * borrows the connection named "access" from the static manager that init() sets and turns
 * auto-commit off. It then builds its SQL by concatenation, with quotes doubled by escape(), and
 * commits. In finally it turns auto-commit back on, closes the statement and hands the connection
 * back. Errors are printed and become a FAILURE status or a null or partial result rather than
 * being thrown. Posts form threads through three columns: reference (the number a thread shares),
 * step (position inside the thread) and lev (reply depth), which addItem assigns and listItem and
 * searchItems sort on.
 */
import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.bbs.BBSDBManagerInterface;
import com.mivavan.groupware.bbs.BBSResultStatus;
import com.mivavan.groupware.bbs.Item;
import com.mivavan.groupware.bbs.OptionProperty;
import com.mivavan.groupware.bbs.SearchProperty;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class PandaSoftBBSDBManager implements BBSDBManagerInterface {
	/**
	 * Static, so it is shared by every instance; init() must have run before any database method,
	 * since each one calls getConnection on this field.
	 */
	static DBConnectionManager connectionManager = null;
	int servletInits = 0;

	static Item item = null;// 게시물을 저장할 변수

	public PandaSoftBBSDBManager() {
		super();
	}

	/**
	 * Stores the manager's shared instance in the static field; a second call only reassigns it.
	 */
	public void init() {
		connectionManager = DBConnectionManager.getInstance();
	}
	
	/**
	 * Places a new post in its thread by filling in reference, step and lev before inserting. A
	 * reference of 0 starts a new thread. Any other reference is read as a reply inside that
	 * thread, with the incoming step and lev taken as the position of the post being replied to.
	 * The method is synchronized so two calls on this instance cannot both read the same max()
	 * value before either inserts; calls through other instances are not covered by that lock.
	 */
	public synchronized BBSResultStatus addItem(Item item) {
		// 새 게시물을 추가한다.
		BBSResultStatus result = new BBSResultStatus();
		Statement stmt = null;
		ResultSet rs = null;
		Connection con = null;
				
		try {

			con = connectionManager.getConnection("access");
			// Auto-commit is off so the step shift below and the insert commit or roll back as one
			// unit.
			con.setAutoCommit(false);

			stmt = con.createStatement();

			if (item.getReference() == 0) {
				// reference가  0인것은 새글의 추가이다. 
				// 그래서 number를 크게 부여해야 한다.  
				int has = 0;
				rs = stmt.executeQuery("Select max(num) as top from bbslist");
				rs.next();
				if (rs.getInt("top") == 0)// no data 
					has = 1;
				int nTop = rs.getInt("top");
				// max(num) on an empty table is SQL NULL, which getInt reads as 0, so the first
				// thread gets reference 1; with 41 as the highest num the new thread gets
				// reference 42.
				nTop++;
				//새글일 경우, 새번호를 넣는다.
				item.setReference(nTop);
				System.out.println("reference로 자신의 number("+" "+nTop+" "+")를 갔는다.");
				//새글일 경우, 순번은 1이고 수준은  1이다.
				item.setStep(1);
				item.setLev(1);
			} else {
				int has = 0;
				// A max lev of 1 means the thread holds only its root, so the reply becomes step 2
				// at depth 2 without moving any other row.
				rs = stmt.executeQuery("select max(lev) as top from bbslist where reference="
						+ item.getReference());
				rs.next();
				if (rs.getInt("top") == 1) {
					// 답변일 경우(답변이 처음일 경우)
					item.setLev(2);
					item.setStep(2);
					System.out.println("답변 게시물이 처음입니다.");
				} else {
					// 두번째부터의 답변일 경우 
					rs = stmt.executeQuery("select min(step) as nu from bbslist where reference="
							+ item.getReference()
							+ " and lev<="
							+ item.getLev()
							+ " and step>" + item.getStep());
					// The query just run finds the first step after the replied-to post whose lev
					// is at most that post's lev; that row is where the replied-to post's own
					// replies end, so the new reply belongs just before it.
					rs.next();
					int nu = rs.getInt("nu");
					// min() over no rows is NULL and getInt reads it as 0, meaning nothing follows
					// the replied-to post's subtree, so the reply is appended after the thread's
					// last step. Example: steps 1 to 5 and a reply to step 3 at lev 2 with no
					// later row of lev 2 or less gives step 6, lev 3.
					if (nu == 0) {
						//nu의 top이 0이다. -->No data 일경우이다. 
						item.setLev(item.getLev() + 1);

						rs = stmt
								.executeQuery("select max(step) as top from bbslist where reference="
										+ item.getReference());
						rs.next();
						item.setStep(rs.getInt("top") + 1);

					} else {
						//nu의 top이 정상적인 경우이다. 
						item.setLev(item.getLev() + 1);
						// Example: rows at step 1 (lev 1), 2 (lev 2), 3 (lev 3), 4 (lev 2);
						// replying to step 2 at lev 2 finds nu = 4, so the reply takes step 4 at
						// lev 3 and the update below moves the old step 4 to 5, keeping steps
						// unique and in display order.
						item.setStep(nu);
						//1 더해준다.(즉, 두번째 달린 게시물이면 한바닥 밀려서 인덱스 번호 1씩 올려준다.)										
						if (stmt.executeUpdate("update bbslist set step=step+1 where reference="
								+ item.getReference()
								+ " and step>="
								+ nu) == 0) {
							System.out.println("update 성공");
						} else
							System.out.println("update 실패!!!");
					}
				}
			}//end if-else

			// The column list names every column but num, which the database numbers itself.
			stmt.executeUpdate("Insert BBSList (TeamID, BBSBoardName, author, email, title, itemType, content, attachedFile, bbsdate, viewCount, reference, step, lev) values ('"											
					+ escape(item.getTeamID())
					+ "','"
					+ escape(item.getBBSBoardName())
					+ "','"
					+ escape(item.getAuthor())
					+ "','" 
					+ escape(item.getEmail())
					+ "','" 
					+ escape(item.getTitle())
					+ "','" 
					+ escape(item.getItemType())
					+ "','" 
					+ escape(item.getContent())
					+ "','" 
					+ escape(item.getAttachedFile())
					+ "','" 
					+ escape(item.getDate())
					+ "'," 
					+ item.getViewCount()
					+ "," 
					+ item.getReference()
					+ "," 
					+ item.getStep()
					+ "," 
					+ item.getLev()+ 
					")"); 

			// The step shift and the insert become visible together here; if either failed, the
			// rollback in finally discards the shift.
			con.commit();
		} catch (Exception sqlex) {
			sqlex.printStackTrace();
			System.out.println(sqlex.toString());			
			
			// The finally block still runs before this return completes, so the connection is
			// handed back on this path too.
			result.setResultStatus(ResultStatus.FAILURE);
			return result;

		} finally {
			try {				
				// Under JDBC, turning auto-commit back on commits any open transaction, so whatever
				// is still open is rolled back first.
				rollback(con);
				con.setAutoCommit(true);				
				if ( stmt != null ) stmt.close(); 
				
			} catch (SQLException e) { 
				SQLException se = e;
				// A SQLException can carry more exceptions chained through getNextException; the
				// loop prints each one until the chain ends in null.
				while(se != null) {
					System.out.println("SQLState   : "+se.getSQLState());
					System.out.println("Message   : "+se.getMessage());
					System.out.println("Error Code : "+se.getErrorCode());
					
					se = se.getNextException();
					System.out.println("");
				}
				connectionManager.freeConnection("access", con);

			}// End 

			connectionManager.freeConnection("access", con);
		}
		
		// Reached only when the try block finished without an exception.
		result.setResultStatus(ResultStatus.SUCCESS);
		return result;
	}

	/**
	 * Returns one board's posts between the option's start and end dates in thread order: by
	 * reference in the chosen direction, then by step. Entries start at index 1, index 0 stays
	 * null.
	 */
	public Item[] listItem(String boardname, OptionProperty op){
		// 지정된 전자게시판의 리스트를 가져온다.

		Statement stmt = null;
		ResultSet rs = null;
		Item[] items = null;
		Connection con = null;
		
		try {

			con = connectionManager.getConnection("access");
			con.setAutoCommit(false);

			stmt = con.createStatement();
			
			String boardstr = "";
			// A null boardname falls back to the first board stored in the options, so callers can
			// pass null for the user's default board.
			if(boardname == null){
				boardstr += "and BBSBoardName='"+escape(op.getFirstBoard())+"'";
			}else{
				boardstr += "and BBSBoardName='"+escape(boardname)+"'";
			}
			
			// Both date bounds are inclusive and compared as the text String.valueOf gives, so
			// they must be written in the same form as the stored bbsdate values for the range to
			// match.
			String sql = "Select count(*) as total from bbslist where bbsdate >= '"
					+ escape(String.valueOf(op.getStartDate()))
					+ "' and bbsdate <= '"
					+ escape(String.valueOf(op.getEndDate()))
					+ "' "
					+ boardstr;

			rs = stmt.executeQuery(sql);
			rs.next();

			int getDataNumber = rs.getInt("total");

			// The count sizes the array: a total of 3 gives length 4, with posts going into
			// indexes 1 to 3.
			items = new Item[getDataNumber+1];

			// sortDirection passes only asc or desc; for anything else the reference order falls
			// back to the database's ascending default, and step inside each thread is ascending.
			rs = stmt.executeQuery("Select * from bbslist where bbsdate>='"
					+ escape(String.valueOf(op.getStartDate()))
					+ "' and bbsdate<='" 
					+ escape(String.valueOf(op.getEndDate()))
					+ "' " 
					+ boardstr
					+ "  order by reference "
					+ sortDirection(op.getSortMethod()) 
					+ ", step");

			int i = 0;
			// The bound keeps the loop inside the array if more rows arrive than were counted; if
			// fewer arrive, the trailing entries stay null.
			while (i < items.length - 1 && rs.next()) {
				i++;
				
				items[i] = new Item(rs.getString("TeamID"), 
									rs.getString("BBSBoardName"), 
									rs.getInt("num"),// number 
									rs.getString("author"),
									rs.getString("email"), 
									rs.getString("title"),
									rs.getString("itemType"), 
									rs.getString("content"), 
									rs.getString("attachedFile"), 
									rs.getString("bbsdate"),
								    rs.getInt("viewCount"), 
								    rs.getInt("reference"), 
								    rs.getInt("step"), 
								    rs.getInt("lev"));
			}

			con.commit();
		} catch (Exception sqlex) {
			System.out.println("=========> listItem()");
			System.out.println(sqlex.toString());
			// Returns whatever items held when the error hit: null if it came before the array was
			// made, otherwise an array holding only the rows read so far.
			return items;

		} finally {
			try {				
				con.setAutoCommit(true);				
				if ( stmt != null ) stmt.close(); 
				
			} catch (SQLException e) { 
				SQLException se = e;
				while(se != null) {
					System.out.println("SQLState   : "+se.getSQLState());
					System.out.println("Message   : "+se.getMessage());
					System.out.println("Error Code : "+se.getErrorCode());
					
					se = se.getNextException();
					System.out.println("");
				}
				connectionManager.freeConnection("access", con);

			}// End 

			connectionManager.freeConnection("access", con);
		}

		return items;

	}

	/**
	 * Returns one board's posts in the date range whose title, author or content contains the
	 * given text, in the same thread order and index-1-based layout as listItem. Unlike listItem,
	 * boardname is used as given, with no fallback to the first board. The non-null text criteria
	 * are joined with or inside one parenthesized group.
	 */
	public Item[] searchItems(String boardname, SearchProperty sp, OptionProperty op){

		Statement stmt = null;
		ResultSet rs = null;
		Item[] items = null;
		Connection con = null;

		try {
			con = connectionManager.getConnection("access");
			con.setAutoCommit(false);
			
			stmt = con.createStatement();
			
			String boardstr, titlestr, authorstr, contentstr;
			boardstr = titlestr = authorstr = contentstr = "";
			
			boardstr +="and bbsboardName='"+escape(boardname)+"'";
			
			// The first non-null criterion opens the parenthesis and the last one closes it.
			// Example: with title and content set and author null, the clause is " and ( title
			// like '%a%' or content like '%b%' )"; with only author set it is " and ( author like
			// '%a%')". Only quotes are doubled, so % and _ in the search text still act as LIKE
			// wildcards.
			if(sp.getTitle() != null){
				if(sp.getAuthor() == null){ 
					if(sp.getContent() == null){
						titlestr +=" and ( title like '%"+escape(sp.getTitle())+"%')";
					}else{
						titlestr +=" and ( title like '%"+escape(sp.getTitle())+"%'";
					}
				}else{
					titlestr +=" and ( title like '%"+escape(sp.getTitle())+"%'";
				}
			}
			
			if(sp.getAuthor() != null){
				// titlestr is still the very "" literal it was set to unless a title clause was
				// appended, since += builds a new string, so this identity test works as an
				// emptiness check.
				if(titlestr == ""){
					if(sp.getContent() == null){
						authorstr += " and ( author like '%"+escape(sp.getAuthor())+"%')";
					}else{
						authorstr += " and ( author like '%"+escape(sp.getAuthor())+"%'";
					}
				}else{
					if(sp.getContent() == null){
						authorstr += " or author like '%"+escape(sp.getAuthor())+"%')";
					}else{
						authorstr += " or author like '%"+escape(sp.getAuthor())+"%'";
					}					
				}					
			}
			
			// Content is last in the group, so each of its branches closes the parenthesis.
			if(sp.getContent() != null){
				if(titlestr == ""){
					if(authorstr == ""){
						contentstr += " and ( content like '%"+escape(sp.getContent())+"%' )";
					}else{
						contentstr += " or content like '%"+escape(sp.getContent())+"%' )";
					}
				}else{
					contentstr += " or content like '%"+escape(sp.getContent())+"%' )";
				}
			}
			
			// With no text criteria all three strings are empty and only the date range and board
			// filter apply.
			String sql = "Select count(*) as total from bbslist where (bbsdate>='"
					+ escape(String.valueOf(op.getStartDate()))
					+ "' and bbsdate<='"
					+ escape(String.valueOf(op.getEndDate()))
					+ "' " 
					+ boardstr
					+ " ) " 
					+ titlestr
					+ authorstr
					+ contentstr;

			rs = stmt.executeQuery(sql);
			rs.next();
			
			int getDataNumber = rs.getInt("total");
			// Sized and filled as in listItem: a count of n gives n+1 slots, with index 0 left
			// null and extra rows ignored.
			items = new Item[getDataNumber+1];

			rs = stmt.executeQuery("Select * from bbslist where ( bbsdate>='"
					+ escape(String.valueOf(op.getStartDate())) 
					+ "' and bbsdate<='"					
					+ escape(String.valueOf(op.getEndDate())) 
					+ "' " 
					+ boardstr
					+ " ) " 
					+ titlestr
					+ authorstr
					+ contentstr
					+ " order by reference "
					+ sortDirection(op.getSortMethod())
					+ ", step");

			
			int i = 0;
			while (i < items.length - 1 && rs.next()) {
				i++;
				
				items[i] = new Item(rs.getString("TeamID"), 
									rs.getString("BBSBoardName"), 
									rs.getInt("num"),// number
									rs.getString("author"),
									rs.getString("email"), 
									rs.getString("title"),
									rs.getString("itemType"), 
									rs.getString("content"), 
									rs.getString("attachedFile"), 
									rs.getString("bbsdate"),
								    rs.getInt("viewCount"), 
								    rs.getInt("reference"), 
								    rs.getInt("step"), 
								    rs.getInt("lev"));
			}

			con.commit();
		} catch (Exception sqlex) {
			System.out.println(sqlex.toString());
			return items;
		} finally {
			try {
				con.setAutoCommit(true);				
				if ( stmt != null ) stmt.close(); 
				
			} catch (SQLException e) { 
				SQLException se = e;
				while(se != null) {
					System.out.println("SQLState   : "+se.getSQLState());
					System.out.println("Message   : "+se.getMessage());
					System.out.println("Error Code : "+se.getErrorCode());
					
					se = se.getNextException();
					System.out.println("");
				}
				connectionManager.freeConnection("access", con);

			}// End 

			connectionManager.freeConnection("access", con);
		}

		return items;

	}

	/**
	 * Loads one post by board name and number, optionally counts the view, and records that this
	 * user id has opened the post, all in one transaction. Returns null if anything fails,
	 * including when no such post exists.
	 */
	public Item readItem(String id, String BBSBoardName, int number,
			boolean changeReadCount){

		System.out.println("read item 시작합니다.");
		System.out.println(" boardname = " + BBSBoardName + ", number= " + number + ", boolean= "+ changeReadCount);

		Statement stmt = null;
		ResultSet rs = null;
		Connection con = null;
		Item item = new Item();
		
		try {

			con = connectionManager.getConnection("access");
			con.setAutoCommit(false);

			stmt = con.createStatement();

			rs = stmt.executeQuery("select * from BBSList where BBSBoardName='"
					+ escape(BBSBoardName) + "' and Num=" + number);

			// When no row matches, next() returns false and the getters below throw, which ends in
			// the catch and a null result.
			rs.next();

			item.setTeamID(rs.getString("TeamID"));
			item.setBBSBoardName(rs.getString("BBSBoardName"));
			item.setNumber(rs.getInt("num"));
			item.setAuthor(rs.getString("Author"));
			item.setEmail(rs.getString("Email"));
			item.setTitle(rs.getString("Title"));
			item.setItemType(rs.getString("Itemtype"));
			item.setContent(rs.getString("Content"));
			item.setAttachedFile(rs.getString("AttachedFile"));
			item.setDate(rs.getString("bbsdate"));
			item.setViewCount(rs.getInt("ViewCount"));
			item.setReference(rs.getInt("Reference"));
			item.setStep(rs.getInt("Step"));
			item.setLev(rs.getInt("Lev"));
			
			// The increment runs after the fields were read, so the returned item shows the view
			// count from before this read.
			if (changeReadCount == true) {
				stmt.executeUpdate("update BBSList set ViewCount=ViewCount+1 where BBSBoardName='"
						+ escape(BBSBoardName) + "' and Num=" + number);
				
			}
			
			// The opened-state insert runs only when no row for this id and number exists yet;
			// checkDocumentOpen reads these rows.
			boolean bCheck = stmt.executeQuery("select * from BBSDocumentState where id = '"					
					+ escape(id)
					+ "' and num=" 
					+ number).next();
			
			if( !bCheck ) {
				// The values carry no column list, so they must follow the table's column order of
				// id, then num.
				stmt.executeUpdate("insert BBSDocumentState values ( '" + escape(id) + "', " + number +")");
			}

			// The view count update and the opened-state insert are committed together here.
			con.commit();
		} catch (Exception sqlex) {
			System.out.println("-----------> Exception in readItem()");
			System.out.println(sqlex.toString());			
			return null;
		} finally {
			try {
				con.setAutoCommit(true);
				if ( stmt != null ) stmt.close();

			} catch (SQLException e) {
				System.out.println(e.toString());
			}// End try
			connectionManager.freeConnection("access", con);

			
		}

		return item;

	}

	/**
	 * Reports SUCCESS when a BBSDocumentState row exists for this user id and post number, which
	 * readItem writes the first time that user reads the post; FAILURE when there is none or the
	 * query fails. The lookup uses the number alone, not a board name.
	 */
	public BBSResultStatus checkDocumentOpen(String id, int number){

		BBSResultStatus result = new BBSResultStatus();
		Statement stmt = null;
		ResultSet rs = null;
		Connection con = null;
		Item item = new Item();
		try {

			con = connectionManager.getConnection("access");
			con.setAutoCommit(false);
			
			stmt = con.createStatement();
			rs = stmt.executeQuery("select * from BBSDocumentState where id='" + escape(id)+"'"+" and num="+ number);
			con.commit();	
			
			if(rs.next())			
				result.setResultStatus(ResultStatus.SUCCESS);	
			else
				result.setResultStatus(ResultStatus.FAILURE);

		} catch (Exception sqlex) {
			System.out.println("-----------> Exception in checkDocumentOpen()");
			System.out.println(sqlex.toString());
			sqlex.printStackTrace();
			result.setResultStatus(ResultStatus.FAILURE);
			return result;

		} finally {
			try {
				con.setAutoCommit(true);
				if ( stmt != null ) stmt.close();

			} catch (SQLException sex) {
				System.out.println(sex.toString());
			}// End try
			connectionManager.freeConnection("access", con);

			
		}

		return result;

	}

	/**
	 * Overwrites the editable fields of one post, picking the row by the board name and number
	 * held in item. SUCCESS needs exactly one updated row; when no row matches the result is
	 * FAILURE and the empty transaction is still committed.
	 */
	public BBSResultStatus modifyItem(String boardname, Item item, int number){

		Statement stmt = null;
		Connection con = null;
		BBSResultStatus result = new BBSResultStatus();

		try {

			con = connectionManager.getConnection("access");
			con.setAutoCommit(false);

			stmt = con.createStatement();
			
			// A null attachment is stored as an empty string; otherwise concatenating escape(null)
			// would write the text null.
			String attachedFile="";
			if(item.getAttachedFile() != null)
				attachedFile = item.getAttachedFile(); 
			
			// Author, email, title, type, content, attachment and date change; TeamID, the view
			// count and the thread columns reference, step and lev keep their values.
			int result_i = stmt.executeUpdate("update BBSList set Author = '"							   
							   + escape(item.getAuthor())
							   + "', "
							   + "Email = '" 
							   + escape(item.getEmail())
							   + "', "
							   + "Title = '" 
							   + escape(item.getTitle())
							   + "', "
							   + "ItemType = '" 
							   + escape(item.getItemType())
							   + "', " 
							   + "Content = '" 
							   + escape(item.getContent())
							   + "', " 							  					    
							   + "AttachedFile = '" 
							   + escape(attachedFile)
							   + "', " 
							   + "bbsdate = '" 
							   + escape(item.getDate())
							   + "' "
							   + "where BBSBoardName='"
							   + escape(item.getBBSBoardName())
							   + "' and num=" + item.getNumber());				

			if(result_i == 1)				
				result.setResultStatus(ResultStatus.SUCCESS);
			else {
				result.setResultStatus(ResultStatus.FAILURE);				
			}
			con.commit();
		} catch (Exception sqlex) {
			System.out.println("-----------> in modifyItem()");
			System.out.println(sqlex.toString());
			sqlex.printStackTrace();
			result.setResultStatus(ResultStatus.FAILURE);
			return result;

		} finally {
			try {
				con.setAutoCommit(true);
				if ( stmt != null ) stmt.close();

			} catch (SQLException sex) {
				System.out.println(sex.toString());
			}// End try
			connectionManager.freeConnection("access", con);

			
		}
		
		return result;

	}

	/**
	 * Deletes the one post with this number on this board, with SUCCESS only when exactly one row
	 * went. Other posts of the same thread, replies included, stay in place with their steps
	 * unchanged.
	 */
	public BBSResultStatus deleteItem(String boardname, int number){

		Statement stmt = null;
		Connection con = null;
		BBSResultStatus result = new BBSResultStatus();

		try {

			con = connectionManager.getConnection("access");
			con.setAutoCommit(false);

			stmt = con.createStatement();

			int result_i = stmt.executeUpdate("delete from BBSlist where BBSBoardName='"
					+ escape(boardname) + "' and Num=" + Integer.toString(number));

			if(result_i == 1)				
				result.setResultStatus(ResultStatus.SUCCESS);
			else {
				result.setResultStatus(ResultStatus.FAILURE);				
			}

			con.commit();
		} catch (Exception sqlex) {
			System.out.println("-----------> in deleteItem()");
			System.out.println(sqlex.toString());
			sqlex.printStackTrace();
			result.setResultStatus(ResultStatus.FAILURE);
			return result;

		} finally {
			try {
				con.setAutoCommit(true);
				if ( stmt != null ) stmt.close();

			} catch (SQLException sex) {
				System.out.println(sex.toString());
			}// End try
			connectionManager.freeConnection("access", con);
		}

		return result;

	}

	/**
	 * Stores a user's options as one row keyed by ID: an update when a row exists, otherwise an
	 * insert. SUCCESS needs exactly one affected row.
	 */
	public BBSResultStatus setPersonalOption(String id, OptionProperty oProp){

		BBSResultStatus result = new BBSResultStatus();
		Statement stmt = null;
		ResultSet rs = null;
		Connection con = null;
		
		try {

			con = connectionManager.getConnection("access");
			con.setAutoCommit(false);

			stmt = con.createStatement();
			
			rs = stmt.executeQuery("select * from BBSOptionProperty where ID='"+escape(id)+"'");
			
			String query = "";
			if(rs.next()){
				query = " update BBSOptionProperty set " +
						"FirstBoard='" + escape(oProp.getFirstBoard()) + "', " +
						"Period= " + oProp.getPeriod() + ", " +
						"SortMethod='" + escape(oProp.getSortMethod()) + "', " +
						"numOfItemsInPage=" + oProp.getNumOfItemsInPage() + ", " +
						"title='"+escape(oProp.getTitle())+"', "+
						"author='"+escape(oProp.getAuthor())+"', "+
						"content='"+escape(oProp.getContent())+"' "+
						" where ID='"+escape(id)+"'";
			}
			else {

				// The insert lists no columns, so the table's columns must be in the order the
				// values follow: ID, FirstBoard, Period, SortMethod, numOfItemsInPage, title,
				// author, content.
				query = "insert BBSOptionProperty values('"
						+ escape(id)
						+ "', '"
						+ escape(oProp.getFirstBoard())
						+ "', "
						+ oProp.getPeriod()
						+ ", '"
						+ escape(oProp.getSortMethod())
						+ "', "
						+ oProp.getNumOfItemsInPage()
						+ ", '"
						+ escape(oProp.getTitle())
						+ "', '"
						+ escape(oProp.getAuthor())
						+ "', '"
						+ escape(oProp.getContent())
						+ "' )";
			}
						
			int updated = stmt.executeUpdate(query);

			if(updated == 1)							
				result.setResultStatus(ResultStatus.SUCCESS);
			else {
				result.setResultStatus(ResultStatus.FAILURE);				
			}
			
			con.commit();
		} catch (Exception sqlex) {
			sqlex.printStackTrace();
			System.out.println(sqlex.toString());			
			
			result.setResultStatus(ResultStatus.FAILURE);
			return result;

		} finally {
			try {
				con.setAutoCommit(true);				
				if ( stmt != null ) stmt.close(); 
				
			} catch (SQLException e) { 
				SQLException se = e;
				while(se != null) {
					System.out.println("SQLState   : "+se.getSQLState());
					System.out.println("Message   : "+se.getMessage());
					System.out.println("Error Code : "+se.getErrorCode());
					
					se = se.getNextException();
					System.out.println("");
				}
				connectionManager.freeConnection("access", con);

			}// End 

			connectionManager.freeConnection("access", con);
		}

		return result;

	}

	/**
	 * Returns null both when the user has no stored row and when the query fails, so callers
	 * cannot tell those two cases apart.
	 */
	public OptionProperty getPersonalOption(String id){
		// 개인별 옵션을 읽는다.

		Statement stmt = null;
		ResultSet rs = null;
		OptionProperty oProp = new OptionProperty();
		Connection con = null;
		
		try {

			con = connectionManager.getConnection("access");
			con.setAutoCommit(false);

			stmt = con.createStatement();

			rs = stmt.executeQuery("select * from BBSOptionProperty where ID='"+escape(id)+"'");
			if (rs.next()) {
			
				oProp.setSortMethod(rs.getString("sortMethod"));
				oProp.setFirstBoard(rs.getString("firstBoard"));
				oProp.setPeriod(rs.getInt("period"));
				oProp.setNumOfItemsInPage(rs.getInt("numOfItemsInPage"));
				oProp.setTitle(rs.getString("title"));
				oProp.setAuthor(rs.getString("author"));
				oProp.setContent(rs.getString("content"));		
			}
			else{
				oProp = null; 
			}

			con.commit();
		} catch (Exception sqlex) {
			sqlex.printStackTrace();
			System.out.println(sqlex.toString());			
			
			return null;

		} finally {
			try {
				con.setAutoCommit(true);				
				if ( stmt != null ) stmt.close(); 
				
			} catch (SQLException e) { 
				SQLException se = e;
				while(se != null) {
					System.out.println("SQLState   : "+se.getSQLState());
					System.out.println("Message   : "+se.getMessage());
					System.out.println("Error Code : "+se.getErrorCode());
					
					se = se.getNextException();
					System.out.println("");
				}
				connectionManager.freeConnection("access", con);

			}// End 

			connectionManager.freeConnection("access", con);
		}

		return oProp;
	}
	
	/**
	 * Registers a board name with its team and department. A name that already exists counts as
	 * SUCCESS and nothing is inserted, so a second call adds no row; otherwise SUCCESS needs
	 * exactly one inserted row.
	 */
	public BBSResultStatus createBBS(String department, String team, String boardname){

		BBSResultStatus result = new BBSResultStatus();
		Statement stmt = null;
		ResultSet rs = null;
		Connection con = null;
				
		try {

			con = connectionManager.getConnection("access");
			con.setAutoCommit(false);

			stmt = con.createStatement();
						
			rs = stmt.executeQuery("select * from bbsboardname where boardname='"+escape(boardname)+"'");
			if (rs.next()) { 				
				result.setResultStatus(ResultStatus.SUCCESS);
				System.out.println(" exits");
			}
			else{
				String query = "insert BBSBoardName (" 
							  + "Team, "
							  + "Department, "
							  + "BoardName) "
							  + "values ('"							   
							  + escape(team)
							  + "', '"
							  + escape(department)
							  + "', '"
							  + escape(boardname)
							  + "')";

				int execResult = stmt.executeUpdate(query);

				if(execResult == 1){
					result.setResultStatus(ResultStatus.SUCCESS);
				}else{
					result.setResultStatus(ResultStatus.FAILURE);
				}
			}
			con.commit();
			
		} catch (Exception sqlex) {
			System.out.println("-----------> in createBBS()");
			System.out.println(sqlex.toString());
			sqlex.printStackTrace();
			result.setResultStatus(ResultStatus.FAILURE);
			return result;

		} finally {
			try {
				con.setAutoCommit(true);
				if ( stmt != null ) stmt.close();

			} catch (SQLException sex) {
				System.out.println(sex.toString());
			}// End try
			connectionManager.freeConnection("access", con);
		}

		return result;
	}

	/**
	 * Removes a board's name row and then all of its posts in one transaction. SUCCESS needs
	 * exactly one name row deleted. The post delete counts as done when the board had no posts or
	 * at least one post was removed.
	 */
	public BBSResultStatus deleteBBS(String boardname){
		BBSResultStatus result = new BBSResultStatus();
		Connection con = null;
		Statement stmt = null;
		ResultSet rs=null;
		

		try {
			int result_a,result_b;
			con = connectionManager.getConnection("access");
			con.setAutoCommit(false);

			stmt = con.createStatement();
			
			String query = "delete from BBSBoardName where boardname='"							   
							   + escape(boardname)
							   + "' ";
			
			System.out.println(query);			
			
			result_a = stmt.executeUpdate(query);
			if(result_a == 1)				
				System.out.println("성공입니다.");
			else{
				System.out.println("실패입니다.");
			}

			// Counting first lets a board without posts skip the delete and be treated as having
			// nothing left to remove.
			rs = stmt.executeQuery("select count(*) total from bbslist where bbsboardname='"+escape(boardname)+"' ");
			rs.next();
			
			if( rs.getInt("total") >= 1 ) {				
				query = "delete from bbslist where bbsboardname ='"
						+ escape(boardname)
						+ "' ";
				System.out.println(query);
				result_b = stmt.executeUpdate(query);
				
				if(result_b == 1)
					System.out.println("성공입니다.");
				else{
					System.out.println("실패입니다.");
				}
			}else result_b = 1;

			// result_b is at least 1 when there were no posts or when the board's posts were
			// deleted.
			if(result_a == 1 && result_b >= 1) {
				result.setResultStatus(ResultStatus.SUCCESS);
				System.out.println("성공입니다.");
			} else {
				result.setResultStatus(ResultStatus.FAILURE);				
				System.out.println("실패입니다");
			}

			// The commit runs whatever the status, so deletes that matched rows are kept even when
			// FAILURE is reported.
			con.commit();
		} catch (Exception sqlex) {
			System.out.println("-----------> in deleteBBS()");
			System.out.println(sqlex.toString());
			sqlex.printStackTrace();
			result.setResultStatus(ResultStatus.FAILURE);
			return result;

		} finally {
			try {
				con.setAutoCommit(true);
				if ( stmt != null ) stmt.close();

			} catch (SQLException sex) {
				System.out.println(sex.toString());
			}// End try
			connectionManager.freeConnection("access", con);
		}

		return result;

	}

	/**
	 * Renames a board in BBSBoardName, moves its posts to the new name, and for club boards
	 * renames the matching club rows too. Any exception rolls all three back and gives FAILURE.
	 * Otherwise the result is SUCCESS, even if no row had the old name.
	 */
	public BBSResultStatus renameBBS(String oldname, String newname){

		BBSResultStatus result = new BBSResultStatus();
		Statement stmt = null;
		ResultSet rs = null;
		Connection con = null;
		
		try {

			con = connectionManager.getConnection("access");
			con.setAutoCommit(false);

			stmt = con.createStatement();

			String query = "update BBSBoardName set boardname='"
				   			  + escape(newname)
				   			  + "' where boardname='"
				   			  + escape(oldname)
				   			  + "' ";
							   						
			// The affected-row count is not read, so an unknown oldname does not stop the method.
			stmt.executeUpdate(query);

			int flag=1;
			int total;
			rs = stmt.executeQuery("select count(*) total from bbslist where bbsboardname='"+escape(oldname)+"' ");
			rs.next();
			total = rs.getInt("total");
			
			if( total >= 1 ) {
				query = "update BBSList set bbsboardname='"+escape(newname)+"' where bbsboardname='"+escape(oldname)+"' ";
				stmt.executeUpdate(query);
			}			

			flag=1;
			// For names with the three-character club prefix, the club name used here is the text
			// from index 4 onwards of each board name. An oldname shorter than 3 characters, or an
			// old or new club board name shorter than 4, makes substring throw, which rolls back
			// the board and post renames.
			if (oldname.substring(0,3).equals("동아리")) {

				rs = stmt.executeQuery("select count(*) total from club where name='"+escape(oldname.substring(4))+"' ");
				rs.next();
				total = rs.getInt("total");
				if( total >= 1 ) {
					query = "update club set  name='"+escape(newname.substring(4))+"' where name='"+escape(oldname.substring(4))+"'";
					stmt.executeUpdate(query);
				}
			}			
		
			result.setResultStatus(ResultStatus.SUCCESS);
			con.commit();
		} catch (Exception sqlex) {
			// Undoes the board and post renames so the board table, the posts and the club table
			// stay in step.
			rollback(con);
			System.out.println("-----------> in renameBBS()");
			System.out.println(sqlex.toString());
			sqlex.printStackTrace();
			result.setResultStatus(ResultStatus.FAILURE);
			return result;

		} finally {
			try {
				con.setAutoCommit(true);
				if ( stmt != null ) stmt.close();

			} catch (SQLException sex) {
				System.out.println(sex.toString());
			}// End try
			connectionManager.freeConnection("access", con);
		}

		return result;

	}

	/**
	 * SUCCESS when a board with exactly this name exists, FAILURE when none does or the query
	 * fails.
	 */
	public BBSResultStatus checkBBS(String boardname) {

		BBSResultStatus result = new BBSResultStatus();
		Statement stmt = null;
		ResultSet rs = null;
		Connection con = null;
		try {

			con = connectionManager.getConnection("access");
			con.setAutoCommit(false);

			stmt = con.createStatement();
						
			rs = stmt.executeQuery("select * from bbsboardName where boardName='"+escape(boardname)+"'");
 
			if (rs.next()) 
				result.setResultStatus(ResultStatus.SUCCESS);
			else result.setResultStatus(ResultStatus.FAILURE);
			con.commit();

		} catch (Exception sqlex) {
			System.out.println("-----------> in checkBBS()");
			System.out.println(sqlex.toString());
			sqlex.printStackTrace();
			result.setResultStatus(ResultStatus.FAILURE);
			return result;

		} finally {
			try {
				con.setAutoCommit(true);
				if ( stmt != null ) stmt.close();

			} catch (SQLException sex) {
				System.out.println(sex.toString());
			}// End try
			connectionManager.freeConnection("access", con);
		}

		return result;
	}

	/**
	 * Builds a department, team and board tree as a three-level array. BBS[d][0][0] is a
	 * department name, BBS[d][t][0] for t >= 1 is a team in it, and BBS[d][t][b] for b >= 1 is a
	 * board of that team. Each list ends with the four-letter string "null" rather than a Java
	 * null, so a reader walks each list until it meets that marker. Any exception returns null.
	 */
	public String[][][] getBBStree(){

		Connection con = null;
		Statement stmt = null;
		String[][][] BBS=null;
		ResultSet rs;
		try {
			con = connectionManager.getConnection("access");
			con.setAutoCommit(false);

			stmt = con.createStatement();
			int department=0,team=0,boardname=0;
			// These counts of distinct departments, teams and board names only size the array; the
			// team and board counts cover the whole table, so each department row has room for
			// every team and each team row for every board, plus the end marker.
			rs = stmt.executeQuery("SELECT department FROM bbsboardName group by department");			
			while(rs.next())
				department++;
			rs = stmt.executeQuery("SELECT team FROM bbsboardName group by Team");
			while(rs.next())
				team++;
			rs = stmt.executeQuery("SELECT boardname FROM bbsboardname group by boardname");
			while(rs.next())
				boardname++;
		
			// Example: 2 departments, 3 teams and 4 boards give new String[3][5][6]; the extra
			// department row holds only the end marker, and the last slot in each of the other two
			// levels leaves room for the team and board end markers.
			BBS = new String[department+1][team+2][boardname+2];

			//학과 채워주기
			int i=0;
			// Each department gets its name at [i][0][0] and an empty team list, marked by "null"
			// at [i][1][0]; after the loop the row at index i marks the end of the departments.
			rs = stmt.executeQuery("SELECT department FROM bbsboardname group by department");
			while(rs.next()) {								
				BBS[i][0][0] = rs.getString("department");
				BBS[i++][1][0] = "null";				
			}
			BBS[i][0][0] = "null";
			
			int j;
			// For each department and team pair, the team takes the first slot of its department
			// still holding the end marker and the marker moves one slot on; [j][k][1] = "null"
			// starts that team's empty board list.
			rs = stmt.executeQuery("SELECT department, team FROM bbsboardname group by department, team");
			while(rs.next()) {
				String deptStr = rs.getString("department");
				for(j=0;j<department;j++){
					if(BBS[j][0][0].equals(deptStr)){
						for(int k=1;k<team+2;k++){
							if(BBS[j][k][0].equals("null")){					
								BBS[j][k][0] = rs.getString("team");
								BBS[j][k][1] = "null";
								BBS[j][k+1][0] = "null";
								break;
							}
						}
					}
				}
					
			}
		
			// Each board row is placed under its department and team by scanning for the matching
			// pair, then taking the first board slot holding the marker and moving the marker on;
			// the outer break stops the team scan after the first match.
			rs = stmt.executeQuery("SELECT * FROM bbsboardname");
			while(rs.next()) {
				String deptStr = rs.getString("department");
				String teamStr = rs.getString("team");
				int k;
				for(j=0;j<department;j++){					
					for(k=1;k<team+1;k++){
						if(BBS[j][0][0].equals(deptStr) && BBS[j][k][0].equals(teamStr)){
							for(int l=1;l<boardname+2;l++){
								if(BBS[j][k][l].equals("null")){					
									BBS[j][k][l] = rs.getString("boardname");
									BBS[j][k][l+1] = "null";
									break;
								}
							}
							break;
						}					
					}
				}
			
			}
			rs.close();
			con.commit();

		} catch (Exception sqlex) {
			System.out.println("-----------> in BBStree()");
			System.out.println(sqlex.toString());
			BBS = null;
		} finally {
			try {
				con.setAutoCommit(true);
				if ( stmt != null ) stmt.close(); 
			} catch (SQLException sexx) {
				SQLException se = sexx;
				while(se != null) {
					System.out.println("SQLState : "+se.getSQLState());
					System.out.println("Message : "+se.getMessage());
					System.out.println("Error Code : "+se.getErrorCode());
					
					se = se.getNextException();
					System.out.println(" ");
				}
				connectionManager.freeConnection("access", con);
			}// End 
			connectionManager.freeConnection("access", con);
		}
				
		return BBS;		
	}
	
	/**
	 * Builds a club list where club[c][0] is a club name and club[c][m] for m >= 1 is a member
	 * shown as name(id). Each list ends with the string "null", as in getBBStree. Any exception
	 * returns null.
	 */
	public String[][] getClubTree(){
		Connection con = null;
		Statement stmt = null;
		String[][] club=null;
		ResultSet rs;
		try {
			con = connectionManager.getConnection("access");
			con.setAutoCommit(false);

			stmt = con.createStatement();
			int name=0,id=0;
			rs = stmt.executeQuery("SELECT name FROM club group by name");			
			while(rs.next())
				name++;
			rs = stmt.executeQuery("SELECT id FROM club group by id");
			while(rs.next())
				id++;
			// Sized from the distinct club names and distinct ids over the whole table, so any
			// club row can hold every id plus the end marker; the extra club row holds the end
			// marker of the club list.
			club = new String[name+1][id+2];			
			//이름 채워주기
			int i=0;
			rs = stmt.executeQuery("SELECT name FROM club group by name");
			while(rs.next()) {								
				club[i][0] = rs.getString("name");
				club[i++][1] = "null";				
			}
			club[i][0] = "null";
			
			int j;
			// Ids are first stored raw in each club's first marker slot, moving the marker on; the
			// next loop replaces them with display text.
			rs = stmt.executeQuery("SELECT name, id FROM club group by name, id");
			while(rs.next()) {
				String name_tmp = rs.getString("name");
				for(j=0;j<name;j++){
					if(club[j][0].equals(name_tmp)){
						for(int k=1;k<id+2;k++){
							if(club[j][k].equals("null")){					
								String id_tmp = rs.getString("id");					
								club[j][k] = id_tmp;
								club[j][k+1] = "null";
								break;
							}
						}
					}
				}					
			}
			// Walks each club's ids up to the markers and rewrites each one as memeberName(id).
			// The name comes from the first row returned for that id, whichever club that row
			// belongs to. Example: an id u7 whose first row holds N becomes "N(u7)".
			for(j=0; !club[j][0].equals("null"); j++){
				for(int k=1; !club[j][k].equals("null"); k++){
					String id_tmp = club[j][k];
					rs = stmt.executeQuery("select memeberName from club where id='"+escape(id_tmp)+"'");
					rs.next();
					String memName = rs.getString("memeberName");
					String id_name = memName + "(" + id_tmp + ")";
					club[j][k] = id_name;
				}
			}

			rs.close();
			con.commit();

		} catch (Exception sqlex) {
			System.out.println("-----------> in getClubTree()");
			System.out.println(sqlex.toString());
			club = null;
		} finally {
			try {
				con.setAutoCommit(true);
				if ( stmt != null ) stmt.close(); 
			} catch (SQLException sexx) {
				SQLException se = sexx;
				while(se != null) {
					System.out.println("SQLState : "+se.getSQLState());
					System.out.println("Message : "+se.getMessage());
					System.out.println("Error Code : "+se.getErrorCode());
					
					se = se.getNextException();
					System.out.println(" ");
				}
				connectionManager.freeConnection("access", con);
			}// End 
			connectionManager.freeConnection("access", con);
		}				
		return club;		
	}

	/**
	 * Adds members to a club from text of the form position(id); repeated, each entry ending in a
	 * semicolon. Ids already in the club are skipped. An insert that reports no row returns
	 * FAILURE at once, and a malformed entry throws and gives FAILURE.
	 */
	public BBSResultStatus clubInsert(String clubname, String member){

		BBSResultStatus result = new BBSResultStatus();
		Connection con = null;
		Statement stmt = null;
		ResultSet rs=null;
		

		try {
			int result_a;
			con = connectionManager.getConnection("access");
			con.setAutoCommit(false);

			stmt = con.createStatement();

			int i=0;
			// Each pass handles the text before the first semicolon and then cuts member down to
			// the text after it; the loop continues while the pass count i is below the remaining
			// text's length, so an empty remainder stops it.
			for(i=0;i<member.length();member = member.substring(member.indexOf(";")+1, member.length()), i++){
				// 멤버 목록 형식: "이름(아이디);이름(아이디);"
				String tmp = member.substring(0,member.indexOf(";"));
				// Example: tmp = "lead(u1)" gives cnt 4, position "lead" and id "u1", the text
				// between the parenthesis and the last character. An entry with no semicolon or no
				// parenthesis makes indexOf return -1 and substring throw.
				int cnt = tmp.indexOf("(");
				String position = tmp.substring(0,cnt);
				String id = tmp.substring(cnt+1,tmp.length()-1);
				rs= stmt.executeQuery("Select * from club where name='"+escape(clubname)+"' and id='"+escape(id)+"'");
				if(rs.next()) continue;
				// The values carry no column list and follow the order id, club name, position.
				result_a = stmt.executeUpdate(" insert club values('"							   
							   + escape(id)
							   + "', '"
							   + escape(clubname)
							   + "', '"
							   + escape(position)
							   + "')");

							if(result_a == 0){
								result.setResultStatus(ResultStatus.FAILURE);
								return result;
							}
			}
			con.commit();												

			result.setResultStatus(ResultStatus.SUCCESS);
		} catch (Exception sqlex) {
			System.out.println("-----------> in clubInsert()");
			System.out.println(sqlex.toString());
			result.setResultStatus(ResultStatus.FAILURE);
			return result;

		} finally {
			try {
				con.setAutoCommit(true);
				if( stmt != null) stmt.close();
			} catch (SQLException sexx) {
				SQLException se = sexx;
				while(se != null) {
					System.out.println("SQLState : "+se.getSQLState());
					System.out.println("Message : "+se.getMessage());
					System.out.println("Error Code : "+se.getErrorCode());
					
					se = se.getNextException();
					System.out.println(" ");
				}
				connectionManager.freeConnection("access", con);
			}//Endtry
			
			connectionManager.freeConnection("access", con);
		}

		return result;

	}
	
	/**
	 * Removes club memberships. member is either the word all, which deletes every row of the
	 * club, or entries in the same position(id); format that clubInsert reads. A club with no rows
	 * is left alone and still reports SUCCESS, and listed ids not in the club are skipped.
	 */
	public BBSResultStatus clubDelete(String clubname, String member){
		BBSResultStatus result = new BBSResultStatus();
	

		Connection con = null;
		Statement stmt = null;
		ResultSet rs = null;
			
		try {
			int result_a;
			con = connectionManager.getConnection("access");
			con.setAutoCommit(false);			
			stmt = con.createStatement();

			rs = stmt.executeQuery("select count(*) as total from club where name='"+escape(clubname)+"'");
			rs.next();
			if(rs.getInt("total")>=1){	

				if(!member.equals("all")){
					int i=0;
					for(i=0;i<member.length();member = member.substring(member.indexOf(";")+1, member.length()), i++){	
						System.out.println(member);					

						String tmp = member.substring(0,member.indexOf(";"));				
						int cnt = tmp.indexOf("(");
						String position = tmp.substring(0,cnt);
						String id = tmp.substring(cnt+1,tmp.length()-1);
					
						rs= stmt.executeQuery("Select * from club where name='"+escape(clubname)+"' and id='"+escape(id)+"'");
						if(rs.next()){

							result_a = stmt.executeUpdate(" delete from club where name='"							   
									   + escape(clubname)
									   + "' and id='"
									   + escape(id)
									   + "'");

							if(result_a == 0){
								result.setResultStatus(ResultStatus.FAILURE);
								return result;
							}
						}
					}
				}else{
					result_a = stmt.executeUpdate("Delete from club where name='"								   
								   + escape(clubname)
								   + "'");	
							if(result_a == 0){
								result.setResultStatus(ResultStatus.FAILURE);
								return result;
							}
				}
			}
			con.commit();												
		
			result.setResultStatus(ResultStatus.SUCCESS);
		} catch (Exception sqlex) {
			System.out.println("-----------> in clubDelete()");
			System.out.println(sqlex.toString());
			
			result.setResultStatus(ResultStatus.FAILURE);
			return result;

		} finally {
			try {
				con.setAutoCommit(true);
				if ( stmt != null ) stmt.close(); 
			} catch (SQLException sexx) {
				SQLException se = sexx;
				while(se != null) {
					System.out.println("SQLState : "+se.getSQLState());
					System.out.println("Message : "+se.getMessage());
					System.out.println("Error Code : "+se.getErrorCode());
					
					se = se.getNextException();
					System.out.println(" ");
				}
				connectionManager.freeConnection("access", con);
			}// End 
			connectionManager.freeConnection("access", con);
		}

		return result;

	}

	/**
	 * Returns the names of the clubs this id belongs to, in an array sized by a first count, or
	 * null when it has none or the query fails.
	 */
	public String[] getClub(String id){

		
		Connection con = null;
		Statement stmt = null;
		ResultSet rs=null;
		String[] name=null;
				
		try {
			con = connectionManager.getConnection("access");
			con.setAutoCommit(false);

			stmt = con.createStatement();

			rs = stmt.executeQuery("select count(*) as total from club where id='"+escape(id)+"'");
			rs.next();
			int total = rs.getInt("total");			
			if(total>=1){
				name = new String[total];
				int cnt=0;
				rs = stmt.executeQuery("select name from club where id='"+escape(id)+"'");
				while(rs.next()){					
					name[cnt++] = rs.getString("name");
				}				
			}									
			con.commit();		
			
		} catch (Exception sqlex) {	
			System.out.println("-----------> in getClub()");
			System.out.println(sqlex.toString());					

		} finally {
			try {
				con.setAutoCommit(true);				
				if ( stmt != null ) stmt.close(); 				
			} catch (SQLException sexx) {
				SQLException se = sexx;
				while(se != null) {
					System.out.println("SQLState : "+se.getSQLState());
					System.out.println("Message : "+se.getMessage());
					System.out.println("Error Code : "+se.getErrorCode());
					
					se = se.getNextException();
					System.out.println(" ");
				}
				connectionManager.freeConnection("access", con);
			}//Endtry
			
			connectionManager.freeConnection("access", con);
		}
				
		return name;

	}

	// 작은따옴표를 두 번 써서 값이 SQL 문자열 밖으로 벗어나지 못하게 한다.
	private static String escape(String value) {
		// A null value stays null, so the concatenating callers write the text null inside the
		// quotes for it. Example: it's becomes it''s.
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}

	// Undoes the open transaction on con, if any.
	private static void rollback(Connection con) {
		try {
			// Errors from rollback are printed, not thrown, so a caller in a finally block goes on
			// to restore auto-commit and free the connection.
			if (con != null) con.rollback();
		} catch (SQLException e) {
			System.out.println(e.toString());
		}
	}

	// 정렬 방향은 asc 또는 desc만 쓴다.
	private static String sortDirection(String method) {
		// Surrounding spaces are trimmed and the letter case is kept, so " DESC " becomes "DESC";
		// null, blank or any other word gives an empty string, which leaves the ORDER BY at its
		// ascending default.
		if (method != null) {
			String m = method.trim();
			if (m.equalsIgnoreCase("asc") || m.equalsIgnoreCase("desc")) {
				return m;
			}
		}
		return "";
	}
	
}
