/*
 * Builds WebLogic deployment descriptor DOM trees from descriptor objects. Factory methods create
 * a Xerces document whose doctype names weblogic-ejb-jar or weblogic-rdbms-jar for 6.0 or 5.1,
 * then attach a root node that holds the descriptor. The append methods write bean-specific
 * elements into a document and parent that the caller supplies. Most grouping elements are created
 * lazily through addNodeAfterChild. Each call returns the current wrapper node, and the caller
 * threads it into the next call, so a wrapper appears only once it gets a non-null child.
 */
package cobalt.deployment.util;

import cobalt.deployment.descriptor.EjbReferenceDescriptor;
import cobalt.deployment.descriptor.EnvEntry;
import cobalt.deployment.descriptor.ResourceReferenceDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60ContainerManaged;
import cobalt.deployment.descriptor.dist.Weblogic60EjbBundleDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60EjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60EntityEjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60Finder;
import cobalt.deployment.descriptor.dist.Weblogic60RoleEntry;
import cobalt.deployment.descriptor.dist.Weblogic60StatefulEjbDescriptor;
import cobalt.deployment.descriptor.dist.Weblogic60StatelessEjbDescriptor;
import cobalt.deployment.descriptor.xml.Weblogic60ContainerManagedNode;
import cobalt.deployment.descriptor.xml.Weblogic60EjbBundleNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.dom.DocumentTypeImpl;
import org.w3c.dom.Node;

/**
 * <p>WebLogic descriptor generation routines.&nbsp;
 * Generates output for version 6.0, and for 5.1 too.</p>
 *
 */

public class Weblogic60XmlUtil extends XmlUtil
{

	/**
	 * <p>Convenience method for generating output for whatever version of WebLogic you're targetting.</p>
	 */

	public static Weblogic60EjbBundleNode getNewWeblogicEjbBundleNode(Weblogic60EjbBundleDescriptor ejbBundleDescriptor, String model)
	{
		// The model string "weblogic_5_1" selects the 5.1 DTD. Any other value, including an
		// unknown one, falls through to the 6.0 variant, and a null model throws
		// NullPointerException on the equals call.
		if ( model.equals("weblogic_5_1") ) return getNewWeblogic51EjbBundleNode(ejbBundleDescriptor);
		else return getNewWeblogicEjbBundleNode(ejbBundleDescriptor);
	}

	/**
	 * Creates a fresh document whose doctype names weblogic-ejb-jar with the 6.0 public and system
	 * identifiers. It appends the bundle node as the root and then hands it the descriptor, so
	 * each call yields an independent document.
	 */
	public static Weblogic60EjbBundleNode getNewWeblogicEjbBundleNode(Weblogic60EjbBundleDescriptor ejbBundleDescriptor)
	{
		// No owner document exists yet, so null is passed; the DocumentImpl built next takes this
		// doctype.
		DocumentTypeImpl docType = new DocumentTypeImpl(null,
														"weblogic-ejb-jar",
														"-//BEA Systems, Inc.//DTD WebLogic 6.0.0 EJB//EN",
														"http://www.bea.com/servers/wls600/dtd/weblogic-ejb-jar.dtd");

		Node doc = new DocumentImpl(docType);

		// The cast is needed because the constructor takes a DocumentImpl while doc is declared as
		// a plain Node.
		Weblogic60EjbBundleNode ejbBundleNode = new Weblogic60EjbBundleNode((DocumentImpl)doc);
		// The bundle node becomes the document element, and setEjbBundleDescriptor is called only
		// after it is attached.
		doc.appendChild(ejbBundleNode);

		ejbBundleNode.setEjbBundleDescriptor(ejbBundleDescriptor);

		return ejbBundleNode;
	}

	/**
	 * Same steps as the 6.0 variant, and only the public and system identifiers differ, so output
	 * targets the 5.1 DTD while still using the 6.0 node class.
	 */
	public static Weblogic60EjbBundleNode getNewWeblogic51EjbBundleNode(Weblogic60EjbBundleDescriptor ejbBundleDescriptor)
	{
		DocumentTypeImpl docType = new DocumentTypeImpl(null,
														"weblogic-ejb-jar",
														"-//BEA Systems, Inc.//DTD WebLogic 5.1.0 EJB//EN",
														"http://www.bea.com/servers/wls510/dtd/weblogic-ejb-jar.dtd");

		Node doc = new DocumentImpl(docType);

		Weblogic60EjbBundleNode ejbBundleNode = new Weblogic60EjbBundleNode((DocumentImpl)doc);
		doc.appendChild(ejbBundleNode);

		ejbBundleNode.setEjbBundleDescriptor(ejbBundleDescriptor);

		return ejbBundleNode;
	}

