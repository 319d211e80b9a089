/*
 * Builds one shared groupware controller from a Properties object and hands out per-area
 * controllers. init copies the recognised keys into the static GroupwareOptions fields, creates
 * the DB manager factory and caches the controller in a static field. Each create method then
 * builds its sub-controller on the first call, passing the matching DB manager from that factory,
 * and returns the same object afterwards. init must succeed before any create method, because it
 * alone sets the factory and the private constructor leaves no other way to get an instance.
 */
package com.mivavan.groupware;

import com.mivavan.groupware.authentication.AuthenticationController;
import com.mivavan.groupware.authentication.AuthenticationControllerInterface;
import com.mivavan.groupware.bbs.BBSController;
import com.mivavan.groupware.bbs.BBSControllerInterface;
import com.mivavan.groupware.eda.EDAController;
import com.mivavan.groupware.eda.EDAControllerInterface;
import com.mivavan.groupware.organization.OrganizationManagementController;
import com.mivavan.groupware.organization.OrganizationManagementControllerInterface;

import java.util.Properties;

public class GroupwareController implements GroupwareControllerInterface
{

  private static String receiveMailServerIP = null;
  private static String sendMailServerIP = null;
  private static GroupwareControllerInterface gc = null;
  private static GroupwareDBManagerFactoryInterface gdmf = null;
  private OrganizationManagementControllerInterface omc = null;
  private AuthenticationControllerInterface ac = null;
  private BBSControllerInterface bc = null;
  private EDAControllerInterface ec = null;

  private GroupwareController()
  {
   
  }

  public static GroupwareControllerInterface init ( Properties p ) throws Exception
  {
    // Only a call made while no controller exists reads the properties; later calls return the
    // cached controller and ignore their argument, even a null one.
    if ( gc == null )
    {
      if ( p != null )
      {
        String tmp = null;
        // Each key overrides its option only when present, so an absent key keeps whatever
        // GroupwareOptions already holds.
        tmp = p.getProperty("OrganizationDBManagerClassName");
        if ( tmp != null )
          GroupwareOptions.OrganizationDBManagerClassName = tmp;
        tmp = p.getProperty("AuthenticationDBManagerClassName");
        if ( tmp != null )
          GroupwareOptions.AuthenticationDBManagerClassName = tmp;
        tmp = p.getProperty("BBSDBManagerClassName");
        if ( tmp != null )
          GroupwareOptions.BBSDBManagerClassName = tmp;
        tmp = p.getProperty("EDADBManagerClassName");
        if ( tmp != null )
          GroupwareOptions.EDADBManagerClassName = tmp;
        receiveMailServerIP = p.getProperty("ReceiveMailServerIP");
        if ( receiveMailServerIP != null )
          GroupwareOptions.ReceiveMailServerIP = receiveMailServerIP;
        sendMailServerIP = p.getProperty("SendMailServerIP");
        if ( sendMailServerIP != null )
          GroupwareOptions.SendMailServerIP = sendMailServerIP;
        // Integer.parseInt throws NumberFormatException for text such as "abc"; init then exits
        // before gc is set, so a later call retries, though options copied earlier in this call
        // stay changed.
        tmp = p.getProperty("ReceiveMailServerPort");
        if ( tmp != null )
          GroupwareOptions.ReceiveMailServerPort = Integer.parseInt(tmp);
        tmp = p.getProperty("SendMailServerPort");
        if ( tmp != null )
          GroupwareOptions.SendMailServerPort = Integer.parseInt(tmp);

      }
      else
      {
        // A null Properties is rejected only on this first path; once a controller exists, null is
        // accepted.
        throw new Exception("Property Setting needed !!!");
      }      
      // The factory is made before the controller, so if it throws, gc stays null and init can be
      // called again.
      gdmf = GroupwareController.getGroupwareDBManagerFactory();
      gc = new GroupwareController();
    }
    return gc;
  }

 /**
  * 
  * @return : OrganizationManagementControllerInterface을 구현하고 있는 객체의 레퍼런스
  * @exception Exception : 내부 로직에서 예외가 발생했을 경우 이를 통지
  */
  public OrganizationManagementControllerInterface createOrganizationManagementController() throws Exception
  {
     // Built on the first call and reused afterwards; the DB manager comes from the static factory
     // set in init.
     if ( omc == null )
       omc = OrganizationManagementController.init(gdmf.createOrganizationDBManager()); 
     return omc;
  }

  public AuthenticationControllerInterface createAuthenticationController() throws Exception
  {
     if ( ac == null )
       ac = AuthenticationController.init(gdmf.createAuthenticationDBManager());
     return ac;
  }

  public BBSControllerInterface createBBSController() throws Exception
  {
    if ( bc == null )
      bc = BBSController.init(gdmf.createBBSDBManager());
    return bc;
  }
  
  public EDAControllerInterface createEDAController() throws Exception
  {
    if ( ec == null )
      ec = EDAController.init(gdmf.createEDADBManager());
    return ec;
  }

  /**
   * Returns a new factory on every call; init calls it only when creating the controller.
   */
  private static GroupwareDBManagerFactoryInterface getGroupwareDBManagerFactory() throws Exception
  {
    return new GroupwareDBManagerFactory();
  }
}
