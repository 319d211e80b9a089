/*
 * Value holder: the constructor copies its six arguments into the package-private fields FILE,
 * OBJT, GENC, PARA, INIT and LINE.
 */
package Database;

public class TJ_OBJECT {

 String FILE;
 String OBJT;
 String GENC;
 String PARA;
 String INIT;
 long LINE;

 public TJ_OBJECT(String sFile, String sObjt, String sGenc, String sPara, String sInit, long nLine) {
	 this.FILE = sFile;
	 this.OBJT = sObjt;
	 this.GENC = sGenc;
	 this.PARA = sPara;
	 this.INIT = sInit;
	 this.LINE = nLine;
 }

}
