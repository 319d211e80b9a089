/*
 * Main window of a class-diagram editor. It lays out a model viewer and a document panel on the
 * left and a desktop pane of diagram frames on the right, and all of these share one ObjModelT.
 * Commands from the menus, tool bar, viewer and editor arrive as string messages at AgentHandler,
 * which calls the matching agentSet_ method. Model change events reach ModelObserver, which keeps
 * the editor's panels and the internal frames in step with the model's modules. The recent-file
 * list is read from the history file at startup and written back on exit, and the constructor's
 * step order matters because each step uses fields set by the steps before it.
 */
package visualizer.scd.form.main;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

import visualizer.scd.data.AgentObservableT;
import visualizer.scd.data.model.ModelEvent;
import visualizer.scd.data.object.ObjAggregationT;
import visualizer.scd.data.object.ObjAssociationT;
import visualizer.scd.data.object.ObjAttributeT;
import visualizer.scd.data.object.ObjClassT;
import visualizer.scd.data.object.ObjControlFlowT;
import visualizer.scd.data.object.ObjEditorSettings;
import visualizer.scd.data.object.ObjFrameworkT;
import visualizer.scd.data.object.ObjInheritanceT;
import visualizer.scd.data.object.ObjMakeSourceVisitorT;
import visualizer.scd.data.object.ObjModelAS1Loader;
import visualizer.scd.data.object.ObjModelT;
import visualizer.scd.data.object.ObjModuleT;
import visualizer.scd.data.object.ObjOperationT;
import visualizer.scd.data.object.ObjPackageT;
import visualizer.scd.data.object.ObjSaveASN1VisitorT;
import visualizer.scd.data.object.ObjSaveJavaVisitorT;
import visualizer.scd.form.classDiagram.ObjEditor;
import visualizer.scd.form.classDiagram.ObjScrollingDrawArea;
import visualizer.scd.form.dialog.ObjAggregDialog;
import visualizer.scd.form.dialog.ObjAssocDialog;
import visualizer.scd.form.dialog.ObjAttribDialog;
import visualizer.scd.form.dialog.ObjClassDialog;
import visualizer.scd.form.dialog.ObjControlFlowDialog;
import visualizer.scd.form.dialog.ObjFInterfaceDialog;
import visualizer.scd.form.dialog.ObjFrameworkDialog;
import visualizer.scd.form.dialog.ObjInheritDialog;
import visualizer.scd.form.dialog.ObjModuleDialog;
import visualizer.scd.form.dialog.ObjOperDialog;
import visualizer.scd.form.dialog.ObjPackageDialog;
import visualizer.scd.form.dialog.ObjSourceDialog;
import visualizer.scd.image.ImageLoader;

/**
 * Main window: a model viewer and document panel on the left,
 * class diagram frames on a desktop pane on the right.
 */
public class MainForm extends JFrame {
    protected JDesktopPane desktopPane;
    protected JPanel rightPanel;
    protected JPanel bottomPanel;
    protected JPanel centerPanel;
    protected JPanel topPanel;
    protected JSplitPane leftSplitPane;
    protected JSplitPane middleSplitPane;
    protected DocumentPanel documentPanel;
    protected ViewerPanel viewerPanel;
    protected Menus menus;
    protected StatusBarPanel statusBar;
    protected ToolbarPanel toolBar;

    protected ModelObserver modelObserver;
    protected AgentHandler agentHandler;

    /**
     * Last layout chosen through agentSet_LeftSplitToggle: 0 right panel only, 1 bottom panel, 2
     * top panel, 3 both. It starts at 3, which matches the layout built in initializeControls.
     */
    protected int oldLeftSplitSituation = 3;
    /**
     * Index used to offset each new internal frame; setLocationForInternalFrame cycles it through
     * 0 to 9 and resetModel sets it back to 0.
     */
    protected int makeWindowCount = 0;
    /**
     * The one model for the whole session. After initializeVariables it is cleared and refilled in
     * place, never replaced, so the observers attached there stay attached.
     */
    protected ObjModelT currentModel;
    /**
     * Absolute paths of recently opened files. Each position matches the recent-file menu item at
     * the same position, and agentSet_OpenRecentFile relies on that when it looks a path up by
     * index.
     */
    protected Vector openedFiles;
    protected ObjEditor objEditor;
    /**
     * ObjInternalFrame instances currently open. Frames add themselves through addInternalFrame
     * and are removed when they close, when their module disappears, or when resetModel runs.
     */
    protected Vector internalFrames;

    protected static final Image logoImage = ImageLoader.getImage("logo.gif");
    protected static final Icon class_diagramIcon = ImageLoader.getIcon("object/class_diagram.gif");
    
    /**
     * Constructor for MainForm.
     */
    public MainForm() {
        // The order is required. Controls must exist before listeners are attached to them. The
        // agent handler must exist before initializeVariables gives it to ObjEditor. Menus must
        // exist before readFileHistory adds recent-file items.
        super();
        initializeControls();
        registerListeners();
        initializeVariables();
        initializeForms();
    }

