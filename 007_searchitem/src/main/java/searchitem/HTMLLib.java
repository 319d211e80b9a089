/*
 * Static HTML and date helpers with shared constants. LINENUM is the rows-per-page figure that the
 * search bean uses to count pages.
 */
package searchitem;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

class HTMLLib {

    static String SERVERURL = "http://localhost:7001/";
	static String SERVLETURL = "http://localhost:7001/";

    static int LINENUM = 10;

	/**
	 * url and data go in exactly as given, and the href value has no quotes around it.
	 */
	static String getMakeLink(String url, String data) {
		return new StringBuffer()
				.append("<a href=")
				.append(url)
				.append(">")
				.append(data)
				.append("</a>")
				.toString();
	}

	static String getFormattedDate(Date today) {
		return DateFormat.getDateInstance(
				DateFormat.MEDIUM,
				Locale.KOREA)
				.format(today);
	}

	/**
	 * Korean locale with the FULL date style and the LONG time style.
	 */
	static String getFormattedDateTime(Date today) {
		return DateFormat.getDateTimeInstance(
				DateFormat.FULL,
				DateFormat.LONG,
				Locale.KOREA)
				.format(today);
	}

	/**
	 * Closes only the head element, so the caller must write the body and the closing html tag.
	 */
	static String getHTMLTitle(String headline) {
		return new StringBuffer()
				.append("<html>\n\n<head>\n\r<title>")
				.append(headline)
				.append("</title>\n\r</head>")
				.toString();
	}
}
