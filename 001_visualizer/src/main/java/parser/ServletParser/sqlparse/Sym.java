/*
 * Numeric token codes that the lexer and parser share, since a Lexer's Symbol carries one of them
 * as its kind. Each of the 87 constants is a distinct int, and they run without gaps from 0 to 86.
 * Because the codes are bare integers, any producer and any consumer of Symbols must use this same
 * numbering, or tokens will be read as the wrong kind.
 */
package parser.ServletParser.sqlparse;

public class Sym
{
/**
 * EOF and error take the two lowest codes, 0 and 1, the slots java_cup uses for end of input and
 * for its error token.
 */
public static final int EOF              =   0;
public static final int error            =   1;
/**
 * Codes 2 through 23 are punctuation and operator tokens, running from the brackets to PERCENT.
 */
public static final int LBRACK           =   2;
public static final int RBRACK           =   3;
public static final int LBRACE           =   4;
public static final int RBRACE           =   5;
public static final int LPAREN           =   6;
public static final int RPAREN           =   7;
public static final int SEMICOLON        =   8;
public static final int COMMA            =   9;
public static final int DOT              =  10;
public static final int EQ               =  11;
public static final int GT               =  12;
public static final int LT               =  13;
public static final int COLON            =  14;
public static final int LTEQ             =  15;
public static final int GTEQ             =  16;
public static final int PLUS             =  17;
public static final int MINUS            =  18;
public static final int MULT             =  19;
public static final int DIV              =  20;
public static final int AMPERSAND        =  21;
public static final int VBAR             =  22;
public static final int PERCENT          =  23;
/**
 * Codes 24 to 26 are the three literal kinds; EXCLAM and NOTEQ follow at 27 and 28.
 */
public static final int STRING_LITERAL   =  24;
public static final int FLOATING_POINT_LITERAL =  25;
public static final int INTEGER_LITERAL  =  26;
public static final int EXCLAM           =  27;
public static final int NOTEQ            =  28;
/**
 * Reserved words start at 29 and run to 81, mixing query clauses, aggregate functions, join kinds
 * and scope words.
 */
public static final int ALL              =  29;
public static final int AND              =  30;
public static final int AS               =  31;
public static final int ASC              =  32;
public static final int AVG              =  33;
public static final int BETWEEN          =  34;
public static final int BY               =  35;
public static final int COUNT            =  36;
public static final int DESC             =  37;
public static final int DISTINCT         =  38;
public static final int FALSE            =  39;
public static final int FOR              =  40;
public static final int FROM             =  41;
public static final int GROUP            =  42;
public static final int HAVING           =  43;
public static final int IN               =  44;
public static final int INNER            =  45;
public static final int INTO             =  46;
public static final int IS               =  47;
public static final int JOIN             =  48;
public static final int LEFT             =  49;
public static final int LIKE             =  50;
public static final int MAX              =  51;
public static final int MIN              =  52;
public static final int NATURAL          =  53;
public static final int NOT              =  54;
public static final int NULL             =  55;
public static final int ON               =  56;
public static final int GOLBANG          =  57;
public static final int LOCAL            =  58;
public static final int SESSION          =  59;
public static final int GLOBAL           =  60;
public static final int ESCAPE           =  61;
public static final int LIMIT            =  62;
public static final int CROSS            =  63;
public static final int USING            =  64;
public static final int DEFAULT          =  65;
public static final int SET              =  66;
public static final int OFFSET           =  67;
public static final int OR               =  68;
public static final int ORDER            =  69;
public static final int OUTER            =  70;
public static final int RIGHT            =  71;
public static final int SUM              =  72;
public static final int TRIM             =  73;
public static final int TRUE             =  74;
public static final int UNION            =  75;
public static final int VALUES           =  76;
public static final int WHERE            =  77;
public static final int LEADING          =  78;
public static final int TRAILING         =  79;
public static final int BOTH             =  80;
public static final int IGNORE           =  81;
/**
 * IDENTIFIER at 82 sits between the reserved words and the four statement keywords.
 */
public static final int IDENTIFIER       =  82;
/**
 * UPDATE, INSERT, DELETE and SELECT hold the top codes 83 to 86, after every other token.
 */
public static final int UPDATE           =  83;
public static final int INSERT           =  84;
public static final int DELETE           =  85;
public static final int SELECT           =  86;
}
