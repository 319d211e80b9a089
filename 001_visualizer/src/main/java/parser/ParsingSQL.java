package parser;

import Database.DBConnection;
import Database.DatabaseSQL;
import Database.TQ_SQLXXX;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.StringTokenizer;
import java.util.Vector;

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
		this.dbCon = dbCon;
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

	/**
	 * Reads the ".cam" copy and stores one row per line whose string literals start with SELECT,
	 * INSERT, UPDATE or DELETE: the class and method it stands in, the query text, its table, its
	 * fields, its type, the variable it is assigned to and its line.
	 */
	public void parsing_SQLInfo(String SQLfileName) throws Exception
	{
	  SQLX_FILE = SQLfileName;
	  fis = new FileInputStream(SQLfileName + ".cam");
	  isr = new InputStreamReader(fis);
	  br = new BufferedReader(isr);

	  String line = null;
	  int linenumber = 0;
	  int depth = 0;

	  while ( (line = br.readLine()) != null ) {
	    linenumber++;
	    line = line.trim();
	    Vector tokens = new Vector();
	    StringTokenizer st = new StringTokenizer(line, " ");
	    while (st.hasMoreTokens())
	      tokens.addElement(st.nextToken());

	    // class name: the token after "class"; method name: the token before "(" of a header
	    // that opens a block in the class body
	    if (tokens.indexOf("class") >= 0 && tokens.indexOf("class") + 1 < tokens.size())
	      SQLX_CLSS = tokens.elementAt(tokens.indexOf("class") + 1).toString();
	    else if (depth == 1 && (line.endsWith("{") || line.endsWith(")")) && tokens.indexOf("(") > 0 && line.indexOf("=") < 0)
	      SQLX_METH = tokens.elementAt(tokens.indexOf("(") - 1).toString();
	    if (line.indexOf("{") >= 0) depth++;
	    if (line.indexOf("}") >= 0) depth--;

	    String query = literals(line).trim();
	    String upper = query.toUpperCase();
	    String type = null;
	    String[] types = {"SELECT", "INSERT", "UPDATE", "DELETE"};
	    for (int i = 0; i < types.length; i++)
	      if (upper.startsWith(types[i] + " "))
	        type = types[i];
	    if (type == null) continue;

	    SQLX_QUER = query;
	    SQLX_TYPE = type;
	    SQLX_LINE = linenumber;
	    SQLX_INST = (tokens.indexOf("=") > 0) ? tokens.elementAt(tokens.indexOf("=") - 1).toString() : " ";
	    // table: the word after FROM (SELECT, DELETE), INTO (INSERT) or UPDATE;
	    // fields: the words between SELECT and FROM, in the parentheses after the table, or
	    // between SET and WHERE
	    String tableKey = type.equals("INSERT") ? " INTO " : type.equals("UPDATE") ? "UPDATE " : " FROM ";
	    SQLX_TABL = wordAfter(query, upper, tableKey);
	    SQLX_FILD = " ";
	    if (type.equals("SELECT") && upper.indexOf(" FROM ") > 0)
	      SQLX_FILD = query.substring(7, upper.indexOf(" FROM ")).trim();
	    else if (type.equals("INSERT") && query.indexOf('(') > 0 && query.indexOf(')') > query.indexOf('('))
	      SQLX_FILD = query.substring(query.indexOf('(') + 1, query.indexOf(')')).trim();
	    else if (type.equals("UPDATE") && upper.indexOf(" SET ") > 0)
	      SQLX_FILD = query.substring(upper.indexOf(" SET ") + 5,
	          upper.indexOf(" WHERE ") > 0 ? upper.indexOf(" WHERE ") : query.length()).trim();
	    SQLInsert();
	  }
	  fis.close();
	  isr.close();
	  br.close();
	} // end of SQL Parsing

	// the string literals of a line, joined
	static String literals(String line)
	{
	  String text = "";
	  int start = line.indexOf('"');
	  while (start >= 0) {
	    int end = line.indexOf('"', start + 1);
	    while (end > 0 && line.charAt(end - 1) == '\\')
	      end = line.indexOf('"', end + 1);
	    if (end < 0) break;
	    text = text + line.substring(start + 1, end);
	    start = line.indexOf('"', end + 1);
	  }
	  return text;
	}

	// the word that follows key in the query, without a "(" or ";" joined to it
	private String wordAfter(String query, String upper, String key)
	{
	  int pos = upper.indexOf(key);
	  if (pos < 0) return " ";
	  StringTokenizer st = new StringTokenizer(query.substring(pos + key.length()), " (;,");
	  return st.hasMoreTokens() ? st.nextToken() : " ";
	}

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
