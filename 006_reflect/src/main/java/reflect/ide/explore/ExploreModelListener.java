/*
 * Receives the four kinds of ExploreModel change, each with the affected path.
 */
package reflect.ide.explore;

import java.util.EventListener;

public interface ExploreModelListener extends java.util.EventListener {

public void exploreNodeChanged(ExploreModelEvent e); 
public void exploreNodeInserted(ExploreModelEvent e); 
public void exploreNodeRemoved(ExploreModelEvent e); 
/**
 * Sent once for each stored path that ends in the requested text.
 */
public void exploreNodeFocused(ExploreModelEvent e);

}
