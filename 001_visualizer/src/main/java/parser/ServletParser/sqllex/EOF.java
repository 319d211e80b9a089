/*
 * End-of-input token: yields the parser's EOF symbol with no value and prints as "EOF".
 */
package parser.ServletParser.sqllex;

import java_cup.runtime.Symbol;

import parser.ServletParser.sqlparse.Sym;

    class EOF extends Token    {
        Symbol token() {
	    return new Symbol(Sym.EOF);
        }
	public String toString()	{
	    return "EOF";
        }
    }
