package zallafen;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable board entry with every field public.
 */
public class BoardData implements Serializable {
  public int num;
  public Date date;
  public String title;
  public String name;
  public String email;
  public String password;
  public String content;
  public String detail;

  /**
   * Leaves every field at its default: 0 for num, null for the rest.
   */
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
   * The mail link shows the author's name, taken directly from the fields.
   */
  String getLinkName () {
    return "<a href=mailto:" + email + ">" + name + "</a>";
  }

  String getLinkEmail () {
    return "<a href=mailto:" + email + ">" + email + "</a>";
  }
}
