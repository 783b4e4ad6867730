/*
 * Integration tests that run the administration and manager session beans on an EJB container over
 * an in-memory H2 database. start sets the process folder property before the container starts and
 * copies the greeting process files out of the test resources; stop reverses both. The container,
 * the database and the process folder are shared by every test, so tests delete the processes they
 * create, and the first test's counts of deployed and running processes assume no process is left
 * over from another test. The helpers greet, bye and waitEnd drive one instance of the greeting
 * process: greet starts it and waits for its answer, bye sends the message it waits for, and
 * waitEnd polls until it has ended.
 */
package org.objectweb.orchestra.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collection;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.naming.InitialContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.objectweb.jonas_ejb.container.Container;
import org.objectweb.orchestra.data.BPIData;
import org.objectweb.orchestra.data.BPIEntityBeanUtil;
import org.objectweb.orchestra.data.BpelProcessData;
import org.objectweb.orchestra.engine.BPELEngine;
import org.objectweb.orchestra.engine.BPELMessage;
import org.objectweb.orchestra.engine.ManagerLocal;
import org.objectweb.orchestra.engine.ManagerUtil;
import org.objectweb.orchestra.exception.BPELAdminException;
import org.objectweb.orchestra.exception.BPELEngineException;
import org.objectweb.orchestra.interpreter.ProcessDefinition;
import org.objectweb.orchestra.util.ClassLoaderMap;

/**
 * The administration session bean on the container and in-memory H2: a process deployed from its
 * files, listed, called, its instances followed, terminated, undeployed and deleted; a process
 * created with the default setup; users and roles joined.
 */
public class AdminSessionTest {

    /**
     * Namespace passed on every manager invoke of the greeting process.
     */
    private static final String NS = "http://example.org/greeting";

    /**
     * A class rule makes one temporary folder for the whole class and deletes it after the last
     * test, so the copied files and the process folder live across all tests.
     */
    @ClassRule
    public static TemporaryFolder tmp = new TemporaryFolder();

    private static Container container;

    private static File files;

    @BeforeClass
    public static void start() throws Exception {
        // The property is set before Container.start, so the engine already sees the temporary
        // process folder when it starts.
        System.setProperty(BPELEngine.PROCESS_DIR, tmp.newFolder("processes").getPath());
        files = tmp.newFolder("files");
        copy("greeting.bpel");
        copy("greeting.wsdl");
        // With DB_CLOSE_DELAY=-1, H2 keeps the in-memory database while the JVM runs, even with no
        // connection open, so data written by one test is still there in the next.
        container = Container.start("jdbc:h2:mem:admin;DB_CLOSE_DELAY=-1", 0,
            AdminSessionTest.class.getClassLoader());
    }

    @AfterClass
    public static void stop() {
        container.stop();
        System.clearProperty(BPELEngine.PROCESS_DIR);
    }

