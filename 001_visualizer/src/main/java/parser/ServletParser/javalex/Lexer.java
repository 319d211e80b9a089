package parser.ServletParser.javalex;

import java.io.IOException;
import java.io.Reader;
import java.util.Hashtable;
import java.util.Vector;

import java_cup.runtime.Symbol;

import parser.ServletParser.javaparse.Sym;
import parser.ServletParser.javapass2.CallGraphAnalyzer;
import parser.ServletParser.library.StringList;

/**
 * Scanner of Java 1.2 source for both passes of the servlet parser. Besides the tokens it feeds
 * the line, comment and operator counters of CallGraphAnalyzer and the lines of the method body
 * being parsed (CallGraphAnalyzer.MethodBody, while it is not null).
 *
 * A Symbol's left and right are the lines where the token starts and ends. A string literal's
 * value is its text between the quotes as written, escapes included; Unicode escapes are not
 * translated anywhere.
 */
public class Lexer implements parser.ServletParser.javaparse.Lexer {

  static Hashtable keywords = new Hashtable();
  static Hashtable operators = new Hashtable();

  static {
    String[] words = {
      "boolean", "byte", "short", "int", "long", "char", "float", "double", "package", "import",
      "public", "protected", "private", "static", "abstract", "final", "native", "synchronized",
      "transient", "volatile", "class", "extends", "implements", "void", "throws", "this",
      "super", "interface", "if", "else", "switch", "case", "default", "do", "while", "for",
      "break", "continue", "return", "throw", "try", "catch", "finally", "new", "instanceof",
      "strictfp" };
    int[] ids = {
      Sym.BOOLEAN, Sym.BYTE, Sym.SHORT, Sym.INT, Sym.LONG, Sym.CHAR, Sym.FLOAT, Sym.DOUBLE,
      Sym.PACKAGE, Sym.IMPORT, Sym.PUBLIC, Sym.PROTECTED, Sym.PRIVATE, Sym.STATIC, Sym.ABSTRACT,
      Sym.FINAL, Sym.NATIVE, Sym.SYNCHRONIZED, Sym.TRANSIENT, Sym.VOLATILE, Sym.CLASS,
      Sym.EXTENDS, Sym.IMPLEMENTS, Sym.VOID, Sym.THROWS, Sym.THIS, Sym.SUPER, Sym.INTERFACE,
      Sym.IF, Sym.ELSE, Sym.SWITCH, Sym.CASE, Sym.DEFAULT, Sym.DO, Sym.WHILE, Sym.FOR, Sym.BREAK,
      Sym.CONTINUE, Sym.RETURN, Sym.THROW, Sym.TRY, Sym.CATCH, Sym.FINALLY, Sym.NEW,
      Sym.INSTANCEOF, Sym.STRICTFP };
    for (int i = 0; i < words.length; i++) keywords.put(words[i], new Integer(ids[i]));

    // longest first, so that the scanner can try them in this order
    String[] ops = {
      ">>>=", "<<=", ">>=", ">>>", "++", "--", "<<", ">>", "<=", ">=", "==", "!=", "&&", "||",
      "*=", "/=", "%=", "+=", "-=", "&=", "^=", "|=",
      "(", ")", "{", "}", "[", "]", ";", ",", ".", "=", ">", "<", "!", "~", "?", ":", "+", "-",
      "*", "/", "&", "|", "^", "%" };
    int[] opIds = {
      Sym.URSHIFTEQ, Sym.LSHIFTEQ, Sym.RSHIFTEQ, Sym.URSHIFT, Sym.PLUSPLUS, Sym.MINUSMINUS,
      Sym.LSHIFT, Sym.RSHIFT, Sym.LTEQ, Sym.GTEQ, Sym.EQEQ, Sym.NOTEQ, Sym.ANDAND, Sym.OROR,
      Sym.MULTEQ, Sym.DIVEQ, Sym.MODEQ, Sym.PLUSEQ, Sym.MINUSEQ, Sym.ANDEQ, Sym.XOREQ, Sym.OREQ,
      Sym.LPAREN, Sym.RPAREN, Sym.LBRACE, Sym.RBRACE, Sym.LBRACK, Sym.RBRACK, Sym.SEMICOLON,
      Sym.COMMA, Sym.DOT, Sym.EQ, Sym.GT, Sym.LT, Sym.NOT, Sym.COMP, Sym.QUESTION, Sym.COLON,
      Sym.PLUS, Sym.MINUS, Sym.MULT, Sym.DIV, Sym.AND, Sym.OR, Sym.XOR, Sym.MOD };
    for (int i = 0; i < ops.length; i++) operators.put(ops[i], new Integer(opIds[i]));
  }

