/*
 * Drives the engine's entity and session beans through their homes, against one container started
 * for the whole class on an in-memory H2 database with an RMI registry on a free port. Each test
 * creates a bean through a BeanUtil helper or a JNDI lookup. It then checks the bean through its
 * finders and through a raw JDBC read of its row, changes fields and relations, removes it, and
 * checks the row and the relation sets again. All tests share one database. Size assertions
 * therefore use names or keys that the test creates itself, or compare with a count read first.
 */
package org.objectweb.orchestra.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.ejb.ObjectNotFoundException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.xml.namespace.QName;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.jonas_ejb.container.Container;
import org.objectweb.jonas_ejb.container.ContainerTx;
import org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASBPUEntityBean_241010461LocalHome;
import org.objectweb.jonas_gen.org.objectweb.orchestra.data.JOnASVariableBean1773340653LocalHome;
import org.objectweb.orchestra.admin.BpelAuthRoleHomeLocal;
import org.objectweb.orchestra.admin.BpelAuthRoleLocal;
import org.objectweb.orchestra.admin.InsertDfltSetup;
import org.objectweb.orchestra.admin.InsertDfltSetupHome;
import org.objectweb.orchestra.admin.InsertDfltSetupHomeLocal;
import org.objectweb.orchestra.data.BPIEntityHomeLocal;
import org.objectweb.orchestra.data.BPIEntityLocal;
import org.objectweb.orchestra.data.BPIEntityBeanUtil;
import org.objectweb.orchestra.data.BPUEntityLocal;
import org.objectweb.orchestra.data.BpelDfltSetupHomeLocal;
import org.objectweb.orchestra.data.BpelProcessHomeLocal;
import org.objectweb.orchestra.data.BpelProcessLocal;
import org.objectweb.orchestra.data.BpelDfltSetupLocal;
import org.objectweb.orchestra.data.CSBeanUtil;
import org.objectweb.orchestra.data.CSHomeLocal;
import org.objectweb.orchestra.data.CSLocal;
import org.objectweb.orchestra.data.Message;
import org.objectweb.orchestra.data.MessageBeanUtil;
import org.objectweb.orchestra.data.MessageHome;
import org.objectweb.orchestra.data.MessageHomeLocal;
import org.objectweb.orchestra.data.MessageLocal;
import org.objectweb.orchestra.data.PartnerLinkHomeLocal;
import org.objectweb.orchestra.data.PartnerLinkLocal;
import org.objectweb.orchestra.data.ScopeBeanUtil;
import org.objectweb.orchestra.data.ScopeHomeLocal;
import org.objectweb.orchestra.data.ScopeLocal;
import org.objectweb.orchestra.data.VariableLocal;

/**
 * The engine's beans on the container stand-in and in-memory H2, through their generated homes and
 * local objects: entity beans created, found by key and by each finder, updated, related and
 * removed; a stateless session bean called through its local and its remote home; the message
 * home over the RMI registry.
 */
public class EngineBeansTest {
    /**
     * Set in start and stopped in stop. Its data source is the one the JDBC helper stored reads
     * from.
     */
    private static Container container;
    /**
     * Used for the container's registry and again in the remote tests' provider URL.
     */
    private static int rmiPort;

    @BeforeClass
    public static void start() throws Exception {
        // Binding port 0 lets the system pick a free port. The socket is closed before
        // Container.start, so the container can bind that port.
        try (ServerSocket s = new ServerSocket(0)) {
            rmiPort = s.getLocalPort();
        }
        // DB_CLOSE_DELAY=-1 keeps the H2 memory database alive after its last connection closes.
        // Without it, the rows would be lost between the short JDBC reads.
        container = Container.start("jdbc:h2:mem:entities;DB_CLOSE_DELAY=-1", rmiPort,
            EngineBeansTest.class.getClassLoader());
    }

    @AfterClass
    public static void stop() {
        container.stop();
    }

    /**
     * Uses a default InitialContext with no environment. The local homes are reachable this way
     * once start has run.
     */
    private static Object lookup(String name) throws Exception {
        return new InitialContext().lookup(name);
    }

