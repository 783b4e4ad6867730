/*
 * Runs BPEL processes end to end through the Manager home of a container backed by an in-memory H2
 * database. startEngine makes a temporary process folder, points PROCESS_DIR at it, sets WITH_EJB
 * to "true" and starts the container. Each test writes a process and the shared WSDL with deploy,
 * then sends messages with send or call, which block until the reply arrives. stopEngine
 * terminates waiting instances, stops the container, forgets every deployed definition and
 * restores both properties. The folder, container and deployed list are static and shared by all
 * tests, so every test deploys under process names of its own.
 */
package org.objectweb.orchestra.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.xml.namespace.QName;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.jonas_ejb.container.Container;
import org.objectweb.orchestra.data.BPIEntityBeanUtil;
import org.objectweb.orchestra.data.BPIEntityLocal;
import org.objectweb.orchestra.interpreter.ProcessDefinition;
import org.objectweb.orchestra.interpreter.ProcessInstance;

/**
 * Deployed processes run through the Manager home of the container stand-in: each test deploys
 * a process (its BPEL file and the WSDL of its messages in the process folder) and calls it as
 * a client does.
 */
public class EngineRunTest {

    /**
     * WSDL shared by every process: a message type msg with parts id, n and text, partner link
     * types LT and CalleeLT on port type PT, and property orderId aliased to part id. The alias
     * serves the correlation and property-assignment tests.
     */
    private static final String WSDL = "<definitions targetNamespace='urn:test'"
            + " xmlns:tns='urn:test' xmlns='http://schemas.xmlsoap.org/wsdl/'"
            + " xmlns:xsd='http://www.w3.org/2001/XMLSchema'"
            + " xmlns:plnk='http://schemas.xmlsoap.org/ws/2003/05/partner-link/'"
            + " xmlns:bpws='http://schemas.xmlsoap.org/ws/2003/03/business-process/'>"
            + "<message name='msg'><part name='id' type='xsd:string'/>"
            + "<part name='n' type='xsd:int'/><part name='text' type='xsd:string'/></message>"
            + "<plnk:partnerLinkType name='LT'><plnk:role name='server'>"
            + "<plnk:portType name='tns:PT'/></plnk:role></plnk:partnerLinkType>"
            + "<plnk:partnerLinkType name='CalleeLT'><plnk:role name='callee'>"
            + "<plnk:portType name='tns:PT'/></plnk:role></plnk:partnerLinkType>"
            + "<bpws:property name='orderId' type='xsd:string'/>"
            + "<bpws:propertyAlias propertyName='tns:orderId' messageType='tns:msg' part='id'/>"
            + "</definitions>";

    /**
     * Java-side shape of msg, with the same three parts in the same order, used to build every
     * request.
     */
    private static final MessageStructure MSG = new MessageStructure(new QName("urn:test",
            "msg"), new PartStructure[] {new PartStructure("id", null, null),
        new PartStructure("n", null, null), new PartStructure("text", null, null)});

    /**
     * BPEL namespace; standard faults such as joinFailure are qualified with it.
     */
    private static final String BPWS = "http://schemas.xmlsoap.org/ws/2003/03/business-process/";

    private static File processDir;

    private static Container container;

    private static String withEjb;

    /**
     * Names of all deployed processes, so stopEngine can forget each definition after the run.
     */
    private static final java.util.List deployed = new java.util.ArrayList();

    @BeforeClass
    public static void startEngine() throws Exception {
        processDir = Files.createTempDirectory("processes").toFile();
        System.setProperty(BPELEngine.PROCESS_DIR, processDir.getPath());
        // setProperty returns the previous value, which is saved here and put back in stopEngine.
        withEjb = System.setProperty(BPELEngine.WITH_EJB, "true");
        // A named in-memory H2 database; DB_CLOSE_DELAY=-1 keeps it alive while no connection is
        // open, so stored data lasts for the whole class run and can be queried directly.
        container = Container.start("jdbc:h2:mem:enginerun;DB_CLOSE_DELAY=-1", 0,
                EngineRunTest.class.getClassLoader());
    }

    @AfterClass
    public static void stopEngine() {
        // the instances still waiting end with the container
        ProcessInstance.terminateAll();
        container.stop();
        // other tests deploy processes of the same names in their own folders
        for (int i = 0; i < deployed.size(); i++) {
            ProcessDefinition.forget((String) deployed.get(i));
        }
        if (withEjb == null) {
            System.clearProperty(BPELEngine.WITH_EJB);
        } else {
            System.setProperty(BPELEngine.WITH_EJB, withEjb);
        }
        // PROCESS_DIR is cleared unconditionally, unlike WITH_EJB, whose earlier value is
        // restored.
        System.clearProperty(BPELEngine.PROCESS_DIR);
    }

