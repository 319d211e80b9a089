package parser.ServletParser.sqllex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import java_cup.runtime.Symbol;

import parser.ServletParser.library.SQLTableInfo;

/**
 * Splits one SQL statement into tokens for the SQLAnalyzer. Words found in Keyword's table become
 * keywords, other words identifiers. A '?' of a prepared statement stands for a value not known
 * while analysing, like a concatenated Java value, so it is handed out as the identifier
 * SQLTableInfo.REPLACE_STRING. Comments ("--" to the end of the line and slash-star blocks) are
 * skipped. Symbol left and right are character offsets.
 */
public class Lexer implements parser.ServletParser.sqlparse.Lexer {
    Reader reader;
    boolean keepComments;
    String comment = null;
    int ch;         // the next character, -1 at end of input
    int pos = 0;    // offset of ch in the input

    /**
     * @param keepComments whether lastComment() gives the text of the last comment read
     */
    public Lexer(Reader reader, boolean keepComments) {
	// peek() needs mark and reset
	this.reader = reader.markSupported() ? reader : new BufferedReader(reader);
	this.keepComments = keepComments;
	try {
	    ch = this.reader.read();
	} catch (IOException e) {
	    ch = -1;
	}
    }

    public Symbol nextToken() throws IOException {
	skipBlanksAndComments();
	int start = pos;
	Token t = getToken();
	Symbol sym = t.token();
	sym.left = start;
	sym.right = pos;
	return sym;
    }

    public void errorMsg(String message, Symbol token) {
	if (token == null)
	    System.err.println(message);
	else
	    System.err.println(message + " at character " + token.left + " (" + token.value + ")");
    }

    public String lastComment() {
	return comment;
    }

    void advance() throws IOException {
	if (ch == -1) return;
	ch = reader.read();
	pos++;
    }

    void skipBlanksAndComments() throws IOException {
	for (;;) {
	    if (ch == ' ' || ch == '\t' || ch == '\n' || ch == '\r' || ch == '\f') {
		advance();
	    } else if (ch == '-' && peek() == '-') {
		StringBuffer sb = new StringBuffer();
		advance(); advance();
		while (ch != -1 && ch != '\n' && ch != '\r') {
		    sb.append((char)ch);
		    advance();
		}
		if (keepComments) comment = sb.toString();
	    } else if (ch == '/' && peek() == '*') {
		StringBuffer sb = new StringBuffer();
		advance(); advance();
		while (ch != -1 && !(ch == '*' && peek() == '/')) {
		    sb.append((char)ch);
		    advance();
		}
		if (ch == -1) throw new IOException("Unterminated comment");
		advance(); advance();
		if (keepComments) comment = sb.toString();
	    } else {
		return;
	    }
	}
    }

    // the character after ch, without consuming anything
    int peek() throws IOException {
	reader.mark(1);
	int c = reader.read();
	reader.reset();
	return c;
    }

    Token getToken() throws IOException {
	if (ch == -1) return new EOF();
	if (Character.isJavaIdentifierStart((char)ch)) {
	    StringBuffer sb = new StringBuffer();
	    while (ch != -1 && Character.isJavaIdentifierPart((char)ch)) {
		sb.append((char)ch);
		advance();
	    }
	    String word = sb.toString();
	    if (Keyword.key_table.containsKey(word.toUpperCase())) return new Keyword(word);
	    return new Identifier(word);
	}
	if (Character.isDigit((char)ch) || (ch == '.' && Character.isDigit((char)peek())))
	    return getNumber();
	if (ch == '\'') return getString();
	if (ch == '?') {
	    advance();
	    return new Identifier(SQLTableInfo.REPLACE_STRING);
	}
	switch (ch) {
	case '(': case ')': case '[': case ']': case '{': case '}':
	case ';': case ',': case '.':
	    char c = (char)ch;
	    advance();
	    return new Separator(c);
	}
	return getOperator();
    }

    Token getNumber() throws IOException {
	StringBuffer sb = new StringBuffer();
	boolean isInteger = true;
	while (ch != -1 && Character.isDigit((char)ch)) { sb.append((char)ch); advance(); }
	if (ch == '.') {
	    isInteger = false;
	    sb.append('.'); advance();
	    while (ch != -1 && Character.isDigit((char)ch)) { sb.append((char)ch); advance(); }
	}
	if (ch == 'e' || ch == 'E') {
	    isInteger = false;
	    sb.append('e'); advance();
	    if (ch == '+' || ch == '-') { sb.append((char)ch); advance(); }
	    while (ch != -1 && Character.isDigit((char)ch)) { sb.append((char)ch); advance(); }
	}
	try {
	    if (isInteger) return new IntegerLiteral(Integer.parseInt(sb.toString()));
	} catch (NumberFormatException e) {
	    // too long for an int: read as a double below
	}
	try {
	    return new DoubleLiteral(Double.parseDouble(sb.toString()));
	} catch (NumberFormatException e) {
	    throw new IOException("Invalid number: " + sb);
	}
    }

    // a quoted string; two quotes in a row stand for one
    Token getString() throws IOException {
	StringBuffer sb = new StringBuffer();
	advance();
	for (;;) {
	    if (ch == -1) throw new IOException("Unterminated string literal");
	    if (ch == '\'') {
		advance();
		if (ch != '\'') break;
	    }
	    sb.append((char)ch);
	    advance();
	}
	return new StringLiteral(sb.toString());
    }

    Token getOperator() throws IOException {
	char c = (char)ch;
	switch (c) {
	case '<':
	    advance();
	    if (ch == '=') { advance(); return new Operator("<="); }
	    if (ch == '>') { advance(); return new Operator("<>"); }
	    return new Operator("<");
	case '>':
	    advance();
	    if (ch == '=') { advance(); return new Operator(">="); }
	    return new Operator(">");
	case '!':
	    advance();
	    if (ch == '=') { advance(); return new Operator("!="); }
	    return new Operator("!");
	case '=': case ':': case '+': case '-': case '*': case '/':
	case '&': case '|': case '%': case '@':
	    advance();
	    return new Operator(String.valueOf(c));
	}
	throw new IOException("Illegal character '" + c + "' at character " + pos);
    }
}
