/*
 * Converts the standard deployment descriptors to and from Xerces DOM trees. Each builder makes a
 * new document with the matching DOCTYPE, appends a node of the descriptor's own kind as its root,
 * and hands that node the descriptor. The append methods add child elements in the order given by
 * each DTD, and getNewTextNode together with addNode drops any optional value that is null. In the
 * other direction, getDocument parses a file, and the get/set FromNode methods read child-element
 * text through getChildElements and getChildTextValue into descriptor objects. writeXmlString
 * serializes the result.
 */
package cobalt.deployment.util;

import cobalt.deployment.descriptor.ApplicationClientDescriptor;
import cobalt.deployment.descriptor.ApplicationDescriptor;
import cobalt.deployment.descriptor.BundleDescriptor;
import cobalt.deployment.descriptor.Descriptor;
import cobalt.deployment.descriptor.EjbBundleDescriptor;
import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.EjbReferenceDescriptor;
import cobalt.deployment.descriptor.EntityEjbDescriptor;
import cobalt.deployment.descriptor.EnvEntry;
import cobalt.deployment.descriptor.Field;
import cobalt.deployment.descriptor.MethodDescriptor;
import cobalt.deployment.descriptor.ResourceReferenceDescriptor;
import cobalt.deployment.descriptor.SecurityRoleReferenceDescriptor;
import cobalt.deployment.descriptor.xml.ApplicationClientNode;
import cobalt.deployment.descriptor.xml.ApplicationNode;
import cobalt.deployment.descriptor.xml.EjbBundleNode;
import cobalt.deployment.descriptor.xml.MethodNode;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.dom.DocumentTypeImpl;
import org.apache.xerces.parsers.DOMParser;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Static helpers that build, read and write the standard deployment descriptors (ejb-jar.xml,
 * application.xml, application-client.xml) as Xerces DOM trees. The vendor utils extend it.
 */
public class XmlUtil
{
//*******************************************************************
//***** DOM core

    public static Node getNewElementNode(DocumentImpl doc, String tag)
    {
	return doc.createElement(tag);
    }

    /**
     * An element holding one text child. A null value gives null, which addNode then skips, so an
     * absent optional value writes no element.
     */
    public static Node getNewTextNode(DocumentImpl doc, String tag, String value)
    {
	if (value == null) return null;
	Node node = doc.createElement(tag);
	node.appendChild(doc.createTextNode(value));
	return node;
    }

    public static void addNode(Node parent, Node child)
    {
	if (child == null) return;
	parent.appendChild(child);
    }

    /**
     * The trimmed text of the element, or null when it holds no text.
     */
    public static String getNodeTextValue(Node node)
    {
	if (node == null) return null;
	StringBuffer sb = null;
	// Text and CDATA children are joined, and comments and nested elements are skipped; for
	// example "  com.x." followed by a CDATA "Foo" gives "com.x.Foo".
	for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
	    if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
		if (sb == null) sb = new StringBuffer();
		sb.append(n.getNodeValue());
	    }
	}
	// The trim comes after joining, so an element holding only whitespace gives "" rather than
	// null.
	return (sb == null) ? null : sb.toString().trim();
    }

    /**
     * Serializes the document with indenting. lineWidth 0 means lines are never wrapped.
     */
    public static String writeXmlString(Document doc, int lineWidth)
    {
	StringWriter out = new StringWriter();
	// An OutputFormat made from the document takes its output method and DOCTYPE identifiers from
	// that document, so the written XML keeps the DOCTYPE the builders set.
	OutputFormat format = new OutputFormat(doc);
	format.setIndenting(true);
	format.setLineWidth(lineWidth);
	try {
	    new XMLSerializer(out, format).serialize(doc);
	} catch (IOException e) {
	    // A write error reaches no caller; whatever was written so far, possibly "", is returned.
	    e.printStackTrace();
	}
	return out.toString();
    }

    /**
     * Parses the document at the system id (a URL). The external DTD is not fetched.
     */
    public static Document getDocument(String systemId)
    {
	DOMParser parser = new DOMParser();
	try {
	    // With this feature off, the DTD named in the DOCTYPE is not loaded, so parsing needs no
	    // network access.
	    parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
	    parser.parse(systemId);
	} catch (Exception e) {
	    // Every parse failure, such as a missing file or malformed XML, ends here, so callers must
	    // check for null.
	    info("can't parse " + systemId + " : " + e);
	    return null;
	}
	return parser.getDocument();
    }

    /**
     * Parses an ejb-jar.xml file. The returned node's first child is the parsed ejb-jar element,
     * which is what EjbBundleNode.getEjbBundleDescriptor reads.
     */
    public static EjbBundleNode getEjbBundleNodeRoot(String file)
    {
	// Xerces takes a system id, so the path is turned into a file: URI first.
	Document parsed = getDocument(new java.io.File(file).toURI().toString());
	if (parsed == null) throw new IllegalArgumentException("can't parse " + file);
	DocumentImpl doc = new DocumentImpl();
	EjbBundleNode root = new EjbBundleNode(doc);
	doc.appendChild(root);
	// importNode makes a deep copy owned by the new document, because a node of one document
	// cannot be appended to another. The tree is then document, then EjbBundleNode, then ejb-jar.
	root.appendChild(doc.importNode(parsed.getDocumentElement(), true));
	return root;
    }

