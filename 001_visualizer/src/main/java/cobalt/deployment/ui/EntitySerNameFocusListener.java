/*
 * Forwards focus loss on the entity panel's ser name field to the panel, which saves or restores
 * the name.
 */
package cobalt.deployment.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class EntitySerNameFocusListener extends FocusAdapter {
  private final Websphere30EntityEjbComponentPanel panel;
  EntitySerNameFocusListener(Websphere30EntityEjbComponentPanel panel) {
    this.panel = panel;
  }
  public void focusLost(FocusEvent e) {
    panel.serName_focusLost(e);
  }
}
