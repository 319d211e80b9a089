/*
 * Picks and drives the deployment manager for a server; the manager class is named by the server's
 * "DeployClass" property and loaded by reflection. Each of deploy, undeploy and getDeployed first
 * asks a subclass hook to build a command array, then hands that array to the matching subclass
 * runner. getReplacedCommands builds such arrays from the server's numbered property steps, and
 * runProcess runs one command as an external process whose output and error lines are copied to
 * the UI message area. A name must be set with setServerName before getReplacedCommands is used,
 * since the server's properties are looked up by that name.
 */
package cobalt.deployment.util;

import cobalt.deployment.common.PropertyList;
import cobalt.deployment.descriptor.dist.BasicDescriptorIF;
import cobalt.deployment.ui.DeployedComponentTreeNode;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Base class for the server specific deployment managers.
 */
public abstract class ServerManager {

  // constructor
  public ServerManager() {}

  /**
   * Resolves the manager for whichever server EnvironmentManager reports as selected.
   */
  public static ServerManager getCurrentServerManager() {
    String serverName = EnvironmentManager.getSelectedServer();

    return getProperServerManager(serverName);
  }

  public static ServerManager getProperServerManager(String serverName) {

    ServerManager sm = null;
    String deployClass = EnvironmentManager.getServerPropertyValue(serverName, "DeployClass");

    try {
      // Class.forName and newInstance need a public no-argument constructor; a missing property,
      // an unknown class or a class that is not a ServerManager all throw here and land in the
      // catch.
      sm = (ServerManager)Class.forName(deployClass).newInstance();
      sm.setServerName(serverName);
    } catch(Exception e) {
      printErrorStackTrace(e); // for debug
      info(e.getMessage());
      // The fallback manager does not get setServerName, so its name keeps the field's initial
      // value unless its own code sets one.
      sm = new DefaultServerManager();
    } 

    return sm;
  }

  public void setServerName(String serverName) {
    this.serverName = serverName;
  } 


  public String getServerName() {
    return this.serverName;
  } 

  /**
   * The subclass builds the commands for this descriptor and operation, then its deploy(String[])
   * runs them and that result code is returned.
   */
  public int deploy(BasicDescriptorIF bdif, int op) {
    String cmds[] = preProcessDeploy(bdif, op);

    return deploy(cmds);
  }

  public abstract String[] preProcessDeploy(BasicDescriptorIF bdif, int op);

  public abstract int deploy(String cmds[]);

  public int undeploy(BasicDescriptorIF bdif, int op) {
    String cmds[] = preProcessUndeploy(bdif, op);

    return undeploy(cmds);
  }

  /**
   * Undeploys an item chosen from the deployed-components tree instead of a descriptor, using the
   * subclass's node-based hook.
   */
  public int undeploy(DeployedComponentTreeNode dctn) {
    String cmds[] = preProcessUndeploy(dctn);

    return undeploy(cmds);
  }


  public abstract String[] preProcessUndeploy(BasicDescriptorIF bdif, int op);

  public abstract String[] preProcessUndeploy(DeployedComponentTreeNode dctn);

  public abstract int undeploy(String cmds[]);


  public DeployedComponentTreeNode getDeployed(BasicDescriptorIF bdif, int op) {
    String cmds[] = preProcessGetDeployed(bdif, op);

    return getDeployed(cmds);
  }

  public abstract String[] preProcessGetDeployed(BasicDescriptorIF bdif, int op);

  public abstract DeployedComponentTreeNode getDeployed(String cmds[]); 


  public boolean isImplemented() {
    // NOT_IMPLEMENTED equals the serverName field's initial value, so a manager whose name was
    // never set reports false; the comparison ignores case.
    return !serverName.equalsIgnoreCase(NOT_IMPLEMENTED);
  }


  protected String[] getReplacedCommands(String key) {
    PropertyList prop= EnvironmentManager.getServerPropertyList(serverName);
    info("prop : " + prop);

    // Reads the step count stored under key, then entries key1 to keyN: for "EjbDeployStep" with
    // value 3 it fills cmds[0..2] from EjbDeployStep1, EjbDeployStep2 and EjbDeployStep3, each
    // passed through the list's replaceStmt.
    int dplCount = prop.getIntValue(key);
    info("dpl step # : " + dplCount);

    String cmds[] = new String[dplCount];

    for (int i = 1; i <= dplCount; i++) {
      cmds[i-1] = prop.replaceStmt(key + i); 
    }

    return cmds;
  }


