/*
 * Checks the deployment tool end to end against a session bean whose compiled interfaces sit in
 * target/classes. The tests build a module, write its ejb-jar archive and read the descriptor
 * back, deploy through ServerManager, and drive Swing panels, dialogs and wizards to check that
 * edits reach the descriptor objects. Most tests start from zallafenModule, which points the
 * module's jar into the per-test temp directory and adds the two interface classes and a session
 * descriptor. UI tests build a real frame or dialog, act on it through WizardSteps and
 * SwingUtilities.invokeAndWait, and dispose it in a finally block. focusLost and leaveEveryField
 * replay the focus listeners a panel registered, because several panels store a field's value only
 * when the field is left.
 */
package cobalt.deployment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cobalt.deployment.descriptor.ArchiveEntry;
import cobalt.deployment.descriptor.ContainerTransaction;
import cobalt.deployment.descriptor.EjbBundleDescriptor;
import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.EntityEjbDescriptor;
import cobalt.deployment.descriptor.EnvEntry;
import cobalt.deployment.descriptor.FieldTable;
import cobalt.deployment.descriptor.MethodDescriptor;
import cobalt.deployment.descriptor.ModuleInfo;
import cobalt.deployment.descriptor.ModuleInfoHandle;
import cobalt.deployment.descriptor.ModuleInfoHandleList;
import cobalt.deployment.descriptor.SessionEjbDescriptor;
import cobalt.deployment.descriptor.dist.BasicDescriptorIF;
import cobalt.deployment.descriptor.dist.J2eeApplicationDescriptor;
import cobalt.deployment.descriptor.dist.J2eeEjbDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30BMPEjbDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30CMPEjbDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30ApplicationDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30StatelessEjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51ApplicationDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51EntityEjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51DbmsBeanDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51StatefulEjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60ApplicationDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60StatefulEjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60StatelessEjbDescriptor;
import cobalt.deployment.descriptor.dist.Websphere30ApplicationDescriptor;
import cobalt.deployment.descriptor.xml.Weblogic51EjbBundleNode;
import cobalt.deployment.ui.AssemblyTabbedPane;
import cobalt.deployment.ui.AuthenticationDlg;
import cobalt.deployment.ui.BuildSQLDlg;
import cobalt.deployment.ui.ContainerManagedFieldPanel;
import cobalt.deployment.ui.DeployFrm;
import cobalt.deployment.ui.DeployedComponentTreeNode;
import cobalt.deployment.ui.DeploymentServer;
import cobalt.deployment.ui.EnvEntryPanel;
import cobalt.deployment.ui.GetFileDlg;
import cobalt.deployment.ui.GetFilesPanel;
import cobalt.deployment.ui.J2eeComponentTabbedPane;
import cobalt.deployment.ui.J2eeConfig;
import cobalt.deployment.ui.Jeus30BMPEjbComponentPanel;
import cobalt.deployment.ui.Jeus30CMPEjbComponentPanel;
import cobalt.deployment.ui.Jeus30CMPMethodConfigPanel;
import cobalt.deployment.ui.Jeus30StatelessEjbComponentPanel;
import cobalt.deployment.ui.NewDeploymentDlg;
import cobalt.deployment.ui.UiUtil;
import cobalt.deployment.ui.Weblogic51DbmsConfigPanel;
import cobalt.deployment.ui.Weblogic51EjbAssemblyComponentTabbedPane;
import cobalt.deployment.ui.Weblogic51StatefulEjbComponentPanel;
import cobalt.deployment.ui.Weblogic60EjbAssemblyComponentTabbedPane;
import cobalt.deployment.ui.Weblogic60StatefulEjbComponentPanel;
import cobalt.deployment.ui.Weblogic60StatelessEjbComponentPanel;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.EnvironmentManager;
import cobalt.deployment.util.EnvironmentProperties;
import cobalt.deployment.util.ServerManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ui.WizardSteps;

/**
 * Builds a deployment for the zallafen EJB part (compiled into this module's target/classes) the
 * way deploytool does, packages it and reads the jar's ejb-jar.xml back with the tool's reader,
 * and deploys it to the stand-in server the J2EE RI config names (config/j2ee.cfg).
 */
class DeploymentPackagingTest {

    /**
     * JUnit gives each test method its own fresh directory, so the jars, server directories and
     * copied classes of one test never meet those of another.
     */
    @TempDir
    Path tmp;

    @Test
    void packagedJarHoldsTheBeanAndItsTransactionAsTheReaderSeesThem() throws Exception {
        // The module's jar path lies under tmp, so writeArchive below always creates a new file
        // here.
        ModuleInfo module = zallafenModule();
        EjbDescriptor bean = module.getEjbDescriptor("zallafen");
        // remoteMethod looks the method up by name among those read from the remote interface, so
        // getMaxNum has to be declared on zallafen.ZallaFen for this lookup to find it.
        bean.addContainerTransaction(remoteMethod(bean, "getMaxNum"), "RequiresNew");

        module.getEjbs().writeArchive();

        File jar = new File(module.getEjbs().getFileName());
        File dd = tmp.resolve("ejb-jar.xml").toFile();
        // The descriptor is copied out to a plain file because setEjbBundleDescriptor below takes
        // a path, not a stream; Files.copy needs a target that does not exist yet, which a fresh
        // tmp gives.
        try (JarFile jf = new JarFile(jar); InputStream in = jf.getInputStream(jf.getEntry("META-INF/ejb-jar.xml"))) {
            assertNotNull(jf.getEntry("zallafen/ZallaFenHome.class"));
            Files.copy(in, dd.toPath());
        }
        // A new bundle descriptor plays the reader's part: the jar's file name and absolute URL
        // are set first, then the path of the copied XML is handed over to be parsed.
        EjbBundleDescriptor read = new EjbBundleDescriptor();
        read.setFileName(jar.getPath());
        read.setUrl(jar.getAbsolutePath());
        read.setEjbBundleDescriptor(dd.getPath());

        EjbDescriptor back = read.getEjbDescriptor("zallafen");
        assertEquals("zallafen.ZallaFenBean", back.getBeanClass());
        assertEquals("zallafen.ZallaFenHome", back.getHomeInterface());
        assertEquals("zallafen.ZallaFen", back.getRemoteInterface());
        // Only the first container transaction is checked, because exactly one was added before
        // packaging.
        ContainerTransaction ct = (ContainerTransaction) back.getContainerTransactionIterator().next();
        assertEquals("RequiresNew", ct.getAttribute());
        // The transaction's method must come back under the same name that remoteMethod picked, so
        // the method survives both writing and reading.
        assertEquals("getMaxNum", ((MethodDescriptor) ct.getMethods().iterator().next()).getMethodName());
    }