    protected void initializeControls() {
        // Title
        setTitle("visualizer.scd v0.1");
        // Icon Image
        setIconImage(logoImage);
        // The window stays hidden until init() shows it.
        setVisible(false);
        // First set the bounds for the Window, since we know it
    	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // The window takes 90% of the screen in each direction. A 1920x1080 screen gives a
        // 1728x972 window, which the next step centres at (96, 54).
        setBounds(0, 0, 
            screenSize.width*9/10, screenSize.height*9/10);
        // Now, Center window on screen
        Dimension windowSize = this.getSize();		
        this.setLocation(
            (screenSize.width - windowSize.width)/2, 
            (screenSize.height - windowSize.height)/2);
        // Menu
        menus = new Menus();
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(menus, BorderLayout.NORTH);
        // Center Panel
        centerPanel = new JPanel();
        centerPanel.setLayout(new BorderLayout());
        getContentPane().add(centerPanel, BorderLayout.CENTER);
        // Tool Bar
        toolBar = new ToolbarPanel();
        centerPanel.add(toolBar ,BorderLayout.NORTH);
        // Top Panel
        topPanel = new JPanel();
        topPanel.setLayout(new BorderLayout());
        topPanel.setBorder(new CompoundBorder(new EmptyBorder(5, 5, 5, 5),
            new BevelBorder(BevelBorder.LOWERED)));
        // This call replaces the bevelled compound border set just above, so the top panel keeps
        // only a 5-pixel empty margin.
        topPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
        viewerPanel =  new ViewerPanel();
        topPanel.add(viewerPanel, BorderLayout.CENTER);
        // Bottom Panel
        bottomPanel = new JPanel();
        bottomPanel.setLayout(new BorderLayout());
        bottomPanel.setBorder(new CompoundBorder(new EmptyBorder(5, 5, 5, 5),
            new BevelBorder(BevelBorder.LOWERED)));
        documentPanel = new DocumentPanel();
        bottomPanel.add(documentPanel, BorderLayout.CENTER);
        // leftsplitpaner (in the middleSplitPane) 
        // : dividing the top and the bottom region
        leftSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, topPanel, bottomPanel);
        // The preferred width of the left area is 20% of the window width, about 345 pixels for a
        // 1728-pixel window.
        leftSplitPane.setPreferredSize(new Dimension(windowSize.width *20/100, 100));
        // JDesktopPane in the right
        desktopPane = new JDesktopPane();
        // With the desktop non-opaque, the right panel behind it shows through wherever no frame
        // covers it.
        desktopPane.setOpaque(false);
        // Panel for containing the ObjEditorButton 
        // : rightPanel will hold desktopPane
        rightPanel = new JPanel();
        rightPanel.setLayout(new BorderLayout());
        rightPanel.add(desktopPane, BorderLayout.CENTER);
        // Middle split pane, leftSplitPane and the rightPanel
        middleSplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,
            leftSplitPane, rightPanel);
        middleSplitPane.setContinuousLayout(true);
        middleSplitPane.getAccessibleContext().setAccessibleName("Split pane example");
        centerPanel.add(middleSplitPane, BorderLayout.CENTER);
        // Finally the StatusBar
        statusBar = new StatusBarPanel();
        centerPanel.add(statusBar, BorderLayout.SOUTH);
    }

    /**
     * Connects the menus, tool bar and viewer to the agent handler.
     */
    protected void registerListeners() {
        // Keeps the left divider at the same fraction of the height when the left split pane is
        // resized.
        leftSplitPane.addComponentListener(new ComponentHandler(this));
        agentHandler = new AgentHandler();
        // The same handler is given to the menus, tool bar and viewer (and later to the editor),
        // so they all send commands through AgentHandler.set.
        menus.setAgentObservable(agentHandler);
        toolBar.setAgentObservable(agentHandler);
        viewerPanel.setAgentObservable(agentHandler);
        // This observer is attached to currentModel only later, in initializeVariables.
        modelObserver = new ModelObserver();
    }

    /**
     * Sets up non-GUI variables used.	
     */
    protected void initializeVariables() {
        // Fills openedFiles and the recent-file menu. It needs menus to exist already.
        readFileHistory();
        // The clipboard is used for cut / copy / paste
        ObjEditorSettings.clipBoard = new ObjModelT();
        ObjEditorSettings.clipBoard.addModule();
        currentModel = new ObjModelT();
        // For displaying the model session
        documentPanel.setModel(currentModel);
        viewerPanel.setModel(currentModel);
        currentModel.addObserver(documentPanel);
        currentModel.addObserver(viewerPanel);
        currentModel.addObserver(modelObserver);
        // The editor holds one scrolling draw area per module of currentModel. Its button bar goes
        // on the west side of the right panel, beside the desktop.
        objEditor = new ObjEditor(currentModel);
        objEditor.setAgentObservable(agentHandler);
        rightPanel.add(objEditor.getButtons(), BorderLayout.WEST);  
    }

    protected void initializeLookAndFeel() {
        // Switch look & feel
        setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    }

    /**
     * Set the look-and-feel to the one with the specified classname.
     */
    protected void setLookAndFeel(String classname) {
        try {
            // updateComponentTreeUI then re-applies the new look and feel to every component
            // already built inside this frame.
            UIManager.setLookAndFeel(classname);
            SwingUtilities.updateComponentTreeUI(this);
        } catch(Exception e) {
            // If loading fails, the error is printed and the previous look and feel stays in
            // effect.
            System.err.println("Error loading L&F[" + classname + "]: " + e);
        }
    }

    protected void initializeForms() {
        // Must run before init(), because agentSet_New calls resetModel, which walks this vector.
        internalFrames = new Vector();
    }

    protected void setBoundsForInternalFrame(JInternalFrame internalFrame) {
    	// Set the size
    	setSizeForInternalFrame(internalFrame);
        // Set the location
    	setLocationForInternalFrame(internalFrame);
	}

    protected void setSizeForInternalFrame(JInternalFrame internalFrame) {
        // Frames are 68% of the main window's width and 75% of its height. A 1728x972 window gives
        // 1175x729 frames.
        Dimension windowSize = this.getSize();		
        internalFrame.setSize(windowSize.width * 68/100,
            windowSize.height * 75/100);
	}

    protected void setLocationForInternalFrame(JInternalFrame internalFrame) {
        //This is set so that they cascade a bit.
        internalFrame.setLocation(20*makeWindowCount, 20*makeWindowCount);
        makeWindowCount++; 
        if (makeWindowCount >= 10) {
            makeWindowCount = 0;
        }
	}

    /**
	 * Shows the window and starts with a new model.
	 */
	public void init() {
		// The window is shown first, then a fresh model with one "Main" module and its diagram
		// frame is created.
		this.setVisible(true);
	    agentSet_New(null);
	}

	public static void main(String[] args) {
		new MainForm().init();
	}

    /**
	 * Writes the file history to the file pointed by HISTORY_FILE_NAME	
	 */
	protected void writeFileHistory() {
		try {
		// The history file is overwritten each time. It holds a "BEGIN" line, one path per line,
		// then an "END" line, which is the layout readFileHistory expects.
		PrintWriter writer = new PrintWriter(new DataOutputStream(
			new FileOutputStream(ObjEditorSettings.HISTORY_FILE_NAME)));
		writer.println("BEGIN");
			Enumeration fileListEnum = openedFiles.elements();
			while (fileListEnum.hasMoreElements()) {
				String historyEntry = (String)fileListEnum.nextElement();
				writer.println(historyEntry);
			}
			writer.println("END");
			writer.close();
		}
		catch (java.io.FileNotFoundException e) {
			// Write errors are only printed, so exit continues even if the history cannot be
			// saved.
			System.out.println("File not found writing file history : " + e);
		}
		catch (java.io.IOException e) {
			System.out.println("Error writing file history : " + e);
		}
		catch (SecurityException e) {
			System.out.println("Security error writing file history : " + e);
		}
	}

    /**
	 * Reads the file history form the file pointed by HISTORY_FILE_NAME 
	 */
	protected void readFileHistory() {
		// A new empty list is created before reading, so a missing history file simply leaves the
		// history empty.
		openedFiles = new Vector();
		try {
		BufferedReader reader = new BufferedReader(
			new InputStreamReader(new FileInputStream(ObjEditorSettings.HISTORY_FILE_NAME)));
		String line;
		// The first line is consumed as the header without checking its text. An empty file gives
		// null here and adds nothing.
		line = reader.readLine();
		if (line != null) {
		// Reading stops at a line equal to "END" or at end of file. Entries are trimmed, and each
		// one goes both into openedFiles and into the menu so their indices stay aligned.
		while (!(line.equals("END"))) {
			line = reader.readLine();
			if (line == null) {
				break;
			}
			line = line.trim();
			if (!line.equals("END")) {
				openedFiles.addElement(line);
				menus.addRecentFileMenuItem(line);
			}
		}
		}
		// The reader is closed only when reading completes; an IOException partway through skips
		// this close.
		reader.close();
		}
		catch (java.io.FileNotFoundException e) {
			// it is ok
		}
		catch (java.io.IOException e) {
			System.out.println("error 2 " + e);
		}
	}

    protected void windowClosing() {
        // History is written before System.exit, because nothing runs after exit.
        writeFileHistory();
        System.exit(0);
    }

    /**
     * super.processWindowEvent is not called, so registered WindowListeners and the frame's
     * default close operation do not run. Closing the window goes only through the confirmation in
     * agentSet_Exit.
     */
    protected void processWindowEvent(WindowEvent e) {
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            agentSet_Exit(null);
        }
    }

    /**
     * Resets the data model.	
     */
    protected void resetModel() {
        currentModel.startObserver = null;
        // The model is emptied in place and its selection cleared, so its observers stay
        // registered and see the change.
        currentModel.clearAll();
        currentModel.select(null); 
        // Each frame is hidden and disposed, then the vector, the editor's panels, the cascade
        // counter and the desktop are all cleared together so none of them refers to modules that
        // no longer exist.
        Enumeration internalFrameEnum = internalFrames.elements();
        while (internalFrameEnum.hasMoreElements()) {
            ObjInternalFrame internalFrame = (ObjInternalFrame)internalFrameEnum.nextElement();
            internalFrame.setVisible(false);
            internalFrame.dispose(); 
        }
        internalFrames = new Vector();
        objEditor.removeAll();
        makeWindowCount = 0;
        desktopPane.removeAll();
        desktopPane.repaint();
    }

    /**
     * Adds an internal frame showing the given panel.
     * @return ObjInternalFrame
     */
    protected ObjInternalFrame addInternalFrame(ObjScrollingDrawArea panel) {
    	// The frame's constructor sizes and places it with the main window's size and the cascade
    	// counter.
    	ObjInternalFrame internalFrame = new ObjInternalFrame(this, panel);
        internalFrames.addElement(internalFrame);
        // Frames go into layer 5 because tiling and cascading collect frames only with
        // getAllFramesInLayer(5); a frame in any other layer would be skipped by them.
        desktopPane.add(internalFrame,new Integer(5));
        desktopPane.repaint();
        internalFrame.setVisible(true);
        try {
            // Selecting the frame fires internalFrameActivated, which makes its panel the editor's
            // selected panel and selects its module in the model. A veto is ignored.
            internalFrame.setSelected(true);
        } catch (java.beans.PropertyVetoException e) {}
        // Lays the right panel out again so the new frame appears.
        rightPanel.validate();
        return internalFrame;
    }

    /**
     * Finds the internal frame for a given module.
     * @return ObjInternalFrame
     */
    protected ObjInternalFrame findInternalFrame(ObjModuleT module) {
        // The module is matched by identity, not equals. The first matching frame is returned, or
        // null if no open frame shows the module.
        Enumeration internalFrameEnum = internalFrames.elements();
        while (internalFrameEnum.hasMoreElements()) {
            ObjInternalFrame internalFrame = (ObjInternalFrame)internalFrameEnum.nextElement();
            if (internalFrame.panel.getModule() == module) {
                return internalFrame;
            }
        }
        return null;
    }

    /**
     * Finds the internal frame for a given ScrollingDrawArea.
     * @return ObjInternalFrame
     */
    protected ObjInternalFrame findInternalFrame(ObjScrollingDrawArea panel) {
    	// The panel is matched by identity; null is returned if no frame holds it.
    	Enumeration internalFrameEnum = internalFrames.elements();
    	while (internalFrameEnum.hasMoreElements()) {
    		ObjInternalFrame internalFrame = (ObjInternalFrame)internalFrameEnum.nextElement();
    		if (internalFrame.panel == panel) {
    			return internalFrame;
    		}
    	}
    	return null;
    }

    /**
     * Shows the diagram of the given module, creating its frame if needed.
     */
    protected void openDiagram(ObjModuleT module) {
    	// There are three cases. A frame for the module already exists: show and select it. The
    	// editor already has a panel but no frame (for example one added by ModelObserver): wrap
    	// that panel. Neither exists: create the panel, then the frame.
    	ObjInternalFrame internalFrame = findInternalFrame(module);
    	if (internalFrame == null) {
    		ObjScrollingDrawArea panel = objEditor.findPanel(module);
            if (panel == null) {
                panel = objEditor.addPanel(module);
            	addInternalFrame(panel);
            } else {
                addInternalFrame(panel);
            }
    	} else {
    		// Show the diagram and let it submit a diagram selection event.
    		internalFrame.setVisible(true);
            try {
                internalFrame.setSelected(true);
            } catch (java.beans.PropertyVetoException e) {}
        }
    }

