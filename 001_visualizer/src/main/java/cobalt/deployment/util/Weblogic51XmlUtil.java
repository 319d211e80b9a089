/*
 * Builds DOM trees for WebLogic 5.1 EJB deployment descriptors from descriptor objects, using
 * static helpers layered on XmlUtil. Two factory methods each create a new Xerces document with
 * its DOCTYPE, add one root node and give that root a descriptor. The append methods fill elements
 * under a parent node the caller supplies, and all of them work in the caller's DocumentImpl. The
 * bean-level methods add each value through addNodeAfterChild, which creates a section element
 * such as caching-descriptor only when the first non-null value node arrives. Passing the returned
 * section to the next call keeps later values in that same element, while passing null starts a
 * new one.
 */
package cobalt.deployment.util;

import cobalt.deployment.descriptor.EjbReferenceDescriptor;
import cobalt.deployment.descriptor.EnvEntry;
import cobalt.deployment.descriptor.ResourceReferenceDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51DbmsBeanDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51EjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51EntityEjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51Expression;
import cobalt.deployment.descriptor.dist.Weblogic51Finder;
import cobalt.deployment.descriptor.dist.Weblogic51StatefulEjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic51StatelessEjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60RoleEntry;
import cobalt.deployment.descriptor.xml.Weblogic51DbmsNode;
import cobalt.deployment.descriptor.xml.Weblogic51EjbBundleNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.dom.DocumentTypeImpl;
import org.w3c.dom.Node;

/**
* Main goal of the util is to generate DOM tree.
*/

public class Weblogic51XmlUtil extends XmlUtil{


//*******************************************************************
//***** Main methods

    public static Weblogic51EjbBundleNode getNewWeblogicEjbBundleNode(Weblogic51EjbBundleDescriptor bundle){
	// The DOCTYPE records weblogic-ejb-jar as the root element name, along with the public and
	// system identifiers. Its owner is left null, and the DocumentImpl below is built around this
	// doc type.
	DocumentTypeImpl docType = new DocumentTypeImpl(
		null, 									// owner document
		"weblogic-ejb-jar",							// document root element
		"-//BEA Systems, Inc.//DTD WebLogic 5.1.0 EJB//EN", 		// public id
		"http://www.bea.com/servers/wls510/dtd/weblogic-ejb-jar.dtd"); 	// system id 

	// create document and associate docType
	Node document = new DocumentImpl(docType);
	// The root is created against this document but becomes the document element only when it is
	// appended on the next step. The descriptor is set after that, and only the root is returned,
	// not the document.
	Weblogic51EjbBundleNode weblogicEjbRoot = new Weblogic51EjbBundleNode((DocumentImpl)document);
	// set weblogic-ejb-jar root tag
	document.appendChild(weblogicEjbRoot);

	// set the ejb boundle information
	weblogicEjbRoot.setEjbBundleDescriptor(bundle);

	return weblogicEjbRoot;
    };

    /**
     * Follows the same steps as the bundle factory, but for the RDBMS persistence descriptor: a
     * weblogic-rdbms-bean DOCTYPE, a fresh document, and one root node that holds desc.
     */
    public static Weblogic51DbmsNode getNewWeblogicCMPNode(Weblogic51DbmsBeanDescriptor desc){
	DocumentTypeImpl docType = new DocumentTypeImpl(
		null, 									// owner document
		"weblogic-rdbms-bean",							// document root element
		"-//BEA Systems, Inc.//DTD WebLogic 5.1.0 EJB RDBMS Persistence//EN", 		// public id
		"http://www.bea.com/servers/wls510/dtd/weblogic-rdbms-persistence.dtd"); 	// system id 

	// create document and associate docType
	DocumentImpl document = new DocumentImpl(docType);
	// create weblogic-rdbms-bean root tag
	Weblogic51DbmsNode weblogicCMPRoot = new Weblogic51DbmsNode(document);
	// A DOM Document accepts only one element child, so every call needs its own new document
	// rather than a shared one.
	document.appendChild(weblogicCMPRoot);

	// set the CMP information
	weblogicCMPRoot.setDescriptor(desc);

	return weblogicCMPRoot;
    };

//*******************************************************************
//*******************************************************************
//************************************************************

