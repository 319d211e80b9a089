package com.mivavan.groupware.organization;

import com.mivavan.groupware.ResultStatus;

/**
  The type of the return value of the organization management.
  */
public class OrganizationResultStatus extends ResultStatus {
    public OrganizationResultStatus() {
    }

    public OrganizationResultStatus(int resultStatus) {
        super(resultStatus);
    }
}
