/*
 * Runs every extractor over one servlet's preprocessed text and stores what each finds.
 * setFileName must come first, then start builds the extractors on the shared DBConnection and
 * reads tmp/<name>.tmp. Each line goes to the class extractor and to the session extractor. The
 * four query extractors get each line too and write to the database right after each one. The
 * class and session results are written only once, after the whole file has been read.
 */
package parser.mainParser;

import Database.DBConnection;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class Parser {
	private FileInputStream 	fis = null;
	private InputStreamReader 	isr = null;
	private BufferedReader 		br 	= null;
	private String 				sText;
		
	private SCD_T_CLASSX		tCLASSX = null;	
	private TJ_SESSION			tjSESSION = null;
	private TQ_SELECT			tqSELECT = null;
	private TQ_DELETE			tqDELETE = null;
	private TQ_INSERT			tqINSERT = null;
	private TQ_UPDATE			tqUPDATE = null;
	
	private DBConnection				con;
	
	String								fileNames;
	String								javaPathName;
	
	boolean								isJava = false;
	
	public Parser(DBConnection con) throws Exception{
		this.con = con;
	}

	public void setFileName(String fileNames){
		this.fileNames = fileNames;
	}
	
	public void start() throws Exception{
		isJava = false;
		tCLASSX = new SCD_T_CLASSX(con); 
		// isJava is set before startParsing reads it, so the session and query extractors run on
		// every line of this path.
		isJava = true;
		tqSELECT = new TQ_SELECT(con);
		tqDELETE = new TQ_DELETE(con);
		tqINSERT = new TQ_INSERT(con);
		tqUPDATE = new TQ_UPDATE(con);
		tjSESSION= new TJ_SESSION(con);
		
		System.out.println("start : FileName "+"->"+fileNames);		
		startParsing( fileNames );
	}
	
	public void startParsing( String fileName ) throws Exception{
		fis = new FileInputStream("./parser/mainParser/tmp/"+fileName+".tmp");
		try {
		isr = new InputStreamReader(fis);
		br = new BufferedReader(isr);
		
		System.out.println("====+"+fileName);
		while (( sText=br.readLine()) != null) { 		
			tCLASSX.setText(sText); 
			if(isJava) {	
				tjSESSION.setText(sText);
				
				tqSELECT.setText(sText);
				tqSELECT.insertToDB(); 
				
				tqDELETE.setText(sText); 
				tqDELETE.insertToDB();
					
				tqINSERT.setText(sText);
				tqINSERT.insertToDB();
						
				tqUPDATE.setText(sText);
				tqUPDATE.insertToDB();
			}
		}		
	
		} finally {
		fis.close();
		isr.close();
		br.close();
		}
		
		// These final writes happen after the streams are closed, so only the file read sits
		// inside the finally block, not the database work.
		tCLASSX.insertToDB();
		if(isJava)
			tjSESSION.insertToDB();
	}
}