    private static void copy(String name) throws Exception {
        // If the resource is missing, getResourceAsStream returns null and Files.copy fails with a
        // NullPointerException.
        InputStream in = AdminSessionTest.class.getResourceAsStream("/admin/" + name);
        Files.copy(in, new File(files, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        in.close();
    }

    private static BpelAdminSessionLocal admin() throws Exception {
        // Each call looks up the local home by its JNDI name and creates a new session.
        return ((BpelAdminSessionHomeLocal) new InitialContext().lookup(BpelAdminSessionHomeLocal.JNDI_NAME)).create();
    }

    /**
     * Starts a greeting instance: the request is built from the GreetRequest structure of the
     * deployed definition, sent as operation greet, and the answer is awaited with waitReply. An
     * absent result part comes back as the text "null" through String.valueOf rather than as null.
     */
    private static String greet(String name) throws Exception {
        ProcessDefinition def = ProcessDefinition.get("greeting");
        BPELMessage m = new BPELMessage(def.getMessage("tns:GreetRequest"));
        m.setPart("name", name);
        ManagerLocal manager = ManagerUtil.getLocalHome().create();
        manager.invoke("greeting", "client", "tns:GreetPT", "greet", m, NS, false);
        BPELMessage reply = m.waitReply(10000);
        assertNull(reply.getFaultName());
        return String.valueOf(reply.getPart("result"));
    }

    /**
     * Sends the bye message that a waiting instance needs in order to end; unlike greet, it passes
     * true as the last invoke argument and waits for no answer.
     */
    private static void bye(String name) throws Exception {
        BPELMessage m = new BPELMessage(ProcessDefinition.get("greeting").getMessage("tns:ByeRequest"));
        m.setPart("name", name);
        ManagerUtil.getLocalHome().create().invoke("greeting", "client", "tns:GreetPT", "bye", m, NS, true);
    }

    /**
     * Checks the finished instances up to 100 times, 100 ms apart, so roughly ten seconds; fail
     * throws, so the final return null only satisfies the compiler.
     */
    private static BPIData waitEnd(BpelAdminSessionLocal admin, int id) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Iterator it = admin.getFinishedInstances("greeting").iterator(); it.hasNext();) {
                BPIData d = (BPIData) it.next();
                if (d.getId() == id) {
                    return d;
                }
            }
            Thread.sleep(100);
        }
        fail("instance " + id + " did not end");
        return null;
    }

    @Test
    public void processIsDeployedCalledFollowedAndRemoved() throws Exception {
        BpelAdminSessionLocal admin = admin();
        admin.deployProcess("greeting", new File(files, "greeting.bpel").getPath(),
            new File(files, "greeting.wsdl").getPath(), new String[0], null, false);

        // listed and counted
        assertEquals(1, admin.getNbDeployedProcesses());
        // Only one process is deployed, so the first one listed must be greeting.
        assertEquals("greeting", ((BpelProcessData) admin.getDeployedProcesses().iterator().next()).getProcessName());
        assertEquals(Boolean.TRUE, admin.getProcess("greeting").getDeployed());
        assertTrue(admin.getProcessEntries("greeting").contains("greeting.bpel"));
        // getCL throws if the process folder has no client/classes folder, so loading the locator
        // here shows that deploying compiled the client for the package of NS.
        Class.forName("org.example.greeting.GreetingServiceLocator", true, ClassLoaderMap.getCL("greeting"));

        // called: the instance waits for the bye, then ends
        assertEquals("ann", greet("ann"));
        Collection running = admin.getRunningInstances("greeting");
        assertEquals(1, running.size());
        // The overload without a process name counts the running instances of every process.
        assertEquals(1, admin.getNbRunningInstances());
        int ann = ((BPIData) running.iterator().next()).getId();
        assertEquals("running", ((BPIData) running.iterator().next()).getState());
        // Polls up to 50 times, 100 ms apart, for the instance's activity list to fill, because it
        // may still be empty right after the answer.
        for (int i = 0; i < 50 && admin.getInstanceActivities(ann).isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(1, admin.getInstanceActivities(ann).size());
        bye("ann");
        assertEquals("finished", waitEnd(admin, ann).getState());
        assertEquals(0, admin.getNbRunningInstances("greeting"));

        // terminated while it waits
        assertEquals("bob", greet("bob"));
        // ann has finished, so the only running instance is bob's.
        int bob = ((BPIData) admin.getRunningInstances("greeting").iterator().next()).getId();
        admin.terminateInstance(bob);
        assertEquals("terminated", waitEnd(admin, bob).getState());
        // The finished and the terminated instance are both still listed for the process.
        assertEquals(2, admin.getProcessInstances("greeting").size());
        try {
            // An instance that has already ended must be refused with BPELAdminException.
            admin.terminateInstance(bob);
            fail("an ended instance is not terminated again");
        } catch (BPELAdminException e) {
            // expected
        }

        // the ended instances cleaned away
        admin.cleanBPELProcess("greeting");
        assertEquals(0, admin.getProcessInstances("greeting").size());

        // undeployed, then deleted with its files
        assertEquals(0, admin.undeployBPELProcess("greeting"));
        assertEquals(0, admin.getNbDeployedProcesses());
        assertEquals(1, admin.getNbUnDeployedProcesses());
        admin.deleteBPELProcess("greeting");
        assertEquals(0, admin.getNbUnDeployedProcesses());
        assertFalse(new File(BPELEngine.getProcessDir(), "greeting").exists());
    }

    @Test
    public void deployKeepsTheInputFormStoredWhenTheProcessWasCreated() throws Exception {
        BpelAdminSessionLocal admin = admin();
        // Stores an input form and one schema with the process before it is deployed.
        admin.createProcess("greeting", "ann", "GreetingService", "<name/>",
            new String[] {"<schema/>"});
        admin.deployProcess("greeting", new File(files, "greeting.bpel").getPath(),
            new File(files, "greeting.wsdl").getPath(), new String[0], null, false);
        Collection entries = admin.getProcessEntries("greeting");
        // The form is kept under the service name, GreetingService.xml, and the first schema under
        // GreetingService_0.xsd; the listing is printed if the check fails.
        assertTrue(entries.toString(), entries.contains("GreetingService.xml"));
        assertTrue(entries.toString(), entries.contains("GreetingService_0.xsd"));
        admin.deleteBPELProcess("greeting");
    }

    @Test
    public void instanceRunningWhenTheEngineStoppedRunsAgainOnRestart() throws Exception {
        BpelAdminSessionLocal admin = admin();
        admin.deployProcess("greeting", new File(files, "greeting.bpel").getPath(),
            new File(files, "greeting.wsdl").getPath(), new String[0], null, false);
        assertEquals("eve", greet("eve"));
        int eve = ((BPIData) admin.getRunningInstances("greeting").iterator().next()).getId();
        admin.terminateInstance(eve);
        // Waits for the instance's thread, named for example "BPI 7 of greeting" for id 7, for up
        // to 10000 ms; if no such thread is found, nothing is joined.
        for (Iterator it = Thread.getAllStackTraces().keySet().iterator(); it.hasNext();) {
            Thread t = (Thread) it.next();
            if (t.getName().equals("BPI " + eve + " of greeting")) {
                t.join(10000); // the instance has written its end
            }
        }
        // its record says running again, as when the engine stops while the instance waits
        BPIEntityBeanUtil.getLocalHome().findByPrimaryKey(new Integer(eve)).setState("running");
        // The restart must run again the instance whose record says running, otherwise the bye
        // below finds no instance and it never finishes.
        ManagerUtil.getLocalHome().create().restartEngine();
        bye("eve");
        assertEquals("finished", waitEnd(admin, eve).getState());
        admin.deleteBPELProcess("greeting");
    }

    @Test
    public void undeployedProcessTakesNoMessageUntilDeployedAgain() throws Exception {
        BpelAdminSessionLocal admin = admin();
        admin.deployProcess("greeting", new File(files, "greeting.bpel").getPath(),
            new File(files, "greeting.wsdl").getPath(), new String[0], null, false);
        admin.undeployBPELProcess("greeting");
        try {
            // The manager must refuse the call with a message containing "greeting is undeployed",
            // and no instance may be created.
            greet("ann");
            fail("an undeployed process takes a message");
        } catch (BPELEngineException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("greeting is undeployed"));
        }
        assertEquals(0, admin.getProcessInstances("greeting").size());

        // Deploying again with true as the last argument makes the process take messages again.
        admin.deployProcess("greeting", new File(files, "greeting.bpel").getPath(),
            new File(files, "greeting.wsdl").getPath(), new String[0], null, true);
        assertEquals("ann", greet("ann"));
        int ann = ((BPIData) admin.getRunningInstances("greeting").iterator().next()).getId();
        bye("ann");
        waitEnd(admin, ann);
        admin.deleteBPELProcess("greeting");
    }

    @Test
    public void archiveIsDeployedOnceUnlessForced() throws Exception {
        // The archive holds the process file and the definition as entries at its root.
        File arm = new File(files, "hello.arm");
        ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(arm));
        String[] names = {"greeting.bpel", "greeting.wsdl"};
        for (int i = 0; i < names.length; i++) {
            zip.putNextEntry(new ZipEntry(names[i]));
            zip.write(Files.readAllBytes(new File(files, names[i]).toPath()));
            zip.closeEntry();
        }
        zip.close();
        BpelAdminSessionLocal admin = admin();
        admin.deployProcess(arm.getPath());
        assertEquals(Boolean.TRUE, admin.getProcess("greeting").getDeployed());
        try {
            // Deploying the same archive again while the process is deployed must fail.
            admin.deployProcess(arm.getPath());
            fail("a deployed process is not deployed again without force");
        } catch (BPELAdminException e) {
            // expected
        }
        // With true as the last argument the process is deployed again, and it is still counted
        // only once.
        admin.deployProcess("greeting", new File(files, "greeting.bpel").getPath(),
            new File(files, "greeting.wsdl").getPath(), null, null, true);
        assertEquals(1, admin.getNbDeployedProcesses());
        admin.deleteBPELProcess("greeting");
    }

    @Test
    public void newProcessTakesTheDefaultSetup() throws Exception {
        ((InsertDfltSetupHomeLocal) new InitialContext().lookup(InsertDfltSetupHomeLocal.JNDI_NAME)).create()
            .initializeDfltSetup(true, true, "all", "DEBUG", "WARN");
        BpelAdminSessionLocal admin = admin();
        // A created process is not deployed and takes its trace flag and log level from the
        // default setup; WARN is the last value passed to initializeDfltSetup above.
        admin.createProcess("drafted", "ann");
        BpelProcessData p = admin.getProcess("drafted");
        assertEquals(Boolean.FALSE, p.getDeployed());
        assertEquals("ann", p.getCreator());
        assertTrue(p.getTrace());
        assertEquals("WARN", p.getLogLevel());
        try {
            // Creating a second process with the same name must fail.
            admin.createProcess("drafted", "bob");
            fail("one process per name");
        } catch (BPELAdminException e) {
            // expected
        }
        admin.deleteBPELProcess("drafted");
    }

    @Test
    public void usersAndRolesAreCreatedAndJoined() throws Exception {
        InsertAuthRoleUserLocal setup = ((InsertAuthRoleUserHomeLocal) new InitialContext()
            .lookup(InsertAuthRoleUserHomeLocal.JNDI_NAME)).create();
        setup.initializeUser("carl", "secret", "admin");
        setup.initializeAuthRole("carl", "monitor");
        // carl already has the admin role, so giving it again adds no second join; initializeUser
        // on the existing carl below changes the password and keeps 2 roles.
        setup.initializeAuthRole("carl", "admin");
        setup.initializeUser("carl", "changed", "monitor");
        setup.initializeUser("dora", "pw", "monitor");

        BpelUserLocal carl = ((BpelUserHomeLocal) new InitialContext().lookup(BpelUserHomeLocal.JNDI_NAME))
            .findByName("carl");
        assertEquals("changed", carl.getPassword());
        assertEquals(2, carl.getBpelAuthRoles().size());
        BpelAuthRoleLocal monitor = ((BpelAuthRoleHomeLocal) new InitialContext()
            .lookup(BpelAuthRoleHomeLocal.JNDI_NAME)).findByName("monitor");
        assertEquals(2, monitor.getBpelUsers().size());
        assertTrue(monitor.getBpelUsers().contains(carl));
        // The three joins are carl with admin, carl with monitor and dora with monitor.
        assertEquals(3, joinRows());

        // Removing carl removes his two join rows, leaving only dora with monitor.
        carl.remove();
        assertEquals(1, monitor.getBpelUsers().size());
        assertEquals(1, joinRows());
        try {
            // Giving a role to a user that does not exist must fail.
            setup.initializeAuthRole("nobody", "admin");
            fail("a role is not given to a missing user");
        } catch (BPELAdminException e) {
            // expected
        }
    }

    /**
     * Counts the rows of the user and role join table directly over JDBC on the container's data
     * source; try-with-resources closes the result set and the connection.
     */
    private static int joinRows() throws Exception {
        try (java.sql.Connection con = container.getDataSource().getConnection();
                java.sql.ResultSet rs = con.createStatement().executeQuery("SELECT COUNT(*) FROM UserAuthRoleJoin")) {
            rs.next();
            return rs.getInt(1);
        }
    }
}
