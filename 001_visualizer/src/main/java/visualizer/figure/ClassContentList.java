/*
 * Keeps the shared ClassContent objects in insertion order, finds one by class name with a linear
 * scan, and builds a Swing tree grouped by package name.
 */
package visualizer.figure;

import java.io.Serializable;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The shared class contents of a diagram, found by class name.
 */
public final class ClassContentList implements Serializable {

	public static final long serialVersionUID = 2984462311700938152L;

	private Vector _contents = new Vector();

	/**
	 * Returns the first content whose name matches, so an earlier duplicate hides later ones; null
	 * when none matches.
	 */
	public ClassContent classContentFor(String className) {
		for (int i = 0; i < _contents.size(); i++) {
			ClassContent c = (ClassContent) _contents.elementAt(i);
			if (c.nameContent.getName().equals(className))
				return c;
		}
		return null;
	}

	/**
	 * No duplicate check: a second content with the same name is appended but never found by
	 * classContentFor.
	 */
	public void insert(ClassContent content) {
		_contents.addElement(content);
	}

	/** rootLabel, then one node per package, then its classes and their members */
	public DefaultMutableTreeNode makeAsTree(String rootLabel) {
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(rootLabel);
		for (int i = 0; i < _contents.size(); i++) {
			ClassContent c = (ClassContent) _contents.elementAt(i);
			DefaultMutableTreeNode pkg = null;
			// Reuses the package node already under root, so each package name gets one node, in
			// order of first appearance: contents A(p), B(q), C(p) give p[A, C], q[B].
			for (int j = 0; j < root.getChildCount(); j++) {
				DefaultMutableTreeNode n = (DefaultMutableTreeNode) root.getChildAt(j);
				if (n.getUserObject().equals(c.packageName)) {
					pkg = n;
					break;
				}
			}
			if (pkg == null) {
				pkg = new DefaultMutableTreeNode(c.packageName);
				root.add(pkg);
			}
			pkg.add(c.convertAsTreeNode());
		}
		return root;
	}
}