    public static void appendRoleMapping(DocumentImpl doc, Node node, Iterator iter){
//	<!ELEMENT weblogic-ejb-jar (security-role-assignment*,
//<!ELEMENT security-role-assignment (
//	role-name?,
//	principal-name+
//)>
	
	if (!iter.hasNext()) return;
	// Each role gets its own security-role-assignment. Its role-name is followed by that
	// role's principal names in the same element. With no roles nothing is added.
	Node temp = null;

	Weblogic60RoleEntry role = null;
    	//<ROLES>
	while(iter.hasNext()){
	    // Each element of iter must be a Weblogic60RoleEntry; any other type fails this cast with
	    // a ClassCastException.
	    role = (Weblogic60RoleEntry)iter.next();
	    // The assignment element is attached to node before it is filled. DOM nodes are live, so
	    // the role-name and principal-name children added afterwards still appear in the tree.
	    temp = XmlUtil.getNewElementNode(doc, "security-role-assignment");
	    XmlUtil.addNode(node, temp);
    	    //<ROLE>
	    temp.appendChild(XmlUtil.getNewTextNode(doc, "role-name",role.getName()));
	    //	<USER>
	    Set principals = role.getPrincipals();
	    // Principals come from a Set, so their output order follows the set's iteration order.
	    // Each principal must be a String for the cast below.
	    Iterator pri_iter = principals.iterator();
	    while (pri_iter.hasNext()){
		temp.appendChild(XmlUtil.getNewTextNode(doc, "principal-name",(String)pri_iter.next()));
	    }
	}
    }

    /**
     * Adds caching-descriptor and clustering-descriptor content for a stateless bean under node.
     * Worked case: if both pool values yield nodes, both land in one caching-descriptor; if both
     * yield null, no caching-descriptor appears at all.
     */
    public static void appendStateless(DocumentImpl doc, Node node, Weblogic51StatelessEjbDescriptor desc){
//<!ELEMENT weblogic-ejb-jar( weblogic-enterprise-bean+ )>
//<!ELEMENT weblogic-enterprise-bean ( ejb-name, caching-descriptor?, 
//				       persistence-descriptor?, clustering-descriptor?, 
//                                      transaction-descriptor?)>

//<!ELEMENT caching-descriptor (max-beans-in-free-pool?, initial-beans-in-free-pool?)>

	Node last = null;
	// last starts as null, so the first non-null pool value creates caching-descriptor under node.
	// Passing the returned element to the next line puts initial-beans-in-free-pool into that same
	// element.
	last = addNodeAfterChild(doc, node, last, "caching-descriptor", XmlUtil.getNewTextNode(doc, "max-beans-in-free-pool",desc.getMaxBeansInFreePoolString()));
	last = addNodeAfterChild(doc, node, last, "caching-descriptor", XmlUtil.getNewTextNode(doc, "initial-beans-in-free-pool",desc.getInitialBeansInFreePoolString()));

    	// Passing null here instead of last starts a separate clustering-descriptor rather than
    	// adding to caching-descriptor. If home-is-clusterable yields no node, last stays null and
    	// the first later non-null value creates the element.
    	last = addNodeAfterChild(doc, node, null, "clustering-descriptor", XmlUtil.getNewTextNode(doc, "home-is-clusterable", desc.isClusterableString()));
    	// The home load algorithm and call-router class are written only when the home is
    	// clusterable.
    	if (desc.isClusterable()){
	    last = addNodeAfterChild(doc, node, last, "clustering-descriptor", XmlUtil.getNewTextNode(doc, "home-load-algorithm",desc.getLoadAlgorithm()));
	    last = addNodeAfterChild(doc, node, last, "clustering-descriptor", XmlUtil.getNewTextNode(doc, "home-call-router-class-name",desc.getCallRouterClass()));
	}
    	// bean-is-clusterable is written whatever the home setting is, and it joins whichever
    	// clustering-descriptor already exists.
    	last = addNodeAfterChild(doc, node, last, "clustering-descriptor", XmlUtil.getNewTextNode(doc, "bean-is-clusterable", desc.isBeanClusterableString()));

	// The three bean-side values, including the idempotent flag, are written only when the bean
	// itself is clusterable.
	if (desc.isBeanClusterable()){
	    last = addNodeAfterChild(doc, node, last, "clustering-descriptor", XmlUtil.getNewTextNode(doc, "bean-load-algorithm",desc.getBeanLoadAlgorithm()));
	    last = addNodeAfterChild(doc, node, last, "clustering-descriptor", XmlUtil.getNewTextNode(doc, "bean-call-router-class-name",desc.getBeanCallRouterClass()));
	    last = addNodeAfterChild(doc, node, last, "clustering-descriptor", XmlUtil.getNewTextNode(doc, "stateless-bean-methods-are-idempotent",desc.isIdempotentString()));
	}


    }

