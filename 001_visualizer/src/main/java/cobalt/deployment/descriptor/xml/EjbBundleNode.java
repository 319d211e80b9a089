package cobalt.deployment.descriptor.xml;

import cobalt.deployment.descriptor.ContainerTransaction;
import cobalt.deployment.descriptor.EjbBundleDescriptor;
import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.MethodDescriptor;
import cobalt.deployment.descriptor.MethodPermission;
import cobalt.deployment.util.CommonUtil;
import cobalt.deployment.util.XmlUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.dom.ElementImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
Represent the ejb-jar xml node.
*/
public class EjbBundleNode extends ElementNode {

    /**
     * The document must be a Xerces DocumentImpl, or the cast throws ClassCastException.
     */
    public EjbBundleNode(Document document) {
        super((DocumentImpl) document, "ejb-jar");
    }

    /**
     * Fills the given descriptor in place and returns that same object. The node's first child
     * must be the ejb-jar element, because only that child's children are read. Non-element
     * children such as whitespace text are skipped.
     */
    public static EjbBundleDescriptor getEjbBundleDescriptor(
					   EjbBundleDescriptor desc,
                                           Node node) {
        NodeList children = node.getChildNodes().item(0).getChildNodes();
        String method = null;

        // iterate through the child contents
        for (int i = 0; i < children.getLength(); i++) {
            Node n = children.item(i);

            if (n instanceof Element) {
                Element e = (Element) n; 

                // get the tag name of the child
                String tagName = e.getTagName();
                                                                                                                             
                // get the additional descriptors
                if (tagName.equals("description")) {
                    desc.setDescription(XmlUtil.getNodeTextValue(n));
                }
		else if (tagName.equals("display-name")) {
		    desc.setName(XmlUtil.getNodeTextValue(n));
		}
		else if (tagName.equals("small-icon")) {
		    desc.setSmallIcon(XmlUtil.getNodeTextValue(n));
		}
		else if (tagName.equals("large-icon")) {
		    desc.setLargeIcon(XmlUtil.getNodeTextValue(n));
	        }

                // This is a separate if chain. Description, name and icon tags match none of its
                // branches, and any unknown tag is ignored.
                if (tagName.equals("enterprise-beans")) {
                    NodeList nl = n.getChildNodes();

                    // Only element children are treated as beans. EjbNode.getEjbDescriptor returns
                    // null for any tag other than session or entity.
                    for (int j = 0; j < nl.getLength(); j++) {
                        if (nl.item(j) instanceof Element) {
                            EjbDescriptor ejbDesc =
                                EjbNode.getEjbDescriptor(nl.item(j));
                            desc.addEjbDescriptor(ejbDesc);

                            // If setting a bean's methods fails, the message is printed and the
                            // loop goes on to the next bean. The bean has already been added at
                            // this point.
                            try {
                                desc.setEjbMethods(ejbDesc);
                            }
			    catch(Exception ex2) {
				System.out.println(ex2.getMessage());
                            }
                        }
                    }
                } 
		else if (tagName.equals("assembly-descriptor")) {
		    setAssemblyDescriptor(desc, n);
		}
		else if (tagName.equals("ejb-client-jar")) {
		    desc.setClientJar(XmlUtil.getNodeTextValue(n));
		}
            }
        }
        return desc;
    }

    /**
     * Text children are not filtered out here. Their node name is #text, so they match no branch.
     */
    static void setAssemblyDescriptor(EjbBundleDescriptor desc,
			       Node node) {
        NodeList children = node.getChildNodes();
	String nodeName = null;
	Node n = null;
	
        // iterate through the child contents
        for (int i = 0; i < children.getLength(); i++) {
            n = children.item(i);
	    nodeName = n.getNodeName();
	    System.out.println("EjbBundleNode : ========================== tag : "+nodeName);

	    if (nodeName.equals("security-role")) {
	    	// get the security-role (description?, role-name); text between them is skipped
	    	String roleName = null, roleDesc = null;
	    	for (Node n2 = n.getFirstChild(); n2 != null; n2 = n2.getNextSibling()) {
	    	    if (n2.getNodeName().equals("role-name")) roleName = XmlUtil.getNodeTextValue(n2);
	    	    else if (n2.getNodeName().equals("description")) roleDesc = XmlUtil.getNodeTextValue(n2);
	    	}
                desc.addRole(roleName, roleDesc);
	    }
	    else if (nodeName.equals("container-transaction")) {
		XmlUtil.setContainerTransactionFromNode(n, desc);
	    }
	    else if (nodeName.equals("method-permission")) {
		XmlUtil.setMethodPermissionFromNode(n, desc);
	    }
	}
    }

