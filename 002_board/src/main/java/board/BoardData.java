/*
 * Serializable value object that carries a post's seven fields to BoardHome.create and builds
 * mailto links for display. Both link methods pass the email and name through escapeHtml before
 * placing them in the markup.
 */
package board;

import java.io.Serializable;
import java.util.Date;

public class BoardData implements Serializable {

  public Date bdate;
  public int bnum;
  public String btitle;
  public String bname;
  public String bemail;
  public String bpassword;
  public String bcontent;

  /**
   * Package-private no-argument constructor that leaves bnum at 0 and every reference field null.
   */
  BoardData() {}

  public BoardData(int bnum, Date bdate, String btitle, String bname, String bemail,
      String bpassword, String bcontent) {

    this.bnum       =  bnum;
    this.bdate      =  bdate;
    this.btitle     =  btitle;
    this.bname      =  bname;
    this.bemail     =  bemail;
    this.bpassword  =  bpassword;
    this.bcontent   =  bcontent;

  }

  /**
   * The email fills the href and the name is the link text, so a name "A&B" is shown as "A&amp;B".
   */
  public String getLinkName() {
    return "<a href=\"mailto:" + escapeHtml(bemail) + "\">" + escapeHtml(bname) + "</a>";
  }

  public String getLinkEmail() {
    return "<a href=\"mailto:" + escapeHtml(bemail) + "\">" + escapeHtml(bemail) + "</a>";
  }

  private static String escapeHtml(String value) {
    // String.valueOf turns a null field into the text "null", so a missing email gives
    // "mailto:null" instead of an exception.
    String s = String.valueOf(value);
    StringBuffer sb = new StringBuffer(s.length());
    // Each special character becomes an entity, so "a<b" is returned as "a&lt;b".
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '&':  sb.append("&amp;");  break;
        case '<':  sb.append("&lt;");   break;
        case '>':  sb.append("&gt;");   break;
        case '"':  sb.append("&quot;"); break;
        case '\'': sb.append("&#39;");  break;
        default:   sb.append(c);
      }
    }
    return sb.toString();
  }

}
