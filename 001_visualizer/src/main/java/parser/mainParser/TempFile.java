package parser.mainParser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * Writes a compacted copy of one Java source file: comments removed, spaces normalized, and
 * statements split over several lines joined so each output line ends in "{", "}" or ";".
 */
public class TempFile {
	String fileName;
	String inputPathName;

	//원본 JAVA 파일이 저장될 임시 파일 명
	String fileLast;

	//원본 JAVA 파일을 읽어들일 변수
	FileInputStream fis;
	InputStreamReader isr;
	BufferedReader br;
	FileOutputStream fos;
	OutputStreamWriter osw;
	BufferedWriter bw;
	
	//임시 파일 생성시 기록될 라인 번호
	static int linePos=0;
	/**
	 * Both counters are static, so all instances share them; writeToTempFile resets linePos at the
	 * start of each run.
	 */
	static int lineLast=0;
	
	/**
	 * Once any line mentions javax.servlet this stays true for the rest of this instance.
	 */
	boolean isServlet=false;
	
	public TempFile(String inputPathName, String fileName){
		this.fileName=fileName;
		this.inputPathName=inputPathName;
	}
	
	public void writeToTempFile() throws Exception{
		// The output name must be built before fileName is overwritten on the next line.
		fileLast="./parser/mainParser/tmp/"+fileName+".tmp";
		fileName=inputPathName;
		
		fis=new FileInputStream(new File(inputPathName));
		isr=new InputStreamReader(fis);
		br=new BufferedReader(isr);
		try{
		fos=new FileOutputStream(new File(fileLast));
		osw=new OutputStreamWriter(fos);
		bw=new BufferedWriter(osw);
	
		String rawLine=null;
		String newLine=null;
		boolean commented=false;
		
		linePos=0;
		int fPos=0;
		while((rawLine=br.readLine())!=null){
			linePos++;
			//// 주석과 공백 정리
			newLine=removeTabSpace(rawLine.trim());
			newLine=newLine.trim();
			newLine=removeComments(newLine);
			newLine=newLine.trim();	  //주석처리된 들여쓰기 제거
						
			isServlet=javaOrServlet(rawLine);			//구분 자바인지 서블릿인지 (원본 라인 기준)
			
			//이미 /*이 있었는데 */이 없는 경우
			if(commented==true){  
				if(newLine.indexOf("*/")<0){
					continue;
				}
				else{
					commented=false;
					newLine=newLine.substring(newLine.indexOf("*/")+2, newLine.length());
					if(newLine.length()>0){
						moveLastChar(newLine);
					}
					continue;
				}
			}
			else{	//새로운 주석의 시작인지 찾기
				String nowLine="";
				if(newLine.indexOf("/*")<0){//새로 설정할 주석이 없는 경우				
					if(newLine.length()>0){
						moveLastChar(newLine);
					}
					continue;
				}
				else{
					fPos=newLine.indexOf("/*");
					nowLine=nowLine+newLine.substring(0,newLine.indexOf("/*"));
					commented=true;
					if(newLine.indexOf("*/")>=0){
						nowLine=nowLine+newLine.substring(newLine.indexOf("*/")+2,newLine.length());
						commented=false;
						if(nowLine.length()>0){
							moveLastChar(nowLine);
						}
						continue;
					}
					
					if(nowLine.length()>0){
						moveLastChar(nowLine);
					}
					continue;
				}
			}//end commented
		}//end while
		
		}
		finally{
			closeAll();
		}
	}
	
