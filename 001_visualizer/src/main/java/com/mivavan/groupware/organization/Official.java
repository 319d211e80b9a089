/*
 * Plain data holder for one employee record, covering identity, contact, position and account
 * fields, each read and written through a getter and setter that store and return the value with
 * no checks.
 */
package com.mivavan.groupware.organization;

import java.util.Calendar;

/**
 * 직원 정보. sex가 true이면 남자, userKind가 0이면 일반 사용자, 그 밖에는 관리자이다.
 */
public class Official
{
  private String id;
  /**
   * password is kept as the String the caller set and is returned unchanged by getPassword.
   */
  private String password;
  private String residentRegistrationNum;
  /**
   * The name is split into firstName and familyName, while OfficialSearchProperty has a single
   * name term instead.
   */
  private String firstName;
  private String familyName;
  /**
   * A new Official has sex false and userKind 0, so before any setter runs it reads as a female
   * general user.
   */
  private boolean sex;
  /**
   * age is an int kept apart from residentRegistrationNum and enterCompanyDay; setting one never
   * updates another.
   */
  private int age;
  private String address;
  private String zipCode;
  private String phoneNumber;
  private String email;
  private String personalPhone;
  private String weightWork;
  /**
   * department and team hold names as Strings, not Department or Team objects, so renaming a
   * department elsewhere leaves this value as it was.
   */
  private String department;
  private String team;
  private String orders;
  /**
   * The Calendar is stored and returned by reference: changing the object passed to
   * setEnterCompanyDay or returned by getEnterCompanyDay changes this employee's date too.
   */
  private Calendar enterCompanyDay;
  private String homePhoneNumber;
  private String faxNumber;
  private String others;
  /**
   * Only 0 means a general user; any other value, such as 1 or -1, counts as an administrator.
   */
  private int userKind;
  /**
   * imagePath is a String only; nothing here checks that a file exists at that path.
   */
  private String imagePath;

  public Official()
  {
  }

  public String getId()
  {
    return id;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public String getPassword()
  {
    return password;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }

  public String getResidentRegistrationNum()
  {
    return residentRegistrationNum;
  }

  public void setResidentRegistrationNum(String residentRegistrationNum)
  {
    this.residentRegistrationNum = residentRegistrationNum;
  }

  public String getFirstName()
  {
    return firstName;
  }

  public void setFirstName(String firstName)
  {
    this.firstName = firstName;
  }

  public String getFamilyName()
  {
    return familyName;
  }

  public void setFamilyName(String familyName)
  {
    this.familyName = familyName;
  }

  public boolean getSex()
  {
    return sex;
  }

  public void setSex(boolean sex)
  {
    this.sex = sex;
  }

  public int getAge()
  {
    return age;
  }

  public void setAge(int age)
  {
    this.age = age;
  }

  public String getAddress()
  {
    return address;
  }

  public void setAddress(String address)
  {
    this.address = address;
  }

  public String getZipCode()
  {
    return zipCode;
  }

  public void setZipCode(String zipCode)
  {
    this.zipCode = zipCode;
  }

  public String getPhoneNumber()
  {
    return phoneNumber;
  }

  public void setPhoneNumber(String phoneNumber)
  {
    this.phoneNumber = phoneNumber;
  }

  public String getEmail()
  {
    return email;
  }

  public void setEmail(String email)
  {
    this.email = email;
  }

  public String getPersonalPhone()
  {
    return personalPhone;
  }

  public void setPersonalPhone(String personalPhone)
  {
    this.personalPhone = personalPhone;
  }

  public String getWeightWork()
  {
    return weightWork;
  }

  public void setWeightWork(String weightWork)
  {
    this.weightWork = weightWork;
  }

  public String getDepartment()
  {
    return department;
  }

  public void setDepartment(String department)
  {
    this.department = department;
  }

  public String getTeam()
  {
    return team;
  }

  public void setTeam(String team)
  {
    this.team = team;
  }

  public String getOrders()
  {
    return orders;
  }

  public void setOrders(String orders)
  {
    this.orders = orders;
  }

  public Calendar getEnterCompanyDay()
  {
    return enterCompanyDay;
  }

  public void setEnterCompanyDay(Calendar enterCompanyDay)
  {
    this.enterCompanyDay = enterCompanyDay;
  }

  public String getHomePhoneNumber()
  {
    return homePhoneNumber;
  }

  public void setHomePhoneNumber(String homePhoneNumber)
  {
    this.homePhoneNumber = homePhoneNumber;
  }

  public String getFaxNumber()
  {
    return faxNumber;
  }

  public void setFaxNumber(String faxNumber)
  {
    this.faxNumber = faxNumber;
  }

  public String getOthers()
  {
    return others;
  }

  public void setOthers(String others)
  {
    this.others = others;
  }

  public int getUserKind()
  {
    return userKind;
  }

  public void setUserKind(int userKind)
  {
    this.userKind = userKind;
  }

  public String getImagePath()
  {
    return imagePath;
  }

  public void setImagePath(String imagePath)
  {
    this.imagePath = imagePath;
  }
}
