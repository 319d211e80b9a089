package parser.ServletParser.sqllex;

import java_cup.runtime.Symbol;

/**
 * Float literal token; it uses the same symbol id as DoubleLiteral.
 */
class FloatLiteral extends NumericLiteral    {
    FloatLiteral(float val) {
    this.val = new Float(val);
    }
    Symbol token() {
        return new Symbol(25, val);
    }
}
