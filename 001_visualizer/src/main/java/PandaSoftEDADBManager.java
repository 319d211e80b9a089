import com.mivavan.groupware.DBConnectionManager;
import com.mivavan.groupware.ResultStatus;
import com.mivavan.groupware.eda.ApprovalCourse;
import com.mivavan.groupware.eda.ApprovalDocument;
import com.mivavan.groupware.eda.AttatchFile;
import com.mivavan.groupware.eda.EDADBManagerInterface;
import com.mivavan.groupware.eda.EDAOption;
import com.mivavan.groupware.eda.EDAResultStatus;
import com.mivavan.groupware.eda.Lists;
import com.mivavan.groupware.eda.SearchCondition;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/*
* PandaSoftEDADBManager 클래스이다.
*       EDA사용을 위한 Databasemanager class이다. (자바로 구현)
*/

public class PandaSoftEDADBManager implements EDADBManagerInterface {

	/**
	 * This field is static, so every instance shares it. It stays null until init runs, so any
	 * method called before init fails the first time it uses connectionManager.
	 */
	static DBConnectionManager connectionManager = null;

	int servletInits = 0;

	/**
	 * These are the codes passed to EDAResultStatus. The process methods compare a step's
	 * getResultStatus() with FAILURE to decide whether to throw and roll back.
	 */
	int SUCCESS = 0;
	int FAILURE = 1;

	/**
	 * DB 커넥션 매니저를 가져온다.
	 */

	public void init() {
		// The static field is assigned through this, so calling init on any one instance sets the
		// manager for all instances.
		this.connectionManager = DBConnectionManager.getInstance();
	}

	/**
	 * Removes the EDAlist row that files document docID in box listID for personID, matching all
	 * three values exactly after quotes are doubled. The update count is not checked, so deleting
	 * zero rows still returns SUCCESS.
	 */
	public EDAResultStatus deleteListsDB(String docID, String listID, String personID) {
		System.out.println("deleteListsDB 함수 실행");
		Connection con = null;
		Statement stmt = null;
		try {
			// The connection is borrowed inside the try, so an exception from getConnection or
			// from the delete is returned as a FAILURE status with the exception text.
			con = connectionManager.getConnection("access");
			stmt = con.createStatement();
			String sql = 
				" delete from EDAlist" + 
				" where docID = '" + escapeSql(docID) + "' AND" + 
				" personID = '" + escapeSql(personID) + "' AND" +
				" listID = '" + escapeSql(listID) + "'";
			System.out.println(sql + "준비");
			stmt.executeUpdate(sql);
			System.out.println(sql + "실행");
			return new EDAResultStatus(SUCCESS);
		} catch (Exception e) {
			System.out.println( e.toString() );
			return new EDAResultStatus(FAILURE, e.toString());
		} finally {
			// The statement is closed before the connection goes back to the pool. If close
			// throws, each SQLException in the chain is printed in turn through getNextException.
			try {
				if ( stmt!= null ) stmt.close();
			} catch (SQLException ex) {
				for ( ;  ex!= null ;  ex = ex.getNextException()) {
					System.out.println( "SQLState : " + ex.getSQLState());
					System.out.println( "Message : " + ex.getMessage());
					System.out.println( "Error code : " + ex.getErrorCode());
					System.out.println( " ");
				}
				connectionManager.freeConnection("access", con);
			}
			connectionManager.freeConnection("access", con);
		}
	}

	/**
	 * Moves a document forward after the current approver's step has been recorded. When
	 * externalCon is given, the caller owns that connection and its transaction, so this method
	 * neither takes nor frees a connection. When it is null, a pooled connection is borrowed and
	 * freed in finally. The path taken depends on dl.getendDay(): the text "00/00/00" takes the
	 * hand-over branch, and any other value finalizes the document.
	 */
	public EDAResultStatus deliverApprovalDocumentDB(ApprovalDocument dl, Connection externalCon)
	{
		Connection con;
		if (null == externalCon)
		{
			con = connectionManager.getConnection("access");
		}
		else
		{
			con = externalCon;
		}
		Statement stmt = null;
		try {
			System.out.println("deliverApprovalDocumentDB 실행 시작");
			stmt = con.createStatement(); 
			// Runs before getcurrentPerson is read below. That value selects the ApprovalingBox
			// row this method deletes or reassigns.
			dl.setcurrentPerson();
			System.out.println(dl.getendDay());
			// Completion branch, in order: set EDAdocument to 'approval', drop the current
			// person's ApprovalingBox row, move the SubmitBox row to an unvisited CompleteBox row,
			// and add a PublicBox row. Inform rows for notified people come after these steps.
			if( !(dl.getendDay().equals("00/00/00") )) {
				System.out.println("문서에 완결 상태 기록");
				dl.setconditionCode("approval"); 
				String sql2 = 
					" UPDATE EDAdocument " + 
					" set conditionCode = '" + escapeSql(dl.getconditionCode()) + "'" +
					" where docID = '" + escapeSql(dl.getdocID()) + "'"; 
				System.out.println(sql2 + "준비");
				stmt.executeUpdate(sql2);
				System.out.println(sql2 + "실행"); 
				
				// Only the current person's ApprovalingBox row for this document is deleted. Any
				// other list rows for the document stay as they are.
				String sql3 = 
					" delete from EDAlist" + 
					" where docID = '" + escapeSql(dl.getdocID()) + "' AND" + 
					" personID = '" + escapeSql(dl.getcurrentPerson()) + "' AND" +
					" listID = '" + "ApprovalingBox" + "'"; 
				System.out.println(sql3 + "준비");
				stmt.executeUpdate(sql3);
				System.out.println(sql3 + "실행"); 
				
				System.out.println("상신자의 문서 List를 완료함으로 이동");
				// Every SubmitBox row of the document is moved to CompleteBox. Because the row is
				// left unvisited, getStartPanelDB lists it among the submitter's unread completed
				// documents.
				String sql1 = 
					" UPDATE EDAlist " + 
					" set listID = '" + "CompleteBox" + "' , visited = 'NO " + 
					"' WHERE docID = '" + escapeSql(dl.getdocID()) + "'" + 
					" AND listID = '" + "SubmitBox" + "'"; 
				System.out.println(sql1 + "준비"); 
				stmt.executeUpdate(sql1); 
				System.out.println(sql1 + "실행"); 
				
				System.out.println("문서를 공용 문서함에 저장"); 
				// PublicUser is a fixed owner id. getDocumentListsDB and searchDocumentListsDB
				// read PublicBox rows under this id no matter who is asking, so one row makes the
				// document visible to everyone.
				String sql0 = 
					" Insert into EDAlist( docID , personID , listID , visited ) values ('" + escapeSql(dl.getdocID()) + "','" + "PublicUser" + "'," + "'" + "PublicBox" + "','NO'" + ")"; 
				System.out.println(sql0 + "준비");
				stmt.executeUpdate(sql0);System.out.println(sql0 + "실행");
				
				System.out.println("통보자들의 통보함에 List추가"); 
				// Returns early when the current person is the last entry of the route. In that
				// case the four updates above have run but no inform rows are written, and the
				// caller's transaction (if any) decides whether they persist.
				if(dl.getcurrentPerson().equals(dl.getapprovalCourse(dl.sizeOfApprovalCourse() - 1).getpersonID())) 
					return new EDAResultStatus(SUCCESS); 
				ApprovalCourse[] dummyapcourse; 
				dummyapcourse = dl.getapprovalCourse(); 
				// The search starts at index 1 because processRaiseApprovalDB files entry 0's
				// person under SubmitBox. Example: with route types [submitter, approval,
				// approval, inform, inform], k stops at 3, so entries 3 and 4 are notified. If no
				// SUBMITINFORM entry exists, k ends equal to the size and the loop below does
				// nothing.
				int k=1;
				// skip to the first inform (type 2) entry
				while (k<dl.sizeOfApprovalCourse() && dummyapcourse[k].gettype() != ApprovalCourse.SUBMITINFORM)
					k ++;
				// Each entry from k onward gets an unvisited InformBox row and is stamped
				// 'approval' with the end day, both in memory and in EDApath. The EDApath row is
				// matched by docID, personID and sequence equal to the array index i, so the
				// update only reaches rows whose stored sequence equals the entry's position.
				for(int i=k;i<dl.sizeOfApprovalCourse();i++) {
					String sql4 = 
						" Insert into EDAlist( docID , personID , listID , visited ) values ('" + escapeSql(dl.getdocID()) + "','" + escapeSql(dummyapcourse[i].getpersonID()) + "'," + "'" + "InformBox" + "','NO'" + ")"; 
					System.out.println(sql4 + "준비");
					stmt.executeUpdate(sql4);
					System.out.println(sql4 + "실행");
					dummyapcourse[i].setconditionCode("approval");
					dummyapcourse[i].setworkDate(dl.getendDay()); 
					String sql5 = 
						" UPDATE EDApath " + 
						" SET conditionCode = 'approval', workDate = '" + escapeSql(dl.getendDay())+ "'" + 
						" WHERE docID = '" + escapeSql(dl.getdocID()) + "'" + 
						" AND personID ='" + escapeSql(dummyapcourse[i].getpersonID()) + "' AND sequence = " + i; 
					// The updated entry is written back into dl so the caller's object matches
					// what was stored.
					dl.setapprovalCourse(i, dummyapcourse[i]); 
					System.out.println(sql5 + "준비"); 
					stmt.executeUpdate(sql5);
					System.out.println(sql5 + "실행");
				}
				return new EDAResultStatus(SUCCESS);
			} else { 
				String sql = 
					" UPDATE EDAlist " + 
					" SET personID = '" + escapeSql(dl.getcurrentPerson()) + "', visited='NO" +
					"'" +
					" WHERE docID = '" + escapeSql(dl.getdocID()) + "'" + 
					" AND listID = '" + "ApprovalingBox" + "'";
				System.out.println(sql + "준비"); 
				stmt.executeUpdate(sql);
				System.out.println(sql + "실행");
				return new EDAResultStatus(SUCCESS);
			}
		} catch (Exception e) {
			return new EDAResultStatus(FAILURE, e.toString());
		} finally {
			try {
				if ( stmt!= null ) stmt.close();
			} catch ( SQLException ex) {
				for ( ;  ex != null;  ex = ex.getNextException()) {
					System.out.println( "SQLState :" + ex.getSQLState());
					System.out.println( "Message :" + ex.getMessage());
					System.out.println( "Error code :" + ex. getErrorCode());
					System.out.println("");
				}
			}
			// Only a connection borrowed here is freed. An external connection stays open for the
			// caller's commit or rollback.
			if (null == externalCon) connectionManager.freeConnection("access", con);
		}
	}
	
	
	/**
	 * Routes a rejected document: every SubmitBox row becomes an unvisited RejectBox row, and the
	 * current person's ApprovalingBox row is deleted. It reads dl.getcurrentPerson without calling
	 * setcurrentPerson itself. It therefore works on the state left by returnApprovalDB, which
	 * processReturnApprovalDB runs on the same dl just before.
	 */
	public EDAResultStatus deliverReturnDocumentDB(ApprovalDocument dl, Connection externalCon)
	{
		Connection con;
		if (null == externalCon)
		{
			con = connectionManager.getConnection("access");
		}
		else
		{
			con = externalCon;
		}
		System.out.println("deliverReturnDocumentDB 실행");
		Statement stmt = null;
		try {
			stmt = con.createStatement();
			// The update is keyed only on docID and box name, so it changes every SubmitBox row
			// for the document, whoever owns it.
			String sql1 = 
				" UPDATE EDAlist " + 
				" SET listID = 'RejectBox', visited = 'NO'" +
				" WHERE docID = '" + escapeSql(dl.getdocID()) + "'" + 
				" AND listID = '" + "SubmitBox" + "'"; 
			System.out.println(sql1 + "준비");
			stmt.executeUpdate(sql1);
			System.out.println(sql1 + "실행");
			String sql2 = 
				" delete from EDAlist" + 
				" where docID = '" + escapeSql(dl.getdocID()) + "' AND" + 
				" personID = '" + escapeSql(dl.getcurrentPerson()) + "' AND" +
				" listID = '" + "ApprovalingBox" + "'"; 
			System.out.println(sql2 + "준비");
			stmt.executeUpdate(sql2);
			System.out.println(sql2 + "실행");
			return new EDAResultStatus(SUCCESS);
		} catch (Exception e) {
			return new EDAResultStatus(FAILURE, e.toString());
		} finally {
			try {
				if ( stmt!= null ) stmt.close();
			} catch ( SQLException ex) {
				for ( ;  ex != null;  ex = ex.getNextException()) {
					System.out.println( "SQLState :" + ex.getSQLState());
					System.out.println( "Message :" + ex.getMessage());
					System.out.println( "Error code :" + ex. getErrorCode());
					System.out.println("");
				}
			}
			if (null == externalCon) connectionManager.freeConnection("access", con);
		}
	}