	/**
	 * <p>WebLogic 6.0 CMP container managed node, i.e. persistence info, but not part of EJB spec.</p>
	 * @return Weblogic60ContainerManagedNode DOM node
	 */
	public static Weblogic60ContainerManagedNode getNewWeblogicCMPNode(Weblogic60ContainerManaged containerManaged)
	{
		DocumentTypeImpl docType = new DocumentTypeImpl
		(
			null,
			"weblogic-rdbms-jar",
			"-//BEA Systems, Inc.//DTD WebLogic 6.0.0 EJB 1.1 RDBMS Persistence//EN",
			"http://www.bea.com/servers/wls600/dtd/weblogic-rdbms11-persistence-600.dtd"
		);

		// Unlike the bundle factories, doc is declared as DocumentImpl, so no cast is needed; the
		// root is attached before setDescriptor, matching the bundle order.
		DocumentImpl doc = new DocumentImpl(docType);

		Weblogic60ContainerManagedNode containerManagedNode = new Weblogic60ContainerManagedNode(doc);
		doc.appendChild(containerManagedNode);
		containerManagedNode.setDescriptor(containerManaged);

		return containerManagedNode;
	}

	/**
	 * The 5.1 counterpart of the CMP factory; only the RDBMS persistence DTD identifiers differ.
	 */
	public static Weblogic60ContainerManagedNode getNewWeblogic51CMPNode(Weblogic60ContainerManaged containerManaged)
	{
		DocumentTypeImpl docType = new DocumentTypeImpl
		(
			null,
			"weblogic-rdbms-jar",
			"-//BEA Systems, Inc.//DTD WebLogic 5.1.0 EJB RDBMS Persistence//EN",
			"http://www.bea.com/servers/wls510/dtd/weblogic-rdbms-persistence.dtd"
		);

		DocumentImpl doc = new DocumentImpl(docType);

		Weblogic60ContainerManagedNode containerManagedNode = new Weblogic60ContainerManagedNode(doc);
		doc.appendChild(containerManagedNode);
		containerManagedNode.setDescriptor(containerManaged);

		return containerManagedNode;
	}

	/**
	 * Writes one security-role-assignment per entry, in iterator order. Each
	 * role-name is followed by that role's principal-name elements. An empty iterator writes
	 * nothing, not even the wrapper.
	 */
	public static void appendRoleMapping(DocumentImpl doc, Node parentNode, Iterator iter)
	{
		// Returning before any element is created means an empty iterator leaves parentNode
		// untouched.
		if (!iter.hasNext()) return;

		// <security-role-assignment> ...
		Node roleNode = null;

		Weblogic60RoleEntry roleEntry = null;

		// <role-name> R </role-name> <principal-name> P* </principal-name> ...
		Node rNode = null;

		while (iter.hasNext())
		{
			// Each element must be a Weblogic60RoleEntry; any other type throws ClassCastException
			// here.
			roleEntry = (Weblogic60RoleEntry)iter.next();
			roleNode = XmlUtil.getNewElementNode(doc,"security-role-assignment");
			// The assignment is attached to parentNode before its children are added, so
			// assignments appear in iterator order.
			XmlUtil.addNode(parentNode,roleNode);
			rNode = XmlUtil.getNewTextNode(doc,"role-name",roleEntry.getName());
			roleNode.appendChild(rNode);
			// Principals follow whatever order the set's iterator gives. The cast is unchecked, so
			// a non-String member fails only when it is read here.
			for (String principal : (Set<String>)roleEntry.getPrincipals())
			{
				roleNode.appendChild(XmlUtil.getNewTextNode(doc,"principal-name",principal));
			}
		}
	}


