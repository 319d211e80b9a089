/*
 * Builds a right-click menu for a tree node whose position arrives as a "|"-separated path. It
 * picks the items from how many segments the path has and which section names it contains. Each
 * call to show clears the menu, fills it through exactly one selected* helper, and then displays
 * it. Every item gets its listener from the shared MenuMaker by a key such as "open", "cg" or
 * "scb". Icons are loaded from relative image paths.
 */
package reflect.ide.explore;

import java.awt.Component;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import reflect.ide.menu.MenuMaker;

/** Popup Menu to be implemented in the Explore View */

public class ExplorePopupMenu extends JPopupMenu {
	/**
	 * Source of the Action objects wired to each item; the key passed to getAction must match an
	 * action registered there.
	 */
	private MenuMaker mnuMaker = null;

	public ExplorePopupMenu(MenuMaker mnuMaker) {
		this.mnuMaker = mnuMaker;
	}

	public void show(Component invoker, String path, int x, int y, boolean ejbProjectBoolean) {
		// Remove all the menu items from the Popup.
		// Otherwise, the last menu items will grow indefinitely.
		if (path == null)
			return; // Nothing to do...
		removeAll();
		// StringTokenizer skips empty segments, so a leading "|" does not add to the count.
		StringTokenizer pathTok = new StringTokenizer(path, "|");

		// Segment count separates the cases that share a section name: "Root|COBOL
		// Sources|Program" has 3 tokens and reaches this branch, while "Root|COBOL
		// Sources|Program|PAY01" also contains this text but has 4 tokens, so it falls through to
		// the next test.
		if ((pathTok.countTokens() == 3) && (path.indexOf("|COBOL Sources|Program") != -1)) {
			selectedCobolPrograms();
		} else if ((pathTok.countTokens() == 4) && (path.indexOf("|COBOL Sources|Program|") != -1)) {
			// A single program node, for example "Root|COBOL Sources|Program|PAY01" (4 tokens).
			selectedCobolProgram();
		} else if ((pathTok.countTokens() == 5) && (path.indexOf("|COBOL Sources|Program|") != -1)) {
			// A paragraph under a program, for example "Root|COBOL
			// Sources|Program|PAY01|MAIN-PARA" (5 tokens).
			selectedCobolParagraph();
		} else if ((pathTok.countTokens() == 4) && (path.indexOf("|COBOL Sources|BMS Map|") != -1)) {
			selectedBMSMap();
		} else if ((pathTok.countTokens() == 4) && (path.indexOf("|COBOL Sources|COPY Book|") != -1)) {
			selectedCopyBook();
		} else if ((ejbProjectBoolean == true) && (pathTok.countTokens() > 3) && (path.indexOf("|EJB Sources") != -1)) {
			// Reached only when the EJB flag is true and the path has more than 3 segments and
			// contains "|EJB Sources".
			selectedEJBSources();
		} else {
			// Fallback for every other path, including COBOL paths whose segment count matches
			// none of the tests above.
			selectedNewFrame();
		}
		// Shown only after the items are added, so the popup is laid out with the new contents.
		super.show(invoker, x, y);
	}

	private void selectedEJBSources() {
		JMenuItem openFile = new JMenuItem("Open File", new ImageIcon("reflect/images/file_open.gif"));
		openFile.addActionListener(mnuMaker.getAction("open"));
		add(openFile);
	}

	/**
	 * The program list node offers only the two graphs, with no Open File entry.
	 */
	private void selectedCobolPrograms() {
		JMenuItem menuItemSFG = new JMenuItem("System Flow Graph", new ImageIcon("reflect/images/systemFlowGraph.gif"));
		menuItemSFG.addActionListener(mnuMaker.getAction("sfg"));
		add(menuItemSFG);
		JMenuItem menuItemPRG = new JMenuItem("Program Reference Graph", new ImageIcon("reflect/images/programReferenceGraph.gif"));
		menuItemPRG.addActionListener(mnuMaker.getAction("prg"));
		add(menuItemPRG);
	}

	private void selectedCopyBook() {
		JMenuItem openFile = new JMenuItem("Open File", new ImageIcon("reflect/images/file_open.gif"));
		openFile.addActionListener(mnuMaker.getAction("open"));
		add(openFile);
	}

	private void selectedBMSMap() {
		JMenuItem openFile = new JMenuItem("Open File", new ImageIcon("reflect/images/file_open.gif"));
		openFile.addActionListener(mnuMaker.getAction("open"));
		add(openFile);
		addSeparator();
		JMenuItem menuItemMPV = new JMenuItem("Map Previewer", new ImageIcon("reflect/images/mapPreview.gif"));
		menuItemMPV.addActionListener(mnuMaker.getAction("mapPreview"));
		add(menuItemMPV);
	}

	private void selectedCobolProgram() {
		JMenuItem openFile = new JMenuItem("Open File", new ImageIcon("reflect/images/file_open.gif"));
		openFile.addActionListener(mnuMaker.getAction("open"));
		add(openFile);
		addSeparator();
		JMenuItem menuItemCG = new JMenuItem("Call Graph", new ImageIcon("reflect/images/callGraph.gif"));
		menuItemCG.addActionListener(mnuMaker.getAction("cg"));
		add(menuItemCG);
		JMenuItem menuItemSC = new JMenuItem("Structure Chart", new ImageIcon("reflect/images/structureChart.gif"));
		menuItemSC.addActionListener(mnuMaker.getAction("sc"));
		add(menuItemSC);
		JMenuItem menuItemSCB = new JMenuItem("Source Code Browser", new ImageIcon("reflect/images/sourceCodeBrowser.gif"));
		menuItemSCB.addActionListener(mnuMaker.getAction("scb"));
		add(menuItemSCB);
	}

	/**
	 * Same as the program menu, plus Control Flow Graph inserted between Structure Chart and
	 * Source Code Browser.
	 */
	private void selectedCobolParagraph() {
		JMenuItem openFile = new JMenuItem("Open File", new ImageIcon("reflect/images/file_open.gif"));
		openFile.addActionListener(mnuMaker.getAction("open"));
		add(openFile);
		addSeparator();
		JMenuItem menuItemCG = new JMenuItem("Call Graph", new ImageIcon("reflect/images/callGraph.gif"));
		menuItemCG.addActionListener(mnuMaker.getAction("cg"));
		add(menuItemCG);
		JMenuItem menuItemSC = new JMenuItem("Structure Chart", new ImageIcon("reflect/images/structureChart.gif"));
		menuItemSC.addActionListener(mnuMaker.getAction("sc"));
		add(menuItemSC);
		JMenuItem menuItemCFG = new JMenuItem("Control Flow Graph", new ImageIcon("reflect/images/controlFlowGraph.gif"));
		menuItemCFG.addActionListener(mnuMaker.getAction("cfg"));
		add(menuItemCFG);
		JMenuItem menuItemSCB = new JMenuItem("Source Code Browser", new ImageIcon("reflect/images/sourceCodeBrowser.gif"));
		menuItemSCB.addActionListener(mnuMaker.getAction("scb"));
		add(menuItemSCB);
	}

	private void selectedNewFrame() {
		JMenuItem newFrame = new JMenuItem("New Frame", new ImageIcon("reflect/images/file_open.gif"));
		newFrame.addActionListener(mnuMaker.getAction("newFrame"));
		add(newFrame);
		addSeparator();
	}
}
// EOF
