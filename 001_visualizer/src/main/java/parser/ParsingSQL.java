package parser;

import Database.DBConnection;
import Database.DatabaseSQL;
import Database.TQ_SQLXXX;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

/**
 * Collects SQL statement fields in the SQLX_ members and stores them through DatabaseSQL. Every
 * text field starts as a single space, not as an empty string.
 */
public class ParsingSQL 
{

  private DBConnection dbCon;
  private DatabaseSQL dbSQL;

  private TQ_SQLXXX SQLInfo;

  FileInputStream fis;
  InputStreamReader isr;
  BufferedReader br;

  // SQL 등록을 위한 변수들 (All initial is "SQLX_") 
  String SQLX_FILE = " ";
  String SQLX_CLSS = " ";
  String SQLX_METH = " ";
  String SQLX_QUER = " ";
  String SQLX_TABL = " ";
  String SQLX_FILD = " ";
  String SQLX_TYPE = " "; 
  String SQLX_INST = " ";
  int    SQLX_LINE = 0;

	public ParsingSQL(DBConnection dbCon)
	{
		this.dbCon = new DBConnection();
		dbSQL = new DatabaseSQL(dbCon);
	}

	public void parsingTotal(String SQLfileName) throws Exception
	{
	  // Counting runs first, so SQLX_LINE already holds the file's line count when the parsing
	  // step begins.
	  totalFileLine(SQLfileName);
	  parsing_SQLInfo(SQLfileName);
	}

	/**
	 * Sets SQLX_LINE to the number of lines in the file, or 0 for an empty file. A missing file
	 * throws from the FileReader constructor.
	 */
	public void totalFileLine(String SQLfileName) throws Exception
	{
	    String line;
	    int totalLength = 0;
	    FileReader fr = null;
	    fr = new FileReader(SQLfileName);
	    LineNumberReader counter = new LineNumberReader(fr);

	    while ( (line = counter.readLine()) != null ) {
		totalLength++;
	    }

	    counter.close();    // LineNumber Reader Close

	    this.SQLX_LINE = totalLength;
	}

	public void parsing_SQLInfo(String SQLfileName) throws Exception
	{

	System.out.println("SQL Parsing"); 
	} // end of SQL Parsing

//////////////////////////////////////////////////////////////////////////
//
//  TQ_SQLXXX class 의 생성자를 이용해 DatabaseSQL.java 의 insertSQL를
//  호출하기 위해 만들어진 함수.
//
//////////////////////////////////////////////////////////////////////////
 
	public void SQLInsert()
	{
 		// Uses whatever the SQLX_ fields hold at call time, so set them before calling.
 		SQLInfo = new TQ_SQLXXX(
		      SQLX_FILE, SQLX_CLSS, SQLX_METH, SQLX_QUER, SQLX_TABL,
		      SQLX_FILD, SQLX_TYPE, SQLX_INST, SQLX_LINE);

		dbSQL.insertSQL(SQLInfo);
	}



} // end of class ParsingSQL
