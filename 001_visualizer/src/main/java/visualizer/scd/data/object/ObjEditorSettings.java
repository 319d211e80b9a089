/*
 * Gathers constants of the object diagram editor, such as colours, fonts, diagram size, click
 * sensitivity and default class box size and spacing, together with a few mutable static fields
 * shared across the program.
 */
package visualizer.scd.data.object;

import java.awt.Color;
import java.awt.Font;

/**
 * Shared settings of the object diagram editor.
*/
public class ObjEditorSettings {

  public final static Color      BACKGROUND_COLOR = Color.white;
  public final static Color           DRAW_COLOR  = Color.black;
  public final static Color         CLASS_COLOR   = new Color(255, 255, 204);
  public final static Color          LINE_COLOR   = Color.black;
  public final static Color   LINE_SELECT_COLOR   = new Color(170, 170, 255);
  public final static Color        SELECT_COLOR   = new Color(204, 255, 255);

  public final static Font           BOLD_FONT    = new Font("Dialog", Font.BOLD,   12);
  public final static Font         NORMAL_FONT    = new Font("Dialog", Font.PLAIN,  12);
  public final static Font          SMALL_FONT    = new Font("Dialog", Font.PLAIN,  10);
  public final static Font         DIALOG_FONT    = new Font("Dialog", Font.PLAIN,  12);
  public final static Font      HELVETICA_FONT    = new Font("Helvetica", Font.PLAIN,  12);
  public final static Font    TIMES_ROMAN_FONT    = new Font("TimesRoman", Font.PLAIN,  12);
  public final static Font         COURIER_FONT   = new Font("Courier", Font.PLAIN, 12);
  public final static Font          SYMBOL_FONT   = new Font("Symbol", Font.PLAIN, 12);

  public final static String  FILE_SERVER_URL         = "http://";


  public final static String    HEADER_FILE           = "header.mdl";

  // diagram size
  public final static int WIDTH  = 1600;
  public final static int HEIGHT = 1200;

  // system usability settings
  public final static int CLICK_SENSITIVITY = 5;
  public final static int SPEED = 20;

  /**
   * Null until a directory is assigned elsewhere.
   */
  public static String currentDirectory = null;
  public static String HISTORY_FILE_NAME = "opened_files.his";


  /**
   * Size of a new class box, and the gaps the placing constructor of ObjClassPositionT leaves
   * between boxes.
   */
  public final static int       CLASS_WIDTH = 100;
  public final static int      CLASS_HEIGHT = 40;
  public final static int HORIZONTAL_SPACING = 30;
  /**
   * With these values a box pushed below one at y=5 starts at y=85, and a new column next to one
   * at x=5 starts at x=135.
   */
  public final static int   VERTICAL_SPACING = 40;

  /** clipboard model to store already copied elements **/
  public static ObjModelT clipBoard;
  public static boolean isApplet;
}
