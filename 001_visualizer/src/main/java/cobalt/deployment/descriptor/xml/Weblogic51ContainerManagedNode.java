/*
 * Builds the weblogic-rdbms-jar element of a DOM document from a Weblogic51ContainerManaged
 * descriptor and can write it to a file. setDescriptor creates one Weblogic51DbmsNode child per
 * bean the descriptor yields, then appends the create-default-dbms-tables text element, so that
 * flag follows every bean element. writeNodeToFile writes whatever getXmlString returns at call
 * time, so it belongs after setDescriptor.
 */
package cobalt.deployment.descriptor.xml;

import cobalt.deployment.descriptor.dist.Weblogic51ContainerManaged;
import cobalt.deployment.descriptor.dist.Weblogic51DbmsBeanDescriptor;
import cobalt.deployment.util.XmlUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;

public class Weblogic51ContainerManagedNode extends ElementNode {

	public Weblogic51ContainerManagedNode(Document xmlDoc) {
		super((DocumentImpl) xmlDoc, "weblogic-rdbms-jar");
	}

	public void setDescriptor(Weblogic51ContainerManaged desc) {
		DocumentImpl xmlDoc = (DocumentImpl) getOwnerDocument();

		Iterator ejbIterator = desc.getEjbsIterator();
		while (ejbIterator.hasNext()) {
			Weblogic51DbmsNode dbmsBeanNode = new Weblogic51DbmsNode(xmlDoc);
			dbmsBeanNode.setDescriptor(
				(Weblogic51DbmsBeanDescriptor) ejbIterator.next()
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
