/*
 * Builds the j2ee-ri-specific-information element from a J2eeApplicationDescriptor. It appends
 * server-name, the role mappings and an enterprise-beans element with one ejb child per bean in
 * the bundle. Each ejb child holds ejb-name, jndi-name and CMP data, plus the resource and EJB
 * references that the bundle looks up for that bean. writeNodeToFile saves the whole owner
 * document through getXmlString.
 */
package cobalt.deployment.descriptor.xml;

import cobalt.deployment.descriptor.dist.J2eeApplicationDescriptor;
import cobalt.deployment.descriptor.dist.J2eeEjbDescriptor;
import cobalt.deployment.util.J2eeXmlUtil;
import cobalt.deployment.util.XmlUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.dom.ElementImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
Represent the j2ee-ri-specific-information node.
*/
public class J2eeApplicationNode extends ElementNode {

    public J2eeApplicationNode(Document document) {
        super((DocumentImpl) document, "j2ee-ri-specific-information");
    }

    public J2eeApplicationDescriptor getApplicationDescriptor() {
        return null;
    }

    public void setApplicationDescriptor(J2eeApplicationDescriptor desc) {
        Vector v = new Vector();
        DocumentImpl doc = (DocumentImpl) super.getOwnerDocument();

	// server-name is added as an empty element with no text content.
	XmlUtil.addNode(this, new ElementImpl(doc, "server-name"));

	J2eeXmlUtil.appendRoleMapping(doc, this, "rolemapping",
                                        desc.getRoles().values().iterator());

        v = desc.getEjbBundles().getEjbs();

        // get the enterprise-beans node
        Node eb = XmlUtil.getNewElementNode(doc, "enterprise-beans"); 
        this.appendChild(eb);

	Node n = null;

        // The ejb children follow the order of the Vector returned by getEjbs.
        for (int i = 0; i < v.size(); i++) {
            n = XmlUtil.getNewElementNode(doc, "ejb");
            eb.appendChild(n);

            J2eeEjbDescriptor ejbDesc = (J2eeEjbDescriptor) v.elementAt(i);
            XmlUtil.addNode(n, XmlUtil.getNewTextNode(doc, "ejb-name",
				ejbDesc.getEjbName()));
            XmlUtil.addNode(n, XmlUtil.getNewTextNode(doc, "jndi-name",
				ejbDesc.getJndiName()));

	    J2eeXmlUtil.appendCmp(doc, n, ejbDesc.getCmp());
            // The bundle looks up the references with the bean's getDescriptor() value, not with
            // its ejb-name.
            J2eeXmlUtil.appendResourceReferenceDescriptor(doc, n,
				desc.getEjbBundles().getResRefs(ejbDesc.getDescriptor()));
	    J2eeXmlUtil.appendEjbReferenceDescriptor(doc, n,
                                desc.getEjbBundles().getEjbRefs(ejbDesc.getDescriptor()));
        }
    }

    public void writeNodeToFile(File file) throws IOException{
	FilterOutputStream out = new BufferedOutputStream(new FileOutputStream(file));
	try {
	    out.write(getXmlString().getBytes());
	} finally {
	    out.close();
	}
    }
}