	/**
	 * Builds today's date in the default time zone as year-month-day, joined by hyphens.
	 * Calendar.MONTH counts from zero, hence the +1. Single-digit months and days get a leading
	 * zero, so month index 2 becomes "03" and day 5 becomes "05".
	 */
	private String getCurrentDate() { 
		Calendar cal = Calendar.getInstance(); 
		String year = String.valueOf(cal.get( Calendar.YEAR )); 
		String month = String.valueOf(cal.get( Calendar.MONTH ) +1 ); 
		String day = String.valueOf(cal.get( Calendar.DATE )); 
		if (month.length() == 1) month = "0" + month; 
		if (day.length() == 1) day = "0" + day; 
		return year + "-" + month + "-" + day;
	}

	// Doubles single quotes so a value can be placed inside an SQL string literal
	private static String escapeSql(String value) {
		// Null is returned unchanged, and string concatenation then writes the four letters null
		// between the quotes. Example: it's becomes it''s, which the database reads back as it's.
		return value == null ? null : value.replace("'", "''");
	}

	// Keeps a sort column only if it is a plain column name
	private static String sortColumn(String value) {
		// The pattern accepts one identifier, optionally with dots, such as EDAdocument.initDay.
		// Null, empty text, or text with spaces such as "initDay desc" falls back to initDay, so
		// only a bare column name reaches ORDER BY.
		return (value != null && value.matches("[A-Za-z_][A-Za-z0-9_.]*")) ? value : "initDay";
	}

	// Keeps a sort direction only if it is ASC, otherwise DESC
	private static String sortMethod(String value) {
		// The check trims and ignores case, so " asc " gives ASC. Null, empty text or any other
		// word, including "DESC", gives DESC.
		return (value != null && value.trim().equalsIgnoreCase("ASC")) ? "ASC" : "DESC";
	}

	/**
	 * Loads one document, its route in sequence order and its attachments. It then marks the
	 * caller's EDAlist row for listID as visited = 'YES', so opening a document is also a write.
	 * All queries share one Statement, and executing a new query closes the previous ResultSet, so
	 * each result is read to the end before the next query starts.
	 */
	public ApprovalDocument getDocumentDB(String docID, String personID, String listID) throws Exception {
		Connection con = null;
		Statement stmt = null;
		System.out.println("getDocumentDB 함수시작");
		try {
			con = connectionManager.getConnection("access");
			stmt = con.createStatement();
			String sql1 =
				" SELECT *" + 
				" FROM EDAdocument " + 
				" WHERE docID = '" + escapeSql(docID) + "'";
			System.out.println(sql1 + "준비");
			ResultSet rs1 = stmt.executeQuery(sql1);
			System.out.println(sql1 + "실행");
			// next() is called without checking its result. For an unknown docID there is no
			// current row, so the getString calls throw SQLException, which is reported through
			// the Exception thrown below.
			rs1.next();
			ApprovalDocument dl = new ApprovalDocument ( 
				rs1.getString("docID") , 
				rs1.getString("initDay") , 
				rs1.getString("initPersonID"), 
				rs1.getString("conditionCode") , 
				rs1.getString("title") , 
				rs1.getString("comment")
			);
			// Ordering by sequence hands addapprovalCourse the entries in route order, so list
			// positions follow the stored sequence numbers.
			String sql22 = 
				" SELECT *  FROM EDApath " + 
				" WHERE docID = '" + escapeSql(docID) + "'" +
				" ORDER BY sequence ";
			System.out.println(sql22 + "준비"); 
			ResultSet rs2 = stmt.executeQuery(sql22); 
			System.out.println(sql22 + "실행"); 
			while (rs2.next()) { 
				ApprovalCourse acrs = new ApprovalCourse ( 
					rs2.getString("docID") ,
					rs2.getString("personID") ,
					rs2.getInt("sequence") ,
					rs2.getString("conditionCode") ,
					rs2.getString("description") ,
					rs2.getInt("type") ,
					rs2.getString("workDate") 
				); 
				dl.addapprovalCourse(acrs); 
			} 
			String sql3 = 
				" SELECT *  FROM EDAfileaccess " + 
				" WHERE docID = '" + escapeSql(docID) + "'"; 
			System.out.println(sql3 + "준비"); 
			ResultSet rs3 = stmt.executeQuery(sql3);
			System.out.println(sql3 + "실행");
			while(rs3.next()) { 
				AttatchFile af = new AttatchFile( 
					rs3.getString("fileName") , 
					rs3.getString("docID"), rs3.getString("filePath") , rs3.getInt("fileSize") 
				); 
				dl.addattatchFile(af); 
			} 
			// The visited flag is set only after every read has succeeded, so a failed load leaves
			// the flag as it was.
			String sql4 =
				" UPDATE EDAlist " + 
				" SET visited = 'YES' " +
				" WHERE docID = '" + escapeSql(docID) + "'" + 
				" AND personID = '" + escapeSql(personID) + "'" +
				" AND listID = '" + escapeSql(listID) + "'"; 
			System.out.println(sql4 + "준비"); 
			stmt.executeUpdate(sql4); 
			System.out.println(sql4 + "실행"); 
			return dl;
		} catch (SQLException e) {
			String result = ""; 
			while ( e != null){
				result = result + "SQLState : " + e.getSQLState() + "Message : " + e.getMessage() + " Error code :" + e.getErrorCode(); 
				e = e.getNextException(); 
			}
			throw new Exception(result);
		} finally { 
			try {
				if ( stmt!= null ) stmt.close();
			} catch ( SQLException ex) {
				for ( ;  ex != null;  ex = ex.getNextException()) {
					System.out.println( "SQLState : " + ex.getSQLState());
					System.out.println( "Message : " + ex.getMessage());
					System.out.println( "Error code : " + ex.getErrorCode());
					System.out.println( " ");
				} 
				connectionManager.freeConnection("access", con);
			}
			connectionManager.freeConnection("access", con);
		}
	}

