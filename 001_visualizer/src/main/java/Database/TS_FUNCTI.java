/*
 * Value holder: the constructor copies its six arguments into the package-private fields FILE,
 * FUNC, VARI, TYPE, INIT and LINE.
 */
package Database;

public class TS_FUNCTI {

 String FILE;
 String FUNC;
 String VARI;
 String TYPE;
 String INIT;
 long LINE;

 public TS_FUNCTI(String sFile, String sFunc, String sVari, String sType, String sInit, long nLine) {
	 this.FILE = sFile;
	 this.FUNC = sFunc;
	 this.VARI = sVari;
	 this.TYPE = sType;
	 this.INIT = sInit;
	 this.LINE = nLine;
 }

}
