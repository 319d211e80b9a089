/*
 * Builds the weblogic-rdbms-jar element of a DOM document from a Weblogic60ContainerManaged
 * descriptor and can write it to a file. setDescriptor creates one Weblogic60DbmsNode child per
 * bean the descriptor yields, then appends the create-default-dbms-tables text element, so that
 * flag follows every bean element. writeNodeToFile writes whatever getXmlString returns at call
 * time, so it belongs after setDescriptor.
 */
package cobalt.deployment.descriptor.xml;

import cobalt.deployment.descriptor.dist.Weblogic60ContainerManaged;
import cobalt.deployment.descriptor.dist.Weblogic60DbmsBeanDescriptor;
import cobalt.deployment.util.XmlUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;

public class Weblogic60ContainerManagedNode extends ElementNode {

	public Weblogic60ContainerManagedNode(Document xmlDoc) {
		super((DocumentImpl) xmlDoc, "weblogic-rdbms-jar");
	}

	public void setDescriptor(Weblogic60ContainerManaged desc) {
		DocumentImpl xmlDoc = (DocumentImpl) getOwnerDocument();

		Iterator ejbIterator = desc.getEjbsIterator();
		while (ejbIterator.hasNext()) {
			Weblogic60DbmsNode dbmsBeanNode = new Weblogic60DbmsNode(xmlDoc);
			dbmsBeanNode.setDescriptor(
				(Weblogic60DbmsBeanDescriptor) ejbIterator.next()
			);
			appendChild(dbmsBeanNode);
		}

		XmlUtil.addNode(
			this, 
			XmlUtil.getNewTextNode(
				xmlDoc,
				"create-default-dbms-tables",
				desc.isCreateTableString()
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