    /**
     * Writes three separate sections for a stateful bean: caching, persistence and clustering.
     * Each section starts from a null child, so each becomes its own element instead of merging
     * with the one before.
     */
    public static void appendStateful(DocumentImpl doc, Node node, Weblogic51StatefulEjbDescriptor desc){
//<!ELEMENT weblogic-ejb-jar( weblogic-enterprise-bean+ )>
//<!ELEMENT weblogic-enterprise-bean ( ejb-name, caching-descriptor?, 
//				       persistence-descriptor?, clustering-descriptor?, 
//                                      transaction-descriptor?)>

//<!ELEMENT caching-descriptor (max-beans-in-cache?, passivation-strategy?)>
//<!ELEMENT persistence-descriptor ( persistence-store-dir? )>
//<!ELEMENT clustering-descriptor ( replication-type?, home-is-clusterable?, bean-is-clusterable? ) >

	Node last = null;
	last = addNodeAfterChild(doc, node, last, "caching-descriptor", XmlUtil.getNewTextNode(doc, "max-beans-in-cache",desc.getMaxBeansInCacheString()));
	last = addNodeAfterChild(doc, node, last, "caching-descriptor", XmlUtil.getNewTextNode(doc, "passivation-strategy",desc.getPassivStrategy()));

    	// The returned persistence-descriptor holds only persistence-store-dir, so it is not
    	// chained further; last is replaced on the next line.
    	last = addNodeAfterChild(doc, node, null, "persistence-descriptor", XmlUtil.getNewTextNode(doc, "persistence-store-dir", desc.getPersistentStoreDir()));

    	last = addNodeAfterChild(doc, node, null, "clustering-descriptor", XmlUtil.getNewTextNode(doc, "home-is-clusterable", desc.isClusterableString()));
    	// Only the home-side clustering values are written for stateful beans; there is no
    	// bean-is-clusterable or bean-side branch here.
    	if (desc.isClusterable()){
	    last = addNodeAfterChild(doc, node, last, "clustering-descriptor", XmlUtil.getNewTextNode(doc, "home-load-algorithm",desc.getLoadAlgorithm()));
	    last = addNodeAfterChild(doc, node, last, "clustering-descriptor", XmlUtil.getNewTextNode(doc, "home-call-router-class-name",desc.getCallRouterClass()));
	}
    }

