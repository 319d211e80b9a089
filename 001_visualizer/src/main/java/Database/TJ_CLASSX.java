/*
 * Value holder: the constructor copies its six arguments, five strings followed by the long LINE,
 * into package-private fields.
 */
package Database;

public class TJ_CLASSX {

 String FILE;
 String CLSS;
 String ACMO;
 String PCLS;
 String INHE;
 long LINE;

 public TJ_CLASSX(String sFile, String sClss, String sAcmo, String sPcls, String sInhe, long nLine) {
	 this.FILE = sFile;
	 this.CLSS = sClss;
	 this.ACMO = sAcmo;
	 this.PCLS = sPcls;
	 this.INHE = sInhe;
	 this.LINE = nLine;
 }

}
