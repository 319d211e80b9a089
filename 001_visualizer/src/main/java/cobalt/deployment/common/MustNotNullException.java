/*
 * Checked exception whose message is the key followed by ":cannot be null".
 */
package cobalt.deployment.common;

public class MustNotNullException extends Exception {
  public MustNotNullException(String error) {
    super(error + ":cannot be null");
  }
}