/**
 * Keeps the left split divider at the same fraction of the height as the pane is resized. The
 * first resize only places the divider at 65% and records the size. Changes to width alone leave
 * the divider alone.
 */
static class ComponentHandler extends ComponentAdapter {
    Dimension lastSize; 
    boolean first;
	private final MainForm mainForm;

	ComponentHandler(MainForm mainForm) {
		this.mainForm = mainForm;
        first = true;
    }

    public void componentResized(ComponentEvent e) {
        Component c =(Component) e.getSource();

        if (first) {
            // A proportional location can only be applied once the pane has a real size, which is
            // why it is done on the first resize rather than in initializeControls.
            mainForm.leftSplitPane.setDividerLocation(0.65);
            lastSize = c.getSize();
            first = false;
            return;
        }
        // Compare the old and the new heights
        int oldHeight = lastSize.height;
        int newHeight = c.getSize().height;
        if (newHeight == oldHeight) {
            return;
        }
        // The ratio uses the old height, before lastSize is updated. A divider at 390 in a
        // 600-pixel pane gives 0.65; at the new height of 800 it moves to 520.
        double dividerRatio = ((double)mainForm.leftSplitPane.getDividerLocation())/lastSize.height;
            
        mainForm.leftSplitPane.setDividerLocation(dividerRatio);
        lastSize = c.getSize();
    }
}