    public static void appendEntity(DocumentImpl doc, Node node, Weblogic51EntityEjbDescriptor desc){
//<!ELEMENT weblogic-ejb-jar( weblogic-enterprise-bean+ )>
//<!ELEMENT weblogic-enterprise-bean ( ejb-name, caching-descriptor?, 
//				       persistence-descriptor?, clustering-descriptor?, 
//                                      transaction-descriptor?)>

//<!ELEMENT caching-descriptor (max-beans-in-cache?, passivation-strategy?, 
			//cache-strategy?, read-timeout-seconds?)>
//<!ELEMENT persistence-descriptor ( is-modified-method-name?, db-is-shared?, 
			//delay-updates-until-end-of-tx?,finders-call-ejbload?, 
			//persistence-use?, persistence-type? )>
//<!ELEMENT persistence-type (type-identifier, type-version?, type-storage)>
//<!ELEMENT persistence-use (type-identifier, type-version)>
//<!ELEMENT clustering-descriptor( replication-type?, home-is-clusterable?, bean-is-clusterable? )*>

	Node last = null;
	// pers holds the persistence-descriptor once is-modified-method-name has created it. It stays
	// null when the bean has no DBMS descriptor.
	Node pers = null;

	last = addNodeAfterChild(doc, node, last, "caching-descriptor", XmlUtil.getNewTextNode(doc, "max-beans-in-cache",desc.getMaxBeansInCacheString()));
	last = addNodeAfterChild(doc, node, last, "caching-descriptor", XmlUtil.getNewTextNode(doc, "cache-strategy",desc.getCacheStrategy()));
	last = addNodeAfterChild(doc, node, last, "caching-descriptor", XmlUtil.getNewTextNode(doc, "passivation-strategy",desc.getPassivStrategy()));
	// read-timeout-seconds is added only when the cache strategy equals the second entry of
	// CACHE_STRATEGY. Checking for null first stops a missing strategy from throwing a
	// NullPointerException at equals.
	if ((desc.getCacheStrategy() != null) && (desc.getCacheStrategy().equals(Weblogic51EntityEjbDescriptor.CACHE_STRATEGY[1]))){
	    last = addNodeAfterChild(doc, node, last, "caching-descriptor", XmlUtil.getNewTextNode(doc, "read-timeout-seconds",desc.getReadTimeoutSecString()));
	}


	// is-modified-method-name is written only for beans with a DBMS descriptor, that is, when
	// getDbms is non-null.
	if (desc.getDbms() != null){
	    pers = addNodeAfterChild(doc, node, pers, "persistence-descriptor", XmlUtil.getNewTextNode(doc, "is-modified-method-name",desc.getIsModifiedMethod()));
	}
	// Passing pers makes delay-updates-until-end-of-tx join the existing persistence-descriptor.
	// Worked case: with no DBMS, pers is null, so this line creates the element, provided its
	// value node is non-null.
	last = addNodeAfterChild(doc, node, pers, "persistence-descriptor", XmlUtil.getNewTextNode(doc, "delay-updates-until-end-of-tx",desc.isDelayUpdatesEndTxString()));
	last = addNodeAfterChild(doc, node, last, "persistence-descriptor", XmlUtil.getNewTextNode(doc, "finders-call-ejbload",desc.isFindersLoadBeanString()));
	if (desc.getDbms() != null){
	    // The helper receives the current persistence-descriptor or null and returns it, creating
	    // it if needed, so db-is-shared on the next line stays in the same element. The resulting
	    // order is is-modified, delay-updates, finders-call-ejbload, persistence-type,
	    // db-is-shared, persistence-use.
	    last = getPersistenceTypeNode(doc, node, last, "persistence-descriptor", desc);
	}
	last = addNodeAfterChild(doc, node, last, "persistence-descriptor", XmlUtil.getNewTextNode(doc, "db-is-shared",desc.isDbSharedString()));	
	if (desc.getDbms() != null){
	    last = getPersistenceUseNode(doc, node, last, "persistence-descriptor", desc);
	}

    	// A null child starts a clustering-descriptor separate from the persistence section above.
    	last = addNodeAfterChild(doc, node, null, "clustering-descriptor", XmlUtil.getNewTextNode(doc, "home-is-clusterable",desc.isClusterableString()));
    	if (desc.isClusterable()){
	    last = addNodeAfterChild(doc, node, last, "clustering-descriptor", XmlUtil.getNewTextNode(doc, "home-load-algorithm",desc.getLoadAlgorithm()));
	    last = addNodeAfterChild(doc, node, last, "clustering-descriptor", XmlUtil.getNewTextNode(doc, "home-call-router-class-name",desc.getCallRouterClass()));
	}
    }

    /**
     * Adds a persistence-type element holding type-identifier, type-version and type-storage under
     * node, which is the persistence-descriptor. It returns that descriptor, not persistence-type,
     * so the caller can keep chaining. When all three values yield null, nothing is added and node
     * comes back unchanged, possibly still null.
     */
    static Node getPersistenceTypeNode(DocumentImpl doc, Node top, Node node, String path, Weblogic51EntityEjbDescriptor desc){
	Node last = null;
	Node t = null;
	Node pt = XmlUtil.getNewTextNode(doc, "type-identifier",desc.getPersistentTypeId());
       	// The same guard is repeated before each value because any of the three may be the first
       	// non-null one. That first value creates the persistence-descriptor under top when none
       	// exists yet.
       	if ((pt != null) && (node == null)){
	    node = XmlUtil.getNewElementNode(doc, path);
	    XmlUtil.addNode(top, node);
	}
	// t tracks the persistence-type element. This first call passes last, which is always null, so
	// a new persistence-type is made; the following calls pass t so their values join it.
	t = addNodeAfterChild(doc, node, last, "persistence-type", pt);
	pt = XmlUtil.getNewTextNode(doc, "type-version",desc.getPersistentTypeVersion());
	if ((pt != null) && (node == null)){
	    node = XmlUtil.getNewElementNode(doc, path);
	    XmlUtil.addNode(top, node);
	}
	t = addNodeAfterChild(doc, node, t, "persistence-type", pt);
	pt = XmlUtil.getNewTextNode(doc, "type-storage",desc.getPersistentTypeStorage());
	if ((pt != null) && (node == null)){
	    node = XmlUtil.getNewElementNode(doc, path);
	    XmlUtil.addNode(top, node);
	}
	t = addNodeAfterChild(doc, node, t, "persistence-type", pt);
	return node;
    }

