package parser.ServletParser.sqlparse;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

import parser.ServletParser.library.SQLInfo;

/** CUP 0.10k generated parser; the tables are to come from sql.cup. */
public class SQLAnalyzer extends lr_parser {

  /** Default constructor. */
  public SQLAnalyzer() {super();}

  /** Production table. */
  protected static final short _production_table[][] = 
    unpackFromStrings(new String[] {""});

  /** Access to production table. */
  public short[][] production_table() {return _production_table;}

  /** Parse-action table. */
  protected static final short[][] _action_table = 
    unpackFromStrings(new String[] {""});

  /** Access to parse-action table. */
  public short[][] action_table() {return _action_table;}

  /** <code>reduce_goto</code> table. */
  protected static final short[][] _reduce_table = 
    unpackFromStrings(new String[] {""});

  /** Access to <code>reduce_goto</code> table. */
  public short[][] reduce_table() {return _reduce_table;}

  /** Instance of action encapsulation class. */
  protected CUP$SQLAnalyzer$actions action_obj;

  /** Action encapsulation object initializer. */
  protected void init_actions()
    {
      action_obj = new CUP$SQLAnalyzer$actions(this);
    }

  /** Invoke a user supplied parse action. */
  public java_cup.runtime.Symbol do_action(
    int                        act_num,
    java_cup.runtime.lr_parser parser,
    java.util.Stack            stack,
    int                        top)
    throws java.lang.Exception
  {
    /* call code in generated class */
    return action_obj.CUP$SQLAnalyzer$do_action(act_num, parser, stack, top);
  }

  /** Indicates start state. */
  public int start_state() {return 0;}
  /** Indicates start production. */
  public int start_production() {return 0;}

  /** <code>EOF</code> Symbol index. */
  public int EOF_sym() {return 0;}

  /** <code>error</code> Symbol index. */
  public int error_sym() {return 1;}


  /** Scan to get the next Symbol. */
  public java_cup.runtime.Symbol scan()
    throws java.lang.Exception
    {
 return lexer.nextToken(); 
    }


  Lexer lexer;

  /** The statement being analysed; the actions record its kind, tables and fields here. */
  public static SQLInfo SqlInfo;

  public SQLAnalyzer(parser.ServletParser.sqllex.Lexer lexer, SQLInfo sqlInfo) {
    this();
    this.lexer = lexer;
    SqlInfo = sqlInfo;
  }

  /** Report a syntax error. */
  public void syntax_error(Symbol curToken) {
    report_error("Syntax error (" + curToken.sym + ")", curToken);
  }

  /** Report an error through the lexer. */
  public void report_error(String message, Object info) {
    lexer.errorMsg(message, (info instanceof Symbol) ? (Symbol)info : null);
  }

}
