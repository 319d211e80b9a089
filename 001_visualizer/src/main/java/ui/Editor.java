package ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.StyledDocument;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

/**
 * This is the text pane to display and edit a Java file with rich text.
 *
 */
public class Editor extends JPanel {

  /** File name */
  String absoluteFileName;
  /** The tab size to set in the rich source code editor */
  String tabString  =  "    ";
  /** The flag to represent the editing mode */
  boolean editingFlag  =  false;


  /** The UNDO flag */
  transient boolean undoEnabled  =  true;

  /** The source code editor */
  UserJTextPane editor  =  new UserJTextPane();
  /** The default styled document */
  DefaultStyledDocument defaultStyledDocument;
  /** The UNDO mannager */
  UndoManager undoManager  =  new UndoManager();

  /** The Keyword Dictionary to work for keyword detection */
  KeywordDictionary keywordDictionary;

  /**
   * Intinialzes a new instance of the <code>Editor</code> class.
   */
  public Editor(KeywordDictionary keywordDictionary)  {
    this.keywordDictionary = keywordDictionary;
    absoluteFileName = new String();
    initialize();
  }

  /**
   * Intinialzes a new instance of the <code>Editor</code> class.
   */
  public Editor(String fileName, KeywordDictionary keywordDictionary)  {
    this.keywordDictionary = keywordDictionary;
    this.absoluteFileName = fileName;
    initialize();
  }


  /**
   * This method initilizes the text pane with default fonts and listeners.
   */
  private void initialize()  {
    setLayout(new BorderLayout());
    // An empty name, as passed by the single-argument constructor, becomes "noname.java".
    if(absoluteFileName.length() < 1)
      absoluteFileName = "noname.java";
    defaultStyledDocument = new DefaultStyledDocument();
    editor.setFont(new Font("system", Font.BOLD, 12));
    editor.setDocument(defaultStyledDocument);
    defaultStyledDocument.addUndoableEditListener(new UndoHandler());
    editor.addKeyListener(new EditorKeyListener());
    // This overrides the four-space field default with eight spaces.
    setTabSize(8);
    add(new JScrollPane(editor), BorderLayout.CENTER);

  }

  /**
   * This method sets the new file name.
   */
  public void setAbsoluteFileName(String absoluteFileName)  {
    this.absoluteFileName = absoluteFileName;
  }

 /**
  * This method returns the absolute file name in string format.
  *
  * @return File name
  */
  public String getAbsoluteFileName()  {
    return absoluteFileName;
  }

  /**
   * Returns weather we are in editing mode or not.
   *
   * @return editint mode
   */
  public boolean isEditingMode(){
    return editingFlag;
  }


  /**
   * This method sets the tab size.
   * Default tab size is 8.
   *
   * @param size Tab size
   */
  public void setTabSize(int size){
    // The result is a string of size spaces. A size of zero or less gives an empty string, so tabs
    // vanish on load.
    tabString = "";
    for(int i=0; i < size; i++){
      tabString += " ";
    }
  }

  /**
   * This methods sets the font in the editor text pane.
   *
   * @param font The font to set to a document
   */
  public void setEditorFont(Font font){
    editor.setFont(font);
  }


  /**
   * This method sets the text pane to enable/disable the lineNumberbar
   * at the beginning of each line.
   *
   * @param flag to enable/disable
   */
  public void lineNumberEnable(boolean flag){
    if(flag){
      editor.setBorder(new LineNumberBorder(Color.gray, Color.green));
    }
  }


  /**
   * Copies the selected text area.
   */
  public void copy(){
    editor.copy();
  }

  /**
   * Cuts the selected text area.
   */
  public void cut(){
    editor.cut();
  }


  /**
   * Pastes the selected text area to the current text area.
   */
  public void paste(){
    editor.paste();
  }



  /**
   * Selects all the text in the document.
   */
  public void selectAll(){
    editor.selectAll();
  }

  /**
   * To select a string in the document.
   */
   public void findNext(String str){
    // This searches from the end of the current selection, so repeated calls move on to the next
    // occurrence. Past the last one nothing changes.
    int lastIndex  =  editor.getText().indexOf(str, editor.getSelectionEnd());
    if(lastIndex !=  -1)
      {editor.setSelectionStart(lastIndex);
       editor.setSelectionEnd(lastIndex + str.length());
      }
    }
    /**
     * To replace the selected string
     */
    public void replaceNext(String str){
      editor.replaceSelection(str);
    }