  Reader reader;
  boolean keepComments;
  String lastComment = null;

  // one character of look-ahead beyond the current one
  int ch;
  int next;
  int line = 1;

  // lines of the method body not yet added to it, and the body they belong to
  Vector pendingLines = new Vector();
  StringList pendingFor = null;

  // what the current line holds so far, for the line counters
  boolean lineHasCode = false;
  boolean lineHasJavaComment = false;
  boolean lineHasOrdinaryComment = false;

  /**
   * @param keepComments whether lastComment() gives the text of the last comment read
   */
  public Lexer(Reader reader, boolean keepComments) throws IOException {
    // peek looks further ahead through mark and reset
    this.reader = reader.markSupported() ? reader : new java.io.BufferedReader(reader);
    this.keepComments = keepComments;
    ch = reader.read();
    next = reader.read();
  }

  /** Moves to the next character; a line end also closes the line for the counters. */
  void advance() throws IOException {
    if (ch == '\n' || (ch == '\r' && next != '\n')) {
      endLine();
    } else if (ch != '\r' && ch != -1) {
      if (CallGraphAnalyzer.MethodBody != null && CallGraphAnalyzer.MethodBodyLine != null)
        CallGraphAnalyzer.MethodBodyLine += (char) ch;
    }
    ch = next;
    next = reader.read();
  }

  void endLine() {
    CallGraphAnalyzer.NClassNewLines++;
    boolean hasComment = lineHasJavaComment || lineHasOrdinaryComment;
    if (!lineHasCode && !hasComment) CallGraphAnalyzer.NClassEmptyLines++;
    if (lineHasCode || !hasComment) CallGraphAnalyzer.NClassNewLinesExcludingComment++;
    if (lineHasJavaComment) CallGraphAnalyzer.NClassJavaCommentLines++;
    if (lineHasOrdinaryComment) CallGraphAnalyzer.NClassOrdinaryCommentLines++;
    if (CallGraphAnalyzer.MethodBody != null && CallGraphAnalyzer.MethodBodyLine != null) {
      // Lines without code wait for the next line with code, so that the blank and comment lines
      // read after a method's closing brace, up to the parser's look-ahead token, stay out of it.
      if (pendingFor != CallGraphAnalyzer.MethodBody) {
        pendingLines.clear();
        pendingFor = CallGraphAnalyzer.MethodBody;
      }
      pendingLines.addElement(CallGraphAnalyzer.MethodBodyLine);
      if (lineHasCode) {
        for (int i = 0; i < pendingLines.size(); i++)
          CallGraphAnalyzer.MethodBody.addTail((String) pendingLines.elementAt(i));
        pendingLines.clear();
      }
      CallGraphAnalyzer.MethodBodyLine = new String();
    }
    lineHasCode = false;
    lineHasJavaComment = false;
    lineHasOrdinaryComment = false;
    line++;
  }

