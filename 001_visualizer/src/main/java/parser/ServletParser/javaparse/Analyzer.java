package parser.ServletParser.javaparse;

import java_cup.runtime.Scanner;
import java_cup.runtime.lr_parser;

public class Analyzer extends lr_parser
{

	/** Constructor */
	public Analyzer(){super();}

	/** Constructor which sets the default scanner. */
	public Analyzer(Scanner s) {super(s);}
	  
    /** Production table. */
    protected static final short _production_table[][] = 
        unpackFromStrings(new String[] {
        	""
        });

	/** Access to production table. */
    public short[][] production_table() {return _production_table;}
	
}