	/**
	 * Writes a stateless-session-descriptor that is always attached to parent, even when every
	 * inner value is null. It holds an optional pool group and an optional stateless-clustering
	 * group. Example: if only the max-beans-in-free-pool text node is non-null, the output is
	 * stateless-session-descriptor > pool > max-beans-in-free-pool, with no clustering wrapper.
	 */
	public static void appendStateless(DocumentImpl doc, Node parent, Weblogic60StatelessEjbDescriptor d)
	{
		Node poolNode = null;
		Node innerNode = null;

		Node sessionDescNode = XmlUtil.getNewElementNode(doc,"stateless-session-descriptor");
		XmlUtil.addNode(parent, sessionDescNode);

		innerNode = XmlUtil.getNewTextNode(doc,"max-beans-in-free-pool",d.getMaxBeansInFreePoolValue());
		// poolNode starts null, so the first non-null text node creates and attaches pool, and
		// later calls reuse the returned wrapper.
		poolNode = addNodeAfterChild(doc, sessionDescNode, poolNode, "pool", innerNode); //lookforwards
		innerNode = XmlUtil.getNewTextNode(doc,"initial-beans-in-free-pool",d.getInitialBeansInFreePoolValue());
		poolNode = addNodeAfterChild(doc, sessionDescNode, poolNode, "pool", innerNode);

		innerNode = XmlUtil.getNewTextNode(doc,"stateless-bean-is-clusterable", d.isClusterableValue());
		// Passing null rather than poolNode starts a separate stateless-clustering wrapper;
		// passing poolNode would put the clustering values inside pool.
		poolNode = addNodeAfterChild(doc, sessionDescNode, null, "stateless-clustering", innerNode);

		innerNode = XmlUtil.getNewTextNode(doc,"stateless-bean-load-algorithm", d.getLoadAlgorithm());
		poolNode = addNodeAfterChild(doc, sessionDescNode, poolNode, "stateless-clustering", innerNode);

		innerNode = XmlUtil.getNewTextNode(doc,"stateless-bean-call-router-class-name", d.getCallRouterClass());
		poolNode = addNodeAfterChild(doc, sessionDescNode, poolNode, "stateless-clustering", innerNode);

		innerNode = XmlUtil.getNewTextNode(doc,"stateless-bean-methods-are-idempotent", d.isIdempotentValue());
		poolNode = addNodeAfterChild(doc, sessionDescNode, poolNode, "stateless-clustering", innerNode); //finished lookforwards
	}




	/**
	 * Writes stateful-session-descriptor with up to three lazy groups (session cache, lifecycle,
	 * clustering) plus two direct children. Element order follows the call order below.
	 */
	public static void appendStateful(DocumentImpl doc, Node parent, Weblogic60StatefulEjbDescriptor d)
	{
		Node cacheNode = null;
		Node innerNode = null;

		Node sessionDescNode = XmlUtil.getNewElementNode(doc,"stateful-session-descriptor");
		XmlUtil.addNode(parent, sessionDescNode);

		innerNode = XmlUtil.getNewTextNode(doc,"max-beans-in-cache",d.getMaxBeansInCacheString());
		cacheNode = addNodeAfterChild(doc, sessionDescNode, cacheNode, "stateful-session-cache", innerNode); //lookforwards
		innerNode = XmlUtil.getNewTextNode(doc,"idle-timeout-seconds",d.getIdleTimeoutSecString());
		cacheNode = addNodeAfterChild(doc, sessionDescNode, cacheNode, "stateful-session-cache", innerNode);
		innerNode = XmlUtil.getNewTextNode(doc,"cache-type", d.getCacheType());
		cacheNode = addNodeAfterChild(doc, sessionDescNode, cacheNode, "stateful-session-cache", innerNode);

		innerNode = XmlUtil.getNewTextNode(doc,"passivation-strategy",d.getPassivStrategy());
		// The null starts a lifecycle wrapper that holds only passivation-strategy.
		cacheNode = addNodeAfterChild(doc, sessionDescNode, null, "lifecycle", innerNode); //finished lookforwards

		// persistent-store-dir goes straight under the descriptor, between the lifecycle and
		// clustering groups, so its position depends on this call order.
		innerNode = XmlUtil.getNewTextNode(doc,"persistent-store-dir",d.getPersistentStoreDir());
		XmlUtil.addNode(sessionDescNode,innerNode);
		// Resetting cacheNode is what makes the next call open a new stateful-session-clustering
		// wrapper; without it, home-is-clusterable would land inside lifecycle.
		cacheNode = innerNode = null;

		innerNode = XmlUtil.getNewTextNode(doc,"home-is-clusterable",d.isClusterableValue());
		cacheNode = addNodeAfterChild(doc, sessionDescNode, cacheNode, "stateful-session-clustering", innerNode); //lookforwards
		innerNode = XmlUtil.getNewTextNode(doc,"home-load-algorithm",d.getLoadAlgorithm());
		cacheNode = addNodeAfterChild(doc, sessionDescNode, cacheNode, "stateful-session-clustering", innerNode);
		innerNode = XmlUtil.getNewTextNode(doc,"home-call-router-class-name",d.getCallRouterClass());
		cacheNode = addNodeAfterChild(doc, sessionDescNode, cacheNode, "stateful-session-clustering", innerNode);
		innerNode = XmlUtil.getNewTextNode(doc,"replication-type",d.getReplicationType());
		cacheNode = addNodeAfterChild(doc, sessionDescNode, cacheNode, "stateful-session-clustering", innerNode); //finished lookforwards

		// allow-concurrent-calls is added directly and last, after the clustering group.
		innerNode = XmlUtil.getNewTextNode(doc,"allow-concurrent-calls",d.allowConcurrentCallsString());
		XmlUtil.addNode(sessionDescNode,innerNode);
	}


