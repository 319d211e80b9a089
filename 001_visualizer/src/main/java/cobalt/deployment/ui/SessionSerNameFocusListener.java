/*
 * Forwards focus loss on the session panel's ser name field to the panel, which saves or restores
 * the name.
 */
package cobalt.deployment.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SessionSerNameFocusListener extends FocusAdapter {
  private final Websphere30SessionEjbComponentPanel panel;
  SessionSerNameFocusListener(Websphere30SessionEjbComponentPanel panel) {
    this.panel = panel;
  }
  public void focusLost(FocusEvent e) {
    panel.serName_focusLost(e);
  }
}
