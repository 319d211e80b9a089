/*
 * Gives the parser library's generic List a typed face for Edge objects. Each method forwards to
 * the matching underscore-prefixed base method and casts any returned element back to Edge.
 */
package visualizer.figure;

import parser.ServletParser.library.List;

public final class EdgeList extends List
{

  public static final long serialVersionUID = -1591854123167425184L;

 public void push(Edge e) { super._push(e); }

 public Edge pop() { return (Edge) super._pop(); }

 public Edge top() { return (Edge) super._top(); }

 public Edge front() { return (Edge) super._front(); }

 public Edge rear() { return (Edge) super._rear(); }

  /**
   * insert and the one-argument remove both pass 0 as the base method's int argument.
   */
  public void insert(Edge e) { super._insert(e, 0); }

 public void append(Edge e) { super._append(e); }

 /** whether the edge is in the list */
 public boolean inList(Edge e) { return super._inList(e); }

 public void remove(Edge e, int l) { super._remove(e, l); }

 public void remove(Edge e) { super._remove(e, 0); }

 public void clear() { super._clear(); }

 public Edge getFirst() { return (Edge) super._getFirst(); }

 public Edge getNext() { return (Edge) super._getNext(); }

 public Edge getLast() { return (Edge) super._getLast(); }
}
