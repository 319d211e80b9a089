/*
 * Wraps an EJB or resource reference object, reads its name from whichever of those two types it
 * is, and derives an export name from it at construction.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.EjbReferenceDescriptor;
import cobalt.deployment.descriptor.ResourceReferenceDescriptor;

/*
#
#  Reference mapping
#
*/
public class Jeus30ReferenceDescriptor {
    public Jeus30ReferenceDescriptor(Object refObject) {
        this.refObject = refObject;
        // Built once here, and setRefObject leaves it unchanged. A reference named jdbc/ds gives
        // jdbc/dsvalue, and an object of neither type gives nullvalue.
        this.exportName = new StringBuffer().append(getReferenceName()).append("value").toString();
    }

    /**
     * @return the refObject
     */
    public Object getRefObject() {
        return refObject;
    }

    /**
     * @param refObject the refObject to set
     */
    public void setRefObject(Object refObject) {
        this.refObject = refObject;
    }

    /**
     * @return the exportName
     */
    public String getExportName() {
        return exportName;
    }

    /**
     * @param exportName the exportName to set
     */
    public void setExportName(String exportName) {
        this.exportName = exportName;
    }

    public String getReferenceName() {
        // Any other object, null included, yields null.
        if (refObject instanceof EjbReferenceDescriptor)
            return ((EjbReferenceDescriptor) refObject).getName();
        else if (refObject instanceof ResourceReferenceDescriptor)
            return ((ResourceReferenceDescriptor) refObject).getName();
        else
            return null;
    }

    private Object refObject;
    private String exportName;
}
