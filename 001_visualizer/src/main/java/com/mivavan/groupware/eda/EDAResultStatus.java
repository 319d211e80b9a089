/*
 * Adds the SUCCESS and FAILURE result codes to ResultStatus for approval operations; the
 * constructors pass the code and message straight to the superclass.
 */
package com.mivavan.groupware.eda;

import com.mivavan.groupware.ResultStatus;

public class EDAResultStatus extends ResultStatus {

    public final static int SUCCESS = 0;
    public final static int FAILURE = 1;

    public EDAResultStatus(int resultCode, String errMsg) {
        super(resultCode, errMsg);
    }

    public EDAResultStatus(int resultCode) {
        super(resultCode);
    }

    public EDAResultStatus() {
    }
}
