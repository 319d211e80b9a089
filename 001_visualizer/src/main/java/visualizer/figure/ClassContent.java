package visualizer.figure;

import java.io.Serializable;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The content of a class shared by every ClassTemplate of that name: its name, data members and
 * member functions, and its package.
 */
public final class ClassContent implements Serializable {

	public static final long serialVersionUID = -1163729840582231176L;

	public TextContent nameContent;
	public TextContent varContent;
	public TextContent methodContent;
	public String packageName;

	public ClassContent(TextContent nameContent, TextContent varContent,
			TextContent methodContent) {
		this.nameContent = nameContent;
		this.varContent = varContent;
		this.methodContent = methodContent;
		this.packageName = "";
	}

	public void setPackageName(String packageName) {
		this.packageName = (packageName == null) ? "" : packageName;
	}

	/**
	 * A node whose user object prints the class name, with one child per member line (data
	 * members first), each holding its TextLine.
	 */
	public DefaultMutableTreeNode convertAsTreeNode() {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(nameContent);
		addLines(node, varContent);
		addLines(node, methodContent);
		return node;
	}

	private void addLines(DefaultMutableTreeNode node, TextContent content) {
		for (int i = 0; i < content.nOfList(); i++) {
			TextLine l = content.lineAt(i);
			if (l.theLine.trim().length() > 0)
				node.add(new DefaultMutableTreeNode(l, false));
		}
	}
}
