package parser;

import Database.DBConnection;
import Database.DatabaseHTML;
import Database.TH_LOGICX;
import Database.TH_SCREEN;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.StringTokenizer;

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
		dbCon = connection;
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
    /**
     * Reads the ".cam" copy and stores one screen row per HTML tag printed with out.print or
     * out.println that links elsewhere (action, href or src): the tag, the path and the called
     * file, which is the last part of the path.
     */
    public void parsing_HTMLScreen(String strData) throws Exception{
    	SCRE_FILE = strData;
    	openCam(strData);
    	String line = null;
    	int linenumber = 0;
    	while ((line = br.readLine()) != null){
    		linenumber++;
    		String html = printedText(line);
    		int tag = html.indexOf('<');
    		while (tag >= 0){
    			int close = html.indexOf('>', tag);
    			String tagText = close > 0 ? html.substring(tag + 1, close) : html.substring(tag + 1);
    			String path = attribute(tagText, "action");
    			if (path == null) path = attribute(tagText, "href");
    			if (path == null) path = attribute(tagText, "src");
    			if (path != null){
    				StringTokenizer st = new StringTokenizer(tagText, " ");
    				SCRE_TAGX = st.hasMoreTokens() ? st.nextToken() : " ";
    				SCRE_PATH = path;
    				SCRE_CAFI = path.substring(path.lastIndexOf('/') + 1);
    				SCRE_LINE = linenumber;
    				screenInsert();
    			}
    			tag = html.indexOf('<', tag + 1);
    		}
    	}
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
    /**
     * Stores one logic row per printed line that holds script: its source (the src of a script
     * tag, else the file) and the printed text.
     */
    public void parsing_HTMLLogic(String strData) throws Exception{
    	openCam(strData);
    	String line = null;
    	int linenumber = 0;
    	while ((line = br.readLine()) != null){
    		linenumber++;
    		String html = printedText(line);
    		String lower = html.toLowerCase();
    		if (lower.indexOf("<script") >= 0 || lower.indexOf("javascript:") >= 0){
    			String source = attribute(html, "src");
    			logicInfo = new TH_LOGICX(strData, source == null ? strData : source, html, linenumber);
    			dbHTML.insertLogic(logicInfo);
    		}
    	}
    	closeAll();
    }

    private void openCam(String strData) throws Exception{
    	fis = new FileInputStream(strData + ".cam");
    	isr = new InputStreamReader(fis);
    	br = new BufferedReader(isr);
    }

    // the text of the string literals of an out.print/out.println line, "" for other lines
    private String printedText(String line){
    	if (line.indexOf("out.print") < 0) return "";
    	return ParsingSQL.literals(line);
    }

    // the value of name = value in a tag, without quotes; null when the tag has none
    private String attribute(String tagText, String name){
    	int pos = tagText.toLowerCase().indexOf(name);
    	if (pos < 0) return null;
    	String rest = tagText.substring(pos + name.length()).trim();
    	if (!rest.startsWith("=")) return null;
    	StringTokenizer st = new StringTokenizer(rest.substring(1), " \\\"'>");
    	return st.hasMoreTokens() ? st.nextToken() : null;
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
