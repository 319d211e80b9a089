package parser.ServletParser.javaparse;

import java.io.File;
import javax.swing.filechooser.FileFilter;

/**
 * Chooser filter of DirSelectDlg: shows folders and Java source files.
 */
public class JavaFileFilter extends FileFilter {

	public boolean accept(File file) {
		return file.isDirectory() || file.getName().toLowerCase().endsWith(".java");
	}

	public String getDescription() {
		return "Java Source Files";
	}
}
