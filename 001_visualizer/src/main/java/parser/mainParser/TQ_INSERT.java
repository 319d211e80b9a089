package parser.mainParser;

import Database.DBConnection;

import java.util.StringTokenizer;
import java.util.Vector;

/** 단일 java파일에 대하여 QUERY중 INSERT문에 대한 정보를 수집하기 위한 클래스 */
public class TQ_INSERT{
  private String SQL_ID = "";			//query ID(sql_id에 대한 package와 class정보를 표현한다.)
  private String SQL_TBLN = "";			//table name
  private String SQL_RLSR = "";			//relation size
    
    private int iStartSQL_RLSR = 0;		//SQL_RLSR를 위한 부분
    /**
     * Counts setText calls, giving the 1-based line number that is recorded when an INSERT
     * matches.
     */
    private int iFileCount = 0;			//SQL_RLSR를 위한 부분
  private String className = "null";		//java파일의 class명
  private String packageName = "null";		//java파일의 패키지명
  private int iSQLCount = 0;			//이 java파일에서 insert문이 발생된 수
  private int iFlileCount;
  private String sTextUp = "";
  private Character cha = new Character('\"');
  private Vector vTmp1 = new Vector();
  private Vector vTmp2 = new Vector();
  private String sText;						//현재 처리 중인 문장

  private DBConnection con;			/** 데이터베이스 명령을 수행을 위한 객체 */

  /** 생성자 */
  public TQ_INSERT(DBConnection conn)
  {
      con = conn;
  }
  
  public void variableInit()
  {
  	  SQL_ID = "";
  	  SQL_TBLN = "";
  	  SQL_RLSR = "";
  }
  
  /** Parser에서 호출하는 메서드로서 java문서의 문장을 전달받아 insert문 정보를 수집한다. */
  public void setText(String sText)
  {
  	this.sText = sText;
  	iFileCount++;
  	variableInit();										//변수 초기화
    
    sTextUp = sText.toUpperCase();
    
    //클래스명의 등록
    setClassName(sText);
    //패키지명의 등록
    setPackageName(sText);
    //SQL문의 id등록(즉 클래스별로 발생된 insert문의 수를 나타나게 된다)
    setSQL_ID(sText);
    
    //테이블명 추출
    setSQL_TBLN(sText);
  }
  
  /** 수집된 자료를 DB에 입력 */
  public void insertToDB(){
        // SQL_RLSR is never empty after this; setText clears SQL_ID and SQL_TBLN, so only an
        // INSERT on the most recent line is stored.
        SQL_RLSR=(new Integer(iStartSQL_RLSR)).toString();
  		
  		//값이 비어 있으면 저장하지 않는다.
  		if( (SQL_ID.equals("")||SQL_TBLN.equals("")||SQL_RLSR.equals("")) ){
  			return;
  		}
  		
  		System.out.println("SQL_ID : "+SQL_ID);
  		System.out.println("SQL_TBLN : "+SQL_TBLN);
  		System.out.println("SQL_RLSR : "+SQL_RLSR);
        
        con.addTQ_INSERT(SQL_ID, SQL_TBLN, SQL_RLSR);
  		System.out.println("=============================================================================");
  	}
  
//String형의 text문서에서 package의 이름 추출하는 메서드
  public void setPackageName(String text){
    if(text.trim().startsWith("package ")){//package선언 test
    
	StringTokenizer stText = new StringTokenizer(text," ");

	int n=0;
  	while(stText.hasMoreElements()){
  		Object obj = stText.nextElement();
  		String tmpStr = obj.toString();

			if(tmpStr.equals("package"))
  		{
  				//package 다음 token이 패키지명이다.
  				obj = stText.nextElement();
  				tmpStr = obj.toString();
  				packageName=tmpStr;
  				
  				if(packageName.indexOf(";")>=0){
  					packageName=packageName.substring(0,packageName.indexOf(";"));
  				}
  		}
  	}		    	
  }//end of if문
}


public void setClassName(String text){
	if((text.indexOf("class ")>=0)&&(text.indexOf("{")==text.length()-1)){//class선언 test
    
	StringTokenizer stText = new StringTokenizer(text," ");

	int n=0;
  	while(stText.hasMoreElements()){
  		Object obj = stText.nextElement();
  		String tmpStr = obj.toString();

			if(tmpStr.equals("class"))
  		{
  				//class 다음 token이 클래스명이다.
  				obj = stText.nextElement();
  				tmpStr = obj.toString();
  				className=tmpStr;
  		}
  	}		    	
  }//end of if문
}


public void setSQL_ID(String text)
{
    String sInsert = "INSERT ";
	String sValues = " VALUES ";

    if( (sTextUp.indexOf(sInsert)>=0) && (sTextUp.indexOf(sValues)>=0) && (sTextUp.indexOf(cha.toString())>=0) )
    {
	  	iSQLCount++;
		
	  	SQL_ID = packageName+"."+className+"."+iSQLCount;
	  	
	  	//insert문이 발생한 행 번호를 기록
	  	iStartSQL_RLSR = iFileCount;
      
	}
}

	public void setSQL_TBLN(String text)
	{
   		String sInsert = "INSERT ";
		String sValues = "VALUES";
		
		if( (sTextUp.indexOf(sInsert)>=0) && (sTextUp.indexOf(sValues)>=0) && (sTextUp.indexOf(cha.toString())>=0) ){
	   		//첫 따옴표부터의 문자열을 token으로 나누어 벡터에 저장한다.
	   		String tempUp = "";
	   		// Tokenizing starts at the first double quote; the same offsets are used on text,
	   		// which assumes upper-casing keeps the length.
	   		tempUp = sTextUp.substring(sTextUp.indexOf(cha.toString()), sTextUp.length());
	   		tempUp = tempUp.replace("(", " ( ");
	   		
	   		String tempText = "";
	   		tempText = text.substring(sTextUp.indexOf(cha.toString()), sTextUp.length());
	   		tempText = tempText.replace("(", " ( ");
	   		
	   		StringTokenizer stUp = new StringTokenizer(tempUp," ");
	   		StringTokenizer stText = new StringTokenizer(tempText," ");
	  		
	  		// vTmp1 and vTmp2 are cleared here and again at the end of this block.
	  		vTmp1.removeAllElements();
	  		vTmp2.removeAllElements();
	  		while(stUp.hasMoreElements()){
	  			vTmp1.addElement(stUp.nextElement());
	  			vTmp2.addElement(stText.nextElement());
	  		}
	  		
	  		int v = 0;
	  		int p = 0;
	  		boolean hasValues = false;
	  		
	  		//VALUES 또는 "(" 바로 앞의 token이 테이블명이다.
	  		for(int i=0;i<vTmp1.size();i++){
	  			if(vTmp1.elementAt(i).toString().equals("VALUES")){
	  				hasValues = true;
	  				v = i;
	  			}else if(vTmp1.elementAt(i).toString().equals("(")){
	  				p = i;
	  				break;
	  			}
	  		}//end of for
	  		
	  		if(hasValues)
	  		{
	  			// The name comes from the upper-cased tokens, e.g. "insert into emp values ( gives
	  			// EMP.
	  			SQL_TBLN = vTmp1.elementAt(v-1).toString();
	  		}
	  		else if(p > 0)
	  		{
	  			// "(" is split into a token of its own, so "insert into emp(a) values(1)" gives EMP;
	  			// if neither "VALUES" nor "(" is found, no table name is recorded.
	  			SQL_TBLN = vTmp1.elementAt(p-1).toString();
	  		}
	  		
	  		vTmp1.removeAllElements();
	  		vTmp2.removeAllElements();
	   }   		

	}
}
