/*
 * Internal frame for one diagram inside an MDIDiagramPanel. On dispose it has the desktop drop its
 * title so the title can be opened again, and when laid out while selected it reports its title so
 * the explorer can focus the matching node.
 */
package reflect.ide;

import java.beans.PropertyVetoException;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.WindowConstants;

public class DiagramPanel extends JInternalFrame {
	private MDIDiagramPanel parent = null;
	private boolean exploreToggle = true;
	
	public DiagramPanel(MDIDiagramPanel parent, String title, boolean resizable, boolean closable, boolean maximizable, boolean iconifiable) {
		// title, resizable, closable, maximizable, iconifiable
		super(title, resizable, closable, maximizable, iconifiable);
		
		this.setFrameIcon(new ImageIcon("reflect/images/ReflectIcon.gif"));
		this.parent = parent;
	}
	
	public void dispose() {
		// Only DISPOSE_ON_CLOSE disposes the frame, but in every mode the desktop is told and the
		// frame removed.
		switch (getDefaultCloseOperation()) {
			case WindowConstants.EXIT_ON_CLOSE:
				break;
			case WindowConstants.DO_NOTHING_ON_CLOSE:
				break;
			case WindowConstants.HIDE_ON_CLOSE:
				break;
			case WindowConstants.DISPOSE_ON_CLOSE:
				super.dispose();
				break;
		}
		
		parent.closeInternalFrame(this);
		parent.remove(this);
	}
	
	/**
	 * A veto is swallowed and the selection stays as it was.
	 */
	public void setSelected(boolean select) {
		try {
			super.setSelected(select);
		} catch (PropertyVetoException e) {
		}
	}
	
	public void doLayout() {
		if (isSelected()) {
			parent.setFocusWindow(getTitle());
		}
		
		super.doLayout();
	}
}
