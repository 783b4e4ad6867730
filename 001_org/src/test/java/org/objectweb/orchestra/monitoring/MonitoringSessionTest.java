/*
 * Writes a one-process BPEL deployment to a temporary directory, points the engine at it and
 * starts a container with an in-memory H2 database and an RMI registry on a free port, once for
 * the class. Tests drive an instance by sending messages through the local manager and poll
 * ProcessInstance until it reaches the state they need. They then query the remote monitoring
 * session for its statement tree, variables, link targets and ended flows. The static container
 * and rmiPort are shared by both tests and by session(), so start() must run first; stop() ends
 * the waiting instances before stopping the container.
 */
package org.objectweb.orchestra.monitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import javax.xml.namespace.QName;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.jonas_ejb.container.Container;
import org.objectweb.orchestra.engine.BPELEngine;
import org.objectweb.orchestra.engine.BPELMessage;
import org.objectweb.orchestra.engine.ManagerLocal;
import org.objectweb.orchestra.engine.ManagerUtil;
import org.objectweb.orchestra.engine.MessageStructure;
import org.objectweb.orchestra.engine.PartStructure;
import org.objectweb.orchestra.exception.BPELMonitoringException;
import org.objectweb.orchestra.interpreter.ProcessInstance;
import org.objectweb.orchestra.tree.Statement;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The monitoring session on an instance that the engine runs (container stand-in, in-memory
 * H2), called as the viewer does: through its remote home looked up in the RMI registry under
 * its whole JNDI name. The process receives "go", assigns, then in a flow one branch waits for
 * "more" before it sets the link that the other branch waits for, and replies.
 */
public class MonitoringSessionTest {

    /**
     * Message type tns:msg with its single part text, matching the WSDL written in start(); send
     * builds every message from it.
     */
    private static final MessageStructure MSG = new MessageStructure(new QName("urn:test",
            "msg"), new PartStructure[] {new PartStructure("text", null, null)});

    // Statement numbers, in the order of the BPEL file
    private static final int VARIABLES = 3, IN = 4, OUT = 5, SEQUENCE = 6, RECEIVE_GO = 7,
            ASSIGN = 8, FLOW = 12, RECEIVE_MORE = 16, EMPTY_B = 19, REPLY = 21;

    /**
     * Started once in start() and stopped in stop(); its registry serves the remote home.
     */
    private static Container container;

    /**
     * Port of the RMI registry, read by session() for the lookup.
     */
    private static int rmiPort;

    @BeforeClass
    public static void start() throws Exception {
        // A fresh temporary parent per run; Watch.wsdl and Watch.bpel go in a Watch subfolder of
        // it.
        File dir = new File(Files.createTempDirectory("processes").toFile(), "Watch");
        dir.mkdirs();
        // Declares tns:msg with one string part text, and the partner link type LT whose role
        // server uses port type PT, as the BPEL below refers to them.
        write(new File(dir, "Watch.wsdl"), "<definitions targetNamespace='urn:test'"
                + " xmlns:tns='urn:test' xmlns='http://schemas.xmlsoap.org/wsdl/'"
                + " xmlns:xsd='http://www.w3.org/2001/XMLSchema'"
                + " xmlns:plnk='http://schemas.xmlsoap.org/ws/2003/05/partner-link/'>"
                + "<message name='msg'><part name='text' type='xsd:string'/></message>"
                + "<plnk:partnerLinkType name='LT'><plnk:role name='server'>"
                + "<plnk:portType name='tns:PT'/></plnk:role></plnk:partnerLinkType>"
                + "</definitions>");
        // Numbers follow the document order of elements: process 0, partnerLinks 1, partnerLink 2,
        // variables 3, in 4, out 5, sequence 6, receive go 7, assign 8, copy 9, from 10, to 11,
        // flow 12, links 13, link 14, sequence A 15, receive more 16, its empty 17, source 18,
        // empty B 19, target 20, reply 21, which gives the constants above.
        write(new File(dir, "Watch.bpel"), "<process name='Watch' targetNamespace='urn:test'"
                + " xmlns:tns='urn:test'"
                + " xmlns='http://schemas.xmlsoap.org/ws/2003/03/business-process/'"
                + " xmlns:bpws='http://schemas.xmlsoap.org/ws/2003/03/business-process/'>"
                + "<partnerLinks><partnerLink name='client' partnerLinkType='tns:LT'"
                + " myRole='server'/></partnerLinks>"
                + "<variables><variable name='in' messageType='tns:msg'/>"
                + "<variable name='out' messageType='tns:msg'/></variables>"
                + "<sequence>"
                + "<receive partnerLink='client' portType='tns:PT' operation='go'"
                + " variable='in' createInstance='yes'/>"
                + "<assign><copy><from expression=\"concat('Hello ',"
                + " bpws:getVariableData('in','text'))\"/><to variable='out' part='text'/>"
                + "</copy></assign>"
                + "<flow><links><link name='l'/></links>"
                + "<sequence name='A'><receive partnerLink='client' portType='tns:PT'"
                + " operation='more' variable='in'/><empty><source linkName='l'/></empty>"
                + "</sequence>"
                + "<empty name='B'><target linkName='l'/></empty></flow>"
                + "<reply partnerLink='client' portType='tns:PT' operation='go'"
                + " variable='out'/>"
                + "</sequence></process>");
        // The engine gets the parent, the folder that holds Watch.
        System.setProperty(BPELEngine.PROCESS_DIR, dir.getParent());
        System.setProperty(BPELEngine.WITH_EJB, "true");
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        // Binding port 0 lets the system pick a free port; the socket is closed at once so the
        // container can bind it.
        try (ServerSocket s = new ServerSocket(0)) {
            rmiPort = s.getLocalPort();
        }
        // DB_CLOSE_DELAY=-1 keeps the named in-memory H2 database alive until the JVM exits
        // instead of dropping it when its last connection closes.
        container = Container.start("jdbc:h2:mem:monitoring;DB_CLOSE_DELAY=-1", rmiPort,
                MonitoringSessionTest.class.getClassLoader());
    }

