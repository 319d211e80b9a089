/*
 * Stand-in for the EJB application servers that the deployment tool (cobalt.deployment.deploytool)
 * drives by command line: J2EE RI, WebLogic 5.1/6.0, WebSphere 3.0 and JEUS 3.0. Those servers
 * cannot be had here; this plain program is what the command lines in 001_visualizer/config/*.cfg
 * call instead. It deploys for real into a folder of its own (one copy of each archive), lists
 * what that folder holds in the output format the server's ServerManager parses, and undeploys.
 *
 * Run with the JDK's source launcher, from 001_visualizer:
 *   java ../stubs/AppServerStandIn.java deploy   <folder> <archive> [XMLConfig file | ignored...]
 *   java ../stubs/AppServerStandIn.java undeploy <folder> <name, archive path or XMLConfig file>
 *   java ../stubs/AppServerStandIn.java list     <folder> j2ee|weblogic51|weblogic60|jeus30
 *   java ../stubs/AppServerStandIn.java list     <folder> websphere30 <result file>
 * Exit code 0 is success, 1 failure.
 */

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AppServerStandIn {

  public static void main(String[] args) throws Exception {
    if (args.length < 3) {
      System.err.println("usage: deploy|undeploy|list <folder> <archive|name|format>");
      System.exit(1);
    }
    File folder = new File(args[1]);
    folder.mkdirs();
    int rc;
    if (args[0].equals("deploy")) rc = deploy(folder, new File(args[2]), args.length > 3 ? new File(args[3]) : null);
    else if (args[0].equals("undeploy")) rc = undeploy(folder, args[2]);
    else if (args[0].equals("list")) rc = list(folder, args[2], args.length > 3 ? args[3] : null);
    else { System.err.println("unknown command " + args[0]); rc = 1; }
    System.exit(rc);
  }

  static String nameOf(String file) {
    String n = new File(file).getName();
    int dot = n.lastIndexOf('.');
    return dot > 0 ? n.substring(0, dot) : n;
  }

  // xmlConfig: a WebSphere XMLConfig file (createCobaltEjb.xml) naming the beans of an archive
  // that holds classes only; it is kept beside the archive as <name>.xml
  static int deploy(File folder, File archive, File xmlConfig) throws Exception {
    if (!archive.isFile()) {
      System.err.println("ERROR: no archive " + archive);
      return 1;
    }
    boolean withXmlConfig = xmlConfig != null && xmlConfig.getName().endsWith(".xml") && xmlConfig.isFile();
    try (ZipFile zip = new ZipFile(archive)) {
      if (zip.getEntry("META-INF/ejb-jar.xml") == null && zip.getEntry("META-INF/application.xml") == null && !withXmlConfig) {
        System.err.println("ERROR: " + archive + " holds no META-INF/ejb-jar.xml or META-INF/application.xml");
        return 1;
      }
    }
    String name = nameOf(archive.getPath());
    for (File old : deployed(folder)) {
      if (nameOf(old.getName()).equals(name)) old.delete();
    }
    File target = new File(folder, archive.getName());
    Files.copy(archive.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    if (withXmlConfig) Files.copy(xmlConfig.toPath(), new File(folder, name + ".xml").toPath(), StandardCopyOption.REPLACE_EXISTING);
    System.out.println("Deployed " + name + " to " + target.getPath() + " (beans: " + String.join(",", beans(target)) + ")");
    return 0;
  }

  // a WebSphere XMLConfig command file (deleteCobaltEjb.xml) names the archive in its jar-file
  static int undeploy(File folder, String nameOrPath) throws Exception {
    if (nameOrPath.endsWith(".xml")) {
      Matcher m = Pattern.compile("<jar-file>\\s*([^<]+?)\\s*</jar-file>").matcher(Files.readString(new File(nameOrPath).toPath()));
      if (!m.find()) { System.err.println("ERROR: no jar-file in " + nameOrPath); return 1; }
      nameOrPath = m.group(1);
    }
    String name = nameOf(nameOrPath);
    for (File f : deployed(folder)) {
      if (nameOf(f.getName()).equals(name) && f.delete()) {
        new File(folder, name + ".xml").delete();
        System.out.println("Undeployed " + name);
        return 0;
      }
    }
    System.err.println("ERROR: " + name + " is not deployed");
    return 1;
  }

  static int list(File folder, String format, String resultFile) throws Exception {
    List<File> files = deployed(folder);
    if (format.equals("j2ee")) {
      System.out.println("The following apps are deployed on localhost:");
      for (File f : files) System.out.println("\t" + nameOf(f.getName()));
    } else if (format.equals("weblogic51")) {
      System.out.println("Connecting to stand-in server in " + folder.getPath());
      for (File f : files) System.out.println(nameOf(f.getName()) + " " + f.getName());
      System.out.println(files.size() + " deployments.");
    } else if (format.equals("weblogic60")) {
      System.out.println("Connecting to stand-in server in " + folder.getPath());
      for (File f : files) {
        List<String> modules = modules(f);
        System.out.println(nameOf(f.getName()) + " components: "
            + (modules.isEmpty() ? nameOf(f.getName()) : String.join(",", modules)));
      }
      System.out.println(files.size() + " deployments.");
    } else if (format.equals("jeus30")) {
      System.out.println("<deployed modules>");
      for (File f : files) {
        System.out.println("module:" + nameOf(f.getName()));
        for (String b : beans(f)) System.out.println("ejb:" + b);
      }
      System.out.println(files.size() + " deployments.");
    } else if (format.equals("websphere30") && resultFile != null) {
      try (PrintWriter out = new PrintWriter(resultFile)) {
        out.println("<?xml version=\"1.0\"?>");
        out.println("<websphere-sa-config><container name=\"stand-in\">");
        for (File f : files)
          for (String b : beans(f))
            out.println("<ejb name=\"" + b + "\"><jar-file>" + f.getName() + "</jar-file><home-name>" + b + "</home-name></ejb>");
        out.println("</container></websphere-sa-config>");
      }
      System.out.println("Listed " + files.size() + " deployments into " + resultFile);
    } else {
      System.err.println("unknown list format " + format);
      return 1;
    }
    return 0;
  }

  static List<File> deployed(File folder) {
    List<File> files = new ArrayList<>();
    File[] all = folder.listFiles();
    if (all != null) {
      java.util.Arrays.sort(all);
      for (File f : all) if (f.getName().endsWith(".jar") || f.getName().endsWith(".ear")) files.add(f);
    }
    return files;
  }

  // the jar and war entries of an ear; none for a jar
  static List<String> modules(File archive) throws Exception {
    List<String> modules = new ArrayList<>();
    try (ZipFile zip = new ZipFile(archive)) {
      for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
        String n = e.nextElement().getName();
        if (n.endsWith(".jar") || n.endsWith(".war")) modules.add(nameOf(n));
      }
    }
    return modules;
  }

  // the ejb-name of each bean in META-INF/ejb-jar.xml, of the archive or of the jars in an ear
  // or, for an archive deployed with an XMLConfig file, the ejb names that file gives
  static List<String> beans(File archive) throws Exception {
    List<String> beans = new ArrayList<>();
    File xmlConfig = new File(archive.getParentFile(), nameOf(archive.getName()) + ".xml");
    if (xmlConfig.isFile()) {
      Matcher m = Pattern.compile("<ejb name=\"([^\"]+)\"").matcher(Files.readString(xmlConfig.toPath()));
      while (m.find()) beans.add(m.group(1));
    }
    try (ZipFile zip = new ZipFile(archive)) {
      ZipEntry dd = zip.getEntry("META-INF/ejb-jar.xml");
      if (dd != null) {
        try (InputStream in = zip.getInputStream(dd)) {
          Matcher m = Pattern.compile("<ejb-name>\\s*([^<\\s]+)\\s*</ejb-name>").matcher(new String(in.readAllBytes(), "UTF-8"));
          while (m.find()) if (!beans.contains(m.group(1))) beans.add(m.group(1));
        }
      }
      for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
        ZipEntry entry = e.nextElement();
        if (!entry.getName().endsWith(".jar")) continue;
        File tmp = File.createTempFile("standin", ".jar");
        try (InputStream in = zip.getInputStream(entry)) {
          Files.copy(in, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
          beans.addAll(beans(tmp));
        } finally {
          tmp.delete();
        }
      }
    }
    return beans;
  }
}