	/**
	 * Builds entity-descriptor with the groups pool, entity-cache, lifecycle, persistence (with
	 * nested persistence-type and persistence-use) and entity-clustering, in that order. Each
	 * wrapper is created only when it gets a child, while entity-descriptor itself is always
	 * attached.
	 */
	public static void appendEntity(DocumentImpl doc, Node parent, Weblogic60EntityEjbDescriptor d)
	{
		Node poolNode = null;
		Node innerNode = null;

		Node entityDescriptorNode = XmlUtil.getNewElementNode(doc,"entity-descriptor");
		XmlUtil.addNode(parent,entityDescriptorNode);

		innerNode = XmlUtil.getNewTextNode(doc,"max-beans-in-free-pool",d.getMaxBeansInFreePoolValue());
		poolNode = addNodeAfterChild(doc, entityDescriptorNode, poolNode, "pool", innerNode); //lookforwards
		innerNode = XmlUtil.getNewTextNode(doc,"initial-beans-in-free-pool",d.getInitialBeansInFreePoolValue());
		poolNode = addNodeAfterChild(doc, entityDescriptorNode, poolNode, "pool", innerNode); //finished lookforwards
		// The reset makes the cache values start their own entity-cache wrapper instead of joining
		// pool.
		poolNode = null;

		innerNode = XmlUtil.getNewTextNode(doc,"max-beans-in-cache",d.getMaxBeansInCacheString());
		poolNode = addNodeAfterChild(doc, entityDescriptorNode, poolNode, "entity-cache", innerNode);
		innerNode = XmlUtil.getNewTextNode(doc,"idle-timeout-seconds",d.getIdleTimeoutSecString());
		poolNode = addNodeAfterChild(doc, entityDescriptorNode, poolNode, "entity-cache", innerNode);
		innerNode = XmlUtil.getNewTextNode(doc,"read-timeout-seconds",d.getReadTimeoutSecString());
		poolNode = addNodeAfterChild(doc, entityDescriptorNode, poolNode, "entity-cache", innerNode);
		innerNode = XmlUtil.getNewTextNode(doc,"concurrency-strategy",d.getConcurrencyStrategy());
		poolNode = addNodeAfterChild(doc, entityDescriptorNode, poolNode, "entity-cache", innerNode); //finished lookforwards
		// The same reset makes passivation-strategy open a lifecycle wrapper rather than extend
		// entity-cache.
		poolNode = null;

		innerNode = XmlUtil.getNewTextNode(doc,"passivation-strategy",d.getPassivStrategy());
		poolNode = addNodeAfterChild(doc, entityDescriptorNode, poolNode, "lifecycle", innerNode); //lookforwards

		innerNode = XmlUtil.getNewTextNode(doc,"is-modified-method-name",d.getIsModifiedMethod());
		// The literal null opens the persistence wrapper afresh, so the lifecycle node returned
		// above is dropped.
		poolNode = addNodeAfterChild(doc, entityDescriptorNode, null, "persistence", innerNode); //lookforwards
		innerNode = XmlUtil.getNewTextNode(doc,"delay-updates-until-end-of-tx",d.isDelayUpdatesEndTxString());
		poolNode = addNodeAfterChild(doc, entityDescriptorNode, poolNode, "persistence", innerNode);
		// The helper receives the persistence wrapper, which may still be null, and returns it,
		// possibly newly created. db-is-shared is then appended to that same wrapper after
		// persistence-type.
		poolNode = getPersistenceTypeNode(doc,entityDescriptorNode, poolNode, "persistence", d);
		innerNode = XmlUtil.getNewTextNode(doc,"db-is-shared",d.isDbSharedString());
		poolNode = addNodeAfterChild(doc, entityDescriptorNode, poolNode, "persistence", innerNode);
		poolNode = getPersistenceUseNode(doc,entityDescriptorNode, poolNode, "persistence", d); //finished lookforwards

		innerNode = XmlUtil.getNewTextNode(doc,"home-is-clusterable",d.isClusterableValue());
		// The null starts entity-clustering as a new wrapper rather than continuing persistence.
		poolNode = addNodeAfterChild(doc, entityDescriptorNode, null, "entity-clustering", innerNode); //lookforwards
		innerNode = XmlUtil.getNewTextNode(doc,"home-load-algorithm",d.getLoadAlgorithm());
		poolNode = addNodeAfterChild(doc, entityDescriptorNode, poolNode, "entity-clustering", innerNode);
		innerNode = XmlUtil.getNewTextNode(doc,"home-call-router-class-name",d.getCallRouterClass());
		poolNode = addNodeAfterChild(doc, entityDescriptorNode, poolNode, "entity-clustering", innerNode); //finished lookforwards
	}


