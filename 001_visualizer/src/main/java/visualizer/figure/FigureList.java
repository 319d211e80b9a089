package visualizer.figure;

import parser.ServletParser.library.List;

/**
 * Typed view of List whose getters cast every element to Figure.
 */
public final class FigureList extends List
{

  public static final long serialVersionUID = -6017842937130264817L;

  /**
   * Puts the figure at the end.
   */
  public void insert(Figure f) { super._insert(f, ABSOLUTELY); }

  /**
   * Puts the figure at index i; the figure at index 0 is the first one the mouse finds.
   */
  public void insert(Figure f, int i) { super._insertAt(f, i); }

  public void remove(Figure f) { super._remove(f, 0); }

  public void clear() { super._clear(); }

  public Figure getFirst() { return (Figure) super._getFirst(); }

  public Figure getNext() { return (Figure) super._getNext(); }

  public Figure getLast() { return (Figure) super._getLast(); }

  public void copy(FigureList l) { super.copy(l); }

  /**
   * The first figure of class className (simple name) whose name is name.
   */
  public Figure findFigure(String className, String name) {
    java.util.ListIterator it = listIterator();
    while (it.hasNext()) {
      Figure f = (Figure) it.next();
      if (f.isClass(className) && f instanceof Vertex
          && ((Vertex) f).getName().equals(name))
        return f;
    }
    return null;
  }
}
