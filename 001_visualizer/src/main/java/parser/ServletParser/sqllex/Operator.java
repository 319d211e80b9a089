package parser.ServletParser.sqllex;

import java_cup.runtime.Symbol;

/**
 * An operator; '@' is GOLBANG, and both "!=" and "<>" are NOTEQ.
 */
class Operator extends Token {
    String which;

    Operator(String which) {
	this.which = which;
    }
    Symbol token() {
	if (which.equals("="))  return new Symbol(11, which);
	if (which.equals(">"))  return new Symbol(12, which);
	if (which.equals("<"))  return new Symbol(13, which);
	if (which.equals(":"))  return new Symbol(14, which);
	if (which.equals("<=")) return new Symbol(15, which);
	if (which.equals(">=")) return new Symbol(16, which);
	if (which.equals("+"))  return new Symbol(17, which);
	if (which.equals("-"))  return new Symbol(18, which);
	if (which.equals("*"))  return new Symbol(19, which);
	if (which.equals("/"))  return new Symbol(20, which);
	if (which.equals("&"))  return new Symbol(21, which);
	if (which.equals("|"))  return new Symbol(22, which);
	if (which.equals("%"))  return new Symbol(23, which);
	if (which.equals("!"))  return new Symbol(27, which);
	if (which.equals("!=") || which.equals("<>")) return new Symbol(28, which);
	if (which.equals("@"))  return new Symbol(57, which);
	throw new Error("Invalid operator.");
    }
    public String toString()    {
        return "Operator <"+which+">";
    }
}
