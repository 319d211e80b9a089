/*
 * Builds an application-client DOM element from an ApplicationClientDescriptor and saves the owner
 * document as XML. setDescriptor appends, through XmlUtil, the descriptor fields, env entries, EJB
 * references (the map's values) and resource references, in that order. writeNodeToFile uses
 * getXmlString, which serialises the whole owner document and not just this element.
 */
package cobalt.deployment.descriptor.xml;

import cobalt.deployment.descriptor.ApplicationClientDescriptor;
import cobalt.deployment.descriptor.ApplicationDescriptor;
import cobalt.deployment.util.XmlUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;

/**
Represent the application-client xml node.
*/
public class ApplicationClientNode extends ElementNode {

    public ApplicationClientNode(Document document) {
        // The cast throws ClassCastException unless the document is a Xerces DocumentImpl.
        super((DocumentImpl) document, "application-client");
    }

    public ApplicationDescriptor getDescriptor() {
        return null;
    }

    public void setDescriptor(ApplicationClientDescriptor desc) {
        DocumentImpl doc = (DocumentImpl) super.getOwnerDocument();
        XmlUtil.appendApplicationDescriptorNode(doc, this, desc);
        XmlUtil.appendEnvDescriptorNode(doc, this,
					desc.getEnvs().iterator());
        XmlUtil.appendEjbReferenceNode(doc, this,
					desc.getEjbReferences().values().iterator());
        XmlUtil.appendResourceReferenceDescriptorNode(doc, this,
					desc.getResources().iterator());
    } 

    public void writeNodeToFile(File filePath) throws IOException {
	FilterOutputStream out = new BufferedOutputStream(
                                new FileOutputStream(filePath));
	try {
	    // getBytes uses the platform default charset, so the bytes written depend on the JVM
	    // running this.
	    out.write(getXmlString().getBytes());
	} finally {
	    out.close();
	}
    }
}
