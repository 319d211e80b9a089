/*
 * Wraps the generic List and casts every element back to SFDObject, adding a linear search by the
 * combined name string.
 */
package visualizer.figure;

import parser.ServletParser.library.List;

public final class SFDObjectList extends List
{
	public static final long serialVersionUID = -1591854129999425184L;

	public void push(SFDObject c) {super._push(c);}
	public SFDObject pop() {return (SFDObject)super._pop();}
	public SFDObject top() {return (SFDObject)super._top();}
	public SFDObject front() {return (SFDObject)super._front();}
	public SFDObject rear() {return (SFDObject)super._rear();}
	/**
	 * Adds at position 0, the front of the list.
	 */
	public void insert(SFDObject c) {super._insert(c,0);}
	public void append(SFDObject c) {super._append(c);}
	public boolean inList(SFDObject c) {return super._inList(c);}
	public void remove(SFDObject c, int keep) { super._remove(c,keep); }
	public void clear() { super._clear(); }
	
	public SFDObject getFirst() { return (SFDObject)super._getFirst(); }
	public SFDObject getNext()  { return (SFDObject)super._getNext(); }

  /**
   * Walks the list with getFirst and getNext and returns the first exact, case-sensitive match:
   * "order:Order" does not match "order: Order", and no match gives null.
   */
  public SFDObject findObject(String objectClassFullString)
  {
    SFDObject c = getFirst();
    while (c != null)
    {
      String temp = c.getObjectClassFullString();
      if (temp.equals(objectClassFullString)) return c;
      c = getNext();
    }
    return null;
  }

}
