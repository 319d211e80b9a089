/*
 * Keeps a table from node path strings to objects and announces each change to registered
 * ExploreModelListeners. addNode, removeNode and changeNode update the table and fire an inserted,
 * removed or changed event only when the table actually changes. setFocusNode fires a focused
 * event for each stored path ending in the given text. Listeners are kept in an EventListenerList
 * under a class that is looked up by name on the first add or remove. The selected tree cell is a
 * separate value that is only stored and read back.
 */
package reflect.ide.explore;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.event.EventListenerList;

public class ExploreModel {
  /** The list of ExploreModelListeners for this component. */

  protected EventListenerList listenerList = new EventListenerList();

  /**
   * Keys are full node paths such as "s1|s2|s3", and each path appears at most once.
   */
  private Hashtable nodeList = new Hashtable();
  private String selectedTreeCell = null;

  public void addNode(String nodePath, Object nodeObject)
  {
    System.out.println("nodePath = " + nodePath + 
		       ", nodeObject = " + nodeObject);
    // if the node isn't already in the table add it

    if(!nodeList.containsKey(nodePath)) {
      System.out.println("=====> dsfsdfsdf");
      nodeList.put(nodePath, nodeObject);
      fireExploreNodeInserted(new ExploreModelEvent(this,
						    nodePath,
						    nodeObject));
    }
  }

  public void removeNode(String nodePath, Object nodeObject)
  {
    if(nodeList.containsKey(nodePath)) {
      // The entry is removed by path alone; nodeObject is only passed along in the event.
      nodeList.remove(nodePath);
      fireExploreNodeRemoved(new ExploreModelEvent(this,
						   nodePath,
						   nodeObject));
    }	  
  }

  /**
   * Sends a removal event with a null object for each stored path, in the table's key order, and
   * only then empties the table.
   */
  public void removeAllNode()
  {
    Enumeration nodeKey=nodeList.keys();
    String tmpKey;
    while(nodeKey.hasMoreElements()) {
      tmpKey = (String) nodeKey.nextElement();
      fireExploreNodeRemoved(new ExploreModelEvent(this,
						   tmpKey,
						   null));
    }
    nodeList.clear();
  }


  /**
   * Only replaces the object of a path already stored; unknown paths are ignored and no event is
   * fired.
   */
  public void changeNode(String nodePath, Object newObject) 
  {
    if(nodeList.containsKey(nodePath)) {
      nodeList.put(nodePath,newObject);
      fireExploreNodeChanged(new ExploreModelEvent(this,
						   nodePath,
						   newObject));
    }
  }

  public void setFocusNode(String nodePath) 
  {
    if( nodePath == null )
      return;
    Enumeration nodesNames = nodeList.keys();
    while(nodesNames.hasMoreElements()) {
      String aName = (String)nodesNames.nextElement();
      // This is a suffix match: "s3" focuses "s1|s2|s3", and every stored path ending the same way
      // is focused in turn.
      if( aName.endsWith(nodePath) )
	fireExploreNodeFocused(new ExploreModelEvent(this, 
						     aName, 
						     nodeList.get(aName)));       
    }
  }

  public void setSelectedTreeCell(String nodePath)
  {
    selectedTreeCell = nodePath;
  }

  public String getSelectedTreeCell()
  {
    return selectedTreeCell;
  }

  protected void fireExploreNodeFocused(ExploreModelEvent e) 
  {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();
    // EventListenerList stores class and listener pairs, so the loop steps by two from the end and
    // notifies the last added listener first.
    for (int i = listeners.length-2; i>=0; i-=2) {
      if (listeners[i] == exploreModelListenerClass) {
	// A null event is replaced by an empty one, built once and shared by all the listeners
	// notified after it.
	if (e == null)
	  e = new ExploreModelEvent();
	((ExploreModelListener)listeners[i+1]).exploreNodeFocused(e);
      }
    }
  }  // end fireExploreNodeFocused

  protected void fireExploreNodeChanged(ExploreModelEvent e) 
  {
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList();

    for (int i = listeners.length-2; i>=0; i-=2) {
      if (listeners[i] == exploreModelListenerClass) {
	if (e == null)
	  e = new ExploreModelEvent();
	((ExploreModelListener)listeners[i+1]).exploreNodeChanged(e);
      }
    }
  }

protected void fireExploreNodeRemoved(ExploreModelEvent e) 
{
    // Guaranteed to return a non-null array
    Object[] listeners = listenerList.getListenerList(); 

    for (int i = listeners.length-2; i>=0; i-=2) {
      if (listeners[i] == exploreModelListenerClass) {
        if (e == null)

	  e = new ExploreModelEvent(); 
	((ExploreModelListener)listeners[i+1]).exploreNodeRemoved(e);

      }
    }
  }

protected void fireExploreNodeInserted(ExploreModelEvent e)  
{  
  // Guaranteed to return a non-null array
  Object[] listeners = listenerList.getListenerList();  
  for (int i = listeners.length-2; i>=0; i-=2) { 

    if (listeners[i] == exploreModelListenerClass) {

      if (e == null)
	e = new ExploreModelEvent(); 

((ExploreModelListener)listeners[i+1]).exploreNodeInserted(e); 

    }
  }
}


public void addExploreModelListener(ExploreModelListener l)
{
  // The listener class is looked up by name on first use and cached in the static field that the
  // fire methods compare against.
  listenerList.add(exploreModelListenerClass == null ?
		   exploreModelListenerClass = classForName("reflect.ide.explore.ExploreModelListener") :
		   exploreModelListenerClass, l);
}

public void removeExploreModelListener(ExploreModelListener l) 
{
  listenerList.remove(exploreModelListenerClass == null ? 
		      exploreModelListenerClass = classForName("reflect.ide.explore.ExploreModelListener") :
		      exploreModelListenerClass, l);
}

/**
 * Stays null until a listener is first added or removed.
 */
static Class exploreModelListenerClass ;

/**
 * A missing class is rethrown as NoClassDefFoundError with the same message.
 */
static Class classForName(String className) 
{
  try {
    return(Class.forName(className)) ;
  } catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError (e.getMessage()) ;
  } 
} 


}
