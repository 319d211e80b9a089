/*
 * Entity-bean wrapper that adds WebLogic cache, timeout and persistence settings to the base
 * class's string map. For container-managed beans, the constructor builds a
 * Weblogic51DbmsBeanDescriptor, maps each CMP field to a column of the same name, derives finders
 * from the bean's methods, and records the persistence type, version and storage entry.
 * Bean-managed beans get no dbms object, so getDbms returns null for them. The bundle's archiving
 * step reads getDbms and getPersistentTypeStorage only for CMP beans.
 */
package cobalt.deployment.descriptor.dist;

import cobalt.deployment.descriptor.EntityEjbDescriptor;

import java.util.ArrayList;

/**
 * Entity Ejb Descriptor
 */
public class Weblogic51EntityEjbDescriptor extends Weblogic51EjbDescriptor {

  /**
   * Lists cache strategy choices; setCacheStrategy does not check against it.
   */
  public final static String[] CACHE_STRATEGY = {
    "Read-Write", "Read-Only"
  };

  public Weblogic51EntityEjbDescriptor(EntityEjbDescriptor descriptor) {
    super(descriptor);

    if(descriptor.isCmp()){
      dbms = new Weblogic51DbmsBeanDescriptor();
      dbms.setEjbName(descriptor.getEjbName());
      // Finders get names and parameters only; their query and update values stay null here.
      dbms.initFinders(descriptor.getMethodDescriptorIterator());
      //准备字段
      ArrayList fields = descriptor.getFields().getFieldNames();
      for(int i = 0; i < fields.size(); i++){
        String fieldName = (String)fields.get(i);
        // Each column starts with the field's name, e.g. field "balance" maps to column "balance",
        // until putField changes it.
        dbms.putField(fieldName,fieldName);
      }

      setPersistentTypeId("WebLogic_CMP_RDBMS");
      setPersistentTypeVersion("5.1.0");
      // The storage entry is "META-INF/" followed by the temp file's generated name, which ties
      // the entry name in the jar to dbms's file.
      setPersistentTypeStorage("META-INF/" + dbms.getCmpFile().getName());

      //持久性定义
      setPersistenceUseTypeId("WebLogic_CMP_RDBMS");
      setPersistenceUseTypeVersion("5.1.0");
    }
  }

  /**
   * Defaults to 100 when unset or unparsable.
   */
  public int getMaxBeansInCache() {
    return getInt("max-beans-in-cache", 100);
  }

  public String getMaxBeansInCacheString(){
      return getString("max-beans-in-cache");
  }

  public void setMaxBeansInCache(int maxBeansInCache) {
    setInt("max-beans-in-cache", maxBeansInCache);
  }

  /**
   * Idle and read timeouts both default to 600 seconds when unset or unparsable.
   */
  public int getIdleTimeoutSec() {
    return getInt("idle-timeout-seconds", 600);
  }

  public String getIdleTimeoutSecString(){
    return getString("idle-timeout-seconds");
  }

  public void setIdleTimeoutSec(int idleTimeout) {
    setInt("idle-timeout-seconds", idleTimeout);
  }

  public int getReadTimeoutSec() {
    return getInt("read-timeout-seconds", 600);
  }

  public String getReadTimeoutSecString(){
    return getString("read-timeout-seconds");
  }

  public void setReadTimeoutSec(int readTimeout) {
    setInt("read-timeout-seconds", readTimeout);
  }

  public String getCacheStrategy() {
    return getString("cache-strategy");
  }

  public void setCacheStrategy(String cacheStrategy) {
    setString("cache-strategy", cacheStrategy);
  }

  public String getPassivStrategy() {
    return getString("passivation-strategy");
  }

  public void setPassivStrategy(String passivationStrategy) {
    setString("passivation-strategy",passivationStrategy);
  }

  public String getIsModifiedMethod() {
    return getString("is-modified-method-name");
  }

  public void setIsModifiedMethod(String isModifiedMethodName) {
    setString("is-modified-method-name",isModifiedMethodName);
  }

  /**
   * Defaults to true when unset, as do finders-load-bean and db-is-shared.
   */
  public boolean isDelayUpdatesEndTx() {
    return getBoolean("delay-updates-until-end-of-tx", true);
  }

  public String isDelayUpdatesEndTxString(){
    return getString("delay-updates-until-end-of-tx");
  }

  public void setDelayUpdatesEndTx(boolean delayUpdatesEndTx) {
    setBoolean("delay-updates-until-end-of-tx", delayUpdatesEndTx);
  }

  public boolean isFindersLoadBean() {
    return getBoolean("finders-load-bean", true);
  }

  public String isFindersLoadBeanString(){
    return getString("finders-load-bean");
  }

  public void setFindersLoadBean(boolean findersLoadBean) {
    setBoolean("finders-load-bean", findersLoadBean);
  }

  public String getPersistentTypeId(){
    return getString("persistence-type-id");
  }

  public void setPersistentTypeId(String persistentTypeId){
    setString("persistence-type-id",persistentTypeId);
  }

  public String getPersistentTypeVersion(){
    return getString("persistence-type-version");
  }

  public void setPersistentTypeVersion(String persistentTypeVersion){
    setString("persistence-type-version",persistentTypeVersion);
  }

  public String getPersistentTypeStorage(){
    return getString("persistence-type-storage");
  }

  public void setPersistentTypeStorage(String persistentTypeStorage){
    setString("persistence-type-storage",persistentTypeStorage);
  }

  public boolean isDbShared(){
    return getBoolean("db-is-shared",true);
  }

  public String isDbSharedString(){
    return getString("db-is-shared");
  }

  public void setDbShared(boolean dbIsShared){
    setBoolean("db-is-shared",dbIsShared);
  }

  public String getPersistenceUseTypeId(){
    return getString("persistence-use-type-id");
  }

  public void setPersistenceUseTypeId(String id){
    setString("persistence-use-type-id",id);
  }

  public String getPersistenceUseTypeVersion(){
    return getString("persistence-use-type-version");
  }

  public void setPersistenceUseTypeVersion(String id){
    setString("persistence-use-type-version",id);
  }

  private Weblogic51DbmsBeanDescriptor dbms;

  public Weblogic51DbmsBeanDescriptor getDbms() {
    return dbms;
  }

  public void setDbms(Weblogic51DbmsBeanDescriptor dbms) {
    this.dbms = dbms;
  }

  /**
   * Reads the wrapped descriptor on each call rather than checking dbms, so the answer follows the
   * bean's own flag.
   */
  public boolean isCmp(){
    return ((EntityEjbDescriptor)getDescriptor()).isCmp();
  }
}
