/*
 * Value holder: the constructor copies its eight arguments into package-private fields, among them
 * the single char CONT and the long LINE, without accessors.
 */
package Database;

public class TJ_VARIGL {

 String FILE;
 String CLSS;
 String VARI;
 String TYPE;
 String ACMO;
 char CONT;
 String INIT;
 long LINE;

 public TJ_VARIGL(String sFile, String sClss, String sVari, String sType, String sAcmo, char cCont, String sInit, long nLine) {
	 this.FILE = sFile;
	 this.CLSS = sClss;
	 this.VARI = sVari;
	 this.TYPE = sType;
	 this.ACMO = sAcmo;
	 this.CONT = cCont;
	 this.INIT = sInit;
	 this.LINE = nLine;
 }

}
