/*
 * Forwards focus loss on the session panel's timeout field to the panel, which writes a timeout
 * back into its descriptor.
 */
package cobalt.deployment.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SessionTimeoutFocusListener extends FocusAdapter {
  private final Websphere30SessionEjbComponentPanel panel;
  SessionTimeoutFocusListener(Websphere30SessionEjbComponentPanel panel) {
    this.panel = panel;
  }
  public void focusLost(FocusEvent e) {
    panel.timeout_focusLost(e);
  }
}
