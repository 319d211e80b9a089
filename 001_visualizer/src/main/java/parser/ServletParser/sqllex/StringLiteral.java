package parser.ServletParser.sqllex;

import java_cup.runtime.Symbol;

/**
 * A quoted string; val is its text without the quotes.
 */
class StringLiteral extends Token {
    String val;

    StringLiteral(String val) {
	this.val = val;
    }
    Symbol token() {
	return new Symbol(24, val);
    }
    public String toString()    {
        return "StringLiteral <"+val+">";
    }
}
