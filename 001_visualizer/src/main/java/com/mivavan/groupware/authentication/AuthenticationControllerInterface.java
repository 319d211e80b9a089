/*
 * Login contract: a user ID and password go in, a LoginResultStatus comes out.
 */
package com.mivavan.groupware.authentication;

public interface AuthenticationControllerInterface {
    public LoginResultStatus loginUser(String userID, String password);
}
