package cobalt.deployment.descriptor;

import java.util.HashSet;
import java.util.Set;

/**
 * <CODE>ContainerTransaction</CODE> gives a set of EJB methods
 * one transaction attribute (trans-attribute).
 *
 * @see cobalt.deployment.descriptor.MethodPermission
 */
public class ContainerTransaction{

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public Set getMethods() {
        return methods;
    }

    /**
     * MethodDescriptor has no equals(Object), so the set compares by identity.
     */
    public void addMethod(MethodDescriptor method){
        methods.add(method);
    }

    public boolean contains(MethodDescriptor method){
        return methods.contains(method);
    }

    public String toString(){
        return attribute;
    }

    private String description;
    private String attribute;
    private Set methods = new HashSet();// EJB methods
}
