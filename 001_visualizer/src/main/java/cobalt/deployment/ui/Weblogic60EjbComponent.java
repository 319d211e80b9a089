/*
 * Declares one method for handing a descriptor to an EJB component.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.BasicDescriptorIF;

public interface Weblogic60EjbComponent {
	public abstract void setDescriptor(BasicDescriptorIF desc);
}
