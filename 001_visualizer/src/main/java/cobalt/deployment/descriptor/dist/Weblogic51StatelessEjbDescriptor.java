/*
 * Wraps an EJB descriptor with typed accessors for stateless-session pool, clustering and
 * idempotence settings. Every method reads or writes one fixed key through the int, boolean and
 * string helpers inherited from Weblogic51EjbDescriptor. Typed getters supply a fallback value,
 * and each "String" variant returns the raw stored text for the same key.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.EjbDescriptor;

public class Weblogic51StatelessEjbDescriptor extends Weblogic51EjbDescriptor {

  //
  // Construct Method
  //
  public Weblogic51StatelessEjbDescriptor(EjbDescriptor descriptor) {
    super(descriptor);
  }

  //
  //max-beans-in-free-pool
  //
  public int getMaxBeansInFreePool() {
    // 1024*32 yields a fallback of 32768 beans in the free pool.
    return getInt("max-beans-in-free-pool", 1024*32);
  }

  public String getMaxBeansInFreePoolString() {
    return getString("max-beans-in-free-pool");
  }

  public void setMaxBeansInFreePool(int value) {
    setInt("max-beans-in-free-pool", value);
  }
  //
  //initial-beans-in-free-pool
  //
  public int getInitialBeansInFreePool() {
    // The fallback is 0, so the pool starts empty unless the key supplies a count.
    return getInt("initial-beans-in-free-pool", 0);
  }

  public String getInitialBeansInFreePoolString() {
    return getString("initial-beans-in-free-pool");
  }

  public void setInitialBeansInFreePool(int value) {
    setInt("initial-beans-in-free-pool", value);
  }

  //
  // is bean clusterable?
  //
  // Is Cluster-able
  //
  public boolean isBeanClusterable() {
    // Beans count as clusterable when the key yields no value, because the fallback is true.
    return getBoolean("stateless-bean-is-clusterable", true);
  }

  public String isBeanClusterableString() {
    return getString("stateless-bean-is-clusterable");
  }

  public void setBeanClusterable(boolean value) {
    setBoolean("stateless-bean-is-clusterable", value);
  }


  //
  // Clustering Algorigtm
  //
  public String getBeanLoadAlgorithm() {
    // The load algorithm and the call router class have no fallback and are handled only as
    // strings.
    return getString("stateless-bean-load-algorithm");
  }

  public void setBeanLoadAlgorithm(String value) {
    setString("stateless-bean-load-algorithm", value);
  }

  //
  // Routing Classkl
  //
  public String getBeanCallRouterClass() {
    return getString("stateless-bean-call-router-class");
  }

  public void setBeanCallRouterClass(String value) {
    setString("stateless-bean-call-router-class", value);
  }

  //
  // method are idempotent
  //
  public boolean isIdempotent() {
    // Idempotence falls back to false.
    return getBoolean("stateless-bean-methods-are-idempotent", false);
  }

  public String isIdempotentString() {
    return getString("stateless-bean-methods-are-idempotent");
  }

  public void setIdempotent(boolean value) {
    setBoolean("stateless-bean-methods-are-idempotent", value);
  }

  /**
   * Reads and writes the same key as isIdempotent and setIdempotent, so both method pairs always
   * see one shared value.
   */
  public boolean isBeanIdempotent() {
    return getBoolean("stateless-bean-methods-are-idempotent", false);
  }

  public String isBeanIdempotentString() {
    return getString("stateless-bean-methods-are-idempotent");
  }

  public void setBeanIdempotent(boolean value) {
    setBoolean("stateless-bean-methods-are-idempotent", value);
  }

}
