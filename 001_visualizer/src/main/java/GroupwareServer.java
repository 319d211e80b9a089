import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandler;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.server.handler.HandlerWrapper;
import org.eclipse.jetty.server.handler.ResourceHandler;
import org.eclipse.jetty.util.component.AbstractLifeCycle;
import org.eclipse.jetty.webapp.WebAppContext;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.mivavan.groupware.GroupwareOptions;

/**
 * Runs the groupware web application in Jetty on this machine (127.0.0.1), from the folder it is
 * started in (001_visualizer): the pages and WEB-INF/web.xml come from src/main/webapp, the
 * servlets from the class path, and /file/* serves the folder file/ where the servlets keep
 * uploaded files. Beside it, GreenMail stands in for the groupware's mail servers (SMTP and
 * POP3 on 127.0.0.1). Usage: GroupwareServer [port] (default 8080); with port 0 the web
 * application and the mail servers take free ports.
 */
public class GroupwareServer {
	public static Server start(int port) throws Exception {
		Server server = new Server(new InetSocketAddress("127.0.0.1", port));

		WebAppContext web = new WebAppContext();
		web.setContextPath("/");
		web.setResourceBase("src/main/webapp");
		web.setParentLoaderPriority(true);

		new File("file").mkdirs();
		ResourceHandler files = new ResourceHandler();
		files.setResourceBase("file");
		files.setDirectoriesListed(false);
		ContextHandler fileContext = new ContextHandler("/file");
		fileContext.setHandler(files);

		ContextHandlerCollection contexts = new ContextHandlerCollection();
		contexts.setHandlers(new Handler[] { fileContext, web });
		// The servlets read request parameters as ISO-8859-1 text and decode it to EUC-KR
		// themselves, so the query and a form body without a charset are read as ISO-8859-1.
		HandlerWrapper latin1 = new HandlerWrapper() {
			public void handle(String target, Request baseRequest, HttpServletRequest request,
					HttpServletResponse response) throws IOException, ServletException {
				baseRequest.setQueryEncoding("ISO-8859-1");
				if (baseRequest.getCharacterEncoding() == null)
					baseRequest.setCharacterEncodingUnchecked("ISO-8859-1");
				super.handle(target, baseRequest, request, response);
			}
		};
		latin1.setHandler(contexts);
		server.setHandler(latin1);
		server.addBean(mailServers(port == 0));
		server.start();
		return server;
	}

	/**
	 * GreenMail on the ports of GroupwareOptions, which the web application has read from
	 * MailEnvironments.properties when this bean starts (after the handlers), or on free ports;
	 * GroupwareOptions then holds the ports taken. Its authentication is off: the account of an
	 * address is made at its first mail or its first login, with any password.
	 */
	static AbstractLifeCycle mailServers(final boolean freePorts) {
		return new AbstractLifeCycle() {
			GreenMail mail;

			protected void doStart() {
				mail = new GreenMail(new ServerSetup[] {
						new ServerSetup(freePorts ? 0 : GroupwareOptions.SendMailServerPort, "127.0.0.1", ServerSetup.PROTOCOL_SMTP),
						new ServerSetup(freePorts ? 0 : GroupwareOptions.ReceiveMailServerPort, "127.0.0.1", ServerSetup.PROTOCOL_POP3) })
						.withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
				mail.start();
				GroupwareOptions.SendMailServerPort = mail.getSmtp().getPort();
				GroupwareOptions.ReceiveMailServerPort = mail.getPop3().getPort();
			}

			protected void doStop() {
				mail.stop();
			}
		};
	}

	public static int port(Server server) {
		return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	public static void main(String[] args) throws Exception {
		Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Groupware: http://127.0.0.1:" + port(server) + "/Login.html");
		server.join();
	}
}
