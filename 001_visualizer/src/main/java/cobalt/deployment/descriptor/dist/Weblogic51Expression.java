/*
 * A plain holder for one finder expression's number, text and type, with a getter and a setter for
 * each and no checks on the values.
 */
package cobalt.deployment.descriptor.dist;

/**
 * One numbered finder expression (finder-expression) of a WebLogic 5.1 finder.
 */
public class Weblogic51Expression {
  /**
   * Starts at 0; nothing here keeps numbers unique or in order.
   */
  private int no;
  private String expression;
  private String type;

  public Weblogic51Expression() {
  }

  public int getNo() {
    return no;
  }

  public void setNo(int no) {
    this.no = no;
  }

  public String getExpression() {
    return expression;
  }

  public void setExpression(String expression) {
    this.expression = expression;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }
}