    @Test
    void j2eeServerManagerDeploysListsAndUndeploysThroughTheConfiguredCommands() throws Exception {
        // A new environment instance is made first, so the server property lists changed below
        // belong to this test alone.
        EnvironmentManager.newInstance();
        File serverDir = tmp.resolve("server").toFile();
        ((EnvironmentProperties) EnvironmentManager.getServerPropertyList("j2ee")).setPropertyValue("Stand-in Dir", serverDir.getPath());
        JTextArea messages = new JTextArea();
        // Deploy messages are written to this text area, which the test later searches for the
        // deployed name.
        UiUtil.setMessageArea(messages);
        ModuleInfo module = zallafenModule();
        module.getEjbs().writeArchive();
        // The ejb jar and then the application archive are both written before the J2EE descriptor
        // is built from the application; the argument 4 is passed as it stands.
        module.getApplication().writeArchive(4);
        J2eeApplicationDescriptor desc = new J2eeApplicationDescriptor(module.getApplication());
        desc.setDeployableDirectory(tmp.toString());
        // archive() builds the deployable file in the directory set just above, and
        // getDeployableFileName then names that file.
        desc.archive();
        ServerManager sm = ServerManager.getProperServerManager("j2ee");

        // deploy reports success as 0; any other value is a failure, which the missing-program
        // test below relies on.
        assertEquals(0, sm.deploy(desc, 0));
        // The deployed application is known by the deployable file's base name: for a deployable
        // x.ear the test looks for serverDir/x.ear and a listed node named x.
        String name = CommonUtil.getFileNameWithoutExtension(desc.getDeployableFileName());
        assertTrue(new File(serverDir, name + ".ear").isFile());
        assertTrue(messages.getText().contains("Deployed " + name), messages.getText());

        // getDeployed returns a root node whose children are the applications found on the server,
        // so one deploy gives exactly one child.
        DeployedComponentTreeNode listed = sm.getDeployed(desc, 0);
        assertEquals(1, listed.getChildCount());
        DeployedComponentTreeNode app = (DeployedComponentTreeNode) listed.getChildAt(0);
        assertEquals(name, app.getName());

        // The node returned by the listing is what undeploy takes, so listing has to come before
        // undeploying.
        assertEquals(0, sm.undeploy(app));
        assertEquals(0, sm.getDeployed(desc, 0).getChildCount());
        // A second undeploy of the same node has to report failure, because the application is no
        // longer on the server.
        assertNotEquals(0, sm.undeploy(app));
    }

    @Test
    void deployStepWhoseProgramIsMissingFailsTheDeploy() throws Exception {
        EnvironmentManager.newInstance();
        UiUtil.setMessageArea(new JTextArea());

        // The one-element command names a program that does not exist under tmp; deploy(String[])
        // has to return a non-zero status for it instead of throwing.
        assertNotEquals(0, ServerManager.getProperServerManager("j2ee").deploy(new String[] {tmp.resolve("no-such-program").toString()}));
    }

    @Test
    void weblogic60DeployOfAWebModuleNamesTheDescriptorsDeployableFile() throws Exception {
        EnvironmentManager.newInstance();
        Weblogic60ApplicationDescriptor desc = new Weblogic60ApplicationDescriptor(zallafenModule().getApplication());
        // With the type set to WAR, preProcessDeploy builds the command lines for a web module;
        // only the first one is checked for the descriptor's deployable file name.
        desc.setType(CommonUtil.WAR);
        String cmd = ServerManager.getProperServerManager("weblogic_6_0").preProcessDeploy(desc, CommonUtil.WAR)[0];
        assertTrue(cmd.contains(desc.getDeployableFileName()), cmd);
    }

    @Test
    void websphereServerPanelListsAndUndeploysThroughItsManager() throws Exception {
        EnvironmentManager.newInstance();
        EnvironmentProperties ws = (EnvironmentProperties) EnvironmentManager.getServerPropertyList("websphere_3_0");
        // All three directory properties of the websphere_3_0 list, for the server, the working
        // files and the JetAce temp files, are set under tmp before the deploy.
        ws.setPropertyValue("Stand-in Dir", tmp.resolve("server").toString());
        ws.setPropertyValue("Working Temp Dir", tmp.resolve("work").toString());
        ws.setPropertyValue("JetAce Temp Dir", tmp.resolve("jetace").toString());
        UiUtil.setMessageArea(new JTextArea());
        ModuleInfo module = zallafenModule();
        module.getEjbs().writeArchive();
        Websphere30ApplicationDescriptor desc = new Websphere30ApplicationDescriptor(module.getApplication());
        desc.setDeployableDirectory(tmp.toString());
        desc.archive();
        assertEquals(0, ServerManager.getProperServerManager("websphere_3_0").deploy(desc, 0));
        JFrame frame = new JFrame();
        // getProperDeploymentServer gives the server panel for this server type, bound to the
        // descriptor; it is shown in a frame so its buttons can be clicked.
        frame.add(DeploymentServer.getProperDeploymentServer("websphere_3_0", desc));
        frame.pack();
        frame.setVisible(true);
        try {
            WizardSteps.click(frame, "get List");
            JTree tree = (JTree) WizardSteps.find(frame, JTree.class);
            // The listed tree is three levels deep: a first node under the root, then a container
            // node whose children are the deployed beans.
            TreeNode container = ((TreeNode) tree.getModel().getRoot()).getChildAt(0).getChildAt(0);
            DeployedComponentTreeNode bean = (DeployedComponentTreeNode) container.getChildAt(0);
            assertEquals("zallafen", bean.getName());

            // Undeploy works on the tree's selection, so the bean node is selected before the
            // button is clicked.
            tree.setSelectionPath(new TreePath(bean.getPath()));
            WizardSteps.click(frame, "Undeploy");
            // Listing again rebuilds the tree from the server, so an empty container node shows
            // that the undeploy took effect.
            WizardSteps.click(frame, "get List");
            assertEquals(0, ((TreeNode) tree.getModel().getRoot()).getChildAt(0).getChildAt(0).getChildCount());
        } finally {
            frame.dispose();
        }
    }

