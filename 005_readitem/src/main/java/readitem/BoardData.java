package readitem;

import java.io.Serializable;
import java.util.Date;

public class BoardData implements Serializable
{
    BoardData() {
    }

    public BoardData(int bnum, Date bdate, String btitle,
                     String bname, String bemail, String bpassword, String bcontent)
    {
        this.bnum     = bnum;
        this.bdate    = bdate;
        this.btitle   = btitle;
        this.bname    = bname;
        this.bemail   = bemail;
        this.bpassword= bpassword;
        this.bcontent = bcontent;
    }

    public int  bnum;
    public Date bdate;
    public String btitle;
    public String bname;
    public String bemail;
    public String bpassword;
    public String bcontent;

    public String getLinkName()
    {
        return "<a href=mailto:" + bemail + ">" + bname + "</a>";
    }
    
    public String getLinkEmail()
    {
        return "<a href=mailto:" + bemail + ">" + bemail + "</a>";
    }
}