//*******************************************************************
//***** Builders

    public static EjbBundleNode getNewEjbBundleNode(EjbBundleDescriptor desc)
    {
	// The DOCTYPE carries the public and system ids of the EJB 1.1 ejb-jar DTD; the next two
	// builders do the same for the J2EE 1.2 application and application-client DTDs.
	DocumentImpl doc = new DocumentImpl(new DocumentTypeImpl(null, "ejb-jar",
		"-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 1.1//EN",
		"http://java.sun.com/j2ee/dtds/ejb-jar_1_1.dtd"));
	EjbBundleNode node = new EjbBundleNode(doc);
	doc.appendChild(node);
	node.setEjbBundleDescriptor(desc);
	return node;
    }

    public static ApplicationNode getNewApplicationNode(ApplicationDescriptor desc)
    {
	DocumentImpl doc = new DocumentImpl(new DocumentTypeImpl(null, "application",
		"-//Sun Microsystems, Inc.//DTD J2EE Application 1.2//EN",
		"http://java.sun.com/j2ee/dtds/application_1_2.dtd"));
	ApplicationNode node = new ApplicationNode(doc);
	doc.appendChild(node);
	node.setApplicationDescriptor(desc);
	return node;
    }

    public static ApplicationClientNode getNewApplicationClientNode(ApplicationClientDescriptor desc)
    {
	DocumentImpl doc = new DocumentImpl(new DocumentTypeImpl(null, "application-client",
		"-//Sun Microsystems, Inc.//DTD J2EE Application Client 1.2//EN",
		"http://java.sun.com/j2ee/dtds/application-client_1_2.dtd"));
	ApplicationClientNode node = new ApplicationClientNode(doc);
	doc.appendChild(node);
	node.setDescriptor(desc);
	return node;
    }