	/**
	 * Builds persistence-type (type-identifier, type-version, type-storage) inside the persistence
	 * wrapper passed as parentsChild. Because this sits two levels deep, each step first creates
	 * and attaches the persistence wrapper under parent when a text node exists and none is there
	 * yet. addNodeAfterChild alone would only create persistence-type. Returns the persistence
	 * wrapper, which is still null if all three text nodes are null.
	 */
	static Node getPersistenceTypeNode(DocumentImpl doc, Node parent, Node parentsChild, String parentLabel, Weblogic60EntityEjbDescriptor d)
	{
		Node personTypeNode = null;
		Node typeIdentifierNode = XmlUtil.getNewTextNode(doc,"type-identifier",d.getPersistentTypeId());
		if ( typeIdentifierNode != null && parentsChild == null )
		{
			parentsChild = XmlUtil.getNewElementNode(doc, parentLabel);
			XmlUtil.addNode(parent,parentsChild);
		}

		// When typeIdentifierNode is null, parentsChild may still be null here; addNodeAfterChild
		// returns early on a null child, so the null parent is never used.
		personTypeNode = addNodeAfterChild(doc, parentsChild, null, "persistence-type", typeIdentifierNode); //lookforwards

		Node typeVersionNode = XmlUtil.getNewTextNode(doc,"type-version",d.getPersistentTypeVersion());
		if ( typeVersionNode != null && parentsChild == null )
		{
			parentsChild = XmlUtil.getNewElementNode(doc, parentLabel);
			XmlUtil.addNode(parent,parentsChild);
		}

		// personTypeNode carries the persistence-type wrapper between steps, so all three values
		// share one element.
		personTypeNode = addNodeAfterChild(doc, parentsChild, personTypeNode, "persistence-type", typeVersionNode);

		Node typeStorageNode = XmlUtil.getNewTextNode(doc,"type-storage",d.getPersistentTypeStorage());
		if ( typeStorageNode != null && parentsChild == null )
		{
			parentsChild = XmlUtil.getNewElementNode(doc, parentLabel);
			XmlUtil.addNode(parent,parentsChild);
		}

		personTypeNode = addNodeAfterChild(doc,parentsChild,personTypeNode,"persistence-type",typeStorageNode); //finished lookforwards

		return parentsChild;
	}


	/**
	 * Uses the same two-level pattern for persistence-use, with only type-identifier and
	 * type-version, and returns the possibly newly created persistence wrapper.
	 */
	static Node getPersistenceUseNode(DocumentImpl doc, Node parent, Node parentsChild, String parentLabel, Weblogic60EntityEjbDescriptor d)
	{
		Node personUseNode = null;
		Node typeIdentifierNode = XmlUtil.getNewTextNode(doc,"type-identifier",d.getPersistenceUseTypeId());
		if ( typeIdentifierNode != null && parentsChild == null )
		{
			parentsChild = XmlUtil.getNewElementNode(doc, parentLabel);
			XmlUtil.addNode(parent,parentsChild);
		}

		personUseNode = addNodeAfterChild(doc, parentsChild, null, "persistence-use", typeIdentifierNode); //lookforwards

		Node typeVersionNode = XmlUtil.getNewTextNode(doc,"type-version",d.getPersistenceUseTypeVersion());
		if ( typeVersionNode != null && parentsChild == null )
		{
			parentsChild = XmlUtil.getNewElementNode(doc, parentLabel);
			XmlUtil.addNode(parent,parentsChild);
		}
		personUseNode = addNodeAfterChild(doc, parentsChild, personUseNode, "persistence-use", typeVersionNode); //finished lookforwards
		return parentsChild;
	}


