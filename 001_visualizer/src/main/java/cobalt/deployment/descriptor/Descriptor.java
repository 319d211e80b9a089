/*
 * Base for deployment descriptors: it holds a display name, description and icon paths, and keeps
 * a list of NotificationListeners that changed() notifies. Static helpers make a
 * prefix-plus-number name not yet used in a set or map.
 */
package cobalt.deployment.descriptor;

import cobalt.deployment.util.NotificationEvent;
import cobalt.deployment.util.NotificationListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public abstract class Descriptor {
  private String name;
  private String description;
  private String largeIcon;
  private String smallIcon;    

  protected boolean DEBUG = true;
  protected void info(String s) {
    System.out.println(this.getClass().getName() + "> " + s);  
  }
  
  /**
   * The listener vector is made here so that addListener and changed work as soon as any subclass
   * constructor runs.
   */
  public Descriptor() {
    listeners = new Vector();
  }
  
  public String getName() {
    return name;
  }
  
  public void setName(String name) {
    this.name = name;
  }
  
  public String getDescription() {
	    return description;
  }
	  
  public void setDescription(String itsDescription) {
	    this.description = itsDescription;
  }

  
  public String getLargeIcon() {
    return largeIcon;
  }
  
  public void setLargeIcon(String s) {
    largeIcon = s;
  }
  
  public String getSmallIcon() {
    return smallIcon;
  }
  
  public void setSmallIcon(String s) {
    smallIcon = s;
  }
  
  /**
   * Either icon counts if its path is non-null and non-empty.
   */
  public boolean hasIcon() {
    if ( smallIcon != null && !smallIcon.equals("") ) {
      return true;
    } else if ( largeIcon != null && !largeIcon.equals("") ) {
      return true;
    }
    return false;
  }
  
  /**
   * Counting starts at the set's size and rises until the name is free: for prefix "ejb" and keys
   * {"ejb1","ejb2"}, "ejb2" is taken, so "ejb3" is returned.
   */
  public static String getUniqueNameStringFromKey(String prefix, Set keys) {
    String name;
    int id = keys.size();
    name = prefix + id;
    while (keys.contains(name)) {
      name = prefix + (++id);
    }
    return name;
  }
  
  /**
   * As above, but each candidate is checked with "." and the suffix appended, and the result
   * carries them too: prefix "icon", suffix "gif" and keys {"icon1.gif"} give "icon2.gif".
   */
  public static String getUniqueFileNameString(String prefix, String suffix,
      Set keys) {
    int id = keys.size();
    String filename;
    filename = prefix + id;
    while (keys.contains(filename + "." + suffix)) {
      filename = prefix + (++id);
    }
    return filename + "." + suffix;
  }
  
  /**
   * A suffix that is not a number counts as 0.
   */
  static int getIntFromString(String s, String prefix) {
    try {
      return Integer.parseInt(s.substring(prefix.length()));
    } catch (NumberFormatException e) {
      return 0;
    }
  }
  
  /**
   * Keys here are Descriptor objects; the result is one above the largest number found after the
   * prefix, so names "ejb0" and "ejb3" give "ejb4", and an empty set gives "ejb0".
   */
  public static String getUniqueNameString(String prefix, Set keys) {
    int max = 0;
    Iterator it = keys.iterator();
    while (it.hasNext()) {
      Descriptor d = (Descriptor)it.next();
      int n = getIntFromString(d.getName(), prefix);
      if (max <= n) {
        max = n + 1;
      }
    }
    return prefix + max;
  }
  
  /**
   * The map's keys are taken as the names already in use.
   */
  public static String getUniqueNameString(String prefix, HashMap descriptors) {
    return getUniqueNameStringFromKey(prefix, descriptors.keySet());
  }
  
  public abstract void changeSmallIcon(String oldFile, String newFile);
  public abstract void changeLargeIcon(String oldFile, String newFile);
  
  private Vector listeners;
  
  public Vector getListeners() {
    return listeners;
  }

  public void setListeners(Vector listeners) {
    this.listeners = listeners;
  }
  
  /**
   * A listener equal to one already held is not added again.
   */
  public void addListener(NotificationListener listener) {
    if (!listeners.contains(listener)) {
      listeners.addElement(listener);
    }
  }
  
  public void removeListener(NotificationListener listener) {
    listeners.removeElement(listener);
  }
  
  /**
   * One event, with this descriptor as source, goes to every listener in the order they were
   * added, and each call is printed first.
   */
  public void changed(String message) {
    NotificationEvent event = new NotificationEvent(this, message);
    for (int i = 0; i < listeners.size(); i++) {
      NotificationListener listener = (NotificationListener)listeners.elementAt(i);
      info("notify to " + listener);
      listener.notify(event);
    }
  }
}
