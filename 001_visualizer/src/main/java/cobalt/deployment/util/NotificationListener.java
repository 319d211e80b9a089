/*
 * Callback through which NotificationEvent objects reach a listener.
 */
package cobalt.deployment.util;

public interface NotificationListener
{ public void notify(NotificationEvent e); }
