package com.mivavan.groupware;

/**
 * Process-wide settings filled in by GroupwareController.init. A null class name makes the
 * matching factory method throw.
 */
public final class GroupwareOptions
{
  public static String OrganizationDBManagerClassName = null;
  public static String AuthenticationDBManagerClassName = null;
  public static String EDADBManagerClassName = null; 
  public static String BBSDBManagerClassName = null;   
  public static String ReceiveMailServerIP = null;
  public static String SendMailServerIP = null;
  public static int ReceiveMailServerPort = 110;
  public static int SendMailServerPort = 25;
  
  //ReceiveMailServerIP - properties에서 "ReceiveMailServerIP"  값 받아옴
  //SendMailServerIP - properties에서 "SendMailServerIP" 값 받아옴
  //ReceiveMailServerPort, SendMailServerPort - properties에서 같은 이름의 값 받아옴 (없으면 POP3, SMTP의 기본 포트)
}
