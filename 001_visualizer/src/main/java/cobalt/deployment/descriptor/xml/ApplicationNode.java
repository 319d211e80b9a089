/*
 * Builds the application element from an ApplicationDescriptor. It appends the descriptor fields,
 * then module entries for the EJB jar file names under "ejb", then the client module file names
 * under "java", then the security roles. writeNodeToFile saves the whole owner document through
 * getXmlString.
 */
package cobalt.deployment.descriptor.xml;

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
The application xml node.
*/
public class ApplicationNode extends ElementNode {

    public ApplicationNode(Document document) {
        super((DocumentImpl) document, "application");
    }

    public ApplicationDescriptor getApplicationDescriptor() {
        return null;
    }

    public void setApplicationDescriptor(ApplicationDescriptor desc) {
        DocumentImpl doc = (DocumentImpl) super.getOwnerDocument();
        XmlUtil.appendApplicationDescriptorNode(doc, this, desc);

        // add the ejb-jars
        XmlUtil.appendModuleDescriptorNode(doc, this, "ejb",
						desc.getEjbBundleFileNames().iterator());
    
        // add app clients;
        XmlUtil.appendModuleDescriptorNode(doc, this, "java",
						desc.getClientModuleFileNames().iterator());

        // add security roles
        XmlUtil.appendSecurityRealmNode(doc, this, desc.getSecurityRoles());
    }

    public void writeNodeToFile(File filePath) throws IOException{
	FilterOutputStream out = new BufferedOutputStream(new FileOutputStream(filePath));
	try {
	    out.write(getXmlString().getBytes());
	} finally {
	    // Closing in finally also flushes the buffered stream, and it still releases the file if
	    // the write throws.
	    out.close();
	}
    }
}
