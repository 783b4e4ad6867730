// Stand-in for the EJB container (jonas_ejb) as a whole: deploys the beans that a descriptor
// resource lists (entity beans on their generated class mappings, stateless session beans) on one
// H2 database whose tables a schema resource defines, binds their homes in the in-JVM name space
// and the remote homes also in an RMI registry on 127.0.0.1, and exports remote objects there.
package org.objectweb.jonas_ejb.container;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.NamingException;

import org.h2.jdbcx.JdbcConnectionPool;
import org.objectweb.jonas_ejb.container.jorm.RdbFactory;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.mapper.rdb.lib.RdbMapper;

public final class Container {
    /** The descriptor resource: the beans, their classes, JNDI names and finder queries. */
    public static final String DESCRIPTOR = "engine-container.properties";
    /** The schema resource: the tables of the beans. */
    public static final String SCHEMA = "engine-schema.sql";

    private static final Logger LOG = Logger.getLogger(Container.class.getName());
    private static final RMIServerSocketFactory LOOPBACK = new LoopbackSockets();

    private final JdbcConnectionPool pool;
    private final NamingContext names = new NamingContext(null);
    private final List boundNames = new ArrayList();
    private final List exported = new ArrayList();
    private final List registered = new ArrayList();
    private Registry registry;

    private Container(String dbUrl) {
        // The given SQL of the mappings names a column "value", a keyword of H2 2.
        pool = JdbcConnectionPool.create(dbUrl + ";NON_KEYWORDS=VALUE", "sa", "");
    }

    /**
     * Starts the container: dbUrl is the JDBC URL of the H2 database, rmiPort the port of the
     * RMI registry on 127.0.0.1 (0: no registry), loader the class loader of the beans and resources.
     */
    public static Container start(String dbUrl, int rmiPort, ClassLoader loader) throws Exception {
        if (System.getProperty("java.rmi.server.hostname") == null)
            System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        Container c = new Container(dbUrl);
        try {
            if (rmiPort > 0) c.registry = LocateRegistry.createRegistry(rmiPort, null, LOOPBACK);
            c.createTables(text(loader, SCHEMA));
            Properties dd = new Properties();
            try (InputStream in = resource(loader, DESCRIPTOR)) {
                dd.load(in);
            }
            c.deploy(dd, loader);
        } catch (Exception e) {
            c.stop();
            throw e;
        }
        return c;
    }

    /** The names of the beans registered. */
    public List getRegisteredBeans() {
        return registered;
    }

    public javax.sql.DataSource getDataSource() {
        return pool;
    }

    private static InputStream resource(ClassLoader loader, String name) throws IOException {
        InputStream in = loader.getResourceAsStream(name);
        if (in == null) throw new IOException("No resource " + name + " on the class path");
        return in;
    }

