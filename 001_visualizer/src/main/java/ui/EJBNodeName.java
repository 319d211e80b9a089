/*
 * Contract for objects that store and return a node name.
 */
package ui;

public interface EJBNodeName {

	public void setNodeName(String nodeName);
	public String getNodeName();
}
