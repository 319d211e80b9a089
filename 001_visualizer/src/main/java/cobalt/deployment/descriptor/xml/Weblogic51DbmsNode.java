/*
 * Fills a weblogic-rdbms-bean element from a Weblogic51DbmsBeanDescriptor and can write it to a
 * file. setDescriptor appends pool-name, schema-name and table-name, then field map and finder
 * elements built by Weblogic51XmlUtil, then an options element, in that fixed order. Each child is
 * made from getOwnerDocument, so this node must belong to the document that later holds it.
 */
package cobalt.deployment.descriptor.xml;

import cobalt.deployment.descriptor.dist.Weblogic51DbmsBeanDescriptor;
import cobalt.deployment.util.Weblogic51XmlUtil;
import cobalt.deployment.util.XmlUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class Weblogic51DbmsNode extends ElementNode {

	public Weblogic51DbmsNode(Document xmlDoc) {
		super((DocumentImpl) xmlDoc, "weblogic-rdbms-bean");
	}

	public void setDescriptor(Weblogic51DbmsBeanDescriptor desc) {
		DocumentImpl xmlDoc = (DocumentImpl) getOwnerDocument();

		XmlUtil.addNode(
			this, 
			XmlUtil.getNewTextNode(
				xmlDoc, 
				"pool-name", 
				desc.getPoolName()
			)
		);

		XmlUtil.addNode(
			this,
			XmlUtil.getNewTextNode(
				xmlDoc,
				"schema-name",
				desc.getSchemaName()
			)
		);

		XmlUtil.addNode(
			this,
			XmlUtil.getNewTextNode(
				xmlDoc,
				"table-name",
				desc.getTableName()
			)
		);

		Weblogic51XmlUtil.appendFieldMap(
			xmlDoc,
			this,
			desc.getFieldmap()
		);
		if (desc.getFinders().size() > 1)
		{
		Weblogic51XmlUtil.appendFinder(
			xmlDoc,
			this,
			desc.getFinderIterator()
		);
		}
		// The options element is attached to this node before its use-quoted-names child is added,
		// which DOM allows. The value written is always false.
		Node options = XmlUtil.getNewElementNode(xmlDoc,"options");
		XmlUtil.addNode(
			this,
			options
		);
		XmlUtil.addNode(options,
			XmlUtil.getNewTextNode(xmlDoc,
				"use-quoted-names",
				"false"));
				
	}


	public void writeNodeToFile(File wl81File) throws IOException {
		BufferedOutputStream bostream = null;

		bostream =
			new BufferedOutputStream(
				new FileOutputStream(wl81File)
		);

		bostream.write(getXmlString().getBytes());
		bostream.close();
	}
}
