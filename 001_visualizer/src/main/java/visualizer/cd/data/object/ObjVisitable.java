package visualizer.cd.data.object;

/**
 * ObjVisitable is an interface which defines a class to be visitable by a visitor.
 */

public interface ObjVisitable {
    
    /**
     * Implementations call the visit method for their own kind, as ObjTypeT does.
     */
    public void accept (ObjVisitorT v);
    
}
