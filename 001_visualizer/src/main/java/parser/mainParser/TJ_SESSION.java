package parser.mainParser;

import Database.DBConnection;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.StringTokenizer;
import java.util.Vector;

/** 단일 java파일에 대하여 session에 대한 정보를 수집하기 위한 클래스 */
public class TJ_SESSION{
  /**
   * Lines that contain neither "package" nor a class declaration leave packageName and className
   * unchanged, so every SB_ID after them reuses the last names found.
   */
  private String SB_ID = "";			//session ID
  private String SB_PCKGNM = "";		//session이 속한 package name
  private String SB_IMPCKG = "";		//session과 관련된 import명을 나타낸다.(T_IMPDCL: Table과의 연계)
  private String SB_VRBLDC = "";		//session에서 사용되는 변수명을 나타낸다.(T_VRBANA 테이블과의 연계)
  private String SB_USDCLS = "";		//session에서 사용되는 클래스명을 나타낸다.(T_CLSINF 테이블과의 연계)
  private String SB_MTHDFL = "";		//method 소스를 모아 둔 문자열(파일로 저장되고 그 경로가 DB에 입력된다)
  private String SB_MTHDSG = "";		//method이 시그니처를 나타낸다.
  
  private String packageName = "null";	//java파일의 패키지명
  private String className = "null";	//java파일의 class명
  private String sText;			//현재 처리 중인 문장
  
  private Vector vSB_ID = new Vector();			//session ID
  private Vector vSB_PCKGNM = new Vector();		//session이 속한 package name
  private Vector vSB_IMPCKG = new Vector();		//session과 관련된 import명을 나타낸다.(T_IMPDCL: Table과의 연계)
  private Vector vSB_VRBLDC = new Vector();		//session에서 사용되는 변수명을 나타낸다.(T_VRBANA 테이블과의 연계)
  private Vector vSB_USDCLS = new Vector();		//session에서 사용되는 클래스명을 나타낸다.(T_CLSINF 테이블과의 연계)
   private Vector vSB_MTHDSG = new Vector();		//method이 시그니처를 나타낸다.
  
  private Vector vTemp = new Vector();			/** DB에 입력할 문장 성분들을 임시 보관하는 벡터 */
  /**
   * Depth 1 means the class body and depth 2 means a method body; setText and the set methods
   * below key on these two values.
   */
  private int iBlockCount = 0;				//'{','}' 블록 깊이
  private boolean isMethod = false;			/** method인지의 여부를 표현하는 변수(method이면 true, 아니면 false) */
  
  private DBConnection con;			/** 데이터베이스 명령을 수행을 위한 객체 */

  /** 생성자 */
  public TJ_SESSION(DBConnection conn)
  {
      con = conn;
  }
  
  /**
   * Clears only the per-line strings; the vectors and SB_MTHDFL keep accumulating across lines
   * until insertToDB.
   */
  public void variableInit()
  {
  	  SB_ID = "";
  	  SB_PCKGNM = "";
  	  SB_IMPCKG = "";
  	  SB_VRBLDC = "";
  	  SB_USDCLS = "";
  	  SB_MTHDSG = "";
  }
  
  /** block수를 계산하기 위한 메서드 */
  public void countNumberOfBlock(String text)
  {
  	// Printing lines are skipped so braces inside printed strings do not move the depth.
  	if(text.indexOf("out.println")>=0)
  	{
  		return;
  	}
  	
  	// Each line moves the depth by at most one either way: "} else {" counts zero and "{{" counts
  	// one.
  	if(text.indexOf("{")>=0)
  	{
  		iBlockCount++;
  	}
  	if(text.indexOf("}")>=0)
  	{
  		iBlockCount--;
  	}
  }
  
