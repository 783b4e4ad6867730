// Stand-in for the EJB server's web container: the engine server's Jetty on 127.0.0.1. It runs
// the Axis servlet that answers SOAP for the deployed processes (its configuration read from a
// class path folder holding WEB-INF/server-config.wsdd) and, when its folder is given, the web
// console as an exploded web app.
package org.objectweb.jonas_ejb.server;

import java.io.File;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.servlet.listener.ContainerInitializer;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.webapp.WebAppContext;

public final class WebServer {
    private final Server server = new Server();
    private final ServerConnector connector = new ServerConnector(server);

    /**
     * @param port the port on 127.0.0.1 (0: any free one)
     * @param soapServlet the class of the SOAP servlet, mapped to /services/*
     * @param soapConfig the class path folder the SOAP servlet reads its WEB-INF files from
     * @param console the web console's folder, or null
     */
    public WebServer(int port, String soapServlet, String soapConfig, File console) throws Exception {
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        server.addConnector(connector);
        ContextHandlerCollection handlers = new ContextHandlerCollection();
        ServletContextHandler soap = new ServletContextHandler(ServletContextHandler.NO_SESSIONS);
        soap.setContextPath("/");
        soap.setBaseResource(Resource.newClassPathResource(soapConfig));
        ServletHolder holder = new ServletHolder();
        holder.setClassName(soapServlet);
        soap.addServlet(holder, "/services/*");
        if (console != null) {
            WebAppContext context = new WebAppContext(console.getPath(), "/console");
            context.setParentLoaderPriority(true);
            // the JSP engine, started as a container initializer does it
            context.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
            context.addEventListener(ContainerInitializer.asContextListener(new JettyJasperInitializer()));
            if (System.getProperty("java.security.auth.login.config") == null) {
                System.setProperty("java.security.auth.login.config",
                    new File(console, "WEB-INF/jaas.config").getPath());
            }
            handlers.addHandler(context);
        }
        handlers.addHandler(soap);
        server.setHandler(handlers);
    }

    public void start() throws Exception {
        server.start();
    }

    public int getPort() {
        return connector.getLocalPort();
    }

    public void stop() throws Exception {
        server.stop();
    }
}
