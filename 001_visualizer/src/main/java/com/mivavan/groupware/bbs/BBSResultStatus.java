package com.mivavan.groupware.bbs;

import com.mivavan.groupware.ResultStatus;

/**
  The type of the return value of the bulletin board system. This class is
  essential to use BBS Interface.
  */
public class BBSResultStatus extends ResultStatus {
};