    /**
     * Writes a process: partner link "client", message variables "in" and "out", and body.
     */
    private static void deploy(String name, String body) throws IOException {
        deploy(name, "", body);
    }

    private static void deploy(String name, String partnerLinks, String body)
            throws IOException {
        // The folder and both files take the process name, for example Hello/Hello.wsdl and
        // Hello/Hello.bpel. Deploying the same name again overwrites the files in the existing
        // folder.
        File dir = new File(processDir, name);
        dir.mkdirs();
        deployed.add(name);
        write(new File(dir, name + ".wsdl"), WSDL);
        // Skeleton of every process: partner link "client" plus any extra links passed in, message
        // variables in and out of type msg, and the body as the single top-level activity.
        write(new File(dir, name + ".bpel"), "<process name='" + name + "'"
                + " targetNamespace='urn:test' xmlns:tns='urn:test'"
                + " xmlns='http://schemas.xmlsoap.org/ws/2003/03/business-process/'"
                + " xmlns:bpws='http://schemas.xmlsoap.org/ws/2003/03/business-process/'>"
                + "<partnerLinks><partnerLink name='client' partnerLinkType='tns:LT'"
                + " myRole='server'/>" + partnerLinks + "</partnerLinks>"
                + "<variables><variable name='in' messageType='tns:msg'/>"
                + "<variable name='out' messageType='tns:msg'/></variables>"
                + body + "</process>");
    }

    private static void write(File f, String text) throws IOException {
        Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
        w.write(text);
        w.close();
    }

    /**
     * Every part is given as a string, including n, which the processes compare numerically in
     * XPath conditions.
     */
    private static BPELMessage message(String id, String n, String text) {
        BPELMessage m = new BPELMessage(MSG);
        m.setPart("id", id);
        m.setPart("n", n);
        m.setPart("text", text);
        return m;
    }

    /** Sends a request-response message and returns its reply */
    private static BPELMessage send(String process, String operation, BPELMessage m)
            throws Exception {
        // A fresh Manager bean per call, removed right after invoke. The reply is later taken from
        // the message itself. The last argument is false here; the pick test passes true for a
        // cancel message it does not wait on.
        ManagerLocal manager = ManagerUtil.getLocalHome().create();
        manager.invoke(process, "client", "tns:PT", operation, m, "urn:test", false);
        manager.remove();
        // Waits up to 10 seconds; a null reply means none arrived in time, and the assertion names
        // the process.
        BPELMessage reply = m.waitReply(10000);
        assertNotNull("no reply from " + process, reply);
        return reply;
    }

    /** Sends a request-response message and returns the text part of its normal reply */
    private static String call(String process, String operation, BPELMessage m)
            throws Exception {
        BPELMessage reply = send(process, operation, m);
        // Fault replies fail here, so tests that expect a fault use send instead.
        assertNull(reply.getFaultName());
        return (String) reply.getPart("text");
    }

    private static String receive(String operation, boolean create) {
        // createInstance is added only for the receive that starts a new instance.
        return "<receive partnerLink='client' portType='tns:PT' operation='" + operation
                + "' variable='in'" + (create ? " createInstance='yes'" : "") + "/>";
    }

    private static String reply(String operation) {
        return "<reply partnerLink='client' portType='tns:PT' operation='" + operation
                + "' variable='out'/>";
    }

    private static String set(String expression) {
        // The expression sits inside double quotes in the XML, so string literals in it must use
        // single quotes.
        return "<assign><copy><from expression=\"" + expression + "\"/>"
                + "<to variable='out' part='text'/></copy></assign>";
    }

    /** Appends a letter to the text part of out */
    private static String append(String letter) {
        // For example, append("B") produces concat(bpws:getVariableData('out','text'),'B'), which
        // extends whatever text earlier activities left in out.
        return set("concat(bpws:getVariableData('out','text'),'" + letter + "')");
    }

    @Test
    public void receiveAssignReply() throws Exception {
        deploy("Hello", "<sequence>" + receive("hello", true)
                + set("concat('Hello ', bpws:getVariableData('in','text'))") + reply("hello")
                + "</sequence>");
        // The assignment joins "Hello " with the text part of in, so "World" comes back as "Hello
        // World".
        assertEquals("Hello World", call("Hello", "hello", message("1", "0", "World")));
    }

