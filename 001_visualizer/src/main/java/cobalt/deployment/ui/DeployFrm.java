/*
 * Runs a Swing window for packaging and deploying J2EE modules, where a tree on the left lists
 * module handles and the right side shows the panel or descriptor editor for the selected node.
 * Tree selection sets the shared current handle, which the packaging, deployable-toggle and deploy
 * actions then act on. Turning a handle deployable asks DeploymentConfig for a server-specific
 * descriptor, stores it on the handle and adds config and server nodes to the tree; turning it
 * undeployable removes them again. Deploying packages the archives first, then runs
 * ServerManager.deploy on a background thread. Results go to a read-only message area that has a
 * "Clear All" popup.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ApplicationClientDescriptor;
import cobalt.deployment.descriptor.ApplicationDescriptor;
import cobalt.deployment.descriptor.EjbBundleDescriptor;
import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.ModuleInfo;
import cobalt.deployment.descriptor.ModuleInfoHandle;
import cobalt.deployment.descriptor.ModuleInfoHandleList;
import cobalt.deployment.descriptor.dist.BasicDescriptorIF;
import cobalt.deployment.descriptor.dist.Jeus30EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30EjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51EjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60EjbDescriptor;
import cobalt.deployment.descriptor.dist.Websphere30EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Websphere30EjbDescriptor;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.EnvironmentManager;
import cobalt.deployment.util.ServerManager;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

public class DeployFrm extends JFrame implements ActionListener { 
  /**
   * info writes only while DEBUG is true, and prefixes each message with the runtime class name.
   */
  boolean DEBUG = true;
  JPanel contentPane;

  void info(String msg) {
    if (DEBUG) System.out.println(getClass().getName() + "> " + msg);
  }

  JMenuBar jMenuBar1 = new JMenuBar();
  JMenu    jMenuFile = new JMenu();
  JMenuItem jMenuFileOption = new JMenuItem();
  JMenuItem jMenuFileExit = new JMenuItem();
  JMenuItem jMenuEditProjectNew = new JMenuItem();
  JMenuItem jMenuEditProjectRemove = new JMenuItem();
  JMenu    jMenuHelp = new JMenu();
  JMenuItem jMenuHelpAbout = new JMenuItem();
  JToolBar jToolBar = new JToolBar();
  JButton packageBtn = new JButton();
  JButton deployBtn = new JButton();
  JButton deployCancelBtn = new JButton();
  /**
   * Holds only the most recent deployment thread, because each deploy click replaces it;
   * cancelling reaches just this one.
   */
  Thread deployThread;
  JButton deployableBtn = new JButton();
  ImageIcon packageImage;
  ImageIcon deployImage;
  ImageIcon stopImage;
  /**
   * The icon currently on deployableBtn doubles as the deployable state: the package and toggle
   * actions compare the button's icon against deployableImage and undeployableImage.
   */
  ImageIcon deployableImage;
  ImageIcon undeployableImage;
  JLabel statusBar = new JLabel();
  BorderLayout borderLayout1 = new BorderLayout();
  /**
   * Built in jbInit around a MainTreeModel that shares handleList, so every tree-related method
   * needs jbInit to have run.
   */
  MainTree mainTree;

  JPopupMenu   messagePopupMenu = new JPopupMenu();
  JMenuItem  item = new JMenuItem("Clear All");
  
  /**
   * Each editor pane is created once and reused: a selection calls setDescriptor on it before
   * putting it in the viewport.
   */
  J2eeComponentTabbedPane appPane = new J2eeComponentTabbedPane();
  ClientTabbedPane clientPane = new ClientTabbedPane();
  AssemblyTabbedPane asmbpane = new AssemblyTabbedPane();
  EjbComponentTabbedPane ejbPane = new EjbComponentTabbedPane();
  /**
   * Both are null until the first setDeployable() call, and each later call overwrites them, so
   * they hold the panels of whichever handle was made deployable last.
   */
  DeploymentConfig deployCfgPanel;
  DeploymentServer deploySvrPanel;
  //exclusive panel
  ComponentPanel dummy = new ComponentPanel();
  Weblogic60EjbAssemblyComponentTabbedPane wlpane = new Weblogic60EjbAssemblyComponentTabbedPane();
  Weblogic60EjbComponentTabbedPane wlEjbpane = new Weblogic60EjbComponentTabbedPane();
  Weblogic51EjbAssemblyComponentTabbedPane wl51pane = new Weblogic51EjbAssemblyComponentTabbedPane();
  Weblogic51EjbComponentTabbedPane wl51Ejbpane = new Weblogic51EjbComponentTabbedPane();
  Websphere30EjbAssemblyComponentTabbedPane ws30pane = new Websphere30EjbAssemblyComponentTabbedPane();
  Websphere30EjbComponentTabbedPane ws30Ejbpane = new Websphere30EjbComponentTabbedPane();
  Jeus30EjbAssemblyComponentTabbedPane jeus30pane = new Jeus30EjbAssemblyComponentTabbedPane();
  Jeus30EjbComponentTabbedPane jeus30Ejbpane = new Jeus30EjbComponentTabbedPane();
  
  /**
   * Starts as an empty list; the list constructor replaces it, and setHandleList swaps it out
   * together with the tree model's list.
   */
  ModuleInfoHandleList handleList = new ModuleInfoHandleList();
  /**
   * Current handle, changed by tree selection and by new or remove deployment; packaging,
   * deploying and toMessageArea read it directly.
   */
  ModuleInfoHandle handle;
  JSplitPane mainSplitPane = new JSplitPane();
  JScrollPane contentScrollPane = new JScrollPane();
  JSplitPane jSplitPane1 = new JSplitPane();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea messageArea = new JTextArea();
  JScrollPane messageScrollPane = new JScrollPane();

  static DeployFrm deploytoolInstance = null;
  /**
   * Created lazily on the first call with the no-argument constructor; frames built with the other
   * constructors never become this instance.
   */
  public static DeployFrm getInstance() {
    if (deploytoolInstance == null) {
      deploytoolInstance = new DeployFrm();
    }
    return deploytoolInstance;
  }
    
  /**
   * Shows the given menu at the mouse position; both press and release are checked because
   * platforms differ on which of them is the popup trigger.
   */
  static class PopupListener extends MouseAdapter {
      private final DeployFrm frame;
      private JPopupMenu menu;

      public PopupListener(DeployFrm frm, JPopupMenu menu) {
          frame = frm;
          this.menu = menu;
      }

      public void mousePressed(MouseEvent e) {
          maybeShowPopup(e);
      }

      public void mouseReleased(MouseEvent e) {
          maybeShowPopup(e);
      }

      private void maybeShowPopup(MouseEvent e) {
          if (e.isPopupTrigger()) {
              menu.show(e.getComponent() , e.getX() , e.getY());
          }
      }
  }

  //Construct the frame
  public DeployFrm() {
    // Enabling window events lets processWindowEvent see closing events without any registered
    // listener.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    // Runs after jbInit, so this title replaces the "Deployment Tool" title set there.
    setTitle("Deployment Process");
  }
    //Construct the frame

  public DeployFrm(ModuleInfoHandle h) {
    // The handle is added before jbInit so the tree model built there already contains it and the
    // toolbar starts enabled.
    this.handle = h;
    if (this.handle != null) {
      handleList.add(this.handle);
    }
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    setTitle("Deployment Process");
  }

  public DeployFrm(ModuleInfoHandleList h) {
    this.handleList = h;
    // The first entry becomes current before jbInit, so the tree and toolbar state built there
    // reflect the supplied list.
    this.handle = h.get(0);
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
    setTitle("Deployment Process");
  }

  /*replaces handle with the one from the new deployment dialog and adds it to the list and
    the tree, keeps the previous handle if the dialog returns none*/ 
  void setNewHandle() {
    // The previous handle is kept so it can be restored when the dialog gives back no handle; a
    // fresh ModuleInfo is handed to the dialog to fill.
    ModuleInfoHandle mh  = handle;
    handle = new ModuleInfo();
    NewDeploymentDlg pf = new NewDeploymentDlg();
    pf.setHandle(handle);
    pf.setSize(475, 400);
    pf.setLocationRelativeTo(this);
    pf.setVisible(true);
    handle = pf.getHandle();
    if (pf.getHandle() == null) handle = mh;
    else {
      handleList.add(handle);
      ((MainTreeModel) mainTree.getModel()).setHandle(handle);
      // Only the first added deployment needs to enable the toolbar; setToolbarEnable also resets
      // the new handle to not deployable.
      if (!packageBtn.isEnabled()) setToolbarEnable(true);
    }
  }

    //Component initialization
  private void jbInit() throws Exception  { 
    UiUtil.setMessageArea(messageArea);
    // The model receives the handleList field, which a constructor may already have filled before
    // calling jbInit.
    MainTreeModel m = new MainTreeModel();
    m.setHandleList(handleList);
    mainTree = new MainTree(m);

    // The images are loaded from the classpath root; any exception thrown while building the UI is
    // caught and printed by the constructor that called jbInit.
    packageImage = new ImageIcon(this.getClass().getResource("/images/Packaging.gif"));
    deployImage = new ImageIcon(this.getClass().getResource("/images/deploy.gif"));
    deployableImage = new ImageIcon(this.getClass().getResource("/images/deployable.gif"));
    undeployableImage = new ImageIcon(this.getClass().getResource("/images/undeployable.gif"));
    stopImage = new ImageIcon(this.getClass().getResource("/images/stop.gif"));
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(borderLayout1);
    this.setSize(new Dimension(600, 650));
    this.setTitle("Deployment Tool");
    // On every resize the dividers are set again from the new size; see this_componentResized for
    // the proportions.
    this.addComponentListener(new ComponentAdapter()  {
      public void componentResized(ComponentEvent e) {
        this_componentResized(e);
      }
    });
    statusBar.setForeground(Color.blue);
    statusBar.setText(" ");
    jMenuFile.setText("File");
    jMenuFileOption.setText("Option...");
    jMenuFileOption.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        jMenuFileOption_actionPerformed(e);
      }
    });
    jMenuFileExit.setText("Exit");
    jMenuFileExit.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        jMenuFileExit_actionPerformed(e);
      }
    });
    jMenuEditProjectNew.setText("New Deployment...");
    jMenuEditProjectNew.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuEditProjectNew_actionPerformed(e);
      }
    });
    jMenuEditProjectRemove.setText("Remove Deployment");
    jMenuEditProjectRemove.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jMenuEditProjectRemove_actionPerformed(e);
      }
    });
    jMenuHelp.setText("Help");
    jMenuHelpAbout.setText("About");
    jMenuHelpAbout.addActionListener(new ActionListener()  {
      public void actionPerformed(ActionEvent e) {
        jMenuHelpAbout_actionPerformed(e);
      }
    });
    packageBtn.setIcon(packageImage);
    packageBtn.setToolTipText("Packing to Jar");
    packageBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        packageBtn_actionPerformed(e);
      }
    });
    deployBtn.setIcon(deployImage);
    deployBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        deployBtn_actionPerformed(e);
      }
    });
    deployBtn.setToolTipText("Deploy to Server");
    deployCancelBtn.setIcon(stopImage);
    deployCancelBtn.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        deployCancelBtn_actionPerformed(e);
      }
    });
    deployCancelBtn.setToolTipText("Stop Deployment");
    // Starts in the undeployable state; the icon flips with each click of this button.
    deployableBtn.setIcon(undeployableImage);
    deployableBtn.setToolTipText("UnDeployable");
    deployableBtn.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        deployableBtn_actionPerformed(e);
      }
    });
    mainTree.addTreeSelectionListener(new TreeSelectionListener() {
      public void valueChanged(TreeSelectionEvent e) {
        mainTree_valueChanged(e);
      }
    });
    // The top half holds the tree and content split, and the bottom half holds the message area.
    mainSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
    // Read-only for the user; the code only appends to it, and the popup item clears it.
    messageArea.setEditable(false);

    jToolBar.add(packageBtn);
    jToolBar.add(deployBtn);
    jToolBar.add(deployableBtn);
    jToolBar.add(deployCancelBtn);

    jMenuFile.add(jMenuEditProjectNew);
    jMenuFile.add(jMenuEditProjectRemove);
    jMenuFile.addSeparator();
    jMenuFile.add(jMenuFileOption);
    jMenuFile.addSeparator();
    jMenuFile.add(jMenuFileExit);
    jMenuHelp.add(jMenuHelpAbout);

    jMenuBar1.add(jMenuFile);
    jMenuBar1.add(jMenuHelp);
    setJMenuBar(jMenuBar1);
    contentPane.add(jToolBar, BorderLayout.NORTH);
    contentPane.add(statusBar, BorderLayout.SOUTH);
    contentPane.add(mainSplitPane, BorderLayout.CENTER);
    mainSplitPane.add(jSplitPane1, JSplitPane.TOP);
    jSplitPane1.add(jScrollPane1, JSplitPane.LEFT);
    jSplitPane1.add(contentScrollPane, JSplitPane.RIGHT);
    mainSplitPane.add(messageScrollPane, JSplitPane.BOTTOM);
    messageScrollPane.getViewport().add(messageArea);


    //Create a modeless popup menu to show above the area that was clicked
    //and listen for popup events in the TextArea
    PopupListener popupListener = new PopupListener(this, messagePopupMenu);
    messageArea.addMouseListener(popupListener);

    //Add ActionListeners to the popup menu items
    item.addActionListener(this);
    messagePopupMenu.add(item);

    // Uses the size set earlier in jbInit: 600 * 0.35 gives a divider at 210, and 650 * 0.7 gives
    // one at 455.
    int w = (int)(this.getSize().getWidth()*0.35);
    jSplitPane1.setDividerLocation(w);

    jScrollPane1.getViewport().add(mainTree);

    int h = (int)(this.getSize().getHeight()*0.7);
    mainSplitPane.setDividerLocation(h);
    
    // A handle exists here only when a constructor supplied one; in both branches the deploy
    // button ends up disabled, because setToolbarEnable calls setDeployable(false).
    if (handle != null) {
      setToolbarEnable(true);
    } else {
      setToolbarEnable(false);
    }
  }

  /**
   * Puts New and Remove back at the top of the File menu, the positions removeDeploymentMenu takes
   * them from.
   */
  public void addDeploymentMenu() {
    jMenuFile.add(jMenuEditProjectNew, 0);
    jMenuFile.add(jMenuEditProjectRemove, 1);    
  }

  /**
   * Expects New and Remove to be the first two File items; a second call without addDeploymentMenu
   * in between would remove the separator and Option instead.
   */
  public void removeDeploymentMenu() {
    // the remaining items shift up after each removal
    for (int i = 0; i < 2; i++) 
      jMenuFile.remove(0);
  }

  public void jMenuFileOption_actionPerformed(ActionEvent e) {
    // The dialog is modal, so this call returns only after it closes.
    OptionDialog od = new OptionDialog();
    od.setModal(true);
    od.setVisible(true);
  }

  public void jMenuEditProjectNew_actionPerformed(ActionEvent e) {
    this.setNewHandle();

  }

  /**
   * Removes the current handle from both the tree model and the list; selecting row 0 then fires
   * mainTree_valueChanged, which sets handle from the selected node.
   */
  public void jMenuEditProjectRemove_actionPerformed(ActionEvent e) {
    if (handle != null) {
      MainTreeModel mdl = (MainTreeModel) mainTree.getModel();
      mdl.removeHandle(handle);
      handleList.remove(handle);
      handle = handleList.get(0);
      if (handleList.size() != 0) {
        mainTree.setSelectionRow(0);
      } else {
        // With no handles left, the toolbar is disabled and deploy is forced off.
        setToolbarEnable(false);
      }
    }
  }

  public void jMenuFileExit_actionPerformed(ActionEvent e) {
    dispose();
  }

  public void jMenuHelpAbout_actionPerformed(ActionEvent e) {
  }

  //Overridden so the frame is disposed when the window is closing
  protected void processWindowEvent(WindowEvent e) {
    // Listeners see the closing event before the frame is disposed. Disposing does not stop the
    // JVM, so a hosting visualizer keeps running; File > Exit disposes the same way.
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      dispose();
    }
  }

  /**
   * Wraps the handle in a new list, so setHandleList's identity check always sees a change and
   * rebuilds the tree; the messages of the earlier handle are then cleared. The local list hides
   * the field of the same name.
   */
  public void setHandle(ModuleInfoHandle h) {
    ModuleInfoHandleList handleList = new ModuleInfoHandleList();
    handleList.add(h);
    this.setHandleList(handleList);
    messageArea.setText("");
  }

  public void setHandleList(ModuleInfoHandleList h) {
    // Compared by identity: passing the current list object again does nothing, even if its
    // contents changed. An empty list updates the model but leaves handle and the toolbar
    // untouched.
    if (handleList != h) {
      handleList = h;
      MainTreeModel mdl = (MainTreeModel) mainTree.getModel();
      mdl.setHandleList(h);
      if (handleList.size() != 0) {
        handle = handleList.get(0);
        mainTree.setSelectionRow(0);
        setToolbarEnable(true);
      }
    }
  }

  public ModuleInfoHandleList getHandleList() {
    return handleList;
  }

  /**
   * Relies on the tree layout in which a handle's first child node holds its FilesPanel; returns
   * null when there is no current handle.
   */
  FilesPanel getFilesPanel() {
    if (handle != null) {
      MainTreeModel mdl = (MainTreeModel) mainTree.getModel();
      DefaultMutableTreeNode node = mdl.getNode(handle);
      return (FilesPanel) ((DefaultMutableTreeNode)node.getFirstChild()).getUserObject();
    }
    return null;
  }
  
  /**
   * Needs a current handle, because getFilesPanel returns null without one.
   */
  boolean isSelectedEARModule() {
    if (getFilesPanel().getSelectedModule() == CommonUtil.EAR) 
       return true;
    return false;
  }

  /**
   * Looks up the handle that owns the selected node first, so the panels shown below are bound to
   * that module; then the node's user object picks the pane. The first matching instanceof wins,
   * so an object matching several branches gets the earliest branch's pane.
   */
  void mainTree_valueChanged(TreeSelectionEvent e) {
    MainTree tree = (MainTree) e.getSource();
    java.lang.Object obj = tree.getLastSelectedPathComponent();
    if (obj == null) return;

    DefaultMutableTreeNode node = (DefaultMutableTreeNode) obj;
    Object o = node.getUserObject();
    handle = ((MainTreeModel) mainTree.getModel()).getHandleFromNode(node);

    // A module node is itself the handle. Its stored deployable flag drives the toolbar, and only
    // the placeholder panel is shown.
    if (o instanceof ModuleInfo) {
      handle = (ModuleInfoHandle) o;
      this.setDeployable(handle.isDeployable());
      contentScrollPane.getViewport().setView(dummy);
    }
    else if (o instanceof FilesPanel) {
      FilesPanel panel = (FilesPanel) o;
      panel.setHandle(handle);
      contentScrollPane.getViewport().setView(panel);
    }
    else if (o instanceof AsmbComponentPanel) {
      // one panel serves every module's Assemblies node
      ((AsmbComponentPanel) o).setHandle(handle);
      contentScrollPane.getViewport().setView((Component) o);
    }
    else if (o instanceof EjbDescriptor) {
      EjbDescriptor ejb = (EjbDescriptor) o;
      ejbPane.setDescriptor(ejb);
      contentScrollPane.getViewport().setView(ejbPane);
    }
    else if (o instanceof EjbBundleDescriptor) {
      EjbBundleDescriptor ejb = (EjbBundleDescriptor) o;
      asmbpane.setDescriptor(ejb);
      contentScrollPane.getViewport().setView(asmbpane);
    } 
    else if (o instanceof Weblogic60EjbBundleDescriptor) {
      Weblogic60EjbBundleDescriptor ejb = (Weblogic60EjbBundleDescriptor) o;
      wlpane.setDescriptor(ejb);
      contentScrollPane.getViewport().setView(wlpane);
    }
    else if (o instanceof Weblogic60EjbDescriptor) {
      Weblogic60EjbDescriptor ejb = (Weblogic60EjbDescriptor) o;
      wlEjbpane.setDescriptor(ejb);
      contentScrollPane.getViewport().setView(wlEjbpane);
    } 
    else if (o instanceof Weblogic51EjbBundleDescriptor) {
      Weblogic51EjbBundleDescriptor ejb = (Weblogic51EjbBundleDescriptor) o;
      wl51pane.setDescriptor(ejb);
      contentScrollPane.getViewport().setView(wl51pane);
    }
    else if (o instanceof Weblogic51EjbDescriptor) {
      Weblogic51EjbDescriptor ejb = (Weblogic51EjbDescriptor) o;
      wl51Ejbpane.setDescriptor(ejb);
      contentScrollPane.getViewport().setView(wl51Ejbpane);
    } 
    else if (o instanceof Websphere30EjbBundleDescriptor) {
      Websphere30EjbBundleDescriptor ejb = (Websphere30EjbBundleDescriptor) o;
      ws30pane.setDescriptor(ejb);
      contentScrollPane.getViewport().setView(ws30pane);
    } 
    else if (o instanceof Websphere30EjbDescriptor) {
      Websphere30EjbDescriptor ejb = (Websphere30EjbDescriptor) o;
      ws30Ejbpane.setDescriptor(ejb);
      contentScrollPane.getViewport().setView(ws30Ejbpane);
    }    
    else if (o instanceof Jeus30EjbBundleDescriptor) {
      Jeus30EjbBundleDescriptor ejb = (Jeus30EjbBundleDescriptor) o;
      jeus30pane.setDescriptor(ejb);
      contentScrollPane.getViewport().setView(jeus30pane);
    } 
    else if (o instanceof Jeus30EjbDescriptor) {
      Jeus30EjbDescriptor ejb = (Jeus30EjbDescriptor) o;
      jeus30Ejbpane.setDescriptor(ejb);
      contentScrollPane.getViewport().setView(jeus30Ejbpane);
    }    
    else if (o instanceof ApplicationDescriptor) {
      ApplicationDescriptor app = (ApplicationDescriptor) o;
      appPane.setDescriptor(app);
      contentScrollPane.getViewport().setView(appPane);
    } 

    else if (o instanceof ApplicationClientDescriptor) {
      ApplicationClientDescriptor app = (ApplicationClientDescriptor) o;
      clientPane.setDescriptor(app);
      contentScrollPane.getViewport().setView(clientPane);
    } else if (o instanceof ServerSettingPanel) {
      ServerSettingPanel panel = (ServerSettingPanel) o;
      panel.setHandle(handle);
      // The server choice can be changed only while the handle is not deployable, since deployable
      // mode has already built nodes for one server's descriptor.
      panel.setSelectable(!handle.isDeployable());
      contentScrollPane.getViewport().setView((Component)o);
    } else {
      // Any other node must carry a Component as its user object, or the cast fails.
      contentScrollPane.getViewport().setView((Component)o);
    }
  }

  void toMessageArea(String name, String msg) {
    // Message.getProperty turns a key such as "PACKAGED" into text. For example, handle "app1" and
    // name "ej.jar" give "Deployment app1-ej.jar " followed by that text.
    messageArea.append("Deployment " + handle.getName() + '-' + name + ' ' + Message.getProperty(msg) + '\n');
  }

  void packageBtn_actionPerformed(ActionEvent e) {
    // While a J2eeConfig is the current deployment config and the button shows deployable, the
    // whole application is written as an EAR whatever the handle's type.
    if (deployCfgPanel instanceof J2eeConfig && deployableBtn.getIcon() == deployableImage) {
      ApplicationDescriptor app = handle.getApplication();
      app.writeArchive(CommonUtil.EAR);
      toMessageArea(app.getName(), "PACKAGED");
      return;
    }

    // Otherwise the handle's type decides: each EJB bundle or each application client is written
    // separately, an EAR is written as one archive, and any other type writes nothing.
    int type = handle.getType();
    switch (type) {
    case CommonUtil.EJB_JAR_11:
    case CommonUtil.EJB_JAR_20:
      Vector ejbBundles = handle.getEjbBundleValues();
      for (int i = 0; i < ejbBundles.size(); i++) {
        EjbBundleDescriptor jar = (EjbBundleDescriptor) ejbBundles.elementAt(i);
        jar.writeArchive();
        toMessageArea(jar.getName(), "PACKAGED");
      }
      break;

    case CommonUtil.CLIENT_JAR:
      ApplicationClientDescriptor client;
      for (Iterator iter = handle.getApplication().getApplicationClients().iterator(); iter.hasNext(); ) {
        client = (ApplicationClientDescriptor) iter.next();
        client.writeArchive();
        toMessageArea(client.getName(), "PACKAGED");
      }
      break;

    case CommonUtil.EAR:
      ApplicationDescriptor app = handle.getApplication();
      app.writeArchive(handle.getType());
      toMessageArea(app.getName(), "PACKAGED");
      break;
    }
  }

  public void actionPerformed(ActionEvent a) {
    // Only the popup's "Clear All" item registers this frame as its listener.
    if (a.getSource() == item) {
      messageArea.setText("");
    }
  }

  /**
   * Deploys on a background thread so the window stays responsive. The handle's type is read when
   * the runner is created, on the thread that starts the deployment.
   */
  class Runner implements Runnable {
    /**
     * The descriptor the server manager deploys; the deploy action passes the handle's deployable
     * descriptor.
     */
    BasicDescriptorIF desc;
    final int type = handle.getType();
    public Runner(BasicDescriptorIF d) {
      desc = d;
    }

    public void run() {
      messageArea.append("Processing Deployment...\n");
      try {
        ServerManager sm = ServerManager.getCurrentServerManager();
        if (!sm.isImplemented()) {
          throw new Exception("Deployment process is not implemented\n");
        }

        // Any result other than SUCCESS is reported as a failure; exceptions, including the
        // not-implemented case, are reported by appending their message.
        int state = sm.deploy(desc, type);
        if (state == ServerManager.SUCCESS) {
          messageArea.append("Deployment process succeeded.\n");
        } else {
          messageArea.append("Deployment process Failed.\n");
        }
      } catch (Exception e) {
        messageArea.append(e.getMessage());
      }
    }
  }

  /**
   * Copies each line of a stream to the message area prefixed with the header and '-', so header
   * "srv" and line "ok" give "srv-ok". stopped becomes true only when the stream ends and closes
   * normally; an exception ends the loop silently with stopped still false.
   */
  class StreamRunner implements Runnable {

    BufferedReader reader;
    public boolean stopped = false;
    String header;
    public StreamRunner(String h, InputStream s) {
      header = h + '-';
      reader = new BufferedReader(new InputStreamReader(s));
    };
    public void run() {
      String msg;
      try {
        while ((msg = reader.readLine()) != null){
          messageArea.append(header + msg + "\n");
        }
        reader.close();
        stopped = true;
      } catch (Exception e) {
	      }
    };
  }

  /**
   * Shows a status-bar message for about two seconds and then blanks it; if two runs overlap, the
   * first one's reset blanks the second message early.
   */
  class MessageRunner implements Runnable {
    String s;
    public MessageRunner(String s) {
      this.s = s;
    };
    public void run() {
      try {
        setMessage(s);
        Thread.sleep(2000);
        setMessage(" ");
      } catch (Exception e) {}
    };
  }

  /**
   * Packages first, then archives the descriptor stored by setDeployable and starts the deployment
   * thread; an archive that fails is reported in the message area and nothing is deployed. The
   * deploy button is enabled only while deployable, which is when that descriptor has been set.
   */
  void deployBtn_actionPerformed(ActionEvent e) {
    // Packaging runs first so the archives are written before the deployable descriptor is
    // archived; only RuntimeException from archive stops the deployment here.
    packageBtn_actionPerformed(e);
    try {
      handle.getDeployableDescriptor().archive();
    } catch (RuntimeException ex) {
      messageArea.append(ex.getMessage() + "\nDeployment process Failed.\n");
      return;
    }
    DeployFrm.Runner r = new DeployFrm.Runner(handle.getDeployableDescriptor());
    // A new thread is started on every click; an earlier one keeps running, but cancel reaches
    // only this newest thread.
    deployThread = new Thread(r);
    deployThread.start();
  }

  void deployableBtn_actionPerformed(ActionEvent e) {
    // Switching on: the flag and buttons change first, then setDeployable() builds the nodes, and
    // it switches the buttons back off when no descriptor is available. Switching off removes the
    // nodes again.
    if (deployableBtn.getIcon().equals(undeployableImage)) {
      this.setDeployable(true);
      setDeployable();
    } else {
      this.setDeployable(false);
      setUndeployable();
    }
  }

  /**
   * Deploy and cancel stay disabled even when b is true, because setDeployable(false) overrides
   * them; they turn on only through the deployable toggle.
   */
  void setToolbarEnable(boolean b) {
    deployBtn.setEnabled(b);
    packageBtn.setEnabled(b);
    deployableBtn.setEnabled(b);
    setDeployable(false);
  }

  void setDeployable(boolean b) {
    // The flag is stored on the handle when there is one, but the buttons change in either case.
    if (handle != null) {
      handle.setDeployable(b);
    }
    if (b) {
      deployBtn.setEnabled(true);
      deployCancelBtn.setEnabled(true);
      deployableBtn.setIcon(deployableImage);
      deployableBtn.setToolTipText("Deployable");
    } else {
      deployBtn.setEnabled(false);
      deployCancelBtn.setEnabled(false);
      deployableBtn.setIcon(undeployableImage);
      deployableBtn.setToolTipText("UnDeployable");
    }
    
  }

  /**
   * Builds the deployment config for the handle's application and stores its descriptor on the
   * handle for deployBtn_actionPerformed. It then adds the config and server nodes under the
   * handle and lets the config add its file content. deployCfgPanel and deploySvrPanel are
   * overwritten on each call; setUndeployable finds the nodes to remove under the handle's
   * server node.
   */
  void setDeployable() {
    MainTreeModel mdl = (MainTreeModel) mainTree.getModel();

      //create a deployment node
    deployCfgPanel = DeploymentConfig.getCurrentDeploymentConfig(handle.getApplication());
    // DeploymentConfig picks the config from the handle's application; its descriptor decides
    // whether deployment is possible at all.
    BasicDescriptorIF desc = deployCfgPanel.getDescriptor();
    // The default config (no or a wrong ConfigClass for the server) gives no descriptor.
    if (desc == null) {
      messageArea.append("No deployment settings (ConfigClass) for server " + EnvironmentManager.getSelectedServer() + ".\n");
      setDeployable(false);
      return;
    }
    // The descriptor takes on the handle's module type, the same type the deploy runner later
    // passes to the server manager.
    desc.setType(handle.getType());
    handle.setDeployableDescriptor(desc);
    // The config node is added before the server node, and the server panel is built from the same
    // descriptor.
    mdl.addDeploymentNode(handle, deployCfgPanel);
    
      //create a deployment server node
    deploySvrPanel = DeploymentServer.getCurrentDeploymentServer(desc);
    mdl.addDeploymentNode(handle, deploySvrPanel);

    // Gives the files panel the handle again after the nodes are added; this assumes the handle
    // already has its FilesPanel node.
    this.getFilesPanel().setHandle(handle);
    
      //create deployment application files content
    deployCfgPanel.buildTreeContent((MainTreeModel) mainTree.getModel(), handle);
  }

  /**
   * The panels found under the handle's server node take precedence over the fields. For example,
   * after making handle A and then B deployable, the fields hold B's panels, but undeploying A
   * still removes A's.
   */
  void setUndeployable() {
    MainTreeModel mdl = (MainTreeModel) mainTree.getModel();
    FilesPanel filesPanel = this.getFilesPanel();
    if (filesPanel != null) {
      filesPanel.deployable(false);
    }

    DeploymentConfig cfg = deployCfgPanel;
    DeploymentServer svr = deploySvrPanel;
    // Child index 2 of the handle's node is taken as its server node, which holds the config and
    // server entries.
    DefaultMutableTreeNode svrNode = (DefaultMutableTreeNode) mdl.getNode(handle).getChildAt(2);
    for (int i = 0; i < svrNode.getChildCount(); i++) {
      Object uo = ((DefaultMutableTreeNode) svrNode.getChildAt(i)).getUserObject();
      if (uo instanceof DeploymentConfig) cfg = (DeploymentConfig) uo;
      if (uo instanceof DeploymentServer) svr = (DeploymentServer) uo;
    }

      //remove deployment content from the tree
    cfg.removeTreeContent((MainTreeModel) mainTree.getModel(), handle);

      //remove node from left tree
    DefaultMutableTreeNode config = null;
    // getNode returns null when the panel is not in the tree, and then nothing is removed.
    config = mdl.getNode(cfg);
    if (config != null) {
      mdl.removeNodeFromParent(config);
    }
    DefaultMutableTreeNode server = null;
    server = mdl.getNode(svr);
    if (server != null) {
      mdl.removeNodeFromParent(server);
    }
  }

  public void setMessage(String s) {
    statusBar.setText(s);
  }

  /**
   * Each call starts its own thread, so the caller does not wait out the two-second display.
   */
  public void runMessage(String s) {
    DeployFrm.MessageRunner r = new DeployFrm.MessageRunner(s);
    new Thread(r).start();
  }

  /**
   * Walks up the parent chain until it reaches a DeployFrm, whose status bar then shows the
   * message; if the chain ends at null first, the message is dropped.
   */
  public static void sendMessage(Component c, String msg) {
    if (c instanceof DeployFrm) {
      DeployFrm d = (DeployFrm) c;
      d.setMessage(msg);
    } else {
      if (c == null) return;
      sendMessage(c.getParent(), msg);
    }
  }

  void this_componentResized(ComponentEvent e) {
    // Uses a different width share than jbInit: for a 600x650 frame the dividers move to 455 and
    // 150, where jbInit gave 210.
    int h = (int)(this.getSize().getHeight()*0.7);
    mainSplitPane.setDividerLocation(h);
    int w = (int)(this.getSize().getWidth()*0.25);
    jSplitPane1.setDividerLocation(w);
  }

  void deployCancelBtn_actionPerformed(ActionEvent e) {
    // interrupt only sets the thread's interrupt flag, so the deployment stops only if the server
    // manager reacts to it; the canceled message is appended even when no deployment is running.
    if (deployThread != null && deployThread.isAlive()) {
      deployThread.interrupt();
    }
    messageArea.append("Deployment process canceled.\n");
  }

  public ClientTabbedPane getClientTabbedPane() {
    return clientPane;
  }
  
  public AssemblyTabbedPane getAssemblyTabbedPane() {
  	return asmbpane;
  }
  
  public EjbComponentTabbedPane getEjbComponentTabbedPane() {
  	return ejbPane;
  }
  
  /**
   * Returns null until a handle has been made deployable, and after that returns the panel from
   * the latest setDeployable() call.
   */
  public DeploymentConfig getDeploymentConfig() {
  	return deployCfgPanel;
  }
  
  public DeploymentServer getDeploymentServer() {
  	return deploySvrPanel;
  }

  /**
   * The placeholder panel shown when a module node itself is selected.
   */
  public ComponentPanel getDummyPanel() {
    return dummy;
  }
  
}