  protected int runProcesses(String[] cmds) {

    int rst = 0;

    // Only FAILURE (1) stops the loop; other nonzero codes, such as an exit code of 2, let later
    // commands run. The last result is returned, and an empty array returns 0.
    for(int i=0; i<cmds.length; i++) {
      rst = runProcess(cmds[i]);
		  if (rst == FAILURE) {
        break; // stop processing
      }
    }

    return rst;
  }

  protected int runProcess(String cmd) {
    Process p = null;
    BufferedReader br = null;

    int rst = 0;

    try {
      System.out.println("Run Process : " + cmd);
      // Runtime.exec splits cmd on whitespace into program and arguments; exec or I/O errors are
      // reported to the message area and returned as FAILURE.
      p = Runtime.getRuntime().exec(cmd);

      // writeProcessMessage returns the process exit code once the process has ended.
      rst = writeProcessMessage(p);
      p.destroy();

    } catch(Exception e) {
      printErrorStackTrace(e); // for debug
      cobalt.deployment.ui.UiUtil.writeMessage(e.getMessage());
      rst = FAILURE;
    } finally {
      if (br != null) try { br.close(); } catch (Exception ex) {}
    }

    return rst;
  }


  protected int writeProcessMessage(Process p) {

    int rst = 0;

    try {
      // Each stream is drained on its own thread so a process filling one pipe cannot block while
      // the other is being read.
      StreamRunner or = new StreamRunner(OUTPUT, p.getInputStream());
      Thread t = new Thread(or);
      t.start();

      StreamRunner er = new StreamRunner(ERROR, p.getErrorStream());
      Thread t2 = new Thread(er);
      t2.start();

      // wait for the stream readers, at most 240 seconds
      for (int i = 0; (!or.stopped && !er.stopped && i < 240000); i+=100) {
        // Each pass sleeps 100 ms; the loop ends as soon as either reader reaches end of stream,
        // not only when both do.
        Thread.sleep(100);
      }
	    // The streams can end before the process has exited, so its exit code is waited for.
	    rst=p.waitFor();

    } catch(Exception e) {
      // On an exception the message is shown and rst keeps its value, which is 0 unless waitFor
      // already returned.
      cobalt.deployment.ui.UiUtil.writeMessage(e.getMessage());
    }

    return rst;
  }


    /**
     * Copies one process stream line by line to the message area, prefixed with [output] or
     * [error]. stopped turns true only at end of stream; a read error leaves it false, so the wait
     * loop then depends on the other reader or its time limit. A line starting with the ejbc
     * block-length message sets result to WEBLOGIC51_EJBC_ALREADY_COMPILED.
     */
    class StreamRunner implements Runnable {

      BufferedReader br;
      String header;
      /**
       * volatile so the polling thread sees the change made by the reader thread.
       */
      public volatile boolean stopped = false;
      public int result = 0;

      public StreamRunner(String header, InputStream in) {
        this.header = header;
        br = new BufferedReader(new InputStreamReader(in));
      }

      public void run() {
        try {
          for(String s; (s=br.readLine()) != null; ) {
            if (s.startsWith("ERROR: Error from ejbc: invalid stored block lengths")) {
              this.result = WEBLOGIC51_EJBC_ALREADY_COMPILED;
            }

            cobalt.deployment.ui.UiUtil.writeMessage('[' + header + ']' + s);
          }
          br.close();
          stopped = true;
        }
        catch (Exception e) {
        }
      }
    }

  private static void info(String msg) {
    System.out.println("cobalt.deployment.util.ServerManager>" + msg);
  }

  /**
   * Prints the trace to standard error between marker lines, only while DEBUG is true; it starts
   * as true.
   */
  public static void printErrorStackTrace(Exception e) {
    if (DEBUG) {
      System.err.println("------------------ ERR STACK TRACE START ------------------");
      e.printStackTrace();
      System.err.println("------------------- ERR STACK TRACE END -------------------");
    }
  }

  private static boolean DEBUG = true;
  // members
  String serverName = "Don't have suitable Server";

  // stream headers
  public static final String OUTPUT = "output";
  public static final String ERROR = "error";

  // result codes
  public static final int SUCCESS  = 0;
  public static final int FAILURE  = 1;

  // on weblogic51 server..
  public static final int WEBLOGIC51_EJBC_ALREADY_COMPILED = 2;
  public static final int WEBLOGIC51_EJBC_FAILED = 3;

  /**
   * Same text as serverName's initial value; isImplemented relies on that match.
   */
  public static final String NOT_IMPLEMENTED = "Don't have suitable Server";
}
