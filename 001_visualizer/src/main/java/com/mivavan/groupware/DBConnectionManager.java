package com.mivavan.groupware;

import org.apache.commons.dbcp2.BasicDataSource;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * Named connection pools shared by the DB managers (the groupware uses the pool "access").
 * The settings are read from GroupwareDB.properties on the class path: for a pool NAME the keys
 * NAME.driver, NAME.url, NAME.user, NAME.password and NAME.maxconn. A pool is opened on its
 * first getConnection; release closes the open pools, and the next getConnection opens them
 * again, so one servlet taken out of service does not leave the others without connections.
 * getConnection returns null when no connection can be had, and prints why.
 */
public class DBConnectionManager
{
  public static DBConnectionManager instance = new DBConnectionManager();
  private Map pools = new HashMap();
  private Properties settings = null;

  private DBConnectionManager()
  {
  }

  public static synchronized DBConnectionManager getInstance()
  {
    return instance;
  }

  public synchronized Connection getConnection ( String name )
  {
    try
    {
      return getPool(name).getConnection();
    }
    catch ( SQLException e )
    {
      System.out.println("DBConnectionManager: " + name + " : " + e);
      return null;
    }
  }

  private BasicDataSource getPool ( String name ) throws SQLException
  {
    BasicDataSource pool = (BasicDataSource) pools.get(name);
    if ( pool == null )
    {
      if ( settings == null )
        settings = loadSettings();
      if ( settings.getProperty(name + ".url") == null )
        throw new SQLException("GroupwareDB.properties 에 " + name + " 풀의 설정이 없습니다.");
      pool = new BasicDataSource();
      pool.setDriverClassName(settings.getProperty(name + ".driver"));
      pool.setUrl(settings.getProperty(name + ".url"));
      pool.setUsername(settings.getProperty(name + ".user"));
      pool.setPassword(settings.getProperty(name + ".password"));
      pool.setMaxTotal(Integer.parseInt(settings.getProperty(name + ".maxconn", "10")));
      pools.put(name, pool);
    }
    return pool;
  }

  public void freeConnection ( String name, Connection con )
  {
    try
    {
      if ( con != null )
        con.close();
    }
    catch ( SQLException e )
    {
    }
  }

  public synchronized void release()
  {
    for ( Iterator it = pools.values().iterator(); it.hasNext(); )
    {
      try
      {
        ((BasicDataSource) it.next()).close();
      }
      catch ( SQLException e )
      {
      }
    }
    pools.clear();
  }

  private static Properties loadSettings() throws SQLException
  {
    Properties p = new Properties();
    try
    {
      InputStream in = DBConnectionManager.class.getResourceAsStream("/GroupwareDB.properties");
      p.load(in);
      in.close();
    }
    catch ( Exception e )
    {
      throw new SQLException("GroupwareDB.properties 를 읽을 수 없습니다: " + e);
    }
    return p;
  }
}