    @Test
    public void aRunLeavesItsVariablesStoredInItsFinishedScopes() throws Exception {
        deploy("Stored", "<sequence>" + receive("go", true) + "<scope><variables>"
                + "<variable name='word' type='xsd:string'/></variables><sequence><assign><copy>"
                + "<from expression=\"concat(bpws:getVariableData('in','text'),'!')\"/>"
                + "<to variable='word'/></copy></assign>" + set("bpws:getVariableData('word')")
                + "</sequence></scope>" + reply("go") + "</sequence>");
        assertEquals("hi!", call("Stored", "go", message("1", "0", "hi")));
        // Stored is deployed only once, so the first instance found for it is the one just run.
        int bpi = ((BPIEntityLocal) BPIEntityBeanUtil.getLocalHome().findByProcess("Stored")
                .iterator().next()).getId().intValue();
        // The reply can come before the instance has finished, so the loop polls up to 100 times
        // at 50 ms (about 5 seconds) before reading its stored state.
        for (int i = 0; i < 100 && !ProcessInstance.find(bpi).isEnded(); i++) {
            Thread.sleep(50);
        }
        try (Connection c = container.getDataSource().getConnection()) {
            // The stored value is a serialized BPELVariable, read back with ObjectInputStream to
            // check the value assigned inside the scope.
            PreparedStatement ps = c.prepareStatement("SELECT \"VALUE\" FROM bpelVariable"
                    + " WHERE BPIEntityBean_id = ? AND name = 'word'");
            ps.setInt(1, bpi);
            ResultSet rs = ps.executeQuery();
            rs.next();
            assertEquals("hi!", ((BPELVariable) new ObjectInputStream(new ByteArrayInputStream(
                    rs.getBytes(1))).readObject()).getValue());
            // The test expects two finished scopes with an end date for this instance, one of them
            // the scope that declares word.
            ps = c.prepareStatement("SELECT COUNT(*) FROM bpelScope WHERE BPIEntityBean_id = ?"
                    + " AND finished AND endDate IS NOT NULL");
            ps.setInt(1, bpi);
            rs = ps.executeQuery();
            rs.next();
            assertEquals(2, rs.getInt(1));
        }
    }

    @Test
    public void flowLinksOrderBranchesAndSkipFalseTargets() throws Exception {
        // The branches are listed in the order D, C, B, A, so the order of letters in the reply
        // comes only from the links. With n=5, AtoB is true and AtoC false: C is skipped under
        // suppressJoinFailure and D follows B, giving "ABD". With n=-1, only AtoC holds: B is
        // skipped, and D, whose sole link comes from B, is skipped too, giving "AC".
        deploy("Links", "<sequence>" + receive("go", true)
                + "<flow suppressJoinFailure='yes'><links><link name='AtoB'/><link name='AtoC'/>"
                + "<link name='BtoD'/></links>"
                + "<sequence name='D'><target linkName='BtoD'/>" + append("D") + "</sequence>"
                + "<sequence name='C'><target linkName='AtoC'/>" + append("C") + "</sequence>"
                + "<sequence name='B'><target linkName='AtoB'/><source linkName='BtoD'/>"
                + append("B") + "</sequence>"
                + "<sequence name='A'><source linkName='AtoB' transitionCondition="
                + "\"bpws:getVariableData('in','n') &gt; 0\"/><source linkName='AtoC'"
                + " transitionCondition=\"bpws:getVariableData('in','n') &lt;= 0\"/>"
                + append("A") + "</sequence></flow>" + reply("go") + "</sequence>");
        assertEquals("ABD", call("Links", "go", message("1", "5", null)));
        assertEquals("AC", call("Links", "go", message("2", "-1", null)));
    }

    @Test
    public void flowJoinFailureIsAFault() throws Exception {
        // Without suppressJoinFailure, a target whose only link is false raises joinFailure.
        // Nothing handles it, so the fault comes back as the reply.
        deploy("Join", "<sequence>" + receive("go", true)
                + "<flow><links><link name='l'/></links>"
                + "<empty><source linkName='l' transitionCondition='false()'/></empty>"
                + "<empty><target linkName='l'/></empty></flow>" + reply("go") + "</sequence>");
        assertEquals(new QName(BPWS, "joinFailure").toString(),
                send("Join", "go", message("1", "0", null)).getFaultName());
    }

    @Test
    public void switchTakesTheFirstTrueCase() throws Exception {
        // Cases are tried in order: n=20 satisfies both conditions but gets "big", n=3 gets
        // "small", and n=0 falls to otherwise.
        deploy("Switch", "<sequence>" + receive("go", true) + "<switch>"
                + "<case condition=\"bpws:getVariableData('in','n') &gt; 10\">" + set("'big'")
                + "</case><case condition=\"bpws:getVariableData('in','n') &gt; 0\">"
                + set("'small'") + "</case><otherwise>" + set("'none'") + "</otherwise>"
                + "</switch>" + reply("go") + "</sequence>");
        assertEquals("big", call("Switch", "go", message("1", "20", null)));
        assertEquals("small", call("Switch", "go", message("2", "3", null)));
        assertEquals("none", call("Switch", "go", message("3", "0", null)));
    }

