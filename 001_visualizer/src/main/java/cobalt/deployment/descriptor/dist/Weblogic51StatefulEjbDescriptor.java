/*
 * Wraps an EJB descriptor with typed accessors for stateful-session settings, each getter and
 * setter pair reading or writing one named key through the int and string helpers inherited from
 * Weblogic51EjbDescriptor. Int getters pass a fallback value for when the key yields none, while
 * the matching String getters return the raw stored text.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.EjbDescriptor;

public class Weblogic51StatefulEjbDescriptor extends Weblogic51EjbDescriptor {

  //
  // Construst Method
  //
  public Weblogic51StatefulEjbDescriptor(EjbDescriptor descriptor) {
    super(descriptor);
  }

  //
  // max-beans-in-cache
  //
  public int getMaxBeansInCache() {
    // 100 is the fallback cache size handed to getInt.
    return getInt("max-beans-in-cache", 100);
  }

  public String getMaxBeansInCacheString() {
    return getString("max-beans-in-cache");
  }

  public void setMaxBeansInCache(int value) {
    setInt("max-beans-in-cache", value);
  }

  //
  // getIdleTimeoutSec
  //
  public int getIdleTimeoutSec() {
    // 10 * 60 gives a fallback of 600 seconds; the read timeout below uses the same figure.
    return getInt("idle-timeout-seconds", 10 * 60);
  }

  public String getIdleTimeoutSecString() {
    return getString("idle-timeout-seconds");
  }

  public void setIdleTimeoutSec(int value) {
    setInt("idle-timeout-seconds", value);
  }

  //
  // getReadTimeoutSec
  //
  public int getReadTimeoutSec() {
    return getInt("read-timeout-seconds", 10 * 60);
  }

  public String getReadTimeoutSecString() {
    return getString("read-timeout-seconds");
  }

  public void setReadTimeoutSec(int value) {
    setInt("read-timeout-seconds", value);
  }

  //
  // getPassivStrategy
  //
  public String getPassivStrategy() {
    // No fallback is supplied for the passivation strategy or the store directory; the raw string
    // is returned.
    return getString("passivation-strategy");
  }

  public void setPassivStrategy(String value) {
    setString("passivation-strategy", value);
  }

  //
  // Persistent store directory
  //
  public String getPersistentStoreDir() {
    return getString("stateful-session-persistent-store-dir");
  }

  public void setPersistentStoreDir(String value) {
    setString("stateful-session-persistent-store-dir", value);
  }

}
