/*
 * Models one finder method in the WebLogic CMP mapping: its name, parameter type list, query and
 * update strings, and an ordered list of numbered clause expressions. Weblogic51DbmsBeanDescriptor
 * creates finders from the bean's methods. Callers then attach expressions, using
 * getNewExpressionOnNo to pick a number not yet in use.
 */
package cobalt.deployment.descriptor.dist;

import java.util.ArrayList;

public class Weblogic51Finder {
  private String name;
  private String query;
  private String update;

  private ArrayList params = new ArrayList();
  private ArrayList exps = new ArrayList();

  public Weblogic51Finder() {
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public ArrayList getParams() {
    return params;
  }

  public void setParams(ArrayList params) {
    this.params = params;
  }

  /**
   * Appends to the current list rather than replacing it.
   */
  public void setParams(String[] param) {
    for(int i = 0; i < param.length; i++)
      params.add(param[i]);
  }

  public String getQuery() {
    return query;
  }

  public void setQuery(String query) {
    this.query = query;
  }

  public String isUpdateString() {
    return update;
  }

  /**
   * Boolean.valueOf gives true only for a case-insensitive "true", so a null update gives false.
   */
  public boolean isUpdate() {
    return Boolean.valueOf(update).booleanValue();
  }

  public void setUpdate(String update) {
    this.update = update;
  }

  public String getFinderString(){
    return name + '(' + getParamsString() + ')';
  }

  /**
   * Joins params with commas and no spaces; e.g. ["java.lang.String","int"] gives
   * "java.lang.String,int", and an empty list gives "", so getFinderString yields "findByName()".
   */
  public String getParamsString(){
    String res = "";
    for(int i = 0; i < params.size(); i++){
      res += params.get(i);
      if(i < params.size() - 1){
        res += ',';
      }
    }
    return res;
  }

  public ArrayList getExps() {
    return exps;
  }

  public void setExps(ArrayList exps) {
    this.exps = exps;
  }

  /**
   * 返回从句查询条件的个数
   * @return int
   */
  public int getExpSize() {
    return exps.size();
  }

  /**
   * 返回第index个从句查询条件
   * @param index int
   * @return Weblogic51Expression
   */
  public Weblogic51Expression getExpression(int index) {
    return (Weblogic51Expression)exps.get(index);
  }

  /**
   * 增加一个从句查询条件
   * @param expression Weblogic51Expression
   */
  public void addExpression(Weblogic51Expression expression) {
    exps.add(expression);
  }


  /**
   * 寻找序号为no的从句查询条件
   * @param no int
   * @return Weblogic51Expression
   */
  public Weblogic51Expression getExpressionOnNo(int no){
    // Linear scan comparing each expression's number; returns null when none matches.
    Weblogic51Expression exp = null;
    for(int i = 0; i < exps.size(); i++){
      exp = (Weblogic51Expression)exps.get(i);
      if(exp.getNo() == no){
        return exp;
      }
    }
    return null;
  }


  /**
   * 移除第index个从句查询条件
   * @param index int
   */
  public void removeExpression(int index) {
    exps.remove(index);
  }

  /**
   * 得到一个带有未被占用编号的新从句查询条件
   * @return Weblogic51Expression
   */
  public Weblogic51Expression getNewExpressionOnNo() {
    // Tries 0, 1, 2 and onward while each is taken, making at most size attempts; with numbers 0,
    // 1 and 3 in use it returns 2. Among size+1 candidates at least one is free, so the result is
    // unused. The new expression is not added to exps.
    int no = 0, oldNo = 0;
    Weblogic51Expression exp = null;
    for(int i = 0; i < exps.size() && getExpressionOnNo(no) != null;){
      no++;
      i++;
    }
    exp = new Weblogic51Expression();
    exp.setNo(no);
    return exp;
  }
}