    @Test
    public void whileRepeatsUntilItsConditionFails() throws Exception {
        // out.n counts from 0 up to in.n. With n=3 the body runs three times and gives "xxx". With
        // n=0 it never runs, out's text stays unset and the reply text is null.
        deploy("While", "<sequence>" + receive("go", true)
                + "<assign><copy><from expression='0'/><to variable='out' part='n'/></copy>"
                + "</assign><while condition=\"bpws:getVariableData('out','n') &lt; "
                + "bpws:getVariableData('in','n')\"><sequence>"
                + append("x") + "<assign><copy><from expression=\""
                + "bpws:getVariableData('out','n') + 1\"/><to variable='out' part='n'/>"
                + "</copy></assign></sequence></while>" + reply("go") + "</sequence>");
        assertEquals("xxx", call("While", "go", message("1", "3", "")));
        assertNull(call("While", "go", message("2", "0", "")));
    }

    @Test
    public void pickTakesTheMessageOrTheAlarm() throws Exception {
        deploy("Pick", "<sequence>" + receive("start", true) + "<pick>"
                + "<onMessage partnerLink='client' portType='tns:PT' operation='cancel'"
                + " variable='in'>" + set("'cancelled'") + "</onMessage>"
                + "<onAlarm for=\"'PT0.5S'\">" + set("'timeout'") + "</onAlarm></pick>"
                + reply("start") + "</sequence>");
        // No cancel is sent for this instance, so the 0.5-second alarm fires and sets "timeout".
        assertEquals("timeout", call("Pick", "start", message("1", "0", null)));

        // call blocks until its reply, so the second start runs on its own thread while this
        // thread sends the cancel with the same id "2".
        final BPELMessage start = message("2", "0", null);
        final Exception[] error = new Exception[1];
        Thread caller = new Thread() {
            public void run() {
                try {
                    call("Pick", "start", start);
                } catch (Exception e) {
                    // An exception on the other thread would not fail the test by itself, so it is
                    // kept here and checked after the join.
                    error[0] = e;
                }
            }
        };
        caller.start();
        ManagerLocal manager = ManagerUtil.getLocalHome().create();
        manager.invoke("Pick", "client", "tns:PT", "cancel", message("2", "0", null),
                "urn:test", true);
        // The join is bounded at 10 seconds; the reply is then read from the start message on
        // which it was delivered.
        caller.join(10000);
        assertNull(error[0]);
        assertEquals("cancelled", start.getReply().getPart("text"));
    }

    @Test
    public void scopeCatchesAFaultAndAnUncaughtFaultEndsTheInstance() throws Exception {
        // n=1 throws tns:oops, which the named catch handles; n=2 throws tns:other, which reaches
        // catchAll; n=0 throws nothing. A throw ends the scope's sequence, so "-after" appears
        // only when no fault is raised.
        deploy("Fault", "<sequence>" + receive("go", true) + "<scope><faultHandlers>"
                + "<catch faultName='tns:oops'>" + append("-caught") + "</catch>"
                + "<catchAll>" + append("-all") + "</catchAll></faultHandlers>"
                + "<sequence>" + set("'before'") + "<switch><case condition=\""
                + "bpws:getVariableData('in','n') = 1\"><throw faultName='tns:oops'/></case>"
                + "<case condition=\"bpws:getVariableData('in','n') = 2\">"
                + "<throw faultName='tns:other'/></case></switch>" + append("-after")
                + "</sequence></scope>" + reply("go") + "</sequence>");
        assertEquals("before-caught", call("Fault", "go", message("1", "1", null)));
        assertEquals("before-all", call("Fault", "go", message("2", "2", null)));
        assertEquals("before-after", call("Fault", "go", message("3", "0", null)));

        deploy("Uncaught", "<sequence>" + receive("go", true)
                + "<throw faultName='tns:oops'/>" + reply("go") + "</sequence>");
        // the instance ends on the fault, and the request it received gets it as reply
        assertEquals("{urn:test}oops", send("Uncaught", "go", message("1", "0", null))
                .getFaultName());
    }

