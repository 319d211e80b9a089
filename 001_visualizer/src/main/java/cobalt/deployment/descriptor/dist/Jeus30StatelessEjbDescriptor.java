/*
 * Adds nothing to Jeus30EjbDescriptor; all defaults and reference maps come from the superclass
 * constructor.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.EjbDescriptor;

public class Jeus30StatelessEjbDescriptor extends Jeus30EjbDescriptor {
    public Jeus30StatelessEjbDescriptor(EjbDescriptor descriptor) {
        super(descriptor);
    }
}
