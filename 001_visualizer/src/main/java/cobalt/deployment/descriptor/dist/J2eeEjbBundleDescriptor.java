/*
 * Flattens a list of EjbDescriptor objects into three lists: one J2eeEjbDescriptor wrapper per
 * EJB, and one wrapper per resource reference and per EJB reference, each tied to its owning EJB.
 * organize rebuilds all three from descriptors, and the per-EJB getters filter the flat lists by
 * owner.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.EjbReferenceDescriptor;
import cobalt.deployment.descriptor.ResourceReferenceDescriptor;

import java.util.Vector;

public class J2eeEjbBundleDescriptor {

    private Vector descriptors;

    private Vector ejbs;
    private Vector resRefs;
    private Vector ejbRefs;

    public J2eeEjbBundleDescriptor(Vector descriptors) {
        this.descriptors = descriptors;

        this.ejbs = new Vector();
        ejbRefs = new Vector();
        resRefs = new Vector();

        organize();
    }

    public Vector getDescriptors() {
        return descriptors;
    }

    public void setDescriptors(Vector descriptors) {
        this.descriptors = descriptors;
        organize();
    }

    public Vector getEjbs() {
        return ejbs;
    }

    /**
     * Replaces the list without reorganizing; the next organize call clears it.
     */
    public void setEjbs(Vector ejbs) {
        this.ejbs = ejbs;
    }

    /**
     * Clears and refills all lists with new wrappers, so values set on earlier wrappers and any
     * lists installed through the setters are discarded. Example: EJB A with two resource
     * references and B with one give two ejbs and three resRefs.
     */
    void organize() {
        ejbs.clear();
        resRefs.clear();
        ejbRefs.clear();
        EjbDescriptor descriptor;

        for (int i = 0; i < descriptors.size(); i++) {
            descriptor = (EjbDescriptor) descriptors.elementAt(i);

            ejbs.addElement(new J2eeEjbDescriptor(descriptor));
            organizeResource(descriptor);
            organizeEjbReference(descriptor);
        }

    }

    void organizeResource(EjbDescriptor descriptor) {
        Object[] refs = descriptor.getResources().toArray();
        for (int i = 0; i < refs.length; i++) {
            resRefs.addElement(new J2eeResourceReferenceDescriptor(descriptor, (ResourceReferenceDescriptor) refs[i]));
        }
    }

    void organizeEjbReference(EjbDescriptor descriptor) {
        Object[] refs = descriptor.getEjbReferences().values().toArray();
        for (int i = 0; i < refs.length; i++) {
            ejbRefs.addElement(new J2eeEjbReferenceDescriptor(descriptor, (EjbReferenceDescriptor) refs[i]));
        }
    }

    /**
     * @return all J2eeResourceReferenceDescriptor
     */
    public Vector getResRefs() {
        return resRefs;
    }

    /**
     * @param descriptor ejb
     * @return Vector of J2eeResourceReferenceDescriptor for given EjbDescriptor
     */
    public Vector getResRefs(EjbDescriptor descriptor) {
        Vector refs = new Vector();
        J2eeResourceReferenceDescriptor ref;
        for (int i = 0; i < resRefs.size(); i++) {
            ref = (J2eeResourceReferenceDescriptor) resRefs.elementAt(i);
            // Matches by identity, not equals: only the same EjbDescriptor object used during
            // organize selects its references; in the example above, A yields two.
            if (ref.getEjb() == descriptor) {
                refs.addElement(ref);
            }
        }

        return refs;
    }


    public void setResRefs(Vector resRefs) {
        this.resRefs = resRefs;
    }

    public Vector getEjbRefs() {
        return ejbRefs;
    }

    public Vector getEjbRefs(EjbDescriptor descriptor) {
        Vector refs = new Vector();
        J2eeEjbReferenceDescriptor ref;
        for (int i = 0; i < ejbRefs.size(); i++) {
            ref = (J2eeEjbReferenceDescriptor) ejbRefs.elementAt(i);
            // Uses the same identity match as getResRefs; an EJB with no references yields an
            // empty Vector, never null.
            if (ref.getEjb() == descriptor) {
                refs.addElement(ref);
            }
        }

        return refs;
    }

    public void setEjbRefs(Vector ejbRefs) {
        this.ejbRefs = ejbRefs;
    }

}
