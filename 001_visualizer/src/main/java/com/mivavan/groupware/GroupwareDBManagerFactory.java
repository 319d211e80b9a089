/*
 * Instantiates the four DB manager implementations by reflection from class names held in
 * GroupwareOptions. Each result is cached in an instance field, so repeated calls on one factory
 * return the same object. Every method follows one pattern: load the class by name, call its
 * no-argument constructor, cast to the expected interface, and turn failures into an exception
 * with a readable message. The class names must be set, for example through
 * GroupwareController.init, before a method is first called.
 */
package com.mivavan.groupware;

import com.mivavan.groupware.authentication.AuthenticationDBManagerInterface;
import com.mivavan.groupware.bbs.BBSDBManagerInterface;
import com.mivavan.groupware.eda.EDADBManagerInterface;
import com.mivavan.groupware.organization.OrganizationDBManagerInterface;

public class GroupwareDBManagerFactory implements GroupwareDBManagerFactoryInterface
{

  /**
   * Each field stays null until its create method first succeeds.
   */
  private OrganizationDBManagerInterface odi;
  private AuthenticationDBManagerInterface adi;
  private BBSDBManagerInterface bdi;
  private EDADBManagerInterface edi;


   public OrganizationDBManagerInterface createOrganizationDBManager() throws Exception
   {
      try
      {
         // If the option is still null, Class.forName throws NullPointerException, which lands in
         // the generic catch below.
         if ( odi == null )
           odi = (OrganizationDBManagerInterface) Class.forName(GroupwareOptions.OrganizationDBManagerClassName).newInstance();
      }
      
      catch(ClassNotFoundException e)
      { 
        // A missing class is rethrown as ClassNotFoundException whose message names the configured
        // class.
        throw new ClassNotFoundException(GroupwareOptions.OrganizationDBManagerClassName+" 클래스를 찾을 수 없습니다.");
      }
      catch(Exception e)
      {
       // Any other failure, such as no accessible no-argument constructor or a class that does not
       // implement the interface (ClassCastException), is reported as a property setup problem.
       throw new Exception("GroupwareController.init(Properties p) 에서 OrganizationDBManagerClassName 프로퍼티를 제대로 설정하십시요.");
      }
      return odi;
   }

   /**
    * Same load, construct, cast and cache pattern as above, driven by
    * AuthenticationDBManagerClassName.
    */
   public AuthenticationDBManagerInterface createAuthenticationDBManager() throws Exception
   {
     try
      {
         if ( adi == null )
           adi = (AuthenticationDBManagerInterface) Class.forName(GroupwareOptions.AuthenticationDBManagerClassName).newInstance();
      }
      
      catch(ClassNotFoundException e)
      { 
        throw new ClassNotFoundException(GroupwareOptions.AuthenticationDBManagerClassName+" 클래스를 찾을 수 없습니다.");
      }
      catch(Exception e)
      {
       throw new Exception("GroupwareController.init(Properties p) 에서 AuthenticationDBManagerClassName 프로퍼티를 제대로 설정하십시요.");
      }
      return adi;
   } 
   
   /**
    * Same pattern, driven by BBSDBManagerClassName.
    */
   public BBSDBManagerInterface createBBSDBManager() throws Exception
   {
     try
      {
         if ( bdi == null )
           bdi = (BBSDBManagerInterface) Class.forName(GroupwareOptions.BBSDBManagerClassName).newInstance();
      }
      
      catch(ClassNotFoundException e)
      { 
        throw new ClassNotFoundException(GroupwareOptions.BBSDBManagerClassName+" 클래스를 찾을 수 없습니다.");
      }
      catch(Exception e)
      {
       throw new Exception("GroupwareController.init(Properties p) 에서 BBSDBManagerClassName 프로퍼티를 제대로 설정하십시요.");
      }
      return bdi;
   }
   
   /**
    * Same pattern, driven by EDADBManagerClassName.
    */
   public EDADBManagerInterface createEDADBManager() throws Exception
   {
     try
      {
         if ( edi == null )
           edi = (EDADBManagerInterface) Class.forName(GroupwareOptions.EDADBManagerClassName).newInstance();
      }
      
      catch(ClassNotFoundException e)
      { 
        throw new ClassNotFoundException(GroupwareOptions.EDADBManagerClassName+" 클래스를 찾을 수 없습니다.");
      }
      catch(Exception e)
      {
       throw new Exception("GroupwareController.init(Properties p) 에서 EDADBManagerClassName 프로퍼티를 제대로 설정하십시요.");
      }
      return edi;
   }

}
