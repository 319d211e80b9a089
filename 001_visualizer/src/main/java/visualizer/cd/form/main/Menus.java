/*
 * Builds the application's menu bar and turns menu choices into string commands for an
 * AgentObservableT. One shared ActionHandler listens to the menu items and matches the event
 * source by identity against the item fields. It then calls setAgentCommand with a command key
 * and, for some items, an argument, and the agent receives this menu bar as the sender.
 * Recent-file items are added and removed at run time, and an item's position in
 * recentFileMenuItems becomes the argument of the "open-recent-file" command. Until
 * setAgentObservable is called, menu choices send nothing.
 */
package visualizer.cd.form.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import visualizer.cd.data.AgentObservableT;

public class Menus extends JMenuBar
{

	// Menus
	JMenuBar menuBar;

	JMenu mFile;

	// MenuItems
	JMenuItem miNew;

	JMenuItem miOpen;

	JMenu mOpenRecent;

	JMenuItem miClose;
	
	JMenuItem miPrintSetup;

	JMenuItem miPrint;

	JMenuItem miSave;

	JMenuItem miSaveAs;
	
	JMenuItem miExit;

	JMenu mEdit;

	JMenuItem miUndo;

	JMenuItem miCut;
	
	JMenuItem miCopy;

	JMenuItem miPaste;

	JMenuItem miDelete;

	JMenu mFrameworkBrowser;

	JMenu mFrameworkView;

	JMenu mDesignPattern;

	JMenuItem miOpenDiagram;

	JMenuItem miHotSpot;

	JMenuItem miInterface;
	
	JMenuItem miWorkFlow;
	
	JMenuItem miDesignPatternView;

	JMenuItem miDesignInformation;
	
	JMenu mView;

	JCheckBoxMenuItem miToolbar;
	
	JCheckBoxMenuItem miStatusBar;
	
	JCheckBoxMenuItem miDocumentation;
	
	JCheckBoxMenuItem miViewer;
	
	JMenuItem miZoomIn;

	JMenuItem miZoomOut;

	JMenu mCodeGeneration;

	JMenuItem miGenerateTemplateCode;

	JMenuItem miGenerateSourceCode;

	JMenuItem miCodeView1;

	JMenu mModeler;

	JMenuItem miUseCaseDiagram;

	JMenuItem miSequenceDiagram;

	JMenuItem miClassDiagram;

	JMenuItem miActivityDiagram;

	JMenuItem miFrameworkDiagram;
	
	JMenu mWindow;

	JMenuItem miTileHorizontal;
	
	JMenuItem miTileVertical;

	JMenuItem miCascade;

	JMenu mHelp;

	JMenuItem miAbout;

	JMenuItem miIndex;

	/**
	 * Holds the recent-file items in the same order as they appear under mOpenRecent. An item's
	 * index here is the number sent with "open-recent-file", so that number changes when an
	 * earlier item is removed.
	 */
	Vector recentFileMenuItems;

	ActionHandler actionHandler;

	/**
	 * Null until setAgentObservable is called; while it is null, ActionHandler drops every menu
	 * event.
	 */
	AgentObservableT agent;

	/**
	 * The order matters: registerListeners attaches the handler to items that initializeControls
	 * has just created. addRecentFileMenuItem needs both actionHandler and the Vector, so it can
	 * be used only after the constructor has finished.
	 */
	public Menus()
	{
		super();
		initializeControls();
		registerListeners();
		initializeVariables();
	}