//*******************************************************************
//***** Writers of the standard descriptors

    //description, display-name, small-icon, large-icon
    public static void appendDescriptorNode(DocumentImpl doc, Node node, Descriptor desc)
    {
	// A descriptor whose four values are all null gets no children here.
	addNode(node, getNewTextNode(doc, "description", desc.getDescription()));
	addNode(node, getNewTextNode(doc, "display-name", desc.getName()));
	addNode(node, getNewTextNode(doc, "small-icon", desc.getSmallIcon()));
	addNode(node, getNewTextNode(doc, "large-icon", desc.getLargeIcon()));
    }

    //icon?, display-name, description?
    public static void appendApplicationDescriptorNode(DocumentImpl doc, Node node, BundleDescriptor desc)
    {
	// The icon wrapper is written only when at least one icon is set; with only a large icon, it
	// holds just large-icon.
	if (desc.getSmallIcon() != null || desc.getLargeIcon() != null) {
	    Node icon = getNewElementNode(doc, "icon");
	    addNode(node, icon);
	    addNode(icon, getNewTextNode(doc, "small-icon", desc.getSmallIcon()));
	    addNode(icon, getNewTextNode(doc, "large-icon", desc.getLargeIcon()));
	}
	// display-name is written only when the name is non-null, even though the DTD lists it as
	// required.
	addNode(node, getNewTextNode(doc, "display-name", desc.getName()));
	addNode(node, getNewTextNode(doc, "description", desc.getDescription()));
    }

    //<module><ejb|java>file</ejb|java></module> per file; the archive holds each jar under its
    //file name alone
    public static void appendModuleDescriptorNode(DocumentImpl doc, Node node, String kind, Iterator fileNames)
    {
	while (fileNames.hasNext()) {
	    Node module = getNewElementNode(doc, "module");
	    addNode(node, module);
	    // One module element per item; an empty iterator writes none. The kind argument is used as
	    // the inner element's tag.
	    addNode(module, getNewTextNode(doc, kind, CommonUtil.getFileName((String)fileNames.next())));
	}
    }

    //security-role (description?, role-name) per role name -> description
    public static void appendSecurityRealmNode(DocumentImpl doc, Node node, HashMap roles)
    {
	// HashMap keys come back in no fixed order, so security-role elements may not follow the order
	// in which roles were added.
	Iterator it = roles.keySet().iterator();
	while (it.hasNext()) {
	    String name = (String)it.next();
	    Node role = getNewElementNode(doc, "security-role");
	    addNode(node, role);
	    // A role mapped to a null description gets only its role-name.
	    addNode(role, getNewTextNode(doc, "description", (String)roles.get(name)));
	    addNode(role, getNewTextNode(doc, "role-name", name));
	}
    }

    //env-entry (description?, env-entry-name, env-entry-type, env-entry-value?)
    public static void appendEnvDescriptorNode(DocumentImpl doc, Node node, Iterator envs)
    {
	while (envs.hasNext()) {
	    // Each item is cast to EnvEntry, so an iterator of another type fails with
	    // ClassCastException.
	    EnvEntry env = (EnvEntry)envs.next();
	    Node entry = getNewElementNode(doc, "env-entry");
	    addNode(node, entry);
	    addNode(entry, getNewTextNode(doc, "description", env.getDescription()));
	    addNode(entry, getNewTextNode(doc, "env-entry-name", env.getName()));
	    addNode(entry, getNewTextNode(doc, "env-entry-type", env.getType()));
	    addNode(entry, getNewTextNode(doc, "env-entry-value", env.getValue()));
	}
    }

    //ejb-ref (description?, ejb-ref-name, ejb-ref-type, home, remote, ejb-link?)
    public static void appendEjbReferenceNode(DocumentImpl doc, Node node, Iterator refs)
    {
	while (refs.hasNext()) {
	    EjbReferenceDescriptor ref = (EjbReferenceDescriptor)refs.next();
	    Node entry = getNewElementNode(doc, "ejb-ref");
	    addNode(node, entry);
	    addNode(entry, getNewTextNode(doc, "description", ref.getDescription()));
	    addNode(entry, getNewTextNode(doc, "ejb-ref-name", ref.getName()));
	    addNode(entry, getNewTextNode(doc, "ejb-ref-type", ref.getType()));
	    // home and remote go through the same null check as the optional elements, so a reference
	    // without them writes neither.
	    addNode(entry, getNewTextNode(doc, "home", ref.getHomeInterface()));
	    addNode(entry, getNewTextNode(doc, "remote", ref.getRemoteInterface()));
	    addNode(entry, getNewTextNode(doc, "ejb-link", ref.getEjbLink()));
	}
    }

    //resource-ref (description?, res-ref-name, res-type, res-auth)
    public static void appendResourceReferenceDescriptorNode(DocumentImpl doc, Node node, Iterator refs)
    {
	while (refs.hasNext()) {
	    ResourceReferenceDescriptor ref = (ResourceReferenceDescriptor)refs.next();
	    Node entry = getNewElementNode(doc, "resource-ref");
	    addNode(node, entry);
	    addNode(entry, getNewTextNode(doc, "description", ref.getDescription()));
	    addNode(entry, getNewTextNode(doc, "res-ref-name", ref.getName()));
	    addNode(entry, getNewTextNode(doc, "res-type", ref.getType()));
	    addNode(entry, getNewTextNode(doc, "res-auth", ref.getAuth()));
	}
    }

    //security-role-ref (description?, role-name, role-link?)
    public static void appendSecurityRoleNode(DocumentImpl doc, Node node, Iterator roles)
    {
	while (roles.hasNext()) {
	    SecurityRoleReferenceDescriptor role = (SecurityRoleReferenceDescriptor)roles.next();
	    Node entry = getNewElementNode(doc, "security-role-ref");
	    addNode(node, entry);
	    addNode(entry, getNewTextNode(doc, "description", role.getDescription()));
	    addNode(entry, getNewTextNode(doc, "role-name", role.getRoleName()));
	    addNode(entry, getNewTextNode(doc, "role-link", role.getRoleLink()));
	}
    }

    //cmp-field (description?, field-name) in field order
    public static void appendContainerManagedFieldNode(DocumentImpl doc, Node node, EntityEjbDescriptor desc)
    {
	// The cmp-field elements follow the order of this list, and each description is looked up by
	// the field's name.
	ArrayList names = desc.getAllContainerManagedFieldNames();
	for (int i = 0; i < names.size(); i++) {
	    String name = (String)names.get(i);
	    Node field = getNewElementNode(doc, "cmp-field");
	    addNode(node, field);
	    addNode(field, getNewTextNode(doc, "description",
			(String)desc.getContainerManagedFieldDescription(name)));
	    addNode(field, getNewTextNode(doc, "field-name", name));
	}
    }

    public static void appendMethodParamNode(DocumentImpl doc, Node node, ArrayList params)
    {
	// A null entry in the list writes nothing, so the written signature then has one parameter
	// fewer.
	for (int i = 0; i < params.size(); i++)
	    addNode(node, getNewTextNode(doc, "method-param", (String)params.get(i)));
    }

