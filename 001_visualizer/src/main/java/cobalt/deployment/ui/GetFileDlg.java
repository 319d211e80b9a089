/*
 * Lets the user pick a base directory, browse the files beneath it in a lazily loaded tree, and
 * collect chosen entries into a FileListModel that callers read after the dialog closes. The base
 * directory text field is the shared state: createTreeModel reads it to build a new root node. The
 * tree is rebuilt whenever that directory changes through Browse, when the field loses focus, or
 * when a class-file filter is set. Add passes each selected tree node to the list model with that
 * directory ending in the separator, and Remove deletes the selected list entries. OK, Cancel or
 * closing the window set cancelled and dispose the dialog, and getFileList returns the model's map
 * only when the dialog was not cancelled.
 */
package cobalt.deployment.ui;

import cobalt.deployment.util.CommonUtil;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

public class GetFileDlg extends JDialog implements ActionListener {

    /**
     * When true, info writes each message to standard output, prefixed with the runtime class
     * name.
     */
    boolean DEBUG = true;

    void info(String msg) {
	if(DEBUG)
	    System.out.println(getClass().toString() + ">" + msg);
    }
 
    /**
     * Passed as the type to the two-argument constructor; 1 is the only type that constructor acts
     * on, installing a filter on the suffix "class".
     */
    public static int CLASS_FILE = 1;

    JPanel panel1 = new JPanel();
    JButton browseBtn = new JButton();
    JTextField baseDir = new JTextField();
    JLabel filesLabel = new JLabel();
    JLabel baseDirLabel = new JLabel();
    JScrollPane filesScrollPane = new JScrollPane();
    JButton okBtn = new JButton();
    JButton cancleBtn = new JButton();
    FileListModel listModel = new FileListModel();
    /**
     * Set by ok() and cancel(); read by getFileList and by callers once a modal show returns.
     */
    boolean cancelled = false;
    MyFilter filter; // null lists every file; the class-file type sets one
    /**
     * displayList replaces its model wholesale; the expansion listener added in jbInit belongs to
     * the tree, so it keeps working across model changes.
     */
    JTree filesTree;
    JButton removeBtn = new JButton();
    JButton addBtn = new JButton();
    JScrollPane addedFilesScrollPane = new JScrollPane();
    JList addedFilesList = new JList(listModel);

    public GetFileDlg(Frame parent, String title, boolean modal) {
	super(parent, title, modal);

	try {
	    jbInit();
	    pack();
	} catch(Exception ex) {
	    ex.printStackTrace();
	}
    }

    public GetFileDlg() {
	this(null, "", false);
    }

    public GetFileDlg(Frame parent, String title, boolean modal, String dir) {
	super(parent, title, modal);
	// The directory text must be set before jbInit, because jbInit builds the first tree from the
	// field's text.
	baseDir.setText(dir);

	try {
	    jbInit();
	    pack();
	} catch(Exception ex) {
	    ex.printStackTrace();
	}
    }

    public GetFileDlg(String dir) {
	this(null, "", false, dir);
    }

    /**
     * The other constructor has already run jbInit and built the tree by the time the filter is
     * added here, so the tree is built again with it.
     */
    public GetFileDlg(String dir, int type) {
	this(null, "", false, dir);
	
	if(type == CLASS_FILE) {
	    filter = new MyFilter();
	    filter.addFilter("class");
	    displayList();
	}
    }

