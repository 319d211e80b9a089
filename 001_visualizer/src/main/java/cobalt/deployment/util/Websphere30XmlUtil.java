/*
 * Static helpers that build DOM elements for WebSphere 3.0 EJB bundle output: one creates a fresh
 * Xerces document whose root is a Websphere30EjbBundleNode bound to a descriptor, and the others
 * append elements through the inherited getNewElementNode, getNewTextNode and addNode.
 */
package cobalt.deployment.util;

import cobalt.deployment.descriptor.EnvEntry;
import cobalt.deployment.descriptor.dist.Websphere30EjbBundleDescriptor;
import cobalt.deployment.descriptor.xml.Websphere30EjbBundleNode;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Node;

/**
 * Class providing static methods for constructing DOM Nodes for 
 * Websphere3.0 deployable file generation.  No functionality is provided
 * which reads a Websphere3.0 descriptor.
 */ 
public class Websphere30XmlUtil extends XmlUtil {


  public static Websphere30EjbBundleNode getNewWebsphereEjbBundleNode(Websphere30EjbBundleDescriptor ejbDescrip) {
    DocumentImpl doc = new DocumentImpl();
    Websphere30EjbBundleNode root = new Websphere30EjbBundleNode(doc);
    doc.appendChild(root);
    root.setEjbBundleDescriptor(ejbDescrip);
    return root;
  }

  /**
   * Each EnvEntry becomes its own resource-env-description element, and getName() fills both its
   * resource-env-ref-name and its jndi-name.
   */
  public static void appendEnvReferenceNode(DocumentImpl doc, Node parent, Iterator envEntryItr) {
    if (!envEntryItr.hasNext()) return;
    Node node1;
    EnvEntry env;
    while (envEntryItr.hasNext()) {
      env = (EnvEntry)envEntryItr.next();
      node1 = getNewElementNode(doc, "resource-env-description");
      addNode(parent, node1);
      addNode(node1, getNewTextNode(doc, "resource-env-ref-name", env.getName()));
      addNode(node1, getNewTextNode(doc, "jndi-name", env.getName()));
    }
  }

  /**
   * Creates the wrapper named newNodeName only when newNode is non-null and no wrapper exists yet;
   * passing the returned wrapper back as childNode makes later calls add to it. A null newNode
   * changes nothing and returns childNode, possibly null.
   */
  public static Node addNodeAfterChild(DocumentImpl doc, Node parent, Node childNode, String newNodeName, Node newNode) {
    if (newNode != null) {
      if (childNode == null) {
        childNode = getNewElementNode(doc, newNodeName);
        addNode(parent, childNode);
      }
      addNode(childNode, newNode);
    }
    return childNode;
  }

  /**
   * An empty list adds no method-params element; otherwise entries become method-param elements in
   * list order, each cast to String.
   */
  public static void appendParams(DocumentImpl doc, Node parent, ArrayList params) {
    if (params.isEmpty()) return;
    Node node = getNewElementNode(doc, "method-params");
    addNode(parent, node);
    for (int i=0; i<params.size(); i++) {
      addNode(node, getNewTextNode(doc, "method-param", (String)params.get(i)));
    }
  }

  /**
   * When true, info prints messages to standard output with a fixed class-name prefix.
   */
  static boolean DEBUG = true;
  static void info(String msg) {
    if (DEBUG) System.out.println("cobalt.deployment.descriptor.util.Websphere30XmlUtil" + "> " + msg);
  }

}
