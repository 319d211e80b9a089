/*
 * Builds the weblogic-ejb-jar root element from a Weblogic51EjbBundleDescriptor and can write it
 * to a file. setEjbBundleDescriptor appends the description, then one Weblogic51EjbNode per entry
 * of the bean Vector in index order, then the security role mappings taken from the values of the
 * roles map. Element order in the output follows that sequence.
 */
package cobalt.deployment.descriptor.xml;

import cobalt.deployment.descriptor.dist.Weblogic51EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51EjbDescriptor;
import cobalt.deployment.util.Weblogic51XmlUtil;
import cobalt.deployment.util.XmlUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;

public class Weblogic51EjbBundleNode extends ElementNode {

	public Weblogic51EjbBundleNode(Document xmlDoc) {
		super((DocumentImpl) xmlDoc, "weblogic-ejb-jar");
	}

	public void setEjbBundleDescriptor(Weblogic51EjbBundleDescriptor desc) {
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
		// Each Vector entry must be a Weblogic51EjbDescriptor, or the cast throws
		// ClassCastException. An empty Vector yields no bean elements.
		for (int i = 0; i < ejbs.size(); i++) {
			Weblogic51EjbDescriptor ejbDesc = (Weblogic51EjbDescriptor) ejbs.elementAt(i);

			Weblogic51EjbNode ejbNode = new Weblogic51EjbNode(xmlDoc);
			ejbNode.setEjbDescriptor(ejbDesc);
			appendChild(ejbNode);
		}

		Weblogic51XmlUtil.appendRoleMapping(xmlDoc, this, desc.getRoles().values().iterator());
	}

	public void writeNodeToFile(File wl81File) throws IOException {
		BufferedOutputStream bostream = null;

		bostream = new BufferedOutputStream(new FileOutputStream(wl81File));

		bostream.write(getXmlString().getBytes());
		bostream.close();
	}
}
