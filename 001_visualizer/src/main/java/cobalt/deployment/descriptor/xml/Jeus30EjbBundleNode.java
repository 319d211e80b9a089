/*
 * Serializes an EJB bundle descriptor into a DOM tree rooted at a jeus-ejb-dd element and writes
 * it out as XML. setEjbBundleDescriptor first adds a module-info child with the module name and
 * role assignments. It then adds a beanlist holding one Jeus30EjbNode per bean, whose tag is
 * picked from the descriptor's runtime class. writeNodeToFile writes whatever the tree holds when
 * it is called, so it follows setEjbBundleDescriptor.
 */
package cobalt.deployment.descriptor.xml;

import cobalt.deployment.descriptor.dist.Jeus30BMPEjbDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30CMPEjbDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30EjbDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30SecurityRole;
import cobalt.deployment.descriptor.dist.Jeus30StatefulEjbDescriptor;
import cobalt.deployment.util.XmlUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.dom.ElementImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class Jeus30EjbBundleNode extends ElementNode
{
	public Jeus30EjbBundleNode(Document aDoc )
	{
		super((DocumentImpl)aDoc, "jeus-ejb-dd");
	}

	public void setEjbBundleDescriptor(Jeus30EjbBundleDescriptor aBundle)
	{
		Document aD = getOwnerDocument();
		appendModuleInfo((DocumentImpl)aD, this, aBundle);

		Vector anEjbVec = aBundle.getEjbs();

		Node aBList = new ElementImpl((DocumentImpl)aD, "beanlist");
		appendChild(aBList);

		for ( int i = 0; i < anEjbVec.size(); i++ )
		{
			Jeus30EjbDescriptor anEjb = (Jeus30EjbDescriptor)anEjbVec.elementAt(i);
			// A descriptor that matches none of the three subclass tests below keeps the stateless
			// tag; the tests run in this order and the first match wins.
			String aType = "stateless";

			if ( anEjb instanceof Jeus30CMPEjbDescriptor ) {
				aType = "container-managed";
			}
			else if ( anEjb instanceof Jeus30BMPEjbDescriptor ) {
				aType = "bean-managed";
			}
			else if ( anEjb instanceof Jeus30StatefulEjbDescriptor ) {
				aType = "stateful";
			}

			Jeus30EjbNode aEBean = new Jeus30EjbNode(aD, aType);
			aEBean.setEjbDescriptor(anEjb);

			aBList.appendChild(aEBean);
		}
	}

	public void writeNodeToFile(File aTarget) throws IOException
	{
		// The XML text is encoded with String.getBytes, that is, the platform default charset. The
		// finally block closes the stream, which flushes its buffer, even when the write throws.
		FilterOutputStream aOS = new BufferedOutputStream(new FileOutputStream(aTarget));
		try {
			aOS.write(getXmlString().getBytes());
		}
		finally {
			aOS.close();
		}
	}

	void appendModuleInfo(DocumentImpl aDoc, ElementNode aParent, Jeus30EjbBundleDescriptor aBundle)
	{
		Node aModInfo = XmlUtil.getNewElementNode(aDoc, "module-info");
		aParent.appendChild(aModInfo);

		XmlUtil.addNode(aModInfo, XmlUtil.getNewTextNode(aDoc, "module-name", aBundle.getModuleName()));

		Iterator aSRI = aBundle.getSecurityRoleIterator();

		// Each security role becomes one role-assign element with its role-name followed by one
		// user element per user; with no roles, module-info holds only module-name.
		while ( aSRI.hasNext() )
		{
			Node aRA = XmlUtil.getNewElementNode(aDoc, "role-assign");
			aModInfo.appendChild(aRA);
	
			// make role-name node
	
			Jeus30SecurityRole aSRole = (Jeus30SecurityRole)aSRI.next();
			XmlUtil.addNode(aRA, XmlUtil.getNewTextNode(aDoc, "role-name", aSRole.getRoleName()));
	
			// make user nodes
	
			for ( int i = 0; i < aSRole.getUserSize(); i++ )
			{
				XmlUtil.addNode(aRA, XmlUtil.getNewTextNode(aDoc, "user", aSRole.getUserAt(i)));
			}
		}
	}
}
