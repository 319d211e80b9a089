/*
 * Boxes a double and hands it to the parser as a FLOATING_POINT_LITERAL symbol, the same kind
 * FloatLiteral uses.
 */
package parser.ServletParser.sqllex;

import java_cup.runtime.Symbol;

import parser.ServletParser.sqlparse.Sym;

class DoubleLiteral extends NumericLiteral    {
    DoubleLiteral(double val) {
    this.val = new Double(val);
    }
    Symbol token() {
        return new Symbol(Sym.FLOATING_POINT_LITERAL, val);
    }
}
