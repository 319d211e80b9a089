/*
 * Holds one board post as a serializable value and builds HTML mailto links for its author. The
 * name and email are escaped for markup before they go into the href and the link text.
 */
package changeitem;

import java.io.Serializable;
import java.util.Date;

public class BoardData implements Serializable {
    public Date bdate;
  public int  bnum;
  public String btitle, bname,bemail, bpassword, bcontent;
    /**
     * The no-argument constructor leaves every field null and bnum at 0.
     */
    BoardData() {}
  public BoardData(int bnum, Date bdate, String btitle, String bname, String bemail, String bpassword, String bcontent) {
    this.bnum = bnum;
    this.bdate = bdate;
    this.btitle = btitle;
    this.bname = bname;
    this.bemail = bemail;
    this.bpassword = bpassword;
    this.bcontent = bcontent;
  }

    String getLinkName() {
      return "<a href=\"mailto:" +esc(bemail)+ "\">" +esc(bname)+ "</a>";
    }
    String getLinkEmail() {
      return "<a href=\"mailto:" +esc(bemail)+ "\">" +esc(bemail)+ "</a>";
    }
    private static String esc(String s) {
      // String.valueOf turns null into the text "null", so a missing name or email renders as that
      // word instead of throwing.
      String v = String.valueOf(s);
      StringBuilder sb = new StringBuilder(v.length());
      for (int i = 0; i < v.length(); i++) {
        char c = v.charAt(i);
        switch (c) {
          case '&': sb.append("&amp;"); break;
          case '<': sb.append("&lt;"); break;
          case '>': sb.append("&gt;"); break;
          case '"': sb.append("&quot;"); break;
          // For example, O'Brien <x> becomes O&#39;Brien &lt;x&gt;, which fits inside the
          // double-quoted href.
          case '\'': sb.append("&#39;"); break;
          default: sb.append(c);
        }
      }
      return sb.toString();
    }
}
