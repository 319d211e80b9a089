/*
 * Package-private contract for the factory that supplies each area's DB manager.
 * GroupwareController holds one implementation and passes each result to the matching controller's
 * init.
 */
package com.mivavan.groupware;

import com.mivavan.groupware.authentication.AuthenticationDBManagerInterface;
import com.mivavan.groupware.bbs.BBSDBManagerInterface;
import com.mivavan.groupware.eda.EDADBManagerInterface;
import com.mivavan.groupware.organization.OrganizationDBManagerInterface;

 interface GroupwareDBManagerFactoryInterface
{
  public OrganizationDBManagerInterface createOrganizationDBManager() throws Exception;
  public AuthenticationDBManagerInterface createAuthenticationDBManager() throws Exception;
  public BBSDBManagerInterface createBBSDBManager() throws Exception;
  public EDADBManagerInterface createEDADBManager() throws Exception;
}
