package parser.ServletParser.javaparse;
import java_cup.runtime.lr_parser;

public class Analyzer extends lr_parser {
    // Packed reduce table, built from the encoded string data when the class loads.
    protected static final short _reduce_table[][] = unpackFromStrings(new String[]{""});
}
