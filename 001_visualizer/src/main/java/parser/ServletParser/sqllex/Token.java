package parser.ServletParser.sqllex;

import java_cup.runtime.Symbol;

/**
 * Base of every token the lexer hands out; token() gives the parser Symbol for it.
 */
abstract class Token extends InputElement {
    abstract Symbol token();
}
