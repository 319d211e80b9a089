/*
 * Supplies the semantic actions for a java_cup LR parser that reads Java source. Each time the
 * parser reduces a production it calls CUP$Analyzer$do_action with the production number; the
 * action reads the right-hand side values from the parse stack and returns a new Symbol carrying
 * the nonterminal id, the source span and a result value. Types and expressions are rebuilt as
 * source-like strings, while declarations become ParseTreeNode1 chains linked through children and
 * siblings pointers and hung from parser.root. Along the way the actions fill shared state on the
 * Analyzer: package name, referenced class names, created class names and an inConstructor flag.
 * When a class or interface declaration is reduced, that state becomes ClassInfoNode records and
 * generalization, dependency and aggregation relations. Because LR parsing reduces bottom-up, the
 * actions for members and expressions always run before the action of the declaration that
 * encloses them.
 */
package parser.ServletParser.javaparse;

import java.util.Stack;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

import parser.ServletParser.library.ClassInfoNode;
import parser.ServletParser.library.StrRelItem;
import parser.ServletParser.library.StringList;

/**
 * Holds no parse state of its own. Every value the actions share between reductions lives on the
 * Analyzer passed to the constructor: the tree root, the class-name lists, the relation lists, the
 * current package and file, and the constructor flag.
 */
class CUP$Analyzer$actions {
  /**
   * The Analyzer whose fields the actions read and mutate. It is assigned once in the constructor
   * and never reassigned.
   */
  private final Analyzer parser;

  /**
   * Appends a node at the end of the child chain.
   *
   * @param parseTree1 head of the child chain
   * @param parseTree2 node to append
   *
   * @return head of the resulting chain
   */
  public ParseTreeNode1 concatAtTailChild(ParseTreeNode1 parseTree1, ParseTreeNode1 parseTree2) {
    // The head is saved because the loop below moves parseTree1 to the tail. The chain is changed
    // in place, and its original head is returned to the caller.
    ParseTreeNode1 save = parseTree1;

    // An empty chain simply becomes the appended node, so list-building actions can start from a
    // null head without a special case.
    if (parseTree1 == null) {
      return parseTree2;
    } else {
      // Follows children links to the last node. Appending to a chain a→b→c follows two links and
      // then sets c.children, so adding n items one at a time walks about n²/2 links in total.
      while (parseTree1.children != null) {
        parseTree1 = parseTree1.children;
      }

      // Anything already hanging from parseTree2 stays attached, so appending one list to another
      // joins them. If parseTree2 is null, the tail keeps its null link and the chain is
      // unchanged.
      parseTree1.children = parseTree2;
    }

    return save;
  }

  /**
   * Appends a node at the end of the sibling chain.
   *
   * @param parseTree1 head of the sibling chain
   * @param parseTree2 node to append
   *
   * @return head of the resulting chain
   */
  public ParseTreeNode1 concatAtTailSibling(ParseTreeNode1 parseTree1, ParseTreeNode1 parseTree2) {
    // Uses the same in-place scheme as concatAtTailChild, but along siblings links. Top-level
    // declarations, member lists and name lists are chained this way.
    ParseTreeNode1 save = parseTree1;

    // A null head makes parseTree2 the whole chain; callers such as the member-list actions rely
    // on this when the first element had no value.
    if (parseTree1 == null) {
      return parseTree2;
    } else {
      // Walks to the node whose siblings link is null, which is the last element of the list.
      while (parseTree1.siblings != null) {
        parseTree1 = parseTree1.siblings;
      }

      // If parseTree2 already has siblings, they follow it, so two sibling lists are joined end to
      // end.
      parseTree1.siblings = parseTree2;
    }

    return save;
  }

  /**
   * set a type name to variable chain.
   *
   * @param parseTree AST tree of ParseTree
   * @param name String type name
   */
  public void setVariableType(ParseTreeNode1 parseTree, String name) {
    // The declarators of one declaration are linked through children (the declarator-list action
    // uses concatAtTailChild), so this loop visits each one, for example each of a, b and c in a
    // three-name declaration. Each declarator was built with three sibling slots. The type goes
    // into the first slot, so every declarator in the chain must have at least one sibling.
    for (ParseTreeNode1 current = parseTree; current != null; current = current.children) {
      // new String gives each declarator its own String object with the same text.
      current.siblings.setValue(new String(name));
    }
  }

  /**
   * set a access modifier to variable chain.
   *
   * @param parseTree AST tree of ParseTree
   * @param name String access modifier
   */
  public void setVariableModifier(ParseTreeNode1 parseTree, String name) {
    // Writes the modifier text into the third sibling slot of every declarator in the children
    // chain. A declarator with fewer than three siblings would make this dereference null.
    for (ParseTreeNode1 current = parseTree; current != null; current = current.children) {
      current.siblings.siblings.siblings.setValue(new String(name));
    }
  }

  /**
   * set a return type to method chain.
   *
   * @param parseTree AST tree of ParseTree
   * @param name String method return type
   */
  public void setReturnType(ParseTreeNode1 parseTree, String name) {
    // A method declarator is its name node followed by two sibling slots; the return type is
    // written into the first slot. Constructors skip this call, so their first slot keeps its null
    // value.
    parseTree.siblings.setValue(new String(name));
  }

  /**
   * set a access modifier to method.
   *
   * @param parseTree AST tree of ParseTree
   * @param name String access modifier
   */
  public void setMethodModifier(ParseTreeNode1 parseTree, String name) {
    // The modifier text goes into the second sibling slot of the method or constructor declarator.
    parseTree.siblings.siblings.setValue(new String(name));
  }

  /**
   * set method exceptions.
   *
   * @param parseTree  parseTree of method
   * @param parseTree1 exceptions
   */
  public void setExceptions(ParseTreeNode1 parseTree, ParseTreeNode1 parseTree1) {
    // Wraps the exception list in a new node labelled exceptions and appends it after the existing
    // sibling slots, making it the fourth entry of a method declarator. The node is added even
    // when parseTree1 is null, so every method and constructor node ends with an exceptions entry,
    // possibly with no child.
    ParseTreeNode1 child = new ParseTreeNode1("exceptions");
    child.setChild(parseTree1);

    concatAtTailSibling(parseTree, child);
  }

  /**
   * Bound to a single Analyzer; every action reads and writes that parser's fields.
   */
  CUP$Analyzer$actions(Analyzer parser1) {
    parser = parser1;
  }

