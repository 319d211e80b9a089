/*
 * Lets callers ask for a tree node, named by its path, to be focused.
 */
package reflect.ide.explore;

public interface Explorable {
  public void setFocusNode(String nodePath);
}
