/*
 * Boxes a float and emits it as a FLOATING_POINT_LITERAL symbol carrying that value.
 */
package parser.ServletParser.sqllex;

import java_cup.runtime.Symbol;

import parser.ServletParser.sqlparse.Sym;

class FloatLiteral extends NumericLiteral    {
    FloatLiteral(float val) {
    this.val = new Float(val);
    }
    Symbol token() {
        return new Symbol(Sym.FLOATING_POINT_LITERAL, val);
    }
}
