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
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Runs the groupware web application in Jetty on this machine (127.0.0.1), from the folder it is
 * started in (001_visualizer): the pages and WEB-INF/web.xml come from src/main/webapp, the
 * servlets from the class path, and /file/* serves the folder file/ where the servlets keep
 * uploaded files. Usage: GroupwareServer [port] (default 8080).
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
		server.start();
		return server;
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
