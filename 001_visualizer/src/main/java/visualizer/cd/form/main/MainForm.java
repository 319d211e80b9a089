/*
 * Builds the main window of a class-diagram editor and routes every user command from the menus,
 * toolbar, viewer panel and ObjEditor to the agentSet_ methods. Those parts all report actions as
 * strings through one shared AgentHandler, whose set method picks the handler. Every command works
 * on the single ObjModelT in currentModel, which the document panel, the viewer panel and
 * ModelObserver observe; on a RECONSTRUCTED event ModelObserver matches ObjEditor's panels and the
 * internal frames back to the model's modules. The constructor's order matters because
 * readFileHistory needs menus and ObjEditor needs agentHandler; init must follow to show the
 * window and create the first "Main" diagram. Recently opened file paths are read from
 * ObjEditorSettings.HISTORY_FILE_NAME at start and written back on exit.
 */
package visualizer.cd.form.main;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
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

import visualizer.cd.data.AgentObservableT;
import visualizer.cd.data.model.ModelEvent;
import visualizer.cd.data.object.ObjAggregationT;
import visualizer.cd.data.object.ObjAssociationT;
import visualizer.cd.data.object.ObjAttributeT;
import visualizer.cd.data.object.ObjClassT;
import visualizer.cd.data.object.ObjControlFlowT;
import visualizer.cd.data.object.ObjEditorSettings;
import visualizer.cd.data.object.ObjFrameworkT;
import visualizer.cd.data.object.ObjInheritanceT;
import visualizer.cd.data.object.ObjMakeSourceVisitorT;
import visualizer.cd.data.object.ObjModelAS1Loader;
import visualizer.cd.data.object.ObjModelT;
import visualizer.cd.data.object.ObjModuleT;
import visualizer.cd.data.object.ObjOperationT;
import visualizer.cd.data.object.ObjPackageT;
import visualizer.cd.data.object.ObjSaveASN1VisitorT;
import visualizer.cd.data.object.ObjSaveJavaVisitorT;
import visualizer.cd.form.classDiagram.ObjEditor;
import visualizer.cd.form.classDiagram.ObjScrollingDrawArea;
import visualizer.cd.form.dialog.ObjAggregDialog;
import visualizer.cd.form.dialog.ObjAssocDialog;
import visualizer.cd.form.dialog.ObjAttribDialog;
import visualizer.cd.form.dialog.ObjClassDialog;
import visualizer.cd.form.dialog.ObjControlFlowDialog;
import visualizer.cd.form.dialog.ObjFInterfaceDialog;
import visualizer.cd.form.dialog.ObjFrameworkDialog;
import visualizer.cd.form.dialog.ObjInheritDialog;
import visualizer.cd.form.dialog.ObjModuleDialog;
import visualizer.cd.form.dialog.ObjOperDialog;
import visualizer.cd.form.dialog.ObjPackageDialog;
import visualizer.cd.form.dialog.ObjSourceDialog;
import visualizer.cd.image.ImageLoader;

public class MainForm extends JFrame {
	protected JDesktopPane
		desktopPane;
	protected JPanel
		rightPanel, bottomPanel, centerPanel, topPanel;
	protected JSplitPane
		leftSplitPane, middleSplitPane;
	protected DocumentPanel
		documentPanel;
	protected ViewerPanel
		viewerPanel;
	protected Menus
		menus;
	protected StatusBarPanel
		statusBar;
	protected ToolbarPanel
		toolBar;
	protected ModelObserver
		modelObserver;
	protected AgentHandler
		agentHandler;
	/**
	 * Last layout picked by agentSet_LeftSplitToggle (0 none, 1 document panel, 2 viewer panel, 3
	 * both); it starts at 3 because initializeControls builds the both-panels layout.
	 */
	protected int
		oldLeftSplitSituation = 3,
		makeWindowCount = 0;
	protected ObjModelT
		currentModel;
	/**
	 * Recent file paths in the order they were opened, kept in step with the recent-file menu
	 * items so that a menu index is also an index here.
	 */
	protected Vector
		openedFiles;	// string
	protected ObjEditor
		objEditor;
	/**
	 * Internal frames now open on the desktop; a frame leaves this list when it is closed, removed
	 * as stale, or cleared by resetModel.
	 */
	protected Vector
		internalFrames;

	protected final static Image
		logoImage = ImageLoader.getImage ("logo.gif");
	protected final static Icon
		class_diagramIcon = ImageLoader.getIcon ("object/class_diagram.gif");

