/*
 * Walks a directory tree and records every .java source found in it, for later parsing. The
 * constructor starts the recursive walk right away. processFile is applied to each entry, and the
 * walk then descends into subdirectories. The two vectors are filled in step, so index i of
 * getJavaPathNames and index i of getJavaFileNames describe the same file.
 */
package parser.mainParser;

import Database.DBConnection;

import java.io.File;
import java.util.Vector;

public class MainParser {
	private Vector vJavaPathNames = new Vector();
	private Vector vJavaFileNames = new Vector();
	private int fileCount;
	private DBConnection dbCon;
	private String pathName;

	public MainParser(String pathName, DBConnection dbCon) throws Exception {
		this.dbCon = dbCon;
		this.pathName = pathName;
		startSearchFile(pathName);
	}

	/**
	 * pathName must be a readable directory, because File.listFiles returns null otherwise and the
	 * loop would then fail on fileList.length.
	 */
	public void startSearchFile(String pathName) {
		File file = new File(pathName);
		File[] fileList = file.listFiles();

		for (int i = 0; i < fileList.length; i++) {
			File temp = fileList[i];
			processFile(temp);

			if (temp.isDirectory())
			{
				startSearchFile(temp.getAbsolutePath());
			}
		}
	}

	private void processFile(File pFile) {
		String fileFullPathName = pFile.getAbsolutePath();
		// name after the last separator
		String fileOnlyName = fileFullPathName.substring(fileFullPathName.lastIndexOf(File.separatorChar) + 1, fileFullPathName.length());
		
		// Only names ending in ".java" qualify; the ".java.cam" copies a registration writes
		// beside the sources are not taken again.
		if (pFile.isDirectory() || !fileOnlyName.endsWith(".java"))
			return;
		else {
			// For /src/A.java this stores the path /src/A.java and the name A; the path is cut at
			// the last ".java", the name at the first.
			String fileFullExePathName = fileFullPathName.substring(0, fileFullPathName.lastIndexOf(".java"));
			fileOnlyName = fileOnlyName.substring(0, fileOnlyName.indexOf(".java"));
			vJavaPathNames.addElement(fileFullExePathName + ".java");
			vJavaFileNames.addElement(fileOnlyName);
		}
	}

	public Vector getJavaPathNames() {
		return vJavaPathNames;
	}

	public Vector getJavaFileNames() {
		return vJavaFileNames;
	}

	public static void main(String[] args) {
		try {
			DBConnection dbCon = new DBConnection();
			MainParser m = new MainParser("./Sample Source/BBS어플리케이션", dbCon);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Vector vUserClassInfo = new Vector();
}
