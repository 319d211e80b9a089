/*
 * Keeps a list of string relation pairs without duplicates, where a duplicate is whatever
 * StrRelItem.equals treats as equal, and builds filtered copies of it. Every search and filter
 * walks the list with getFirst followed by getNext, so each loop restarts from the first element.
 * removeObjectClass and removeCongestion only read this list and fill a fresh StrRelation through
 * insert, so the result is also free of duplicates and the source list keeps its contents.
 */
package parser.ServletParser.library;

public final class StrRelation extends List
{
    /**
     * Adds val only if no equal pair is already present; the duplicate check is a full linear
     * scan, so each insert costs time in proportion to the list length.
     */
    public void insert(StrRelItem val)
    {
        if (inList(val)) {
            return;
        }

        _insert(val, 0);
    }

    public boolean inList(StrRelItem val)
    {
        StrRelItem strPair = getFirst();

        while (strPair != null) {
            if (strPair.equals(val)) {
                return true;
            }
            else{
                strPair = getNext();
            }
        }

        return false;
    }

    /**
     * Same scan as inList, but returns the stored element rather than val, so a caller reaches the
     * instance already held in the list; null when nothing matches.
     */
    public StrRelItem find(StrRelItem val)
    {
        StrRelItem strPair = getFirst();

        while (strPair != null) {
            if (strPair.equals(val)) {
                return strPair;
            }
            else{
                strPair = getNext();
            }
        }

        return null;
    }

    public StrRelation removeObjectClass()
    {
        StrRelation strRelation = new StrRelation();
        StrRelItem strPair = getFirst();

        while (strPair != null) {
            // A pair is kept only when neither side is exactly "Object"; the match is
            // case-sensitive.
            if (!strPair.first().equals("Object") && !strPair.second().equals("Object"))
                {
                    strRelation.insert(strPair);
                }

            strPair = getNext();
        }

        return strRelation;
    }

    /**
     * Tallies how often each name appears as first and as second, then drops every pair whose
     * first is a frequent first or whose second is a frequent second. Example with threshold 2 and
     * pairs (A,X), (A,Y), (B,Z): A counts 2 as first, so both A pairs go and only (B,Z) survives.
     * Each tallied name starts at 1, so a threshold of 1 or less removes every pair.
     */
    public StrRelation removeCongestion(int threshold)
    {
        // Count the occurrences of each name
        // _first String list
        StrWithObjList _firstList = new StrWithObjList();

        for (StrRelItem pair = getFirst(); pair != null; pair = getNext()) {
            String name = pair.first();
            boolean insert = false;

            for (StrWithObj strObj = _firstList.getFirst(); strObj != null;
                 strObj = _firstList.getNext())
            {
                if (name.compareTo(strObj.getName()) == 0) {
                    strObj.count ++;
                    insert = true;
                    break;
                }
            }

            // A name not seen yet gets a new entry, whose count starts at 1 in StrWithObj.
            if (insert == false) {
                _firstList.insert(name);
            }
        }

        // _second String list
        StrWithObjList _secondList = new StrWithObjList();

        for (StrRelItem pair = getFirst(); pair != null; pair = getNext()) {
            String name = pair.second();
            boolean insert = false;

            for (StrWithObj strObj = _secondList.getFirst(); strObj != null;
                 strObj = _secondList.getNext())
            {
                if (name.compareTo(strObj.getName()) == 0) {
                    strObj.count ++;
                    insert = true;
                    break;
                }
            }

            if (insert == false) {
                _secondList.insert(name);
            }
        }

        // Generate the congestion list of _first
        StringList congestionFList = new StringList();

        for (StrWithObj strObj = _firstList.getFirst(); strObj != null;
             strObj = _firstList.getNext())
            {
                if (strObj.count >= threshold) {
                    congestionFList.insert(strObj.getName());
                }
            }

        // Generate the congestion list of _second
        StringList congestionSList = new StringList();

        for (StrWithObj strObj = _secondList.getFirst(); strObj != null;
             strObj = _secondList.getNext())
            {
                if (strObj.count >= threshold) {
                    congestionSList.insert(strObj.getName());
                }
            }

        // Generate the new StrRelation list
        StrRelation strRelation = new StrRelation();

        for (StrRelItem pair = getFirst(); pair != null; pair = getNext()) {
            String _first = pair.first();
            String _second = pair.second();

            // The two tallies are kept apart, so a name that is frequent only as a second does not
            // remove pairs where it is the first.
            if (congestionFList.inList(_first) || congestionSList.inList(_second)) {
                continue;
            }

            strRelation.insert(new StrRelItem(_first, _second));
        }

        return strRelation;
    }

    public void remove(StrRelItem val)
    {
        super._remove(val, 0);
    }

    public void clear()
    {
        super._clear();
    }

    public StrRelItem getFirst()
    { return((StrRelItem)super._getFirst()); }

    public StrRelItem getLast()
    { return((StrRelItem)super._getLast()); }

    public StrRelItem getNext()
    { return((StrRelItem)super._getNext()); }

    public StrRelItem getPrevious()
    { return((StrRelItem)super._getPrevious()); }
}
