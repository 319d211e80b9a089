/*
 * Copies a Java source file line by line into a file named after it with ".cam" appended. Each
 * line passes through removeTabSpace for spacing and removeComments for "//" comments, and
 * writeToCamFile tracks block comments across lines. moveLastChar writes each surviving fragment;
 * when a fragment does not end a statement, it reads further lines from the same reader and joins
 * them into one output line. The readers, the writers and the static line counters are shared
 * between these methods, so writeToCamFile must open the streams before moveLastChar runs, and
 * closeAll ends the run.
 */
package parser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Rewrites a source file into a ".cam" copy. Comments are stripped, spacing is normalized, and a
 * statement broken over several lines is joined until it holds { or ends in ;.
 */
public class CamFile {
	
	String fileName;
	String fileLast;
	/**
	 * Opened by writeToCamFile and also used by moveLastChar, which reads br past the current line
	 * and writes through bw.
	 */
	FileInputStream fis;
	InputStreamReader isr;
	BufferedReader br;
	FileOutputStream fos;
	OutputStreamWriter osw;
	BufferedWriter bw;
	
	/**
	 * Static, so every instance shares these counters: linePos counts lines read by the outer
	 * loop, and lineLast counts lines read ahead in moveLastChar.
	 */
	static int linePos;
	static int lineLast;

	public CamFile(String fileName) {
		this.fileName = fileName;
	}
	
	public void writeToCamFile() throws Exception {
		fis = new FileInputStream(new File(this.fileName));
		isr = new InputStreamReader(fis);
		br = new BufferedReader(isr);
		
		// Output sits beside the input, so "A.java" becomes "A.java.cam", and FileOutputStream
		// overwrites any existing file of that name.
		fileLast = this.fileName+".cam";
		fos = new FileOutputStream(new File(fileLast));
		osw = new OutputStreamWriter(fos);
		bw = new BufferedWriter(osw);

		String line = null;
		String lineRet = "";
		String strBlockStart = "/*";
		String strBlockEnd = "*/";
		boolean bBlockComment = false;
		linePos = 0;
		int lSemi=0, rSemi = 0;
		
		while((line = br.readLine()) != null) {
			++linePos;
			// Spacing is normalized before "//" is removed, so removeComments sees single spaces.
			// A blank line becomes "" and is then skipped by the length checks below.
			lineRet = removeComments(removeTabSpace(line).trim()).trim();
			if(bBlockComment == true){   // 블럭 주석의 해제
					if(lineRet.indexOf(strBlockEnd) >= 0){
						bBlockComment = false;
						lineRet = lineRet.substring(lineRet.indexOf(strBlockEnd)+2, lineRet.length());
						if(lineRet.length()>0)
							moveLastChar( lineRet);
					}
			}else{						//bBlockComment == false일때, 시작여부와 끝을 알아본다.
				String lineHead = "";
				if(lineRet.indexOf(strBlockStart) >= 0){//블럭 주석의 시작
					lineHead = lineHead + lineRet.substring(0,lineRet.indexOf(strBlockStart));
					bBlockComment = true;
					if(lineRet.indexOf(strBlockEnd) >= 0){//한줄짜리 블럭주석 처리
						lineHead = lineHead + lineRet.substring(lineRet.indexOf(strBlockEnd)+2, lineRet.length());
						bBlockComment = false;
						if(lineHead.length()>0)
							moveLastChar( lineHead);
					} else {
						if(lineHead.length()>0)
							moveLastChar( lineHead);
					}
				}else{//블럭주석의 시작이 아님.
					if(lineRet.length()>0)
						moveLastChar(lineRet);
				}
			}
		}
		closeAll();
	}//end of method
		
	/**
	 * Drops everything from the first "//" unless an odd number of double quotes comes before it,
	 * which is taken to mean it sits inside a string literal; the whole line is then returned.
	 * Example: for 'x = "a//b";' the prefix 'x = "a' holds one quote, so the line is kept.
	 */
	public String removeComments(String _line) {
		
		String returnStr = "";
		int startPosition=0;
		int endPosition=34;
		int cnt = 0;
		
		if( _line.indexOf("//") > -1 ){
			if( _line.indexOf("//") == 0)
				returnStr = "";
			else{
				returnStr = _line.substring(0,(_line.indexOf("//"))).trim();
				for(int i=0 ; i<returnStr.length(); ++i)
					if(returnStr.substring(i,i+1).equals(String.valueOf((char)34)))
						cnt++;			
				if (cnt%2 == 1 )
					returnStr = _line;
			}
		}
		else
			returnStr = _line;		
		return returnStr;		
	}
	
	/**
	 * Precondition: _line is not empty, since its last character is read; every caller checks the
	 * length first.
	 */
	public void moveLastChar(String _line) throws Exception{
		
		String strRead = null;
		boolean bComment = false;
		
		int nBrPos = _line.length();
				
		if((_line.substring(nBrPos-1).trim()).equals("{") || (_line.substring(nBrPos-1).trim()).equals("}") || (_line.substring(nBrPos-1).trim()).equals(";")){
			//끝문자가 {, }, ;로 끝나면 그냥 Write해버린다.
			bw.write(_line);
			bw.newLine();
			bw.flush();
			
		}else if( _line.matches(".*\\b(if|else)\\b.*") ){
			//if문이면서 한줄로 안끊겨있을때 or else문일때(else문은 {로 끝나므로 체크 안해도 되지만)
			bw.write(_line);
			bw.newLine();
			bw.flush();
			
		}else{
			// Starts the look-ahead count at the outer loop's position, so lines consumed here are
			// counted on from there.
			lineLast = linePos;
			
			// This reads ahead on the same reader as writeToCamFile, so the lines consumed here
			// are skipped by the outer loop. These lines are spaced and stripped of "//" as there,
			// and block comments are removed from them as well.
			while ((strRead = br.readLine()) != null) {
				lineLast++;
				strRead = removeComments(removeTabSpace(strRead).trim());
				strRead = strRead.trim();
				if(bComment){
					if(strRead.indexOf("*/") < 0)
						continue;
					strRead = strRead.substring(strRead.indexOf("*/")+2).trim();
					bComment = false;
				}
				while(strRead.indexOf("/*") > -1){
					int nStart = strRead.indexOf("/*");
					int nEnd = strRead.indexOf("*/", nStart+2);
					if(nEnd > -1){
						strRead = (strRead.substring(0, nStart) + " " + strRead.substring(nEnd+2)).trim();
					}else{
						strRead = strRead.substring(0, nStart).trim();
						bComment = true;
					}
				}
				// Lines that are empty after stripping are passed over, so joining continues with
				// the next line that has text.
				if(lineLast > linePos && !(strRead.equals(""))){
						
					// Joins text up to and including the first "{" and writes it, then writes
					// anything after the brace as its own line; "void f ( )" followed by "{ x = 1
					// ;" gives "void f ( ) {" and then the "x = 1 ;" part.
					if(strRead.indexOf("{") > -1){			//"{" 만났을 경우
						_line = _line + " " + strRead.substring(0, strRead.indexOf("{")+1);
						bw.write(_line);
						bw.newLine();
						bw.flush();
						if(strRead.substring(strRead.indexOf("{")+1).length() > 0){
							bw.write(strRead.substring(strRead.indexOf("{")+1));					
							bw.newLine();
							bw.flush();
						}
						
						linePos = lineLast+2;
						return;
						
					}else if((strRead.substring(strRead.length()-1)).trim().equals(";")){	//";" 만났을 경우
						bw.write(_line + " " + strRead.trim());
						bw.newLine();
						bw.flush();				
						return;
					}else{//else면서 "{"로 안끝났을때
						// With neither brace nor semicolon, the text is appended and another line
						// is read.
						_line = _line + " "+strRead;						
					}
				}
			}
		}	
	}//end of method
	
	public void closeAll() throws Exception {
		fis.close();
		isr.close();
		br.close();
		fos.close();
		osw.close();
		bw.close();
	}
	
	
	
	/**
	 * Collapses runs of spaces to one space, puts spaces around (, ), { and }, puts a space before
	 * ";", and spaces a lone "=" while keeping "==", ">=", "<=" and "!=" together. Example: "a=b;"
	 * becomes "a = b ;". An empty or blank line throws in substring(0,1), which is caught, so ""
	 * is returned.
	 */
	public String removeTabSpace(String _line) {
		String rtrnStr = "";
		try{
			String line = _line.trim();
			
			// Output starts with the first character; each pass of the loop then decides what to
			// append for the character at i+1.
			rtrnStr = rtrnStr.trim()+line.substring(0,1);

			for(int i=0 ; i<line.length()-1 ; ++i){
				if(line.substring(i,i+1).equals(" ") || line.substring(i+1,i+2).equals("") ){
					if(!(line.substring(i+1, i+2).equals(" ")) && !(line.substring(i+1,i+2).equals("")))
						rtrnStr = rtrnStr + line.substring(i+1, i+2);
					else if(!(rtrnStr.substring(rtrnStr.length()-1,rtrnStr.length()).equals(" ")))
						rtrnStr = rtrnStr.trim() + " ";
				} else{
					
					if(line.substring(i,i+1).equals("(") || line.substring(i, i+1).equals(")") ||
					   line.substring(i,i+1).equals("{") || line.substring(i, i+1).equals("}")){
						rtrnStr = rtrnStr.trim()+" "; //앞에 것 셋팅
					}
					else if(line.substring(i, i+1).equals("=")){
						// An "=" followed by another "=" gets no trailing space, so the pair stays
						// joined.
						if(line.substring(i+1, i+2).equals("="))  //'==' 일경우 -> '=='로 이어준다.
							rtrnStr = rtrnStr.trim();
						else
							rtrnStr = rtrnStr.trim()+" ";
					}
					
					if(line.substring(i+1, i+2).equals(" ") || line.substring(i+1,i+2).equals("")){
						if(!(rtrnStr.substring(rtrnStr.length()-1,rtrnStr.length()).equals(" ")))
							rtrnStr = rtrnStr + " ";
					}else if(line.substring(i+1, i+2).equals(";"))
						rtrnStr = rtrnStr.trim()+" "+line.substring(i+1, i+2) ;		
					else if(line.substring(i+1,i+2).equals("(") || line.substring(i+1, i+2).equals(")") || 
					        line.substring(i+1,i+2).equals("{") || line.substring(i+1, i+2).equals("}")){
						rtrnStr = rtrnStr.trim()+" "+line.substring(i+1, i+2); //뒤에꺼 셋팅
					}
					else if(line.substring(i+1, i+2).equals("=") ){ //'==' 일경우 -> '=='로 이어준다.
						// Tracing "a==b": the first "=" gets a space before it, the second is
						// appended directly, and the result is "a == b".
						if(line.substring(i, i+1).equals("=") || line.substring(i, i+1).equals(">") || 
						   line.substring(i, i+1).equals("<") || line.substring(i, i+1).equals("!"))
							rtrnStr = rtrnStr.trim()+line.substring(i+1, i+2) ;
						else
							rtrnStr = rtrnStr.trim()+" "+line.substring(i+1, i+2);
					}
					else
						rtrnStr += line.substring(i+1, i+2);		
					 
				}
			}
		}catch(Exception e){}
		
		return rtrnStr;
	}//end of removeTabSpace method 
	
}//end of CamFile class
