/*
 * Entity bean holding one post's seven fields as public members, filled from a BoardData in
 * ejbCreate and exposed through accessors that match the Board remote interface. The container
 * calls the lifecycle callbacks, which only log through id() when VERBOSE is set; ejbStore also
 * marks the bean as modified. isModified, setModified and ejbStore share isDirty, and each forces
 * it to true, so the bean always reports that it needs saving.
 */
package board;

import java.sql.Date;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

public class BoardBean implements EntityBean {

  /**
   * Compile-time constant; while it is true, every callback and both modified-flag methods print
   * to standard output.
   */
  static final boolean VERBOSE = true;

  private EntityContext ctx;
  /**
   * Not kept when the instance is serialized; only isModified, setModified and ejbStore change it,
   * and each sets it to true.
   */
  private transient boolean isDirty;
  public Date bdate;
  public Integer bnum;
  public String btitle;
  public String bname;
  public String bemail;
  public String bpassword;
  public String bcontent;

  public void setEntityContext(EntityContext ctx) {
    // A container may hand a pooled instance a context again; its old one is not asked for a key.
    this.ctx = null;
    if (VERBOSE) log("setEntityContext called (" + id() + ")");
    this.ctx = ctx;
  }

  public void unsetEntityContext() {
    if (VERBOSE) log("BoardBean.unsetEntityContext (" + id() + ")");
    ctx = null;
  }

  /**
   * Logs the current flag, then sets it to true and returns it, so the result is always true, even
   * on the first call.
   */
  public boolean isModified() {
    if (VERBOSE) log("isModified(): isDirty = " + (isDirty ? "true" : "false"));
    isDirty = true;
    return isDirty;
  }

  public void setModified(boolean isModified) {
    // the bean is always marked as needing to be saved, whatever the argument
    isDirty = true;
    if (VERBOSE) {
      log("setModified(): " + id() + (isDirty ? ": requires saving" : ": saving not required"));
    }
  }

  /**
   * Builds a log tag from the identity hash, the context's primary key ("nullctx" with no context,
   * "null" when the context has no key yet) and the dirty flag.
   */
  private String id() {
    return "" + System.identityHashCode(this) + ", PK = " +
      (ctx == null ?
        "nullctx" : (ctx.getPrimaryKey() == null ?
          "null" : ctx.getPrimaryKey().toString())) +
      "; isDirty = " + isDirty;
  }

  public void ejbActivate() {
    if (VERBOSE) log("BoardBean.ejbActivate (" + id() + ")");
  }

  public void ejbPassivate() {
    if (VERBOSE) log("BoardBean.ejbPassivate (" + id() + ")");
  }

  public void ejbLoad() {
    if (VERBOSE) log("BoardBean.ejbLoad (" + id() + ")");
  }

  public void ejbStore() {
    if (VERBOSE) log("BoardBean.ejbStore (" + id() + ")");
    setModified(true);
  }

  public void ejbRemove() throws RemoveException {
    if (VERBOSE) log("BoardBean.ejbRemove (" + id() + ")");
  }

  private void log(String text) {
    System.out.println(text);
  }

  /**
   * Copies every field from bd, boxing bnum into an Integer, and returns null; Integer is also the
   * key type BoardHome.findByPrimaryKey takes.
   */
  public Integer ejbCreate(BoardData bd) throws CreateException {
    // bd.bdate is declared as java.util.Date, so its time is copied into a java.sql.Date.
    this.bdate = bd.bdate == null ? null : new Date(bd.bdate.getTime());
    this.bnum = new Integer(bd.bnum);
    this.btitle = bd.btitle;
    this.bname = bd.bname;
    this.bemail = bd.bemail;
    this.bpassword = bd.bpassword;
    this.bcontent = bd.bcontent;
    return null;
  }

  public void ejbPostCreate(BoardData bd) { }

  public Date getBdate() {
    return this.bdate;
  }
  public void setBdate(Date bdate) {
    this.bdate=bdate;
  }

  /**
   * Unboxes bnum, so calling it before ejbCreate or setBnum has filled the field throws
   * NullPointerException.
   */
  public int getBnum() {
    return this.bnum.intValue();
  }
  public void setBnum(int bnum) {
    this.bnum=new Integer(bnum);
  }

  public String getBtitle() {
    return this.btitle;
  }
  public void setBtitle(String btitle) {
    this.btitle=btitle;
  }

  public String getBname() {
    return this.bname;
  }
  public void setBname(String bname) {
    this.bname=bname;
  }

  public String getBemail() {
    return this.bemail;
  }
  public void setBemail(String bemail) {
    this.bemail=bemail;
  }

  public String getBpassword() {
    return this.bpassword;
  }
  public void setBpassword(String bpassword) {
    this.bpassword=bpassword;
  }

  public String getBcontent() {
    return this.bcontent;
  }
  public void setBcontent(String bcontent) {
    this.bcontent=bcontent;
  }

}
