package parser.mainParser;

import Database.DBConnection;

import java.util.StringTokenizer;
import java.util.Vector;

/** 단일 java파일에 대하여 QUERY중 INSERT, DELETE, UPDATE문의 종류를 수집하기 위한 클래스 */
public class TQ_ETCXXX{
  private String SQL_ID = "";			//query ID(sql_id에 대한 package와 class정보를 표현한다.)
  private String SQL_TYPE = "";			//query 종류
  
  private String sText;						//현재 처리 중인 문장
  private String packageName = "null";		//java파일의 패키지명
  private String className = "null";		//java파일의 class명
  /**
   * One counter serves all three kinds, so an INSERT followed by an UPDATE gets IDs ending in .1
   * and .2.
   */
  private int iSQLCount = 0;			//이 java파일에서 sql문이 발생된 수
  private Character cha = new Character('\"');
  private Vector vTmp1 = new Vector();
  private Vector vTmp2 = new Vector();

  private DBConnection con;			/** 데이터베이스 명령을 수행을 위한 객체 */

  /** 생성자 */
  public TQ_ETCXXX(DBConnection conn)
  {
      con = conn;
  }
  
  public void variableInit()
  {
  	  SQL_ID = "";
  	  SQL_TYPE = "";
  }
  
  /** Parser에서 호출하는 메서드로서 java문서의 문장을 전달받아 sql문 정보를 수집한다. */
  public void setText(String sText)
  {
  	this.sText = sText;
  	variableInit();										//변수 초기화
    
    //패키지명의 등록
    setPackageName(sText);
        
    //클래스명의 등록
    setClassName(sText);
    
    //SQL문의 id와 종류에 대한 등록
    setSQL_QERY(sText);
  }
  
  /** 수집된 자료를 DB에 입력 */
  public void insertToDB(){
  		//SQL_ID가 없을 때엔 넣지 않도록 한다.
  		if(SQL_ID.equals(""))
  		{
  			// SQL_ID is cleared by every setText, so only a statement on the most recent line is
  			// stored.
  			return;
  		}
        
  		con.addTQ_ETCXXX(SQL_ID, SQL_TYPE);
  		
  		System.out.println("SQL_ID : "+SQL_ID);
        
        System.out.println("SQL_TYPE : "+SQL_TYPE);
        
        System.out.println("===================================================");
  	}
  

//String형의 text문서에서 package의 이름 추출하는 메서드
  public void setPackageName(String text){
    if(text.indexOf("package ")>=0){//package선언 test
    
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


//문장에 포함된 특정 문자열(예:INSERT와 VALUES, DELETE와 FROM, UPDATE와 SET)로 sql문의 종류를 판단하고 ID를 설정한다.
//ID는 패키지명+클래스명+iSQLCount로 이루어진다.
	
  public void setSQL_QERY(String text){
	String sDelete = "DELETE ";
	String sInsert = "INSERT ";
	String sUpdate = "UPDATE ";
	
	// The surrounding spaces keep FROM, VALUES and SET from matching inside longer words such as
	// FROMDATE.
	String sFrom = " FROM ";
	String sValues = " VALUES ";
	String sSet = " SET ";
	
    // Only this local copy is upper-cased, so matching ignores case while packageName and
    // className keep their own case.
    text = text.toUpperCase();
    int t=0;

	// INSERT is tested first, then DELETE, then UPDATE, so a line matching several is recorded
	// once under the first; each type also needs a double quote on the line.
	if(((t=text.indexOf(sInsert))>=0)&&(text.indexOf(sValues)>=0)&&(text.indexOf(cha.toString())>=0))
	{
				iSQLCount++;
  				SQL_ID = packageName+"."+className+"."+iSQLCount;
				
				SQL_TYPE = "INSERT";
		}
	else if(((t=text.indexOf(sDelete))>=0)&&(text.indexOf(sFrom)>=0)&&(text.indexOf(cha.toString())>=0))
	{
		iSQLCount++;
  		SQL_ID = packageName+"."+className+"."+iSQLCount;
  		
  		SQL_TYPE = "DELETE";
	}
	
	else if(((t=text.indexOf(sUpdate))>=0)&&(text.indexOf(sSet)>=0)&&(text.indexOf(cha.toString())>=0))
	{
		iSQLCount++;
  		SQL_ID = packageName+"."+className+"."+iSQLCount;
  		
  		SQL_TYPE = "UPDATE";
	}
  }
  
  
  
  
}