  public Symbol nextToken() throws IOException {
    skipBlanksAndComments();
    int startLine = line;
    if (ch == -1) {
      if (lineHasCode || lineHasJavaComment || lineHasOrdinaryComment) endLine();
      return new Symbol(Sym.EOF, startLine, startLine, null);
    }
    lineHasCode = true;

    if (Character.isJavaIdentifierStart((char) ch)) {
      StringBuffer sb = new StringBuffer();
      while (ch != -1 && Character.isJavaIdentifierPart((char) ch)) {
        sb.append((char) ch);
        advance();
      }
      String word = sb.toString();
      if (word.equals("true") || word.equals("false"))
        return new Symbol(Sym.BOOLEAN_LITERAL, startLine, line, Boolean.valueOf(word));
      if (word.equals("null")) return new Symbol(Sym.NULL_LITERAL, startLine, line, null);
      Integer id = (Integer) keywords.get(word);
      if (id != null) {
        if (id.intValue() == Sym.INSTANCEOF) countOperator(word);
        else countDecision(id.intValue());
        return new Symbol(id.intValue(), startLine, line, null);
      }
      return new Symbol(Sym.IDENTIFIER, startLine, line, word);
    }
    if (Character.isDigit((char) ch) || (ch == '.' && Character.isDigit((char) next)))
      return number(startLine);
    if (ch == '"') return string(startLine);
    if (ch == '\'') return character(startLine);

    for (int len = 4; len >= 1; len--) {
      String op = peek(len);
      Integer id = (Integer) operators.get(op);
      if (id == null) continue;
      for (int i = 0; i < len; i++) advance();
      int sym = id.intValue();
      if (sym != Sym.LPAREN && sym != Sym.RPAREN && sym != Sym.LBRACE && sym != Sym.RBRACE
          && sym != Sym.LBRACK && sym != Sym.RBRACK && sym != Sym.SEMICOLON
          && sym != Sym.COMMA && sym != Sym.DOT && sym != Sym.COLON) {
        countOperator(op);
      }
      countDecision(sym);
      return new Symbol(sym, startLine, line, null);
    }
    String bad = String.valueOf((char) ch);
    advance();
    errorMsg("Illegal character '" + bad + "'", new Symbol(Sym.error, startLine, startLine));
    return nextToken();
  }

  void countOperator(String op) {
    CallGraphAnalyzer.NOperators++;
    if (CallGraphAnalyzer.UniqueOperators != null) CallGraphAnalyzer.UniqueOperators.insert(op);
  }

  /** Each branch of the control flow adds one to the cyclomatic complexity of the method. */
  void countDecision(int sym) {
    if (sym == Sym.IF || sym == Sym.WHILE || sym == Sym.FOR || sym == Sym.CASE
        || sym == Sym.CATCH || sym == Sym.ANDAND || sym == Sym.OROR || sym == Sym.QUESTION)
      CallGraphAnalyzer.NCyclomaticComplexity++;
  }

  /** The operator text of len characters at the current position, as far as it can be seen. */
  String peek(int len) throws IOException {
    if (len == 1) return String.valueOf((char) ch);
    if (len == 2) return "" + (char) ch + (char) next;
    // longer operators start with two characters that form an operator themselves
    if (operators.get("" + (char) ch + (char) next) == null) return "";
    reader.mark(2);
    int c3 = reader.read();
    int c4 = reader.read();
    reader.reset();
    String s = "" + (char) ch + (char) next + (char) c3;
    return len == 3 ? s : s + (char) c4;
  }

  void skipBlanksAndComments() throws IOException {
    while (true) {
      if (ch == ' ' || ch == '\t' || ch == '\f' || ch == '\n' || ch == '\r') {
        advance();
      } else if (ch == '/' && next == '/') {
        lineHasOrdinaryComment = true;
        CallGraphAnalyzer.NClassOrdinaryComment++;
        StringBuffer sb = new StringBuffer();
        while (ch != -1 && ch != '\n' && ch != '\r') {
          sb.append((char) ch);
          advance();
        }
        keepComment(sb);
      } else if (ch == '/' && next == '*') {
        StringBuffer sb = new StringBuffer("/*");
        advance();
        advance();
        // "/**/" is an empty ordinary comment, not the start of a documentation comment
        boolean javadoc = ch == '*' && next != '/';
        if (javadoc) CallGraphAnalyzer.NClassJavaComment++;
        else CallGraphAnalyzer.NClassOrdinaryComment++;
        while (ch != -1 && !(ch == '*' && next == '/')) {
          if (javadoc) lineHasJavaComment = true;
          else lineHasOrdinaryComment = true;
          sb.append((char) ch);
          advance();
        }
        if (javadoc) lineHasJavaComment = true;
        else lineHasOrdinaryComment = true;
        advance();
        advance();
        sb.append("*/");
        keepComment(sb);
      } else {
        return;
      }
    }
  }

