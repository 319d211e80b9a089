/*
 * Pairs one resource reference with the EJB that declares it and adds a property store for
 * deployment settings such as user name, password and mail settings. The JNDI name is read from
 * and written to the wrapped reference, but the property values live only in this wrapper.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.ResourceReferenceDescriptor;

import java.util.Properties;

/**
 * Layer between ApplicationDescriptor information and deployment descriptor elements.
 */
public class J2eeResourceReferenceDescriptor {
    private ResourceReferenceDescriptor resource;

    /**
     * Each new wrapper starts empty, so values are lost when the owning bundle rebuilds its
     * wrappers.
     */
    private Properties values;

    private EjbDescriptor ejb;

    public J2eeResourceReferenceDescriptor(EjbDescriptor ejb, ResourceReferenceDescriptor resource) {
        this.ejb = ejb;
        this.resource = resource;
        this.values = new Properties();
    }

    public String getResourceName() {
        return resource.getName();
    }

    public ResourceReferenceDescriptor getResource() {
        return resource;
    }

    public void setResource(ResourceReferenceDescriptor resource) {
        this.resource = resource;
    }

    public String getJndiName() {
        return resource.getJndiName();
    }

    public void setJndiName(String jndiName) {
        resource.setJndiName(jndiName);
    }

    public String getName() {
        return values.getProperty("name");
    }

    public void setName(String name) {
        values.setProperty("name", name);
    }

    public String getPassword() {
        return values.getProperty("password");
    }

    public void setPassword(String password) {
        values.setProperty("password", password);
    }

    public String getMailFrom() {
        return values.getProperty("mail-from");
    }

    public void setMailFrom(String mailFrom) {
        values.setProperty("mail-from", mailFrom);
    }

    public String getMailHost() {
        return values.getProperty("mail-host");
    }

    public void setMailHost(String mailHost) {
        values.setProperty("mail-host", mailHost);
    }

    /**
     * Gives generic access to the same store as the named accessors: get("mail-host") returns what
     * setMailHost stored.
     */
    public String get(String key) {
        return values.getProperty(key);
    }

    public void set(String key, String value) {
        // Properties rejects null, so a null key or value throws NullPointerException; an existing
        // key is overwritten.
        values.setProperty(key, value);
    }

    public EjbDescriptor getEjb() {
        return ejb;
    }

    public void setEjb(EjbDescriptor ejb) {
        this.ejb = ejb;
    }

    public String getEjbName() {
        return ejb.getEjbName();
    }

    public String getResourceType() {
        return resource.getType();
    }
}