    /** A column of a stored row, read with plain JDBC. */
    private static Object stored(String table, String column, Integer id) throws Exception {
        // The table and column names are joined into the SQL, so only constant names belong here.
        // The id is bound as a parameter. A missing row returns the string "no row", so removal
        // checks are a plain assertEquals. A present row with a NULL column returns null instead.
        try (Connection con = container.getDataSource().getConnection();
             PreparedStatement ps = con.prepareStatement("SELECT " + column + " FROM " + table + " WHERE id = ?")) {
            ps.setInt(1, id.intValue());
            try (ResultSet rs = ps.executeQuery()) {
                return rs.next() ? rs.getObject(1) : "no row";
            }
        }
    }

    /**
     * Reads getId by reflection in the collection's iteration order, so callers can check the
     * order a finder returns.
     */
    private static List ids(Collection locals) throws Exception {
        List ids = new ArrayList();
        for (Iterator it = locals.iterator(); it.hasNext();) {
            Object o = it.next();
            ids.add(o.getClass().getMethod("getId").invoke(o));
        }
        return ids;
    }

    @Test
    public void messageLifeCycle() throws Exception {
        MessageHomeLocal home = MessageBeanUtil.getLocalHome();
        // As the later asserts show, the sixth argument is the stored value and the seventh is the
        // statement number, 7.
        MessageLocal m = home.create("proc", "urn:tns", "pt", "op", "ref", "payload", 7, false, 11L, null, null);
        Integer id = m.getId();
        assertEquals("proc", stored("bpelMessage", "processName", id));

        MessageLocal found = home.findByPrimaryKey(id);
        assertEquals("payload", found.getValue());
        assertEquals(7, found.getStatementNb());

        // Setters write through at once: with no transaction begun, the JDBC read just below
        // already sees state "received".
        found.setState("received");
        found.setType(String.class);
        assertEquals("received", stored("bpelMessage", "state", id));
        assertEquals(id, home.findByState("received").getId());
        assertEquals(id, home.findByType(String.class).getId());
        try {
            home.findByState("nothing");
            fail("a single-object finder with no match returns");
        } catch (ObjectNotFoundException expected) {
        }
        assertTrue(contains(home.findAllMessage(), id));
        assertTrue(contains(home.findByNoBpi(), id));

        BPIEntityLocal bpi = BPIEntityBeanUtil.getLocalHome().create("proc", "urn:tns");
        int bpiId = bpi.getId().intValue();
        // Linking to a BPI fills the BPIEntityBean_id column, puts the message into the BPI's
        // messages, and takes it out of findByNoBpi.
        m.setBPI(bpi);
        assertEquals(bpi.getId(), stored("bpelMessage", "BPIEntityBean_id", id));
        assertTrue(contains(bpi.getMessages(), id));
        assertFalse(contains(home.findByNoBpi(), id));
        assertTrue(contains(home.findByBPIAndStatementNb(bpiId, 7), id));
        assertEquals(0, home.findByBPIAndStatementNb(bpiId, 8).size());
        assertTrue(contains(home.findByBPIWithStatementNb(bpiId), id));

        // Removal deletes the row and drops the message from the BPI's relation set, which is
        // still held.
        m.remove();
        assertEquals("no row", stored("bpelMessage", "id", id));
        assertFalse(contains(bpi.getMessages(), id));
        try {
            home.findByPrimaryKey(id);
            fail("a removed message is found");
        } catch (ObjectNotFoundException expected) {
        }
    }

    @Test
    public void bpiLifeCycleCascadesToItsMessagesAndScopes() throws Exception {
        BPIEntityHomeLocal home = BPIEntityBeanUtil.getLocalHome();
        // The count is read before creating, so the two later counts are relative: before+1 after
        // create, and before again after the cascade.
        int before = home.getBPINameCnt("cascade");
        BPIEntityLocal bpi = home.create("cascade", "urn:c");
        Integer id = bpi.getId();
        assertNotNull(bpi.getCreationDate());
        assertEquals(id, home.findByPrimaryKey(id).getId());
        assertTrue(contains(home.findAllBPI(), id));
        assertTrue(contains(home.findByProcess("cascade"), id));
        assertEquals(before + 1, home.getBPINameCnt("cascade"));
        assertTrue(home.getBPICnt() >= 1);

        bpi.setState("running");
        assertEquals("running", stored("bpelBPI", "state", id));

        MessageLocal m = MessageBeanUtil.getLocalHome().create("cascade", "urn:c", "pt", "op", "r", null, 1, false, 0L, null, null);
        ScopeLocal s = ScopeBeanUtil.getLocalHome().create("1");
        List children = new ArrayList();
        children.add(m);
        // The relation is set from both sides: the BPI takes a list of messages, and the scope is
        // given its BPI. Each way fills the child's BPIEntityBean_id.
        bpi.setMessages(children);
        s.setBPI(bpi);
        assertSame(bpi, m.getBPI());
        assertEquals(id, stored("bpelMessage", "BPIEntityBean_id", m.getId()));
        assertEquals(id, stored("bpelScope", "BPIEntityBean_id", s.getId()));
        assertTrue(contains(bpi.getScopes(), s.getId()));

        Integer mId = m.getId();
        Integer sId = s.getId();
        // Removing the BPI also deletes the message and scope rows linked to it, as the three "no
        // row" reads show.
        bpi.remove();
        assertEquals("no row", stored("bpelBPI", "id", id));
        assertEquals("no row", stored("bpelMessage", "id", mId));
        assertEquals("no row", stored("bpelScope", "id", sId));
        assertEquals(before, home.getBPINameCnt("cascade"));
    }