	/**
	 * Returns the documents in one box for personID, ordered by that person's saved options. When
	 * the person has no option row yet, a default row is created first. Only header and route are
	 * loaded for each document; attachments are not loaded and visited flags are not changed.
	 */
	public ApprovalDocument[] getDocumentListsDB(String personID, String listID) throws Exception {
		Connection con = null;
		Statement stmt = null;
		System.out.println("getDocumentListsDB 함수 시작");
		List dl = new ArrayList(); 
		try { 
			con = connectionManager.getConnection("access");
			stmt = con.createStatement();
			// newOption starts as a no-argument EDAOption and is replaced either by the stored row
			// or by the defaults below, so the ORDER BY choice always has a source.
			EDAOption newOption = new EDAOption();
			boolean newepalOption = true;
			String sql1 = 
				" SELECT *  FROM EDAOption " + 
				" WHERE personID = '" + escapeSql(personID) + "'";
			System.out.println(sql1 + "준비");
			ResultSet rs1 = stmt.executeQuery(sql1);
			System.out.println(sql1 + "실행");
			// If several option rows exist for the person, the last one read wins.
			while(rs1.next()) {
				newOption = new EDAOption(
					rs1.getString("ingBoxSort"),
					rs1.getString("ingSortMethod"),
					rs1.getString("completeBoxSort"),
					rs1.getString("completeSortMethod"),
					rs1.getString("rejectBoxSort"),
					rs1.getString("rejectSortMethod"),
					rs1.getString("publicBoxSort"),
					rs1.getString("publicSortMethod"),
					rs1.getString("defaultPath"),
					rs1.getInt("numOfItem")
				);
				newepalOption = false;
				System.out.println("DB에 Option이 있음");
			}
			// Defaults are initDay DESC for all four boxes and 5 items. The INSERT lists no
			// columns, so its values must follow the table's column order: personID, the four
			// sort/method pairs, defaultPath (stored as empty text), then numOfItem.
			if ( newepalOption ) {
				newOption = new EDAOption("initDay",
					"DESC", "initDay",
					"DESC", "initDay",
					"DESC", "initDay",
					"DESC", 5);
				String sql2 = " INSERT INTO EDAOption " +
					"VALUES ( '" + escapeSql(personID) + "', '" +
					newOption.getingBoxSort() + "', '" +
					newOption.getingSortMethod() + "', '" +
					newOption.getcompleteBoxSort() + "', '" +
					newOption.getcompleteSortMethod() + "', '" +
					newOption.getrejectBoxSort() + "' , '" +
					newOption.getrejectSortMethod() + "', '" +
					newOption.getpublicBoxSort() + "' , '" + 
					newOption.getpublicSortMethod() + "', '' , " + 
					newOption.getnumOfItem() + ")";
				System.out.println(sql2 + "준비"); 
				stmt.executeUpdate(sql2);
				System.out.println(sql2 + "실행");
			}
			
			String sql11;
			// PublicBox is filtered on the fixed PublicUser id and ignores personID, so every user
			// sees the same public list.
			if ( listID.equals("PublicBox") ) sql11 = 
				" SELECT * " + 
				"FROM EDAlist,EDAdocument " + 
				" WHERE personID = 'PublicUser' AND " + 
				" listID = '" + escapeSql(listID) + "'" + " AND " + 
				" EDAlist.docID = EDAdocument.docID "; 
			else sql11 = " SELECT * " + 
				"FROM EDAlist,EDAdocument " + 
				" WHERE personID = '" + escapeSql(personID) + "' AND " + 
				" listID = '" + escapeSql(listID) + "'" + " AND " + 
				" EDAlist.docID = EDAdocument.docID ";
			
			String sql111; 
			// Each of the four named boxes uses its own saved column and direction, passed through
			// sortColumn and sortMethod. Any other box, such as SubmitBox, AbortBox or InformBox,
			// is ordered by initDay DESC.
			if (listID.equals("ApprovalingBox")) {
				sql111 = sql11 + " ORDER BY " + sortColumn(newOption.getingBoxSort()) + " " + 
				sortMethod(newOption.getingSortMethod()); 
			} else if (listID.equals("CompleteBox")) { 
				sql111 = sql11 + " ORDER BY " + sortColumn(newOption.getcompleteBoxSort()) + " " + 
				sortMethod(newOption.getcompleteSortMethod());
			} else if (listID.equals("RejectBox")) {
				sql111 = sql11 + " ORDER BY " + sortColumn(newOption.getrejectBoxSort()) + " " +
				sortMethod(newOption.getrejectSortMethod()); 
			} else if (listID.equals("PublicBox")) { 
				sql111 = sql11 + " ORDER BY " + sortColumn(newOption.getpublicBoxSort()) + " " 
				+ sortMethod(newOption.getpublicSortMethod()); 
			} else {
				sql111 = sql11 + " ORDER BY " + "initDay" + " " + "DESC "; 
			}
			System.out.println(sql111 + "준비"); 
			ResultSet rs11 = stmt.executeQuery(sql111);
			System.out.println(sql111 + "실행");
			// Ids are collected first because the per-document queries below reuse stmt. Running
			// them would close rs11 while it is still being read.
			List arr = new ArrayList(); 
			while(rs11.next()) { 
				arr.add(rs11.getString("docID")); 
			} 
			// Each id is reloaded from EDAdocument and EDApath to build a full ApprovalDocument
			// with its route, keeping the order the box query produced.
			Iterator it = arr.iterator();
			while (it.hasNext()) {
				String dummy = (String) it.next();
				String sql2 = 
					" SELECT * FROM EDAdocument "+
					" WHERE docID = '" + escapeSql(dummy) + "'";
				System.out.println(sql2 + "준비"); 
				ResultSet rs2 = stmt.executeQuery(sql2);
				System.out.println(sql2 + "실행");
				rs2.next(); 
				ApprovalDocument dl2 = new ApprovalDocument (
					rs2.getString("docID") , 
					rs2.getString("initDay") , 
					rs2.getString("initPersonID"), 
					rs2.getString("conditionCode") , 
					rs2.getString("title") , 
					rs2.getString("comment")); 
				String sql22 = 
					" SELECT * "+ 
					" FROM EDApath " + 
					" WHERE docID = '" + escapeSql(dummy) + "'" + 
					" ORDER BY sequence ";
				System.out.println(sql22 + "준비"); 
				ResultSet rs22 = stmt.executeQuery(sql22); 
				System.out.println(sql22 + "실행"); 
				while (rs22.next()) { 
					ApprovalCourse acrs = new ApprovalCourse(rs22.getString("docID") , rs22.getString("personID") , rs22.getInt("sequence") , rs22.getString("conditionCode") , rs22.getString("description") , rs22.getInt("type") , rs22.getString("workDate") ); 
					dl2.addapprovalCourse(acrs); 
				} 
				dl.add(dl2); 
			} 
			// Copying into an array keeps the list order, and therefore the order set by the ORDER
			// BY clause.
			ApprovalDocument[] dl_result; 
			dl_result = new ApprovalDocument[dl.size()]; 
			for (int i=0;i<dl.size();i++){ 
				dl_result[i] = (ApprovalDocument) dl.get(i);
			} 
			return dl_result; 
		} catch (SQLException e) { 
			String result=null; 
			while (e!=null) { 
				result = result + "SQLState : " + e.getSQLState() + "Message : " + e.
				getMessage() + " Error code :" + e.getErrorCode(); 
				e = e.getNextException(); 
			} 
			throw new Exception(result); 
		} finally { 
			try { 
				if ( stmt!= null ) stmt.close();
			} catch ( SQLException ex) {
				for ( ;  ex != null;  ex = ex.getNextException()) { 
					System.out.println( "SQLState : " + ex.getSQLState()); 
					System.out.println( "Message : " + ex.getMessage()); 
					System.out.println( "Error code : " + ex.getErrorCode()); 
					System.out.println( " ");
				} 
				connectionManager.freeConnection("access", con);
			}
			connectionManager.freeConnection("access", con); 
		}
	}
	
	/**
	 * Collects a person's start-panel documents. First come every ApprovalingBox entry, newest
	 * first. Then come unvisited CompleteBox and RejectBox entries, grouped by box name and newest
	 * first within each group; CompleteBox sorts before RejectBox. Each returned document records
	 * its source box through setlistID.
	 */
	public ApprovalDocument[] getStartPanelDB(String personID) throws Exception {
		Connection con = null;
		Statement stmt = null;
		System.out.println("getStartPanelDB 함수 시작");
		List al = new ArrayList(); 
		try {
			con = connectionManager.getConnection("access");
			stmt = con.createStatement();
			
			// 자신의 문서함의 진행중인 문서 불러오기
			String sql1 = 
				" SELECT * " + 
				"FROM EDAlist,EDAdocument " + 
				" WHERE personID = '" + escapeSql(personID) + "' AND " + 
				" listID = '" + "ApprovalingBox" + "'" + " AND " + 
				" EDAdocument.docID = EDAlist.docID " + 
				" ORDER BY initDay DESC "; 
			System.out.println("자신의 문서함을 검색하는" + sql1 + " 실행 준비"); 
			ResultSet rs1 = stmt.executeQuery(sql1); 
			System.out.println("자신의 문서함을 검색하는" + sql1 + " 실행 완료");
			
			// One list receives both query results, so approval-pending entries stay ahead of
			// completed and rejected ones in the returned array.
			List list1 = new ArrayList(); 
			while(rs1.next()) {
				list1.add( new Lists ( 
					rs1.getString("listID"), rs1.getString("docID"), rs1.getString("personID") )
				); 
				System.out.println("문서 저장"); 
			}
			
			// 자신의 문서함의 완료 반려된 문서 불러오기
			String sql2 = 
				" SELECT * " + 
				"FROM EDAlist,EDAdocument " + 
				" WHERE personID ='" + escapeSql(personID) + "'AND " + 
				" ( listID = '" + "CompleteBox" + "'" + " OR listID = '" + 
				"RejectBox" + "' ) " + " AND visited='NO' AND " + 
				" EDAlist.docID = EDAdocument.docID " + 
				" ORDER BY listID , initDay DESC ";
			System.out.println("자신의 문서함을 검색하는" + sql2 + " 실행 준비"); 
			ResultSet rs2 = stmt.executeQuery(sql2); 
			System.out.println("자신의 문서함을 검색하는" + sql2 + " 실행 완료"); 
			while(rs2.next()) { 
				list1.add( new Lists ( rs2.getString("listID"), rs2.getString("docID"), rs2.getString("personID") )
				); 
				System.out.println("문서 저장"); 
			} 
			
			// sort 하지 않음
			Iterator it1 = list1.iterator(); 
			// As in getDocumentListsDB, the ids come from a finished list, so reusing stmt for
			// each document's queries is safe. Attachments are not loaded, and visited flags are
			// left unchanged.
			while (it1.hasNext()) { 
				Lists l = (Lists) it1.next(); 
				String dummy = l.getdocID();
				System.out.println(l.getdocID() + "문서를 가져올 준비"); 
				String sql3 = 
					" SELECT * FROM EDAdocument "+ 
					" WHERE docID = '" + escapeSql(dummy) + "'";
				System.out.println(sql3 + "준비"); 
				ResultSet rs3 = stmt.executeQuery(sql3); 
				System.out.println(sql3 + "실행"); 
				rs3.next(); 
				ApprovalDocument dl3 = new ApprovalDocument ( 
					rs3.getString("docID") , 
					rs3.getString("initDay") , 
					rs3.getString("initPersonID"), 
					rs3.getString("conditionCode") , 
					rs3.getString("title") , 
					rs3.getString("comment") 
				); 
				String sql33 = 
					" SELECT * "+ 
					" FROM EDApath " + 
					" WHERE docID = '" + escapeSql(dummy) + "'" + 
					" ORDER BY sequence ";
				System.out.println(sql33 + "준비"); 
				ResultSet rs33 = stmt.executeQuery(sql33); 
				System.out.println(sql33 + "실행"); 
				while (rs33.next()) 
				{ 
					ApprovalCourse acrs = new ApprovalCourse(rs33.getString("docID") , rs33.getString("personID") , rs33.getInt("sequence") , rs33.getString("conditionCode") , rs33.getString("description") , rs33.getInt("type") , rs33.getString("workDate") ); 
					dl3.addapprovalCourse(acrs); 
				} 
				// The source box is copied from the EDAlist row so a caller can separate pending
				// items from completed or rejected ones in the merged array.
				dl3.setlistID(l.getlistID());
				al.add(dl3);
			} 
			ApprovalDocument[] al_result; 
			al_result = new ApprovalDocument[al.size()];
			for (int i=0;i<al.size();i++) al_result[i] = (ApprovalDocument) al.get(i);
			return al_result;
		}
		catch ( SQLException e)
		{
			String result = null;
			while ( e != null) {
				result = result + " SQLState : " + e.getSQLState() + "Message: " + e.getMessage() +
					" Error code:" + e.getErrorCode();
				e = e.getNextException();
			}
			throw new Exception(result);
		} finally {
			try {
				if ( stmt!= null ) stmt.close();
			} catch (SQLException ex) {
				for ( ;  ex != null;  ex = ex.getNextException()) {
					System.out.println( "SQLState : " + ex.getSQLState());
					System.out.println( "Message : " + ex.getMessage());
					System.out.println( "Error code : " + ex.getErrorCode());
					System.out.println( "");
				}
				connectionManager.freeConnection("access", con);
			}
			connectionManager.freeConnection("access", con);
		}	
	}

