/*
 * A login result that adds the user's kind, name, department and team as public fields with no
 * accessors; the return code and error text go to ResultStatus.
 */
package com.mivavan.groupware.authentication;

import com.mivavan.groupware.ResultStatus;

public class LoginResultStatus extends ResultStatus {
	public String userKind; // user's kind
	public String userName; // user's name

    public LoginResultStatus() {
    }

    public LoginResultStatus(int retCode) {
        super(retCode);
    }

    public LoginResultStatus(int retCode,String errorMsg) {
        super(retCode,errorMsg);
    }
    
	public String department; //부서
	public String team; //조직
}
