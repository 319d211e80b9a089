/*
 * Plain data holder for one department: six String fields read and written through getters and
 * setters, with no checks.
 */
package com.mivavan.groupware.organization;

/**
 * 부서 정보. 목록의 끝은 name이 "null"인 원소로 표시한다.
 */
public class Department
{
  private String name;
  private String weightWork;
  private String phoneNumber;
  private String faxNumber;
  private String webURL;
  private String departmentExplain;

  /**
   * Every field starts null; a field left unset is null, not the string "null" that ends a list.
   */
  public Department()
  {
  }

  public String getName()
  {
    return name;
  }

  /**
   * Stores the value as given, so an empty or null name is kept as it is.
   */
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

  public String getPhoneNumber()
  {
    return phoneNumber;
  }

  public void setPhoneNumber(String phoneNumber)
  {
    this.phoneNumber = phoneNumber;
  }

  public String getFaxNumber()
  {
    return faxNumber;
  }

  public void setFaxNumber(String faxNumber)
  {
    this.faxNumber = faxNumber;
  }

  public String getWebURL()
  {
    return webURL;
  }

  public void setWebURL(String webURL)
  {
    this.webURL = webURL;
  }

  public String getDepartmentExplain()
  {
    return departmentExplain;
  }

  public void setDepartmentExplain(String departmentExplain)
  {
    this.departmentExplain = departmentExplain;
  }
}
