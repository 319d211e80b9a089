package parser.mainParser;

import Database.DBConnection;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Scans a Java source one line at a time through setText and collects the parts of a quoted SELECT
 * statement. insertToDB stores them only when the line also assigns an executeQuery result.
 */
public class TQ_SELECT {

	private String SQL_ID = "";
	private String SQL_QERY = "";
	private String SQL_SMNM = "";
	private String SQL_RSNM = "";
	private String SQL_CLMS = "";
	private String SQL_ALIA = "";
	private String SQL_TBLN = "";
	private String SQL_WVRN = "";
	private String SQL_VROP = "";
	private String SQL_VVOP = "";
	private String SQL_RLSR = "";
	private int iStartSQL_RLSR = 0;

	private int iFileCount = 0;
	private String className = "null";
	private String packageName = "null";
	private int iSQLCount = 0;
	private int iFlileCount;

	private String sTextUp = "";
	private Character cha = new Character('"');


	private String sText;

	private Vector vTmp1 = new Vector();
	private Vector vTmp2 = new Vector();

	private DBConnection con;

	public TQ_SELECT(DBConnection con) { 
		this.con = con;
	}
	/**
	 * Only these two are cleared for each line. The other SQL_ fields keep the values from the
	 * last SELECT line, which starts them empty, and are sent again with any later executeQuery
	 * line.
	 */
	public void variableInit() {
		SQL_SMNM = "";
		SQL_RSNM = "";
	}

	public void setText(String sText) {
		this.sText = sText;
		// Counts every line passed in, so the first line is 1. The count becomes the line number
		// stored in SQL_RLSR.
		iFileCount++; //파일 줄 수 (라인때문에)

		variableInit();

		// setSQL_QERY and setSQL_TBLN read sTextUp instead of their argument, so it must be set
		// first. Class and package names must also come before setSQL_QERY, which builds SQL_ID
		// from them.
		sTextUp = sText.toUpperCase(); //입력된 스트링(sText)를 대문자 스트링으로 바꿈
		setClassName(sText); 		
		setPackageName(sText);
		// Must run before setSQL_RSNM, because both fill the shared vTmp1 and it is emptied at the
		// end of setSQL_QERY.
		setSQL_QERY(sText); //SELECT문을 추출
		setSQL_RSNM(sText); //SELECT문에서 문장을 실행할 결과를 보관하는 것을 추출
		setSQL_SMNM(sText); //SELECT문을 실행하는 문장을 사용하는 있는 객체, 변수를 추출
		setSQL_TBLN(sText); //SELECT문에서 FROM에 이어지는 테이블 명을 추출
	}

	public void insertToDB() {
		
		// Only lines of the form "name = ... executeQuery", with "=" as its own word, are written.
		if (SQL_RSNM.equals("")) {
			return;
		}
		System.out.println("SQL_ID : " + SQL_ID);
		System.out.println("SQL_QERY : " + SQL_QERY);
		System.out.println("SQL_SMNM : " + SQL_SMNM);
		System.out.println("SQL_RSNM : " + SQL_RSNM);
		System.out.println("SQL_CLMS : " + SQL_CLMS);
		System.out.println("SQL_ALIA : " + SQL_ALIA);
		System.out.println("SQL_TBLN : " + SQL_TBLN);
		System.out.println("SQL_WVRN : " + SQL_WVRN);
		System.out.println("SQL_VROP : " + SQL_VROP);
		System.out.println("SQL_VVOP : " + SQL_VVOP);
		System.out.println("SQL_RLSR : " + iStartSQL_RLSR);

		// Line number of the most recent matched SELECT, as text.
		SQL_RLSR = new Integer(iStartSQL_RLSR).toString();
		con.addTQ_SELECT(SQL_ID, SQL_QERY, SQL_SMNM, SQL_RSNM, SQL_CLMS,
				SQL_ALIA, SQL_TBLN, SQL_WVRN, SQL_VROP, SQL_VVOP, SQL_RLSR);
	}	


