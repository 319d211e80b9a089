package cobalt.deployment.util;

import java.util.EventObject;

/**
 * Sent by a descriptor to its NotificationListeners; the type names the change, for example
 * "Changed" or "New EJB Added".
 */
public class NotificationEvent extends EventObject
{
    private String type;

    public NotificationEvent(Object source, String type)
    {
        super(source);
        this.type = type;
    }

    public String getType()
    {
        return type;
    }
}
