/*
 * Builds the application's menu bar and turns menu clicks into named commands sent to an
 * AgentObservableT. The constructor creates the menus and items, attaches one shared ActionHandler
 * to them, then creates the list that tracks recent-file items. The handler compares the event
 * source against each item field and calls setAgentCommand with a command string and an optional
 * argument; a click on a recent-file item sends that item's position in the list. With no agent
 * set, menu clicks are ignored, while a direct call to setAgentCommand prints the command instead.
 */
package visualizer.scd.form.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import visualizer.scd.data.AgentObservableT;

public class Menus extends JMenuBar {
    JMenuBar menuBar;
    /**
     * Fields starting with m hold menus and those starting with mi hold items; ActionHandler
     * identifies a click by comparing its source with these fields.
     */
    JMenu mFile;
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
     * Recent-file items in the same order as they appear in mOpenRecent; an item's position here
     * is the index sent with the open-recent-file command.
     */
    Vector recentFileMenuItems;

    /**
     * One listener shared by every item, including recent-file items added later; it tells them
     * apart by object identity.
     */
    ActionHandler actionHandler;
    /**
     * Receiver of all commands; null until setAgentObservable is called.
     */
    AgentObservableT agent;

    public Menus() {
        // Order matters: registerListeners dereferences the items made by initializeControls, and
        // addRecentFileMenuItem needs both the handler and the vector created by
        // initializeVariables.
        initializeControls();
        registerListeners();
        initializeVariables();
    }