	/**
	 * "package a.b;" gives "a.b". If "package" is the last word, nextElement throws
	 * NoSuchElementException.
	 */
	public void setPackageName(String text) { //Package명이 있다면, 그 문장에서 Package명을 추출
		if (text.trim().startsWith("package ")) {
			StringTokenizer tokenizer = new StringTokenizer(text, " ");
			while (tokenizer.hasMoreElements()) {
				String sztmp = tokenizer.nextElement().toString();
				if (sztmp.equals("package")) {
					packageName = tokenizer.nextElement().toString();
					int ipos = 0;
					if ((ipos = packageName.indexOf(";")) >= 0) {
						packageName = packageName.substring(0, ipos);
					}
				}
			}
		}
	}

	/**
	 * Only lines whose first "{" is the last character are read. "public class Foo {" gives "Foo",
	 * and the name stays "null" until such a line is seen.
	 */
	public void setClassName(String text) { //Class명이 있다면, 그 문장에서 Class명을 추출
		if ((text.indexOf("class ") >= 0)
				&& (text.indexOf("{") == text.length() - 1)) {
			StringTokenizer tokenizer = new StringTokenizer(text, " ");
			while (tokenizer.hasMoreElements()) {
				String sztmp = tokenizer.nextElement().toString();
				if (sztmp.equals("class")) {
					className = tokenizer.nextElement().toString();
				}
			}
		}
	}

	public void setSQL_QERY(String text) { //SELECT로 시작하고 FROM이 있는 문장에서 SELECT문을 추출 
		int i = 0, j = 0;
		int k = 0, l = 0;
		int p = 0;

		// Needs "SELECT " with a space, "FROM" and a double quote anywhere on the line.
		if ((((k = sTextUp.indexOf("SELECT ")) >= 0)
				&& (sTextUp.indexOf("FROM") >= 0) && (sTextUp
				.indexOf(cha.toString()) >= 0))) {

			// Both copies start at the same offset and are split on the same spaces, so vTmp1 and
			// vTmp2 hold the same words at the same index. vTmp1 is matched and vTmp2 supplies the
			// original case.
			String szFromUp = sTextUp.substring(k, text.length());
			String szFromLow = text.substring(k, text.length());

			StringTokenizer tokenizer_Up = new StringTokenizer(szFromUp, " ");
			StringTokenizer tokenizer_Low = new StringTokenizer(szFromLow, " ");

			while (tokenizer_Up.hasMoreElements()) {
				vTmp1.addElement(tokenizer_Up.nextElement().toString());
				vTmp2.addElement(tokenizer_Low.nextElement().toString());
			}

			// i ends at the last "SELECT" word before the first "FROM" word. If SELECT is glued to
			// a quote, i stays 0, which is still SELECT because the copy starts there.
			for (int i1 = 0; i1 < vTmp1.size(); i1++) {
				if (vTmp1.elementAt(i1).toString().equals("SELECT")){
					i = i1;
				} else if (vTmp1.elementAt(i1).toString().equals("FROM")) {
					j = i1;
					break;
				}
			}

			SQL_QERY = "";
			// Fields this line leaves unset stay empty instead of keeping the last SELECT's.
			SQL_CLMS = SQL_TBLN = SQL_WVRN = SQL_VROP = SQL_VVOP = "";

			
			// Takes SELECT through FROM plus the one word after it, each with a leading space. For
			// `"select a from t";` the last word is `t";`, giving " select a from t" after the
			// quote cut. A FROM as the last word puts j + 1 past the end.
			for (int i2 = i; i2 <= j + 1; i2++) {
				SQL_QERY = SQL_QERY + " "
						+ vTmp2.elementAt(i2).toString();
			}
			
			//SQL문 뒤에 붙은 따옴표 이후의 문자열을 잘라냄
			if((p = SQL_QERY.indexOf("\"")) >= 0){
				SQL_QERY = SQL_QERY.substring(0,p);
			}

			SQL_QERY = SQL_QERY;
			// Counts SELECTs over all lines given to this object, not per class. The third one in
			// a.b.Foo gets SQL_ID "a.b.Foo.3", and "null" appears for a package or class not yet
			// seen.
			iSQLCount++; 

			SQL_ID = packageName + "." + className + "." + iSQLCount; 

			setSQL_CLMS(text, sTextUp);//select문과 from문 사이에 존재하는 
			//각 필드를 추출하고 각추출된 필드 중에서 별칭이 있는 SQL_ALIA와 
			//별칭을 제외한 SQL_CLMS를 추출한다.

			if ((l = sTextUp.indexOf(" WHERE ")) >= 0) {
				String szWhere = text.substring(sTextUp.indexOf("WHERE"),
						sTextUp.length());//where이후에 있는 명령문장 추출
				setSQL_VVOP(szWhere); //where 조건문에서 그 사이에 있는 연산자를 추출
				setSQL_VROP(szWhere); //where 조건문에서 실제 연산식을 추출
			}

			iStartSQL_RLSR = iFileCount; 
			// Emptied so setSQL_RSNM and the next line start with empty vectors.
			vTmp1.removeAllElements();
			vTmp2.removeAllElements();
		}
	}

