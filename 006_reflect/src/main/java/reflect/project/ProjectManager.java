/*
 * Adds project files to the explorer tree, sharing the explorer panel, skeleton flag and project
 * model in static fields set by the constructors. The first addFileList call renames the root to
 * "Project" and adds Sources, Diagrams and EJB Sources folders, then sets the flag so later calls
 * skip that step. Only JAVA-typed files then get a leaf node. The constructor that takes an
 * ExplorePanel must run before addFileList, because addFileList reads the static panel field.
 */
package reflect.project;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;

import reflect.ide.explore.ExplorePanel;
import reflect.ide.explore.ExploreTreeData;

/*
 *  This class builds the project tree in the explorer panel
 */
public class ProjectManager {

    /**
     * The icon paths are relative file names, so they are resolved against the process working
     * directory.
     */
    private static final ImageIcon EXPLORE_PROJECT = new ImageIcon("reflect/images/tree/project.gif");
    private static final ImageIcon EXPLORE_EJB_SRC_FOLDER = new ImageIcon("reflect/images/tree/ejbsrc_folder.gif");
    private static final ImageIcon EXPLORE_EJB_HOME = new ImageIcon("reflect/images/tree/home_interface.gif");
    private static final ImageIcon EXPLORE_EJB_REMOTE = new ImageIcon("reflect/images/tree/remote_interface.gif");
    private static final ImageIcon EXPLORE_EJB_BEAN = new ImageIcon("reflect/images/tree/bean.gif");
    private static final ImageIcon EXPLORE_EJB_CLASS = new ImageIcon("reflect/images/tree/class.gif");
    private static final ImageIcon EXPLORE_JAVA_SRC_FOLDER = new ImageIcon("reflect/images/tree/cobolsrc_folder.gif");
    private static final ImageIcon EXPLORE_JAVA_SRC = new ImageIcon("reflect/images/tree/cobol_source.gif");
    private static final ImageIcon EXPLORE_COBOL_COPY_BOOK = new ImageIcon("reflect/images/tree/copy_book.gif");
    private static final ImageIcon EXPLORE_COBOL_MAP_FILE = new ImageIcon("reflect/images/tree/map_file.gif");
    private static ProjectModel model = null;
    private boolean currentProjectOpen = false;

    private static boolean existSourceFiles = false;

    private static ExplorePanel explore = null;
    private JDesktopPane graph = null;

    public ProjectManager() {
    }

//CONSTRUCTOR
    public ProjectManager(ExplorePanel explore, JDesktopPane graph) {
        // The panel is written to a static field, so the most recently built manager decides which
        // panel every later addFileList call updates.
        ProjectManager.explore = explore;
        this.graph = graph;
    }

//CONSTRUCTOR
    public ProjectManager(ProjectModel model) {
        // The model is also static, so getModel returns the model given to the most recently built
        // manager of this kind.
        ProjectManager.model = model;
        currentProjectOpen = true;
    }

    // get a model
    public static ProjectModel getModel() {
        return model;
    }

    public static void addFileList(String fileName, String fileType) {
        // Tree paths are label segments joined by '|', starting from this root label.
        String parent = "Project";
        //the tree node value
        Object node = null;

        // if there are no source files ,create a new project tree
        if (!existSourceFiles) {
            //Set the project root node
            ExploreTreeData data = new ExploreTreeData(EXPLORE_PROJECT,
                    EXPLORE_PROJECT, parent);

            explore.getExploreModel().changeNode(parent, data);

            data = new ExploreTreeData(EXPLORE_JAVA_SRC_FOLDER, EXPLORE_JAVA_SRC_FOLDER, "Sources");
            explore.getExploreModel().addNode(parent + "|Sources", data);

            data = new ExploreTreeData(EXPLORE_JAVA_SRC_FOLDER, EXPLORE_JAVA_SRC_FOLDER, "Diagrams");
            explore.getExploreModel().addNode(parent + "|Diagrams", data);

            data = new ExploreTreeData(EXPLORE_EJB_SRC_FOLDER, EXPLORE_EJB_SRC_FOLDER, "EJB Sources");
            explore.getExploreModel().addNode(parent + "|EJB Sources", data);

            // The flag is static, so the skeleton is built once per run for all managers.
            existSourceFiles = true;
        }

        // Other file types add nothing beyond the skeleton, and a null fileType throws
        // NullPointerException here.
        if (fileType.equals(ProjectModel.TYPE_OF_FILE_JAVA)) {
            ExploreTreeData data = new ExploreTreeData(EXPLORE_JAVA_SRC, EXPLORE_JAVA_SRC, fileName);
            // For example, "Main.java" becomes the path "Project|Sources|JAVA|Main.java".
            explore.getExploreController().addNode(parent + "|" + "Sources" + "|" + ProjectModel.TYPE_OF_FILE_JAVA + "|" + fileName, data);
        }
    }
}