  void keepComment(StringBuffer sb) {
    if (keepComments) lastComment = sb.toString();
  }

  Symbol number(int startLine) throws IOException {
    StringBuffer sb = new StringBuffer();
    if (ch == '0' && (next == 'x' || next == 'X')) {
      advance();
      advance();
      while (Character.digit((char) ch, 16) >= 0) {
        sb.append((char) ch);
        advance();
      }
      return integer(sb.toString(), 16, startLine);
    }
    boolean floating = false;
    while (Character.isDigit((char) ch)) {
      sb.append((char) ch);
      advance();
    }
    if (ch == '.' && Character.isDigit((char) next) || ch == '.' && !Character.isJavaIdentifierStart((char) next)) {
      floating = true;
      sb.append('.');
      advance();
      while (Character.isDigit((char) ch)) {
        sb.append((char) ch);
        advance();
      }
    }
    if (ch == 'e' || ch == 'E') {
      floating = true;
      sb.append('e');
      advance();
      if (ch == '+' || ch == '-') {
        sb.append((char) ch);
        advance();
      }
      while (Character.isDigit((char) ch)) {
        sb.append((char) ch);
        advance();
      }
    }
    if (ch == 'f' || ch == 'F') {
      advance();
      return new Symbol(Sym.FLOATING_POINT_LITERAL, startLine, line, Float.valueOf(sb.toString()));
    }
    if (ch == 'd' || ch == 'D') {
      advance();
      floating = true;
    }
    if (floating)
      return new Symbol(Sym.FLOATING_POINT_LITERAL, startLine, line, Double.valueOf(sb.toString()));
    String digits = sb.toString();
    if (digits.length() > 1 && digits.charAt(0) == '0') return integer(digits.substring(1), 8, startLine);
    return integer(digits, 10, startLine);
  }

  Symbol integer(String digits, int radix, int startLine) throws IOException {
    long value = digits.length() == 0 ? 0 : Long.parseUnsignedLong(digits, radix);
    if (ch == 'l' || ch == 'L') {
      advance();
      return new Symbol(Sym.INTEGER_LITERAL, startLine, line, new Long(value));
    }
    return new Symbol(Sym.INTEGER_LITERAL, startLine, line, new Integer((int) value));
  }

  Symbol string(int startLine) throws IOException {
    StringBuffer sb = new StringBuffer();
    advance();
    while (ch != '"' && ch != -1 && ch != '\n' && ch != '\r') {
      if (ch == '\\') {
        sb.append((char) ch);
        advance();
      }
      sb.append((char) ch);
      advance();
    }
    if (ch != '"') errorMsg("Unterminated string literal", new Symbol(Sym.error, startLine, line));
    else advance();
    return new Symbol(Sym.STRING_LITERAL, startLine, line, sb.toString());
  }

  Symbol character(int startLine) throws IOException {
    advance();
    char c = (char) ch;
    if (ch == '\\') {
      advance();
      c = (char) ch;
      if (ch >= '0' && ch <= '7') {
        int value = 0;
        while (ch >= '0' && ch <= '7') {
          value = value * 8 + (ch - '0');
          advance();
        }
        c = (char) value;
      } else {
        switch (ch) {
          case 'n': c = '\n'; break;
          case 't': c = '\t'; break;
          case 'b': c = '\b'; break;
          case 'r': c = '\r'; break;
          case 'f': c = '\f'; break;
        }
        advance();
      }
    } else {
      advance();
    }
    // a Unicode escape is left as it is written: its remaining characters are passed over
    while (ch != '\'' && ch != -1 && ch != '\n' && ch != '\r') advance();
    if (ch == '\'') advance();
    else errorMsg("Unterminated character literal", new Symbol(Sym.error, startLine, line));
    return new Symbol(Sym.CHARACTER_LITERAL, startLine, line, new Character(c));
  }

  public void errorMsg(String msg, Symbol sym) {
    System.out.println("line " + sym.left + ": " + msg);
  }

  public String lastComment() {
    return lastComment;
  }
}