	/**
	 * Records the current approver's approval. The route entry at getcurrentPosition is set to
	 * 'approval' with the comment and today's date in memory, and its EDApath row is updated only
	 * when personID equals the document's current person. The in-memory change happens before that
	 * check, so on FAILURE the passed dl is already altered. With externalCon, the caller's
	 * connection and transaction are used and left open.
	 */
	public EDAResultStatus obtainApprovalDB(ApprovalDocument dl, String personID, String 
			approvalComment, Connection externalCon)
	{
		Connection con;
		if (null == externalCon)
		{
			con = connectionManager.getConnection("access");
		}
		else
		{
			con = externalCon;
		}
		System.out.println("obtainApprovalDB 시작");
		Statement stmt = null;
		try {
			stmt = con.createStatement();
			dl.setcurrentPerson();
			System.out.println("obtainApprovalDB.현 결재 위치 " + dl.getcurrentPosition());
			// The entry is chosen by the position in dl and written back using its own sequence
			// number as the index.
			ApprovalCourse ac = dl.getapprovalCourse(dl.getcurrentPosition()); 
			System.out.println("결재 경로에서 가져온 course person" + ac.getpersonID());
			ac.setconditionCode("approval");
			ac.setdescription(approvalComment);
			ac.setworkDate(getCurrentDate());
			dl.setapprovalCourse(ac.getsequence(),ac);
			System.out.println(" argument로 온 결재자" + personID);
			System.out.println(" 문서에 저장된 현 결재자" + dl.getcurrentPerson());
			// Only the current approver may approve. Any other person gets FAILURE with a message,
			// and no SQL runs.
			if (personID.equals(dl.getcurrentPerson())) {
				// The EDApath row is matched by docID, personID and sequence together. If a person
				// appears twice on the route, only the entry at this position changes.
				String sql4 =" UPDATE EDApath " + " SET workDate = '" + getCurrentDate() + "' , conditionCode = '" + "approval" + "' ," 
				+ " description = '" + escapeSql(approvalComment) + "' WHERE docID ='" + escapeSql(dl.getdocID()) + "' AND personID ='" + escapeSql(ac.getpersonID()) + "' AND sequence =" + ac.getsequence();
				System.out.println(sql4 + "준비"); 
				stmt.executeUpdate(sql4); 
				System.out.println(sql4 + "실행"); 
				return new EDAResultStatus(SUCCESS);
			}
			else return new EDAResultStatus(FAILURE, "지정하신 사원은 현재의 결재권자가 아닙니다.");
		}
		catch (Exception e) {
			return new EDAResultStatus(FAILURE, e.toString());
		}
		finally {
			try {
				if ( stmt!= null ) stmt.close();
			}catch ( SQLException ex) {
				for ( ;  ex != null;  ex = ex.getNextException()) {
					System.out.println( "SQLState :" + ex.getSQLState());
					System.out.println( "Message :" + ex.getMessage());
					System.out.println( "Error code :" + ex. getErrorCode());
					System.out.println("");
				}
			}
			if (null == externalCon) connectionManager.freeConnection("access", con);
		}
	}

	/**
	 * Same shape as obtainApprovalDB, but for a rejection. The current entry is stamped 'reject'
	 * with the comment and date. When personID is the current person, that EDApath row is updated
	 * and the whole document's conditionCode becomes 'reject', both in dl and in EDAdocument. Box
	 * moves are left to deliverReturnDocumentDB.
	 */
	public EDAResultStatus returnApprovalDB(ApprovalDocument dl, String personID,	String approvalComment, Connection externalCon)
	{
		Connection con;
		if (null == externalCon)
		{
			con = connectionManager.getConnection("access");
		}
		else
		{
			con = externalCon;
		}
		System.out.println("returnApprovalDB 함수 시작");
		Statement stmt = null;
		try {
			stmt = con.createStatement();
			dl.setcurrentPerson();
			ApprovalCourse ac = dl.getapprovalCourse(dl.getcurrentPosition()); 
			System.out.println("결재 경로에서 가져온 course person" + ac.getpersonID());
			ac.setconditionCode("reject");
			ac.setdescription(approvalComment);
			ac.setworkDate(getCurrentDate());
			dl.setapprovalCourse(ac.getsequence(),ac);
			System.out.println(" argument로 온 결재자" + personID);
			System.out.println(" 문서에 저장된 현 결재자" + dl.getcurrentPerson());
			if (personID.equals(dl.getcurrentPerson())) {
				String sql = " UPDATE EDApath " + " SET workDate = '" + getCurrentDate() + "' , conditionCode = '" + "reject" + "' ," +
				" description = '" + escapeSql(approvalComment) + "' WHERE docID ='" + escapeSql(dl.getdocID()) + "' AND personID ='" + escapeSql(ac.getpersonID()) + "' AND sequence =" + ac.getsequence();
				System.out.println(sql + "준비"); 
				stmt.executeUpdate(sql);
				System.out.println(sql + "실행"); 
				
				// The document's condition is changed in memory before the SQL, so dl already
				// shows 'reject' if the update below throws.
				dl.setconditionCode("reject");
				String sql2 = 
					" UPDATE EDAdocument " + 
					" SET conditionCode = 'reject'" + 
					" WHERE docID = '" + escapeSql(dl.getdocID()) + "'"; 
				System.out.println(sql2 + "준비");
				stmt.executeUpdate(sql2);
				System.out.println(sql2 + "실행"); 
				return new EDAResultStatus(SUCCESS);
			} else {
				return new EDAResultStatus(FAILURE, "지정하신 사원은 현재의 결재권자가 아닙니다."); 
			}
		} catch (Exception e) {
			return new EDAResultStatus(FAILURE, e.toString());
		} finally {
			try {
				if ( stmt!= null ) stmt.close();
			} catch ( SQLException ex) {
				for ( ;  ex != null;  ex = ex.getNextException()) {
					System.out.println( "SQLState :" + ex.getSQLState());
					System.out.println( "Message :" + ex.getMessage());
					System.out.println( "Error code :" + ex. getErrorCode()); 
					System.out.println("");
				}
			}
			if (null == externalCon) connectionManager.freeConnection("access", con); 
		}
	}

	/**
	 * Cancels a submission in one transaction on its own connection. Only the person at route
	 * index 0 may do this. That entry and the document become 'abort', the current person's
	 * ApprovalingBox row is removed, and the SubmitBox row becomes an unvisited AbortBox row.
	 */
	public EDAResultStatus processAbortApprovalDB(ApprovalDocument df, String personID )
	{
		Connection con = null;
		Statement stmt = null;
		System.out.println("processAbortApprovalDB 함수 시작");
		// This call sits outside the try, so an exception here reaches the caller directly instead
		// of becoming a FAILURE status. No connection has been taken yet at this point.
		df.setcurrentPerson();
		try { 
			con = connectionManager.getConnection("access");
			stmt = con.createStatement();
			// Auto-commit is turned off before the author check. The early FAILURE return below
			// has executed no statement, so nothing is left pending.
			con.setAutoCommit(false);
			if (!personID.equals(df.getapprovalCourse(0).getpersonID()) ) {
				return new EDAResultStatus(FAILURE, "상신 취소는 작성자 만이 수행할 수 있습니다. ");
			} 
			ApprovalCourse ac = df.getapprovalCourse(0); 
			ac.setconditionCode("abort"); 
			ac.setworkDate(getCurrentDate()); 
			df.setapprovalCourse(0,ac); 
			// The EDApath update requires both sequence 0 and the caller's personID, matching the
			// author check above.
			String sql1 = 
				" UPDATE EDApath " +
				" SET conditionCode ='" + "abort" +
				"' , workDate ='" + getCurrentDate() + "'" +
				" WHERE docID ='" + escapeSql(df.getdocID()) + "'" + 
				" AND sequence = 0" + 
				" AND personID ='" + escapeSql(personID) + "'"; 
			System.out.println(sql1 + "준비"); 
			stmt.executeUpdate(sql1); 
			System.out.println(sql1 + "실행");
			
			df.setconditionCode("abort");
			String sql2 = 
				" UPDATE EDAdocument " +
				" SET conditionCode ='" + escapeSql(df.getconditionCode()) + 
				"' WHERE docID ='" + escapeSql(df.getdocID()) + "'"; 
			System.out.println(sql2 + "준비"); 
			stmt.executeUpdate(sql2);
			System.out.println(sql2 + "실행");
			
			String sql0 = 
				" delete from EDAlist" + 
				" where docID = '" + escapeSql(df.getdocID()) + "' AND" + 
				" personID = '" + escapeSql(df.getcurrentPerson()) + "' AND" +
				" listID = '" + "ApprovalingBox" + "'";
			System.out.println(sql0 + "준비"); 
			stmt.executeUpdate(sql0); 
			System.out.println(sql0 + "실행");
			
			String sql = 
				" UPDATE EDAlist " + 
				" SET listID = '" + "AbortBox" + "' , visited='NO" + 
				"' WHERE docID ='" + escapeSql(df.getdocID()) + "'" + 
				" AND listID ='" + "SubmitBox" + "'";
			System.out.println(sql + "준비");
			stmt.executeUpdate(sql);
			System.out.println(sql + "실행"); 
			// All four statements become visible together only at this commit. Any exception
			// before it reaches the rollback in the catch.
			con.commit();
			return new EDAResultStatus(SUCCESS); 
		}
		catch ( Exception e)
		{
			// If the rollback also fails, the returned message joins the original error text with
			// the rollback's SQLException chain.
			try {
				con.rollback();
			}
			catch ( SQLException ex) {
				String result = null;
				while ( ex!= null ) { 
					result = result + "SQLState:" + ex.getSQLState() + "Message:" + ex. getMessage() + "Error code:" + ex.getErrorCode();
					ex = ex.getNextException();
				}
				return new EDAResultStatus(FAILURE, e.toString() + "RollBack에 실패했습니다." + result);
			}
			return new EDAResultStatus(FAILURE, e.toString());
		} finally {
			// Auto-commit is switched back on before the connection returns to the pool, so the
			// next borrower does not get a connection in manual-commit mode.
			try {
				con.setAutoCommit(true);
				if ( stmt != null) stmt.close();
			} catch ( SQLException ex) {
				for ( ;  ex != null;  ex = ex.getNextException()) {
					System.out.println( "SQLState :" + ex.getSQLState());
					System.out.println( "Message :" + ex.getMessage());
					System.out.println( "Error code :" + ex. getErrorCode());
					System.out.println("");
				}
				connectionManager.freeConnection("access", con);
			}
			connectionManager.freeConnection("access", con);
		}
	}

	/**
	 * Runs one approval as a single transaction: obtainApprovalDB, then deliverApprovalDocumentDB,
	 * both on the same connection with auto-commit off. A FAILURE status from either step is
	 * rethrown as an exception, so the catch rolls back both steps. The order matters because
	 * delivery works on the same dl object the first step has just updated.
	 */
	public EDAResultStatus processObtainApprovalDB(ApprovalDocument dl, String personID, String 
		approvalComment)
	{
		Connection con = null; System.out.println("processObtainApprovalDB 함수 시작");
		try {
			con = connectionManager.getConnection("access"); 
			con.setAutoCommit(false);
			ResultStatus erss = obtainApprovalDB(dl,personID,approvalComment,con); 
			// getReason carries the step's message, so the FAILURE returned after rollback
			// explains which condition failed.
			if (erss.getResultStatus()==FAILURE) throw new Exception (erss.getReason());
			erss = deliverApprovalDocumentDB(dl,con); 
			if (erss.getResultStatus()==FAILURE) throw new Exception (erss.getReason()); 
			con.commit();
			return new EDAResultStatus(SUCCESS); 
		}
		catch ( Exception e) { 
			try { 
				con.rollback();
			} catch (Exception ex) {
				return new EDAResultStatus(FAILURE, "RollBack에 실패했습니다." + ex.toString());
			} 
			return new EDAResultStatus(FAILURE, e.toString());
		}
		finally { 
			try {
				// Restoring auto-commit here also runs after a commit or a rollback, before the
				// connection is handed back to the pool.
				con.setAutoCommit(true);
			} catch ( SQLException ex) { 
				for ( ;  ex != null;  ex = ex.getNextException()) {
					System.out.println( "SQLState :" + ex.getSQLState());
					System.out.println( "Message :" + ex.getMessage());
					System.out.println( "Error code :" + ex. getErrorCode());
					System.out.println("");
				}
				connectionManager.freeConnection("access", con);
			} 
			connectionManager.freeConnection("access", con);
		} 
	}
	