  /**
   * Replaces every occurrence of the given string within the editor, from the last one back.
   *
   * @param target Search string
   * @param replacement Replacement string
  */
  public void replaceAll(String target, String replacement){
      int lastIndex  =  editor.getText().lastIndexOf(target);
      while(lastIndex !=  -1)
        {editor.setSelectionStart(lastIndex);
          editor.setSelectionEnd(lastIndex + target.length());
          editor.replaceSelection(replacement);
          lastIndex  =  lastIndex == 0 ? -1 : editor.getText().lastIndexOf(target, lastIndex - 1);
        }
  }


  /**
   * This methods saves the editor contents into the file.
   */
  public void saveFile()  {
    try{
      FileOutputStream f  =  new FileOutputStream(absoluteFileName);
      // Bytes use the platform default charset, matching the default-charset reader used in
      // openFile.
      f.write(editor.getText().getBytes());
      f.close();
      // The flag is cleared only once the text is written; after a failed write it stays set.
      editingFlag  =  false;
    }
    catch(Exception e){
      System.out.println("Error  :"+e);
    }
  }

  /**
   * This methods saves the editor contents into the file.   * It asks for
   * the file name.
   * This method can be used as both save and save as fucntions.
   */
  public String saveAsFile()  {


    String path = new String();
    int index;
   // The directory is taken as the text before the last separator. With none, path stays empty.
   if((index = absoluteFileName.lastIndexOf(File.separatorChar)) !=  -1){
      path = absoluteFileName.substring(0, index);
   }

    JFileChooser chooser  =  new JFileChooser();
    chooser.setCurrentDirectory(new File(path));

    // On cancel the current name is kept, and the text is still written to it.
    if(chooser.showOpenDialog(this) ==  JFileChooser.APPROVE_OPTION)
      absoluteFileName  =  chooser.getSelectedFile().getAbsolutePath();



    try{
      FileOutputStream f  =  new FileOutputStream(absoluteFileName);
      f.write(editor.getText().getBytes());
      f.close();
      editingFlag  =  false;
    }
    catch(Exception e){
      System.out.println("Error  :"+e);
    }

    return absoluteFileName;
  }


  /**
   * This method opens the given file for editing..
   */
  public void openFile()  {
    String content  =  new String();
    try{

      FileInputStream instream  =  new FileInputStream(absoluteFileName);
      BufferedReader inReader  =  new BufferedReader(new InputStreamReader(instream));
      String in  =  new String();
      String out;
      // Tabs are expanded to tabString, so the document never holds tab characters from a loaded
      // file. Every line, including the last, ends with "\n".
      while((in  =  inReader.readLine()) !=  null)  {
        out  =  new String();

        for(int i  =  0;i < in.length();i++){
          if(in.charAt(i) == '\t'){
            out  +=  tabString;
          }
          else
            out  +=  in.charAt(i);
        }
        content  +=  out + "\n";
      }
    }
    catch(FileNotFoundException  e){
      System.out.println(absoluteFileName  +  " not found.");
    }
    catch(IOException  e){
      System.out.println("IO exception");
    }

    // The editing flag is set and the text is replaced even when the file could not be read. In
    // that case the editor is left empty.
    editingFlag  =  true;
    editor.setText(content);
    StyledDocument styleDocument = editor.getStyledDocument();

    // Detection runs at offset 0 and then at each space, stopping when indexOf returns -1. For
    // "int a = 1" it runs at 0, 3, 5 and 7.
    for(int i=0;i<content.length() && i != -1;i  =  content.indexOf(' ',i+1)){
      keywordDetector(styleDocument, i);
    }
  }


  /**
   * To undo the last edit operation
   */
  public void undo()  {
  if(!undoManager.canUndo())
    return;
    try{
      undoManager.undo();
    }
    catch(CannotUndoException  e){
      e.printStackTrace();
    }
  }

  /**
   * To redo the last edit operation
   */
  public void redo()  {
  if(!undoManager.canRedo())
    return;
    try{
      undoManager.redo();
    }
    catch(CannotRedoException e){
      e.printStackTrace();
    }
  }


  /**
   * return if an Undo Operation can be done
   */
  public boolean canUndo()  {
    return undoManager.canUndo();
  }

  /**
   * return if an Redo Operation can be done
   */
  public boolean canRedo()  {
    return undoManager.canRedo();
  }



  public class UndoHandler  implements UndoableEditListener{

    /**
     * Messaged when the Document has created an edit, the edit is added to
     * <code>undoManager</code>, an instance of UndoManager.
     */
    public void undoableEditHappened(UndoableEditEvent e){
      //Remember the edit
      if (undoManager !=  null && undoEnabled)
        undoManager.addEdit(e.getEdit());
    }
  }




   /**
   * Inner class.
   * This handles all the keyevents in the Editor text pane.
   *
   */
   public class EditorKeyListener implements KeyListener{