    @Test
    public void scopeLifeCycleAndItsTree() throws Exception {
        ScopeHomeLocal home = ScopeBeanUtil.getLocalHome();
        ScopeLocal father = home.create("s1");
        ScopeLocal child = home.create("s1.1");
        Integer id = child.getId();
        // A newly created scope reads finished FALSE.
        assertEquals(Boolean.FALSE, home.findByPrimaryKey(id).getFinished());
        assertTrue(contains(home.findByNb("s1.1"), id));
        assertTrue(contains(home.findAllScope(), id));
        assertTrue(contains(home.findByNbAndFinished("s1.1", Boolean.FALSE), id));

        child.setName("loop");
        child.setIter(Integer.valueOf(2));
        child.setEndDate(new Date(2000));
        child.setFinished(Boolean.TRUE);
        ScopeLocal other = home.create("s1.2");
        other.setName("loop");
        other.setEndDate(new Date(1000));
        assertEquals(Boolean.TRUE, stored("bpelScope", "finished", id));
        assertTrue(contains(home.findByNbAndFinished("s1.1", Boolean.TRUE), id));
        // The first argument caps the result count. The end dates are 2000 ms for child and 1000
        // ms for other. With cap 1 only other comes back, so the order is by ascending end date;
        // with cap 5 both come back.
        List byDate = ids(home.findByNameOrderByDate(1, "loop"));
        assertEquals(1, byDate.size());
        assertEquals(other.getId(), byDate.get(0));
        assertEquals(2, home.findByNameOrderByDate(5, "loop").size());

        // Each child's ScopeBean_id column points at the father, and getFather returns the same
        // local object.
        child.setFather(father);
        other.setFather(father);
        assertEquals(father.getId(), stored("bpelScope", "ScopeBean_id", id));
        assertTrue(contains(father.getChildren(), id));
        assertSame(father, child.getFather());

        CSLocal cs = CSBeanUtil.getLocalHome().create(Integer.valueOf(3), "corr");
        cs.setScope(child);
        assertTrue(contains(child.getCSs(), cs.getId()));

        // Removing one child leaves the father and its other child in place.
        child.remove();
        assertEquals("no row", stored("bpelScope", "id", id));
        assertFalse(contains(father.getChildren(), id));
        assertTrue(contains(father.getChildren(), other.getId()));
        try {
            home.findByPrimaryKey(id);
            fail("a removed scope is found");
        } catch (ObjectNotFoundException expected) {
        }
    }

