/*
 * Value holder: the constructor copies its nine arguments into package-private fields in the same
 * order. These include METH beside CLSS, the char CONT and the long LINE.
 */
package Database;

public class TJ_VARILO {

 String FILE;
 String CLSS;
 String METH;
 String VARI;
 String TYPE;
 String ACMO;
 char CONT;
 String INIT;
 long LINE;

 public TJ_VARILO(String sFile, String sClss, String sMeth, String sVari, String sType, String sAcmo, char cCont, String sInit, long nLine) {
	 this.FILE = sFile;
	 this.CLSS = sClss;
	 this.METH = sMeth;
	 this.VARI = sVari;
	 this.TYPE = sType;
	 this.ACMO = sAcmo;
	 this.CONT = cCont;
	 this.INIT = sInit;
	 this.LINE = nLine;
 }

}
