/*
 * Shows exactly one child at a time, in the manner of a card stack, through its own layout
 * manager, which sizes the panel to its largest child and lays out only the visible one. The
 * showCard family adds a card if needed, hides the currently visible card and shows the new one.
 * The show family does the same but first prepares wizard-style panels with the shared
 * ModuleInfoHandle, so setHandle should be called before they are used. Next and previous
 * navigation through showNextCard and showPreviousCard wraps around at the ends.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.EjbBundleDescriptor;
import cobalt.deployment.descriptor.ModuleInfoHandle;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class CardPanel extends JPanel {
	boolean DEBUG = true;
	ModuleInfoHandle handle;
    /**
     * Prints the class name, '>' and the message to standard output while DEBUG is true.
     */
    void info(String s) {
        if (DEBUG) {
            System.out.println(getClass().getName() +  '>' + s);
        }
    }
	private static class Layout implements LayoutManager {
		/**
		 * A non-null name becomes the component's name, which showCard(String) matches against.
		 * The card is visible only if it is the sole child, so the first card shows and later ones
		 * start hidden.
		 */
		public void addLayoutComponent(String name, Component comp) {
			if (name != null) {
				comp.setName(name);
			}
			comp.setVisible(comp.getParent().getComponentCount() == 1);
		}

		/**
		 * Runs while the removed card is still a child. If it was the visible one, its neighbour
		 * is shown: index 1 when the removed card sits at index 0, otherwise index 0.
		 */
		public void removeLayoutComponent(Component comp) {
			if (comp.isVisible()) {
				Container parent = comp.getParent();
				int first = parent.getComponent(0) == comp ? 1 : 0;
				if (parent.getComponentCount() > first) {
					parent.getComponent(first).setVisible(true);
				}
			}
		}

		/**
		 * Starts from the inset totals and keeps the largest child width and height. For example,
		 * insets of 5+5 with children 100x50 and 80x70 give 100x70. minimumLayoutSize does the
		 * same with minimum sizes.
		 */
		public Dimension preferredLayoutSize(Container parent) {
			int count = parent.getComponentCount();
			Insets insets = parent.getInsets();
			int width = insets.left + insets.right;
			int height = insets.top + insets.bottom;
			for (int i = 0; i < count; i++) {
				Dimension dim = parent.getComponent(i).getPreferredSize();
				if (dim.width > width) {
					width = dim.width;
				}
				if (dim.height > height) {
					height = dim.height;
				}
			}
			return new Dimension(width, height);
		}

		public Dimension minimumLayoutSize(Container parent) {
			int count = parent.getComponentCount();
			Insets insets = parent.getInsets();
			int width = insets.left + insets.right;
			int height = insets.top + insets.bottom;
			for (int i = 0; i < count; i++) {
				Dimension dim = parent.getComponent(i).getMinimumSize();
				if (dim.width > width) {
					width = dim.width;
				}
				if (dim.height > height) {
					height = dim.height;
				}
			}
			return new Dimension(width, height);
		}

		/**
		 * Only the first visible child is laid out, filling the panel's bounds minus its insets.
		 * Hidden cards keep whatever bounds they had.
		 */
		public void layoutContainer(Container parent) {
			int count = parent.getComponentCount();
			Insets insets = parent.getInsets();
			for (int i = 0; i < count; i++) {
				Component compo = parent.getComponent(i);
				if (compo.isVisible()) {
					Rectangle rect = parent.getBounds();
					int x = insets.left;
					int y = insets.top;
					int w = rect.width - x - insets.right;
					int h = rect.height - y - insets.bottom;
					compo.setBounds(x, y, w, h);
					break;
				}
			}
		}
	}

	public CardPanel() {
		super(new Layout());
	}

	/**
	 * Returns the first visible child, or -1 when no child is visible.
	 */
	private int getVisibleChildIndex() {
		int count = getComponentCount();
		for (int i = 0; i < count; i++) {
			if (getComponent(i).isVisible()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * When no child has the given name, nothing changes.
	 */
	public void showCard(String name) {
		int count = getComponentCount();
		for (int i = 0; i < count; i++) {
			Component comp = getComponent(i);
			if (comp.getName() != null && comp.getName().equals(name)) {
				showCard(comp);
				break;
			}
		}
	}

	/**
	 * Adds the component if it is not already a child, then hides the previously visible card
	 * before showing this one. revalidate and repaint make the switch show at once.
	 */
	public void showCard(Component component) {
		if (component.getParent() != this) {
			add(component);
		}
		int index = getVisibleChildIndex();
		if (index != -1) {
			getComponent(index).setVisible(false);
		}
		component.setVisible(true);
		revalidate();
		repaint();
	}

	/**
	 * Wraps around: from the last card it goes back to index 0. If nothing is visible, it starts
	 * at the first card.
	 */
	public void showNextCard() {
		if (getComponentCount() <= 0) {
			return;
		}
		int index = getVisibleChildIndex();
		if (index == -1) {
			showCard(getComponent(0));
		} else {
			if (index == getComponentCount() - 1) {
				showCard(getComponent(0));
			} else {
				showCard(getComponent(index + 1));
			}
		}
	}

	/**
	 * Wraps around: from index 0 it goes to the last card.
	 */
	public void showPreviousCard() {
		if (getComponentCount() <= 0) {
			return;
		}
		int index = getVisibleChildIndex();
		if (index == -1) {
			showCard(getComponent(0));
		} else {
			if (index == 0) {
				showCard(getComponent(getComponentCount() - 1));
			} else {
				showCard(getComponent(index - 1));
			}
		}
	}

	public void showFirstCard() {
		if (getComponentCount() <= 0) {
			return;
		}
		showCard(getComponent(0));
	}

	public void showLastCard() {
		if (getComponentCount() <= 0) {
			return;
		}
		showCard(getComponent(getComponentCount() - 1));
	}
	public void setHandle(ModuleInfoHandle handle) {
		this.handle=handle;
	}
	/**
	 * Unlike showPreviousCard, these four methods do not wrap around, and each routes through
	 * show(), which prepares the panel before displaying it.
	 */
	public void showPrevious() {
			show(getComponent(getVisibleChildIndex() - 1));
	}
	public void showFirst() {
			show(getComponent(0));
	}
	public void showLast() {
			show(getComponent(getComponentCount() - 1));
	}
	public void showNext() {
			show(getComponent(getVisibleChildIndex() + 1));
	}
	/**
	 * isFirst and isLast let callers check the ends before calling showPrevious or showNext.
	 */
	public boolean isLast() {
		if (getVisibleChildIndex() == (getComponentCount() - 1)) {
			return true;
		}
		return false;
	}
	public boolean isFirst() {
		if (getVisibleChildIndex() == 0) {
			return true;
		}
		return false;
	}
	/**
	 * The component must be a JPanel, because its preferred size is set through that cast. When
	 * the handle's type is -1, an AsmbComponentPanel is not shown and the current card stays
	 * visible.
	 */
	void show(Component component) {
	info("panel : "+component);
	((JPanel)component).setPreferredSize(new Dimension(370,360));
		if(component instanceof FilesPanel)	{
			FilesPanel panel=(FilesPanel)component;
			panel.setHandle(handle);
			panel.setEnabled(true);
		}
		else if(component instanceof AsmbComponentPanel)	{
			if(handle.getType()==-1)	{
				JOptionPane.showOptionDialog(this,
					"You must set module type",
					"Error",
					JOptionPane.YES_NO_OPTION,
					JOptionPane.ERROR_MESSAGE,
					null,
					new Object[]{"OK"},
					"OK");
				return;
			}
			AsmbComponentPanel panel=(AsmbComponentPanel)component;
			panel.setHandle(handle);
		}
		else if(component instanceof GetFilesPanel)	{
			GetFilesPanel panel=(GetFilesPanel)component;
			// The card fills the module's current bundle, made and joined to its application on
			// first show; showing it again keeps the files already listed.
			if(handle.getEjbs()==null) handle.setEjbs(new EjbBundleDescriptor());
			if(panel.getEjbBundleDescriptor()!=handle.getEjbs()) panel.setDescriptor(handle.getEjbs());
		}
		// From here on the steps match showCard(Component).
		if (component.getParent() != this) {
			add(component);
		}
		int index = getVisibleChildIndex();
		if (index != -1) {
			getComponent(index).setVisible(false);
		}
		component.setVisible(true);
		revalidate();
		repaint();
	}

}