	/**
	 * transaction-descriptor is added to parent only when the trans-timeout-seconds text node is
	 * non-null; otherwise nothing is written.
	 */
	public static void appendTransactionDescriptorNode(DocumentImpl doc, Node parent, Weblogic60EjbDescriptor d)
	{
		Node innerNode = null;
		Node transactionNode = null;

		/*
		<transaction-descriptor>
		<trans-timeout-seconds> N </trans-timeout-seconds>
		</transaction-descriptor>
		*/

		innerNode = XmlUtil.getNewTextNode(doc,"trans-timeout-seconds",d.getTransTimeoutSecValue());
		transactionNode = addNodeAfterChild(doc,parent,null,"transaction-descriptor",innerNode);
	}

	/**
	 * Children go into the wrapper in a fixed order: resource descriptions first, then
	 * resource-env descriptions, then EJB reference descriptions.
	 */
	public static void appendReferenceDescriptorNode(DocumentImpl doc, Node parent, Weblogic60EjbDescriptor d)
	{
		// <reference-descriptor> ... </reference-descriptor>
		Node resourceRefDescNode = XmlUtil.getNewElementNode(doc,"reference-descriptor");

		appendResourceNode(doc,resourceRefDescNode, d.getResourceIterator());
		appendEnvReferenceNode(doc,resourceRefDescNode, d.getEnvsIterator());
		appendEjbReferenceNode(doc,resourceRefDescNode, d.getEjbReferenceIterator());

		// The wrapper is built detached and filled first. It is attached only if at least one
		// reference child ended up in it, so a bean with no references gets no
		// reference-descriptor.
		if ( resourceRefDescNode.getChildNodes().getLength() > 0 ) XmlUtil.addNode(parent,resourceRefDescNode);
	}


	/**
	 * Writes one resource-description per element, holding resource-ref-name and jndi-name, in
	 * iterator order; each element must be a ResourceReferenceDescriptor.
	 */
	public static void appendResourceNode(DocumentImpl doc, Node parent, Iterator iter)
	{
		if (!iter.hasNext()) return;

		ResourceReferenceDescriptor resRefDesc = null;

		/*
		<resource-description>
			<resource-ref-name>[durable/nondurable]</resource-ref-name>
			<jndi-name>jms/{InputName}FactoryTopic</jndi-name>
		</resource-description>
		*/
		Node resRefDescNode = null;

		// <resource-description> ...
		while (iter.hasNext())
		{
			resRefDesc = (ResourceReferenceDescriptor)iter.next();

			resRefDescNode = XmlUtil.getNewElementNode(doc,"resource-description");
			XmlUtil.addNode(parent,resRefDescNode);

			XmlUtil.addNode(resRefDescNode,XmlUtil.getNewTextNode(doc,"resource-ref-name",resRefDesc.getName()));
			XmlUtil.addNode(resRefDescNode,XmlUtil.getNewTextNode(doc,"jndi-name",resRefDesc.getJndiName()));
		}
	}


	/**
	 * Writes one resource-env-description per EnvEntry, in iterator order; an empty iterator
	 * writes nothing.
	 */
	public static void appendEnvReferenceNode(DocumentImpl doc, Node parent, Iterator iter)
	{
		if (!iter.hasNext()) return;

		EnvEntry envDesc = null;

		/*
		<resource-env-description>
			<res-env-ref-name>...</res-env-ref-name>
			<jndi-name>...</jndi-name>
		</resource-env-description>
		*/

		Node envDescNode = null;

		// <resource-env-description> ...
		while (iter.hasNext())
		{
			envDesc = (EnvEntry)iter.next();

			envDescNode = XmlUtil.getNewElementNode(doc,"resource-env-description");
			XmlUtil.addNode(parent,envDescNode);

			XmlUtil.addNode(envDescNode,XmlUtil.getNewTextNode(doc,"res-env-ref-name",envDesc.getName()));
			XmlUtil.addNode(envDescNode,XmlUtil.getNewTextNode(doc,"jndi-name",envDesc.getName()));
		}
	}


