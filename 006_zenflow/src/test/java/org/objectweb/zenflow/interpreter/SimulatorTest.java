package org.objectweb.zenflow.interpreter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.xml.datatype.DatatypeFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.zenflow.BPELFiles;
import org.objectweb.zenflow.bpelGraphicObjects.CMainObject;

/**
 * Processes read from BPEL files and run by the simulator, as the editor's simulate command runs
 * them (Interpreter.runProcess).
 */
public class SimulatorTest {

	@BeforeClass
	public static void exportOnLoopback() {
		System.setProperty("java.rmi.server.hostname", "127.0.0.1");
	}

	/** The simulator's RMI server installs a security manager; the other tests run without. */
	@AfterClass
	public static void dropSecurityManager() {
		// This resets the security manager so that later test classes in the same JVM run without
		// it.
		System.setSecurityManager(null);
	}

	private static CMainObject load(String name) throws Exception {
		return BPELFiles.load(new File(SimulatorTest.class.getResource(name).toURI()));
	}

	private static void runToTheEnd(Thread process) throws InterruptedException {
		// After 10 s the test fails, so a process that never ends does not block the whole run.
		process.join(10000);
		assertFalse("the process still runs", process.isAlive());
	}

	/**
	 * A request delivered over RMI through WebServiceAxisImpl is taken by the receive, the assign
	 * builds the answer, and the reply's answer goes back to the caller.
	 */
	@Test
	public void aProcessAnswersAMessageDeliveredThroughAxis() throws Exception {
		Thread process = Interpreter.runProcess(load("echo.bpel"));

		// The registry is on the default RMI port (1099), and "GIPELWebServerAxis" must match the
		// name the simulator binds.
		Registry registry = LocateRegistry.getRegistry("127.0.0.1", Registry.REGISTRY_PORT);
		WebServiceAxisInterface axis = (WebServiceAxisInterface) registry.lookup("GIPELWebServerAxis");
		Vector parameters = new Vector();
		parameters.addElement(new MessageParameter("name", "world"));
		MessageInfo answer = axis.ReceiveReqRespMessageToBEPELProcess("Echo", "echoPT", "echo", parameters);

		assertEquals("echo", answer.operation);
		// The assign built "hello world" from the request part name="world".
		assertEquals("[greeting=hello world]", answer.parameters.toString());
		runToTheEnd(process);
	}

	/**
	 * A wait outside every scope passes, the while loops until its condition fails, the switch takes
	 * the first case that holds, and the fault thrown in the scope is caught by the catch of its
	 * name, which gets the fault variable; the process then goes on.
	 */
	@Test
	public void whileSwitchAndAFaultCaughtByItsScope() throws Exception {
		runToTheEnd(Interpreter.runProcess(load("control.bpel")));

		assertEquals("3", Interpreter.getVariableData("counter", ""));
		assertEquals("three", Interpreter.getVariableData("result", ""));
		assertEquals("caught", Interpreter.getVariableData("handled", ""));
		// The second argument names a part; "report" is read through its "text" part.
		assertEquals("counter is 3", Interpreter.getVariableData("report", "text"));
		assertEquals("done", Interpreter.getVariableData("after", ""));
	}

	/** A wait until a deadline holds the process until then, and the process then goes on. */
	@Test
	public void aWaitUntilADeadlineHoldsTheProcessUntilThen() throws Exception {
		GregorianCalendar deadline = new GregorianCalendar();
		// The deadline is 2 s ahead, taken before the file is written and the process started.
		deadline.add(Calendar.SECOND, 2);
		String until = DatatypeFactory.newInstance().newXMLGregorianCalendar(deadline).toXMLFormat();
		File file = File.createTempFile("until", ".bpel");
		file.deleteOnExit();
		// The until value is wrapped in single quotes, as a string literal inside the attribute.
		Files.write(file.toPath(), ("<process name=\"Until\" targetNamespace=\"urn:test:simulator\"\n"
			+ "    xmlns=\"http://schemas.xmlsoap.org/ws/2003/03/business-process/\">\n"
			+ "  <variables>\n    <variable name=\"woken\" type=\"xsd:string\"/>\n  </variables>\n"
			+ "  <sequence>\n    <wait until=\"'" + until + "'\"/>\n"
			+ "    <assign>\n      <copy>\n        <from>yes</from>\n        <to variable=\"woken\"/>\n      </copy>\n    </assign>\n"
			+ "  </sequence>\n</process>\n").getBytes(StandardCharsets.UTF_8));

		// The start is taken after the deadline was fixed, so the wait seen from here is a little
		// under 2 s. That is why the check uses 1900 ms rather than 2000.
		long start = System.currentTimeMillis();
		runToTheEnd(Interpreter.runProcess(BPELFiles.load(file)));

		assertTrue("the wait ended early", System.currentTimeMillis() - start >= 1900);
		assertEquals("yes", Interpreter.getVariableData("woken", ""));
	}
}
