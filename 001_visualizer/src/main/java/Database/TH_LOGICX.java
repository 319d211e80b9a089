/*
 * Value holder: the constructor copies its four arguments into the package-private fields FILE,
 * SOUR, BODY and LINE.
 */
package Database;

public class TH_LOGICX {

 String FILE;
 String SOUR;
 String BODY;
 long LINE;

 public TH_LOGICX(String sFile, String sSour, String sBody, long nLine) {
	 this.FILE = sFile;
	 this.SOUR = sSour;
	 this.BODY = sBody;
	 this.LINE = nLine;
 }

}