  /**
   * Runs the semantic action of a reduced production.
   *
   * @param act_num  number of the production
   * @param lrParser the running parser
   * @param stack    parse stack
   * @param top      index of the top of the stack
   */
  public final Symbol CUP$Analyzer$do_action(int act_num,
      lr_parser lrParser,
      Stack stack,
      int top)
      throws Exception {
    // RESULT becomes the value of the reduced nonterminal. Cases that never assign it return a
    // Symbol whose value is null, and the actions that later consume such a symbol must tolerate
    // null.
    Object RESULT = null;
    int left, right;

    // Each case handles one production. stack.elementAt(top - k) is the k-th symbol counting from
    // the right end of the production, so a production with n right-hand symbols reads top-(n-1)
    // through top. The first argument of each new Symbol is the nonterminal id. Its left position
    // normally comes from the leftmost right-hand symbol and its right position from the topmost
    // one.
    switch (act_num) {
      // Accept production: the start symbol's value is passed on as the result of the whole parse.
      case 0: {
        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        Object start_val = (Object) ((Symbol) stack.elementAt(top - 1)).value;

        RESULT = start_val;

        Symbol acceptSymbol = new Symbol(0, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        // done_parsing stops the parser's driving loop, so no further actions run after this one.
        lrParser.done_parsing();

        return acceptSymbol;
      }


      // A top-level declaration is reduced. Its node is appended to the shared tree, so
      // parser.root ends up heading a siblings chain of every declaration in the order it was
      // read.
      case 1: {
        Symbol _SYMBOL = null;
        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;
        // The first declaration becomes the root itself; each later one is attached at the root
        // chain's sibling tail.
        if (parser.root == null) {
          parser.root = value;
        } else {
          concatAtTailSibling(parser.root, value);
        }

        // RESULT stays null here; the declarations are reachable only through parser.root, not
        // through the returned symbol.
        _SYMBOL = new Symbol(1, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Literal productions turn the scanner's value into text; every literal form returns
      // nonterminal 2, so later actions see every literal as a String.
      case 2: {
        Symbol _SYMBOL = null;
        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Number value = (Number) ((Symbol) stack.elementAt(top - 0)).value;
        // Number.toString gives the decimal text, for example an Integer holding 42 becomes 42.
        String myvalue = value.toString();

        RESULT = myvalue;

        _SYMBOL = new Symbol(2, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // A second numeric literal form handled the same way; only the production number differs.
      case 3: {
        Symbol _SYMBOL = null;
        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        // The cast requires the scanner to have stored a Number here; another value type would
        // raise ClassCastException.
        Number value = (Number) ((Symbol) stack.elementAt(top - 0)).value;
        String myvalue = value.toString();

        RESULT = myvalue;

        _SYMBOL = new Symbol(2, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Boolean literal, rendered by Boolean.toString as true or false.
      case 4: {
        Symbol _SYMBOL = null;
        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Boolean value = (Boolean) ((Symbol) stack.elementAt(top - 0)).value;
        String myvalue = value.toString();

        RESULT = myvalue;

        _SYMBOL = new Symbol(2, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Character literal. Character.toString gives the single character itself, without the
      // surrounding single quotes.
      case 5: {
        Symbol _SYMBOL = null;
        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Character value = (Character) ((Symbol) stack.elementAt(top - 0)).value;
        String myvalue = value.toString();

        RESULT = myvalue;

        _SYMBOL = new Symbol(2, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // String literal. The scanner value carries no quotes, so they are added back.
      case 6: {
        Symbol _SYMBOL = null;
        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;
        // For scanner text abc the result is the five-character text with a double quote before
        // and after abc.
        String myvalue = new String("\"" + value + "\"");

        RESULT = myvalue;

        _SYMBOL = new Symbol(2, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // null literal. The keyword carries no useful value, so a fixed text is produced.
      case 7: {
        Symbol _SYMBOL = null;
        RESULT = new String("null");
        _SYMBOL = new Symbol(2, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Pass-through to nonterminal 3: the identifier text is returned unchanged.
      case 8: {
        Symbol _SYMBOL = null;
        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(3, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // A second alternative of nonterminal 3, also passed through unchanged.
      case 9: {
        Symbol _SYMBOL = null;
        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(3, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Type names under nonterminal 4 are carried as plain text, so later actions can concatenate
      // them.
      case 10: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(4, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // The boolean keyword becomes its own text under the same nonterminal as other types.
      case 11: {
        Symbol _SYMBOL = null;

        RESULT = new String("boolean");
        _SYMBOL = new Symbol(4, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Nonterminal 5 passes its text through unchanged.
      case 12: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(5, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Second alternative of nonterminal 5, identical in effect.
      case 13: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(5, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Integral type keywords each yield fixed text under nonterminal 6.
      case 14: {
        Symbol _SYMBOL = null;

        RESULT = new String("byte");
        _SYMBOL = new Symbol(6, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Same pattern as the previous case, producing short.
      case 15: {
        Symbol _SYMBOL = null;

        RESULT = new String("short");
        _SYMBOL = new Symbol(6, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Same pattern, producing int.
      case 16: {
        Symbol _SYMBOL = null;

        RESULT = new String("int");
        _SYMBOL = new Symbol(6, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Same pattern, producing long.
      case 17: {
        Symbol _SYMBOL = null;

        RESULT = new String("long");
        _SYMBOL = new Symbol(6, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Same pattern, producing char.
      case 18: {
        Symbol _SYMBOL = null;

        RESULT = new String("char");
        _SYMBOL = new Symbol(6, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Floating-point keywords are grouped under nonterminal 7, separately from the integral
      // ones.
      case 19: {
        Symbol _SYMBOL = null;

        RESULT = new String("float");
        _SYMBOL = new Symbol(7, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Second floating-point keyword, producing double.
      case 20: {
        Symbol _SYMBOL = null;

        RESULT = new String("double");
        _SYMBOL = new Symbol(7, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Nonterminal 8 passes its text through unchanged.
      case 21: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(8, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Second alternative of nonterminal 8, also unchanged.
      case 22: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(8, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // A class or interface type name. Besides passing the text through, it records the name as
      // referenced.
      case 23: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        // Every reduction of this production adds the name. The class declaration action later
        // removes the class's own name, its superclass and its interfaces, and turns whatever
        // remains into dependency relations.
        parser.calledClassNames.insert(value);

        RESULT = value;
        _SYMBOL = new Symbol(9, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Pass-through to nonterminal 10.
      case 24: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(10, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Pass-through to nonterminal 11.
      case 25: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(11, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Joins two text values with no separator, so any punctuation must already be part of the
      // parts. Both values are cast to String; a non-String value would raise ClassCastException.
      case 26: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        Object value1 = (Object) ((Symbol) stack.elementAt(top - 1)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value1 + (String) value2);

        _SYMBOL = new Symbol(12, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Like the previous production, but the first part is also recorded as a referenced class
      // name before the two parts are joined.
      case 27: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        String value1 = (String) (((Symbol) stack.elementAt(top - 1)).value);

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value2 = (String) (((Symbol) stack.elementAt(top - 0)).value);

        // The name is recorded before joining, so only the first part, not the joined text,
        // reaches calledClassNames.
        parser.calledClassNames.insert(value1);

        RESULT = new String(value1 + value2);

        _SYMBOL = new Symbol(12, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Pass-through to nonterminal 13.
      case 28: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(13, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Second alternative of nonterminal 13, passed through unchanged.
      case 29: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(13, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Pass-through to nonterminal 14.
      case 30: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(14, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Qualified name: the parts on either side of the middle symbol are joined with a dot. Left
      // recursion builds longer names one part at a time; for example a.b followed by c gives
      // a.b.c.
      case 31: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        String value1 = (String) (((Symbol) stack.elementAt(top - 2)).value);

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value2 = (String) (((Symbol) stack.elementAt(top - 0)).value);

        // The middle symbol at top-1 is not read; the dot is inserted as literal text.
        RESULT = new String(value1 + "." + value2);

        _SYMBOL = new Symbol(15, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Passes a tree node up unchanged under nonterminal 16.
      case 32: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;

        _SYMBOL = new Symbol(16, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Empty alternative: nothing is on the stack for it, so the new symbol spans zero width at
      // the right edge of the symbol below and carries a null value.
      case 33: {
        Symbol _SYMBOL = null;

        right = ((Symbol) stack.elementAt(top - 0)).right;

        _SYMBOL = new Symbol(17, ((Symbol) stack.elementAt(top - 0)).right, right, RESULT);
        return _SYMBOL;
      }


      // Single-symbol alternative that keeps the span but no value.
      case 34: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        _SYMBOL = new Symbol(17, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Another empty alternative, zero width at the right of the preceding symbol, for
      // nonterminal 19.
      case 35: {
        Symbol _SYMBOL = null;

        right = ((Symbol) stack.elementAt(top - 0)).right;

        _SYMBOL = new Symbol(19, ((Symbol) stack.elementAt(top - 0)).right, right, RESULT);
        return _SYMBOL;
      }


      // Non-empty alternative of nonterminal 19, again with no value.
      case 36: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        _SYMBOL = new Symbol(19, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Empty alternative of nonterminal 21, yielding a null value.
      case 37: {
        Symbol _SYMBOL = null;

        right = ((Symbol) stack.elementAt(top - 0)).right;

        _SYMBOL = new Symbol(21, ((Symbol) stack.elementAt(top - 0)).right, right, RESULT);
        return _SYMBOL;
      }


      // Non-empty alternative of nonterminal 21 that passes the child's tree node up. Consumers of
      // nonterminal 21 therefore see either a node or null.
      case 38: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;

        _SYMBOL = new Symbol(21, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // One-symbol production with no value.
      case 39: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(20, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Two-symbol production with no value; only the span is kept.
      case 40: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(20, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // First element of a tree list; it becomes the list head as is.
      case 41: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;

        _SYMBOL = new Symbol(22, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Left-recursive list growth. The accumulated head is at top-1 and the new element at top.
      case 42: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        ParseTreeNode1 value1 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 1)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        ParseTreeNode1 value2 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        // A null head, left by an element that had no value, is replaced by the new element so the
        // list does not start with a gap.
        if (value1 == null) {
          RESULT = value2;
        } else {
          // A null new element changes nothing, because appending null leaves the tail link as it
          // was.
          concatAtTailSibling(value1, value2);
          RESULT = value1;
        }

        _SYMBOL = new Symbol(22, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Package declaration. The name sits between the keyword and the terminator, so it is read
      // from top-1.
      case 43: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 1)).value;

        // Later class and interface reductions copy this field into their ClassInfoNode when they
        // run, so they only see a package name reduced before them. The value stays until the next
        // package declaration overwrites it.
        parser.currentPackageName = value;

        _SYMBOL = new Symbol(18, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Production with no value, keeping only its span.
      case 44: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(23, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Second alternative of nonterminal 23, with no value.
      case 45: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(23, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Three-symbol production with no value.
      case 46: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(24, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Five-symbol production with no value; its span starts at top-4.
      case 47: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(25, ((Symbol) stack.elementAt(top - 4)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Passes a tree node through under nonterminal 26.
      case 48: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;

        _SYMBOL = new Symbol(26, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Second alternative of nonterminal 26, passing its node through.
      case 49: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;

        _SYMBOL = new Symbol(26, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Third alternative of nonterminal 26, with a null value; list actions that absorb it fall
      // back on their null handling.
      case 50: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(26, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Empty modifier list. It yields an empty string rather than null, so the modifier-joining
      // action and the declaration actions can treat the value as text without a null check.
      case 51: {
        Symbol _SYMBOL = null;

        right = ((Symbol) stack.elementAt(top - 0)).right;

        RESULT = new String("");
        _SYMBOL = new Symbol(27, ((Symbol) stack.elementAt(top - 0)).right, right, RESULT);
        return _SYMBOL;
      }


      // Non-empty modifier list passed through.
      case 52: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(27, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // A single modifier starts the list.
      case 53: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(28, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Appends one modifier to the list text built so far.
      case 54: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        String value1 = (String) ((Symbol) stack.elementAt(top - 1)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value2 = (String) ((Symbol) stack.elementAt(top - 0)).value;

        // Three single-character forms are moved to the front and glued on with no space; any
        // other modifier is added after a space. Traced: list static, then next +, gives +static;
        // list +, then next static, gives + static.
        if (value2.equals("+") || value2.equals("#") || value2.equals("-")) {
          RESULT = new String(value2 + value1);
        } else {
          RESULT = new String(value1 + " " + value2);
        }
        _SYMBOL = new Symbol(28, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Each modifier alternative yields a fixed text. The three single-character results are the
      // ones the list action places in front.
      case 55: {
        Symbol _SYMBOL = null;

        RESULT = new String("+");
        _SYMBOL = new Symbol(29, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Second single-character modifier form.
      case 56: {
        Symbol _SYMBOL = null;

        RESULT = new String("#");
        _SYMBOL = new Symbol(29, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Third single-character modifier form.
      case 57: {
        Symbol _SYMBOL = null;

        RESULT = new String("-");
        _SYMBOL = new Symbol(29, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Word modifiers keep their keyword text, so they are joined after a space.
      case 58: {
        Symbol _SYMBOL = null;

        RESULT = new String("static");
        _SYMBOL = new Symbol(29, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Keyword text abstract.
      case 59: {
        Symbol _SYMBOL = null;

        RESULT = new String("abstract");
        _SYMBOL = new Symbol(29, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Keyword text final.
      case 60: {
        Symbol _SYMBOL = null;

        RESULT = new String("final");
        _SYMBOL = new Symbol(29, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Keyword text native.
      case 61: {
        Symbol _SYMBOL = null;

        RESULT = new String("native");
        _SYMBOL = new Symbol(29, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Keyword text synchronized.
      case 62: {
        Symbol _SYMBOL = null;

        RESULT = new String("synchronized");
        _SYMBOL = new Symbol(29, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Keyword text transient.
      case 63: {
        Symbol _SYMBOL = null;

        RESULT = new String("transient");
        _SYMBOL = new Symbol(29, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Keyword text volatile.
      case 64: {
        Symbol _SYMBOL = null;

        RESULT = new String("volatile");
        _SYMBOL = new Symbol(29, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Keyword text strictfp.
      case 65: {
        Symbol _SYMBOL = null;

        RESULT = new String("strictfp");
        _SYMBOL = new Symbol(29, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Class declaration with six right-hand symbols: modifiers at top-5, class name at top-3,
      // superclass node at top-2, interface name chain at top-1 and member chain at top. The
      // symbol at top-4 is not read. This action turns everything gathered while the body was
      // parsed into relations and a ClassInfoNode.
      case 66: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 5)).left;
        right = ((Symbol) stack.elementAt(top - 5)).right;

        String value6 = (String) ((Symbol) stack.elementAt(top - 5)).value;

        left = ((Symbol) stack.elementAt(top - 3)).left;
        right = ((Symbol) stack.elementAt(top - 3)).right;

        String value4 = (String) ((Symbol) stack.elementAt(top - 3)).value;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        ParseTreeNode1 value3 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        ParseTreeNode1 value2 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 1)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value1 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        // The superclass name is taken from the node's text. If that text is empty, no
        // generalization is recorded and Object is stored as the superclass below.
        String main_class_id = value3.value;
        String class_id = value4;

        // Names collected during the body include the class itself and its superclass. Removing
        // them first keeps the class from depending on itself or on its parent, and from
        // aggregating itself.
        parser.containeeClassNames.remove(class_id);
        parser.calledClassNames.remove(class_id);
        parser.calledClassNames.remove(main_class_id);

        // implemented interfaces are class names, not dependencies
        ParseTreeNode1 temp = value2;
        // Each implemented name is dropped from the referenced names and registered as a class
        // name instead, so it produces no dependency relation.
        while (temp != null) {
          parser.calledClassNames.remove(temp.value);
          parser.classNames.insert(new String(temp.value));
          temp = temp.siblings;
        }

        // The declared class is registered as a known class name.
        parser.classNames.insert(new String(class_id));

        // Any non-empty superclass becomes a known name and a generalization.
        if (main_class_id.length() > 0) {
          parser.classNames.insert(new String(main_class_id));

          // The relation stores the parent first and the child second, the opposite order from the
          // dependency and aggregation relations below.
          StrRelItem rel = new StrRelItem(main_class_id, class_id);
          parser.generalizations.insert(rel);
        }

        StringList alist = parser.calledClassNames;
        // Walks the list with its getFirst/getNext pair until null. Each name still present after
        // the removals above becomes a relation from this class to that name.
        for (String dname = alist.getFirst(); dname != null; dname = alist.getNext()) {
          StrRelItem rel = new StrRelItem(class_id, dname);
          parser.dependencies.insert(rel);
        }
        StringList alist1 = parser.containeeClassNames;
        // Each name recorded by a constructor's object-creation actions becomes an aggregation
        // relation from this class.
        for (String aname = alist1.getFirst(); aname != null; aname = alist1.getNext()) {
          StrRelItem rel = new StrRelItem(class_id, aname);
          parser.aggregations.insert(rel);
        }

        // The class node gets one child, the name node, followed by four siblings in fixed order:
        // members, superclass, interfaces and modifiers. The three middle entries are unlabeled
        // wrappers whose child holds the actual chain.
        ParseTreeNode1 root = new ParseTreeNode1(new String("class"));
        ParseTreeNode1 id = new ParseTreeNode1(class_id);
        ParseTreeNode1 members = new ParseTreeNode1();
        members.setChild(value1);
        ParseTreeNode1 parents = new ParseTreeNode1();
        parents.setChild(value3);
        ParseTreeNode1 childs = new ParseTreeNode1();
        childs.setChild(value2);
        // The modifiers entry holds the modifier text directly rather than wrapping a child.
        ParseTreeNode1 modifiers = new ParseTreeNode1(value6);

        // These links set the positional layout that consumers of the tree rely on; reordering
        // them changes which entry sits at which position.
        root.setChild(id);
        id.setSibling(members);
        members.setSibling(parents);
        parents.setSibling(childs);
        childs.setSibling(modifiers);

        // The class record takes the package and file names current at the moment this production
        // is reduced.
        ClassInfoNode classInfoNode = new ClassInfoNode(new String(class_id));

        classInfoNode.setPackageName(parser.currentPackageName);

        classInfoNode.setFileName(parser.currentFileName);

        // An empty superclass text is stored as Object, so every class record lists a superclass
        // first.
        if (main_class_id.length() == 0) {
          classInfoNode.addSuperClassName(new String("Object"));
        } else {
          classInfoNode.addSuperClassName(new String(main_class_id));


          // Only these three exact texts mark the class as a servlet. A class whose parent is some
          // other class that itself extends one of these is not flagged here.
          if (main_class_id.equals("HttpServlet") ||
              main_class_id.equals("javax.servlet.HttpServlet") ||
              main_class_id.equals("javax.servlet.http.HttpServlet")) {
            classInfoNode.setServletFlag();
          }
        }
        // Interface names follow the superclass in the same list, so the superclass is always the
        // first entry.
        for (temp = value2; temp != null; temp = temp.siblings) {
          classInfoNode.addSuperClassName(new String(temp.value));
        }

        // addMembers gets the raw member chain, the same chain that hangs under the members
        // wrapper.
        parser.addMembers(classInfoNode, value1);

        // The record joins the Analyzer's collection; the tree node is returned separately as
        // RESULT.
        parser.allClassInfo.insert(classInfoNode);


        RESULT = root;

        // The span runs from the modifiers at top-5 to the closing symbol at top.
        _SYMBOL = new Symbol(30, ((Symbol) stack.elementAt(top - 5)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Interface declaration with five right-hand symbols: modifiers at top-4, name at top-2,
      // parent chain at top-1 and member chain at top. It records no dependencies or aggregations.
      case 67: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 4)).left;
        right = ((Symbol) stack.elementAt(top - 4)).right;

        String value1 = (String) ((Symbol) stack.elementAt(top - 4)).value;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        String value3 = (String) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        ParseTreeNode1 value2 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 1)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value4 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        // The interface node's child is the name node, followed by three siblings: members,
        // parents and modifiers. There is no interfaces entry, unlike the class layout.
        ParseTreeNode1 root = new ParseTreeNode1(new String("interface"));
        ParseTreeNode1 id = new ParseTreeNode1(value3);
        ParseTreeNode1 parents = new ParseTreeNode1();
        parents.setChild(value2);
        ParseTreeNode1 members = new ParseTreeNode1();
        members.setChild(value4);
        ParseTreeNode1 modifiers = new ParseTreeNode1(value1);

        root.setChild(id);
        id.setSibling(members);
        members.setSibling(parents);
        parents.setSibling(modifiers);

        ClassInfoNode classInfoNode = new ClassInfoNode(new String(value3));

        // The interface flag lets later code tell these records apart from class records.
        classInfoNode.setInterfaceFlag();

        classInfoNode.setPackageName(parser.currentPackageName);

        classInfoNode.setFileName(parser.currentFileName);

        // Only the head of the parent chain is examined. A chain of several names contributes just
        // its first name to the record and to classNames.
        if (value2 != null && value2.value.length() > 0) {
          classInfoNode.addSuperClassName(new String(value2.value));

          parser.classNames.insert(new String(value2.value));

        }

        // The members are passed to addMembers the same way as for classes.
        parser.addMembers(classInfoNode, value4);

        parser.allClassInfo.insert(classInfoNode);


        RESULT = root;

        // The span covers all five symbols, from top-4 to top.
        _SYMBOL = new Symbol(61, ((Symbol) stack.elementAt(top - 4)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Passes the text of the symbol at top through; the span starts at top-1, so it also covers
      // the preceding keyword.
      case 68: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(31, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Empty superclass alternative: it yields a node with text Object instead of null, so the
      // class action can read its value without a null check.
      case 69: {
        Symbol _SYMBOL = null;

        ParseTreeNode1 superClass = new ParseTreeNode1("Object");

        RESULT = superClass;
        // Zero-width span placed at the right edge of the preceding symbol, as for other empty
        // alternatives.
        _SYMBOL = new Symbol(32, ((Symbol) stack.elementAt(top - 0)).right,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Explicit superclass: the name text is wrapped in a single node.
      case 70: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        Object value = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        // The cast requires the value at top to be a String; this is where text values become tree
        // nodes.
        ParseTreeNode1 superClass = new ParseTreeNode1((String) value);

        RESULT = superClass;
        _SYMBOL = new Symbol(32, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Passes the node at top through, with a span that includes the preceding keyword at top-1.
      case 71: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(33, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Empty alternative of nonterminal 34, with a null value.
      case 72: {
        Symbol _SYMBOL = null;

        right = ((Symbol) stack.elementAt(top - 0)).right;

        _SYMBOL = new Symbol(34, ((Symbol) stack.elementAt(top - 0)).right, right,
            RESULT);
        return _SYMBOL;
      }


      // Non-empty alternative of nonterminal 34. It returns the child's node directly as the
      // symbol value without going through RESULT.
      case 73: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        _SYMBOL = new Symbol(34, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, value);
        return _SYMBOL;
      }


      // Starts a name list with one node holding the name text.
      case 74: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        Object value = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        ParseTreeNode1 root = new ParseTreeNode1((String) value);

        RESULT = root;
        _SYMBOL = new Symbol(35, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Extends a name list: each further name becomes a new node on the sibling tail. Three names
      // a, b and c yield the chain a→b→c, whose head is returned.
      case 75: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        ParseTreeNode1 value1 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value2 = (String) ((Symbol) stack.elementAt(top - 0)).value;

        ParseTreeNode1 child = new ParseTreeNode1(value2);
        // The list is extended in place; value1 stays the head. The separator symbol at top-1 is
        // not read.
        concatAtTailSibling(value1, child);

        RESULT = value1;

        _SYMBOL = new Symbol(35, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Passes the inner node from top-1 through, with a span covering both enclosing symbols.
      case 76: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 1)).value;

        RESULT = value;

        _SYMBOL = new Symbol(36, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Empty member list, yielding a null value.
      case 77: {
        Symbol _SYMBOL = null;

        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value_ = null;

        // An explicit null is passed as the value, with the same result as leaving RESULT unset.
        _SYMBOL = new Symbol(38, ((Symbol) stack.elementAt(top - 0)).right, right,
            value_);
        return _SYMBOL;
      }


      // Non-empty member list passed through.
      case 78: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;

        _SYMBOL = new Symbol(38, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // A single member starts the member chain.
      case 79: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;

        _SYMBOL = new Symbol(37, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Appends one member to the chain, with the same null handling as other list actions.
      case 80: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        ParseTreeNode1 value1 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 1)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value2 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;
        // Members that yield no value arrive as null. A leading null is replaced by the next
        // member, and a trailing null changes nothing.
        if (value1 == null) {
          RESULT = value2;
        } else {
          concatAtTailSibling(value1, value2);
          RESULT = value1;
        }

        _SYMBOL = new Symbol(37, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Member alternative that passes its node through.
      case 81: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;

        _SYMBOL = new Symbol(39, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Member alternative with no value; the member list action skips it because of its null
      // handling.
      case 82: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(39, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // A method member is wrapped in a node labelled Function so that consumers can tell it from
      // data members.
      case 83: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        // The wrapper's only child is the method declarator chain, with its name, return type,
        // modifier and exceptions entries.
        ParseTreeNode1 root = new ParseTreeNode1(new String("Function"));
        root.setChild(value);

        RESULT = root;

        _SYMBOL = new Symbol(39, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Another member alternative that yields no value.
      case 84: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(39, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Field member: the declarators, linked through children, are regrouped into a siblings
      // chain of nodes labelled Data, one per declarator.
      case 85: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        // wrap each declarator of the child chain in its own "Data" node
        ParseTreeNode1 before = null;
        ParseTreeNode1 root = null;
        ParseTreeNode1 current = value;
        // A do-while runs the body before testing, so value must not be null; the first pass
        // dereferences it.
        do {
          // The first declarator starts the result chain; later ones are linked after the previous
          // wrapper through setSibling.
          if (current == value) {
            root = new ParseTreeNode1(new String("Data"));
            root.setChild(current);
            before = root;
          } else {
            ParseTreeNode1 myCurrent = new ParseTreeNode1(new String("Data"));
            myCurrent.setChild(current);
            before.setSibling(myCurrent);
            before = myCurrent;
          }
          // The next link is read before it is cleared, so the walk continues after the declarator
          // is detached.
          ParseTreeNode1 pre = current;
          current = current.children;
          // Detaching makes each declarator stand alone under its own wrapper. Traced with a→b→c
          // through children: the result is Data(a)→Data(b)→Data(c) through siblings, and a, b and
          // c no longer point to each other.
          pre.setChild(null);
        } while (current != null);

        RESULT = root;

        _SYMBOL = new Symbol(40, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Same Function wrapping as above, for the second method member alternative.
      case 86: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        ParseTreeNode1 root = new ParseTreeNode1(new String("Function"));

        root.setChild(value);
        RESULT = root;

        _SYMBOL = new Symbol(40, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Six-symbol member with no value; it is dropped from the member chain by the list's null
      // handling.
      case 87: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(40, ((Symbol) stack.elementAt(top - 5)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // One-symbol member with no value.
      case 88: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(40, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Another one-symbol member with no value.
      case 89: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(40, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Field declaration: modifiers at top-3, type text at top-2 and the declarator chain at
      // top-1. The terminator at top is not read.
      case 90: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 3)).left;
        right = ((Symbol) stack.elementAt(top - 3)).right;

        String value1 = (String) ((Symbol) stack.elementAt(top - 3)).value;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        String value2 = (String) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        ParseTreeNode1 value3 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 1)).value;

        // Both helpers walk the whole children chain, so every declarator in the chain gets the
        // same modifier and type. The two writes touch different sibling slots, so their order
        // does not matter.
        setVariableModifier(value3, value1);
        setVariableType(value3, value2);

        RESULT = value3;

        _SYMBOL = new Symbol(41, ((Symbol) stack.elementAt(top - 3)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // The first declarator starts the declarator chain.
      case 91: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;

        _SYMBOL = new Symbol(42, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Further declarators are chained through children, not siblings, because each declarator's
      // siblings already hold its slots. Linking by siblings would overwrite them.
      case 92: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        ParseTreeNode1 value1 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value2 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        // The head returned by concatAtTailChild is reassigned to value1; it only differs from the
        // old head when value1 was null.
        value1 = concatAtTailChild(value1, value2);

        RESULT = value1;

        _SYMBOL = new Symbol(42, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // A declarator without initializer: a name node followed by three null sibling slots, which
      // the field action later fills with the type and the modifier.
      case 93: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value1 = (String) ((Symbol) stack.elementAt(top - 0)).value;

        ParseTreeNode1 root = new ParseTreeNode1(value1);
        ParseTreeNode1 name = new ParseTreeNode1(null);
        ParseTreeNode1 type = new ParseTreeNode1(null);
        ParseTreeNode1 modifier = new ParseTreeNode1(null);

        // All three slots must exist, because setVariableType and setVariableModifier dereference
        // the first and third siblings without checks.
        root.setSibling(name);
        name.setSibling(type);
        type.setSibling(modifier);

        RESULT = root;

        _SYMBOL = new Symbol(43, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Declarator with initializer: the expression text from top goes into the second slot, while
      // the first and third wait for type and modifier.
      case 94: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        String value1 = (String) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value2 = (String) ((Symbol) stack.elementAt(top - 0)).value;

        ParseTreeNode1 root = new ParseTreeNode1(value1);
        ParseTreeNode1 name = new ParseTreeNode1(null);
        ParseTreeNode1 type = new ParseTreeNode1(value2);
        ParseTreeNode1 modifier = new ParseTreeNode1(null);

        root.setSibling(name);
        name.setSibling(type);
        type.setSibling(modifier);

        RESULT = root;

        _SYMBOL = new Symbol(43, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Declarator name text passed through.
      case 95: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;

        _SYMBOL = new Symbol(44, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Array brackets after a name append [] to the text, so a name followed by two pairs gives
      // name[][].
      case 96: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        String value1 = (String) ((Symbol) stack.elementAt(top - 2)).value;

        RESULT = new String(value1 + "[]");

        _SYMBOL = new Symbol(44, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Pass-through to nonterminal 45.
      case 97: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;

        _SYMBOL = new Symbol(45, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Alternative of nonterminal 45 with a null value.
      case 98: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(45, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Passes the node from top-1 through; the span also covers the symbol at top.
      case 99: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 1)).value;

        RESULT = value;

        _SYMBOL = new Symbol(46, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Method with a return type: modifiers at top-3, return type text at top-2, declarator at
      // top-1 and exception list at top.
      case 100: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 3)).left;
        right = ((Symbol) stack.elementAt(top - 3)).right;

        String value1 = (String) ((Symbol) stack.elementAt(top - 3)).value;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        String value2 = (String) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        ParseTreeNode1 value3 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 1)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value4 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        // Fills the declarator's modifier and return-type slots, then appends the exceptions
        // entry. setExceptions appends at the sibling tail, so the slots must already exist, as
        // the method declarator action ensures.
        setMethodModifier(value3, value1);
        setReturnType(value3, value2);
        setExceptions(value3, value4);

        RESULT = value3;

        _SYMBOL = new Symbol(47, ((Symbol) stack.elementAt(top - 3)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Method declared void: the symbol at top-2 is not read and the return type is set to the
      // fixed text void.
      case 101: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 3)).left;
        right = ((Symbol) stack.elementAt(top - 3)).right;

        String value1 = (String) ((Symbol) stack.elementAt(top - 3)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        ParseTreeNode1 value2 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 1)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value3 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;
        // Same three steps as the typed method, with the return type replaced by void.
        setMethodModifier(value2, value1);
        setReturnType(value2, new String("void"));
        setExceptions(value2, value3);

        RESULT = value2;

        _SYMBOL = new Symbol(47, ((Symbol) stack.elementAt(top - 3)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Method declarator: the name from top-3 with two null sibling slots, and the parameter
      // chain from top-1 hung as its child. The symbols at top-2 and top are not read.
      case 102: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 3)).left;
        right = ((Symbol) stack.elementAt(top - 3)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 3)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        ParseTreeNode1 value2 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 1)).value;

        ParseTreeNode1 root = new ParseTreeNode1(value);
        ParseTreeNode1 type = new ParseTreeNode1(null);
        ParseTreeNode1 modifier = new ParseTreeNode1(null);

        root.setSibling(type);
        type.setSibling(modifier);
        ParseTreeNode1 value3 = new ParseTreeNode1(null);
        // The parameters hang from children, so the sibling slots stay free for return type,
        // modifier and exceptions.
        root.setChild(value2);

        RESULT = root;

        _SYMBOL = new Symbol(48, ((Symbol) stack.elementAt(top - 3)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // No throws list: the value is null, and setExceptions still adds an exceptions node with no
      // child.
      case 103: {
        Symbol _SYMBOL = null;

        right = ((Symbol) stack.elementAt(top - 0)).right;

        RESULT = null;

        _SYMBOL = new Symbol(49, ((Symbol) stack.elementAt(top - 0)).right, right, RESULT);
        return _SYMBOL;
      }


      // Passes the exception name chain through.
      case 104: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;

        _SYMBOL = new Symbol(49, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // A single parameter starts the parameter chain.
      case 105: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;

        _SYMBOL = new Symbol(50, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Parameters are chained through children, because each parameter node uses its sibling for
      // its type.
      case 106: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        ParseTreeNode1 value1 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value2 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        value1 = concatAtTailChild(value1, value2);
        RESULT = value1;

        _SYMBOL = new Symbol(50, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Parameter: a node with the name from top and a sibling holding the type text from top-1.
      case 107: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        String value1 = (String) ((Symbol) stack.elementAt(top - 1)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value2 = (String) ((Symbol) stack.elementAt(top - 0)).value;

        ParseTreeNode1 root = new ParseTreeNode1(value2);
        ParseTreeNode1 type = new ParseTreeNode1(value1);
        root.setSibling(type);

        RESULT = root;

        _SYMBOL = new Symbol(51, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Parameter marked final. The type text gets the prefix final and a space, so final with
      // type int and name x gives node x with type text final int.
      case 108: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        String value1 = (String) ((Symbol) stack.elementAt(top - 1)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value2 = (String) ((Symbol) stack.elementAt(top - 0)).value;

        ParseTreeNode1 root = new ParseTreeNode1(value2);
        ParseTreeNode1 type = new ParseTreeNode1(new String("final " + value1));
        root.setSibling(type);

        RESULT = root;

        // The span starts at top-2 so it includes the modifier token in front of the type.
        _SYMBOL = new Symbol(51, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Empty parameter list; the method declarator then gets a null child.
      case 109: {
        Symbol _SYMBOL = null;

        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value = null;

        _SYMBOL = new Symbol(52, ((Symbol) stack.elementAt(top - 0)).right, right, RESULT);
        return _SYMBOL;
      }


      // Non-empty parameter list passed through.
      case 110: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;

        _SYMBOL = new Symbol(52, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Passes the node from top through with a span that includes the keyword at top-1.
      case 111: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;

        _SYMBOL = new Symbol(53, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // First name of an exception list, wrapped in a node.
      case 112: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        ParseTreeNode1 root = new ParseTreeNode1(value);

        RESULT = root;

        _SYMBOL = new Symbol(54, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Each further exception name becomes a node on the sibling tail; the separator at top-1 is
      // not read.
      case 113: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        ParseTreeNode1 value1 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value2 = (String) ((Symbol) stack.elementAt(top - 0)).value;

        ParseTreeNode1 child = new ParseTreeNode1(value2);
        concatAtTailSibling(value1, child);

        RESULT = value1;

        _SYMBOL = new Symbol(54, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Alternative of nonterminal 55 with no value.
      case 114: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(55, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Second alternative of nonterminal 55, also with no value.
      case 115: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(55, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Two-symbol production with no value.
      case 116: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(56, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Runs between the constructor header and its body. It sets the flag that makes the
      // object-creation actions record created class names as aggregations. The symbol it returns
      // spans zero width at the right of the top symbol.
      case 117: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        String value1 = (String) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        ParseTreeNode1 value2 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 1)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value3 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        // Stays true until the constructor declaration action clears it, so every creation
        // expression reduced in between is recorded.
        parser.inConstructor = true;

        _SYMBOL = new Symbol(155, ((Symbol) stack.elementAt(top - 0)).right,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Constructor declaration: modifiers at top-4, declarator at top-3 and exception list at
      // top-2. It closes the window opened by the constructor flag action.
      case 118: {
        Symbol _SYMBOL = null;

        if (((Symbol) stack.elementAt(top - 1)).value != null) {
          left = ((Symbol) stack.elementAt(top - 1)).left;
          right = ((Symbol) stack.elementAt(top - 1)).right;

          ParseTreeNode1 value0 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 1)).value;

        }
        left = ((Symbol) stack.elementAt(top - 4)).left;
        right = ((Symbol) stack.elementAt(top - 4)).right;

        String value1 = (String) ((Symbol) stack.elementAt(top - 4)).value;

        left = ((Symbol) stack.elementAt(top - 3)).left;
        right = ((Symbol) stack.elementAt(top - 3)).right;

        ParseTreeNode1 value2 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 3)).value;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        ParseTreeNode1 value3 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 2)).value;

        // Clearing the flag here keeps creation expressions in later methods from being recorded
        // as aggregations. No return type is written, so the declarator's first slot keeps its
        // null value.
        parser.inConstructor = false;
        // The modifier goes into the second slot and exceptions are appended after it, giving the
        // same layout as a method except for the empty return-type slot.
        setMethodModifier(value2, value1);
        setExceptions(value2, value3);

        RESULT = value2;

        _SYMBOL = new Symbol(57, ((Symbol) stack.elementAt(top - 4)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Constructor declarator with the same shape as a method declarator: a name node, two null
      // slots and the parameters as its child.
      case 119: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 3)).left;
        right = ((Symbol) stack.elementAt(top - 3)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 3)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        ParseTreeNode1 value2 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 1)).value;

        ParseTreeNode1 root = new ParseTreeNode1(value);
        ParseTreeNode1 type = new ParseTreeNode1(null);
        ParseTreeNode1 modifier = new ParseTreeNode1(null);

        root.setSibling(type);
        type.setSibling(modifier);
        ParseTreeNode1 value3 = new ParseTreeNode1(null);
        root.setChild(value2);

        RESULT = root;

        _SYMBOL = new Symbol(58, ((Symbol) stack.elementAt(top - 3)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Productions from here to the interface member rules carry no value; only their id and span
      // are returned.
      case 120: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(59, ((Symbol) stack.elementAt(top - 3)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Three-symbol alternative of nonterminal 59 with no value.
      case 121: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(59, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Another three-symbol alternative of nonterminal 59.
      case 122: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(59, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Two-symbol alternative of nonterminal 59.
      case 123: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(59, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Five-symbol production of nonterminal 60 with no value.
      case 124: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(60, ((Symbol) stack.elementAt(top - 4)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Second five-symbol alternative of nonterminal 60.
      case 125: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(60, ((Symbol) stack.elementAt(top - 4)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Seven-symbol alternative; its span starts at top-6.
      case 126: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(60, ((Symbol) stack.elementAt(top - 6)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Second seven-symbol alternative of nonterminal 60.
      case 127: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(60, ((Symbol) stack.elementAt(top - 6)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Empty alternative of nonterminal 62 with a null value.
      case 128: {
        Symbol _SYMBOL = null;

        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value_ = null;

        _SYMBOL = new Symbol(62, ((Symbol) stack.elementAt(top - 0)).right, right, RESULT);
        return _SYMBOL;
      }


      // Non-empty alternative of nonterminal 62 passing its node through.
      case 129: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;

        _SYMBOL = new Symbol(62, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Starts a name chain with one node; its span includes the keyword at top-1.
      case 130: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        ParseTreeNode1 root = new ParseTreeNode1(value);

        RESULT = root;

        _SYMBOL = new Symbol(63, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Appends another name node on the sibling tail, as the other name-list actions do.
      case 131: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        ParseTreeNode1 value1 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value2 = (String) ((Symbol) stack.elementAt(top - 0)).value;

        ParseTreeNode1 child = new ParseTreeNode1(value2);
        concatAtTailSibling(value1, child);

        RESULT = value1;

        _SYMBOL = new Symbol(63, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Passes the inner node from top-1 through, with a span over both enclosing symbols.
      case 132: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 1)).value;

        RESULT = value;

        _SYMBOL = new Symbol(64, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Empty interface member list, yielding null.
      case 133: {
        Symbol _SYMBOL = null;

        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 id = null;

        _SYMBOL = new Symbol(65, ((Symbol) stack.elementAt(top - 0)).right, right, RESULT);
        return _SYMBOL;
      }


      // Non-empty interface member list passed through.
      case 134: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 id = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = id;

        _SYMBOL = new Symbol(65, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // A single interface member starts the chain.
      case 135: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 id = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = id;

        _SYMBOL = new Symbol(66, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Appends an interface member, skipping null members as the class member list does.
      case 136: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        ParseTreeNode1 value1 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 1)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value2 = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;
        if (value1 == null) {
          RESULT = value2;
        } else {
          concatAtTailSibling(value1, value2);
          RESULT = value1;
        }

        _SYMBOL = new Symbol(66, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Interface member alternative passing its node through.
      case 137: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 id = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = id;

        _SYMBOL = new Symbol(67, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Second interface member alternative passing its node through.
      case 138: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 id = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = id;

        _SYMBOL = new Symbol(67, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Interface member alternative with no value.
      case 139: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(67, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Another interface member alternative with no value.
      case 140: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(67, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Constant declarations in this member list get the same Data regrouping as class fields:
      // one Data node per declarator, linked through siblings.
      case 141: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 0)).value;

        // wrap each declarator of the child chain in its own "Data" node
        ParseTreeNode1 before = null;
        ParseTreeNode1 root = null;
        ParseTreeNode1 current = value;
        // As in the class field action, the chain must not be null because the body runs before
        // the test.
        do {
          if (current == value) {
            root = new ParseTreeNode1(new String("Data"));
            root.setChild(current);
            before = root;
          } else {
            ParseTreeNode1 myCurrent = new ParseTreeNode1(new String("Data"));
            myCurrent.setChild(current);
            before.setSibling(myCurrent);
            before = myCurrent;
          }
          ParseTreeNode1 pre = current;
          current = current.children;
          // Detaching each declarator from the next turns the children chain into separate Data
          // subtrees.
          pre.setChild(null);
        } while (current != null);

        RESULT = root;

        _SYMBOL = new Symbol(68, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Method member of this list: the declarator at top-1 is wrapped in a Function node; the
      // symbol at top is not read.
      case 142: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        ParseTreeNode1 value = (ParseTreeNode1) ((Symbol) stack.elementAt(top - 1)).value;

        ParseTreeNode1 root = new ParseTreeNode1(new String("Function"));

        root.setChild(value);
        RESULT = root;

        _SYMBOL = new Symbol(69, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Productions from here on, up to the expression rules, carry no value. Any class names they
      // contain were already recorded by the nested type and creation actions.
      case 143: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(70, ((Symbol) stack.elementAt(top - 3)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Three-symbol production of nonterminal 70.
      case 144: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(70, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Another three-symbol production of nonterminal 70.
      case 145: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(70, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Two-symbol production of nonterminal 70.
      case 146: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(70, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Single-symbol production of nonterminal 71.
      case 147: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(71, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Three-symbol production of nonterminal 71.
      case 148: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(71, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Three-symbol production of nonterminal 72.
      case 149: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(72, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Empty alternative of nonterminal 73, yielding a null value at zero width.
      case 150: {
        Symbol _SYMBOL = null;

        right = ((Symbol) stack.elementAt(top - 0)).right;

        RESULT = null;

        _SYMBOL = new Symbol(73, ((Symbol) stack.elementAt(top - 0)).right, right,
            RESULT);
        return _SYMBOL;
      }


      // Non-empty alternative of nonterminal 73, also with a null value, so consumers see null
      // either way.
      case 151: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(73, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Single-symbol production of nonterminal 74.
      case 152: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(74, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Two-symbol production of nonterminal 74.
      case 153: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(74, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Nonterminal 75 has four single-symbol alternatives, none with a value.
      case 154: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(75, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 155: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(75, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 156: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(75, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 157: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(75, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Two-symbol production of nonterminal 76.
      case 158: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(76, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Two-symbol production of nonterminal 77.
      case 159: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(77, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Three-symbol production of nonterminal 77.
      case 160: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(77, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Nonterminal 78 has six single-symbol alternatives, all returning only a span.
      case 161: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(78, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 162: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(78, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 163: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(78, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 164: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(78, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 165: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(78, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 166: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(78, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Nonterminal 79 has five single-symbol alternatives, all without a value.
      case 167: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(79, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 168: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(79, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 169: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(79, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 170: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(79, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 171: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(79, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Nonterminal 80 has eleven single-symbol alternatives here, all with a null value.
      case 172: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(80, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 173: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(80, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 174: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(80, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 175: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(80, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 176: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(80, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 177: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(80, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 178: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(80, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 179: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(80, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 180: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(80, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 181: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(80, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 182: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(80, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Single-symbol production of nonterminal 81.
      case 183: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(81, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Three-symbol production of nonterminal 82.
      case 184: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(82, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Three-symbol production of nonterminal 83.
      case 185: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(83, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Two-symbol production of nonterminal 84.
      case 186: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(84, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Nonterminal 85 has seven single-symbol alternatives, all without a value.
      case 187: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(85, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 188: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(85, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 189: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(85, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 190: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(85, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 191: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(85, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 192: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(85, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      case 193: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(85, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Five-symbol production of nonterminal 86; its span starts at top-4.
      case 194: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(86, ((Symbol) stack.elementAt(top - 4)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Seven-symbol production of nonterminal 87.
      case 195: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(87, ((Symbol) stack.elementAt(top - 6)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Seven-symbol production of nonterminal 88.
      case 196: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(88, ((Symbol) stack.elementAt(top - 6)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Five-symbol production of nonterminal 89.
      case 197: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(89, ((Symbol) stack.elementAt(top - 4)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Four-symbol production of nonterminal 90.
      case 198: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(90, ((Symbol) stack.elementAt(top - 3)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Three-symbol alternative of nonterminal 90.
      case 199: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(90, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Another three-symbol alternative of nonterminal 90.
      case 200: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(90, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Two-symbol alternative of nonterminal 90.
      case 201: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(90, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Single-symbol production of nonterminal 91.
      case 202: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(91, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Two-symbol production of nonterminal 91.
      case 203: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(91, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Two-symbol production of nonterminal 92.
      case 204: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(92, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Single-symbol production of nonterminal 93.
      case 205: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(93, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Two-symbol production of nonterminal 93.
      case 206: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(93, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Three-symbol production of nonterminal 94.
      case 207: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(94, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Two-symbol production of nonterminal 94.
      case 208: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(94, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Five-symbol production of nonterminal 95.
      case 209: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(95, ((Symbol) stack.elementAt(top - 4)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Five-symbol production of nonterminal 96.
      case 210: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(96, ((Symbol) stack.elementAt(top - 4)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Seven-symbol production of nonterminal 97.
      case 211: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(97, ((Symbol) stack.elementAt(top - 6)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Nine-symbol production of nonterminal 98; the span runs from top-8 to top.
      case 212: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(98, ((Symbol) stack.elementAt(top - 8)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Nine-symbol production of nonterminal 99.
      case 213: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(99, ((Symbol) stack.elementAt(top - 8)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Empty alternative of nonterminal 100, with a null value at zero width.
      case 214: {
        Symbol _SYMBOL = null;

        right = ((Symbol) stack.elementAt(top - 0)).right;

        RESULT = null;

        _SYMBOL = new Symbol(100, ((Symbol) stack.elementAt(top - 0)).right, right,
            RESULT);
        return _SYMBOL;
      }


      // Non-empty alternative of nonterminal 100, also without a value.
      case 215: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(100, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Single-symbol alternative of nonterminal 101.
      case 216: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(101, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Second single-symbol alternative of nonterminal 101.
      case 217: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(101, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Empty alternative of nonterminal 102.
      case 218: {
        Symbol _SYMBOL = null;

        right = ((Symbol) stack.elementAt(top - 0)).right;

        RESULT = null;

        _SYMBOL = new Symbol(102, ((Symbol) stack.elementAt(top - 0)).right, right,
            RESULT);
        return _SYMBOL;
      }


      // Non-empty alternative of nonterminal 102, with no value.
      case 219: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(102, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Single-symbol production of nonterminal 103.
      case 220: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(103, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Single-symbol production of nonterminal 104.
      case 221: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(104, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Three-symbol production of nonterminal 104.
      case 222: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(104, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Empty alternative of nonterminal 105.
      case 223: {
        Symbol _SYMBOL = null;

        right = ((Symbol) stack.elementAt(top - 0)).right;

        RESULT = null;

        _SYMBOL = new Symbol(105, ((Symbol) stack.elementAt(top - 0)).right, right,
            RESULT);
        return _SYMBOL;
      }


      // Non-empty alternative of nonterminal 105, with no value.
      case 224: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(105, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Three-symbol production of nonterminal 106.
      case 225: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(106, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Three-symbol production of nonterminal 107.
      case 226: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(107, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Three-symbol production of nonterminal 108.
      case 227: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(108, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Three-symbol production of nonterminal 109.
      case 228: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(109, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Five-symbol production of nonterminal 110.
      case 229: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(110, ((Symbol) stack.elementAt(top - 4)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Three-symbol production of nonterminal 111.
      case 230: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(111, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Four-symbol production of nonterminal 111.
      case 231: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(111, ((Symbol) stack.elementAt(top - 3)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Empty alternative of nonterminal 112.
      case 232: {
        Symbol _SYMBOL = null;

        right = ((Symbol) stack.elementAt(top - 0)).right;

        RESULT = null;

        _SYMBOL = new Symbol(112, ((Symbol) stack.elementAt(top - 0)).right, right,
            RESULT);
        return _SYMBOL;
      }


      // Non-empty alternative of nonterminal 112, with no value.
      case 233: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(112, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Single-symbol production of nonterminal 113.
      case 234: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(113, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Two-symbol production of nonterminal 113.
      case 235: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(113, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Five-symbol production of nonterminal 114.
      case 236: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(114, ((Symbol) stack.elementAt(top - 4)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Two-symbol production of nonterminal 115.
      case 237: {
        Symbol _SYMBOL = null;

        _SYMBOL = new Symbol(115, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Expression actions start here. Each one rebuilds source-like text from its parts and
      // passes it up, so a full expression arrives at its declarator as one string.
      case 238: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;

        _SYMBOL = new Symbol(116, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Second pass-through alternative of nonterminal 116.
      case 239: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;

        _SYMBOL = new Symbol(116, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Primary expression passed through as text.
      case 240: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(117, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // The this keyword becomes fixed text.
      case 241: {
        Symbol _SYMBOL = null;

        RESULT = new String("this");
        _SYMBOL = new Symbol(117, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // A parenthesized expression keeps its parentheses in the text; the inner text is read from
      // top-1.
      case 242: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 1)).value;

        RESULT = new String("(" + (String) value + ")");
        _SYMBOL = new Symbol(117, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Primary alternative passed through unchanged.
      case 243: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(117, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Another primary alternative passed through unchanged.
      case 244: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(117, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Another primary alternative passed through unchanged.
      case 245: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(117, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Another primary alternative passed through unchanged.
      case 246: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(117, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Class literal: the type text from top-2 gets .class and a trailing space, so String gives
      // the text String.class followed by a space.
      case 247: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        RESULT = new String((String) value + ".class ");
        _SYMBOL = new Symbol(117, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // The void class literal becomes fixed text, including the trailing space.
      case 248: {
        Symbol _SYMBOL = null;

        RESULT = new String("void.class ");
        _SYMBOL = new Symbol(117, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Another class literal form with the same suffix and trailing space.
      case 249: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        RESULT = new String((String) value + ".class ");
        _SYMBOL = new Symbol(117, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // A third class literal form, built the same way.
      case 250: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        RESULT = new String((String) value + ".class ");
        _SYMBOL = new Symbol(117, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Qualified this: the name from top-2 gets .this and a trailing space.
      case 251: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        RESULT = new String((String) value + ".this ");
        _SYMBOL = new Symbol(117, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Object creation: the class name is at top-3 and the argument text at top-1; the new
      // keyword is at top-4, where the span starts.
      case 252: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 3)).left;
        right = ((Symbol) stack.elementAt(top - 3)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 3)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        Object args = (Object) ((Symbol) stack.elementAt(top - 1)).value;

        // objects created inside a constructor are aggregated by the class
        if (parser.inConstructor) {
          // Only creations reduced while the constructor flag is set are recorded. The class
          // declaration action later turns each recorded name into an aggregation relation.
          parser.containeeClassNames.insert((String) value);
        }

        // Rebuilds the text as new, the class name and the parenthesized arguments, so new Foo
        // with arguments a,b becomes new Foo(a,b).
        RESULT = new String("new " + (String) value + "(" + (String) args + ")");
        _SYMBOL = new Symbol(118, ((Symbol) stack.elementAt(top - 4)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Creation with a class body: the same recording as a plain creation, with the name at top-4
      // and the arguments at top-2.
      case 253: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 4)).left;
        right = ((Symbol) stack.elementAt(top - 4)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 4)).value;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object args = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        if (parser.inConstructor) {
          parser.containeeClassNames.insert((String) value);
        }

        // The body's contents are not copied into the text; a fixed literal is appended after the
        // argument list instead.
        RESULT = new String("new " + (String) value + "(" +
            (String) args + ")" + "{ see you later }");
        _SYMBOL = new Symbol(118, ((Symbol) stack.elementAt(top - 5)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Qualified creation: the outer expression at top-6, the class name at top-3 and the
      // arguments at top-1.
      case 254: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 6)).left;
        right = ((Symbol) stack.elementAt(top - 6)).right;

        Object value1 = (Object) ((Symbol) stack.elementAt(top - 6)).value;

        left = ((Symbol) stack.elementAt(top - 3)).left;
        right = ((Symbol) stack.elementAt(top - 3)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 3)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        Object args = (Object) ((Symbol) stack.elementAt(top - 1)).value;

        // The recorded name is the created class from top-3, not the outer expression in front of
        // the dot.
        if (parser.inConstructor) {
          parser.containeeClassNames.insert((String) value2);
        }

        // Traced: outer text o, class Inner and arguments x give o.new Inner(x).
        RESULT = new String((String) value1 + "." + "new " + (String) value2 +
            "(" + (String) args + ")");
        _SYMBOL = new Symbol(118, ((Symbol) stack.elementAt(top - 6)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Qualified creation with a class body; the positions shift by one compared with the plain
      // qualified form.
      case 255: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 7)).left;
        right = ((Symbol) stack.elementAt(top - 7)).right;

        Object value1 = (Object) ((Symbol) stack.elementAt(top - 7)).value;

        left = ((Symbol) stack.elementAt(top - 4)).left;
        right = ((Symbol) stack.elementAt(top - 4)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 4)).value;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object args = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        // The created class name at top-4 is recorded under the same constructor-flag rule as the
        // other creation forms.
        if (parser.inConstructor) {
          parser.containeeClassNames.insert((String) value2);
        }

        // As in the unqualified form with a body, a fixed literal follows the arguments instead of
        // the body text.
        RESULT = new String((String) value1 + "." + "new " + (String) value2 +
            "(" + (String) args + ")" + "{ see you later }");
        _SYMBOL = new Symbol(118, ((Symbol) stack.elementAt(top - 7)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Empty argument list. It yields an empty string, so the call and creation actions produce
      // text such as name() without a null check.
      case 256: {
        Symbol _SYMBOL = null;

        right = ((Symbol) stack.elementAt(top - 0)).right;

        RESULT = new String("");
        _SYMBOL = new Symbol(119, ((Symbol) stack.elementAt(top - 0)).right, right,
            RESULT);
        return _SYMBOL;
      }


      // Non-empty argument list passed through.
      case 257: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(119, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // The first argument starts the argument text.
      case 258: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(120, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Arguments are joined with a bare comma and no space, so f(a, b) is rebuilt as f(a,b).
      case 259: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value1 = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value1 + "," + (String) value2);
        _SYMBOL = new Symbol(120, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Array creation: new, then the element type text from top-2, the dimension expressions at
      // top-1 and the trailing dimensions at top. This form does not record the type for
      // aggregation.
      case 260: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 1)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        Object value3 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String("new " + (String) value +
            (String) value2 + (String) value3);
        _SYMBOL = new Symbol(121, ((Symbol) stack.elementAt(top - 3)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Array creation that records its element type as a containee while inside a constructor,
      // unlike the previous alternative.
      case 261: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 1)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;
        Object value3 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        if (parser.inConstructor) {
          parser.containeeClassNames.insert((String) value);
        }

        // Traced: type int, dimension text [n] and trailing [] give new int[n][].
        RESULT = new String("new " + (String) value
            + (String) value2 + (String) value3);
        _SYMBOL = new Symbol(121, ((Symbol) stack.elementAt(top - 3)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Array creation variant that also skips the containee recording.
      case 262: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 1)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value3 = (Object) ((Symbol) stack.elementAt(top - 0)).value;
        // value3 is joined by string concatenation without a cast, so a non-String value is
        // rendered through its toString, and null becomes the text null.
        RESULT = new String("new " + (String) value
            + (String) value2 + value3);
        _SYMBOL = new Symbol(121, ((Symbol) stack.elementAt(top - 3)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Array creation variant that records its element type while inside a constructor.
      case 263: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 1)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value3 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        if (parser.inConstructor) {
          parser.containeeClassNames.insert((String) value);
        }

        // Built the same way as the previous variant, including the uncast concatenation of
        // value3.
        RESULT = new String("new " + (String) value + (String) value2 +
            value3);
        _SYMBOL = new Symbol(121, ((Symbol) stack.elementAt(top - 3)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // The first dimension expression starts the dimension text.
      case 264: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(122, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Each further dimension is appended directly, for example [n] then [m] gives [n][m].
      case 265: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 1)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + (String) value2);
        _SYMBOL = new Symbol(122, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Wraps a dimension expression read from top-1 in square brackets.
      case 266: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 1)).value;

        RESULT = new String("[" + (String) value + "]");
        _SYMBOL = new Symbol(123, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Empty trailing-dimension list, yielding an empty string.
      case 267: {
        Symbol _SYMBOL = null;

        right = ((Symbol) stack.elementAt(top - 0)).right;

        RESULT = new String("");
        _SYMBOL = new Symbol(124, ((Symbol) stack.elementAt(top - 0)).right, right,
            RESULT);
        return _SYMBOL;
      }


      // Non-empty trailing-dimension list passed through.
      case 268: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(124, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // One empty bracket pair becomes the text [].
      case 269: {
        Symbol _SYMBOL = null;

        RESULT = new String("[]");
        _SYMBOL = new Symbol(125, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Each further empty pair appends another [], so two pairs give [][].
      case 270: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        RESULT = new String((String) value + "[]");
        _SYMBOL = new Symbol(125, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Field access: primary and name joined with a dot, for example a and b give a.b.
      case 271: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + "." + (String) value2);
        _SYMBOL = new Symbol(126, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // super field access: the name at top is prefixed with super and a dot, and the span starts
      // at the keyword at top-2.
      case 272: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String("super." + (String) value);
        _SYMBOL = new Symbol(126, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Qualified super field access: the type at top-4 and the name at top give the form
      // type.super.name.
      case 273: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 4)).left;
        right = ((Symbol) stack.elementAt(top - 4)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 4)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + ".super." + (String) value2);
        _SYMBOL = new Symbol(126, ((Symbol) stack.elementAt(top - 4)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Method call by simple name: the name from top-3 and the argument text from top-1, for
      // example f with a,b gives f(a,b).
      case 274: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 3)).left;
        right = ((Symbol) stack.elementAt(top - 3)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 3)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 1)).value;

        RESULT = new String((String) value + "(" + (String) value2 + ")");
        _SYMBOL = new Symbol(128, ((Symbol) stack.elementAt(top - 3)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Method call on a primary: the primary at top-5, the method name at top-3 and the arguments
      // at top-1, joined as primary.name(args).
      case 275: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 5)).left;
        right = ((Symbol) stack.elementAt(top - 5)).right;

        Object value1 = (Object) ((Symbol) stack.elementAt(top - 5)).value;

        left = ((Symbol) stack.elementAt(top - 3)).left;
        right = ((Symbol) stack.elementAt(top - 3)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 3)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        Object value3 = (Object) ((Symbol) stack.elementAt(top - 1)).value;
        RESULT = new String((String) value1 + "." + (String) value2 + "("
            + (String) value3 + ")");
        _SYMBOL = new Symbol(128, ((Symbol) stack.elementAt(top - 5)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Method call through super: super, a dot, the method name and the parenthesized arguments.
      case 276: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 3)).left;
        right = ((Symbol) stack.elementAt(top - 3)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 3)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 1)).value;

        RESULT = new String("super." + (String) value + "(" + (String) value2 + ")");
        _SYMBOL = new Symbol(128, ((Symbol) stack.elementAt(top - 5)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Qualified super call: the type at top-7, the method name at top-3 and the arguments at
      // top-1, giving type.super.name(args).
      case 277: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 7)).left;
        right = ((Symbol) stack.elementAt(top - 7)).right;

        Object value1 = (Object) ((Symbol) stack.elementAt(top - 7)).value;

        left = ((Symbol) stack.elementAt(top - 3)).left;
        right = ((Symbol) stack.elementAt(top - 3)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 3)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        Object value3 = (Object) ((Symbol) stack.elementAt(top - 1)).value;

        RESULT = new String((String) value1 + ".super." + (String) value2 + "("
            + (String) value3 + ")");
        _SYMBOL = new Symbol(128, ((Symbol) stack.elementAt(top - 7)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Array access: the base text at top-3 and the index text at top-1, giving base[index].
      case 278: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 3)).left;
        right = ((Symbol) stack.elementAt(top - 3)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 3)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 1)).value;

        RESULT = new String((String) value + "[" + (String) value2 + "]");
        _SYMBOL = new Symbol(127, ((Symbol) stack.elementAt(top - 3)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Second array-access form, built identically.
      case 279: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 3)).left;
        right = ((Symbol) stack.elementAt(top - 3)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 3)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 1)).value;

        RESULT = new String((String) value + "[" + (String) value2 + "]");
        _SYMBOL = new Symbol(127, ((Symbol) stack.elementAt(top - 3)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Postfix-level alternatives of nonterminal 129 pass their text through unchanged.
      case 280: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(129, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Second pass-through alternative of nonterminal 129.
      case 281: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(129, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Third pass-through alternative of nonterminal 129.
      case 282: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(129, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Fourth pass-through alternative of nonterminal 129.
      case 283: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(129, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Postfix increment: the operand text gets ++ appended with no space, so i gives i++.
      case 284: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 1)).value;

        RESULT = new String((String) value + "++");
        _SYMBOL = new Symbol(130, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Postfix decrement: the operand text gets -- appended with no space.
      case 285: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 1)).value;

        RESULT = new String((String) value + "--");
        _SYMBOL = new Symbol(131, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Unary-level alternative passed through unchanged.
      case 286: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(132, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Second unary-level alternative passed through unchanged.
      case 287: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(132, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Two-symbol unary form: only the operand at top is kept, so the operator token at top-1
      // does not appear in the text.
      case 288: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(132, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Unary minus: the operand text gets a leading minus with no space, so x gives -x.
      case 289: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String("-" + value);
        _SYMBOL = new Symbol(132, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Another unary-level alternative passed through unchanged.
      case 290: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(132, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Prefix increment: ++ is placed before the operand text.
      case 291: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String("++" + value);
        _SYMBOL = new Symbol(134, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Prefix decrement: -- is placed before the operand text.
      case 292: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String("--" + value);
        _SYMBOL = new Symbol(135, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Nonterminal 133 passes its operand text through.
      case 293: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(133, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Bitwise complement: a tilde is placed before the operand text.
      case 294: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String("~" + value);
        _SYMBOL = new Symbol(133, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Logical not: an exclamation mark is placed before the operand text.
      case 295: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String("!" + value);
        _SYMBOL = new Symbol(133, ((Symbol) stack.elementAt(top - 1)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Another alternative of nonterminal 133 passed through.
      case 296: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(133, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Cast with array dimensions: the type text at top-3 and the dimension text at top-2 inside
      // parentheses, then the operand from top. The symbol at top-1 is not read.
      case 297: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 3)).left;
        right = ((Symbol) stack.elementAt(top - 3)).right;

        Object value1 = (Object) ((Symbol) stack.elementAt(top - 3)).value;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value3 = (Object) ((Symbol) stack.elementAt(top - 0)).value;
        // Traced: type int, dimensions [] and operand x give (int[])x.
        RESULT = new String("(" + (String) value1 + (String) value2 + ")" + (String) value3);
        _SYMBOL = new Symbol(136, ((Symbol) stack.elementAt(top - 4)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Cast without dimensions: the type at top-2 in parentheses, followed by the operand at top.
      case 298: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value1 = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String("(" + (String) value1 + ")" + (String) value2);
        _SYMBOL = new Symbol(136, ((Symbol) stack.elementAt(top - 3)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // A third cast form built like the first: type and dimensions in parentheses, then the
      // operand.
      case 299: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 3)).left;
        right = ((Symbol) stack.elementAt(top - 3)).right;

        Object value1 = (Object) ((Symbol) stack.elementAt(top - 3)).value;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value3 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String("(" + (String) value1 + (String) value2 + ")" + (String) value3);
        _SYMBOL = new Symbol(136, ((Symbol) stack.elementAt(top - 4)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Multiplicative level: a single operand passes through unchanged.
      case 300: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(137, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Binary operators are rebuilt with one space on each side, for example a and b give a * b.
      // Left recursion nests them, so a * b * c is built as (a * b) then * c.
      case 301: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + " * " + (String) value2);
        _SYMBOL = new Symbol(137, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Division, rebuilt as left / right.
      case 302: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + " / " + (String) value2);
        _SYMBOL = new Symbol(137, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Remainder, rebuilt as left % right.
      case 303: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + " % " + (String) value2);
        _SYMBOL = new Symbol(137, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Additive level: a single operand passes through unchanged.
      case 304: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(138, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Addition, rebuilt as left + right with single spaces.
      case 305: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + " + " + (String) value2);
        _SYMBOL = new Symbol(138, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Subtraction, rebuilt as left - right.
      case 306: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + " - " + (String) value2);
        _SYMBOL = new Symbol(138, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Shift level: a single operand passes through unchanged.
      case 307: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(139, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Left shift, rebuilt as left << right.
      case 308: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + " << " + (String) value2);
        _SYMBOL = new Symbol(139, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Signed right shift, rebuilt as left >> right.
      case 309: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + " >> " + (String) value2);
        _SYMBOL = new Symbol(139, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Unsigned right shift, rebuilt as left >>> right.
      case 310: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + " >>> " + (String) value2);
        _SYMBOL = new Symbol(139, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Relational level: a single operand passes through unchanged.
      case 311: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(140, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Less-than, rebuilt as left < right.
      case 312: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + " < " + (String) value2);
        _SYMBOL = new Symbol(140, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Greater-than, rebuilt as left > right.
      case 313: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + " > " + (String) value2);
        _SYMBOL = new Symbol(140, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Less-or-equal, rebuilt as left <= right.
      case 314: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + " <= " + (String) value2);
        _SYMBOL = new Symbol(140, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Greater-or-equal, rebuilt as left >= right.
      case 315: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + " >= " + (String) value2);
        _SYMBOL = new Symbol(140, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // instanceof check: the type text from top is joined after the keyword with spaces.
      case 316: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + " instanceof " + (String) value2);
        _SYMBOL = new Symbol(140, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Equality level: a single operand passes through unchanged.
      case 317: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(141, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Equality test, rebuilt as left == right.
      case 318: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + " == " + (String) value2);
        _SYMBOL = new Symbol(141, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Inequality test, rebuilt as left != right.
      case 319: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + " != " + (String) value2);
        _SYMBOL = new Symbol(141, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Bitwise-and level: a single operand passes through unchanged.
      case 320: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(142, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Bitwise and, rebuilt as left & right.
      case 321: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + " & " + (String) value2);
        _SYMBOL = new Symbol(142, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Exclusive-or level: a single operand passes through unchanged.
      case 322: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(143, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Exclusive or, rebuilt as left ^ right.
      case 323: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + " ^ " + (String) value2);
        _SYMBOL = new Symbol(143, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Bitwise-or level: a single operand passes through unchanged.
      case 324: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(144, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Bitwise or, rebuilt as left | right.
      case 325: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + " | " + (String) value2);
        _SYMBOL = new Symbol(144, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Conditional-and level: a single operand passes through unchanged.
      case 326: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(145, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Conditional and, rebuilt as left && right.
      case 327: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + " && " + (String) value2);
        _SYMBOL = new Symbol(145, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Conditional-or level: a single operand passes through unchanged.
      case 328: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(146, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Conditional or, rebuilt as left || right.
      case 329: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = new String((String) value + " || " + (String) value2);
        _SYMBOL = new Symbol(146, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Conditional-expression level: a single operand passes through unchanged.
      case 330: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(147, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Ternary: the condition at top-4, the first branch at top-2 and the second branch at top,
      // giving c ? a : b with single spaces.
      case 331: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 4)).left;
        right = ((Symbol) stack.elementAt(top - 4)).right;

        Object value = (Object) ((Symbol) stack.elementAt(top - 4)).value;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value3 = (Object) ((Symbol) stack.elementAt(top - 0)).value;
        RESULT = new String((String) value + " ? " + (String) value2
            + " : " + (String) value3);
        _SYMBOL = new Symbol(147, ((Symbol) stack.elementAt(top - 4)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Assignment-level alternative passed through unchanged.
      case 332: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(148, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Second assignment-level alternative passed through unchanged.
      case 333: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(148, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Assignment: the target, the operator text and the value are joined with single spaces, so
      // x, += and 1 give x += 1.
      case 334: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 2)).left;
        right = ((Symbol) stack.elementAt(top - 2)).right;

        Object value1 = (Object) ((Symbol) stack.elementAt(top - 2)).value;

        left = ((Symbol) stack.elementAt(top - 1)).left;
        right = ((Symbol) stack.elementAt(top - 1)).right;

        Object value2 = (Object) ((Symbol) stack.elementAt(top - 1)).value;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        Object value3 = (Object) ((Symbol) stack.elementAt(top - 0)).value;
        RESULT = new String((String) value1 + " "
            + (String) value2 + " " + (String) value3);
        _SYMBOL = new Symbol(149, ((Symbol) stack.elementAt(top - 2)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Alternatives of nonterminal 150 pass their text through unchanged.
      case 335: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(150, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Second alternative of nonterminal 150.
      case 336: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(150, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Third alternative of nonterminal 150.
      case 337: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(150, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Each assignment operator yields its fixed text, which the assignment action places between
      // target and value.
      case 338: {
        Symbol _SYMBOL = null;

        RESULT = new String("=");
        _SYMBOL = new Symbol(151, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Compound operator *=.
      case 339: {
        Symbol _SYMBOL = null;

        RESULT = new String("*=");
        _SYMBOL = new Symbol(151, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Compound operator /=.
      case 340: {
        Symbol _SYMBOL = null;

        RESULT = new String("/=");
        _SYMBOL = new Symbol(151, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Compound operator %=.
      case 341: {
        Symbol _SYMBOL = null;

        RESULT = new String("%=");
        _SYMBOL = new Symbol(151, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Compound operator +=.
      case 342: {
        Symbol _SYMBOL = null;

        RESULT = new String("+=");
        _SYMBOL = new Symbol(151, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Compound operator -=.
      case 343: {
        Symbol _SYMBOL = null;

        RESULT = new String("-=");
        _SYMBOL = new Symbol(151, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Compound operator <<=.
      case 344: {
        Symbol _SYMBOL = null;

        RESULT = new String("<<=");
        _SYMBOL = new Symbol(151, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Compound operator >>=.
      case 345: {
        Symbol _SYMBOL = null;

        RESULT = new String(">>=");
        _SYMBOL = new Symbol(151, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Compound operator >>>=.
      case 346: {
        Symbol _SYMBOL = null;

        RESULT = new String(">>>=");
        _SYMBOL = new Symbol(151, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Compound operator &=.
      case 347: {
        Symbol _SYMBOL = null;

        RESULT = new String("&=");
        _SYMBOL = new Symbol(151, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Compound operator ^=.
      case 348: {
        Symbol _SYMBOL = null;

        RESULT = new String("^=");
        _SYMBOL = new Symbol(151, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Compound operator |=.
      case 349: {
        Symbol _SYMBOL = null;

        RESULT = new String("|=");
        _SYMBOL = new Symbol(151, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);
        return _SYMBOL;
      }


      // Optional expression left out: it yields an empty string rather than null, so text-building
      // consumers need no null check.
      case 350: {
        Symbol _SYMBOL = null;

        right = ((Symbol) stack.elementAt(top - 0)).right;

        RESULT = new String("");
        _SYMBOL = new Symbol(152, ((Symbol) stack.elementAt(top - 0)).right, right,
            RESULT);
        return _SYMBOL;
      }


      // Optional expression present: its text passes through.
      case 351: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(152, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Pass-through to nonterminal 153.
      case 352: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(153, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // Pass-through to nonterminal 154.
      case 353: {
        Symbol _SYMBOL = null;

        left = ((Symbol) stack.elementAt(top - 0)).left;
        right = ((Symbol) stack.elementAt(top - 0)).right;

        String value = (String) ((Symbol) stack.elementAt(top - 0)).value;

        RESULT = value;
        _SYMBOL = new Symbol(154, ((Symbol) stack.elementAt(top - 0)).left,
            ((Symbol) stack.elementAt(top - 0)).right, RESULT);

        return _SYMBOL;
      }


      // A production number with no case here means the action table and the parse tables
      // disagree, so parsing stops with an exception instead of returning a wrong symbol.
      default:
        throw new Exception(
            "Invalid action number found in internal parse table");

    }
  }
}
