package parser.ServletParser;

import java.io.File;
import java.util.Vector;
import javax.swing.JPanel;

import parser.ServletParser.javaparse.Analyzer;
import parser.ServletParser.library.ClassInfoNodeList;
import parser.ServletParser.library.StrRelation;

/**
 * Entry of the servlet parser for the rest of the program: Run parses every Java file of a source
 * folder with both passes of the Analyzer, and the model it leaves here is what the metrics, the
 * reports, the explorer and the diagrams read.
 */
public class ServletParser
{
  /** Classes of the last run, or null when it failed. */
  public static ClassInfoNodeList AllClassInfo = null;

  /** Folder of the last run, ending with a separator; the parser writes its products there. */
  public static String projectPath = "";

  /**
   * Parses the folder dir and its subfolders, without asking about each subfolder. The panel is
   * the caller's window; the progress of both passes is shown in a dialog of its own.
   */
  public static void Run(String dir, JPanel panel)
  {
    File folder = new File(dir);
    projectPath = folder.getPath() + File.separator;

    Vector listData = new Vector();
    listData.addElement(folder);
    AllClassInfo = Analyzer.ExecReverse(listData, true, true);
  }

  /** Folder of the HTML files written per method (an existing folder, ending with a separator). */
  public static String getHTMLFilesPath()
  {
    File dir = new File(projectPath + "html");
    dir.mkdirs();
    return dir.getPath() + File.separator;
  }

  public static StrRelation getDependencies() { return Analyzer.GetDependencies(); }

  public static StrRelation getGeneralizations() { return Analyzer.GetGeneralizations(); }

  public static StrRelation getAggregations() { return Analyzer.GetAggregations(); }

  public static StrRelation getInstantiations() { return Analyzer.GetInstantiations(); }
}