    @Test
    public void variableLifeCycle() throws Exception {
        // Looked up under the _L JNDI name and cast to the generated local home class, not to a
        // plain home interface.
        JOnASVariableBean1773340653LocalHome home = (JOnASVariableBean1773340653LocalHome)
            lookup("org/objectweb/orchestra/data/VariableHome_L");
        // The third argument is the name and the second the type, as the stored reads confirm.
        VariableLocal v = home.create(null, "xsd:string", "order", null, null);
        Integer id = v.getId();
        assertEquals("order", stored("bpelVariable", "name", id));
        assertEquals("xsd:string", home.findByPrimaryKey(id).getType());
        assertTrue(contains(home.findAllVariables(), id));

        v.setType("xsd:int");
        assertEquals("xsd:int", stored("bpelVariable", "type", id));
        BPIEntityLocal bpi = BPIEntityBeanUtil.getLocalHome().create("vars", "urn:v");
        ScopeLocal scope = ScopeBeanUtil.getLocalHome().create("v1");
        v.setBPI(bpi);
        v.setScope(scope);
        assertEquals(scope.getId(), stored("bpelVariable", "ScopeBean_id", id));
        assertTrue(contains(bpi.getVariables(), id));
        assertTrue(contains(scope.getVariables(), id));
        assertTrue(contains(home.findVariablesByScope(scope.getId()), id));
        // Matches on BPI, name and scope together: "order" finds this variable, while "other"
        // gives an empty collection.
        assertEquals(1, home.findVariablesByBpiByNameAndByScope(bpi.getId(), "order", scope.getId()).size());
        assertEquals(0, home.findVariablesByBpiByNameAndByScope(bpi.getId(), "other", scope.getId()).size());

        v.remove();
        assertEquals("no row", stored("bpelVariable", "id", id));
        assertFalse(contains(scope.getVariables(), id));
        assertFalse(contains(bpi.getVariables(), id));
    }

    @Test
    public void bpuLifeCycle() throws Exception {
        JOnASBPUEntityBean_241010461LocalHome home = (JOnASBPUEntityBean_241010461LocalHome)
            lookup("org/objectweb/orchestra/data/BPUEntityHome_L");
        // The 3 is stored as currentScopeId and the 5 as statementNb.
        BPUEntityLocal bpu = home.create("proc", 3, "running", 5);
        Integer id = bpu.getId();
        assertEquals(5, home.findByPrimaryKey(id).getStatementNb());
        assertEquals(3, stored("bpelBPU", "currentScopeId", id));

        BPIEntityLocal bpi = BPIEntityBeanUtil.getLocalHome().create("bpus", "urn:b");
        bpu.setBPI(bpi);
        assertTrue(contains(bpi.getBPUs(), id));
        assertTrue(contains(home.findByBpiId(bpi.getId()), id));
        // Changing the state moves the BPU from the "running" finder result to the "waiting" one
        // for the same BPI.
        bpu.setStatementNb(6);
        bpu.setState("waiting");
        assertEquals(6, stored("bpelBPU", "statementNb", id));
        assertTrue(contains(home.findByBpiIdAndState(bpi.getId(), "waiting"), id));
        assertEquals(0, home.findByBpiIdAndState(bpi.getId(), "running").size());

        bpu.remove();
        assertEquals("no row", stored("bpelBPU", "id", id));
        assertFalse(contains(bpi.getBPUs(), id));
    }

    @Test
    public void authRoleLifeCycle() throws Exception {
        BpelAuthRoleHomeLocal home = (BpelAuthRoleHomeLocal) lookup(BpelAuthRoleHomeLocal.JNDI_NAME);
        BpelAuthRoleLocal role = home.create("operator", "group");
        Integer id = role.getId();
        assertEquals("group", home.findByPrimaryKey(id).getBpelRoleGroup());
        // findByName returns the very object that create returned, so one primary key maps to one
        // local object.
        assertSame(role, home.findByName("operator"));

        role.setBpelRoleGroup("other");
        assertEquals("other", stored("BpelAuthRole", "bpelRoleGroup", id));

        role.remove();
        assertEquals("no row", stored("BpelAuthRole", "id", id));
        try {
            home.findByName("operator");
            fail("a removed role is found");
        } catch (ObjectNotFoundException expected) {
        }
    }

    @Test
    public void beanCreatedAndChangedInOneTransactionIsStoredAtItsCommit() throws Exception {
        // A transaction begun through ContainerTx.Manager defers the store.
        ContainerTx.Manager tm = new ContainerTx.Manager();
        tm.begin();
        ScopeLocal scope = ScopeBeanUtil.getLocalHome().create("tx");
        Integer id = scope.getId();
        scope.setName("changed");
        // The JDBC read runs on its own connection and gets "no row" rather than an old name. So
        // before commit even the insert is invisible, not just the new name.
        assertEquals("no row", stored("bpelScope", "name", id));
        tm.commit();
        assertEquals("changed", stored("bpelScope", "name", id));
    }

