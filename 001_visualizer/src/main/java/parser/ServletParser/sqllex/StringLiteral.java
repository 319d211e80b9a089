package parser.ServletParser.sqllex;

import java_cup.runtime.Symbol;

import parser.ServletParser.sqlparse.Sym;

/**
 * A quoted string; val is its text without the quotes.
 */
class StringLiteral extends Token {
    String val;

    StringLiteral(String val) {
	this.val = val;
    }
    Symbol token() {
	return new Symbol(Sym.STRING_LITERAL, val);
    }
    public String toString()    {
        return "StringLiteral <"+val+">";
    }
}
