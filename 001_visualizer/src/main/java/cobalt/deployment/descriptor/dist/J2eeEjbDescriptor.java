/*
 * Wraps one EjbDescriptor for deployment editing, passing JNDI name reads and writes straight
 * through to it and holding CMP settings only for entity beans.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.EntityEjbDescriptor;

/**
 * Layer between ApplicationDescriptor information and deployment descriptor elements.
 */
public class J2eeEjbDescriptor {

    private EjbDescriptor descriptor;
    private J2eeContainerManaged cmp;

    public J2eeEjbDescriptor(EjbDescriptor descriptor) {
        this.descriptor = descriptor;
        if (this.descriptor instanceof EntityEjbDescriptor) {
            // Only EntityEjbDescriptor instances get a J2eeContainerManaged; for other beans
            // getCmp returns null.
            cmp = new J2eeContainerManaged();
        }
    }

    public EjbDescriptor getDescriptor() {
        return descriptor;
    }

    /**
     * Swapping the descriptor keeps the current cmp, even if the new bean is of a different kind.
     */
    public void setDescriptor(EjbDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public String getJndiName() {
        return descriptor.getJndiName();
    }

    public void setJndiName(String jndiName) {
        descriptor.setJndiName(jndiName);
    }

    public String getEjbName() {
        return descriptor.getEjbName();
    }

    public J2eeContainerManaged getCmp() {
        return cmp;
    }

    public void setCmp(J2eeContainerManaged cmp) {
        this.cmp = cmp;
    }

    public String getEjbType() {
        return descriptor.getEjbType();
    }

}