	/**
	 * Writes one ejb-reference-description per EjbReferenceDescriptor, holding ejb-ref-name and
	 * jndi-name, in iterator order.
	 */
	public static void appendEjbReferenceNode(DocumentImpl doc, Node parent, Iterator iter)
	{
		if (!iter.hasNext()) return;

		EjbReferenceDescriptor ejbRefDesc = null;

		/*
		<ejb-reference-description>
			<ejb-ref-name></ejb-ref-name>
			<jndi-name></jndi-name>
		</ejb-reference-description>
		*/

		Node ejbRefDescNode = null;

		// <ejb-reference-description> ...
		while (iter.hasNext())
		{
			ejbRefDesc = (EjbReferenceDescriptor)iter.next();

			ejbRefDescNode = XmlUtil.getNewElementNode(doc,"ejb-reference-description");
			XmlUtil.addNode(parent,ejbRefDescNode);

			XmlUtil.addNode(ejbRefDescNode,XmlUtil.getNewTextNode(doc,"ejb-ref-name",ejbRefDesc.getName()));
			XmlUtil.addNode(ejbRefDescNode,XmlUtil.getNewTextNode(doc,"jndi-name",ejbRefDesc.getJndiName()));
		}
	}


	/**
	 * Builds a weblogic-rdbms-bean with the same entity-cache, lifecycle, persistence and
	 * entity-clustering groups as appendEntity. It has no pool and no persistence-type or
	 * persistence-use, and its persistence group ends with db-is-shared.
	 */
	public static void appendContainerManagedBeanNode(DocumentImpl doc, Node parent, Weblogic60EntityEjbDescriptor d)
	{
		Node cacheNode = null;
		Node innerNode = null;

		Node entityDescriptorNode = XmlUtil.getNewElementNode(doc,"weblogic-rdbms-bean");
		XmlUtil.addNode(parent,entityDescriptorNode);

		innerNode = XmlUtil.getNewTextNode(doc,"max-beans-in-cache",d.getMaxBeansInCacheString());
		cacheNode = addNodeAfterChild(doc, entityDescriptorNode, cacheNode, "entity-cache", innerNode); //lookforwards
		innerNode = XmlUtil.getNewTextNode(doc,"idle-timeout-seconds",d.getIdleTimeoutSecString());
		cacheNode = addNodeAfterChild(doc, entityDescriptorNode, cacheNode, "entity-cache", innerNode);
		innerNode = XmlUtil.getNewTextNode(doc,"read-timeout-seconds",d.getReadTimeoutSecString());
		cacheNode = addNodeAfterChild(doc, entityDescriptorNode, cacheNode, "entity-cache", innerNode);
		innerNode = XmlUtil.getNewTextNode(doc,"concurrency-strategy",d.getConcurrencyStrategy());
		cacheNode = addNodeAfterChild(doc, entityDescriptorNode, cacheNode, "entity-cache", innerNode); //finished lookforwards
		// The reset makes passivation-strategy open a lifecycle wrapper instead of joining
		// entity-cache.
		cacheNode = null;

		innerNode = XmlUtil.getNewTextNode(doc,"passivation-strategy",d.getPassivStrategy());
		cacheNode = addNodeAfterChild(doc, entityDescriptorNode, null, "lifecycle", innerNode); //lookforwards

		innerNode = XmlUtil.getNewTextNode(doc,"is-modified-method-name",d.getIsModifiedMethod());
		// The null opens a fresh persistence wrapper, so the lifecycle node returned above is not
		// reused.
		cacheNode = addNodeAfterChild(doc, entityDescriptorNode, null, "persistence", innerNode); //lookforwards
		innerNode = XmlUtil.getNewTextNode(doc,"delay-updates-until-end-of-tx",d.isDelayUpdatesEndTxString());
		cacheNode = addNodeAfterChild(doc, entityDescriptorNode, cacheNode, "persistence", innerNode);
		innerNode = XmlUtil.getNewTextNode(doc,"db-is-shared",d.isDbSharedString());
		cacheNode = addNodeAfterChild(doc, entityDescriptorNode, cacheNode, "persistence", innerNode);

		innerNode = XmlUtil.getNewTextNode(doc,"home-is-clusterable",d.isClusterableValue());
		cacheNode = addNodeAfterChild(doc, entityDescriptorNode, null, "entity-clustering", innerNode); //lookforwards
		innerNode = XmlUtil.getNewTextNode(doc,"home-load-algorithm",d.getLoadAlgorithm());
		cacheNode = addNodeAfterChild(doc, entityDescriptorNode, cacheNode, "entity-clustering", innerNode);
		innerNode = XmlUtil.getNewTextNode(doc,"home-call-router-class-name",d.getCallRouterClass());
		cacheNode = addNodeAfterChild(doc, entityDescriptorNode, cacheNode, "entity-clustering", innerNode); //finished lookforwards
	}


