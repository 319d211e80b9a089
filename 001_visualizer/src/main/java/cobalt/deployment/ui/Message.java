/*
 * Holds the UI's message texts in a static Properties table filled with four entries when the
 * class loads. getProperty reads an entry and setProperty adds or replaces one.
 */
package cobalt.deployment.ui;

import java.util.Properties;

public class Message
{
    public Message()
    {
    }
    static String getProperty(String key)
    {
        // A missing key never yields null. For example, "FOO" gives "Error Message : FOO".
        String value = messages.getProperty(key);
        if(value == null)
            return "Error Message : " + key;
        else
            return value;
    }
    static void setProperty(String key, String value)
    {
        messages.setProperty(key,value);
    }
    static Properties messages = new Properties();
    static{
        messages.setProperty("SELECT_ROLE_FIRST", "Select Security Role first.");
        messages.setProperty("NULL_VALUE", "value is NULL.");
        messages.setProperty("ALREADY_EXISTS", "value is already exists.");
        messages.setProperty("PACKAGED", "packaged to standard archive.");
	}
}