/**
 * Disposes the frame it was built with when that frame is closing. Unlike ObjInternalFrame's own
 * handler, it does not remove the frame from internalFrames.
 */
static class InternalFrameHandler extends InternalFrameAdapter {
	JInternalFrame w;
	private final MainForm mainForm;

	InternalFrameHandler(MainForm mainForm, JInternalFrame w) {
		this.mainForm = mainForm;
		this.w = w;
	}

	public void internalFrameClosing(InternalFrameEvent e) {
		w.dispose();
	}

}

/**
 * ObjInternalFrame
 */
static class ObjInternalFrame extends JInternalFrame
	implements InternalFrameListener {

	/**
	 * Diagram area shown by this frame. findInternalFrame and ModelObserver compare it, or its
	 * module, by identity.
	 */
	ObjScrollingDrawArea panel;
	private final MainForm mainForm;

	ObjInternalFrame(MainForm mainForm, ObjScrollingDrawArea panel) {
		this.mainForm = mainForm;
		this.panel = panel;
		// The title uses mainForm.currentModel to look up the parent package, so mainForm must be
		// set before this call.
		setTitleForModule(panel.getModule());
		setFrameIcon(class_diagramIcon);
		setClosable(true);
		setIconifiable(true);
		setMaximizable(true);
		setResizable(true);
		// Closing does not hide or dispose the frame by itself. internalFrameClosing drops it
		// from internalFrames and disposes it.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		getContentPane().add(panel, BorderLayout.CENTER);
		mainForm.setBoundsForInternalFrame(this);
		// The frame is its own listener, which ties activation and closing to the main window's
		// state.
		addInternalFrameListener(this); 
	}

    protected void setTitleForModule(ObjModuleT module) {
        
        // A parentOid of -1 gives a title ending in "Frame Work / Main". Otherwise the parent
        // package's name is used, for example "Class Diagram: util / Main" when the parent package
        // is named util.
        if (module.parentOid == -1) {
            setTitle("Class Diagram: Frame Work"
                + " / " + module.name);
        }
		else {
            ObjPackageT parentPackage = mainForm.currentModel.findPackage(module.parentOid);
            setTitle("Class Diagram: "+parentPackage.name
                + " / " + module.name);
        }
    }

	public void internalFrameOpened(InternalFrameEvent e) {
	}

	public void internalFrameClosing(InternalFrameEvent e) {
		// The frame is removed from the list before disposal, so tiling, ModelObserver and
		// findInternalFrame no longer see it.
		mainForm.internalFrames.removeElement(this);
		dispose();
	}

	public void internalFrameClosed(InternalFrameEvent e) {
	}

	public void internalFrameIconified(InternalFrameEvent e) {
	}

	public void internalFrameDeiconified(InternalFrameEvent e) {
	}

	public void internalFrameActivated(InternalFrameEvent e) {
		// Notify ours editor of the newly selected diagram.
		if (mainForm.objEditor.getSelectedPanel() != panel) {
			mainForm.objEditor.select(panel);
			mainForm.currentModel.select(panel.getModule()); 
		}
	}

	public void internalFrameDeactivated(InternalFrameEvent e) {
	}
}

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
    // - - - - C O N T R O L   I N T E R F A C E - - - - - - - - - - 
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
    class ModelObserver implements Observer {
        /**
         * Only RECONSTRUCTED events do anything here. The cast assumes every notification from the
         * model carries a ModelEvent.
         */
        public void update(Observable from, Object data) {
            ModelEvent event = (ModelEvent)data;
            switch (event.getID()) {
                case ModelEvent.RECONSTRUCTED:
                    modelReconstructed(event);
                break;
                default :
                break;
            }
        }

        /**
         * Brings the editor and the frames in line with the model's current modules in three
         * passes: add panels for new modules, remove panels whose module is gone, then dispose
         * frames whose module is gone and retitle the rest.
         */
        protected void modelReconstructed(ModelEvent evt) {
            // Create new panels if necessary.
            Enumeration newModuleEnum = currentModel.modules.elements();
            while (newModuleEnum.hasMoreElements()) {
                ObjModuleT newModule = (ObjModuleT)newModuleEnum.nextElement();
                // A panel is created without a frame; the frame appears only when openDiagram is
                // asked for that module.
                if (objEditor.findPanel(newModule) == null) {
                    objEditor.addPanel(newModule);
                }
            }

            // Remove stale panels if necessary.
            Vector deletePanels = new Vector();
            Enumeration panelEnum = objEditor.elements();
            while (panelEnum.hasMoreElements()) {
                ObjScrollingDrawArea panel = (ObjScrollingDrawArea)panelEnum.nextElement();
                // contains uses equals, whereas findInternalFrame compares by identity.
                if (!currentModel.modules.contains(panel.getModule())) {
                    deletePanels.addElement(panel);
                }
            }
            Enumeration deletePanelEnum = deletePanels.elements();
            while (deletePanelEnum.hasMoreElements()) {
                ObjScrollingDrawArea deletePanel = (ObjScrollingDrawArea)deletePanelEnum.nextElement();
                objEditor.remove(deletePanel);
            }

            // Remove stale windows if necessary.
            Vector deleteFrames = new Vector();
            Enumeration windeletePanelEnum = internalFrames.elements();
            while (windeletePanelEnum.hasMoreElements()) {
                ObjInternalFrame internalFrame = (ObjInternalFrame)windeletePanelEnum.nextElement();
                ObjModuleT windelModule = internalFrame.panel.getModule();
                if (!currentModel.modules.contains(windelModule)) {
                    deleteFrames.addElement(internalFrame);
                }
                else {
                    // Surviving frames are retitled so the title reflects the module's current
                    // name and parent package.
                    internalFrame.setTitleForModule(windelModule);
                }
            }
            Enumeration windeletePanelEnum2 = deleteFrames.elements();
            while (windeletePanelEnum2.hasMoreElements()) {
                ObjInternalFrame windeletePanel = (ObjInternalFrame)windeletePanelEnum2.nextElement();
                // As with a user close, the frame is removed from internalFrames, then hidden and
                // disposed.
                internalFrames.removeElement(windeletePanel);
                windeletePanel.setVisible(false);
                windeletePanel.dispose();
            }
        }
    }

    /**
     * Turns string commands into agentSet_ calls. The data argument passes through unchanged and
     * each handler casts it to the type it expects.
     */
    class AgentHandler implements AgentObservableT {

        public AgentHandler() {
        }

        /**
         * Messages are compared exactly with equals, so a null message throws
         * NullPointerException. "close" starts a new model just as "new" does, "startForm.setText"
         * is accepted and ignored, and any other message is printed along with its sender.
         */
        public void set(Object from, String message, Object data) {
            if (message.equals("new")) {
                agentSet_New(data);
            } else 
            if (message.equals("open")) {
                agentSet_Open(data);
            } else 
            if (message.equals("open-recent-file")) {
            	agentSet_OpenRecentFile(data);
			} else 
            if (message.equals("save")) {
                agentSet_Save(data);
            } else 
            if (message.equals("saveAs")) {
                agentSet_SaveAs(data);
            } else 
            if (message.equals("cut")) {
                agentSet_Cut(data);
            } else 
            if (message.equals("copy")) {
                agentSet_Copy(data);
            } else 
            if (message.equals("paste")) {
                agentSet_Paste(data);
            } else 
            if (message.equals("delete")) {
                agentSet_Delete(data);
            } else 
            if (message.equals("startForm.setText")) {
            } else 
            if (message.equals("toolBar-toggle")) {
                agentSet_ToolbarToggle(data);
            } else 
            if (message.equals("statusBar-toggle")) {
                agentSet_StatusBarToggle(data);
            } else 
            if (message.equals("leftSplit-toggle")) {
                agentSet_LeftSplitToggle(data);
            } else 
            if (message.equals("tileHorizontal")) {
                agentSet_TileHorizontal(data);
            } else 
            if (message.equals("tileVertical")) {
                agentSet_TileVertical(data);
            } else 
            if (message.equals("cascade")) {
                agentSet_Cascade(data);
            } else 
            if (message.equals("exit")) {
                agentSet_Exit(data);
            } else 
            if (message.equals("open-diagram")) {
                agentSet_OpenDiagram(data);
            } else 
            if (message.equals("open-spec")) {
                agentSet_OpenSpec(data);
            } else 
            if (message.equals("view-source")) {
                agentSet_ViewSource(data);
            } else 
            if (message.equals("close")) {
                agentSet_New(data);
            } else 
            if (message.equals("generateSourceCode")) {
                agentSet_GenerateSourceCode(data);
            } else {
                System.out.println(from+":"+message);
            }
        }

        /**
         * Every query, including "getPalette", returns null.
         */
        public Object get(Object from, String message, Object parameter) {
            if (message.equals("getPalette")) {
            } else {
            }
            return null;
        }
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
    // - - - - M E S S A G E S - - - - - - - - - - - - - - - - - - -
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
    // - - - - - F I L E - - - - - - - - - - - - - - - - - - - 
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    void agentSet_New(Object data) {
        // The data argument is ignored. The model is cleared, then a module named "Main" is added
        // and given a panel and a frame.
        resetModel();
        ObjModuleT mainModule = new ObjModuleT(currentModel, "Main");
        currentModel.addModule(mainModule);
        addInternalFrame(objEditor.addPanel(mainModule));
    }

    void agentSet_Open(Object data) {
        File currentDirectory = new File(".");
        // The chooser starts in the process's working directory and accepts files only.
        JFileChooser fileChooser = new JFileChooser(currentDirectory);
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

	    if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            File selectedFile = fileChooser.getSelectedFile();
            if (selectedFile != null) {
                // Nothing is reset if the dialog is cancelled or returns no file.
                resetModel();
                String uri = selectedFile.getAbsolutePath();
                // The loader fills the existing model in place, which keeps the observers from
                // initializeVariables attached.
                ObjModelAS1Loader.readObjModel(currentModel, uri);
                // Only the first module gets a frame right away; updateViews then lets the
                // observers, ModelObserver among them, catch up with the loaded contents.
                addInternalFrame(objEditor.addPanel(currentModel.firstModule()));
                currentModel.updateViews();
                
                // A path already in the history is not added again and keeps its position.
                if (!openedFiles.contains(uri)) {

                    openedFiles.addElement(uri);
                    menus.addRecentFileMenuItem(uri);

                    // A new path is added first, then the oldest entry is dropped once the list
                    // reaches 5. With 4 entries, a fifth path makes 5 and index 0 is removed, so
                    // this path keeps at most 4 entries.
                    if (openedFiles.size() >= 5) {
                        openedFiles.removeElementAt(0);
                        menus.removeRecentFileMenuItem(0);
                    }
                }
            }
        }
    }

    void agentSet_OpenRecentFile(Object data) {
		// The data is the Integer index of the chosen menu item. It indexes openedFiles directly,
		// which is why the two lists are kept in the same order.
		int fileNum = ((Integer)data).intValue();
		String uri = (String)openedFiles.elementAt(fileNum);
		resetModel();
		ObjModelAS1Loader.readObjModel(currentModel, uri);
		addInternalFrame(objEditor.addPanel(currentModel.firstModule()));
        currentModel.updateViews();
	}

    /**
     * No file name is remembered between saves, so every save asks for one. The ASN1 visitor then
     * walks the whole model and writes it to the chosen file.
     */
    void agentSet_Save(Object data) {
        File currentDirectory = new File(".");
        JFileChooser fileChooser = new JFileChooser(currentDirectory);
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

	    if (fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            File selectedFile = fileChooser.getSelectedFile();
            if (selectedFile != null) {
                ObjSaveASN1VisitorT saveModelV = new ObjSaveASN1VisitorT(selectedFile.getAbsolutePath()); 
                currentModel.accept(saveModelV);
            }
        }
    }

    void agentSet_SaveAs(Object data) {
        // Save As behaves exactly like Save.
        agentSet_Save(data);
    }

    void agentSet_GenerateSourceCode(Object data) {
        JFileChooser fileChooser = new JFileChooser(new File("."));
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        if (fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION && fileChooser.getSelectedFile() != null) {
            // The Java visitor walks the model and writes source to the chosen path with the
            // package name "mypackage".
            currentModel.accept(new ObjSaveJavaVisitorT(fileChooser.getSelectedFile().getAbsolutePath(), "mypackage"));
        }
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
    // - - - - - E D I T - - - - - - - - - - - - - - - - - - - 
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    void agentSet_Cut(Object data) {
        // Copying into the cleared clipboard must happen before the delete, because the delete
        // removes the selection that is being copied. reconstruct then redraws the diagram without
        // the removed items.
        ObjEditorSettings.clipBoard.clearAll();
        objEditor.getSelectedPanel().drawArea.copySelection();
        objEditor.getSelectedPanel().drawArea.deleteSelection();
        objEditor.getSelectedPanel().drawArea.reconstruct();
    }

    void agentSet_Copy(Object data) {
        // Copy is cut without the delete and redraw steps.
        ObjEditorSettings.clipBoard.clearAll();
        objEditor.getSelectedPanel().drawArea.copySelection();
    }

    void agentSet_Paste(Object data) {
        // Pasted items go into the module of the editor's selected diagram, not into whatever
        // module is selected in the model viewer.
        ObjModuleT selectedModule = objEditor.getSelectedPanel().getModule();
        ObjEditorSettings.clipBoard.paste(currentModel, selectedModule);
        objEditor.getSelectedPanel().drawArea.reconstruct();
    }

    void agentSet_Delete(Object data) {
        objEditor.getSelectedPanel().drawArea.deleteSelection();
        objEditor.getSelectedPanel().drawArea.reconstruct();
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
    // - - - - - V I E W - - - - - - - - - - - - - - - - - - - 
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    void agentSet_ToolbarToggle(Object data) {
        // The data is the check-box menu item itself, and its selected state decides whether the
        // bar is re-added or removed. validate lays the frame out again.
        if (((JCheckBoxMenuItem)data).isSelected() == true) {
            centerPanel.add(BorderLayout.NORTH, toolBar);
        } else {
            centerPanel.remove(toolBar);
        }
        validate();
    }

    void agentSet_StatusBarToggle(Object data) {
        // Works the same way as the tool bar toggle, using the south edge.
        if (((JCheckBoxMenuItem)data).isSelected() == true) {
            centerPanel.add(BorderLayout.SOUTH, statusBar);
        } else {
            centerPanel.remove(statusBar);
        }
        validate();
    }

    void agentSet_LeftSplitToggle(Object data) {
        // Get the divider location of the middleSplitPane
        int oldLoc = middleSplitPane.getDividerLocation();
        // 0: right panel only, 1: bottom panel, 2: top panel, 3: both left panels
        switch (((Integer)data).intValue()) {
            case 0:
                centerPanel.remove(middleSplitPane);
                centerPanel.add(BorderLayout.CENTER, rightPanel);
                break;
            case 1:
                // Coming from layout 0, the split pane is not in the window; it is put back, and
                // the right panel is set as its right side again.
                if (oldLeftSplitSituation == 0) {
                    centerPanel.remove(rightPanel);
                    centerPanel.add(middleSplitPane);
                    middleSplitPane.setRightComponent(rightPanel);
                }
                // A Swing component has only one parent, so setting bottomPanel here takes it out
                // of leftSplitPane.
                middleSplitPane.setLeftComponent(bottomPanel);
                break;
            case 2:
                if (oldLeftSplitSituation == 0) {
                    centerPanel.remove(rightPanel);
                    centerPanel.add(middleSplitPane);
                    middleSplitPane.setRightComponent(rightPanel);
                }
                middleSplitPane.setLeftComponent(topPanel);
                break;
            case 3:
                if (oldLeftSplitSituation == 0) {
                    centerPanel.remove(rightPanel);
                    centerPanel.add(middleSplitPane);
                    middleSplitPane.setRightComponent(rightPanel);
                }
                // topPanel and bottomPanel are re-attached to leftSplitPane because layouts 1 and
                // 2 moved one of them out of it. The inner divider then goes back to 65%.
                middleSplitPane.setLeftComponent(leftSplitPane);
                leftSplitPane.setTopComponent(topPanel);
                leftSplitPane.setBottomComponent(bottomPanel);
                leftSplitPane.setDividerLocation(0.65);
                break;
        }
        middleSplitPane.setDividerLocation(oldLoc);
        // Any value other than 0 to 3 changes no components, but the divider is still restored and
        // the value recorded.
        oldLeftSplitSituation = ((Integer)data).intValue();
        validate();
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
    // - - - - - W I N D O W - - - - - - - - - - - - - - - - - 
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    void agentSet_TileHorizontal(Object data) {
        Dimension d = desktopPane.getSize();
        // Only frames in layer 5 are tiled, which is the layer addInternalFrame uses.
        JInternalFrame[] allFrames = desktopPane.getAllFramesInLayer(5);
        // Count panels and calculate sizes
        int numPanels = allFrames.length;
        if (numPanels == 0) {
            return;
        }
        int xFrameCount = 0;
        int yFrameCount = 0;
        int x1FrameSize = 0;
        int x2FrameSize = 0;
        int y1FrameSize = 0;
        int y2FrameCount = 0;
        int y2FrameSize = 0;
        int xFramePos = 0;
        int yFramePos = 0;

        // One to three frames are stacked in a single full-width column, each taking height/n.
        // With 3 frames in a 600-pixel desktop, each is 200 high.
        if (numPanels <= 3) {
            xFrameCount = 1;
            x1FrameSize = d.width;
            yFrameCount = 1;
            y1FrameSize = d.height;
            y2FrameCount = numPanels;
            y2FrameSize = d.height / numPanels;
        } else
        if (numPanels == 4) {
            xFrameCount = 2;
            x1FrameSize = d.width / 2;
            yFrameCount = 2;
            y1FrameSize = d.height / 2;
            y2FrameCount = yFrameCount;
            y2FrameSize = y1FrameSize;
        } else
        if (numPanels == 5) {
            xFrameCount = 2;
            x1FrameSize = d.width / 2;
            yFrameCount = 2;
            y1FrameSize = d.height / 2;
            y2FrameCount = 3;
            y2FrameSize = d.height / 3;
        } else
        if (numPanels == 6) {
            xFrameCount = 2;
            x1FrameSize = d.width / 2;
            yFrameCount = 3;
            y1FrameSize = d.height / 3;
            y2FrameCount = 3;
            y2FrameSize = d.height / 3;
        }
        // Have the number of panels per row, and the number of rows, Confgure it.    
        for (int x = 0; x < (xFrameCount - 1); x++) {
            for (int y = 0; y < yFrameCount; y++) {
                xFramePos = x1FrameSize * x;
                yFramePos = y1FrameSize * y;
                // Frames fill column by column. For 4 frames, column 0 holds indices 0 and 1, and
                // the last column starts at 1*2 = 2.
                int fin = (x*yFrameCount)+ y;
                allFrames[fin].setLocation(xFramePos, yFramePos);
                allFrames[fin].setSize(x1FrameSize, y1FrameSize);
            }
        }
        // For the last column.
        for (int y = 0; y < y2FrameCount; y++) {
            xFramePos = x1FrameSize * (xFrameCount - 1);
            yFramePos = y2FrameSize * y;
            int fin = ((xFrameCount - 1)*yFrameCount)+ y;
            allFrames[fin].setLocation(xFramePos, yFramePos);
            allFrames[fin].setSize(x1FrameSize, y2FrameSize);
        }
    }

    void agentSet_TileVertical(Object data) {
        // Vertical tiling uses the same layout as horizontal tiling.
        agentSet_TileHorizontal(data);
    }

    void agentSet_Cascade(Object data) {
        JInternalFrame[] allframes = desktopPane.getAllFramesInLayer(5);
        for (int t=0; t < allframes.length; t++) {
            // Each frame gets the standard 68%/75% size and an offset of 20*(t % 10) pixels.
            // makeWindowCount is left unchanged, so later new frames do not continue this
            // sequence.
            setSizeForInternalFrame(allframes[t]);	
            allframes[t].setLocation(20*(t % 10), 20*(t % 10));
            try {
                // Frames are selected in array order, so the last frame in the array ends up
                // selected.
                allframes[t].setSelected(true);
             } catch (java.beans.PropertyVetoException e) {}
        }
    }

    // - - - - - - - - - - - - - - - - - - - - - - - - - - - - 
    // - - - - - V I E W E R - - - - - - - - - - - - - - - - - 
    // - - - - - - - - - - - - - - - - - - - - - - - - - - - -
    void agentSet_OpenDiagram(Object data) {
    	// A module opens directly. A package opens its first child module, and any other data is
    	// ignored.
    	if (data instanceof ObjModuleT) {
    		openDiagram((ObjModuleT)data);
    	} else
		if (data instanceof ObjPackageT) {
			ObjPackageT pack = (ObjPackageT)data;
			Vector children = currentModel.childrenOf(pack.oid);
			ObjModuleT childModule;
			// An empty package is given a new child module named "Main" before it is opened, so
			// opening a package always shows a diagram.
			if (children.isEmpty()) {
				childModule = new ObjModuleT(currentModel);
				childModule.name = new String("Main");
				childModule.parentOid = pack.oid;
				currentModel.startObserver = null;
				currentModel.addModule(childModule);
			} else {
				childModule = (ObjModuleT)children.firstElement();
			}
			// openDiagram finds no panel or frame for the new module and creates both.
			openDiagram(childModule);
		}
    }

	void agentSet_OpenSpec(Object data) {
        // Each model object has at most one open dialog. An existing dialog is found through its
        // class's static lookup and focused; otherwise a new one is built. The instanceof checks
        // run in this order and the first match wins.
        if (data instanceof ObjModuleT) {
            ObjModuleT module = (ObjModuleT)data;
            ObjModuleDialog dialog;
            if (!ObjModuleDialog.contains(module)) {
                dialog = new ObjModuleDialog(this, module);
            }
            else {
                dialog = ObjModuleDialog.findDialog(module);
                dialog.requestFocus();
            }
            dialog.setVisible(true);
        } else
        if (data instanceof ObjClassT) {
            ObjClassT classT = (ObjClassT)data;
            // Classes whose type text is "FrameworkInterface" get the framework-interface dialog;
            // all other classes get the ordinary class dialog.
            if (classT.type.equals("FrameworkInterface")) {
                ObjFInterfaceDialog fInterfaceDialog;
                if (!ObjFInterfaceDialog.contains(classT)) {
                    fInterfaceDialog = new ObjFInterfaceDialog(this, classT);
                }
                else {
                    fInterfaceDialog = ObjFInterfaceDialog.findDialog(classT);
                    fInterfaceDialog.requestFocus();
                }
                fInterfaceDialog.setVisible(true);
            }
            else {
                ObjClassDialog classDialog;
                if (!ObjClassDialog.contains(classT)) {
                    classDialog = new ObjClassDialog(this, classT);
                }
                else {
                    classDialog = ObjClassDialog.findDialog(classT);
                    classDialog.requestFocus();
                }
                classDialog.setVisible(true);
            }
        } else
        if (data instanceof ObjAggregationT) {
            ObjAggregationT assT = (ObjAggregationT)data;
            ObjAggregDialog assDialog;
            if (!ObjAggregDialog.contains(assT)) {
                assDialog = new ObjAggregDialog(this, assT);
            }
            else {
                assDialog = ObjAggregDialog.findDialog(assT);
                assDialog.requestFocus();
            }
            assDialog.setVisible(true);
        } else
        if (data instanceof ObjAssociationT) {
            ObjAssociationT assT = (ObjAssociationT)data;
            ObjAssocDialog assDialog;
            if (!ObjAssocDialog.contains(assT)) {
                assDialog = new ObjAssocDialog(this, assT);
            }
            else {
                assDialog = ObjAssocDialog.findDialog(assT);
                assDialog.requestFocus();
            }
            assDialog.setVisible(true);
        } else
        if (data instanceof ObjControlFlowT) {
            ObjControlFlowT conflowT = (ObjControlFlowT)data;
            ObjControlFlowDialog conflowDialog;
            if (!ObjControlFlowDialog.contains(conflowT)) {
                conflowDialog = new ObjControlFlowDialog(this, conflowT);
            }
            else {
                conflowDialog = ObjControlFlowDialog.findDialog(conflowT);
                conflowDialog.requestFocus();
            }
            conflowDialog.setVisible(true);
        } else
        if (data instanceof ObjFrameworkT) {
            ObjFrameworkT frameworkT = (ObjFrameworkT)data;
            ObjFrameworkDialog frameworkDialog;
            if (!ObjFrameworkDialog.contains(frameworkT)) {
                frameworkDialog = new ObjFrameworkDialog(this, frameworkT);
            }
            else {
                frameworkDialog = ObjFrameworkDialog.findDialog(frameworkT);
                frameworkDialog.requestFocus();
            }
            frameworkDialog.setVisible(true);
        } else
        if (data instanceof ObjInheritanceT) {
            ObjInheritanceT inherT = (ObjInheritanceT)data;
            ObjInheritDialog inherDialog;
            if (!ObjInheritDialog.contains(inherT)) {
                inherDialog = new ObjInheritDialog(this, inherT);
            }
            else {
                inherDialog = ObjInheritDialog.findDialog(inherT);
                inherDialog.requestFocus();
            }
            inherDialog.setVisible(true);
        } else
        if (data instanceof ObjPackageT) {
            ObjPackageT packageT = (ObjPackageT)data;
            ObjPackageDialog packageDialog;
            if (!ObjPackageDialog.contains(packageT)) {
                packageDialog = new ObjPackageDialog(this, packageT);
            }
            else {
                packageDialog = ObjPackageDialog.findDialog(packageT);
                packageDialog.requestFocus();
            }
            packageDialog.setVisible(true);
        } else
        if (data instanceof ObjAttributeT) {
            ObjAttributeT attribT = (ObjAttributeT)data;
            ObjAttribDialog attribDialog;
            if (!ObjAttribDialog.contains(attribT)) {
                attribDialog = new ObjAttribDialog(this, attribT);
            }
            else {
                attribDialog = ObjAttribDialog.findDialog(attribT);
                attribDialog.requestFocus();
            }
            attribDialog.setVisible(true);
        } else
        if (data instanceof ObjOperationT) {
            ObjOperationT operT = (ObjOperationT)data;
            ObjOperDialog operDialog;
            if (!ObjOperDialog.contains(operT)) {
                operDialog = new ObjOperDialog(this, operT);
            }
            else {
                operDialog = ObjOperDialog.findDialog(operT);
                operDialog.requestFocus();
            }
            operDialog.setVisible(true);
        }
    }

    void agentSet_ViewSource(Object data) {
        // The data must be an ObjClassT. Source is generated for that one class into memory, not
        // into a file.
        ObjClassT obj = (ObjClassT)data;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        PrintWriter bodyWriter = new PrintWriter(body, true);
        ObjMakeSourceVisitorT visitor = new ObjMakeSourceVisitorT(bodyWriter, "mypackage");
        obj.accept(visitor);
        // The flush makes sure text written with print and not println has reached the byte buffer
        // before it is read.
        bodyWriter.flush();

        // Unlike the spec dialogs, a new source dialog is opened on every request.
        ObjSourceDialog dialog = new ObjSourceDialog(this);
        dialog.setTitle("Source : " + obj.name);
        // toString decodes the buffer with the platform's default charset.
        dialog.setText(body.toString());
        dialog.setVisible(true);
    }

    void agentSet_Exit(Object data) {
        int selectedOption = 0;
        JOptionPane optionPane = new JOptionPane();
        optionPane.setMessage("Do you really want to quit?");
        optionPane.setMessageType(JOptionPane.QUESTION_MESSAGE);
        optionPane.setOptionType(JOptionPane.YES_NO_OPTION);
        JDialog dialog = optionPane.createDialog(this, "visualizer.scd");
        dialog.setResizable(false);
        // The dialog from createDialog is modal, so setVisible blocks until the user answers or
        // closes it.
        dialog.setVisible(true);
    	Object selectedValue = optionPane.getValue();

        // Closing the dialog without choosing leaves the value null, and the application keeps
        // running.
        if(selectedValue == null) {
            return;
        }
        
        if(selectedValue instanceof Integer) {
            selectedOption = ((Integer)selectedValue).intValue();
        }
        // Only the YES button leads to windowClosing, which saves the history and ends the
        // process.
        if (selectedOption == JOptionPane.YES_OPTION) {
           	windowClosing();
        }
    }
}