    @AfterClass
    public static void stop() {
        // the instances still waiting end with the container
        ProcessInstance.terminateAll();
        container.stop();
        // Clearing the properties keeps later tests in the same JVM from seeing this setup.
        System.clearProperty(BPELEngine.WITH_EJB);
        System.clearProperty(BPELEngine.PROCESS_DIR);
    }

    /**
     * Writes text as UTF-8, replacing any existing file.
     */
    private static void write(File f, String text) throws Exception {
        Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
        w.write(text);
        w.close();
    }

    /** The monitoring session, as the viewer opens it */
    private static BpelMonitoringSession session() throws Exception {
        // The home is looked up directly in the registry on the container's port, with no JNDI
        // context.
        BpelMonitoringSessionHome home = (BpelMonitoringSessionHome) java.rmi.registry.LocateRegistry
                .getRegistry("127.0.0.1", rmiPort).lookup(BpelMonitoringSessionHome.JNDI_NAME);
        // Each call creates a new session from the home.
        return home.create();
    }

    /** Sends a one-way message to the process */
    private static void send(String operation, String text) throws Exception {
        BPELMessage m = new BPELMessage(MSG);
        m.setPart("text", text);
        ManagerLocal manager = ManagerUtil.getLocalHome().create();
        manager.invoke("Watch", "client", "tns:PT", operation, m, "urn:test", true);
        // The manager bean is removed after each call rather than kept between sends.
        manager.remove();
    }

