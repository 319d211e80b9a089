/*
 * Contract for a component that is handed a basic descriptor to show.
 */
package cobalt.deployment.ui;

import cobalt.deployment.descriptor.dist.BasicDescriptorIF;

public interface Weblogic51EjbComponent {
	void setDescriptor(BasicDescriptorIF descriptor);
}
