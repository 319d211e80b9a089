/*
 * Builds and maintains the project view in the explore tree. On its first call, addFileList lays
 * out a fixed skeleton of folder nodes. After that it adds one leaf per source file under Sources
 * and records each leaf path, so removeFileList can take those leaves out before the next batch.
 * Tree paths are strings whose segments are joined by "|", and getProgramName reads a file name
 * back out of such a path. The tree panel, the project model, the skeleton flag and the recorded
 * leaf paths are static, so every instance and the static methods share them. The two-argument
 * constructor must run before addFileList or removeFileList, because both go through the stored
 * panel.
 */
package reflect.project;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;

import reflect.ide.explore.ExplorePanel;
import reflect.ide.explore.ExploreTreeData;

public class ProjectManager {

	private static final ImageIcon EXPLORE_PROJECT								= new ImageIcon("reflect/images/tree/project.gif");
	private static final ImageIcon EXPLORE_EJB_SRC_FOLDER					= new ImageIcon("reflect/images/tree/ejbsrc_folder.gif");
	private static final ImageIcon EXPLORE_EJB_HOME								= new ImageIcon("reflect/images/tree/home_interface.gif");
	private static final ImageIcon EXPLORE_EJB_REMOTE							= new ImageIcon("reflect/images/tree/remote_interface.gif");
	private static final ImageIcon EXPLORE_EJB_BEAN								= new ImageIcon("reflect/images/tree/bean.gif");
	private static final ImageIcon EXPLORE_EJB_CLASS							= new ImageIcon("reflect/images/tree/class.gif");

	/**
	 * Every folder node the skeleton creates uses this icon, except EJB Sources. Every file leaf
	 * uses EXPLORE_JAVA_SRC, whatever its type.
	 */
	private static final ImageIcon EXPLORE_JAVA_SRC_FOLDER				= new ImageIcon("reflect/images/tree/cobolsrc_folder.gif");
	private static final ImageIcon EXPLORE_JAVA_SRC								= new ImageIcon("reflect/images/tree/cobol_source.gif");
	private static final ImageIcon EXPLORE_COBOL_COPY_BOOK				= new ImageIcon("reflect/images/tree/copy_book.gif");
	private static final ImageIcon EXPLORE_COBOL_MAP_FILE					= new ImageIcon("reflect/images/tree/map_file.gif");

	// model
  private static ProjectModel model = null;
	// current project
	private boolean currentProjectOpen = false;

	// explore tree - exist or not
	private static boolean existSourceFiles = false;
	// explore tree
	private static ExplorePanel explore = null;	
	// file nodes added since the last removeFileList
	private static Vector fileNodes = new Vector();
	// graph panel
	private JDesktopPane graph = null;
	

	/**
	 * Leaves the shared panel and model as they are.
	 */
	public ProjectManager() {
	}	

	/*
	 * Constructor
	 */
	public ProjectManager(ExplorePanel explore, JDesktopPane graph) {
		// This is a static field, so the panel replaces whatever an earlier instance set, and the
		// static methods see it.
		ProjectManager.explore = explore;
		this.graph = graph;
	} 

	/*
	 * Constructor
	 */
	public ProjectManager(ProjectModel model) {
		// Also static: getModel returns the model from the latest instance built with this
		// constructor, and returns null until one is built.
		ProjectManager.model = model;
		currentProjectOpen = true;
	} 

	public static ProjectModel getModel() {
		return model;
	} 