    /**
     * Creates each menu, fills it, and appends it to this bar; menus appear left to right in the
     * order of the add calls on the bar, and items within a menu in the order they are added to
     * it.
     */
    protected void initializeControls() {
        mFile = new JMenu("File");
        mFile.setMnemonic('f');
        miNew = new JMenuItem("New");
        miNew.setMnemonic('n');
        miNew.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, ActionEvent.CTRL_MASK));// ctrl+n
        mFile.add(miNew);
        miOpen = new JMenuItem("Open...");
        miOpen.setMnemonic('o');
        miOpen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK)); // ctrl+o
        mFile.add(miOpen);
        // Open Recent starts empty; its entries come only from addRecentFileMenuItem.
        mOpenRecent = new JMenu("Open Recent");
        mFile.add(mOpenRecent);
        miClose = new JMenuItem("Close...");
        miClose.setMnemonic('c');
        mFile.add(miClose);
        mFile.addSeparator();
        miPrint = new JMenuItem("Print...");
        miPrint.setMnemonic('p');
        miPrint.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK)); // ctrl+p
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
        mEdit = new JMenu("Edit");
        mEdit.setMnemonic('e');
        miUndo = new JMenuItem("Undo");
        miUndo.setMnemonic('u');
        miUndo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, ActionEvent.CTRL_MASK)); // ctrl+z
        miCopy = new JMenuItem("Copy");
        miCopy.setMnemonic('c');
        miCopy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, ActionEvent.CTRL_MASK)); // ctrl+c
        mEdit.add(miCopy);
        miCut = new JMenuItem("Cut");
        miCut.setMnemonic('t');
        miCut.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, ActionEvent.CTRL_MASK));// ctrl+x
        mEdit.add(miCut);
        miPaste = new JMenuItem("Paste");
        miPaste.setMnemonic('p');
        miPaste.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.CTRL_MASK));// ctrl+v
        mEdit.add(miPaste);
        miDelete = new JMenuItem("Delete");
        miDelete.setMnemonic('d');
        miDelete.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0)); // delete
        mEdit.add(miDelete);
        add(mEdit);


        mFrameworkBrowser = new JMenu("FrameworkBrowser");
        mFrameworkBrowser.setMnemonic('f');
        mFrameworkView = new JMenu("FrameworkView");
        mFrameworkView.setMnemonic('f');
        mDesignPattern = new JMenu("DesignPattern");
        mDesignPattern.setMnemonic('p');
        miOpenDiagram = new JMenuItem("FrameworkDiagram");
        miOpenDiagram.setMnemonic('o');
        miOpenDiagram.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, ActionEvent.CTRL_MASK)); // ctrl+o
        mFrameworkBrowser.add(miOpenDiagram);
        miHotSpot = new JMenuItem("HotSpot");
        miHotSpot.setMnemonic('h');
        miWorkFlow = new JMenuItem("WorkFlow");
        miWorkFlow.setMnemonic('f');
        miInterface = new JMenuItem("Interface");
        miInterface.setMnemonic('i');
        miDesignPatternView = new JMenuItem("DesignPatternView");
        miDesignPatternView.setMnemonic('p');
        miDesignPatternView.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, ActionEvent.CTRL_MASK)); // ctrl+p
        miDesignInformation = new JMenuItem("DesignPatternInfomation");
        miDesignInformation.setMnemonic('i');
        miDesignInformation.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.CTRL_MASK)); // ctrl+t
        add(mFrameworkBrowser);

        mView = new JMenu("View");
        mView.setMnemonic('v');
        // All four check items start selected, so the toolbar, status bar and both left-split
        // panes count as shown at start-up; their state is read again on each click.
        miToolbar = new JCheckBoxMenuItem("ToolBars");
        miToolbar.setSelected(true);
        miToolbar.setMnemonic('r');
        mView.add(miToolbar);
        miStatusBar = new JCheckBoxMenuItem("StatusBar");
        miStatusBar.setSelected(true);
        miStatusBar.setMnemonic('s');
        mView.add(miStatusBar);
        // Documentation and Viewer together decide the left-split state sent to the agent, through
        // getLeftSplitSituation.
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
        mCodeGeneration = new JMenu("CodeGeneration");
        mCodeGeneration.setMnemonic('c');
        miGenerateTemplateCode = new JMenuItem("GenerateTemplateCode");
        miGenerateTemplateCode.setMnemonic('g');
        miGenerateTemplateCode.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F9, 0)); // F9
        mCodeGeneration.add(miGenerateTemplateCode);
        miGenerateSourceCode = new JMenuItem("GenerateSourceCode");
        miGenerateSourceCode.setMnemonic('s');
        miGenerateSourceCode.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F5, ActionEvent.CTRL_MASK));// ctrl+F5
        // The separator is added before the source-code item, so it sits between the two
        // generation items.
        mCodeGeneration.addSeparator();
        mCodeGeneration.add(miGenerateSourceCode);
        add(mCodeGeneration);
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
     * An item sends a command only if it has this shared handler attached; the handler then maps
     * the item to its command name.
     */
    protected void registerListeners() {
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

    protected void initializeVariables() {
        // Raw Vector whose elements are JMenuItem and are cast back when removed.
        recentFileMenuItems = new Vector();
    }

    public void setAgentObservable(AgentObservableT agent) {
        this.agent = agent;
    }

    /**
     * Sends the command with this menu bar as its source; without an agent, the command and its
     * argument are printed to standard output instead.
     */
    public void setAgentCommand(String arg, Object command) {
        if (agent != null)
            agent.set(this, arg, command);
        else
            System.out.println("agent command = " + arg + ",arg = " + command);
    }

    /**
     * Appends to the end of both mOpenRecent and the vector, so the new item's index equals the
     * old size; with two items present, the new one is sent as index 2.
     */
    public void addRecentFileMenuItem(String menuName) {
        JMenuItem menuItem = new JMenuItem(menuName);
        menuItem.addActionListener(actionHandler);
        mOpenRecent.add(menuItem);
        recentFileMenuItems.addElement(menuItem);
    }

    public void removeRecentFileMenuItem(int index) {
        // index must lie in 0..size-1, or elementAt throws ArrayIndexOutOfBoundsException. The
        // item is detached and removed from the menu, then dropped from the vector; later items
        // shift down by one, so after removing index 0 of three, the former index 2 is sent as 1.
        JMenuItem menuItem = (JMenuItem) recentFileMenuItems.elementAt(index);
        menuItem.removeActionListener(actionHandler);
        mOpenRecent.remove(menuItem);
        recentFileMenuItems.removeElementAt(index);
    }

    /**
     * Inner class, so it reads the enclosing item fields and agent at click time; setting the
     * agent later takes effect without attaching the handler again.
     */
    class ActionHandler implements ActionListener {
        public void actionPerformed(ActionEvent event) {
            Object obj = event.getSource();
            // Without an agent every click is dropped here, so the print branch of setAgentCommand
            // is not reached from menu clicks.
            if (agent == null)
                return;
            // The chain is tested top to bottom and the first match wins. ToolBars and StatusBar
            // send the check item itself so the receiver can read its selected state, while
            // Documentation and Viewer both send leftSplit-toggle with the combined value from
            // getLeftSplitSituation.
            if (obj == miNew)
                setAgentCommand("new", null);
            else if (obj == miOpen)
                setAgentCommand("open", null);
            else if (obj == miClose)
                setAgentCommand("close", null);
            else if (obj == miPrintSetup)
                setAgentCommand("printSetup", null);
            else if (obj == miPrint)
                setAgentCommand("print", null);
            else if (obj == miSave)
                setAgentCommand("save", null);
            else if (obj == miSaveAs)
                setAgentCommand("saveAs", null);
            else if (obj == miPrint)
                setAgentCommand("print", null);
            else if (obj == miExit)
                setAgentCommand("exit", null);
            else if (obj == miUndo)
                setAgentCommand("undo", null);
            else if (obj == miCut)
                setAgentCommand("cut", null);
            else if (obj == miCopy)
                setAgentCommand("copy", null);
            else if (obj == miPaste)
                setAgentCommand("paste", null);
            else if (obj == miDelete)
                setAgentCommand("delete", null);
            else if (obj == miToolbar)
                setAgentCommand("toolBar-toggle", miToolbar);
            else if (obj == miStatusBar)
                setAgentCommand("statusBar-toggle", miStatusBar);
            else if (obj == miDocumentation)
                setAgentCommand("leftSplit-toggle", getLeftSplitSituation());
            else if (obj == miViewer)
                setAgentCommand("leftSplit-toggle", getLeftSplitSituation());
            else if (obj == miGenerateTemplateCode)
                setAgentCommand("generateTemplateCode", null);
            else if (obj == miGenerateSourceCode)
                setAgentCommand("generateSourceCode", null);
            else if (obj == miDocumentation)
                setAgentCommand("documentation", null);
            else if (obj == miUseCaseDiagram)
                setAgentCommand("useCaseDiagram", null);
            else if (obj == miClassDiagram)
                setAgentCommand("classDiagram", null);
            else if (obj == miFrameworkDiagram)
                setAgentCommand("frameworkDiagram", null);
            else if (obj == miTileHorizontal)
                setAgentCommand("tileHorizontal", null);
            else if (obj == miTileVertical)
                setAgentCommand("tileVertical", null);
            else if (obj == miCascade)
                setAgentCommand("cascade", null);
            else if (obj == miAbout)
                setAgentCommand("about", null);
            else {
                // A source matching no fixed item is looked up among the recent-file items by
                // reference; the search stops at the first match, and a source found nowhere sends
                // nothing.
                for (int i = 0; i < recentFileMenuItems.size(); i++) {
                    if (obj == recentFileMenuItems.elementAt(i)) {
                        // The position in recentFileMenuItems is boxed as the argument, so it
                        // follows the order of the entries in Open Recent.
                        setAgentCommand("open-recent-file", new Integer(i));
                        break;
                    }
                }
            }
        }
    }

    // bit 0: documentation shown, bit 1: viewer shown
    Integer getLeftSplitSituation() {
        // Adds 1 for Documentation and 2 for Viewer, giving 0 to 3: Viewer alone gives 2, both
        // checked give 3, neither gives 0.
        int controlValue = 0;
        if (miDocumentation.isSelected())
            controlValue++;
        if (miViewer.isSelected())
            controlValue += 2;
        return new Integer(controlValue);
    }
}
