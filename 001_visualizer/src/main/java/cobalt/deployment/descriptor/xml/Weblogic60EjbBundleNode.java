/*
 * Builds the weblogic-ejb-jar root element from a Weblogic60EjbBundleDescriptor and can write it
 * to a file. setEjbBundleDescriptor appends, in order, the description, one Weblogic60EjbNode per
 * bean, the security role mappings, and then the transaction-isolation elements. The bean Vector
 * is walked twice, once for bean elements and once for isolation data, and both passes see the
 * beans in the same index order.
 */
package cobalt.deployment.descriptor.xml;

import cobalt.deployment.descriptor.MethodDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60EjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60TransactionIsolation;
import cobalt.deployment.util.Weblogic60XmlUtil;
import cobalt.deployment.util.XmlUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.dom.ElementImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class Weblogic60EjbBundleNode extends ElementNode {

	public Weblogic60EjbBundleNode(Document xmlDoc) {
		super((DocumentImpl) xmlDoc, "weblogic-ejb-jar");
	}

	public void setEjbBundleDescriptor(Weblogic60EjbBundleDescriptor desc) {
		DocumentImpl xmlDoc = (DocumentImpl) getOwnerDocument();

		XmlUtil.addNode(
			this, 
			XmlUtil.getNewTextNode(
				xmlDoc, 
				"description", 
				desc.getDescription()
			)
		);

		Vector ejbs = desc.getEjbs();
		for (int i = 0; i < ejbs.size(); i++) {
			Weblogic60EjbDescriptor ejbDesc = (Weblogic60EjbDescriptor) ejbs.elementAt(i);

			Weblogic60EjbNode ejbNode = new Weblogic60EjbNode(xmlDoc);
			ejbNode.setEjbDescriptor(ejbDesc);
			appendChild(ejbNode);
		}

		Weblogic60XmlUtil.appendRoleMapping(xmlDoc, this, desc.getRoles().values().iterator());

		// one transaction-isolation element per bean and isolation level that has methods
		for (int i = 0; i < ejbs.size(); i++) {
			Weblogic60TransactionIsolation tranIsolation =
				((Weblogic60EjbDescriptor) ejbs.elementAt(i)).getTransactionIsolation();			

			// For each bean, every entry of ISOLATION_LEVEL is queried for its methods, and levels
			// with none produce nothing. For example, a bean with two methods at one level and one
			// method at another yields two transaction-isolation elements, holding two method
			// elements and one method element.
			for (int j = 0; j < Weblogic60TransactionIsolation.ISOLATION_LEVEL.length; j++) {
				Iterator methodIterator = tranIsolation.getMethodsIterator(
					Weblogic60TransactionIsolation.ISOLATION_LEVEL[j]
				);

				if (methodIterator.hasNext()) {
					// The isolation element is attached to this node before it gets children. Its
					// isolation-level text child is added first, so the method elements follow it
					// inside the element.
					Node parent = new ElementImpl(xmlDoc, "transaction-isolation");
					appendChild(parent);

					parent.appendChild(XmlUtil.getNewTextNode(
						xmlDoc, 
						"isolation-level",
						Weblogic60TransactionIsolation.ISOLATION_LEVEL[j]
					));

					while (methodIterator.hasNext()) {
						MethodNode methodNode = new MethodNode(xmlDoc);
						methodNode.setMethodDescriptor(
							(MethodDescriptor) methodIterator.next()
						);
						parent.appendChild(methodNode);
					}
				}
			}
		}			
	}

	public void writeNodeToFile(File wl81File) throws IOException {
		BufferedOutputStream bostream = null;

		bostream = new BufferedOutputStream(new FileOutputStream(wl81File));

		bostream.write(getXmlString().getBytes());
		bostream.close();
	}
}
