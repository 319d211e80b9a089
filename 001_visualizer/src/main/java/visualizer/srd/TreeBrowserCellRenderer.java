/*
 * Renders JClassTree nodes with an icon chosen by node depth. The root gets a model icon, level 1
 * a package icon and level 2 a class icon. At level 3 a TextLine gets a member icon chosen by
 * whether it is a data member and by its visibility. The text comes from the superclass, which
 * asks the tree through convertValueToText.
 */
package visualizer.srd;

import java.awt.Component;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import visualizer.figure.Const;
import visualizer.figure.TextLine;

class TreeBrowserCellRenderer extends DefaultTreeCellRenderer
{
	private ImageIcon modelIcon;
	private ImageIcon packageIcon;
	private ImageIcon classIcon;

	private ImageIcon privateDataIcon;
	private ImageIcon protectedDataIcon;
	private ImageIcon publicDataIcon;

	private ImageIcon privateOpIcon;
	private ImageIcon protectedOpIcon;
	private ImageIcon publicOpIcon;
	JTree _theTree;

	

	TreeBrowserCellRenderer(JTree pTree)
	{
		super();
		_theTree= pTree;
		// These are relative file names, so ImageIcon reads them from an icons directory under the
		// working directory, not from the class path.
		String lIconPart= "icons" + File.separator;
		modelIcon= new ImageIcon(lIconPart+"model.gif");
		packageIcon= new ImageIcon(lIconPart+"package.gif");
		classIcon= new ImageIcon(lIconPart+"class.gif");
		privateDataIcon= new ImageIcon(lIconPart+"privateattr.gif");
		protectedDataIcon= new ImageIcon(lIconPart+"protectedattr.gif");
		publicDataIcon= new ImageIcon(lIconPart+"publicattr.gif");
		privateOpIcon= new ImageIcon(lIconPart+"privateoper.gif");
		protectedOpIcon= new ImageIcon(lIconPart+"protectedoper.gif");
		publicOpIcon= new ImageIcon(lIconPart+"publicoper.gif");
		_theTree.setShowsRootHandles(false);
	}

	public Component getTreeCellRendererComponent(JTree tree,Object value,
			boolean selected, 
			boolean expanded,
			boolean leaf, 
			int row,
			boolean hasFocus)
	{
		// The superclass call sets the text, the colours and its default leaf or folder icon; each
		// early return below keeps that default.
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		if(!value.getClass().getName().equals("javax.swing.tree.DefaultMutableTreeNode"))
			return this;
		if(!tree.getClass().getName().equals("visualizer.srd.JClassTree"))
			return this;
							
		DefaultMutableTreeNode node=(DefaultMutableTreeNode) value;
		JClassTree theTree=(JClassTree)tree;
		
		 if(node.isRoot())
			 
		{
			this.setIcon(modelIcon);
		}
		else if(node.getLevel()==1)

			{
				this.setIcon(packageIcon);
			}
		else if(node.getLevel()==2)
			
			{
				this.setIcon(classIcon);
			}
		else if(node.getLevel()==3)
			{
				// Level-3 nodes whose user object is not exactly a TextLine, and nodes deeper than
				// level 3, keep the default icon.
				if(!node.getUserObject().getClass().getName().equals("visualizer.figure.TextLine"))
					return this;
				TextLine textLine=(TextLine)node.getUserObject();
				if(textLine.dataMemberFlag)
					{
					 		int visibility=textLine.visibility;
							// Any visibility other than PRIVATEID or PROTECTEDID falls through to
							// the public icon.
							if(visibility==Const.PRIVATEID)
						this.setIcon(privateDataIcon);
							else if(visibility==Const.PROTECTEDID)
						this.setIcon(protectedDataIcon);
							else
						this.setIcon(publicDataIcon);

					}
				else			
					{
					 	int visibility=textLine.visibility;
							if(visibility==Const.PRIVATEID)
						this.setIcon(privateOpIcon);
							else if(visibility==Const.PROTECTEDID)
						this.setIcon(protectedOpIcon);
							else
						this.setIcon(publicOpIcon);

					}
			}


		return this;
	}
}