	/**
	* 상신처리에 대한 DB 작업을 수행한다.
	* 완성된 ApprovalDocument Value Object를 Input으로 하여
	* EDAdocument, EDApath, EDAfileaccess table에 기록하며
	* 작성자의 SubmitBox와 첫 결재자의 ApprovalingBox에
	* 상신문서를 List에 추가한다.
	* @param df 상신할 문서
	* @return EDAResultStatus 상신처리의 성공 여부 정보
	*/
	public EDAResultStatus processRaiseApprovalDB(ApprovalDocument df)
	{
		// The route must have at least two entries, and entry 1 must not be an inform entry,
		// because entry 1's person receives the ApprovalingBox row below. For example, [submitter,
		// inform] is refused before any connection is taken.
		if (!(df.sizeOfApprovalCourse()>=2 && df.getapprovalCourse(1).gettype() != ApprovalCourse.SUBMITINFORM)) 
			return new EDAResultStatus(FAILURE, "결재자가 지정되어 있지 않습니다. 결재자를 지정하세요.");
		System.out.println("processRaiseApprovalDB 함수 시작"); 
		Connection con = null; 
		Statement stmt = null;
		try {
			con = connectionManager.getConnection("access");
			con.setAutoCommit(false);
			stmt = con.createStatement();
			// The final docID is the caller's prefix, a hyphen and a counter. The counter is one
			// more than MAX(docCount) over ids that start with the prefix. Example: prefix D with
			// stored counts 1 and 2 gives D-3 and docCount 3.
			String sql = " SELECT MAX(docCount) AS DOCNUMBER " + 
				" FROM EDAdocument " + 
				" WHERE docID LIKE '" + escapeSql(df.getdocID()) + "%' ";
			System.out.println(sql + "준비"); 
			ResultSet rs = stmt.executeQuery(sql);
			System.out.println(sql + "실행");
			int docCount;
			rs.next();
			docCount = rs.getInt("DOCNUMBER");
			// getInt returns 0 for SQL NULL, so wasNull is what tells an empty match apart. With
			// no earlier document, the id becomes prefix-1 and docCount 1.
			if ( rs.wasNull()) {
				df.setdocID( df.getdocID()+ "-"  + 1);
				docCount = 1;
			} else {
				df.setdocID( df.getdocID()+ 
					"-"  + ++docCount); 
			}
			String sql1 = 
				" Insert into EDAdocument( docID,initDay,initPersonID,conditionCode,title,comment,docCount)" +
				" values ('" + escapeSql(df.getdocID()) + "','" + escapeSql(df.getinitDay()) +
				"','" + escapeSql(df.getinitPersonID()) + "','" + 
				escapeSql(df.getconditionCode()) +"','" + escapeSql(df.gettitle()) + "','" + 
				escapeSql(df.getcomment()) + "'," + 
				docCount + ")"; 
			System.out.println(sql1 + "준비"); 
			stmt.executeUpdate(sql1); 
			System.out.println(sql1 + "실행"); 
			// Every route entry gets the new docID, both in dl and in its EDApath row. The stored
			// sequence is the entry's own getsequence, not k, so the caller's sequence numbers go
			// into EDApath unchanged.
			int k = 0; 
			while ( k < df.sizeOfApprovalCourse()) {
				ApprovalCourse ac = df.getapprovalCourse(k);
				ac.setdocID( df.getdocID());
				df.setapprovalCourse(k,ac);
				k++;
				String sql2 = " INSERT INTO EDApath" + "(docID,personID,sequence,conditionCode,description,type)" +
					" values ('" + escapeSql(ac.getdocID()) + "','" + escapeSql(ac.getpersonID()) + "'," +
					ac.getsequence() + ",'" + escapeSql(ac.getconditionCode()) + "','" + escapeSql(ac.getdescription())
					+"'," + ac.gettype() + ")"; 
				System.out.println(sql2 + "준비");
				stmt.executeUpdate(sql2); 
				System.out.println(sql2 + "실행");
			} 
			// Attachments receive the new docID the same way, and each becomes one EDAfileaccess
			// row with its name, path and size.
			if (df.sizeOfAttatchFile()>0){
				k = 0; 
				while ( k<df.sizeOfAttatchFile()){ 
					AttatchFile af = df.getattatchFile(k); 
					af.setdocID(df.getdocID()); 
					df.setattatchFile(k,af); 
					k++; 
					String sql3 = " INSERT INTO EDAfileaccess" +
						"(docID,fileName,filePath,fileSize) values ('" + escapeSql(af.getdocID()) + "','" +
						escapeSql(af.getfileName()) + "','" + escapeSql(af.getfilePath()) + "'," + af.getfileSize()+ ")";
					System.out.println(sql3 + "준비"); 
					stmt.executeUpdate(sql3);
					System.out.println(sql3 + "실행"); 
				} 
			} 
			// Entry 0's person gets the SubmitBox row and entry 1's person the ApprovalingBox row,
			// both unvisited. Later entries get list rows only when the document is delivered.
			String sql4 = " Insert into EDAlist( docID , personID , " +
				"listID , visited ) values ('" + escapeSql(df.getdocID()) + "','" + 
				escapeSql(df.getapprovalCourse(0).getpersonID()) + "'," + "'" + 
				"SubmitBox" + "','NO'" + ")"; 
			System.out.println(sql4 + "준비"); 
			stmt.executeUpdate(sql4); 
			System.out.println(sql4 + "실행");
			
			String sql5 = " Insert into EDAlist( docID , personID " +
				", listID , visited ) values ('" + escapeSql(df.getdocID()) + "','" + 
				escapeSql(df.getapprovalCourse(1).getpersonID()) + "'," + "'" + "ApprovalingBox"
				+ "','NO'" + ")";
			System.out.println(sql5 + "준비"); 
			stmt.executeUpdate(sql5); 
			System.out.println(sql5 + "실행"); 
			
			// The header, route, attachments and both list rows become visible together at this
			// commit, and are all rolled back if any insert fails.
			con.commit(); 
			return new EDAResultStatus(SUCCESS);
			
		} catch (Exception e) {
			try {
				con.rollback(); 
			} catch (Exception ex) {
				return new EDAResultStatus(FAILURE," 오류가 발생했으며(Message : " + e.toString() + ")" + " rollback에도 실패했습니다." + 
				"Message :"+ex.toString());
			} 
			return new EDAResultStatus(FAILURE, " 오류가 발생했습니다.Message : " + e.toString());
		} finally {
			try {
				con.setAutoCommit(true);
				if ( stmt != null) stmt.close();
			} catch ( SQLException ex) { 
				for ( ;  ex != null;  ex = ex.getNextException()) {
					System.out.println( "SQLState : " + ex.getSQLState());
					System.out.println( "Message : " + ex.getMessage());
					System.out.println( "Error code : " + ex.getErrorCode());
					System.out.println(" ");
				} 
				connectionManager.freeConnection("access", con);
			}
			connectionManager.freeConnection("access", con);
		} 
	}

	/**
	 * The rejection counterpart of processObtainApprovalDB: returnApprovalDB, then
	 * deliverReturnDocumentDB, on one connection. They are committed together, or rolled back when
	 * either step reports FAILURE or throws.
	 */
	public EDAResultStatus processReturnApprovalDB(ApprovalDocument dl, String personID, 
	String approvalComment)
	{
		Connection con = null;
		System.out.println("processReturnApprovalDB 함수 시작");
		try {
			con = connectionManager.getConnection("access");
			con.setAutoCommit(false);
			ResultStatus erss = returnApprovalDB(dl,personID,approvalComment,con);
			if (erss.getResultStatus()==FAILURE) throw new Exception (erss.getReason());
			erss = deliverReturnDocumentDB(dl,con);
			if (erss.getResultStatus()==FAILURE) throw new Exception (erss.getReason());
			con.commit();
			return new EDAResultStatus(SUCCESS);
		}
		catch ( Exception e) {
			try {
				con.rollback();
			} catch (Exception ex) {
				return new EDAResultStatus(FAILURE, "RollBack에 실패했습니다."+ ex.toString());
			} 
			return new EDAResultStatus(FAILURE, e.toString()); 
		}
		finally {
			try {
				con.setAutoCommit(true);
			} catch ( SQLException ex) { 
				for ( ;  ex != null;  ex = ex.getNextException()) {
					System.out.println( "SQLState :" + ex.getSQLState());
					System.out.println( "Message :" + ex.getMessage());
					System.out.println( "Error code :" + ex. getErrorCode());
					System.out.println(""); 
				}
				connectionManager.freeConnection("access", con);
			}
			connectionManager.freeConnection("access", con);
		}
	}
	
