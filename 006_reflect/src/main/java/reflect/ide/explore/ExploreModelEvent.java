/*
 * Carries one node path and its object from ExploreModel to its listeners; the no-argument form
 * has no source, path or object.
 */
package reflect.ide.explore;

import java.util.EventObject;

public class ExploreModelEvent extends java.util.EventObject
{
  private String nodePath = null;
  private Object nodeObject = null;

  public ExploreModelEvent() {
    super(null);
  }
  public ExploreModelEvent(Object source, String nodePath, Object obj) {
    super(source);
    this.nodePath = nodePath;
    this.nodeObject = obj;
  }

  public String getNodePath()
  {
    return nodePath; 
  }

  public Object getNodeObject()
  {
    return nodeObject;
  }
  /**
   * A path "s1|s2" with object "s2" prints as "Node Path = s1|s2, obj = s2".
   */
  public String toString()
  {
    return "Node Path = " + nodePath +  ", obj = " + nodeObject;
  }
}