	public String removeComments(String line){
		String newValue="";
		int dPos=0;
		char semi='"';
		int semiNum=0;

		// newLine에 //가 있는 경우 제거
		if(line.indexOf("//")>-1){
			dPos=line.indexOf("//");
			if(dPos==0){
				newValue="";
			}
			else{
				newValue=line.substring(0, line.indexOf("//")).trim();
				//문자열 안에 // 가 있는 경우 처리
				for(int i=0;i<newValue.length();++i){
					if(newValue.substring(i,i+1).equals(String.valueOf(semi))){
						semiNum++;
					}
				}
				if(semiNum%2==1){//홀수개인경우 
					newValue=line;
				}
			}
		}//end if, 끝 //제거 종료(1)
		else{
			newValue=line;
		}
		
		return newValue;
	}
	public boolean javaOrServlet(String str){
		if(str.indexOf("javax.servlet")>-1){
			isServlet=true;
		}	
		return isServlet;
	}
	/**
	 * A line ending in {, } or ; is written at once. Otherwise the following lines are read from
	 * the same reader and joined with single spaces until the text holds { or ends with ;. Block
	 * comments are removed from those lines here, as writeToTempFile does. If input ends first,
	 * nothing is written. The line must not be empty.
	 */
	public void moveLastChar(String line) throws Exception{
		String newLine=null;
		boolean commented=false;

		if( line.substring(line.length()-1).trim().equals("{")||line.substring(line.length()-1).trim().equals("}")||line.substring(line.length()-1).trim().equals(";")){
			bw.write(line);
			bw.newLine();
			bw.flush();
		}
		else{
			lineLast=linePos;
			
			while((newLine=br.readLine())!=null){
				lineLast++;
				newLine=removeTabSpace(newLine.trim()).trim();
				//주석 제거
				newLine=removeComments(newLine);
				newLine=newLine.trim();
				if(commented){
					if(newLine.indexOf("*/")<0)
						continue;
					newLine=newLine.substring(newLine.indexOf("*/")+2).trim();
					commented=false;
				}
				while(newLine.indexOf("/*")>-1){
					int ePos=newLine.indexOf("*/",newLine.indexOf("/*")+2);
					if(ePos>-1){
						newLine=(newLine.substring(0,newLine.indexOf("/*"))+" "+newLine.substring(ePos+2)).trim();
					}
					else{
						newLine=newLine.substring(0,newLine.indexOf("/*")).trim();
						commented=true;
					}
				}
				
				// lineLast already exceeds linePos here, so this only skips blank lines.
				if(lineLast>linePos && !newLine.equals("")){
					line=line.trim()+" "+newLine;
				}
				else{
					continue;
				}
				
				if(line.indexOf("{")>-1){
					bw.write(line);
					bw.newLine();
					bw.flush();
					linePos=lineLast+1;
					break;
				}
				else if(line.substring(line.length()-1).trim().equals(";")){
					bw.write(line.trim());
					bw.newLine();
					bw.flush();
					break;
				}
			}//end while
		}
	}
	public void closeAll() throws Exception{
		fis.close();
		isr.close();
		br.close();
		if(fos!=null) fos.close();
		if(osw!=null) osw.close();
		if(bw!=null) bw.close();
	}
	/**
	 * Collapses runs of spaces to one and puts spaces around parentheses, braces and "=" and
	 * before ";", keeping ==, >=, <= and != together. Example: "a=b;" gives "a = b ;" and "x==y"
	 * gives "x == y". An empty line throws in substring and yields "".
	 */
	public String removeTabSpace(String newLine){
		String newValue="";
		try{
			newLine=newLine.trim();
			newValue=newValue.trim()+newLine.substring(0,1);
			/////공백 및 의미없는 탭 등등 정리
			for(int j=0;j<newLine.length()-1;++j){
				//문자사이에 존재하지 않는 여분의 공백제거하기 위하여 
				if(newLine.substring(j,j+1).equals(" ")||newLine.substring(j+1,j+2).equals("")){
					if(newLine.substring(j+1,j+2).equals(" ")||newLine.substring(j+1,j+2).equals("")){
						if(!newValue.substring(newValue.length()-1,newValue.length()).equals(" ")){
							newValue=newValue.trim()+" ";
						}
						continue;
					}
					else{
						newValue=newValue+newLine.substring(j+1, j+2);
						continue;
					}
				}// end if 공백 1개만 존재하게 limit
			
				if(newLine.substring(j,j+1).equals("(")||newLine.substring(j,j+1).equals(")")){
					newValue=newValue.trim()+" ";
				}
				
				if(newLine.substring(j,j+1).equals("{")||newLine.substring(j,j+1).equals("}")){
					newValue=newValue.trim()+" ";
				}
				if(newLine.substring(j,j+1).equals("=")){
					if(newLine.substring(j+1,j+2).equals("=")){
						newValue=newValue.trim();
					}	
					else{	
						newValue=newValue.trim()+" ";
					}
				}
				
				if(newLine.substring(j+1,j+2).equals(" ")||newLine.substring(j+1,j+2).equals("")){
					if(!newValue.substring(newValue.length()-1,newValue.length()).equals(" ")){
						newValue=newValue+" ";
					}
				}	
				else if(newLine.substring(j+1,j+2).equals(";")){
					newValue=newValue.trim()+" "+newLine.substring(j+1,j+2);			
				}	
				else if(newLine.substring(j+1,j+2).equals("(")||newLine.substring(j+1,j+2).equals(")")){
					newValue=newValue.trim()+" "+newLine.substring(j+1,j+2);
					continue;
				}		
				else if(newLine.substring(j+1,j+2).equals("{")||newLine.substring(j+1,j+2).equals("}")){
					newValue=newValue.trim()+" "+newLine.substring(j+1,j+2);
				}	
				else if(newLine.substring(j+1,j+2).equals("=")){
					if(newLine.substring(j,j+1).equals("=")||newLine.substring(j,j+1).equals(">")||newLine.substring(j,j+1).equals("<")||newLine.substring(j,j+1).equals("!")){
						newValue=newValue.trim()+newLine.substring(j+1,j+2);
					}
					else{
						newValue=newValue.trim()+" "+newLine.substring(j+1,j+2);	
					}
				}		
				else{
					newValue=newValue+newLine.substring(j+1,j+2);
				}
			}
		}//end try
		catch(Exception e){}
		return newValue;
	}//end removeTabSpace
	
	public boolean isServlet(){
		return isServlet;
	}
	public static void main(String args[]){
		try{
			String[] files={"BBSListServlet","BBSCreateBBSServlet","ClubManagerServlet"};
			for (int i = 0; i < files.length; i++) {
				TempFile f=new TempFile("./Sample Source/BBS어플리케이션/"+files[i]+".java", files[i]);
				f.writeToTempFile();
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