    /**
     * Places every control at fixed pixel bounds on a null-layout panel and wires each button and
     * the directory field to its handler.
     */
    void jbInit() throws Exception {
	panel1.setLayout(null);

	browseBtn.setText("Browse..");     //==== Button//
	browseBtn.setBounds(new Rectangle(272, 24, 85, 23));
	browseBtn.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    browseBtn_actionPerformed(e);
		}
	    });


	CheckBoxListRenderer renderer = new CheckBoxListRenderer();
	ToggleSelectionModel toggle = new ToggleSelectionModel();


	baseDir.setBounds(new Rectangle(115, 24, 151, 23)); //==== TextField//
	baseDir.addFocusListener(new FocusAdapter() {
		public void focusLost(FocusEvent e) {
		    baseDir_focusLost(e);
		}
	    });


	filesLabel.setBounds(new Rectangle(28, 52, 86, 23)); //==== Label//
	filesLabel.setHorizontalAlignment(SwingConstants.RIGHT);
	filesLabel.setText("Files :");


	baseDirLabel.setHorizontalAlignment(SwingConstants.RIGHT); //==== Label//
	baseDirLabel.setLabelFor(baseDir);
	baseDirLabel.setText("Base Directory :");
	baseDirLabel.setBounds(new Rectangle(28, 24, 86, 23));


	filesScrollPane.setBounds(new Rectangle(115, 52, 244, 104)); //====ScrollPane//


	okBtn.setText("OK");                                 //==== Button//
	okBtn.setBounds(new Rectangle(136, 327, 92, 28));
	okBtn.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    okBtn_actionPerformed(e);
		}
	    });


	cancleBtn.setBounds(new Rectangle(246, 327, 92, 28)); //==== Button//
	cancleBtn.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    cancleBtn_actionPerformed(e);
		}
	    });

	cancleBtn.setText("Cancel");


	removeBtn.setText("Remove"); //==== Button//
	removeBtn.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    removeBtn_actionPerformed(e);
		}
	    });
	removeBtn.setBounds(new Rectangle(244, 164, 92, 28));


	addBtn.addActionListener(new ActionListener() { //==== Button//
		public void actionPerformed(ActionEvent e) {
		    addBtn_actionPerformed(e);
		}
	    });
	addBtn.setBounds(new Rectangle(134, 164, 92, 28));
	addBtn.setText("Add");

	addedFilesScrollPane.setBounds(new Rectangle(115, 207, 244, 104)); //====ScrollPane//

	this.getContentPane().add(panel1);

	filesTree = new JTree(createTreeModel());
	filesTree.addTreeExpansionListener(new TreeExpansionListener() {
		public void treeCollapsed(TreeExpansionEvent event) {
		}

		public void treeExpanded(TreeExpansionEvent event) {
		    FileNode node = (FileNode)event.getPath().getLastPathComponent();
		    // An already explored node keeps its children, so explore runs at most once per node
		    // however often it is expanded.
		    if(node.isExplored()) return;

		    // children are loaded lazily on first expansion
		    DefaultTreeModel model = (DefaultTreeModel)filesTree.getModel();
		    node.explore();
		    // Without this notification the tree would keep showing the node's children as they
		    // were before explore ran.
		    model.nodeStructureChanged(node);
		}
	    });

	panel1.add(baseDirLabel, null);
	panel1.add(filesLabel, null);
	panel1.add(baseDir, null);
	panel1.add(browseBtn, null);
	panel1.add(filesScrollPane, null);
	
	filesScrollPane.getViewport().add(filesTree, null);

	// Builds a second model from the same field, replacing the one the tree was constructed with.
	displayList();
	
	panel1.add(cancleBtn, null);
	panel1.add(okBtn, null);
	panel1.add(addBtn, null);
	panel1.add(removeBtn, null);
	panel1.add(addedFilesScrollPane, null);

	addedFilesScrollPane.getViewport().add(addedFilesList, null);

    }

    private DefaultTreeModel createTreeModel() {
	info(baseDir.getText());
	String dir = baseDir.getText();
	// Ensures a trailing separator; if the separator is "/", "/work" becomes "/work/" and "/work/"
	// is left as it is.
	dir = dir + (dir.endsWith(CommonUtil.getDirSep()) ? "" : CommonUtil.getDirSep());
	File dirObj = new File(dir);
	FileNode root = new FileNode(dirObj, filter);
	// The root is explored eagerly, since the expansion listener only loads nodes the user
	// expands.
	root.explore();
	return new DefaultTreeModel(root);	
    }

    void displayList() {
	filesTree.setModel(createTreeModel());
    }

    void browseBtn_actionPerformed(ActionEvent e) {
	File target = null;

	// Starts in the current base directory and lets only directories be chosen; a cancelled
	// chooser leaves target null and nothing changes.
	JFileChooser fr = new JFileChooser(baseDir.getText(), FileSystemView.getFileSystemView());
	fr.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	int returnVal = fr.showOpenDialog(this);
        
	if(returnVal == JFileChooser.APPROVE_OPTION)
	    target = fr.getSelectedFile();
       
	if(target == null)
	    return;
	
	baseDir.setText(target.getPath());
	displayList();
    } 
    

    protected void processWindowEvent(WindowEvent e) {
	// Closing the window counts as Cancel, so getFileList returns an empty map afterwards.
	if(e.getID() == WindowEvent.WINDOW_CLOSING)
	    cancel();
    }

    void ok() {
	cancelled = false;
	dispose();
    }

    void cancel() {
	cancelled = true;
	dispose();
    }

    /**
     * Routes by event source to ok() or cancel(); an event from any other source is ignored.
     */
    public void actionPerformed(ActionEvent e) {
	Object obj = e.getSource();
	
	if(obj == okBtn)
	    ok();
	else if(obj == cancleBtn)
	    cancel();
    }

    void okBtn_actionPerformed(ActionEvent e) {
	ok();
    }

    void cancleBtn_actionPerformed(ActionEvent e) {
	cancel();
    }

    public String getCurrentPath() {
	return baseDir.getText();
    }

    void removeBtn_actionPerformed(ActionEvent e) {
	// All selected entries of the added-files list are removed in one call.
	Object[] objs = addedFilesList.getSelectedValues();
	listModel.removeFiles(objs);
    }

    void addBtn_actionPerformed(ActionEvent e) {
	TreePath[] paths = filesTree.getSelectionPaths();
	// getSelectionPaths returns null when no tree node is selected.
	if(paths == null)
	    return;
	String directory = baseDir.getText();
	// Normalized as in createTreeModel, so each added file is paired with a directory that ends in
	// the separator.
	directory = directory + (directory.endsWith(CommonUtil.getDirSep()) ? "" : CommonUtil.getDirSep());

	for(int i = 0;i < paths.length;i ++) {
	    FileNode file = (FileNode)paths[i].getLastPathComponent();
	    listModel.addFile(file, directory);
	    info("file : " + file.getAbsoluteFilePath());
	}
    }

    /**
     * A typed directory takes effect only when the field loses focus, which rebuilds the tree.
     */
    void baseDir_focusLost(FocusEvent e) {
	displayList();
    }

    /**
     * The model is not cleared by dispose(); after Cancel an empty map is returned instead of the
     * added files.
     */
    public TreeMap getFileList() {
	if(cancelled)
	    return new TreeMap();
	return listModel.getData();
    }

}
