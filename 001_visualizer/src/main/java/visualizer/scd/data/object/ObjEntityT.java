package visualizer.scd.data.object;

/**
 * Entities can be put on the Tree and have names
 * They probably have an enum (accept method)
 */
public abstract class ObjEntityT implements ObjVisitable {

    /** the model that keeps track of oid's */
    public ObjModelT model;

    /** the identifier of an entity */
    public int oid;

    /** A String used in the documentnodes */
    public String document;

    public boolean hasPosition;

    public boolean visited;

    public ObjEntityT(ObjModelT model) {
	this.model = model;
	// Takes the next id from the model's counter and advances it, so every entity built this way
	// gets a distinct oid within that model.
	oid = model.oidCount++;
	hasPosition = false;
	visited = false;
	document = "";
    }

    public ObjEntityT(ObjModelT model, int oid) {
	this.model = model;
	// The given oid is stored as is, and the model's counter is not advanced.
	this.oid = oid;
	hasPosition = false;
	visited = false;
	document = "";
    }

    public ObjEntityT copy (ObjModelT m) {
	System.out.println("Error: unimplemented copy method !");
	return null;
    }

    public void setHasPosition (boolean hasPosition) {
	this.hasPosition = hasPosition;
    }

    public boolean hasPosition () {
	return hasPosition;
    }

    /**
     * Hashing and equality both go by oid alone, so two entities with the same oid count as equal.
     */
    public int hashCode () {
	return oid;
    }

    public void printName () {
	System.out.println("This thing has no name");
    }

    public boolean equals (Object obj) {
	return ((ObjEntityT)obj).oid == oid;
    }

    // The entities implement the visitable interface
    public abstract void accept(ObjVisitorT visitor);

} // class ObjEntityT