    /** Waits until the condition on the instance holds */
    private static void await(String what, Check check) throws Exception {
        // Polls every 20 ms for at most 10 s; fail throws, which ends the loop once the deadline
        // has passed.
        long end = System.currentTimeMillis() + 10000;
        while (!check.holds()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    /**
     * Lets await take the condition as an anonymous class whose check may throw.
     */
    private interface Check {
        boolean holds() throws Exception;
    }

    /** The element of statement nb */
    private static Element statement(Document doc, int nb) {
        // Statement elements carry their number in the nb attribute, so statement(doc, 7) finds
        // the receive of go.
        return find(doc.getDocumentElement(), String.valueOf(nb));
    }

    /**
     * Depth-first search in document order that returns the first element whose nb matches, or
     * null. It casts every child to Element, which holds because the test first checks that the
     * tree holds only elements.
     */
    private static Element find(Element e, String nb) {
        if (nb.equals(e.getAttribute("nb"))) {
            return e;
        }
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            Element found = find((Element) n, nb);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Every node under e is an element */
    private static void assertElementsOnly(Node e) {
        // Recurses through every level and fails on text, comments or any other node, so the casts
        // in find hold.
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            assertEquals(Node.ELEMENT_NODE, n.getNodeType());
            assertElementsOnly(n);
        }
    }

    private static boolean executed(Document doc, int nb) {
        // Anything but a true executed attribute, an absent one included, reads as false.
        return Boolean.valueOf(statement(doc, nb).getAttribute("executed")).booleanValue();
    }

    @Test
    public void followsARunningInstanceThroughTheRemoteSession() throws Exception {
        send("go", "World");
        // A one-slot array lets the anonymous Check hand the instance id back to the test.
        final int[] id = new int[1];
        await("the instance", new Check() {
            public boolean holds() throws Exception {
                Vector running = ProcessInstance.runningInstances("Watch");
                if (running.isEmpty()) {
                    return false;
                }
                // Takes the first running instance of Watch; the id is kept even while the
                // condition still fails.
                id[0] = ((ProcessInstance) running.get(0)).getId();
                // the instance also waits, for a moment, at the receive that created it
                Vector waiting = ((ProcessInstance) running.get(0)).getWaiting();
                // Each waiting entry is an array whose first item is the statement waited on;
                // waiting only at 16 means go, the assign and the flow have run, so the tree stays
                // put until more is sent.
                return waiting.size() == 1 && ((Statement) ((Object[]) waiting.get(0))[0])
                        .getNb().intValue() == RECEIVE_MORE;
            }
        });
        // Opened after the instance is known, so each call below can name it by id.
        final BpelMonitoringSession session = session();
        assertEquals("Watch", session.getProcessName(id[0]));

        // waiting in the flow for "more"
        Document doc = session.getStatementsTree(id[0]);
        Element root = doc.getDocumentElement();
        // No text lies between elements, which find and the cast of getFirstChild rely on.
        assertElementsOnly(doc);
        assertEquals(String.valueOf(id[0]), root.getAttribute("id"));
        assertEquals("Watch", root.getAttribute("name"));
        // The root holds one child, the process statement, numbered 0.
        Element process = (Element) root.getFirstChild();
        assertNull(process.getNextSibling());
        assertEquals("Process", process.getAttribute("type"));
        assertEquals("0", process.getAttribute("nb"));
        Element receive = statement(doc, RECEIVE_GO);
        assertEquals("Receive", receive.getAttribute("type"));
        assertEquals("go", receive.getAttribute("operation"));
        assertEquals("in", receive.getAttribute("variable"));
        // The receive of go is the first statement of the top sequence.
        assertEquals("Sequence", ((Element) receive.getParentNode()).getAttribute("type"));
        assertTrue(executed(doc, RECEIVE_GO));
        long received = Long.parseLong(receive.getAttribute("timestamp"));
        assertTrue(executed(doc, ASSIGN));
        assertTrue(executed(doc, FLOW));
        assertTrue(!executed(doc, RECEIVE_MORE));
        assertTrue(!executed(doc, REPLY));
        assertEquals("Variables", statement(doc, VARIABLES).getAttribute("type"));
        assertEquals("Variable", statement(doc, OUT).getAttribute("type"));
        assertEquals("out", statement(doc, OUT).getAttribute("name"));
        // maxTimestamp on the root is the latest timestamp in the tree, so it is not earlier than
        // the receive's.
        long max = Long.parseLong(root.getAttribute("maxTimestamp"));
        assertTrue(max >= received);
        // Asking for changes after max gives null while the instance still waits at 16.
        assertNull("nothing changed", session.getStatementsTree(id[0], max));

        // getVar takes the statement that declares the variable: out at 5, in at 4.
        Variable out = session.getVar(id[0], "out", OUT);
        assertEquals("BPELMessage", out.getType());
        // The assign built out from concat('Hello ', in.text) with in.text World.
        assertEquals("Hello World", ((BPELMessage) out.getValue()).getPart("text"));
        assertEquals("World", ((BPELMessage) session.getVar(id[0], "in", IN).getValue())
                .getPart("text"));
        // Statement 5 declares out, not in, so the lookup is refused with an exception.
        try {
            session.getVar(id[0], "in", OUT);
            fail("statement " + OUT + " declares in");
        } catch (BPELMonitoringException expected) {
        }

        // For bpu 0 the last statement reached is the flow, 12.
        assertEquals(FLOW, session.getLastFromBpu(id[0], 0));
        // Empty B, 19, waits on link l, which the empty after receive more sets.
        assertEquals(Arrays.asList(new Integer(EMPTY_B)), session.getTargets(id[0]));
        // No flow has ended yet.
        assertEquals(new Vector(), session.getEndFlows(id[0]));

        // "more" lets the flow and the instance end
        send("more", "again");
        await("the end of the instance", new Check() {
            public boolean holds() {
                return ProcessInstance.find(id[0]).isEnded();
            }
        });
        // With max from the first read, a non-null tree shows the instance changed after it.
        doc = session.getStatementsTree(id[0], max);
        assertNotNull("the instance changed", doc);
        assertTrue(executed(doc, RECEIVE_MORE));
        assertTrue(executed(doc, EMPTY_B));
        assertTrue(executed(doc, REPLY));
        long last = Long.parseLong(doc.getDocumentElement().getAttribute("maxTimestamp"));
        // The reply ran last, so its timestamp is the new maximum.
        assertEquals(Long.parseLong(statement(doc, REPLY).getAttribute("timestamp")), last);
        assertTrue(last > max);
        // Flow 12 is now listed as ended and no statement waits on a link.
        assertEquals(Arrays.asList(new Integer(FLOW)), session.getEndFlows(id[0]));
        assertEquals(new Vector(), session.getTargets(id[0]));
        // The receive of more wrote into in, replacing World.
        assertEquals("again", ((BPELMessage) session.getVar(id[0], "in", IN).getValue())
                .getPart("text"));
    }

    @Test
    public void unknownInstancesAndVariables() throws Exception {
        BpelMonitoringSession session = session();
        // For an unknown id, -5 here, the tree and the variable come back null while
        // getProcessName throws.
        assertNull(session.getStatementsTree(-5));
        assertNull(session.getVar(-5, "out", OUT));
        try {
            session.getProcessName(-5);
            fail("an unknown instance has a name");
        } catch (BPELMonitoringException expected) {
        }
    }
}