  /** Parser에서 호출하는 메서드로서 java문서의 문장을 전달받아 session 정보를 수집한다. */
  public void setText(String sText)
  {
  	this.sText = sText;
  	variableInit();					//변수 초기화
  	
  	// The depth is updated before the checks below, so an opening line such as "void f() {" is
  	// already seen at depth 2.
  	countNumberOfBlock(sText);		//block개수 계산
  	
    //패키지명 얻기
    packageName = getPackageName(sText);
    
    //class명 얻기
    className = getClassName(sText);
    
    //ID는 package명과 class명으로 이루어진다.
    SB_ID = packageName+"."+className;
    
    //SB_PCKGNM는 package명을 가진다.
    SB_PCKGNM = packageName;
    
    //method이외의 block내에 있는지 아닌지에 대한 판별(SB_MTHDFL 변수의 입력 방법에 관여한다)
    if(iBlockCount==2)
    {
  		// At depths other than 1 and 2 isMethod keeps its last value, so lines in nested blocks
  		// stay part of the method.
  		isMethod = true;
  	}
  	else if(iBlockCount==1)
  	{
  		isMethod = false;
  	}
    
    //import명을 등록한다. import문이 여러개이면 벡터에 누적된다.
    setSB_IMPCKG(sText);
    
    //변수 선언 문장을 등록한다.
    setSB_VRBLDC(sText);
    
    //클래스명을 등록하기 위한 것이다(예:Test t=new Test();->Test가 등록) 
    setSB_USDCLS(sText);
    
    //method 소스를 누적한다.
    setSB_MTHDFL(sText);
    
    /** method signature를 나타낸다.*/
    setSB_MTHDSG(sText);
  }
  
  /** 수집된 자료를 DB에 입력 */
  public void insertToDB() throws Exception{
        for(int i=0;i<vSB_IMPCKG.size();i++)
        {
        	// Each element gets a leading "|", so from an empty start two imports give
        	// "|a.B;|c.D;"; SB_VRBLDC below has no leading separator.
        	SB_IMPCKG = SB_IMPCKG+"|"+vSB_IMPCKG.elementAt(i).toString();
        }
        
  		System.out.println("SB_IMPCKG : "+SB_IMPCKG);
  		
  		for(int i=0;i<vSB_VRBLDC.size();i++)
  		{
  			if(SB_VRBLDC.equals(""))
  			{
  					SB_VRBLDC = vSB_VRBLDC.elementAt(i).toString();
  			}
  			else
  			{
  				SB_VRBLDC = SB_VRBLDC+"|"+vSB_VRBLDC.elementAt(i).toString();
  			}
  		}
  		
  		System.out.println("SB_VRBLDC : "+SB_VRBLDC);
  		
  		for(int i=0;i<vSB_USDCLS.size();i++)
        {
        	SB_USDCLS = SB_USDCLS+"|"+vSB_USDCLS.elementAt(i).toString();
        }
        
  		System.out.println("SB_USDCLS : "+SB_USDCLS);
  		
  		System.out.println("SB_MTHDFL : "+SB_MTHDFL);
        
  		for(int i=0;i<vSB_MTHDSG.size();i++)
        {
        	SB_MTHDSG = SB_MTHDSG+"|"+vSB_MTHDSG.elementAt(i).toString();
        }
        
  		System.out.println("SB_MTHDSG : "+SB_MTHDSG);
          
          // The path is relative to the working directory; FileOutputStream throws
          // FileNotFoundException if the directory is missing, and a class with the same name
          // overwrites the file.
          String path = "./parser/mainParser/session/"+className+"_mthdfl"+".txt";
          
          /***** 경로파일에 저장하는 부분 */
        	FileOutputStream fos = new FileOutputStream(path);
        	OutputStreamWriter osw = new OutputStreamWriter(fos);

        	//buffered의 형태로 씌워준다.(buffering의 기능을 하기 위함)
        	BufferedWriter bw = new BufferedWriter(osw);

        	//userbuffer에 저장한 후 flush()가 호출될때 한꺼번에 파일에 쓴다.
        	bw.write(SB_MTHDFL);
        	bw.flush();

        	fos.close();
        	osw.close();
        	bw.close();
        	/***** 경로파일에 저장하는 부분 끝 */
        	
  		//path=session파일의 경로를 같이 넣어야 한다.
  		// A class parsed again replaces its row, so the beans made from it hold each member once.
  		if (con.existTJ_SESSION(SB_ID))
  			con.deleteTJ_SESSION(SB_ID);
  		con.addTJ_SESSION(SB_ID, SB_PCKGNM, SB_IMPCKG, SB_VRBLDC, SB_USDCLS, path, SB_MTHDSG);
	} 
  
