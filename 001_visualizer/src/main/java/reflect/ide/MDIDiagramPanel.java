/*
 * Desktop pane that keeps one internal frame per title for frames added through its add methods.
 * openedWindowList holds the titles of added frames. Adding a frame whose title is already listed
 * brings the existing frame to the front and selects it, and the new frame is not added.
 * DiagramPanel calls closeInternalFrame on dispose and setFocusWindow during layout.
 */
package reflect.ide;

import java.awt.Component;
import java.beans.PropertyVetoException;
import java.io.File;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JLayeredPane;

import reflect.ide.explore.Explorable;

public class MDIDiagramPanel extends JDesktopPane {
	private Vector openedWindowList = null;
	private Explorable explore = null;
	
	public MDIDiagramPanel() {
		super();
		
		openedWindowList = new Vector();
	}
	
	public MDIDiagramPanel(Explorable explore) {
		// explorable 객체
		this();
				
		this.explore = explore;
	}
	
	public void add(JComponent comp) {
		add(comp, JLayeredPane.DEFAULT_LAYER);
	}
	
	public void add(JComponent comp, Object constraints) {
		// Components that are not internal frames are not added at all.
		if (comp instanceof JInternalFrame) {
			String title = ((JInternalFrame) comp).getTitle();
			((JInternalFrame) comp).setFrameIcon(new ImageIcon("reflect/images/ReflectIcon.gif"));
			
			// Titles are matched with equals, so frames with equal titles share one entry.
			if (openedWindowList.contains(title)) {
				// 이미 화면이 오픈되어 있는 상태라면 -> 선택한다 
				Component[] components = this.getComponents();
				JInternalFrame matchingFrame = null;
				
				// Open frames and iconified frames (shown as JDesktopIcon) are both searched.
				// Every open frame is deselected along the way, and if several match, the last one
				// found is used.
				for (int i = 0; i < components.length; i++) {
					if (components[i] instanceof JInternalFrame) {
						JInternalFrame curFrame = ((JInternalFrame) components[i]);
						
						if (title.equals(curFrame.getTitle())) {
							matchingFrame = (JInternalFrame) components[i];
						}
						
						try {
							curFrame.setSelected(false);
						} catch (PropertyVetoException e) {
						}
					} else if (components[i] instanceof JInternalFrame.JDesktopIcon) {
						JInternalFrame iconFrame = ((JInternalFrame.JDesktopIcon) components[i]).getInternalFrame();
						
						if (iconFrame != null && title.equals(iconFrame.getTitle())) {
							matchingFrame = iconFrame;
						}
					}
				}
				
				// 화면을 맨 앞으로
				if (matchingFrame.isIcon()) {
					try {
						matchingFrame.setIcon(false);
					} catch (PropertyVetoException e) {
					}
				}
				// Removing the frame and re-adding it at index 0 moves it to the front of the
				// pane's component order.
				super.remove(matchingFrame);
				super.add(matchingFrame, 0);
				
				try {
					matchingFrame.setSelected(true);
				} catch (PropertyVetoException e) {
				}
			} else {
				// 오픈되어 있는 상태가 아니라면 -> 추가한다
				openedWindowList.add(title);
				super.add(comp, constraints);
				
				System.out.println("Add : " + title);
			}
		}		
	}
	
	public void closeInternalFrame(JInternalFrame frame) {
		if (frame instanceof JInternalFrame) {
			String title = frame.getTitle();
			
			// Vector.remove(Object) drops only the first equal title.
			if (openedWindowList.contains(title)) {
				openedWindowList.remove(title);
			}
		}
	}
	
	public void setFocusWindow(String title) {
		// 전체 경로명을 \를 포함하지 않은 이름으로 변환한다
		if (explore != null) {
			// Keeps the text after the last separator, so src/a/B.java gives B.java. With no
			// separator the whole title is used.
			String selectedTitle = title.substring(title.lastIndexOf(File.separatorChar) + 1, title.length());
			explore.setFocusNode(selectedTitle);
		}
	}
	
}
