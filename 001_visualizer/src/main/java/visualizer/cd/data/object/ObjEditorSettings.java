/*
 * Holds editor-wide constants for colours, fonts, canvas size and default class-box geometry, plus
 * a few mutable static settings that the rest of the editor reads and writes.
 */
package visualizer.cd.data.object;

import java.awt.Color;
import java.awt.Font;

public class ObjEditorSettings {
    public static final Color BACKGROUND_COLOR = Color.white;
    public static final Color DRAW_COLOR = Color.black;
    public static final Color CLASS_COLOR = new Color (255, 255, 204);
    public static final Color LINE_COLOR = Color.black;
    public static final Color LINE_SELECT_COLOR = new Color(170, 170, 255);
    public static final Color SELECT_COLOR = new Color (204, 255, 255);

    public static final Font BOLD_FONT = new Font("Dialog", Font.BOLD, 12);
    public static final Font NORMAL_FONT = new Font("Dialog", Font.PLAIN, 12);
    public static final Font SMALL_FONT = new Font("Dialog", Font.PLAIN, 10);
    public static final Font DIALOG_FONT = new Font("Dialog", Font.PLAIN, 12);
    public static final Font HELVETICA_FONT = new Font("Helvetica", Font.PLAIN, 12);
    public static final Font TIMES_ROMAN_FONT = new Font("TimesRoman", Font.PLAIN, 12);
    public static final Font COURIER_FONT = new Font("Courier", Font.PLAIN, 12);
    public static final Font SYMBOL_FONT = new Font("Symbol", Font.PLAIN, 12);

    public static final String FILE_SERVER_URL = "http://";
    public static final String HEADER_FILE = "header.mdl";

    /**
     * Canvas size in pixels.
     */
    public static final int WIDTH = 1600;
    public static final int HEIGHT = 1200;
    public static final int CLICK_SENSITIVITY = 5;
    public static final int SPEED = 20;

    /**
     * Default class box size and gaps; ObjClassPositionT places new boxes starting at
     * (HORIZONTAL_SPACING/6, VERTICAL_SPACING/8) = (5, 5) and keeps the spacings between them.
     */
    public static final int CLASS_WIDTH = 100;
    public static final int CLASS_HEIGHT = 40;
    public static final int HORIZONTAL_SPACING = 30;
    public static final int VERTICAL_SPACING = 40;

    /**
     * Model that the no-argument copy methods write into, using its first module for positions;
     * null until assigned.
     */
    public static ObjModelT clipBoard;

    public static boolean isApplet;
    public static String currentDirectory = null;
    /**
     * Not final despite the constant-style name, so it can be reassigned at run time.
     */
    public static String HISTORY_FILE_NAME = "opened_files.his";
}
