/*
 * Value holder: the constructor copies its five arguments into the package-private fields FILE,
 * TAGX, PATH, CAFI and LINE.
 */
package Database;

public class TH_SCREEN {

 String FILE;
 String TAGX;
 String PATH;
 String CAFI;
 long LINE;

 public TH_SCREEN(String sFile, String sTag, String sPath, String sCafi, long nLine) {
	 this.FILE = sFile;
	 this.TAGX = sTag;
	 this.PATH = sPath;
	 this.CAFI = sCafi;
	 this.LINE = nLine;
 }

}