	/**
	* 결재경로 저장, 수정에 대한 DB 작업을 수행한다.
	* 완성된 ApprovalCourse[] Value Object를 Input으로 하여
	* 먼저 DB상 동일한 결재선이 있는지 검색하고,
	* 만약 그렇다면 저장하지 않고 성공을 반환하며,
	* 그렇지 않다면 distinct한 결재선임으로 EDAstorepath에 추가한다.
	* @param owner 결재경로를 저장하는 사용자 ID
	* @param courseName 결재경로 이름
	* @param ac[] 결재경로
	* @return EDAResultStatus 결재경로 저장의 성공 여부 정보
	*/
	public EDAResultStatus saveApprovalCourseDB( String owner, String courseName, ApprovalCourse ac[] )
	{
		System.out.println("saveApprovalCourseDB 함수 시작");
		Connection con = null; 
		Statement stmt = null; 
		try {
			con = connectionManager.getConnection("access"); 
			stmt = con.createStatement();
			System.out.println("커넥션으로부터 스테이트먼트를 얻어냈습니다."); 
			// Each route entry adds its personID and a comma, then "결재;" for SUBMITAPPROVAL or
			// "통보;" for SUBMITINFORM; other types add nothing after the comma. Example: approver a
			// then informee b gives "a,결재;b,통보;". Sequence numbers play no part in this key.
			String passedPath = ""; 
			for (int i=0;i<ac.length;i++) {
				passedPath = passedPath + ac[i].getpersonID() + ","; 
				if (ac[i].gettype() == ApprovalCourse.SUBMITAPPROVAL) { 
					passedPath += "결재;";
				} else if (ac[i].gettype() == ApprovalCourse.SUBMITINFORM) { 
					passedPath = passedPath + "통보;";
				}
			} 
			System.out.println("현재 전달된 결재 경로 : " + passedPath); 
			boolean nameExist = false; 
			String sql1 = 
				" SELECT courseName" +
				" FROM EDAstorepath " +
				" WHERE owner = '" + escapeSql(owner) + "' " + 
				" ORDER BY courseName ";
			System.out.println(sql1 + "준비");
			ResultSet rs1 = stmt.executeQuery(sql1); 
			System.out.println(sql1 + "실행");
			List ss = new ArrayList(); 
			
			// Saved routes are numbered per owner by the integer courseName column. There is one
			// row per route entry, so a number appears once for every entry of its route.
			while(rs1.next()) {
				ss.add(Integer.toString(rs1.getInt("courseName")) );
				nameExist = true;
			} 
			// Each stored route is rebuilt in sequence order and turned into the same key. An
			// identical key returns SUCCESS with nothing inserted, so the same route is stored
			// only once per owner.
			if (nameExist) {
				for (int j=0;j<ss.size();j++) {
					List acs = new ArrayList(); 
					int cN = Integer.parseInt( (String) ss.get(j)); 
					String sql2 = " SELECT *  FROM EDAstorepath " +
						" WHERE owner= '" + escapeSql(owner) + "' AND " +
						"courseName =" + cN + " ORDER BY sequence ";
					System.out.println(sql2 + "준비");
					ResultSet rs2 = stmt.executeQuery(sql2); 
					System.out.println(sql2 + "실행"); 
					while (rs2.next()) {
						// Only personID, sequence and type come from the stored row. The other two
						// constructor arguments are null.
						ApprovalCourse acrs = new ApprovalCourse(null, rs2.getString("personID"), rs2.getInt("sequence"), null, rs2.getInt("type"));
						acs.add(acrs);
					} 
					ApprovalCourse[] acrs_result; 
					acrs_result = new ApprovalCourse[acs.size()]; 
					for (int k=0;k<acs.size();k++) {
						acrs_result[k] = (ApprovalCourse) acs.get(k);
					} 
					String loadedPath=""; 
					for (int k=0;k<acrs_result.length;k++) {
						loadedPath = loadedPath + acrs_result[k].getpersonID() + ","; 
						if (acrs_result[k].gettype() == ApprovalCourse.SUBMITAPPROVAL) { 
							loadedPath = loadedPath + "결재;";
						} else if (acrs_result[k].gettype() == ApprovalCourse.SUBMITINFORM) { 
							loadedPath = loadedPath + "통보;";
						}
					} 
					if ( loadedPath.equals(passedPath)) 
						return new EDAResultStatus(SUCCESS);
				}
			} 
			// The new number is the last value read, which is the largest because of ORDER BY
			// courseName, plus one. Example: stored numbers 1,1,2,2,2 give 3. An owner with no
			// saved routes starts at 1.
			int nextNumber = 0; 
			if (!nameExist) { 
				nextNumber = 1;
			} else {
				nextNumber = Integer.parseInt((String) ss.get(ss.size()-1)) + 1;
			} 
			System.out.println("nextNumber : "+nextNumber);
			// The INSERT lists no columns, so the values must follow the table's column order:
			// owner, number, personID, sequence, type. Each entry keeps its own sequence, and
			// loading sorts on it.
			for (int i=0;i<ac.length;i++) {
				String sql = 
					" INSERT INTO EDAStorepath" +
					" VALUES ( '" + escapeSql(owner) + "', " +
					nextNumber + ", '" +
					escapeSql(ac[i].getpersonID()) + "', " +
					ac[i].getsequence() + ", " +
					ac[i].gettype() + ")"; 
				System.out.println(sql + "준비");
				stmt.executeUpdate(sql); 
				System.out.println(sql + "실행");
			}
			return new EDAResultStatus(SUCCESS);
		} catch (Exception e) {
			return new EDAResultStatus(FAILURE, e.toString());
		}
		finally {
			try {
				if ( stmt!= null ) stmt.close();
			} catch ( SQLException ex) { 
				for ( ;  ex != null;  ex = ex.getNextException()) {
					System.out.println( "SQLState : " + ex.getSQLState());
					System.out.println( "Message : " + ex.getMessage());
					System.out.println( "Error code : " + ex.getErrorCode());
					System.out.println(" ");
				} 
				connectionManager.freeConnection("access", con);
			}
			connectionManager.freeConnection("access", con);
		}
	}

	/**
	* EDAOption 저장에 대한 DB 작업을 수행한다.
	* 완성된 EDAOption Value Object를 Input으로 하여
	* 기존의 EDAOption을 업데이트한다.
	* @param personID 환경을 저장하는 사용자 ID
	* @param eo 사용자의 환경
	* @return EDAResultStatus 환경 저장의 성공 여부 정보
	*/
	public EDAResultStatus saveEDAOptionDB(String personID, EDAOption eo)
	{
		System.out.println("saveApprovalCourseDB 함수 시작");
		Connection con = null;
		Statement stmt = null;
		try { 
			con = connectionManager.getConnection("access"); 
			System.out.println("이미 커넥션 풀이 연결되어 있어서 다시 연결하지 않습니다.");
			stmt = con.createStatement(); 
			System.out.println("커넥션으로부터 스테이트먼트를 얻어냈습니다."); 
			// COUNT(*) decides whether the options are inserted as a new row or written over the
			// person's existing row or rows.
			boolean newOption = false; 
			String sql0 = 
				" SELECT COUNT(*) AS length " + 
				" FROM EDAOption " + 
				" WHERE personID = '" + escapeSql(personID) + "' ";
			
			System.out.println(sql0 + "준비"); ResultSet rs0 = stmt.executeQuery(sql0); System.out.println(sql0 + "실행"); rs0.next(); if (rs0.getInt("length") == 0) { System.out.println("newOption을 True로 설정함"); newOption = true; } 
			
			String sql = "";
			// Every option value is written, including defaultPath and numOfItem. All text values
			// here come from eo and pass through escapeSql.
			if (newOption) 
				sql = " INSERT INTO EDAOption " + 
					"VALUES ( '" + escapeSql(personID) + "', '" + 
					escapeSql(eo.getingBoxSort()) + "', '" + 
					escapeSql(eo.getingSortMethod()) + "', '" +
					escapeSql(eo.getcompleteBoxSort()) + "', '" +
					escapeSql(eo.getcompleteSortMethod()) + "', '" + 
					escapeSql(eo.getrejectBoxSort()) + "' , '" +
					escapeSql(eo.getrejectSortMethod()) + "', '" +
					escapeSql(eo.getpublicBoxSort()) + "' , '" + 
					escapeSql(eo.getpublicSortMethod()) + "', '" +
					escapeSql(eo.getdefaultPath()) + "' , " + 
					eo.getnumOfItem() + ")";
			else
				sql = " UPDATE EDAOption " + 
					"SET  ingBoxSort = '" + escapeSql(eo.getingBoxSort()) + 
					"', ingSortMethod ='" + escapeSql(eo.getingSortMethod()) + 
					"', completeBoxSort ='" + escapeSql(eo.getcompleteBoxSort()) + 
					"', completeSortMethod = '" + escapeSql(eo.getcompleteSortMethod()) + 
					"', rejectBoxSort ='" + escapeSql(eo.getrejectBoxSort()) + 
					"' , rejectSortMethod ='" + escapeSql(eo.getrejectSortMethod()) + 
					"', publicBoxSort ='" + escapeSql(eo.getpublicBoxSort()) + 
					"' , publicSortMethod ='" + escapeSql(eo.getpublicSortMethod()) + 
					"', defaultPath ='" + escapeSql(eo.getdefaultPath()) + 
					"' , numOfItem = " + eo.getnumOfItem() + 
					" WHERE personID = '" + escapeSql(personID) + "' ";
			
			System.out.println(sql + "준비");
			stmt.executeUpdate(sql);
			System.out.println(sql + "실행");
			return new EDAResultStatus(SUCCESS);
		} catch (Exception e) {
			return new EDAResultStatus(FAILURE, e.toString()); 
		}
		finally {
			try {
				if ( stmt!= null ) stmt.close(); 
			} catch ( SQLException ex) {
				for ( ;  ex != null;  ex = ex.getNextException()) {
					System.out.println( "SQLState : " + ex.getSQLState());
					System.out.println( "Message : " + ex.getMessage());
					System.out.println( "Error code : " + ex.getErrorCode());
					System.out.println(" ");
				}
				connectionManager.freeConnection("access", con);
			}
			connectionManager.freeConnection("access", con);
		}
	}

	/**
	* 결재경로 불러오기에 대한 DB 작업을 수행한다.
	* 한결재선의 번호와 사용자ID를 Input으로 하여
	* 한결재선에 해당하는 ApprovalCourse[]를 Output으로 돌려 준다.
	* @param owner 결재경로를 저장하느 사용자 ID
	* @param courseNumber 결재경로 번호
	* @return ApprovalCourse[] Approval 배열
	*/
	public ApprovalCourse[] loadApprovalCourseDB(String owner, String courseNumber) throws 
	Exception
	{
		Connection con = null;
		Statement stmt = null;
		System.out.println("loadApprovalCourseDB 함수 시작"); 
		List al = new ArrayList();
		// The number is parsed before the try block, so a non-numeric courseNumber throws
		// NumberFormatException to the caller before any connection is taken.
		int i = Integer.parseInt( courseNumber);
		try { 
			con = connectionManager.getConnection("access"); 
			stmt = con.createStatement();
			System.out.println("커넥션으로부터 스테이트먼트를 얻어냈습니다."); 
			String sql = 
				" SELECT *  FROM EDAstorepath " +
				" WHERE owner= '" + escapeSql(owner) + "' AND " +
				"courseName =" + i + " ORDER BY sequence ";
			System.out.println(sql + "준비");
			ResultSet rs = stmt.executeQuery(sql);
			System.out.println(sql + "실행");
			// Rows arrive in sequence order, so the returned array lists the saved route from
			// first to last entry, with no docID or condition set.
			while (rs.next()) {
				ApprovalCourse acrs = new ApprovalCourse(null, 
					rs.getString("personID"), 
					rs.getInt("sequence"),
					null, 
					rs.getInt("type"));
				al.add(acrs); 
			}
			ApprovalCourse[] ac_result; 
			ac_result = new ApprovalCourse[al.size()]; 
			for (int j=0;j<al.size();j++) { 
				ac_result[j] = (ApprovalCourse) al.get(j);
			} 
			return ac_result;
		} catch ( SQLException e) {
			String result = ""; 
			while ( e != null) {
				result += "State  : " + e.getSQLState(); 
				result += "Message : " + e.getMessage();
				result += "Error code : " + e.getErrorCode(); 
				e = e.getNextException();
			} 
			throw new Exception(result); 
		} finally {
			try {
				if ( stmt!= null ) stmt.close();
			} catch (SQLException ex) {
				for ( ;  ex != null;  ex = ex.getNextException()) {
					System.out.println( "SQLState : " + ex.getSQLState());
					System.out.println( "Message : " + ex.getMessage());
					System.out.println( "Error code : " + ex.getErrorCode());
					System.out.println(" ");
				} 
				connectionManager.freeConnection("access", con);
			}
			connectionManager.freeConnection("access", con);
		}
	}

