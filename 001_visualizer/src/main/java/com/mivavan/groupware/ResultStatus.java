/*
 * Holds an integer result code and an optional reason text, with SUCCESS (0) and FAILURE (1) as
 * the named codes.
 */
package com.mivavan.groupware;

public class ResultStatus
{

  private String reason;
  private int resultStatus;

  public static final int SUCCESS = 0;
  public static final int FAILURE = 1 ;

   /**
    * Leaves the code at 0, which equals SUCCESS, and the reason null.
    */
   public ResultStatus()
   {

   }

  public ResultStatus( int resultStatus )
  {
        this.resultStatus = resultStatus;
   }

   public ResultStatus( int resultStatus, String reason )
   {
        this.resultStatus = resultStatus;
        this.reason = reason;
   }

   public String getReason()
   {
        return this.reason;

   }
   
   public int getResultStatus()
   {
        return this.resultStatus;

   }

   public void setReason ( String str )
   {
        this.reason = str;
   }

   /**
    * Accepts any int; nothing limits it to the two constants.
    */
   public void setResultStatus ( int status )
   {
        this.resultStatus = status;
   }


}
