/*
 * Pairs one EJB reference with the EJB that declares it, so a flat list of references can still be
 * grouped by owner.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.EjbReferenceDescriptor;

/**
 * Layer between ApplicationDescriptor information and deployment descriptor elements.
 */
public class J2eeEjbReferenceDescriptor {
    private EjbReferenceDescriptor descriptor;
    private EjbDescriptor ejb;


    public J2eeEjbReferenceDescriptor(EjbDescriptor ejb, EjbReferenceDescriptor descriptor) {
        this.ejb = ejb;
        this.descriptor = descriptor;

    }

    public EjbReferenceDescriptor getDescriptor() {
        return descriptor;
    }

    public void setDescriptor(EjbReferenceDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public String getJndiName() {
        return descriptor.getJndiName();
    }

    public void setJndiName(String jndiName) {
        // Writes through to the wrapped reference descriptor; nothing is stored in this wrapper.
        descriptor.setJndiName(jndiName);
    }

    public String getName() {
        return descriptor.getName();
    }


    public EjbDescriptor getEjb() {
        return ejb;
    }

    public void setEjb(EjbDescriptor ejb) {
        this.ejb = ejb;
    }

    /**
     * This is the name of the declaring EJB, unlike getName, which is the reference's own name.
     */
    public String getEjbName() {
        return ejb.getEjbName();
    }

}
