/*
 * Pulls the HTML that a servlet emits out of its preprocessed text and writes that HTML as a
 * separate page. writeToHTMLFile reads tmp/<name>.tmp line by line, keeps only the out.println
 * lines, cuts out the call's argument, strips the surrounding quotes and writes one output line
 * per call to html/<name>.html. moveLastChar works on the same open reader and writer, so it can
 * only run while writeToHTMLFile's streams are open. closeAll releases every stream once the loop
 * ends or fails.
 */
package parser.mainParser;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class GenHTMLFile
{
	String				fileName;
	String				inputPathName;
	String				fileLast;
	String				tmpFileName;
	FileInputStream		fis;
	InputStreamReader	isr;
	BufferedReader		br;
	FileOutputStream	fos;
	OutputStreamWriter	osw;
	BufferedWriter		bw;

	/**
	 * Static, so every instance shares one line counter; linePos is reset at the start of each
	 * writeToHTMLFile run.
	 */
	static int			linePos;
	static int			lineLast;

	public GenHTMLFile(String inputPathName, String fileName) {
		this.fileName = fileName;
		this.inputPathName = inputPathName;
	}
	
	/**
	 * Both paths are relative to the working directory, and the tmp file must already exist,
	 * because opening it is the first thing the method does.
	 */
	public void writeToHTMLFile() throws Exception{
		fileLast = "./parser/mainParser/html/"+fileName+".html";
		tmpFileName = "./parser/mainParser/tmp/"+fileName+".tmp";
		
		fis = new FileInputStream(new File(tmpFileName));
		isr = new InputStreamReader(fis);
		br = new BufferedReader(isr);
		
		System.out.println("parsing file : " + inputPathName);
	
		fos = new FileOutputStream(new File(fileLast));
		osw = new OutputStreamWriter(fos);
		bw = new BufferedWriter(osw);
		
		String sText = null;
		int pos		 = 0;
		linePos		 = 0;
		
		try {
		
		while (( sText=br.readLine()) != null) {		
			linePos++;
			
			if(sText.indexOf("out.println ( ")>=0 || sText.indexOf("out.println(") >=0){
				pos = 0;
				System.out.println("sText : "+sText);
								
				int rightBracket = 0;
				int leftOut = 0;
				
				// Both lookups fall back to the unspaced form. If neither ") ;" nor ");" is
				// present, indexOf gives -1, which is smaller than leftOut, so the line is
				// skipped.
				if(sText.indexOf(") ;")>=0)
					rightBracket = sText.indexOf(") ;");
				else
					rightBracket = sText.indexOf(");");
				
				if(sText.indexOf("out.println (")>=0)
					leftOut = sText.indexOf("out.println (") + 13;
				else
					leftOut = sText.indexOf("out.println(") + 12;
				
				// take the println argument and strip its surrounding quotes
				if(rightBracket < leftOut)
					continue;
				// Example: for out.println("<td>"); leftOut points just past "out.println(" at the
				// opening quote, rightBracket points at ");", and the slice is "<td>" with its
				// quotes still on.
				String sHtml = sText.substring(leftOut, rightBracket).trim();
				System.out.println("sHtml : "+sHtml);
				// The first and last characters are both removed, so "<td>" becomes <td>; a
				// one-character argument is left as is.
				if( sHtml.length() > 1 && sHtml.charAt(0) == '\"' )
					sHtml = sHtml.substring(1, sHtml.length() - 1 );
				
				
				bw.write(sHtml);
				bw.newLine();
				bw.flush();
			}
		}	
		} finally {
			closeAll();
		}
	}
	
	// joins following non-empty lines until the statement ends with ';' or opens a block
	public void moveLastChar(String sHtml) throws Exception{
		String sText = null;
		
		// Lines after linePos are appended with one space between them. The joined text is written
		// once it holds "{", which also moves linePos past the consumed lines, or once it ends in
		// ";". If input runs out first, nothing is written.
		if(!sHtml.substring(sHtml.length()-1).trim().equals(";")){
			lineLast = linePos;
			while (( sText=br.readLine()) != null) { 		
				lineLast++;
				sText = sText.trim();
		
				if(lineLast > linePos && !sText.equals("")){
					sHtml = sHtml.trim()+" "+sText;
					
					if(sHtml.indexOf("{") >-1){
						bw.write(sHtml);
						bw.newLine();
						bw.flush();	
						linePos = lineLast + 1;
						break;
					}else{
						if(sHtml.substring(sHtml.length()-1).trim().equals(";")){
							bw.write(sHtml.trim());
							bw.newLine();
							bw.flush();	
							break;
						}
					}
				}
			}
		}else{
			bw.write(sHtml);
			bw.newLine();
			bw.flush();
		}
	}

	/**
	 * Each stream is closed directly, so this must run only after writeToHTMLFile has opened all
	 * six.
	 */
	public void closeAll() throws Exception{
		fis.close();
		isr.close();
		br.close();
		fos.close();
		osw.close();
		bw.close();
	}
	
	/**
	 * Converts a single listed page; inputPathName is only printed and does not affect which files
	 * are read.
	 */
	public static void main(String[] args)
	{
		try {
			String inputFileNames[] = { "BoardView_db" };
		
			for (int i = 0; i < inputFileNames.length; i++) {
				GenHTMLFile m = new GenHTMLFile("./board/", inputFileNames[i]);
				m.writeToHTMLFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
