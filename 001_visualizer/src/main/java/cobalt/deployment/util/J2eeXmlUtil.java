/*
 * Builds DOM elements for deployment descriptors from descriptor objects, using a Xerces
 * DocumentImpl and the XmlUtil helpers. getJ2eeApplicationNode starts a fresh document whose root
 * is an application node bound to the given descriptor. The append methods each take a document
 * and a parent node, and add child elements for role mappings, container-managed persistence
 * settings, resource references and EJB references. Every node is created from the document passed
 * in, since a DOM node can only be appended within its owning document. appendCmp hands each
 * method's SQL to addMethodSql, which writes the sql-statement elements.
 */
package cobalt.deployment.util;

import cobalt.deployment.descriptor.MethodDescriptor;
import cobalt.deployment.descriptor.ResourceReferenceDescriptor;
import cobalt.deployment.descriptor.dist.J2eeApplicationDescriptor;
import cobalt.deployment.descriptor.dist.J2eeContainerManaged;
import cobalt.deployment.descriptor.dist.J2eeEjbReferenceDescriptor;
import cobalt.deployment.descriptor.dist.J2eeResourceReferenceDescriptor;
import cobalt.deployment.descriptor.dist.J2eeRoleMap;
import cobalt.deployment.descriptor.xml.J2eeApplicationNode;
import cobalt.deployment.descriptor.xml.MethodNode;

