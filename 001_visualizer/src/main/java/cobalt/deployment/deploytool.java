/*
 * Starts the deployment window: it builds a list of bean modules, hands it to DeployFrm, then
 * sizes, centres and shows the frame. The list comes either from testHandle, a fixed set of six
 * bean jars with their class files and descriptors, or from sourceHandle, which scans a directory
 * for bean folders that carry an ejb-jar.xml. main sets the custom look-and-feel first and then
 * opens the fixed list, so the look-and-feel is in place before any Swing component is created.
 */
package cobalt.deployment;

import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.EntityEjbDescriptor;
import cobalt.deployment.descriptor.ModuleInfo;
import cobalt.deployment.descriptor.ModuleInfoHandle;
import cobalt.deployment.descriptor.ModuleInfoHandleList;
import cobalt.deployment.descriptor.SessionEjbDescriptor;
import cobalt.deployment.ui.DeployFrm;
import cobalt.deployment.util.CommonUtil;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class deploytool {
	/**
	 * Chooses between pack, which gives the frame its layout's preferred size, and validate, which
	 * keeps the size DeployFrm already has; false takes the validate path.
	 */
	boolean packFrame = false;
	
	static String lnf = "d:/worktable/deploy/cobalt/gen/commongui/cobaltlnf/cobalttheme/";
	
	public deploytool() {
		this(null);
	}
	
	/**
	 * Opens on the beans generated under sourceDir (one folder each, as Generation writes them);
	 * without one, on the fixed module list.
	 */
	public deploytool(String sourceDir) {
		// Uses test values
		
		ModuleInfoHandleList list = (sourceDir == null) ? testHandle() : sourceHandle(new File(sourceDir));
		DeployFrm det = new DeployFrm(list);
		
		//Validate frames that have preset sizes
		//Pack frames that have useful preferred size info, e.g. from their layout
		if (packFrame) {
			det.pack();
		}	else {
			det.validate();
		}
		//Center the window
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centring example: a 1024x768 screen and an 800x600 frame give location (112, 84); a
		// 1200-wide frame is clamped to 1024 for this sum, giving x = 0. The clamp only feeds the
		// location, and no resize follows.
		Dimension frameSize = det.getSize();
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		det.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
			
		det.setVisible(true);
		// Reports on standard output whether the frame is on screen after setVisible.
		if(!det.isShowing())
			System.out.println("not showing");
		else
			System.out.println("showing");
	}
	
	public static void lookandfeel(String s)
	{
		try {
					// A missing or unsupported look-and-feel class is shown in an error dialog
					// parented on a throwaway frame, which is disposed afterwards; the current
					// look-and-feel stays in use.
					UIManager.setLookAndFeel(s);
					
				}
				catch(Exception e) {
					
					JFrame holder = new JFrame();
					JOptionPane.showMessageDialog(holder,e.toString(),"ERROR", JOptionPane.ERROR_MESSAGE);
					holder.dispose();
				}
	}
	
	public static void main(String[] args) {
		
		try {
				lookandfeel("cobalt.gen.commongui.cobaltlnf.cobaltlnfsource.mainsource.CobaltLNFLookAndFeel");
			}
		catch(Exception e) {
			e.printStackTrace();
		}
		// The no-argument constructor passes null, so this always opens on the fixed module list.
		new deploytool();
	}
	
	/**
	 * Each of the six modules is an EJB 1.1 jar with a display name, a target jar path under
	 * deploy/archive/, its class files and one descriptor. Every class file is passed with the
	 * classes root that its path starts with, held in temp.
	 */
	ModuleInfoHandleList testHandle()
	{
		ModuleInfoHandleList list = new ModuleInfoHandleList();
		String temp;
		ModuleInfoHandle modInfo = new ModuleInfo();
		modInfo.setType(CommonUtil.EJB_JAR_11);
		modInfo.setName("searchItem");
		modInfo.setEjbFileName("deploy/archive/search.jar");
		temp    = "../007_searchitem/target/classes/";
				modInfo.addClassFile("../007_searchitem/target/classes/searchitem/SearchItem.class",temp);
				modInfo.addClassFile("../007_searchitem/target/classes/searchitem/SearchItemHome.class",temp);
				modInfo.addClassFile("../007_searchitem/target/classes/searchitem/SearchItemBean.class",temp);
				modInfo.addClassFile("../007_searchitem/target/classes/searchitem/BoardData.class",temp);
				modInfo.addClassFile("../007_searchitem/target/classes/searchitem/HTMLLib.class",temp);

				EjbDescriptor descriptor  =new SessionEjbDescriptor();
				descriptor.setEjbName("search");
				descriptor.setBeanClass("searchitem.SearchItemBean");
				descriptor.setHomeInterface("searchitem.SearchItemHome");
				descriptor.setRemoteInterface("searchitem.SearchItem");

		modInfo.addEjbDescriptor(descriptor);
		list.add(modInfo);

		modInfo = new ModuleInfo();
		modInfo.setType(CommonUtil.EJB_JAR_11);
		modInfo.setName("select maxNum");
		modInfo.setEjbFileName("deploy/archive/selectmaxnum.jar");
		// Unlike the other modules, this root is relative to the working directory itself rather
		// than to a sibling project folder.
		temp    = "target/classes/";
				modInfo.addClassFile("target/classes/zallafen/ZallaFen.class",temp);
				modInfo.addClassFile("target/classes/zallafen/ZallaFenHome.class",temp);
				modInfo.addClassFile("target/classes/zallafen/ZallaFenBean.class",temp);

				EjbDescriptor descriptor1  =new SessionEjbDescriptor();
				descriptor1.setEjbName("zallafen");
				descriptor1.setBeanClass("zallafen.ZallaFenBean");
				descriptor1.setHomeInterface("zallafen.ZallaFenHome");
				descriptor1.setRemoteInterface("zallafen.ZallaFen");

		modInfo.addEjbDescriptor(descriptor1);
		list.add(modInfo);

		modInfo = new ModuleInfo();
		modInfo.setType(CommonUtil.EJB_JAR_11);
		modInfo.setName("EvvaTix");
		modInfo.setEjbFileName("deploy/archive/ReadBoard.jar");
		temp    = "../004_evvatix/target/classes/";
				modInfo.addClassFile("../004_evvatix/target/classes/evvatix/EvvaTix.class",temp);
				modInfo.addClassFile("../004_evvatix/target/classes/evvatix/EvvaTixHome.class",temp);
				modInfo.addClassFile("../004_evvatix/target/classes/evvatix/EvvaTixBean.class",temp);
				modInfo.addClassFile("../004_evvatix/target/classes/evvatix/BoardData.class",temp);
				modInfo.addClassFile("../004_evvatix/target/classes/evvatix/HTMLLib.class",temp);

				EjbDescriptor descriptor2  =new SessionEjbDescriptor();
				descriptor2.setEjbName("evvatix");
				descriptor2.setBeanClass("evvatix.EvvaTixBean");
				descriptor2.setHomeInterface("evvatix.EvvaTixHome");
				descriptor2.setRemoteInterface("evvatix.EvvaTix");

		modInfo.addEjbDescriptor(descriptor2);
		list.add(modInfo);

		modInfo = new ModuleInfo();
		modInfo.setType(CommonUtil.EJB_JAR_11);
		modInfo.setName("ChangeItem");
		modInfo.setEjbFileName("deploy/archive/ChangeItem.jar");
		temp    = "../003_changeitem/target/classes/";
				modInfo.addClassFile("../003_changeitem/target/classes/changeitem/ChangeItem.class",temp);
				modInfo.addClassFile("../003_changeitem/target/classes/changeitem/ChangeItemHome.class",temp);
				modInfo.addClassFile("../003_changeitem/target/classes/changeitem/ChangeItemBean.class",temp);
				modInfo.addClassFile("../003_changeitem/target/classes/changeitem/BoardData.class",temp);

				EjbDescriptor descriptor3  =new SessionEjbDescriptor();
				descriptor3.setEjbName("changeitem");
				descriptor3.setBeanClass("changeitem.ChangeItemBean");
				descriptor3.setHomeInterface("changeitem.ChangeItemHome");
				descriptor3.setRemoteInterface("changeitem.ChangeItem");

		modInfo.addEjbDescriptor(descriptor3);
		list.add(modInfo);

		modInfo = new ModuleInfo();
		modInfo.setType(CommonUtil.EJB_JAR_11);
		modInfo.setName("ReadItem");
		modInfo.setEjbFileName("deploy/archive/ReadItem.jar");
		temp    = "../005_readitem/target/classes/";
				modInfo.addClassFile("../005_readitem/target/classes/readitem/ReadItem.class",temp);
				modInfo.addClassFile("../005_readitem/target/classes/readitem/ReadItemHome.class",temp);
				modInfo.addClassFile("../005_readitem/target/classes/readitem/ReadItemBean.class",temp);
				modInfo.addClassFile("../005_readitem/target/classes/readitem/BoardData.class",temp);

				EjbDescriptor descriptor4  =new SessionEjbDescriptor();
				descriptor4.setEjbName("ReadItem");
				descriptor4.setBeanClass("readitem.ReadItemBean");
				descriptor4.setHomeInterface("readitem.ReadItemHome");
				descriptor4.setRemoteInterface("readitem.ReadItem");

		modInfo.addEjbDescriptor(descriptor4);
		list.add(modInfo);

		modInfo = new ModuleInfo();
		modInfo.setType(CommonUtil.EJB_JAR_11);
		modInfo.setName("board");
		modInfo.setEjbFileName("deploy/archive/board.jar");
		temp    = "../002_board/target/classes/";
				modInfo.addClassFile("../002_board/target/classes/board/Board.class",temp);
				modInfo.addClassFile("../002_board/target/classes/board/BoardHome.class",temp);
				modInfo.addClassFile("../002_board/target/classes/board/BoardBean.class",temp);
				modInfo.addClassFile("../002_board/target/classes/board/BoardData.class",temp);

				// The only entity bean in the list: it names java.lang.Integer as the primary key
				// class and maps seven container-managed fields, each under the same name on both
				// sides.
				EntityEjbDescriptor descriptor5  = new EntityEjbDescriptor();
				descriptor5.setEjbName("cmp");
				descriptor5.setBeanClass("board.BoardBean");
				descriptor5.setHomeInterface("board.BoardHome");
				descriptor5.setRemoteInterface("board.Board");
				descriptor5.setPrimaryKeyClassName("java.lang.Integer");
				descriptor5.putContainerManagedField("bdate","bdate");
				descriptor5.putContainerManagedField("bnum","bnum");
				descriptor5.putContainerManagedField("btitle","btitle");
				descriptor5.putContainerManagedField("bname","bname");
				descriptor5.putContainerManagedField("bemail","bemail");
				descriptor5.putContainerManagedField("bpassword","bpassword");
				descriptor5.putContainerManagedField("bcontent","bcontent");

		modInfo.addEjbDescriptor(descriptor5);
		list.add(modInfo);

		return list;
	}

	/**
	 * Builds one module per bean folder that holds a META-INF/ejb-jar.xml: its descriptors are read
	 * from that file, and the class files beside it are packed with the folder under sourceDir.
	 */
	static ModuleInfoHandleList sourceHandle(File sourceDir)
	{
		ModuleInfoHandleList list = new ModuleInfoHandleList();
		File[] beans = sourceDir.listFiles();
		// listFiles gives null when sourceDir is not a readable directory; the null check then
		// yields an empty list.
		for (int i = 0; beans != null && i < beans.length; i++) {
			File dd = new File(beans[i], "META-INF/ejb-jar.xml");
			// Plain files and folders without META-INF/ejb-jar.xml are skipped.
			if (!dd.exists())
				continue;
			ModuleInfoHandle modInfo = new ModuleInfo();
			modInfo.setType(CommonUtil.EJB_JAR_11);
			modInfo.setName(beans[i].getName());
			// The folder name sets both the module name and the jar, e.g. folder board gives
			// deploy/archive/board.jar.
			modInfo.setEjbFileName("deploy/archive/" + beans[i].getName() + ".jar");
			// Only .class files directly in the bean folder are added; nested folders are not
			// searched, and each file is passed with sourceDir as its root.
			String[] files = beans[i].list();
			for (int j = 0; j < files.length; j++)
				if (files[j].endsWith(".class"))
					modInfo.addClassFile(new File(beans[i], files[j]).getPath(), sourceDir.getPath());
			// The descriptor path is set before analyzeAll is called on the module, and only then
			// is the module added to the list.
			modInfo.getEjbs().setEjbBundleDescriptor(dd.getPath());
			modInfo.analyzeAll();
			list.add(modInfo);
		}
		return list;
	}
}
