/*
 * Base for the descriptor element classes; getXmlString serialises the entire owner document from
 * its root, not only this element.
 */
package cobalt.deployment.descriptor.xml;

import cobalt.deployment.util.XmlUtil;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.dom.ElementImpl;

public class ElementNode extends ElementImpl {

    public ElementNode(DocumentImpl document, String tagName) {
        super(document, tagName);
    }

    public String getXmlString() {
        return XmlUtil.writeXmlString(super.getOwnerDocument(), 0);
    }
}
