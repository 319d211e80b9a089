import com.mivavan.groupware.GroupwareController;

import java.io.InputStream;
import java.util.Properties;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Initialises the groupware controllers once, with every DB manager class name and the mail
 * servers of MailEnvironments.properties, when the web application starts.
 * GroupwareController.init reads its Properties only on the first call, so this call comes
 * before any servlet's own init, whichever servlet is asked for first.
 */
public class GroupwareContextListener implements ServletContextListener {
	public void contextInitialized(ServletContextEvent event) {
		Properties pro = new Properties();
		pro.put("OrganizationDBManagerClassName", "PandaSoftOrganizationDBManager");
		pro.put("AuthenticationDBManagerClassName", "PandaSoftAuthenticationDBManager");
		pro.put("BBSDBManagerClassName", "PandaSoftBBSDBManager");
		pro.put("EDADBManagerClassName", "PandaSoftEDADBManager");
		pro.put("MailDBManagerClassName", "PandaSoftMailDBManager");
		try {
			try (InputStream in = GroupwareContextListener.class.getResourceAsStream("/MailEnvironments.properties")) {
				pro.load(in);
			} catch (Exception e) {
				System.out.println(e.toString());
			}
			GroupwareController.init(pro);
		} catch (Exception e) {
			System.out.println(e.toString());
		}
	}

	public void contextDestroyed(ServletContextEvent event) {
	}
}