    @Test
    public void correlationSetLifeCycle() throws Exception {
        CSHomeLocal home = CSBeanUtil.getLocalHome();
        ScopeLocal scope = ScopeBeanUtil.getLocalHome().create("cs-scope");
        // Two sets share BPI 41 and the name "order", but only cs has a value and a scope. The BPI
        // finders count 2, the scope-restricted finder counts 1, and after cs is removed findByBpi
        // counts 1.
        CSLocal cs = home.create(Integer.valueOf(41), "order", "v1");
        CSLocal bare = home.create(Integer.valueOf(41), "order");
        Integer id = cs.getId();
        assertEquals("v1", home.findByPrimaryKey(id).getCSValue());
        assertNull(bare.getCSValue());
        cs.setScope(scope);
        assertEquals(scope.getId(), stored("bpelCS", "ScopeBean_id", id));
        assertTrue(contains(scope.getCSs(), id));

        assertEquals(2, home.findByBpi(41).size());
        assertEquals(2, home.findByNameAndBpi("order", Integer.valueOf(41)).size());
        assertTrue(contains(home.findCS("order"), id));
        assertTrue(contains(home.findAllCS(), id));
        Collection inScope = home.findByBpiNameAndScope(Integer.valueOf(41), "order", scope.getId());
        assertEquals(1, inScope.size());
        assertTrue(contains(inScope, id));

        cs.setCSValue("v2");
        assertEquals("v2", home.findByPrimaryKey(id).getCSValue());

        cs.remove();
        assertEquals("no row", stored("bpelCS", "id", id));
        assertFalse(contains(scope.getCSs(), id));
        assertEquals(1, home.findByBpi(41).size());
    }

    @Test
    public void processLifeCycle() throws Exception {
        BpelProcessHomeLocal home = (BpelProcessHomeLocal) lookup(BpelProcessHomeLocal.JNDI_NAME);
        BpelProcessLocal process = home.create("Proc", "me");
        Integer id = process.getId();
        assertEquals("me", home.findByPrimaryKey(id).getCreator());
        // findByName and findById both return the object that create returned.
        assertSame(process, home.findByName("Proc"));
        assertSame(process, home.findById(id));
        assertTrue(contains(home.findAllBPI(), id));

        // Toggling deployed moves the process between findDeployed and findUndeployed.
        process.setDeployed(Boolean.TRUE);
        assertEquals(Boolean.TRUE, stored("bpelProcess", "deployed", id));
        assertTrue(contains(home.findDeployed(), id));
        assertFalse(contains(home.findUndeployed(), id));
        process.setDeployed(Boolean.FALSE);
        assertTrue(contains(home.findUndeployed(), id));
        BPIEntityLocal bpi = BPIEntityBeanUtil.getLocalHome().create("Proc", "urn:p");
        Integer bpiId = bpi.getId();
        // Linking fills BpelProcessBean_id. Removing the BPI afterwards drops it from the
        // process's BPIs before the process itself is removed.
        bpi.setProcess(process);
        assertEquals(id, stored("bpelBPI", "BpelProcessBean_id", bpiId));
        assertTrue(contains(process.getBPIs(), bpiId));
        bpi.remove();
        assertFalse(contains(process.getBPIs(), bpiId));

        process.remove();
        assertEquals("no row", stored("bpelProcess", "id", id));
        try {
            home.findByName("Proc");
            fail("a removed process is found");
        } catch (ObjectNotFoundException expected) {
        }
    }

    @Test
    public void partnerLinkLifeCycle() throws Exception {
        PartnerLinkHomeLocal home = (PartnerLinkHomeLocal) lookup(PartnerLinkHomeLocal.JNDI_NAME);
        QName type = new QName("urn:p", "plt");
        PartnerLinkLocal pl = home.create("buyer", "shop", type, "me", "you", new QName("urn:p", "mine"),
            new QName("urn:p", "yours"), "http://127.0.0.1/me", null);
        Integer id = pl.getId();
        assertEquals(type, home.findByPrimaryKey(id).getType());
        // The finder takes the process first and the name second ("shop", "buyer"), the reverse of
        // the create order.
        assertEquals(id, home.findByProcessAndName("shop", "buyer").getId());
        assertTrue(contains(home.findByProcess("shop"), id));
        assertTrue(contains(home.findAllPartnerLink(), id));

        pl.setPartnerRoleEndpoint("http://127.0.0.1/you");
        assertEquals("http://127.0.0.1/you", stored("bpelPartnerLink", "partnerRoleEndpoint", id));

        BPIEntityLocal bpi = BPIEntityBeanUtil.getLocalHome().create("shop", "urn:p");
        pl.setBPI(bpi);
        assertTrue(contains(bpi.getPartnerLinks(), id));

        pl.remove();
        assertEquals("no row", stored("bpelPartnerLink", "id", id));
        assertFalse(contains(bpi.getPartnerLinks(), id));
    }

