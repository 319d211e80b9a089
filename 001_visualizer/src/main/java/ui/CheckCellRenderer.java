package ui;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

/**
 * One checkbox instance paints every cell, so each call must set all of the state it uses.
 */
public class CheckCellRenderer extends JCheckBox implements TableCellRenderer {

  /**
   * Static, so all instances share it, and each constructor replaces it.
   */
  protected static Border m_noFocusBorder;

  public CheckCellRenderer() {

    m_noFocusBorder = new EmptyBorder(1, 2, 1, 2);
    // 경계선이 없는 보더 생성

    setOpaque(true);
    setBorder(m_noFocusBorder);
    // EmptyBorder(1, 2, 1, 2) - 상 좌, 하 우

  }


  // Cell Render를 변경시키는 메소드
  public Component getTableCellRendererComponent(JTable table, Object value,
   boolean isSelected, boolean hasFocus, int row, int column) {

    // A non-Boolean value paints as unchecked.
    if (value instanceof Boolean) {
      Boolean b = (Boolean) value;
      // checked/unchecked setting
      setSelected(b.booleanValue());
    } else {
      setSelected(false);
    }

    // A selected cell that has focus keeps the normal colors and shows the focus border instead.
    setBackground(isSelected && !hasFocus ? 

		table.getSelectionBackground() : table.getBackground());
    setForeground(isSelected && !hasFocus ? 
		table.getSelectionForeground() : table.getForeground());
    setFont(table.getFont());

    setBorder(hasFocus ? 

		UIManager.getBorder("Table.focusCellHighlightBorder") 
		: m_noFocusBorder);
		// 셀이 Focus를 가질 때의 Border 지정

    return this;
  }

}
