/*
 * Fills a weblogic-rdbms-bean element from a Weblogic60DbmsBeanDescriptor and can write it to a
 * file. setDescriptor appends ejb-name, pool-name, data-source-name and table-name, then field map
 * and finder elements built by Weblogic60XmlUtil, then enable-tuned-updates, so the output keeps
 * that order. Weblogic60ContainerManagedNode creates one such node per bean and appends it to the
 * rdbms-jar element.
 */
package cobalt.deployment.descriptor.xml;

import cobalt.deployment.descriptor.dist.Weblogic60DbmsBeanDescriptor;
import cobalt.deployment.util.Weblogic60XmlUtil;
import cobalt.deployment.util.XmlUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;

public class Weblogic60DbmsNode extends ElementNode {

	public Weblogic60DbmsNode(Document xmlDoc) {
		super((DocumentImpl) xmlDoc, "weblogic-rdbms-bean");
	}

	public void setDescriptor(Weblogic60DbmsBeanDescriptor desc) {
		DocumentImpl xmlDoc = (DocumentImpl) getOwnerDocument();

		XmlUtil.addNode(
			this, 
			XmlUtil.getNewTextNode(
				xmlDoc, 
				"ejb-name", 
				desc.getEjbName()
			)
		);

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
				"data-source-name",
				desc.getDsName()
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

		Weblogic60XmlUtil.appendFieldMap(
			xmlDoc,
			this,
			desc.getFieldmap()
		);

		// The finder iterator is passed whatever the number of finders, so each finder the
		// descriptor holds is handed to appendFinder.
		Weblogic60XmlUtil.appendFinder(
			xmlDoc,
			this,
			desc.getFinderIterator()
		);

		XmlUtil.addNode(
			this,
			XmlUtil.getNewTextNode(
				xmlDoc,
				"enable-tuned-updates",
				desc.isTunedUpdateString()
			)
		);
	}

	public void writeNodeToFile(File wl81File) throws IOException {
		BufferedOutputStream bostream = null;

		bostream =
			new BufferedOutputStream(
				new FileOutputStream(wl81File)
		);

		// The bytes come from String.getBytes without a charset, so the platform default charset
		// decides the file encoding.
		bostream.write(getXmlString().getBytes());
		bostream.close();
	}
}