    /**
     * Works like getPersistenceTypeNode, but builds persistence-use with only type-identifier and
     * type-version. It returns the possibly newly created persistence-descriptor.
     */
    static Node getPersistenceUseNode(DocumentImpl doc, Node top, Node node, String path, Weblogic51EntityEjbDescriptor desc){
	Node last = null;
	Node t = null;
	Node pt = XmlUtil.getNewTextNode(doc, "type-identifier",desc.getPersistenceUseTypeId());
	if ((pt != null) && (node == null)){
	    node = XmlUtil.getNewElementNode(doc, path);
	    XmlUtil.addNode(top, node);
	}
	t = addNodeAfterChild(doc, node, last, "persistence-use", pt);
	pt = XmlUtil.getNewTextNode(doc, "type-version",desc.getPersistenceUseTypeVersion());
	if ((pt != null) && (node == null)){
	    node = XmlUtil.getNewElementNode(doc, path);
	    XmlUtil.addNode(top, node);
	}
	t = addNodeAfterChild(doc, node, t, "persistence-use", pt);
	return node;
    }

    /**
     * trans-timeout-seconds goes inside a new transaction-descriptor. When its text node is null,
     * no transaction-descriptor is added.
     */
    public static void appendTransactionDescriptorNode(DocumentImpl doc, Node node, Weblogic51EjbDescriptor ejbDesc){
	Node last = null;
	last = addNodeAfterChild(doc, node, last, "transaction-descriptor", XmlUtil.getNewTextNode(doc, "trans-timeout-seconds",ejbDesc.getTransTimeoutSecString()));
    }

    /**
     * Builds reference-descriptor detached from the tree and fills it with resource descriptions
     * and then EJB reference descriptions, in that order. It is attached only when it has at least
     * one child, so a bean with no references gets no empty element. Environment entries are not
     * added by this method.
     */
    public static void appendReferenceDescriptorNode(DocumentImpl doc, Node node, Weblogic51EjbDescriptor ejbDesc){
//<!ELEMENT weblogic-enterprise-bean ( ejb-name, caching-descriptor?, 
//				       persistence-descriptor?, clustering-descriptor?, 
//                                      transaction-descriptor?, reference-descriptor?,
//                                       description?)>
//<!ELEMENT reference-descriptor (resource-description*, ejb-reference-description*,
				//resource-env-description*)>
	Node temp = XmlUtil.getNewElementNode(doc, "reference-descriptor");
	appendResourceNode(doc, temp, ejbDesc.getResourceIterator());
	appendEjbReferenceNode(doc, temp, ejbDesc.getEjbReferenceIterator());
	if (temp.getChildNodes().getLength() > 0){
	    XmlUtil.addNode(node, temp);
	}
    }

    /**
     * Adds one resource-description per resource reference, each holding res-ref-name followed by
     * jndi-name. An empty iterator adds nothing.
     */
    public static void appendResourceNode(DocumentImpl doc, Node node, Iterator iter){
//<!ELEMENT reference-descriptor (resource-description*, ejb-reference-description*,
				//resource-env-description*)>
//<!ELEMENT resource-description (res-ref-name, jndi-name)>
	if (!iter.hasNext()) return;
	Node temp = null;
	while(iter.hasNext()){
	    ResourceReferenceDescriptor resourceDesc = (ResourceReferenceDescriptor)iter.next();
	    temp = XmlUtil.getNewElementNode(doc, "resource-description");
	    XmlUtil.addNode(node, temp);
	    XmlUtil.addNode(temp, XmlUtil.getNewTextNode(doc, "res-ref-name",resourceDesc.getName()));
	    XmlUtil.addNode(temp, XmlUtil.getNewTextNode(doc, "jndi-name",resourceDesc.getJndiName()));
	}
    }

