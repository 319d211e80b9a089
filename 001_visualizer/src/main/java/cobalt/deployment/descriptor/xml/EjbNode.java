/*
 * Converts a session or entity bean DOM element to an EjbDescriptor and back. getEjbDescriptor
 * dispatches on the element's tag to one of two parsers. Each parser scans the direct child
 * elements, copies the text or parsed sub-objects of the tags it knows into a new descriptor, and
 * ignores every other child. setEjbDescriptor does the reverse: it appends children to this node
 * in a fixed order and picks the session or entity fields from getEjbType.
 */
package cobalt.deployment.descriptor.xml;

import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.EntityEjbDescriptor;
import cobalt.deployment.descriptor.SessionEjbDescriptor;
import cobalt.deployment.util.XmlUtil;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
Represent the ejb xml node.
*/
public class EjbNode extends ElementNode {
    /**
     * The type becomes the element's tag name; EjbBundleNode passes the lower-cased bean type,
     * which yields the "session" or "entity" tag that getEjbDescriptor matches on read.
     */
    public EjbNode(Document document, String type) {
        super((DocumentImpl) document, type);
    }

    /**
     * The node must be an Element or the cast throws ClassCastException; a tag other than
     * "session" or "entity" returns null.
     */
    public static EjbDescriptor getEjbDescriptor(Node node) {
        if (((Element) node).getTagName().equals("session")) {
            return getSessionEjbDescriptor(node);
        }
        else if (((Element) node).getTagName().equals("entity")) {
            return getEntityEjbDescriptor(node);
        }
        return null;
    }

    /**
     * Each call builds a fresh SessionEjbDescriptor. A repeated single-valued tag such as ejb-name
     * calls its setter again, so the last one read is passed last. Each env-entry, ejb-ref,
     * security-role-ref or resource-ref calls its add method once per occurrence.
     */
    public static SessionEjbDescriptor getSessionEjbDescriptor(Node node) {
        // get the data from the file and load it into the descriptor
        SessionEjbDescriptor desc = new SessionEjbDescriptor();
	NodeList children = node.getChildNodes();
	String method = null; 

        // iterate through the child contents
        for (int i = 0; i < children.getLength(); i++) {
            Node n = children.item(i);

            // The instanceof check skips text, whitespace and comment children, so indentation in
            // the file does not affect parsing.
            if (n instanceof Element) {
                Element e = (Element) n;
                                                                                                                             
                // get the tag name of the child
                String tagName = e.getTagName();

		if (tagName.equals("description")) {
		    desc.setDescription(XmlUtil.getNodeTextValue(n));
		}
		else if (tagName.equals("display-name")) {
		    desc.setName(XmlUtil.getNodeTextValue(n));
		}
		else if (tagName.equals("ejb-name")) {
		    desc.setEjbName(XmlUtil.getNodeTextValue(n));
		}
		else if (tagName.equals("small-icon")) {
		    desc.setSmallIcon(XmlUtil.getNodeTextValue(n));
		}
		else if (tagName.equals("large-icon")) {
		    desc.setLargeIcon(XmlUtil.getNodeTextValue(n));
		}
                else if (tagName.equals("home")) {
                    desc.setHomeInterface(XmlUtil.getNodeTextValue(n));
                }
		else if (tagName.equals("remote")) {
		    desc.setRemoteInterface(XmlUtil.getNodeTextValue(n));
		}
                else if (tagName.equals("ejb-class")) {
                    desc.setBeanClass(XmlUtil.getNodeTextValue(n));
                }
		else if (tagName.equals("session-type")) {
		    // The session-type text is passed through unchanged; no check on its value happens
		    // here.
		    desc.setSessionType(XmlUtil.getNodeTextValue(n));
		}
		else if (tagName.equals("transaction-type")) {
                     desc.setTransactionType(XmlUtil.getNodeTextValue(n));
                }
		else if (tagName.equals("env-entry")) {
                     desc.addEnv(XmlUtil.getEnvFromNode(n));
                }
		else if (tagName.equals("ejb-ref")) {
                     desc.addEjbReference(XmlUtil.getEjbReferenceFromNode(n));
                }
		else if (tagName.equals("security-role-ref")) {
                     desc.addSecurityRole(XmlUtil.getSecurityRoleFromNode(n));
                }
		else if (tagName.equals("resource-ref")) {
                     desc.addResource(XmlUtil.getResourceReferenceFromNode(n));
                }
            }
        }

        return desc;
    }