	/**
	 * Order matters: controls must exist before listeners are attached, and agentHandler must
	 * exist before initializeVariables hands it to ObjEditor.
	 */
	public MainForm() {
		initializeControls();
		registerListeners();
		initializeVariables();
		initializeForms();
	}
	protected void
		initializeControls ()
	{
		int		w;

		setTitle ("visualizer.cd v0.1");
		setIconImage (logoImage);

		// The window stays hidden until init shows it.
		setVisible (false);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Window is 90% of the screen and centred; on a 1920x1080 screen that is 1728x972 at (96,
		// 54).
		setBounds (
			0, 0,
			screenSize.width*90/100,
			screenSize.height*90/100);
		Dimension size = this.getSize();
		setLocation ((screenSize.width-size.width)/2,
			(screenSize.height-size.height)/2);

		menus = new Menus();
		getContentPane().setLayout (new BorderLayout());
		getContentPane().add (menus, BorderLayout.NORTH);

		centerPanel = new JPanel();
		centerPanel.setLayout (new BorderLayout());
		getContentPane().add (centerPanel, BorderLayout.CENTER);

		toolBar = new ToolbarPanel();
		centerPanel.add (toolBar, BorderLayout.NORTH);

		topPanel = new JPanel();
		topPanel.setLayout (new BorderLayout());
		topPanel.setBorder (
			new CompoundBorder (new EmptyBorder (5, 5, 5, 5),
				new BevelBorder (BevelBorder.LOWERED)));
		// This call replaces the compound border set just above, so the viewer panel keeps only
		// the 5-pixel empty margin while the document panel keeps its bevel.
		topPanel.setBorder (
				new EmptyBorder (5, 5, 5, 5));
		viewerPanel = new ViewerPanel();
		topPanel.add (viewerPanel, BorderLayout.CENTER);

		bottomPanel = new JPanel();
		bottomPanel.setLayout (new BorderLayout());
		bottomPanel.setBorder (
			new CompoundBorder (new EmptyBorder (5, 5, 5, 5),
				new BevelBorder (BevelBorder.LOWERED)));
		documentPanel = new DocumentPanel();
		bottomPanel.add (documentPanel, BorderLayout.CENTER);

		// A fifth of the window width (1728 gives 345) becomes the left side's preferred width,
		// which the horizontal split uses for its first divider position.
		w = size.width*20/100;
		leftSplitPane = new JSplitPane (JSplitPane.VERTICAL_SPLIT,
			topPanel, bottomPanel);
		leftSplitPane.setPreferredSize (new Dimension (w, 100));

		desktopPane = new JDesktopPane();
		desktopPane.setOpaque (false);
		rightPanel = new JPanel();
		rightPanel.setLayout (new BorderLayout());
		rightPanel.add (desktopPane, BorderLayout.CENTER);

		middleSplitPane = new JSplitPane (JSplitPane.HORIZONTAL_SPLIT,
			leftSplitPane, rightPanel);
		middleSplitPane.setContinuousLayout (true);
		middleSplitPane.getAccessibleContext().setAccessibleName (
			"Split pane example");
		centerPanel.add (middleSplitPane, BorderLayout.CENTER);

		statusBar = new StatusBarPanel();
		centerPanel.add (statusBar, BorderLayout.SOUTH);
	}
	protected void
		registerListeners ()
	{
		// Keeps the viewer/document divider at the same proportion when the left side changes
		// height.
		leftSplitPane.addComponentListener (new ComponentHandler (this));
		// One handler instance is shared, so a command behaves the same whichever control sends
		// it.
		agentHandler = new AgentHandler();
		menus.setAgentObservable (agentHandler);
		toolBar.setAgentObservable (agentHandler);
		viewerPanel.setAgentObservable (agentHandler);
		modelObserver = new ModelObserver();
	}
	protected void
		initializeVariables ()
	{
		// Needs menus to exist already, because each history entry also adds a recent-file menu
		// item.
		readFileHistory();
		// The clipboard is a static model, shared by every diagram, given a module before any copy
		// or paste.
		ObjEditorSettings.clipBoard = new ObjModelT();
	    ObjEditorSettings.clipBoard.addModule ();

		// currentModel is created once and never replaced; resetModel and the loaders clear or
		// refill it in place, so the observers registered here stay attached.
		currentModel = new ObjModelT();
		documentPanel.setModel (currentModel);
		viewerPanel.setModel (currentModel);
		currentModel.addObserver (documentPanel);
		currentModel.addObserver (viewerPanel);
		currentModel.addObserver (modelObserver);

		objEditor = new ObjEditor (currentModel);
		objEditor.setAgentObservable (agentHandler);
		// ObjEditor's button column sits on the west edge of the right panel, next to the desktop.
		rightPanel.add (objEditor.getButtons(), BorderLayout.WEST);
	}
	protected void initializeLookAndFeel()
	{
		setLookAndFeel (UIManager.getCrossPlatformLookAndFeelClassName());
	}
	/**
	 * Any failure is printed and ignored, leaving the current look and feel; updateComponentTreeUI
	 * restyles components that already exist.
	 */
	protected void setLookAndFeel(String lookAndFeelName)
	{
		try {
			UIManager.setLookAndFeel (lookAndFeelName);
			SwingUtilities.updateComponentTreeUI(this);
		}
		catch (Exception e) {
			System.err.println("Error loading L&F["+lookAndFeelName+"]: "+e);
		}
	}
	protected void initializeForms ()
	{
		internalFrames = new Vector();
	}
	protected void
		setBoundsForInternalFrame (JInternalFrame frame)
	{
		setSizeForInternalFrame (frame);
		setLocationForInternalFrame (frame);
	}
	protected void
		setSizeForInternalFrame (JInternalFrame frame)
	{
		// Size comes from the whole main window, not the desktop: 1728x972 gives a 1175x729 frame.
		Dimension rightSize = this.getSize();
		frame.setSize (rightSize.width*68/100,
			rightSize.height*75/100);
	}
	protected void
		setLocationForInternalFrame (JInternalFrame frame)
	{
		// Each new frame is placed 20 pixels further down and right; the tenth lands at (180, 180)
		// and the eleventh wraps back to (0, 0).
		frame.setLocation (20*makeWindowCount, 20*makeWindowCount);
		makeWindowCount++;
		if (makeWindowCount>=10)
			makeWindowCount = 0;
	}
	public void init()
	{
		setVisible (true);				// make window
		// Starts with a fresh model holding one "Main" module in its own frame.
		agentSet_New (null);
	}

	public static void main (String[] args)
	{
		new MainForm ().init ();
	}
	protected void
		writeFileHistory ()
	{
		// Writes a BEGIN line, one path per line, then END, matching what readFileHistory expects;
		// failures are only printed.
		try {
			PrintWriter out = new PrintWriter (new DataOutputStream (
				new FileOutputStream (ObjEditorSettings.HISTORY_FILE_NAME)));
			out.println ("BEGIN");
			String s;
			Enumeration e = openedFiles.elements();
			while (e.hasMoreElements()) {
				s = (String)e.nextElement();
				out.println (s);
			}
			out.println ("END");
			out.close();
		}
		catch (FileNotFoundException e) {
			System.out.println ("File not found writing file history : " + e);
		}
		catch (IOException e) {
			System.out.println ("Error writing file history : " + e);
		}
		catch (SecurityException e) {
			System.out.println ("Security error writing file history : " + e);
		}
	}
	protected void
		readFileHistory ()
	{
		// The list is rebuilt from scratch; a missing history file leaves it empty, as on a first
		// run.
		openedFiles = new Vector();

		try {
			BufferedReader in = new BufferedReader (new InputStreamReader (
				new FileInputStream (ObjEditorSettings.HISTORY_FILE_NAME)));
			String s;
			// The first line is read and skipped unchecked (writeFileHistory puts BEGIN there); an
			// empty file leaves the list empty.
			s = in.readLine();
			if (s!=null) {
				while (!s.equals("END")) {
					s = in.readLine();
					if (s==null)		// no END line
						break;
					// Lines are trimmed and kept until END or end of file, so "BEGIN", "/a.asn",
					// "END" yields one entry; a blank line in between becomes an empty entry.
					s = s.trim();
					if (!s.equals("END")) {
						openedFiles.addElement (s);
						menus.addRecentFileMenuItem (s);	// memo: same labels
					}
				}
			}
			in.close();
		}
		catch (FileNotFoundException e) {
			// first time OK
		}
		catch (IOException e) {
			System.out.println ("error 2 " + e);
		}
	}

	protected void windowClosing ()
	{
		// History is saved just before the JVM stops, so only a confirmed exit stores the
		// recent-file list.
		writeFileHistory();
		System.exit (0);
	}

	protected void
		processWindowEvent (WindowEvent e)
	{
		// JFrame's handling is replaced without calling super, so the default close operation
		// never runs: closing asks through agentSet_Exit, and the window stays open if the user
		// declines.
		if (e.getID()==WindowEvent.WINDOW_CLOSING)
			agentSet_Exit (null);
	}

	protected void resetModel ()
	{
		// The model is cleared in place rather than replaced, so its observers remain registered.
		currentModel.startObserver = null;
		currentModel.clearAll ();
		currentModel.select (null);

		// Every frame is hidden and disposed, the list and ObjEditor's panels are emptied, and the
		// cascade step restarts so the next frame opens at (0, 0).
		Enumeration e = internalFrames.elements();
		ObjInternalFrame f;
		while (e.hasMoreElements()) {
			f = (ObjInternalFrame)e.nextElement();
			f.setVisible (false);
			f.dispose();
		}
		internalFrames = new Vector();
		objEditor.removeAll();
		makeWindowCount = 0;

		desktopPane.removeAll();
		desktopPane.repaint();
	}
	protected ObjInternalFrame
		addInternalFrame (ObjScrollingDrawArea panel)
	{
		// The constructor sizes and places the frame, which also advances makeWindowCount.
		ObjInternalFrame frame = new ObjInternalFrame (this, panel);
		internalFrames.addElement (frame);
		// Layer 5 is the layer that tiling and cascading read with getAllFramesInLayer(5), so
		// frames must be added here to be arranged.
		desktopPane.add (frame, new Integer (5));
		desktopPane.repaint();
		frame.setVisible (true);
		// A vetoed selection is ignored; the frame is still shown.
		try {
			frame.setSelected (true);
		}
		catch (java.beans.PropertyVetoException e) { }
		rightPanel.validate();
		return frame;
	}
	protected ObjInternalFrame
		findInternalFrame (ObjModuleT module)
	{
		// Linear search by identity of the module; returns the first match or null when no open
		// frame shows it.
		Enumeration e = internalFrames.elements();
		ObjInternalFrame f;
		while (e.hasMoreElements()) {
			f = (ObjInternalFrame)e.nextElement();
			if (f.panel.getModule()==module)
				return f;
		}
		return null;
	}
	protected ObjInternalFrame
		findInternalFrame (ObjScrollingDrawArea panel)
	{
		Enumeration e = internalFrames.elements();
		ObjInternalFrame f;
		while (e.hasMoreElements()) {
			f = (ObjInternalFrame)e.nextElement();
			if (f.panel==panel)
				return f;
		}
		return null;
	}
	protected void openDiagram (ObjModuleT module)
	{
		// An open frame is reused, and so is the panel of a closed frame, because closing a frame
		// removes it from internalFrames and disposes it, but leaves the panel in objEditor.
		ObjInternalFrame frame = findInternalFrame (module);
		if (frame==null) {
			ObjScrollingDrawArea p = objEditor.findPanel (module);
			if (p==null) {
				addInternalFrame (objEditor.addPanel (module));
			} else {
				addInternalFrame (p);
			}
		} else {
			// An existing frame is shown again and brought to focus instead of opening a second
			// view of the same module.
			frame.setVisible (true);
			try {
				frame.setSelected (true);
			}
			catch (java.beans.PropertyVetoException e) { }
		}
	}
	/**
	 * Keeps the vertical divider in the left split proportional when that split changes height.
	 */
	static class ComponentHandler extends ComponentAdapter
	{
		boolean first;
		Dimension lastSize;
		private final MainForm mainForm;

		ComponentHandler (MainForm mainForm)
		{
			this.mainForm = mainForm;
			first = true;
		}
		public void componentResized(ComponentEvent e)
		{
			Component	comp;
			comp = (Component)e.getSource();
			double ratio;
			// The first resize comes when the split is first laid out; the divider is then put at
			// 65% of its height.
			if (first) {
				mainForm.leftSplitPane.setDividerLocation (0.65);
				lastSize = comp.getSize();
				first = false;
				return;
			}
			// Width-only changes leave the divider alone.
			if (comp.getSize().height==lastSize.height) {	// height unchanged
				return;
			}
			// make same ratio for new height
			ratio = ((double)mainForm.leftSplitPane.getDividerLocation())
				/lastSize.height;
			mainForm.leftSplitPane.setDividerLocation (ratio);
			lastSize = comp.getSize();
		}
	}
	class ModelObserver implements Observer
	{
		public void update(Observable o, Object arg) {
			// Every notification must carry a ModelEvent; only RECONSTRUCTED is acted on and other
			// IDs are ignored.
			ModelEvent e = (ModelEvent)arg;
			switch (e.getID()) {
				case ModelEvent.RECONSTRUCTED:
					modelReconstructed (e);
					break;
			}
		}
		// keeps diagram panels and internal frames in line with the model's modules
		protected void modelReconstructed (ModelEvent e)
		{
			ObjScrollingDrawArea panel;
			ObjInternalFrame frame;

			// Panels are made for new modules here, but no frame is opened for them until the user
			// asks.
			Enumeration x = currentModel.modules.elements();	// modules, not packages
			while (x.hasMoreElements()) {
				ObjModuleT module = (ObjModuleT)x.nextElement ();
				panel = objEditor.findPanel (module);
				if (panel==null)
					objEditor.addPanel (module);
			}

			// make a list of panels not in model
			Vector lostPanels = new Vector();
			// Panels whose module left the model are collected first and removed afterwards, so
			// objEditor is not changed while its enumeration runs.
			Enumeration e1 = objEditor.elements();
			while (e1.hasMoreElements()) {
				panel = (ObjScrollingDrawArea)e1.nextElement();
				if (!currentModel.modules.contains (panel.getModule()))
					lostPanels.addElement (panel);
			}
			// remove these panels
			e1 = lostPanels.elements();
			while (e1.hasMoreElements()) {
				objEditor.remove ((ObjScrollingDrawArea)e1.nextElement ());
			}

			// find internal frames not in model
			Vector staleInternalFrames = new Vector();
			// Frames are likewise collected before removal; frames that stay get their title
			// refreshed so a renamed module or parent package shows its new name.
			e1 = internalFrames.elements();
			while (e1.hasMoreElements()) {
				frame = (ObjInternalFrame)e1.nextElement();
				ObjModuleT module = frame.panel.getModule();
				if (!currentModel.modules.contains (module))
					staleInternalFrames.addElement (frame);
				else {
					frame.setTitleForModule (module);
				}
			}
			e1 = staleInternalFrames.elements();
			while (e1.hasMoreElements()) {
				frame = (ObjInternalFrame)e1.nextElement();
				internalFrames.removeElement (frame);
				frame.setVisible (false);
				frame.dispose();
			}
		}
	}
	static class InternalFrameHandler extends InternalFrameAdapter
	{
		JInternalFrame frame;
		private final MainForm mainForm;
		InternalFrameHandler (MainForm mainForm, JInternalFrame frame) {
			this.mainForm = mainForm;
			this.frame = frame;
		}
		public void internalFrameClosing(InternalFrameEvent e) {
			frame.dispose();
		}

	}
	static class ObjInternalFrame extends JInternalFrame implements InternalFrameListener
	{
		ObjScrollingDrawArea panel;
		private final MainForm mainForm;

		/**
		 * Closing is left to internalFrameClosing, which drops the frame from
		 * mainForm.internalFrames and disposes it while its panel stays in objEditor for reuse by
		 * openDiagram.
		 */
		ObjInternalFrame (MainForm mainForm, ObjScrollingDrawArea panel)
		{
			this.mainForm = mainForm;
			this.panel = panel;
			setTitleForModule (panel.getModule());
			setFrameIcon (class_diagramIcon);
			setClosable (true);
			setIconifiable (true);
			setMaximizable (true);
			setResizable (true);
			setDefaultCloseOperation (JInternalFrame.DO_NOTHING_ON_CLOSE);

			getContentPane().add (panel, BorderLayout.CENTER);
			mainForm.setBoundsForInternalFrame (this);
			addInternalFrameListener (this);
		}
		protected void setTitleForModule (ObjModuleT module)
		{
			// A parentOid of -1 puts the module directly under the framework; any other value must
			// name a package in currentModel, or findPackage's result is used without a null
			// check.
			if (module.parentOid==-1) {
				this.setTitle ("Class Diagram: Frame Work / " + module.name);
			} else {
				ObjPackageT parentPackage = mainForm.currentModel.findPackage (module.parentOid);
				this.setTitle ("Class Diagram: " +
					parentPackage.name + " / " + module.name);
			}
		}

		public void internalFrameActivated(InternalFrameEvent e) {
			// Activating a frame makes its panel current in ObjEditor and selects its module in
			// the model; the check skips this when the panel is already current.
			if (mainForm.objEditor.getSelectedPanel()!=panel) {
				mainForm.objEditor.select (panel);				// user clicked left diagram
				mainForm.currentModel.select (panel.getModule());
			}
		}
		public void internalFrameClosed(InternalFrameEvent e) {
		}
		public void internalFrameClosing(InternalFrameEvent e) {
			// Removal must come before dispose so findInternalFrame no longer finds this frame and
			// a later open makes a new one around the same panel.
			mainForm.internalFrames.removeElement (this);
			dispose();
		}
		public void internalFrameDeactivated(InternalFrameEvent e) {
		}
		public void internalFrameDeiconified(InternalFrameEvent e) {
		}
		public void internalFrameIconified(InternalFrameEvent e) {
		}
		public void internalFrameOpened(InternalFrameEvent e) {
		}
	}

	class AgentHandler implements AgentObservableT
	{
		public AgentHandler ()
		{
		}
		public void set (Object source, String action, Object arg)
		{
			// Actions are matched by exact string and action must not be null; "close" resets to a
			// fresh model like "new", "startForm.setText" is ignored, and unknown actions are only
			// printed.
			if (action.equals ("new"))				agentSet_New (arg);
			else if (action.equals ("open"))		agentSet_Open (arg);
			else if (action.equals ("open-recent-file"))		agentSet_OpenRecentFile (arg);
			else if (action.equals ("save"))		agentSet_Save (arg);
			else if (action.equals ("saveAs"))		agentSet_SaveAs (arg);

			else if (action.equals ("cut"))			agentSet_Cut (arg);
			else if (action.equals ("copy"))		agentSet_Copy (arg);
			else if (action.equals ("paste"))		agentSet_Paste (arg);
			else if (action.equals ("delete"))		agentSet_Delete (arg);

			else if (action.equals ("startForm.setText"))		return;

			else if (action.equals ("toolBar-toggle"))		agentSet_ToolbarToggle (arg);
			else if (action.equals ("statusBar-toggle"))	agentSet_StatusBarToggle (arg);
			else if (action.equals ("leftSplit-toggle"))	agentSet_LeftSplitToggle (arg);

			else if (action.equals ("tileHorizontal"))		agentSet_TileHorizontal (arg);
			else if (action.equals ("tileVertical"))		agentSet_TileVertical (arg);
			else if (action.equals ("cascade"))				agentSet_Cascade (arg);

			else if (action.equals ("exit"))				agentSet_Exit (arg);

			else if (action.equals ("open-diagram"))		agentSet_OpenDiagram (arg);
			else if (action.equals ("open-spec"))			agentSet_OpenSpec (arg);
			else if (action.equals ("view-source"))			agentSet_ViewSource (arg);
			else if (action.equals ("close"))		agentSet_New (arg);
			else if (action.equals ("generateSourceCode"))		agentSet_GenerateSourceCode (arg);

			else
				System.out.println (source + ":" + action);
		}
		/**
		 * Every query, including "getPalette", answers null.
		 */
		public Object get (Object source, String action, Object arg) {
			if (action.equals ("getPalette"))		return null;
			return null;
		}
	}
	void agentSet_New (Object arg)
	{
		// Resets first so the old model's frames and panels are gone before the new "Main" module
		// gets its frame.
		resetModel();
		ObjModuleT module = new ObjModuleT (currentModel, "Main");
		currentModel.addModule (module);
		addInternalFrame (objEditor.addPanel (module));
	}
	void agentSet_Open (Object arg)
	{
		// The chooser starts in the working directory and accepts only files.
		JFileChooser fc = new JFileChooser (new File ("."));
		fc.setFileSelectionMode (JFileChooser.FILES_ONLY);
		if (fc.showOpenDialog (MainForm.this)==JFileChooser.APPROVE_OPTION) {
			File afile = fc.getSelectedFile();
			if (afile!=null) {
				resetModel();
				String fileName = afile.getAbsolutePath();
				// The file is read into the existing model, and a frame is opened for its first
				// module before the views are refreshed.
				ObjModelAS1Loader.readObjModel (currentModel, fileName);
				addInternalFrame (objEditor.addPanel (currentModel.firstModule()));
				currentModel.updateViews();

				// A new path is appended; once the list reaches 5 the oldest entry and its menu
				// item are dropped, so at most 4 remain; a path already listed is not moved.
				if (!openedFiles.contains (fileName)) {
					openedFiles.addElement (fileName);
					menus.addRecentFileMenuItem (fileName);
					if (openedFiles.size()>=5) {
						openedFiles.removeElementAt (0);
						menus.removeRecentFileMenuItem (0);
					}
				}
			}
		}
	}
	void agentSet_OpenRecentFile (Object arg)
	{
		// arg is the Integer index of the chosen recent-file menu item, which matches the position
		// in openedFiles since both lists are changed together.
		String fileName = (String)openedFiles.elementAt (((Integer)arg).intValue());
		resetModel();
		ObjModelAS1Loader.readObjModel (currentModel, fileName);
		addInternalFrame (objEditor.addPanel (currentModel.firstModule()));
		currentModel.updateViews();
	}
	void agentSet_Save (Object arg)
	{
		JFileChooser fc = new JFileChooser (new File ("."));
		fc.setFileSelectionMode (JFileChooser.FILES_ONLY);
		// Always asks for a file and writes the whole model through the ASN.1 visitor;
		// agentSet_SaveAs reuses this, so both behave the same.
		if (fc.showSaveDialog (MainForm.this)==JFileChooser.APPROVE_OPTION) {
			File afile = fc.getSelectedFile();
			if (afile!=null) {
				ObjSaveASN1VisitorT v = new ObjSaveASN1VisitorT (afile.getAbsolutePath());
				currentModel.accept (v);
			}
		}
	}
	void agentSet_SaveAs (Object arg)
	{
		agentSet_Save (arg);
	}
	void agentSet_GenerateSourceCode (Object arg)
	{
		JFileChooser fc = new JFileChooser (new File ("."));
		fc.setFileSelectionMode (JFileChooser.FILES_ONLY);
		// Java source for the whole model is written to the chosen path with the package name
		// "mypackage".
		if (fc.showSaveDialog (MainForm.this)==JFileChooser.APPROVE_OPTION && fc.getSelectedFile()!=null)
			currentModel.accept (new ObjSaveJavaVisitorT (fc.getSelectedFile().getAbsolutePath(), "mypackage"));
	}
	void agentSet_Cut (Object arg)
	{
		// Needs a selected panel; the clipboard is emptied so it holds only this selection, which
		// is then deleted and the diagram rebuilt.
		ObjEditorSettings.clipBoard.clearAll ();
		objEditor.getSelectedPanel().drawArea.copySelection();
		objEditor.getSelectedPanel().drawArea.deleteSelection();
		objEditor.getSelectedPanel().drawArea.reconstruct();
	}
	void agentSet_Copy (Object arg)
	{
		// Clears first so the clipboard holds only the latest selection.
		ObjEditorSettings.clipBoard.clearAll ();
		objEditor.getSelectedPanel().drawArea.copySelection();
	}
	void agentSet_Paste (Object arg)
	{
		// Pastes into the selected panel's module; the clipboard is not cleared, so the same
		// content can be pasted again.
		ObjModuleT module = objEditor.getSelectedPanel().getModule();
	    ObjEditorSettings.clipBoard.paste (currentModel, module);
	    objEditor.getSelectedPanel().drawArea.reconstruct ();
	}
	void agentSet_Delete (Object arg)
	{
		objEditor.getSelectedPanel().drawArea.deleteSelection();
		objEditor.getSelectedPanel().drawArea.reconstruct();
	}
	void agentSet_ToolbarToggle (Object arg)
	{
		// arg is the menu check box itself; its state decides whether the toolbar is added or
		// removed, and validate lays the window out again.
		JCheckBoxMenuItem mi = (JCheckBoxMenuItem)arg;
		if (mi.isSelected())
			centerPanel.add (BorderLayout.NORTH, toolBar);
		else
			centerPanel.remove (toolBar);
		this.validate();
	}
	void agentSet_StatusBarToggle (Object arg)
	{
		// Same pattern as the toolbar toggle, for the status bar at the south edge.
		JCheckBoxMenuItem mi = (JCheckBoxMenuItem)arg;
		if (mi.isSelected())
			centerPanel.add (BorderLayout.SOUTH, statusBar);
		else
			centerPanel.remove (statusBar);
		this.validate();

	}
	void agentSet_LeftSplitToggle (Object arg)
	{
		int r = middleSplitPane.getDividerLocation ();	// preserve divider position

		// arg is an Integer from 0 to 3; any other value leaves the layout as is but is still
		// recorded as the last choice.
		switch (((Integer)arg).intValue()) {
			case 0:										// no left split
				centerPanel.remove (middleSplitPane);
				centerPanel.add (BorderLayout.CENTER, rightPanel);
				break;
			case 1:										// document panel left
				// Layout 0 put rightPanel straight into centerPanel, so leaving it must swap the
				// split pane back in (with no constraint BorderLayout uses CENTER) and reattach
				// rightPanel on its right.
				if (oldLeftSplitSituation==0) {
					centerPanel.remove (rightPanel);
					centerPanel.add (middleSplitPane);
					middleSplitPane.setRightComponent (rightPanel);
				}
				middleSplitPane.setLeftComponent (bottomPanel);
				break;
			case 2:										// viewer panel left
				if (oldLeftSplitSituation==0) {
					centerPanel.remove (rightPanel);
					centerPanel.add (middleSplitPane);
					middleSplitPane.setRightComponent (rightPanel);
				}
				middleSplitPane.setLeftComponent (topPanel);
				break;
			case 3:										// both left
				if (oldLeftSplitSituation==0) {
					centerPanel.remove (rightPanel);
					centerPanel.add (middleSplitPane);
					middleSplitPane.setRightComponent (rightPanel);
				}
				// Layouts 1 and 2 moved one panel into the middle split, taking it out of
				// leftSplitPane, so both panels are put back before the divider is set to 65%.
				middleSplitPane.setLeftComponent (leftSplitPane);
				leftSplitPane.setTopComponent (topPanel);
				leftSplitPane.setBottomComponent (bottomPanel);
				leftSplitPane.setDividerLocation (0.65);
				break;
		}
		// Restores the saved divider so the desktop keeps its width across layout changes.
		middleSplitPane.setDividerLocation (r);
		oldLeftSplitSituation = ((Integer)arg).intValue ();
		this.validate();
	}

	void agentSet_Exit (Object arg)
	{
		int result = 0;
		JOptionPane x = new JOptionPane ();
		x.setMessage ("Do you really want to quit?");
		x.setMessageType (JOptionPane.QUESTION_MESSAGE);
		x.setOptionType (JOptionPane.YES_NO_OPTION);
		// The modal dialog blocks until the user answers; closing it without choosing gives null
		// and cancels the exit.
		JDialog d = x.createDialog (MainForm.this, "visualizer.cd");
		d.setResizable (false);
		d.setVisible (true);
		Object selectedValue = x.getValue ();
		if (selectedValue==null)
			return;
		if (selectedValue instanceof Integer)
			result = ((Integer)selectedValue).intValue ();
		// Only Yes leads to windowClosing, which saves the history and ends the JVM.
		if (result == JOptionPane.YES_OPTION)
			windowClosing ();

	}
	void agentSet_TileHorizontal (Object arg)
	{
		Dimension desktopSize = desktopPane.getSize();
		// Only frames in layer 5, where addInternalFrame puts diagrams, are arranged; with seven
		// or more frames all counts stay 0 and nothing moves.
		JInternalFrame[] allFrames = desktopPane.getAllFramesInLayer (5);
		if (allFrames.length==0)
			return;
		int nx=0, wx=0, wy=0, last=0;
		int ny=0, last2=0;

		// One to three frames share a single column, each a full-width strip: three frames on a
		// 900-high desktop get 300 pixels each.
		if (allFrames.length<=3) {
			nx = 1;									// number of columns
			wx = desktopSize.width;					// width
			ny = 1;
			wy = desktopSize.height;				// height
			last = allFrames.length;
			last2 = desktopSize.height/allFrames.length;
		}
		else if (allFrames.length==4) {
			nx = 2;
			wx = desktopSize.width/2;
			ny = 2;
			wy = desktopSize.height/2;
			last = ny;
			last2 = wy;
		}
		else if (allFrames.length==5) {
			nx = 2;
			wx = desktopSize.width/2;
			ny = 2;
			wy = desktopSize.height/2;
			last = 3;
			last2 = desktopSize.height/3;
		}
		else if (allFrames.length==6) {
			nx = 2;
			wx = desktopSize.width/2;
			ny = 3;
			wy = desktopSize.height/3;
			last = 3;
			last2 = desktopSize.height/3;
		}
		int x = 0;
		// All columns but the last hold ny frames of height wy; frame z = x*ny + y fills column x
		// from the top.
		for (x=0; x<nx-1; x++) {			// long columns
			for (int y=0; y<ny; y++) {
				int z = (x*ny)+y;
				allFrames[z].setLocation (x*wx, y*wy);
				allFrames[z].setSize (wx, wy);
			}
		}
		// The last column holds last frames of height last2, starting right after the frames
		// placed above.
		for (int y=0; y<last; y++) {		// short column
			int z = (x*ny)+y;
			allFrames[z].setLocation (x*wx, y*last2);
			allFrames[z].setSize (wx, last2);
		}
	}
	void agentSet_TileVertical (Object arg)
	{
		// Uses the same column arrangement as tileHorizontal.
		agentSet_TileHorizontal (arg);
	}
	void agentSet_Cascade (Object arg)
	{
		JInternalFrame[] allFrames = desktopPane.getAllFramesInLayer (5);
		// Every frame gets the standard size and a 20-pixel step that wraps every 10 frames; each
		// is selected in turn, leaving the last in the array selected; makeWindowCount is not
		// changed.
		for (int x=0; x<allFrames.length; x++) {
			setSizeForInternalFrame (allFrames[x]);
			allFrames[x].setLocation ((x%10)*20, (x%10)*20);
			try {
				allFrames[x].setSelected (true);
			}
			catch (java.beans.PropertyVetoException e) { }
		}
	}
	void agentSet_OpenDiagram (Object arg)
	{
		if (arg instanceof ObjModuleT) {
			openDiagram ((ObjModuleT)arg);
		}
		else if (arg instanceof ObjPackageT) {
			ObjPackageT package_ = (ObjPackageT)arg;
			// A package with no module gets a new "Main" module parented to it; otherwise its
			// first child module is opened.
			Vector modules = currentModel.childrenOf (package_.oid);
			ObjModuleT module;
			if (modules.isEmpty()) {
				module = new ObjModuleT (currentModel);
				module.name = new String ("Main");
				module.parentOid = package_.oid;
				currentModel.startObserver = null;
				currentModel.addModule (module);
			}
			else	// pick first module
				module = (ObjModuleT)modules.firstElement();
			openDiagram (module);
		}
	}
	void agentSet_OpenSpec (Object arg)
	{
		if (arg instanceof ObjModuleT) {
			ObjModuleT n = (ObjModuleT)arg;
			ObjModuleDialog dialog;
		    // Each dialog class keeps one dialog per object: an open one is found and focused
		    // instead of a second being created.
		    if (!ObjModuleDialog.contains (n)) {
			    dialog = new ObjModuleDialog (this, n);
		    }
		    else {
			    dialog = ObjModuleDialog.findDialog (n);
			    dialog.requestFocus();
		    }
		    dialog.setVisible (true);
		}
		else if (arg instanceof ObjClassT) {
			ObjClassT n = (ObjClassT)arg;
			// Classes whose type is "FrameworkInterface" get their own dialog; all other classes
			// use ObjClassDialog.
			if (n.type.equals ("FrameworkInterface")) {
			    ObjFInterfaceDialog dialog;
			    if (!ObjFInterfaceDialog.contains (n)) {
				    dialog = new ObjFInterfaceDialog (this, n);
			    }
			    else {
				    dialog = ObjFInterfaceDialog.findDialog (n);
				    dialog.requestFocus();
			    }
			    dialog.setVisible (true);
			}
			else {
			    ObjClassDialog dialog;
			    if (!ObjClassDialog.contains (n)) {
				    dialog = new ObjClassDialog (this, n, true);
			    }
			    else {
				    dialog = ObjClassDialog.findDialog (n);
				    dialog.requestFocus();
			    }
			    dialog.setVisible (true);
			}

		}
		else if (arg instanceof ObjAggregationT) {
			ObjAggregationT n = (ObjAggregationT)arg;
			ObjAggregDialog dialog;
		    if (!ObjAggregDialog.contains (n)) {
			    dialog = new ObjAggregDialog (this, n);
		    }
		    else {
			    dialog = ObjAggregDialog.findDialog (n);
			    dialog.requestFocus();
		    }
		    dialog.setVisible (true);
		}
		else if (arg instanceof ObjAssociationT) {
			ObjAssociationT n = (ObjAssociationT)arg;
			ObjAssocDialog dialog;
	    	if (!ObjAssocDialog.contains (n)) {
		    	dialog = new ObjAssocDialog (this, n);
	    	}
	    	else {
		    	dialog = ObjAssocDialog.findDialog (n);
		    	dialog.requestFocus();
	    	}
	    	dialog.setVisible (true);
		}
		else if (arg instanceof ObjControlFlowT) {
			ObjControlFlowT n = (ObjControlFlowT)arg;
			ObjControlFlowDialog dialog;
	    	if (!ObjControlFlowDialog.contains (n)) {
		    	dialog = new ObjControlFlowDialog (this, n);
	    	}
	    	else {
		    	dialog = ObjControlFlowDialog.findDialog (n);
		    	dialog.requestFocus();
	    	}
	    	dialog.setVisible (true);
		}
		else if (arg instanceof ObjFrameworkT) {
			ObjFrameworkT n = (ObjFrameworkT)arg;
			ObjFrameworkDialog dialog;
		    if (!ObjFrameworkDialog.contains (n)) {
			    dialog = new ObjFrameworkDialog (this, n);
		    }
		    else {
			    dialog = ObjFrameworkDialog.findDialog (n);
			    dialog.requestFocus();
		    }
		    dialog.setVisible (true);
		}
		else if (arg instanceof ObjInheritanceT) {
			ObjInheritanceT n = (ObjInheritanceT)arg;
			ObjInheritDialog dialog;
	    	if (!ObjInheritDialog.contains (n)) {
		    	dialog = new ObjInheritDialog (this, n);
	    	}
	    	else {
		    	dialog = ObjInheritDialog.findDialog (n);
		    	dialog.requestFocus();
	    	}
	    	dialog.setVisible (true);
		}
		else if (arg instanceof ObjPackageT) {
			ObjPackageT n = (ObjPackageT)arg;
			ObjPackageDialog dialog;
		    if (!ObjPackageDialog.contains (n)) {
			    dialog = new ObjPackageDialog (this, n);
		    }
		    else {
			    dialog = ObjPackageDialog.findDialog (n);
			    dialog.requestFocus();
		    }
		    dialog.setVisible (true);
		}
		else if (arg instanceof ObjAttributeT) {
			ObjAttributeT n = (ObjAttributeT)arg;
			ObjAttribDialog dialog;
		    if (!ObjAttribDialog.contains (n)) {
			    dialog = new ObjAttribDialog (this, n);
		    }
		    else {
			    dialog = ObjAttribDialog.findDialog (n);
			    dialog.requestFocus();
		    }
		    dialog.setVisible (true);
		}
		else if (arg instanceof ObjOperationT) {
			ObjOperationT n = (ObjOperationT)arg;
			ObjOperDialog dialog;
		    if (!ObjOperDialog.contains (n)) {
			    dialog = new ObjOperDialog (this, n);
		    }
		    else {
			    dialog = ObjOperDialog.findDialog (n);
			    dialog.requestFocus();
		    }
		    dialog.setVisible (true);
		}
	}
	void agentSet_ViewSource (Object arg)
	{
		// arg must be an ObjClassT; its source is generated into a memory buffer.
		ObjClassT n = (ObjClassT)arg;
		ByteArrayOutputStream bastream = new ByteArrayOutputStream ();
		PrintWriter out = new PrintWriter (bastream, true);
		ObjMakeSourceVisitorT v = new ObjMakeSourceVisitorT (out, "mypackage");
		n.accept (v);	// classes only supported
		// The writer auto-flushes only on println, so this flush makes sure all text is in the
		// buffer before it is read.
		out.flush();

		// A new source dialog is made on each request; unlike the spec dialogs there is no
		// per-object reuse.
		ObjSourceDialog dialog = new ObjSourceDialog (this);
		dialog.setTitle ("Source : " + n.name);
		dialog.setText (bastream.toString());
		dialog.setVisible (true);
	}
}