	/**
	 * For `rs = stmt.executeQuery(q);` the word after the last standalone "=" is "stmt.", which is
	 * cut at the first "." to "stmt". Without a "." SQL_SMNM stays empty.
	 */
	public void setSQL_SMNM(String text) { //executeQuery를 호출하는 객체 이름을 추출
		int j = 0;
		if (((j = text.indexOf("executeQuery")) >= 0)
				&& (text.indexOf("(") >= 0)) {
			
			String szTmp = text.substring(0, text.indexOf("executeQuery"));

			
			StringTokenizer tokenizer = new StringTokenizer(szTmp, " ");
			String szToken = "";

			while (tokenizer.hasMoreElements()) {
				if (tokenizer.nextElement().toString().equals("=")) {
					szToken = tokenizer.nextElement().toString();
				}
			}
			int k;
			if ((k = szToken.indexOf(".")) >= 0) {
				SQL_SMNM = szToken.substring(0, k);
			}
		}
	}

	/**
	 * Takes the word before the last standalone "=" ahead of executeQuery, which is "rs" in the
	 * example above. "rs=stmt..." has no such word, leaves SQL_RSNM empty, and insertToDB skips
	 * the line.
	 */
	public void setSQL_RSNM(String text) {
		int j = 0;
		if (((j = text.indexOf("executeQuery")) >= 0)
				&& (text.indexOf("(") >= 0)) {

			String szTmp = text.substring(0, text.indexOf("executeQuery"));

			StringTokenizer tokenizer = new StringTokenizer(szTmp, " ");

			
			//파싱된 문장들을 vector리스트에 삽입
			while (tokenizer.hasMoreElements()) {
				vTmp1.addElement(tokenizer.nextElement().toString());
			}

			int i1 = 0;
			//vTmp1에 "="을 찾아 i1에 표시
			for (int i = 0; i < vTmp1.size(); i++) {
				if (vTmp1.elementAt(i).toString().equals("=")) {
					i1 = i;
				}
			}

			//=의 바로 앞 문장이 rs이므로 그 변수를 SQL_RSNM에 보관
			if (i1 > 0) {
				SQL_RSNM = vTmp1.elementAt(i1 - 1).toString();
			}
			
			vTmp1.removeAllElements();
		}
	}

	public void setSQL_CLMS(String text, String sText_up) {
		int j = 0;
		int i = 0;

		/*select ~ From 문을 캐치*/
		if (((j = sText_up.indexOf("SELECT ")) >= 0)
				&& ((i = sText_up.indexOf("FROM", j + 8)) >= 0)
				&& (sText_up.indexOf(cha.toString()) >= 0)) {

			setSQL_WVRN(text);//where 이후의 문장에서 변수만 추출
			//(예 where moe="01045" =-> WHERE로 시작하는 부분을 찾아서
			//"=" 바로 앞에 있는 문장(moe,gup,age등등)을 뽑아냄)
			
			String szTmp = text.substring(j + 7, i - 1);
			//FROM문과  SELECT문 사이의 문장
			
			setSQL_ALIA(szTmp);

			// Only a "(" standing as its own word, as in "avg ( moe )", is matched and gives
			// "moe". With "avg(moe)" no word equals "(", and SQL_CLMS stays empty.
			if ((j = szTmp.indexOf("(")) >= 0 && (i = szTmp.indexOf(")")) >= 0) {
/*EX.
 * select avg(moe), curr_mo from abcd;*/
				StringTokenizer tokenizer = new StringTokenizer(szTmp, " ");

				//"(" 토큰 바로 다음 토큰을 SQL_CLMS에 보관
				while (tokenizer.hasMoreElements()) {
					if (tokenizer.nextElement().toString().equals("(")) {
						SQL_CLMS = tokenizer.nextElement().toString();
						break;
					}
				}
			} else {
				SQL_CLMS = szTmp;
			}
		}
	}

