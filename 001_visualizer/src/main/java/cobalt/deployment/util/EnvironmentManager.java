/*
 * Holds the deployment configuration in static state: one global properties file plus one
 * properties file per server, loaded lazily and cached by server name. The constructor resolves
 * the configuration directory, loads the global file and creates the archive, deployable and temp
 * working directories. newInstance must run before the static getters, because they read envProps
 * and globalEnvProps, which only the constructor sets. Per-server files are found through the
 * global file, where each server name is a key whose value is that server's file name.
 */
package cobalt.deployment.util;

import cobalt.deployment.common.PropertyField;
import cobalt.deployment.common.PropertyList;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Vector;

public class EnvironmentManager{
    /**
     * When true, info prints every message to standard output.
     */
    static boolean DEBUG = true;
	/**
	 * Cache of per-server EnvironmentProperties keyed by server name; it stays null until the
	 * first construction, which newInstance uses as its "already created" check.
	 */
	static HashMap envProps;
    static EnvironmentProperties globalEnvProps;
    static String cfgFilename =		System.getProperty("deployment.cfg.file");			// command line -Ddeployment.cfg.file=<filename>
    static String cfgDirectory =	System.getProperty("deployment.cfg.dir");			// command line -Ddeployment.cfg.dir=<directory>

    static {
        // Without the system property the directory is the working directory plus "config".
        if ( cfgDirectory == null || cfgDirectory.equals("") ) {
            cfgDirectory = new StringBuffer().append(System.getProperty("user.dir")).append(System.getProperty("file.separator")).append("config").toString();
        }
        if ( cfgFilename == null || cfgFilename.equals("") ){
            cfgFilename = "deployment.cfg";                     // default filename
        }
    }

    static void info(String msg){
        if ( DEBUG ){
            System.out.println(new StringBuffer().append("EnvironmentManager> ").append(msg).toString());
        }
    }

	public EnvironmentManager(){
		// Each construction starts a new cache, dropping server files loaded earlier.
		envProps = new HashMap();

        File cfgFile = new File(new StringBuffer().append(cfgDirectory).append(System.getProperty("file.separator")).append(cfgFilename).toString());
        // The configuration counts as missing only when the file is absent both on disk and as a
        // "/config" resource on the classpath.
        boolean noConfig = !cfgFile.exists() && this.getClass().getResource("/config") == null;
        if ( noConfig ){
            // neither is there: reported, and every setting reads as empty
            info(new StringBuffer().append("no configuration file ").append(cfgFile.getPath()).toString());
        }
        else if ( !cfgFile.exists() ){
            // cfgFile not found --> use the one on the classpath
            URL cfgUrl = this.getClass().getResource("/config");
            try{
                cfgDirectory = new File(cfgUrl.toURI()).getPath();
            } catch (Exception e){
                cfgDirectory = cfgUrl.getPath();
            }
            // A URL path such as "/C:/app/config" has its leading slash dropped and its slashes
            // turned into the platform separator, giving "C:\app\config" on Windows.
            if ( cfgDirectory.startsWith("/") && cfgDirectory.indexOf(':') == 2 ){
                cfgDirectory = cfgDirectory.substring(1).replace('/', CommonUtil.getDirSepChar());
            }
        }
        // The global file is set up and loaded even without configuration; load only prints the
        // failure, so getters then see no fields and return "".
        globalEnvProps = new EnvironmentProperties("global deployment", CommonUtil.concatDirectoryFileName(cfgDirectory, cfgFilename));
        load();
        // Without configuration no working directories are made, since their names would come from
        // empty settings.
        if ( noConfig ) return;

        // Make working dirs
        if (!(new File(getArchiveDirectory())).exists()){
		    CommonUtil.mkdir(getArchiveDirectory());
		}
		if (!(new File(getDeployableDirectory())).exists()){
		    CommonUtil.mkdir(getDeployableDirectory());
		}
		if (!(new File(getTempDir())).exists()){
		    CommonUtil.mkdir(getTempDir());
		}
	}

	public static void newInstance(){
		if ( envProps == null ) {
			new EnvironmentManager();
			System.out.println("EnvironmentManager instantiation");
		}
	}

    // return PropertyList object
	public static PropertyList getServerPropertyList(String serverName){
        EnvironmentProperties tempProps = (EnvironmentProperties)envProps.get(serverName);

        // On a cache miss the server file named by the global property is loaded; a load failure
        // is only reported and the object is cached anyway, so later calls do not retry.
        if ( tempProps == null ){
            try{
				info(new StringBuffer().append("env file : ").append(cfgDirectory).append(CommonUtil.getDirSep()).append(globalEnvProps.getPropertyValue(serverName)).toString());
				tempProps = new EnvironmentProperties(serverName, CommonUtil.concatDirectoryFileName(cfgDirectory, globalEnvProps.getPropertyValue(serverName)));
				tempProps.load();
			} catch (Exception e){
				info(new StringBuffer().append("Error Occurred").append(e.getMessage()).toString());
        	}
        	envProps.put(serverName, tempProps);
        }
		return tempProps;
    }