    private static String text(ClassLoader loader, String name) throws IOException {
        try (InputStream in = resource(loader, name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void createTables(String schema) throws SQLException {
        StringBuilder sql = new StringBuilder();
        for (String line : schema.split("\n")) if (!line.trim().startsWith("--")) sql.append(line).append('\n');
        try (Connection con = pool.getConnection(); Statement st = con.createStatement()) {
            for (String s : sql.toString().split(";")) if (!s.trim().isEmpty()) st.execute(s);
        }
    }

    private void deploy(Properties dd, ClassLoader loader) throws Exception {
        RdbMapper mapper = new RdbMapper(pool);
        ContainerTx.Manager tm = new ContainerTx.Manager();
        List entities = new ArrayList();
        String[] beans = dd.getProperty("beans", "").trim().split("[\\s,]+");
        for (int i = 0; i < beans.length; i++) {
            String b = beans[i];
            if (!"entity".equals(dd.getProperty(b + ".type"))) continue;
            PClassMapping mapping = (PClassMapping) loader.loadClass(dd.getProperty(b + ".mapping"))
                .getConstructor().newInstance();
            mapper.register(dd.getProperty(b + ".jormClass"), mapping);
            entities.add(new Object[] {b, mapping});
        }
        mapper.initAll();
        for (Iterator it = entities.iterator(); it.hasNext();) {
            Object[] e = (Object[]) it.next();
            String b = (String) e[0];
            RdbFactory f = (RdbFactory) e[1];
            Class bean = load(loader, dd.getProperty(b + ".bean"), b);
            Class local = load(loader, dd.getProperty(b + ".local"), b);
            if (bean == null || local == null) continue;
            Properties queries = new Properties();
            String prefix = b + ".query.";
            for (String k : dd.stringPropertyNames())
                if (k.startsWith(prefix)) queries.setProperty(k.substring(prefix.length()), dd.getProperty(k));
            f.deploy(pool, mapper.getRdbAdapter(), tm, queries, bean, local, mapper.maxKey(dd.getProperty(b + ".jormClass")));
            Object localHome = home(dd, b, "localHome", loader, EntityDesc.class, JEntityFactory.class, f);
            Object home = home(dd, b, "home", loader, EntityDesc.class, JEntityFactory.class, f);
            f.setHomes((JEntityHome) home, (JEntityLocalHome) localHome);
            bindHomes(dd, b, home, localHome);
        }
        for (int i = 0; i < beans.length; i++) {
            String b = beans[i];
            if (!"stateless".equals(dd.getProperty(b + ".type"))) continue;
            Class bean = load(loader, dd.getProperty(b + ".bean"), b);
            if (bean == null) continue;
            StatelessFactory f = new StatelessFactory(bean);
            Object localHome = home(dd, b, "localHome", loader, SessionDesc.class, JSessionFactory.class, f);
            Object home = home(dd, b, "home", loader, SessionDesc.class, JSessionFactory.class, f);
            if (localHome == null && home == null) continue;
            f.setHomes((JSessionHome) home, (JSessionLocalHome) localHome);
            bindHomes(dd, b, home, localHome);
        }
    }

    private static Object home(Properties dd, String bean, String kind, ClassLoader loader, Class descType,
                               Class factoryType, Object factory) throws Exception {
        Class cls = load(loader, dd.getProperty(bean + "." + kind), bean);
        return cls == null ? null : cls.getConstructor(descType, factoryType).newInstance(null, factory);
    }

    /** The class of that name, or null (and a warning) when it is missing or cannot link. */
    private static Class load(ClassLoader loader, String name, String bean) {
        if (name == null) return null;
        try {
            return Class.forName(name, true, loader);
        } catch (ClassNotFoundException | LinkageError e) {
            LOG.warning("The bean " + bean + " is not fully registered: its class " + name + " is missing (" + e + ")");
            return null;
        }
    }

    private void bindHomes(Properties dd, String b, Object home, Object localHome) throws Exception {
        if (localHome != null) {
            bind(dd.getProperty(b + ".localHome.jndi"), localHome);
            bind(dd.getProperty(b + ".localHome.comp"), localHome);
        }
        if (home != null) {
            Remote stub = export((Remote) home);
            exported.add(home);
            bind(dd.getProperty(b + ".home.jndi"), home);
            bind(dd.getProperty(b + ".home.comp"), home);
            if (registry != null) registry.rebind(dd.getProperty(b + ".home.jndi"), stub);
        }
        registered.add(b);
    }

    private void bind(String name, Object o) throws NamingException {
        if (name == null) return;
        names.rebind(name, o);
        boundNames.add(name);
    }

    /** Exports a remote object on 127.0.0.1; gives its stub. */
    static Remote export(Remote obj) throws RemoteException {
        try {
            return RemoteObject.toStub(obj);
        } catch (NoSuchObjectException e) {
            return UnicastRemoteObject.exportObject(obj, 0, null, LOOPBACK);
        }
    }

    static void unexport(Remote obj) {
        try {
            UnicastRemoteObject.unexportObject(obj, true);
        } catch (NoSuchObjectException e) {
            // not exported
        }
    }

    /** Unbinds the homes, stops the registry and closes the database connections. */
    public void stop() {
        for (Iterator it = boundNames.iterator(); it.hasNext();) names.unbind((String) it.next());
        for (Iterator it = exported.iterator(); it.hasNext();) unexport((Remote) it.next());
        if (registry != null) unexport(registry);
        pool.dispose();
    }

    /** Server sockets on the loopback interface only. */
    private static final class LoopbackSockets implements RMIServerSocketFactory, Serializable {
        public ServerSocket createServerSocket(int port) throws IOException {
            return new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        }
    }
}
