/*
 * Declares a java_cup token source: next Symbol, error reporting at a symbol, and a lastComment
 * String.
 */
package parser.ServletParser.javaparse;

import java.io.IOException;

import java_cup.runtime.Symbol;

public interface Lexer {
  public Symbol nextToken() throws IOException;
  public void errorMsg(String err, Symbol sym);
  public String lastComment();
}
