/*
 * Forwards focus loss on the session panel's JNDI name field to the panel, which saves or restores
 * the name.
 */
package cobalt.deployment.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SessionJndiNameFocusListener extends FocusAdapter {
  private final Websphere30SessionEjbComponentPanel panel;
  SessionJndiNameFocusListener(Websphere30SessionEjbComponentPanel panel) {
    this.panel = panel;
  }
  public void focusLost(FocusEvent e) {
    panel.jndiName_focusLost(e);
  }
}
