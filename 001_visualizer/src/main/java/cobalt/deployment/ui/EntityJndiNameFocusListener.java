/*
 * Forwards focus loss on the entity panel's JNDI name field to the panel, which saves or restores
 * the name.
 */
package cobalt.deployment.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EntityJndiNameFocusListener extends FocusAdapter {
  private final Websphere30EntityEjbComponentPanel panel;
  EntityJndiNameFocusListener(Websphere30EntityEjbComponentPanel panel) {
    this.panel = panel;
  }
  public void focusLost(FocusEvent e) {
    panel.jndiName_focusLost(e);
  }
}
