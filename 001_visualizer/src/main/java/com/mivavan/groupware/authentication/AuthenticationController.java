/*
 * Sends logins through one shared controller to the manager given to the first init call.
 */
package com.mivavan.groupware.authentication;

public class AuthenticationController implements AuthenticationControllerInterface {
    private static AuthenticationController ac = null;
    private static AuthenticationDBManagerInterface adi = null;

    private AuthenticationController() {
    }

    /**
     * Later calls return the same controller and ignore their argument; loginUser needs init
     * first, since adi is null until then.
     */
    public static AuthenticationController init(AuthenticationDBManagerInterface newadi) {
        if(ac == null) {
            adi = newadi;
            adi.init();
            ac = new AuthenticationController();
        }
        return ac;
    }

    public LoginResultStatus loginUser(String userID, String password) {
        return adi.loginUser(userID, password);
    }
}
