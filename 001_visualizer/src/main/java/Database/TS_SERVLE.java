/*
 * Value holder: the constructor copies FILE, FUNC, PARA and the long LINE into package-private
 * fields.
 */
package Database;

public class TS_SERVLE {

 String FILE;
 String FUNC;
 String PARA;
 long LINE;

 public TS_SERVLE(String sFile, String sFunc, String sPara, long nLine) {
	 this.FILE = sFile;
	 this.FUNC = sFunc;
	 this.PARA = sPara;
	 this.LINE = nLine;
 }

}
