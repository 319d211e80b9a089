/*
 * Declares the four accessors the groupware controller exposes, one each for organization
 * management, authentication, BBS and EDA, each allowed to throw any setup exception.
 */
package com.mivavan.groupware;

import com.mivavan.groupware.authentication.AuthenticationControllerInterface;
import com.mivavan.groupware.bbs.BBSControllerInterface;
import com.mivavan.groupware.eda.EDAControllerInterface;
import com.mivavan.groupware.organization.OrganizationManagementControllerInterface;

public interface GroupwareControllerInterface
{
  /**
   * GroupwareController builds each returned controller once and returns that same object on later
   * calls.
   */
  public OrganizationManagementControllerInterface createOrganizationManagementController() throws Exception;
  public AuthenticationControllerInterface createAuthenticationController() throws Exception;
  public BBSControllerInterface createBBSController() throws Exception;
  public EDAControllerInterface createEDAController() throws Exception;
}
