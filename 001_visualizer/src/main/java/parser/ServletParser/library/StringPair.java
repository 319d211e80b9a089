/*
 * Mutable pair of strings that starts as two empty strings; a null argument to the constructor
 * keeps that empty default.
 */
package parser.ServletParser.library;

public class StringPair
{
  public String first = new String("");
  public String second = new String("");

  public StringPair()
  {
  }

  public StringPair(String l, String r)
  {
      this();
      if (l != null) {
          first = new String(l);
      }
      if (r != null) {
          second = new String(r);
      }
  }
}