	/**
	 * Returns the person's options. When no row exists, it creates defaults (initDay DESC for
	 * every box, empty defaultPath, 5 items) and inserts them, so a first read also writes. If
	 * several rows exist, the last one read is returned.
	 */
	public EDAOption loadEDAOptionDB(String personID) throws Exception {
		Connection con = null;
		Statement stmt = null;
		System.out.println("loadEDAOption 함수 시작");
		EDAOption eo = new EDAOption();
		boolean newOption= true;
		try {
			con = connectionManager.getConnection("access");
			stmt = con.createStatement();
			System.out.println("커넥션으로부터 스테이트먼트를 얻어냈습니다.");
			String sql = 
				" SELECT *  FROM EDAOption " +
				" WHERE personID = '" + escapeSql(personID) + "'";
			System.out.println(sql + "준비");
			ResultSet rs = stmt.executeQuery(sql);
			System.out.println(sql + "실행");
			while(rs.next()) { 
				eo = new EDAOption(
					rs.getString("ingBoxSort"),
					rs.getString("ingSortMethod"),
					rs.getString("completeBoxSort"),
					rs.getString("completeSortMethod"),
					rs.getString("rejectBoxSort"),
					rs.getString("rejectSortMethod"),
					rs.getString("publicBoxSort"),
					rs.getString("publicSortMethod"),
					rs.getString("defaultPath"),
					rs.getInt("numOfItem")
				); 
				newOption = false;
				System.out.println("DB에 Option이 있음");
			} 
			if ( newOption ) {
				eo = new EDAOption("initDay",
					"DESC", "initDay", "DESC", "initDay",
					"DESC", "initDay", "DESC", "", 5);
				// The defaults are constants, so they are concatenated without escaping. The empty
				// '' fills the defaultPath column in the table's column order.
				String sql2 = 
				" INSERT INTO EDAOption " + "VALUES ( '" + escapeSql(personID) + "', '" +
					eo.getingBoxSort() + "', '" +
					eo.getingSortMethod() + "', '" + 
					eo.getcompleteBoxSort() + "', '" +
					eo.getcompleteSortMethod() + "', '" +
					eo.getrejectBoxSort() + "' , '" +
					eo.getrejectSortMethod() + "', '" +
					eo.getpublicBoxSort() + "' , '" +
					eo.getpublicSortMethod() + "', '' , " + eo.getnumOfItem() + ")";
				System.out.println(sql2 + "준비"); 
				stmt.executeUpdate(sql2);
				System.out.println(sql2 + "실행");
			} 
			return eo;
		} catch (Exception e) {
			// Any exception, whether from SQL or not, is rethrown unchanged after finally has
			// released the statement and connection.
			throw e;
		} finally { 
			try {
				if ( stmt!= null ) stmt.close();
			} catch ( SQLException ex) {
				for ( ;  ex != null;  ex = ex.getNextException()) {
					System.out.println( "SQLState : " + ex.getSQLState());
					System.out.println( "Message : " + ex.getMessage());
					System.out.println( "Error code : " + ex.getErrorCode());
					System.out.println(" ");
				}
				connectionManager.freeConnection("access", con);
			}
			connectionManager.freeConnection("access", con);
		}
	}

	/**
	* 결재경로 List에 대한 DB 작업을 수행한다.
	* 사용자 ID를 Input으로 하여
	* 사용자의 결재경로 map를 Output으로 돌려 준다.
	* @param owner 결재경로를 저장하느 사용자 ID
	* @return Map 결재경로 map
	*/
	public Map listApprovalCourseDB( String owner ) throws Exception
	{
		// Builds a map from each saved route number, as a decimal string, to its entries in
		// sequence order. The first query returns one number per entry row, so each route is
		// loaded and put once per entry; every later put replaces the earlier value with the same
		// content.
		System.out.println("listApprovalCourseDB 함수 시작"); 
		Connection con = null; 
		Statement stmt = null;
		Map mc = new HashMap(); 
		List al = new ArrayList(); 
		try { 
			con = connectionManager.getConnection("access"); 
			System.out.println("이미 커넥션 풀이 연결되어 있어서 다시 연결하지 않습니다.");
			stmt = con.createStatement(); 
			System.out.println("커넥션으로부터 스테이트먼트를 얻어냈습니다."); 
			String sql0 = " SELECT courseName  FROM EDAstorepath "+ " WHERE owner= '" + escapeSql(owner) + "'"; 
			System.out.println(sql0 + "준비"); 
			ResultSet rs0 = stmt.executeQuery(sql0); 
			System.out.println(sql0 + "실행"); 
			while (rs0.next()) {
				al.add(Integer.toString(rs0.getInt("courseName")));
			} 
			for (int i=0;i<al.size();i++) {
				List acs = new ArrayList();
				int cN = Integer.parseInt( (String) al.get(i) );
				String sql = 
					" SELECT *  FROM EDAstorepath "+ " WHERE owner= '" + escapeSql(owner) + "' AND " + "courseName =" + cN + " ORDER BY sequence ";
				System.out.println(sql + "준비"); 
				ResultSet rs = stmt.executeQuery(sql);
				System.out.println(sql + "실행");
				while (rs.next()) {
					ApprovalCourse acrs = new ApprovalCourse(null, rs.getString("personID"), rs.getInt("sequence"), null, 
						rs.getInt("type")); 
					acs.add(acrs); 
				} 
				ApprovalCourse[] acrs_result; 
				acrs_result = new ApprovalCourse[acs.size()]; 
				for (int k=0;k<acs.size();k++) acrs_result[k] = (ApprovalCourse) acs.get(k); 
				List lst = new ArrayList(); 
				for ( int k = 0; k<acrs_result.length; k++ ) lst.add(acrs_result[k]); 
				// Values are Lists of ApprovalCourse, not arrays, even though each route is first
				// gathered into an array.
				mc.put( (String)al.get(i) , lst); 
			} 
			return (HashMap) mc; 
		} catch ( SQLException e) { 
			String result = ""; 
			while ( e != null) { 
				result += "State  : " + e.getSQLState(); 
				result += "Message : " + e.getMessage(); 
				result += "Error code : " + e.getErrorCode(); 
				e = e.getNextException(); 
			}
			throw new Exception(result);
		} catch ( Exception e ) {
			throw e;
		} finally {
			try { 
				if ( stmt!= null ) stmt.close();
			} catch ( SQLException ex) {
				for ( ;  ex != null;  ex = ex.getNextException()) { 
					System.out.println( "SQLState : " + ex.getSQLState()); 
					System.out.println( "Message : " + ex.getMessage()); 
					System.out.println( "Error code : " + ex.getErrorCode()); 
					System.out.println( " ");
				} 
				connectionManager.freeConnection("access", con);
			}
			connectionManager.freeConnection("access", con); 
		}
	}

	/**
	* 결재경로 삭제에 대한 DB 작업을 수행한다.
	* 사용자ID와 결재경로를 Input으로 하여
	* 동일한 결재선을 DB에서 삭제한다.
	* @param owner 결재경로를 저장하는 사용자 ID
	* @param courseName 결재경로 이름
	* @param ac 삭제할 결재경로
	* @return EDAResultStatus 결재선 삭제의 성공 여부 정보
	*/
	public EDAResultStatus deleteApprovalCourseDB( String owner, String courseName, ApprovalCourse ac[] )
	{
		// Deletes the owner's saved route whose key matches the passed entries, using the same
		// personID-and-type key that saveApprovalCourseDB builds. When several stored routes
		// match, the last match in number order is the one deleted. No match still returns
		// SUCCESS.
		System.out.println("deleteApprovalCourseDB 함수 시작"); 
		Connection con = null; 
		Statement stmt = null; 
		try { 
			con = connectionManager.getConnection("access"); 
			System.out.println("이미 커넥션 풀이 연결되어 있어서 다시 연결하지 않습니다.");
			stmt = con.createStatement(); 
			System.out.println("커넥션으로부터 스테이트먼트를 얻어냈습니다."); 
			String passedPath = ""; 
			for (int i=0;i<ac.length;i++) { 
				passedPath = passedPath + ac[i].getpersonID() + ","; 
				if (ac[i].gettype() == ApprovalCourse.SUBMITAPPROVAL) {
					passedPath += "결재;";
				} else if (ac[i].gettype() == ApprovalCourse.SUBMITINFORM) {
					passedPath = passedPath + "통보;";
				}
			} 
			System.out.println("현재 전달된 결재 경로 : " + passedPath); 
			
			stmt.close();
			stmt = con.createStatement(); 
			System.out.println("커넥션으로부터 스테이트먼트를 얻어냈습니다."); 
			String sql1 = " SELECT courseName FROM EDAstorepath " + " WHERE owner = '" + escapeSql(owner) + "' " + " ORDER BY courseName ";
			System.out.println(sql1 + "준비"); ResultSet rs1 = stmt.executeQuery(sql1); System.out.println(sql1 + "실행"); List ss = new ArrayList(); while(rs1.next()) {
			ss.add(Integer.toString(rs1.getInt("courseName")) ); }
			
			// cN stays 0 when no route matches. Saved numbers start at 1, so 0 can only mean no
			// match.
			int cN = 0; 
			
			for (int j=0;j<ss.size();j++) {
				List acs = new ArrayList(); 
				int ccN = Integer.parseInt( (String) ss.get(j));
				String sql2 = " SELECT *  FROM EDAstorepath "+ " WHERE owner= '" + escapeSql(owner) + "' AND " + "courseName =" + ccN + " ORDER BY sequence ";
				System.out.println(sql2 + "준비");
				ResultSet rs2 = stmt.executeQuery(sql2);
				System.out.println(sql2 + "실행");
				while (rs2.next()) {
					ApprovalCourse acrs = new ApprovalCourse(null, rs2.getString("personID"), rs2.getInt("sequence"), null, 
						rs2.getInt("type"));
					acs.add(acrs); 
				}
				
				ApprovalCourse[] acrs_result; 
				acrs_result = new ApprovalCourse[acs.size()]; 
				
				for (int k=0;k<acs.size();k++) {
					acrs_result[k] = (ApprovalCourse) acs.get(k);
				} 
				
				String loadedPath=""; 
				
				for (int k=0;k<acrs_result.length;k++) { 
					loadedPath = loadedPath + acrs_result[k].getpersonID() + ","; 
					if (acrs_result[k].gettype() == ApprovalCourse.SUBMITAPPROVAL) {
						loadedPath = loadedPath + "결재;";
					} else if (acrs_result[k].gettype() == ApprovalCourse.SUBMITINFORM) {
						loadedPath = loadedPath + "통보;";
					}
				}
				// The loop keeps going after a match, so a later match overwrites cN.
				if ( loadedPath.equals(passedPath)) 
					cN = Integer.parseInt( (String) ss.get(j)); 
			}
			// The delete removes every row carrying that number, which is every entry of that
			// route.
			if (cN>0) {
				String sql = " DELETE FROM EDAStorepath "+ " WHERE owner = '" + escapeSql(owner) + "'" + " AND courseName = " + cN;
				System.out.println(sql + "준비"); 
				stmt.executeUpdate(sql);
				System.out.println(sql + "실행"); 
			}
		} catch (Exception e) { 
			return new EDAResultStatus(FAILURE, e.toString()); 
		}
		finally {
			try {
				if ( stmt!= null ) stmt.close();
			}
			catch (SQLException ex)
			{
				for ( ;  ex != null;  ex = ex.getNextException()) {
					System.out.println( "SQLState : " + ex.getSQLState()); 
					System.out.println( "Message : " + ex.getMessage()); 
					System.out.println( "Error code : " + ex.getErrorCode()); 
					System.out.println(" ");
				} 
				connectionManager.freeConnection("access", con);
			}
			connectionManager.freeConnection("access", con); 
		}
		// Reached only when no exception occurred, after finally has closed the statement and
		// freed the connection.
		return new EDAResultStatus(SUCCESS); 
	}
	