	/**
	 * Creates the menus and items and sets their mnemonics and keyboard accelerators. The
	 * top-level menus are added to this bar left to right as File, Edit, FrameworkBrowser, View,
	 * CodeGeneration, Modeler, Window and Help.
	 */
	protected void initializeControls()
	{
		// mFile
		mFile = new JMenu("File");
		mFile.setMnemonic('f');
		miNew = new JMenuItem("New");
		miNew.setMnemonic('n');
		miNew.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,
				ActionEvent.CTRL_MASK));
		mFile.add(miNew);

		miOpen = new JMenuItem("Open...");
		miOpen.setMnemonic('o');
		miOpen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,
				ActionEvent.CTRL_MASK));
		mFile.add(miOpen);

		// Starts empty; its entries come only from addRecentFileMenuItem.
		mOpenRecent = new JMenu("Open Recent");
		mFile.add(mOpenRecent);

		miClose = new JMenuItem("Close...");
		miClose.setMnemonic('c');
		mFile.add(miClose);

		mFile.addSeparator();

		miPrint = new JMenuItem("Print...");
		miPrint.setMnemonic('p');
		miPrint.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P,
				ActionEvent.CTRL_MASK));
		mFile.add(miPrint);
		
		miPrintSetup = new JMenuItem("PrintSetup");
		miPrintSetup.setMnemonic('s');
		mFile.add(miPrintSetup);

		mFile.addSeparator();
		
		miSave = new JMenuItem("Save...");
		miSave.setMnemonic('s');
		mFile.add(miSave);

		miSaveAs = new JMenuItem("Save As...");
		miSaveAs.setMnemonic('a');
		mFile.add(miSaveAs);

		mFile.addSeparator();

		miExit = new JMenuItem("Exit");
		miExit.setMnemonic('x');
		mFile.add(miExit);

		add(mFile);

		// mEdit
		mEdit = new JMenu("Edit");
		mEdit.setMnemonic('e');

		miUndo = new JMenuItem("Undo");
		miUndo.setMnemonic('u');
		miUndo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z,
				ActionEvent.CTRL_MASK));

		miCopy = new JMenuItem("Copy");
		miCopy.setMnemonic('c');
		miCopy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,
				ActionEvent.CTRL_MASK));
		mEdit.add(miCopy);

		miCut = new JMenuItem("Cut");
		miCut.setMnemonic('t');
		miCut.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X,
				ActionEvent.CTRL_MASK));
		mEdit.add(miCut);
	
		miPaste = new JMenuItem("Paste");
		miPaste.setMnemonic('p');
		miPaste.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V,
				ActionEvent.CTRL_MASK));
		mEdit.add(miPaste);
	
		miDelete = new JMenuItem("Delete");
		miDelete.setMnemonic('d');
		miDelete.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE,0));
		mEdit.add(miDelete);

		add(mEdit);

		// mFrameworkBrowser
		mFrameworkBrowser = new JMenu("FrameworkBrowser");
		mFrameworkBrowser.setMnemonic('f');

		mFrameworkView = new JMenu("FrameworkView");
		mFrameworkView.setMnemonic('f');

		mDesignPattern = new JMenu("DesignPattern");
		mDesignPattern.setMnemonic('p');

		// FrameworkBrowser mSubmenu
		miOpenDiagram = new JMenuItem("FrameworkDiagram");
		miOpenDiagram.setMnemonic('o');
		miOpenDiagram.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,
				ActionEvent.CTRL_MASK));
		mFrameworkBrowser.add(miOpenDiagram);
		miHotSpot = new JMenuItem("HotSpot");
		miHotSpot.setMnemonic('h');
		miWorkFlow = new JMenuItem("WorkFlow");
		miWorkFlow.setMnemonic('f');
		miInterface = new JMenuItem("Interface");
		miInterface.setMnemonic('i');
		miDesignPatternView = new JMenuItem("DesignPatternView");
		miDesignPatternView.setMnemonic('p');
		miDesignPatternView.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P,
				ActionEvent.CTRL_MASK));
		miDesignInformation = new JMenuItem("DesignPatternInfomation");
		miDesignInformation.setMnemonic('i');
		miDesignInformation.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T,
				ActionEvent.CTRL_MASK));

		add(mFrameworkBrowser);

		// mView
		mView = new JMenu("View");
		mView.setMnemonic('v');
		// Every View check box starts selected, so getLeftSplitSituation returns 3 until the user
		// clears one.
		miToolbar = new JCheckBoxMenuItem("ToolBars");
		miToolbar.setSelected(true);
		miToolbar.setMnemonic('r');
		mView.add(miToolbar);
		
		miStatusBar = new JCheckBoxMenuItem("StatusBar");
		miStatusBar.setSelected(true);
		miStatusBar.setMnemonic('s');
		mView.add(miStatusBar);

		miDocumentation = new JCheckBoxMenuItem("Documentation");
		miDocumentation.setSelected(true);
		miDocumentation.setMnemonic('d');
		mView.add(miDocumentation);
	
		miViewer = new JCheckBoxMenuItem("Viewer");
		miViewer.setSelected(true);
		miViewer.setMnemonic('v');
		mView.add(miViewer);

		miZoomIn = new JMenuItem("Zoom-In");
		mView.add(miZoomIn);
		
		miZoomOut = new JMenuItem("Zoom-Out");
		mView.add(miZoomOut);

		add(mView);
		
		// mCodeGeneration
		mCodeGeneration = new JMenu("CodeGeneration");
		mCodeGeneration.setMnemonic('c');

		miGenerateTemplateCode = new JMenuItem("GenerateTemplateCode");
		miGenerateTemplateCode.setMnemonic('g');
		miGenerateTemplateCode.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F9,
				0));
		mCodeGeneration.add(miGenerateTemplateCode);
		
		miGenerateSourceCode = new JMenuItem("GenerateSourceCode");
		miGenerateSourceCode.setMnemonic('s');
		miGenerateSourceCode.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5,
				ActionEvent.CTRL_MASK));
		mCodeGeneration.addSeparator();
		mCodeGeneration.add(miGenerateSourceCode);
		
		add(mCodeGeneration);

		// mModeler
		mModeler = new JMenu("Modeler");
		mModeler.setMnemonic('m');

		miUseCaseDiagram = new JMenuItem("UseCaseDiagram");
		miUseCaseDiagram.setMnemonic('u');

		miSequenceDiagram = new JMenuItem("SequenceDiagram");
		miSequenceDiagram.setMnemonic('s');

		miClassDiagram = new JMenuItem("ClassDiagram");
		miClassDiagram.setMnemonic('c');
		mModeler.add(miClassDiagram);
		
		mModeler.addSeparator();

		miActivityDiagram = new JMenuItem("ActivityDiagram");
		miActivityDiagram.setMnemonic('a');

		miFrameworkDiagram = new JMenuItem("FrmaeworkDiagram");
		miFrameworkDiagram.setMnemonic('f');
		mModeler.add(miFrameworkDiagram);

		add(mModeler);

		// mWindow
		mWindow = new JMenu("Window");
		mWindow.setMnemonic('w');

		miTileHorizontal = new JMenuItem("Tile Horizontal");
		miTileHorizontal.setMnemonic('h');
		mWindow.add(miTileHorizontal);
		
		miTileVertical = new JMenuItem("Tile Vertical");
		miTileVertical.setMnemonic('v');
		mWindow.add(miTileVertical);

		miCascade = new JMenuItem("Cascade");
		miCascade.setMnemonic('c');
		mWindow.add(miCascade);
		
		add(mWindow);

		// mHelp
		mHelp = new JMenu("Help");
		mHelp.setMnemonic('h');

		miAbout = new JMenuItem("About");
		miAbout.setMnemonic('a');
		mHelp.add(miAbout);

		miIndex = new JMenuItem("Index");
		miIndex.setMnemonic('i');
		mHelp.add(miIndex);
		
		add(mHelp);
	}

	/**
	 * Registers the single shared handler on the fixed items. addRecentFileMenuItem gives each
	 * recent-file item the same handler, which is what lets actionPerformed find those items in
	 * its final branch.
	 */
	protected void registerListeners()
	{
		actionHandler = new ActionHandler();
		miNew.addActionListener(actionHandler);
		miOpen.addActionListener(actionHandler);
		miClose.addActionListener(actionHandler);
		miPrintSetup.addActionListener(actionHandler);
		miPrint.addActionListener(actionHandler);
		miSave.addActionListener(actionHandler);
		miSaveAs.addActionListener(actionHandler);
		miExit.addActionListener(actionHandler);

		miUndo.addActionListener(actionHandler);
		miCut.addActionListener(actionHandler);
		miCopy.addActionListener(actionHandler);
		miPaste.addActionListener(actionHandler);
		miDelete.addActionListener(actionHandler);

		miToolbar.addActionListener(actionHandler);
		miStatusBar.addActionListener(actionHandler);
		miDocumentation.addActionListener(actionHandler);
		miViewer.addActionListener(actionHandler);

		miGenerateTemplateCode.addActionListener(actionHandler);
		miGenerateSourceCode.addActionListener(actionHandler);


		miUseCaseDiagram.addActionListener(actionHandler);
		miSequenceDiagram.addActionListener(actionHandler);
		miClassDiagram.addActionListener(actionHandler);
		miFrameworkDiagram.addActionListener(actionHandler);

		miTileHorizontal.addActionListener(actionHandler);
		miTileVertical.addActionListener(actionHandler);
		miCascade.addActionListener(actionHandler);

		miAbout.addActionListener(actionHandler);
	}

	protected void initializeVariables()
	{
		recentFileMenuItems = new Vector<>();
	}
	
	public void setAgentObservable(AgentObservableT agent)
	{
		this.agent = agent;	
	}
	
	/**
	 * Passes the command to the agent with this menu bar as the sender. With no agent set, it only
	 * prints the key and the argument to standard output, for example "agent command = save,arg =
	 * null".
	 */
	public void setAgentCommand(String key,Object arg)
	{
		if (agent!=null) 
		{
			agent.set(this,key,arg);
		}
		else {
			System.out.println("agent command = " + 
			key + ",arg = " +
			arg);		
		}
	}
	
	/**
	 * Appends the new item at the end of both the Open Recent submenu and the Vector, so its index
	 * is the size before the call. With two items already present, the new item is sent as number
	 * 2.
	 */
	public void addRecentFileMenuItem(String label)
	{
		JMenuItem item = new JMenuItem(label);
		item.addActionListener(actionHandler);
		mOpenRecent.add(item);
		recentFileMenuItems.addElement(item);
	}
	
	/**
	 * Removes the item at the given index from the handler, the submenu and the Vector together.
	 * An index outside 0 to size minus one makes elementAt throw ArrayIndexOutOfBoundsException
	 * before anything is removed. Later items shift down by one, so their open-recent-file numbers
	 * drop as well.
	 */
	public void removeRecentFileMenuItem(int num)
	{
		JMenuItem item = (JMenuItem)recentFileMenuItems.elementAt(num);
		item.removeActionListener(actionHandler);
		mOpenRecent.remove(item);
		recentFileMenuItems.removeElementAt(num);
	}

	/**
	 * Dispatches by comparing the event source by identity with each item field in turn, and the
	 * first matching branch wins. A source that matches no fixed item is looked up among the
	 * recent-file items.
	 */
	class ActionHandler implements ActionListener
	{

		public void actionPerformed(ActionEvent event)
		{
			Object source = event.getSource();
			
			// Returning here means that, before an agent is set, no command is produced, not even
			// the standard-output message from setAgentCommand.
			if (agent==null) return;
			
			if (source == miNew)
			{
				setAgentCommand("new",null);
			}
			else if (source == miOpen)
			{
				setAgentCommand("open",null);
			}
			else if (source == miClose)
			{
				setAgentCommand("close",null);
			}
			else if (source == miPrintSetup)
			{
				setAgentCommand("printSetup",null);
			}
			else if (source == miPrint)
			{
				setAgentCommand("print",null);
			}
			else if (source == miSave)
			{
				setAgentCommand("save",null);
			}
			else if (source == miSaveAs)
			{
				setAgentCommand("saveAs",null);
			}
			else if (source == miPrint)
			{
				setAgentCommand("print",null);
			}
			else if (source == miExit)
			{
				setAgentCommand("exit",null);
			}
			else if (source == miUndo)
			{
				setAgentCommand("undo",null);
			}
			else if (source == miCut)
			{
				setAgentCommand("cut",null);
			}
			else if (source == miCopy)
			{
				setAgentCommand("copy",null);
			}
			else if (source == miPaste)
			{
				setAgentCommand("paste",null);
			}
			else if (source == miDelete)
			{
				setAgentCommand("delete",null);
			}
			else if (source == miToolbar)
			{
				// Sends the check box itself, so the receiver can read its selected state after
				// the toggle.
				setAgentCommand("toolBar-toggle",miToolbar);
			}
			else if (source == miStatusBar)
			{
				setAgentCommand("statusBar-toggle",miStatusBar);
			}
			else if (source == miDocumentation || source == miViewer)
			{
				// Either check box sends the same command, carrying the combined state of both
				// boxes rather than which one was clicked.
				setAgentCommand("leftSplit-toggle",getLeftSplitSituation());
			}
			else if (source == miGenerateTemplateCode)
			{
				setAgentCommand("generateTemplateCode",null);
			}
			else if (source == miGenerateSourceCode)
			{
				setAgentCommand("generateSourceCode",null);
			}
			else if (source == miDocumentation)
			{
				setAgentCommand("documentation",null);
			}
			else if (source == miUseCaseDiagram)
			{
				setAgentCommand("useCaseDiagram",null);
			}
			else if (source == miClassDiagram)
			{
				setAgentCommand("classDiagram",null);
			}
			else if (source == miFrameworkDiagram)
			{
				setAgentCommand("frameworkDiagram",null);
			}
			else if (source == miTileHorizontal)
			{
				setAgentCommand("tileHorizontal",null);
			}
			else if (source == miTileVertical)
			{
				setAgentCommand("tileVertical",null);
			}
			else if (source == miCascade)
			{
				setAgentCommand("cascade",null);
			}
			else if (source == miAbout)
			{
				setAgentCommand("about",null);
			}
			else
			{
				// Searches the recent items one by one and sends the matching position as an
				// Integer; a source that matches nothing sends no command.
				for(int num = 0; num < recentFileMenuItems.size(); num++)
				{
					if(source == recentFileMenuItems.elementAt(num))
					{
						setAgentCommand("open-recent-file",new Integer(num));
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Encodes the two View check boxes as bits: Documentation adds 1 and Viewer adds 2. The result
	 * is 0 when both are cleared, 1 with only Documentation selected, 2 with only Viewer selected
	 * and 3 when both are selected.
	 */
	Integer getLeftSplitSituation()
	{
		int sum = 0;
		
		if(miDocumentation.isSelected())
			sum += 1;
		
		if(miViewer.isSelected())
			sum += 2;
		
		return new Integer(sum);
	}
}