    // return PropertyField object
	public static PropertyField get(String serverName, String key){
        EnvironmentProperties tempProps = (EnvironmentProperties)envProps.get(serverName);

        if ( tempProps == null ){
            try{
				info(new StringBuffer().append("env file : ").append(cfgDirectory).append(CommonUtil.getDirSep()).append(globalEnvProps.getPropertyValue(serverName)).toString());
				tempProps = new EnvironmentProperties(serverName, new StringBuffer().append(cfgDirectory).append(CommonUtil.getDirSep()).append(globalEnvProps.getPropertyValue(serverName)).toString());
				tempProps.load();
			} catch (Exception e){
                e.printStackTrace();
        	}
        	envProps.put(serverName, tempProps);
        }
        if ( tempProps == null ) {
            return (new PropertyField("key", ""));
        } else {
    		return tempProps.getPropertyField(key);
        }
    }

    // return String value for server specific property
    public static String getStringValue(String serverName, String key){
        PropertyField prop = get(serverName, key);
        return (prop==null)? "":prop.getValue();
    }

    // return integer value for server specific property
    public static int getIntValue(String serverName, String key){
        try{
            // -1 when the value is missing, empty or not a whole number.
            return Integer.parseInt(getStringValue(serverName, key));
        }catch(Exception e){
            return -1;
        }
    }

    // return boolean value for server specific property
    public static boolean getBooleanValue(String serverName, String key){
        // Only "true" in any letter case counts as true; a missing key reads as false.
        return (getStringValue(serverName, key).equalsIgnoreCase("true"));
    }

    // return String represents statement for server
    public static String getReplacedStmt(String serverName, String stmt){
        return getServerPropertyList(serverName).replaceStmt(stmt);
    }

	// return server name which selected by user
	public static String getSelectedServer(){
       return globalEnvProps.getPropertyValue("selected_app_server");
	}

	// return property value for given server
    public static String getServerPropertyValue(String server, String propertyName){
    	info(new StringBuffer().append("server : ").append(server).append(",").append("key : ").append(propertyName).toString());
        // Loads the server's file on first use through getServerPropertyList.
        PropertyField prop = getServerProperty(server, propertyName);
    	info(new StringBuffer().append("prop: ").append(prop).toString());

        if ( prop != null ){
            return prop.getValue();
        }else{
            return "";
        }
    }
    // load global configuration file
	public static void load(){
        try{
			globalEnvProps.load();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    // save current configuration into file
    public static void save(){
        try{
            // The global file is written first, then the file of the selected server, which must
            // already be in the cache.
            globalEnvProps.store();
            ((EnvironmentProperties)envProps.get(getSelectedServer())).store();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    // config directory
    public static String getConfigDirectory(){
        return cfgDirectory;
    }
    public static void setConfigDirectory(String dir){
        cfgDirectory = dir;
    }
    // config filename
    public static String getConfigFile(){
        return cfgFilename;
    }
    public static void setConfigFile(String fileName){
        cfgFilename = fileName;
    }
    // return Vector for Property name
    public static Vector getKeyNamesForServer(String serverNm){
        // Reads only the cache, so the server's list must have been loaded first through get or
        // getServerPropertyList.
        return (((PropertyList)envProps.get(serverNm)).getKeys());
    }
    // returns the configured server names
    public static Vector getServerList(){
        // "app_server_list" is comma separated with tokens trimmed, so "j2ee, default" gives
        // ["j2ee", "default"].
        return (CommonUtil.getToken(globalEnvProps.getPropertyValue("app_server_list"), ",", false));
    }

    public static PropertyList getValuesForServer(String serverNm){
        return getServerPropertyList(serverNm);
    }

    public static ServerManager getServerManager(String serverNm){
        return (ServerManager.getProperServerManager(serverNm));
    }

    public static String getServerDisplayName(String serverNm){
        // The display name is kept in the global file under the server name plus "_Display Name".
        return globalEnvProps.getPropertyValue(new StringBuffer().append(serverNm).append("_Display Name").toString());
    }
    // sets selected server
    public static void setSelectedServer(String serverNm){
		globalEnvProps.setPropertyValue("selected_app_server", serverNm);
	}

	public static PropertyField getServerProperty(String server, String key){
		return(getServerPropertyList(server).getPropertyField(key));
	}

	public static String getArchiveDirectory(){
		return globalEnvProps.getPropertyValue("Archive Dir");
	}

	public static String getTempDir(){
        String str = globalEnvProps.getPropertyValue("Temp Dir");

        // An unset "Temp Dir" falls back to java.io.tmpdir; the write-back only takes effect when
        // the field already exists in the global file.
        if (str == null || str.equals("")) {
            str = System.getProperty("java.io.tmpdir");
            globalEnvProps.setPropertyValue("Temp Dir", str);
        }

        return str;
	}

	public static void setArchiveDirectory(String dir){
		globalEnvProps.setPropertyValue("Archive Dir", dir);
	}

	public static String getDeployableDirectory(){
		return globalEnvProps.getPropertyValue("Deployable Dir");
	}

	public static void setDeployableDirectory(String dir){
		globalEnvProps.setPropertyValue("Deployable Dir", dir);
	}

}
