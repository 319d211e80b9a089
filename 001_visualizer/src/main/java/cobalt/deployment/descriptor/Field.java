/*
 * Holds one entity bean's container-managed field. XmlUtil.getContainerManagedFieldFromNode builds
 * it from a cmp-field element's field-name and description, and it offers the same type choices as
 * EnvEntry.
 */
package cobalt.deployment.descriptor;

/**
 * One container-managed field (cmp-field) of an entity bean.
 */
public class Field {

    public Field(String name, String description) {
        this.name = name;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Same order as the columns of the container-managed field table: name, description.
     */
    public Object[] toArray() {
        return new Object[]{name, description};
    }

    public String toString() {
        return name;
    }

    public static String[] getAvailableTypes() {
        // This is the very array EnvEntry holds, not a copy.
        return EnvEntry.getAvailableTypes();
    }

    private String name;
    private String description;
    /**
     * The constructor does not set this, so it stays null until setType is called, and toArray
     * leaves it out.
     */
    private String type;
}