//*******************************************************************
//***** Readers of the standard descriptors

    public static EnvEntry getEnvFromNode(Node node)
    {
	EnvEntry env = new EnvEntry();
	env.setDescription(getChildTextValue(node, "description"));
	env.setName(getChildTextValue(node, "env-entry-name"));
	// A missing env-entry-type sets the type to null and replaces EnvEntry's "java.lang.String"
	// default.
	env.setType(getChildTextValue(node, "env-entry-type"));
	env.setValue(getChildTextValue(node, "env-entry-value"));
	return env;
    }

    //the fields whose element is absent keep their defaults
    public static EjbReferenceDescriptor getEjbReferenceFromNode(Node node)
    {
	EjbReferenceDescriptor ref = new EjbReferenceDescriptor();
	NodeList children = node.getChildNodes();
	// Unlike the getChildTextValue readers, this single pass sets a value for every matching
	// child, so when a tag repeats, the last one wins.
	for (int i = 0; i < children.getLength(); i++) {
	    Node n = children.item(i);
	    if (!(n instanceof Element)) continue;
	    String tag = ((Element)n).getTagName();
	    if (tag.equals("description")) ref.setDescription(getNodeTextValue(n));
	    else if (tag.equals("ejb-ref-name")) ref.setName(getNodeTextValue(n));
	    else if (tag.equals("ejb-ref-type")) ref.setType(getNodeTextValue(n));
	    else if (tag.equals("home")) ref.setHomeInterface(getNodeTextValue(n));
	    else if (tag.equals("remote")) ref.setRemoteInterface(getNodeTextValue(n));
	    else if (tag.equals("ejb-link")) ref.setEjbLink(getNodeTextValue(n));
	}
	return ref;
    }

    public static SecurityRoleReferenceDescriptor getSecurityRoleFromNode(Node node)
    {
	// The constructor takes role-name, role-link and description in that order.
	return new SecurityRoleReferenceDescriptor(getChildTextValue(node, "role-name"),
		getChildTextValue(node, "role-link"), getChildTextValue(node, "description"));
    }

    public static ResourceReferenceDescriptor getResourceReferenceFromNode(Node node)
    {
	ResourceReferenceDescriptor ref = new ResourceReferenceDescriptor();
	ref.setDescription(getChildTextValue(node, "description"));
	ref.setName(getChildTextValue(node, "res-ref-name"));
	ref.setType(getChildTextValue(node, "res-type"));
	ref.setAuth(getChildTextValue(node, "res-auth"));
	return ref;
    }

    public static Field getContainerManagedFieldFromNode(Node node)
    {
	// The field's type is not read from XML, so it stays null.
	return new Field(getChildTextValue(node, "field-name"), getChildTextValue(node, "description"));
    }

    /**
     * container-transaction (description?, method+, trans-attribute). A method whose descriptor
     * can't be found (its classes were not loaded) is skipped.
     */
    public static void setContainerTransactionFromNode(Node node, EjbBundleDescriptor bundle)
    {
	// The one trans-attribute is applied to every method element in this container-transaction.
	String attribute = getChildTextValue(node, "trans-attribute");
	ArrayList methods = getChildElements(node, "method");
	for (int i = 0; i < methods.size(); i++) {
	    Node m = (Node)methods.get(i);
	    MethodDescriptor md = MethodNode.getMethodDescriptor(bundle, m);
	    if (md == null) continue;
	    // The bean is looked up by the ejb-name inside each method element, so one element can set
	    // attributes on several beans.
	    bundle.getEjbDescriptor(getChildTextValue(m, "ejb-name")).addContainerTransaction(md, attribute);
	}
    }

    /**
     * method-permission (description?, role-name+, method+): each role is given each method.
     */
    public static void setMethodPermissionFromNode(Node node, EjbBundleDescriptor bundle)
    {
	// The role elements are read once, and their text is taken again for each method. For example,
	// 2 roles and 3 resolved methods give 6 addPermission calls.
	ArrayList roles = getChildElements(node, "role-name");
	ArrayList methods = getChildElements(node, "method");
	for (int i = 0; i < methods.size(); i++) {
	    Node m = (Node)methods.get(i);
	    MethodDescriptor md = MethodNode.getMethodDescriptor(bundle, m);
	    if (md == null) continue;
	    EjbDescriptor ejb = bundle.getEjbDescriptor(getChildTextValue(m, "ejb-name"));
	    for (int j = 0; j < roles.size(); j++)
		ejb.addPermission(getNodeTextValue((Node)roles.get(j)), md);
	}
    }

    //the element children of node with the tag, in document order
    static ArrayList getChildElements(Node node, String tag)
    {
	ArrayList list = new ArrayList();
	NodeList children = node.getChildNodes();
	for (int i = 0; i < children.getLength(); i++) {
	    Node n = children.item(i);
	    // Only direct children match, and the tag comparison is exact and case-sensitive, so
	    // nested elements with the same tag are not found.
	    if (n instanceof Element && ((Element)n).getTagName().equals(tag)) list.add(n);
	}
	return list;
    }

    //the text of the first element child with the tag, or null
    static String getChildTextValue(Node node, String tag)
    {
	ArrayList list = getChildElements(node, tag);
	// When the tag repeats, only the first element's text is used.
	return list.isEmpty() ? null : getNodeTextValue((Node)list.get(0));
    }

    /**
     * DEBUG is true and not final, so info writes to standard output unless other code in the
     * package sets it to false.
     */
    static boolean DEBUG = true;
    static void info(String str)
    {
	if (DEBUG) System.out.println("cobalt.deployment.util.XmlUtil> " + str);
    }
}
