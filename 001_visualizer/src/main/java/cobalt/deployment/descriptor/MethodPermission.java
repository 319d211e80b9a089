/*
 * Pairs a set of role names with a set of MethodDescriptor objects, both empty hash sets per
 * instance. The getters hand out the live sets and the setters replace them, so outside changes
 * show up here. MethodDescriptor does not override equals or hashCode, so hasMethod and
 * removeMethod find a descriptor only by the same instance. getMethod instead scans by bean name
 * and method name.
 */
package cobalt.deployment.descriptor;

import java.util.HashSet;
import java.util.Set;

/**
 * <CODE>MethodPermission</CODE> class grants a set of
 * roles access to a set of EJB methods.
 *
 * @see cobalt.deployment.descriptor.MethodDescriptor
 *
 * @see cobalt.deployment.descriptor.ModuleInfo
 * @see cobalt.deployment.descriptor.ModuleInfoHandleList
 * @see cobalt.deployment.descriptor.dist.BasicDescriptorIF
 *
 */
public class MethodPermission{

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Set getRoles() {
        return roles;
    }

    public void setRoles(Set roles) {
        this.roles = roles;
    }

    public void addRole(String role){
        roles.add(role);
    }

    public void removeRole(String role){
        roles.remove(role);
    }

    public String[] rolesToArray(){
        return (String[])roles.toArray(new String[0]);
    }

    public Set getMethods() {
        return methods;
    }

    public void setMethods(Set methodNames) {
        this.methods = methodNames;
    }

    public void addMethod(cobalt.deployment.descriptor.MethodDescriptor method){
        methods.add(method);
    }

    public void removeMethod(cobalt.deployment.descriptor.MethodDescriptor method){
        methods.remove(method);
    }

    public void addMethod(String ejbName, String methodName){
        methods.add(new MethodDescriptor(ejbName, methodName));
    }

    /**
     * A linear scan returns the first descriptor whose bean name and method name both match. When
     * several match, hash-set iteration order decides which one is returned.
     */
    public cobalt.deployment.descriptor.MethodDescriptor getMethod(String ejbName, String methodName){
        cobalt.deployment.descriptor.MethodDescriptor method = null;
        Object[] objs = methods.toArray();
        for(int i=0; i < objs.length; i++){
            method = (cobalt.deployment.descriptor.MethodDescriptor)objs[i];
            if (method.getEjbName().equals(ejbName) &&
                method.getMethodName().equals(methodName)){
                return method;
            }
        }
        return null;
    }

    public boolean hasMethod(cobalt.deployment.descriptor.MethodDescriptor method){
        return (methods.contains(method));
    }

    public boolean hasRole(String obj){
        if (roles.contains(obj)){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Looks only at methods, so a permission that has roles but no methods still counts as empty.
     */
    public boolean isEmpty(){
        return methods.isEmpty();
    }

    public String toString(){
        // Shows one role, picked by set iteration order, or the literal text "null" when there are
        // no roles.
        return (roles.isEmpty()) ? "null" : (String)roles.toArray()[0];
    }

    private String description;
    private Set roles = new HashSet();
    private Set methods = new HashSet();// EJB methods
}