  //String형의 text문서에서 package의 이름 추출하는 메서드
  public String getPackageName(String text){
	
    if(text.trim().startsWith("package ")){//package선언 test
    
	StringTokenizer stText = new StringTokenizer(text," ");

	int n=0;
  	while(stText.hasMoreElements()){
  		Object obj = stText.nextElement();
  		String tmpStr = obj.toString();

			// If "package" is the last token on the line, nextElement throws
			// NoSuchElementException.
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
    return packageName;
}



public String getClassName(String text)
{
	
	// Only a line ending in "{" counts as a class declaration; "class Foo{" yields the token
	// "Foo{", whose brace is removed.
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
  				if(className.indexOf("{")>=0){
  					className=className.substring(0,className.indexOf("{"));
  				}
  		}
  	}		    	
  }//end of if문
    return className;
}

public void setSB_IMPCKG(String text)
{
	String tmp = "";

  if(text.indexOf("import ")>=0){
	  
	  StringTokenizer stText = new StringTokenizer(text," ");
	  int n=1;
	  tmp="";
	  
	  while(stText.hasMoreElements()){
  		Object obj = stText.nextElement();
  		String ch = obj.toString();
			// A line holding "import " but no standalone "import" token adds an empty string to
			// the vector.
			if(ch.equals("import")){
				//import 다음 token이 import명이다.
				obj = stText.nextElement();
  			ch = obj.toString();
  			SB_IMPCKG=ch;
  
  		}
  	}
  	
  	if(SB_IMPCKG.lastIndexOf(" ")>=0){
	  	SB_IMPCKG=SB_IMPCKG.substring(0,SB_IMPCKG.lastIndexOf(" "));
	  }

  	vSB_IMPCKG.addElement(SB_IMPCKG);
	}
}

//variable declaration추출하는 메소드
//블록 깊이가 1이고 ';'로 끝나는 문장 전체를 변수 선언으로 등록한다.
public void setSB_VRBLDC(String text)
{
	// indexOf finds the first ';', so "int a; int b;" is not registered; an empty line at depth 1
	// is skipped by the length check.
	if((iBlockCount==1)&&(text.length()>0)&&(text.indexOf(";")==text.length()-1))
    {
    	vSB_VRBLDC.addElement(text);
    }
}
  
  public void setSB_USDCLS(String text)
	{
		String tmp = "";
		
		if((iBlockCount==1)&&text.indexOf(";")==text.length()-1)
    {
			StringTokenizer stText = new StringTokenizer(text," ");
	  	while(stText.hasMoreElements())
	  	{
	  		Object _obj = stText.nextElement();
	  		String _Line = _obj.toString();
	  		
	  		//미리 추출해놓은 UserClassName들이 저장되어 있는 벡터구조체에 존재하는지의 여부로 user선언 클래스의 이름인지의 여부를 판단.
	  		if(parser.mainParser.MainParser.vUserClassInfo.contains(_Line))
	  		{
	  			vSB_USDCLS.addElement(_Line);
	  			break;
  			} 	
  		}//end of while	
  	}
	}
  
  
  public void setSB_MTHDFL(String text)
  {
	//method 내부의 문장을 쌓아간다.
	if(isMethod==true)
	{
		SB_MTHDFL = SB_MTHDFL+text+"\n";
	}
	//method외부를 통과시에 맨뒤에 } 붙이도록 함
	else if(isMethod==false)
	{
          //아직 쌓인 method 소스가 없으면 변화가 없다.
		if(SB_MTHDFL.equals(""))
                {
                }
                //class 블록 밖이면 붙이지 않는다.
         	else if(iBlockCount==0)
                {
                }
		else if(text.indexOf("}")>=0)
                {
                    // A method's closing line drops the depth to 1 before this runs, so the branch
                    // above does not append it; this adds its "}" instead.
                    SB_MTHDFL = SB_MTHDFL+"}\n";
                }
	}	
  }
  
  public void setSB_MTHDSG(String text)
  {
  	/** method signature를 나타낸다.*/
    	if(((iBlockCount==2)&&(text.indexOf("{")==text.length()-1))&&(text.indexOf("(")>=0)&&(text.indexOf(")")>=0))
		{
			int n;
			if((n=text.indexOf("{"))>=0)
			{
				// Drops the '{' and a space before it, so "void f() {" becomes "void f()".
				text=text.substring(0,(text.charAt(n-1)==' ')?n-1:n);
			}
			vSB_MTHDSG.addElement(text);
			
		}
				
  }
  
}//end of class