	/**
	 * Add sources to the project
	 * @param name name of the source
	 * @param type of source
	 */
	public static void addFileList(String name, String type) {

		String topPath 	= "Project";
		String child 		= null;

		// 탐색기 tree에 sources node 추가
		if (!existSourceFiles) {

			// project node
			String path 					= topPath;
			Object userObject 		= new ExploreTreeData(EXPLORE_PROJECT, EXPLORE_PROJECT, "Project"); 
			// A single-segment path replaces the tree's root with the project node.
			explore.getExploreModel().addNode(path, userObject);

			// source node
			path 									= new StringBuffer().append(topPath).append("|Sources").toString();
			userObject 						= new ExploreTreeData(EXPLORE_JAVA_SRC_FOLDER, EXPLORE_JAVA_SRC_FOLDER, "Sources"); 
			// Each folder is added after its parent: Project first, then Sources and its JAVA,
			// SERVLET and HTML folders, then Diagrams and its three folders, then EJB Sources.
			explore.getExploreModel().addNode(path, userObject);

		  // java folder node
			path 									= new StringBuffer().append(path).append("|JAVA").toString();
			userObject 						= new ExploreTreeData(EXPLORE_JAVA_SRC_FOLDER, EXPLORE_JAVA_SRC_FOLDER, "JAVA"); 
			explore.getExploreController().addNode(path, userObject);

		  // servlet folder node
			path 									= new StringBuffer().append(topPath).append("|Sources").toString();
			path 									= new StringBuffer().append(path).append("|SERVLET").toString();
			userObject 						= new ExploreTreeData(EXPLORE_JAVA_SRC_FOLDER, EXPLORE_JAVA_SRC_FOLDER, "SERVLET"); 
			explore.getExploreController().addNode(path, userObject);

		  // HTML folder node
			path 									= new StringBuffer().append(topPath).append("|Sources").toString();
			path 									= new StringBuffer().append(path).append("|HTML").toString();
			userObject 						= new ExploreTreeData(EXPLORE_JAVA_SRC_FOLDER, EXPLORE_JAVA_SRC_FOLDER, "HTML"); 
			explore.getExploreController().addNode(path, userObject);

		  // diagrams node
			path 									= new StringBuffer().append(topPath).append("|Diagrams").toString();
			userObject 						= new ExploreTreeData(EXPLORE_JAVA_SRC_FOLDER, EXPLORE_JAVA_SRC_FOLDER, "Diagrams"); 
			explore.getExploreModel().addNode(path, userObject);

		  // SCD folder node
			path 									= new StringBuffer().append(path).append("|SCD").toString();
			userObject 						= new ExploreTreeData(EXPLORE_JAVA_SRC_FOLDER, EXPLORE_JAVA_SRC_FOLDER, "SCD"); 
			explore.getExploreController().addNode(path, userObject);

		  // CD folder node
			path 									= new StringBuffer().append(topPath).append("|Diagrams").toString();
			path 									= new StringBuffer().append(path).append("|CD").toString();
			userObject 						= new ExploreTreeData(EXPLORE_JAVA_SRC_FOLDER, EXPLORE_JAVA_SRC_FOLDER, "CD"); 
			explore.getExploreController().addNode(path, userObject);

		  // SRD folder node
			path 									= new StringBuffer().append(topPath).append("|Diagrams").toString();
			path 									= new StringBuffer().append(path).append("|SRD").toString();
			userObject 						= new ExploreTreeData(EXPLORE_JAVA_SRC_FOLDER, EXPLORE_JAVA_SRC_FOLDER, "SRD"); 
			explore.getExploreController().addNode(path, userObject);

			// ejb sources node
			path 									= new StringBuffer().append(topPath).append("|EJB Sources").toString();
			userObject 						= new ExploreTreeData(EXPLORE_EJB_SRC_FOLDER, EXPLORE_EJB_SRC_FOLDER, "EJB Sources"); 
			explore.getExploreModel().addNode(path, userObject);

			// Nothing in this class clears the flag, so every later call skips the skeleton and
			// only adds leaves, including calls after removeFileList.
			existSourceFiles = true;
		}

		// type must not be null. Any type other than JAVA, SERVLET or HTML adds no leaf and
		// records nothing, though the first such call still builds the skeleton. Example:
		// ("Foo.java", "JAVA") adds Project|Sources|JAVA|Foo.java.
		if(type.equals("JAVA")) {

		  // source node
			String	path 								= new StringBuffer().append(topPath).append("|Sources").toString();
			path 												= new StringBuffer().append(path).append("|JAVA|").append(name).toString();
			
			// program node
			Object userObject						= new ExploreTreeData(EXPLORE_JAVA_SRC, EXPLORE_JAVA_SRC, name); 
			explore.getExploreController().addNode(path, userObject);
			// Recorded so removeFileList can remove exactly this leaf. Adding the same name twice
			// records the path twice.
			fileNodes.addElement(path);
		
		} else if(type.equals("SERVLET")) {

		  // source node
			String	path 								= new StringBuffer().append(topPath).append("|Sources").toString();
			path 												= new StringBuffer().append(path).append("|SERVLET|").append(name).toString();
			
			// program node
			Object userObject						= new ExploreTreeData(EXPLORE_JAVA_SRC, EXPLORE_JAVA_SRC, name); 
			explore.getExploreController().addNode(path, userObject);
			fileNodes.addElement(path);
		
		} else if(type.equals("HTML")) {

		  // source node
			String	path 								= new StringBuffer().append(topPath).append("|Sources").toString();
			path 												= new StringBuffer().append(path).append("|HTML|").append(name).toString();
			
			// program node
			Object userObject						= new ExploreTreeData(EXPLORE_JAVA_SRC, EXPLORE_JAVA_SRC, name); 
			explore.getExploreController().addNode(path, userObject);
			fileNodes.addElement(path);
		}
	}

	/**
	 * Removes the file nodes addFileList added, so that a new parse lists only its own files.
	 */
	public static void removeFileList() {
		// Removes each recorded leaf through the controller, then empties the list. The skeleton
		// folders stay, since they were never recorded.
		for (int i = 0; i < fileNodes.size(); i++)
			explore.getExploreController().removeNode((String) fileNodes.elementAt(i), null);
		fileNodes.removeAllElements();
	}

  /**
   * 경로로부터 프로그램명 추출
   * @param path	explore tree dir
   * @return program name
   */
  public String getProgramName(String path)
  {
		if (path == null)
	    return null;

    // StringTokenizer treats consecutive "|" as one separator, so empty segments are not counted
    // as tokens.
    StringTokenizer st = new StringTokenizer(path, "|");

    // program node 인 경우
    if (st.countTokens() >= 4 && (path.indexOf("|Sources|JAVA|") != -1||
    															path.indexOf("|Sources|SERVLET|") != -1||
    															path.indexOf("|Sources|HTML|") != -1)) {

    	// The fourth token is the file leaf. "Project|Sources|HTML|index.html" splits into
    	// Project, Sources, HTML and index.html, and the loop returns "index.html". A deeper path
    	// that still contains the marker also returns its fourth token, not its last.
    	String token	= null;
			for (int i = 0; i < 4; i++) { 
				token = st.nextToken();
			}

			return token;

    } else if (st.countTokens() > 3 && path.indexOf("|EJB Sources") != -1) {	// ejb
    	
    	// EJB paths return their last token instead, at any depth beyond three tokens:
    	// "Project|EJB Sources|Acct|AcctBean" returns "AcctBean". The Sources test runs first, so
    	// a path that matches both takes the fourth token.
    	String token	= null;
			
			while (st.hasMoreTokens()) {
				token = st.nextToken();
			}

			return token;

		}

		// Folder paths, paths that are too short and paths under other branches all give null.
		return null;
	}




}
