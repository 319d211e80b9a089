/*
 * Builds the main application window: a menu bar and toolbar on top, a status strip at the bottom,
 * and in the centre a tab set (explorer, source tree, EJB tree, extraction results) to the left of
 * a desktop pane for internal frames, which sits above an output message area. The constructor
 * runs drawWindows, which creates the shared components before the menus, because the menus and
 * toolbar buttons are given those components and the menus' action listeners. The explorer's popup
 * gets a MenuMaker whose actions are the static nested AbstractAction classes. Each action holds
 * this frame so that it can reach explore, pjManager and pnlDesk when it fires. When a project
 * changes, addTabbedPanel replaces the source and EJB trees, and tabbRepaint pushes the new
 * objects into the tabs and into the menus that keep their own references.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import Database.DBConnection;

import reflect.ide.MDIDiagramPanel;
import reflect.ide.explore.ExplorePanel;
import reflect.ide.explore.ExplorePopupMenu;
import reflect.ide.menu.MenuMaker;
import reflect.project.ProjectManager;

public class MainPanel extends JFrame {                   
    /**
     * Shared by every instance and loaded from relative paths, so the files are found relative to
     * the process working directory.
     */
    public static final ImageIcon ICON_TAB = new ImageIcon("image/development/J2EEServer16.gif");
    public static final ImageIcon ICON_Tree2 = new ImageIcon("image/development/EnterpriseJavaBean16.gif");
    Dimension screen_size = Toolkit.getDefaultToolkit().getScreenSize();   //화면 크기

    Toolkit toolkit = Toolkit.getDefaultToolkit();         //화면을 만들기 위한 도구를 가져오기 위한 함수
    /**
     * Toolkit.getImage returns at once and loads the image on demand, so a bad path shows up only
     * when the icon is drawn.
     */
    public Image MainIcon = getToolkit().getImage("image/etc/burst.gif");                    // display 하기 위한 아이콘
    public Image imageBack = toolkit.getImage("image/logo/javara_main.gif");                         // 배경 
    /**
     * Created at the start of drawWindows; generateToolBar reads every button icon from it, so it
     * must exist before the toolbar is built.
     */
    public IconPackage iconPackage;

    public JPanel mainPanel = new JPanel();                    //JPanel : 컴포넌 등을 붙일 수 있는 일반 컴포넌트용 컨테이너
    /**
     * Stays null until drawWindows runs; the same instance is then handed to the desktop,
     * ExtractResultsPanel and the Extraction and Generation menus.
     */
    public EditorPanel editorPanel = null;                    // Body 부분에 source를 display 할 panel                                                     
    public JPanel pnlBody = new JPanel();                    //여러개의 Panel을 붙일 수 있는 Panel
    /**
     * Handed to the menus and to the diagram actions, which place their internal frames on it.
     */
    public JDesktopPane pnlDesk = new JDesktopPane();        // widnow 상태의 내부 프레임을 담고 있는 panel
    public TreePanel treePanel;
    public TreeEJBName ejbNameTree;
    public ExtractResultsPanel ejbName;
    
    public ExplorePanel explore;
    public ProjectManager pjManager;

    private MenuMaker maker = null;
    
    private Hashtable menuItems = null;

    public JTextArea outputMessage;
    public JPanel pnlStatus = new JPanel();                 //status bar : 제일 하단 부분
    public EditorMenu mnuEdit;
    public FileMenu mnuFile;
    public InventoryMenu mnuInventory; 
    public VisualizerMenu mnuVisual;
    public DiagramMenu mnuDiagram;
    public ExtractorMenu mnuExtractor;
    public GenerationMenu mnuGeneration;
    public HelpMenu mnuHelp;
    public EnvironmentSetupMenu mnuEnvironment;
    public DBConnection dbCon;
    /**
     * Tab indices follow the addTab order in drawWindows, and tabbRepaint depends on that order: 0
     * Explorer, 1 Sources, 2 EJB, 3 Extraction.
     */
    JTabbedPane tabbedPanel = new JTabbedPane();
    JLabel lblCompany = new JLabel("   Servlet Reverser   ", SwingConstants.CENTER);
    JLabel lblWebSite = new JLabel("   Example Institute   ", SwingConstants.CENTER);
    JLabel lblVersion = new JLabel("   Servlet Reverser   ", SwingConstants.CENTER);
    JLabel lbl1 = new JLabel("                  ", SwingConstants.CENTER);
    JLabel lbl2 = new JLabel("                  ", SwingConstants.CENTER);
    JProgressBar progressBar = new JProgressBar();
    String projectName;
    
    public ProjectName prjName = new ProjectName();

    private MDIDiagramPanel graph = null;
    /**
     * Holds the SystemDiagram opened most recently by SystemClassDiagram; each firing of that
     * action replaces it.
     */
    SystemDiagram systemDiagram;

    /**
     * Any exception from drawWindows is printed and construction still completes with whatever was
     * built; the frame is not made visible here, so the caller must show it.
     */
    public MainPanel() {                //생성자
        //  화면 구성을 위한 함수 호출 - begin
        try
        {
           drawWindows();
        }
        catch(Exception e)
        {
           e.printStackTrace();
        }
        //  화면 구성을 위한 함수 호출 - end
    }
    /**
     * Order matters: the explorer, trees, editor, results panel and DB connection are created
     * before generateMenuBar, which passes them to the menus, and the menus exist before
     * generateToolBar, which takes their listeners.
     */
    private void drawWindows() throws Exception {
        iconPackage = new IconPackage();
        setIconImage(MainIcon);        
        setFont(new Font("SansSerif", Font.PLAIN, 11));
        setTitle("Servlet Reverser");               //Title

        getContentPane().setLayout( new BorderLayout() );
        getContentPane().add(pnlBody, BorderLayout.CENTER);                //Body Panel : 전체를 감싸고 있는 Panel
        getContentPane().add(pnlStatus, BorderLayout.SOUTH);            //status bar : 제일 하단부에 위치.
        
        pnlBody.setLayout(new BorderLayout());                    //Body Panel

        mainPanel.setBorder(BorderFactory.createEtchedBorder());
        mainPanel.setSize(990, 400);
        mainPanel.setLayout(new BorderLayout());

        // createMenuBar runs before explore is assigned; the actions it registers read
        // mMainPanel.explore only when they fire, by which time the field is set.
        explore = new ExplorePanel(new ExplorePopupMenu(createMenuBar()));
        explore.setBorder(new LineBorder(new Color(100, 0, 200), 1));

        pjManager = new ProjectManager(explore, null);
        graph = new MDIDiagramPanel(explore);
        treePanel = new TreePanel(null, this);
        ejbNameTree = new TreeEJBName(this);
                
        // One text area is shared by the editor panel and the message scroll pane below the
        // desktop.
        outputMessage = new JTextArea(" ");
        editorPanel = new EditorPanel(outputMessage);
        // Needs pnlDesk and editorPanel, so it must follow the editor's creation.
        ejbName = new ExtractResultsPanel(this, pnlDesk, editorPanel);
        dbCon = new DBConnection();

        pnlDesk.setBorder(BorderFactory.createEtchedBorder());
        pnlDesk.setLayout(new BorderLayout());
        pnlDesk.setBackground(Color.white);
        pnlDesk.putClientProperty("JDesktopPane.dragMode", "outline");         // 내부 프레임을 끌 때 외곽선만 그린다
        

        // With a BorderLayout and no constraint the editor goes to CENTER and fills the desktop.
        pnlDesk.add(editorPanel);
       
        JLabel lblImageBack = new JLabel();
        lblImageBack.setName("ImageBack");

        // 위: desktop, 아래: 메시지 창 / 왼쪽: explore
        JScrollPane scrollMessage = new JScrollPane(outputMessage);
        // The desktop is above the messages; a 600-pixel divider location gives the desktop the
        // top 600 pixels and the messages the rest.
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, pnlDesk, scrollMessage);
        split.setDividerSize(5);
        split.setDividerLocation(600);

        // Explore tree on the left, starting 200 px wide, in a tab beside the source tree, the EJB
        // result folders and the extraction results.
        tabbedPanel.addTab("Explorer", explore);
        // Sources and EJB must stay at indices 1 and 2, because tabbRepaint swaps components at
        // those positions.
        tabbedPanel.addTab("Sources", treePanel);
        tabbedPanel.addTab("EJB", ICON_Tree2, ejbNameTree);
        tabbedPanel.addTab("Extraction", ICON_TAB, ejbName);
        // The tabs sit on the left with a 200-pixel divider, and the vertical desktop/message
        // split takes the remaining width.
        JSplitPane hSplit = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, tabbedPanel, split);
        hSplit.setDividerLocation(200);
        hSplit.setDividerSize(5);
        mainPanel.add(hSplit, BorderLayout.CENTER);

        /******************* StatusBar - begin *******************/
        pnlStatus.setLayout(new FlowLayout(FlowLayout.LEFT));                    // 정렬( 왼쪽 )        
        // Derived from the screen width, e.g. a 1920-pixel screen gives 1910 by 30.
        pnlStatus.setSize(screen_size.width - 10, 30);
        pnlStatus.setForeground(Color.black);
        pnlStatus.setBorder(BorderFactory.createEtchedBorder());        // Border Line

        lblCompany.setSize(400, 20);
        lblCompany.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lblCompany.setBorder(BorderFactory.createEtchedBorder());        // Border Line
        pnlStatus.add(lblCompany);
        lblWebSite.setSize(300, 20);
        lblWebSite.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lblWebSite.setBorder(BorderFactory.createEtchedBorder());        // Border Line
        pnlStatus.add(lblWebSite);
        lblVersion.setSize(300, 20);
        lblVersion.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lblVersion.setBorder(BorderFactory.createEtchedBorder());        // Border Line
        pnlStatus.add(lblVersion);
        lbl1.setSize(320, 20);
        lbl1.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lbl1.setBorder(BorderFactory.createEtchedBorder());        // Border Line
        // lbl1 and lbl2 hold only spaces, so they show as empty bordered cells whose width comes
        // from that run of spaces.
        pnlStatus.add(lbl1);
        lbl2.setSize(320, 20);
        lbl2.setFont(new Font("SansSerif", Font.PLAIN, 11));
        lbl2.setBorder(BorderFactory.createEtchedBorder());        // Border Line
        pnlStatus.add(lbl2);
 
                //ProgressBar
        progressBar.setSize(700, 100);
        progressBar.setFont(new Font("SansSerif", Font.PLAIN, 11));
        progressBar.setString("Progress Bar");
        progressBar.setValue(50);
        progressBar.setStringPainted(true);
        /******************* StatusBar - end *******************/

        /******************* Menu Bar - begin ********************/
        JPanel pnlMenu = new JPanel();
        // GridLayout(0, 1) means one column with as many rows as needed, so the menu bar and
        // toolbar are stacked as two rows of equal height.
        pnlMenu.setBounds(5, 0, 990, 50);          //X, Y, 가로, 세로
        pnlMenu.setLayout(new GridLayout(0, 1));
        // The menu bar must be generated before the toolbar, since generateToolBar calls
        // getActionListener on mnuFile, mnuEdit and mnuGeneration.
        pnlMenu.add(generateMenuBar());                    //Menu Bar 생성
        pnlMenu.add(generateToolBar());                        //Tool Bar 생성
        /******************** Menu Bar - end *********************/

        pnlBody.add(pnlMenu, BorderLayout.NORTH);
        
        pnlBody.add(mainPanel, BorderLayout.CENTER);
        // pnlStatus was first added to the content pane; adding it to pnlBody removes it from its
        // earlier parent, because a Swing component has only one parent.
        pnlBody.add(pnlStatus, BorderLayout.SOUTH);        
       
        // pack sizes the frame from the preferred sizes of its contents.
        pack();
 
    } 
    /**
     * The menus are built in one order and added to the bar in another; File and Inventory receive
     * the trees that exist at this moment, and later replacements reach them only through
     * tabbRepaint.
     */
    private JMenuBar generateMenuBar() {
        JMenuBar mnBar = new JMenuBar();                                   //메뉴바 생성
        mnuFile = new FileMenu(this, pnlDesk, "File", treePanel, ejbNameTree);        // FileMenu 의 constructor 호출
        mnuEdit = new EditorMenu(this, "Edit");
        mnuInventory = new InventoryMenu(this, pnlDesk, "Analyzation", treePanel, ejbNameTree);
        mnuVisual = new VisualizerMenu(this, pnlDesk, "Visualization");
        // Visualization, Extraction and Generation start disabled here.
        mnuVisual.setEnabled(false);
        mnuDiagram = new DiagramMenu(this, pnlDesk, "Diagram");
        mnuExtractor = new ExtractorMenu(this, pnlDesk, "Extraction", editorPanel, ejbName);
        mnuExtractor.setEnabled(false);
        mnuGeneration = new GenerationMenu(this, pnlDesk, "Generation", outputMessage, editorPanel, ejbNameTree);
        mnuGeneration.setEnabled(false);
        mnuEnvironment = new EnvironmentSetupMenu(this, "Environment", dbCon);
        mnuHelp = new HelpMenu("Help");                               //HelpMenu.java 의 constructor 호출

        // Mnemonics are set for seven menus; Environment and Help get none.
        mnuFile.setMnemonic('f');
        mnuEdit.setMnemonic('e');
        mnuInventory.setMnemonic('A');
        mnuVisual.setMnemonic('v');
        mnuDiagram.setMnemonic('d');        
        mnuExtractor.setMnemonic('x');
        mnuGeneration.setMnemonic('g');

        // Bar order from left to right is File, Edit, Environment, Analyzation, Visualization,
        // Extraction, Generation, Diagram, Help.
        mnBar.add(mnuFile);
        mnBar.add(mnuEdit);
        mnBar.add(mnuEnvironment);
        mnBar.add(mnuInventory);
        mnBar.add(mnuVisual);        
        mnBar.add(mnuExtractor);
        mnBar.add(mnuGeneration);        
        mnBar.add(mnuDiagram);
        mnBar.add(mnuHelp);        

        return mnBar;        
    }
    /**
     * Each button forwards to a menu's action listener, and its action command names the
     * operation; Zoom, Find, Replace, Back and Forward also go through the Edit menu's listener.
     */
    private JToolBar generateToolBar() {
        JToolBar toolBar = new JToolBar();

        //New
        JButton btnNew = new SmallButton(this, iconPackage.getFileNew(), "New");
        // mnuFile must already be built, otherwise getActionListener is called on null.
        btnNew.addActionListener(mnuFile.getActionListener());
        btnNew.setActionCommand("NewFile");
        toolBar.add(btnNew);
        //Open
        JButton btnOpen = new SmallButton(this, iconPackage.getFileOpen(), "Open");
        btnOpen.addActionListener(mnuFile.getActionListener());
        btnOpen.setActionCommand("OpenFile");
        toolBar.add(btnOpen);
        //Close
        JButton btnClose = new SmallButton(this, iconPackage.getFileClose(), "Close");
        btnClose.addActionListener(mnuFile.getActionListener());
        btnClose.setActionCommand("CloseFile");
        toolBar.add(btnClose);
        
        //Separator
        toolBar.add(new JLabel(iconPackage.getSeparator()));
        
        //Undo
        JButton btnUndo = new SmallButton(this, iconPackage.getEditUndo(), "Undo");
        btnUndo.addActionListener(mnuEdit.getActionListener());
    	btnUndo.setActionCommand("Undo");        
        toolBar.add(btnUndo);
        //Redo
        JButton btnRedo = new SmallButton(this, iconPackage.getEditRedo(), "Redo");
        btnRedo.addActionListener(mnuEdit.getActionListener());
     	btnRedo.setActionCommand("Redo");
        toolBar.add(btnRedo);
        
        //Separator
        toolBar.add(new JLabel(iconPackage.getSeparator()));

        //Cut
        JButton btnCut = new SmallButton(this, iconPackage.getEditCut(), "Cut");
        btnCut.addActionListener(mnuEdit.getActionListener());
    	btnCut.setActionCommand("Cut");        
        toolBar.add(btnCut);
        //Copy
        JButton btnCopy = new SmallButton(this, iconPackage.getEditCopy(), "Copy");
        btnCopy.addActionListener(mnuEdit.getActionListener());
    	btnCopy.setActionCommand("Copy");        
        toolBar.add(btnCopy);
        //Paste
        JButton btnPaste = new SmallButton(this, iconPackage.getEditPaste(), "Paste");
        btnPaste.addActionListener(mnuEdit.getActionListener());
    	btnPaste.setActionCommand("Paste");        
        toolBar.add(btnPaste);
        
        //Separator
        toolBar.add(new JLabel(iconPackage.getSeparator()));
        
        //Zoom in
        JButton btnZoomIn = new SmallButton(this, iconPackage.getViewZoomIn(), "Zoom In");
        btnZoomIn.addActionListener(mnuEdit.getActionListener());
    	btnZoomIn.setActionCommand("Zoom In");   
        toolBar.add(btnZoomIn);
        //Zoom out
        JButton btnZoomOut = new SmallButton(this, iconPackage.getViewZoomOut(), "Zoom Out");
        btnZoomOut.addActionListener(mnuEdit.getActionListener());
    	btnZoomOut.setActionCommand("Zoom Out");   
        toolBar.add(btnZoomOut);
        
        //Separator
        toolBar.add(new JLabel(iconPackage.getSeparator()));
        
        //Find
        JButton btnFind = new SmallButton(this, iconPackage.getSearchFind(), "Find");
        btnFind.addActionListener(mnuEdit.getActionListener());
    	btnFind.setActionCommand("Find");   
        toolBar.add(btnFind);
        //Replace
        JButton btnReplace = new SmallButton(this, iconPackage.getSearchReplace(), "Replace");
        btnReplace.addActionListener(mnuEdit.getActionListener());
    	btnReplace.setActionCommand("Replace");   
        toolBar.add(btnReplace);

        //Separator
        toolBar.add(new JLabel(iconPackage.getSeparator()));
        
        //Back
        JButton btnBack = new SmallButton(this, iconPackage.getSelectBack(), "Back");
        btnBack.addActionListener(mnuEdit.getActionListener());
    	btnBack.setActionCommand("Back");   
        toolBar.add(btnBack);        
        //Forward
        JButton btnForward = new SmallButton(this, iconPackage.getSelectForward(), "Forward");
        btnForward.addActionListener(mnuEdit.getActionListener());
    	btnForward.setActionCommand("Forward");   
        toolBar.add(btnForward);
        
        //Separator
        toolBar.add(new JLabel(iconPackage.getSeparator()));
        
        //Compile
        JButton btnCompile = new SmallButton(this, iconPackage.getCompile(), "compile");
        // Compile is the only toolbar button routed to the Generation menu's listener.
        btnCompile.addActionListener(mnuGeneration.getActionListener());
        btnCompile.setActionCommand("compile");  
        toolBar.add(btnCompile);
        
        //Separator
        toolBar.add(new JLabel(iconPackage.getSeparator()));
        
        return toolBar;
    }

    // 새 project에 맞춰 treePanel과 ejbNameTree를 다시 만든다
    public void addTabbedPanel(String pjName) {
        // The fields are replaced; tabbRepaint hands the new objects to the tabs and the menus.
        treePanel = new TreePanel(pjName, this);                        //treePanel 초기화.
        // A new EJB tree is built on every call, so the state of the previous tree is dropped.
        ejbNameTree = new TreeEJBName(this);
        tabbRepaint();
    }

    /**
     * Reinstalls the current treePanel and ejbNameTree into the tabs and menus without creating
     * new ones.
     */
    public void removeTabbedPanel() {
        tabbRepaint();
    }

    public void tabbRepaint() {
        // Tabs 1 and 2 are Sources and EJB. Each menu keeps its own reference, so all of them must
        // be reassigned, and the Generation menu holds only the EJB tree.
        tabbedPanel.setComponentAt(1, treePanel);
        tabbedPanel.setComponentAt(2, ejbNameTree);
        mnuFile.treePanel = treePanel;
        mnuFile.ejbNameTree = ejbNameTree;
        mnuInventory.treePanel = treePanel;
        mnuInventory.ejbNameTree = ejbNameTree;
        mnuGeneration.ejbNameTree = ejbNameTree;
    }
 
    /**
     * Reads the static value held by ProjectName, which setProjectName writes.
     */
    public String getProjectName() {
        return ProjectName.getProjectName();
    } 

    /**
     * Writes through the prjName instance.
     */
    public void setProjectName(String s) {
        prjName.setProjectName(s);
    }

    public JTabbedPane getTabbedPanel() {
        return tabbedPanel;
    }

    public TreePanel getTreePanel() {
        return treePanel;
    }

    /**
     * Only the field changes; the Sources tab and the menus keep the old tree until tabbRepaint
     * runs.
     */
    public void setTreePanel(TreePanel tree) {
       treePanel = tree;
    }

    public EditorPanel getEditorPanel() {
        return editorPanel;
    }

    /**
     * Only the field changes; the desktop, the results panel and the menus were given the earlier
     * editor at construction and are not updated here.
     */
    public void setEditorPanel(EditorPanel editor) {
        editorPanel = editor;
    }

    /**
     * Matching is exact and case-sensitive; any other name, such as "Diagram", returns the Help
     * menu, and a null name throws NullPointerException.
     */
    public JMenu getMenu(String menuName) {
        if(menuName.equals("File")) return mnuFile;
        else if(menuName.equals("Edit")) return mnuEdit;
        else  return mnuHelp;                
    }
    /**
     * Returns a MenuMaker for the explorer popup, not a JMenuBar; the four check-box items are
     * keyed by view name, have empty labels and start selected.
     */
    private MenuMaker createMenuBar() {

        Hashtable checkboxes = new Hashtable();
        checkboxes.put("explore", new JCheckBoxMenuItem("", true));
        checkboxes.put("editor", new JCheckBoxMenuItem("", true));
        checkboxes.put("graph", new JCheckBoxMenuItem("", true));
        checkboxes.put("message", new JCheckBoxMenuItem("", true));

        maker = new MenuMaker(checkboxes);
        menuItems = maker.getMenuItems();
 
        // Each action is registered under a string key and holds this frame, so it can find the
        // explorer, project manager and desktop when fired.
        maker.registerAction("SRD", new SystemResourceDiagram(this));
        maker.registerAction("SFD", new ServletFlowDiagram(this));
        maker.registerAction("SCD", new SystemClassDiagram(this));
        maker.registerAction("SourceCodeView", new SourceViewer(this));
        maker.registerAction("Generate SFD", new GenerateSFD(this));

        return maker;
    }  

    public static class SourceViewer extends AbstractAction {
        private final MainPanel mMainPanel;

        public SourceViewer(MainPanel app) {
            mMainPanel = app;

        }
  
        public void actionPerformed(ActionEvent ev) {
            // The selected explorer cell comes back as a path string, which the project manager
            // maps to a program file name.
            String nodePath = mMainPanel.explore.getExploreModel().getSelectedTreeCell();
            String fileName = mMainPanel.pjManager.getProgramName(nodePath);
                        
            // A null file name means the selected cell maps to no program, and no editor opens.
            if (fileName != null) {
                // Each firing opens a new EditorFrame, even for a file that is already open.
                new EditorFrame().getEditorPanel().addFile(fileName);
            }              
        }

    }
    public static class GenerateSFD extends AbstractAction {
        private final MainPanel mMainPanel;

        public GenerateSFD(MainPanel app) {
            mMainPanel = app;
        }
   
        public void actionPerformed(ActionEvent ev) {                       
        
            // Requires a selected node: with no selection getSelectionPath returns null, and the
            // next line throws.
            TreePath treePath = mMainPanel.explore.tree.getSelectionPath();
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)treePath.getLastPathComponent();
           
            // The parent node's text is the class name and the selected node's text is the method
            // name; selecting "doGet" under "LoginServlet" gives className "LoginServlet" and
            // methodName "doGet".
            String className = node.getParent().toString();
            String methodName = node.toString();
            System.out.println("className = " + className + ", methodName = " + methodName);        

            // Unlike ServletFlowDiagram, this action does not call selectedPanel on the diagram it
            // builds.
            new SFDiagram(mMainPanel, mMainPanel.pnlDesk, className, methodName);
        
        }
   
    }
    /**
     * The resource, flow and class diagram actions of the explorer popup open the diagram they
     * are named for; the resource and class diagrams are drawn from the parsed classes.
     */
    public static class SystemResourceDiagram extends AbstractAction {
        private final MainPanel mMainPanel;

        public SystemResourceDiagram(MainPanel app) {
            mMainPanel = app;
        }
 
        public void actionPerformed(ActionEvent ev) {
            // Each firing builds a new diagram on the desktop and calls selectedPanel on it.
            new SRDiagram(mMainPanel, mMainPanel.pnlDesk, true).selectedPanel();
        }
    }

    public static class ServletFlowDiagram extends AbstractAction {
        private final MainPanel mMainPanel;

        public ServletFlowDiagram(MainPanel app) {
            mMainPanel = app;
        }

        public void actionPerformed(ActionEvent ev)
        {
            // Passing null class and method names, unlike GenerateSFD, which passes the selected
            // node's names.
            new SFDiagram(mMainPanel, mMainPanel.pnlDesk, null, null).selectedPanel();
        }

    }

    public static class SystemClassDiagram extends AbstractAction {
        private final MainPanel mMainPanel;

        public SystemClassDiagram(MainPanel app) {
            mMainPanel = app;
        }

        public void actionPerformed(ActionEvent ev)
        {
            // Stored on the frame before selectedPanel is called, so MainPanel keeps a reference
            // to the diagram currently shown.
            mMainPanel.systemDiagram = new SystemDiagram(mMainPanel, mMainPanel.pnlDesk, true);
            mMainPanel.systemDiagram.selectedPanel();
			
        }

    }

    static public class MakeFrame extends AbstractAction {
        private final MainPanel mMainPanel;

        public MakeFrame(MainPanel app) {
            mMainPanel = app;
        }

        /**
         * Each firing opens a new empty 700 by 700 frame at the screen origin.
         */
        public void actionPerformed(ActionEvent ev) {

            JFrame frame = new JFrame();
            frame.setSize(700, 700);
            frame.setLocation(0, 0);
            frame.setVisible(true);
        }
    } 
 
    /**
     * A flat toolbar button that shows a border only under mouse interaction: raised on hover,
     * lowered while pressed, empty otherwise.
     */
    static public class SmallButton extends JButton implements MouseListener {
        protected Border m_raised;

        protected Border m_lowered;

        protected Border m_inactive;
        private final MainPanel mMainPanel;

        public SmallButton(MainPanel app, Icon icon, String toolTip) {
            super(icon);
            mMainPanel = app;

            m_raised = new BevelBorder(BevelBorder.RAISED);
            m_lowered = new BevelBorder(BevelBorder.LOWERED);
            // The empty border has 2-pixel insets on every side, so the flat state takes space
            // without drawing any edge.
            m_inactive = new EmptyBorder(2, 2, 2, 2);
            setBorder(m_inactive);

            setMargin(new Insets(1, 1, 1, 1));
            setToolTipText(toolTip);
            
            // The button listens to its own mouse events to switch borders.
            addMouseListener(this);
            // A click does not move keyboard focus to the button, so focus stays on the component
            // that had it.
            setRequestFocusEnabled(false);
        }

        /**
         * Returning 0.5 centres the button vertically in the toolbar row.
         */
        public float getAlignmentY() {
            return 0.5f;
        }
  
        public void mousePressed(MouseEvent e) {
            setBorder(m_lowered);
        }
  
        /**
         * Release goes back to the flat border even while the pointer is still over the button;
         * the raised border returns only on the next mouseEntered.
         */
        public void mouseReleased(MouseEvent e) {
            setBorder(m_inactive);
        }
  
        public void mouseClicked(MouseEvent e){ } 
        public void mouseEntered(MouseEvent e) {
            setBorder(m_raised);
        }
  
        public void mouseExited(MouseEvent e) {
            setBorder(m_inactive);
        }
    }
    
}
