package parser.ServletParser.sqllex;

import java_cup.runtime.Symbol;

/**
 * One of the separators ( ) [ ] { } ; , .
 */
class Separator extends Token {
    char which;

    Separator(char which) {
	this.which = which;
    }
    Symbol token() {
	switch(which) {
	case '[': return new Symbol(2, "[");
	case ']': return new Symbol(3, "]");
	case '{': return new Symbol(4, "{");
	case '}': return new Symbol(5, "}");
	case '(': return new Symbol(6, "(");
	case ')': return new Symbol(7, ")");
	case ';': return new Symbol(8, ";");
	case ',': return new Symbol(9, ",");
	case '.': return new Symbol(10, ".");
	default:
	    throw new Error("Invalid separator.");
	}
    }
    public String toString()    {
        return "Separator <"+which+">";
    }
}
