package com.mivavan.groupware;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * Named connection pools shared by the DB managers (the groupware uses the pool "access").
 * The settings are read from GroupwareDB.properties on the class path: for a pool NAME the keys
 * NAME.driver, NAME.url, NAME.user and NAME.password.
 * freeConnection puts a connection back on its pool's free list without closing it, so a caller
 * may still finish its work on a connection it has handed back. release closes the free
 * connections; the pool then opens new ones as they are asked for, so one servlet taken out of
 * service does not leave the others without connections.
 * getConnection returns null when no connection can be had, and prints why.
 */
public class DBConnectionManager
{
  public static DBConnectionManager instance = new DBConnectionManager();
  private Map freeConnections = new HashMap();	// pool name -> Vector of free connections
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
      if ( settings == null )
        settings = loadSettings();
      Vector free = getFreeConnections(name);
      Connection con = null;
      while ( con == null && free.size() > 0 )
      {
        con = (Connection) free.remove(0);
        if ( con.isClosed() )
          con = null;
      }
      if ( con == null )
      {
        if ( settings.getProperty(name + ".url") == null )
          throw new SQLException("GroupwareDB.properties 에 " + name + " 풀의 설정이 없습니다.");
        Class.forName(settings.getProperty(name + ".driver"));
        con = DriverManager.getConnection(settings.getProperty(name + ".url"),
                                          settings.getProperty(name + ".user"),
                                          settings.getProperty(name + ".password"));
      }
      return con;
    }
    catch ( Exception e )
    {
      System.out.println("DBConnectionManager: " + name + " : " + e);
      return null;
    }
  }

  public synchronized void freeConnection ( String name, Connection con )
  {
    Vector free = getFreeConnections(name);
    if ( con == null || free.contains(con) )
      return;
    free.addElement(con);
  }

  public synchronized void release()
  {
    for ( Iterator it = freeConnections.values().iterator(); it.hasNext(); )
    {
      Vector free = (Vector) it.next();
      for ( int i = 0; i < free.size(); i++ )
      {
        try
        {
          ((Connection) free.elementAt(i)).close();
        }
        catch ( SQLException e )
        {
        }
      }
      free.removeAllElements();
    }
  }

  private Vector getFreeConnections ( String name )
  {
    Vector free = (Vector) freeConnections.get(name);
    if ( free == null )
    {
      free = new Vector();
      freeConnections.put(name, free);
    }
    return free;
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
