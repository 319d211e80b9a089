package cobalt.deployment.ui;

import cobalt.deployment.descriptor.ApplicationDescriptor;
import cobalt.deployment.descriptor.ModuleInfoHandle;
import cobalt.deployment.descriptor.dist.BasicDescriptorIF;
import cobalt.deployment.descriptor.dist.Weblogic51ApplicationDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51EjbDescriptor;
import cobalt.deployment.descriptor.xml.ElementNode;

import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Weblogic 5.1용 Deployment등록 class
 */
public class Weblogic51Config extends DeploymentConfig
{
	
	/**
	 * Weblogic 5.1 configuration that lists EJB bundles and their beans under this module's tree
	 * node.
	 */
	boolean DEBUG = true;

	public Weblogic51Config( )
	{
		// Leaves descriptor null until setApplicationDescriptor or setDescriptor is called.
		this( null );
	}

	public Weblogic51Config( BasicDescriptorIF dd )
	{
		descriptor = dd;
	}

	/**
	 * Weblogic 5.1에 맞게  합성된 DD를  설정한다.
	 * @param dd DeployDescriptor
	 */
	public void setApplicationDescriptor( ApplicationDescriptor dd )
	{
		// buildTreeContent casts descriptor to Weblogic51ApplicationDescriptor, so any descriptor
		// passed to setDescriptor must be of that type.
		descriptor = new Weblogic51ApplicationDescriptor(dd);
	}

	
	/**
	 * tree data를 구성한다.
	 * @param treeModel JTree의  model
	 * @param info ModuleInfoHandle
	 */
	public void buildTreeContent( MainTreeModel treeModel, ModuleInfoHandle info )
	{
		// The node for this config must already be in the model.
		DefaultMutableTreeNode assemblyNode = treeModel.getNode( this )  ;
		DefaultMutableTreeNode bundleNode = null;
		
		Weblogic51EjbBundleDescriptor bundleDescriptor =null;
		Weblogic51EjbDescriptor ejbDescriptor = null;
		
		Vector bundleVector = ((Weblogic51ApplicationDescriptor)descriptor).getEjbBundles();
	
		Vector ejbVector = null;
		for( int i = 0 ; i < bundleVector.size() ; i++ )
		{
			bundleDescriptor = (Weblogic51EjbBundleDescriptor)bundleVector.elementAt(i) ;
			// Each bundle is appended after the node's existing children; its beans are then
			// inserted in vector order.
			bundleNode = treeModel.insertNode(assemblyNode, bundleDescriptor , assemblyNode.getChildCount()) ;
			
			ejbVector = bundleDescriptor.getEjbs();
			
			for (int j = 0 ; j < ejbVector.size() ; j++)
			{
				ejbDescriptor  = (Weblogic51EjbDescriptor)ejbVector.elementAt(j);								
				//구성카드 밑에 빈정보를  추가 한다.		
				treeModel.insertNode( bundleNode ,ejbDescriptor   , j ) ;				
			}						
		}	
	}

	/**
	 *  선택한 module의 tree content를 삭제한다.
	 * @param treeModel JTree의  model
	 * @param info ModuleInfoHandle
	 */
	public void removeTreeContent( MainTreeModel treeModel, ModuleInfoHandle info )
	{
		treeModel.removeWasTreeContent( info );
	}

	/**
	 * descriptor를 설정한다.
	 * @param dd BasicDescriptorIF
	 */
	public void setDescriptor( BasicDescriptorIF dd )
	{
		descriptor = dd;
	}

	/**
	 * xml document는 생성하지 않으므로 null을 반환한다.
	 * @return null
	 */
	public ElementNode getXmlDocument()
	{
		return null;
	}
}
