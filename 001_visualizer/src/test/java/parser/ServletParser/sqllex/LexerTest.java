/*
 * Tests the SQL lexer on short statements. The tokens helper collects every symbol before EOF and
 * leaves EOF out, so the indexes below count only real tokens.
 */
package parser.ServletParser.sqllex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import java_cup.runtime.Symbol;
import org.junit.jupiter.api.Test;
import parser.ServletParser.sqlparse.Sym;

class LexerTest {

    private static List<Symbol> tokens(String sql) throws IOException {
        Lexer lexer = new Lexer(new StringReader(sql), true);
        List<Symbol> out = new ArrayList<>();
        for (Symbol s = lexer.nextToken(); s.sym != Sym.EOF; s = lexer.nextToken())
            out.add(s);
        return out;
    }

    @Test
    void placeholdersAndConcatenatedValuesBothBecomeTheReplaceMarker() throws IOException {
        // The tokens are where, a, =, ?, and, b, = and aString, so index 3 is the placeholder and
        // index 7 the literal word; both must come out as an IDENTIFIER whose value is aString.
        List<Symbol> t = tokens("where a=? and b=aString");
        for (int i : new int[] {3, 7}) {
            assertEquals(Sym.IDENTIFIER, t.get(i).sym);
            assertEquals("aString", t.get(i).value);
        }
    }

    @Test
    void keywordsOperatorsAndQuotedStrings() throws IOException {
        // Indexes: Select 0, x 1, from 2, t 3, where 4, a 5, <> 6, the quoted string 7, and 8, b
        // 9, != 10, 2.5 11; the trailing comment adds no token, so there are 12. Keywords keep
        // their case in the value, both not-equal spellings give NOTEQ, and a doubled quote inside
        // a string becomes a single quote.
        List<Symbol> t = tokens("Select x from t where a <> 'it''s' and b != 2.5 -- note");
        assertEquals(Sym.SELECT, t.get(0).sym);
        assertEquals("Select", t.get(0).value);
        assertEquals(Sym.NOTEQ, t.get(6).sym);
        assertEquals(Sym.STRING_LITERAL, t.get(7).sym);
        assertEquals("it's", t.get(7).value);
        assertEquals(Sym.NOTEQ, t.get(10).sym);
        assertEquals(Sym.FLOATING_POINT_LITERAL, t.get(11).sym);
        assertEquals(12, t.size());
    }

    @Test
    void charactersOutsideSqlAndUnclosedStringsStopTheLexer() {
        // Both failures are IOExceptions thrown by the lexer rather than error tokens: # is not
        // SQL, and the quote is never closed.
        assertThrows(IOException.class, () -> tokens("select # from t"));
        assertThrows(IOException.class, () -> tokens("select 'open from t"));
    }
}