    public void keyTyped(KeyEvent e){
      editingFlag  =  true;
    }

    public void keyPressed(KeyEvent e){}

    /**
     * Syntax colouring runs after the key has been applied, so the caret index is the position
     * after the typed character. Attribute changes made here are kept out of the undo history by
     * clearing undoEnabled first.
     */
    public void keyReleased(KeyEvent e){
      boolean tab = false;
      boolean enter = false;

      undoEnabled = false;
      int keycode = e.getKeyCode();
      int index = editor.getCaret().getDot();
      Document doc = editor.getStyledDocument();

      switch(keycode){
        case KeyEvent.VK_BACK_SPACE :
        case KeyEvent.VK_DELETE :
          keywordDetector(doc, index);
          break;

        case KeyEvent.VK_TAB :
          if(index > 0)
            keywordDetectorForWHITESPACE_KEY(doc, index-1);
          tab = true;
          break;

        case KeyEvent.VK_ENTER :
          if(index > 0)
            keywordDetectorForWHITESPACE_KEY(doc, index-1);
          keywordDetectorForWHITESPACE_KEY(doc, index);
          enter = true;
        break;

        case KeyEvent.VK_SPACE :
          if(index > 0)
            keywordDetectorForWHITESPACE_KEY(doc, index-1);
        break;
      }

      //Keys for which keywordDetector is called for each keypressed
      if(keycode > 40 && keycode < 127){
        keywordDetector(doc, index);
      }
      // Undo recording is switched back on before the tab or indent text is inserted, so those
      // insertions can be undone while the recolouring cannot.
      undoEnabled = true;

      try{
        if(tab && doc.getText(index-1, 1).equals("\t"))
          defaultStyledDocument.replace(index-1, 1, tabString, keywordDictionary.getDefaultAttributeSet());
        else{
          if(enter){
            Element rootElement = doc.getDefaultRootElement();
            // After Enter the caret is at the start of the new line, so index-1 is the newline
            // just typed and the element found is the previous line.
            Element line = rootElement.getElement(rootElement.getElementIndex(index-1));
            int indentationLength = index - line.getStartOffset();
            // This is the whole previous line, including its trailing newline. Its leading spaces
            // and tabs, up to the first token, become the new line's indent. For example, "    int
            // x;" gives four spaces.
            String lineString = doc.getText(line.getStartOffset(), indentationLength);
            StringTokenizer tokenizer = new StringTokenizer(lineString, " \t");
            String tabs = "";
            if(tokenizer.hasMoreTokens()){
              int n = lineString.indexOf(tokenizer.nextToken());
              if(n > 0)
                tabs = lineString.substring(0,n);
            }
            else if(lineString.length() > 0)
              tabs = lineString.substring(0,lineString.length());

            doc.insertString(index, tabs, keywordDictionary.getDefaultAttributeSet());
          }
        }
      }catch(BadLocationException be){}
    }
  }



  /**
   * Detects keyword in the current line.
   *
   * @param doc Document
   * @param index Caret's curent position
   *
   */
  private void keywordDetector(Document doc, int index){

    String  line,
            str,
            preStr  =  new String(),
            postStr  =  new String(),

            preWord  =  new String(),
            postWord  =  new String();

    int preIndex, postIndex;

    // postIndex stays equal to index when the caret is at the end of the line. In that case str
    // below is empty.
    postIndex = index;

    Element rootElement = doc.getDefaultRootElement();
    Element lineElement = rootElement.getElement(rootElement.getElementIndex(index));
    try{
      preIndex = index - lineElement.getStartOffset();
      preStr = doc.getText(lineElement.getStartOffset(), preIndex);

      // At the start of a line the text after the caret includes the character at index. Elsewhere
      // it starts one past index, because that character is styled as str.
      if(index == lineElement.getStartOffset()){
        postIndex = index;
        postStr = doc.getText(postIndex, lineElement.getEndOffset()-postIndex);
      }else{

        if(index < lineElement.getEndOffset()-1){
          postIndex = index+1;
          postStr = doc.getText(postIndex, lineElement.getEndOffset()-postIndex);
        }
      }


      //preWord
      if(preStr.length() > 0){
        line = preStr.substring(preStr.length()-1, preStr.length());
        if(line.equals(" ") || line.equals("\t") || line.equals("\n") || line.equals(".") || line.equals("(") || line.equals(",")){
          preWord = line;
        }

        else{
          StringTokenizer tok = new StringTokenizer(preStr, " .\t\n(,");
          line = null;
          while(tok.hasMoreTokens()){
            line = tok.nextToken();
          }
          if(line != null)
            preWord  =  line;
        }
      }


      //postWord
      if(postStr.length() > 0 && postStr.charAt(0) != ' '){
        StringTokenizer tok = new StringTokenizer(postStr, " .\t\n),");
        line = null;
        if(tok.hasMoreTokens()){
          line = tok.nextToken();
          postWord  =  line;
        }
      }


      str = doc.getText(index, postIndex-index);
      //for blank space
      if(str.equals(" ") || str.equals("\t") || str.equals("\n") || str.equals(".")){
        defaultStyledDocument.setCharacterAttributes(index, str.length(), keywordDictionary.getAttributeSet(" "), false);

      }


      //for words with non zero length
      else if (preWord.length() > 0 && postWord.length() > 0){
        String wholeWord = preWord + str + postWord;
        defaultStyledDocument.setCharacterAttributes(index - preWord.length(), wholeWord.length() , keywordDictionary.getAttributeSet(wholeWord), false);
        return;
      }

      if(preWord.length() > 0){
        defaultStyledDocument.setCharacterAttributes(index - preWord.length(), preWord.length() , keywordDictionary.getAttributeSet(preWord), false);
      }

      if(postWord.length() > 0){
        defaultStyledDocument.setCharacterAttributes(postIndex, postWord.length(), keywordDictionary.getAttributeSet(postWord), false);
      }



    }catch(BadLocationException e){
      System.out.println("Bad");
    }
  }