	/**
	 * Core of the lookforwards pattern. A null childNode returns parentsChild unchanged, so absent
	 * values create nothing. A null parentsChild means no wrapper exists yet, so one named
	 * parentLabel is created and attached to parent before the child goes in. Example: calls with
	 * (null, A) then (W, B) yield one wrapper W holding A then B, while (null, null) returns null
	 * and writes nothing.
	 */
	public static Node addNodeAfterChild(DocumentImpl doc,Node parent,Node parentsChild,String parentLabel, Node childNode)
	{
		if ( childNode == null ) return parentsChild;
		if ( parentsChild == null )
		{
			parentsChild = XmlUtil.getNewElementNode(doc, parentLabel);
			XmlUtil.addNode(parent, parentsChild);
		}
		XmlUtil.addNode(parentsChild, childNode);
		return parentsChild;
	}


	/**
	 * Writes one field-map per key, with cmp-field holding the key and dbms-column its mapped
	 * value; keys and values must be Strings. HashMap iteration order is unspecified, so field-map
	 * order can differ between maps with the same content.
	 */
	public static void appendFieldMap(DocumentImpl doc, Node parent, HashMap fieldDBMap)
	{
		if ( fieldDBMap.size() == 0 ) return;

		Node fieldMapNode = null;
		Iterator iter = fieldDBMap.keySet().iterator();
		while( iter.hasNext() )
		{
			fieldMapNode = XmlUtil.getNewElementNode(doc, "field-map");
			XmlUtil.addNode(parent,fieldMapNode);
			//<cmp-field> cmp-field1 </cmp-field>
			//<dbms-column> DEF </dbms-column>
			String fieldName =  (String)iter.next();
			XmlUtil.addNode(fieldMapNode,XmlUtil.getNewTextNode(doc, "cmp-field", fieldName));
			XmlUtil.addNode(fieldMapNode,XmlUtil.getNewTextNode(doc, "dbms-column", (String)fieldDBMap.get(fieldName)));
		}
	}


	public static void appendFinder(DocumentImpl doc, Node parent, Iterator iter)
	{
		if (!iter.hasNext()) return;

		while ( iter.hasNext() )
		{
			Weblogic60Finder finder = (Weblogic60Finder)iter.next();
			// endsWith is case-sensitive. "findByPrimaryKey" is skipped, but "ejbFindByPrimaryKey"
			// is written because its F is upper case.
			if ( finder.getName().endsWith("findByPrimaryKey") ) continue;
			Node finderNode = XmlUtil.getNewElementNode(doc, "finder");
			XmlUtil.addNode(parent,finderNode);
/*
			<finder>
				<finder-name> findByCMPFieldName </finder-name>
				<finder-param> java.lang.String </finder-param>
				<finder-query> SQL Query </finder-query>
				<finder-for-update> false </finder-for-update>
			</finder>
*/
			XmlUtil.addNode(finderNode,XmlUtil.getNewTextNode(doc, "finder-name", finder.getName()));
			// finder-param elements sit between finder-name and finder-query, in list order.
			appendParams(doc, finderNode, finder.getParams());
			XmlUtil.addNode(finderNode,XmlUtil.getNewTextNode(doc, "finder-query", finder.getQuery()));
			XmlUtil.addNode(finderNode,XmlUtil.getNewTextNode(doc, "finder-for-update", finder.isUpdateString()));
		}
	}


	/**
	 * Writes one finder-param per entry in index order, and each entry must be a String; the
	 * isEmpty check only skips the loop.
	 */
	public static void appendParams(DocumentImpl doc, Node parent, ArrayList params)
	{
		if (params.isEmpty()) return;
		for (int i=0; i<params.size(); i++)
			XmlUtil.addNode(parent,XmlUtil.getNewTextNode(doc, "finder-param", (String)params.get(i)));
	}

	/**
	 * Static and non-final, so it acts as one mutable switch shared by every caller of info.
	 */
	static boolean DEBUG = true;

	/**
	 * Prints the message with a fixed class prefix to standard output, but only while DEBUG is
	 * true.
	 */
	static void info(String s) { if ( DEBUG ) System.out.println("cobalt.deployment.descriptor.util.Weblogic60XmlUtil> "+s); }

}
