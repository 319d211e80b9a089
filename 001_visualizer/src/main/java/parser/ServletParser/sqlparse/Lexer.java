/*
 * Token source for a CUP parser: next Symbol, error reporting, and last comment text.
 */
package parser.ServletParser.sqlparse;

import java.io.IOException;

import java_cup.runtime.Symbol;

public interface Lexer {
  public  Symbol nextToken() throws java.io.IOException;

  public void errorMsg(String message, Symbol token);

  public String lastComment();

}
