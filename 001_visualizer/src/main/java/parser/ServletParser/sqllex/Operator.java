/*
 * Carries one operator's text from the lexer and turns it into the parser Symbol whose kind
 * matches that text. The text itself stays as the Symbol's value, so the parser can still tell
 * "!=" from "<>" although both become NOTEQ.
 */
package parser.ServletParser.sqllex;

import java_cup.runtime.Symbol;

import parser.ServletParser.sqlparse.Sym;

/**
 * An operator; '@' is GOLBANG, and both "!=" and "<>" are NOTEQ.
 */
class Operator extends Token {
    String which;

    Operator(String which) {
	this.which = which;
    }
    Symbol token() {
	// The lexer's getOperator only builds texts that one of these tests matches, so the Error at
	// the end is reached only for text that no test here covers.
	if (which.equals("="))  return new Symbol(Sym.EQ, which);
	if (which.equals(">"))  return new Symbol(Sym.GT, which);
	if (which.equals("<"))  return new Symbol(Sym.LT, which);
	if (which.equals(":"))  return new Symbol(Sym.COLON, which);
	if (which.equals("<=")) return new Symbol(Sym.LTEQ, which);
	if (which.equals(">=")) return new Symbol(Sym.GTEQ, which);
	if (which.equals("+"))  return new Symbol(Sym.PLUS, which);
	if (which.equals("-"))  return new Symbol(Sym.MINUS, which);
	if (which.equals("*"))  return new Symbol(Sym.MULT, which);
	if (which.equals("/"))  return new Symbol(Sym.DIV, which);
	if (which.equals("&"))  return new Symbol(Sym.AMPERSAND, which);
	if (which.equals("|"))  return new Symbol(Sym.VBAR, which);
	if (which.equals("%"))  return new Symbol(Sym.PERCENT, which);
	if (which.equals("!"))  return new Symbol(Sym.EXCLAM, which);
	if (which.equals("!=") || which.equals("<>")) return new Symbol(Sym.NOTEQ, which);
	if (which.equals("@"))  return new Symbol(Sym.GOLBANG, which);
	throw new Error("Invalid operator.");
    }
    public String toString()    {
        return "Operator <"+which+">";
    }
}
