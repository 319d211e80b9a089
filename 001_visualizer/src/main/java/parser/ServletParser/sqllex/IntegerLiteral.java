/*
 * Boxes an int and emits it as an INTEGER_LITERAL symbol whose value is the Integer.
 */
package parser.ServletParser.sqllex;

import java_cup.runtime.Symbol;

import parser.ServletParser.sqlparse.Sym;

class IntegerLiteral extends NumericLiteral    {
    IntegerLiteral(int val) {
    this.val = new Integer(val);
    }
    Symbol token() {
        return new Symbol(Sym.INTEGER_LITERAL, val);
    }
}
