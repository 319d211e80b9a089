package parser.ServletParser.sqllex;

import java_cup.runtime.Symbol;

import parser.ServletParser.sqlparse.Sym;

/**
 * A word that is not a keyword: a table, field, alias or function name.
 */
class Identifier extends Token {
    String identifier;

    Identifier(String identifier) {
	this.identifier = identifier;
    }
    Symbol token() {
	return new Symbol(Sym.IDENTIFIER, identifier);
    }
    public String toString()    {
        return "Identifier <"+identifier+">";
    }
}
