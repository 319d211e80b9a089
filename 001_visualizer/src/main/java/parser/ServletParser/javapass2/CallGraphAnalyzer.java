package parser.ServletParser.javapass2;

import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Stack;
import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

import parser.ServletParser.ServletParser;
import parser.ServletParser.javaparse.Lexer;
import parser.ServletParser.library.ClassInfoNode;
import parser.ServletParser.library.ClassInfoNodeList;
import parser.ServletParser.library.InstBlockStack;
import parser.ServletParser.library.MethodInfoNode;
import parser.ServletParser.library.SQLTableInfoList;
import parser.ServletParser.library.StrRelation;
import parser.ServletParser.library.StringList;
import parser.ServletParser.library.VarRefStack;

public class CallGraphAnalyzer extends lr_parser {

  protected CUP$CallGraphAnalyzer$actions action_obj;

  /**
   * Static, so every analyzer shares one lexer; the constructor and setLexer replace it for all
   * instances, and scan and report_error always read it.
   */
  static Lexer lexer;
  ClassInfoNodeList allClassInfo;
  StringList allClassNames;
  StrRelation instantiations;
  ClassInfoNode currentClassInfoNode;
  MethodInfoNode currentMethodInfoNode;
  String currentCondition;
  String currentPackageName;
  String currentClassName;
  public String currentFileName;

  public short [][] reduce_table() { return _reduce_table; }

  /** Initialize the action object. */
  protected void init_actions()
    { action_obj = new CUP$CallGraphAnalyzer$actions(this); }

  /** Invoke a user supplied semantic action. */
  public java_cup.runtime.Symbol do_action(
    int                        act_num,
    lr_parser                  parser,
    Stack                      stack,
    int                        top)
    throws java.lang.Exception
    { return action_obj.CUP$CallGraphAnalyzer$do_action(act_num, parser, stack, top); }

  /** Indicates start state. */
  public int start_state() {return 0;}

  /** Indicates start production. */
  public int start_production() {return 0;}

  /** Indicates end of file terminal. */
  public int EOF_sym() {return 0;}

  /** Indicates error symbol. */
  public int error_sym() {return 1;}

  /** Fetches the next token from the lexer. */
  public java_cup.runtime.Symbol scan() throws Exception {return lexer.nextToken();}

  public VarRefStack varStack = null;
  public InstBlockStack instBlockStack = null;
  public FileWriter writer;
  public int NumberOfImportStatement = 0;

  ////////////////////////////////
  // Software metrics part
  public int NOperands = 0;
  public boolean enterMethodFlagForHTMLProcessing = false;
  /**
   * These metrics fields are static and therefore shared by every analyzer instance.
   */
  public static StringList UniqueOperators = null;
  public static StringList UniqueOperands = null;
  public static boolean OperandCountFlag = true;
  public static StringList MethodBody = null;
  public static String MethodBodyLine = null;
  public static int NClassNewLines = 0;
  public static int NClassEmptyLines = 0;
  public static int NCyclomaticComplexity = 0;
  public static int NOperators = 0;
  public static int NClassNewLinesExcludingComment = 0;
  public static int NClassJavaComment = 0;
  public static int NClassOrdinaryComment = 0;
  public static int NClassJavaCommentLines = 0;
  public static int NClassOrdinaryCommentLines = 0;

  static public SQLTableInfoList AllTableInfos;

  //////////////////////////////////
  // access to the current analyzer
  static CallGraphAnalyzer analyzer = null;

  // records a data member of the current class as used by the current method
  public static void AddUsedDataMemberToMemberFunction(String usedName) {
    // Returns silently while no analyzer exists or the parser is outside a class or method, so
    // callers need not check parse position.
    if(analyzer==null) return;
    if(analyzer.currentClassInfoNode==null) return;
    if(analyzer.currentMethodInfoNode==null) return;

    // Only names already declared as data members of the current class are recorded; locals and
    // unknown names are dropped.
    if(analyzer.currentClassInfoNode.dataMembers.inList(usedName))
      analyzer.currentMethodInfoNode.usedDataMembers.insert(usedName);
  }


  /** Constructor with existing lexer and class info list. */
  public CallGraphAnalyzer(Lexer lexer,
			   ClassInfoNodeList allClassInfo,
			   StringList allClassNames,
			   StrRelation instantiations) {
    this();
    CallGraphAnalyzer.lexer = lexer;

    currentClassInfoNode = null;
    currentMethodInfoNode = null;
    currentClassName = new String("");
    currentPackageName = new String("");
    currentFileName = new String("");

    this.allClassInfo = allClassInfo;
    this.allClassNames = allClassNames;
    this.instantiations = instantiations;

    NumberOfImportStatement = 0;

    // Publishes this instance to the static helpers, so AddUsedDataMemberToMemberFunction always
    // acts on the most recently constructed analyzer.
    analyzer = this;
    try{
      // Truncates output.txt in the working directory; if opening fails the exception is ignored
      // and writer stays null, which closeFileWriter tolerates.
      writer = new FileWriter("output.txt");
    }catch(IOException e){}
  }

  public void closeFileWriter (){
    try{
      if(writer!=null)
        writer.close();
    }catch(IOException e){}
    // Both writes share one try, so a failure on the first copy skips the second.
    try {
      FileOutputStream fileOut =
	new FileOutputStream("parser_product.dat");
      ObjectOutputStream objectOut = new ObjectOutputStream(fileOut);
      objectOut.writeObject(allClassInfo);
      objectOut.flush();
      objectOut.close();
      fileOut.close();

      // Plain concatenation, so projectPath must already end with a path separator.
      String filename = ServletParser.projectPath + "parser_product.dat";

      FileOutputStream fileOutput =
        new FileOutputStream(filename);
      ObjectOutputStream objectOutput =
        new ObjectOutputStream(fileOutput);
      objectOutput.writeObject(allClassInfo);
      objectOutput.flush();
      objectOutput.close();
      fileOutput.close();

    } catch(IOException e) {
      System.err.println("Saving file fails.");
    }

  }

  /**
   * Prepares for the next file: per-file names and the import count restart, but allClassInfo,
   * allClassNames and instantiations keep accumulating.
   */
  public void setLexer(Lexer lexer) {
    CallGraphAnalyzer.lexer = lexer;
    currentClassInfoNode = null;
    currentClassName = new String("");
    currentPackageName = new String("");
    currentFileName = new String("");

    NumberOfImportStatement = 0;
    
  }

  /** Report a syntax error. */
  public void syntax_error(final java_cup.runtime.Symbol curToken) {
    // Only the numeric terminal id of the token goes into the message.
    report_error("Syntax error (" + curToken.sym + ")", curToken);
  }

  /**
   * Report an error through the lexer.
   * @param message an error message.
   * @param info the token under consideration.
   */
  public void report_error(final String message, final Symbol info) {
    lexer.errorMsg(message, info);
  }

}
