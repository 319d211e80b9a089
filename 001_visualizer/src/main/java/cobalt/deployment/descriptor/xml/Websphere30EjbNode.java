/*
 * Builds the XML element for one WebSphere 3.0 bean descriptor: the constructor ties the element
 * to a Xerces owner document, and setEjbDescriptor records the descriptor's name as the dname
 * attribute and then appends one text child per property. Session descriptors contribute
 * session-timeout and state-management children. Any other descriptor is treated as an entity and
 * contributes primary-key, reentrant and container-managed children. Both kinds then get the same
 * interface, naming, transaction and run-as children.
 */
package cobalt.deployment.descriptor.xml;

import cobalt.deployment.descriptor.dist.Websphere30EjbDescriptor;
import cobalt.deployment.descriptor.dist.Websphere30EntityEjbDescriptor;
import cobalt.deployment.descriptor.dist.Websphere30SessionEjbDescriptor;
import cobalt.deployment.util.XmlUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.dom.ElementImpl;
import org.w3c.dom.Document;

public class Websphere30EjbNode extends ElementNode {

	/**
	 * The owner document must be a Xerces DocumentImpl; the cast here and the casts in
	 * setEjbDescriptor throw ClassCastException for any other Document implementation.
	 */
	public Websphere30EjbNode(Document ownerDocument, String name) {
		super((DocumentImpl) ownerDocument, name);
	}

	public void setEjbDescriptor(Websphere30EjbDescriptor browser) {
		Document ownerDocument = getOwnerDocument();
		ownerDocument.getDocumentElement();
		setAttribute("dname", browser.getSerName());

		// Type-specific children are appended before the common ones, so they come first in the
		// element's child order; a descriptor that is not a session descriptor must be an entity
		// descriptor for the cast below to succeed.
		if (!(browser instanceof Websphere30SessionEjbDescriptor)) {
			Websphere30EntityEjbDescriptor entityBrowser = (Websphere30EntityEjbDescriptor) browser;

			XmlUtil.addNode(this,
				XmlUtil.getNewTextNode((DocumentImpl) ownerDocument,"primary-key", entityBrowser.getPrimaryKey()));
			XmlUtil.addNode(this,
				XmlUtil.getNewTextNode((DocumentImpl) ownerDocument,"reentrant", entityBrowser.getReentrantValue()));

			ArrayList list = entityBrowser.getCmpFieldNameList();

			// One container-managed child is added per CMP field name, in list order; for example
			// a list holding id and name yields two such children, and an empty list yields none.
			for (int i = 0; i < list.size(); i++) {
				XmlUtil.addNode(this,
					XmlUtil.getNewTextNode((DocumentImpl) ownerDocument,"container-managed", (String) list.get(i)));
			}
		} else {
			Websphere30SessionEjbDescriptor sessionBrowser = (Websphere30SessionEjbDescriptor) browser;
			XmlUtil.addNode(this,
				XmlUtil.getNewTextNode((DocumentImpl) ownerDocument,"session-timeout", sessionBrowser.getTimeOutValue()));
			XmlUtil.addNode(this,
				XmlUtil.getNewTextNode((DocumentImpl) ownerDocument,"state-management", sessionBrowser.getStateMgt()));
		}

		XmlUtil.addNode(this,
			XmlUtil.getNewTextNode((DocumentImpl) ownerDocument,"home-interface", browser.getHomeInterface()));
		XmlUtil.addNode(this,
			XmlUtil.getNewTextNode((DocumentImpl) ownerDocument,"remote-interface", browser.getRemoteInterface()));
		XmlUtil.addNode(this,
			XmlUtil.getNewTextNode((DocumentImpl) ownerDocument,"enterprise-bean", browser.getEnterpriseBean()));
		XmlUtil.addNode(this,
			XmlUtil.getNewTextNode((DocumentImpl) ownerDocument,"jndi-name", browser.getJndiName()));
		XmlUtil.addNode(this,
			XmlUtil.getNewTextNode((DocumentImpl) ownerDocument,"transaction-attr", browser.getTransactionAttr()));
		XmlUtil.addNode(this,
			XmlUtil.getNewTextNode((DocumentImpl) ownerDocument,"isolation-level", browser.getIsolationLevel()));
		XmlUtil.addNode(this,
			XmlUtil.getNewTextNode((DocumentImpl) ownerDocument,"run-as-mode", browser.getRunAsMode()));
		XmlUtil.addNode(this,
			XmlUtil.getNewTextNode((DocumentImpl) ownerDocument,"run-as-id", browser.getRunAsId()));

		Iterator itr = browser.getMethodControl().getMethodIterator();

		while (itr.hasNext()) {
			itr.next();
			XmlUtil.getNewElementNode((DocumentImpl) ownerDocument,"method-control");

		}
	}

 

}
