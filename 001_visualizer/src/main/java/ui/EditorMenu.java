/*
 * Builds an Edit menu with undo, redo, cut, copy, paste, delete and select-all items that forward
 * to the EditorPanel supplied by the given MainPanel. One MenuActionListener instance handles
 * every item. That same instance is returned by getActionListener, so other components can send
 * the same commands through it. The panel reference is read once in the constructor, so MainPanel
 * must already hold its EditorPanel when the menu is built.
 */
package ui;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

public class EditorMenu extends JMenu{

	// images for the menu item icons
  public ImageIcon
    ICON_EDITCOPY = new ImageIcon("image/general/Copy16.gif"),
    ICON_EDITCUT = new ImageIcon("image/general/Cut16.gif"),
    ICON_EDITPASTE = new ImageIcon("image/general/Paste16.gif"),
    ICON_EDITREDO = new ImageIcon("image/general/Redo16.gif"),
    ICON_EDITUNDO = new ImageIcon("image/general/Undo16.gif"),
    ICON_EMPTYSPACE = new ImageIcon("image/general/EmptySpace16.gif");

   /**
    * Used as the parent component for the input dialogs in the listener.
    */
   MainPanel mainPanel;
   EditorPanel editorPanel;

   // Handler that dispatches the menu actions
   MenuActionListener menuListener = new MenuActionListener();

  /**
   * Sets the small menu font and caches the editor panel before drawMenuItems, because the
   * listener calls into editorPanel.
   */
  public EditorMenu(MainPanel panel,String name){
    super(name);
    setFont(new Font("SansSerif",Font.PLAIN,11));
    mainPanel = panel;
    editorPanel = panel.getEditorPanel();
    drawMenuItems();
  }

  /**
   * Exposes the single dispatcher so the same command strings can be routed from outside the menu.
   */
  public ActionListener getActionListener(){
    return menuListener;
  }

  // draws the MenuItems for this menu
  private void drawMenuItems() {
     // Holds the undo item; the other items get their own variables.
     JMenuItem item;
     // now add the menu items to this menu
     // undo menu item
     item = new JMenuItem("Undo");
     item.setIcon(ICON_EDITUNDO);
     item.setFont(new Font("SansSerif",Font.PLAIN,11));
     item.setActionCommand("Undo");

     // redo menu item
     JMenuItem redo = new JMenuItem("Redo");
     redo.setIcon(ICON_EDITREDO);
     redo.setFont(new Font("SansSerif",Font.PLAIN,11));
     redo.setActionCommand("Redo");

     // cut menu item
     JMenuItem cut = new JMenuItem("Cut");
     cut.setIcon(ICON_EDITCUT);
     cut.setFont(new Font("SansSerif",Font.PLAIN,11));
     cut.setActionCommand("Cut");

     // copy menu item
     JMenuItem copy = new JMenuItem("Copy");
     copy.setIcon(ICON_EDITCOPY);
     copy.setFont(new Font("SansSerif",Font.PLAIN,11));
     copy.setActionCommand("Copy");

     // paste menu item
     JMenuItem paste = new JMenuItem("Paste");
     paste.setIcon(ICON_EDITPASTE);
     paste.setFont(new Font("SansSerif",Font.PLAIN,11));
     paste.setActionCommand("Paste");

     //delete menu item
     JMenuItem delete = new JMenuItem("Delete");
     delete.setFont(new Font("SansSerif",Font.PLAIN,11));
     delete.setIcon(ICON_EMPTYSPACE);
     delete.setActionCommand("Delete");

     // select all menu item
     JMenuItem selectall = new JMenuItem("Selected All");
     selectall.setIcon(ICON_EMPTYSPACE);
     selectall.setFont(new Font("SansSerif",Font.PLAIN,11));
     selectall.setActionCommand("SelectAll");


     // add the menuListener to dispatch the actions
     item.addActionListener(menuListener);
     redo.addActionListener(menuListener);
     cut.addActionListener(menuListener);
     copy.addActionListener(menuListener);
     paste.addActionListener(menuListener);
     delete.addActionListener(menuListener);
     selectall.addActionListener(menuListener);

     // JMenu.add returns the item it was given, so the reassignment keeps the same object;
     // mnemonics and accelerators are then set on the item already in the menu.
     item = add(item);
     item.setMnemonic('Z');
     item.setAccelerator(KeyStroke.getKeyStroke( 'Z', InputEvent.CTRL_MASK));
     redo = add(redo);
     redo.setMnemonic('Y');
     redo.setAccelerator(KeyStroke.getKeyStroke( 'Y', InputEvent.CTRL_MASK));
     addSeparator();
     cut = add(cut);
     cut.setMnemonic('X');
     cut.setAccelerator(KeyStroke.getKeyStroke( 'X', InputEvent.CTRL_MASK));
     copy = add(copy);
     copy.setMnemonic('C');
     copy.setAccelerator(KeyStroke.getKeyStroke( 'C', InputEvent.CTRL_MASK) );
     paste = add(paste);
     paste.setMnemonic('V');
     paste.setAccelerator(KeyStroke.getKeyStroke( 'V', InputEvent.CTRL_MASK) );
     // Delete gets no mnemonic or accelerator, only its menu entry.
     delete = add(delete);
     addSeparator();
     selectall = add(selectall);
     selectall.setMnemonic('A');
     selectall.setAccelerator(KeyStroke.getKeyStroke( 'A', InputEvent.CTRL_MASK));
  }

  /**
   * Declared as an inner, non-static class, so it reads the enclosing menu's editorPanel and
   * mainPanel directly.
   */
  public class MenuActionListener implements ActionListener{

    // called when a menu action is fired
    public void actionPerformed(ActionEvent a){
      // Uses equals, so a command matches by content whatever source the string came from.
      if(a.getActionCommand().equals("Undo")){
        editorPanel.undo();
      }else if(a.getActionCommand().equals("Redo")){
        editorPanel.redo();
      }else if(a.getActionCommand().equals("Cut")){
        editorPanel.cut();
      }else if(a.getActionCommand().equals("Copy")){
        editorPanel.copy();
      }else if (a.getActionCommand().equals("Paste")){
        editorPanel.paste();
      }else if(a.getActionCommand().equals("Delete")){
        // Delete is passed to the panel as replaceNext with an empty replacement string.
        editorPanel.replaceNext("");
      }else if(a.getActionCommand().equals("SelectAll")){
        editorPanel.selectAll();
      }else if(a.getActionCommand().equals("Find")){
        // showInputDialog returns null on cancel, so a cancelled prompt searches for nothing.
        String str = JOptionPane.showInputDialog(mainPanel, "Find:");
        if(str != null) editorPanel.findNext(str);
      }else if(a.getActionCommand().equals("Replace")){
        String str = JOptionPane.showInputDialog(mainPanel, "Find:");
        // The second prompt appears only if the first was not cancelled; to stays null when either
        // prompt is cancelled, and then no replacement runs.
        String to = str == null ? null : JOptionPane.showInputDialog(mainPanel, "Replace with:");
        if(to != null) editorPanel.replaceAll(str, to);
      }
    }
  }
}
