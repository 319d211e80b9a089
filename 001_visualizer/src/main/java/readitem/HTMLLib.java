/*
 * Static helpers that build small HTML fragments (a link and a page head with a title) and format
 * dates with Korean-locale styles, plus shared constants for list length and base URLs.
 */
package readitem;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

class HTMLLib {
	static int LINENUM = 10; //목록중의 라인마다 출력되는 갯수
	static String SERVLETURL = "http://localhost:7001/";// 운영서버용(서블릿실행)
	static String SERVERURL = "http://localhost:7001/";// 운영서버용(일반경로)

	static String getMakeLink(String location, String value) {
		return "<a href=" + location + ">" + value + "</a>";
	}

	static String getFormattedDate(Date getDate) {
		DateFormat df12 = null;
		df12 = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.KOREA);

		return df12.format(getDate);
	}

	static String getFormattedDateTime(Date getDate) {
		DateFormat df12 = null;
			// FULL style is used for the date part and LONG for the time part.
			df12 = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.LONG, Locale.KOREA);	
		return df12.format(getDate);
	}

	static String getHTMLTitle(String title) {
		return "<html>\n\n<head>\n\r<title>" + title + "</title>" + "\n\r</head>";
	}
}