    /**
     * Adds one resource-env-description per EnvEntry, each holding resource-env-ref-name and then
     * jndi-name. An empty iterator adds nothing.
     */
    public static void appendEnvReferenceNode(DocumentImpl doc, Node node, Iterator iter) {
//<!ELEMENT resource-env-description (resource-env-ref-name, jndi-name )>
	if (!iter.hasNext()) return;
	Node temp = null;
	while (iter.hasNext()){
	    EnvEntry envRef = (EnvEntry)iter.next();
	    temp = XmlUtil.getNewElementNode(doc, "resource-env-description");
	    XmlUtil.addNode(node, temp);
	    XmlUtil.addNode(temp, XmlUtil.getNewTextNode(doc, "resource-env-ref-name",envRef.getName()));
	    XmlUtil.addNode(temp, XmlUtil.getNewTextNode(doc, "jndi-name",envRef.getName()));
	}
    }

    /**
     * Adds one ejb-reference-description per EjbReferenceDescriptor, each holding ejb-ref-name and
     * then jndi-name, in iterator order.
     */
    public static void appendEjbReferenceNode(DocumentImpl doc, Node node, Iterator iter) {
//<!ELEMENT ejb-reference-description (ejb-ref-name, jndi-name )>
	if (!iter.hasNext()) return;
	Node temp = null;
	while (iter.hasNext()){
	    EjbReferenceDescriptor ejbRef = (EjbReferenceDescriptor)iter.next();
	    temp = XmlUtil.getNewElementNode(doc, "ejb-reference-description");
	    XmlUtil.addNode(node, temp);
	    XmlUtil.addNode(temp, XmlUtil.getNewTextNode(doc, "ejb-ref-name",ejbRef.getName()));
	    XmlUtil.addNode(temp, XmlUtil.getNewTextNode(doc, "jndi-name",ejbRef.getJndiName()));
	}
    }


    public static void appendContainerManagedBeanNode(DocumentImpl doc, Node node, Weblogic51EntityEjbDescriptor desc){

//<!ELEMENT container-managed-beans (query? )>

//<!ELEMENT query (beanfield-column-mapping+)>

    }

