/*
 * Entity wrapper for bean-managed persistence that adds nothing to its parent.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.EjbDescriptor;

public class Jeus30BMPEjbDescriptor extends Jeus30EntityEjbDescriptor {

    public Jeus30BMPEjbDescriptor(EjbDescriptor bmpEjbDescriptor){
        super(bmpEjbDescriptor);
    }

}
