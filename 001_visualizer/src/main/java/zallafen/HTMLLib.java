/*
 * Static helpers for HTML pages: builders for links and the head section that insert their
 * arguments as given, and date formatters that use the Korean locale.
 */
package zallafen;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

class HTMLLib {

  static int LINENUM = 10;
  static String SERVERURL = "http://localhost:7001/";
  static String SERVLETURL = "http://localhost:7001/";

  static String getMakeLink(String toURL, String text) {
    StringBuffer sb = new StringBuffer();
    sb.append("<a href=").append(toURL).append(">");
    sb.append(text).append("</a>");
    return sb.toString();
  }

  static String getFormattedDate(Date date) {
     return DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.KOREA).format(date);
  }

  static String getFormattedDateTime(Date date) {
     return DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.LONG, Locale.KOREA).format(date);
  }

  static String getHTMLTitle(String title) {
    // Returns only the opening html tag and the head section; the caller writes the body and the
    // closing tags.
    return "<html>\n\n<head>\n\r<title>" + title + "</title>\n\r</head>";
  }
}
