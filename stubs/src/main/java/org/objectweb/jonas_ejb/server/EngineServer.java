// Stand-in for the EJB server that hosted the engine: the engine server launcher. It does the
// container's part and no more: starts H2 on a file database under the work folder, creates the
// tables, registers every bean that 001_org's descriptor lists (loaded by name), binds the homes
// (in-JVM JNDI, and the remote ones in an RMI registry on 127.0.0.1) and keeps running.
// Settings (system properties): engine.work (the work folder, default "work") and
// engine.rmi.port (the registry's port, default 1099).
package org.objectweb.jonas_ejb.server;

import java.io.File;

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
        System.out.println("Engine server started: database " + url + ", RMI registry on 127.0.0.1:" + port
            + ", beans " + c.getRegisteredBeans());
        synchronized (EngineServer.class) {
            EngineServer.class.wait();
        }
    }
}