    @Test
    public void correlationHandsTheSecondMessageToItsInstance() throws Exception {
        // The correlation set is built from orderId, that is part id, and is started by open. Two
        // instances open with ids o1 and o2, and the closes arrive in the reverse order. Each
        // close still gets the text saved by its own instance, so messages are routed by id and
        // not by arrival order.
        deploy("Order", "<correlationSets><correlationSet name='order'"
                + " properties='tns:orderId'/></correlationSets><sequence>"
                + "<receive partnerLink='client' portType='tns:PT' operation='open'"
                + " variable='in' createInstance='yes'><correlations>"
                + "<correlation set='order' initiate='yes'/></correlations></receive>"
                + "<assign><copy><from variable='in' part='text'/><to variable='out'"
                + " part='id'/></copy></assign>" + set("'opened'") + reply("open")
                + "<receive partnerLink='client' portType='tns:PT' operation='close'"
                + " variable='in'><correlations><correlation set='order'/></correlations>"
                + "</receive>" + set("bpws:getVariableData('out','id')") + reply("close")
                + "</sequence>");
        assertEquals("opened", call("Order", "open", message("o1", "0", "first")));
        assertEquals("opened", call("Order", "open", message("o2", "0", "second")));
        assertEquals("second", call("Order", "close", message("o2", "0", null)));
        assertEquals("first", call("Order", "close", message("o1", "0", null)));
    }

    @Test
    public void assignToAPropertyWithoutQuerySetsItsPart() throws Exception {
        // A property with no query resolves through the WSDL propertyAlias to part id, so the
        // reply carries "o-7" in id.
        deploy("SetProperty", "<sequence>" + receive("go", true)
                + "<assign><copy><from expression=\"'o-7'\"/>"
                + "<to variable='out' property='tns:orderId'/></copy></assign>" + reply("go")
                + "</sequence>");
        assertEquals("o-7", send("SetProperty", "go", message("1", "0", "")).getPart("id"));
    }

    @Test
    public void forEachRunsFromTheStartToTheFinalCounterValue() throws Exception {
        // A literal count of 3 is copied into out.n. The loop then runs for counter values 1 to 3
        // inclusive, appending three x.
        deploy("ForEach", "<sequence>" + receive("go", true)
                + "<assign><copy><from><count xmlns=''>3</count></from>"
                + "<to variable='out' part='n'/></copy></assign>"
                + "<forEach counterName='i' parallel='no'><startCounterValue>1"
                + "</startCounterValue><finalCounterValue>bpws:getVariableData('out','n')"
                + "</finalCounterValue><scope>" + append("x") + "</scope></forEach>"
                + reply("go") + "</sequence>");
        assertEquals("xxx", call("ForEach", "go", message("1", "0", "")));
    }

    @Test
    public void invokeCallsAnotherDeployedProcess() throws Exception {
        // Callee has its own partner link in role callee. Caller reaches it through a partnerRole
        // link, and the invoke waits for the reply in out, so "ab" comes back doubled.
        deploy("Callee", "<partnerLink name='caller' partnerLinkType='tns:CalleeLT'"
                + " myRole='callee'/>", "<sequence><receive partnerLink='caller'"
                + " portType='tns:PT' operation='double' variable='in' createInstance='yes'/>"
                + set("concat(bpws:getVariableData('in','text'),"
                        + "bpws:getVariableData('in','text'))")
                + "<reply partnerLink='caller' portType='tns:PT' operation='double'"
                + " variable='out'/></sequence>");
        deploy("Caller", "<partnerLink name='callee' partnerLinkType='tns:CalleeLT'"
                + " partnerRole='callee'/>", "<sequence>" + receive("go", true)
                + "<invoke partnerLink='callee' portType='tns:PT' operation='double'"
                + " inputVariable='in' outputVariable='out'/>" + reply("go") + "</sequence>");
        assertEquals("abab", call("Caller", "go", message("1", "0", "ab")));
    }

    @Test
    public void aFaultHandlerCompensatesACompletedScope() throws Exception {
        // The inner scope book completes with "booked", then the throw ends the outer scope's
        // sequence. Its catch compensates book, which runs "-cancelled", and then adds "-undone".
        deploy("Compensation", "<sequence>" + receive("go", true) + "<scope><faultHandlers>"
                + "<catch faultName='tns:oops'><sequence><compensate scope='book'/>"
                + append("-undone") + "</sequence></catch></faultHandlers><sequence>"
                + "<scope name='book'><compensationHandler>" + append("-cancelled")
                + "</compensationHandler>" + set("'booked'") + "</scope>"
                + "<throw faultName='tns:oops'/></sequence></scope>" + reply("go")
                + "</sequence>");
        assertEquals("booked-cancelled-undone", call("Compensation", "go",
                message("1", "0", null)));
    }
}
