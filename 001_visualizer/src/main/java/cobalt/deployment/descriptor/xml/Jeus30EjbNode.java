/*
 * Fills one bean element of the bean list with child elements describing a single EJB descriptor.
 * setEjbDescriptor always writes the common leading fields, then the fields of whichever stateful,
 * bean-managed or container-managed subclass the descriptor is, then the common trailing fields,
 * so child order in the output follows this call order. The append helpers share the owning
 * document and each adds elements under the given parent. Helpers fed by an iterator add nothing
 * when the iterator is empty, and the clustering helpers add nothing unless clustering is on.
 */
package cobalt.deployment.descriptor.xml;

import cobalt.deployment.descriptor.EnvEntry;
import cobalt.deployment.descriptor.Field;
import cobalt.deployment.descriptor.MethodDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30BMPEjbDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30CMPEjbDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30EjbCluster;
import cobalt.deployment.descriptor.dist.Jeus30EjbDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30PoolConfig;
import cobalt.deployment.descriptor.dist.Jeus30ReferenceDescriptor;
import cobalt.deployment.descriptor.dist.Jeus30StatefulEjbDescriptor;
import cobalt.deployment.util.XmlUtil;

import java.util.Iterator;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.dom.ElementImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class Jeus30EjbNode extends ElementNode
{
	/**
	 * aTag is the element name itself, chosen by the caller from the bean kind, for example
	 * stateful or container-managed.
	 */
	public Jeus30EjbNode(Document aDoc, String aTag )
	{
		super((DocumentImpl)aDoc, aTag);
	}

	/**
	 * At most one subclass section is added, from the first instanceof test that matches; a
	 * descriptor matching none gets only the two common sections.
	 */
	public void setEjbDescriptor(Jeus30EjbDescriptor aEjb)
	{
		Document aD = getOwnerDocument();

		appendStateless1((DocumentImpl)aD, this, aEjb);
		// Initialize Type-Dependent Elements
		if ( aEjb instanceof Jeus30StatefulEjbDescriptor )
		{
			appendStatefulOnly((DocumentImpl)aD, this, (Jeus30StatefulEjbDescriptor)aEjb);
		}
		else if ( aEjb instanceof Jeus30BMPEjbDescriptor )
		{
			appendBMPOnly((DocumentImpl)aD, this, (Jeus30BMPEjbDescriptor)aEjb);
		}
		else if ( aEjb instanceof Jeus30CMPEjbDescriptor )
		{
			appendCMPOnly((DocumentImpl)aD, this, (Jeus30CMPEjbDescriptor)aEjb);
		}

		appendStateless2((DocumentImpl)aD, this, aEjb);

	}

	/**
	 * Writes the leading fields shared by every bean kind; the bean-pool element always closes
	 * this section, ahead of any subclass fields.
	 */
	void appendStateless1(DocumentImpl aDoc, ElementNode aParent, Jeus30EjbDescriptor aEjb)
	{
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "ejb-name", aEjb.getEjbName()));
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "export-port", aEjb.getExportPortValue()));
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "export-name", aEjb.getExportName()));
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "export-iiop", aEjb.isExportIIOPValue()));
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "isLocalInvocationOptimized", aEjb.isLocalInvocOptimizedValue()));
		appendPool(aDoc, this, aEjb.getBeanPool(), "bean-pool");
	}

	/**
	 * Writes the trailing shared fields. env and the two reference lists appear only when
	 * non-empty, capacity always, clustering only when enabled, and run-as-identity only when
	 * isRunAsId is true, carrying its role and principal names.
	 */
	void appendStateless2(DocumentImpl aDoc, ElementNode aParent, Jeus30EjbDescriptor aEjb)
	{
		appendEnvDescriptorNode(aDoc, this, aEjb.getEnvs().iterator());
		// ejb-ref and res-ref use the same helper; only the values of each map are written, so the
		// map keys never reach the XML.
		appendReferenceDescriptorNode(aDoc, this, aEjb.getEjbRef().values().iterator(), "ejb-ref");
		appendReferenceDescriptorNode(aDoc, this, aEjb.getResRef().values().iterator(), "res-ref");
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "capacity", aEjb.getCapacityValue()));
		appendClusteringNode(aDoc, this, aEjb.getCluster());

		if ( aEjb.isRunAsId() )
		{
			Node aRunAs = XmlUtil.getNewElementNode(aDoc, "run-as-identity");
			aParent.appendChild(aRunAs);
			XmlUtil.addNode(aRunAs, XmlUtil.getNewTextNode(aDoc, "role-name", aEjb.getRunAsRoleName()));
			XmlUtil.addNode(aRunAs, XmlUtil.getNewTextNode(aDoc, "principal-name", aEjb.getRunAsPrincipalName()));
		}
	}

	/**
	 * Stateful-only fields: after the timeouts and the two pools come the file-db path and name
	 * and the min-hole and packing-rate values, none of which the entity-bean sections write.
	 */
	void appendStatefulOnly(DocumentImpl aDoc, ElementNode aParent, Jeus30StatefulEjbDescriptor aSf)
	{
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "passivation-timeout", aSf.getPassivationTimeoutValue()));
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "disconnect-timeout", aSf.getDisconnectTimeoutValue()));
		appendPool(aDoc, aParent, aSf.getConPool(), "connect-pool");
		appendPool(aDoc, this, aSf.getThreadPool(), "thread-pool");

		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "file-db-path", aSf.getFileDbPath()));
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "file-db-name", aSf.getFileDbName()));
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "min-hole", aSf.getMinHoleValue()));
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "packing-rate", aSf.getPackingRateValue()));
	}

	/**
	 * Bean-managed fields share their first five elements with the container-managed section; the
	 * non-modifying-methods list ends this section and may add nothing.
	 */
	void appendBMPOnly(DocumentImpl aDoc, ElementNode aParent, Jeus30BMPEjbDescriptor aBmp)
	{
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "passivation-timeout", aBmp.getPassivationTimeoutValue()));
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "disconnect-timeout", aBmp.getDisconnectTimeoutValue()));
		appendPool(aDoc, aParent, aBmp.getConPool(), "connect-pool");
		appendPool(aDoc, aParent, aBmp.getThreadPool(), "thread-pool");
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "engine-type", aBmp.getEngineType()));
		appendNonModifyingMethods(aDoc, aParent, aBmp.getMethodDescriptorIterator());
	}

	/**
	 * Container-managed fields extend the bean-managed list with fetch size and init caching. Then
	 * come the method, field, key and finder lists, and finally the database, table and isolation
	 * settings, in that order.
	 */
	void appendCMPOnly(DocumentImpl aDoc, ElementNode aParent, Jeus30CMPEjbDescriptor aCmp)
	{
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "passivation-timeout", aCmp.getPassivationTimeoutValue()));
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "disconnect-timeout", aCmp.getDisconnectTimeoutValue()));
		appendPool(aDoc, aParent, aCmp.getConPool(), "connect-pool");
		appendPool(aDoc, aParent, aCmp.getThreadPool(), "thread-pool");
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "engine-type", aCmp.getEngineType()));
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "fetch-size", aCmp.getFetchSizeValue()));
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "init-caching", aCmp.isInitCachingValue()));
		appendNonModifyingMethods(aDoc, aParent, aCmp.getMethodDescriptorIterator());
		appendCmpFields(aDoc, aParent, aCmp);
		appendPrimKeys(aDoc, aParent, aCmp.getPrimKeyIterator());
		appendFindMethods(aDoc, aParent, aCmp);
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "db-vendor", aCmp.getDbVendor()));
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "data-source-name", aCmp.getDsName()));
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "is-creating-table", aCmp.isCreateTableValue()));
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "is-deleting-table", aCmp.isDeleteTableValue()));
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "table-name", aCmp.getTableName()));
		XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "isolation-level", aCmp.getIsolationLevel()));
	}

	// Common Utility Methods

	void appendPool(DocumentImpl aDoc, ElementNode aParent, Jeus30PoolConfig aPool, String aTag)
	{
		// Wraps the four pool settings in an element named by aTag, so the same layout serves
		// bean-pool, connect-pool and thread-pool. The wrapper is attached to the parent before
		// its children are added.
		Node aP = XmlUtil.getNewElementNode(aDoc, aTag);
		aParent.appendChild(aP);

		XmlUtil.addNode(aP, XmlUtil.getNewTextNode(aDoc, "pool-min", aPool.getPoolMinValue()));
		XmlUtil.addNode(aP, XmlUtil.getNewTextNode(aDoc, "pool-max", aPool.getPoolMaxValue()));
		XmlUtil.addNode(aP, XmlUtil.getNewTextNode(aDoc, "pool-step", aPool.getPoolStepValue()));
		XmlUtil.addNode(aP, XmlUtil.getNewTextNode(aDoc, "resizing-period", aPool.getPoolResizePeriodValue()));
	}


	void appendEnvDescriptorNode(DocumentImpl aDoc, ElementNode aParent, Iterator anEnvIter) {
		// With no entries, no env element is written at all.
		if ( !anEnvIter.hasNext() )return;

		EnvEntry anEntry = null;

		ElementImpl anEnv = new ElementImpl(aDoc, "env");
		aParent.appendChild(anEnv);

		// All entries share one env element, with their name, type and value triples laid flat in
		// turn. For example, two entries give name, type, value, name, type, value under a single
		// env.
		while ( anEnvIter.hasNext() )
		{
			anEntry = (EnvEntry)anEnvIter.next();
			XmlUtil.addNode(anEnv, XmlUtil.getNewTextNode(aDoc, "name", anEntry.getName()));
			XmlUtil.addNode(anEnv, XmlUtil.getNewTextNode(aDoc, "type", anEntry.getType()));
			XmlUtil.addNode(anEnv, XmlUtil.getNewTextNode(aDoc, "value", anEntry.getValue()));
		}
	}

	void appendReferenceDescriptorNode(DocumentImpl aDoc, ElementNode aParent, Iterator aRefIter, String aTag) {
		// An empty map gives no ejb-ref or res-ref element.
		if ( !aRefIter.hasNext() )return;

		Jeus30ReferenceDescriptor aRef = null;

		Node aRefNode = new ElementImpl(aDoc, aTag);
		aParent.appendChild(aRefNode);

		ElementImpl aJndiInfo = null;

		// Unlike env, each reference gets its own jndi-info wrapper under the single outer
		// element, holding its ref-name and export-name.
		while ( aRefIter.hasNext() )
		{
			aRef = (Jeus30ReferenceDescriptor)aRefIter.next();
			aJndiInfo = new ElementImpl(aDoc, "jndi-info");
			aRefNode.appendChild(aJndiInfo);
			XmlUtil.addNode(aJndiInfo, XmlUtil.getNewTextNode(aDoc, "ref-name", aRef.getReferenceName()));
			XmlUtil.addNode(aJndiInfo, XmlUtil.getNewTextNode(aDoc, "export-name", aRef.getExportName()));
		}
	}

	/**
	 * Writes the same clustering element layout as appendClusteringNode, and nothing when
	 * clustering is off.
	 */
	void appendReferenceDescriptorNode(DocumentImpl aDoc, ElementNode aParent, Jeus30EjbCluster aCluster) {
		if ( !aCluster.isClustering() )return;

		ElementImpl aClustering = new ElementImpl(aDoc, "clustering");
		aParent.appendChild(aClustering);

		XmlUtil.addNode(aClustering, XmlUtil.getNewTextNode(aDoc, "cluster-name", aCluster.getClusterName()));

		for (int i=0; i < aCluster.getClusterExportNameList().size(); i++) {
			XmlUtil.addNode(aClustering, XmlUtil.getNewTextNode(aDoc, "cluster-export-name", (String)aCluster.getClusterExportNameList().get(i)));
		}

		XmlUtil.addNode(aClustering, XmlUtil.getNewTextNode(aDoc, "home-clustered", aCluster.isHomeClusteredValue()));

		XmlUtil.addNode(aClustering, XmlUtil.getNewTextNode(aDoc, "ejb-home-component-failover", aCluster.isEjbHomeFailoverValue()));

		Iterator aHIdemIter = aCluster.getEjbHomeIdempotentMtds().iterator();
		MethodDescriptor aMD = null;

		while ( aHIdemIter.hasNext() )
		{
			aMD = (MethodDescriptor)aHIdemIter.next();

			XmlUtil.addNode(aClustering, XmlUtil.getNewTextNode(aDoc, "ejb-home-idempotent-methods", aMD.methodString()));
		}

		XmlUtil.addNode(aClustering, XmlUtil.getNewTextNode(aDoc, "ejb-remote-component-failover", aCluster.isEjbRemoteFailoverValue()));

		Iterator aRIdemIter = aCluster.getEjbRemoteIdempotentMtds().iterator();

		while ( aRIdemIter.hasNext() )
		{
			aMD = (MethodDescriptor)aRIdemIter.next();

			XmlUtil.addNode(aClustering, XmlUtil.getNewTextNode(aDoc, "ejb-remote-idempotent-methods", aMD.methodString()));
		}
	}

	/**
	 * Each method descriptor becomes its own non-modifying-methods text element directly under the
	 * parent, holding its methodString form, with no wrapping element.
	 */
	void appendNonModifyingMethods(DocumentImpl aDoc, ElementNode aParent, Iterator aMtdIt) {
		if ( !aMtdIt.hasNext() )return;

		while ( aMtdIt.hasNext() )
		{
			XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "non-modifying-methods", ((MethodDescriptor)aMtdIt.next()).methodString()));
		}
	}

	/**
	 * Each field gets its own cmpfields element with the field name, the column name the
	 * descriptor maps that field to, and the field type.
	 */
	void appendCmpFields(DocumentImpl aDoc, ElementNode aParent, Jeus30CMPEjbDescriptor aCmp) {
		Iterator aFldIt = aCmp.getFieldIterator();
		if ( !aFldIt.hasNext() )return;

		Field aField = null;

		while ( aFldIt.hasNext() )
		{
			Node aCmpFields1 = XmlUtil.getNewElementNode(aDoc, "cmpfields");
			aParent.appendChild(aCmpFields1);
			aField = (Field)aFldIt.next();
			XmlUtil.addNode(aCmpFields1, XmlUtil.getNewTextNode(aDoc, "field", aField.getName()));
			XmlUtil.addNode(aCmpFields1, XmlUtil.getNewTextNode(aDoc, "column-name", aCmp.getField(aField)));
			XmlUtil.addNode(aCmpFields1, XmlUtil.getNewTextNode(aDoc, "type", aField.getType()));
		}
	}

	/**
	 * Key field names are cast to String, so the iterator must yield strings; each becomes one
	 * prim-key-fields element.
	 */
	void appendPrimKeys(DocumentImpl aDoc, ElementNode aParent, Iterator aPkIt) {
		if ( !aPkIt.hasNext() )return;

		while ( aPkIt.hasNext() )
		{
			XmlUtil.addNode(aParent, XmlUtil.getNewTextNode(aDoc, "prim-key-fields", (String)aPkIt.next()));
		}
	}

	/**
	 * Each finder gets a find-methods element pairing its methodString with the SQL the descriptor
	 * holds for that method.
	 */
	void appendFindMethods(DocumentImpl aDoc, ElementNode aParent, Jeus30CMPEjbDescriptor aCmp) {
		Iterator aFindIt = aCmp.getFindMtdIterator();
		if ( !aFindIt.hasNext() )return;

		MethodDescriptor aFMtd = null;

		while ( aFindIt.hasNext() )
		{
			Node aFindOuter1 = XmlUtil.getNewElementNode(aDoc, "find-methods");
			aParent.appendChild(aFindOuter1);
			aFMtd = (MethodDescriptor)aFindIt.next();
			XmlUtil.addNode(aFindOuter1, XmlUtil.getNewTextNode(aDoc, "method", aFMtd.methodString()));
			XmlUtil.addNode(aFindOuter1, XmlUtil.getNewTextNode(aDoc, "sql", aCmp.getFindSql(aFMtd)));
		}
	}

	/**
	 * Only clustered beans get a clustering element. Inside it the cluster name comes first, then
	 * one cluster-export-name per list entry and the home-clustered flag. Home failover and its
	 * idempotent methods follow, then remote failover and its idempotent methods.
	 */
	void appendClusteringNode(DocumentImpl aDoc, ElementNode aParent, Jeus30EjbCluster aCluster) {
		if ( !aCluster.isClustering() )return;

		Node aClustering = XmlUtil.getNewElementNode(aDoc, "clustering");
		aParent.appendChild(aClustering);

		XmlUtil.addNode(aClustering, XmlUtil.getNewTextNode(aDoc, "cluster-name", aCluster.getClusterName()));

		// The export name list is fetched again on each pass, and its entries are cast to String.
		for (int i=0; i < aCluster.getClusterExportNameList().size(); i++) {
			XmlUtil.addNode(aClustering, XmlUtil.getNewTextNode(aDoc, "cluster-export-name", (String)aCluster.getClusterExportNameList().get(i)));
		}

		XmlUtil.addNode(aClustering, XmlUtil.getNewTextNode(aDoc, "home-clustered", aCluster.isHomeClusteredValue()));

		XmlUtil.addNode(aClustering, XmlUtil.getNewTextNode(aDoc, "ejb-home-component-failover", aCluster.isEjbHomeFailoverValue()));

		Iterator aHIdemIter = aCluster.getEjbHomeIdempotentMtds().iterator();
		MethodDescriptor aMD = null;

		while ( aHIdemIter.hasNext() )
		{
			aMD = (MethodDescriptor)aHIdemIter.next();

			XmlUtil.addNode(aClustering, XmlUtil.getNewTextNode(aDoc, "ejb-home-idempotent-methods", aMD.methodString()));
		}

		XmlUtil.addNode(aClustering, XmlUtil.getNewTextNode(aDoc, "ejb-remote-component-failover", aCluster.isEjbRemoteFailoverValue()));

		Iterator aRIdemIter = aCluster.getEjbRemoteIdempotentMtds().iterator();

		while ( aRIdemIter.hasNext() )
		{
			aMD = (MethodDescriptor)aRIdemIter.next();

			XmlUtil.addNode(aClustering, XmlUtil.getNewTextNode(aDoc, "ejb-remote-idempotent-methods", aMD.methodString()));
		}
	}

}