    @Test
    void libraryJarAddedInTheFilesStepIsPackagedWithTheModuleUntilRemoved() throws Exception {
        ModuleInfo module = zallafenModule();
        File lib = tmp.resolve("mylib.jar").toFile();
        // An empty but well-formed jar is enough, because only its entry name in the module's jar
        // is checked.
        new JarOutputStream(new FileOutputStream(lib)).close();
        GetFilesPanel panel = new GetFilesPanel();
        panel.setDescriptor(module.getEjbs());
        JFrame frame = new JFrame();
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);
        try {
            WizardSteps.click(frame, "Add Library Jar");
            // Add Library Jar opens a file chooser inside a dialog; the chooser is found in the
            // JDialog that WizardSteps.showing returns.
            JFileChooser chooser = (JFileChooser) WizardSteps.find(WizardSteps.showing(JDialog.class), JFileChooser.class);
            // Selecting and approving on the event thread closes the chooser as a user's Open
            // would; the empty invokeAndWait after it lets the events queued by the close run
            // before the archive is written.
            SwingUtilities.invokeAndWait(() -> { chooser.setSelectedFile(lib); chooser.approveSelection(); });
            SwingUtilities.invokeAndWait(() -> { });
            module.getEjbs().writeArchive();
            try (JarFile jf = new JarFile(module.getEjbs().getFileName())) {
                // The library sits at the root of the module's jar under its own file name, next
                // to the class entries.
                assertNotNull(jf.getEntry("mylib.jar"));
                assertNotNull(jf.getEntry("zallafen/ZallaFenHome.class"));
            }

            ((JList) WizardSteps.find(frame, JList.class)).setSelectedValue("mylib.jar", false);
            // Remove works on the list's selection set just above; after rewriting, the library
            // entry has to be gone.
            WizardSteps.click(frame, "Remove");
            module.getEjbs().writeArchive();
            try (JarFile jf = new JarFile(module.getEjbs().getFileName())) {
                assertNull(jf.getEntry("mylib.jar"));
            }
        } finally {
            frame.dispose();
        }
    }

    @Test
    void filesChosenOnTheNewDeploymentWizardsGetFileListCardAreInTheNewModuleAndItsJar() throws Exception {
        // Only the two interface classes are copied into a fresh class root, so the file dialog's
        // tree has a single package folder to offer.
        Path classes = Files.createDirectories(tmp.resolve("classes/zallafen"));
        for (String c : new String[] {"ZallaFen", "ZallaFenHome"})
            Files.copy(Path.of("target/classes/zallafen/" + c + ".class"), classes.resolve(c + ".class"));
        File lib = tmp.resolve("mylib.jar").toFile();
        // An empty jar is enough here too; only its name in the finished module's jar is checked.
        new JarOutputStream(new FileOutputStream(lib)).close();
        NewDeploymentDlg wizard = new NewDeploymentDlg();
        // The wizard fills the empty module it is given; getHandle returns that module after
        // Finish.
        wizard.setHandle(new ModuleInfo());
        wizard.setSize(475, 400);
        // The dialog is shown from the event queue so the test thread can go on and wait for it
        // with showing.
        SwingUtilities.invokeLater(() -> wizard.setVisible(true));
        WizardSteps.showing(NewDeploymentDlg.class);
        try {
            JComboBox type = (JComboBox) WizardSteps.find(wizard, JComboBox.class);
            // The first module type is picked and the combo's focus listeners are replayed, as
            // leaving the combo would do.
            SwingUtilities.invokeAndWait(() -> { type.setSelectedIndex(0); focusLost(type); });
            // Two Next clicks move the wizard past the type card to the card that takes the file
            // list.
            WizardSteps.click(wizard, "Next >>");
            WizardSteps.click(wizard, "Next >>");

            WizardSteps.click(wizard, "Browse..");  // Base Directory's, the card's first
            // The Browse button opens a GetFileDlg, which the test waits for before looking up its
            // directory field and tree.
            Window files = WizardSteps.showing(GetFileDlg.class);
            JTextField dir = (JTextField) WizardSteps.find(files, JTextField.class);
            JTree tree = (JTree) WizardSteps.find(files, JTree.class);
            // The base directory is typed and committed through focus loss before a row is picked;
            // row 1 is the first node under the root, the zallafen folder.
            SwingUtilities.invokeAndWait(() -> { dir.setText(tmp.resolve("classes").toString()); focusLost(dir); tree.setSelectionRow(1); });
            WizardSteps.click(files, "Add");
            // Add puts the selected folder's files in the dialog's list, and OK closes it and
            // hands the files to the wizard card; the empty invokeAndWait drains the events of the
            // close.
            WizardSteps.click(files, "OK");
            SwingUtilities.invokeAndWait(() -> { });

            WizardSteps.click(wizard, "Add Library Jar");
            JFileChooser chooser = chooserShown();
            SwingUtilities.invokeAndWait(() -> { chooser.setSelectedFile(lib); chooser.approveSelection(); });
            SwingUtilities.invokeAndWait(() -> { });
            // Finish completes the wizard; the dispose in finally also closes it when a step
            // before fails.
            WizardSteps.click(wizard, "Finish");
        } finally {
            wizard.dispose();
        }

        // After Finish the handle is the filled module, and its application has to hold the new
        // ejb bundle already.
        ModuleInfoHandle module = wizard.getHandle();
        assertTrue(module.getApplication().hasEjbBundleDescriptor(module.getEjbs()));
        // The jar name is set here because the wizard chose none under tmp; the written jar has to
        // hold both classes and the library.
        module.setEjbFileName(tmp.resolve("new.jar").toString());
        module.getEjbs().writeArchive();
        try (JarFile jf = new JarFile(tmp.resolve("new.jar").toFile())) {
            assertNotNull(jf.getEntry("zallafen/ZallaFen.class"));
            assertNotNull(jf.getEntry("zallafen/ZallaFenHome.class"));
            assertNotNull(jf.getEntry("mylib.jar"));
        }
    }

    @Test
    void closingTheNewDeploymentWizardByItsWindowCancelsIt() throws Exception {
        NewDeploymentDlg wizard = new NewDeploymentDlg();
        wizard.setHandle(new ModuleInfo());
        wizard.setSize(475, 400);
        SwingUtilities.invokeLater(() -> wizard.setVisible(true));
        WizardSteps.showing(NewDeploymentDlg.class);
        try {
            // A WINDOW_CLOSING event sent on the event thread acts as the window's close box; the
            // wizard then has to give back a null handle, as for a cancel.
            SwingUtilities.invokeAndWait(() -> wizard.dispatchEvent(new WindowEvent(wizard, WindowEvent.WINDOW_CLOSING)));
            assertNull(wizard.getHandle());
        } finally {
            wizard.dispose();
        }
    }

    @Test
    void classFileDialogShowsAndAddsOnlyClassFiles() throws Exception {
        // Non-class files sit at each level: readme.txt at the class root, ZallaFen.java beside
        // ZallaFen.class in classes/zallafen (resolveSibling of res), and notes.txt in
        // classes/zallafen/res.
        Path pkg = Files.createDirectories(tmp.resolve("classes/zallafen/res"));
        Files.writeString(tmp.resolve("classes/readme.txt"), "notes");
        Files.writeString(pkg.resolveSibling("ZallaFen.java"), "package zallafen;");
        Files.writeString(pkg.resolve("notes.txt"), "notes");
        Files.copy(Path.of("target/classes/zallafen/ZallaFen.class"), pkg.resolveSibling("ZallaFen.class"));
        // CLASS_FILE mode is what limits the tree and the added files to class files.
        GetFileDlg dlg = new GetFileDlg(tmp.resolve("classes").toString(), GetFileDlg.CLASS_FILE);
        SwingUtilities.invokeAndWait(() -> dlg.setVisible(true));
        try {
            JTree tree = (JTree) WizardSteps.find(dlg, JTree.class);
            assertEquals(1, ((TreeNode) tree.getModel().getRoot()).getChildCount());  // zallafen, not readme.txt
            // Row 0 is the root, so row 1 is the zallafen folder; adding a folder collects the
            // class files found beneath it.
            SwingUtilities.invokeAndWait(() -> tree.setSelectionRow(1));
            WizardSteps.click(dlg, "Add");
            WizardSteps.click(dlg, "OK");
            // The file list is keyed by the path relative to the base directory with forward
            // slashes, so the .java and .txt files are left out and only zallafen/ZallaFen.class
            // remains.
            assertEquals(Set.of("zallafen/ZallaFen.class"), dlg.getFileList().keySet());
        } finally {
            dlg.dispose();
        }
    }

    @Test
    void viewXmlTabShowsTheRoleAndDescriptionJustEdited() throws Exception {
        ModuleInfo module = zallafenModule();
        J2eeComponentTabbedPane appPane = new J2eeComponentTabbedPane();
        AssemblyTabbedPane ejbPane = new AssemblyTabbedPane();
        // Both descriptors are set on the event thread, because setDescriptor fills Swing
        // components.
        SwingUtilities.invokeAndWait(() -> { appPane.setDescriptor(module.getApplication()); ejbPane.setDescriptor(module.getEjbs()); });
        JFrame frame = new JFrame();
        frame.setLayout(new FlowLayout());
        frame.add(appPane);
        frame.add(ejbPane);
        frame.pack();
        frame.setVisible(true);
        try {
            // Tab 3 of the assembly pane is View XML; its text area is fetched once here and read
            // again after the tab has been selected.
            JTextArea ejbXml = (JTextArea) WizardSteps.find((Container) ejbPane.getComponentAt(3), JTextArea.class);
            SwingUtilities.invokeAndWait(() -> ejbPane.setSelectedIndex(2));  // Advanced
            // Add on the Advanced tab creates a security role under the default name role1, which
            // the XML then has to show.
            WizardSteps.click(ejbPane, "Add");
            SwingUtilities.invokeAndWait(() -> ejbPane.setSelectedIndex(3));  // View XML
            assertTrue(ejbXml.getText().contains("<role-name>role1</role-name>"), ejbXml.getText());

            // The same check runs for the application pane and the assembly pane: tab 1 holds the
            // description area and tab 3 the XML view.
            for (JTabbedPane pane : new JTabbedPane[] {appPane, ejbPane}) {
                JTextArea xml = (JTextArea) WizardSteps.find((Container) pane.getComponentAt(3), JTextArea.class);
                JTextArea desc = (JTextArea) WizardSteps.find((Container) pane.getComponentAt(1), JTextArea.class);
                // a click on the tab selects it before the description loses the focus
                SwingUtilities.invokeAndWait(() -> { pane.setSelectedIndex(1); desc.setText("max number"); pane.setSelectedIndex(3); focusLost(desc); });
                // The edit is made before View XML is selected but committed only after it, so
                // this passes only if the view shows the late commit.
                assertTrue(xml.getText().contains("<description>max number</description>"), xml.getText());
            }
        } finally {
            frame.dispose();
        }
    }

    @Test
    void userAndGroupEnteredForARoleAreMappedToIt() throws Exception {
        EnvironmentManager.newInstance();
        ModuleInfo module = zallafenModule();
        // The map of security roles holds role name to description; admin is the only role and so
        // row 0 of the roles table.
        module.getEjbs().getSecurityRoles().put("admin", "administrators");
        J2eeConfig config = new J2eeConfig();
        SwingUtilities.invokeAndWait(() -> config.setApplicationDescriptor(module.getApplication()));
        JFrame frame = new JFrame();
        frame.add(config);
        frame.pack();
        frame.setVisible(true);
        try {
            JTable roles = (JTable) WizardSteps.find(config, JTable.class);
            SwingUtilities.invokeAndWait(() -> roles.changeSelection(0, 0, false, false));  // as a click on the role does
            // Add... opens the authentication dialog for the role selected just above.
            WizardSteps.click(config, "Add...");
            Window dlg = WizardSteps.showing(AuthenticationDlg.class);
            // The dialog's text fields are filled in their order in the content pane: the first
            // gets the user name, the second the group name.
            SwingUtilities.invokeAndWait(() -> {
                String[] names = {"alice", "staff"};
                int i = 0;
                for (Component c : ((JDialog) dlg).getContentPane().getComponents())
                    if (c instanceof JTextField) ((JTextField) c).setText(names[i++]);
            });
            // OK stores the user and the group under the selected role.
            WizardSteps.click(dlg, "OK");
            // reading the selected role refreshes its user and group tables
            SwingUtilities.invokeAndWait(() -> roles.getValueAt(0, 0));
            // The roles table sits in a viewport inside a scroll pane, so three getParent steps
            // reach the role panel, whose components 2 and 3 hold the user and group tables.
            Container rolePanel = roles.getParent().getParent().getParent();
            assertEquals("alice", ((JTable) WizardSteps.find((Container) rolePanel.getComponent(2), JTable.class)).getValueAt(0, 0));
            assertEquals("staff", ((JTable) WizardSteps.find((Container) rolePanel.getComponent(3), JTable.class)).getValueAt(0, 0));
        } finally {
            frame.dispose();
        }
    }

    @Test
    void tabbingThroughAWeblogicBeanPanelKeepsItsStoredSettings() throws Exception {
        // Each descriptor wraps a plain session descriptor and has one value set before its panel
        // shows it.
        Weblogic51StatefulEjbDescriptor stateful = new Weblogic51StatefulEjbDescriptor(new SessionEjbDescriptor());
        stateful.setPersistentStoreDir("store/zallafen");
        Weblogic60StatelessEjbDescriptor stateless = new Weblogic60StatelessEjbDescriptor(new SessionEjbDescriptor());
        stateless.setRunAsIdentity("admin");
        Weblogic51StatefulEjbComponentPanel statefulPanel = new Weblogic51StatefulEjbComponentPanel();
        Weblogic60StatelessEjbComponentPanel statelessPanel = new Weblogic60StatelessEjbComponentPanel();
        // leaveEveryField fires focus loss on every text field, as tabbing through the panel
        // would, so each field writes back the value it was loaded with.
        SwingUtilities.invokeAndWait(() -> {
            statefulPanel.setDescriptor(stateful);
            statelessPanel.setDescriptor(stateless);
            leaveEveryField(statefulPanel);
            leaveEveryField(statelessPanel);
        });
        // Had a panel written back an empty or default field, the stored setting would differ
        // here.
        assertEquals("store/zallafen", stateful.getPersistentStoreDir());
        assertEquals("admin", stateless.getRunAsIdentityString());
    }

    @Test
    void cacheAndReplicationTypeChosenOnTheWeblogic60StatefulPanelAreStored() throws Exception {
        Weblogic60StatefulEjbDescriptor stateful = new Weblogic60StatefulEjbDescriptor(new SessionEjbDescriptor());
        // This panel takes its descriptor in the constructor instead of through setDescriptor.
        Weblogic60StatefulEjbComponentPanel panel = new Weblogic60StatefulEjbComponentPanel(stateful);
        SwingUtilities.invokeAndWait(() -> {
            // the performance panel's combos: cache type, replication type, passivation strategy
            for (Component c : ((Container) panel.getComponent(0)).getComponents())
                if (c instanceof JComboBox) { ((JComboBox) c).setSelectedIndex(1); focusLost(c); }
        });
        // Index 1 of the cache combo has to store LRU and index 1 of the replication combo None;
        // the passivation combo also gets index 1 but is not checked.
        assertEquals("LRU", stateful.getCacheType());
        assertEquals("None", stateful.getReplicationType());
    }

    @Test
    void principalAddedToAWeblogicRoleIsStoredUnderItUntilRemoved() throws Exception {
        ModuleInfo module = zallafenModule();
        // admin is the only role, so it is row 0 of each pane's role table.
        module.getEjbs().getSecurityRoles().put("admin", "administrators");
        Weblogic51EjbBundleDescriptor wl51 = new Weblogic51EjbBundleDescriptor(module.getEjbs());
        Weblogic60EjbBundleDescriptor wl60 = new Weblogic60EjbBundleDescriptor(module.getEjbs());
        JFrame frame = new JFrame();
        frame.setLayout(new FlowLayout());
        // Both tabbed panes wrap the same ejb bundle, each through its own version's bundle
        // descriptor, and tab 0 of each is the role map.
        frame.add(new Weblogic51EjbAssemblyComponentTabbedPane(wl51));
        frame.add(new Weblogic60EjbAssemblyComponentTabbedPane(wl60));
        frame.pack();
        frame.setVisible(true);
        try {
            // Two passes over both panes: Add with the role row selected adds the principal, then
            // Remove Principal with the principal row selected removes it.
            for (String step : new String[] {"Add", "Remove Principal"}) {
                for (Component pane : frame.getContentPane().getComponents()) {
                    Container roleMap = (Container) ((JTabbedPane) pane).getComponentAt(0);
                    // the role panel holds the role table third and the principal table last
                    JTable table = (JTable) WizardSteps.find((Container) roleMap.getComponent(step.equals("Add") ? 2 : 4), JTable.class);
                    // The row selection and the principal name are set together on the event
                    // thread; the first text field in the role panel takes the principal name.
                    SwingUtilities.invokeAndWait(() -> {
                        table.changeSelection(0, 0, false, false);
                        ((JTextField) WizardSteps.find(roleMap, JTextField.class)).setText("alice");
                    });
                    WizardSteps.click(roleMap, step);
                }
                // After Add both descriptors hold the principal under admin; after Remove neither
                // does.
                assertEquals(step.equals("Add"), wl51.hasRole("admin", "alice"));
                assertEquals(step.equals("Add"), wl60.hasRole("admin", "alice"));
            }
            // Removing the only principal also drops the role's entry, so getRole returns null.
            assertNull(wl51.getRole("admin"));
            assertNull(wl60.getRole("admin"));
        } finally {
            frame.dispose();
        }
    }

    @Test
    void columnTypedIntoTheDbmsFieldTableIsTheOneTheDescriptorMaps() throws Exception {
        Weblogic51DbmsBeanDescriptor dbms = new Weblogic51DbmsBeanDescriptor();
        // The field title maps to column TITLE; it is row 0 of the panel's table, whose column 1
        // holds the column name.
        dbms.putField("title", "TITLE");
        Weblogic51DbmsConfigPanel panel = new Weblogic51DbmsConfigPanel();
        SwingUtilities.invokeAndWait(() -> {
            panel.setDescriptor(dbms);
            ((JTable) WizardSteps.find(panel, JTable.class)).setValueAt("BTITLE", 0, 1);
        });
        // The edit goes through the table to its model and reaches the descriptor without any
        // focus event.
        assertEquals("BTITLE", dbms.getField("title"));
    }

    @Test
    void buildSqlKeysOnThePrimaryKeyFieldAndGivesEachFinderOnlyItsOwnParameters() throws Exception {
        EntityEjbDescriptor bean = new EntityEjbDescriptor();
        bean.setEjbName("board");
        bean.setRemoteInterface("board.Board");
        // The primary key is an Integer with a named key field, and the generated SQL selects that
        // field.
        bean.setPrimaryKeyClassName("java.lang.Integer");
        bean.setPrimaryKeyField("bnum");
        bean.setBundleDescriptor(new EjbBundleDescriptor());
        J2eeEjbDescriptor j2ee = new J2eeEjbDescriptor(bean);
        MethodDescriptor byTitle = new MethodDescriptor("board", "findByTitle");
        MethodDescriptor byName = new MethodDescriptor("board", "findByName");
        byTitle.getParams().add("btitle");
        byName.getParams().add("bname");
        // Each finder gets an empty SQL entry so the dialog has both to generate for; each carries
        // one parameter of its own.
        for (MethodDescriptor md : new MethodDescriptor[] {byTitle, byName}) j2ee.getCmp().setSql(md, "");
        BuildSQLDlg dlg = new BuildSQLDlg(j2ee);
        SwingUtilities.invokeAndWait(() -> { dlg.pack(); dlg.setVisible(true); });
        // Generate SQL fills in the statement of every finder registered on the CMP settings.
        WizardSteps.click(dlg, "Generate SQL");
        dlg.dispose();

        // The expected form quotes the key column and the table, names the table after the remote
        // interface's simple name (board.Board gives Board, not the ejb name board), and puts one
        // WHERE term per parameter with a trailing space; the findByName statement must not carry
        // btitle.
        assertEquals("SELECT \"bnum\" FROM \"Board\" WHERE \"btitle\" = ? ", j2ee.getCmp().getSql(byTitle));
        assertEquals("SELECT \"bnum\" FROM \"Board\" WHERE \"bname\" = ? ", j2ee.getCmp().getSql(byName));
    }

    /**
     * Walks the component tree depth first and fires focus loss on each text field; a JTextField
     * is also a Container, so the walk enters it too and finds nothing beneath.
     */
    static void leaveEveryField(Container c) {
        for (Component k : c.getComponents()) {
            if (k instanceof JTextField) focusLost(k);
            if (k instanceof Container) leaveEveryField((Container) k);
        }
    }

    // what the field's owner does when the user leaves it (a synthetic FOCUS_LOST is dropped unless the field has focus)
    static void focusLost(Component c) {
        // Each registered listener is called directly with a new FOCUS_LOST event, bypassing the
        // focus manager, so the field needs no real focus.
        for (FocusListener l : c.getFocusListeners())
            l.focusLost(new FocusEvent(c, FocusEvent.FOCUS_LOST));
    }

    /**
     * Polls every window up to 100 times, sleeping 100 ms after each pass (about ten seconds in
     * all), and returns the chooser of the first showing window that holds one.
     */
    static JFileChooser chooserShown() throws Exception {
        for (int i = 0; i < 100; i++, Thread.sleep(100))
            for (Window w : Window.getWindows())
                if (w.isShowing() && WizardSteps.find(w, JFileChooser.class) != null)
                    return (JFileChooser) WizardSteps.find(w, JFileChooser.class);
        // Reached only when no showing window held a chooser during the whole wait.
        throw new AssertionError("no file chooser shown");
    }

    @Test
    void generatedBeanFolderBecomesAModuleThatPackagesItsClassesAndDescriptor() throws Exception {
        // Destination_source as Generation leaves it: one folder per bean with META-INF/ejb-jar.xml
        Path bean = Files.createDirectories(tmp.resolve("Destination_source/zallafen/META-INF"));
        // A minimal session descriptor whose ejb name ZallaFen is capitalized, unlike the other
        // tests, with container transactions.
        Files.writeString(bean.resolve("ejb-jar.xml"), "<?xml version=\"1.0\" ?>\n<ejb-jar>\n<enterprise-beans>\n<session>\n"
                + "<ejb-name>ZallaFen</ejb-name>\n<home>zallafen.ZallaFenHome</home>\n<remote>zallafen.ZallaFen</remote>\n"
                + "<ejb-class>zallafen.ZallaFenBean</ejb-class>\n<session-type>Stateless</session-type>\n"
                + "<transaction-type>Container</transaction-type>\n</session>\n</enterprise-beans>\n</ejb-jar>\n");
        // The classes go into Destination_source/zallafen, beside the META-INF folder, as
        // resolveSibling places them.
        for (String c : new String[] {"ZallaFen", "ZallaFenHome"})
            Files.copy(Path.of("target/classes/zallafen/" + c + ".class"), bean.resolveSibling(c + ".class"));
        // A folder without META-INF/ejb-jar.xml, which sourceHandle has to skip, so the list holds
        // one module.
        Files.createDirectories(tmp.resolve("Destination_source/notabean"));

        ModuleInfoHandleList list = deploytool.sourceHandle(tmp.resolve("Destination_source").toFile());

        assertEquals(1, list.size());
        ModuleInfoHandle module = list.get(0);
        // The module is named after its folder, and its jar gets the relative default path
        // deploy/archive/<folder>.jar.
        assertEquals("zallafen", module.getName());
        assertEquals("deploy/archive/zallafen.jar", module.getEjbs().getFileName());
        // A remote method is found only if the interfaces were loaded from the bean's folder.
        assertNotNull(remoteMethod(module.getEjbDescriptor("ZallaFen"), "getMaxNum"));
        // The relative default path is replaced by one under tmp before writing, so the jar lands
        // in the test directory.
        module.setEjbFileName(tmp.resolve("zallafen.jar").toString());
        module.getEjbs().writeArchive();
        try (JarFile jf = new JarFile(tmp.resolve("zallafen.jar").toFile())) {
            assertNotNull(jf.getEntry("zallafen/ZallaFenHome.class"));
            assertNotNull(jf.getEntry("META-INF/ejb-jar.xml"));
        }
    }

    @Test
    void openedJarThatCannotBeRewrittenKeepsItsClasses() throws Exception {
        // a jar as a zip tool packs it, its manifest not first, so the rewrite meets it twice
        File jar = tmp.resolve("zallafen.jar").toFile();
        // A ZipOutputStream, unlike a JarOutputStream, writes the entries in the order given, so
        // the manifest ends up third.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(jar))) {
            for (String name : new String[] {"META-INF/ejb-jar.xml", "zallafen/ZallaFen.class", "META-INF/MANIFEST.MF", "zallafen/ZallaFenHome.class"}) {
                out.putNextEntry(new ZipEntry(name));
                // The XML entry gets a fresh zallafenModule descriptor, the manifest a minimal
                // one, and each class entry the bytes of the file of that name under
                // target/classes.
                out.write(name.endsWith(".xml") ? zallafenModule().getEjbs().getXmlDocument().getXmlString().getBytes()
                        : name.endsWith(".MF") ? "Manifest-Version: 1.0\r\n\r\n".getBytes() : Files.readAllBytes(Path.of("target/classes/" + name)));
            }
        }
        ModuleInfo module = new ModuleInfo();
        // addEjbBundle takes the existing jar as the module's bundle, so writeArchive below
        // rewrites that same file.
        module.addEjbBundle(jar.getPath());

        // Whatever this rewrite does with the unusual entry order, the class entries have to
        // remain in the jar afterwards.
        module.getEjbs().writeArchive();

        try (JarFile jf = new JarFile(jar)) {
            assertNotNull(jf.getEntry("zallafen/ZallaFenHome.class"));
        }
    }

    @Test
    void weblogic51JarGetsTheCmpFileOfEachCmpBean() throws Exception {
        ModuleInfo module = zallafenModule();
        // Two entity beans, each with one container-managed field bnum and an Integer key, beside
        // the session bean.
        for (String name : new String[] {"board", "item"}) {
            EntityEjbDescriptor bean = new EntityEjbDescriptor();
            bean.setEjbName(name);
            bean.setPrimaryKeyClassName("java.lang.Integer");
            bean.putContainerManagedField("bnum", "number");
            // The second argument of addEjbDescriptor is passed as it stands.
            module.addEjbDescriptor(bean, false);
        }
        // The standard jar is written first; archiveToJar then adds to the same file.
        module.getEjbs().writeArchive();
        Weblogic51EjbBundleDescriptor wl = new Weblogic51EjbBundleDescriptor(module.getEjbs());

        // The Weblogic51 document is stored as META-INF/weblogic-ejb-jar.xml inside the jar named
        // by the module.
        wl.archiveToJar((Weblogic51EjbBundleNode) wl.getDocument(), "weblogic-ejb-jar.xml", module.getEjbs().getFileName());

        try (JarFile jf = new JarFile(module.getEjbs().getFileName())) {
            assertNotNull(jf.getEntry("META-INF/weblogic-ejb-jar.xml"));
            // Each entity bean descriptor names its CMP storage entry through
            // getPersistentTypeStorage, and that entry has to be in the jar; other bean
            // descriptors are skipped.
            for (Object ejb : wl.getEjbs())
                if (ejb instanceof Weblogic51EntityEjbDescriptor)
                    assertNotNull(jf.getEntry(((Weblogic51EntityEjbDescriptor) ejb).getPersistentTypeStorage()));
        }
    }

    @Test
    void makingOneOfTwoDeployableModulesUndeployableLeavesTheOthersServerNodes() throws Exception {
        EnvironmentManager.newInstance();
        ModuleInfoHandleList list = new ModuleInfoHandleList();
        // Two identical modules, each shown as its own top-level node in the frame's tree.
        list.add(zallafenModule());
        list.add(zallafenModule());
        DeployFrm frame = new DeployFrm(list);
        JTree tree = (JTree) WizardSteps.find(frame, JTree.class);
        TreeNode root = (TreeNode) tree.getModel().getRoot();
        try {
            // The modules are selected in the order 0, 1, 0, and the deployable toggle is clicked
            // after each selection.
            for (int i : new int[] {0, 1, 0})
                SwingUtilities.invokeAndWait(() -> {
                    // Selecting a module's node is what makes the toolbar act on that module.
                    tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) root.getChildAt(i)).getPath()));
                    // Each toolbar component is taken as a button; String.valueOf turns a missing
                    // tooltip into "null", so buttons without one fail the suffix test without a
                    // null check.
                    for (Component c : ((Container) WizardSteps.find(frame, JToolBar.class)).getComponents())
                        if (String.valueOf(((AbstractButton) c).getToolTipText()).endsWith("eployable"))
                            ((AbstractButton) c).doClick();
                });
            // the server node holds the settings, and the config and server of a deployable module
            assertEquals(1, root.getChildAt(0).getChildAt(2).getChildCount());
            // Child 2 of each module node is its server node: the count is 1 for the settings
            // alone and 3 when the config and server nodes are added.
            assertEquals(3, root.getChildAt(1).getChildAt(2).getChildCount());
        } finally {
            frame.dispose();
        }
    }

    @Test
    void rowsAddedTwiceUnderTheDefaultNameKeepTheirOwnDescriptorEntries() throws Exception {
        // The panels edit these collections directly: a raw set of EnvEntry objects and the
        // FieldTable of the CMP panel.
        Set envs = new HashSet();
        EnvEntryPanel envPanel = new EnvEntryPanel(envs);
        FieldTable fields = new FieldTable();
        ContainerManagedFieldPanel cmpPanel = new ContainerManagedFieldPanel(fields);
        JFrame frame = new JFrame();
        frame.setLayout(new FlowLayout());
        frame.add(envPanel);
        frame.add(cmpPanel);
        frame.pack();
        frame.setVisible(true);
        JTable env = (JTable) WizardSteps.find(envPanel, JTable.class);
        JTable cmp = (JTable) WizardSteps.find(cmpPanel, JTable.class);
        try {
            for (Container p : new Container[] {envPanel, cmpPanel}) {
                // Two Adds per panel create two rows under the same default name.
                WizardSteps.click(p, "Add");
                WizardSteps.click(p, "Add");
            }
            SwingUtilities.invokeAndWait(() -> {
                // Row 1's value in column 2 is set through the model; then row 0 is selected in
                // both tables for deletion.
                env.getModel().setValueAt("v", 1, 2);
                env.setRowSelectionInterval(0, 0);
                cmp.setRowSelectionInterval(0, 0);
            });
            // Each Del removes the selected row 0, leaving the former row 1 as row 0.
            WizardSteps.click(envPanel, "Del");
            WizardSteps.click(cmpPanel, "Del");
            // The remaining CMP row gets its description in column 1 after the delete.
            SwingUtilities.invokeAndWait(() -> cmp.getModel().setValueAt("kept", 0, 1));
        } finally {
            frame.dispose();
        }

        // One entry is left, and it holds the value v given to row 1, so the delete removed row
        // 0's own entry rather than the first entry of that name.
        assertEquals(1, envs.size());
        assertEquals("v", ((EnvEntry) envs.iterator().next()).getValue());
        assertEquals(1, fields.getFieldNames().size());
        // The remaining field is looked up by the name shown in row 0 of the table.
        assertEquals("kept", fields.getField((String) cmp.getModel().getValueAt(0, 0)).getDescription());
    }

    @Test
    void userGivenToAJeusRoleIsWrittenUnderThatRoleOnce() throws Exception {
        EnvironmentManager.newInstance();
        ModuleInfo module = zallafenModule();
        // A second session bean on the same classes, so the bundle holds two beans that both could
        // be placed under the role.
        EjbDescriptor second = new SessionEjbDescriptor();
        second.setEjbName("counter");
        second.setBeanClass("zallafen.ZallaFenBean");
        second.setHomeInterface("zallafen.ZallaFenHome");
        second.setRemoteInterface("zallafen.ZallaFen");
        module.addEjbDescriptor(second);
        module.getEjbs().addRole("member", "a board member");
        // The Jeus30 application descriptor wraps the module's application; its first ejb bundle
        // is the only one.
        Jeus30EjbBundleDescriptor bundle = (Jeus30EjbBundleDescriptor) new Jeus30ApplicationDescriptor(module.getApplication()).getEjbBundles().elementAt(0);

        bundle.putSecurityRole("member", "scott");

        String xml = bundle.getDocument().getXmlString();
        // The tag count is the number of split pieces minus one: text with the tag once, such as
        // a<role-assign>b, splits into 2 pieces and gives 1.
        assertEquals(1, xml.split("<role-assign>").length - 1, xml);
        assertTrue(xml.contains("<user>scott</user>"), xml);
    }

    @Test
    void jeusBeanPanelShowsAndKeepsEachBeansOwnRunAsIdentity() throws Exception {
        Jeus30StatelessEjbDescriptor first = new Jeus30StatelessEjbDescriptor(new SessionEjbDescriptor());
        // Run-as is turned on with a role and a principal on the first descriptor; the second
        // keeps its defaults.
        first.setRunAsId(true);
        first.setRunAsRoleName("admin");
        first.setRunAsPrincipalName("scott");
        Jeus30StatelessEjbDescriptor second = new Jeus30StatelessEjbDescriptor(new SessionEjbDescriptor());
        Jeus30StatelessEjbComponentPanel panel = new Jeus30StatelessEjbComponentPanel();
        SwingUtilities.invokeAndWait(() -> {
            panel.setDescriptor(first);
            leaveEveryField(panel);
            // The same panel is switched to the second descriptor; leaving its fields must not
            // copy the first bean's values into it.
            panel.setDescriptor(second);
            leaveEveryField(panel);
        });
        assertEquals("admin", first.getRunAsRoleName());
        assertEquals("scott", first.getRunAsPrincipalName());
        assertNotEquals("admin", second.getRunAsRoleName());
    }

    @Test
    void jeusEntityBeanPanelsShowAndKeepEachBeansOwnEngineTypeAndFetchSize() throws Exception {
        Jeus30CMPEjbDescriptor first = new Jeus30CMPEjbDescriptor(new EntityEjbDescriptor());
        Jeus30CMPEjbDescriptor second = new Jeus30CMPEjbDescriptor(new EntityEjbDescriptor());
        Jeus30CMPEjbComponentPanel panel = new Jeus30CMPEjbComponentPanel();
        // The first combo in the panel is the engine type, and it is found before any descriptor
        // is set.
        JComboBox engineType = (JComboBox) WizardSteps.find(panel, JComboBox.class);
        SwingUtilities.invokeAndWait(() -> {
            panel.setDescriptor(first);
            engineType.setSelectedItem("MULTIPLE_OBJECT");
            ((JTextField) ((Container) panel.getComponent(2)).getComponent(7)).setText("20"); // fetch size
            // Leaving the fields writes the fetch size 20 and the chosen engine type into the
            // first descriptor.
            leaveEveryField(panel);
            panel.setDescriptor(second);
            leaveEveryField(panel);
        });
        assertEquals("MULTIPLE_OBJECT", first.getEngineType());
        // The second descriptor keeps its defaults, EXCLUSIVE_ACCESS and a fetch size of 10, and
        // the combo shows its value after the switch.
        assertEquals("EXCLUSIVE_ACCESS", second.getEngineType());
        assertEquals("EXCLUSIVE_ACCESS", engineType.getSelectedItem());
        assertEquals(20, first.getFetchSize());
        assertEquals(10, second.getFetchSize());
        Jeus30BMPEjbDescriptor bmp = new Jeus30BMPEjbDescriptor(new EntityEjbDescriptor());
        Jeus30BMPEjbComponentPanel bmpPanel = new Jeus30BMPEjbComponentPanel();
        SwingUtilities.invokeAndWait(() -> {
            bmpPanel.setDescriptor(bmp);
            ((JComboBox) WizardSteps.find(bmpPanel, JComboBox.class)).setSelectedItem("MULTIPLE_OBJECT");
        });
        // The BMP panel stores the engine type on selection alone, without any focus event.
        assertEquals("MULTIPLE_OBJECT", bmp.getEngineType());
    }

    @Test
    void finderMethodsOfAJeusCmpBeanStayMarkedWhenItsMethodConfigIsShown() throws Exception {
        EntityEjbDescriptor bean = new EntityEjbDescriptor();
        bean.setEjbName("board");
        // Two home methods whose names begin with find; the method config panel has to count both
        // as finders.
        bean.addMethodDescriptor("Home", "findAll", new String[0]);
        bean.addMethodDescriptor("Home", "findByPrimaryKey", new String[] {"java.lang.Integer"});
        Jeus30CMPEjbDescriptor cmp = new Jeus30CMPEjbDescriptor(bean);
        Jeus30CMPMethodConfigPanel panel = new Jeus30CMPMethodConfigPanel();

        // setDescriptor is called on the test thread and without a frame; only the table models
        // are read afterwards.
        panel.setDescriptor(cmp);

        AbstractTableModel methods = (AbstractTableModel) ((JTable) WizardSteps.find(panel, JTable.class)).getModel();
        // The column is found by its header text, so each row's finder flag is read whatever the
        // column order.
        assertEquals(2, cmp.getFindMtds().size());
        for (int row = 0; row < 2; row++)
            assertEquals(Boolean.TRUE, methods.getValueAt(row, methods.findColumn("Is finder?")));
    }

    @Test
    void editsInTheJeusCmpMethodConfigChangeTheirRowsEntryInTheDescriptor() throws Exception {
        EntityEjbDescriptor bean = new EntityEjbDescriptor();
        bean.setEjbName("board");
        bean.addMethodDescriptor("Home", "create", new String[0]);
        bean.addMethodDescriptor("Home", "findAll", new String[0]);
        bean.addMethodDescriptor("Home", "findByPrimaryKey", new String[] {"java.lang.Integer"});
        // One container-managed field bnum with an empty type; the panel's second component holds
        // its field table.
        bean.putContainerManagedField("bnum", "");
        Jeus30CMPEjbDescriptor cmp = new Jeus30CMPEjbDescriptor(bean);
        Jeus30CMPMethodConfigPanel panel = new Jeus30CMPMethodConfigPanel();
        panel.setDescriptor(cmp);
        AbstractTableModel fields = (AbstractTableModel) ((JTable) WizardSteps.find((Container) panel.getComponent(1), JTable.class)).getModel();
        // Setting the Type column sets the field's type in the wrapped bean's FieldTable.
        fields.setValueAt("java.lang.Integer", 0, fields.findColumn("Type"));
        assertEquals("java.lang.Integer", bean.getFields().getField("bnum").getType());
        AbstractTableModel methods = (AbstractTableModel) ((JTable) WizardSteps.find(panel, JTable.class)).getModel();
        int finder = methods.findColumn("Is finder?");

        // Rows are addressed by index and their names read back from column 0, so the checks below
        // hold whatever order the methods are listed in.
        methods.setValueAt(Boolean.FALSE, 1, finder);
        methods.setValueAt(Boolean.FALSE, 2, finder);

        // After rows 1 and 2 are unmarked, only row 0 is left among the finder methods.
        assertEquals(Set.of(methods.getValueAt(0, 0)), methodNames(cmp.getFindMtds().keySet()));
        methods.setValueAt(Boolean.TRUE, 2, finder);
        // Marking row 2 again puts its method back into the finder set.
        assertEquals(Set.of(methods.getValueAt(0, 0), methods.getValueAt(2, 0)), methodNames(cmp.getFindMtds().keySet()));
        // The non-modifying flag on row 1 goes into its own set and leaves the finder set at two
        // methods.
        methods.setValueAt(Boolean.TRUE, 1, methods.findColumn("Is non-modifying?"));
        assertEquals(Set.of(methods.getValueAt(1, 0)), methodNames(cmp.getNonModifyingMtds()));
        assertEquals(2, cmp.getFindMtds().size());
    }

    @Test
    void dbSettingsEnteredInTheJeusCmpMethodConfigGoIntoTheDescriptor() throws Exception {
        Jeus30CMPEjbDescriptor cmp = new Jeus30CMPEjbDescriptor(new EntityEjbDescriptor());
        Jeus30CMPMethodConfigPanel panel = new Jeus30CMPMethodConfigPanel();
        panel.setDescriptor(cmp);

        ((JTextField) WizardSteps.find(panel, JTextField.class)).setText("boardDS");
        // The first text field holds the data source name, and leaving it commits the value.
        leaveEveryField(panel);
        ((JComboBox) WizardSteps.find(panel, JComboBox.class)).setSelectedItem("oracle");
        ((AbstractButton) WizardSteps.find(panel, JCheckBox.class)).doClick();

        // The vendor combo and the create-table checkbox store their values on selection and
        // click, with no focus loss.
        assertEquals("boardDS", cmp.getDsName());
        assertEquals("oracle", cmp.getDbVendor());
        assertTrue(cmp.isCreateTable());
    }

    /**
     * Maps a raw set of MethodDescriptors to their names; descriptors sharing a name collapse to
     * one entry.
     */
    static Set methodNames(Set methods) {
        Set names = new HashSet();
        for (Object md : methods) names.add(((MethodDescriptor) md).getMethodName());
        return names;
    }

    // the zallafen part as deploytool sets it up, packaged into tmp
    ModuleInfo zallafenModule() {
        ModuleInfo module = new ModuleInfo();
        // The type 0 is passed as it stands.
        module.setType(0);
        module.setName("select maxNum");
        // Every call names the same jar file under tmp, so two modules built in one test share
        // that file name.
        File jar = tmp.resolve("selectmaxnum.jar").toFile();
        module.setEjbFileName(jar.getPath());
        // The class file path is given with its base directory; the entry name is the path
        // relative to it, zallafen/ZallaFen.class, which the jar checks look up.
        module.addClassFile("target/classes/zallafen/ZallaFen.class", "target/classes/");
        module.addClassFile("target/classes/zallafen/ZallaFenHome.class", "target/classes/");
        EjbDescriptor bean = new SessionEjbDescriptor();
        bean.setEjbName("zallafen");
        bean.setBeanClass("zallafen.ZallaFenBean");
        bean.setHomeInterface("zallafen.ZallaFenHome");
        bean.setRemoteInterface("zallafen.ZallaFen");
        // The descriptor is added after the class files, the same order the last test uses before
        // reading remote methods.
        module.addEjbDescriptor(bean);
        return module;
    }

    /**
     * Linear search over the bean's remote methods; the first with a matching name is returned, so
     * of overloaded methods only the first is found, and null when none matches.
     */
    static MethodDescriptor remoteMethod(EjbDescriptor bean, String name) {
        for (Iterator it = bean.getRemoteMethodDescriptorIterator(); it.hasNext(); ) {
            MethodDescriptor md = (MethodDescriptor) it.next();
            if (name.equals(md.getMethodName())) return md;
        }
        return null;
    }

    @Test
    void weblogicArchiveOfAJarThatAlreadyHoldsItsDescriptorFailsInsteadOfPassingTheJarOn() throws Exception {
        EnvironmentManager.newInstance();
        // a jar packed for WebLogic before, taken as the module's bundle
        File jar = tmp.resolve("zallafen.jar").toFile();
        // The jar already holds weblogic-ejb-jar.xml; both XML entries get the standard
        // descriptor's XML bytes.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(jar))) {
            for (String name : new String[] {"META-INF/ejb-jar.xml", "META-INF/weblogic-ejb-jar.xml", "zallafen/ZallaFen.class"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(name.endsWith(".class") ? Files.readAllBytes(Path.of("target/classes/" + name)) : zallafenModule().getEjbs().getXmlDocument().getXmlString().getBytes());
            }
        }
        ModuleInfo module = new ModuleInfo();
        module.addEjbBundle(jar.getPath());

        // Application descriptors of both Weblogic versions are built over the same module.
        for (BasicDescriptorIF desc : new BasicDescriptorIF[] {new Weblogic60ApplicationDescriptor(module.getApplication()), new Weblogic51ApplicationDescriptor(module.getApplication())}) {
            // The deployable directory is given with a trailing separator.
            desc.setDeployableDirectory(tmp.toString() + File.separator);
            // archive has to throw a RuntimeException for each version.
            assertThrows(RuntimeException.class, desc::archive);
        }
    }

    @Test
    void jarNamedWithoutAnExtensionIsArchivedForWeblogicAndAnEntryWithoutADotIsReadBack() throws Exception {
        EnvironmentManager.newInstance();
        ModuleInfo module = zallafenModule();
        // The jar path has no extension, so archive has to work with a file named just zallafen.
        module.setEjbFileName(tmp.resolve("zallafen").toString());
        module.getEjbs().writeArchive();
        Weblogic60ApplicationDescriptor desc = new Weblogic60ApplicationDescriptor(module.getApplication());
        desc.setDeployableDirectory(tmp.toString() + File.separator);

        // After archive the first component name is the jar's base name.
        desc.archive();
        assertEquals("zallafen", desc.getComponents()[0]);

        // A separate jar with a single entry whose last path part has no dot.
        File jar = tmp.resolve("lib.jar").toFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(jar))) {
            out.putNextEntry(new ZipEntry("META-INF/LICENSE"));
            out.write("free to use".getBytes());
        }
        ArchiveEntry archive = new ArchiveEntry();
        archive.setArchiveFileName(jar.getPath());
        // getTempFileFromJar extracts the entry to a temporary file and returns its path, whose
        // content has to match the bytes written.
        assertEquals("free to use", Files.readString(Path.of(archive.getTempFileFromJar("META-INF/LICENSE"))));
    }

    @Test
    void beanMethodsAreReadWhenItsInterfacesUseAClassOfTheirFolderThatTheModuleLeavesOut() throws Exception {
        // compiled as the tool-bar Compile leaves them, away from the class path; the module takes only the interfaces
        Path pkg = Files.createDirectories(tmp.resolve("classes/board"));
        // BoardData is a helper class in the same package that both interfaces use; only Board and
        // BoardHome are added to the module.
        Map<String, String> sources = Map.of(
                "BoardData", "public class BoardData implements java.io.Serializable { public int bnum; }",
                "Board", "public interface Board extends javax.ejb.EJBObject { BoardData getData() throws java.rmi.RemoteException; }",
                "BoardHome", "public interface BoardHome extends javax.ejb.EJBHome { Board create(BoardData bd) throws javax.ejb.CreateException, java.rmi.RemoteException; }");
        // The class path holds only the location that provides javax.ejb, found through EJBHome's
        // code source, so the compiled classes stay off the test's class path.
        List<String> args = new ArrayList<>(List.of("-cp", new File(javax.ejb.EJBHome.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath()));
        for (Map.Entry<String, String> src : sources.entrySet()) {
            Files.writeString(pkg.resolve(src.getKey() + ".java"), "package board;\n" + src.getValue());
            args.add(pkg.resolve(src.getKey() + ".java").toString());
        }
        // run returns 0 when compiling succeeds; the null streams stand for System.in, System.out
        // and System.err.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));
        ModuleInfo module = new ModuleInfo();
        module.setEjbFileName(tmp.resolve("board.jar").toString());
        for (String c : new String[] {"Board", "BoardHome"})
            module.addClassFile(pkg.resolve(c + ".class").toString(), tmp.resolve("classes") + File.separator);
        EjbDescriptor bean = new SessionEjbDescriptor();
        bean.setEjbName("board");
        bean.setHomeInterface("board.BoardHome");
        bean.setRemoteInterface("board.Board");

        // Adding the descriptor reads the interfaces' methods; getData returns BoardData, which
        // the module does not hold, so it has to be found in the class folder.
        module.addEjbDescriptor(bean);

        assertNotNull(remoteMethod(bean, "getData"));
    }
}
