package reflect.ide.explore;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.event.EventListenerList;

/**
 * Keeps a table from a node path to its node object and notifies
 * ExploreModelListeners of each change. Hashtable rejects null, so paths and objects passed in must
 * not be null.
 */
public class ExploreModel {
    
    protected EventListenerList listenerList = new EventListenerList();
    // <nodePath,nodeObject>
    private Hashtable nodeList = new Hashtable();
    
    private String selectedTreeCell = null;
    
    /**
     * A key that is already present is ignored, and no event is fired.
     */
    public void addNode(String nodePath, Object nodeObject) {
        if (!nodeList.containsKey(nodePath)) {
            nodeList.put(nodePath, nodeObject);
            fireExploreNodeInserted(new ExploreModelEvent(this, nodePath, nodeObject));
        }
    }

    /**
     * The event carries the object passed in, not the one that was stored.
     */
    public void removeNode(String nodePath, Object nodeObject) {
        if (nodeList.containsKey(nodePath)) {
            nodeList.remove(nodePath);
            fireExploreNodeRemoved(new ExploreModelEvent(this, nodePath, nodeObject));
        }
    }

   

    /**
     * Listeners get one removal event per key, with a null object. The table is cleared only
     * afterwards, so it is still full while they are notified. The event order follows the
     * hashtable and is unspecified.
     */
    public void removeAllNode() {
        //要防止Concurrent Modification
        Enumeration enu = nodeList.keys();
        String nodePath;
        while (enu.hasMoreElements()) {
            nodePath = (String) enu.nextElement();
            fireExploreNodeRemoved(new ExploreModelEvent(this, nodePath, null));
        }
        nodeList.clear();
    }

    /**
     * Unknown keys are ignored; this never inserts.
     */
    public void changeNode(String nodePath, Object nodeObject) {
        if (nodeList.containsKey(nodePath)) {
            nodeList.put(nodePath, nodeObject);
            fireExploreNodeChanged(new ExploreModelEvent(this, nodePath, nodeObject));
        }
    }

    /**
     * This is a suffix match, so several keys can be focused at once. For example, "Foo" matches
     * both "a\\Foo" and "b\\Foo".
     */
    public void setFocusNode(String nodePath) {
        if (nodePath != null) {
            Enumeration enu = nodeList.keys();
            String data;
            while (enu.hasMoreElements()) {
                data = (String) enu.nextElement();
                if (data.endsWith(nodePath)) {
                     fireExploreNodeFocused(new ExploreModelEvent(this, data, nodeList.get(data)));
                } 

            }
        }
    }
    
    /**
     * Only stored; no event is fired.
     */
    public void setSelectedTreeCell(String nodePath){
        selectedTreeCell = nodePath;
        
    }
    
    public String getSelectedTreeCell(){
        return selectedTreeCell;
        
    }

    /**
     * The listener array holds (class, listener) pairs, which is why the loop steps by 2. The most
     * recently added listener is notified first. A null event is replaced by one blank event
     * shared by all listeners.
     */
    protected void fireExploreNodeFocused(ExploreModelEvent e) {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == (exploreModelListenerClass == null ? (exploreModelListenerClass = loadClass("reflect.ide.explore.ExploreModelListener")) : exploreModelListenerClass)) {
                // Lazily create the event:
                if (e == null) {
                    e = new ExploreModelEvent();
                }
                ((ExploreModelListener) listeners[i + 1]).exploreNodeFocused(e);
            }
        }
    }

    protected void fireExploreNodeChanged(ExploreModelEvent e) {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == (exploreModelListenerClass == null ? (exploreModelListenerClass = loadClass("reflect.ide.explore.ExploreModelListener")) : exploreModelListenerClass)) {
                // Lazily create the event:
                if (e == null) {
                    e = new ExploreModelEvent();
                }
                ((ExploreModelListener) listeners[i + 1]).exploreNodeChanged(e);
            }
        }
    }

    protected void fireExploreNodeRemoved(ExploreModelEvent e) {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == (exploreModelListenerClass == null ? (exploreModelListenerClass = loadClass("reflect.ide.explore.ExploreModelListener")) : exploreModelListenerClass)) {
                // Lazily create the event:
                if (e == null) {
                    e = new ExploreModelEvent();
                }
                ((ExploreModelListener) listeners[i + 1]).exploreNodeRemoved(e);
            }
        }
    }

    protected void fireExploreNodeInserted(ExploreModelEvent e) {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == (exploreModelListenerClass == null ? (exploreModelListenerClass = loadClass("reflect.ide.explore.ExploreModelListener")) : exploreModelListenerClass)) {
                // Lazily create the event:
                if (e == null) {
                    e = new ExploreModelEvent();
                }
                ((ExploreModelListener) listeners[i + 1]).exploreNodeInserted(e);
            }
        }
    }

    public void addExploreModelListener(ExploreModelListener listener) {
        // Add and remove must use the same class token, because EventListenerList matches entries
        // by that token.
        listenerList.add(exploreModelListenerClass == null ? (exploreModelListenerClass = loadClass("reflect.ide.explore.ExploreModelListener")) : exploreModelListenerClass, listener);
    }

    public void removeExploreModelListener(ExploreModelListener listener) {
        listenerList.remove(exploreModelListenerClass == null ? (exploreModelListenerClass = loadClass("reflect.ide.explore.ExploreModelListener")) : exploreModelListenerClass, listener);
    }

    /**
     * Filled lazily on first use by the add, remove and fire methods.
     */
    static Class exploreModelListenerClass;

    /**
     * Turns the checked exception into an error so the lookup can sit inside field expressions.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