    //******************************************************
    // Add nodeValue to child, creating child under parent if needed, and return child
    public static Node addNodeAfterChild(DocumentImpl doc, Node parent, Node child, String pathChild, Node nodeValue){
	    // A null nodeValue means there is nothing to add: child is returned as it came and no
	    // section is created, so parent is not touched in that case. Worked case: child null and
	    // nodeValue non-null creates a pathChild element under parent, puts the value inside and
	    // returns that element; the next call given it adds its value alongside.
	    if (nodeValue != null){
		if (child == null){
		    child = XmlUtil.getNewElementNode(doc, pathChild);
		    XmlUtil.addNode(parent, child);
		}
		XmlUtil.addNode(child, nodeValue);
	    }
	    return child;
    }
  
//***************************************************************************
    public static void appendFieldMap(DocumentImpl doc, Node node, HashMap hMap){
	// HashMap key iteration order does not follow insertion order, so object-link elements may
	// come out in any order.
	Iterator iter = hMap.keySet().iterator();
	Node temp1 = null;
	// attribute-map is added even when hMap is empty, which leaves an empty element.
	Node temp2 = XmlUtil.getNewElementNode(doc, "attribute-map");
	XmlUtil.addNode(node, temp2);
	String att = null;
	while(iter.hasNext()){
	    temp1 = XmlUtil.getNewElementNode(doc, "object-link");
	    XmlUtil.addNode(temp2, temp1);
	    att = (String)iter.next();
	    XmlUtil.addNode(temp1, XmlUtil.getNewTextNode(doc, "bean-field", att));
	    // Each key is written as a bean-field and its mapped value as a dbms-column; both must be
	    // Strings for the casts.
	    XmlUtil.addNode(temp1, XmlUtil.getNewTextNode(doc, "dbms-column", (String)hMap.get(att)));
	}
    }

//***************************************************************************
    public static void appendFinder(DocumentImpl doc, Node node, Iterator iter){
	// An empty iterator adds no finder-list at all.
	if (!iter.hasNext()) return;
	Node temp1 = XmlUtil.getNewElementNode(doc, "finder-list");
	XmlUtil.addNode(node, temp1);

	Node temp = null;
	Weblogic51Finder finder = null;
	while(iter.hasNext()){
	    finder = (Weblogic51Finder)iter.next();
	    // findByPrimaryKey finders are skipped and get no finder element. getName must be
	    // non-null, or equals throws a NullPointerException.
	    if (finder.getName().equals("findByPrimaryKey")) continue;
	    temp = XmlUtil.getNewElementNode(doc, "finder");
	    XmlUtil.addNode(temp1, temp);
	    XmlUtil.addNode(temp, XmlUtil.getNewTextNode(doc, "method-name",finder.getName()));
    //	<!ELEMENT method-params (method-param*)>
	    appendParams(doc, temp, finder.getParams());
	    // A query is wrapped in parentheses and then in the CDATA start and end markers as text;
	    // for example, query a gives <![CDATA[(a)]]>. A null query gives a finder-query holding a
	    // single space.
	    if (finder.getQuery() != null)
	    XmlUtil.addNode(temp, XmlUtil.getNewTextNode(doc, "finder-query", "<![CDATA["+
		    "("+finder.getQuery()+")"+"]]>"));		    
	    else 
	    XmlUtil.addNode(temp, XmlUtil.getNewTextNode(doc, "finder-query", " "));		    
	    // Expressions come after finder-query. finder-options with finder-for-update is added only
	    // when the update string is non-null.
	    appendExpressions(doc, temp, finder.getExps());
	    if (finder.isUpdateString() != null){
		Node temp2 = XmlUtil.getNewElementNode(doc, "finder-options");
		XmlUtil.addNode(temp, temp2);
		XmlUtil.addNode(temp2, XmlUtil.getNewTextNode(doc, "finder-for-update",finder.isUpdateString()));
	    }
	}
    }

    public static void appendParams(DocumentImpl doc, Node top, ArrayList params){
	// With an empty list no method-params element is added. Otherwise the parameters keep their
	// list order, and each must be a String.
	if (params.isEmpty()) return;
	Node temp = XmlUtil.getNewElementNode(doc, "method-params");
	XmlUtil.addNode(top, temp);
	for(int i=0; i < params.size(); i++){
	    XmlUtil.addNode(temp, XmlUtil.getNewTextNode(doc, "method-param", (String)params.get(i)));
	}
    }

    /**
     * Each expression goes into its own finder-expression element holding one triple. Two
     * expressions give two elements, each with no, text, type.
     */
    public static void appendExpressions(DocumentImpl doc, Node top, ArrayList expList){
	if (expList.isEmpty()) return;
	Node temp = null;
	Weblogic51Expression exp = null;
	for(int i=0; i < expList.size(); i++){
//	<!ELEMENT finder-expression (expression-no, expression-text, expression-type)>
	    exp = (Weblogic51Expression)expList.get(i);
	    temp = XmlUtil.getNewElementNode(doc, "finder-expression");
	    XmlUtil.addNode(top, temp);
	    // Concatenating with an empty string turns the expression number into text for the
	    // element.
	    XmlUtil.addNode(temp, XmlUtil.getNewTextNode(doc, "expression-no", ""+exp.getNo()));
	    XmlUtil.addNode(temp, XmlUtil.getNewTextNode(doc, "expression-text", exp.getExpression()));
	    XmlUtil.addNode(temp, XmlUtil.getNewTextNode(doc, "expression-type", exp.getType()));
	}
    }
    
//*******************************************************************
    static boolean DEBUG = true;
    
    /**
     * Prints msg with a fixed class prefix, but only while the static DEBUG flag is true. The flag
     * is not final, so other code can change it at run time.
     */
    static void info(String msg){
	if (DEBUG)   
	    System.out.println("cobalt.deployment.descriptor.util.Weblogic51XmlUtil> "+msg);
    }

}