    /**
     * Follows the same scan as getSessionEjbDescriptor but fills an EntityEjbDescriptor, adding
     * the persistence, primary-key, reentrant and CMP field tags.
     */
    public static EntityEjbDescriptor getEntityEjbDescriptor(Node node) {
        // get the data from the file and load it into the descriptor
        EntityEjbDescriptor desc = new EntityEjbDescriptor();
        NodeList children = node.getChildNodes();
        String method = null;
                                                                                                                             
        // iterate through the child contents
        for (int i = 0; i < children.getLength(); i++) {
            Node n = children.item(i);
                                                                                                                             
            if (n instanceof Element) {
                Element e = (Element) n;
                                                                                                                             
                // get the tag name of the child
                String tagName = e.getTagName();

		if (tagName.equals("description")) {
		    desc.setDescription(XmlUtil.getNodeTextValue(n));
		}
		else if (tagName.equals("display-name")) {
		    desc.setName(XmlUtil.getNodeTextValue(n));
		}
		else if (tagName.equals("ejb-name")) {
		    desc.setEjbName(XmlUtil.getNodeTextValue(n));
		}
		else if (tagName.equals("small-icon")) {
		    desc.setSmallIcon(XmlUtil.getNodeTextValue(n));
		}
		else if (tagName.equals("large-icon")) {
		    desc.setLargeIcon(XmlUtil.getNodeTextValue(n));
		}
                else if (tagName.equals("home")) {
                    desc.setHomeInterface(XmlUtil.getNodeTextValue(n));
                }
		else if (tagName.equals("remote")) {
		    desc.setRemoteInterface(XmlUtil.getNodeTextValue(n));
		}
                else if (tagName.equals("ejb-class")) {
                    desc.setBeanClass(XmlUtil.getNodeTextValue(n));
                }
		else if (tagName.equals("persistence-type")) {
		    // The persistence-type text is stored through setTransactionType. setEjbDescriptor
		    // writes getTransactionType back out as persistence-type for non-session beans, so the
		    // value survives a read and write.
		    desc.setTransactionType(XmlUtil.getNodeTextValue(n));
		}
		else if (tagName.equals("prim-key-class")) {
                     desc.setPrimaryKeyClassName(XmlUtil.getNodeTextValue(n));
                }
		else if (tagName.equals("reentrant")) {
		     // parseBoolean gives true only for "true" in any case: "TRUE" gives true, while
		     // "yes", "1" or null give false.
		     desc.setReentrant(Boolean.parseBoolean(XmlUtil.getNodeTextValue(n)));
		}
		else if (tagName.equals("cmp-field")) {
                     // Each cmp-field element is parsed into its own field object and put into the
                     // descriptor, one call per occurrence.
                     desc.putContainerManagedField(XmlUtil.
					getContainerManagedFieldFromNode(n));
		}
		else if (tagName.equals("primkey-field")) {
                     desc.setPrimaryKeyField(XmlUtil.getNodeTextValue(n));
		}
		else if (tagName.equals("env-entry")) {
                     desc.addEnv(XmlUtil.getEnvFromNode(n));
                }
		else if (tagName.equals("ejb-ref")) {
                     desc.addEjbReference(XmlUtil.getEjbReferenceFromNode(n));
                }
		else if (tagName.equals("security-role-ref")) {
                     desc.addSecurityRole(XmlUtil.getSecurityRoleFromNode(n));
                }
		else if (tagName.equals("resource-ref")) {
                     desc.addResource(XmlUtil.getResourceReferenceFromNode(n));
                }
            }
        }
                                                                                                                             
        return desc;
    }

    /**
     * Children go in this order: descriptor fields, ejb-name, home, remote, ejb-class, the
     * type-specific fields, env entries, EJB references, security role references and resource
     * references. The type check is case-sensitive: only "Session" takes the session branch. Any
     * other type, "session" included, takes the entity branch, whose casts throw
     * ClassCastException unless desc is an EntityEjbDescriptor.
     */
    public void setEjbDescriptor(EjbDescriptor desc) {
        DocumentImpl doc = (DocumentImpl) super.getOwnerDocument();

        XmlUtil.appendDescriptorNode(doc, this, desc);  

	// add the ejb name, home, remote, bean class
	XmlUtil.addNode(this, XmlUtil.getNewTextNode(doc, "ejb-name",
			desc.getEjbName()));
	XmlUtil.addNode(this, XmlUtil.getNewTextNode(doc, "home",
			desc.getHomeInterface()));
	XmlUtil.addNode(this, XmlUtil.getNewTextNode(doc, "remote",
			desc.getRemoteInterface()));
	XmlUtil.addNode(this, XmlUtil.getNewTextNode(doc, "ejb-class",
			desc.getBeanClass()));

	// determine which type
        if (desc.getEjbType().equals("Session")) {
	    XmlUtil.addNode(this, XmlUtil.getNewTextNode(doc, "session-type",
			((SessionEjbDescriptor) desc).getSessionType()));

	    XmlUtil.addNode(this, XmlUtil.getNewTextNode(doc, "transaction-type",
			desc.getTransactionType()));

        }
        else {
	    XmlUtil.addNode(this, XmlUtil.getNewTextNode(doc,
			"persistence-type", desc.getTransactionType()));

	    XmlUtil.addNode(this, XmlUtil.getNewTextNode(doc, "prim-key-class",
			((EntityEjbDescriptor) desc).getPrimaryKeyClassName()));

	    // reentrantString supplies the text; on read the same tag goes through
	    // Boolean.parseBoolean.
	    XmlUtil.addNode(this, XmlUtil.getNewTextNode(doc, "reentrant",
				((EntityEjbDescriptor) desc).reentrantString()));

	    // add container-managed-fields
	    XmlUtil.appendContainerManagedFieldNode(doc, this,
					(EntityEjbDescriptor) desc);

	    // add primkey-field
	    XmlUtil.addNode(this, XmlUtil.getNewTextNode(doc, "primkey-field",
			   ((EntityEjbDescriptor) desc).getPrimaryKeyField()));
        }

	// append env descriptor nodes
	XmlUtil.appendEnvDescriptorNode(doc, this, desc.getEnvs().iterator());
        XmlUtil.appendEjbReferenceNode(doc, this,
					desc.getEjbReferences().values().iterator());
        // These security-role-ref entries are the ones the parsers collect through
        // addSecurityRole.
        XmlUtil.appendSecurityRoleNode(doc, this,
					desc.getSecurityRoles().iterator());
	XmlUtil.appendResourceReferenceDescriptorNode(doc, this,
					desc.getResources().iterator());
    }
}
