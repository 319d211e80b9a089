package changeitem;

import java.io.Serializable;
import java.util.Date;

public class BoardData implements Serializable {
    public Date bdate;
  public int  bnum;
  public String btitle, bname,bemail, bpassword, bcontent;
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
      return "<a href=mailto:" +bemail+ ">" +bname+ "</a>";
    }
    String getLinkEmail() {
      return "<a href=mailto:" +bemail+ ">" +bemail+ "</a>";
    }
}
