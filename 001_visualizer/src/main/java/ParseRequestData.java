import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.fileupload.MultipartStream;
import org.apache.commons.fileupload.ParameterParser;

/**
 * <p>Title: ParseRequestData</p>
 * <p>Description:
 *      multipart/form-data로 올라온 요청 본문을 읽는다.
 *      1)getParameter는 폼 값을 ISO-8859-1 문자열로 돌려준다. 부르는 쪽에서 EUC-KR로 다시 바꾼다.
 *      2)getAttachedFileNames는 파일이 실린 첨부 파일들의 원래 이름(EUC-KR로 읽은)을 돌려준다.
 *      3)saveFile(dir, stamp)는 첨부 파일들을 dir 아래에 "stamp-원래이름"으로 저장한다.
 */
public class ParseRequestData {
	Hashtable parameters = new Hashtable();	// 폼 필드 이름 -> 값
	Vector fileNames = new Vector();		// 첨부 파일의 원래 이름
	Vector fileContents = new Vector();		// 첨부 파일의 내용(byte[])

	public ParseRequestData(InputStream in) throws IOException {
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while((n = in.read(buffer)) != -1)
			all.write(buffer, 0, n);
		byte[] body = all.toByteArray();

		// 본문의 첫 줄이 "--경계"이다.
		int end = 0;
		while(end < body.length && body[end] != '\r' && body[end] != '\n')
			end++;
		if(end < 2)
			return;
		byte[] boundary = new String(body, 2, end - 2, "ISO-8859-1").getBytes("ISO-8859-1");

		MultipartStream multipart = new MultipartStream(new ByteArrayInputStream(body), boundary, 4096, null);
		multipart.setHeaderEncoding("ISO-8859-1");
		boolean nextPart = multipart.skipPreamble();
		while(nextPart) {
			String headers = multipart.readHeaders();
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			multipart.readBodyData(data);
			String disposition = null;
			String[] lines = headers.split("\r\n");
			for(int i = 0; i < lines.length; i++) {
				if(lines[i].toLowerCase().startsWith("content-disposition:"))
					disposition = lines[i].substring("content-disposition:".length());
			}
			if(disposition != null) {
				ParameterParser parser = new ParameterParser();
				parser.setLowerCaseNames(true);
				Map values = parser.parse(disposition, ';');
				String name = (String)values.get("name");
				String fileName = (String)values.get("filename");
				if(fileName == null) {
					if(name != null)
						parameters.put(name, new String(data.toByteArray(), "ISO-8859-1"));
				} else {
					// 브라우저에 따라 경로가 붙어 오므로 마지막 이름만 쓴다. 부르는 쪽은 파일 이름을
					// 그대로 쓰므로 페이지의 문자셋(EUC-KR)으로 바꾸어 둔다.
					fileName = new String(fileName.getBytes("ISO-8859-1"), "EUC-KR");
					fileName = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
					if(fileName.length() > 0) {
						fileNames.addElement(fileName);
						fileContents.addElement(data.toByteArray());
					}
				}
			}
			nextPart = multipart.readBoundary();
		}
	}

	public String getParameter(String name) {
		return (String)parameters.get(name);
	}

	public Vector getAttachedFileNames() {
		return fileNames;
	}

	public void saveFile(String dir, String stamp) throws IOException {
		File directory = new File(dir);
		directory.mkdirs();
		for(int i = 0; i < fileNames.size(); i++) {
			FileOutputStream out = new FileOutputStream(new File(directory, stamp + "-" + fileNames.elementAt(i)));
			try {
				out.write((byte[])fileContents.elementAt(i));
			} finally {
				out.close();
			}
		}
	}
}
