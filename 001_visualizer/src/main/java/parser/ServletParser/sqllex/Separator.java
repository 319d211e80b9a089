/*
 * Carries one separator character from the lexer and maps it to its parser Symbol, whose value is
 * that same character as a String.
 */
package parser.ServletParser.sqllex;

import java_cup.runtime.Symbol;

import parser.ServletParser.sqlparse.Sym;

/**
 * One of the separators ( ) [ ] { } ; , .
 */
class Separator extends Token {
    char which;

    Separator(char which) {
	this.which = which;
    }
    Symbol token() {
	// The lexer's getToken creates a Separator only for these nine characters, so the default
	// branch is reached only if another character is passed in.
	switch(which) {
	case '[': return new Symbol(Sym.LBRACK, "[");
	case ']': return new Symbol(Sym.RBRACK, "]");
	case '{': return new Symbol(Sym.LBRACE, "{");
	case '}': return new Symbol(Sym.RBRACE, "}");
	case '(': return new Symbol(Sym.LPAREN, "(");
	case ')': return new Symbol(Sym.RPAREN, ")");
	case ';': return new Symbol(Sym.SEMICOLON, ";");
	case ',': return new Symbol(Sym.COMMA, ",");
	case '.': return new Symbol(Sym.DOT, ".");
	default:
	    throw new Error("Invalid separator.");
	}
    }
    public String toString()    {
        return "Separator <"+which+">";
    }
}
