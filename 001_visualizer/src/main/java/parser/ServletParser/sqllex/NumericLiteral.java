package parser.ServletParser.sqllex;

/**
 * Base of the number tokens; val holds the number read.
 */
abstract class NumericLiteral extends Token {
    Number val;

    public String toString()    {
        return "NumericLiteral <"+val+">";
    }
}