	public void setSQL_ALIA(String szTmp) {
/*EX.
 * select gup, moe, /car/chk_5 as age
 * select avg(moe) as ptntl_mo from...
 * select avg(gup), avg(moe) as mo from...*/
		
		String szTmp_Up = szTmp.toUpperCase();//대문자로 변환

		int j = 0;
		int i = 0;

		// " AS " needs spaces on both sides. Only the first alias is kept: "avg(moe) as mo" gives
		// "mo".
		if ((j = szTmp_Up.indexOf(" AS ")) >= 0) {
			StringTokenizer tokenizer_Up = new StringTokenizer(szTmp_Up, " ");
			StringTokenizer tokenizer_Low = new StringTokenizer(szTmp, " ");

			String szToken = "";
			String szToken2 = "";

			while (tokenizer_Up.hasMoreElements()) {
				szToken = tokenizer_Low.nextElement().toString(); //avg
				if (tokenizer_Up.nextElement().toString().equals("AS")) {
					szToken2 = tokenizer_Low.nextElement().toString();
					break;
				}
			}


			SQL_ALIA = szToken2;//"as" 바로 이후 변수를 ALIA에 보관 : moe
		} else {
			SQL_ALIA = "";//sql문장에 별칭이 없는경우
		}
	}

	/**
	 * The table is the word after the first "FROM" word, cut at a quote, so `from t";` gives "t".
	 * SQL_TBLN is emptied only by a new SELECT line, in setSQL_QERY.
	 */
	public void setSQL_TBLN(String text) {
/*EX.
 * select * from abcd;*/
		int i = 0;
		int j = 0;   

		if ((j = sTextUp.indexOf("SELECT ")) >= 0
				&& (i = sTextUp.indexOf("FROM")) >= 0
				&& (sTextUp.indexOf(cha.toString()) >= 0)) {

			String szTmp_Up = sTextUp.substring(sTextUp.indexOf("FROM"),
					text.length());
			String szTmp_Low = text.substring(sTextUp.indexOf("FROM"), text
					.length());


			StringTokenizer tokenizer_Up = new StringTokenizer(szTmp_Up, " ");
			StringTokenizer tokenizer_Low = new StringTokenizer(szTmp_Low, " ");

			while (tokenizer_Up.hasMoreElements()) {
				tokenizer_Low.nextElement();
				if (tokenizer_Up.nextElement().toString().equals("FROM")) {
					SQL_TBLN = tokenizer_Low.nextElement().toString();
					break;
				}
			}

			if (SQL_TBLN.indexOf("\"") >= 0) {
				SQL_TBLN = SQL_TBLN.substring(0, SQL_TBLN.indexOf("\""));
			}
		}
	}

	/**
	 * For each WHERE or AND word, takes the next word, skipping one standalone "(", and cuts it at
	 * the comparison. `where moe="01045" and age>3` gives "moe|age". Both tokenizers advance
	 * together to stay aligned, and a WHERE or AND as the last word makes nextElement throw.
	 */
	public void setSQL_WVRN(String text) {

		String szTmp_Up = text.toUpperCase();

		int j = 0;

		if ((j = szTmp_Up.indexOf("WHERE ")) >= 0) {
			String szToken = "";
			String szToken2 = "";
			String szToken3 = "";

			
			Vector arrTmp = new Vector();  

			String szWhereLow = text.substring(j, text.length());
			String szWhereUp = szTmp_Up.substring(j, szTmp_Up.length());

			StringTokenizer tokenizer_Up = new StringTokenizer(szWhereUp, " ");
			StringTokenizer tokenizer_Low = new StringTokenizer(szWhereLow, " ");

			while (tokenizer_Up.hasMoreElements()) {
				szToken = tokenizer_Up.nextElement().toString();
				tokenizer_Low.nextElement();
				if (szToken.equals("WHERE")) {
					szToken2 = tokenizer_Low.nextElement().toString();
					szToken = tokenizer_Up.nextElement().toString();
					if (szToken2.equals("(")) { 
						szToken2 = tokenizer_Low.nextElement().toString();
						szToken = tokenizer_Up.nextElement().toString();
					} 

					szToken2 = cutString(szToken2);

					arrTmp.addElement(szToken2);
				} else if (szToken.equals("AND")) {
					szToken2 = tokenizer_Low.nextElement().toString();
					szToken = tokenizer_Up.nextElement().toString(); 

					if (szToken2.equals("(")) { 
						szToken2 = tokenizer_Low.nextElement().toString();
						szToken = tokenizer_Up.nextElement().toString();
					}

					szToken2 = cutString(szToken2);
					arrTmp.addElement(szToken2);
				} 
			} 



			for (int i = 0; i < arrTmp.size(); i++) {
				if (szToken3.equals("")) {
					szToken3 = arrTmp.elementAt(i).toString();
				} else {
					szToken3 += "|" + arrTmp.elementAt(i).toString();
				}

			}

			SQL_WVRN = szToken3;

		}
	}

