/*
 * Value holder: the constructor copies its eight arguments, seven strings and the long LINE, into
 * package-private fields in the same order, without accessors.
 */
package Database;

public class TJ_METHOD {

 String FILE;
 String CLSS;
 String METH;
 String PARA;
 String ACMO;
 String TYPE;
 String BODY;
 long LINE;

 public TJ_METHOD(String sFile, String sClss, String sMeth, String sPara, String sAcmo, String sType, String sBody, long nLine) {
	 this.FILE = sFile;
	 this.CLSS = sClss;
	 this.METH = sMeth;
	 this.PARA = sPara;
	 this.ACMO = sAcmo;
	 this.TYPE = sType;
	 this.BODY = sBody;
	 this.LINE = nLine;
 }

}
