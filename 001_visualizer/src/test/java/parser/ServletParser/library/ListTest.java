/*
 * Checks the cursor behaviour of the library lists: StringList inserts after the cursor, or at the
 * end when the cursor is off the list, and VarRefStack pushes, peeks and pops at its front.
 */
package parser.ServletParser.library;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ListTest {

    private static List<String> items(StringList l) {
        List<String> out = new ArrayList<>();
        for (String s = l.getFirst(); s != null; s = l.getNext()) out.add(s);
        return out;
    }

    @Test
    void insertGoesAfterTheCursorAndAddTailToTheEnd() {
        // Trace: "a" into an empty list gives [a], and "c" is appended since no cursor is set;
        // getFirst puts the cursor on "a", so "b" lands between them; "d" goes to the tail and "0"
        // to the head.
        StringList l = new StringList();
        l.insert("a", 0);
        l.insert("c", 0);
        l.getFirst();
        l.insert("b", 0);
        l.addTail("d");
        l.getFirst();
        l.addHead("0");
        assertEquals(List.of("0", "a", "b", "c", "d"), items(l));
        // a walk past the end leaves the cursor off the list, so insert appends again
        assertNull(l.getNext());
        l.insert("e", 0);
        assertEquals(List.of("0", "a", "b", "c", "d", "e"), items(l));
        // removeLast drops "e", so "d" is the last item again.
        l.removeLast();
        assertEquals("d", l.getLast());
    }

    @Test
    void stackCallsWorkAtTheFront() {
        VarRefStack s = new VarRefStack();
        VarRefBlock first = new VarRefBlock();
        VarRefBlock second = new VarRefBlock();
        s.push(first);
        s.push(second);
        assertSame(second, s.top());
        assertSame(second, s.pop());
        assertSame(first, s.pop());
        // Popping an empty stack returns null instead of throwing.
        assertNull(s.pop());
    }
}
