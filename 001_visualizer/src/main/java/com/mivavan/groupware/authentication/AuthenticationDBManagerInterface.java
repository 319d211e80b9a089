/*
 * Storage side of login; AuthenticationController calls init once, when it is first created.
 */
package com.mivavan.groupware.authentication;

public interface AuthenticationDBManagerInterface {
    public void init();
    public LoginResultStatus loginUser(String userID, String password);
}
