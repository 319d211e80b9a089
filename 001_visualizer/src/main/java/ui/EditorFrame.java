/*
 * Builds the main editing window: a File and Edit menu bar, a toolbar of icon buttons and an
 * EditorPanel that fills the rest of the frame. Every menu item and toolbar button registers the
 * frame itself as its ActionListener. actionPerformed then turns each action command into one call
 * on the panel, so the file and text work is done by EditorPanel rather than here. Toolbar
 * commands carry a T prefix but lead to the same panel calls as their menu counterparts.
 * SmallButton is the flat toolbar button whose border changes as the mouse enters, presses,
 * releases and leaves it.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.undo.UndoManager;

public class EditorFrame extends JFrame implements ActionListener{

    JMenuBar mbar = new JMenuBar();

    JMenu menuFile = new JMenu("File");
    JMenu menuEdit = new JMenu("Edit");
    JMenu menuHelp = new JMenu("Help");

    //file menu submenu
    JMenuItem mnuNew = new JMenuItem("New");
    JMenuItem mnuOpen = new JMenuItem("Open");
    JMenuItem mnuClose = new JMenuItem("Close");
    JMenuItem mnuCloseAll = new JMenuItem("CloseAll");
    JMenuItem mnuSave = new JMenuItem("Save");
    JMenuItem mnuSaveAs = new JMenuItem("Save As");
    JMenuItem mnuExit = new JMenuItem("Exit");

    //edit menu submenu
    JMenuItem mnuUndo = new JMenuItem("Undo");
    JMenuItem mnuRedo = new JMenuItem("Redo");
    JMenuItem mnuCopy = new JMenuItem("Copy");
    JMenuItem mnuCut = new JMenuItem("Cut");
    JMenuItem mnuPaste = new JMenuItem("Paste");
    JMenuItem mnuDelete = new JMenuItem("Delete");
    JMenuItem mnuSelectedAll = new JMenuItem("Selected All");

    //toolbar buttons
    JToolBar tbar = new JToolBar();
    /**
     * Icons load from relative paths under image/editor, so they resolve against the working
     * directory; a missing file gives an ImageIcon with no image rather than an exception.
     */
    JButton btnNew = new SmallButton(this,new ImageIcon("image/editor/FILE_NEW.GIF"), "New");
    JButton btnOpen = new SmallButton(this,new ImageIcon("image/editor/file_open.gif"), "Open");
    JButton btnSave = new SmallButton(this,new ImageIcon("image/editor/file_save.gif"), "Save");
    JButton btnExit = new SmallButton(this,new ImageIcon("image/editor/TB_EXIT.GIF"), "Exit");
    JButton btnUndo = new SmallButton(this,new ImageIcon("image/editor/edit_undo.gif"), "Undo");
    JButton btnRedo = new SmallButton(this,new ImageIcon("image/editor/edit_redo.gif"), "Redo");

    int numberOfNoname = 0;
    Hashtable loadingFileNames = null;

    /**
     * Created in the constructor and handed to the Editor, so both share one dictionary instance.
     */
    KeywordDictionary keywordDictionary;
    //file content editor
    Editor editor;
    EditorPanel editorPn;

    UndoManager undoManager = new UndoManager();

    /**
     * Builds the whole window in one pass: menus, then toolbar, then layout. It ends by showing
     * the frame at the top-left corner, 800 by 575 pixels, and by attaching the close handler.
     */
    public EditorFrame(){
        super("Web2EJB Editing Tool");

        loadingFileNames = new Hashtable();
        
        keywordDictionary = new KeywordDictionary();

        editor = new Editor(keywordDictionary);
        editorPn = new EditorPanel();

        editorPn.setBackground(Color.white);
        // Highlight and shadow use the same pale green, so the etched edge shows as a flat tinted
        // frame rather than a 3D groove.
        editorPn.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED,new Color(190,250,220),new Color(190,250,220)));

        //file menu
        mnuNew.setFont(new Font("SansSerif", Font.PLAIN, 11));
        mnuNew.setIcon(new ImageIcon("image/editor/FILE_NEW.GIF"));
        mnuNew.setMnemonic('N');
        mnuNew.setActionCommand("New");
        mnuNew.addActionListener(this);

        mnuOpen.setFont(new Font("SansSerif", Font.PLAIN, 11));
        mnuOpen.setIcon(new ImageIcon("image/editor/file_open.gif"));
        mnuOpen.setMnemonic('O');
        mnuOpen.setActionCommand("Open");
        mnuOpen.addActionListener(this);

        mnuClose.setFont(new Font("SansSerif", Font.PLAIN, 11));
        mnuClose.setIcon(new ImageIcon("image/editor/dir_close.gif"));
        mnuClose.setMnemonic('C');
        mnuClose.setActionCommand("Close");
        mnuClose.addActionListener(this);
        
        mnuCloseAll.setFont(new Font("SansSerif", Font.PLAIN, 11));
        mnuCloseAll.setIcon(new ImageIcon("image/editor/dir_close.gif"));
        mnuCloseAll.setMnemonic('A');
        mnuCloseAll.setActionCommand("CloseAll");
        mnuCloseAll.addActionListener(this);

        mnuSave.setFont(new Font("SansSerif", Font.PLAIN, 11));
        mnuSave.setIcon(new ImageIcon("image/editor/file_save.gif"));
        mnuSave.setMnemonic('S');
        mnuSave.setActionCommand("Save");
        mnuSave.addActionListener(this);

        mnuSaveAs.setFont(new Font("SansSerif", Font.PLAIN, 11));
        mnuSaveAs.setIcon(new ImageIcon("image/editor/file_save.gif"));
        mnuSaveAs.setMnemonic('A');
        // Ctrl+S is bound to Save As here, while the Save item has no accelerator.
        mnuSaveAs.setAccelerator(KeyStroke.getKeyStroke( 'S', InputEvent.CTRL_MASK));
        mnuSaveAs.setActionCommand("SaveAs");
        mnuSaveAs.addActionListener(this);

        mnuExit.setFont(new Font("SansSerif", Font.PLAIN, 11));
        mnuExit.setIcon(new ImageIcon("image/editor/TB_EXIT.GIF"));
        mnuExit.setMnemonic('X');
        mnuExit.setActionCommand("Exit");
        mnuExit.addActionListener(this);

        menuFile.add(mnuNew);
        menuFile.add(mnuOpen);
        menuFile.add(mnuClose);
        menuFile.add(mnuCloseAll);
        menuFile.addSeparator();
        menuFile.add(mnuSave);
        menuFile.add(mnuSaveAs);
        menuFile.addSeparator();
        menuFile.add(mnuExit);

        //edit menu
        mnuUndo.setFont(new Font("SansSerif", Font.PLAIN, 11));
        mnuUndo.setIcon(new ImageIcon("image/editor/edit_undo.gif"));
        mnuUndo.setAccelerator(KeyStroke.getKeyStroke( 'Z', InputEvent.CTRL_MASK));
        mnuUndo.setActionCommand("Undo");
        mnuUndo.addActionListener(this);

        mnuRedo.setFont(new Font("SansSerif", Font.PLAIN, 11));
        mnuRedo.setIcon(new ImageIcon("image/editor/edit_redo.gif"));
        mnuRedo.setAccelerator(KeyStroke.getKeyStroke( 'Y', InputEvent.CTRL_MASK));
        mnuRedo.setActionCommand("Redo");
        mnuRedo.addActionListener(this);

        mnuCopy.setFont(new Font("SansSerif", Font.PLAIN, 11));
        mnuCopy.setIcon(new ImageIcon("image/editor/edit_copy.gif"));
        mnuCopy.setMnemonic('C');
        mnuCopy.setAccelerator(KeyStroke.getKeyStroke( 'C', InputEvent.CTRL_MASK));
        mnuCopy.setActionCommand("Copy");
        mnuCopy.addActionListener(this);

        mnuCut.setFont(new Font("SansSerif", Font.PLAIN, 11));
        mnuCut.setIcon(new ImageIcon("image/editor/EDIT_CUT.GIF"));
        mnuCut.setAccelerator(KeyStroke.getKeyStroke( 'X', InputEvent.CTRL_MASK));
        mnuCut.setActionCommand("Cut");
        mnuCut.addActionListener(this);

        mnuPaste.setFont(new Font("SansSerif", Font.PLAIN, 11));
        mnuPaste.setIcon(new ImageIcon("image/editor/edit_paste.gif"));
        mnuPaste.setAccelerator(KeyStroke.getKeyStroke( 'V', InputEvent.CTRL_MASK));
        mnuPaste.setActionCommand("Paste");
        mnuPaste.addActionListener(this);

        mnuSelectedAll.setFont(new Font("SansSerif", Font.PLAIN, 11));
        mnuSelectedAll.setAccelerator(KeyStroke.getKeyStroke( 'A', InputEvent.CTRL_MASK));
        mnuSelectedAll.setActionCommand("SelectedAll");
        mnuSelectedAll.addActionListener(this);

        mnuSelectedAll.setFont(new Font("SansSerif", Font.PLAIN, 11));
        mnuSelectedAll.setAccelerator(KeyStroke.getKeyStroke( 'A', InputEvent.CTRL_MASK));
        mnuSelectedAll.setActionCommand("SelectedAll");
        mnuSelectedAll.addActionListener(this);

        menuEdit.add(mnuUndo);
        menuEdit.add(mnuRedo);
        menuEdit.addSeparator();

        menuEdit.add(mnuCopy);
        menuEdit.add(mnuCut);
        menuEdit.add(mnuPaste);
        menuEdit.addSeparator();

        menuEdit.add(mnuSelectedAll);


        // The top-level menus get the same small font as their items, plus Alt mnemonics F, E and
        // H.
        menuFile.setFont(new Font("SansSerif", Font.PLAIN, 11));
        menuFile.setMnemonic('F');
        mbar.add(menuFile);

        menuEdit.setFont(new Font("SansSerif", Font.PLAIN, 11));
        menuEdit.setMnemonic('E');
        mbar.add(menuEdit);

        menuHelp.setFont(new Font("SansSerif", Font.PLAIN, 11));
        menuHelp.setMnemonic('H');
        mbar.add(menuHelp);
        
        //toolbar buttons
        tbar.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        tbar.setSize(new Dimension(200,15));

        // The T-prefixed commands keep toolbar actions apart from menu commands. actionPerformed
        // maps TNew, TOpen, TSave, TExit, TUndo and TRedo onto the same panel calls as New, Open,
        // Save, Exit, Undo and Redo.
        btnNew.setActionCommand("TNew");
        btnOpen.setActionCommand("TOpen");
        btnSave.setActionCommand("TSave");
        btnExit.setActionCommand("TExit");
        btnUndo.setActionCommand("TUndo");
        btnRedo.setActionCommand("TRedo");

        btnNew.addActionListener(this);
        btnOpen.addActionListener(this);
        btnSave.addActionListener(this);
        btnExit.addActionListener(this);
        btnUndo.addActionListener(this);
        btnRedo.addActionListener(this);

        // Exit is added last so it sits at the right end, after Undo and Redo, although it was
        // created before them.
        tbar.add(btnNew);
        tbar.add(btnOpen);
        tbar.add(btnSave);
        tbar.add(btnUndo);
        tbar.add(btnRedo);
        tbar.add(btnExit);

        getContentPane().setLayout(new BorderLayout());
        // No constraint means BorderLayout.CENTER, so the panel takes all space left after the
        // toolbar at NORTH.
        getContentPane().add(editorPn);
        getContentPane().add(tbar, BorderLayout.NORTH);
        setJMenuBar(mbar);

        this.setSize(800,575);
        this.setLocation(0,0);
        this.setVisible(true);

        // Closing the window only disposes this frame; no System.exit is called here, so the rest
        // of the program keeps running.
        addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent e)
            {
                dispose();
            }
        });

    }

    public EditorPanel getEditorPanel(){
        return editorPn;
    }

    /**
     * Shared by the Exit menu item and the TExit toolbar button.
     */
    public void exit(){
        this.dispose();
    }

    /**
     * Dispatches on the action command string. A command matching no branch does nothing; the Help
     * menu, for example, has no items and so sends nothing here.
     */
    public void actionPerformed(ActionEvent e){
        if(e.getActionCommand()=="Exit"){
            exit();
        }else if(e.getActionCommand()=="New"){
            editorPn.addFile();
        }else if(e.getActionCommand()=="Open"){
            editorPn.openFile();
        }else if(e.getActionCommand()=="Save"){
            editorPn.getCurrentAbsoluteFileName();
            editorPn.saveCurrentFile();
        }else if(e.getActionCommand()=="SaveAs"){
            editorPn.getCurrentAbsoluteFileName();
            editorPn.saveAsCurrentFile();
        }else if(e.getActionCommand()=="Copy"){
            editorPn.copy();
        }else if(e.getActionCommand()=="Cut"){
            editorPn.cut();
        }else if(e.getActionCommand()=="Paste"){
            editorPn.paste();
        }else if(e.getActionCommand()=="TNew"){
            editorPn.addFile();
        }else if(e.getActionCommand()=="TOpen"){
            editorPn.openFile();
        }else if(e.getActionCommand()=="TSave"){
            editorPn.getCurrentAbsoluteFileName();
            editorPn.saveCurrentFile();
        }else if(e.getActionCommand()=="TExit"){
            exit();
        }else if(e.getActionCommand()=="Close"){
            editorPn.getCurrentAbsoluteFileName();
            editorPn.closeFile();
        }else if(e.getActionCommand()=="CloseAll"){
            editorPn.closeAllFiles();
        }else if(e.getActionCommand()=="TClose"){
            editorPn.getCurrentAbsoluteFileName();
            editorPn.closeFile();
        }else if(e.getActionCommand()=="SelectedAll"){
            editorPn.selectAll();
        }else if(e.getActionCommand()=="TUndo" || e.getActionCommand()=="Undo"){
            editorPn.undo();
        }else if(e.getActionCommand()=="TRedo" || e.getActionCommand()=="Redo"){
            editorPn.redo();
        }
    }

    //extended components
    public static class SmallButton extends JButton implements MouseListener{

        private final EditorFrame editorFrame;
        
        /**
         * Three borders are built once per button and swapped by the mouse handlers below, instead
         * of creating a new border on each event.
         */
        protected Border m_raised;
        protected Border m_lowered;
        protected Border m_inactive;

        public SmallButton(EditorFrame eframe,Icon image, String tip)
        {
            super(image);
            editorFrame = eframe;

            m_raised = new BevelBorder(BevelBorder.RAISED);
            m_lowered = new BevelBorder(BevelBorder.LOWERED);
            // The two-pixel empty border matches the insets of the bevel borders, so the button
            // keeps the same size as its border swaps.
            m_inactive = new EmptyBorder(2,2,2,2);
            setBorder(m_inactive);
            setMargin(new Insets(1,1,1,1));
            setToolTipText(tip);
            addMouseListener(this);
            // Clicking the button does not request focus, so keyboard focus is not taken away by a
            // toolbar click.
            setRequestFocusEnabled(false);
         }

         /**
          * Centers the button vertically within the toolbar's row.
          */
         public float getAlignmentY(){
             return 0.5F;
         }
         /**
          * Pressing shows the sunken bevel. Releasing returns to the flat border, not the raised
          * one, even if the pointer is still over the button.
          */
         public void mousePressed(MouseEvent e){
             setBorder(m_lowered);
         }
         public void mouseReleased(MouseEvent e){
             setBorder(m_inactive);
         }
         public void mouseClicked(MouseEvent e){}
         /**
          * Hovering raises the button; leaving flattens it again.
          */
         public void mouseEntered(MouseEvent e){
             setBorder(m_raised);
         }
         public void mouseExited(MouseEvent e){
             setBorder(m_inactive);
         }
    }
}
