/*
 * Value holder: the constructor copies its nine arguments, eight strings followed by the long
 * LINE, into package-private fields in the same order, without accessors.
 */
package Database;

public class TQ_SQLXXX {
 String FILE;
 String CLSS;
 String METH;
 String QUER;
 String TABL;
 String FILD;
 String TYPE;
 String INST;
 long LINE;

 public TQ_SQLXXX(String sFile, String sClss, String sMeth, String sQuer, String sTabl, String sFild, String sType, String sInst, long nLine) {
	 this.FILE = sFile;
	 this.CLSS = sClss;
	 this.METH = sMeth;
	 this.QUER = sQuer;
	 this.TABL = sTabl;
	 this.FILD = sFild;
	 this.TYPE = sType;
	 this.INST = sInst;
	 this.LINE = nLine;
 }

}
