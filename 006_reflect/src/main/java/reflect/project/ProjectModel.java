package reflect.project;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.event.EventListenerList;

/*
 *  This class describes the characteristic of the program
 */
public class ProjectModel implements Serializable {

    /**
     * When the model is serialized, EventListenerList writes only those listeners that are
     * themselves Serializable.
     */
    protected EventListenerList listenerList = new EventListenerList();

    /*sequential number for project*/
    public static int projectID = 1;

    /*file type for copy book*/
    public static final String TYPE_OF_FILE_COPY = "COPY BOOK";
    /*file type for map file*/
    public static final String TYPE_OF_FILE_MAP = "BMS MAP";
    /*file type for program source*/
    public static final String TYPE_OF_FILE_PGM = "PROGRM SOURCE";
    /*file type for EJB Bean source*/
    public static final String TYPE_OF_EJB_BEAN_PGM = "EJB BEAN SOURCE";
    /*file type for EJB Home source*/
    public static final String TYPE_OF_EJB_HOME_PGM = "EJB HOME SOURCE";
    /*file type for EJB Remote source*/
    public static final String TYPE_OF_EJB_REMOTE_PGM = "EJB REMOTE SOURCE";
    /*file type for EJB Help source*/
    public static final String TYPE_OF_EJB_HELP_PGM = "EJB HELP SOURCE";
    /*file type for Record framework*/
    public static final String TYPE_OF_RECORD_FRAMEWORK_PGM = "RECORD FRAMEWORK";
    /*file type for java*/
    public static final String TYPE_OF_FILE_JAVA = "JAVA";
    /*file type for servlet*/
    public static final String TYPE_OF_FILE_SERVLET = "SERVLET";
    /*file type for Html*/
    public static final String TYPE_OF_FILE_HTML = "HTML";
    private String workingDirectory = null;
    private String projectName = null;
    private String packageName = null;
    /**
     * These fields start as null and neither constructor here fills them.
     */
    private Hashtable parsedFileList = null;
    private Hashtable mapFileTable = null;
    private Vector interfaceScreenList = null;
    private Vector screenFlow = null;
    private Vector programFlow = null;
    private String ejbRemoteInterfaceName = null;

    public ProjectModel() {
        // Nothing shown here changes projectID, so default names take its current value, e.g.
        // "NewProject1" while it is 1.
        this(System.getProperty("user.dir"),
                "NewProject" + String.valueOf(projectID),
                "");
    }

    public ProjectModel(String directory, String projectName, String packageName) {

        workingDirectory = directory;
        this.projectName = projectName;
        this.packageName = packageName;
    }
}
