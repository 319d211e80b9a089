/*
 * Groups VarRefItem entries into one block that VarRefStack pushes and searches; items go in at an
 * explicit position or at position 0, with no duplicate check.
 */
package parser.ServletParser.library;

/*
 Public function access level:
 public -> extends list<VarRefItem>
 insert()
 clear()
 isDataMember()
 getFirst()
 getLast()
 getNext()
 getPrevious()
 */

public final class VarRefBlock extends List
{
public static final long serialVersionUID = 4113183290594381611L;

    public void insert(VarRefItem val, int at)
    { super._insert(val, at); }

    public void insert(VarRefItem val)
    {
        insert(val, 0);
    }

    public void clear()
    {
        super._clear();
    }

    public VarRefItem getFirst()
    { return((VarRefItem)super._getFirst()); }

    public VarRefItem getLast()
    { return((VarRefItem)super._getLast()); }

    public VarRefItem getNext()
    { return((VarRefItem)super._getNext()); }

    public VarRefItem getPrevious()
    { return((VarRefItem)super._getPrevious()); }

    /**
     * Checks only this block, matching names exactly with compareTo; name must not be null. Other
     * blocks are searched through VarRefStack.
     */
    public boolean isDataMember(String name)
    {
        VarRefItem str = getFirst();

        while (str != null) {
            if (name.compareTo(str.getName()) == 0) {
                return true;
            }
            str = getNext();
        }
        return false;
    }
}
