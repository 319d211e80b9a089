/*
 * Carries the terms of a department search: the name, weightWork and departmentExplain fields of
 * Department plus one flag for how the terms are joined.
 */
package com.mivavan.groupware.organization;

import com.mivavan.groupware.Property;

/**
 * 부서 검색 조건. orOrAnd가 true이면 조건들을 OR로, false이면 AND로 묶는다.
 */
public class DepartmentSearchProperty extends Property
{
  private String name;
  private String weightWork;
  private String departmentExplain;
  /**
   * Starts false, so a property built with the no-argument constructor joins its terms with AND
   * unless setOrOrAnd(true) is called.
   */
  private boolean orOrAnd;

  public DepartmentSearchProperty()
  {
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getWeightWork()
  {
    return weightWork;
  }

  public void setWeightWork(String weightWork)
  {
    this.weightWork = weightWork;
  }

  public String getDepartmentExplain()
  {
    return departmentExplain;
  }

  public void setDepartmentExplain(String departmentExplain)
  {
    this.departmentExplain = departmentExplain;
  }

  public boolean getOrOrAnd()
  {
    return orOrAnd;
  }

  public void setOrOrAnd(boolean orOrAnd)
  {
    this.orOrAnd = orOrAnd;
  }
}
