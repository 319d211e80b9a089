/*
 * Converts between MethodDescriptor objects and method elements in both directions.
 * setMethodDescriptor writes a descriptor's description, ejb-name, method-intf, method-name and,
 * when there are parameters, method-params under this element. getMethodDescriptor reads those
 * same tags back from any such element, ignoring description, and resolves them to the bundle's
 * own descriptor.
 */
package cobalt.deployment.descriptor.xml;

import cobalt.deployment.descriptor.EjbBundleDescriptor;
import cobalt.deployment.descriptor.MethodDescriptor;
import cobalt.deployment.util.XmlUtil;

import java.util.ArrayList;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xerces.dom.ElementImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MethodNode extends ElementImpl 
{
	public MethodNode(Document aDoc) 
	{
		super((DocumentImpl)aDoc, "method");
	}
	
	//
	// Public Interface
	//

	public static MethodDescriptor getMethodDescriptor(EjbBundleDescriptor aBundle, Node aMtdXml) {
		// Only element children are looked at, so whitespace text and comments are skipped. A
		// repeated ejb-name, method-intf or method-name overwrites the earlier value, while
		// the method-param values of method-params collect in document order. A missing tag
		// leaves its value null.
		NodeList aChildren = aMtdXml.getChildNodes();

		String aEjbName = null;
		String aMethodIntf = null;
		String aMethodName = null;
		// Stays empty when method-params is absent, which matches what setMethodDescriptor writes
		// for a method with no parameters.
		ArrayList aMParams = new ArrayList();

	  for ( int i = 0; i < aChildren.getLength(); i++ ) 
	  {
			Node aNextNode = aChildren.item(i);
			if ( !(aNextNode instanceof Element) )continue;

			if ( ((Element)aNextNode).getTagName().equals("ejb-name") ) 
		aEjbName = XmlUtil.getNodeTextValue(aNextNode);
			else if ( ((Element)aNextNode).getTagName().equals("method-intf") ) 
		aMethodIntf = XmlUtil.getNodeTextValue(aNextNode);
			else if ( ((Element)aNextNode).getTagName().equals("method-name") ) 
		aMethodName = XmlUtil.getNodeTextValue(aNextNode);
			else if ( ((Element)aNextNode).getTagName().equals("method-params") ) 
			{
				// the parameters stand in method-param elements inside method-params
				NodeList aParams = aNextNode.getChildNodes();
				for ( int j = 0; j < aParams.getLength(); j++ )
					if ( aParams.item(j) instanceof Element && ((Element)aParams.item(j)).getTagName().equals("method-param") )
						aMParams.add(XmlUtil.getNodeTextValue(aParams.item(j)));
			}
	  }

	  // The result is looked up through the bean named by ejb-name rather than built new, so it is
	  // whatever getMethod returns for that interface, name and parameter list.
	  return aBundle.getEjbDescriptor(aEjbName).getMethod(aMethodIntf, aMethodName, aMParams);
	}
	
	public void setMethodDescriptor(MethodDescriptor aMethod) 
	{
		Document aDoc = getOwnerDocument();

		XmlUtil.addNode(this, XmlUtil.getNewTextNode((DocumentImpl)aDoc, "description", aMethod.getDescription()));
		XmlUtil.addNode(this, XmlUtil.getNewTextNode((DocumentImpl)aDoc, "ejb-name", aMethod.getEjbName()));
		XmlUtil.addNode(this, XmlUtil.getNewTextNode((DocumentImpl)aDoc, "method-intf", aMethod.getMethodIntf()));
		XmlUtil.addNode(this, XmlUtil.getNewTextNode((DocumentImpl)aDoc, "method-name", aMethod.getMethodName()));

		// A method without parameters gets no method-params element at all.
		if ( !aMethod.getParams().isEmpty() ) 
		{
	  	Node aParams = new ElementImpl((DocumentImpl)aDoc, "method-params");
	  	this.appendChild(aParams);

	  	XmlUtil.appendMethodParamNode((DocumentImpl)aDoc, (ElementImpl)aParams, aMethod.getParams());
		}
	}
    
}
