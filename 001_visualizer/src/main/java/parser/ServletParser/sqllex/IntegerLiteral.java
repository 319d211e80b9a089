package parser.ServletParser.sqllex;

import java_cup.runtime.Symbol;

/**
 * Integer literal token, with a symbol id distinct from the floating types.
 */
class IntegerLiteral extends NumericLiteral    {
    IntegerLiteral(int val) {
    this.val = new Integer(val);
    }
    Symbol token() {
        return new Symbol(26, val);
    }
}
