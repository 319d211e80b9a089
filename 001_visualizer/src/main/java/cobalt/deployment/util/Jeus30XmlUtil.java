/*
 * Creates a new DOM document for the server's EJB deployment descriptor, whose document type
 * points to the DTD under the server's home directory. It returns the root bundle node, already
 * attached to the document and bound to the given descriptor.
 */
package cobalt.deployment.util;

import cobalt.deployment.descriptor.dist.Jeus30EjbBundleDescriptor;
import cobalt.deployment.descriptor.xml.Jeus30EjbBundleNode;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.dom.DocumentTypeImpl;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public class Jeus30XmlUtil extends XmlUtil
{
    public static Jeus30EjbBundleNode getNewJeusEjbBundleNode(Jeus30EjbBundleDescriptor ejbBundle)
    {
	// The root name and public id are fixed, and getDtdPath supplies the system id.
	DocumentType documentType = new DocumentTypeImpl(null, "jeus-ejb-dd", "-//Tmax Soft, Inc.//DTD Jeus EJB Deployment Info.//EN", getDtdPath());
	Document doc = new DocumentImpl(documentType);
	Jeus30EjbBundleNode node = new Jeus30EjbBundleNode((DocumentImpl)doc);
	doc.appendChild(node);
	node.setEjbBundleDescriptor(ejbBundle);
	return node;
    }
    static String getDtdPath(){
        return "file:///" + CommonUtil.concatDirectoryFileName(
	    EnvironmentManager.getServerPropertyValue(
		"jeus_3_0", "Server Home"),
	    "config\\dtds\\jeus-ejb-dd.dtd").replace('\\', '/');
    }

    static boolean DEBUG = true;
    static void info(String str)
    {
        if (DEBUG) System.out.println("cobalt.deployment.descriptor.util.Jeus30XmlUtil> " + str);
    }

}
