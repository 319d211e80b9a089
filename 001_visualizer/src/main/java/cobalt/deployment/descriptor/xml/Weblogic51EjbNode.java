/*
 * Fills a weblogic-enterprise-bean element from a Weblogic51EjbDescriptor. setEjbDescriptor writes
 * ejb-name first, then content for the bean kind chosen by the descriptor's runtime class. After
 * that come transaction and reference descriptors, then enable-call-by-reference and jndi-name, in
 * that order. Weblogic51EjbBundleNode creates one such node per bean and appends it after this
 * method has run.
 */
package cobalt.deployment.descriptor.xml;

import cobalt.deployment.descriptor.dist.Weblogic51EjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51EntityEjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51StatefulEjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51StatelessEjbDescriptor;
import cobalt.deployment.util.Weblogic51XmlUtil;
import cobalt.deployment.util.XmlUtil;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;

public class Weblogic51EjbNode extends ElementNode {

	public Weblogic51EjbNode(Document xmlDoc) {
		super((DocumentImpl) xmlDoc, "weblogic-enterprise-bean");
	}

	public void setEjbDescriptor(Weblogic51EjbDescriptor desc) {

		DocumentImpl xmlDoc = (DocumentImpl) getOwnerDocument();

		XmlUtil.addNode(
			this, 
			XmlUtil.getNewTextNode(
				xmlDoc, 
				"ejb-name",
				desc.getEjbName()
			)
		);

		// Stateless is tested before stateful. Any descriptor that is neither is cast to
		// Weblogic51EntityEjbDescriptor, so a descriptor of another subtype throws
		// ClassCastException here.
		if (desc instanceof Weblogic51StatelessEjbDescriptor) {
			Weblogic51XmlUtil.appendStateless(
				xmlDoc, 
				this, 
				(Weblogic51StatelessEjbDescriptor) desc
			);
		} else if (desc instanceof Weblogic51StatefulEjbDescriptor) {
			Weblogic51XmlUtil.appendStateful(
				xmlDoc,
				this,
				(Weblogic51StatefulEjbDescriptor) desc
			);
		} else {
			Weblogic51XmlUtil.appendEntity(
				xmlDoc,
				this,
				(Weblogic51EntityEjbDescriptor) desc
			);
		}

		Weblogic51XmlUtil.appendTransactionDescriptorNode(xmlDoc, this, desc);
		Weblogic51XmlUtil.appendReferenceDescriptorNode(xmlDoc, this, desc);

		XmlUtil.addNode(
			this,
			XmlUtil.getNewTextNode(
				xmlDoc,
				"enable-call-by-reference",
				desc.isCallByReferenceString()
			)
		);

		XmlUtil.addNode(
			this,
			XmlUtil.getNewTextNode(
				xmlDoc,
				"jndi-name",
				desc.getJndiName()
			)
		);
	}
}
