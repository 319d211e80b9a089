/*
 * Serializable record of one board post, with public fields and builders for mailto links that
 * escape the author's email and name for HTML.
 */
package zallafen;

import java.io.Serializable;
import java.util.Date;

public class BoardData implements Serializable {
  public int num;
  public Date date;
  public String title;
  public String name;
  public String email;
  public String password;
  public String content;
  public String detail;

  BoardData() { }

  public BoardData(int num, Date date, String title,
    String name, String email, String password, String content) {
    this.num = num;
    this.date = date;
    this.title = title;
    this.name = name;
    this.email = email;
    this.password = password;
    this.content = content;
  }

  /**
   * The mail link shows the author's name, taken from the fields and escaped.
   */
  String getLinkName () {
    // If email or name is null, escape returns null, and string concatenation then puts the text
    // "null" into the link.
    return "<a href=\"mailto:" + escape(email) + "\">" + escape(name) + "</a>";
  }

  String getLinkEmail () {
    return "<a href=\"mailto:" + escape(email) + "\">" + escape(email) + "</a>";
  }

  /**
   * Replaces the five HTML-special characters with entities, one character at a time. For example,
   * escape("Tom & \"Jo\"") gives "Tom &amp; &quot;Jo&quot;".
   */
  private static String escape(String s) {
    if (s == null) return null;
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&': sb.append("&amp;"); break;
        case '<': sb.append("&lt;"); break;
        case '>': sb.append("&gt;"); break;
        case '"': sb.append("&quot;"); break;
        case '\'': sb.append("&#39;"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }
}
