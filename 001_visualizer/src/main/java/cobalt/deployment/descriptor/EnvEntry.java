/*
 * Holds the four strings of one env-entry. XmlUtil.getEnvFromNode fills it from XML and
 * appendEnvDescriptorNode writes it back; the type is meant to be one of the boxed Java types in
 * availableTypes.
 */
package cobalt.deployment.descriptor;

/**
 * One environment entry (env-entry) of a bean or an application client.
 */
public class EnvEntry {

    public EnvEntry() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Same order as the columns of the environment entry table: name, type, value, description.
     */
    public Object[] toArray() {
        return new Object[]{name, type, value, description};
    }

    public String toString() {
        // A null field prints as "null", for example "(max,java.lang.Integer,10,null)".
        return "(" + name + "," + type + "," + value + "," + description + ")";
    }

    public static String[] getAvailableTypes() {
        // Returns the shared array itself, so a caller that writes into it changes the type list
        // for EnvEntry and Field alike.
        return availableTypes;
    }

    private String name;
    /**
     * A new entry starts as "java.lang.String". getEnvFromNode still calls setType with null when
     * the element has no env-entry-type.
     */
    private String type = availableTypes[0];
    private String value;
    private String description;

    static final String[] availableTypes = {
        "java.lang.String", "java.lang.Integer", "java.lang.Boolean", "java.lang.Double",
        "java.lang.Byte", "java.lang.Short", "java.lang.Long", "java.lang.Float"};
}