    /**
    Set the ejb-jar xml node from the desc.

    @param desc The EjbBundleDescriptor.
    */
    public void setEjbBundleDescriptor(EjbBundleDescriptor desc) {
	// append the data from the desc
        DocumentImpl doc = (DocumentImpl) super.getOwnerDocument();
        // Output order is: descriptor fields, enterprise-beans, assembly-descriptor, then
        // ejb-client-jar. The assembly-descriptor holds the security roles, every bean's method
        // permissions, and then every bean's container transactions.
        XmlUtil.appendDescriptorNode(doc, this, desc);

        Vector ejbDescs = desc.getEjbDescriptorValues();

        // add the enterprise beans
        Node eb = new ElementImpl(doc, "enterprise-beans");
        this.appendChild(eb);
	EjbNode ejbNode = null;
	Node n = null; 

        for (int i = 0; i < ejbDescs.size(); i++) {
            EjbDescriptor ejbDesc = (EjbDescriptor) ejbDescs.elementAt(i);
	    String type = ejbDesc.getEjbType();

            // add all of the node as children of the ejb-jar node
            ejbNode = new EjbNode(doc, type.toLowerCase());
            ejbNode.setEjbDescriptor(ejbDesc);

            eb.appendChild(ejbNode);
        }

        // create the assembly descriptor
        Node ad = new ElementImpl(doc, "assembly-descriptor");
        this.appendChild(ad);

        // add the security roles
        XmlUtil.appendSecurityRealmNode(doc, ad, desc.getSecurityRoles());

        // add the method permission methods
        for (int i = 0; i < ejbDescs.size(); i++) {
            // Each MethodPermission becomes its own method-permission element, with its role names
            // placed before its method elements.
            Iterator it = ((EjbDescriptor) ejbDescs.elementAt(i)).getMethodPermIterator();

            // create a method permission node
            while (it.hasNext()) {
                n = new ElementImpl(doc, "method-permission");
                ad.appendChild(n);
                MethodPermission mp = (MethodPermission) it.next();

                // create the roles
                Object[] obj = mp.getRoles().toArray();
                for (int j = 0; j < obj.length; j++) {
                    XmlUtil.addNode(n, XmlUtil.getNewTextNode(doc, "role-name",
					(String) obj[j]));
                }

                // create the method nodes
                obj = mp.getMethods().toArray();
                for (int j = 0; j < obj.length; j++) {
                    // create the addMethodNode and add it as a child
                    MethodNode mn = new MethodNode(doc);
                    mn.setMethodDescriptor((MethodDescriptor) obj[j]);
                    n.appendChild(mn);
                }
            }
        }

        // add the container transaction nodes
        for (int i = 0; i < ejbDescs.size(); i++) {
            Iterator it = ((EjbDescriptor) ejbDescs.elementAt(i)).getContainerTransactionIterator();

            // create a container transaction node
            while (it.hasNext()) {
                // Each container-transaction holds, in order: the description, the method
                // elements and trans-attribute.
                n = new ElementImpl(doc, "container-transaction");
                ad.appendChild(n);
                ContainerTransaction ct = (ContainerTransaction) it.next();

                // create the description
                XmlUtil.addNode(n, XmlUtil.getNewTextNode(doc, "description",
					ct.getDescription()));

                // create the method nodes
                Object[] obj = ct .getMethods().toArray();
                for (int j = 0; j < obj.length; j++) {
                    // create the addMethodNode and add it as a child
                    MethodNode mn = new MethodNode(doc);
                    mn.setMethodDescriptor((MethodDescriptor) obj[j]);
                    n.appendChild(mn);
                }

                // add the transaction attribute
                XmlUtil.addNode(n, XmlUtil.getNewTextNode(doc,
                                 "trans-attribute", ct.getAttribute()));
            }
        }

	// add the client jar file name, at ejb-jar level where getEjbBundleDescriptor reads it
	XmlUtil.addNode(this, XmlUtil.getNewTextNode(doc, "ejb-client-jar",
			CommonUtil.getFileName(desc.getClientJar())));
    }

    /**
     * Writes the whole owner document, not only this node, using the platform default charset.
     */
    public void writeNodeToFile(File filePath) throws IOException{
        FilterOutputStream out = new BufferedOutputStream(new FileOutputStream(filePath));
        try {
            out.write(getXmlString().getBytes());
        } finally {
            out.close();
        }
    }
}
