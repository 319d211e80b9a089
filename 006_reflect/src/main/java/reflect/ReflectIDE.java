/*
 * Builds and shows the main window. The constructor sizes the window to the screen and installs a
 * skin look and feel. createMenuBar sets up a MenuMaker with four view checkboxes and a "newFrame"
 * action. main then adds the menu bar and an explore tree panel to the frame. main relies on the
 * constructor running first, since it reads the MenuMaker and the screen-based size that the
 * constructor leaves behind.
 */
package reflect;

import com.l2fprod.gui.plaf.skin.SkinLookAndFeel;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;

import reflect.ide.explore.ExplorePanel;
import reflect.ide.explore.ExplorePopupMenu;
import reflect.ide.menu.MenuMaker;

public class ReflectIDE extends JFrame {

  /**
   * These are start values only; the constructor overwrites both with the screen size before main
   * reads them.
   */
  public static int WINDOW_SIZE_WIDTH = 1200;
  public static int WINDOW_SIZE_HEIGHT = 1000;

  private MenuMaker maker = null;
  private Hashtable menuItems = null;

  public ReflectIDE() {
    super("REFLECT");
    // The menu is set up before the skin is loaded, so a missing theme pack does not stop the menu
    // setup.
    maker = createMenuBar();
    Dimension screen = 
	Toolkit.getDefaultToolkit().getScreenSize();
    
    
    WINDOW_SIZE_WIDTH = (int)screen.getWidth();
    // Leaves 30 pixels of the screen height free; on a 1920x1080 screen the window becomes
    // 1920x1050.
    WINDOW_SIZE_HEIGHT = (int)screen.getHeight()- 30;

    // Any failure loading the theme pack is printed, and the skin is then not enabled.
    try { 
      com.l2fprod.gui.plaf.skin.SkinLookAndFeel.setSkin
	(SkinLookAndFeel.loadThemePack("reflecttheme.zip"));
      com.l2fprod.gui.plaf.skin.SkinLookAndFeel.enable();
    } catch (Exception e){
      System.out.println("file Not found"+e);
    }
  }
  
  private MenuMaker createMenuBar() { 
    
    Hashtable checkboxes = new Hashtable();

    // All four items start checked and are handed to the MenuMaker keyed by these names.
    checkboxes.put("explore", new JCheckBoxMenuItem("",true));
    checkboxes.put("editor", new JCheckBoxMenuItem("",true));
    checkboxes.put("graph", new JCheckBoxMenuItem("",true));
    checkboxes.put("message", new JCheckBoxMenuItem("",true));

    maker = new MenuMaker(checkboxes); 
    menuItems = maker.getMenuItems();
    maker.registerAction("newFrame", new MakeFrame(this));
    return maker;
  }

  public static class MakeFrame extends AbstractAction {
    private final ReflectIDE ide;
    public MakeFrame(ReflectIDE ide) {     
      this.ide = ide;
    }

    /**
     * Each time the action fires, it opens a new empty 700 by 700 frame at the screen's top-left
     * corner.
     */
    public void actionPerformed(ActionEvent e) {
      JFrame  iFrame = new JFrame();
      iFrame.setSize(700,700);
      iFrame.setLocation(0,0);
      iFrame.setVisible(true);
    }
  }

  public static void main(String args[]) {
    ReflectIDE ide = new ReflectIDE();
    
    // Uses the MenuMaker from the constructor, so the menu bar and the tree's popup menu share one
    // MenuMaker.
    ide.setJMenuBar(ide.maker.createMenuBar());
    ide.getContentPane().add(new ExplorePanel(new ExplorePopupMenu(ide.maker)));
    ide.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
	// Closing the window ends the whole program.
	System.exit(0);
      }
    });

    // Reads the screen-based size the constructor stored in the static fields.
    ide.setSize(WINDOW_SIZE_WIDTH,WINDOW_SIZE_HEIGHT);
    ide.setLocation(0,0);
    ide.setVisible(true);

  }
}