	/**
	 * ">" and "<" are tested before "=", so "a<=5" and "a>=5" both give "a" and "moe=1" gives
	 * "moe". A word without an operator comes back unchanged.
	 */
	public String cutString(String szToken) {
		int j = 0;

		//cutString("curr_mo>50000") => szToken = curr_mo
		if (((j = szToken.indexOf(">")) >= 0) || (j = szToken.indexOf("<")) >= 0) {
			szToken = szToken.substring(0, j);
		} else if (((j = szToken.indexOf("<=")) >= 0)
				|| (j = szToken.indexOf("=>")) >= 0
				|| (j = szToken.indexOf("=")) >= 0) {
			szToken = szToken.substring(0, j);
		}
		return szToken;
	}

	/**
	 * Each word adds at most one operator, tested longest first. "WHERE a>=1 AND b=2" gives
	 * ">=|=", and a word "<>" counts as "<".
	 */
	public void setSQL_VROP(String text/* Where~ */) {
		StringTokenizer tokenizer_Low = new StringTokenizer(text, " ");

		String szToken2 = "";
		String szTempToken = "";

		while (tokenizer_Low.hasMoreElements()) {
			szTempToken = tokenizer_Low.nextElement().toString();

			if (szTempToken.indexOf("<=") >= 0) {
				if (szToken2.equals("")) {
					szToken2 = "<=";
				} else {
					szToken2 += "|" + "<=";
				}
			} else if (szTempToken.indexOf(">=") >= 0) {
				if (szToken2.equals("")) {
					szToken2 = ">=";
				} else {
					szToken2 += "|" + ">=";
				}
			} else if (szTempToken.indexOf("<") >= 0) {
				if (szToken2.equals("")) {
					szToken2 = "<";
				} else {
					szToken2 += "|" + "<";
				}
			} else if (szTempToken.indexOf(">") >= 0) {
				if (szToken2.equals("")) {
					szToken2 = ">";
				} else {
					szToken2 += "|" + ">";
				}
			} else if (szTempToken.indexOf("==") >= 0) {
				if (szToken2.equals("")) {
					szToken2 = "==";
				} else {
					szToken2 += "|" + "==";
				}
			} else if (szTempToken.indexOf("=") >= 0) {
				if (szToken2.equals("")) {
					szToken2 = "=";
				} else {
					szToken2 += "|" + "=";
				}
			}

		}
		SQL_VROP = szToken2;

	}


	/**
	 * Any word containing AND counts, including a longer word or name.
	 */
	public void setSQL_VVOP(String text) {

		String szTmp_Up = text.toUpperCase();

		StringTokenizer tokenizer_Up = new StringTokenizer(szTmp_Up, " ");

		String szToken2 = "";
		String szTempToken = "";

		while (tokenizer_Up.hasMoreElements()) {
			szTempToken = tokenizer_Up.nextElement().toString();
			if (szTempToken.indexOf("AND") >= 0) {
				if (szToken2.equals("")) {
					szToken2 = "AND";
				} else {
					szToken2 += "|" + "AND";
				}
			} 

		}
		SQL_VVOP = szToken2;
	}
}