    @Test
    public void defaultSetupLifeCycle() throws Exception {
        BpelDfltSetupHomeLocal home = (BpelDfltSetupHomeLocal) lookup(BpelDfltSetupHomeLocal.JNDI_NAME);
        // The last argument reads back as the log level, and setDTrace writes the trace column.
        BpelDfltSetupLocal row = home.create(true, false, "none", "info", "debug");
        Integer id = row.getId();
        assertEquals(id, home.findRow().getId());
        assertEquals("debug", home.findByPrimaryKey(id).getDLogLevel());
        row.setDTrace(true);
        assertEquals(Boolean.TRUE, stored("bpelDfltSetup", "trace", id));
        row.remove();
        assertEquals("no row", stored("bpelDfltSetup", "id", id));
    }

    @Test
    public void messageHomeOverTheRmiRegistry() throws Exception {
        // Names the container's naming factory and the registry on the free port. The home and the
        // bean then come back as RMI stubs, not local objects.
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "org.objectweb.jonas_ejb.container.NamingContext$Factory");
        env.put(Context.PROVIDER_URL, "rmi://127.0.0.1:" + rmiPort);
        MessageHome home = MessageBeanUtil.getHome(env);
        assertTrue(home.getClass().getName().endsWith("Home_Stub"));
        Message m = home.create("remote", "urn:r", "pt", "op", "ref", "over rmi", 2, true, 3L, "f", "fm");
        assertTrue(m.getClass().getName().endsWith("Remote_Stub"));
        Integer id = m.getId();
        assertEquals("over rmi", home.findByPrimaryKey(id).getValue());
        // Two stubs for one key are identical, and the handle resolves back to an object with the
        // same primary key.
        assertTrue(m.isIdentical(home.findByPrimaryKey(id)));
        assertEquals(id, m.getHandle().getEJBObject().getPrimaryKey());
        m.setState("sent");
        assertEquals("sent", stored("bpelMessage", "state", id));
        m.remove();
        assertEquals("no row", stored("bpelMessage", "id", id));
    }

    @Test
    public void sessionBeanThroughItsLocalAndRemoteHomes() throws Exception {
        InsertDfltSetupHomeLocal local = (InsertDfltSetupHomeLocal) lookup(InsertDfltSetupHomeLocal.JNDI_NAME);
        // Called through the local home, the session bean writes a default setup row whose
        // historic column is the third argument, "all".
        local.create().initializeDfltSetup(false, true, "all", "debug", "info");
        BpelDfltSetupLocal row = ((BpelDfltSetupHomeLocal) lookup(BpelDfltSetupHomeLocal.JNDI_NAME)).findRow();
        assertEquals("all", row.getDHistoric());

        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "org.objectweb.jonas_ejb.container.NamingContext$Factory");
        env.put(Context.PROVIDER_URL, "rmi://127.0.0.1:" + rmiPort);
        // The same bean is called through its remote home. It updates the existing row to "none"
        // instead of adding one, since findRow still returns the same id.
        InsertDfltSetupHome remote = (InsertDfltSetupHome) new InitialContext(env).lookup(InsertDfltSetupHome.JNDI_NAME);
        InsertDfltSetup session = remote.create();
        session.initializeDfltSetup(true, true, "none", "debug", "info");
        assertEquals("none", stored("bpelDfltSetup", "historic", row.getId()));
        assertEquals(row.getId(), ((BpelDfltSetupHomeLocal) lookup(BpelDfltSetupHomeLocal.JNDI_NAME)).findRow().getId());
        row.remove();
    }

    /**
     * Compares getId by equals through reflection, so it works for any mix of locals or stubs. An
     * empty collection gives false.
     */
    private static boolean contains(Collection locals, Integer id) throws Exception {
        for (Iterator it = locals.iterator(); it.hasNext();) {
            Object o = it.next();
            if (id.equals(o.getClass().getMethod("getId").invoke(o))) return true;
        }
        return false;
    }
}
