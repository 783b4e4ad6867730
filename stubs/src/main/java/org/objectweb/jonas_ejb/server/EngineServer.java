// Stand-in for the EJB server that hosted the engine: the engine server launcher. It does the
// container's part and no more: starts H2 on a file database under the work folder, creates the
// tables, registers every bean that 001_org's descriptor lists (loaded by name), binds the homes
// (in-JVM JNDI, and the remote ones in an RMI registry on 127.0.0.1), runs what a fresh engine
// needs (the default setup when there is none, and the processes deployed before are loaded),
// starts its web server (WebServer) and keeps running.
// Settings (system properties): engine.work (the work folder, default "work"), engine.rmi.port
// (the registry's port, default 1099), engine.http.port (the web server's port, default 8080),
// engine.soap.servlet (the SOAP servlet, default Axis's) and engine.soap.config (the class path
// folder of its WEB-INF/server-config.wsdd, default "engine-soap"), engine.console (the web
// console's folder; no console when not set). The SOAP endpoint of process P is
// http://127.0.0.1:PORT/services/P, the console http://127.0.0.1:PORT/console/process.
package org.objectweb.jonas_ejb.server;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.naming.InitialContext;

import org.objectweb.jonas_ejb.container.Container;

public final class EngineServer {
    private static Container container;

    private EngineServer() {
    }

    public static void main(String[] args) throws Exception {
        File work = new File(System.getProperty("engine.work", "work")).getAbsoluteFile();
        int port = Integer.getInteger("engine.rmi.port", 1099).intValue();
        if (!work.isDirectory() && !work.mkdirs()) throw new IllegalStateException("Cannot make " + work);
        String url = "jdbc:h2:file:" + new File(work, "engine").getPath();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        container = Container.start(url, port, loader);
        final Container c = container;
        Runtime.getRuntime().addShutdownHook(new Thread(c::stop));
        setUp();
        String console = System.getProperty("engine.console");
        WebServer web = new WebServer(Integer.getInteger("engine.http.port", 8080).intValue(),
            System.getProperty("engine.soap.servlet", "org.apache.axis.transport.http.AxisServlet"),
            System.getProperty("engine.soap.config", "engine-soap"),
            console == null ? null : new File(console).getAbsoluteFile());
        web.start();
        // the address that deployed processes publish as their SOAP endpoint
        System.setProperty("org.objectweb.orchestra.engine.soapAddress",
            "http://127.0.0.1:" + web.getPort() + "/services/");
        System.out.println("Engine server started: database " + url + ", RMI registry on 127.0.0.1:" + port
            + ", web server on 127.0.0.1:" + web.getPort() + ", beans " + c.getRegisteredBeans());
        synchronized (EngineServer.class) {
            EngineServer.class.wait();
        }
    }

    /**
     * What a fresh engine needs: the default setup row when there is none yet, the processes
     * deployed before loaded into the engine, and the instances that were running when it stopped
     * run again.
     */
    static void setUp() throws Exception {
        InitialContext ic = new InitialContext();
        Class<?> setupHome = type("org.objectweb.orchestra.data.BpelDfltSetupHomeLocal");
        try {
            setupHome.getMethod("findRow").invoke(lookup(ic, setupHome));
        } catch (InvocationTargetException e) {
            if (!(e.getCause() instanceof javax.ejb.ObjectNotFoundException)) throw e;
            call(ic, "org.objectweb.orchestra.admin.InsertDfltSetupHomeLocal", "initializeDfltSetup",
                new Class<?>[] {boolean.class, boolean.class, String.class, String.class, String.class},
                false, false, "none", "INFO", "INFO");
        }
        call(ic, "org.objectweb.orchestra.admin.LoadProcessHomeLocal", "initProcesses", new Class<?>[0]);
        call(ic, "org.objectweb.orchestra.engine.ManagerHomeLocal", "restartEngine", new Class<?>[0]);
    }

    /** Calls the method on a session bean created through its local home. */
    private static void call(InitialContext ic, String homeName, String method, Class<?>[] types, Object... args)
            throws Exception {
        Class<?> home = type(homeName);
        Method create = home.getMethod("create");
        create.getReturnType().getMethod(method, types).invoke(create.invoke(lookup(ic, home)), args);
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        return Class.forName(name, true, Thread.currentThread().getContextClassLoader());
    }

    private static Object lookup(InitialContext ic, Class<?> home) throws Exception {
        return ic.lookup((String) home.getField("JNDI_NAME").get(null));
    }
}
