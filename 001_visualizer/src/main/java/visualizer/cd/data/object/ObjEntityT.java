package visualizer.cd.data.object;

/**
 * base class of the entities in the class diagram model
*/
public abstract class ObjEntityT implements ObjVisitable {
    // the model containing this entity
    public ObjModelT model;
    // object identifier
    public int oid;
    // non-structured documentation
    public String document;
    // denotes whether an entity has a position
    public boolean hasPosition;
    /**
     * Marks whether a traversal has already reached this entity; both constructors start it as
     * false.
     */
    public boolean visited;

    public ObjEntityT(ObjModelT model) {
        this.model = model;
        // Takes the model's next oid and advances the counter, so entities built this way get
        // successive ids within the model.
        oid = model.oidCount++;
        hasPosition = false;
        visited = false;
        document = "";
    }

    /**
     * Keeps the supplied oid and leaves model.oidCount unchanged.
     */
    public ObjEntityT(ObjModelT model, int oid) {
        this.model = model;
        this.oid = oid;
        hasPosition = false;
        visited = false;
        document = "";
    }

    /**
     * Base version only prints an error and returns null; subclasses that support copying override
     * it.
     */
    public ObjEntityT copy(ObjModelT model) {
        System.out.println("Error: unimplemented copy method !");
        return null;
    }

    /**
     * Set hasPosition value
     */
    public void setHasPosition(boolean hasPosition) {
        this.hasPosition = hasPosition;
    }

    /**
     * Return hasPosition value
     */
    public boolean hasPosition() {
        return hasPosition;
    }

    /**
     * Return oid value
     */
    public int hashCode() {
        // Hash is the oid, matching equals, which also compares only oids.
        return (oid);
    }

    public void printName() {
        System.out.println("This thing has no name");
    }

    /**
     * Callers must pass an ObjEntityT; entities with the same oid count as equal.
     */
    public boolean equals(Object anObject) {
        return ((ObjEntityT) anObject).oid == this.oid;
    }

    public abstract void accept(ObjVisitorT visitor);
}
