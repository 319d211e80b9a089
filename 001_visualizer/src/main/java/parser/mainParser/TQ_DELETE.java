package parser.mainParser;

import Database.DBConnection;

import java.util.StringTokenizer;

/** 단일 java파일에 대하여 QUERY중 DELETE문에 대한 정보를 수집하기 위한 클래스 */
public class TQ_DELETE{
  private String SQL_ID = "";			//query ID(sql_id에 대한 package와 class정보를 표현한다.)
  private String SQL_TBLN = "";			//table name
  private String SQL_RLSR = "";			//relation size
    private int iStartSQL_RLSR = 0;		//SQL_RLSR를 위한 부분
    /**
     * Counts setText calls, so it is the 1-based number of the current line.
     */
    private int iFileCount = 0;			//SQL_RLSR를 위한 부분
  private String className = "null";		//java파일의 class명
  private String packageName = "null";		//java파일의 패키지명
  private int iSQLCount = 0;			//이 java파일에서 delete문이 발생된 수
  private int iFlileCount;
  private String sTextUp = "";
  private Character cha = new Character('"');
  private String sText;						//현재 처리 중인 문장

  private DBConnection con;			/** 데이터베이스 명령을 수행을 위한 객체 */

  /** 생성자 */
  public TQ_DELETE(DBConnection conn)
  {
      con = conn;
  }
  
  public void variableInit()
  {
  	  SQL_ID = "";
  	  SQL_TBLN = "";
  	  SQL_RLSR = "";
  }
  
  /** Parser에서 호출하는 메서드로서 java문서의 문장을 전달받아 delete문 정보를 수집한다. */
  public void setText(String sText)
  {
  	this.sText = sText;
  	iFileCount++;
  	variableInit();										//변수 초기화
    
    // Keyword checks use the upper-cased copy so "delete from" also matches; the original text
    // supplies the table name in its own case.
    sTextUp = sText.toUpperCase();
    
    //클래스명의 등록
    setClassName(sText);
    //패키지명의 등록
    setPackageName(sText);
    
    //SQL문의 id등록(즉 클래스별로 발생된 delete문의 수를 나타나게 된다)
    setSQL_ID(sText);
    
    //테이블명 추출
    setSQL_TBLN(sText);
  }
  
  /** 수집된 자료를 DB에 입력 */
  public void insertToDB(){
        // SQL_RLSR is never empty after this. Because setText clears SQL_ID and SQL_TBLN, only a
        // DELETE found in the most recent setText call is stored.
        SQL_RLSR=(new Integer(iStartSQL_RLSR)).toString();
  		
  		//값이 비어 있으면 저장하지 않는다.
  		
  		if( (SQL_ID.equals("")||SQL_TBLN.equals("")||SQL_RLSR.equals("")) ){
  			return;
  		}
  		
  		System.out.println("SQL_ID : "+SQL_ID);
  		System.out.println("SQL_TBLN : "+SQL_TBLN);
  		System.out.println("SQL_RLSR : "+SQL_RLSR);
        
        con.addTQ_DELETE(SQL_ID, SQL_TBLN, SQL_RLSR);
  	System.out.println("=============================================================================");
  	}
  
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



public void setClassName(String text)
{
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
	String sDelete = "DELETE ";
	String sFrom = " FROM ";

	// A DELETE needs "DELETE ", " FROM " and a double quote somewhere on the line.
	if( (sTextUp.indexOf(sDelete)>=0) && (sTextUp.indexOf(sFrom)>=0) && (sTextUp.indexOf(cha.toString())>=0) ){
	  	iSQLCount++;
		
	  	SQL_ID = packageName+"."+className+"."+iSQLCount;
	  	
	  	//delete문이 발생한 행 번호를 기록
	  	iStartSQL_RLSR = iFileCount;
	}
}

public void setSQL_TBLN(String text)
{
    String sDelete = "DELETE ";
	String sFrom = "FROM";
	
	if( (sTextUp.indexOf(sDelete)>=0) && (sTextUp.indexOf(sFrom)>=0) && (sTextUp.indexOf(cha.toString())>=0) ){

   		
        String tempUp = "";
   		// Offsets from sTextUp are applied to text, which assumes upper-casing keeps the length;
   		// the two tokenizers then advance in step.
   		tempUp = sTextUp.substring(sTextUp.indexOf(sFrom), text.length());
   		
   		String tempText = "";
   		tempText = text.substring(sTextUp.indexOf(sFrom), text.length());
   		
   		StringTokenizer stUp = new StringTokenizer(tempUp," ");
   		
   		StringTokenizer stText = new StringTokenizer(tempText," ");

  		while(stUp.hasMoreElements()){
  		
  			String tmpStr = stUp.nextElement().toString();
  			stText.nextElement();
  			
			// If "FROM" is the last token, nextElement throws NoSuchElementException.
			if(tmpStr.equals(sFrom))
  			{
				//from 다음 token이 테이블명이다.

  				SQL_TBLN = stText.nextElement().toString();

                // Strips a trailing quote, e.g. emp" becomes emp.
                if(SQL_TBLN.indexOf(cha.toString())>=0)
                {
                    SQL_TBLN=SQL_TBLN.substring(0, SQL_TBLN.indexOf(cha.toString()));
                }
                
  				break;
  			}
  		}
   }   		

}

	
}