import java.util.Iterator;
import java.util.Vector;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.dom.ElementImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class J2eeXmlUtil extends XmlUtil
{
    //Get root node of J2ee Application Descriptor.
    public static J2eeApplicationNode getJ2eeApplicationNode(J2eeApplicationDescriptor appDesc)
    {
    	// Each call makes a new document, and the root node is appended as its document element
    	// before the descriptor is set on it.
    	Document doc=new DocumentImpl();
    	J2eeApplicationNode node=new J2eeApplicationNode((DocumentImpl)doc);
    	doc.appendChild(node);
    	node.setApplicationDescriptor(appDesc);
    	return node;
    }

    //For role mapping
    public static void appendRoleMapping(DocumentImpl document, Node appendableNode, String nodeName, Iterator roleMapIterator)
    {
        // The wrapper element named nodeName is added before the iterator is checked, so an empty
        // role map still yields an empty wrapper element.
        Node node = XmlUtil.getNewElementNode(document, nodeName);
        XmlUtil.addNode(appendableNode, node);
        if(!roleMapIterator.hasNext()){
            return;
        }

        while(roleMapIterator.hasNext())
        {
            // Every element of the iterator must be a J2eeRoleMap, or the cast throws
            // ClassCastException.
            J2eeRoleMap roleMap = (J2eeRoleMap)roleMapIterator.next();

            // A role with principals ["a"] and no groups becomes role(name) > principals >
            // principal > name "a"; the principals and groups wrappers appear only when their
            // collection is non-empty.
            Node roleNode = XmlUtil.getNewElementNode(document, "role");
            ((Element)roleNode).setAttribute("name", roleMap.getName());
            node.appendChild(roleNode);

            // The entries are cast to String, so a principal or group stored as any other type
            // throws ClassCastException.
            Object[] principals = roleMap.getPrincipals().toArray();
            if(principals.length > 0) {
                Node tNode = XmlUtil.getNewElementNode(document, "principals");
                roleNode.appendChild(tNode);

                for(int i = 0; i < principals.length; i++)
                    XmlUtil.addNode(tNode, getPrincipalNode(document, (String)principals[i]));
            }

            Object[] groups = roleMap.getGroups().toArray();
            if(groups.length > 0) {
                Node tNode = XmlUtil.getNewElementNode(document, "groups");
                roleNode.appendChild(tNode);

                for(int i = 0; i < groups.length; i++)
                    XmlUtil.addNode(tNode, getGroupNode(document, (String)groups[i]));
            }
        }
    }

    static Node getPrincipalNode(DocumentImpl doc, String pn)
    {
        // A principal keeps its name in a child text element, while getGroupNode puts the group
        // name in an attribute.
        Node node = XmlUtil.getNewElementNode(doc, "principal");
        XmlUtil.addNode(node, XmlUtil.getNewTextNode(doc, "name", pn));
        return node;
    }

    static Node getGroupNode(DocumentImpl doc, String gn)
    {
        Element ret = new ElementImpl(doc, "group");
        ret.setAttribute("name", gn);
        return ret;
    }

    //For CMP
    public static void appendCmp(DocumentImpl document, Node appendableNode, J2eeContainerManaged appendableObject)
    {
        // Null settings add nothing, not even the cmp element.
        if(appendableObject == null)
            return;

        Node node = null;
        node = XmlUtil.getNewElementNode(document, "cmp");
        XmlUtil.addNode(appendableNode, node);
        // Children are appended in this order: ds-jndi-name, default-resource-principal, one
        // sql-statement per method with SQL, then the four table elements.
        XmlUtil.addNode(node, XmlUtil.getNewTextNode(document, "ds-jndi-name", appendableObject.getJndiName()));

        Node node1 = XmlUtil.getNewElementNode(document, "default-resource-principal");
        XmlUtil.addNode(node, node1);

        XmlUtil.addNode(node1, XmlUtil.getNewTextNode(document, "name", appendableObject.getName()));
        XmlUtil.addNode(node1, XmlUtil.getNewTextNode(document, "password", appendableObject.getPassword()));

        Vector methods = appendableObject.getMethods();
        for(int i = 0; i < methods.size(); i++) {
            MethodDescriptor method = (MethodDescriptor)methods.elementAt(i);
            // The SQL is looked up per method, and addMethodSql drops methods whose SQL is null or
            // empty.
            addMethodSql(document, node, method, appendableObject.getSql(method));
        }
        XmlUtil.addNode(node, XmlUtil.getNewTextNode(document, "table-create-sql", appendableObject.getTableCreateSql()));
        XmlUtil.addNode(node, XmlUtil.getNewTextNode(document, "table-remove-sql", appendableObject.getTableRemoveSql()));
        XmlUtil.addNode(node, XmlUtil.getNewTextNode(document, "create-table-deploy", appendableObject.getTableCreateOnDeploy()));
        XmlUtil.addNode(node, XmlUtil.getNewTextNode(document, "delete-table-undeploy", appendableObject.getTableDeleteOnUndeploy()));
    }

    public static void appendResourceReferenceDescriptor(DocumentImpl document, Node node, Vector v)
    {
        // An empty vector leaves the node unchanged, and a null vector throws
        // NullPointerException.
        if(v.size() == 0) {
            return;
        }

        Node daddyNode = null, childNode1 = null, childNode2 = null;
        for(int i = 0; i < v.size(); i++) {

            J2eeResourceReferenceDescriptor ref = (J2eeResourceReferenceDescriptor)v.elementAt(i);
            daddyNode = XmlUtil.getNewElementNode(document, "resource-ref");

            // Each reference always gets resource-ref-name and jndi-name; resource types other
            // than data and mail get nothing more.
            XmlUtil.addNode(node, daddyNode);

            childNode1 = XmlUtil.getNewTextNode(document, "resource-ref-name", ref.getResourceName());
            XmlUtil.addNode(daddyNode,childNode1);
            childNode2 = XmlUtil.getNewTextNode(document, "jndi-name", ref.getJndiName());
            XmlUtil.addNode(daddyNode,childNode2);
            // The resource type must be non-null, because equals is called on it.
            if(ref.getResourceType().equals(ResourceReferenceDescriptor.DATARESOURCE)) {
                // A data resource with a missing or empty name or password keeps only the two
                // basic children, and continue skips its default-resource-principal.
                if(ref.getName() == null || ref.getName().equals("") || ref.getPassword() == null || ref.getPassword().equals("")) {
                    continue;
                }

                childNode1 = XmlUtil.getNewElementNode(document, "default-resource-principal");
                XmlUtil.addNode(daddyNode,childNode1);

                childNode2 = XmlUtil.getNewTextNode(document, "name", ref.getName());
                XmlUtil.addNode(childNode1,childNode2);

                childNode2 = XmlUtil.getNewTextNode(document, "password", ref.getPassword());
                XmlUtil.addNode(childNode1,childNode2);

            } else if(ref.getResourceType().equals(ResourceReferenceDescriptor.MAILRESOURCE)) {
                // A mail resource gets mail-configuration only when its name, sender and host are
                // all non-empty.
                if(ref.getName() == null || ref.getName().equals("") ||
                        ref.getMailFrom() == null || ref.getMailFrom().equals("") ||
                        ref.getMailHost() == null || ref.getMailHost().equals(""))
                    continue;

                childNode1 = XmlUtil.getNewElementNode(document, "mail-configuration");
                XmlUtil.addNode(daddyNode,childNode1);

                childNode2 = XmlUtil.getNewTextNode(document, "name", ref.getName());
                XmlUtil.addNode(childNode1,childNode2);

                childNode2 = XmlUtil.getNewTextNode(document, "mail-from",ref.getMailFrom());
                XmlUtil.addNode(childNode1,childNode2);

                childNode2 = XmlUtil.getNewTextNode(document, "mail-host",ref.getMailHost());
                XmlUtil.addNode(childNode1,childNode2);
            }
        }
    }

    public static void appendEjbReferenceDescriptor(DocumentImpl document, Node node, Vector v)
    {
        // An empty vector adds nothing, and each entry otherwise yields one ejb-ref with
        // ejb-ref-name and jndi-name.
        if(v.size() == 0)
            return;

        Node node2 = null;
        for(int i = 0; i < v.size(); i++) {

            J2eeEjbReferenceDescriptor ref = (J2eeEjbReferenceDescriptor)v.elementAt(i);
            node2 = XmlUtil.getNewElementNode(document, "ejb-ref");
            XmlUtil.addNode(node, node2);
            XmlUtil.addNode(node2, XmlUtil.getNewTextNode(document, "ejb-ref-name", ref.getName()));
            XmlUtil.addNode(node2, XmlUtil.getNewTextNode(document, "jndi-name", ref.getJndiName()));
        }
    }

    //For SQL
    static void addMethodSql(DocumentImpl document, Node node, MethodDescriptor md, String xmlString)
    {
        // Null or empty SQL produces no sql-statement at all.
        if(xmlString == null || xmlString.equals("")) {
            return;
        }

        Node node1 = XmlUtil.getNewElementNode(document, "sql-statement");
        XmlUtil.addNode(node, node1);

        // The first statement uses the full method descriptor as given.
        MethodNode methodNode2 = new MethodNode(document);
        methodNode2.setMethodDescriptor(md);
        XmlUtil.addNode(node1, methodNode2);
        XmlUtil.addNode(node1, XmlUtil.getNewTextNode(document, "sql", xmlString));

        //ejbCreate이면 ejb 이름과 메서드 이름만 가진 기술자로 sql-statement를 한번 더 생성한다.
        if(md.getMethodName().equals("ejbCreate")) {
            node1 = XmlUtil.getNewElementNode(document, "sql-statement");
            XmlUtil.addNode(node, node1);
            methodNode2 = new MethodNode(document);
            // Only the ejb name, method name and method interface are copied, so this second
            // statement matches ejbCreate without the original descriptor's other fields.
            MethodDescriptor md2 = new MethodDescriptor(md.getEjbName(), md.getMethodName());
            md2.setMethodIntf(md.getMethodIntf());
            methodNode2.setMethodDescriptor(md2);
            XmlUtil.addNode(node1, methodNode2);
            XmlUtil.addNode(node1, XmlUtil.getNewTextNode(document, "sql", xmlString));
        }
    }

    static boolean DEBUG = true;
    static void info(String str)
    {
        // Output goes to standard out only while DEBUG is true.
        if (DEBUG) System.out.println("cobalt.deployment.descriptor.util" +
				      ".J2eeXmlUtil> " + str);
    }
}
