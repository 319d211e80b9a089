/*
 * Plain data holder for one team: six String fields with getters and setters that store and return
 * values with no checks.
 */
package com.mivavan.groupware.organization;

/**
 * 팀 정보. upDepartment는 팀이 속한 부서의 이름이다.
 */
public class Team
{
  private String name;
  /**
   * Holds the department's name, not a Department object, so renaming a Department leaves this
   * String unchanged.
   */
  private String upDepartment;
  private String weightWork;
  private String webURL;
  private String developField;
  private String teamExplain;

  /**
   * All fields start null; nothing here ties upDepartment to an existing department.
   */
  public Team()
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

  public String getWebURL()
  {
    return webURL;
  }

  public void setWebURL(String webURL)
  {
    this.webURL = webURL;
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
}