  /**
   * Detects keyword in the current line for tab, space and enter operation.
   *
   * @param doc Document
   * @param index Caret's curent position
   *
   */

  private void keywordDetectorForWHITESPACE_KEY(Document doc, int index){

    String  line,
            str,
            preStr  =  new String(),
            postStr  =  new String(),

            preWord  =  new String(),
            postWord  =  new String();

    int preIndex, postIndex;

    postIndex = index;

    Element rootElement = doc.getDefaultRootElement();
    Element lineElement = rootElement.getElement(rootElement.getElementIndex(index));
    try{
      preIndex = index - lineElement.getStartOffset();
      preStr = doc.getText(lineElement.getStartOffset(), preIndex);

      if(index == lineElement.getStartOffset()){
        postIndex = index;
        postStr = doc.getText(postIndex, lineElement.getEndOffset()-postIndex);
      }
      else   {

        if(index < lineElement.getEndOffset()-1){
          postIndex = index+1;
          postStr = doc.getText(postIndex, lineElement.getEndOffset()-postIndex);
        }
      }


      //preWord
      if(preStr.length() > 0){
        line = preStr.substring(preStr.length()-1, preStr.length());
        if(line.equals(" ") || line.equals("\t") || line.equals("\n") || line.equals(".")){
          preWord = line;
        }

        else{
          StringTokenizer tok = new StringTokenizer(preStr, " .\t\n(,");
          line = null;
          while(tok.hasMoreTokens()){
            line = tok.nextToken();
          }
          if(line != null)
            preWord  =  line;
        }
      }


      //postWord
      if(postStr.length() > 0){
        line = postStr.substring(0,1);
        if(line.equals(" ") || line.equals("\t") || line.equals("\n") || line.equals(".")){
          postWord = line;
        }

        else{
          StringTokenizer tok = new StringTokenizer(postStr, " .\t\n),");
          line = null;
          if(tok.hasMoreTokens()){
            line = tok.nextToken();
            postWord  =  line;
          }
        }
      }






        if(preWord.length() > 0){
          defaultStyledDocument.setCharacterAttributes(index - preWord.length(), preWord.length() , keywordDictionary.getAttributeSet(preWord), false);
        }

      str = doc.getText(index, postIndex-index);
      // The character at index is reset to the "&blank" attributes, replacing rather than merging,
      // so no keyword colour carries into the whitespace.
      defaultStyledDocument.setCharacterAttributes(index, str.length(), keywordDictionary.getAttributeSet("&blank"), true);




      if(postWord.length() > 0){
        defaultStyledDocument.setCharacterAttributes(postIndex, postWord.length(), keywordDictionary.getAttributeSet(postWord), false);
      }


    }catch(BadLocationException e){
      System.out.println("Bad");
    }
  }





  /**
   * Shows the editor in a standalone frame for testing.
   */
  public static void main(String[] args) {

    JFrame f  =  new JFrame("Editor");
    f.addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent e)  {System.exit(0);}
      });
    KeywordDictionary k = new KeywordDictionary();
    Editor editor = new Editor(k);
    editor.setEditorFont(new Font("system", Font.BOLD, 12));
    f.getContentPane().setLayout(new BorderLayout());
    f.getContentPane().add(editor, BorderLayout.CENTER);
    f.setSize(700, 575);
    f.setVisible(true);



  }
}
