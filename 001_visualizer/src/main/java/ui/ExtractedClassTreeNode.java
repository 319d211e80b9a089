package ui;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Builds an "Extracted Classes" root with one child per class the method extraction wizard
 * extracted, holding the methods moved into that class.
 */
public class ExtractedClassTreeNode {

	DefaultMutableTreeNode top_node = new DefaultMutableTreeNode("Extracted Classes");

	public ExtractedClassTreeNode() {
	}

	/**
	 * classNames in the order to show; classMethods maps each name to the Vector of its methods.
	 */
	public ExtractedClassTreeNode(Vector classNames, Hashtable classMethods) {
		for (int i = 0; i < classNames.size(); i++) {
			DefaultMutableTreeNode class_node = new DefaultMutableTreeNode(classNames.get(i));
			Vector methods = (Vector) classMethods.get(classNames.get(i));
			for (int j = 0; j < methods.size(); j++)
				class_node.add(new DefaultMutableTreeNode(methods.get(j)));
			top_node.add(class_node);
		}
	}

	public DefaultMutableTreeNode getTreeNode() {
		return top_node;
	}
}
