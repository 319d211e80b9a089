/*
 * Fills a weblogic-enterprise-bean element from a Weblogic60EjbDescriptor. setEjbDescriptor writes
 * ejb-name first, then content for the bean kind chosen by the descriptor's runtime class. After
 * that come transaction and reference descriptors, then enable-call-by-reference,
 * run-as-identity-principal and jndi-name, in that fixed order. Weblogic60EjbBundleNode creates
 * one such node per bean and appends it to the bundle element.
 */
package cobalt.deployment.descriptor.xml;

import cobalt.deployment.descriptor.dist.Weblogic60EjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60EntityEjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60StatefulEjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60StatelessEjbDescriptor;
import cobalt.deployment.util.Weblogic60XmlUtil;
import cobalt.deployment.util.XmlUtil;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;

public class Weblogic60EjbNode extends ElementNode {

	public Weblogic60EjbNode(Document xmlDoc) {
		super((DocumentImpl) xmlDoc, "weblogic-enterprise-bean");
	}

	public void setEjbDescriptor(Weblogic60EjbDescriptor desc) {

		DocumentImpl xmlDoc = (DocumentImpl) getOwnerDocument();

		XmlUtil.addNode(
			this, 
			XmlUtil.getNewTextNode(
				xmlDoc, 
				"ejb-name",
				desc.getEjbName()
			)
		);

		// Stateless is checked before stateful. Anything else is cast to
		// Weblogic60EntityEjbDescriptor, so a descriptor of another subtype throws
		// ClassCastException.
		if ( desc instanceof Weblogic60StatelessEjbDescriptor ) {
			Weblogic60XmlUtil.appendStateless(
				xmlDoc, 
				this, 
				(Weblogic60StatelessEjbDescriptor) desc
			);
		}
		else if ( desc instanceof Weblogic60StatefulEjbDescriptor ) {
			Weblogic60XmlUtil.appendStateful(
				xmlDoc,
				this,
				(Weblogic60StatefulEjbDescriptor) desc
			);
		}
		else {
			Weblogic60XmlUtil.appendEntity(
				xmlDoc,
				this,
				(Weblogic60EntityEjbDescriptor) desc
			);
		}

		// Transaction and reference content is added after the bean-kind content and before the
		// scalar elements below, which fixes its place in the output.
		Weblogic60XmlUtil.appendTransactionDescriptorNode(xmlDoc, this, desc);
		Weblogic60XmlUtil.appendReferenceDescriptorNode(xmlDoc, this, desc);

		XmlUtil.addNode(
			this,
			XmlUtil.getNewTextNode(
				xmlDoc,
				"enable-call-by-reference",
				desc.isCallByReferenceValue()
			)
		);

		XmlUtil.addNode(
			this,
			XmlUtil.getNewTextNode(
				xmlDoc,
				"run-as-identity-principal",
				desc.getRunAsIdentityString()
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
