/*
 * Carries the terms of an employee search: five text terms and an id, an entry date with its own
 * on/off flag and direction, a sex term with its own flag, and a flag for how the terms are
 * joined.
 */
package com.mivavan.groupware.organization;

import com.mivavan.groupware.Property;
import java.util.Calendar;

/**
 * 직원 검색 조건. isECD는 입사일 조건을, isSEX는 성별 조건을 쓸지 정하고, beforeOrAfter가 true이면 입사일 이전을 찾는다.
 */
public class OfficialSearchProperty extends Property
{
  private String name;
  private String weightWork;
  private String address;
  private String orders;
  private String others;
  private String id;
  /**
   * Stored and returned by reference, like Official.enterCompanyDay; it matters to a search only
   * together with isECD.
   */
  private Calendar enterCompanyDay;
  private boolean isECD;
  private boolean isSEX;
  /**
   * sex is the value compared when isSEX turns the sex term on; left unset, it is false.
   */
  private boolean sex;
  private boolean beforeOrAfter;
  /**
   * All four flags start false, so a fresh property has no date or sex term, does not look before
   * the date, and has orOrAnd false.
   */
  private boolean orOrAnd;

  public OfficialSearchProperty()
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

  public String getAddress()
  {
    return address;
  }

  public void setAddress(String address)
  {
    this.address = address;
  }

  public String getOrders()
  {
    return orders;
  }

  public void setOrders(String orders)
  {
    this.orders = orders;
  }

  public String getOthers()
  {
    return others;
  }

  public void setOthers(String others)
  {
    this.others = others;
  }

  public String getId()
  {
    return id;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public Calendar getEnterCompanyDay()
  {
    return enterCompanyDay;
  }

  public void setEnterCompanyDay(Calendar enterCompanyDay)
  {
    this.enterCompanyDay = enterCompanyDay;
  }

  public boolean getIsECD()
  {
    return isECD;
  }

  public void setIsECD(boolean isECD)
  {
    this.isECD = isECD;
  }

  public boolean getIsSEX()
  {
    return isSEX;
  }

  public void setIsSEX(boolean isSEX)
  {
    this.isSEX = isSEX;
  }

  public boolean getSex()
  {
    return sex;
  }

  public void setSex(boolean sex)
  {
    this.sex = sex;
  }

  public boolean getBeforeOrAfter()
  {
    return beforeOrAfter;
  }

  public void setBeforeOrAfter(boolean beforeOrAfter)
  {
    this.beforeOrAfter = beforeOrAfter;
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
