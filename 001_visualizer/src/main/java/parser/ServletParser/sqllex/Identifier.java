package parser.ServletParser.sqllex;

import java_cup.runtime.Symbol;

/**
 * A word that is not a keyword: a table, field, alias or function name.
 */
class Identifier extends Token {
    String identifier;

    Identifier(String identifier) {
	this.identifier = identifier;
    }
    Symbol token() {
	return new Symbol(82, identifier);
    }
    public String toString()    {
        return "Identifier <"+identifier+">";
    }
}
