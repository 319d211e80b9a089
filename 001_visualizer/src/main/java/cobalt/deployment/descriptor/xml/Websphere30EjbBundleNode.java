/*
 * Builds the ejb-JAR root element from a Websphere30EjbBundleDescriptor and can write it to a
 * file. setEjbBundleDescriptor appends input-file and output-file text elements, both filled from
 * getDeployableFileName. It then appends one Websphere30EjbNode per bean, in Vector index order.
 */
package cobalt.deployment.descriptor.xml;

import cobalt.deployment.descriptor.dist.Websphere30EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Websphere30EjbDescriptor;
import cobalt.deployment.descriptor.dist.Websphere30SessionEjbDescriptor;
import cobalt.deployment.util.XmlUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;

public class Websphere30EjbBundleNode extends ElementNode {

	public Websphere30EjbBundleNode(Document xmlDoc) {
		super((DocumentImpl) xmlDoc, "ejb-JAR");
	}

	public void setEjbBundleDescriptor(Websphere30EjbBundleDescriptor desc) {
		DocumentImpl xmlDoc = (DocumentImpl) getOwnerDocument();

		XmlUtil.addNode(
			this, 
			XmlUtil.getNewTextNode(
				xmlDoc, 
				"input-file", 
				desc.getDeployableFileName()
			)
		);

		XmlUtil.addNode(
			this, 
			XmlUtil.getNewTextNode(
				xmlDoc, 
				"output-file", 
				desc.getDeployableFileName()
			)
		);

		Vector ejbs = desc.getEjbs();
		for (int i = 0; i < ejbs.size(); i++) {
			Websphere30EjbDescriptor ejbDesc = (Websphere30EjbDescriptor) ejbs.elementAt(i);

			// The element name is chosen per bean: a Websphere30SessionEjbDescriptor gets
			// session-bean and every other descriptor gets entity-bean. The name is passed to the
			// constructor, so the bean kind must be settled before the node is built.
			Websphere30EjbNode ejbNode = 
				new Websphere30EjbNode(
					xmlDoc,
					(ejbDesc instanceof Websphere30SessionEjbDescriptor) ? 
							"session-bean" 
							:
							"entity-bean"
					
				);
			ejbNode.setEjbDescriptor(ejbDesc);
			appendChild(ejbNode);
		}
	}

	public void writeNodeToFile(File wl81File) throws IOException {
		BufferedOutputStream bostream = null;

		bostream = new BufferedOutputStream(new FileOutputStream(wl81File));
		// The XML string is encoded with the platform default charset, because getBytes is called
		// without one.
		bostream.write(getXmlString().getBytes());
		bostream.close();
	}
}
