/*
 * Value holder: the constructor copies its five arguments, in order, into FILE, PCKG, CLSS, the
 * long LINE and KIND.
 */
package Database;

public class TJ_FILEXX {

 String FILE;
 String PCKG;
 String CLSS;
 long LINE;
 String KIND;

 public TJ_FILEXX(String sFile, String sPckg, String sClss, long nLine, String sKind) {
	 this.FILE = sFile;
	 this.PCKG = sPckg;
	 this.CLSS = sClss;
	 this.LINE = nLine;
	 this.KIND = sKind;
 }

}