	/**
	* 대량 검색에 대한 DB 작업을 수행한다.
	* 한 SearchCondition을 Input으로 하여
	* Search 결과를 ApprovalDocument[]로 Output으로 돌려 준다.
	* @param sc 검색 조건
	* @return ApprovalDocument[] 수신
	*/
	public ApprovalDocument[] searchDocumentListsDB(SearchCondition sc) throws Exception
	{
		System.out.println("searchDocumentListsDB 함수 시작");
		Connection con = null;
		Statement stmt = null;
		boolean already = false;
		// andSearch is read once. It sets the joining word between every pair of criteria: AND
		// when true, OR when false.
		boolean andSearch = sc.getandSearch();
		List al = new ArrayList();
		List dl = new ArrayList();
		try { 
			con = connectionManager.getConnection("access");
			System.out.println("이미 커넥션 풀이 연결되어 있어서 다시 연결하지 않습니다.");
			stmt = con.createStatement(); 
			System.out.println("커넥션으로부터 스테이트먼트를 얻어냈습니다.");
			EDAOption newOption = new EDAOption();
			boolean newepalOption = true;
			
			// Options are loaded, or defaults created, for sc.getowner() exactly as in
			// getDocumentListsDB, so search results follow the same per-box ordering as the box
			// lists.
			String sql5 = 
				" SELECT *  FROM EDAOption " + 
				" WHERE personID = '" + escapeSql(sc.getowner()) +"'";
			System.out.println(sql5 + "준비");
			ResultSet rs5 = stmt.executeQuery(sql5);
			System.out.println(sql5 + "실행");
			
			while(rs5.next()) {
				newOption=new EDAOption (
					rs5.getString("ingBoxSort"), 
					rs5.getString("ingSortMethod"), 
					rs5.getString("completeBoxSort"), 
					rs5.getString("completeSortMethod"), 
					rs5.getString("rejectBoxSort"), 
					rs5.getString("rejectSortMethod"), 
					rs5.getString("publicBoxSort"), 
					rs5.getString("publicSortMethod"), 
					rs5.getString("defaultPath"), 
					rs5.getInt("numOfItem") ); 
					newepalOption = false;
					System.out.println("DB에 Option이 있음");
			}
			
			if ( newepalOption ) {
				newOption = new EDAOption("initDay", "DESC", "initDay", "DESC", "initDay", "DESC", "initDay", "DESC", 5); 
				String sql6 = " INSERT INTO EDAOption " + "VALUES ( '" + escapeSql(sc.getowner()) + "', '" + 
				newOption.getingBoxSort() + "', '" + newOption.getingSortMethod() + "', '" + newOption.getcompleteBoxSort() + "', '" + newOption.getcompleteSortMethod() + "', '" + 
				newOption.getrejectBoxSort() + "' , '" + newOption.getrejectSortMethod() + "', '" + newOption.getpublicBoxSort() + "' , '" + newOption.getpublicSortMethod() + "', '' , " + 
				newOption.getnumOfItem() + ")";
				System.out.println(sql6 + "준비");
				stmt.executeUpdate(sql6); 
				System.out.println(sql6 + "실행");
			}
			
			String sql1;
			
			// The box filter sits in its own parentheses, and an opening "( " starts the criteria
			// group that the later ") ORDER BY" closes. PublicBox again uses PublicUser instead of
			// the owner.
			if ( (sc.getlistID()).equals("PublicBox")) sql1 = " SELECT * FROM EDAdocument,EDAlist " + 
				" WHERE (personID = 'PublicUser' AND " +
				"listID = '" + escapeSql(sc.getlistID()) +"' AND " + 
				"EDAlist.docID = EDAdocument.docID )" + 
					" AND ( "; 
			else sql1 = " SELECT * FROM EDAdocument,EDAlist " +
				" WHERE (personID = '" + escapeSql(sc.getowner()) + "' AND " +
				"listID = '" + escapeSql(sc.getlistID()) +"' AND " + 
				"EDAlist.docID = EDAdocument.docID )" + 
				" AND ( "; 
			
			// Criteria are appended in a fixed order: docID, initPerson, title, comment, date.
			// already records whether one has been written, so each later criterion is preceded by
			// the joining word. Example: docID x and title y with andSearch false give "docID LIKE
			// 'x%' OR title LIKE '%y%'".
			if (sc.getdocIDFlag()) {
				sql1+=" EDAlist.docID LIKE '" + escapeSql(sc.getdocID()) + "%' "; already = true;
			} if (sc.getpersonFlag()) {
				if (already) { 
					if (andSearch) sql1 += " AND "; 
					else sql1 += " OR ";
					// A search value containing '(' is compared exactly. Otherwise a prefix LIKE
					// is used, and the exact check on the part before '(' is done after the query.
					if (sc.getinitPerson().indexOf('(')!=-1) {
						sql1+=" initPersonID = '" + escapeSql(sc.getinitPerson()) + "' ";
					} else {
						sql1+=" initPersonID LIKE '" + escapeSql(sc.getinitPerson()) + "%' ";
					}
				} else {
					if (sc.getinitPerson().indexOf('(')!=-1) {
						sql1+=" initPersonID = '" + escapeSql(sc.getinitPerson()) + "' ";
					} else {
						sql1+=" initPersonID LIKE '" + escapeSql(sc.getinitPerson()) + "%' "; 
					} 
					already = true;
				}
			} if (sc.gettitleFlag()) {
				if (already) {
					if (andSearch) sql1 += " AND ";
					else sql1 += " OR "; 
					sql1+=" title LIKE '%" + escapeSql(sc.gettitle()) + "%' ";
				} else { 
					sql1+=" title LIKE '%" + escapeSql(sc.gettitle()) + "%' ";
					already=true;
				}
			} 
			if (sc.getcommFlag()) { 
				if (already) { 
					if (andSearch) sql1 += " AND "; 
					else sql1 += " OR "; 
					sql1+=" comment LIKE '%" + escapeSql(sc.getcomment()) + "%' "; 
				} else { 
					sql1+=" comment LIKE '%" + escapeSql(sc.getcomment()) + "%' ";
					already=true; 
				} 
			} 
			// The start day is inclusive and the end day exclusive. already is not set after this
			// criterion, but it is the last one, and the empty-group check below tests getdayFlag
			// itself.
			if (sc.getdayFlag()) { 
				if (already) {
					if (andSearch) sql1 += " AND ";
					else sql1 += " OR "; 
					sql1+=" (initDay >= '" + escapeSql(sc.getstartDay())+"'" + " AND initDay < '" + escapeSql(sc.getendDay()) + "')";
				} else {
					sql1+=" (initDay >= '" + escapeSql(sc.getstartDay())+"'" + " AND initDay < '" + escapeSql(sc.getendDay()) + "')";
				} 
			}
			
			// With no criterion selected, " 1=1 " fills the group so the SQL never contains an
			// empty "AND ( )".
			if (!already && !sc.getdayFlag()) sql1 += " 1=1 ";
			String sql2 = ""; 
			String theListID = sc.getlistID();
			// The four named boxes use the owner's saved column and direction through sortColumn
			// and sortMethod. Any other box is ordered by initDay DESC.
			if ( theListID.equals("ApprovalingBox")) {
				sql2 = sql1 + ") ORDER BY " + sortColumn(newOption.getingBoxSort()) + " " + sortMethod(newOption.getingSortMethod());
			} else if ( theListID.equals("CompleteBox") )
			{
				sql2 = sql1 + ") ORDER BY " + sortColumn(newOption.getcompleteBoxSort()) + " " + sortMethod(newOption.getcompleteSortMethod());
			} else if ( theListID.equals("RejectBox") )
			{
				sql2 = sql1 + ") ORDER BY " + sortColumn(newOption.getrejectBoxSort()) + " " + sortMethod(newOption.getrejectSortMethod());
			} else if ( theListID.equals("PublicBox") ) {
				sql2 = sql1 + ") ORDER BY " + sortColumn(newOption.getpublicBoxSort()) + " " + sortMethod(newOption.getpublicSortMethod());
			} else {
				sql2 = sql1 + ") ORDER BY initDay DESC ";
			}
			
			System.out.println(sql2 + "준비");
			ResultSet rs2 = stmt.executeQuery(sql2);
			System.out.println(sql2 + "완료");
			
			// For a person search without '(', the stored initPersonID is cut at its first '(' and
			// the part before it must equal the search text. Example: searching ab keeps "ab(x)"
			// but drops "abc(x)", which LIKE 'ab%' had matched.
			while(rs2.next()) {
				if (!sc.getpersonFlag()) {
					al.add(rs2.getString("docID"));
				}
				else
				{
					if ( (sc.getinitPerson()).indexOf('(')!=-1) {
						al.add(rs2.getString("docID")); 
					} else {
						StringTokenizer st = new StringTokenizer(rs2.getString("initPersonID"),"("); 
						String ss = st.nextToken(); 
						if ((sc.getinitPerson()).equals(ss)) {
							al.add(rs2.getString("docID"));
						}
					}
				}
			}
			
			// As in the box listing, matching ids are gathered first and then each document and
			// its route are reloaded with the shared statement. Attachments are not loaded.
			Iterator it = al.iterator();
			
			while (it.hasNext()) {
				String docID = (String) it.next();
				String sql3 = 
					" SELECT * FROM EDAdocument "+ 
					" WHERE docID = '" + escapeSql(docID) + "'";
				System.out.println(sql3 + "준비");
				ResultSet rs3 = stmt.executeQuery(sql3);
				System.out.println(sql3 + "실행"); 
				rs3.next(); 
				ApprovalDocument dl3 = new ApprovalDocument(
					rs3.getString("docID"),
					rs3.getString("initDay"),
					rs3.getString("initPersonID"),
					rs3.getString("conditionCode"),
					rs3.getString("title"),
					rs3.getString("comment") 
				); 
				String sql33 = 
					" SELECT * "+ 
					" FROM EDApath " + 
					" WHERE docID = '" + escapeSql(docID)+ "'" + 
					" ORDER BY sequence ";
				System.out.println(sql33 + "준비"); 
				ResultSet rs33 = stmt.executeQuery(sql33); 
				System.out.println(sql33 + "실행"); 
				while (rs33.next()) {
					ApprovalCourse acrs = new ApprovalCourse(rs33.getString("docID") , rs33.getString("personID") , rs33.getInt("sequence") , rs33.getString("conditionCode") , rs33.getString("description") , rs33.getInt("type") , rs33.getString("workDate") 
					); 
					dl3.addapprovalCourse(acrs); 
				} 
				dl.add(dl3);
			} 
			ApprovalDocument[] dl_result; 
			dl_result = new ApprovalDocument[dl.size()]; 
			for (int i=0;i<dl.size();i++){ 
				dl_result[i] = (ApprovalDocument) dl.get(i);
			} 
			return dl_result; 
		} catch (Exception e) { 
			throw e; 
		} 
		finally { 
			try { 
				if ( stmt!= null ) stmt.close(); 
			}
			catch ( SQLException ex)
			{
				for ( ;  ex != null;  ex = ex.getNextException()) {
					System.out.println( "SQLState : " + ex.getSQLState()); 
					System.out.println( "Message : " + ex.getMessage()); 
					System.out.println( "Error code : " + ex.getErrorCode()); 
					System.out.println(" ");
				} 
				connectionManager.freeConnection("access", con);
			}
			connectionManager.freeConnection("access", con);
		}
	}
}
