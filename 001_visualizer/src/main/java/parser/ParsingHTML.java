package parser;

import Database.DBConnection;
import Database.DatabaseHTML;
import Database.TH_LOGICX;
import Database.TH_SCREEN;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

/**
 * Stores screen and logic rows for a file through DatabaseHTML. The SCRE_ fields hold the values
 * of one screen row.
 */
public class ParsingHTML {
	private DBConnection dbCon;
   	private DatabaseHTML dbHTML;
   	
   	//===========파일가져오기====================================
    FileInputStream fis;
    InputStreamReader isr;
    BufferedReader br;
    //==========================================================
    
    private TH_SCREEN 			screenInfo;
    private TH_LOGICX			logicInfo;
    
    //import값을 담을 해쉬테이블 선언
    Hashtable hashTable_pack=new Hashtable();
	Hashtable hashTable_class=new Hashtable();
	Hashtable hashTable_method=new Hashtable();
	
	boolean isPackage;
	boolean isClass;
	boolean isMethod=false;
	

	    
	//Screen정보
	String SCRE_FILE = " ";  		
	String SCRE_TAGX = " ";				//파일의 Tag Library Exists
	String SCRE_PATH = " ";				//해당파일 등장 path를 모두 표현, 다른Jsp에 include정보
	String SCRE_CAFI = " ";				//작은 Servlet 파일(클래스) 
	int SCRE_LINE = 0; 	        	    //등장line
	   
    
	public ParsingHTML(DBConnection connection) { 
		// Inserts go through dbHTML, which wraps the connection passed in.
		dbCon = new DBConnection();
		dbHTML = new DatabaseHTML(connection);
	}
   //=====Parsing, Table 값 넣기======================================================================
    public void parsingTotal(String strData) throws Exception{
		//Screen Information 파싱 및 Insert
    	parsing_HTMLScreen(strData);
		//Logic Information 파싱 및 Insert
    	parsing_HTMLLogic(strData);
	}
    
    //Screen Information 파싱
    public void parsing_HTMLScreen(String strData) throws Exception{
    	closeAll();
    }
    
    //HTML screen Insert ==========================================================
    public void screenInsert(){
   		// Fields not yet set keep their defaults: " " for text and 0 for the line.
   		screenInfo = new TH_SCREEN(SCRE_FILE,SCRE_TAGX,SCRE_PATH,SCRE_CAFI,SCRE_LINE);
   		dbHTML.insertScreen(screenInfo);
   	}
    //==================================================================================
    
    //가상로직판단
    public void parsing_HTMLLogic(String strData) throws Exception{
    	closeAll();
    }
	    
    /**
     * Closes the streams held in fis, isr and br. All three must have been opened before this is
     * called.
     */
    public void closeAll() throws Exception{
   	 	fis.close();
   	 	isr.close();
   	 	br.close();
    }
    
    public static void main(String[] args){

	}
}
