/*
 * Base wrapper for a single EJB that adds WebLogic deployment settings to a generic EjbDescriptor.
 * Identity, JNDI name, references, resources and method descriptors are read from or written to
 * the wrapped descriptor. WebLogic settings live in a private map keyed by XML element name and
 * stored as strings. Typed getters parse the string and fall back to a default, while the matching
 * ...String getters return the raw value, or null when unset, so callers can tell an explicit
 * value from a default.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.EjbDescriptor;
import cobalt.deployment.descriptor.EjbReferenceDescriptor;
import cobalt.deployment.descriptor.MethodDescriptor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Weblogic Ejb Descriptor base class of some different ejbs
 */
public class Weblogic51EjbDescriptor {
  public Weblogic51EjbDescriptor(EjbDescriptor descriptor) {
    this.descriptor = descriptor;
    elements = new HashMap();
  }

  private EjbDescriptor descriptor;
  /**
   * Every value is stored as a String, including ints and booleans, so the typed getters parse on
   * each read.
   */
  private HashMap elements = null;

  public EjbDescriptor getDescriptor() {
    return descriptor;
  }

  public void setDescriptor(EjbDescriptor descriptor) {
    this.descriptor = descriptor;
  }

  /**
   * A missing key passes null to parseInt, which throws NumberFormatException, so unset and
   * unparsable values both give the default; e.g. "45" gives 45, while null or "abc" gives 30 for
   * trans-timeout-seconds.
   */
  protected int getInt(String name, int defaultValue){
    int value = defaultValue;

    try {
      value = Integer.parseInt((String) elements.get(name));
    }
    catch (NumberFormatException e) {
    }

    return value;
  }

  /**
   * Only a case-insensitive "true" gives true; any other present value, such as "yes", gives
   * false, and a missing key gives the default.
   */
  protected boolean getBoolean(String name, boolean defaultValue){
    boolean value = defaultValue;

    try {
      if (elements.get(name) == null) {
        return value;
      }
      else {
        if ( ((String) elements.get(name)).equalsIgnoreCase("true")) {
          value = true;
        }
        else {
          value = false;
        }
      }
    }
    catch (Exception e) {
    }

    return value;
  }

  protected String getString(String name){
    return (String)elements.get(name);
  }

  protected void setInt(String name, int value){
    elements.put(name, String.valueOf(value));
  }

  protected void setBoolean(String name, boolean value){
    elements.put(name, String.valueOf(value));
  }

  protected void setString(String name, String value){
    elements.put(name, value);
  }

  public String getJndiName() {
    return descriptor.getJndiName();
  }

  /**
   * Writes through to the wrapped descriptor instead of the local map.
   */
  public void setJndiName(String jndiName) {
    descriptor.setJndiName(jndiName);
  }

  public String getEjbName() {
    return descriptor.getEjbName();
  }

  public int getTransTimeoutSec() {
    return getInt("trans-timeout-seconds", 30);
  }

  public String getTransTimeoutSecString(){
    return getString("trans-timeout-seconds");
  }

  public void setTransTimeoutSec(int transTimeoutSec) {
     setInt("trans-timeout-seconds",transTimeoutSec);
  }

  public boolean isCallByReference() {
    return getBoolean("enable-call-by-reference", true);
  }

  public String isCallByReferenceString(){
    return getString("enable-call-by-reference");
  }

  public void setCallByReference(boolean callByReference) {
    setBoolean("enable-call-by-reference", callByReference);
  }

  public boolean isClusterable() {
    return getBoolean("clusterable", true);
  }

  public String isClusterableString(){
    return getString("clusterable");
  }

  public void setClusterable(boolean clusterable) {
    setBoolean("clusterable", clusterable);
  }

  public String getLoadAlgorithm() {
    return getString("load-algorithm");
  }

  public void setLoadAlgorithm(String loadAlgorithm) {
    setString("load-algorithm",loadAlgorithm);
  }

  public String getCallRouterClass(){
    return getString("call-router-class");
  }

  public void setCallRouterClass(String callRouterClass){
    setString("call-router-class",callRouterClass);
  }

  public String getWeblogicVersion() {
    return getString("weblogic-version");
  }

  public void setWeblogicVersion( String weblogucVersion) {
      setString("weblogic-version",weblogucVersion);
  }

  public Iterator getResourceIterator(){
    return descriptor.getResources().iterator();
  }

  public Iterator getEnvsIterator(){
    return descriptor.getEnvs().iterator();
  }

  public Iterator getEjbReferenceIterator(){
    return descriptor.getEjbReferences().values().iterator();
  }

  public EjbReferenceDescriptor getEjbReference(String name){
    return descriptor.getEjbReference(name);
  }

  /**
   * Returns a new HashSet of the reference values, so adding or removing set members does not
   * reach the wrapped descriptor.
   */
  public Set getEjbReferences(){
    return new HashSet(descriptor.getEjbReferences().values());
  }

  public Set getResourceReferences(){
    return descriptor.getResources();
  }

  public Iterator getMethodDescriptorIterator(){
    return descriptor.getMethodDescriptorIterator();
  }

  public MethodDescriptor getMethod(int m) {
    return descriptor.getMethod(m);
  }

  /**
   * Lists cluster load-algorithm choices; setLoadAlgorithm stores any string without checking it
   * against this list.
   */
  public static String[] CLUSTER_LOAD_ALGORITHM = {
      "round-robin", "random", "weight-based"
  };

  public static String[] PASSIVATION_STRATEGY = {
      "default", "transaction"
  };
}
