/*
 * Loads query results into a screen or logic table and inserts single screen or logic records,
 * using the connection that a DBConnection holds. Each loading method runs its query twice on one
 * statement: first to count the rows and size the table, then to fill the cells. The statement,
 * result set and prepared statement are fields shared by all methods, and each call replaces them.
 */
package Database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class DatabaseHTML{
	DBConnection con;
	Statement stmt = null;
	PreparedStatement pstmt = null;
	ResultSet rs = null;
	ResultSetMetaData rsmd = null;
	ScreenTable screenTable;
	LogicTable logicTable;

	public DatabaseHTML(DBConnection con) {
		this.con=con;
	}

	public ScreenTable get_AllScreen(String stmt, ScreenTable screenTable){
		int row = 0, col=0, i=0;

		try{
			this.stmt= con.createStatement();
			rs = this.stmt.executeQuery(stmt);
			rsmd = rs.getMetaData();

			col = rsmd.getColumnCount();

 			// This counting pass gives the row count setTableSize needs before any cell can be
 			// written.
 			while(rs.next()){	row++;}

		    this.screenTable=screenTable;
		    screenTable.setTableSize(row, col);

			// Re-executing the same Statement closes the first result set and starts again from
			// the first row.
			rs=this.stmt.executeQuery(stmt);
			row=0;

			while(rs.next()){
				// Only result columns 1 to 5 are copied into cells 0 to 4. A query with fewer than
				// five columns raises SQLException, which prints and returns the partly filled
				// table.
				for (int i1=0;i1<9;i1++){

					if (i1==0) {screenTable.setValueAt(rs.getString(1),row,i1);}
					if (i1==1) {screenTable.setValueAt(rs.getString(2),row,i1);}
					if (i1==2) {screenTable.setValueAt(rs.getString(3),row,i1);}
					if (i1==3) {screenTable.setValueAt(rs.getString(4),row,i1);}
					if (i1==4) {screenTable.setValueAt(rs.getString(5),row,i1);}

				}
				row++;
			}

			rs.close();
			this.stmt.close();

			return screenTable;
		}catch(SQLException ex){
			System.out.println(ex +"Function Error");
		}finally{
			// Closes the result set and statement again after the explicit closes above; JDBC
			// close on an already closed object does nothing.
			DBConnection.closeQuietly(rs, this.stmt);
		}

		return screenTable;
	}

	public void insertScreen(TH_SCREEN scre){
		int i=1; //PreparedStatement Parameter Index
		String query = "";

		query = "insert into TH_SCREEN (SCRE_FILE, SCRE_TAGX, SCRE_PATH, SCRE_CAFI, SCRE_LINE)"
			+" values ('"+scre.FILE+"','"+scre.TAGX+"','"+scre.PATH+"','"+scre.CAFI+"', "+scre.LINE+")";
		System.out.println(query);
		int result = 0;


		try {
			pstmt = con.con.prepareStatement("insert into TH_SCREEN (SCRE_FILE, SCRE_TAGX, SCRE_PATH, SCRE_CAFI, SCRE_LINE)"
				+" values (?, ?, ?, ?, ?)");
			// Each field is bound as the text String.valueOf gives for it, LINE included.
			pstmt.setString(i++, String.valueOf(scre.FILE));
			pstmt.setString(i++, String.valueOf(scre.TAGX));
			pstmt.setString(i++, String.valueOf(scre.PATH));
			pstmt.setString(i++, String.valueOf(scre.CAFI));
			pstmt.setString(i++, String.valueOf(scre.LINE));
			pstmt.executeUpdate();

			pstmt.close();

			} catch(SQLException e){
				System.out.println(e+"SCREEN Insert Error");
				// Unlike the loading methods, an insert failure is rethrown to the caller after
				// printing.
				throw new RuntimeException(e);
			} finally {
				DBConnection.closeQuietly(pstmt);
			}
	}

	public LogicTable get_AllLogic(String stmt, LogicTable logicTable){
		int row = 0, col=0, i=0;

		try{
			this.stmt= con.createStatement();
			rs = this.stmt.executeQuery(stmt);
			rsmd = rs.getMetaData();

			col = rsmd.getColumnCount();

 			while(rs.next()){	row++;}

		    this.logicTable=logicTable;
		    logicTable.setTableSize(row, col);

			rs=this.stmt.executeQuery(stmt);
			row=0;

			while(rs.next()){
				// Only result columns 1 to 4 are copied into cells 0 to 3.
				for (int i1=0;i1<9;i1++){

					if (i1==0) {logicTable.setValueAt(rs.getString(1),row,i1);}
					if (i1==1) {logicTable.setValueAt(rs.getString(2),row,i1);}
					if (i1==2) {logicTable.setValueAt(rs.getString(3),row,i1);}
					if (i1==3) {logicTable.setValueAt(rs.getString(4),row,i1);}

				}
				row++;
			}

			rs.close();
			this.stmt.close();

			return logicTable;
		}catch(SQLException ex){
			System.out.println(ex +"Function Error");
		}finally{
			DBConnection.closeQuietly(rs, this.stmt);
		}

		return logicTable;
	}

	public void insertLogic(TH_LOGICX lgc){
		int i=1; //PreparedStatement Parameter Index
		String query = "";

		query = "insert into TH_LOGICX (LOGI_FILE, LOGI_SOUR, LOGI_BODY, LOGI_LINE)"
			+" values ('"+lgc.FILE+"','"+lgc.SOUR+"','"+lgc.BODY+"', "+lgc.LINE+")";
		System.out.println(query);
		int result = 0;


		try {
			pstmt = con.con.prepareStatement("insert into TH_LOGICX (LOGI_FILE, LOGI_SOUR, LOGI_BODY, LOGI_LINE)"
				+" values (?, ?, ?, ?)");
			pstmt.setString(i++, String.valueOf(lgc.FILE));
			pstmt.setString(i++, String.valueOf(lgc.SOUR));
			pstmt.setString(i++, String.valueOf(lgc.BODY));
			pstmt.setString(i++, String.valueOf(lgc.LINE));
			pstmt.executeUpdate();

			pstmt.close();

			} catch(SQLException e){
				System.out.println(e+"lOGIC Insert Error");
				throw new RuntimeException(e);
			} finally {
				DBConnection.closeQuietly(pstmt);
			}
	}



}
