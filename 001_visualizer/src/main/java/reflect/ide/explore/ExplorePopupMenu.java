/*
 * Fills a context menu for the explore tree each time it is shown and then displays it at the
 * given point. show clears earlier items and picks new ones from how many "|"-separated names the
 * path has and which fixed section names it contains. showGenerateSFD offers a single item. Every
 * item's action is looked up by name, such as "SRD" or "SourceCodeView", in the MenuMaker given at
 * construction.
 */
package reflect.ide.explore;

import java.awt.Component;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.tree.TreePath;

import reflect.ide.menu.MenuMaker;

public class ExplorePopupMenu extends JPopupMenu
{
    private MenuMaker mnuMaker = null;

    public ExplorePopupMenu(MenuMaker mMaker)
    {
        super();
        mnuMaker = mMaker;
    }

    public MenuMaker getMenuMaker()
    {
        return mnuMaker;
    }

    public void show(Component invoker, String nodeName, int x, int y, boolean isLeaf)
    {
        // A null path shows nothing. removeAll runs before each build, so items from a previous
        // show never pile up.
        if(nodeName == null)
        {
            return; 
        }
        removeAll();
        //selected a node
        StringTokenizer stringTokenizer = new StringTokenizer(nodeName, ExplorePanel.EXPLORE_SEPARATOR_STRING);

        // countTokens counts names: "Project|Sources|JAVA" gives 3 and selects the first branch,
        // while "Project|Sources|JAVA|A.java" gives 4. The root name is not checked. Paths that
        // match no branch, or a branch that only prints, still reach super.show with no items.
        if(stringTokenizer.countTokens() == 3 && nodeName.indexOf("|Sources|JAVA")!=-1)
        {
                selectedAllJavaFiles();
        }
        else if(stringTokenizer.countTokens() == 4 && nodeName.indexOf("|Sources|JAVA|")!=-1)
        {
                selectedJavaFile();
        }
        else if(stringTokenizer.countTokens() == 3 && nodeName.indexOf("|Sources|SERVLET")!=-1)
        {
                System.out.println("Hi, .servlet");
        }
        else if(stringTokenizer.countTokens() == 4 && nodeName.indexOf("|Sources|SERVLET|")!=-1)
        {
                selectedServletFile();
        }
        else if(stringTokenizer.countTokens() == 3 && nodeName.indexOf("|Sources|HTML")!=-1)
        {
                System.out.println("Hi, HTML");
        }
        else if(stringTokenizer.countTokens() == 4 && nodeName.indexOf("|Sources|HTML|")!=-1)
        {
                selectedHtmlFile();
        }
        else if(stringTokenizer.countTokens() == 4 && nodeName.indexOf("|Diagrams|SCD|")!=-1)
        {
                System.out.println("Hi, scd");
        }
        else if(stringTokenizer.countTokens() == 4 && nodeName.indexOf("|Diagrams|CD|")!=-1)
        {
                System.out.println("Hi, cd");
        }
        else if(stringTokenizer.countTokens() == 4 && nodeName.indexOf("|Diagrams|SRD|")!=-1)
        {
                System.out.println("Hi, srd");
        }
        
        super.show(invoker,x,y);
    }
    
    private void selectedAllJavaFiles()
    {
        JMenuItem item;
        // Each item's listener is the MenuMaker action registered under the given name, and its
        // icon is loaded from the file path shown.
        item = new JMenuItem("System Resource Diagram",new ImageIcon("reflect/images/callGraph.gif"));
        item.addActionListener(mnuMaker.getAction("SRD"));
        add(item);
        item = new JMenuItem("Servlet Flow Diagram",new ImageIcon("reflect/images/structureChart.gif"));
        item.addActionListener(mnuMaker.getAction("SFD"));
        add(item);
        item = new JMenuItem("System Class Diagram",new ImageIcon("reflect/images/controlFlowGraph.gif"));
        item.addActionListener(mnuMaker.getAction("SCD"));
        add(item);
    }
    
    private void selectedJavaFile()
    {
        JMenuItem menuItem = new JMenuItem("SourceCodeView",new ImageIcon("reflect/images/file_open.gif"));
        menuItem.addActionListener(mnuMaker.getAction("SourceCodeView"));
        add(menuItem);
    }

    private void selectedServletFile()
    {
	JMenuItem menuItem = new JMenuItem("SourceCodeView",new ImageIcon("reflect/images/file_open.gif"));
        menuItem.addActionListener(mnuMaker.getAction("SourceCodeView"));
	add(menuItem);
    }
    
    private void selectedHtmlFile()
    {
	JMenuItem menuItem = new JMenuItem("SourceCodeView",new ImageIcon("reflect/images/file_open.gif"));
	menuItem.addActionListener(mnuMaker.getAction("SourceCodeView"));
	add(menuItem);
    }
    
    public void showGenerateSFD(Component invoker, TreePath tpath, int x, int y, boolean isLeaf)
    {
        //selected a node
        removeAll();
        // The tpath and isLeaf arguments are not read; the menu holds only this one item.
        JMenuItem menuItem = new JMenuItem("Generate SFD",new ImageIcon("reflect/images/file_open.gif"));
        menuItem.addActionListener(mnuMaker.getAction("Generate SFD"));
        add(menuItem);
        
        super.show(invoker,x,y);
    }
}
