/*
 * Draws each list entry as a checkbox whose checked state mirrors the list selection, with
 * black-on-white colours that invert for selected rows. Every list value must be a String, because
 * of the cast in getListCellRendererComponent.
 */
package cobalt.deployment.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class CheckBoxListRenderer extends JCheckBox implements ListCellRenderer {
	ImageIcon folderIcon = new ImageIcon("images/folder.gif"); 
	ImageIcon fileIcon = new ImageIcon("images/file.jpg"); 

	public CheckBoxListRenderer() {
		super();
		// Opaque so that the background colour set for each cell is actually painted.
		setOpaque(true);
	}
	public CheckBoxListRenderer(ImageIcon frameIcon) {
		super(frameIcon);
		setOpaque(true);
	}
	public CheckBoxListRenderer(String userText) {
		super(userText);
		setOpaque(true);
	}
	public CheckBoxListRenderer(String userText, ImageIcon frameIcon) {
		super(userText, frameIcon);
		setOpaque(true);
	}
  /**
   * The same instance is returned for every row, so each call overwrites the text, check state and
   * colours left by the previous row.
   */
  public Component getListCellRendererComponent(JList list, Object value,
                 int index, boolean isSelected,boolean cellHasFocus) {

    String s = (String) value;
    setSelected(isSelected);
    setText(s);
    setBackground(isSelected? Color.black: Color.white);
    setForeground(isSelected? Color.white: Color.black);
    return this;
  }
}
