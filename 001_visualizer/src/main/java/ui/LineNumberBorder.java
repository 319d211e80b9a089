package ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.AbstractBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;

/**
 * Border for a JTextPane that paints 1-based line numbers, right aligned, in its left inset. Any
 * other component gets zero insets and nothing painted.
 */
public class LineNumberBorder extends AbstractBorder
{

  private Color background;
  private Color foreground;

  /**
   * Line count from the last paint, used to size the left inset.
   */
  private int maximumLine = 0;

  /**
   * Space between line number and text.
   */
  private int rightAlignmentMargin = 5;
  
  public LineNumberBorder() {
    background = Color.gray;
    foreground = Color.yellow;
  }
  
  public LineNumberBorder(Color background, Color foreground) {
    this.background = background;
    this.foreground = foreground;
  }

  /**
   * Paints the line numbers in the left inset.
   */

  @Override
  public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
  {
    // No line numbers unless in a JTextPane.

    if (!(c instanceof JTextPane))
      return;

    // Get inset info.

    Insets borderInsets = getBorderInsets(c);

    // Save original color and translate coordinates.

    Color oldColor = g.getColor();
    g.translate(x, y);

    // Cast to JTextPane and calculate area that needs to be cleared.

    JTextPane textComponent = (JTextPane) c;
    Graphics lineNumberGraphics = g.create();
    // Limits drawing to the left inset below the top inset, so numbers never spill over the text.
    lineNumberGraphics.setClip(0, borderInsets.top, borderInsets.left, height - borderInsets.top);
    FontMetrics fontMetrics = lineNumberGraphics.getFontMetrics(textComponent.getFont());

    // Erase the area where the line numbers are painted.

    lineNumberGraphics.setColor(background);
    lineNumberGraphics.fillRect(0, 0, borderInsets.left, height);

    // Obtain root element information to determine the number of lines.

    Element root = textComponent.getStyledDocument().getDefaultRootElement();
    // The root has one child per paragraph, so this counts newline-separated lines, not wrapped
    // visual lines. The count is also kept for the next getBorderInsets call.
    maximumLine = root.getElementCount();

    // Number each line.

    for (int i=0; i<maximumLine; i++)
    {
      try
      {
        Element element = root.getElement(i);
        int offset = element.getStartOffset();
        // Throws for an offset outside the document. That line is then skipped and the loop goes
        // on.
        Rectangle r = textComponent.modelToView(offset);

        int stringWidth = fontMetrics.stringWidth(String.valueOf(i+1));
        // Right-aligns the number, leaving the margin before the text. For example, a 30-pixel
        // inset and a 14-pixel label give x = 30 - 14 - 5 = 11.
        int lineNumberX = borderInsets.left - stringWidth - rightAlignmentMargin;
        // Baseline is the top of the line's view plus the font's leading and maximum ascent.
        int lineNumberY = r.y + fontMetrics.getLeading() + fontMetrics.getMaxAscent();
        lineNumberGraphics.setColor(background);
        lineNumberGraphics.fillRect(0, lineNumberY, lineNumberX, height);
        lineNumberGraphics.setColor(foreground);
        lineNumberGraphics.drawString("" + (i+1), lineNumberX, lineNumberY);
      }
      catch (BadLocationException e)
      {
        // Just keep going.
      }
    }

    // Clean up.

    lineNumberGraphics.dispose();
    g.setColor(oldColor);
  }

  /**
   * Computes precise border dimensions.
   */

  @Override
  public Insets getBorderInsets(Component c) {
    if (!(c instanceof JTextPane))
      return new Insets(0, 0, 0, 0);
    FontMetrics fontMetrics = c.getFontMetrics(c.getFont());
    int stringWidth = fontMetrics.stringWidth("WWW");        // Maximum: 3 spaces + right margin
    // Insets are asked for before paintBorder updates maximumLine, so the width follows the line
    // count from the previous paint. "WWW" fits up to 999 lines, four W up to 9999 and five up to
    // 99999.
    if (maximumLine > 999 && maximumLine <= 9999)
      stringWidth = fontMetrics.stringWidth("WWWW");         // Maximum: 4 spaces + right margin
    else if (maximumLine > 9999 && maximumLine <= 99999)
      stringWidth = fontMetrics.stringWidth("WWWWW");        // Maximum: 5 spaces + right margin
    return new Insets(0, stringWidth, 0, 0);                 // Do not change this!
  }

  /**
   * Determines whether the border is opaque.
   */

  @Override
  public boolean isBorderOpaque() {
    // False tells Swing the border does not fill every pixel of its area.
    return false;
  }

  /**
   * Test harness.
   */

  public static void main(String [] args) {

    // Create frame.

    JFrame frame = new JFrame();
    Container contentPane = frame.getContentPane();
    contentPane.setLayout(new BorderLayout());

    // Create JTextPane with a blank document and the line number border.

    JTextPane textComponent = new JTextPane();
    textComponent.setDocument(new DefaultStyledDocument());
    textComponent.setBorder(new LineNumberBorder(Color.red,Color.green));

    // Add text pane to scroll pane and add to frame.

    JScrollPane scrollPane = new JScrollPane(textComponent);
    contentPane.add(scrollPane, BorderLayout.CENTER);

    // Display frame.

    frame.setSize(300, 400);
    frame.setVisible(true);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowActivated(WindowEvent e) {
      }
      @Override
      public void windowClosed(WindowEvent e) {
      }
      @Override
      public void windowClosing(WindowEvent e) {
        // This is the only handler that acts. Closing the window ends the JVM.
        System.exit(0);
      }
      @Override
      public void windowDeactivated(WindowEvent e) {
      }
      @Override
      public void windowDeiconified(WindowEvent e) {
      }
      @Override
      public void windowIconified(WindowEvent e) {
      }
      @Override
      public void windowOpened(WindowEvent e) {
      }
    });
  }
}
