package ui;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Builds an "Extracted" root with one bean per class the method extraction wizard extracted
 * ("<class>Bean"), holding the methods moved into that class as the bean's methods.
 */
public class ExtractedBeanNode {

	DefaultMutableTreeNode top_node = new DefaultMutableTreeNode("Extracted");

	public ExtractedBeanNode() {
	}

	/**
	 * classNames in the order to show; classMethods maps each name to the Vector of its methods.
	 */
	public ExtractedBeanNode(Vector classNames, Hashtable classMethods) {
		for (int i = 0; i < classNames.size(); i++) {
			DefaultMutableTreeNode bean_node = new DefaultMutableTreeNode(classNames.get(i) + "Bean");
			Vector methods = (Vector) classMethods.get(classNames.get(i));
			for (int j = 0; j < methods.size(); j++)
				bean_node.add(new DefaultMutableTreeNode(methods.get(j)));
			top_node.add(bean_node);
		}
	}

	public DefaultMutableTreeNode getTreeNode() {
		return top_node;
	}
}
