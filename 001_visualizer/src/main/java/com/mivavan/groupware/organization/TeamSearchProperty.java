/*
 * Carries the terms of a team search: the fields of Team except webURL, as Strings, plus one flag
 * for how the terms are joined.
 */
package com.mivavan.groupware.organization;

import com.mivavan.groupware.Property;

/**
 * 팀 검색 조건. orOrAnd가 true이면 조건들을 OR로, false이면 AND로 묶는다.
 */
public class TeamSearchProperty extends Property
{
  private String name;
  /**
   * upDepartment is a department name String, as in Team.
   */
  private String upDepartment;
  private String weightWork;
  private String developField;
  private String teamExplain;
  /**
   * Starts false, so unless setOrOrAnd(true) is called the terms are joined with AND.
   */
  private boolean orOrAnd;

  public TeamSearchProperty()
  {
  }

  public String getName()
  {
    return name;
  }

  /**
   * Setters store the value as given; a term left unset stays null here.
   */
  public void setName(String name)
  {
    this.name = name;
  }

  public String getUpDepartment()
  {
    return upDepartment;
  }

  public void setUpDepartment(String upDepartment)
  {
    this.upDepartment = upDepartment;
  }

  public String getWeightWork()
  {
    return weightWork;
  }

  public void setWeightWork(String weightWork)
  {
    this.weightWork = weightWork;
  }

  public String getDevelopField()
  {
    return developField;
  }

  public void setDevelopField(String developField)
  {
    this.developField = developField;
  }

  public String getTeamExplain()
  {
    return teamExplain;
  }

  public void setTeamExplain(String teamExplain)
  {
    this.teamExplain = teamExplain;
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
